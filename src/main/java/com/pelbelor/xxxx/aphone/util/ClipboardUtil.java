/*
 * Copies plain text to the system clipboard through the ClipboardManager of the application
 * context held by OauthApplicationLike, so callers need no Context of their own; each call
 * replaces the current primary clip.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import zhl.common.oauth.OauthApplicationLike;

/**
 * <p/>
 * Description: 剪切板工具
 * </p>
 */
public class ClipboardUtil {

    /**
     * 拷贝文本至剪切板
     *
     * @param label 剪切板标识
     * @param text  需要拷贝的文本
     */
    public static void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) OauthApplicationLike.getOauthApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }
}
