/*
 * Builds an interactive pulley balance board: a trolley on a table, tied by ropes over pulleys to
 * a hook on each side, that slides toward the side carrying more weights. handleOtherFunction
 * turns slide shapes into child views by their func and scales their fractional points to pixels.
 * changeViewInitPosition must run afterwards to place the trolley and hooks, then, after layout,
 * fix the pulley coordinates and draw the ropes. Dragging a hook or its weight group moves the
 * trolley directly, clamped to ±verLengthRatioY; releasing calls changeWeight, which compares the
 * two groups' child counts and drives a Choreographer frame loop. Every trolley shift raises the
 * left hook and lowers the right hook by the same amount, and each stop posts a height change so
 * hanging weights fit.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.view.Choreographer
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.entity.Presentation

/**
 * The when branches and changeWeight use the literals 1 and 2 rather than these names, so changing
 * a value here does not change the animation.
 */
const val MOVE_DIRECTION_LEFT = 1

const val MOVE_DIRECTION_RIGHT = 2

//默认匀速速度
const val DEFAULT_SPEED = 4

/**
 * Child views are added in slide-shape order with the rope view last, and the group itself
 * consumes no touches, so only its children react.
 */
class PhBalanceBoard(context: Context) : PhViewGroup(context) {
    /**
     * Pressing it shows the trolley's rotated image and rope ends; releasing restores the normal
     * image and re-checks the weights only when at least one hook has a weight group.
     */
    private var shapeRotateButton: PhBalanceBoardRotateButton? = null

    private var shapeWoodenTable: PhMoveImageView? = null
    private var shapeTrolley: PPTImageView? = null
    /**
     * Each hook's translationY mirrors the trolley's translationX: the left hook gets the negated
     * value, the right hook the same value.
     */
    var shapeLeftHock: PhBalanceBoardHook? = null
    var shapeRightHock: PhBalanceBoardHook? = null

    /**
     * Rope attachment points on the trolley for the normal image, in pixels relative to the
     * trolley's own top-left; they stay 0 when the slide parameter has fewer than two entries.
     */
    private var carNormalPointLeftX = 0f
    private var carNormalPointLeftY = 0f
    private var carNormalPointRightX = 0f
    private var carNormalPointRightY = 0f
    /**
     * The same attachment points for the rotated image, used only while isCarRotate is true.
     */
    private var carRotatePointLeftX = 0f
    private var carRotatePointLeftY = 0f
    private var carRotatePointRightX = 0f
    private var carRotatePointRightY = 0f

    /**
     * Pulley points on the wooden table, in pixels relative to the table; the Hori points set the
     * trolley's top and the Ver points set the hooks' position.
     */
    private var leftPulleyHoriPointX = 0f
    private var leftPulleyHoriPointY = 0f
    private var leftPulleyVerPointX = 0f
    private var leftPulleyVerPointY = 0f
    private var rightPulleyHoriPointX = 0f
    private var rightPulleyHoriPointY = 0f
    private var rightPulleyVerPointX = 0f
    private var rightPulleyVerPointY = 0f
    /**
     * Limit of trolley travel in either direction and the extra drop of the hooks below the table,
     * scaled by the table's width, not its height. Example: width 400 with no verLengthRatio
     * parameter gives 0.1 × 400 = 40, so translationX stays within -40..40.
     */
    private var verLengthRatioY: Float = 0f
    private val verLengthRatioYDeFault: Float = 0.1f

    private var carDefaultX: Float = 0f
    private var carDefaultY: Float = 0f
    /**
     * translationX applied by the previous updateUI call; weight groups are shifted by the
     * difference from it rather than set absolutely.
     */
    private var carPreTranslationX: Float = 0f

    /**
     * Pulley points in this view's coordinates, found by adding the table's x and y after layout
     * in convertPulleyCoordinate.
     */
    private var leftPulleyHorStartX = 0f
    private var leftPulleyHorStartY = 0f
    private var leftPulleyVerStartX = 0f
    private var leftPulleyVerStartY = 0f
    private var rightPulleyHorStartX = 0f
    private var rightPulleyHorStartY = 0f
    private var rightPulleyVerStartX = 0f
    private var rightPulleyVerStartY = 0f

    /**
     * Draws the ropes between pulleys, trolley and hooks; added after every shape view.
     */
    private val lineView = PhBalanceBoardLineView(mContext)
    private var leftHookDefaultY: Float = 0f
    private var rightHookDefaultY: Float = 0f

    /**
     * Set only by the trolley branch of handleOtherFunction; the rotate-button and default-image
     * paths read it, so they rely on the slide containing a trolley shape.
     */
    private lateinit var carShape: Presentation.Slide.Shape
    /**
     * Height of this view after the first layout; changeViewHeight adds the taller weight group to
     * it.
     */
    private var initHeight: Int = 0
    /**
     * True while the rotated trolley image is shown; the next updateUI switches back to the normal
     * image before moving.
     */
    private var isCarRotate = false
    /**
     * Weights hanging on each hook, null when that side is empty; their child count is the weight
     * changeWeight compares, and updateUI moves them by delta.
     */
    var leftHookWeightMoveGroup: PhHookWeightMoveGroup? = null
    var rightHookWeightMoveGroup: PhHookWeightMoveGroup? = null
    private var leftHookAlreadyTranslationY: Float = 0f
    private var rightHookAlreadyTranslationY: Float = 0f
    private var audioMoveDistance: Float = 0f
    var leftHookHasHookWeight = false
    var rightHookHasHookWeight = false

    private val choreographer: Choreographer = Choreographer.getInstance()
    /**
     * Keeps the frame callback reposting; cleared by stop, which can happen inside a frame.
     */
    private var needRefresh: Boolean = false
    /**
     * 0 until changeWeight first picks a side, and then no frame moves the trolley.
     */
    private var moveDirection: Int = 0
    /**
     * Pixels moved per frame; changeWeight sets it to 4 per weight of difference.
     */
    private var speed: Int = 4
    private var lineWidth: Float = ExperimentUtil.dipToPx(mContext, 1.5f).toFloat()

    /**
     * Runs one step and reposts only if that step did not call stop, so reaching the limit ends
     * the loop on the same frame.
     */
    private val frameCallback = Choreographer.FrameCallback {
        doAnimationFrame()
        if (needRefresh) {
            startAnimation()
        }
    }
    init {
        lineView.lineWidth = lineWidth
    }

    /**
     * Shapes with an empty or unrecognised func are added as plain shapes. Both hooks turn drag
     * distance into trolley movement and release into a weight re-check. The table and trolley
     * scale their fractional points right after being added, using the layoutParams sizes present
     * after initShapeBaseInfo and addView.
     */
    override fun handleOtherFunction() {
        for (shape: Presentation.Slide.Shape in allShapes) {
            if (!TextUtils.isEmpty(shape.func)) {
                when (shape.func) {
                    PhConstants.FUNC_BALANCE_LEFTHOCK -> {
                        val balanceBoardHook = PhBalanceBoardHook(mContext)
                        balanceBoardHook.setCoursewareSlideView(this.slideView)
                        balanceBoardHook.moveListener = object : DefaultMoveListener() {
                            override fun onActionMove(moveDistance: Float) {
                                handleLeftTouchMove(moveDistance)
                            }

                            override fun onActionUp(moveDistance: Float) {
                                changeWeight()
                            }
                        }
                        shapeLeftHock = balanceBoardHook
                        initShapeBaseInfo(shapeLeftHock, shape)
                        addView(shapeLeftHock)
                    }
                    PhConstants.FUNC_BALANCE_RIGHTHOCK -> {
                        val balanceBoardHook = PhBalanceBoardHook(mContext)
                        balanceBoardHook.setCoursewareSlideView(this.slideView)
                        balanceBoardHook.moveListener = object : DefaultMoveListener() {
                            override fun onActionMove(moveDistance: Float) {
                                handleRightTouchMove(moveDistance)
                            }

                            override fun onActionUp(moveDistance: Float) {
                                changeWeight()
                            }
                        }
                        shapeRightHock = balanceBoardHook
                        initShapeBaseInfo(shapeRightHock, shape)
                        addView(shapeRightHock)
                    }
                    PhConstants.FUNC_BALANCE_WOODENTABLE -> {
                        shapeWoodenTable = PhMoveImageView(mContext)
                        initShapeBaseInfo(shapeWoodenTable, shape)
                        addView(shapeWoodenTable)
                        shapeWoodenTable?.let {
                            it.setCoursewareSlideView(slideView)
                            convertPulleyPointInfo(it.layoutParams.width, it.layoutParams.height)
                        }
                    }
                    PhConstants.FUNC_BALANCE_TROLLEY -> {
                        shapeTrolley = PPTImageView(mContext)
                        initShapeBaseInfo(shapeTrolley, shape)
                        addView(shapeTrolley)
                        shapeTrolley?.let {
                            convertCarPointInfo(it.layoutParams.width, it.layoutParams.height)
                        }
                        carShape = shape
                    }
                    PhConstants.FUNC_BALANCE_ROTATEBUTTON -> {
                        shapeRotateButton = PhBalanceBoardRotateButton(mContext)
                        shapeRotateButton?.moveListener = object : DefaultMoveListener() {
                            override fun onActionDown() {
                                showRotateCarImage()
                            }

                            override fun onActionUp(moveDistance: Float) {
                                if (leftHookWeightMoveGroup != null || rightHookWeightMoveGroup != null) {
                                    showDefaultCarImage()
                                    changeWeight()
                                }
                            }
                        }
                        initShapeBaseInfo(shapeRotateButton, shape)
                        addView(shapeRotateButton)
                    }
                    else -> addNoFuncShape(shape)
                }
            } else {
                addNoFuncShape(shape)
            }
        }
        // Full width with wrap-content height, added after every shape view.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lineView.layoutParams = layoutParams
        addView(lineView)
    }

    /**
     * Scales fractional trolley points to pixels: an entry [0.25, 0.5] on a 120×80 trolley gives x
     * 30, y 40.
     */
    private fun convertCarPointInfo(width: Int, height: Int) {
        val carNormalPointLeft: FloatArray = getFloatArrayParam("carNormalPointLeft")
        if (carNormalPointLeft.size > 1) {
            carNormalPointLeftX = carNormalPointLeft[0] * width
            carNormalPointLeftY = carNormalPointLeft[1] * height
        }
        val carNormalPointRight: FloatArray = getFloatArrayParam("carNormalPointRight")
        if (carNormalPointRight.size > 1) {
            carNormalPointRightX = carNormalPointRight[0] * width
            carNormalPointRightY = carNormalPointRight[1] * height
        }
        val carRotatePointLeft: FloatArray = getFloatArrayParam("carRotatePointLeft")
        if (carRotatePointLeft.size > 1) {
            carRotatePointLeftX = carRotatePointLeft[0] * width
            carRotatePointLeftY = carRotatePointLeft[1] * height
        }
        val carRotatePointRight: FloatArray = getFloatArrayParam("carRotatePointRight")
        if (carRotatePointRight.size > 1) {
            carRotatePointRightX = carRotatePointRight[0] * width
            carRotatePointRightY = carRotatePointRight[1] * height
        }
    }

    /**
     * Same scaling for the table's pulley points, using the table's size.
     */
    private fun convertPulleyPointInfo(width: Int, height: Int) {
        val leftPulleyHoriPoint: FloatArray = getFloatArrayParam("leftPulleyHoriPoint")
        if (leftPulleyHoriPoint.size > 1) {
            leftPulleyHoriPointX = leftPulleyHoriPoint[0] * width
            leftPulleyHoriPointY = leftPulleyHoriPoint[1] * height
        }
        val leftPulleyVerPoint: FloatArray = getFloatArrayParam("leftPulleyVerPoint")
        if (leftPulleyVerPoint.size > 1) {
            leftPulleyVerPointX = leftPulleyVerPoint[0] * width
            leftPulleyVerPointY = leftPulleyVerPoint[1] * height
        }
        val rightPulleyHoriPoint: FloatArray = getFloatArrayParam("rightPulleyHoriPoint")
        if (rightPulleyHoriPoint.size > 1) {
            rightPulleyHoriPointX = rightPulleyHoriPoint[0] * width
            rightPulleyHoriPointY = rightPulleyHoriPoint[1] * height
        }
        val rightPulleyVerPoint: FloatArray = getFloatArrayParam("rightPulleyVerPoint")
        if (rightPulleyVerPoint.size > 1) {
            rightPulleyVerPointX =  rightPulleyVerPoint[0] * width
            rightPulleyVerPointY = rightPulleyVerPoint[1] * height
        }
        verLengthRatioY = getFloatParam("verLengthRatio") * width
        // A missing or zero parameter falls back to 0.1 of the width.
        if (verLengthRatioY == 0f) {
            verLengthRatioY = verLengthRatioYDeFault * width
        }
    }

    /**
     * Never intercepts or consumes touches; hooks, the rotate button and weight groups handle
     * their own and call back into this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * Called while a weight group is dragged; a group that matches neither side's current group is
     * ignored.
     */
    fun handleOtherViewMove(moveDistance: Float, phHookWeightMoveGroup: PhHookWeightMoveGroup) {
        if (phHookWeightMoveGroup == leftHookWeightMoveGroup) {
            handleLeftTouchMove(moveDistance)
        } else if (phHookWeightMoveGroup == rightHookWeightMoveGroup) {
            handleRightTouchMove(moveDistance)
        }
    }

    fun handleOtherViewUp() {
        changeWeight()
    }

    /**
     * The target is absolute: current trolley translationX minus the drag distance for the left
     * side, plus it for the right, so the two hooks push the trolley opposite ways.
     */
    private fun handleLeftTouchMove(moveDistance: Float) {
        shapeTrolley?.let {
            val realMoveDistance = it.translationX - moveDistance
            handleTouchMove(realMoveDistance)
        }
    }

    private fun handleRightTouchMove(moveDistance: Float) {
        shapeTrolley?.let {
            val realMoveDistance = it.translationX + moveDistance
            handleTouchMove(realMoveDistance)
        }
    }

    /**
     * Clamps to ±verLengthRatioY. Example: limit 40, translationX 10 and a left-hook drag of 60
     * give 10 - 60 = -50, clamped to -40.
     */
    private fun handleTouchMove(realMoveDistance: Float) {
        var moveDistance = realMoveDistance
        if (moveDistance > verLengthRatioY) {
            moveDistance = verLengthRatioY
        } else if (moveDistance < -verLengthRatioY) {
            moveDistance = -verLengthRatioY
        }
        updateUI(moveDistance)
    }

    /**
     * Restores the trolley's normal picture from carShape and redraws the ropes from the normal
     * points; showNormalLine clears isCarRotate.
     */
    private fun showDefaultCarImage() {
        setMsoPictureInfo(shapeTrolley, carShape)
        showNormalLine()
    }

    /**
     * Posted after layout from changeViewInitPosition so x and y are real; records the trolley
     * position and hook heights it draws from, with the rope ends left at 0 when the trolley is
     * absent.
     */
    private fun showDefaultLine() {
        var leftPointX = 0f
        var rightPointX = 0f
        shapeTrolley?.let {
            carDefaultX = it.x
            carDefaultY = it.y
            leftPointX = carDefaultX + carNormalPointLeftX
            rightPointX = carDefaultX + carNormalPointRightX
        }
        shapeLeftHock?.let {
            leftHookDefaultY = it.y
        }
        shapeRightHock?.let {
            rightHookDefaultY = it.y
        }
        lineView.showLine(leftPointX, rightPointX, leftHookDefaultY, rightHookDefaultY)
    }

    /**
     * Uses x, which includes translationX, so the rope ends follow the moving trolley.
     */
    private fun showNormalLine() {
        isCarRotate = false
        val defaultX = shapeTrolley?.x ?: 0f
        val leftPointX = defaultX + carNormalPointLeftX
        val rightPointX = defaultX + carNormalPointRightX
        val leftHookY = shapeLeftHock?.y ?: 0f
        val rightHookY = shapeRightHock?.y ?: 0f
        lineView.showLine(leftPointX, rightPointX, leftHookY, rightHookY)
    }

    /**
     * Does nothing without a second picture state; otherwise stops any running slide before
     * swapping to the first state's picture.
     */
    private fun showRotateCarImage() {
        if (carShape.shapeStateList.size > 0) {
            stop()
            setMsoPictureInfo(shapeTrolley, carShape.shapeStateList[0])
            showRotateLine()
        }
    }

    /**
     * Rotated ends also pass their Y, since the rotate attachment points carry their own vertical
     * offsets.
     */
    private fun showRotateLine() {
        isCarRotate = true
        val defaultX = shapeTrolley?.x ?: 0f
        val defaultY = shapeTrolley?.y ?: 0f
        val leftPointX = defaultX + carRotatePointLeftX
        val leftPointY = defaultY + carRotatePointLeftY
        val rightPointX = defaultX + carRotatePointRightX
        val rightPointY = defaultY + carRotatePointRightY
        val leftHookY = shapeLeftHock?.y ?: 0f
        val rightHookY = shapeRightHock?.y ?: 0f
        lineView.showRotateLine(leftPointX, leftPointY, rightPointX, rightPointY, leftHookY, rightHookY)
    }

    /**
     * Removing any pending callback first keeps at most one frame callback queued, so repeated
     * starts do not speed up the slide.
     */
    private fun start() {
        stop()
        needRefresh = true
        startAnimation()
    }

    private fun startAnimation() {
        choreographer.postFrameCallback(frameCallback)
    }

    /**
     * Also posts a height update, which runs later on the UI thread after the current call
     * returns, since weight groups may have changed size.
     */
    private fun stop() {
        needRefresh = false
        choreographer.removeFrameCallback(frameCallback)
        post {
            changeViewHeight()
        }
    }

    // moveDirection 1 moves the trolley to the left, 2 to the right, each clamped to verLengthRatioY
    private fun doAnimationFrame() {
        // Example: translationX -36, speed 8 and limit 40 give -44, clamped to -40; the loop stops
        // and the trolley is drawn at -40. Any other moveDirection does nothing.
        when (moveDirection) {
            1 -> {
                var animateX = shapeTrolley?.translationX ?: return
                animateX -= speed
                if (-verLengthRatioY > animateX) {
                    animateX = -verLengthRatioY
                    stop()
                }
                updateUI(animateX)
            }
            2 -> {
                var animateX = shapeTrolley?.translationX ?: return
                animateX += speed
                if (animateX > verLengthRatioY) {
                    animateX = verLengthRatioY
                    stop()
                }
                updateUI(animateX)
            }
        }
    }

    /**
     * Moves the trolley to an absolute translationX while keeping rope length: the left hook rises
     * by as much as the trolley moves right and the right hook drops by the same. Weight groups
     * get only the change since the last call, so going from 10 to 14 moves the left group up 4
     * and the right group down 4; carPreTranslationX must be updated only after both groups use
     * it.
     */
    private fun updateUI(moveDistance: Float) {
        if (isCarRotate) {
            showDefaultCarImage()
        }
        shapeTrolley?.translationX = moveDistance
        shapeLeftHock?.translationY = -moveDistance
        leftHookWeightMoveGroup?.let {
            val defaultTranslationY = it.translationY
            it.translationY = defaultTranslationY + (carPreTranslationX - moveDistance)
        }
        shapeRightHock?.translationY = moveDistance
        rightHookWeightMoveGroup?.let {
            val defaultTranslationY = it.translationY
            it.translationY = defaultTranslationY + (moveDistance - carPreTranslationX)
        }
        carPreTranslationX = moveDistance
        showNormalLine()
    }

    /**
     * Must run after handleOtherFunction, since it reads the table's and trolley's layoutParams
     * and the pixel points. The trolley's left attachment lines up with the table's left Hori
     * pulley: table top 200, pulley Y 30 and attach Y 50 give carTop 180. It is centred on the
     * table: left 100, width 400 and trolley width 120 give 240.
     */
    fun changeViewInitPosition() {
        shapeWoodenTable?.let {
            val layoutParams: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
            val tableMarginY = layoutParams.topMargin + leftPulleyHoriPointY
            shapeTrolley?.let {
                val carTop = (tableMarginY - carNormalPointLeftY).toInt()
                val carLayoutParams: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
                carLayoutParams.topMargin = carTop
                carLayoutParams.leftMargin = layoutParams.leftMargin + layoutParams.width / 2 - carLayoutParams.width / 2
                it.layoutParams = carLayoutParams
            }

            // Both hooks use the left Ver pulley's Y dropped by verLengthRatioY, and each is
            // centred under its own Ver pulley X.
            val hookTop = layoutParams.topMargin + verLengthRatioY + leftPulleyVerPointY
            shapeLeftHock?.let {
                val hookLeft = layoutParams.leftMargin + leftPulleyVerPointX - it.layoutParams.width / 2
                val hookLayoutParams: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
                hookLayoutParams.leftMargin = hookLeft.toInt()
                hookLayoutParams.topMargin = hookTop.toInt()
                it.layoutParams = hookLayoutParams
            }
            shapeRightHock?.let {
                val hookLeft = layoutParams.leftMargin + rightPulleyVerPointX - it.layoutParams.width / 2
                val hookLayoutParams: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
                hookLayoutParams.leftMargin = hookLeft.toInt()
                hookLayoutParams.topMargin = hookTop.toInt()
                it.layoutParams = hookLayoutParams
            }

            // Deferred until after layout so height, x and y reflect the new margins; initHeight
            // becomes the base that changeViewHeight adds to.
            post {
                initHeight = height
                convertPulleyCoordinate()
                showDefaultLine()
            }
        }
    }

    /**
     * Converts table-relative pulley points to this view's coordinates and hands them to the rope
     * view.
     */
    private fun convertPulleyCoordinate() {
        shapeWoodenTable?.let {
            leftPulleyHorStartX = it.x + leftPulleyHoriPointX
            leftPulleyHorStartY = it.y + leftPulleyHoriPointY
            leftPulleyVerStartX = it.x + leftPulleyVerPointX
            leftPulleyVerStartY = it.y + leftPulleyVerPointY
            rightPulleyHorStartX = it.x + rightPulleyHoriPointX
            rightPulleyHorStartY = it.y + rightPulleyHoriPointY
            rightPulleyVerStartX = it.x + rightPulleyVerPointX
            rightPulleyVerStartY = it.y + rightPulleyVerPointY
            lineView.leftHorStartX = leftPulleyHorStartX
            lineView.leftHorStartY = leftPulleyHorStartY
            lineView.leftVerStartX = leftPulleyVerStartX
            lineView.leftVerStartY = leftPulleyVerStartY
            lineView.rightHorEndX = rightPulleyHorStartX
            lineView.rightHorEndY = rightPulleyHorStartY
            lineView.rightVerStartX = rightPulleyVerStartX
        }
    }

    /**
     * True only when both sides carry weights.
     */
    fun isLeftHookAndRightHookHasHookWeight(): Boolean {
        return leftHookHasHookWeight && rightHookHasHookWeight
    }

    /**
     * Clears the side so it no longer counts in changeWeight or follows trolley moves.
     */
    fun resetLeftHook() {
        leftHookHasHookWeight = false
        leftHookWeightMoveGroup = null
    }

    fun resetRightHook() {
        rightHookHasHookWeight = false
        rightHookWeightMoveGroup = null
    }

    /**
     * Compares the child counts of the two weight groups, counting a missing group as 0; equal
     * counts leave the trolley where it stopped. The heavier side wins: left 3 and right 1 give
     * speed (3 - 1) × 4 = 8 pixels per frame toward the left. Nothing starts when the trolley
     * already sits at that side's limit, but stop runs first in every case, so any running slide
     * ends and the height is refreshed.
     */
    fun changeWeight() {
        stop()
        audioMoveDistance = 0f
        var leftNum = 0
        var rightNum = 0
        leftHookWeightMoveGroup?.let {
            leftHookAlreadyTranslationY = it.translationY
            leftNum = it.childCount
        }
        rightHookWeightMoveGroup?.let {
            rightHookAlreadyTranslationY = it.translationY
            rightNum = it.childCount
        }
        if (leftNum > rightNum) {
            var trolleyTranslationX = shapeTrolley?.translationX ?: 0f
            if (-verLengthRatioY >= trolleyTranslationX) return
            speed = (leftNum - rightNum) * 4
            moveDirection = 1
            start()
        } else if (leftNum < rightNum) {
            var trolleyTranslationX = shapeTrolley?.translationX ?: 0f
            if (verLengthRatioY <= trolleyTranslationX) return
            speed = (rightNum - leftNum) * 4
            moveDirection = 2
            start()
        }
    }

    /**
     * Grows this view by the taller weight group so hanging weights stay inside it: initHeight 600
     * with groups of 120 and 80 gives 720.
     */
    private fun changeViewHeight() {
        val leftHeight = leftHookWeightMoveGroup?.height ?: 0
        val rightHeight = rightHookWeightMoveGroup?.height ?: 0
        layoutParams.height = initHeight + leftHeight.coerceAtLeast(rightHeight)
        this.layoutParams = layoutParams
    }

    /**
     * Location of the left hook view as returned by getViewLocationRect; the right hook works the
     * same way.
     */
    fun getLeftHookRectF(): RectF {
        return getViewLocationRect(shapeLeftHock)
    }

    fun getRightHookRectF(): RectF {
        return getViewLocationRect(shapeRightHock)
    }
}
