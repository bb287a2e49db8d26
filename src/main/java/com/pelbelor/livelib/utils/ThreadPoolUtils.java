/*
 * Shares one lazily created pool of up to 20 threads across the app and offers execute and submit
 * shortcuts to it.
 */
package com.pelbelor.livelib.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * keepAliveTime=3s 闲置3秒即释放
 */
public class ThreadPoolUtils {
    private static final int CORE_POOL_SIZE = 20, MAX_POOL_SIZE = 20;
    private static final long KEEP_ALIVE_TIME = 3;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Volatile so the double-checked creation in getExecutor publishes a fully built pool to other
     * threads.
     */
    private static volatile ThreadPoolExecutor executor;

    private static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ThreadPoolUtils.class) {
                if (executor == null) {
                    // With an unbounded queue the pool never grows past its 20 core threads.
                    // AbortPolicy rejects only once the queue holds Integer.MAX_VALUE tasks or the
                    // pool is shut down.
                    executor = new ThreadPoolExecutor(
                            CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                            new LinkedBlockingDeque<Runnable>(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }

        // Applied on every call, which repeats the same setting; it lets idle core threads end
        // after 3 seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);

        return executor;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    /**
     * Unlike with execute, an exception from the task is kept in the Future and surfaces only
     * through get.
     */
    public static Future<?> submit(Runnable runnable) {
        return getExecutor().submit(runnable);
    }

    public static <T> Future<T> submitWithResult(Runnable runnable, T result) {
        return getExecutor().submit(runnable, result);
    }

    public static <T> Future<T> submitCallable(Callable<T> call) {
        return getExecutor().submit(call);
    }
}
