/*
 * Single shared entry point that forwards every capture request unchanged to one ScreenshotEngine
 * built around a BitmapConverter. The instance is created under synchronized lazy initialization.
 * The engine is created on the first capture call and reused afterwards. None of the methods
 * return a value; each one hands the given ScreenBitmapCallback to the engine as it is.
 */
package com.pelbelor.xxxx.aphone.util.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.share.callback.ScreenBitmapCallback
import com.pelbelor.xxxx.aphone.util.screenshot.model.engine.BitmapConverter
import com.pelbelor.xxxx.aphone.util.screenshot.model.engine.ScreenshotEngine
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ScreenShotTools private constructor() {
    companion object {
        /**
         * JvmStatic lets Java code reach the instance as a static getter on ScreenShotTools.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScreenShotTools()
        }

    }

    /**
     * Built on first use; the default lazy mode is synchronized, so concurrent first calls share
     * one engine.
     */
    private val screenShot by lazy {
        ScreenshotEngine(BitmapConverter())
    }


    fun captureView(context: Context, rootView: View, height: Int , callback: ScreenBitmapCallback?){
        screenShot.captureView(context,rootView,height,callback)
    }

    /**
     * Same arguments and behaviour as captureView.
     */
    fun capture(context: Context, rootView: View, height: Int, callback: ScreenBitmapCallback?) {
        captureView(context, rootView, height, callback)
    }

    fun captureWithMaskAndDelay(context: Context, rootView: View, handlerImage : Bitmap?, maskImage:Bitmap?,delay:Int,callback: ScreenBitmapCallback?){
        screenShot.captureWithMaskAndDelay(context,rootView,handlerImage,maskImage,delay,callback)
    }

    fun captureWithMask(context: Context, rootView: View, handlerImage : Bitmap?, maskImage:Bitmap?,callback: ScreenBitmapCallback?){
        screenShot.captureWithMask(context,rootView,handlerImage,maskImage,callback)
    }

    fun captureWithBitmap(context: Context, rootView: View, handlerImage : Bitmap?,callback: ScreenBitmapCallback?){
        screenShot.captureWithBitmap(context,rootView,handlerImage,callback)
    }

    fun captureSimple(context: Context, rootView: View,callback: ScreenBitmapCallback?){
        screenShot.captureSimple(context,rootView,callback)
    }

}
