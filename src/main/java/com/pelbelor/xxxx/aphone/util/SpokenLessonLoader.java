/*
 * Prepares a spoken-English lesson and opens the screen that matches the chosen mode. Modes up to
 * 2 go straight to the sentence step, while higher modes first fetch the lesson through request
 * 311. Sentences come from LessonSentenceDao, or from request 106 when none are stored. Any
 * standard audio file not yet on disk is then downloaded by DownloadManager2, keyed by lessonId,
 * behind a progress dialog. Progress arrives as EventBus DownEvent posts, and on success the
 * activity for the mode opens. The constructor registers with EventBus, so release() is needed to
 * unregister and drop the activity.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.DownProgressDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenChallengeSelfActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenEmigratedActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPracticeActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.NetworkUtils2;

/**
 * 说说加载关卡辅助类,主要进行资源下载加载
 */
public class SpokenLessonLoader implements RequestCallback {
    private int lessonId;
    /**
     * Battle id given to startWithMode. It is only passed on to SpokenPkActivity in mode 3, and is
     * 0 when started through startLesson.
     */
    private long extraId;
    private String lessonName;
    /**
     * Chooses the screen in openByMode: 1 SpokenPracticeActivity, 2 SpokenEmigratedActivity, 3
     * SpokenPkActivity, 4 SpokenChallengeSelfActivity. Values up to 2 skip request 311.
     */
    private int mode = 1;

    private DownProgressDialog progressDialog;
    BaseActivity activity;

    private LessonEntity lesson;

    /**
     * True when the sentences must come from request 106 because none are stored. In that case
     * onSuccess starts the audio download itself and onFailure offers a retry. False for a
     * background refresh of stored sentences, whose audio is downloaded before the reply arrives.
     */
    private boolean loadingFromNetwork;

    //人人PK时传过来
    private int pkType = 1;

    private SpokenLessonLoader() {

    }

    /**
     * Registers for DownEvent posts at once, so each loader must later be released to leave
     * EventBus.
     */
    public SpokenLessonLoader(BaseActivity act) {
        EventBus.getDefault().register(this);
        this.activity = act;
    }

    /**
     * 启动关卡页面,一般关卡页面使用
     */
    public void startLesson(LessonEntity lesson, int mode) {
        startWithMode(lesson, mode, 0);
    }

    /**
     * 关卡页面也的人人PK,PK继续按钮点击也走的这里
     */
    public void startWithPkType(LessonEntity lesson, int mode, long battleId, int type) {
        this.pkType = type;
        startWithMode(lesson, mode, battleId);
    }

    /**
     * 启动关卡页面
     */
    public void startWithMode(LessonEntity lesson, int mode, long battleId) {
        // lessonId and lessonName are copied here, and the 311 reply may replace them before
        // loadSentences runs.
        this.lesson = lesson;
        lessonId = lesson.lesson_id;
        lessonName = lesson.name;
        this.mode = mode;
        this.extraId = battleId;
        // Example: mode 2 reads sentences directly, while mode 3 or 4 sends request 311 behind a
        // stoppable loading dialog and continues in onSuccess.
        if (mode <= 2) {
            loadSentences();
        } else {
            //从网络获取关卡信息
            activity.executeLoadingCanStop(RequestFactory.create(311, lessonId), this);
        }
    }


    /**
     * 加载句子列表,先从数据库拿取,看是否存在,然后优先进行资源文件下载
     */
    private void loadSentences() {
        //检查会员有效期
        if (MembershipUtil.checkAccessOrShowDialog(activity, lesson.lock, lesson.period, SubjectEnum.ENGLISH.getSubjectId(), "")) {
            // 尝试从数据库读取
            List<LessonSentenceEntity> sentences = LessonSentenceDao.getInstance().findByLesson(lessonId);
            // Reached only when the membership check above passed. With no stored rows, the loader
            // waits for request 106 behind a loading dialog.
            if (sentences == null || sentences.size() == 0) {
                //如果本地没有,直接从网络拿,并下载其中的资源文件
                loadingFromNetwork = true;
                activity.executeLoadingCanStop(RequestFactory.create(106, lessonId), this);
            } else {
                //缓存过期
                if (AdShowRecord.isApiExpiredWithIndex(106, lessonId)) {
                    //先从本地加载并尝试下载,再从网络拿最新数据
                    loadingFromNetwork = false;
                    // Sent without a loading dialog, so the screen is not blocked. The audio below
                    // is downloaded from the stored rows at the same time, and the reply only
                    // refreshes the database.
                    RequestSender.send(RequestFactory.create(106, lessonId), this);
                }
                //本地的有效直接下载资源
                downloadAudio(sentences, lessonId);
            }
        }
    }

    /**
     * 资源文件下载
     */
    private void downloadAudio(List<LessonSentenceEntity> sentences, int lessonId) {
        //过滤本地已经存在的资源文件
        ArrayList<ResourceFileEn> audios = new ArrayList<>();
        for (LessonSentenceEntity entity : sentences) {
            // A sentence is queued only when its file at AppConfig.getAudioUrl is missing and it
            // has a URL. Rows without a URL are left out of the download list.
            File devFile = new File(AppConfig.getAudioUrl(entity.standard_audio_id));
            if (!devFile.exists() && !TextUtils.isEmpty(entity.standard_audio_url)) {
                ResourceFileEn file = new ResourceFileEn();
                file.id = entity.standard_audio_id;
                file.url = entity.standard_audio_url;
                file.size = 0;
                file.type = 2;    //音频
                audios.add(file);
            }
        }
        //如果都存在,直接进行下一步操作,不存在进行下载
        if (audios.size() != 0) {
            showProgressDialog();
            // The manager is keyed by lessonId, the same key the event handler and the back-key
            // handler use to reach this download.
            DownloadManager2.getManager(lessonId).download(audios, activity);
        } else {
            //下载完成隐藏弹出框,发起页面下一步
            dismissProgressDialog();
            // Example: three sentences whose files all exist give an empty list, so no dialog is
            // shown and the lesson opens at once.
            openByMode();
        }
    }

    /**
     * 启动关卡页面
     */
    private void openByMode() {
        // Without a connection the user is warned, but the screen still opens.
        if (!NetworkUtils2.isConnected(activity)) {
            activity.toast("当前没有网络，不能够打分哦！");
        }
        switch (mode) {
            case 1:
                SpokenPracticeActivity.start(activity, lessonId, lessonName);
                break;
            case 2:
                SpokenEmigratedActivity.start(activity, lessonId, lessonName);
                break;
            case 3:
                // Modes 3 and 4 need a star on the lesson. With star 0 a toast is shown and
                // nothing opens, and a null lesson skips this check.
                if (lesson != null && lesson.star == 0) {
                    activity.toast("本关你还没有完成闯关，需要先完成闯关才能PK哦");
                    break;
                }
                SpokenPkActivity.start(activity, extraId, lesson, pkType);
                break;
            case 4:
                if (lesson != null && lesson.star == 0) {
                    activity.toast("本关你还没有完成闯关，需要先完成闯关才能挑战哦");
                    break;
                }
                SpokenChallengeSelfActivity.start(activity, lesson);
                break;
            default:
                break;
        }
    }

    /**
     * Normalizes punctuation in place: full-width marks become ASCII, one space follows each mark,
     * spaces before marks are removed, and runs of spaces collapse. Example: 'Hi ，how are you ？'
     * becomes 'Hi ,how are you ?', then 'Hi , how are you ? ', and finally 'Hi, how are you?'.
     */
    private void normalizeText(LessonSentenceEntity lessonSentenceEntity) {
        String text = lessonSentenceEntity.english_text;
        text = text.replaceAll("[ ]+", " ")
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
        lessonSentenceEntity.english_text = text;

        String text2 = lessonSentenceEntity.remark_text;
        // Same steps as above, except that a space before the marker '[2]' is removed first.
        text2 = text2.replaceAll("[ ]+", " ")
                .replace(" [2]", "[2]")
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
        lessonSentenceEntity.remark_text = text2;
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and reused. The back key pauses the download for lessonId, which
     * later arrives as a PAUSE event, and returning true consumes the key.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DownProgressDialog();
            progressDialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        DownloadManager2.getManager(lessonId).pause();
                        progressDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        progressDialog.showDialog(activity);
    }

    /**
     * Unregisters from EventBus and clears the activity, after which onSuccess and onFailure
     * return early.
     */
    public void release() {
        progressDialog = null;
        lesson = null;
        EventBus.getDefault().unregister(this);
        activity = null;
    }

    public void onEventMainThread(DownEvent event) {
        // The event payload is not read. State comes from the task stored under lessonId, and
        // events with no such task are ignored.
        DownloadTask downloadTask = DownloadTask.findTask(lessonId);
        if (downloadTask == null) {
            return;
        }
        if (downloadTask.getEventType().equals(DownEvent.EventType.LOADING)) {
            progressDialog.setProgress(downloadTask.getProgress());
        } else if (downloadTask.getEventType().equals(DownEvent.EventType.FAILURE)) {
            DensityUtils.showToast(activity, "下载资源失败，请检查您的网络");
            dismissProgressDialog();
            DownloadTask.removeTask(lessonId);
        } else if (downloadTask.getEventType().equals(DownEvent.EventType.PAUSE)) {
            activity.toast("");
            DownloadTask.removeTask(lessonId);
        } else if (downloadTask.getEventType().equals(DownEvent.EventType.SUCCESS)) {
            // The task is removed before the next screen opens, so a later DownEvent finds no task
            // and does nothing.
            DownloadTask.removeTask(lessonId);
            progressDialog.setProgress(100);
            dismissProgressDialog();
            openByMode();
        }
    }

    @Override
    public void onFailure(Request2 request, String msgError) {
        // A reply that arrives after release() is dropped.
        if (activity == null) {
            return;
        }
        activity.hideLoadingDialog();
        // Only a 106 failure while loadingFromNetwork is true offers a retry. A failed background
        // refresh stays silent because the stored sentences are already in use, and a 311 failure
        // only hides the loading dialog.
        if (request.getType() == 106 && loadingFromNetwork) {
            //仅在直接从网络加载时显示错误
            final ConfirmDialog dialog = new ConfirmDialog(this.activity);
            dialog.setContentText("请求页面失败，是否重试");
            dialog.setCanCancel(false);
            dialog.setConfirmButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                    // The retry resends 106 with this loader as callback, so its result takes the
                    // same path through onSuccess.
                    activity.executeLoadingCanStop(RequestFactory.create(106, lessonId), SpokenLessonLoader.this);
                }
            });
            dialog.setCancelButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (activity == null) {
            return;
        }
        activity.hideLoadingDialog();
        dismissProgressDialog();
        // When getR() is false, the server message is shown and the flow stops.
        if (result.getR()) {
            switch (request.getType()) {
                case 311:
                    //重新赋值关卡
                    LessonEntity lesson = (LessonEntity) result.getT();
                    // If the 311 reply carries no lesson, the values passed to startWithMode stay
                    // in use.
                    if (lesson != null) {
                        this.lesson = lesson;
                        lessonId = lesson.lesson_id;
                        lessonName = lesson.name;
                    }
                    loadSentences();
                    break;
                case 106:
                    //获取句子数据
                    ArrayList<LessonSentenceEntity> data = (ArrayList<LessonSentenceEntity>) result.getT();
                    // An empty list shows a toast and returns before the database is touched, so
                    // the old stored rows remain.
                    if (data == null || data.size() == 0) {
                        //没有数据
                        DensityUtils.showToast(activity, "本关暂未开放");
                        return;
                    }
                    for (LessonSentenceEntity aData : data) {
                        normalizeText(aData);
                    }
                    //已存数据
                    List<LessonSentenceEntity> saves = LessonSentenceDao.getInstance().findByLesson(lessonId);
                    //判断是否需要更新音频
                    if (saves != null && saves.size() > 0) {
                        // Example: a stored row with sentence_id 7 and last_score 80 hands its
                        // last_audio_path to the new row 7 only if the new last_score is also 80.
                        // Otherwise the new row keeps its own value.
                        for (LessonSentenceEntity entity : data) {
                            for (LessonSentenceEntity save : saves) {
                                if (save.sentence_id == entity.sentence_id && save.last_score == entity.last_score) {
                                    entity.last_audio_path = save.last_audio_path;
                                    break;
                                }
                            }
                        }
                    }
                    //删除保存的数据
                    LessonSentenceDao.getInstance().deleteAll(saves);
                    //存储最新数据
                    LessonSentenceDao.getInstance().saveAll(data);
                    //进行资源文件下载
                    //如果直接从数据库读取了,上一步已经下载,直接操作
                    if (loadingFromNetwork) {
                        // After a background refresh the audio was already downloaded from the
                        // stored rows, so it is downloaded here only for a network-first load.
                        downloadAudio(data, lessonId);
                    }
                    // Recorded only after a successful save, so the expiry check in loadSentences
                    // counts from the last stored reply.
                    AdShowRecord.markApiCalledWithId(106, lessonId);
                    break;
            }
        } else {
            activity.toast(result.getMsg());
        }
    }

    /**
     * Same as startWithMode, and pkType keeps whatever value it last had.
     */
    public void startLessonPk(LessonEntity lesson, int mode, long battleId) {
        startWithMode(lesson, mode, battleId);
    }
}
