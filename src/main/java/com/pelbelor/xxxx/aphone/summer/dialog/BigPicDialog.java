/*
 * Shows one image full-screen over a transparent, untitled dialog window and closes when either
 * the image or the background is tapped. newInstance stores the image source in a field.
 * onCreateView sizes the window, inflates the layout, binds the views and hands the source to
 * Glide.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;

public class BigPicDialog extends DialogFragment {
    @BindView(R.id.iv_big_pic)
    ImageView ivBigPic;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;

    /**
     * Any model Glide's load() accepts can be stored here; it is passed on unchanged.
     */
    private Object imageSource;

    public static BigPicDialog newInstance(Object imageSource) {
        BigPicDialog dialog = new BigPicDialog();
        dialog.imageSource = imageSource;

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Android requires requestWindowFeature to run before the dialog's content view is set, so
        // it comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Clearing the decor padding and setting MATCH_PARENT for both width and height let the
        // content reach every screen edge. The transparent background removes the default dialog
        // frame.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_big_pic, container, false);
        ButterKnife.bind(this, view);
        // The placeholder shows until the load finishes. asBitmap() decodes a single static
        // bitmap, so an animated source displays as a still frame.
        RequestOptions requestOptions=new RequestOptions()
                .placeholder(R.drawable.icon_user_head);
        Glide.with(getActivity())
                .asBitmap()
                .load(imageSource)
                .apply(requestOptions)
                .into(ivBigPic);
        return view;
    }

    @OnClick({R.id.iv_big_pic, R.id.cl_bg})
    public void onViewClicked(View view) {
        // Both ids dismiss. dismissAllowingStateLoss does not throw if the tap lands after the
        // host's state has been saved.
        switch (view.getId()) {
            case R.id.iv_big_pic:
                dismissAllowingStateLoss();
                break;
            case R.id.cl_bg:
                dismissAllowingStateLoss();
                break;
        }
    }
}
