/*
 * Edits two settings, a show-line switch and a numeric quality, both read from the fragment's
 * arguments. A negative quality hides the quality row. Otherwise a text watcher caps the whole
 * part at MAX_QUALITY and keeps at most one decimal digit. Confirm parses the field and passes
 * both values to PulleyListener; cancel and confirm both dismiss.
 */
package com.pelbelor.courseware.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.courseware.R;

public class PhPulleyDialog extends DialogFragment {

    /**
     * Cap on the integer part of the typed quality.
     */
    private static final int MAX_QUALITY = 50;

    private View viewQuality;
    private Switch switchOperate;
    private EditText editText;


    private PulleyListener listener;

    /**
     * showString is stored under the key "showLine", which onCreateView reads back.
     */
    public static PhPulleyDialog instance(boolean showString, float quality) {

        PhPulleyDialog dialog = new PhPulleyDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("showLine", showString);
        bundle.putFloat("quality", quality);

        dialog.setArguments(bundle);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_ph_move_setting, container, false);

        viewQuality = view.findViewById(R.id.view_quality);
        editText = view.findViewById(R.id.edit_quality);
        switchOperate = view.findViewById(R.id.switch_operate);

        boolean showString = getArguments().getBoolean("showLine", false);
        float quality = getArguments().getFloat("quality", 0);

        if (showString) {
            switchOperate.setChecked(true);
        }

        // A negative quality hides the row and skips the watcher, and the field stays empty.
        if (quality < 0) {
            viewQuality.setVisibility(View.GONE);
        } else {
            // String.valueOf on a float always includes a fraction, so 3f shows as "3.0". The
            // cursor is placed at the end.
            String finalValue = String.valueOf(quality);
            editText.setText(finalValue);
            editText.setSelection(finalValue.length());

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && s.length() != 0) {
                        String finalValue = s.toString();
                        int a;
                        try {
                            // intValue truncates, so "50.9" gives 50 and passes, while "51" gives
                            // 51 and is reset to "50". That reset fires the watcher again, and
                            // "50" then passes.
                            a = Float.valueOf(finalValue).intValue();
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (a > MAX_QUALITY) {
                            finalValue = String.valueOf(MAX_QUALITY);
                            editText.setText(finalValue);
                            editText.setSelection(finalValue.length());
                        } else {
                            int posDot = finalValue.indexOf(".");
                            int selectionStart = editText.getSelectionStart();
                            // Allows at most one digit after the dot. For "2.55", length 4 minus 2
                            // is 2, which is greater than posDot 1, so the character before the
                            // cursor is deleted. When typing at the end this yields "2.5", and the
                            // delete re-runs the watcher.
                            if (posDot >= 0 && (finalValue.length() - 2) > posDot) {
                                s.delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                }
            });
        }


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
                    boolean showLine = switchOperate.isChecked();
                    // An empty or unparsable field, such as a lone ".", reports a quality of 0.
                    float quality = 0f;
                    if (editText.getText()!=null && editText.getText().length()>0){
                        try {
                            quality = Float.valueOf(editText.getText().toString()).floatValue();
                        } catch (NumberFormatException e) {
                        }
                    }

                    if (PhPulleyDialog.this.listener != null) {
                        PhPulleyDialog.this.listener.onConfirm(showLine, quality);
                    }
                }
                dismiss();
            }
        };

        // Both buttons share one handler; cancel only dismisses.
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        view.findViewById(R.id.tv_confirm).setOnClickListener(listener);

        setCancelable(true);
    }

    /**
     * Without a listener, confirm simply closes the dialog and reports nothing.
     */
    public void setListener(PulleyListener listener) {
        this.listener = listener;
    }

    public PhPulleyDialog show(FragmentManager fragmentManager) {
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));

        return this;
    }

    public interface PulleyListener {

        void onConfirm(boolean showLine, float quality);
    }
}
