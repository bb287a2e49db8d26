/*
 * Base callback with empty default methods, so subclasses override only the engine events they
 * need. EngineResultListener invokes them and passes onEnd the ResultBody as JSON.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

import org.json.JSONObject;

public abstract class SingEngineCallback {
  public void onUpdateVolume(int volume) {
  }

  public void onBegin() {
    
  }

  public void onRecordStop() {

  }

  public void onResult(JSONObject jsonResult) {
  }

  public void onEnd(String throwableMsg) {

  }

  public int errorCode;
  public void onAudioError(int errorCode) {
  }

  public void onPlayCompleted() {

  }

}
