/*
 * Single-method callback with no arguments, invoked through onConditionTrigger.
 */
package com.pelbelor.courseware;

public interface IConditionTriggerListener {
    void onConditionTrigger();
}
