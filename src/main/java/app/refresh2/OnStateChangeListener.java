/*
 * Reports one RefreshState transition, passing the layout object together with the state it left
 * and the state it entered.
 */
package app.refresh2;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import h2.GetSchoolListByKeywordRequest;

public interface OnStateChangeListener {

    /**
     * 状态改变时触发
     */
    void onStateChanged(@NonNull GetSchoolListByKeywordRequest refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
