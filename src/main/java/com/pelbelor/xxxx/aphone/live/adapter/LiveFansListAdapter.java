/*
 * Binds each StudentInfoListBean into a dialog_fans_item row. It loads the avatar as a 120×120
 * circle with a placeholder, shows real_name, and hides the divider line on the last row.
 */
package com.pelbelor.xxxx.aphone.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.live.entity.StudentInfoListBean;

import java.util.List;

public class LiveFansListAdapter extends BaseQuickAdapter<StudentInfoListBean, BaseViewHolder> {

    public LiveFansListAdapter(@Nullable List<StudentInfoListBean> data) {
        super(R.layout.dialog_fans_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfoListBean item) {
        ImageView icon = helper.getView(R.id.iv_header);
        TextView name = helper.getView(R.id.tv_name);
        View viewline = helper.getView(R.id.view_line);
        // Compares student_id with the last list element's rather than using the adapter position,
        // so the divider is hidden on the last row and on any row whose id matches it under ==.
        if (mData.get(mData.size() - 1).student_id == item.student_id) {
            viewline.setVisibility(View.INVISIBLE);
        } else {
            viewline.setVisibility(View.VISIBLE);
        }
        RequestOptions options = RequestOptions.circleCropTransform()
                .override(120, 120)
                .placeholder(R.drawable.live_user_head);
        Glide.with(mContext).load(item.avatar_url).apply(options).into(icon);

        name.setText(item.real_name);
    }
}
