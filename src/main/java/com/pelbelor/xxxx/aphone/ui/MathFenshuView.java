/*
 * Shows a fraction as a numerator text over a dividing line over a denominator text, inflated from
 * math_fenshu_view and bound with ButterKnife. Each setter returns this so calls can be chained.
 * setFraction splits a "numerator/denominator" string; setNumerator and setDenominator set each
 * part alone. setTextSize resizes both texts, then after the next layout pass sets the line to the
 * numerator's measured width; setLineWidth sets that width directly.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;

public class MathFenshuView extends LinearLayout {

    @BindView(R.id.tv_fenzi)
    TextView tvFenzi;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_fenmu)
    TextView tvFenmu;
    @BindView(R.id.ll_fenshu)
    LinearLayout llFenshu;

    public MathFenshuView(Context context) {
        super(context);
        initViews(context);
    }


    public MathFenshuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MathFenshuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MathFenshuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    private void initViews(Context context) {
        // Inflating with this as root attaches the layout to this view, so the binding below finds
        // the children under it.
        View view = View.inflate(context, R.layout.math_fenshu_view, this);
        ButterKnife.bind(this, view);
    }


    public MathFenshuView setDenominator(String denominator) {
        tvFenmu.setText(denominator);
        return this;
    }

    public MathFenshuView setFraction(String string) {
        try {
            // Expects "numerator/denominator", so "3/4" sets 3 over 4. Without a slash, strings[1]
            // throws before either part is set. Parts after the second are ignored.
            String[] strings = string.split("/");
            String denominator = strings[1];
            tvFenzi.setText(strings[0]);
            tvFenmu.setText(denominator);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return this;
    }

    public MathFenshuView setNumerator(String numerator) {
        tvFenzi.setText(numerator);
        return this;
    }

    public MathFenshuView setLineWidth(int width) {
        // LayoutParams here is LinearLayout.LayoutParams, so the cast needs the line's parent to
        // be a LinearLayout.
        LayoutParams layoutParams = (LayoutParams) viewLine.getLayoutParams();
        layoutParams.width = width;
        viewLine.setLayoutParams(layoutParams);
        return this;
    }

    public MathFenshuView setTextSize(int unit, float size) {
        tvFenzi.setTextSize(unit, size);
        tvFenmu.setTextSize(unit, size);
        // The new text width is only known after layout, so the line width is set in a one-time
        // layout callback.
        tvFenzi.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per setTextSize call.
                tvFenzi.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LayoutParams layoutParams = (LayoutParams) viewLine.getLayoutParams();
                // The line follows the numerator's width alone; a wider denominator does not widen
                // it.
                layoutParams.width = tvFenzi.getMeasuredWidth();
                viewLine.setLayoutParams(layoutParams);
            }
        });
        return this;
    }

    public float getTextSize() {
        // Returns the numerator's size in pixels, whatever unit was passed to setTextSize.
        return tvFenzi.getTextSize();
    }
}
