/*
 * Builds a movable-pulley experiment view. Setup turns each shape into an image view by its func
 * code, takes the rope's fixed start points from the pulley's side edges and the platform's
 * bottom, and sizes the rope from the platform width. changeViewInfo waits for layout, then moves
 * the attached spring dynamometer into this layout, lines the pulley group up with the rope end
 * and sends half the total load to the dynamometer. updateView moves the hooks, pulley and wheel
 * group by half the combined distances, rotates the wheel and redraws the rope.
 * handleOtherFunction must run first, because it sets up the lateinit views.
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

/**
 * 动滑轮在物理实验中的作用： 拉费劲，但可以省力一半。
 *
 * 动滑轮布局：（外层为FrameLayout，包含子view）
 * 横梁（除了动滑轮，悬挂横梁都算），挂钩，动滑轮，法码盘。
 * 测力计
 */
class PhMovePulley(context: Context)
    : PhBasePulley(context){
    private lateinit var movePulley: PPTImageView //滑轮
    private lateinit var moveAboveHook: PPTImageView
    private lateinit var moveCircle: PPTImageView
    private lateinit var moveCircleGroup: FrameLayout //包裹 moveCircle 的容器
    private lateinit var moveBelowHook: PPTImageView
    private lateinit var movePlatform: PPTImageView
    private lateinit var lineView: PhPulleyLineView

    /**
     * The setter links the dynamometer back to this pulley and calls its disableHookView;
     * assigning null only clears the field.
     */
    var phVerticalSpring: PhVerticalSpringDynamometer? = null
        set(value) {
            field = value
            value?.let {
                it.phMovePulley = this@PhMovePulley
            }
            value?.disableHookView()
        }

    /**
     * Stays 0 until the second post in changeViewInfo records the laid-out height;
     * pulleyAnimationEnd adds to it.
     */
    var defaultViewHeight = 0

    /**
     * Platform width times leftLengthRatio (1.8 by default), e.g. width 100 px gives 180 px, which
     * makes minMoveDistance -90.
     */
    private var defaultLineHeight = 0f //绳子原始高度
    /**
     * remainRatio (0.3 by default) times platform width, e.g. 30 px for a 100 px platform.
     */
    private var remainLineHeight = 0f //剩余绳子高度

    private var movePulleyWeight = 0f

    //动滑轮的起点和终点
    private val leftStartPoint = PointF()
    private val rightStartPoint = PointF()
    private val movedLeftEndPoint = PointF()
    private val movedRightEndPoint = PointF()

    var minMoveDistance = 0F
    var maxMoveDistance = 0F


    /**
     * Added before any shape, so it is the first child and draws beneath the views added later.
     */
    private fun addLineView(){
        lineView = PhPulleyLineView(mContext)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lineView.layoutParams = layoutParams
        lineView.heightMultiple = 2
        addView(lineView)
    }

    /**
     * Each end point takes its start point's x, so both rope ends hang straight down from their
     * start points.
     */
    private fun calculateMoveEndPoint(dis: Int){
        val circleWidth = (moveCircle.layoutParams as FrameLayout.LayoutParams).width
        val pulleyLeftMargin = (movePulley.layoutParams as FrameLayout.LayoutParams).leftMargin
        movedLeftEndPoint.x  = leftStartPoint.x
        movedRightEndPoint.x  = rightStartPoint.x
        lineView.movedLeftEndPoint = movedLeftEndPoint
        lineView.movedRightEndPoint = movedRightEndPoint
    }

    /**
     * Reassigning the layout params is what makes the new height take effect.
     */
    private fun changeCurrentViewHeight(height: Int){
        val currentLP = layoutParams
        currentLP.height = height
        layoutParams = currentLP
    }



    /**
     * 改变动滑轮位置
     */
    private fun changeMovePulleyGroupPosition(){
        // The group is square (width equals height), so topMargin + width / 2 is its centre. E.g.
        // topMargin 200 and width 60 give 230; start y 100 plus rope 180 gives 280, so all four
        // parts move down by 50. The difference is truncated to Int.
        val lp = moveCircleGroup.layoutParams as FrameLayout.LayoutParams
        val groupCenterY = lp.topMargin + lp.width / 2
        val startCenterY = defaultLineHeight + leftStartPoint.y
        val differ: Int = (startCenterY - groupCenterY.toFloat()).toInt()
        if (differ == 0){
            return
        }
        updateViewTopMargin(moveAboveHook, differ)
        updateViewTopMargin(moveCircleGroup, differ)
        updateViewTopMargin(movePulley, differ)
        updateViewTopMargin(moveBelowHook, differ)
    }

    /**
     * 改变弹簧测力计位置
     */
    private fun changePhVerticalSpring(){
        // Removed and re-added so its margins count in this layout; this needs its measured
        // height, so it runs from a post. E.g. 180 - 30 - 120 + 100 gives topMargin 130, and the
        // dial is centred on the right rope x.
        phVerticalSpring?.let {
            val lp = it.layoutParams as FrameLayout.LayoutParams
            val parent = it.parent as ViewGroup
            parent.removeView(it)
            lp.topMargin = (defaultLineHeight - remainLineHeight - it.height + leftStartPoint.y).toInt()
            lp.leftMargin = (rightStartPoint.x - it.dial.width / 2).toInt()
            it.layoutParams = lp
            addView(it)
            it.moveLayout.hasHookWeight = true
        }
    }

    private fun showSettingDialog(){
        // The dialog opens with the current line flag and pulley weight; the force is recomputed
        // only when the weight changes.
        PhPulleyDialog.instance(lineView.showHeightLine, movePulleyWeight).apply {
            setListener { show, weight ->
                run {
                    if (show != lineView.showHeightLine) {
                        lineView.showHeightLine = show
                    }
                    lineView.showHeightLine = show
                    if (movePulleyWeight != weight){
                        movePulleyWeight = weight
                        changeWeight()
                    }
                }
            }
        }.run {
            // With no FragmentActivity context, the dialog is never shown.
            val context = this@PhMovePulley.context as? FragmentActivity ?: return@run
            show(context.supportFragmentManager)
        }
    }

    /**
     * Adds a delta to the current margin, so calling it twice moves the view twice.
     */
    private fun updateViewTopMargin(view: ViewGroup, differDistance: Int){
        val parentLP = view.layoutParams as FrameLayout.LayoutParams
        parentLP.topMargin = parentLP.topMargin + differDistance
        view.layoutParams = parentLP
    }

    /**
     * 改变横梁，动滑轮，测力计位置信息
     */
    fun changeViewInfo(){
        // The outer post waits for the first layout, so sizes are known; the inner post waits for
        // the relayout caused by the margin changes, and only then reads view positions and
        // records the height.
        post {
            changePhVerticalSpring()
            changeMovePulleyGroupPosition()
            changeWeight()
            post{
                updateLineView()
                defaultViewHeight = height
            }
        }
    }

    override fun changeWeight() {
        // A movable pulley splits the load between two rope segments, e.g. weight 2 plus pulley
        // weight 0.4 sends 1.2.
        phVerticalSpring?.handlePhPulleyForce((weight + movePulleyWeight) / 2)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * Records the rope's start anchors: the bottom centre of the lower hook and the dynamometer
     * hook's bottom. updateLineView later sets the matching end anchors.
     */
    fun handleDialImageActionDown(){
        val startPartCenterX = moveBelowHook.x + moveBelowHook.width / 2
        val startPartCenterY = moveBelowHook.y + moveBelowHook.height
        lineView.updatePulleyHookStartInfo(startPartCenterX, startPartCenterY)

        phVerticalSpring?.let {
            val endX = it.getHookBottomX() + it.hook.width / 2
            val endY = it.getHookBottomY()
            lineView.updateDynameterHookStartInfo(endX, endY)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun handleOtherFunction() {
        // The key is read with this exact spelling.
        movePulleyWeight = getFloatParam("movePullyWeight")
        addLineView()
        // Insets each rope from the pulley's edges, e.g. leftMargin 50 and width 80 with offset 4
        // give x 54 and 126.
        val offset = ExperimentUtil.dipToPx(mContext, 2F)
        for (shape in allShapes){
            when(shape.func){
                PhConstants.FUNC_MOVE_PULLEY -> {
                    movePulley = addPPTImageView(shape)
                    val lp = movePulley.layoutParams as FrameLayout.LayoutParams
                    leftStartPoint.x = (lp.leftMargin + offset).toFloat()
                    rightStartPoint.x = (lp.leftMargin + lp.width - offset).toFloat()
                }

                PhConstants.FUNC_MOVE_CIRCLE ->{

                    // The group takes over the circle's margins while the circle sits at 0,0
                    // inside it. The group can then be translated while the circle inside is
                    // rotated.
                    moveCircleGroup = FrameLayout(mContext)

                    moveCircle = createPPTImageView(shape)

                    //调整group位置
                    val shapeLayoutParams = moveCircle.layoutParams as FrameLayout.LayoutParams
                    val groupWidth = shapeLayoutParams.width
                    val groupLp = FrameLayout.LayoutParams(groupWidth, groupWidth)
                    groupLp.leftMargin = shapeLayoutParams.leftMargin
                    groupLp.topMargin = shapeLayoutParams.topMargin
                    shapeLayoutParams.leftMargin = 0
                    shapeLayoutParams.topMargin = 0
                    moveCircleGroup.layoutParams = groupLp
                    addView(moveCircleGroup)

                    //把圆放到group里面
                    moveCircle.layoutParams = shapeLayoutParams
                    moveCircleGroup.addView(moveCircle)
                }

                PhConstants.FUNC_MOVE_PLATFORM ->{
                    movePlatform = addPPTImageView(shape, true)
                    val lp = movePlatform.layoutParams as FrameLayout.LayoutParams
                    // A value of zero or less, including a missing parameter, falls back to the
                    // default; the two checks below work the same way.
                    var ratio = getFloatParam("leftLengthRatio")
                    if (ratio <= 0F){
                        ratio = 1.8F
                    }
                    defaultLineHeight = lp.width * ratio
                    minMoveDistance = -(defaultLineHeight / 2)

                    var paramRatio = getFloatParam("remainRatio")
                    if (paramRatio <= 0F){
                        paramRatio = 0.3F
                    }
                    remainLineHeight = paramRatio * lp.width

                    leftStartPoint.y = (lp.topMargin + lp.height).toFloat()

                    var platFormWidth = getFloatParam("platformRealWidth")
                    if (platFormWidth <= 0F){
                        platFormWidth = 150F
                    }
                    // Millimetres per pixel, e.g. 150 / 100 px = 1.5. lineView must already exist
                    // here, which is why addLineView runs before the loop.
                    lineView.mmPerPix = platFormWidth / movePlatform.layoutParams.width
                }

                PhConstants.FUNC_MOVE_ABOVE_HOOK ->{
                    moveAboveHook = addPPTImageView(shape)
                }

                PhConstants.FUNC_MOVE_BELOW_HOOK ->{
                    moveBelowHook = addPPTImageView(shape)
                    pulleyHook = moveBelowHook
                }

                PhConstants.FUNC_MOVE_SETTING ->{
                    addPPTImageView(shape).setOnClickListener {
                        showSettingDialog()
                    }
                }

                else ->{
                    addNoFuncShape(shape)
                }
            }
        }

        // Assigned after the loop, once the pulley and platform shapes have filled in the points.
        lineView.fixedLeftStartPoint = leftStartPoint
        lineView.fixedRightStartPoint = rightStartPoint
        val textView = PhPulleyHeightTextView(mContext)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = lp
        addView(textView)
        lineView.heightTextView = textView

        // The start points must be set before the end points are copied from them.
        calculateMoveEndPoint(offset)
    }

    private fun updateLineView(){
        //变化绳子位置
        val hookAboveCenterX = moveAboveHook.x + moveAboveHook.width / 2
        val hookAboveCenterY = moveAboveHook.y
        val pulleyHeightCenterX = movePulley.y + movePulley.height / 2
        //没有测力计时终点为 0
        var springHookX = 0F
        var springHookY = 0F
        phVerticalSpring?.let {
            springHookX = it.getHookBottomX() + it.hook.width / 2
            springHookY = it.getHookBottomY()
        }
        val hookBelowCenterX = moveBelowHook.x + moveBelowHook.width / 2
        val hookBelowCenterY = moveBelowHook.y + moveBelowHook.height
        lineView.updatePulleyHookEndInfo(hookBelowCenterX, hookBelowCenterY)
        phVerticalSpring?.let {
            val endX = it.getHookBottomX() + it.hook.width / 2
            val endY = it.getHookBottomY()
            lineView.updateDynameterHookEndInfo(endX, endY)
        }
        lineView.updateLineView(hookAboveCenterX, hookAboveCenterY, pulleyHeightCenterX, springHookX, springHookY)
    }

    /**
     * Never intercepts, so touch events always reach the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * 动画结束
     */
    fun pulleyAnimationEnd(endValue: Float){
        // With a hook weight group, this waits for the group's measure, then sets the height to
        // its measured height + endValue + defaultViewHeight - 5 dp. Without the group, the height
        // is defaultViewHeight + endValue.
        hookWeightMoveGroup?.let {
            it.post {
                kotlin.run {
                    changeCurrentViewHeight((it.measuredHeight + endValue + defaultViewHeight - ExperimentUtil.dipToPx(context, 5F)).toInt())
                }
            }
        }
        if (hookWeightMoveGroup == null){
            changeCurrentViewHeight((defaultViewHeight + endValue).toInt())
        }
    }

    /**
     * 更新动滑轮各部件位置
     * @param moveDistanceY 刻度杆距离顶部的距离：
     * @param forceMoveDistance 变化受力点位移距离
     * @param betweenPointDistance 顶部两支点距离改变量，即弹簧测力计的可视高度变化量
     */
    fun updateView(moveDistanceY: Float, forceMoveDistance: Float, betweenPointDistance: Float) {
        // These parts move half of the combined distance, e.g. 40 and 20 give 30. The wheel turns
        // by moveDistanceY degrees.
        moveAboveHook.translationY = moveDistanceY / 2 + forceMoveDistance / 2
        movePulley.translationY = moveDistanceY / 2 + forceMoveDistance / 2
        moveCircleGroup.translationY = moveDistanceY / 2 + forceMoveDistance / 2
        moveBelowHook.translationY = moveDistanceY / 2 + forceMoveDistance / 2
        moveCircle.rotation = moveDistanceY
        updateLineView()
        //同步移动钩码组
        hookWeightMoveGroup?.let {
            // This adds to the current translation on each call, unlike the absolute values set
            // above.
            it.translationY =  it.translationY + betweenPointDistance / 2
        }
    }
}
