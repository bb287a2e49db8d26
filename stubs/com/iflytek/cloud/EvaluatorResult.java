// Stand-in for the iflytek speech evaluation SDK (com.iflytek.cloud), which cannot be had here: no engine is
// reachable, so every evaluation ends in onError and gives no score. Only the members the app calls.
package com.iflytek.cloud;

/** The result XML of one evaluation. */
public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
