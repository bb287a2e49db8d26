/*
 * Shows one dubbing course series as a list: each row holds a course title, a "more" link and up
 * to six catalog slots. The series comes either from a serialized extra (start) or from HawkCache,
 * looked up by a series type number (startFromJump). initComponentValue picks that source, copies
 * the course list and series type into fields, and installs CourseListAdapter. The adapter fills
 * recycled rows and also handles their clicks: the "more" link opens DubCourseDetailActivity, and
 * a slot opens DubActivity. While the activity lives it stays registered with EventBus, so any
 * CloseEvent finishes it.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import de.greenrobot.event.EventBus;

import imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

import events.CloseEvent;

import zhl.common.base.BaseActivity;

public class DubSeriesDetailActivity extends BaseActivity {
    private static final String EXTRA_COURSE_SERIES = "KEY_COURSE_SERIES";
    /**
     * Written only by startFromJump; its presence switches initComponentValue from the serialized
     * series to the cached one.
     */
    private static final String EXTRA_SERIES_TYPE = "KEY_SERISE_TYPE";
    /**
     * Holds the type read from the intent, or -1 when the extra is absent; used only for the
     * cache-lookup decision.
     */
    private int intentSeriesType;


    /**
     * Passes the whole series as a Serializable extra, so initComponentValue can show it without
     * any cache lookup.
     */
    public static void start(Context activity, CourseSerieEntity courseSerieEntity){

        Intent intent = new Intent(activity, DubSeriesDetailActivity.class);

        intent.putExtra(EXTRA_COURSE_SERIES, courseSerieEntity);

        activity.startActivity(intent);
    }


    /**
     * Passes only the series type; the series itself must already be in HawkCache under that
     * type's key, or the activity closes at once.
     */
    public static void startFromJump(Context activity, int type){

        Intent intent = new Intent(activity, DubSeriesDetailActivity.class);

        intent.putExtra(EXTRA_SERIES_TYPE, type);

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context,
        // and here any context that is not a BaseActivity gets the flag.
        if (!(activity instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activity.startActivity(intent);
    }


    @ViewInject(R.id.tv_back)
    private TextView tvBack;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(R.id.lv_series)
    private ListView lvSeries;

    /**
     * Taken from the series in initComponentValue; it may become null, which is why the adapter
     * checks for null before use.
     */
    private List<CourseEntity> courseList = new ArrayList<>();

    /**
     * Series type of the shown series, passed along when the "more" link opens a course.
     */
    private int seriesType = 0;


    /**
     * Only the back view is registered here; catalog slots and "more" links get the adapter as
     * their listener instead.
     */
    @Override
    public void initComponentEvent() {
        tvBack.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        CourseSerieEntity courseSerie = (CourseSerieEntity) getIntent().getSerializableExtra(EXTRA_COURSE_SERIES);

        // -1 is the default when the extra is missing, so the hasExtra check below also guards
        // against an explicit -1.
        intentSeriesType = getIntent().getIntExtra(EXTRA_SERIES_TYPE, -1);

        if(intentSeriesType!=-1&&getIntent().hasExtra(EXTRA_SERIES_TYPE)){
            // A cache miss gives null, and the activity then finishes and returns before any view
            // is touched. Example: type 3 with nothing stored under its key closes the screen.
            courseSerie = HawkCache.getOrDefault(Constants.getSeriesTypeKey(intentSeriesType),null);
            if (courseSerie == null) {
                finish();
                return;
            }
        }
        tvTitle.setText(courseSerie.series_name);

        // The adapter reads this field on every call, so the list shown is exactly the series'
        // course_info.
        courseList = courseSerie.course_info;
        // Kept for the "more" click, which forwards it to DubCourseDetailActivity.
        seriesType = courseSerie.series_type;
        lvSeries.setAdapter(new CourseListAdapter());
    }

    /**
     * Only tvBack uses the activity as its listener, so any click here means back.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Each row is one CourseEntity. The adapter is also the click listener for every "more" link
     * and catalog slot, and tells them apart by view id.
     */
    private class CourseListAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            // A null course list gives an empty list rather than a crash.
            return null == courseList ? 0 : courseList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public CourseEntity getItem(int position) {
            return null == courseList ? null : courseList.get(position);
        }

        /**
         * Rows are recycled, so every visibility, tag and listener is set again on each bind.
         * Without that, a row would show slots left over from the course it showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseEntity item = getItem(position);
            ItemRowHolder itemRowHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(DubSeriesDetailActivity.this).inflate(R.layout.dub_series_lv_item, parent, false);
                itemRowHolder = new ItemRowHolder(convertView);
                convertView.setTag(itemRowHolder);
            } else {
                itemRowHolder = (ItemRowHolder) convertView.getTag();
            }
            // A null item leaves the recycled row as it was last bound.
            if (item == null) return convertView;
            itemRowHolder.titleView.setText(item.title);
            List<CourseCatalogEntity> course_catalog_list = item.course_catalog_list;
            // For a null or empty catalog list, the course title is set and the more link and all
            // slots are hidden.
            if (course_catalog_list != null && course_catalog_list.size() > 0) {
                // The link shows only when the course has six or more catalogs. Example: 5
                // catalogs hide it, 6 or 7 show it.
                itemRowHolder.moreView.setVisibility(item.course_catalog_list.size() < 6 ? View.GONE : View.VISIBLE);
                itemRowHolder.moreView.setOnClickListener(this);
                itemRowHolder.moreView.setTag(item);
                // Fills at most six slots, the number ItemRowHolder creates. Example: 8 catalogs
                // fill slots 0 to 5 and ignore the rest.
                for (int i = 0; i < Math.min(itemRowHolder.itemViews.size(), item.course_catalog_list.size()); i++) {
                    CourseCatalogEntity entity = (item.course_catalog_list.get(i));
                    itemRowHolder.itemViews.get(i).setVisibility(View.VISIBLE);
                    itemRowHolder.itemViews.get(i).setOnClickListener(this);
                    // The holder was attached as the slot's tag in ItemRowHolder. Storing the
                    // catalog in it lets onClick find the entry that was bound last.
                    CatalogItemHolder tag = (CatalogItemHolder) itemRowHolder.itemViews.get(i).getTag();
                    tag.catalog = entity;

                    ImageLoadHelper.loadImage(DubSeriesDetailActivity.this,tag.image, FrescoHelper.parseUriOrEmpty(entity.image_url));
                    tag.titleView.setText(entity.catalog_en_text);
                    tag.hintView.setText(entity.catalog_zh_text);
                    tag.playNumView.setText(NumberFormatUtil.formatCount(entity.play_count));
                    // lock 1 hides the badge. lock 2 shows the vip drawable, and any other value
                    // shows super_vip.
                    tag.permissionIcon.setVisibility(entity.lock==1?View.GONE:View.VISIBLE);
                    if(entity.lock!=1){
                        tag.permissionIcon.setBackgroundResource(entity.lock == 2? R.drawable.vip:R.drawable.super_vip);
                    }

                }
                // Runs only when there are fewer catalogs than six slots; slots past the last
                // catalog are set to GONE.
                if (itemRowHolder.itemViews.size() > item.course_catalog_list.size()) {
                    for (int i = item.course_catalog_list.size(); i < itemRowHolder.itemViews.size(); i++) {
                        itemRowHolder.itemViews.get(i).setVisibility(View.GONE);
                    }
                    // With an odd count, the slot right after the last catalog becomes INVISIBLE,
                    // not GONE, so it still takes up space. Example: 3 catalogs give slots 0 to 2
                    // visible, slot 3 invisible, and slots 4 and 5 gone.
                    if (item.course_catalog_list.size() % 2 == 1) {
                        itemRowHolder.itemViews.get(item.course_catalog_list.size()).setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                itemRowHolder.moreView.setVisibility(View.GONE);
                for (RelativeLayout itemView : itemRowHolder.itemViews) {
                    itemView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }


        /**
         * Created once per inflated row and kept as the row's tag. ViewUtils.inject fills the
         * annotated fields from the row's views.
         */
        class ItemRowHolder {

            @ViewInject(R.id.tv_series_title)
            TextView titleView;

            @ViewInject(R.id.tv_more)
            TextView moreView;

            @ViewInject(R.id.rl_item1)
            RelativeLayout item1;
            @ViewInject(R.id.rl_item2)
            RelativeLayout item2;
            @ViewInject(R.id.rl_item3)
            RelativeLayout item3;
            @ViewInject(R.id.rl_item4)
            RelativeLayout item4;
            @ViewInject(R.id.rl_item5)
            RelativeLayout item5;
            @ViewInject(R.id.rl_item6)
            RelativeLayout item6;
            /**
             * Always holds six slots, in the order item1 to item6, so list index i matches catalog
             * index i in getView.
             */
            List<RelativeLayout> itemViews;

            /**
             * Injection must come before the item fields are read, since they are null until
             * ViewUtils.inject fills them.
             */
            ItemRowHolder(View convertView) {
                ViewUtils.inject(this, convertView);
                itemViews = new ArrayList<>();
                CatalogItemHolder itemHolder1 = new CatalogItemHolder(item1);
                item1.setTag(itemHolder1);
                itemViews.add(item1);

                CatalogItemHolder itemHolder2 = new CatalogItemHolder(item2);
                item2.setTag(itemHolder2);
                itemViews.add(item2);

                CatalogItemHolder itemHolder3 = new CatalogItemHolder(item3);
                item3.setTag(itemHolder3);
                itemViews.add(item3);

                CatalogItemHolder itemHolder4 = new CatalogItemHolder(item4);
                item4.setTag(itemHolder4);
                itemViews.add(item4);

                CatalogItemHolder itemHolder5 = new CatalogItemHolder(item5);
                item5.setTag(itemHolder5);
                itemViews.add(item5);

                CatalogItemHolder itemHolder6 = new CatalogItemHolder(item6);
                item6.setTag(itemHolder6);
                itemViews.add(item6);
            }
        }

        /**
         * One holder per slot, kept as that slot's tag, and filled by injecting the slot's child
         * views.
         */
        class CatalogItemHolder {

            @ViewInject(R.id.sdv_item_img)
            SimpleDraweeView image;

            @ViewInject(R.id.tv_item_title)
            TextView titleView;

            @ViewInject(R.id.tv_item_hint)
            TextView hintView;

            @ViewInject(R.id.tv_play_num)
            TextView playNumView;

            @ViewInject(R.id.iv_permission)
            ImageView permissionIcon;

            /**
             * Set on each bind in getView, and read back in onClick to know which catalog entry
             * was tapped.
             */
            CourseCatalogEntity catalog;

            CatalogItemHolder(View view) {
                ViewUtils.inject(this, view);
            }
        }

        /**
         * Each case relies on the tag getView set: a CourseEntity for the "more" link and a
         * CatalogItemHolder for the six slots.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_more: {
                    CourseEntity courseEntity = (CourseEntity) v.getTag();
                    DubCourseDetailActivity.start(DubSeriesDetailActivity.this, courseEntity.course_id, seriesType, courseEntity.title);
                    break;
                }

                case R.id.rl_item1:{
                    CatalogItemHolder itemHolder = (CatalogItemHolder) v.getTag();
                    CourseCatalogEntity courseCatalogEntity = itemHolder.catalog;
                    // Writes fixed source and module labels into the catalog object held in
                    // courseList itself, just before it is passed to DubActivity.
                    courseCatalogEntity.fromWhere = "乐配音";
                    courseCatalogEntity.module_name = "精选绘本配音";
                    DubActivity.start(DubSeriesDetailActivity.this,courseCatalogEntity);
                    break;
                }

                case R.id.rl_item2:{
                    CatalogItemHolder itemHolder = (CatalogItemHolder) v.getTag();
                    CourseCatalogEntity courseCatalogEntity = itemHolder.catalog;
                    courseCatalogEntity.fromWhere = "乐配音";
                    courseCatalogEntity.module_name = "精选绘本配音";
                    DubActivity.start(DubSeriesDetailActivity.this,courseCatalogEntity);
                    break;
                }

                case R.id.rl_item3:{
                    CatalogItemHolder itemHolder = (CatalogItemHolder) v.getTag();
                    CourseCatalogEntity courseCatalogEntity = itemHolder.catalog;
                    courseCatalogEntity.fromWhere = "乐配音";
                    courseCatalogEntity.module_name = "精选绘本配音";
                    DubActivity.start(DubSeriesDetailActivity.this,courseCatalogEntity);
                    break;
                }

                case R.id.rl_item4:{
                    CatalogItemHolder itemHolder = (CatalogItemHolder) v.getTag();
                    CourseCatalogEntity courseCatalogEntity = itemHolder.catalog;
                    courseCatalogEntity.fromWhere = "乐配音";
                    courseCatalogEntity.module_name = "精选绘本配音";
                    DubActivity.start(DubSeriesDetailActivity.this,courseCatalogEntity);
                    break;
                }

                case R.id.rl_item5:{
                    CatalogItemHolder itemHolder = (CatalogItemHolder) v.getTag();
                    CourseCatalogEntity courseCatalogEntity = itemHolder.catalog;
                    courseCatalogEntity.fromWhere = "乐配音";
                    courseCatalogEntity.module_name = "精选绘本配音";
                    DubActivity.start(DubSeriesDetailActivity.this,courseCatalogEntity);
                    break;
                }

                case R.id.rl_item6:{
                    CatalogItemHolder itemHolder = (CatalogItemHolder) v.getTag();
                    CourseCatalogEntity courseCatalogEntity = itemHolder.catalog;
                    courseCatalogEntity.fromWhere = "乐配音";
                    courseCatalogEntity.module_name = "精选绘本配音";
                    DubActivity.start(DubSeriesDetailActivity.this,courseCatalogEntity);
                    break;
                }
            }
        }
    }

    /**
     * Views are injected before initComponentValue uses tvTitle and lvSeries. EventBus
     * registration comes first so a CloseEvent reaches the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_series_detail);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }


    @Override
    protected void onDestroy() {
        // Unregistering balances the registration in onCreate, so no events reach the activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by EventBus on the main thread. Any non-null CloseEvent closes this screen.
     */
    public void onEventMainThread(CloseEvent closeEvent) {
        if (null != closeEvent) {
            finish();
        }
    }
}
