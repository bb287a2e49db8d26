/*
 * Extracts zip archives off the calling thread and reports progress. Each unzip method creates the
 * destination folder, opens the archive with a UTF-8 charset, sets the password only when the
 * archive is encrypted and asks the archive to extract in its own thread. A second thread
 * meanwhile polls the ZipProgressMonitor every 50 ms and forwards the percent done until the state
 * reads 0, then reports completion. The two methods differ only in the listener type they call.
 * createEntryFile maps a slash-separated entry name onto a file under a folder, creating the
 * parent folders.
 */
package com.pelbelor.xxxx.aphone.util;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;
import zipfile.ZipArchive;
import app.zip.progress.ZipProgressMonitor;

public class ZipUtil {
    private static final String TAG = "ZipUtil";

    /**
     * 在目录下按条目名创建文件，必要时创建上级目录
     *
     * @param folderPath 所在目录
     * @param fileName   条目名，可含 "/"
     * @return 目标文件
     */
    public static File createEntryFile(String folderPath, String fileName) {

        // Example: folder /a with entry x/y/z.txt creates /a/x/y and returns /a/x/y/z.txt, while
        // an entry without a slash returns /a/name and creates no folders. The returned file
        // itself is never created here.
        String[] split = fileName.split("/");
        File ret = new File(folderPath);
        if (split.length > 1) {
            for (int i = 0; i < split.length - 1; i++) {
                ret = new File(ret, split[i]);
            }
            Log.d(TAG, "1ret = " + ret);
            if (!ret.exists()) {
                ret.mkdirs();
            }
            ret = new File(ret, split[split.length - 1]);
            Log.d(TAG, "2ret = " + ret);
        } else {
            ret = new File(ret, fileName);
        }

        return ret;
    }


    /**
     * 解压
     *
     * @param pathDest 解压到哪里
     * @param filePath 待解压的文件
     * @param password 解压密码
     * @param listener 解压回调
     */
    public static void unzipAsync(final String pathDest, final String filePath, final String password, @Nullable final AbcTimeZipManager.DownloadListener listener) {
        // Returns soon after starting. Progress, completion and failure reach the listener from
        // the polling thread, not from the caller's thread.
        Log.d(TAG, "unzip file");
        try {
            File pathDestFile = new File(pathDest);
            // mkdirs also creates missing parents, and its result is not checked; any exception in
            // this block returns before the archive is opened.
            if (!pathDestFile.exists() || !pathDestFile.isDirectory()) {
                new File(pathDest).mkdirs();
            }
            Log.d(TAG, "folderPath = " + pathDest);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {

            Log.d(TAG, "zip file path = " + filePath);
            ZipArchive zipArchive = new ZipArchive(filePath);

            zipArchive.setCharset("UTF-8");

            // An invalid or non-zip file only logs and returns, so the listener gets no onStart,
            // onComplete or onFail.
            if (!zipArchive.isValidZip()) {
                Log.e(TAG, "文件损坏或者非ZIP文件");
                return;
            }
            if (zipArchive.isEncrypted()) {
                // The password is read only for encrypted archives, so it may be null for plain
                // ones; a null password on an encrypted archive throws NullPointerException.
                zipArchive.setPassword(password.toCharArray());
            }
            final ZipProgressMonitor progressMonitor = zipArchive.getProgressMonitor();
            final Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (listener != null) {
                            listener.onStart();
                        }
                        // The state is checked after each progress report, so the final percentage
                        // reaches the listener before onComplete. At least one onProgress call
                        // happens even when extraction finished before polling began.
                        while (true) {

                            Thread.sleep(50);
                            int percent = progressMonitor.getPercentDone();
                            if (listener != null) {
                                listener.onProgress(percent);
                            }
                            if (progressMonitor.getState() == 0) {
                                break;
                            }
                        }
                        if (listener != null) {
                            listener.onComplete();
                        }
                        Log.e(TAG, "unzip finish");
                    } catch (InterruptedException e) {
                        // onFail is called only when the 50 ms sleep is interrupted.
                        if (listener != null) {
                            listener.onFail(e.getMessage());
                        }
                        e.printStackTrace();
                    } finally {
                        // deleteOnExit only schedules the archive for deletion when the JVM exits,
                        // and it is scheduled on both the completed path and the interrupted path.
                        new File(filePath).deleteOnExit();
                    }
                }
            });
            // State is forced to 1 before the extraction starts, not in the polling thread, which
            // could start after a small archive is already done; the loop exits once it reports 0.
            progressMonitor.setState(1);
            zipArchive.setRunInThread(true);
            Log.e(TAG, "unzip start");
            zipArchive.extractAll(pathDest);
            t.start();

        } catch (ZipException e) {
            // A ZipException while opening, checking or starting is only printed; the listener
            // hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * Same steps as unzipAsync, reporting to a TimeBookZipManager.ZipProgressListener instead; the
     * notes on unzipAsync apply line for line.
     */
    public static void unzipWithTimeBookCallback(final String pathDest, final String filePath, final String password, @Nullable final TimeBookZipManager.ZipProgressListener listener) {
        Log.d(TAG, "unzip file");
        try {
            File pathDestFile = new File(pathDest);
            if (!pathDestFile.exists() || !pathDestFile.isDirectory()) {
                new File(pathDest).mkdirs();
            }
            Log.d(TAG, "folderPath = " + pathDest);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {

            Log.d(TAG, "zip file path = " + filePath);
            ZipArchive zipArchive = new ZipArchive(filePath);

            zipArchive.setCharset("UTF-8");

            if (!zipArchive.isValidZip()) {
                Log.e(TAG, "文件损坏或者非ZIP文件");
                return;
            }
            if (zipArchive.isEncrypted()) {
                zipArchive.setPassword(password.toCharArray());
            }
            final ZipProgressMonitor progressMonitor = zipArchive.getProgressMonitor();
            final Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (listener != null) {
                            listener.onStart();
                        }
                        while (true) {

                            Thread.sleep(50);
                            int percent = progressMonitor.getPercentDone();
                            if (listener != null) {
                                listener.onProgress(percent);
                            }
                            if (progressMonitor.getState() == 0) {
                                break;
                            }
                        }
                        if (listener != null) {
                            listener.onComplete();
                        }
                        Log.e(TAG, "unzip finish");
                    } catch (InterruptedException e) {
                        if (listener != null) {
                            listener.onFail(e.getMessage());
                        }
                        e.printStackTrace();
                    } finally {
                        new File(filePath).deleteOnExit();
                    }
                }
            });
            // State is forced to 1 before the extraction starts, not in the polling thread, which
            // could start after a small archive is already done; the loop exits once it reports 0.
            progressMonitor.setState(1);
            zipArchive.setRunInThread(true);
            Log.e(TAG, "unzip start");
            zipArchive.extractAll(pathDest);
            t.start();

        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

}
