/*
 * Holds the file helpers of the dubbing work: deleting files, copying a file with optional
 * overwrite, and parsing a subtitle file. parseSrt reads the file line by line. A time line opens
 * a block, and the text lines after it are collected. A blank line or the end of the file hands
 * the block to addSentence, which splits its lines into English and Chinese and stores the
 * sentence under the next index. The loop shares the current block and its text list across lines,
 * so blocks must each start with a time line.
 */
package com.pelbelor.xxxx.aphone.util;

import android.util.SparseArray;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** File helpers of the dubbing work: deleting and copying work files, reading a subtitle file. */
public class FileUtils {
    /**
     * Groups 1 to 4 are the start hours, minutes, seconds and fraction, and groups 5 to 8 are the
     * end; a comma or a dot is accepted before the fraction.
     */
    private static final Pattern SRT_TIME = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");
    /**
     * Matches any one common CJK ideograph; a single one is enough to mark a whole line as
     * Chinese.
     */
    private static final Pattern CJK = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** Deletes each path that is a file; missing ones are skipped. */
    public static void deleteFiles(String... paths) {
        for (String path : paths) {
            if (path != null) {
                File file = new File(path);
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /** Copies a file; an existing target is replaced only when overwrite is set. */
    public static boolean copyFile(String fromPath, String toPath, boolean overwrite) {
        File target = new File(toPath);
        // When the target exists and overwrite is off, the method returns false and the target is
        // left untouched.
        if (target.exists() && !overwrite) {
            return false;
        }
        // getParentFile is null for a bare file name, so there is no folder to create then.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The sentences of a dubbing subtitle (SRT) file, keyed 0..n-1 in file order: each block's
     * times in ms, its English line and its Chinese line. An unreadable file gives an empty list.
     */
    public static SparseArray<DubEntity> parseSrt(File srtFile, int materialId) {
        SparseArray<DubEntity> entities = new SparseArray<>();
        if (srtFile == null || !srtFile.isFile()) {
            return entities;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(srtFile), StandardCharsets.UTF_8))) {
            DubEntity current = null;
            List<String> texts = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                // Removes a byte order mark, which would otherwise sit in front of the first
                // line's text.
                line = line.replace("\uFEFF", "").trim();
                Matcher time = SRT_TIME.matcher(line);
                // find lets the time sit amid other text; a new block clears the collected lines.
                if (time.find()) {
                    current = new DubEntity();
                    current.material_id = materialId;
                    current.startTime = toMillis(time, 1);
                    current.endTime = toMillis(time, 5);
                    texts.clear();
                } else if (line.isEmpty()) {
                    addSentence(entities, current, texts);
                    current = null;
                } else if (current != null) {
                    texts.add(line);
                }
            }
            // Stores the last block when the file has no blank line after it.
            addSentence(entities, current, texts);
        } catch (IOException e) {
            // On a read error, the sentences parsed so far are still returned.
            e.printStackTrace();
        }
        return entities;
    }

    private static void addSentence(SparseArray<DubEntity> entities, DubEntity entity, List<String> texts) {
        if (entity == null) {
            return;
        }
        StringBuilder english = new StringBuilder();
        StringBuilder chinese = new StringBuilder();
        for (String text : texts) {
            // Each line goes wholly to one language, and lines of the same language are joined
            // with a space.
            StringBuilder target = CJK.matcher(text).find() ? chinese : english;
            if (target.length() > 0) {
                target.append(' ');
            }
            target.append(text);
        }
        entity.english_text = english.toString();
        entity.cn_text = chinese.toString();
        // Keying by the current size numbers the sentences 0, 1, 2… in file order.
        entities.put(entities.size(), entity);
    }

    private static int toMillis(Matcher m, int group) {
        // For example, 00:01:02,500 gives ((0*60+1)*60+2)*1000+500 = 62500 ms; the fraction is
        // taken as written, so ",5" adds 5 ms.
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }
}
