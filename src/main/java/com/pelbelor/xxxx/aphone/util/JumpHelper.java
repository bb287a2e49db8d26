package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.PPTShareEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * Opens a courseware from a note or a course resource: checks storage permission, downloads any
 * missing files, then starts CoursewareLauncher.
 */
public class JumpHelper {

    /**
     * Holds the last dialog built by showPermissionDeniedDialog. Its button handlers dismiss it
     * through this field, and each call replaces it.
     */
    private static AlertDialog dialog = null;

    /**
     * Launches the courseware once both its files are on disk, downloading only the missing ones
     * first. A null courseWare returns with no feedback. Any exception while building or launching
     * is only printed.
     */
    static void downLoadCourseware(final BaseActivity activity, CourseWareTemp courseWare) {
        final List<ResourceFileEn> resources = new ArrayList<ResourceFileEn>();
        if (courseWare == null) {
            return;
        }
        //这里补充可能会用的值, 包括分享等值
        try {
            final CourseExtraInfoEntity extraInfo = new CourseExtraInfoEntity();
            extraInfo.book_id = courseWare.book_id;
            extraInfo.course_id = courseWare.course_id;
            extraInfo.courseware_id = courseWare.courseware_id;
            extraInfo.function_name = courseWare.function_name;
            extraInfo.module_id = courseWare.module_id;
            extraInfo.homeworkId = courseWare.homeworkId;
            extraInfo.from_subject_id = courseWare.from_subject_id;
            extraInfo.courseware_page_no = courseWare.courseware_page_no;
            extraInfo.guid = courseWare.guid;
            // Grade and volume for sharing come from the book looked up by from_subject_id, not
            // from the courseware.
            NewUserBookInfoEntity bookEntity = OwnApplicationLike.getBook(courseWare.from_subject_id);

            PPTShareEntity shareEntity = new PPTShareEntity();
            shareEntity.business_id = 5;
            shareEntity.subject_id = courseWare.from_subject_id;
            shareEntity.grade_id = bookEntity.grade_id;
            shareEntity.volume = bookEntity.volume;
            shareEntity.module_id = String.valueOf(courseWare.module_id);

            extraInfo.shareEntity = shareEntity;

            resources.clear();
            if (!TextUtils.isEmpty(courseWare.courseware_data_url)) {
                // The existence check, the download and the launch all use type 6, id 0 and the
                // URL. Changing one set of arguments makes files be fetched again or looked up in
                // the wrong place.
                if (!FileUtils2.fileExists(DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url))) {
                    ResourceFileEn file = new ResourceFileEn();
                    file.id = 0L;
                    file.type = 6;
                    file.url = courseWare.courseware_data_url;
                    resources.add(file);
                }
            }
            if (!TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                if (!FileUtils2.fileExists(DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url))) {
                    ResourceFileEn file = new ResourceFileEn();
                    file.id = 0L;
                    file.type = 6;
                    file.url = courseWare.courseware_resource_url;
                    resources.add(file);
                }
            }
            // A download starts only if at least one file is missing; otherwise the launch happens
            // at once in the else branch.
            if (!resources.isEmpty()) {
                ResourceDownloader downloader = new ResourceDownloader(1, activity, resources, new ResourceDownloader.DownloadListener() {
                    @Override
                    public void onDownLoadStart() {
                        // The loading dialog shown here is hidden only on fail or success.
                        activity.showLoadingDialog();
                    }

                    @Override
                    public void onDownLoadProgressChanged(int progress) {

                    }

                    @Override
                    public void onDownLoadCancel() {

                    }

                    @Override
                    public void onDownLoadFail() {
                        activity.toast("资源获取失败，请重新进入");
                        activity.hideLoadingDialog();
                    }

                    @Override
                    public void onDownLoadSuccess() {
                        activity.hideLoadingDialog();
                        // Same buildFilePath arguments as the existence checks above, so the
                        // launch finds the files just downloaded.
                        String dataPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url);
                        String resPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url);
                        CoursewareLauncher.launch(activity, dataPath, resPath, extraInfo);
                    }
                });
                downloader.start();
            } else {
                //已存储 不用下载 直接跳转
                String dataPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_data_url);
                String resPath = DownloadManager2.buildFilePath(6, 0L, courseWare.courseware_resource_url);
                CoursewareLauncher.launch(activity, dataPath, resPath, extraInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage permission is checked only below Android 13. In FrameHomeActivity a missing read
     * permission shows a purpose dialog whose callback requests read and write, then retries.
     * Other activities need both read and write already granted; otherwise a dialog points to app
     * settings and nothing is requested.
     */
    public static void checkPermissionAndOpen(final BaseActivity baseActivity, CourseWareTemp courseWare) {
        if (baseActivity instanceof FrameHomeActivity) {
            // This branch checks only read; write is requested later by StoragePermissionCallback.
            if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用该功能，需开启存储权限，用于缓存数据", new StoragePermissionCallback(baseActivity, courseWare));
                dialog.showDialog(((FrameHomeActivity) baseActivity).getSupportFragmentManager());
            } else {
                downLoadCourseware(baseActivity, courseWare);
            }
        } else {
            //Android13及以上不再检查存储权限
            if (Build.VERSION.SDK_INT < 33) {
                int readPermissionCheck = ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
                int writePermissionCheck = ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (readPermissionCheck != PackageManager.PERMISSION_GRANTED ||
                        writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDeniedDialog(baseActivity, "存储权限");
                } else {
                    downLoadCourseware(baseActivity, courseWare);
                }
            } else {
                downLoadCourseware(baseActivity, courseWare);
            }
        }
    }

    /**
     * Shows a cancelable dialog naming the permission. "设置" opens this app's system details page
     * through a package: URI. The dialog is kept in the static field so both handlers can dismiss
     * it.
     */
    private static void showPermissionDeniedDialog(final Context context, String permissionName) {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.PermissionDialog);
            b.setCancelable(true);
            b.setMessage("该功能需要使用到“" + permissionName + "”已被您禁止，权限开启方法：\n点击设置--> 权限--> " + permissionName + "--> 点击允许");
            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JumpHelper.dialog.dismiss();
                }
            });
            b.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JumpHelper.dialog.dismiss();
                    //设置
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    // context must be able to start an activity; the only caller passes a
                    // BaseActivity.
                    context.startActivity(intent);
                }
            });
            dialog = b.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the courseware with request 678 (courseware id, subject id) and opens it only if
     * both the data and the resource URLs are non-empty. A null note, a failed request and an
     * empty result all show the same "资源正在准备中" toast.
     */
    public static void openCoursewareFromNote(final BaseActivity activity, final NoteListItemEntity note) {
        if (note == null) {
            activity.toast("资源正在准备中");
            return;
        }
        Request request = RequestFactory.create(678, note.getCourseware_id(), note.getSubject_id());
        RequestSender.send(request, new RequestCallback() {
            @Override
            public void onFailure(Request request, String msg) {
                activity.toast("资源正在准备中");
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {
                try {
                    final CourseWareTemp courseWare = (CourseWareTemp) result.getT();
                    if (courseWare != null) {
                        // Ids from the note overwrite those in the result and later reach
                        // extraInfo and the share entity.
                        courseWare.from_subject_id = note.getSubject_id();
                        courseWare.course_id = note.getCourse_id();
                        courseWare.book_id = note.getBook_id();
                        courseWare.function_name = note.getModule_name();
                        courseWare.module_id = note.getModule_id();
                        courseWare.courseware_page_no = note.getCourseware_page_no();

                        if (!TextUtils.isEmpty(courseWare.courseware_data_url) && !TextUtils.isEmpty(courseWare.courseware_resource_url)) {
                            checkPermissionAndOpen(activity, courseWare);
                        } else {
                            activity.toast("资源正在准备中");
                        }
                    } else {
                        activity.toast("资源正在准备中");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the first entry of content is used. Unlike the note path, only the data URL must be
     * non-empty; the resource URL may be empty.
     */
    public static void openCoursewareFromResource(final BaseActivity activity, CourseResourceEntity courseResourceData) {
        List<MaterialEntity> materialEntityList = courseResourceData.content;
        if (materialEntityList == null || materialEntityList.size() == 0) {
            activity.toast("资源正在准备中");
            return;
        }

        final CourseWareTemp courseWare = new CourseWareTemp();
        courseWare.guid = courseResourceData.content.get(0).guid;
        courseWare.courseware_id = courseResourceData.content.get(0).courseware_id;
        courseWare.courseware_data_url = courseResourceData.content.get(0).courseware_data_url;
        courseWare.courseware_resource_url = courseResourceData.content.get(0).courseware_resource_url;
        courseWare.course_id = courseResourceData.course_id;
        // Falls back to the title when function_name is empty.
        courseWare.function_name = TextUtils.isEmpty(courseResourceData.function_name) ? courseResourceData.title : courseResourceData.function_name;
        courseWare.module_id = courseResourceData.module_id;
        courseWare.homeworkId = courseResourceData.homework_id;
        courseWare.from_subject_id = courseResourceData.subject_id;

        if (!TextUtils.isEmpty(courseWare.courseware_data_url)) {
            checkPermissionAndOpen(activity, courseWare);
        } else {
            activity.toast("资源正在准备中");
        }
    }
}
