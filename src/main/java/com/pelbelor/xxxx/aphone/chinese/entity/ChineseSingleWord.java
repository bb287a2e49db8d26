package com.pelbelor.xxxx.aphone.chinese.entity;

/**
 * One character cell of a word's grid: the character and its cell position (0 centre, 1 left end,
 * 2 right end, 3 alone).
 */
public class ChineseSingleWord {
    public String word;
    public int pos;
}
