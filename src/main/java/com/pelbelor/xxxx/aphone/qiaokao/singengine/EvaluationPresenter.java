/*
 * Holds the EvaluationEntity and result listener passed to its constructor, which does not keep
 * the activity argument. checkDifficulty parses entity.evaluationDifficult as a float, discards
 * the value and swallows a NumberFormatException.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

import com.pelbelor.courseware.IEvaluationResultListener;
import com.pelbelor.courseware.entity.EvaluationEntity;

import zhl.common.base.BaseActivity;

/**
 * 口语评测presenter
 */
public class EvaluationPresenter {
  private boolean ready = false;

  private EvaluationEntity entity;

  private IEvaluationResultListener listener;

  public EvaluationPresenter(BaseActivity activity, EvaluationEntity entity,
                             final IEvaluationResultListener listener) {
    this.entity = entity;
    this.listener = listener;
  }

  public void start() {
  }

  public void stop() {
  }

  public void checkDifficulty() {
    try {
      Float.parseFloat(entity.evaluationDifficult);
    } catch (NumberFormatException e) {
    }
  }

  public void release() {
  }

}
