/*
 * Handles the answer to the study-record request sent by ensureBookSelected, keeping the subject
 * id and continuation so the dialog path can hand them on to RecommendDialogCallback.
 */
package com.pelbelor.xxxx.aphone.common.util;

import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.RecommendBookDialog;
import com.pelbelor.xxxx.aphone.util.HawkCache;

import zhl.common.base.ActivityStack;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

class RecommendCheckCallback implements RequestCallback {
    final int subjectId;
    final BookRecommendHelper.ContinueCallback callback;

    RecommendCheckCallback(int subjectId, BookRecommendHelper.ContinueCallback callback) {
        this.subjectId = subjectId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Acts only on a true result with a body. if_first 0 shows the recommendation dialog over
        // the current activity and leaves continuing to the dialog's listener; any other value
        // means the server already has a book, which is cached under both keys before continuing.
        if (result.getR()) {
            StudyRecordEntity entity = (StudyRecordEntity) result.getT();

            if (entity != null) {
                if (entity.if_first == 0) {
                    RecommendBookEntity recommendInfo = entity.recommend_info;
                    // With if_first 0 and no recommendation, nothing is shown and the continuation
                    // does not run.
                    if (recommendInfo != null) {
                        RecommendBookDialog.newInstance(recommendInfo, new RecommendDialogCallback(this))
                                .showDialog(ActivityStack.instance().currentActivity().getSupportFragmentManager());
                    }
                } else {
                    HawkCache.put(BookRecommendHelper.subjectIsSetBookCacheKey(subjectId), Boolean.TRUE);
                    HawkCache.put(BookRecommendHelper.subjectCourseIdCacheKey(subjectId), entity.book_id);
                    if (callback != null) {
                        callback.onContinue();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {

    }
}
