/*
 * Holds one speech evaluation engine in a lazily created singleton and fans its callbacks out to
 * EventBus and registered listeners. init chooses the engine from AppConfig flags, or keeps one
 * given through setEngine, and then installs a callback. evaluate and stop delegate to the engine.
 * Each outgoing event is tagged with the evalId of the latest evaluate call, using event type 1
 * for results, 2 for errors and 3 for volume.
 */
package com.velvalix.frame.diandu.thread;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.PREvaluateResult;
import com.velvalix.frame.diandu.event.EvaluateTestEvent;
import com.velvalix.frame.diandu.utils.AudioPlayer2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import callback.EvaluateCallback;
import config.AppConfig;

/**
 * 评测管理类
 */

public class EvaluateManager {
    private EvaluateEngine engine;
    private static EvaluateManager instance;
    /**
     * Every callback loops over this list, skipping null entries.
     */
    private List<EvaluateListener> listeners = new ArrayList<>();
    private String tag = "Evaluate_TAG";
    /**
     * Id of the latest evaluate call; callbacks and errors are tagged with it, so a late result of
     * an earlier call is reported under the newer id.
     */
    private String evalId;
    private Context context;

    private EvaluateManager() {
    }

    public interface EvaluateListener{
        void onResult(String id, PREvaluateResult result);
        void onError(String id, int errorNo, String type);
        void onVolume(String id, int volume);
    }

    /**
     * With a custom engine (useCustom) the engine and singleton survive release(). Otherwise the engine
     * must be non-null here.
     */
    public void release(){
        if(!AppConfig.useCustom){
            engine.destory();
            instance = null;
            engine = null;
        }
    }

    public static EvaluateManager getInstance(){
        if (instance == null) {
            // Double-checked creation, locked on AudioPlayer2.class; later calls return the same
            // instance until release clears it.
            synchronized (AudioPlayer2.class) {
                if (instance == null) {
                    instance = new EvaluateManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        this.context = context;
        // Yiqi takes priority. XunFei is only created when no custom engine is used. In other cases
        // any engine set earlier, by setEngine or a previous init, is kept.
        if(AppConfig.useYQ){
            engine = new YiqiEvaluator(context);
        }else if(!AppConfig.useCustom){
            if(AppConfig.useXunFei){
                engine = new XunFeiEvaluator(context);
            }
        }
        // When neither the flags nor setEngine supplied an engine, init reports error 925 and
        // installs no callback.
        if(engine == null){
            onEvaluateError(context.getString(R.string.evaluate_error), 925);
            return;
        }
        engine.setCallback(new EvaluateCallback() {
            @Override
            public void onVolume(int volume) {
                EvaluateTestEvent event = new EvaluateTestEvent(3, evalId);
                event.setVolume(volume);
                EventBus.getDefault().post(event);
                for (EvaluateListener listener : listeners){
                    if(listener != null){
                        listener.onVolume(evalId, volume);
                    }
                }
            }
            @Override
            public void onResult(PREvaluateResult result) {
                EvaluateTestEvent event = new EvaluateTestEvent(1, evalId);
                event.setScoreResults(result.scoreResults);
                // result.score must be an integer string; parseInt throws on anything else before
                // the event is posted.
                event.setWordScore(Integer.parseInt(result.score));
                EventBus.getDefault().post(event);
                Log.i(tag, "测评结果:"+evalId);

                for (EvaluateListener listener : listeners){
                    if(listener != null){
                        listener.onResult(evalId, result);
                    }
                }
            }
            @Override
            public void onError(int errorNo, String type) {
                onEvaluateError(type, errorNo);
            }
        });
    }

    /**
     * 添加评测数据
     */
    public void evaluate(String data, String text, String wavePath, String evalId){
        try {
            if(engine == null){
                onEvaluateError(context.getString(R.string.evaluate_error), 925);
                return;
            }
            engine.startEvaluation(data, text, wavePath);
            // evalId is set only after startEvaluation returns, so an exception from it is
            // reported under the previous id.
            this.evalId = evalId;
        } catch (Exception e){
            onEvaluateError("测评失败", 925);
            e.printStackTrace();
        }
    }

    public void stop(){
        try {
            if(engine == null){
                onEvaluateError(context.getString(R.string.evaluate_error), 925);
                return;
            }
            // Any exception from the engine here is reported as error 925 with a fixed message.
            engine.start();
        } catch (Exception e){
            onEvaluateError("测评失败", 925);
            e.printStackTrace();
        }
    }

    /**
     * init replaces this engine when useYQ is set, or when useCustom is off and useXunFei is on;
     * an engine set after init gets no callback, since only init calls setCallback.
     */
    public void setEngine(EvaluateEngine engine) {
        this.engine = engine;
    }

    /**
     * Errors go to EventBus as type 2 with message and code, then to each listener, all tagged
     * with the current evalId.
     */
    private void onEvaluateError(String error, int errorNo){
        EvaluateTestEvent event = new EvaluateTestEvent(2, evalId);
        event.setErrotStr(error);
        event.setErrodCode(errorNo);
        EventBus.getDefault().post(event);
        Log.i(tag, "测评失败");
        for (EvaluateListener listener : listeners){
            if(listener != null){
                listener.onError(evalId, errorNo, error);
            }
        }
    }
}
