/*
 * Keeps one shared ImageLoader and forwards every load call to it. When constructed, it takes the
 * proxy from PRSDKManager if one is set, and otherwise a DefaultImageLoader. setImageLoader can
 * swap the loader later for all callers of the shared instance.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.velvalix.frame.diandu.PRSDKManager;

public class ImageLoaderManager {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FALLBACK = 0;

    private static ImageLoaderManager instance;

    private ImageLoader imageLoader;

    /**
     * The proxy is read only once, here, so a proxy set on PRSDKManager after the first
     * getInstance call is not picked up unless setImageLoader is called.
     */
    public ImageLoaderManager() {
        if(PRSDKManager.getInstance().getImageLoadProxy()!=null){
            imageLoader = PRSDKManager.getInstance().getImageLoadProxy();
        }else {
            imageLoader = new DefaultImageLoader();
        }
    }

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                // The second null check runs under the class lock, so threads that passed the
                // first check together construct the manager only once.
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    public void load(Context context, String url, int errorImageResId, ImageView imageView) {
        imageLoader.load(context, url, errorImageResId, imageView);
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

}
