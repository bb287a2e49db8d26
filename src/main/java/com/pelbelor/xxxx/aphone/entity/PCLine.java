package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class PCLine implements Serializable {
    public int begin;
    public int end;
    public int fluency;
    public int integrity;
    public int pronunciation;
    public String sample;
    public float score; // out of 100, with decimals (85.6)
    public List<PCWord> words;
}
