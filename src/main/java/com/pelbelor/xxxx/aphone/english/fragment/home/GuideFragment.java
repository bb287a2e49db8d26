/*
 * Shows one full-screen guide image. newInstance stores the drawable id in the arguments, and
 * onCreate reads it back into imageResId. onCreateView then inflates the layout, injects the
 * annotated views, wires the skip view's click listener and sets the image. Because onCreate runs
 * before onCreateView, imageResId is already filled when initData uses it.
 */
package com.pelbelor.xxxx.aphone.english.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseFragment;
import zhl.common.utils.LogUtil;

/**
 * @des 引导界面fragment
 */

public class GuideFragment extends BaseFragment {

    @ViewInject(R.id.iv_guide)
    private ImageView guideImage;
    @ViewInject(R.id.tv_skip)
    private TextView skipView;

    private int imageResId;
    private boolean skipEnabled = false;
    private boolean autoPlay = false;

    public static GuideFragment newInstance(int resId, boolean isLast, boolean autoPlay) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        // The id goes into the arguments Bundle because Android recreates fragments with the
        // no-argument constructor and restores only their arguments.
        args.putInt("resId", resId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_fragment, container, false);
        // Injection must come before bindEvents and initData, because both use skipView and
        // guideImage, which stay null until ViewUtils fills them from this view.
        ViewUtils.inject(this, view);
        bindEvents();
        initData();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance. A
        // missing "resId" key reads as 0.
        imageResId = getArguments().getInt("resId");
        LogUtil.debug("GuideFragment" + getClass().getSimpleName());
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.tv_skip:
                break;
            default:
                break;
        }
    }

    public void bindEvents() {
        skipView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        guideImage.setImageResource(imageResId);
    }
}
