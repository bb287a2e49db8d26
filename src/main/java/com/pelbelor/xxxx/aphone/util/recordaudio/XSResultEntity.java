/*
 * Pairs a parsed sentence result with its reference text, audio URL and wave time.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public class XSResultEntity
{

    public double wavetime;
    public SentenceResultEntity result;
    public String refText;
    public String audioUrl;
}
