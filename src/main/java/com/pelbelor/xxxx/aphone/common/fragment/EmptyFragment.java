/*
 * A blank page: BaseVpFragment inflates fragment_empty once, bindViews binds it and keeps the
 * unbinder for onDestroy, and initData does nothing.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;

public class EmptyFragment extends BaseVpFragment {


    public static EmptyFragment newInstance() {
        Bundle args = new Bundle();
        EmptyFragment fragment = new EmptyFragment();
        // With this empty bundle, BaseVpFragment reads a default tab index of 0.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {

    }


}
