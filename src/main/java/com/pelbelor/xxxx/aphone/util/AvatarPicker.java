/*
 * Lets a user pick an avatar or a video: it shows a choice dialog, checks runtime permissions,
 * launches the gallery, camera or crop activity, and hands results to a PickerListener or uploads
 * them. showChooseDialog starts the flow. The dialog callbacks call checkPermissionAndPick or the
 * camera permission check, and these start activities under the REQUEST_* codes. The host activity
 * must pass its activity and permission results to handleActivityResult and
 * handlePermissionResult, because results reach this class only that way. In crop mode a picked or
 * captured image is cropped and then uploaded by uploadAvatar. Picked videos are reported through
 * getVideo, and checkAndUploadVideo checks and uploads them. Server replies return through
 * onSuccess and onFailure. Several fields carry state between these steps: selectedBitmap,
 * captureUri, cropPhotoFile and videoPath.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.personal.dialog.AvatarChooseDialog;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.video.BackgroundExecutor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;

/**
 * Implements RequestCallback so that both requests it sends through the activity, type 23 for the
 * avatar and type 488 for the video, report back to onSuccess and onFailure here.
 */
public class AvatarPicker implements RequestCallback {

    /**
     * JPG_SUFFIX is sent as the suffix in the avatar upload and is also the suffix of the camera
     * files made by createImageFile. MODULE_NAME is sent as the upload's module name.
     */
    private static final String JPG_SUFFIX = ".jpg";
    private static final String MODULE_NAME = "sculpture";
    /**
     * Created once by the constructor. handlePermissionResult clicks its views again after a
     * grant, so it must stay the same instance.
     */
    private AvatarChooseDialog avatarChooseDialog;
    /**
     * Starts every intent and permission request, shows toasts and loading dialogs, and runs the
     * network requests.
     */
    private BaseActivity activity;

    /**
     * Codes given to startActivityForResult; handleActivityResult switches on the same values to
     * tell the results apart.
     */
    private static final int REQUEST_PICK_IMAGE = 0x0f1;
    private static final int REQUEST_CAPTURE_IMAGE = 0x0f2;
    private static final int REQUEST_CROP_IMAGE = 0x0f3;
    private static final int REQUEST_RESERVED = 0x0f4;
    private static final int REQUEST_PICK_VIDEO = 0x0f5;

    /**
     * Permission request codes; requestPermission, showPermissionSettingsDialog and
     * handlePermissionResult all switch on these values.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 10;
    private static final int REQUEST_STORAGE_PERMISSION = 11;
    private static final int REQUEST_RECORD_PERMISSION = 12;
    /**
     * With MODE_CROP, a picked or captured image goes to the crop activity and the crop result is
     * uploaded. With any other value, the decoded bitmap is passed to getPhoto.
     */
    public static final int MODE_PLAIN = 100;
    public static final int MODE_CROP = 101;
    /**
     * Values for pickMedia. SOURCE_BOTH and unknown values fall to its default branch, which opens
     * the image picker.
     */
    public static final int SOURCE_IMAGE = 0;
    public static final int SOURCE_VIDEO = 1;
    public static final int SOURCE_BOTH = 2;

    /**
     * Used to convert between bytes, KB and MB in the video limits.
     */
    private static final int BYTES_PER_KB = 1024;

    //存储拍完照后的图片
    private static final String TEMP_PHOTO_PATH = AbcGuideUtils.getExternalStorageDir() + "/zhlcsyy//tempphoto.jpg";
    /**
     * Fixed paths. The camera writes to the temp path below API 29, and the crop activity writes
     * to the crop path on API 24 to 28.
     */
    private static final String CROP_PHOTO_PATH = AbcGuideUtils.getExternalStorageDir() + "/zhlcsyy//cropphoto.jpg";

    /**
     * Camera output file for API levels below 29; fixImageRotation also overwrites it.
     */
    private File tempPhotoFile = new File(TEMP_PHOTO_PATH);
    /**
     * Starts at CROP_PHOTO_PATH. On API 29 and up, startCrop replaces it with a file from
     * CaptureFiles, and handleActivityResult builds the crop result URI from whatever file it
     * holds at that moment.
     */
    private File cropPhotoFile = new File(CROP_PHOTO_PATH);

    /**
     * Fixed at construction; compared only against MODE_CROP.
     */
    private int mode;
    /**
     * Set in initAvatarDialog to the package name plus ".fileprovider". FileProvider.getUriForFile
     * throws IllegalArgumentException when no provider with this authority covers the file.
     */
    private String fileProviderAuthority;
    private PickerListener listener;
    /**
     * The last image decoded or uploaded. uploadAvatar sets it before sending, and onSuccess later
     * saves it to disk and passes it to uploadSuccess, so it must not change between the two.
     */
    private Bitmap selectedBitmap;

    /**
     * Set by launchCamera on API 29 and up. The camera file name there is random, so
     * handleActivityResult reads the output location from here rather than recomputing it.
     */
    public Uri captureUri;
    /**
     * Path last resolved by handleVideoUri; it is empty when the mapped file does not exist.
     */
    String videoPath;
    /**
     * In seconds. It is passed to the picker as EXTRA_DURATION_LIMIT and checked again in
     * checkAndUploadVideo.
     */
    private long maxVideoDurationSeconds = 60;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes. The picker gets it in bytes, while checkAndUploadVideo
     * compares it as 51,200 KB.
     */
    private long maxVideoSizeBytes = 50 * BYTES_PER_KB * BYTES_PER_KB;
    private int counter = 0;
    /**
     * Kept in a field because its own button listeners must dismiss it, and a local variable
     * cannot be read inside its own initializer.
     */
    private ConfirmDialog permissionDialog;

    /**
     * Builds the choice dialog right away, which reads the activity's package name, so the
     * activity must not be null. Set a listener separately; until then every listener call is
     * skipped.
     */
    public AvatarPicker(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        initAvatarDialog();
    }

    private void handleVideoUri(Uri uri) {
        String uriStr = uri.toString();
        String uriStrUpCase = uriStr.toUpperCase();
        if (uriStrUpCase.contains("VIDEO") || uriStrUpCase.endsWith(".MP4"))
            try {
                // For this authority, getVideo is called only when the mapped file exists.
                if (uri.getAuthority() != null && uri.getAuthority().equals("com.tencent.mtt.fileprovider")) {//QQ浏览器文件提供者的处理
                    //content://com.tencent.mtt.fileprovider/QQBrowser/0/image.jpg
                    String path = uri.getPath();
                    File root = Environment.getExternalStorageDirectory();
                    // Drops the first 10 characters of the URI path and resolves the rest under
                    // external storage; with the path from the example above, "/QQBrowser" is
                    // exactly 10 characters, so "/0/image.jpg" is looked up. A path shorter than
                    // 10 characters throws, the catch below reports it with a toast, and the
                    // listener is not called.
                    String filePath = path.substring(10, path.length());
                    File file = new File(root, filePath);
                    // An empty path here blocks the listener call below.
                    videoPath = file.exists() ? file.toString() : "";
                    Logger2.debug("getVideo videoPath fileprovider:" + file.getPath());
                    if (!TextUtils.isEmpty(videoPath) && null != listener) {
                        listener.getVideo(videoPath);
                    }

                } else {
                    // Whatever UriPathResolver returns is passed to getVideo without a check.
                    videoPath = UriPathResolver.getPath(activity, uri);
                    Logger2.debug("getVideo videoPath:" + videoPath);

                    if (null != listener) {
                        listener.getVideo(videoPath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from path resolution ends up here, so getVideo is not called.
                activity.toast("访问文件系统异常");
            }
        else
            activity.toast("仅支持MP4视频哦");
    }

    /**
     * 请求权限。申请永久被拒绝的权限时，须在用户使用该权限的功能时，提示用户需要前往设置中打开权限
     * 否者可跳转到设置中让用户手动打开
     *
     * @param requestCode 权限请求码
     * @see AvatarPicker#showPermissionSettingsDialog(int requestCode)
     */
    private void requestPermission(final int requestCode) {
        // Shows an explanation dialog first; only its positive button starts the system request.
        // The dialog cannot be closed from outside and has no negative button. The default case
        // asks for the same permissions as the camera case. The answer comes back under the same
        // requestCode once the host passes it to handlePermissionResult.
        String[] permissions;
        String tips;
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                tips = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
                break;
            case REQUEST_STORAGE_PERMISSION:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                tips = "想要使用读取您的相册，拒绝您将无法使用相册功能";
                break;
            case REQUEST_RECORD_PERMISSION:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                tips = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
                break;
            default:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                tips = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
                break;
        }
        // The array is copied to a final local because permissions is assigned in several switch
        // branches, so the anonymous listener cannot capture it directly.
        final String[] requested = permissions;
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setOutsideCancelable(false)
                .setContentText(activity.getString(R.string.zhl_app_name) + tips)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(activity, requested, requestCode);
                        dialog.dismissDialog();
                    }
                });
        dialog.showDialog();
    }

    /**
     * 当被拒绝的权限为永久权限时，需在使用到相关功能时提示到设置中打开
     */
    private void showPermissionSettingsDialog(int requestCode) {
        // Shown for every denial handlePermissionResult sees, whether or not the user chose not to
        // be asked again. An unknown requestCode gets empty content. The positive button opens
        // this app's system details page.
        String content;
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                content = "使用相机需要您在设置中打开相机权限和文件存取权限";
                break;
            case REQUEST_STORAGE_PERMISSION:
                content = "使用相册需要您在设置中打开文件存取权限";
                break;
            case REQUEST_RECORD_PERMISSION:
                content = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
                break;
            default:
                content = "";
                break;
        }
        permissionDialog = new ConfirmDialog(activity).setContentText(content)
                .setOutsideCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionDialog.dismissDialog();
                    }
                })
                .setPositiveButton("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionDialog.dismissDialog();
                        // A "package:" URI selects this app's entry in the details settings
                        // screen.
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        activity.startActivity(intent);
                    }
                });
        permissionDialog.showDialog();
    }

    /**
     * Asks the system crop action for a 1:1 crop at 240 × 240 px. Where the output goes depends on
     * the API level. Above API 30 it goes to CaptureFiles.lastInsertedUri. On API 29 and 30 it
     * goes to a file URI of a newly created capture file. On API 24 to 28 it goes to the fixed
     * cropPhotoFile. Below API 24 the source itself is first turned into a file path and a file
     * URI.
     */
    private void startCrop(Uri uriSource) {
        Uri uriOut;
        String uriPath;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Reassigning the field lets handleActivityResult find this new file when the crop
            // returns.
            cropPhotoFile = CaptureFiles.createCaptureImageScoped(OauthApplicationLike.getOauthApplicationContext(), true);
            intent.setDataAndType(uriSource, "image/*");
            uriOut = CaptureFiles.lastInsertedUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOut);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cropPhotoFile = CaptureFiles.createCaptureImageScoped(OauthApplicationLike.getOauthApplicationContext(), true);
            intent.setDataAndType(uriSource, "image/*");
            uriOut = Uri.fromFile(cropPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOut);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriOut = Uri.fromFile(cropPhotoFile);
            intent.setDataAndType(uriSource, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOut);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uriOut = Uri.fromFile(cropPhotoFile);
            // Only below API 24 is the content URI turned into a raw path, and a file URI is sent
            // to the crop activity.
            uriPath = UriPathResolver.getPath(activity, uriSource);
            intent.setDataAndType(Uri.fromFile(new File(uriPath)), "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOut);
        }
        // These extras apply on every API level. Even with return-data set, handleActivityResult
        // reads the result from cropPhotoFile, not from the intent extras.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 240);// 输出图片大小
        intent.putExtra("outputY", 240);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Decodes the full-size image, keeps it in selectedBitmap for onSuccess, converts it to Base64
     * and sends request type 23 behind a loading dialog that can be stopped. user_id is sent only
     * when user info exists. Any exception, including a failed decode or encode, shows the failure
     * toast and sends nothing.
     */
    private void uploadAvatar(Uri uri) {
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            selectedBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null)
                inputStream.close();
            String img_str = DensityUtils.bitmapToBase64(selectedBitmap);
            //上传头像
            SendUploadAvatarEntity send_upload_avatar_entity = new SendUploadAvatarEntity();
            send_upload_avatar_entity.module_name = MODULE_NAME;
            send_upload_avatar_entity.suffix_name = JPG_SUFFIX;
            send_upload_avatar_entity.base64_str = img_str;
            if (OwnApplicationLike.getUserInfo() != null) {
                send_upload_avatar_entity.user_id = OwnApplicationLike.getUserInfo().user_id;
            }
            activity.executeLoadingCanStop(RequestFactory.create(23, send_upload_avatar_entity), this);

        } catch (Exception e) {
            e.printStackTrace();
            activity.toast("上传头像失败");
        }
    }


    /**
     * Encodes at quality 100 and, while the result is over 1024 KB (integer KB, so 1,049,599 bytes
     * counts as 1024), encodes again. The first pass of the loop reuses quality 100 and later
     * passes drop by 10. Example: 2,500 KB at 100, then 2,500 KB at 100 again, then 900 KB at 90,
     * and the loop stops. The bytes are then decoded into a new bitmap. A null input returns null.
     */
    private Bitmap compressBitmap(Bitmap bmp) {
        if (null != bmp) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            int maxLength = 1024;// 1024kb
            while (baos.toByteArray().length / 1024 > maxLength) {// 循环判断如果压缩后图片是否大于1024kb,大于继续压缩
                baos.reset();// 重置baos即清空baos
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
                quality -= 10;// 每次都减少10
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            bmp = BitmapFactory.decodeStream(bais, null, null);// 把ByteArrayInputStream数据生成图片
            return bmp;
        }
        return null;
    }

    /**
     * Makes a new empty file in the app's Pictures folder, named "JPEG_" plus a yyyyMMdd_HHmmss
     * timestamp plus random digits and ".jpg". Returns null on IOException.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // If this returns null, File.createTempFile falls back to the system temp directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return File.createTempFile(imageFileName, JPG_SUFFIX, storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the image twice: first only its bounds, then a sampled decode, and finally it runs
     * compressBitmap. On an IOException the bitmap stays null and null is returned.
     */
    private Bitmap decodeSampledBitmap(Uri uri) {
        Bitmap srcBitmap = null;
        InputStream inputStream;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The bounds pass fills outWidth and outHeight without allocating pixels; the stream
            // is then reopened because the first one is used up.
            opts.inJustDecodeBounds = true;
            inputStream = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, opts);
            if (inputStream != null)
                inputStream.close();
            opts.inJustDecodeBounds = false;
            int w = opts.outWidth;
            int h = opts.outHeight;
            int size = 1;
            // Sample factor is truncated. A 2000x1500 landscape gives 2000/480 = 4, a 1080x1920
            // portrait gives 1920/800 = 2. Square images (w == h) are sampled by width.
            if (w >= h && w > 480f) {//如果宽度大的话根据宽度固定大小缩放
                size = (int) (w / 480f);
            } else if (w < h && h > 800f) {//如果高度高的话根据高度固定大小缩放
                size = (int) (h / 800f);
            }
            // Both branches already give at least 1 (for example, 600 / 480 truncates to 1); this
            // check keeps inSampleSize positive whatever happens.
            if (size <= 0)
                size = 1;
            opts.inSampleSize = size;
            //重新读取图片
            inputStream = activity.getContentResolver().openInputStream(uri);
            srcBitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            if (inputStream != null)
                inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressBitmap(srcBitmap);
    }

    /**
     * Turns EXIF orientation into clockwise degrees: 90, 180 or 270. Normal, mirrored or
     * transposed orientations, a missing tag and an unreadable file all give 0.
     */
    public static int readExifRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Prepares the media synchronously to read its duration in ms, then truncates to whole
     * seconds: 59,999 ms gives 59. An IOException gives -1, which passes the duration check in
     * checkAndUploadVideo. The player is released on every path.
     */
    private int getVideoDuration(String pathName) {
        MediaPlayer player = new MediaPlayer();
        int duration;
        try {
            player.setDataSource(pathName);
            player.prepare();
            duration = player.getDuration();
            return (int) (duration / 1000d);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return -1;
    }


    /**
     * 获取文件大小
     *
     * @param file file
     */
    private long getFileSizeKb(File file) {
        long kb = -1L;
        FileChannel fc = null;
        FileInputStream stream;
        try {
            stream = new FileInputStream(file);
            fc = stream.getChannel();
            kb = (long) (fc.size() / (1024d));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fc != null)
                    fc.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return kb;
    }

    /**
     * Wires the dialog choices. Cancel reports cancel to the listener, the album goes through
     * checkPermissionAndPick with SOURCE_IMAGE, and the camera checks permissions before
     * launchCamera. When a check fails, requestPermission asks, and a later grant clicks the same
     * dialog view again.
     */
    private void initAvatarDialog() {
        fileProviderAuthority = activity.getPackageName() + ".fileprovider";
        avatarChooseDialog = new AvatarChooseDialog();
        avatarChooseDialog.setCallback(new AvatarChooseDialog.AvatarChooseCallback() {
            @Override
            public void onCancelled() {
                avatarChooseDialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }


            @Override
            public void onAlbumChosen() {
                avatarChooseDialog.dismiss();
                checkPermissionAndPick(SOURCE_IMAGE);
            }

            @Override
            public void onCameraChosen() {
                avatarChooseDialog.dismiss();
                int sdkVersion = Build.VERSION.SDK_INT;
                // Below API 33 the camera path also needs WRITE_EXTERNAL_STORAGE; from 33 on only
                // CAMERA is checked.
                if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
                    int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    int storagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED
                            && storagePermission == PackageManager.PERMISSION_GRANTED)
                        launchCamera();
                    else {
                        requestPermission(REQUEST_CAMERA_PERMISSION);
                    }
                } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        launchCamera();
                    else {
                        requestPermission(REQUEST_CAMERA_PERMISSION);
                    }
                } else {
                    launchCamera();
                }
            }
        });
    }

    /**
     * Images come from ACTION_PICK over external media images. Videos come from ACTION_GET_CONTENT
     * limited to video/mp4, with the size and duration limits sent as extras. checkAndUploadVideo
     * checks both limits again on the chosen file.
     */
    private void pickMedia(int source) {
        Intent intent;
        switch (source) {
            case SOURCE_IMAGE:
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case SOURCE_VIDEO:
                intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/mp4");
                //选择视频的大小和时长限制
                if (maxVideoSizeBytes > 0)
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxVideoSizeBytes);
                if (maxVideoDurationSeconds > 0)
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxVideoDurationSeconds);
                activity.startActivityForResult(intent, REQUEST_PICK_VIDEO);
                break;
            default:
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * Chooses the camera output location by API level. From API 29 it is a new file in app storage
     * behind FileProvider, and its URI is kept in captureUri. On API 24 to 28 it is the fixed
     * tempPhotoFile behind FileProvider. Below API 24 it is a plain file URI. The grant flags let
     * the camera app write to content URIs.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = createImageFile();
            Logger2.printObject("看看临时文件路径：" + file.getAbsolutePath());
            uri = FileProvider.getUriForFile(activity, fileProviderAuthority, file);
            captureUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Reads the EXIF rotation from TEMP_PHOTO_PATH, not from uri. If the rotation is positive, it
     * decodes uri at 1/4 scale, rotates it, overwrites tempPhotoFile at quality 100 and returns a
     * new URI for that file. Example: a 4000 × 3000 photo tagged 90° decodes to 1000 × 750 and is
     * saved as 750 × 1000. With no rotation, or on any exception, it returns the input uri.
     */
    private Uri fixImageRotation(Uri uri) {
        String path = TEMP_PHOTO_PATH;
        int degree = readExifRotation(path);
        if (degree > 0) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(inputStream, null, opts);
                // The sample size is fixed at 4 whatever bounds were read above.
                opts.inSampleSize = 4;
                opts.inJustDecodeBounds = false;
                Bitmap srcBitmap;
                //重新读取图片
                inputStream = activity.getContentResolver().openInputStream(uri);
                srcBitmap = BitmapFactory.decodeStream(inputStream, null, opts);

                int rotation = readExifRotation(path);
                Matrix m = new Matrix();
                m.postRotate(rotation);
                Bitmap rotateBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);

                // The old file is removed before the rotated JPEG is written to the same path.
                if (tempPhotoFile.exists()) {
                    tempPhotoFile.delete();
                }
                FileOutputStream out = new FileOutputStream(tempPhotoFile);
                rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
                } else {
                    uri = Uri.fromFile(tempPhotoFile);
                }
                return uri;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    /**
     * 设置支持的视频的最大时长,该方法需要在checkPermissionAndPick()调用前调用
     *
     * @param maxVideoDurationSeconds 时长
     */
    public void setMaxVideoDuration(int maxVideoDurationSeconds) {
        // Values below 10 are ignored and the earlier limit stays, 60 by default. So 5 is ignored
        // and 30 is accepted.
        if (maxVideoDurationSeconds >= 10)
            this.maxVideoDurationSeconds = maxVideoDurationSeconds;
    }

    /**
     * 该方法用于检查选中视频的大小和时长是否符合条件并上传
     *
     * @param path 视频路径
     */
    public void checkAndUploadVideo(String path) {
        // Measures size and duration off the UI thread, then returns to the UI thread to show a
        // toast or to send request type 488 with the file. Both toast paths call
        // hideLoadingDialog. An accepted upload reports through onSuccess or onFailure.
        BackgroundExecutor.execute(new Runnable() {
            int flag = 0;

            @Override
            public void run() {
                File file = new File(path);
                long size = getFileSizeKb(file);
                int len = getVideoDuration(path);

                if (maxVideoDurationSeconds > 0 && len > maxVideoDurationSeconds) {
                    flag = 1;
                }

                // The limit is compared in KB, 51,200 by default, so a file of 51,201 KB is
                // rejected. This check runs after the duration check, so when both fail the size
                // message is shown.
                if (maxVideoSizeBytes > 0 && size > maxVideoSizeBytes / BYTES_PER_KB) {
                    flag = 2;
                }
                if (flag > 0) {
                    final int code = flag;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1)
                                activity.toast("请选择视频时长小于" + maxVideoDurationSeconds + "s的mp4视频");
                            else if (code == 2)
                                activity.toast(String.format(Locale.CHINA, "请选择视频文件小于%.2fM的mp4视频", maxVideoSizeBytes / (double) (BYTES_PER_KB * BYTES_PER_KB)));
                            activity.hideLoadingDialog();
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Request2 req = RequestFactory.create(488, new File(path));
                            activity.execute(req, AvatarPicker.this);
                        }
                    });

                }
            }
        });
    }

    /**
     * Below API 33 it needs READ_EXTERNAL_STORAGE, and without it asks for permission and does not
     * pick. From API 33 on it opens the picker directly.
     */
    public void checkPermissionAndPick(int source) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            int flag = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (flag == PackageManager.PERMISSION_GRANTED) {
                pickMedia(source);
            } else {
                requestPermission(REQUEST_STORAGE_PERMISSION);
            }

        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {//33+不需要权限
            pickMedia(source);
        } else {
            pickMedia(source);
        }
    }

    @Override
    public void onFailure(Request2 request, String message) {
        if (request.getType() == 488) {
            if (null != listener)
                listener.uploadVideoSuccess("");
        } else
            activity.toast(message);
        activity.hideLoadingDialog();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // For the video upload, result.getData() goes to the listener when result.getR() is true;
        // otherwise an empty string is passed, as in onFailure.
        if (request.getType() == 488) {
            if (null != listener) {
                Logger2.debug("result:msg:" + result.getMsg() + "\tdata:" + result.getData());
                listener.uploadVideoSuccess(result.getR() ? (String) result.getData() : "");
            }
        } else if (result.getR()) {
            if (request.getType() == 23) {
                activity.toast("上传头像成功");
                // The payload of request type 23 is read as an UploadAvatarEntity.
                UploadAvatarEntity uploadAvatarEntity = (UploadAvatarEntity) result.getT();
                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.USER_INFO_CHANGE, 0, 0);
                if (selectedBitmap != null) {
                    File destFile = new File(AppConfig.getAvatarPath(uploadAvatarEntity.image_id));
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFile));
                        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (null != listener) {
                    listener.uploadSuccess(selectedBitmap, uploadAvatarEntity);
                }
            }
        } else {
            activity.toast(result.getMsg());

        }
        activity.hideLoadingDialog();
    }

    /**
     * Entry point of the flow; the dialog is shown through the activity's support fragment
     * manager.
     */
    public void showChooseDialog() {
        avatarChooseDialog.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * A cancelled result calls listener.cancel for any requestCode, including codes this class
     * never used. After that, each code is handled only when its data or result is present.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.cancel();
            }
            return;
        }
        Uri uri;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    uri = data.getData();
                    // From API 24 on, the picked URI is resolved to a file path and replaced by
                    // this app's FileProvider URI for the same file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File file = new File(UriPathResolver.getPath(activity, data.getData()));
                        uri = FileProvider.getUriForFile(activity, fileProviderAuthority, file);
                    }
                    if (mode == MODE_CROP) {
                        startCrop(uri);
                    } else {
                        selectedBitmap = decodeSampledBitmap(uri);
                        if (listener != null)
                            listener.getPhoto(selectedBitmap, uri);
                    }
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                // Other results that are not RESULT_OK, which passed the cancel check above, are
                // ignored here.
                if (resultCode == Activity.RESULT_OK) {
                    Uri photoUri;
                    // Each branch must rebuild exactly the location that launchCamera used for the
                    // same API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        photoUri = captureUri;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(tempPhotoFile);
                    }
                    if (mode == MODE_CROP) {
                        startCrop(photoUri);
                    } else {
                        selectedBitmap = decodeSampledBitmap(photoUri);
                        if (listener != null) {
                            listener.getPhoto(selectedBitmap, photoUri);
                        }
                    }
                }
                break;
            case REQUEST_PICK_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned data is read without a null check, unlike the image branches.
                    uri = data.getData();
                    if (uri != null) {
                        handleVideoUri(uri);
                    } else {
                        activity.toast("访问文件系统异常");
                    }
                }
                break;
            case REQUEST_CROP_IMAGE:
                // The crop result is taken from cropPhotoFile, the file startCrop last assigned;
                // the returned intent only has to be non-null.
                if (data != null) {
                    Uri cropUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cropUri = FileProvider.getUriForFile(activity, fileProviderAuthority, cropPhotoFile);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropUri = FileProvider.getUriForFile(activity, fileProviderAuthority, cropPhotoFile);
                    } else {
                        cropUri = Uri.fromFile(cropPhotoFile);
                    }
                    if (mode == MODE_CROP) {
                        uploadAvatar(cropUri);
                    } else {
                        selectedBitmap = decodeSampledBitmap(cropUri);
                        if (listener != null) {
                            listener.getPhoto(selectedBitmap, cropUri);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result means the request was interrupted and is ignored. Every requested
        // permission must be granted, except WRITE_EXTERNAL_STORAGE from API 33 on. On success the
        // matching dialog view is clicked again, which re-runs the album or camera choice that
        // needed the permission.
        if (grantResults.length == 0)
            return;
        if (allGranted(permissions, grantResults)) {
            switch (requestCode) {
                case REQUEST_STORAGE_PERMISSION:
                    avatarChooseDialog.choosePictureView.performClick();
                    break;
                case REQUEST_CAMERA_PERMISSION:
                    avatarChooseDialog.takePictureView.performClick();
                    break;
                case REQUEST_RECORD_PERMISSION:
                    onRecordPermissionGranted();
                    break;
                default:
                    break;
            }
        } else {//权限被拒绝时，提示去设置里手动开启
            // Any denial, including one where the dialog could ask again, leads to the settings
            // dialog rather than a new request.
            showPermissionSettingsDialog(requestCode);
        }
    }

    /**
     * permissions and grantResults are read with the same index. Empty arrays give true, which
     * handlePermissionResult avoids by returning early.
     */
    private boolean allGranted(String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            // From API 33 on, WRITE_EXTERNAL_STORAGE is never granted and the camera path does not
            // check it.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])))
                return false;
        }
        return true;
    }

    /**
     * 录像权限后的其它操作处理
     */
    public void onRecordPermissionGranted() {
    }

    /**
     * Replaces any earlier listener; null is allowed because every call checks it first.
     */
    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for each outcome. cancel comes from the dialog's cancel and from cancelled
     * activity results. getPhoto comes from non-crop image results. uploadSuccess follows a
     * successful avatar upload. getVideo follows a resolved video pick. uploadVideoSuccess follows
     * a video upload, with an empty string on failure.
     */
    public interface PickerListener {

        void cancel();

        /**
         * The bitmap comes from decodeSampledBitmap and may be null if decoding failed; uri is the
         * picked, captured or cropped location.
         */
        void getPhoto(Bitmap bitmap, Uri uri);

        /**
         * Called only after the server accepted the avatar and after the attempt to save it
         * locally.
         */
        void uploadSuccess(Bitmap bitmap, UploadAvatarEntity uploadAvatarEntity);

        /**
         * 获取到视频
         *
         * @param path 路径
         */
        void getVideo(String path);

        /**
         * data is the request's payload cast to String, or empty when the upload failed or was
         * rejected.
         */
        void uploadVideoSuccess(String data);

        /**
         * 上传视频进度
         *
         * @param progress 进度
         */
        void uploadVideoProgress(int progress);
    }
}
