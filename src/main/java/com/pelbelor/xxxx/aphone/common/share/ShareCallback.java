/*
 * Listens to share events and acts only when a share starts: it checks that the target platform's
 * client app is installed. If the client is missing, it posts a short toast on the UI thread
 * naming the platform group. Otherwise it records the share through AppUtil.recordShare when a
 * shareId is set, then sends a request from RequestFactory.create(770, 2000) tagged with this
 * listener's hashCode. The result, error and cancel callbacks do nothing.
 */
package com.pelbelor.xxxx.aphone.common.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import zhl.common.request.Request;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.util.AppUtil;

import java.util.List;

import zhl.common.base.ActivityStack;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class ShareCallback implements UMShareListener {

    private static final String DINGTALK_PACKAGE = "com.alibaba.android.rimet";
    private String userId;
    private String shareId;
    private static final String SHARE_CODE = "2008";

    public ShareCallback(String userId, String shareId) {
        this.userId = userId;
        this.shareId = shareId;
    }

    /**
     * Gives the per-platform label stored in the share record. Platforms not listed give an empty
     * string.
     */
    private String getPlatformName(final SHARE_MEDIA platform) {

        switch (platform) {
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case DINGTALK:
                return "钉钉";
            default:
                return "";
        }
    }

    /**
     * Groups sub-platforms by client app for the missing-client toast: QZONE reads as QQ, and
     * WEIXIN_CIRCLE reads as WEIXIN's label.
     */
    private String getPlatformGroupName(final SHARE_MEDIA platform) {
        switch (platform) {
            case QZONE:
            case QQ:
                return "QQ";
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "微信";
            case DINGTALK:
                return "钉钉";
            default:
                return "";
        }

    }

    /**
     * Scans the installed packages for DINGTALK_PACKAGE. A null package list returns false.
     */
    public static boolean isDingTalkInstalled(Context context) {
        PackageInfo packageInfo;

        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    packageInfo = packages.get(i);
                    if (packageInfo.packageName.equals(DINGTALK_PACKAGE)) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception while listing packages counts as installed, so the share goes ahead.
            return true;
        }
        return false;
    }

    private boolean isPlatformInstalled(SHARE_MEDIA platform) {

        if (platform.equals(SHARE_MEDIA.DINGTALK)) {
            //钉钉，查找已安装的钉钉客户端
            return isDingTalkInstalled(ActivityStack.getInstance().getCurrent());
        } else {
            // QZONE is swapped for QQ before asking UMShareAPI, so both rely on the same client
            // check. The current activity from ActivityStack is the context.
            if (platform.equals(SHARE_MEDIA.QZONE)) {
                platform = SHARE_MEDIA.QQ;
            }
            return UMShareAPI.get(ActivityStack.getInstance().getCurrent()).isInstall(ActivityStack.getInstance().getCurrent(), platform);
        }
    }

    @Override
    public void onStart(final SHARE_MEDIA platform) {

        // Any exception thrown while checking, recording or sending is swallowed, so none leaves
        // onStart.
        try {
            if (!isPlatformInstalled(platform)) {
                //提示该分享平台客户端未安装
                OwnApplicationLike.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityStack.getInstance().getCurrent(), "未安装" + getPlatformGroupName(platform) + "客户端", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                // Only shares with a non-empty shareId are recorded. ShareHelper.defaultListener
                // has empty ids, so it never records.
                if (!TextUtils.isEmpty(shareId)) {
                    AppUtil.recordShare(userId, shareId, getPlatformName(platform));
                }

                // Sent on every start with an installed client, whether or not shareId is set.
                Request request = RequestFactory.create(770, 2000);
                request.setTag(hashCode());
                RequestSender.send(request);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
