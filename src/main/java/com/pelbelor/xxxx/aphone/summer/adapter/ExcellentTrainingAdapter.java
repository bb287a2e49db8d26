/*
 * Lists training courses with a rounded cover, name, remark, suitable grade and lecture count. The
 * enter button opens the course type's detail page in the shared web view activity and logs an
 * analytics click event for that course.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.summer.entity.CourseTypeInfoEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

public class ExcellentTrainingAdapter extends BaseQuickAdapter<CourseTypeInfoEntity, BaseViewHolder> {

    public ExcellentTrainingAdapter() {
        super(R.layout.item_excellent_training);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseTypeInfoEntity course) {

        ImageView imageView = holder.getView(R.id.iv_teacher);
        // The 15 dp corner radius is converted to pixels for the current density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 15)))
                .placeholder(R.drawable.ic_load_book);
        Glide.with(mContext)
                .asBitmap()
                .load(course.course_url)
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_title, course.course_name);
        holder.setText(R.id.tv_describe, course.course_remark);
        holder.setText(R.id.tv_grade, course.course_suitable);
        // Appends 讲 to the count, so 12 is shown as 12讲.
        holder.setText(R.id.tv_count, course.course_count + "讲");

        // The listener captures the course passed to this bind, so a recycled row's button opens
        // the course it was most recently bound to.
        holder.setOnClickListener(R.id.tv_enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The course type goes in as the course_type_id query parameter; for example, type
                // 3 appends ?course_type_id=3 to COURSE_TYPE_DETAIL_URL.
                String webUrl = UrlConstants.COURSE_TYPE_DETAIL_URL + "?course_type_id=" + course.course_type;

                CommonWebViewActivity.start(mContext, webUrl, true);
                // 进入详情埋点
                AnalyticsEvents.logPeiyouCourseClick(course.course_type, course.course_name);
            }
        });
    }
}
