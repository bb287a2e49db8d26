/*
 * Shows one user's dubbing recording: the material video plays with its sound off while the user's
 * dub audio plays alongside it, above a paged list of comments. initComponentValue works out the
 * dub id from the intent and sends request 211. Its success stores userDub and requests the first
 * comment page (207). It then either calls initView at once or first sends request 192 to find the
 * matching course resource, and initView starts the download that leads to playback. Like toggles
 * change only local fields and are sent from onPause, and onDestroy posts the final like state
 * back when the page was opened from a ranking position.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.UMShareAPI;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.AddDubReviewDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCommentEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubRankingEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubEntity;
import com.pelbelor.xxxx.aphone.entity.DubCommentModuleEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.DownloadVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.DubAutoLoadListView;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import text.HtmlUtil;

import events.ActivityCloseEvent;
import events.CommentAddedEvent;
import events.DubUpdatedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;

import de.greenrobot.event.EventBus;

/**
 * 乐配音-评音页
 */
public class UserDubActivity extends BaseActivity implements RequestCallback
{
    /**
     * The start overloads fill different sets of these extras. initComponentValue reads the
     * resource entity first, then the dub and homework ids, and only falls back to the ranking
     * entity when no positive dub id was found.
     */
    private static final String KEY_RANKING_ENTITY = "KEY_RANKING_ENTITY";
    private static final String KEY_RESOURCE_ENTITY = "KEY_RESOURCE_ENTITY";
    private static final String KEY_RANKING_POSITION = "KEY_RANKING_POSITION";
    private static final String KEY_DUB_ID = "KEY_DUB_ID";
    private static final String KEY_HOMEWORK_ID = "KEY_HOMEWORK_ID";
    private static final String TAG = "UserDubActivity";
    /**
     * Static, so it holds the value from the most recent start call rather than anything carried
     * in the intent. initView and shareDub read it to pick homework-mode behaviour.
     */
    private static boolean isHomeworkMode;
    /**
     * Views are bound by ViewUtils.inject in onCreate, so none of them can be used before that
     * call.
     */
    @ViewInject(R.id.download_video_player)
    private DownloadVideoPlayer videoPlayer;
    @ViewInject(R.id.tv_back)
    private TextView backView;
    @ViewInject(R.id.tv_title)
    private TextView titleView;
    @ViewInject(R.id.tv_share)
    private TextView shareView;
    @ViewInject(R.id.lv_review)
    private DubAutoLoadListView reviewListView;
    @ViewInject(R.id.btn_start_dubbing)
    private Button startDubbingButton;
    @ViewInject(R.id.tv_lv_empty_view)
    private TextView emptyView;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    /**
     * Rows shown below the header row, so adapter position p maps to comments.get(p - 1). Pages
     * are appended at the end, and comments from CommentAddedEvent are inserted at index 0.
     */
    private List<DubCommentEntity> comments = new ArrayList<>();
    /**
     * Next page to request from 207. It advances only after a full page of 20 arrives, and the 211
     * handler resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * True only when the last page held exactly 20 items. onFailure also uses it to choose between
     * ending the load-more footer and showing a toast.
     */
    private boolean hasMore = false;
    /**
     * Set when delete is confirmed and removed from comments, by equality, once request 206
     * succeeds.
     */
    private DubCommentEntity selectedComment;
    /**
     * Kept so onStop can cancel a download that is still running.
     */
    private DownloadTask downloadTask;
    private CommentAdapter adapter;
    private DubRankingEntity rankingEntity;
    /**
     * -1 means the page was not opened with a ranking position. Any other value makes onDestroy
     * write the praise fields back into rankingEntity and post a DubUpdatedEvent.
     */
    private int rankingPosition = -1;
    /**
     * Request 211 is sent with this id. A value of 0 or less after reading the resource entity or
     * extras makes initComponentValue take the id from the ranking entity instead.
     */
    private int dubId;
    private UserDubEntity userDub;
    private int homeworkId;
    private CourseResourceEntity resourceEntity;
    private MaterialEntity material;
    /**
     * -1 means not yet known. They are filled from the ranking entity or from the 211 result.
     * Status 1 is liked and 0 is not liked, and the like toggle acts only on these two values.
     */
    private int praiseCount = -1;
    private int praiseStatus = -1;
    /**
     * The status last sent, or as loaded. submitPraise sends a request only when praiseStatus
     * differs from it.
     */
    private int originalPraiseStatus;

    /**
     * Sets no ranking position, so onDestroy posts no update event for this launch.
     */
    public static void start(Context context, DubRankingEntity rankingEntity, CourseResourceEntity resourceEntity)
    {
        Intent intent = new Intent(context, UserDubActivity.class);
        intent.putExtra(KEY_RANKING_ENTITY, rankingEntity);
        intent.putExtra(KEY_RESOURCE_ENTITY, resourceEntity);
        isHomeworkMode = false;
        context.startActivity(intent);
    }

    /**
     * With a position, the final like status and count are written back into rankingEntity and
     * posted with that position when the page is destroyed.
     */
    public static void start(Context context, DubRankingEntity rankingEntity, CourseResourceEntity resourceEntity, int rankingPosition)
    {
        Intent intent = new Intent(context, UserDubActivity.class);
        intent.putExtra(KEY_RANKING_ENTITY, rankingEntity);
        intent.putExtra(KEY_RESOURCE_ENTITY, resourceEntity);
        intent.putExtra(KEY_RANKING_POSITION, rankingPosition);
        isHomeworkMode = false;
        context.startActivity(intent);
    }

    /**
     * A context that is not a BaseActivity, such as an application context, gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
     * activity.
     */
    public static void start(Context context, int dubId)
    {
        Intent intent = new Intent(context, UserDubActivity.class);
        intent.putExtra(KEY_DUB_ID, dubId);
        if (!(context instanceof BaseActivity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        isHomeworkMode = false;
        context.startActivity(intent);
    }

    /**
     * Same as the dub-id launch, but it also passes the homework id and turns on homework mode,
     * which disables the start-dubbing button in initView.
     */
    public static void start(Context context, int dubId, int homeworkId)
    {
        Intent intent = new Intent(context, UserDubActivity.class);
        intent.putExtra(KEY_DUB_ID, dubId);
        intent.putExtra(KEY_HOMEWORK_ID, homeworkId);
        if (!(context instanceof BaseActivity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        isHomeworkMode = true;
        context.startActivity(intent);
    }

    /**
     * The resource entity itself supplies dub_id, homework_id and the first material, so once the
     * dub loads, no 192 lookup is needed.
     */
    public static void start(Context context, CourseResourceEntity resourceEntity)
    {
        Intent intent = new Intent(context, UserDubActivity.class);
        intent.putExtra(KEY_RESOURCE_ENTITY, resourceEntity);
        isHomeworkMode = true;
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent()
    {
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        startDubbingButton.setOnClickListener(this);
        videoPlayer.setOnMediaPlayerStatusChangedListener(new PlayerStatusListener());
        reviewListView.setOnItemClickListener(new ItemClickListener());
        reviewListView.setOnLoadListener(new LoadMoreListener());
    }

    @Override
    public void initComponentValue()
    {
        // Example: launched by start(context, ranking, resource) where resource.dub_id is 0. dubId
        // starts as 0, and the branch at the dubId check then takes it from the ranking entity.
        Intent intent = getIntent();
        resourceEntity = (CourseResourceEntity) intent.getSerializableExtra(KEY_RESOURCE_ENTITY);
        if (null != resourceEntity)
        {
            dubId = resourceEntity.dub_id;
            homeworkId = resourceEntity.homework_id;
            List<MaterialEntity> content = resourceEntity.content;
            // Only the first material is used, for the local video path, the video download, the
            // share title and the share image.
            if (null != content && content.size() > 0)
            {
                material = resourceEntity.content.get(0);
            }
        }
        else
        {
            dubId = intent.getIntExtra(KEY_DUB_ID, -1);
            homeworkId = intent.getIntExtra(KEY_HOMEWORK_ID, 0);
        }

        if (dubId <= 0)
        {
            rankingEntity = (DubRankingEntity) intent.getSerializableExtra(KEY_RANKING_ENTITY);
            rankingPosition = intent.getIntExtra(KEY_RANKING_POSITION, -1);

            DubRankingEntity rankingEntity = this.rankingEntity;
            // With no ranking entity there is nothing to load. The method returns before the
            // loading view is set up or any request is sent, but onCreate still wires the
            // listeners afterwards.
            if (null == rankingEntity)
            {
                toast("暂无配音数据");
                return;
            }

            dubId = rankingEntity.dub_id;
            // Taking the ranking row's like state as both the current and the last-sent value
            // keeps submitPraise quiet until the user actually toggles.
            praiseStatus = this.rankingEntity.if_praise;
            originalPraiseStatus = praiseStatus;
            praiseCount = this.rankingEntity.praise_count;
        }

        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        // Retry repeats the same 211 request. onFailure shows this error view for both 211 and 192
        // failures.
        loadingView.initViews(new RequestLoadingView.RetryListener()
        {
            @Override
            public void retry()
            {
                loadingView
                        .showLoadingWithText("正在加载乐配音资源，请稍候...");
                execute(RequestFactory.create(211,
                        dubId), UserDubActivity.this);
            }
        });
        if (null == userDub)
        {
            loadingView.showLoadingWithText("正在加载乐配音资源，请稍候...");
        }

        execute(RequestFactory.create(211,
                dubId), UserDubActivity.this);
        // Creates the adapter before any response, so the header row exists at once and later
        // responses only need notifyDataSetChanged.
        refreshAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so that a share flow started from this page can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // backPress returns true when the video player handled the press itself, and the activity
        // then stays open.
        if (JCVideoPlayer.backPress())
        {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                AnalyticsEvents.logDubbingPlayShareClick();
                // Fetches share templates. The 27 branch in onSuccess fills in the first one and
                // shares it.
                executeLoadingCanStop(RequestFactory.create(27, 33), UserDubActivity.this);
                break;
            case R.id.btn_start_dubbing:
                DubbingActivity.start(this, resourceEntity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dub);
        ViewUtils.inject(this);

        // Receives CommentAddedEvent and ActivityCloseEvent through the onEventMainThread methods
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Values are set up before listeners, so the first 211 request is already queued by the
        // time the click and load listeners are attached.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MediaPlayerController.getInstance().release();
        // Clears the player's saved position for this file, so the next visit starts the video
        // from the beginning.
        if (null != getLocalVideoFile())
        {
            JCUtils.clearSavedProgress(videoPlayer.getContext(), getLocalVideoFile().getAbsolutePath());
        }
        if (null != userDub)
        {
            //用户配音
            if (userDub.add_user_id != OauthApplicationLike.getUserId())
            {
                FileUtils2.deleteFile(DownloadManager2.buildFilePath(2, 0L, userDub.user_audio_url));
            }
        }

        // rankingEntity is changed in place before being posted, so the receiver of the
        // DubUpdatedEvent sees the final like status and count with the row position.
        if (-1 != rankingPosition)
        {
            rankingEntity.if_praise = praiseStatus;
            rankingEntity.praise_count = praiseCount;

            EventBus.getDefault().post(new DubUpdatedEvent(rankingEntity, rankingPosition));
        }
    }

    /**
     * Inserts the new comment at the top and raises comment_count, so the header goes, for
     * example, from "5个鼓励" to "6个鼓励" on the next redraw.
     */
    public void onEventMainThread(CommentAddedEvent event)
    {
        if (null == event)
        {
            return;
        }
        final DubCommentEntity comment = event.comment;
        comments.add(0, comment);
        userDub.comment_count++;
        adapter.notifyDataSetChanged();
        toast("鼓励成功！");
    }

    @Override
    public void onFailure(Request2 request, String errorMsg)
    {
        switch (request.getRequestType())
        {
            case 207:
                if (hasMore)
                {
                    reviewListView.finishLoad(1);
                }
                else
                {
                    toast(errorMsg);
                }
                break;
            case 211:
                loadingView.showError(errorMsg);
                break;
            case 192:
                loadingView.showError(errorMsg);
                break;
            default:
                hideLoadingDialog();
                toast(errorMsg);
                break;
        }
    }

    @Override
    public void onPause()
    {
        // Liking is flushed on every pause, so leaving or backgrounding the page sends any changed
        // status before the audio is paused and all video players are released.
        super.onPause();
        submitPraise();
        MediaPlayerController.getInstance().pause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Sends one-element lists of dub ids and statuses, the shape that request 205 takes, together
     * with the dub's catalog, material and module ids.
     */
    private void submitPraise()
    {
        List<Integer> dubIds = new ArrayList<>();
        List<Integer> statusT = new ArrayList<>();

        // Either value still -1 means neither the ranking row nor the 211 result has supplied the
        // like state, so there is nothing to send.
        if (praiseStatus == -1 || praiseCount == -1)
        {
            return;
        }
        // Only a status changed since the last send is sent, so a like followed by an unlike
        // between two pauses sends no request.
        if (originalPraiseStatus != praiseStatus)
        {
            dubIds.add(dubId);
            statusT.add(praiseStatus);
            originalPraiseStatus = praiseStatus;
        }
        if (dubIds.size() > 0)
        {
            execute(RequestFactory.create(205, Integer.valueOf(userDub.catalog_id), dubIds, statusT, Integer.valueOf(userDub.material_id), Integer.valueOf(userDub.module_id)));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Cancelling triggers onDownLoadCancel, which puts the player view back.
        if (null != downloadTask)
        {
            downloadTask.cancel();
        }
        // The audio player is released here and again in onDestroy.
        MediaPlayerController.getInstance().release();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result)
    {
        switch (request.getRequestType())
        {
            case 27:
            {
                hideLoadingDialog();
                // Only the first template is used. An empty or null list ends here, after the
                // loading dialog has already been hidden.
                List<SocializeShareEntity> shareDataList = (List<SocializeShareEntity>) result.getT();
                if (shareDataList == null || shareDataList.isEmpty())
                {
                    return;
                }
                shareDub(shareDataList.get(0));
            }
            break;
            case 211:
            {
                List<UserDubEntity> models = new ArrayList<>();

                if (result.getR())
                {
                    userDub = (UserDubEntity) result.getT();
                    if (userDub != null)
                    {
                        models.add(userDub);
                        // The dub result supplies the like state unless the page came from a
                        // ranking row with a position. In that case the row's values set in
                        // initComponentValue are kept.
                        if (null == rankingEntity || -1 == rankingPosition)
                        {
                            praiseStatus = userDub.status;
                            praiseCount = userDub.praise_count;
                            originalPraiseStatus = praiseStatus;
                        }

                        // Clears old comments before requesting the first page again, so a reload
                        // after retry does not append the same page twice.
                        if (comments.size() > 0)
                        {
                            comments.clear();
                        }
                        pageIndex = 0;
                        // Asks for page 0. The success handler under 207 appends the page and
                        // decides whether more can load.
                        execute(RequestFactory.create(207, Integer.valueOf(userDub.dub_id), Integer.valueOf(pageIndex)), UserDubActivity.this);

                        // Without a resource entity the material and video are unknown, so 192
                        // fetches the resources under the dub's catalog. Its handler picks the one
                        // with the same module_id and then calls initView.
                        if (null == resourceEntity)
                        {
                            execute(RequestFactory.create(192,
                                    Integer.valueOf(userDub.catalog_id), 7, 0, false), UserDubActivity.this);
                        }
                        else
                        {
                            initView();
                        }
                    }
                }
                // Shows the content when models holds the dub. A failed result or a null dub shows
                // the empty message instead.
                loadingView.showEmptyList(models, "暂无用户配音数据！");
            }
            break;
            case 192:
            {
                if (result.getR())
                {
                    List<CourseResourceEntity> models = (List<CourseResourceEntity>) result.getT();

                    if (null != models && models.size() > 0)
                    {
                        CourseResourceEntity dubEntity = null;
                        // The first resource whose module_id equals the dub's module_id is taken.
                        // With no match, nothing further happens beyond the empty-list check
                        // below.
                        for (CourseResourceEntity entity : models)
                        {
                            if (entity.module_id == userDub.module_id)
                            {
                                dubEntity = entity;
                                break;
                            }
                        }
                        if (null != dubEntity)
                        {
                            resourceEntity = dubEntity;
                            List<MaterialEntity> content = dubEntity.content;
                            if (null != content && content.size() > 0)
                            {
                                material = dubEntity.content.get(0);
                                initView();
                            }
                            else
                            {
                                // A matching resource with no material has no video to play, so
                                // the page closes.
                                toast("暂无用户配音数据");
                                finish();
                            }
                        }
                    }
                    loadingView.showEmptyList(models, "暂无用户配音数据！");
                }
            }
            break;
            case 207:
            {
                if (result.getR())
                {
                    List<DubCommentEntity> models = (List<DubCommentEntity>) result.getT();
                    if (null != models)
                    {
                        comments.addAll(models);
                        // During load-more the footer is ended with code 0. An empty page then
                        // stops here with a toast, before hasMore, pageIndex or the list are
                        // updated.
                        if (hasMore)
                        {
                            reviewListView.finishLoad(0);
                            if (models.size() == 0)
                            {
                                toast("没有更多数据了！");
                                return;
                            }
                        }
                        // Page size is 20. Example: pages of 20, 20 and 8 items give pageIndex 1,
                        // then 2, then hasMore false with load-more turned off, leaving 48
                        // comments listed.
                        if (models.size() == 20)
                        {
                            hasMore = true;
                            pageIndex++;
                        }
                        else
                        {
                            hasMore = false;
                        }
                        emptyView.setText(getResources().getText(R.string.no_review));
                        reviewListView.setCanLoadMore(hasMore);
                        adapter.notifyDataSetChanged();
                        ((TextView) reviewListView.getEmptyView()).setText(R.string.no_review);
                    }
                }
            }
            break;
            case 206:
            {
                if (result.getR())
                {
                    toast("删除成功！");
                    // Removal uses the entity stored when delete was tapped. The header count
                    // drops by one on the redraw.
                    comments.remove(selectedComment);
                    userDub.comment_count--;
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            case 254:
            {
                if (result.getR())
                {
                    // Fills the quick-comment phrases from the server's list, or uses the eight
                    // built-in phrases when it returns none. The dialog is then opened for this
                    // dub.
                    ArrayList<DubCommentModuleEntity> models = (ArrayList<DubCommentModuleEntity>) result.getT();
                    ArrayList<String> text = new ArrayList<String>();
                    if (models != null && !models.isEmpty())
                    {
                        text.clear();
                        for (DubCommentModuleEntity dubCommentModuleEntity : models)
                        {
                            text.add(dubCommentModuleEntity.content);
                        }
                    }
                    else
                    {
                        text.add("向你学习");
                        text.add("太棒了");
                        text.add("不错");
                        text.add("给你点赞");
                        text.add("再接再厉");
                        text.add("你行的");
                        text.add("继续加油");
                        text.add("看好你");
                    }

                    AddDubReviewDialog.newInstance(userDub.dub_id, text).showDialog(this);
                }
                else
                {
                    toast(result.getMsg());
                }
                // Hides the loading dialog opened by executeLoadingCanStop in the review click,
                // for both a true and a false result.
                hideLoadingDialog();
            }
            break;
        }

    }

    /**
     * Any ActivityCloseEvent closes this page, whatever it carries.
     */
    public void onEventMainThread(ActivityCloseEvent event)
    {
        if (null == event)
        {
            return;
        }

        finish();
    }

    /**
     * Always queues the dub audio (type 2, id 0). The material video (type 3) is added only when
     * its local file does not exist yet. Playback starts from onDownLoadSuccess.
     */
    private void downloadVideo()
    {
        ArrayList<ResourceFileEn> resourceFiles = new ArrayList<>();
        //个人配音
        ResourceFileEn me = new ResourceFileEn();
        me.id = 0;
        me.url = userDub.user_audio_url;
        me.size = 0;
        me.type = 2;
        resourceFiles.add(me);
        //视频
        if (null != getLocalVideoFile() && !getLocalVideoFile().exists())
        {
            ResourceFileEn video = new ResourceFileEn();
            video.id = material.video_id;
            video.url = material.video_url;
            video.size = 0;
            video.type = 3;
            resourceFiles.add(video);
        }

        // The task is keyed by the material id. Its callbacks switch the player view between the
        // download progress and the player.
        downloadTask = new DownloadTask(material.material_id, this, resourceFiles, new DownloadTask.DownloadListener()
        {
            @Override
            public void onDownLoadCancel()
            {
                videoPlayer.showPlayer();
            }

            @Override
            public void onDownLoadFail()
            {
                videoPlayer.showPlayer();
            }

            @Override
            public void onDownLoadProgressChanged(int progress)
            {
                videoPlayer.setProgress(progress);
            }

            @Override
            public void onDownLoadStart()
            {
                videoPlayer.showDownloading();
            }

            @Override
            public void onDownLoadSuccess()
            {
                startVideo();
            }
        });
        downloadTask.start();
    }

    /**
     * Order: point the player at the local file, start it, then report the play with request 210.
     */
    private void startVideo()
    {
        setupPlayer();
        videoPlayer.startPlayback();
        recordPlay();
    }

    private void recordPlay()
    {
        // No onSuccess case handles 210, so its success changes nothing. A failure reaches
        // onFailure's default branch and shows a toast.
        execute(RequestFactory.create(210, 2, userDub.dub_id), this);
    }

    /**
     * The video's own sound is turned off because the dub audio is played separately by
     * MediaPlayerController, driven by PlayerStatusListener.
     */
    private void setupPlayer()
    {
        if (null != getLocalVideoFile())
        {
            videoPlayer.setUpVideo(getLocalVideoFile().getAbsolutePath(), 0, "");
            JCVideoPlayerManager.setIsSoundOff(true);
        }
    }

    /**
     * Builds the link as share_url + "?dub_id=<id>&client_sign=<sign>", where the sign comes from
     * CryptoUtils over the dub id joined with a fixed suffix. For dubId 42 this gives
     * "...?dub_id=42&client_sign=<sign>", and the English subject is then added with any fragment
     * kept.
     */
    private void shareDub(SocializeShareEntity shareEntity)
    {
        try
        {
            String sLink = shareEntity.share_url;
            String sParam = "?dub_id=" + dubId;
            String cSign = CryptoUtils.sign(dubId + "&YOUR_CLIENT_SIGN_SALT");
            sParam += "&client_sign=" + cSign;
            sLink += sParam;

            shareEntity.share_url = UrlBuilder.addSubjectKeepFragment(sLink, SubjectEnum.ENGLISH.getSubjectId());

            // The sharer's real name is used, or their user id when the real name is empty.
            String name;
            if (TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name))
            {
                name = String.valueOf(OauthApplicationLike.getUserId());
            }
            else
            {
                name = OwnApplicationLike.getUserInfo().real_name;
            }

            String targetUserName;
            // Title placeholder 1 takes the dub owner's name from the ranking row, falling back to
            // the sharer's own name. Placeholder 2 takes the material title, and the content
            // placeholders take the star value and the app name.
            if (rankingEntity != null
                    && !TextUtils.isEmpty(rankingEntity.user_name))
            {
                targetUserName = rankingEntity.user_name;
            }
            else
            {
                targetUserName = name;
            }
            shareEntity.title = HtmlUtil.replacePlaceholder(shareEntity.title, targetUserName, 1);
            shareEntity.title = HtmlUtil.replacePlaceholder(shareEntity.title, material.material_title, 2);

            shareEntity.content = HtmlUtil.replacePlaceholder(shareEntity.content, userDub.star + "", 1);
            shareEntity.content = HtmlUtil.replacePlaceholder(shareEntity.content, getResources().getString(R.string.zhl_app_name), 2);
            shareEntity.image_url = material.image_url;

            ShareUrlParams.prepare(shareEntity);

            String electiveBoardTitle;
            // The board title passed to ShareCallback depends on homework mode.
            if (isHomeworkMode)
            {
                electiveBoardTitle = "乐配音作业-配音评论";
            }
            else
            {
                electiveBoardTitle = "乐配音-配音评论";
            }
            ShareHelper.share(shareEntity, this,
                    new ShareCallback(String.valueOf(userDub.dub_id), electiveBoardTitle));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initView()
    {
        // In homework mode the start-dubbing button is disabled and labelled as finished.
        if (isHomeworkMode)
        {
            startDubbingButton.setEnabled(false);
            startDubbingButton.setText("已完成");
        }
        titleView.setText(userDub.title);
        shareView.setVisibility(View.VISIBLE);
        // Reached only after userDub is set, since the title and the download both read it.
        downloadVideo();
    }

    /**
     * Creates and attaches the adapter once. Later calls only update the load-more flag and
     * redraw.
     */
    private void refreshAdapter()
    {
        if (null == adapter)
        {
            adapter = new CommentAdapter();
            reviewListView.setEmptyView(emptyView);
            reviewListView.setAdapter(adapter);
        }
        reviewListView.setCanLoadMore(hasMore);

        adapter.notifyDataSetChanged();
    }

    private Drawable getPraiseIcon()
    {
        // The liked icon shows only for status 1. Status 0 and the unknown -1 both show the
        // unliked icon.
        Drawable drawable = ContextCompat.getDrawable(this, praiseStatus == 1 ? R.drawable.dianzan_yes : R.drawable.dianzan_no);
        // setCompoundDrawables draws a drawable using its own bounds, so a 22 dp square is set
        // here first.
        drawable.setBounds(0, 0, DensityUtils.dipToPx(this, 22.0F), DensityUtils.dipToPx(this, 22.0F));
        return drawable;
    }

    private File getLocalVideoFile()
    {
        // The path comes from AppConfig by video id. It is null until a material is known, and the
        // file may not exist yet.
        return material == null ? null : new File(AppConfig.getVideoDataUrl(material.video_id));
    }

    /**
     * Position 0 is a header with the dub's owner, date, play count, likes and comment count.
     * Every later position is one comment, and the two view types keep recycled rows matched to
     * the right holder.
     */
    public class CommentAdapter extends BaseAdapter
    {
        private static final int ITEM_TYPE_HEAD = 0;
        private static final int ITEM_TYPE_COMMENT = 1;

        @Override
        public DubCommentEntity getItem(int position)
        {
            // The header row has no comment entity.
            if (position == 0)
            {
                return null;
            }
            return null != comments ? comments.get(position - 1) : null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            if (position == 0)
            {
                return ITEM_TYPE_HEAD;
            }
            return ITEM_TYPE_COMMENT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (getItemViewType(position) == ITEM_TYPE_HEAD)
            {
                //head
                HeadHolder holder;
                if (null == convertView)
                {
                    convertView = LayoutInflater.from(UserDubActivity.this).inflate(R.layout.user_dub_comment_head, parent, false);
                    holder = new HeadHolder(convertView);
                    convertView.setTag(holder);
                }
                else
                {
                    holder = (HeadHolder) convertView.getTag();
                }
                if (null != userDub)
                {
                    holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(userDub.avatar_url));
                    holder.nameView.setText(userDub.user_name);
                    holder.dateView.setText(userDub.add_time_str + "   " + userDub.play_count + " 次播放");
                    // The like count and icon are shown once either praise value is known.
                    if (praiseCount != -1 || praiseStatus != -1)
                    {
                        holder.likeView.setText(String.valueOf(praiseCount));
                        holder.likeView.setCompoundDrawables(null, getPraiseIcon(), null, null);
                    }
                    // A negative count is shown as 0.
                    if (userDub.comment_count < 0)
                    {
                        holder.reviewNumView.setText("0个鼓励");
                    }
                    else
                    {
                        holder.reviewNumView.setText(userDub.comment_count + "个鼓励");
                    }
                }
                // Toggles between 0 and 1 and adjusts the count: for example 12 liked becomes 11
                // unliked on tap. A status of -1 leaves the count unchanged. The change stays
                // local until submitPraise runs on pause.
                holder.likeView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (praiseStatus == 1)
                        {
                            praiseStatus = 0;
                            praiseCount--;

                        }
                        else if (praiseStatus == 0)
                        {
                            praiseStatus = 1;
                            praiseCount++;
                        }

                        holder.likeView.setCompoundDrawables(null, getPraiseIcon(), null, null);
                        holder.likeView.setText(String.valueOf(praiseCount));
                    }
                });
                holder.reviewView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Fetches the quick-comment phrases. The 254 branch in onSuccess then
                        // opens the comment dialog.
                        executeLoadingCanStop(RequestFactory.create(254), UserDubActivity.this);
                    }
                });
                holder.avatarView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        StudentInfoFragmentActivity.start(UserDubActivity.this, userDub.add_user_id);
                    }
                });
            }
            else
            {
                //comments
                if (getCount() == 1)
                {
                    return null;
                }
                // Comment rows are offset by the header, so this reads comments.get(position - 1).
                final DubCommentEntity comment = getItem(position);
                ReviewHolder holder;
                if (null == convertView)
                {
                    convertView = LayoutInflater.from(UserDubActivity.this).inflate(R.layout.dub_review_lv_item, parent, false);
                    holder = new ReviewHolder(convertView);
                    convertView.setTag(holder);
                }
                else
                {
                    holder = (ReviewHolder) convertView.getTag();
                }
                holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(comment.avatar_url));
                holder.nameView.setText(comment.user_name);
                holder.contentView.setText(comment.content);
                holder.timeView.setText(comment.add_time_str);
                holder.avatarView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        StudentInfoFragmentActivity.start(UserDubActivity.this, comment.add_user_id);
                    }
                });
            }

            return convertView;
        }

        @Override
        public int getViewTypeCount()
        {
            return 2;
        }

        @Override
        public int getCount()
        {
            // Always at least 1 because of the header row.
            return 1 + (null != comments ? comments.size() : 0);
        }

        public class HeadHolder
        {
            @ViewInject(R.id.sdv_avatar)
            private SimpleDraweeView avatarView;
            @ViewInject(R.id.tv_user_name)
            private TextView nameView;
            @ViewInject(R.id.tv_date_play)
            private TextView dateView;
            @ViewInject(R.id.tv_like)
            private TextView likeView;
            @ViewInject(R.id.tv_review_num)
            private TextView reviewNumView;
            @ViewInject(R.id.tv_review)
            private TextView reviewView;

            HeadHolder(View v)
            {
                ViewUtils.inject(this, v);
            }
        }

        public class ReviewHolder
        {
            @ViewInject(R.id.sdv_user_avatar)
            private SimpleDraweeView avatarView;
            @ViewInject(R.id.tv_name)
            private TextView nameView;
            @ViewInject(R.id.tv_review_content)
            private TextView contentView;
            @ViewInject(R.id.tv_time)
            private TextView timeView;

            ReviewHolder(View v)
            {
                ViewUtils.inject(this, v);
            }
        }
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
        {
            // Taps on the header do nothing. A comment with id -1 only gets a toast, and only
            // comments with if_can_del equal to 1 open the delete popup.
            if (position == 0)
            {
                return;
            }
            final int index = position - 1;

            if (comments.get(index).id == -1)
            {
                toast("无法删除评论！");
                return;
            }

            if (comments.get(index).if_can_del != 1)
            {
                return;
            }

            View contentView;
            contentView = LayoutInflater.from(UserDubActivity.this).inflate(R.layout.delete_dialog, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView deleteTextView = (TextView) contentView.findViewById(R.id.tv_delete);
            deleteTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The comment is read at confirm time and stored so that the 206 success
                    // handler can remove the same entity.
                    selectedComment = comments.get(index);
                    execute(RequestFactory.create(206, Integer.valueOf(selectedComment.id), Integer.valueOf(userDub.dub_id)), UserDubActivity.this);
                    popupWindow.dismiss();
                }
            });
            // With a background drawable and outside touch enabled, a tap outside the popup
            // dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // The freshly inflated content has not been laid out, so its size reads 0 and the 70
            // by 50 dp fallbacks apply. Example: a 1080 px row with a 210 px popup gives x = 435,
            // which centres it. A 200 px row with a 150 px popup gives y = -250, so the popup's
            // bottom edge sits at the row's middle.
            int popupWidth = contentView.getWidth() == 0 ? DensityUtils.dipToPx(UserDubActivity.this, 70.0F) : contentView.getWidth();
            int popupHeight = contentView.getHeight() == 0 ? DensityUtils.dipToPx(UserDubActivity.this, 50.0F) : contentView.getHeight();
            popupWindow.showAsDropDown(view, (view.getWidth() - popupWidth) / 2, -(view.getHeight() / 2 + popupHeight));
        }
    }

    private class LoadMoreListener implements PullableListView.OnLoadListener
    {
        /**
         * Ignored until the dub has loaded. While more pages exist it requests page pageIndex for
         * this dub.
         */
        @Override
        public void onLoad(PullableListView pullToRefreshView)
        {
            if (userDub == null)
            {
                return;
            }
            if (hasMore)
            {
                Log.i(TAG, "onLoad");
                execute(RequestFactory.create(207, userDub.dub_id, pageIndex), UserDubActivity.this);
            }
        }
    }

    /**
     * Mirrors the video player's events onto the dub audio player: start, pause, resume and
     * completion follow the video, and a progress change seeks the audio to the same position.
     */
    private class PlayerStatusListener implements JCVideoPlayer.OnMediaPlayerStatusChangedListener
    {
        @Override
        public void onMediaComplete()
        {
            MediaPlayerController.getInstance().stop();
        }

        @Override
        public void onMediaPause()
        {
            MediaPlayerController.getInstance().pause();
        }

        @Override
        public void onMediaProgressChanged(int progress)
        {
            MediaPlayerController.getInstance().seekTo(progress);
        }

        @Override
        public void onMediaResume()
        {
            MediaPlayerController.getInstance().resume();
        }

        @Override
        public void onMediaStart()
        {
            // Starts the dub audio from its URL when the video starts, with a finish callback that
            // does nothing.
            MediaPlayerController.getInstance().playUrl(userDub.user_audio_url, new ZHLMediaPlayer.FinishCallback()
            {
                @Override
                public void finishCallback()
                {
                }
            }, 0);
        }
    }
}
