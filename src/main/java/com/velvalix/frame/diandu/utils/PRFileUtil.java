/*
 * Provides file and stream helpers: copying streams into files and strings, recursive deletion and
 * sizing of directories, percent-encoding, human-readable sizes, the static HTML cache
 * directories, finding a cached page folder by the URL in its ver.ini, Gson parsing, renaming, and
 * sorting files by trailing number. The directory getters chain together, with the local and
 * static app-page directories both sitting inside getStaticHtmlDir under the app's files dir. Each
 * getter creates its directory when missing and logs rather than throws on failure. Stream copies
 * use a 4096-byte buffer and leave closing the input to the caller.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PRFileUtil {

    static final String APP_CACHE = "app_cache";
    static final String LOCAL_APP_PAGE = "local_app_page";
    static final String STATIC_HTML_DIR = "static_html";
    public static final String APP_PAGE = "app_page";
    private static final String TAG = "PRFileUtil";

    /**
     * Encodes s with charSet and overwrites file with the bytes. An unknown charset throws
     * UnsupportedEncodingException before the file is touched.
     */
    public static void StringToFile(String s, File file, String charSet) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(s.getBytes(charSet));
        inputStreamToFile(bais, file);
        bais.close();
    }


    /**
     * Deletes children depth-first and returns false at the first child that cannot be deleted,
     * leaving that child and any later ones in place. A plain file is deleted directly. Returns
     * true only when dir itself is removed.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * 递归删除文件及文件夹内部的所有文件
     */
    public static void deleteDirWihtFile(File dir) {
        // Unlike deleteDir, this ignores individual delete failures and reports nothing, and it
        // does nothing when dir is null, missing or not a directory.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDirWihtFile(file);
        }
        dir.delete();
    }

    /**
     * Spaces become %20, characters 1 to 0x7E pass through unchanged (so / ? & and % are not
     * escaped), and any other character is written as its UTF-8 bytes in uppercase hex. Example:
     * "a 中" gives "a%20%E4%B8%AD".
     */
    public static String encodeString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c == ' ') {
                sb.append("%20");
            } else if (c > 0 && c <= 0x7E) { // 英文
                sb.append(c);
            } else { // 中文或其他
                try {
                    byte[] b = Character.toString(c).getBytes("UTF-8");
                    int k;
                    for (byte aB : b) {
                        k = aB;
                        // Java bytes are signed, so adding 256 maps -28 to 228, letting
                        // toHexString give E4 rather than ffffffe4.
                        if (k < 0) {
                            k += 256;
                        }
                        sb.append("%").append(Integer.toHexString(k).toUpperCase());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static String fileToString(File file, String charSet) throws IOException {
        // Reads the whole file into memory, and the finally block closes the stream even when
        // reading or decoding throws.
        InputStream inStream = new FileInputStream(file);
        try {
            return inputStreamToString(inStream, charSet);
        } finally {
            inStream.close();
        }
    }

    public static String formatLengthString(long size) {
        // Uses decimal units of 1000 rather than 1024. Example: 999 gives "999B", and 1536 gives
        // 1.536, formatted as "1.54K". Each scaled branch divides a value at least as large as its
        // divisor, so the ".00" pattern, which omits a leading zero, always has a whole part to
        // print.
        if ((float) size < 1000.0F) {
            return size + "B";
        } else if ((float) size < 1000000.0F) {
            DecimalFormat df = new DecimalFormat(".00");
            String sizeFormatString1 = df.format((float) size / 1000.0F);
            return sizeFormatString1 + "K";
        } else if ((float) size < 1.0E9F) {
            DecimalFormat df = new DecimalFormat(".00");
            String sizeFormatString2 = df.format((float) size / 1000000.0F);
            return sizeFormatString2 + "M";
        } else {
            DecimalFormat df = new DecimalFormat(".00");
            String sizeFormatString3 = df.format((float) size / 1.0E9F);
            return sizeFormatString3 + "G";
        }
    }

    /**
     * 获取文件目录的大小
     */
    public static long getDirSize(File dir) {
        // A plain file passed in returns 0 rather than its length. Nested directories are summed
        // recursively, and a null listing adds nothing.
        if (dir == null) {
            return 0;
        } else if (!dir.isDirectory()) {
            return 0;
        } else {
            long dirSize = 0;
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    long dSize = 0;
                    if (file.isFile()) {
                        dSize = file.length();
                    } else if (file.isDirectory()) {
                        dSize = getDirSize(file);
                    }
                    dirSize += dSize;
                }
            }
            return dirSize;
        }
    }

    /**
     * Returns the path even when mkdirs fails, so the caller may receive a directory that does not
     * exist.
     */
    public static File getLocalAppPageDir(Context ctx) {
        File dir = new File(getStaticHtmlDir(ctx), LOCAL_APP_PAGE);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                Log.e(TAG, "can't create dir: " + dir.getAbsolutePath());
            }
        }
        return dir;
    }

    /**
     * Scans only the immediate subfolders of pPath and returns the name of the first one whose
     * ver.ini gives a SYSTEM URL equal to url. An https url also matches the same address stored
     * with http.
     */
    public static String getPage(File pPath, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String tmpUrl = "";
        if (url.startsWith("https")) {
            tmpUrl = url.replaceFirst("https", "http");
        }
        try {
            File files[] = pPath.listFiles();
            for (File file1 : files) {
                if (!file1.isDirectory()) {
                    continue;
                }
                File indexFile = new File(file1, "ver.ini");
                if (indexFile.exists()) {
                    IniReader _ini = new IniReader(indexFile.getAbsolutePath());
                    List page = _ini.getValues("SYSTEM", "URL");
                    String _url = (String) page.get(0);
                    if (url.equals(_url) || tmpUrl.equals(_url)) {
                        return file1.getName();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static File getStaticAppPageDir(Context ctx) {
        File dir = new File(getStaticHtmlDir(ctx), APP_PAGE);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                Log.e(TAG, "can't create dir: " + dir.getAbsolutePath());
            }
        }
        return dir;
    }

    public static File getStaticHtmlDir(Context ctx) {
        File dir = new File(ctx.getFilesDir(), STATIC_HTML_DIR);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                Log.e(TAG, "can't create dir: " + dir.getAbsolutePath());
            }
        }
        return dir;
    }

    /**
     * FileOutputStream opens without append, so existing content is replaced. The parent directory
     * must already exist, and inStream stays open for the caller to close.
     */
    public static void inputStreamToFile(InputStream inStream, File file)
        throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream fout = new FileOutputStream(file);
        try {
            inputStreamToOutputStream(inStream, fout);
        } finally {
            fout.close();
        }

    }

    public static void inputStreamToOutputStream(InputStream inStream, OutputStream outStream)
        throws IOException {
        byte[] buf = new byte[4096];
        int len = 0;
        // Neither stream is closed or flushed here.
        while ((len = inStream.read(buf)) > 0) {
            outStream.write(buf, 0, len);
        }
    }

    public static String inputStreamToString(InputStream inStream, String charSet)
        throws IOException {
        // All bytes are collected before a single decode, so multi-byte characters split across
        // two 4096-byte reads still decode correctly.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len = 0;
        while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, len);
        }

        String s = new String(baos.toByteArray(), charSet);
        baos.close();
        return s;
    }

    public static <T> T parseJsonFile(File jsonFile, Class<T> classOfT) {
        // Reads the file as UTF-8 and closes the reader through try-with-resources. A missing file
        // or malformed JSON is logged and returns null.
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(jsonFile), "utf-8")) {
            Gson gson = new Gson();
            T t = gson.fromJson(reader, classOfT);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseJsonString(String json, Class<T> classOfT) {
        // Returns null for null or empty input and, without logging, for any parse error.
        if (TextUtils.isEmpty(json)) return null;
        try {
            Gson gson = new Gson();
            T t = gson.fromJson(json, classOfT);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An existing newFile is deleted before renameTo, so if the rename then fails, the old target
     * is already gone. A missing source, null target or identical paths log an error and return
     * false.
     */
    public static boolean renameFile(File oldFile, File newFile) {
        if ((oldFile == null) || (!oldFile.exists())) {
            Log.e(TAG, "rename fail, file not exists: " + oldFile);
            return false;
        }

        if (newFile == null) {
            Log.e(TAG, "rename fail, new file is null");
            return false;
        }

        if (oldFile.equals(newFile)) {
            Log.e(TAG, "rename fail, same file needn't rename: " + oldFile);
            return false;
        }

        if (newFile.exists()) {
            boolean result = newFile.delete();
            if (!result) {
                Log.e(TAG, "rename fail, new file exists and can't delete: "
                    + newFile);
                return false;
            }
        }

        return oldFile.renameTo(newFile);
    }

    /**
     * Orders files by the last run of digits in each name, left-padded with zeros to five
     * characters so that the TreeMap's string order matches numeric order. Example: page2.png and
     * page10.png give keys 00002 and 00010, so page2 comes first. Files with the same trailing
     * number share a key, and only the last one is kept.
     */
    public static List<File> sortFilesList(File[] files) {
        List<File> sortFileList = new ArrayList<File>();// 用于存放排序后的新文件集合

        Map<String, String> fileMap = new TreeMap<String, String>();// 采用treemap的自动排序的特性
        for (int i = 0; i < files.length; i++) {
            int nameLen = 0;// 文件名中最后一段数字的长度
            String nameTemp[] = files[i].getName().split("[\\D]+");// 以非数字字符分割文件名
            String numStr = nameTemp[nameTemp.length - 1];// 取数组中的最后一项
            nameLen = numStr.length();
            String afterZero = "00000";// 用来补0
            String zeroText = afterZero.substring(0, 5 - nameLen);
            fileMap.put(zeroText + numStr, files[i].getAbsolutePath());
        }
        for (String key : fileMap.keySet()) {
            String fileName = fileMap.get(key);
            File file = new File(fileName);
            sortFileList.add(file);
        }
        return sortFileList;
    }

}
