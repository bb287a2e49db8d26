/*
 * Turns each exam module into a list row whose title is the module name and whose flexbox holds
 * one numbered, clickable tile per question. Tapping a tile opens the explanation video screen for
 * that question's guid. The screen also gets the section id and name from setExplainParams and the
 * source type given to the constructor. The click reads the section fields when it runs, so
 * setExplainParams only has to be called before a tile is tapped, not before binding.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.entity.RspExamContent;

import zhl.common.utils.DensityUtils;

public class AssignmentListAdapter extends BaseQuickAdapter<RspExamContent.ResModuleBean, BaseViewHolder> {
    private Context context;
    private int sourceType;

    /**
     * Stores the section id and name that every tile click forwards to the explanation video
     * screen; later calls take effect on the next tap without rebinding.
     */
    public void setExplainParams(int section_id, String section_name) {
        this.sectionId = section_id;
        this.sectionName = section_name;
    }

    private int sectionId;
    private String sectionName;

    public AssignmentListAdapter(Context context, int layoutResId, int sourceType) {
        super(layoutResId);
        this.sourceType = sourceType;
        this.context = context;
    }

    private void addQuestionView(BaseViewHolder holder, FlexboxLayout flexboxLayout, RspExamContent.ResModuleBean.ResModuleQuesBean mQuestionBean) {
        // The context is cast to Activity to reach its inflater, so this adapter must be built
        // with an Activity or the cast throws ClassCastException. Inflating with a null parent
        // drops layout params from the XML, which is why they are set by hand below.
        ConstraintLayout numberLayout = (ConstraintLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.assignment_item_bg, null);
        // Each tile is fixed at 55 by 38 dp with a 12 dp left gap, converted to pixels for the
        // current screen density.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(DensityUtils.dp2px(context, 55), DensityUtils.dp2px(context, 38));
        layoutParams.leftMargin = DensityUtils.dp2px(context, 12);
        numberLayout.setLayoutParams(layoutParams);
        TextView tvOrder = (TextView) numberLayout.findViewById(R.id.tv_order);
        numberLayout.setBackgroundResource(R.drawable.zyjj_can_click_icon);
        tvOrder.setTextColor(ContextCompat.getColor(context, R.color.color_5EA900));

        tvOrder.setText(String.valueOf(mQuestionBean.ques_order));
        numberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignmentExplainVideoActivity.start(context, mQuestionBean.ques_guid, 0, sectionId, sectionName, sourceType);
            }
        });
        flexboxLayout.addView(numberLayout);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, RspExamContent.ResModuleBean moduleBean) {
        // Setting an empty string rather than skipping the call clears a name left in a recycled
        // row by a previously bound module.
        if (!TextUtils.isEmpty(moduleBean.module_name)) {
            baseViewHolder.setText(R.id.tv_page_num, moduleBean.module_name);
        } else {
            baseViewHolder.setText(R.id.tv_page_num, "");
        }

        FlexboxLayout layout = baseViewHolder.getView(R.id.flex_box_layout);
        // Recycled holders keep the tiles of the module they showed before; without clearing,
        // tiles would pile up on every rebind.
        layout.removeAllViews();
        // The question list must be non-null; an empty list leaves the flexbox with no tiles.
        for (RspExamContent.ResModuleBean.ResModuleQuesBean question : moduleBean.res_module_ques) {
            addQuestionView(baseViewHolder, layout, question);
        }

    }

    public interface ItemAction {
        void onAction();
    }

}
