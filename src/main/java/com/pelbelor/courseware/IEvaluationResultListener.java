/*
 * Callback handed to startEvaluation; receives styled Spanned text and remainCount.
 */
package com.pelbelor.courseware;

import android.text.Spanned;

public interface IEvaluationResultListener {
    void onEvaluationResult(Spanned spanned, int remainCount);
}
