package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * One word of an evaluated line (PCLine.words): its text, its place in the line, its score, and its
 * type (4 marks a pause/punctuation entry that is not shown).
 */
public class PCWord implements Serializable {
    public int begin;
    public int end;
    public double score;
    public String text;
    public int type;
}
