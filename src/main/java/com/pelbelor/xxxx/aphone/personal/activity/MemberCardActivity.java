package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.OcrResultDialog;
import com.pelbelor.xxxx.aphone.entity.OCRResultEntity;
import com.pelbelor.xxxx.aphone.ui.ai.CameraSurfaceView;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.Logger2;

import events.ReadCardEvent;
import events.CardInfoEvent;

import de.greenrobot.event.EventBus;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class MemberCardActivity extends BaseActivity {

    private boolean captureReady = true;

    @BindView(R.id.cv_camera)
    CameraSurfaceView cvCamera;

    @BindView(R.id.bt_take_photo)
    Button btTakePhoto;

    private void initView() {
        cvCamera.setDrawLine(false);
        cvCamera.postInvalidate();
    }

    private void recognizeCard(String url) {
        Request request = RequestFactory.create(610, url);
        execute(request, new RequestCallback() {
            @Override
            public void onFailure(Request request, String msg) {
                toast(msg);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    OCRResultEntity info = (OCRResultEntity) result.getT();
                    if(info!=null) {
                        OcrResultDialog.createWithResult(info).show(MemberCardActivity.this);
                    }else{
                        toast("识别失败");
                    }
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    private void uploadPicture() {
        BosUploader.uploadFile("TypeOCR",AiCameraUtil.OCR_PICTURE_PATH, new BosUploader.UploadCallback(){
            @Override
            public void onFail(String errorMsg) {
                hideLoadingDialog();
                toast(errorMsg);
                Logger2.printObject("图片上传失败:" + errorMsg);
            }

            @Override
            public void onSuccess(String path) {
                recognizeCard(path);
                Logger2.printObject("图片上传成功：" + path);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberCardActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ReadCardEvent event) {
        if (event != null) {
            boolean isError = event.isError;
            if (!isError) {
                OCRResultEntity info = event.result;
                EventBus.getDefault().post(new CardInfoEvent(info.car_number, info.sec_content));
                finish();
            }
        }
    }

    @OnClick(R.id.bt_take_photo)
    public void onViewClicked() {
        if (captureReady) {
            captureReady = false;
            cvCamera.getCamera().takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    showLoadingDialog();
                    cvCamera.getCamera().startPreview();
                    captureReady = true;
                    AiCameraUtil.compressAndSaveFile(data, null, AiCameraUtil.OCR_PICTURE_PATH);
                    uploadPicture();
                }
            });
        }

    }
}
