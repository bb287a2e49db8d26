/*
 * Shows a full-screen notice that names a finished task and the coins it awarded, with a button
 * that opens the task web page. newInstance copies the task's name and award count into string
 * arguments. initViews reads them into the two text views, and initListeners then wires the get
 * button and the close icon. Either click closes the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.lidroid.xutils.ViewUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.summer.entity.NewBieTaskEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import zhl.common.base.BaseDialogFragment;

public class GetNewTaskCoinDialog extends BaseDialogFragment {

    @BindView(R.id.tv_task_name)
    android.widget.TextView tvTaskName;
    @BindView(R.id.tv_task_coin)
    android.widget.TextView tvTaskCoin;
    @BindView(R.id.tv_get_gold)
    TextView tvGetGold;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private Dialog dialog;


    /**
     * taskEntity must be non-null; its task_name and award_num are kept in the arguments, which
     * initViews reads.
     */
    public static GetNewTaskCoinDialog newInstance(NewBieTaskEntity taskEntity) {
        GetNewTaskCoinDialog getNewTaskCoinDialog = new GetNewTaskCoinDialog();
        Bundle args = new Bundle();
        args.putString("task_name", String.valueOf(taskEntity.task_name));
        args.putString("award_num", String.valueOf(taskEntity.award_num));
        getNewTaskCoinDialog.setArguments(args);
        return getNewTaskCoinDialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_get_gold) {
            // The query is joined by plain concatenation with "?", giving
            // TASK_PAGE_URL?business_id=5.
            CommonWebViewActivity.start(getContext(),UrlConstants.TASK_PAGE_URL + "?business_id=5", false);
        }
        // Runs for both registered views, so the close icon and the get button each close the
        // dialog.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.get_new_task_coin_dialog);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // initViews must come before initListeners, because it fills the view fields that
                // the listener setup uses.
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        tvGetGold.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The four fields are looked up directly from the dialog here, so they are set whether or
        // not the annotation injection above filled them.
        tvTaskName = (android.widget.TextView) dialog.findViewById(R.id.tv_task_name);
        tvTaskCoin = (android.widget.TextView) dialog.findViewById(R.id.tv_task_coin);
        tvGetGold = (TextView) dialog.findViewById(R.id.tv_get_gold);
        ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        Bundle args = getArguments();
        // Wraps the task name in Chinese quotation marks; the coin line places the award count
        // inside a fixed phrase.
        tvTaskName.setText("“" + args.getString("task_name") + "”");
        tvTaskCoin.setText("获得智慧币" + args.getString("award_num") + "个");
    }
}
