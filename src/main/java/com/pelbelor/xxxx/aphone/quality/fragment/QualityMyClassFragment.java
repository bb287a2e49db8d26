/*
 * Shows the user's course list in a paged RecyclerView inside a view-pager page, loading pages
 * through executeRequest with this fragment as the RequestCallback. The first load waits for
 * lazyLoad. After that, onResume and becoming visible again reset page to 1 and set needRefresh,
 * so the next non-empty result replaces the list instead of appending to it. Results arrive in
 * onRequestResult, which feeds the courses list through CourseAdapter, and scrolling to the end
 * asks loadData for the next page. Tapping an item opens its lesson page in WebViewActivity with a
 * URL built from the course.
 */
package com.pelbelor.xxxx.aphone.quality.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.image.util.ImageUriHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.quality.entity.CourseEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.animation.ItemAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.DateUtils;
import zhl.common.utils.UrlConfig;

public class QualityMyClassFragment extends BaseVpFragment implements RequestCallback {
    @BindView(R.id.rv_my_class)
    RecyclerView rv_my_class;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoadingView;

    /**
     * Argument key under which newInstance stores the position.
     */
    private static final String BUNDLE_ID_KEY = "bundle_id";

    /**
     * Passed to CourseAdapter's constructor and cleared on refresh; item clicks read from it by
     * adapter position.
     */
    private List<CourseEntity> courses = new ArrayList<>();
    private CourseAdapter adapter;
    /**
     * Page number sent with each request: it starts at 1, goes back to 1 on refresh and is raised
     * only after a batch of more than 20 items.
     */
    private int page = 1;
    /**
     * Stays true until lazyLoad runs its first load; onResume and setUserVisibleHint do nothing
     * while it is true, so neither can send a request before lazyLoad does.
     */
    private boolean firstLoad = true;
    /**
     * Set when a reload from page 1 starts; on the next non-empty result it makes onRequestResult
     * clear the old items before adding the new ones.
     */
    private boolean needRefresh = false;

    /**
     * Creates the fragment with the position stored in its arguments bundle.
     */
    public static QualityMyClassFragment newInstance(int position) {
        QualityMyClassFragment myClassFragment = new QualityMyClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_ID_KEY, position);
        myClassFragment.setArguments(bundle);
        return myClassFragment;
    }

    /**
     * Creates the fragment with no arguments bundle.
     */
    public static QualityMyClassFragment createDefault() {
        return new QualityMyClassFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_my_class;
    }

    @Override
    public void bindViews() {
        // Views must be bound before setAdapter runs, because it uses rv_my_class.
        unbinder = ButterKnife.bind(this, rootView);
        setAdapter();
    }

    @Override
    public void initData() {
        // The courses load when the page first comes into sight (lazyLoad).
    }

    @Override
    public void lazyLoad() {
        // The loading view's retry action requests the current page again.
        rlLoadingView.setOnLoadListener(new RequestLoadingView.OnLoadListener() {
            @Override
            public void onLoad() {
                loadData();
            }
        });
        // Only the first call loads data; later calls just register the listener again.
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first lazy load this does nothing; after it, each resume reloads from page 1
        // and replaces the list.
        if (!firstLoad) {
            needRefresh = true;
            page = 1;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Does the same reload as onResume when the page becomes visible again in the pager.
        if (!firstLoad && isVisibleToUser) {
            needRefresh = true;
            page = 1;
            loadData();
        }
    }

    @Override
    public void onRequestResult(Request request, Response response) {
        if (response.isSuccess()) {
            switch (request.getRequestId()) {
                // Both request ids are handled the same way; loadData sends 451.
                case 449:
                case 451:
                    List<CourseEntity> list = (List<CourseEntity>) response.getData();
                    // A null or empty page shows a message in the loading view and makes no
                    // adapter call, so the items already shown stay in place.
                    if (list == null || list.isEmpty()) {
                        rlLoadingView.showMessage("暂无资源");
                    } else {
                        // on refresh, drop the old items before adding the new ones
                        if (needRefresh) {
                            // needRefresh stays set while the list is empty, because there is
                            // nothing to clear yet.
                            if (!courses.isEmpty()) {
                                needRefresh = false;
                                courses.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        rlLoadingView.hide();
                        // Appends the new batch after any items that were kept.
                        adapter.addData((Collection) list);
                        // For example, a batch of 20 items ends load-more, while a batch of 21
                        // completes it and moves page from 1 to 2 for the next request.
                        if (list.size() <= 20) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            page++;
                        }
                    }
                    break;
            }
        } else {
            // A failed response hides the loading view, then goes to the adapter and a toast.
            rlLoadingView.hide();
            adapter.loadMoreFail();
            showToast(response.getMessage());
        }
    }

    @Override
    public void onRequestError(Request request, String errorMessage) {
        // Hides the spinner, then shows the error text in the same view, which also holds the
        // retry listener.
        rlLoadingView.hide();
        rlLoadingView.showMessage(errorMessage);
        adapter.loadMoreFail();
        showToast(errorMessage);
    }

    private void setAdapter() {
        adapter = new CourseAdapter(courses);
        rv_my_class.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        adapter = new CourseAdapter(courses);
        adapter.bindToRecyclerView(rv_my_class);
        // The item animation plays only the first time each position appears, not on every rebind.
        adapter.isFirstOnly(true);
        adapter.openLoadAnimation(new ItemAnimation());
        // Reaching the end of the list requests the current page, which onRequestResult has
        // already raised after a full batch.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv_my_class);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes courses directly, since no header is added to this adapter.
                CourseEntity courseEntity = courses.get(i);
                WebViewActivity.start(getContext(), buildCourseUrl(courseEntity));
            }
        });
    }

    protected void loadData() {
        // The loading view is shown before every request, including refresh and load-more
        // requests.
        rlLoadingView.showLoading("正在加载，请稍候...");
        // Refreshes start again from page 1; page is only raised after a full batch.
        executeRequest(RequestBuilder.create(451, page), this
        );
    }

    private String buildCourseUrl(CourseEntity entity) {
        // Builds the query from a fixed business_id of 5, the English subject id, and the course's
        // platform_scope and id; the host comes from UrlConfig.
        return UrlConfig.getBaseUrl() + "/app/views/quality/lesson.html" +
                "?business_id=" + 5 +
                "&subject_id=" + SubjectEnum.ENGLISH.getSubjectId() +
                "&platform_scope=" + entity.platform_scope +
                "&course_id=" + entity.id;
    }

    /**
     * Binds each CourseEntity to one quality_my_class_item row.
     */
    private class CourseAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
        public CourseAdapter(@Nullable List<CourseEntity> list) {
            super(R.layout.quality_my_class_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseEntity entity) {
            View view_divider = helper.getView(R.id.view_divider);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_time = helper.getView(R.id.tv_time);
            SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);
            TextView tv_learned = helper.getView(R.id.tv_learned);

            sdv_img.setImageURI(ImageUriHelper.getUri(entity.image_url));

            // Hides the divider only under the last row. For example, with 3 items, row 2 equals
            // size minus 1 and gets no divider.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                view_divider.setVisibility(View.GONE);
            } else {
                view_divider.setVisibility(View.VISIBLE);
            }
            tv_name.setText(entity.name);
            // A zero time clears the text.
            if (entity.last_study_time != 0) {
                // last_study_time is formatted with year, month, day, hour and minute.
                tv_time.setText("最近学习时间：" + DateUtils.format(entity.last_study_time, "yyyy.MM.dd HH:mm"));
            } else {
                tv_time.setText("");
            }
            // learn_status is shown as a percentage, so a value of 40 becomes 已学习40%.
            tv_learned.setText("已学习" + entity.learn_status + "%");
        }
    }
}
