/*
 * Binds one follow-reading sentence result per row: the page number and, when a result exists, a
 * score label and a star image whose colour band depends on the score. Rows without a result show
 * only a greyed page number.
 */
package com.pelbelor.xxxx.aphone.english.adapter.zhltime;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;

import java.util.List;

/**
 * 跟读
 */
public class BookReadFollowAdapter extends BaseQuickAdapter<SentenceResultEntity, BaseViewHolder> {


    public BookReadFollowAdapter(int layoutResId, @Nullable List<SentenceResultEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SentenceResultEntity item) {

        ImageView imageView = helper.getView(R.id.iv_color_bg);
        TextView tv_number = helper.getView(R.id.page_number);
        TextView tv_grade = helper.getView(R.id.star_score);//分数
        FrameLayout fl_result = helper.getView(R.id.star_followed_layout);

        // The stored score is divided by 100 with integer division, so 8550 becomes 85, and that
        // value drives both the label and the band.
        int grade = item.score / 100;

        tv_number.setText(item.page_no + "");
        // An empty or null result_json means no result is recorded for this sentence. The score
        // layout is hidden with INVISIBLE, so the row keeps its size.
        if (TextUtils.isEmpty(item.result_json)) {
            tv_number.setTextColor(mContext.getResources().getColor(R.color.text_content99));
            fl_result.setVisibility(View.INVISIBLE);

        } else {
            fl_result.setVisibility(View.VISIBLE);
            tv_grade.setText(grade + "分");

            // Bands: 0 to 59 gives the red star with white number text, 60 to 79 the yellow star
            // with color_fca20d text, and 80 to 100 the blue star with white text. For example, a
            // grade of 72 picks the yellow star. A grade outside 0 to 100 matches no branch and
            // leaves the image and number colour as the view already had them.
            if (grade >= 0 && grade < 60) {
                tv_number.setTextColor(mContext.getResources().getColor(R.color.white));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_red));
            } else if (grade >= 60 && grade < 80) {
                tv_number.setTextColor(mContext.getResources().getColor(R.color.color_fca20d));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_yello));
            } else if (grade >= 80 && grade <= 100) {
                tv_number.setTextColor(mContext.getResources().getColor(R.color.white));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_blue));
            }
        }
    }
}
