/*
 * Renders exam paper rows with the paper name, a permission tag, the practice count and either a
 * score or a practice button, and wires a print button that checks membership before opening the
 * paper in a web view. The subject passed to that check is held by the adapter and can be changed
 * with setSubjectId.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ExaminationPaperEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.List;

public class ExaminationPaperAdapter extends BaseQuickAdapter<ExaminationPaperEntity, BaseViewHolder> {

    /**
     * Defaults to the English subject; it is read when the print button is tapped, so a later
     * setSubjectId also affects rows already bound.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();

    public ExaminationPaperAdapter(@Nullable List<ExaminationPaperEntity> data) {
        super(R.layout.rv_exam_paper_layout, data);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder helper, ExaminationPaperEntity item) {
        TextView tvExamPaperName = helper.getView(R.id.tv_exam_paper_name);
        ImageView ivExamPaperTag = helper.getView(R.id.iv_exam_paper_tag);
        TextView tvPracticeCount = helper.getView(R.id.tv_practice_count);
        TextView tvGotoPractice = helper.getView(R.id.tv_goto_practice);
        LinearLayout llScore = helper.getView(R.id.ll_score);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvShowText = helper.getView(R.id.tv_show_text);
        TextView tvPrint = helper.getView(R.id.tv_print);

        tvExamPaperName.setText(item.name);
        // Permission 1 shows the tag and 0 hides it; other values keep the reused view's state.
        switch (item.permission) {
            case 0:
                ivExamPaperTag.setVisibility(View.GONE);
                break;
            case 1:
                ivExamPaperTag.setVisibility(View.VISIBLE);
                break;
        }
        tvPracticeCount.setText(item.study_count + "");

        // A score of -1 or lower shows the practice button. Otherwise the score is divided by 100
        // with integer division, so 5950 shows 59 in color_FB7A7D, while 8500 shows 85 in
        // color_42AC01.
        if (item.score > -1) {
            tvGotoPractice.setVisibility(View.GONE);
            llScore.setVisibility(View.VISIBLE);
            int totalScore = item.score / 100;
            tvScore.setText(totalScore + "");
            if (totalScore < 60) {
                tvScore.setTextColor(mContext.getResources().getColor(R.color.color_FB7A7D));
                tvShowText.setTextColor(mContext.getResources().getColor(R.color.color_FB7A7D));
            } else {
                tvScore.setTextColor(mContext.getResources().getColor(R.color.color_42AC01));
                tvShowText.setTextColor(mContext.getResources().getColor(R.color.color_42AC01));
            }
        } else {
            tvGotoPractice.setVisibility(View.VISIBLE);
            llScore.setVisibility(View.GONE);
        }

        tvPrint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Permission 1 maps to user type 3 and any other value to 1; the web page opens
                // only when checkAccessOrShowDialog returns true.
                int userType = item.permission == 1 ? 3 : 1;//用户
                if (MembershipUtil.checkAccessOrShowDialog(mContext, userType, item.period, subjectId, "")) {

                    // For a paper with id 42 and permission 1 this appends
                    // ?paper_id=42&permission=1 to PAPER_URL.
                    StringBuilder param = new StringBuilder();
                    param.append("?paper_id=");
                    param.append(item.id);
                    param.append("&permission=");
                    param.append(item.permission);
                    String url = UrlConstants.PAPER_URL + param.toString();
                    CommonWebViewActivity.start(mContext, url, true);
                }
            }
        });
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
