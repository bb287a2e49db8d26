/*
 * Shows a list of courses, each drawn as a header with up to six catalog tiles, and opens a
 * catalog's study guide or the full catalog list when tapped. The launching intent picks one of
 * two modes. In course-type mode the screen fetches courses over the network and refetches them on
 * catalog status events. In series mode the courses come from a passed or cached series and are
 * updated in place from those events. The adapter reads the courseList field on every call, so new
 * data appears by replacing that field and notifying the adapter; catalog taps fill ProgressStats
 * and may start a timer, both cleared by onResume when the user returns.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.CachePolicy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.TimingUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.CatalogStatusEvent;

import statistics.ProgressStats;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.LogUtil;

/**
 * 练习列表：阅读、语法、听力训练
 */
public class PracticeListActivity extends BaseActivity implements RequestCallback {

    /**
     * Intent extra keys; each start method sets exactly one of them, and initComponentValue reads
     * which one is present to choose the mode.
     */
    private static final String EXTRA_COURSE_TYPE = "COURSE_TYPE";
    private static final String EXTRA_KEY_SERISE_TYPE = "KEY_SERISE_TYPE";
    private static final String EXTRA_SERISE_COURSE = "SERISE_COURSE";

    @ViewInject(R.id.lv_practice)
    ListView practiceListView;
    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;
    @ViewInject(R.id.rl_title)
    RelativeLayout titleLayout;
    @ViewInject(R.id.tv_title)
    TextView titleView;
    @ViewInject(R.id.tv_back)
    TextView backView;

    /**
     * Starts as an empty list so getCount and getItem work before any data arrives; later replaced
     * as a whole by onSuccess or by a series' course_info.
     */
    private List<CourseEntity> courseList = new ArrayList<>();
    private CourseListAdapter adapter;
    /**
     * Stays -1 when no course type was passed, which means the screen runs in series mode.
     */
    private int courseType;
    private CourseSerieEntity seriesCourse;
    /**
     * Timer created by a catalog tap and stopped in onResume when the user comes back.
     */
    private TimingUtil.Timer2 pendingRequest;
    /**
     * Read from the startFromJump extra and used only to build the HawkCache key for a series.
     */
    private int seriesType;

    /**
     * Shows the loading view and sends request 193 for the current courseType. The retry listener
     * repeats the same request with the same cache policy when the user retries from the error
     * state, and results come back through onSuccess or onFailure.
     */
    private void loadCourses() {
        CachePolicy mCachePolicy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE_NET, 0);
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载课程信息，请稍候");
                execute(RequestFactory.create(193, courseType), PracticeListActivity.this, mCachePolicy);
            }
        });
        loadingView.showLoadingWithText("正在加载课程信息，请稍候");
        execute(RequestFactory.create(193, courseType), this, mCachePolicy);
    }


    /**
     * Maps course types 4, 5 and 6 to the reading, grammar and listening titles; any other value
     * leaves the layout's title. It is only called when courseType isn't -1.
     */
    private void setTitle() {
        if (courseType == -1) {
            finish();
        }
        switch (courseType) {
            case 4:
                titleView.setText("阅读训练");
                break;
            case 5:
                titleView.setText("语法训练");
                break;
            case 6:
                titleView.setText("听力训练");
                break;
        }
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // Course-type mode: the title and the network load start only when this extra is present.
        courseType = getIntent().getIntExtra(EXTRA_COURSE_TYPE, -1);
        if (courseType != -1) {
            setTitle();
            loadCourses();
        }
        // When opened through startFromJump, the series is taken from HawkCache under a key built
        // from seriesType and replaces any passed series. A cache miss gives null, which leaves
        // courseList as the initial empty list and the title unchanged.
        seriesType = getIntent().getIntExtra(EXTRA_KEY_SERISE_TYPE, -1);
        seriesCourse = (CourseSerieEntity) getIntent().getSerializableExtra(EXTRA_SERISE_COURSE);
        if (seriesType != -1 && getIntent().hasExtra(EXTRA_KEY_SERISE_TYPE)) {
            CourseSerieEntity orDefault = HawkCache.getOrDefault(Constants.getSeriesTypeKey(seriesType), null);
            seriesCourse = orDefault;
        }
        // In series mode the list comes straight from the series without a request, and the series
        // name overrides the title.
        if (seriesCourse != null) {
            courseList = seriesCourse.course_info;
            titleView.setText(seriesCourse.series_name);
        }
        // The adapter is created after courseList is settled by either mode.
        adapter = new CourseListAdapter();
        practiceListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.practice_list_activity);
        // Injection must run before the init methods touch any @ViewInject field; the EventBus
        // registration is paired with the unregister in onDestroy.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each CatalogStatusEvent. In course-type mode it refetches the
     * list with a no-cache policy and lets onSuccess redraw it. In series mode it finds the first
     * catalog whose id matches and only ever raises its study_status, then stops searching: stored
     * 2 with event 1 stays 2, and stored 0 with event 1 becomes 1.
     */
    public void onEventMainThread(CatalogStatusEvent event) {
        LogUtil.d("onEventMainThread", "request");
        if (courseType != -1) {
            execute(RequestFactory.create(193, courseType), PracticeListActivity.this, new CachePolicy(CachePolicy.InTimePolicy.NO_CACHE, CachePolicy.OverTimePolicy.DEFAULT, 3600));
        } else if (courseList != null) {
            for (CourseEntity course : courseList) {
                if (course.course_catalog_list != null) {
                    for (CourseCatalogEntity catalog : course.course_catalog_list) {
                        if (catalog.catalog_id == event.catalogId) {
                            catalog.study_status = Math.max(event.studyStatus, catalog.study_status);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the error state; its retry button reruns the request set up in loadCourses.
     */
    @Override
    public void onFailure(Request2 request, String error) {
        loadingView.showError(error);
    }

    /**
     * Returning here stops the timer started when a catalog was opened, and clears the ProgressStats
     * fields set on that click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the field keeps a later resume from stopping the same timer again; onResume
        // also runs on first show, before any tap has created a timer.
        TimingUtil.stop(pendingRequest);
        pendingRequest = null;
        ProgressStats.clear();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result flag shows the server message instead. Only type-193 responses replace
        // the list, and showEmptyList gets the new list along with the empty-state text.
        if (result.getR()) {
            if (request.getType() == 193) {
                this.courseList = (List<CourseEntity>) result.getT();
                loadingView.showEmptyList(courseList, "暂无课程信息,敬请期待");
                adapter.notifyDataSetChanged();
            }
        } else {
            loadingView.showError(result.getMsg());
        }
    }


    /**
     * Each row is one course with a title, a "more" button and two rows of catalog tiles. The
     * adapter is also the click listener for the more button and every tile, and it tells them
     * apart by view id.
     */
    private class CourseListAdapter extends BaseAdapter implements View.OnClickListener {

        public class CourseHeaderHolder {
            @ViewInject(R.id.ll_practice_header)
            LinearLayout headerLayout;
            @ViewInject(R.id.tv_practice_tip)
            TextView titleText;
            @ViewInject(R.id.tv_practice_more)
            TextView moreButton;
            @ViewInject(R.id.ll_items1)
            LinearLayout items1Layout;
            @ViewInject(R.id.ll_items2)
            LinearLayout items2Layout;

            @ViewInject(R.id.rl_item1)
            RelativeLayout item1Layout;
            @ViewInject(R.id.rl_item2)
            RelativeLayout item2Layout;
            @ViewInject(R.id.rl_item3)
            RelativeLayout item3Layout;
            @ViewInject(R.id.rl_item4)
            RelativeLayout item4Layout;
            @ViewInject(R.id.rl_item5)
            RelativeLayout item5Layout;
            @ViewInject(R.id.rl_item6)
            RelativeLayout item6Layout;

            /**
             * When the row is inflated, each of the six tile views gets its own CatalogItemHolder
             * as its tag; bindCatalogItem and onClick later fetch it back from that tag.
             */
            CourseHeaderHolder(View v) {
                ViewUtils.inject(this, v);
                setupItemTag(item1Layout);
                setupItemTag(item2Layout);
                setupItemTag(item3Layout);
                setupItemTag(item4Layout);
                setupItemTag(item5Layout);
                setupItemTag(item6Layout);
            }

            private void setupItemTag(View item) {
                CatalogItemHolder holder;
                holder = new CatalogItemHolder(item);
                item.setTag(holder);
            }
        }

        @Override
        public CourseEntity getItem(int position) {
            return courseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return courseList == null ? 0 : courseList.size();
        }

        /**
         * Holds a tile's views plus the catalog and course last bound to it, so a click knows
         * which catalog was tapped even after the row has been recycled.
         */
        class CatalogItemHolder {
            @ViewInject(R.id.sdv_item_img)
            SimpleDraweeView coverImage;
            @ViewInject(R.id.iv_process)
            ImageView processIcon;
            @ViewInject(R.id.tv_item_eng)
            TextView englishText;
            @ViewInject(R.id.tv_item_ch)
            TextView chineseText;
            @ViewInject(R.id.iv_permission)
            ImageView permissionIcon;

            public CourseCatalogEntity catalog;
            public CourseEntity course;

            CatalogItemHolder(View v) {
                ViewUtils.inject(this, v);
            }


            public void bind(CourseCatalogEntity catalog, CourseEntity course) {
                this.catalog = catalog;
                this.course = course;
            }
        }

        /**
         * Row one binds catalogs from index 0 and row two from index 3, each capped by its child
         * count. All children are first set INVISIBLE so tiles left from a recycled row hide their
         * stale data but keep their slots. For example, with 5 catalogs row one shows
         * min(childCount, 5) tiles from index 0, and row two shows min(childCount, 2) tiles
         * holding indices 3 and 4.
         */
        private void bindCourseItems(CourseHeaderHolder holder, CourseEntity course) {
            holder.items1Layout.setVisibility(View.GONE);
            holder.items2Layout.setVisibility(View.GONE);
            if (course.course_catalog_list != null && course.course_catalog_list.size() > 0) {
                holder.items1Layout.setVisibility(View.VISIBLE);
                for (int k = 0; k < holder.items1Layout.getChildCount(); k++) {
                    holder.items1Layout.getChildAt(k).setVisibility(View.INVISIBLE);
                }
                for (int k = 0; k < Math.min(holder.items1Layout.getChildCount(), course.course_catalog_list.size()); k++) {
                    holder.items1Layout.getChildAt(k).setVisibility(View.VISIBLE);
                    bindCatalogItem(course.course_catalog_list.get(k), course, (CatalogItemHolder) holder.items1Layout.getChildAt(k).getTag());
                    holder.items1Layout.getChildAt(k).setOnClickListener(this);
                }
            } else {
                holder.items2Layout.setVisibility(View.GONE);
            }
            // Row two appears only when there are more than three catalogs; otherwise it is
            // hidden.
            if (course.course_catalog_list != null && course.course_catalog_list.size() > 3) {
                holder.items2Layout.setVisibility(View.VISIBLE);
                for (int k = 0; k < holder.items2Layout.getChildCount(); k++) {
                    holder.items2Layout.getChildAt(k).setVisibility(View.INVISIBLE);
                }
                for (int k = 0; k < Math.min(holder.items2Layout.getChildCount(), course.course_catalog_list.size() - 3); k++) {
                    holder.items2Layout.getChildAt(k).setVisibility(View.VISIBLE);
                    bindCatalogItem(course.course_catalog_list.get(k + 3), course, (CatalogItemHolder) holder.items2Layout.getChildAt(k).getTag());
                    holder.items2Layout.getChildAt(k).setOnClickListener(this);
                }
            } else {
                holder.items2Layout.setVisibility(View.GONE);
            }
        }


        /**
         * Rows are reused through the CourseHeaderHolder tag, and every field is rebound on each
         * call so a reused row never shows the previous course. The more button carries its course
         * as a tag and appears only when there are more than six catalogs, the number of tile
         * slots.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseEntity item = getItem(position);
            CourseHeaderHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.practice_list_item, parent, false);
                holder = new CourseHeaderHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CourseHeaderHolder) convertView.getTag();
            }
            holder.titleText.setText(item.title);
            holder.moreButton.setTag(item);
            holder.moreButton.setOnClickListener(this);
            holder.moreButton.setVisibility(item.course_catalog_list == null || item.course_catalog_list.size() <= 6 ? View.GONE : View.VISIBLE);
            bindCourseItems(holder, item);
            return convertView;
        }

        // 没有系列信息时（按训练类型打开）用训练类型名代替系列名
        private String getSeriesName() {
            if (seriesCourse != null) {
                return seriesCourse.series_name;
            }
            return courseType == 4 ? "阅读训练" : courseType == 5 ? "语法训练" : courseType == 6 ? "听力训练" : "未知情况";
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_practice_more:
                    // The more button opens the full catalog list for its tagged course under the
                    // current series or training name.
                    CourseCatalogListActivity.start(PracticeListActivity.this, ((CourseEntity) v.getTag()), getSeriesName());
                    break;
                case R.id.rl_item1:
                case R.id.rl_item2:
                case R.id.rl_item3:
                case R.id.rl_item4:
                case R.id.rl_item5:
                case R.id.rl_item6:
                    // Records the selected course and catalog in ProgressStats before opening the
                    // study guide.
                    CourseCatalogEntity catalog = ((CatalogItemHolder) v.getTag()).catalog;
                    CourseEntity course = ((CatalogItemHolder) v.getTag()).course;
                    ProgressStats.getInstance().courseId = String.valueOf(course.course_id);
                    ProgressStats.getInstance().courseName = course.title;
                    ProgressStats.getInstance().catalogId = String.valueOf(catalog.catalog_id);
                    ProgressStats.getInstance().catalogName = catalog.catalog_en_text;
                    StudyGuideActivity.start(PracticeListActivity.this, catalog);
                    // A timer starts only for catalogs whose homework_id is 0 or less; it runs
                    // while the study guide is open and is stopped by onResume.
                    if (catalog.homework_id <= 0) {
                        String seriesName = getSeriesName();
                        pendingRequest = TimingUtil.createForSubject(catalog.catalog_id, 8, SubjectEnum.ENGLISH, seriesName);

                    }
                    break;
            }
        }

        /**
         * lock 1 hides the permission icon, lock 2 shows the vip badge and any other value shows
         * the super vip badge. study_status 0 hides the progress icon, 1 shows the studying image
         * and any other value shows the finished image.
         */
        private void bindCatalogItem(CourseCatalogEntity catalog, CourseEntity course, CatalogItemHolder holder) {
            holder.bind(catalog, course);
            holder.coverImage.setImageURI(FrescoHelper.parseUriOrEmpty(catalog.image_url));
            holder.englishText.setText(catalog.catalog_en_text);
            holder.chineseText.setText(catalog.catalog_zh_text);
            holder.permissionIcon.setVisibility(catalog.lock == 1 ? View.GONE : View.VISIBLE);
            if (catalog.lock != 1) {
                holder.permissionIcon.setBackgroundResource(catalog.lock == 2 ? R.drawable.vip : R.drawable.super_vip);
            }
            holder.processIcon.setVisibility(catalog.study_status == 0 ? View.GONE : View.VISIBLE);
            holder.processIcon.setImageResource(catalog.study_status == 1 ? R.drawable.study_process_studying : R.drawable.study_process_finish);
        }
    }

    /**
     * Course-type entry: the screen fetches courses for this type. FLAG_ACTIVITY_NEW_TASK is added
     * when the context isn't a BaseActivity, because Android needs it to start an activity from a
     * non-activity context.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PracticeListActivity.class);
        intent.putExtra(EXTRA_COURSE_TYPE, type);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Series entry: the series travels as a Serializable extra, and its course_info is shown
     * without a request.
     */
    public static void start(Context context, CourseSerieEntity seriesCourse) {
        Intent intent = new Intent(context, PracticeListActivity.class);
        intent.putExtra(EXTRA_SERISE_COURSE, seriesCourse);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Jump entry: only the series type is passed, and initComponentValue reads the series itself
     * from HawkCache.
     */
    public static void startFromJump(Context context, int seriesType) {
        Intent intent = new Intent(context, PracticeListActivity.class);
        intent.putExtra(EXTRA_KEY_SERISE_TYPE, seriesType);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
