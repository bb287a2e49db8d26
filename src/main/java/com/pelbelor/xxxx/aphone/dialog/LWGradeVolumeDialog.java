/*
 * Shows a bottom-sheet dialog where the user picks a grade and a volume (1 or 2) and reports both
 * to a listener when the confirm button is tapped. newInstance seeds the two selections, and
 * bindViewHolder builds one grade radio button per entry of Constants.getGradeList() and checks
 * the buttons matching those seeds. onCheckedChanged keeps selectedGrade and selectedVolume in
 * step with the user's taps by mapping fixed button ids back to numbers. The confirm handler
 * dismisses the dialog and then passes whatever those two fields hold.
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
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class LWGradeVolumeDialog extends BaseBottomDialogFragment implements RadioGroup.OnCheckedChangeListener {

    private TextView titleView;
    private FrameLayout topLayout;
    private RadioButton volumeUpButton;
    private RadioButton volumeDownButton;
    /**
     * 1-based grade number; a value with no matching button leaves every grade unchecked.
     */
    private int selectedGrade;
    /**
     * 1 pairs with the up button, 2 with the down button; any other value leaves both unchecked.
     */
    private int selectedVolume;
    private RadioGroup gradeGroup;
    private RadioGroup volumeGroup;
    private int subjectId;
    private int itemSpacing = 0;

    GradeVolumeConfirmListener listener;

    /**
     * The values go straight into fields, so if the user confirms without touching anything the
     * listener gets back exactly these numbers.
     */
    public static LWGradeVolumeDialog newInstance(int subject_id, int grade_id, int volume_id, GradeVolumeConfirmListener listener) {
        LWGradeVolumeDialog dialog = new LWGradeVolumeDialog();
        dialog.selectedGrade = grade_id;
        dialog.selectedVolume = volume_id;
        dialog.subjectId = subject_id;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.lw_grade_volume_dialog_layout;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        topLayout = (FrameLayout) holder.findView(R.id.fl_top);
        titleView = (TextView) holder.findView(R.id.tv_title);
        gradeGroup = (RadioGroup) holder.findView(R.id.rg_grade);
        volumeGroup = (RadioGroup) holder.findView(R.id.rg_volume);
        volumeUpButton = (RadioButton) holder.findView(R.id.rb_volume_up);
        volumeDownButton = (RadioButton) holder.findView(R.id.rb_volume_down);

        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first; the listener then reads the fields as last set by
                // onCheckedChanged.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm(selectedGrade, selectedVolume);
                }
            }
        });

        gradeGroup.setOnCheckedChangeListener(this);
        volumeGroup.setOnCheckedChangeListener(this);

        DialogDismissUtil.bindDismissOnClick(topLayout, this);

        // spread the grade buttons evenly across the screen width
        int gradeCount = Constants.getGradeList().size();
        // Free width is the screen minus 60 dp of padding and a 40 dp square per button, shared
        // across the gaps between buttons. Example: if the helpers give 1080 px of width, 180 px
        // for 60 dp and 120 px per button, then with 6 grades the gap is (1080 - 180 - 720) / 5 =
        // 36 px.
        itemSpacing = (CommonUtil.getScreenWidth(getContext()) - CommonUtil.dip2px(getContext(), 60.0F) - CommonUtil.dip2px(getContext(), 40.0F) * gradeCount) / (gradeCount - 1);
        // Each button gets a fixed id from R.id.rb_lw_grade_1..6 so onCheckedChanged can turn the
        // checked id back into a grade number.
        for (int i = 1; i <= gradeCount; i++) {
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(CommonUtil.dip2px(getContext(), 40.0F), CommonUtil.dip2px(getContext(), 40.0F));
            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.lw_grade_rb_item, null);
            // Every button except the last carries the gap as its right margin, so the last button
            // ends flush with the padding.
            if (i != gradeCount) {
                param.rightMargin = itemSpacing;
                if (i == 1) {
                    if (selectedGrade == 1) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setText("一");
                    radioButton.setId(R.id.rb_lw_grade_1);
                } else if (i == 2) {
                    if (selectedGrade == 2) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setText("二");
                    radioButton.setId(R.id.rb_lw_grade_2);
                } else if (i == 3) {
                    if (selectedGrade == 3) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setText("三");
                    radioButton.setId(R.id.rb_lw_grade_3);
                } else if (i == 4) {
                    if (selectedGrade == 4) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setText("四");
                    radioButton.setId(R.id.rb_lw_grade_4);
                } else if (i == 5) {
                    if (selectedGrade == 5) {
                        radioButton.setChecked(true);
                    }
                    radioButton.setText("五");
                    radioButton.setId(R.id.rb_lw_grade_5);
                }
            } else {
                // The last button's label and id come from the grade count, and only counts of 5
                // and 6 are handled here.
                if (gradeCount == 6) {
                    radioButton.setText("六");
                    radioButton.setId(R.id.rb_lw_grade_6);
                } else if (gradeCount == 5) {
                    radioButton.setText("五");
                    radioButton.setId(R.id.rb_lw_grade_5);
                }
                param.rightMargin = 0;

                // For the last button the check compares against gradeCount, since its position is
                // always gradeCount.
                if (selectedGrade == gradeCount) {
                    radioButton.setChecked(true);
                }
            }
            radioButton.setLayoutParams(param);
            gradeGroup.addView(radioButton);
        }

        // The group listener is already attached, so these calls also run onCheckedChanged, which
        // writes back the same volume.
        if (selectedVolume == 1) {
            volumeUpButton.setChecked(true);
        } else if (selectedVolume == 2) {
            volumeDownButton.setChecked(true);
        }

        // Only the English and Chinese subjects set a title; for other ids the title keeps its
        // text from the layout.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            titleView.setText("选择英语课本");
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            titleView.setText("选择语文课本");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both groups share this callback, so the group id decides which field a checked id
        // updates; unknown ids change nothing.
        if (group.getId() == R.id.rg_grade) {
            switch (checkedId) {
                case R.id.rb_lw_grade_1:
                    selectedGrade = 1;
                    break;
                case R.id.rb_lw_grade_2:
                    selectedGrade = 2;
                    break;
                case R.id.rb_lw_grade_3:
                    selectedGrade = 3;
                    break;
                case R.id.rb_lw_grade_4:
                    selectedGrade = 4;
                    break;
                case R.id.rb_lw_grade_5:
                    selectedGrade = 5;
                    break;
                case R.id.rb_lw_grade_6:
                    selectedGrade = 6;
                    break;
            }
        } else if (group.getId() == R.id.rg_volume) {
            switch (checkedId) {
                case R.id.rb_volume_down:
                    selectedVolume = 2;
                    break;
                case R.id.rb_volume_up:
                    selectedVolume = 1;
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


    public interface GradeVolumeConfirmListener {
        void onConfirm(int grade, int volume);
    }
}
