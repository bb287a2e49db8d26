/*
 * Drives a car drawing that moves horizontally: it builds wheel and frame images from the shape
 * list, sets the pivot and move geometry once the view is laid out, and turns both wheels by an
 * angle proportional to each horizontal move.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.entity.Presentation

/**
 *描述: 电动小车
 **/
class PhCar(context: Context) : PhBaseBevelledMoveView(context) {
    private lateinit var rearWheel: PPTImageView
    private lateinit var frontWheel: PPTImageView
    private lateinit var motorCarFrame: PPTImageView

    private var anglePerPx = 0f//移动多少距离，对应轮子旋转的角度


    /**
     * Deferred with post so child positions and sizes are read after layout. anglePerPx is 360
     * divided by the circumference, using the front wheel height as the diameter; for example, a
     * height of 100 gives about 1.15 degrees per pixel.
     */
    private fun rotateCenter() {
        post {
            pivotX = rearWheel.x + rearWheel.width / 2
            pivotY = height.toFloat()
            bevelledWidth = frontWheel.x - rearWheel.x

            autoMoveExtraDistance = width - frontWheel.x - frontWheel.width / 2
            anglePerPx = (360 / (3.14 * frontWheel.height)).toFloat()
        }
    }

    override fun handleOtherFunction() {
        for (item in allShapes) {
            when (item.func) {
                PhConstants.FUNC_EXPPHCAR_REAR_WHEEL -> rearWheel = addPPTImageView(item)
                PhConstants.FUNC_EXPPHCAR_FRONT_WHEEL -> frontWheel = addPPTImageView(item)
                PhConstants.FUNC_EXPPHCAR_MOTOR_CAR_FRAME -> motorCarFrame = addPPTImageView(item)
                else -> addNoFuncShape(item)
            }
        }

        rotateCenter()
    }

    override fun onMoveXLocationChange(distance: Float) {
        val deltaAngle = distance * anglePerPx
        frontWheel.rotation = frontWheel.rotation + deltaAngle
        rearWheel.rotation = rearWheel.rotation + deltaAngle
    }
}
