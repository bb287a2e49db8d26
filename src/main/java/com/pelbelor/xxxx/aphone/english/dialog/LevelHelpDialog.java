/*
 * Bottom sheet that shows a help image chosen by a type number and closes when the top area or the
 * empty space is tapped. newInstance stores the type, onCreate reads it back, and bindViewHolder
 * picks the background image from it.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

public class LevelHelpDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    public static final String TYPE_KEY = "KEY_TYPE";

    public static LevelHelpDialog newInstance(int type) {
        LevelHelpDialog helpDialog = new LevelHelpDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        helpDialog.setArguments(bundle);
        return helpDialog;
    }
    ImageView backgroundImage;

    private FrameLayout topLayout;

    private View emptySpaceView;

    /**
     * Defaults to 2 both here and in getInt, so a missing key still shows the level_dialog_help
     * image.
     */
    int type = 2;

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment dialogFragment) {
        backgroundImage = (ImageView) viewHolder.findView(R.id.iv_bg);
        topLayout = (FrameLayout) viewHolder.findView(R.id.fl_top);
        emptySpaceView = viewHolder.findView(R.id.empty_space);

        emptySpaceView.setOnClickListener(this);
        topLayout.setOnClickListener(this);

        // Types 2 and 3 each set their own image; any other value keeps whatever the layout
        // defines for iv_bg.
        switch (type){
            case 2:
                backgroundImage.setImageResource(R.drawable.level_dialog_help);
                break;
            case 3:
                backgroundImage.setImageResource(R.drawable.level_dialog_help_read_bean);

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both tap targets dismiss; clicks from other views do nothing.
        switch (v.getId()){
            case R.id.empty_space:
            case R.id.fl_top:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the dialog was built without newInstance, and type then stays
        // 2.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_KEY, 2);
        }
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_abc_help;
    }
}
