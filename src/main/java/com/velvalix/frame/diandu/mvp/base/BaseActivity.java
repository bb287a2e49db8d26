/*
 * Base activity that builds one shared root layout: an optional toolbar inflated from a ViewStub
 * above a container that receives the subclass layout. onCreate runs a fixed template of
 * initViews, initContentLayout, initViewsContent, initListeners and loadData, in that order, then
 * registers with EventBus. The activity unregisters in onDestroy. setContentView is redirected
 * into the container, and the toolbar title comes from getTitleText when that is not empty.
 */
package com.velvalix.frame.diandu.mvp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.velvalix.frame.diandu.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.ActivityEvent;
import view.BaseView;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {
    protected Toolbar toolbar;
    protected TextView titleView;
    private RelativeLayout contentLayout;
    private ViewStub toolbarStub;
    private ViewGroup rootContainer;

    /**
     * Subclasses return false to skip inflating the toolbar stub entirely.
     */
    public boolean hasToolbar() {
        return true;
    }


    protected void initViews() {
        RelativeLayout rootLayout = findViewById(R.id.layout_root);
        toolbarStub = (ViewStub) findViewById(R.id.view_stub_toolbar);
        // The view found here is a RelativeLayout, not a stub; it is the holder that every
        // subclass layout is placed into.
        contentLayout = findViewById(R.id.view_stub_content);
        if (hasToolbar()) {
            toolbarStub.setLayoutResource(getToolbarLayout());
            View view = toolbarStub.inflate();
            initToolbar(view);
        }
    }

    public void initContentLayout() {
        inflateContent(getLayoutId());
    }

    public int getToolbarLayout() {
        return R.layout.common_toolbar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super is called directly because this class's setContentView override inflates into
        // contentLayout, which does not exist yet.
        super.setContentView(R.layout.activity_root);
        rootContainer = (ViewGroup) findViewById(android.R.id.content);
        initViews();
        initContentLayout();
        initViewsContent();
        initListeners();
        loadData();
        // Registration happens after loadData, so EventBus events posted during setup do not reach
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(ActivityEvent<T> event) {

    }

    public abstract int getLayoutId();

    public abstract void initViewsContent();

    public void initListeners() {

    }

    public abstract void loadData();

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A non-empty getTitleText result is applied second, so it overrides the title set through
        // the framework.
        if (titleView != null && !TextUtils.isEmpty(title))
            titleView.setText(title);
        String titleText;
        if (!TextUtils.isEmpty((titleText = getTitleText()))) {
            if (titleView != null) {
                titleView.setText(titleText);
            }
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Calls made before initViews has run are silently dropped, because contentLayout is still
        // null.
        if (contentLayout != null)
            inflateContent(layoutResID);
    }

    private void inflateContent(@LayoutRes int layoutResID) {
        // Passing false uses the container's layout params without attaching the view; it is added
        // explicitly below.
        View view = LayoutInflater.from(this).inflate(layoutResID, contentLayout, false);
        // The content layout takes over android.R.id.content from the root container
        contentLayout.setId(android.R.id.content);
        // Clearing the frame's id leaves a single view with android.R.id.content, so lookups by
        // that id resolve to the holder.
        rootContainer.setId(-1);
        // Removing old children makes a repeated setContentView replace the content instead of
        // stacking it.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }


    protected void initToolbar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_root);
        titleView = view.findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The framework title is hidden because the toolbar's own TextView shows it.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public String getTitleText() {
        return "";
    }
}
