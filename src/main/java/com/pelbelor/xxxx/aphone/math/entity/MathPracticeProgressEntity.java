package com.pelbelor.xxxx.aphone.math.entity;

/**
 * One cell of the question progress bar: the question number and its status (1 not answered, 2
 * wrong, 3 right).
 */
public class MathPracticeProgressEntity {
    public int index;
    public int status;

    public MathPracticeProgressEntity(int index, int status) {
        this.index = index;
        this.status = status;
    }
}
