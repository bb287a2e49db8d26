/*
 * Shows gift icons in a RecyclerView using Fresco. Binding shows the static image. Tapping an icon
 * toggles it between the static image and its animated image, and the icon's view tag records
 * which one is showing. selectedPosition keeps the last tapped position. When a different item is
 * tapped, the earlier one is refreshed with notifyItemChanged, which rebinds it and so resets it
 * to static. As a result, usually only one icon at a time stays animated.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.mclass.MyGiftEntity;

import java.util.List;

public class GiftGirdAdapter extends RecyclerView.Adapter<GiftGirdAdapter.GiftViewHolder> {

    List<MyGiftEntity> gifts;
    private Context context;
    /**
     * When the final image carries an Animatable, this listener starts its animation.
     */
    ControllerListener imageListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable anim) {
            if (anim != null) {
                // app-specific logic to enable animation starting
                anim.start();
            }
        }
    };

    /**
     * Starts at 0 as an int default, not -1. So the first tap on any item other than 0 also
     * refreshes item 0.
     */
    private int selectedPosition;
    private int initialPosition = -1;

    public GiftGirdAdapter(Context context, List<MyGiftEntity> gifts){
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder holder, final int position) {
        // Binding always resets the tag to an empty string. A recycled or refreshed cell therefore
        // starts static, and its next tap starts the animation.
        final MyGiftEntity gift = gifts.get(position);
        holder.icon.setImageURI(FrescoHelper.parseUriOrEmpty(gift.image_url));
        holder.icon.setTag("");
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = holder.icon.getTag();
                // When the tag is not "start", a controller with auto-play loads the animated URL
                // and the tag becomes "start". Otherwise the static image returns and the tag is
                // cleared.
                if (!"start".equals(tag)) {
                    AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(FrescoHelper.parseUriOrEmpty(gift.dynamic_image_url)).setAutoPlayAnimations(true).build();
                    holder.icon.setController(draweeController);
                    holder.icon.setTag("start");
                } else {
                    holder.icon.setImageURI(FrescoHelper.parseUriOrEmpty(gift.image_url));
                    holder.icon.setTag("");
                }
                // Example: tap item 2, then item 5. Item 2 is rebound to static and
                // selectedPosition becomes 5. Tapping the same item again only toggles it, with no
                // refresh.
                if (selectedPosition != position) {

                    // 当前按下的Item的position不等于传递过来的position;就是说你选的不是同一个item;

                    if (selectedPosition != -1) {

                        // 当前選擇的不是第一次选择 也就是说不是初始化的-1
                        notifyItemChanged(selectedPosition);
                    }
                }

                // position is the value captured when this holder was bound.
                selectedPosition = position;
            }
        });
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_item, parent, false);
        return new GiftViewHolder(view);
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.sd_gift_icon)
        SimpleDraweeView icon;

        GiftViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }
}
