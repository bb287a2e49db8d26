/*
 * Shows a locally cached image whose path arrives in the intent, lets the user crop it one or more
 * times, and hands the cropped result to the print preview as a PNG file. onCreate inflates the
 * binding, then initMetadata loads the bitmap, initComponentEvent wires the clicks and scroll
 * forwarding, and initComponentValue puts the bitmap into the crop view. The later steps read
 * sourceBitmap, so they depend on initMetadata running first. The cache file named in the intent
 * is deleted on back press and again on destroy.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.widget.cropper.CropImageHelper;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.databinding.ActivityCropBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import zhl.common.oauth.OauthApplicationLike;

public class CropActivity extends BaseStatisticsActivity{
    private ActivityCropBinding binding;

    /**
     * Extra key that start() writes and initMetadata reads back, so both must use this same
     * constant.
     */
    private static final String cachePathKey = "KEY_LOCAL_CACHE_FILE_PATH";

    /**
     * Path of the incoming cache file, and also the file that is deleted on back press and on
     * destroy.
     */
    private String cachePath = "";

    private Bitmap sourceBitmap = null;

    /**
     * Set only by a crop that passes isCropAreaValid; the print button does nothing while it is
     * null.
     */
    private Bitmap croppedBitmap;

    /**
     * An empty or missing extra finishes the activity. A path whose file does not exist leaves
     * sourceBitmap null, so the later steps skip image setup and hide the gradient.
     */
    private void initMetadata() {
        // 通过Intent获取缓存图片路径
        cachePath = getIntent().getStringExtra(cachePathKey);

        if (!TextUtils.isEmpty(cachePath)) {
            File file = new File(cachePath);
            if (file.exists()) {
                sourceBitmap = decodeBitmapFromFile(cachePath);
            }
        } else {
            finish();
            return;
        }
    }

    @Override
    public void initComponentEvent() {
        binding.ivReadyToPrint.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvCrop.setOnClickListener(this);
        binding.tvCropAgain.setOnClickListener(this);

        // Print and crop-again stay hidden until the first crop is done.
        binding.ivReadyToPrint.setVisibility(View.GONE);
        binding.tvCropAgain.setVisibility(View.GONE);

        // 图片高度超过滚动区域时显示渐变条，否则隐藏
        int sv_crop_height = binding.svCrop.getMeasuredHeight();

        // Compares pixel heights: a bitmap 2400 tall against a 1600 scroll area shows the ramp,
        // and a null bitmap always hides it. INVISIBLE keeps the ramp's layout space.
        if(sourceBitmap != null && sourceBitmap.getHeight() > sv_crop_height){
            binding.ivGradidentRamp.setVisibility(View.VISIBLE);
        }else{
            binding.ivGradidentRamp.setVisibility(View.INVISIBLE);
        }

        binding.svCrop.setOnScrollChangeListener(new View.OnScrollChangeListener(){
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every scroll offset of the scroll view is forwarded to the crop view. The cast
                // holds only while svCrop is a NestedScrollView in the layout.
                binding.civCrop.onScrollChange((NestedScrollView) v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }

    @Override
    public void initComponentValue() {
        if(sourceBitmap != null){
            binding.civCrop.setImageBitmap(sourceBitmap);

            sourceBitmap.getHeight();
            CropImageHelper.getCropAreaHeight();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // deleteCacheFile ignores a missing file, so the second delete in onDestroy does no harm.
        deleteCacheFile(cachePath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_crop:
                if (isCropAreaValid()) {
                    // Cropping is turned off while the result is shown. The crop view now holds
                    // the cropped bitmap, so a later crop-again works on this result rather than
                    // on the source image.
                    binding.civCrop.setEnableCrop(false);
                    croppedBitmap = binding.civCrop.getCroppedImage();
                    binding.civCrop.setImageBitmap(croppedBitmap);

                    binding.tvCrop.setVisibility(View.GONE);
                    binding.tvCropAgain.setVisibility(View.VISIBLE);
                    binding.ivReadyToPrint.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_crop_again:
                // The print button stays visible here, so the previous cropped bitmap can still be
                // printed before a new crop is made.
                binding.civCrop.setEnableCrop(true);
                binding.tvCrop.setVisibility(View.VISIBLE);
                binding.tvCropAgain.setVisibility(View.GONE);
                break;
            case R.id.iv_ready_to_print:
                if (croppedBitmap != null) {
                    // The file name depends on croppedBitmap.hashCode() passed to
                    // AppConfig.getImageUrl and on the current user id.
                    String image_url = AppConfig.getImageUrl(croppedBitmap.hashCode()) + "-crop-image-" + OauthApplicationLike.getCurrentUserId() + ".png";
                    // Save errors are only logged, so the preview starts with this path even if
                    // the write failed.
                    saveBitmapToFile(croppedBitmap, image_url);
                    PreviewPrintActivity.start(activityContext, image_url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty path makes the new activity finish at once. The file at the path is deleted when
     * the activity goes away, so the caller hands that file over.
     */
    public static void start(Context mContext, String localCacheFilePath) {
        Intent intent = new Intent(mContext, CropActivity.class);
        intent.putExtra(cachePathKey, localCacheFilePath);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_crop,null,false);
        setContentView(binding.getRoot());

        initMetadata();

        initComponentEvent();

        initComponentValue();
    }

    private boolean isCropAreaValid() {
        int imageHeight = binding.civCrop.getPicHeight();
        int cropHeight = binding.civCrop.getCropRectHeight();

        // Rejects a crop whose height is within getMinHeight() of the image height, in either
        // direction. With an image of 1000, a crop of 980 and a minimum of 50, the difference 20
        // <= 50 gives a toast and false; a crop of 800 gives 200 and passes.
        if (Math.abs(imageHeight - cropHeight) <= binding.civCrop.getMinHeight()) {
            toast("请保留最小裁剪区域");
            return false;
        }else{
            return true;
        }
    }

    /**
     * Does nothing for an empty path or a missing file; the result of delete is ignored.
     */
    private void deleteCacheFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteCacheFile(cachePath);
    }

    // 根据路径读取图片，返回bitmap用于显示
    private Bitmap decodeBitmapFromFile(String imagePath){
        // Returns null when the file cannot be opened or BitmapFactory cannot decode it. The
        // finally block closes the stream even after the early return.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(imagePath));

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Writes the bitmap as PNG and overwrites any existing file. A missing file first gets its
     * parent directories and an empty file. Every I/O error is printed and swallowed, and the
     * stream is closed in finally.
     */
    private void saveBitmapToFile(Bitmap croppedBitmap, String filePath) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // Nothing else creates the images folder on a fresh install.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            fileOutputStream = new FileOutputStream(file);
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
