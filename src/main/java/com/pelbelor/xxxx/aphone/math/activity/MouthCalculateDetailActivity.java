/*
 * Screen for working through mouth-calculation questions. start packs one DetailsBean into a
 * Bundle and launches it. insteadOfQuesSymbol rewrites each question on the current page: it puts
 * the parameter values into the content, turns a frac answer into a/b text and records the largest
 * parameter count in shared fields. showCurrentAndNextContents draws one question as LaTeX and
 * shows either the fraction or the plain answer view. It chooses by a slash in params.x, which is
 * the form insteadOfQuesSymbol writes for a frac answer.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;

import zhl.common.base.BaseActivity;

/**
 * <br> ClassName:   MouthCalculateDetailActivity
 * <br> Description: 口算的具体做题的界面
 */
public class MouthCalculateDetailActivity extends BaseMathPracticeActivity {

    public static void start(Context context, MouthCalculateItemEntity.DetailsBean carryBeans) {
        Intent intent = new Intent(context, MouthCalculateDetailActivity.class);
        // A context that is not a BaseActivity gets NEW_TASK, since Android requires that flag to
        // start an activity from a non-activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        // The bean sits in a nested Bundle under the "bundle" extra, so a reader needs both keys
        // to get it back.
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY", carryBeans);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public int intLayoutId() {
        return R.layout.activity_mouth_detail;
    }

    @Override
    public void insteadOfQuesSymbol() {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) {
            return;
        }
        for (MouthCalculateDetailEntity.QuestionsBean currentQuestion : currentPageAllQuestions) {
            // The original content is kept, so the parameter count below still sees the z
            // placeholders that the rewrite removes.
            String content = currentQuestion.content;
            //替换
            MouthCalculateDetailEntity.QuestionsBean.ParamsBean params = currentQuestion.params;

            // params and z1 to z5 must be non-null. Every backslash is doubled because
            // replaceAll treats a backslash in the replacement text as an escape; without this, a
            // value like "\frac{1}{2}" would lose it.
            String z1 = params.z1.replace("\\", "\\\\");
            String z2 = params.z2.replace("\\", "\\\\");
            String z3 = params.z3.replace("\\", "\\\\");
            String z4 = params.z4.replace("\\", "\\\\");
            String z5 = params.z5.replace("\\", "\\\\");

            // replaceAll takes "z1" and the others as regex, and here they match literally. The
            // "x" removal runs last, so an x inside an inserted value is stripped too.
            currentQuestion.content = content.replaceAll("z1", z1).replaceAll("z2", z2).replaceAll("z3", z3).
                    replaceAll("z4", z4).replaceAll("z5", z5).replaceAll("x", "");
            //有分数情况转化
            if (params.x.contains("frac")) {
                // Example "\frac{3}{4}": the first { is at 5, so the start is 6; the last { is at
                // 8 and the last } is at 10. substring(6,7) is "3" and substring(9,10) is "4",
                // giving "3/4". This relies on "}{" being adjacent.
                int index = params.x.indexOf("{") + 1;
                int index2 = params.x.lastIndexOf("{") ;
                int index3 = params.x.lastIndexOf("}");
                params.x = params.x.substring(index, index2 - 1) + "/" + params.x.substring(index2 + 1, index3);
            }
            //计算参数的个数

            String[] split = content.split("z");
            if (split.length > 1) {
                // paramCount is set only on a question that raises the page maximum. The type
                // becomes 2 if any value has a dot, else 3 if any has frac, and otherwise keeps
                // its old value.
                if (split.length - 1 > maxParamsCount) {
                    maxParamsCount = split.length - 1;
                    currentQuestion.paramCount = split.length - 1;
                    if (z1.contains(".")
                            || z2.contains(".")
                            || z3.contains(".")
                            || z4.contains(".")
                            || z5.contains(".")) {
                        maxParamsCountType = 2;
                    } else if (z1.contains("frac")
                            || z2.contains("frac")
                            || z3.contains("frac")
                            || z4.contains("frac")
                            || z5.contains("frac")) {
                        maxParamsCountType = 3;
                    }
                }
            }

        }
    }


    @Override
    public void showCurrentAndNextContents(MouthCalculateDetailEntity.QuestionsBean currentQuestion, boolean isCurrent) {
        //展示题目
        if (!TextUtils.isEmpty(currentQuestion.content)) {
            // Wrapped in ${...}$ so the LaTeX view renders the content as math.
            String content = "${" + currentQuestion.content + "}$";
            if (isCurrent) {
                ltvCurrent.setLinkeColor(Color.parseColor("#333333"));
                // The stored size is reapplied in raw pixels, matching COMPLEX_UNIT_PX.
                ltvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastCurrentTextSize);
                ltvCurrent.setLatexText(content, this, R.id.ltv_current);
            } else {
                ltvNext.setLinkeColor(Color.parseColor("#333333"));
                ltvNext.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastNextTextSize);
                ltvNext.setLatexText(content, this, R.id.ltv_next);
            }

        }
        //答案处理 分数还是整数
        if (isCurrent) {
            // params.x must be non-null here. This switch runs even when the content is empty, and
            // INVISIBLE keeps the hidden view's space in the layout.
            if (currentQuestion.params.x.contains("/")) {
                llCurrentAnswerFenshu.setVisibility(View.VISIBLE);
                tvCurrentAnswer.setVisibility(View.INVISIBLE);
            } else {
                llCurrentAnswerFenshu.setVisibility(View.INVISIBLE);
                tvCurrentAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            if (currentQuestion.params.x.contains("/")) {
                llNextAnswerFenshu.setVisibility(View.VISIBLE);
                tvNextAnswer.setVisibility(View.INVISIBLE);
            } else {
                llNextAnswerFenshu.setVisibility(View.INVISIBLE);
                tvNextAnswer.setVisibility(View.VISIBLE);
            }
        }

    }

}
