/*
 * Audio file helpers: one reads a media file's duration through MediaMetadataRetriever, and two
 * join files by raw byte appending. composeFiles calls appendFile once per source in list order,
 * with no header or format handling.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class AudioFileUtils {
    /**
     * Returns the duration metadata as a string, or null when the path is null, the source cannot
     * be opened or extraction fails; each exception is logged, and the retriever is released in
     * every case.
     */
    public static String getAudioDuration(Context context, String path) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (path != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // From Android N on, the file URI from FrescoHelper is used with the context;
                // older versions pass the path and the header map.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mmr.setDataSource(context, FrescoHelper.fileUri(path));
                } else {
                    mmr.setDataSource(path, headers);
                }

            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
        } catch (Exception ex) {
            Logger2.error("MediaMetadataRetriever:" + ex.getMessage());
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
            }
        }
        Logger2.errorTagged("TimeBook maxTime:", "duration " + duration);
        return duration;
    }

    /**
     * Appends the bytes of file1 to the end of file2 in 4096-byte chunks, creating file2 if
     * absent; IO errors propagate, and the nested finally blocks close the output, then the input.
     */
    public static void appendFile(String file1, String file2) throws Exception {
        File file1File = new File(file1);
        File file2File = new File(file2);

        FileInputStream in = new FileInputStream(file1File);
        try {
            FileOutputStream out = new FileOutputStream(file2File, true);
            try {

                byte[] buffer = new byte[4096];

                int len;

                while ((len = in.read(buffer)) != -1) {

                    out.write(buffer, 0, len);

                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Appends each file to dest_file without clearing it first, so existing content stays in
     * front; the first failure stops the loop, keeps what was already appended and is only
     * printed.
     */
    public static void composeFiles(List<String> files, String dest_file) {
        String key = "compose_path";
        try {
            Logger2.debug(key + " before:" + System.currentTimeMillis());

            for (String path : files) {
                AudioFileUtils.appendFile(path, dest_file);
            }
            Logger2.debug(key + " after:" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
