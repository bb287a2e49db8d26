/*
 * Shows the user's finished dub video and moves the dub through a staged submission, one stage per
 * tap of the finish button. The stages are: upload the recorded audio, submit the dub result to
 * get a dub id, then either submit homework or load share content and open the share board. The
 * flags audioUploaded, dubSubmitted and homeworkSubmitted, together with dubId and shareEntities,
 * survive between taps, so each tap resumes at the first unfinished stage. Server replies come
 * back through onSuccess, keyed by request code. A successful dub submission chains further
 * requests: a score/gold request, a new-user task check and, for homework, the homework
 * submission.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.StudyTimeStatisticsBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dao.CourseResDao;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.GetNewTaskCoinDialog;
import com.pelbelor.xxxx.aphone.dialog.PublishCompletedDialog;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.MembersDubCompletedFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.UnMembersCompletedFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.entity.NewBieTaskEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import text.HtmlUtil;

import dubbing.DubbingFinishEvent;

import events.ActivityCloseEvent;
import events.CloseEvent;
import events.CourseResourceUpdateEvent;
import events.SessionExpiredEvent;

import analytics.Analytics;

import de.greenrobot.event.EventBus;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.CryptoUtils;

/**
 * 功能简述: 配音完成<br>
 */
public class DubCompletedActivity extends StudyTimeStatisticsBaseActivity implements RequestCallback {

    /** 课程资源 */
    private final static String COURSE_RESOURCE_KEY = "KEY_COURSE_RESOURCE";
    /** 配音数据 */
    private final static String DUB_ENTITY_KEY = "KEY_DUB_ENTITY";
    /* 配音结果 */
    private final static String DUB_RESULT_KEY = "DUB_RESULT";

    /**
     * ViewUtils.inject in onCreate fills these annotated views, so it must run before
     * initComponentEvent and initComponentValue touch them.
     */
    @ViewInject(R.id.tv_back)
    private TextView backView;
    @ViewInject(R.id.tv_title)
    private TextView titleView;
    @ViewInject(R.id.jc_video_player)
    private JCVideoPlayerStandard videoPlayer;
    @ViewInject(R.id.tv_refresh)
    TextView refreshView;
    @ViewInject(R.id.tv_finish)
    private TextView finishView;

    /** 课程资源 */
    private CourseResourceEntity courseResource;
    /** 来源 */
    private String fromWhere, fromWhereId;
    /** 配音结果 */
    private UserDubResultEntity dubResult;

    /** fragment缓存 */
    private List<BaseFragment> fragments;
    /** 当前fragment */
    private BaseFragment currentFragment;
    /** 是否已上传音频 */
    private boolean audioUploaded = false;
    /** 是否已提交配音 */
    private boolean dubSubmitted = false;
    /** 是否已提交作业 */
    private boolean homeworkSubmitted = false;
    /** 配音id */
    private int dubId = 0;

    /** 是否允许重新录制 */
    private boolean restartAllowed = true;

    /** 分享内容 */
    private List<SocializeShareEntity> shareEntities;
    /** 原始分享链接 */
    private String shareBaseUrl;

    /**
     * Source and source-id extras are stored by start, read in initComponentValue, and used only
     * by the page analytics sent from onDestroy.
     */
    private static final String FROM_WHERE_KEY = "KEY_FROME_WHERE";
    private static final String FROM_WHERE_ID_KEY = "KEY_FROME_WHERE_ID";

    /**
     * 功能简述: 配音完成Intent.<br>
     */
    public static void start(Context context, CourseResourceEntity courseResourceEntity, UserDubResultEntity userDubResultEntity, SparseArray<DubEntity> dubEntities, String fromWhere, String resourceId) {
        // The caller's SparseArray is flattened because the intent carries the dubs as one
        // Serializable extra.
        Intent intent = new Intent(context, DubCompletedActivity.class);
        intent.putExtra(COURSE_RESOURCE_KEY, courseResourceEntity);
        intent.putExtra(DUB_RESULT_KEY, userDubResultEntity);

        List<DubEntity> dubs = new ArrayList<>();
        // valueAt walks the entries in ascending key order and drops the keys. For example, keys 3
        // and 7 become a two-element list with key 3's entity first.
        for (int i = 0; i < dubEntities.size(); i++) {
            dubs.add(dubEntities.valueAt(i));
        }
        // The cast holds because dubs was built as an ArrayList, and ArrayList is Serializable, so
        // this picks the Serializable putExtra overload.
        intent.putExtra(DUB_ENTITY_KEY, (ArrayList<DubEntity>) dubs);
        intent.putExtra(FROM_WHERE_KEY, fromWhere);
        intent.putExtra(FROM_WHERE_ID_KEY, resourceId);
        context.startActivity(intent);
    }

    /**
     * 功能简述:完成后提醒. <br>
     */
    private void showCompletedDialog() {
        // Shown only after a homework submission (request 234 or 253) succeeds. Touching outside
        // cannot cancel it, so confirm is the only way out.
        final ConfirmDialog cd = new ConfirmDialog(this);
        cd.setMessage("恭喜你，乐配音作业已提交成功！");
        cd.setOutsideCancelable(false);
        cd.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A course dub posts the updated resource carrying the new dub id. Any other dub
                // only asks the listening screens to close. Both paths then finish this screen.
                if (courseResource.is_course_dub) {
                    //课程配音提交
                    submitCourseDub();
                } else {
                    postDubEvent();
                }
                cd.dismissDialog();
                finish();
            }
        });

        cd.showDialog();
    }

    /**
     * 切换fragment
     *
     * @param f
     *            被切换fragment
     */
    private void switchFragment(BaseFragment f) {
        // Reselecting the current fragment does nothing. A fragment is added on its first use and
        // only hidden or shown afterwards, so it keeps its state when switched.
        if (currentFragment != f) {
            if (!f.isAdded()) {
                if (currentFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.frameLayout, f).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, f).commit();
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(f).commit();
            }
            // Recorded after the commit so the next switch knows which fragment to hide.
            currentFragment = f;
        }
    }

    private void submitCourseDub() {
        // The close event is posted before the update event, and dub_id is written onto the shared
        // resource object first, so receivers of the update see the submitted dub id.
        ActivityCloseEvent activityCloseEvent = new ActivityCloseEvent();
        EventBus.getDefault().post(activityCloseEvent);

        courseResource.dub_id = dubId;
        CourseResourceUpdateEvent message = new CourseResourceUpdateEvent(courseResource);
        EventBus.getDefault().post(message);
    }

    private void postDubEvent() {
        ActivityCloseEvent message = new ActivityCloseEvent();
        EventBus.getDefault().post(message);
    }

    /**
     * Order matters: onResume picks index 0 (member view, given the raw dub list) or index 1
     * (non-member view, given the module name).
     */
    private void initFragments(Serializable serializable) {
        fragments = new ArrayList<>();

        fragments.add(MembersDubCompletedFragment.newInstance(dubResult, serializable));
        fragments.add(UnMembersCompletedFragment.newInstance(dubResult, courseResource.module_name));
    }

    /**
     * 显示分享视图及处理操作.
     */
    private void shareResult(SocializeShareEntity socializeShareEntity) {
        // share_url is rewritten in place below. The server's original URL is therefore cached on
        // the first call and reused later, so a second share tap rebuilds from the base instead of
        // appending a second query. onSuccess clears the cache whenever fresh entities arrive.
        try {
            if (shareBaseUrl == null) {
                shareBaseUrl = socializeShareEntity.share_url;
            }
            // Appends the dub id, the current access token and a signature over the dub id. For
            // example, with dubId 12 the result reads base?dub_id=12&token=…&client_sign=….
            socializeShareEntity.share_url = shareBaseUrl + "?dub_id=" + dubId + "&token=" + OauthApplicationLike.getToken().access_token + "&client_sign=" + CryptoUtils.sign(dubId + "&com.pelbelor.enteacher");
            socializeShareEntity.share_url = UrlBuilder.addSubjectKeepFragment(socializeShareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());

            // Uses the user's real name for title placeholder 1, falling back to the numeric user
            // id when the name is empty.
            String replace_str1 = TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name) ? OauthApplicationLike.getCurrentUserId() + "" : OwnApplicationLike.getUserInfo().real_name;
            socializeShareEntity.title = HtmlUtil.replacePlaceholder(socializeShareEntity.title, replace_str1, 1);
            socializeShareEntity.title = HtmlUtil.replacePlaceholder(socializeShareEntity.title, courseResource.content.get(0).material_title, 2);
            socializeShareEntity.content = HtmlUtil.replacePlaceholder(socializeShareEntity.content, dubResult.star + "", 1);
            socializeShareEntity.content = HtmlUtil.replacePlaceholder(socializeShareEntity.content, getResources().getString(R.string.zhl_app_name), 2);
            // Like the title, the image comes from the first content item, so content must be
            // non-empty here.
            socializeShareEntity.image_url = courseResource.content.get(0).image_url;

            ShareUrlParams.appendShareParams(socializeShareEntity);

            // The callback is tagged with the dub id as a string. Its onStart turns the chosen
            // channel into a readable label for analytics.
            ShareHelper.openBoard(socializeShareEntity, this, new ShareCallback(String.valueOf(dubId), "乐配音-配音完成") {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    super.onStart(share_media);
                    String medea ="";
                    // Channels other than these four, or a null channel, leave the label empty.
                    if (share_media != null){
                        if (share_media.equals(SHARE_MEDIA.QQ)){
                            medea = "QQ";
                        }
                        if (share_media.equals(SHARE_MEDIA.QZONE)){
                            medea = "QQ空间";
                        }
                        if (share_media.equals(SHARE_MEDIA.WEIXIN)){
                            medea = "微信";
                        }
                        if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                            medea = "微信朋友圈";
                        }
                    }

                    // The share-channel event is logged only when the result and a first content
                    // item exist.
                    if (dubResult != null && courseResource != null && courseResource.content != null && courseResource.content.size() > 0) {
                        AnalyticsEvents.logShareChannelClick(dubResult.score,String.valueOf(courseResource.content.get(0).video_id),courseResource.content.get(0).material_title,medea);
                    }
                }

            });
        } catch (Exception ex) {
            // Any exception while building the share data, such as missing content or token, is
            // printed, and the share board is not opened.
            ex.printStackTrace();
        }
    }

    /**
     * 显示发布弹框.
     */
    private void showPublishDialog() {
        // Reached only after a dub submission with no homework and no course dub. The analytics
        // events here are logged only when the resource has a module name, as elsewhere in this
        // class.
        if (!TextUtils.isEmpty(courseResource.module_name)) {
            AnalyticsEvents.logSubmitDubbingNotificationPopup();
        }
        PublishCompletedDialog.newInstance(dubResult.score, new PublishCompletedDialog.PublishActionListener() {
            @Override
            public void onHomeClick() {
                if (!TextUtils.isEmpty(courseResource.module_name)) {
                    AnalyticsEvents.logSubmitDubbingBackHomeClick();
                }
                // Going home posts a close event with true before finishing this screen.
                EventBus.getDefault().post(new CloseEvent(true));
                finish();
            }

            @Override
            public void onShareClick() {
                if (!TextUtils.isEmpty(courseResource.module_name)) {
                    AnalyticsEvents.logSubmitDubbingShareClick();
                }
                // Sharing requests share content (code 27). The reply in onSuccess caches it and
                // opens the share board.
                executeLoadingCanStop(RequestFactory.create(27, 33), DubCompletedActivity.this);
            }
        }).showDialog(this);
    }

    @Override
    public void initComponentEvent() {
        // 绑定事件
        backView.setOnClickListener(this);
        // Every click reaches onClick, which dispatches on the view id.
        refreshView.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // courseResource and dubResult must be present, and content must have at least one item,
        // since they are dereferenced here without checks.
        Intent intent = getIntent();

        courseResource = (CourseResourceEntity) intent.getSerializableExtra(COURSE_RESOURCE_KEY);
        dubResult = (UserDubResultEntity) intent.getSerializableExtra(DUB_RESULT_KEY);
        Serializable dubEntities = intent.getSerializableExtra(DUB_ENTITY_KEY);
        fromWhere = getIntent().getStringExtra(FROM_WHERE_KEY);
        fromWhereId = getIntent().getStringExtra(FROM_WHERE_ID_KEY);

        titleView.setText(courseResource.content.get(0).material_title);

        // Label priority is homework, then course dub, then the default. A homework that is also a
        // course dub still gets the homework label.
        if (courseResource.homework_id != 0) {
            finishView.setText("提交作业");
        } else if (courseResource.is_course_dub) {
            finishView.setText("完成");
        } else {
            finishView.setText("完成配音");
        }
        // Plays the locally recorded video file. The delayed click on the start button auto-plays
        // it one second after setup.
        videoPlayer.setUp(dubResult.user_video_path, 0, "");
        videoPlayer.thumbImageView.setImageURI(FrescoHelper.parseUriOrEmpty(courseResource.content.get(0).image_url));
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.startButton.performClick();
            }
        }, 1000);
        // The fragments are only built here; onResume, which runs after onCreate, picks and shows
        // one.
        initFragments(dubEntities);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows that left the app can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Lets the player consume back first, for example to leave full screen, before the
        // activity handles it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                if (!TextUtils.isEmpty(courseResource.module_name)) {
                    AnalyticsEvents.logInterestingDubbingBackClick(courseResource.module_name);
                }
                finish();
                break;
            case R.id.tv_refresh:
                // Set false on the first tap so quick repeated taps launch the recording screen
                // only once. The analytics below still fire on every tap.
                if (restartAllowed) {
                    restartAllowed = false;
                    DubbingActivity.start(this, courseResource);
                    finish();
                }
                if (dubResult != null && courseResource != null && courseResource.content != null && courseResource.content.size() > 0) {
                    AnalyticsEvents.logRedubbingClick(dubResult.score, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title);
                }
                if (!TextUtils.isEmpty(courseResource.module_name)) {
                    AnalyticsEvents.logInterestingDubbingRetakeClick(courseResource.module_name);
                }
                break;
            case R.id.tv_finish:
                if (!TextUtils.isEmpty(courseResource.module_name)) {
                    AnalyticsEvents.logInterestingDubbingCompleteClick(courseResource.module_name);
                }
                // Once share content is loaded, the finish button reopens the share board with the
                // cached first entity and skips every submission stage.
                if (shareEntities != null && !shareEntities.isEmpty()) {
                    shareResult(shareEntities.get(0));
                    return;
                }
                // 上传录音
                if (!audioUploaded) {
                    // Stage one uploads the audio. The loading dialog stays up through the
                    // following submit request, whose reply or failure hides it.
                    showLoadingDialog();
                    BosUploader.uploadFile("TypeDUB", dubResult.user_audio_path, new BosUploader.UploadCallback() {
                        @Override
                        public void onFail(String failText) {
                            // audioUploaded stays false on failure, so the next tap retries the
                            // upload.
                            hideLoadingDialog();
                            toast(failText);
                        }

                        @Override
                        public void onSuccess(String url) {
                            // An empty URL counts as a failure, even though the upload reported
                            // success.
                            if (!TextUtils.isEmpty(url)) {
                                audioUploaded = true;
                                dubResult.user_audio_url = url;
                                // Submits the dub with the uploaded audio URL (code 209). Its
                                // reply supplies the dub id.
                                execute(RequestFactory.create(209, dubResult), DubCompletedActivity.this);
                                try {
                                    // Removes the locally stored course resource record for this
                                    // catalog and material. A database error is only printed and
                                    // does not stop the submission.
                                    CourseResDao.getInstance().deleteByCatalogAndMaterial(courseResource.course_catalog_id, courseResource.content.get(0).material_id);
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                hideLoadingDialog();
                                toast("提交失败，请重试");
                            }
                        }
                    });
                } else {
                    // Stage two: the audio is uploaded, but the dub submission has not succeeded
                    // yet, so only the submission is retried.
                    if (!dubSubmitted) {
                        execute(RequestFactory.create(209, dubResult), DubCompletedActivity.this);
                    } else {
                        // Stage three: with a dub id in hand, an unsent homework is submitted
                        // through code 253 for a course dub or 234 otherwise. Once it succeeds,
                        // later taps fall through to sharing.
                        if (courseResource.homework_id != 0 && !homeworkSubmitted) {
                            if (courseResource.is_course_dub) {
                                //课程配音提交作业
                                executeLoadingCanStop(RequestFactory.create(253, courseResource, dubId), this);
                            } else {
                                //提交作业
                                executeLoadingCanStop(RequestFactory.create(234, courseResource, dubId), this);
                            }
                        } else {
                            if (!TextUtils.isEmpty(courseResource.module_name)) {
                                AnalyticsEvents.logSubmitDubbingShareClick();
                            }
                            //分享
                            executeLoadingCanStop(RequestFactory.create(27, 33), DubCompletedActivity.this);
                        }
                    }
                }
                // Logged on every finish tap that gets this far. The early return for cached share
                // content skips it.
                if (dubResult != null && courseResource != null && courseResource.content != null && courseResource.content.size() > 0) {
                    AnalyticsEvents.logShareVideoClick(dubResult.score, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_completed);

        // Must come before initComponentEvent and initComponentValue, which use the injected
        // views.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
        //作业不需要算学习时长
        if (courseResource.homework_id <= 0) {
            // Study time is tracked only when the resource has no homework id greater than zero.
            sessionTracker = TimingUtil.createForSubject(courseResource.catalog_id, 10, SubjectEnum.ENGLISH, "乐配音-听录音配音时长");
        }

        if (!TextUtils.isEmpty(courseResource.module_name)) {
            // The membership label reflects membership at creation time.
            AnalyticsEvents.logInterestingDubbingResultsPage(MembershipUtil.hasAnyMember() ? "会员" : "非会员");
        }
        AnalyticsEvents.logPreviewDubbingPageView();
    }

    @Override
    protected void onDestroy() {
        if (courseResource != null && courseResource.content != null && courseResource.content.size() > 0 && dubResult != null) {
            // Sends the source and source id captured from the launching intent along with the
            // video details and score.
            AnalyticsEvents.logPreviewDubbingPage(fromWhere, fromWhereId, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title, dubResult.score);
        }
        // Clears the player's saved position for this video, then deletes the recorded video file
        // itself.
        JCUtils.clearSavedProgress(videoPlayer.getContext(), dubResult.user_video_path);
        if (dubResult != null && !TextUtils.isEmpty(dubResult.user_video_path)) {
            File file = new File(dubResult.user_video_path);
            if (file.exists()) {
                file.delete();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String errMsg) {
        // No state flag changes on failure, so the next finish tap retries the same stage.
        hideLoadingDialog();
        toast(errMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Homework, course dubs and any membership get the member fragment. Everyone else gets the
        // non-member one. The choice is re-checked on each resume.
        if (courseResource.homework_id != 0 || courseResource.is_course_dub || MembershipUtil.hasAnyMember()) {
            switchFragment(fragments.get(0));
        } else {
            switchFragment(fragments.get(1));
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Replies are handled per request code only when the result reports success. Otherwise the
        // else branch below shows the server message.
        if (result.getR()) {
            switch (request.getRequestCode()) {
                case 27:
                    hideLoadingDialog();
                    shareEntities = (List<SocializeShareEntity>) result.getT();
                    // New entities carry their own base URL, so the cached one is dropped before
                    // sharing.
                    shareBaseUrl = null;
                    if (shareEntities != null && !shareEntities.isEmpty()) {
                        shareResult(shareEntities.get(0));
                    }
                    break;

                case 209:
                    hideLoadingDialog();
                    // Notifies other screens that dubbing finished, then sends module id, scaled
                    // score, stars and index (code 198). The reply drives gold handling.
                    EventBus.getDefault().post(new DubbingFinishEvent());

                    execute(RequestFactory.create(198, dubResult.module_id, dubResult.score * 100, dubResult.star, courseResource.index), this);
                    try {
                        Analytics.getInstance().reportTask("VC_TASK_DUB");
                        dubSubmitted = true;
                        // The reply map holds the id as a Double. For example, 12.0 is unboxed and
                        // truncated to 12. Any other type throws and lands in the catch below.
                        dubId = (int) (double) ((Map<String, Object>) result.getT()).get("dub_id");
                        courseResource.score = (dubResult.score * 100);
                        // Homework is submitted immediately. A plain dub turns the button into a
                        // share button and shows the publish dialog. A course dub without homework
                        // does neither and waits for the 198 reply.
                        if (courseResource.homework_id != 0) {
                            showLoadingDialog();
                            if (courseResource.is_course_dub) {
                                //课程配音提交作业
                                execute(RequestFactory.create(253, courseResource, dubId), this);
                            } else {
                                //提交作业
                                execute(RequestFactory.create(234, courseResource, dubId), this);
                            }
                        } else if (!courseResource.is_course_dub) {
                            finishView.setText("分享");
                            showPublishDialog();
                        }

                        //提交新手任务
                        execute(RequestFactory.create(733, 5), this);
                    } catch (Exception e) {
                        // Exceptions are only printed. Requests already sent before the failing
                        // line still complete.
                        e.printStackTrace();
                    }
                    break;
                case 234:
                case 253:
                    hideLoadingDialog();
                    // Set before the dialog, so a later finish tap would move on to sharing rather
                    // than resubmit.
                    homeworkSubmitted = true;
                    showCompletedDialog();
                    break;
                case 198:
                    hideLoadingDialog();
                    // A null gold entity ends handling here, with no detail request and no screen
                    // change.
                    CourseGoldEntity entity = (CourseGoldEntity) result.getT();
                    if (entity != null) {
                        // Sends the detailed result, including cloud audio URL, timing, oral
                        // coefficient, result JSON, scaled score and stars (code 216).
                        execute(RequestFactory.create(216, dubResult.module_id, 0, dubResult.user_yun_url, dubResult.result_time, courseResource.oral_coefficient, dubResult.result_jsons, dubResult.score * 100, dubResult.star), DubCompletedActivity.this);

                        // For a course dub outside homework, the earned gold goes onto the
                        // resource before the study guide screen restarts with it, and this screen
                        // then finishes.
                        if (courseResource.is_course_dub && courseResource.homework_id == 0) {
                            courseResource.get_gold = entity.gold;
                            StudyGuideActivity.reStart(this, courseResource, false);
                            finish();
                        }
                    }
                    break;
                case 733:
                    NewBieTaskEntity newBieTaskEntity = (NewBieTaskEntity) result.getT();
                    // The coin dialog and its analytics appear only when the task status is 1.
                    if (newBieTaskEntity.status == 1) {
                        GetNewTaskCoinDialog.newInstance(newBieTaskEntity).show(getSupportFragmentManager());
                        AnalyticsEvents.logNewUserBonusPopover();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // For homework submissions, a failure code of 2 also broadcasts a session-expired
            // event. Every failed reply hides the loading dialog and shows the server message.
            if ((request.getRequestCode() == 234 || request.getRequestCode() == 253) && result.getCode() == 2) {
                EventBus.getDefault().post(new SessionExpiredEvent());
            }
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }
}
