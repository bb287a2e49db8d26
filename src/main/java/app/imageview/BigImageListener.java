/*
 * Callbacks for a BigImageView load: start, progress, finish, and supplying the loading view.
 */
package app.imageview;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface BigImageListener {

    void onStart();

    void onProgress(int progress);

    void onFinish();

    View createLoadingView(BigImageView view);
}
