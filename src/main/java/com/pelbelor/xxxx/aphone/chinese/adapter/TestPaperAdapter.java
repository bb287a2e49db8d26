package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;

/**
 * The rows of the test-paper list: the paper's name, how many pupils did it, its score (kept in
 * hundredths, -1 when not done) and a lock on papers that need the membership (lock above 1).
 */
public class TestPaperAdapter extends BaseQuickAdapter<CourseCatalogEntity, BaseViewHolder> {

    public TestPaperAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCatalogEntity item) {
        helper.setText(R.id.tv_test_name, item.catalog_zh_text);
        helper.setText(R.id.tv_test_type, item.play_count + "人已完成");
        helper.getView(R.id.iv_lock).setVisibility(item.lock > 1 ? View.VISIBLE : View.GONE);
        if (item.score == -1) {
            helper.setText(R.id.tv_test_score, "未做");
            helper.setBackgroundRes(R.id.tv_test_score, R.drawable.paper_test_score);
            helper.setTextColor(R.id.tv_test_score, mContext.getResources().getColor(R.color.common_txt_orange));
        } else {
            helper.setText(R.id.tv_test_score, String.valueOf(item.score / 100));
            helper.setBackgroundRes(R.id.tv_test_score, R.drawable.paper_test_score_s);
            helper.setTextColor(R.id.tv_test_score, mContext.getResources().getColor(R.color.common_txt_yellow));
        }
    }
}
