/*
 * Binds class choices in a selection list: each row shows the class name, and ischecked turns the
 * name green and shows the check mark.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class ClassSelectAdapter extends BaseQuickAdapter<ChooseClassEntity, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain tv_text and iv_text views.
     */
    public ClassSelectAdapter(int layoutResId, @Nullable List<ChooseClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseClassEntity item) {
        TextView tvName = helper.getView(R.id.tv_text);
        ImageView imgCheck = helper.getView(R.id.iv_text);
        tvName.setText(item.name);
        if (item.ischecked) {
            tvName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_title));
            // INVISIBLE rather than GONE keeps the check mark's space reserved in unchecked rows.
            imgCheck.setVisibility(View.INVISIBLE);
        }
    }
}
