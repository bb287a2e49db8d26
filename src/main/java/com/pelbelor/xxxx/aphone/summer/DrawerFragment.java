/*
 * Backs the personal-center side drawer hosted by FrameHomeActivity. It shows the user's avatar,
 * name, membership state, coin balance, grade label, unread-message dot and printer status, and
 * turns taps on its entries into screen launches, web pages, permission prompts or server
 * requests. onCreateView binds the views, registers with EventBus, takes the Bluetooth adapter and
 * calls initData. initData reads the English textbook from the cached user, sends the
 * unread-message, share-config and optional textbook requests, and redraws the panel, tips and
 * printer state. Replies to every request arrive in onSuccess or onFailure, switched on the
 * request ID, while printState, currentUrlKey and tipItems carry state between the steps that
 * write and read them.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.note.NoteListActivity;
import com.pelbelor.xxxx.aphone.common.activity.ConnectDeviceActivity;
import com.pelbelor.xxxx.aphone.common.activity.DeviceListActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.live.activity.LiveListActivity;
import com.pelbelor.xxxx.aphone.personal.activity.GetEnglishNameActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeSettingActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;
import com.pelbelor.xxxx.aphone.personal.entity.HtmlEntity;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookChoiceBean;
import com.pelbelor.xxxx.aphone.personal.entity.RjChoiceEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.summer.dialog.ReplaceClassDialog;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.summer.entity.ShareEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.ActionEvent;
import u3.UserInfoRefreshEvent;
import profile.ProfileChangedEvent;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * Implements RequestCallback so that every request sent from here, with or without a progress
 * indicator, reports back to onSuccess or onFailure of this same instance.
 */
public class DrawerFragment extends BaseFragment implements RequestCallback {
    @BindView(R.id.cl_drawer)
    ConstraintLayout clDrawer;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_summer_vip)
    ImageView ivSummerVip;
    @BindView(R.id.tv_allright)
    TextView tvAllright;
    @BindView(R.id.tv_draw_due_date)
    TextView tvDrawDueDate;
    @BindView(R.id.iv_class_point)
    ImageView ivClassPoint;
    @BindView(R.id.fl_draw_my_class)
    FrameLayout flDrawMyClass;
    @BindView(R.id.fl_draw_lesson)
    FrameLayout flDrawLesson;
    @BindView(R.id.iv_lesson_point)
    ImageView ivLessonPoint;
    @BindView(R.id.iv_wrong_ques)
    ImageView ivWrongQues;
    @BindView(R.id.fl_draw_wrong_ques)
    FrameLayout flDrawWrongQues;
    @BindView(R.id.fl_draw_collect)
    FrameLayout flDrawCollect;
    @BindView(R.id.fl_draw_homework)
    FrameLayout flDrawHomework;
    @BindView(R.id.iv_draw_homework_point)
    ImageView ivDrawHomeworkPoint;
    @BindView(R.id.fl_draw_space)
    FrameLayout flDrawSpace;
    @BindView(R.id.iv_space_point)
    ImageView ivSpacePoint;
    @BindView(R.id.fl_draw_msg)
    FrameLayout flDrawMsg;
    @BindView(R.id.iv_draw_msg)
    ImageView ivMsgPoint;
    @BindView(R.id.tv_draw_coin)
    TextView tvDrawCoin;
    @BindView(R.id.tv_switch_grade)
    TextView tvSwitchGrade;
    @BindView(R.id.tv_draw_vip)
    TextView tvDrawVip;
    @BindView(R.id.fl_draw_vip)
    FrameLayout flDrawVip;
    @BindView(R.id.fl_draw_shop)
    FrameLayout flDrawShop;
    @BindView(R.id.fl_draw_eyes)
    FrameLayout flDrawEyes;
    @BindView(R.id.fl_draw_coupon)
    FrameLayout flDrawCoupon;
    @BindView(R.id.fl_draw_card)
    FrameLayout flDrawCard;
    @BindView(R.id.iv_draw_live)
    ImageView ivFrawLive;
    @BindView(R.id.fl_draw_live)
    FrameLayout flDrawLive;
    @BindView(R.id.fl_draw_setting)
    FrameLayout flDrawSetting;
    @BindView(R.id.fl_draw_parent_collect)
    FrameLayout flDrawaHywCollect;
    @BindView(R.id.fl_draw_diandu_outside)
    FrameLayout flDrawDianduOutside;//外部点读



    /**
     * Grade and volume of the user's English textbook, written by loadEnglishBook and read by
     * refreshUserInfo for the grade/term label; they stay 0 until an English book is found.
     */
    private int volumeNo;
    private int gradeId;
    /**
     * Cached user, refreshed by loadEnglishBook; refreshUserInfo dereferences it without a null
     * check, so loadEnglishBook must run first, as initData and the ProfileChangedEvent handler
     * do.
     */
    private UserEntity userInfo;
    /**
     * Argument of request 144 when the customer-service entry is tapped; the same string is also
     * written to currentUrlKey, which the 144 reply compares against.
     */
    public static final String CUSTOMER_URL_KEY = "en_app_customer_url";
    /**
     * Argument of request 144 sent from the score dialog's online-service button; currentUrlKey is
     * set to the same string before sending.
     */
    public static final String REWARD_URL_KEY = "en_app_get_reward_url";
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_service)
    FrameLayout flService;
    @BindView(R.id.fl_good)
    FrameLayout flGood;

    /**
     * Rebuilt from scratch by each showScoreDialog call; onClick dismisses it from its close,
     * score and online-service buttons.
     */
    private Dialog scoreDialog;
    /**
     * Three numbered steps of the review-reward dialog, each drawn as one row by showScoreDialog;
     * buildTipItems clears and refills the list, so it never accumulates duplicates.
     */
    private List<HtmlEntity> tipItems = new ArrayList<>();
    /**
     * Set right before each request 144 so its reply can tell which entry started it; the reply
     * resets it to empty after reading it.
     */
    private String currentUrlKey;
    private GradeVolumeEntity gradeVolume;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Created in initData and passed to both ShareHelper board calls in the request 27 reply.
     */
    private ShareCallback shareListener;
    @BindView(R.id.fl_share)
    FrameLayout flShare;

    public static final String SET_NAME_GUIDE_KEY = "KEY_SET_NAME_GUIDE";
    /**
     * Written only by refreshPrintStatus and read by the printer entry's click, so a tap follows
     * the state from the last refresh rather than a fresh Bluetooth query.
     */
    private int printState = 1;//1未连接（跳转到连接设备页面）2已连接（连接设备中，跳转到打印设备列表）
    /**
     * Obtained in onCreateView before initData, because refreshPrintStatus calls isEnabled on the
     * adapter during initData.
     */
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    private VolumeEntity volumeEntity;
    @BindView(R.id.fl_print)
    FrameLayout flPrint;
    @BindView(R.id.tv_print_device_connect_status)
    TextView tvPrintDeviceConnectStatus;
    @BindView(R.id.v_connect_status_point)
    View connectStatusPoint;
    @BindView(R.id.view_pwd_red_point_top)
    View view_pwd_red_point_top;
    @BindView(R.id.view_pwd_red_point)
    View view_pwd_red_point;
    @BindView(R.id.fl_my_book)
    FrameLayout flMyBook;

    private ArrayList<Integer> selectedIds;

    /**
     * Captured right after binding, before refreshUserInfo can replace it, so a member who was
     * shown the red "open membership" background gets the layout's original background back.
     */
    private Drawable defaultVipBackground;

    /**
     * Casts the host activity to FrameHomeActivity, so this fragment only works inside that
     * activity.
     */
    private void closeDrawer(){
        ((FrameHomeActivity) getActivity()).closeDrawer();
    }

    /**
     * One handler for all drawer entries, dispatched on the view ID. Most branches close the
     * drawer and then open a screen or page; the parent-collection, external-reading, homework,
     * share, good-review and note branches leave it open. Branches that need runtime permissions
     * first show a purpose dialog and only request permissions after the user confirms.
     */
    @OnClick({R.id.iv_user_head, R.id.tv_user_name, R.id.fl_draw_my_class, R.id.tv_switch_grade, R.id.tv_draw_vip, R.id.fl_draw_shop, R.id.fl_draw_eyes, R.id.fl_draw_coupon, R.id.fl_draw_card, R.id.fl_draw_live, R.id.fl_draw_setting, R.id.fl_draw_homework, R.id.fl_draw_space
    ,R.id.fl_draw_collect,R.id.fl_draw_msg,R.id.fl_service, R.id.fl_good, R.id.fl_share,R.id.fl_print, R.id.fl_draw_wrong_ques,R.id.fl_draw_lesson, R.id.tv_draw_coin, R.id.fl_draw_parent_collect, R.id.fl_draw_note,R.id.fl_draw_diandu_outside,R.id.fl_my_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_draw_parent_collect:
                WebViewActivity.start(getContext(), UrlBuilder.withCommonParams("https://web-parent.example/v2/views/my-center/myCollection.html"));
                break;
            case R.id.fl_my_book:
                closeDrawer();
                // Opens the same book selection screen as the grade switch below, with -1 and a
                // last argument of 2 here versus 4 there.
                BookSelectActivity.start(getContext(), -1, 2);
                break;
            case R.id.iv_user_head:
                closeDrawer();
                AnalyticsEvents.logPersonalCenterSpaceClick();
                // The avatar and the personal-space entry lead to the same screen for the
                // signed-in user and log the same analytics event.
                StudentInfoFragmentActivity.start(getContext(), OauthApplicationLike.getUserId());
                break;
            case R.id.tv_user_name:
                closeDrawer();
                GetEnglishNameActivity.start(getContext(), OwnApplicationLike.getUserInfo());
                break;
            case R.id.tv_switch_grade:
                closeDrawer();
                BookSelectActivity.start(getContext(), -1, 4);
                break;
            case R.id.fl_draw_collect: // 收藏
                AnalyticsEvents.logPersonalCenterFavoritesClick();
                MyCollectActivity.start(context);
                closeDrawer();
                break;
            case R.id.tv_draw_vip:
                AnalyticsEvents.logMyPageMemberCenterClick();
                closeDrawer();
                //开通会员
                CommonWebViewActivity.start(getContext(), UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "我"), true);
                break;

            case R.id.tv_draw_coin: // 智慧币商城
                closeDrawer();
                CommonWebViewActivity.start(getContext(), UrlBuilder.addSubjectKeepFragment(AppConfig.ZHIHUIBI_MALL_URL, SubjectEnum.ENGLISH.getSubjectId()), false);
                break;

            case R.id.fl_draw_shop: // 商城
                closeDrawer();
                AnalyticsEvents.logPersonalCenterStoreClick();
                WebViewActivity.start(getContext(), UrlBuilder.addSubjectKeepFragment(AppConfig.MALL_URL, SubjectEnum.ENGLISH.getSubjectId()));
                break;
            case R.id.fl_draw_my_class: // 班级页面
                closeDrawer();
                AnalyticsEvents.logPersonalCenterClassClick();
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                // A missing user, missing class info or a class_id of 0 or below counts as no
                // class, e.g. class_id 0 shows ReplaceClassDialog; otherwise the class page opens
                // with business_id=5.
                if (userInfo == null || userInfo.class_info == null || userInfo.class_info.class_id <= 0) {
                    ReplaceClassDialog.newInstance().showDialog(getChildFragmentManager());
                } else {
                    CommonWebViewActivity.start(getContext(), UrlConstants.CLASS_URL + "?business_id=5", false);
                }
                break;

            case R.id.fl_draw_eyes: // 护眼攻略
                closeDrawer();
                AnalyticsEvents.logEyeCareStrategyClick();
                CommonWebViewActivity.start(getActivity(), UrlBuilder.withCommonParams(AppConfig.EYESHIELD_URL), true);
                break;
            case R.id.fl_draw_diandu_outside: // 外部点读
                // Builds a bare jump entity with only op_type 137 set and lets JumpDispatcher
                // decide the destination; the drawer stays open.
                JumpOpEntity opEntity = new JumpOpEntity();
                opEntity.op_type = 137;
                JumpDispatcher.jumpByOpType(context, opEntity, false);
                break;
            case R.id.fl_draw_coupon: // 我的优惠券
                closeDrawer();
                AnalyticsEvents.logCouponClick();
                CommonWebViewActivity.start(getContext(), UrlBuilder.addSubjectKeepFragment(AppConfig.MY_COUPON_URL, SubjectEnum.ENGLISH.getSubjectId()), true);
                break;
            case R.id.fl_draw_card: //激活会员卡
                closeDrawer();
                AnalyticsEvents.logCardActivationClick();
                WebViewActivity.start(getContext(), UrlBuilder.addSubjectKeepFragment(AppConfig.CARD_ACTIVATION_URL, SubjectEnum.ENGLISH.getSubjectId()));
                break;
            case R.id.fl_draw_homework: // 我的作业
                FrameHomeActivity homeActivity = (FrameHomeActivity) getActivity();

                // The storage prompt appears only below API 33 (TIRAMISU) and only while
                // READ_EXTERNAL_STORAGE is not granted; on API 33 and above this branch always
                // opens the homework page directly, whatever the storage grant.
                if (ContextCompat.checkSelfPermission(homeActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // The purpose dialog explains the need first; only onConfirm asks for READ and
                    // WRITE storage, and the homework page opens from the Runnable handed to
                    // PermissionRequester. Cancelling does nothing, so the page is not opened.
                    PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用我的作业功能，需开启存储权限用于缓存数据", new PermissionPurposeDialog.PermissionChoiceListener() {
                        @Override
                        public void onConfirm() {
                            // The requester returned is kept on the activity's permissionUtil
                            // field, replacing any earlier one.
                            homeActivity.permissionUtil = PermissionRequester.requestPermissions(homeActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    "储存权限", "文件储存", new Runnable() {
                                        @Override
                                        public void run() {
                                            // The source parameter carries the literal "个人中心页"
                                            // (personal center page).
                                            String url = UrlConstants.HOMEWORK_URL + "?source=" + "个人中心页";
                                            CommonWebViewActivity.start(getContext(), url, true);
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.showDialog(homeActivity.getSupportFragmentManager());
                } else {
                    String url = UrlConstants.HOMEWORK_URL + "?source=" + "个人中心页";
                    CommonWebViewActivity.start(getContext(), url, true);
                }


                break;
            case R.id.fl_draw_lesson: //外教课
                closeDrawer();
                AnalyticsEvents.logPersonalCenterCoursesClick();
                CommonWebViewActivity.start(getActivity(), UrlConstants.LESSON_URL, true);
                break;
            case R.id.fl_draw_space: //个人空间
                closeDrawer();
                AnalyticsEvents.logPersonalCenterSpaceClick();
                StudentInfoFragmentActivity.start(getContext(), OauthApplicationLike.getUserId());
                break;
            case R.id.fl_draw_wrong_ques: //错题本
                closeDrawer();
                AnalyticsEvents.logPersonalCenterWrongBookClick();
                WrongBookActivity.start(getContext());
                break;
            case R.id.fl_draw_setting: // 设置
                closeDrawer();
                AnalyticsEvents.logPersonalCenterSetUpClick();
                MeSettingActivity.start(getActivity());
                break;
            case R.id.fl_draw_live: //线上直播
                closeDrawer();
                AnalyticsEvents.logPersonalCenterPlaybackClick();
                LiveListActivity.start(getActivity());
                break;
            case R.id.fl_draw_msg: //我的消息
                closeDrawer();
                AnalyticsEvents.logPersonalCenterNewsClick();
                // 隐藏 我的消息 红点
                ivMsgPoint.setVisibility(View.GONE);
                MessageMainActivity.start(getActivity());
                break;
            case R.id.fl_share://分享
                AnalyticsEvents.logMinePageShareClick();
                ShareEntity shareEntity = getShareEntity();
                // Uses the share config cached in preferences by the request 256 reply: with a
                // non-empty URL it opens that page; with no config, unparsable JSON or an empty
                // URL it sends request 27 with a progress indicator, whose reply opens the share
                // board.
                if (shareEntity != null && !TextUtils.isEmpty(shareEntity.url)) {
                    CommonWebViewActivity.start(getActivity(), UrlBuilder.withCommonParams(shareEntity.url), true);
                } else {
                    executeWithProgress(RequestFactory.create(27, 1), this);
                }
                break;
            case R.id.fl_service:
                // pwd and title hold the permission name and purpose text shown in the purpose
                // dialog; both stay empty when nothing is missing, and then the dialog is skipped.
                String pwd = "";
                String title = "";
                // On API 33 and above only the camera is checked; storage is only considered in
                // the older-API branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    List<String> permission = new ArrayList<>();
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        permission.add(Manifest.permission.CAMERA);
                    }
                    if (permission.contains(Manifest.permission.CAMERA)) {
                        pwd = "开启相机权限";
                        title = "，用于拍照";
                    }
                    if (permission.size() > 0) {
                        // A copy is needed because pwd is reassigned above and so is not
                        // effectively final, which the anonymous listener requires.
                        String finalPwd = pwd;
                        PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(pwd, "如需正常使用客服功能，需" + pwd + title, new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                FrameHomeActivity homeActivity = (FrameHomeActivity) getActivity();
                                // Requests exactly the permissions found missing; the
                                // customer-service link is only fetched from the Runnable passed
                                // to PermissionRequester.
                                homeActivity.permissionUtil = PermissionRequester.requestPermissions(getActivity(), permission.toArray(new String[permission.size()]),
                                        finalPwd, finalPwd, new Runnable() {
                                            @Override
                                            public void run() {
                                                closeDrawer();
                                                // 获取客服链接
                                                currentUrlKey = "en_app_customer_url";
                                                executeWithProgress(RequestFactory.create(144, CUSTOMER_URL_KEY), DrawerFragment.this);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.showDialog(getChildFragmentManager());
                    } else {
                        closeDrawer();
                        // 获取客服链接
                        currentUrlKey = "en_app_customer_url";
                        executeWithProgress(RequestFactory.create(144, CUSTOMER_URL_KEY), DrawerFragment.this);
                    }
                } else {
                    List<String> permission = new ArrayList<>();
                    // checkCallPhonePermission holds the CAMERA grant and
                    // checkCallPhonePermission2 the WRITE_EXTERNAL_STORAGE grant.
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                    int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if ((checkCallPhonePermission != PackageManager.PERMISSION_GRANTED)) {
                        permission.add(Manifest.permission.CAMERA);
                    }
                    // A missing write grant adds both read and write storage, so the request
                    // covers album access as a pair.
                    if ((checkCallPhonePermission2 != PackageManager.PERMISSION_GRANTED)) {
                        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    // Exactly one of the three texts applies: camera and storage missing gives the
                    // combined text, camera only gives the camera text, storage only gives the
                    // storage text, e.g. a missing camera with storage granted yields the list
                    // [CAMERA] and "开启相机权限".
                    if (permission.contains(Manifest.permission.CAMERA) && permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        pwd = "开启相机/存储权限";
                        title = "，其中相机权限用于拍照，存储权限用于访问相册";
                    }
                    if (permission.contains(Manifest.permission.CAMERA) && !permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        pwd = "开启相机权限";
                        title = "，用于拍照";
                    }
                    if (!permission.contains(Manifest.permission.CAMERA) && permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        pwd = "开启存储权限";
                        title = "，用于访问相册";
                    }
                    // With nothing missing the link is fetched at once; otherwise the purpose
                    // dialog must be confirmed and the system grant must complete first.
                    if (permission.size() > 0) {
                        String finalPwd = pwd;
                        PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(pwd, "如需正常使用客服功能，需" + pwd + title, new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                FrameHomeActivity homeActivity = (FrameHomeActivity) getActivity();
                                homeActivity.permissionUtil = PermissionRequester.requestPermissions(getActivity(), permission.toArray(new String[permission.size()]),
                                        finalPwd, finalPwd, new Runnable() {
                                            @Override
                                            public void run() {
                                                closeDrawer();
                                                // 获取客服链接
                                                currentUrlKey = "en_app_customer_url";
                                                executeWithProgress(RequestFactory.create(144, CUSTOMER_URL_KEY), DrawerFragment.this);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.showDialog(getChildFragmentManager());
                    } else {
                        closeDrawer();
                        // 获取客服链接
                        currentUrlKey = "en_app_customer_url";
                        executeWithProgress(RequestFactory.create(144, CUSTOMER_URL_KEY), DrawerFragment.this);
                    }
                }


                break;
            case R.id.fl_good:
                // 去好评
                String url = UrlConstants.GOOD_REVIEW_URL + "?phone=" + OwnApplicationLike.getUserInfo().phone + "&version=" + CommonUtil.getVersionCode(context);

                CommonWebViewActivity.start(context, url, true);
                break;
            case R.id.fl_draw_note:
                NoteListActivity.start(context);
                // Logs the notes page with source "个人中心" and 0; the drawer is not closed.
                AnalyticsEvents.logLearningNotesPage("个人中心", 0);
                break;
            case R.id.fl_print:
                AnalyticsEvents.logPersonalCenterPrinterClassClick();
                FrameHomeActivity homeActivity2 = (FrameHomeActivity) getActivity();

                // Only ACCESS_FINE_LOCATION is checked before the printer flow; once it is
                // granted, at once or after the dialog and request, the same printState routing
                // runs.
                int permissionStatus = ContextCompat.checkSelfPermission(homeActivity2, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts("开启位置权限", "如需正常使用打印机功能，需开启位置权限用于连接蓝牙设备", new PermissionPurposeDialog.PermissionChoiceListener() {
                        @Override
                        public void onConfirm() {
                            homeActivity2.permissionUtil = PermissionRequester.requestPermissions(homeActivity2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    "定位权限", "定位蓝牙设备", new Runnable() {
                                        @Override
                                        public void run() {
                                            // printState 1 opens the connect-device screen and 2
                                            // the printer list; any other value opens nothing, but
                                            // the drawer still closes.
                                            switch (printState) {
                                                case 1: //未连接点击跳转到连接设备页面
                                                    ConnectDeviceActivity.start(getActivity());
                                                    break;
                                                case 2: //连接设备中
                                                    DeviceListActivity.start(getActivity()); //跳转到打印设备列表
                                                    break;
                                            }

                                            closeDrawer();
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.showDialog(homeActivity2.getSupportFragmentManager());
                } else {
                    switch (printState) {
                        case 1: //未连接点击跳转到连接设备页面
                            ConnectDeviceActivity.start(getActivity());
                            break;
                        case 2: //连接设备中
                            DeviceListActivity.start(getActivity()); //跳转到打印设备列表
                            break;
                    }

                    closeDrawer();
                }


                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the shared context before binding and before initData, since initData and the
        // request handlers use it.
        View v = inflater.inflate(R.layout.fragment_drawer, container, false);
        context = getActivity();
        // Binding must come before reading tvDrawVip's background and before initData touches any
        // bound view.
        ButterKnife.bind(this, v);
        defaultVipBackground = tvDrawVip.getBackground();
        // Registers for the onEventMainThread handlers at the end of the class; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // The adapter must be set before initData, because refreshPrintStatus calls
        // bluetoothAdapter.isEnabled().
        bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        AnalyticsEvents.logPersonalCenterPage();
        initData();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**************************************************************
     * 获取分享内容
     **************************************************************/
    private ShareEntity getShareEntity() {
        try {
            String shareUrl = zhl.common.utils.PreferenceUtil.getString(context, "app_share_url_title");
            ShareEntity shareEntity = new Gson().fromJson(shareUrl, new TypeToken<ShareEntity>() {
            }.getType());
            return shareEntity;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps UserPeriodHelper.getStage() to a school-stage word used in the non-member teaser text:
     * 1 gives 小学 (primary), 2 初中 (junior high), 3 高中 (senior high); any other value keeps the 小学
     * default.
     */
    private String getSchoolStage() {
        String result = "小学";
        switch (UserPeriodHelper.getStage()) {
            case 1:
                result = "小学";
                break;
            case 2:
                result = "初中";
                break;
            case 3:
                result = "高中";
                break;
        }
        return result;
    }

    /**
     * Opens the store listing for this package through a market: URI; any exception from
     * startActivity, such as no app handling market: links, is caught and reported with a toast
     * instead.
     */
    private void openMarket() {
        try {
            final String marketUrl = "market://details?id=" + ContextUtil.getPackageName();
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUrl));
            startActivity(intent);
        } catch (final Exception ignore) {
            showToast("您的手机不支持打开应用商店！");
        }
    }

    /**
     * Rebuilds the three review-reward steps, clearing first so repeated calls do not duplicate
     * rows. Steps one and two are fixed; step three depends on membership for the current stage
     * and, for non-members, on the subject flags. Text uses font colour tags that showScoreDialog
     * renders with Html.fromHtml.
     */
    private void buildTipItems() {
        tipItems.clear();
        HtmlEntity item1 = new HtmlEntity();
        item1.title = "1、";
        item1.tip_content = "点击<font color='#FA7601'>去评分</font>，参与评分和评论并截图；";
        tipItems.add(item1);

        HtmlEntity item2 = new HtmlEntity();
        item2.title = "2、";
        item2.tip_content = "返回至本页面，点击<font color='#FA7601'>领取奖励</font> ，提交好评截图；";
        tipItems.add(item2);

        // A member for the current stage is offered 500 coins; everyone else is offered a 7-day
        // membership.
        boolean hasVip = MembershipUtil.hasVipForType(UserPeriodHelper.getStage());
        if (hasVip) {
            HtmlEntity item3 = new HtmlEntity();
            item3.title = "3、";
            item3.tip_content = "通过审核后，<font color='#FA7601'>500智慧币</font>奖励自动到账；";
            tipItems.add(item3);
        } else {
            // All three subject flags default to true, so missing preferences lead to the
            // all-subject reward, e.g. nothing stored gives hasChinese true and the else branch.
            boolean hasEnglish = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_ENGLISH", true);
            boolean hasChinese = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_CHINESE", true);
            boolean hasMath = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_MATH", true);
            // The English-only reward needs English on, Chinese and math off and isHYW() false;
            // any other combination gets the all-subject text.
            if (hasEnglish && !hasChinese && !hasMath && !OwnApplicationLike.isHYW()) {
                HtmlEntity item3 = new HtmlEntity();
                item3.title = "3、";
                item3.tip_content = "通过审核后，<font color='#FA7601'>7天英语金牌会员</font>奖励自动到账；";
                tipItems.add(item3);
            } else {
                HtmlEntity item3 = new HtmlEntity();
                item3.title = "3、";
                item3.tip_content = "通过审核后，<font color='#FA7601'>7天全优金牌会员</font>奖励自动到账；";
                tipItems.add(item3);
            }
        }
    }

    /**
     * Derives printState and the status label from Bluetooth state. Adapter on and printer
     * connected: state 2, device name and visible dot. Adapter on, not connected: state 2 if any
     * bound device exists, else 1, with "未连接" and a hidden dot. Adapter off: starts a scan, shows
     * "未连接" and picks 2 or 1 from the bound list, e.g. adapter off with one bound device gives 2,
     * so tapping the printer entry opens the device list.
     */
    private void refreshPrintStatus() {
        // Read once up front because both the adapter-on and adapter-off branches decide between
        // states 1 and 2 from this list; null and empty both count as no bound devices.
        List<BluetoothDeviceInfo> beans = BluetoothPrinterManager.getBoundDevices(context);
        if (bluetoothAdapter.isEnabled()) {
            if (BluetoothPrinterManager.isConnected()) {
                printState = 2;
                String connectedMac = BluetoothPrinterManager.getConnectedMac();
                String deviceName = BluetoothPrinterManager.getDeviceName(getActivity(), connectedMac);
                tvPrintDeviceConnectStatus.setText(deviceName);
                connectStatusPoint.setVisibility(View.VISIBLE);
            } else {
                if (beans != null && beans.size() > 0) {
                    printState = 2;
                    tvPrintDeviceConnectStatus.setText("未连接");
                    connectStatusPoint.setVisibility(View.INVISIBLE);
                } else {
                    printState = 1;
                    tvPrintDeviceConnectStatus.setText("未连接");
                    connectStatusPoint.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            BluetoothPrinterManager.startScan();
            tvPrintDeviceConnectStatus.setText("未连接");
            connectStatusPoint.setVisibility(View.INVISIBLE);
            if (beans != null && beans.size() > 0) {
                printState = 2;
            } else {
                printState = 1;
            }
        }
    }

    /**
     * Builds a new, non-cancelable review-reward dialog each call and does not show it;
     * showCommentDialog does that. One row is inflated per entry of tipItems, so buildTipItems
     * must have run first, as initData does. Its three buttons use this fragment as listener, so
     * taps arrive in onClick.
     */
    private void showScoreDialog() {
        scoreDialog = new Dialog(getContext(), R.style.TalkPauseDialog);
        scoreDialog.setContentView(R.layout.get_vip_comment_dialog_new);
        WindowManager.LayoutParams layoutParams = scoreDialog.getWindow().getAttributes();
        layoutParams.width = CommonUtil.getScreenWidth(getContext());
        scoreDialog.setCancelable(false);

        ImageView iv_close = (ImageView) scoreDialog.findViewById(R.id.iv_close);
        ImageView iv_top = (ImageView) scoreDialog.findViewById(R.id.iv_top);
        ImageView iv_vip_card = (ImageView) scoreDialog.findViewById(R.id.iv_vip_card);
        TextView tv_score_title = (TextView) scoreDialog.findViewById(R.id.tv_score_title);
        Button btnScore = (Button) scoreDialog.findViewById(R.id.btn_score);
        Button btnService = (Button) scoreDialog.findViewById(R.id.btn_online_service);
        LinearLayout ll_content = (LinearLayout) scoreDialog.findViewById(R.id.ll_content);

        for (int i = 0; i < tipItems.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.html_content_item, null, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTitle.setText(tipItems.get(i).title);
            tvContent.setText(Html.fromHtml(tipItems.get(i).tip_content));
            ll_content.addView(view);
        }

        // Top image, card image and title switch between the coin reward and the membership
        // reward, using the same stage membership test as buildTipItems.
        boolean hasVip = MembershipUtil.hasVipForType(UserPeriodHelper.getStage());
        if (hasVip) {
            iv_top.setImageResource(R.drawable.vip_dialog_title_coin);
            iv_vip_card.setVisibility(View.GONE);
            tv_score_title.setText("好评送智慧币");
        } else {
            iv_top.setImageResource(R.drawable.vip_dialog_title);
            iv_vip_card.setVisibility(View.VISIBLE);
            tv_score_title.setText("好评送会员");
            boolean hasEnglish = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_ENGLISH", true);
            boolean hasChinese = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_CHINESE", true);
            boolean hasMath = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_MATH", true);
            // Same English-only test as in buildTipItems, with the subject flags again defaulting
            // to true, choosing the English or the all-subject card image.
            if (hasEnglish && !hasChinese && !hasMath) {
                iv_vip_card.setImageResource(R.drawable.vip_card_7_english);
            } else {
                iv_vip_card.setImageResource(R.drawable.vip_card_7_all);
            }
        }
        iv_close.setOnClickListener(this);
        btnScore.setOnClickListener(this);
        btnService.setOnClickListener(this);

        scoreDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Reloads the cached user and takes grade and volume from its English book; with several
     * English books the last one in the list wins, and with none the previous values stay.
     * Requires getUserInfo() to return non-null, since books is read from it directly.
     */
    private void loadEnglishBook() {
        userInfo = OwnApplicationLike.getUserInfo();

        if (userInfo.books != null) {
            for (NewUserBookInfoEntity book : userInfo.books) {
                if (SubjectEnum.ENGLISH.getSubjectId() == book.subject_id) {
                    gradeId = book.grade_id;
                    volumeNo = book.volume;
                }
            }
        }

    }

    /**
     * Redraws the drawer header from cached data: membership row, avatar, name, grade label, coin
     * count and password dots. It reads the userInfo field, so loadEnglishBook must have run
     * first, and it sends no request.
     */
    private void refreshUserInfo() {
        UserMemberEntity.MemberInfo memberInfo = MembershipUtil.getMemberInfo(UserPeriodHelper.getMemberType());
        tvAllright.setText("全优金牌会员");
        if (memberInfo != null) {
            ivSummerVip.setImageResource(R.drawable.icon_user_head_vip);
            // expiration_time is in seconds and is scaled to milliseconds before formatting, e.g.
            // 86400 becomes 86400000.
            tvDrawDueDate.setText("到期时间" + TimeUtil.formatMillis(memberInfo.expiration_time * 1000L, "yyyy-MM-dd"));
            tvDrawVip.setText("会员中心");
            // Members get the captured default background and light text; non-members get the red
            // rounded background and white text.
            tvDrawVip.setBackground(defaultVipBackground);
            tvDrawVip.setTextColor(getResources().getColor(R.color.color_F2D1AF));
        } else {
            tvDrawDueDate.setText("一个会员搞定" + getSchoolStage() + "课后辅导");
            ivSummerVip.setImageResource(R.drawable.icon_user_head_vip_gray);
            tvDrawVip.setBackgroundResource(R.drawable.bg_red_r14);
            tvDrawVip.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvDrawVip.setText("开通会员");
        }


        // Both branches circle-crop the image and show the default head while loading, so an empty
        // avatar URL still gives a round default picture.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.icon_user_head);

        if (!CommonUtil.isEmptyObject(userInfo.avatar_url)) {
            Glide.with(context)
                    .asBitmap()
                    .load(userInfo.avatar_url)
                    .apply(options)
                    .into(ivUserHead);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.icon_user_head)
                    .apply(options)
                    .into(ivUserHead);
        }

        // Users still on a default name with an 11-digit phone are shown the last four digits plus
        // "同学", e.g. 12345678901 gives "8901同学"; otherwise a non-empty real name is shown, and if
        // neither applies the label is left unchanged.
        if (userInfo.default_name == 1 && !TextUtils.isEmpty(userInfo.phone) && userInfo.phone.length() == 11) {
            tvUserName.setText(userInfo.phone.substring(7, 11) + "同学");
        } else if (!TextUtils.isEmpty(userInfo.real_name)) {
            tvUserName.setText(userInfo.real_name);
        }

        tvSwitchGrade.setText(Constants.getGradeTermName(gradeId, volumeNo));

        int redGold = 0;
        if (userInfo.memberInfo != null) {
            // gold is divided by 100 with integer division, e.g. 250 shows as 2; without member
            // info the count shows 0.
            redGold = userInfo.memberInfo.gold / 100;
        }
        tvDrawCoin.setText(String.valueOf(redGold));

        boolean existsClass = !CommonUtil.isEmptyObject(userInfo.class_info);
        if (existsClass) {
            boolean noClassName = CommonUtil.isEmptyObject(userInfo.class_info.class_name);
        }
        int stage = UserPeriodHelper.getStage();

        if (OwnApplicationLike.isRenJiao()) {
            boolean hasVip = MembershipUtil.hasVipForType(stage);
            if (!hasVip) {
                hasVip = MembershipUtil.hasVipForType(stage);
            }
        }


        // Only a stored value of 1 counts as a password set; a missing key (default 0) or any
        // other value shows both red dots.
        boolean isSetLoginPwd = HawkCache.getOrDefault("IF_SET_PWD_KEY", 0) == 1;


        if (isSetLoginPwd) {
            view_pwd_red_point.setVisibility(View.GONE);
            view_pwd_red_point_top.setVisibility(View.GONE);
        } else {
            view_pwd_red_point.setVisibility(View.VISIBLE);
            view_pwd_red_point_top.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles the score dialog buttons wired in showScoreDialog, after letting the base class see
     * the click. Each branch dismisses the dialog; the online-service button first sets
     * currentUrlKey and sends request 144 with the reward key, whose reply opens the reward page.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_score:
                openMarket();
                scoreDialog.dismiss();
                break;
            case R.id.iv_close:
                scoreDialog.dismiss();
                break;
            case R.id.btn_online_service:
                currentUrlKey = "en_app_get_reward_url";
                executeWithProgress(RequestFactory.create(144, REWARD_URL_KEY), this);
                scoreDialog.dismiss();
                break;
        }
    }

    private boolean isCommentEnabled() {
        return true;
    }

    /**
     * The tip list is rebuilt only when a dialog from an earlier call exists; the first call
     * relies on the list built in initData. A new dialog is created every time and shown if it is
     * not already showing.
     */
    private void showCommentDialog() {
        if (null != scoreDialog) {
            buildTipItems();
        }
        showScoreDialog();
        if (null != scoreDialog && !scoreDialog.isShowing()) {
            scoreDialog.show();
        }

    }

    /**
     * Only starts a user data fetch through UserDataLoader.
     */
    public void refreshMenus(List<MenuInfo.SecondMenuListBean> menuList) {
        //拉取用户数据
        UserDataLoader.fetchUser();
    }

    /**
     * Order matters: loadEnglishBook sets userInfo and the grade before refreshUserInfo reads
     * them. Requests 171, 256 and the optional 469 go out without a progress indicator and are
     * answered later in onSuccess, while the header, tips and printer state are drawn at once from
     * cached data. Also rerun on every ActionEvent, which sends the requests again.
     */
    public void initData() {
        loadEnglishBook();

        // The parent-collection entry shows only when isHYW() is true.
        if (OwnApplicationLike.isHYW()) { //是家长
            flDrawaHywCollect.setVisibility(View.VISIBLE);
        } else {
            flDrawaHywCollect.setVisibility(View.GONE);
        }
        // 未读消息状态
        Request2 request = RequestFactory.create(171);
        executeRequestWithListener(request, this);

        // 分享配置
        Request2 request2 = RequestFactory.create(256, "app_share_url_title", "app_share_url_title");
        executeRequestWithListener(request2, this);

        // Share callback with an empty first argument and "我的" as the second; its onResult only
        // delegates to the parent.
        shareListener = new ShareCallback("", "我的") {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                super.onResult(platform);
            }
        };


        if (OwnApplicationLike.isRenJiao()) {
            //人教社初始化
            Request2 req = RequestFactory.create(469, SubjectEnum.ENGLISH.getSubjectId());
            executeRequestWithListener(req, this);

        }
        refreshUserInfo();

        buildTipItems();
        refreshPrintStatus();
    }

    /**
     * Only replies with getR() true are handled. onFailure hides the progress indicator, and
     * only the share and customer-service requests show the error.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Hides the indicator for every reply, including requests sent without one.
        hideLoading();
        if (result.getR()) {
            switch (request.getRequestId()) {
                case 171: {//显示新消息
                    MessageEn.MsgReadInfo msgReadInfo = (MessageEn.MsgReadInfo) result.getT();
                    if (msgReadInfo != null) {
                        //  显示 我的消息的 红点
                        if (msgReadInfo.unread_count_1 + msgReadInfo.unread_count_5 + msgReadInfo.unread_count_6 > 0) {
                            ivMsgPoint.setVisibility(View.VISIBLE);
                        } else {
                            ivMsgPoint.setVisibility(View.GONE);
                        }
                    }
                }
                break;
                case 27: {
                    // Each share URL gets the English subject and type "wd" added, then the common
                    // share parameters are appended to the list; one entry opens the single-item
                    // board, several open the list board, and a null or empty list shows a retry
                    // toast.
                    List<SocializeShareEntity> entities = (List<SocializeShareEntity>) result.getT();
                    if (entities != null && entities.size() > 0) {
                        for (SocializeShareEntity item : entities) {
                            item.share_url = UrlBuilder.addSubjectKeepFragment(item.share_url, SubjectEnum.ENGLISH.getSubjectId());
                            item.share_url = UrlBuilder.addType(item.share_url, "wd");
                        }
                        ShareUrlParams.appendShareParamsToList(entities);
                        if (entities.size() == 1) {
                            ShareHelper.openBoard(entities.get(0), getContext(), shareListener);
                        } else {
                            ShareHelper.openEntitiesBoard(entities, getContext(), shareListener);
                        }

                    } else {
                        showToast("分享内容获取失败，请重试！");
                    }
                }
                break;
                case 144: {
                    SpokenConfigEntity entity = (SpokenConfigEntity) result.getT();
                    if (entity != null && !TextUtils.isEmpty(entity.key_name)) {
                        // This key stores its value as an integer preference; a value that is not
                        // a number makes Integer.valueOf throw NumberFormatException.
                        if (entity.key_name.equals("migu_item_show")) {
                            int showItem = Integer.valueOf(entity.value);
                            PreferenceUtil.putInt(getContext(), "KEY_MI_GU_SHOW", showItem);
                        } else {
                            String url = "https://app-csm.example:4001/callcenter/" + (currentUrlKey.equals(CUSTOMER_URL_KEY) ? "index" : "reward");
                            currentUrlKey = "";
                            // The page address is the reply's value with the user's phone,
                            // businessid=5 and the version code appended, e.g. value V becomes
                            // V?phone=P&businessid=5&version=C.
                            url = entity.value;
                            url += "?phone=" + OwnApplicationLike.getUserInfo().phone + "&businessid=5&version=" + String.valueOf(CommonUtil.getVersionCode(getContext()));
                            CommonWebViewActivity.start(getContext(), url, true);
                        }
                    }
                }
                break;
                case 256: {
                    SpokenConfigEntity entity = (SpokenConfigEntity) result.getT();
                    // Only the share-config tag is handled: the raw JSON is stored first so
                    // getShareEntity, here and in the share click, parses the same string, and a
                    // non-empty title replaces the share entry's label.
                    switch (entity.tag) {
                        case "app_share_url_title": {
                            PreferenceUtil.putString(context, "app_share_url_title", entity.value);
                            ShareEntity shareEntity = getShareEntity();
                            if (shareEntity != null && !TextUtils.isEmpty(shareEntity.title)) {
                                tvShare.setText(shareEntity.title);
                            }
                        }
                        break;
                    }

                }
                break;
                case 469: {
                    RjChoiceEntity entity = (RjChoiceEntity) result.getT();
                    if (entity != null) {
                        List<RjBookChoiceBean> rj_book_choice = entity.rj_book_choice;
                        if (rj_book_choice != null && rj_book_choice.size() > 0) {
                            RjBookChoiceBean bookChoiceBean = rj_book_choice.get(0);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String message) {
        hideLoading();
        if (request.getRequestId() == 27 || request.getRequestId() == 144) {
            showToast(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * EventBus delivers these onEventMainThread handlers on the main thread, so they may touch
     * views. A user-info refresh only redraws the header with the current grade.
     */
    public void onEventMainThread(UserInfoRefreshEvent event) {
        refreshUserInfo();
    }

    /**
     * A profile change may change the textbook, so grade and volume are reloaded before the header
     * is redrawn.
     */
    public void onEventMainThread(ProfileChangedEvent event) {
        loadEnglishBook();
        refreshUserInfo();

    }

    /**
     * Reruns the whole initialisation, including the network requests.
     */
    public void onEventMainThread(ActionEvent event) {
        initData();
    }
}
