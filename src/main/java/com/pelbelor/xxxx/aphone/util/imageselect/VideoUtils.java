/*
 * Reads a video's duration and a frame with MediaMetadataRetriever, using a new retriever per call
 * and releasing it in finally; failures return 0 or null instead of throwing.
 */
package com.pelbelor.xxxx.aphone.util.imageselect;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoUtils {

    /**
     * Returns the duration metadata in milliseconds; a missing value makes parseInt throw, and
     * this is caught like any other failure, giving 0.
     */
    public static int getVideoDuration(String videoUrl) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoUrl);
            return Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getFrameAtTime with no time argument returns a frame chosen by the platform; null comes back
     * on any failure.
     */
    public static Bitmap getVideoFrame(String videoUrl) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl);
            Bitmap bitmap = retriever.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
