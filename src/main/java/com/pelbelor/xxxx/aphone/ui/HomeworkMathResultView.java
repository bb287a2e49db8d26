/*
 * Shows one marked arithmetic answer: a right or wrong icon next to the question's result rendered
 * as LaTeX. After each render the LaTeX view reports the formula's width through onCallBack. While
 * the formula is wider than the screen minus 109dp, the font size is cut by 12 and the formula is
 * rendered again. setQuestionsBean must be called before any callback arrives, because onCallBack
 * reads questionsBean.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LatexSizeCallback;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.Logger2;

public class HomeworkMathResultView extends LinearLayout implements LatexSizeCallback {

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.ltv_result)
    LaTexTextView ltvResult;


    //当前单个式子字体大小
    private float textSize;

    private MouthCalculateDetailEntity.QuestionsBean questionsBean;

    public HomeworkMathResultView(Context context) {
        super(context);
        init(context);
    }

    public HomeworkMathResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeworkMathResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeworkMathResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the item layout with this view as parent and binds the two child views. It then
     * makes the view a full-width horizontal row, centred vertically, with 16dp top padding.
     */
    private void init(Context context) {
        View mView = View.inflate(context, R.layout.hw_math_result_item, this);
        ButterKnife.bind(this, mView);


        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, AbcGuideUtils.dip2px(getContext(), 16), 0, AbcGuideUtils.dip2px(getContext(), 0));
        // Starting formula size. It is applied in pixels and drops by 12 on each too-wide
        // callback while it stays above zero.
        textSize = AbcGuideUtils.dip2sp(getContext(), 16);
    }

    private void renderFormula(MouthCalculateDetailEntity.QuestionsBean entity) {
        ltvResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The result is wrapped in ${ and }$, so a result of 3+4=7 becomes ${3+4=7}$, which the
        // LaTeX view renders as math.
        String formula = "${" + entity.result + "}$";
        ltvResult.setLinkeColor(Color.parseColor("#000000"));
        // Passing this view and the question id means the width callback comes back tagged with
        // that id.
        ltvResult.setLatexText(formula, this, entity.id);
    }


    @Override
    public void onCallBack(int callBackKey, int width) {
        // Callbacks that carry another question's id are ignored.
        if (callBackKey == questionsBean.id) {
            Logger2.printObject("回调的宽度：" + callBackKey + "," + width);

            // 式子过宽时缩小字号后重新渲染
            if (width > (AbcGuideUtils.getScreenWidth(getContext()) - AbcGuideUtils.dip2px(getContext(), 109))
                    && textSize > 12) {
                // For example, on a 1080px screen where 109dp is 327px, a 900px formula exceeds
                // 753px. The size drops by 12 and the re-render brings a new callback. This
                // repeats until the formula fits or the size is 12 or less.
                textSize -= 12;
                renderFormula(questionsBean);
            }
        }
    }

    public void setQuestionsBean(MouthCalculateDetailEntity.QuestionsBean questionsBean) {
        this.questionsBean = questionsBean;
        // Status 1 shows the right icon, and any other status shows the wrong icon.
        if (questionsBean.status == 1) {
            ivResult.setImageResource(R.drawable.hw_right_icon);
        } else {
            ivResult.setImageResource(R.drawable.hw_wrong_icon);
        }
        renderFormula(questionsBean);
    }
}
