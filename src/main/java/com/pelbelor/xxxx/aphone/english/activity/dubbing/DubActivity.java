/*
 * Shows one dubbing material. It loads the material's detail, downloads or reuses the local video
 * and plays it, and lists the users who finished dubbing it along with a praise ranking the user
 * can like or unlike. initComponentValue picks a path. With a resource entity it sends request 208
 * for the first material directly. Otherwise it sends request 192, and the first resource returned
 * then triggers 208. The 208 result fills the rank lists, builds the header and lists, and
 * prepares the video. Likes are toggled locally and sent as one batch from onPause.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.UMShareAPI;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.StudyTimeStatisticsBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.adapter.DubSeriesAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCourseListEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubDetailEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubRankingEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.ReqDubCourseListEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.DownloadVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import text.HtmlUtil;

import events.ActivityCloseEvent;
import events.CloseEvent;
import events.DubUpdatedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;

/**
 * The activity is the callback for most requests it sends, and onSuccess and onFailure branch on
 * the request code. Listeners set up in initComponentEvent and initHeader route back to onClick
 * here.
 */
public class DubActivity extends StudyTimeStatisticsBaseActivity implements AdapterView.OnItemClickListener, RequestCallback {

    private static final String TAG = "DubActivity";
    /**
     * Read only when the intent carries neither a resource entity nor a catalog entity.
     */
    public static final String KEY_CATALOG_ID = "KEY_CATALOG_ID";
    /**
     * Private, so only start(Context, CourseResourceEntity) can put this extra. When present,
     * initComponentValue ignores every catalog extra.
     */
    private static final String KEY_RESOURCE_ENTITY_KEY = "KEY_RESOURCE_ENTITY";
    /**
     * Besides identifying the catalog, this extra is what lets initHeader load the series list,
     * because loadSeries reads its fields.
     */
    public static final String KEY_CATALOG_ENTITY = "KEY_CATALOG_ENTITY";
    /**
     * Read only on the plain catalog id path, so start(Context, int) leaves fromWhere null.
     */
    public static final String KEY_FROM_WHERE = "KEY_FROM_WHERE";

    /**
     * Filled by ViewUtils.inject in onCreate. Fields whose ids exist only in the header layout get
     * filled by the second inject in initHeader.
     */
    @ViewInject(R.id.download_video_player)
    private DownloadVideoPlayer videoPlayer;

    @ViewInject(R.id.tv_back)
    private TextView backView;

    @ViewInject(R.id.tv_title)
    private TextView titleView;

    @ViewInject(R.id.tv_share)
    private TextView shareView;

    @ViewInject(R.id.tv_copyright)
    private TextView copyrightView;

    @ViewInject(R.id.tv_dub_title)
    private TextView dubTitleView;

    @ViewInject(R.id.tv_dub_content)
    private TextView dubContentView;

    @ViewInject(R.id.tv_dub_num)
    private TextView dubNumView;

    @ViewInject(R.id.rv_finished)
    private RecyclerView finishedRecycler;

    @ViewInject(R.id.tv_series_title)
    private TextView seriesTitleView;

    @ViewInject(R.id.tv_series_num)
    private TextView seriesNumView;

    @ViewInject(R.id.rv_dub_series)
    private RecyclerView seriesRecycler;

    @ViewInject(R.id.ll_series)
    private LinearLayout seriesLayout;

    @ViewInject(R.id.lv_praise)
    private ListView praiseListView;

    @ViewInject(R.id.tv_start_dubbing)
    private TextView startDubbingView;

    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    @ViewInject(R.id.tv_lv_empty_view)
    private TextView emptyListView;

    @ViewInject(R.id.rb_difficulty)
    private RatingBar difficultyBar;

    /**
     * Set in initComponentValue and used by both adapters and DividerDecoration to inflate views
     * and load drawables. It must be set before any of them is created.
     */
    private Context context;

    /**
     * Comes from the intent or from the first item of the request 192 result. It is handed on to
     * DubbingActivity and UserDubActivity.
     */
    private CourseResourceEntity resourceEntity;
    /**
     * First entry of resourceEntity.content. While it is null, loadRequest shows the loading text
     * and getVideoFile returns null.
     */
    private MaterialEntity materialEntity;
    private DubDetailEntity dubDetail;

    /**
     * Both lists are replaced by the detail's lists when request 208 succeeds. The initial empty
     * lists only cover the time before that.
     */
    private List<DubRankingEntity> finishRankList = new ArrayList<>();
    private List<DubRankingEntity> praiseRankList = new ArrayList<>();

    /**
     * Holds the if_praise value each praise row had when it was first drawn, aligned by index with
     * praiseRankList. syncPraises compares against it to find rows the user toggled.
     */
    private List<Integer> praisedStates = new ArrayList<>();

    private View headerView;
    private RankingAdapter rankingAdapter;
    private View emptyView;

    /**
     * -1 means no catalog id is known. It selects homeworkId as the analytics "from" value and
     * resourceEntity.catalog_id as the praise catalog.
     */
    private int catalogId = -1;
    public String module_name;
    private String fromWhere;

    /**
     * Becomes true only once the video file exists and playback has been started. It gates opening
     * a user's dub from either ranking list.
     */
    private boolean videoReady = false;
    /**
     * Non-null while a download runs. It is cleared on success, failure and cancel.
     */
    private DownloadTask downloader;

    private DubSeriesAdapter seriesAdapter;
    /**
     * Zero-based page for request 527. Page 0 replaces the series data, and the value advances
     * only after a page that is not the last.
     */
    private int pageNo = 0;

    private CourseCatalogEntity catalogEntity;

    /**
     * A positive homeworkId marks a homework context. It turns off the study timer in onCreate and
     * series loading in initHeader.
     */
    private int homeworkId,homeworkItemType;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Nothing opens until the video is ready, so a tap during a download is ignored.
        if (videoReady) {
            // The header view takes list position 0, so the ranking index is position minus one.
            // Tapping the first ranking row gives position 1 and index 0.
            UserDubActivity.start(this, praiseRankList.get(position - 1), resourceEntity, position - 1);
        }

    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        startDubbingView.setOnClickListener(this);
        praiseListView.setOnItemClickListener(this);
    }

    @Override
    public void initComponentValue() {

        context = this;

        // A resource entity, if present, takes precedence, and the catalog extras are then never
        // read.
        resourceEntity = (CourseResourceEntity) getIntent().getSerializableExtra(KEY_RESOURCE_ENTITY_KEY);
        if (resourceEntity != null) {

            module_name = resourceEntity.module_name;
            fromWhere = resourceEntity.fromWhere;
            homeworkId = resourceEntity.homework_id;
            homeworkItemType = resourceEntity.homework_item_type;

            // Only the first material of the resource is shown. If content is empty no request is
            // sent and the loading view stays as it is.
            if (resourceEntity.content != null && resourceEntity.content.size() > 0) {
                materialEntity = resourceEntity.content.get(0);
                if (materialEntity != null) {
                    // Request 208 carries the material id, and its result is handled as a
                    // DubDetailEntity in onSuccess.
                    loadRequest(RequestFactory.create(208, materialEntity.material_id));
                }
            }

        } else {
            catalogEntity = (CourseCatalogEntity) getIntent().getSerializableExtra(KEY_CATALOG_ENTITY);
            if (catalogEntity != null) {
                module_name = catalogEntity.module_name;
                fromWhere = catalogEntity.fromWhere;
                catalogId = catalogEntity.catalog_id;
                homeworkId = catalogEntity.homework_id;
                homeworkItemType = catalogEntity.homework_item_type;
                // Starting at page 0 makes the first loadSeries call replace rather than append
                // series data.
                pageNo = 0;
            } else {
                // Defaults to -1 when the extra is missing, and request 192 is still sent with
                // that value.
                catalogId = getIntent().getIntExtra(KEY_CATALOG_ID, -1);
                fromWhere = getIntent().getStringExtra(KEY_FROM_WHERE);
            }

            // Its result is a list of CourseResourceEntity whose first item supplies the material.
            // The other arguments are passed as they stand.
            loadRequest(RequestFactory.create(192, catalogId, 7, 0, false));

        }

    }

    private void loadRequest(final Request r) {

        // The retry listener keeps the request passed in here. Pressing retry re-executes that
        // same request even if a later request failed.
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));

        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {

                loadingView.showLoadingWithText("正在加载乐配音资源，请稍候...");

                execute(r, DubActivity.this);
            }
        });

        // On the resource path materialEntity is already set before this call, so no loading text
        // appears. On the catalog path it is still null, so the text is shown until request 192
        // answers.
        if (materialEntity == null) {
            loadingView.showLoadingWithText("正在加载乐配音资源，请稍候...");
        }
        execute(r, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so the share board's callbacks arrive
        // after an external app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:

                // Request 27 fetches the share template. Its result goes to shareRanking and its
                // failure only hides the loading dialog.
                executeLoadingCanStop(RequestFactory.create(27, 32), this);

                break;
            case R.id.tv_copyright:
                // Reachable only after initHeader registered the listener, which happens after
                // materialEntity is loaded.
                String notesUrl = "https://dub.example/dubshare/copyright-info.html?remark=" + materialEntity.remark + "&material_id=" + materialEntity.material_id;
                notesUrl = UrlBuilder.addSubjectKeepFragment(notesUrl, SubjectEnum.ENGLISH.getSubjectId());
                CommonWebViewActivity.start(this, notesUrl,true);
                break;
            case R.id.tv_start_dubbing:
                if (resourceEntity != null) {
                    // Copies the homework fields and module name back onto the entity. On the
                    // catalog path they came from catalogEntity, and DubbingActivity would not
                    // receive them otherwise.
                    resourceEntity.homework_id = homeworkId;
                    resourceEntity.homework_item_type = homeworkItemType;
                    resourceEntity.module_name = module_name;
                    // Uses the catalog id when one is known, else the homework id. Catalog 512
                    // gives "512"; catalog -1 with homework 77 gives "77".
                    String from = catalogId == -1 ? String.valueOf(homeworkId) : String.valueOf(catalogId);
                    DubbingActivity.start(this, resourceEntity,fromWhere,from);
                }
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub);

        // Must run before initComponentValue, because loadRequest uses loadingView at once.
        ViewUtils.inject(this);

        // Registered before any request is sent, so the close and update events handled below are
        // received for the whole life of the screen.
        EventBus.getDefault().register(this);

        initComponentValue();
        initComponentEvent();
        //老师布置乐配音作业无需计时
        if(homeworkId <= 0){
            // On the catalog path the resource is not loaded yet. A plain catalog id of -1
            // therefore leaves no tracker, while a resource entity supplies its own catalog_id.
            if (catalogId > 0) {
                sessionTracker = TimingUtil.createForSubject(catalogId, 10, SubjectEnum.ENGLISH, "乐配音-听原声时长");
            } else if (resourceEntity != null) {
                sessionTracker = TimingUtil.createForSubject(resourceEntity.catalog_id, 10, SubjectEnum.ENGLISH, "乐配音-听原声时长");
            }
        }


        AnalyticsEvents.logDubbingVideoPlayPageView();

    }

    @Override
    protected void onDestroy() {

        // Clears the saved playback position stored under the video path, so the next visit starts
        // from the beginning.
        if (getVideoFile() != null) {
            JCUtils.clearSavedProgress(videoPlayer.getContext(), getVideoFile().getAbsolutePath());
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onFailure(Request request, String errorMsg) {
        switch (request.getRequestCode()) {
            case 192:
            case 208:

                // Shows the error with the retry button set up in loadRequest.
                loadingView.showError(errorMsg);

                break;
            case 210:
                // A failed status request is only logged and does not disturb the page.
                Log.e(TAG, errorMsg);
                break;
            case 27:
                // Closes the dialog opened by executeLoadingCanStop for the share request.
                hideLoadingDialog();
                break;
        }
    }

    @Override
    public void onSuccess(Request request, AbsResult r) {
        switch (request.getRequestCode()) {
            case 27:
                hideLoadingDialog();
                List<SocializeShareEntity> shareEntities = (List<SocializeShareEntity>) r.getT();
                if (shareEntities != null && !shareEntities.isEmpty()) {
                    // Only the first share template is used; an empty list means no share board
                    // opens.
                    SocializeShareEntity shareEntity = shareEntities.get(0);
                    shareRanking(shareEntity);
                }
                break;
            case 208:
                // Holding the detail in a list lets showEmptyList treat a non-null detail as
                // content and show the empty message otherwise.
                List contents = new ArrayList<>();
                dubDetail = (DubDetailEntity) r.getT();
                if (dubDetail != null) {
                    contents.add(dubDetail);
                    finishRankList = dubDetail.finish_rank_list;
                    praiseRankList = dubDetail.praise_rank_list;
                    // initView must run before prepareVideo because initHeader sets the player's
                    // thumbnail and the lists that videoReady gates.
                    initView();
                    prepareVideo();
                }
                loadingView.showEmptyList(contents, "暂无乐配音数据");

                break;
            case 192:
                List<CourseResourceEntity> entities = (List<CourseResourceEntity>) r.getT();
                if (entities != null && entities.size() > 0) {
                    // An empty result keeps the existing resourceEntity. On this path that is
                    // null, so the empty message is shown.
                    resourceEntity = entities.get(0);
                }
                if (resourceEntity != null && resourceEntity.content != null && resourceEntity.content.size() > 0) {
                    materialEntity = resourceEntity.content.get(0);
                    if (materialEntity != null) {
                        // Sent with execute rather than loadRequest, so the retry listener still
                        // repeats request 192.
                        execute(RequestFactory.create(208, materialEntity.material_id), this);
                    }
                } else {
                    loadingView.showEmptyList(entities, "暂无乐配音数据");
                }

                break;
        }
    }

    private void prepareVideo() {
        // Downloads only when the local path is missing. Otherwise it plays at once.
        if (getVideoFile() != null && !getVideoFile().exists()) {
            ArrayList<ResourceFileEn> files = new ArrayList<>();
            ResourceFileEn video = new ResourceFileEn();
            video.id = materialEntity.video_id;
            video.url = materialEntity.video_url;
            // Describes one video file from the material's id and url. The size and type values
            // are passed to DownloadTask as they stand.
            video.size = 0;
            video.type = 3;
            files.add(video);
            // The task is keyed by the material id and reports back through the listener below on
            // this activity.
            downloader = new DownloadTask(materialEntity.material_id, this, files, new DownloadTask.DownloadListener() {
                @Override
                public void onDownLoadCancel() {
                    // After cancel or failure the player is shown again, but videoReady stays
                    // false, so the ranking lists cannot open a user's dub.
                    downloader = null;
                    videoPlayer.showPlayer();
                }

                @Override
                public void onDownLoadFail() {
                    downloader = null;
                    videoPlayer.showPlayer();
                }

                @Override
                public void onDownLoadProgressChanged(int preogress) {
                    videoPlayer.setProgress(preogress);
                }

                @Override
                public void onDownLoadStart() {
                    // Resets readiness and shows download progress until one of the end callbacks
                    // runs.
                    videoReady = false;
                    videoPlayer.showDownloading();
                }

                @Override
                public void onDownLoadSuccess() {
                    // Readiness is set before startVideo so ranking taps work as soon as playback
                    // begins.
                    videoReady = true;
                    startVideo();
                    downloader = null;
                }
            });
            downloader.start();
        } else {
            // An existing file counts as ready and starts playing immediately.
            videoReady = true;
            startVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each pause sends the like changes made since the rows were first drawn.
        syncPraises();

        // Releases every player so the video does not keep playing in the background.
        JCVideoPlayer.releaseAllVideos();

        String from = catalogId == -1 ? String.valueOf(homeworkId) : String.valueOf(catalogId);

        if (materialEntity != null) {
            // The page event is logged only once a material is known; an early pause logs nothing.
            AnalyticsEvents.logDubbingVideoPlayPageEvent(fromWhere, from, String.valueOf(materialEntity.video_id), materialEntity.material_title);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sound each time the screen comes back.
        JCVideoPlayerManager.setIsSoundOff(false);
    }

    @Override
    public void onBackPressed() {
        // Lets the player leave full screen first. Only when it does not consume the press does
        // the activity close.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private File getVideoFile() {
        // Null until the material is known. Callers treat null as "no video yet".
        if (materialEntity == null) return null;
        // The path comes from AppConfig by video id, so materials sharing a video id share one
        // file.
        return new File(AppConfig.getVideoDataUrl(materialEntity.video_id));
    }

    /**
     * functional description:初始化header视图
     */
    private void initHeader() {
        // Requires materialEntity, dubDetail and the rank lists to be set. It is reached only
        // through initView after request 208 succeeds. Inflating against the list with
        // attachToRoot false gives correct layout params while leaving attachment to
        // addHeaderView.
        headerView = LayoutInflater.from(DubActivity.this).inflate(R.layout.dub_header, praiseListView, false);
        // Fills the fields whose ids live in the header layout; they are null before this call.
        ViewUtils.inject(this, headerView);

        dubTitleView.setText(materialEntity.material_title);
        dubContentView.setText(materialEntity.material_content);
        difficultyBar.setRating(materialEntity.degree);
        copyrightView.setOnClickListener(this);
        copyrightView.setOnClickListener(this);
        // Shown or hidden later by initPraiseList, depending on whether the praise list is empty.
        emptyView = headerView.findViewById(R.id.view_no_dub_list);

        // The thumbnail shows in the player until playback or a download begins.
        videoPlayer.setThumbImageURI(FrescoHelper.parseUriOrEmpty(materialEntity.image_url));

        // A null or empty list hides the recycler and shows the invitation text instead of a
        // count.
        if (finishRankList == null || finishRankList.size() == 0) {
            dubNumView.setText("目前还没有人完成配音，快来做第一个吧");
            finishedRecycler.setVisibility(View.GONE);
        } else {
            // The count comes from finish_count, not from the list, whose displayed rows are
            // capped at 20.
            dubNumView.setText("共有 " + dubDetail.finish_count + " 人完成配音");
            initFinishRank();
        }

        initSeries();

        // The series list is set up on every path but filled only for a non-homework catalog
        // entry.
        if(homeworkId <= 0 && catalogEntity != null){
            loadSeries();
        }

    }

    private void initPraiseList() {
        // Added before setAdapter, which older ListView versions require, and marked not
        // selectable. This header offset is why onItemClick subtracts one.
        praiseListView.addHeaderView(headerView, null, false);

        if (praiseRankList == null || praiseRankList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The adapter reads praiseRankList directly, so later replacements only need
        // notifyDataSetChanged.
        rankingAdapter = new RankingAdapter();
        praiseListView.setAdapter(rankingAdapter);
    }

    /**
     * functional description:初始化完成配音排行榜
     */
    private void initFinishRank() {
        //  设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Shows finished users in one horizontal row, 10 dp apart.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        finishedRecycler.setLayoutManager(linearLayoutManager);
        // The decoration adds right spacing after each item and paints the divider drawable into
        // those gaps.
        finishedRecycler.addItemDecoration(new DividerDecoration(DensityUtils.dpToPx(this, 10)));

        TopUserAdapter adapter = new TopUserAdapter();
        finishedRecycler.setAdapter(adapter);
    }

    private void initSeries() {
        //  设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seriesRecycler.setLayoutManager(linearLayoutManager);
        seriesRecycler.addItemDecoration(new DividerDecoration(DensityUtils.dpToPx(this, 10)));

        seriesAdapter = new DubSeriesAdapter();

        seriesRecycler.setAdapter(seriesAdapter);

        // Each load-more request fetches the page held in pageNo, which loadSeries advances.
        seriesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadSeries();

            }
        });

        seriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Null items are ignored.
                CourseCatalogEntity item = (CourseCatalogEntity) adapter.getItem(position);

                if (item != null) {
                    AnalyticsEvents.logDubbingRecommendedColumnClick();
                    // Sets the source label before opening, so the next screen reports that it
                    // came from the series list.
                    item.fromWhere = "乐配音课程栏目";
                    // Opens a new instance of this screen for the tapped catalog through the
                    // catalog entity path.
                    DubActivity.start(DubActivity.this, item);
                }

            }
        });

    }

    private void loadSeries() {

        ReqDubCourseListEntity req = new ReqDubCourseListEntity();
        // Requires catalogEntity, so it is called only when initHeader found one or from load
        // more.
        req.catalog_id = catalogEntity.catalog_id;
        req.course_id = catalogEntity.course_id;
        req.page_no = pageNo;
        req.series_type = catalogEntity.series_type;

        execute(RequestFactory.create(527, req), new RequestCallback() {
            @Override
            public void onFailure(Request request, String errorMsg) {
                // Shows the error and marks load-more as failed so the adapter can offer it again.
                toast(errorMsg);
                seriesAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {

                // An unsuccessful result changes nothing on screen.
                if (result.getR()) {
                    DubCourseListEntity dubCourseListEntity = (DubCourseListEntity) result.getT();
                    if (dubCourseListEntity != null) {
                        if (dubCourseListEntity.course_catalogs != null && dubCourseListEntity.course_catalogs.size() > 0) {
                            seriesLayout.setVisibility(View.VISIBLE);

                            //  设置当前在看的配音
                            for (CourseCatalogEntity catalog : dubCourseListEntity.course_catalogs) {
                                if (catalog.catalog_id == catalogEntity.catalog_id) {
                                    catalog.is_dub = true;
                                } else {
                                    catalog.is_dub = false;
                                }
                            }

                            // Page 0 replaces any data; later pages append.
                            if (pageNo == 0) {
                                seriesAdapter.replaceData(dubCourseListEntity.course_catalogs);
                            } else {
                                seriesAdapter.addData(dubCourseListEntity.course_catalogs);
                            }

                            // Compares this page's count with the total. A total of 8 with a page
                            // of 8 ends loading. A total of 25 with a page of 10 marks the page
                            // complete and moves on to the next page.
                            if (dubCourseListEntity.course_catalogs.size() >= dubCourseListEntity.total_all_num) {
                                seriesAdapter.loadMoreEnd(true);
                            } else {
                                seriesAdapter.loadMoreComplete();
                                pageNo++;
                            }

                        } else {
                            // An empty first page hides the whole section. An empty later page
                            // keeps it visible, and both end loading.
                            if (pageNo == 0) {
                                seriesLayout.setVisibility(View.GONE);
                            } else {
                                seriesLayout.setVisibility(View.VISIBLE);
                            }
                            seriesAdapter.loadMoreEnd(true);

                        }

                        // Title and total are refreshed from every successful non-null response.
                        seriesTitleView.setText(String.valueOf(dubCourseListEntity.belongs_content_name));
                        seriesNumView.setText("(" + dubCourseListEntity.total_all_num + ")");

                    } else {
                        // A null body hides the series section.
                        seriesLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void shareRanking(SocializeShareEntity shareEntity) {
        try {
            String url = shareEntity.share_url;
            // Appends the material id and a client_sign digest of the material id, an underscore
            // and the access token. Material 42 with token t signs the string "42_t".
            shareEntity.share_url = url + "?" + "material_id=" + materialEntity.material_id
                    + "&client_sign=" + CryptoUtils.digest(materialEntity.material_id + "_" + OauthApplicationLike.getToken().access_token);
            // Adds the English subject parameter while keeping any fragment of the link.
            shareEntity.share_url = UrlBuilder.addSubjectKeepFragment(shareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
            // Uses the real name if it is present, else the numeric user id, as the name placed in
            // the share text.
            String user = TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name) ? String.valueOf(OauthApplicationLike.getUserId()) : OwnApplicationLike.getUserInfo().real_name;
            shareEntity.content = HtmlUtil.formatContent(shareEntity.content, user, 1);
            shareEntity.image_url = materialEntity.image_url;
            ShareUrlParams.appendShareParams(shareEntity);
            String eventInfo;
            // The event label depends on whether fromWhere contains 作业; null or empty uses the
            // plain label.
            if (!TextUtils.isEmpty(fromWhere) && fromWhere.contains("作业")) {
                eventInfo = "乐配音作业-配音排行榜";
            } else {
                eventInfo = "乐配音-配音排行榜";
            }
            ShareHelper.openBoard(shareEntity, this, new ShareCallback(String.valueOf(materialEntity.video_id), eventInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadDubStatus() {
        // Request 210 is sent after each playback start; its failure is only logged in onFailure.
        execute(RequestFactory.create(210, 1, materialEntity.material_id), this);
    }

    /**
     * Requires materialEntity and both rank lists to be loaded. The share button appears only
     * here, once there is something to share.
     */
    private void initView() {
        shareView.setVisibility(View.VISIBLE);
        titleView.setText(materialEntity.material_title);
        initHeader();
        initPraiseList();
    }

    /**
     * functional description:页面跳转
     *
     * @param context : 上下文
     */
    public static void start(Context context, CourseResourceEntity resourceEntity) {

        // All four start overloads build an explicit intent to this activity and differ only in
        // the extras they put in.
        Intent intent = new Intent(context, DubActivity.class);

        intent.putExtra(KEY_RESOURCE_ENTITY_KEY, resourceEntity);

        // A context that is not a BaseActivity, such as the application, needs NEW_TASK to start
        // an activity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void start(Context context, CourseCatalogEntity catalogEntity) {

        Intent intent = new Intent(context, DubActivity.class);

        // Opens the catalog entity path, which is also the only path that can load the series
        // list.
        intent.putExtra(KEY_CATALOG_ENTITY, catalogEntity);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void start(Context context, int catalog_id) {
        Intent intent = new Intent(context, DubActivity.class);
        // Opens the plain catalog id path without a source label.
        intent.putExtra(KEY_CATALOG_ID, catalog_id);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, int catalog_id, String fromWhere) {
        Intent intent = new Intent(context, DubActivity.class);
        intent.putExtra(KEY_CATALOG_ID, catalog_id);
        // Same as the overload above, plus a source label used in analytics and share events.
        intent.putExtra(KEY_FROM_WHERE, fromWhere);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * functional description:开始播放视频
     */
    private void startVideo() {
        // Requires a non-null video file, which prepareVideo guarantees by calling this only after
        // the file exists. The other arguments are passed as they stand.
        videoPlayer.setUpVideo(getVideoFile().getAbsolutePath(), 0, "");
        videoPlayer.startPlayback();

        // Each playback start also sends the status request.
        loadDubStatus();
    }

    /**
     * 同步点赞
     */
    private void syncPraises() {
        // Nothing to send when no praise row has been drawn yet.
        if (praisedStates.size() == 0) {
            return;
        }
        // Uses the catalog id when known, else the resource's own catalog id.
        int praiseCatalogId = catalogId == -1 ? resourceEntity.catalog_id : catalogId;
        List<Integer> contentIds = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        for (int i = 0; i < praisedStates.size(); ++i) {
            // Sends only rows whose current state differs from the first drawn state. A row drawn
            // with 0 and then liked becomes 1 and is sent. Liking twice returns it to 0, so it is
            // not sent.
            if (praisedStates.get(i) != praiseRankList.get(i).if_praise) {
                contentIds.add(praiseRankList.get(i).dub_id);
                states.add(praiseRankList.get(i).if_praise);
            }
        }
        if (contentIds.size() > 0) {
            // One request carries every changed dub id with its new state in matching order,
            // together with the material and the resource's module id.
            execute(RequestFactory.create(205, praiseCatalogId, contentIds, states, materialEntity.material_id, resourceEntity.module_id));
        }
    }

    public void onEventMainThread(ActivityCloseEvent e) {
        // Any close event finishes this screen.
        if (e != null) {
            finish();
        }
    }

    public void onEventMainThread(DubUpdatedEvent e) {
        DubRankingEntity updateData = e.entity;
        int index = e.position;
        // Ignores updates without a position, without data, or with an index beyond the list.
        if (index == -1 || updateData == null || index >= praiseRankList.size()) {
            return;
        }
        // Updating both the baseline and the row means syncPraises sees no difference for this
        // row, since the other screen already changed it.
        praisedStates.set(index, updateData.if_praise);
        praiseRankList.set(index, updateData);
        rankingAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CloseEvent e) {
        if (e != null) {
            finish();
        }
    }

    /**
     * Renders the praise ranking below the header and handles like taps on each row.
     */
    private class RankingAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            // Shows at most 20 rows: 35 entries give 20 rows and 7 give 7.
            return praiseRankList == null ? 0 : Math.min(praiseRankList.size(), 20);
        }

        @Override
        public DubRankingEntity getItem(int position) {
            if (praiseRankList == null) {
                return null;
            }
            return praiseRankList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RankingViewHolder rankingViewHolder;
            DubRankingEntity entity = getItem(position);
            // Reuses a recycled row's holder from its tag instead of inflating again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dub_ranking_lv_item, parent, false);
                rankingViewHolder = new RankingViewHolder(convertView);
                convertView.setTag(rankingViewHolder);
            } else {
                rankingViewHolder = (RankingViewHolder) convertView.getTag();
            }

            if(entity != null){

                // Ranks 1 to 3 get a gold, silver or bronze frame with blank rank text. Lower
                // ranks show the number position + 1 and hide the frame. INVISIBLE keeps its space
                // so rows line up.
                if (position == 0) {
                    rankingViewHolder.rankView.setText("");
                    rankingViewHolder.frameView.setVisibility(View.VISIBLE);
                    rankingViewHolder.frameView.setImageResource(R.drawable.frame_avatar_gold);
                } else if (position == 1) {
                    rankingViewHolder.rankView.setText("");
                    rankingViewHolder.frameView.setVisibility(View.VISIBLE);
                    rankingViewHolder.frameView.setImageResource(R.drawable.frame_avatar_silver);
                } else if (position == 2) {
                    rankingViewHolder.rankView.setText("");
                    rankingViewHolder.frameView.setVisibility(View.VISIBLE);
                    rankingViewHolder.frameView.setImageResource(R.drawable.frame_avatar_bronze);
                } else {
                    rankingViewHolder.rankView.setText(String.valueOf(position + 1));
                    rankingViewHolder.rankView.setCompoundDrawables(null, null, null, null);
                    rankingViewHolder.frameView.setVisibility(View.INVISIBLE);
                }

                // Records the baseline only when the position equals the current size, so each row
                // is stored once, in order, the first time it is drawn. Redrawing row 0 when five
                // states exist adds nothing.
                if (praisedStates.size() == position) {
                    praisedStates.add(entity.if_praise);
                }

                // Ranks 1 to 3 get a medal on the left of the rank text; other ranks get null,
                // which clears any medal left from a recycled row.
                rankingViewHolder.rankView.setCompoundDrawables(getMedalDrawable(position + 1), null, null, null);

                rankingViewHolder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(entity.avatar_url));
                rankingViewHolder.nameView.setText(entity.user_name);
                rankingViewHolder.dateView.setText(entity.add_time_str);
                rankingViewHolder.likeView.setText(String.valueOf(entity.praise_count));
                rankingViewHolder.likeView.setCompoundDrawables(null, createLikeIcon(entity.if_praise), null, null);
                rankingViewHolder.avatarView.setTag(entity);
                // The position tag lets onClick find the entity for this like button.
                rankingViewHolder.likeView.setTag(position);
                rankingViewHolder.likeView.setOnClickListener(this);
            }else{
                // A null entry leaves the row's views unchanged and shows a toast.
                toast("数据异常！");
            }

            return convertView;
        }

        class RankingViewHolder {

            @ViewInject(R.id.tv_ranking)
            TextView rankView;

            @ViewInject(R.id.iv_avatar_frame)
            ImageView frameView;

            @ViewInject(R.id.sdv_avatar)
            SimpleDraweeView avatarView;

            @ViewInject(R.id.tv_user_name)
            TextView nameView;

            @ViewInject(R.id.tv_date)
            TextView dateView;

            @ViewInject(R.id.tv_like)
            TextView likeView;

            /**
             * Binds the row's views from the item layout by their ids.
             */
            public RankingViewHolder(View itemView) {
                ViewUtils.inject(this, itemView);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_like:
                    // The tag was set to the row position in getView.
                    int index = (int) v.getTag();
                    final DubRankingEntity entity = praiseRankList.get(index);
                    // Flips the like state and adjusts the count locally only; the server is
                    // updated later by syncPraises.
                    if (entity.if_praise == 1) {
                        entity.if_praise = 0;
                        --entity.praise_count;
                    } else {
                        entity.if_praise = 1;
                        ++entity.praise_count;
                    }

                    TextView tv = (TextView) v;
                    // Updates just the tapped view instead of redrawing the whole list.
                    tv.setText(String.valueOf(entity.praise_count));
                    tv.setCompoundDrawables(null, createLikeIcon(entity.if_praise), null, null);
                    break;
            }
        }

        private Drawable createLikeIcon(int isPraised) {
            Drawable drawable = ContextCompat.getDrawable(context, isPraised == 1 ? R.drawable.ic_like_on : R.drawable.ic_like_off);
            // setCompoundDrawables draws with the drawable's bounds, so they are set here to a 16
            // dp square.
            drawable.setBounds(0, 0, DensityUtils.dpToPx(context, 16), DensityUtils.dpToPx(context, 16));
            return drawable;
        }

        /**
         * Takes a 1-based rank and returns a 16 by 23 dp medal for ranks 1 to 3, or null for any
         * other rank.
         */
        Drawable getMedalDrawable(int position) {

            Drawable medal = null;

            switch (position) {

                case 1:

                    medal = ContextCompat.getDrawable(context, R.drawable.spoken_gold_medal);
                    medal.setBounds(0, 0, DensityUtils.dpToPx(context, 16), DensityUtils.dpToPx(context, 23));
                    break;

                case 2:

                    medal = ContextCompat.getDrawable(context, R.drawable.spoken_silver_medal);
                    medal.setBounds(0, 0, DensityUtils.dpToPx(context, 16), DensityUtils.dpToPx(context, 23));


                    break;
                case 3:
                    medal = ContextCompat.getDrawable(context, R.drawable.spoken_bronze_medal);
                    medal.setBounds(0, 0, DensityUtils.dpToPx(context, 16), DensityUtils.dpToPx(context, 23));
                    break;
            }

            return medal;
        }

    }

    /**
     * RecyclerView的分割线
     */
    private class DividerDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels added after each item and filled by the divider.
         */
        int spacing;
        /**
         * Loaded with the activity context when the decoration is created, so context must be set
         * before then.
         */
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.transparent_divider);

        DividerDecoration(int spac) {
            spacing = spac;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item, the last included, gets the spacing on its right.
            outRect.set(0, 0, spacing, 0);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Dividers are drawn beneath the items, into the gaps left by getItemOffsets.
            drawDividers(c, parent);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

        private void drawDividers(Canvas c, RecyclerView parent) {

            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            // Stops one short of the child count, so no divider is drawn after the last visible
            // child.
            for (int j = 0; j < childCount - 1; j++) {
                View childView = parent.getChildAt(j);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
                // The gap starts at the child's right edge plus its margin. A right edge of 200
                // with spacing 30 fills 200 to 230.
                int left = childView.getRight() + params.rightMargin;
                int right = left + spacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Shows up to 20 finished users in the horizontal row. Each item stores its entity as a tag
     * for the click handler.
     */
    private class TopUserAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof TopUserViewHolder) {

                // A null entry binds nothing.
                if (finishRankList.get(i) == null)
                    return;

                DubRankingEntity rankingEntity = finishRankList.get(i);

                ((TopUserViewHolder) viewHolder).avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(rankingEntity.avatar_url));
                ((TopUserViewHolder) viewHolder).itemLayout.setTag(rankingEntity);
                ((TopUserViewHolder) viewHolder).nameView.setText(rankingEntity.user_name);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(context).inflate(R.layout.dub_user_rv_item, viewGroup, false);

            return new TopUserViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Caps the row at 20: 35 entries give 20 items and 12 give 12.
            return (finishRankList.size() < 20) ? finishRankList.size() : 20;
        }

        class TopUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @ViewInject(R.id.ll_dub_user_item)
            LinearLayout itemLayout;

            @ViewInject(R.id.sdv_avatar)
            SimpleDraweeView avatarView;

            @ViewInject(R.id.tv_user_name)
            TextView nameView;

            private TopUserViewHolder(View itemView) {
                super(itemView);
                ViewUtils.inject(this, itemView);
                // The click listener is attached once per holder. The entity it opens comes from
                // the tag set at bind time.
                itemLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // As in the praise list, nothing opens until the video is ready.
                if (videoReady) {
                    DubRankingEntity tag = (DubRankingEntity) v.getTag();
                    // Opens the user's dub without a list index, unlike the praise list.
                    UserDubActivity.start(DubActivity.this, tag, resourceEntity);
                }

            }
        }
    }


}
