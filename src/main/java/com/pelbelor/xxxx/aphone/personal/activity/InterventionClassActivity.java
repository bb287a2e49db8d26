/*
 * Shows a list of tutoring entries loaded with request type 400, under a title passed in by the
 * caller. The RequestLoadingView shows progress while loading and an error with a retry action on
 * failure. Retry sends the same request again. Any click handled here closes the screen.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.BaseListAdapter;
import com.pelbelor.xxxx.aphone.entity.StudentTutoringEntity;
import com.pelbelor.xxxx.aphone.personal.adapter.InterventionClassAdapter;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class InterventionClassActivity extends BaseActivity implements RequestCallback {
    @ViewInject(R.id.tv_title)
    TextView titleView;

    @ViewInject(R.id.lv_content)
    ListView contentListView;

    @ViewInject(R.id.tv_back)
    TextView backView;

    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;

    private List<StudentTutoringEntity> entities;
    private String title;

    private static final String KEY_TITLE = "title";
    /**
     * The course string becomes the screen title.
     */
    public static void start(Context context, String course) {
        Intent intent = new Intent(context, InterventionClassActivity.class);
        intent.putExtra(KEY_TITLE, course);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        // Retry repeats the first loading step exactly, so both places must send the same request
        // and show the same text.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载作业信息，请稍候...");
                execute(RequestFactory.createRequest(400),
                        InterventionClassActivity.this);
            }
        });
        loadingView.showLoadingWithText("正在加载作业信息，请稍候...");
        execute(RequestFactory.createRequest(400),
                InterventionClassActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view gets this listener here, so any click routed to this method finishes
        // the activity.
        super.onClick(v);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intervention_class);
        ViewUtils.inject(this);
        // The title is read from the intent before the init methods run.
        title = getIntent().getStringExtra(KEY_TITLE);
        titleView.setText(title);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        loadingView.showError(error);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if(result.getR()) {
            // Type 400 results carry the entries as a List.
            entities = (List<StudentTutoringEntity>) result.getT();
            // A null list leaves the list view without an adapter. showEmptyList receives the list
            // either way, along with the empty-state text.
            if(entities != null) {
                BaseListAdapter adapter = new InterventionClassAdapter(this);
                adapter.setItems(entities);
                contentListView.setAdapter(adapter);
            }
            loadingView.showEmptyList(entities, "暂时没有数据");
        } else {
            loadingView.showError(result.getMsg());
        }
    }
}
