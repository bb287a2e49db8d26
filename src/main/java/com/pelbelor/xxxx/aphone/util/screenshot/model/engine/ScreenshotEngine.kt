package com.pelbelor.xxxx.aphone.util.screenshot.model.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import app.share.callback.BitmapCallback
import app.share.callback.ImageActionListener
import app.share.callback.ScreenBitmapCallback
import com.pelbelor.xxxx.aphone.entity.ScreenBitmap

/**
 * Takes a picture of a view through the converter (lists, scroll views and web pages in full,
 * other views as shown) and hands it on as a ScreenBitmap; null when nothing could be drawn.
 * A handler image (e.g. a QR code banner) is put under the picture at its width; a mask image is
 * laid over the whole result.
 */
class ScreenshotEngine(private val converter: ImageActionListener) {

    /** A web page down to [height] px (0: the whole page), or another view in full. */
    fun captureView(context: Context, rootView: View, height: Int, callback: ScreenBitmapCallback?) {
        converter.onActionClick(rootView, height, deliver(null, null, callback))
    }

    fun captureSimple(context: Context, rootView: View, callback: ScreenBitmapCallback?) {
        converter.onActionSelected(rootView, deliver(null, null, callback))
    }

    fun captureWithBitmap(context: Context, rootView: View, handlerImage: Bitmap?, callback: ScreenBitmapCallback?) {
        converter.onActionSelected(rootView, deliver(handlerImage, null, callback))
    }

    fun captureWithMask(context: Context, rootView: View, handlerImage: Bitmap?, maskImage: Bitmap?, callback: ScreenBitmapCallback?) {
        converter.onActionSelected(rootView, deliver(handlerImage, maskImage, callback))
    }

    /** As captureWithMask, [delay] ms later (so the view can finish drawing first). */
    fun captureWithMaskAndDelay(context: Context, rootView: View, handlerImage: Bitmap?, maskImage: Bitmap?, delay: Int, callback: ScreenBitmapCallback?) {
        Handler(Looper.getMainLooper()).postDelayed({
            captureWithMask(context, rootView, handlerImage, maskImage, callback)
        }, delay.toLong())
    }

    private fun deliver(handlerImage: Bitmap?, maskImage: Bitmap?, callback: ScreenBitmapCallback?): BitmapCallback {
        return BitmapCallback { captured ->
            if (captured == null) {
                callback?.onScreenBitmap(null)
            } else {
                val screenBitmap = ScreenBitmap()
                screenBitmap.bitmap = compose(captured, handlerImage, maskImage)
                callback?.onScreenBitmap(screenBitmap)
            }
        }
    }

    private fun compose(captured: Bitmap, handlerImage: Bitmap?, maskImage: Bitmap?): Bitmap {
        if (handlerImage == null && maskImage == null) {
            return captured
        }
        val width = captured.width
        val handlerHeight = if (handlerImage == null) 0 else handlerImage.height * width / handlerImage.width
        val result = Bitmap.createBitmap(width, captured.height + handlerHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(captured, 0f, 0f, null)
        if (handlerImage != null) {
            canvas.drawBitmap(handlerImage, null, Rect(0, captured.height, width, captured.height + handlerHeight), null)
        }
        if (maskImage != null) {
            canvas.drawBitmap(maskImage, null, Rect(0, 0, width, result.height), null)
        }
        return result
    }
}
