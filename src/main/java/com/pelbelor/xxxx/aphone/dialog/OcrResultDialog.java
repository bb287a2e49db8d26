/*
 * A dialog that shows the card number and password read by OCR, so the user can confirm them or
 * take the picture again. The result entity travels in the fragment's arguments as a Serializable;
 * onCreate reads it before onCreateDialog builds the views and setupViews fills the labels. Each
 * button posts a ReadCardEvent on the default EventBus and then dismisses, with true for a retake
 * and false for a confirm, both carrying the entity. Back presses and outside taps do not close
 * it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.OCRResultEntity;

import de.greenrobot.event.EventBus;

import events.ReadCardEvent;

import zhl.common.base.BaseDialogFragment;

public class OcrResultDialog extends BaseDialogFragment {

    /**
     * Key under which createWithResult stores the entity and onCreate reads it back.
     */
    private static final String ARG_KEY = "bundle_key";
    private Dialog dialog;

    private OCRResultEntity entity;

    @ViewInject(R.id.tv_card_no)
    TextView tv_card_num;

    @ViewInject(R.id.tv_card_secret)
    TextView tv_card_secret;

    @ViewInject(R.id.tv_re_take)
    TextView tv_re_take;

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Passing the entity through arguments rather than a field lets the framework restore it when
     * it recreates the fragment.
     */
    public static OcrResultDialog createWithResult(OCRResultEntity en){
        OcrResultDialog fragment = new OcrResultDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_KEY, en);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {
        tv_re_take.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // With no entity the labels keep their layout text, while the buttons still post events
        // carrying null.
        if(entity != null){
            tv_card_num.setText( "卡号：" + entity.car_number);
            tv_card_secret.setText( "密码：" + entity.sec_content);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_re_take:
                // true tells subscribers to retake the photo, and the same entity is sent so they
                // can see what was rejected.
                EventBus.getDefault().post(new ReadCardEvent(true, entity));
                dismiss();
                break;
            case R.id.tv_confirm:
                EventBus.getDefault().post(new ReadCardEvent(false, entity));
                dismiss();
                break;
        }
    }

    /**
     * In a DialogFragment, onCreate runs before onCreateDialog, so entity is ready when setupViews
     * fills the labels.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            entity = (OCRResultEntity) arguments.getSerializable(ARG_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Cached after the first build; later calls reuse it without setting it up again.
        if (dialog == null)
        {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_ocr_result);
            // Both the Dialog and the fragment are made non-cancelable, so only the two buttons
            // can close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null)
            {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, window.getDecorView());
                initData();
                setupViews();
            }
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only calls the base class; the visible content comes from the Dialog built above.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
