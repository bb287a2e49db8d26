/*
 * Maps a slide shape's func string to a physics-experiment view, gives it layout params and lets
 * it build its own child shapes. createPhElementView picks one PhViewGroup subclass per func
 * constant. Pulley, dynamometer and balance-board kinds get their own params with content-sized
 * height, and the rest take the caller's params. Each created view then receives
 * setShapeStyleAndShowChildShapes with the shape, the slide and its sibling views, so it must
 * exist and have layout params before that call. An empty or unmatched func yields null.
 */
package com.pelbelor.courseware.powerview.controller

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTGroupView
import com.pelbelor.courseware.entity.Presentation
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
import com.pelbelor.courseware.powerview.PhLevelWoodenTable
import com.pelbelor.courseware.powerview.PhMeasuringCylinderView
import com.pelbelor.courseware.powerview.PhMixedPulley
import com.pelbelor.courseware.powerview.PhMovePulley
import com.pelbelor.courseware.powerview.PhOverflowCup
import com.pelbelor.courseware.powerview.PhPressure
import com.pelbelor.courseware.powerview.PhScaledWoodenBoard
import com.pelbelor.courseware.powerview.PhSolid
import com.pelbelor.courseware.powerview.PhTestFriction
import com.pelbelor.courseware.powerview.PhTowel
import com.pelbelor.courseware.powerview.PhTrolley
import com.pelbelor.courseware.powerview.PhVerticalSpringDynamometer
import com.pelbelor.courseware.powerview.PhViewGroup
import com.pelbelor.courseware.powerview.PhWatch
import com.pelbelor.courseware.powerview.PhWeight
import com.pelbelor.courseware.powerview.PhWeightBox
import com.pelbelor.courseware.powerview.PhWood

/**
 * Holds no state, so one object serves every slide, and each call builds a fresh view.
 */
object PhPowerViewFactory {

    /**
     * 根据 shape.func 创建物理实验元素的view
     */
    fun createPhElementView(shape: Presentation.Slide.Shape, mContext: Context, layoutParams: FrameLayout.LayoutParams, slideViews: List<View>, slideView: CoursewareSlideView): PPTGroupView? {
        // TextUtils.isEmpty is true for both null and "", so either ends here before any view is
        // built.
        if (TextUtils.isEmpty(shape.func))
            return null

        // Stays null when func matches no branch below, so an unknown func also returns null
        // without error.
        var elementView: PhViewGroup? = null

        when (shape.func) {
            PhConstants.FUNC_PHTESTFRICTION ->
                elementView = PhTestFriction(mContext)

            PhConstants.FUNC_EXPPHLEVER ->
                elementView = PhLevel(mContext)

            // The pencil case reuses the hook-weight view class; only the func inside shape,
            // passed on below, differs.
            PhConstants.FUNC_EXPPHHOOKWEIGHT ,PhConstants.FUNC_EXPPHPENCILCASE->
                elementView = PhHookWeight(mContext)

            // The aluminum block reuses the hook-solid view class in the same way.
            PhConstants.FUNC_EXPPHHOOKSOLID ,PhConstants.FUNC_EXPPHALUMINUMBLOCK->
                elementView = PhHookSolid(mContext)

            PhConstants.FUNC_PHBEAKER ->
                elementView = PhBeakerView(mContext)

            PhConstants.FUNC_EXPPHOVERFLOWCUP ->
                elementView = PhOverflowCup(mContext)

            PhConstants.FUNC_PHMEASURINGCYLINDER ->
                elementView = PhMeasuringCylinderView(mContext)

            PhConstants.FUNC_MSOPHBALANCE ->
                elementView = PhBalance(mContext)

            PhConstants.FUNC_EXPPHSOLID ->
                elementView = PhSolid(mContext)

            PhConstants.FUNC_EXPPHWEIGHTBOX ->
                elementView = PhWeightBox(mContext)

            PhConstants.FUNC_EXPPHWEIGHT ->
                elementView = PhWeight(mContext)

            PhConstants.FUNC_EXPPHTOWEL ->
                elementView = PhTowel(mContext)

            PhConstants.FUNC_EXPPHWOODENTABLE->
                elementView = PhLevelWoodenTable(mContext)

            PhConstants.FUNC_EXPPHSTOPWATCHGROUP->
                elementView = PhWatch(mContext)

            PhConstants.FUNC_EXPPHTROLLEY->
                elementView = PhTrolley(mContext)

            PhConstants.FUNC_EXPPHSCALEDWOODENBOARD->
                elementView = PhScaledWoodenBoard(mContext)

            PhConstants.FUNC_EXPPHCAR->
                elementView = PhCar(mContext)

            PhConstants.FUNC_EXPPHBEVELLEDBOARD->
                elementView = PhBevelledBoard(mContext)

            // Both ball kinds build the same PhBall class; nothing here tells them apart beyond
            // the shape passed on below.
            PhConstants.FUNC_EXPPHBIGBALL->
                elementView = PhBall(mContext)
            PhConstants.FUNC_EXPPHSMALLBALL->
                elementView = PhBall(mContext)

            PhConstants.FUNC_EXPPHWOOD->
                elementView = PhWood(mContext)
            PhConstants.FUNC_EXPPHBUCKET->
                elementView = PhBucket(mContext)

            PhConstants.FUNC_EXPPHPRESSUREGROUP->
                elementView = PhPressure(mContext)
            // These branches replace the caller's params. Width is kept, height becomes
            // WRAP_CONTENT so the view's content decides it, and only left and top margins carry
            // over. For example, 300×200 at (40,60) becomes 300×WRAP_CONTENT at (40,60).
            PhConstants.FUNC_EXPPHMIXEDPULLEY->{
                elementView = PhMixedPulley(mContext)
                val temp = FrameLayout.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                temp.leftMargin = layoutParams.leftMargin
                temp.topMargin = layoutParams.topMargin
                elementView.setLayoutParams(temp)
            }
            PhConstants.FUNC_EXPPHMOVEPULLEY->{
                elementView = PhMovePulley(mContext)
                val temp = FrameLayout.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                temp.leftMargin = layoutParams.leftMargin
                temp.topMargin = layoutParams.topMargin
                elementView.setLayoutParams(temp)
            }
            PhConstants.FUNC_EXPPHFIXEDPULLEY->{
                elementView = PhFixedPulley(mContext)
                val temp = FrameLayout.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                temp.leftMargin = layoutParams.leftMargin
                temp.topMargin = layoutParams.topMargin
                elementView.setLayoutParams(temp)
            }
            // Unlike the pulleys, width also wraps content, so the shape's width plays no part in
            // this view's layout.
            PhConstants.FUNC_EXPPHVERTICALSPRINGDYNAMOMETER->{
                elementView = PhVerticalSpringDynamometer(mContext)
                val temp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                temp.leftMargin = layoutParams.leftMargin
                temp.topMargin = layoutParams.topMargin
                elementView.setLayoutParams(temp)
            }

            // Same treatment as the pulleys: width kept, height wrapped, left and top margins
            // copied.
            PhConstants.FUNC_EXPPHBANLANCEBOARD->{
                elementView = PhBalanceBoard(mContext)
                val temp = FrameLayout.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                temp.leftMargin = layoutParams.leftMargin
                temp.topMargin = layoutParams.topMargin
                elementView.setLayoutParams(temp)
            }
        }

        // Runs only when a branch above created a view.
        elementView?.run {
            // Params set in a branch above win; every other view takes the caller's params
            // unchanged.
            if (this.getLayoutParams() == null)
                this.setLayoutParams(layoutParams)
            // Still passes the caller's width and height even when the view's own params wrap
            // content, so the view gets the shape's size apart from its layout size, e.g. 300 and
            // 200 in the example above.
            this.setShapeStyleAndShowChildShapes(shape, slideView, slideViews, layoutParams.width, layoutParams.height)
        }
        // The declared return type is PPTGroupView?, so PhViewGroup must be a PPTGroupView
        // subtype; null here means an empty or unknown func.
        return elementView
    }



}
