/*
 * Shows the result of a spoken-English PK match. The launching intent supplies the match and user
 * ids, and the activity requests the match record as request type 138, signed with an encrypted
 * "pkUserId_pkResultId" string. When the record arrives it fills in avatars, names, scores, coin
 * changes and the win, lose or draw image. Which buttons show depends on whether the viewer
 * started the match, whether the page was opened from a match, the record's type and the
 * membership state. Sharing fetches share text with request type 27 and opens a share board, and
 * the replay and rechallenge buttons hand a locally stored lesson to SpokenLessonLoader.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;
import com.pelbelor.xxxx.aphone.util.ShareContentUtil;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.LogUtil;
import zhl.common.utils.DensityUtils;

public class SpokenPkResultActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Intent extra keys written by both start overloads and read back in initComponentValue, so
     * both sides must use the same constant.
     */
    private static final String EXTRA_LESSON_ID = "LESSON_ID_KEY";
    private static final String EXTRA_LESSON_NAME = "LESSON_NAME_KEY";
    private static final String EXTRA_PK_RESULT_ID = "pkResultId";
    private static final String EXTRA_PK_UID = "pkUId";
    private static final String EXTRA_IS_PK_IN = "is_pk_in";
    private static final String EXTRA_BE_PK_UID = "BE_PK_UID_KEY";

    @ViewInject(R.id.ib_back)
    private TextView mButBack;

    @ViewInject(R.id.bt_share)
    private Button mButShare;

    @ViewInject(R.id.rl_title)
    private RelativeLayout mRlTitle;

    /**
     * 结果典详情按钮
     */
    @ViewInject(R.id.bt_pk_result)
    private Button mButPkResult;

    @ViewInject(R.id.bt_return)
    private Button mButReturn;

    @ViewInject(R.id.tv_emigrated)
    private TextView mButEmigrated;

    /**
     * Created in onCreate with this activity and released and nulled in onDestroy; the replay and
     * rechallenge buttons use it to open a lesson in mode 2 or mode 3.
     */
    public SpokenLessonLoader mCourseDataUtil;

    /**
     * 再挑战一下
     */
    @ViewInject(R.id.bt_pk_again)
    private Button mButPkAgain;

    @ViewInject(R.id.ll_btns)
    private LinearLayout mLlBtn;

    /**
     * 平板上显示的区域
     */
    @ViewInject(R.id.v_table_suit)
    private View mVTableSuit;

    /**
     * 页面底部的占位空白
     */
    @ViewInject(R.id.v_last_space)
    private View mVLastSpace;

    @ViewInject(R.id.rl_loading)
    private RequestLoadingView mLoadingViews;

    /**
     * 用户头像
     */
    @ViewInject(R.id.sdv_pk_result_user)
    private SimpleDraweeView mSdUser;

    /**
     * 胜利的图标
     */
    @ViewInject(R.id.iv_win_icon)
    private ImageView mIvWinIcon;

    /**
     * 对手胜利的图标
     */
    @ViewInject(R.id.iv_rival_win_icon)
    private ImageView mIvWinIconRadio;

    /**
     * 用户胜利和失败的金币增加或扣除
     */
    @ViewInject(R.id.tv_result_coin)
    private TextView mTvResultCoin;

    /**
     * 用户名
     */
    @ViewInject(R.id.tv_user_name)
    private TextView mTvUserName;

    /**
     * 用户得分
     */
    @ViewInject(R.id.tv_user_score)
    private TextView mTvUserScore;

    /**
     * 对手头像
     */
    @ViewInject(R.id.sdv_pk_result_rival)
    private SimpleDraweeView mSdRival;

    /**
     * 对手自己的金币增长
     */
    @ViewInject(R.id.tv_rival_coin)
    private TextView mTvRivalCoin;

    /**
     * 对手的名字
     */
    @ViewInject(R.id.tv_rival_name)
    private TextView mTvRivalName;

    /**
     * 对手的得分 单位：分
     * 分数除以100 单位用分显示
     */
    @ViewInject(R.id.tv_rival_score)
    private TextView mTvRivalScore;

    /**
     * 胜利、失败或平局的结果图
     */
    @ViewInject(R.id.iv_result_image)
    private ImageView mIvResultImage;

    /**
     * Read from EXTRA_IS_PK_IN. When true the return button stays and the bottom spacer is hidden;
     * when false it is the other way round.
     */
    private boolean isPkIn;

    /**
     * 是否胜利了 true表示胜利，false失败
     */
    private boolean isWin;

    /**
     * 匹配id
     */
    private int pkResultId;

    /**
     * 匹配详情
     */
    private LessonPKResultEntity pkResult;

    /**
     * 发起PK的用户id
     */
    private long pkUserId;

    /**
     * 被PK的用户id
     */
    private long bePkUserId;

    /**
     * Only the seven-argument start overload supplies these two values; with the short overload
     * lessonId stays 0 and lessonName is null.
     */
    private int lessonId;

    private String lessonName;

    /**
     * 当前英语教材信息
     */
    private NewUserBookInfoEntity bookInfo;

    /**
     * Handed to the share board in onSuccess; when a share reports a result it requests the PK
     * share reward.
     */
    private ShareCallback shareListener;

    /**
     * Runs on the UI thread only after a successful 138 response has set pkResult, because every
     * line here reads that record.
     */
    private void initViews() {
        boolean isOpenMembership = MembershipUtil.isMembershipOpen(pkResult.period);
        isWin = pkResult.if_win == 1;
        // Type 2 records hide the button row and the detail button, and other types show the
        // replay button. The membership check below runs afterwards so it can still hide the
        // replay and rechallenge buttons.
        if (pkResult.type == 2) {
            mLlBtn.setVisibility(View.INVISIBLE);
            mButPkResult.setVisibility(View.INVISIBLE);
        } else mButEmigrated.setVisibility(View.VISIBLE);
        if (!isOpenMembership) {
            mButPkAgain.setVisibility(View.GONE);
            mButEmigrated.setVisibility(View.GONE);
        }

        // An empty avatar URL falls back to the bundled default head image; the rival avatar below
        // does the same.
        if (DensityUtils.isEmptyString(pkResult.pk_avatar_url)) {
            mSdUser.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
        } else mSdUser.setImageURI(FrescoHelper.parseUriOrEmpty(pkResult.pk_avatar_url));

        if (TextUtils.isEmpty(pkResult.be_pk_avatar_url)) {
            mSdRival.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
        } else mSdRival.setImageURI(FrescoHelper.parseUriOrEmpty(pkResult.be_pk_avatar_url));

        // if_win describes the initiator (the pk_ fields), so the crown goes over the initiator
        // when it is 1 and over the rival otherwise.
        mIvWinIcon.setVisibility(isWin ? View.VISIBLE : View.INVISIBLE);
        mIvWinIconRadio.setVisibility(isWin ? View.INVISIBLE : View.VISIBLE);


        // The viewer sees the win image when the initiator won and the viewer is the initiator, or
        // when the initiator lost and the viewer is someone else. For example, with if_win 0,
        // pkUserId 5 and the current user 7, the result is the win image.
        mIvResultImage.setImageResource((isWin && pkUserId == OauthApplicationLike.getUserId()) || (!isWin && pkUserId != OauthApplicationLike.getUserId()) ? R.drawable.spoken_pk_result_win : R.drawable.spoken_pk_result_lose);
        //等平
        if (pkResult.if_win == -1) {
            // A draw (if_win -1) must come after the lines above, because it overrides both icons
            // and the image they just set.
            mIvWinIcon.setVisibility(View.INVISIBLE);
            mIvWinIconRadio.setVisibility(View.INVISIBLE);
            mIvResultImage.setImageResource(R.drawable.spoken_pk_result_equal);
        }

        mTvUserName.setText(pkResult.pk_user_name);
        mTvRivalName.setText(pkResult.be_pk_user_name);
        // Scores are kept in hundredths and shown with integer division, so 8550 displays as a
        // large "85" followed by 分.
        mTvRivalScore.setText(Html.fromHtml("<big>" + String.valueOf(pkResult.be_pk_score / 100) + "</big> 分"));
        mTvUserScore.setText(Html.fromHtml("<big>" + String.valueOf(pkResult.pk_score / 100) + "</big> 分"));
        bookInfo = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        // The result analytics event is only logged when an English book is stored for the user.
        if (bookInfo != null)
            AnalyticsEvents.logPkResult(String.valueOf(bookInfo.edition_id), bookInfo.edition_name, pkResult.pk_score, String.valueOf(lessonId), lessonName, isWin, pkResult.be_pk_user_name, String.valueOf(bePkUserId));
        // On a win both labels use pk_get_gold, on a loss both use be_pk_get_gold, and on a draw
        // both show be_pk_get_gold with no label. For example, pk_get_gold 500 gives "胜利 +5" and
        // "失败 -5".
        if (pkResult.if_win == 1) {//胜利
            mTvResultCoin.setText("胜利 +" + pkResult.pk_get_gold / 100);
            mTvRivalCoin.setText("失败 -" + pkResult.pk_get_gold / 100);
        } else if (pkResult.if_win == 0) {//失败
            mTvResultCoin.setText("失败 -" + pkResult.be_pk_get_gold / 100);
            mTvRivalCoin.setText("胜利 +" + pkResult.be_pk_get_gold / 100);
        } else {
            mTvResultCoin.setText(pkResult.be_pk_get_gold / 100 + "");
            mTvRivalCoin.setText(pkResult.be_pk_get_gold / 100 + "");
        }

        if (pkResult.en_text==null) {
            // Without English text there is nothing for the detail page to show, so its button is
            // removed.
            mButPkResult.setVisibility(View.GONE);
        }
    }

    /**
     * Short entry point with no lesson id or name.
     */
    public static void start(Context context, int pkResultId, long pkUserId, boolean isPkIn, long bePkUId) {
        Intent intent = new Intent(context, SpokenPkResultActivity.class);
        intent.putExtra(EXTRA_PK_RESULT_ID, pkResultId);
        intent.putExtra(EXTRA_PK_UID, pkUserId);
        intent.putExtra(EXTRA_IS_PK_IN, isPkIn);
        intent.putExtra(EXTRA_BE_PK_UID, bePkUId);
        context.startActivity(intent);
    }

    /**
     * Full entry point; lessonId and lessonName feed the analytics event and the share callback
     * label.
     */
    public static void start(Context context, int pkResultId, long pkUserId, boolean isPkIn, int lessonId, String lessonName, long bePkUId) {
        Intent intent = new Intent(context, SpokenPkResultActivity.class);
        intent.putExtra(EXTRA_PK_RESULT_ID, pkResultId);
        intent.putExtra(EXTRA_PK_UID, pkUserId);
        intent.putExtra(EXTRA_IS_PK_IN, isPkIn);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        intent.putExtra(EXTRA_LESSON_NAME, lessonName);
        intent.putExtra(EXTRA_BE_PK_UID, bePkUId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so that share flows which return through this
        // activity can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initComponentEvent() {
        mButBack.setOnClickListener(this);
        mButShare.setOnClickListener(this);
        mButPkAgain.setOnClickListener(this);
        mButPkResult.setOnClickListener(this);
        mButReturn.setOnClickListener(this);
        mButEmigrated.setOnClickListener(this);
        shareListener = new ShareCallback(String.valueOf(lessonId), "PK结果页") {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A completed share earns the PK share reward; the two zero arguments go to the
                // reward helper unchanged.
                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.PK_SHARE, 0, 0);
            }
        };
    }

    @Override
    public void initComponentValue() {
        // -1 means no match id was passed. In that case no request is sent, and the loading view
        // and data fields stay unset.
        pkResultId = getIntent().getIntExtra(EXTRA_PK_RESULT_ID, -1);
        isPkIn = getIntent().getBooleanExtra(EXTRA_IS_PK_IN, false);
        pkUserId = getIntent().getLongExtra(EXTRA_PK_UID, 0);
        lessonId = getIntent().getIntExtra(EXTRA_LESSON_ID, 0);
        lessonName = getIntent().getStringExtra(EXTRA_LESSON_NAME);
        bePkUserId = getIntent().getLongExtra(EXTRA_BE_PK_UID, 0);
        // Tablets show an extra layout area.
        if (DensityUtils.isTablet(this)) {
            mVTableSuit.setVisibility(View.VISIBLE);
        }

        mLoadingViews.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                String data = "";
                try {
                    data = CryptoUtils.encrypt(pkUserId + "_" + pkResultId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLoadingViews.showLoading();
                execute(RequestFactory.create(138, pkResultId, data), SpokenPkResultActivity.this);
            }
        });

        // Initial load of the match record. If encryption fails, the page toasts, closes and
        // returns before the visibility rules below are applied.
        if (pkResultId != -1) {
            String data = "";
            try {
                data = CryptoUtils.encrypt(pkUserId + "_" + pkResultId);
            } catch (Exception e) {
                e.printStackTrace();
                toast("初始化数据失败，请重试！");
                finish();
                return;
            }
            mLoadingViews.showLoading();
            execute(RequestFactory.create(138, pkResultId, data), this);
        }

        // Only pages opened from a match keep the return button.
        if (!isPkIn) {
            mButReturn.setVisibility(View.GONE);
        } else mVLastSpace.setVisibility(View.GONE);

        //非该用户查看不能分享和查看详情
        if (pkUserId != OauthApplicationLike.getUserId()) {
            // These rules run before the record arrives. When the viewer is not the initiator, the
            // share and detail buttons and the bottom spacer are hidden.
            mVLastSpace.setVisibility(View.GONE);
            mButShare.setVisibility(View.GONE);
            mButPkResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every listener set in initComponentEvent lands here. All cases except back and return
        // read pkResult, which is set only by a successful 138 response.
        switch (v.getId()) {
            case R.id.ib_back:
                //PK结果页-返回
                AnalyticsEvents.logPracticePkResultsReturnClick();
                finish();
                break;
            case R.id.bt_share://PK结果页-分享
                AnalyticsEvents.logPkResultShareClick();
                AnalyticsEvents.logPracticePkResultsShareClick();
                // Share text is chosen by outcome, as request 27 with id 35 for a win, 36 for a
                // loss and 37 for a draw; onSuccess opens the share board.
                if (pkResult.if_win == 1) {
                    executeLoadingCanStop(RequestFactory.create(27, 35),this);
                }else if (pkResult.if_win == 0){
                    executeLoadingCanStop(RequestFactory.create(27, 36),this);
                }else {
                    executeLoadingCanStop(RequestFactory.create(27, 37),this);
                }
                break;
            case R.id.tv_emigrated:
                // The lesson must already be in the local lesson store, otherwise the page asks
                // the user to load lesson data first.
                LessonEntity lessonEntity = LessonDao.getInstance().findLessonById(pkResult.lesson_id);
                if (lessonEntity == null) {
                    toast("关卡信息未加载，请先加载关卡信息");
                    return;
                }
                // Mode 2 replays the lesson.
                mCourseDataUtil.startLesson(lessonEntity, 2);
                break;
            case R.id.bt_pk_again:
                LogUtil.debug("courseeeId",pkResult.lesson_id+"'");
                LessonEntity entity = LessonDao.getInstance().findLessonById(pkResult.lesson_id);
                if (entity == null) {
                    toast("关卡信息未加载，请先加载关卡信息");
                    return;
                }
                // Mode 3 starts a new challenge on the same lesson.
                mCourseDataUtil.startLesson(entity, 3);
                break;
            // 查看详情
            case R.id.bt_pk_result:
                // The loaded record is passed to the detail page with its pk_id already filled in.
                SpokenPkResultDetailActivity.start(this, pkResult, true);
                break;
            // 点击返回按钮 直接关闭页面
            case R.id.bt_return:
                AnalyticsEvents.logPracticePkRestClick();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject binds the @ViewInject fields, and the
        // listeners and loading calls that follow use those fields.
        setContentView(R.layout.spoken_pk_result_activity);
        AnalyticsEvents.logPracticePkResultsPage();
        ViewUtils.inject(this);
        // The loader has to exist before any click that starts a lesson.
        mCourseDataUtil = new SpokenLessonLoader(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Releases the loader's resources and drops the reference so it cannot be used after
        // destroy.
        if (mCourseDataUtil != null) {
            mCourseDataUtil.release();
            mCourseDataUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // Shows the error in the loading view, whose retry button re-sends request 138, and closes
        // any dialog opened by executeLoadingCanStop.
        mLoadingViews.showError(error);
        hideLoadingDialog();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When the server returns a false status flag, its message goes to the loading view
        // whatever the request type was.
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 138: {
                    pkResult = (LessonPKResultEntity) result.getT();
                    // The record's pk_id is set from the id in the launching intent, so pages
                    // opened from this one see the same id.
                    pkResult.pk_id = pkResultId;
                    // The UI update is posted to uiHandler so that initViews and hiding the loader
                    // run on the main thread.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initViews();
                            mLoadingViews.hideAll();
                        }
                    });
                    break;
                }
                case 27:{
                    // Only the first share entity is used. It is filled with the match id and
                    // lesson title and then opened with shareListener.
                    List<SocializeShareEntity> data = (List<SocializeShareEntity>) result.getT();
                    if (data!=null&&!data.isEmpty()){
                        SocializeShareEntity entity = data.get(0);
                        ShareHelper.openBoard(ShareContentUtil.fillEnglishShare(entity, pkResultId, pkResult.lesson_title),this,shareListener);
                    }else {
                        toast("分享内容获取失败，请重试");
                    }
                }
            }
        } else {
            mLoadingViews.showError(result.getMsg());
        }
        // Both request paths end here, so the blocking dialog is closed after either a share or a
        // load response.
        hideLoadingDialog();
    }
}
