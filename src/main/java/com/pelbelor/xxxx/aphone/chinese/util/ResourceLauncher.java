/*
 * Turns a course module into the screen that presents it. openResourceByModule fetches the
 * module's resource through an asynchronous request and branches on the returned module_type. Each
 * branch prepares its data, then starts a Chinese reading, listening, stroke-order or
 * word-learning screen, a math practice screen, or spoken practice. When the context is a
 * BaseActivity, a loading dialog covers the request and is hidden on both success and failure.
 * Word modules also write grade and volume into the shared LWDataSingleton and queue missing audio
 * for download after their screen starts. mapResourceType is a standalone integer lookup.
 */
package com.pelbelor.xxxx.aphone.chinese.util;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.recite_article_lib.entity.SentenceEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ListenToClassActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleDetailActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleHomeActivity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeShuDetailActivity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

import events.EventLogger;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class ResourceLauncher {

    /**
     * Maps each input from 1 to 10 to a distinct value from 2 to 11, e.g. 4 returns 3 and 5
     * returns 2. Anything outside 1..10, including 0 and negatives, returns 0.
     */
    public static int mapResourceType(int resourceType) {
        switch (resourceType) {
            case 1:
                return 9;
            case 2:
                return 10;
            case 3:
                return 11;
            case 4:
                return 3;
            case 5:
                return 2;
            case 6:
                return 5;
            case 7:
                return 4;
            case 8:
                return 6;
            case 9:
                return 7;
            case 10:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Nothing is launched until the callback runs. On failure only the dialog is hidden and no
     * message is shown. A non-empty catalogTitle replaces titles only in the word-module branch.
     */
    public static void openResourceByModule(final Context context, int resModuleType, int courseId, int courseIntervalNo, final String catalogTitle) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
        // The request takes courseIntervalNo before courseId, which is the reverse of this
        // method's parameter order.
        final Request2 request = RequestFactory.create(520, resModuleType, courseIntervalNo, courseId);
        RequestSender.send(request, new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoadingDialog();
                }
                // The result is cast without a check, so this request must yield a
                // CourseResourceEntity. The branch is chosen by module_type from the response, not
                // by resModuleType.
                CourseResourceEntity resource = (CourseResourceEntity) result.getT();
                List<MaterialEntity> content = resource.content;
                switch (resource.module_type) {
                    case 2:
                        AnalyticsEvents.onReciteArticle();
                        // The recite screen needs the first material's paragraph list to be
                        // non-empty. If any link in that chain is null or empty, the not-ready
                        // toast is shown instead.
                        if (content != null && content.size() > 0 && content.get(0) != null && content.get(0).cn_content_resource != null && content.get(0).cn_content_resource.paragraph_list != null && content.get(0).cn_content_resource.paragraph_list.size() > 0) {
                            CnContentResourceBean cn_content_resource = resource.content.get(0).cn_content_resource;
                            // Module id and oral coefficient are copied onto the bean in place, so
                            // the started screen receives them together with the content.
                            cn_content_resource.module_id = resource.module_id;
                            cn_content_resource.oral_coefficient = resource.oral_coefficient;
                            EventLogger.log(5, 1);
                            // A single paragraph goes straight to the detail screen. Two or more
                            // paragraphs open the home screen in mode 2.
                            if (content.get(0).cn_content_resource.paragraph_list.size() == 1) {
                                ReciteArticleDetailActivity.start(context, cn_content_resource, 2);
                            } else {
                                ReciteArticleHomeActivity.start(context, 2, cn_content_resource);
                            }
                        } else {
                            ToastUtils.s(context, "资源正在准备中");
                        }
                        break;
                    case 3:
                        AnalyticsEvents.onListenToClass();
                        if (content != null && content.size() > 0 && content.get(0) != null && content.get(0).cn_content_resource != null && content.get(0).cn_content_resource.paragraph_list != null && content.get(0).cn_content_resource.paragraph_list.size() > 0) {
                            CnContentResourceBean cn_content_resource = content.get(0).cn_content_resource;
                            cn_content_resource.module_id = resource.module_id;
                            cn_content_resource.oral_coefficient = resource.oral_coefficient;
                            List<ParagraphEntity> paragraph_list = content.get(0).cn_content_resource.paragraph_list;
                            // Gives every paragraph at least one sentence. A paragraph with a null
                            // or empty sentence_list becomes a one-item list holding a
                            // SentenceEntity that copies the paragraph's own content, audio, type
                            // and sort.
                            for (int i = 0; i < paragraph_list.size(); i++) {
                                if (paragraph_list.get(i).sentence_list == null || paragraph_list.get(i).sentence_list.size() == 0) {//当sentence_list为空的时候，为其初始化
                                    paragraph_list.get(i).sentence_list = new ArrayList<>();
                                    SentenceEntity sentenceEntity = new SentenceEntity();
                                    sentenceEntity.content = paragraph_list.get(i).content;
                                    sentenceEntity.audio_url = paragraph_list.get(i).audio_url;
                                    sentenceEntity.type = paragraph_list.get(i).type;
                                    sentenceEntity.sort = paragraph_list.get(i).sort;
                                    paragraph_list.get(i).sentence_list.add(sentenceEntity);
                                }
                            }
                            EventLogger.log(4, 1);
                            // Uses the same split as the recite branch. One paragraph opens the
                            // listening screen directly, and more open the home screen in mode 3.
                            if (paragraph_list.size() == 1) {
                                ListenToClassActivity.start(context, cn_content_resource);
                            } else {
                                ReciteArticleHomeActivity.start(context, 3, cn_content_resource);
                            }

                        } else {
                            ToastUtils.s(context, "资源正在准备中");
                        }
                        break;
                    case 4:
                        if (content == null || content.size() == 0) {
                            ToastUtils.s(context, "资源正在准备中");
                            return;
                        }
                        // Collects each material's cn_word_name in response order. Values are
                        // added as they are, without filtering nulls or duplicates.
                        ArrayList<String> hanzi = new ArrayList<>();
                        for (int i = 0; i < content.size(); i++) {
                            hanzi.add(content.get(i).cn_word_name);
                        }
                        EventLogger.log(7, 1);
                        StrokeOrderActivity.start(context, hanzi);
                        break;
                    case 5:
                        if (content == null || content.size() == 0) {
                            ToastUtils.s(context, "资源正在准备中");
                            return;
                        }
                        ArrayList<ReciteWordEntity> list = new ArrayList<>();
                        // Builds one ReciteWordEntity per material. Both audio fields take
                        // cn_word_audio_url, and word_count holds the same total on every entry,
                        // e.g. 12 on each word of a 12-material response.
                        for (int i = 0; i < content.size(); i++) {
                            ReciteWordEntity wordEntity = new ReciteWordEntity();
                            wordEntity.audio_url = content.get(i).cn_word_audio_url;
                            wordEntity.cn_word_audio_url = content.get(i).cn_word_audio_url;
                            wordEntity.chinese_text = content.get(i).cn_word_pron;
                            wordEntity.english_text = content.get(i).cn_word_name;
                            wordEntity.material_id = content.get(i).material_id;
                            wordEntity.word_count = content.size();//总词数
                            // The title falls back from the material's own resource title to the
                            // module title. A non-empty catalogTitle then overrides both.
                            if (content.get(i).cn_content_resource != null) {
                                wordEntity.catalog_en_text = content.get(i).cn_content_resource.title;
                            } else {
                                wordEntity.catalog_en_text = resource.title;
                            }
                            if (!TextUtils.isEmpty(catalogTitle)) {
                                wordEntity.catalog_en_text = catalogTitle;
                            }
                            wordEntity.catalog_id = resource.course_catalog_id;
                            // The Chinese book is looked up again for each word. When it exists,
                            // its grade and volume go into the entry and into the shared
                            // LWDataSingleton, so later readers of that singleton see this book.
                            NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                            if (book != null) {
                                wordEntity.grade = book.grade_id;
                                wordEntity.volume = book.volume;
                                LWDataSingleton.getInstance().grade = book.grade_id;
                                LWDataSingleton.getInstance().volume = wordEntity.volume;
                            }

                            list.add(wordEntity);
                        }
                        EventLogger.log(6, 1);
                        // Mutates resource.title so the learning screen receives the catalog title
                        // that was passed in.
                        if (!TextUtils.isEmpty(catalogTitle)) {
                            resource.title = catalogTitle;
                        }
                        // The screen starts before any audio is checked, so missing files are
                        // queued after the launch rather than delaying it.
                        LWStartActivity.start(context, SubjectEnum.CHINESE.getSubjectId(), resource.title, list);


                        //进行音频的下载
                        List<ResourceFileEn> resourceFileEns = new ArrayList<>();
                        if (!list.isEmpty()) {
                            for (ReciteWordEntity word : list) {
                                if (!TextUtils.isEmpty(word.audio_url)) {//下载音频
                                    // Only audio whose local file is absent gets queued. That path
                                    // is built from type 2, id 0 and the URL, and the queued entry
                                    // carries the same type 2 and id 0.
                                    if (!FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, word.audio_url))) {
                                        ResourceFileEn resourceFileEn = new ResourceFileEn();
                                        resourceFileEn.id = 0L;
                                        resourceFileEn.type = 2;
                                        resourceFileEn.url = word.audio_url;
                                        resourceFileEns.add(resourceFileEn);
                                    }
                                }
                            }
                        }
                        // If no audio is missing, no download task is created.
                        if (resourceFileEns.isEmpty()) {
                            return;
                        }
                        DownloadTask task = new DownloadTask(1, context, resourceFileEns, null);
                        task.start();
                        break;
                    // Math branches pass module_id, a mode value of 0, 1 or 2, and true.
                    case 6:
                        EventLogger.log(8, 1);
                        MathPracticeMouthDetailActivity.start(context, resource.module_id, 0, true);

                        break;
                    case 7:
                        EventLogger.log(9, 1);
                        MathPracticeShuDetailActivity.start(context, resource.module_id, 1, true);
                        AnalyticsEvents.onMathShuPractice();

                        break;
                    case 8:
                        EventLogger.log(10, 1);
                        MathPracticeMouthDetailActivity.start(context, resource.module_id, 2, true);
                        AnalyticsEvents.onMathMouthPractice();

                        break;
                    // Type 9 records the event but opens no screen.
                    case 9:
                        EventLogger.log(1, 1);
                        break;
                    case 11:
                        EventLogger.log(3, 1);
                        SpokenMainActivity.start(context);
                        break;

                    // Unhandled types, including 10, are ignored without feedback.
                    default:
                        break;
                }
            }
        });
    }

}
