/*
 * A no-title dialog that explains why a permission is needed, showing a caller-supplied title and
 * description with cancel and confirm buttons. createWithTexts stores the texts and listener in
 * fields. convert binds the views with ButterKnife and fills the texts, and onDestroyView releases
 * the binding. Both buttons dismiss first and then call onCancel for the left button or onConfirm
 * for the right.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class PermissionPurposeDialog extends BaseNoTitileDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Held in fields and copied into the views only when convert runs.
     */
    private String title, description;
    private PermissionChoiceListener listener;

    public static PermissionPurposeDialog createWithTexts(String title, String description, PermissionChoiceListener listener){
        PermissionPurposeDialog dialog = new PermissionPurposeDialog();
        dialog.title = title;
        dialog.description = description;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_permission_purpose;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, BaseNoTitileDialogFragment baseNoTitileDialogFragment) {
        // The Unbinder kept here is released in onDestroyView; convert has to run before that for
        // the release to work.
        unbinder = ButterKnife.bind(this, commonViewHolder.getItemView());
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tv_title.setText(title);
        tv_desc.setText(description);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // A null listener still lets either button close the dialog.
        switch (view.getId()){
            case R.id.tv_left:
                dismissAllowingStateLoss();
                if(listener != null){
                    listener.onCancel();
                }
                break;
            case R.id.tv_right:
                dismissAllowingStateLoss();
                if(listener != null){
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface PermissionChoiceListener {
        void onConfirm();
        void onCancel();
    }
}
