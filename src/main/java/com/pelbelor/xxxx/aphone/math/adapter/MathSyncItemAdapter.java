/*
 * Binds one module tile: the module name goes into the text view and the icon is loaded with
 * Glide. A non-empty image_url on the item is loaded as a bitmap with a default circle
 * placeholder. Otherwise a fixed remote image is picked by page_id, with six ids each mapped to
 * their own image and every other id sharing one default image.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CatalogModuleList;

import java.util.List;

public class MathSyncItemAdapter extends BaseQuickAdapter<CatalogModuleList, BaseViewHolder> {
    public MathSyncItemAdapter(int layoutResId, @Nullable List<CatalogModuleList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogModuleList item) {
        // Both views are written on every bind, so a recycled tile always shows the current item's
        // name and icon.
        TextView iconText = helper.getView(R.id.tv_icon);
        ImageView iconImage = helper.getView(R.id.iv_icon);
        iconText.setText(item.module_name);
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one falls
        // through to the page_id choice.
        if (!TextUtils.isEmpty(item.image_url)) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_circle_default);
            Glide.with(mContext).asBitmap().load(item.image_url).apply(requestOptions).into(iconImage);
        } else {
            // These fallback loads use Glide's default decoding and set no placeholder, unlike the
            // image_url branch above.
            switch (item.page_id) {
                case 44:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/1D/dr5jH16-Kx6IA48fAAAAPCNpZF4AAKxhAIqV3wAAABU971.png").into(iconImage);
                    break;
                case 87:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/1D/dr5jH16-KxmIB4TAAAAAPGH8rfkAAKxhAIqLTYAAABU447.png").into(iconImage);
                    break;
                case 88:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/29/dr5jH17dpb6ICCIjAAAAPHMT0bEAAK09QBaa-wAAABU044.png").into(iconImage);
                    break;
                case 89:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/29/dr5jH17dpZuIPJ7QAAAAPF4z1wkAAK09QBZobEAAABU040.png").into(iconImage);
                    break;
                case 48:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/1D/dr5jH16-KyGIHJ_dAAAAPGoctNYAAKxhAI1DPkAAABU461.png").into(iconImage);
                    break;
                case 49:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/1D/dr5jH16-Kx-IKVGyAAAAPG5MIzAAAKxhAI09R0AAABU776.png").into(iconImage);
                    break;
                // Any page_id not listed above, including 0, gets the shared default image.
                default:
                    Glide.with(mContext).load("http://files.example/group1/M07/07/1D/dr5jH16-KxqISfzzAAAAPAj5K2kAAKxhAIqOHQAAABU640.png").into(iconImage);
                    break;
            }
        }
    }

}
