/*
 * Strip dialog shown beside the floating eye-shield window. newInstance stores side and yOffset in
 * arguments, which onCreate reads back, while the close listener is a plain field. onCreateView
 * shows only the left or right half and picks the tired or happy icon; onStart pins the window to
 * the top edge with full screen width and the given y. Tapping the strip opens
 * EyeProtectTipsDialog with the minutes since the last schedule, and tapping a close icon
 * dismisses and calls onClose.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.R;

public class EyeShieldDialog extends DialogFragment implements View.OnClickListener {

    private DialogCloseListener listener;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView leftClose;
    private ImageView rightClose;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private int side;
    private int yOffset;

    public static EyeShieldDialog newInstance(int side, int yOffset, DialogCloseListener listener) {
        EyeShieldDialog dialog = new EyeShieldDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt("side", side);
        args.putInt("yOffset", yOffset);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_left || id == R.id.ll_right) {
            //显示提示信息对话框
            int duration = 0;
            if (EyeShieldAlarmHelper.lastScheduleTime != 0) {
                long now = System.currentTimeMillis();
                long durationMillis = now - EyeShieldAlarmHelper.lastScheduleTime;
                // Integer division truncates: 590000 ms since lastScheduleTime gives 590 s, which
                // becomes 9 minutes. The duration stays 0 while nothing has been scheduled.
                duration = (int) (durationMillis / 1000 / 60);
            }
            // getActivity is null once the fragment is detached; the millisecond tag keeps each
            // shown dialog's tag distinct.
            if (getActivity() != null)
                EyeProtectTipsDialog.newInstance(duration).show(getActivity().getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
        }
        if (id == R.id.iv_close_left || id == R.id.iv_close_right) {
            //关闭护眼模式
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is built through newInstance; otherwise
        // getArguments returns null and this line throws.
        side = getArguments().getInt("side");
        yOffset = getArguments().getInt("yOffset");
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NotitleEyeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_eye_shield, container, false);
        leftLayout = contentView.findViewById(R.id.ll_left);
        rightLayout = contentView.findViewById(R.id.ll_right);

        leftClose = contentView.findViewById(R.id.iv_close_left);
        rightClose = contentView.findViewById(R.id.iv_close_right);

        leftIcon = contentView.findViewById(R.id.iv_icon_left);
        rightIcon = contentView.findViewById(R.id.iv_icon_right);

        // More than 900000 ms since lastScheduleTime shows the tired icon. While lastScheduleTime
        // is still 0 the difference is the whole clock value, so tired is shown as well.
        if (System.currentTimeMillis() - EyeShieldAlarmHelper.lastScheduleTime > 15 * 60 * 1000) {
            leftIcon.setImageResource(R.drawable.eye_shield_tired_icon);
            rightIcon.setImageResource(R.drawable.eye_shield_tired_icon);
        } else {
            leftIcon.setImageResource(R.drawable.eye_shield_happy_icon);
            rightIcon.setImageResource(R.drawable.eye_shield_happy_icon);
        }

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        leftClose.setOnClickListener(this);
        rightClose.setOnClickListener(this);

        // Any side other than Gravity.LEFT shows the right half.
        if (side == Gravity.LEFT) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        } else {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (side == Gravity.LEFT) {
                // TOP shares no bits with LEFT or RIGHT, so adding them gives the same value as
                // OR-ing them.
                params.gravity = Gravity.TOP + Gravity.LEFT;
                window.setWindowAnimations(R.style.NotitleDialogDefaultLeftEye);
            } else {
                params.gravity = Gravity.TOP + Gravity.RIGHT;
                window.setWindowAnimations(R.style.NotitleDialogDefaultRightEye);
            }
            params.width = DateFormatter.getScreenWidth(getContext());
            params.height = DateFormatter.dp2px(getContext(), 50.0F);
            // With TOP gravity, y is measured down from the top; EyeShieldWindow passes its own y
            // plus DateFormatter.dp2px of 8.
            params.y = yOffset;
            window.setAttributes(params);
        }
    }


    public interface DialogCloseListener {
        void onClose();
    }
}
