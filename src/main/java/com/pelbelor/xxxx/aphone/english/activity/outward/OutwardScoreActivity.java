/*
 * Shows the result after a period. It reads star count, correct answers, total questions and gold
 * from the intent extras set by start. It animates a round progress bar to the percentage answered
 * correctly, plays a success or failure sound and floats the gold reward upward. The star count
 * decides which tip, badge and retry button appear. Retry asks OutwardLessonController to restart,
 * while next and back just close the screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.outward;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.util.OutwardLessonController;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class OutwardScoreActivity extends BaseStatisticsActivity implements RequestCallback {

    @ViewInject(R.id.tv_back)
    private ImageButton backButton;
    @ViewInject(R.id.progress)
    private RoundProgressBar progressBar;
    @ViewInject(R.id.tv_score)
    private TextView scoreView;
    @ViewInject(R.id.tv_total_score)
    private TextView totalScoreView;
    @ViewInject(R.id.rb_stars)
    private RatingBar starsBar;
    @ViewInject(R.id.tv_fail_tip)
    private TextView failTipView;
    @ViewInject(R.id.iv_perfect)
    private ImageView perfectView;
    @ViewInject(R.id.tv_reward_gold)
    private TextView goldView;
    @ViewInject(R.id.btn_retry)
    private Button retryButton;
    @ViewInject(R.id.btn_next)
    private Button nextButton;

    private int star;
    private int rightCount;
    private int totalCount;
    private int gold;
    private int maxProgress;
    private int progress;
    private int successSoundId;
    private int failSoundId;
    private SoundPool soundPool;

    /**
     * The extra keys here must match the ones initComponentValue reads.
     */
    public static void start(Context from,int star,int rightQCount,int totalQCount,int getGold) {
        Intent i = new Intent(from, OutwardScoreActivity.class);
        i.putExtra("star", star);
        i.putExtra("rightQCount", rightQCount);
        i.putExtra("totalQCount", totalQCount);
        i.putExtra("getGold", getGold);
        from.startActivity(i);
    }

    /**
     * SoundPool.load works asynchronously, and play on a sample that has not finished loading
     * plays nothing. The samples are loaded just before this runs, so playback waits 500 ms.
     */
    private void playSoundDelayed(final int soundId) {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPool.play(soundId, 1f, 1f, 0, 0, 1.0f);
            }
        },500);
    }

    private void playGoldAnimation() {
        // Moves the gold label 650 px upward while fading it to 30% opacity over 3 s. The listener
        // keeps the label visible only while the animation runs.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, -650.0f);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f, 0.3f);
        AnimationSet as = new AnimationSet(true);
        as.setDuration(3000);
        as.addAnimation(translateAnimation1);
        as.addAnimation(alphaAnimation1);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                goldView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goldView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        goldView.startAnimation(as);
    }

    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        star = getIntent().getIntExtra("star",0);
        rightCount = getIntent().getIntExtra("rightQCount",0);
        // Defaults to 1 so the percentage below does not divide by zero when the extra is absent.
        totalCount = getIntent().getIntExtra("totalQCount", 1);
        gold = getIntent().getIntExtra("getGold",0);

        progressBar.setMax(100);
        // Percentage of correct answers, truncated: 7 of 10 gives 70, and 2 of 3 gives 66.
        maxProgress = (int) (100f * rightCount / totalCount);
        progressHandler.sendEmptyMessageDelayed(0, 800);

        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        successSoundId = soundPool.load(this, R.raw.ow_result_success, 1);
        failSoundId = soundPool.load(this, R.raw.ow_result_fail,1);

        starsBar.setRating(star);
        scoreView.setText(rightCount+"");
        totalScoreView.setText("（满分"+totalCount+"）");
        // Integer division: gold 250 displays as "+2".
        goldView.setText("+" + String.valueOf(gold/100));
        goldView.setVisibility(View.GONE);
        // The floating gold label appears only for a nonzero reward, one second after the screen
        // opens.
        if(gold!=0) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playGoldAnimation();
                }
            }, 1000);
        }

        // Zero stars means a failed period with the pass tip and retry. Three stars shows the
        // perfect badge, with retry INVISIBLE so it still holds its layout space. One or two stars
        // shows neither tip nor badge but allows retry.
        if (star == 0) {
            // Rounds 80% of total up to a whole question using integers: 10 gives 8 with no bump,
            // 12 gives (int)9.6 = 9 and then 96 % 10 ≠ 0 bumps it to 10, and 7 gives 5 bumped to
            // 6.
            int minPassCount = (int)(0.8f*totalCount);
            if(totalCount*8%10!=0){
                minPassCount+=1;
            }
            Spanned html = Html.fromHtml("还需再努力<br>本关卡至少要答对 <font color='#ff6c00'>"+minPassCount+"</font> 道题目才能通过");
            failTipView.setText(html);
            perfectView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            playSoundDelayed(failSoundId);
        } else if (star == 3) {
            failTipView.setVisibility(View.GONE);
            perfectView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.INVISIBLE);
            playSoundDelayed(successSoundId);
        } else {
            failTipView.setVisibility(View.GONE);
            perfectView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            playSoundDelayed(successSoundId);
        }
    }

    /**
     * Steps the bar by one every 8 ms until it passes maxProgress, so 70 takes about 560 ms after
     * the initial 800 ms delay. Once progress exceeds the maximum, it stops posting messages.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progress++;
            if (progress <= maxProgress) {
                progressBar.setProgress(progress);
                this.sendEmptyMessageDelayed(0, 8);
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_retry:
                // The controller restarts the period from this screen.
                OutwardLessonController.getInstance().restart(this);
                break;
            case R.id.btn_next:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ow_score_activity);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded sounds when the screen is destroyed.
        soundPool.release();
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            int id = request2.getRequestType();
        } else {
            // On an unsuccessful result the server message is shown as a toast.
            toast(result.getMsg());
            hideLoadingDialog();
        }
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

}
