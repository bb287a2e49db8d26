package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refreshapi.RefreshHeader;
import refreshapi.RefreshLayout;

/**
 * RefreshHeader 构建工厂
 */
public interface RefreshHeaderFactory {
    /**
     * Must return a header; the result is marked non-null.
     */
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
