/*
 * Shows a unit conversion practice question as two pieces of LaTeX or plain text around the answer
 * blank, for both the current and the next question. insteadOfQuesSymbol fills the z and u
 * placeholders of every question on the page, splits the content at the x marker into
 * splitContentsArray, and puts the answer into slash form. showCurrentAndNextContents later draws
 * those pieces and chooses between the fraction and plain answer views. For the current question,
 * fitCurrentTexts shrinks the shared text size after each layout pass until the row fits.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;

import zhl.common.base.BaseActivity;

/**
 * 单位换算
 *
 */
public class UnitConverDetailActivity extends BaseMathPracticeActivity {

    /**
     * Text after the answer blank of the current question. The text before the blank goes to
     * ltvCurrent.
     */
    @BindView(R.id.ltv_current_after)
    LaTexTextView ltvCurrentAfter;
    /**
     * Text after the answer blank of the next question, paired with ltvNext.
     */
    @BindView(R.id.ltv_next_after)
    LaTexTextView ltvNextAfter;

    /**
     * Waits for the next layout pass. If the measured row is at least llCurrentQuesContentWidth
     * wide, it lowers lastCurrentTextSize by 12 px, redraws both pieces and registers itself
     * again, so each pass shrinks the text by one step until the row fits.
     */
    private void fitCurrentTexts(final String[] splitContentsArray) {
        llCurrentQuestionViews.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //这里面将自己remove olGlobalLayoutListener，否则会被调用多次。
                llCurrentQuestionViews.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //下面我们获取到view的宽
                int realWidth = llCurrentQuestionViews.getMeasuredWidth();
                if (realWidth >= llCurrentQuesContentWidth) {
                    lastCurrentTextSize = lastCurrentTextSize - 12;
                    setLatexContent(ltvCurrent, splitContentsArray[0], lastCurrentTextSize);
                    setLatexContent(ltvCurrentAfter, splitContentsArray[1], lastCurrentTextSize);
                    fitCurrentTexts(splitContentsArray);
                }
            }
        });

    }

    /**
     * Text containing a backslash is treated as LaTeX: it is wrapped as "${...}$" and sent through
     * setLinketext with a dark grey link color. Any other text is set as plain text in the same
     * color. The size is applied in pixels, matching lastCurrentTextSize.
     */
    private void setLatexContent(LaTexTextView latexContentTv, String laText, float lastCurrentTextSize) {
        latexContentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastCurrentTextSize);
        if (laText.contains("\\")){
            String katextt = "${" + laText + "}$";
            latexContentTv.setLinkeColor(Color.parseColor("#333333"));
            latexContentTv.setLinketext(katextt);
        }else{
            latexContentTv.setTextColor(Color.parseColor("#333333"));
            latexContentTv.setText(laText);
        }
    }


    /**
     * Stores the item as a serializable under CARRY_CATALOG_BEAN_KEY inside a nested bundle extra
     * named "bundle". A context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when an activity is started from a non-activity context.
     */
    public static void start(Context context, MouthCalculateItemEntity.DetailsBean item) {
        Intent intent = new Intent(context, UnitConverDetailActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY", item);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    @Override
    public int intLayoutId() {
        return R.layout.activity_unit_conver;
    }

    @Override
    public void insteadOfQuesSymbol() {
        if (null != currentPageAllQuestions && !currentPageAllQuestions.isEmpty()) {
            for (MouthCalculateDetailEntity.QuestionsBean qb : currentPageAllQuestions) {
                // In replaceAll's replacement string a backslash escapes the next character. Every
                // backslash of a value is therefore doubled so that it survives the substitution.
                qb.content = qb.content.replaceAll("z1", qb.params.z1.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("z2", qb.params.z2.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("z3", qb.params.z3.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("z4", qb.params.z4.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("z5", qb.params.z5.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("u1", qb.params.u1.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("u2", qb.params.u2.replace("\\", "\\\\"));
                qb.content = qb.content.replaceAll("u3", qb.params.u3.replace("\\", "\\\\"));
                String[] splitContents = new String[2];
                // The first marker found decides the split. x2 is checked before x1, and x1 before
                // bare x, because a search for plain x would also match inside x1 or x2. For x1 or
                // x2, params.x is taken from the matching param; with bare x it stays as given.
                // Example: "5 m = x1 cm" splits into "5 m = " and " cm".
                if (qb.content.contains("x2")) {
                    splitContents = qb.content.split("x2");
                    qb.params.x = qb.params.x2;
                } else if (qb.content.contains("x1")) {
                    splitContents = qb.content.split("x1");
                    qb.params.x = qb.params.x1;
                } else if (qb.content.contains("x")) {
                    splitContents = qb.content.split("x");
                }
                qb.splitContentsArray = splitContents;

                // Converts a LaTeX fraction to slash form using the first "{", the last "{" and
                // the last "}". Example: "\frac{3}{4}" gives i=6, j=8 and k=10, so substring(6,7)
                // is "3" and substring(9,10) is "4", producing "3/4".
                if (qb.params.x.contains("frac")){
                    int i = qb.params.x.indexOf("{") +1;
                    int j = qb.params.x.lastIndexOf("{");
                    int k = qb.params.x.lastIndexOf("}");
                    qb.params.x = qb.params.x.substring(i, j-1) + "/" + qb.params.x.substring(j+1,k);
                }
            }
        }
    }

    //显示当前题和下一题的内容
    @Override
    public void showCurrentAndNextContents(MouthCalculateDetailEntity.QuestionsBean question, boolean isCurrent) {
        String[] splitContentsArray = question.splitContentsArray;
        // Draws only content that split into at least two pieces. The next question uses a size 12
        // dp (converted to sp) smaller than the current one and is not refitted.
        if (null != splitContentsArray && splitContentsArray.length > 1) {
            if (isCurrent) {
                setLatexContent(ltvCurrent, splitContentsArray[0], lastCurrentTextSize);
                setLatexContent(ltvCurrentAfter, question.splitContentsArray[1], lastCurrentTextSize);
                fitCurrentTexts(question.splitContentsArray);

            } else {
                setLatexContent(ltvNext, splitContentsArray[0], lastCurrentTextSize-CommonUtil.dip2sp(this,12.0F));
                setLatexContent(ltvNextAfter, question.splitContentsArray[1], lastCurrentTextSize-CommonUtil.dip2sp(this,12.0F));
            }
        }

        // A slash in the answer, such as one produced from a frac above, selects the fraction
        // answer layout. INVISIBLE, rather than GONE, keeps the hidden view's space in the row.
        if (isCurrent) {
            if (question.params.x.contains("/")) {
                llCurrentAnswerFenshu.setVisibility(View.VISIBLE);
                tvCurrentAnswer.setVisibility(View.INVISIBLE);
            } else {
                llCurrentAnswerFenshu.setVisibility(View.INVISIBLE);
                tvCurrentAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            if (question.params.x.contains("/")) {
                llNextAnswerFenshu.setVisibility(View.VISIBLE);
                tvNextAnswer.setVisibility(View.INVISIBLE);
            } else {
                llNextAnswerFenshu.setVisibility(View.INVISIBLE);
                tvNextAnswer.setVisibility(View.VISIBLE);
            }
        }

    }

}
