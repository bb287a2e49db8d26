/*
 * A concrete download description that turns its fields into a DownloadData for the download
 * manager.
 */
package com.velvalix.frame.pepbook.download;

import android.text.TextUtils;

import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.pepbook.StringHolder;

public class DownloadInfo extends AbsDownloadInfo{



    public DownloadInfo(String downloadId) {
        super(downloadId);
    }

    public DownloadInfo(String downloadId , String url , String name , String dirPath) {
        super(downloadId ,url , name ,dirPath);

    }

    public DownloadInfo(String downloadId , String url , String name , String dirPath , int mode) {
        super(downloadId ,url , name ,dirPath , mode);

    }

    /**
     * Does nothing, so totalSize keeps whatever value was set on it.
     */
    @Override
    public void calcTotal() {

    }

    /**
     * Builds a new DownloadData on each call. An empty or null dirPath falls back to the
     * StringHolder value, the download is split into 4 child tasks, and mode D_DIRECT becomes type
     * 0 while D_302 or any other mode becomes type 3.
     */
    public DownloadData createData() {
        DownloadData data = new DownloadData();
        data.setPath(TextUtils.isEmpty(dirPath)?StringHolder.getInstance().getValue():dirPath);
        data.setUrl(url);
        data.setId(downloadId);
        data.setName(name);
        data.setChildTaskCount(4);
        data.setType(mode==D_DIRECT?0:3);
        return data;
    }
}
