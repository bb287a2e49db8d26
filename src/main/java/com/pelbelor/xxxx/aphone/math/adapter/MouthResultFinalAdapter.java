/*
 * Supplies the rows of a list view, one row per entry of questions. Each row shows the question
 * text, the recorded answer as one image (or as two images when the expected answer contains a
 * slash), and a right or wrong mark. getView inflates a row once, keeps its ViewHolder in the
 * row's tag and calls bindItem on every use; bindItem picks one of two view sets by mode. setRatio
 * must be called before any row is bound, since it sets the image width ratio and the shared
 * textSize that bindItem reads. Glide loads every image with the same rounded-corner options.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.io.File;
import java.util.List;

public class MouthResultFinalAdapter extends android.widget.BaseAdapter {
    /**
     * This is the backing list, indexed by row position in getCount, getItem and bindItem.
     */
    public List<MouthCalculateDetailEntity.QuestionsBean> questions;
    /**
     * Used for inflation, for dp conversion and as the Glide request context.
     */
    public Activity activity;
    /**
     * Selects the view set in bindItem: 0 shows the views without the Unit suffix and 2 shows the
     * Unit views. Any other value leaves the row's views as they are.
     */
    public int mode;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * The answer image width is derived from these as numerator over denominator of its height.
     * Both stay 0 until setRatio runs, and binding a row while the denominator is 0 throws
     * ArithmeticException.
     */
    public int ratioNumerator, ratioDenominator;
    public int marginLeft;
    /**
     * Pixel size passed to the LaTeX views. setRatio sets it, and shrinkTextToFit lowers it in
     * place, so a shrink also affects every row bound afterwards.
     */
    public float textSize;
    /**
     * Built once in the constructor and reused by every image load in bindItem.
     */
    private RequestOptions roundedOptions;
    /**
     * Applied as the right margin of the question block, in mode 0 only.
     */
    private float rightMargin;


    public MouthResultFinalAdapter(List<MouthCalculateDetailEntity.QuestionsBean> questions, Activity activity, int marginLeft, int mode, float rightMargin) {
        this.questions = questions;
        this.activity = activity;
        this.marginLeft = marginLeft;
        this.mode = mode;
        this.rightMargin = rightMargin;
        // The corner radius is 8 dp converted to pixels for this activity's display.
        roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(activity, 8)));
    }

    /**
     * Shrinks the LaTeX text step by step. Each pass waits for a layout and first removes its own
     * listener, so it fires only once. If llView is still at least 160 dp wide and textSize is
     * above 12, it lowers textSize by 12, redraws latexText and registers again. Example: 40
     * becomes 28, then 16, then 4, and stops there because 4 is not above 12.
     */
    private void shrinkTextToFit(final String latexText, final LinearLayout llView, LaTexTextView latexTextView) {
        llView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                llView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (llView.getMeasuredWidth() >= CommonUtil.dip2px(activity, 160) && textSize > 12) {
                    textSize -= 12;
                    latexTextView.setLinkeColor(Color.parseColor("#77d300"));
                    latexTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    latexTextView.setLinketext(latexText);
                    shrinkTextToFit(latexText, llView, latexTextView);
                }
            }
        });
    }

    /**
     * Fills one row from questions.get(position). Visibility, sizes and images are set on each
     * call because getView reuses rows, so any value set here would otherwise show the previous
     * item that used the row.
     */
    private void bindItem(ViewHolder holder, int position) {
        MouthCalculateDetailEntity.QuestionsBean item = questions.get(position);
        View llCurrentQuestion = holder.llCurrentQuestion;
        View llCurrentAnswerFenshu = holder.llCurrentAnswerFenshu;
        LinearLayout llCurrentQuestionViews = holder.llCurrentQuestionViews;
        ImageView tvCurrentAnswer = holder.tvCurrentAnswer;
        ImageView tvCurrentAnswerFenzi = holder.tvCurrentAnswerFenzi;
        ImageView tvCurrentAnswerFenmu = holder.tvCurrentAnswerFenmu;
        ImageView ivJudgeRight = holder.ivJudgeRight;
        ImageView ivJudgeWrong = holder.ivJudgeWrong;
        LaTexTextView latexTextView = holder.ltvCurrent;
        View llCurrentQuestionUnit = holder.llCurrentQuestionUnit;
        View llCurrentAnswerFenshuUnit = holder.llCurrentAnswerFenshuUnit;
        LinearLayout llCurrentQuestionViewsUnit = holder.llCurrentQuestionViewsUnit;
        ImageView tvCurrentAnswerUnit = holder.tvCurrentAnswerUnit;
        ImageView tvCurrentAnswerFenziUnit = holder.tvCurrentAnswerFenziUnit;
        ImageView tvCurrentAnswerFenmuUnit = holder.tvCurrentAnswerFenmuUnit;
        ImageView ivJudgeRightUnit = holder.ivJudgeRightUnit;
        ImageView ivJudgeWrongUnit = holder.ivJudgeWrongUnit;
        LaTexTextView latexTextViewUnit = holder.ltvCurrentUnit;
        LaTexTextView latexTextViewAfterUnit = holder.ltvCurrentAfterUnit;
        // Mode 0 uses the plain view set and hides the Unit block, so only one set is visible.
        if (mode == 0) {
            llCurrentQuestion.setVisibility(View.VISIBLE);
            llCurrentQuestionUnit.setVisibility(View.GONE);
            // This cast needs the question block's parent to give it margin layout params.
            LinearLayout.MarginLayoutParams marginLayoutParams = (LinearLayout.MarginLayoutParams) llCurrentQuestion.getLayoutParams();
            marginLayoutParams.rightMargin = (int) rightMargin;
            llCurrentQuestion.setLayoutParams(marginLayoutParams);
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) tvCurrentAnswer.getLayoutParams();
            frameLayoutParams.height = CommonUtil.dip2px(activity, 40);
            // The width derives from the 40 dp height and the ratio, multiplying before dividing
            // so the integer division loses less. Example: if 40 dp is 120 px and the ratio is 4
            // to 3, the width is 120*4/3 = 160 px; with 3 to 4 it is 90 px.
            frameLayoutParams.width = CommonUtil.dip2px(activity, 40) * ratioNumerator / ratioDenominator;
            tvCurrentAnswer.setLayoutParams(frameLayoutParams);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) tvCurrentAnswerFenzi.getLayoutParams();
            linearLayoutParams.height = CommonUtil.dip2px(activity, 40);
            linearLayoutParams.width = CommonUtil.dip2px(activity, 40) * ratioNumerator / ratioDenominator;
            tvCurrentAnswerFenzi.setLayoutParams(linearLayoutParams);
            LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) tvCurrentAnswerFenmu.getLayoutParams();
            linearLayoutParams2.height = CommonUtil.dip2px(activity, 40);
            linearLayoutParams2.width = CommonUtil.dip2px(activity, 40) * ratioNumerator / ratioDenominator;
            tvCurrentAnswerFenmu.setLayoutParams(linearLayoutParams2);
            //分数
            if (item.params.x.contains("/")) {
                llCurrentAnswerFenshu.setVisibility(View.VISIBLE);
                tvCurrentAnswer.setVisibility(View.INVISIBLE);
                // An empty or null path falls back to the placeholder drawable, so the slot still
                // shows the rounded background.
                if (TextUtils.isEmpty(item.imgFenziPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedOptions).into(tvCurrentAnswerFenzi);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenziPath))).apply(roundedOptions).into(tvCurrentAnswerFenzi);
                }
                if (TextUtils.isEmpty(item.imgFenmuPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedOptions).into(tvCurrentAnswerFenmu);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenmuPath))).apply(roundedOptions).into(tvCurrentAnswerFenmu);
                }
            } else {
                llCurrentAnswerFenshu.setVisibility(View.GONE);
                tvCurrentAnswer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.imgPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedOptions).into(tvCurrentAnswer);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgPath))).apply(roundedOptions).into(tvCurrentAnswer);
                }
            }
            //题目
            if (!TextUtils.isEmpty(item.content)) {
                latexTextView.setLinkeColor(Color.parseColor("#333333"));
                latexTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("${");
                stringBuilder.append(item.content);
                stringBuilder.append("}$");
                latexTextView.setLinketext(stringBuilder.toString());
            }
            //答案
            if (item.status == 1) {// 对
                ivJudgeRight.setVisibility(View.VISIBLE);
                ivJudgeWrong.setVisibility(View.INVISIBLE);
            } else {
                ivJudgeRight.setVisibility(View.INVISIBLE);
                ivJudgeWrong.setVisibility(View.VISIBLE);
            }
        } else if (mode == 2) {
            llCurrentQuestion.setVisibility(View.GONE);
            llCurrentQuestionUnit.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) tvCurrentAnswerUnit.getLayoutParams();
            frameLayoutParams.height = CommonUtil.dip2px(activity, 40);
            frameLayoutParams.width = CommonUtil.dip2px(activity, 40) * ratioNumerator / ratioDenominator;
            tvCurrentAnswerUnit.setLayoutParams(frameLayoutParams);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) tvCurrentAnswerFenziUnit.getLayoutParams();
            linearLayoutParams.height = CommonUtil.dip2px(activity, 40);
            linearLayoutParams.width = CommonUtil.dip2px(activity, 40) * ratioNumerator / ratioDenominator;
            tvCurrentAnswerFenziUnit.setLayoutParams(linearLayoutParams);
            LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) tvCurrentAnswerFenmuUnit.getLayoutParams();
            linearLayoutParams2.height = CommonUtil.dip2px(activity, 40);
            linearLayoutParams2.width = CommonUtil.dip2px(activity, 40) * ratioNumerator / ratioDenominator;
            tvCurrentAnswerFenmuUnit.setLayoutParams(linearLayoutParams2);
            //分数
            if (item.params.x.contains("/")) {
                llCurrentAnswerFenshuUnit.setVisibility(View.VISIBLE);
                tvCurrentAnswerUnit.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(item.imgFenziPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedOptions).into(tvCurrentAnswerFenziUnit);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenziPath))).apply(roundedOptions).into(tvCurrentAnswerFenziUnit);
                }
                if (TextUtils.isEmpty(item.imgFenmuPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedOptions).into(tvCurrentAnswerFenmuUnit);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenmuPath))).apply(roundedOptions).into(tvCurrentAnswerFenmuUnit);
                }
            } else {
                llCurrentAnswerFenshuUnit.setVisibility(View.GONE);
                tvCurrentAnswerUnit.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.imgPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedOptions).into(tvCurrentAnswerUnit);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgPath))).apply(roundedOptions).into(tvCurrentAnswerUnit);
                }
            }
            //题目
            bindSplitContents(item, latexTextViewUnit, latexTextViewAfterUnit, true, llCurrentQuestionViewsUnit);
            //判对
            if (item.status == 1) {
                ivJudgeRightUnit.setVisibility(View.VISIBLE);
                ivJudgeWrongUnit.setVisibility(View.INVISIBLE);
            } else {
                ivJudgeRightUnit.setVisibility(View.INVISIBLE);
                ivJudgeWrongUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置灰色的字
     */
    private void setAnswerText(LaTexTextView latexTextView, String option, float size) {
        // The size applies on both paths. A backslash marks option as LaTeX, which is wrapped in
        // ${...}$ and drawn with the link color; anything else is set as plain text in the same
        // color. Example: \frac{1}{2} becomes ${\frac{1}{2}}$, while cm is shown as is.
        latexTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        if (option.contains("\\")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("${");
            stringBuilder.append(option);
            stringBuilder.append("}$");
            latexTextView.setLinkeColor(Color.parseColor("#333333"));
            latexTextView.setLinketext(stringBuilder.toString());
        } else {
            latexTextView.setTextColor(Color.parseColor("#333333"));
            latexTextView.setText(option);
        }
    }

    /**
     * Shows the question in two pieces across two LaTeX views. Nothing happens unless
     * splitContentsArray holds at least two entries and hasUnit is true. Only entries 0 and 1 are
     * used, so any further entry is not shown.
     */
    private void bindSplitContents(MouthCalculateDetailEntity.QuestionsBean item, LaTexTextView
            latexTextView, LaTexTextView latexTextViewAfter, boolean hasUnit, LinearLayout
                                           llCurrentQuestionViews) {
        String[] splitContentsArray = item.splitContentsArray;
        if (splitContentsArray != null && splitContentsArray.length > 1) {
            if (hasUnit) {
                setAnswerText(latexTextView, splitContentsArray[0], textSize);
                setAnswerText(latexTextViewAfter, item.splitContentsArray[1], textSize);
            }
        }
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return position;
    }

    /**
     * This must run before the first row is bound. It supplies the denominator that bindItem
     * divides by, and it resets textSize to 16 converted by dip2sp, which undoes any earlier
     * shrink.
     */
    public void setRatio(int ratioNumerator, int ratioDenominator) {
        this.ratioNumerator = ratioNumerator;
        this.ratioDenominator = ratioDenominator;
        textSize = CommonUtil.dip2sp(activity, 16);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled row is passed in. The holder looks up its views
        // once and is kept in the tag, so reused rows skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mouth_result_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        bindItem((ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the constructor
     * of MouthResultFinalAdapter$ViewHolder_ViewBinding, and a missing id fails at that point.
     */
    static class ViewHolder {
        @BindView(R.id.ll_current_question)
        LinearLayout llCurrentQuestion;
        @BindView(R.id.ll_current_answer_fenshu)
        LinearLayout llCurrentAnswerFenshu;
        @BindView(R.id.ll_current_question_views)
        LinearLayout llCurrentQuestionViews;
        @BindView(R.id.tv_current_answer)
        ImageView tvCurrentAnswer;
        @BindView(R.id.tv_current_answer_fenzi)
        ImageView tvCurrentAnswerFenzi;
        @BindView(R.id.tv_current_answer_fenmu)
        ImageView tvCurrentAnswerFenmu;
        @BindView(R.id.iv_judge_right)
        ImageView ivJudgeRight;
        @BindView(R.id.iv_judge_wrong)
        ImageView ivJudgeWrong;
        @BindView(R.id.ltv_current)
        LaTexTextView ltvCurrent;
        @BindView(R.id.fl_judge)
        FrameLayout flJudge;

        /**
         * The second set of views, with the Unit suffix, which bindItem sets up in mode 2.
         */
        @BindView(R.id.ll_current_question_unit)
        LinearLayout llCurrentQuestionUnit;
        @BindView(R.id.ll_current_answer_fenshu_unit)
        LinearLayout llCurrentAnswerFenshuUnit;
        @BindView(R.id.ll_current_question_views_unit)
        LinearLayout llCurrentQuestionViewsUnit;
        @BindView(R.id.tv_current_answer_unit)
        ImageView tvCurrentAnswerUnit;
        @BindView(R.id.tv_current_answer_fenzi_unit)
        ImageView tvCurrentAnswerFenziUnit;
        @BindView(R.id.tv_current_answer_fenmu_unit)
        ImageView tvCurrentAnswerFenmuUnit;
        @BindView(R.id.iv_judge_right_unit)
        ImageView ivJudgeRightUnit;
        @BindView(R.id.iv_judge_wrong_unit)
        ImageView ivJudgeWrongUnit;
        @BindView(R.id.ltv_current_unit)
        LaTexTextView ltvCurrentUnit;
        @BindView(R.id.ltv_current_after_unit)
        LaTexTextView ltvCurrentAfterUnit;
        @BindView(R.id.fl_judge_unit)
        FrameLayout flJudgeUnit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
