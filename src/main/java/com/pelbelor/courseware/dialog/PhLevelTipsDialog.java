/*
 * Shows a tip dialog with a transparent window and a single confirm button. Tapping confirm stores
 * a known flag through PPTSharedPreferencesUtil and then dismisses the dialog. Back and outside
 * taps cannot close it.
 */
package com.pelbelor.courseware.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.util.PPTSharedPreferencesUtil;

public class PhLevelTipsDialog extends DialogFragment {

    public static PhLevelTipsDialog instance() {

        PhLevelTipsDialog dialog = new PhLevelTipsDialog();

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout draw its own background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_ph_level_tips, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_confirm) {
                    PPTSharedPreferencesUtil.savePhLevelTipsKnow(getContext(), true);
                }
                dismiss();
            }
        };

        view.findViewById(R.id.tv_confirm).setOnClickListener(listener);

        // Not cancelable, so confirm is the only way to close the dialog and record the flag.
        setCancelable(false);
    }

    public PhLevelTipsDialog show(FragmentManager fragmentManager) {
        // The current time in milliseconds gives each show call a new fragment tag.
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));

        return this;
    }
}
