package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zhl.common.oauth.OauthApplicationLike;

/**
 * A trace of long jobs (dubbing mixes, web page captures) appended to handle_log.txt in the app's
 * files folder, one time-stamped line an entry, so a failed job can be followed afterwards.
 */
public class HandleFileStore {
    private static final long MAX_SIZE = 1024 * 1024;
    private static HandleFileStore instance;

    private final File file;

    private HandleFileStore(Context context) {
        file = new File(context.getFilesDir(), "handle_log.txt");
    }

    public static synchronized HandleFileStore getInstance() {
        if (instance == null) {
            instance = new HandleFileStore(OauthApplicationLike.getOauthApplicationContext());
        }
        return instance;
    }

    public synchronized void write(String message) {
        // A full log starts over rather than growing without end.
        boolean append = file.length() < MAX_SIZE;
        try (FileWriter writer = new FileWriter(file, append)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void log(String message) {
        write(message);
    }
}
