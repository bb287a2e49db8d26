/*
 * Shows a small confirmation dialog after a gift request. newInstance stores an integer type, and
 * onCreateDialog builds a dialog near the top of the screen, injects its views, makes a tap on the
 * image dismiss it, and fills the image and tip text for that type. The dialog is cached in a
 * field, so a later onCreateDialog call on the same instance returns it without running the setup
 * again.
 */
package com.pelbelor.xxxx.aphone.english.fragment.mclass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import zhl.common.base.BaseDialogFragment;

public class GiftRequestSuccessDialogFt extends BaseDialogFragment {

    private static final String ARG_TYPE = "TYPE";

    private Dialog dialog;
    @ViewInject(R.id.iv_success_image)
    ImageView successImage;
    @ViewInject(R.id.tv_success_tip)
    TextView tipView;

    private int type;

    public static GiftRequestSuccessDialogFt newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        GiftRequestSuccessDialogFt fragment = new GiftRequestSuccessDialogFt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // The type is read here rather than in onCreate, and it falls back to 1 when the
            // argument is missing.
            type = getArguments().getInt(ARG_TYPE, 1);
            dialog = new Dialog(getActivity(), R.style.TalkPauseDialog);
            dialog.setContentView(R.layout.gift_request_success_dialog_ft);
            dialog.getWindow().setGravity(Gravity.TOP |  Gravity.CENTER);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Moves the top-centred window down by 180 dp converted to pixels. At density 2.0 that
            // is a y offset of 360 px.
            lp.y = AbcGuideUtils.dip2px(getContext(), 180); // 新位置Y坐标
            dialog.getWindow().setAttributes(lp);
            dialog.setCanceledOnTouchOutside(true);
            // The views live inside the dialog's decor view, not a fragment view, so injection
            // targets that view. It must precede bindEvents and initData, which use the injected
            // fields.
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            bindEvents();
            initData();
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.iv_success_image:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindEvents() {
        successImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only type 1 sets the image and the "request sent" text. For any other type, such as the
        // 2 used after sending a gift, the layout's own image and text stay.
        if (type == 1) {
            successImage.setImageResource(R.drawable.mclass_gift_ask_success_bg);
            tipView.setText("请求已发送");
        }
    }
}
