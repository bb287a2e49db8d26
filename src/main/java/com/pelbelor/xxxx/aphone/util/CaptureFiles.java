/*
 * Builds timestamped JPEG File targets for camera capture and crop output, and picks the location
 * by Android API level. Below Android 10 the file goes in a "capture" or "takecapture" subfolder
 * under getCaptureRootDir. From Android 10 on it points into the public Pictures directory, and
 * the two create-image methods also insert a MediaStore row. They store that row's content Uri in
 * the shared static lastInsertedUri, so a caller that needs it must read it right after the create
 * call, before another insert overwrites it. Any exception yields a null File.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import zhl.common.oauth.OauthApplicationLike;

public class CaptureFiles {
    /**
     * Content Uri from the latest MediaStore insert by createCaptureImage or
     * createCaptureImageScoped. createTakeCaptureFile and pre-Android-10 paths leave the previous
     * value in place, and insert itself may return null.
     */
    public static Uri lastInsertedUri;
    // 本地图片文件采用统一管理的机制，方便清除缓存。
    public static File createCaptureImage(Context context, boolean isCrop) {
        // 创建唯一文件名
        try {
            // Names look like IMG_<yyyyMMdd_HHmmss>.jpg, so two calls within the same second with
            // the same isCrop produce the same file name.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = timeStampFormat.format(new Date());
            String imageFileName;
            if (isCrop) {
                imageFileName = "IMG_" + timeStamp + "_CROP.jpg";
            } else {
                imageFileName = "IMG_" + timeStamp + ".jpg";
            }
          // The private folder is created even on Android 10 and above, where the returned file
          // does not use it.
          File captureDir = new File(getCaptureRootDir()+File.separator+"capture");

            if(!captureDir.exists()){
                captureDir.mkdirs();  //创建文件夹
            }

            File captureFile;
            // Android 10及以上
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                captureFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);
                ContentValues values = new ContentValues();
                // On Android 10 and 11 the row is tied to the file through the absolute path in
                // the DATA column. The file itself is not created here, only the MediaStore entry.
                values.put(MediaStore.Images.Media.DATA, captureFile.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME,imageFileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                lastInsertedUri = context.getContentResolver().insert(externalContentUri, values);
            } else {
                captureFile = new File(captureDir.getAbsolutePath() + File.separator + imageFileName);
            }
            return captureFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Same naming as createCaptureImage with a three-way split. Android 12 and above locate the
     * row by RELATIVE_PATH on the primary external volume, Android 10 and 11 use the DATA column
     * as createCaptureImage does, and older versions use the private capture folder.
     */
    public static File createCaptureImageScoped(Context context, boolean isCrop) {
        try {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = timeStampFormat.format(new Date());
            String imageFileName = (isCrop ? "IMG_" + timeStamp + "_CROP.jpg" : "IMG_" + timeStamp + ".jpg");

            File captureDir = new File(getCaptureRootDir() + File.separator + "capture");
            if (!captureDir.exists()) {
                captureDir.mkdirs();
            }

            File captureFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 及以上使用外部路径保存
                captureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + imageFileName);

                ContentValues values = new ContentValues();
                // Here MediaStore places the entry by RELATIVE_PATH plus DISPLAY_NAME instead of
                // DATA. The returned File is still the Pictures path built above.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                Uri externalContentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                lastInsertedUri = context.getContentResolver().insert(externalContentUri, values);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 ~ 11 推荐使用外部路径 + content URI
                captureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + imageFileName);

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, captureFile.getAbsolutePath()); // 仍然使用绝对路径
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                lastInsertedUri = context.getContentResolver().insert(externalContentUri, values);

            } else {
                // Android 9 及以下直接用应用私有目录文件保存
                captureFile = new File(captureDir.getAbsolutePath() + File.separator + imageFileName);
            }

            return captureFile;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces names without a crop suffix and uses a separate "takecapture" folder on older
     * devices. It never inserts into MediaStore, so lastInsertedUri is not touched.
     */
    public static File createTakeCaptureFile(Context context)  {

        // 创建唯一文件名
        try {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = timeStampFormat.format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            File captureDir = new File( getCaptureRootDir()  + File.separator + "takecapture");

            if(!captureDir.exists()){
                captureDir.mkdirs();  //创建文件夹
            }

            File captureFile;
            // Android 10及以上
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                captureFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);
            } else {
                captureFile = new File(captureDir.getAbsolutePath() + File.separator + imageFileName);
            }
            return captureFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static File getCaptureRootDir() {
        // Uses the application's app-specific external files directory. getExternalFilesDir
        // returns null when that storage is unavailable, and the resulting exception is caught by
        // the create methods, which then return null.
        return OauthApplicationLike.getInstance().getExternalFilesDir(null).getAbsoluteFile();
    }
}
