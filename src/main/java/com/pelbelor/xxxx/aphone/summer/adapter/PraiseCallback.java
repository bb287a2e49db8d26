package com.pelbelor.xxxx.aphone.summer.adapter;

import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookResultEntity;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * Sets the local like state to the requested one only after the request succeeds; on failure the
 * entity is left as it was.
 */
class PraiseCallback implements RequestCallback {
    final PraiseClickListener listener;
    private final int target;

    PraiseCallback(PraiseClickListener listener) {

        this.listener = listener;
        // 1 - praised swaps 0 and 1, so praised must be 0 or 1.
        this.target = 1 - listener.entity.praised;
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        //点赞或取消点赞
        ReadingBookResultEntity entity = this.listener.entity;
        if (entity.praised == this.target) {
            return;
        }
        entity.praised = this.target;
        if (entity.praised == 1) {
            entity.praise_count++;
        } else {
            entity.praise_count--;
        }
        // Redraws the row at the position captured when it was bound.
        this.listener.adapter.notifyItemChanged(this.listener.position);
    }

    @Override
    public void onFailure(Request2 request, String msg) {
    }
}
