/*
 * Routes one homework item to the screen, web page, external app or server request that matches
 * its dealType, and turns the server replies into result or work screens. dealHomework stores the
 * item and the calling activity in fields, so onSuccess, onFailure and the event handlers all read
 * whichever item was dealt with last. In most branches a score above -1 marks the item as done and
 * leads to a result view, while -1 leads to doing the work. For deal types 20 and 21, a launched
 * resource is timed from startTime and reported once, when an AiCourseEvent or ModuleEvent arrives
 * on the main thread. The report then posts an AiCourseReportedEvent that unregisters the handler
 * from EventBus and clears its activity.
 */
package com.pelbelor.xxxx.aphone.util.homework;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.recite_article_lib.entity.SentenceEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.audio.AudioCommonInnerActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ListenToClassActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleDetailActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleResultActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkMathResultActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkPicDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkStartActivity;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleDetailEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticlePreviewEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleResultEN;
import com.pelbelor.xxxx.aphone.english.activity.study.CatalogHomeworkActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.HandwritingResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.UnitWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordHandwritingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.RequestAiCourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultReq;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingResultEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingScoreEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.VideoActivity;
import com.pelbelor.xxxx.aphone.math.entity.MouthHomeworkResultReq;
import com.pelbelor.xxxx.aphone.util.AppStartup;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import aicourse.AiCourseEvent;

import events.AiCourseReportedEvent;
import events.ModuleEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.AppConfig;

/**
 * Serves as the RequestCallback for requests 242, 243, 244 and 722 sent from dealHomework. Request
 * 752 has its own inline callback, and request 799 is sent with none.
 */
public class HomeworkItemHandler implements RequestCallback {
    private List<QUserAnswerEntity> answerList = new ArrayList<>();

    /**
     * Values compared against dealType. The switch names only DEAL_TYPE_LABOR, DEAL_TYPE_BOOK_WEB
     * and the two recite constants; types 11 to 14 appear there as literals.
     */
    public static final int DEAL_TYPE_MATH_ORAL = 11;    //数学口算
    public static final int DEAL_TYPE_CHINESE_PICTURE = 12;
    public static final int DEAL_TYPE_CHINESE_WORD_WRITE = 13;
    public static final int DEAL_TYPE_STROKE_ORDER = 14;
    public static final int DEAL_TYPE_LABOR = 15;
    public static final int DEAL_TYPE_RECITE_RESULT = 16;
    public static final int DEAL_TYPE_RECITE_ARTICLE = 17;
    public static final int DEAL_TYPE_BOOK_WEB = 18;
    /**
     * Epoch seconds, cast to int, taken when a type 20 or 21 resource reply succeeds.
     * reportAiCourse subtracts it from the current seconds to get spend_time.
     */
    private int startTime = 0;
    /**
     * Set only after a type 20 or 21 resource has actually been opened. reportAiCourse requires it
     * and clears it, so one launch yields at most one report.
     */
    private boolean resourceLaunched = false;

    /*
        处理作业
        @see  1.知识点 2.复习题集 3.单元单词 4.手写单词 5.配音任务 6.电子课本课文朗读 7.电子课本句读 8.汉语盈（音标） 9.ABC TIME
        10.视频（中文/数学） 11.口算（数学） 12.看图学说话 13.汉字书写 14.笔顺 15.劳作作业 20.习题（简单题）
        21.微课（简单课）
     */
    private HomeworkItemCommonEntity homeworkItem;
    /**
     * Set by every dealHomework call and used by all callbacks and openHywApp. It becomes null
     * when an AiCourseReportedEvent arrives.
     */
    private BaseActivity activity;
    /**
     * Set by the caller before dealHomework and 0 if never set. It is used by the catalog entity,
     * the book page query, the download page query and the returned timer.
     */
    public int subjectId;//学科
    /**
     * Holds the last source 4 resource picked out of a request 243 reply.
     */
    private CourseResourceEntity courseResource;

    /**
     * Registering here lets the onEventMainThread methods below receive AiCourseEvent, ModuleEvent
     * and AiCourseReportedEvent posts on the main thread.
     */
    public HomeworkItemHandler() {
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the item and activity for later callbacks, then branches on dealType. Some branches
     * open a screen at once; others send a request whose reply arrives in onSuccess or in an
     * inline callback. A timer is returned only for deal types 1 to 7 and 9 with a positive
     * homeworkId; every other case returns null.
     */
    public TimingUtil.Timer2 dealHomework(BaseActivity activity, HomeworkItemCommonEntity homeworkItem, int tryCount) {
        this.homeworkItem = homeworkItem;
        this.activity = activity;
        switch (homeworkItem.dealType) {
            case 1:
                //知识点
                CourseCatalogEntity courseCatalogEntity = new CourseCatalogEntity();
                courseCatalogEntity.homework_id = homeworkItem.homeworkId;
                courseCatalogEntity.course_type = homeworkItem.courseType;
                courseCatalogEntity.catalog_id = homeworkItem.catalogId;
                courseCatalogEntity.catalog_en_text = homeworkItem.catalogEnName;
                courseCatalogEntity.catalog_zh_text = homeworkItem.catalogZhName;
                courseCatalogEntity.score = homeworkItem.score;
                courseCatalogEntity.homework_item_type = homeworkItem.itemTypeId;
                courseCatalogEntity.itemTypeName = homeworkItem.itemTypeName;
                courseCatalogEntity.subject_id = subjectId;
                // The catalog entity carries the item's ids, names and score, plus this handler's
                // subjectId.
                CatalogHomeworkActivity.start(activity, courseCatalogEntity);
                break;
            case 2:
                //复习题集
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                // A negative score (not done) uses op type 141 and adds my_work=1 to the map. A
                // score of 0 or more uses 142. Gson serialises the whole map into the jump
                // entity's remark.
                if (homeworkItem.score < 0) {
                    jumpOpEntity.op_type = 141;
                } else {
                    jumpOpEntity.op_type = 142;
                }
                Map<String, Object> maoshuExtraInfo = new HashMap<>();
                maoshuExtraInfo.put("score", homeworkItem.score);
                maoshuExtraInfo.put("model_name", homeworkItem.itemTypeName);
                maoshuExtraInfo.put("homework_item_type", homeworkItem.itemTypeId);
                maoshuExtraInfo.put("app_question_type", 4);
                // Copies the item's ids into a String array. Each element must be a String, or the
                // cast throws ClassCastException. An empty source gives an empty array.
                String[] questionGuLists = new String[homeworkItem.questionGuIds.length];
                for (int q = 0; q < homeworkItem.questionGuIds.length; q++) {
                    questionGuLists[q] = (String) homeworkItem.questionGuIds[q];
                }
                maoshuExtraInfo.put("question_guid_list", questionGuLists);
                maoshuExtraInfo.put("type", homeworkItem.dealType);
                maoshuExtraInfo.put("homework_id", homeworkItem.homeworkId);
                maoshuExtraInfo.put("student_id", OwnApplicationLike.getUserInfo().user_id);
                maoshuExtraInfo.put("sub_model_name", homeworkItem.title);
                maoshuExtraInfo.put("course_id", 0);
                maoshuExtraInfo.put("catalog_id", homeworkItem.catalogId);
                if (homeworkItem.score < 0) {
                    maoshuExtraInfo.put("my_work", "1");
                }
                String maoshuInfo = new Gson().toJson(maoshuExtraInfo);
                jumpOpEntity.remark = maoshuInfo;
                JumpDispatcher.jumpByOpType(activity, jumpOpEntity, false);
                break;
            case 3:
                //单元单词
                UnitWordsActivity.start(activity, homeworkItem);
                break;
            case 4:
                //手写单词
                if (homeworkItem.score > -1) {
                    //已经做过
                    activity.showLoadingDialog();
                    RequestSender.send(RequestFactory.create(242,
                            homeworkItem.homeworkId, homeworkItem.itemTypeId), this);
                } else {
                    activity.showLoadingDialog();
                    RequestSender.send(RequestFactory.create(244,
                            new Object[]{homeworkItem.wordIds}), this);
                }
                break;
            case 5:
                //配音任务
                //dubId == 0表示未做；否则为做过
                if (homeworkItem.dubId == 0) {
                    // Builds the catalog entity for a new recording, tagged through fromWhere as
                    // coming from homework. A saved dub instead opens by its dubId and the
                    // homework id.
                    CourseCatalogEntity dubDetailEntity = new CourseCatalogEntity();
                    dubDetailEntity.catalog_id = homeworkItem.catalogId;
                    dubDetailEntity.homework_id = homeworkItem.homeworkId;
                    dubDetailEntity.course_type = homeworkItem.courseType;
                    dubDetailEntity.catalog_en_text = homeworkItem.catalogEnName;
                    dubDetailEntity.catalog_zh_text = homeworkItem.catalogZhName;
                    dubDetailEntity.homework_item_type = homeworkItem.itemTypeId;
                    dubDetailEntity.fromWhere = "作业";
                    DubActivity.start(activity, dubDetailEntity);
                } else {
                    UserDubActivity.start(activity, homeworkItem.dubId, homeworkItem.homeworkId);
                }
                break;
            case 6:
                //电子课本课文朗读
                ReadTextEntity readTextEntity = new ReadTextEntity();
                readTextEntity.read_count = homeworkItem.readCount;
                readTextEntity.now_read_times = homeworkItem.now_read_times;
                readTextEntity.book_id = homeworkItem.bookId;
                readTextEntity.book_type = homeworkItem.bookType;
                readTextEntity.grade_id = homeworkItem.gradeId;
                readTextEntity.lesson_id = homeworkItem.lessonId;
                readTextEntity.name = homeworkItem.lessonName;
                readTextEntity.page_id = homeworkItem.pageId;
                readTextEntity.term = homeworkItem.volume;
                readTextEntity.score = homeworkItem.score;
                readTextEntity.homework_id = homeworkItem.homeworkId;
                readTextEntity.homework_item_type = homeworkItem.itemTypeId;
                readTextEntity.read_type = 1;
                // A done item goes to the result screen; an undone item goes to the detail screen.
                if (homeworkItem.score > -1) {
                    ReciteArticleResultEN.start(activity, readTextEntity);
                } else {
                    ReciteArticleDetailEN.start(activity, readTextEntity);
                }
                break;
            case 7:
                //电子课本句读
                ReadTextEntity readTextEntity1 = new ReadTextEntity();
                readTextEntity1.read_count = homeworkItem.readCount;
                readTextEntity1.now_read_times = homeworkItem.now_read_times;
                readTextEntity1.book_id = homeworkItem.bookId;
                readTextEntity1.book_type = homeworkItem.bookType;
                readTextEntity1.grade_id = homeworkItem.gradeId;
                readTextEntity1.lesson_id = homeworkItem.lessonId;
                readTextEntity1.name = homeworkItem.lessonName;
                readTextEntity1.page_id = homeworkItem.pageId;
                readTextEntity1.term = homeworkItem.volume;
                readTextEntity1.score = homeworkItem.score;
                readTextEntity1.homework_id = homeworkItem.homeworkId;
                readTextEntity1.homework_item_type = homeworkItem.itemTypeId;
                readTextEntity1.read_type = 2;
                // A done item shares the result screen with the branch above, while an undone item
                // opens the preview screen.
                if (homeworkItem.score > -1) {
                    ReciteArticleResultEN.start(activity, readTextEntity1);
                } else {
                    ReciteArticlePreviewEN.start(activity, readTextEntity1);
                }
                break;
            case 8:
                //汉语盈（音标）
                openHywApp();
                break;
            case 9:
                //ABC TIME
                AbcOssUtil.start();
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.HOMEWORK_ABC, "0", null, null,
                        null, null, null, null, null));
                ABCTimeBookInfoActivity.start(this.activity, homeworkItem);
                break;
            case 10:
                //视频（中文/数学）
                if (TextUtils.equals("2", homeworkItem.onlineType + "")) {
                    openHywApp();
                } else {
                    RequestSender.send(RequestFactory.create(243, homeworkItem.homeworkId, homeworkItem.catalogId,
                            homeworkItem.onlineType, SubjectEnum.MATH.getSubjectId(), homeworkItem.dealType, homeworkItem.itemTypeId), this);
                }
                break;
            case 11:
                //口算（数学）
                if (homeworkItem.score > -1) {
                    activity.showLoadingDialog();
                    MouthHomeworkResultReq mouthHomeworkResultReq = new MouthHomeworkResultReq();
                    mouthHomeworkResultReq.catalog_id = homeworkItem.catalogId;
                    mouthHomeworkResultReq.homework_id = homeworkItem.homeworkId;
                    mouthHomeworkResultReq.homework_item_type = homeworkItem.itemTypeId;
                    mouthHomeworkResultReq.student_id = OauthApplicationLike.getCurrentUserId();
                    mouthHomeworkResultReq.subject_id = SubjectEnum.MATH.getSubjectId();
                    HomeworkMathResultActivity.start(this.activity, mouthHomeworkResultReq);
                    activity.hideLoadingDialog();
                } else {
                    HomeworkStartActivity.start(activity, homeworkItem);
                }
                break;
            case 12:
                //看图学说话
                if (homeworkItem.score > -1) {
                    CNHomeworkResultReq cnHomeworkResultReq = new CNHomeworkResultReq();
                    cnHomeworkResultReq.catalog_id = homeworkItem.catalogId;
                    cnHomeworkResultReq.homework_id = homeworkItem.homeworkId;
                    cnHomeworkResultReq.homework_item_type = homeworkItem.itemTypeId;
                    cnHomeworkResultReq.student_id = OauthApplicationLike.getCurrentUserId();
                    cnHomeworkResultReq.subject_id = SubjectEnum.CHINESE.getSubjectId();
                    HomeworkPicDetailActivity.start(this.activity, cnHomeworkResultReq);
                } else {
                    HomeworkStartActivity.start(activity, homeworkItem);
                }
                break;
            case 13:
                //汉字书写
                if (homeworkItem.score > -1) {
                    CNHomeworkSubmitEntity cnHomeworkSubmitEntity = new CNHomeworkSubmitEntity();
                    cnHomeworkSubmitEntity.catalog_id = homeworkItem.catalogId;
                    cnHomeworkSubmitEntity.homework_id = homeworkItem.homeworkId;
                    cnHomeworkSubmitEntity.homework_item_type = homeworkItem.itemTypeId;
                    cnHomeworkSubmitEntity.subject_id = SubjectEnum.CHINESE.getSubjectId();
                    cnHomeworkSubmitEntity.type_purpose = 2;
                    ChineseWordWriteActivity.start(this.activity, cnHomeworkSubmitEntity);
                } else {
                    HomeworkStartActivity.start(activity, homeworkItem);
                }
                break;
            case 14:
                //笔顺
                if (homeworkItem.score > -1) {
                    CNHomeworkSubmitEntity cnHomeworkSubmitEntity = new CNHomeworkSubmitEntity();
                    cnHomeworkSubmitEntity.catalog_id = homeworkItem.catalogId;
                    cnHomeworkSubmitEntity.homework_id = homeworkItem.homeworkId;
                    cnHomeworkSubmitEntity.homework_item_type = homeworkItem.itemTypeId;
                    cnHomeworkSubmitEntity.subject_id = SubjectEnum.CHINESE.getSubjectId();
                    cnHomeworkSubmitEntity.total_score = 10000;
                    cnHomeworkSubmitEntity.type_purpose = 2;
                    StrokeOrderActivity.start(this.activity, cnHomeworkSubmitEntity);
                } else {
                    HomeworkStartActivity.start(activity, homeworkItem);
                }
                break;
            case DEAL_TYPE_LABOR:
                //劳作
                StringBuilder stringBuilder = new StringBuilder();
                // Example: an undone item with homework 7, item type 3, module 9 and student 5
                // gives "work_type=1&homework_id=7&homework_item_type=3&module_id=9&student_id=5".
                if (homeworkItem.score > -1) {
                    //已经做过
                    stringBuilder.append("work_type=2");
                } else {
                    stringBuilder.append("work_type=1");
                }
                stringBuilder.append("&").append("homework_id=" + homeworkItem.homeworkId);
                stringBuilder.append("&").append("homework_item_type=" + homeworkItem.itemTypeId);
                stringBuilder.append("&").append("module_id=" + homeworkItem.module_id);
                stringBuilder.append("&").append("student_id=" + OauthApplicationLike.getCurrentUserId());
                // The base comes from the imported common AppConfig. The book branch below uses
                // the app's own AppConfig class, which is written out in full.
                String laborUrl = AppConfig.getH5BaseUrl() + "/app/views/laborOperation/laborOperation.html?" + stringBuilder.toString();
                CommonWebViewActivity.start(this.activity, laborUrl, true);
                break;
            case DEAL_TYPE_BOOK_WEB:
                //电子课本相关课文、课后练习、同步训练
                if (homeworkItem.score > -1) {
                    // A done item only gets a toast; this type has no result page.
                    activity.toast("暂不支持作业结果查看");
                } else {
                    StringBuilder stringBuilderBook = new StringBuilder();
                    // The query is built first, starting with "?", and the base URL is then
                    // inserted at index 0, giving base?volume=…&book_type=…. business_id is fixed
                    // at 5.
                    stringBuilderBook.append("?")
                            .append("volume=").append(homeworkItem.volume)
                            .append("&").append("lesson_id=").append(homeworkItem.lessonId)
                            .append("&").append("business_id=").append(5)
                            .append("&").append("item_type_id=").append(homeworkItem.itemTypeId)
                            .append("&").append("grade_id=").append(homeworkItem.gradeId)
                            .append("&").append("subject_id=").append(subjectId)
                            .append("&").append("homework_id=").append(homeworkItem.homeworkId)
                            .append("&").append("book_type=").append(homeworkItem.bookType);
                    stringBuilderBook.insert(0, com.pelbelor.xxxx.aphone.data.AppConfig.PERUSAL_URL);
                    String urlBook = stringBuilderBook.toString();
                    CommonWebViewActivity.start(this.activity, urlBook, true);
                }

                break;
            case DEAL_TYPE_RECITE_RESULT:
            case DEAL_TYPE_RECITE_ARTICLE:
                // A done item opens the result screen with mode 3 for a recite result item and 2
                // for a recite article item, passing result_id and the catalog name. An undone
                // item requests the text resource (722) for the Chinese subject, and onSuccess
                // picks the screen by dealType.
                if (homeworkItem.score > -1) {
                    ReciteArticleResultActivity.start(activity, homeworkItem.dealType == DEAL_TYPE_RECITE_RESULT ? 3 : 2, homeworkItem.result_id, homeworkItem.catalogZhName, "", "");
                } else {
                    RequestSender.send(RequestFactory.create(722, homeworkItem.homeworkId, homeworkItem.itemTypeId, homeworkItem.module_id, OauthApplicationLike.getCurrentUserId(), SubjectEnum.CHINESE.getSubjectId()), this);
                }
                break;
            case 19:
                // Only a score of exactly -1 opens the work page. Any other score, including
                // values below -1, opens the result page. Both pages read module_ids[0], so the
                // array must hold at least one element or the index throws.
                if (homeworkItem.score == -1) {
                    StringBuilder homework_url = new StringBuilder();
                    homework_url.append(UrlConstants.HOMEWORK_URL + "?business_id=5");
                    homework_url.append("&homework_id=" + homeworkItem.homeworkId);
                    homework_url.append("&customize_id=" + homeworkItem.module_ids[0]);
                    CommonWebViewActivity.start(this.activity, homework_url.toString(), true);
                } else {
                    StringBuilder result_url = new StringBuilder();
                    result_url.append(UrlConstants.HOMEWORK_RESULT_URL + "?business_id=5");
                    result_url.append("&homework_id=" + homeworkItem.homeworkId);
                    result_url.append("&customize_id=" + homeworkItem.module_ids[0]);
                    CommonWebViewActivity.start(this.activity, result_url.toString(), true);
                }
                break;
            case 20:
            case 21:
                // A sent report unregisters this handler, so it registers again here to hear the
                // event that leads to this item's report.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                // Request 752 fetches the resource for module_id. Its reply goes to this inline
                // callback, not to onSuccess below, so no loading dialog is involved.
                RequestSender.send(RequestFactory.create(752,
                        homeworkItem.module_id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        if (result.getR()) {
                            // This local shadows the courseResource field, which this callback
                            // leaves unchanged.
                            CourseResourceEntity courseResource = (CourseResourceEntity) result.getT();
                            if (courseResource != null) {
                                // startTime is set for any non-null resource before its source is
                                // checked, so it marks when the reply arrived.
                                startTime = (int) (System.currentTimeMillis() / 1000L);
                                int mediaType = courseResource.source;
                                // Source 13 copies the item's ids into the resource and opens
                                // courseware. Source 3 plays the first content video, and 15 plays
                                // the first content audio. Any other source opens nothing and
                                // leaves resourceLaunched false, so no report follows.
                                if (mediaType == 13) {
                                    courseResource.homework_id = homeworkItem.homeworkId;
                                    courseResource.module_id = homeworkItem.module_id;
                                    courseResource.subject_id = homeworkItem.subject_id;
                                    CoursewareLauncher.openCoursewareFromResource(HomeworkItemHandler.this.activity, courseResource);
                                    resourceLaunched = true;
                                } else if (mediaType == 3) {
                                    //视频，直接打开视频播放页面
                                    if (courseResource.content == null || courseResource.content.size() == 0) {
                                        HomeworkItemHandler.this.activity.toast("资源准备中");
                                        return;
                                    }
                                    String videoUrl = courseResource.content.get(0).video_url;
                                    String cover = courseResource.content.get(0).image_url;
                                    String name = courseResource.title;
                                    CommonVideoPlayActivity.start(HomeworkItemHandler.this.activity, true, videoUrl, cover, name);
                                    resourceLaunched = true;
                                } else if (mediaType == 15) {
                                    //音频，调起音频播放
                                    if (courseResource.content == null || courseResource.content.size() == 0) {
                                        HomeworkItemHandler.this.activity.toast("资源准备中");
                                        return;
                                    }
                                    AudioInfoEntity audioInfoEntity = new AudioInfoEntity();
                                    audioInfoEntity.audio_url = courseResource.content.get(0).audio_url;
                                    audioInfoEntity.disc_id = courseResource.content.get(0).audio_id;
                                    audioInfoEntity.disc_name = courseResource.title;
                                    audioInfoEntity.disc_image_url = courseResource.content.get(0).image_url;
                                    AudioCommonInnerActivity.start(HomeworkItemHandler.this.activity, audioInfoEntity, courseResource.subject_id, true);
                                    resourceLaunched = true;
                                }
                            }
                        } else {
                            // A failed result shows the server message, and a transport failure
                            // below shows the error text. Neither sets resourceLaunched.
                            HomeworkItemHandler.this.activity.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String errorMsg) {
                        HomeworkItemHandler.this.activity.toast(errorMsg);
                    }
                });
                break;
            default:
                break;
        }
        // The dealType is matched as a substring of the string below. Single-digit types 1 to 7
        // and 9 match, while 8 and two-digit types such as 10 or 15 do not.
        String travceId = String.valueOf(homeworkItem.dealType);
        String traceStr = "";
        if ("1-2-3-4-5-6-7-9".contains(travceId)) {
            if (homeworkItem.homeworkId > 0) {
                // The label reads as result viewing for a score of 0 or more and as doing homework
                // otherwise. The timer also gets the catalog id, 3 and subjectId.
                if (homeworkItem.score >= 0) {
                    traceStr = "老师作业-查看做题结果";
                } else {
                    traceStr = "老师作业-做作业";
                }
                return TimingUtil.create(homeworkItem.catalogId, 3, subjectId, traceStr);
            }
        }

        return null;
    }

    /**
     * Looks up a launch intent for a fixed package. If none is installed, an ACTION_VIEW intent
     * opens a download page whose query carries subjectId; otherwise the app is launched. Both
     * paths use the activity field, so dealHomework must have set it.
     */
    private void openHywApp() {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.pelbelor.hyw.aphone");
        if (launchIntent == null) {
            Intent downloadIntent = new Intent();
            downloadIntent.setAction("android.intent.action.VIEW");
            downloadIntent.setData(Uri.parse("https://download.example?businessid=5&subject_id=" + subjectId));
            activity.startActivity(downloadIntent);
        } else {
            activity.startActivity(launchIntent);
        }
    }


    /**
     * Shared failure path for requests 242, 243, 244 and 722: hides the loading dialog and shows
     * the error text.
     */
    @Override
    public void onFailure(Request2 request, String errorMsg) {
        activity.hideLoadingDialog();
        activity.toast(errorMsg);
    }

    /**
     * Hides the dialog first, then branches on request type when the result succeeded. The item
     * fields read here come from the most recent dealHomework call. A failed result shows the
     * server message.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        activity.hideLoadingDialog();
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 242:
                    //手写成绩
                    List<QUserAnswerEntity> result2 = (List<QUserAnswerEntity>) result.getT();
                    // Each answer with if_right equal to 1 counts as right. The user answer,
                    // expected word and word id are copied into a result entry.
                    if (result2 != null && !result2.isEmpty()) {
                        HandwritingScoreEntity scoreEntity = new HandwritingScoreEntity();
                        scoreEntity.homework_id = homeworkItem.homeworkId;
                        scoreEntity.resultList = new ArrayList<>();
                        int rightCount = 0;
                        for (QUserAnswerEntity item : result2) {
                            HandwritingResultEntity handwritingResultEntity = new HandwritingResultEntity();
                            handwritingResultEntity.isCorrect = (item.if_right == 1);
                            if (item.if_right == 1) {
                                rightCount++;
                            }
                            handwritingResultEntity.result = item.user_answer;
                            handwritingResultEntity.answer = item.word_content;
                            handwritingResultEntity.id = item.word_id;
                            scoreEntity.resultList.add(handwritingResultEntity);
                        }
                        scoreEntity.right_count = rightCount;
                        scoreEntity.wrong_count = result2.size() - rightCount;
                        // Integer percent: 3 right out of 4 gives 75, and 2 out of 3 gives 66
                        // after truncation. The empty check above keeps the divisor above zero.
                        scoreEntity.score = scoreEntity.right_count * 100 / result2.size();
                        HandwritingResultActivity.start(activity, scoreEntity, false, null);
                    } else {
                        activity.toast("数据错误，请重试");
                    }
                    break;
                case 244:
                    //手写资源
                    ArrayList wordEntities = (ArrayList) result.getT();
                    // A null or empty word list shows an error toast instead of opening the
                    // practice screen.
                    if (wordEntities != null && !wordEntities.isEmpty()) {
                        WordHandwritingActivity.start(activity, wordEntities, homeworkItem.homeworkId, homeworkItem.itemTypeId);
                    } else {
                        activity.toast("数据错误，请重试");
                    }
                    break;
                case 243:
                    ArrayList<CourseResourceEntity> resourceEntities = (ArrayList<CourseResourceEntity>) result.getT();
                    if (resourceEntities != null && !resourceEntities.isEmpty()) {
                        // When the first resource has no content or no video URL, the code looks
                        // for question resources instead. Each resource with source 4 becomes the
                        // courseResource field and triggers its own jump. The jump is built like
                        // the review-set jump in dealHomework, but from resource fields.
                        if (resourceEntities.get(0).content == null || resourceEntities.get(0).content.size() <= 0
                                || TextUtils.isEmpty(resourceEntities.get(0).content.get(0).video_url)) {
                            for (int i = 0; i < resourceEntities.size(); i++) {
                                if (resourceEntities.get(i).source == 4) {
                                    CourseResourceEntity courseResourceEntity = resourceEntities.get(i);
                                    courseResource = courseResourceEntity;
                                    JumpOpEntity jumpOpEntity = new JumpOpEntity();
                                    if (homeworkItem.score < 0) {
                                        jumpOpEntity.op_type = 141;
                                    } else {
                                        jumpOpEntity.op_type = 142;
                                    }
                                    Map<String, Object> maoshuExtraInfo = new HashMap<>();
                                    maoshuExtraInfo.put("score", courseResource.score);
                                    maoshuExtraInfo.put("model_name", homeworkItem.itemTypeName);
                                    maoshuExtraInfo.put("module_id", courseResource.module_id);
                                    maoshuExtraInfo.put("homework_item_type", courseResource.homework_item_type);
                                    maoshuExtraInfo.put("app_question_type", 4);
                                    // Splits question_guids on the two-character separator into
                                    // the guid array. A string without the separator yields a
                                    // one-element array.
                                    maoshuExtraInfo.put("question_guid_list", courseResource.question_guids.split("¥_"));
                                    maoshuExtraInfo.put("type", courseResource.course_type);
                                    maoshuExtraInfo.put("homework_id", courseResource.homework_id);
                                    maoshuExtraInfo.put("student_id", OwnApplicationLike.getUserInfo().user_id);
                                    maoshuExtraInfo.put("sub_model_name", courseResource.title);
                                    maoshuExtraInfo.put("course_id", 0);
                                    maoshuExtraInfo.put("catalog_id", courseResource.catalog_id);
                                    if (homeworkItem.score < 0) {
                                        maoshuExtraInfo.put("my_work", "1");
                                    }
                                    String maoshuInfo = new Gson().toJson(maoshuExtraInfo);
                                    jumpOpEntity.remark = maoshuInfo;
                                    JumpDispatcher.jumpByOpType(activity, jumpOpEntity, false);
                                }
                            }
                        } else {
                            // With a video present, the first resource gets the item's type name
                            // as model_name, and the whole list goes to the video screen together
                            // with the item.
                            if (0 < resourceEntities.get(0).content.size()) {
                                resourceEntities.get(0).model_name = homeworkItem.itemTypeName;
                                VideoActivity.start(activity, resourceEntities, homeworkItem);
                            }
                        }
                    } else {
                        // A null or empty reply shows a toast and opens nothing.
                        activity.toast("作业数据错误，请重试或联系客服");
                    }
                    break;
                case 722:
                    // This local also shadows the courseResource field.
                    CourseResourceEntity courseResource = (CourseResourceEntity) result.getT();
                    List<MaterialEntity> materialEntityList = courseResource.content;
                    // Recite result items open the listening screen; recite article items open the
                    // recitation screen. Both log an analytics click first. Both need a first
                    // material whose text bean has a non-empty paragraph list; otherwise a toast
                    // says the resource is being prepared.
                    if (homeworkItem.dealType == DEAL_TYPE_RECITE_RESULT) {
                        AnalyticsEvents.logDeclaimChnClick();
                        if (materialEntityList == null || materialEntityList.size() <= 0 || materialEntityList.get(0) == null
                                || materialEntityList.get(0).cn_content_resource == null || materialEntityList.get(0).cn_content_resource.paragraph_list == null
                                || materialEntityList.get(0).cn_content_resource.paragraph_list.size() <= 0) {
                            ToastUtils.s(activity, "资源正在准备中");
                        } else {
                            CnContentResourceBean mCnContentResourceBean0 = materialEntityList.get(0).cn_content_resource;
                            // module_id and oral_coefficient are copied from the course resource
                            // onto the text bean before it is passed on.
                            mCnContentResourceBean0.module_id = courseResource.module_id;
                            mCnContentResourceBean0.oral_coefficient = courseResource.oral_coefficient;
                            List<ParagraphEntity> paragraphEntityList = materialEntityList.get(0).cn_content_resource.paragraph_list;
                            // A paragraph without sentences gets one sentence built from its own
                            // content, audio, type and sort, so each paragraph reaches the
                            // listening screen with at least one sentence. Paragraphs that already
                            // have sentences are left unchanged.
                            for (int i = 0; i < paragraphEntityList.size(); i++) {
                                if (paragraphEntityList.get(i).sentence_list == null
                                        || paragraphEntityList.get(i).sentence_list.size() == 0) {
                                    paragraphEntityList.get(i).sentence_list = new ArrayList<>();
                                    SentenceEntity sentenceEntity1 = new SentenceEntity();
                                    sentenceEntity1.content = paragraphEntityList.get(i).content;
                                    sentenceEntity1.audio_url = paragraphEntityList.get(i).audio_url;
                                    sentenceEntity1.type = paragraphEntityList.get(i).type;
                                    sentenceEntity1.sort = paragraphEntityList.get(i).sort;
                                    paragraphEntityList.get(i).sentence_list.add(sentenceEntity1);
                                }
                            }
                            ListenToClassActivity.start(activity, mCnContentResourceBean0, 1, homeworkItem.homeworkId, homeworkItem.itemTypeId);
                        }

                    } else {
                        AnalyticsEvents.logReciteChnClick();
                        if (materialEntityList == null || materialEntityList.size() <= 0 || materialEntityList.get(0) == null
                                || materialEntityList.get(0).cn_content_resource == null || materialEntityList.get(0).cn_content_resource.paragraph_list == null
                                || materialEntityList.get(0).cn_content_resource.paragraph_list.size() <= 0) {
                            ToastUtils.s(activity, "资源正在准备中");
                        } else {
                            // The same bean checked above, reached through courseResource.content.
                            CnContentResourceBean cnContentResourceBean = courseResource.content.get(0).cn_content_resource;
                            cnContentResourceBean.module_id = courseResource.module_id;
                            cnContentResourceBean.oral_coefficient = courseResource.oral_coefficient;
                            ReciteArticleDetailActivity.start(activity, cnContentResourceBean, 2, 1, homeworkItem.homeworkId, homeworkItem.itemTypeId);
                        }
                    }
                    break;
            }
        } else {
            activity.toast(result.getMsg());
        }
    }

    /**
     * EventBus calls this on the main thread for an AiCourseEvent and passes the event's course
     * type to the report.
     */
    public void onEventMainThread(AiCourseEvent event) {
        if (event != null) {
            reportAiCourse(event.aiCourseType);
        }
    }

    /**
     * Sends request 799, with no callback, only when an item is set, a resource was launched and
     * the item is undone (score -1). Clearing resourceLaunched first means a second event for the
     * same launch sends nothing. Example: startTime 1000 and now 1090 give spend_time 90 seconds.
     * subject_id is always the English subject id.
     */
    private void reportAiCourse(int ai_course_type) {
        if (this.homeworkItem != null && this.resourceLaunched && this.homeworkItem.score == -1) {
            this.resourceLaunched = false;//只上报一次
            RequestAiCourseEntity param = new RequestAiCourseEntity();
            param.ai_course_type = ai_course_type;
            param.homework_id = homeworkItem.homeworkId;
            param.spend_time = (int) (System.currentTimeMillis() / 1000L) - startTime;
            param.homework_item_type = homeworkItem.itemTypeId;
            param.module_id = homeworkItem.module_id;
            param.subject_id = SubjectEnum.ENGLISH.getSubjectId();
            RequestSender.send(RequestFactory.create(799, param), null);
            // Posting this event makes every registered handler, this one included, unregister
            // itself.
            EventBus.getDefault().post(new AiCourseReportedEvent());
        }
    }

    /**
     * A ModuleEvent reports with course type 3.
     */
    public void onEventMainThread(ModuleEvent event) {
        if (event != null) {
            reportAiCourse(3);
        }
    }

    /**
     * Any AiCourseReportedEvent, from this handler or another, unregisters this instance and
     * clears activity. The next dealHomework call sets activity again, but only the type 20 and 21
     * branch registers again. Exceptions go to the error reporter rather than propagating.
     */
    public void onEventMainThread(AiCourseReportedEvent event) {
        if (event != null) {
            try {
                EventBus.getDefault().unregister(this);
                this.activity = null;
            } catch (Exception e) {
                AppStartup.reportError(e);
            }
        }
    }
}
