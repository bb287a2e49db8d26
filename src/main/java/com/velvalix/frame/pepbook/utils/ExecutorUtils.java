/*
 * Holds one fixed pool of five threads, created at class load and shared by every caller.
 */
package com.velvalix.frame.pepbook.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    private static final ExecutorService executor=Executors.newFixedThreadPool(5);
    public static  synchronized ExecutorService getExecutor(){
        return executor;
    }
}
