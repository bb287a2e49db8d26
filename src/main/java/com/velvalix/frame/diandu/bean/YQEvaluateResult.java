package com.velvalix.frame.diandu.bean;

/**
 * Answer of the second evaluation engine (its result JSON).
 */
public class YQEvaluateResult {
    public double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
