/*
 * Toggles the favourite state of the shown word when the star icon is tapped. It picks the request
 * from the page's collected flag and passes itself to the matching callback, so that callback can
 * update the same page and icon.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.ImageView;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

class CollectClickListener implements View.OnClickListener {
    final DictionarySearchEnglishResultActivity activity;
    final ImageView collectIcon;

    CollectClickListener(DictionarySearchEnglishResultActivity dictionarySearchEnglishResultActivity, ImageView collectIcon) {
        this.activity = dictionarySearchEnglishResultActivity;
        this.collectIcon = collectIcon;
    }

    @Override
    public void onClick(View v) {
        // This flag changes only when a callback gets a successful reply, so taps made before then
        // send the same request again.
        if (activity.collected) {
            //已经收藏，取消收藏
            activity.searchByKeyword(activity.wordInfo.word_info.id,SubjectEnum.ENGLISH.getSubjectId(),
                    new CollectRemoveCallback(this));
        } else {
            //收藏
            activity.searchByQuery(activity.wordInfo.word_info.id,SubjectEnum.ENGLISH.getSubjectId(),
                    new CollectAddCallback(this));
        }
    }
}
