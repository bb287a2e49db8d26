/*
 * Binds skin choices, drawing each one as either a solid color or an image and outlining the one
 * that matches the selected skin. An image skin loads from a local cached file when one exists for
 * its URL, and otherwise from the URL itself. setSelectedSkin only stores the choice; rows show it
 * on their next bind.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelor.tsdvideo.entity.RspSkin;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.SkinCache;

import java.io.File;
import java.util.List;

public class SkinAdapter extends BaseQuickAdapter<RspSkin, BaseViewHolder> {

    private RspSkin selectedSkin;

    public SkinAdapter(int layoutResId, @Nullable List<RspSkin> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspSkin item) {
        RoundedImageView imageView = helper.getView(R.id.skin_type);
        // Color.parseColor throws on a malformed string. An empty color leaves the view with no
        // drawable.
        if (item.type == RspSkin.SKIN_TYPE_COLOR) {
            // Clearing any pending Glide load first stops a request started for an earlier image
            // skin in this recycled view from replacing the color afterwards.
            Glide.with(imageView).clear(imageView);
            if(!TextUtils.isEmpty(item.back_img_color)) {
                imageView.setImageDrawable(new ColorDrawable(Color.parseColor(item.back_img_color)));
            } else {
                imageView.setImageDrawable(null);
            }
        } else if (item.type == RspSkin.SKIN_TYPE_IMAGE){
            // SkinCache maps the URL to a local path. Checking that the file exists on each bind
            // lets a file cached later be used with no other change.
            File file = new File(SkinCache.getSkinFilePath(item.back_img_url));
            if (file.exists()) {
                Glide.with(imageView).load(file).into(imageView);
            } else {
                Glide.with(imageView).load(item.back_img_url).into(imageView);
            }
        }

        // Selection is matched by id, not by reference, so a different RspSkin object with the
        // same id still counts as selected.
        if (selectedSkin != null && selectedSkin.id == item.id) {
            imageView.setBorderColor(Color.parseColor("#f22f54"));
        } else {
            // A border color of 0 is fully transparent, which hides the outline without changing
            // its width.
            imageView.setBorderColor(0);
        }
    }

    public RspSkin getSelectedSkin() {
        return selectedSkin;
    }

    public void setSelectedSkin(RspSkin selectedSkin) {
        // Does not notify the adapter, so callers must refresh rows for the new border to appear.
        this.selectedSkin = selectedSkin;
    }
}
