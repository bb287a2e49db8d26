/*
 * Shows one round lesson-header button whose look and status come from an optional ReadTextEntity.
 * After inflating its layout and injecting views through xUtils, it marks itself not recorded when
 * the entity is null, its score is negative, or it has no sentence data, and uses the not-recorded
 * background. Otherwise it is recorded, gets a star background and shows the score divided by 100.
 * startAnimation and stopAnimation only act on not-recorded buttons, and rotate spins the button
 * about its Y axis.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

public class LessonHeaderButton extends RelativeLayout {

    public static final int STATUS_NOT_RECORDED = 0;
    public static final int STATUS_RECORDED = 1;

    /**
     * Recomputed on each updateView; LessonHeaderBar reads it to decide what a click does.
     */
    private int status;

    private ReadTextEntity entity;

    @ViewInject(R.id.rl_item)
    RelativeLayout itemLayout;

    @ViewInject(R.id.tv_score)
    TextView scoreView;

    public LessonHeaderButton(Context context, @Nullable ReadTextEntity entity) {
        this(context, null, entity);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.button_lesson_header, this, true);
        // Injection has to follow inflation, since the fields point into the inflated layout and
        // are null before this call.
        ViewUtils.inject(this);
        updateView();
    }

    private void updateView() {
        List<ArticleSentenceEntity> sentences = entity == null ? null : entity.user_sentence_data;
        if (entity == null || entity.score < 0 ||
                sentences == null || sentences.isEmpty()) {
            scoreView.setVisibility(GONE);
            status = STATUS_NOT_RECORDED;
            itemLayout.setBackgroundResource(R.drawable.bg_lesson_header_buttom_not_recorded);
        } else {
            status = STATUS_RECORDED;
            itemLayout.setBackgroundResource(R.drawable.ic_golden_star);
            scoreView.setVisibility(VISIBLE);
            // Integer division drops the remainder, so a score of 8750 shows as "87".
            scoreView.setText(String.valueOf(entity.score / 100));
        }
    }

    /**
     * Button starts the running animation.
     */
    public void startAnimation() {
        if (status == STATUS_NOT_RECORDED) {
            // Casts the not-recorded background to an AnimationDrawable; recorded buttons use a
            // star background and are skipped by the status check.
            AnimationDrawable drawable = (AnimationDrawable) itemLayout.getBackground();
            drawable.start();
        }
    }

    public void refresh() {
        updateView();
    }

    /**
     * Set new data set.
     *
     * @param entity the new data set
     */
    public void setEntity(ReadTextEntity entity) {
        this.entity = entity;
        updateView();
    }

    /**
     * Button rotates twice.
     */
    public void rotate() {
        // Turning from 0 to 720 degrees is two full turns, done over 2000 ms and speeding up as it
        // goes.
        Animator animator = ObjectAnimator.ofFloat(this, "rotationY", new float[]{0F, 720F});
        animator.setDuration(2000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Stop the button running animation.
     */
    public void stopAnimation() {
        if (status == STATUS_NOT_RECORDED) {
            AnimationDrawable drawable = (AnimationDrawable) itemLayout.getBackground();
            drawable.stop();
            // Goes back to frame 0 so a stopped button shows its first frame rather than wherever
            // the animation halted.
            drawable.selectDrawable(0);
        }
    }

    public int getStatus() {
        return status;
    }

    public LessonHeaderButton(Context context, @Nullable AttributeSet attrs, @Nullable ReadTextEntity entity) {
        this(context, attrs, 0, entity);
    }

    public LessonHeaderButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, @Nullable ReadTextEntity entity) {
        super(context, attrs, defStyleAttr);
        // The entity is assigned before initView because updateView reads it right away.
        this.entity = entity;
        initView();
    }
}
