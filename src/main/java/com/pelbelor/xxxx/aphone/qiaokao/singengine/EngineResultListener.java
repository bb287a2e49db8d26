/*
 * Receives the SingEngine's listener, end and audio-error callbacks and forwards most of them to a
 * SingEngineCallback, logging each one except volume updates and recording buffers. onReady runs
 * the ready Runnable, which SingEngineManager uses to start the evaluation once the engine exists.
 * Timeouts act on the engine directly: a front VAD timeout cancels it, and an over-long recording
 * stops it. The audio-error and result-end paths both hand control back to
 * SingEngineManager.release, and initEngine builds a fresh listener for every session.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

import android.os.Handler;
import android.os.Looper;

import com.constraint.ResultBody;
import com.xs.SingEngine;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.OnEndCallback;
import com.xs.impl.ResultListener;

import org.json.JSONObject;

import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

public class EngineResultListener implements ResultListener, OnEndCallback,
        AudioErrorCallback {
  /**
   * Set after construction and possibly null; every forwarding method checks it first, so without
   * a callback the listener only logs.
   */
  private SingEngineCallback callback;
  private SingEngine engine;

  public EngineResultListener(SingEngine engine) {
    this.engine = engine;
  }

  public void setCallback(SingEngineCallback callback) {
    this.callback = callback;
  }

  /**
   * Runs synchronously inside onReady; SingEngineManager supplies a Runnable that builds the start
   * config and calls engine.start.
   */
  private Runnable readyCallback;

  public void setReadyCallback(Runnable readyCallback) {
    this.readyCallback = readyCallback;
  }

  @Override
  public void onAudioError(int errorCode) {
    LogUtil.log("【onAudioError】");
    if (callback != null) {
      callback.onAudioError(errorCode);
    }
    // Release is immediate here, unlike the delayed release in onEnd, and the callback is told
    // first so it runs before the engine is deleted.
    SingEngineManager.release();
  }

  @Override
  public void onBackVadTimeOut() {
    LogUtil.log("【onBackVadTimeOut】");

  }

  @Override
  public void onBegin() {
    LogUtil.log("【onBegin】");
    if (callback != null) {
      callback.onBegin();
    }
  }

  @Override
  public void onEnd(int resultCode, String throwable) {
    LogUtil.log("【-onEnd-】");
  }

  @Override
  public void onFrontVadTimeOut() {
    LogUtil.log("【onFrontVadTimeOut】");
    if (engine != null) {
      engine.cancel();
    }
  }

  @Override
  public void onPlayCompeleted() {
    LogUtil.log("【onPlayCompeleted】");
    if (callback != null) {
      callback.onPlayCompleted();
    }
  }

  @Override
  public void onReady() {
    LogUtil.log("【onReady】");
    if (readyCallback != null) {
      readyCallback.run();
    }
  }

  @Override
  public void onRecordLengthOut() {
    LogUtil.log("【onRecordLengthOut】");
    if (engine != null) {
      engine.stop();
    }
  }

  @Override
  public void onRecordStop() {
    LogUtil.log("【onRecordStop】");
    if (callback != null) {
      callback.onRecordStop();
    }
  }

  @Override
  public void onResult(JSONObject jsonObject) {
    LogUtil.log("【onResult】");
    if (callback != null) {
      callback.onResult(jsonObject);
    }
  }

  @Override
  public void onUpdateVolume(int volume) {
    if (callback != null) {
      callback.onUpdateVolume(volume);
    }
  }

  @Override
  public void onEnd(ResultBody resultBody) {
    LogUtil.log("【onEnd】");
    if (callback != null) {
      // The ResultBody reaches the callback as a JSON string produced by the shared Gson.
      callback.onEnd(JsonHp.getGson().toJson(resultBody));
    }

    // Release is posted 200 ms later on the main looper instead of being done inside this
    // callback; any Throwable from posting or from gc is swallowed, so onEnd still returns
    // normally.
    try {
      // 在主线程延迟释放引擎
      new Handler(Looper.getMainLooper()).postDelayed(SingEngineManager::release, 200);
      System.gc();
    } catch (Throwable throwable) {
    }
  }

  @Override
  public void onRecordingBuffer(byte[] buffer, int bufSize) {
  }

}
