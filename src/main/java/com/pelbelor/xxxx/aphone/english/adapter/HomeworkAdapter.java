/*
 * Shows the student's homework list, with a school or out-of-school tag, a gold amount, a reward
 * text, a deadline and the teacher's message for each row. getView reuses row views through a
 * tagged HomeworkViewHolder and fills it from the HomeworkInfoEntity at that position. When any
 * teacher comment on the entry has a non-empty audio URL, a voice icon is placed on the left of
 * the message text.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;
import com.pelbelor.xxxx.aphone.math.entity.TeacherCommentEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

public class HomeworkAdapter extends BaseAdapter {

    private List<HomeworkInfoEntity> homeworks;
    /**
     * Used to inflate rows and load the voice icon drawable.
     */
    private FragmentActivity activity;

    public HomeworkAdapter(List<HomeworkInfoEntity> homeworks, FragmentActivity activity) {
        this.homeworks = homeworks;
        this.activity = activity;
    }

    @Override
    public HomeworkInfoEntity getItem(int i) {
        return homeworks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return homeworks == null ? 0 : homeworks.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HomeworkViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_homework, viewGroup, false);
            holder = new HomeworkViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HomeworkViewHolder) view.getTag();
        }

        HomeworkInfoEntity info = getItem(i);
        // homework_kind 4 picks the homework_outschool_tag drawable; every other kind uses the
        // school tag.
        holder.flagView.setImageResource(info.homework_kind == 4 ? R.drawable.homework_outschool_tag : R.drawable.homework_school_tag);
        // Division binds tighter than string concatenation, so gold is divided by 100 before the
        // plus sign is joined to it.
        holder.goldView.setText("+" + info.gold / 100);
        // An empty bonus text falls back to the fixed no-reward message.
        holder.titleView.setText(TextUtils.isEmpty(info.bouns_gold) ? "暂无智慧币奖励" : info.bouns_gold);
        // An empty end time shows nothing at all rather than a bare label.
        holder.endTimeView.setText(TextUtils.isEmpty(info.end_time_str) ? "" : "作业截止日期：" + info.end_time_str);
        // The default tip is written back into the entity, so it stays in the data after this row
        // is bound.
        info.teacher_tips = TextUtils.isEmpty(info.teacher_tips) ? "英语老师给你布置以下的作业要认真完成哦！" : info.teacher_tips;
        holder.tipsView.setText("老师留言：" + info.teacher_tips);
        // The icon is cleared first because a recycled view may still carry the voice icon from
        // another row.
        holder.tipsView.setCompoundDrawables(null, null, null, null);
        List<TeacherCommentEntity> list = info.teacher_comment_list;
        if (list != null && list.size() > 0) {
            // Stops at the first comment with a non-empty audio_url, so the icon is set at most
            // once.
            for (int i2 = 0; i2 < info.teacher_comment_list.size(); i2++) {
                if (info.teacher_comment_list.get(i2).audio_url.length() > 0) {
                    Drawable voiceIcon = ContextCompat.getDrawable(activity,R.drawable.homework_voice_icon);
                    // Bounds must be set for setCompoundDrawables to draw the icon; the minimum
                    // width and height give its natural size.
                    voiceIcon.setBounds(0, 0, voiceIcon.getMinimumWidth(), voiceIcon.getMinimumHeight());
                    holder.tipsView.setCompoundDrawables(voiceIcon, null, null, null);
                    break;
                }
            }
        }
        return view;
    }

    class HomeworkViewHolder {
        @ViewInject(R.id.iv_flag)
        ImageView flagView;
        @ViewInject(R.id.tv_gold)
        TextView goldView;
        @ViewInject(R.id.tv_title)
        TextView titleView;
        @ViewInject(R.id.tv_end_time)
        TextView endTimeView;
        @ViewInject(R.id.tv_tips)
        TextView tipsView;

        /**
         * ViewUtils fills the annotated fields by resource id from the inflated row.
         */
        public HomeworkViewHolder(View view) {
            ViewUtils.inject(this, view);
        }
    }
}
