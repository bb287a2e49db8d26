/*
 * Opens a teaching file from local storage when it is already fully downloaded, and otherwise
 * starts a download through dialogs on the top activity. A local copy counts as complete only when
 * its byte length equals the entity's size. Before downloading, the network must be available. A
 * large file on a mobile network first shows a confirmation dialog, whose download callback then
 * shows the download dialog.
 */
package com.pelbelor.xxxx.aphone.download.teach;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelbelor.courseware.util.PPTUtils;
import com.pelbelor.xxxx.aphone.common.dialog.NetCheckDialog;
import com.pelbelor.xxxx.aphone.common.dialog.TeachFileDownLoadDialog;
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity;
import com.pelbelor.xxxx.aphone.common.util.ShareFileUtil;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;

import java.io.File;

import zhl.common.base.ActivityStack;
import zhl.common.utils.NetworkUtils2;

public class TeachDownloadHelper {
    public static void openOrDownload(Context context, TeachDownLoadEntity entity) {
        String fileUrl = ShareFileUtil.buildShareFileUrl(entity.resource_url, entity.name);
        File localFile = new File(fileUrl);
        if (localFile.exists() && localFile.isFile()) {
            long nativeSize = localFile.length();
            // A partial or stale copy whose length differs from entity.size is downloaded again
            // rather than shared.
            if (nativeSize == entity.size) {
                ShareFileUtil.shareDownloadedFile(context, entity);
            } else {
                startDownload(context, entity);
            }
        } else {
            startDownload(context, entity);
        }
    }

    private static boolean isDownloadAllowedWithoutWarning(Context context, TeachDownLoadEntity entity) {
        // Integer division truncates to whole MiB, so a size of 11,534,335 bytes gives 10 and
        // passes, while 15,728,640 bytes gives 15 and passes only off a mobile network.
        return entity.size / 1024 / 1024 <= 10 || !PPTUtils.isMobileNetwork(context);
    }

    private static void startDownload(Context context, final TeachDownLoadEntity entity) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtil.show(context, "请先打开网络，再尝试下载");
            return;
        }
        if (isDownloadAllowedWithoutWarning(context, entity)) {
            showDownloadDialog(entity);
        } else {
            // Both dialogs need a FragmentActivity; if the stack has none, nothing is shown and
            // the request is silently dropped.
            FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                NetCheckDialog dialog = NetCheckDialog.newInstance();
                dialog.showDialog(activity.getSupportFragmentManager());
                dialog.setOnNetCheckListener(new NetCheckDialog.OnNetCheckListener() {
                    @Override
                    public void onExit() {

                    }

                    @Override
                    public void onDownload() {
                        showDownloadDialog(entity);
                    }
                });
            }
        }
    }

    private static void showDownloadDialog(TeachDownLoadEntity entity) {
        FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            TeachFileDownLoadDialog.newInstance(entity).showDialog(activity.getSupportFragmentManager());
        }
    }

}
