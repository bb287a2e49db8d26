/*
 * Shows a number in a TextView inflated from the star_view layout and hides the label when no
 * number is set. The constructor chain reads the text size attribute before inflating, so the
 * label gets either the styled size or the 8dp default. setValue then refreshes the label and can
 * play a scale-in animation.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

public class StarView extends FrameLayout{

    /**
     * Converted to pixels here and later applied with COMPLEX_UNIT_PX, so the default and the
     * attribute dimension are in the same unit.
     */
    private float textSize = AbcGuideUtils.dip2px(getContext(), 8);

    /**
     * -1 means no value; any negative keeps the label INVISIBLE, which still reserves its space.
     */
    private int value = -1;

    @ViewInject(R.id.tv_star)
    TextView label;


    public StarView(@NonNull Context context) {
        this(context, null);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StarView);
            textSize = a.getDimension(0,textSize);
            a.recycle();

        }
    }

    private void updateLabel() {
        if (value > -1) {
            label.setVisibility(VISIBLE);
            label.setText(String.valueOf(value));
        } else {
            label.setVisibility(INVISIBLE);
        }
    }
    private void initView()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.star_view,this,true);
        // Fills the annotated label field from the inflated view, so it must run before the label
        // is used below.
        ViewUtils.inject(this,view);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        updateLabel();
    }

    private void playEntranceAnimation() {
        // Grows the label from zero to full size around its centre over 300 ms.
        Animation entryAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        entryAnimation.setDuration(300);

        label.startAnimation(entryAnimation);
    }
    public void setValue(int i, boolean animate) {
        // Caps the shown number at 100, so 150 displays as 100; negative input is kept and hides
        // the label.
        value = Math.min(i, 100);
        updateLabel();
        if (animate) {
            playEntranceAnimation();
        }
    }
    public StarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

}
