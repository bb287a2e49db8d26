/*
 * Shows an image in a crop view and hands the cropped result back through the EventBus. A caller
 * launches it with start, which stores the image path in the static strImage and puts a
 * caller-chosen tag into the intent. onCreate reads both and closes with a toast if either is
 * empty. initComponentValue then decodes the image into the crop view. Confirming compresses and
 * encodes the crop and posts it in a CropResultEvent with the tag, so a subscriber can match the
 * result to its own request.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.ActivityCropCommonBinding;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import de.greenrobot.event.EventBus;
import event.CropResultEvent;
import zhl.common.base.BaseActivity;
import zhl.common.utils.DensityUtils;

public class CommonCropActivity extends BaseActivity {

    private ActivityCropCommonBinding binding;
    private static String INPUT_EXTRA_KEY = "input";
    private String inputExtra;
    /**
     * Set by start before the intent is sent. Because it is static, every instance shares it and
     * it keeps the last path passed in.
     */
    public static String strImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_crop_common, null, false);
        View view = binding.getRoot();
        setContentView(view);
        readInput();
        initComponentValue();
    }

    private void readInput() {
        if (getIntent() != null) {
            inputExtra = getIntent().getStringExtra(INPUT_EXTRA_KEY);
        } else {
            showNoImageAndExit();
        }
        // Both the static path and the intent tag must be non-empty. finish does not stop
        // onCreate, so initComponentValue is still called after this check.
        if (TextUtils.isEmpty(strImage) || TextUtils.isEmpty(inputExtra)) {
            showNoImageAndExit();
        }
    }

    private void showNoImageAndExit() {
        toast("没有可裁剪的图片");
        finish();
    }

    public static void start(Context context, String imageUrl, String extra) {
        strImage = imageUrl;
        Intent intent = new Intent(context, CommonCropActivity.class);
        // Any context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android needs
        // when starting an activity from a non-activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INPUT_EXTRA_KEY, extra);
        context.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
        Bitmap bitmap = DensityUtils.decodeBitmap(strImage);
        binding.ivCropView.setImageBitmap(bitmap);
        binding.tvCropConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = binding.ivCropView.getCroppedImage();
                // A null crop leaves the screen open and posts nothing; otherwise the bitmap is
                // compressed before encoding, and the screen closes right after posting.
                if(bitmap != null){
                    String imgStr = DensityUtils.encodeToString(AiCameraUtil.compressBitmap(bitmap));
                    EventBus.getDefault().post(new CropResultEvent(imgStr, inputExtra));
                    finish();
                }
            }
        });
        binding.tvCropExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
