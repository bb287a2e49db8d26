/*
 * Base fragment that inflates a shared root layout holding an optional toolbar stub and a content
 * stub, which is always filled from getContentLayoutId. onCreateView runs initViewStubs, initView
 * and initListeners in order. onViewCreated either calls loadData at once or, when isLazy is true,
 * waits until the view exists and the user-visible hint is true. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy. The host must be an RxAppCompatActivity,
 * because the toolbar is installed as that activity's action bar.
 */
package com.velvalix.frame.diandu.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.velvalix.frame.diandu.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FragmentEvent;
import view.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected Toolbar toolbar;
    protected TextView titleView;
    protected RxAppCompatActivity activity;
    protected View rootView;
    private ViewStub toolbarStub;
    private boolean viewCreated = false;
    private boolean visibleToUser = false;
    private ViewStub contentStub;

    /**
     * Both flags are cleared after loading, so a lazy fragment loads once per view. If the hint
     * becomes true before the view exists, onViewCreated performs the load later, and toggling the
     * hint again without a new view does not reload.
     */
    private void loadDataIfReady() {
        if (viewCreated && visibleToUser) {
            loadData();
            viewCreated = false;
            visibleToUser = false;
        }
    }

    public void initViewStubs(View rootView) {
        toolbarStub = (ViewStub) rootView.findViewById(R.id.view_stub_toolbar);
        contentStub = rootView.findViewById(R.id.view_stub_content);
        if (hasToolbar()) {
            toolbarStub.setLayoutResource(getToolbarLayout());
            View view = toolbarStub.inflate();
            initToolbar(view);
        }


        contentStub.setLayoutResource(getContentLayoutId());
        contentStub.inflate();
    }

    public boolean isLazy() {
        return false;
    }

    protected void initToolbar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_root);
        titleView = view.findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            // activity is set in onCreate, which the framework runs before onCreateView, so it is
            // available here.
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
        if(titleView!=null){
            titleView.setText(getTitleText());
        }
    }

    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if the host is not an RxAppCompatActivity.
        activity = (RxAppCompatActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_root, container, false);
        initViewStubs(rootView);
        initView(rootView);
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view must report itself again before a lazy load can run.
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(FragmentEvent<T> event) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (isLazy()) {
            loadDataIfReady();
        } else {
            loadData();
        }
    }

    public abstract void initView(View view);

    public abstract void loadData();

    public abstract int getContentLayoutId();

    public int getToolbarLayout() {
        return R.layout.common_toolbar;
    }

    public String getTitleText() {
        return "";
    }

     public void initListeners() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored even when the hint is false, so a later onViewCreated checks the
        // latest visibility.
        visibleToUser = isVisibleToUser;
        if (isLazy() && visibleToUser) {
            loadDataIfReady();
        }
    }

}
