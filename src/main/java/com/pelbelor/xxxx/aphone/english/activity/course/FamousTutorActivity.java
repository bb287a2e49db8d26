/*
 * A screen with a title bar and a vertical RecyclerView list, whose views are bound by ButterKnife
 * and which takes network results through RequestCallback. onCreate sets the layout, binds the
 * views, then runs initComponentValue and initComponentEvent in that order. The result callbacks
 * close the loading dialog and show the server's message in a toast when a request fails or
 * reports failure.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.adapter.FamousTutorAdapter;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

public class FamousTutorActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Starts the screen with a plain explicit intent and adds no NEW_TASK flag, so the caller
     * should be an Activity context.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,FamousTutorActivity.class));
    }
    /**
     * 顶部
     */
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    //列表
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private LinearLayoutManager layoutManager;
    private FamousTutorAdapter adapter;

    @Override
    public void initComponentValue() {
        // Vertical linear layout for the list; rvList must already be bound, so this runs after
        // ButterKnife.bind.
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.famous_tutor_activity);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content; before that rvList would be null and initComponentValue would fail.
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }


    /**
     * 点击事件处理
     */
    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {

        hideLoadingDialog();
        // errorMsg is shown as given after the dialog is hidden.
        toast(errorMsg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // The cast expects every result sent to this callback to be a ReaderResult; any other
        // AbsResult subtype throws ClassCastException.
        ReaderResult mResult = (ReaderResult) result;
        if (mResult.getR()) {
            switch (request.getCode()) {
            }

        } else {
            toast(result.getMsg());
        }
        // Runs after both branches, so the dialog closes whether the server reported success or
        // not.
        hideLoadingDialog();
    }
}
