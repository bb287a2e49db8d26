/*
 * Edits two friction test settings: a switch that adds weight to the block and a radio group that
 * picks the board surface. It starts from the state ints in the fragment's arguments. On confirm
 * it maps the controls back to those ints and passes them to TestFrictionListener; cancel and
 * confirm both dismiss.
 */
package com.pelbelor.courseware.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.courseware.R;

public class PhTestFrictionDialog extends DialogFragment {

    /**
     * Block states: the switch on maps to WEIGHT, off to DEFAULT.
     */
    private static final int BLOCK_STATE_DEFAULT = 1;
    private static final int BLOCK_STATE_WEIGHT = 2;

    /**
     * Board surfaces: DEFAULT is shown by the block radio button, and the values map to the
     * buttons in onCreateView and on confirm.
     */
    private static final int BOARD_STATE_DEFAULT = 1;
    private static final int BOARD_STATE_TOWEL = 2;
    private static final int BOARD_STATE_COTTON = 3;


    private Switch switchOperate;
    private RadioGroup radioGroup;
    private RadioButton rbBlock;
    private RadioButton rbCotton;
    private RadioButton rbTowel;

    private TestFrictionListener listener;

    public static PhTestFrictionDialog instance(int stateBlock, int stateBoard) {

        PhTestFrictionDialog dialog = new PhTestFrictionDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("stateBlock", stateBlock);
        bundle.putInt("stateBoard", stateBoard);

        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Adds 0.5 before truncating so the result rounds; 40dp at density 2.0 gives 80.5, which
     * becomes 80 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first to a
     * 40dp square and the icon sits above the text.
     */
    private void setRadioButtonDrawable(RadioButton radioButton, int resourcesId) {
        int size = dip2px(getContext(), 40);
        Drawable drawableBlock = getResources().getDrawable(resourcesId);
        drawableBlock.setBounds(0, 0, size, size);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
        radioButton.setCompoundDrawables(null, drawableBlock, null, null);//只放上面
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = inflater.inflate(R.layout.dialog_ph_test_friction_setting, container, false);
        rbBlock = view.findViewById(R.id.radio_ph_block);
        rbCotton = view.findViewById(R.id.radio_ph_cotton);
        rbTowel = view.findViewById(R.id.radio_ph_towel);

        switchOperate = view.findViewById(R.id.switch_operate);

        setRadioButtonDrawable(rbBlock, R.drawable.ppt_dialog_ph_test_block);
        setRadioButtonDrawable(rbCotton, R.drawable.ppt_dialog_ph_test_cotton);
        setRadioButtonDrawable(rbTowel, R.drawable.ppt_dialog_ph_test_towel);

        radioGroup = view.findViewById(R.id.radioGroup);

        // A missing argument falls back to the default block and board.
        int stateBlock = getArguments().getInt("stateBlock", BLOCK_STATE_DEFAULT);
        int stateBoard = getArguments().getInt("stateBoard", BOARD_STATE_DEFAULT);

        // Only WEIGHT turns the switch on; any other value leaves it as the layout sets it.
        if (stateBlock == BLOCK_STATE_WEIGHT) {
            switchOperate.setChecked(true);
        }

        // A board value outside the three states leaves the radio group as the layout sets it.
        if (stateBoard == BOARD_STATE_DEFAULT) {
            radioGroup.check(rbBlock.getId());
        } else if (stateBoard == BOARD_STATE_COTTON) {
            radioGroup.check(rbCotton.getId());
        } else if (stateBoard == BOARD_STATE_TOWEL) {
            radioGroup.check(rbTowel.getId());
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
                    boolean showBlock = switchOperate.isChecked();
                    int stateBlock = showBlock ? BLOCK_STATE_WEIGHT : BLOCK_STATE_DEFAULT;
                    int stateBoard;

                    // Returns -1 when no button is checked.
                    int checkid = radioGroup.getCheckedRadioButtonId();

                    // No checked button falls back to the default board.
                    if (checkid == R.id.radio_ph_block) {
                        stateBoard = BOARD_STATE_DEFAULT;
                    } else if (checkid == R.id.radio_ph_cotton) {
                        stateBoard = BOARD_STATE_COTTON;
                    } else if (checkid == R.id.radio_ph_towel) {
                        stateBoard = BOARD_STATE_TOWEL;
                    } else {
                        stateBoard = BOARD_STATE_DEFAULT;
                    }

                    if (PhTestFrictionDialog.this.listener != null) {
                        PhTestFrictionDialog.this.listener.onConfirm(stateBlock, stateBoard);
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
     * With no listener set, confirm only closes the dialog.
     */
    public void setListener(TestFrictionListener listener) {
        this.listener = listener;
    }

    public PhTestFrictionDialog show(FragmentManager fragmentManager) {
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));

        return this;
    }

    public interface TestFrictionListener {

        void onConfirm(int stateBlock, int stateBoard);
    }
}
