/*
 * Drives a multi-type RecyclerView page: the constructor binds each integer view type to a layout,
 * and convert() sends each row to one bind method chosen by that type, passing the row's
 * moduleInfo or its module_content_list. Most bind methods build a nested RecyclerView with a
 * fresh child adapter on every bind. Item clicks go through openModuleItem, openCourse or
 * openModuleItemFromCourse, which check membership and then turn a JSON jump description into a
 * JumpDispatcher call. The live row shares state with the rest of the adapter: its loaded list,
 * its adapter and a Timer that polls the list every 5 s to post LiveTimeEvent near start and end
 * times. setRequest must run before the exercise or live rows are clicked, and cancelTimer stops
 * the polling thread.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.adapter.TeachResourceAdapter;
import com.pelbelor.xxxx.aphone.common.adapter.VideoAdapter;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.common.util.TeachingAssistantNavigator;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.live.activity.LiveListActivity;
import com.pelbelor.xxxx.aphone.live.adapter.TabLiveMoreAdapter;
import com.pelbelor.xxxx.aphone.live.entity.LiveListItemEntity;
import com.pelbelor.xxxx.aphone.qiaokao.CoursewareListActivity;
import com.pelbelor.xxxx.aphone.qiaokao.ExerciseListActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TeachMutiEntity;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.summer.entity.VideoEntity;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.greenrobot.event.EventBus;

import events.LiveTimeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;

/**
 * Each row's view type is the item type that SMMultipleEntity reports, as
 * BaseMultiItemQuickAdapter requires, and it must match one of the numbers registered in the
 * constructor.
 */
public class SMAdapter extends BaseMultiItemQuickAdapter<SMMultipleEntity, BaseViewHolder> {

    //直播的定时器
    private Timer timer;
    /**
     * Kept as well as the Timer so cancelTimer can cancel the task itself before the reference is
     * dropped.
     */
    private TimerTask timerTask;

    /**
     * Read only by bindTitle for the row at position 0, where it decides whether the v1 divider is
     * shown.
     */
    public boolean dividerVisible;

    private          DetailClickListener    detailListener;
                     /**
                      * Read when a click happens, not when the row is bound, so a listener set
                      * after binding still receives clicks; while null, the audio rows, play-all
                      * and view-all do nothing.
                      */
                     AudioListener          audioListener;
    /**
     * While null, taps on subjects in the class-teaching row are ignored.
     */
    private          SubjectClickListener   subjectClickListener;
    /**
     * Holds the adapter position of the most recently bound science row (type 13);
     * getSelectedPosition returns it and it stays 0 until such a row binds.
     */
    private          int                    selectedPosition;
    /**
     * Replaced on every successful live request and then read by the timer thread and by
     * increaseWatchCount; it stays null until the first response arrives.
     */
    private          List<LiveListItemEntity>       liveList;
    /**
     * Reassigned each time a live row binds, so increaseWatchCount always notifies the adapter
     * created by the latest bind.
     */
    private          TabLiveMoreAdapter             liveAdapter;
    /**
     * Makes sure startTimer runs only once per adapter instance, on the first live response that
     * has at least one entry; later responses only swap the data the running task reads.
     */
    private          boolean                        firstLoad = true;
    /**
     * Supplied through setRequest and written by the exercise and live-history click handlers, so
     * it has to be set before those rows can be tapped.
     */
    private          SMReq                          request;
    private final int    displayLimit = 5;
    /**
     * Log tag used by the first-title measurement in bindTitle.
     */
    private static final String TAG = "SMAdapter";
    /** Set by the subject pages (同步学习). */
    public boolean isSyncEnabled;

    /**
     * Starts with an empty list; rows arrive later through the base adapter's data setters. Each
     * addItemType call links a view type number to the layout inflated for it.
     */
    public SMAdapter() {
        super(new ArrayList<>());
        // These numbers have to stay in step with the cases in convert. A registered type that
        // convert does not handle, such as 100, is inflated but gets no binding.
        addItemType(1, R.layout.tab_function_one);
        addItemType(2, R.layout.tab_function_two);
        addItemType(3, R.layout.tab_function_three);
        addItemType(4, R.layout.tab_function_more);
        addItemType(5, R.layout.tab_course_one);
        addItemType(6, R.layout.tab_course_two);
        addItemType(7, R.layout.tab_course_more);
        addItemType(8, R.layout.tab_courseware_more);
        addItemType(9, R.layout.tab_exercise_more);
        addItemType(10, R.layout.tab_sm_title);
        addItemType(11, R.layout.tab_live_more);
        addItemType(12, R.layout.tab_class_teaching_more);
        addItemType(13, R.layout.tab_science_more);
        addItemType(14, R.layout.tab_all_see_more);
        addItemType(15, R.layout.tab_course_recommend_more);
        addItemType(16, R.layout.tab_function_recommend_more);
        addItemType(17, R.layout.tab_pk_two);
        addItemType(18, R.layout.tab_pk_three);
        addItemType(19, R.layout.tab_assistant_one);
        addItemType(20, R.layout.tab_assistant_more);
        addItemType(31, R.layout.sm_rv_banner);
        addItemType(32, R.layout.sm_rv_banner_two);
        addItemType(33, R.layout.tab_assistant_resource);
        addItemType(100, R.layout.tab_other);

    }

    /**
     * Opens a course entry. Items with type 2 skip the membership check; any other type goes ahead
     * only when MembershipUtil.checkAccessOrShowDialog returns true. A null item shows a toast. It
     * uses jumpWithOp, so op type 14 gets a course_id added and guid is not set, unlike the
     * jumpByOp path used by openModuleItem.
     */
    private void openCourse(ModuleContentListBean item) {
        if (item != null) {
            if (item.type == 2) { //不需要权限
                jumpWithOp(item, false);
            } else {
                if (MembershipUtil.checkAccessOrShowDialog(mContext, item.lock, item.period, item.subject_id, "")) {
                    jumpWithOp(item, false);
                }
            }
        } else {
            ToastUtil.showMessage(mContext, "");
        }
    }

    /**
     * Builds a JumpOpEntity and hands it to JumpDispatcher. withConfig picks which JSON field is
     * parsed: from_course_jump_op when true, jump_op when false. The code assumes the chosen text
     * parses to an object, because the parsed entity's fields are written without a null check.
     */
    private void jumpByOp(ModuleContentListBean item, boolean withConfig) {
        //首先拿接口返回的文字和跳转链接
        JumpOpEntity jumpOpEntity = JSON.parseObject(withConfig ? item.from_course_jump_op : item.jump_op,
                JumpOpEntity.class);

        //有课程跳转配置时，取其跳转链接，并把remark改成条目标题
        if (!TextUtils.isEmpty(item.from_course_jump_op)) {
            // Parsed separately so that only redirect_url is taken from the course configuration.
            // Even when withConfig is false, a non-empty from_course_jump_op still overrides the
            // redirect_url from jump_op and sets remark to the item title.
            JumpOpEntity jumpOpEntityFromCourse = JSON.parseObject(item.from_course_jump_op, JumpOpEntity.class);
            if (jumpOpEntityFromCourse != null) {
                jumpOpEntity.redirect_url = jumpOpEntityFromCourse.redirect_url;
                jumpOpEntity.remark = item.title;
                jumpOpEntity.subject_id = item.subject_id;
            }
        }

        //还要给里面加id
        jumpOpEntity.source_id = item.resource_id;
        // The item's own id becomes moduleId and resource_id becomes source_id, so the target page
        // learns which module and resource it was opened from.
        jumpOpEntity.moduleId = item.id;
        // Only this path copies guid; jumpWithOp leaves it unset.
        jumpOpEntity.guid = item.guid;
        JumpDispatcher.jumpByOpType(mContext, jumpOpEntity, false);
    }

    /**
     * Same parse-and-override steps as jumpByOp, used only by openCourse. It differs in adding the
     * course id for op type 14 and in not copying guid.
     */
    private void jumpWithOp(ModuleContentListBean item, boolean withConfig) {
        //首先拿接口返回的文字和跳转链接
        JumpOpEntity jumpOpEntity = JSON.parseObject(withConfig ? item.from_course_jump_op : item.jump_op,
                JumpOpEntity.class);

        //有课程跳转配置时，取其跳转链接，并把remark改成条目标题
        if (!TextUtils.isEmpty(item.from_course_jump_op)) {
            JumpOpEntity jumpOpEntityFromCourse = JSON.parseObject(item.from_course_jump_op, JumpOpEntity.class);
            if (jumpOpEntityFromCourse != null) {
                jumpOpEntity.redirect_url = jumpOpEntityFromCourse.redirect_url;
                jumpOpEntity.remark = item.title;
                jumpOpEntity.subject_id = item.subject_id;
            }
        }
        // The id is appended with "&", so the redirect URL is expected to already carry a query.
        // Example: redirect_url "page?id=7" and resource_id 42 become "page?id=7&course_id=42".
        if (jumpOpEntity.op_type == 14) {
            jumpOpEntity.redirect_url = jumpOpEntity.redirect_url + "&course_id=" + item.resource_id;
        }
        //还要给里面加id
        jumpOpEntity.source_id = item.resource_id;
        jumpOpEntity.moduleId = item.id;
        JumpDispatcher.jumpByOpType(mContext, jumpOpEntity, false);
    }

    /**
     * Takes a boundary time in epoch seconds and posts LiveTimeEvent when the current time is
     * within 4 s of it on either side. Example: now 1000 and endTime 1003 give a difference of 3,
     * so it posts; endTime 1006 gives 6, so it does not. The window is about 9 s wide and the
     * timer ticks every 5 s, so one boundary can post on one or two ticks.
     */
    private void postLiveEvent(int endTime) {
        long now = System.currentTimeMillis() / 1000;
        if (Math.abs(endTime - (int) now) < 5) {
            EventBus.getDefault().post(new LiveTimeEvent());
        }
    }

    /**
     * Cancels any earlier timer first so that only one polling thread exists. The task first runs
     * 200 ms after scheduling and then every 5000 ms on the Timer's own background thread, so
     * EventBus posts from that thread.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (liveList != null && liveList.size() > 0) {
                    for (int i = 0; i < liveList.size(); i++) {
                        LiveListItemEntity itemM = liveList.get(i);
                        int state = itemM.live_status;
                        // Status 1 is checked against end_time. Status 2 is checked against
                        // start_time minus 600 s, so the event fires about ten minutes ahead:
                        // start_time 10000 makes the check match for now between 9396 and 9404.
                        // Any other status posts nothing.
                        if (state == 1) {
                            postLiveEvent(itemM.end_time);
                        } else if (state == 2) {
                            postLiveEvent(itemM.start_time - 600);
                        }
                    }
                }
            }
        };
        //每5s轮询一次
        timer.schedule(timerTask, 200, 5 * 1000);
    }

    /**
     * Asks for the video catalog and, on success, shows the catalog_module_list of the first
     * returned entity in the given adapter. A null or empty result leaves the adapter's current
     * rows in place, and a failure is ignored. Used both for the first load and for the refresh
     * button.
     */
    private void loadVideoCatalog(VideoAdapter vAdapter, SMMultipleEntity.ModuleInfo moduleInfo) {
        List<Object> params = new ArrayList<>();
        params.add(0);
        RequestSender.send(RequestFactory.build(695,
                2, params), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult result) {
                List<VideoEntity> videoEntities = (List<VideoEntity>) result.getT();
                if (videoEntities == null || videoEntities.isEmpty()) return;
                VideoEntity videoEntity = videoEntities.get(0);
                vAdapter.setNewData(videoEntity.catalog_module_list);
            }

            @Override
            public void onFailure(Request2 request2, String errMsg) {

            }
        });
    }

    private void prepareHolder(BaseViewHolder helper, SMMultipleEntity.ModuleInfo moduleInfo, int position) {
    }

    /**
     * Rebuilds the science audio list by hand in a LinearLayout. It returns at once if the module
     * or its recommended list is null. A total_count above zero shows the section and adds one
     * child row per entry; zero or less hides the section.
     */
    private void bindScienceRecommend(BaseViewHolder helper, SMMultipleEntity.ModuleInfo moduleInfo) {
        if(moduleInfo==null)return;
        if(moduleInfo.recommendResoucesLists==null)return;
        LinearLayout layout = helper.getView(R.id.ll_item_science_recommond);
        // Holders are reused, so earlier children must be removed or each rebind would add the
        // rows again.
        layout.removeAllViews();
        ArrayList<AudioListEntity> list = moduleInfo.recommendResoucesLists;
        if(moduleInfo.total_count>0){
            helper.getView(R.id.ll_science_layout).setVisibility(View.VISIBLE);
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    AudioListEntity agentAudioModuleBean = list.get(i);
                    // Inflated with no parent, so the layout params, including a 15 dp top margin,
                    // are set by hand before the row is added.
                    View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_science_recommond, null);
                    ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, CommonUtil.dip2px(mContext, 15f), 0, 0);
                    childView.setLayoutParams(lp);

                    ImageView playView = (ImageView) childView.findViewById(R.id.img_play);
                    TextView nameView = (TextView) childView.findViewById(R.id.tv_playname);
                    TextView timeView = (TextView) childView.findViewById(R.id.tv_playtime);

                    // Both branches keep the play icon visible. A playing entry gets the animated
                    // GIF and one text colour; any other entry gets a still bitmap and a grey
                    // colour, so state changes only show after a rebind.
                    if (agentAudioModuleBean.isPlaying) {
                        playView.setVisibility(View.VISIBLE);
                        nameView.setTextColor(mContext.getResources().getColor(R.color.color_5EA900));

                        Glide.with(mContext).asGif()
                                .load(R.drawable.audio_playing).into(playView);

                    } else {
                        playView.setVisibility(View.VISIBLE);
                        nameView.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                        Glide.with(mContext).asBitmap()
                                .load(R.drawable.audio_not_playing).into(playView);
                    }

                    nameView.setText(agentAudioModuleBean.en_name);
                    // add_time is narrowed to int before it is formatted.
                    timeView.setText(TimeUtil.formatDateWithPattern((int) agentAudioModuleBean.add_time, ""));

                    // The entry is stored as the view's tag, and the click handler reads it back
                    // from the clicked view to pass the exact entry to the listener.
                    childView.setTag(agentAudioModuleBean);
                    layout.addView(childView);

                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AudioListener listener = audioListener;
                            if (listener != null) {
                                listener.onAudioClick((AudioListEntity) v.getTag());
                            }
                        }
                    });
                }

                TextView playView = (TextView) helper.getView(R.id.tv_playcount);
                // The label uses total_count from the module, so it can show more than the number
                // of rows built from recommendResoucesLists.
                playView.setText("查看全部（共"+moduleInfo.total_count+"");
            }
        }else{
            helper.getView(R.id.ll_science_layout).setVisibility(View.GONE);
        }

        // These handlers are attached after the visibility branch, so they exist even when the
        // section is hidden.
        helper.getView(R.id.rl_playall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioListener listener = audioListener;
                if (listener != null) {
                    listener.onPlayAll();
                }
            }
        });
        helper.getView(R.id.tv_playcount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioListener listener = audioListener;
                if (listener != null) {
                    listener.onViewAll();
                }
            }
        });

    }

    /**
     * Fills the banner from getBannerUrls, not from the module's list, and draws each image with 8
     * dp rounded corners through Glide. A new BannerImageAdapter and CircleIndicator are set on
     * every bind, and a tap shows a toast holding the tapped index.
     */
    private void bindBanner(BaseViewHolder helper, List<ModuleContentListBean> list, int position) {
        Banner banner = (Banner) helper.getView(R.id.banner);
        banner.setAdapter(new BannerImageAdapter<String>(getBannerUrls()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8))))
                        .into(holder.imageView);
            }
        });
        //自定义指示器
        banner.setIndicator(new CircleIndicator(mContext));

        // 设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ToastUtil.showMessage(mContext, position + "");
            }
        });
    }

    /**
     * Loads two fixed images into the two ad slots with 8 dp rounded corners; the module list is
     * not read, and each slot shows a toast when tapped.
     */
    private void bindAdImages(BaseViewHolder helper, List<ModuleContentListBean> list, int position) {
        ImageView iv1 = (ImageView) helper.getView(R.id.iv_ad1);
        ImageView iv2 = (ImageView) helper.getView(R.id.iv_ad2);

        Glide.with(mContext).load("https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg")
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8))))
                .into(iv1);

        Glide.with(mContext).load("https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg")
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8))))
                .into(iv2);

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage(mContext, "");
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage(mContext, "");
            }
        });
    }

    /**
     * Video rows are bound entirely by bindVideoGrid.
     */
    private void bindVideoModule(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item, int position) {
        bindVideoGrid(helper, item);
    }

    /**
     * Shows the module items in a horizontal list. A tap opens the book with that item's
     * resource_id through TeachingAssistantNavigator. The size check ignores a stale position
     * beyond the current data, and an empty or null list leaves the row unbound.
     */
    private void bindRecommendSingle(BaseViewHolder helper, List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvRecommendOne = (RecyclerView) helper.getView(R.id.rv_recommend_one);
        rvRecommendOne.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BookTeachAssRecommendSingleAdapter bookTeachAssRecommendSingleAdapter = new BookTeachAssRecommendSingleAdapter();
        rvRecommendOne.setAdapter(bookTeachAssRecommendSingleAdapter);
        bookTeachAssRecommendSingleAdapter.setNewData(list);
        bookTeachAssRecommendSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModuleContentListBean> data = ((BookTeachAssRecommendSingleAdapter) adapter).getData();
                if (data.size() > position) {
                    ModuleContentListBean bean = data.get(position);
                    TeachingAssistantNavigator.instance.openBookById(mContext, bean.resource_id);
                }
            }
        });
    }

    /**
     * Works like bindRecommendSingle but uses the multi-item recommend adapter and the
     * rv_recommend_more list.
     */
    private void bindRecommendMore(BaseViewHolder helper, List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvRecommendMore = (RecyclerView) helper.getView(R.id.rv_recommend_more);
        rvRecommendMore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BookTeachAssRecommendAdapter bookTeachAssRecommendAdapter = new BookTeachAssRecommendAdapter();
        rvRecommendMore.setAdapter(bookTeachAssRecommendAdapter);
        bookTeachAssRecommendAdapter.setNewData(list);
        bookTeachAssRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModuleContentListBean> data = ((BookTeachAssRecommendAdapter) adapter).getData();
                if (data.size() > position) {
                    ModuleContentListBean bean = data.get(position);
                    TeachingAssistantNavigator.instance.openBookById(mContext, bean.resource_id);
                }
            }
        });
    }

    /**
     * 绑定辅导教学区-教学资源
     */
    private void bindAssistantResource(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item) {
        // A missing or empty resource list hides the whole row. The row is made visible again at
        // the next step because a recycled holder may have been hidden by an earlier bind.
        if(item==null || item.teach_resource_list==null || item.teach_resource_list.size()<=0){
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        Logger2.debug("yy---teach_resource_list:"+item.teach_resource_list);
        helper.itemView.setVisibility(View.VISIBLE);
        RecyclerView rvAssistantSource = (RecyclerView) helper.getView(R.id.rv_assistant_source);
        rvAssistantSource.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        TeachResourceAdapter teachResourceAdapter = new TeachResourceAdapter();
        rvAssistantSource.setAdapter(teachResourceAdapter);
        teachResourceAdapter.setNewData(item.teach_resource_list);
    }

    /**
     * Builds a horizontal subject strip from the module's subjectList of subject ids. Each entry
     * carries a span size equal to the number of subjects, capped at 3. A null module, null list
     * or empty list returns before anything is bound, so a recycled holder keeps its old content.
     */
    private void bindSubjectList(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item, int position) {
        if (item == null || item.subjectList == null || item.subjectList.size() == 0) {
            return;
        }
        RecyclerView rvSubject = (RecyclerView) helper.getView(R.id.rv_subject);
        TextView titleView = (TextView) helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.name)) {
            // Concatenating with "" turns the name into a String before it is set.
            titleView.setText("" + item.name);
        } else {
            titleView.setText("");
        }
        ImageView ivTitle = (ImageView) helper.getView(R.id.iv_title);
        if(!TextUtils.isEmpty(item.sub_title_image_url)){
            ivTitle.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.sub_title_image_url)
                    .into(ivTitle);
        }else{
            ivTitle.setVisibility(View.GONE);
        }
        rvSubject.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabClassTeachingAdapter tabClassTeachingAdapter = new TabClassTeachingAdapter();
        rvSubject.setAdapter(tabClassTeachingAdapter);

        List<TeachMutiEntity> teachMutiEntities = new ArrayList<>();
        // Example: one subject gives span 1, two give 2, and five give 3, so every entry in one
        // row gets the same span.
        int spanSize = 3;
        if (item.subjectList.size() == 1) {
            spanSize = 1;
        } else if (item.subjectList.size() == 2) {
            spanSize = 2;
        } else {
            spanSize = 3;
        }
        for (int i = 0; i < item.subjectList.size(); i++) {
            TeachMutiEntity teachMutiEntity = new TeachMutiEntity(spanSize);
            teachMutiEntity.subject_id = item.subjectList.get(i);
            teachMutiEntities.add(teachMutiEntity);
        }
        Logger2.debug("yy----课内辅导setNewData");
        tabClassTeachingAdapter.setNewData(teachMutiEntities);
        tabClassTeachingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TeachMutiEntity> data = ((TabClassTeachingAdapter) adapter).getData();
                if (subjectClickListener != null) {
                    // Passes the subject id of the tapped entry to the page; no bounds check is
                    // made on the position here.
                    subjectClickListener.onSubjectClick(data.get(position).subject_id);
                }
            }
        });
    }

    /**
     * Shows a vertical courseware list inside the outer list, cut to display_count rows with a
     * "more" link. Tapping the image or title opens the item through its jump_op; tapping the
     * source label opens it through from_course_jump_op. Any exception thrown while opening is
     * caught and printed.
     */
    private void bindCoursewareList(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item, int position) {
        RecyclerView rvCoursewares = (RecyclerView) helper.getView(R.id.rv_courseware);
        // Turning off vertical scrolling, together with disabled nested scrolling, lets the outer
        // RecyclerView do all the scrolling while the inner list lays out every row it has.
        LinearLayoutManager layout =new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCoursewares.setFocusableInTouchMode(false);
        rvCoursewares.setNestedScrollingEnabled(false);
        rvCoursewares.setLayoutManager(layout);
        final TabCoursewareMoreAdapter coursewareAdapter = new TabCoursewareMoreAdapter();
        rvCoursewares.setAdapter(coursewareAdapter);
        // Child clicks only reach this listener for views that the item adapter registers as
        // clickable, so the ids tested below must be registered there.
        coursewareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id =view.getId();
                if(id ==R.id.iv_courseware ||id==R.id.tv_courseware){
                    try {
                        List<ModuleContentListBean> data = coursewareAdapter.getData();
                        if (data.size() > position) {
                            openModuleItem(data.get(position));
                        } else {
                            ToastUtil.showMessage(mContext, "");
                        }
                    }catch (Exception e ){
                        e.printStackTrace();
                    }

                }else if(id ==R.id.tv_from){
                    try {
                        List<ModuleContentListBean> data = coursewareAdapter.getData();
                        if (data.size() > position) {
                            openModuleItemFromCourse(data.get(position));
                        } else {
                            ToastUtil.showMessage(mContext, "");
                        }
                    }catch (Exception e ){
                        e.printStackTrace();
                    }

                }
            }
        });

        // Example: display_count 3 and five items show the first three through a subList view of
        // the original list, and the more link is shown; with five items and a display_count of 5
        // or more, all are shown and the link is hidden. In this library setGone(id, true) shows
        // the view and false removes it.
        if (item.display_count < item.module_content_list.size()) {
            coursewareAdapter.setNewData(item.module_content_list.subList(0, item.display_count));
            helper.setGone(R.id.tv_more, true);
        } else {
            coursewareAdapter.setNewData(item.module_content_list);
            helper.setGone(R.id.tv_more, false);
        }


        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list screen with the whole module, not only the rows shown here.
                CoursewareListActivity.start(mContext, item);
            }
        });
    }

    /**
     * Horizontal course list; taps go through openCourse, so type 2 items skip the membership
     * check and op type 14 gets a course_id.
     */
    private void bindCourseList(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvCourses = (RecyclerView) helper.getView(R.id.rv_course);
        rvCourses.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabCourseMoreAdapter tabCourseMoreAdapter = new TabCourseMoreAdapter();
        rvCourses.setAdapter(tabCourseMoreAdapter);
        tabCourseMoreAdapter.setNewData(list);
        tabCourseMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModuleContentListBean> data = ((TabCourseMoreAdapter) adapter).getData();
                if (data.size() > position) {
                    openCourse(data.get(position));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });
    }

    /**
     * Shows only the first item's icon with 8 dp rounded corners; tapping the card opens that item
     * through openCourse. An empty or null list leaves the row unbound.
     */
    private void bindCourseSingle(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        CustomRoundAngleImageView ivCourse = (CustomRoundAngleImageView) helper.getView(R.id.iv_course);
        if (list.size() > 0) {

            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(DensityUtils.dip2px(mContext, 8)));

            Glide.with(mContext)
                    .asBitmap().load(list.get(0).icon_image_url)
                    .apply(requestOptions)
                    .into(ivCourse);
        }

        helper.setOnClickListener(R.id.cl_course, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    openCourse(list.get(0));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });
    }

    /**
     * Apart from the empty-list guard, the module list is not used: the recommend adapter always
     * gets the same two string entries, so the row always has two rows.
     */
    private void bindCourseRecommend(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvCourseRecommend = (RecyclerView) helper.getView(R.id.rv_course);
        rvCourseRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        TabCourseRecommendAdapter tabCourseRecommendAdapter = new TabCourseRecommendAdapter();
        rvCourseRecommend.setAdapter(tabCourseRecommendAdapter);
        List<String> courses = new ArrayList<>();
        courses.add("1");
        courses.add("2");
        tabCourseRecommendAdapter.setNewData(courses);
    }

    /**
     * Loads the first two item icons with a centre-crop rounded transform and a placeholder
     * drawable. The second image is loaded only when a second item exists; tapping the second card
     * with only one item shows a toast.
     */
    private void bindCourseDouble(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        CustomRoundAngleImageView ivCourse1 = (CustomRoundAngleImageView) helper.getView(R.id.iv_course1);
        CustomRoundAngleImageView ivCourse2 = (CustomRoundAngleImageView) helper.getView(R.id.iv_course2);


        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 8))
                .placeholder(R.drawable.test);

        if (list.size() > 0) {
            Glide.with(mContext)
                    .asBitmap().load(list.get(0).icon_image_url)
                    .apply(requestOptions)
                    .into(ivCourse1);
        }

        if (list.size() > 1) {
            Glide.with(mContext)
                    .asBitmap().load(list.get(1).icon_image_url)
                    .apply(requestOptions)
                    .into(ivCourse2);
        }


        helper.setOnClickListener(R.id.cl_course1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    openCourse(list.get(0));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });

        helper.setOnClickListener(R.id.cl_course2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 1) {
                    openCourse(list.get(1));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });
    }

    /**
     * Non-scrolling exercise list cut to display_count rows, with the same more-link rule as
     * bindCoursewareList. Tapping "go" or "more" sets request.refresh to true before leaving the
     * page, and the more link passes the same SMReq object to ExerciseListActivity.
     */
    private void bindExerciseList(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item, int position) {
        RecyclerView rvExercises = (RecyclerView) helper.getView(R.id.rv_exercise);
        LinearLayoutManager layout =new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvExercises.setFocusableInTouchMode(false);
        rvExercises.setNestedScrollingEnabled(false);
        rvExercises.setLayoutManager(layout);
        final TabExerciseMoreAdapter exerciseAdapter = new TabExerciseMoreAdapter();
        rvExercises.setAdapter(exerciseAdapter);
        exerciseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id =view.getId();
                if(id ==R.id.tv_go){
                    request.refresh = true;
                    // getItem returns null for a position outside the data, and openModuleItem
                    // turns a null item into a toast.
                    openModuleItem(exerciseAdapter.getItem(position));
                }
            }
        });

        if (item.display_count < item.module_content_list.size()) {
            exerciseAdapter.setNewData(item.module_content_list.subList(0, item.display_count));
            helper.setGone(R.id.tv_more, true);
        } else {
            exerciseAdapter.setNewData(item.module_content_list);
            helper.setGone(R.id.tv_more, false);
        }

        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.refresh=true;
                ExerciseListActivity.start(mContext, item,request);
            }
        });
    }

    /**
     * Horizontal function list; taps go through openModuleItem, so they use jump_op and set guid.
     */
    private void bindFunctionList(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvFunction = (RecyclerView) helper.getView(R.id.rv_function);
        rvFunction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabFunctionMoreAdapter tabCourseMoreAdapter = new TabFunctionMoreAdapter();
        rvFunction.setAdapter(tabCourseMoreAdapter);
        tabCourseMoreAdapter.setNewData(list);
        tabCourseMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModuleContentListBean> data = ((TabFunctionMoreAdapter) adapter).getData();
                if (data.size() > position) {
                    openModuleItem(data.get(position));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });
    }

    /**
     * Shows only the first function's icon with 8 dp rounded corners and opens it through
     * openModuleItem when the card is tapped.
     */
    private void bindFunctionSingle(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        CustomRoundAngleImageView ivCourse = (CustomRoundAngleImageView) helper.getView(R.id.iv_function);
        if (list.size() > 0) {

            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(DensityUtils.dip2px(mContext, 8)));

            Glide.with(mContext)
                    .asBitmap().load(list.get(0).icon_image_url)
                    .apply(requestOptions)
                    .into(ivCourse);
        }

        helper.setOnClickListener(R.id.cl_function, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    openModuleItem(list.get(0));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }

            }
        });
    }

    /**
     * Lays out a horizontal list whose content is a fixed six-entry string list; the module list
     * only decides, by being empty, whether anything is bound.
     */
    private void bindFunctionRecommend(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvFunctionRecommend = (RecyclerView) helper.getView(R.id.rv_function);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFunctionRecommend.setLayoutManager(mLayoutManager);
        TabFunctionRecommendAdapter tabFunctionRecommendAdapter = new TabFunctionRecommendAdapter();
        rvFunctionRecommend.setAdapter(tabFunctionRecommendAdapter);
        List<String> courses = new ArrayList<>();
        courses.add("1");
        courses.add("2");
        courses.add("3");
        courses.add("4");
        courses.add("5");
        courses.add("6");
        tabFunctionRecommendAdapter.setNewData(courses);
    }

    /**
     * Works like bindFunctionList but with the three-column adapter; an out-of-range tap shows a
     * toast.
     */
    private void bindFunctionThree(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        RecyclerView rvFunction = (RecyclerView) helper.getView(R.id.rv_function);
        rvFunction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabFunctionThreeAdapter tabFunctionThreeAdapter = new TabFunctionThreeAdapter();
        rvFunction.setAdapter(tabFunctionThreeAdapter);
        tabFunctionThreeAdapter.setNewData(list);
        tabFunctionThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModuleContentListBean> data = ((TabFunctionThreeAdapter) adapter).getData();
                if (data.size() > position) {
                    openModuleItem(data.get(position));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });
    }

    /**
     * Two-slot function row with the same loading and tap rules as bindCourseDouble, but taps go
     * through openModuleItem.
     */
    private void bindFunctionDouble(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        ImageView ivFunction1 = (ImageView) helper.getView(R.id.iv_function1);
        ImageView ivFunction2 = (ImageView) helper.getView(R.id.iv_function2);


        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 8))
                .placeholder(R.drawable.test);

        if (list.size() > 0) {
            Glide.with(mContext)
                    .asBitmap().load(list.get(0).icon_image_url)
                    .apply(requestOptions)
                    .into(ivFunction1);
        }

        if (list.size() > 1) {
            Glide.with(mContext)
                    .asBitmap().load(list.get(1).icon_image_url)
                    .apply(requestOptions)
                    .into(ivFunction2);
        }


        helper.setOnClickListener(R.id.cl_function1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    openModuleItem(list.get(0));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });

        helper.setOnClickListener(R.id.cl_function2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 1) {
                    openModuleItem(list.get(1));
                } else {
                    ToastUtil.showMessage(mContext, "");
                }
            }
        });
    }

    /**
     * Hides the live container until a response with live entries arrives. It then builds a
     * non-scrolling list with a fresh TabLiveMoreAdapter, stores that adapter in liveAdapter and
     * starts the request. Opening the history screen sets request.refresh to false, unlike the
     * exercise row.
     */
    private void bindLiveModule(BaseViewHolder helper, int position) {
        FrameLayout flLive = (FrameLayout) helper.itemView.findViewById(R.id.fl_live);
        flLive.setVisibility(View.GONE);
        RecyclerView liveRecyclerView = (RecyclerView) helper.getView(R.id.rv_live);
        LinearLayoutManager layout =new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        liveRecyclerView.setFocusableInTouchMode(false);
        liveRecyclerView.setNestedScrollingEnabled(false);
        liveRecyclerView.setLayoutManager(layout);
        liveAdapter = new TabLiveMoreAdapter();
        liveRecyclerView.setAdapter(liveAdapter);
        loadLiveList(liveAdapter, helper);

        helper.getView(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.refresh=false;
                LiveListActivity.start(mContext);
            }
        });
    }

    /**
     * Fills all three slots with the same local drawable and a 10 dp rounded transform; the module
     * list only gates binding by being non-empty.
     */
    private void bindPkThree(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        ImageView ivFunction1 = (ImageView) helper.getView(R.id.iv_pk1);
        ImageView ivFunction2 = (ImageView) helper.getView(R.id.iv_pk2);
        ImageView ivFunction3 = (ImageView) helper.getView(R.id.iv_pk3);


        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 10))
                .placeholder(R.drawable.test);

        Glide.with(mContext)
                .asBitmap().load(R.drawable.test)
                .apply(requestOptions)
                .into(ivFunction1);

        Glide.with(mContext)
                .asBitmap().load(R.drawable.test)
                .apply(requestOptions)
                .into(ivFunction2);


        Glide.with(mContext)
                .asBitmap().load(R.drawable.test)
                .apply(requestOptions)
                .into(ivFunction3);
    }

    /**
     * Two-slot version of bindPkThree with the same fixed drawable.
     */
    private void bindPkTwo(BaseViewHolder helper, final List<ModuleContentListBean> list, int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        ImageView ivFunction1 = (ImageView) helper.getView(R.id.iv_pk1);
        ImageView ivFunction2 = (ImageView) helper.getView(R.id.iv_pk2);


        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 10))
                .placeholder(R.drawable.test);

        Glide.with(mContext)
                .asBitmap().load(R.drawable.test)
                .apply(requestOptions)
                .into(ivFunction1);

        Glide.with(mContext)
                .asBitmap().load(R.drawable.test)
                .apply(requestOptions)
                .into(ivFunction2);

    }


    /**
     * Records the position of this row before binding, so getSelectedPosition reports the last
     * science row bound.
     */
    private void bindScienceModule(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item, int position) {
        selectedPosition =position;
        bindScienceRecommend(helper,item);
    }

    /**
     * Sets the section title and optional sub-title image. At position 0, v1 follows
     * dividerVisible and v2 is decided 500 ms later from the title's height on screen; every other
     * row shows both v1 and v2.
     */
    private void bindTitle(BaseViewHolder helper, SMMultipleEntity.ModuleInfo item, int position) {
        helper.setText(R.id.tv_title, item.name);
        ImageView iv = (ImageView) helper.getView(R.id.iv_title);
        if(!TextUtils.isEmpty(item.sub_title_image_url)){
            iv.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.sub_title_image_url)
                    .into(iv);
        }else{
            iv.setVisibility(View.GONE);
        }

        final View title = helper.getView(R.id.tv_title);
        if(position == 0){
            helper.setGone(R.id.v1, !dividerVisible);
            // The delay lets layout finish before the on-screen position is read. Example: a title
            // top at 420 px is above the 600 px threshold, so v2 is removed; at 780 px v2 is
            // shown.
            title.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    title.getLocationOnScreen(location);
                    Log.d(TAG, "convertTAB_TITLE_10: " + location[1]);
                    if(location[1]<600) {
                        helper.setGone(R.id.v2, false);
                    }else{
                        helper.setGone(R.id.v2, true);
                    }
                }
            },500);

        }else {
            helper.setGone(R.id.v1, true);
            helper.setGone(R.id.v2, true);
        }
    }

    /**
     * Builds a two-column, non-scrolling grid of videos and loads it straight away; the refresh
     * button reloads it into the same adapter. A tap logs an analytics event, sends a request with
     * a fixed callback of null so no reply is handled, and then starts the video player with the
     * item's video and cover addresses.
     */
    private void bindVideoGrid(BaseViewHolder helper, SMMultipleEntity.ModuleInfo moduleinfo) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.book_course_recycleView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        VideoAdapter videoAdapter = new VideoAdapter();
        recyclerView.setAdapter(videoAdapter);
        helper.setOnClickListener(R.id.tv_refresh, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVideoCatalog(videoAdapter, moduleinfo);
            }
        });
        loadVideoCatalog(videoAdapter, moduleinfo);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                VideoEntity.CatalogModuleListBean item = videoAdapter.getItem(position);
                AnalyticsEvents.logSciencePageVideoClick(item.catalog_module_title);
                RequestSender.send(RequestFactory.build(198,
                        item.catalog_module_id, item.source_id,
                        10000, 0), null);
                CommonVideoPlayActivity.start(mContext, item.video_url, item.image_url, item.catalog_module_title, true);
            }
        });
    }


    /**
     * Callback type stored by setDetailListener.
     */
    public interface DetailClickListener {
        void onDetailClick(IconDetail3Bean.DetailBean detailBean, int position);
    }

    /**
     * Callbacks used by the science audio rows: a single entry tap, the view-all label and the
     * play-all control.
     */
    public interface AudioListener {
        void onAudioClick(AudioListEntity bean);

        void onViewAll();

        void onPlayAll();
    }

    /**
     * banner model
     */
    public static List<String> getBannerUrls() {
        // Builds a new list on every call, so each banner bind gets its own list of the five fixed
        // image addresses.
        List<String> list = new ArrayList<>();

        list.add("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg");
        list.add("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg");
        list.add("https://img.zcool.cn/community/01270156fb62fd6ac72579485aa893.jpg");
        list.add("https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg");

        list.add("https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg");

        return list;
    }

    /**
     * 加载直播列表
     */

    private void loadLiveList(final TabLiveMoreAdapter tempAdapter, BaseViewHolder helper) {


        // Asks for the live list for the user's current period. On success it replaces liveList,
        // shows the container only when there is at least one entry, feeds the adapter and starts
        // the polling timer on the first non-empty result. On failure the whole row is hidden.
        RequestSender.send(RequestFactory.build(757, new Object[]{UserPeriodHelper.getPeriod()}), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult result) {
                liveList = (List<LiveListItemEntity>) result.getT();
                FrameLayout flLive = (FrameLayout) helper.itemView.findViewById(R.id.fl_live);
                flLive.setVisibility(View.GONE);
                if (liveList == null || liveList.size() == 0) {
                    flLive.setVisibility(View.GONE);
                } else {
                    flLive.setVisibility(View.VISIBLE);
                    // The adapter gets the same list object that the timer task and
                    // increaseWatchCount read, so changes made through liveList show up in this
                    // adapter.
                    tempAdapter.setNewData(liveList);

                    if (firstLoad) {
                        firstLoad = false;
                        startTimer();
                    }

                }
            }

            @Override
            public void onFailure(Request2 request2, String errMsg) {
                helper.itemView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens a module item through jump_op. Items with type 2 skip the membership check, other
     * types need MembershipUtil to return true, and a null item shows a toast.
     */
    private void openModuleItem(ModuleContentListBean item) {
        if (item != null) {
            if (item.type == 2) { //不需要权限
                jumpByOp(item, false);
            } else {
                if (MembershipUtil.checkAccessOrShowDialog(mContext, item.lock, item.period, item.subject_id, "")) {
                    jumpByOp(item, false);
                }
            }
        } else {
            ToastUtil.showMessage(mContext, "");
        }
    }

    /**
     * Same gate as openModuleItem, but the jump is built from from_course_jump_op; used only by
     * the courseware source label.
     */
    private void openModuleItemFromCourse(ModuleContentListBean item) {
        if (item != null) {
            if (item.type == 2) { //不需要权限
                jumpByOp(item, true);
            } else {
                if (MembershipUtil.checkAccessOrShowDialog(mContext, item.lock, item.period, item.subject_id, "")) {
                    jumpByOp(item, true);
                }
            }
        } else {
            ToastUtil.showMessage(mContext, "");
        }
    }

    /**
     * Adds one to the watch count of every live entry whose id matches and refreshes the live
     * adapter after each match. It does nothing until a live list has loaded and a live row has
     * been bound.
     */
    public void increaseWatchCount(int liveId) {
        if (liveAdapter != null && liveList != null && liveList.size() > 0) {
            for (LiveListItemEntity t : liveList) {
                if (liveId == t.id) {
                    t.live_watch_count++;
                    liveAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setDetailListener(DetailClickListener listener) {
        this.detailListener = listener;
    }

    public void setAudioListener(AudioListener listener) {
        this.audioListener = listener;
    }

    public void setSubjectClickListener(SubjectClickListener subjectClickListener) {
        this.subjectClickListener = subjectClickListener;
    }

    /**
     * Stores the request object that the exercise and live handlers write their refresh flag into;
     * it has to be set before those rows are tapped.
     */
    public void setRequest(SMReq request) {
        this.request =request;
    }

    /**
     * Stops the polling thread and drops both references so a later startTimer begins fresh;
     * calling it again does nothing. Until it runs, the Timer's thread keeps polling after the
     * page is gone.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Binds one row. position is the holder's adapter position at bind time, and moduleInfo is
     * dereferenced straight away, so every entity must carry one. prepareHolder runs first, then
     * the switch on view type picks one bind method.
     */
    @Override
    protected void convert(BaseViewHolder helper, SMMultipleEntity item) {
        int position = helper.getAdapterPosition();
        SMMultipleEntity.ModuleInfo moduleInfo = item.moduleInfo;
        List<ModuleContentListBean> list = moduleInfo.module_content_list;

        prepareHolder(helper, moduleInfo, position);

        // Types registered in the constructor but missing here, such as 100, fall through the
        // switch and get no binding.
        switch (helper.getItemViewType()) {
            case 1:
                bindFunctionSingle(helper, list, position);
                break;
            case 2:
                bindFunctionDouble(helper, list, position);
                break;
            case 3:
                bindFunctionThree(helper, list, position);
                break;
            case 4:
                bindFunctionList(helper, list, position);
                break;
            case 5:
                bindCourseSingle(helper, list, position);
                break;
            case 6:
                bindCourseDouble(helper, list, position);
                break;
            case 7:
                bindCourseList(helper, list, position);
                break;
            case 8:
                bindCoursewareList(helper, moduleInfo, position);
                break;
            case 9:
                bindExerciseList(helper, moduleInfo, position);
                break;
            case 10:
                bindTitle(helper, moduleInfo, position);
                break;
            case 11:
                bindLiveModule(helper, position);
                break;
            case 12:
                bindSubjectList(helper, moduleInfo, position);
                break;
            case 13:
                bindScienceModule(helper, moduleInfo, position);
                break;
            case 14:
                bindVideoModule(helper, moduleInfo, position);
                break;
            case 15:
                bindCourseRecommend(helper, list, position);
                break;
            case 16:
                bindFunctionRecommend(helper, list, position);
                break;
            case 17:
                bindPkTwo(helper, list, position);
                break;
            case 18:
                bindPkThree(helper, list, position);
                break;
            case 19:
                bindRecommendSingle(helper, list, position);
                break;
            case 20:
                bindRecommendMore(helper, list, position);
                break;
            case 31:
                bindBanner(helper, list, position);
                break;
            case 32:
                bindAdImages(helper, list, position);
                break;
            case 33:
                bindAssistantResource(helper, moduleInfo);
                break;
        }
    }

    /**
     * Called with a subject id taken from the module's subjectList when a subject is tapped.
     */
    public interface SubjectClickListener {

        void onSubjectClick(int subjectId);
    }

    /**
     * Returns the position recorded by the last bindScienceModule call, or 0 if no science row has
     * been bound.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

}
