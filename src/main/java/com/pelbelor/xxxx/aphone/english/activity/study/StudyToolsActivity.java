/*
 * Hosts a set of study tools as a list of catalog tabs next to a frame layout that shows one
 * fragment per catalog. On startup it registers with EventBus, reads an optional target catalog id
 * from the intent, and sends a cached request of type 193 for course 22. It also builds the
 * adapter over an empty catalogs list, which the success callback later fills. onSuccess then
 * creates one fragment per catalog and picks the starting tab, and tab clicks swap fragments by
 * hide/show. Sound requested through PlaySoundEvent plays on the singleton MediaPlayerController,
 * and one AnimationDrawable field tracks the speaker icon that is animating.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CachePolicy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.adapter.StudyToolAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.StudyToolsCalendarFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.StudyToolsListFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.StudyToolsSearchFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.StudyToolsTimeFragment;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.PlaySoundEvent;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.LogUtil;

/**
 * 学习工具页面
 */
public class StudyToolsActivity extends BaseActivity implements StudyToolAdapter.ItemClickListener, RequestCallback {

    /**
     * Created empty in initCatalogList and handed to the adapter; onSuccess appends the loaded
     * catalogs to this same list before showTab notifies the adapter.
     */
    private List<CourseCatalogEntity> catalogs;
    /**
     * Built in the same order as catalogs, so fragments.get(i) is the tool for catalogs.get(i),
     * and any catalog index from the adapter or findCatalogIndex can be used here directly.
     */
    private List<BaseFragment> fragments;

    private BaseFragment currentFragment;//当前显示的fragment

    private StudyToolAdapter catalogAdapter;

    @ViewInject(R.id.tv_search)      TextView searchView;
    @ViewInject(R.id.tv_back)        TextView backView;
    @ViewInject(R.id.recyclerView)   RecyclerView catalogRecyclerView;
    @ViewInject(R.id.rl_loading)     RequestLoadingView loadingView;

    // 课程id
    private int courseId = 22;
    // 目录id
    private int catalogId;
    // 若上一个页面需要跳转到该页面的某个tab,传递过来的值
    private static final String CATALOG_ID_KEY = "CARRY_CATALOG_ID_KEY";
    // 时间工具目录id
    private static final int TIME_CATALOG_ID = 9573;
    // 日历工具目录id
    private static final int CALENDAR_CATALOG_ID = 9574;
    // 单词查询id
    private static final int SEARCH_CATALOG_ID = 9567;

    private MediaPlayerController audioPlayer;
    /**
     * Frame animation of the speaker icon now playing; set in playSound and set to null by
     * stopPlayingAnimation, so null means nothing is animating.
     */
    private AnimationDrawable playingAnimation;
    /**
     * Icon from the previous play event; only checked for null before the old animation is reset.
     */
    private ImageView lastPlayView;
    private ImageView playView;
    private String currentSoundUrl;

    /**
     * Drives the speaker animation from player state: start runs it, while stop and finish rewind
     * it and null the field, which is why each checks for null first; pause leaves it running.
     */
    private ZHLMediaPlayer.PlaybackListener playerListener = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void start() {
            if(null != playingAnimation){
                playingAnimation.start();
            }
        }

        @Override
        public void pause() {

        }

        @Override
        public void stop() {
            if(playingAnimation != null){
                stopPlayingAnimation();
            }
        }

        @Override
        public void finish() {
            if(playingAnimation != null) {
                stopPlayingAnimation();
            }
        }
    };

    /**
     * Uses hide/show instead of replace so each tool fragment keeps its state between tab
     * switches. The first fragment is added without a hide because currentFragment is still null.
     * A fragment that was already added is shown again while the current one is hidden. Passing
     * the fragment that is already current does nothing.
     */
    private void showFragment(BaseFragment newFragment) {
        if(currentFragment != newFragment){
            if (!newFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                if(currentFragment != null){
                    getSupportFragmentManager().beginTransaction()
                            .hide(currentFragment).add(R.id.frameLayout, newFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.frameLayout, newFragment).commit();
                }
            } else {
                // 隐藏当前的fragment，显示下一个
                getSupportFragmentManager().beginTransaction()
                        .hide(currentFragment).show(newFragment).commit();
            }
            currentFragment = newFragment;
        }
    }

    /**
     * Linear search for the catalog whose id equals the id carried in by the intent; returns -1
     * for a missing or empty list or when nothing matches, and onSuccess then falls back to tab 0.
     */
    private int findCurrentCatalogIndex() {
        if (catalogs == null || catalogs.isEmpty())
            return -1;

        for (int i = 0; i < catalogs.size(); ++i) {
            if (catalogs.get(i).catalog_id == catalogId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens with no target catalog, so onSuccess shows the first tab. For any context that is not
     * a BaseActivity, FLAG_ACTIVITY_NEW_TASK is added, because Android needs it to start an
     * activity from outside an activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StudyToolsActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * 与其他页面跳转接口，跳转后显示 carryCatalogId 对应目录的 item
     *
     * @param context
     * @param carryCatalogId 要显示 item 的目录 Id
     */
    public static void start(Context context, int carryCatalogId) {
        Intent starter = new Intent(context, StudyToolsActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Read back in initComponentEvent; onSuccess only acts on values above zero.
        starter.putExtra(CATALOG_ID_KEY, carryCatalogId);
        context.startActivity(starter);
    }

    /**
     * 查找下标
     *
     * @param entity
     * @return
     */
    private int findCatalogIndex(SearchWordEntity entity) {
        // Maps a word returned from the search page to the tab holding it, by comparing
        // catalog_id; returns -1 if catalogs are not loaded or none match.
        if (catalogs == null || catalogs.size() <= 0)
            return -1;
        for (int i = 0; i < catalogs.size(); i++) {
            if (entity.catalog_id == catalogs.get(i).catalog_id) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private BaseFragment createFragment(CourseCatalogEntity catalog) {
        // Only the three fixed tool ids get dedicated fragments, and every other catalog becomes a
        // StudyToolsListFragment, so onActivityResult can scroll to a word only in list tabs.
        switch (catalog.catalog_id) {
            case SEARCH_CATALOG_ID:
                return StudyToolsSearchFragment.newInstance(catalog);
            case TIME_CATALOG_ID:
                return StudyToolsTimeFragment.newInstance(catalog);
            case CALENDAR_CATALOG_ID:
                return StudyToolsCalendarFragment.newInstance(catalog);
            default:
                return StudyToolsListFragment.newInstance(catalog);
        }
    }

    // 初始化列表数据以及适配器
    private void initCatalogList() {
        // catalogs and catalogAdapter must exist before the catalog response is handled, because
        // onSuccess writes to both.
        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        catalogs = new ArrayList<>();
        catalogAdapter = new StudyToolAdapter(this, catalogs);
        catalogRecyclerView.setAdapter(catalogAdapter);
        catalogAdapter.setOnItemClickListener(this);
    }

    private void buildFragments() {
        // Each call creates a fresh list of new fragment instances, one per catalog in list order.
        fragments = new ArrayList<>();
        for (CourseCatalogEntity catalog : catalogs) {
            fragments.add(createFragment(catalog));
        }
    }

    /**
     * Called from onSuccess once catalogs is filled: it redraws the tab list, builds the fragments
     * and shows the one at index.
     */
    private void showTab(int index) {
        catalogAdapter.notifyDataSetChanged();
        buildFragments();
        showFragment(fragments.get(index));
    }

    // 获取所有目录信息
    private void loadCatalogs() {
        // 缓存策略
        final CachePolicy cachePolicy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT,
                CachePolicy.OverTimePolicy.CACHE, 60);
        // 设置默认背景色
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        // Retry repeats the same request with the same cache policy and the same loading text.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载工具信息，请稍候");
                execute(RequestFactory.create(193, courseId), StudyToolsActivity.this, cachePolicy);
            }
        });
        // 显示默认
        loadingView.showLoadingWithText("正在加载工具信息，请稍候");
        // 请求数据
        execute(RequestFactory.create(193, courseId), this, cachePolicy);
    }

    private void stopPlayingAnimation(){
        // Rewinds to frame 0 so the icon shows its idle frame, then clears the field; callers must
        // check playingAnimation for null first.
        playingAnimation.stop();
        playingAnimation.selectDrawable(0);
        playingAnimation = null;
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        AnalyticsEvents.logWordsBoxClick();
        // Needed for onEventMainThread to receive PlaySoundEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // catalogId stays 0 when the extra is absent, and onSuccess treats 0 as no target tab.
        if (getIntent() != null && getIntent().hasExtra(CATALOG_ID_KEY)) {
            catalogId = getIntent().getIntExtra(CATALOG_ID_KEY, 0);
        }

        searchView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        // The player is a shared singleton; playSound sets this listener again before each play.
        audioPlayer = MediaPlayerController.getInstance();
        audioPlayer.setListener(playerListener);
        // 获取目录信息
        loadCatalogs();
        // 初始化列表数据适配器
        initCatalogList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; data must then be non-null and carry a SearchWordEntity under
        // KEY_ENTITY.
        if (resultCode == Activity.RESULT_OK) {
            SearchWordEntity entity = (SearchWordEntity) data.getSerializableExtra(StudyToolsSearchActivity.KEY_ENTITY);
            // 获取当前跳转目录下标
            int index = findCatalogIndex(entity);
            if (index == -1) {
                toast("没有查到该单词目录");
                return;
            }

            // 根据下标找到要显示的fragment
            BaseFragment show = fragments.get(index);
            // Only list tabs can scroll to a word. If the tab is hidden, the material id is stored
            // for the fragment to apply when it appears. The catalog list is rebound with
            // firstBind and scrolled to the tab before switching. If the tab is already visible it
            // scrolls at once.
            if (show instanceof StudyToolsListFragment) {
                // 该fragment未显示的话
                if (!((StudyToolsListFragment) show).isVisible()) {
                    // 设置显示material_id
                    ((StudyToolsListFragment) show).setPendingPosition(entity.material_id);
                    // 滚动到可视
                    catalogAdapter.firstBind = true;
                    catalogAdapter.notifyDataSetChanged();
                    catalogRecyclerView.scrollToPosition(index);
                    showFragment(fragments.get(index));
                } else { // 已显示的话
                    ((StudyToolsListFragment) show).scrollToWord(entity.material_id);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Opens the word search page with a left-slide transition.
                StudyToolsSearchActivity.star(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_tools);
        // Binds the @ViewInject fields; both init methods below use those views, so this call must
        // come first.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops sound only if playing, then detaches the listener so the shared player no longer
        // calls into this destroyed activity.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        audioPlayer.setListener(null);
    }

    /**
     * The event's ImageView must carry the sound URL as a String tag and have an AnimationDrawable
     * as its drawable. Any current sound is stopped first, and the previous icon's animation is
     * rewound before the new icon takes over.
     */
    public void onEventMainThread(PlaySoundEvent playSoundEvent) {
        audioPlayer.stop();
        playView = playSoundEvent.mImageView;
        if (lastPlayView != null && playingAnimation != null) {
            stopPlayingAnimation();
        }
        currentSoundUrl = (String) playView.getTag();
        LogUtil.log("接收到播放事件 " + currentSoundUrl);
        playSound();
        lastPlayView = playView;
    }

    /**
     * 请求失败
     *
     * @param request
     * @param error
     */
    @Override
    public void onFailure(Request2 request, String error) {
        loadingView.showError(error);
    }

    /**
     * 每个tab的点击监听
     *
     * @param catalogEntity
     * @param position
     */
    @Override
    public void onItemClickListener(CourseCatalogEntity catalogEntity, int position) {
        // The clicked position indexes fragments, which shares its order with catalogs.
        BaseFragment fragment = fragments.get(position);

        if (fragment != null) {
            showFragment(fragment);
        }

        // Switching tabs stops any running speaker animation and any sound, so audio from the old
        // tab does not carry over.
        if (playingAnimation != null) {
            if (playingAnimation.isRunning()) {
                stopPlayingAnimation();
            }
        }

        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound stops whenever the screen is paused.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    /**
     * 请求成功
     *
     * @param request
     * @param result
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Only the first course in the result is used. Example: intent catalogId 9573 found at
        // index 2 with lock 1 selects tab 2. If it is locked and the user lacks membership for its
        // period, tab 0 opens and the membership dialog appears. An id not found, or 0, opens tab
        // 0.
        if (result.getR()) {
            // 获取课程信息(目录)
            if (request.getType() == 193) {
                List<CourseEntity> courceEntities = (List<CourseEntity>) result.getT();
                if (courceEntities != null && courceEntities.size() > 0
                        && courceEntities.get(0) != null
                        && courceEntities.get(0).course_catalog_list != null
                        && courceEntities.get(0).course_catalog_list.size() > 0) {
                    // 获取目录列表
                    List<CourseCatalogEntity> subCatalogs = courceEntities.get(0).course_catalog_list;
                    // Appended to the same list the adapter was given at creation.
                    catalogs.addAll(subCatalogs);
                    // 当外部传来 catalogId 检索指定跳转,
                    // 若没有传来,或者传来的值与查询的 catalogId 不一致,都显示第一个
                    if (catalogId > 0) {
                        int index = findCurrentCatalogIndex();
                        if (index >= 0) {
                            CourseCatalogEntity catalogEntity = catalogs.get(index);
                            if (catalogEntity.lock == 1 || MembershipUtil.hasVipForType(catalogEntity.period)) {
                                // 如果有权限才跳转
                                catalogAdapter.setSelectedPosition(index);
                                showTab(index);
                            } else {
                                // 没有权限
                                showTab(0);
                                MembershipDialogs.showEnglishMemberDialog(context, false, "学习工具", catalogEntity.period);
                            }
                        } else {
                            showTab(0);
                        }
                    } else {
                        showTab(0);
                    }
                    // The loading overlay is hidden only after a tab is showing.
                    loadingView.hideAll();
                } else {
                    // 没有数据
                    loadingView.showEmptyList(courceEntities, "暂无工具信息,敬请期待");
                }
            }
        } else {
            loadingView.showError(result.getMsg());
        }
    }

    public void playSound() {
        if (currentSoundUrl != null) {
             // The icon's drawable must be an AnimationDrawable; playerListener.start runs it once
             // playback begins.
             playingAnimation = (AnimationDrawable) playView.getDrawable();
            audioPlayer.setListener(playerListener);
            audioPlayer.playUrl(currentSoundUrl, null, 0);
        }
    }

}
