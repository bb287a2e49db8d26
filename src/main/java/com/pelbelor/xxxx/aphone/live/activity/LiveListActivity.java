/*
 * Shows a paged list of live sessions filtered by the selected grade. onCreate registers EventBus,
 * loads the saved grade, wires the views and fetches page 0. Refresh, retry, grade change and
 * LiveTimeEvent each reset to page 0, and load-more moves to the next page. loadLiveList tags each
 * request with a list generation, so responses from a list that has since been restarted are
 * discarded. LiveRefreshEvent raises the watch count of a matching item in the last received page.
 */
package com.pelbelor.xxxx.aphone.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.refresh.OnRefreshActionListener;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.ActivityLiveListBinding;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.live.adapter.TabLiveMoreAdapter;
import com.pelbelor.xxxx.aphone.live.entity.LiveListItemEntity;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.GradeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import de.greenrobot.event.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import events.LiveRefreshEvent;
import events.LiveTimeEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class LiveListActivity extends BaseActivity {

    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();
    private int gradeId = 0;
    /**
     * Holds only the most recently received page, because each success replaces it.
     * refreshLiveCount searches only these entries.
     */
    private List<LiveListItemEntity> liveList = null;

    private TabLiveMoreAdapter adapter;
    private ActivityLiveListBinding binding;
    /**
     * page is the zero-based index of the last page requested. listGeneration increases with every
     * page-0 request.
     */
    private int page;
    private int listGeneration;
    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvGrade.setText(Constants.getGradeName(gradeId));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(layoutManager);
        adapter = new TabLiveMoreAdapter();
        binding.rv.setAdapter(adapter);

        // finishLoadMore and finishRefresh are called right after sending the request, so the
        // spinner stops before the data arrives.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadLiveList();
                binding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadLiveList();
                binding.smartRefreshLayout.finishRefresh();

            }
        });
        // Retry shows the loading text again and restarts the list from page 0.
        binding.rlLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                binding.rlLoading.rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                page=0;
                loadLiveList();

            }
        });
        //年级切换
        binding.tvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GradeSwitchDialog dialog = GradeSwitchDialog.newInstance(new GradeVolumeEntity(gradeId, UserPeriodHelper.getVolumeId()), false);
                dialog.setListener(new GradeSwitchDialog.OnGradeSelectListener() {
                    @Override
                    public void onGradeSelected(GradeVolumeEntity entity) {
                        // A new grade updates the label and restarts at page 0. This begins a new
                        // generation, so late responses for the old grade are ignored.
                        gradeId = entity.grade_id;
                        binding.tvGrade.setText(Constants.getGradeName(gradeId));
                        page = 0;
                        loadLiveList();

                    }

                    @Override
                    public void onGradeVolumeSelected(GradeVolumeEntity gradeEntity, VolumeEntity volumeEntity) {

                    }
                });
                dialog.showDialog(getSupportFragmentManager());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveListActivity.class);
        context.startActivity(intent);
    }
    /**
     * Only a page-0 request starts a new generation. For example, a page-0 request is sent under
     * generation 3, then the user refreshes and generation becomes 4. When the generation-3
     * response arrives it is dropped instead of overwriting the new list.
     */
    private void loadLiveList() {
        //获取直播列表数据
        if (page == 0) {
            listGeneration++;
        }
        // The page and generation are captured when the request is sent, because the fields can
        // change before the callback runs. The request asks for 15 items of the current grade.
        final int requestPage = page;
        final int generation = listGeneration;
        Request2 request = RequestFactory.create(758, requestPage, 15, gradeId);
        execute(request, new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String message) {
                if (generation != listGeneration) {
                    return;
                }
                // A failed first page shows the failure view and clears the adapter. A failed
                // later page rolls page back by one, so the next load-more asks for the same page
                // again. For example, if page 2 fails, page becomes 1 and the next load-more
                // requests 2.
                if (requestPage == 0) {
                    binding.rlLoading.rlLoading.showLoadFailed();
                    adapter.setNewData(null);
                } else {
                    page = requestPage - 1;
                }
            }

            @Override
            public void onSuccess(Request2 request, AbsResult absResult) {
                if (generation != listGeneration) {
                    return;
                }
                liveList = (List<LiveListItemEntity>) absResult.getT();
                // A non-empty first page replaces the adapter data and a later page is appended.
                // An empty first page shows the empty state, and an empty later page changes
                // nothing on screen.
                if (liveList != null && liveList.size() > 0) {
                    if (requestPage == 0) {
                        binding.rlLoading.rlLoading.hideAll();
                        adapter.setNewData(liveList);
                    } else {
                        adapter.addData(liveList);
                    }
                } else {
                    if (requestPage == 0) {
                        binding.rlLoading.rlLoading.showEmptyListWithIcon(liveList, "暂无数据", R.drawable.icon_empty_training);

                    }
                }

            }
        });
    }
    /**
     * Must run before initView, which shows the grade name for gradeId.
     */
    private void loadSavedGrade() {
        gradeId = UserPeriodHelper.getGradeId();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(bundle);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_live_list, null, false);
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        loadSavedGrade();
        initView();
        binding.rlLoading.rlLoading.showLoadingWithText("正在加载数据，请稍候...");
        loadLiveList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any LiveTimeEvent reloads the list from page 0, which also starts a new generation.
     */
    public void onEventMainThread(LiveTimeEvent event) {
        if (event != null) {
            page = 0;
            loadLiveList();
        }
    }
    /**
     * Increments the watch count of each entry in the last received page whose id matches, then
     * refreshes the adapter once per match. Nothing happens before the first page arrives or when
     * that page was empty.
     */
    public void refreshLiveCount(int liveId) {
        if(adapter == null || liveList == null || liveList.size() <= 0){
            return;
        }
        for (LiveListItemEntity liveListItemEntity: liveList) {
            if(liveId == liveListItemEntity.id) {
                liveListItemEntity.live_watch_count++;
                adapter.notifyDataSetChanged();
            }
        }
    }
    public void onEventMainThread(LiveRefreshEvent event) {
        if (event != null) {
            refreshLiveCount(event.liveId);
        }
    }
}
