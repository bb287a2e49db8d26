/*
 * Extracts every entry of a zip archive under a target folder and refuses any entry whose path
 * resolves outside it. Progress is reported as the share of entries handled. IOExceptions are
 * passed to the callback's onError and then rethrown.
 */
package com.velvalix.frame.pepbook.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Extracts a zip archive into a folder, reporting progress (0-100) by entries done. */
public class ZipUtil {

    /**
     * @param targetDir folder the entries are written under (made if missing)
     * @param zipPath   the archive
     * @param overwrite whether existing files are replaced; otherwise they are kept
     */
    public static void unzip(String targetDir, String zipPath, boolean overwrite, ZipCallback callback) throws IOException {
        File target = new File(targetDir);
        // A failure here is thrown before the try block, so the callback's onError is not called
        // for it.
        if (!target.exists() && !target.mkdirs()) {
            throw new IOException("can't create " + targetDir);
        }
        try (ZipFile zip = new ZipFile(zipPath)) {
            // This counts entries, directories included, so progress follows entries, not bytes.
            int total = zip.size();
            int done = 0;
            int lastProgress = -1;
            byte[] buf = new byte[8192];
            String targetPath = target.getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName());
                String outPath = out.getCanonicalPath();
                // Comparing canonical paths rejects entries such as "../x". With target
                // /data/book, that entry resolves to /data/x and aborts the whole extraction.
                // Files written before the abort stay on disk.
                if (!outPath.equals(targetPath) && !outPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else if (overwrite || !out.exists()) {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            os.write(buf, 0, len);
                        }
                    }
                }
                done++;
                // Integer division, reported only when the value changes. For example, three
                // entries give 33, 66 and 100.
                int progress = total == 0 ? 100 : done * 100 / total;
                if (callback != null && progress != lastProgress) {
                    lastProgress = progress;
                    callback.onProgress(progress);
                }
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
            throw e;
        }
    }
}
