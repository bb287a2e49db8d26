/*
 * Binds grade rows in the shared dialog item layout. The title shows the grade name, and isSelect
 * sets both the title colour (green when selected) and the expand or collapse icon.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class BookGradeAdapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {
    public BookGradeAdapter(@Nullable List<GradeEntity> data) {
        super(R.layout.dialog_commom_item,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GradeEntity item) {
        // Grade id 0 makes the top view INVISIBLE, which keeps its space; any other id shows it.
        helper.getView(R.id.view_top).setVisibility(item.grade_id == 0?View.INVISIBLE:View.VISIBLE);
        // The VIP icon is hidden on every grade row.
        helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
        helper.setImageResource(R.id.img_item_expended,item.isSelect ? R.drawable.so_unit_zhankai : R.drawable.so_unit_shouqi);

        TextView tvTitle = helper.getView(R.id.tv_text_name);
        tvTitle.setText(item.grade);
        if (item.isSelect) {
            tvTitle.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_title));
        }
    }

}
