/*
 * Links the experiment views on a slide to one another once the slide's views are known.
 * preHandleElement sorts the views by type into single-view fields and per-type lists. It then
 * runs a fixed series of handlers that wire them together: weights move into the weight box, the
 * trolley moves onto the wooden board, cars and balls go onto bevelled boards by index, beakers
 * and the overflow cup are linked to the solid, balance and spring dynamometer, and springs are
 * linked to pulleys. Several handlers defer their work with post, so margins and sizes are read
 * later on the UI thread rather than during the call. needLayoutParams is a separate check on a
 * function name.
 */
package com.pelbelor.courseware.powerview.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.dialog.PhLevelTipsDialog
import com.pelbelor.courseware.powerview.PhBalance
import com.pelbelor.courseware.powerview.PhBalanceBoard
import com.pelbelor.courseware.powerview.PhBall
import com.pelbelor.courseware.powerview.PhBeakerView
import com.pelbelor.courseware.powerview.PhBevelledBoard
import com.pelbelor.courseware.powerview.PhBucket
import com.pelbelor.courseware.powerview.PhCar
import com.pelbelor.courseware.powerview.PhConstants
import com.pelbelor.courseware.powerview.PhFixedPulley
import com.pelbelor.courseware.powerview.PhHookSolid
import com.pelbelor.courseware.powerview.PhHookWeight
import com.pelbelor.courseware.powerview.PhLevel
import com.pelbelor.courseware.powerview.PhMeasuringCylinderView
import com.pelbelor.courseware.powerview.PhMixedPulley
import com.pelbelor.courseware.powerview.PhMovePulley
import com.pelbelor.courseware.powerview.PhOverflowCup
import com.pelbelor.courseware.powerview.PhScaledWoodenBoard
import com.pelbelor.courseware.powerview.PhSolid
import com.pelbelor.courseware.powerview.PhTrolley
import com.pelbelor.courseware.powerview.PhTrolleyDistanceView
import com.pelbelor.courseware.powerview.PhVerticalSpringDynamometer
import com.pelbelor.courseware.powerview.PhWeight
import com.pelbelor.courseware.powerview.PhWeightBox
import com.pelbelor.courseware.powerview.PhWood
import com.pelbelor.courseware.util.PPTSharedPreferencesUtil

/**
 * 理化控制器
 * 接收元素、提示元素的位置关联（可以公式化的关联）
 */
class PhPowerController(private val mContext: Context, private val courseWareSlideView: CoursewareSlideView) {
    private var phBalanceBoard: PhBalanceBoard? = null
    private var phBalance: PhBalance? = null
    private var phBucket: PhBucket? = null
    private var phSolid: PhSolid? = null
    private var phWeightBox: PhWeightBox? = null
    private var phLevel: PhLevel? = null
    private var phTrolley: PhTrolley? = null
    private var phScaledWoodenBoard: PhScaledWoodenBoard? = null
    private var phHookWeight: PhHookWeight? = null
    /**
     * The list fields stay null until a matching view is first seen; preHandleElement only empties
     * them and never sets them back to null.
     */
    private var phWeightList: ArrayList<PhWeight>? = null
    private var phCarList: MutableList<PhCar>? = null
    private var phBevelledBoardList: MutableList<PhBevelledBoard>? = null
    private var phBallList: MutableList<PhBall>? = null
    private var phWoodList: MutableList<PhWood>? = null
    private var phMeasuringCylinderView: PhMeasuringCylinderView? = null
    private var phOverflowUp: PhOverflowCup? = null
    private var phHookSolid: PhHookSolid? = null
    private var phBeakerViewList: MutableList<PhBeakerView>? = null
    private var phVerticalSpringList: MutableList<PhVerticalSpringDynamometer>? = null
    private var phFixedPulley: PhFixedPulley? = null
    private var phMixedPulley: PhMixedPulley? = null
    private var phMovePulley: PhMovePulley? = null

    private fun clearList(list: MutableList<*>?) {
        if (null != list) {
            list.clear()
        }
    }

    /**
     * Returns false only for the spring dynamometer, fixed, moving and mixed pulley names and
     * PhConstants.FUNC_EXPPHBANLANCEBOARD; any other value, null included, gives true.
     */
    fun needLayoutParams(func: String?): Boolean {
        return !(func == PhConstants.FUNC_EXPPHVERTICALSPRINGDYNAMOMETER //挂测力计
                || func == PhConstants.FUNC_EXPPHFIXEDPULLEY //定滑轮
                || func == PhConstants.FUNC_EXPPHMOVEPULLEY   //动滑轮
                || func == PhConstants.FUNC_EXPPHMIXEDPULLEY   //滑轮组 需要不规则移动，布局中已经设置
                || func == PhConstants.FUNC_EXPPHBANLANCEBOARD)
    }

    /**
     * 预处理需要关联的元素
     */
    fun preHandleElement(slideViews: List<View>) {
        // Lists are emptied so that views from an earlier call do not carry over. Single-view
        // fields are not cleared and keep their old view until a new match replaces it.
        clearList(phWeightList)
        clearList(phCarList)
        clearList(phBevelledBoardList)
        clearList(phBallList)
        clearList(phWoodList)
        clearList(phBeakerViewList)
        clearList(phVerticalSpringList)
        // The first type in the if-else chain that matches wins, so each view lands in at most one
        // field; a second view of a single-view type replaces the first.
        for (view in slideViews) {
            //砝码处理
            if (view is PhWeight) {
                if (null == phWeightList) {
                    phWeightList = arrayListOf()
                }
                phWeightList?.add(view)
            } else if (view is PhHookSolid) {
                phHookSolid = view
            } else if (view is PhBucket) {
                phBucket = view
            } else if (view is PhWeightBox) {
                phWeightBox = view
            } else if (view is PhBalance) {
                phBalance = view
            } else if (view is PhSolid) {
                phSolid = view
            } else if (view is PhMeasuringCylinderView) {
                phMeasuringCylinderView = view
            } else if (view is PhOverflowCup) {
                phOverflowUp = view
            } else if (view is PhBeakerView) {
                if (null == phBeakerViewList) {
                    phBeakerViewList = arrayListOf()
                }
                phBeakerViewList?.add(view)
            } else if (view is PhLevel) {
                phLevel = view
            } else if (view is PhTrolley) {
                phTrolley = view
            } else if (view is PhScaledWoodenBoard) {
                phScaledWoodenBoard = view
            } else if (view is PhHookWeight) {
                phHookWeight = view
            } else if (view is PhBalanceBoard) {
                phBalanceBoard = view
            } else if (view is PhCar) { //小车小球
                if (null == phCarList) {
                    phCarList = arrayListOf()
                }
                phCarList?.add(view)
            } else if (view is PhBevelledBoard) { //斜面板
                if (null == phBevelledBoardList) {
                    phBevelledBoardList = arrayListOf()
                }
                phBevelledBoardList?.add(view)
            } else if (view is PhBall) { //小球
                if (null == phBallList) {
                    phBallList = arrayListOf()
                }
                phBallList?.add(view)
            } else if (view is PhWood) { //木块
                if (null == phWoodList) {
                    phWoodList = arrayListOf()
                }
                phWoodList?.add(view)
            } else if (view is PhVerticalSpringDynamometer) {
                if (null == phVerticalSpringList) {
                    phVerticalSpringList = arrayListOf()
                }
                phVerticalSpringList?.add(view)
            } else if (view is PhFixedPulley) {
                phFixedPulley = view
            } else if (view is PhMovePulley) {
                phMovePulley = view
            } else if (view is PhMixedPulley) {
                phMixedPulley = view
            }
        }
        // The order matters: handleOverflowCup appends the overflow cup to phBeakerViewList after
        // handlePhWeightBox has already walked that list, and before handleBuoyancy hands the list
        // to the first spring.
        handlePhWeightBox()
        handPhLevelInfo()
        handlePhSpeed()
        handlePhBalanceBoard()
        handlePhBeveledAddCar()
        handlePhBeveledAddBallAndWood()
        handleOverflowCup()
        handleBuoyancy()
        handlePulley()
        //将弹簧测力计与滑轮、浮力solid、桶等关联
    }

    /**
     * 天平砝码关联处理
     */
    private fun handlePhWeightBox() {
        //所有物体就绪，确定要放入天平的物体
        phSolid?.setPhBalance(phBalance)
        phMeasuringCylinderView?.setPhSolid(phSolid)
        // Every beaker gets the same solid and balance, and either may be null if the slide has
        // none.
        phBeakerViewList?.run {
            for (beaker: PhBeakerView in this) {
                beaker.setPhSolid(phSolid)
                beaker.setPhBalance(phBalance)
            }
        }

        val weightBox = phWeightBox
        if (null != weightBox) {
            val weightList = phWeightList
            if (null != weightList && weightList.isNotEmpty()) {
                weightBox.post {
                    // 取weightview 基于父布局的左边和上边距，依赖父布局的位置
                    val boxLayoutParams = weightBox.layoutParams as FrameLayout.LayoutParams
                    // Both the box and each weight must use FrameLayout.LayoutParams, or the cast
                    // throws inside the posted block.
                    val parentLeft = boxLayoutParams.leftMargin //父布局所在内容view中的左边距
                    val parentTop = boxLayoutParams.topMargin //父布局所在内容view中的上边距
                    for (ele in weightList) {
                        with(ele.layoutParams as FrameLayout.LayoutParams) {
                            // Converts each weight's slide-level margins into margins inside the
                            // box: a weight at left 300 with the box at left 200 ends up at left
                            // 100.
                            ele.weightLeftMargin = leftMargin - parentLeft
                            ele.weightTopMargin = topMargin - parentTop
                            // The weight is removed from courseWareSlideView, and its translations
                            // are zeroed so that the new margins alone place it inside the box.
                            courseWareSlideView.removeView(ele)
                            ele.translationX = 0f
                            ele.translationY = 0f
                            topMargin = ele.weightTopMargin
                            leftMargin = ele.weightLeftMargin
                            ele.layoutParams = this
                            ele.setPhBalance(phBalance)
                            weightBox.addView(ele)
                        }
                    }
                }
            }
        }
    }

    /**
     * 将小车放入木尺中，并添加小车与木尺距离的视图
     */
    private fun handlePhSpeed() {
        val scaledWoodenBoard = phScaledWoodenBoard
        val trolley = phTrolley
        if (null != scaledWoodenBoard && null != trolley) {
            scaledWoodenBoard.post {
                val boardLayoutParams = scaledWoodenBoard.layoutParams as FrameLayout.LayoutParams
                val trolleyLayoutParams = trolley.layoutParams as FrameLayout.LayoutParams
                //需要调整trolleyLayoutParams.topMargin、trolleyLayoutParams.leftMargin，添加相对于phScaledWoodenBoard的就位值
                val parentLeft = trolleyLayoutParams.leftMargin - boardLayoutParams.leftMargin //小车相对木尺的左边距
                val parentTop = trolleyLayoutParams.topMargin - boardLayoutParams.topMargin //小车相对木尺的上边距
                // The trolley must be taken out of its current parent, which must be a ViewGroup,
                // before it can be added to the board.
                val trolleyParent = trolley.parent as ViewGroup
                trolleyParent.removeView(trolley)

                trolleyLayoutParams.leftMargin = parentLeft
                trolleyLayoutParams.topMargin = parentTop
                trolley.layoutParams = trolleyLayoutParams
                //添加到小车和木尺距离的View
                trolley.run {
                    //调整位置
                    val childCount = scaledWoodenBoard.childCount
                    // The trolley goes after the board's existing children and the full-size
                    // distance view goes after it, so the distance view draws on top.
                    scaledWoodenBoard.addView(this, childCount)
                    val trolleyDistanceView = PhTrolleyDistanceView(this@PhPowerController.mContext)
                    trolleyDistanceView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    scaledWoodenBoard.addView(trolleyDistanceView, childCount + 1)
                    // Passes the board's distance and length to the trolley, then links the
                    // distance view to it.
                    this.setScaledWoodenBoard(scaledWoodenBoard.scaledWoodenBoardDistance, scaledWoodenBoard.length)
                    this.setDistanceView(trolleyDistanceView)
                }
            }
        }
    }

    /**
     * PPh水平气泡尺
     */
    private fun handPhLevelInfo() {
        val level = phLevel
        val hookWeight = phHookWeight
        if (level != null && hookWeight != null) {
            // post defers reading hookWeight.width, which is 0 until the hook weight has been laid
            // out.
            level.post { level.setHookWeightWidth(hookWeight.width) }
            // The tips dialog appears only when the context is a FragmentActivity and
            // getPhLevelTipsKnow returns false.
            if (mContext is FragmentActivity) {
                if (!PPTSharedPreferencesUtil.getPhLevelTipsKnow(mContext)) {
                    PhLevelTipsDialog.instance().show((mContext as FragmentActivity).supportFragmentManager)
                }
            }
        }
    }

    /**
     * 处理不规则移动的天平
     */
    private fun handlePhBalanceBoard() {
        phBalanceBoard?.run {
            post {
                changeViewInitPosition()
            }
        }
    }

    /**
     * 处理不规则移动的小车
     */
    private fun handlePhBeveledAddCar() {
        phCarList?:return
        phBevelledBoardList?:return
        // Boards and cars pair by index, so only the first min(boards, cars) boards get a car, and
        // each car is added with no wood.
        for (index in 0 until phBevelledBoardList!!.size) {
            if (phCarList!!.size > index) {
                phBevelledBoardList!![index].addBevelledMoveView(phCarList!![index], null)
            }
        }
    }

    /**
     * 小车和小球配对，需要改造下是否传入了木块，有多个小车球的情况
     */
    private fun handlePhBeveledAddBallAndWood() {
        phBallList?:return
        phBevelledBoardList?:return
        // Balls pair with boards by index, along with the wood at the same index or null. One
        // board can receive both a car and a ball, one from each handler.
        for (index in 0 until phBevelledBoardList!!.size) {
            if (phBallList!!.size>index) {
                val woodView = if (null == phWoodList || phWoodList!!.size<=index) null else phWoodList!![index]
                phBevelledBoardList!![index].addBevelledMoveView(phBallList!![index], woodView)
            }
        }
    }

    /**
     * PPh溢水杯
     */
    private fun handleOverflowCup() {
        phOverflowUp?:return
        // Creates the beaker list when the slide has no plain beakers, so the overflow cup can
        // still reach the spring in handleBuoyancy.
        phBeakerViewList?:run { phBeakerViewList = ArrayList() }
        phBeakerViewList!!.add(phOverflowUp!!)
        phBucket?.run {
            phOverflowUp!!.phBucket = this
        }
    }

    /**
     * PPH浮力，将浮力放入量杯和烧杯中
     */
    private fun handleBuoyancy() {
        // Needs at least one spring, a beaker list and a hook solid. Only the first spring in
        // slide order is wired; any other springs are left as they are.
        if (phVerticalSpringList == null || phBeakerViewList == null || phHookSolid == null || phVerticalSpringList!!.isEmpty()) {
            return
        }
        phVerticalSpringList!![0].phBeakerViewList = phBeakerViewList
        phVerticalSpringList!![0].phHookSolid = phHookSolid
    }

    /**
     * 滑轮配置
     */
    private fun handlePulley() {
        phVerticalSpringList?:return
        // Each spring goes to the first pulley, in the order fixed, moving, mixed, that exists and
        // has no spring yet. A spring with no free pulley is skipped. Pulley fields persist
        // between calls, so a pulley that already holds a spring from an earlier call is passed
        // over.
        for (ele in phVerticalSpringList!!) {
            if (null != phFixedPulley && null == phFixedPulley!!.phVerticalSpring) {
                phFixedPulley?.run { phVerticalSpring = ele }
                // changeViewInfo is called only on the pulley that has just received a spring.
                phFixedPulley?.changeViewInfo()
            } else if (null != phMovePulley && null == phMovePulley!!.phVerticalSpring) {
                phMovePulley?.run { phVerticalSpring = ele }
                phMovePulley?.changeViewInfo()
            } else if (null != phMixedPulley && null == phMixedPulley!!.phVerticalSpring) {
                phMixedPulley?.run {
                    if (phVerticalSpring == null) {
                        phVerticalSpring = ele
                    }
                }
                phMixedPulley?.changeViewInfo()
            }
        }
    }
}
