package com.pelbelor.xxxx.aphone.util.video;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work (file copies, encodes, picture processing) off the main thread, one task after another. */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
