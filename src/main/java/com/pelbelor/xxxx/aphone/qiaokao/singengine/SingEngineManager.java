/*
 * Owns one static SingEngine and runs each evaluation as a fresh session. evaluate starts a thread
 * that deletes any old engine, creates a new one wired to an EngineResultListener, and registers a
 * Runnable that onReady runs to build start parameters and call engine.start. A generation
 * counter, read and changed only under the class lock, lets a later evaluate or cancel void steps
 * still pending from an earlier call. release deletes the engine, and EngineResultListener calls
 * it after an end or an audio error.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

import android.content.Context;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.xs.SingEngine;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;

public class SingEngineManager {
  private static SingEngine engine;
  private static final String appId = "YOUR_APP_ID";

  private static final String appKey = "YOUR_APP_KEY";


  private static EngineResultListener resultListener;

  /**
   * Incremented by every evaluate and cancel; a pending init or start runs only if the generation
   * it captured is still current.
   */
  private static int generation;

  private static void initEngine(Context context,
                                 SingEngineCallback callback, Runnable readyCallback) {
    try {
      // The previous engine is deleted before a new one is built, so a new evaluation replaces the
      // old session's engine and listener.
      if (engine != null) {
        engine.deleteSafe();
        engine = null;
        resultListener = null;
      }
      // Using the application context keeps the engine from holding an Activity.
      engine = SingEngine.newInstance(context.getApplicationContext());
      resultListener = new EngineResultListener(engine);
      resultListener.setCallback(callback);
      resultListener.setReadyCallback(readyCallback);
      engine.setListener(resultListener);
      engine.setOnEndCallback(resultListener);
      engine.setAudioErrorCallback(resultListener);
      engine.setAudioType(AudioTypeEnum.WAV);
      engine.setServerType(CoreProvideTypeEnum.CLOUD);
      engine.enableVolume();
      engine.setOpenVad(false, null);
      JSONObject tempJSON = engine.buildInitJson(appId, appKey);
      engine.setNewCfg(tempJSON);
      engine.createEngine();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A request that is neither PredRequest nor SentRequest starts with an empty parameter object;
   * this runs only from the ready Runnable, after createEngine.
   */
  private static void startEvaluation(AddInterestTagRequest request) {
    try {
      JSONObject parmas = new JSONObject();
      if (request instanceof PredRequest) {
        PredRequest req = ((PredRequest) request);
        parmas.put("coreType", req.getCoreType().getTypeValue());//评测还是识别
        parmas.put("symbol", req.getSymbol());
        parmas.put("feedback", req.getFeedback());
      }
      if (request instanceof SentRequest) {
        SentRequest req = ((SentRequest) request);
        parmas.put("coreType", req.getCoreType().getTypeValue());//评测还是识别
        parmas.put("refText", req.getRefText());
        parmas.put("rank", req.getRank());
        parmas.put("precision", req.getPrecision());
        parmas.put("rateScale", req.getRateScale());
        parmas.put("outputPhones", req.getOutputPhones());
        parmas.put("symbol", req.getSymbol());
      }

      // The current user id, as a string, is combined with the parameters to build the start
      // config.
      JSONObject startJson = engine.buildStartJson(String.valueOf(OauthApplicationLike.getUserId()), parmas);
      engine.setStartCfg(startJson);
      engine.start();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * evaluate's thread already holds the class lock, and Java locks are reentrant, so this
   * synchronized method nests without blocking.
   */
  private static synchronized void initAndStart(SingEngineCallback callback, Runnable readyCallback) {
    initEngine(OauthApplicationLike.getInstance(), callback, readyCallback);
    engine.disableRealTimeMode();
  }

  /**
   * With no engine it only clears the listener again, so repeated calls do nothing more.
   */
  public static synchronized void release() {
    if (engine != null) {
      engine.deleteSafe();
      engine = null;
    }
    resultListener = null;
  }

  public static void evaluate(final SingEngineCallback callback, final AddInterestTagRequest request) {

    // 在子线程中初始化引擎，引擎就绪后开始评测
    final int gen;
    synchronized (SingEngineManager.class) {
      // For example, two quick evaluate calls take gen 1 and gen 2; if the first thread gets the
      // lock after the second increment, it sees generation 2 and skips its init.
      gen = ++generation;
    }
    // Checks the generation again, so a cancel or newer evaluate between init and ready prevents
    // this start.
    Runnable start = () -> {
      synchronized (SingEngineManager.class) {
        if (gen == generation) {
          startEvaluation(request);
        }
      }
    };

    // Engine setup runs off the caller's thread, and the lock keeps it from interleaving with
    // release, stop or cancel.
    new Thread(() -> {
      synchronized (SingEngineManager.class) {
        if (gen == generation) {
          initAndStart(callback, start);
        }
      }
    }).start();
  }

  public static synchronized void stop() {
    if (engine != null) {
      engine.stop();
    }
  }

  public static synchronized void cancel() {
    // Incremented even with no engine, so an evaluate whose thread or ready callback is still
    // pending is voided.
    generation++;
    if (engine != null) {
      engine.cancel();
      // release takes the same reentrant lock and drops the engine right after cancelling it.
      release();
    }
  }
}
