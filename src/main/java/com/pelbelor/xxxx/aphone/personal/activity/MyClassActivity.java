/*
 * Shows the signed-in user's class (number, class name, school and one teacher per subject) and
 * lets the user invite students or a subject teacher, search for a class, or open a class picker.
 * ButterKnife binds the views in onCreate. Each onResume reruns initComponentValue, which reloads
 * the class fields from OwnApplicationLike.getUserInfo() and shows or hides subject rows from
 * stored preferences. Invite clicks set inviteTeacherMode, and inviteSubjectId for teachers,
 * before sending a type-27 request. onSuccess reads those fields when the reply arrives, rewrites
 * each share entity's title and URL, then opens the share board. EventBus events start class
 * searches, a delayed join dialog, a follow-up share request and class refreshes.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dialog.ClassSearchDialog;
import com.pelbelor.xxxx.aphone.dialog.ClassSelectorDialog;
import com.pelbelor.xxxx.aphone.dialog.SucceedJoinClassDialog;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.ActionEvent;
import events.EventMessage;
import events.ShareEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

public class MyClassActivity extends BaseActivity implements RequestCallback {

    @BindView(R.id.btn_change_class)
    Button btn_change_class;
    @BindView(R.id.btn_search_class)
    Button btn_search_class;
    @BindView(R.id.ib_back)
    TextView ib_back;
    @BindView(R.id.tv_class_number)
    TextView tv_class_number;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_chinese_teacher_name)
    TextView tv_chinese_teacher_name;
    @BindView(R.id.tv_english_teacher_name)
    TextView tv_english_teacher_name;
    @BindView(R.id.tv_math_teacher_name)
    TextView tv_math_teacher_name;
    @BindView(R.id.tv_math_invite)
    TextView tv_math_invite;
    @BindView(R.id.tv_english_invite)
    TextView tv_english_invite;
    @BindView(R.id.tv_chinese_invite)
    TextView tv_chinese_invite;
    @BindView(R.id.math_layout)
    LinearLayout mathLayout;
    @BindView(R.id.english_layout)
    LinearLayout englishLayout;
    @BindView(R.id.chinese_layout)
    LinearLayout chineseLayout;

    /**
     * Set by shareToStudent or inviteTeacher before each type-27 request. onSuccess reads it when
     * the reply comes back to pick teacher or student links and the board title.
     */
    private boolean inviteTeacherMode = false;
    /**
     * Set by a ShareEvent. In the next type-27 reply, the first entity only gets the English
     * subject added to its URL and clears the flag, so any later entities in that list go through
     * the normal branch.
     */
    private boolean skipNextShare = false;
    private Unbinder unbinder;
    /**
     * classId and classNo are copied from class_info in refreshClassInfo and become the class_id
     * and class_no query values in share URLs.
     */
    private int classId;
    private int classNo;
    /**
     * Set by the subject invite click just before inviteTeacher. It supplies the title prefix and
     * the subject added to the teacher link.
     */
    private int inviteSubjectId;
    private UserEntity userInfo;
    /**
     * Copied from userInfo.real_name in refreshClassInfo and URL-encoded into student share links.
     */
    private String studentRealName = "";
    @BindView(R.id.iv_invite_student)
    ImageView iv_invite_student;

    /**
     * 分享给学生
     */
    private void shareToStudent(){
        inviteTeacherMode = false;
        // Sends request type 27 with argument 24 and this activity as callback. The reply is
        // handled in onSuccess case 27.
        executeLoadingCanStop(RequestFactory.create(27, Integer.valueOf(24)), this);
    }

    /**
     * 邀请老师
     */
    private void inviteTeacher(){
        // The mode must be set before the request, because the reply is handled later and reads
        // the field at that time.
        inviteTeacherMode = true;
        executeLoadingCanStop(RequestFactory.create(27, Integer.valueOf(25)), this);
    }

    /**
     * Each of the three subject rows is shown unless its preference is stored as false. A missing
     * key defaults to true, so the row is shown.
     */
    private void applySubjectVisibility() {
       if(PreferenceUtil.getBoolean(this,"KEY_HAS_ENGLISH",true)){
           englishLayout.setVisibility(View.VISIBLE);
       }else {
           englishLayout.setVisibility(View.GONE);
       }
        if(PreferenceUtil.getBoolean(this,"KEY_HAS_CHINESE",true)){
            chineseLayout.setVisibility(View.VISIBLE);
        }else {
            chineseLayout.setVisibility(View.GONE);
        }
        if(PreferenceUtil.getBoolean(this,"KEY_HAS_MATH",true)){
            mathLayout.setVisibility(View.VISIBLE);
        }else {
            mathLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A class_id of 0 means no class: the invite icon and all three invite links are hidden and
     * the text views keep their old content.
     */
    private void refreshClassInfo(){
        userInfo= OwnApplicationLike.getUserInfo();
        if (userInfo!=null&&userInfo.class_info.class_id != 0){
                //显示分享图标
            iv_invite_student.setVisibility(View.VISIBLE);
            tv_chinese_invite.setVisibility(View.VISIBLE);
            tv_math_invite.setVisibility(View.VISIBLE);
            tv_english_invite.setVisibility(View.VISIBLE);
            UserEntity.ClassInfo classInfo = userInfo.class_info;
            classId = classInfo.class_id;
            classNo= classInfo.class_no;
            studentRealName=userInfo.real_name;
            tv_class_number.setText(classInfo.class_no+"");
            tv_class_name.setText(classInfo.class_name);
            tv_school_name.setText(classInfo.school_name);
            // Every subject starts as the gray not-joined placeholder, so a subject with no
            // matching teacher keeps it.
            tv_chinese_teacher_name.setText("暂未加入");
            tv_chinese_teacher_name.setTextColor(getResources().getColor(R.color.chinese_class_learn_gray_color));
            tv_math_teacher_name.setText("暂未加入");
            tv_math_teacher_name.setTextColor(getResources().getColor(R.color.chinese_class_learn_gray_color));
            tv_english_teacher_name.setText("暂未加入");
            tv_english_teacher_name.setTextColor(getResources().getColor(R.color.chinese_class_learn_gray_color));
            List<UserEntity.TeacherInfo> teachers = classInfo.teachers;
            if (teachers != null) {
                // A teacher whose subject_id matches Chinese, Math or English replaces that
                // placeholder with a darker name and hides that subject's invite link. Only
                // subjects without a teacher stay invitable. Other subject ids are ignored, and if
                // two teachers share a subject the later one wins.
                for (UserEntity.TeacherInfo teacherInfo:teachers){
                    if (SubjectEnum.CHINESE.getSubjectId() == teacherInfo.subject_id){
                        tv_chinese_teacher_name.setText(teacherInfo.teacher_name);
                        tv_chinese_teacher_name.setTextColor(getResources().getColor(R.color.black_text_color3));
                        tv_chinese_invite.setVisibility(View.INVISIBLE);
                    }
                    if (SubjectEnum.MATH.getSubjectId() == teacherInfo.subject_id){
                        tv_math_teacher_name.setText(teacherInfo.teacher_name);
                        tv_math_teacher_name.setTextColor(getResources().getColor(R.color.black_text_color3));
                        tv_math_invite.setVisibility(View.INVISIBLE);
                    }
                    if (SubjectEnum.ENGLISH.getSubjectId() == teacherInfo.subject_id){
                        tv_english_teacher_name.setText(teacherInfo.teacher_name);
                        tv_english_teacher_name.setTextColor(getResources().getColor(R.color.black_text_color3));
                        tv_english_invite.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }else {
            iv_invite_student.setVisibility(View.INVISIBLE);
            tv_chinese_invite.setVisibility(View.INVISIBLE);
            tv_math_invite.setVisibility(View.INVISIBLE);
            tv_english_invite.setVisibility(View.INVISIBLE);
        }

    }

    private void showJoinSucceedDialog(){
        // The dialog is posted on uiHandler with a 2000 ms delay instead of being shown at once.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SucceedJoinClassDialog.newInstance().showIn(MyClassActivity.this);
            }
        },2000);
    }

    /**
     * A plain intent with no extras, since the screen reads everything from the stored user info.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        // Called from every onResume, so returning to the screen shows the latest class and
        // subject settings.
        refreshClassInfo();
        applySubjectVisibility();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        unbinder = ButterKnife.bind(this);
        // Registration lets the three onEventMainThread overloads receive events. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding nulls every bound view field and removes the click listeners.
        unbinder.unbind();
    }

    public void onEventMainThread(EventMessage event) {
        switch (event.getType()) {
            case 0:
                // Type 0 needs exactly one parameter, which is cast to String and sent as request
                // 228. Any other count only shows a toast.
                if (event.getParams() != null && event.getParams().length == 1) {
                    executeLoadingCanStop(RequestFactory.create(228, (String) event.getParams()[0]), this);
                } else {
                    toast("数据错误");
                }
                break;
            case 2:
                showJoinSucceedDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Only the loading dialog is closed; no message is shown, and inviteTeacherMode and
        // skipNextShare keep their values.
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initComponentValue();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        switch (request.getType()) {
            case 27:
                List<SocializeShareEntity> socializeShareEntities = (List<SocializeShareEntity>) result.getT();
                // A null or empty list shows a toast and returns without opening a board.
                if (socializeShareEntities == null || socializeShareEntities.isEmpty()) {
                    toast("分享内容获取失败，请重试");
                    return;
                }
                for (SocializeShareEntity item : socializeShareEntities) {
                    if (!skipNextShare) {
                        if(inviteTeacherMode == true){
                            item.title = Constants.getSubjectName(inviteSubjectId) + item.title;
                            // Example: with classId 42, a URL u becomes u + "?class_id=42", and
                            // addSubjectKeepFragment then adds inviteSubjectId.
                            item.share_url = item.share_url + "?class_id=" + classId;
                            item.share_url = UrlBuilder.addSubjectKeepFragment(item.share_url,inviteSubjectId);
                        }else {
                            //分享给学生
                            item.title = userInfo.real_name + item.title;
                            try {
                                // If encoding threw, the assignment would be skipped and the URL
                                // would lack class_no and student_name. UTF-8 is always supported,
                                // so the catch is not expected to run.
                                item.share_url = item.share_url + "?class_no=" + classNo  + "&student_name=" + URLEncoder.encode(studentRealName,"UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Student links always carry the English subject id, whatever subjects
                            // the class has.
                            item.share_url = UrlBuilder.addSubjectKeepFragment(item.share_url,SubjectEnum.ENGLISH.getSubjectId());
                        }
                    } else {
                        skipNextShare = false;
                        item.share_url = UrlBuilder.addSubjectKeepFragment(item.share_url,SubjectEnum.ENGLISH.getSubjectId());
                    }
                }
                // Runs once over the whole list after the per-item edits, so it sees the rewritten
                // URLs.
                ShareUrlParams.appendShareParamsToList(socializeShareEntities);
                String title;
                if(inviteTeacherMode == true){
                    title = "我的班级-邀请老师";
                }else {
                    title = "我的班级-分享给同学";
                }
                // A single entity opens openBoard, and several open openEntitiesBoard. Both get a
                // ShareCallback carrying the chosen title.
                if (socializeShareEntities.size() == 1) {
                    ShareHelper.openBoard(socializeShareEntities.get(0), this, new ShareCallback("", title));
                } else {
                    ShareHelper.openEntitiesBoard(socializeShareEntities, this, new ShareCallback("", title));
                }

                break;
            case 228:
                // The raw list is passed unchanged to ExactSearchClassActivity. A null or empty
                // result only shows a toast.
                ArrayList classSearchResultEntities = (ArrayList) result.getT();
                if(classSearchResultEntities != null && classSearchResultEntities.size() > 0){
                    ExactSearchClassActivity.start(this,classSearchResultEntities);
                }else {
                    toast("没有结果");
                }
                break;
        }
    }

    @OnClick({R.id.btn_change_class, R.id.btn_search_class, R.id.ib_back,R.id.iv_invite_student,R.id.tv_chinese_invite
    ,R.id.tv_english_invite,R.id.tv_math_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_class:
                // The selector opens with an empty preselected list.
                ArrayList<ChooseClassEntity> selectedClassList = new ArrayList<>();
                ClassSelectorDialog.newInstance("选择所在班级", false).showWithSelection(getSupportFragmentManager(),selectedClassList, new ClassSelectorDialog.ClassSelectionListener() {
                    @Override
                    public void onSelected(List<ChooseClassEntity> chooseClassEntityList) {

                    }
                });
                break;
            case R.id.btn_search_class:
                ClassSearchDialog.newInstance().showDialog(getSupportFragmentManager());
                break;
            case R.id.iv_invite_student:
                shareToStudent();
                break;
            case R.id.tv_chinese_invite:
                // Each subject link stores its subject id before inviteTeacher, because onSuccess
                // reads it to build the teacher invite.
                inviteSubjectId = SubjectEnum.CHINESE.getSubjectId();
                inviteTeacher();
                break;
            case R.id.tv_english_invite:
                inviteSubjectId = SubjectEnum.ENGLISH.getSubjectId();
                inviteTeacher();
                break;
            case R.id.tv_math_invite:
                inviteSubjectId = SubjectEnum.MATH.getSubjectId();
                inviteTeacher();
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(ShareEvent shareEvent){
        if(shareEvent != null){
            // The flag is set before the request so that the reply to this type-27 request
            // (argument 3) skips the usual title and URL rewrite.
            skipNextShare = true;
            executeLoadingCanStop(RequestFactory.create(27, Integer.valueOf(3)), this);
        }
    }

    private void onClassUpdated(){
        refreshClassInfo();
    }

    /**
     * Any ActionEvent reloads the class info from OwnApplicationLike, whatever the event contains.
     */
    public void onEventMainThread(ActionEvent actionEvent) {
        onClassUpdated();
    }
}
