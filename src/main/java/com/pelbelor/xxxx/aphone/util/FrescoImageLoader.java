/*
 * Supplies images to the UnicornImageLoader interface through the Fresco image pipeline, in an
 * asynchronous form and a synchronous form. The async path builds a request, resized when asked,
 * and fetches the decoded image. On the UI thread it then copies the bitmap to RGB_565 in an
 * AsyncTask before reporting it to the listener. The sync path only answers from Fresco's bitmap
 * memory cache and returns null otherwise. Both paths hand callers a copy, so Fresco's own
 * reference can be closed right after copying.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class FrescoImageLoader implements UnicornImageLoader {

    private Context context;

    public FrescoImageLoader(Context context) {
        // Only the application context is stored, not the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener loaderListener) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
        // Resizing applies only when both sizes are positive; zero or negative values fetch the
        // image without resize options.
        if (width > 0 && height > 0) {
            ResizeOptions resizeOptions = new ResizeOptions(width, height);
            builder.setResizeOptions(resizeOptions);
        }
        ImageRequest imageRequest = builder.build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
        BaseBitmapDataSubscriber bitmapDataSubscriber = new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                if (null != loaderListener) {
                    // Holds the image open until the background copy has finished.
                    final CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                    // The copy runs off the main thread; doInBackground closes the reference in
                    // finally whether or not the copy succeeds, and onPostExecute reports back on
                    // the main thread.
                    new AsyncTask<Bitmap, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Bitmap... params) {
                            Bitmap loadedBitmap = params[0];
                            Bitmap cacheBitmap = null;
                            try {
                                if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                                    // RGB_565 drops alpha and uses two bytes per pixel; the copy
                                    // is immutable and separate from the bitmap Fresco keeps
                                    // behind the reference.
                                    cacheBitmap = loadedBitmap.copy(Bitmap.Config.RGB_565, false);
                                }
                            } finally {
                                CloseableReference.closeSafely(imageReference);
                            }
                            return cacheBitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            if (null != bitmap) {
                                loaderListener.onLoadComplete(bitmap);
                            } else {
                                // A null copy, from a null or recycled source bitmap, is reported
                                // as a failure with no cause.
                                loaderListener.onLoadFailed(null);
                            }
                        }
                    }.execute(bitmap);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (null != loaderListener) {
                    loaderListener.onLoadFailed(dataSource.getFailureCause());
                }
            }
        };
        // Callbacks run immediately on the UI thread, which is why the copy is handed to an
        // AsyncTask.
        dataSource.subscribe(bitmapDataSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        Bitmap cacheBitmap = null;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Only memory-cached images are served; a URI that is not in the bitmap cache returns null
        // at once, without starting a fetch.
        if (imagePipeline.isInBitmapMemoryCache(Uri.parse(uri))) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
            if (width > 0 && height > 0) {
                ResizeOptions resizeOptions = new ResizeOptions(width, height);
                builder.setResizeOptions(resizeOptions);
            }
            ImageRequest imageRequest = builder.build();
            // Asks only the bitmap memory cache, so getResult below may already hold the image or
            // may be null.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchImageFromBitmapCache(imageRequest, context);
            CloseableReference<CloseableImage> imageReference = dataSource.getResult();
            try {
                if (imageReference != null) {
                    CloseableImage image = imageReference.get();
                    if (image != null && image instanceof CloseableBitmap) {
                        Bitmap loadedBitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                        if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                            cacheBitmap = loadedBitmap.copy(Bitmap.Config.RGB_565, false);
                        }
                    }
                }
            } finally {
                // The data source and the reference are both closed after copying, including when
                // the copy fails, so the cache entry is not held open.
                dataSource.close();
                CloseableReference.closeSafely(imageReference);
            }
        }
        return cacheBitmap;
    }
}
