/*
 * Downloads the items of a group one at a time and hands each finished file to ZipExecutor for
 * extraction. start reports zero progress and calls downItem, which starts the item at index. The
 * shared DownloadCallback advances index on finish or error and calls downItem again, so items run
 * strictly in sequence. Group progress adds the sizes of finished items to the current item's
 * offset. When index passes the end of the list, the group is removed from PepDownloadManager and
 * the listener's onFinish is called.
 */
package com.velvalix.frame.pepbook.download;

import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.download.Utils;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.pepbook.DownloadListener;
import com.velvalix.frame.pepbook.PepDownloadManager;
import com.velvalix.frame.pepbook.ZipExecutor;
import com.velvalix.frame.pepbook.zip.ZipTask;

import java.io.File;
import java.util.List;

public class GroupTask extends AbsTask<GroupDownloadInfo> {




    /**
     * Sum of the sizes of finished items, used as the base offset for group progress.
     */
    private volatile long currentLen;
    private int index;
    private DownloadData downloadData;
    private long total;
    /**
     * Taken from onStart's maxOffset and cast to int; it is added to currentLen when that item
     * finishes.
     */
    private int lastFileSize;
    private GroupDownloadListener listener;
    private DownloadInfo currentInfo;
    DownloadManger downloadManger;

    private volatile List<DownloadInfo> groupList;

    public GroupTask(GroupDownloadInfo groupDownloadInfo , GroupDownloadListener listener) {
        super(groupDownloadInfo);
        this.groupList = groupDownloadInfo.getDownloadInfos();
        this.listener = listener;
        index = 0;
        // May be 0, in which case the first item's maxOffset in onStart replaces it.
        total = groupDownloadInfo.getTotalSize();

        downloadManger = DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());

    }

    @Override
    public void cancel() {
        info.setDownloadState(0);
        // currentInfo is set only after downItem or download has run.
        downloadManger.cancel(currentInfo.getUrl());
        downloadManger.destroy(currentInfo.getUrl());
        PepDownloadManager.getInstance().removeDownload(info.getDownloadId());
    }

    /**
     * Starts the given item with the shared callback without changing index, so its finish or
     * error still advances to the next list entry.
     */
    public void download(DownloadInfo info) {
        currentInfo = info;
        downloadData = currentInfo.createData();
        downloadManger.start(downloadData,downloadListener);

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean resume() {
        return false;
    }

    /**
     * Moves past the current item without starting it.
     */
    public void next(){
        index++;
        downItem();
    }

    @Override
    public void start() {
        if (listener != null) {
            listener.onProgress(info.downloadId, 0, total,0);
        }
        downItem();
    }

    private DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onError(String msg) {
            // A failed item still counts as done, but currentLen is not increased, and the
            // listener hears of the error before the next item starts.
            index++;
            if(listener != null){
                listener.onError(info.getDownloadId(),msg);
            }
            downItem();
        }

        @Override
        public void onFinish(File file) {
            // Runs before index moves, so it still sees the finished item's currentInfo.
            unzip(file);
            index++;

            downloadManger.destroy(downloadData.getId());
            currentLen += lastFileSize;

            downItem();
        }

        @Override
        public void onWait() {
        }

        @Override
        public void onStart(long offset, long maxOffset, float percent) {
            lastFileSize = (int) maxOffset;
            if (total == 0) {
                total = maxOffset;
            }
        }

        @Override
        public void onProgress(long offset, long maxOffset, float percent, String currentIp) {
            if (listener != null) {
                // For example, with total 1000, 400 bytes from finished items and offset 100 on
                // the current item, getPercentage gets 500 and 1000; the result goes to
                // onUnzipProgress.
                percent = Utils.getPercentage(currentLen + offset, total);
                listener.onUnzipProgress(info.getDownloadId(), percent , currentIp);
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onCancel() {
        }

    };

    /**
     * 下载
     */
    private void downItem() {

        if (index < groupList.size()) {
            DownloadInfo info = groupList.get(index) ;
            currentInfo = info;


            if (listener != null) {
                // When modifyUrl returns true this task starts nothing, and only download or next
                // moves the group on; with a null listener no item is started.
                if (!listener.modifyUrl(info,this)) {
                    downloadData = currentInfo.createData();
                    downloadManger.start(downloadData,downloadListener);

                }
            }


        } else {
            // Uses the group's info field, not the local item.
            PepDownloadManager.getInstance().removeDownload(info.getDownloadId());

            listener.onFinish(info.getDownloadId());

        }
    }

    private void unzip(File file) {

        // Extracts into the directory holding the downloaded file; this ZipTask has no listener,
        // and the item id is the executor key.
        ZipTask zipTask = new ZipTask(currentInfo.downloadId,file.getAbsolutePath(), file.getParentFile().getAbsolutePath(),true);

        ZipExecutor.getInstance().submit(currentInfo.getDownloadId(), zipTask );
    }


    public interface GroupDownloadListener extends DownloadListener {

        /**
         * A true result means the listener takes over starting this item.
         */
        boolean modifyUrl(DownloadInfo downloadInfo , GroupTask task);
    }
}
