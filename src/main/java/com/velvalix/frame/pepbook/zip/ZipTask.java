/*
 * Unzips one archive into a target directory as a named task and reports start, progress, errors
 * and completion to an optional listener. excute runs the whole job in order: it checks that the
 * archive exists, lets the listener skip extraction, then calls ZipUtil.unzip with a callback that
 * tags progress and errors with the task name. After a successful unzip it can delete the archive,
 * and it then reports finish. Every exit path passes the task name to ZipExecutor.removeTask.
 * start, pause and cancel do nothing, and resume always returns false.
 */
package com.velvalix.frame.pepbook.zip;

import com.velvalix.frame.pepbook.download.ITask;
import com.velvalix.frame.pepbook.download.NamedRunable;
import com.velvalix.frame.pepbook.ZipExecutor;

import java.io.File;

public class ZipTask extends NamedRunable implements ITask {

    private String targetDir;
    private String zipPath;
    private ZipTaskListener listener;
    private boolean deleteZipAfter;

    @Override
    public void start() {

    }

    /**
     * Builds a task with no listener, so it runs without reporting anything.
     */
    public ZipTask(String name, String zipPath, String targetDir, boolean deleteZipAfter) {
        this(name, zipPath, targetDir, deleteZipAfter, null);
    }

    public ZipTask(String name, String zipPath, String targetDir, boolean deleteZipAfter, ZipTaskListener listener) {
        super(name);
        this.zipPath = zipPath;
        this.targetDir = targetDir;
        this.deleteZipAfter = deleteZipAfter;
        this.listener = listener;
    }

    @Override
    protected void excute() {
        // The listener may be null, so every callback in this method is guarded.
        if(listener!=null){
            listener.onStart(name);
        }
        File file = new File(zipPath);
        if (!file.exists()) {
            if(listener!=null){
                listener.onError(name,"File not Exist please check");
            }
            ZipExecutor.getInstance().removeTask(name);
            return;
        }
        // Interception is checked only after the file is known to exist, so a missing archive
        // always reports onError and never onFinish. This path and the missing-file path return
        // before the try block, so they call removeTask themselves.
        if (listener != null && listener.canInterceptZip(name, zipPath, targetDir)) {
            listener.onFinish(name);
            ZipExecutor.getInstance().removeTask(name);
            return;
        }
        try {

            // The anonymous callback captures name, so the listener gets the task name with each
            // progress value and error.
            ZipUtil.unzip(targetDir, file.getAbsolutePath(),true, new ZipCallback() {
                @Override
                public void onProgress(int progress) {
                    if (listener != null) {
                        listener.onProgress(name,progress);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    if (listener != null) {
                        listener.onError(name,errorMsg);
                    }
                }
            });
            // The archive is deleted only when unzip returned without throwing, so a failed
            // extraction leaves it in place.
            if (deleteZipAfter && file.exists()) {
                file.delete();
            }
            if(listener!=null){
                listener.onFinish(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(listener!=null){
                // getMessage may be null, so the listener can receive a null errorMsg.
                listener.onError(name,e.getMessage());
            }
        } finally {
            // This runs after success and after a caught exception, so the task is removed on both
            // paths.
            ZipExecutor.getInstance().removeTask(name);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public boolean resume() {
        return false;
    }

    @Override
    public void cancel() {

    }
}
