/*
 * Shows a mental-calculation homework's catalog title and question count, then launches the
 * practice screen for its rule type. bindData stores a MouthCalculateDetailEntity and fills the
 * two text views. startHomework builds a new DetailsBean, copying the rule type and catalog id
 * from that entity and the homework id, item type and catalog ids from homeworkItem, and then
 * starts the activity.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeShuDetailActivity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

public class HomeworkMathLayout extends BaseHomeworkStartLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private MouthCalculateDetailEntity detail;
    public HomeworkMathLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This builds the same text as the character count but ends in 道题. For count "20" the text is
     * 共20道题, and both spans cover indices 1 to 3, the number alone, which is enlarged to 28 dp and
     * coloured.
     */
    private SpannableStringBuilder buildCountSpan(String count){
        String s = "共" + count+"道题";
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_5EA900));
        builder.setSpan(redSpan, 1, ("共" + count).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(AbcGuideUtils.dip2px(getContext(), 28.0F)), 1, ("共" + count).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.hw_math_calculate_layout, this);
        ButterKnife.bind(this,contentView);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void bindData(Object obj, HomeworkItemCommonEntity homeworkItem) {
        super.bindData(obj, homeworkItem);
        // Any other argument type keeps the earlier detail; if there is none, the views stay
        // unchanged.
        if (obj instanceof MouthCalculateDetailEntity){
            detail = (MouthCalculateDetailEntity)obj;
        }
        if (detail == null)
            return;
        tvTitle.setText(detail.catalog_name);
        // The count is the size of the questions list, not a stored total.
        tvCount.setText(buildCountSpan(String.valueOf(detail.questions.size())));
    }

    @Override
    public void startHomework() {
        if (detail == null)
            return;
        MouthCalculateItemEntity.DetailsBean item = new MouthCalculateItemEntity.DetailsBean();
        item.rule_type = detail.rule_type;
        item.catalog_id = detail.catalog_id;
        // isCanGetPinecone is always false when a practice is started from here.
        item.isCanGetPinecone = false;
        // homeworkItem is read without a null check, so bindData must have received a homework
        // item before this runs.
        item.homework_id = homeworkItem.homeworkId;
        item.homework_item_type = homeworkItem.itemTypeId;
        item.catalogIds = homeworkItem.catalogIds;
        // The launch prefers the bound HomeworkStartActivity as its context and falls back to the
        // view's own context.
        Context context = getContext();
        if (activity != null)
            context = activity;
        // Rule types 0 and 2 both open MathPracticeMouthDetailActivity, rule type 1 opens
        // MathPracticeShuDetailActivity, and any other value launches nothing.
        if (detail.rule_type == 0)
            MathPracticeMouthDetailActivity.start(context,item);
        else if (detail.rule_type == 1)
            MathPracticeShuDetailActivity.start(context,item);
        else if (detail.rule_type == 2)
            MathPracticeMouthDetailActivity.start(context,item);
    }

    public HomeworkMathLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeworkMathLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeworkMathLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
