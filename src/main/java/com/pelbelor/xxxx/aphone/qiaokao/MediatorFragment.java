/*
 * A headless fragment that takes the learning-menu entry published in the activity-scoped
 * MediatorViewModel and routes it to the matching screen: a web page, a video, an audio player, a
 * question, or a downloaded courseware. dispatchLearnModel makes the first choice from
 * question_mode and type, and either launches directly or calls openModelById. openModelById shows
 * a loading dialog and asks ModelInfoViewModel for the model details. When those details arrive,
 * dispatchModelInfo makes a second choice from the same model. The launch paths call
 * finishIfNeeded, which closes the host activity when the entity asks for it. The main-thread
 * handler is shared with the background courseware thread and is cleared in onDestroy.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.base.QKBaseFragment;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.SkipMediatorEntity;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.MediatorViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.EngWordInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QuestionInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipAnswerQuestionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipModelFuntionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.WordInfo;
import com.pelbelor.xxxx.aphone.qiaokao.util.GsonUtils;
import com.pelbelor.xxxx.aphone.qiaokao.util.QuestionNavigator;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.ModelInfoViewModel;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zhl.common.utils.JsonHp;

/**
 * 桥考调度器
 */
public class MediatorFragment extends QKBaseFragment {

    /**
     * Serves as the fragment-manager tag; attachTo looks it up so an activity holds at most one
     * mediator.
     */
    private static final String TAG = "QK_LEARN_MENU";

    /**
     * Activity-scoped, so it holds the entity that the host activity posts; several methods call
     * getValue() and expect it to be set already.
     */
    private MediatorViewModel mediatorViewModel;
    /**
     * Fragment-scoped; it loads the model details requested by openModelById and emits them to
     * dispatchModelInfo.
     */
    private ModelInfoViewModel modelInfoViewModel;
    /**
     * Keeps the latest permission request so onRequestPermissionsResult can forward results to it;
     * each new request replaces the previous one.
     */
    private PermissionRequester permissionRequester;
    /**
     * Posts messages from the courseware worker thread back to the main thread; onDestroy sets it
     * to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Adds the fragment without a view only when none with TAG exists; executePendingTransactions
     * runs the add at once, so the fragment is attached before this returns.
     */
    public static void attachTo(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG) == null) {
            fm.beginTransaction().add(new MediatorFragment(), TAG).commit();
            fm.executePendingTransactions();
        }
    }

    /**
     * Relies on the entity being present; needFinishActivity decides whether launching a screen
     * also closes the host activity.
     */
    private void finishIfNeeded() {
        if (mediatorViewModel.entityLiveData.getValue().needFinishActivity) {
            getActivity().finish();
        }
    }

    /**
     * Builds the collection request for a video from one of two sources. With question_mode 4 it
     * takes the ids from the menu model and ignores item, so callers may pass null. With type 3 it
     * takes them from the video item. For item type 1 it uses the video name when the video is
     * non-null; for type 2 it uses the question video's name and guid. Any other model gets only
     * book_id, model_id and type. Example: question_mode 4 gives source 5 and resource_id equal to
     * model_id.
     */
    private ReqCollection buildCollection(ModelInfoEntity.VedioInfoBean item) {
        SkipMediatorEntity skipMediatorEntity = mediatorViewModel.entityLiveData.getValue();
        LearnMenuEntity learnMenuEntity = skipMediatorEntity.learnMenuEntity;
        LearnMenuEntity.Model learnModel = skipMediatorEntity.model;
        ReqCollection collection = new ReqCollection();
        collection.book_id = skipMediatorEntity.bookId;
        collection.model_id = learnModel.model_id;
        collection.type = 2;
        // question_mode is checked first, so a model with question_mode 4 and type 3 takes this
        // branch, not the video-item branch.
        if (learnModel.question_mode == 4) {
            collection.if_collection = learnModel.if_collection;
            collection.collection_id = learnModel.collection_id;
            collection.source = 5;
            collection.resource_id = learnModel.model_id;
            collection.resource_content = learnModel.model_name;
            collection.guid = learnModel.id;
            collection.last_catalog_content = learnMenuEntity.resource_name;
        } else if (learnModel.type == 3) {
            collection.if_collection = item.if_collection;
            collection.collection_id = item.collection_id;
            collection.source = 4;
            collection.resource_id = item.id;
            if (item.type == 1 && item.video != null) {
                collection.resource_content = item.video.getVideo_name();
            } else if (item.type == 2) {
                collection.resource_content = item.question_video.getVideo_name();
                collection.guid = item.question_video.getQues_guid();
            }
            collection.last_catalog_content = learnMenuEntity.resource_name;
        }
        return collection;
    }

    /**
     * Runs the network fetch on a new thread; fetchCoursewareTemp posts its results back to the
     * main thread.
     */
    private void loadCoursewareAsync(ModelInfoEntity modelInfoEntity) {

        new Thread(() -> fetchCoursewareTemp(modelInfoEntity)).start();

    }

    /**
     * Finds which of the two courseware files, data and resource, are not yet on disk under
     * buildFilePath(6, 0L, url). If any are missing, a DownloadTask fetches them and the
     * courseware launches on success. If none are missing, it launches at once. Both paths then
     * call finishIfNeeded.
     */
    private void downloadAndOpenCourseware(CourseWareTemp courseWareTemp, final Context mContext,
                                           boolean needOpenKnowledge, boolean isFromDownload) {
        List<ResourceFileEn> fileEntitys = new ArrayList<>();
        if (courseWareTemp != null) {
            try {
                final CourseExtraInfoEntity extraInfoEntity = new CourseExtraInfoEntity();
                extraInfoEntity.courseware_id = courseWareTemp.courseware_id;
                fileEntitys.clear();
                ResourceFileEn fileEntity1;
                // A URL is queued only when it is non-empty and its file is absent. Example: if
                // the data file is cached and the resource file is not, only the resource URL is
                // queued.
                if (!TextUtils.isEmpty(courseWareTemp.courseware_data_url) && !FileUtils2.fileExists(DownloadManager2
                        .buildFilePath(6, 0L, courseWareTemp.courseware_data_url))) {
                    fileEntity1 = new ResourceFileEn();
                    fileEntity1.id = 0L;
                    fileEntity1.type = 6;
                    fileEntity1.url = courseWareTemp.courseware_data_url;
                    fileEntitys.add(fileEntity1);

                }
                if (!TextUtils.isEmpty(courseWareTemp.courseware_resource_url) && !FileUtils2
                        .fileExists(DownloadManager2.buildFilePath(6, 0L,
                                courseWareTemp.courseware_resource_url))) {
                    fileEntity1 = new ResourceFileEn();
                    fileEntity1.id = 0L;
                    fileEntity1.type = 6;
                    fileEntity1.url = courseWareTemp.courseware_resource_url;
                    fileEntitys.add(fileEntity1);
                }
                // A non-empty list means at least one file must be fetched before launching.
                if (!fileEntitys.isEmpty()) {
                    DownloadTask task = new DownloadTask(1, mContext, fileEntitys, new DownloadTask.DownloadListener() {
                        @Override
                        public void onDownLoadSuccess() {
                            dismissLoadingDialog();
                            // Rebuilds the paths with the same buildFilePath arguments used for
                            // the existence check, so the launcher reads the locations that were
                            // checked.
                            String courseVideo = DownloadManager2
                                    .buildFilePath(6, 0L, courseWareTemp
                                            .courseware_data_url);
                            String data = DownloadManager2
                                    .buildFilePath(6, 0L, courseWareTemp
                                            .courseware_resource_url);
                            CoursewareLauncher.launch(mContext, courseVideo, data, extraInfoEntity);
                            finishIfNeeded();
                        }

                        @Override
                        public void onDownLoadStart() {

                        }

                        @Override
                        public void onDownLoadProgressChanged(int progress) {

                        }

                        @Override
                        public void onDownLoadCancel() {
                        }

                        @Override
                        public void onDownLoadFail() {
                            // On failure it only shows a toast; it launches nothing and does not
                            // finish the activity.
                            if (mContext != null) {
                                Toast.makeText(mContext, "资源获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    task.start();
                } else {
                    // Both files already exist, so the courseware opens without downloading.
                    CoursewareLauncher
                            .launch(mContext, DownloadManager2
                                    .buildFilePath(6, 0L, courseWareTemp.courseware_data_url), DownloadManager2
                                    .buildFilePath(6, 0L, courseWareTemp.courseware_resource_url), extraInfoEntity);
                    finishIfNeeded();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Opens only the first article by its article_id; a null or empty list just dismisses the
     * loading dialog.
     */
    private void openArticle(List<ModelInfoEntity.ModelArticle> articles) {
        dismissLoadingDialog();
        if (articles != null && articles.size() > 0) {
            ModelInfoEntity.ModelArticle article = articles.get(0);
            WebPageLauncher.openAncientPoetryDetail(mContext, article.article_id);
            finishIfNeeded();
        }
    }

    /**
     * Converts each model audio into an AudioListEntity with a 1-based position and starts the
     * player at the first entry. Example: three audios get positions 1, 2 and 3, and playback
     * starts at the first one's id. An empty or null list shows a message and does not finish the
     * activity.
     */
    private void playAudioList(List<ModelInfoEntity.ModelAudio> modelAudios) {
        if (modelAudios != null && modelAudios.size() > 0) {
            ArrayList<AudioListEntity> list = new ArrayList<>();
            for (int i = 0; i < modelAudios.size(); i++) {
                ModelInfoEntity.ModelAudio modeAudio = modelAudios.get(i);
                AudioListEntity entity = new AudioListEntity();
                entity.full_audio_id = modeAudio.model_audio_id;
                entity.full_audio_url = modeAudio.audio_url;
                entity.full_audio_time = modeAudio.audio_time;
                entity.cn_name = modeAudio.audio_name;
                entity.cover_image_url = modeAudio.cover_img_url;
                // audio_name fills both cn_name and en_name, and topic_id repeats the audio id.
                entity.en_name = modeAudio.audio_name;
                entity.lock = 1;
                entity.position = i + 1;
                entity.topic_id = modeAudio.model_audio_id;
                entity.resource_type = 8;
                list.add(entity);
            }
            AudioCommonActivity.startFromBookTypeMedium(mContext, list, list.get(0).full_audio_id);
            finishIfNeeded();
        }else{
            showMessage("暂无资源");
        }
        // Runs in both branches, so the loading dialog closes whether or not anything played.
        dismissLoadingDialog();
    }

    /**
     * Copies the book id, book name and module name from the current entity into the question,
     * then chooses a screen. model_id 18 opens word recitation, sub_model_id 1 to 4 opens the book
     * module, and 5 opens listening audio. finishIfNeeded runs after every branch, including when
     * no screen was opened.
     */
    private void openQuestion(QuestionInfo questionInfo) {
        int bookId = mediatorViewModel.entityLiveData.getValue().bookId;
        questionInfo.book_name = mediatorViewModel.entityLiveData.getValue().bookName;
        questionInfo.book_id = bookId;
        questionInfo.moduleName = mediatorViewModel.entityLiveData.getValue().model.model_name;
        if (questionInfo.model_id == 18) {
            // For model 18, options holds JSON that is parsed into QuesWord before the word list
            // is read.
            questionInfo.quesWord = new Gson().fromJson(questionInfo.options, QuestionInfo.QuesWord.class);
            List<WordInfo> list = questionInfo.quesWord.word_list;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    WordInfo word = list.get(i);
                    // Flattens each word's meanings into one string: the part of speech, then each
                    // meaning followed by ";". Example: pos "n." with meanings "apple" and "fruit"
                    // gives "n.apple;fruit;". The loop requires each word's meanings to be
                    // non-null.
                    StringBuilder sb = new StringBuilder();
                    for (EngWordInfo.Meaning meaning : word.meanings) {
                        sb.append(meaning.pos);
                        for (String str : meaning.meaning) {
                            sb.append(str).append(";");
                        }
                    }
                    word.changedMeaning = sb.toString();
                }
            }
            QuestionNavigator.openWordRecite(getActivity(), questionInfo);
        } else if (questionInfo.sub_model_id > 0) {
            switch (questionInfo.sub_model_id) {
                case 1:
                case 2:
                case 3:
                case 4:
                    QuestionNavigator.openBookModule(getActivity(), questionInfo);
                    break;
                case 5:
                    QuestionNavigator.openListeningAudio(getActivity(), questionInfo);
                    break;
            }
        }
        finishIfNeeded();
    }

    /**
     * Opens only the first question; a null or empty list opens nothing, and the loading dialog is
     * dismissed either way.
     */
    private void openFirstQuestion(List<QuestionInfo> questions) {
        if (questions != null && questions.size() > 0) {
            QuestionInfo firstQuestion = questions.get(0);
            openQuestion(firstQuestion);
        }
        dismissLoadingDialog();
    }


    private void doNothing() {

    }

    /**
     * Builds a SkipAnswerQuestionEntity and opens the answer-question page. The knowledge name
     * joins the non-empty parts. Example: book "Math", resource "Unit 1" and model "Quiz" give
     * "《Math》-Unit 1-Quiz"; with an empty book name it becomes "-Unit 1-Quiz". Callers pass
     * questionSource 7 for type 21 and 3 for type 4.
     */
    private void openAnswerQuestion(Context context, LearnMenuEntity learnMenuEntity, LearnMenuEntity.Model learnModel
            , String subjectId, int bookId, String bookName, boolean isMenuFunction, int source, int questionSource) {
        SkipAnswerQuestionEntity entity = new SkipAnswerQuestionEntity();
        entity.setSubjectId(subjectId);
        entity.setBookId(bookId);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bookName)) {
            builder.append("《").append(bookName).append("》");
        }
        if (!TextUtils.isEmpty(learnMenuEntity.resource_name)) {
            builder.append("-").append(learnMenuEntity.resource_name);
        }
        if (!TextUtils.isEmpty(learnModel.model_name)) {
            builder.append("-").append(learnModel.model_name);
        }
        entity.setKnowledgeName(builder.toString());
        entity.setModelId(learnModel.model_id);
        entity.source = source;
        // The study record always uses study_type 1 and takes its resource and type from the menu
        // entry.
        SkipAnswerQuestionEntity.StudyRecord record = new SkipAnswerQuestionEntity.StudyRecord();
        record.study_type = 1;
        record.book_id = bookId;
        record.resource_id = learnMenuEntity.resource_id;
        record.type = learnMenuEntity.type;
        record.model_id = learnModel.model_id;
        entity.studyRecord = record;
        entity.setQuestionSource(questionSource);
        WebPageLauncher.openSkipAnswerQuestion(context, entity);
        finishIfNeeded();
    }

    /**
     * Opens the contents page for one model. The model is wrapped in a one-element list and
     * serialized with GsonUtils as the model list. Callers pass favorSource 2 from the
     * question_mode 5 path and 4 from the others. fromMenu is set to 1 only for menu-originated
     * calls.
     */
    private void openModelFunction(Context context, LearnMenuEntity learnMenuEntity, LearnMenuEntity.Model learnModel
            , int grade, int volume, String subjectId, int bookId, String bookName, boolean isMenuFunction, int source, int studyType, int favorSource) {
        ArrayList<LearnMenuEntity.Model> learnModels = new ArrayList<>(1);
        learnModels.add(learnModel);
        SkipModelFuntionEntity entity = new SkipModelFuntionEntity();
        entity.setResourceId(learnMenuEntity.resource_id)
                .setType(learnMenuEntity.type)
                .setClickModelId(learnModel.model_id)
                .setFavorSource(favorSource)
                .setGrade(grade)
                .setVolume(volume);
        entity.setModelList(GsonUtils.toJson(learnModels))
                .setTitle(learnMenuEntity.resource_name);
        entity.setStudyType(studyType);
        if (isMenuFunction) {
            entity.setFromMenu(1);
        }
        entity.setSubjectId(subjectId).setBookId(bookId);
        WebPageLauncher.openContentsPage(context, entity);
        finishIfNeeded();
    }

    /**
     * Dismisses the loading dialog first. On API 33 and later it plays without asking. Below that
     * it requests storage read and write permission and plays only from the grant callback.
     */
    private void checkStoragePermissionAndPlayVideos(List<ModelInfoEntity.VedioInfoBean> videoList) {
        dismissLoadingDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            playVideoList(videoList);
        } else {
            permissionRequester = PermissionRequester.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "存储权限", "存储",
                    new Runnable() {
                        @Override
                        public void run() {
                            playVideoList(videoList);
                        }
                    });
        }
    }

    /**
     * Plays the video directly only when there is exactly one. A null, empty or multi-video list
     * instead opens the model function page with favorSource 4. Type 1 starts the common player,
     * in full screen unless the video's show_type is nonzero. Type 2 starts the explanation player
     * with the task video id and template. Any other type launches nothing but still reaches
     * finishIfNeeded.
     */
    private void playVideoList(List<ModelInfoEntity.VedioInfoBean> videoList) {
        if (videoList != null && videoList.size() == 1) {
            BookVideoEntity reqVideoPlay = new BookVideoEntity();
            ModelInfoEntity.VedioInfoBean video = videoList.get(0);
            // Builds the collection from this video; it takes item fields only when the menu model
            // has type 3 and question_mode is not 4.
            ReqCollection collection = buildCollection(video);
            List<ModelInfoEntity.VedioInfoBean.TargetResourceListBean> targetResourceList = video.getTarget_resource_list();
            // guid_list is set only when the video lists target resources; otherwise it is left
            // untouched.
            if (targetResourceList != null && targetResourceList.size() > 0) {
                List<String> tempList = new ArrayList<>(targetResourceList.size());
                for (ModelInfoEntity.VedioInfoBean.TargetResourceListBean item : targetResourceList) {
                    tempList.add(item.getTarget_resource_id());
                }
                reqVideoPlay.guid_list = tempList;
            }
            SkipMediatorEntity skipMediatorEntity = mediatorViewModel.entityLiveData.getValue();
            reqVideoPlay.resource_id = video.id;
            reqVideoPlay.book_id = skipMediatorEntity.bookId;
            reqVideoPlay.subject_id = String.valueOf(skipMediatorEntity.subjectId);
            if (video.getType() == 1) {
                reqVideoPlay.type = 1;
                if (video.video != null) {
                    reqVideoPlay.video_url = video.video.getVideo_url();
                    reqVideoPlay.video_title = video.video.getVideo_name();
                }
                reqVideoPlay.collection = collection;
                // Full screen is the default and changes only when a video with a nonzero
                // show_type is present.
                boolean isFullScreen = true;
                if (video.video != null && video.video.getShow_type() != 0) {
                    isFullScreen = false;
                }
                CommonVideoPlayActivity.start(getContext(), reqVideoPlay, isFullScreen);
            } else if (video.getType() == 2) {
                reqVideoPlay.type = 2;
                BookVideoEntity.VideoInfo videoInfo = new BookVideoEntity.VideoInfo();
                if (video.question_video != null) {
                    videoInfo.task_video_id = video.question_video.getTask_video_id();
                    videoInfo.template = video.question_video.getTemplate();
                }
                reqVideoPlay.video_info = videoInfo;
                reqVideoPlay.collection = collection;
                AssignmentExplainVideoActivity.studyVideoStart(getContext(), reqVideoPlay);
            }
        } else {
            SkipMediatorEntity skipMediatorEntity = mediatorViewModel.entityLiveData.getValue();
            openModelFunction(mContext, skipMediatorEntity.learnMenuEntity, skipMediatorEntity.model
                    , skipMediatorEntity.grade, skipMediatorEntity.volume, skipMediatorEntity.subjectId, skipMediatorEntity.bookId
                    , skipMediatorEntity.bookName, skipMediatorEntity.isMenuFunction, skipMediatorEntity.source, skipMediatorEntity.studyType, 4);
        }

        finishIfNeeded();
    }

    /**
     * Each new entity value drives handleMediatorEntity, and each loaded model drives
     * dispatchModelInfo. LiveData delivers values only once the fragment is started, which is
     * after this method has assigned both view models. So openModelById can use modelInfoViewModel
     * by the time an entity arrives.
     */
    private void observeViewModels() {
        //获取菜单信息
        mediatorViewModel = ViewModelProviders.of(getActivity()).get(MediatorViewModel.class);
        mediatorViewModel.entityLiveData.observe(this, entity -> handleMediatorEntity(entity));

        modelInfoViewModel = ViewModelProviders.of(this).get(ModelInfoViewModel.class);
        // Load results go to the base class's onLoadError through onResourceChanged.
        modelInfoViewModel.getResultLiveData().observe(this, resource -> onResourceChanged(resource));
        modelInfoViewModel.modelInfo.observe(this, model -> dispatchModelInfo(model));
    }

    private void showResourceNotFound() {
        showMessage("资源不存在");
    }

    private void showResourceLoadError() {
        showMessage("资源加载异常");
    }

    /**
     * Runs on the main thread. It downloads and opens only when both courseware URLs are
     * non-empty, and dismisses the loading dialog in all cases.
     */
    private void openCourseware(CourseWareTemp courseWareTemp) {
        if (courseWareTemp != null && !TextUtils.isEmpty(courseWareTemp.courseware_data_url) && !TextUtils.isEmpty(courseWareTemp.courseware_resource_url)) {
            downloadAndOpenCourseware(courseWareTemp, getContext(), false, false);
        }
        dismissLoadingDialog();
    }

    /**
     * Runs on the worker thread. It takes the first courseware URL and reads its body as UTF-8. It
     * parses the JSON, extracts the "data" string and converts it with Gson into a CourseWareTemp,
     * then posts openCourseware to the UI thread. A missing list shows the not-found message, and
     * any exception shows the load-error message.
     */
    private void fetchCoursewareTemp(ModelInfoEntity modelInfoEntity) {
        try {

            if (modelInfoEntity == null || modelInfoEntity.getCourseware_list() == null || modelInfoEntity.getCourseware_list().isEmpty()) {
                dismissLoadingDialog();
                handler.post(() -> showResourceNotFound());
                return;
            }
            ModelInfoEntity.CoursewareListBean coursewareListBean = modelInfoEntity.getCourseware_list().get(0);
            String courseureUrl = coursewareListBean.getCourseware_url();
            URL url = new URL(courseureUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            String content;
            try {
                int contenteSize = connection.getContentLength();
                // Rejects bodies whose reported length exceeds 10 * 1024 = 10240 bytes.
                // HttpURLConnection reports -1 when the length is unknown, and -1 passes this
                // check.
                if (contenteSize > 10 * 1024) {
                    throw new Exception("文件长度太大");
                }
                content = IOUtils.readStreamAsString(connection.getInputStream(), "utf-8");
            } finally {
                // Disconnects in finally, so the connection is released even when the size check
                // throws.
                connection.disconnect();
            }
            JSONObject jsonObject = new JSONObject(content);
            // getString throws when "data" is absent, which sends control to the catch block.
            String jsonData = jsonObject.getString("data");
            final CourseWareTemp courseWareTemp = JsonHp.getGson().fromJson(jsonData,
                    CourseWareTemp.class);
            OwnApplicationLike.runOnUIThread(() -> openCourseware(courseWareTemp));
        } catch (Exception e) {
            dismissLoadingDialog();
            // Reads the field into a local and checks it for null because onDestroy may clear it
            // while this thread is still running.
            Handler currentHandler = handler;
            if (currentHandler != null) {
                currentHandler.post(() -> showResourceLoadError());
            }
        }
    }

    /**
     * Unpacks the entity's fields into dispatchLearnModel, using the fragment's current context.
     */
    private void handleMediatorEntity(SkipMediatorEntity skipMediatorEntity) {
        boolean isSystemModel = skipMediatorEntity.needHandlePermission;
        dispatchLearnModel(getContext(), skipMediatorEntity.learnMenuEntity, skipMediatorEntity.model, skipMediatorEntity.grade
                , skipMediatorEntity.volume, skipMediatorEntity.subjectId, skipMediatorEntity.bookId, skipMediatorEntity.bookName, skipMediatorEntity.isMenuFunction, skipMediatorEntity.source
                , skipMediatorEntity.studyType);
    }

    private void onResourceChanged(Resource resource) {
        onLoadError(resource);
    }

    /**
     * Makes the second routing step after model details load. It reads the entity's current model,
     * not the one in place when the load started. With question_mode 5, type 15 plays audio and
     * every other type opens the first question. Otherwise types 3, 13, 15 and 25 go to video,
     * courseware, audio and article; other types do nothing here.
     */
    private void dispatchModelInfo(ModelInfoEntity modelInfoEntity) {
        LearnMenuEntity.Model model = mediatorViewModel.entityLiveData.getValue().model;
        if (model != null) {
            if (model.question_mode == 5) {
                if (model.type == 15) {//听力
                    playAudioList(modelInfoEntity.model_audio_list);
                } else {  //默认都认为是做题
                    openFirstQuestion(modelInfoEntity.question_list);
                }
            } else {
                switch (model.type) {
                    case 3:
                        checkStoragePermissionAndPlayVideos(modelInfoEntity.video_list);
                        break;
                    case 13:
                        loadCoursewareAsync(modelInfoEntity);
                        break;
                    case 15:
                        playAudioList(modelInfoEntity.model_audio_list);
                        break;
                    case 25:
                        openArticle(modelInfoEntity.article_list);
                        break;
                }
            }
        }
    }

    /**
     * The loading dialog is shown before the request; the handler that consumes the loaded model
     * is responsible for dismissing it.
     */
    private void openModelById(int modelId) {
        showLoadingDialog();
        modelInfoViewModel.loadModelInfo(modelId);
    }

    /**
     * Makes the first routing step. With question_mode 5, types 1, 2, 12 and 26 open the model
     * function page, type 21 opens answer questions, and every other type loads model details.
     * With question_mode 4, it launches the explanation video once storage permission is granted.
     * Any other mode loads details for types 3, 13, 15 and 25. In that case type 4 and type 21
     * open answer questions, and the rest open the model function page.
     */
    public void dispatchLearnModel(final Context context, final LearnMenuEntity learnMenuEntity, final LearnMenuEntity.Model learnModel
            , final int grade, final int volume, final String subjectId, final int bookId, String bookName, boolean isMenuFuntion, int source, int studyType) {
        if (learnModel.question_mode == 5) {
            switch (learnModel.type) {
                case 1:
                case 26:
                case 12:
                case 2:
                    openModelFunction(context, learnMenuEntity, learnModel, grade, volume, subjectId, bookId, bookName, isMenuFuntion, source, studyType, 2);
                    break;
                case 21://回答问题(题卡)
                    openAnswerQuestion(context, learnMenuEntity, learnModel, subjectId, bookId, bookName, isMenuFuntion, source, 7);
                    break;
                default:
                    openModelById(learnModel.model_id);
                    break;
            }
        } else if (learnModel.question_mode == 4) {//讲解视频


            // The video starts only inside the grant callback; buildCollection gets null because
            // the question_mode 4 branch reads only the menu model and entity.
            permissionRequester = PermissionRequester.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "存储权限", "存储",
                    new Runnable() {
                        @Override
                        public void run() {
                            ReqCollection collection = buildCollection(null);
                            // A positive model_id is used as the task video id. Otherwise a
                            // non-empty string id opens the video by id, and with neither nothing
                            // launches, though finishIfNeeded still runs.
                            if (learnModel.model_id > 0) {
                                ReqVideoPlay reqVideoPlay = new ReqVideoPlay();
                                reqVideoPlay.reqCollection = collection;
                                reqVideoPlay.template = learnModel.template;
                                reqVideoPlay.task_video_id = learnModel.model_id;
                                AssignmentExplainVideoActivity.studyVideoStart(context, reqVideoPlay);
                            } else if (!TextUtils.isEmpty(learnModel.id)) {
                                AssignmentExplainVideoActivity.start(context, learnModel.id, 2);
                            }
                            finishIfNeeded();
                        }
                    });
        } else {
            switch (learnModel.type) {
                case 3:
                    openModelById(learnModel.model_id);
                    break;
                case 4:
                    openAnswerQuestion(context, learnMenuEntity, learnModel, subjectId, bookId, bookName, isMenuFuntion, source, 3);
                    break;
                case 13://拓展补充课件
                    openModelById(learnModel.model_id);
                    break;
                case 15://音频
                    openModelById(learnModel.model_id);
                    break;
                case 21://回答问题
                    openAnswerQuestion(context, learnMenuEntity, learnModel, subjectId, bookId, bookName, isMenuFuntion, source, 7);
                    break;
                case 25:
                    openModelById(learnModel.model_id);
                    break;
                default:
                    openModelFunction(context, learnMenuEntity, learnModel, grade, volume, subjectId, bookId, bookName, isMenuFuntion, source, studyType, 4);
                    break;
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered here, after the activity exists, because the mediator view
        // model is scoped to getActivity().
        observeViewModels();
    }

    @Override
    public void onDestroy() {
        // Drops queued messages so none run after destruction; the field is then set to null,
        // which the worker thread checks before posting.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequester != null) {
            // Forwards results only to the latest requester, which runs its grant callback.
            permissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }
}
