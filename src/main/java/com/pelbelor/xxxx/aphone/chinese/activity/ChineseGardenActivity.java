/*
 * Shows the list returned by request 435 for one class in a RecyclerView with pull-to-refresh.
 * onCreate binds the views and the adapter, reads the class id, then posts an initial refresh.
 * Each refresh, whether started by code or by a pull, sends request 435. The reply either replaces
 * the adapter's data or shows a toast, and the spinner stops in both cases.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseGardenAdapter;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class ChineseGardenActivity extends BaseStatisticsActivity implements RequestCallback {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ChineseGardenAdapter adapter;
    /**
     * The id is 0 when no bundle carries "extra_tag_first".
     */
    private int classId;

    private void init() {
        bindViews();

        setupRecyclerView();
        setupRefresh();
    }

    private void loadData() {
        execute(RequestFactory.create(435, classId, SubjectEnum.CHINESE.getSubjectId()), this);
    }

    /**
     * Calling setRefreshing(true) shows the spinner but does not fire onRefresh, so loadData is
     * called directly. Posting the call makes it run only after the layout is attached.
     */
    private void startRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    private void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    private void readArguments(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            classId = bundle.getInt("extra_tag_first");
        }
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        adapter = new ChineseGardenAdapter(this, R.layout.activity_chinese_garden_item);
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * Back closes the screen, and the base handler still runs for every click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back)
            finish();
        super.onClick(v);
    }

    /**
     * init runs before readArguments. This still works because the posted refresh reads classId
     * only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_garden);
        init();
        readArguments(savedInstanceState);
        startRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_tag_first", classId);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        stopRefresh();
        // The spinner stops for every reply, but only request 435 replaces the list.
        if (request.getRequestId() == 435) {
            adapter.setNewData((List) result.getT());
        }
    }


    @Override
    public void onFailure(Request2 request, String errStr) {
        stopRefresh();
        toast(errStr);
    }
}
