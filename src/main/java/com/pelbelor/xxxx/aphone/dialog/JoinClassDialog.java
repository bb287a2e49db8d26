/*
 * A dialog for joining a class that collects a teacher's name, shown only when hasTeacher is
 * non-zero, and the user's own name, and reports them through JoinClassListener. The class name,
 * hasTeacher and subject id travel in the arguments Bundle, and onActivityCreated reads them after
 * onCreateView has inflated the binding. tipStyle, autoDismiss and the listener live only on the
 * instance. autoDismiss controls whether a join tap also closes the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.DialogJoinClassBinding;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class JoinClassDialog extends DialogFragment implements View.OnClickListener {

    private DialogJoinClassBinding binding;

    private static String TITLE_KEY = "KEY_TITLE";
    private static String HAS_TEACHER_KEY = "KEY_HAS_TEACHER";
    private static String SUBJECT_ID_KEY = "KEY_SUBJECT_ID";

    /**
     * When true, every tap on join or exit ends with dismiss(). Exit dismisses either way.
     */
    private boolean autoDismiss = true;
    private String className;
    public int hasTeacher = 0;
    public int subjectId = SubjectEnum.ENGLISH.getSubjectId();

    /**
     * Chooses which of the two tip frames is visible. Only newInstanceWithTip sets it, and it is
     * not stored in the arguments.
     */
    private boolean tipStyle = false;

    public static JoinClassDialog newInstance(final String className, int hasTeacher, int subject_id) {
        JoinClassDialog dialog = new JoinClassDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, className);
        bundle.putInt(HAS_TEACHER_KEY, hasTeacher);
        bundle.putInt(SUBJECT_ID_KEY, subject_id);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static JoinClassDialog newInstanceWithTip(final String className, int hasTeacher, int subject_id, boolean isTip) {
        JoinClassDialog dialog = new JoinClassDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, className);
        bundle.putInt(HAS_TEACHER_KEY, hasTeacher);
        bundle.putInt(SUBJECT_ID_KEY, subject_id);
        dialog.tipStyle = isTip;
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public JoinClassDialog setJoinListener(JoinClassListener listener) {
        this.joinListener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Both factories set the arguments, so the bundle is non-null for dialogs built through
        // them. An empty class name leaves the layout's default title in place.
        className = bundle.getString(TITLE_KEY);
        if (!TextUtils.isEmpty(className)) {
            binding.tvClass.setText(className);
        }
        hasTeacher = bundle.getInt(HAS_TEACHER_KEY);
        subjectId = bundle.getInt(SUBJECT_ID_KEY);

        // A value of 0 hides the teacher row. Any other value shows it, with a label made from the
        // subject name for subjectId.
        if (hasTeacher == 0) {
            binding.rlTeacherName.setVisibility(View.GONE);
        } else {
            binding.rlTeacherName.setVisibility(View.VISIBLE);
            binding.tvTeacherDisc.setText(Constants.getSubjectName(subjectId) + "老师姓氏");
        }
        binding.tvJoin.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this);

        if (tipStyle) {
            binding.flTip1.setVisibility(View.VISIBLE);
            binding.flTip2.setVisibility(View.GONE);
        } else {
            binding.flTip1.setVisibility(View.GONE);
            binding.flTip2.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dim_dialog);
        // Touching outside does not close this dialog, so it closes only through the buttons or
        // dismiss.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join:
                if (joinListener != null) {
                    // Both fields are read even when the teacher row is hidden, in which case
                    // teacherName comes from the hidden field.
                    String teacherName = binding.etTeacherName.getText().toString();
                    String myName = binding.etMyName.getText().toString();
                    joinListener.onJoin(hasTeacher, teacherName, myName);
                }
                break;
            case R.id.tv_exit:
                if (joinListener != null)
                    joinListener.onClose();
                // Exit always calls onClose first when a listener exists, then dismisses whatever
                // autoDismiss says.
                dismiss();
                break;
        }
        // With autoDismiss false, a join tap leaves the dialog open for the caller to close.
        if (autoDismiss) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the binding is kept for onActivityCreated and
        // onClick.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_join_class, null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface JoinClassListener {
        void onJoin(int hasTeacher, String teacherName, String myName);

        void onClose();
    }

    private JoinClassListener joinListener;
}
