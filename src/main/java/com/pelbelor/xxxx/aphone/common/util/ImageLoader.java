/*
 * Static helpers that load a URL into an ImageView through Glide, each with a center crop and one
 * fixed drawable or color shown both while loading and on failure. The helpers differ only in that
 * drawable and in what they pass to Glide.with. A view, fragment or activity ties the request to
 * that owner's lifecycle, so the request is paused or cleared along with it, while a Context uses
 * whatever lifecycle Glide derives from that context. Some pairs behave the same, such as
 * loadEmptyImage and loadClearImage, or loadHolderImage and loadHolderImageAlt.
 */
package com.pelbelor.xxxx.aphone.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;

public class ImageLoader {
    /**
     * Uses the list-item holder drawable for both placeholder and error, so a null or failing URL
     * leaves the holder visible.
     */
    public static void loadHolderImage(ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.assistant_list_item_img_holder)
                .error(R.drawable.assistant_list_item_img_holder);
        Glide.with(view).load(imgUrl).apply(options).into(view);
    }

    /**
     * Same as loadHolderImage, but the request follows the fragment's lifecycle, so it pauses when
     * the fragment stops and is cleared when it is destroyed.
     */
    public static void loadHolderImageWithFragment(Fragment fragment, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.assistant_list_item_img_holder)
                .error(R.drawable.assistant_list_item_img_holder);
        Glide.with(fragment).load(imgUrl).apply(options).into(view);
    }

    /**
     * Activity-scoped variant of loadHolderImage; the request is cleared when the activity is
     * destroyed.
     */
    public static void loadHolderImageWithActivity(FragmentActivity activity, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.assistant_list_item_img_holder)
                .error(R.drawable.assistant_list_item_img_holder);
        Glide.with(activity).load(imgUrl).apply(options).into(view);
    }

    /**
     * Shows the video/audio drawable both while loading and when the load fails.
     */
    public static void loadVideoAudioImage(ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.assinstant_video_audio)
                .error(R.drawable.assinstant_video_audio);
        Glide.with(view).load(imgUrl).apply(options).into(view);
    }

    /**
     * White color drawable in both states; unlike loadEmptyImage, the request is scoped by the
     * given context rather than the view.
     */
    public static void loadColorImageWithContext(Context context, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.WHITE))
                .error(new ColorDrawable(Color.WHITE));
        Glide.with(context).load(imgUrl).apply(options).into(view);
    }

    /**
     * View-scoped, with a white placeholder and white error drawable; loadClearImage does exactly
     * the same.
     */
    public static void loadEmptyImage(ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.WHITE))
                .error(new ColorDrawable(Color.WHITE));
        Glide.with(view).load(imgUrl).apply(options).into(view);
    }

    public static void loadClearImage(ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.WHITE))
                .error(new ColorDrawable(Color.WHITE));
        Glide.with(view).load(imgUrl).apply(options).into(view);
    }

    /**
     * Placeholder and error are a solid color parsed from the hex literal on each call;
     * loadGrayImageAlt does the same.
     */
    public static void loadGrayImage(Context context, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.parseColor("#f5f7fa")))
                .error(new ColorDrawable(Color.parseColor("#f5f7fa")));
        Glide.with(context).load(imgUrl).apply(options).into(view);
    }

    public static void loadGrayImageAlt(Context context, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.parseColor("#f5f7fa")))
                .error(new ColorDrawable(Color.parseColor("#f5f7fa")));
        Glide.with(context).load(imgUrl).apply(options).into(view);
    }

    /**
     * Default head drawable in both states, so a missing avatar URL still shows it; the activity
     * scopes the request.
     */
    public static void loadDefaultHeadWithActivity(Activity activity, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head);
        Glide.with(activity).load(imgUrl).apply(options).into(view);
    }

    /**
     * Context-scoped variant of the default head loader.
     */
    public static void loadDefaultHeadWithContext(Context context, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head);
        Glide.with(context).load(imgUrl).apply(options).into(view);
    }

    /**
     * View-scoped variant of the default head loader.
     */
    public static void loadDefaultHeadImage(ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head);
        Glide.with(view).load(imgUrl).apply(options).into(view);
    }

    /**
     * Fragment-scoped variant of the default head loader.
     */
    public static void loadDefaultHeadWithFragment(Fragment fragment, ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head);
        Glide.with(fragment).load(imgUrl).apply(options).into(view);
    }

    /**
     * Same behavior as loadHolderImage.
     */
    public static void loadHolderImageAlt(ImageView view, String imgUrl) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.assistant_list_item_img_holder)
                .error(R.drawable.assistant_list_item_img_holder);
        Glide.with(view).load(imgUrl).apply(options).into(view);
    }
}
