/*
 * Lists the asset folder and streams each listed file into the destination folder with an 8 KB
 * buffer. A copy that fails is removed so a later call tries it again. A destination that cannot
 * be created, or an asset list that cannot be read, ends the call without copying anything.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the handwriting engine's data files, shipped in the app's assets under "hand", into the
 * folder the engine reads them from. Files already there are kept.
 */
public class AssetCopier {
    private static final String ASSET_DIR = "hand";

    public static void copyAssets(Context context, String destDir) {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String[] names;
        try {
            names = context.getAssets().list(ASSET_DIR);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (names == null) {
            return;
        }
        for (String name : names) {
            File target = new File(dir, name);
            // A file is matched by name only, and its contents are not compared.
            if (target.exists()) {
                continue;
            }
            try (InputStream in = context.getAssets().open(ASSET_DIR + "/" + name);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The partly written file is removed so the next call does not skip it as already
                // present.
                target.delete();
            }
        }
    }
}
