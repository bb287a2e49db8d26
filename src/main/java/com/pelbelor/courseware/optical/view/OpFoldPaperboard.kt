/*
 * Models a folding paperboard on an optics slide: a group of three stacked layer views that the
 * user taps to cycle and drags to move, and that the ray tracer queries for where a ray meets its
 * outline. Corner offsets are fixed at construction and shifted by the board's current x and y
 * before each hit test, so the hit area follows a drag. Each tap rotates the layers' visibility,
 * recomputes whether the board intercepts rays, and restarts every lit light source when that
 * changes. refractionOrReflection only hands the hit point back to the light source.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.PointF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.entity.WaitBlockEntity
import com.pelbelor.courseware.optical.entity.CurveType
import com.pelbelor.courseware.optical.entity.LightSpotInfo
import kotlin.math.abs

/**
 * 折叠纸板
 */
@SuppressLint("ViewConstructor")
public class OpFoldPaperboard(shape: Presentation.Slide.Shape, params: FrameLayout.LayoutParams,
                              slideViews: MutableList<View>, coursewareSlideView: CoursewareSlideView)
    : BaseLens(shape, params, slideViews, coursewareSlideView) {
    /**
     * Layer views are assigned in initTouchView from each child's shape func; the click listener
     * reads all three.
     */
    private lateinit var frontLayer: View
    private lateinit var middleLayer: View
    private lateinit var backLayer: View
    /**
     * Absolute corners, rebuilt from the underscored offsets by updatePointInfo before every hit
     * test.
     */
    private val ltp = PointF() // 左上角点
    private val rtp = PointF() // 右上角点
    private val lbp = PointF() // 左下角点
    private val rbp = PointF() // 右下角点
    /**
     * Corner offsets relative to the board, computed once in init.
     */
    private val _ltp = PointF() // 左上角点
    private val _rtp = PointF() // 右上角点
    private val _lbp = PointF() // 左下角点
    private val _rbp = PointF() // 右下角点
    /**
     * True only while the front layer's visibility equals the board's own; getCrossPoint returns
     * null when false.
     */
    private var effective = true    // 能否有效反射/折射 true:能

    init {
        with(extParams) {
            // 按比例顶点与缩放比例计算四个角点在组内的坐标
            with(groupStyle) {
                val pi = foldPaperboardVertex
                val scale: Double = ScaleRatio
                // Corner = group offset + group size × a fraction from foldPaperboardVertex ×
                // ScaleRatio, with pi holding x,y pairs for top-left, top-right, bottom-left,
                // bottom-right; e.g. offsetX 10, gWidth 200, pi[0] 0.1, scale 1 gives _ltp.x = 30.
                _ltp.set((offsetX + gWidth * pi[0] * scale).toFloat(), (offsetY + gHeight * pi[1] * scale).toFloat())
                _rtp.set((offsetX + gWidth * pi[2] * scale).toFloat(), (offsetY + gHeight * pi[3] * scale).toFloat())
                _lbp.set((offsetX + gWidth * pi[4] * scale).toFloat(), (offsetY + gHeight * pi[5] * scale).toFloat())
                _rbp.set((offsetX + gWidth * pi[6] * scale).toFloat(), (offsetY + gHeight * pi[7] * scale).toFloat())
            }
        }
    }

    private fun initTouchView(child: View) {
        // Children without a WaitBlockEntity tag carrying a shape are skipped, and an unmatched
        // func gets no listeners.
        if (null == (child.tag as? WaitBlockEntity)?.shape) return
        when ((child.tag as? WaitBlockEntity)?.shape?.func) {
            "frontLayer" -> {
                frontLayer = child
                frontLayer
            }

            "middleLayer" -> {
                middleLayer = child
                // Only the front layer starts visible, matching the first state of the click
                // cycle.
                middleLayer.visibility = INVISIBLE
                middleLayer
            }

            "backLayer" -> {
                backLayer = child
                backLayer.visibility = INVISIBLE
                backLayer
            }

            else -> {
                null
            }
        }?.run {
            this.setOnClickListener(onClickListener)
            // The click listener is attached at once, the drag listener only after 1500 ms.
            this.postDelayed({
                this.setOnTouchListener(onTouchListener)
            }, 1500)
        }
    }

    /**
     * 取得两线段相交点，如果没有相交，则返回null
     * @param ax 线段A起点
     * @param ay 线段A起点
     * @param bx 线段A终点
     * @param by 线段A终点
     * @param cx 线段B起点
     * @param cy 线段B起点
     * @param dx 线段B终点
     * @param dy 线段B终点
     * @return 相交或为空
     */
    private fun segmentsIntr(ax: Float, ay: Float, bx: Float, by: Float, cx: Float, cy: Float, dx: Float, dy: Float): PointF? {
        var f1 = ((ax - cx) * (by - cy) - (ay - cy) * (bx - cx))
        var f2 = ((ax - dx) * (by - dy) - (ay - dy) * (bx - dx))
        // C and D on the same side of line AB, or one lying on it, means no proper crossing, so
        // touching at an endpoint counts as a miss.
        if (f1 * f2 >= 0.0) return null
        var f3 = ((cx - ax) * (dy - ay) - (cy - ay) * (dx - ax))
        // Gives the cross product for B relative to CD from the three values already known,
        // without recomputing it.
        var f4 = f3 + f1 - f2
        if (f4 * f3 >= 0.0) return null
        // Fraction along AB; for A(0,0) B(2,0) C(1,-1) D(1,1): f1 -2, f2 2, f3 2, f4 -2, so t =
        // 2/4 = 0.5 and the point is (1,0).
        f4 = f3 / (f2 - f1)
        // Writes into the shared tempPointF, so a caller must copy x and y before the next call.
        tempPointF.x = ax + (bx - ax) * f4
        tempPointF.y = ay + (by - ay) * f4
        return tempPointF
    }

    private val onClickListener: (View) -> Unit = {
        with(backLayer.visibility) {
            backLayer.visibility = middleLayer.visibility
            middleLayer.visibility = frontLayer.visibility
            frontLayer.visibility = this
            // 隐藏状况发生改变，所以效果也会变化
            this@OpFoldPaperboard.let { b ->
                val prev = b.effective
                b.effective = frontLayer.visibility == b.visibility
                if (prev != b.effective) {  // 反射/折射状态发生变化
                    // Only light sources already on are restarted, so their rays are traced again
                    // against the new state.
                    for (view in slideViews) {
                        if (view is BaseLightSource && view.turnOn)
                            view.startLight()
                    }
                }
            }
        }
    }

    private val onTouchListener = object : View.OnTouchListener {
        var downX = 0f   // 按下时的触摸点的x
        var downY = 0f    // 按下时的触摸点的y
        var moved = false // 是否移动过，移动过则为true，用于区分是拖动还是点击操作
        // Below Android P a fixed 3-pixel slop is used.
        val hoverSlop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ViewConfiguration.get(context).scaledHoverSlop else 3

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            event ?: return false
            v ?: return false
            // Any second pointer hands the gesture to the slide view for scaling.
            if (event.pointerCount > 1 || event.getPointerId(0) > 0) {  // 双指或多指
                coursewareSlideView.checkToScale(v, event)
                return true
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {    //手指按下
                    downX = event.rawX
                    downY = event.rawY
                    moved = false
                    return true
                }

                MotionEvent.ACTION_UP -> {  // 手指抬起，事件结束
                    // A press released without passing the slop is a tap and reaches
                    // onClickListener through performClick.
                    if (!moved) return v.performClick()
                    return true
                }

                MotionEvent.ACTION_MOVE -> {    // 手指滑动
                    val dtX = event.rawX - downX  // x轴偏移距离
                    val dtY = event.rawY - downY//y轴偏移距离
                    // Until the slop is passed, the offset is measured from the press point;
                    // afterwards downX and downY move with each event, so each step adds only the
                    // new delta.
                    if (Math.abs(dtX) > hoverSlop || Math.abs(dtY) > hoverSlop) {
                        moved = true
                    }
                    if (moved) {
                        // translationX is the board's own, so dragging any layer moves the whole
                        // group; dividing by the slide scale turns screen pixels into slide units,
                        // e.g. 30 px at scaleX 1.5 moves 20.
                        translationX += dtX / coursewareSlideView.scaleX
                        translationY += dtY / coursewareSlideView.scaleY
                        downX = event.rawX
                        downY = event.rawY
                    }
                    return true
                }
            }
            return true
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        // Every added child goes through initTouchView so layer children get their role and
        // listeners.
        child?.let { initTouchView(it) }
    }

    private fun setLightSpotInfo(x: Float, y: Float): Boolean {
        with(lightSpotInfo) {
            crossX = x
            crossY = y
            lens = this@OpFoldPaperboard
            curveType = CurveType.Line
        }
        // Always true so callers can assign the result straight to isRe.
        return true
    }

    private fun updatePointInfo() {
        // x and y include translation, so the corners follow the dragged position.
        ltp.set((x + _ltp.x), (y + _ltp.y))
        rtp.set((x + _rtp.x), (y + _rtp.y))
        lbp.set((x + _lbp.x), (y + _lbp.y))
        rbp.set((x + _rbp.x), (y + _rbp.y))
    }

    override fun getCrossPoint(startX: Float, startY: Float, endX: Float, endY: Float, incidence: Boolean, lastSpotInfo: LightSpotInfo): LightSpotInfo? {
        // An ineffective board lets rays pass untouched.
        if (!effective) return null
        updatePointInfo()
        val l1 = segmentsIntr(startX, startY, endX, endY,
                ltp.x, ltp.y, rtp.x, rtp.y)
        // Misses become Float.MAX_VALUE so the checks below work on plain floats.
        val l1x = l1?.x ?: Float.MAX_VALUE
        val l1y = l1?.y ?: Float.MAX_VALUE
        val l2 = segmentsIntr(startX, startY, endX, endY,
                ltp.x, ltp.y, lbp.x, lbp.y)
        val l2x = l2?.x ?: Float.MAX_VALUE
        val l2y = l2?.y ?: Float.MAX_VALUE
        val l3 = segmentsIntr(startX, startY, endX, endY,
                lbp.x, lbp.y, rbp.x, rbp.y)
        val l3x = l3?.x ?: Float.MAX_VALUE
        val l3y = l3?.y ?: Float.MAX_VALUE
        val l4 = segmentsIntr(startX, startY, endX, endY,
                rtp.x, rtp.y, rbp.x, rbp.y)
        val l4x = l4?.x ?: Float.MAX_VALUE
        val l4y = l4?.y ?: Float.MAX_VALUE
        var isRe = false    // 是否与折叠纸板平面相交
        // The top edge (ltp–rtp) is accepted first whenever it passes inGroup.
        if (inGroup(l1x, l1y)) {
            isRe = setLightSpotInfo(l1x, l1y)
        }
        // The left edge replaces the current hit if it is closer in x to the ray start and more
        // than 0.01 from it, or if the current hit sits on the start and the new one does not;
        // e.g. start x 0, current 10, left 50 keeps 10.
        if (yInGroup(l2y)){
            isRe = if (!isRe){
                setLightSpotInfo(l2x, l2y)
            }else if (abs(startX - lightSpotInfo.crossX) > abs(startX - l2x)
                    && abs(startX - l2x) > 1e-2){
                setLightSpotInfo(l2x, l2y)
            }else if (abs(startX - lightSpotInfo.crossX) < 1e-2
                    && abs(startY - lightSpotInfo.crossY) < 1e-2){
                if (abs(startX - l2x) > 1e-2) setLightSpotInfo(l2x, l2y)
                else if (abs(startY - l2y) > 1e-2) setLightSpotInfo(l2x, l2y)
                else isRe
            }else{
                isRe
            }
        }
        // The right edge uses the same rule as the left.
        if (yInGroup(l4y)){
            isRe = if (!isRe){
                setLightSpotInfo(l4x, l4y)
            }else if (abs(startX - lightSpotInfo.crossX) > abs(startX - l4x)
                    && abs(startX - l4x) > 1e-2){
                setLightSpotInfo(l4x, l4y)
            }else if (abs(startX - lightSpotInfo.crossX) < 1e-2
                    && abs(startY - lightSpotInfo.crossY) < 1e-2){
                if (abs(startX - l4x) > 1e-2) setLightSpotInfo(l4x, l4y)
                else if (abs(startY - l4y) > 1e-2) setLightSpotInfo(l4x, l4y)
                else isRe
            }else{
                isRe
            }
        }
        // The bottom edge compares summed x and y distance to the start instead of x alone.
        if (xInGroup(l3x)){
            isRe = if (!isRe){
                setLightSpotInfo(l3x, l3y)
            }else if (abs(startX - lightSpotInfo.crossX) + abs(startY - lightSpotInfo.crossY) > abs(startX - l3x) + abs(startY - l3y)
                    && abs(startX - l3x) + abs(startY - l3y) > 1e-2){
                setLightSpotInfo(l3x, l3y)
            }else if (abs(startX - lightSpotInfo.crossX) < 1e-2
                    && abs(startY - lightSpotInfo.crossY) < 1e-2){
                if (abs(startX - l3x) > 1e-2) setLightSpotInfo(l3x, l3y)
                else if (abs(startY - l3y) > 1e-2) setLightSpotInfo(l3x, l3y)
                else isRe
            }else{
                isRe
            }
        }
        // lightSpotInfo is shared, so the returned object is overwritten by the next hit test.
        return if (isRe) lightSpotInfo else null
    }


    override fun refractionOrReflection(startX: Float, startY: Float, lightSpotInfo: LightSpotInfo, incidence: Boolean, count: Int, lightSource: BaseLightSource) {
        // Neither reflects nor refracts: the hit point goes to updateLightLine with zero or false
        // for every other argument.
        lightSource.updateLightLine(startX, startY, 0f, 0, false, 0.0)
    }
}
