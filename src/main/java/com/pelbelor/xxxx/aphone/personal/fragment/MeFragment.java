/*
 * Drives the personal-center screen: it fills the profile header and the coin, coupon, dubbing,
 * class and textbook rows from the cached user and from server requests, and routes each tap to a
 * screen, a web page, a share sheet or a rating dialog. Requests go out through executeRequest
 * with this fragment as callback, so onResponse and onFailure switch on the request type to update
 * views or cached values. Coupon and dubbing counts are first stored through PrefsUtil and then
 * read back for display, so a failed query leaves the last saved number on screen. pendingUrlKey
 * links a customer-service or reward tap to the later config reply, which picks the web page to
 * open.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.internal.LinkedTreeMap;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.image.util.ImageUriHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseTestClass;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.MyDubbingListActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.ChooseEnglishBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookChoiceBean;
import com.pelbelor.xxxx.aphone.personal.entity.RjChoiceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubCountEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.personal.activity.DoneHomeWorkActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeSettingActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MyClassActivity;
import com.pelbelor.xxxx.aphone.personal.activity.RankListActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.util.RJReaderHelper;
import com.pelbelor.xxxx.aphone.common.util.ShareListenerAdapter;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import zhl.common.utils.UrlUtils;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.Response;
import zhl.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import zhl.common.utils.UrlConfig;

/**
 * 个人中心fragment
 */
public class MeFragment extends BaseFragment implements RequestCallback {

    /**
     * Config key sent with request type 144 for the customer-service tap; the reply handlers
     * compare pendingUrlKey against it to choose the index fallback path, and any other key gets
     * the reward path.
     */
    public static final String KEY_CUSTOMER_URL = "en_app_customer_url";

    private ImageButton msgButton;
    private ImageButton settingButton;
    private SimpleDraweeView headImage;
    private TextView nameText;
    private TextView enNameText;
    private TextView wisdomCoinText;
    private TextView couponText;
    private TextView dubbingText;
    private TextView classText;
    private TextView englishBookText;
    private TextView chineseBookText;
    private TextView mathBookText;
    private TextView dianduText;
    private LinearLayout dianduSetLayout;

    /**
     * Created lazily on the first encourage tap and reused afterwards; its close, score and
     * online-service buttons send their clicks back to onClick.
     */
    private Dialog scoreDialog;

    /**
     * Config key of the web page a tap is waiting for; set in onClick before request 144, read to
     * pick the fallback path, and emptied once the reply or failure is handled, so an empty value
     * means no page is pending.
     */
    private String pendingUrlKey;

    /**
     * Avatar URL last loaded into headImage; null until the first non-empty URL arrives, which
     * lets refreshUserInfo tell a first load from a change.
     */
    private String lastAvatarUrl;

    /**
     * Built in initShare and handed to both share calls in the type 27 reply.
     */
    private UMShareListener shareListener;

    /**
     * Built from the host activity in initViews, which requires that activity to be a BaseActivity
     * or the cast throws.
     */
    private RJReaderHelper readerHelper;



    public MeFragment() {
    }

    public static MeFragment newInstance(){
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment, container, false);
        initViews(view);
        // initShare registers this fragment with EventBus; onDestroy unregisters it, so user
        // events reach refreshUserInfo between the two.
        initShare();
        return view;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The lazy first load only asks for the unread-message count (type 171); onResume sends
        // the same request, so the message icon is refreshed on every return as well.
        executeRequest(RequestBuilder.build(171), this);
    }

    /**
     * Called by EventBus on the main thread, per its method-name convention, whenever a UserEntity
     * is posted; the payload itself is ignored and the cached user is reread.
     */
    public void onEventMainThread(UserEntity userEntity) {
        refreshUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Switching back from hidden with fragment show/hide does not fire onResume, so user data
        // and counts are reloaded here instead.
        if(!hidden) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selected point-reading textbook (type 469, English subject) is only fetched when
        // isRenJiao is true, the same check that makes dianduSetLayout visible.
        if(OwnApplicationLike.isRenJiao()) {
            executeRequest(RequestBuilder.build(469,SubjectEnum.ENGLISH.getSubjectId()),this);
        }
        executeRequest(RequestBuilder.build(171), this);
        loadData();
    }

    private void initShare() {
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Only onResult is acted on; the start callback does nothing and any other callback falls
        // to ShareListenerAdapter.
        shareListener = new ShareListenerAdapter() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // Each completed share asks for the APP_SHARE reward, with both extra arguments
                // passed as zero.
                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.APP_SHARE, 0, 0);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initShare.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View view) {
        readerHelper = new RJReaderHelper((BaseActivity) getActivity());

        msgButton = (ImageButton) view.findViewById(R.id.btn_me_msg);
        settingButton = (ImageButton) view.findViewById(R.id.btn_me_setting);
        headImage = (SimpleDraweeView) view.findViewById(R.id.img_head);
        nameText = (TextView) view.findViewById(R.id.tv_me_name);
        enNameText = (TextView) view.findViewById(R.id.tv_en_name);

        wisdomCoinText = (TextView) view.findViewById(R.id.tv_me_wisdom_coin);
        couponText = (TextView) view.findViewById(R.id.tv_me_coupon);
        dubbingText = (TextView) view.findViewById(R.id.tv_me_dubbing);
        classText = (TextView) view.findViewById(R.id.tv_me_class);
        englishBookText = (TextView) view.findViewById(R.id.tv_me_english_textbook);
        chineseBookText = (TextView) view.findViewById(R.id.tv_me_chinese_textbook);
        mathBookText = (TextView) view.findViewById(R.id.tv_me_math_textbook);
        dianduText = (TextView) view.findViewById(R.id.text_diandu);
        dianduSetLayout = (LinearLayout) view.findViewById(R.id.view_diandu_set);

        // The fragment itself is the listener for every view bound here and in bindClickListeners,
        // so all taps meet in onClick's switch on the view id.
        msgButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        dianduSetLayout.setOnClickListener(this);
        // The point-reading row is made visible only when isRenJiao is true; otherwise it keeps
        // the visibility set by the layout.
        if (OwnApplicationLike.isRenJiao()){
            dianduSetLayout.setVisibility(View.VISIBLE);
        }
        bindClickListeners(view);
    }

    private void loadData() {
        // Starts a user refetch and both count requests, then draws the cached user at once; the
        // counts land later in onResponse, and the user is drawn again whenever a UserEntity event
        // is posted.
        UserDataLoader.fetchUser();
        requestCouponCount();//刷新领券
        requestDubCount();// 刷新配音
        refreshUserInfo();//刷新头像、金币、班级、书本信息
    }

    /**
     * 刷新头像、金币、班级、书本信息
     */
    private void refreshUserInfo() {
        // The cached user is read fresh on every call; memberInfo and class_info are dereferenced
        // directly, so both must be present.
        UserEntity info = OwnApplicationLike.getUserInfo();
        // Coins are shown as gold divided by 100 with integer division, e.g. 1250 shows as 12 and
        // 99 shows as 0.
        wisdomCoinText.setText(String.valueOf(info.memberInfo.gold / 100));
        CommonUtil.setUserNames(info, nameText, enNameText);
        // An empty class name shows the not-joined label instead.
        if (!CommonUtil.isEmpty(info.class_info.class_name)) {
            classText.setText(info.class_info.class_name);
        } else {
            classText.setText("未加入");
        }
        if (!CommonUtil.isEmpty(info.avatar_url)) {
            // The placeholder is dropped only when an earlier URL exists and differs, e.g. loading
            // A then B clears it while the first load of A keeps it; the same hierarchy object is
            // set back, so once cleared it stays cleared.
            if ((!CommonUtil.isEmpty(lastAvatarUrl) && !CommonUtil.isEmpty(info.avatar_url)) && !lastAvatarUrl.equals(info.avatar_url)) {
                //头像变化时，隐藏默认头像
                GenericDraweeHierarchy hierarchy = headImage.getHierarchy();
                hierarchy.setPlaceholderImage(null);
                headImage.setHierarchy(hierarchy);
            }
            Uri uri = ImageUriHelper.fromUrl(info.avatar_url);
            headImage.setImageURI(uri);
            // Remembered only for non-empty URLs, so an empty URL leaves both the image and
            // lastAvatarUrl as they were.
            lastAvatarUrl = info.avatar_url;
        }

        if (info.books != null) {
            // Each book writes edition/grade into the row of its subject; a later book of the same
            // subject overwrites an earlier one, other subjects are skipped, and rows with no
            // matching book keep their old text.
            for (NewUserBookInfoEntity object : info.books) {
                String book = object.edition_name + "/" +
                        object.getGradeName();
                if (SubjectEnum.CHINESE.getSubjectId() == object.subject_id) {
                    chineseBookText.setText(book);
                } else if (SubjectEnum.MATH.getSubjectId() == object.subject_id) {
                    mathBookText.setText(book);
                } else if (SubjectEnum.ENGLISH.getSubjectId() == object.subject_id) {
                    englishBookText.setText(book);
                }
            }
        }
    }



    /**
     * Builds a Chinese grade-and-term label, e.g. (3, 2) gives the third-grade, second-term label;
     * grades outside 1 to 6 add no grade and volumes other than 1 or 2 add no term, so (7, 3)
     * returns an empty string.
     */
    public String getGradeVolumeName(int grade, int volume) {
        String result = "";
        String stage = "";
        switch (grade) {
            case 1:
                stage = "一年级";
                break;
            case 2:
                stage = "二年级";
                break;
            case 3:
                stage = "三年级";
                break;
            case 4:
                stage = "四年级";
                break;
            case 5:
                stage = "五年级";
                break;
            case 6:
                stage = "六年级";
                break;
        }
        String term = "";
        if (volume == 1) {
            term = "上册";
        } else if (volume == 2) {
            term = "下册";
        }
        result = stage + term;
        return result;
    }

    private void requestCouponCount() {
        // Coupon count query (type 173); the reply is stored and displayed in onResponse.
        executeRequest(RequestBuilder.build(173), this);
    }
    private void requestDubCount() {
        // Dubbing count query (type 215), stored and displayed the same way.
        executeRequest(RequestBuilder.build(215), this);
    }

    private void bindClickListeners(View view) {
        view.findViewById(R.id.ll_me_wisdom_coin).setOnClickListener(this);//智慧币 按钮
        view.findViewById(R.id.ll_me_coupon).setOnClickListener(this);//领券 按钮
        view.findViewById(R.id.ll_me_dubbing).setOnClickListener(this);//配音 按钮
        view.findViewById(R.id.tv_me_member_center).setOnClickListener(this);//会员中心
        view.findViewById(R.id.tv_me_wisdom_coin_shop).setOnClickListener(this);//智慧币商城
        view.findViewById(R.id.tv_me_completed_homework).setOnClickListener(this);//已完成作业
        view.findViewById(R.id.tv_me_leaderboard).setOnClickListener(this);//排行榜
        view.findViewById(R.id.view_me_my_class).setOnClickListener(this);//我的班级
        view.findViewById(R.id.view_me_english_textbook).setOnClickListener(this);//选择我的英语教材
        view.findViewById(R.id.view_me_chinese_textbook).setOnClickListener(this);//选择我的语文教材
        view.findViewById(R.id.view_me_math_textbook).setOnClickListener(this);//选择我的数学教材
        view.findViewById(R.id.view_me_my_customer_service).setOnClickListener(this);//我的客服
        view.findViewById(R.id.view_me_encourage).setOnClickListener(this);//鼓励一下
        view.findViewById(R.id.view_me_share_to_friend).setOnClickListener(this);//分享给朋友
    }



    @Override
    public void onClick(View v) {
        // Routes taps from the page and from the rating dialog; web destinations get the English
        // subject id added through buildSubjectUrl.
        switch (v.getId()) {
            case R.id.img_head:
                StudentInfoFragmentActivity.start(
                        getContext(),
                        OwnApplicationLike.getUserId()
                );
                break;
            case R.id.btn_me_setting://设置
                MeSettingActivity.start(getActivity());
                break;
            case R.id.btn_me_msg://消息
                MessageMainActivity.start(getActivity());
                break;
            case R.id.ll_me_wisdom_coin://智慧币
                //转向我的钱包
                WebViewActivity.start(getContext(), UrlUtils.buildSubjectUrl(UrlConstants.MY_WALLET_URL , SubjectEnum.ENGLISH.getSubjectId()));
                break;
            case R.id.ll_me_coupon://领券
                //转向优惠券
                CommonWebViewActivity.start(
                        getContext(),
                        UrlUtils.buildSubjectUrl(
                                UrlConstants.COUPON_URL,
                                SubjectEnum.ENGLISH.getSubjectId()
                        ),
                        true
                );
                break;
            case R.id.ll_me_dubbing://进入配音
                MyDubbingListActivity.start(getContext());//我的配音列表
                break;
            case R.id.tv_me_member_center:

                CommonWebViewActivity.start(
                        getContext(),
                        UrlUtils.buildSubjectUrl(
                                UrlConstants.MEMBER_CENTER_URL,
                                SubjectEnum.ENGLISH.getSubjectId()
                        ),
                        true
                );
                break;
            case R.id.tv_me_wisdom_coin_shop:
                //智慧币商城
                WebViewActivity.start(getContext(), UrlUtils.buildSubjectUrl(UrlConstants.COIN_SHOP_URL , SubjectEnum.ENGLISH.getSubjectId()));
                break;
            case R.id.tv_me_completed_homework:
                //已完成作业
                DoneHomeWorkActivity.start(getContext());
                break;
            case R.id.tv_me_leaderboard:
                //排行榜
                RankListActivity.start(getContext());//排行榜
                break;
            case R.id.view_me_my_class:
                MyClassActivity.start(getContext());//我的班级信息
                break;
            case R.id.view_me_english_textbook://选择教材
                // English uses its own chooser, while Chinese and math share BookSelectActivity,
                // which is told the subject and the global-settings origin.
                startActivity(new Intent(mContext, ChooseEnglishBookActivity.class));
                break;
            case R.id.view_me_chinese_textbook:
                BookSelectActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), BookSelectActivity.FROM_GLOBAL_SET_2);
                break;
            case R.id.view_me_math_textbook:
                BookSelectActivity.start(mContext, SubjectEnum.MATH.getSubjectId(), BookSelectActivity.FROM_GLOBAL_SET_2);
                break;
            case R.id.view_diandu_set:
                // Opens the choose-book page under the configured web base URL.
                WebViewActivity.start(getContext(), UrlUtils.buildUrl(UrlConfig.getWebBaseUrl()+"/app/views/en/choose-book.html"));
                break;
            case R.id.view_me_my_customer_service://我的客服
                // The key is stored before the request so that the reply or failure handler knows
                // which fallback page to open.
                pendingUrlKey = KEY_CUSTOMER_URL;
                executeLoadingRequest(RequestBuilder.build(144, KEY_CUSTOMER_URL), this);
                break;
            case R.id.view_me_encourage:
                //点击鼓励一下
                showScoreDialog();
                break;
            case R.id.view_me_share_to_friend:
                //分享给朋友
                executeLoadingRequest(RequestBuilder.build(27, 1), this);
                break;
            case R.id.btn_score:
                //准备去应用商店
                openAppStore();/*跳转到应用市场*/
                // scoreDialog is set here because these three ids exist only inside it, and their
                // clicks reach onClick only after createScoreDialog attached the listener.
                scoreDialog.dismiss();//关闭对话框
                break;
            case R.id.btn_online_service:
                // Same flow as customer service but with the reward key, so the fallback path ends
                // in reward.
                pendingUrlKey = "en_app_get_reward_url";//获得奖励按钮
                executeLoadingRequest(RequestBuilder.build(144, "en_app_get_reward_url"), MeFragment.this);
                scoreDialog.dismiss();//关闭对话框
                break;
            case R.id.iv_close:
                scoreDialog.dismiss();//关闭对话框
                break;
        }
    }

    private void openChineseTestClass() {
        startActivity(new Intent(getActivity(), ChineseTestClass.class));
    }

    /**
     * 展示鼓励一下的dialog
     */
    private void showScoreDialog() {
        // Built once and reused; the isShowing check stops a second show on a repeated tap.
        if (scoreDialog == null) {
            createScoreDialog();
        }
        if (scoreDialog != null && !scoreDialog.isShowing()) {
            scoreDialog.show();
        }
    }

    /**
     * 创建点赞Dialog
     *
     */
    private void createScoreDialog() {
        scoreDialog = new Dialog(getContext(), R.style.TalkPauseDialog);
        scoreDialog.setContentView(R.layout.score_dialog);
        scoreDialog.getWindow().getAttributes().width = CommonUtil.getScreenWidth(getContext());
        scoreDialog.setCancelable(false);
        ImageView closeIcon = (ImageView) scoreDialog.findViewById(R.id.iv_close);
        SimpleDraweeView header = (SimpleDraweeView) scoreDialog.findViewById(R.id.iv_header);
        TextView titleText = (TextView) scoreDialog.findViewById(R.id.tv_score_title);
        TextView contentText = (TextView) scoreDialog.findViewById(R.id.tv_score_content);
        Button scoreBtn = (Button) scoreDialog.findViewById(R.id.btn_score);
        Button helpBtn = (Button) scoreDialog.findViewById(R.id.btn_online_service);
        UserEntity user = OwnApplicationLike.getUserInfo();
        // The user's period selects the coin-reward or membership-reward version of the header
        // image, title and highlighted tip.
        if (MembershipUtil.isCoinReward(UserPeriodHelper.getPeriod())) {
            ImageUriHelper.display(header, ImageUriHelper.fromResource(R.drawable.score_dialog_coin_header));
            titleText.setText("好评送智慧币");
            contentText.setText(buildScoreTip(true));
        } else {
            ImageUriHelper.display(header, ImageUriHelper.fromResource(R.drawable.score_dialog_vip_header));
            titleText.setText("好评送会员");
            contentText.setText(buildScoreTip(false));

        }
        closeIcon.setOnClickListener(this);
        scoreBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        // On the platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on,
        // so back presses and outside taps close the dialog despite the earlier
        // setCancelable(false).
        scoreDialog.setCanceledOnTouchOutside(true);
    }
    private SpannableStringBuilder buildScoreTip(final Boolean isEnabledExp) {
        // Both spans share the red colour list and a size of 0, which keeps the view's own text
        // size; they differ only in normal versus bold style.
        ColorStateList rcs = getResources().getColorStateList(R.color.text_key_content_red);
        TextAppearanceSpan what2 = new TextAppearanceSpan(null, Typeface.NORMAL, 0, rcs, null);
        TextAppearanceSpan what3 = new TextAppearanceSpan(null, Typeface.BOLD, 0, rcs, null);
        SpannableStringBuilder ssb;
        // The red span runs from the first 我 through the last 】, covering the customer-service
        // entry name; the bold span covers the reward, e.g. in the coin text from the last 5, the
        // start of 500, through 币.
        if (isEnabledExp) {
            String tip = "将好评截图提交至我的客服 - 【 奖励领取 】，即可领取 500 智慧币奖励。";
            ssb = new SpannableStringBuilder(tip);
            // The end index adds 1 so the closing character is styled; EXCLUSIVE_INCLUSIVE would
            // style text later inserted at a span's end but not at its start.
            ssb.setSpan(what2, tip.indexOf("我"), tip.lastIndexOf("】") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(what3, tip.lastIndexOf("5"), tip.lastIndexOf("币") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {      String tip = "将好评截图提交至我的客服 - 【 奖励领取 】，即可领取 7 天金牌会员奖励。";
            ssb = new SpannableStringBuilder(tip);
            ssb.setSpan(what2, tip.indexOf("我"), tip.lastIndexOf("】") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(what3, tip.lastIndexOf("7"), tip.lastIndexOf("员") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return ssb;
    }

    /**
     * 读取缓存刷新领券数量
     */
    private void refreshCouponCount() {
        // Shows the last stored coupon count, or 0 if none was ever saved.
        int couponCount = PrefsUtil.getInt(getContext(), "KEY_ME_COUPON_COUNT", 0);
        couponText.setText(String.valueOf(couponCount));
    }

    /**
     * 读取缓存刷新配音数量
     */
    private void refreshDubCount() {
        // Shows the last stored dubbing count, or 0 if none was ever saved.
        int dubCount = PrefsUtil.getInt(getContext(), "KEY_ME_DUB_COUNT", 0);
        dubbingText.setText(String.valueOf(dubCount));
    }

    /**
     * 请求结果回调
     *
     * @param request
     * @param response
     */
    @Override
    public void onResponse(Request request, Response response) {
        // A successful reply switches on request type to update views or stored values; a
        // non-success reply has its own switch, where 173 and 469 stay silent, 144 opens the
        // fallback page and every other type toasts the server message.
        hideLoadingDialog();
        if (response.isSuccess()) {
            switch (request.getRequestType()) {
                case 27://分享内容
                    List<SocializeShareEntity> shareList = (List<SocializeShareEntity>)response.getData();

                    // Every share URL gets the English subject id before sharing; one entry goes
                    // to the single-platform share, several go to the multi-choice share, and none
                    // shows an error toast.
                    if(shareList != null && shareList.size() > 0) {
                        for(SocializeShareEntity shareEntity : shareList) {
                            shareEntity.share_url = UrlUtils.buildSubjectUrl(shareEntity.share_url , SubjectEnum.ENGLISH.getSubjectId());
                        }
                        if(shareList.size() == 1) {
                            ShareHelper.shareSingle(shareList.get(0), getContext(), shareListener);
                        }
                        else {
                            ShareHelper.shareMultiple(shareList, getContext(), shareListener);
                        }
                    }
                    else {
                        showToast("分享内容获取失败，请重试！");
                    }

                    break;
                case 144://客服配置
                    SpokenConfigEntity configEntity = (SpokenConfigEntity) response.getData();
                    // A reply without key_name is ignored. The key migu_item_show opens no page:
                    // its value is parsed as an integer and stored.
                    if (configEntity != null && !TextUtils.isEmpty(configEntity.key_name)) {//有效结果
                        if (configEntity.key_name.equals("migu_item_show")) {
                            int migu = Integer.valueOf(configEntity.value);
                            PrefsUtil.putInt(getContext(), "KEY_MI_GU_SHOW", migu);
                        } else {
                            // The fallback path follows pendingUrlKey, index for the customer key
                            // and reward for anything else, and a non-empty config value replaces
                            // the whole fallback; phone, a fixed business id and the app version
                            // code are then appended as query parameters.
                            String url = "https://csm.service.example:4001/callcenter/" + (pendingUrlKey.equals(KEY_CUSTOMER_URL) ? "index" : "reward");
                            pendingUrlKey = "";
                            String finalUrl = (!TextUtils.isEmpty(configEntity.value) ? configEntity.value : url) + "?phone=" + OwnApplicationLike.getUserInfo().phone + "&businessid=5&version=" + CommonUtil.getVersionCode(getContext());
                            CommonWebViewActivity.start(getContext(), finalUrl, true);
                        }
                    }
                    break;
                case 171://未读消息数
                    MessageEn.MsgReadInfo countObj = (MessageEn.MsgReadInfo) response.getData();
                    if (countObj != null) {
                        // Unread counters 1, 5 and 6 are summed, e.g. 0, 0 and 2 still switch to
                        // the new-message icon; only all zeros show the plain icon.
                        int totalCount = countObj.unread_count_1 + countObj.unread_count_5;
                        int totalCountBack = countObj.unread_count_6;
                        if (totalCount + totalCountBack > 0) {
                            msgButton.setImageResource(R.drawable.ic_me_message_new);
                        } else {
                            msgButton.setImageResource(R.drawable.ic_me_message_nomal);
                        }
                    }
                    break;
                case 173://查询领券数量
                    try {
                        // Gson keeps untyped JSON numbers as Double in a LinkedTreeMap, so the
                        // count is truncated with intValue, e.g. 3.0 becomes 3; any cast or
                        // missing-key exception is caught and leaves the stored count unchanged.
                        LinkedTreeMap<String,Double> couponCount = (LinkedTreeMap<String,Double>) response.getData();
                        int count = couponCount.get("count").intValue();
                        PrefsUtil.putInt(getContext(), "KEY_ME_COUPON_COUNT", count);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Runs even after a caught exception, redisplaying the stored value.
                    refreshCouponCount();
                    break;
                case 215://查询配音数量
                    UserDubCountEntity dubCount = (UserDubCountEntity) response.getData();
                    int count = dubCount.dub_record_count;
                    // The count is stored before display, so a later failed query still leaves
                    // this number on screen.
                    PrefsUtil.putInt(getContext(), "KEY_ME_DUB_COUNT", count);
                    refreshDubCount();
                    break;
                case 469://返回选中的教材
                    RjChoiceEntity rjbook = (RjChoiceEntity) response.getData();
                    if(rjbook!=null){
                        List<RjBookChoiceBean>rjbooks = rjbook.rj_book_choice;
                        if(rjbooks!=null&&rjbooks.size()>0){
                            // Only the first chosen book is shown in the point-reading row.
                            RjBookChoiceBean abook  =rjbooks.get(0);
                            dianduText.setText(getGradeVolumeName(abook.grade_id,abook.volume));
                        }
                    }
                    break;
            }
        } else {
            switch (request.getRequestType()) {
                case 173://没查到时，不起作用，保留上次结果
                    break;
                case 469:

                    break;
                case 144:
                    // A non-success config reply still opens a page for a pending tap, using the
                    // fallback URL alone since no config value is available.
                    if (!TextUtils.isEmpty(pendingUrlKey)) {
                        String url = "https://csm.service.example:4001/callcenter/" +(pendingUrlKey.equals(KEY_CUSTOMER_URL) ? "index" : "reward");
                        String finalUrl = url + "?phone=" + OwnApplicationLike.getUserInfo().phone + "&businessid=5&version=" + CommonUtil.getVersionCode(getContext());
                        pendingUrlKey = "";
                        CommonWebViewActivity.start(getContext(), finalUrl, true);
                    }
                    break;
                default:
                    showToast(response.getMessage());
                    break;
            }

        }
        // A config response clears the pending key, so a fallback page opens at most once per
        // click.
        if (request.getRequestType() == 144) {
            pendingUrlKey = "";
        }
        hideLoadingDialog();
    }
    /**
     * 请求失败回调
     * @param request
     * @param error
     */
    @Override
    public void onFailure(Request request, String error) {
        // Transport failures mirror the non-success branch: the config fallback page for a pending
        // tap, silence for 173 and 469, and a toast of the error text for every other type.
        hideLoadingDialog();
        switch (request.getRequestType()) {
            case 144:
                if (!TextUtils.isEmpty(pendingUrlKey)) {
                    String url = "https://csm.service.example:4001/callcenter/" + (pendingUrlKey.equals(KEY_CUSTOMER_URL) ? "index" : "reward");
                    String finalUrl = url + "?phone=" + OwnApplicationLike.getUserInfo().phone + "&businessid=5&version=" + CommonUtil.getVersionCode(getContext());
                    pendingUrlKey = "";
                    CommonWebViewActivity.start(getContext(), finalUrl, true);
                }
                break;
            case 173://没查到时，不起作用，保留上次结果
                break;
            case 469:

                break;
            default:
                showToast(error);
                break;
        }
    }

    /**
     * 跳转到应用市场
     */
    private void openAppStore(){
        try{
            // The market scheme asks an installed store app for this package's details page; when
            // no app can handle it, startActivity throws and the toast is shown instead.
            String str = "market://details?id=";
            str += com.umeng.socialize.utils.ContextUtil.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str));
            startActivity(intent);
        }catch(Exception e){
            showToast("您的手机不支持打开应用商店！");
        }
    }

}
