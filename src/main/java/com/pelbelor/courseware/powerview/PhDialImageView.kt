/*
 * Drag handle for a vertical spring dynamometer. It takes every touch and lets MotionEventUtil
 * track the gesture. On single-finger moves it either shifts the dynamometer parent or passes the
 * vertical distance to one of its pulley handlers, chosen by handleType. In buoyancy mode it keeps
 * inBreaker state across moves, confining the dynamometer to the beaker neck while inside and
 * reporting a buoyant force computed from its depth below the water line.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.util.MotionEventUtil

class PhDialImageView(context: Context) : PPTImageView(context) {
    /**
     * Whether the hanging weight is inside the beaker; only buoyancy mode reads or changes it.
     */
    var inBreaker = false
    var handleType = 0
    var toucheEnable = true

    private val motionEventUtil = MotionEventUtil()
    private var slideView: CoursewareSlideView? = null

    /**
     * Returning true keeps child views from receiving touches, so this view handles the whole
     * gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false declines the event, so a disabled handle neither moves nor claims the
        // gesture.
        if (!toucheEnable) return false

        // Fed first so that the distances read below belong to this event.
        motionEventUtil.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> handleActionDown()

            MotionEvent.ACTION_MOVE -> {
                val isScale = motionEventUtil.handleScale
                // Pinch or scale gestures never drag, and a parent of any other type is left
                // unmoved.
                if (event.pointerCount == 1 && !isScale) {
                    val parent = parent
                    if (parent is PhVerticalSpringDynamometer) {
                        when (handleType) {
                            HANDLE_TYPE_BUOYANT -> handleHandleTypeBuoyant(parent, event)
                            HANDLE_TYPE_FIXED_PULLEY -> {
                                // Only the fixed pulley uses the raw vertical distance; the other
                                // pulley modes use moveDistanceY.
                                parent.handlePhFixedMoveBusiness(motionEventUtil.rawMoveDistanceY)
                            }
                            HANDLE_TYPE_MOVE_PULLEY -> {
                                parent.handlePhMovePulleyMoveBusiness(motionEventUtil.moveDistanceY)
                            }
                            HANDLE_TYPE_MIXED_PULLEY -> {
                                parent.handlePhMixedPulleyMoveBusiness(motionEventUtil.moveDistanceY)
                            }
                            else -> {//other
                                parent.translationX += motionEventUtil.moveDistanceX
                                parent.translationY += motionEventUtil.moveDistanceY
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    private fun handleActionDown() {
        val parent = parent
        if (parent is PhVerticalSpringDynamometer) {
            parent.handleDialImageActionDown()
        }
    }

    /**
     * 处理浮力模式
     */
    private fun handleHandleTypeBuoyant(phVerticalSpring: PhVerticalSpringDynamometer, event: MotionEvent) {
        val weightRect = phVerticalSpring.weightRect
        if (inBreaker) {
            val breakBottleneckRect = phVerticalSpring.breakBottleneckRect
            // Leaving through the top of the neck frees the weight, and this move is applied
            // without clamping.
            if (weightRect.bottom < breakBottleneckRect.top) {//物体已离开烧杯
                inBreaker = false

                motionEventUtil.updateLastTouchX(event)
                phVerticalSpring.x += motionEventUtil.moveDistanceX
                phVerticalSpring.y += motionEventUtil.moveDistanceY
            } else {//物体还在烧杯中
                var translationX = phVerticalSpring.x + motionEventUtil.moveDistanceX

                val breakerXLeft = breakBottleneckRect.left.toFloat()
                // Keeps x between the neck's left edge and its right edge minus the handle width;
                // for example, a neck from 100 to 300 with a width of 80 gives 100 to 220.
                translationX = if (translationX < breakerXLeft) {
                    breakerXLeft
                } else if (translationX > breakBottleneckRect.right - phVerticalSpring.dialImageViewWidth) {
                    breakBottleneckRect.right - phVerticalSpring.dialImageViewWidth
                } else {
                    translationX
                }
                phVerticalSpring.x = translationX


                var translationY = phVerticalSpring.y + motionEventUtil.moveDistanceY

                //不超过烧杯底部水面位置
                val maxTranslationYInWater = phVerticalSpring.getBeakerViewBottomWaterY() - phVerticalSpring.height
                // The cap applies only when the limit is positive.
                if (translationY > maxTranslationYInWater && maxTranslationYInWater > 0) {
                    translationY = maxTranslationYInWater
                }
                phVerticalSpring.y = translationY

                val waterSurfaceTranslationY = phVerticalSpring.beakerWaterLevelY - phVerticalSpring.height

                if (translationY < waterSurfaceTranslationY) {//在水面上
                    phVerticalSpring.handleReverseForce(0f)
                    phVerticalSpring.handleWaterLevelChange(0f)
                    phVerticalSpring.handBeakerViewTouchEnable(true)
                } else if (translationY <= waterSurfaceTranslationY + phVerticalSpring.solidBuoyancyMaxDistance) {//在水里面
                    val buoyancy = (translationY - waterSurfaceTranslationY) * phVerticalSpring.buoyancyPerPx
                    phVerticalSpring.handleReverseForce(buoyancy)
                    phVerticalSpring.handleWaterLevelChange(buoyancy)
                    phVerticalSpring.handBeakerViewTouchEnable(false)
                } else {//已完全浸没，浮力最大
                    phVerticalSpring.handleReverseForce(phVerticalSpring.solidMaxBuoyancy)
                    phVerticalSpring.handleWaterLevelChange(phVerticalSpring.solidMaxBuoyancy)
                }
            }
        } else {//物体在烧杯外
            // The move that first touches the beaker only sets the flag and does not shift the
            // dynamometer.
            if (isCollision(weightRect, phVerticalSpring)) {//碰到烧杯，进入烧杯
                inBreaker = true
            } else {
                phVerticalSpring.x += motionEventUtil.moveDistanceX
                phVerticalSpring.y += motionEventUtil.moveDistanceY
            }
        }
    }

    /**
     * 一个矩形区域是否与烧杯碰撞
     */
    private fun isCollision(src: RectF, phVerticalSpring: PhVerticalSpringDynamometer): Boolean {
        return phVerticalSpring.isInPhBeakerCollision(src)
    }

    /**
     * Stores the slide view and registers this view with it through MotionEventUtil.initScale.
     */
    fun setCoursewareSlideView(slideView: CoursewareSlideView) {
        this.slideView = slideView
        motionEventUtil.initScale(this, slideView)
    }
}
