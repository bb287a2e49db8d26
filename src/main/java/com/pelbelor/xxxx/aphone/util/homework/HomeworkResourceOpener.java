/*
 * Sends a homework course resource to the screen that plays or grades it, choosing by the
 * resource's source code (1 to 10) and by whether it already carries a score. open() checks the
 * entity and then takes one of two dispatch switches. Some branches first fetch data through
 * RequestSender, or fetch and cache lesson sentences, and some download a video or sentence audio
 * before the screen opens. Downloads report back through EventBus DownEvents, matched to the task
 * keyed by currentResourceId, and on success end in openActivityBySource. The instance registers
 * with EventBus when built, so release() must be called when the host screen goes away; release()
 * also nulls the activity so late network callbacks return early.
 */
package com.pelbelor.xxxx.aphone.util.homework;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.android.volley.CachePolicy;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.DownProgressDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.course.CourseSpokenEmigratedActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.ReadLessonActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.SentenceDetailActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.VideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WatchQueActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleDetailEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticlePreviewEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleResultEN;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.util.CourseResourceCallback;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;
import com.pelbelor.xxxx.aphone.util.StatisticsReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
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
 * Acts as the RequestCallback for requests 106 and 240, which are the only ones sent with this
 * instance as callback; every other request uses its own anonymous callback.
 */
public class HomeworkResourceOpener implements RequestCallback {

    /**
     * Host screen used for toasts, loading dialogs and launches; release() sets it to null, and
     * each network callback checks it before doing anything.
     */
    private BaseActivity activity;
    /**
     * Built lazily by showProgress and kept for reuse, since dismissProgress only hides it.
     */
    private DownProgressDialog progressDialog;
    /**
     * Key of the download in progress, -1 until a video download or the sentence path sets it. It
     * names both the DownloadManager2 manager and the DownloadTask that onEventMainThread looks
     * up, so it must be set before a download starts and must not change until that download's
     * events have arrived.
     */
    private int currentResourceId = -1;
    /**
     * Rebuilt on each open() call; its showSkipDialog is the fallback whenever a resource has no
     * usable content.
     */
    private CourseResourceCallback emptyStateHandler;
    /**
     * Resource being opened; most branches read it, and the word branch of openPlayableResource
     * replaces it with the server's copy.
     */
    private CourseResourceEntity resource;
    public int selectedIndex = -1;

    /**
     * From here EventBus holds this instance until release() unregisters it, calling
     * onEventMainThread on the main thread for each DownEvent.
     */
    public HomeworkResourceOpener(BaseActivity activity) {
        EventBus.getDefault().register(this);
        this.activity = activity;
    }

    /**
     * Checks run in order and the first failure shows its toast and stops, so an entity missing
     * both module_id and homework_id only reports the module error. The network check runs last,
     * after all data checks pass. With the activity already cleared by release(), it returns false
     * with no toast.
     */
    private boolean validateResource(CourseResourceEntity resource) {
        if (activity == null) return false;
        if (resource == null || resource.module_id == 0) {
            activity.toast("节点数据不存在");
            return false;
        }
        if (resource.homework_id == 0 || resource.catalog_id == 0) {
            activity.toast("作业数据错误");
            return false;
        }
        if (resource.source == 0) {
            activity.toast("节点类型错误");
            return false;
        }
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            activity.toast("没有网络，请确认链接无误后重试");
            return false;
        }
        return true;
    }

    /**
     * Both fields are replaced before validation, so a rejected entity still overwrites resource
     * and emptyStateHandler. Any score above -1, including 0, goes to openPlayableResource; a
     * score of -1 or lower goes to openHomeworkResult. For example, score 0 takes the first switch
     * and score -1 the second.
     */
    public void open(CourseResourceEntity resource) {
        this.resource = resource;
        emptyStateHandler = new CourseResourceCallback(activity, resource, false);
        if (!validateResource(resource)) return;
        if (resource.score > -1) {
            openPlayableResource();
        } else {
            openHomeworkResult();
        }
    }

    /**
     * 已有成绩时，打开作业结果
     */
    private void openPlayableResource() {
        // A source code with no case here leaves the switch and nothing opens.
        switch (resource.source) {
            case 1:
                //  单词
                RequestSender.send(RequestFactory.create(752, resource.module_id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request2, AbsResult absResult) {
                        // Returns quietly when release() ran while the request was in flight.
                        if (activity == null) return;
                        if (absResult.getR()) {
                            // The response replaces the resource field wholesale, so later calls
                            // on this instance see the server's entity rather than the one passed
                            // to open().
                            resource = (CourseResourceEntity) absResult.getT();
                            WordsActivity.start(activity, resource, true);

                        } else {
                            activity.toast(absResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request2, String s) {
                        if (activity == null) return;
                        activity.toast(s);
                    }
                });
                break;
            case 2:
                // 微课
                WatchQueActivity.start(activity, resource);
                break;
            case 3:
                //  视频
                if (resource.content != null && resource.content.size() > 0) {
                    // With no content nothing happens here; with content, the first item's video
                    // is downloaded or found on disk, and VideoActivity opens once it is ready.
                    downloadVideo(resource.content.get(0).video_url, resource.content.get(0).video_id);
                }
                break;
            case 4:
                OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                HashMap<String, Object> map = new HashMap();
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                // The remark sent to the launcher is this map as JSON; this path uses op_type 142,
                // while openHomeworkResult uses 141 and also adds my_work.
                jumpOpEntity.op_type = 142;
                map.put("module_id", resource.module_id);
                map.put("model_name", resource.model_name);
                map.put("catalog_id", resource.catalog_id);
                map.put("homework_item_type", resource.homework_item_type);
                map.put("module_type", resource.source);
                map.put("app_question_type", 1);
                map.put("sub_model_name", resource.title);
                map.put("course_type", resource.course_type);
                map.put("homework_id", resource.homework_id);
                // question_guids is split on the "¥_" separator into an array, which Gson writes
                // as a JSON array; the field must be non-null here.
                map.put("question_guid_list", resource.question_guids.split("¥_"));
                map.put("index", resource.index);
                jumpOpEntity.remark = new Gson().toJson(map);
                OrderActivityLauncher.jumpByOpType(activity, jumpOpEntity, false);
                break;

            case 5:
            case 6:
                //  跟读和课文跟读
                if (resource.content != null && resource.content.size() != 0 && resource.content.get(0).lesson_id > 0) {
                    // Runs only when the first content item has a positive lesson_id; otherwise
                    // nothing happens. The reply arrives in this class's onSuccess as request type
                    // 240, which opens SentenceDetailActivity.
                    activity.executeLoadingCanStop(RequestFactory.create(240, resource.homework_id, resource.content.get(0).lesson_id, resource.module_id, resource.homework_item_type, 1),
                            HomeworkResourceOpener.this);
                }
                break;

            case 7:
            case 10:
                //  课文朗读
                if (resource.content == null || resource.content.size() == 0) {
                    activity.toast("资源正在准备中");
                    break;
                }
                ReadTextEntity readTextEntity = new ReadTextEntity();
                int count = resource.content.get(0).read_count;
                readTextEntity.isProcessHomeWork = true;
                // Clamped to at least 1, so a read_count of 0 or -2 becomes 1 while 3 stays 3.
                readTextEntity.read_count = count <= 0 ? 1 : count;
                readTextEntity.now_read_times = 1;
                readTextEntity.lesson_id = resource.content.get(0).lesson_id;
                // Sources 7 and 10 share this block and differ only in read_type, 2 or 1; both
                // open the result screen.
                if (resource.source == 7) {
                    readTextEntity.read_type = 2; //  课文背诵
                } else {
                    readTextEntity.read_type = 1; //  课文朗读
                }
                readTextEntity.page_id = resource.page_id;
                readTextEntity.name = resource.title;
                readTextEntity.score = resource.score;
                readTextEntity.homework_id = resource.homework_id;
                readTextEntity.module_id = resource.module_id;
                readTextEntity.module_type = resource.module_type;
                readTextEntity.course_catalog_id = resource.course_catalog_id;
                readTextEntity.homework_item_type = resource.homework_item_type;
                ReciteArticleResultEN.start(activity, readTextEntity);
                break;

            case 8:
                //  习题
                openHomeworkQuestions();
                break;

            case 9:
                //  配音
                UserDubActivity.start(activity, resource);
                break;
        }
    }

    /**
     * 尚无成绩时，打开作业（需要时先下载资源）
     */
    private void openHomeworkResult() {
        // Case 1 has no break and falls into case 2, so both go straight to openActivityBySource.
        switch (resource.source) {
            case 1:
                //  单词
            case 2:
                //  微课
                openActivityBySource();
                break;

            case 3:
                //  视频
                if (resource.content != null && resource.content.size() > 0) {
                    // If the file is already on disk, downloadVideo opens the screen at once;
                    // otherwise the screen opens on the download's SUCCESS event.
                    downloadVideo(resource.content.get(0).video_url, resource.content.get(0).video_id);
                } else {
                    // A video source with no content offers the skip dialog instead of opening
                    // anything.
                    emptyStateHandler.showSkipDialog();
                }
                break;

            case 4:
                OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                HashMap<String, Object> map = new HashMap();
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                // Same payload as the scored branch, but with op_type 141 and an extra my_work
                // entry of 1.
                jumpOpEntity.op_type = 141;
                map.put("module_id", resource.module_id);
                map.put("model_name", resource.model_name);
                map.put("catalog_id", resource.catalog_id);
                map.put("homework_item_type", resource.homework_item_type);
                map.put("module_type", resource.source);
                map.put("app_question_type", 1);
                map.put("sub_model_name", resource.title);
                map.put("course_type", resource.course_type);
                map.put("homework_id", resource.homework_id);
                map.put("question_guid_list", resource.question_guids.split("¥_"));
                map.put("index", resource.index);
                map.put("my_work", 1);
                jumpOpEntity.remark = new Gson().toJson(map);
                OrderActivityLauncher.jumpByOpType(activity, jumpOpEntity, false);

                break;

            case 5:
            case 6:
                //  跟读和课文跟读
                if (resource.content != null && resource.content.size() > 0) {
                    int lessonId = resource.content.get(0).lesson_id;
                    if (lessonId > 0) {
                        // Stored now because onSuccess hands it to downloadSentenceAudio after
                        // request 106 returns, and the event handler looks up the download by this
                        // key.
                        currentResourceId = resource.content.get(0).material_id;
                        activity.showLoadingDialog();
                        // Sent with a CachePolicy of DEFAULT in time, CACHE over time and 3600 as
                        // its time value; the loading dialog shown above is hidden in onSuccess or
                        // onFailure.
                        RequestSender.sendWithCache(RequestFactory.create(106, lessonId), this, new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 3600));
                    } else {
                        // A non-positive lesson_id, like empty content below, offers the skip
                        // dialog.
                        emptyStateHandler.showSkipDialog();
                    }
                } else {
                    emptyStateHandler.showSkipDialog();
                }
                break;

            case 7:
                //  课文背诵
                openActivityBySource();
                break;

            case 8:
                //  习题
                openHomeworkQuestions();
                break;

            case 9:
                //  配音
                openActivityBySource();
                break;

            case 10:
                //  课文朗读
                openActivityBySource();
        }
    }

    /**
     * Builds the question payload locally, then fetches the module entity (request 752) for its
     * question guids before launching. op_type comes from the local score, while my_work comes
     * from the score in the response; for example a local score of 0 gives op_type 141, and a
     * response score of 0 adds my_work "1". A false result or a failure shows the skip dialog
     * rather than a toast.
     */
    private void openHomeworkQuestions() {

        //  习题
        HashMap<String, Object> map = new HashMap<>();
        map.put("homework_id", resource.homework_id);
        map.put("homework_item_type", resource.homework_item_type);
        map.put("catalog_id", resource.catalog_id);
        List<Integer> source_ids = new ArrayList<>();
        source_ids.add(resource.catalog_id);
        JumpOpEntity opEntity = new JumpOpEntity();
        // Scores of 0 or below, including -1, use 141; positive scores use 142.
        if (resource.score <= 0) {
            opEntity.op_type = 141;
        } else {
            opEntity.op_type = 142;
        }
        map.put("index", resource.index);
        map.put("model_name", resource.model_name);
        map.put("source_type", 1);
        map.put("app_question_type", 2);
        map.put("course_type", resource.course_type);
        map.put("sub_model_name", resource.title);
        map.put("module_id", resource.module_id);
        map.put("source_ids", source_ids);
        map.put("catalog_id", resource.catalog_id);
        map.put("module_type", resource.source);

        RequestSender.send(RequestFactory.create(752, resource.module_id), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult absResult) {
                if (activity == null) return;
                if (absResult.getR()) {
                    CourseResourceEntity entity = (CourseResourceEntity) absResult.getT();
                    // The guid order follows the server's question_guids string, which must be
                    // non-null.
                    String[] guidList = entity.question_guids.split("¥_");
                    map.put("question_guid_list", guidList);
                    if (entity.score <= 0) {
                        map.put("my_work", "1");
                    }
                    opEntity.remark = new Gson().toJson(map);
                    OrderActivityLauncher.jumpByOpType(activity, opEntity, false);
                } else {
                    if (emptyStateHandler != null) {
                        emptyStateHandler.showSkipDialog();
                    }
                }
            }

            @Override
            public void onFailure(Request2 request2, String s) {
                if (activity == null) return;
                if (emptyStateHandler != null) {
                    emptyStateHandler.showSkipDialog();
                }
            }
        });
    }


    /**
     * Queues only sentences whose standard audio file is missing, so with five sentences and three
     * on disk, two are downloaded. When nothing is missing, the dialog is dismissed and the screen
     * opens at once; otherwise it opens on the SUCCESS DownEvent. The parameter shadows the field,
     * but onSuccess passes the field's value, so the manager and the event lookup share one key.
     */
    private void downloadSentenceAudio(List<LessonSentenceEntity> data, int currentResourceId) {
        ArrayList<ResourceFileEn> urls = new ArrayList<>();
        for (final LessonSentenceEntity entity : data) {
            // The local path comes from the audio id, and only the file's presence decides whether
            // it is queued.
            File file = new File(AppConfig.getAudioUrl(entity.standard_audio_id));
            if (file.exists()) continue;
            ResourceFileEn e = new ResourceFileEn();
            e.id = entity.standard_audio_id;
            e.url = entity.standard_audio_url;
            e.size = 0;
            // Sentence audio is queued with type 2, while the video path uses type 3.
            e.type = 2;
            urls.add(e);
        }
        if (urls.size() == 0) {
            dismissProgress();
            openActivityBySource();
        } else {
            showProgress();
            DownloadManager2.getManager(currentResourceId).download(urls, activity);
        }
    }


    /**
     * 下载视频，成功后跳转
     */
    private void downloadVideo(String url, int currentResourceId) {
        // With an empty URL or a non-positive id, the video screen opens without any download.
        if (TextUtils.isEmpty(url) || currentResourceId <= 0) {
            openActivityBySource();
            return;
        }
        // Set before the download starts so onEventMainThread and the back-key pause act on this
        // video's task.
        this.currentResourceId = currentResourceId;
        ArrayList<ResourceFileEn> urls = new ArrayList<>();
        final long id = currentResourceId;

        // A file already at the video path for this id skips the download.
        File file = new File(AppConfig.getVideoDataUrl(id));

        if (!file.exists()) {

            ResourceFileEn e = new ResourceFileEn();

            e.id = id;
            e.url = url;
            e.size = 0;
            e.type = 3;
            urls.add(e);

            showProgress();
            // The long id began as an int, so narrowing it back for the manager key loses nothing.
            DownloadManager2.getManager((int) id).download(urls, activity);

        } else {
            dismissProgress();
            openActivityBySource();
        }
    }


    /**
     * Final dispatch once data and files are ready, reached from both open switches and from
     * download success. Sources 1, 4 and 8 make another request before launching; the others start
     * a screen directly, or show a toast or the skip dialog when content is missing.
     */
    private void openActivityBySource() {
        switch (this.resource.source) {
            case 1:
                //  单词
                if (resource.content == null) {
                    // Only null content is rejected here; an empty list still goes on to the
                    // request.
                    emptyStateHandler.showSkipDialog();
                    return;
                }
                // Unlike the scored word branch, only material_ids and content are copied from the
                // response onto the current resource, so its other fields stay as open() received
                // them.
                RequestSender.send(RequestFactory.create(752, resource.module_id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request2, AbsResult absResult) {
                        if (activity == null) return;
                        if (absResult.getR()) {
                            CourseResourceEntity courseResourceEntity = (CourseResourceEntity) absResult.getT();
                            resource.material_ids = courseResourceEntity.material_ids;
                            resource.content = courseResourceEntity.content;
                            WordsActivity.start(activity, resource, true);

                        } else {
                            activity.toast(absResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request2, String s) {
                        if (activity == null) return;
                        activity.toast(s);
                    }
                });

                break;
            case 2:
                // 微课
                if (resource.content == null) {
                    emptyStateHandler.showSkipDialog();
                    return;
                }
                WatchQueActivity.start(activity, resource);
                break;
            case 3:
                //  视频
                VideoActivity.start(activity, resource);
                break;
            case 4:
            case 8:
                // 习题
                List<Integer> mateReg = new ArrayList<>();
                if (resource.content != null && !resource.content.isEmpty()) {

                    for (int i = 0; i < resource.content.size(); i++) {
                        if (resource.content.get(i).material_id > 0) {
                            mateReg.add(resource.content.get(i).material_id);
                        }
                    }
                    if (mateReg.size() == 0) {
                        emptyStateHandler.showSkipDialog();
                        return;
                    }
                } else {
                    emptyStateHandler.showSkipDialog();
                    return;
                }
                List<Integer> integers = new ArrayList<>();
                integers.add(resource.catalog_id);
                OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                jumpOpEntity.op_type = 141;
                HashMap<String, Object> map = new HashMap();
                map.put("homework_id", resource.homework_id);
                map.put("homework_item_type", resource.homework_item_type);
                map.put("module_id", resource.module_id);
                map.put("index", resource.index);
                map.put("model_name", resource.model_name);
                map.put("source_type", 1);
                map.put("app_question_type", 2);
                map.put("course_type", resource.course_type);
                map.put("sub_model_name", resource.title);
                map.put("material_ids", mateReg);
                map.put("source_ids", integers);
                map.put("catalog_id", resource.catalog_id);
                map.put("module_type", resource.source);
                //查习题
                RequestSender.send(RequestFactory.create(745, mateReg, integers), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request2, AbsResult absResult) {
                        if (activity == null) return;
                        if (absResult.getR()) {
                            // The guid array follows the order of the returned question list, and
                            // each entry needs a non-null question_resp_en.
                            List<QInfoEntity> list = (List<QInfoEntity>) absResult.getT();
                            String[] guidList = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                guidList[i] = list.get(i).question_resp_en.guid;
                            }
                            // The guids are added only after the reply, so the JSON carries every
                            // entry put earlier plus this list.
                            map.put("question_guid_list", guidList);
                            jumpOpEntity.remark = new Gson().toJson(map);
                            OrderActivityLauncher.jumpByOpType(activity, jumpOpEntity, false);
                        } else {
                            activity.toast(absResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request2, String s) {
                        if (activity == null) return;
                        activity.toast(s);
                    }
                });

                break;
            case 5:
                //  跟读
                resource.fromWhere = "做作业闯关";
                CourseSpokenEmigratedActivity.start(activity, resource);
                break;
            case 6:
                //  课文跟读
                ReadLessonActivity.start(activity, resource);
                break;


            case 7:
                //  课文背诵
                if (resource.content == null || resource.content.size() == 0) {
                    activity.toast("资源正在准备中");
                    return;
                }
                // Uses the same clamping as the scored branch, so a read_count of 0 or less
                // becomes 1, and opens the preview screen with read_type 2 and the resource.
                ReadTextEntity entity = new ReadTextEntity();
                entity.isProcessHomeWork = true;
                int count = resource.content.get(0).read_count;
                entity.read_count = count <= 0 ? 1 : count;
                entity.now_read_times = 1;
                entity.lesson_id = resource.content.get(0).lesson_id;
                entity.homework_id = resource.homework_id;
                entity.name = resource.title;
                entity.homework_item_type = resource.homework_item_type;
                entity.page_id = resource.page_id;
                entity.score = resource.score;
                entity.module_id = resource.module_id;
                entity.module_type = resource.module_type;
                entity.course_catalog_id = resource.course_catalog_id;
                entity.read_type = 2;
                ReciteArticlePreviewEN.start(activity, entity, resource);
                break;

            case 9:
                //  配音
                resource.is_course_dub = true;
                resource.fromWhere = "课程流程";
                DubActivity.start(activity, resource);
                break;

            case 10:
                //  课文朗读
                if (resource.content == null || resource.content.size() == 0) {
                    activity.toast("资源正在准备中");
                    return;
                }
                // Mirrors source 7 but sets read_type 1 and opens the detail screen.
                ReadTextEntity e = new ReadTextEntity();
                e.isProcessHomeWork = true;
                int cou = resource.content.get(0).read_count;
                e.read_count = cou <= 0 ? 1 : cou;
                e.now_read_times = 1;
                e.lesson_id = resource.content.get(0).lesson_id;
                e.homework_id = resource.homework_id;
                e.name = resource.title;
                e.homework_item_type = resource.homework_item_type;
                e.page_id = resource.page_id;
                e.score = resource.score;
                e.module_id = resource.module_id;
                e.module_type = resource.module_type;
                e.course_catalog_id = resource.course_catalog_id;
                e.read_type = 1;
                ReciteArticleDetailEN.start(activity, e, resource);
                break;

        }
    }


    /**
     * Handles request 106 from openHomeworkResult and request 240 from openPlayableResource. Both
     * dialogs are hidden before the result is checked, and a true result of any other request type
     * does nothing more.
     */
    @Override
    public void onSuccess(Request2 request2, AbsResult absResult) {
        if (activity == null) {
            return;
        }
        activity.hideLoadingDialog();
        dismissProgress();
        if (absResult.getR()) {
            switch (request2.getRequestType()) {
                case 106:
                    final ArrayList<LessonSentenceEntity> lessonsentenceRespEn = (ArrayList<LessonSentenceEntity>) absResult.getT();
                    if (lessonsentenceRespEn == null || lessonsentenceRespEn.size() == 0) {
                        emptyStateHandler.showSkipDialog();
                    } else {
                        // Text is normalized before the merge and save, so stored rows hold the
                        // cleaned text.
                        for (LessonSentenceEntity e : lessonsentenceRespEn) {
                            normalizeSentence(e);
                        }
                        //  先获取本地成绩和录音
                        List<LessonSentenceEntity> local_data = LessonSentenceDao.getInstance().findByLesson(resource.content.get(0).lesson_id);
                        // A local row passes on its last_audio_path only when both sentence_id and
                        // last_score match the fresh row; the inner break stops at the first such
                        // row. A sentence whose score changed on the server therefore loses its
                        // local recording path.
                        if (local_data != null && local_data.size() > 0) {
                            for (LessonSentenceEntity e : lessonsentenceRespEn) {
                                for (LessonSentenceEntity f : local_data) {
                                    if (f.sentence_id == e.sentence_id) {
                                        if (f.last_score == e.last_score) {
                                            e.last_audio_path = f.last_audio_path;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // 清空跟读缓存后保存新数据
                        LessonSentenceDao.getInstance().deleteAll(local_data);
                        // Saved after the old rows were deleted, so the audio paths copied above
                        // are the only local values that carry over.
                        LessonSentenceDao.getInstance().saveAll(lessonsentenceRespEn);
                        // Fetches any missing audio, then opens the follow-read screen either at
                        // once or on the download's SUCCESS event.
                        downloadSentenceAudio(lessonsentenceRespEn, currentResourceId);
                        StatisticsReporter.markApiCalledWithId(106, resource.content.get(0).lesson_id);
                    }
                    break;

                case 240:
                    List<ReadTextEntity> data = (List<ReadTextEntity>) absResult.getT();
                    // A null list, an empty list or a first entry without user_sentence_data all
                    // end in a toast.
                    if (data == null || data.size() <= 0 || data.get(0).user_sentence_data == null) {
                        activity.toast("无作业结果");
                    } else {
                        SentenceDetailActivity.start(activity, resource.title, data.get(0).user_sentence_data);
                    }
                    break;
            }

        } else {
            activity.hideLoadingDialog();
            activity.toast(absResult.getMsg());
        }
    }

    /**
     * Unlike onSuccess, this leaves the download progress dialog as it is.
     */
    @Override
    public void onFailure(Request2 request2, String s) {
        if (activity == null) {
            return;
        }
        activity.hideLoadingDialog();
        activity.toast(s);
    }


    /**
     * The event's payload is not read: each DownEvent triggers a lookup of the task for
     * currentResourceId and acts on that task's state. Once a task is removed, later events stop
     * at the null check.
     */
    public void onEventMainThread(DownEvent event) {
        DownloadTask task = DownloadTask.findTask(currentResourceId);
        if (task == null) return;
        if (task.getEventType().equals(DownEvent.EventType.LOADING)) {
            // Relies on showProgress having built the dialog, which both download paths do before
            // starting.
            progressDialog.setProgress(task.getProgress());
        } else if (task.getEventType().equals(DownEvent.EventType.FAILURE)) {
            DensityUtils.showToast(activity, "下载资源失败，请检查您的网络");
            dismissProgress();
            DownloadTask.removeTask(currentResourceId);
        } else if (task.getEventType().equals(DownEvent.EventType.PAUSE)) {
            activity.toast("下载已取消");
            DownloadTask.removeTask(currentResourceId);
        } else if (task.getEventType().equals(DownEvent.EventType.SUCCESS)) {
            // The task is removed before the screen opens, so a later event finds no task and
            // cannot open it a second time.
            DownloadTask.removeTask(currentResourceId);
            System.out.println("downloadSuccess" + currentResourceId);
            progressDialog.setProgress(100);
            dismissProgress();
            openActivityBySource();
        }
    }

    private void normalizeSentence(LessonSentenceEntity e) {
        // Full-width punctuation becomes ASCII, each mark gets one trailing space, and spaces
        // before periods, commas, question marks, exclamation marks and semicolons are dropped.
        // Example: "Hello，world。" becomes "Hello,world.", then "Hello, world. ", and after trim
        // "Hello, world.". Both text fields must be non-null.
        e.english_text = e.english_text.replaceAll("[ ]+", " ").replace("，", ",").replace("。", ".").replace("！", "!")
                .replace("？", "?").replace("：", ":").replace(".", ". ").replace(",", ", ").replace("?", "? ")
                .replace("!", "! ").replace(":", ": ").replace(";", "; ").replace(" .", ".").replace(" ,", ",")
                .replace(" ?", "?").replace(" !", "!").replace(" ;", ";").replace("  ", " ").trim();
        // remark_text follows the same rules, and also drops the space before "[2]" right after
        // spaces collapse, so "word [2]" becomes "word[2]".
        e.remark_text = e.remark_text.replaceAll("[ ]+", " ").replace(" [2]", "[2]")
                .replace("，", ",")
                .replace("。", ".").replace("！", "!").replace("？", "?").replace("：", ":").replace(".", ". ")
                .replace(",", ", ").replace("?", "? ").replace("!", "! ").replace(":", ": ").replace(";", "; ")
                .replace(" .", ".").replace(" ,", ",").replace(" ?", "?")
                .replace(" !", "!").replace(" ;", ";").replace("  ", " ")
                .trim();
    }


    /**
     * Hides the dialog but keeps the reference, so showProgress can show the same dialog again.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The key listener is attached only when the dialog is first built. Back pauses the download
     * for currentResourceId, closes the dialog and consumes the key; other keys return false and
     * pass through.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new DownProgressDialog();
            progressDialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        DownloadManager2.getManager(currentResourceId).pause();
                        progressDialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        progressDialog.showDialog(activity);
    }

    /**
     * Must be called when the host screen ends: unregistering stops DownEvent delivery, and
     * nulling the activity makes pending request callbacks and validateResource return early. With
     * the dialog nulled, the next showProgress builds a new one.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        progressDialog = null;
        resource = null;
        activity = null;
        emptyStateHandler = null;
    }

}
