/*
 * Opens in-app web pages by building each page's URL from a base address, a fixed page path and
 * query parameters taken from the arguments or entities, then handing it to CommonWebViewActivity.
 * The class keeps no state; encodeParam and convertToStr format single values, and other values
 * are appended as given or as fastjson or Gson JSON. Some methods change the passed entity before
 * building the URL, such as encoding a print query or filling in a default title or subject id.
 * The image print path reads and converts a picture on a new thread before opening the page.
 */
package com.pelbelor.xxxx.aphone.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pelbelor.courseware.util.PPTUtils;
import com.pelbelor.xxxx.aphone.common.entity.DownloadInfo;
import com.pelbelor.xxxx.aphone.common.entity.MathWebPKEntity;
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo;
import com.pelbelor.xxxx.aphone.common.entity.teach.SkipMemberCenterEntity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipAnswerQuestionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipModelFuntionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.util.GradeUtils;
import com.pelbelor.xxxx.aphone.summer.utils.StringCodecHelper;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import zhl.common.utils.AppConfig;

/**
 * 外部传递参数webView跳转
 */

public class WebPageLauncher {


    /**
     * 打印预览
     *
     * @param context
     * @param printInfo
     */
    public static void openPrintInfo(final Context context, final PrintInfo printInfo) {
        // A null printInfo opens nothing.
        if (printInfo != null) {
            try {
                if (!TextUtils.isEmpty(printInfo.query)) {
                    // The encoded query replaces the field on the caller's object so the JSON
                    // below carries it; passing the same object again encodes it a second time,
                    // e.g. "a b" becomes "a+b" and then "a%2Bb".
                    printInfo.query = URLEncoder.encode(printInfo.query, "utf-8");

                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The source type picks the URL form: 7 adds the picture as base64, 10 adds the hwkt
            // font parameter, and any other value sends only the JSON params.
            switch (printInfo.sourceType) {
                case 7:
                    //图片base64
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Decoding, compression and base64 conversion run on a new thread;
                            // base64 stays empty when the file is missing or picPath is null,
                            // since new File(null) throws inside the try, and the page still
                            // opens.
                            Bitmap bitmap = null;
                            String base64 = "";
                            try {
                                if (new File(printInfo.picPath).exists()) {
                                    bitmap = BitmapFactory.decodeFile(printInfo.picPath);
                                    bitmap = AiCameraUtil.compressBitmap(bitmap);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                base64 = PPTUtils.bitmapToBase64(bitmap);
                            }
                            Logger2.debug("yy------------bitmap base64Str:" + base64.length());
                            // The printInfo JSON is appended as fastjson produces it, while the
                            // picture goes through encodeParam.
                            String url = UrlConstants.PRINT_PREVIEW_URL + "?params=" + JSON.toJSONString(printInfo)
                                    + "&base64=" + encodeParam(base64);
                            CommonWebViewActivity.start(context, url, true);
                        }
                    }).start();
                    break;
                case 10:
                    CommonWebViewActivity.start(context, UrlConstants.PRINT_PREVIEW_URL + "?params=" + JSON.toJSONString(printInfo) + "&app_font_file=hwkt", true);
                    break;
                default:
                    CommonWebViewActivity.start(context, UrlConstants.PRINT_PREVIEW_URL + "?params=" + JSON.toJSONString(printInfo), true);
                    break;
            }

        }
    }

    /**
     * 预览错题本
     *
     * @param context
     * @param paperId   错题本id
     * @param subjectId
     */
    public static void openWrongTopicPreview(Context context, int paperId, String name, String subjectId) {
        // Same query as openWrongTopicScanCodePreview plus printSourceType=1; paper title and
        // subject id are appended as given.
        String url = AppConfig.getWebBaseUrl() + "/views/pages/new/wrongTopicTopicPreview.html?" +
                "paper_id=" + paperId +
                "&paper_title=" + name +
                "&business_id=5" +
                "&subject_id=" + subjectId +
                "&userPeriod=" + UserPeriodHelper.getUserPeriod() +
                "&printSourceType=1";
        CommonWebViewActivity.start(context, url, true);
    }

    /**
     * 回答题目
     *
     * @param context
     */
    public static void openAnswerQuestion(Activity context, BookVideoEntity bookVideoEntity) {
        if (bookVideoEntity == null) return;
        // A null or empty title on the caller's entity is replaced with a fixed default, so
        // knowledgeName is never empty.
        if (TextUtils.isEmpty(bookVideoEntity.video_title)) {
            bookVideoEntity.video_title = "微课视频";
        }
        // Relative path joined to the web base URL below; guid_list becomes one comma-separated
        // value.
        String url = "/views/pages/new/answerTheQuestion.html?" +
                "guidList=" + convertToStr(bookVideoEntity.guid_list) +
                "&knowledgeName=" + encodeParam(bookVideoEntity.video_title) +
                "&business_id=5&question_source=5";
        CommonWebViewActivity.start(context, AppConfig.getWebBaseUrl() + url, false);
    }

    /**
     * Joins items by writing a comma before each and dropping the first character, e.g. [a, b]
     * gives ",a,b" and then "a,b"; a null or empty list gives an empty string, and a null item
     * shows as "null".
     */
    private static String convertToStr(List<String> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            builder.append(",");
            builder.append(item);
        }
        return builder.substring(1);
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding, so
     * StringCodecHelper.encode is never handed null.
     */
    private static String encodeParam(String value) {
        return StringCodecHelper.encode(String.valueOf(value));
    }


    /**
     * 拍照纠错
     *
     * @param context
     */
    public static void openTakePhotoError(Context context, UploadRespEntity entity) {
        // Shares the page of openTakePhotoSearch; here the entity's skipType becomes sourceType
        // and the entity is also passed to the activity.
        String url = AppConfig.getWebBaseUrl() + "/views/pages/new/takePhotoError.html?" +
                "sourceType=" + entity.skipType;
        CommonWebViewActivity.start(context, url, false, entity);
    }

    /**
     * 拍照搜题
     *
     * @param context
     * @param source
     */
    public static void openTakePhotoSearch(Context context, int source) {
        String url = AppConfig.getWebBaseUrl() + "/views/pages/new/takePhotoError.html?" +
                "isPhotoSearch=1&sourceType=" + source;
        // Goes through startFormTaokePhotp instead of start, and adds isPhotoSearch=1 before
        // sourceType.
        CommonWebViewActivity.startFormTaokePhotp(context, url, false);
    }


    /**
     * 模拟口语跟读
     *
     * @param context
     */
    public static void openAnalogFollowUpReading(Context context, int bookId, String guid, String modelName) {
        // Built on the page base URL; guid and modelName are appended as given, the same layout
        // the oral answer and expression pages use.
        String url = AppConfig.getPageBaseUrl() + "/views/pages/new/analogFollowUpReading.html?"
                + "guid=" + guid + "&book_id=" + bookId + "&module_name=" + modelName;
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 打开电子课本
     *
     * @param context
     * @param type
     * @param bookId
     * @param bookName
     */
    private static void openEBook(Context context, int type, int bookId, String bookName) {
        // type is 1 or 2, set by the two public wrappers below; only the book name is encoded.
        String url = AppConfig.getAppBaseUrl() + "/app/views/e-book/e-book.html?type=" + type + "&book_id=" + bookId + "&book_name=" + encodeParam(bookName);
        CommonWebViewActivity.start(context, url, true);
    }

    /**
     * A book's answer page, titled with the given name.
     */
    public static void openAnswerPage(Context context, int bookId, String bookName) {
        // Uses the plain base URL rather than the web or app base URL, and the four-argument start
        // call.
        String url = AppConfig.getBaseUrl() + "/app/views/answers/bookAnswer.html?book_id=" + bookId + "&title=" + encodeParam(bookName);
        CommonWebViewActivity.start(context, url, true, true);
    }

    public static void openEBookType1(Context context, int bookId, String bookName) {
        openEBook(context, 1, bookId, bookName);
    }

    public static void openEBookType2(Context context, int bookId, String bookName) {
        openEBook(context, 2, bookId, bookName);
    }

    /**
     * 跳转答题页面
     *
     * @param context
     * @param skipAnswerQuestionEntity
     */
    public static void openSkipAnswerQuestion(Context context, SkipAnswerQuestionEntity skipAnswerQuestionEntity) {
        // Parameters common to every question source come first; subjectId must be a decimal
        // integer string, because Integer.parseInt throws NumberFormatException on anything else,
        // null included.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?subjectId=").append(skipAnswerQuestionEntity.subjectId);
        stringBuilder.append("&question_source=").append(skipAnswerQuestionEntity.questionSource);
        stringBuilder.append("&knowledgeName=").append(encodeParam(skipAnswerQuestionEntity.knowledgeName));

        stringBuilder.append("&app_question_type=").append(19);
        stringBuilder.append("&catalog_id=").append(skipAnswerQuestionEntity.catalogId);
        stringBuilder.append("&course_id=").append(skipAnswerQuestionEntity.book_id);
        stringBuilder.append("&course_type=").append(Constants.getSubjectCode(Integer.parseInt(skipAnswerQuestionEntity.subjectId)));

        // source is added only when positive, so 0 or a negative value leaves it out.
        if (skipAnswerQuestionEntity.source>0){
            stringBuilder.append("&source=").append(skipAnswerQuestionEntity.source);
        }

        // 不同题目来源附带的参数不同
        switch (skipAnswerQuestionEntity.questionSource) {
            // Sources 2 and 3 derive phrase from the user's grade through
            // GradeUtils.getGradeStage, while 7 sends the user's grade with the entity's own
            // phrase; a source with no case, such as 1 or 4, gets only the common parameters.
            case 2:
                stringBuilder.append("&modelId=").append(skipAnswerQuestionEntity.modelId);
                int grade_id = UserPeriodHelper.getGradeId();
                stringBuilder.append("&grade_id=").append(grade_id);
                stringBuilder.append("&phrase=").append(GradeUtils.getGradeStage(grade_id));
                stringBuilder.append("&wordsIdStr=").append(skipAnswerQuestionEntity.wordsIdStr);
                break;
            case 3:
                stringBuilder.append("&modelId=").append(skipAnswerQuestionEntity.modelId);
                stringBuilder.append("&bookId=").append(skipAnswerQuestionEntity.bookId);
                int grade_id1 = UserPeriodHelper.getGradeId();
                stringBuilder.append("&grade_id=").append(grade_id1);
                stringBuilder.append("&phrase=").append(GradeUtils.getGradeStage(grade_id1));
                break;
            // e.g. source 5 with guidList "g1,g2" appends "&guidList=g1,g2" as given.
            case 5:
                stringBuilder.append("&guidList=").append(skipAnswerQuestionEntity.guidList);
                break;
            case 6:
                stringBuilder.append("&wordsIdStr=").append(skipAnswerQuestionEntity.wordsIdStr);
                break;
            case 7:
                stringBuilder.append("&modelId=").append(skipAnswerQuestionEntity.modelId);
                stringBuilder.append("&paperId=").append(skipAnswerQuestionEntity.paperId);
                int grade_id2 = UserPeriodHelper.getGradeId();
                stringBuilder.append("&grade_id=").append(grade_id2);
                stringBuilder.append("&phrase=").append(skipAnswerQuestionEntity.phrase);
                break;
        }
        // studyRecord is sent as Gson JSON passed through StringCodecHelper.encode, and only when
        // present.
        if (skipAnswerQuestionEntity.studyRecord != null) {
            stringBuilder.append("&studyRecord=").append(StringCodecHelper.encode(new Gson().toJson(skipAnswerQuestionEntity.studyRecord)));
        }


        // The parameter string starts with "?", so it is appended directly to QUESTION_PAGE_URL.
        String url = UrlConstants.QUESTION_PAGE_URL + stringBuilder.toString();
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 数学下载页面
     *
     * @param context
     * @param ruleType
     * @param catalog_id
     */
    public static void openMathDownloadPage(Context context, int ruleType, int catalog_id, int questionNum) {
        // The subject is always math; the DownloadInfo JSON goes in as params as fastjson produces
        // it, next to a separate subject_id parameter.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.subject_id = SubjectEnum.MATH.getSubjectId();
        downloadInfo.ruleType = ruleType;
        downloadInfo.catalog_id = catalog_id;
        downloadInfo.questionNum = questionNum;

        String url = UrlConstants.MATH_DOWNLOAD_URL + "?subject_id=" + SubjectEnum.MATH.getSubjectId() + "&params=" + JSON.toJSONString(downloadInfo);
        CommonWebViewActivity.start(context, url, true);
    }

    /**
     * 跳转数学pk
     *
     * @param context
     * @param pk_type
     * @param catalog_id
     */
    public static void openMathPk(Context context, int pk_type, int catalog_id) {

        // sourceType is fixed at 1 and game_type at 0; only the PK type and catalog come from the
        // caller.
        MathWebPKEntity entity = new MathWebPKEntity();
        entity.sourceType = 1;
        entity.pk_type = pk_type;
        entity.catalog_id = catalog_id;
        String url = UrlConstants.MATH_PK_URL + "?game_type=0&subject_id=" + SubjectEnum.MATH.getSubjectId() + "&params=" + JSON.toJSONString(entity);
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 打印下载页面
     *
     * @param context
     * @param ruleType
     * @param catalog_id
     * @param questionNum
     */
    public static void openDownloadPage(Context context, int ruleType, int catalog_id, int questionNum) {
        // Same DownloadInfo as openMathDownloadPage with sourceType 14 added, but sent to the
        // print preview page.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.subject_id = SubjectEnum.MATH.getSubjectId();
        downloadInfo.ruleType = ruleType;
        downloadInfo.catalog_id = catalog_id;
        downloadInfo.sourceType = 14;
        downloadInfo.questionNum = questionNum;

        String url = UrlConstants.PRINT_PREVIEW_URL + "?subject_id=" + SubjectEnum.MATH.getSubjectId() + "&params=" + JSON.toJSONString(downloadInfo);
        CommonWebViewActivity.start(context, url, true);
    }

    /**
     * 打开古诗词详情
     *
     * @param context Context
     * @param id      主键ID
     */
    public static void openAncientPoetryDetail(Context context, int id) {
        // Only the id varies; comeFromList and type are fixed.
        CommonWebViewActivity.start(context, AppConfig.getAppBaseUrl() + "/app/views/chineseAncientPoetry/chineseAncientPoetryDetail.html?id=" + id +
                "&comeFromList=1&type=2", true);
    }


    /**
     * 错题本引导页
     *
     * @param context
     */
    public static void openErrorNoteGuide(Context context) {
        // Fixed guide page with no parameters.
        CommonWebViewActivity.start(context, AppConfig.getWebBaseUrl() + "/views/pages/new/errorNoteGuide.html", false);
    }

    /**
     * 错题列表
     *
     * @param context
     * @param subjectId
     */
    public static void openPrimaryErrorNoteList(Context context, int subjectId, String subjectName) {
        // Same printSourceType=1 as the wrong topic preview; subject id and name are appended as
        // given.
        CommonWebViewActivity.start(context, AppConfig.getWebBaseUrl() + "/views/pages/new/primaryErrorNoteList.html?subject_id=" + subjectId + "&subject_name=" + subjectName + "&printSourceType=1", true);
    }


    public static void openContentsPage(Context context, SkipModelFuntionEntity skipModelFuntionEntity) {
        // An empty or null subjectId on the caller's entity is set to the English subject id, so
        // parseInt below gets a number unless a non-numeric id was passed.
        if (TextUtils.isEmpty(skipModelFuntionEntity.subjectId)) {
            skipModelFuntionEntity.subjectId = SubjectEnum.ENGLISH.getSubjectId()+"";
        }
        int resourceId = skipModelFuntionEntity.resourceId;
        int bookId = skipModelFuntionEntity.bookId;
        String subjectId = skipModelFuntionEntity.subjectId;
        int type = skipModelFuntionEntity.type;
        int click_model_id = skipModelFuntionEntity.clickModelId;
        String title = skipModelFuntionEntity.title;
        // modelList is passed through StringCodecHelper.encode and title is URL-encoded. Every
        // other value is appended as given.
        String model_list = StringCodecHelper.encode(skipModelFuntionEntity.modelList);
        int fromMenu = skipModelFuntionEntity.fromMenu;
        int study_type = skipModelFuntionEntity.studyType;
        int favorSource = skipModelFuntionEntity.favorSource;
        int grade = skipModelFuntionEntity.grade;
        int volume = skipModelFuntionEntity.volume;
        int catalog_id = skipModelFuntionEntity.catalog_id;
        int book_id = skipModelFuntionEntity.book_id;
        int course_type = Constants.getSubjectCode(Integer.parseInt(skipModelFuntionEntity.subjectId));
        // course_id is filled from book_id while book_id is filled from bookId; the entity has
        // both fields.
        String url = AppConfig.getWebBaseUrl() + "/views/pages/new/contentsPage.html?resource_id=" + resourceId +
                "&book_id=" + bookId + "&subject_id=" + subjectId + "&type=" + type +
                "&click_model_id=" + click_model_id + "&title=" + encodeParam(title) + "&model_list=" + model_list + "&fromMenu=" + fromMenu +
                "&study_type=" + study_type + "&favorSource=" + favorSource + "&grade=" + grade + "&volume=" + volume + "&catalog_id=" + catalog_id + "&course_id=" + book_id
                + "&course_type=" + course_type;

        CommonWebViewActivity.start(context, url, false);
    }


    /**
     * 跳转会员中心
     *
     * @param context
     * @param skipMemberCenterEntity
     */
    public static void openMemberCenter(Context context, SkipMemberCenterEntity skipMemberCenterEntity) {
        // The base URL comes from the app's own data.AppConfig, not the shared AppConfig used
        // elsewhere; a null entity opens it without source_id.
        String url = com.pelbelor.xxxx.aphone.data.AppConfig.MEMBER_PAGE_URL;
        if (skipMemberCenterEntity != null) {
            url += "?source_id=" + skipMemberCenterEntity.sourceId;
        }
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 跳转笔记编辑器
     *
     * @param context
     * @param noteId
     * @param isAdd   是否是新增
     */
    public static void openNoteEditor(Context context, int noteId, boolean isAdd) {
        // isAdd appears as "true" or "false".
        String url = UrlConstants.NOTE_EDITOR_URL + "?note_id=" + noteId + "&is_add=" + isAdd;
        Logger2.debug("yy------url:" + url);
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 口语答题页面
     *
     * @param context
     * @param bookId
     * @param guid
     * @param modelName
     */
    public static void openOralAnswerQuestions(Context context, int bookId, String guid, String modelName) {
        // Same query layout as openAnalogFollowUpReading, only the page path differs; the same
        // holds for the two pages below.
        String url = AppConfig.getPageBaseUrl() + "/views/pages/new/oralAnswerQuestions.html?"
                + "guid=" + guid + "&book_id=" + bookId + "&module_name=" + modelName;
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 口语表达页面
     *
     * @param context
     * @param bookId
     * @param guid
     * @param modelName
     */
    public static void openOralExpression(Context context, int bookId, String guid, String modelName) {
        String url = AppConfig.getPageBaseUrl() + "/views/pages/new/oralExpression.html?"
                + "guid=" + guid + "&book_id=" + bookId + "&module_name=" + modelName;
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * oralExpressionTraining
     *
     * @param context
     * @param bookId
     * @param guid
     * @param modelName
     */
    public static void openOralExpressionTraining(Context context, int bookId, String guid, String modelName) {
        String url = AppConfig.getPageBaseUrl() + "/views/pages/new/oralExpressionTraining.html?"
                + "guid=" + guid + "&book_id=" + bookId + "&module_name=" + modelName;
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 无可连接设备页面
     *
     * @param context
     */
    public static void openNoConnectableDevices(Context context) {
        // Fixed page on the app base URL with no parameters.
        CommonWebViewActivity.start(context, AppConfig.getAppBaseUrl() + "/app/activity/no-connectable-devices/index.html", true);
    }

    /**
     * 扫码预览错题本
     *
     * @param context
     * @param paperId   错题本id
     * @param subjectId
     */
    public static void openWrongTopicScanCodePreview(Context context, int paperId, String name, String subjectId) {

        // Differs from openWrongTopicPreview only in page path, the missing printSourceType and
        // the start flag false.
        String url = AppConfig.getWebBaseUrl() + "/views/pages/new/wrongTopicScanCodePreview.html?" +
                "paper_id=" + paperId +
                "&paper_title=" + name +
                "&business_id=5" +
                "&subject_id=" + subjectId +
                "&userPeriod=" + UserPeriodHelper.getUserPeriod();
        CommonWebViewActivity.start(context, url, false);
    }

    /**
     * 知识点试卷答题页面
     */
    public static void openKnowledgePaper(Context context, int paperId, String knowledgeName, int subjectId) {
        // Question page with fixed app_question_type 18, unlike 19 in openSkipAnswerQuestion;
        // knowledgeName is appended as given.
        String url = UrlConstants.QUESTION_PAGE_URL + "?app_question_type=18&paper_id=" + paperId + "&knowledgeName=" + knowledgeName + "&subject_id=" + subjectId;
        CommonWebViewActivity.start(context, url, false);
    }

    public static void openPrintBase64(Context context, String base64, String query) {
        PrintInfo printInfo = new PrintInfo();
        // Always sourceType 11. base64 is appended URL-encoded, after the font parameter.
        printInfo.sourceType = 11;
        try {
            // The query is encoded into the new PrintInfo, so the caller's string is left as it
            // was.
            if (!TextUtils.isEmpty(query)) {
                printInfo.query = URLEncoder.encode(query, "utf-8");

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CommonWebViewActivity.start(context, UrlConstants.PRINT_PREVIEW_URL + "?params=" + JSON.toJSONString(printInfo)
                + "&app_font_file=hwkt" + "&base64=" + encodeParam(base64), true);
    }

    /**
     * 打印预览调试页面
     */
    public static void openPrintPreviewDebug(Context context) {
        // Opens a fixed, fully formed URL whose params value is already percent-encoded; no
        // argument except context is used.
        String url = "http://203.0.113.10:8113/debug-8080/xxxx-web/app/activity/print/print-preview.html?business_id=1&params=%7B%22sourceType%22:1,%22guids%22:%5B%220000ae37-e8fb-4c87-8a3d-55a42859b45a%22%5D%7D";
        CommonWebViewActivity.start(context, url, false);
    }
}
