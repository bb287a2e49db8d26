/*
 * Builds and shows the app's purchase, activation and permission dialogs. Each public membership
 * entry point first asks UserDataLoader to fetch member info for the current user. It then picks a
 * label-and-URL pair from buildMemberAction or buildActivateAction and passes it to one of three
 * private creators. Each creator shows its dialog on the top activity's fragment manager and makes
 * its confirm button open the URL in CommonWebViewActivity, tagged with a subject id and a source.
 * When finishActivity is true, confirming or cancelling also finishes the passed context, which
 * must then be an Activity; the ConfirmDialog notices below cannot be closed by back press or
 * outside touch.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommomTipDialog;
import com.pelbelor.xxxx.aphone.common.dialog.CommonBuyDialog;
import com.pelbelor.xxxx.aphone.common.dialog.CommonBuyTipDialog;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import zhl.common.base.ActivityStack;
import zhl.common.utils.PreferenceUtil;

public class MembershipDialogs {
    /**
     * Returns a pair of button label and target URL. By default these are the member page and its
     * label; when the KEY_MEMBER_REDIRECT_BUTTON preference is true (false if never stored), the
     * label changes and the URL becomes the homework page. learnPeriod is then appended as a
     * query, so learnPeriod 3 gives MEMBER_PAGE_URL + "?learnPeriod=3".
     */
    private static Pair<String, String> buildMemberAction(Context context, int learnPeriod) {
        String leftText = "加入会员";
        String url = AppConfig.MEMBER_PAGE_URL;
        boolean needReceive = PreferenceUtil.getBoolean(context, "KEY_MEMBER_REDIRECT_BUTTON", false);
        if (needReceive) {
            leftText = "领取会员";
            url = AppConfig.HOME_WORK_PAGE_URL;
        }
        url = url + "?learnPeriod=" + learnPeriod;
        return new Pair<>(leftText, url);
    }

    /**
     * Returns a fixed label and UrlConstants.WAITING_LIVE_URL unchanged; unlike buildMemberAction,
     * it reads no preference and appends no learnPeriod query.
     */
    private static Pair<String, String> buildActivateAction(Context context, int learnPeriod) {
        String leftText = "立即激活";
        return new Pair<>(leftText, UrlConstants.WAITING_LIVE_URL);
    }

    /**
     * Shows a CommonBuyDialog labelled with buyInfo.first before returning it, so callers get a
     * dialog already on screen. It is attached to the fragment manager of ActivityStack's top
     * activity rather than to context, so a top activity must exist. context is only used to start
     * the web page and, when finishActivity is true, is cast to Activity and finished; a
     * non-Activity context then throws ClassCastException.
     */
    private static CommonBuyDialog createBuyDialog(final Context context, final boolean finishActivity, final String sourceUser, final int subjectId, final Pair<String, String> buyInfo,
                                                   int learnPeriod) {
        CommonBuyDialog dialog = CommonBuyDialog.newInstance(buyInfo.first, learnPeriod);
        dialog.setActionListener(new CommonBuyDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // A null or empty sourceUser falls back to a fixed default source before
                // UrlBuilder adds the subject id and source to buyInfo.second.
                if (TextUtils.isEmpty(sourceUser)) {
                    CommonWebViewActivity.start(context, UrlBuilder.addSubjectSourceUser(buyInfo.second, subjectId, "广告和其他"), true);
                } else {
                    CommonWebViewActivity.start(context, UrlBuilder.addSubjectSourceUser(buyInfo.second, subjectId, sourceUser), true);
                }
                // Runs after the web page has been started, so the caller's screen closes behind
                // the new page.
                if (finishActivity) {
                    ((Activity)context).finish();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling opens no page; it only finishes the caller when finishActivity is
                // set.
                if (finishActivity) {
                    ((Activity)context).finish();
                }
            }
        });
        dialog.showDialog(ActivityStack.getInstance().getTopActivity().getSupportFragmentManager());
        return dialog;
    }

    /**
     * Follows the same flow as createBuyDialog, but with a CommomTipDialog whose title, message
     * and both button labels are fixed text. Only the URL half of buyInfo is read, and the exit
     * callback takes the place of cancel.
     */
    private static CommomTipDialog createTipDialog(final Context context, final boolean finishActivity, final String sourceUser, final int subjectId, final Pair<String, String> buyInfo,
                                                   int learnPeriod) {
        CommomTipDialog dialog = CommomTipDialog.newInstance("温馨提示", "该内容需激活或购买辅导卡\n才能继续学习", "取消", "立即激活");
        dialog.setListener(new CommomTipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(sourceUser)) {
                    CommonWebViewActivity.start(context, UrlBuilder.addSubjectSourceUser(buyInfo.second, subjectId, "广告和其他"), true);
                } else {
                    CommonWebViewActivity.start(context, UrlBuilder.addSubjectSourceUser(buyInfo.second, subjectId, sourceUser), true);
                }
                if (finishActivity) {
                    ((Activity)context).finish();
                }
            }

            @Override
            public void onExit() {
                if (finishActivity) {
                    ((Activity)context).finish();
                }
            }
        });
        dialog.showDialog(ActivityStack.getInstance().getTopActivity().getSupportFragmentManager());
        return dialog;
    }

    /**
     * Follows the same flow as createBuyDialog with a CommonBuyTipDialog built from buyInfo.first
     * and learnPeriod.
     */
    private static CommonBuyTipDialog createBuyTipDialog(final Context context, final boolean finishActivity, final String sourceUser, final int subjectId, final Pair<String, String> buyInfo,
                                                         int learnPeriod) {
        CommonBuyTipDialog dialog = CommonBuyTipDialog.newInstance(buyInfo.first, learnPeriod);
        dialog.setActionListener(new CommonBuyTipDialog.ActionListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(sourceUser)) {
                    CommonWebViewActivity.start(context, UrlBuilder.addSubjectSourceUser(buyInfo.second, subjectId, "广告和其他"), true);
                } else {
                    CommonWebViewActivity.start(context, UrlBuilder.addSubjectSourceUser(buyInfo.second, subjectId, sourceUser), true);
                }
                if (finishActivity) {
                    ((Activity)context).finish();
                }
            }

            @Override
            public void onCancel() {
                if (finishActivity) {
                    ((Activity)context).finish();
                }
            }
        });
        dialog.showDialog(ActivityStack.getInstance().getTopActivity().getSupportFragmentManager());
        return dialog;
    }

    /**
     * A flag that was never written counts as enabled, because the default is true; setWifiNotify
     * writes the same key.
     */
    public static boolean isWifiNotifyEnabled(Context context) {
        return PreferenceUtil.getBoolean(context, "KEY_IF_WIFI_NOTIFY", true);
    }

    public static void setWifiNotify(Context context, boolean enabled) {
        PreferenceUtil.putBoolean(context, "KEY_IF_WIFI_NOTIFY", enabled);
    }

    /**
     * Fetches member info, then shows the member dialog with its URL tagged with the English
     * subject id.
     */
    public static CommonBuyDialog showEnglishMemberDialog(final Context context, boolean finishActivity, String sourceUser, int learnPeriod) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        return createBuyDialog(context, finishActivity, sourceUser, SubjectEnum.ENGLISH.getSubjectId(), buyInfo, learnPeriod);
    }

    /**
     * The member dialog for a locked English course; sourceUser names the course category that
     * led there.
     */
    public static CommonBuyDialog showVipDialog(final Context context, boolean finishActivity, String sourceUser, int learnPeriod) {
        // Behaves exactly as showEnglishMemberDialog with the same arguments.
        return showEnglishMemberDialog(context, finishActivity, sourceUser, learnPeriod);
    }

    /**
     * Same as the subject-specific variants, but tags the URL with the subjectId the caller
     * passes.
     */
    public static CommonBuyDialog showMemberDialog(final Context context, boolean finishActivity, final String sourceUser, int learnPeriod, int subjectId) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        return createBuyDialog(context, finishActivity, sourceUser, subjectId, buyInfo, learnPeriod);
    }

    /**
     * Shows the fixed-text tip dialog; its confirm button opens the waiting-live URL tagged with
     * subjectId and source.
     */
    public static CommomTipDialog showActivateTipDialog(final Context context, boolean finishActivity, final String sourceUser, int learnPeriod, int subjectId) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> activateInfo = buildActivateAction(context, learnPeriod);
        return createTipDialog(context, finishActivity, sourceUser, subjectId, activateInfo, learnPeriod);
    }

    /**
     * Same as showEnglishMemberDialog, with the Chinese subject id.
     */
    public static CommonBuyDialog showChineseMemberDialog(final Context context, boolean finishActivity, String sourceUser, int learnPeriod) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        return createBuyDialog(context, finishActivity, sourceUser, SubjectEnum.CHINESE.getSubjectId(), buyInfo, learnPeriod);
    }

    /**
     * The dismiss listener is attached only after createBuyDialog has already called showDialog,
     * so it is set on a dialog that is already being shown; the math and English WithListener
     * variants do the same.
     */
    public static CommonBuyDialog showChineseMemberDialogWithListener(final Context context, boolean finishActivity, String sourceUser, DialogInterface.OnDismissListener listener, int learnPeriod) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        CommonBuyDialog dialog = createBuyDialog(context, finishActivity, sourceUser, SubjectEnum.CHINESE.getSubjectId(), buyInfo, learnPeriod);
        dialog.setDismissListener(listener);
        return dialog;
    }

    /**
     * Same as showEnglishMemberDialog, with the math subject id.
     */
    public static CommonBuyDialog showMathMemberDialog(final Context context, boolean finishActivity, String sourceUser, int learnPeriod) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        return createBuyDialog(context, finishActivity, sourceUser, SubjectEnum.MATH.getSubjectId(), buyInfo, learnPeriod);
    }

    public static CommonBuyDialog showMathMemberDialogWithListener(final Context context, boolean finishActivity, String sourceUser, DialogInterface.OnDismissListener listener, int learnPeriod) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        CommonBuyDialog dialog = createBuyDialog(context, finishActivity, sourceUser, SubjectEnum.MATH.getSubjectId(), buyInfo, learnPeriod);
        dialog.setDismissListener(listener);
        return dialog;
    }

    /**
     * The URL is always tagged with SubjectEnum.ENGLISH's subject id.
     */
    public static CommonBuyTipDialog showEnglishBuyTipDialog(final Context context, boolean finishActivity, String sourceUser, int learnPeriod,int subjectId) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        return createBuyTipDialog(context, finishActivity, sourceUser, SubjectEnum.ENGLISH.getSubjectId(), buyInfo, learnPeriod);
    }

    public static CommonBuyDialog showEnglishMemberDialogWithListener(final Context context, boolean finishActivity, String sourceUser, DialogInterface.OnDismissListener listener, int learnPeriod) {
        UserDataLoader.fetchMemberInfo(OwnApplicationLike.getUserInfo());
        Pair<String, String> buyInfo = buildMemberAction(context, learnPeriod);
        CommonBuyDialog dialog = createBuyDialog(context, finishActivity, sourceUser, SubjectEnum.ENGLISH.getSubjectId(), buyInfo, learnPeriod);
        dialog.setDismissListener(listener);
        return dialog;
    }

    /**
     * Shows a record-permission notice that neither back press nor an outside touch can dismiss,
     * so the positive button is the only way out. The button dismisses the notice and, when
     * finishActivity is true, finishes activity.
     */
    public static ConfirmDialog createRecordPermissionDialog(final Activity activity, final boolean finishActivity) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("没有录音权限");
        dialog.setMessageRes(R.string.record_permision_tip);
        dialog.setCancelable(false);
        dialog.setCancelOnTouchOutside(false);
        dialog.setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
                if (finishActivity) {
                    activity.finish();
                }
            }
        });
        dialog.showDialog();
        return dialog;
    }

    /**
     * Told when the speech evaluation engine fails to start (errors -1001 and -1002). Not
     * cancelable; the button closes it and, if asked, finishes the activity.
     */
    public static ConfirmDialog showEvalEngineErrorDialog(final Activity activity, final boolean finishActivity) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("评测引擎错误");
        dialog.setMessage("评测引擎启动失败，请检查录音权限和网络后重试");
        dialog.setCancelable(false);
        dialog.setCancelOnTouchOutside(false);
        dialog.setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
                if (finishActivity) {
                    activity.finish();
                }
            }
        });
        dialog.showDialog();
        return dialog;
    }

    /**
     * Shows the same notice as createRecordPermissionDialog, but accepts any Context, uses the
     * negative button, and never finishes anything.
     */
    public static ConfirmDialog createRecordPermissionTipDialog(Context context) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("没有录音权限");
        dialog.setMessageRes(R.string.record_permision_tip);
        dialog.setCancelable(false);
        dialog.setCancelOnTouchOutside(false);
        dialog.setNegativeButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
        return dialog;
    }
}
