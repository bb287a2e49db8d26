/*
 * Shows a list of course series, each with up to three catalog cards, under an advertisement
 * carousel that advances on its own. initData sends request 201. Its first successful response
 * stores the series, caches each one in HawkCache, picks a random course per series and then sends
 * request 200. The 200 response builds the carousel header and the list through setupListView, and
 * it does so on failure too, just without ads. Later 201 responses, such as the one sent on a
 * CatalogStatusEvent, only refresh the existing adapter. autoScrollHandler moves the pager every
 * 5000 ms while the page is active, and resumeAutoScroll also stops the timing record started by a
 * catalog click.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.CachePolicy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.course.PracticeListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.ui.ViewPagerScaleTransformer;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import events.CatalogStatusEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;
import zhl.common.utils.DensityUtils;

/**
 * 课外提升界面
 *
 */

public class HomeExtraCourseFragment extends BaseVpFragment implements View.OnClickListener, RequestCallback {
    @ViewInject(R.id.list_view)
    private ListView listView;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    @ViewInject(R.id.rl_banner)
    private RelativeLayout bannerLayout;
    @ViewInject(R.id.vp_extra_header)
    ScaleViewPager headerPager;
    @ViewInject(R.id.nsv)
    NestedScrollView scrollView;
    @ViewInject(R.id.linear_with_viewpager)
    TouchOutsideLinearView touchLinearView;
    @ViewInject(R.id.ll_points)
    LinearLayout pointsLayout;

    /**
     * Replaced wholesale by each request 201 response; the adapter reads this field directly, so
     * reassigning it and calling notifyDataSetChanged is how the list refreshes.
     */
    private List<CourseSerieEntity> seriesList;
    private CourseSerieAdapter adapter;
    /**
     * Starts empty so the size checks in onResume and resumeAutoScroll see zero ads until request
     * 200 answers and replaces it.
     */
    List<CourseAdEntity> adList = new ArrayList<>();

    /**
     * Set when a CatalogStatusEvent triggers a reload, so the next 201 response does not request
     * ads again; it is read and cleared only on the path where the adapter has not been built yet.
     */
    private boolean isRefreshPending;
    /**
     * Timing record started when a catalog without homework is opened; resumeAutoScroll stops it
     * and sets it back to null.
     */
    private TimingUtil.Timer2 pendingRecord;
    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder2;

    /**
     * Turns each series into one row with a header and three catalog cards, and handles both the
     * "more" link and card taps in its own onClick.
     */
    public class CourseSerieAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return seriesList.size();
        }

        @Override
        public CourseSerieEntity getItem(int position) {
            return seriesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled, so every call resets all card state before filling it from the
         * series' chosen course.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseSerieEntity seriesEntity = getItem(position);
            SeriesViewHolder seriesHolder;

            // Inflates and injects only when there is no recycled view; the holder kept in the tag
            // lets recycled rows skip ViewUtils injection.
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.frame_extra_item, parent, false);
                seriesHolder = new SeriesViewHolder(convertView);
                convertView.setTag(seriesHolder);
            } else {
                seriesHolder = (SeriesViewHolder) convertView.getTag();
            }

            seriesHolder.titleText.setText(seriesEntity.series_name);
            seriesHolder.iconImage.setImageURI(FrescoHelper.parseUriOrEmpty(seriesEntity.serirs_icon_url));
            seriesHolder.moreText.setVisibility(seriesEntity.course_info != null ? View.VISIBLE : View.GONE);

            // The series entity is put in the tag so the shared onClick can tell which series the
            // "more" link belongs to.
            seriesHolder.moreText.setOnClickListener(this);
            seriesHolder.moreText.setTag(seriesEntity);

            // All cards are hidden first because a recycled row may still show cards of an earlier
            // series; INVISIBLE keeps their space in the layout.
            for (int i = 0; i < seriesHolder.itemLayouts.size(); i++) {
                seriesHolder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
            }

            // Uses the randomPosition picked in onSuccess. The guard keeps that index inside
            // course_info and needs a catalog list, so a series with course_info of size 2 can
            // show course 0 or 1.
            if (seriesEntity.course_info != null && seriesEntity.course_info.size() > seriesEntity.randomPosition && null != seriesEntity.course_info.get(seriesEntity.randomPosition).course_catalog_list) {
                // Caps the count at the three card layouts: a catalog list of 5 fills all three,
                // while a list of 2 leaves the third card invisible.
                for (int i = 0, count = Math.min(seriesHolder.itemLayouts.size(), seriesEntity.course_info.get(seriesEntity.randomPosition).course_catalog_list.size()); i < count; i++) {
                    CourseCatalogEntity catalogEntity = seriesEntity.course_info.get(seriesEntity.randomPosition).course_catalog_list.get(i);

                    seriesHolder.itemLayouts.get(i).setVisibility(View.VISIBLE);
                    seriesHolder.itemLayouts.get(i).setOnClickListener(this);

                    // The CatalogViewHolder comes from the tag set in the SeriesViewHolder
                    // constructor; storing the entity and series name there is what onClick later
                    // reads.
                    CatalogViewHolder catalogHolder = (CatalogViewHolder) seriesHolder.itemLayouts.get(i).getTag();
                    catalogHolder.catalogEntity = catalogEntity;
                    catalogHolder.seriesName = seriesEntity.series_name;
                    catalogHolder.itemImage.setImageURI(FrescoHelper.parseUriOrEmpty(catalogEntity.image_url));
                    catalogHolder.englishText.setText(catalogEntity.catalog_en_text);
                    catalogHolder.chineseText.setText(catalogEntity.catalog_zh_text);
                    // Lock 1 hides the badge, lock 2 shows vip, and any other value shows
                    // super_vip.
                    catalogHolder.permissionIcon.setVisibility(catalogEntity.lock == 1 ? View.GONE : View.VISIBLE);

                    if (catalogEntity.lock != 1) {
                        catalogHolder.permissionIcon.setBackgroundResource(catalogEntity.lock == 2 ? R.drawable.vip : R.drawable.super_vip);
                    }

                    // study_status 0 hides the progress icon, 1 shows "studying", and any other
                    // value shows "finished".
                    catalogHolder.processIcon.setVisibility(catalogEntity.study_status == 0 ? View.GONE : View.VISIBLE);
                    catalogHolder.processIcon.setImageResource(catalogEntity.study_status == 1 ? R.drawable.study_process_studying : R.drawable.study_process_finish);
                }
            }

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on view id, since the "more" links and all three cards of every row share
            // this one listener.
            switch (v.getId()) {
                case R.id.tv_more:
                    CourseSerieEntity seriesEntity = (CourseSerieEntity) v.getTag();
                    PracticeListActivity.start(getContext(), seriesEntity);
                    break;

                case R.id.rl_item1:
                case R.id.rl_item2:
                case R.id.rl_item3:
                    CatalogViewHolder catalogViewHolder = (CatalogViewHolder) v.getTag();
                    CourseCatalogEntity catalogEntity = catalogViewHolder.catalogEntity;
                    StudyGuideActivity.start(getContext(), catalogEntity);

                    // Only catalogs with homework_id <= 0 start a timing record; it is kept in
                    // pendingRecord until resumeAutoScroll stops it.
                    if (catalogEntity.homework_id <= 0) {
                        pendingRecord = TimingUtil.createForSubject(catalogEntity.catalog_id, 8, SubjectEnum.ENGLISH, catalogViewHolder.seriesName);
                    }
                    break;
            }
        }

        /**
         * Injects the row views and gives each card its own CatalogViewHolder in its tag;
         * itemLayouts keeps the cards in order 1 to 3, matching catalog list indexes 0 to 2.
         */
        class SeriesViewHolder {
            @ViewInject(R.id.sdv_title_icon)
            SimpleDraweeView iconImage;

            @ViewInject(R.id.tv_title)
            TextView titleText;

            @ViewInject(R.id.tv_more)
            TextView moreText;

            @ViewInject(R.id.rl_item1)
            RelativeLayout item1Layout;

            @ViewInject(R.id.rl_item2)
            RelativeLayout item2Layout;

            @ViewInject(R.id.rl_item3)
            RelativeLayout item3Layout;

            List<RelativeLayout> itemLayouts = new ArrayList<>();

            SeriesViewHolder(View convertView) {
                ViewUtils.inject(this, convertView);
                CatalogViewHolder item1Holder = new CatalogViewHolder(item1Layout);
                item1Layout.setTag(item1Holder);
                CatalogViewHolder item2Holder = new CatalogViewHolder(item2Layout);
                item2Layout.setTag(item2Holder);
                CatalogViewHolder item3Holder = new CatalogViewHolder(item3Layout);
                item3Layout.setTag(item3Holder);

                itemLayouts.add(item1Layout);
                itemLayouts.add(item2Layout);
                itemLayouts.add(item3Layout);
            }
        }

        /**
         * Holds one card's views plus the catalog entity and series name last bound to it, which
         * the card click reads.
         */
        public class CatalogViewHolder {
            @ViewInject(R.id.sdv_item_img)
            SimpleDraweeView itemImage;

            @ViewInject(R.id.tv_item_eng)
            TextView englishText;

            @ViewInject(R.id.tv_item_ch)
            TextView chineseText;

            @ViewInject(R.id.iv_permission)
            ImageView permissionIcon;

            @ViewInject(R.id.iv_process)
            ImageView processIcon;

            public String seriesName;
            public CourseCatalogEntity catalogEntity;

            CatalogViewHolder(View convertView) {
                ViewUtils.inject(this, convertView);
            }
        }
    }

    /**
     * Inflates the header and injects its views into this fragment's own fields, such as
     * headerPager and pointsLayout. The pager is set up only when ads are already loaded.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.frame_extra_header, listView, false);
        ViewUtils.inject(this,headerView);
        if(adList!=null&&adList.size()>0){
            createPageIndicator();
            touchLinearView.setView(headerPager);
            headerPager.setPageTransformer(true,new ViewPagerScaleTransformer());
            // Keeps two pages built on each side of the current one, so neighbouring banners are
            // ready for the scale transformer.
            headerPager.setOffscreenPageLimit(2);
            headerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Highlights the dot for position % adList.size(); with 3 ads, page 3001
                    // lights dot 1 and grays the others.
                    for (int i = 0; i < pointsLayout.getChildCount(); i++) {
                        if (i == position % adList.size()) {
                            pointsLayout.getChildAt(i).setBackgroundResource(R.drawable.round_p);
                        } else {
                            pointsLayout.getChildAt(i).setBackgroundResource(R.drawable.round_gray_point);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // getCount returns Integer.MAX_VALUE so the carousel seems endless; each page index
            // maps back to an ad by taking it modulo the ad count.
            headerPager.setAdapter(new PagerAdapter() {
                @Override
                public int getItemPosition(Object object) {
                    return super.getItemPosition(object);
                }
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view==object;
                }
                @Override
                public int getCount() {
                    return Integer.MAX_VALUE;
                }
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the view that instantiateItem added, since the page object is that
                    // view itself.
                    if (object instanceof View) {
                        container.removeView((View) object);
                    }
                }
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.frame_extra_header_item, container, false);
                    ScaleDraweeView sdv_img = (ScaleDraweeView) inflate.findViewById(R.id.sdv_img);
                    // With 4 ads, page 3005 shows ad 3005 % 4 = 1; the same ad goes into the tag
                    // for the click handler.
                    sdv_img.setImageURI(FrescoHelper.parseUriOrEmpty(adList.get(position%adList.size()).image_url));
                    sdv_img.setTag(adList.get(position%adList.size()));
                    sdv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CourseAdEntity entity = (CourseAdEntity) v.getTag();
                            // A non-empty jump_op JSON takes precedence. A parse or jump error is
                            // caught and printed, so the tap does nothing more but is still logged
                            // to analytics.
                            if (!TextUtils.isEmpty(entity.jump_op)) {
                                try {
                                    JumpOpEntity opEntity = JsonHp.fromJson(entity.jump_op, JumpOpEntity.class);
                                    // For op_type 31, the current series list is handed to
                                    // OrderActivityLauncher before the jump.
                                    if(opEntity.op_type==31){
                                        OrderActivityLauncher.setCourseSeries(seriesList);
                                    }
                                    OrderActivityLauncher.jumpByOpType(getActivity(), opEntity, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Without jump_op, redirect_url is used by op_type: 1 opens the
                                // in-app web view, 2 sends an ACTION_VIEW intent, and 3 opens
                                // PracticeListActivity; other types do nothing.
                                if(!TextUtils.isEmpty(entity.redirect_url)){
                                    if (entity.op_type == 1) {
                                        CommonWebViewActivity.start(getContext(), entity.redirect_url, true);
                                    } else if (entity.op_type == 2) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(entity.redirect_url));
                                        getContext().startActivity(intent);
                                    } else if (entity.op_type == 3) {
                                        PracticeListActivity.start(getContext(), entity.op_type.intValue());
                                    }
                                }
                            }
                            //活动统计
                            AnalyticsEvents.logAdvertisementShow(String.valueOf(entity.id), entity.title, "课外提升轮播图");
                        }
                    });
                    // The page must be added to the container to appear, and the returned view is
                    // the key that isViewFromObject compares against.
                    container.addView(inflate);
                    return inflate;
                }
            });
        }
        return headerView;
    }

    /**
     * Clears old dots, then adds one 6 dp dot with 5 dp side margins per ad. All start gray until
     * onPageScrolled highlights one.
     */
    private void createPageIndicator() {
        pointsLayout.removeAllViews();
        int count = adList.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View point = new View(getContext());
                point.setBackgroundResource(R.drawable.round_gray_point);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 6.0F), DensityUtils.dpToPx(getContext(), 6.0F));
                params.leftMargin = DensityUtils.dpToPx(getContext(),5.0F);
                params.rightMargin = DensityUtils.dpToPx(getContext(),5.0F);
                point.setLayoutParams(params);

                pointsLayout.addView(point);
            }
        }
    }

    /**
     * Builds the header before setAdapter so the header is in place when the list attaches.
     * Request 200 calls it on both success and failure.
     */
    private void setupListView() {
        adapter = new CourseSerieAdapter();
        View headerView = createHeaderView();
        listView.addHeaderView(headerView);
        if (adList!= null && adList.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            // Starts far from zero so the user can also swipe backwards; the first ad shown is
            // 3000 % size, for example ad 4 with 7 ads.
            headerPager.setCurrentItem(3000);
            // Drops any queued scroll ticks; the ticking itself is scheduled by onResume and
            // resumeAutoScroll.
            autoScrollHandler.removeCallbacksAndMessages(null);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static HomeExtraCourseFragment newInstance() {
        Bundle args = new Bundle();
        HomeExtraCourseFragment fragment = new HomeExtraCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_extra_course_ft;
    }

    /**
     * Injects the root view fields and registers for EventBus events, which onDestroyView undoes.
     * The scroll listener fades the audio ball out when scrolling down and in when scrolling up;
     * an unchanged position does neither.
     */
    @Override
    public void bindViews() {
        ViewUtils.inject(this, rootView);
        EventBus.getDefault().register(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager.getInstance().fadeOut();

                }

                if (scrollY < oldScrollY) {
                    com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager.getInstance().fadeIn();
                }
            }
        });


    }

    /**
     * The retry listener resends request 201 after a failure. The loading text appears only when
     * no series are held yet, so a reload keeps the current list on screen.
     */
    @Override
    public void initData() {
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载培优资源，请稍候...");
                sendRequest(RequestFactory.create(201, 0), HomeExtraCourseFragment.this);
            }
        });

        if (null == seriesList || seriesList.size() == 0) {
            seriesList = new ArrayList<>();
            loadingView.showLoadingWithText("正在加载培优资源，请稍候...");
        }
        RequestSender.send(RequestFactory.create(201, 0), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no event reaches a view that is being destroyed;
        // the ButterKnife binding is released last.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder2.unbind();
    }

    /**
     * EventBus delivers this on the main thread. It reloads request 201 with a NO_CACHE policy,
     * and the flag keeps that reload from requesting ads again.
     */
    public void onEventMainThread(CatalogStatusEvent catalogStatusEvent) {
        isRefreshPending = true;
        // 目录状态需要刷新
        sendRequestWithPolicy(RequestFactory.create(201, 0), this, new CachePolicy(CachePolicy.InTimePolicy.NO_CACHE, CachePolicy.OverTimePolicy.DEFAULT, 60 * 60));
    }

    /**
     * A 201 failure shows an error with retry and a 614 failure just hides loading. A 200 failure
     * still builds the list without ads, but only while the fragment has a context.
     */
    @Override
    public void onFailure(Request2 request, String data) {
        switch (request.getRequestId()) {
            case 201:
                loadingView.showError(data);
                break;
            case 614:
                Logger2.printObject("绘本请求失败");
                loadingView.hideAll();
                break;
            case 200:
                if (getContext() != null) {
                    loadingView.hideAll();
                    // 绑定数据
                    setupListView();
                }
                break;
        }
    }

    /**
     * Stops queued ticks so the pager does not advance while the page is paused.
     */
    @Override
    public void onPause() {
        autoScrollHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Clears first so that two resumes never run two message chains, which would double the scroll
     * speed; the first tick fires after 5000 ms.
     */
    @Override
    public void onResume() {
        if(adList!=null&&adList.size()>0){
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
        }
        super.onResume();
    }

    /**
     * A response whose getR is false shows its message as the empty state, whatever the request.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult resultEntity) {
        if (resultEntity.getR()) {
            switch (request.getRequestId()) {
                case 200:
                    // Ads replace the old list, and then the header and list are built for the
                    // first time.
                    adList= (List<CourseAdEntity>) resultEntity.getT();
                    // 绑定数据
                    setupListView();
                    loadingView.hideAll();
                    break;
                case 201:
                    seriesList = (List) resultEntity.getT();

                    if (null != seriesList&&seriesList.size() > 0) {
                        // Once the adapter exists, a new response is only shown: the random pick,
                        // the HawkCache writes and the ad request below are all skipped.
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        Random random = new Random();

                        // Each series is cached under a key derived from its series_type. The
                        // random index lies in [0, size), so course_info of size 3 gives 0, 1 or
                        // 2.
                        for (int i = 0; i < seriesList.size(); i++) {
                            HawkCache.put(Constants.getSeriesTypeKey(seriesList.get(i).series_type), seriesList.get(i));

                            if (null != seriesList.get(i).course_info && seriesList.get(i).course_info.size() > 0) {
                                seriesList.get(i).randomPosition = random.nextInt(seriesList.get(i).course_info.size());
                            }
                        }

                        if (!isRefreshPending) {
                            sendRequest(RequestFactory.create(200, 29), this);
                        }
                        isRefreshPending = false;
                    } else {
                        // A null or empty list shows the empty-state text instead of building the
                        // list.
                        loadingView.showEmptyList(seriesList, "暂无课外提升课程");
                    }
                    break;
            }
        } else {
            loadingView.showEmptyList(seriesList, resultEntity.getMsg());
        }
    }

    /**
     * Adds the clearing of this page's own scroll messages to the base behaviour.
     */
    @Override
    protected void stopAutoScroll() {
        super.stopAutoScroll();
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Restarts ad scrolling when there are ads, then closes any timing record started by a catalog
     * tap and clears it so it is stopped only once.
     */
    @Override
    protected void resumeAutoScroll() {
        super.resumeAutoScroll();
        if(adList!=null&&adList.size()>0){
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
        }
        TimingUtil.stop(pendingRecord);
        pendingRecord = null;
    }

    /**
     * Message 1 advances one page and reposts itself after 5000 ms, forming a loop that runs until
     * removeCallbacksAndMessages clears it.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:  //执行切换
                    // With no ads the loop stops here instead of rescheduling.
                    if (adList.size() > 0) {
                        headerPager.setCurrentItem(headerPager.getCurrentItem() + 1);
                        sendEmptyMessageDelayed(1, 5000);
                    }
                    break;
            }
        }
    };


}
