/*
 * Configures a BaseComDialog that opens at the bottom with BottomDialogAnimationStyle. Its layout
 * comes from setLayoutId, because intLayoutId returns the layoutId field. newInstance stores a
 * FragmentManager so that display can show the dialog without arguments. bindView leaves the
 * inflated view as it is.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.gallelio.ui.base.BaseComDialog;
import com.pelbelor.xxxx.aphone.R;

public class ButtomDialog extends BaseComDialog {


    private FragmentManager fragmentManager;

    public static ButtomDialog newInstance(FragmentManager fragmentManager) {
        ButtomDialog dialog = new ButtomDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimStyle() {
        return R.style.BottomDialogAnimationStyle;
    }

    public ButtomDialog setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public ButtomDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /**
     * Uses the manager given to newInstance or setFragmentManager; call setLayoutId first so
     * intLayoutId has a layout to return.
     */
    public ButtomDialog display() {
        show(fragmentManager);
        return this;
    }
}
