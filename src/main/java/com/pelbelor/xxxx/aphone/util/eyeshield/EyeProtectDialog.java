/*
 * Shows the centered, wrap-content eye-rest prompt that the alarm receiver displays at the
 * 15-minute mark. The layout is chosen by the activity's requested orientation. Both buttons
 * dismiss the dialog and post EyeShieldCloseEvent. The "see far" button also starts the eye shield
 * service through EyeShieldAlarmHelper first, passing the application held by
 * EyeShieldLifecycleManager and the current activity.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

import de.greenrobot.event.EventBus;

import events.EyeShieldCloseEvent;

import zhl.common.base.BaseDialogFragment;

public class EyeProtectDialog extends BaseDialogFragment implements View.OnClickListener {
    Button seeFarButton;
    ImageView exitButton;

    public static EyeProtectDialog newInstance() {
        EyeProtectDialog d = new EyeProtectDialog();
        Bundle args = new Bundle();
        d.setArguments(args);
        return d;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The two ids are tested with separate ifs, not else-if; a view has one id, so at most one
        // branch runs.
        if (i == R.id.iv_exit) {
            dismissAllowingStateLoss();
            EventBus.getDefault().post(new EyeShieldCloseEvent());
        }
        if (i == R.id.btn_see_far) {
            dismissAllowingStateLoss();
            // The service is started before the close event is posted, so listeners of the event
            // run after the service request.
            EyeShieldAlarmHelper.startEyeShieldService(EyeShieldLifecycleManager.getInstance().application, getActivity());
            EventBus.getDefault().post(new EyeShieldCloseEvent());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NiceEyeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // Landscape layout only for exact SCREEN_ORIENTATION_LANDSCAPE; everything else, including
        // no attached activity, uses portrait.
        int screenOrientation = getActivity() != null ? getActivity().getRequestedOrientation() : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            v = inflater.inflate(R.layout.dialog_eye_protect_landscape, null);
        } else {
            v = inflater.inflate(R.layout.dialog_eye_protect, null);
        }
        seeFarButton = (Button) v.findViewById(R.id.btn_see_far);
        exitButton = (ImageView) v.findViewById(R.id.iv_exit);
        seeFarButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the 30-minute dialog, this one can be dismissed by touching outside it; such a
        // dismissal posts no EyeShieldCloseEvent.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Window gravity and size are reapplied every time the fragment starts, overriding the
            // style's defaults with a centered, content-sized window.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
