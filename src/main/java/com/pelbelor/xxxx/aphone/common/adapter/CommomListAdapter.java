/*
 * Binds CommonListEntity rows into the dialog_commom_item layout, driving each row's label,
 * dividers, arrow icon and name style from fields on the entity itself. The entity's own position
 * and isSelect fields, not the adapter position, decide which dividers show, which arrow drawable
 * is used and whether the name is drawn larger in color_5EA900.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.CommonListEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class CommomListAdapter extends BaseQuickAdapter<CommonListEntity, BaseViewHolder> {

    public CommomListAdapter(@Nullable List<CommonListEntity> entityList) {
        super(R.layout.dialog_commom_item, entityList);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListEntity item) {
        // Types 1 and 3 hide the label and type 2 shows item.label; any other type value leaves
        // the label's visibility as the reused view last had it.
        switch (item.type) {
            case 1:

                helper.getView(R.id.tv_text_label).setVisibility(View.GONE);
                break;
            case 2:

                helper.getView(R.id.tv_text_label).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_text_label, item.label);
                break;
            case 3:

                helper.getView(R.id.tv_text_label).setVisibility(View.GONE);
                break;
        }
        // Dividers use INVISIBLE rather than GONE so the row keeps its height; with three items
        // whose position fields are 0, 1 and 2, the first hides its top line and the third its
        // bottom line. This relies on item.position matching the entity's index in mData.
        helper.getView(R.id.view_top).setVisibility(item.position == 0 ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.view_bottom).setVisibility(item.position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
        helper.setImageResource(R.id.img_item_expended, item.isSelect ? R.drawable.so_unit_zhankai : R.drawable.so_unit_shouqi);
        TextView tv_text_name = (TextView) helper.getView(R.id.tv_text_name);
        tv_text_name.setText(item.name);
        // Both branches set size and color so a recycled row never keeps the other state; the
        // value from dip2sp is applied as raw pixels, for 18 when selected and 16 otherwise.
        if (item.isSelect) {
            tv_text_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2sp(mContext, 18.0f));
            tv_text_name.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
        } else {
            tv_text_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2sp(mContext, 16.0f));
            tv_text_name.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_title));
        }

    }
}
