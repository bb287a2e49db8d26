/*
 * A star indicator for one Chinese word practice item, built from an inflated layout holding a
 * single image. The score picks the image: -1 means unscored and shows the current-item selector,
 * 1 shows the correct selector, and any other non-negative value shows the incorrect one. The
 * selected state on the image drives the focused look of each selector. setScore can also play a
 * pop-in scale animation.
 */
package com.pelbelor.xxxx.aphone.ui.chinese;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

/**
 * <p/>
 * 汉字单词练习计量星
 */

public class ChineseWordStarView extends FrameLayout {
    public static final int UNSET_SCORE = -1;

    private ImageView starImage;

    /**
     * Starts unset, so the image built in initViews shows the current-item selector.
     */
    private int score = -1;

    public ChineseWordStarView(@NonNull Context context) {
        this(context, null);
    }

    public ChineseWordStarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChineseWordStarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates the layout straight into this frame, and the star image is looked up from that
        // inflated content.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.chinese_word_star_view, this, true);
        starImage = (ImageView) contentView.findViewById(R.id.img_star);
        refreshImage();
    }

    private void playScaleAnimation() {
        // Scales from 0 to 1.2 times about the view's centre over 300 ms. Without fillAfter, the
        // image returns to normal size when the animation ends.
        Animation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        starImage.startAnimation(animation);
    }

    public void refreshImage() {
        if (score > -1) {
            if (score == 1) {
                starImage.setImageResource(R.drawable.selector_chinese_word_star_true);
            } else {
                starImage.setImageResource(R.drawable.selector_chinese_word_star_flase);
            }
        } else {
            starImage.setImageResource(R.drawable.selector_chinese_word_star_curren);
        }
    }

    /**
     * 设置分数
     *
     * @param score     评测结果
     * @param animation 改变状态，是否要显示动画
     */
    public void setScore(int score, boolean animation) {
        this.score = score;
        refreshImage();
        if (animation)
            playScaleAnimation();
    }

    /**
     * 重置当前状态图片
     */
    public void reset() {
        // Only the score and the selected flag change here; the image is not refreshed until
        // refreshImage or setScore is called.
        this.score = UNSET_SCORE;
        starImage.setSelected(false);
    }

    /**
     * 图片变更为聚焦状态
     */
    public void select() {
        starImage.setSelected(true);
    }

    /**
     * 图片从聚焦状态切换出来
     */
    public void deselect() {
        starImage.setSelected(false);
    }

    public int getScore() {
        return score;
    }
}
