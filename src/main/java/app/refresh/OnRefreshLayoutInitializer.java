/*
 * Same single method as OnRefreshInitializer: the implementer receives a non-null RefreshLayout to
 * configure.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLayoutInitializer {

    /**
     * 初始化 刷新加载控件
     * @param refreshLayout 刷新布局
     */
    void initialize(@NonNull RefreshLayout refreshLayout);
}
