package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Result of one evaluation: the total score as an integer string and the badly read words.
 */
public class PREvaluateResult {
    public String score;
    public List<EvaluateScoreResult> scoreResults;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<EvaluateScoreResult> getScoreResults() {
        return scoreResults;
    }

    public void setScoreResults(List<EvaluateScoreResult> scoreResults) {
        this.scoreResults = scoreResults;
    }
}
