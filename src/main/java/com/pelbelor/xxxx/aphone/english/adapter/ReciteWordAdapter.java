/*
 * Lists words to recite with their Chinese and English text, an image and a sound icon, and can
 * play a one-time scale animation on the row at playingPosition. Binding stores the audio URL as
 * the sound icon's tag and resets the icon's frame animation to its first frame. When animation is
 * enabled, the row at playingPosition animates and playingPosition goes back to -1, so the next
 * refresh does not repeat it.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class ReciteWordAdapter extends BaseListAdapter<ReciteWordEntity, ReciteWordAdapter.ReciteWordViewHolder> {

    /**
     * Public so outside code can choose which row animates on its next bind; -1 means none.
     */
    public int playingPosition = -1;
    private boolean enableAnim = false;
    /**
     * Loaded once and shared by every row.
     */
    private final Animation scaleAnimation;

    public ReciteWordAdapter(Context context) {
        super(context);

        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_anim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.study_tools_list_item;
    }

    @Override
    public ReciteWordViewHolder createViewHolder(View view) {
        return new ReciteWordViewHolder(view);
    }

    @Override
    public void bindViewHolder(ReciteWordViewHolder holder, ReciteWordEntity item, int position, View convertView) {
        holder.chineseView.setText(item.chinese_text);
        holder.englishView.setText(item.english_text);

        FrescoHelper.loadImageWithAspectRatio(holder.iconView, FrescoHelper.parseUriOrEmpty(item.image_url));

        // The audio URL is kept as the tag so whatever handles the icon can read it from the view.
        holder.soundIcon.setTag(item.audio_url);
        // The cast requires the sound icon's drawable to be an AnimationDrawable. Stopping it and
        // selecting frame 0 clears any playing state left on a recycled view.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.soundIcon.getDrawable();
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);

        if (enableAnim) {
            animateItem(holder, position == playingPosition);
        }
    }

    public void setAnimationEnabled(boolean enable) {
        this.enableAnim = enable;
    }

    /**
     * Resetting playingPosition right after starting means the animation runs for one bind only.
     */
    private void animateItem(ReciteWordViewHolder viewHolder, boolean isPlaying) {
        if (isPlaying) {
            viewHolder.itemView.startAnimation(scaleAnimation);
            playingPosition = -1;
        }
    }

    public static class ReciteWordViewHolder extends BaseListAdapter.BaseViewHolder2 {

        @ViewInject(R.id.tv_en)
        TextView englishView;
        @ViewInject(R.id.tv_cn)
        TextView chineseView;
        @ViewInject(R.id.iv_sound)
        public ImageView soundIcon;
        @ViewInject(R.id.sdv_icon)
        SimpleDraweeView iconView;

        /**
         * Kept so the whole row can be animated, not only one of the injected child views.
         */
        public View itemView;

        public ReciteWordViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
            this.itemView = itemView;
        }
    }
}
