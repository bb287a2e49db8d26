/*
 * Renders a home-screen feed in which each IconDetail3Bean row picks, by its item type, one layout
 * and one bind routine. onBindViewHolder is the single entry point: it fills an optional title or
 * course header, then dispatches on the type to a helper that builds a nested RecyclerView,
 * inflated list, video grid or auto-scrolling ad pager inside the row. Icon taps, course taps and
 * audio actions go out through three listener interfaces set by the host. The book-course list and
 * the subject id live on the adapter rather than in the beans and must be set by the host before
 * the rows that read them are bound. Rows that load data over the network tag their views so that
 * a reply for a recycled holder is ignored.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookListActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookMenuEnglishActivity;
import com.pelbelor.xxxx.aphone.english.adapter.BookCourseAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.BookCoursesEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.adapter.MyPagerAdapter;
import com.pelbelor.xxxx.aphone.summer.entity.VideoEntity;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.ui.ViewPagerAdTransformer;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;



/**
 * Multi-type adapter whose rows are IconDetail3Bean entries; the item type returned by each bean
 * selects both the layout registered in the constructor and the bind helper chosen in
 * onBindViewHolder.
 */
public class TopIconAdapter extends BaseMultiItemQuickAdapter<IconDetail3Bean, BaseViewHolder> {

    /**
     * Extra view-type constants, valued 1001–1003, outside the 1–14 item-type range registered in
     * the constructor.
     */
    public static final int VIEW_TYPE_HEADER = 1001;
    public static final int VIEW_TYPE_FOOTER = 1002;
    public static final int VIEW_TYPE_LOADING = 1003;

    /**
     * Book list shared by every type 8 row; it comes from setBookCourses, not from the row's bean,
     * so all such rows show the same list.
     */
    private List<BookCoursesEntity> bookCourses;
    /**
     * Receives taps on icons in the nested grids and lists for types 1–7; may be null, in which
     * case taps are dropped.
     */
    private OnIconClickListener iconClickListener;
    /**
     * Receives taps on the current-course and catalog views of the type 7 header; may be null.
     */
    private OnCurrentCourseClickListener currentCourseListener;
    /**
     * Receives taps on the type 10 audio rows and on their play-all and view-all controls; may be
     * null.
     */
    OnRecommendListener audioListener;
    /**
     * Subject id compared with SubjectEnum values in the type 7 header and sent with the type 12
     * and 13 video requests; defaults to 0 until setSubjectId is called.
     */
    public int subjectId;


    /**
     * Registers one layout per item type; a bean whose type has no registered layout, such as 11,
     * has no layout to inflate here.
     */
    public TopIconAdapter(List<IconDetail3Bean> data) {
        super(data);
        addItemType(1, R.layout.icon_layout_circle_hot);
        addItemType(2, R.layout.icon_layout_circle);
        addItemType(5, R.layout.icon_layout_round1);
        addItemType(4, R.layout.icon_layout_round2);
        addItemType(3, R.layout.icon_layout_round3);

        addItemType(6, R.layout.icon_layout_round2_small);
        addItemType(7, R.layout.icon_layout_sync_learn);

        addItemType(8, R.layout.icon_layout_read_book);

        // Type 10 is the audio recommendation block bound by bindScienceRecommend, and type 9
        // below is the block that hideMathSync hides.
        addItemType(10, R.layout.item_scienceencyclopedia_layout);


        addItemType(9, R.layout.item_math_sync_layout);

        addItemType(12, R.layout.icon_layout_dynamic_video);
        addItemType(13, R.layout.icon_layout_static_video);
        addItemType(14, R.layout.common_scroll_ad_layout);
    }

    /**
     * Left empty because onBindViewHolder is overridden and does all binding without passing
     * through convert.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, IconDetail3Bean iconDetail3Bean) {

    }



    /**
     * Binds a type 2 row (and any type reaching the switch's default) as a four-column grid of
     * circular icons, or hides the grid when the bean has no details.
     */
    private void bindIconCircle(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_circle);
        // A null or empty detail list hides the nested RecyclerView so the row collapses instead
        // of showing an empty grid.
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            // Turning off focus-in-touch and nested scrolling lets the outer feed scroll as one
            // surface instead of the inner grid taking focus or scroll events.
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(manager);
            // A new nested adapter is created on every bind, so a recycled holder never keeps the
            // previous bean's icons.
            final BaseQuickAdapter adapter = new TopIconItemAdapter(R.layout.icon_item_circle, details);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Click is forwarded only when a listener is set and
                    // CommonUtil.isFastDoubleClick, keyed by the clicked view's id with a 1000 ms
                    // window, reports no rapid repeat; the row's item type goes with the detail so
                    // the listener can tell which block was tapped.
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Same as bindIconCircle but for type 1 rows, using the hot-icon container and item layout in
     * a four-column grid.
     */
    private void bindIconHot(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_hot);
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(manager);
            final BaseQuickAdapter adapter = new TopIconItemAdapter(R.layout.icon_item_circle_hot, details);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Type 5: a single vertical column of image items; the last argument to
     * TopIconItemRoundAdapter passes 5, the row's item type, to the item adapter.
     */
    private void bindIconImg1(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_img1);
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCircle.setLayoutManager(manager);
            final BaseQuickAdapter adapter = new TopIconItemRoundAdapter(R.layout.icon_item_img1, details, 5);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Type 3: a three-column grid of image items, with 3 passed to TopIconItemRoundAdapter as for
     * the row's type.
     */
    private void bindIconImg3(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_img3);
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(manager);
            final BaseQuickAdapter adapter = new TopIconItemRoundAdapter(R.layout.icon_item_img3, details, 3);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Type 4: a two-column grid of image items, with 4 passed to TopIconItemRoundAdapter.
     */
    private void bindIconImg2(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_img2);
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(manager);
            final BaseQuickAdapter adapter = new TopIconItemRoundAdapter(R.layout.icon_item_img2, details, 4);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }


    /**
     * Type 6: a two-column grid using the small image layout, with 6 passed to
     * TopIconItemRoundAdapter.
     */
    private void bindIconImg2Small(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_img2_small);
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(manager);
            final BaseQuickAdapter adapter = new TopIconItemRoundAdapter(R.layout.icon_item_img2_small, details, 6);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Type 8: shows the adapter-level bookCourses in a three-column grid, or hides the teacher
     * block when no list has been set or it is empty.
     */
    private void bindBookCourses(BaseViewHolder helper) {
        LinearLayout llTeacher = helper.getView(R.id.ic_book_course_teacher);
        ImageView imageViewMore = helper.getView(R.id.iv_book_course_more);
        final RecyclerView rvCircle = helper.getView(R.id.book_course_recycleView);
        final List<BookCoursesEntity> details = bookCourses;
        if (details != null && details.size() > 0) {
            llTeacher.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            rvCircle.setLayoutManager(manager);
            // The nested adapter receives the same list object as the field, so a later
            // setBookCourses plus notifyItemChanged is what brings new books into view.
            final BaseQuickAdapter adapter = new BookCourseAdapter(R.layout.book_course_item, bookCourses);
            rvCircle.setAdapter(adapter);
            // The more arrow opens the book list screen, passing 2 to ZHLBookListActivity.start.
            imageViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZHLBookListActivity.start(mContext, 2);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The field is read again at tap time, so a click reflects whatever list
                    // setBookCourses stored last; the tapped book's id, name and category are
                    // logged before its menu screen opens.
                    if (bookCourses != null && bookCourses.size() > 0) {
                        BookCoursesEntity bookCoursesEntity = bookCourses.get(position);
                        AnalyticsEvents.logPictureBookFirstPage(bookCoursesEntity.id + "", bookCoursesEntity.book_name, bookCoursesEntity.cat_name);
                        ZHLBookMenuEnglishActivity.start(mContext, bookCourses.get(position).id);
                    }
                }
            });
        } else {
            llTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * Type 10: rebuilds a vertical list of audio rows from bean.recommendResoucesLists and wires
     * the play-all and view-all controls; a null list leaves the row as it was and attaches no
     * listeners.
     */
    private void bindScienceRecommend(BaseViewHolder helper, IconDetail3Bean bean) {
        if (bean != null) {
            if (bean.recommendResoucesLists == null) {
                return;
            }
            final LinearLayout layout_science_recommond = helper.getView(R.id.ll_item_science_recommond);
            // The container belongs to a possibly recycled holder, so old rows are removed before
            // inflating new ones; otherwise rows from an earlier bean would stack up.
            layout_science_recommond.removeAllViews();
            ArrayList<AudioListEntity> recommendResoucesLists = bean.recommendResoucesLists;
            if (recommendResoucesLists != null) {
                for (int i = 0; i < recommendResoucesLists.size(); i++) {
                    AudioListEntity audioEntity = recommendResoucesLists.get(i);
                    // Inflating with a null parent yields no layout params, so explicit
                    // full-width, wrap-content params with a 15 dp top gap are set before the row
                    // is added.
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_science_recommond, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, CommonUtil.dip2px(mContext, 15), 0, 0);
                    layout.setLayoutParams(layoutParams);
                    final ImageView img_play = (ImageView) layout.findViewById(R.id.img_play);
                    TextView tv_playname = (TextView) layout.findViewById(R.id.tv_playname);
                    TextView tv_playtime = (TextView) layout.findViewById(R.id.tv_playtime);
                    {
                        // A playing entry shows an animated GIF and a highlight text colour;
                        // others show a still image and the default colour. The indicator is
                        // visible in both branches.
                        if (audioEntity.isPlaying) {
                            img_play.setVisibility(View.VISIBLE);
                            tv_playname.setTextColor(mContext.getResources().getColor(R.color.color_5EA900));
                            Glide.with(mContext).asGif().load(R.drawable.audio_playing).into(img_play);

                        } else {
                            img_play.setVisibility(View.VISIBLE);
                            tv_playname.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            Glide.with(mContext).asBitmap().load(R.drawable.audio_not_playing).into(img_play);
                        }
                    }
                    tv_playname.setText(audioEntity.en_name);
                    // add_time is cast to int before formatting as month-day, so a value past
                    // Integer.MAX_VALUE wraps before TimeUtil sees it.
                    tv_playtime.setText(TimeUtil.formatDateWithPattern((int) audioEntity.add_time, "MM-dd"));
                    // The entity is stored as the view's tag so the shared click listener can read
                    // back which entry was tapped without capturing the loop variable.
                    layout.setTag(audioEntity);
                    layout_science_recommond.addView(layout);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (audioListener != null) {
                                AudioListEntity audioEntity = (AudioListEntity) v.getTag();
                                audioListener.onRecommendItemClick(audioEntity);
                            }
                        }
                    });
                }
                TextView tv_playcount = helper.getView(R.id.tv_playcount);
                // Footer text shows the bean's total_count inside a fixed Chinese label, so it can
                // differ from the number of rows drawn above it.
                tv_playcount.setText("查看全部（共" + bean.total_count + "条）");
            }
            // These two listeners are set whenever the recommend list is non-null, including when
            // it is empty.
            helper.getView(R.id.rl_playall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (audioListener != null) {
                        audioListener.onPlayAllClick();
                    }
                }
            });
            helper.getView(R.id.tv_playcount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (audioListener != null) {
                        audioListener.onViewAllClick();
                    }
                }
            });
        }
    }


    /**
     * Type 7 icon grid: four columns using the sync item layout, built the same way as
     * bindIconCircle and reporting taps through the same icon listener.
     */
    private void bindSyncIcons(BaseViewHolder helper, IconDetail3Bean bean) {
        final List<IconDetail3Bean.DetailBean> details = bean.detail;
        final RecyclerView rvCircle = helper.getView(R.id.rv_icon_circle);
        if (details != null && details.size() > 0) {
            rvCircle.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            rvCircle.setFocusableInTouchMode(false);
            rvCircle.setNestedScrollingEnabled(false);
            rvCircle.setLayoutManager(manager);
            final BaseQuickAdapter adapter = new TopIconItemAdapter(R.layout.icon_item_circle_sync, details);
            rvCircle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (iconClickListener != null && !CommonUtil.isFastDoubleClick(view.getId(), 1000)) {
                        iconClickListener.onIconClick(details.get(position), bean.getItemType());
                    }
                }
            });
        } else {
            rvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Type 9 rows only collapse their math-sync container; nothing from the bean is bound.
     */
    private void hideMathSync(BaseViewHolder helper) {
        LinearLayout llMathSync = helper.getView(R.id.ll_math_sync);
        llMathSync.setVisibility(View.GONE);
    }

    /**
     * Type 12: a two-column video grid whose contents come from a request made now and again each
     * time the refresh view is tapped.
     */
    private void bindVideoList(BaseViewHolder helper, IconDetail3Bean bean) {
        helper.setText(R.id.tv_tip, bean.title);
        final RecyclerView rvCircle = helper.getView(R.id.book_course_recycleView);
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvCircle.setLayoutManager(manager);
        // A fresh VideoAdapter per bind starts empty, so the grid is blank until loadVideoList's
        // reply arrives.
        final VideoAdapter videoAdapter = new VideoAdapter();
        rvCircle.setAdapter(videoAdapter);
        helper.setOnClickListener(R.id.tv_refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideoList(videoAdapter, bean);
            }
        });
        // The first load runs immediately; the refresh listener above repeats the same request for
        // the same bean.
        loadVideoList(videoAdapter, bean);

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A video tap logs the title, sends request 198 with the module id, source id,
                // 10000 and 0 without a callback, then opens the player with the video and cover
                // URLs.
                VideoEntity.CatalogModuleListBean videoEntity = videoAdapter.getItem(position);
                AnalyticsEvents.logSciencePageVideoClick(videoEntity.catalog_module_title);
                RequestSender.send(RequestFactory.build(198, videoEntity.catalog_module_id, videoEntity.source_id, 10000, 0), null);
                CommonVideoPlayActivity.start(mContext, videoEntity.video_url, videoEntity.image_url, videoEntity.catalog_module_title, true);
            }
        });
    }

    /**
     * True only for types 1 through 6, the rows whose header is a plain title governed by
     * if_title.
     */
    private boolean isTitledType(int type) {
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6;
    }

    /**
     * Type 13: a two-column video grid for one course type, whose whole block is shown or hidden
     * by the reply to request 695.
     */
    private void bindCourseVideos(BaseViewHolder holder, IconDetail3Bean bean) {
        holder.setText(R.id.tv_tip, bean.title);
        final RecyclerView rvCircle = holder.getView(R.id.book_course_recycleView);
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvCircle.setLayoutManager(manager);
        final VideoAdapter videoAdapter = new VideoAdapter();
        rvCircle.setAdapter(videoAdapter);
        // The more arrow opens a web page built from the course-video URL with the current
        // subjectId and this bean's course_type_id.
        holder.setOnClickListener(R.id.iv_book_course_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(mContext, UrlBuilder.addSubjectCourseType(UrlConstants.COURSE_VIDEO_MORE_URL, subjectId, bean.course_type_id), true);
            }
        });
        // The request takes a list of category ids; here it holds only this row's course_type_id.
        List<Integer> cat_ids = new ArrayList<Integer>();
        cat_ids.add(bean.course_type_id);
        RequestSender.send(RequestFactory.build(695, subjectId, cat_ids), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // Each bind installs a new VideoAdapter, so if the holder was rebound before the
                // reply came back the RecyclerView holds a different adapter and this stale reply
                // is dropped instead of writing into another row.
                if (rvCircle.getAdapter() != videoAdapter) {
                    return;
                }
                // Only the first VideoEntity of the reply is used; an empty or null reply hides
                // the teacher block, since setGone with false means GONE here.
                List data = (List) result.getT();
                if (data == null || data.isEmpty()) {
                    holder.setGone(R.id.ic_book_course_teacher, false);
                    return;
                }
                VideoEntity videoEntity = (VideoEntity) data.get(0);
                List<VideoEntity.CatalogModuleListBean> list = videoEntity.catalog_module_list;
                if (list != null && list.size() > 0) {
                    videoAdapter.setNewData(videoEntity.catalog_module_list);
                    // The block is shown only when the first entity has at least one catalog
                    // module; with zero modules it stays hidden.
                    holder.setGone(R.id.ic_book_course_teacher, true);
                } else {
                    holder.setGone(R.id.ic_book_course_teacher, false);
                }

            }

            // A failed request hides the block, again only if this holder still shows the adapter
            // made by this bind.
            @Override
            public void onFailure(Request2 request, String errorMsg) {
                if (rvCircle.getAdapter() != videoAdapter) {
                    return;
                }
                holder.setGone(R.id.ic_book_course_teacher, false);
            }
        });
        // Same tap handling as in bindVideoList: analytics, request 198, then the player screen.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoEntity.CatalogModuleListBean videoEntity = videoAdapter.getItem(position);
                AnalyticsEvents.logSciencePageVideoClick(videoEntity.catalog_module_title);
                RequestSender.send(RequestFactory.build(198, videoEntity.catalog_module_id, videoEntity.source_id, 10000, 0), null);
                CommonVideoPlayActivity.start(mContext, videoEntity.video_url, videoEntity.image_url, videoEntity.catalog_module_title, true);
            }
        });
    }

    /**
     * Sole bind path for rows: payloads are ignored, so a partial notify rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        // The incoming position counts header views; subtracting getHeaderLayoutCount turns it
        // into an index into the data list, e.g. with one header, adapter position 3 reads data
        // item 2.
        position = position - getHeaderLayoutCount();
        final IconDetail3Bean bean = getItem(position);
        // A null bean, for example an index outside the data, leaves the holder untouched.
        if (bean == null) {
            return;
        }

        // Type 7 gets a course header (tip, current course, unit and title) before its icons are
        // bound.
        if (bean.getItemType() == 7) {
            TextView tv_tip = helper.getView(R.id.tv_tip);
            TextView tv_current_course = helper.getView(R.id.tv_current_course);
            // The current-course view and the catalog view both raise onCurrentCourseClick, each
            // with its own 500 ms repeat guard keyed by view id.
            tv_current_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentCourseListener != null && !CommonUtil.isFastDoubleClick(v.getId(), 500))
                        currentCourseListener.onCurrentCourseClick();
                }
            });
            TextView tv_unit = helper.getView(R.id.tv_unit);
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_catalog = helper.getView(R.id.tv_catalog);
            tv_catalog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentCourseListener != null && !CommonUtil.isFastDoubleClick(v.getId(), 500))
                        currentCourseListener.onCurrentCourseClick();
                }
            });

            tv_unit.setText(bean.parent_catalog_name);
            tv_title.setText(bean.course_name);
            // Four cases on which names are empty: both empty hides both lines; only one present
            // shows it in tv_unit alone, e.g. an empty parent name with course "Unit 3" puts "Unit
            // 3" in tv_unit and hides tv_title; both present fills both lines.
            if (TextUtils.isEmpty(bean.parent_catalog_name) &&
                    TextUtils.isEmpty(bean.course_name)) {
                tv_unit.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(bean.parent_catalog_name) &&
                    !TextUtils.isEmpty(bean.course_name)) {
                tv_unit.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_unit.setText(bean.course_name);
            } else if (!TextUtils.isEmpty(bean.parent_catalog_name) &&
                    TextUtils.isEmpty(bean.course_name)) {
                tv_unit.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_unit.setText(bean.parent_catalog_name);
            } else if (!(TextUtils.isEmpty(bean.parent_catalog_name) ||
                    TextUtils.isEmpty(bean.course_name))) {
                tv_unit.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                tv_unit.setText(bean.parent_catalog_name);
                tv_title.setText(bean.course_name);
            }
            // For the English and Chinese subjects the tip is a fixed Chinese heading; other
            // subjects show grade_name, or an empty string when it is empty.
            if (SubjectEnum.ENGLISH.getSubjectId() == subjectId) {
                tv_tip.setText("英语同步辅导");
                tv_current_course.setText(bean.course_name);
            } else if (SubjectEnum.CHINESE.getSubjectId() == subjectId) {
                tv_tip.setText("语文同步辅导");
                tv_current_course.setText(bean.course_name);
            } else if (!TextUtils.isEmpty(bean.grade_name)) {
                tv_tip.setText(bean.grade_name);
            } else {
                tv_tip.setText("");
            }

            // This runs after the subject branch and always overwrites tv_current_course, so a
            // bean with no course_name ends with blank text even for English or Chinese.
            if (!TextUtils.isEmpty(bean.course_name)) {
                tv_current_course.setText(bean.course_name);
            } else {
                tv_current_course.setText("");
            }
            bindSyncIcons(helper, bean);
        } else if (isTitledType(bean.getItemType())) {
            TextView tv_tip = helper.getView(R.id.tv_tip);
            if (bean.if_title == 0 && !TextUtils.isEmpty(bean.title)) {
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(bean.title);
            } else {
                tv_tip.setVisibility(View.GONE);
            }
        }
        // Dispatch on item type to the body binder; type 2, and any type not listed, falls through
        // to bindIconCircle.
        switch (bean.getItemType()) {
            case 1:
                bindIconHot(helper, bean);
                break;
            case 3:
                bindIconImg3(helper, bean);
                break;
            case 4:
                bindIconImg2(helper, bean);
                break;
            case 5:
                bindIconImg1(helper, bean);
                break;
            case 6:
                bindIconImg2Small(helper, bean);
                break;
            case 7:
                bindSyncIcons(helper, bean);
                break;
            case 8:
                bindBookCourses(helper);
                break;
            case 9:
                hideMathSync(helper);
                break;
            case 10:
                bindScienceRecommend(helper, bean);
                break;
            case 12:
                bindVideoList(helper, bean);
                break;
            case 13:
                bindCourseVideos(helper, bean);
                break;
            case 14:
                bindAdBanner(helper, bean);
                break;
            default:
                bindIconCircle(helper, bean);
                break;
        }
    }

    /**
     * Type 14: fetches ads for the bean's course type into a looping ViewPager with page dots and
     * a 5 second auto-advance driven by a Handler kept in the pager's tag.
     */
    private void bindAdBanner(BaseViewHolder helper, IconDetail3Bean bean) {
        // A one-element array holds the ad list because the anonymous callback and handler must
        // see a value replaced later, and captured locals must be effectively final.
        final List[] adsHolder = {new ArrayList()};
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(mContext);
        ScaleViewPager vpAd = helper.getView(R.id.vp_ad);
        TouchOutsideLinearView linearView = helper.getView(R.id.linearWithViewPage);
        LinearLayout ll_points = helper.getView(R.id.ll_points);
        final RelativeLayout rl_ad = helper.getView(R.id.rl_ad);
        // Message 1 moves the pager one page on, but only once ads have loaded; any other message
        // goes to the default handling.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (adsHolder[0].size() > 0) {
                            vpAd.setCurrentItem(vpAd.getCurrentItem() + 1);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;

                }

            }
        };

        // A recycled holder may still have the previous bind's Handler in the tag; clearing its
        // queued messages stops that earlier auto-advance from paging this row.
        Object oldHandler = vpAd.getTag(R.id.vp_ad);
        if (oldHandler instanceof Handler) {
            ((Handler) oldHandler).removeCallbacksAndMessages(null);
        }
        // The tag now identifies this bind, and the reply below compares against it to detect that
        // the holder has since been rebound.
        vpAd.setTag(R.id.vp_ad, handler);

        // The pager adapter is told the course type before the ads arrive, matching the id sent in
        // request 200.
        myPagerAdapter.setPageType(bean.course_type_id);
        RequestSender.send(RequestFactory.build(200, bean.course_type_id), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // A different Handler in the tag means a newer bind owns the view, so this reply
                // is dropped.
                if (vpAd.getTag(R.id.vp_ad) != handler) {
                    return;
                }
                // When the result is not successful nothing changes, so the banner keeps whatever
                // visibility it had before.
                if (result.getR()) {
                    adsHolder[0] = (List) result.getT();
                    if (adsHolder != null && adsHolder[0].size() > 0) {
                        // The pager's layout params are cast to LinearLayout.LayoutParams, so the
                        // layout must place vp_ad directly inside a LinearLayout; the 15 dp side
                        // margins are converted through the application context.
                        final LinearLayout.LayoutParams vpParams = (LinearLayout.LayoutParams) vpAd.getLayoutParams();
                        vpParams.leftMargin = DensityUtils.dip2px(OauthApplicationLike.getInstance(), 15);
                        vpParams.rightMargin = DensityUtils.dip2px(OauthApplicationLike.getInstance(), 15);
                        vpAd.setLayoutParams(vpParams);

                        myPagerAdapter.setAdList(adsHolder[0]);
                        linearView.setView(vpAd);
                        // round_p marks the current page's dot; every other dot uses
                        // round_gray_point.
                        int placeId = R.drawable.round_p;
                        ll_points.removeAllViews();
                        int pointCount = adsHolder[0].size();
                        if (pointCount > 0) {
                            // One 6 dp dot with 5 dp on each side is added per ad, e.g. three ads
                            // give three dots spanning 48 dp; the container is cleared first so
                            // rebinds do not duplicate dots.
                            for (int i = 0; i < pointCount; i++) {
                                View view = new View(mContext);
                                view.setBackgroundResource(R.drawable.round_gray_point);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 6), DensityUtils.dip2px(mContext, 6));
                                layoutParams.leftMargin = DensityUtils.dip2px(mContext, 5);
                                layoutParams.rightMargin = DensityUtils.dip2px(mContext, 5);
                                view.setLayoutParams(layoutParams);
                                ll_points.addView(view);

                            }
                        }
                        vpAd.setPageTransformer(true, new ViewPagerAdTransformer());
                        vpAd.setOffscreenPageLimit(3);
                        vpAd.setAdapter(myPagerAdapter);
                        // Starting at size times 100 puts the pager far from position 0 while
                        // landing on the first ad, e.g. four ads start at page 400 and 400 % 4 is
                        // 0, so swiping backward is possible at once.
                        vpAd.setCurrentItem(adsHolder[0].size() * 100);
                        // Any pending advance is dropped and one new advance is queued 5000 ms
                        // out.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(1, 5000);
                        // Listeners from an earlier bind are removed so only this bind's dot and
                        // timer logic reacts to scrolling.
                        vpAd.clearOnPageChangeListeners();
                        vpAd.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {
                                // The dot at index i modulo the ad count is highlighted, e.g. page
                                // 402 with four ads lights dot 2; this runs on every scroll
                                // callback, not only on settle.
                                for (int j = 0; j < ll_points.getChildCount(); j++) {
                                    if (j == i % adsHolder[0].size()) {
                                        ll_points.getChildAt(j).setBackgroundResource(placeId);
                                    } else {
                                        ll_points.getChildAt(j).setBackgroundResource(R.drawable.round_gray_point);
                                    }
                                }
                                // Any scroll, manual or from the handler, restarts the 5 second
                                // wait; this is what keeps auto-advance looping, since
                                // handleMessage queues no follow-up itself.
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessageDelayed(1, 5000);
                            }

                            @Override
                            public void onPageSelected(int i) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {
                            }
                        });
                        // Container and pager are shown only after the adapter and dots are in
                        // place.
                        rl_ad.setVisibility(View.VISIBLE);
                        vpAd.setVisibility(View.VISIBLE);
                    } else {
                        rl_ad.setVisibility(View.GONE);
                        vpAd.setVisibility(View.GONE);
                    }
                }
            }

            // A failed request leaves the banner in whatever state the holder already had.
            @Override
            public void onFailure(Request2 request, String errorMsg) {

            }
        });

    }

    /**
     * Fetches videos for the bean's course type and the current subjectId and replaces the
     * adapter's data with the first entity's catalog modules.
     */
    private void loadVideoList(final VideoAdapter videoAdapter, IconDetail3Bean bean) {
        List<Integer> cat_ids = new ArrayList<Integer>();
        cat_ids.add(bean.course_type_id);
        RequestSender.send(RequestFactory.build(695, subjectId, cat_ids), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                List data = (List) result.getT();
                // An unsuccessful, null or empty reply returns early and keeps the adapter's
                // current data, so a failed refresh leaves the previous videos on screen.
                if (!result.getR() || data == null || data.isEmpty()) {
                    return;
                }
                // Unlike bindCourseVideos, no check is made that the holder still shows this
                // adapter, so the reply always goes into the adapter passed in.
                VideoEntity videoEntity = (VideoEntity) data.get(0);
                videoAdapter.setNewData(videoEntity.catalog_module_list);
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
            }
        });
    }

    /**
     * Stores the list read by type 8 rows and redraws the row at position when the list has items;
     * position is passed straight to notifyItemChanged.
     */
    public void setBookCourses(List<BookCoursesEntity> bookCourses, int position) {
        // A null argument becomes an empty list, so the field is never null after a call and later
        // binds hide the block.
        if (bookCourses == null)
            bookCourses = new ArrayList<>();
        this.bookCourses = bookCourses;
        // An empty list stores nothing visible right away; the cleared block only appears the next
        // time that row is bound.
        if (bookCourses.size() > 0) {
            // A position past the data is clamped to the last item, e.g. five items and position 7
            // notify position 4; with no data at all this notifies position -1.
            if (position < mData.size()) {
                notifyItemChanged(position);
            } else {
                notifyItemChanged(mData.size() - 1);
            }

        }
    }

    /**
     * Replaces the receiver of icon taps for types 1–7; rows already bound read the field at tap
     * time and so use the new listener.
     */
    public void setIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    /**
     * Replaces the receiver of type 10 audio actions; the row click handlers read the field when
     * tapped.
     */
    public void setAudioListener(OnRecommendListener audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * Replaces the receiver of the type 7 header's course taps.
     */
    public void setCurrentCourseListener(OnCurrentCourseClickListener currentCourseListener) {
        this.currentCourseListener = currentCourseListener;
    }

    /**
     * Affects only rows bound or requests sent after the call; rows already on screen keep what
     * they showed until rebound.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Callback for taps in the nested icon grids, given the tapped detail and the item type of the
     * row that holds it.
     */
    public interface OnIconClickListener {

        void onIconClick(IconDetail3Bean.DetailBean bean, int type);
    }

    /**
     * Callback for taps on the type 7 current-course or catalog views; it carries no data, so the
     * host must know which course is current.
     */
    public interface OnCurrentCourseClickListener {

        void onCurrentCourseClick();
    }

    /**
     * Callbacks for the type 10 block: a single audio row, the total-count view-all text and the
     * play-all control.
     */
    public interface OnRecommendListener {
        void onRecommendItemClick(AudioListEntity audioList);

        public void onViewAllClick();

        public void onPlayAllClick();
    }

}
