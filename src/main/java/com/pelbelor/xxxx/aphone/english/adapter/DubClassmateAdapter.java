/*
 * Binds each hot-dubbing catalog entry to a grid cell. The base adapter calls convert once per
 * row. Convert fills the cover, title, subtitle and play count from the nested catalog entity,
 * then builds a strip of classmate avatars and a line with the finish count. The avatar strip
 * passes from showClassmateAvatars to createAvatarLayout, which uses createAvatarImage and
 * loadAvatar for non-empty URLs. Glide loads every remote image.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.ClassHotHubEntity;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import display.DisplayUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zhl.common.utils.DensityUtils;

public class DubClassmateAdapter extends BaseQuickAdapter<ClassHotHubEntity.CourseCatalogListBean,BaseViewHolder> {

    public DubClassmateAdapter() {
        super(R.layout.dub_classmate_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassHotHubEntity.CourseCatalogListBean item) {
        ImageView img = helper.getView(R.id.sdv_item_img);
        // If the nested catalog entity is null, only the avatar strip and the classmate count
        // below get bound for this row.
        CourseCatalogEntity entity = item.course_catalog_resp_en;
        if (entity != null) {
            RequestOptions options = new RequestOptions()
                    .transform( new CenterCropRoundedTransformation(mContext,10))
                    .placeholder(R.drawable.ic_load_book);
            Glide.with(mContext).asBitmap().load(entity.image_url).apply(options).into(img);

            // The English text is preferred for the title. The Chinese text is used when the
            // English text is null or empty, so in that case the title and the hint show the same
            // string.
            if (!TextUtils.isEmpty(entity.catalog_en_text)) {
                helper.setText(R.id.tv_item_title, entity.catalog_en_text);
            } else {
                helper.setText(R.id.tv_item_title, entity.catalog_zh_text);
            }
            helper.setText(R.id.tv_item_hint, entity.catalog_zh_text);
            helper.setText(R.id.tv_play_num, NumberFormatUtil.formatCount(entity.play_count));
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_user_head);
        showClassmateAvatars(item.classmates,linearLayout);
        // finish_count is joined into the label as is, while play_count above is passed through
        // NumberFormatUtil.
        helper.setText(R.id.tv_classmate_num, "等" + item.finish_count + "个同学配过");

    }

    /**
     * Returns a circular avatar with a 1dp border in the given color, converted to pixels against
     * the application context.
     */
    public  ImageView createAvatarImage(Context context) {
        CircleImageView view = new CircleImageView(context);
        view.setBorderWidth(DensityUtils.dipToPx(context.getApplicationContext(), 1.0f));
        view.setBorderColor(Color.parseColor("#FBD233"));
        return view;
    }

    /**
     * The same default head drawable serves as placeholder and as error image, so a bad or null
     * URL still shows a head.
     */
    public void loadAvatar(Context context, String url, ImageView view) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_head)
                .error(R.drawable.user_head);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * A null list leaves the existing avatars in place. A non-null list first clears the old
     * children, since the holder's layout is recycled. At most three avatars are shown: 5 URLs
     * give 3 avatars, 2 URLs give 2, and an empty list just clears the strip.
     */
    public void showClassmateAvatars(List<String> urls,LinearLayout linearLayout){
        if (urls != null) {
            linearLayout.removeAllViews();
            int count = urls.size() > 3 ? 3 : urls.size();
            for(int i = 0;i < count;i++){
                linearLayout.addView(createAvatarLayout(urls.get(i), i));
            }
        }
    }

    /**
     * Each avatar sits in a 20dp square container. From the second one on, a -5dp left margin
     * overlaps it 5dp onto the previous avatar. An empty URL gets a plain ImageView with a local
     * default drawable and no Glide request.
     */
    private View createAvatarLayout(String avatar, int position) {
        int layoutWidth = DisplayUtils.dp2px(mContext, 20.0f);
        RelativeLayout layout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidth, layoutWidth);

        if (position != 0) {
            layoutParams.leftMargin = DisplayUtils.dp2px(mContext, -5.0f);
        }
        layout.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(avatar)) {
            ImageView headImg = createAvatarImage(mContext);
            int headWidth = DisplayUtils.dp2px(mContext, 20.0f);
            RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(headWidth, headWidth);
            headLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headImg.setLayoutParams(headLayoutParams);
            layout.addView(headImg);
            loadAvatar(mContext, avatar, headImg);
        }else {
            ImageView headImg = new ImageView(mContext);
            int headWidth = DisplayUtils.dp2px(mContext, 20.0f);
            RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(headWidth, headWidth);
            headLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headImg.setLayoutParams(headLayoutParams);
            headImg.setImageResource(R.drawable.live_user_head);
            layout.addView(headImg);
        }
        return layout;
    }
}
