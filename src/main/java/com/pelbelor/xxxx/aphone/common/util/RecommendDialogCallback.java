/*
 * Acts on the user's choice in the recommendation dialog: reselecting opens the book picker with
 * the shown book, while starting to learn submits that book, reusing the subject id and
 * continuation held by the RecommendCheckCallback.
 */
package com.pelbelor.xxxx.aphone.common.util;

import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.RecommendBookDialog;

import zhl.common.oauth.OauthApplicationLike;

class RecommendDialogCallback implements RecommendBookDialog.OnRecommendBookActionListener {
    final RecommendCheckCallback outer;

    RecommendDialogCallback(RecommendCheckCallback checkCallback) {
        outer = checkCallback;
    }

    @Override
    public void onReselect(RecommendBookEntity vo) {
        BookSelectActivity.start(OauthApplicationLike.getInstance(), vo, 3);
    }

    @Override
    public void onStartLearning(RecommendBookEntity vo) {
        BookRecommendHelper.submitRecommendBook(vo, outer.subjectId, outer.callback);
    }
}
