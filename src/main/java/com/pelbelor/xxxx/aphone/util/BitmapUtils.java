package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.pelbelor.tsdvideo.entity.RspSkin;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import java.io.ByteArrayOutputStream;

/** Drawing views into bitmaps (share cards), skins behind printed content, and saving pictures. */
public class BitmapUtils {

    /** The view laid out at exactly width x height px and drawn into a new bitmap. */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createViewBitmap(View view, int width, int height) {
        return viewToBitmap(view, width, height);
    }

    /** The bitmap as JPEG bytes (quality 90). */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The printed content of a page photo: the width x height region from (x, y), kept inside the
     * picture; the whole picture when no size is given. Null when the file cannot be decoded.
     */
    public static Bitmap createContentBitmap(String path, int x, int y, int width, int height) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        Rect region = new Rect(x, y, x + width, y + height);
        if (!region.intersect(0, 0, source.getWidth(), source.getHeight())) {
            return source;
        }
        Bitmap content = Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height());
        if (content != source) {
            source.recycle();
        }
        return content;
    }

    /**
     * The content drawn over the skin's background: its colour, or its picture stretched to the
     * content's size. A skin whose picture cannot be loaded leaves the content as it is.
     */
    public static Bitmap applySkin(Bitmap content, RspSkin skin) {
        if (content == null || skin == null) {
            return content;
        }
        Bitmap result = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (skin.type == RspSkin.SKIN_TYPE_COLOR && !TextUtils.isEmpty(skin.back_img_color)) {
            canvas.drawColor(Color.parseColor(skin.back_img_color));
        } else {
            Bitmap background = TextUtils.isEmpty(skin.back_img_local_path) ? null
                    : BitmapFactory.decodeFile(skin.back_img_local_path);
            if (background == null) {
                result.recycle();
                return content;
            }
            canvas.drawBitmap(background, null, new Rect(0, 0, content.getWidth(), content.getHeight()), null);
            background.recycle();
        }
        canvas.drawBitmap(content, 0, 0, null);
        return result;
    }

    /** Saves the picture to the phone's gallery and tells the page "1" (saved) or "0". */
    public static void saveToGallery(Context context, Bitmap bitmap, String name, ProgressWebView webView) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        }
        webView.notifySaveImageComplete(uri != null ? "1" : "0");
    }

    /** What the view shows now, drawn into a width x height bitmap. */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A list that shows all its rows, drawn on white with extra space below it. */
    public static Bitmap captureListView(View list, int bottomSpace) {
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight() + bottomSpace, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        list.draw(canvas);
        return bitmap;
    }

    /** Where pictures the app keeps (crops, shares) are saved, by file name. */
    public static String getImagePath(String fileName) {
        return zhl.common.utils.DensityUtils.getRootPath() + "/zhlcsyy/image/" + fileName;
    }

    /** Saves the bitmap as JPEG under getImagePath(fileName). */
    public static boolean saveBitmap(Bitmap bitmap, String fileName) {
        java.io.File file = new java.io.File(getImagePath(fileName));
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
