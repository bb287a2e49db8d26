/*
 * Shows the units and catalogs of one English course section in a list with a zoomable header, and
 * opens a study guide when a catalog row is tapped. Startup runs in a fixed order: onCreate reads
 * the optional book bundle, then initComponentEvent wires the listeners, then initComponentValue
 * reads the type, builds the list and sends the catalog request. onSuccess stores the result in
 * unitListEntity, which the adapter, the header-scroll listener and the click handler all read.
 * Tapping a catalog starts a guide timer, and onResume stops it when the activity comes back to
 * the front.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.CachePolicy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.UnitListEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.PullToZoomListView;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import zhl.common.utils.DisplayUtil;
import com.pelbelor.xxxx.aphone.util.TimingUtil;

import java.util.Calendar;
import java.util.List;

import statistics.ProgressStats;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.DateFormatUtil;

/**
 * 课本单元内部列表
 */

public class UnitPartListActivity extends BaseActivity implements RequestCallback {
    /**
     * Intent extra key for the section type; it is shared by both start methods and readTypeExtra.
     */
    private static final String TYPE_EXTRA = "TYPE";
    @ViewInject(R.id.tv_back)
    TextView backView;
    @ViewInject(R.id.rl_title)
    RelativeLayout titleLayout;
    @ViewInject(R.id.tv_title)
    TextView titleView;
    @ViewInject(R.id.zlv_units)
    PullToZoomListView unitListView;
    @ViewInject(R.id.tv_date)
    TextView dateView;
    @ViewInject(R.id.tv_sentence)
    TextView sentenceView;
    @ViewInject(R.id.tv_chinese_sentence)
    TextView chineseSentenceView;
    @ViewInject(R.id.tv_date_tip)
    TextView dateTipView;
    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;
    private UnitCatalogAdapter adapter;
    private Request2 request;
    private UnitListEntity unitListEntity;
    //头部下拉标识
    private boolean headerPulled;
    private int gradeId;
    private int volume;
    private int type;
    private int editionId;        //教版
    private int bookType;         //书籍类型
    private Typeface typeface;
    /*空列表显示view*/
    private RequestLoadingView emptyView;
    /**
     * When this is 1, the grade, volume, edition and book type from the launch bundle are kept.
     * Any other value lets loadUnitList replace them with the user's stored English book.
     */
    private int source = 0;             // 为1时使用传入的书籍信息
    private TimingUtil.Timer2 guideTask;
    private CourseCatalogEntity selectedCatalog;

    /**
     * Defaults to 1 when the extra is absent, so the first title and guide case is used.
     */
    private void readTypeExtra() {
        type = getIntent().getIntExtra(TYPE_EXTRA, 1);
    }

    private void setupListView() {
        // The header height is given in dp and converted to pixels for this screen's density.
        unitListView.setmHeaderHeight(DisplayUtil.dip2px(this, 240.0F));
        View zoomView = getLayoutInflater().inflate(R.layout.unit_header, null);
        // The header is inflated apart from the content view, so the annotated fields whose ids
        // live in this layout are bound here and not by the inject call in onCreate.
        ViewUtils.inject(this, zoomView);
        unitListView.getHeaderContainer().addView(zoomView);
        unitListView.setupHeader();
        // The empty-state view is wrapped in a LinearLayout and added as a list footer. It stays
        // hidden until bindUnitInfo finds no catalogs.
        emptyView = (RequestLoadingView) getLayoutInflater().inflate(R.layout.include_loading, null);
        LinearLayout llTemp = new LinearLayout(this);
        llTemp.addView(emptyView);
        emptyView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
            }
        });
        emptyView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        emptyView.showEmptyList(null, "课程开发中,敬请期待");
        emptyView.setVisibility(View.GONE);
        // Adding this footer puts one extra row after the adapter rows, so the click handler has
        // to skip it.
        unitListView.addFooterView(llTemp);
        adapter = new UnitCatalogAdapter();
        unitListView.setAdapter(adapter);
    }

    /**
     * Builds request command 191 from the current book fields and sends it with this activity as
     * the callback. The result arrives in onSuccess or onFailure.
     */
    private void loadUnitList() {
        /*添加缓存策略*/
        NewUserBookInfoEntity newUserBookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        // When no English book is stored, the method returns before the loading view is set up and
        // before any request is sent, even when source is 1.
        if(newUserBookInfoEntity == null){
            return;
        }
        // This check keeps the bundle values that onCreate set when the caller passed source 1.
        if (source != 1) {
            gradeId = newUserBookInfoEntity.grade_id;
            volume = newUserBookInfoEntity.volume;
            editionId = newUserBookInfoEntity.edition_id;
            bookType = newUserBookInfoEntity.book_type;
        }
        request = RequestFactory.create(191, gradeId, volume, type, editionId, bookType, false);
        request.setCachePolicy(new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE_NET, 0));//超时命中缓存
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        loadingView.initViews(
                new RequestLoadingView.RetryListener() {
                    @Override
                    public void retry() {
                        loadingView.showLoadingWithText("正在加载信息，请稍候...");
                        // Retry builds a new request from the same fields and cache policy instead
                        // of reusing the one that failed.
                        request = RequestFactory.create(191, gradeId, volume, type, editionId, bookType, false);
                        request.setCachePolicy(new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE_NET, 0));
                        execute(request, UnitPartListActivity.this);
                    }
                });
        loadingView.showLoadingWithText("正在加载信息，请稍候...");
        execute(request, this);
    }

    /**
     * Called only from onSuccess, after course_info has been checked to be non-empty. Each text or
     * image field is applied only when it is non-empty, so otherwise the header keeps its earlier
     * content.
     */
    private void bindUnitInfo() {
        if (!TextUtils.isEmpty(unitListEntity.image_url)) {
            unitListView.getHeaderView().setImageURI(FrescoHelper.parseUriOrEmpty(unitListEntity.image_url));
        }
        if (!TextUtils.isEmpty(unitListEntity.chinese_content)) {
            chineseSentenceView.setText(unitListEntity.chinese_content);
        }
        if (!TextUtils.isEmpty(unitListEntity.english_content)) {
            sentenceView.setText(unitListEntity.english_content);
        }
        // The adapter reads unitListEntity directly, so this refresh is enough to redraw the rows.
        adapter.notifyDataSetChanged();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added before formatting. On the 5th of the third
        // month, for example, formatMonth receives 3, and a bold, doubly enlarged 5 is followed by
        // the month text and the year.
        String dtStr =
                "<big><big><b>" +
                        cal.get(Calendar.DAY_OF_MONTH) +
                        "</b></big></big> " +
                        DateFormatUtil.formatMonth(cal.get(Calendar.MONTH) + 1) + " " +
                        cal.get(Calendar.YEAR);
        dateView.setText(Html.fromHtml(dtStr));
        /*空视图加载显示*/
        List<CourseEntity> courseInfo = unitListEntity.course_info;
        // The empty view is shown when the first course has no catalog list or an empty one. Only
        // course_info.get(0) is ever listed.
        if (courseInfo == null
                || courseInfo.size() == 0
                || unitListEntity.course_info.get(0).course_catalog_list == null
                || unitListEntity.course_info.get(0).course_catalog_list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the type to a title. A type with no case, such as 8, leaves the title empty.
     */
    private void updateTitle() {
        String content = "";
        switch (type) {
            case 1:
                content = "早读";
                break;
            case 2:
                content = "课前预习";
                break;
            case 3:
                content = "课后巩固";
                break;
            case 4:
                content = "阅读训练";
                break;
            case 5:
                content = "语法训练";
                break;
            case 6:
                content = "听力训练";
                break;
            case 10:
                content = "背单词";
                break;
            case 7:
                content = "乐配音";
                break;
        }
        titleView.setText(content);
    }

    private void applyTypeface() {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/AndikaBasic.ttf");
        // The font is applied only to views that exist at this point. Rows built later pick it up
        // in getView, because the typeface field is no longer null.
        if (typeface != null) {
            titleView.setTypeface(typeface);
            dateView.setTypeface(typeface);
            sentenceView.setTypeface(typeface);
            chineseSentenceView.setTypeface(typeface);
            dateTipView.setTypeface(typeface);
        }
    }

    /**
     * 创建引导计时任务
     */
    private void updateGuideTip(int catalogId) {
        String content = null;
        switch (type) {
            case 1:
                content = "早读闯关，此处资源id为catalog_id";
                break;
            case 2:
                content = "课前预习闯关，此处资源id为catalog_id";
                break;
            case 3:
                content = "课后巩固闯关，此处资源id为catalog_id";
                break;
            case 4:
                content = "阅读训练闯关，此处资源id为catalog_id";
                break;
            case 5:
                content = "语法训练闯关，此处资源id为catalog_id";
                break;
            case 6:
                content = "听力训练闯关，此处资源id为catalog_id";
                break;
            case 10:
                content = "背单词闯关，此处资源id为catalog_id";
                break;
        }
        // A timer is created only for types 1 to 6 and type 10. For any other type the guideTask
        // from before is left in place.
        if ((type > 0 && type <= 6) || type == 10) {
            guideTask = TimingUtil.createForSubject(0L,
                    8,
                    SubjectEnum.ENGLISH,
                    content
            );
        }
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        unitListView.setHeaderScrollListener(new PullToZoomListView.HeaderScrollListener() {
            @Override
            public void onHeaderScroll(int currentY, float process) {
                // The pulled flag is updated before the data check, so it stays current even while
                // no data is loaded.
                headerPulled = process < 0;
                if (unitListEntity == null
                        || unitListEntity.course_info == null
                        || unitListEntity.course_info.size() <= 0) {
                    return;
                }
                // Progress is clamped to the range 0 to 1 and scaled to the alpha of the green
                // title bar. For example, 0.5 gives (int)127.5, which is 127.
                process = Math.max(process, 0);
                process = Math.min(process, 1);
                titleLayout.setBackgroundColor(Color.argb((int) (process * 255), 0x77, 0xd3, 0x00));
            }
        });
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the zoom header and position getCount()+1 is the footer. With 3
                // catalogs, only positions 1 to 3 go through, and they map to adapter items 0 to
                // 2.
                if (position == 0 || position > adapter.getCount() || headerPulled) return;
                selectedCatalog = adapter.getItem(position - 1);
                //统计点击记录
                ProgressStats.getInstance().courseId = String.valueOf(unitListEntity.course_info.get(0).course_id);
                ProgressStats.getInstance().courseName = unitListEntity.course_info.get(0).title;
                ProgressStats.getInstance().catalogId = String.valueOf(selectedCatalog.catalog_id);
                ProgressStats.getInstance().catalogName = selectedCatalog.catalog_en_text;

                AnalyticsEvents.logCatalogClick(titleView.getText().toString(),
                        String.valueOf(unitListEntity.course_info.get(0).course_id),
                        unitListEntity.course_info.get(0).title,
                        String.valueOf(selectedCatalog.catalog_id),
                        selectedCatalog.catalog_en_text);
                StudyGuideActivity.start(UnitPartListActivity.this, selectedCatalog);

                // The timer starts after the guide activity has been launched. When the user comes
                // back, onResume stops it.
                if (selectedCatalog != null) {
                    updateGuideTip(selectedCatalog.catalog_id);
                }
            }
        });
    }

    /**
     * readTypeExtra has to run before updateTitle and loadUnitList, because both read type.
     * setupListView has to run before the request, because the result is bound through the adapter
     * and emptyView.
     */
    @Override
    public void initComponentValue() {
        readTypeExtra();
        updateTitle();
        setupListView();
        loadUnitList();
        applyTypeface();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag is set before setContentView so that the BaseActivity setting is in place
        // before the layout is attached.
        fitsSystemWindows = false;
        setContentView(R.layout.unit_part_list_activity);
        ViewUtils.inject(this);

        // The bundle under "summer" is present only when the seven-argument start was used.
        // Without it, every book field stays 0 and source stays 0.
        Bundle intent = getIntent().getBundleExtra("summer");
        if (null != intent) {
            source = intent.getInt("KEY_SOURCE", 0);
            gradeId = intent.getInt("KEY_GRADE_ID", 0);
            volume = intent.getInt("KEY_VOLUME", 0);
            editionId = intent.getInt("KEY_EDITION_ID", 0);
            bookType = intent.getInt("KEY_BOOK_TYPE", 0);
        }

        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the request's error text straight to the loading view, which then offers the retry
     * set up in loadUnitList.
     */
    @Override
    public void onFailure(Request2 request, String errorMessage) {
        loadingView.showError(errorMessage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the guide timer started by a catalog click and clears the click statistics, each
        // time the activity returns to the foreground.
        TimingUtil.stop(guideTask);
        guideTask = null;
        ProgressStats.clear();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A null result or a failed result is dropped without any change to the view. Only command
        // 191 is handled.
        if (result == null || !result.getR()) return;
        if (request.getCommand() == 191) {
            unitListEntity = (UnitListEntity) result.getT();
            if (unitListEntity != null
                    && unitListEntity.course_info != null
                    && unitListEntity.course_info.size() > 0) {
                loadingView.hideAll();
                AnalyticsEvents.logShowCoursePage(titleView.getText().toString(),
                        unitListEntity.course_info.get(0).title,
                        String.valueOf(unitListEntity.course_info.get(0).course_id));
                bindUnitInfo();
            } else {
                loadingView.showError("课程开发中,敬请期待");
                // The header listener returns early when course_info is empty, so the title bar is
                // given its fixed colour here.
                titleLayout.setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));
            }
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UnitPartListActivity.class);
        intent.putExtra(TYPE_EXTRA, type);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an activity. Any context that is not a BaseActivity gets the flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Lists the catalogs of the first course only. With no data it reports zero rows and returns a
     * fresh empty entity, so the empty case gives no null.
     */
    private class UnitCatalogAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            if (unitListEntity == null || unitListEntity.course_info == null
                    || unitListEntity.course_info.size() <= 0
                    || unitListEntity.course_info.get(0).course_catalog_list == null) {
                return 0;
            }
            return unitListEntity.course_info.get(0).course_catalog_list.size();
        }

        @Override
        public CourseCatalogEntity getItem(int position) {
            if (unitListEntity == null || unitListEntity.course_info == null
                    || unitListEntity.course_info.size() <= 0
                    || unitListEntity.course_info.get(0).course_catalog_list == null) {
                return new CourseCatalogEntity();
            }
            return unitListEntity.course_info.get(0).course_catalog_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CatalogViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.unit_item, parent, false);
                holder = new CatalogViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CatalogViewHolder) convertView.getTag();
            }
            if (typeface != null) {
                holder.nameView.setTypeface(typeface);
            }
            holder.nameView.setText(getItem(position).catalog_en_text);
            // A lock value of 1 hides the badge. A value of 2 shows the vip drawable, and any
            // other value shows the super_vip drawable.
            holder.lockView.setVisibility(getItem(position).lock == 1 ? View.GONE : View.VISIBLE);
            if (getItem(position).lock != 1) {
                holder.lockView.setBackgroundResource(getItem(position).lock == 2 ? R.drawable.vip : R.drawable.super_vip);
            }
            // The position is written again each time because recycled rows keep the holder of an
            // earlier position.
            holder.setPosition(position);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Expects the clicked view to carry the holder that getView stores as its tag, and
            // opens the catalog at that holder's last position.
            CatalogViewHolder holder = (CatalogViewHolder) v.getTag();
            CourseCatalogEntity entity = getItem(holder.position);
            StudyGuideActivity.start(UnitPartListActivity.this, entity);
        }

        public class CatalogViewHolder {
            @ViewInject(R.id.tv_unit_name)
            TextView nameView;
            @ViewInject(R.id.iv_permission)
            ImageView lockView;
            int position;

            CatalogViewHolder(View view) {
                ViewUtils.inject(this, view);
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }

    /**
     * Same as the two-argument start, except that the book fields also go into the "summer"
     * bundle. When source is 1, onCreate's values survive loadUnitList.
     */
    public static void start(Context context, int type, int source, int gradeId, int volume, int editionId, int bookType) {
        Intent intent = new Intent(context, UnitPartListActivity.class);
        intent.putExtra(TYPE_EXTRA, type);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SOURCE", source);
        bundle.putInt("KEY_GRADE_ID", gradeId);
        bundle.putInt("KEY_VOLUME", volume);
        bundle.putInt("KEY_EDITION_ID", editionId);
        bundle.putInt("KEY_BOOK_TYPE", bookType);
        intent.putExtra("summer", bundle);
        context.startActivity(intent);
    }
}
