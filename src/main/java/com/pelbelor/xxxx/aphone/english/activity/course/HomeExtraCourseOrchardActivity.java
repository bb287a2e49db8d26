/*
 * Lists course series fetched with request code 201. Each row shows a title, an icon, a "more"
 * link and up to three catalog tiles taken from one course of the series, picked at random.
 * initComponentValue shows the loading view, attaches the adapter over an empty list and sends the
 * request. onSuccess swaps in the new series list, picks randomPosition for each series and
 * refreshes the list. SeriesAdapter reads the activity's series field directly, so assigning that
 * field and then notifying is what updates the rows. Taps on a tile open StudyGuideActivity with
 * its catalog, and taps on "more" open PracticeListActivity with the series.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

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
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class HomeExtraCourseOrchardActivity extends BaseActivity implements RequestCallback {
    @ViewInject(R.id.tv_back)
    TextView tvBack;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.list_view)
    ListView listView;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    private SeriesAdapter seriesAdapter;
    /**
     * Shared with SeriesAdapter. It can become null after a success with no payload, and getCount
     * then reports 0 rows.
     */
    private List<CourseSerieEntity> series = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeExtraCourseOrchardActivity.class);
        // A caller that is not a BaseActivity, such as an application context, gets NEW_TASK so
        // the launch can work outside an activity task.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        tvBack.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        tvTitle.setText("课外辅导");
        // The retry listener shows the loading text again and resends request 201, with results
        // coming back to this activity.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载课外提升资源，请稍候...");
                execute(RequestFactory.create(201, 0), HomeExtraCourseOrchardActivity.this);
            }
        });
        // Starts empty, so the adapter shows no rows until the response arrives.
        series = new ArrayList<CourseSerieEntity>();
        loadingView.showLoadingWithText("正在加载课外提升资源，请稍候...");
        seriesAdapter = new SeriesAdapter();
        listView.setAdapter(seriesAdapter);
        // Sent after the adapter is attached, so onSuccess can always notify seriesAdapter.
        RequestSender.send(RequestFactory.create(201, 0), HomeExtraCourseOrchardActivity.this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_extra_course_orchard);
        ViewUtils.inject(this);
        // Both setup steps need the fields injected on the line above.
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Built once for each inflated row and reused when the row is recycled. Each tile keeps its
     * own CatalogViewHolder as its view tag.
     */
    class SeriesViewHolder {
        @ViewInject(R.id.tv_title)
        TextView title;
        @ViewInject(R.id.sdv_title_icon)
        SimpleDraweeView icon;
        @ViewInject(R.id.tv_more)
        TextView more;
        @ViewInject(R.id.rl_item1)
        RelativeLayout item1;
        @ViewInject(R.id.rl_item2)
        RelativeLayout item2;
        @ViewInject(R.id.rl_item3)
        RelativeLayout item3;
        List<RelativeLayout> items = new ArrayList<>();

        SeriesViewHolder(View v) {
            ViewUtils.inject(this, v);
            // Creating the inner holder needs the seriesAdapter instance; that field is set before
            // the ListView can ask for rows.
            SeriesAdapter.CatalogViewHolder holder1 = seriesAdapter.new CatalogViewHolder(item1);
            item1.setTag(holder1);
            SeriesAdapter.CatalogViewHolder holder2 = seriesAdapter.new CatalogViewHolder(item2);
            item2.setTag(holder2);
            SeriesAdapter.CatalogViewHolder holder3 = seriesAdapter.new CatalogViewHolder(item3);
            item3.setTag(holder3);
            // The list order maps catalog index j to a tile: 0 goes to item1, 1 to item2, 2 to
            // item3.
            items.add(item1);
            items.add(item2);
            items.add(item3);
        }
    }

    public class SeriesAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public CourseSerieEntity getItem(int position) {
            return series.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return series == null ? 0 : series.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseSerieEntity entity = getItem(position);
            SeriesViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(HomeExtraCourseOrchardActivity.this).inflate(R.layout.frame_extra_item, parent, false);
                holder = new SeriesViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the holder stored in its tag, so no new lookups happen.
                holder = (SeriesViewHolder) convertView.getTag();
            }
            holder.title.setText(entity.series_name);
            holder.icon.setImageURI(FrescoHelper.parseUriOrEmpty(entity.serirs_icon_url));
            holder.more.setVisibility(entity.course_info == null ? View.GONE : View.VISIBLE);
            holder.more.setOnClickListener(this);
            // The tag carries the series to the adapter's onClick for the "more" link.
            holder.more.setTag(entity);
            // All tiles are hidden first, so a recycled row that showed three tiles keeps none of
            // them when the new series has fewer catalogs.
            for (int i = 0; i < holder.items.size(); i++) {
                holder.items.get(i).setVisibility(View.INVISIBLE);
            }
            // Draws tiles only when randomPosition indexes an existing course that has a catalog
            // list. With 4 courses and randomPosition 2, for example, the tiles come from course
            // 2.
            if (entity.course_info != null && entity.course_info.size() > entity.randomPosition && entity.course_info.get(entity.randomPosition).course_catalog_list != null) {
                // Caps at three tiles: 5 catalogs show 3 tiles, and 2 catalogs leave item3 hidden.
                for (int j = 0; j < Math.min(holder.items.size(), entity.course_info.get(entity.randomPosition).course_catalog_list.size()); j++) {
                    CourseCatalogEntity entity1 = entity.course_info.get(entity.randomPosition).course_catalog_list.get(j);
                    holder.items.get(j).setVisibility(View.VISIBLE);
                    holder.items.get(j).setOnClickListener(this);
                    CatalogViewHolder itemViewHolder = (CatalogViewHolder) holder.items.get(j).getTag();
                    // The click handler reads the catalog from here.
                    itemViewHolder.catalog = entity1;
                    itemViewHolder.image.setImageURI(FrescoHelper.parseUriOrEmpty(entity1.image_url));
                    itemViewHolder.engText.setText(entity1.catalog_en_text);
                    itemViewHolder.chText.setText(entity1.catalog_zh_text);
                    itemViewHolder.permissionIcon.setVisibility(entity1.lock == 1 ? View.GONE : View.VISIBLE);
                    //1免费 2vip 其他svip
                    if (entity1.lock != 1) {
                        itemViewHolder.permissionIcon.setBackgroundResource(entity1.lock == 2 ? R.drawable.vip : R.drawable.super_vip);
                    }
                    //0未学 1学习中 2已完成
                    itemViewHolder.processIcon.setVisibility(entity1.study_status == 0 ? View.GONE : View.VISIBLE);
                    // Any status other than 1 that is still visible, such as 3, shows the finished
                    // icon.
                    itemViewHolder.processIcon.setImageResource(entity1.study_status == 1 ? R.drawable.study_process_studying : R.drawable.study_process_finish);
                }
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // One listener serves every tile and every "more" link. It picks the action by view id
            // and reads the data from the view tag.
            switch (v.getId()) {
                case R.id.rl_item1:
                case R.id.rl_item2:
                case R.id.rl_item3:
                    CatalogViewHolder holder = (CatalogViewHolder) v.getTag();
                    CourseCatalogEntity entity = holder.catalog;
                    StudyGuideActivity.start(HomeExtraCourseOrchardActivity.this, entity);
                    break;
                case R.id.tv_more:
                    CourseSerieEntity entity1 = (CourseSerieEntity) v.getTag();
                    PracticeListActivity.start(HomeExtraCourseOrchardActivity.this, entity1);
                    break;
            }
        }

        public class CatalogViewHolder {
            @ViewInject(R.id.sdv_item_img)
            SimpleDraweeView image;
            @ViewInject(R.id.iv_process)
            ImageView processIcon;
            @ViewInject(R.id.iv_permission)
            ImageView permissionIcon;
            @ViewInject(R.id.tv_item_eng)
            TextView engText;
            @ViewInject(R.id.tv_item_ch)
            TextView chText;
            public CourseCatalogEntity catalog;

            CatalogViewHolder(View convertView) {
                ViewUtils.inject(this, convertView);
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Only request 201 puts its error into the loading view; other codes are ignored.
        switch (request.getCode()) {
            case 201:
                loadingView.showError(errorMsg);
                break;
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            switch (request.getCode()) {
                case 201:
                    // Unchecked cast that replaces the list the adapter reads. A null payload
                    // leaves series null.
                    series = (List<CourseSerieEntity>) result.getT();
                    if (series != null && series.size() > 0) {
                        Random random = new Random();
                        for (int i = 0; i < series.size(); i++) {
                            if (series.get(i).course_info != null && series.get(i).course_info.size() > 0) {
                                // The index is uniform in 0 to size-1; with 3 courses it is 0, 1
                                // or 2. It is chosen once per load, so scrolling never reshuffles
                                // a row's tiles.
                                series.get(i).randomPosition = random.nextInt(series.get(i).course_info.size());
                            }
                        }
                        // Notifies only for a non-empty list; the empty or null case is left to
                        // showEmptyList.
                        seriesAdapter.notifyDataSetChanged();
                    }
                    loadingView.showEmptyList(series, "暂无课外提升课程");
                    break;
            }
        } else {
            toast(result.getMsg());
            // The previous series stays in place (an empty list at first), and the loading view
            // decides from it whether to show the empty message.
            loadingView.showEmptyList(series, "暂无课外提升课程");
        }
    }

}
