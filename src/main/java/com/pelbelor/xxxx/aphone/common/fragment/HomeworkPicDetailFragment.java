/*
 * Shows one picture, given by URL in the arguments, in an ImageView. newInstance puts the URL
 * under KEY_PIC_URL. BaseVpFragment then calls bindViews, which reads the URL and binds ivPic, and
 * after that initData, which starts a Glide load. The load shows the placeholder while it runs;
 * once the picture is ready, it sets the picture and hides the host activity's loading dialog.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.Logger2;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * <p>
 * 大图查看 详情界面
 * 通过 arguments 传入图片URL
 */
public class HomeworkPicDetailFragment extends BaseVpFragment implements RequestCallback {

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    private String picUrl;

    public static final String KEY_PIC_URL = "PIC_URL_KEY";

    public static HomeworkPicDetailFragment newInstance(String url) {
        Bundle args = new Bundle();
        HomeworkPicDetailFragment fragment = new HomeworkPicDetailFragment();
        args.putString(KEY_PIC_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_pic_detail;
    }

    @Override
    public void bindViews() {

        // Read before initData uses it; a missing key yields null.
        picUrl = getArguments().getString(KEY_PIC_URL, null);
        Logger2.printObject("图片地址呢：" + picUrl);
        // Binding must come before initData, because the load callbacks write to ivPic.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_circle_default);
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                    .load(picUrl)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            ivPic.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivPic.setImageDrawable(resource);
                            // Expects the host to be a BaseActivity; the null check covers a
                            // fragment that is already detached when the load ends.
                            BaseActivity activity = (BaseActivity) getActivity();
                            if (activity != null) {
                                activity.hideLoadingDialog();
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }


    @Override
    public void onFailure(Request2 request, String exception) {

    }

    @Override
    public void onSuccess(Request2 request, AbsResult response) {

    }


}
