// Stand-in for the iflytek evaluation result model (com.iflytek.ise.result): the result XML read into
// plain objects. Only the members the app reads.
package com.iflytek.ise.result.entity;

public class Word {
    public String content;
    public float total_score;
}
