/*
 * Plays one explanation video in a fragment, either through a NiceVideoPlayer (video_type 1) or
 * through a TSD view that replays sorted Bezier point records over cached question images and
 * audio. onActivityCreated reads the arguments bundle, picks one of the two paths and sets up the
 * matching controller. The TSD path checks the local cache and fetches missing files one at a time
 * through a shared download queue. It then loads the point records on a background task and binds
 * everything to the view. Both paths meet in resumePlayback, which starts only when playerReady is
 * set and the fragment is visible. Progress past the free-watch limit opens a membership dialog
 * for paid content, and a favorite icon toggles collection state through a server request.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.FileDownloadRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xiao.zhlvideoplayer.NiceVideoPlayer;
import com.pelbelor.tsdvideo.TsdVideoPlayView;
import com.pelbelor.tsdvideo.ZHLDYXXVideoPlayerController;
import com.pelbelor.tsdvideo.ZHLNicePlayController;
import com.pelbelor.tsdvideo.ZHLVideoPlayerController;
import com.pelbelor.tsdvideo.entity.AnchorEntity;
import com.pelbelor.tsdvideo.entity.RspSkin;
import com.pelbelor.tsdvideo.entity.TsdBezierPointEntity;
import com.pelbelor.tsdvideo.entity.TsdImageInfo;
import com.pelbelor.tsdvideo.entity.TsdVideoEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.DownLoadEntity;
import com.pelbelor.xxxx.aphone.dao.TsdBezierPointDao;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.entity.ReqCollect;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.RspVideoPlay;
import com.pelbelor.xxxx.aphone.entity.SubjectAndAnswerImage;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.RequestManager2;
import com.pelbelor.xxxx.aphone.util.SkinCache;
import com.pelbelor.xxxx.aphone.util.VideoCacheUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.image.loader.SimpleImageViewLoader;

import event.FavoriteRemovedEvent;
import event.SkinSelectedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * The host activity must implement OnFragmentInteractionListener; onAttach enforces this before
 * any other lifecycle step.
 */
public class VideoPlayFragmentTest extends BaseFragment {
    public static final String LEARN_RES_KEY_NAME = "LEARN_RES_KEY";
    public static final String IS_HIDDEN_FLAVOR_KEY_NAME = "IS_HIDDEN_FLAVOR_KEY";
    public static final String NAME_KEY_NAME = "NAME_KEY";
    private static final int STATUS_COMPLETE = 1;
    private static final int STATUS_IN_PROGRESS = 2;
    private static final String DOWNLOADED_LABEL = "已下载";
    private static final String DOWNLOADING_LABEL = "下载中";
    /**
     * Host activity, set in onAttach and cleared in onDetach; notifySkin passes the current skin
     * to it.
     */
    private OnFragmentInteractionListener listener;
    /**
     * True while the membership dialog is open, so repeated progress callbacks past the free limit
     * open it only once; its dismiss listener resets it.
     */
    private boolean dialogShowing;
    /**
     * Request for the file currently being downloaded from downloadQueue; cancelled in
     * onDestroyView.
     */
    private FileDownloadRequest downloadRequest;
    ZHLNicePlayController nicePlayController;
    RelativeLayout rootLayout;
    @BindView(R.id.iv_flavor)
    ImageView ivFlavor;
    Unbinder unbinder;
    ZHLDYXXVideoPlayerController dyxxPlayController;
    private int position;
    private RspSkin skin;
    private RspVideoPlay videoPlay;
    @BindView(R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;
    FileDownloadRequest request;
    private int pendingCount;
    /**
     * Local cache paths of question images, type 1 in subjectImages and type 2 in answerImages;
     * allImagesDownloaded or queueDownloads fills them, and PointsLoadTask hands them to the TSD
     * view.
     */
    private List<String> subjectImages, answerImages;
    @BindView(R.id.tsd_play_view)
    TsdVideoPlayView tsdPlayView;
    private boolean resumed;
    private int learnResId;
    private String resName;
    private boolean hideFlavor;
    private PointsLoadTask pointsTask;
    private int studyTime = 0;
    /**
     * Set once a player has a source (initNicePlayer) or the TSD data load starts (startTsdLoad);
     * resumePlayback does nothing until it is true, and releasePlayer clears it.
     */
    protected boolean playerReady = false;
    /**
     * Free preview length in milliseconds; only initDyxxPlayer replaces the 20000 default from the
     * server value, so on the NiceVideoPlayer path it stays at 20000.
     */
    private int freeWatchMillis = 20000;
    /**
     * Files still to fetch, in order; downloadNext sends the head and removes it, so the queue is
     * already empty while the last request is in flight.
     */
    private ArrayList<DownLoadEntity> downloadQueue = new ArrayList<>();
    /**
     * One callback instance serves as the success, error and progress listener for every download
     * request.
     */
    private FileDownloadCallback downloadCallback = new FileDownloadCallback();

    /**
     * The bundle keys used here must match the reads in onActivityCreated, where the arguments are
     * consumed.
     */
    public static VideoPlayFragmentTest newInstance(RspVideoPlay rspData, int selectPosition, int learnResId, String name, boolean hideFlavor) {
        VideoPlayFragmentTest fragment = new VideoPlayFragmentTest();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_FIRST", rspData);
        bundle.putInt("KEY_THIRD", selectPosition);
        bundle.putInt(LEARN_RES_KEY_NAME, learnResId);
        bundle.putString(NAME_KEY_NAME, name);
        bundle.putBoolean(IS_HIDDEN_FLAVOR_KEY_NAME, hideFlavor);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Intercept is on only for paid content (payment 1) when MembershipUtil reports no VIP for the
     * video's period; it is re-evaluated on every resume.
     */
    private void refreshIntercept() {
        boolean intercept = videoPlay.payment == 1 && videoPlay != null && videoPlay.payment == 1 && !isPaidPeriod();
        setIntercept(intercept);
    }

    /**
     * Closes the host's loading dialog only when the host is a BaseActivity; any exception is
     * printed and swallowed, so callers in callbacks never fail here.
     */
    public void hideLoading() {
        try {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = ((BaseActivity) getActivity());
                if (baseActivity != null) {
                    baseActivity.hideLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the head of downloadQueue through RequestManager2 and removes it, or does nothing when
     * the queue is empty. The next file is sent only from the success callback, so downloads run
     * one at a time.
     */
    private void downloadNext() {
        DownLoadEntity entity;
        if (downloadQueue != null && downloadQueue.size() > 0) {
            entity = downloadQueue.get(0);
            downloadRequest = createDownloadRequest(entity);
            RequestManager2.getInstance().add(downloadRequest);
            downloadQueue.remove(0);
        }
    }

    /**
     * The TSD data counts as complete when the trace database, the audio file and every question
     * image exist in the cache, and loading then starts at once. Otherwise the image path lists,
     * which allImagesDownloaded may have half filled, are cleared before queueDownloads rebuilds
     * them, so no path appears twice.
     */
    private void prepareVideoFiles() {
        String dbPathName = VideoCacheUtil.getDbCachePath(videoPlay.task_video_id);
        File dbFile = new File(dbPathName);
        String audioFileName = VideoCacheUtil.getAudioCachePath(videoPlay.task_video_id);
        File audioFile = new File(audioFileName);
        if (dbFile.exists() && audioFile.exists() && allImagesDownloaded()) {
            startTsdLoad();
        } else {
            if (subjectImages != null) {
                subjectImages.clear();
            }
            if (answerImages != null) {
                answerImages.clear();
            }
            queueDownloads(videoPlay);
        }
    }

    /**
     * Each request saves entity.url to entity.savePath and reports to downloadCallback.
     */
    private FileDownloadRequest createDownloadRequest(DownLoadEntity entity) {
        FileDownloadRequest request = new FileDownloadRequest(entity.url, entity.savePath, downloadCallback, downloadCallback);
        request.setLoadingListener(downloadCallback);
        return request;
    }

    private void preparePlayback() {
        if (videoPlay == null) {
            return;
        }
        prepareVideoFiles();
    }

    private boolean isPaidPeriod() {
        return MembershipUtil.hasVipForType(videoPlay.period);
    }

    /**
     * This path needs no cached files, so the controller is configured, the player gets the video
     * URL, and playerReady is set before trying to start.
     */
    private void initNicePlayer() {
        nicePlayController = new ZHLNicePlayController(getContext());
        nicePlayController.setDoubleClicked(false);
        nicePlayController.showFullScreenButton();
        nicePlayController.setMaxFreeTime(freeWatchMillis);
        nicePlayController.setPlayStateListener(new ZHLNicePlayController.PlayStateListener() {
            @Override
            public void onPlayStateChanged(int stateCode) {
                // State code 3 maps to onPlaybackStarted and codes 4 or 7 map to onPlaybackEnded;
                // other codes are ignored.
                switch (stateCode) {
                    case 3:
                        onPlaybackStarted();
                        break;
                    case 4:
                    case 7:
                        onPlaybackEnded();
                        break;
                }
            }
        });
        nicePlayController.setProgressListener(new ZHLNicePlayController.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Free content (payment 0) is never gated. For payment 1 without VIP, a tick at or
                // past freeWatchMillis asks for payment: with the 20000 default, progress 20500
                // shows the dialog and 19900 does not.
                if (videoPlay.payment == 0) {
                    return;
                }
                if (progress < freeWatchMillis) {
                    return;
                }
                if (videoPlay.payment == 1 && !isPaidPeriod()) {
                    showPaymentDialog();
                }
            }
        });
        niceVideoPlayer.setController(nicePlayController);
        niceVideoPlayer.setUp(videoPlay.video_url, null);
        playerReady = true;
        hideLoading();
        // Starts only if the fragment is visible; otherwise onFragmentVisible starts it later.
        resumePlayback();
    }

    /**
     * Sets up the TSD view's controller and free-watch limit before any file is loaded.
     */
    private void initDyxxPlayer() {
        int free_watch_time = videoPlay.free_watch_time;
        // The server value is in seconds: 30 gives 30000 ms, while 0 or a negative value falls
        // back to 20000 ms.
        freeWatchMillis = free_watch_time > 0 ? free_watch_time * 1000 : 20 * 1000;

        dyxxPlayController = new ZHLDYXXVideoPlayerController(getContext());
        dyxxPlayController.setDoubleClicked(false);
        // For template 2, landscape gets a white container and portrait gets a full-screen button.
        if (videoPlay.template == 2) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                tsdPlayView.setContainerBackgroundColor(Color.WHITE);
            } else {
                dyxxPlayController.showFullScreenButton();
            }
        }
        dyxxPlayController.setMaxFreeTime(freeWatchMillis);
        tsdPlayView.setVideoPlayerController(dyxxPlayController);
        dyxxPlayController.setPlayStateListener(new ZHLVideoPlayerController.PlayStateListener() {
            @Override
            public void onPlayStateChanged(int stateCode) {
                // This controller maps states 2 or 3 to started and 4 or 6 to ended, codes that
                // differ from the NiceVideoPlayer controller's.
                switch (stateCode) {
                    case 2:
                    case 3:
                        onPlaybackStarted();
                        break;
                    case 4:
                    case 6:
                        onPlaybackEnded();
                        break;
                }
            }
        });
        dyxxPlayController.setProgressListener(new ZHLDYXXVideoPlayerController.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Same payment gate as on the NiceVideoPlayer path, using the limit computed
                // above.
                if (videoPlay.payment == 0) {
                    return;
                }
                if (progress < freeWatchMillis) {
                    return;
                }
                if (videoPlay.payment == 1 && !isPaidPeriod()) {
                    showPaymentDialog();
                }
            }
        });
        // Only hides the loading dialog; playback waits for the data load.
        onViewReady();
    }

    /**
     * The controller is attached before preparePlayback, so it is in place when the cached or
     * downloaded data is bound and played.
     */
    private void initTsdPlayer() {
        initDyxxPlayer();
        notifySkin();
        preparePlayback();
    }

    /**
     * Marks the player ready, installs the image loader the TSD view uses for its pictures, then
     * reads the point records on a background task; binding and playback happen in
     * PointsLoadTask.onPostExecute.
     */
    private void startTsdLoad() {
        playerReady = true;
        tsdPlayView.setImageLoader(new SimpleImageViewLoader() {
            @Override
            public void bindImage(Context context, TsdImageInfo imgItem, ImageView imageView) {
                // A local path that exists is loaded from disk, and a missing local file falls
                // back to img_url; both skip the memory cache.
                if (!TextUtils.isEmpty(imgItem.img_local_path)) {
                    File file = new File(imgItem.img_local_path);
                    if (file.exists()) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).centerCrop();
                        Glide.with(VideoPlayFragmentTest.this).load(file).apply(options).into(imageView);
                    } else {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).centerCrop();
                        Glide.with(VideoPlayFragmentTest.this).load(imgItem.img_url).apply(options).into(imageView);
                    }
                } else {
                    // Without a local path, img_type 2 loads the URL with Glide defaults, and
                    // other types use the same uncached centre-crop options.
                    if (imgItem.img_type == 2) {
                        Glide.with(VideoPlayFragmentTest.this).load(imgItem.img_url).into(imageView);
                    } else {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).centerCrop();
                        Glide.with(VideoPlayFragmentTest.this).load(imgItem.img_url).apply(options).into(imageView);
                    }
                }
            }
        });
        pointsTask = new PointsLoadTask();
        pointsTask.execute(videoPlay.task_video_id);
    }

    private void setupListeners() {
        // Tapping an anchor opens AssignmentExplainVideoActivity for the anchor's task and video
        // ids.
        tsdPlayView.setAnchorPopupWindowListener(new TsdVideoPlayView.AnchorClickListener() {
            @Override
            public void onAnchorClick(AnchorEntity anchorEntity) {
                ReqVideoPlay reqVideoPlay = new ReqVideoPlay();
                reqVideoPlay.task_id = anchorEntity.task_id;
                reqVideoPlay.task_video_id = anchorEntity.task_video_id;
                AssignmentExplainVideoActivity.start(getContext(), reqVideoPlay, 5, reqVideoPlay.subject_id);
            }
        });
        ivFlavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Disabled until the request returns, success or failure, so a second tap
                    // cannot send a duplicate toggle.
                    ivFlavor.setClickable(false);
                    ReqCollect model = new ReqCollect();
                    model.task_id = videoPlay.task_id;
                    model.task_video_id = videoPlay.task_video_id;
                    model.learning_res_id = videoPlay.learning_res_id;
                    model.ques_guid = videoPlay.ques_guid;
                    model.res_type = videoPlay.type;
                    // status is 1 when the video is already a favorite and 0 otherwise; on success
                    // the local flag is flipped below.
                    if (videoPlay.is_favorite == 1) {
                        model.status = 1;
                    } else {
                        model.status = 0;
                    }
                    Request2 request = RequestFactory.create(618, model);
                    executeRequest(request, new RequestCallback() {

                        @Override
                        public void onFailure(Request2 request, String msg) {
                            ivFlavor.setClickable(true);
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            ivFlavor.setClickable(true);
                            // Only a true result flips is_favorite. Removal also posts
                            // FavoriteRemovedEvent for other subscribers, adding logs an analytics
                            // event, and the icon is then redrawn from the new flag.
                            if (result.getR()) {
                                if (videoPlay.is_favorite == 1) {
                                    videoPlay.is_favorite = 0;
                                    showToast(getResources().getString(R.string.collect_exit));
                                    EventBus.getDefault().post(new FavoriteRemovedEvent());
                                } else {
                                    videoPlay.is_favorite = 1;
                                    showToast(getResources().getString(R.string.collect_success));

                                    AnalyticsEvents.onVideoCollected(String.valueOf(learnResId),
                                            resName, String.valueOf(videoPlay.task_video_id));

                                }
                                updateFlavorIcon();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns false at the first missing image and for a null mapping, true for an empty one, and
     * ignores entries of other types. Paths are appended, never reset, so a false result leaves
     * partial lists that the caller clears.
     */
    private boolean allImagesDownloaded() {
        List<SubjectAndAnswerImage> images = videoPlay.question_mapping;
        if (images == null) {
            return false;
        }
        for (SubjectAndAnswerImage image : images) {
            final short type = image.type;
            if (type == 1) {
                if (subjectImages == null) {
                    subjectImages = new ArrayList<>();
                }
                String name = VideoCacheUtil.getImageCachePathByUrl(image.combine_image_url);
                File subjectFile = new File(name);
                if (subjectFile.exists()) {
                    subjectImages.add(name);
                } else {
                    return false;
                }
            } else if (type == 2) {
                if (answerImages == null) {
                    answerImages = new ArrayList<>();
                }
                String name = VideoCacheUtil.getImageCachePathByUrl(image.combine_image_url);
                File subjectFile = new File(name);
                if (subjectFile.exists()) {
                    answerImages.add(name);
                } else {
                    return false;
                }
            }
        }
        return true;
    }


    private void onNiceVideoReady() {
    }

    private void onPlaybackEnded() {
    }

    private void onPlaybackStarted() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus so that SkinSelectedEvent reaches onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.assignment_explain_video_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        // onDestroyView unregisters, so a view recreated for the same fragment instance registers
        // again here; the check avoids a second registration right after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // videoPlay must be present in the arguments: the lines below dereference it without a
        // check.
        videoPlay = getArguments().getParcelable("KEY_FIRST");
        position = getArguments().getInt("KEY_THIRD");
        learnResId = getArguments().getInt(LEARN_RES_KEY_NAME);
        resName = getArguments().getString(NAME_KEY_NAME);
        hideFlavor = getArguments().getBoolean(IS_HIDDEN_FLAVOR_KEY_NAME, false);
        // The skin is looked up in SkinCache by the video's skin_id and may be null; notifySkin
        // skips a null skin.
        skin = SkinCache.getSkinById(videoPlay.skin_id);
        setupListeners();

        updateFlavorIcon();

        // Only one player view stays visible; the other is set GONE before its counterpart is
        // initialised.
        if (videoPlay.video_type == 1) {
            // video_type 1 plays through NiceVideoPlayer
            if (niceVideoPlayer.getVisibility() != View.VISIBLE) {
                niceVideoPlayer.setVisibility(View.VISIBLE);
            }

            if (tsdPlayView.getVisibility() != View.GONE) {
                tsdPlayView.setVisibility(View.GONE);
            }

            initNicePlayer();
        } else {
            // other video types play through the TSD view

            if (tsdPlayView.getVisibility() != View.VISIBLE) {
                tsdPlayView.setVisibility(View.VISIBLE);
            }

            if (niceVideoPlayer.getVisibility() != View.GONE) {
                niceVideoPlayer.setVisibility(View.GONE);
            }

            initTsdPlayer();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host lacks OnFragmentInteractionListener, since notifySkin calls the
        // listener without a null check.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void onViewReady() {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // Unregisters, cancels the current download and releases the player before unbind, because
        // releasePlayer uses the bound view fields that unbind sets to null.
        EventBus.getDefault().unregister(this);
        if (downloadRequest != null) {
            downloadRequest.cancel();
        }
        releasePlayer();
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * EventBus delivers this on the main thread; only the visible fragment applies the chosen skin
     * to its TSD view.
     */
    public void onEventMainThread(SkinSelectedEvent event) {
        if (!getUserVisibleHint()) {
            return;
        }
        skin = event.skin;
        tsdPlayView.setSkin(skin);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Re-evaluated on each resume, so the controller reflects the current membership state.
        refreshIntercept();
    }

    /**
     * Implemented by the host activity; receives the skin whenever a visible fragment reports it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(RspSkin skinEntity);
    }

    /**
     * Called on pause and before the payment dialog. On the TSD path it goes through the
     * controller's onPlayerAttached, not through the player's pause.
     */
    private void pausePlayer() {
        if (videoPlay == null) {
            return;
        }
        if (videoPlay.video_type == 1) {
            niceVideoPlayer.pause();
        } else {
            if (tsdPlayView != null) {
                dyxxPlayController.onPlayerAttached();
            }
        }
    }

    private void releasePlayer() {
        // Clearing playerReady first makes resumePlayback refuse to start. Cancelling the points
        // task keeps its onPostExecute from running, and then the player of this video type is
        // released.
        playerReady = false;
        if (request != null) {
            request.cancel();
        }

        if (pointsTask != null) {
            pointsTask.cancel(true);
        }
        if (videoPlay.video_type == 1) {
            niceVideoPlayer.release();
        } else {
            if (tsdPlayView != null) {
                tsdPlayView.release();
            }
        }
    }


    /**
     * Reads all point records for a task video id from TsdBezierPointDao, sorted, off the main
     * thread; an exception yields null, which is still passed on as the points.
     */
    private class PointsLoadTask extends AsyncTask<Integer, Void, List<TsdBezierPointEntity>> {
        @Override
        protected List<TsdBezierPointEntity> doInBackground(Integer... params) {
            try {
                return TsdBezierPointDao.getInstance(OauthApplicationLike.getOauthApplicationContext(), params[0]).findAllSorted();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<TsdBezierPointEntity> list) {
            // Builds the TSD entity from the cached image paths, the cached audio and the point
            // list plus the layout values from the play data. It then binds the entity with the
            // current skin, adds anchors and tries to start playback.
            String audioPath = VideoCacheUtil.getAudioCachePath(videoPlay.task_video_id);
            TsdVideoEntity videoEntity = new TsdVideoEntity();
            videoEntity.subjectList = subjectImages;
            videoEntity.answerList = answerImages;
            videoEntity.audioPath = audioPath;
            videoEntity.points = list;
            videoEntity.waterMarkPath = videoPlay.water_mark_image_url;
            videoEntity.calibrate_coor_x = videoPlay.calibrate_coor_x;
            videoEntity.calibrate_coor_y = videoPlay.calibrate_coor_y;
            videoEntity.print_content_width = videoPlay.print_content_width;
            videoEntity.print_content_height = videoPlay.print_content_height;
            videoEntity.template = videoPlay.template;
            tsdPlayView.bindVideo(videoEntity, skin);
            tsdPlayView.setAnchor(videoPlay.video_anchor_list);
            hideLoading();
            resumePlayback();
        }
    }

    /**
     * Shown only to the visible fragment and never twice at once. Playback is paused first, and
     * the dismiss listener clears dialogShowing so a later progress tick can show the dialog
     * again.
     */
    private void showPaymentDialog() {
        if (!getUserVisibleHint()) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        pausePlayer();
        MembershipDialogs.showEnglishMemberDialogWithListener(this.getContext(), false, "作业讲评", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShowing = false;
            }
        }, videoPlay.period);
    }

    /**
     * Queues every type 1 or 2 image with its cache path and records that path in the matching
     * list. The trace database and the audio file follow, then the first download starts. For two
     * subject images and one answer image the queue holds five entries: three images, trace,
     * audio.
     */
    private void queueDownloads(RspVideoPlay playData) {
        List<SubjectAndAnswerImage> images = playData.question_mapping != null ? playData.question_mapping : new ArrayList<SubjectAndAnswerImage>();
        for (SubjectAndAnswerImage image : images) {
            final short type = image.type;
            if (type == 1) {
                if (subjectImages == null) {
                    subjectImages = new ArrayList<>();
                }
                String name = VideoCacheUtil.getImageCachePathByUrl(image.combine_image_url);
                subjectImages.add(name);
                downloadQueue.add(new DownLoadEntity(image.combine_image_url, name));
            } else if (type == 2) {
                if (answerImages == null) {
                    answerImages = new ArrayList<>();
                }
                String name = VideoCacheUtil.getImageCachePathByUrl(image.combine_image_url);
                answerImages.add(name);
                downloadQueue.add(new DownLoadEntity(image.combine_image_url, name));
            }
        }
        downloadQueue.add(new DownLoadEntity(playData.trace_url, VideoCacheUtil.getDbCachePath(playData.task_video_id)));
        downloadQueue.add(new DownLoadEntity(playData.audio_url, VideoCacheUtil.getAudioCachePath(playData.task_video_id)));

        downloadNext();
    }

    /**
     * Needs playerReady and a visible fragment. NiceVideoPlayer simply starts; the TSD player
     * resumes at state 4, starts at state 0, and is left alone in any other state.
     */
    private synchronized void resumePlayback() {
        if (!playerReady || !getUserVisibleHint()) {
            return;
        }

        hideLoading();
        if (videoPlay.video_type == 1) {
            niceVideoPlayer.start();
        } else {
            if (tsdPlayView.getZhlVideoPlayer().getState() == 4) {
                tsdPlayView.getZhlVideoPlayer().resumePlayback();
            } else if (tsdPlayView.getZhlVideoPlayer().getState() == 0) {
                tsdPlayView.getZhlVideoPlayer().start();
            }
        }

    }

    /**
     * Drives the download chain: each success sends the next queued file, and a success that
     * arrives with the queue already empty means the last file is saved.
     */
    private class FileDownloadCallback implements FileDownloadRequest.LoadingListener, Response.Listener<File>, Response.ErrorListener {

        @Override
        public void onResponse(File response) {
            // The queue empties when the last request is sent, so size 0 here marks the final
            // file, and the TSD path then starts loading.
            if (downloadQueue.size() == 0) {
                if (videoPlay.video_type == 1) {
                    onNiceVideoReady();
                } else {
                    startTsdLoad();
                }
            } else {
                downloadNext();
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // An error only shows a toast; downloadNext is not called, so the remaining files stay
            // queued.
            showToast("资源加载出错");
        }

        @Override
        public void onLoading(boolean isComplete, long transferedBytes, long totalSize) {

        }
    }

    /**
     * Pauses the active player when the fragment becomes invisible; unlike pausePlayer, it pauses
     * the TSD view's player directly.
     */
    private void stopPlay() {
        if (videoPlay == null) {
            return;
        }
        if (videoPlay.video_type == 1) {
            niceVideoPlayer.pause();
        } else {
            if (tsdPlayView != null) {
                tsdPlayView.getZhlVideoPlayer().pause();
            }
        }
    }

    @Override
    protected void onFragmentInvisible() {
        stopPlay();
        // Study time is reported only when it is nonzero.
        if (studyTime != 0) {
            AnalyticsEvents.onVideoStudyTime(String.valueOf(learnResId),
                    resName, String.valueOf(videoPlay.task_video_id), studyTime);
        }
    }

    @Override
    protected void onFragmentVisible() {
        // Reports the skin to the host, resumes playback if the player is already set up, and logs
        // a page-visible event.
        notifySkin();
        if (playerReady) {
            resumePlayback();
        }
        AnalyticsEvents.onVideoPageVisible();
    }

    private void updateFlavorIcon() {
        // hideFlavor makes the icon INVISIBLE, so it keeps its space. Otherwise is_favorite 0 or 1
        // picks the icon, and any other value keeps the current image.
        if (hideFlavor) {
            ivFlavor.setVisibility(View.INVISIBLE);
        } else {
            ivFlavor.setVisibility(View.VISIBLE);
            if (videoPlay.is_favorite == 0) {
                ivFlavor.setImageResource(R.drawable.zyjj_not_flavor_icon);
            } else if (videoPlay.is_favorite == 1) {
                ivFlavor.setImageResource(R.drawable.zyjj_flavor_icon);
            }
        }
    }

    private void notifySkin() {
        // Only the visible fragment pushes its skin to the host, and only when a skin was found.
        if (!getUserVisibleHint()) {
            return;
        }
        if (skin != null) {
            listener.onFragmentInteraction(skin);
        }
    }

    private void setIntercept(boolean intercept) {
        // Routes the flag to the controller of the active player type; the matching init method
        // must have run first, or that controller field is still null.
        if (videoPlay.video_type == 1) {
            nicePlayController.setIntercept(intercept);
        } else {
            dyxxPlayController.setIntercept(intercept);
        }
    }

}
