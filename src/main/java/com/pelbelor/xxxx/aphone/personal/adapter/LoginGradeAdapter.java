/*
 * Styles the grade chips shown at login with a green selected background. convert sets the name
 * first, then chooses a selected, unusable or normal style.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.util.List;

/**
 * 登录时，年级适配器
 */

public class LoginGradeAdapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {

    public LoginGradeAdapter(int layoutResId, @Nullable List<GradeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeEntity item) {
        final TextView tv = helper.getView(R.id.tv_circle);

        // A null or empty name becomes empty text, which clears any label left on a recycled view.
        if (!TextUtils.isEmpty(item.name)) {
            tv.setText(item.name);
        } else {
            tv.setText("");
        }

        if (item.isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.grade_set_btn_green);
        } else if (item.volume_status == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
            tv.setBackgroundResource(R.drawable.book_set_btn_gray_unuse);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_title));
            tv.setBackgroundResource(R.drawable.book_set_btn_gray);
        }
    }
}
