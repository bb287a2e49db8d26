// Stand-in for SiliCompressor (com.iceteck.silicompressorr), not served: there is no video encoder here, so a
// "compressed" video is the source copied unchanged to the target file.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * @param target the output file path, or a folder to put it in
     * @return the path of the output video, or "" when the source could not be read or written
     */
    public String compressVideo(String source, String target) throws URISyntaxException {
        File out = new File(target);
        if (out.isDirectory()) {
            out = new File(out, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        }
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
