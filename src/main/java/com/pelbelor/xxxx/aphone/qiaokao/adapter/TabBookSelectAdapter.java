/*
 * Binds each RecommendBookEntity to a tab_book_select_item row. The cover URL is loaded into the
 * book image through Glide, center-cropped with rounded corners. The selection flag picks the
 * border and check-mark state, and the book name and edition name fill the two text views. The
 * adapter also keeps the fragment it was built for and that fragment's host activity.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectFragment;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class TabBookSelectAdapter extends BaseQuickAdapter<RecommendBookEntity, BaseViewHolder> {

    private BookSelectActivity activity;
    private BookSelectFragment fragment;

    public TabBookSelectAdapter(BookSelectFragment fragment) {
        super(R.layout.tab_book_select_item);
        this.fragment = fragment;
        // The host must be a BookSelectActivity, or this cast throws ClassCastException. If the
        // fragment is not yet attached, getActivity() returns null and the field stays null.
        activity = (BookSelectActivity)fragment.getActivity();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder helper, RecommendBookEntity item) {
        ImageView iv_book = helper.getView(R.id.iv_book);
        FrameLayout fl_select = helper.getView(R.id.fl_select);
        FrameLayout fl_choose_tag = helper.getView(R.id.fl_choose_tag);
        ImageView iv_choose_tag = helper.getView(R.id.iv_choose_tag);
        TextView tv_grade = helper.getView(R.id.tv_grade);
        TextView tv_version = helper.getView(R.id.tv_version);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 8))
                .placeholder(R.drawable.test);
        Glide.with(mContext).load(item.cover_img_url).apply(options).into(iv_book);

        // Both branches set the border and the tag visibility, so a recycled row never keeps the
        // previous item's selection look.
        if (item.isSelected){
            fl_choose_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_green_r10_2dp));
            iv_choose_tag.setVisibility(View.VISIBLE);
        }else {
            fl_choose_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_gray_r8_1dp));
            iv_choose_tag.setVisibility(View.GONE);
        }
        tv_grade.setText(item.book_name);
        tv_version.setText(item.edition_version_name);
    }
}
