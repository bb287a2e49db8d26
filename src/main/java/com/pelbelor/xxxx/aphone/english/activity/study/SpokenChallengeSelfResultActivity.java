/*
 * Shows the result of a spoken challenge the user played against their own best score. The left
 * side holds the stored highest score and the right side holds the new challenge score, labelled
 * with the current user's name or id. start packs the lesson, both scores and a result flag into
 * the intent. onCreate injects the views, builds the lesson loader and wires the clicks, then
 * reads the extras to fill the screen. The result flag sets the win icons, the result picture and
 * which coin label shows, and the retry button passes the same lesson back to the loader.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;

public class SpokenChallengeSelfResultActivity extends BaseStatisticsActivity {

    /**
     * Intent keys used by both start and initComponentValue; the string values must stay identical
     * on both sides for the extras to be found.
     */
    private static final String HIGHEST_SCORE_EXTRA = "HIGHTEST_SCORE";
    private static final String CHALLENGE_SCORE_EXTRA = "CHALLENGE_SCORE";
    private static final String IS_WIN_EXTRA = "is_win";
    private static final String LESSON_ENTITY_EXTRA = "LESSON_ENTITY";
    // 头部
    @ViewInject(R.id.ib_back)
    TextView backButton;
    @ViewInject(R.id.rl_title)
    RelativeLayout titleLayout;
    @ViewInject(R.id.v_table_suit)
    View tableSuitView;
    // 对战当事
    @ViewInject(R.id.sdv_pk_result_user)
    SimpleDraweeView userAvatar;
    @ViewInject(R.id.iv_win_icon)
    ImageView winIcon;
    @ViewInject(R.id.tv_result_coin)
    TextView resultCoin;
    @ViewInject(R.id.tv_user_name)
    TextView userName;
    @ViewInject(R.id.tv_user_score)
    TextView userScore;
    // 对战对手
    @ViewInject(R.id.sdv_pk_result_rival)
    SimpleDraweeView rivalAvatar;
    @ViewInject(R.id.tv_rival_coin)
    TextView rivalCoin;
    @ViewInject(R.id.tv_rival_name)
    TextView rivalName;
    @ViewInject(R.id.tv_rival_score)
    TextView rivalScore;
    @ViewInject(R.id.iv_rival_win_icon)
    ImageView rivalWinIcon;
    // 底部
    @ViewInject(R.id.iv_result_image)
    ImageView resultImage; // 结果图标
    @ViewInject(R.id.bt_pk_again)
    Button pkAgainButton;

    /**
     * Both scores arrive in hundredths, so 8650 is shown as 86.5; a missing extra reads as -1.
     */
    private int challengeScore;
    /**
     * 1 means the challenge score won, 0 means it lost, and -1 is shown as a draw; -1 is also the
     * value when the extra is absent.
     */
    private int isWin;
    /**
     * Kept so the retry button can start the same lesson again; it is null if the extra was
     * missing.
     */
    private LessonEntity lessonEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_challenge_result_activity);
        ViewUtils.inject(this);
        ViewUtils.inject(this);

        // The loader has to exist before any click can arrive, because the retry click calls it;
        // onDestroy releases it.
        mCourseDataUtil = new SpokenLessonLoader(SpokenChallengeSelfResultActivity.this);

        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Released before the base teardown and then nulled, so it cannot be released a second
        // time.
        if (mCourseDataUtil != null) {
            mCourseDataUtil.release();
            mCourseDataUtil = null;
        }
        super.onDestroy();
    }

    /**
     * Launches the screen. Scores are in hundredths, and isWin uses 1, 0 or -1 as interpreted in
     * initViews.
     */
    public static void start(Context context, LessonEntity lessonEntity, int highestScore, int challengeScore, int isWin) {
        Intent newIntent = new Intent(context, SpokenChallengeSelfResultActivity.class);
        newIntent.putExtra(HIGHEST_SCORE_EXTRA, highestScore);
        newIntent.putExtra(CHALLENGE_SCORE_EXTRA, challengeScore);
        newIntent.putExtra(IS_WIN_EXTRA, isWin);
        newIntent.putExtra(LESSON_ENTITY_EXTRA, lessonEntity);
        context.startActivity(newIntent);
    }


    private int highestScore;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        pkAgainButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {

        highestScore = getIntent().getIntExtra(HIGHEST_SCORE_EXTRA, -1);
        challengeScore = getIntent().getIntExtra(CHALLENGE_SCORE_EXTRA, -1);
        isWin = getIntent().getIntExtra(IS_WIN_EXTRA, -1);
        lessonEntity = (LessonEntity) getIntent().getSerializableExtra(LESSON_ENTITY_EXTRA);
        // Only tablets make the extra view visible; on phones it keeps the visibility set by the
        // layout.
        if (DensityUtils.isTablet(this)) {
            tableSuitView.setVisibility(View.VISIBLE);
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_pk_again:
                // Retry passes the lesson read from the intent back to the loader, together with
                // the fixed second argument.
                mCourseDataUtil.startLesson(lessonEntity, 4);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        // Both avatars come from the signed-in user's profile, because both sides are that user;
        // an empty URL falls back to the bundled default head.
        if (DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
            userAvatar.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            rivalAvatar.setImageURI(FrescoHelper.resUri(R.drawable.default_head));

        } else {
            userAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            rivalAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
        }
        // With isWin 1 the right-hand challenge side gets the icon and the win picture. Any other
        // value shows the left-hand icon and the lose picture, and -1 then overrides both icons
        // and the picture to show a draw.
        rivalWinIcon.setVisibility(isWin == 1 ? View.VISIBLE : View.INVISIBLE);
        winIcon.setVisibility(isWin == 1 ? View.INVISIBLE : View.VISIBLE);
        resultImage.setImageResource(isWin == 1 ? R.drawable.spoken_pk_result_win : R.drawable.spoken_pk_result_lose);
        if (isWin == -1) {
            winIcon.setVisibility(View.INVISIBLE);
            rivalWinIcon.setVisibility(View.INVISIBLE);
            resultImage.setImageResource(R.drawable.spoken_pk_result_equal); // 平局
        }
        userName.setText("历史最高分");
        // The right side is the current attempt, labelled with the user's real name or, when that
        // is empty, the numeric user id.
        rivalName.setText(TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name) ? String.valueOf(OauthApplicationLike.getCurrentUserId()) : OwnApplicationLike.getUserInfo().real_name);
        // Scores are hundredths: 9275 becomes 92.75, is formatted to one decimal as 92.8, and is
        // wrapped in big text before the unit.
        rivalScore.setText(Html.fromHtml("<big>" + String.format("%.1f", challengeScore * 1.0f / 100) + "</big>" + " 分"));
        userScore.setText(Html.fromHtml("<big>" + String.format("%.1f", highestScore * 1.0f / 100) + "</big>" + " 分"));
        // Only the winning side shows its coin label; for -1 or any other value both labels are
        // hidden.
        if (isWin == 1) {
            resultCoin.setVisibility(View.GONE);
            rivalCoin.setVisibility(View.VISIBLE);
        } else if (isWin == 0) {
            resultCoin.setVisibility(View.VISIBLE);
            rivalCoin.setVisibility(View.GONE);
        } else {
            rivalCoin.setVisibility(View.GONE);
            resultCoin.setVisibility(View.GONE);
        }
    }

    public SpokenLessonLoader mCourseDataUtil;

}
