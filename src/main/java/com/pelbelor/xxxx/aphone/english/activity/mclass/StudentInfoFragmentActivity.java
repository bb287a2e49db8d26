/*
 * Shows a user's personal space: a header with profile figures, a medal strip, an avatar
 * "visualize" area, and two paged lists of study dynamics and dub works, all filled from server
 * requests sent through execute. onCreate binds the views and reads the intent, which decides
 * userId and isSelf. It then sets up scroll fading and the adapters, and starts the medal,
 * visualize and dub requests. The visualize callback is what starts the first study-dynamics load.
 * onStart reloads the general info each time the screen becomes visible. currentTab selects which
 * list the pull-to-refresh and load-more gestures page, using the page counters kept in fields.
 */
package com.pelbelor.xxxx.aphone.english.activity.mclass;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubRecordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;
import com.pelbelor.xxxx.aphone.entity.VisualizeShowEntity;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.summer.MedalDetailsActivity;
import com.pelbelor.xxxx.aphone.summer.MySpaceBGActivity;
import com.pelbelor.xxxx.aphone.summer.adapter.DubProductAdapter;
import com.pelbelor.xxxx.aphone.summer.adapter.MyMedalAdapter;
import com.pelbelor.xxxx.aphone.summer.adapter.MySpaceStudyDynamicNewAdapter;
import com.pelbelor.xxxx.aphone.summer.dialog.BigPicDialog;
import com.pelbelor.xxxx.aphone.summer.dialog.ShareDynamicDialog;
import com.pelbelor.xxxx.aphone.summer.entity.GeneralInfoEntity;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;
import com.pelbelor.xxxx.aphone.summer.entity.TopMedalEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView2;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import app.refresh.OnRefreshActionListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import events.DicButtonChangeEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.PreferenceUtil;

/**
 * Activity registered on EventBus from onCreate until onDestroy, where it handles the
 * dictionary-button and logout events on the main thread.
 */
public class StudentInfoFragmentActivity extends BaseActivity {

    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_NEED_ENCRYPT = "NEED_ENCRYPT";
    /**
     * Gender codes compared with the integer from request 762; any other value, or none, falls
     * back to male.
     */
    private static final int GENDER_FEMALE = 2;
    private static final int GENDER_MALE = 1;

    /**
     * ButterKnife fills these fields in onCreate right after setContentView; they are null before
     * that call.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    @BindView(R.id.tv_loading)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_retry)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry;
    @BindView(R.id.rv_study_dynamic)
    RecyclerView rvStudyDynamic;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_setting_black)
    ImageView ivSettingBlack;
    @BindView(R.id.iv_setting_white)
    ImageView ivSettingWhite;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.fl_title_black)
    FrameLayout flTitleBlack;
    @BindView(R.id.fl_title_white)
    FrameLayout flTitleWhite;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.tv_title_black)
    TextView tvTitleBlack;
    @BindView(R.id.tv_title_white)
    TextView tvTitleWhite;
    @BindView(R.id.iv_summer_vip)
    ImageView ivSummerVip;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_history_good)
    TextView tvHistoryGood;
    @BindView(R.id.tv_secret)
    TextView tvSecret;
    @BindView(R.id.line_star)
    View lineStar;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.rl_loading2)
    RequestLoadingView2 rlLoading2;
    @BindView(R.id.ll_loading2)
    LinearLayout llLoading2;
    @BindView(R.id.tv_loading2)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading2;
    @BindView(R.id.tv_retry2)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry2;
    @BindView(R.id.ll_empty2)
    LinearLayout llEmpty2;
    @BindView(R.id.tv_tip2)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip2;
    @BindView(R.id.tv_tip)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip;
    @BindView(R.id.fl_study_dynamic)
    FrameLayout flStudyDynamic;
    @BindView(R.id.rv_dub_product)
    RecyclerView rvDubProduct;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.lottieAnimationView2)
    LottieAnimationView lottieAnimationView2;
    @BindView(R.id.iv_edit_white)
    ImageView ivEditWhite;
    @BindView(R.id.iv_edit_black)
    ImageView ivEditBlack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.fl_star)
    FrameLayout flStar;
    @BindView(R.id.cl_my_medal)
    ConstraintLayout clMyMedal;
    @BindView(R.id.rv_medal_list)
    RecyclerView rvMedalList;
    @BindView(R.id.tv_my_medal)
    TextView tvMyMedal;
    @BindView(R.id.tv_total_medal)
    TextView tvTotalMedal;
    @BindView(R.id.tv_all_medal)
    TextView tvAllMedal;

    /**
     * Created in initView; the event handler checks it for null because an event could arrive
     * before that.
     */
    private MySpaceStudyDynamicNewAdapter studyDynamicAdapter;
    private MyMedalAdapter medalAdapter;

    @BindView(R.id.tv_study_dynamic)
    TextView tvStudyDynamic;
    @BindView(R.id.tv_dub_product)
    TextView tvDubProduct;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.v_bottom2)
    View vBottom2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_dub_product)
    FrameLayout flDubProduct;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fl_visualize)
    FrameLayout flVisualize;
    @BindView(R.id.lottie_visualize)
    LottieAnimationView lottieVisualize;
    @BindView(R.id.fl_my_visualize)
    FrameLayout flMyVisualize;
    /**
     * The target user; an intent value of 0 is replaced by the logged-in user's id in
     * readIntentArgs.
     */
    private long userId;
    /**
     * Overwritten in readIntentArgs by comparing userId with the logged-in user; it gates edit and
     * setting icons, the praise badge and the privacy hiding.
     */
    private boolean isSelf = true;
    private boolean needEncrypt;
    /**
     * Taken from the general info response and passed to the background picker screen when the
     * header image is clicked.
     */
    private long backgroundImgId;
    /**
     * Privacy flag from the general info; 0 for another user's space hides the study dynamics, and
     * the current value seeds the privacy dialog.
     */
    private int othersVisible;
    /**
     * Null until the first general info response, so an early avatar click opens the picture
     * dialog with a null url.
     */
    private String avatarUrl;
    /**
     * Cursor holding the id of the last study dynamic received; it is sent with the next page
     * request and reset to 0 on refresh or retry.
     */
    private int studyDynamicLastId;
    /**
     * Zero-based page counters: page 0 replaces the adapter data and drives the loading or empty
     * view, while higher pages append.
     */
    private int studyDynamicPage = 0;
    private int dubProductPage = 0;
    /**
     * Sent only with study dynamic requests; the dub request carries just the page number.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 0 means the study dynamics tab and 1 the dub works tab; only the tab clicks change it, and
     * refresh and load-more read it.
     */
    private int currentTab;
    /**
     * Launch option from the intent; 1 makes initView show the dub works tab as selected.
     */
    private int bookType;
    /**
     * Derived from two stored flags: 0 only when both are true, otherwise 1.
     */
    private int subjectType;

    /**
     * 获取配音作品
     */
    private void loadDubProducts() {
        // Request 212 pages the user's dub works. On failure, the first page shows the failed
        // state and clears the list. A later page steps the counter back, so the next load-more
        // asks for the same page again (page 2 fails, the counter returns to 1, the next load-more
        // asks for 2).
        execute(RequestFactory.create(212, userId, dubProductPage), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String errorInfo) {
                if (dubProductPage == 0) {

                    rlLoading2.showLoadFailed();
                    dubProductAdapter.setNewData(null);
                } else {
                    dubProductPage--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // A non-empty result replaces the data on page 0 and appends on later pages. The
                // first page also makes the dub tab visible and enables the study tab.
                List<UserDubRecordEntity> dataList = (List<UserDubRecordEntity>) result.getT();
                if (dataList != null && dataList.size() > 0) {
                    if (dubProductPage == 0) {
                        dubProductAdapter.setNewData(dataList);
                        tvDubProduct.setVisibility(View.VISIBLE);
                        tvStudyDynamic.setEnabled(true);
                    } else {
                        dubProductAdapter.addData(dataList);
                    }
                }

                // Only the first page changes the status view: rows hide it, and an empty or null
                // list shows the empty icon and message and clears the adapter. Empty later pages
                // leave the list untouched.
                if (dubProductPage == 0) {
                    if (dataList != null && dataList.size() > 0) {
                        rlLoading2.hideAll();
                    } else {
                        rlLoading2.showEmptyListWithIcon(dataList, "暂时没有配音作品哦~", R.drawable.icon_empty_training);
                        dubProductAdapter.setNewData(null);
                    }
                }

            }
        });
    }

    /**
     * Hides the praise increase badge. It is posted 5 seconds after the badge appears and removed
     * in onDestroy so it cannot run after the screen is gone.
     */
    private Runnable hideGoodRunnable = new Runnable() {
        @Override
        public void run() {
            tvHistoryGood.setVisibility(View.GONE);
        }
    };

    /**
     * Created in initView, which onCreate runs before loadDubProducts, so the dub callbacks find
     * it set.
     */
    private DubProductAdapter dubProductAdapter;

    /**
     * 获取个人综合信息
     */
    private void loadGeneralInfo() {
        // Request 706 loads the header data for the chosen subject and user. It runs from onStart,
        // from swipe refresh and after a privacy change. A failure is ignored and the previously
        // shown values stay.
        execute(RequestFactory.create(706, subjectType, userId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                GeneralInfoEntity infoEntity = (GeneralInfoEntity) result.getT();
                if (infoEntity != null) {
                    // Both values must be stored before updateSecretView, which reads
                    // othersVisible to decide whether the study list is hidden.
                    backgroundImgId = infoEntity.background_img_id;
                    othersVisible = infoEntity.others_visible;

                    updateSecretView();

                    tvName.setText(infoEntity.real_name);
                    // Province and city are joined with no separator.
                    tvClass.setText(infoEntity.province + infoEntity.city);

                    RequestOptions options = new RequestOptions().placeholder(R.drawable.my_space_head_bg);
                    Glide.with((Context) mContext).load(infoEntity.background_url).apply(options).into(ivHeadBg);


                    // The avatar is circle-cropped, and its url is kept for the full-size picture
                    // dialog.
                    RequestOptions options2 = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_user_head);
                    Glide.with((Context) mContext).asBitmap().load(infoEntity.avatar).apply(options2).into(ivHead);
                    avatarUrl = infoEntity.avatar;
                    // A membership value of 1 shows the badge. INVISIBLE rather than GONE keeps
                    // the badge's space in the layout.
                    if (infoEntity.if_member == 1) {
                        ivSummerVip.setVisibility(View.VISIBLE);
                        ivSummerVip.setImageResource(R.drawable.icon_user_head_vip);
                    } else {
                        ivSummerVip.setVisibility(View.INVISIBLE);
                    }


                    // The empty-string prefix turns each count into text; passing a bare int to
                    // setText would be read as a string resource id.
                    tvStudyDay.setText("" + infoEntity.study_days);
                    tvSignDay.setText("" + infoEntity.punch_days);
                    tvGood.setText("" + infoEntity.praise_count);
                    // The star figure and its divider show only for a positive count; 0 or a
                    // negative value hides both.
                    if (infoEntity.star_count > 0) {
                        lineStar.setVisibility(View.VISIBLE);
                        flStar.setVisibility(View.VISIBLE);
                        tvStarNum.setText("" + infoEntity.star_count);
                    } else {
                        lineStar.setVisibility(View.GONE);
                        flStar.setVisibility(View.GONE);
                    }

                    // The praise badge shows the growth since the last stored count, kept per
                    // user. If 12 was stored and 15 arrives, the offset is 3, and "+3" shows for 5
                    // seconds on the user's own space only. The new count is stored every time,
                    // including for other users, so each load measures from the previous one.
                    int lastGoodCount = PreferenceUtil.getInt(mContext, "KEY_MY_SPACE_GOOD_COUNT" + userId, 0);
                    int offset = infoEntity.praise_count - lastGoodCount;
                    if (offset > 0 && isSelf) {
                        tvHistoryGood.setVisibility(View.VISIBLE);
                        tvHistoryGood.setText("+" + offset);
                        tvHistoryGood.postDelayed(hideGoodRunnable, 5000);
                    } else {
                        tvHistoryGood.setVisibility(View.GONE);
                    }
                    PreferenceUtil.putInt(mContext, "KEY_MY_SPACE_GOOD_COUNT" + userId, infoEntity.praise_count);

                    // Without dub records, the dub tab title, its underline and its list are all
                    // hidden.
                    if (infoEntity.has_dub_record == 1) {
                        tvDubProduct.setVisibility(View.VISIBLE);
                    } else {
                        tvDubProduct.setVisibility(View.GONE);
                        vBottom2.setVisibility(View.GONE);
                        flDubProduct.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String errorInfo) {

            }
        });
    }

    /**
     * The start overloads fill in needEncrypt false and bookType 0 where they are not given.
     */
    public static void start(Context context, long userId) {
        start(context, userId, false, 0);
    }

    public static void start(Context context, long userId, int bookType) {
        start(context, userId, false, bookType);
    }

    public static void start(Context context, long userId, boolean needEncrypt) {
        start(context, userId, needEncrypt, 0);
    }

    public static void start(Context context, long userId, boolean needEncrypt, int bookType) {
        Intent intent = new Intent(context, StudentInfoFragmentActivity.class);
        intent.putExtra(EXTRA_UID, userId);
        intent.putExtra(EXTRA_NEED_ENCRYPT, needEncrypt);
        intent.putExtra("book_type", bookType);
        // Any context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from outside an activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AnalyticsEvents.logPersonalSpacePage();
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_space);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // readIntentArgs must come first: initView reads isSelf and bookType, and every request
        // uses userId. Study dynamics are not requested here; loadVisualize starts them once the
        // gender response or failure arrives.
        readIntentArgs();
        initScrollListener();
        initView();
        loadTopMedals();
        loadVisualize();
        loadDubProducts();
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, drops the pending badge hide, and stops and releases the
        // shared media player.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        tvHistoryGood.getHandler().removeCallbacks(hideGoodRunnable);
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
    }

    /**
     * EventBus runs methods named onEventMainThread on the main thread, so the adapter can refresh
     * its dictionary buttons directly.
     */
    public void onEventMainThread(DicButtonChangeEvent event) {
        if (studyDynamicAdapter != null) {
            studyDynamicAdapter.updateShowDicButton(mContext);
        }
    }

    private void initView() {
        // Edit and setting icons exist in both the white and black title bars, so each pair is
        // switched together.
        if (isSelf) {
            ivEditWhite.setVisibility(View.VISIBLE);
            ivEditBlack.setVisibility(View.VISIBLE);
            ivSettingWhite.setVisibility(View.VISIBLE);
            ivSettingBlack.setVisibility(View.VISIBLE);
        } else {
            ivEditWhite.setVisibility(View.GONE);
            ivEditBlack.setVisibility(View.GONE);
            ivSettingWhite.setVisibility(View.GONE);
            ivSettingBlack.setVisibility(View.GONE);
        }

        // Shows the dub tab as selected when launched with bookType 1. currentTab is not changed
        // here.
        if (bookType == 1) {
            tvStudyDynamic.setTextColor(getResources().getColor(R.color.color_666666));
            tvDubProduct.setVisibility(View.VISIBLE);
            tvDubProduct.setTextColor(getResources().getColor(R.color.color_50B432));
            vBottom.setVisibility(View.GONE);
            vBottom2.setVisibility(View.VISIBLE);
            flStudyDynamic.setVisibility(View.GONE);
            flDubProduct.setVisibility(View.VISIBLE);

        }
        // Retry resets both the page and the cursor, so the failed list is requested again from
        // its first page.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                studyDynamicPage = 0;
                studyDynamicLastId = 0;
                loadStudyDynamics();
            }
        });
        // Both lists start in the loading state, which stays until their first page succeeds,
        // comes back empty or fails.
        rlLoading.showLoadingWithText("正在加载数据，请稍候...");

        rlLoading2.initViews(new RequestLoadingView2.RetryListener() {
            @Override
            public void retry() {
                rlLoading2.showLoadingWithText("正在加载数据，请稍候...");
                dubProductPage = 0;
                loadDubProducts();
            }
        });
        rlLoading2.showLoadingWithText("正在加载数据，请稍候...");

        // Pull-down refresh reloads only the visible tab from page 0, plus the header info. The
        // spinner is stopped at once instead of waiting for the responses.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (currentTab == 0) {
                    studyDynamicPage = 0;
                    studyDynamicLastId = 0;
                    loadStudyDynamics();
                } else if (currentTab == 1) {
                    dubProductPage = 0;
                    loadDubProducts();
                }
                loadGeneralInfo();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Load-more advances the page of the visible tab only. finishLoadMore(2000) closes the
        // footer after two seconds whatever the response; a failure may close it sooner.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (currentTab == 0) {
                    studyDynamicPage++;
                    loadStudyDynamics();
                } else if (currentTab == 1) {
                    dubProductPage++;
                    loadDubProducts();
                }

                smartRefreshLayout.finishLoadMore(2000);

            }

            // Left empty; pull-down refresh is handled by swipeRefreshLayout instead.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        studyDynamicAdapter = new MySpaceStudyDynamicNewAdapter(this);


        rvStudyDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        rvStudyDynamic.setAdapter(studyDynamicAdapter);

        dubProductAdapter = new DubProductAdapter();
        rvDubProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rvDubProduct.setAdapter(dubProductAdapter);
        // A tapped dub work opens its player by dub_id and logs two analytics events.
        dubProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsEvents.logPersonalSpaceDubbingWorkClick();
                UserDubRecordEntity itemData = dubProductAdapter.getItem(position);
                UserDubActivity.start(mContext, itemData.dub_id);
                AnalyticsEvents.logDubbingVideoPlayFromClick("SM模块");
            }
        });


        if (isSelf) {
            tvMyMedal.setText("我的勋章");
        } else {
            tvMyMedal.setText("他的勋章");
        }

        // Medals scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMedalList.setLayoutManager(linearLayoutManager);

        medalAdapter = new MyMedalAdapter();
        rvMedalList.setAdapter(medalAdapter);

        // A tapped medal opens its details for the viewed user; the extra analytics event fires
        // only when the user is not the logged-in one.
        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedalEntity itemData = medalAdapter.getItem(position);
                MedalDetailsActivity.start(mContext, itemData.medal_id, userId);
                if (userId != OwnApplicationLike.getUserInfo().user_id) {
                    AnalyticsEvents.logOtherMedalDetailsPage("他人的个人空间");
                }
            }
        });
    }


    private void loadTopMedals() {
        // Request 724 gets the top medals, sending 0 for the user's own space and the real id
        // otherwise. A null, empty or failed result shows the empty text and a total of 0.
        execute(RequestFactory.create(724, isSelf ? 0 : userId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                TopMedalEntity t = (TopMedalEntity) result.getT();
                if (t != null && t.medal_list != null && t.medal_list.size() > 0) {
                    rvMedalList.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    tvTotalMedal.setText("(共" + t.total_num + "个)");
                    medalAdapter.setNewData(t.medal_list);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvTotalMedal.setText("(共0个)");
                    rvMedalList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Request2 request, String errorInfo) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvTotalMedal.setText("(共0个)");
                rvMedalList.setVisibility(View.GONE);
            }
        });
    }

    private void loadStudyDynamics() {
        // Request 709 sends the subject, the user, the last-id cursor, the page and PAGE_SIZE.
        execute(RequestFactory.create(709,
                        subjectType, userId, studyDynamicLastId, studyDynamicPage, PAGE_SIZE)
                , new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        List<QuickMultipleEntity.StudyDynamicEntity> dataList =
                                (List<QuickMultipleEntity.StudyDynamicEntity>) result.getT();
                        if (dataList != null && dataList.size() > 0) {
                            // The cursor moves to the last item's id. For example, a page with ids
                            // 50 down to 41 sends 41 with the next page.
                            studyDynamicLastId = dataList.get(dataList.size() - 1).id;
                            // Each dynamic is wrapped in a QuickMultipleEntity, the item type the
                            // adapter holds.
                            List<QuickMultipleEntity> list = new ArrayList<>();
                            for (QuickMultipleEntity.StudyDynamicEntity dynamicEntity : dataList) {
                                QuickMultipleEntity entity = new QuickMultipleEntity();
                                entity.studyDynamicEntity = dynamicEntity;
                                list.add(entity);
                            }

                            if (studyDynamicPage == 0) {
                                studyDynamicAdapter.setNewData(list);
                            } else {
                                studyDynamicAdapter.addData(list);
                            }
                        }

                        // As with dub works, only page 0 updates the status view: rows hide it,
                        // and an empty or null list shows the empty message and clears the
                        // adapter.
                        if (studyDynamicPage == 0) {
                            if (dataList != null && dataList.size() > 0) {
                                rlLoading.hideAll();
                            } else {
                                rlLoading.showEmptyListWithIcon(dataList, "暂时没有学习动态哦~", R.drawable.icon_empty_training);
                                studyDynamicAdapter.setNewData(null);
                            }
                        }

                        // The adapter refreshes its dictionary buttons after every successful
                        // page, including empty ones.
                        studyDynamicAdapter.updateShowDicButton(mContext);
                    }

                    @Override
                    public void onFailure(Request2 request, String errorInfo) {
                        // A failed first page shows the failed state; a failed later page only
                        // ends the load-more footer as failed.
                        if (studyDynamicPage == 0) {
                            rlLoading.showLoadFailed();
                            studyDynamicAdapter.setNewData(null);
                        } else {
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void readIntentArgs() {
        userId = getIntent().getLongExtra(EXTRA_UID, 0);
        // Missing or 0 means the logged-in user's own space.
        if (userId == 0) {
            userId = OwnApplicationLike.getUserInfo().user_id;
        }
        if (userId == OwnApplicationLike.getUserInfo().user_id) {
            isSelf = true;
        } else {
            isSelf = false;
        }
        needEncrypt = getIntent().getBooleanExtra(EXTRA_NEED_ENCRYPT, false);
        bookType = getIntent().getIntExtra("book_type", 0);
        // Both flags default to true when not stored. For example, a stored false for math gives
        // subjectType 1, while two true flags give 0.
        boolean hasChinese = PreferenceUtil.getBoolean(this, "KEY_HAS_CHINESE", true);
        boolean hasMath = PreferenceUtil.getBoolean(this, "KEY_HAS_MATH", true);
        if (hasChinese && hasMath) {
            subjectType = 0;
        } else {
            subjectType = 1;
        }
    }

    private void updateSecretView() {
        // The study list and its status view are hidden only for another user whose othersVisible
        // is 0. The other branch restores the list but does not show rlLoading again.
        if (!isSelf && othersVisible == 0) {
            tvSecret.setVisibility(View.VISIBLE);
            rvStudyDynamic.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
        } else {
            tvSecret.setVisibility(View.GONE);
            rvStudyDynamic.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_back_black, R.id.iv_back_white,
            R.id.iv_setting_black, R.id.iv_setting_white, R.id.iv_edit_black, R.id.iv_edit_white, R.id.iv_head,
            R.id.iv_head_bg, R.id.tv_dub_product, R.id.tv_study_dynamic, R.id.tv_all_medal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_black:
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.iv_setting_black:
            case R.id.iv_setting_white:
                AnalyticsEvents.logPersonalSpacePrivacyClick();
                // The dialog starts from the current othersVisible. The current time as its tag
                // gives each shown dialog a distinct fragment tag.
                ShareDynamicDialog dialog = ShareDynamicDialog.newInstance(othersVisible);
                dialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
                dialog.setChangeListener(new ShareDynamicDialog.CheckedListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        AnalyticsEvents.logPrivacyPopupClick(isChecked);
                        // Request 707 sends 1 or 0 for the checkbox. Success reloads the general
                        // info, which refreshes othersVisible and the privacy view; failure
                        // changes nothing.
                        execute(RequestFactory.create(707, isChecked ? 1 : 0), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 request, AbsResult result) {
                                loadGeneralInfo();
                            }

                            @Override
                            public void onFailure(Request2 request, String errorInfo) {

                            }
                        });
                    }
                });
                break;
            case R.id.iv_edit_black:
            case R.id.iv_edit_white:
                MeUserInfoActivity.start(mContext);
                break;
            case R.id.iv_head:
                //个人空间-头像
                AnalyticsEvents.logPersonalSpaceAvatarClick();
                // Opens the avatar full size with the url from the last general info; before that
                // response it is null.
                BigPicDialog bigPicDialog = BigPicDialog.newInstance(avatarUrl);
                bigPicDialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
                break;
            case R.id.iv_head_bg:
                // Only the user's own background is editable; for others the click does nothing.
                if (isSelf) {
                    //个人空间-背景
                    AnalyticsEvents.logPersonalSpaceBackgroundClick();
                    MySpaceBGActivity.start(mContext, backgroundImgId);
                }
                break;

            // Tab clicks only swap colours, underlines and visible lists; they do not request
            // data, so each list keeps what it already loaded.
            case R.id.tv_study_dynamic:
                currentTab = 0;
                tvStudyDynamic.setTextColor(getResources().getColor(R.color.color_50B432));
                tvDubProduct.setTextColor(getResources().getColor(R.color.color_666666));

                flStudyDynamic.setVisibility(View.VISIBLE);
                flDubProduct.setVisibility(View.GONE);
                vBottom.setVisibility(View.VISIBLE);
                vBottom2.setVisibility(View.GONE);
                break;
            case R.id.tv_dub_product:
                //个人空间-作品
                AnalyticsEvents.logPersonalSpaceWorksClick();
                currentTab = 1;
                tvStudyDynamic.setTextColor(getResources().getColor(R.color.color_666666));
                tvDubProduct.setTextColor(getResources().getColor(R.color.color_50B432));
                flStudyDynamic.setVisibility(View.GONE);
                flDubProduct.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.GONE);
                vBottom2.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_all_medal:
                if (isSelf) {
                    // The user's own medal page is opened with user_id 0.
                    CommonWebViewActivity.start(mContext, UrlConstants.MY_MEDAL_URL + "?user_id=" + 0, false);
                    AnalyticsEvents.logMyMedalPage("个人空间-我的勋章");
                } else {
                    // Other users add a sign made from userId times three in hexadecimal. For
                    // example, userId 255 gives 765, which is written as "2fd".
                    CommonWebViewActivity.start(mContext, UrlConstants.OTHER_MEDAL_URL + "?sign=" + Long.toHexString(userId * 3) + "&user_id=" + 0, false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * The black title is fully visible at the top and fades linearly as the white one appears.
     * Over the first 157 dp of scroll, one alpha is 1 minus the ratio and the other is the ratio.
     * At 3x density, titleHeight is 471 px, so scrollY 157 gives alphas of about 0.667 and 0.333.
     * The status bar style changes only at the two ends.
     */
    private void initScrollListener() {
        flTitleWhite.setAlpha(0);
        int titleHeight = CommonUtil.dip2px(mContext, 157);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    flTitleBlack.setAlpha(1);
                    flTitleWhite.setAlpha(0);
                    setStatusBarDark(false);
                } else if (scrollY < titleHeight) {
                    flTitleBlack.setAlpha(1 - scrollY * 1f / titleHeight);
                    Log.d("HHHH", "onScrollChange: " + scrollY * 1f / titleHeight);
                    flTitleWhite.setAlpha(scrollY * 1f / titleHeight);
                } else {
                    flTitleBlack.setAlpha(0);
                    flTitleWhite.setAlpha(1);
                    setStatusBarDark(true);
                }
            }
        });
    }

    //音频原声播放器
    public MediaPlayerController mMediaPlayerController = MediaPlayerController.getInstance();

    /**
     * Stops any current sound and plays the bundled asset; a missing or unreadable asset only
     * prints the stack trace.
     */
    public void playFemaleSound() {
        MediaPlayerController.getInstance().stop();
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd("my_space_bgm_female.mp3");
            mMediaPlayerController.playAsset(fileDescriptor, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playMaleSound() {
        MediaPlayerController.getInstance().stop();
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd("my_space_bgm_male.mp3");
            mMediaPlayerController.playAsset(fileDescriptor, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the gender response; it defaults to male, which the failure paths also use.
     */
    private int visualizeGender = GENDER_MALE;


    /**
     * Stacks one ImageView per layer in the parent, each bottom-centred, so later layers draw on
     * top. The order is prop 1 (first image), the body icon, prop 1 (second image), then props 4,
     * 3, 2 and 5. Each view is height dp tall and 40 percent as wide: 180 dp at 3x density gives
     * 540 by 216 px. A gender other than 1 or 2 leaves the body layer without an image.
     */
    public void showVisualizeInfo(List<VisualizeEntity> effectsList, ViewGroup parent, int height, int gender, boolean cutHeight) {
        parent.removeAllViews();
        List<VisualizeShowEntity> showEntities = new ArrayList<>();
        showEntities.add(buildVisualizeShowEntity(1, effectsList, 0));
        VisualizeShowEntity entity = new VisualizeShowEntity();
        if (gender == GENDER_MALE) {
            entity.resId = R.drawable.visualize_man_icon;
        } else if (gender == GENDER_FEMALE) {
            entity.resId = R.drawable.visualize_woman_icon;
        }
        showEntities.add(entity);
        showEntities.add(buildVisualizeShowEntity(1, effectsList, 1));
        showEntities.add(buildVisualizeShowEntity(4, effectsList, 0));
        showEntities.add(buildVisualizeShowEntity(3, effectsList, 0));
        showEntities.add(buildVisualizeShowEntity(2, effectsList, 0));
        showEntities.add(buildVisualizeShowEntity(5, effectsList, 0));
        for (VisualizeShowEntity showEntity : showEntities) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (CommonUtil.dip2px(mContext, height) * 0.4f),
                    CommonUtil.dip2px(mContext, height));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            // A network url wins over a drawable. A layer with neither still adds an empty
            // ImageView, which keeps the layer count fixed.
            if (!TextUtils.isEmpty(showEntity.netUrl)) {
                Glide.with(mContext).load(showEntity.netUrl).into(imageView);
            } else if (showEntity.resId != 0) {
                imageView.setImageResource(showEntity.resId);
            }
            parent.addView(imageView);
        }
    }

    /**
     * 获取对应道具
     */
    private VisualizeShowEntity buildVisualizeShowEntity(int propType, List<VisualizeEntity> effectsList, int index) {
        VisualizeShowEntity showEntity = new VisualizeShowEntity();
        if (effectsList != null && !effectsList.isEmpty()) {
            for (VisualizeEntity visualizeEntity : effectsList) {
                if (visualizeEntity.prop_type == propType) {
                    if (propType == 1 && index == 1) {
                        showEntity = new VisualizeShowEntity();
                        if (visualizeEntity.img_urls != null && visualizeEntity.img_urls.size() > 1) {
                            showEntity.netUrl = visualizeEntity.img_urls.get(1);
                        }
                    } else {
                        showEntity = new VisualizeShowEntity();
                        if (visualizeEntity.img_urls != null && visualizeEntity.img_urls.size() > 0) {
                            showEntity.netUrl = visualizeEntity.img_urls.get(0);
                        }
                    }
                }
            }
        }
        return showEntity;
    }

    /**
     * Returns the first entity with prop type 6, or null. The list must be non-null; the caller
     * checks it before calling.
     */
    private VisualizeEntity findSpecialEffectEntity(List<VisualizeEntity> effectsList) {
        for (VisualizeEntity visualizeEntity : effectsList) {
            if (visualizeEntity.prop_type == 6) {
                return visualizeEntity;
            }
        }
        return null;
    }


    private void loadVisualize() {
        // Two requests share this one callback and are told apart by request type. Request 762
        // supplies the gender, and its result then starts request 764 for the items.
        execute(RequestFactory.create(762, SubjectEnum.ENGLISH.getSubjectId(), userId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // A successful gender response shows the visualize area only for a known gender.
                // It starts the item request with this same callback, then the first study
                // dynamics page.
                if (result.getR()) {
                    if (request.getType() == 762) {
                        //获取性别
                        Integer gender = (Integer) result.getT();
                        if (gender != null && gender == GENDER_MALE) {
                            visualizeGender = GENDER_MALE;
                            setVisualizeVisible(true);
                        } else if (gender != null && gender == GENDER_FEMALE) {
                            visualizeGender = GENDER_FEMALE;
                            setVisualizeVisible(true);
                        } else {
                            setVisualizeVisible(false);
                            visualizeGender = GENDER_MALE;
                        }
                        // Passing this routes the 764 response back into this callback, where the
                        // type check sends it to the branch below.
                        execute(RequestFactory.create(764, SubjectEnum.ENGLISH.getSubjectId(), userId), this);
                        loadStudyDynamics();

                    } else if (request.getType() == 764) {
                        List<VisualizeEntity> effectsList = (List<VisualizeEntity>) result.getT();
                        // A special effect, prop type 6, replaces the layered figure with a Lottie
                        // animation loaded from its url. Without a url, the animation view shows
                        // but nothing plays.
                        if (effectsList != null && effectsList.size() > 0) {
                            //有特效的直接播放特效，否则展示所有道具
                            VisualizeEntity specialEffectEntity = findSpecialEffectEntity(effectsList);
                            if (specialEffectEntity != null) {
                                flMyVisualize.setVisibility(View.GONE);
                                lottieVisualize.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(specialEffectEntity.special_efficacy_url)) {
                                    lottieVisualize.setAnimationFromUrl(specialEffectEntity.special_efficacy_url);
                                    lottieVisualize.playAnimation();
                                }
                            } else {
                                flMyVisualize.setVisibility(View.VISIBLE);
                                lottieVisualize.setVisibility(View.GONE);
                                flMyVisualize.removeAllViews();
                                showVisualizeInfo(effectsList, flMyVisualize, 180, visualizeGender, true);
                            }
                        } else {
                            // A null or empty item list still draws the layered figure, which then
                            // holds only the body icon.
                            flMyVisualize.setVisibility(View.VISIBLE);
                            lottieVisualize.setVisibility(View.GONE);
                            flMyVisualize.removeAllViews();
                            showVisualizeInfo(effectsList, flMyVisualize, 180, visualizeGender, true);
                        }
                    }
                } else if (request.getType() == 762) {
                    visualizeGender = GENDER_MALE;
                    setVisualizeVisible(false);
                    loadStudyDynamics();
                }
            }

            @Override
            public void onFailure(Request2 request, String errorInfo) {
                // A failed gender request keeps the area's current visibility but still starts the
                // study dynamics. A failed item request hides the area. Both cases show the error
                // text.
                hideLoadingDialog();
                if (request.getType() == 762) {
                    visualizeGender = GENDER_MALE;
                    loadStudyDynamics();
                } else if (request.getType() == 764) {
                    setVisualizeVisible(false);
                }
                toast(errorInfo);
                hideLoadingDialog();
            }
        });

    }

    private void setVisualizeVisible(boolean visible) {
        flVisualize.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Logging out closes this screen; every other login event type is ignored.
     */
    public void onEventMainThread(LoginEvent data) {
        switch (data.type) {
            case LOGIN_OUT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back from the profile editor or background picker shows
        // fresh header data and a new praise comparison.
        loadGeneralInfo();
    }
}
