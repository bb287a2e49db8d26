/*
 * Shows the full-screen 30-minute eye-rest dialog. It picks a portrait or landscape layout and
 * prints the clock time ten minutes from now. Its exit button dismisses the dialog and posts
 * EyeShieldCloseEvent on the default EventBus.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

import de.greenrobot.event.EventBus;

import events.EyeShieldCloseEvent;

import zhl.common.base.BaseDialogFragment;

public class EyeProtect30Dialog extends BaseDialogFragment implements View.OnClickListener {
    ImageView exitButton;
    TextView timeView;

    public static EyeProtect30Dialog newInstance() {
        EyeProtect30Dialog d = new EyeProtect30Dialog();
        Bundle args = new Bundle();
        d.setArguments(args);
        return d;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_exit) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where dismiss() would throw.
            dismissAllowingStateLoss();
            EventBus.getDefault().post(new EyeShieldCloseEvent());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullEyeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // Only the requested orientation is checked, and only the exact
        // SCREEN_ORIENTATION_LANDSCAPE value gets the landscape layout. Any other value, or a
        // fragment with no activity, falls back to portrait.
        int screenOrientation = getActivity() != null ? getActivity().getRequestedOrientation() : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            v = inflater.inflate(R.layout.dialog_eye_protect_30_landscape, null);
        } else {
            v = inflater.inflate(R.layout.dialog_eye_protect_30, null);
        }
        exitButton = (ImageView) v.findViewById(R.id.iv_exit);
        timeView = (TextView) v.findViewById(R.id.time_come);
        // 1000 * 60 * 10 is 600000 ms, ten minutes. Example: opened at 14:05, the view shows
        // "14:15".
        String timeString = DateFormatter.format(System.currentTimeMillis() + 1000 * 60 * 10, "HH:mm");
        timeView.setText(timeString);
        exitButton.setOnClickListener(this);
        return v;
    }
}
