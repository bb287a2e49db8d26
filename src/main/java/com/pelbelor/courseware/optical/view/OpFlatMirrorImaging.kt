/*
 * Runs a plane-mirror imaging experiment built from slide shapes: a side view drawn in
 * perspective, a top view, a mirror, a plain and a lit candle, a pencil, a ruler and two buttons.
 * The group grows by one screen on every side, so every coordinate adds screenWidth or
 * screenHeight. calculate() first turns the side view's four vertex ratios into edge lines, their
 * crossing points, a middle line and base lengths. Dragging then rescales the candles by depth,
 * and releasing the pencil animates ovals or the middle line, which are mirrored as top-view
 * marks. canvasView draws these marks and the virtual flame, masked by the mirror.
 */
package com.pelbelor.courseware.optical.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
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

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 平面镜成像
 */
@SuppressLint("ViewConstructor")
class OpFlatMirrorImaging(shape: Presentation.Slide.Shape,
                          params: FrameLayout.LayoutParams,
                          slideViews: MutableList<View>,
                          coursewareSlideView: CoursewareSlideView) : BaseOpticalGroup(shape,
  params, slideViews, coursewareSlideView) {
  val style = shape.shapeStyle
  val slideRatio = coursewareSlideView.scaleRatio
  /**
   * Size of the shape in this view's pixels; every vertex ratio array is multiplied by these
   * values.
   */
  val width = style.Width * slideRatio
  val height = style.Height * slideRatio
  lateinit var topView: PPTImageView
  lateinit var sideView: PPTImageView
  lateinit var ruler: View
  lateinit var mirror: PPTImageView
  lateinit var candle: PPTImageView
  lateinit var firedCandle: PPTImageView
  lateinit var pencil: View
  lateinit var btnReset: View
  lateinit var btnViewMode: View
  /**
   * Y of the side view's bottom edge, taken from the fourth vertex (ratios[6], ratios[7]).
   */
  var sideBaseY = 0.0
  //侧视图左侧的底边长和右侧区域的底边长
  var leftSideBaseLen = 0.0
  var rightSideBaseLen = 0.0
  /**
   * Crossing point of the lines through side edges v0–v1 and v2–v3, as (x, y).
   */
  lateinit var cuspTop: Pair<Double, Double>
  /**
   * Crossing point of the lines through side edges v1–v2 and v3–v0; lines from it through a base
   * point locate that point's depth.
   */
  lateinit var cuspLeft: Pair<Double, Double>

  /**
   * Set only when the middle-line animation finishes and cleared by reset; when set, the line is
   * drawn in both views.
   */
  var middleLineDrawed = false

  //铅笔起始位置
  val pencilLocation = PointF()

  val tempPath = Path()

  /**
   * Shared by both pencil animations: animPath is the whole shape, pathSegment the part traced so
   * far, and pos the current tip position.
   */
  val pathMeasure = PathMeasure()
  val pathSegment = Path()
  val animPath = Path()
  val pos = FloatArray(2)

  //中线两个端点坐标
  val leftMidpoint = PointF()
  val rightMidpoint = PointF()

  //实现蜡烛中线线路检测的控制区域
  val touchMidRegion = Region()

  /**
   * Shared paint; each drawing step switches it to red at width 10, then restores blue at width 1.
   */
  val paint = Paint().apply {
    color = Color.BLUE
    style = Paint.Style.STROKE
    strokeWidth = 1.0f
    isFilterBitmap = true
    isAntiAlias = true
  }
  val temMatrix = Matrix()

  /**
   * DST_IN keeps destination pixels only where the source drawn over them is opaque.
   */
  var srcIn = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

  /**
   * A set, so marking the same base point twice adds no second top-view circle, because PointF
   * equality compares x and y.
   */
  val markOvals = mutableSetOf<PointF>()
  val markCircles = mutableListOf<PointF>()
  val ovalRect = RectF()

  val candleRect = Rect()
  val fireCandleRect = Rect()
  val mirrorRect = Rect()
  /**
   * Side lengths of the top-view square, set in calculate.
   */
  var squareLenY = 0.0
  var squareLenX = 0.0

  /**
   * Scale of a candle standing at the far edge: length of edge v1–v2 divided by length of edge
   * v3–v0.
   */
  var baseCandleRatio = 1.0

  /**
   * The side-view quadrilateral; candle bases outside it are not marked.
   */
  val sideRegion = Region()
  val tempRegion = Region()

  /**
   * Overlay child that hands its drawing to drawSomeThing; it is kept just above whichever base
   * view is visible.
   */
  val canvasView: View = object : View(context) {
    override fun onDraw(canvas: Canvas) {
      super.onDraw(canvas)
      drawSomeThing(canvas)
    }
  }

  /**
   * Shared by all draggable children; the buttons use it only to pass events on.
   */
  val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
    var downX = 0f
    var downY = 0f
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      if (v == null || event == null) return false
      // Only the first pointer is handled, and multi-touch gestures are ignored.
      if (event.pointerCount > 1 || event.getPointerId(0) > 0) {
        return false
      }
      // The mirror is never dragged; a touch that lands on the candle's hit rect is forwarded to
      // the candle, with the point converted to parent coordinates by adding the mirror's
      // position.
      if (v == mirror) {
        candle.getHitRect(candleRect)
        if (candleRect.contains((event.x + mirror.x).toInt(), (event.y + mirror.y).toInt())) {
          return onTouch(candle, event)
        }
        return false
      }
      // Buttons run their own touch handling so their click listeners still fire.
      if (v == btnViewMode || v == btnReset) {
        return v.onTouchEvent(event)
      }
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          downX = event.rawX
          downY = event.rawY
        }
        MotionEvent.ACTION_MOVE -> {
          // Raw pixel delta divided by the slide scale and the shape's ScaleRatio; e.g. a 30px
          // move at scaleX 1.5 and ScaleRatio 1 adds 20 to translationX. Updating downX after each
          // move keeps the deltas incremental.
          val x = ((event.rawX - downX) / coursewareSlideView.scaleX / style.ScaleRatio).toDouble()
          val y = ((event.rawY - downY) / coursewareSlideView.scaleY / style.ScaleRatio).toDouble()
          downX = event.rawX
          downY = event.rawY

          v.translationX += x.toFloat()
          v.translationY += y.toFloat()

          // Size follows depth after every move; the lit candle also redraws its virtual image.
          if (v == candle || v == firedCandle) {
            scaleCandle(v)
            if (v == firedCandle) {
              canvasView.invalidate()
            }
          }
        }
        MotionEvent.ACTION_UP -> {
          // The tip is a 3px strip at the pencil's left edge over its bottom third. The lit candle
          // is tried first; if the plain candle overlaps as well, the candle whose centre x is
          // nearer the strip wins.
          if (v == pencil) {
            candle.getHitRect(candleRect)
            val checkRegion = Rect()
            v.getHitRect(checkRegion)
            checkRegion.right = checkRegion.left + 3
            checkRegion.top = checkRegion.bottom - checkRegion.height() / 3
            firedCandle.getHitRect(fireCandleRect)
            if (checkRegion.intersect(fireCandleRect)) {
              candle.getHitRect(candleRect)
              if (checkRegion.intersect(candleRect)) {
                if (Math.abs((candleRect.left + candleRect.width() / 2) - checkRegion.left) < Math.abs(
                    (fireCandleRect.left + fireCandleRect.width() / 2) - checkRegion.left)
                ) {
                  drawOval(candleRect)
                } else {
                  drawOval(fireCandleRect)
                }
              } else {
                drawOval(fireCandleRect)
              }
              return true
            }
            candle.getHitRect(candleRect)
            if (checkRegion.intersect(candleRect)) {
              drawOval(candleRect)
              return true
            }

            // No candle was hit, so the tip is tested against the middle-line band.
            tempRegion.set(checkRegion)
            val res = tempRegion.op(touchMidRegion, Region.Op.INTERSECT)
            if (res) {
              drawMiddleLine()
              return true
            }
            // Nothing was hit, so this spot becomes the place the pencil returns to after later
            // animations.
            pencilLocation.set(v.translationX, v.translationY)
          }
        }
        else -> return performClick()
      }
      return true
    }
  }

  lateinit var mirrorBitmap: Bitmap

  init {
    // Posted so that layoutParams exist. The view widens by two screens and shifts back one,
    // leaving the original area in place while drawing around it is not clipped.
    post {
      //四周各扩展一屏大小的绘制范围
      val lps = layoutParams
      lps.width += screenWidth * 2
      lps.height += screenHeight * 2
      translationX = -screenWidth.toFloat()
      translationY = -screenHeight.toFloat()
      requestLayout()
    }
    // Fills cuspLeft, cuspTop and the base lengths that scaleCandle and drawImg read.
    calculate()
    initSideRegion()
  }

  /**
   * Swaps the two base views; the side-only views follow sideView and the ruler follows topView.
   * The label names the view the button switches to, and canvasView is re-inserted just above the
   * visible base view, under the draggable views.
   */
  private val switchViewMode: (View) -> Unit = { v ->
    val visibility = sideView.visibility
    sideView.visibility = topView.visibility
    topView.visibility = visibility
    ruler.visibility = topView.visibility
    mirror.visibility = sideView.visibility
    firedCandle.visibility = sideView.visibility
    candle.visibility = sideView.visibility
    pencil.visibility = sideView.visibility

    if (v is PPTRichView) {
      v.showVariableValue(if (topView.visibility == View.VISIBLE) "侧视图"
      else "俯视图")
    }
    super.removeView(canvasView)
    if (sideView.visibility == View.VISIBLE) {
      super.addView(canvasView, indexOfChild(sideView) + 1)
    } else {
      super.addView(canvasView, indexOfChild(topView) + 1)
    }
  }

  /**
   * Clears all marks and the middle line and returns the views to their layout positions. The
   * candles are rescaled for their base positions.
   */
  private val resetStatus: (View) -> Unit = {
    middleLineDrawed = false
    markOvals.clear()
    markCircles.clear()
    candle.translationX = 0.0f
    candle.translationY = 0.0f
    firedCandle.translationX = 0.0f
    firedCandle.translationY = 0.0f
    scaleCandle(candle)
    scaleCandle(firedCandle)
    pencil.translationX = 0.0f
    pencil.translationY = 0.0f
    ruler.translationX = 0.0f
    ruler.translationY = 0.0f
    pencilLocation.set(0.0f, 0.0f)
    canvasView.invalidate()
  }

  /**
   * Input is cut off during the 500 ms animation so that nothing interrupts it. The pencil follows
   * the left-to-right midpoint path; margins and height are subtracted so its bottom-left corner
   * sits on pos. The last frame restores the pencil, the listeners and the flag.
   */
  private fun drawMiddleLine() {
    pencil.setOnTouchListener(null)
    btnReset.setOnClickListener(null)
    btnViewMode.setOnClickListener(null)

    animPath.reset()
    animPath.moveTo(leftMidpoint.x, leftMidpoint.y)
    animPath.lineTo(rightMidpoint.x, rightMidpoint.y)
    pathMeasure.setPath(animPath, false)
    val pathLength = pathMeasure.length
    val anim = ValueAnimator.ofFloat(0f, pathLength)
    val lps = pencil.layoutParams as FrameLayout.LayoutParams
    anim.addUpdateListener {
      val value = it.animatedValue as Float
      pathSegment.reset()
      pathMeasure.getSegment(0f, value, pathSegment, true)
      pathMeasure.getPosTan(value, pos, null)
      // The animator's last frame gives exactly the end value, so this branch runs once.
      if (value == pathLength) {
        pencil.translationX = pencilLocation.x
        pencil.translationY = pencilLocation.y

        pencil.setOnTouchListener(onTouchListener)
        btnReset.setOnClickListener(resetStatus)
        btnViewMode.setOnClickListener(switchViewMode)
        middleLineDrawed = true
      } else {
        pencil.translationX = pos[0] - lps.leftMargin
        pencil.translationY = pos[1] - lps.topMargin - lps.height
      }
      canvasView.invalidate()
    }
    anim.duration = 500
    anim.start()
  }

  /**
   * Maps a side-view base point onto the top view. Lines from cuspLeft and cuspTop through the
   * point meet the base line; their distances from the fourth vertex, as fractions of the right
   * and left base lengths, become x and y offsets. E.g. 50px into a 200px right base gives r1
   * 0.25, and with squareLenX 400 that is x 100.
   */
  private fun addMarkCircle(pointF: PointF) {
    val ratios = extParams.sideViewVertexRatio
    //点到左视图顶底链的斜率
    val k1 = (pointF.y - cuspLeft.second) / (pointF.x - cuspLeft.first)
    //底链解析式 y = kx + b
    val b1 = cuspLeft.second - cuspLeft.first * k1
    val r1 = ((sideBaseY - b1) / k1 - (ratios[6] * width + screenWidth)) / rightSideBaseLen
    val x = squareLenX * r1

    //点到俯视图顶底链斜率
    val k2 = (pointF.y - cuspTop.second) / (pointF.x - cuspTop.first)
    //底链解析式 y = kx + b
    val b2 = cuspTop.second - cuspTop.first * k2
    val r2 = (sideBaseY - b2) / k2
    val y = (ratios[6] * width + screenWidth - r2) / leftSideBaseLen * squareLenY

    val topRatios = extParams.topViewVertexRatio

    // Offsets are measured from the top view's third vertex: x to the right, y upward.
    val f = PointF((topRatios[4] * width + screenWidth + x).toFloat(),
        (topRatios[5] * height + screenHeight - y).toFloat())
    markCircles.add(f)
  }

  /**
   * Mark size is candleRealWidthRatio of the lit candle's width; e.g. 120px at 0.5 gives rx 30, a
   * 60×30 side ellipse or a 60×60 top circle.
   */
  private fun updateOvalRect(x: Float, y: Float, circle: Boolean = false) {
    val ovalWidth = firedCandle.measuredWidth * extParams.candleRealWidthRatio
    val rx = ovalWidth / 2
    //俯视图为圆，侧视图为椭圆
    if (circle) {
      ovalRect.set(x - rx, y - rx, x + rx, y + rx)
    } else {
      val ry = rx / 2
      ovalRect.set(x - rx, y - ry, x + rx, y + ry)
    }
  }

  /**
   * Closes the four offset vertices into a region, clipped to the shape's original area.
   */
  private fun initSideRegion() {
    tempPath.reset()
    val ratios = extParams.sideViewVertexRatio
    tempPath.moveTo((ratios[0] * width + screenWidth).toFloat(),
        (ratios[1] * height + screenHeight).toFloat())
    tempPath.lineTo((ratios[2] * width + screenWidth).toFloat(),
        (ratios[3] * height + screenHeight).toFloat())
    tempPath.lineTo((ratios[4] * width + screenWidth).toFloat(),
        (ratios[5] * height + screenHeight).toFloat())
    tempPath.lineTo((ratios[6] * width + screenWidth).toFloat(),
        (ratios[7] * height + screenHeight).toFloat())

    sideRegion.setPath(tempPath, Region(screenWidth, screenHeight,
        screenWidth + width.toInt(), screenHeight + height.toInt()))
  }

  /**
   * In the top view it draws the middle line between the midpoints of edges v0–v1 and v2–v3 and
   * the circles. In the side view it draws the segment being traced, the ovals and the middle
   * line. The virtual image is added whenever the mirror is visible.
   */
  fun drawSomeThing(canvas: Canvas) {
    if (this::topView.isInitialized && topView.visibility == View.VISIBLE) {
      if (middleLineDrawed) {
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        val ratios = extParams.topViewVertexRatio
        canvas.drawLine((screenWidth + (ratios[0] + ratios[2]) * width / 2).toFloat(),
            (screenHeight + (ratios[1] + ratios[3]) * height / 2).toFloat(),
            (screenWidth + (ratios[4] + ratios[6]) * width / 2).toFloat(),
            (screenHeight + (ratios[5] + ratios[7]) * height / 2).toFloat(),
            paint)
        paint.strokeWidth = 1.0f
        paint.color = Color.BLUE
      }

      markCircles.forEach {
        updateOvalRect(it.x, it.y, true)
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        canvas.drawOval(ovalRect, paint)
        paint.strokeWidth = 1.0f
        paint.color = Color.BLUE
      }
    }
    if (this::sideView.isInitialized && sideView.visibility == View.VISIBLE) {
      // pathSegment is reset after it is drawn, so it shows only while an animation keeps
      // invalidating.
      if (!pathSegment.isEmpty) {
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        canvas.drawPath(pathSegment, paint)
        pathSegment.reset()
        paint.strokeWidth = 1.0f
        paint.color = Color.BLUE
      }
      markOvals.forEach {
        updateOvalRect(it.x, it.y)
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        canvas.drawOval(ovalRect, paint)
        paint.strokeWidth = 1.0f
        paint.color = Color.BLUE
      }
      if (middleLineDrawed) {
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        canvas.drawLine(leftMidpoint.x, leftMidpoint.y, rightMidpoint.x, rightMidpoint.y, paint)
        paint.strokeWidth = 1.0f
        paint.color = Color.BLUE
      }
    }
    if (this::mirror.isInitialized && mirror.visibility == View.VISIBLE) {
      drawImg(canvas)
    }
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  private fun drawImg(canvas: Canvas) {
    // onDraw can run before these children are added.
    if (!this::firedCandle.isInitialized || !this::mirror.isInitialized) return
    //取得蜡烛底部顶点的坐标
    firedCandle.getHitRect(candleRect)
    val x = candleRect.left + candleRect.width() / 2.0f
    val y = candleRect.top + candleRect.height() * extParams.candleBottomVertexRatio
    val ratios = extParams.sideViewVertexRatio

    //连线解析式
    val k1 = (y - cuspLeft.second) / (x - cuspLeft.first)
    val b1 = cuspLeft.second - cuspLeft.first * k1
    //连线与侧视图底边交点超过右侧区域一半时不绘制
    val t = (sideBaseY - b1) / k1
    if (t >= ratios[6] * width + screenWidth + rightSideBaseLen / 2) return

    var ratio = 1.0
    //镜像位置
    val t1 = 2 * (ratios[6] * width + screenWidth) + rightSideBaseLen - t
    ratio = when {
      t1 <= (ratios[6] * width + screenWidth) -> 1.0
      t1 > (ratios[6] * width + screenWidth + rightSideBaseLen) -> baseCandleRatio
      else -> {
        val r = (t1 - (ratios[6] * width + screenWidth)) / rightSideBaseLen
        1 - r * (1 - baseCandleRatio)
      }
    }

    //侧视图右侧虚像左尖坐标解析式
    val k2 = (cuspLeft.second - sideBaseY) / (cuspLeft.first - t1)
    val b2 = cuspLeft.second - cuspLeft.first * k2

    //侧视图右侧虚像右尖坐标解析式
    val k3 = (cuspTop.second - y) / (cuspTop.first - x)
    val b3 = cuspTop.second - cuspTop.first * k3

    //两线交点即虚像底部顶点
    val tx1 = (b2 - b3) / (k3 - k2)
    val tx2 = tx1
    val ty2 = k2 * tx1 + b2

    // Off-screen layer over the original area, so DST_IN below masks only the flame.
    canvas.saveLayer(screenWidth.toFloat(), screenHeight.toFloat(),
        (screenWidth + width).toFloat(), (screenHeight + height).toFloat(),
        paint)

    //******************************************************绘制火焰
    val candleDrawable = firedCandle.ivContent.drawable
    if (candleDrawable is BitmapDrawable) {
      val bitmap = candleDrawable.bitmap
      if (bitmap != null && !bitmap.isRecycled) {
        // The bitmap is scaled to the lit candle's width times ratio and shifted so its bottom
        // vertex lands on the image base.
        val scaleWidth = firedCandle.width * ratio
        val scaleHeight = firedCandle.height * ratio

        val scale = scaleWidth / bitmap.width

        temMatrix.reset()
        temMatrix.postScale(scale.toFloat(), scale.toFloat())
        temMatrix.postTranslate((tx2 - scaleWidth / 2).toFloat(),
            (ty2 - scaleHeight * extParams.candleBottomVertexRatio).toFloat())
        canvas.drawBitmap(bitmap, temMatrix, paint)
      }
    }

    //******************************************************绘制镜面
    val mirrorDrawable = mirror.ivContent.drawable
    if (mirrorDrawable is BitmapDrawable) {
      val bitmap = mirrorDrawable.bitmap
      if (bitmap != null && !bitmap.isRecycled) {
        // Built once: the mirror image, drawn at the mirror's place relative to the original area.
        // This listener never moves the mirror.
        if (!this::mirrorBitmap.isInitialized) {
          mirrorBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(),
              Bitmap.Config.ARGB_8888)
          val canvasCache = Canvas(mirrorBitmap)
          val ratio = mirror.width.toFloat() / bitmap.width
          temMatrix.reset()
          temMatrix.preScale(ratio, ratio)
          temMatrix.postTranslate(mirror.x - screenWidth, mirror.y - screenHeight)
          canvasCache.drawBitmap(bitmap, temMatrix, paint)
          canvasCache.saveLayer(0.0f, 0.0f, width.toFloat(), height.toFloat(), paint)
          canvasCache.restore()
        }

        // Keeps the flame only where the mirror bitmap is opaque; the restore below then
        // composites the layer.
        paint.xfermode = srcIn
        temMatrix.reset()
        temMatrix.setTranslate(screenWidth.toFloat(), screenHeight.toFloat())
        paint.xfermode = srcIn
        canvas.drawBitmap(mirrorBitmap, temMatrix, paint)
        paint.xfermode = null
      }
    }
    canvas.restore()
  }

  /**
   * Sorts children by the func of their WaitBlockEntity tag; children without that tag, or with
   * another func, get no touch listener.
   */
  private fun initTouchViewInfo(view: View?) {
    view?.visibility = View.VISIBLE
    val touchView = view?.run {
      val wb = tag as? WaitBlockEntity ?: return@run null
      when (wb.shape.func) {
        "sideview" -> {
          // Added right after the side view so the overlays draw above it.
          super.addView(canvasView)
          sideView = this as PPTImageView
          null
        }
        "topview" -> {
          topView = this as PPTImageView
          topView.visibility = View.INVISIBLE
          null
        }
        "ruler" -> {
          ruler = this
          // Ruler belongs to the top view, which starts hidden.
          this.visibility = View.GONE
          this
        }
        "mirror" -> {
          mirror = this as PPTImageView
          canvasView.invalidate()
          this
        }
        "firedCandle" -> {
          firedCandle = this as PPTImageView
          // The candle's hit rect needs a laid-out size before it can be scaled.
          scaleCandleAfterLayout(this)
          this
        }
        "candle" -> {
          candle = this as PPTImageView
          scaleCandleAfterLayout(this)
          this
        }
        "viewModeBtn" -> {
          btnViewMode = this
          this.setOnClickListener(switchViewMode)
          btnViewMode
        }
        "pencil" -> {
          pencil = this
          pencil
        }
        "resetBtn" -> {
          btnReset = this
          this.setOnClickListener(resetStatus)
          btnReset
        }
        else -> null
      }
    }
    // After 1.5 s the draggable views are stacked candle, mirror, lit candle, pencil, so the
    // mirror covers the plain candle. All four fields must be set by then. super.addView skips the
    // margin shift and classification.
    touchView?.postDelayed({
      removeView(pencil)
      removeView(candle)
      removeView(firedCandle)
      removeView(mirror)
      super.addView(candle)
      super.addView(mirror)
      super.addView(firedCandle)
      super.addView(pencil)
      touchView.setOnTouchListener(onTouchListener)
    }, 1500)
  }

  /**
   * Shifts margins by one screen to match the enlarged layout, then classifies the child;
   * FrameLayout.LayoutParams is required.
   */
  override fun addView(child: View?) {
    val lp = child?.layoutParams as FrameLayout.LayoutParams
    lp.leftMargin += screenWidth
    lp.topMargin += screenHeight
    super.addView(child)
    initTouchViewInfo(child)
  }

  /**
   * Each edge line comes from two vertices. The middle line runs through the diagonals' crossing
   * and cuspLeft and ends on edges v2–v3 (right) and v0–v1 (left).
   */
  fun calculate() {
    val ratios = extParams.sideViewVertexRatio

    //由侧视图四个顶点求各边所在直线 y = kx + b
    val k1 =
        (ratios[1] - ratios[3]) * height / ((ratios[0] - ratios[2]) * width)
    val b1 = ratios[1] * height + screenHeight - (ratios[0] * width + screenWidth) * k1

    val k2 =
        (ratios[3] - ratios[5]) * height / ((ratios[2] - ratios[4]) * width)
    val b2 = ratios[3] * height + screenHeight - (ratios[2] * width + screenWidth) * k2

    //侧视图左上角虚像的长短边线的解析式
    val k3 = (ratios[5] - ratios[7]) * height / ((ratios[4] - ratios[6]) * width)
    val b3 = ratios[5] * height + screenHeight - (ratios[4] * width + screenWidth) * k3

    val k4 = (ratios[7] - ratios[1]) * height / ((ratios[6] - ratios[0]) * width)
    val b4 = ratios[7] * height + screenHeight - (ratios[6] * width + screenWidth) * k4

    //获得侧视图底边边线的y值
    sideBaseY = ratios[7] * height + screenHeight

    //相交的顶链方程
    val tx1 = (b1 - b3) / (k3 - k1)
    val ty1 = k1 * tx1 + b1
    cuspTop = Pair(tx1, ty1)

    //相交的底链方程
    val tx2 = (b2 - b4) / (k4 - k2)
    val ty2 = k4 * tx2 + b4
    cuspLeft = Pair(tx2, ty2)

    //两条对角线
    val k5 = (ratios[1] - ratios[5]) * height / ((ratios[0] - ratios[4]) * width)
    val b5 = ratios[1] * height + screenHeight - (ratios[0] * width + screenWidth) * k5

    val k6 = (ratios[3] - ratios[7]) * height / ((ratios[2] - ratios[6]) * width)
    val b6 = ratios[3] * height + screenHeight - (ratios[2] * width + screenWidth) * k6

    //对角线交点
    val tx5 = (b5 - b6) / (k6 - k5)
    val ty5 = k5 * tx5 + b5

    //对角线交点与底链交点的连线，即中线
    val k7 = (ty5 - cuspLeft.second) / (tx5 - cuspLeft.first)
    val b7 = ty5 - tx5 * k7

    //中线与两侧边的交点
    val tx3 = (b3 - b7) / (k7 - k3)
    val ty3 = k7 * tx3 + b7
    rightMidpoint.set(tx3.toFloat(), ty3.toFloat())

    val tx4 = (b1 - b7) / (k7 - k1)
    val ty4 = k7 * tx4 + b7
    leftMidpoint.set(tx4.toFloat(), ty4.toFloat())

    // The middle-line band is a quarter of the pencil's height, or 50 when no pencil shape exists.
    var offset = 50.0f
    shape.shapeList.forEach {
      if (it.func == "pencil") {
        offset = (it.shapeStyle.Height * coursewareSlideView.scaleRatio / 4).toFloat()
      }
    }

    tempPath.reset()
    tempPath.moveTo(leftMidpoint.x, leftMidpoint.y - offset)
    tempPath.lineTo(leftMidpoint.x, leftMidpoint.y)
    tempPath.lineTo(rightMidpoint.x, rightMidpoint.y)
    tempPath.lineTo(rightMidpoint.x, rightMidpoint.y - offset)
    tempPath.close()
    touchMidRegion.setPath(tempPath, Region(screenWidth, screenHeight,
        (screenWidth + width).toInt(), (screenHeight + height).toInt()))

    // Base lengths from the fourth vertex to the points where edges v0–v1 (left) and v1–v2 (right)
    // cross the base line.
    val rx2 = (sideBaseY - b1) / k1
    leftSideBaseLen = ratios[6] * width + screenWidth - rx2
    val rx3 = (sideBaseY - b2) / k2
    rightSideBaseLen = rx3 - (ratios[6] * width + screenWidth)

    baseCandleRatio = sqrt(
        (((ratios[2] - ratios[4]) * width).pow(2.0) + ((ratios[3] - ratios[5]) * height).pow(
            2.0)) /
            (((ratios[0] - ratios[6]) * width).pow(2.0) + ((ratios[1] - ratios[7]) * height).pow(
                2.0)
            ))

    val topRatios = extParams.topViewVertexRatio
    squareLenY = (topRatios[5] - topRatios[1]) * height
    squareLenX = (topRatios[2] - topRatios[0]) * width
  }

  /**
   * One-shot listener that removes itself, so scaling runs on the first layout only.
   */
  private fun scaleCandleAfterLayout(view: View) {
    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                  oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        scaleCandle(v)
      }
    })
  }

  /**
   * Depth scale: the line from cuspLeft through the base meets the base line at rx. From the
   * fourth vertex the ratio falls linearly to baseCandleRatio at the right end. E.g. vertex 500,
   * base 200 and rx 550 give 0.25; with 0.6 the scale is 0.9.
   */
  private fun scaleCandle(candle: View) {
    val ratios = extParams.sideViewVertexRatio
    candle.getHitRect(candleRect)
    val x = candleRect.left + candleRect.width() / 2.0f
    val y = candleRect.top + candleRect.height() * extParams.candleBottomVertexRatio

    val k1 = (y - cuspLeft.second) / (x - cuspLeft.first)
    val b1 = cuspLeft.second - cuspLeft.first * k1
    //连线与侧视图底边交点决定缩放比例
    val rx = (sideBaseY - b1) / k1
    var ratio = 1.0
    ratio = when {
      rx <= (ratios[6] * width + screenWidth) -> 1.0
      rx > (ratios[6] * width + screenWidth + rightSideBaseLen) -> baseCandleRatio
      else -> {
        val r = (rx - (ratios[6] * width + screenWidth)) / rightSideBaseLen
        1 - r * (1 - baseCandleRatio)
      }
    }
    // Pivot on the base point so scaling keeps the candle standing in place.
    candle.pivotX = candle.measuredWidth / 2.0f
    candle.pivotY = candle.measuredHeight * extParams.candleBottomVertexRatio

    candle.scaleX = ratio.toFloat()
    candle.scaleY = ratio.toFloat()
  }

  /**
   * Only bases inside the side region are traced, with a 300 ms ellipse animation. On finish a new
   * point is recorded once and mirrored as a top-view circle.
   */
  fun drawOval(candleRect: Rect) {
    val x = candleRect.left + candleRect.width() / 2.0f
    val y = candleRect.top + candleRect.height() * extParams.candleBottomVertexRatio

    if (!sideRegion.contains(x.toInt(), y.toInt())) {
      return
    }

    pencil.setOnTouchListener(null)
    btnReset.setOnClickListener(null)
    btnViewMode.setOnClickListener(null)

    updateOvalRect(x, y)
    animPath.reset()
    animPath.addOval(ovalRect, Path.Direction.CW)
    pathMeasure.setPath(animPath, true)
    val pathLength = pathMeasure.length
    val anim = ValueAnimator.ofFloat(0f, pathLength)
    val lps = pencil.layoutParams as FrameLayout.LayoutParams
    anim.addUpdateListener {
      val value = it.animatedValue as Float
      pathSegment.reset()
      pathMeasure.getSegment(0f, value, pathSegment, true)
      pathMeasure.getPosTan(value, pos, null)
      if (value == pathLength) {
        val point = PointF(x, y)
        if (!markOvals.contains(point)) {
          markOvals.add(point)
          addMarkCircle(point)
        }
        pencil.translationX = pencilLocation.x
        pencil.translationY = pencilLocation.y

        pencil.setOnTouchListener(onTouchListener)
        btnReset.setOnClickListener(resetStatus)
        btnViewMode.setOnClickListener(switchViewMode)
      } else {
        pencil.translationX = pos[0] - lps.leftMargin
        pencil.translationY = pos[1] - lps.topMargin - lps.height
      }
      canvasView.invalidate()
    }
    anim.duration = 300
    anim.start()
  }
}
