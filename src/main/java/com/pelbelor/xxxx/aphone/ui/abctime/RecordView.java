/*
 * Record control that inflates record_view into itself and, on expand, grows its own height from
 * its first measured height to three times that over 200 ms while showing a delete icon, then
 * shrinks back on collapse. Both directions reuse one height animator, whose update listener
 * writes each value into the layout params. recordStartTime marks the expanded state: expand sets
 * it, and collapse runs only when it is non-zero and then clears it. When a collapse animation
 * ends, the delete icon is hidden and the TouchEndListener's onHidden is called.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

public class RecordView extends FrameLayout {
    private static final String TAG = "RecordView";
    @ViewInject(R.id.iv_record)
    public ImageView recordIcon;
    @ViewInject(R.id.iv_delete)
    public ImageView deleteIcon;
    public static final int ANIM_DURATION = 200;

    // 空闲状态， 正在显示， 正在隐藏
    public static final int STATE_SHOW = 1;
    public static final int STATE_HIDE = 2;

    /**
     * Height measured after the first layout pass; it stays 0 until that post runs, so an earlier
     * expand or collapse animates between 0 and 0.
     */
    private int baseHeight;
    /**
     * Time of the last expand in milliseconds and 0 while collapsed; collapse uses it only as a
     * flag.
     */
    private long recordStartTime = 0;
    private TouchEndListener touchEndListener;
    private ObjectAnimator heightAnimator;
    /**
     * 0 before any animation, then STATE_SHOW or STATE_HIDE for the latest call; the end listener
     * acts only on STATE_HIDE.
     */
    private int state = 0;

    public RecordView(@NonNull Context context) {
        this(context, null);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initHeightAnimator() {
        heightAnimator = new ObjectAnimator();
        heightAnimator.setTarget(this);
        heightAnimator.setPropertyName("height");
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // state is assigned right after start(), but this runs when the animation ends on
                // a later frame, so it sees the latest call's state; the end of an expand does
                // nothing.
                if (state == STATE_HIDE) {
                    deleteIcon.setVisibility(GONE);
                    if (touchEndListener != null) {
                        touchEndListener.onHidden();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated int is applied through the layout params and a layout request,
                // which is what resizes the view.
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.record_view, this, true);
        // Injection must follow inflation, since it finds recordIcon and deleteIcon by id in the
        // inflated view.
        ViewUtils.inject(this, view);
        initHeightAnimator();
        // Posted so it runs after the first measure and layout, when getMeasuredHeight is no
        // longer 0.
        post(new Runnable() {
            @Override
            public void run() {
                baseHeight = getMeasuredHeight();
            }
        });
        recordIcon.post(new Runnable() {
            @Override
            public void run() {
                // Replaces the icon's layout height with its first measured pixel height, so it
                // keeps that size while this view's height animates.
                recordIcon.getLayoutParams().height = recordIcon.getMeasuredHeight();
                recordIcon.requestLayout();
            }
        });
        deleteIcon.post(new Runnable() {
            @Override
            public void run() {
                deleteIcon.getLayoutParams().height = deleteIcon.getMeasuredHeight();
                deleteIcon.requestLayout();
            }
        });
    }

    public void setDeleteIconSelected(boolean selected) {
        deleteIcon.setImageResource(selected
                ? R.drawable.ic_abc_read_delete_sel : R.drawable.ic_abc_read_delete);
    }

    public void collapse() {
        if (recordStartTime == 0) {
            return;
        }
        // Runs from three times the base height down to the base, the reverse of expand.
        heightAnimator.setIntValues(baseHeight * 3, baseHeight);
        heightAnimator.setDuration(ANIM_DURATION);
        heightAnimator.setInterpolator(new LinearInterpolator());
        heightAnimator.start();
        state = STATE_HIDE;
        recordStartTime = 0;
    }

    public int getDeleteBottom() {
        Rect rect = new Rect();
        // Bottom edge of the delete icon's visible area, in global coordinates.
        deleteIcon.getGlobalVisibleRect(rect);
        return rect.bottom;
    }

    public void expand() {
        // Resets the icon to unselected each time the view opens.
        setDeleteIconSelected(false);
        deleteIcon.setVisibility(VISIBLE);
        // With a 60 px base, the view grows to 180 px over 200 ms.
        heightAnimator.setIntValues(baseHeight, baseHeight * 3);
        heightAnimator.setDuration(ANIM_DURATION);
        heightAnimator.setInterpolator(new LinearInterpolator());
        heightAnimator.start();
        state = STATE_SHOW;
        recordStartTime = System.currentTimeMillis();
    }

    public void setOnTouchEndListener(TouchEndListener listener) {
        touchEndListener = listener;
    }

    public interface TouchEndListener {
        void onHidden();
    }
}
