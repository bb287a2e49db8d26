/*
 * Shows the catalog entries of one course, passed in through the Intent, as a grid. Tapping an
 * entry records the course and catalog in ProgressStats, opens the study guide and, for entries
 * without homework, starts a study timer. The next onResume stops that timer and resets the stats.
 * A CatalogStatusEvent from EventBus updates the matching entry's study_status and redraws the
 * grid. onCreate injects the views before wiring listeners and reading the extras, because both
 * steps use the injected fields.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.StudyTimer;

import de.greenrobot.event.EventBus;

import events.CatalogStatusEvent;

import statistics.ProgressStats;

import zhl.common.base.BaseActivity;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

public class CourseCatalogListActivity extends zhl.common.base.BaseActivity {

    @ViewInject(R.id.tv_back)
    TextView tvBack;

    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    @ViewInject(R.id.gv_items)
    GridView gvItems;

    /**
     * Study timer started by the last tap on an entry without homework; it stays null until such a
     * tap and is handed to StudyTimer.stop in onResume.
     */
    private StudyTimer.Timer2 loadRequest;

    private static final String EXTRA_COURSE = "COURSE";

    private static final String EXTRA_SERIES_NAME = "KEY_SERIES_NAME";

    /**
     * The course travels as an extra and is read back with getSerializableExtra, so CourseEntity
     * must be Serializable; seriesName may be null and is later passed to StudyTimer.
     */
    public static void start(Context context, CourseEntity course, String seriesName) {
        Intent intent = new Intent(context, CourseCatalogListActivity.class);
        intent.putExtra(EXTRA_COURSE, course);
        intent.putExtra(EXTRA_SERIES_NAME, seriesName);
        context.startActivity(intent);
    }

    private CourseEntity course = null;

    private CourseCatalogAdapter adapter;

    private String seriesName;

    @Override
    public void initComponentEvent() {
        tvBack.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // Runs after ViewUtils.inject in onCreate, so tvTitle and gvItems are already bound here.
        course = (CourseEntity) getIntent().getSerializableExtra(EXTRA_COURSE);
        seriesName = getIntent().getStringExtra(EXTRA_SERIES_NAME);
        // A missing course, a null list or an empty list all toast and call finish(), but only a
        // null course returns early; with a present but empty course the title and adapter are
        // still set up before the activity closes.
        if (null == course || null == course.course_catalog_list || course.course_catalog_list.size() == 0) {
            toast("没有课程信息");
            System.out.println(JsonHp.getGson().toJson(course));
            finish();
            if (null == course) {
                return;
            }
        }
        tvTitle.setText(course.title);
        adapter = new CourseCatalogAdapter();
        gvItems.setAdapter(adapter);
        gvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry comes from the cell's view holder, filled by holder.bind in getView,
                // so a recycled cell still yields the entry it currently shows rather than one
                // looked up by position.
                CourseCatalogEntity catalog = ((CourseCatalogViewHolder) view.getTag()).catalog;

                // remember the opened course and catalog for progress statistics
                ProgressStats baseStats = ProgressStats.getInstance();

                baseStats.courseId = String.valueOf(course.course_id);
                baseStats.courseName = course.title;
                baseStats.catalogId = String.valueOf(catalog.catalog_id);
                baseStats.catalogName = catalog.catalog_en_text;

                StudyGuideActivity.start(CourseCatalogListActivity.this, catalog);
                // Entries with homework_id of 0 or less start a study timer; only the newest one
                // is kept, because each tap overwrites loadRequest.
                if (catalog.homework_id <= 0)
                    loadRequest = StudyTimer.createForSubject(catalog.catalog_id, 8, SubjectEnum.ENGLISH, seriesName);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_catalog_list_activity);

        ViewUtils.inject(this);
        // Registering here pairs with the unregister in onDestroy; onEventMainThread receives
        // CatalogStatusEvent posts on the main thread while the activity is alive.
        EventBus.getDefault().register(this);

        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(CatalogStatusEvent event) {
        LogUtil.d("onEventMainThread", "update");
        // Linear search by catalog_id that updates the first match and stops; an unknown id
        // changes nothing and does not redraw.
        for (int i = 0; i < course.course_catalog_list.size(); i++) {
            if (event.catalogId == course.course_catalog_list.get(i).catalog_id) {
                course.course_catalog_list.get(i).study_status = event.studyStatus;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when returning from StudyGuideActivity, so the timer started on the
        // tap is stopped and the stats written on the tap are reset once the user comes back.
        StudyTimer.stop(loadRequest);

        ProgressStats.reset();
    }

    /**
     * Reads course.course_catalog_list directly with no copy, so a study_status change made in
     * onEventMainThread shows after notifyDataSetChanged; item ids are simply positions.
     */
    private class CourseCatalogAdapter extends BaseAdapter {

        @Override
        public CourseCatalogEntity getItem(int position) {
            return course.course_catalog_list.get(position);
        }

        @Override
        public int getCount() {
            return course.course_catalog_list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CourseCatalogEntity catalog = getItem(position);
            CourseCatalogViewHolder holder;
            // A new row is inflated only when the grid offers no recycled view; the holder is
            // stored as the tag so the click listener can read it back.
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.course_catalog_grid_item, parent, false);
                holder = new CourseCatalogViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CourseCatalogViewHolder) convertView.getTag();
            }
            holder.bind(catalog);

            holder.thumbnail.setImageURI(FrescoHelper.parseUriOrEmpty(catalog.image_url));
            holder.engText.setText(catalog.catalog_en_text);
            holder.chText.setText(catalog.catalog_zh_text);

            // lock 1 hides the badge; any other value shows one, with lock 2 getting the vip
            // drawable and, for example, lock 3 or 0 getting super_vip.
            holder.permissionIcon.setVisibility(catalog.lock == 1 ? View.GONE : View.VISIBLE);
            if (catalog.lock != 1) holder.permissionIcon.setBackgroundResource(catalog.lock == 2 ? R.drawable.vip : R.drawable.super_vip);
            // study_status: 0 not started, 1 studying, otherwise finished
            holder.processIcon.setVisibility(catalog.study_status == 0 ? View.GONE : View.VISIBLE);
            // The image is set even when the icon is hidden: study_status 1 shows the studying
            // drawable, and 2 or any other non-zero value shows the finished one.
            holder.processIcon
                    .setImageResource(catalog.study_status == 1 ? R.drawable.study_process_studying : R.drawable.study_process_finish);
            return convertView;

        }
    }

    /**
     * Row view holder whose fields are filled by xUtils annotation injection from the inflated
     * grid item; it also keeps the bound entry so clicks can find it.
     */
    private class CourseCatalogViewHolder {

        @ViewInject(R.id.sdv_item_img)
        ScaleDraweeView thumbnail;

        @ViewInject(R.id.iv_process)
        ImageView processIcon;

        @ViewInject(R.id.iv_permission)
        ImageView permissionIcon;

        @ViewInject(R.id.tv_item_eng)
        TextView engText;

        @ViewInject(R.id.tv_item_ch)
        TextView chText;

        CourseCatalogEntity catalog;

        /**
         * Injects the annotated fields from the row view v instead of from the activity layout.
         */
        CourseCatalogViewHolder(View v) {
            ViewUtils.inject(this, v);
        }

        void bind(CourseCatalogEntity catalog) {
            this.catalog = catalog;
        }
    }
}
