/*
 * Carries the fields for three kinds of report, named by state_result (1), state_error (2) and
 * state_volume (3): score data, an error code with text, and a volume level, all keyed by a word
 * id.
 */
package com.velvalix.frame.diandu.event;

import com.velvalix.frame.diandu.bean.EvaluateScoreResult;

import java.util.List;

public class EvaluateTestEvent {
    /**
     * These numbers differ from EvaluatePlayEvent, where 3 means error, so codes from the two
     * classes cannot be compared directly.
     */
    public static final int state_error = 2;
    public static final int state_result = 1;
    public static final int state_volume = 3;
    private int errodCode;
    private String errotStr;
    private List<EvaluateScoreResult> scoreResults;
    private int type;
    private int volume;
    private String wordId;
    private int wordScore;

    /**
     * Only type and wordId are set here. The score list and error text stay null and the ints stay
     * 0 until their setters run, so a reader should check the kind first.
     */
    public EvaluateTestEvent(int type, String wordId) {
        this.type = type;
        this.wordId = wordId;
    }

    public int getErrodCode() {
        return this.errodCode;
    }

    public String getErrotStr() {
        return this.errotStr;
    }

    public List<EvaluateScoreResult> getScoreResults() {
        return this.scoreResults;
    }

    public int getType() {
        return this.type;
    }

    public int getVolume() {
        return this.volume;
    }

    public String getWordId() {
        return this.wordId;
    }

    public int getWordScore() {
        return this.wordScore;
    }

    public void setErrodCode(int errodCode) {
        this.errodCode = errodCode;
    }

    public void setErrotStr(String errotStr) {
        this.errotStr = errotStr;
    }

    public void setScoreResults(List<EvaluateScoreResult> scoreResult) {
        this.scoreResults = scoreResult;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setWordScore(int wordScore) {
        this.wordScore = wordScore;
    }
}
