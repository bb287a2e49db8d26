/*
 * Binds circular top-menu icons: an optional corner flag image, the icon with a default
 * placeholder, and a title. For the item with page_id 6, the title is replaced by a name stored in
 * preferences under a key built from a fixed prefix and the current user's id, so each user sees
 * their own saved label. The user is read from OwnApplicationLike on every bind and kept in
 * userEntity.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.List;

import zhl.common.utils.PreferenceUtil;

/**
 * Desc: 上层icon 圆形的
 */
public class TopIconItemAdapter extends BaseQuickAdapter<IconDetail3Bean.DetailBean, BaseViewHolder> {
    /**
     * Overwritten on each convert call and holds only the most recent user read.
     */
    private UserEntity userEntity;

    public TopIconItemAdapter(int layoutResID, @Nullable List<IconDetail3Bean.DetailBean> data) {
        super(layoutResID, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconDetail3Bean.DetailBean image) {
        ImageView icon = helper.getView(R.id.iv_icon);
        ImageView icon_marker = helper.getView(R.id.iv_icon_marker);
        // With no flag URL the marker is set to INVISIBLE, keeping its space in the layout.
        if (!TextUtils.isEmpty(image.flag_url)) {
            icon_marker.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(image.flag_url).into(icon_marker);
        } else {
            icon_marker.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(image.image_url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_circle_default); //占位图
            Glide.with(mContext).asBitmap().load(image.image_url).apply(options).into(icon);
        } else {
            // Without a URL the placeholder is still loaded through Glide, which replaces any
            // request left pending on a recycled view.
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_circle_default)).into(icon);
        }

        helper.setText(R.id.tv_icon, image.title);


        userEntity = OwnApplicationLike.getUserInfo();
        // For example, user_id 42 reads the key KEY_TYPE_LISTEN_BOOK_NAME42.
        String listen_name = PreferenceUtil.getString(mContext, "KEY_TYPE_LISTEN_BOOK_NAME" + userEntity.user_id);
        // The override applies only when a name is stored; otherwise the item's own title set
        // above remains.
        if (!TextUtils.isEmpty(listen_name) && image.page_id == 6) {//听书
            helper.setText(R.id.tv_icon, listen_name);
        }

    }

}
