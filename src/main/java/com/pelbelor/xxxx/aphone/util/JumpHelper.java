/*
 * Turns a JumpOpEntity into navigation by its integer op_type: the message entry points parse
 * jump_op JSON, send op_type 13 to the message detail page and pass other types to jumpByOpType,
 * whose switch starts a screen or sends a request answered by JumpCallback. jumpToMenuDetail keeps
 * activity, record, menu entry and subject in static fields that later asynchronous callbacks
 * read, so those callbacks act on whatever the latest call stored. Screens that cache files first
 * pass a storage check that depends on the host type. Courseware paths end in
 * openCoursewareDownload or downLoadCourseware, which fetch only missing files before calling
 * CoursewareLauncher.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.android.volley.CachePolicy;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.PPTShareEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.audio.AudioCommonInnerActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseClassLearnActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.FamousReadingActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.note.NoteListActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleMenuActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesHomeActivity;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity;
import com.pelbelor.xxxx.aphone.chinese.util.ResourceLauncher;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanResultBookActivity;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanTextActivity;
import com.pelbelor.xxxx.aphone.common.activity.CommonCropActivity;
import com.pelbelor.xxxx.aphone.common.activity.ConnectDeviceActivity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.common.activity.ExaminationPaperRepositoryActicity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.DigitalTeachingActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingDigitalAssistantActivity;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.TakePhotoActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.util.BookRecommendHelper;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.data.AppKeys;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCBookListActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.EnglishLectureHallActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.PracticeListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubSeriesDetailActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchChineseResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookCampaignActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkRecordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyToolsActivity;
import com.pelbelor.xxxx.aphone.english.activity.training.EnglishTrainingActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookListActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookMenuEnglishActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.JFPageModelInfoEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.pelbelor.xxxx.aphone.math.activity.KnowledgeMindMapActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.activity.VideoActivity;
import com.pelbelor.xxxx.aphone.personal.activity.CollectNewActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeSettingActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUpdatePwdActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUpdateTelActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MemberCardActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.EnwordEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipAnswerQuestionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipModelFuntionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.CourseWareRequest;
import com.pelbelor.xxxx.aphone.qiaokao.util.GsonUtils;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.GetEnwordListViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.ModelInfoViewModel;
import com.pelbelor.xxxx.aphone.summer.MedalDetailsActivity;
import com.pelbelor.xxxx.aphone.summer.ReadActivity;
import com.pelbelor.xxxx.aphone.summer.TeachingAssistantActivity;
import com.pelbelor.xxxx.aphone.summer.dialog.ReplaceClassDialog;
import com.pelbelor.xxxx.aphone.summer.dialog.ScoreViewDialog;
import com.pelbelor.xxxx.aphone.summer.entity2.ScoreEntity;
import com.pelbelor.xxxx.aphone.summer.entity2.WebRecordEntity;
import com.pelbelor.xxxx.aphone.summer.utils.AppFlags;
import com.pelbelor.xxxx.aphone.summer.utils.StringCodecHelper;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkItemHandler;
import com.pelbelor.xxxx.aphone.util.recordaudio.WebEvalRecorder;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.live.LiveRouter;
import book.BookEditionEvent;
import de.greenrobot.event.EventBus;
import question.QuestionExplainEvent;
import stat.ModuleStat;
import tab.TabSwitchEvent;
import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestEntity;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestManager;
import zhl.common.request.RequestSender;
import zhl.common.utils.AppConfig;
import zhl.common.utils.PreferenceUtil;

/**
 * The app's jump routing: a message's, a push's, a banner's, a scanned code's or a web page's
 * jump operation opens the screen its op_type names, and a study page's menu detail opens its
 * module. It also opens a courseware from a note or a course resource: checks storage
 * permission, downloads any missing files, then starts CoursewareLauncher.
 */
public class JumpHelper {

    /**
     * Host activity recorded by jumpToMenuDetail. handleMenuDetail, the model-info observers,
     * openEnwordList, playAudioList, openArticle, openCourseware and the other menu-detail helpers
     * use it for dialogs, toasts, ViewModel lookup and starting pages, so it must be set before
     * any of them run.
     */
    private static BaseActivity activity;
    private static List<CourseSerieEntity> courseSerieList;
    /**
     * Study record of the latest jumpToMenuDetail call. It supplies catalog id and name, book id
     * and recommend_info to the helpers that open pages after an asynchronous answer; each of
     * those helpers checks it for null and then returns, falls back to 0 and an empty name, or
     * shows a toast.
     */
    private static StudyRecordEntity studyRecord;
    /**
     * Menu entry last given to handleMenuDetail. dispatchModel, openVideo's fallback and
     * openAnswerQuestion read it once model info arrives, so a later handleMenuDetail call made
     * before that answer changes which page opens.
     */
    private static StudyRecordEntity.MenuDetailListEntity menuDetail;
    /**
     * Subject of the latest jumpToMenuDetail call. It goes as a number to ResourceLauncher and
     * request 520, and as a string to the answer-question and model-function entities, whose
     * subject fields are text.
     */
    private static int subjectId;
    /**
     * Observers attached by the latest loadModelInfo call. They are kept so that the next call can
     * detach them from the activity's ModelInfoViewModel before attaching new ones; otherwise
     * every earlier observer would stay on the same LiveData and dispatch again each time a later
     * module loads.
     */
    private static Observer<ModelInfoEntity> modelInfoObserver;
    private static Observer<Resource> modelErrorObserver;

    public static void setCourseSeries(List<CourseSerieEntity> courseSerieList) {
        JumpHelper.courseSerieList = courseSerieList;
    }

    /**
     * Takes a jump the caller has already parsed. op_type 13 opens the message detail page for the
     * message itself rather than going through jumpByOpType, and on that path the page is finished
     * only when context is a BaseActivity. A null message or jump does nothing.
     */
    public static void jumpWithMessage(Context context, MessageEn message, JumpOpEntity jumpOpEntity, boolean isFinish) {
        if (message == null || jumpOpEntity == null) {
            return;
        }

        if (jumpOpEntity.op_type == 13) {
            // 消息详情页面
            MsgDetailActivity.start(context, message);
            if (isFinish && context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
        } else {
            jumpByOpType(context, jumpOpEntity, isFinish);
        }
    }

    public static void jumpFromMessage(Context context, MessageEn entity, boolean isFinish) {
        // jump_op must be non-empty; an empty one returns at once.
        if (entity == null || TextUtils.isEmpty(entity.jump_op)) {
            return;
        }

        JumpOpEntity jumpOpEntity = null;
        // Malformed JSON is swallowed and leaves jumpOpEntity null, so a bad payload opens
        // nothing. clickfrom keeps whatever the JSON held, unlike the push and source-less
        // variants below, which overwrite it.
        try {
            jumpOpEntity = JSON.parseObject(entity.jump_op, JumpOpEntity.class);
        } catch (Exception e) {

        }

        if (jumpOpEntity != null) {
            if (jumpOpEntity.op_type == 13) {
                // 消息详情页面
                MsgDetailActivity.start(context, entity);
                if (isFinish && context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
            } else {
                // 其他消息
                jumpByOpType(context, jumpOpEntity, isFinish);
            }
        }
    }

    public static void jumpFromPush(Context context, MessageEn entity, boolean isFinish) {
        if (entity == null || TextUtils.isEmpty(entity.jump_op)) {
            return;
        }

        JumpOpEntity jumpOpEntity = null;
        try {
            jumpOpEntity = JSON.parseObject(entity.jump_op, JumpOpEntity.class);
        } catch (Exception e) {

        }

        if (jumpOpEntity != null) {
            // The "push" tag matters to openWebPage, which appends clickfrom as a source parameter
            // to my-work list pages that have none.
            jumpOpEntity.clickfrom = "push";
            if (jumpOpEntity.op_type == 13) {
                // 消息详情页面
                MsgDetailActivity.start(context, entity);
                if (isFinish && context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
            } else {
                // 其他消息
                jumpByOpType(context, jumpOpEntity, isFinish);
            }

        }
    }

    public static void jumpFromMessageWithoutSource(Context context, MessageEn entity, boolean isFinish) {
        if (entity == null || TextUtils.isEmpty(entity.jump_op)) {
            return;
        }

        JumpOpEntity jumpOpEntity = null;
        try {
            jumpOpEntity = JSON.parseObject(entity.jump_op, JumpOpEntity.class);
        } catch (Exception e) {

        }

        if (jumpOpEntity != null) {
            // Clearing clickfrom stops openWebPage from adding a source parameter, even when the
            // JSON carried one.
            jumpOpEntity.clickfrom = "";
            if (jumpOpEntity.op_type == 13) {
                // 消息详情页面
                MsgDetailActivity.start(context, entity);
                if (isFinish && context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
            } else {
                // 其他消息
                jumpByOpType(context, jumpOpEntity, isFinish);
            }

        }
    }

    /**
     * The statics are assigned before any null check, so even a call that returns early replaces
     * the previous activity, record and subject. The menuDetail parameter shadows the static field
     * of the same name, and only handleMenuDetail assigns that field.
     */
    public static void jumpToMenuDetail(StudyRecordEntity record, StudyRecordEntity.MenuDetailListEntity menuDetail, int subject, BaseActivity activity) {
        studyRecord = record;
        JumpHelper.activity = activity;
        JumpHelper.subjectId = subject;

        if (record == null) {
            return;
        }

        // recommend_info supplies the period for the access check; without it nothing opens.
        RecommendBookEntity bookEntity = record.recommend_info;
        if (bookEntity == null) {
            return;
        }

        if (menuDetail == null) {
            return;
        }

        // A false result ends the jump. The decision uses the entry's lock flag, the book's period
        // and the subject.
        if (!MembershipUtil.checkAccessOrShowDialog(activity, menuDetail.lock, bookEntity.period, subject, "")) {
            return;
        }

        handleMenuDetail(menuDetail);

    }

    /**
     * Branch order matters. module_type 1 with apply_mode 1, 26 or 3 is caught by the specific
     * checks first, so the later generic module_type 1 branch only sees the remaining apply modes
     * and loads model info. Example: type 1 with mode 3 goes to ResourceLauncher, while type 1
     * with mode 2 reaches loadModelInfo. A type listed nowhere, such as 5, opens nothing.
     */
    private static void handleMenuDetail(StudyRecordEntity.MenuDetailListEntity detailListEntity) {
        if (detailListEntity == null) {
            return;
        }

        // Stored before any request is sent, so dispatchModel can read it when the model info
        // arrives.
        menuDetail = detailListEntity;

        String catalogName = "";
        if (studyRecord != null) {
            catalogName = studyRecord.catalog_name;
        }

        if (detailListEntity.module_type == 1 && (detailListEntity.apply_mode == 1)) {
            openEnwordList(detailListEntity.module_id);
        } else if (detailListEntity.module_type == 1 && detailListEntity.apply_mode == 26) {
            openReciteUnit();
        } else if (detailListEntity.module_type == 1 && detailListEntity.apply_mode == 3){
            // The apply mode passes through ResourceLauncher.mapResourceType before opening. The
            // branches for types 16, 14 and 17 make the same call with their own accepted modes;
            // those types with any other mode open nothing.
            ResourceLauncher.openResourceByModule(activity, detailListEntity.module_id,
                    ResourceLauncher.mapResourceType(detailListEntity.apply_mode), subjectId, catalogName);
        } else if (detailListEntity.module_type == 16
                && (detailListEntity.apply_mode == 4
                || detailListEntity.apply_mode == 5)) {
            ResourceLauncher.openResourceByModule(activity, detailListEntity.module_id,
                    ResourceLauncher.mapResourceType(detailListEntity.apply_mode), subjectId, catalogName);
        } else if (detailListEntity.module_type == 14
                && (detailListEntity.apply_mode == 6
                || detailListEntity.apply_mode == 7)) {
            ResourceLauncher.openResourceByModule(activity, detailListEntity.module_id,
                    ResourceLauncher.mapResourceType(detailListEntity.apply_mode), subjectId, catalogName);
        } else if (detailListEntity.module_type == 17
                && (detailListEntity.apply_mode == 8
                || detailListEntity.apply_mode == 9
                || detailListEntity.apply_mode == 10)) {
            ResourceLauncher.openResourceByModule(activity, detailListEntity.module_id,
                    ResourceLauncher.mapResourceType(detailListEntity.apply_mode), subjectId, catalogName);
        } else if (detailListEntity.module_type == 1
                || detailListEntity.module_type == 2
                || detailListEntity.module_type == 3
                || detailListEntity.module_type == 4
                || detailListEntity.module_type == 12) {

            // These types fetch model info first, and dispatchModel then picks the page from
            // menuDetail.module_type. Every type loaded here therefore needs a branch there as
            // well, or the fetch ends without opening anything.
            loadModelInfo(detailListEntity.module_id);
        } else if (detailListEntity.module_type == 13) {
            // 加载课件资源
            activity.showLoadingDialog();
            // Request 520 answers with a CourseResourceEntity, and only a module_type 13 result
            // goes on to openCourseware. A failed request or a false result just closes the
            // loading dialog, with no message.
            activity.execute(RequestFactory.create(520, detailListEntity.module_id,
                    subjectId, detailListEntity.module_type), new RequestListener() {
                @Override
                public void onFailure(RequestEntity request, String error) {
                    activity.hideLoadingDialog();
                }

                @Override
                public void onSuccess(RequestEntity request, AbsResult result) {
                    activity.hideLoadingDialog();
                    if (result.getR()) {
                        handleCourseResource((CourseResourceEntity) result.getT());
                    }
                }
            });

        } else if (detailListEntity.module_type == 15
                || detailListEntity.module_type == 22
                || detailListEntity.module_type == 19
                || detailListEntity.module_type == 20
                || detailListEntity.module_type == 25

        ) {
            loadModelInfo(detailListEntity.module_id);
        } else if (detailListEntity.module_type == 26) {
            loadModelInfo(detailListEntity.module_id);

        }
    }

    /**
     * ViewModelProviders.of(activity) returns the same ModelInfoViewModel for the same activity on
     * every call, so its LiveData can still hold the previous module's value, and LiveData hands
     * its latest value to any newly attached observer. The old observers are detached and the
     * current values are captured as staleModel and staleResource. The new observers can then
     * ignore that replay and react only to what this load produces.
     */
    private static void loadModelInfo(final int module_id) {
        activity.showLoadingDialog();
        ModelInfoViewModel viewModel = ViewModelProviders.of(activity).get(ModelInfoViewModel.class);
        if (modelInfoObserver != null) {
            viewModel.modelInfo.removeObserver(modelInfoObserver);
        }
        if (modelErrorObserver != null) {
            viewModel.getResultLiveData().removeObserver(modelErrorObserver);
        }
        final ModelInfoEntity staleModel = viewModel.modelInfo.getValue();
        final Resource staleResource = viewModel.getResultLiveData().getValue();
        modelInfoObserver = new Observer<ModelInfoEntity>() {
            @Override
            public void onChanged(ModelInfoEntity modelInfoEntity) {
                // The comparison is by identity, not equals: only the very object replayed from
                // before is skipped, so a fresh response with equal content is still dispatched.
                if (staleModel != null && modelInfoEntity == staleModel) {
                    return;
                }
                onModelInfoLoaded(modelInfoEntity);
            }
        };
        viewModel.modelInfo.observe(activity, modelInfoObserver);

        modelErrorObserver = new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                if (staleResource != null && resource == staleResource) {
                    return;
                }
                onModelInfoError(resource);
            }
        };
        viewModel.getResultLiveData().observe(activity, modelErrorObserver);

        // The load starts last, after the stale values were captured, so whatever it posts is a
        // different object and passes the identity checks above.
        viewModel.loadModelInfo(module_id);
    }

    private static void onModelInfoLoaded(ModelInfoEntity entity) {
        activity.hideLoadingDialog();
        dispatchModel(entity);
    }

    /**
     * Both outcomes close the loading dialog that loadModelInfo opened; an error also shows the
     * Resource's message as a toast.
     */
    private static void onModelInfoError(Resource resource) {
        activity.hideLoadingDialog();

        activity.toast(resource.message);
    }

    /**
     * Only courseware (type 13) is handled; any other type from request 520 is ignored without a
     * message.
     */
    private static void handleCourseResource(CourseResourceEntity resourceEntity) {
        if (resourceEntity.module_type == 13) {
            // 课件
            openCourseware(resourceEntity);
        }
    }

    /**
     * The choice follows the stored menuDetail, not the entity. Types 1, 2, 12, 19, 20, 22 and 26
     * open the model-function page, 3 plays video, 4 opens the answer-question page, 15 plays the
     * audio list and 25 opens the first article. With menuDetail null, nothing opens.
     */
    private static void dispatchModel(ModelInfoEntity entity) {
        if (menuDetail == null) {
            return;
        }
        if (menuDetail.module_type == 1 || menuDetail.module_type == 2 || menuDetail.module_type == 12) {
            openModelFunction(entity, menuDetail);
        } else if (menuDetail.module_type == 3) {
            openVideo(entity);
        } else if (menuDetail.module_type == 4) {
            openAnswerQuestion(menuDetail);
        } else if (menuDetail.module_type == 15) {
            playAudioList(entity.model_audio_list);
        } else if (menuDetail.module_type == 22  || menuDetail.module_type == 19 || menuDetail.module_type == 20) {
            openModelFunction(entity, menuDetail);
        } else if (menuDetail.module_type == 25) {
            //文章
            openArticle(entity.article_list);
        }else if (menuDetail.module_type == 26) {
            openModelFunction(entity,menuDetail);
        }
    }

    /**
     * Only the first article opens; a null or empty list does nothing.
     */
    private static void openArticle(List<ModelInfoEntity.ModelArticle> article_list) {
        if (article_list != null && article_list.size() > 0) {
            WebPageLauncher.openAncientPoetryDetail(activity, article_list.get(0).article_id);
        }
    }

    /**
     * Converts each ModelAudio for the common audio player. The name fills both cn_name and
     * en_name, model_audio_id fills both full_audio_id and topic_id, positions count from 1, and
     * every item gets lock 1 and resource_type 8. Playback starts at the first item. Example:
     * three audios get positions 1, 2 and 3 and start at the first one's model_audio_id.
     */
    private static void playAudioList(List<ModelInfoEntity.ModelAudio> audioList) {
        if (audioList != null && audioList.size() > 0) {

            ArrayList<AudioListEntity> list = new ArrayList<>();
            for (int i = 0; i < audioList.size(); i++) {
                ModelInfoEntity.ModelAudio audio = audioList.get(i);
                AudioListEntity dto = new AudioListEntity();
                dto.cn_name = dto.en_name = audio.audio_name;
                dto.full_audio_id = dto.topic_id = audio.model_audio_id;
                dto.full_audio_url = audio.audio_url;
                dto.full_audio_time = audio.audio_time;
                dto.cover_image_url = audio.cover_img_url;
                dto.lock = 1;
                dto.position = i + 1;
                dto.resource_type = 8;
                list.add(dto);
            }
            AudioCommonActivity.startFromBookTypeMedium(activity, list, list.get(0).full_audio_id);

        } else {
            activity.toast("");
        }
    }

    /**
     * The LiveData from getEnwordList is observed with the activity as owner, so the observer
     * stays attached until that activity is destroyed. A null or empty list opens nothing and
     * shows no message.
     */
    private static void openEnwordList(final int moduleId) {
        GetEnwordListViewModel viewModel = ViewModelProviders.of(activity).get(GetEnwordListViewModel.class);
        viewModel.getEnwordList(moduleId).observe(activity, new Observer<List<EnwordEntity>>() {
            @Override
            public void onChanged(List<EnwordEntity> list) {
                if (list != null && list.size() > 0) {

                    List<ReciteWordEntity> wordEntityList = new ArrayList<>();

                    int catalogId = 0;
                    String catalogName = "";
                    if (studyRecord != null) {
                        catalogId = studyRecord.catalog_id;
                        catalogName = studyRecord.catalog_name;
                    }


                    // Each word becomes a ReciteWordEntity. Both material_id and id take the
                    // word's own id, and the catalog id and name come from the stored study
                    // record, or 0 and an empty name when no record is stored.
                    for (EnwordEntity entity : list) {

                        ReciteWordEntity wordEntity = new ReciteWordEntity();
                        wordEntity.if_collect = entity.if_collection;

                        EnwordEntity.EnWordRespEnBean bean = entity.en_word_resp_en;
                        wordEntity.material_id = bean.id;
                        wordEntity.catalog_id = catalogId;
                        wordEntity.catalog_en_text = catalogName;
                        wordEntity.id = bean.id;
                        wordEntity.english_text = bean.english_text;
                        wordEntity.phonetic_en = bean.phonetic_en;
                        wordEntity.phonetic_en_url = bean.phonetic_en_url;
                        wordEntity.phonetic_am = bean.phonetic_am;
                        wordEntity.phonetic_am_url = bean.phonetic_am_url;
                        wordEntity.image_url = bean.image_url;
                        wordEntity.thumb_image_url = bean.thumb_image_url;
                        wordEntity.audio_url = bean.audio_url;

                        List<EnwordEntity.EnWordRespEnBean.EnWordMeaningEnListBean> meaningEnListBeans = bean.en_word_meaning_en_list;
                        // Only the first meaning becomes chinese_text; a word without meanings
                        // leaves it unset.
                        if (meaningEnListBeans != null && meaningEnListBeans.size() > 0) {
                            wordEntity.chinese_text = entity.en_word_resp_en.en_word_meaning_en_list.get(0).meaning;
                        }

                        wordEntityList.add(wordEntity);
                    }

                    LWStartActivity.start(activity, 2, catalogName, wordEntityList);
                }
            }
        });
    }


    /**
     * Exactly one video plays directly: type 1 in CommonVideoPlayActivity, type 2 as an
     * assignment-explanation video. A single video of any other type opens nothing. Zero or
     * several videos fall back to the model-function page.
     */
    private static void openVideo(ModelInfoEntity entity) {
        List<ModelInfoEntity.VedioInfoBean> info = entity.video_list;

        if (info.size() == 1) {

            BookVideoEntity videoEntity = new BookVideoEntity();

            ModelInfoEntity.VedioInfoBean bean = info.get(0);

            List<ModelInfoEntity.VedioInfoBean.TargetResourceListBean> beanList = bean.getTarget_resource_list();

            // guid_list is filled only when target resources exist; otherwise it keeps the
            // entity's default.
            if (beanList != null && beanList.size() > 0) {
                List<String> guidList = new ArrayList<>(beanList.size());

                for (ModelInfoEntity.VedioInfoBean.TargetResourceListBean target : beanList) {
                    guidList.add(target.getTarget_resource_id());
                }

                videoEntity.guid_list = guidList;
            }

            videoEntity.resource_id = bean.id;
            videoEntity.subject_id = subjectId + "";


            if (bean.getType() == 1) {

                videoEntity.type = 1;

                // Plays full screen unless the video block has a nonzero show_type; with no video
                // block it stays full screen. Example: show_type 0 plays full screen, show_type 1
                // does not.
                boolean isFull = true;

                if (bean.video != null) {
                    videoEntity.video_url = bean.video.getVideo_url();
                    videoEntity.video_title = bean.video.getVideo_name();

                    isFull = bean.video.getShow_type() == 0;

                }

                CommonVideoPlayActivity.start(activity, videoEntity, isFull);

            } else if (bean.getType() == 2) {

                videoEntity.type = 2;
                BookVideoEntity.VideoInfo videoInfo = new BookVideoEntity.VideoInfo();
                // A missing question_video still sends an empty VideoInfo rather than null.
                if (bean.question_video != null) {
                    videoInfo.task_video_id = bean.question_video.getTask_video_id();
                    videoInfo.template = bean.question_video.getTemplate();
                }
                videoEntity.video_info = videoInfo;

                AssignmentExplainVideoActivity.studyVideoStart(activity, videoEntity);

            }

        } else {
            openModelFunction(entity, menuDetail);
        }

    }

    /**
     * The title comes from the parameter, while module id and period come from the static
     * menuDetail; when called from dispatchModel both are the same entry. Source and question
     * source are both 3, and book type, grade and volume come from the stored record's
     * recommend_info.
     */
    private static void openAnswerQuestion(StudyRecordEntity.MenuDetailListEntity detailListEntity) {

        if (studyRecord == null || studyRecord.recommend_info == null) {
            return;
        }
        SkipAnswerQuestionEntity entity = new SkipAnswerQuestionEntity();
        entity.knowledgeName = detailListEntity.title;
        entity.setQuestionSource(3);
        entity.setSource(3);
        entity.setModelId(menuDetail.module_id);
        entity.phrase = menuDetail.period;
        entity.catalogId = studyRecord.catalog_id;
        entity.book_id = studyRecord.book_id;
        entity.book_type = studyRecord.recommend_info.book_type;
        entity.gradeId = studyRecord.recommend_info.grade_id;
        entity.volume = studyRecord.recommend_info.volume;
        entity.subjectId = subjectId + "";
        WebPageLauncher.openSkipAnswerQuestion(activity, entity);
    }

    /**
     * Sends a one-element model list, serialized with GsonUtils, to the contents web page. The
     * model type is the fetched entity's new_type, lock and period come from the menu entry, and
     * both the resource id and catalog_id are set to the record's catalog_id.
     */
    private static void openModelFunction(ModelInfoEntity entity, StudyRecordEntity.MenuDetailListEntity menuDetail) {

        if (studyRecord == null || studyRecord.recommend_info == null) {
            return;
        }

        SkipModelFuntionEntity skipModelFuntionEntity =
                new SkipModelFuntionEntity();
        skipModelFuntionEntity.setResourceId(studyRecord.catalog_id);
        skipModelFuntionEntity.setTitle(menuDetail.title);
        skipModelFuntionEntity.setClickModelId(menuDetail.module_id);
        skipModelFuntionEntity.setSubjectId(subjectId + "");
        skipModelFuntionEntity.catalog_id = studyRecord.catalog_id;
        skipModelFuntionEntity.book_id = studyRecord.book_id;
        skipModelFuntionEntity.book_type = studyRecord.recommend_info.book_type;
        skipModelFuntionEntity.grade = studyRecord.recommend_info.grade_id;
        skipModelFuntionEntity.volume = studyRecord.recommend_info.volume;

        ArrayList fList = new ArrayList<>();

        LearnMenuEntity.Model model = new LearnMenuEntity.Model();
        model.model_id = menuDetail.module_id;
        model.model_name = menuDetail.title;
        model.type = entity.getModel_info().new_type;
        model.permission = menuDetail.lock;
        model.period = menuDetail.period;
        fList.add(model);

        String jsonMListStr = GsonUtils.toJson(fList);
        skipModelFuntionEntity.setModelList(jsonMListStr);

        WebPageLauncher.openContentsPage(activity, skipModelFuntionEntity);
    }

    /**
     * When the jump has a click source and its URL is a my-work list page without "&source",
     * UrlBuilder.addParam adds a source parameter set to clickfrom, and the result overwrites the
     * entity's redirect_url itself. Example: clickfrom "push" adds a source of push to such a URL;
     * an empty clickfrom leaves the URL alone.
     */
    static void openWebPage(final Context context, final JumpOpEntity entity) {
        if (!TextUtils.isEmpty(entity.clickfrom)
                && !TextUtils.isEmpty(entity.redirect_url)
                && entity.redirect_url.contains("my-work/list.html")
                && !entity.redirect_url.contains("&source")) {
            entity.redirect_url = UrlBuilder.addParam(entity.redirect_url, "source", entity.clickfrom);
        }


        String url = entity.redirect_url;

        if (AppConfig.envType == 2
                && url.contains("clickToRead")) {
            url = entity.redirect_url.replace("","");
        }

        CommonWebViewActivity.start(context, url, true);
    }

    /**
     * The host type decides the path. Below Android 13, a FrameHomeActivity or
     * CommonWebViewActivity without read permission gets a purpose dialog whose callback is built
     * with all five arguments. Below Android 13, a plain BaseActivity needs both read and write,
     * and without them it only sees the settings dialog, with nothing resumed afterwards. Any
     * other Context, a granted permission, or Android 13 and later goes straight to
     * openCoursewareDownload.
     */
    static void checkStoragePermissionThenJump(CourseWareTemp courseWare, Context context, boolean isFinish, boolean isJumpMain, JumpOpEntity entity) {
        if (context instanceof FrameHomeActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用该功能，需开启存储权限用于缓存数据", new CourseWareHomePermissionCallback(context, courseWare, isFinish, isJumpMain, entity))
                        .showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
            } else {
                openCoursewareDownload(courseWare, context, isFinish, isJumpMain, entity);
            }
        } else if (context instanceof CommonWebViewActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用该功能，需开启存储权限用于缓存数据", new CourseWareWebPermissionCallback(context, courseWare, isFinish, isJumpMain, entity))
                        .showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
            } else {
                openCoursewareDownload(courseWare, context, isFinish, isJumpMain, entity);
            }
        } else if (context instanceof BaseActivity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDeniedDialog(context, "");
                } else {
                    openCoursewareDownload(courseWare, context, isFinish, isJumpMain, entity);
                }
            } else {
                openCoursewareDownload(courseWare, context, isFinish, isJumpMain, entity);
            }
        } else {
            openCoursewareDownload(courseWare, context, isFinish, isJumpMain, entity);
        }
    }

    /**
     * Builds the extra info the courseware player needs from the courseware and the jump, then
     * launches the courseware from its two local files, downloading first whichever is missing. A
     * null courseWare does nothing, and any exception during setup is printed, so nothing opens.
     */
    static void openCoursewareDownload(CourseWareTemp courseWare, Context context, boolean isFinish, boolean isJumpMain, JumpOpEntity entity) {
        if (courseWare != null) {
            try {
                // course_id precedence: a course_id in the parameter map overrides one parsed from
                // the redirect URL's query, and a URL whose course_id cannot be parsed sets 0.
                // Example: a URL with course_id=12 plus a parameter course_id of 15 gives 15; the
                // URL alone gives 12.
                if (entity != null && !TextUtils.isEmpty(entity.redirect_url)) {
                    try {
                        courseWare.course_id = Integer.parseInt(UrlUtils.getQueryParam(entity.redirect_url, "course_id"));
                    } catch (Exception ex) {
                        courseWare.course_id = 0;
                    }
                }
                if (entity != null && entity.parameter != null && entity.parameter.containsKey("course_id")) {
                    // A non-numeric value here throws to the outer catch, so nothing opens.
                    courseWare.course_id = getIntParam(entity, "course_id");
                }
                CourseExtraInfoEntity courseExtraInfoEntity = new CourseExtraInfoEntity();
                courseExtraInfoEntity.shareEntity = buildPPTShareEntity(entity);
                courseExtraInfoEntity.courseware_id = courseWare.courseware_id;
                courseExtraInfoEntity.isJumpToTargetPage = isJumpMain;
                courseExtraInfoEntity.course_id = courseWare.course_id;
                courseExtraInfoEntity.guid = courseWare.guid;

                // The launcher receives this share entity, built with grade and volume from
                // UserPeriodHelper and with the courseware's own URLs and guid; it takes the place
                // of the one set from buildPPTShareEntity above.
                PPTShareEntity shareEntity = new PPTShareEntity();
                shareEntity.business_id = 5;
                shareEntity.grade_id = UserPeriodHelper.getGradeId();
                shareEntity.volume = UserPeriodHelper.getVolume();
                shareEntity.module_id = "0";
                shareEntity.courseware_data_url = courseWare.courseware_data_url;
                shareEntity.courseware_resource_url = courseWare.courseware_resource_url;
                shareEntity.guid = courseWare.guid;
                if (entity != null && entity.parameter != null && entity.parameter.containsKey("type")) {
                    shareEntity.type = entity.parameter.get("type");
                }
                courseExtraInfoEntity.shareEntity = shareEntity;
                if (entity != null) {
                    courseExtraInfoEntity.function_name = entity.remark;
                    courseExtraInfoEntity.from_subject_id = entity.subject_id;
                    // remark2 carries the module id as text. A missing or non-numeric value leaves
                    // module_id at its default and only prints the stack trace.
                    try {
                        courseExtraInfoEntity.module_id = Integer.parseInt(entity.remark2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<ResourceFileEn> list = new ArrayList<>();
                list.clear();
                // A file is queued only when its URL is set and nothing exists yet at the path
                // DownloadManager2 builds from type 6, id 0 and that URL. Reopening a courseware
                // already on disk therefore skips the download entirely. Example: with the data
                // file present and the resource file missing, only the resource file is queued.
                if (!TextUtils.isEmpty(courseWare.courseware_data_url) && !FileUtils2.exists(DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url))) {
                    ResourceFileEn fileEn = new ResourceFileEn();
                    fileEn.id = 0L;
                    fileEn.type = 6;
                    fileEn.url = courseWare.courseware_data_url;
                    list.add(fileEn);
                }
                if (!TextUtils.isEmpty(courseWare.courseware_resource_url) && !FileUtils2.exists(DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url))) {
                    ResourceFileEn fileEn = new ResourceFileEn();
                    fileEn.id = 0L;
                    fileEn.type = 6;
                    fileEn.url = courseWare.courseware_resource_url;
                    list.add(fileEn);
                }
                if (!list.isEmpty()) {
                    // 首次回调进度时显示加载框
                    final int[] downloadState = {0};
                    ResourceDownloader downloadHelper = new ResourceDownloader(1, context, list, new ResourceDownloader.DownloadListener() {
                        @Override
                        public void onDownLoadStart() {

                        }

                        @Override
                        public void onDownLoadProgressChanged(int progress) {
                            try {
                                if (downloadState[0] == 0) {
                                    downloadState[0]++;
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).showLoadingDialog();
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onDownLoadSuccess() {
                            try {
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).hideLoadingDialog();
                                }
                            } catch (Exception e) {

                            }
                            // The paths are built with the same rule used for the existence test,
                            // so the launcher opens exactly the files just downloaded or already
                            // found.
                            String dataPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url);
                            String resourcePath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url);
                            CoursewareLauncher.launch(context, dataPath, resourcePath, courseExtraInfoEntity);
                            // The page is finished only after a successful launch; a failed
                            // download keeps it open.
                            if (isFinish && context instanceof BaseActivity) {
                                ((BaseActivity) context).finish();
                            }
                        }

                        @Override
                        public void onDownLoadCancel() {

                        }

                        @Override
                        public void onDownLoadFail() {
                            // Failure closes the loading dialog, which may never have opened if no
                            // progress was reported, and shows a toast; nothing is retried.
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).hideLoadingDialog();
                            }
                            if (context != null) {
                                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    downloadHelper.start();
                } else {
                    // Both files are already on disk, so the player starts at once with the same
                    // paths the download branch would use.
                    CoursewareLauncher.launch(context, DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url), DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url), courseExtraInfoEntity);
                    if (isFinish && context instanceof BaseActivity) {
                        ((BaseActivity) context).finish();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a null jump. Otherwise it copies subject, grade, volume and remark2 (as
     * module id) from the jump, and the type from the parameter map when present.
     */
    private static PPTShareEntity buildPPTShareEntity(JumpOpEntity entity) {
        if (entity != null) {
            PPTShareEntity shareEntity = new PPTShareEntity();
            shareEntity.business_id = 5;
            shareEntity.subject_id = entity.subject_id;
            shareEntity.grade_id = entity.grade_id;
            shareEntity.volume = entity.volume_id;
            shareEntity.module_id = entity.remark2;
            if (entity.parameter != null && entity.parameter.containsKey("type")) {
                shareEntity.type = entity.parameter.get("type");
            }
            return shareEntity;
        }
        return null;
    }

    // 获取参数的公共方法
    private static int getIntParam(JumpOpEntity entity, String paramName) {
        // Parses the value's toString, so an Integer 5, a Long 5 and the string "5" all give 5. A
        // null jump, a missing map or a missing key gives 0, while a non-numeric value throws
        // NumberFormatException to the caller.
        if (entity != null && entity.parameter != null) {
            Object courseIdObj = entity.parameter.get(paramName);
            if (courseIdObj != null) {
                return Integer.parseInt(courseIdObj.toString());
            }
        }
        return 0;
    }

    /**
     * Book id of the stored study record, or 0 when no record is stored.
     */
    private static int getBookId() {
        if (studyRecord != null) {
            return studyRecord.book_id;
        }
        return 0;
    }

    /**
     * Reuses jumpByOpType with a synthetic op_type 156 jump, so the unit opens through the same
     * code as one triggered from the web. Book and catalog ids go in as Integers, which
     * getIntParam reads back through toString. isFinish is false, so the host page stays open.
     */
    private static void openReciteUnit() {
        if (studyRecord != null) {
            JumpOpEntity entity = new JumpOpEntity();
            entity.op_type = 156;
            HashMap<String, Object> params = new HashMap<>();
            params.put("book_id", studyRecord.book_id);
            params.put("catalog_id", studyRecord.catalog_id);
            params.put("title", studyRecord.catalog_name);
            entity.parameter = params;
            jumpByOpType(activity, entity, false);
        } else {
            activity.toast("");
        }
    }

    static void openListenReadBook(Context context, JumpOpEntity entity) {
        // source_id is a long and is narrowed to int for the campaign page.
        ReadBookCampaignActivity.start(context, entity.grade_id, entity.volume_id, entity.book_type, (int) entity.source_id, entity.edition_id);
    }

    /**
     * One listener for each request sent from jumpByOpType. It picks the screen by request type
     * (2, 61, 221, 601, 671, 678) and clears its context after either outcome. The host is
     * finished here because jumpByOpType returns right after sending these requests and so skips
     * its own finish.
     */
    private static class JumpCallback implements RequestListener {
        private Context context;
        private JumpOpEntity entity;
        /**
         * Set only for request 221 when the jump's edition_id is positive; it then overrides the
         * catalog's task_id.
         */
        public int taskId;
        private boolean finish;

        @Override
        public void onSuccess(RequestEntity request, AbsResult data) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }

            // A false result skips both the screen and the finish; only the loading dialog has
            // been closed.
            if (data.getR()) {

                switch (request.getRequestType()) {
                    case 2: {
                        UserEntity userEntity = (UserEntity) data.getT();

                        if (userEntity != null) {

                            OwnApplicationLike.loginUser(userEntity);

                            // When the request came from a non-activity context, the class dialog
                            // is shown on the top activity instead.
                            Context host = context instanceof BaseActivity ? context : ActivityStack.getInstance().getTopActivity();
                            if (host instanceof BaseActivity) {
                                ReplaceClassDialog.newInstance().showDialog(((BaseActivity) host).getSupportFragmentManager());
                            }
                        } else {
                            Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 61:
                        try {
                            // Request 61 answers with the purview list, which is saved through
                            // MembershipUtil before the reader opens with the jump's grade,
                            // volume, book type and book id. Any exception here, such as a failed
                            // cast, is printed and nothing opens, but the page can still be
                            // finished below.
                            MembershipUtil.savePurviews((List) data.getT());
                            ReadBookActivity.start(
                                    context, entity.grade_id,
                                    entity.volume_id, entity.book_type,
                                    entity.book_id);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 221: {
                        CourseCatalogEntity dto = (CourseCatalogEntity) data.getT();
                        if (dto != null) {
                            // A taskId of zero keeps the task_id the server sent.
                            if (taskId > 0) {
                                dto.task_id = taskId;
                            }
                            StudyGuideActivity.start(context, dto);
                        } else {
                            Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 601: {
                        CatalogLevelBaseEntity catalogEntity = (CatalogLevelBaseEntity) data.getT();
                        if (catalogEntity != null) {
                            // An empty video URL counts as a missing result.
                            if (TextUtils.isEmpty(catalogEntity.getVideo_url())) {
                                Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                            } else {
                                VideoActivity.start(context, catalogEntity);
                            }
                        } else {
                            Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 671: {
                        LiveInfoEntity liveInfoEntity = (LiveInfoEntity) data.getT();
                        LiveRouter.openLive(liveInfoEntity, context);
                        break;
                    }
                    case 678:
                        try {
                            CourseWareTemp courseWare = (CourseWareTemp) data.getT();
                            if (courseWare != null && !TextUtils.isEmpty(courseWare.courseware_data_url) && !TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                                // Both URLs must be present. The courseware then takes the shared
                                // permission and download path, with isJumpMain false.
                                checkStoragePermissionThenJump(courseWare, context, finish, false, entity);
                            } else {
                                Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }

                if (finish && context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
            }
            // Dropping the context after use lets the activity be garbage collected even if the
            // request layer still holds this listener.
            context = null;
        }

        @Override
        public void onFailure(RequestEntity request, String error) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }

            // The server's error text is shown as it is.
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            this.context = null;
        }

        private JumpCallback(Context context, boolean finish) {
            this.context = context;
            this.finish = finish;
        }

        private JumpCallback(Context context, boolean finish, JumpOpEntity entity) {
            this.context = context;
            this.finish = finish;
            this.entity = entity;
        }
    }

    /**
     * 按 op_type 分发跳转
     */
    public static void jumpByOpType(Context context, JumpOpEntity jumpOp, boolean isFinish) {
        // currentContext starts as context. In the cases that need a BaseActivity for dialogs or
        // requests, it is swapped for the top activity when context is not one.
        Context currentContext = context;
        // A null context cannot start a page, so the jump is saved and FrameHomeActivity is opened
        // on the top activity through openHomeWithAd. With no top activity, the jump is dropped;
        // the log line is written either way.
        if (context == null) {
            Log.e("MyMessageReceiver", "start main");
            Context topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null) {
                openHomeWithAd(topActivity, jumpOp);
            }
            return;
        }
        if (jumpOp == null) {
            return;
        }

        // Cases that send a request or hand off to a courseware download return instead of
        // breaking, so the finish at the end cannot close the page before their callbacks run.
        // Cases that break have the page finished below when isFinish is set.
        switch (jumpOp.op_type) {
            case 1: {
                int grade = jumpOp.grade_id;
                int vuloum = jumpOp.volume_id;
                int resourceId = (int) jumpOp.source_id;
                SpokenMainActivity.start(context, grade, vuloum, jumpOp.book_type, resourceId);
                break;
            }
            case 2:
                StatUtil.onReciteWordsOpened();
                ReciteWordsActivity.start(context, 2);
                break;
            case 3:
                ExaminationPaperRepositoryActicity.start(context, SubjectEnum.ENGLISH.getSubjectId());
                break;
            case 4:
            case 14:
                // Ops 4 and 14 share the web path; a click-to-read URL first passes the storage
                // check in openClickToRead. redirect_url must be non-null here.
                if (jumpOp.redirect_url.contains("clickToRead.html")) {
                    openClickToRead(context, jumpOp);
                } else {
                    openWebPage(context, jumpOp);
                }
                break;
            case 5:
                FrameHomeActivity.start(context, 1, 15);
                break;
            case 6:
                // When isRenJiao() is true, RJReaderHelper loads the book choice on a BaseActivity
                // (the top one if context is not) and the case breaks. Otherwise request 61 is
                // sent, and JumpCallback saves purviews and opens ReadBookActivity. The loading
                // dialog is shown only when context itself is a BaseActivity.
                if (OwnApplicationLike.isRenJiao()) {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        new RJReaderHelper((BaseActivity) currentContext).loadBookChoice();
                    }
                    break;
                }
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoadingDialog();
                }
                RequestManager.execute(RequestFactory.create(61, jumpOp.grade_id, jumpOp.volume_id),
                        new JumpCallback(context, isFinish, jumpOp));
                return;
            case 7:
                openTeachListen(context, jumpOp);
                break;
            case 8:
                DubHomeActivity.start(context);
                break;
            case 9:
                UserDubActivity.start(context, (int) jumpOp.source_id);
                StatUtil.onUserDubOpened("");
                break;
            case 10:
                DubActivity.start(context, (int) jumpOp.source_id, "");
                if (isFinish) {
                    ((BaseActivity) context).finish();
                }
                break;
            case 11: {
                int bookType = jumpOp.book_type;
                // Only book types 1 to 7 and 10 open the page. Any other type, such as 8, opens
                // nothing, though the page is still finished below when isFinish is set.
                if (bookType != 1 && bookType != 2 && bookType != 3 && bookType != 4
                        && bookType != 5 && bookType != 6 && bookType != 7 && bookType != 10) {
                    break;
                }
                UnitPartListActivity.start(context, bookType);
                // Book types 2 and 3 each record their own stat after the page starts.
                if (jumpOp.book_type == 2) {
                    StatUtil.onUnitPartTypeTwoOpened();
                } else if (jumpOp.book_type == 3) {
                    StatUtil.onUnitPartTypeThreeOpened();
                }
                break;
            }
            case 12: {
                int bookType = jumpOp.book_type;
                if (bookType != 1 && bookType != 2 && bookType != 3 && bookType != 4
                        && bookType != 5 && bookType != 6 && bookType != 7 && bookType != 10) {
                    break;
                }
                PracticeListActivity.start(context, bookType);
                break;
            }
            case 13:// 个人消息
                // context is non-null at this point. A non-activity context saves the jump and
                // opens the home page instead. The case returns, so isFinish is ignored here.
                if (context != null && context instanceof BaseActivity) {
                    MyMessageActivity.start(context, jumpOp.remark);
                } else {
                    openHomeWithAd(context, jumpOp);
                }
                return;
            case 15:
                SpokenPkRecordActivity.start(context);
                break;
            case 16:
                // Ops 16 and 21 both open the current user's student info page.
                StudentInfoFragmentActivity.start(context, OauthApplicationLike.getCurrentUserId());
                break;
            case 18:
                MeUserInfoActivity.start(context);
                break;
            case 19:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoadingDialog();
                }
                // Request 2 answers with a UserEntity; JumpCallback logs that user in and shows
                // ReplaceClassDialog.
                RequestManager.execute(RequestFactory.create(2), new JumpCallback(context, isFinish));
                return;
            case 20:
                MeSettingActivity.start(context);
                break;
            case 21:
                StudentInfoFragmentActivity.start(context, OauthApplicationLike.getCurrentUserId());
                break;
            case 22:
                // Ops 22, 48 and 49 open book selection for English, math and Chinese, all with 2
                // as the second argument.
                BookSelectActivity.start(context, SubjectEnum.ENGLISH.getSubjectId(), 2);
                break;
            case 23:
                try {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        ((BaseActivity) currentContext).showLoadingDialog();
                    }

                    // The callback gets currentContext, so a non-activity caller sees the loading
                    // dialog and the study guide on the top activity.
                    JumpCallback jumpCallback = new JumpCallback(currentContext, isFinish);
                    // A positive edition_id is sent as the second argument and remembered as
                    // taskId; otherwise 0 is sent. Example: edition_id 7 requests (source, 7) and
                    // sets task_id 7 on the returned catalog.
                    if (jumpOp.edition_id > 0) {
                        jumpCallback.taskId = jumpOp.edition_id;
                        RequestManager.execute(RequestFactory.create(221,
                                (int) jumpOp.source_id, jumpOp.edition_id), jumpCallback);
                    } else {
                        RequestManager.execute(RequestFactory.create(221,
                                (int) jumpOp.source_id, 0), jumpCallback);
                    }
                    // Returns after sending; an exception while sending falls through to break and
                    // the finish check.
                    return;


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case 25: {
                // Ops 25, 52 and 53 build the same question URL and differ only in subject_id:
                // English, math and Chinese.
                String url = UrlConstants.QUESTION_URL + "?business_id=5";
                String subject = "&subject_id=" + SubjectEnum.ENGLISH.getSubjectId();
                CommonWebViewActivity.start(context, url + "&type=2&source=0" + subject + "&app_question_type=7", true);
                break;
            }
            case 26:
                // A positive source_id is passed to the tools page; zero or less uses the plain
                // start.
                if (jumpOp.source_id > 0L) {
                    StudyToolsActivity.start(context, (int) jumpOp.source_id);
                } else {
                    StudyToolsActivity.start(context);
                }
                break;
            case 27:// 修改手机号
                MeUpdateTelActivity.start(context);
                break;
            case 28:// 修改密码
                MeUpdatePwdActivity.start(context);
                break;
            case 31:
                DubSeriesDetailActivity.startFromJump(context, (int) jumpOp.source_id);
                break;
            case 32:
                PracticeListActivity.startFromJump(context, (int) jumpOp.source_id);
                break;
            case 33: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(jumpOp.redirect_url));
                // Starting a page from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK. Op 119
                // below sends the same view intent without the flag, inside a try.
                if (!(context instanceof BaseActivity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            }
            case 34:
            case 46:
                try {
                    // Ops 34 and 46 open the same book list. Any exception is printed, and the
                    // page can still be finished below.
                    ABCBookListActivity.start(context, (int) jumpOp.source_id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 35:
                ABCTimeBookInfoActivity.start(context, (int) jumpOp.source_id);
                break;
            case 36:
                // Ops 3, 36 and 37 open the paper repository for English, math and Chinese; op 140
                // takes the subject from the jump.
                ExaminationPaperRepositoryActicity.start(context, SubjectEnum.MATH.getSubjectId());
                break;
            case 37:
                ExaminationPaperRepositoryActicity.start(context, SubjectEnum.CHINESE.getSubjectId());
                break;
            case 40:// 英语收藏
                CollectNewActivity.start(context, SubjectEnum.ENGLISH.getSubjectId());
                break;
            case 41:// 语文收藏
                CollectNewActivity.start(context, SubjectEnum.CHINESE.getSubjectId());
                break;
            case 42:// 数学收藏
                CollectNewActivity.start(context, SubjectEnum.MATH.getSubjectId());
                break;
            case 43:
                openWordListenWrite(context, jumpOp);
                break;
            case 44:// 打开英汉词典和汉英词典
                try {
                    // Subjects other than English and Chinese open nothing.
                    if (jumpOp.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                        DictionaryHomeActivity.start(context, 1);
                    } else if (jumpOp.subject_id == SubjectEnum.CHINESE.getSubjectId()) {
                        DictionaryHomeActivity.start(context, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 45:
                if (jumpOp.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                    // Only English and math open the camera page, each with its own AiFuncEnum
                    // function; other subjects open nothing.
                    AiTakePictureActivity.start(context, new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_BOOK.getAiFunId()));
                } else if (jumpOp.subject_id == SubjectEnum.MATH.getSubjectId()) {
                    AiTakePictureActivity.start(context, new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()));
                }

                break;
            case 48:
                BookSelectActivity.start(context, SubjectEnum.MATH.getSubjectId(), 2);
                break;
            case 49:
                BookSelectActivity.start(context, SubjectEnum.CHINESE.getSubjectId(), 2);
                break;
            case 52: {
                String urlValue = UrlConstants.QUESTION_URL + "?business_id=5";
                String subject = "&subject_id=" + SubjectEnum.MATH.getSubjectId();
                CommonWebViewActivity.start(context, urlValue + "&type=2&source=0" + subject + "&app_question_type=7", true);
                break;
            }
            case 53: {
                String urlValue2 = UrlConstants.QUESTION_URL + "?business_id=5";
                String subject = "&subject_id=" + SubjectEnum.CHINESE.getSubjectId();
                CommonWebViewActivity.start(context, urlValue2 + "&type=2&source=0" + subject + "&app_question_type=7", true);
                break;
            }
            case 54:
                // FamousReadingActivity receives 1 for op 60, 2 for op 56, 3 for op 54 and 4 for
                // op 58.
                FamousReadingActivity.start(context, 3);
                break;
            case 55:
            case 57:
            case 59:
            case 61:
                // Ops 55, 57, 59 and 61 all open the Chinese class page for source_id.
                ChineseClassLearnActivity.start(context, (int) jumpOp.source_id);
                break;
            case 56:
                FamousReadingActivity.start(context, 2);
                break;
            case 58:
                FamousReadingActivity.start(context, 4);
                break;
            case 60:
                FamousReadingActivity.start(context, 1);
                break;
            case 62:
                KnowledgeMindMapActivity.start(context, jumpOp.source_id);
                break;
            case 63:
                try {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        ((BaseActivity) currentContext).showLoadingDialog();
                    }
                    RequestManager.execute(RequestFactory.create(601, (int) jumpOp.source_id),
                            new JumpCallback(currentContext, isFinish));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 64:
                // Ops 64 and 78 pass the same pair to FrameHomeActivity, as do ops 66 and 77.
                FrameHomeActivity.start(context, 34, 35);
                break;
            case 65:
                FrameHomeActivity.start(context, 1, 2);
                break;
            case 66:
                FrameHomeActivity.start(context, 19, 20);
                break;
            case 74:
                // AppConfig here is the app's own data.AppConfig, not the
                // zhl.common.utils.AppConfig imported above.
                CommonWebViewActivity.start(context,
                        UrlBuilder.addSubjectSourceUser(com.pelbelor.xxxx.aphone.data.AppConfig.SYNC_PRACTICE_URL,
                                SubjectEnum.ENGLISH.getSubjectId(),
                                ""), true);
                break;
            case 75:
                WebViewActivity.start(context,
                        UrlBuilder.build(com.pelbelor.xxxx.aphone.data.AppConfig.TUTOR_REPORT_URL,
                                SubjectEnum.ENGLISH.getSubjectId()));
                break;
            case 76:
            case 132:
                try {
                    StatUtil.onJumpPageOpened();
                    // Ops 76 and 132 both record the stat, then open the same page tagged with
                    // source jump132.
                    CommonWebViewActivity.start(context, UrlConstants.OP_132_URL + "?source=jump132", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 77:
                FrameHomeActivity.start(context, 19, 20);
                break;
            case 78:
                FrameHomeActivity.start(context, 34, 35);
                break;
            case 79:
                try {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        // With the camera permission granted, the member card page opens.
                        // Otherwise AiCameraUtil asks for it with request code 12 and the page
                        // does not open now. A non-activity context with no top activity does
                        // nothing.
                        if (ContextCompat.checkSelfPermission(currentContext, Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                            MemberCardActivity.start(context);
                        } else {
                            AiCameraUtil.requestPermissions((BaseActivity) currentContext, 12,
                                    new String[]{Manifest.permission.CAMERA});
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 80:
                AssignmentExplainListActivity.start(context, jumpOp);
                break;
            case 81: {
                // isfrom_webview counts as true only when it is the string "1"; null or any other
                // value is false.
                boolean fromWebView = "1".equals(jumpOp.isfrom_webview);
                AssignmentExplainVideoActivity.start(context, jumpOp.remark, 0, (int) jumpOp.source_id,
                        jumpOp.redirect_url, fromWebView, jumpOp.subject_id);
                break;
            }
            case 82:
                // remark "1" opens the lecture hall with no membership check. Otherwise a VIP for
                // the jump's period is needed; without one, the English member dialog shows and
                // the case returns, so the page is not finished.
                if ("1".equals(jumpOp.remark)) {
                    EnglishLectureHallActivity.start(context, (int) jumpOp.source_id);
                    break;
                }
                if (MembershipUtil.hasVipForType(jumpOp.period)) {
                    EnglishLectureHallActivity.start(context, (int) jumpOp.source_id);
                    break;
                }
                MembershipDialogs.showEnglishMemberDialog(context, false, "", jumpOp.period);
                return;
            case 83:
                StatUtil.onZhlBookListOpened("");
                ZHLBookListActivity.start(context, 2);
                break;
            case 84:
                ZHLBookMenuEnglishActivity.start(context, (int) jumpOp.source_id);
                break;
            case 85:
                ZHLBookListActivity.start(context, 3);
                break;
            case 86:
                ZHLBookInfoActivity.start(context, (int) jumpOp.source_id, 3);
                break;
            case 87:
                // Handles the same three host types as checkStoragePermissionThenJump. On the two
                // purpose-dialog hosts, confirming requests read and write storage through
                // PermissionRequester with a Runnable that opens the word-write page, and
                // cancelling does nothing. A granted permission, or Android 13 and later, opens
                // the page at once.
                if (context instanceof FrameHomeActivity) {
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用字词闯关功能，需开启存储权限用于缓存数据",
                                new PermissionPurposeDialog.PermissionChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((FrameHomeActivity) context).permissionUtil = PermissionRequester.requestPermissions((FrameHomeActivity) context,
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                "",
                                                "",
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ChineseWordWriteActivity.start(context);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {}
                                }).showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
                        break;
                    }
                    ChineseWordWriteActivity.start(context);
                    break;
                }
                if (context instanceof CommonWebViewActivity) {
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用字词闯关功能，需开启存储权限用于缓存数据",
                                new PermissionPurposeDialog.PermissionChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((CommonWebViewActivity) context).permissionUtil = PermissionRequester.requestPermissions((CommonWebViewActivity) context,
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                "",
                                                "",
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ChineseWordWriteActivity.start(context);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {}
                                }).showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
                        break;
                    }
                    ChineseWordWriteActivity.start(context);
                    break;
                }
                // A plain BaseActivity needs both read and write at every API level here; without
                // them only the settings dialog appears. Any other Context opens the page
                // directly.
                if (context instanceof BaseActivity) {
                    int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                        ChineseWordWriteActivity.start(context);
                        break;
                    }
                    showPermissionDeniedDialog(context, "");
                    break;
                }
                ChineseWordWriteActivity.start(context);
                break;
            case 90:
                VideoActivity.startWithUrl(context, jumpOp.redirect_url);
                break;
            case 91:
                // Ops 91 and 102 open the same assistant detail page for source_id.
                TeachingAssistantDetailActivity.start(context, (int) jumpOp.source_id);
                break;
            case 92:
                // Op 92 opens tab 0, op 93 tab 2 and op 94 tab 1 of the mouth-calculate list.
                openMouthCalculate(context, 0);
                break;
            case 93:
                openMouthCalculate(context, 2);
                break;
            case 94:
                openMouthCalculate(context, 1);
                break;
            case 95:
                try {
                    // Each UTF-16 char of remark becomes one entry, so a remark of two Chinese
                    // characters gives a two-element list, and a character outside the Basic
                    // Multilingual Plane yields two entries. An empty remark opens the page
                    // without a list.
                    if (!TextUtils.isEmpty(jumpOp.remark)) {
                        ArrayList<String> list = new ArrayList<>();
                        char[] chars = jumpOp.remark.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            list.add(String.valueOf(chars[i]));
                        }
                        StrokeOrderActivity.start(context, list);
                        break;
                    }
                    StrokeOrderActivity.start(context);
                } catch (Exception ex) {
                }
                break;
            case 101:
                CodeScanResultBookActivity.start(context, (int) jumpOp.source_id, jumpOp.subject_id);
                break;
            case 102:
                TeachingAssistantDetailActivity.start(context, (int) jumpOp.source_id);
                break;
            case 103:
                // The text after the first 8 characters of remark is read as two comma-separated
                // URLs, data first and resource second. When both are non-empty, the courseware
                // opens with isFinish and isJumpMain true and the case returns; otherwise the
                // scanned-text page shows the whole remark. Example: a tail of a.zip,b.zip gives
                // data a.zip and resource b.zip, while three comma-separated parts fall back to
                // the text page.
                if (!TextUtils.isEmpty(jumpOp.remark) && jumpOp.remark.startsWith("")) {
                    String content = jumpOp.remark.substring(8);
                    if (!TextUtils.isEmpty(content) && content.contains(",")) {
                        String[] urls = content.split(",");
                        if (urls.length == 2) {
                            CourseWareTemp courseWare = new CourseWareTemp();
                            courseWare.courseware_data_url = urls[0];
                            courseWare.courseware_resource_url = urls[1];
                            if (!TextUtils.isEmpty(courseWare.courseware_data_url)
                                    && !TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                                checkStoragePermissionThenJump(courseWare, context, true, true, jumpOp);
                                return;
                            }
                        }
                    }
                }
                CodeScanTextActivity.start(context, jumpOp.remark);
                break;
            case 104:
                StrokeOrderActivity.start(context, jumpOp.remark);
                break;
            case 105:
                try {
                    if (jumpOp.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                        // Search results open only for English or Chinese, with remark as the
                        // query; other subjects do nothing.
                        DictionarySearchEnglishResultActivity.start(context, jumpOp.remark);
                    } else if (jumpOp.subject_id == SubjectEnum.CHINESE.getSubjectId()) {
                        DictionarySearchChineseResultActivity.start(context, jumpOp.remark);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 106:
            case 107:
                try {
                    // redirect_url holds a number here. A value of 1 opens the practice detail
                    // without a membership check; any other number needs a VIP for the period, or
                    // the math member dialog shows. remark is a count, and a count of 0 or less
                    // sets the third argument to true. Non-numeric values throw, are printed and
                    // open nothing.
                    if (Integer.parseInt(jumpOp.redirect_url) == 1) {
                        int count = Integer.parseInt(jumpOp.remark);
                        MathPracticeMouthDetailActivity.start(context, (int) jumpOp.source_id, count <= 0);
                    } else if (MembershipUtil.hasVipForType(jumpOp.period)) {
                        int count = Integer.parseInt(jumpOp.remark);
                        MathPracticeMouthDetailActivity.start(context, (int) jumpOp.source_id, count <= 0);
                    } else {
                        MembershipDialogs.showMathMemberDialog(context, false, "", jumpOp.period);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 108:
            case 109:
                SentencesHomeActivity.start(context);
                break;
            case 111:
                try {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        ((BaseActivity) currentContext).showLoadingDialog();
                    }
                    RequestManager.execute(RequestFactory.create(671, (int) jumpOp.source_id),
                            new JumpCallback(currentContext, isFinish));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 112:
                // The book and edition change is broadcast on EventBus; no page opens.
                EventBus.getDefault().post(new BookEditionEvent((int) jumpOp.source_id, jumpOp.edition_id));
                break;
            case 113: {
                AiParaEntity paraEntity = new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId());
                // secondFun is set to 1 only when isfrom_webview is "1".
                if (!TextUtils.isEmpty(jumpOp.isfrom_webview) && jumpOp.isfrom_webview.equals("1")) {
                    paraEntity.secondFun = 1;
                }
                AiTakePictureActivity.start(context, paraEntity);
                break;
            }
            case 114: {
                // The URL is redirect_url, or videoUrl when that is empty. A nonzero
                // video_show_type decides full screen (1 means full screen, anything else does
                // not). Only a zero show type falls back to edition_id, where any value but 1
                // means full screen. Example: show type 0 with edition_id 1 plays windowed.
                String videoUrl = TextUtils.isEmpty(jumpOp.redirect_url) ? jumpOp.videoUrl : jumpOp.redirect_url;
                boolean isFull = jumpOp.edition_id != 1;
                int showType = jumpOp.video_show_type;
                CommonVideoPlayActivity.start(context, videoUrl, "", jumpOp.remark,
                        showType != 0 ? showType == 1 : isFull);
                break;
            }
            case 115:
                try {
                    // edition_id 1 picks the book-style player, with 2 as its third argument and
                    // the course_id parameter (0 if absent). Any other edition uses the inner
                    // player with the source and subject.
                    if (jumpOp.edition_id == 1) {
                        int courseId = getIntParam(jumpOp, "course_id");
                        AudioCommonActivity.start(context, (int) jumpOp.source_id, jumpOp.book_type, 2,
                                jumpOp.subject_id, courseId);
                    } else {
                        AudioCommonInnerActivity.start(context, (int) jumpOp.source_id, jumpOp.subject_id);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 116: {
                TabSwitchEvent event = new TabSwitchEvent();
                int tab = (int) jumpOp.source_id;
                // Only tabs 1 and 2 post a TabSwitchEvent; other source ids post nothing.
                if (tab == 1) {
                    event.tab = 1;
                    EventBus.getDefault().post(event);
                } else if (tab == 2) {
                    event.tab = 2;
                    EventBus.getDefault().post(event);
                }
                break;
            }
            case 117:
                try {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        ((BaseActivity) currentContext).showLoadingDialog();
                    }
                    // The jump is sent along with the request, so JumpCallback can pass it to the
                    // courseware path for course_id, share data and module id.
                    RequestManager.execute(RequestFactory.create(678, jumpOp.source_id, jumpOp.subject_id),
                            new JumpCallback(currentContext, isFinish, jumpOp));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 119:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(jumpOp.redirect_url));
                    // Any failure, such as no activity handling the URI, is swallowed, so the jump
                    // just does nothing.
                    context.startActivity(intent);
                } catch (Exception ex) {
                }
                break;
            case 122:
                try {
                    EnglishTrainingActivity.show(context, (int) jumpOp.source_id,
                            jumpOp.grade_id, jumpOp.volume_id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 123:
                try {
                    // Opens on the top activity when context is not a BaseActivity. The book type
                    // is 3 only when the jump says 3, otherwise 2, and the subject is Chinese with
                    // no catalog name. A source_id of 0 or less shows a toast and opens nothing;
                    // exceptions are swallowed.
                    Context targetContext = !(context instanceof BaseActivity)
                            ? ActivityStack.getInstance().getTopActivity() : currentContext;
                    int resourceId = (int) jumpOp.source_id;
                    int bookType = jumpOp.book_type == 3 ? 3 : 2;
                    if (resourceId <= 0) {
                        Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ResourceLauncher.openResourceByModule(targetContext, resourceId, bookType,
                            SubjectEnum.CHINESE.getSubjectId(), null);
                } catch (Exception ex) {
                }
                break;
            case 124:
                // Op 124 plays full screen unconditionally, unlike op 114, which decides from the
                // jump.
                CommonVideoPlayActivity.start(context, jumpOp.redirect_url, "", jumpOp.remark, true);
                break;
            case 125:
                // source_id 1 opens the campaign page directly; any other value takes the same
                // isRenJiao or request 61 split as op 6.
                if ((int) jumpOp.source_id == 1) {
                    ReadBookCampaignActivity.start(context, jumpOp.grade_id, jumpOp.volume_id, jumpOp.book_type);
                    break;
                }
                if (OwnApplicationLike.isRenJiao()) {
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        new RJReaderHelper((BaseActivity) currentContext).loadBookChoice();
                    }
                    break;
                }
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoadingDialog();
                }
                RequestManager.execute(RequestFactory.create(61, jumpOp.grade_id, jumpOp.volume_id),
                        new JumpCallback(context, isFinish, jumpOp));
                return;
            case 126: {
                CoachingBookDetailEntity bookDetail = new CoachingBookDetailEntity();
                bookDetail.grade_id = jumpOp.grade_id;
                bookDetail.volume = jumpOp.volume_id;
                bookDetail.id = (int) jumpOp.source_id;
                bookDetail.if_listen_speak_exercise = jumpOp.if_listen_speak_exercise;
                // The detail is assembled from the jump's grade, volume, source id and
                // listen-speak flag rather than fetched.
                ReadBookCampaignActivity.start(context, bookDetail);
                break;
            }
            case 127:
                // tag must already hold a CoachingBookDetailEntity set by the caller; anything
                // else fails the cast.
                ReadBookCampaignActivity.start(context, (CoachingBookDetailEntity) jumpOp.tag);
                break;
            case 128:
                // edition_id 6 passes source_id as both ids to startFromBookType. edition_id 7
                // starts the common player with 4 as its third argument, and any other value uses
                // 2.
                if (jumpOp.edition_id == 6) {
                    long sourceId = jumpOp.source_id;
                    AudioCommonActivity.startFromBookType(context, jumpOp.book_type, (int) sourceId, (int) sourceId);
                    break;
                }
                if (jumpOp.edition_id == 7) {
                    AudioCommonActivity.start(context, (int) jumpOp.source_id, jumpOp.book_type, 4, jumpOp.subject_id);
                    break;
                }
                AudioCommonActivity.start(context, (int) jumpOp.source_id, jumpOp.book_type, 2, jumpOp.subject_id);
                break;
            case 129: {
                JFPageModelInfoEntity.VedioInfoBean.QuestionVideoBean tag = (JFPageModelInfoEntity.VedioInfoBean.QuestionVideoBean) jumpOp.tag;
                // A null tag opens nothing. The task, video and template come from the tag, and
                // the subject comes from the jump.
                if (tag != null) {
                    ReqVideoPlay play = new ReqVideoPlay();
                    play.task_id = tag.getTask_id();
                    play.task_video_id = tag.getTask_video_id();
                    play.template = tag.getTemplate();
                    play.subject_id = jumpOp.subject_id;
                    AssignmentExplainVideoActivity.start(context, play, play.subject_id);
                }
                break;
            }
            case 130:
                // CourseWareFetchRunnable runs on a new plain thread, so its work is off the main
                // thread, and the page may be finished below before that work ends.
                new Thread(new CourseWareFetchRunnable(context, jumpOp)).start();
                break;
            case 131:
                ReadActivity.start(context);
                break;
            case 133:
                CommonWebViewActivity.start(context, UrlConstants.OP_133_URL, false);
                break;
            case 134:
                StudentInfoFragmentActivity.start(context, jumpOp.source_id, jumpOp.book_type);
                break;
            case 135:
                CommonWebViewActivity.start(context, UrlConstants.OP_135_URL + "?business_id=5", false);
                break;
            case 136:
                MedalDetailsActivity.start(context, (int) jumpOp.source_id, jumpOp.edition_id);
                break;
            case 137:
                // The flag is set to true before the page starts; nothing in this class resets it.
                AppFlags.clickToReadFromJump = true;
                CommonWebViewActivity.start(context,
                        AppConfig.getWebHost() + "/views/pages/clickToRead.html?business_id=5", true);
                break;
            case 138:
                CommonWebViewActivity.start(context, jumpOp.redirect_url, false);
                break;
            case 139:
                FrameHomeActivity.start(context, 10000, 10007);
                break;
            case 140:
                ExaminationPaperRepositoryActicity.start(context, jumpOp.subject_id);
                break;
            case 141: {
                StringBuilder builder = new StringBuilder();
                builder.append(UrlConstants.OP_141_URL + "?business_id=5");
                // remark is a JSON object whose entries are appended as &key=value in the map's
                // iteration order. Afterwards every double quote is removed from the whole URL,
                // which also strips the quotes of nested JSON values. Example: {"a":1,"b":"x"}
                // adds &a=1 and &b=x. Keys and values are not URL-encoded.
                HashMap<String, Object> params = JSON.parseObject(jumpOp.remark, HashMap.class);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    builder.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                CommonWebViewActivity.start(context, builder.toString().replace("\"", ""), true);
                break;
            }
            case 142: {
                StringBuilder builder = new StringBuilder();
                builder.append(UrlConstants.OP_142_URL + "?business_id=5");
                // Same steps as op 141, with the OP_142 base URL.
                HashMap<String, Object> params = JSON.parseObject(jumpOp.remark, HashMap.class);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    builder.append("&" + entry.getKey() + "=" + entry.getValue());
                }
                CommonWebViewActivity.start(context, builder.toString().replace("\"", ""), true);
                break;
            }
            case 143: {
                // The "data" parameter is serialized again and parsed into a CourseResourceEntity.
                // Only the first material counts: a positive lesson_id loads its sentences with
                // request 106 through LessonSentenceLoadCallback, using the given CachePolicy. A
                // zero lesson_id or empty content does nothing.
                CourseResourceEntity resourceEntity = JSON.parseObject(JSON.toJSONString(jumpOp.parameter.get("data")),
                        CourseResourceEntity.class);
                List<MaterialEntity> content = resourceEntity.content;
                if (content != null && content.size() > 0) {
                    int lessonId = resourceEntity.content.get(0).lesson_id;
                    if (lessonId > 0) {
                        int materialId = resourceEntity.content.get(0).material_id;
                        RequestSender.sendWithCache(RequestFactory.create(106, lessonId),
                                new LessonSentenceLoadCallback(resourceEntity, materialId, context),
                                new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 3600));
                    }
                }
                break;
            }
            case 144: {
                // correctionType selects the camera task: -1 for AiFuncEnum.QR_SCAN, 0 for the
                // math book scan, 1 for the English book scan, 2 for OCR_SEARCH_QUESTION and 3 for
                // the English listen-write home. A missing key reads as 0 and so opens the math
                // scan; other values open nothing.
                int correctionType = getIntParam(jumpOp, "correctionType");
                if (correctionType == -1) {
                    AiParaEntity paraEntity = new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId());
                    if (!TextUtils.isEmpty(jumpOp.isfrom_webview) && jumpOp.isfrom_webview.equals("1")) {
                        paraEntity.secondFun = 1;
                    }
                    AiTakePictureActivity.start(context, paraEntity);
                } else if (correctionType == 0) {
                    AiTakePictureActivity.start(context, new AiParaEntity(SubjectEnum.MATH.getSubjectId(),
                            AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()));
                    StatUtil.onMathBookScanOpened();
                } else if (correctionType == 1) {
                    AiTakePictureActivity.start(context, new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(),
                            AiFuncEnum.ENGLISH_BOOK.getAiFunId()));
                    StatUtil.onEnglishBookScanOpened();
                } else if (correctionType == 2) {
                    AiTakePictureActivity.start(context, new AiParaEntity(AiFuncEnum.OCR_SEARCH_QUESTION.getAiFunId()));
                } else if (correctionType == 3) {
                    LWHomeActivity.start(context, SubjectEnum.ENGLISH.getSubjectId());
                }
                break;
            }
            case 145:
                TeachingAssistantActivity.start(context, jumpOp.subject_id);
                break;
            case 146:
                try {
                    if (!TextUtils.isEmpty(jumpOp.remark)) {
                        // remark holds a HomeworkItemEntity as JSON. HomeworkItemHandler runs on a
                        // BaseActivity (the top one if needed) with the homework's own subject_id.
                        // Parse or handling errors are printed and nothing opens.
                        HomeworkItemCommonEntity commonEntity = HomeworkItemCommonEntity.getCommonEntityByIndex(
                                JSON.parseObject(jumpOp.remark, HomeworkItemEntity.class));
                        if (!(context instanceof BaseActivity)) {
                            currentContext = ActivityStack.getInstance().getTopActivity();
                        }
                        if (currentContext instanceof BaseActivity) {
                            HomeworkItemHandler homeworkJumpHelper = new HomeworkItemHandler();
                            homeworkJumpHelper.subjectId = commonEntity.subject_id;
                            homeworkJumpHelper.dealHomework((BaseActivity) currentContext, commonEntity,
                                    homeworkJumpHelper.subjectId);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 147:
                // Builds the courseware from the parameter map: the two URLs, courseware_id
                // (source_id unless the map has one) and guid (jumpOp.guid unless the map has
                // one). Both URLs are required. The case then returns, so the page is finished
                // only by openCoursewareDownload after a launch.
                if (jumpOp.parameter != null) {
                    CourseWareTemp courseWare = new CourseWareTemp();
                    courseWare.guid = jumpOp.guid;
                    if (jumpOp.parameter.containsKey("courseware_data_url")) {
                        courseWare.courseware_data_url = (String) jumpOp.parameter.get("courseware_data_url");
                    }
                    if (jumpOp.parameter.containsKey("courseware_resource_url")) {
                        courseWare.courseware_resource_url = (String) jumpOp.parameter.get("courseware_resource_url");
                    }
                    courseWare.courseware_id = jumpOp.source_id;
                    if (jumpOp.parameter.containsKey("courseware_id")) {
                        // The map value may arrive as an Integer or a Long; both end up as a long,
                        // while any other type fails the cast.
                        if (jumpOp.parameter.get("courseware_id") instanceof Integer) {
                            courseWare.courseware_id = Long.parseLong(String.valueOf(jumpOp.parameter.get("courseware_id")));
                        } else {
                            courseWare.courseware_id = (Long) jumpOp.parameter.get("courseware_id");
                        }
                    }
                    try {
                        courseWare.guid = jumpOp.guid;
                        if (jumpOp.parameter.containsKey("guid")) {
                            courseWare.guid = (String) jumpOp.parameter.get("guid");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(courseWare.courseware_data_url) && !TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                        checkStoragePermissionThenJump(courseWare, context, isFinish, false, jumpOp);
                        return;
                    } else {
                        Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 148:
                try {
                    // The menu opens only after ensureBookSelected calls onContinue for Chinese.
                    // page_type maps to the menu type: 1 gives 5 after the jump's moduleId is
                    // saved in preferences, 2 gives 4, 3 gives 3, and anything else, a missing key
                    // included, gives 2.
                    BookRecommendHelper.ensureBookSelected(SubjectEnum.CHINESE.getSubjectId(),
                            new BookRecommendHelper.ContinueCallback() {
                                @Override
                                public void onContinue() {
                                    int pageType = getIntParam(jumpOp, "page_type");
                                    int courseTypeId = getIntParam(jumpOp, "course_type_id");
                                    int menuType;
                                    if (pageType == 1) {
                                        PreferenceUtil.saveModuleId(context,
                                                jumpOp.moduleId);
                                        menuType = 5;
                                    } else if (pageType == 2) {
                                        menuType = 4;
                                    } else if (pageType == 3) {
                                        menuType = 3;
                                    } else {
                                        menuType = 2;
                                    }
                                    ReciteArticleMenuActivity.start(context, menuType, courseTypeId);
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 149:
                // A subject_id of 0 counts as misconfigured: a toast shows and the case returns,
                // so the page is not finished.
                if (jumpOp.subject_id == 0) {
                    Toast.makeText(context, "参数配置不对", Toast.LENGTH_SHORT).show();
                    return;
                }
                DigitalTeachingActivity.startTheorem(context, jumpOp.subject_id, false);
                break;
            case 150:
                // Only an AiTakePictureActivity host handles this QR info; any other context
                // ignores it.
                if (context instanceof AiTakePictureActivity) {
                    ((AiTakePictureActivity) context).handleQKQrInfo(jumpOp.remark);
                }
                break;
            case 151: // 错题本
                WrongBookActivity.start(context);
                break;
            case 152:
                try {
                    String remark = jumpOp.remark;
                    String remark2 = jumpOp.remark2;
                    if (!(context instanceof BaseActivity)) {
                        currentContext = ActivityStack.getInstance().getTopActivity();
                    }
                    if (currentContext instanceof BaseActivity) {
                        // RJReaderHelper logs in and opens the book from remark and remark2;
                        // without a BaseActivity to host it, a toast shows instead.
                        new RJReaderHelper((BaseActivity) currentContext).loginAndOpenBook(remark, remark2);
                        break;
                    }
                    Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 153:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoadingDialog();
                }
                // Unlike ops 6 and 125, this case sends request 61 whatever isRenJiao() returns.
                RequestManager.execute(RequestFactory.create(61, jumpOp.grade_id, jumpOp.volume_id),
                        new JumpCallback(context, isFinish, jumpOp));
                return;
            case 154:
                TakePhotoActivity.start(context);
                break;
            case 155:
                try {
                    Map parameter = jumpOp.parameter;
                    String url = (String) parameter.get("url");
                    String title = (String) parameter.get("title");
                    String desc = (String) parameter.get("desc");
                    // The product card uses url for both the picture and the link. A missing
                    // parameter map or a value of the wrong type throws, and the exception is
                    // printed.
                    ProductDetail detail = new ProductDetail.Builder()
                            .setTitle(title).setDesc(desc).setPicture(url)
                            .setUrl(url).setShow(1)
                            .setAlwaysSend(true).setSendByUser(true)
                            .create();
                    ConsultSource source = CustomerServiceHelper.createConsultSource(context, 3);
                    source.isSendProductonRobot = true;
                    source.productDetail = detail;
                    Unicorn.openServiceActivity(context, CustomerServiceHelper.getServiceName(), source);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 156: {
                Map parameter = jumpOp.parameter;
                // Reads the parameters that openReciteUnit puts in. Book and catalog ids default
                // to 0 when missing, and the unit is marked as sync. Module stat 26 is recorded
                // with 1 after the page starts.
                int bookId = getIntParam(jumpOp, "book_id");
                int catalogId = getIntParam(jumpOp, "catalog_id");
                String title = (String) parameter.get("title");
                ReciteUnitEntity unitEntity = new ReciteUnitEntity();
                unitEntity.catalog_id = catalogId;
                unitEntity.catalog_en_text = title;
                unitEntity.isSync = true;
                ReciteUnitActivity.start(context, unitEntity, bookId);
                ModuleStat.record(26, 1);
                break;
            }
            case 157:
                // Works only inside AiTakePictureActivity. Fine location is requested first, and
                // the Runnable given to PermissionRequester reads the device address from the
                // scanned URL.
                if (context instanceof AiTakePictureActivity) {
                    AiTakePictureActivity aiTakePictureActivity = (AiTakePictureActivity) context;
                    aiTakePictureActivity.permissionUtil = PermissionRequester.requestPermission(aiTakePictureActivity, Manifest.permission.ACCESS_FINE_LOCATION,
                            "",
                            "", new Runnable() {
                                @Override
                                public void run() {
                                    String url = jumpOp.redirect_url;
                                    if (url.contains("mac=")) {
                                        // The text after the URL's first '=' is taken as the
                                        // address. Example: mac=AABBCCDDEEFF becomes
                                        // AA:BB:CC:DD:EE:FF, with a colon after each odd index
                                        // except the last.
                                        String mac = url.substring(url.indexOf("=") + 1);
                                        StringBuilder stringBuilder = new StringBuilder();
                                        char[] sourceChars = mac.toString().trim().toCharArray();
                                        // 每两位插入冒号，拼成 MAC 地址
                                        for (int number = 0; number < sourceChars.length; number++) {
                                            stringBuilder.append(sourceChars[number]);
                                            if ((number != sourceChars.length - 1) && (number % 2 == 1)) {
                                                stringBuilder.append(":");
                                            }
                                        }
                                        mac = stringBuilder.toString();

                                        ConnectDeviceActivity.start(context, mac);
                                    } else {
                                        Toast.makeText(context, "二维码不正确", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(context, "当前不是二维码页面", Toast.LENGTH_SHORT).show();
                }
                break;
            case 158:
                openTakePhoto(context, jumpOp);
                break;
            case 159:
                TeachingDigitalAssistantActivity.Companion.start(context, (int) jumpOp.source_id);
                break;
            case 160: {
                // parameter must be non-null. A null or empty search opens the plain note list,
                // and the stat call gets the course_id parameter, or 0 when absent.
                String search = (String) jumpOp.parameter.get("search");
                if (!TextUtils.isEmpty(search)) {
                    NoteListActivity.start(context, search);
                } else {
                    NoteListActivity.start(context);
                }
                StatUtil.onNoteListOpened("", getIntParam(jumpOp, "course_id"));
                break;
            }
            case 161:
                BookRecommendHelper.openRecommendBookSelect(jumpOp.subject_id);
                break;
            case 162: {
                Map parameter = jumpOp.parameter;
                String imgUrl = (String) parameter.get("image");
                String resultCallback = (String) parameter.get("resultCallback");
                // An empty image URL only shows a toast; resultCallback is passed on as given.
                if (!TextUtils.isEmpty(imgUrl)) {
                    CommonCropActivity.start(context, imgUrl, resultCallback);
                } else {
                    Toast.makeText(context, "没有可裁剪的图片", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1001:
                //护眼模式
                if (!TextUtils.isEmpty(jumpOp.remark)) {
                    // "1" turns the eye shield on and "0" turns it off; any other value leaves it
                    // unchanged.
                    if (jumpOp.remark.equals("1")) {
                        EyeShieldLifecycleManager.getInstance().setEnabled(true);
                    } else if (jumpOp.remark.equals("0")) {
                        EyeShieldLifecycleManager.getInstance().setEnabled(false);
                    }
                }
                break;
            case 1002: {
                // The whole parameter map travels in the event; app_question_type must be a String
                // or the cast throws.
                Map map = jumpOp.parameter;
                QuestionExplainEvent event = new QuestionExplainEvent();
                event.params = map;
                event.questionType = (String) map.get("app_question_type");
                EventBus.getDefault().post(event);
                break;
            }
            case 1003: {
                // The ProgressWebView travels in the parameter map and is removed before the rest
                // is serialized, so only plain values reach the WebRecordEntity, while the
                // callbacks below use the view directly. context must be a BaseActivity to start
                // recording and a FragmentActivity to show the score.
                Map recordParamMap = jumpOp.parameter;
                final ProgressWebView webView = (ProgressWebView) recordParamMap.get("webView");
                recordParamMap.remove("webView");
                String pamStr = JSON.toJSONString(recordParamMap);
                Log.d("HHHH","jumpByType: json1" + pamStr);
                final WebRecordEntity webRecordEntity =  JSON.parseObject(pamStr,WebRecordEntity.class);
                // Starting (actionType 0) needs oralText; without it a toast shows and the case
                // returns.
                if(webRecordEntity.actionType==0 && TextUtils.isEmpty(webRecordEntity.oralText)){
                    ToastUtils.s(context,"没有测评文本");
                    return;
                }

                // Each recorder event calls the page's JavaScript only when the page named a
                // function for it. The result text goes through StringCodecHelper.escapeForJs
                // before being placed inside single quotes.
                WebEvalRecorder.WebRecordListener recordListener =
                        new WebEvalRecorder.WebRecordListener() {

                    @Override
                    public void onStart() {
                        if(!TextUtils.isEmpty(webRecordEntity.beginFuncName)){
                            webView.loadUrl("javascript:"+webRecordEntity.beginFuncName+"()");
                        }
                    }

                    @Override
                    public void onVolume(int volume) {
                        if(!TextUtils.isEmpty(webRecordEntity.volumeFuncName)){
                            // Example: volumeFuncName onVol with volume 42 loads
                            // javascript:onVol(42).
                            webView.loadUrl("javascript:"+webRecordEntity.volumeFuncName+"("+volume+")");
                        }
                    }

                    @Override
                    public void onResult(String result,String parameters) {
                        if(!TextUtils.isEmpty(webRecordEntity.resultFuncName)){
                            webView.loadUrl("javascript:"+webRecordEntity.resultFuncName+"('"+ StringCodecHelper.escapeForJs(result)+"','"+parameters+"')");
                        }
                        //显示评分或者不显示评分
                        if(webRecordEntity.defaultScoreWindow==null || webRecordEntity.defaultScoreWindow) {
                            ScoreEntity entity = JSON.parseObject(result,ScoreEntity.class);
                            ScoreViewDialog.newInstance((int) entity.score).show(((FragmentActivity) context).getSupportFragmentManager(),String.valueOf(System.currentTimeMillis()));
                            final SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                            final int loadId = soundPool.load(context,R.raw.score_sound,1);
                            // Playback waits for the load-complete callback because SoundPool
                            // loads asynchronously.
                            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                @Override
                                public void onLoadComplete(SoundPool pool, int id, int status) {
                                    if(loadId!=0 && soundPool!=null) soundPool.play(loadId, 1f, 1f, 0, 0, 1);
                                }
                            });
                        }
                    }

                    @Override
                    public void onStop() {
                        if(!TextUtils.isEmpty(webRecordEntity.stopFuncName)){
                            webView.loadUrl("javascript:"+webRecordEntity.stopFuncName+"()");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if(!TextUtils.isEmpty(webRecordEntity.errorFuncNme)){
                            webView.loadUrl("javascript:"+webRecordEntity.errorFuncNme+"('"+error+"')");
                        }
                    }

                    @Override
                    public void onCancel() {
                        if(!TextUtils.isEmpty(webRecordEntity.cancelFuncName)){
                            webView.loadUrl("javascript:"+webRecordEntity.cancelFuncName+"()");
                        }
                    }
                };

                // recordHelper is static, so a later jump with actionType 1 or 2 reaches the
                // recorder that an earlier actionType 0 jump started: 1 stops it and 2 calls
                // stopIfStarted. With no recorder yet, both do nothing.
                if(webRecordEntity.actionType==0){
                    //开始录音
                    recordHelper = new WebEvalRecorder((BaseActivity)context,webRecordEntity,recordListener);
                    recordHelper.startRecord();
                    // Only vad explicitly false arms a timer, posted on the web view, that stops
                    // recording after recordingDuration seconds; vad true or null sets none.
                    // Example: a duration of 5 posts the stop after 5000 ms.
                    if(webRecordEntity.vad!=null && !webRecordEntity.vad){
                        // 按录音时长自动停止
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(recordHelper!=null) recordHelper.stopRecording();
                            }
                        },(long)webRecordEntity.recordingDuration*1000L);
                    }
                }else if(webRecordEntity.actionType==1){
                    if(recordHelper!=null){
                        recordHelper.stopRecording();
                    }
                }else if(webRecordEntity.actionType==2){
                    if(recordHelper!=null){
                        recordHelper.stopIfStarted();
                    }
                }
                break;
            }
            case 1004: {
                Map parameter = jumpOp.parameter;
                int actionType = getIntParam(jumpOp,"actionType");// 0:存储到本地、1：获取本地值、2：清除本地值、
                WebView webView1 = (ProgressWebView) parameter.get("webView");
                final String getCacheFuncName = (String) parameter.get("getCacheFuncName");
                final String key = (String) parameter.get("key");
                final String value = (String) parameter.get("value");
                // Key and value are plain strings handed to PreferenceUtil. Getting calls
                // getCacheFuncName in the page with the stored value escaped for JavaScript. A
                // missing actionType reads as 0 and stores; values other than 0, 1 and 2 do
                // nothing.
                if(actionType==0){
                    PreferenceUtil.putString(context,key,value);
                }else if(actionType==1){
                    webView1.loadUrl("javascript:"+getCacheFuncName+"('"+StringCodecHelper.escapeForJs(PreferenceUtil.getString(context,key,""))+"')");
                }else if(actionType==2){
                    PreferenceUtil.remove(context,key);

                }

                break;
            }
            case 1005:
                // Only a CommonWebViewActivity can pick local media. Its MediaPicker is reused, or
                // a new one is created with the activity as listener. type "1" picks with 3,
                // anything else with 5, and the page's callback name is passed along.
                if (context instanceof CommonWebViewActivity) {
                    CommonWebViewActivity commonWebViewActivity = (CommonWebViewActivity) context;
                    MediaPicker photoUtil = commonWebViewActivity.getPhotoUtil();
                    if (photoUtil == null) {
                        photoUtil = new MediaPicker(commonWebViewActivity);
                        photoUtil.setListener(commonWebViewActivity);
                    }
                    Map getLocalMusicParameter = jumpOp.parameter;
                    if (getLocalMusicParameter != null) {
                        final String getLocalMusicFuncName = (String) getLocalMusicParameter.get("getLocalMusicFuncName");
                        String type = (String) getLocalMusicParameter.get("type");
                        if (TextUtils.isEmpty(getLocalMusicFuncName)) {
                            Toast.makeText(context, "缺失参数：getLocalMusicFuncName", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("1".equals(type)) {
                            photoUtil.pickFile(3, getLocalMusicFuncName);
                        } else {
                            photoUtil.pickFile(5, getLocalMusicFuncName);
                        }
                    } else {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "当前不是网页页面", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10020:
                loadCoursewareById(context, jumpOp);
                break;
            case 10021: {
                // A new IWXAPI is created for each jump with AppKeys.WX_APP_ID, and the request is
                // sent without checking the result.
                IWXAPI api = WXAPIFactory.createWXAPI(context, AppKeys.WX_APP_ID);

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = jumpOp.remark; // 填小程序原始id
                req.path = jumpOp.redirect_url;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            }
            case 10022:
                try {
                    // The URI is built from remark. If starting the view intent throws, the same
                    // intent is tried once more, and only a second failure shows the download
                    // prompt.
                    String douYinUrl = "" + jumpOp.remark;
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(douYinUrl)));
                } catch (Exception e) {
                    try {
                        String douYinUrl = "" + jumpOp.remark;
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(douYinUrl)));

                    } catch (Exception ex) {
                        Toast.makeText(context, "请前往应用商店下载抖音", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

        // Only cases that break reach this point. Cases that return either leave finishing to
        // JumpCallback or openCoursewareDownload, or keep the page, as ops 13, 82 without a VIP,
        // 149 without a subject and 1003 without text do.
        if (context instanceof BaseActivity && isFinish) {
            ((BaseActivity) context).finish();
        }
    }

    /**
     * 拍照打印，缺少相机或存储权限时先提示说明
     */
    private static void openMouthCalculate(Context context, int tabIndex) {
        // The title only feeds the purpose-dialog text; the page to open is chosen by tabIndex
        // alone.
        String title = "";
        if (tabIndex == 0) {
            title = "";
        }
        if (tabIndex == 1) {
            title = "";
        }
        if (tabIndex == 2) {
            title = "";
        }
        // Same host handling as the other storage gates. A granted permission, Android 13 and
        // later on the two purpose-dialog hosts, or a non-activity context opens the list at
        // tabIndex at once; a plain BaseActivity checks read and write at every API level.
        if (context instanceof FrameHomeActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用" + title + "功能，需开启存储权限用于缓存数据", new PermissionStorageCallback(context, tabIndex)).showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
            } else {
                MouthCalculateListActivity.start(context, tabIndex);
            }
        } else if (context instanceof CommonWebViewActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用" + title + "功能，需开启存储权限用于缓存数据", new MouthListPermissionCallback(context, tabIndex)).showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
            } else {
                MouthCalculateListActivity.start(context, tabIndex);
            }
        } else if (context instanceof BaseActivity) {
            int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(context, "");
            } else {
                MouthCalculateListActivity.start(context, tabIndex);
            }
        } else {
            MouthCalculateListActivity.start(context, tabIndex);
        }
    }

    private static void openTakePhoto(Context context, JumpOpEntity jumpOp) {

        // Only FrameHomeActivity checks permissions before the photo-print page; any other context
        // opens it at once.
        if (context instanceof FrameHomeActivity) {

            // From Android 13, only the camera is checked; the storage branch below applies to
            // earlier versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<String> list = new ArrayList<>();

                String title = "开启相机权限";
                String message = "";

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.CAMERA);
                }

                if (list.contains(Manifest.permission.CAMERA)) {
                    title = "开启相机权限";
                    message = "";
                } else {
                    message = "";
                    title = "";
                }

                if (list.size() > 0) {
                    PermissionPurposeDialog.createWithTexts(title, "如需正常使用拍照打印功能，需" + title + message, new StringArrayHomePermissionCallback(context, list, title, jumpOp))
                            .showDialog(((FragmentActivity) context).getSupportFragmentManager());
                } else {
                    openTakePhotoPrint(context, jumpOp);
                }
            } else {
                List<String> list = new ArrayList<>();

                String title = "开启相机权限";
                String message = "";

                int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.CAMERA);
                }
                // A missing write permission adds both read and write to the request list, so the
                // dialog's callback asks for all storage access at once.
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // Title choice: with camera and storage both missing, the combined title and both
                // reasons; with storage alone missing, the storage title; with camera alone
                // missing, the camera title. Example: camera granted and write denied gives the
                // storage title and a list of read and write.
                if (list.contains(Manifest.permission.CAMERA) && list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    title = "开启相机/存储权限";
                    message = "，其中相机权限用于拍照，存储权限用于访问相册";
                }
                if (!list.contains(Manifest.permission.CAMERA) && list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    title = "开启存储权限";
                    message = "，用于访问相册";
                }
                if (list.contains(Manifest.permission.CAMERA) && !list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    title = "开启相机权限";
                    message = "";
                }

                if (list.size() > 0) {
                    PermissionPurposeDialog.createWithTexts(title, "如需正常使用拍照打印功能，需" + title + message, new StringArrayHomeAltPermissionCallback(context, list, title, jumpOp))
                            .showDialog(((FragmentActivity) context).getSupportFragmentManager());
                } else {
                    openTakePhotoPrint(context, jumpOp);
                }
            }
        } else {
            openTakePhotoPrint(context, jumpOp);
        }
    }

    /**
     * Records the photo-print stat with the jump's subject, then opens the page in take-then-print
     * mode.
     */
    static void openTakePhotoPrint(Context context, JumpOpEntity jumpOp) {
        StatUtil.onTakePhotoPrintOpened(jumpOp.subject_id);
        TakePhotoActivity.start(context, TakePhotoActivity.TYPE_TAKE_PHOTO_THEN_PRINT);
    }

    private static void openClickToRead(Context context, JumpOpEntity jumpOp) {

        // Same storage gate as the other openers, ending in openWebPage; the plain BaseActivity
        // branch checks read and write at every API level.
        if (context instanceof FrameHomeActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用点读功能，需开启存储权限用于缓存数据", new JumpHomeThirdPermissionCallback(context, jumpOp))
                        .showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
            } else {
                openWebPage(context, jumpOp);
            }
        } else if (context instanceof CommonWebViewActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用点读功能，需开启存储权限用于缓存数据", new JumpWebThirdPermissionCallback(context, jumpOp))
                        .showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
            } else {
                openWebPage(context, jumpOp);
            }
        } else if (context instanceof BaseActivity) {
            int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(context, "");
            } else {
                openWebPage(context, jumpOp);
            }
        } else {
            openWebPage(context, jumpOp);
        }
    }

    static void openLWHome(Context context, JumpOpEntity entity) {
        // remark carries the subject id as text. Only English and Chinese open the listen-write
        // home; a null or non-numeric remark is printed and ignored.
        try {
            int subjectId = Integer.parseInt(entity.remark);
            if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                LWHomeActivity.start(context, SubjectEnum.ENGLISH.getSubjectId());
            } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                LWHomeActivity.start(context, SubjectEnum.CHINESE.getSubjectId());
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    private static void openWordListenWrite(Context context, JumpOpEntity jumpOp) {
        // Storage gate before openLWHome, with the listen-write dialog text and its own pair of
        // callbacks for the home and web hosts.
        if (context instanceof FrameHomeActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用单词听写功能，需开启存储权限用于缓存数据", new JumpHomeSecondPermissionCallback(context, jumpOp)).showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
            } else {
                openLWHome(context, jumpOp);
            }
        } else if (context instanceof CommonWebViewActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用单词听写功能，需开启存储权限用于缓存数据", new JumpWebSecondPermissionCallback(context, jumpOp)).showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
            } else {
                openLWHome(context, jumpOp);
            }
        } else if (context instanceof BaseActivity) {
            int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(context, "");
            } else {
                openLWHome(context, jumpOp);
            }
        } else {
            openLWHome(context, jumpOp);
        }
    }

    private static void openTeachListen(Context context, JumpOpEntity jumpOp) {
        // Storage gate before openListenReadBook, with the listening dialog text and its own
        // callback for each purpose-dialog host.
        if (context instanceof FrameHomeActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用教辅听力功能，需开启存储权限用于缓存数据", new JumpHomePermissionCallback(context, jumpOp)).showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
            } else {
                openListenReadBook(context, jumpOp);
            }
        } else if (context instanceof CommonWebViewActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用教辅听力功能，需开启存储权限用于缓存数据", new JumpWebPermissionCallback(context, jumpOp)).showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
            } else {
                openListenReadBook(context, jumpOp);
            }
        } else if (context instanceof BaseActivity) {
            int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(context, "");
            } else {
                openListenReadBook(context, jumpOp);
            }
        } else {
            openListenReadBook(context, jumpOp);
        }
    }

    private static void openHomeWithAd(Context context, JumpOpEntity jumpOpEntity) {
        // Saves the jump as JSON under KEY_OPEN_AD_INFO before starting FrameHomeActivity, adding
        // FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
        PreferenceUtil.putString(context, "KEY_OPEN_AD_INFO", JSON.toJSONString(jumpOpEntity));
        Intent intent = new Intent();
        intent.setClass(context, FrameHomeActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the first material of the resource. The resource title becomes function_name, and the
     * stored subjectId and the record's book id are added. The permission check runs on the top
     * activity cast to BaseActivity; a failed cast or any exception shows the not-ready toast on
     * the stored activity.
     */
    private static void openCourseware(CourseResourceEntity entity) {
        if (entity.content == null || entity.content.size() == 0) {
            activity.toast("资源正在准备中");
            return;
        }
        CourseWareTemp courseWareTemp = new CourseWareTemp();
        courseWareTemp.guid = entity.content.get(0).guid;
        courseWareTemp.courseware_id = entity.content.get(0).courseware_id;
        courseWareTemp.courseware_data_url = entity.content.get(0).courseware_data_url;
        courseWareTemp.courseware_resource_url = entity.content.get(0).courseware_resource_url;
        courseWareTemp.function_name = entity.title;
        courseWareTemp.module_id = entity.module_id;
        courseWareTemp.book_id = getBookId();
        courseWareTemp.from_subject_id = subjectId;

        if (!TextUtils.isEmpty(courseWareTemp.courseware_data_url)) {
            try {
                checkPermissionAndOpen((BaseActivity) ActivityStack.getInstance().getTopActivity(), courseWareTemp);
            } catch (Exception e) {
                activity.toast("资源正在准备中");
            }
        } else {
            activity.toast("资源正在准备中");
        }
    }

    /**
     * Fetches the courseware by the jump's guid; a result missing either URL shows a loading-error
     * toast. When the server's record has no guid, the jump's guid fills it, and the courseware
     * opens without finishing the page or jumping to the main page.
     */
    private static void loadCoursewareById(final Context context, final JumpOpEntity jumpOpEntity) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
        RequestManager.execute(new CourseWareRequest().build(jumpOpEntity.guid), new RequestListener() {
            @Override
            public void onSuccess(RequestEntity request, AbsResult data) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoadingDialog();
                }
                CourseWareTemp courseWare = (CourseWareTemp) data.getT();
                if (courseWare == null || TextUtils.isEmpty(courseWare.courseware_data_url) || TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                    Toast.makeText(context, "加载资源出错", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(courseWare.guid)) {
                        courseWare.guid = jumpOpEntity.guid;
                    }
                    checkStoragePermissionThenJump(courseWare, context, false, false, jumpOpEntity);
                }
            }

            @Override
            public void onFailure(RequestEntity request, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 用于网页录音
     */
    private static WebEvalRecorder recordHelper;

    /**
     * The last dialog built by showPermissionDeniedDialog. Its buttons dismiss this static instead
     * of their own dialog argument, so it must point to the dialog just shown.
     */
    private static AlertDialog dialog = null;

    /**
     * Opens courseware that comes from notes, resources or menu details. Extra info is copied from
     * the CourseWareTemp, and the share entity takes grade and volume from the user's book for
     * from_subject_id. A null book from getBook throws into the catch, and nothing opens. The
     * activity is not finished anywhere in this method.
     */
    static void downLoadCourseware(final BaseActivity activity, CourseWareTemp courseWare) {
        final List<ResourceFileEn> resources = new ArrayList<ResourceFileEn>();
        if (courseWare == null) {
            return;
        }
        //这里补充可能会用的值, 包括分享等值
        try {
            final CourseExtraInfoEntity extraInfo = new CourseExtraInfoEntity();
            extraInfo.book_id = courseWare.book_id;
            extraInfo.course_id = courseWare.course_id;
            extraInfo.courseware_id = courseWare.courseware_id;
            extraInfo.function_name = courseWare.function_name;
            extraInfo.module_id = courseWare.module_id;
            extraInfo.homeworkId = courseWare.homeworkId;
            extraInfo.from_subject_id = courseWare.from_subject_id;
            extraInfo.courseware_page_no = courseWare.courseware_page_no;
            extraInfo.guid = courseWare.guid;
            NewUserBookInfoEntity bookEntity = OwnApplicationLike.getBook(courseWare.from_subject_id);

            PPTShareEntity shareEntity = new PPTShareEntity();
            shareEntity.business_id = 5;
            shareEntity.subject_id = courseWare.from_subject_id;
            shareEntity.grade_id = bookEntity.grade_id;
            shareEntity.volume = bookEntity.volume;
            shareEntity.module_id = String.valueOf(courseWare.module_id);

            extraInfo.shareEntity = shareEntity;

            resources.clear();
            if (!TextUtils.isEmpty(courseWare.courseware_data_url)) {
                // Same existence rule as openCoursewareDownload, checked through
                // FileUtils2.fileExists, so a file already on disk is not downloaded again.
                if (!FileUtils2.fileExists(DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url))) {
                    ResourceFileEn file = new ResourceFileEn();
                    file.id = 0L;
                    file.type = 6;
                    file.url = courseWare.courseware_data_url;
                    resources.add(file);
                }
            }
            if (!TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                if (!FileUtils2.fileExists(DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url))) {
                    ResourceFileEn file = new ResourceFileEn();
                    file.id = 0L;
                    file.type = 6;
                    file.url = courseWare.courseware_resource_url;
                    resources.add(file);
                }
            }
            if (!resources.isEmpty()) {
                ResourceDownloader downloader = new ResourceDownloader(1, activity, resources, new ResourceDownloader.DownloadListener() {
                    @Override
                    public void onDownLoadStart() {
                        // Unlike openCoursewareDownload, the loading dialog opens when the
                        // download starts.
                        activity.showLoadingDialog();
                    }

                    @Override
                    public void onDownLoadProgressChanged(int progress) {

                    }

                    @Override
                    public void onDownLoadCancel() {

                    }

                    @Override
                    public void onDownLoadFail() {
                        // A failed download shows a toast and closes the dialog; trying again
                        // means opening the courseware again.
                        activity.toast("资源获取失败，请重新进入");
                        activity.hideLoadingDialog();
                    }

                    @Override
                    public void onDownLoadSuccess() {
                        activity.hideLoadingDialog();
                        String dataPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url);
                        String resPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url);
                        CoursewareLauncher.launch(activity, dataPath, resPath, extraInfo);
                    }
                });
                downloader.start();
            } else {
                //已存储 不用下载 直接跳转
                String dataPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url);
                String resPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url);
                CoursewareLauncher.launch(activity, dataPath, resPath, extraInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The path depends on host and version. Below Android 13, a FrameHomeActivity lacking read
     * permission gets a purpose dialog whose StoragePermissionCallback requests storage and
     * retries downLoadCourseware. Other activities below Android 13 need read and write, or they
     * see the settings dialog naming the storage permission. Everything else downloads at once.
     */
    public static void checkPermissionAndOpen(final BaseActivity baseActivity, CourseWareTemp courseWare) {
        if (baseActivity instanceof FrameHomeActivity) {
            if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用该功能，需开启存储权限，用于缓存数据", new StoragePermissionCallback(baseActivity, courseWare));
                dialog.showDialog(((FrameHomeActivity) baseActivity).getSupportFragmentManager());
            } else {
                downLoadCourseware(baseActivity, courseWare);
            }
        } else {
            //Android13及以上不再检查存储权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int readPermissionCheck = ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
                int writePermissionCheck = ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (readPermissionCheck != PackageManager.PERMISSION_GRANTED ||
                        writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDeniedDialog(baseActivity, "存储权限");
                } else {
                    downLoadCourseware(baseActivity, courseWare);
                }
            } else {
                downLoadCourseware(baseActivity, courseWare);
            }
        }
    }

    private static void showPermissionDeniedDialog(final Context context, String permissionName) {
        try {
            // The message embeds permissionName twice. Both buttons dismiss through the static
            // dialog, and the positive one opens this app's system details settings through a
            // package: URI.
            AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.PermissionDialog);
            b.setCancelable(true);
            b.setMessage("该功能需要使用到“" + permissionName + "”已被您禁止，权限开启方法：\n点击设置--> 权限--> " + permissionName + "--> 点击允许");
            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JumpHelper.dialog.dismiss();
                }
            });
            b.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JumpHelper.dialog.dismiss();
                    //设置
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                }
            });
            // Assigned after the listeners are set; this works because they only read it when
            // clicked, which is after show().
            dialog = b.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 678 fetches the courseware by the note's courseware and subject ids. The note then
     * supplies subject, course, book, module name and id, and the page number to open at. Both
     * URLs are required; every missing-data or failed-request case shows the not-ready toast,
     * while exceptions are only printed.
     */
    public static void openCoursewareFromNote(final BaseActivity activity, final NoteListItemEntity note) {
        if (note == null) {
            activity.toast("资源正在准备中");
            return;
        }
        Request request = RequestFactory.create(678, note.getCourseware_id(), note.getSubject_id());
        RequestSender.send(request, new RequestCallback() {
            @Override
            public void onFailure(Request request, String msg) {
                activity.toast("资源正在准备中");
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {
                try {
                    final CourseWareTemp courseWare = (CourseWareTemp) result.getT();
                    if (courseWare != null) {
                        courseWare.from_subject_id = note.getSubject_id();
                        courseWare.course_id = note.getCourse_id();
                        courseWare.book_id = note.getBook_id();
                        courseWare.function_name = note.getModule_name();
                        courseWare.module_id = note.getModule_id();
                        courseWare.courseware_page_no = note.getCourseware_page_no();

                        if (!TextUtils.isEmpty(courseWare.courseware_data_url) && !TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                            checkPermissionAndOpen(activity, courseWare);
                        } else {
                            activity.toast("资源正在准备中");
                        }
                    } else {
                        activity.toast("资源正在准备中");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * function_name falls back to the title when empty. Only the data URL is checked before
     * opening, and the homework id and subject go along into the extra info. An empty content list
     * shows the not-ready toast.
     */
    public static void openCoursewareFromResource(final BaseActivity activity, CourseResourceEntity courseResourceData) {
        List<MaterialEntity> materialEntityList = courseResourceData.content;
        if (materialEntityList == null || materialEntityList.size() == 0) {
            activity.toast("资源正在准备中");
            return;
        }

        final CourseWareTemp courseWare = new CourseWareTemp();
        courseWare.guid = courseResourceData.content.get(0).guid;
        courseWare.courseware_id = courseResourceData.content.get(0).courseware_id;
        courseWare.courseware_data_url = courseResourceData.content.get(0).courseware_data_url;
        courseWare.courseware_resource_url = courseResourceData.content.get(0).courseware_resource_url;
        courseWare.course_id = courseResourceData.course_id;
        courseWare.function_name = TextUtils.isEmpty(courseResourceData.function_name) ? courseResourceData.title : courseResourceData.function_name;
        courseWare.module_id = courseResourceData.module_id;
        courseWare.homeworkId = courseResourceData.homework_id;
        courseWare.from_subject_id = courseResourceData.subject_id;

        if (!TextUtils.isEmpty(courseWare.courseware_data_url)) {
            checkPermissionAndOpen(activity, courseWare);
        } else {
            activity.toast("资源正在准备中");
        }
    }
}
