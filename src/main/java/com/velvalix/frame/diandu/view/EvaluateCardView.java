/*
 * Shows one sentence card in a read-aloud evaluation flow: the sentence text with low-scoring
 * words tinted, the last score, and buttons that play the source audio, replay the user's
 * recording or record a new attempt. Taps go through onClick, which starts source playback
 * (downloading the audio first if it is not stored locally), recording playback, or an evaluation
 * through EvaluateManager. Playback and evaluation results come back as EventBus events;
 * playCallback and testCallback handle them, update the icons and keep the isPlaying and isTesting
 * flags. During an evaluation a Handler counts down an estimated duration and stops the evaluation
 * when the time runs out. setSentence must be called before play(); until then taps do nothing.
 */
package com.velvalix.frame.diandu.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateScoreResult;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.event.EvaluatePlayEvent;
import com.velvalix.frame.diandu.event.EvaluateTestEvent;
import com.velvalix.frame.diandu.thread.EvaluateManager;
import com.velvalix.frame.diandu.utils.AudioPlayer2;
import com.velvalix.frame.diandu.utils.ClickThrottle;
import com.velvalix.frame.diandu.utils.PRFileUtil;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.evaluate.RecordPathUtils;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.view.autofittextview.AutofitTextView;
import com.velvalix.frame.diandu.webview.bean.SdkDataAction;
import config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, so the four clickable views share one dispatch in onClick,
 * chosen by view id.
 */
public class EvaluateCardView extends FrameLayout implements View.OnClickListener {

    private Context cardContext;
    private EvaluateListener listener;
    private EvaluateSentence sentence;

    private AutofitTextView contentView;//句子
    private TextView scoreView;// 评测成绩
    private TextView scoreVersionView;// 总评评测
    private TextView progressView;//时间进度

    private RelativeLayout totalLayout;//总评
    private LinearLayout contentLayout;//句子和评测结果

    private LinearLayout originalLayout;//原声
    private LinearLayout mineLayout;//录音
    private LinearLayout testLayout;//评测
    private ImageView originalImage;//原声状态图标
    private ImageView mineImage;//录音状态图标
    private ImageView testingImage;//正在评测

    private RelativeLayout testingLayout;//评测中的底图

    /**
     * Only playCallback sets this true, when the player reports state 2 for this card's sentence;
     * onClick then turns a second tap into a stop instead of a restart.
     */
    private boolean isPlaying;//正在播放原文或录音
    /**
     * Set by startTest once the permission is granted and cleared by testCallback on a result or a
     * failure; while it is true, playback taps are ignored and the countdown keeps ticking.
     */
    private boolean isTesting;//正在测评

    /**
     * onTestingChanged(true) fires when recording starts and onTestingChanged(false) on a result
     * or a failure; onScoreResult fires only for a successful result whose id matches this card's
     * sentence.
     */
    public interface EvaluateListener {
        void onScoreResult(String wordId, int score, List<EvaluateScoreResult> evaluateScoreResults);

        void onTestingChanged(boolean isTesting);
    }

    public EvaluateCardView(Context context) {
        super(context);
        init(context);
    }

    public EvaluateCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private AudioWaveView waveView;

    /**
     * init has already registered the view, so the isRegistered check avoids a second
     * registration, which EventBus refuses; this path matters when the view is attached again
     * after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops a card that has left the window from reacting to playback
        // and evaluation events.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the layout into this FrameLayout, finds the child views and wires the clicks.
     * updateViews runs with no sentence yet, so the content area set VISIBLE here ends up hidden
     * as well until setSentence is called.
     */
    private void init(final Context context) {
        Log.i("Evaluate_TAG", "初始化cardview");
        EventBus.getDefault().register(this);
        cardContext = context;
        inflate(context, R.layout.view_card_evaluate, this);
        try {
            waveView = findViewById(R.id.awv);
            contentView = findViewById(R.id.tv_content);
            originalLayout = findViewById(R.id.rl_voice_original);
            mineLayout = findViewById(R.id.rl_voice_mine);
            testLayout = findViewById(R.id.rl_voice_test);
            contentLayout = findViewById(R.id.ll_content);
            scoreView = findViewById(R.id.tv_score);
            progressView = findViewById(R.id.tv_progress);
            scoreVersionView = findViewById(R.id.tv_score_ver);
            totalLayout = findViewById(R.id.rl_total);
            originalImage = findViewById(R.id.iv_original);
            mineImage = findViewById(R.id.iv_mine);
            testingImage = findViewById(R.id.iv_testing);
            ImageView testImage = findViewById(R.id.iv_test);
            LinearLayout normalLayout = findViewById(R.id.ll_state_normal);
            testingLayout = findViewById(R.id.rl_state_testing);
            mineLayout.setOnClickListener(this);
            originalLayout.setOnClickListener(this);
            testLayout.setOnClickListener(this);
            testingImage.setOnClickListener(this);
            contentLayout.setVisibility(VISIBLE);
            totalLayout.setVisibility(GONE);
            testingLayout.setVisibility(GONE);
            // Returning true consumes the long press, so a long press on the record button only
            // shows a hint and starts no recording.
            testLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showToast("不需要长按，轻轻点击，即可录音！");
                    return true;
                }
            });
            updateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays only this sentence's section of a shared audio file. str_date and end_date hold
     * seconds as decimal strings and are converted to milliseconds, so "1.25" gives 1250. If the
     * file is not stored locally it is downloaded, and the download callback taps the
     * original-voice button again once the file is in place.
     */
    private void playSentence() {
        File file = new File(ResourceUtils.getBaseDir() + sentence.getFile_path());
        if (file.exists()) {
            int start = (int) (Double.parseDouble(sentence.getStr_date()) * 1000);
            int end = (int) (Double.parseDouble(sentence.getEnd_date()) * 1000);
            Log.i("Evaluate_TAG", "播放文件" + file.getPath());
            AudioPlayer2.getInstance(cardContext).playSection(sentence.getS_id(), file, start, end);
        } else {
            download(sentence.getFile_path());
        }
    }

    /**
     * Builds the URL from the base URL, the relative path and the app key, signs it with the user
     * id and token, and fetches it with FORCE_NETWORK on the shared OkHttp client, so no cached
     * copy is used.
     */
    private void download(final String path) {
        Log.d("Evaluate_TAG", "下载_" + path);
        final File toFile = new File(ResourceUtils.getBaseDir() + path);
        String url = UrlBuilder.getBaseUrl() + path + "?" + AppConfig.appKey;
        // Bytes go to a "_tmp" sibling first and are renamed at the end, so an unfinished download
        // never appears at the path that playSentence checks with exists().
        final File tem = new File(toFile.getAbsolutePath() + "_tmp");
        if (!toFile.exists()) {
            try {
                toFile.getParentFile().mkdirs();
            } catch (Exception e) {
            }
        }
        Request request = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
                .url(PRFileUtil.encodeString(UrlBuilder.getSignatureUrl(AppConfig.getUserId(), PreferenceHelper.getValidToken(cardContext, AppConfig.tokenKey), url, "0"))).build();
        Call call = PRSDKManager.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.makeToast(cardContext, "下载失败，请稍后重试").show();
                Log.i("Evaluate_TAG", "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                try {
                    Log.i("Evaluate_TAG", "连接成功");
                    if (response.isSuccessful()) {
                        InputStream inputStream = response.body().byteStream();
                        fos = new FileOutputStream(tem);
                        byte[] buf = new byte[1024 * 10];
                        int pro = -1;
                        int len = 0;
                        long total = response.body().contentLength();
                        long current = 0;
                        while ((len = inputStream.read(buf)) > 0) {
                            fos.write(buf, 0, len);
                            current += len;
                            int progress = (int) (current * 100 / total);
                            if (pro != progress) {
                                pro = progress;
                            }
                        }
                        fos.close();
                        // Removes an existing target before the rename, because File.renameTo can
                        // fail when the destination already exists.
                        if (toFile.exists()) {
                            toFile.delete();
                        }
                        tem.renameTo(toFile);
                        inputStream.close();
                        Log.d("Evaluate_TAG", toString() + "--下载完成");
                        ((Activity) cardContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                originalLayout.performClick();
                            }
                        });
                    } else {
                        Log.d("Evaluate_TAG", toString() + "--下载失败");
                    }
                } catch (Exception e) {
                    Log.i("Evaluate_TAG", "下载失败");
                    e.printStackTrace();
                } finally {
                    // The finally block closes the response body and the output stream even when
                    // the copy throws part way through.
                    if (response.body() != null) {
                        response.body().close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });
    }

    /**
     * Picks one of three states. With no sentence, both areas are hidden. A total card shows only
     * the total layout, with the card_3 background until it is finished, then card_2 with the
     * total score. Any other card shows the text, the score and the recording icon.
     */
    private void updateViews() {
        if (sentence == null) {
            contentLayout.setVisibility(GONE);
            totalLayout.setVisibility(GONE);
        } else {
            if (sentence.isTotal()) {
                contentLayout.setVisibility(GONE);
                totalLayout.setVisibility(VISIBLE);
                if (!sentence.isTotalFinished()) {
                    totalLayout.setBackgroundResource(R.drawable.card_3);
                } else {
                    totalLayout.setBackgroundResource(R.drawable.card_2);
                    scoreVersionView.setText(sentence.getTotalScore() + "");
                }
            } else {
                contentLayout.setVisibility(VISIBLE);
                scoreView.setVisibility(VISIBLE);
                totalLayout.setVisibility(GONE);
                // The recording icon shows whether a recording file exists at this user's path for
                // this sentence id.
                File mine = new File(RecordPathUtils.getRecordPath(cardContext, AppConfig.getUserId(), sentence.getS_id()));
                if (mine.exists()) {
                    mineImage.setBackgroundResource(R.drawable.evaluate_my_1);
                } else {
                    mineImage.setBackgroundResource(R.drawable.evaluate_my_0);
                }
                // A null score or a negative integer score means not scored yet, so the score
                // label is left blank.
                if (sentence.getScore() == null || sentence.getIntScore() < 0) {
                    scoreView.setText("");
                } else {
                    scoreView.setText(sentence.getScore() + "分");
                }
                try {
                    List<EvaluateScoreResult> scores = sentence.getScoreResults();
                    if (scores == null || scores.size() == 0) {
                        contentView.setText(sentence.getText());
                    } else {
                        SpannableString spannableString = new SpannableString(sentence.getText());
                        for (int i = 0; i < scores.size(); i++) {
                            // Each word scoring under 2.5 is tinted orange from its start index
                            // over its own length; a word at index 4 with length 5 covers indexes
                            // 4 to 9, with 9 excluded.
                            if (scores.get(i).getScore() < 2.5) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9B29"))
                                        , scores.get(i).getStartIndex(),
                                        scores.get(i).getStartIndex() + scores.get(i).getWord().length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        contentView.setText(spannableString);
                    }
                } catch (Exception e) {
                    contentView.setText(sentence.getText());
                }
            }
        }
    }

    /**
     * Failures while showing the toast are caught, so callers never have to handle them.
     */
    private void showToast(String message) {
        try {
            ToastUtil.makeToast(cardContext, message).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without RECORD_AUDIO permission it only shows a consent dialog that cannot be dismissed.
     * Agreeing requests the permission with code 10001 and refusing finishes the host Activity.
     * Recording does not start on this path, so the user taps again once the permission is
     * granted.
     */
    private void startTest() {
        try {
            if (PermissionChecker.checkSelfPermission(cardContext, Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED) {
                Log.i("Evaluate_TAG", "获取录音权限");
                AlertDialog dialog = new AlertDialog.Builder(getContext()).
                        setTitle("提示").setMessage("课本点读将访问录音权限，仅用于评测录音功能使用").setCancelable(false)
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(((Activity) cardContext), new String[]{Manifest.permission.RECORD_AUDIO}, 10001);
                            }
                        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ((Activity) cardContext).finish();
                            }
                        }).create();
                dialog.show();
            } else {
                // With the permission held, it enters testing mode: it notifies the listener,
                // hides the score, starts the waveform and shows the testing overlay.
                isTesting = true;
                if (listener != null) {
                    listener.onTestingChanged(true);
                }
                scoreView.setVisibility(GONE);
                waveView.start();
                testingLayout.setVisibility(VISIBLE);
                String text;
                // The evaluated text is evaluate_text when present and the display text otherwise;
                // EvaluateManager receives both.
                if (StringUtils.isEmpty(sentence.getEvaluate_text())) {
                    text = sentence.getText();
                } else {
                    text = sentence.getEvaluate_text();
                }
                String filePath = RecordPathUtils.getRecordPath(cardContext, AppConfig.getUserId(), sentence.getS_id());
                Log.i("Evaluate_TAG", "开始测评:" + remainingTime + "s" + " 录音文件地址：" + filePath);
                if (AppConfig.debugMode) {
                    ToastUtil.makeToast(cardContext, text).show();
                }
                EvaluateManager.getInstance().evaluate(sentence.getText(), text, filePath, sentence.getS_id());
                // The countdown budget comes from the evaluated text: four Chinese characters give
                // 4*500+2000 = 4000 ms. It is also stored on the sentence as its total progress.
                remainingTime = estimateDuration(text);
                sentence.setTotalProgress(remainingTime);

                // Posts the first tick after tickInterval (100 ms); from then on the handler posts
                // the next tick itself.
                Message message = new Message();
                message.what = 0;
                timerHandler.sendMessageDelayed(message, tickInterval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放原句；总评卡片则停止播放
     */
    public void play() {
        // A total card only stops the player. Any other card clears isPlaying and plays its
        // section straight away, without the tap-to-stop toggle that onClick has.
        if (sentence.isTotal()) {
            AudioPlayer2.getInstance(cardContext).stop();
        } else {
            isPlaying = false;
            playSentence();
        }
    }

    /**
     * The countdown step in milliseconds; each tick subtracts it from remainingTime.
     */
    private long tickInterval = 100;
    private long remainingTime;
    /**
     * Set when the user stops an evaluation by hand. testCallback reports it with the outcome and
     * resets it to 0, and logs a success only when it is non-zero.
     */
    private long startTime;

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any other check.
        if (!ClickThrottle.allowClick()) {
            Log.i("Evaluate_TAG", "连续点击");
            return;
        }
        // Taps on a total card, or on a card with empty text, do nothing.
        if (sentence != null && !sentence.isTotal()) {
            if (!StringUtils.isEmpty(sentence.getText())) {
                int id = v.getId();
                if (id == R.id.rl_voice_original) {
                    if (isTesting) {
                        Log.i("Evaluate_TAG", "测评中 无法播放");
                        return;
                    } else {
                        // A tap while audio is playing stops the playback instead of playing
                        // again.
                        if (isPlaying) {
                            Log.i("Evaluate_TAG", "播放中个 无法播放");
                            AudioPlayer2.getInstance(cardContext).stop();
                            return;
                        } else {
                            UmsAgent.logEventWithParams("dd010037", sentence.getS_id(), "", "res_id:" + sentence.getRes_id());
                            playSentence();
                        }
                    }
                } else if (id == R.id.rl_voice_mine) {
                    if (isTesting) {
                        Log.i("Evaluate_TAG", "测评中 无法播放");
                        return;
                    } else {
                        if (isPlaying) {
                            AudioPlayer2.getInstance(cardContext).stop();
                            return;
                        } else {
                            File file = new File(RecordPathUtils.getRecordPath(cardContext, AppConfig.getUserId(), sentence.getS_id()));
                            Log.i("Evaluate_TAG", "播放文件:" + file.getAbsolutePath());
                            UmsAgent.logEventWithParams("dd010038", sentence.getS_id(), "", "res_id:" + sentence.getRes_id());
                            // The recording is played only if its file exists; otherwise the tap
                            // has no effect apart from the log and the analytics event.
                            if (file.exists()) {
                                AudioPlayer2.getInstance(cardContext).play(sentence.getS_id(), file);
                            }
                        }
                    }
                } else if (id == R.id.rl_voice_test) {
                    // Stops any playback before starting or stopping a recording.
                    if (isPlaying) {
                        AudioPlayer2.getInstance(cardContext).stop();
                    }
                    // A second tap while testing ends the recording early; the score then arrives
                    // through testCallback.
                    if (isTesting) {
                        startTime = System.currentTimeMillis();
                        EvaluateManager.getInstance().stop();
                        Log.i("Evaluate_TAG", "点击结束测评");
                    } else {
                        startTest();
                        UmsAgent.logEventWithParams("dd010039", sentence.getS_id(), "", "res_id:" + sentence.getRes_id());
                    }
                } else if (id == R.id.iv_testing) {
                    startTime = System.currentTimeMillis();
                    EvaluateManager.getInstance().stop();
                }
                Log.i("Evaluate_TAG", "当前条目:" + sentence.getS_id());
            }
        }
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posted the event. An event for a
     * different sentence id resets this card's icons to idle.
     */
    @Subscribe
    public void playCallback(EvaluatePlayEvent event) {
        try {
            isPlaying = false;
            if (sentence == null || !event.getWordId().equals(sentence.getS_id())) {
                originalImage.setBackgroundResource(R.drawable.evaluate_ys_1);
                File mine = sentence == null ? null : new File(RecordPathUtils.getRecordPath(cardContext, AppConfig.getUserId(), sentence.getS_id()));
                if (mine != null && mine.exists()) {
                    mineImage.setBackgroundResource(R.drawable.evaluate_my_1);
                } else {
                    mineImage.setBackgroundResource(R.drawable.evaluate_my_0);
                }
            } else {
                Log.i("Evaluate_TAG", "播放回调：" + event.getWordId());
                // For type 1, play state 2 marks the recording or original icon as playing and
                // sets isPlaying, and any other state restores the idle icon. Types 2 and 3
                // restore the idle icon. isPlaying was already cleared at the top, so it stays
                // true only in the playing branches.
                switch (event.getType()) {
                    case 1:
                        if (event.isMine() && event.getPlayState() == 2) {
                            Log.i("Evaluate_TAG", "播放回调：录音播放中");
                            mineImage.setBackgroundResource(R.drawable.evaluate_my_2);
                            isPlaying = true;
                        } else if (event.isMine()) {
                            Log.i("Evaluate_TAG", "播放回调：录音播放结束");
                            isPlaying = false;
                            mineImage.setBackgroundResource(R.drawable.evaluate_my_1);
                        } else {
                            if (event.getPlayState() == 2) {
                                Log.i("Evaluate_TAG", "播放回调：资源播放中");
                                originalImage.setBackgroundResource(R.drawable.evaluate_ys_2);
                                isPlaying = true;
                            } else {
                                isPlaying = false;
                                Log.i("Evaluate_TAG", "播放回调：资源播放结束");
                                originalImage.setBackgroundResource(R.drawable.evaluate_ys_1);
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        if (event.isMine()) {
                            mineImage.setBackgroundResource(R.drawable.evaluate_my_1);
                        } else {
                            originalImage.setBackgroundResource(R.drawable.evaluate_ys_1);
                        }
                        isPlaying = false;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it changes views. Type 1 is a score, type 2 a failure and
     * type 3 a volume update, and only events for this card's sentence id count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testCallback(EvaluateTestEvent event) {
        try {
            if (sentence != null) {
                if (event.getWordId().equals(sentence.getS_id())) {
                    switch (event.getType()) {
                        case 1:
                            if (listener != null) {
                                listener.onScoreResult(sentence.getS_id(), event.getWordScore(), event.getScoreResults());
                                listener.onTestingChanged(false);
                            }
                            // Removes pending countdown messages, so a late tick cannot stop an
                            // evaluation that has already finished.
                            timerHandler.removeCallbacksAndMessages(null);
                            isTesting = false;
                            testingLayout.setVisibility(GONE);
                            waveView.stop();
                            progressView.setVisibility(GONE);
                            if (startTime != 0) {
                                SdkDataAction.onXunfeiEvent("success", startTime + "", "", sentence.getS_id());
                                Log.i("Evaluate_TAG", "测评成功：startEvaluateTime:" + startTime + " getWordId：" + event.getWordId());
                                startTime = 0;
                            }
                            break;
                        case 2:
                            if (listener != null) {
                                listener.onTestingChanged(false);
                            }
                            Log.i("Evaluate_TAG", "测评失败：" + event.getWordId());
                            isTesting = false;
                            timerHandler.removeCallbacksAndMessages(null);
                            testingLayout.setVisibility(GONE);
                            waveView.stop();
                            progressView.setVisibility(GONE);
                            showToast(event.getErrotStr());
                            SdkDataAction.onXunfeiEvent(event.getErrodCode() + "", startTime + "", event.getErrotStr(), sentence.getRes_id());
                            startTime = 0;
                            break;
                        case 3:
                            // Maps the reported volume to the waveform height; a volume of 10
                            // gives (10+8)/3 = 6.
                            waveView.setStandardSize((event.getVolume() + 8) / 3);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Log.i("Evaluate_TAG", "测评失败：2" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 估算测评时长
     * 中文500ms + 英文600ms
     *
     * @param content 需要测评的内容
     */
    private long estimateDuration(String content) {
        // When productType is "12", counts whitespace-separated words at 600 ms each; otherwise
        // counts characters at 500 ms each. 2000 ms is then added, so "good morning" gives
        // 2*600+2000 = 3200. Blank text still splits into one empty word, which gives 2600.
        int baseTime = 500;//中文单个字符需要时间
        if ("12".equals(AppConfig.productType)) {
            content = content.trim();
            String[] wordArry = content.split("\\s+");
            baseTime = wordArry.length * 600;
        } else {
            baseTime = content.length() * baseTime;
        }
        baseTime = baseTime + 2000;//单位：毫秒
        return baseTime;
    }

    /**
     * Replaces the bound sentence and redraws the card; it does not stop playback or evaluation,
     * which is what reset is for.
     */
    public void setSentence(EvaluateSentence sentence) {
        this.sentence = sentence;
        Log.i("Evaluate_TAG", "设置:" + sentence.getS_id());
        updateViews();
    }

    /** Back to the idle state when the card leaves the centre: playing and evaluating stop. */
    public void reset() {
        // Does not clear isPlaying or isTesting itself; only the event callbacks change those
        // flags.
        if (isPlaying) {
            AudioPlayer2.getInstance(cardContext).stop();
        }
        if (isTesting) {
            EvaluateManager.getInstance().stop();
        }
        if (sentence != null) {
            updateViews();
        }
    }

    public void setmListerner(EvaluateListener mListerner) {
        this.listener = mListerner;
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the view. Each tick
     * of type 0 subtracts 100 ms and posts the next tick while isTesting holds. Once remainingTime
     * reaches zero or less, the next message is type 1, which stops the evaluation; a budget of
     * 4000 ms takes 40 ticks. If isTesting is false when a tick arrives, nothing is posted and the
     * chain ends.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (isTesting) {
                        remainingTime -= tickInterval;
                        int request_id = msg.arg1;
                        Message message = new Message();
                        if (remainingTime > 0) {
                            message.what = 0;
                        } else {
                            message.what = 1;
                        }
                        message.arg1 = request_id;
                        showCountdown(remainingTime);
                        timerHandler.sendMessageDelayed(message, tickInterval);
                    }
                    break;
                case 1:
                    Log.i("Evaluate_TAG", "计时完成");
                    showCountdown(-1);
                    EvaluateManager.getInstance().stop();
                    break;
            }
        }
    };

    /**
     * Rounds to whole seconds and adds one: 1450 ms gives round(1.45)+1 = 2, so "2s" is shown, and
     * -1 gives round(-0.001)+1 = 1.
     */
    private void showCountdown(long remaining) {
        progressView.setVisibility(VISIBLE);
        long time = Math.round(remaining / 1000f) + 1;
        progressView.setText(time + "s");
    }

}
