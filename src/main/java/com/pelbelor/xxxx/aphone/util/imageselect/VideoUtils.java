package com.pelbelor.xxxx.aphone.util.imageselect;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoUtils {

    public static int getVideoDuration(String videoUrl) {
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoUrl);
            // The duration is in milliseconds. Missing metadata makes parseInt throw, so it
            // returns 0 like any other failure.
            return Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null when the source cannot be read, so callers must check for it.
     */
    public static Bitmap getVideoFrame(String videoUrl) {

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoUrl);
            Bitmap bitmap = retriever.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
