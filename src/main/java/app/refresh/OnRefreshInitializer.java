/*
 * Single-method callback handed a non-null RefreshLayout so the implementer can configure it.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshInitializer {

    /**
     * 初始化 刷新加载控件
     * @param refreshLayout 刷新布局
     */
    void initialize(@NonNull RefreshLayout refreshLayout);
}
