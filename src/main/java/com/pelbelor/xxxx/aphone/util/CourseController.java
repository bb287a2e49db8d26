/*
 * Turns a course resource into the screen that plays it, choosing the path by the resource's
 * source number. beginOperator prepares: it downloads the first video, fetches and stores lesson
 * sentences then downloads their audio, builds a question jump directly, or fetches a lesson book;
 * other sources go straight to endOperator, which opens the target screen. Downloads report
 * through EventBus DownEvents, matched by currentDownloadId, and a finished download calls
 * endOperator. The constructor registers on EventBus, so release must follow; afterwards activity
 * is null and beginOperator, endOperator and onSuccess return early.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.CachePolicy;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.DownProgressDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.course.CourseSpokenEmigratedActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.ReadLessonActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.VideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WatchQueActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleDetailEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticlePreviewEN;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.english.activity.training.EnglishTrainingActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.LessonBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;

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
import zhl.common.utils.LogUtil;
import zhl.common.utils.NetworkUtils2;

public class CourseController implements RequestCallback {
    /**
     * Resource being processed; beginOperator sets it and every later callback reads it, so
     * starting another resource before the first finishes redirects pending callbacks to the new
     * one.
     */
    private CourseResourceEntity courseResource;
    /**
     * -1 until a download or fetch starts. It keys DownloadManager2 and DownloadTask lookups.
     * For sources 5 and 6 it holds the material id, not the lesson id.
     */
    private int currentDownloadId=-1;
    private static final String TAG = "CourseController";
    /**
     * Created once by showProgressDialog and reused for every download; release drops the
     * reference without dismissing it.
     */
    private DownProgressDialog progressDialog;
    /**
     * Host screen for dialogs, toasts and launches; null after release, which is what the
     * early-return checks test.
     */
    private BaseActivity activity;


    /**
     * Subscribes this instance to the default EventBus at once, so EventBus holds it, and through
     * it the activity, until release unregisters it.
     */
    public CourseController(BaseActivity activity){
        EventBus.getDefault().register(this);
        this.activity = activity;
    }

    /**
     * Sources 1, 2, 7, 8, 9, 10 and 13 need no preparation and go straight to endOperator; 3, 5, 6
     * and 18 start a download or request whose callback continues the flow; unknown sources do
     * nothing. The resource is stored first so those callbacks can read it.
     */
    public void beginOperator(CourseResourceEntity courseResource){
        LogUtil.d(TAG,"beginOperator"+courseResource.title);
        if(activity == null){
            return;
        }
        this.courseResource = courseResource;
        switch (courseResource.source) {
            case 1:
                endOperator();
                break;
            case 2:
                endOperator();
                break;
            case 3:
            {
                // Only the first material's video is used; with no content nothing is downloaded
                // and no screen opens.
                List<MaterialEntity> content = this.courseResource.content;
                if (content != null && content.size() > 0) {
                    String videoUrl = courseResource.content.get(0).video_url;
                    int data_id = courseResource.content.get(0).video_id;
                    downloadVideo(videoUrl, data_id);
                }
                break;
            }
            case 4:
            {
                OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
                JumpOpEntity jumpEntity = new JumpOpEntity();
                if (this.courseResource.score<=0) {
                    //未做
                    jumpEntity.op_type = 141;
                } else {
                    //已做
                    jumpEntity.op_type = 142;
                }
                // Question-screen parameters, serialized into the jump entity's remark as JSON;
                // source 4 jumps here directly and this method never calls endOperator for it.
                final HashMap<String, Object> params = new HashMap<>();
                params.put("model_name", this.courseResource.model_name);
                params.put("catalog_id", this.courseResource.catalog_id);
                params.put("module_type", this.courseResource.source);
                params.put("app_question_type", 9);
                params.put("sub_model_name", this.courseResource.title);
                String questionGuidList = this.courseResource.question_guids;
                // question_guids must be non-null; it is split on the two-character separator
                // "¥_", so "a¥_b¥_c" gives ["a", "b", "c"].
                String[] questionGuidListArray = questionGuidList.split("¥_");
                params.put("question_guid_list", questionGuidListArray);
                params.put("module_id", this.courseResource.module_id);
                params.put("course_type", this.courseResource.course_type);
                params.put("index", this.courseResource.index);
                jumpEntity.remark = new Gson().toJson(params);
                OrderActivityLauncher.jumpByOpType(activity, jumpEntity, false);
            }
            break;
            case 5:
            case 6: {
                List<MaterialEntity> contents =  courseResource.content;
                if(contents != null && contents.size() > 0){
                    int lessonId = courseResource.content.get(0).lesson_id;
                    // A lesson id of 0 or less makes this a no-op with no feedback. Otherwise the
                    // material id becomes the download key before the request, so the sentence
                    // audio download started from onSuccess and the DownEvents it produces share
                    // that key.
                    if (lessonId>0){
                        currentDownloadId = courseResource.content.get(0).material_id;

                        // The loading dialog shown here is hidden in onSuccess or onFailure for
                        // request 106.
                        activity.showLoadingDialog();
                        CachePolicy downLoadArticlePolicy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 3600);
                        // Request 106 fetches the lesson's sentences through sendWithCache with
                        // the given CachePolicy; the reply comes back to this controller's
                        // onSuccess or onFailure.
                        RequestSender.sendWithCache(RequestFactory.create(106, lessonId), this, downLoadArticlePolicy);

                    }
                }
            }
                break;
            case 7:
                endOperator();
                break;
            case 8:
                endOperator();
                break;
            case 9:
                endOperator();
                break;
            case 10:
                endOperator();
                break;
            case 13:
                endOperator();
                break;
            case 18:
                // content must hold at least one material here, since the first item is read
                // without a check; the request runs through the activity's stoppable loader and
                // returns to onSuccess with code 194.
                int lesson_id = courseResource.content.get(0).lesson_id;
                activity.executeLoadingCanStop(RequestFactory.create(194,lesson_id),this);
                break;
            default:
                break;
        }
    }


    /**
     * Queues for download only the sentences whose audio file is missing from its AppConfig path,
     * tagging each with type 2 (downloadVideo uses 3). id keys DownloadManager2 and must equal
     * currentDownloadId, or onEventMainThread will not find the task and endOperator will not run
     * after the download.
     */
    private void downloadLessonSentences(List<LessonSentenceEntity> sentences, int id){
        ArrayList<ResourceFileEn> fileList = new ArrayList<>();
        for(LessonSentenceEntity resource : sentences){
            String path = AppConfig.getSentenceAudioPath(resource.standard_audio_id);
            File file = new File(path);
            if(!file.exists()){
                ResourceFileEn fileEntity = new ResourceFileEn();
                fileEntity.id = resource.standard_audio_id;
                fileEntity.url = resource.standard_audio_url;
                fileEntity.size = 0;
                fileEntity.type = 2;
                fileList.add(fileEntity);
            }
        }
        // Example: 5 sentences with 3 already on disk queue 2 files and show the progress dialog;
        // completion arrives later as a DownEvent. With all 5 on disk the screen opens at once.
        if(fileList.size()!=0){
            showProgressDialog();
            DownloadManager2.getManager(id).download(fileList, activity);
        }else{
            dismissProgressDialog();
            endOperator();
        }
    }

    /**
     * An empty URL or an id of 0 or less skips the download and opens the screen straight away.
     */
    private void downloadVideo(final String url, final int videoId){
        if(TextUtils.isEmpty(url) || videoId <= 0){
            endOperator();
            return;
        }
        // Set before downloading so onEventMainThread and the back-key handler address this
        // video's task.
        currentDownloadId = videoId;
        ArrayList<ResourceFileEn> fileList = new ArrayList<>();
        String path = AppConfig.getVideoPath(videoId);
        File file = new File(path);
        // An existing file counts as complete; its size is not checked, so the screen opens
        // immediately.
        if(!file.exists()){
            ResourceFileEn fileEntity = new ResourceFileEn();
            fileEntity.id = videoId;
            fileEntity.url = url;
            fileEntity.size = 0;
            fileEntity.type = 3;
            fileList.add(fileEntity);
            showProgressDialog();
            DownloadManager2.getManager(videoId).download(fileList, activity);
        }else{
            dismissProgressDialog();
            endOperator();
        }
    }

    /**
     * Opens the screen for courseResource.source, or for sources 1 and 8 fetches module data
     * first. Called directly by beginOperator, after a download finishes, or when nothing needs
     * downloading.
     */
    private void endOperator(){
        if(activity==null)
            return;

        // Sources 5, 6 and 7 get a toast without a network, but the flow continues and the screen
        // still opens.
        if (courseResource.source> 4&&courseResource.source<8){
            if (!NetworkUtils2.isNetworkAvailable(activity)){
                activity.toast("当前没有网络，不能够打分哦！");
            }
        }

        LogUtil.d(TAG,"endOperator"+courseResource.title);
        switch (courseResource.source) {
            case 1:
                // Request 752 refetches the module to fill material_ids and content before the
                // words screen opens. Its own anonymous callback handles the reply, so this
                // controller's onSuccess is not involved and no loading dialog is shown.
                RequestSender.send(RequestFactory.create(752, courseResource.module_id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        if (result.getR()) {
                            CourseResourceEntity currentEntity = (CourseResourceEntity) result.getT();
                            courseResource.material_ids = currentEntity.material_ids;
                            courseResource.content = currentEntity.content;
                            WordsActivity.start(activity, courseResource, false);
                        } else {
                            activity.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String msg) {
                        activity.toast(msg);
                    }
                });
                break;
            case 2:
                WatchQueActivity.start(activity, courseResource);
                break;
            case 3:
                VideoActivity.start(activity, courseResource);
                break;
            case 4:
                // Source 4 only notifies the listener set through setCompleteListener; nothing
                // happens without one.
                if (completeListener != null) {
                    completeListener.onComplete();
                }
                break;
            case 5:
                courseResource.fromWhere = "流程闯关";
                CourseSpokenEmigratedActivity.start(activity, courseResource);
                break;
            case 6:
                ReadLessonActivity.start(activity,courseResource);
                break;
            case 7: {
                List<MaterialEntity> contents = courseResource.content;
                // Sources 7 and 10 build the same recite entity from the first material and differ
                // only in read_type and target screen; an empty list shows a toast instead.
                if(contents == null || contents.size() == 0){
                    activity.toast("资源正在准备中");
                }else{
                    ReadTextEntity recite = new ReadTextEntity();
                    recite.isProcessHomeWork = true;
                    int readCount = courseResource.content.get(0).read_count;
                    // A read_count of 0 or less becomes 1, so -1 gives 1 and 3 stays 3; reading
                    // starts at pass 1.
                    recite.read_count = readCount <= 0 ? 1 : readCount;
                    recite.now_read_times = 1;
                    recite.lesson_id = courseResource.content.get(0).lesson_id;
                    recite.homework_id = courseResource.homework_id;
                    recite.name = courseResource.title;
                    recite.homework_item_type = courseResource.homework_item_type;
                    recite.page_id = courseResource.page_id;
                    recite.score = courseResource.score;
                    recite.module_id = courseResource.module_id;
                    recite.module_type = courseResource.module_type;
                    recite.course_catalog_id = courseResource.course_catalog_id;
                    recite.read_type = 2;
                    ReciteArticlePreviewEN.start(activity, recite, courseResource);
                }
            }
                break;
            case 8:
            {
                // Every material id is collected in order; with null content the list stays empty
                // and the request below still runs.
                List<Integer> materialIds = new ArrayList<>();
                if (courseResource !=null){
                    if (courseResource.content != null){
                        for (int i = 0 ; i < courseResource.content.size(); i++){
                            materialIds.add(courseResource.content.get(i).material_id);
                        }
                    }
                }
                final List<Integer> catalogIds = new ArrayList<>();
                catalogIds.add(courseResource.catalog_id);
                OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
                JumpOpEntity jumpEntity = new JumpOpEntity();
                if (this.courseResource.score<=0) {
                    //未做
                    jumpEntity.op_type = 141;
                } else {
                    //已做
                    jumpEntity.op_type = 142;
                }
                final HashMap<String, Object> params = new HashMap<>();
                params.put("material_ids", materialIds);
                params.put("index", courseResource.index);
                params.put("model_name", courseResource.model_name);
                params.put("source_type",1);
                params.put("app_question_type",10);
                params.put("course_type", courseResource.course_type);
                params.put("sub_model_name", courseResource.title);
                params.put("module_id", courseResource.module_id);
                params.put("source_ids",catalogIds);
                params.put("catalog_id",courseResource.catalog_id);
                params.put("module_type",courseResource.source);

                final JumpOpEntity finalJumpEntity = jumpEntity;

                // Unlike source 4, the question guids come from the refetched module, not the
                // current resource, so params and the JSON remark are only finished in the
                // callback. The callback's local courseResource shadows the field; the fetched
                // entity's question_guids must be non-null.
                RequestSender.send(RequestFactory.create(752, courseResource.module_id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        if (result.getR()) {
                            CourseResourceEntity courseResource = (CourseResourceEntity) result.getT();
                            String questionGuidList = courseResource.question_guids;
                            String[] questionGuidListArray = questionGuidList.split("¥_");

                            params.put("question_guid_list", questionGuidListArray);
                            finalJumpEntity.remark = new Gson().toJson(params);
                            OrderActivityLauncher.jumpByOpType(activity, finalJumpEntity, false);

                        } else {
                            activity.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String msg) {
                        activity.toast(msg);
                    }
                });

            }
            break;
            case 9:
                courseResource.is_course_dub = true;
                courseResource.fromWhere = "课程流程";
                DubActivity.start(activity, courseResource);
                break;
            case 10: {
                List<MaterialEntity> contents = courseResource.content;
                if(contents == null || contents.size() == 0){
                    activity.toast("资源正在准备中");
                    return;
                }
                ReadTextEntity recite = new ReadTextEntity();
                recite.isProcessHomeWork = true;
                int readCount = courseResource.content.get(0).read_count;
                recite.read_count = readCount <= 0 ? 1 : readCount;
                recite.now_read_times = 1;
                recite.lesson_id = courseResource.content.get(0).lesson_id;
                recite.homework_id = courseResource.homework_id;
                recite.name = courseResource.title;
                recite.homework_item_type = courseResource.homework_item_type;
                recite.page_id = courseResource.page_id;
                recite.score = courseResource.score;
                recite.module_id = courseResource.module_id;
                recite.module_type = courseResource.module_type;
                recite.course_catalog_id = courseResource.course_catalog_id;
                recite.read_type = 1;
                ReciteArticleDetailEN.start(activity, recite, courseResource);
            }
                break;
            case 13:
                if (activity instanceof EnglishTrainingActivity){
                    // Inside EnglishTrainingActivity storage permissions are requested first and
                    // courseware opens from the Runnable; the requester is stored on the
                    // activity's permissionUtil field. If requesting throws, courseware opens at
                    // once. Other activities open it directly.
                    try {
                        ((EnglishTrainingActivity)activity).permissionUtil = PermissionRequester.requestPermissions((EnglishTrainingActivity)activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                "储存权限", "文件储存", new Runnable() {
                                    @Override
                                    public void run() {
                                        JumpHelper.openCoursewareFromResource(activity, courseResource);
                                    }
                                });
                    } catch (Exception e) {
                        JumpHelper.openCoursewareFromResource(activity, courseResource);
                    }
                    return;
                }
                JumpHelper.openCoursewareFromResource(activity, courseResource);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before showProgressDialog has created the dialog.
     */
    private void dismissProgressDialog(){
        if(progressDialog!=null)
            progressDialog.dismiss();
    }

    /**
     * The dialog is built once. Its back-key handler reads currentDownloadId at key-press time,
     * pauses that download and closes the dialog; the resulting PAUSE event then shows a toast and
     * removes the task in onEventMainThread. Other keys return false so the dialog handles them
     * normally.
     */
    private void showProgressDialog(){
        if(progressDialog == null){
            progressDialog =new DownProgressDialog();
            progressDialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        DownloadManager2.getManager(currentDownloadId).pause();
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
     * Call when the host goes away. Unregistering stops DownEvents; nulling activity makes
     * beginOperator, endOperator and onSuccess return early.
     */
    public void release(){
        progressDialog = null;
        EventBus.getDefault().unregister(this);
        this.courseResource = null;
        activity = null;
    }

    /**
     * Both texts are rewritten in place and must be non-null. Example: "Hello ，world。" becomes
     * "Hello ,world." then "Hello , world. " then "Hello, world. " and after trim "Hello, world.".
     */
    private void normalizeSentenceText(LessonSentenceEntity resource) {
        // 全角标点转半角，并规整标点后的空格
        resource.english_text = resource.english_text.replaceAll("[ ]+", " ").replace("，", ",").replace("。", ".").replace("！", "!").replace("？", "?").replace("：", ":");
        resource.english_text = resource.english_text.replace(".", ". ").replace(",", ", ").replace("?", "? ").replace("!", "! ").replace(":", ": ").replace(";", "; ");
        resource.english_text = resource.english_text.replace(" .", ".").replace(" ,", ",").replace(" ?", "?").replace(" !", "!").replace(" ;", ";").replace("  "," ").trim();

        // remark_text gets the same treatment plus removal of the space before "[2]", done after
        // runs of spaces are collapsed so "a   [2]" becomes "a[2]".
        resource.remark_text = resource.remark_text.replaceAll("[ ]+", " ").replace(" [2]", "[2]").replace("，", ",").replace("。", ".").replace("！", "!").replace("？", "?").replace("：", ":");
        resource.remark_text = resource.remark_text.replace(".", ". ").replace(",", ", ").replace("?", "? ").replace("!", "! ").replace(":", ": ");
        resource.remark_text  = resource.remark_text.replace(";", "; ");
        resource.remark_text  = resource.remark_text.replace(" .", ".").replace(" ,", ",").replace(" ?", "?").replace(" !", "!").replace(" ;", ";").replace("  ", " ").trim();
    }

    /**
     * Handles requests 106 and 194 sent with this controller as callback. Both dialogs are hidden
     * first, so a failed or empty result never leaves a spinner; a result with getR false only
     * toasts its message.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if(activity==null)
            return;
        activity.hideLoadingDialog();
        dismissProgressDialog();
        if(result.getR()){
            switch (request.getRequestCode()){
                case 106:
                    // An empty sentence list shows a toast and stops before anything is stored or
                    // downloaded.
                    ArrayList<LessonSentenceEntity> sentences = (ArrayList<LessonSentenceEntity>) result.getT();
                    if (sentences == null || sentences.size() == 0) {
                        DensityUtils.showToast(activity, "本关暂未开放");
                        return;
                    }
                    // Texts are normalized before the merge and save below, so stored rows hold
                    // the cleaned form.
                    for (LessonSentenceEntity resource :  sentences)
                        normalizeSentenceText(resource);
                    //更新文章
                    List<LessonSentenceEntity> lessonResources1 = LessonSentenceDao.getInstance().findByLesson(courseResource.content.get(0).lesson_id);
                    // Keeps a local recording only when the stored row has the same sentence_id
                    // and the same last_score as the server row. Example: stored sentence 7 with
                    // score 80 and a path; server sentence 7 with score 80 inherits the path, with
                    // score 0 it does not. The first match wins.
                    if (lessonResources1 != null && lessonResources1.size() > 0) {
                        for (LessonSentenceEntity newLessonOldResource : sentences) {
                            for (LessonSentenceEntity localSentence :  lessonResources1) {
                                if (localSentence.sentence_id == newLessonOldResource.sentence_id && localSentence.last_score == newLessonOldResource.last_score) {
                                    newLessonOldResource.last_audio_path = localSentence.last_audio_path;
                                    break;
                                }
                            }
                        }
                    }
                    // Stored rows for the lesson are then replaced wholesale by the server list,
                    // so last_audio_path survives only through the copy above.
                    LessonSentenceDao.getInstance().deleteAll(lessonResources1);
                    LessonSentenceDao.getInstance().saveAll(sentences);
                    // currentDownloadId here is the material id set in beginOperator, so
                    // DownEvents for this download match.
                    downloadLessonSentences(sentences, currentDownloadId);
                    StatisticsReporter.markApiCalledWithId(106,courseResource.content.get(0).lesson_id);
                    break;
                case 194:{
                    // A null book shows a toast; otherwise the spoken-lesson screen opens with the
                    // book's grade, volume, type and lesson plus the resource's
                    // from_training_guide flag.
                    LessonBookEntity lessonBookEntity = (LessonBookEntity) result.getT();
                    if(lessonBookEntity == null){
                        activity.toast("加载课本失败");
                        return;
                    }
                    SpokenMainActivity.start(activity,lessonBookEntity.grade_id, lessonBookEntity.volum, lessonBookEntity.book_type,lessonBookEntity.lesson_id,courseResource.from_training_guide);

                }
            }
        }else{
            activity.toast(result.getMsg());
        }
    }

    /**
     * Only request 106 gets a retry prompt; other failures just hide the loading dialog. Retry
     * resends 106 for the first material's lesson through executeLoadingCanStop, not the cached
     * path, and the reply comes back to this controller; cancel leaves the flow stopped.
     */
    @Override
    public void onFailure(Request2 request, final String msg) {
        if(activity!=null)
            activity.hideLoadingDialog();
        switch (request.getRequestCode()){
            case 106:
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setMessage("请求页面失败，是否重试");
                confirmDialog.setDialogCancelable(false);
                confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismissDialog();
                        activity.executeLoadingCanStop(RequestFactory.create(106, courseResource.content.get(0).lesson_id),CourseController.this);
                    }
                });
                confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismissDialog();
                    }
                });
                confirmDialog.showDialog();
                break;
        }

    }

    /**
     * Optional; only endOperator's source-4 branch calls it.
     */
    OnCompleteListener completeListener;

    public void setCompleteListener(OnCompleteListener listener){
        this.completeListener=listener;
    }

    /**
     * EventBus delivers each DownEvent on the main thread. The event's contents are ignored: state
     * is read from the task keyed by currentDownloadId, so any DownEvent refreshes this download.
     * FAILURE, PAUSE and SUCCESS remove the task, so later events find none and do nothing; only
     * SUCCESS continues to endOperator.
     */
    public void onEventMainThread(DownEvent event) {
        DownloadTask downloadTask = DownloadTask.findTask(currentDownloadId);
        if (downloadTask != null) {
            if (downloadTask.getEventType().equals(DownEvent.EventType.LOADING)) {
                progressDialog.setProgress(downloadTask.getProgress());
            } else if (downloadTask.getEventType().equals(DownEvent.EventType.FAILURE)) {
                DensityUtils.showToast(activity, "下载资源失败，请检查您的网络");
                dismissProgressDialog();
                DownloadTask.removeTask(currentDownloadId);
            } else if (downloadTask.getEventType().equals(DownEvent.EventType.PAUSE)) {
                activity.toast("下载已取消");
                DownloadTask.removeTask(currentDownloadId);
            } else if (downloadTask.getEventType().equals(DownEvent.EventType.SUCCESS)) {
                DownloadTask.removeTask(currentDownloadId);
                System.out.println("downloadSuccess" + currentDownloadId);
                progressDialog.setProgress(100);
                dismissProgressDialog();
                endOperator();
            }
        }
    }

    public interface OnCompleteListener{
        public void onComplete();
    }

    /**
     * Alias for beginOperator with the same behavior.
     */
    public void startCourse(CourseResourceEntity courseResource) {
        beginOperator(courseResource);
    }
}
