/*
 * Lets the user crop the photo stored at AiCameraUtil.AI_PICTURE_PATH and starts a search on the
 * cropped part. onCreate binds the views through ButterKnife, creates the OcrSearchHelper and then
 * loads the photo into the crop view. The confirm button saves the crop to a file, encodes it as
 * base64 and hands both to the helper, while close just finishes.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.ai.OcrSearchHelper;

import zhl.common.base.BaseActivity;
import zhl.common.utils.DensityUtils;

/**
 * Description : 搜题裁剪界面
 */
public class AiSearchQuesActivity extends BaseActivity {

    @BindView(R.id.iv_crop_view)            CropImageView  ivCropView;      // 页面裁剪的控件
    @BindView(R.id.tv_crop_hint)            AppCompatTextView      tvCropHint;     // 提示
    @BindView(R.id.iv_crop_confirm)         ImageView      ivCropConfirm;  // 确定
    @BindView(R.id.iv_crop_close)           ImageView      ivCropClose;    // 取消
    @BindView(R.id.ll_crop_image)           LinearLayout   llCropImage;    // 裁剪部分

    /**
     * Fixed name, so each confirm overwrites the same file, and getImagePath resolves that name to
     * the path passed to the search.
     */
    private String cropFileName = "crop.png";
    private OcrSearchHelper searchHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, AiSearchQuesActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Created in initComponentEvent so it exists before any click can reach cropAndSearch.
        searchHelper = new OcrSearchHelper(this);
    }

    @Override
    public void initComponentValue() {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        Bitmap decodeBitmap = BitmapFactory.decodeFile(AiCameraUtil.AI_PICTURE_PATH);
        ivCropView.setImageBitmap(decodeBitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_search_ques);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    @OnClick({R.id.iv_crop_confirm, R.id.iv_crop_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_crop_confirm:
                // 裁剪并开始搜题
                cropAndSearch();
                break;
            case R.id.iv_crop_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取裁剪之后的图片
     * 并开始搜题
     */
    private void cropAndSearch() {
        Bitmap resultBitmap = ivCropView.getCroppedImage();
        // A null crop ends the method with no save, search or message.
        if (resultBitmap != null) {
            // 保存裁剪后的图片
            BitmapUtils.saveBitmap(resultBitmap, cropFileName);
            final String targetPath = BitmapUtils.getImagePath(cropFileName);
            // 图片的base64数据
            String base64Data = DensityUtils.bitmapToBase64(resultBitmap);
            searchHelper.startSearch(targetPath, base64Data);
        }
    }
}
