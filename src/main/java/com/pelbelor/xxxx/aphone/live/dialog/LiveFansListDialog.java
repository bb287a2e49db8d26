/*
 * Shows a live session's students in a bottom dialog, loading them from the server one page at a
 * time and adding each page as the user scrolls. newInstance puts the live and subject ids into
 * the arguments, onCreate copies them into fields, and bindViewHolder sets up the views and sends
 * the first request. Every request goes through loadFans with the current pageIndex, and the
 * answer comes back to onSuccess or onFailure on this object. Those two fill the shared students
 * list and set the loading view and the load-more state. Tapping a row opens that student's info
 * screen, and tapping the top bar or the empty area closes the dialog.
 */
package com.pelbelor.xxxx.aphone.live.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.live.adapter.LiveFansListAdapter;
import com.pelbelor.xxxx.aphone.live.entity.LiveStudentsListEntity;
import com.pelbelor.xxxx.aphone.live.entity.StudentInfoListBean;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * Description :直播粉丝列表
 */

public class LiveFansListDialog extends BaseBottomDialogFragment implements View.OnClickListener, RequestCallback {
    /**
     * Stays 0 unless the arguments carry LIVE_ID_KEY.
     */
    private int liveId = 0;
    /**
     * Zero-based page to request next. onSuccess advances it only after a page that leaves more to
     * fetch, so a failed load-more asks for the same page again, and retry sets it back to 0.
     */
    private int pageIndex = 0;
    public static final String LIVE_ID_KEY = "LIVE_ID";
    private static final String SUBJECT_ID_KEY = "SUBJECT_ID";
    /**
     * Defaults to English, and onCreate replaces it with SUBJECT_ID_KEY when the arguments hold
     * that key.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();//科目ID
    private RecyclerView recyclerView;
    private FrameLayout topLayout;
    private RequestLoadingView loadingView;
    private View emptySpaceView;
    LiveFansListAdapter adapter;
    /**
     * The same list object the adapter was built with, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<StudentInfoListBean> students;

    private void loadFans() {
        // Sends request 499 with the live id, page and subject, and the result comes back to
        // onSuccess or onFailure on this object.
        executeRequestWithListener(RequestFactory.create(499, liveId, pageIndex, subjectId), this);
    }

    /**
     * The ids are kept in the new instance's arguments, which onCreate reads; subjectId here
     * replaces the English default.
     */
    public static LiveFansListDialog newInstance(int id, int subjectId) {
        LiveFansListDialog center = new LiveFansListDialog();
        Bundle args = new Bundle();
        args.putInt(LIVE_ID_KEY, id);
        args.putInt(SUBJECT_ID_KEY, subjectId);
        center.setArguments(args);
        return center;
    }

    private void initData() {
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Retry starts again from the first page, so onSuccess clears the list instead of
                // appending to it.
                pageIndex = 0;
                loadingView.showLoadingWithText("正在加载，请稍候...");
                loadFans();
            }
        });
        loadingView.showLoadingWithText("正在加载，请稍候...");
        loadFans();
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment baseBottomDialogFragment) {
        recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        topLayout = (FrameLayout) holder.findView(R.id.fl_top);
        loadingView = (RequestLoadingView) holder.findView(R.id.rl_loading);
        emptySpaceView = holder.findView(R.id.empty_space);
        emptySpaceView.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        // Created before the adapter so that both hold the same list.
        students = new ArrayList<>();
        adapter = new LiveFansListAdapter(students);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses loadFans with the pageIndex that the last successful page
                // already advanced.
                loadFans();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click whose position lies past the end of the list.
                if (students != null && students.size() > position) {
                    StudentInfoFragmentActivity.start(getContext(), students.get(position).student_id);
                }
            }
        });

        initData();
    }

    @Override
    public int intLayoutId() {
        return R.layout.fans_list_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.fl_top:
                // Allowing state loss avoids an exception when the dialog is dismissed after its
                // state was saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            liveId = args.getInt(LIVE_ID_KEY, liveId);
            subjectId = args.getInt(SUBJECT_ID_KEY, subjectId);
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart so the flag is already in place when the base class runs its
        // start-up.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            LiveStudentsListEntity entity = (LiveStudentsListEntity) result.getT();
            if (entity != null) {
                loadingView.hideAll();
                if (entity.student_info_list.size() > 0) {
                    loadingView.hideAll();
                    // Page 0 replaces the list, so a retry does not duplicate rows, while later
                    // pages append.
                    if (pageIndex == 0) {
                        students.clear();
                        students.addAll(entity.student_info_list);
                    } else {
                        students.addAll(entity.student_info_list);
                    }
                    adapter.notifyDataSetChanged();
                    // viewer_count is the total. If each page held 10 rows and viewer_count were
                    // 25, the list would grow to 10, 20 and then 25, and load-more would end only
                    // at 25, with pageIndex left at 2.
                    if (students.size() >= entity.viewer_count) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                        pageIndex++;
                    }
                } else {
                    //如果列表为空
                    if (pageIndex == 0) {
                        loadingView.showEmptyList(entity.student_info_list, "暂无用户");
                    }
                    adapter.loadMoreEnd(true);
                }
            } else {
                // Reached only when the entity is null.
                loadingView.showEmpty(entity, "暂无用户");
            }
        } else {
            // A false getR means the server reported a failure, and its message is shown in the
            // loading view.
            loadingView.showError(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String s) {
        loadingView.showError(s);
    }


}
