/*
 * Renders a view into a Bitmap, choosing a drawing strategy by view type, and hands the result, or
 * null on failure, to a BitmapCallback. RecyclerView content is measured item by item. When it is
 * taller than the screen, ScrollCaptureTask scrolls the list and pastes each visible screen into
 * one tall bitmap over several posted runs. ScrollView, WebView and other views are drawn in a
 * single pass. onActionClick and onActionSelected differ only for WebView: the first passes a
 * height for the page bitmap, the second uses the full scroll range. Delivery can happen during
 * the call or later on the view's message queue.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.model.engine

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import app.share.callback.BitmapCallback
import app.share.callback.ImageActionListener
import app.share.util.dpToPx
import com.tencent.smtt.sdk.WebView
import com.pelbelor.xxxx.aphone.util.AppStartup
import kotlin.jvm.internal.Ref

class BitmapConverter : ImageActionListener {
    companion object{
        const val TAG = "BitmapConvertImpl"
    }

    /**
     * Sums item heights by creating and binding a detached ViewHolder for every position at the
     * list's width, then adds a 42dp bottom inset. A running sum above 15000 px stops with null. A
     * short list is drawn directly; a longer one is tiled, starting after 1000 ms.
     */
    private fun captureRecyclerView(view: RecyclerView, callback: BitmapCallback?) {

        // A null adapter reports null, and the let block below then does nothing. With zero items,
        // null is reported as well.
        if(view.adapter == null){
            callback?.onBitmap(null)
        }

        val adapter = view.adapter

        val dividerPaint = Paint()

        // The visible height becomes the tile height used for each scroll step.
        val viewHeight = view.measuredHeight

        adapter?.let { apt->

            if (apt.itemCount == 0) callback?.onBitmap(null)
            if(apt.itemCount > 0 ){
                var rvHeight = 0
                val totalCount = apt.itemCount

                // listView与recyclerView的不同，并不会有加载所有子View的方法，所以要调用RecyclerView的方法提前计算出来
                for (i in 0 until totalCount) {
                    // Holders are created and bound for every position without being attached, so
                    // the cost grows with item count.
                    val holder: RecyclerView.ViewHolder = apt.createViewHolder(view, apt.getItemViewType(i))
                    apt.onBindViewHolder(holder, i)
                    //必须要调用下面两句代码，否则View的长宽是0
                    holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            view.width, View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    rvHeight += holder.itemView.measuredHeight
                    // 超过最大截图高度时回调 null

                    if (rvHeight > 15000){
                        Log.e(TAG, "截图超过了最大高度！！")
                        callback?.onBitmap(null)
                        return
                    }
                }
                // The converted inset is added to the total and later passed to the task as
                // bottomInset, leaving that strip blank at the bottom.
                val paddingBottomPx = view.context.dpToPx(42f)
                rvHeight += paddingBottomPx

                var totalHeight = rvHeight

                // Scrolls up one screen at a time until the list cannot scroll further, so the
                // first tile drawn is the top of the list at offset 0.
                view.apply {
                    while (canScrollVertically(-1)){
                        scrollBy(0, -viewHeight)
                    }
                    scrollBy(0, -viewHeight)
                }

                val bitmap = Bitmap.createBitmap(view.measuredWidth, totalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val bgDrawable = view.background
                // Only a ColorDrawable background is painted; any other background leaves the new
                // bitmap transparent.
                if (bgDrawable is ColorDrawable) {
                    canvas.drawColor(bgDrawable.color)
                }

                // 循环画每一个子View
                var scrolled = 0
                val canvasChild = Canvas()
                // When the content fits on screen, only the view's own area is drawn and
                // delivered; the tall bitmap prepared above goes unused.
                if(totalHeight <= viewHeight){
                    var bitmapChild = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    canvasChild.setBitmap(bitmapChild)
                    view.draw(canvasChild)
                    callback?.onBitmap(bitmapChild)
                }else{
                    // The one-element IntArray is a mutable offset shared by every run of the
                    // task.
                    view.postDelayed(ScrollCaptureTask(intArrayOf(scrolled),viewHeight,totalHeight,view,canvasChild,canvas,dividerPaint,paddingBottomPx,callback,bitmap), 1000)
                }
            }
        }

    }


    /**
     * Each run draws the visible list into a tile, pastes it at scrollOffset in the output and
     * scrolls by tileHeight. It then reposts itself after 30 ms until the last slice is placed,
     * and finally delivers the output bitmap.
     */
    class ScrollCaptureTask(
        private val scrollOffset: IntArray,
        private val tileHeight: Int,
        private val totalHeight: Int,
        private val view: RecyclerView,
        private val tileCanvas: Canvas,
        private val outputCanvas: Canvas,
        private val paint: Paint,
        private val bottomInset: Int,
        private val callback: BitmapCallback?,
        private val outputBitmap: Bitmap
    ) : Runnable {
        override fun run() {
            // scrollOffset[0] 是当前要绘制的顶部偏移（相对于 view 的滚动）
            val currentTop = scrollOffset[0]
            val bottomNext = currentTop + tileHeight

            // Trace with tileHeight 1000 and totalHeight 2584 (inset 84): the first run pastes at
            // 0, the second pastes at 1000, and the third run has bottomNext 3000, so it takes the
            // last-slice branch.
            if (bottomNext < totalHeight) {
                // 正常滚动一整个 tile：把首屏 draw 到 tileBitmap，然后把它贴到 outputCanvas 的指定位置，
                // 并 scroll 相应距离，递归进行
                val tileBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                tileCanvas.setBitmap(tileBitmap)
                view.draw(tileCanvas)

                // paste
                outputCanvas.drawBitmap(tileBitmap, 0f, scrollOffset[0].toFloat(), paint)

                // 继续滚动
                scrollOffset[0] += tileHeight
                view.scrollBy(0, tileHeight)

                // 释放 tileBitmap
                try {
                    // drawBitmap has already copied the pixels into the output, so the tile can be
                    // freed.
                    tileBitmap.recycle()
                } catch (e: Exception) { e.printStackTrace() }

                // 延迟后继续绘制下一块
                view.postDelayed(this, 30)
            } else {
                // 最后一块：需要把剩余部分尽可能填满到 totalHeight（减去 bottomInset）
                // 计算已经滚动了的 offset（scrollOffset[0] 是我们期望把下一小块放到的 top）
                val desiredScroll = totalHeight - currentTop - bottomInset
                // 先把 view 滚动到尽量靠近底部
                view.scrollBy(0, desiredScroll)

                // 计算最后一小块在 tile 内的有效像素偏移（避免重复）
                // remaining = 尚未绘制的剩余高度
                val remaining = totalHeight - scrollOffset[0]
                // lastSlicePixels = 最后一屏中与已绘制部分重叠、需裁掉的高度
                val lastSlicePixels = tileHeight - remaining

                // Continuing the trace with offset 2000: desiredScroll is 500, remaining is 584
                // and lastSlicePixels is 416. The slice is cut from y 500 with height 500, which
                // ends exactly at the tile's bottom, and is pasted at 2000, leaving the 84 px
                // inset blank. If either check fails, the output is delivered with only the full
                // tiles.
                if (lastSlicePixels >= 0 && desiredScroll > 0) {
                    // 再 draw 一次并裁剪掉上方重叠出来的 lastSlicePixels + bottomInset 部分
                    val tileBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    tileCanvas.setBitmap(tileBitmap)
                    view.draw(tileCanvas)

                    // createBitmap 可指定裁剪区域
                    val trimmed = Bitmap.createBitmap(
                        tileBitmap,
                        0,                      // x
                        lastSlicePixels + bottomInset, // y -> 我们要从这个 y 开始保留
                        tileBitmap.width,
                        desiredScroll,           // 要保留的高度为 desiredScroll（即剩余高度）
                        null,
                        false
                    )
                    // paste at scrollOffset[0]
                    outputCanvas.drawBitmap(trimmed, 0f, scrollOffset[0].toFloat(), paint)
                    // recycle trimmed
                    try {
                        trimmed.recycle()
                    } catch (e: Exception) { e.printStackTrace() }
                }

                // 完成，返回给调用方
                callback?.onBitmap(outputBitmap)
            }
        }
    }


    /**
     * Height is the sum of the direct children's heights. A zero height makes createBitmap throw,
     * and that exception, like an OutOfMemoryError, is swallowed, so the callback gets null.
     * ARGB_4444 halves memory compared with ARGB_8888.
     */
    private fun captureScrollView(view: ScrollView, callback: BitmapCallback?) {
        var h = 0
        var bitmap: Bitmap? = null
        for (i in 0 until view.childCount) {
            h += view.getChildAt(i).height
        }
        try {
            val drawnBitmap = Bitmap.createBitmap(view.width, h, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(drawnBitmap)
            view.draw(canvas)
            bitmap = drawnBitmap
        } catch (e: Exception){
            e.printStackTrace()
        } catch (e: OutOfMemoryError){
        }
        callback?.onBitmap(bitmap)
    }
    /**
     * Enables the drawing cache, re-measures and re-lays out the view at its current size and
     * position, copies the cache into a new bitmap and then releases the cache.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun captureGenericView(view: View, callback: BitmapCallback?) {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        val bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0,
            view.measuredWidth, view.measuredHeight

        )
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        callback?.onBitmap(bitmap)

    }
    /**
     * Unconstrained measuring lays out the whole content before drawing into an RGB_565 bitmap of
     * the requested size. requestLayout afterwards lets the parent restore the normal layout.
     */
    private fun captureWebViewBitmap(view: WebView, longWidth: Int, bitmapHeight: Int, callback: BitmapCallback?) {
        view.run {
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            layout(0, 0, measuredWidth, measuredHeight)
            this.isDrawingCacheEnabled = true
            buildDrawingCache()
        }
        val bitmap = Bitmap.createBitmap(
            longWidth,
            bitmapHeight,
            Bitmap.Config.RGB_565
        )

        view.draw(Canvas(bitmap))
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        view.requestLayout()
        callback?.onBitmap(bitmap)

    }
    /**
     * Width comes from the horizontal scroll range. Height is bitmapHeight when it is positive and
     * otherwise the vertical scroll range, so 0 captures the full page.
     */
    private fun captureWebViewFullPage(view: WebView, bitmapHeight : Int, callback: BitmapCallback?) {
        val longWidth = view.computeHorizontalScrollRange()
        val verticalScrollRange = view.computeVerticalScrollRange()
        val longHeight =  if(bitmapHeight > 0 ){
            bitmapHeight
        }else{
            verticalScrollRange
        }
        try {

            // Without the extension, the plain measure-and-draw path is used.
            if(view.x5WebViewExtension == null){
                captureWebViewBitmap(view,longWidth,longHeight,callback)
            }else{


                // The Ref lets the snapshot completion lambda read the bitmap after this method
                // returns.
                val ref = Ref.ObjectRef<Bitmap?>()

                ref.element = Bitmap.createBitmap(longWidth, longHeight, Bitmap.Config.RGB_565)

                val canvas = Canvas(
                    ref.element!!
                )



                // Maps content size onto bitmap size; for example, longWidth 1080 over
                // contentWidth 360 scales x by 3.
                canvas.scale(
                    longWidth.toFloat() / view.contentWidth.toFloat(), longHeight.toFloat() /
                            view.contentHeight.toFloat()
                )



                view.draw(canvas)

                // The callback fires from the snapshot's completion, not when this method returns.
                view.x5WebViewExtension.snapshotWholePage(canvas, false, false) {
                    callback?.onBitmap(ref.element)
                }
            }
        }catch (e:Exception){
            // Any exception is reported through AppStartup and the callback receives null.
            AppStartup.reportError(e)
            callback?.onBitmap(null)
        }

    }
    /**
     * Passing 0 selects the full vertical scroll range.
     */
    private fun captureWebView(view: WebView, callback: BitmapCallback?) {
        captureWebViewFullPage(view,0,callback)
    }

    /**
     * height is used only for WebView; the other branches ignore it.
     */
    override fun onActionClick(view: View, height: Int, callback: BitmapCallback?) {
        when {
            view is RecyclerView -> {
                captureRecyclerView(view, callback)
            }
            view is ScrollView -> {
                captureScrollView(view, callback)
            }
            view is WebView -> {
                captureWebViewFullPage(view,height,callback)
            }
            else -> {
                captureGenericView(view, callback)
            }
        }
    }

    override fun onActionSelected(view: View, callback: BitmapCallback?) {
        when {
            view is RecyclerView -> {
                captureRecyclerView(view, callback)
            }
            view is ScrollView -> {
                captureScrollView(view, callback)
            }
            view is WebView -> {
                captureWebView(view,callback)
            }
            else -> {
                captureGenericView(view, callback)
            }
        }
    }

}
