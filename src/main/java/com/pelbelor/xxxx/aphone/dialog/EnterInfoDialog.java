/*
 * Collects one line of text in one of two modes and turns a valid entry into an EventBus message
 * before closing. In TYPE_JOIN mode the input is compared with the class's teacher names, and a
 * match posts message 1 with the class id. Any other type reads the input as a class number or
 * phone number and posts message 0 with the text when its length fits. The class and type arrive
 * through the arguments read in onCreate, and initViews sets the title, button text, hint and
 * keyboard from the type.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;

import events.EventMessage;

import zhl.common.base.BaseDialogFragment;

public class EnterInfoDialog extends BaseDialogFragment {

    public static final String ARG_CLASS = "CLASS";

    public static final String ARG_TYPE = "TYPE";

    public static final int TYPE_JOIN = 0;

    public static final int TYPE_SEARCH = 1;

    @ViewInject(R.id.tv_title)
    private TextView titleView;

    @ViewInject(R.id.et_teacher)
    private EditText teacherInput;

    @ViewInject(R.id.btn_join)
    private Button joinButton;

    @ViewInject(R.id.iv_close)
    private ImageView closeIcon;

    private Dialog dialog;

    private ClassInfoEntity classInfo;

    /**
     * Stays 0, which equals TYPE_JOIN, when no arguments were set.
     */
    private int type;

    public static EnterInfoDialog newInstance(ClassInfoEntity classInfo, int type) {
        EnterInfoDialog classEntity = new EnterInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CLASS, classInfo);
        bundle.putInt(ARG_TYPE, type);
        classEntity.setArguments(bundle);
        return classEntity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_join:
                // Leading and trailing spaces are removed before the checks, so input padded with
                // spaces still matches an exact list entry.
                String teacherName = teacherInput.getText().toString().trim();
                if (TextUtils.isEmpty(teacherName)) {
                    showToast("请输入内容");
                    // Clearing the field also removes whitespace-only text that trimmed to empty.
                    teacherInput.setText("");
                } else if (type == TYPE_JOIN) {
                    // A null name list rejects every entry with the same message as a mismatch.
                    if (classInfo.teacher_name_list != null) {
                        boolean isFound = false;
                        // Matching is exact and case-sensitive; the first equal entry ends the
                        // loop.
                        for (String mName : classInfo.teacher_name_list) {
                            if (teacherName.equals(mName)) {
                                isFound = true;
                                break;
                            }
                        }

                        if (isFound) {
                            EventBus.getDefault().post(new EventMessage(1, new Object[]{classInfo.class_id}));
                            dismiss();
                        } else {
                            showToast("您输入的结果有误");
                        }
                    } else {
                        showToast("您输入的结果有误");
                    }
                } else if (teacherName.length() == 8 || teacherName.length() == 11) {
                    EventBus.getDefault().post(new EventMessage(0, new Object[]{teacherName}));
                    dismiss();
                } else {
                    showToast("您输入的班号或老师的手机号有误");
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            classInfo = (ClassInfoEntity) bundle.getSerializable(ARG_CLASS);
            type = bundle.getInt(ARG_TYPE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_enter_info);
            // A touch outside the window closes this dialog.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        closeIcon.setOnClickListener(this);
        joinButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        titleView.setText(type == TYPE_SEARCH ? "搜索班级" : "填写信息");
        joinButton.setText(type == TYPE_JOIN ? "确认加入" : "下一步");
        teacherInput.setHint(type == TYPE_JOIN ? "请输入老师姓名" : "请输入老师提供的班号或者手机号");
        // Search mode gets a number keyboard and join mode gets plain text.
        teacherInput.setInputType(type == TYPE_SEARCH ? EditorInfo.TYPE_CLASS_NUMBER : EditorInfo.TYPE_CLASS_TEXT);
    }
}
