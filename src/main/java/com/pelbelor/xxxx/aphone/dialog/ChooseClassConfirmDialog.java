/*
 * Asks the user to confirm joining a class, using one of three layouts chosen from the class data.
 * One is for an unmanaged class: no admin, no students and no real teacher. One is for a class
 * with a teacher, whose name the user must type correctly. One is for a class without a teacher,
 * where the user writes an application message. newInstance computes the unmanaged flag and
 * onCreate computes the teacher flag. onCreateDialog picks the layout, injects the views and
 * prefills text. Confirming posts an EventMessage with the class id in the first two cases, and a
 * MeUpdateEvent carrying the class and its message in the last.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import de.greenrobot.event.EventBus;

import events.EventMessage;

import zhl.common.base.BaseDialogFragment;

public class ChooseClassConfirmDialog extends BaseDialogFragment {
    @ViewInject(R.id.tv_tip1)
     private TextView tip1View;
     @ViewInject(R.id.tv_tip2)
     private TextView tip2View;

     @ViewInject(R.id.et_msg) private EditText messageInput;
     @ViewInject(R.id.btn_cancle) Button cancelButton;
     @ViewInject(R.id.btn_go)Button goButton;
     @ViewInject(R.id.iv_close) private ImageView closeView;

    private Dialog dialog;
    /**
     * Read from the arguments; its applay_msg is written before the class is posted.
     */
    private ClassInfoEntity classInfo;
    private boolean isUnmanaged;
    private boolean hasTeacher;

  public static ChooseClassConfirmDialog newInstance(ClassInfoEntity classInfo) {
    ChooseClassConfirmDialog dialog = new ChooseClassConfirmDialog();
    Bundle bundle = new Bundle();
    // classInfo must be non-null. The flag needs an empty admin name, zero students and a teacher
    // name that is empty or "无". A class with teacher "无" and 2 students is therefore not
    // unmanaged.
    boolean isUnmanaged = (AbcGuideUtils.isEmptyObject(classInfo.admin_user_name)
            && classInfo.student_count == 0
            && (AbcGuideUtils.isEmptyObject(classInfo.teacher_name)
            || "无".equals(classInfo.teacher_name)));
    bundle.putSerializable("argument_0", classInfo);
    bundle.putBoolean("argument_1", isUnmanaged);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    classInfo = (ClassInfoEntity) getArguments().getSerializable("argument_0");
    isUnmanaged = getArguments().getBoolean("argument_1");
    // Excludes "无" just as isUnmanaged does, so the two flags are never both true and the order of
    // the layout checks below does not matter.
    hasTeacher = !AbcGuideUtils.isEmptyObject(classInfo.teacher_name) && !"无".equals(classInfo.teacher_name);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (dialog == null) {
      dialog = new Dialog(getActivity(), R.style.dim_dialog);

      if (isUnmanaged) {
        dialog.setContentView(R.layout.me_class_choose_confirm_dialog1);
      } else if (hasTeacher) {
        dialog.setContentView(R.layout.me_class_choose_confirm_dialog3);
      } else {
        dialog.setContentView(R.layout.me_class_choose_confirm_dialog2);
      }
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setGravity(Gravity.CENTER);

      // Each of the three layouts has to provide the close, cancel and go views, because
      // initComponentEvent wires them unconditionally.
      ViewUtils.inject(this, dialog.getWindow().getDecorView());
      initComponentEvent();
      initComponentValue();
    }
    return dialog;
  }

  @Override
  public void initComponentEvent() {
      cancelButton.setOnClickListener(this);
      goButton.setOnClickListener(this);
      closeView.setOnClickListener(this);
  }

  @Override
  public void initComponentValue() {
      // Reset on every build; the teacher case leaves it empty.
      classInfo.applay_msg = "";
      StringBuilder str = new StringBuilder();

      if (isUnmanaged) { // 加入未管理班级，弹层 1
          tip1View.setText("您将申请加入 " + classInfo.class_name);
          tip2View.setText(Html.fromHtml("<font color='#ffB257'>重要提示：</font>请加入您真实所在的班级，若加入班级被同学投诉，我们将会扣除5000智慧币作为惩罚！"));
          classInfo.applay_msg = OwnApplicationLike.getUserInfo().real_name + "申请加入班级";
      } else if (!hasTeacher) { // 班级无老师，弹层 2
          // The input is cleared before the prefill is appended; the prefill reads like
          // "我是<name>，我申请加入<class>。".
          messageInput.setText("");
          str.append("我是").append(OwnApplicationLike.getUserInfo().real_name).append("，").append("我申请加入").append(classInfo.class_name).append("。");
          messageInput.append(str.toString());
      }
  }

  @Override
  public void onClick(View v) {
      switch (v.getId()) {
          case R.id.iv_close:
          case R.id.btn_cancle:
              dismiss();
              break;
          case R.id.btn_go:
              if (isUnmanaged) {
                  EventBus.getDefault().post(new EventMessage(1, classInfo.class_id));
                  dismiss();
              } else if (hasTeacher) {
                  boolean isMyTeacher = false;

                  if (classInfo.teacher_name_list != null) {
                      for (String name : classInfo.teacher_name_list) {
                          // The typed text is compared untrimmed against each trimmed name. A list
                          // entry " A " matches the input "A", but the input " A" matches nothing.
                          if (messageInput.getText().toString().equals(name.trim())) {
                              isMyTeacher = true;
                              break;
                          }
                      }
                  }

                  // An empty input is reported before a mismatch. A null name list never matches,
                  // so any non-empty input is then rejected.
                  if (AbcGuideUtils.isEmptyObject(messageInput.getText().toString())) {
                      showToast("请填写教师名称");
                  } else if (!isMyTeacher) {
                      showToast("教师名称不正确，请重新输入");
                  } else {
                      EventBus.getDefault().post(new EventMessage(1, classInfo.class_id));
                      dismiss();
                  }

              } else {
                  if (AbcGuideUtils.isEmptyObject(messageInput.getText().toString())) {
                      showToast("请填写你的申请信息");
                  } else {
                      // The user's edited text replaces the prefill and is sent with the class in
                      // the update event.
                      classInfo.applay_msg = messageInput.getText().toString();
                      EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_CLASS, classInfo));
                      dismiss();
                  }
              }
      }
  }
}
