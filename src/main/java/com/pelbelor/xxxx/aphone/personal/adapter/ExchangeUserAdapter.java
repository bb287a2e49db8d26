/*
 * Lists account entries for switching users, choosing each row's look from login_type. The add
 * entry shows a fixed add icon and hides the name. The current account gets a selection mark and a
 * small dot before its tip. A bindable account shows a green unbind tip that is registered for
 * child clicks. A login_type outside the three constants matches no case, so that row's views keep
 * whatever state they last had.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.UserLoginInfo;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

public class ExchangeUserAdapter extends BaseQuickAdapter<UserLoginInfo, BaseViewHolder> {

    public static final int TYPE_UNBIND = 0; //可解除绑定
    public static final int TYPE_CURRENT = 1; //当前使用
    public static final int TYPE_ADD = 2; //添加新账号

    public ExchangeUserAdapter(int layoutResId, @Nullable List<UserLoginInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLoginInfo item) {
        ImageView iv_head_select = helper.getView(R.id.iv_head_select);
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_tip = helper.getView(R.id.tv_tip);

        //头像
        RequestOptions options = RequestOptions.circleCropTransform()
                .override(120, 120)
                .placeholder(R.drawable.live_user_head);

        //列表简述
        switch (item.login_type) {
            case TYPE_ADD:
                iv_head_select.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(R.drawable.exchange_account_add).into(iv_head);
                tv_tip.setText("添加账号");
                // The add row disables its tip while the other two cases enable it again, since
                // one recycled view can show any of the three row types.
                tv_tip.setEnabled(false);
                tv_tip.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                // Clears the dot a current-account row may have left on this reused view.
                tv_tip.setCompoundDrawables(null, null, null, null);
                tv_user_name.setVisibility(View.GONE);
                break;

            case TYPE_CURRENT:
                iv_head_select.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.avatar_url).apply(options).into(iv_head);
                tv_tip.setText("当前使用");
                tv_tip.setEnabled(true);
                tv_tip.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.exchange_circle);
                // Bounds must be set by hand because setCompoundDrawables draws nothing without
                // them; the dot is 4dp square, with 4dp of padding before the text.
                drawable.setBounds(0, 0, DensityUtil.dpToPx(mContext, 4.0F), DensityUtil.dpToPx(mContext, 4.0F));
                tv_tip.setCompoundDrawables(drawable, null, null, null);
                tv_tip.setCompoundDrawablePadding(DensityUtil.dpToPx(mContext, 4.0F));
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_name.setText(item.real_name);
                break;

            case TYPE_UNBIND:
                iv_head_select.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(item.avatar_url).apply(options).into(iv_head);
                tv_tip.setText("解除绑定");
                tv_tip.setEnabled(true);
                tv_tip.setTextColor(mContext.getResources().getColor(R.color.color_5EA900));
                tv_tip.setCompoundDrawables(null, null, null, null);
                // Only this case registers the tip as a clickable child, so clicks on the tip are
                // reported for unbind rows.
                helper.addOnClickListener(R.id.tv_tip);
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_name.setText(item.real_name);
                break;
        }

    }
}
