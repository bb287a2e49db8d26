/*
 * Prepares course resources and then opens them. begin picks a path from resource.source:
 * exercises and web pages open directly, while a lesson video is checked for a local copy and
 * downloaded first if missing. Download progress arrives as EventBus events on the main thread;
 * these drive the progress dialog and, on success, call openResource. The request callbacks handle
 * request 106, which returns lesson sentences; these are cleaned, merged with stored recordings,
 * saved, and followed by an audio download. The constructor registers with EventBus, so release
 * must be called to unregister and drop the activity.
 */
package com.pelbelor.xxxx.aphone.common.widget;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.pelbelor.xxxx.aphone.common.activity.Html5WebViewActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.DownProgressDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.course.VideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WatchQueActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.StatisticsReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;
import zhl.common.utils.NetworkUtils2;

import de.greenrobot.event.EventBus;

/**
 * Description :
 * <p>
 * 课程资源下载控制器
 **/
public class CourseController implements RequestCallback {
    private static final String TAG = "CourseController";
    /**
     * Set by begin and read by openResource and onSuccess, so begin must run before either of
     * them.
     */
    private CourseResourceEntity resource;
    private BaseActivity activity;
    private DownProgressDialog progressDialog;
    /**
     * Stays -1 until downloadVideo sets it. DownloadManager2 and DownloadTask lookups are keyed by
     * this id, and it is also passed as the audio download task id and as the argument of request
     * 106 retries.
     */
    private int currentDownloadId = -1;

    public CourseController(BaseActivity activity) {
        // From here on this object receives onEventMainThread calls until release unregisters it.
        EventBus.getDefault().register(this);
        this.activity = activity;
    }

    /**
     * 下载音频文件
     *
     * @param sentences
     */
    private void downloadAudios(List<LessonSentenceEntity> sentences, int taskId) {//下载音頻
        // 检查音频文件，如果没有下载到，那么添加到下载队列中
        ArrayList<ResourceFileEn> audios = new ArrayList<ResourceFileEn>();
        ResourceFileEn audio = null;
        for (LessonSentenceEntity sentence : sentences) {
            // The local path comes from the audio id, and only sentences whose file is missing are
            // queued, as type 2 with size 0.
            File destFile = new File(AppConfig.getAudioUrl(sentence.standard_audio_id));
            if (!destFile.exists()) {
                audio = new ResourceFileEn();
                audio.id = sentence.standard_audio_id;
                audio.url = sentence.standard_audio_url;
                audio.size = 0;
                audio.type = 2;
                audios.add(audio);
            }
        }
        // When every audio file is already present, no download starts and the resource opens at
        // once.
        if (audios.size() != 0) {
            showProgress();
            DownloadManager2.getManager(taskId).download(audios, this.activity);
        } else {
            dismissProgress();
            openResource();
        }
    }

    //下載视频
    private void downloadVideo(String videoUrl, int videoId) {
        // A blank URL or an id of zero or less skips the download and opens the resource straight
        // away.
        if (TextUtils.isEmpty(videoUrl) || videoId <= 0) {
            openResource();
            return;
        }
        // Recorded before the download starts so that the back key handler and onEventMainThread
        // both address this task.
        currentDownloadId = videoId;
        ArrayList<ResourceFileEn> audios = new ArrayList<ResourceFileEn>();
        ResourceFileEn audio = null;

        File destFile = new File(AppConfig.getVideoDataUrl(videoId));
        if (!destFile.exists()) {
            audio = new ResourceFileEn();
            audio.id = videoId;
            audio.url = videoUrl;
            audio.size = 0;
            // Videos are queued as type 3, while audios use type 2.
            audio.type = 3;
            audios.add(audio);
            showProgress();
            DownloadManager2.getManager(videoId).download(audios, this.activity);

        } else {
            dismissProgress();
            openResource();
        }
    }

    private void openResource() {
        if (activity == null) {
            return;
        }

        // Sources 5 to 7 only get a warning toast when offline; the method still goes on to the
        // switch.
        if (resource.source > 4 && resource.source < 8 && !NetworkUtils2.isNetworkAvailable(activity)) {
            activity.toast("当前没有网络，不能够打分哦！");
        }
        LogUtil.d(TAG, "endOperator" + resource.title);
        //不同的资源类型
        switch (resource.source) {
            case 3:
                VideoActivity.start(activity, resource, true);
                break;
            case 2:
                WatchQueActivity.start(activity, resource);
                break;
            case 12:
                Html5WebViewActivity.start(activity, resource);
                break;

        }
    }

    /**
     * 文本修正
     *
     * @param entity
     */
    private void normalizeText(LessonSentenceEntity entity) {
        // Full-width punctuation is converted to ASCII first so the following steps add a space
        // after both forms. Spaces before . , ? ! ; are then removed, and one pass collapses double
        // spaces. Example: "Hello，world。" becomes "Hello, world.". english_text and remark_text
        // must both be non-null.
        String englishText = entity.english_text.replaceAll("[ ]+", " ")
                .replace("，", ",")
                .replace("。", ".")
                .replace("！", "!")
                .replace("？", "?")
                .replace("：", ":")
                .replace(".", ". ")
                .replace(",", ", ")
                .replace("?", "? ")
                .replace("!", "! ")
                .replace(":", ": ")
                .replace(";", "; ")
                .replace(" .", ".")
                .replace(" ,", ",")
                .replace(" ?", "?")
                .replace(" !", "!")
                .replace(" ;", ";")
                .replace("  ", " ").trim();
        entity.english_text = englishText;
        // remark_text first has a space before "[2]" removed, then goes through the same steps as
        // english_text.
        String remarkText = entity.remark_text.replaceAll("[ ]+", " ").replace(" [2]", "[2]")
                .replace("，", ",")
                .replace("。", ".")
                .replace("！", "!")
                .replace("？", "?")
                .replace("：", ":")
                .replace(".", ". ")
                .replace(",", ", ")
                .replace("?", "? ")
                .replace("!", "! ")
                .replace(":", ": ")
                .replace(";", "; ")
                .replace(" .", ".")
                .replace(" ,", ",")
                .replace(" ?", "?")
                .replace(" !", "!")
                .replace(" ;", ";")
                .replace("  ", " ").trim();
        entity.remark_text = remarkText;
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        // The dialog is created once and reused. A back key press pauses the download for
        // currentDownloadId, closes the dialog, and returns true so the key is consumed.
        if (progressDialog == null) {
            progressDialog = new DownProgressDialog();
            progressDialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        DownloadManager2.getManager(currentDownloadId).pause();
                        progressDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        progressDialog.show(activity);
    }

    /**
     * 启动资源, 根据资源类型进行跳转
     *
     * @param resource
     */
    public void begin(CourseResourceEntity resource) {
        // The title is logged before the activity check, so resource must not be null.
        LogUtil.d(TAG, "beginOperator" + resource.title);
        if (activity == null) {
            return;
        }
        this.resource = resource;

        //不同的资源类型
        switch (resource.source) {
            case 3:
                //下载视频
                List<MaterialEntity> contents = resource.content;
                if (contents != null && contents.size() > 0) {
                    // Only the first content item's video is used; with no content items nothing
                    // happens.
                    downloadVideo(this.resource.content.get(0).video_url, this.resource.content.get(0).video_id);
                }
                break;
            case 2:
            case 12:
                //习题 和 web网页直接进入
                openResource();
                break;
        }
    }

    /**
     * Ends EventBus delivery. Afterwards openResource returns early because activity is null.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        progressDialog = null;
        resource = null;
        activity = null;
    }

    public void onEventMainThread(DownEvent downEvent) {
        // The event's own fields are not read; the state comes from the task found by
        // currentDownloadId, and with no such task the event is ignored.
        DownloadTask downloadTask = DownloadTask.findTask(currentDownloadId);
        if (downloadTask != null) {
            if (downloadTask.getEventType().equals(DownEvent.EventType.LOADING)) {  // 实时更新任务的下载进度
                progressDialog.setProgress(downloadTask.getProgress());
            } else if (downloadTask.getEventType().equals(DownEvent.EventType.FAILURE)) {
                DensityUtils.showToast(activity, "下载资源失败，请检查您的网络");
                dismissProgress();
                // The task is removed on failure, pause and success, so later events for this id
                // find nothing.
                DownloadTask.removeTask(currentDownloadId);
            } else if (downloadTask.getEventType().equals(DownEvent.EventType.PAUSE)) {
                activity.toast("下载已取消");
                DownloadTask.removeTask(currentDownloadId);
            } else if (downloadTask.getEventType().equals(DownEvent.EventType.SUCCESS)) {
                DownloadTask.removeTask(currentDownloadId);
                System.out.println("downloadSuccess" + currentDownloadId);
                // The bar is filled before the dialog is dismissed and the resource opens.
                progressDialog.setProgress(100);
                dismissProgress();
                openResource();
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String message) {
        if (activity != null) {
            activity.hideLoadingDialog();
        }
        // Only request 106 offers a retry, which reissues the request with currentDownloadId and
        // this controller as the callback.
        if (request.getRequestId() == 106) {//获取音频文件信息，获取句子信息
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("请求页面失败，是否重试");
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activity.executeLoadingCanStop(RequestFactory.create(106, currentDownloadId), CourseController.this);
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Both dialogs are closed on every success, before result.getR() is checked.
        activity.hideLoadingDialog();
        dismissProgress();
        if (result.getR()) {
            if (request.getRequestId() == 106) {//获取音频文件信息，获取句子信息
                @SuppressWarnings("unchecked")
                ArrayList<LessonSentenceEntity> sentences = (ArrayList<LessonSentenceEntity>) result.getT();
                if (sentences != null && sentences.size() != 0) {
                    for (LessonSentenceEntity sentence : sentences) {
                        // 进行文本修正
                        normalizeText(sentence);
                    }
                    // Stored sentences are looked up by the lesson id of the first content item,
                    // so begin must have set a resource with content.
                    List<LessonSentenceEntity> dbSentences = LessonSentenceDao.getInstance().findByLesson(resource.content.get(0).lesson_id);
                    //如果数据库有缓存该数据，就先获取存放到一个List
                    if (dbSentences != null && dbSentences.size() > 0) {
                        for (LessonSentenceEntity sentence : sentences) {
                            for (LessonSentenceEntity dbSentence : dbSentences) {
                                // A stored recording path is carried over only when both the
                                // sentence id and the last score match; the first match found is
                                // used.
                                if (dbSentence.sentence_id == sentence.sentence_id&& dbSentence.last_score == sentence.last_score) {
                                    sentence.last_audio_path = dbSentence.last_audio_path;
                                    break;
                                }
                            }
                        }
                    }
                    // The old rows are deleted and the cleaned list is saved, so the stored copy
                    // follows the server list plus the carried-over paths.
                    LessonSentenceDao.getInstance().deleteAll(dbSentences);
                    LessonSentenceDao.getInstance().saveAll(sentences);
                    // The audio download runs under currentDownloadId as its task id.
                    downloadAudios(sentences, currentDownloadId);
                    // 统计
                    StatisticsReporter.markApiCalledWithId(106, resource.content.get(0).lesson_id);
                } else {
                    // A null or empty list only shows a toast; nothing is saved or downloaded.
                    DensityUtils.showToast(activity, "本关暂未开放");
                }
            }
        } else {
            // A false result shows the server's message instead.
            activity.toast(result.getMsg());
        }
    }
}
