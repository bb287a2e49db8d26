/*
 * Binds each review-paper entry to a row showing the total count, the subject, a paper title built
 * from the subject name, a reviewed/unreviewed summary and an action label.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;

public class WrongBookPaperListAdapter extends BaseQuickAdapter<RspWrongBookEntity.ReviewPaper, BaseViewHolder> {
    public WrongBookPaperListAdapter() {
        super(R.layout.me_wrong_book_paper_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspWrongBookEntity.ReviewPaper item) {
        helper.setText(R.id.tv_count, String.valueOf(item.total_count));
        helper.setText(R.id.tv_subject, String.valueOf(item.subject_name));
        helper.setText(R.id.tv_name, item.subject_name + "复习试卷");
        // Example: study_count 3 and no_study_count 2 show 已复习3套 / 未复习2套.
        helper.setText(R.id.tv_desc, "已复习" + item.study_count + "套 / 未复习" + item.no_study_count + "套");
        // A positive total offers review (去复习); zero or a negative total offers building a paper
        // (去组卷).
        if (item.total_count > 0) {
            helper.setText(R.id.tv_go, "去复习");
        } else {
            helper.setText(R.id.tv_go, "去组卷");
        }
    }
}
