/*
 * Builds a fixed-pulley experiment view from its shapes, with a rope drawn from a pulley down to a
 * hook on the left and an optional spring dynamometer on the right. handleOtherFunction runs
 * first: it creates the line view, turns each shape into an image view by its func, and records
 * the rope points, the default rope height and the move limits. changeViewInfo must come after
 * that, because it reads those lateinit views and points to place the hook, the spring, the height
 * label and the default line. After that, handleDialImageActionDown records the start positions
 * and updateView moves the rope ends, the hook and the wheel. This view neither intercepts nor
 * consumes touches.
 */
package com.pelbelor.courseware.powerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.pelbelor.courseware.PPTImageView
import com.pelbelor.courseware.dialog.PhPulleyDialog
import kotlin.math.PI

@SuppressLint("ViewConstructor")
class PhFixedPulley : PhBasePulley {
    /**
     * Full-size overlay that draws both rope segments and receives the pulley points, height
     * points and hook positions from this class.
     */
    private lateinit var fixedLineView: PhFixedPulleyLineView

    private lateinit var fixedCircle: PPTImageView
    private lateinit var fixedPulley: PPTImageView
    lateinit var fixedHook: PPTImageView

    /**
     * Rope tangent points on the pulley's left and right edges at its vertical centre; the same
     * PointF objects are handed to the line view.
     */
    private val leftPulleyLinePoint = PointF()
    private val rightPulleyLinePoint = PointF()

    // 持续向下移动的距离
    private var fixedCircleSpeed = 0f

    // 默认直线高度（相对于滑轮）
    private var defaultLineHeight = 0

    /**
     * Symmetric limits on hook travel: max is defaultLineHeight * (1 - remainRatio) and min is its
     * negative.
     */
    var maxMoveDistance = 0f
    var minMoveDistance = 0f

    /**
     * Y of the right rope end; it starts at the pulley centre plus the default height, updateView
     * recomputes it, and handleDialImageActionDown reads it.
     */
    var rightEndY = 0f

    /**
     * Assigning links the dynamometer back to this pulley and disables its own hook view.
     */
    var phVerticalSpring: PhVerticalSpringDynamometer? = null
        set(phVerticalSpringDynamometer) {
            field = phVerticalSpringDynamometer
            phVerticalSpringDynamometer?.phFixedPulley = this
            phVerticalSpringDynamometer?.disableHookView()
        }

    constructor(context: Context) : super(context)


    override fun handleOtherFunction() {
        fixedLineView = PhFixedPulleyLineView(context)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fixedLineView.layoutParams = lp
        addView(fixedLineView)

        // Shapes with an unknown func are added as plain shapes; if no platform shape exists,
        // defaultLineHeight stays 0 and the rope ends start at the pulley centre.
        for (shape in allShapes) {
            when (shape.func) {
                PhConstants.FUNC_FIXED_CIRCLE -> {
                    fixedCircle = addPPTImageView(shape, true)
                    fixedCircleSpeed =
                        (360 / PI * (fixedCircle.layoutParams.width)).toFloat()

                }
                PhConstants.FUNC_FIXED_HOOK -> {
                    fixedHook = addPPTImageView(shape)
                }
                PhConstants.FUNC_FIXED_PULLEY -> {
                    fixedPulley = addPPTImageView(shape, true)
                    val fixedPulleyLayoutParams = fixedPulley.layoutParams as FrameLayout.LayoutParams
                    // The 2dp inset pulls both rope points inward, e.g. with leftMargin 100, width
                    // 60 and offset 4px, the points get x 104 and x 156.
                    val offset = ExperimentUtil.dipToPx(mContext, 2f)  // 偏移值（固定滑轮自身问题）
                    leftPulleyLinePoint.x = (fixedPulleyLayoutParams.leftMargin + offset).toFloat()
                    leftPulleyLinePoint.y =
                        (fixedPulleyLayoutParams.topMargin + fixedPulleyLayoutParams.height / 2).toFloat()

                    rightPulleyLinePoint.x =
                        (fixedPulleyLayoutParams.leftMargin + fixedPulleyLayoutParams.width - offset).toFloat()
                    rightPulleyLinePoint.y =
                        (fixedPulleyLayoutParams.topMargin + fixedPulleyLayoutParams.height / 2).toFloat()

                    fixedLineView.leftStartPoint = leftPulleyLinePoint
                    fixedLineView.rightStartPoint = rightPulleyLinePoint
                }
                PhConstants.FUNC_FIXED_PLATFORM -> {
                    val fixedPlatform = addPPTImageView(shape, true)

                    // 获取实验参数
                    var leftLengthRatio = getFloatParam("leftLengthRatio")
                    var platformRealWidth = getFloatParam("platformRealWidth")
                    // Non-positive params fall back to a width of 150, a ratio of 1 and a
                    // remainRatio of 0.3; e.g. a 200px platform gives defaultLineHeight 200,
                    // maxMoveDistance 140 and minMoveDistance -140.
                    if (platformRealWidth <= 0) {
                        platformRealWidth = 150f
                    }
                    if (leftLengthRatio <= 0) {
                        leftLengthRatio = 1f
                    }

                    defaultLineHeight =
                        (fixedPlatform.layoutParams.width * leftLengthRatio).toInt()

                    var remainRatio = getFloatParam("remainRatio")
                    if (remainRatio <= 0) {
                        remainRatio = 0.3f
                    }

                    maxMoveDistance =
                        defaultLineHeight * (1 - remainRatio)// 勾码最多可以向上移动的距离
                    minMoveDistance = -maxMoveDistance

                    // Real width over pixel width, e.g. 150 / 200 = 0.75 mm per pixel.
                    fixedLineView.mmPerPix = platformRealWidth / fixedPlatform.layoutParams.width
                }
                PhConstants.FUNC_FIXED_SETTING -> {
                    val settingIv = addPPTImageView(shape)
                    settingIv.setOnClickListener {
                        showSettingDialog()
                    }
                }
                else -> {
                    addNoFuncShape(shape)
                }
            }

        }

        // Height reference points sit at the default rope ends under each pulley point.
        fixedLineView.leftHeightStartPoint = PointF(leftPulleyLinePoint.x, leftPulleyLinePoint.y + defaultLineHeight)
        fixedLineView.rightHeightStartPoint = PointF(
                rightPulleyLinePoint.x,
                rightPulleyLinePoint.y + defaultLineHeight
            )

        pulleyHook = fixedHook
        rightEndY = rightPulleyLinePoint.y + defaultLineHeight
    }

    fun changeViewInfo() {
        // Posted so the positioning runs after layout, when measured sizes such as dial.width are
        // available.
        post {
            changeFixedHookPosition()
            changePhVerticalSpring()
            addHeightTextView()
            showDefaultLine()
        }
    }

    private fun changeFixedHookPosition() {
        val fixedHookLayoutParams = fixedHook.layoutParams as FrameLayout.LayoutParams
        // Centres the hook under the left rope point, with its top at the default rope end.
        fixedHookLayoutParams.leftMargin =
            (leftPulleyLinePoint.x - fixedHookLayoutParams.width / 2).toInt()
        fixedHookLayoutParams.topMargin =
            (defaultLineHeight + leftPulleyLinePoint.y).toInt()
        fixedHook.layoutParams = fixedHookLayoutParams
    }

    // 调整弹簧测力计位置
    private fun changePhVerticalSpring() {

        phVerticalSpring?.let {
            // The spring is detached from its current parent and re-added here so its margins are
            // measured in this view's frame, with its top at the right rope end and the dial
            // centred on the right point.
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            (it.parent as ViewGroup).removeView(it)

            layoutParams.topMargin = (defaultLineHeight.toFloat() + rightPulleyLinePoint.y).toInt()
            layoutParams.leftMargin =
                (rightPulleyLinePoint.x - it.dial.width / 2).toInt()

            it.layoutParams = layoutParams

            addView(it)

            // The 180-degree flip is posted so it runs after the re-added view is laid out.
            it.post {
                it.rotation=180.0f
            }

            it.moveLayout.hasHookWeight = true
        }

    }


    private fun showSettingDialog() {
        // The dialog gets the current height-line flag and -1f as width; the returned width is
        // ignored and the flag is written only when it changed.
        val pulleyDialog = PhPulleyDialog.instance(fixedLineView.showHeightLine, -1f)
        pulleyDialog.setListener { isShowHeightLine, width ->
            if (isShowHeightLine != fixedLineView.showHeightLine) {
                fixedLineView.showHeightLine = isShowHeightLine
            }

        }
        if (context is FragmentActivity) {
            pulleyDialog.show((context as FragmentActivity).supportFragmentManager)
        }
    }


    /**
     * Each call adds another text view and repoints the line view at the newest one.
     */
    fun addHeightTextView() {
        val heightTextView =
            PhPulleyHeightTextView(mContext)
        heightTextView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(heightTextView)
        fixedLineView.heightTextView = heightTextView
    }

    private fun showDefaultLine() {
        val leftLineY = leftPulleyLinePoint.y + defaultLineHeight
        val rightLineY = leftPulleyLinePoint.y + defaultLineHeight
        fixedLineView.updateLine(leftLineY, rightLineY)
    }

    /**
     * 更新View相关数值
     * @param moveDistance 钩码上升的距离
     * @param forceMoveDistance 应该移动的距离，与重力相关
     */
    fun updateView(moveDistance: Float, forceMoveDistance: Float, betweenPointDistance: Float) {
        // Example: pulley y 50, default height 200, moveDistance 30, forceMoveDistance 10 give a
        // rightEndY of 270, a left end of 230 and a hook translationY of -20.
        rightEndY = rightPulleyLinePoint.y + defaultLineHeight + moveDistance - forceMoveDistance
        val leftLineEndY = leftPulleyLinePoint.y + defaultLineHeight - moveDistance + forceMoveDistance
        //更新钩码信息
        fixedLineView.updatePulleyHookEndInfo(
            fixedHook.x + fixedHook.width / 2,
            fixedHook.y + fixedHook.height
        )
        phVerticalSpring?.let { fixedLineView.updateDynameterHookEndInfo(rightPulleyLinePoint.x,rightEndY) }
        //更新线长
        fixedLineView.updateLine(
            leftLineEndY,
            rightEndY
        )

        fixedHook.translationY = -moveDistance+forceMoveDistance
        // The wheel angle in degrees equals the raw move distance.
        fixedCircle.rotation = moveDistance

        hookWeightMoveGroup?.let {
            // Unlike the hook's absolute translationY, this offset accumulates
            // betweenPointDistance on every call.
            it.translationY += betweenPointDistance
        }
    }

    fun handleDialImageActionDown() {

        // Start positions use the hook's bottom centre and the right rope end at press time,
        // pairing with the end info sent in updateView.
        fixedLineView.updatePulleyHookStartInfo(
            fixedHook.x + fixedHook.width / 2,
            fixedHook.y + fixedHook.height
        )

        phVerticalSpring?.let {
            fixedLineView.updateDynameterHookStartInfo(rightPulleyLinePoint.x, rightEndY)
        }

    }

    override fun changeWeight() {
        // The base class's weight is forwarded as the spring's force.
        phVerticalSpring?.handlePhPulleyForce(weight)
    }

    /**
     * Returning false from both touch methods lets events reach children without this view
     * consuming them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

}
