package com.velvalix.frame.diandu.bean;

import java.io.Serializable;

/**
 * A badly read word of an evaluated sentence: the word, its score and where it starts in the sentence.
 */
public class EvaluateScoreResult implements Serializable {
    public String word;
    public double score;
    public int startIndex;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
