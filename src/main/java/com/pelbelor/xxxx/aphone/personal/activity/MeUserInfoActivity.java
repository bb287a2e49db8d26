/*
 * Shows the logged-in user's profile (avatar, name, sex, birthday, class, school, phone, hobbies)
 * and lets the user edit it. onCreate injects the views, registers on EventBus and builds the
 * avatar picker and the completion-progress presenter; onResume then reloads the user from the
 * application and redraws everything through initView. Field edits go through updateUserField as
 * request 15, and onSuccess stores the returned user, picks a toast from lastFieldKey and redraws.
 * Changes made on other screens come back as MeUpdateEvent, LoginEvent or ActionEvent. The avatar
 * path checks media permissions by API level first, then hands off to AvatarPicker, whose upload
 * callback updates the stored user.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.presenter.UserInfoGiftPresenter;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.dialog.SexSetDialog;
import com.pelbelor.xxxx.aphone.personal.entity.StudentInfoProcessEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.dialog.ReplaceClassDialog;
import com.pelbelor.xxxx.aphone.ui.UserInfoSeekBar;
import com.pelbelor.xxxx.aphone.ui.ProcessListener;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.AvatarPicker;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.DateUtils;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import events.ActionEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

import profile.ProfileChangedEvent;

/**
 * 修改用户信息，包括用户的头像，性别，生日等个人信息。
 */
public class MeUserInfoActivity extends BaseStatisticsActivity implements RequestCallback, ProcessListener {
    @ViewInject(R.id.tv_back)
    private View backView;

    @ViewInject(R.id.ll_portrait)
    private LinearLayout portraitLayout;
    @ViewInject(R.id.iv_portrait)
    private SimpleDraweeView portraitImage;

    @ViewInject(R.id.ll_me_realname)
    private LinearLayout realNameLayout;
    @ViewInject(R.id.tv_realname_value)
    private TextView realNameValueText;

    @ViewInject(R.id.ll_me_sex)
    private LinearLayout sexLayout;
    @ViewInject(R.id.tv_sex_value)
    private TextView sexValueText;

    @ViewInject(R.id.ll_me_birthday)
    private LinearLayout birthdayLayout;
    @ViewInject(R.id.tv_birthday_value)
    private TextView birthdayValueText;

    @ViewInject(R.id.ll_me_class)
    private LinearLayout classLayout;
    @ViewInject(R.id.tv_number)
    private TextView classNumberTextView;
    @ViewInject(R.id.ll_me_class_num)
    private LinearLayout classNumberLayout;
    @ViewInject(R.id.tv_class)
    private TextView classTextView;
    @ViewInject(R.id.tv_school)
    private TextView schoolTextView;
    @ViewInject(R.id.ll_me_school)
    private LinearLayout schoolLayout;

    @ViewInject(R.id.ll_me_bind_tel)
    private LinearLayout bindTelLayout;
    @ViewInject(R.id.tv_bind_tel_value)
    private TextView bindTelValueText;

    @ViewInject(R.id.ll_me_pwd)
    private LinearLayout pwdLayout;
    /**
     * Handed to the presenter, which drives it; its maximum is set to 100 in
     * initProgressPresenter.
     */
    @ViewInject(R.id.complete_user_info_bar)
    UserInfoSeekBar completeInfoBar;
    @ViewInject(R.id.ll_progress)
    LinearLayout progressLayout;
    @ViewInject(R.id.tv_progress_hint)
    TextView progressHintText;
    @ViewInject(R.id.sd_gift)
    SimpleDraweeView giftImage;
    @ViewInject(R.id.ll_me_hobby)
    LinearLayout hobbyLayout;

    /**
     * Created in initComponentValue and told to fetch in every onResume; it reports back through
     * currentProcess and userInfoFinish, and must be destroyed in onDestroy.
     */
    private UserInfoGiftPresenter progressPresenter;

    /**
     * These "not yet completed" hints are only hidden here, in userInfoFinish, and the hobby hint
     * is also toggled in currentProcess.
     */
    @ViewInject(R.id.tv_name_yet_improved)
    TextView nameYetImprovedText;
    @ViewInject(R.id.tv_sex_yet_improved)
    TextView sexYetImprovedText;
    @ViewInject(R.id.tv_birthday_yet_improved)
    TextView birthdayYetImprovedText;
    @ViewInject(R.id.tv_hobby_yet_improved)
    TextView hobbyYetImprovedText;

    /**
     * 最后修改的字段名，用于选择修改成功后的提示语
     */
    String lastFieldKey;

    /**
     * Built in initAvatarUploader with code 101; activity results and unmatched permission results
     * are forwarded to it.
     */
    AvatarPicker avatarUploadHelper;

    private final int uploadRequestCode = 100;

    /**
     * 用户数据（有可能会被修改）
     */
    UserEntity user;

    private ConfirmDialog permissionDialog;

    /**
     * 权限申请类
     */
    public PermissionRequester permissionUtil;

    /**
     * Redraws every row from the user held by the application; it runs from onResume, after each
     * successful update in onSuccess, and on any ActionEvent, so it must tolerate repeated calls.
     */
    private void initView() {
        // Replaces the field with the application's copy, so the screen always matches what was
        // last passed to loginUser.
        user = OwnApplicationLike.getUserInfo();
        if(!TextUtils.isEmpty(user.avatar_url)) {
            portraitImage.setImageURI(FrescoHelper.parseUriOrEmpty(user.avatar_url));
        } else {
            portraitImage.setImageURI(FrescoHelper.resUri(R.drawable.live_user_head));
        }

        // When real_name is empty the text is left as it was, so the hint set by currentProcess or
        // the layout default stays.
        if(!CommonUtil.isEmptyObject(user.real_name)) {
            realNameValueText.setText(CommonUtil.getUserDisplayName(user));
        }

        // Only 1 shows "男"; every other value, including an unset 0, shows "女".
        if(user.sex == 1) {
            sexValueText.setText("男");
        } else {
            sexValueText.setText("女");
        }

        // A birthday of 0 means unset and shows a prompt instead of birthday_str.
        if(user.birthday == 0) {
            birthdayValueText.setText("去填写");
        } else {
            birthdayValueText.setText(user.birthday_str);
        }

        bindTelValueText.setText(user.phone);

        // The class-number row is hidden when there is no class_info or class_no is 0 or negative;
        // for example class_no 0 gives GONE.
        if(user.class_info == null || user.class_info.class_no <= 0) {
            classNumberTextView.setText("待完善");
            classNumberLayout.setVisibility(View.GONE);
        } else {
            classNumberTextView.setText(user.class_info.class_no + "");
            classNumberLayout.setVisibility(View.VISIBLE);
        }
        if(user.class_info == null || CommonUtil.isEmptyObject(user.class_info.class_name)) {
            classTextView.setText("待完善");
        } else {
            classTextView.setText(user.class_info.class_name);
        }
        // The school row follows the same rule: hidden when class_info is missing or school_name
        // is empty.
        if(user.class_info == null || CommonUtil.isEmptyObject(user.class_info.school_name)) {
            schoolTextView.setText("待完善");
            schoolLayout.setVisibility(View.GONE);
        } else {
            schoolTextView.setText(user.class_info.school_name);
            schoolLayout.setVisibility(View.VISIBLE);
        }

        // The null check means the dialog is built only once, even though initView runs on every
        // resume.
        if(permissionDialog == null) {
            permissionDialog = new ConfirmDialog(this);
            permissionDialog.setOutsideCancel(true);
            permissionDialog.setContent("使用相机需要您到设置中点击权限，相机，允许");
            permissionDialog.setLeftButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismissDialog();
                }
            });
            permissionDialog.setRightButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismissDialog();
                    // The "package:" URI opens this app's own system details page, where the
                    // camera permission can be granted.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            });
        }

        // The picker is rebuilt with the current time on every initView; showBirthdayPicker
        // overwrites its date before showing it.
        birthdayPicker = DateUtils.createDatePicker(this, TimeUtil.now(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The server takes seconds, so milliseconds are divided by 1000; for example
                // 1262304000000 ms becomes 1262304000. Any date after the present second is
                // rejected with a toast.
                long time = (date.getTime() / 1000);
                if(time > (System.currentTimeMillis() / 1000)) {
                    MeUserInfoActivity.this.toast("请选择有效时间");
                    return;
                }
                // The second value is empty for a birthday; updateUserField records the "birthday"
                // key so onSuccess shows the birthday toast.
                updateUserField("birthday", time + "", "");
            }
        });
    }

    /**
     * Adds NEW_TASK when the context is not a BaseActivity, because starting an activity from a
     * non-activity context needs that flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeUserInfoActivity.class);
        if (!(context instanceof BaseActivity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置出生年月日
     */
    private void showBirthdayDialog() {
        // Reads the shown text and splits it on "-"; anything that doesn't give three parts, such
        // as the prompt text, falls back to today's date.
        String defaultDate = String.valueOf(birthdayValueText.getText());
        String[] dates = defaultDate.split("-");

        if (dates.length != 3) {
            dates = new String[3];
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            dates[0] = calendar.get(Calendar.YEAR) + "";
            // Calendar months start at 0, so 1 is added here and subtracted again when the dialog
            // is built.
            dates[1] = (calendar.get(Calendar.MONTH) + 1) + "";
            dates[2] = calendar.get(Calendar.DAY_OF_MONTH) + "";
        }


        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.set(year, month, dayOfMonth, 0, 0, 0);
                //保存的时候改为秒
                long time = currentCalendar.getTimeInMillis() / 1000;
                if(time > (System.currentTimeMillis() / 1000)) {
                    MeUserInfoActivity.this.toast("请选择有效时间");
                    return;
                }
                updateUserField("birthday", time + "", "");
            }
        }, Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
        dialog.setTitle("出生日期设置");
        dialog.show();
    }

    private void initAvatarUploader() {
        // 101 is the request code the picker uses for its own activity and permission results.
        avatarUploadHelper = new AvatarPicker(mActivity, 101);
        avatarUploadHelper.setListener(new AvatarPicker.PickerListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void uploadSuccess(Bitmap bitmap, UploadAvatarEntity entity) {

                // userEntity is the same object as user, so the avatar fields change on the
                // screen's user before it is stored with loginUser.
                UserEntity userEntity = user;
                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.USER_INFO_CHANGE, 0, 0);
                userEntity.avatar_id = entity.image_id;
                userEntity.avatar_url = entity.image_url;
                OwnApplicationLike.loginUser(userEntity);

                // The placeholder is cleared before the new URI is set.
                GenericDraweeHierarchy hierarchy = portraitImage.getHierarchy();
                hierarchy.setPlaceholderImage(null);
                portraitImage.setHierarchy(hierarchy);
                String headStr = user.avatar_url;
                portraitImage.setImageURI(FrescoHelper.parseUriOrEmpty(headStr));
                // Lets other subscribers know the profile changed.
                EventBus.getDefault().post(new ProfileChangedEvent());
            }

            @Override
            public void uploadVideoProgress(int progress) {

            }

            @Override
            public void uploadVideoSuccess(String key) {

            }

            @Override
            public void getPhoto(Bitmap bitmap, Uri uri) {
            }

            @Override
            public void getVideo(String path) {
            }
        });
    }

    /**
     * Picks the media permissions by API level. On 34 and above it wants images, video and
     * user-selected access; on exactly 33 it wants images and video; below 33 it opens the chooser
     * at once. Missing permissions are requested only after the purpose dialog is confirmed, and
     * the result returns to onRequestPermissionsResult under 1114 or 1113.
     */
    private void requestPhotoPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            String permission1 = "android.permission.READ_MEDIA_IMAGES";
            String permission2 = "android.permission.READ_MEDIA_VIDEO";
            String permission3 = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

            List<String> permissions = new ArrayList<>();
            int imageState = ContextCompat.checkSelfPermission(mContext, permission1);
            int userState = ContextCompat.checkSelfPermission(mContext, permission3);
            // Video is added only together with images; the video grant state is not checked on
            // its own.
            if (imageState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission1);
                permissions.add(permission2);
            }
            if (userState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission3);
            }
            String title = "";
            String content = "";
            // The title and text are filled only when something is missing, which is also the only
            // case in which the dialog is shown.
            if (permissions.contains(permission1) || permissions.contains(permission3)) {
                title = "开启访问照片/视频权限";
                content = "，用于访问相册";
            }
            // When every permission is already granted, the chooser opens immediately.
            if (permissions.size() > 0) {
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该功能，需" + title + content
                        , new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                // Code 1114 is matched in onRequestPermissionsResult, which then
                                // opens the chooser.
                                ActivityCompat.requestPermissions(MeUserInfoActivity.this, permissions.toArray(new String[permissions.size()]), 1114);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .display(getSupportFragmentManager());
            } else {
                avatarUploadHelper.showChooseDialog();
            }
        }else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            String permission1 = Manifest.permission.READ_MEDIA_IMAGES;
            String permission2 = Manifest.permission.READ_MEDIA_VIDEO;
            List<String> permissions = new ArrayList<>();
            int imageState = ContextCompat.checkSelfPermission(mContext, permission1);
            if (imageState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission1);
                permissions.add(permission2);
            }
            String title = "";
            String content = "";
            if (permissions.contains(permission1) || permissions.contains(permission2)) {
                title = "开启访问照片/视频权限";
                content = "，用于访问相册";
            }
            if (permissions.size()>0) {
                PermissionPurposeDialog.createWithTexts(title,"如需正常使用该功能，需"+title+content
                        , new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                // Code 1113 is the API 33 counterpart of 1114 and is handled the
                                // same way in the result callback.
                                ActivityCompat.requestPermissions(MeUserInfoActivity.this, permissions.toArray(new String[permissions.size()]), 1113);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .display(getSupportFragmentManager());
            } else {
                avatarUploadHelper.showChooseDialog();
            }
        } else {
            // Below API 33 no media permission is checked here.
            avatarUploadHelper.showChooseDialog();
        }
    }

    private void initProgressPresenter() {
        progressPresenter = new UserInfoGiftPresenter(this, giftImage, completeInfoBar, progressLayout, progressHintText, false);
        // Registering this activity makes the presenter call currentProcess and userInfoFinish on
        // it.
        progressPresenter.setProcessListener(this);
        completeInfoBar.setMaxProgress(100);
    }

    private TimePickerView birthdayPicker;

    /**
     * The stored birthday is in seconds and is multiplied by 1000 for Calendar; for example
     * 1262304000 becomes 1262304000000 ms. An unset birthday (0) defaults the picker to 1 January
     * 2010.
     */
    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        long seconds = user.birthday * 1000L;
        if(seconds != 0) {
            calendar.setTimeInMillis(seconds);
        } else {
            // Only year, month and day are set here; the time of day stays at the current time.
            calendar.set(Calendar.YEAR, 2010);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        birthdayPicker.setDate(calendar);
        birthdayPicker.show();
    }

    /**
     * The key is recorded before sending so onSuccess can choose its toast. Request 15 is built by
     * the factory from the key and both values, and executeLoadingCanStop shows a loading dialog
     * and reports to onSuccess or onFailure.
     */
    private void updateUserField(String key, String value1, String value2) {
        lastFieldKey = key;
        Request2 request = RequestFactory.create(15, key, value1, value2);
        executeLoadingCanStop(request, this);
    }

    /**
     * The presenter reports completion flags, where 1 means done. The name shows the hint only
     * when both the Chinese and the English name are incomplete.
     */
    @Override
    public void currentProcess(StudentInfoProcessEntity entity) {
        if(entity.birthday_completed != 1) {
            birthdayValueText.setText("待完善");
            birthdayValueText.setTextColor(ContextCompat.getColor(MeUserInfoActivity.this, R.color.color_5EA900));
        } else {
            birthdayValueText.setText(user.birthday_str);
        }
        if(entity.chinese_name_completed != 1 && entity.english_name_completed != 1) {
            realNameValueText.setText("待完善");
            realNameValueText.setTextColor(ContextCompat.getColor(MeUserInfoActivity.this, R.color.color_5EA900));
        } else {
            realNameValueText.setText(CommonUtil.getUserDisplayName(user));
        }
        if(entity.interest_tag_completed != 1) {
            hobbyYetImprovedText.setVisibility(View.VISIBLE);
        } else {
            hobbyYetImprovedText.setVisibility(View.GONE);
        }
    }

    /**
     * Every registered row routes to onClick.
     */
    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        portraitLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        bindTelLayout.setOnClickListener(this);
        pwdLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        classLayout.setOnClickListener(this);
        giftImage.setOnClickListener(this);
        hobbyLayout.setOnClickListener(this);
    }

    /**
     * The uploader and presenter are created here, before onResume, because onResume and the click
     * handlers use them.
     */
    @Override
    public void initComponentValue() {
        initAvatarUploader();
        initProgressPresenter();

        // Sets three preference flags to true each time the screen is created.
        PreferenceUtil.put(this, "KEY_HAS_ENGLISH", true);
        PreferenceUtil.put(this, "KEY_HAS_CHINESE", true);
        PreferenceUtil.put(this, "KEY_HAS_MATH", true);

        progressHintText.setText("完善个人资料，可以为你推荐更合适的内容哦！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the picker decides which request codes are its own.
        avatarUploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The birthday row opens the TimePickerView built in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_portrait:
                requestPhotoPermission();
                break;
            case R.id.ll_me_sex:
                SexSetDialog.newInstance().showDialog(getSupportFragmentManager());
                break;
            case R.id.ll_me_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_me_bind_tel:
                Intent intent = new Intent(this, MeUpdateTelActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_me_pwd:
                intent = new Intent(this, MeUpdatePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_me_class:
                // Re-read from the application: with no positive class_id the class dialog opens,
                // otherwise the class web page opens with business_id=5.
                UserEntity userEntity = OwnApplicationLike.getUserInfo();
                if(userEntity == null || userEntity.class_info == null || userEntity.class_info.class_id <= 0) {
                    ReplaceClassDialog.newInstance().showDialog(getSupportFragmentManager());
                } else {
                    CommonWebViewActivity.start(mContext, UrlConstants.CLASS_PAGE_URL + "?business_id=5", false);
                }
                break;
            case R.id.ll_me_hobby:
                ChooseTagActivity.start(this);
                break;
            case R.id.ll_me_realname:
                // Passes the screen's current user to the name editor.
                GetEnglishNameActivity.start(mContext, user);
                break;
        }
    }

    /**
     * The layout must be set before ViewUtils.inject so the annotated ids resolve. Registration
     * and component setup happen here once, and the data is drawn later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_user_info_activity);
        ViewUtils.inject(this);

        EventBus.getDefault().register(this);

        initComponentValue();
        initComponentEvent();
    }

    /**
     * Destroys the presenter and unregisters, matching the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives posted events on the main thread. For a MeUpdateEvent it reloads the user from the
     * application and redraws only the affected field; a LoginEvent of type LOGIN_OUT closes the
     * screen. The ProfileChangedEvent it posts, or an ActionEvent, can also reach this method, but
     * it matches neither branch.
     */
    public void onEventMainThread(Object o) {
        if (o instanceof MeUpdateEvent) {
            MeUpdateEvent meEvent = (MeUpdateEvent) o;
            user = OwnApplicationLike.getUserInfo();
            switch (meEvent.type) {
                case UPDATE_SEX:
                    sexValueText.setText(user.sex == 1 ? "男" : "女");
                    break;
                case UPDATE_BIRTHDAY:
                    birthdayValueText.setText(user.birthday_str);
                    break;
                case UPDATE_NAME:
                    realNameValueText.setText(CommonUtil.getUserDisplayName(user));
                    break;
                case UPDATE_PHONE_SUCCESS:
                    bindTelValueText.setText(user.phone);
                    break;
            }
            // Posted for every MeUpdateEvent, including types the switch does not handle.
            EventBus.getDefault().post(new ProfileChangedEvent());
        } else if (o instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent) o;
            switch (loginEvent.type) {
                case LOGIN_OUT:
                    finish();
                    break;
            }
        }
    }

    /**
     * The error code itself is shown as the toast text.
     */
    @Override
    public void onFailure(Request2 request, String errCode) {

        hideLoadingDialog();
        toast(errCode);
    }

    /**
     * Codes 1114 and 1113 come from requestPhotoPermission and open the chooser whatever the grant
     * results are. Any other code goes to the avatar picker and, when set, to permissionUtil.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1114) {
            Logger2.printObject("权限回调1：" + requestCode + "," + Arrays.toString(permissions) + "," + Arrays.toString(grantResults));
            avatarUploadHelper.showChooseDialog();
        }else if (requestCode == 1113){
            Logger2.printObject("权限回调2：" + requestCode + "," + Arrays.toString(permissions) + "," + Arrays.toString(grantResults));
            avatarUploadHelper.showChooseDialog();
        } else {
            Logger2.printObject("权限回调3：" + requestCode + "," + Arrays.toString(permissions) + "," + Arrays.toString(grantResults));
            avatarUploadHelper.handlePermissionResult(requestCode, permissions, grantResults);
            if(permissionUtil != null) {
                permissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Runs on first show and on every return, for example from the phone or password screens, so
     * edits made there appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindTelValueText.setText(OwnApplicationLike.getUserInfo().phone);
        progressPresenter.requestUserInfo();
        initView();
    }

    /**
     * The response is treated as a ReaderResult whose getR() signals success. Only request 15 is
     * handled: the returned user replaces the field, a toast is chosen from lastFieldKey ("sex",
     * "birthday", "school_id", otherwise generic), and the user is stored, rewarded and redrawn.
     * The loading dialog is hidden in both branches.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult response) {
        ReaderResult resultx = (ReaderResult) response;
        if (resultx.getR()) {
            if (request.getRequestId() == 15) {
                user = (UserEntity) resultx.getT();

                if("sex".equals(lastFieldKey)) {
                    CommonUtil.showToast(mContext, R.string.me_update_sex_success);
                } else if("birthday".equals(lastFieldKey)) {
                    CommonUtil.showToast(mContext, R.string.me_update_birthday_success);
                } else if("school_id".equals(lastFieldKey)) {
                    CommonUtil.showToastIfNotEmpty(mContext, "修改学校信息成功");
                } else {
                    CommonUtil.showToastIfNotEmpty(mContext, "修改成功");
                }
                // This must come before initView, because initView reads the user back from the
                // application.
                OwnApplicationLike.loginUser(user);

                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.USER_INFO_CHANGE, 0, 0);
                initView();
            }
        } else {
            toast(response.getMsg());
        }
        hideLoadingDialog();
    }

    /**
     * Called when every item is complete: it hides all four hints and shows the birthday in green.
     */
    @Override
    public void userInfoFinish() {
        birthdayYetImprovedText.setVisibility(View.GONE);
        sexYetImprovedText.setVisibility(View.GONE);
        nameYetImprovedText.setVisibility(View.GONE);
        hobbyYetImprovedText.setVisibility(View.GONE);

        birthdayValueText.setText(user.birthday_str);
        birthdayValueText.setTextColor(ContextCompat.getColor(this, R.color.common_txt_green));
    }

    /**
     * Any ActionEvent triggers a full redraw from the application's user.
     */
    public void onEventMainThread(ActionEvent event) {
        initView();
    }
}
