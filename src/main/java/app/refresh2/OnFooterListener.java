package app.refresh2;

import androidx.annotation.NonNull;

import h2.GetSchoolListByKeywordRequest;

/**
 * 加载尾监听器
 */

public interface OnFooterListener {

    /**
     * 加载尾开始加载
     */
    void onFooterStart(@NonNull GetSchoolListByKeywordRequest footer);
}
