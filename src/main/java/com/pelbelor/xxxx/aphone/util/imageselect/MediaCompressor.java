/*
 * Compresses a picked video on a background thread and reports the result through
 * CompressListener. compress chooses the source path, presets the media's compress path to a
 * timestamped .mp4 under the storage path's zhlcsyy/audio folder, and hands off to compressVideo.
 * That thread runs a LocalMediaCompress pass with a fixed H.264 config, then runs SiliCompressor
 * on the same source into a second timestamped file. It stores SiliCompressor's output in the
 * media before calling onSuccess, or calls onError if nothing came back. Media without a video
 * mime type are ignored, and no listener method is called for them.
 */
package com.pelbelor.xxxx.aphone.util.imageselect;

import android.os.Build;
import android.text.TextUtils;

import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;

import java.net.URISyntaxException;

import zhl.common.base.ActivityStack;
import zhl.common.utils.DensityUtils;

public class MediaCompressor {

    private static MediaCompressor instance;

    private MediaCompressor() {
    }

    public static MediaCompressor getInstance() {
        if (instance == null) {
            synchronized (MediaCompressor.class) {
                if (instance == null) {
                    instance = new MediaCompressor();
                }
            }
        }
        return instance;
    }

    public void compress(LocalMedia media, CompressListener listener) {
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            String targetFile = DensityUtils.getStoragePath() + "/zhlcsyy/audio/" + System.currentTimeMillis() + ".mp4";
            String path = "";
            // Above P means API 29 and later, where the Q-specific path is read even if a compress
            // path is already set; on older versions an existing compress path is preferred over
            // the original path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {//Android Q 特有压缩
                path = media.getAndroidQToPath();
            } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            // Set before the thread starts and replaced only on success, so after onError
            // compressPath still holds this name.
            media.setCompressPath(targetFile);
            compressVideo(media, listener, path);
        }
    }

    private void compressVideo(LocalMedia media, CompressListener listener, String path) {
        // Runs off the calling thread, so onSuccess and onError arrive on this worker thread; UI
        // work in the listener has to be posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocalMediaConfig config = new LocalMediaConfig.Buidler()
                        .setVideoPath(path)
                        .captureThumbnailsTime(1)
                        .doH264Compress(new AutoVBRMode(30).setVelocity("ultrafast"))//x264预设参数
                        .setFramerate(15)//视频帧率
                        .setScale(1.0f)//视频宽高比例
                        .build();
                new LocalMediaCompress(config).startCompress();

                String targetFile = DensityUtils.getStoragePath() + "/zhlcsyy/audio/" + System.currentTimeMillis() + ".mp4";
                String result = "";
                try {
                    // Uses the top Activity from ActivityStack as context; a URISyntaxException is
                    // caught and leaves result empty, which leads to onError.
                    result = SiliCompressor.with(ActivityStack.getInstance().getTopActivity()).compressVideo(path, targetFile);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(result)) {//压缩成功
                    media.setCompressPath(result);
                    if (listener != null) {
                        listener.onSuccess(media);
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        }).start();
    }

    public interface CompressListener {
        void start();

        void onSuccess(LocalMedia media);

        void onError();

        void finish();
    }
}
