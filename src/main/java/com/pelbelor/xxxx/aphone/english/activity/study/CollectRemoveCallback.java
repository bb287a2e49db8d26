/*
 * Handles the reply to the remove-from-favourites request sent by CollectClickListener. On a
 * successful result it shows a notice, swaps the star back to the uncollected drawable and clears
 * the page's collected flag. It then posts a CollectChangedEvent on the default EventBus so
 * subscribers elsewhere can react. A failure only shows the message.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import com.pelbelor.xxxx.aphone.R;

import de.greenrobot.event.EventBus;

import event.CollectChangedEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * 取消收藏回调
 */
class CollectRemoveCallback implements RequestCallback {
    final CollectClickListener listener;

    CollectRemoveCallback(CollectClickListener collectClickListener) {
        this.listener = collectClickListener;
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        listener.activity.toast(msg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if(result.getR()){
            listener.activity.toast(listener.activity.getResources().getString(R.string.collect_exit));
            listener.collectIcon.setImageDrawable(listener.activity.getResources().getDrawable(R.drawable.icon_word_uncollect));
            listener.activity.collected = false;
            EventBus.getDefault().post(new CollectChangedEvent());
        }
    }
}
