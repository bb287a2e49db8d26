/*
 * Shows a paged two-column grid of dubbing catalogs that the user can narrow by category and by
 * time scope and degree, and opens a tapped catalog for dubbing. Every list load goes through
 * loadDubList with the current selectedFilter and pageIndex. Refresh, filter and category changes
 * reset pageIndex to 0, load-more increments it, and onFailure steps it back. All requests report
 * to this activity's onSuccess and onFailure, which branch on the request type. Categories fill
 * modelTypes and reopen the category dialog, list pages replace or append the adapter data, and a
 * single-catalog fetch starts DubActivity.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.dialog.DubAllFilterDialog;
import com.pelbelor.xxxx.aphone.english.dialog.DubCategoryFilterDialog;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubModelTypeEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.entity.FilterEntity;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import app.refresh.OnRefreshActionListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class DubAllActivity extends BaseActivity implements RequestCallback {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    DubCategoryFilterDialog categoryDialog;
    DubAllFilterDialog filterDialog;
    private FilterEntity filter;

    /**
     * Shared by both dialogs and every list load. The filter dialog is built around this object,
     * and the confirm and selection handlers write into it, so it carries the query used for each
     * later page.
     */
    FilterEntity.SelectBean selectedFilter = new FilterEntity.SelectBean();

    DubAllAdapter adapter;
    /**
     * Zero-based page sent with each list request. onSuccess treats 0 as replace and any other
     * value as append.
     */
    int pageIndex;

    /**
     * Empty until the first category request succeeds. An empty list is what makes the category
     * button fetch the categories instead of showing the dialog.
     */
    List<DubModelTypeEntity> modelTypes = new ArrayList<>();
    /**
     * Extra entry placed first in modelTypes, filled in initComponentValue with series type and
     * course id 0.
     */
    DubModelTypeEntity allModelType = new DubModelTypeEntity();

    /**
     * Sends request type 787. The page size of 10 here is the same threshold onSuccess uses to
     * decide whether another page may exist.
     */
    private void loadDubList(int series_type, int course_id, int time_scope, int degree, int page) {
        executeLoadingCanStop(RequestFactory.create(787,
                series_type, course_id, 2,
                time_scope, degree, page, 10), this);
    }

    /**
     * Asks for the categories of the English book's grade_id and volume from OwnApplicationLike.
     * The reply arrives in onSuccess as type 774.
     */
    private void loadCategories() {
        executeLoadingCanStop(RequestFactory.create(774,
                OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume, 1), this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DubAllActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initComponentEvent() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are created on the first click only and then reused,
                // so later clicks show the same instance built around selectedFilter.
                if (filterDialog == null) {
                    filterDialog = DubAllFilterDialog.newInstance(selectedFilter);
                    filterDialog.setListener(new DubAllFilterDialog.OnFilterConfirmListener() {
                        @Override
                        public void onConfirm(int time_scope, int degree) {
                            // Confirming unchanged values sends no request. A change restarts from
                            // page 0, so the result replaces the grid instead of appending to it.
                            if (selectedFilter.time_scope != time_scope ||
                                    selectedFilter.degree != degree) {

                                selectedFilter.time_scope = time_scope;
                                selectedFilter.degree = degree;

                                pageIndex = 0;
                                loadDubList(selectedFilter.series_type, selectedFilter.course_id, selectedFilter.time_scope, selectedFilter.degree, pageIndex);
                                AnalyticsEvents.logDubbingPlayScreenClick(filter.getTime_scope_list().get(time_scope).value + "/" + filter.getDegree_list().get(degree));
                            }

                        }
                    });
                }

                filterDialog.showDialog(getSupportFragmentManager());
            }
        });

        tv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no categories yet, the click only fetches them. onSuccess then calls
                // performClick on this view, which re-enters here and, now that modelTypes is
                // filled, takes the else branch to show the dialog.
                if (modelTypes.size() == 0) {
                    loadCategories();
                } else {
                    if (categoryDialog == null) {
                        categoryDialog = DubCategoryFilterDialog.newInstance(modelTypes);
                        categoryDialog.setListener(new DubCategoryFilterDialog.OnCategorySelectedListener() {
                            @Override
                            public void onSelected(int position) {
                                // position indexes modelTypes, where index 0 is allModelType. For
                                // example, picking 0 sets series type and course id to 0 before
                                // reloading page 0.
                                if (position < modelTypes.size()) {
                                    pageIndex = 0;

                                    selectedFilter.series_type = modelTypes.get(position).series_type;
                                    selectedFilter.course_id = modelTypes.get(position).course_id;
                                    loadDubList(selectedFilter.series_type, selectedFilter.course_id, selectedFilter.time_scope, selectedFilter.degree, pageIndex);
                                    AnalyticsEvents.logDubbingPlayTypeClick(modelTypes.get(position).title);
                                }

                            }
                        });
                    }
                    categoryDialog.showDialog(getSupportFragmentManager());
                }

            }
        });
    }


    @Override
    public void initComponentValue() {
        adapter = new DubAllAdapter();
        recycler.setAdapter(adapter);

        // Two columns. MyGridSpacingItemDecoration relies on this count when it derives the column
        // from position % 2.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.addItemDecoration(new MyGridSpacingItemDecoration());

        //拉取数据
        loadDubList(selectedFilter.series_type, selectedFilter.course_id, selectedFilter.time_scope, selectedFilter.degree, pageIndex);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                // Incremented before the request. If the request fails, onFailure decrements it,
                // so the next load-more asks for the same page again.
                pageIndex++;
                loadDubList(selectedFilter.series_type, selectedFilter.course_id, selectedFilter.time_scope, selectedFilter.degree, pageIndex);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadDubList(selectedFilter.series_type, selectedFilter.course_id, selectedFilter.time_scope, selectedFilter.degree, pageIndex);
            }
        });

        // Tapping a card fetches that catalog by id as request 221 rather than opening it
        // directly. onSuccess then starts DubActivity with the fetched entity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedCatalog = DubAllActivity.this.adapter.getItem(position);
                executeLoadingCanStop(RequestFactory.create(221, selectedCatalog.catalog_id, 0), DubAllActivity.this);
            }
        });


        // onSuccess's 774 branch inserts this object at index 0 of modelTypes each time categories
        // arrive.
        allModelType.title = "全部类型";
        allModelType.course_id = 0;
        allModelType.series_type = 0;
        allModelType.selected = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_all);
        // Views must be bound before initComponentEvent and initComponentValue, because those
        // attach listeners to the views and start the first list load.
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
        filter = new FilterEntity();
    }

    /**
     * Ends every loading indicator whichever request failed, then shows the error text.
     */
    @Override
    public void onFailure(Request2 request, String errMsg) {
        hideLoadingDialog();
        adapter.loadMoreComplete();
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        // Only list requests past the first page roll back. For example, a failed load of page 3
        // leaves pageIndex at 2, while page 0 and other request types leave it unchanged.
        if (request.getRequestType() == 787 && pageIndex > 0) {
            pageIndex--;
        }
        toast(errMsg);
    }

    /**
     * Last tapped grid item; its catalog_id is sent with request 221.
     */
    CourseCatalogEntity selectedCatalog;

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // When the result is not ok, the loading dialog is hidden and refreshing stops; the list
        // stays as it is.
        if (!result.getR()) {
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
            return;
        }
        switch (request.getRequestType()) {
            case 774:
                // Cleared first so a repeated reply does not duplicate entries. The catch-all
                // entry is then put at the front.
                modelTypes.clear();
                modelTypes.addAll((List<DubModelTypeEntity>) result.getT());
                modelTypes.add(0, allModelType);
                // Re-runs the category click handler, which now finds modelTypes non-empty and
                // opens the dialog.
                tv_category.performClick();
                break;
            case 787:
            case 742:
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
                List<CourseCatalogEntity> courseCatalogEntityList = (List<CourseCatalogEntity>) result.getT();
                // Page 0 replaces the grid even when the list is null, while later pages append
                // only non-null lists.
                if (pageIndex == 0) {
                    adapter.setNewData(courseCatalogEntityList);
                } else {
                    if (courseCatalogEntityList != null) {
                        adapter.addData(courseCatalogEntityList);
                    }

                }

                // The empty view follows the adapter's whole data set, not just this page, so an
                // empty later page keeps the earlier items visible.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.INVISIBLE);
                }

                // A short page marks the end. With page size 10, a page of 10 items keeps
                // load-more on, while 7 items or a null list turn it off.
                if (courseCatalogEntityList == null || courseCatalogEntityList.size() < 10) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                break;
            // Reply to a card tap. A null entity is reported with a toast instead of opening
            // DubActivity.
            case 221:
                CourseCatalogEntity catalogEntity = (CourseCatalogEntity) result.getT();
                if (catalogEntity != null) {
                    DubActivity.start(mContext, catalogEntity);
                } else {
                    toast("没有配音数据");
                }
                break;
        }
    }

    /**
     * Spaces the two columns apart. Even positions (left column) get a 5dp right offset and odd
     * positions (right column) a 5dp left offset, so neighbouring cards sit 10dp apart. Being an
     * inner class lets it use the activity as the context for the dp-to-pixel conversion.
     */
    public class MyGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);//item位置
            int column = position % 2;//第几列

            int left = outRect.left;
            if (column % 2 == 0) {
                outRect.right = DensityUtils.dip2px(DubAllActivity.this, 5.0F);
            } else {
                outRect.left = DensityUtils.dip2px(DubAllActivity.this, 5.0F);
            }
        }
    }

    /**
     * Binds CourseCatalogEntity items to item_dub_all cards, with the cover image loaded through
     * Glide, the title, a degree label, the play count and the duration.
     */
    private static class DubAllAdapter extends BaseQuickAdapter<CourseCatalogEntity, BaseViewHolder> {

        public DubAllAdapter() {
            super(R.layout.item_dub_all);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseCatalogEntity item) {
            Glide.with(mContext).load(item.image_url).into((CustomRoundAngleImageView) helper.getView(R.id.iv_cover));
            // The title uses catalog_zh_text, falling back to catalog_en_text when it is empty.
            // The play count is formatted by NumberFormatUtil and followed by a fixed suffix.
            helper
                    .setText(R.id.tv_title, TextUtils.isEmpty(item.catalog_zh_text) ? item.catalog_en_text : item.catalog_zh_text)
                    .setText(R.id.tv_degree, formatDegree(item.degree))
                    .setText(R.id.tv_join_num, NumberFormatUtil.formatCount(item.play_count) + "次播放")
                    .setText(R.id.tv_duration, formatDuration(item.video_duration));
        }

        /**
         * Splits seconds into zero-padded minutes and seconds joined by a full-width colon. For
         * example, 125 gives 02：05, and since minutes are not capped, 6000 gives 100：00.
         */
        public String formatDuration(int seconds) {
            int minute;
            int second;
            minute = seconds / 60;
            second = seconds % 60;
            return (minute >= 10 ? String.valueOf(minute) : "0" + minute) + "：" + (second >= 10 ? String.valueOf(second) : ("0" + second));
        }

        /**
         * Maps degrees 1 to 4 to fixed labels; any other value yields an empty string.
         */
        public String formatDegree(int degree) {
            String degreeStr = "";
            switch (degree) {
                case 1:
                    degreeStr = "容易";
                    break;
                case 2:
                    degreeStr = "一般";
                    break;
                case 3:
                    degreeStr = "困难";
                    break;
                case 4:
                    degreeStr = "挑战";
                    break;
            }
            return degreeStr;
        }
    }
}
