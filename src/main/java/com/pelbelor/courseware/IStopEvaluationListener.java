/*
 * Single-method callback with no arguments, invoked through onTriggerStopEvaluation.
 */
package com.pelbelor.courseware;

public interface IStopEvaluationListener {
    void onTriggerStopEvaluation();
}
