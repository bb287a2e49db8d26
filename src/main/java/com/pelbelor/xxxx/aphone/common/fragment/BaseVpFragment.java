package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Unbinder;

import zhl.common.base.BaseFragment;

/**
 * 基类fragment
 * - 不使用懒加载，视图缓存
 */

public abstract class BaseVpFragment extends BaseFragment {

    public static String KEY_DEFAULT_TAB_INDEX = "KEY_DEFAULT_TAB_INDEX";

    protected Unbinder unbinder;

    protected View rootView;

    protected int defaultTabIndex = 0;


    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void initData();

    /** Hook of the pages that load their data themselves. */
    protected void loadData() {
    }

    /** Hook of the pages that lay out tabs before their first load; pages without tabs keep it empty. */
    protected void initTabs() {
    }

    /** Hook of the pages that clear their state when the page is reset; empty by default. */
    protected void onFragmentReset() {
    }


    /**
     * The key is removed after reading, so a later call finds no key and reads 0.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            defaultTabIndex = bundle.getInt(KEY_DEFAULT_TAB_INDEX);
            bundle.remove(KEY_DEFAULT_TAB_INDEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and cached. bindViews and initData run only on the first
        // creation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            bindViews();
            initData();
        }
        // The cached view may still sit in a previous container. Adding a view that already has a
        // parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Unbinds in onDestroy, not onDestroyView, because the cached view outlives view destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
