/*
 * Bottom dialog that shows the names from a roster list as single-select tags, fills in a message
 * when a tag is tapped, and posts a FeedbackEvent on the default EventBus with the chosen entry
 * and the trimmed message. onCreate reads the list from the arguments and, if it is missing or
 * empty, shows a toast and dismisses. onCreateDialog injects the views, then initData builds the
 * names and the tag adapter, and then setListeners wires the two buttons.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Selection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.mclass.RosterInfoEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import u3.FeedbackEvent;

import zhl.common.base.BaseDialogFragment;

public class BindNameFeedbackDialog extends BaseDialogFragment {
    private Dialog dialog;

    /**
     * Key under which newInstance stores the roster list and onCreate reads it back.
     */
    public static final String ARG_DATA = "DATA";
    @ViewInject(R.id.iv_close)
    ImageView ivClose;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.fl_student)
    TagFlowLayout flStudent;
    @ViewInject(R.id.et_msg)
    EditText etMsg;
    @ViewInject(R.id.btn_feedback)
    Button btnFeedback;


    private List<RosterInfoEntity> entities;
    /**
     * Null until a tag is tapped; the event carries whatever value this holds at send time.
     */
    private RosterInfoEntity selected;

    private List<String> names;

    /**
     * Keeps the order of entities, so tag position i refers to entities.get(i) and names.get(i).
     */
    private List<String> buildNameList() {
        List<String> nameList = new ArrayList<>();
        for (RosterInfoEntity entity : entities) {
            nameList.add(entity.real_name);
        }
        return nameList;
    }


    private void setupTagFlow() {
        // Limits the tag layout to one chosen name at a time.
        flStudent.setMaxSelectCount(1);
        flStudent.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_student_name, parent, false);
                tv.setText(s);
                return tv;
            }
        });

        flStudent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selected = entities.get(position);
                // The message combines the signed-in user's class name and real name with the
                // tapped name, replacing any text typed so far.
                etMsg.setText("老师您好，我是" + OwnApplicationLike.getUserInfo().class_info.class_name +"的"+OwnApplicationLike.getUserInfo().real_name+ ", 我的名字被"
                        + names.get(position) + "认领了，请您帮忙解除绑定，谢谢老师");
                        // Moves the cursor to the end of the new text so the user can keep typing.
                        Selection.setSelection(etMsg.getText(),etMsg.getText().toString().length());
                return true;
            }
        });

    }

    /**
     * The list travels in the arguments bundle, which the fragment keeps when it is recreated.
     */
    public static BindNameFeedbackDialog newInstance(ArrayList<RosterInfoEntity> serializable) {
        BindNameFeedbackDialog dialog = new BindNameFeedbackDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DATA, serializable);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_feedback:
                // The event is posted before the dismiss, with the currently selected entry and
                // the trimmed text.
                EventBus.getDefault().post(new FeedbackEvent(selected,etMsg.getText().toString().trim()));
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An unchecked cast of the serialized argument back to a roster list.
            entities = (List<RosterInfoEntity>) getArguments().getSerializable(ARG_DATA);
            if (entities == null || entities.isEmpty()) {
                showToast("还没有人认领过名字");
                dismiss();
            }
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new Dialog is built on every call. Outside touches don't close it, and it sits at the
        // bottom at full width.
        dialog = new Dialog(getContext(), R.style.dim_dialog);
        dialog.setContentView(R.layout.mclass_bind_feedback_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Injection comes first because initData and setListeners both use the injected views.
            ViewUtils.inject(this, window.getDecorView());
            initData();
            setListeners();
        }
        return dialog;
    }

    @Override
    public void setListeners() {
        btnFeedback.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        names = buildNameList();
        setupTagFlow();
    }

}
