/*
 * Runs one online oral-evaluation session over HTTP as an EasyFlow state machine that moves from
 * connecting through sendingVoice and gettingResult to stopped. The constructor creates a host
 * handler whose messages poll the connection, push buffered Opus frames and poll for the result on
 * fixed delays; each state's entry handler schedules the first of these messages. Handler code and
 * entry handlers share the Context, which wraps the HTTP thread and holds the last error, the
 * result and the URL. An external eGetResult event moves the session to gettingResult, and
 * entering stopped reports the outcome to Arbitrator.
 */
package com.altemex.edu.oraleval.sdk.sep15.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.StatefulContext;

import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.altemex.edu.oraleval.sdk.sep15.privprotocol.Response;
import com.altemex.edu.oraleval.sdk.sep15.threads.HttpThread;
import com.altemex.edu.oraleval.sdk.sep15.utils.LogBuffer;
import com.altemex.edu.oraleval.sdk.sep15.utils.MapUtils;
import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;
import com.altemex.edu.oraleval.sdk.sep15.utils.SDKErrorException;
import com.altemex.edu.oraleval.sdk.sep15.utils.Store;
import com.altemex.edu.oraleval.sdk.sep15.utils.http.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;

import au.com.ds.ef.call.ContextHandler;
import rendarex.RendaRexHost;
import rendarex.MessageCallback;
import rendarex.StatusListener;

/**
 * Receives external events through StatusListener, and keeps its own polling counters and stopped
 * flag, which every message and event path checks.
 */
public class OnlineHTTP implements StatusListener<OnlineHTTP.ExternalEvents> {
  static final String TAG = "OnlineHttp";

  public enum Events implements EventEnum {
    connectFailed,
    connectOK,
    sendVoiceFailed,
    getResult,
    gotResult,
    getResultFailed
  }
  
  public enum ExternalEvents {
    eGetResult
  }

  public enum States implements StateEnum {
    connecting, sendingVoice, gettingResult, stopped
  }

  /**
   * Negative SDK error codes placed in the SDKError values this class reports.
   */
  public static final int ERROR_CONNECT = -7;
  public static final int ERROR_RESULT = -8;
  public static final int ERROR_SEND_VOICE = -9;
  public static final int ERROR_STOP_TIMEOUT = -10;
  
  /**
   * Records the host with Arbitrator and publishes this object as the static instance before
   * anything else. The handler, Context, flow and entry handlers must all exist before flow.start,
   * because starting enters connecting at once.
   */
  public OnlineHTTP(final RendaRexHost evalHost, final String host) {
    Log.i(TAG, "new " + this.getClass().getSimpleName() + "@ t"  + Thread.currentThread().getId());
    LogBuffer.ONE.i(TAG, "host : " + host);
    Arbitrator.instance.getInfo().setHost(host);
    instance = this;
    handler = evalHost.createHandler(this.getClass().getSimpleName(), new MessageCallback() {
      @Override
      public void handleMessage(Message msg) {
        // Delayed messages already queued can still arrive after stopped or quit, so they are
        // dropped here instead of driving the finished flow.
        if (stopped) {
          LogBuffer.ONE.w(TAG, "received message " + msg.what + " after handler stopped");
          return;
        }

        try {
          switch (msg.what) {
            case MSG_GET_RESULT:
              context.trigger(Events.getResult);
              break;
            case MSG_CHECK_CONNECTION:

              boolean connected =false;
              try {
                connected =context.isConnected();
              } catch (Exception e) {
                context.setLastError(new SDKError(SDKError.Category.Network, ERROR_CONNECT, e));
                context.trigger(Events.connectFailed);
                return;
              }
              if ( connected) {
                context.trigger(Events.connectOK);
              } else {
                // Keeps rechecking every CONNECT_CHECK_INTERVAL until the elapsed checks reach the
                // connect timeout. With a timeout of 1000 in the interval's unit, connectRetries
                // climbs from 0 to 10 and the check at 10 fails, since 1000 is not below 1000.
                if ( connectRetries * CONNECT_CHECK_INTERVAL < evalHost.getStartConfig().getConnectTimeout() ) {
                  connectRetries ++;
                  handler.sendEmptyMessageDelayed(MSG_CHECK_CONNECTION, CONNECT_CHECK_INTERVAL);
                } else {
                  context.setLastError(new SDKError(SDKError.Category.Network, ERROR_CONNECT,
                      new RuntimeException("connect timeout " + connectRetries * CONNECT_CHECK_INTERVAL)));
                  context.trigger(Events.connectFailed);
                }
              }
              break;

            case MSG_FETCH_RESULT:

              // tryFetchResult also returns true on an HTTP error after storing it as the last
              // error, so gotResult leads to stopped, and that entry handler reports the error
              // instead of a result.
              if (context.tryFetchResult()) {
                context.trigger(Events.gotResult);
              } else {
                // With stopTimeout 2000, polls go on while resultPolls*200 is at most 2000, so
                // failure comes when resultPolls reaches 11.
                if (context.isStopTimeout(resultPolls * RESULT_POLL_INTERVAL)) {
                  context.setLastError(new SDKError(SDKError.Category.Network, ERROR_STOP_TIMEOUT,
                      new RuntimeException("stop timeout in " + resultPolls * RESULT_POLL_INTERVAL)));
                  context.trigger(Events.getResultFailed);
                } else {
                  resultPolls++;
                  handler.sendEmptyMessageDelayed(MSG_FETCH_RESULT, RESULT_POLL_INTERVAL);
                }
              }
              break;

            case MSG_SEND_VOICE:

              // An exception already recorded by the HTTP thread ends the upload before more
              // frames are sent.
              SDKError lastError = context.hasError();
              if (lastError != null) {
                context.setLastError(lastError);
                context.trigger(Events.sendVoiceFailed);
              } else {
                lastError = context.toSendVoice();
                if (lastError != null) {
                  context.setLastError(lastError);
                  context.trigger(Events.sendVoiceFailed);
                }
                else {
                  // needResult is set by onResult, so once a result is asked for the upload loop
                  // stops rescheduling and moves on.
                  if (context.isNeedResult()) {
                    context.trigger(Events.getResult);
                  }
                  else {
                    handler.sendEmptyMessageDelayed(MSG_SEND_VOICE, SEND_VOICE_INTERVAL);
                  }
                }
              }
              break;

            default:
              LogBuffer.ONE.e(TAG, "unknown msg " + msg.what);
              break;
          }
        } catch (Exception e) {
          LogBuffer.ONE.e(TAG, "process message " + msg.what, e);
        }
      }
    });
    
    // If Context cannot be built, the error is reported as a Device error and the constructor
    // returns before the flow is built or started.
    try {
      this.context = new Context();
    } catch (Exception e) {
      SDKError error = new SDKError(SDKError.Category.Device, -1003, e);
      Arbitrator.instance.onResult(Arbitrator.ExternalEvents.exOnlineHttpError,
          MapUtils.wrap(error, "error"));
      return;
    }

    // Every failure event and gotResult finish in stopped, so stopped is the single exit that
    // reports the outcome.
    flow = FlowBuilder.from(States.connecting)
        .transit(FlowBuilder.on(Events.connectOK).to(States.sendingVoice)
            .transit(FlowBuilder.on(Events.getResult)
                .to(States.gettingResult)
                .transit(FlowBuilder.on(Events.gotResult)
                        .finish(States.stopped),
                    FlowBuilder.on(Events.getResultFailed).
                        finish(States.stopped)),
                FlowBuilder.on(Events.sendVoiceFailed).finish(States.stopped)),
            FlowBuilder.on(Events.connectFailed).finish(States.stopped));

    flow.whenEnter(States.connecting, new ContextHandler<Context>() {
      @Override
      public void call(Context context) throws Exception {
        LogBuffer.ONE.d(TAG, "SM>>" + States.connecting.toString());
        // Each connect gets a fresh random session id, also stored in Arbitrator's info.
        String sid = UUID.randomUUID().toString();
        Arbitrator.instance.getInfo().setSID(sid);
        // The appkey argument is the app key alone, or app key, "@" and secret when a secret is
        // set; the oral text goes in as credential.
        SDKError error = context.toConnect(host, evalHost.getDeviceInfo(),
                evalHost.getDeviceID(),
                evalHost.getStartConfig().getUid(), sid,
        TextUtils.isEmpty(evalHost.getStartConfig().getSecret()) ?evalHost.getStartConfig().getAppKey():evalHost.getStartConfig().getAppKey()+"@"+evalHost.getStartConfig().getSecret(),
                evalHost.getStartConfig().getOralText(), evalHost.getStartConfig().getServiceType(),evalHost.getStartConfig().getHost_ip(),
            evalHost.getStartConfig().getSocket_timeout(),evalHost.getStartConfig().getOralEvalMode());
        if (error != null) {
          context.setLastError(error);
          context.trigger(Events.connectFailed);
        } else {
          // The first connection check runs one interval after the connect call returns.
          handler.sendEmptyMessageDelayed(MSG_CHECK_CONNECTION, CONNECT_CHECK_INTERVAL);
        }
      }
    });

    flow.whenEnter(States.sendingVoice, new ContextHandler<Context>() {
      @Override
      public void call(Context context) throws Exception {
        LogBuffer.ONE.d(TAG, "SM>>" + States.sendingVoice.toString());
        handler.sendEmptyMessageDelayed(MSG_SEND_VOICE, SEND_VOICE_INTERVAL);
      }
    });

    flow.whenEnter(States.gettingResult, new ContextHandler<Context>() {
      @Override
      public void call(Context context) throws Exception {
        LogBuffer.ONE.d(TAG, "SM>>" + States.gettingResult.toString());
        // Pending periodic sends are cancelled so the flush below is the last upload before the
        // HTTP thread is stopped.
        handler.removeMessages(MSG_SEND_VOICE);
        SDKError sendError = context.toSendVoice();
        if (sendError != null) {
          context.setLastError(sendError);
          context.trigger(Events.getResultFailed);
          return;
        }
        context.toStop();
        handler.sendEmptyMessageDelayed(MSG_FETCH_RESULT, RESULT_POLL_INTERVAL);
      }
    });

    flow.whenEnter(States.stopped, new ContextHandler<Context>() {
      @Override
      public void call(Context context) throws Exception {
        LogBuffer.ONE.d(TAG, "SM>>" + States.stopped.toString());
        // Set before reporting so that any later message or external event is ignored.
        stopped = true;
        if (null != context.getLastError()) {
          LogBuffer.ONE.e(TAG, "error:" + context.getLastError(), context.getLastError().exp);
          Arbitrator.instance.onResult(Arbitrator.ExternalEvents.exOnlineHttpError,
              MapUtils.wrap(context.getLastError(), "error"));
          return;
        }
        if (null == context.getResult()) {
          LogBuffer.ONE.e(TAG, "nor error neither result");
          Arbitrator.instance.onResult(Arbitrator.ExternalEvents.exOnlineHttpError,
              MapUtils.wrap(new SDKError(SDKError.Category.Network, ERROR_RESULT,
                      new RuntimeException("nor error neither result")),
                  "error"));
        }
        LogBuffer.ONE.i(TAG, "result:" + context.getResult());
        HashMap<String, Object> result = MapUtils.wrap(context.getResult(), "result");
        // The URL parsed from the HTTP results travels with the result to Arbitrator.
        result.put("url", context.getURL());
        Arbitrator.instance.onResult(Arbitrator.ExternalEvents.exOnlineHttpResult, result);
      }
    });

    flow.start(context);
  }

  @Override
  public void onResult(ExternalEvents event, HashMap<String, Object> result) {
    // Events arriving after the session has stopped are ignored.
    if (stopped) {
      return;
    }
    LogBuffer.ONE.i(TAG, "to handle external event:" + event);
    if (ExternalEvents.eGetResult.equals(event)) {
      context.needResult(true);
      context.safeTrigger(Events.getResult);
    } else {
      LogBuffer.ONE.w(TAG, "unhandled event:" + event);
    }
  }

  @Override
  public void quit() {
    // Marks the session stopped so queued messages are dropped, then closes the HTTP thread.
    stopped = true;
    context.deinit();
  }

  /**
   * Message codes for the handler's switch: 1, 3, 5 and 6.
   */
  static final int MSG_GET_RESULT = 1;
  static final int MSG_CHECK_CONNECTION = MSG_GET_RESULT + 2;
  static final int MSG_FETCH_RESULT = MSG_CHECK_CONNECTION + 2;
  static final int MSG_SEND_VOICE = MSG_FETCH_RESULT + 1;

  boolean stopped;
  /**
   * Counts rescheduled connection checks; times the interval it gives the time spent waiting to
   * connect.
   */
  int connectRetries;
  /**
   * Counts rescheduled result polls; times the interval it is compared with stopTimeout.
   */
  int resultPolls;
  Handler handler;
  Context context;
  EasyFlow<Context> flow;

  /**
   * Holds the most recently constructed object.
   */
  public static OnlineHTTP instance;

  final static int CONNECT_CHECK_INTERVAL = 100; //connection polling interval, msec
  final static int RESULT_POLL_INTERVAL = 200; //result polling interval, msec
  final static int SEND_VOICE_INTERVAL = 350; //voice sending interval, msec
  final static int RETRY_DELAY =1000;
  private String unusedText; private int unusedNumber;


  /**
   * Flow context that owns the HTTP thread, the next Opus frame index, the last error, the result
   * and its URL.
   */
  static class Context extends StatefulContext {
    Context() {
      super("cOnlineHttp");
    }

    static Pattern IP4 = Pattern.compile("([0-9.]+){4}");

    HttpThread _http;
    SDKError lastError;

    public void setLastError(SDKError lastError) {
      this.lastError = lastError;
    }

    public SDKError getLastError() {
      return lastError;
    }

    void setResult(String result) {
      _result = result;
    }

    public void setURL(String url) {
      this._mp3URL = url;
    }
    private String _mp3URL;

    String getResult() {
      return _result;
    }

    private String _result;

    public String getURL() {
      return _mp3URL;
    }

    /**
     * @return null on success, otherwise the connect error
     */
    SDKError toConnect(String host, String snSuffix, String deviceId, String uid, String sid, String appkey, String credential, String serviceType,String host_ip ,int socket_timeout,OralEvalEnum mode) {
      // The stop timeout gives one second for each started ten characters of credential, with a
      // floor of 2000 ms. A length of 25 gives (25+9)/10 = 3, so 3000 ms, and a length of 5 gives
      // 1000, which is raised to 2000.
      stopTimeout = (credential.length() + 9) / 10 * 1000;
      if (stopTimeout < 2000 ) {
        stopTimeout = 2000;
      }
      // A socket_timeout of 0 falls back to one second more than the stop timeout.
      int connectTimeout = stopTimeout + 1000;
       if ( socket_timeout == 0) {
         socket_timeout = connectTimeout;
       }

      LogBuffer.ONE.d(TAG, "SM>>INFO : host-> "+host);
      try {
          // The device id stands in for the user id when uid is empty.
          HttpRequest req = HttpRequest.create(socket_timeout, socket_timeout, TextUtils.isEmpty(uid) ? deviceId
              : uid, appkey, credential, serviceType,sid,host_ip,mode);
          _http = new HttpThread(host);
        _http.connect(req);
          return null;
      } catch (Exception e) {
          return new SDKError(SDKError.Category.Network, OnlineHTTP.ERROR_CONNECT, e);
      }
    }

    SDKError toSendVoice() {
        try {
          // _nextOpusIdx persists across calls, so each frame is read and sent only once. With 10
          // frames and an index of 6, frames 6 to 9 are sent and the index ends at 10. With no new
          // frames, an empty list is still passed to sendVoice.
          ArrayList<byte[]> opuses = new ArrayList<byte[]>(Store.current.opusFrames.size() - _nextOpusIdx);
            while (_nextOpusIdx < Store.current.opusFrames.size()) {
              opuses.add(Store.current.opusFrames.get(_nextOpusIdx, Store.Consumer.onlineHttp));
              _nextOpusIdx++;
            }
            _http.sendVoice(opuses);
            return null;
        } catch (Exception e) {
            return new SDKError(SDKError.Category.Network, OnlineHTTP.ERROR_SEND_VOICE, e);
        }

    }

    void toStop() throws SDKErrorException {
      _http.stop();
    }

    int stopTimeout; // in ms
    int _nextOpusIdx;

    public void needResult(boolean b) {
        _needResult = b;
    }

    public boolean isNeedResult() {
        return _needResult;
    }

    private boolean _needResult;


    /**
     *
     * @return true if http error, or has result
     */
    public boolean tryFetchResult() {
        // The checks go in order: a stored exception, then a code other than 200 and 0, then an
        // empty result, which means keep polling. A missing code counts as 0 and is not an error.
        SDKError httpError = (SDKError)_http.getResults().get("exception");
        String httpMessage = (String)_http.getResults().get("error");
        String result = (String)_http.getResults().get("result");
        String url = (String)_http.getResults().get("url");
        Integer code = (Integer)_http.getResults().get("code");
        if ( code == null) { code  = 0 ; };
        if (null != httpError)
        {
            setLastError(httpError);
            return true;
        }
        if (HttpURLConnection.HTTP_OK != code && code!=0)
        {
          // Code 501 is reported in the Unknown_word category; every other failing code is
          // reported as a Network error.
          if ( code == 501 )
          {
              setLastError(new SDKError(SDKError.Category.Unknown_word, OnlineHTTP.ERROR_RESULT,
                      new RuntimeException("http code:" + code + " message:" + httpMessage)));
          }
          else
          {
              setLastError(new SDKError(SDKError.Category.Network, OnlineHTTP.ERROR_RESULT,
                      new RuntimeException("http code:" + code + " message:" + httpMessage)));
          }

          return true;
        }
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        setResult(result);
        setURL(Response.parseUrl(url));
        return true;
    }

    /**
     * Returns the HTTP thread's stored exception without clearing it, so it stays visible on later
     * calls.
     */
    public SDKError hasError() {
        return (SDKError)_http.getResults().get("exception");
    }

    boolean isConnected() throws IOException {
        return _http.isConnected();
    }

    boolean isStopTimeout(int t) {
        // The comparison is strict, so a timeout is reported only when t goes past stopTimeout.
        return t > stopTimeout;
    }

    public void deinit() {
        // Clearing the reference lets deinit be called more than once.
        if ( _http != null ) {
            _http.close();
            _http = null;
        }
    }
  }
}
