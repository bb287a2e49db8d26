/*
 * Adapts a recording engine from YQThridPartEngineFactory to the EvaluateEngine interface, using a
 * single YiqiResultListener that is reused for every run. startEvaluation stores the output path,
 * picks the voice type from AppConfig.language, resets the listener through a(), and then starts
 * listening. The listener writes raw buffers to the path plus ".tmp" and converts that file to WAV
 * at the path when recording ends. It parses the JSON result with Gson into a truncated integer
 * score for the callback.
 */
package com.velvalix.frame.diandu.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.PREvaluateResult;
import com.velvalix.frame.diandu.bean.YQEvaluateResult;
import com.velvalix.frame.diandu.utils.FileBytesWriter;
import com.velvalix.frame.diandu.utils.PcmToWavConverter;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.yiqizuoye.library.engine.IAudioRecordEngine;
import com.yiqizuoye.library.engine.IRecordResultListener;
import com.yiqizuoye.library.thridpart.YQThridPartEngineFactory;
import callback.EvaluateCallback;
import config.AppConfig;

import java.io.File;

public class YiqiEvaluator implements EvaluateEngine{
    private EvaluateCallback callback;

    private Context context;
    private IAudioRecordEngine engine;
    private String tag="Evaluate_TAG";

    private String outputPath;
    private YiqiResultListener listener;

    public YiqiEvaluator(Context context){
        this.context=context;
        engine=YQThridPartEngineFactory.createEngine(context);
        listener=new YiqiResultListener();
    }

    @Override
    public void start() {
        // Only stops listening; the engine object and the listener state are kept.
        engine.stopListening();
    }

    @Override
    public void startEvaluation(String audioString, String text, String outPath) {
        // The engine is recreated here because destory sets it to null.
        if (engine==null){
            engine=YQThridPartEngineFactory.createEngine(context);
        }
        outputPath=outPath;
        // "12" selects English and "11" Chinese; any other value leaves voiceType as previously
        // set on the engine.
        if ("12".equals(AppConfig.language)) {
            engine.setParameter("voiceType", "english");
        } else if ("11".equals(AppConfig.language)) {
            engine.setParameter("voiceType", "chinese");
        }
        // a() must run after outputPath is assigned and before listening starts, because it copies
        // that path and creates this run's result.
        listener.a();
        engine.startListening(text,listener);
    }

    @Override
    public void setCallback(EvaluateCallback callback) {
        this.callback=callback;
    }

    @Override
    public void destory() {
        engine.destroy();
        engine=null;
    }

    private class YiqiResultListener implements IRecordResultListener {
        private String path;
        private PREvaluateResult result;

        public YiqiResultListener() {

        }

        @Override
        public void a() {
            result = new PREvaluateResult();
            // The path is copied into the listener, so every callback of this run uses the same
            // file even if outputPath changes later.
            path = outputPath;
            Log.i(tag, "setParam--" + path);
        }

        @Override
        public void b(byte[] buffer) {
            Log.i(tag, "onBufferData--" + path + ".tmp");
            // Every buffer is written to the ".tmp" file; f() later reads that file for
            // conversion.
            FileBytesWriter.writeBytesToFile(buffer, path + ".tmp");
        }

        @Override
        public void c() {

        }

        @Override
        public void d(int errorCode) {
            // An error leaves the score at "0" and deletes the partial ".tmp" file before
            // reporting.
            result.score = "0";
            Log.i(tag, "onError--" + errorCode);
            try {
                new File(path + ".tmp").delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onError(errorCode, context.getResources().getString(R.string.evaluate_error));
        }

        @Override
        public void e() {

        }

        @Override
        public void f() {
            Log.i(tag, "onRecordEnd--" + path);
            PcmToWavConverter converter = new PcmToWavConverter();
            // The PCM data in the ".tmp" file becomes a WAV file at the plain path; the ".tmp"
            // file is not deleted here.
            converter.convertPcmToWav(path + ".tmp", path);
        }

        @Override
        public void g(String params) {
            try {

                Log.i(tag, "result--" + params);
                if (params != null) {
                    // If Gson yields null, a toast is shown and the callback still receives the
                    // result with the score a() left.
                    YQEvaluateResult yqEvaluateResult = new Gson().fromJson(params, YQEvaluateResult.class);
                    if (yqEvaluateResult != null) {
                        double score = yqEvaluateResult.score;
                        // The cast truncates the score, so 87.9 becomes "87".
                        result.score = (int) score + "";

                    } else {
                        ToastUtil.makeToast(context, "解析结果为空").show();
                    }
                    if (callback != null) {
                        callback.onResult(result);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(924, context.getResources().getString(R.string.evaluate_error));
                    }
                }
            } catch (Exception e) {
                // Any exception during parsing or reporting is turned into error 924 with the
                // localized message.
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(924, context.getResources().getString(R.string.evaluate_error));
                }
            }
        }

        @Override
        public void h(int volume) {
            if (callback != null) {
                callback.onVolume(volume);
            }
        }
    }
}
