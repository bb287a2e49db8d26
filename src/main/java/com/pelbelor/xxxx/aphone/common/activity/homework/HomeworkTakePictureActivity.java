/*
 * Camera screen for photographing homework. A shutter tap captures an image through the
 * CameraSurfaceView's camera and saves it compressed to a path from HomeworkPicSingleton. It then
 * opens HomeworkPicLookActivity for review and closes itself. The flash button toggles the camera
 * flash and swaps its icon. canTakePicture blocks a second capture while one is pending.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.ui.ai.CameraSurfaceView;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.Logger2;

import zhl.common.base.BaseActivity;

public class HomeworkTakePictureActivity extends BaseActivity {

    @BindView(R.id.cv_camera)
    CameraSurfaceView cvCamera;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_take_picture)
    ImageView ivTakePicture;

    /**
     * True while no capture is in flight.
     */
    private boolean canTakePicture = true;

    public static final String PIC_INDEX_KEY = "PIC_INDEX_KEY";

    private void initView() {
        Logger2.printObject("拍照-目前的图片："+HomeworkPicSingleton.getInstance().picPaths.toString());
        // Turns off the view's drawn lines, and postInvalidate requests a redraw from any thread.
        cvCamera.setDrawLine(false);
        cvCamera.postInvalidate();

    }

    private void uploadPicture() {
        // Uploads the file at AiCameraUtil.OCR_PICTURE_PATH under the "TypeOCR" type. A failure
        // hides the dialog and toasts the message, while success only logs the URL.
        BosUploader.uploadFile("TypeOCR", AiCameraUtil.OCR_PICTURE_PATH,
                new BosUploader.UploadCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoadingDialog();
                        toast(errorMsg);
                        Logger2.printObject("图片上传失败:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(String url) {
                        Logger2.printObject("图片上传成功：" + url);
                    }
                });
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, HomeworkTakePictureActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_take_picture);
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.tv_back, R.id.iv_light, R.id.iv_take_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_light:
                // The icon is chosen after toggling, from the flash state reported then: flash on
                // shows ai_light_no, flash off shows ai_light.
                cvCamera.toggleFlash();
                if (cvCamera.isFlashOn()) {
                    ivLight.setImageResource(R.drawable.ai_light_no);
                } else {
                    ivLight.setImageResource(R.drawable.ai_light);
                }
                break;
            case R.id.iv_take_picture:
                if (canTakePicture) {
                    canTakePicture = false;//防止重复点击，拍照回调后再解锁
                    // Camera.takePicture passes the JPEG data to its third argument; the shutter
                    // and raw callbacks are null and unused.
                    cvCamera.getCamera().takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            showLoadingDialog();
                            cvCamera.getCamera().startPreview();//拍照后预览停止，重新开启预览
                            canTakePicture = true;

                            // Arrays do not override hashCode, so this value is the array's
                            // identity hash, not a hash of the image bytes; the singleton turns it
                            // into the save path.
                            String path = HomeworkPicSingleton.getInstance().getPicPath(data.hashCode());
                            AiCameraUtil.compressAndSaveFile(data, null, path);
                            Logger2.printObject("拍照-目前的图片2："+HomeworkPicSingleton.getInstance().picPaths.toString());
                            // The photo is saved before the review screen opens, since that screen
                            // decodes the last path in the singleton's list.
                            HomeworkPicLookActivity.start(HomeworkTakePictureActivity.this);
                            // Finishing leaves the review screen to decide whether the photo is
                            // kept.
                            finish();
                        }
                    });

                }
                break;
        }
    }
}
