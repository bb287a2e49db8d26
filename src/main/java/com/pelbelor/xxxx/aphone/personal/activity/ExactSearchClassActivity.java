/*
 * Shows the classes passed in by the caller as a list the student can join, then refreshes the
 * user's profile once a join succeeds. start packs the list into the intent. onCreate injects
 * views, reads the list and sets the adapter, and each row's join button opens a dialog through
 * showJoinClassDialog. A join request can come from that dialog (code 441) or from two EventBus
 * events (codes 186 and 14). onSuccess treats all three alike and follows with a profile request
 * (code 2), whose result replaces the logged-in user, posts EventMessage(2) and closes the screen.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.JoinClassDialog;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

import events.EventMessage;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Description: <精确搜索班级结果><br>
 */

public class ExactSearchClassActivity extends BaseActivity implements RequestCallback {

    /** Intent的key值 */
    public static final String KEY_CLASS_LIST = "CLASS";

    /**
     * Fields marked with ViewInject are filled by ViewUtils.inject in onCreate and are null before
     * that call.
     */
    @ViewInject(R.id.tv_back)
    private TextView tvBack;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.lv_class)
    private ListView lvClass;

    /** 父Activity传入的班级列表 */
    private List<ClassInfoEntity> classList;
    /** 学习科目 */
    private int subjectId;

    /**
     * 弹出加入班级框
     */
    private void showJoinClassDialog(final ClassInfoEntity classInfo) {
        // A real name is required before joining; when it is empty or null the user only sees a
        // toast and no dialog opens.
        if (TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
            toast("你还没有设置真实姓名，不能加入班级哦");
            return;
        }

        if (classInfo != null) {
            // Subject defaults to English and is replaced by the first teacher's subject when the
            // class lists any teachers; the join request below reads this field.
            subjectId = SubjectEnum.ENGLISH.getSubjectId();
            List<ClassInfoEntity.TeacherMember> teacherEntities = classInfo.simple_teacher_member_entities;
            if (teacherEntities != null && teacherEntities.size() > 0) {
                subjectId = classInfo.simple_teacher_member_entities.get(0).subject_id;
            }

            JoinClassDialog dialog = JoinClassDialog.newInstanceWithTip(classInfo.class_name, classInfo.has_teacher, subjectId, true);
            dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            dialog.setAutoDismiss(false);
            dialog.setJoinListener(new JoinClassDialog.JoinClassListener() {
                @Override
                public void onJoin(int subjectId, String teacherName, String studentName) {
                    // The student name must consist wholly of two to seven characters from the CJK
                    // ideograph range 4e00–9fa5, e.g. a three-character Chinese name passes while
                    // a Latin name or one containing a space is rejected with a toast.
                    if (!Pattern.matches("([\u4e00-\u9fa5]{2,7})", studentName)) {
                        toast("请填写你的真实名字");
                        return;
                    }
                    // The request is sent when the dialog reports subject 0 or a non-empty teacher
                    // name; with a non-zero subject and no teacher name the user is asked for the
                    // teacher's surname instead.
                    if (subjectId == 0 || !TextUtils.isEmpty(teacherName)) {
                        // Code 441 carries the class id widened to long, the teacher and student
                        // names and the stored subject; its reply arrives in onSuccess.
                        Request2 request = RequestFactory.createRequest(441, (long) classInfo.class_id, teacherName, studentName, ExactSearchClassActivity.this.subjectId);
                        executeLoadingCanStop(request, ExactSearchClassActivity.this);
                    } else {
                        toast("请填写老师姓氏");
                    }
                }

                @Override
                public void onClose() {
                }
            });
        }
    }

    public static void start(Context context, ArrayList<ClassInfoEntity> classList) {
        Intent intent = new Intent(context, ExactSearchClassActivity.class);
        intent.putExtra(KEY_CLASS_LIST, classList);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; a
        // BaseActivity caller keeps the current task.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // The activity is its own click listener; onClick below handles only the back view.
        tvBack.setOnClickListener(this);
        // The adapter reads classList directly, so this must run after initComponentValue has set
        // it, which onCreate's call order ensures.
        lvClass.setAdapter(new ExactSearchResultAdapter());
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null) {
            // Unchecked cast of the Serializable extra written by start; if the extra is absent
            // the list stays null and the adapter shows zero rows.
            classList = (List<ClassInfoEntity>) getIntent().getSerializableExtra(KEY_CLASS_LIST);
            // A current class id of 0 means the user has no class yet and gives the join title;
            // any other id gives the change-class title.
            tvTitle.setText(OwnApplicationLike.getUserInfo().class_info.class_id == 0 ? "加入班级" : "更换班级");
        } else {
            toast("数据有误，请重试");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exact_search_class);
        // Injection must come before the two init calls, which use the injected views.
        ViewUtils.inject(this);
        // Registering lets both onEventMainThread overloads receive events on the main thread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage messageEvent) {
        // Only messages whose what is 1 are handled, and they must carry exactly one argument, an
        // Integer class id, sent as a code-186 join request.
        if (messageEvent != null && messageEvent.getWhat() == 1) {
            if (messageEvent.getArgs() != null && messageEvent.getArgs().length == 1) {
                int classId = (Integer) messageEvent.getArgs()[0];
                executeLoadingCanStop(RequestFactory.createRequest(186, classId), this);
            } else {
                toast("数据错误");
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        hideLoadingDialog();
        toast(errorMsg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult results) {
        // A reply whose result flag is false stops the chain here: the loading dialog is hidden
        // and the server message shown.
        if (results.getR()) {
            switch (request.getCode()) {
                case 14:
                case 186:
                case 441:
                    toast("加入班级成功，正在更新信息");
                    // Any of the three join codes leads to the same profile request; the loading
                    // dialog stays up until the code-2 reply hides it.
                    execute(RequestFactory.createRequest(2), this);
                    break;
                case 2:// 个人资料
                    hideLoadingDialog();
                    UserEntity user = (UserEntity) results.getT();
                    if (user != null) {
                        // The fresh profile replaces the stored user so its new class is seen
                        // elsewhere, and other subscribers are told before this screen closes.
                        OwnApplicationLike.loginUser(user);
                        // 通知用户信息已更新
                        EventBus.getDefault().post(new EventMessage(2));
                        finish();
                    } else {
                        toast("数据有误，请重试");
                    }
                    break;
            }

        } else {
            hideLoadingDialog();
            toast(results.getMsg());
        }
    }

    public void onEventMainThread(MeUpdateEvent event) {
        if (event == null) return;

        // Only UPDATE_CLASS is handled; its data must be a ClassInfoEntity, whose id and
        // applay_msg go out as a code-14 request.
        switch (event.type) {
            case UPDATE_CLASS:
                if (event.data != null) {
                    ClassInfoEntity classInfo = (ClassInfoEntity) event.data;
                    Request2 request = RequestFactory.createRequest(14, classInfo.class_id, classInfo.applay_msg);
                    executeLoadingCanStop(request, ExactSearchClassActivity.this);
                } else {
                    toast("数据错误");
                }
                break;
        }
    }

    /**
     * Description:精确搜索结果的适配器<br>
     */
    private class ExactSearchResultAdapter extends BaseAdapter implements View.OnClickListener {
        @Override
        public ClassInfoEntity getItem(int position) {
            // No null check is needed here: it is only reached for positions below getCount, which
            // is 0 when classList is null.
            return classList.get(position);
        }

        @Override
        public int getCount() {
            return classList == null ? 0 : classList.size();
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).class_id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResultViewHolder holder;
            ClassInfoEntity classInfo = getItem(position);

            // A new row is inflated and its holder kept as the view tag only when no view is
            // offered for reuse; recycled rows reuse their holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(ExactSearchClassActivity.this).inflate(R.layout.item_class_exact_search_result_list, parent, false);
                holder = new ResultViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ResultViewHolder) convertView.getTag();
            }

            // A class id of 0 blanks the code field; otherwise class_no is shown.
            holder.tvClassCode.setText(classInfo.class_id == 0 ? "" : String.valueOf(classInfo.class_no));
            holder.tvClassName.setText(classInfo.class_name == null ? "" : classInfo.class_name);
            holder.tvSchoolName.setText(classInfo.school_name == null ? "" : classInfo.school_name);
            holder.tvStudentCount.setText(Html.fromHtml("已加入：<font color=\"#0098ff\">" + classInfo.student_count + "</font>人"));
            // The row position is stored on the button so the shared click listener can look the
            // class up again.
            holder.btnJoin.setTag(position);
            // The button is disabled for the class the user already belongs to, so the current
            // class cannot be joined again.
            holder.btnJoin.setEnabled(classInfo.class_id != OwnApplicationLike.getUserInfo().class_info.class_id);
            holder.btnJoin.setOnClickListener(this);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The tag set in getView holds the position as an Integer, unboxed here to fetch that
            // row's class.
            ClassInfoEntity classInfo = getItem((Integer) v.getTag());
            showJoinClassDialog(classInfo);
        }

        /**
         * Description: <精确搜索结果的ViewHolder><br>
         */
        class ResultViewHolder {
            @ViewInject(R.id.tv_class_code)
            TextView tvClassCode;
            @ViewInject(R.id.tv_class_name)
            TextView tvClassName;
            @ViewInject(R.id.tv_school_name)
            TextView tvSchoolName;
            @ViewInject(R.id.tv_student_count)
            TextView tvStudentCount;
            @ViewInject(R.id.btn_join)
            Button btnJoin;

            public ResultViewHolder(View view) {
                // Fills the annotated fields from the inflated row view.
                ViewUtils.inject(this, view);
            }

        }
    }
}
