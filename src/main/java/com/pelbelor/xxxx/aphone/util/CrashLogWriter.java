/*
 * Writes a crash text to a new timestamped file under the external Downloads folder, then empties
 * two shared log buffers whether the write succeeded or failed. The static saveCrashLog builds its
 * own directory path, so it depends on neither the constructor nor the instance field.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.Environment;

import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogWriter {
    /**
     * The constructor sets this directory path, but saveCrashLog recomputes the same path locally
     * and never reads this field.
     */
    String logDirPath;

    public CrashLogWriter() {
        logDirPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DOWNLOADS + File.separator + "zhl_crash_log";
    }

    public static void saveCrashLog(String crashLog) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateStr = simpleDateFormat.format(new Date());
        // The timestamp has one-second precision, so two crashes in the same second get the same
        // file name.
        String logFileName = "crash-" + dateStr + ".log";
        String logDirPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DOWNLOADS + File.separator + "zhl_crash_log";
        try {
            File logDir = new File(logDirPath);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }

            File logFile = new File(logDir.getAbsolutePath() + File.separator + logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            // FileWriter is opened without append, so a file that already has this name is
            // overwritten rather than extended.
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile));
            bufferedWriter.append(crashLog);

            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
        } finally {
            // The finally block runs after a successful write and after a caught exception alike.
            // It logs the buffer before and after clearing, so both shared buffers are empty for
            // the next crash.
            Logger2.error("清除前：" + OwnApplicationLike.buffer.toString());
            if (OwnApplicationLike.buffer.length() > 0) {
                OwnApplicationLike.buffer.delete(0, OwnApplicationLike.buffer.length());
            }
            if (LWDataSingleton.getInstance().logRecord.length() > 0) {
                LWDataSingleton.getInstance().logRecord.delete(0, LWDataSingleton.getInstance().logRecord.length());
            }
            Logger2.error("清除后：" + OwnApplicationLike.buffer.toString());
        }
    }
}
