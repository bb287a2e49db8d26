/*
 * Shows a list of assignment explanation videos, each row with a rounded cover image, a name, a
 * teacher and a formatted duration, and opens AssignmentExplainVideoActivity when a row is tapped.
 * getView reuses row views through a VideoViewHolder kept as the view's tag, then hands the holder
 * to bindView. bindView fills the views from the list entry and installs a fresh click listener.
 * The course id and name passed to the activity come from setCourseInfo, while sourceType is fixed
 * at construction.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.entity.RspAssignmentCollectVideoEntity;

import java.util.List;

import zhl.common.utils.DensityUtils;

/**
 * 作业视频讲解列表适配器
 */
public class AssignmentCollectVideoAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list reference rather than a copy, so changes the caller
     * makes to it appear after notifyDataSetChanged.
     */
    private List<RspAssignmentCollectVideoEntity> videos;
    private Context context;
    /**
     * Passed through unchanged to the video activity on every tap.
     */
    private int sourceType;
    /**
     * These stay 0 and null until setCourseInfo is called. They are read when a row is clicked,
     * not when it is bound, so setting them after the list is shown still takes effect.
     */
    private int courseId;
    private String courseName;

    public AssignmentCollectVideoAdapter(List<RspAssignmentCollectVideoEntity> videos, Context context, int sourceType) {
        this.videos = videos;
        this.context = context;
        this.sourceType = sourceType;
    }

    /**
     * Splits seconds into hours, minutes and seconds with two-digit zero padding, and drops the
     * hour part when it is zero. For example, 3725 gives h=1, w=125, m=2, s=5 and "时长:01:02:05",
     * while 125 gives "时长:02:05".
     */
    private String formatDuration(int seconds) {
        int h = seconds / 3600;
        int w = seconds % 3600;
        int m = w / 60;
        int s = w % 60;
        String hour = h < 10 ? ("0" + h) : ("" + h);
        String minute = m < 10 ? ("0" + m) : ("" + m);
        String second = s < 10 ? ("0" + s) : ("" + s);
        if (h <= 0) {
            return "时长:" + minute + ":" + second;
        }
        return "时长:" + hour + ":" + minute + ":" + second;
    }

    private void bindView(int position, VideoViewHolder holder) {
        final RspAssignmentCollectVideoEntity video = (RspAssignmentCollectVideoEntity) getItem(position);

        // The 4dp corner radius is converted to pixels for the current screen density before Glide
        // rounds the cover.
        Glide.with(context).load(video.ques_url).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dip2px(context, 4.0F)))).into(holder.coverView);
        holder.nameView.setText(video.ques_name);
        holder.teacherView.setText("主讲老师:" + video.teacher_name);
        holder.durationView.setText(formatDuration(video.video_duration));

        // A new listener is set on every bind because a recycled row would otherwise still open
        // the video of the entry it showed before.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignmentExplainVideoActivity.start(context, video.ques_guid, 0, courseId, courseName, sourceType);
            }
        });

    }

    public void setCourseInfo(int courseId, String courseName) {
        this.courseId = courseId;
        this.courseName = courseName;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;

        // Inflates only when no recycled view is offered; the holder stored as the tag lets later
        // calls skip the view lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_assignment_collect_video, parent, false);
            holder = new VideoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        bindView(position, holder);

        return convertView;
    }

    public class VideoViewHolder {
        @ViewInject(R.id.iv_video_cover)
        ImageView coverView;
        @ViewInject(R.id.tv_video_name)
        TextView nameView;
        @ViewInject(R.id.rl_item)
        RelativeLayout itemLayout;
        @ViewInject(R.id.tv_video_teacher)
        TextView teacherView;
        @ViewInject(R.id.tv_video_time)
        TextView durationView;

        /**
         * ViewUtils fills the annotated fields from itemView by their resource ids.
         */
        VideoViewHolder(View itemView) {
            ViewUtils.inject(this, itemView);
        }
    }
}
