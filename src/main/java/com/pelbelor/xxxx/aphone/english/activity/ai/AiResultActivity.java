/*
 * Shows the graded results of photo-based checking for one or more records: an image pager holds
 * one AiImageFragment per record id, and an answer pager with dot tabs shows each answer of the
 * shown image. Grading results reach the activity as EventBus events. TagResultEvent fills the
 * summary counts and rebuilds the answer pager, and ImageResetEvent switches to the no-match view.
 * Page changes flow both ways: picking an image reloads its fragment, and picking an answer tab
 * highlights that tag in the current fragment. A bottom panel slides open and closed by tap or
 * vertical swipe. Other actions share a captured result image to WeChat Moments with a possible
 * reward, retake a photo after the camera permission checks, and open feedback or support pages.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.adapter.ai.AiAnswerPageAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.ai.AiImageAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.ai.AiShareAdapter;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.english.fragment.ai.AiImageFragment;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import event.ExampleShowEvent;
import event.ImageResetEvent;
import event.TagResultEvent;

import events.AnswerSubmitEvent;
import appevent.PageEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.ServerConfig;

/**
 * Setup runs in a fixed order in onCreate: restore state, wire listeners, fill values, then
 * register on EventBus. It is also its own RequestCallback for generic requests and the page
 * listener of the answer pager.
 */
public class AiResultActivity extends BaseActivity implements RequestCallback, ViewPager.OnPageChangeListener {

    /**
     * Bundle keys shared by start(), restoreState(), onNewIntent() and onSaveInstanceState(). A
     * change here must be matched in all four.
     */
    private static String AI_INFO_KEY = "ai_info";
    private static String AI_IDS_KEY = "ai_ids";
    private static String AI_DEFAULT_POSITION_KEY = "ai_default_position";
    /**
     * Public key under which the AiParaEntity travels. Its funcId and subjectId choose which
     * buttons and summary texts are shown throughout the activity.
     */
    public static final String AI_PARA_KEY_RESULT = "AI_PARA_KEY_RESULT";
    @ViewInject(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabs;
    @ViewInject(R.id.viewPager_answer)
    ViewPager answerPager;
    @ViewInject(R.id.viewPager_Ai_Images)
    ViewPager imagePager;
    @ViewInject(R.id.view_hide)
    LinearLayout hideView;
    @ViewInject(R.id.view_not_match)
    LinearLayout notMatchView;
    @ViewInject(R.id.view_match)
    LinearLayout matchView;
    @ViewInject(R.id.view_direction)
    View directionView;
    @ViewInject(R.id.sv)
    ListViewForScrollView scrollList;

    @ViewInject(R.id.tv_result_total)
    TextView totalText;
    @ViewInject(R.id.tv_result_right)
    TextView rightText;
    @ViewInject(R.id.tv_result_wrong)
    TextView wrongText;
    @ViewInject(R.id.tv_result_more)
    TextView moreText;
    @ViewInject(R.id.tv_result_less)
    TextView lessText;
    @ViewInject(R.id.ll_word_write_result)
    LinearLayout wordWriteResultLayout;
    @ViewInject(R.id.tv_take_picture_again)
    TextView retakeText;
    @ViewInject(R.id.tv_take_picture_again_success)
    TextView retakeSuccessText;
    @ViewInject(R.id.tv_see_support)
    TextView supportText;
    @ViewInject(R.id.tv_back)
    TextView backText;
    @ViewInject(R.id.tv_feed_back)
    TextView feedbackText;
    @ViewInject(R.id.iv_up_Down)
    ImageView upDownIcon;
    @ViewInject(R.id.ll_bottom_bt)
    LinearLayout bottomButtonsLayout;
    @ViewInject(R.id.view_share)
    RelativeLayout shareView;
    @ViewInject(R.id.ll_zxf_bts)
    LinearLayout zxfButtonsLayout;
    @ViewInject(R.id.ll_no_result)
    LinearLayout noResultLayout;
    @ViewInject(R.id.ll_no_net)
    LinearLayout noNetLayout;
    @ViewInject(R.id.tv_no_net_retake)
    TextView noNetRetakeText;
    @ViewInject(R.id.ll_share_have_gold)
    LinearLayout shareGoldLayout;
    /**
     * Adapter for the share list. It is created in initShareViews and holds a single blank item
     * that sits between the share header and footer.
     */
    private AiShareAdapter shareAdapter;

    /**
     * Index of the image page to open first when several record ids are passed. When the extra is
     * absent, getInt yields 0.
     */
    private int defaultPosition;
    private int imageWidth;
    private int imageHeight;
    /**
     * Full height of the collapsible panel, used as the end value of the expand animation and the
     * start value of the collapse animation.
     */
    private int bottomPanelHeight;
    /**
     * Right-answer count from the last TagResultEvent, printed into the share header text.
     */
    private int answeredCount;
    /**
     * Record ids for the image pager. This is null when the activity was started with a single
     * AiInfoEntity, so initComponentValue uses aiInfo in that case.
     */
    private ArrayList<Integer> recordIds;
    /**
     * Image fragment of the current page. It is set only in onPageSelected, so it stays null until
     * the answer pager has been set up once; every use checks for null.
     */
    private AiImageFragment currentImageFragment;
    private AiAnswerPageAdapter answerPageAdapter;
    private AiImageAdapter imageAdapter;
    private AiInfoEntity aiInfo;
    private View headerView;
    private View footerView;
    private TextView shareNameText;
    private ImageView shareHeadImage;
    private ImageView shareAiImage;
    private ImageView shareQrCodeImage;
    private TextView shareAppTitleText;
    private TextView shareAppContentText;
    private TextView shareRightCountText;
    private AiParaEntity paraEntity;
    /**
     * Created in initComponentEvent and cleared in onDestroy, so the delayed share runnable cannot
     * run after the activity is gone.
     */
    private Handler handler;
    private UserEntity userInfo;
    private List<String> shareItems;
    /**
     * Raw Y of the last ACTION_DOWN on matchView, compared on ACTION_UP to detect a swipe.
     */
    private float touchStartY;
    /**
     * Record of the last TagResultEvent. Its share flag drives the gold badge, and its id is sent
     * with the share reward request.
     */
    private AiInfoEntity shareInfo;

    @Override
    public void initComponentEvent() {
        handler = new Handler();
        // The height is read after layout by posting to the view. If the panel starts GONE,
        // getHeight is 0, so it is measured with unspecified specs to get its natural height
        // instead.
        hideView.post(new Runnable() {
            @Override
            public void run() {
                bottomPanelHeight = hideView.getHeight();
                if (0 == bottomPanelHeight) {
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    hideView.measure(widthSpec, heightSpec);
                    bottomPanelHeight = hideView.getMeasuredHeight();

                }
            }
        });
        backText.setOnClickListener(this);
        // Book checking and math show the feedback, share, support and retake controls.
        // Handwritten word checking hides them, and other function ids leave the layout defaults
        // unchanged.
        if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() ||
                paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
            feedbackText.setOnClickListener(this);
            feedbackText.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(this);
            shareView.setVisibility(View.VISIBLE);
            supportText.setOnClickListener(this);
            retakeText.setOnClickListener(this);
            retakeSuccessText.setOnClickListener(this);
            noNetRetakeText.setOnClickListener(this);
            bottomButtonsLayout.setVisibility(View.VISIBLE);
        } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            feedbackText.setVisibility(View.GONE);
            shareView.setVisibility(View.INVISIBLE);
            bottomButtonsLayout.setVisibility(View.GONE);
        }
        directionView.setOnClickListener(this);
        // Swipe detection compares only the down and up positions. Moving up more than 100 px
        // opens the panel, and moving down more than 100 px closes it. For example, down at 800
        // and up at 650 gives dis = 150, which expands a hidden panel.
        matchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float touchY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchY = event.getRawY();
                        float dis = touchStartY - touchY;
                        // The check against the panel's visibility keeps a repeated swipe from
                        // restarting the animation in the same direction.
                        if (dis > 0 && dis > 100 && hideView.getVisibility() != View.VISIBLE) {
                            expandView(hideView);
                            if (null != currentImageFragment) {
                                // focusTag gets 1 when the panel opens and 0 when it closes,
                                // matching the panel state.
                                currentImageFragment.focusTag(1);
                            }
                        }
                        if (dis < 0 && Math.abs(dis) > 100 && hideView.getVisibility() == View.VISIBLE) {
                            collapseView(hideView);
                            if (null != currentImageFragment) {
                                currentImageFragment.focusTag(0);
                            }
                        }
                        // Every event is consumed so the swipe is not passed on to views
                        // underneath.
                        return true;
                }
                return true;
            }
        });
    }

    @Override
    public void initComponentValue() {
        // A single AiInfoEntity becomes a one-item id list opened at position 0. Otherwise the
        // passed ids are opened at defaultPosition.
        if (null != aiInfo) {
            ArrayList<Integer> ids = new ArrayList<Integer>(1);
            ids.add(aiInfo.id);
            setupImages(ids, 0);
        } else {
            setupImages(recordIds, defaultPosition);
        }

        // The same function and subject split as in initComponentEvent. Book and math show the
        // retake buttons, while handwritten words show the word-write result row.
        if ((paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()) ||
                paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
            retakeText.setVisibility(View.VISIBLE);
            retakeSuccessText.setVisibility(View.VISIBLE);
            zxfButtonsLayout.setVisibility(View.VISIBLE);
            wordWriteResultLayout.setVisibility(View.GONE);
        } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            retakeText.setVisibility(View.GONE);
            retakeSuccessText.setVisibility(View.INVISIBLE);
            zxfButtonsLayout.setVisibility(View.GONE);
            wordWriteResultLayout.setVisibility(View.VISIBLE);
        }

        //获取图片显示的宽度和高度
        imagePager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imagePager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = imagePager.getMeasuredWidth();
                imageHeight = imagePager.getMeasuredHeight();
                initShareViews();
            }
        });
        // When the shown record's id equals CommonUtil.getAiInfoId(paraEntity), the feedback
        // button is hidden.
        if (null != aiInfo) {
            if (aiInfo.id == CommonUtil.getAiInfoId(paraEntity)) {
                feedbackText.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_feed_back:
                openFeedback();
                break;
            case R.id.tv_see_support:
                // Support page choice: a math subject opens the math support URL, and anything
                // else (including a null paraEntity) opens the English one. Each URL carries the
                // subject and the current book's book_type.
                if (null != paraEntity && paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    CommonWebViewActivity.start(this, UrlBuilder.addSubjectKeepFragment(AppConfig
                            .MATH_PHOTO_SUPPORT_URL, SubjectEnum.MATH
                            .getSubjectId()) + "&book_type=" + OwnApplicationLike.getBook(SubjectEnum.MATH
                            .getSubjectId()).book_type, true);
                } else {
                    CommonWebViewActivity.start(this, UrlBuilder.addSubjectKeepFragment(AppConfig
                            .EN_PHOTO_SUPPORT_URL, SubjectEnum.ENGLISH
                            .getSubjectId()) + "&book_type=" + OwnApplicationLike.getBook(SubjectEnum.ENGLISH
                            .getSubjectId()).book_type, true);
                }
                break;
            // The arrow toggles the panel using the same open and close steps and focusTag values
            // as the swipe handler.
            case R.id.view_direction:
                if (hideView.getVisibility() == View.VISIBLE) {
                    collapseView(hideView);
                    if (null != currentImageFragment) {
                        currentImageFragment.focusTag(0);
                    }
                } else {
                    expandView(hideView);
                    if (null != currentImageFragment) {
                        currentImageFragment.focusTag(1);
                    }
                }
                break;
            case R.id.view_share:
                shareResult();
                break;
            // All three retake buttons share one path. It needs a back camera first, then goes
            // through the permission checks in startTakePictureActivity.
            case R.id.tv_no_net_retake:
            case R.id.tv_take_picture_again_success:
            case R.id.tv_take_picture_again:
                if (AiCameraUtil.hasBackCamera()) {
                    startTakePictureActivity();
                } else {
                    toast("没有检查到后置摄像头");
                }
                break;
        }
    }

    /**
     * Share flow: load share copy from the server, draw the current image into the share header,
     * then 500 ms later capture the whole share list as one bitmap and share it to WeChat Moments.
     * The loading dialog stays up until the capture or a failure.
     */
    private void shareResult() {
        showLoadingDialog();
        execute(RequestFactory.create(27, 43), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // The result is cast to a list of share entities, and only its first element is
                // used. An empty or null list shows an error toast.
                List<SocializeShareEntity> list = (List<SocializeShareEntity>) result.getT();
                if (null != list && !list.isEmpty()) {
                    final SocializeShareEntity shareEntity = list.get(0);
                    if (null != shareEntity) {
                        // The capture uses imageWidth and imageHeight from the layout listener, so
                        // the drawn image matches the on-screen pager size.
                        Bitmap shareImage = BitmapUtils.captureView(imagePager, imageWidth, imageHeight);
                        fillShareContent(shareEntity, shareImage);
                        // fillShareContent starts Glide loads and a list refresh. The capture
                        // waits 500 ms so they can finish; a capture made right away would happen
                        // before those views are redrawn.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String umStatistics = "";
                                // The statistics label follows the function. For a book request
                                // that is also math, the math label is assigned second and wins.
                                // Other functions keep the empty label.
                                if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || paraEntity.subjectId ==
                                        SubjectEnum.MATH.getSubjectId()) {
                                    if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()) {
                                        umStatistics = "拍照批改-教辅批改";
                                    }
                                    if (paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                                        umStatistics = "拍照批改-口算检查";
                                    }
                                } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {

                                }
                                // Captures the list's header, item and footer into one bitmap. The
                                // second argument is 40 dp converted to pixels for the current
                                // density.
                                Bitmap shareBitmap = BitmapUtils.captureListView(scrollList, CommonUtil.dip2px
                                        (AiResultActivity.this, 40));
                                UMImage shareImage = new UMImage(AiResultActivity.this, shareBitmap);
                                hideLoadingDialog();
                                new ShareAction(AiResultActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(new ShareCallback("", umStatistics) {
                                            @Override
                                            public void onResult(SHARE_MEDIA platform) {
                                                super.onResult(platform);
                                                // The reward is requested only while the gold badge
                                                // is visible, meaning the record was not shared
                                                // before. Setting share = 1 first hides the badge
                                                // through updateShareButton, so a later share of the
                                                // same record gets no reward.
                                                if (shareGoldLayout.getVisibility() == View.VISIBLE) {
                                                    if (null != paraEntity && null != shareInfo) {
                                                        shareInfo.share = 1;
                                                        updateShareButton();
                                                        GetRewardUtil.requestReward(GetRewardUtil.RewardType
                                                                .AI_SHARE, shareInfo.id, 0, paraEntity.subjectId);
                                                    }
                                                }
                                            }
                                        })
                                        .withMedia(shareImage).share();
                            }
                        }, 500);
                    } else {
                        hideLoadingDialog();
                        toast("获取分享信息失败，请重试！");
                    }
                } else {
                    hideLoadingDialog();
                    toast(("分享内容获取失败，请重试"));
                }
            }

            @Override
            public void onFailure(Request2 request, String msg) {
                hideLoadingDialog();
                toast(msg);
            }
        });
    }

    private void openTakePicture() {
        AiTakePictureActivity.start(this, paraEntity);
    }

    private void finishActivity() {
        finish();
    }

    /**
     * The saved instance bundle takes priority, and intent extras are used on first launch. aiInfo
     * is assigned only when present, so a missing extra does not clear an existing value.
     */
    private void restoreState(Bundle bundle) {
        if (null == bundle) {
            bundle = getIntent().getExtras();
        }

        if (null != bundle) {
            recordIds = bundle.getIntegerArrayList(AI_IDS_KEY);
            defaultPosition = bundle.getInt(AI_DEFAULT_POSITION_KEY);
            paraEntity = (AiParaEntity) bundle.getSerializable(AI_PARA_KEY_RESULT);
            Serializable info = bundle.getSerializable(AI_INFO_KEY);
            if (null != info) {
                aiInfo = (AiInfoEntity) info;
            }
        }
    }

    /**
     * The view is made visible before its height animates up from 0. Otherwise the growing panel
     * would not be drawn. The arrow rotates to 180 degrees to point the other way.
     */
    private void expandView(View view) {
        upDownIcon.setRotation(180);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(view, 0, bottomPanelHeight);
        animator.start();
    }

    /**
     * The view stays visible while its height shrinks and is set GONE only when the animation
     * ends, so the collapse is seen. A rotation of 360 degrees looks the same as 0.
     */
    private void collapseView(final View view) {
        upDownIcon.setRotation(360);
        ValueAnimator animator = createHeightAnimator(view, bottomPanelHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Animates a view's layout height between two pixel values with the ValueAnimator default
     * duration. Each frame writes the value into the LayoutParams and reapplies them to trigger a
     * relayout.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Opens the feedback page for the record on the current image page. The record id fills %1$d;
     * for example, id 1234 produces ".../feedback.html?business_id=5&record_id=1234". Any
     * exception, such as a fragment without its info, is printed and the tap does nothing.
     */
    private void openFeedback() {
        try {
            int position = imagePager.getCurrentItem();
            AiImageFragment imageFragment = (AiImageFragment) imageAdapter.getItem(position);
            int recordId = imageFragment.getAiInfo().id;
            String format = "/app/views/en/feedback.html?business_id=5&record_id=%1$d";
            // A fixed locale keeps the number formatting of the id independent of the device
            // locale.
            String url = ServerConfig.getBaseUrl() + String.format(Locale.CHINA, format, recordId);
            WebViewActivity.start(this, url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The three color helpers wrap a count in a span colored over its whole length.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to it uncolored.
     */
    private SpannableString orangeCountSpan(int i) {
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#fe7430"));
        SpannableString countSpan = new SpannableString(String.valueOf(i));
        countSpan.setSpan(orangeSpan, 0, countSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return countSpan;
    }

    private SpannableString greenCountSpan(int i) {
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#7fc51f"));
        SpannableString countSpan = new SpannableString(String.valueOf(i));
        countSpan.setSpan(greenSpan, 0, countSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return countSpan;
    }

    private SpannableString redCountSpan(int i) {
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        SpannableString countSpan = new SpannableString(String.valueOf(i));
        countSpan.setSpan(redSpan, 0, countSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return countSpan;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_result);
        ViewUtils.inject(this);
        // restoreState must run before initComponentEvent and initComponentValue, because both
        // read paraEntity and the ids or aiInfo it restores.
        restoreState(savedInstanceState);
        initComponentEvent();
        initComponentValue();
        // Registration comes last, so events are handled only after the views and adapters exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != handler) {
            // Passing null removes every pending runnable and message of this handler, including a
            // queued share capture.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onEventMainThread(PageEvent event) {
    }


    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    /**
     * Default callback for requests run with this activity as the callback. A success result
     * completes the request, and a failed one shows the server message.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            request.complete();
        } else {
            toast(result.getMsg());
        }
    }

    /**
     * Reuses this instance when relaunched with new extras. It replaces paraEntity and the default
     * position, keeps the old aiInfo if none is passed, and rebuilds the image pager through
     * initComponentValue. It expects the intent to carry extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        paraEntity = (AiParaEntity) intent.getSerializableExtra(AI_PARA_KEY_RESULT);
        defaultPosition = intent.getExtras().getInt(AI_DEFAULT_POSITION_KEY);
        Serializable info = intent.getExtras().getSerializable(AI_INFO_KEY);
        if (null != info) {
            aiInfo = (AiInfoEntity) info;
        }
        initComponentValue();
    }


    /**
     * Opens the results for several records, starting at index. No AiInfoEntity is passed, so the
     * image pager is built from recordIds.
     */
    public static void start(Context context, ArrayList<Integer> recordIds, int index, AiParaEntity entity) {
        Intent intent = new Intent(context, AiResultActivity.class);
        intent.putIntegerArrayListExtra(AI_IDS_KEY, recordIds);
        intent.putExtra(AI_DEFAULT_POSITION_KEY, index);
        intent.putExtra(AI_PARA_KEY_RESULT, entity);
        context.startActivity(intent);
    }

    /**
     * Opens the results for one already-loaded record. No id list or position is passed, so the
     * pager holds just this record at position 0.
     */
    public static void start(Context context, AiInfoEntity entity, AiParaEntity paraEntity) {
        Intent intent = new Intent(context, AiResultActivity.class);
        intent.putExtra(AI_INFO_KEY, entity);
        intent.putExtra(AI_PARA_KEY_RESULT, paraEntity);
        context.startActivity(intent);
    }

    /**
     * Collects the camera and storage permissions not yet granted. With none missing, it opens the
     * camera screen and closes this one. Otherwise it asks for only the missing ones, and
     * onRequestPermissionsResult continues the same steps on grant.
     */
    public void startTakePictureActivity() {
        int status = ContextCompat.checkSelfPermission(context, Manifest.permission
                .CAMERA);
        int externalStorage = ContextCompat.checkSelfPermission(context, Manifest
                .permission.WRITE_EXTERNAL_STORAGE);
        List<String> list = new ArrayList<>();
        if (status != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }
        if (externalStorage != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (list.isEmpty()) {
            openTakePicture();
            finishActivity();
        } else {
            String[] permissions = new String[list.size()];
            list.toArray(permissions);
            AiCameraUtil.requestPermissions(this, AiCameraUtil.REQUEST_CODE_CAMERA, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result for REQUEST_CODE_CAMERA continues to the camera. A denial leaves
        // this screen open.
        if (AiCameraUtil.isPermissionGranted(this, requestCode, grantResults)) {
            switch (requestCode) {
                case AiCameraUtil.REQUEST_CODE_CAMERA:
                    openTakePicture();
                    finishActivity();
                    break;
            }
        }
    }

    /**
     * Applies one grading result: it updates the share state, builds the colored summary sentence,
     * fills the count fields, sets up or refreshes the answer pager, and switches from the
     * no-match view to the match view.
     */
    public void onEventMainThread(final TagResultEvent event) {

        shareInfo = event.aiInfo;
        if (null != shareInfo) {
            // For a record whose id equals CommonUtil.getAiInfoId(paraEntity), the share button is
            // hidden and the retake text is swapped. Any other record shows the gold badge
            // according to its share flag.
            if (shareInfo.id != CommonUtil.getAiInfoId(paraEntity)) {
                updateShareButton();
            } else {
                retakeSuccessText.setText(getString(R.string.ai_take_pic_example_hint));
                shareView.setVisibility(View.INVISIBLE);
            }
        }


        int right = event.rightCount;
        answeredCount = right;
        int wrong = event.wrongCount;
        int unsupport = event.unsupportedCount;
        int less = event.lessCount;
        int more = event.moreCount;
        // The total counts right, wrong and unsupported items. The more and less counts are shown
        // separately and are not part of it. For example, right 8, wrong 2 and unsupported 0 give
        // total 10.
        int total = right + wrong + unsupport;
        SpannableStringBuilder resultBuilder = new SpannableStringBuilder();
        resultBuilder.append("共");
        resultBuilder.append(String.valueOf(total));
        // For book or math with nothing unsupported, the sentence is either the all-right phrase
        // or the right and wrong counts. The example above gives a green 8 and a red 2. With
        // unsupported items it shows only the unsupported count when wrong is 0, and otherwise all
        // three counts.
        if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || paraEntity.subjectId ==
                SubjectEnum.MATH.getSubjectId()) {
            if (unsupport == 0) {
                if (total == right) {
                    resultBuilder.append("题，全对啦，棒棒哒");
                } else {
                    resultBuilder.append("题，");
                    resultBuilder.append("正确");
                    resultBuilder.append(greenCountSpan(right));
                    resultBuilder.append("个，");
                    resultBuilder.append("错误");
                    resultBuilder.append(redCountSpan(wrong));
                    resultBuilder.append("个");
                }
            } else {
                if (wrong == 0) {
                    resultBuilder.append("题,");
                    resultBuilder.append(orangeCountSpan(unsupport));
                    resultBuilder.append("处不支持");
                } else {
                    resultBuilder.append("题，");
                    resultBuilder.append("正确");
                    resultBuilder.append(greenCountSpan(right));
                    resultBuilder.append("个，");
                    resultBuilder.append("错误");
                    resultBuilder.append(redCountSpan(wrong));
                    resultBuilder.append("个，");
                    resultBuilder.append("不支持");
                    resultBuilder.append(orangeCountSpan(unsupport));
                    resultBuilder.append("个");
                }
            }
        } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            if (unsupport == 0) {
                resultBuilder.append("个词,");
                resultBuilder.append("正确");
                resultBuilder.append(redCountSpan(right));
                resultBuilder.append("个");
                if (more > 0) {
                    resultBuilder.append("，多写了");
                    resultBuilder.append(redCountSpan(more));
                    resultBuilder.append("个");
                }
                if (less > 0) {
                    resultBuilder.append("，少写了");
                    resultBuilder.append(redCountSpan(less));
                    resultBuilder.append("个");
                }
            } else {
                resultBuilder.append("个词,");
                resultBuilder.append("正确");
                resultBuilder.append(redCountSpan(right));
                resultBuilder.append("个");
                if (more > 0) {
                    resultBuilder.append("，多写了");
                    resultBuilder.append(redCountSpan(more));
                    resultBuilder.append("个");
                }
                if (less > 0) {
                    resultBuilder.append("，少写了");
                    resultBuilder.append(redCountSpan(less));
                    resultBuilder.append("个");
                }
                resultBuilder.append("，");
                resultBuilder.append(redCountSpan(unsupport));
                resultBuilder.append("处不支持");
            }
        }
        // The plain total line uses the words unit for handwritten words and the questions unit
        // for other functions.
        if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            totalText.setText("共" + total + "个");
        } else {
            totalText.setText("共" + total + "题");
        }
        rightText.setText(String.valueOf(right));
        wrongText.setText(String.valueOf(wrong));
        moreText.setText(String.valueOf(more));
        lessText.setText(String.valueOf(less));
        // The reload flag decides whether the existing answer adapter gets new data or the answer
        // pager is rebuilt.
        setupAnswerPager(event.answers, event.reload);
        if (notMatchView.getVisibility() != View.GONE) {
            notMatchView.setVisibility(View.GONE);
        }
        if (matchView.getVisibility() != View.VISIBLE) {
            matchView.setVisibility(View.VISIBLE);
        }
        // Resets the fragment's tag focus to the collapsed-panel value after each new result.
        if (null != currentImageFragment) {
            currentImageFragment.focusTag(0);
        }
    }

    /**
     * After an answer is submitted, the current image page is reloaded to fetch its updated
     * grading.
     */
    public void onEventMainThread(AnswerSubmitEvent event) {
        //重新获取数据
        int position = imagePager.getCurrentItem();
        AiImageFragment imageFragment = (AiImageFragment) imageAdapter.getItem(position);
        imageFragment.reload();
    }

    /**
     * Switches to the no-match view. The no-network layout is shown only when the no-match view
     * was not already visible, so a second event while it is showing changes nothing.
     */
    public void onEventMainThread(final ImageResetEvent event) {
        if (matchView.getVisibility() != View.GONE) {
            matchView.setVisibility(View.GONE);
        }
        if (notMatchView.getVisibility() != View.VISIBLE) {
            notMatchView.setVisibility(View.VISIBLE);
            if (event.noNet) {
                noResultLayout.setVisibility(View.GONE);
                zxfButtonsLayout.setVisibility(View.GONE);
                noNetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Jumps the answer tabs to the given position and opens the panel if it is closed, so that
     * answer can be seen.
     */
    public void onEventMainThread(ExampleShowEvent event) {
        slidingTabs.setCurrentTab(event.position);
        if (hideView.getVisibility() != View.VISIBLE) {
            expandView(hideView);
        }
    }

    /**
     * Called for answer pages. It refreshes the current image fragment and highlights its tag for
     * this answer, then restyles every dot tab.
     */
    @Override
    public void onPageSelected(int position) {
        int item = imagePager.getCurrentItem();
        currentImageFragment = (AiImageFragment) imageAdapter.getItem(item);
        currentImageFragment.selectTag(position);
        //更新按钮选择
        for (int i = 0; i < slidingTabs.getTabCount(); i++) {
            // The first child of the tab layout is the strip that holds the tab views in order, so
            // tab i is child i of that strip.
            View v = slidingTabs.getChildAt(0);
            View tab = ((LinearLayout) v).getChildAt(i);
            ViewGroup.MarginLayoutParams tabLayoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            tabLayoutParams.width = CommonUtil.dip2px(this, 16);
            tabLayoutParams.height = CommonUtil.dip2px(this, 16);
            tab.setLayoutParams(tabLayoutParams);
            boolean selected = (i == position);
            TextView textView = (TextView) tab.findViewById(R.id.tv_tab_title);
            AiAnswerEntity entity = answerPageAdapter.getEntity(i);
            // Dot color by answer: a supportType other than 1 means unsupported, and otherwise
            // chaneg_correct == 1 means right, with any other value meaning wrong. A position with
            // no entity keeps its background.
            if (null != entity) {
                if (entity.supportType != 1) {
                    textView.setBackgroundResource(R.drawable.shape_eng_ai_record_cicle_not_support);
                } else {
                    if (entity.chaneg_correct == 1) {
                        textView.setBackgroundResource(R.drawable.shape_eng_ai_record_cicle_right);
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_eng_ai_record_cicle_wrong);
                    }
                }
            }
            if (null != textView) {
                // The selected answer shows a 16x6 dp pill, and the others show 6x6 dp dots, all
                // within a 16x16 dp tab.
                if (selected) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView
                            .getLayoutParams();
                    layoutParams.width = CommonUtil.dip2px(this, 16);
                    layoutParams.height = CommonUtil.dip2px(this, 6);
                    textView.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView
                            .getLayoutParams();
                    layoutParams.width = CommonUtil.dip2px(this, 6);
                    layoutParams.height = CommonUtil.dip2px(this, 6);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Saves the same four values restoreState reads back, so a recreated activity rebuilds the
     * same pager and position.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList(AI_IDS_KEY, recordIds);
        outState.putInt(AI_DEFAULT_POSITION_KEY, defaultPosition);
        outState.putSerializable(AI_INFO_KEY, aiInfo);
        outState.putSerializable(AI_PARA_KEY_RESULT, paraEntity);
    }

    /**
     * Builds one AiImageFragment per id, passing the shared paraEntity and aiInfo, and opens the
     * given page. Each later page selection marks its fragment layout-pending and reloads it.
     */
    private void setupImages(ArrayList<Integer> ids, int defaultPosition) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            AiImageFragment imageFragment = AiImageFragment.newInstance(ids.get(i), paraEntity, aiInfo);
            fragments.add(imageFragment);
        }

        imageAdapter = new AiImageAdapter(getSupportFragmentManager(), fragments);
        imagePager.setAdapter(imageAdapter);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AiImageFragment imageFragment = (AiImageFragment) imageAdapter.getItem(position);
                imageFragment.setLayoutPending(true);
                imageFragment.reload();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting position 0 on a fresh pager is no page change, so the listener above does not
        // run for it. The delayed call reloads the starting page whichever position it is.
        imagePager.setCurrentItem(defaultPosition);
        imagePager.postDelayed(new Runnable() {
            @Override
            public void run() {
                AiImageFragment imageFragment = (AiImageFragment) imageAdapter.getItem(defaultPosition);
                imageFragment.reload();
            }
        }, 500);
    }

    /**
     * With reload set and an adapter in place, only the data is swapped, and the current answer's
     * tag is reselected in the shown image. Otherwise a new adapter is bound, the tabs are linked,
     * and onPageSelected(0) styles the dots and sets currentImageFragment.
     */
    private void setupAnswerPager(List<AiAnswerEntity> answers, boolean reload) {
        if (reload && null != answerPageAdapter) {
            answerPageAdapter.setData(answers);
            answerPageAdapter.notifyDataSetChanged();
            int imagePosition = imagePager.getCurrentItem();
            AiImageFragment imageFragment = (AiImageFragment) imageAdapter.getItem(imagePosition);
            imageFragment.selectTag(answerPager.getCurrentItem());
        } else {
            answerPageAdapter = new AiAnswerPageAdapter(getSupportFragmentManager(), answers, paraEntity);
            answerPager.setAdapter(answerPageAdapter);
            slidingTabs.setViewPager(answerPager);
            answerPager.addOnPageChangeListener(this);
            onPageSelected(0);
        }
    }


    /**
     * Inflates the share header and footer once the image size is known, fills in the user's
     * avatar and name, and sizes the share image. The share image keeps the pager's aspect ratio
     * at the screen width less 80 dp.
     */
    private void initShareViews() {

        shareItems = new ArrayList<>();
        shareAdapter = new AiShareAdapter(shareItems, this);

        userInfo = OwnApplicationLike.getUserInfo();
        headerView = LayoutInflater.from(this).inflate(R.layout.ai_share_top_layout, null, false);
        shareRightCountText = (TextView) headerView.findViewById(R.id.tv_right);
        shareHeadImage = (ImageView) headerView.findViewById(R.id.iv_head);
        shareNameText = (TextView) headerView.findViewById(R.id.tv_name);
        shareAiImage = (ImageView) headerView.findViewById(R.id.iv_ai_img);

        footerView = LayoutInflater.from(this).inflate(R.layout.ai_share_bottom_layout, null,
                false);
        shareQrCodeImage = (ImageView) footerView.findViewById(R.id.iv_qr_code);
        shareAppTitleText = (TextView) footerView.findViewById(R.id.tv_app_title);
        shareAppContentText = (TextView) footerView.findViewById(R.id.tv_app_content);
        if (null != userInfo) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).override
                    (300, 300).placeholder(R.drawable.default_head);
            Glide.with(this).load(userInfo.avatar_url).apply(options).into(shareHeadImage);
            shareNameText.setText(userInfo.real_name);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareAiImage
                .getLayoutParams();
        layoutParams.width = (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 80));
        // Multiplying before dividing keeps integer precision. For example, a width of 1080 px
        // less 240 px (80 dp at density 3) gives 840, and with a 1000x1200 pager the height is 840
        // * 1200 / 1000 = 1008.
        layoutParams.height = (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 80)) * imageHeight / imageWidth;
        shareAiImage.setLayoutParams(layoutParams);
        scrollList.addHeaderView(headerView);
        scrollList.addFooterView(footerView);
        shareAdapter.setImageSize(imageWidth, imageHeight);
        scrollList.setAdapter(shareAdapter);
    }

    /**
     * The gold badge is shown only while the record has not been shared (share != 1). It expects
     * shareInfo to be set.
     */
    private void updateShareButton() {
        if (shareInfo.share == 1) {
            shareGoldLayout.setVisibility(View.INVISIBLE);
        } else {
            shareGoldLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the right count, the server's QR image, title and text, and the captured pager bitmap
     * into the share header and footer. It then resets the list to one blank item, so the captured
     * list is the header, one item and the footer.
     */
    private void fillShareContent(SocializeShareEntity entity, Bitmap pressedBitmap) {

        shareRightCountText.setText("今天又答对了" + answeredCount + "道题");
        Glide.with(this).load(entity.image_url).into(shareQrCodeImage);
        shareAppTitleText.setText(entity.title);
        shareAppContentText.setText(entity.content);
        Glide.with(this).load(pressedBitmap).into(shareAiImage);

        shareItems.clear();
        shareItems.add("");
        shareAdapter.notifyDataSetChanged();
    }

}
