/*
 * Handles the reply to the add-to-favourites request that CollectClickListener sends, reaching the
 * page and its star icon through that listener's fields. A failure only shows the message. A
 * success whose result flag is true shows a confirmation, swaps the icon to the collected
 * drawable, marks the page collected and logs an analytics event when the word entry is present.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * 添加收藏回调
 */
class CollectAddCallback implements RequestCallback {
    final CollectClickListener listener;

    CollectAddCallback(CollectClickListener collectClickListener) {
        this.listener = collectClickListener;
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        listener.activity.toast(msg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A reply that arrives with a false flag changes nothing, so the icon and the collected
        // flag keep their previous state.
        if (result.getR()) {
            listener.activity.toast(listener.activity.getResources().getString(R.string.collect_success));
            listener.collectIcon.setImageDrawable(listener.activity.getResources().getDrawable(R.drawable.icon_word_collected));
            listener.activity.collected = true;
            if (listener.activity.wordInfo != null && listener.activity.wordInfo.word_info != null) {
                AnalyticsEvents.logDictionaryCollectClick("英文", listener.activity.wordInfo.word_info.id, listener.activity.wordInfo.word_info.word);
            }
        }
    }
}
