/*
 * Dialog fragment with confirm and cancel buttons for a question passed in its arguments.
 * Confirming sends request 88 built from the type, the question guid and the subject id; a
 * successful result posts a WrongQuestionCollectedEvent carrying that question over EventBus and
 * closes the dialog. newInstance packs the three values into the arguments, which onCreate unpacks
 * before onCreateDialog builds the view. The Dialog is built once and cached, with views injected
 * and clicks wired before it is returned.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import events.WrongQuestionCollectedEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class WrongCollectionDialog extends BaseDialogFragment implements RequestCallback {
    private static final String QUES_KEY = "QUES";
    private static final String TYPE_KEY = "TYPE";
    private QInfoEntity entity;
    private int type;
    private int subjectId;
    /**
     * Cached so repeated onCreateDialog calls return the same dialog without inflating or wiring
     * it again.
     */
    private Dialog dialog;
    @ViewInject(R.id.bt_negative)
    TextView negativeButton;//取消按钮
    @ViewInject(R.id.bt_positive)
    TextView positiveButton;//确定按钮
    @ViewInject(R.id.ll_bottom_buttons)
    LinearLayout bottomButtons;
    @ViewInject(R.id.ib_star_txt)
    TextView starText;//收藏文字按钮
    @ViewInject(R.id.ll_context)
    LinearLayout contextLayout;//内容区域
    /**
     * Root view of the inflated layout; a tap on it dismisses the fragment.
     */
    FrameLayout contentLayout;//根布局

    /**
     * 创建Dialog状态
     *
     * @see DialogFragment#onCreateDialog(Bundle)
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.wrong_collection_ft, null);
            dialog.setContentView(contentLayout);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // The window is sized to the screen's width and height, so the root covers the whole
            // screen around the inner content.
            dialog.getWindow().getAttributes().width = CommonUtil.getScreenWidth(getContext());
            dialog.getWindow().getAttributes().height = CommonUtil.getScreenHeight(getContext());
            // Injection must come before the two init calls, because they use the injected views.
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initComponentEvent();
            initComponentValue();
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstance; without them getArguments returns null and
        // these reads throw.
        entity = (QInfoEntity) getArguments().getSerializable(QUES_KEY);
        // newInstance stores the type as a serializable Integer, which getInt reads back as an
        // int.
        type = getArguments().getInt(TYPE_KEY);
        subjectId = getArguments().getInt("arg_subject_id");
    }

    /**
     * 设置根布局的点击事件
     */
    @Override
    public void initComponentEvent() {
        //点击自身时取消退出
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 设置下监听事件
     */
    @Override
    public void initComponentValue() {
        setupButtons();
    }

    /**
     * 显示底部按钮并设置点击监听
     */
    private void setupButtons() {
        bottomButtons.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_positive:
                // The reply comes back to onSuccess or onFailure on this fragment, which is the
                // callback.
                executeRequest(RequestFactory.create(88, type, entity.question_guid, subjectId), this);
                break;
            case R.id.bt_negative:
                dismiss();
                break;
        }
    }

    public static WrongCollectionDialog newInstance(QInfoEntity entity, int type, int subjectId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUES_KEY, entity);
        bundle.putSerializable(TYPE_KEY, type);
        bundle.putInt("arg_subject_id", subjectId);
        WrongCollectionDialog dialog = new WrongCollectionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // A false result only shows the server message, leaving the dialog open so the user can
        // try again or cancel.
        if (result.getR()) {
            // Only type 88 replies post the event; the list holds the single question from the
            // arguments.
            if (request.getRequestType() == 88) {
                ArrayList<QInfoEntity> datas = new ArrayList<>();
                datas.add(entity);
                EventBus.getDefault().post(new WrongQuestionCollectedEvent(datas, type));
                dismiss();
            }
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Unlike a false result, a transport failure shows the message and also closes the dialog.
        hideLoadingDialog();
        toast(msg);
        dismiss();
    }
}
