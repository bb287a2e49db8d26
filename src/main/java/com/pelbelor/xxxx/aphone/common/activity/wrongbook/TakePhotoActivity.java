/*
 * Full-screen photo capture and crop screen. The user takes a picture with the camera preview or
 * picks one from the gallery; the image is decoded, downscaled and shown in a crop view. On
 * confirm, the cropped bitmap is rotated by the last detected device pose and written to one fixed
 * JPEG path. The launch type decides what follows: opening a web page, uploading the file through
 * UploadViewModel, opening print info, or fetching an OCR token, recognizing text and then
 * uploading. The camera layout and the crop layout are toggled so the camera runs only while the
 * crop layout is hidden, and an orientation listener counter-rotates the controls to match the
 * device pose.
 */
package com.pelbelor.xxxx.aphone.common.activity.wrongbook;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.base.QKBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo;
import com.pelbelor.xxxx.aphone.common.entity.ReqUploadFile;
import com.pelbelor.xxxx.aphone.common.ui.camara.CameraView;
import com.pelbelor.xxxx.aphone.common.ui.camara.FocusView;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.common.viewmodel.UploadViewModel;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.PermissionHelper;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.UriPathResolver;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import event.TakePhotoFinishEvent;
import event.DownloadTask;

import org.json.JSONObject;

import zhl.common.base.BaseActivity;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;

/**
 * Only one of the two layouts, viewTakePhoto or viewCropImage, is visible at a time. Camera start
 * and stop follow that choice through showCamera, showCropLayout and the lifecycle callbacks.
 */
public class TakePhotoActivity extends QKBaseActivity {
    private static final String TAG = "TakePhotoActivity";

    /**
     * ButterKnife binds these fields in onCreate, so no view may be touched before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.cameraPreview)
    CameraView mCameraView;

    @BindView(R.id.img_take_photo)
    ImageView imgTakePhoto;

    @BindView(R.id.img_take_picture)
    ImageView imgTakePicture;
    @BindView(R.id.img_flash)
    ImageView imgFlash;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * These two containers are swapped by showCamera and showCropLayout. onStart and onResume
     * check the crop container's visibility to decide whether the camera may be started.
     */
    @BindView(R.id.view_take_photo)
    RelativeLayout viewTakePhoto;
    @BindView(R.id.view_crop_image)
    LinearLayout viewCropImage;
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    @BindView(R.id.img_crop_close)
    ImageView imgCropClose;
    @BindView(R.id.img_crop_confirm)
    ImageView imgCropConfirm;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_default_hint)
    TextView tvDefaultHint;

    @BindView(R.id.crop_hint_land)
    TextView cropHintLand;
    @BindView(R.id.crop_hint)
    TextView cropHint;
    @BindView(R.id.view_photo_fun)
    RelativeLayout viewPhotoFun;
    @BindView(R.id.focusView)
    FocusView focusView;

    /**
     * Posted once, 3000 ms after creation, to hide the shooting hint. onDestroy removes it if it
     * is still pending.
     */
    private static final int MSG_HIDE_HINT = 101;
    /**
     * The launch mode read by readFirstType. It controls which hints are shown, which crop hint is
     * used, what the crop-confirm button does and how an upload result is handled.
     */
    private int firstType = TYPE_DEFAULT;
    /**
     * These are public, non-final static ints. They are compared by value with firstType and sent
     * as the "KEY_FIRST" extra by start(Context, int).
     */
    public static int TYPE_DEFAULT = 1;
    public static int TYPE_ENTER_BOOK = 2;
    public static int TYPE_GET_OTHER_PIC = 3;
    public static int TYPE_TAKE_PHOTO_THEN_PRINT = 4;
    private static final int REQUEST_PICK_IMAGE = 20;

    OrientationListener orientationListener;
    /**
     * The last bucketed device pose in degrees: 0, 90, 180 or 270, starting at 0. onCropConfirm
     * uses it as the rotation for the cropped bitmap, and showCropLayout uses it to pick the
     * landscape crop hint.
     */
    private int orientation;
    /**
     * The rotation currently applied to the controls. It is the start angle when the listener
     * animates them back to portrait.
     */
    private float rotationAngle;
    private UploadViewModel uploadViewModel;
    /**
     * Filled by the OCR callback and copied onto the upload response in onUploadSuccess. It stays
     * null unless the OCR path ran.
     */
    private String ocrText;
    /**
     * Holds the helper for the most recent permission request so onRequestPermissionsResult can
     * forward results to it.
     */
    PermissionHelper permissionHelper;
    private Handler backgroundHandler;
    /**
     * Records whether the camera was open when onPause ran, so onResume restarts it only in that
     * case. It is cleared after every onResume.
     */
    private boolean resumeCamera;

    /**
     * Created without an explicit looper, so it is bound to the thread that constructs the
     * activity. MSG_HIDE_HINT is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_HINT) {
                hideHint();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Open and close events are only logged. Captured bytes are handed to the activity's
     * onPictureTaken.
     */
    private CameraView.Callback cameraListener = new CameraView.Callback() {

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");

        }

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");

        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            // The qualified call is required: inside this anonymous class the name onPictureTaken
            // resolves to the callback's own two-argument method, which hides the activity's
            // one-argument method.
            TakePhotoActivity.this.onPictureTaken(data);
        }
    };

    /**
     * The order matters. Views are bound first, firstType is read before updateHints uses it, and
     * orientationListener is created before onStart's startCamera can enable it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.assistant_take_photo);
        ButterKnife.bind(this);

        readFirstType(savedInstanceState);
        updateHints();
        initOrientationListener();
        mCameraView.addCallback(cameraListener);
        // The flash starts at mode 0. The flash button then toggles between 0 and 2.
        mCameraView.setFlash(0);

        initViewModel();
        handler.sendEmptyMessageDelayed(MSG_HIDE_HINT, 3000);
    }

    /**
     * Creates and starts a HandlerThread named "background" on the first call and caches a Handler
     * on its looper. Later calls return the same handler.
     */
    private Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    /**
     * From Android Q on, only CAMERA is checked; below Q, storage permissions are checked as well.
     * If anything is missing, a purpose dialog is shown: confirming requests the permissions
     * through PermissionHelper, whose Runnable starts the camera and the orientation listener, and
     * cancelling finishes the activity. If nothing is missing, the camera starts at once.
     */
    public void startCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String title = "";
            String content = "";
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                title = "开启相机权限";
                permissions.add(Manifest.permission.CAMERA);
                content = "，用于拍照";
            }
            // When CAMERA is already granted the list is empty. The texts are cleared here and the
            // dialog is skipped below.
            if (!permissions.contains(Manifest.permission.CAMERA)) {
                content = "";
                title = "";
            }
            if (permissions.size() > 0) {
                // title is reassigned above, so it is not effectively final and cannot be captured
                // by the anonymous listeners; this final copy is captured instead.
                String dialogTitle = title;
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该拍照功能，需" + title + content, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override
                    public void onConfirm() {
                        permissionHelper = PermissionHelper.requestPermissions(TakePhotoActivity.this, permissions.toArray(new String[permissions.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override
                            public void run() {
                                if (mCameraView != null) {
                                    mCameraView.start();
                                    orientationListener.enable();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).showDialog(getSupportFragmentManager());
            } else {
                if (mCameraView != null) {
                    mCameraView.start();
                    orientationListener.enable();
                }
            }

        } else {
            String title = "";
            String content = "";
            List<String> permissions = new ArrayList<>();
            // Only the WRITE_EXTERNAL_STORAGE grant is checked. When it is missing, both the read
            // and the write storage permissions are requested.
            boolean cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean externalPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!cameraPermission) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!externalPermission) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // These three conditions are mutually exclusive. For example, camera granted but
            // storage missing selects the storage-only title and text.
            if (permissions.contains(Manifest.permission.CAMERA) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title = "开启相机/存储权限";
                content = "，其中相机权限用于拍照，存储权限用于访问相册";
            }
            if (permissions.contains(Manifest.permission.CAMERA) && !permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title = "开启相机权限";
                content = "，用于拍照";
            }
            if (!permissions.contains(Manifest.permission.CAMERA) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title = "开启存储权限";
                content = "，用于访问相册";
            }

            if (permissions.size() > 0) {
                String dialogTitle = title;
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该拍照功能，需" + title + content, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override
                    public void onConfirm() {
                        permissionHelper = PermissionHelper.requestPermissions(TakePhotoActivity.this, permissions.toArray(new String[permissions.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override
                            public void run() {
                                if (mCameraView != null) {
                                    mCameraView.start();
                                    orientationListener.enable();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).showDialog(getSupportFragmentManager());
            } else {
                if (mCameraView != null) {
                    mCameraView.start();
                    orientationListener.enable();
                }
            }
        }
    }

    /**
     * On Android 14 and later, READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED are checked,
     * and READ_MEDIA_VIDEO is requested together with images. On Android 13, only images and video
     * are requested. Below 13, the picker opens with no check. Cancelling the dialog leaves the
     * user on the camera screen.
     */
    public void startPickActivity() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {// android 14
            String title = "";
            String content = "";
            List<String> permissions = new ArrayList<>();
            boolean pictureAndVideoPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            boolean recentSelectPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
            if (!pictureAndVideoPermission) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (!recentSelectPermission) {
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }

            // Every addition to the list includes one of these two permissions, so a title is set
            // whenever the list is non-empty.
            if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) || permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                title = "开启访问照片/视频权限";
                content = "，用于访问相册";
            }
            if (permissions.size() > 0) {
                String dialogTitle = title;
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该功能，需" + title + content, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override
                    public void onConfirm() {
                        permissionHelper = PermissionHelper.requestPermissions(TakePhotoActivity.this, permissions.toArray(new String[permissions.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override
                            public void run() {
                                startPickActivityNow();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                }).showDialog(getSupportFragmentManager());
            } else {
                startPickActivityNow();
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {// android 13
            String title = "";
            String content = "";
            List<String> permissions = new ArrayList<>();
            boolean pictureAndVideoPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            if (!pictureAndVideoPermission) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            }

            // As in the branch above, a non-empty list always contains READ_MEDIA_IMAGES, so the
            // title is always set before the dialog is shown.
            if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) || permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                title = "开启访问照片/视频权限";
                content = "，用于访问相册";
            }
            if (permissions.size() > 0) {
                String dialogTitle = title;
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该功能，需" + title + content, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override
                    public void onConfirm() {
                        permissionHelper = PermissionHelper.requestPermissions(TakePhotoActivity.this, permissions.toArray(new String[permissions.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override
                            public void run() {
                                startPickActivityNow();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                }).showDialog(getSupportFragmentManager());
            } else {
                startPickActivityNow();
            }
        } else {// android 13以下
            startPickActivityNow();
        }
    }

    public void startPickActivityNow() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts in onStart unless the crop view is showing, and stops in onPause.
        // After the picker returns, onActivityResult runs after onStart, and showCropLayout stops
        // the camera again.
        if (viewCropImage.getVisibility() != View.VISIBLE) {
            startCamera();
        }
    }

    /**
     * Results go to the latest PermissionHelper first. Separately, when AiCameraUtil reports the
     * request granted, code 10 starts the camera and listener, and code 11 reruns the picker
     * permission flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
        if (AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
            // 10: 相机权限, 11: 相册权限
            if (requestCode == 10) {
                if (mCameraView != null) {
                    mCameraView.start();
                    orientationListener.enable();
                }
            } else if (requestCode == 11) {
                startPickActivity();
            }
        }
    }

    /**
     * The crop view is refreshed on every resume. The camera is restarted only if it was open at
     * pause, is not open now, and the crop layout is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cropImageView != null) {
            cropImageView.refresh();
        }
        if (resumeCamera && !mCameraView.isCameraOpened() && viewCropImage.getVisibility() != View.VISIBLE) {
            mCameraView.start();
            orientationListener.enable();
        }
        // Cleared so a later resume does not restart the camera from a stale pause state.
        resumeCamera = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The open state must be read before stopCamera; afterwards it would always be false.
        resumeCamera = mCameraView.isCameraOpened();
        stopCamera();
    }

    /**
     * Releases the camera and the orientation sensor. It also drops the pending hint message so
     * the handler cannot touch views after destruction, and cancels any token request still in
     * flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCameraView.stop();
        orientationListener.disable();
        handler.removeMessages(MSG_HIDE_HINT);
        if (tokenRequest != null) {
            tokenRequest.cancel();
        }
    }

    @OnClick({R.id.img_close, R.id.img_take_photo, R.id.img_flash, R.id.img_take_picture, R.id.img_crop_close, R.id.img_crop_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_flash:
                // Any flash mode other than 2 switches to 2, and 2 switches back to 0.
                if (mCameraView.getFlash() == 2) {
                    mCameraView.setFlash(0);
                } else {
                    mCameraView.setFlash(2);
                }
                break;
            case R.id.img_take_photo:
                takePicture();
                break;
            case R.id.img_take_picture:
                startPickActivity();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.img_crop_close:
                // Returning from the crop layout restarts the camera, which may show the
                // permission dialog again.
                showCamera();
                break;
            case R.id.img_crop_confirm:
                onCropConfirm();
                break;
        }
    }


    //region ocr识别
    String accessToken;

    /**
     * Shows the loading dialog and sends a client-credentials POST for an OCR access token. The
     * request is kept in tokenRequest so onDestroy can cancel it, and the reply goes to
     * onTokenResponse or onTokenError.
     */
    private void requestAccessToken() {
        showLoadingDialog("正在识别原题");
        String apiKey = "YOUR_API_KEY";
        String secretKey = "YOUR_SECRET_KEY";
        tokenRequest = new StringRequest(Request.Method.POST, "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + apiKey + "&client_secret=" + secretKey, this::onTokenResponse, this::onTokenError);
        RequestSender.send(tokenRequest);
    }

    /**
     * Null until the first token request. It is replaced on each request and cancelled in
     * onDestroy.
     */
    StringRequest tokenRequest = null;

    /**
     * Reads the crop file, so saveCroppedBitmap must run first. It enables orientation detection
     * and vertex positions with "small" granularity. On success, the words are joined with no
     * separator into ocrText and the upload starts, with the loading dialog left up until an
     * upload callback hides it; on error, the message is toasted and the dialog is hidden.
     */
    private void recognizeGeneralText() {// 识别图片里的文字
        GeneralParams params = new GeneralParams();//通用文字识别参数设置
        params.setDetectDirection(true); // 检测图像朝向
        params.setVertexesLocation(true); // 返回文字外接多边形顶点位置
        params.setRecognizeGranularity("small");
        params.setImageFile(new File(getCropFilePath()));

        OCR.getInstance(getApplicationContext()).recognizeGeneral(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult generalResult) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : generalResult.getWordList()) {
                    // The cast relies on every entry in the result list being a Word instance.
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords());
                }
                ocrText = sb.toString();
                uploadFile();
            }

            @Override
            public void onError(OCRError ocrError) {
                toast(ocrError.getMessage());
                hideLoadingDialog();
            }
        });
    }
    //endregion

    //region 裁剪
    private void saveCroppedBitmap(Bitmap cropBitmap) {
        // The previous crop file is deleted before the JPEG is written at quality 100. Write
        // errors are only printed, so callers go on and later read whatever, if anything, was
        // written.
        File file = new File(getCropFilePath());
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Builds the SD-card root plus "/zhlcsyy/image/crop.jpg" and creates the parent directories on
     * each call. There is one fixed file, so each confirm overwrites the last one.
     */
    private String getCropFilePath() {
        String fileName = "/zhlcsyy/image/" + getCropFileName();
        File file = new File(DensityUtils.getSdCardPath() + fileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file.toString();
    }

    private String getCropFileName() {
        return "crop.jpg";
    }
    //endregion

    //region 拍照
    private String getCameraPicPath() {
        // The raw capture bytes are written to this fixed file so ExifInterface can read their
        // orientation tag from a path.
        File file = new File(DensityUtils.getSdCardPath() + "/zhlcsyy/image/pic.png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file.toString();
    }

    /**
     * Writes the bytes, reads the EXIF rotation, decodes, rotates and downscales. If decoding
     * fails it returns silently and the UI does not change. The crop layout is shown through
     * cropImageView.post, so that UI work runs on the main thread.
     */
    private void onPictureTaken(byte[] data) {
        File cacheFile = new File(getCameraPicPath());
        writeBytesToFile(cacheFile, data);
        int exifRotation = readExifRotation(cacheFile.getPath());
        Bitmap originBitmap = BitmapFactory.decodeFile(cacheFile.getPath());
        if (originBitmap == null) {
            return;
        }
        Bitmap scaledBitmap = scaleBitmapToScreen(rotateBitmap(originBitmap, exifRotation));
        cropImageView.post(() -> onCropImageReady(scaledBitmap));
    }

    /**
     * Works only while the camera is open. The image arrives later through the onPictureTaken
     * callback.
     */
    private void takePicture() {
        if (mCameraView != null && mCameraView.isCameraOpened()) {
            mCameraView.takePicture();
        }
    }

    /**
     * Maps the rotate-90, rotate-180 and rotate-270 tags to degrees. Every other tag value, a
     * missing tag, or an IOException gives 0.
     */
    private int readExifRotation(String imagePath) {
        int rotationDegrees = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int attr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (attr) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationDegrees;
    }
    //endregion

    private void rotateAllViews(float from, float to) {
        // Only these five camera-screen controls rotate together; the crop layout's views are not
        // part of this set.
        rotateView(imgFlash, from, to);
        rotateView(tvHint, from, to);
        rotateView(imgTakePhoto, from, to);
        rotateView(imgTakePicture, from, to);
        rotateView(imgClose, from, to);
    }

    /**
     * Acts only in TYPE_ENTER_BOOK mode. The 20 ms duration makes the rotation effectively a snap.
     */
    private void rotateViewInEnterMode(View view, float from, float to) {
        if (firstType == TYPE_ENTER_BOOK) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
            animator.setDuration(20);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    /**
     * A 500 ms linear rotation animation from the given start angle to the given end angle.
     */
    private void rotateView(View view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void hideHint() {
        // Runs from the handler's delayed message, 3 s after creation.
        if (tvHint.getVisibility() != View.GONE) {
            tvHint.setVisibility(View.GONE);
        }
    }

    /*初始化viewModel*/
    private void initViewModel() {
        // The view model is scoped to this activity. Every emission on the result LiveData is
        // handled as a failure and every uploadLiveData emission as a success; both observers
        // follow the activity's lifecycle.
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class);
        uploadViewModel.getResultLiveData().observe(this, (resource) -> onUploadFailed(resource));
        uploadViewModel.uploadLiveData.observe(this, (entity) -> onUploadSuccess(entity));
    }

    /*更新提示*/
    private void updateHints() {
        // Must run after readFirstType. The default hint is always hidden. GET_OTHER_PIC hides the
        // crop hint, and PRINT hides both the shooting hint and the crop hint; showCropLayout may
        // show the crop hint again in ENTER_BOOK mode.
        tvHint.setText("请对齐参考线拍摄\n横屏拍摄效果更佳哦~");
        cropHint.setText("一次提交一题，裁剪掉多余信息");
        tvDefaultHint.setVisibility(View.GONE);
        if (firstType == TYPE_GET_OTHER_PIC) {
            cropHint.setVisibility(View.GONE);
        } else if (firstType == TYPE_TAKE_PHOTO_THEN_PRINT) {
            tvHint.setVisibility(View.GONE);
            cropHint.setVisibility(View.GONE);
        }
    }

    /*初始化方向监听器*/
    private void initOrientationListener() {
        // The listener is enabled here only if the sensor can report orientation. startCamera and
        // onResume call enable() again later.
        orientationListener = new OrientationListener(this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /**
     * The listener stays disabled while the camera is stopped. This freezes orientation at the
     * value it had when the crop layout appeared, and onCropConfirm uses that value.
     */
    private void stopCamera() {
        mCameraView.stop();
        orientationListener.disable();
    }

    /**
     * Shows the loading dialog; onUploadSuccess or onUploadFailed hides it.
     */
    private void startUploadFlow() {
        showLoadingDialog();
        uploadFile();
    }

    private void uploadFile() {
        // The request points at the fixed crop file and sets file_type to "png".
        ReqUploadFile entity = new ReqUploadFile();
        entity.file_type = "png";
        entity.filePath = new File(getCropFilePath());
        uploadViewModel.uploadFile(entity);
    }

    /**
     * Saved state takes priority over the intent extras. A missing "KEY_FIRST" key gives
     * TYPE_DEFAULT, and if both bundles are null the field keeps its initial value.
     */
    private void readFirstType(Bundle savedInstanceState) {
        Bundle data = savedInstanceState;
        if (data == null) {
            data = getIntent().getExtras();
        }
        if (data != null) {
            firstType = data.getInt("KEY_FIRST", TYPE_DEFAULT);
        }
    }

    /*显示拍照界面*/
    private void showCamera() {
        // Swaps back to the camera layout, then startCamera rechecks permissions before starting
        // the preview.
        if (viewTakePhoto.getVisibility() != View.VISIBLE) {
            viewTakePhoto.setVisibility(View.VISIBLE);
        }
        if (viewCropImage.getVisibility() != View.GONE) {
            viewCropImage.setVisibility(View.GONE);
        }
        startCamera();
    }

    /*显示裁剪界面*/
    private void showCropLayout() {
        // Swaps to the crop layout. In ENTER_BOOK mode it shows the landscape crop hint when
        // orientation is 90 or 270 and the portrait hint otherwise. The camera is stopped last.
        if (viewTakePhoto.getVisibility() != View.GONE) {
            viewTakePhoto.setVisibility(View.GONE);
        }
        if (viewCropImage.getVisibility() != View.VISIBLE) {
            viewCropImage.setVisibility(View.VISIBLE);
        }

        if (firstType == TYPE_ENTER_BOOK) {
            if (orientation == 270 || orientation == 90) {
                if (cropHint.getVisibility() != View.GONE) {
                    cropHint.setVisibility(View.GONE);
                }
                if (cropHintLand.getVisibility() != View.VISIBLE) {
                    cropHintLand.setVisibility(View.VISIBLE);
                }
            } else {
                if (cropHint.getVisibility() != View.VISIBLE) {
                    cropHint.setVisibility(View.VISIBLE);
                }
                if (cropHintLand.getVisibility() != View.GONE) {
                    cropHintLand.setVisibility(View.GONE);
                }
            }
        }

        stopCamera();
    }

    /*上传成功*/
    private void onUploadSuccess(UploadRespEntity entity) {
        // GET_OTHER_PIC posts a DownloadTask carrying the response on EventBus. ENTER_BOOK and
        // DEFAULT copy ocrText onto the response, DEFAULT also sets skipType to 2, and both open
        // the result page and post TakePhotoFinishEvent. The activity finishes for every type.
        hideLoadingDialog();
        if (firstType == TYPE_GET_OTHER_PIC) {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.entity = entity;
            EventBus.getDefault().post(downloadTask);
        } else if (firstType == TYPE_ENTER_BOOK || firstType == TYPE_DEFAULT) {
            entity.ocrText = ocrText;
            if (firstType == TYPE_DEFAULT) {
                entity.skipType = 2;
            }
            WebPageLauncher.openTakePhotoError(TakePhotoActivity.this, entity);
            EventBus.getDefault().post(new TakePhotoFinishEvent());
        }
        finish();
    }

    /////start static method/////

    /*默认类型启动*/
    public static void start(Context context) {
        start(context, TYPE_DEFAULT);
    }

    /**
     * A context that is not a BaseActivity, such as an application context, gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
     * activity. The type travels as the "KEY_FIRST" extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_FIRST", type);
        context.startActivity(intent);
    }
    /////end static method/////

    /*横竖屏切换监听器*/
    private class OrientationListener extends OrientationEventListener {
        public OrientationListener(Context context) {
            super(context);
        }

        /**
         * Raw degrees are bucketed into ±10° windows: 351–359 or 0–9 give 0, 81–99 give 90,
         * 171–189 give 180, and 261–279 give 270. Readings between the windows leave orientation
         * unchanged. For example, a reading of 85 in portrait animates the controls from 0 to -90
         * and stores -90; a later reading of 355 animates from -90 back to 0.
         */
        @Override
        public void onOrientationChanged(int i) {
            Logger2.debug("orientation:" + i);
            // Reported when the device lies flat. The last pose is kept.
            if (i == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }
            // The boundary readings 350 and 10 fall into no bucket.
            if (i > 350 || i < 10) {// 竖屏
                if (orientation != 0) {
                    rotateAllViews(rotationAngle, 0);
                    rotationAngle = 0;
                }
                orientation = 0;

            } else if (i > 80 && i < 100) {// 右横屏
                if (orientation != 90) {
                    rotateAllViews(0, -90);
                    // The landscape crop hint turns with the controls only in ENTER_BOOK mode.
                    rotateViewInEnterMode(cropHintLand, 0, -90);
                    rotationAngle = -90;
                }
                orientation = 90;

            } else if (i > 170 && i < 190) {// 反竖屏
                if (orientation != 180) {
                    rotateAllViews(0, 180);
                    rotationAngle = 180;
                }
                orientation = 180;
            } else if (i > 260 && i < 280) {// 左横屏
                if (orientation != 270) {
                    // A device pose of 270 counter-rotates the controls by +90, the mirror of the
                    // -90 used for pose 90.
                    rotateAllViews(0, 90);
                    rotationAngle = 90;
                    rotateViewInEnterMode(cropHintLand, 0, 90);
                }
                orientation = 270;

            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving firstType lets readFirstType restore the same mode after the activity is
        // recreated.
        outState.putInt("KEY_FIRST", firstType);
        super.onSaveInstanceState(outState);
    }

    //region 待裁剪的文件
    private void onCropImageReady(Bitmap bitmap) {
        // Shows the bitmap in the crop layout, then hides the loading dialog.
        showCroppedBitmap(bitmap);
        hideLoadingDialog();
    }

    private void showCroppedBitmap(Bitmap croppedBitmap) {
        Logger2.printObject("之中--");
        // Switching layouts first also stops the camera, before the bitmap is set.
        showCropLayout();
        cropImageView.setImageBitmap(croppedBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        Uri uri = data.getData();
        String actAsset = getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    actAsset, new File(UriPathResolver.getPath(this, data.getData())));
        }
        Logger2.printObject("之前--:" + uri);
        Bitmap pickedBitmap = loadScaledBitmap(uri);
        if (pickedBitmap == null) {
            toast("图片读取失败");
            return;
        }
        showCroppedBitmap(pickedBitmap);
        Logger2.printObject("之后--");
    }

    /**
     * Decodes in two passes. The bounds-only pass returns null and fills outWidth and outHeight.
     * The second pass subsamples so the long side lands near 480 for landscape or 800 for
     * portrait. For example, 4000x3000 gives 4000/480 = 8, so 500x375. 3000x4000 gives 4000/800 =
     * 5, which the decoder rounds down to 4, giving 750x1000. Square images are sampled by width.
     */
    private Bitmap loadScaledBitmap(Uri data) {

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            bitmap = decodeUriStream(data, opts);
            opts.inJustDecodeBounds = false;
            final int w = opts.outWidth;
            final int h = opts.outHeight;
            int size = 0;
            if (w >= h && w > 480) {
                size = w / 480;
            } else if (w < h && h > 800) {
                size = h / 800;
            }
            // Images at or under the limits leave size at 0, which is turned into a sample size of
            // 1, meaning full resolution.
            opts.inSampleSize = size > 0 ? size : 1;

            bitmap = decodeUriStream(data, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // If opening the stream throws, bitmap is still null from the bounds-only pass, and
        // compressToLimit returns null for it.
        return compressToLimit(bitmap);
    }

    /**
     * Each decode pass opens a fresh stream because a pass consumes its stream. The stream is
     * closed even when decoding throws. A null stream gives a null bitmap.
     */
    private Bitmap decodeUriStream(Uri data, BitmapFactory.Options opts) throws FileNotFoundException {
        InputStream in = mActivity.getContentResolver().openInputStream(data);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Re-encodes as JPEG until the bytes are at most 1024 KB. Quality is reduced only after each
     * loop pass, so the sequence is 100, 100, 90, 80 and so on. The result is decoded back to a
     * Bitmap, so the pixel size is unchanged and only JPEG detail is lost. Null input gives null.
     */
    private Bitmap compressToLimit(Bitmap bitmap) {
        int options = 100;
        Bitmap returnBitmap = null;

        if (null != bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length / 1024 > 1024) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }

            returnBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        }

        return returnBitmap;
    }

    //endregion

    //region 文件IO操作
    private void writeBytesToFile(File file, byte[] bytes) {
        // Replaces any existing file with the bytes. IOExceptions are swallowed, so the caller
        // goes on to decode, and a missing or partial file makes decodeFile return null.
        if (file.exists()) {
            file.delete();
        }
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(bytes);
            stream.close();
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
    //endregion

    //region 位图处理
    private Bitmap rotateBitmap(Bitmap srcBitmap, int rotation) {
        // Rotates with filtering. The source is recycled only when createBitmap returned a new
        // bitmap, so callers must not use srcBitmap after this call.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0,
                srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

        if (rotatedBitmap == null) {
            rotatedBitmap = srcBitmap;
        }
        if (rotatedBitmap != srcBitmap) {
            srcBitmap.recycle();
        }

        return rotatedBitmap;
    }

    /**
     * The target size is the screen width minus 88 dp by the full screen height. The bitmap is
     * encoded as JPEG at 100, and at 80 if that exceeds 1 MiB. It is then decoded twice from the
     * same bytes: once for bounds and once with the computed sample size.
     */
    private Bitmap scaleBitmapToScreen(Bitmap source) {
        int targetWidth = DensityUtils.getScreenWidth(getApplicationContext()) - DensityUtils.dip2px(getApplicationContext(), 88.0F);
        int targetHeight = DensityUtils.getScreenHeight(getApplicationContext());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length > 1024 * 1024) {// 大于1M则质量压缩到80
            baos.reset();//重置baos即清空baos
            source.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = calculateInSampleSize(newOpts, targetWidth, targetHeight);
        // The bounds pass consumed the stream; reset rewinds it to the start because a
        // ByteArrayInputStream's default mark is position 0.
        isBm.reset();
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * When either side exceeds its target, the smaller of the two rounded ratios is used. For
     * example, 4000 wide by 3000 high with targets 992 by 2000 gives width ratio round(4.03) = 4
     * and height ratio round(1.5) = 2, so 2 is chosen and the decode is 2000 by 1500.
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    //endregion

    //region Token请求的成功和失败回调处理
    private void onTokenResponse(String response) {
        // Reads access_token and expires_in, initializes the OCR singleton with them, keeps the
        // token string, and then starts recognition. Any parse or init failure only hides the
        // loading dialog, with no toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            AccessToken accessToken = new AccessToken();
            accessToken.setAccessToken(jsonObject.getString("access_token"));
            accessToken.setExpiresIn(jsonObject.getInt("expires_in"));
            OCR.getInstance(getApplicationContext()).initWithToken(getApplicationContext(), accessToken);

            this.accessToken = jsonObject.getString("access_token");
            recognizeGeneralText();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingDialog();
        }
    }

    private void onTokenError(VolleyError err) {
        // A network or HTTP failure hides the dialog and toasts the error message.
        hideLoadingDialog();
        toast(err.getMessage());
    }

    private void onUploadFailed(Resource resource) {
        // Runs for every emission on the result LiveData and toasts its message.
        hideLoadingDialog();
        toast(resource.message);
    }


    /**
     * A null crop does nothing. Otherwise the crop is rotated by the orientation frozen when the
     * crop layout appeared and saved, and then firstType picks the next step. The print branch
     * does not finish the activity. Any type value without its own branch goes through token, OCR
     * and upload.
     */
    private void onCropConfirm() {
        Bitmap bitmap = cropImageView.getCroppedImage();
        if (bitmap != null) {
            // For example, an orientation of 90 rotates the crop 90 degrees clockwise before
            // saving. rotateBitmap recycles the cropped bitmap once a rotated copy is made.
            saveCroppedBitmap(rotateBitmap(bitmap, orientation));
            if (firstType == TYPE_ENTER_BOOK) {
                WebPageLauncher.openTakePhotoSearch(this, 1);
                finish();
            } else if (firstType == TYPE_GET_OTHER_PIC) {
                startUploadFlow();
            } else if (firstType == TYPE_TAKE_PHOTO_THEN_PRINT) {
                PrintInfo printInfo = new PrintInfo();
                printInfo.picPath = getCropFilePath();
                printInfo.sourceType = 7;
                WebPageLauncher.openPrintInfo(mContext, printInfo);
            } else if (firstType == TYPE_DEFAULT) {
                WebPageLauncher.openTakePhotoSearch(this, 2);
                finish();
            } else {
                requestAccessToken();
            }
        }
    }
    //endregion
}
