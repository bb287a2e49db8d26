/*
 * Draws a wash bottle with a translucent liquid fill under its child views, and animates squeezing
 * it into a test tube. A press in state "0" collects idle test tubes from holdSlideView. Releasing
 * on one starts four animator sets, each started from the previous one's onAnimationEnd: move
 * beside the tube, align the two joints, tilt bottle and tube in opposite directions by
 * ROTATE_ANGLE, then tilt back after a one second hold. During both tilts whenRotation slides the
 * two ends of the liquid surface along fixed lines, and dispatchDraw rebuilds the fill from those
 * ends. The outline points are computed once, on the first draw that has a child, so whenRotation
 * depends on that draw having run.
 */
package com.pelbelor.courseware.chemistry.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RequiresApi

import com.pelbelor.courseware.chemistry.ChemistryHelper
import com.pelbelor.courseware.chemistry.ChemistryHelper.getActualCenterX
import com.pelbelor.courseware.chemistry.ChemistryHelper.getActualCenterY
import com.pelbelor.courseware.chemistry.ChemistryHelper.getActualHeight
import com.pelbelor.courseware.chemistry.ChemistryHelper.getActualWidth
import com.pelbelor.courseware.chemistry.ChemistryHelper.getActualX
import com.pelbelor.courseware.chemistry.ChemistryHelper.getActualY_Bottom
import com.pelbelor.courseware.chemistry.ChemistryHelper.getJointPointInSlide
import com.pelbelor.courseware.chemistry.ChemistryHelper.pptImageViewJointConvertToPPTGroupCoord
import com.pelbelor.courseware.chemistry.ChemistryHelper.reSetInitPivot
import com.pelbelor.courseware.entity.CollisionRecordEntity

import kotlin.Pair
import kotlin.jvm.JvmField
import kotlin.math.tan

class WashBottleView : BaseChemistryGroup {
    companion object {
        /**
         * Fractions passed with bodyView to locate the bottle's joint. That joint is aligned with
         * the tube's top-centre joint (0.5, 0) and is also used as the pivot for the tilt.
         */
        private const val JOINT_PRIVOT_X = 1.095f
        private const val JOINT_PRIVOT_Y = 0.1897f
        /**
         * Degrees the bottle turns forward; the tube turns back by the same amount. The update
         * listeners divide by this value to get a 0..1 coefficient.
         */
        const val ROTATE_ANGLE = 36f
        /**
         * Outline points given as (x, y) fractions of bodyView, converted once in dispatchDraw
         * into the group_* points. Shoulder, waist and foot on each side form the two triangles
         * clipped out of the fill.
         */
        @JvmField
        val LEFT_SHOULDER_CORNER_SCALE = Pair(0.01831502f, 0.35346755f)
        @JvmField
        val LEFT_WAIST_CENTER_SCALE = Pair(0.054945055f,0.65995526f)
        @JvmField
        val LEFT_FOOT_CORNER_SCALE = Pair(0.01831502f, 0.9485459f)
        @JvmField
        val BOTTOM_CORNER_SCALE = Pair(0.36630037f, 0.99105144f)
        @JvmField
        val RIGHT_FOOT_CORNER_SCALE = Pair(0.6776557f, 0.9485459f)
        @JvmField
        val RIGHT_WAIST_CENTER_SCALE = Pair(0.64102566f,0.65995526f)
        @JvmField
        val RIGHT_SHOULDER_CORNER_SCALE = Pair(0.6630037f, 0.35346755f)
        /**
         * Upper end of the line the right end of the surface climbs along. It also sets the height
         * that the left end point is measured from.
         */
        @JvmField
        val RIGHT_NECK_CORNER_SCALE = Pair(0.47619048f,0.25055927f)
    }

    /**
     * Rebuilt on every draw; the left and right triangles are combined into useLessAllPath and
     * used as the clip to exclude.
     */
    private val useLessAllPath = Path()
    private val useLessLeftPath = Path()
    val useLessRightPath = Path()
    val liquidPath = Path()
    /**
     * Set on the first dispatchDraw that has a child; guards the one-time conversion of the
     * outline points and the reset of the surface ends.
     */
    var isInit = false

    /**
     * Straight lines the two ends of the liquid surface travel along while tilting. whenRotation
     * builds them lazily and measures them with the PathMeasure fields.
     */
    val leftLiquidMovePath = Path()
    var leftLiquidMovePathMeasure:PathMeasure? = null
    val rightLiquidMovePath = Path()
    var rightLiquidMovePathMeasure:PathMeasure? = null
    /**
     * Current surface end points (x at index 0, y at index 1). getPosTan writes them in
     * whenRotation and dispatchDraw reads them; both start at the shoulders.
     */
    val currentLeftLiquidPathPos = FloatArray(2)
    val currentRightLiquidPathPos = FloatArray(2)

    /**
     * All group_* points stay at (0, 0) until the first dispatchDraw with a child fills them.
     */
    var group_left_shoulder_corner_pointf = PointF()//所在view的坐标系
    var group_left_waist_center_pointf = PointF()
    var group_left_foot_corner_pointf = PointF()
    var group_bottom_corner_pointf = PointF()
    var group_right_foot_corner_pointf = PointF()
    var group_right_waist_center_pointf = PointF()
    var group_right_shoulder_corner_pointf = PointF()
    var group_right_neck_corner_pointf = PointF()

    /**
     * Lower end of the left surface line, straight below the left shoulder; its y is derived in
     * dispatchDraw.
     */
    var group_left_liquid_end_pointf = PointF()

    var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context): super(context) {
        initWashBottle(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWashBottle(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWashBottle(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initWashBottle(context)
    }

    private fun initWashBottle(context: Context) {
        // Alpha 0x1E (30 of 255) gives a faint white fill; FILL paints the interior of the liquid
        // polygon.
        paint.color = Color.parseColor("#1EFFFFFF")
        paint.style = Paint.Style.FILL
    }

    private fun one1WashBottleMoveToTestTubeLeft(recordEntity: CollisionRecordEntity?) {
        val tube = recordEntity?.targetView as? TestTubeView

        // Example: tube actual X 400 and bottle width 200 give targetX 300; with the current
        // centre x at 100, moveX is 200.
        val targetX = getActualX(tube) - getActualWidth(this) / 2
        val targetY = getActualY_Bottom(tube) - getActualHeight(this) / 2

        val curCenterX = getActualCenterX(this)
        val curCenterY = getActualCenterY(this)

        val moveX = targetX - curCenterX
        val moveY = targetY - curCenterY

        val startTranslationX = translationX
        val startTranslationY = translationY

        // Animating from the current translation adds the offset on top of any existing
        // translation instead of replacing it.
        val moveXAnimation = ObjectAnimator.ofFloat(this, "translationX",
                startTranslationX, startTranslationX + moveX)
        val moveYAnimation = ObjectAnimator.ofFloat(this, "translationY",
                startTranslationY, startTranslationY + moveY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(moveXAnimation, moveYAnimation)
        // Starting the next step in onAnimationEnd means it measures positions only after this
        // move has finished.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                one2MouthTouchMouth(recordEntity)
            }
        })
        animatorSet.duration = 500
        animatorSet.start()
        collectAnimator(animatorSet)
    }

    /**
     * 杯口和试管口对齐
     */
    private fun one2MouthTouchMouth(recordEntity: CollisionRecordEntity?) {
        val tube = recordEntity?.targetView as? TestTubeView

        // Both joints are in slide coordinates, so their difference is how far this view must
        // shift for its joint to land on the tube's top-centre joint.
        val washJoint = getJointPointInSlide(JOINT_PRIVOT_X, JOINT_PRIVOT_Y, bodyView)
        val tubeJoint = getJointPointInSlide(0.5f, 0f, tube?.getChildAt(0))

        val offsetX = tubeJoint.x - washJoint.x
        val offsetY = tubeJoint.y - washJoint.y

        val startTranslationX = translationX
        val startTranslationY = translationY

        val moveXAnimation = ObjectAnimator.ofFloat(this, "translationX", startTranslationX, startTranslationX + offsetX)
        val moveYAnimation = ObjectAnimator.ofFloat(this, "translationY", startTranslationY, startTranslationY + offsetY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(moveXAnimation, moveYAnimation)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                one3WashBottleAndTestTubeRotation(recordEntity)
            }
        })
        animatorSet.duration = 500
        animatorSet.start()
        collectAnimator(animatorSet)
    }

    /**
     * 挤压液体，洗瓶和试管一起旋转
     */
    private fun one3WashBottleAndTestTubeRotation(reocrdEntity: CollisionRecordEntity?) {
        val tube = reocrdEntity?.targetView as? TestTubeView

        // These joints are in each group's own coordinates and serve as pivots, so both rotations
        // turn about the touching mouths. They are passed on to the return step for
        // reSetInitPivot.
        val washJoint = ChemistryHelper.pptImageViewJointConvertToPPTGroupJoint(JOINT_PRIVOT_X, JOINT_PRIVOT_Y, bodyView)
        val tubeJoint = ChemistryHelper.pptImageViewJointConvertToPPTGroupJoint(0.5f, 0f, tube?.getChildAt(0))

        ChemistryHelper.setJointPivot(washJoint.first, washJoint.second, this@WashBottleView)
        ChemistryHelper.setJointPivot(tubeJoint.first, tubeJoint.second, tube)

        val startRotation = rotation
        val endRotation = startRotation + ROTATE_ANGLE
        val rotationAnimation = ObjectAnimator.ofFloat(this, "rotation", startRotation, endRotation)
        // Turns progress into a fraction: rotation at start + 9 gives 9 / 36 = 0.25, so the
        // surface ends sit a quarter of the way along their lines.
        rotationAnimation.addUpdateListener {
            val rotation = this@WashBottleView.rotation
            val absCofficcient = Math.abs((rotation - startRotation) / ROTATE_ANGLE)
            whenRotation(absCofficcient)
        }

        // The tube turns by -ROTATE_ANGLE, opposite to the bottle; a null tube falls back to a
        // start angle of 0.
        val tubeRotationAnimation = ObjectAnimator.ofFloat(tube, "rotation", (tube?.rotation ?: 0f), (tube?.rotation ?: 0f) - ROTATE_ANGLE)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(rotationAnimation, tubeRotationAnimation)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                switchHoldState("1", "extrusion")
                one4WashBottleAndTestTubeRotationBack(reocrdEntity, tubeJoint, washJoint)
            }
        })
        animatorSet.duration = 1000
        animatorSet.start()
        collectAnimator(animatorSet)
    }

    /**
     * 试管回到初始状态，洗瓶离开试管口
     */
    private fun one4WashBottleAndTestTubeRotationBack(reocrdEntity: CollisionRecordEntity?,
                                                 tubeJoint: android.util.Pair<Float, Float>,
                                                 washBottleJoint: android.util.Pair<Float, Float>) {
        val tube = reocrdEntity?.targetView as? TestTubeView

        // rotation here is the already tilted angle, so this set turns back by ROTATE_ANGLE to
        // where step three began.
        val startRotation = rotation
        val endRotation = startRotation - ROTATE_ANGLE
        val rotationAnimation = ObjectAnimator.ofFloat(this, "rotation", startRotation, endRotation)
        rotationAnimation.addUpdateListener {
            val rotation = this@WashBottleView.rotation
            // The coefficient runs from 1 down to 0: after 18 of 36 degrees back, (36 - 18) / 36 =
            // 0.5, moving the surface back toward the shoulders.
            val absCofficcient = Math.abs((ROTATE_ANGLE - Math.abs(rotation - startRotation)) / ROTATE_ANGLE)
            whenRotation(absCofficcient)
        }

        val tubeRotationAnimation = ObjectAnimator.ofFloat(tube, "rotation", (tube?.rotation?: 0f), (tube?.rotation ?: 0f) + ROTATE_ANGLE)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(rotationAnimation, tubeRotationAnimation)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                switchHoldState("0", "washBottle")
                // Pivots return to the view centres before reSetInitPivot is given the joints
                // captured in step three, for both bottle and tube.
                pivotX = measuredWidth * 0.5f
                pivotY = measuredHeight * 0.5f
                reSetInitPivot(washBottleJoint.first, washBottleJoint.second, this@WashBottleView)
                tube?.pivotX = tube!!.measuredWidth * 0.5f
                tube!!.pivotY = tube!!.measuredHeight * 0.5f
                reSetInitPivot(tubeJoint.first, tubeJoint.second, tube)
            }
        })
        // The start delay holds the tilted pose for 1000 ms, so the whole chain lasts 500 + 500 +
        // 1000 + 1000 + 1000 = 4000 ms.
        animatorSet.setStartDelay(1000)
        animatorSet.duration = 1000
        animatorSet.start()
        collectAnimator(animatorSet)
    }


    override fun dispatchDraw(canvas: Canvas) {
        // Without a child there is no bodyView to convert the outline against, so only the default
        // drawing runs and isInit stays false.
        if (this.childCount == 0) {
            super.dispatchDraw(canvas)
            return
        }

        if (!isInit) {
            isInit = true

            // Each call receives fractions of bodyView and the PointF that later drawing and
            // whenRotation read.
            pptImageViewJointConvertToPPTGroupCoord(LEFT_SHOULDER_CORNER_SCALE.first,LEFT_SHOULDER_CORNER_SCALE.second, bodyView, group_left_shoulder_corner_pointf)
            pptImageViewJointConvertToPPTGroupCoord(LEFT_WAIST_CENTER_SCALE.first,LEFT_WAIST_CENTER_SCALE.second, bodyView, group_left_waist_center_pointf)
            pptImageViewJointConvertToPPTGroupCoord(LEFT_FOOT_CORNER_SCALE.first,LEFT_FOOT_CORNER_SCALE.second, bodyView, group_left_foot_corner_pointf)
            pptImageViewJointConvertToPPTGroupCoord(BOTTOM_CORNER_SCALE.first,BOTTOM_CORNER_SCALE.second, bodyView, group_bottom_corner_pointf)
            pptImageViewJointConvertToPPTGroupCoord(RIGHT_FOOT_CORNER_SCALE.first,RIGHT_FOOT_CORNER_SCALE.second, bodyView, group_right_foot_corner_pointf)
            pptImageViewJointConvertToPPTGroupCoord(RIGHT_WAIST_CENTER_SCALE.first,RIGHT_WAIST_CENTER_SCALE.second, bodyView, group_right_waist_center_pointf)
            pptImageViewJointConvertToPPTGroupCoord(RIGHT_SHOULDER_CORNER_SCALE.first,RIGHT_SHOULDER_CORNER_SCALE.second, bodyView, group_right_shoulder_corner_pointf)
            pptImageViewJointConvertToPPTGroupCoord(RIGHT_NECK_CORNER_SCALE.first, RIGHT_NECK_CORNER_SCALE.second, bodyView, group_right_neck_corner_pointf)

            //构建洗瓶液体流动的终点
            group_left_liquid_end_pointf.x = group_left_shoulder_corner_pointf.x //x坐标和左边液体起点位置相同
            // tan(36°) ≈ 0.7265. With the neck at (130, 50) and the left shoulder x at 5, the end
            // y is 50 + 0.7265 × 125 ≈ 140.8, so the line from this end to the neck rises at the
            // same angle as ROTATE_ANGLE.
            group_left_liquid_end_pointf.y = (group_right_neck_corner_pointf.y + tan(Math.toRadians(36.0))  * (group_right_neck_corner_pointf.x - group_left_shoulder_corner_pointf.x)).toFloat()//斜率 = 洗瓶右侧36度

            // The untilted surface runs from shoulder to shoulder. These arrays are set only here,
            // so later draws keep whatever whenRotation last wrote.
            currentLeftLiquidPathPos[0] = group_left_shoulder_corner_pointf.x
            currentLeftLiquidPathPos[1] = group_left_shoulder_corner_pointf.y

            currentRightLiquidPathPos[0] = group_right_shoulder_corner_pointf.x
            currentRightLiquidPathPos[1] = group_right_shoulder_corner_pointf.y
        }

        // Triangle of left shoulder, waist and foot; the right triangle mirrors it.
        useLessLeftPath.reset()
        useLessLeftPath.moveTo(group_left_shoulder_corner_pointf.x, group_left_shoulder_corner_pointf.y)
        useLessLeftPath.lineTo(group_left_waist_center_pointf.x, group_left_waist_center_pointf.y)
        useLessLeftPath.lineTo(group_left_foot_corner_pointf.x, group_left_foot_corner_pointf.y)
        useLessLeftPath.close()

        useLessRightPath.reset()
        useLessRightPath.moveTo(group_right_shoulder_corner_pointf.x, group_right_shoulder_corner_pointf.y)
        useLessRightPath.lineTo(group_right_waist_center_pointf.x,group_right_waist_center_pointf.y)
        useLessRightPath.lineTo(group_right_foot_corner_pointf.x, group_right_foot_corner_pointf.y)
        useLessRightPath.close()

        useLessAllPath.reset()
        useLessAllPath.addPath(useLessLeftPath)
        useLessAllPath.addPath(useLessRightPath)

        // save/restore limits the clip to the fill, so the children drawn by super are not
        // clipped.
        canvas.save()
        // DIFFERENCE with the current clip removes the two side triangles from the drawable area, so the
        // liquid fill leaves those corners of the outline empty.
        canvas.clipPath(useLessAllPath, Region.Op.DIFFERENCE)

        // The surface edge runs between the two moving ends, then down the right side through
        // shoulder and foot, to the bottom and the left foot; close() returns up the left side.
        // When untilted, the right end equals the right shoulder and the point repeats.
        liquidPath.reset()

        liquidPath.moveTo(currentLeftLiquidPathPos[0], currentLeftLiquidPathPos[1])
        liquidPath.lineTo(currentRightLiquidPathPos[0], currentRightLiquidPathPos[1])
        liquidPath.lineTo(group_right_shoulder_corner_pointf.x, group_right_shoulder_corner_pointf.y)
        liquidPath.lineTo(group_right_foot_corner_pointf.x, group_right_foot_corner_pointf.y)
        liquidPath.lineTo(group_bottom_corner_pointf.x, group_bottom_corner_pointf.y)
        liquidPath.lineTo(group_left_foot_corner_pointf.x, group_left_foot_corner_pointf.y)
        liquidPath.close()
        canvas.drawPath(liquidPath, paint)

        canvas.restore()

        // Children are drawn after the fill, so the bottle image lies over the liquid.
        super.dispatchDraw(canvas)
    }

    override fun doActionDown() {
        super.doActionDown()
        // Candidates are cleared on every press, even when state is not "0" and no tube is
        // collected.
        initData()
        holdRecordEntities?.clear()
        if(!state.equals("0", ignoreCase = true)) return

        // Only test tubes whose own state is "0" are passed to addOneRecordEntity.
        holdSlideView.slideViews.forEach { v ->
            if (v is TestTubeView) {
                if(v.state.equals("0", ignoreCase = true))
                    addOneRecordEntity(v)
            }
        }
    }

    override fun doCollisionAndUp(recordEntity: CollisionRecordEntity?): Boolean {
        // In state "0" a release starts the animation chain and returns true; in any other state
        // the base class decides.
        if(state.equals("0", ignoreCase = true)) {
            one1WashBottleMoveToTestTubeLeft(recordEntity)
            return true
        }

        return super.doCollisionAndUp(recordEntity)
    }

    /**
     * Child 0 is the view that the outline and joint fractions are measured against.
     */
    override fun getBodyView(): View {
        return getChildAt(0)
    }

    /**
     * 在旋转的时候
     */
    fun whenRotation(coefficient:Float) {
        // The lines are built once, from the group points computed by the first dispatchDraw, and
        // never rebuilt, so that draw must have run before the first tilt.
        if(leftLiquidMovePathMeasure == null || rightLiquidMovePathMeasure == null) {
            leftLiquidMovePath.reset()
            leftLiquidMovePath.moveTo(group_left_shoulder_corner_pointf.x, group_left_shoulder_corner_pointf.y)
            leftLiquidMovePath.lineTo(group_left_liquid_end_pointf.x, group_left_liquid_end_pointf.y)
            leftLiquidMovePathMeasure = PathMeasure(leftLiquidMovePath, false)

            rightLiquidMovePath.reset()
            rightLiquidMovePath.moveTo(group_right_shoulder_corner_pointf.x, group_right_shoulder_corner_pointf.y)
            rightLiquidMovePath.lineTo(group_right_neck_corner_pointf.x, group_right_neck_corner_pointf.y)
            rightLiquidMovePathMeasure = PathMeasure(rightLiquidMovePath, false)
        }

        // The 0..1 coefficient scales each line length: 0 keeps the ends at the shoulders, 1 puts
        // them at the left end point and the right neck.
        val leftL = leftLiquidMovePathMeasure!!.length * coefficient
        val rightL = rightLiquidMovePathMeasure!!.length * coefficient


        // getPosTan writes straight into the current arrays; a redraw is posted only when both
        // lookups return true.
        if(leftLiquidMovePathMeasure!!.getPosTan(leftL, currentLeftLiquidPathPos, null)) {
            if(rightLiquidMovePathMeasure!!.getPosTan(rightL, currentRightLiquidPathPos, null)) {
                postInvalidate()
            }
        }
    }
}
