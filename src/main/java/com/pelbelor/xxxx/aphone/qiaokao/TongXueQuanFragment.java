/*
 * Builds the classmate-circle home tab: a weekly sign-in strip with a reward claim, three PK entry
 * tiles with player counts, a layered avatar figure, and a paged feed of classmates' study
 * activity. Each server call in this class goes through execute with a numeric request code, and
 * most answers come back to the shared onSuccess/onFailure pair, which switches on that code to
 * update views and fields. reloadAll fires the loads once the views and adapters exist;
 * pull-to-refresh repeats it, load-more advances pageNum, and later onStart calls reload the user,
 * figure and PK counts. EventBus user and profile events refresh the header while the view is
 * alive.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.databinding.FragmentTongxuequanHomeBinding;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.dialog.VisualizeChooseSexDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookListActivity;
import com.pelbelor.xxxx.aphone.entity.AwardResultEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.SchoolmateCircleSignRspEntity;
import com.pelbelor.xxxx.aphone.entity.SchoolmateItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;
import com.pelbelor.xxxx.aphone.entity.VisualizeShowEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.ClassMateAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.ClassMateWeekAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.util.GoldRewardPopup;
import com.pelbelor.xxxx.aphone.summer.entity.PkSignUpInfoEntity;
import com.pelbelor.xxxx.aphone.summer.entity.PkStudentNumberEntity;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;
import com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import de.greenrobot.event.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import profile.ProfileChangedEvent;

import app.refresh.OnRefreshActionListener;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DateFormatUtil;
import zhl.common.utils.DensityUtils;

/**
 * Description: 首页 同学圈
 */
public class TongXueQuanFragment extends BaseFragment implements RequestCallback {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Sent as the page size with request 710; the 710 handler treats a page of exactly 10 items as
     * "more may follow", so the two must change together.
     */
    private static final int PAGE_SIZE = 10;
    public static final int DEFAULT_TYPE = 0;

    private FragmentTongxuequanHomeBinding binding;
    private GoldRewardPopup rewardHelper;

    // 打卡信息
    private SchoolmateCircleSignRspEntity signInfo;
    // 打卡列表
    private ClassMateWeekAdapter weekAdapter;
    // 同学列表
    private ClassMateAdapter classMateAdapter;
    // 分页
    private int pageIndex = 1;
    /**
     * Set once a 710 page comes back shorter than a full page or empty; onLoadMore then only
     * closes the footer, and reloadAll clears it again.
     */
    private boolean noMoreData;
    private View rootView;

    private LottieAnimationView lottieAnimationView;

    // 跳转逻辑
    private JumpOpEntity wordPkJump;
    /**
     * These three jump targets stay null until a 703 response fills them by pk_type; while null,
     * jumpToPk falls back to building the PK topic URL itself.
     */
    private JumpOpEntity mouthPkJump;
    private JumpOpEntity poemPkJump;


    /**
     * Read back in onCreate from the "menuInfo" argument that newInstance stores.
     */
    private MenuInfo menuInfo;


    /**
     * Passes the menu info through the fragment arguments rather than a constructor, so the
     * framework can restore it when it recreates the fragment; onCreate reads it under the same
     * "menuInfo" key.
     */
    public static TongXueQuanFragment newInstance(MenuInfo menuInfo) {
        TongXueQuanFragment tongXueQuanFragment = new TongXueQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuInfo", menuInfo);
        tongXueQuanFragment.setArguments(bundle);
        return tongXueQuanFragment;
    }

    /**
     * A missing arguments bundle leaves menuInfo null instead of failing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuInfo = (MenuInfo) getArguments().getSerializable("menuInfo");
        }

    }

    /**
     * Order matters: listeners and the reward popup are wired first, then initRefreshAndList
     * creates both adapters, and only then does reloadAll send requests whose handlers write into
     * weekAdapter and classMateAdapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tongxuequan_home, container, false);
        rootView = binding.getRoot();

        // Registration here is paired with the unregister in onDestroyView, so the
        // onEventMainThread handlers only run while the binding's views exist.
        EventBus.getDefault().register(this);
        initClickListeners();
        initRefreshAndList();
        reloadAll();
        return rootView;
    }

    /**
     * Unregistering after super keeps EventBus from delivering user events to a fragment whose
     * views are being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request 769 returns the sign-in summary; onSuccess stores it in signInfo, redraws the sign
     * button and replaces the week strip.
     */
    private void loadSignInfo() {
        execute(RequestFactory.create(769), this);
    }

    /**
     * Reads the cached user from the application object; the coin label is skipped when there is
     * no member info, but the avatar is always reloaded.
     */
    private void refreshUserInfo() {
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        UserMemberEntity memberEntity = userInfo.memberInfo;
        if (memberEntity != null) {
            int golden = memberEntity.gold;
            // gold is held in hundredths, and integer division drops the remainder: gold 12345
            // shows as 123 before NumberFormatUtil formats it.
            binding.tvCoin.setText(NumberFormatUtil.formatNumber(golden / 100));
        }
        loadAvatar(userInfo);
    }

    /**
     * Shared click handler for the views that initClickListeners registers; ids not listed fall
     * through to default and do nothing here beyond the base class call.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_choose_sex:
                showChooseSexDialog();
                break;
            // Each PK tile passes its pk_type (1, 2 or 3), the jump stored from the last 703
            // response, and the subject id used if that jump has no redirect URL.
            case R.id.rl_word_pk:
                jumpToPk(1, wordPkJump, SubjectEnum.ENGLISH.getSubjectId());
                break;
            case R.id.rl_mouth_pk:
                jumpToPk(2, mouthPkJump, SubjectEnum.MATH.getSubjectId());
                break;
            case R.id.rl_poem_pk:
                jumpToPk(3, poemPkJump, SubjectEnum.CHINESE.getSubjectId());
                break;
            // Opens the coin mall in a web view, with the English subject id added to the mall
            // URL.
            case R.id.tv_coin:
                AnalyticsEvents.trackCoinClick();
                CommonWebViewActivity.start(getContext(), UrlBuilder.addSubjectKeepFragment(AppConfig.ZHIHUIBI_MALL_URL, SubjectEnum.ENGLISH.getSubjectId()), false);
                break;
            // The plain figure, the suit figure and the store icon all open the same mall page
            // with mallId=1.
            case R.id.fl_visualize:
            case R.id.fl_suit_visualize:
            case R.id.iv_store:
                AnalyticsEvents.trackStoreClick();
                CommonWebViewActivity.start(mContext, UrlConstants.MALL_URL + "?mallId=1",
                        false);
                break;
            case R.id.iv_user_head:
                AnalyticsEvents.trackUserHeadClick();
                StudentInfoFragmentActivity.start(getContext(),OauthApplicationLike.getUserId());
                break;
            case R.id.iv_madel:
                AnalyticsEvents.trackMedalClick();
                // 勋章
                CommonWebViewActivity.start(mContext, UrlConstants.MEDAL_URL, false);
                break;
            case R.id.rl_quwei_dub:
                onDubClick();
                break;
            case R.id.rl_huiben:
                onHuibenClick();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化刷新、打卡列表和同学列表
     */
    private void initRefreshAndList() {

        // One listener drives both gestures of the refresh layout: pull-down reloads everything
        // from page 0, pull-up asks for the next feed page.
        binding.srlTxq.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called at once rather than from the responses, so the header
                // closes while the reloads are still in flight.
                refreshUserInfo();
                reloadAll();
                binding.srlTxq.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page has been seen, the footer is closed without sending another
                // 710 request.
                if (noMoreData) {
                    binding.srlTxq.finishLoadMore();
                    return;
                }
                // pageNum is advanced before the request is sent, so the 710 response sees a
                // non-zero page and appends. A failed page steps pageNum back in onFailure.
                pageNum++;
                loadClassMates();
            }
        });
        // Only onFooterMoving does work: it zooms the header figure while the footer is dragged;
        // the other callbacks are left empty.
        binding.srlTxq.setOnMultiListener(new com.scwang.smart.refresh.layout.listener.OnMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader header, int offset, int headerMaxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // The scale grows with the footer offset against the figure container's height:
                // height 400 px and offset 100 px give (100 + 400) / 400 = 1.25.
                float originHeight = binding.clMyImage.getHeight();
                float scale = (offset + originHeight) / originHeight;
                binding.ivMyImage.setScaleX(scale);
                binding.ivMyImage.setScaleY(scale);
            }

            @Override
            public void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int offset, int footerHeight) {

            }

            @Override
            public void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Hooks the outer scroll view, which feeds the video helper and fades the audio ball.
        initScrollListener();
        // Styles the refresh header: 6 dp size, transparent progress background and a translucent
        // white spinner.
        binding.smh.setSize(DensityUtil.dp2px(mContext, 6.0F));
        binding.smh.setProgressBackgroundColorSchemeResource(R.color.transparent);
        binding.smh.setColorSchemeResources(R.color.color_80FFFFFF);

        // Shows the coin count and avatar from the cached user before any request returns.
        refreshUserInfo();

        // Seven columns, so a seven-entry sign_detail list fills exactly one row of the week
        // strip.
        binding.rvWeek.setLayoutManager(new GridLayoutManager(mContext, 7));
        weekAdapter = new ClassMateWeekAdapter();
        binding.rvWeek.setAdapter(weekAdapter);
        // Tapping a day in the strip claims the reward the same way the sign button does, but only
        // for the cell flagged is_today == 1; other days ignore the tap.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    SchoolmateItemEntity itemEntity = (SchoolmateItemEntity) adapter.getItem(position);
                    // A wrong item type or a null item lands in the catch below instead of
                    // crashing the click.
                    if (itemEntity.is_today == 1) {
                        if (signInfo == null) {
                            return;
                        }
                        // Statuses 0 and 1 can still claim (1 is shown as "re-sign"); status 2
                        // means already signed and sends nothing.
                        if (signInfo.sign_status == 0 || signInfo.sign_status == 1) {
                            execute(RequestFactory.create(120, GetRewardUtil.RewardType.SIGN_IN.type, 0, 0), TongXueQuanFragment.this);
                            trackSignClick();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Does nothing until the first 769 response has set signInfo; request 120 asks for the
        // sign-in reward and its answer goes to handleAwardResult.
        binding.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (signInfo == null) {
                    return;
                }
                if (signInfo.sign_status == 0 || signInfo.sign_status == 1) {
                    // 领取打卡奖励
                    execute(RequestFactory.create(120, GetRewardUtil.RewardType.SIGN_IN.type, 0, 0), TongXueQuanFragment.this);
                    trackSignClick();
                }
            }
        });
        // Forwards feed scroll events to the adapter's video helper; classMateAdapter is assigned
        // further down this method, before any scroll can fire these callbacks.
        binding.rvClassMate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                classMateAdapter.videoHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                classMateAdapter.videoHelper.onScrolled(recyclerView, dx, dy);
            }
        });

        // Runs after initClickListeners, so for period type 1 this switch sets the mouth-PK tile
        // VISIBLE and decides its final state; types 2 and 3 hide it, and any other value leaves
        // it as it was.
        int periodType = UserPeriodHelper.getPeriodType();
        switch (periodType) {
            case 1:
                binding.rlMouthPk.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                binding.rlMouthPk.setVisibility(View.GONE);
                break;
        }

        binding.rvClassMate.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the outer NestedScrollView does the scrolling and the list is
        // laid out at full height inside it.
        binding.rvClassMate.setNestedScrollingEnabled(false);
        // The adapter is handed this fragment and exposes videoHelper and audioHelper, which the
        // lifecycle and scroll code here pause, release and rebind.
        classMateAdapter = new ClassMateAdapter(TongXueQuanFragment.this);
        binding.rvClassMate.setAdapter(classMateAdapter);
    }

    /**
     * Central callback for the requests sent with this as the callback; the case is chosen by
     * request code, and a response whose result flag is false skips every case.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult absResult) {
        // Hides the loading dialog that loadClassMates shows for page 0; calling it for any other
        // code is harmless to the flow here.
        hideLoadingDialog();
        if (absResult.getR()) {
            switch (request.getRequestCode()) {
                // Stores the sign summary, refreshes the button, then replaces the week strip; a
                // null or empty sign_detail keeps whatever the strip showed before.
                case 769:
                    // 打卡信息
                    signInfo = (SchoolmateCircleSignRspEntity) absResult.getT();
                    if (signInfo == null) {
                        return;
                    }
                    updateSignButton();
                    List<SchoolmateItemEntity> signDetail = signInfo.sign_detail;
                    if (signDetail != null) {
                        if (signDetail.size() > 0) {
                            weekAdapter.setNewData(signDetail);
                        }
                    }
                    break;
                // Wraps each feed entry in a QuickMultipleEntity, then replaces the list on page 0
                // or appends on later pages.
                case 710:

                    List<QuickMultipleEntity.StudyDynamicEntity> circleEntities = (List<QuickMultipleEntity.StudyDynamicEntity>) absResult.getT();
                    if (circleEntities != null && circleEntities.size() > 0) {
                        List<QuickMultipleEntity> circles = new ArrayList<>();
                        for (QuickMultipleEntity.StudyDynamicEntity circleEntity : circleEntities) {
                            QuickMultipleEntity quickMultipleEntity = new QuickMultipleEntity();
                            quickMultipleEntity.studyDynamicEntity = circleEntity;
                            circles.add(quickMultipleEntity);
                        }

                        // pageNum is reset to 0 by reloadAll and advanced before each load-more
                        // request, so 0 here always means a fresh first page.
                        if (pageNum == 0) {
                            classMateAdapter.setNewData(circles);
                        } else {
                            classMateAdapter.addData(circles);
                        }
                        // A full page of 10 leaves load-more open; 7 items, for example, marks the
                        // end and sets noMoreData so later pull-ups stop at onLoadMore.
                        if (circleEntities.size() == 10) {
                            binding.srlTxq.finishLoadMore();
                            classMateAdapter.loadMoreComplete();
                        } else {
                            binding.srlTxq.finishLoadMore();
                            classMateAdapter.loadMoreEnd();
                            noMoreData = true;
                        }
                    } else {
                        // An empty or null page also ends paging.
                        binding.srlTxq.finishLoadMore();
                        classMateAdapter.loadMoreEnd();
                        noMoreData = true;
                    }
                    // On page 0 an empty answer clears the list, so a refresh that returns nothing
                    // shows no stale entries.
                    if (pageNum == 0) {
                        if (circleEntities == null || circleEntities.size() <= 0) {
                            classMateAdapter.setNewData(null);
                        }
                    } else {
                        if (circleEntities != null) {
                            circleEntities.size();
                        }
                    }
                    break;
                // Result of claiming the sign-in reward; handleAwardResult shows it and reloads
                // the sign summary.
                case 120:
                    // 领取打卡记录
                    AwardResultEntity mAward = (AwardResultEntity) absResult.getT();
                    handleAwardResult(mAward);

                    break;
                // PK player counts: each entry's pk_type picks the tile it updates, for example
                // pk_type 2 with pk_number 35 sets the mouth tile to "35人" and stores its jump. A
                // null or empty list leaves all three tiles unchanged.
                case 703:
                    List<PkStudentNumberEntity> responseEntity = (List<PkStudentNumberEntity>) absResult.getT();
                    if (responseEntity == null || responseEntity.size() <= 0) {
                        return;
                    }
                    for (PkStudentNumberEntity entity : responseEntity) {
                        int pkType = entity.pk_type;
                        if (pkType == 1) {
                            binding.tvWorkPkCount.setText(entity.pk_number + "人");
                            this.wordPkJump = entity.jump_op;
                        } else if (pkType == 2) {
                            binding.tvMouthPkCount.setText(entity.pk_number + "人");
                            this.mouthPkJump = entity.jump_op;
                        } else if (pkType == 3) {
                            binding.tvPoemPkCount.setText(entity.pk_number + "人");
                            this.poemPkJump = entity.jump_op;
                        }
                    }
                    break;
                // The result is the user's chosen figure sex, 1 or 2; any other value, including
                // null, shows the sex chooser instead.
                case 762:
                    Integer sex = (Integer) absResult.getT();
                    Logger2.e("性别：" + sex);
                    // A known sex hides the chooser, is stored in sexType for renderVisualizeView,
                    // and triggers request 764 for the figure's props.
                    if (sex != null && (sex == 1 || sex == 2)) {
                        // 隐藏性别选择
                        setSexVisible(true);
                        sexType = sex;
                        execute(RequestFactory.create(764, SubjectEnum.ENGLISH.getSubjectId(), OauthApplicationLike.getUserId()), this);

                    } else {
                        // 显示选择性别
                        setSexVisible(false);
                    }
                    break;
                // Saving the chosen sex succeeded, so the figure props are fetched with the same
                // request as after 762.
                case 763:
                    execute(RequestFactory.create(764, SubjectEnum.ENGLISH.getSubjectId(), OauthApplicationLike.getUserId()), this);
                    break;
                // Props with prop_type 7 set the top background image and effect, prop_type 6 is a
                // full suit, and the other types are layered by renderVisualizeView.
                case 764:
                    List<VisualizeEntity> data = (List<VisualizeEntity>) absResult.getT();
                    if (data != null && data.size() > 0) {
                        VisualizeEntity visualizeEntity = findBackgroundVisualize(data);
                        if (visualizeEntity != null) {
                            List<String> urls = visualizeEntity.img_urls;
                            if (urls != null && urls.size() > 0) {
                                // The background is stretched to screen width at 2.16 times that
                                // height and shifted up by a quarter: width 1080 px gives height
                                // 2332 px and a top margin of -583 px.
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.ivMyImage.getLayoutParams();
                                lp.width = CommonUtil.getScreenWidth(mContext);
                                lp.height = (int) (lp.width * 2.16f);
                                lp.topMargin = -(int) (lp.height * 0.25f);
                                binding.ivMyImage.setLayoutParams(lp);

                                RequestOptions placeholderOf = RequestOptions.placeholderOf(R.drawable.schoolmate_visualize_top);
                                Glide.with(mContext).load(visualizeEntity.img_urls.get(0)).apply(placeholderOf).into(binding.ivMyImage);
                            }

                            // The background prop's animation URL, when present, plays on a Lottie
                            // view sized like the image; without one the Lottie frame is hidden.
                            if (!TextUtils.isEmpty(visualizeEntity.special_efficacy_url)) {

                                FrameLayout.LayoutParams lpBg = (FrameLayout.LayoutParams) binding.lottieBg.getLayoutParams();
                                lpBg.width = CommonUtil.getScreenWidth(mContext);
                                lpBg.height = (int) (lpBg.width * 2.16f);
                                lpBg.topMargin = -(int) (lpBg.height * 0.25f);
                                binding.lottieBg.setLayoutParams(lpBg);

                                binding.flLottieBg.setVisibility(View.VISIBLE);
                                binding.lottieBg.setAnimationFromUrl(visualizeEntity.special_efficacy_url);
                                binding.lottieBg.playAnimation();
                            } else {
                                binding.flLottieBg.setVisibility(View.GONE);
                            }
                        } else {
                            // No background prop: the bundled top image is drawn instead.
                            Glide.with(mContext).load(R.drawable.schoolmate_visualize_top).into(binding.ivMyImage);
                        }
                        // A suit replaces the layered figure: the plain figure frame is hidden and
                        // the suit's animation plays in its own frame.
                        VisualizeEntity visualizeLot = findSuitVisualize(data);
                        if (visualizeLot != null) {
                            binding.flVisualize.setVisibility(View.GONE);
                            binding.flSuitVisualize.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(visualizeLot.special_efficacy_url)) {
                                binding.lottieSuitVisualize.setAnimationFromUrl(visualizeLot.special_efficacy_url);
                                binding.lottieSuitVisualize.playAnimation();
                            }

                        } else {

                            // 渲染形象
                            binding.flVisualize.setVisibility(View.VISIBLE);
                            binding.flSuitVisualize.setVisibility(View.GONE);
                            binding.flVisualize.removeView(binding.llSexHint);
                            binding.flVisualize.setClickable(true);
                            // Layers props over the base figure using sexType at 300 dp with the
                            // bottom margin applied.
                            renderVisualizeView(data, binding.flVisualize, 300, sexType, true);
                        }

                    } else {
                        // With no props at all, the figure is still drawn; renderVisualizeView
                        // then shows only the base man or woman image for sexType.
                        binding.flVisualize.setVisibility(View.VISIBLE);
                        binding.flSuitVisualize.setVisibility(View.GONE);
                        binding.flVisualize.removeView(binding.llSexHint);
                        binding.flVisualize.setClickable(true);
                        renderVisualizeView(data, binding.flVisualize, 300, sexType, true);
                    }
                    break;
            }
        } else if (request.getRequestCode() == 762) {
            setSexVisible(false);
        } else {
            toast(absResult.getMsg());
            hideLoadingDialog();
        }
    }

    /**
     * true means a sex is set: the hint is hidden, medal and store are shown, the figure becomes
     * clickable and its prompt background is removed; false reverses each of these.
     */
    private void setSexVisible(boolean isVisible) {
        binding.llSexHint.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        binding.ivMadel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.ivStore.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.flVisualize.setClickable(isVisible);
        binding.flVisualize.setBackground(isVisible ? null : mContext.getResources().getDrawable(R.drawable.fl_txq_user_visualize_draw_bg));
    }

    /**
     * Sends the analytics event for a claim: status 1 counts as a re-sign, any other status
     * reports the day number about to be signed.
     */
    private void trackSignClick() {
        try {
            if (signInfo.sign_status == 1) {
                AnalyticsEvents.trackResignClick();

            } else {
                List<SchoolmateItemEntity> data = weekAdapter.getData();
                // Starts at 1 so the day being signed is counted: three days already marked
                // is_sign == 1 report 4.
                int num = 1;
                for (SchoolmateItemEntity entity : data) {
                    if (entity.is_sign == 1) {
                        num++;
                    }
                }
                AnalyticsEvents.trackSignClick(num);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the generic reward result, refreshes the cached coin display, pops the gold amount,
     * logs the date, then reloads 769 so the button moves to its new status.
     */
    private void handleAwardResult(AwardResultEntity awardResultEntity) {
        GetRewardUtil.showRewardResult(awardResultEntity);

        refreshUserInfo();
        // gold is in hundredths like the coin label: 500 shows as 5 in the popup.
        rewardHelper.showGoldReward(awardResultEntity.gold / 100);
        AnalyticsEvents.trackSignRewardReceived(DateFormatUtil.getCurrentDate());
        loadSignInfo();
    }

    /**
     * Sends request 704 with the PK type first and only navigates when it succeeds; a failed 704
     * leaves the user on this screen with no message.
     */
    private void jumpToPk(int pkType, JumpOpEntity bean, int disciplineId) {

        execute(RequestFactory.create(704, pkType), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // Word (1) and poem (3) PK open the stored jump when it has a redirect URL,
                // otherwise the PK topic page, for example topic_type=1 with the English subject
                // id.
                if (pkType == 1 || pkType == 3) {
                    if (bean != null && !TextUtils.isEmpty(bean.redirect_url)) {
                        JumpDispatcher.jumpByOpType(mContext, bean,false);
                    } else {
                        CommonWebViewActivity.start(getContext(), UrlConstants.PK_TOPIC_URL + "?topic_type=" + pkType + "&subject_id=" + disciplineId, false);
                    }
                } else if (pkType == 2) {
                    // Mouth PK on this build variant first asks request 720 whether the user has
                    // signed up; only sign_up == 1 on the first entry reaches the PK, while a 0,
                    // an empty list or a failed request opens the sign-up page for business_id=5.
                    if (OwnApplicationLike.isZheJiao()) {
                        execute(RequestFactory.create(720, pkType), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 result, AbsResult absResult) {
                                List<PkSignUpInfoEntity> data = (List<PkSignUpInfoEntity>) absResult.getT();
                                // 没有数据说明没有报名
                                if (data != null && data.size() > 0) {
                                    int signUp = data.get(0).sign_up;
                                    if (signUp == 1) {
                                        if (bean != null && !TextUtils.isEmpty(bean.redirect_url)) {
                                            JumpDispatcher.jumpByOpType(mContext, bean,false);
                                        } else {
                                            CommonWebViewActivity.start(getContext(), UrlConstants.PK_TOPIC_URL + "?topic_type=" + pkType + "&subject_id=" + disciplineId, false);
                                        }
                                    } else {
                                        CommonWebViewActivity.start(getContext(), UrlConstants.PK_SIGN_UP_URL + "?business_id=5", false);
                                    }
                                } else {
                                    CommonWebViewActivity.start(getContext(), UrlConstants.PK_SIGN_UP_URL + "?business_id=5", false);
                                }
                            }

                            @Override
                            public void onFailure(Request2 result, String errMsg) {
                                CommonWebViewActivity.start(getContext(), UrlConstants.PK_SIGN_UP_URL + "?business_id=5", false);
                            }
                        });
                    } else {
                        if (bean != null && !TextUtils.isEmpty(bean.redirect_url)) {
                            JumpDispatcher.jumpByOpType(mContext, bean,false);
                        } else {
                            CommonWebViewActivity.start(getContext(), UrlConstants.PK_TOPIC_URL + "?topic_type=" + pkType + "&subject_id=" + disciplineId, false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request2 request2, String errMsg) {

            }
        });

    }

    /**
     * Failure path for requests sent with this as the callback; only the feed request has its own
     * recovery, every other code just shows the error.
     */
    @Override
    public void onFailure(Request2 request, String errMsg) {
        hideLoadingDialog();
        if (request.getRequestCode() == 710) {
            // A failed first page empties the list and closes the refresh header.
            if (pageNum == 0) {
                classMateAdapter.setNewData(null);
                binding.srlTxq.finishRefresh();
            } else {
                pageNum--;
                binding.srlTxq.finishLoadMore();
                classMateAdapter.loadMoreFail();
            }

        } else {
            toast(errMsg);
            hideLoadingDialog();
        }
    }

    /**
     * Fetches the user on every start; the first start skips the delayed reload because
     * onCreateView's reloadAll has just sent the same requests.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserDataLoader.fetchUser();
        if (!isFirstStart) {
            // After a 500 ms delay on the base class handler, reloads the header, figure and PK
            // counts; the sign summary and the feed are not reloaded here.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUserInfo();
                    loadVisualize();
                    loadPkStudentNumber();

                }
            }, 500);

        } else {
            isFirstStart = false;
        }

    }

    /**
     * Base-class hook for stopping media: pauses feed video and releases the feed audio player,
     * with null checks since the adapter may not exist yet.
     */
    @Override
    protected void onStopPlayback() {
        super.onStopPlayback();
        if (classMateAdapter != null) {
            if (classMateAdapter.videoHelper != null) {
                classMateAdapter.videoHelper.pausePlayback();
            }
            if (classMateAdapter.audioHelper != null) {
                classMateAdapter.audioHelper.release();
            }
        }
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
    }

    /**
     * Pauses feed video when the fragment pauses; audio is left alone here, unlike onStopPlayback
     * and onHiddenChanged.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (classMateAdapter != null) {
            if (classMateAdapter.videoHelper != null) {
                classMateAdapter.videoHelper.pausePlayback();
            }
        }
    }

    /**
     * Zero-based feed page sent with request 710; reloadAll sets it to 0, onLoadMore increments it
     * and a failed later page decrements it.
     */
    private int pageNum = 0;

    /**
     * Only the first page shows the blocking loading dialog; later pages rely on the refresh
     * footer.
     */
    private void loadClassMates() {
        if (pageNum == 0) {
            showLoadingDialog();
        }
        execute(RequestFactory.create(710, pageNum, PAGE_SIZE), this);

    }

    /**
     * 按层叠加渲染形象
     *
     * @param visualizeEntities  形象道具
     * @param visualizeContainer 容器
     * @param visualizeImgHeight 形象图高度（dp）
     * @param mySex              性别
     * @param hasMargin          是否设置底部负边距
     */
    public void renderVisualizeView(List<VisualizeEntity> visualizeEntities, ViewGroup visualizeContainer, int visualizeImgHeight, int mySex, boolean hasMargin) {
        // Clears the container first, so each call rebuilds the whole figure instead of stacking
        // on an earlier one.
        visualizeContainer.removeAllViews();
        List<VisualizeShowEntity> showItems = new ArrayList<>();

        // Layers are added bottom to top, since a FrameLayout draws later children over earlier
        // ones: prop type 1 first image, the base body, prop type 1 second image, then types 4, 3,
        // 2 and 5.
        showItems.add(createVisualizeItem(1, visualizeEntities, 0));
        // The body picture follows mySex: 1 picks the man image and 2 the woman image; any other
        // value assigns no drawable.
        VisualizeShowEntity mShowEntity = new VisualizeShowEntity();
        if (mySex == 1) {
            mShowEntity.resId = R.drawable.visualize_man_icon;
        } else if (mySex == 2) {
            mShowEntity.resId = R.drawable.visualize_woman_icon;
        }
        showItems.add(mShowEntity);
        showItems.add(createVisualizeItem(1, visualizeEntities, 1));
        showItems.add(createVisualizeItem(4, visualizeEntities, 0));
        showItems.add(createVisualizeItem(3, visualizeEntities, 0));
        showItems.add(createVisualizeItem(2, visualizeEntities, 0));
        showItems.add(createVisualizeItem(5, visualizeEntities, 0));

        // Every layer gets the same size and anchor so the transparent prop images line up over
        // the body.
        for (VisualizeShowEntity item : showItems) {
            // 宽度按高度比例计算
            int containerWidth = (int) (CommonUtil.dip2px(getContext(), (float) visualizeImgHeight) * 0.53333336f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(containerWidth, CommonUtil.dip2px(getContext(), (float) visualizeImgHeight));

            // Anchored bottom-centre; with hasMargin each layer also hangs 50 dp below the
            // container's bottom edge.
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            if (hasMargin) {
                lp.bottomMargin = CommonUtil.dip2px(getContext(), -50.0F);
            }


            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(lp);
            // Server props load through Glide with 8 dp rounded corners; a layer with no URL falls
            // back to its drawable, and one with neither stays an empty ImageView that still
            // occupies a slot.
            if (!TextUtils.isEmpty(item.netUrl)) {
                RequestOptions roundedCorners = RequestOptions
                        .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 8.0F)));
                Glide.with(mContext).load(item.netUrl).apply(roundedCorners).into(imageView);
            } else if (item.resId != 0) {
                imageView.setImageResource(item.resId);
            }
            visualizeContainer.addView(imageView);
        }
        int video = (int) (CommonUtil.dip2px(getContext(), (float) 170) * 0.4f);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(video, CommonUtil.dip2px(getContext(), (float) 170));
        lp1.gravity = Gravity.CENTER;

    }

    // 取该类型最后一个匹配道具的图片；类型 1 且 imgIndex 为 1 时取第二张图
    private VisualizeShowEntity createVisualizeItem(int propType, List<VisualizeEntity> visualizeEntities, int imgIndex) {
        // Returns an empty item when the list is null or empty or no prop has the type; each match
        // replaces the item, so the last matching prop in the list decides.
        VisualizeShowEntity item = new VisualizeShowEntity();
        if (visualizeEntities == null || visualizeEntities.isEmpty()) {
            return item;
        }
        for (VisualizeEntity e : visualizeEntities) {
            if (e.prop_type != propType) {
                continue;
            }
            // Only prop type 1 is split into two layers; a type 1 prop with a single image leaves
            // the upper layer without a URL.
            if (propType == 1 && imgIndex == 1) {
                item = new VisualizeShowEntity();
                if (e.img_urls != null && e.img_urls.size() > 1) {
                    item.netUrl = e.img_urls.get(1);
                }
            } else {
                item = new VisualizeShowEntity();
                if (e.img_urls != null && e.img_urls.size() > 0) {
                    item.netUrl = e.img_urls.get(0);
                }
            }
        }

        return item;
    }


    /**
     * Also creates the gold reward popup used by handleAwardResult and sizes the dubbing and
     * picture-book tiles to the screen.
     */
    private void initClickListeners() {
        binding.tvChooseSex.setOnClickListener(this);
        binding.rlPoemPk.setOnClickListener(this);
        binding.rlWordPk.setOnClickListener(this);
        binding.rlMouthPk.setOnClickListener(this);
        binding.tvCoin.setOnClickListener(this);
        binding.ivMadel.setOnClickListener(this);
        binding.ivStore.setOnClickListener(this);
        binding.flVisualize.setOnClickListener(this);
        binding.flSuitVisualize.setOnClickListener(this);
        binding.rlQuweiDub.setOnClickListener(this);
        binding.rlHuiben.setOnClickListener(this);
        binding.ivUserHead.setOnClickListener(this);

        // The popup is built on the host activity cast to BaseActivity.
        rewardHelper = new GoldRewardPopup((BaseActivity) getActivity());
        // Hides the mouth-PK tile for period type 1, but initRefreshAndList runs after this and
        // sets period type 1 to VISIBLE.
        if (UserPeriodHelper.getPeriodType() == 1) {
            binding.rlMouthPk.setVisibility(View.GONE);
        }

        // Two tiles share the row: screen width minus 19 dp on each side and 10 dp between,
        // halved. At 1080 px and density 3 that is (1080 - 57 - 30 - 57) / 2 = 468 px.
        try {
            // 屏幕宽度 - 左右间距 - 中间间距
            int width = (int) ((CommonUtil.getScreenWidth(getContext())
                    - CommonUtil.dip2px(getContext(), 19.0f)
                    - CommonUtil.dip2px(getContext(), 10.0f)
                    - CommonUtil.dip2px(getContext(), 19.0f)) / 2.0f);
            // Tiles keep a 162:102 ratio: 468 px wide gives 294 px high.
            int height = (int) (width * 102 / 162f);

            RelativeLayout.LayoutParams llParams1 = (RelativeLayout.LayoutParams)
                    binding.rlQuweiDub.getLayoutParams();
            llParams1.width = width;
            llParams1.height = height;
            binding.rlQuweiDub.setLayoutParams(llParams1);

            RelativeLayout.LayoutParams llParams2 = (RelativeLayout.LayoutParams)
                    binding.rlHuiben.getLayoutParams();
            llParams2.width = width;
            llParams2.height = height;
            binding.rlHuiben.setLayoutParams(llParams2);

            // Each tile's label takes 40/125 of the tile height: 294 px gives 94 px.
            int textHeight = (int) (height * 40 / 125f);
            RelativeLayout.LayoutParams llParams3 = (RelativeLayout.LayoutParams)
                    binding.tvQuweiDub.getLayoutParams();
            llParams3.height = textHeight;
            binding.tvQuweiDub.setLayoutParams(llParams3);

            RelativeLayout.LayoutParams llParams4 = (RelativeLayout.LayoutParams)
                    binding.tvHuiben.getLayoutParams();
            llParams4.height = textHeight;
            binding.tvHuiben.setLayoutParams(llParams4);

            onLayoutAdjusted();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onLayoutAdjusted() {
    }

    /**
     * Opens dubbing, first asking for any missing permissions through an explanation dialog; this
     * is only done when the context is the home activity, because the confirm path casts to it to
     * keep the permission requester.
     */
    private void onDubClick() {

        if (mContext instanceof FrameHomeActivity) {
            String permissionDescribe = "";
            String permissionGroupName = "";
            // From API 33 only the recording permission is checked; storage is not requested on
            // these versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<String> checkPermissionList = new ArrayList<>();
                permissionDescribe = "，用于口语测评";
                permissionGroupName = "开启录音权限";

                // The texts set just above are kept only if recording is missing; otherwise they
                // are cleared and the else branch below opens dubbing directly.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionList.add(Manifest.permission.RECORD_AUDIO);
                }

                //没有权限的时候判断是否要显示dialog
                if (!checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO)) {
                    permissionDescribe = "";
                    permissionGroupName = "";
                }

                if (checkPermissionList.size() > 0) {
                    String finalPermissionGroupName = permissionGroupName;
                    PermissionPurposeDialog.createWithTexts(permissionGroupName, "如需正常使用趣味配音功能，需" + finalPermissionGroupName + permissionDescribe,
                            new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {
                                    //申请权限
                                    FrameHomeActivity activity = (FrameHomeActivity) mContext;
                                    String[] checkPermissionArray = checkPermissionList.toArray(new String[checkPermissionList.size()]);
                                    // The requester is stored on the activity, and the runnable
                                    // passed to it starts dubbing.
                                    activity.permissionUtil = PermissionRequester.requestPermissions(activity, checkPermissionArray, finalPermissionGroupName, finalPermissionGroupName, new Runnable() {
                                        @Override
                                        public void run() {
                                            DubHomeActivity.start(mContext, 0);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showDialog(getChildFragmentManager());

                } else {
                    DubHomeActivity.start(mContext, 0);
                }
            } else {
                // Below API 33, missing recording and storage permissions are collected, and the
                // dialog texts depend on which are missing.
                String permissionDescribe1 = "";
                String permissionGroupName1 = "";
                List<String> checkPermissionList = new ArrayList<>();
                int wordRecording = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
                int wrightExternal = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (wordRecording != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionList.add(android.Manifest.permission.RECORD_AUDIO);
                }
                // Only write access is checked, but read and write are requested together when it
                // is missing.
                if (wrightExternal != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    checkPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                //同时缺这两个权限，显示弹框
                if (checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO) && checkPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Both missing gives the combined title and a sentence naming both uses; only
                    // one missing picks that permission's text in the two checks below.
                    permissionGroupName1 = "开启录音/存储权限";
                    permissionDescribe1 = "，其中录音权限用于口语测评，存储权限用于缓存数据";
                }

                //只缺其中一个，显示弹框
                if (checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO) && !checkPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionGroupName1 = "开启录音权限";
                    permissionDescribe1 = "，用于口语测评";
                }
                if (!checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO) && checkPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionGroupName1 = "开启存储权限";
                    permissionDescribe1 = "，用于缓存数据";
                }

                //没有权限的时候判断是否要显示dialog
                if (checkPermissionList.size() > 0) {
                    // Nothing missing skips the dialog and opens dubbing straight away.
                    String finalPermissionGroupName1 = permissionGroupName1;

                    PermissionPurposeDialog.createWithTexts(permissionGroupName1, "如需正常使用趣味配音功能，需" + finalPermissionGroupName1 + permissionDescribe1,
                            new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {
                                    //申请权限
                                    FrameHomeActivity activity = (FrameHomeActivity) mContext;
                                    String[] checkPermissionArray = checkPermissionList.toArray(new String[checkPermissionList.size()]);
                                    activity.permissionUtil = PermissionRequester.requestPermissions(activity, checkPermissionArray, finalPermissionGroupName1, finalPermissionGroupName1, new Runnable() {
                                        @Override
                                        public void run() {
                                            DubHomeActivity.start(mContext, 0);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showDialog(getChildFragmentManager());

                } else {
                    DubHomeActivity.start(mContext, 0);
                }
            }
        } else {
            // Any other host context opens dubbing with no permission check.
            DubHomeActivity.start(mContext, 0);
        }


    }

    /**
     * Same permission flow as onDubClick, but success logs a picture-book click from this tab and
     * opens the book list with argument 2.
     */
    private void onHuibenClick() {

        if (mContext instanceof FrameHomeActivity) {
            String permissionDescribe = "";
            String permissionGroupName = "";
            // API 33 and above again check only recording.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<String> checkPermissionList = new ArrayList<>();
                permissionDescribe = "，用于口语测评";
                permissionGroupName = "开启录音权限";

                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionList.add(Manifest.permission.RECORD_AUDIO);
                }

                //没有权限的时候判断是否要显示dialog
                if (!checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO)) {
                    permissionDescribe = "";
                    permissionGroupName = "";
                }

                if (checkPermissionList.size() > 0) {
                    String finalPermissionGroupName = permissionGroupName;
                    PermissionPurposeDialog.createWithTexts(permissionGroupName, "如需正常使用精选绘本功能，需" + finalPermissionGroupName + permissionDescribe,
                            new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {
                                    //申请权限
                                    FrameHomeActivity activity = (FrameHomeActivity) mContext;
                                    String[] checkPermissionArray = checkPermissionList.toArray(new String[checkPermissionList.size()]);
                                    activity.permissionUtil = PermissionRequester.requestPermissions(activity, checkPermissionArray, finalPermissionGroupName, finalPermissionGroupName, new Runnable() {
                                        @Override
                                        public void run() {
                                            AnalyticsEvents.trackPictureBookClick("同学圈");
                                            ZHLBookListActivity.start(mContext, 2);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showDialog(getChildFragmentManager());

                } else {
                    AnalyticsEvents.trackPictureBookClick("同学圈");
                    ZHLBookListActivity.start(mContext, 2);
                }
            } else {
                // Below API 33 the recording and storage combinations choose the dialog texts
                // exactly as in onDubClick.
                String permissionDescribe1 = "";
                String permissionGroupName1 = "";
                List<String> checkPermissionList = new ArrayList<>();
                int wordRecording = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
                int wrightExternal = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (wordRecording != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionList.add(android.Manifest.permission.RECORD_AUDIO);
                }
                if (wrightExternal != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    checkPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                //同时缺这两个权限，显示弹框
                if (checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO) && checkPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionGroupName1 = "开启录音/存储权限";
                    permissionDescribe1 = "，其中录音权限用于口语测评，存储权限用于缓存数据";
                }

                //只缺其中一个，显示弹框
                if (checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO) && !checkPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionGroupName1 = "开启录音权限";
                    permissionDescribe1 = "，用于口语测评";
                }
                if (!checkPermissionList.contains(android.Manifest.permission.RECORD_AUDIO) && checkPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionGroupName1 = "开启存储权限";
                    permissionDescribe1 = "，用于缓存数据";
                }

                //没有权限的时候判断是否要显示dialog
                if (checkPermissionList.size() > 0) {
                    String finalPermissionGroupName1 = permissionGroupName1;

                    PermissionPurposeDialog.createWithTexts(permissionGroupName1, "如需正常使用精选绘本功能，需" + finalPermissionGroupName1 + permissionDescribe1,
                            new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {
                                    //申请权限
                                    FrameHomeActivity activity = (FrameHomeActivity) mContext;
                                    String[] checkPermissionArray = checkPermissionList.toArray(new String[checkPermissionList.size()]);
                                    activity.permissionUtil = PermissionRequester.requestPermissions(activity, checkPermissionArray, finalPermissionGroupName1, finalPermissionGroupName1, new Runnable() {
                                        @Override
                                        public void run() {
                                            AnalyticsEvents.trackPictureBookClick("同学圈");
                                            ZHLBookListActivity.start(mContext, 2);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showDialog(getChildFragmentManager());

                } else {
                    AnalyticsEvents.trackPictureBookClick("同学圈");
                    ZHLBookListActivity.start(mContext, 2);
                }
            }
        } else {
            AnalyticsEvents.trackPictureBookClick("同学圈");
            ZHLBookListActivity.start(mContext, 2);
        }

    }

    /**
     * Listens on the outer scroll view, since the feed list does not scroll on its own.
     */
    private void initScrollListener() {
        binding.nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The video helper gets the outer scroll offsets, which let it react to scrolling
                // of the embedded feed.
                classMateAdapter.videoHelper.onScrolled(binding.rvClassMate, scrollX, scrollY);
                // Scroll position equals content height minus viewport height only at the very
                // bottom; there, after the last page, the adapter is marked as ended.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {// 滑到底部
                    if (noMoreData) {
                        classMateAdapter.loadMoreComplete();
                        classMateAdapter.loadMoreEnd();
                    }
                }
                //向下滑动
                if (scrollY > oldScrollY) {
                    // Any downward scroll fades out the floating audio ball.
                    AudioBallManager.getInstance().fadeOut();
                }
                //向上滚动到顶部附近
                if (scrollY < oldScrollY) {
                    // Scrolling up brings it back only within a status-bar height of the top.
                    if (scrollY <= DensityUtils.getStatusBarHeight(mContext)) {
                        AudioBallManager.getInstance().fadeIn();
                    }
                }
            }
        });
        // Also sets a listener through the View scroll API; its body is empty.
        binding.nsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    /**
     * 加载玩家Pk人数
     */
    private void loadPkStudentNumber() {
        // Asks for counts of all three PK types in one 703 request; the response fills the tiles
        // and the stored jumps.
        List<Integer> pkTypeList = new ArrayList<>();
        pkTypeList.add(1);
        pkTypeList.add(2);
        pkTypeList.add(3);
        execute(RequestFactory.create(703, pkTypeList), this);
    }

    /**
     * Maps sign_status to the button: 1 enabled red "重新签到" with the tip shown, 2 disabled at half
     * alpha "已签到", anything else enabled "签到" with the tip hidden.
     */
    private void updateSignButton() {
        if (signInfo == null) {
            return;
        }
        binding.tvDate.setText(signInfo.sign_date_range);
        int status = signInfo.sign_status;
        switch (status) {
            case 1:
                binding.tvSign.setEnabled(true);
                binding.tvSign.setAlpha(1f);
                binding.tvSign.setText("重新签到");
                binding.tvSign.setBackgroundResource(R.drawable.sign_btn_bg_red);
                binding.tvSignTip.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvSign.setEnabled(false);
                binding.tvSign.setAlpha(0.5f);
                binding.tvSign.setText("已签到");
                binding.tvSign.setBackgroundResource(R.drawable.sign_btn_bg);
                binding.tvSignTip.setVisibility(View.GONE);
                break;
            default:
                binding.tvSign.setEnabled(true);
                binding.tvSign.setAlpha(1f);
                binding.tvSign.setText("签到");
                binding.tvSign.setBackgroundResource(R.drawable.sign_btn_bg);
                binding.tvSignTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The VIP badge is coloured when member info exists for the current period id and grey
     * otherwise.
     */
    private void loadAvatar(UserEntity uInfo) {
        if (MembershipUtil.getMemberInfo(UserPeriodHelper.getPeriodId()) != null) {
            binding.ivSummerVip.setImageResource(R.drawable.icon_user_head_vip);
        } else {
            binding.ivSummerVip.setImageResource(R.drawable.icon_user_head_vip_gray);

        }


        //使用RequestOption
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.icon_user_head);

        // Both branches use the same circle-crop options; an empty avatar URL loads the bundled
        // head image instead.
        if (!CommonUtil.isEmpty(uInfo.avatar_url)) {
            Glide.with(mContext).asBitmap().load(uInfo.avatar_url).apply(options).into(binding.ivUserHead);

        } else {
            Glide.with(mContext).asBitmap().load(R.drawable.icon_user_head).apply(options).into(binding.ivUserHead);
        }

    }

    /**
     * Request 762 asks for the user's figure sex; its answer chooses between the sex chooser and
     * loading the figure props with 764.
     */
    private void loadVisualize() {
        Logger2.e("执行：initVisualize" + OauthApplicationLike.getUserId());
        execute(RequestFactory.create(762, SubjectEnum.ENGLISH.getSubjectId(), OauthApplicationLike.getUserId()), this);
    }


    /**
     * The chosen sex is stored and the chooser hidden before request 763 saves it; 763's success
     * then fetches the props.
     */
    private void showChooseSexDialog() {
        VisualizeChooseSexDialog.newInstance(new VisualizeChooseSexDialog.SexChooseListener() {
            @Override
            public void onSexChosen(int sex) {
                sexType = sex;
                setSexVisible(true);
                execute(RequestFactory.create(763, SubjectEnum.ENGLISH.getSubjectId(), sex), TongXueQuanFragment.this);
            }
        }).show(getActivity());

    }

    /**
     * First prop with prop_type 7 in list order, or null.
     */
    private VisualizeEntity findBackgroundVisualize(List<VisualizeEntity> data) {
        for (VisualizeEntity v : data) {
            if (v.prop_type == 7) {
                return v;
            }
        }
        return null;
    }

    /**
     * First prop with prop_type 6 in list order, or null.
     */
    private VisualizeEntity findSuitVisualize(List<VisualizeEntity> data) {
        for (VisualizeEntity v : data) {
            if (v.prop_type == 6) {
                return v;
            }
        }
        return null;
    }

    /**
     * pageNum and noMoreData are reset before loadClassMates, so the 710 response replaces the
     * list rather than appending and load-more is open again.
     */
    private void reloadAll() {
        loadVisualize();
        loadSignInfo();
        loadPkStudentNumber();
        pageNum = 0;
        noMoreData = false;
        loadClassMates();
    }

    /**
     * Lets onStart skip its delayed reload the first time, since onCreateView has just loaded
     * everything.
     */
    private boolean isFirstStart = true;
    /**
     * Sex used to draw the figure body; 762 and the sex chooser overwrite it before 764 is
     * requested.
     */
    private int sexType = 1;

    /**
     * Hidden: pauses feed video and releases feed audio, like onStopPlayback. Shown again: rebinds
     * the audio player listener; video is not resumed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            /// 不在最前端界面显示
            if (classMateAdapter != null) {
                if (classMateAdapter.videoHelper != null) {
                    classMateAdapter.videoHelper.pausePlayback();
                }
                if (classMateAdapter.audioHelper != null) {
                    classMateAdapter.audioHelper.release();
                }
            }
        } else {
            /// 重新显示到最前端中
            if (classMateAdapter != null) {
                if (classMateAdapter.audioHelper != null) {
                    classMateAdapter.audioHelper.bindPlayerListener();
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread for UserEntity posts; it refreshes the header and
     * repeats the mouth-PK visibility rule from initRefreshAndList, since the period type may have
     * changed.
     */
    public void onEventMainThread(UserEntity accountInfo) {
        refreshUserInfo();
        int periodType = UserPeriodHelper.getPeriodType();
        switch (periodType) {
            case 1:
                binding.rlMouthPk.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                binding.rlMouthPk.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A profile change only needs the coin count, VIP badge and avatar redrawn.
     */
    public void onEventMainThread(ProfileChangedEvent event) {
        refreshUserInfo();
    }


}
