/*
 * Holds the code, message and HTTP status of a failed evaluation.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public class EvalErrorInfo {
    public int errorCode;//错误码
    public String errorMessage;//错误详情
    public int httpCode;//http错误码
}
