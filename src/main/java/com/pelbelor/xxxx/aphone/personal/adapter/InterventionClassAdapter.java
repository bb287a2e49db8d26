/*
 * Shows a student's tutoring class details in rows built on BaseListAdapter. getLayoutId,
 * createViewHolder and bindViewHolder supply the row layout, the holder wrapping a row view, and
 * the data for its six text fields. An empty or null text value is shown as a placeholder word
 * instead.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.BaseListAdapter;
import com.pelbelor.xxxx.aphone.entity.StudentTutoringEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class InterventionClassAdapter extends BaseListAdapter<StudentTutoringEntity, InterventionClassAdapter.InterventionClassHolder> {

    public InterventionClassAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        // Each row inflates this layout; its view ids must match the ViewInject ids declared in
        // the holder.
        return R.layout.item_intervention_class;
    }

    @Override
    public InterventionClassHolder createViewHolder(View convertView) {
        return new InterventionClassHolder(convertView);
    }

    @Override
    public void bindViewHolder(InterventionClassHolder holder, StudentTutoringEntity data, int position, View convertView) {
        holder.schoolName.setText(TextUtils.isEmpty(data.organization_name) ? "暂无" : data.organization_name);
        holder.courseName.setText(TextUtils.isEmpty(data.tutoring_course_name) ? "暂无" : data.tutoring_course_name);
        holder.className.setText(TextUtils.isEmpty(data.class_name) ? "暂无" : data.class_name);
        holder.classCode.setText(TextUtils.isEmpty("" + data.class_no) ? "暂无" : "" + data.class_no);
        holder.teacherName.setText(TextUtils.isEmpty(data.teacher_name) ? "暂无" : data.teacher_name);
        holder.classCreator.setText(TextUtils.isEmpty(data.admin_user_name) ? "暂无" : data.admin_user_name);
    }

    /**
     * Each field is bound by its ViewInject id and uses the app's own TextView type, not the
     * Android widget.
     */
    static class InterventionClassHolder extends BaseListAdapter.BaseViewHolder2 {
        @ViewInject(R.id.tv_my_school_name)
        TextView schoolName;

        @ViewInject(R.id.tv_course_name)
        TextView courseName;

        @ViewInject(R.id.tv_my_class_name)
        TextView className;

        @ViewInject(R.id.tv_my_class_code)
        TextView classCode;

        @ViewInject(R.id.tv_my_teacher_name)
        TextView teacherName;

        @ViewInject(R.id.tv_my_class_creator)
        TextView classCreator;

        public InterventionClassHolder(View convertView) {
            super(convertView);
            // The fields are filled by xUtils annotation injection from convertView, so the
            // holder's TextViews are null until this call runs.
            ViewUtils.inject(this, convertView);
        }
    }
}
