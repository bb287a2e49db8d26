/*
 * Shows a bottom-sheet dialog for three playback settings (an interval, a repeat count of 1 to 3
 * and a play order of 1 or 2), held in one LWSettingEntity. bindViewHolder checks the radio
 * buttons that match the entity's current values, and onCheckedChanged writes each new choice
 * straight back into that same entity. On confirm the dialog dismisses itself and hands the entity
 * to the listener.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.dialog.DialogDismissUtil;
import com.pelbelor.xxxx.aphone.entity.LWSettingEntity;

public class LWSettingsDialog extends BaseBottomDialogFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup intervalGroup;

    private RadioButton interval3Button;
    private RadioButton interval5Button;
    private RadioButton interval10Button;
    private RadioButton interval15Button;
    private RadioButton intervalManualButton;
    private RadioButton repeat1Button;
    private RadioButton repeat2Button;
    private RadioButton repeat3Button;
    private RadioButton order1Button;
    private RadioButton order2Button;

    /**
     * Defaults used only when newInstance does not replace them: interval 3000, one repeat, play
     * order 1.
     */
    private LWSettingEntity settings = new LWSettingEntity(3000L, 1, 1);

    private RadioGroup repeatCountGroup;
    private RadioGroup orderGroup;

    private TextView titleView;
    private FrameLayout topLayout;

    SettingsConfirmListener listener;

    /**
     * The caller's entity object itself is kept, not a copy, so each tap in onCheckedChanged
     * changes the caller's object immediately, before and even without confirm.
     */
    public static LWSettingsDialog newInstance(LWSettingEntity settings, SettingsConfirmListener listener) {
        LWSettingsDialog dialog = new LWSettingsDialog();
        dialog.settings = settings;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.lw_settings_dialog_layout;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        intervalGroup = (RadioGroup) holder.findView(R.id.rg_interval);
        repeatCountGroup = (RadioGroup) holder.findView(R.id.rg_repeat_count);
        orderGroup = (RadioGroup) holder.findView(R.id.rg_order);

        interval3Button = (RadioButton) holder.findView(R.id.rb_interval_3);
        interval5Button = (RadioButton) holder.findView(R.id.rb_interval_5);
        interval10Button = (RadioButton) holder.findView(R.id.rb_interval_10);
        interval15Button = (RadioButton) holder.findView(R.id.rb_interval_15);
        intervalManualButton = (RadioButton) holder.findView(R.id.rb_interval_manual);

        repeat1Button = (RadioButton) holder.findView(R.id.rb_repeat_1);
        repeat2Button = (RadioButton) holder.findView(R.id.rb_repeat_2);
        repeat3Button = (RadioButton) holder.findView(R.id.rb_repeat_3);

        order1Button = (RadioButton) holder.findView(R.id.rb_order_1);
        order2Button = (RadioButton) holder.findView(R.id.rb_order_2);

        intervalGroup.setOnCheckedChangeListener(this);
        repeatCountGroup.setOnCheckedChangeListener(this);
        orderGroup.setOnCheckedChangeListener(this);
        topLayout = (FrameLayout) holder.findView(R.id.fl_top);
        DialogDismissUtil.bindDismissOnClick(topLayout, this);

        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, then the listener receives the same entity that the radio
                // groups have been editing.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm(settings);
                }
            }
        });

        // Only the five values written by onCheckedChanged select a button; any other interval
        // leaves the whole interval group unchecked.
        if (settings.interval == 3000) {
            interval3Button.setChecked(true);
        } else if (settings.interval == 5000) {
            interval5Button.setChecked(true);
        } else if (settings.interval == 10000) {
            interval10Button.setChecked(true);
        } else if (settings.interval == 15000) {
            interval15Button.setChecked(true);
        } else if (settings.interval == Long.MAX_VALUE) {
            intervalManualButton.setChecked(true);
        }

        // Repeat counts outside 1 to 3 leave the repeat group unchecked.
        if (settings.repeat_count == 1) {
            repeat1Button.setChecked(true);
        } else if (settings.repeat_count == 2) {
            repeat2Button.setChecked(true);
        } else if (settings.repeat_count == 3) {
            repeat3Button.setChecked(true);
        }

        // Play orders other than 1 and 2 leave the order group unchecked.
        if (settings.play_order == 1) {
            order1Button.setChecked(true);
        } else if (settings.play_order == 2) {
            order2Button.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three groups share this callback; the group id picks the field to update, and a
        // checked id outside that group's switch leaves the entity unchanged.
        if (group.getId() == R.id.rg_interval) {
            switch (checkedId) {
                case R.id.rb_interval_3:
                    settings.interval = 3000;
                    break;
                case R.id.rb_interval_5:
                    settings.interval = 5000;
                    break;
                case R.id.rb_interval_10:
                    settings.interval = 10000;
                    break;
                case R.id.rb_interval_15:
                    settings.interval = 15000;
                    break;
                case R.id.rb_interval_manual:
                    // The manual button is stored as Long.MAX_VALUE, which is also the value the
                    // binding code above maps back to that button.
                    settings.interval = Long.MAX_VALUE;
                    break;
            }
        } else if (group.getId() == R.id.rg_repeat_count) {
            switch (checkedId) {
                case R.id.rb_repeat_1:
                    settings.repeat_count = 1;
                    break;
                case R.id.rb_repeat_2:
                    settings.repeat_count = 2;
                    break;
                case R.id.rb_repeat_3:
                    settings.repeat_count = 3;
                    break;
            }
        } else if (group.getId() == R.id.rg_order) {
            switch (checkedId) {
                case R.id.rb_order_1:
                    settings.play_order = 1;
                    break;
                case R.id.rb_order_2:
                    settings.play_order = 2;
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        // The bottom-placement flag is set before the superclass start runs.
        setShowAtBottom(true);
        super.onStart();
    }


    public interface SettingsConfirmListener {
        void onConfirm(LWSettingEntity settings);
    }
}
