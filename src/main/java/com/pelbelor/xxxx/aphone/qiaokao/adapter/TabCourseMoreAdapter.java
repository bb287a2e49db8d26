/*
 * Binds each ModuleContentListBean to a course card. The icon URL is loaded through Glide with a
 * placeholder and 8 dp corners. Two badge images are chosen from the lock and course_type codes,
 * and the title goes into tv_course for every row.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.summer.utils.SelectiveCornersTransformation;

import display.DisplayUtils;

public class TabCourseMoreAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {

    public TabCourseMoreAdapter() {
        super(R.layout.tab_course_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
        ImageView iv_course = helper.getView(R.id.iv_course);
        SelectiveCornersTransformation round = new SelectiveCornersTransformation(mContext, DisplayUtils.dp2px(mContext, 8));
        // The four flags tell SelectiveCornersTransformation which corners to keep square instead
        // of rounded; their order is defined by that class.
        round.setSquareCorners(true,true,false,false);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.test)
                .transform(round);
        Glide.with(mContext).asBitmap()
                .load(item.icon_image_url)
                .apply(options)
                .into(iv_course);

        // 1-免费 2/3-vip
        switch (item.lock) {
            // A lock value outside 1 to 3 matches no case and leaves iv_vip untouched; the same
            // holds for course_type and iv_ai below.
            case 1:
                helper.setImageResource(R.id.iv_vip, R.drawable.free);
                break;
            case 2:
                helper.setImageResource(R.id.iv_vip,R.drawable.vip2);
                break;
            case 3:
                helper.setImageResource(R.id.iv_vip,R.drawable.vip3);
                break;
        }

        // 课程类型:1-音频课 2-视频课 3-智能课
        switch (item.course_type){
            case 1:
                helper.setImageResource(R.id.iv_ai,R.drawable.icon_audio_together);
                break;
            case 2:
                helper.setImageResource(R.id.iv_ai,R.drawable.icon_video_together);
                break;
            case 3:
                helper.setImageResource(R.id.iv_ai,R.drawable.icon_ai_together);
                break;
        }
        helper.setText(R.id.tv_course, item.title);
    }
}
