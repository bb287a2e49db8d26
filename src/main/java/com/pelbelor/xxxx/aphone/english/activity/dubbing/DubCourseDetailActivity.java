/*
 * Shows one dubbing course's catalog items in a two-column paged grid and opens the dubbing screen
 * for a tapped item. The course id, type and title arrive as intent extras set by start. Every
 * fetch goes through requestCatalogs, which builds request 742 from those values, the
 * sort/time/degree choices in filterEntity.selectBean, and pageIndex. Sort taps, filter confirm
 * and retry reset pageIndex to 0 before fetching, and load-more increments it. onSuccess ignores
 * replies to anything but the latest request, replaces the list on page 0 and appends otherwise; a
 * CloseEvent on the EventBus finishes the screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.DubListEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.DubFilterAdapter;
import com.pelbelor.xxxx.aphone.summer.entity.FilterEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import de.greenrobot.event.EventBus;

import imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

import events.CloseEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class DubCourseDetailActivity extends BaseActivity
        implements RequestCallback, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Extra keys written by start and read back in initComponentValue; both sides must use these
     * same constants.
     */
    private static final String COURSE_TYPE_KEY = "KEY_COURSE_TYPE";
    private static final String COURSE_ID_KEY = "KEY_COURSE_ID";
    private static final String COURSE_TITLE_KEY = "KEY_COURSE_TITLE";

    @ViewInject(R.id.tv_back)
    private TextView tvBack;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(R.id.rv_catalog)
    private RecyclerView rvCatalog;

    @ViewInject(R.id.rl_loading)
    private RequestLoadingView rlLoading;

    /**
     * Backing list handed to catalogAdapter; the item click and the end-of-data check in onSuccess
     * read it as the grid's current contents.
     */
    private List<CourseCatalogEntity> catalogList = new ArrayList<>();
    private CatalogAdapter2 catalogAdapter;
    private int courseType = 0;
    private int courseId = 0;
    private String courseTitle;

    private PopupWindow filterPopup;
    private DubFilterAdapter timeFilterAdapter;
    private DubFilterAdapter degreeFilterAdapter;

    private static final int PAGE_SIZE = 20;
    /**
     * Zero-based page sent with each request; reset to 0 by sort taps, filter confirm and retry,
     * and raised by one on each load-more.
     */
    private int pageIndex = 0;

    /** The most recent catalog request; replies to any earlier one are ignored. */
    private Request2 catalogRequest;

    /**
     * Holds both the option lists shown in the filter popup and the current choices in selectBean,
     * which requestCatalogs reads on every fetch; it is created in onCreate before anything reads
     * it.
     */
    private FilterEntity filterEntity;

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;

    /**
     * Builds the filter popup once from filterEntity, so it must run after initFilterEntity.
     * Tapping an option only records its key in selectBean and highlights it; nothing is fetched
     * until confirm.
     */
    private void initFilterPopup(){

        View contentView = View.inflate(context, R.layout.popup_dub_filter, null);
        filterPopup = new PopupWindow();
        filterPopup.setContentView(contentView);
        filterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvTime = contentView.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new GridLayoutManager(context,4));


        // The adapter gets the current key so the matching option starts out highlighted.
        timeFilterAdapter = new DubFilterAdapter(filterEntity.selectBean.time_scope);
        timeFilterAdapter.setNewData(filterEntity.time_scope_list);
        rvTime.setAdapter(timeFilterAdapter);

        timeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterEntity.ItemBean itemBean = timeFilterAdapter.getItem(position);
                timeFilterAdapter.setSelectedKey(itemBean.key);
                // Written straight into the shared choices, so a later hot or new tap fetches with
                // this value even if the popup was never confirmed.
                filterEntity.selectBean.time_scope = itemBean.key;

            }
        });


        RecyclerView rvDegree = contentView.findViewById(R.id.rv_hard);
        rvDegree.setLayoutManager(new GridLayoutManager(context,4));

        degreeFilterAdapter = new DubFilterAdapter(filterEntity.selectBean.degree);
        degreeFilterAdapter.setNewData(filterEntity.degree_list);
        rvDegree.setAdapter(degreeFilterAdapter);

        degreeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterEntity.ItemBean itemBean = degreeFilterAdapter.getItem(position);
                degreeFilterAdapter.setSelectedKey(itemBean.key);
                filterEntity.selectBean.degree = itemBean.key;
            }
        });


        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup and puts both choices back to key 0, in the model and in
                // the highlight, but sends no request, so the grid keeps the items of the last
                // fetch.
                dismissFilterPopup();
                filterEntity.selectBean.time_scope = 0;
                filterEntity.selectBean.degree = 0;
                timeFilterAdapter.setSelectedKey(0);
                degreeFilterAdapter.setSelectedKey(0);

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected key is used as a position in its option list to find the label for
                // analytics, so keys must line up with list positions; key 2, for example, reads
                // the third entry's value.
                String time = filterEntity.time_scope_list.get(filterEntity.selectBean.time_scope).value;
                String hard = filterEntity.degree_list.get(filterEntity.selectBean.degree).value;
                AnalyticsEvents.logDubbingListSortConfirmClick(courseTitle,time,hard);
                dismissFilterPopup();
                // Filtering restarts from the first page so onSuccess clears the old items before
                // adding the reply.
                pageIndex = 0;
                requestCatalogs();
            }
        });

    }

    private void showFilterPopup(){
        // The guard avoids a second showAsDropDown while the popup is already up; while it is open
        // the filter label is green and bold with an up arrow.
        if (!filterPopup.isShowing()){
            filterPopup.showAsDropDown(tvFilter);
            tvFilter.setTextColor(getResources().getColor(R.color.color_44B906));
            tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            Drawable drawable = getResources().getDrawable(R.drawable.dub_up_green);
            tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    private void dismissFilterPopup(){
        // Restores the filter label to grey, normal weight and a down arrow; used by cancel,
        // confirm and the filter label toggle.
        filterPopup.dismiss();
        tvFilter.setTextColor(getResources().getColor(R.color.color_666666));
        tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        Drawable drawable = getResources().getDrawable(R.drawable.dub_down_gray);
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private class CatalogAdapter2 extends BaseQuickAdapter<CourseCatalogEntity, BaseViewHolder> {

        public CatalogAdapter2(int layoutResId, @Nullable List<CourseCatalogEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseCatalogEntity item) {

            // A null item leaves the cell as it was.
            if (item == null){
                return;
            }

            ScaleDraweeView itemImg = ((ScaleDraweeView) helper.getView(R.id.sdv_item_img));

            ImageLoadHelper.loadImage(mContext, itemImg, FrescoHelper.parseUriOrEmpty(item.image_url));

            // The title prefers the English text and falls back to the Chinese text when the
            // English one is null or empty; the hint line always shows the Chinese text.
            if (TextUtils.isEmpty(item.catalog_en_text)) {
                helper.setText(R.id.tv_item_title, item.catalog_zh_text);
            } else {
                helper.setText(R.id.tv_item_title, item.catalog_en_text);
            }
            helper.setText(R.id.tv_item_hint, item.catalog_zh_text);
            helper.setText(R.id.tv_play_num, NumberFormatUtil.formatCount(item.play_count));

            // A lock value of 1 hides the badge; 2 shows the vip drawable and any other value
            // shows super_vip, so lock 3 gives a visible super_vip badge.
            helper.getView(R.id.iv_permission).setVisibility(item.lock == 1 ? View.GONE : View.VISIBLE);
            if (item.lock != 1)
                helper.getView(R.id.iv_permission).setBackgroundResource(item.lock == 2 ? R.drawable.vip :R.drawable.super_vip);
        }
    }

    /**
     * The parameters come as courseId then type, but each is stored under its own key, so the
     * order only matters to callers.
     */
    public static void start(Context context, int courseId, int courceType, String title) {
        Intent intent = new Intent(context, DubCourseDetailActivity.class);
        intent.putExtra(COURSE_TYPE_KEY, courceType);
        intent.putExtra(COURSE_ID_KEY, courseId);
        intent.putExtra(COURSE_TITLE_KEY, title);
        context.startActivity(intent);
    }

    private void requestCatalogs() {
        // Request 742 carries course type, course id, sort type, time scope, degree, page and
        // PAGE_SIZE in that order.
        Request2 request = RequestFactory.create(742, courseType, courseId,filterEntity.selectBean.sort_type,filterEntity.selectBean.time_scope,filterEntity.selectBean.degree, pageIndex, PAGE_SIZE);
        // Stored before execute so onSuccess can tell this reply from a slower reply to an earlier
        // request.
        catalogRequest = request;
        execute(request, this);
    }

    private void initFilterEntity(){
        filterEntity = new FilterEntity();
    }


    @Override
    public void initComponentEvent() {
        // onClick on this activity finishes it, so the back label closes the screen.
        tvBack.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        Intent intent = getIntent();
        courseType = intent.getIntExtra(COURSE_TYPE_KEY, 0);
        courseId = intent.getIntExtra(COURSE_ID_KEY, 0);
        courseTitle = intent.getStringExtra(COURSE_TITLE_KEY);

        if (!TextUtils.isEmpty(intent.getStringExtra(COURSE_TITLE_KEY))) {
            tvTitle.setText(intent.getStringExtra(COURSE_TITLE_KEY));
        }

        // Retry restarts at page 0 and shows the loading text again before refetching.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                pageIndex = 0;
                rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                requestCatalogs();
            }
        });
        rlLoading.showLoadingWithText("正在加载数据，请稍候...");

        // The first fetch goes out with pageIndex 0 and the default choices of a new FilterEntity.
        requestCatalogs();

        catalogAdapter = new CatalogAdapter2(R.layout.dub_catalog_grid_item, catalogList);
        rvCatalog.setLayoutManager(new GridLayoutManager(this, 2));
        rvCatalog.setAdapter(catalogAdapter);
        // Reaching the end of the grid calls onLoadMoreRequested, which requests the next page.
        catalogAdapter.setOnLoadMoreListener(this, rvCatalog);
        catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity is updated in place with the course title and a source label
                // before it is handed to DubActivity.
                CourseCatalogEntity courseCatalogEntity = catalogList.get(position);
                courseCatalogEntity.module_name = courseTitle;
                courseCatalogEntity.fromWhere = "乐配音";
                DubActivity.start(DubCourseDetailActivity.this, courseCatalogEntity);
            }
        });

        initFilterPopup();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_course_detail);
        // Both binders run: ButterKnife fills the @BindView labels and routes their taps to
        // onViewClicked, while xUtils fills the @ViewInject fields; initComponentValue needs both.
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        // filterEntity must exist before initComponentValue, which sends the first request and
        // builds the popup from it.
        initFilterEntity();
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the EventBus stops delivering events to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        switch (request.getRequestId()) {
            case 742:
                // Drops replies to any request but the latest, so quick sort or filter changes do
                // not mix pages from older queries into the list.
                if (request != catalogRequest) {
                    break;
                }
                DubListEntity dubListEntity = (DubListEntity) result.getT();
                // On the first page the loading view switches to the empty state if nothing came
                // back, and is hidden otherwise.
                if (pageIndex == 0) {
                    if (dubListEntity == null || dubListEntity.course_catalogs.size() == 0) {
                        rlLoading.showEmptyList(dubListEntity == null ? null : dubListEntity.course_catalogs, "暂无数据");
                    } else {
                        rlLoading.hideAll();
                    }
                }
                if (dubListEntity != null && dubListEntity.course_catalogs.size() > 0) {
                    if (pageIndex == 0) {
                        // Page 0 replaces the list; later pages append to it.
                        catalogList.clear();
                    }
                    catalogAdapter.addData(dubListEntity.course_catalogs);
                    // Load-more stops once the loaded count equals total_num. With 45 items at 20
                    // per page, page 0 gives 20, page 1 gives 40, and page 2 brings 45 and ends
                    // it.
                    if (catalogList.size() == dubListEntity.total_num) {
                        catalogAdapter.loadMoreEnd();
                    } else {
                        catalogAdapter.loadMoreComplete();
                    }
                } else {
                    // An empty or missing page also ends load-more.
                    catalogAdapter.loadMoreEnd();
                }
                break;
        }
    }

    @Override
    public void onFailure(Request2 request, String errMsg) {
        // Failures of request 647 or 742 switch the loading view to its failed state with retry;
        // other ids are ignored.
        switch (request.getRequestId()) {
            case 647:
            case 742:
                rlLoading.showLoadFailed();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before sending, so onSuccess sees a nonzero pageIndex and appends instead of
        // replacing.
        pageIndex++;
        requestCatalogs();
    }

    /**
     * EventBus calls this on the main thread; any CloseEvent closes this screen.
     */
    public void onEventMainThread(CloseEvent event) {
        if (event != null) finish();
    }

    /**
     * Back finishes. Hot and new swap which sort label is highlighted, set sort_type to 2 or 1,
     * and refetch from page 0. Filter toggles the popup.
     */
    @OnClick({R.id.tv_back, R.id.tv_hot, R.id.tv_filter, R.id.tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_hot:
                AnalyticsEvents.logDubbingListHotClick();
                tvNew.setTextColor(getResources().getColor(R.color.color_666666));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


                tvHot.setTextColor(getResources().getColor(R.color.color_44B906));
                tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                filterEntity.selectBean.sort_type = 2;
                pageIndex = 0;
                requestCatalogs();
                break;
            case R.id.tv_new:
                AnalyticsEvents.logDubbingListNewClick(courseTitle);
                tvNew.setTextColor(getResources().getColor(R.color.color_44B906));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                tvHot.setTextColor(getResources().getColor(R.color.color_666666));
                tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                filterEntity.selectBean.sort_type = 1;
                pageIndex = 0;
                requestCatalogs();
                break;
            case R.id.tv_filter:
                AnalyticsEvents.logDubbingListSortClick(courseTitle);
                if (filterPopup.isShowing()){
                    dismissFilterPopup();
                }else {
                    showFilterPopup();
                }
                break;
        }
    }
}
