/*
 * Contract for compressing images by index, with events reported through UploadListener, plus a
 * maximum-size setting, image loading and cancellation. The listener covers start, progress,
 * per-item compression and completion, error, success and finish.
 */
package app.upload;

import android.net.Uri;

import java.io.File;

public interface ImageUploader {

    void compressImage(int index, Uri uri, UploadListener listener);

    void setMaxSize(int maxSize);

    void loadImage(Uri uri);

    void cancel();

    interface UploadListener {

        void onStart();

        void onProgress(int progress);

        void onCompressed(int index, File file);


        void onItemCompleted(int index, File file);

        void onError(Exception e);

        void onSuccess(File file);

        void onFinish();
    }
}
