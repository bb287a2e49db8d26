/*
 * Builds the shared top bar of a home-screen fragment: avatar, name, grade, member badge, password
 * dot, member and scan icons, and a new-user gift entry. Subclasses assign rootView and supply
 * initListeners and initData. onCreateView then binds the views, runs those hooks and fills the
 * bar through refreshUserInfo, which also sends a request that decides whether the gift entry
 * shows. The fragment is on the EventBus from attach to detach, and three kinds of event redraw
 * the bar. Taps open the host drawer, web pages, or a permission-checked QR scan.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.entity2.IconEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import o3.EventMessage;

import events.ActionEvent;
import u3.UserInfoRefreshEvent;

import profile.ProfileChangedEvent;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

public abstract class NavigationBaseFragment extends BaseFragment {
    /**
     * Must already point at the inflated layout when onCreateView runs, because nothing in this
     * class inflates it and initViews reads every view from it.
     */
    protected View rootView;
    /**
     * Visible unless the cached password flag equals 1, as set in refreshUserInfo.
     */
    protected View pwdRedPoint;
    protected ImageView userHeadView; //头像
    protected ImageView vipBadgeView; //会员标签
    protected TextView userNameView;
    protected TextView gradeView;
    /**
     * The bubble and the bag stay hidden or shown according to the result of loadHomeAd, and the
     * bubble hides itself again after five seconds.
     */
    private TextView newGiftBubble;
    private ImageView newGiftBag;
    protected ImageView vipIcon;
    protected ImageView scanIcon;

    protected abstract void initListeners();

    protected abstract void initData();

    /**
     * Every view found here is given this fragment as its click listener, so onClick must handle
     * each of their ids. A layout without one of these ids would fail at the setOnClickListener
     * calls.
     */
    protected void initViews() {
        pwdRedPoint = rootView.findViewById(R.id.view_pwd_red_point);
        userHeadView = rootView.findViewById(R.id.iv_user_head);
        vipBadgeView = rootView.findViewById(R.id.iv_summer_vip);
        userNameView = rootView.findViewById(R.id.tv_user_name);
        gradeView = rootView.findViewById(R.id.tv_summer_grade);
        vipIcon = rootView.findViewById(R.id.iv_vip);
        scanIcon = rootView.findViewById(R.id.iv_scan);
        newGiftBubble = rootView.findViewById(R.id.tv_new_gift_bub);
        newGiftBag = rootView.findViewById(R.id.iv_new_gift_bag);
        userHeadView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        gradeView.setOnClickListener(this);
        vipIcon.setOnClickListener(this);
        scanIcon.setOnClickListener(this);
        newGiftBag.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        // Registering here and unregistering in onDetach keeps the onEventMainThread handlers
        // active for exactly the time the fragment is attached.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The avatar, name and grade share one branch, so tapping any of them opens the drawer. A
        // null activity is skipped, but the cast assumes the host is a FrameHomeActivity.
        switch (v.getId()) {
            case R.id.iv_user_head:
            case R.id.tv_user_name:
            case R.id.tv_summer_grade: {
                FrameHomeActivity frameHomeActivity = (FrameHomeActivity) getActivity();
                if (frameHomeActivity != null) {
                    frameHomeActivity.openDrawer();
                }
            }
            break;
            case R.id.iv_vip: {
                // The member page URL gets the English subject id and a source label added before
                // it opens.
                CommonWebViewActivity.start(getContext(),
                        UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "英语主页头部"), true);
            }
            break;
            case R.id.iv_scan: {
                startScan();
            }
            break;
            case R.id.iv_new_gift_bag: {
                //新人任务

                AnalyticsEvents.logNewPersonTaskClick();
                // The fixed business_id query is added to the task URL, and the page view is
                // logged with the top-entry label after the page is started.
                CommonWebViewActivity.start(getContext(), UrlConstants.NEW_USER_TASK_URL + "?business_id=5", false);
                AnalyticsEvents.logNewUserTaskPage("顶部入口");
            }
            break;
        }
    }

    /**
     * Finds the missing permissions for the scan, explains them in a purpose dialog, and requests
     * them only after the user confirms. If nothing is missing it logs the click and starts the QR
     * capture screen at once. Cancelling the dialog does nothing.
     */
    private void startScan() {
        final FrameHomeActivity frameHomeActivity = (FrameHomeActivity) getActivity();
        if (frameHomeActivity == null) {
            return;
        }
        // From API 33 on, only the camera is checked, so the dialog can only ask for camera
        // access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            final String purpose = "开启相机权限";
            String permissionPurpose = "";
            if (permissionList.contains(Manifest.permission.CAMERA)) {
                permissionPurpose = "，用于拍照";
            }
            if (permissionList.size() > 0) {
                final String finalPurpose = purpose;
                PermissionPurposeDialog.createWithTexts(finalPurpose, "如需正常使用扫码功能，需" + finalPurpose + permissionPurpose, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override
                    public void onConfirm() {
                        // The requester is stored on the activity. The scan starts from the
                        // callback, after the grant, not straight after the request.
                        frameHomeActivity.permissionUtil = PermissionRequester.requestPermissions(((FrameHomeActivity) mContext), permissionList.toArray(new String[permissionList.size()]), finalPurpose, finalPurpose, new Runnable() {
                            @Override
                            public void run() {
                                AnalyticsEvents.logQrCodeScanClick();
                                AiParaEntity aiParaEntity = new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId());
                                AiTakePictureActivity.start(getContext(), aiParaEntity);

                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showDialog(getChildFragmentManager());
            } else {
                AnalyticsEvents.logQrCodeScanClick();
                AiParaEntity aiParaEntity = new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId());
                AiTakePictureActivity.start(getContext(), aiParaEntity);
            }
            return;
        }
        // Below API 33, storage is judged by the write permission alone. When write access is
        // missing, both read and write go into the request.
        List<String> permissionList = new ArrayList<>();
        String purpose = "";
        String permissionPurpose = "";

        int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // These three checks pick the dialog wording. For example, if the camera is granted but
        // write is denied, the list holds read and write, so only the third check matches and the
        // text asks for storage to reach the photo album. Read never steers the choice.
        if (permissionList.contains(Manifest.permission.CAMERA) && permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            purpose = "开启相机/存储权限";
            permissionPurpose = "，其中相机权限用于拍照，存储权限用于访问相册";
        }
        if (permissionList.contains(Manifest.permission.CAMERA) && !permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            purpose = "开启相机权限";
            permissionPurpose = "，用于拍照";
        }
        if (!permissionList.contains(Manifest.permission.CAMERA) && permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            purpose = "开启存储权限";
            permissionPurpose = "，用于访问相册";
        }
        // The purpose is copied into a final local so the anonymous listener can capture it.
        if (permissionList.size() > 0) {
            final String finalPurpose = purpose;
            PermissionPurposeDialog.createWithTexts(finalPurpose, "如需正常使用扫码功能，需" + finalPurpose + permissionPurpose,
                    new PermissionPurposeDialog.PermissionChoiceListener() {
                        @Override
                        public void onConfirm() {
                            frameHomeActivity.permissionUtil = PermissionRequester.requestPermissions(((FrameHomeActivity) mContext), permissionList.toArray(new String[permissionList.size()]), finalPurpose, finalPurpose, new Runnable() {
                                @Override
                                public void run() {
                                    AnalyticsEvents.logQrCodeScanClick();
                                    AiParaEntity aiParaEntity = new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId());
                                    AiTakePictureActivity.start(getContext(), aiParaEntity);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showDialog(getChildFragmentManager());
        } else {
            AnalyticsEvents.logQrCodeScanClick();
            AiParaEntity aiParaEntity = new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId());
            AiTakePictureActivity.start(getContext(), aiParaEntity);
        }
    }

    /**
     * 加载VIP Icon
     */
    private void loadVipIcon() {
        // The URL stays null if the cached JSON fails to parse, and becomes empty if the cache
        // parses to null. In both cases Glide keeps the icon_vip placeholder.
        String iconUrl = null;
        try {
            String cacheString = PreferenceUtil.getString(mContext, "home_member_icon_v2");
            Gson gson = new Gson();
            List<IconEntity> iconEntityList = new ArrayList<>();
            iconEntityList = gson.fromJson(cacheString, new TypeToken<List<IconEntity>>() {
            }.getType());
            iconUrl = "";
            if (iconEntityList != null) {
                // The loop does not break, so when several entries have icon_type 2 the last one
                // wins.
                for (IconEntity iconEntity : iconEntityList) {
                    if (iconEntity.icon_type == 2) {
                        iconUrl = iconEntity.icon_url;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1)).placeholder(R.drawable.icon_vip);
        Glide.with(mContext).asBitmap()
                .load(iconUrl)
                .apply(options)
                .into(vipIcon);
    }

    /**
     * Redraws every part of the bar from the cached user and period data, then asks the server
     * again about the gift entry. It runs on create and on each of the three bus events, so each
     * of those also sends a new request.
     */
    private void refreshUserInfo() {
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        RequestOptions option = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_user_head);
        // Without an avatar URL the bundled default head is loaded through Glide, so it gets the
        // same circle crop as a real avatar.
        if (!AbcGuideUtils.isEmpty(userInfo.avatar_url)) {
            Glide.with(mContext).asBitmap().load(userInfo.avatar_url).apply(option).into(userHeadView);
        } else {
            Glide.with(mContext).asBitmap().load(R.drawable.icon_user_head).apply(option).into(userHeadView);
        }
        // The badge picks the colored or the gray icon from the cached member info, not from
        // userInfo.
        if (MembershipUtil.isMember(UserPeriodHelper.getMemberInfo())) {
            vipBadgeView.setImageResource(R.drawable.icon_user_head_vip);
        } else {
            vipBadgeView.setImageResource(R.drawable.icon_user_head_vip_gray);
        }
        // An account still on its default name shows the last four digits of an 11-character phone
        // plus a suffix. For example, a phone ending in 1234 gives "1234同学". Otherwise the real
        // name is used if present. If neither applies, the previous text stays.
        if (userInfo.default_name == 1 && !TextUtils.isEmpty(userInfo.phone) && userInfo.phone.length() == 11) {
            userNameView.setText(userInfo.phone.substring(7, 11) + "同学");
        } else if (!TextUtils.isEmpty(userInfo.real_name)) {
            userNameView.setText(userInfo.real_name);
        }
        gradeView.setText(Constants.getGradeTermName(UserPeriodHelper.getGrade(), UserPeriodHelper.getTerm()));
        // A missing flag reads as 0, so the red dot shows until the cache holds exactly 1.
        int ifSetPassword = HawkCache.getOrDefault("IF_SET_PWD_KEY", 0);
        if (ifSetPassword == 1) {
            pwdRedPoint.setVisibility(View.GONE);
        } else {
            pwdRedPoint.setVisibility(View.VISIBLE);
        }

        loadHomeAd();
    }

    /**
     * Sends request 718 and shows or hides the gift entry according to the result. It posts one of
     * two EventMessage types so other subscribers learn which state applied.
     */
    private void loadHomeAd() {
        final Request2 request2 = RequestFactory.create(718);
        executeRequest(request2, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // A true result shows both the bubble and the bag. A false result and a network
                // failure both hide them and post the same "type0_15" message.
                if (result.getR()) {
                    CourseAdEntity entity = (CourseAdEntity) result.getT();
                    newGiftBubble.setVisibility(View.VISIBLE);
                    // The delayed hide checks the field first, and a refresh within the five
                    // seconds posts another delayed hide.
                    newGiftBubble.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (newGiftBubble != null) {
                                newGiftBubble.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                    newGiftBag.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EventMessage("type_new_task"));
                } else {
                    newGiftBubble.setVisibility(View.GONE);
                    newGiftBag.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventMessage("type0_15"));
                }
            }

            @Override
            public void onFailure(Request2 request, String errmsg) {
                newGiftBubble.setVisibility(View.GONE);
                newGiftBag.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventMessage("type0_15"));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run first: the hooks and refreshUserInfo that follow rely on the fields
        // it fills. The returned rootView is the one the subclass assigned.
        initViews();
        initListeners();
        initData();
        refreshUserInfo();
        return rootView;
    }

    @Override
    public void onDetach() {
        // Unregistering before super.onDetach matches the registration in onAttach, so no event
        // reaches the fragment after it detaches.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * EventBus calls this on the main thread, so the view updates in refreshUserInfo run there.
     * Only the arrival of the event matters; its content is ignored.
     */
    public void onEventMainThread(ActionEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A profile change redraws the whole bar, including a new gift-entry request.
     */
    public void onEventMainThread(ProfileChangedEvent profileChangedEvent) {
        refreshUserInfo();
    }

    /**
     * Also redraws the whole bar; the event object itself is never read.
     */
    public void onEventMainThread(UserInfoRefreshEvent activateStatusEvent) {
        refreshUserInfo();
    }
}
