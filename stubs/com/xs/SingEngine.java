// Stand-in for the SingEngine speech evaluation SDK (com.xs / com.constraint), which cannot be had here: no
// engine is present, so creating one ends the session with an error and gives no score.
package com.xs;

import android.content.Context;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.ResultBody;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.OnEndCallback;
import com.xs.impl.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SingEngine {
    /** Code of a session that no engine could take. */
    public static final int ERR_ENGINE_NOT_AVAILABLE = 70001;

    private ResultListener listener;
    private OnEndCallback onEndCallback;
    private AudioErrorCallback audioErrorCallback;
    private AudioTypeEnum audioType;
    private CoreProvideTypeEnum serverType;
    private JSONObject initCfg;
    private JSONObject startCfg;

    private SingEngine() {
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setOnEndCallback(OnEndCallback callback) {
        this.onEndCallback = callback;
    }

    public void setAudioErrorCallback(AudioErrorCallback callback) {
        this.audioErrorCallback = callback;
    }

    public void setAudioType(AudioTypeEnum type) {
        audioType = type;
    }

    public void setServerType(CoreProvideTypeEnum type) {
        serverType = type;
    }

    public void enableVolume() {
    }

    public void disableRealTimeMode() {
    }

    public void setOpenVad(boolean open, String vadResPath) {
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appKey", appKey);
        json.put("secretKey", secretKey);
        return json;
    }

    public void setNewCfg(JSONObject cfg) {
        initCfg = cfg;
    }

    /** No engine is present: the session ends at once with an error, onReady never comes. */
    public void createEngine() {
        if (onEndCallback != null) {
            onEndCallback.onEnd(new ResultBody(ERR_ENGINE_NOT_AVAILABLE, "evaluation engine not available"));
        }
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("request", request);
        return json;
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    public void start() {
        if (onEndCallback != null) {
            onEndCallback.onEnd(new ResultBody(ERR_ENGINE_NOT_AVAILABLE, "evaluation engine not available"));
        }
    }

    public void stop() {
    }

    public void cancel() {
    }

    public void deleteSafe() {
        listener = null;
        onEndCallback = null;
        audioErrorCallback = null;
    }
}
