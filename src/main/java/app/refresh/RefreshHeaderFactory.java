/*
 * Builds the RefreshHeader for a layout from its Context; both arguments and the result are
 * non-null.
 */
package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * RefreshHeader 构建工厂
 */
public interface RefreshHeaderFactory {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
