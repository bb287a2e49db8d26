/*
 * Runs an interactive convex-lens imaging demo as a view group. As child views for the bases,
 * candle, lens, screen, flame frames and toggle button are added, each is registered by its shape
 * func. Draggable children share one touch listener that moves a base together with the parts
 * mounted on it, clamped to ranges computed in init from the ruler and base styles. A background
 * thread steps the flame frame index and requests redraws. Each dispatchDraw paints the flame, the
 * lens focal points and an image found by intersecting two rays, then an optional ray diagram and
 * the u/v distances.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.PPTRichView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.entity.WaitBlockEntity
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * 凸透镜成像
 */
@SuppressLint("ViewConstructor")
class OpConvexLensImaging(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams, slideViews: MutableList<View>,
                          coursewareSlideView: CoursewareSlideView) : BaseOpticalGroup(shape, params, slideViews, coursewareSlideView) {
    /**
     * The group's own style; its ScaleRatio divides drag deltas and sizes the visible-window
     * rectangle.
     */
    private val style = shape.shapeStyle
    /**
     * Read from the child shape list in init, which throws if the rulebase or any of the three
     * base shapes is missing; the base styles are replaced later when the matching child view
     * arrives in initTouchView.
     */
    lateinit var ruleStyle: Presentation.Slide.Shape.ShapeStyleBean
    lateinit var leftbaseStyle: Presentation.Slide.Shape.ShapeStyleBean
    lateinit var middlebaseStyle: Presentation.Slide.Shape.ShapeStyleBean
    lateinit var rightbaseStyle: Presentation.Slide.Shape.ShapeStyleBean
    /**
     * Position of this group in its parent: layout margin plus translation plus offsetX;
     * initWindowRectPath negates it to find what is on screen.
     */
    private fun currentX() = params.leftMargin + translationX + offsetX
    private fun currentY() = params.topMargin + translationY + offsetY

    //屏幕比例
    val slideRatio: Float = coursewareSlideView.scaleRatio

    //标尺对象的rect
    val ruleRect = RectF()

    //放在标尺范围内的左边界和右边界
    val leftBorder: Float
    /**
     * Pixel x limits on the ruler, taken as fractions of the ruler's drawn width from
     * extParams.ruleDistanceRange; the left base's centre cannot pass leftBorder and the right
     * base's centre cannot pass rightBorder.
     */
    val rightBorder: Float

    //毫米和像素换算比例
    val ruleScale: Float

    /**
     * These four values are computed once in initTouchView when both the flame and candle styles
     * are known: the pixel offset from the candle's drawn top-left corner to the flame's, and the
     * flame's drawn size. The offset is added to the candle translation every frame.
     */
    private var fireToCandleX = 0.0  //蜡烛距离烛焰x
    var fireToCandleY = 0.0          //蜡烛距离烛焰y
    var fireWidth = 0.0              //烛焰图片宽度
    var fireHeight = 0.0             //烛焰 图片高度

    /**
     * Style of the first flame frame added; it sets position and size for all frames.
     */
    lateinit var fireStyle: Presentation.Slide.Shape.ShapeStyleBean

    /**
     * Filled by initTouchView from each child's func; touchToMove and dispatchDraw read them
     * unchecked, so they throw until the matching child has been added.
     */
    lateinit var candle: View
    lateinit var candleStyle: Presentation.Slide.Shape.ShapeStyleBean

    /**
     * Moves only together with the right base or screen base and never gets a touch listener
     * itself.
     */
    lateinit var zoom: View
    lateinit var zoomStyle: Presentation.Slide.Shape.ShapeStyleBean

    lateinit var screenboard: View
    lateinit var screenboardStyle: Presentation.Slide.Shape.ShapeStyleBean

    lateinit var screenbase: View
    lateinit var screenbaseStyle: Presentation.Slide.Shape.ShapeStyleBean
    lateinit var glassborder: View
    lateinit var glassborderStyle: Presentation.Slide.Shape.ShapeStyleBean
    lateinit var glassbase: View
    lateinit var glassbaseStyle: Presentation.Slide.Shape.ShapeStyleBean

    /**
     * The touch listener forwards this view's events straight to its own onTouchEvent so its click
     * toggle works.
     */
    lateinit var lightLineBtn: View

    //各个基座在竖直方向的可移动范围
    val leftVerticalRange: FloatArray
    /**
     * Each array is [min, max] pixel y that the bottom edge of the candle, lens base or screen
     * base may reach, set as fractions of the matching base's drawn height.
     */
    val middleVerticalRange: FloatArray
    val rightVerticalRange: FloatArray

    lateinit var leftbase: View
    lateinit var middlebase: View
    lateinit var rightbase: View

    //显示原理
    var drawLightPath = false

    //是否停止内部烛焰图片循环切换
    var stopFire = false

    /**
     * Written by fireThread and read in dispatchDraw; wraps modulo fireList.size.
     */
    var showFireIndex = 0

    /**
     * Flame frame views are kept INVISIBLE; only their bitmaps are painted by dispatchDraw.
     */
    val fireList = ArrayList<PPTImageView>()

    /**
     * Shared by every bitmap draw and reset before each use.
     */
    val bitmapMatrix = Matrix()

    //虚线样式的画笔
    val dashPathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)

    /**
     * Used in drawImage so the image appears only where the screen bitmap was already drawn in the
     * layer.
     */
    val srcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    //默认的画笔
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        // One paint is shared by all drawing helpers, each of which sets its own style, colour,
        // width and path effect; alpha and xfermode are put back to 255 and null after the passes
        // that change them.
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
        color = Color.GREEN
        strokeWidth = 3f
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
    }

    //default path
    val path = Path()

    //可见区域path
    val winRectPath = Path()

    //可见区域
    val winRect = RectF()

    //缩放系数
    val fontScale = context.resources.displayMetrics.scaledDensity

    /**
     * Scratch bounds for text measurement.
     */
    val tempRect = Rect()

    /**
     * thread() starts the loop as soon as the object is built. Every 100 ms it advances the frame
     * and calls postInvalidate, the variant allowed off the UI thread; with 4 frames the index
     * runs 0,1,2,3,0, a full cycle every 400 ms. An interrupt during sleep is caught and the loop
     * then rechecks stopFire.
     */
    val fireThread = thread(name = "fireThread") {
        while (!stopFire) {
            try {
                Thread.sleep(100)
                if (fireList.size > 0) {
                    showFireIndex = (showFireIndex + 1) % fireList.size
                    postInvalidate()
                }
            } catch (e: Throwable) {
            }
        }
    }

    init {
        // Only styles are read here; the views themselves arrive later through addView.
        for (childShape in shape.shapeList) {
            when (childShape.func) {
                "rightbase" -> {
                    rightbaseStyle = childShape.shapeStyle
                }
                "leftbase" -> {
                    leftbaseStyle = childShape.shapeStyle
                }
                "middlebase" -> {
                    middlebaseStyle = childShape.shapeStyle
                }
                "rulebase" -> {
                    ruleStyle = childShape.shapeStyle
                }
            }
        }

        //根据比例计算出实际的尺子在画布上的位置和尺寸
        val offsetX = (1 - ruleStyle.ScaleRatio) / 2 * ruleStyle.Width
        val offsetY = (1 - ruleStyle.ScaleRatio) / 2 * ruleStyle.Height
        val ruleLeft = (ruleStyle.X + offsetX).toFloat() * slideRatio
        val ruleTop = (ruleStyle.Y + offsetY).toFloat() * slideRatio
        val ruleWidth = (ruleStyle.ScaleRatio * ruleStyle.Width).toFloat() * slideRatio
        val ruleRight = ruleLeft + ruleWidth
        val ruleBottom = (ruleStyle.ScaleRatio * ruleStyle.Height).toFloat() * slideRatio + ruleTop
        ruleRect.set(ruleLeft, ruleTop, ruleRight, ruleBottom)

        //左右基座只能在标尺上的可移动范围内移动
        leftBorder = ruleLeft + (extParams.ruleDistanceRange)[0] * ruleWidth
        rightBorder = ruleLeft + (extParams.ruleDistanceRange)[1] * ruleWidth
        // The same px-per-mm factor feeds drawBottomInfo, and dispatchDraw derives focalLength
        // from it.
        ruleScale = (rightBorder - leftBorder) / 100    //左右边界之间的实际长度为100毫米，该比例可以在换算毫米值时候使用

        //固定在leftBase上的烛焰需要在竖直区域移动  计算移动范围参数 (1 - scaleRatio) / 2 是图片比和它父容器'定位' 位置的偏移量
        var leftyOffset = (1 - leftbaseStyle.ScaleRatio) / 2 * leftbaseStyle.Height
        var leftTop = (leftbaseStyle.Y + leftyOffset) * slideRatio
        var leftHeight = (leftbaseStyle.ScaleRatio) * leftbaseStyle.Height * slideRatio
        leftVerticalRange = floatArrayOf((extParams.leftBaseVerticalRange[0] * leftHeight + leftTop).toFloat(),
                (leftTop + leftHeight * extParams.leftBaseVerticalRange[1]).toFloat())

        // Same calculation for the lens base, which bounds the lens parts.
        val middleyOffset = (1 - middlebaseStyle.ScaleRatio) / 2 * middlebaseStyle.Height
        var middleTop = (middlebaseStyle.Y + middleyOffset) * slideRatio
        val middleHeight = (middlebaseStyle.ScaleRatio) * middlebaseStyle.Height * slideRatio
        middleVerticalRange = floatArrayOf((extParams.middleBaseVerticalRange[0] * middleHeight + middleTop).toFloat(),
                (middleTop + middleHeight * extParams.middleBaseVerticalRange[1]).toFloat())

        // Same calculation for the screen base.
        val rightyOffset = (1 - rightbaseStyle.ScaleRatio) / 2 * rightbaseStyle.Height
        var rightTop = (rightbaseStyle.Y + rightyOffset) * slideRatio
        val rightHeight = (rightbaseStyle.ScaleRatio) * rightbaseStyle.Height * slideRatio
        rightVerticalRange = floatArrayOf((extParams.rightBaseVerticalRange[0] * rightHeight + rightTop).toFloat(),
                (rightTop + rightHeight * extParams.rightBaseVerticalRange[1]).toFloat())

    }

    /**
     * Only this single-argument overload routes children through initTouchView.
     */
    override fun addView(child: View?) {
        super.addView(child)
        initTouchView(child)
    }

    /**
     * Children without a WaitBlockEntity tag are not registered, but the flame-size check at the
     * end still runs for every add.
     */
    private fun initTouchView(child: View?) {
        if (child != null && child.tag is WaitBlockEntity) {
            val shape = (child.tag as WaitBlockEntity).shape
            // Any PPTImageView whose func starts with "fire" becomes an animation frame and is
            // hidden rather than made draggable.
            if (child is PPTImageView && shape.func.startsWith("fire")) {
                fireList.add(child)
                child.visibility = View.INVISIBLE
                if (fireList.size == 1) fireStyle = shape.shapeStyle
                return //这里没有对烛焰设置可移动
            }
            //只有可拖动的部件才设置触摸监听
            var touchView: View? = null
            // touchView stays null for parts that only ride along with a base (zoom, screenboard)
            // and for unknown funcs.
            when (shape.func) {
                "diagramControl" -> {
                    lightLineBtn = child
                    // Toggles the ray diagram and redraws; when the button is a PPTRichView its
                    // label text follows the new state.
                    child.setOnClickListener {
                        drawLightPath = !drawLightPath
                        invalidate()
                        if (it is PPTRichView) {
                            (it as? PPTRichView)?.showVariableValue(if (drawLightPath) "隐藏原理" else "显示原理")
                        }
                    }
                    touchView = child
                }
                "leftbase" -> {
                    leftbase = child
                    // The style from the added child replaces the one read in init.
                    leftbaseStyle = shape.shapeStyle
                    touchView = child
                }
                "zoom" -> {
                    zoom = child
                    zoomStyle = shape.shapeStyle
                }
                "middlebase" -> {
                    middlebase = child
                    middlebaseStyle = shape.shapeStyle
                    touchView = child
                }
                "rightbase" -> {
                    rightbase = child
                    rightbaseStyle = shape.shapeStyle
                    touchView = child
                }
                "candle" -> {
                    candle = child
                    candleStyle = shape.shapeStyle
                    touchView = child
                }
                "screenbase" -> {
                    screenbase = child
                    screenbaseStyle = shape.shapeStyle
                    touchView = child
                }
                "screenboard" -> {
                    screenboard = child
                    screenboardStyle = shape.shapeStyle
                }
                "glassbase" -> {
                    glassbase = child
                    glassbaseStyle = shape.shapeStyle
                    // The lens starts with glassbase hidden. glassbase and glassborder get
                    // equivalent toggles, so a click on either swaps which is visible; dragging
                    // either moves both.
                    child.visibility = View.INVISIBLE
                    child.setOnClickListener(glassBorderSwitch())
                    touchView = child
                }
                "glassborder" -> {
                    glassborder = child
                    glassborderStyle = shape.shapeStyle
                    child.setOnClickListener(glassBorderSwitch())
                    touchView = child
                }
                else -> {
                }
            }

            // The touch listener is attached 1500 ms after the add, so drags do nothing before
            // then.
            touchView?.postDelayed({ child.setOnTouchListener(onTouchListener) }, 1500)
        }

        //计算烛焰和烛焰基座的尺寸
        if (this::fireStyle.isInitialized && this::candleStyle.isInitialized && fireWidth == 0.0 && fireHeight == 0.0) {
            // Runs once, when both styles exist and the size is still zero, so the order of adds
            // does not matter. Example: flame drawn at X 110 and candle at X 100 with slideRatio 2
            // gives fireToCandleX 20.
            fireToCandleX = (fireStyle.X + (1 - (fireStyle.ScaleRatio)) / 2 * fireStyle.Width -
                    (candleStyle.X + (1 - (candleStyle.ScaleRatio)) / 2 * candleStyle.Width)) * slideRatio
            fireToCandleY = (fireStyle.Y + (1 - (fireStyle.ScaleRatio)) / 2 * fireStyle.Height -
                    (candleStyle.Y + (1 - (candleStyle.ScaleRatio)) / 2 * candleStyle.Height)) * slideRatio
            fireWidth = (fireStyle.Width * fireStyle.ScaleRatio) * slideRatio
            fireHeight = (fireStyle.Height * fireStyle.ScaleRatio) * slideRatio
        }
    }

    /**
     * One instance serves all draggable children; downX/downY hold the last raw pointer position
     * and are refreshed on every move, so each move applies only the delta since the previous
     * event.
     */
    val onTouchListener = object : OnTouchListener {
        var downX = 0f
        var downY = 0f
        var moved = false
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            //原理按钮只响应自身的触摸事件
            if (v == lightLineBtn) return v.onTouchEvent(event)
            if (v == null || event == null) return true
            // Only the pointer with id 0 is handled; events for other pointers are consumed with
            // no effect.
            if (event.getPointerId(event.actionIndex) <= 0) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        moved = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveOffsetX1 = event.rawX - downX
                        val moveOffsetY1 = event.rawY - downY

                        // Converts the raw screen delta into this group's coordinates by undoing
                        // the slide view's scale and the group's ScaleRatio. Example: raw delta
                        // 30, scaleX 1.5, ScaleRatio 2 gives 10.
                        var moveOffsetX2 = moveOffsetX1 / coursewareSlideView.scaleX / style.ScaleRatio
                        var moveOffsetY2 = moveOffsetY1 / coursewareSlideView.scaleY / style.ScaleRatio
                        if (moveOffsetX2 != 0.0 || moveOffsetY2 != 0.0) {
                            moved = true
                        }

                        downX = event.rawX
                        downY = event.rawY

                        //根据按下的view，来移动对应的base，同时对应的烛焰也需要一同移动
                        touchToMove(v, moveOffsetX2.toFloat(), moveOffsetY2.toFloat())

                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // A down-up with no movement becomes a click, so the lens toggle still
                        // fires on draggable parts.
                        if (!moved) {
                            v.performClick()
                        }
                        return true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        return true
                    }
                    else -> return v.performClick()
                }
            }
            return true
        }
    }

    //移动软件可见窗口内的相对位置。而不是画布上的绝对位置
    private fun touchToMove(v: View?, moveOffsetX: Float, moveOffsetY: Float) {
        // Bases move only horizontally and the candle, lens and screen only vertically; each
        // branch clamps the delta and applies it as translation to the grabbed part and the parts
        // mounted on it.
        var moveOffsetX1 = moveOffsetX
        var moveOffsetY1 = moveOffsetY
        // The left base's centre stays right of leftBorder and its right edge left of the middle
        // base. Example: x 260, width 40, leftBorder 272, move -10 puts the centre at 270, so the
        // delta becomes 272 - 260 - 20 = -8.
        if (v == leftbase) {
            moveOffsetX1 = when {
                leftbase.x + leftbase.measuredWidth / 2 + moveOffsetX < leftBorder -> {
                    leftBorder - leftbase.x - leftbase.measuredWidth / 2
                }
                leftbase.x + leftbase.measuredWidth + moveOffsetX > middlebase.x -> {
                    middlebase.x - leftbase.x - leftbase.measuredWidth
                }
                else -> {
                    moveOffsetX
                }
            }
            //蜡烛基座和 蜡烛和烛焰同步移动
            leftbase.translationX = leftbase.translationX + moveOffsetX1
            // The flame follows because dispatchDraw places it from candle.translationX.
            candle.translationX = candle.translationX + moveOffsetX1
        } else if (v == middlebase) {
            // The middle base stays between the left base's right edge and the right base's left
            // edge; the ruler borders are not checked here.
            moveOffsetX1 = when {
                middlebase.x + moveOffsetX < (leftbase.x + leftbase.measuredWidth) -> {
                    leftbase.x + leftbase.measuredWidth - middlebase.x
                }
                //限制移动的范围为， 中间基座 大于左边的底座， 小于右边的底座
                middlebase.x + middlebase.measuredWidth + moveOffsetX > rightbase.x -> {
                    rightbase.x - middlebase.x - middlebase.measuredWidth
                }
                else -> moveOffsetX
            }

            middlebase.translationX = middlebase.translationX + moveOffsetX1
            glassborder.translationX = glassborder.translationX + moveOffsetX1
            glassbase.translationX = glassbase.translationX + moveOffsetX1
        } else if (v == rightbase) {
            //右基座的 位置 不小于中间基座的位置、不大于右边界
            moveOffsetX1 = when {
                // The centre may not pass rightBorder and the left edge may not pass the middle
                // base's right edge; when both apply, the first branch wins.
                rightbase.x + rightbase.measuredWidth / 2 + moveOffsetX > rightBorder -> {
                    rightBorder - rightbase.x - rightbase.measuredWidth / 2
                }
                rightbase.x + moveOffsetX < middlebase.x + middlebase.measuredWidth -> {
                    middlebase.x + middlebase.measuredWidth - rightbase.x
                }
                else -> {
                    moveOffsetX
                }
            }
            rightbase.translationX = rightbase.translationX + moveOffsetX1
            screenbase.translationX = screenbase.translationX + moveOffsetX1
            zoom.translationX = zoom.translationX + moveOffsetX1
            screenboard.translationX = screenboard.translationX + moveOffsetX1
        } else if (v == candle) {
            // The candle's bottom edge is kept within leftVerticalRange. Example: y 100, height
            // 50, range [140, 220], move -20 puts the bottom at 130, so the delta becomes -10.
            moveOffsetY1 = when {
                candle.y + candle.measuredHeight + moveOffsetY1 < leftVerticalRange[0] -> {
                    leftVerticalRange[0] - candle.y - candle.measuredHeight
                }
                candle.y + candle.measuredHeight + moveOffsetY1 > leftVerticalRange[1] -> {
                    leftVerticalRange[1] - candle.y - candle.measuredHeight
                }
                else -> moveOffsetY1
            }
            candle.translationY = candle.translationY + moveOffsetY1
        } else if (v == glassbase || v == glassborder) {
            moveOffsetY1 = when {
                glassbase.y + glassbase.measuredHeight + moveOffsetY1 < middleVerticalRange[0] -> {
                    middleVerticalRange[0] - glassbase.y - glassbase.measuredHeight
                }
                glassbase.y + glassbase.measuredHeight + moveOffsetY1 > middleVerticalRange[1] -> {
                    middleVerticalRange[1] - glassbase.y - glassbase.measuredHeight
                }
                else -> moveOffsetY1
            }
            glassbase.translationY = glassbase.translationY + moveOffsetY1
            glassborder.translationY = glassborder.translationY + moveOffsetY1
        } else if (v == screenbase) {
            moveOffsetY1 = when {
                screenbase.y + screenbase.measuredHeight + moveOffsetY1 < rightVerticalRange[0] -> {
                    rightVerticalRange[0] - screenbase.y - screenbase.measuredHeight
                }
                screenbase.y + screenbase.measuredHeight + moveOffsetY1 > rightVerticalRange[1] -> {
                    rightVerticalRange[1] - screenbase.y - screenbase.measuredHeight
                }
                else -> moveOffsetY1
            }
            // Because crossPointY is measured against screenbase.y in drawImage, this vertical
            // shift changes where the image lands on the screen.
            screenbase.translationY = screenbase.translationY + moveOffsetY1
            zoom.translationY = zoom.translationY + moveOffsetY1
            screenboard.translationY = screenboard.translationY + moveOffsetY1
        }

        //移动之后调用一次invalidate本控件它会调用它dispatchDraw ，手动绘制
        invalidate()
    }

    /**
     * A new lambda is made for each call, but it reads glassborder's visibility, so the two
     * listeners stay in step.
     */
    private fun glassBorderSwitch() = { _: View ->
        if (glassborder.visibility == View.VISIBLE) {
            glassborder.visibility = View.INVISIBLE
            glassbase.visibility = View.VISIBLE
        } else {
            glassborder.visibility = View.VISIBLE
            glassbase.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds a rectangle covering one screen of visible area in this view's coordinates, padded 5
     * px on each side. Ray paths are intersected with it, and drawImage uses it as the layer
     * bounds.
     */
    private fun initWindowRectPath() {
        winRectPath.reset()
        //将可见部分设置为框
        val width = resources.displayMetrics.widthPixels / style.ScaleRatio + 10
        val height = resources.displayMetrics.heightPixels / style.ScaleRatio + 10

        val left = (-currentX() / style.ScaleRatio - 5).toFloat()
        val top = (-currentY() / style.ScaleRatio - 5).toFloat()
        val right = (left + width).toFloat()
        val bottom = (top + height).toFloat()

        winRectPath.moveTo(left, top)
        winRectPath.lineTo(right, top)
        winRectPath.lineTo(right, bottom)
        winRectPath.lineTo(left, bottom)
        winRectPath.close()


        winRect.set(left, top, right, bottom)
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the flame, axis, image, rays and u/v labels all paint on
        // top of them.
        super.dispatchDraw(canvas)


        initWindowRectPath()

        //取当前帧的烛焰图片
        val drawable = if (fireList.isNotEmpty()) fireList[showFireIndex].ivContent.drawable else null
        if (drawable is BitmapDrawable) {
            val fireBitmap = drawable.bitmap
            // A recycled bitmap skips the optics but still draws the bottom labels.
            if (fireBitmap != null && fireBitmap.isRecycled != true) {


                //烛焰的x，y。 蜡烛的transtionX/Y，再加上原有的烛焰x/y
                //（蜡烛x - 烛焰x`和蜡烛y - 烛焰y`，在转换为像素级别，再加上transtionX/Y 也是一个偏移值）是一个相对距离，固定。蜡烛移动，烛焰就有一个相同的偏移，在getView时候把这个偏移算进去
                val firePicX = ((candleStyle.X + ((1 - (candleStyle.ScaleRatio)) / 2) * candleStyle.Width) * slideRatio + candle.translationX + fireToCandleX).toFloat()
                val firePicY = ((candleStyle.Y + ((1 - (candleStyle.ScaleRatio)) / 2) * candleStyle.Height) * slideRatio + candle.translationY + fireToCandleY).toFloat()

                // The flame is scaled uniformly to match fireWidth, so its drawn height follows
                // the bitmap's aspect ratio.
                bitmapMatrix.reset()
                val scaleWithFire = (fireWidth) / fireBitmap.width
                val scalef = scaleWithFire.toFloat()

                bitmapMatrix.preScale(scalef, scalef)
                bitmapMatrix.postTranslate(firePicX, firePicY)
                canvas.drawBitmap(fireBitmap, bitmapMatrix, paint)

                //凸透镜坐标面坐标系 原点
                val convexLensCX = (glassbaseStyle.X + ((1 - (glassbaseStyle.ScaleRatio)) / 2 + (glassbaseStyle.ScaleRatio) * extParams.lensCenterRatio[0]) * glassbaseStyle.Width).toFloat() * slideRatio + glassbase.translationX
                val convexLensCY = (glassbaseStyle.Y + ((1 - (glassbaseStyle.ScaleRatio)) / 2 + (glassbaseStyle.ScaleRatio) * extParams.lensCenterRatio[1]) * glassbaseStyle.Height).toFloat() * slideRatio + glassbase.translationY

                //焦距像素值
                val focalLength = (rightBorder - leftBorder) / 100 * (extParams.focalDistance)


                //烛焰中心x 顶部y
                val fireCX = (firePicX + fireWidth / 2).toFloat()
                // The flame centre x and this top y are treated as the object's tip, so the image
                // found is the position of the flame tip.
                val fireTopY = firePicY

                //画中心轴
                drawCentralAxis(convexLensCX, convexLensCY, focalLength, canvas)

                //画凸透镜中心点
                drawPoint(canvas, convexLensCX, convexLensCY)
                //画F
                drawFocusPoint(canvas, convexLensCX - focalLength, convexLensCY, "F")

                //画2F
                drawFocusPoint(canvas, convexLensCX - 2 * focalLength, convexLensCY, "2F")

                //画F'
                drawFocusPoint(canvas, convexLensCX + focalLength, convexLensCY, "F\'")

                //画2F'
                drawFocusPoint(canvas, convexLensCX + 2 * focalLength, convexLensCY, "2F\'")

                //计算烛焰与凸透镜中心连线 和 过焦点的折射光线 的交点坐标
                val k1 = (fireTopY - convexLensCY) / (fireCX - convexLensCX)    //烛焰与凸透镜中心连线斜率
                // Ray 1 passes through the tip and the lens centre: y = k1 x + b1. Ray 2 leaves
                // the tip horizontally, meets the lens at (convexLensCX, fireTopY) and refracts
                // through F' at (convexLensCX + f, convexLensCY): y = k3 x + b3. Their crossing is
                // the image tip.
                val b1 = convexLensCY - k1 * convexLensCX
                // Example: lens (300, 200), f 50, tip (150, 150) gives k1 0.333, b1 100, k3 1, b3
                // -150; crossing x = -250 / -0.667 = 375, y = 225, matching v = 75 for u = 150.
                val k3 = (convexLensCY - fireTopY) / focalLength            //f到v 斜率
                val b3 = fireTopY - k3 * convexLensCX

                // With the object exactly at F the two slopes match. Example: tip (250, 150) gives
                // k1 = k3 = 1, and the nudge puts the crossing tens of millions of pixels to the
                // right, which takes the real-image branch.
                val k2real = if (k1 == k3) k3 + 0.000001f else k3     //两线平行时避免除零
                //y1=k1x + b1  y2=k2real x+b3  x = (b3-b1)/(k1-k2real)
                var crossPointX = (b3 - b1) / (k1 - k2real)
                // Both coordinates are kept for the image draw and the ray diagram.
                var crossPointY = k1 * crossPointX + b1

                //交点在F'左侧时画虚像
                if (crossPointX < convexLensCX + focalLength) {
                    // A crossing left of F' means the object lies inside F and the rays diverge,
                    // so the image is virtual. Example: tip (270, 150) gives k1 1.667, b1 -300 and
                    // a crossing at (225, 75), left of the lens and higher than the flame.
                    bitmapMatrix.reset()
                    // Size scales by the ratio of distances from the lens: (300 - 225) / (300 -
                    // 270) = 2.5 times fireWidth in the example. The upright image is centred on
                    // the crossing x with its top at the crossing y, drawn faint at alpha 80.
                    val realFireWidth = fireWidth * (convexLensCX - crossPointX) / (convexLensCX - fireCX)
                    val scalefw2 = (realFireWidth / fireBitmap.width).toFloat()
                    bitmapMatrix.preScale(scalefw2, scalefw2)
                    bitmapMatrix.postTranslate((crossPointX - realFireWidth / 2).toFloat(), crossPointY)
                    paint.alpha = 80
                    canvas.drawBitmap(fireBitmap, bitmapMatrix, paint)
                    paint.alpha = 255
                } else {
                    // Real image: only shown on the screen, and only near the right distance.
                    drawImage(crossPointX, crossPointY, focalLength, convexLensCX, canvas, fireBitmap)
                }

                if (drawLightPath) {
                    drawLightPathDiagram(crossPointX, convexLensCX, focalLength, fireCX, fireTopY, crossPointY, canvas, k1, b1, k2real, b3, convexLensCY)
                }
            }

            // u and v are drawn whenever the current frame has a bitmap drawable.
            drawBottomInfo(canvas)
        }

    }

    //画 标尺下方的 u 和 v
    private fun drawBottomInfo(canvas: Canvas) {
        // Centres of the three bases in pixels; their gaps divided by ruleScale give u and v in
        // mm. Example: centres 300 and 428 with ruleScale 2.56 give u = 50.0.
        val leftPoint = leftbase.x + leftbase.width / 2
        val middlePoint = middlebase.x + middlebase.width / 2
        val rightPoint = rightbase.x + rightbase.width / 2

        val baseY = ruleRect.bottom
        val swWH = 2 * fontScale

        val u = String.format("u = %.1f", (middlePoint - leftPoint) / ruleScale)
        val v = String.format("v = %.1f", (rightPoint - middlePoint) / ruleScale)

        paint.textSize = 7 * fontScale
        // The digit height is used to offset the label baseline below the ruler's bottom edge.
        paint.getTextBounds("0123456789", 0, v.length, tempRect)
        val textHeight = tempRect.height()


        // The labels are drawn in white with STROKE style.
        paint.strokeWidth = fontScale * 0.7f
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.getTextBounds(u, 0, u.length, tempRect)
        canvas.drawText(u, (middlePoint + leftPoint) / 2 - tempRect.width() / 2, baseY + textHeight, paint)

        paint.getTextBounds(v, 0, v.length, tempRect)
        canvas.drawText(v, (rightPoint + middlePoint) / 2 - tempRect.width() / 2, baseY + textHeight, paint)

        paint.strokeWidth = 1 * fontScale
        // A tick of half-length swWH at each base centre, joined by a line along the ruler's
        // bottom.
        canvas.drawLine(leftPoint, baseY - swWH, leftPoint, baseY + swWH, paint)
        canvas.drawLine(middlePoint, baseY - swWH, middlePoint, baseY + swWH, paint)
        canvas.drawLine(rightPoint, baseY - swWH, rightPoint, baseY + swWH, paint)
        canvas.drawLine(leftPoint, baseY, rightPoint, baseY, paint)
    }

    /**
     * Draws the principle diagram in two shapes, for virtual and real images, then adds arrowheads
     * whose rotation follows each ray's slope.
     */
    private fun drawLightPathDiagram(crossPointX: Float, convexLensCX: Float, focalLength: Float, fireCX: Float, fireTopY: Float, crossPointY: Float, canvas: Canvas, k1: Float, b1: Float, k2real: Float, b3: Float, convexLensCY: Float) {
        //画原理图
        //是否为虚像
        if (crossPointX <= convexLensCX + focalLength) {
            //画实线 过中心光线从F'处连到烛焰，烛焰水平连到凸透镜，再经焦点折射延长到2F'位置
            path.reset()
            // Virtual case: the solid path starts on the centre ray at x = F', runs back to the
            // flame tip, then horizontally to the lens, then along the refracted ray to x = 2F'.
            path.moveTo(convexLensCX + focalLength, k1 * (convexLensCX + focalLength) + b1)
            path.lineTo(fireCX, fireTopY)
            path.lineTo(convexLensCX, fireTopY)
            path.lineTo(convexLensCX + 2 * focalLength, k2real * (convexLensCX + 2 * focalLength) + b3)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = fontScale * 1
            paint.color = 0xFFFFFFFF.toInt()

            paint.pathEffect = null
            canvas.drawPath(path, paint)

            //画虚线 反向延长线：烛焰连交点，交点连凸透镜
            path.reset()
            // The dashed back-extensions meet at the virtual image; path.op keeps only their part
            // inside the visible window.
            path.moveTo(fireCX, fireTopY)
            path.lineTo(crossPointX, crossPointY)
            path.lineTo(convexLensCX, fireTopY)

            paint.pathEffect = dashPathEffect
            path.op(winRectPath, Path.Op.INTERSECT)
            canvas.drawPath(path, paint)
            paint.pathEffect = null
        } else {
            //实线 烛焰水平连到凸透镜，凸透镜连交点，交点连回烛焰
            path.reset()
            // Real case: a closed triangle from the tip horizontally to the lens, down the
            // refracted ray to the image, then back along the centre-ray line to the tip.
            path.moveTo(fireCX, fireTopY)
            path.lineTo(convexLensCX, fireTopY)
            path.lineTo(crossPointX, crossPointY)
            path.close()
            path.op(winRectPath, Path.Op.INTERSECT)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = fontScale * 1
            paint.color = 0xFFFFFFFF.toInt()
            paint.pathEffect = null

            canvas.drawPath(path, paint)
        }

        //画箭头
        //画一个 ‘>’ 状
        path.reset()
        // A ">" arrowhead 5 wide and 5 tall in fontScale units, tip at the origin pointing +x;
        // drawArrowPath moves and rotates it.
        path.moveTo(-5 * fontScale, 2.5f * fontScale)
        path.lineTo(0f, 0f)
        path.lineTo(-5 * fontScale, -2.5f * fontScale)


        //绘三角形要规定居中顶点位置，才能画在线的正中间。画在线中点偏移量自己测，镜子处左线竖起画没有箭头
        if (crossPointX <= convexLensCX + focalLength) {
            //画烛焰水平连到凸透镜的箭头
            drawArrowPath(canvas, (fireCX + convexLensCX) / 2, fireTopY)

            //折射光线箭头
            drawArrowPath(canvas, 10 * fontScale + (convexLensCX + focalLength), (k2real * (focalLength * 2 + convexLensCX + fontScale * 20) + fireTopY + b3) / 2, k2real)

            //过凸透镜中心光线箭头
            drawArrowPath(canvas, (fireCX + convexLensCX + focalLength + 20 * fontScale) / 2, (k1 * (convexLensCX + focalLength + 20 * fontScale) + fireTopY + b1) / 2, k1)

        } else {
            //画烛焰水平连到凸透镜的箭头
            drawArrowPath(canvas, (fireCX + convexLensCX) / 2, fireTopY)

            //画烛焰连凸透镜中心箭头
            drawArrowPath(canvas, (fireCX + convexLensCX) / 2, (fireTopY + convexLensCY) / 2, k1)

            //画折射光线箭头
            drawArrowPath(canvas, (crossPointX + convexLensCX) / 2, (crossPointY + fireTopY) / 2, k2real)

            //画凸透镜中心连交点箭头
            drawArrowPath(canvas, (crossPointX + convexLensCX) / 2, (crossPointY + convexLensCY) / 2, k1)

        }

    }

    /**
     * Draws the real image only on the screen; it fades linearly from alpha 255 with the screen at
     * the image to 0 when the screen is 2.5 f away. Example: f 50 and a 25 px miss give (1 - 0.2)
     * * 255 = 204.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun drawImage(crossPointX: Float, crossPointY: Float, focalLength: Float, convexLensCX: Float, canvas: Canvas, fireBitmap: Bitmap) {
        //使用混合模式SRC_IN（显示上层绘制的图像与下层重叠的部分，并且只绘制上层图像）
        //光屏离成像位置越远越暗
        val currentScrennX = rightbase.x + rightbase.width / 2
        val absOffset = abs(currentScrennX - crossPointX)
        val alpha = ((1 - absOffset / (focalLength * 2.5)) * 255).toInt()
        if (currentScrennX > convexLensCX + focalLength && alpha > 0) {
            // The screen bitmap goes into a layer first, so the SRC_IN draw keeps the image only
            // where screen pixels exist; restore composites the layer.
            canvas.saveLayer(winRect, paint)
            //先画光屏，再画像
            (screenboard as PPTImageView).ivContent.drawable.let {
                if (it is BitmapDrawable) {
                    val screenboardBm = it.bitmap
                    if (screenboardBm != null && !screenboardBm.isRecycled) {
                        bitmapMatrix.reset()
                        //缩放比例
                        val width = screenboard.width.toFloat()
                        // The screen bitmap is scaled to the screenboard's width and placed at its
                        // x and y.
                        val swRatio = width / screenboardBm.width
                        bitmapMatrix.preScale(swRatio, swRatio)
                        bitmapMatrix.postTranslate(screenboard.x, screenboard.y)
                        canvas.drawBitmap(screenboardBm, bitmapMatrix, paint)
                    }
                }
            }

            //像新位置 的宽度像素值
            val newFireWidth = (fireWidth * ((currentScrennX - (convexLensCX + focalLength)) / focalLength))
            // The negative scale flips both axes, so the bitmap's top-left corner lands on the
            // translate point and the image extends left and up from it. Adding half the width
            // centres it on the screen, and the tip y keeps its offset below screenbase.y, moved
            // onto the board.
            val newFireX = (screenboard.x + screenboard.width / 2 + newFireWidth / 2).toFloat()
            //像顶部在光屏上的y值
            val correctFireTopY =
                (screenboard.y + (crossPointY - (screenbase.y))).toFloat()
            bitmapMatrix.reset()
            val scaleImageW = (newFireWidth / fireBitmap.width).toFloat()
            //镜像翻转
            bitmapMatrix.preScale(-scaleImageW, -scaleImageW)
            bitmapMatrix.postTranslate(newFireX, correctFireTopY)
            //使用SRC_IN 混合模式之使用 新绘制的图像
            paint.xfermode = srcIn
            // The distance-based alpha is applied only to this draw and reset to 255 after it.
            paint.alpha = alpha
            canvas.drawBitmap(fireBitmap, bitmapMatrix, paint)
            paint.xfermode = null
            paint.alpha = 255
            canvas.restore()
        }
    }

    /**
     * Rotates the arrowhead by atan(k) in degrees. Because atan stays within -90 to 90, the arrow
     * always points rightwards along the line; k 0 is horizontal and k 1 gives 45 degrees.
     */
    private fun drawArrowPath(canvas: Canvas, x: Float, y: Float, k: Float = 0f) {
        canvas.save()
        canvas.translate(x, y)
        //三角形边的角度的正切值等于斜率
        val angle = Math.atan(k.toDouble()).toFloat() / Math.PI * 180
        canvas.rotate(angle.toFloat())
        canvas.drawPath(path, paint)
        canvas.restore()
    }


    /**
     * A filled orange dot of radius 2 * fontScale with a white outline; the paint is left in
     * STROKE and white.
     */
    private fun drawPoint(canvas: Canvas, convexLensCX: Float, convexLensCY: Float) {
        paint.style = Paint.Style.FILL
        paint.color = 0xFFFF9900.toInt()
        paint.strokeWidth = fontScale * 0.5f
        canvas.drawCircle(convexLensCX, convexLensCY, 2 * fontScale, paint)
        paint.style = Paint.Style.STROKE
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawCircle(convexLensCX, convexLensCY, 2 * fontScale, paint)
    }

    //画焦点-焦距
    private fun drawFocusPoint(canvas: Canvas, convexLensCX: Float, convexLensCY: Float, desc: String) {
        // The label is centred under the point with its baseline two text heights below, in
        // FILL_AND_STROKE orange.
        drawPoint(canvas, convexLensCX, convexLensCY)
        paint.textSize = 14f * fontScale
        paint.color = 0xFFFF9900.toInt()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = fontScale * 1
        paint.getTextBounds(desc, 0, desc.length, tempRect)
        canvas.drawText(desc, convexLensCX - tempRect.width() / 2, convexLensCY + 2 * tempRect.height(), paint)
    }

    /**
     * A dashed orange axis spanning 5 focal lengths either side of the lens centre.
     */
    private fun drawCentralAxis(convexLensCX: Float, convexLensCY: Float, focalLength: Float, canvas: Canvas) {
        path.reset()
        path.moveTo((convexLensCX - 5 * focalLength), convexLensCY)
        path.lineTo(convexLensCX + 5 * focalLength, convexLensCY)
        paint.pathEffect = dashPathEffect
        paint.color = 0xFFFF9900.toInt()
        paint.strokeWidth = 1 * fontScale
        canvas.drawPath(path, paint)
        paint.pathEffect = null
    }

    /**
     * interrupt wakes the 100 ms sleep, and with stopFire set the loop ends.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (fireThread.isAlive) {
            stopFire = true
            fireThread.interrupt()
        }
    }


    /**
     * winRect depends on currentY(), so the window clip must be rebuilt whenever the group shifts.
     */
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        invalidate()
    }
}
