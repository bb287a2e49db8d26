/*
 * Share listener base that makes subclasses handle onResult, while the cancel and error callbacks
 * do nothing unless overridden.
 */
package com.pelbelor.xxxx.aphone.common.util;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享监听
 */

public abstract class ShareListenerAdapter implements UMShareListener {

    @Override
    public abstract void onResult(SHARE_MEDIA share_media);

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }
}
