package app.refresh2;

import androidx.annotation.NonNull;

import h2.GetSchoolListByKeywordRequest;

/**
 * 刷新头监听器
 */

public interface OnHeaderListener {

    /**
     * 刷新头开始刷新
     */
    void onHeaderStart(@NonNull GetSchoolListByKeywordRequest header);
}
