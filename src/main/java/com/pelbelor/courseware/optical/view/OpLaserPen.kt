/*
 * Acts as the laser source: half a second after construction it traces a red ray from its tip, and
 * dragging its head child rotates it. startLight turns the rotation into an emission point and
 * slope for updateLightLine, which draws one segment to the nearest BaseLens hit in slideViews or
 * to the boundary point, then lets that lens call updateLightLine back with one level fewer.
 * lightPath accumulates all segments and canvasView is invalidated when tracing ends.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.entity.WaitBlockEntity
import com.pelbelor.courseware.optical.entity.CurveType
import com.pelbelor.courseware.optical.entity.LightSpotInfo

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

@SuppressLint("ViewConstructor")
class OpLaserPen(
    shape: Presentation.Slide.Shape,
    params: FrameLayout.LayoutParams,
    slideViews: List<View>,
    coursewareSlideView: CoursewareSlideView
) : BaseLightSource(shape, params,
    slideViews, coursewareSlideView) {

    init {
        // The posted call runs after construction, when the properties below are initialized.
        postDelayed({ startLight() }, 500)//延时加载
    }

    val lightSpotInfo = LightSpotInfo()
    val tempMatrix = Matrix()
    val tempOutLinePath = Path()
    lateinit var switchLayer: View
    lateinit var headLayer: View
    override fun addView(child: View?) {
        super.addView(child)
        if (child != null) {
            initTouchView(child)
        }
    }

    /**
     * Only children tagged with a WaitBlockEntity whose shape func is "headLayer" or "switchLayer"
     * are wired; the touch listener follows 1.5 s later.
     */
    private fun initTouchView(child: View) {
        val tag = child.tag
        if (tag !is WaitBlockEntity) {
            return
        }
        val shape = tag.shape ?: return

        val ifv = when (shape.func) {
            "headLayer" -> {
                headLayer = child; child
            }
            "switchLayer" -> {
                switchLayer = child; child.setOnClickListener(onSwitchClick); child
            }
            else -> null
        }
        ifv?.postDelayed({
            ifv.setOnTouchListener(touchListener)
        }, 1500)
    }

    val touchListener = object : View.OnTouchListener {
        val c1 = PointF()
        val c2 = PointF()
        var downX = Float.NaN
        var downY = Float.NaN
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Only a single first pointer is handled.
            if (v == null || event == null || event.pointerCount > 1 ||
                event.getPointerId(0) > 0
            ) {
                return false
            }
            if (v == switchLayer) {
                // The switch keeps its click behaviour by getting the event itself.
                return v.onTouchEvent(event)
            }

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX
                    val y = event.rawY

                    // Touch points are converted to the pen's centre frame: subtract the parent's
                    // screen position, divide by the slide view's scale, subtract the centre.
                    val parentX = (center.x + this@OpLaserPen.x)
                    val parentY = (center.y + this@OpLaserPen.y)
                    this@OpLaserPen.pivotX = (gWidth / 2.0f).toFloat()
                    this@OpLaserPen.pivotY = (gHeight / 2.0f).toFloat()
                    val parentLoc = IntArray(2)
                    (this@OpLaserPen.parent as View).getLocationOnScreen(parentLoc)
                    c1.set((downX - parentLoc[0]) / coursewareSlideView.scaleX - parentX, (downY - parentLoc[1]) / coursewareSlideView.scaleY - parentY)
                    c2.set((x - parentLoc[0]) / coursewareSlideView.scaleX - parentX, (y - parentLoc[1]) / coursewareSlideView.scaleY - parentY)

                    // The angle between the previous and current touch vectors is added to the
                    // rotation, so the pen turns by the swept angle; NaN is skipped.
                    val alpha: Double =
                        getAngleByVector(
                            c1,
                            c2
                        )
                    if (!alpha.isNaN()) {
                        this@OpLaserPen.rotation += alpha.toFloat()
                        this@OpLaserPen.rotation = this@OpLaserPen.rotation % 360
                    }

                    // The current point becomes the next reference, so angles add up step by step.
                    downX = x
                    downY = y
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    downX = Float.NaN
                    downY = Float.NaN
                    return true
                }
            }
            return performClick()
        }
    }

    /**
     * The same Path is reused, so each call overwrites the previous result.
     */
    fun getOutLine(lens: BaseLens): Path {
        tempOutLinePath.reset()
        tempOutLinePath.addPath(lens.outline)
        val sc = lens.groupStyle.ScaleRatio.toFloat()
        tempMatrix.setScale(sc, sc)
        tempMatrix.postTranslate(
            lens.x + lens.offsetX.toFloat(),
            lens.y + lens.offsetY.toFloat()
        )
        tempOutLinePath.transform(tempMatrix)
        return tempOutLinePath
    }

    override fun setLightPaint(paint: Paint) {
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2F
    }

    override fun startLight() {
        lightPath.reset()
        val rotation = rotation.toDouble()
        val alpha = this.rotation / 180 * PI
        val k = tan(alpha).toFloat()
        // Emission point lies half the scaled width ahead of the group centre, e.g. at rotation 0
        // x is x + offsetX + (gWidth + width) * ScaleRatio / 2.
        val x1 = (x + offsetX + ((gWidth + cos(alpha) * width) * groupStyle.ScaleRatio / 2.0f)).toFloat()
        val y1 = (y + offsetY + ((gHeight + sin(alpha) * width) * groupStyle.ScaleRatio / 2.0f)).toFloat()
        canvasView.bringToFront()
        // A null lens marks the start at the source.
        lightSpotInfo.lens = null
        lightSpotInfo.crossX = x1
        lightSpotInfo.crossY = y1
        lightSpotInfo.a = 0F
        lightSpotInfo.b = 0F
        lightSpotInfo.c = 0F
        lightSpotInfo.curveType = CurveType.LightSource
        // Level 25 caps the trace at 25 segments.
        updateLightLine(x1, y1, k, 25, true, rotation)
    }

    override fun updateLightLine(
        cx: Float, cy: Float,
        k: Float, level: Int, lastIncidence: Boolean,
        angle: Double
    ) {
        if (level <= 0) {
            canvasView.invalidate()
            return
        }
        lightPath.addCircle(cx,cy,3F, Path.Direction.CW)
        val xyF = getBoundaryPoint(cx, cy, k, angle)
        var x = xyF.x
        var y = xyF.y
        for (v in slideViews) {
            if (v !is BaseLens) {
                continue
            }
            val spotInfo = v.getCrossPoint(
                cx, cy, xyF.x, xyF.y,
                lastIncidence, lightSpotInfo
            )
            // A hit wins when nearer to cx in x than the current end and over 0.001 from cx,
            // skipping a hit at the start itself; e.g. cx 0, boundary 500, hits 200 and 120 give
            // 120. With equal x, the y gap decides.
            if (spotInfo != null) {
                //范围判断
                if (abs(cx - x) > abs(cx - spotInfo.crossX) &&
                    abs(cx - spotInfo.crossX) > 0.001F) {
                    x = spotInfo.crossX
                    y = spotInfo.crossY
                    lightSpotInfo.copy(spotInfo)
                } else if (abs(cx - spotInfo.crossX) <= 0.001F &&
                    abs(cy - y) > abs(cy - spotInfo.crossY) &&
                    abs(cy - spotInfo.crossY) > 0.001F) {
                    x = spotInfo.crossX
                    y = spotInfo.crossY
                    //如果出现同x轴的情况，表示该lens与上一个lens是同一块平面
                    lightSpotInfo.copy(spotInfo)
                }

            }
        }
        lightPath.moveTo(cx, cy)
        lightPath.lineTo(x, y)

        // The end equals the boundary point only when no lens was hit, so tracing stops; otherwise
        // the hit lens continues it.
        if (x == xyF.x && y == xyF.y) {
            canvasView.invalidate()
        } else {
            val lens = lightSpotInfo.lens
            lens?.refractionOrReflection(
                cx, cy, lightSpotInfo, lastIncidence, level,
                this
            )
        }
    }
}
