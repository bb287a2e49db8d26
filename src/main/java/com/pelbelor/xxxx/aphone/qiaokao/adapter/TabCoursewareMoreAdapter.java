/*
 * Binds each ModuleContentListBean to a courseware row. The icon URL is loaded through Glide with
 * corners rounded by 8 dp, and lock and course_type pick the badge images. Three texts show the
 * title, the formatted learner count and the source course name with its bracketed part tinted.
 * Taps on the title, the icon and the source line are reported as child clicks rather than plain
 * item clicks.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.SpannableString;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.summer.utils.SpanUtils;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import zhl.common.utils.DensityUtils;

public class TabCoursewareMoreAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {

    public TabCoursewareMoreAdapter() {
        super(R.layout.tab_courseware_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
        ImageView iv_courseware = helper.getView(R.id.iv_courseware);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dip2px(mContext, 8)));
        Glide.with(mContext).asBitmap()
                .load(item.icon_image_url)
                .apply(options)
                .into(iv_courseware);

        // 1-免费 2/3-vip
        switch (item.lock) {
            // Lock values outside 1 to 3, and course_type values outside 1 to 3 below, leave the
            // badge view as it was.
            case 1:
                helper.setImageResource(R.id.iv_vip, R.drawable.free);
                break;
            case 2:
                helper.setImageResource(R.id.iv_vip, R.drawable.vip2);
                break;
            case 3:
                helper.setImageResource(R.id.iv_vip, R.drawable.vip3);
                break;
        }

        // 课程类型:1-音频课 2-视频课 3-智能课
        switch (item.course_type) {
            case 1:
                helper.setImageResource(R.id.iv_ai, R.drawable.icon_audio_together2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_ai, R.drawable.icon_video_together2);
                break;
            case 3:
                helper.setImageResource(R.id.iv_ai, R.drawable.icon_ai_together2);
                break;
        }
        helper.setText(R.id.tv_courseware, item.title);
        // 人在学
        helper.setText(R.id.tv_play, NumberFormatUtil.formatCount(item.study_num) + "人在学");
        // 来自 《 》
        String text = "来自《" + item.from_course_name + "》";
        SpannableString spannedString = new SpannableString(text);
        // Coloring starts at the opening bracket and runs to the end of the text. For a course
        // name of ABC the text is 来自《ABC》, seven characters, so characters 2 through 6 are tinted
        // and the 来自 prefix keeps the default color.
        SpanUtils.setForegroundColor(spannedString, mContext.getResources().getColor(R.color.color_4A90E2), text.indexOf("《"), text.length());
        helper.setText(R.id.tv_from, spannedString);
        helper.addOnClickListener(R.id.tv_courseware, R.id.iv_courseware, R.id.tv_from);
    }

}
