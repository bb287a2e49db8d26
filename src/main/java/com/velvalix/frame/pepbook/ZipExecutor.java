/*
 * Singleton TaskHandler for ZipTask objects. Its runTask passes each task to the ExecutorService
 * obtained from ExecutorUtils when the instance is built. PepDownloadManager.isUnzip asks this
 * instance whether a given id is running.
 */
package com.velvalix.frame.pepbook;

import com.velvalix.frame.pepbook.listener.TaskHandler;
import com.velvalix.frame.pepbook.utils.ExecutorUtils;
import com.velvalix.frame.pepbook.zip.ZipTask;

import java.util.concurrent.ExecutorService;

public class ZipExecutor extends TaskHandler<ZipTask> {

    private static ZipExecutor instance;
    private ExecutorService executor;

    private ZipExecutor() {
        executor = ExecutorUtils.getExecutor();
    }

    public static ZipExecutor getInstance() {
        if (instance == null) {
            synchronized (ZipExecutor.class) {
                if (instance == null) {
                    instance = new ZipExecutor();
                }
            }
        }
        return instance;
    }

    @Override
    public void runTask(ZipTask zipTask) {
        // execute accepts a Runnable, so ZipTask must be runnable; the task then runs on the
        // executor rather than in the calling method.
        executor.execute(zipTask);
    }


}
