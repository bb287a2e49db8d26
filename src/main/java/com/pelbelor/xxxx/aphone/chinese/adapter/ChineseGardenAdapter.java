/*
 * Shows each image at the screen width minus both horizontal margins. Its height is scaled from
 * the item's width and height to keep the aspect ratio, and Glide then loads the URL into the
 * view.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.ImageInfo;

public class ChineseGardenAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    private Context context;

    public ChineseGardenAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    private int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView imgContent = helper.getView(R.id.img_cn_garden_content);
        // The cast requires the image's parent in the row layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgContent.getLayoutParams();
        // With a 1080px screen and a 16px margin the image is 1048px wide; a 524x300 source then
        // gives scale 2.0 and a height of 600px.
        int screenW = getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;

        float scale = screenW / (float) item.width;
        params.width = screenW;
        params.height = (int) (scale * item.height);
        // The size is set before loading, so Glide loads into a view that already has the image's
        // shape.
        imgContent.setLayoutParams(params);
        Glide.with(context).load(item.image_url).into(imgContent);
    }
}
