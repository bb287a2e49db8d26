package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.List;

/** A {@link ResourceDownloader}, under the name the dubbing, course and lesson screens use. */
public class DownloadTask extends ResourceDownloader {

    public DownloadTask(int downloadId, Context context, List<ResourceFileEn> resources, DownloadListener listener) {
        super(downloadId, context, resources, listener);
    }
}
