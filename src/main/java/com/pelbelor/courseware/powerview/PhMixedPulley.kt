/*
 * Builds and animates a combined pulley setup with a fixed pulley, a moving pulley group and an
 * attached vertical spring dynamometer, all laid out from shape descriptions. handleOtherFunction
 * creates the rope view and the child images from allShapes, sizes the ropes from the fixed
 * platform width and records where the ropes meet the fixed and moving pulleys. changeViewInfo
 * runs after layout: it moves the moving group under the fixed circle, moves the dynamometer into
 * this view and draws the ropes. During a drag, updateView shifts the moving parts by a third of
 * the distances and redraws the ropes, and changeWeight passes a third of the total load to the
 * dynamometer.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.dialog.PhPulleyDialog

/**
 * The lateinit views below are assigned only in handleOtherFunction, so every method that touches
 * them must run after it, or the access throws.
 */
class PhMixedPulley(context: Context) : PhBasePulley(context) {

    private lateinit var moveCircleGroup: FrameLayout
    private lateinit var moveCircle: PPTImageView
    /**
     * Recorded in the second post of changeViewInfo and used by pulleyAnimationEnd as the base
     * height.
     */
    var defaultViewHeight = 0 //保存 view 原始默认高度
    //初始线高
    private var defaultLineHeight = 0f
    //剩余高度
    private var remainLineHeight = 0f
    //动滑轮重量
    private var movePulleyWeight = 0f
    private lateinit var moveAboveHook: PPTImageView
    private lateinit var moveBelowHook: PPTImageView
    private lateinit var movePulley: PPTImageView
    private lateinit var fixedCircle: PPTImageView
    private lateinit var lineView: PhPulleyLineView

    //最小和最大运动距离
    var minMoveDistance = 0f
    /**
     * minMoveDistance is set to minus two thirds of defaultLineHeight when the fixed platform
     * shape is read; maxMoveDistance is not assigned in this class.
     */
    var maxMoveDistance = 0f

    var phVerticalSpring: PhVerticalSpringDynamometer? = null
        set(springDynamometer) {
            // Links the dynamometer back to this view so the two can work together.
            field = springDynamometer
            springDynamometer?.setPhMixedPulley(this)
            //不用挂钩而是用动滑轮下面的挂钩
            springDynamometer?.disableHookView()
        }

    //固定滑轮两个线的起始点
    private val fixedPulleyLeftLineStartPoint = PointF()
    /**
     * Both start points share one y, the vertical centre of the fixed pulley, and are inset from
     * its edges by the dynamometer hook width.
     */
    private val fixedPulleyRightLineStartPoint = PointF()

    //动滑轮两个线的末尾点
    private val movedLeftEndPoint = PointF()
    /**
     * Only the x coordinates are assigned in this class.
     */
    private val movedRightEndPoint = PointF()


    /**
     * 以定滑轮旁边的小圆为基准设置动滑轮两个线的结束点
     */
    private fun calculateMoveEndPoint(dis: Int) {
        // Shifts the moving pulley's edges so its centre lines up with the fixed circle's centre,
        // then moves each edge inward by dis. Example: circle width 40 and left margin 100 give
        // centre 120; pulley left margin 50 and width 60 give centre 80, so the offset is 40; with
        // dis 5, left x = 95 and right x = 50+40+60-5 = 145.
        val circleParams = fixedCircle.layoutParams as LayoutParams
        val circleCenterX = circleParams.width / 2 + circleParams.leftMargin
        val pulleyParams = movePulley.layoutParams as LayoutParams
        val pulleyLeftMargin = pulleyParams.leftMargin
        val pulleyMarginToCenterX = pulleyLeftMargin + pulleyParams.width / 2 //滑轮图片中轴线到父容器左侧距离
        val circleCenterXDis = circleCenterX - pulleyMarginToCenterX //相差距离

        movedLeftEndPoint.x = (pulleyLeftMargin + circleCenterXDis + dis).toFloat()
        movedRightEndPoint.x = (pulleyLeftMargin + circleCenterXDis + pulleyParams.width - dis).toFloat()

        lineView.movedLeftEndPoint = movedLeftEndPoint
        lineView.movedRightEndPoint = movedRightEndPoint
    }

    /**
     * Setting layoutParams again makes the view lay itself out with the new height.
     */
    private fun changeCurrentViewHeight(newHeight: Int) {
        var params = layoutParams
        layoutParams.height = newHeight
        layoutParams = params
    }

    /**
     * 以定滑轮旁边的小圆为标准，来设置动滑轮的遮罩 view 和界面上的坐标位置
     */
    private fun changeMovePulleyGroupPosition() {
        //计算动滑轮组中心到达固定滑轮两根弦的最低端的距离
        val groupParams = moveCircleGroup.layoutParams as LayoutParams
        val groupCenterY = groupParams.topMargin + groupParams.height / 2
        // Moves the group centre down to the lower end of the fixed pulley's ropes. Example: start
        // y 100, defaultLineHeight 360 and group centre 150 give distanceY 310.
        val distanceY = (defaultLineHeight + fixedPulleyRightLineStartPoint.y - groupCenterY).toInt()
        val distanceX = fixedCircle.width / 2 + (fixedCircle.layoutParams as LayoutParams).leftMargin -
                (groupParams.leftMargin + groupParams.width / 2) //距离之差

        // Every moving part gets the same offsets, so they keep their positions relative to each
        // other.
        updateViewMargin(moveAboveHook, distanceY, distanceX)
        updateViewMargin(moveCircleGroup, distanceY, distanceX)
        updateViewMargin(movePulley, distanceY, distanceX)
        updateViewMargin(moveBelowHook, distanceY, distanceX)
    }

    /**
     * Takes the dynamometer off its current parent and adds it to this view. Its top is set to
     * rightStart.y + defaultLineHeight - remainLineHeight - height, so its bottom ends
     * remainLineHeight above the rope end. Example: 100 + 360 - 60 - 200 puts the top at 200 and
     * the bottom at 400. Its dial is centred on the right rope.
     */
    private fun changePhVerticalSpring() {
        phVerticalSpring?.apply {
            val currentParams = layoutParams as LayoutParams
            val parent = parent as ViewGroup
            // The dynamometer must already have a parent here, or the cast fails.
            parent.removeView(this)

            //测力计顶部相对固定滑轮右侧弦起点的距离
            var newDistanceY = defaultLineHeight - remainLineHeight - this.height
            currentParams.topMargin = (fixedPulleyRightLineStartPoint.y + newDistanceY).toInt()
            currentParams.leftMargin = (fixedPulleyRightLineStartPoint.x - this.getDial().width / 2).toInt()
            layoutParams = currentParams
            this@PhMixedPulley.addView(this)
            moveLayout.hasHookWeight = true
        }
    }

    /**
     * The dialog opens with the current line visibility and moving pulley weight. A changed weight
     * calls changeWeight so the dynamometer reading follows. The dialog is shown only when the
     * context is a FragmentActivity; otherwise nothing appears.
     */
    private fun showSettingDialog() {
        var phPulleyDialog =
            PhPulleyDialog.instance(lineView.showHeightLine, movePulleyWeight)
        phPulleyDialog.setListener { showLine, lineWeight ->
            if (showLine != lineView.showHeightLine) {
                lineView.showHeightLine = showLine
            }
            lineView.showHeightLine = showLine
            if (movePulleyWeight != lineWeight) {
                movePulleyWeight = lineWeight
                changeWeight()
            }
        }
        var fragmentActivity = context
        if (fragmentActivity is FragmentActivity) {
            phPulleyDialog.show(fragmentActivity.supportFragmentManager)
        }
    }

    /**
     * 更新两个线段
     */
    private fun updateLineView() {
        // The rope ends are the top centre of the upper hook, the bottom of the lower hook and the
        // bottom of the dynamometer hook.
        val bigPulleyHookViewX = moveAboveHook.x + moveAboveHook.width / 2
        val bigPulleyHookViewY = moveAboveHook.y
        val pulleyX = movePulley.y + movePulley.height / 2
        var dynameterHookX = 0f
        var dynameterHookY = 0f

        // With no dynamometer, the dynamometer hook point stays at 0,0.
        phVerticalSpring?.apply {
            dynameterHookX = this.getHookBottomX() + this.getHook().width / 2
            dynameterHookY = this.getHookBottomY()
        }

        val pulleyHookX = moveBelowHook.x + moveBelowHook.width / 2
        val pulleyHookY = moveBelowHook.y

        // These end positions pair with the start positions recorded in handleDialImageActionDown.
        lineView.updatePulleyHookEndInfo(pulleyHookX, pulleyHookY + moveBelowHook.height)
        phVerticalSpring?.apply {
            lineView.updateDynameterHookEndInfo(
                getHookBottomX() + this.getHook().width / 2, getHookBottomY()
            )
        }

        lineView.updateLineView(
            bigPulleyHookViewX, bigPulleyHookViewY, pulleyX, dynameterHookX, dynameterHookY
        )
    }

    /**
     * Adds to the current margins instead of setting them, so each call shifts the view again by
     * the same amount.
     */
    private fun updateViewMargin(view: ViewGroup, differDistanceY: Int, differDistanceX: Int) {
        var params = view.layoutParams as LayoutParams
        params.topMargin += differDistanceY
        params.leftMargin += differDistanceX
        view.layoutParams = params
    }

    /**
     * The first post waits for layout, because the sizes read by changeMovePulleyGroupPosition are
     * zero before it. The second post lets the moved views lay out before updateLineView reads
     * their x and y and before the height is recorded.
     */
    fun changeViewInfo() {
        post {
            //首先确定动滑轮组和测力计的位置
            changeMovePulleyGroupPosition()
            changePhVerticalSpring()
            post {
                //更新动滑轮两端吊绳
                updateLineView()
                defaultViewHeight = height
            }
        }
    }

    override fun changeWeight() {
        // The hung weight plus the moving pulley weight is divided by 3, the same factor as
        // lineView.heightMultiple and the divisions in updateView. Example: weight 4 and pulley
        // weight 2 give a force of 2.
        phVerticalSpring?.handlePhPulleyForce((weight + movePulleyWeight) / 3)
    }

    /**
     * Records where the hooks are when a drag starts.
     */
    fun handleDialImageActionDown() {
        val pulleyHookX = moveBelowHook.x + moveBelowHook.width / 2
        val pulleyHookY = moveBelowHook.y

        lineView.updatePulleyHookStartInfo(pulleyHookX, pulleyHookY + moveBelowHook.height)
        phVerticalSpring?.apply {
            lineView.updateDynameterHookStartInfo(
                this.getHookBottomX() + this.getHook().width / 2, this.getHookBottomY()
            )
        }
    }

    /**
     * Touches are never intercepted, so they reach the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Touches are not consumed here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * lineView is added first, so it is drawn beneath the shapes added later.
     */
    override fun handleOtherFunction() {
        lineView = PhPulleyLineView(mContext)
        lineView.heightMultiple = 3
        var lineViewParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        lineView.layoutParams = lineViewParams
        addView(lineView)
        movePulleyWeight = getFloatParam("movePullyWeight")
        // This inset, 2 dp converted to pixels, moves each rope start in from the pulley edge.
        var dynamometerHookWidth = ExperimentUtil.dipToPx(mContext, 2.0f)
        allShapes.forEach {
            when (it.func) {
                PhConstants.FUNC_MOVE_PULLEY -> {
                    movePulley = addPPTImageView(it)
                }

                PhConstants.FUNC_MOVE_CIRCLE -> {
                    // The circle gets its own square container. The container takes the circle's
                    // margins and the circle sits at 0,0 inside it, so updateView can move the
                    // container and rotate the circle separately.
                    moveCircleGroup = FrameLayout(mContext)
                    moveCircle = createPPTImageView(it)
                    val moveCircleParams = moveCircle.layoutParams as LayoutParams
                    var moveCircleGroupLayoutParams =
                        LayoutParams(moveCircleParams.width, moveCircleParams.width)
                    moveCircleGroupLayoutParams.leftMargin = moveCircleParams.leftMargin
                    moveCircleGroupLayoutParams.topMargin = moveCircleParams.topMargin
                    moveCircleParams.leftMargin = 0
                    moveCircleParams.topMargin = 0
                    moveCircleGroup.layoutParams = moveCircleGroupLayoutParams
                    addView(moveCircleGroup)
                    moveCircle.layoutParams = moveCircleParams
                    moveCircleGroup.addView(moveCircle)
                }

                PhConstants.FUNC_FIXED_PLATFORM -> {
                    val fixedPlatform = addPPTImageView(it, true)
                    val fixedPlatformParams = fixedPlatform.layoutParams as LayoutParams
                    val fixedPlatformWidth = fixedPlatformParams.width
                    var leftLengthRatio = getFloatParam("leftLengthRatio")
                    // A missing or non-positive value falls back to the default. Example: platform
                    // width 200 gives defaultLineHeight 360, minMoveDistance -240,
                    // remainLineHeight 60, and mmPerPix 150/200 = 0.75.
                    if (leftLengthRatio <= 0f) {
                        leftLengthRatio = 1.8f
                    }
                    defaultLineHeight = fixedPlatformWidth * leftLengthRatio
                    minMoveDistance = -(defaultLineHeight * 2 / 3)
                    var remainRatio = getFloatParam("remainRatio")
                    if (remainRatio <= 0f) {
                        remainRatio = 0.3f
                    }
                    remainLineHeight = fixedPlatformWidth * remainRatio
                    var realWidth = getFloatParam("platformRealWidth")
                    if (realWidth <= 0f) {
                        realWidth = 150f
                    }
                    lineView.mmPerPix = realWidth / fixedPlatform.layoutParams.width
                }

                PhConstants.FUNC_MOVE_ABOVE_HOOK -> {
                    moveAboveHook = addPPTImageView(it)
                }

                PhConstants.FUNC_MOVE_BELOW_HOOK -> {
                    moveBelowHook = addPPTImageView(it)
                    // The base class pulleyHook points at the lower hook of the moving pulley.
                    pulleyHook = moveBelowHook
                }

                // Clicking this icon opens the settings dialog.
                PhConstants.FUNC_FIXED_SETTING -> addPPTImageView(it).also {
                    it.setOnClickListener {
                        showSettingDialog()
                    }
                }

                PhConstants.FUNC_FIXED_CIRCLE -> {
                    fixedCircle = addPPTImageView(it)
                }

                PhConstants.FUNC_FIXED_PULLEY -> {
                    val fixedPulley = addPPTImageView(it)
                    val fixedPulleyParams = fixedPulley.layoutParams as LayoutParams
                    val leftX = fixedPulleyParams.leftMargin
                    // Each rope start sits one hook width inside the fixed pulley's left or right
                    // edge.
                    fixedPulleyLeftLineStartPoint.x = (leftX + dynamometerHookWidth).toFloat()
                    fixedPulleyLeftLineStartPoint.y =
                        (fixedPulleyParams.topMargin + fixedPulleyParams.height / 2).toFloat()

                    fixedPulleyRightLineStartPoint.x =
                        (leftX + fixedPulleyParams.width - dynamometerHookWidth).toFloat()
                    fixedPulleyRightLineStartPoint.y = fixedPulleyLeftLineStartPoint.y

                    lineView.fixedLeftStartPoint = fixedPulleyLeftLineStartPoint
                    lineView.fixedRightStartPoint = fixedPulleyRightLineStartPoint
                }

                else -> {
                    // Shapes with no known role are added without any behaviour.
                    addNoFuncShape(it)
                }
            }
        }

        var tvHeight = PhPulleyHeightTextView(mContext)
        tvHeight.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // Added last so the height text is drawn above everything else.
        addView(tvHeight)
        lineView.heightTextView = tvHeight

        // This needs fixedCircle and movePulley, so both shapes must be in allShapes.
        calculateMoveEndPoint(dynamometerHookWidth)
    }

    /**
     * Without a hook group, the new height is defaultViewHeight + endValue. With one, it waits for
     * the group to be measured and adds its height minus a 5 dp shadow. Example: 500 + 40 + 120 -
     * 10 px (at density 2) = 650.
     */
    fun pulleyAnimationEnd(endValue: Float) {
        var hookWeightMoveGroup = hookWeightMoveGroup
        if (hookWeightMoveGroup == null) {
            changeCurrentViewHeight((defaultViewHeight + endValue).toInt())
        } else {
            hookWeightMoveGroup.post {
                var gap = 5f //底部有阴影在本来高度上减去
                changeCurrentViewHeight(
                    (hookWeightMoveGroup!!.measuredHeight + endValue + defaultViewHeight - ExperimentUtil.dipToPx(
                        context, gap
                    ))
                        .toInt()
                )
            }
        }
    }

    fun updateView(moveDistanceY: Float, forceMoveDistance: Float, betweenPointDistance: Float) {
        // Example: moveDistanceY 90 and forceMoveDistance 30 shift the moving parts by 40 px, and
        // the circles turn 90 degrees.
        val moveMargin = moveDistanceY / 3 + forceMoveDistance / 3
        moveAboveHook.translationY = moveMargin
        movePulley.translationY = moveMargin
        moveCircleGroup.translationY = moveMargin
        moveBelowHook.translationY = moveMargin
        moveCircle.rotation = moveDistanceY
        fixedCircle.rotation = moveDistanceY

        //更新两个线段
        updateLineView()

        // Unlike the parts above, which get a new absolute translation, the hook group's
        // translation grows by a third of betweenPointDistance on every call.
        var hookWeightMoveGroup = hookWeightMoveGroup
        hookWeightMoveGroup?.apply {
            this.translationY = this.translationY + betweenPointDistance / 3
        }
    }

}
