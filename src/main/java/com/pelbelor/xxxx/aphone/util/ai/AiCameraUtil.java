/*
 * Static helpers for the photo features: a back-camera check, JPEG size reduction by lowering
 * quality or by subsampling while decoding, EXIF rotation reading, and permission dialogs.
 * compressAndSaveFile is the main pipeline: it reads the image bounds, picks an inSampleSize,
 * decodes from camera bytes or from a file, rotates, and hands the bitmap to saveBitmap, which
 * re-encodes it and writes it to one of the fixed paths. The permission flow is a request, then
 * checkPermissionsGranted on the result, which opens the settings dialog on the first denial.
 * Exceptions in the file pipeline are printed and swallowed, so nothing reaches the caller.
 */
package com.pelbelor.xxxx.aphone.util.ai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zhl.common.base.BaseActivity;

public class AiCameraUtil {
    /**
     * Request codes passed to the system permission request and returned with its result; both
     * dialog methods pick their message text by these values.
     */
    public static final int REQUEST_CODE_CAMERA = 10;
    public static final int REQUEST_CODE_ALBUM = 11;
    public static final int REQUEST_CODE_CAMERA_PHOTO = 12;
    public static final int REQUEST_CODE_CAMERA_OCR = 13;

    /**
     * Compared in whole kilobytes after integer division, so a file of 2048 KB plus up to 1023
     * bytes still counts as within the limit.
     */
    private static final int MAX_FILE_SIZE_KB = 2048;
    /**
     * All three paths are built once, at class load, under the same folder of the external storage
     * root; saveBitmap creates that folder before it writes.
     */
    public static final String AI_PICTURE_PATH = CommonUtil.getExternalStorageDir() + "/zhlcsyy/ai_picture.jpg"; //拍照或选图片
    public static final String OCR_PICTURE_PATH = CommonUtil.getExternalStorageDir() + "/zhlcsyy/ocr_picture.jpg"; //ocr搜题专用
    public static final String MOUTH_ANSWER_PATH = CommonUtil.getExternalStorageDir() + "/zhlcsyy/mouth_answer.jpg";

    /**
     * Uses the legacy Camera API and reuses one CameraInfo for each index; the first back-facing
     * camera returns true, and a device reporting zero cameras returns false.
     */
    public static boolean hasBackCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes once at quality 100 and enters the loop only if that is over 1024 KB; the loop then
     * encodes at 90, 80 and so on until the size fits. The JPEG bytes are decoded into a new
     * bitmap, so the result is a lossy copy and the input is left as it was.
     */
    public static Bitmap compressBitmap(Bitmap orgBitmap) {
        // 压缩图片，使大小小于1MB
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int options = 90; //从90开始压
        orgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out );

        // Integer kilobytes: 1,049,600 bytes gives 1025 and loops again, while 1,049,599 bytes
        // gives 1024 and stops.
        while (out.toByteArray().length / 1024 > 1024) {
            out.reset();
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, out );
            options -= 10;
        }

        // 重新读取压缩后的stream，构造新的bitmap
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        return BitmapFactory.decodeStream(in, null, null);
    }

    /**
     * A null bitmap returns at once and nothing is written. The first pass encodes at 100; while
     * the bytes are over 2048 KB, the loop encodes at the current options value and only then
     * subtracts 10. So the first loop pass repeats quality 100, and the passes run 100, 90, 80.
     */
    public static void saveBitmap(Bitmap orgBitmap, String savePath) {
        if (orgBitmap == null) {
            return;
        }

        try {
            // 压缩图片，使大小小于2MB，质量最低压到70
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int options = 100; //从100开始压
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, out );
            byte[] bytes = out.toByteArray();

            while (bytes.length / 1024 > MAX_FILE_SIZE_KB) {
                out.reset();
                orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, out );
                options -= 10;
                bytes = out.toByteArray();
                // Checked after each encode: the quality-80 pass leaves options at 70 and breaks
                // here, so 80 is the lowest quality written, even if the bytes are still over the
                // limit.
                if (options <= 70) {
                    break;
                }
            }

            // Nothing else creates the photo folder on a fresh install.
            new File(savePath).getParentFile().mkdirs();
            // Replaces any file already at savePath. The finally closes the stream even if write
            // throws, and the outer catch then prints the exception.
            FileOutputStream outputStream = new FileOutputStream(savePath);
            try {
                outputStream.write(bytes);
            } finally {
                outputStream.close();
            }
        } catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Encodes to JPEG at 100, or at 80 if that is over 1024 KB. It then reads the bounds of those
     * bytes, decodes them again with subsampling so the longer side comes near 512 px, and passes
     * the result through compressBitmap for a last size check.
     */
    public static Bitmap scaleAndCompress(Bitmap orgBitmap) {
        // 大于1MB时以80的质量重新压缩一次
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;

        orgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out );
        if (out.toByteArray().length / 1024 > 1024) {
            out.reset();
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out );
        }

        //获取缩放和压缩后的新bitmap
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, op);
        op.inJustDecodeBounds = false;

        int maxLen = 512;
        int w = op.outWidth;
        int h = op.outHeight;
        int sampleSize = 1;
        // Integer division: 2048x1536 gives 4, so 512x384. 1600 wide gives 3, which the decoder
        // rounds down to a power of two, 2, so 800 px. A square image is measured by its height.
        if (w > h && w > maxLen) {
            sampleSize = w / maxLen;
        } else if (w <= h && h > maxLen) {
            sampleSize = h / maxLen;
        }

        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        op.inSampleSize = sampleSize;
        in = new ByteArrayInputStream(out.toByteArray());
        Bitmap result = BitmapFactory.decodeStream(in, null, op);
        result = compressBitmap(result); //对前面缩放后得到的新bitmap再次进行压缩，避免太大

        return result;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readExifRotation(String path) {
        // Starts at 0, so an unreadable file, a missing tag and any mirrored orientation all
        // return 0; only the three plain rotations give 90, 180 or 270.
        int degree = 0;
        ExifInterface exif = null;
        try {
            // The IOException is only printed; exif stays null and the method returns 0.
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }

        return degree;
    }

    // 逐个检查权限
    public static boolean checkPermissionsGranted(Context activity, final int requestCode, int[] grantResults) {
        // The first denied entry opens the settings dialog and returns false. An empty array,
        // as on a cancelled request, returns false.
        if (grantResults.length == 0) {
            return false;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showPermissionSettingsDialog(activity, requestCode);
                return false;
            }
        }

        return true;
    }

    /**
     * Non-null bytes are taken as raw camera output and always turned 90 degrees; otherwise
     * origPath is decoded and turned by its EXIF angle. Both sources share the same bounds read
     * and integer inSampleSize before saveBitmap writes to savePath. If a decode returns null,
     * either the rotation throws and the catch prints it, or saveBitmap returns early, so no file
     * is written.
     */
    public static void compressAndSaveFile(byte[] bytes, String origPath, String savePath) {
        try {
            int targetWidth = 1080, targetHeight = 1920;
            // 第一步，缩放
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
            // sample ratio can be chosen before the full decode.
            opt.inJustDecodeBounds = true;
            if (bytes != null) {
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opt);
            } else {
                BitmapFactory.decodeFile(origPath, opt);
            }

            opt.inJustDecodeBounds = false;
            int imageWidth = opt.outWidth;
            int imageHeight = opt.outHeight;

            int ratio = 1;
            // Landscape is measured against 1080 and portrait against 1920, with integer ratios.
            // 4000x3000 gives 3, which the decoder uses as 2, so 2000x1500. A square image is
            // measured as portrait.
            if (imageWidth > imageHeight && imageWidth > targetWidth) { //横图
                ratio = imageWidth / targetWidth;
            } else if (imageWidth <= imageHeight && imageHeight > targetHeight) { //竖图
                ratio = imageHeight / targetHeight;
            }

            if (ratio <= 0) {
                ratio = 1;
            }
            opt.inSampleSize = ratio;
            // 第二步，旋转校正角度
            Bitmap bitmap;
            if (bytes != null) {
                // 相机原始数据固定旋转90度
                Bitmap rawBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opt);
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // A 90-degree turn swaps the sides, so a 2000x1500 sample is saved as 1500x2000.
                bitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
            } else {
                // The rotation is read from the file's own tag and applied to the pixels, because
                // the JPEG that Bitmap.compress writes carries no EXIF orientation.
                int degree = readExifRotation(origPath);
                bitmap = BitmapFactory.decodeFile(origPath, opt);
                if (degree > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }

            // 第三步，保存，内部会再次压缩
            saveBitmap(bitmap, savePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog that can't be cancelled. It puts the app name in front of a message picked by
     * requestCode; the default shares the camera text, so an unknown code gets that text. The
     * system permission request is sent only when the user presses the positive button.
     */
    public static void showPermissionRationale(final BaseActivity activity, final int requestCode, final String[] permissions) {
        String message = "";
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
            case REQUEST_CODE_CAMERA_PHOTO:
            case REQUEST_CODE_CAMERA_OCR:
            default:
                message = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
                break;
            case REQUEST_CODE_ALBUM:
                message = "想要使用读取您的相册，拒绝您将无法使用相册功能";
                break;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.zhl_app_name) + message);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same requestCode is passed on, so the permission result can be matched back
                // to the feature that asked.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * This switch has no default, so a code that matches no case leaves the message empty. The
     * positive button opens this app's system details page, reached through a package: URI built
     * from the context's package name.
     */
    public static void showPermissionSettingsDialog(Context context, int requestCode) {
        String message = "";
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
            case REQUEST_CODE_CAMERA_PHOTO:
            case REQUEST_CODE_CAMERA_OCR:
                message = "使用相机需要您在设置中打开相机权限和文件存取权限";
                break;
            case REQUEST_CODE_ALBUM:
                message = "使用相册需要您在设置中打开文件存取权限";
                break;
        }

        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Uri uri = Uri.parse("package:" + context.getPackageName());
                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                context.startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Thin wrappers: requestPermissions goes straight to the system, and isPermissionGranted
     * forwards to checkPermissionsGranted, so a denial reported here also shows the settings
     * dialog.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean isPermissionGranted(Activity activity, int requestCode, int[] grantResults) {
        return checkPermissionsGranted(activity, requestCode, grantResults);
    }
}
