/*
 * Shows a full-screen, vertically paged list of explanation videos, with a skin picker popup and
 * an exercise button. The static start helpers pass the launch data as intent extras, and
 * readArguments loads them into fields. The calls run in a fixed chain: onCreate asks for skins
 * (code 612), the skin reply starts the video request (code 613), and onVideoPlayLoaded routes
 * each video reply by the action, isLoadingNextPage and isStandaloneVideo state. A full first load
 * makes a second request for earlier videos, which are put in front of the list before
 * setupViewPager builds the pager. Reaching the next-to-last page requests one more page, which is
 * appended, and each page shown sends a watch record (code 633).
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.tsdvideo.entity.RspSkin;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.english.adapter.AssignmentVideoPagerAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.SkinAdapter;
import com.pelbelor.xxxx.aphone.english.fragment.VideoPlayFragmentTest;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ReqSubmitVideoRecord;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.RspVideoPlay;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.SkinCache;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.PlayCountChangedEvent;
import event.SkinSelectedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestTask;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * Gets video and skin replies through its own onSuccess and onFailure, and skin choices made
 * inside the video fragments through onFragmentInteraction.
 */
public class AssignmentExplainVideoActivity extends BaseStatisticsActivity implements VideoPlayFragmentTest.OnFragmentInteractionListener, RequestCallback {

    /**
     * Extra key for the BookVideoEntity; only the BookVideoEntity overload of studyVideoStart
     * writes it.
     */
    private final static String STUDY_VIDEO_ENTITY_KEY = "KEY_STUDY_VIDEO_ENTITY";
    private static final String SECOND = "KEY_SECOND";/* 起始视频位置 */
    private static final String THIRD = "KEY_THIRD"; /* 当前展示模式 */
    private static final String FOURTH = "KEY_FOURTH";/* 指定问题guid */
    private static final String FIFTH = "KEY_FIFTH";/* 视频播放请求参数 */
    private static final String SIXTH = "KEY_SIXTH";/* 学科 */
    public static final String LEARANING_RES_ID = "LEARANING_RES_ID";
    public static final String NAME_KEY = "NAME_KEY";/* 视频名称 */
    public static final String IS_HIDDEN_FLAVOR = "IS_HIDDEN_FLAVOR";
    /**
     * 初始请求时
     */
    private static final int DEFAULT_ACTION = 0;
    /**
     * 后续请求时
     */
    private static final int LOAD_ACTION = 1;
    @BindView(R.id.viewPager)
    VerticalViewPager viewPager;
    /**
     * Created anew by each setupViewPager call; loadMoreIfNeeded reads its data and handleNextPage
     * appends to it.
     */
    private AssignmentVideoPagerAdapter pagerAdapter;
    /**
     * 加载action 0 初始 1加载后续
     */
    private int action = DEFAULT_ACTION;
    /**
     * 当前展示模式
     */
    private int mode;
    /**
     * 是否加载后续视频
     */
    private boolean isLoadingNextPage;
    /**
     * Set only from a reply's size compared with pageSize, once after a full first page and again
     * after each appended page, so paging goes on only while replies stay full.
     */
    private boolean hasMorePages;
    /**
     * Sent as page_size in each 613 request and compared with each reply's size; 20 items back
     * means another page may exist.
     */
    private int pageSize = 20;
    @BindView(R.id.assistant_btn_skin)
    ImageButton imgSkin;

    /**
     * 视频蒙版popupWindow
     */
    private RecyclerView skinRecyclerView;
    /**
     * Built once by ensureSkinPopup and reused for every later showing.
     */
    private PopupWindow popupWindow;
    private SkinAdapter skinAdapter;
    /**
     * 皮肤列表
     */
    private ArrayList<RspSkin> skins;
    /**
     * 起始视频位置
     */
    private int startPosition;
    /**
     * When non-empty, video requests go by question guid; requestNextVideo overwrites it with the
     * ques_guid of the last loaded video.
     */
    private String quesGuid;
    /**
     * Launch request from the intent; requestNextVideo overwrites its task_id and task_video_id as
     * paging goes on, and its template decides the landscape lock.
     */
    private ReqVideoPlay videoPlayRequest;
    /**
     * Videos for the pager: first the first-load page, then the merged list with the earlier
     * videos in front.
     */
    private List<RspVideoPlay> videoPlays;
    private int learningResId;
    private String name;
    /**
     * Created along with the activity on the main thread, so its posts run there; onDestroy clears
     * pending posts.
     */
    private Handler handler = new Handler();
    private BookVideoEntity bookVideoEntity; // 学习视频实体
    private boolean isHiddenFlavor = false;

    private int subject;/* 视频对应学科 */

    public AssignmentExplainVideoActivity() {
    }

    @BindView(R.id.ib_do_exercise)
    ImageButton ibDoExercise;

    /**
     * Values read into mode; this class compares mode only with DISABLE_TYPE_STUDY_VIDEO and
     * DISABLE_TYPE_ALL and otherwise only passes it to AssignmentVideoPagerAdapter.
     */
    public static final int DISABLE_TYPE_TEACHER_HEADER = 0x01;
    public static final int DISABLE_TYPE_CHANNEL = 0x02;
    public static final int DISABLE_TYPE_CHANNEL_AND_HEADER = 0x03;
    public static final int DISABLE_TYPE_CHANNEL_HEADER_OTHER = 0x05;
    public static final int DISABLE_TYPE_OTHER_VIDEO = 0x04;
    public static final int DISABLE_TYPE_STUDY_VIDEO = 0x06;
    public static final int DISABLE_TYPE_ALL = 0x07;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it already holds when the base class's onCreate runs.
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.assignment_explain_video_activity);
        // Must run before requestSkins, since the video requests started by the skin reply depend
        // on quesGuid and videoPlayRequest.
        readArguments(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        init();
        // Starts the load chain; videos are first requested only from a successful skin reply, so
        // if the skin request fails or returns getR false, only a message is shown and no video is
        // loaded.
        requestSkins();

    }

    private void initViews() {
    }
    @SuppressLint("SourceLockedOrientationActivity")
    private void readArguments(Bundle bundle) {
        // The intent extras are read; a saved state, when present, overrides the values it holds.
        Bundle saved = bundle;
        bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = saved;
        } else if (saved != null) {
            bundle.putAll(saved);
        }
        if (bundle != null) {
            bookVideoEntity = bundle.getParcelable(STUDY_VIDEO_ENTITY_KEY);
            startPosition = bundle.getInt(SECOND);
            mode = bundle.getInt(THIRD);
            quesGuid = bundle.getString(FOURTH);
            videoPlayRequest = bundle.getParcelable(FIFTH);
            learningResId = bundle.getInt(LEARANING_RES_ID);
            subject = bundle.getInt(SIXTH);
            name = bundle.getString(NAME_KEY);
            isHiddenFlavor = bundle.getBoolean(IS_HIDDEN_FLAVOR, false);
        }
        // A template of 2 locks the screen to landscape.
        if(videoPlayRequest!=null&&videoPlayRequest.template==2){
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the start position and mode are written here; they are the only values a restore
        // takes from the saved state.
        outState.putInt(SECOND, startPosition);
        outState.putInt(THIRD, mode);

    }

    public static void start(Context context, JumpOpEntity entity) {
    }

    /**
     * Delegates with mode 0.
     */
    public static void start(Context context, ReqVideoPlay entity, int subject) {
        start(context,entity,0,subject);
    }


    public static void start(Context context, ReqVideoPlay entity, int mode, int subject) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FIFTH, entity);
        intent.putExtra(THIRD, mode);
        intent.putExtra(SIXTH, subject);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; here any context that is not a BaseActivity gets it.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only this overload sets the start position; every other one leaves it at 0, so
     * setupViewPager records the first video at once.
     */
    public static void start(Context context, ReqVideoPlay entity, int pos, int mode, int subject) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FIFTH, entity);
        intent.putExtra(SECOND, pos);
        intent.putExtra(THIRD, mode);
        intent.putExtra(SIXTH, subject);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates with mode 0.
     */
    public static void start(Context context, String guid, int subject) {
        start(context, guid, 0, subject);
    }

    /**
     * Guid launches send no FIFTH extra, so videoPlayRequest stays null, isStandaloneVideo is
     * false, and videos are fetched by question guid with the two-step first load.
     */
    public static void start(Context context, String guid, int mode, int subject) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FOURTH, guid);
        intent.putExtra(THIRD, mode);
        intent.putExtra(SIXTH, subject);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String guid, int mode, int learningResId,String name,  int subject) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FOURTH, guid);
        intent.putExtra(THIRD, mode);
        intent.putExtra(LEARANING_RES_ID, learningResId);
        intent.putExtra(NAME_KEY, name);
        intent.putExtra(SIXTH, subject);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String guid, int mode, int learningResId,String name, boolean isHiddenFlavor, int subject) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FOURTH, guid);
        intent.putExtra(THIRD, mode);
        intent.putExtra(LEARANING_RES_ID, learningResId);
        intent.putExtra(NAME_KEY, name);
        intent.putExtra(IS_HIDDEN_FLAVOR, isHiddenFlavor);
        intent.putExtra(SIXTH, subject);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No subject extra is sent, so subject reads as 0 and videos with no subject of their own keep
     * 0.
     */
    public static void studyVideoStart(Context context, ReqVideoPlay entity, int mode) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FIFTH, entity);
        intent.putExtra(THIRD, mode);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Fixes mode to DISABLE_TYPE_STUDY_VIDEO and leaves bookVideoEntity null, so the skin button
     * stays visible and the exercise button is hidden on each page change.
     */
    public static void studyVideoStart(Context context, ReqVideoPlay entity) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        intent.putExtra(FIFTH, entity);
        intent.putExtra(THIRD, DISABLE_TYPE_STUDY_VIDEO);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the play request from the entity's video_info and collection and also passes the
     * entity itself, which makes the exercise button available and gives onViewClicked its data; a
     * template of 2 copied here leads to landscape.
     */
    public static void studyVideoStart(Context context, BookVideoEntity videoEntity) {
        Intent intent = new Intent(context, AssignmentExplainVideoActivity.class);
        ReqVideoPlay reqVideoPlay = new ReqVideoPlay();
        reqVideoPlay.task_id = videoEntity.video_info.task_id;
        reqVideoPlay.task_video_id = videoEntity.video_info.task_video_id;
        reqVideoPlay.template = videoEntity.video_info.template;
        reqVideoPlay.reqCollection = videoEntity.collection;
        intent.putExtra(FIFTH, reqVideoPlay);
        intent.putExtra(STUDY_VIDEO_ENTITY_KEY, videoEntity);
        intent.putExtra(THIRD, DISABLE_TYPE_STUDY_VIDEO);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 初始化viewpager
     *
     * @param videoPlays
     */
    private void setupViewPager(final List<RspVideoPlay> videoPlays) {
        // setOnPageChangeListener holds a single listener, so a repeated setupViewPager replaces
        // the old one rather than adding a second.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the list captured when this listener was set, the one passed to
                // setupViewPager.
                RspVideoPlay videoPlay = videoPlays.get(position);
                submitWatchRecord(videoPlay);
                // updateExerciseButton runs first and makes the skin button visible; the mode
                // checks below may then hide it again, so this order matters, and in study-video
                // mode nothing overrides it.
                updateExerciseButton();
                if (mode == DISABLE_TYPE_ALL) {
                    hideActionButtons();
                } else if (mode != DISABLE_TYPE_STUDY_VIDEO) {
                    updateSkinButtonVisibility(videoPlay);
                }
                loadMoreIfNeeded(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selecting page 0 on a new adapter is no page change, so onPageSelected does not fire for
        // it and the first record is sent here; the catch covers an empty or null list.
        if (startPosition == 0) {
            try {
                submitWatchRecord(videoPlays.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pagerAdapter = new AssignmentVideoPagerAdapter(getSupportFragmentManager(), videoPlays, mode, learningResId,name, isHiddenFlavor);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);
        // The first button states are set only when the adapter has data; an empty list leaves
        // them as the layout has them.
        if (pagerAdapter.getData() != null && pagerAdapter.getData().size() > 0) {
            if (mode == DISABLE_TYPE_STUDY_VIDEO) {
                updateExerciseButton();
            } else if (mode == DISABLE_TYPE_ALL) {
                hideActionButtons();
            } else {
                updateSkinButtonVisibility(pagerAdapter.getData().get(startPosition));
            }
        }
    }

    /**
     * 是否独立视频
     *
     * @return
     */
    private boolean isStandaloneVideo() {
        // True only for a launch request with an empty question guid and teacher_uid 0; such a
        // reply is shown as is, with no earlier-video request and no paging.
        if (videoPlayRequest != null && TextUtils.isEmpty(videoPlayRequest.ques_guid) && videoPlayRequest.teacher_uid == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化皮肤popupWindow
     */
    private void ensureSkinPopup() {
        // Built on first need, normally from onSkinsLoaded, with the skin list held at that time.
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.assistant_exam_video_play_popwindow, null);
            skinRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycleView);
            initSkinList(skins);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touch and focus let a tap outside or the back key dismiss the popup; the
            // background is fully transparent, so only the inflated layout shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        // Runs on every call, so reopening the popup redraws the current selection.
        skinAdapter.notifyDataSetChanged();
    }

    private void initSkinList(List<RspSkin> skins) {
        // Three skins per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        skinRecyclerView.setLayoutManager(layoutManager);
        skinAdapter = new SkinAdapter(R.layout.assistant_exam_video_play_skin_item, skins);
        skinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                popupWindow.dismiss();
                RspSkin skin = skinAdapter.getItem(i);
                if (skin != null) {
                    // Logs the skin id as text, e.g. id 5 as "5".
                    AnalyticsEvents.logChangeSkinClick(String.valueOf(skin.id));
                }
                skinAdapter.setSelectedSkin(skin);
                skinAdapter.notifyDataSetChanged();
                // The adapter is marked first so the popup shows the choice on its next opening;
                // other components learn of it through this event.
                EventBus.getDefault().post(new SkinSelectedEvent(skin));
            }
        });
        skinRecyclerView.setAdapter(skinAdapter);
    }

    /**
     * Hides the loading dialog 4000 ms later; onSuccess, onFailure and two reply branches each
     * schedule one, so several can be pending, and onDestroy removes them all.
     */
    private void hideLoadingDelayed() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                }
            }, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ib_do_exercise)
    public void onViewClicked() {
        // updateExerciseButton shows this button only when bookVideoEntity has a non-empty
        // guid_list.
        WebPageLauncher.openAnswerQuestion(this, bookVideoEntity);
    }

    /**
     * 根据视频更新皮肤按钮的显示
     */
    private void updateSkinButtonVisibility(RspVideoPlay videoPlay) {
        /** 视频类型不为0且 skin_id 不为 -1 时显示皮肤按钮 */
        boolean isVisible = videoPlay.type != 0 && videoPlay.skin_id != -1;
        // A video with type 0 or skin_id -1 hides the button, while type 2 with skin_id 5 shows
        // it; visibility is set only when it differs from the wanted state.
        if (isVisible) {
            if (imgSkin.getVisibility() != View.VISIBLE) {
                imgSkin.setVisibility(View.VISIBLE);
            }
        } else {
            if (imgSkin.getVisibility() != View.GONE) {
                imgSkin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used for DISABLE_TYPE_ALL, where neither button is offered.
     */
    private void hideActionButtons() {
        ibDoExercise.setVisibility(View.GONE);
        imgSkin.setVisibility(View.GONE);
    }

    /**
     * 根据视频播放还原现有项目中的习题按钮
     */
    private void updateExerciseButton() {
        // Checks null before size, so a missing entity or list hides the button.
        if (bookVideoEntity == null || bookVideoEntity.guid_list == null || bookVideoEntity.guid_list.size() == 0) {
            ibDoExercise.setVisibility(View.GONE);
        } else {
            ibDoExercise.setVisibility(View.VISIBLE);
        }
        // Always shows the skin button; outside study-video mode the callers set it again right
        // after.
        imgSkin.setVisibility(View.VISIBLE);
    }

    private void loadMoreIfNeeded(int position) {

        // Triggers on the next-to-last page, so the next page is fetched one page ahead: 20 videos
        // give lastIndex 19, and selecting index 18 requests the page after video 19. The flag is
        // set before the request, so more selections cannot send a second one while the first is
        // pending.
        int lastIndex = pagerAdapter.getCount() - 1;
        if (position == lastIndex - 1) {//预加载一个
            if (hasMorePages && !isLoadingNextPage) {
                RspVideoPlay last = pagerAdapter.getData().get(lastIndex);
                isLoadingNextPage = true;
                // Puts action back to DEFAULT_ACTION, so the request carries action 0 and
                // handleNextPage accepts the reply.
                resetPaging();
                requestNextVideo(last);
            }
        }
    }

    /**
     * Also sets isLoadingNextPage, which onVideoPlayLoaded checks before action, so the reply goes
     * to handleNextPage.
     */
    private void resetPaging() {
        action = DEFAULT_ACTION;
        isLoadingNextPage = true;
    }

    /**
     * The last loaded video is the anchor for the next request, in the same field the first
     * request used: question guid, task video id for type 1, or task and task video id otherwise.
     * These fields are overwritten, so later requests keep the newest anchor.
     */
    private void requestNextVideo(RspVideoPlay last) {
        if (!TextUtils.isEmpty(quesGuid)) {
            quesGuid = last.ques_guid;
            requestByQuesGuid(createVideoPlayRequest());
        } else if (videoPlayRequest != null) {
            if (videoPlayRequest.type == 1) {
                videoPlayRequest.task_video_id = last.task_video_id;
                requestByQuestion();
            } else {
                videoPlayRequest.task_id = last.task_id;
                videoPlayRequest.task_video_id = last.task_video_id;
                requestTaskVideos();
            }
        }
    }

    private void onVideoPlayLoaded(List<RspVideoPlay> data) {
        if (data != null) {
            for (RspVideoPlay rspVideoPlay : data) {
                // A video with subject 0 takes the subject given at launch.
                if (rspVideoPlay.subject == 0) {
                    rspVideoPlay.subject = subject;         //未返回学科时使用传入的学科
                }
            }
        }

        // Branch order matters: a standalone reply is always shown as is, and a pending load-more
        // comes before action. The first-load branch sets action to LOAD_ACTION before requesting,
        // so the next reply goes to the earlier-video branch.
        if (isStandaloneVideo()) {
            //播放一个视频
            hideLoadingDelayed();
            // hasMorePages stays false here, so no further page is ever requested.
            videoPlays = data;
            setupViewPager(videoPlays);
        } else if (isLoadingNextPage) {
            //加载更多
            handleNextPage(data);
        } else if (action == LOAD_ACTION) {
            //向上加载
            hideLoadingDelayed();
            // Earlier videos come back nearest-first. They are reversed and placed in front of the
            // current list, and startPosition moves past them so the caller's start video stays in
            // view. Example: 3 earlier and 20 current with start position 2 gives 23 items,
            // starting at index 5. With an empty current list and start position 0 it starts at
            // index 2, the last earlier video. The caller's position is read from the intent, so
            // a restored, already moved position is not moved twice. Empty or null data leaves the
            // list and position unchanged.
            if (videoPlays != null && data != null && data.size() > 0) {
                startPosition = getIntent().getIntExtra(SECOND, 0) + data.size();
                if (videoPlays.size() == 0)
                    startPosition -= 1;
                Collections.reverse(data);
                data.addAll(videoPlays);
                videoPlays = data;
            }
            setupViewPager(videoPlays);
        } else {
            //第一次加载
            action = LOAD_ACTION;
            // Only a full first page allows load-more: 20 items with pageSize 20 set hasMorePages,
            // while 12 leave it false.
            if (data != null && data.size() == pageSize) {
                hasMorePages = true;
            }
            //加载上方视频
            requestVideos();
            // Kept so the earlier-video reply can be put in front of it; the pager is not built
            // until that reply.
            videoPlays = data;
        }

    }

    /**
     * hasMorePages comes from the reply's size before its first item is dropped, so a full reply
     * of 20 adds 19 videos and keeps paging on, while a reply of 8 adds 7 and ends it;
     * isLoadingNextPage is cleared only after appending.
     */
    private void handleNextPage(List<RspVideoPlay> data) {
        if (action == DEFAULT_ACTION) {
            if (data.size() == pageSize) {
                hasMorePages = true;
            } else {
                hasMorePages = false;
            }
            if (data.size() > 0) {
                data.remove(0);
            }
            pagerAdapter.addVideos(data);
            isLoadingNextPage = false;
        }
    }

    /**
     * Request code 612; the loading dialog shown here is hidden 4 s after a reply.
     */
    private void requestSkins() {
        showLoadingDialog();
        executeLoadingCanStop(RequestFactory.create(612), this);
    }

    /**
     * Each call makes a fresh request with the current action, page 0 and pageSize; callers add
     * the anchor fields.
     */
    private ReqVideoPlay createVideoPlayRequest() {
        ReqVideoPlay reqVideoPlay = new ReqVideoPlay();
        reqVideoPlay.action = action;
        reqVideoPlay.page_no = 0;
        reqVideoPlay.page_size = pageSize;
        return reqVideoPlay;
    }

    /**
     * Picks the anchor kind in order: question guid, then type 1 question videos, then standalone
     * or task videos.
     */
    private void requestVideos() {
        if (!TextUtils.isEmpty(quesGuid)) {
            requestByQuesGuid(createVideoPlayRequest());
        }
        else if (videoPlayRequest != null) {
            if (videoPlayRequest.type == 1) {
                requestByQuestion();
            } else if (isStandaloneVideo()) {
                requestByQuesGuidTaskVideos();
            } else {
                requestTaskVideos();
            }
        }
    }

    /**
     * The four video requests all use code 613 and differ only in the fields copied; this one also
     * sends teacher_uid.
     */
    private void requestTaskVideos() {
        ReqVideoPlay reqVideoPlay = createVideoPlayRequest();
        reqVideoPlay.task_id = videoPlayRequest.task_id;
        reqVideoPlay.task_video_id = videoPlayRequest.task_video_id;
        reqVideoPlay.teacher_uid = videoPlayRequest.teacher_uid;
        execute(RequestFactory.createWithParam(613, reqVideoPlay), this);
    }

    private void requestByQuestion() {
        ReqVideoPlay reqVideoPlay = createVideoPlayRequest();
        reqVideoPlay.task_video_id = videoPlayRequest.task_video_id;
        reqVideoPlay.ques_guid = videoPlayRequest.ques_guid;
        reqVideoPlay.type = videoPlayRequest.type;
        execute(RequestFactory.createWithParam(613, reqVideoPlay), this);
    }

    /**
     * Like requestTaskVideos but without teacher_uid.
     */
    private void requestByQuesGuidTaskVideos() {
        ReqVideoPlay reqVideoPlay = createVideoPlayRequest();
        reqVideoPlay.task_id = videoPlayRequest.task_id;
        reqVideoPlay.task_video_id = videoPlayRequest.task_video_id;
        execute(RequestFactory.createWithParam(613, reqVideoPlay), this);
    }

    private void requestByQuesGuid(ReqVideoPlay reqVideoPlay) {
        reqVideoPlay.ques_guid = quesGuid;
        execute(RequestFactory.createWithParam(613, reqVideoPlay), this);
    }

    /**
     * 显示popupWindow
     */
    private void showSkinPopup() {
        ensureSkinPopup();
        // Drops below the skin button, moved 10 dp right and 5 dp down, converted to pixels.
        popupWindow.showAsDropDown(imgSkin, DensityUtils.dpToPx(getApplicationContext(), 10f), DensityUtils.dpToPx(getApplicationContext(), 5f));
    }

    @Override
    public void onFailure(RequestTask request, String s) {
        hideLoadingDelayed();
        // The loading dialog still closes after its delay, and nothing further is requested.
        toast(s);
    }

    @Override
    public void onSuccess(RequestTask request, AbsResult absResult) {
        // A reply with getR false only shows its message and runs no branch, so the load chain
        // stops there.
        if (((ReaderResult) absResult).getR()) {
            switch (request.getRequestCode()) {
                case 613:
                    List<RspVideoPlay> plays = (List<RspVideoPlay>) absResult.getT();
                    onVideoPlayLoaded(plays);
                    break;
                case 612:
                    onSkinsLoaded((List<RspSkin>) absResult.getT());
                    break;
            }
        } else {
            toast(absResult.getMsg());
        }
        // Runs for every reply, successful or not.
        hideLoadingDelayed();
    }

    @Override
    public void onFragmentInteraction(RspSkin rspSkin) {
        // Only marks the skin in the popup's list and, unlike a popup click, posts no event; does
        // nothing before the popup exists.
        if (skinAdapter != null)
            skinAdapter.setSelectedSkin(rspSkin);
    }

    private void onSkinsLoaded(List<RspSkin> data) {
        // The cast needs the reply's list to be an ArrayList.
        skins = (ArrayList<RspSkin>) data;
        ensureSkinPopup();
        SkinCache.saveSkins(data);
        // The only link from the skin reply to the first video load.
        requestVideos();
    }

    private void onSkinButtonClicked() {
        showSkinPopup();
    }

    /**
     * Builds a white color skin marked default, with id -1.
     */
    private RspSkin createDefaultSkin() {
        RspSkin skin = new RspSkin();
        skin.type = RspSkin.SKIN_TYPE_COLOR;
        skin.back_img_color = "#ffffff";
        skin.is_default = 1;
        skin.id = -1;
        return skin;
    }

    private void submitWatchRecord(RspVideoPlay rspVideoPlay) {
        ReqSubmitVideoRecord request = new ReqSubmitVideoRecord();
        request.ques_guid = rspVideoPlay.ques_guid;
        request.res_id = rspVideoPlay.learning_res_id;
        request.task_id = rspVideoPlay.task_id;
        request.task_video_id = rspVideoPlay.task_video_id;
        // Uses its own callback, so code 633 replies never reach the activity's onSuccess and
        // never schedule a dialog hide; a failure is ignored.
        execute(RequestFactory.createWithParam(633, request), new RequestCallback() {
            @Override
            public void onSuccess(RequestTask request, AbsResult result) {
                if (result.getR()) {
                    // Only a successful record posts PlayCountChangedEvent.
                    EventBus.getDefault().post(new PlayCountChangedEvent());
                }
            }

            @Override
            public void onFailure(RequestTask request, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending delayed hides so none runs after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void init() {

        // Looked up by id after binding; the skin button is the same view bound to imgSkin.
        findViewById(R.id.plat_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.assistant_btn_skin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSkinButtonClicked();
            }
        });
    }
}
