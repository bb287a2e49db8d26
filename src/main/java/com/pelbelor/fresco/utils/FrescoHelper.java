/*
 * Static helpers around Fresco. initFresco configures the pipeline with downsampling and records
 * the package name that resUri needs, so it must run before resUri and before any loading call.
 * Each load method builds a DraweeController that reuses the view's previous controller and
 * attaches it to a SimpleDraweeView. Two of them add a listener that resizes the view from the
 * final image's width and height once that image arrives. The remaining methods only build Uri
 * values for assets, resources, files or possibly-null strings.
 */
package com.pelbelor.fresco.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 推荐使用
 * {@link #loadImageKeepAspect(SimpleDraweeView, Uri)}
 * 或
 * {@link #loadImageAdjustLayoutWidth(SimpleDraweeView, Uri)}
 *
 */
public class FrescoHelper {

    /**
     * Null until initFresco runs, and Java string concatenation would then put the text null into
     * resUri's host.
     */
    private static String packageName;

    /**
     * 初始化Fresco
     */
    public static void initFresco(Context context) {
        packageName = context.getPackageName();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(context, config);
    }

    /**
     * 加载图片时，使图片完整显示的加载方式
     *
     * @param imageUri 必填
     * @param view     必填
     */
    public static void loadImageKeepAspect(SimpleDraweeView view, Uri imageUri) {
        // Delegates directly, so the two methods behave identically.
        loadImageWithAspectRatio(view, imageUri);
    }

    /**
     * 加载图片时，会自动改写view的aspect
     *
     * @param view 必填
     */
    public static void loadImageWithAspectRatio(final SimpleDraweeView view, Uri imageUri) {
        // A null view is ignored and no request is started.
        if (view == null) return;
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) return;
                // The ratio is width over height, so a 400x200 image gives 2.0 and the view's
                // height is derived from its width.
                view.setAspectRatio((1.0f * imageInfo.getWidth()) / imageInfo.getHeight());
            }
        };
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setOldController(view.getController())//复用上次未销毁的controller
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .build();
        view.setController(draweeController);
    }

    /**
     * 看图片比例显示。有可能布局被撑开。加载图片时，会自动缩放以适应高度为布局中写定的高度。又能保证图片不被压缩
     *
     * @param view     必填
     */
    public static void loadImageAdjustLayout(final SimpleDraweeView view, Uri imageUri) {
        FrescoHelper.loadImageAdjustLayoutWidth(view, imageUri);
    }

    /**
     * 看图片比例显示。有可能布局被撑开。加载图片时，会自动缩放以适应高度为布局中写定的高度，宽度不足时加宽。又能保证图片不被压缩
     */
    public static void loadImageAdjustLayoutWidth(final SimpleDraweeView view, Uri imageUri) {
        if (view == null) return;
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) return;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // times is how much the image must shrink to match the layout height, which is
                // used as pixels, so the view needs a fixed height in its layout. For example, an
                // 800x400 image with a layout height of 200 gives times 2.0.
                float times = 1.0f * imageInfo.getHeight() / layoutParams.height;
                // Width only ever grows. Continuing the example, the scaled width of 400 replaces
                // a layout width of 300, while a layout width of 500 is kept and the aspect ratio
                // is left unchanged.
                if (layoutParams.width < (imageInfo.getWidth() / times)) {
                    layoutParams.width = (int) (imageInfo.getWidth() / times);
                    view.setLayoutParams(layoutParams);
                    // The ratio matches the new width, so the drawn height works out to exactly
                    // the layout height.
                    view.setAspectRatio((1.0f * imageInfo.getWidth()) / imageInfo.getHeight());
                }
            }
        };
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setOldController(view.getController())
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .build();
        view.setController(draweeController);
    }

    /**
     * 调整图片大小。影响图片显示方式。
     */
    public static void loadResizedImage(SimpleDraweeView view, String imageUrl, int width, int height, boolean keepAspectRatio) {
        // Progressive rendering lets progressive JPEGs show coarse scans before the download
        // completes.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true);
        // Resizing is requested only when both sizes are non-zero; a zero in either one sends the
        // request with no resize options.
        if (width != 0 && height != 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        // Unlike the load methods above, no listener or animation auto-play is set, so the view's
        // size is never changed here.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(draweeController);
    }

    /**
     * 调整图片大小。影响图片显示方式。
     */
    public static void loadResizedImageUri(SimpleDraweeView view, Uri imageUri, int width, int height, boolean keepAspectRatio) {
        // Same flow as loadResizedImage, but the caller supplies an already parsed Uri.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(imageUri).setProgressiveRenderingEnabled(true);
        if (width != 0 && height != 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(draweeController);
    }

    /**
     * 生成assets的uri
     */
    public static Uri assetUri(String nameInAssets) {
        return Uri.parse("asset://" + "android_asset" + "/" + nameInAssets);
    }

    /**
     * 生成res的uri
     */
    public static Uri resUri(int resId) {
        return Uri.parse("res://" + packageName + "/" + resId);
    }

    /**
     * 将字符串解析成Uri。如果字符串为null则转换成空串
     */
    public static Uri parseUriOrEmpty(String uriString) {
        if (uriString != null) {
            return Uri.parse(uriString);
        }
        // A null string maps to an empty Uri instead of null, so callers always receive a Uri
        // object.
        return Uri.parse("");
    }

    /**
     * 生成本地文件的uri
     */
    public static Uri fileUri(String path) {
        return Uri.parse("file://" + path);
    }
}
