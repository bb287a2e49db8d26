/*
 * Draws an interactive pinhole-camera demonstration: a candle with an animated flame, a hole board
 * whose hole shape can be switched, and a screen that shows the inverted image. addView sorts
 * incoming slide children by their shape func. Flame frames and hole shapes are kept as hidden or
 * switchable children, while the candle and the screen are moved into separate draggable wrapper
 * views placed in the slide container just below this group. A background thread advances the
 * flame frame every 100 ms and requests a redraw. dispatchDraw then recomputes the flame position
 * from the candle wrapper, projects the flame's ends through the hole onto the screen, and paints
 * the flame, the clipped image, the rays, the board and the dashed overflow. The translation
 * overrides and the wrapper listeners keep the wrappers moving with the group while remembering
 * their own offsets.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.entity.WaitBlockEntity
import kotlin.concurrent.thread
import kotlin.math.abs

@SuppressLint("ViewConstructor")
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class OpPinHoleImaging(
    shape: Presentation.Slide.Shape,
    params: FrameLayout.LayoutParams,
    slideViews: MutableList<View>,
    coursewareSlideView: CoursewareSlideView
) : BaseOpticalGroup(shape, params, slideViews, coursewareSlideView) {

    /**
     * Assigned only when a child whose func is holeboard passes through addView; drawHoleBoard
     * checks isInitialized before touching it.
     */
    lateinit var holeBoard: PPTImageView
    /**
     * Flame animation frames in the order they were added; the views stay invisible and
     * dispatchDraw paints only the bitmap at showFireIndex.
     */
    val fireList: MutableList<PPTImageView> = mutableListOf()
    val holeList: MutableList<PPTImageView> = mutableListOf()
    /**
     * This group's own style; its ScaleRatio divides wrapper distances to turn parent-space
     * offsets into this view's drawing space.
     */
    val style = shape.shapeStyle
    /**
     * Written by fireThread and read in dispatchDraw; kept in the range 0 until fireList.size by
     * the modulo.
     */
    var showFireIndex = 0
    var showHoleIndex = 0
    var stopFire = false
    /**
     * Centre of the hole board in slide-scaled units, fixed in init; every ray is drawn from or to
     * this point.
     */
    private val holePoint = PointF()
    /**
     * These four points are recomputed by updateFireLocation on each draw, in this view's local
     * coordinates.
     */
    private val fireTop = PointF()
    private val fireBottom = PointF()
    private val imgTop = PointF()
    private val imgBottom = PointF()
    /**
     * Used while drawing the image, so the flame picture shows only where the screen bitmap has
     * already put pixels in the saved layer.
     */
    val srcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)


    /**
     * Hides the current hole shape and shows the next, wrapping around; with three shapes and
     * index 2 the next index is (2 + 1) % 3 = 0.
     */
    val onHoleClick = hole@{ _: View ->
        if (holeList.isEmpty()) return@hole
        val imageView = holeList[showHoleIndex]
        showHoleIndex = (showHoleIndex + 1) % holeList.size
        holeList[showHoleIndex].visibility = View.VISIBLE
        imageView.visibility = View.INVISIBLE

    }
    /**
     * Shared by bitmap draws, rays and dashes; drawDashes and drawScreenAndImg change its
     * pathEffect, alpha and xfermode and put them back afterwards.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
        color = 0xFFFF9900.toInt()
        strokeWidth = 3F
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
    }
    val pathEffect = DashPathEffect(floatArrayOf(8F, 4F), 0F)
    val dashPath = Path()
    /**
     * Reused for every bitmap draw and reset before each one.
     */
    val bitmapMatrix = Matrix()

    // Cycles through the fire frames until the view is detached
    val fireThread = thread(name = "fireThread") {
        while (!stopFire) {
            try {
                // The 100 ms sleep gives about ten frame changes per second; the interrupt from
                // onDetachedFromWindow lands here and is swallowed, after which the loop rechecks
                // stopFire.
                Thread.sleep(100)
                if (fireList.size > 0) {
                    showFireIndex = (showFireIndex + 1) % fireList.size
                    // postInvalidate rather than invalidate, because this runs off the UI thread.
                    postInvalidate()
                }
            } catch (ignore: Throwable) {
            }
        }
    }


    /**
     * Candle and screen wrapper offsets relative to this group's translation; setTranslationX and
     * setTranslationY add them back.
     */
    var candleX = 0F
    var candleY = 0F
    var screenX = 0F
    var screenY = 0F
    var candleWrapper = WrapperHoleImaging(context).apply {
        addTranslateListener {
            candleX = it.translationX - this@OpPinHoleImaging.translationX
            candleY = it.translationY - this@OpPinHoleImaging.translationY
            // Stops the candle from being dragged to the right past the hole board's left edge;
            // with leftMargin 100, translationX 20, offsetX 0 and holeBoardLeft 300 the limit is
            // 420.
            it.rightLimit = (currentX() + holeBoardLeft).toFloat()
            this@OpPinHoleImaging.invalidate()
        }
    }

    var screenWrapper = WrapperHoleImaging(context).apply {
        addTranslateListener {
            screenX = it.translationX - this@OpPinHoleImaging.translationX
            screenY = it.translationY - this@OpPinHoleImaging.translationY
            // Mirror of the candle rule: the screen cannot be dragged to the left past the board's
            // right edge.
            it.leftLimit = (currentX() + holeBoardRight).toFloat()
            this@OpPinHoleImaging.invalidate()
        }
    }

    /**
     * This view's left edge in parent space, used to turn wrapper positions into local drawing
     * coordinates.
     */
    private fun currentX() = params.leftMargin + translationX + offsetX
    private fun currentY() = params.topMargin + translationY + offsetY

    /**
     * Offset of the flame's visible box from the candle's visible box, where a visible box is the
     * shape box shrunk about its centre by its ScaleRatio.
     */
    private var fireToCandleX = 0.0
    var fireToCandleY = 0.0
    var fireWidth = 0.0
    var fireHeight = 0.0
    /**
     * Horizontal edges of the hole board in slide-scaled units, set in init.
     */
    var holeBoardLeft = 0.0
    var holeBoardRight = 0.0


    /**
     * Reads geometry from the child styles; only the fire1 style sets flame offset and size, so
     * every flame frame is drawn with that geometry.
     */
    init {
        val scaleRatio = coursewareSlideView.scaleRatio
        var holeBoardStyle: Presentation.Slide.Shape.ShapeStyleBean? = null
        var fireStyle: Presentation.Slide.Shape.ShapeStyleBean? = null
        var candleStyle: Presentation.Slide.Shape.ShapeStyleBean? = null
        shape.shapeList.forEach {
            when (it.func) {
                "holeboard" -> {
                    holeBoardStyle = it.shapeStyle
                }
                "fire1" -> {
                    fireStyle = it.shapeStyle
                }
                "candle" -> {
                    candleStyle = it.shapeStyle
                }
            }
        }

        // Example: X 200, Width 20, Y 100, Height 80 and scaleRatio 2 give edges 400 and 440 and a
        // hole at (420, 280).
        holeBoardStyle?.apply {
            holeBoardLeft = X * scaleRatio
            holeBoardRight = (X + Width) * scaleRatio
            holePoint.set(
                ((holeBoardLeft + holeBoardRight) / 2).toFloat(),
                ((Y + Height / 2).toFloat() * scaleRatio)
            )
        }
        // Both styles are required; otherwise the offsets and sizes stay 0.
        if (null != fireStyle && candleStyle != null) {
            fireStyle?.apply {
                // Visible left is X + (1 - ScaleRatio) / 2 * Width: a flame at X 50, Width 40,
                // ScaleRatio 0.5 starts at 60, and a candle at X 40 with ScaleRatio 1 starts at
                // 40, giving an offset of 20 before scaling.
                val left =
                    X + (1 - ScaleRatio) / 2 * Width - (candleStyle!!.X + (1 - candleStyle!!.ScaleRatio) / 2 * candleStyle!!.Width)
                fireToCandleX = left * scaleRatio
                val top =
                    Y + (1 - ScaleRatio) / 2 * Height - (candleStyle!!.Y + (1 - candleStyle!!.ScaleRatio) / 2 * candleStyle!!.Height)
                fireToCandleY = top * scaleRatio
                fireWidth = Width * ScaleRatio * scaleRatio
                fireHeight = Height * ScaleRatio * scaleRatio
            }
        }

        // After 1.5 s the board is removed and re-added through super.addView, skipping the
        // sorting override, so it becomes the last child; dragging it then moves the whole group.
        postDelayed({
            removeView(holeBoard)
            super.addView(holeBoard)
            holeBoard.setOnTouchListener(onTouchListener)
        }, 1500)

    }


    /**
     * Dashes the part of the projected image line lying outside the screen's usable height, which
     * is the screen height shrunk by extParams.offsetRatio at both ends. If both ends lie inside,
     * no case matches and the path stays empty. Example: topY 100, bottomY 300, imgBottom.y 80 and
     * imgTop.y 250 fall into the third case, giving a dash from 80 to 100.
     */
    private fun drawDashes(canvas: Canvas?) {
        val offsetY = (screenWrapper.height * extParams.offsetRatio) / 2
        val topY = (screenWrapper.y - currentY() + offsetY) / style.ScaleRatio
        val bottomY = topY + (screenWrapper.height - offsetY * 2) / style.ScaleRatio
        dashPath.reset()
        paint.pathEffect = pathEffect

        when {
            // The whole segment lies beyond one edge, so all of it is dashed.
            imgTop.y <= topY || imgBottom.y >= bottomY -> {
                dashPath.moveTo(imgBottom.x, imgBottom.y)
                dashPath.lineTo(imgTop.x, imgTop.y)
            }
            // The segment crosses both edges, so two dashes are drawn and the gap over the screen
            // is skipped.
            imgBottom.y <= topY && imgTop.y >= bottomY -> {
                dashPath.moveTo(imgBottom.x, imgBottom.y)
                dashPath.lineTo(imgBottom.x, topY.toFloat())
                dashPath.moveTo(imgBottom.x, bottomY.toFloat())
                dashPath.lineTo(imgTop.x, imgTop.y)
            }
            imgBottom.y <= topY -> {
                dashPath.moveTo(imgBottom.x, imgBottom.y)
                dashPath.lineTo(imgBottom.x, topY.toFloat())

            }
            imgTop.y >= bottomY -> {
                dashPath.moveTo(imgBottom.x, bottomY.toFloat())
                dashPath.lineTo(imgTop.x, imgTop.y)
            }
        }

        canvas?.drawPath(dashPath, paint)
        paint.pathEffect = null
    }

    /**
     * Repaints the board bitmap and the current hole bitmap over what came before, so the
     * image-side rays drawn earlier appear to pass behind the board. Each bitmap is scaled
     * uniformly so its width matches the view width.
     */
    private fun drawHoleBoard(canvas: Canvas?) {
        if (this::holeBoard.isInitialized) {
            val drawable = holeBoard.ivContent.drawable
            if (drawable is BitmapDrawable) {
                val bitmapBg = drawable.bitmap
                if (null != bitmapBg && !bitmapBg.isRecycled) {
                    this.bitmapMatrix.reset()
                    val scale = holeBoard.width.toFloat() / bitmapBg.width
                    this.bitmapMatrix.preScale(scale, scale)
                    bitmapMatrix.postTranslate(holeBoard.x, holeBoard.y)
                    canvas?.drawBitmap(bitmapBg, this.bitmapMatrix, paint)
                }
            }
        }
        if (holeList.isNotEmpty()) {
            val imageView = holeList[showHoleIndex]
            val drawable = imageView.ivContent.drawable
            if (drawable is BitmapDrawable) {
                val bitmapBg = drawable.bitmap
                if (null != bitmapBg && !bitmapBg.isRecycled) {
                    this.bitmapMatrix.reset()
                    val scale = imageView.width.toFloat() / bitmapBg.width
                    this.bitmapMatrix.preScale(scale, scale)
                    bitmapMatrix.postTranslate(imageView.x, imageView.y)
                    canvas?.drawBitmap(bitmapBg, this.bitmapMatrix, paint)
                }
            }
        }
    }

    /**
     * Draws into a layer bounded by the screen's rectangle in local coordinates. The screen bitmap
     * is drawn first, then the flame bitmap is composited with SRC_IN so it only appears on screen
     * pixels; restore merges the layer back.
     */
    private fun drawScreenAndImg(canvas: Canvas?, bitmap: Bitmap) {
        val width = screenWrapper.width / style.ScaleRatio
        val height = screenWrapper.height / style.ScaleRatio
        canvas?.saveLayer(
            ((screenWrapper.x - currentX()) / style.ScaleRatio).toFloat(),
            ((screenWrapper.y - currentY()) / style.ScaleRatio).toFloat(),
            (width + ((screenWrapper.x - currentX()) / style.ScaleRatio).toFloat()).toFloat(),
            (height + ((screenWrapper.y - currentY()) / style.ScaleRatio).toFloat()).toFloat(),
            paint
        )

        //draw screen
        if (screenWrapper.childCount > 0) {
            val drawable = ((screenWrapper.getChildAt(0)) as PPTImageView).ivContent.drawable
            if (drawable is BitmapDrawable) {
                val bitmapBg = drawable.bitmap
                if (null != bitmapBg && !bitmapBg.isRecycled) {
                    this.bitmapMatrix.reset()
                    val scale =
                        (screenWrapper.width / style.ScaleRatio / bitmapBg.width).toFloat()
                    this.bitmapMatrix.preScale(scale, scale)
                    bitmapMatrix.postTranslate(
                        ((screenWrapper.x - currentX()) / style.ScaleRatio).toFloat(),
                        ((screenWrapper.y - currentY()) / style.ScaleRatio).toFloat()
                    )
                    canvas?.drawBitmap(bitmapBg, this.bitmapMatrix, paint)
                }
            }
        }

        //draw img
        val alpha =
            (screenWrapper.width * 3F / (imgTop.x - fireTop.x) * 255).toInt().coerceIn(30, 178)
        this.bitmapMatrix.reset()
        val h = abs(imgBottom.y - imgTop.y)
        val ratio = h / bitmap.height
        // Negative scale flips both axes, giving the inverted image. The bitmap then spans x from
        // -w·ratio to 0 and y from -h to 0, so the translation centres it on imgTop.x and places
        // it in the h pixels above imgTop.y.
        this.bitmapMatrix.preScale(-ratio, -ratio)
        bitmapMatrix.postTranslate(imgTop.x + bitmap.width * ratio / 2, imgTop.y)

        // Alpha and xfermode are reset right after so the rays and the board are drawn opaque and
        // without SRC_IN.
        paint.alpha = alpha
        paint.xfermode = srcIn
        canvas?.drawBitmap(bitmap, this.bitmapMatrix, paint)
        paint.alpha = 255
        paint.xfermode = null

        canvas?.restore()
    }


    /**
     * Puts the flame's vertical centre line at the candle wrapper's local position plus the fire
     * offset. It then extends the line through each flame end and the hole as y = k·x + b and
     * evaluates it at the screen's centre x. Example: fireBottom (100, 300) and a hole at (400,
     * 200) give k1 = -1/3 and b1 = 333.3, so at screenMiddle 700 imgBottom.y is 100.
     */
    private fun updateFireLocation() {
        val candleLeft = ((candleWrapper.x - currentX()) / style.ScaleRatio)
        val candleTop = ((candleWrapper.y - currentY()) / style.ScaleRatio)
        fireTop.set(
            (candleLeft + fireToCandleX + fireWidth / 2).toFloat(),
            (candleTop + fireToCandleY).toFloat()
        )
        fireBottom.set(
            (candleLeft + fireToCandleX + fireWidth / 2).toFloat(),
            (candleTop + fireToCandleY + fireHeight).toFloat()
        )

        // Project the flame's ends through the hole onto the screen's middle line
        screenMiddle = ((screenWrapper.x + screenWrapper.width / 2 - currentX()) / style.ScaleRatio)
        val k1 = (fireBottom.y - holePoint.y) / (fireBottom.x - holePoint.x)
        val b1 = fireBottom.y - k1 * fireBottom.x
        imgBottom.set(screenMiddle.toFloat(), (screenMiddle * k1 + b1).toFloat())
        val k2 = (fireTop.y - holePoint.y) / (fireTop.x - holePoint.x)
        val b2 = fireTop.y - k2 * fireTop.x
        imgTop.set(screenMiddle.toFloat(), (screenMiddle * k2 + b2).toFloat())
    }


    /**
     * X of the screen's vertical centre line in local coordinates, where the image and its dashes
     * are drawn.
     */
    var screenMiddle = 0.0


    /**
     * Attached to the hole board, so dragging the board moves the whole group, and a tap without
     * movement falls through to onHoleClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    val onTouchListener = object : View.OnTouchListener {
        var downX = 0F
        var downY = 0F
        var moved = false
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            v ?: return false
            event ?: return false
            // Only a single first pointer is handled; multi-touch is passed on.
            if (event.pointerCount > 1 || event.getPointerId(0) > 0) return false

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    moved = false
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dX = event.rawX - downX
                    val dY = event.rawY - downY
                    if (dX != 0F || dY != 0F) {
                        // Raw pixel deltas are divided by the slide scale; with scaleRatio 2 a 40
                        // px finger move shifts translation by 20. The setTranslationX override
                        // carries the wrappers along.
                        translationX += dX / coursewareSlideView.scaleRatio
                        translationY += dY / coursewareSlideView.scaleRatio
                        moved = true
                    }
                    // The reference point moves with each event, so every move adds only its own
                    // delta.
                    downX = event.rawX
                    downY = event.rawY
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    return if (!moved) {
                        v.performClick()
                    } else {
                        true
                    }
                }
            }
            return v.performClick()
        }
    }


    /**
     * Makes the child fill a new wrapper and sizes and places the wrapper at the child's visible
     * box in parent space. It then inserts the wrapper into the slide container at this view's
     * index, which draws it just beneath this group. The child belongs to the wrapper, not to this
     * group.
     */
    private fun wrapperChild(child: PPTImageView, wrapper: WrapperHoleImaging) {
        val params = child.layoutParams as FrameLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.leftMargin = 0
        params.topMargin = 0
        child.scaleX = 1F
        child.scaleY = 1F

        // The tag type is guaranteed by the check at the top of addView.
        val shape = (child.tag as WaitBlockEntity).shape
        val style = shape.shapeStyle
        val scaleRatio = coursewareSlideView.scaleRatio.toDouble()
        // Same visible-box rule as in init: X 100, Width 50, ScaleRatio 0.8 give 100 + 0.2 * 50 /
        // 2 = 105 before scaling and offsetX.
        val x = (style.X + (1 - style.ScaleRatio) * style.Width / 2) * scaleRatio * this.style.ScaleRatio + offsetX
        val y = (style.Y + (1 - style.ScaleRatio) * style.Height / 2) * scaleRatio * this.style.ScaleRatio + offsetY
        val paramX = (x + (this.params.leftMargin + translationX))
        val paramY = (y + (this.params.topMargin + translationY))


        val lp = FrameLayout.LayoutParams(
            (style.Width * style.ScaleRatio * scaleRatio * this.style.ScaleRatio).toInt(),
            (style.Height * style.ScaleRatio * scaleRatio * this.style.ScaleRatio).toInt(),
            0
        )
        lp.leftMargin = paramX.toInt()
        lp.topMargin = paramY.toInt()
        wrapper.layoutParams = lp

        wrapper.addView(child)
        val indexOfChild = coursewareSlideView.indexOfChild(this)
        coursewareSlideView.addView(wrapper, indexOfChild)
    }

    override fun addView(child: View?) {
        // Views without a PPTImageView and WaitBlockEntity tag skip the sorting below.
        if (child !is PPTImageView || child.tag !is WaitBlockEntity) {
            super.addView(child)
            return
        }
        val android = child
        val item = child.tag as WaitBlockEntity
        val shape = item.shape
        when {
            // Any func with the fire prefix counts as a frame; frames stay invisible because
            // dispatchDraw paints them itself.
            shape.func.startsWith("fire") -> {
                fireList.add(android)
                android.visibility = View.INVISIBLE
                super.addView(child)
            }
            else -> {
                when (shape.func) {
                    "candle" -> {
                        wrapperChild(android, candleWrapper)
                    }
                    "screen" -> {
                        wrapperChild(android, screenWrapper)
                    }
                    "holeboard" -> {
                        holeBoard = android
                        android.setOnClickListener(onHoleClick)
                        super.addView(child)
                    }
                    "circle", "rect", "star", "hexagon", "triangle" -> {
                        // Only the first hole shape added starts visible. Each later shape is
                        // appended to the end of holeList.
                        android.visibility = if (holeList.size == 0) View.VISIBLE else View.INVISIBLE
                        holeList.add(android)
                        android.setOnClickListener(onHoleClick)
                        super.addView(child)
                    }
                    else -> super.addView(child)
                }
            }
        }
    }

    /**
     * The wrappers are raised first, so this group ends topmost with the wrappers directly under
     * it.
     */
    override fun bringToFront() {
        screenWrapper.bringToFront()
        candleWrapper.bringToFront()
        super.bringToFront()
    }


    /**
     * Overlays are drawn after the children, and nothing extra is drawn until a flame frame
     * exists. updateFireLocation must run first because every later step reads the points it sets.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (fireList.isEmpty()) {
            return
        }
        val drawable = fireList[showFireIndex].ivContent.drawable
        if (drawable is BitmapDrawable) {
            val bitmapBg = drawable.bitmap
            if (null != bitmapBg && !bitmapBg.isRecycled) {
                updateFireLocation()

                this.bitmapMatrix.reset()
                val scale = (fireWidth / bitmapBg.width).toFloat()
                this.bitmapMatrix.preScale(scale, scale)
                bitmapMatrix.postTranslate((fireTop.x - fireWidth / 2).toFloat(), fireTop.y)
                canvas.drawBitmap(bitmapBg, this.bitmapMatrix, paint)
                drawScreenAndImg(canvas, bitmapBg)

                // Image-side rays come before drawHoleBoard so the board covers them, while the
                // flame-side rays come after it and stay visible.
                canvas.drawLine(imgTop.x, imgTop.y, holePoint.x, holePoint.y, paint)
                canvas.drawLine(imgBottom.x, imgBottom.y, holePoint.x, holePoint.y, paint)
                drawHoleBoard(canvas)
                canvas.drawLine(fireTop.x, fireTop.y, holePoint.x, holePoint.y, paint)
                canvas.drawLine(fireBottom.x, fireBottom.y, holePoint.x, holePoint.y, paint)

                drawDashes(canvas)
            }
        }

    }


    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        // Each wrapper follows at its recorded offset; screenX 50 with a group translation of 20
        // puts the screen wrapper at 70.
        screenWrapper.setTranslationXSkipListener(screenX + translationX)
        candleWrapper.setTranslationXSkipListener(candleX + translationX)
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        screenWrapper.setTranslationYSkipListener(screenY + translationY)
        candleWrapper.setTranslationYSkipListener(candleY + translationY)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (fireThread.isAlive) {
            // The flag is set before the interrupt, so the sleeping thread wakes, sees it and
            // leaves the loop.
            stopFire = true
            fireThread.interrupt()
        }
    }
}
