/*
 * A hook weight that holds liquid. handleOtherFunction fits a trapezoidal water view to fractional
 * corner points of the bucket image and works out the pixel area per ml. updateWater accumulates
 * volume and shows it as an area, and getHookWeight adds density times volume. canBeFilledWater
 * checks whether a pour point lies above the image.
 */
package com.pelbelor.courseware.powerview

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView

class PhBucket(context: Context):PhHookWeight(context) {
    private var waterView: TrapezoidWaterView?=null
    private var areaPerMl=0f
    private var currentWaterMl=0f
    var liquidColor:String?=null
    var liquidDensity=0f
    fun canBeFilledWater(tarX: Float, tarY: Float):Boolean{
        imgWeight?.let {img->
            val offsetX: Float ;val offsetY: Float
            // Only one parent level of offset is added, and none when the parent is the slide
            // view; for example, image x 10, bucket x 100 and parent x 50 give left 160.
            if (parent !is CoursewareSlideView){
                offsetX=(parent as ViewGroup).x
                offsetY=(parent as ViewGroup).y
            }else{
                offsetX=0f
                offsetY=0f
            }
            val left=img.x+ x+offsetX
            val right=left + img.width
            val top=img.y+ y+offsetY
            // True only when the point is strictly inside the image's horizontal span and above
            // its top; with no image the result is false.
            return (tarX>left&&tarX<right&&top>tarY)
        }
        return false


    }

    override fun getHookWeight(): Float {
        return super.getHookWeight() + (liquidDensity*currentWaterMl)
    }
    override fun handleOtherFunction() {
        super.handleOtherFunction()
        //处理边界
        val img=imgWeight
        val hookAbove= hookAbove
        if (img!=null&&hookAbove!=null){
            val topLeftF=getFloatArrayParam("topLeftPoint")
            val topRightF=getFloatArrayParam("topRightPoint")
            val btmLeftF=getFloatArrayParam("btmLeftPoint")
            val maxRange=getFloatParam("maxRange")
            getFloatArrayParam("range")
            val layoutParams=img.layoutParams
            val hookAboveLayoutParams=hookAbove.layoutParams
            val topLen=((topRightF[0]-topLeftF[0])*layoutParams.width).toInt()
            val btmLen=((btmLeftF[1]-topLeftF[1])*layoutParams.height).toInt()
            val leftMarginTop=hookAboveLayoutParams.height+topLeftF[1]*layoutParams.height
            val btmLeftX=(btmLeftF[0]-topLeftF[0])*layoutParams.width
            // The bottom-left inset is mirrored to the right, so btmRect is the top width plus the
            // bottom width. For example, a 200×300 image with points (0.1,0.1), (0.9,0.1) and
            // (0.2,0.9) gives top 160, height 240, inset 20, sum 280 and area 33600, which is 67.2
            // per ml with maxRange 500.
            val btmRightX=topLen-btmLeftX
            val btmRect=topLen+btmRightX-btmLeftX
            val trapezoidArea=((btmRect*btmLen/2).toFloat()/maxRange)
            areaPerMl=trapezoidArea
            val trapezoidWaterView=TrapezoidWaterView(mContext)
            trapezoidWaterView.initTrapezoidInfo(btmLeftX,btmRightX,topLen.toFloat(),btmLen.toFloat())
            val viewLayout=FrameLayout.LayoutParams(topLen, btmLen)
            viewLayout.leftMargin=(topLeftF[0]*layoutParams.width).toInt()
            viewLayout.topMargin=leftMarginTop.toInt()
            trapezoidWaterView.layoutParams=viewLayout
            addView(trapezoidWaterView)
            waterView=trapezoidWaterView

        }



    }
    fun updateLiquid(liquidColor:String,liquidDensity:Float){
        // Only the first non-empty colour and the first non-zero density are kept; later values
        // are ignored.
        if (TextUtils.isEmpty(this.liquidColor)){
            this.liquidColor=liquidColor
            waterView?.setLiquidColor(liquidColor)
        }
        if (this.liquidDensity==0f){
            this.liquidDensity=liquidDensity
        }

    }
    fun updateWater(extraVolume:Float){
       // extraVolume may be negative and the total is not clamped; without a water view nothing is
       // shown, but getHookWeight still counts the volume.
       currentWaterMl+=extraVolume
        val showMl=currentWaterMl
        waterView?.showWater(showMl*areaPerMl)
    }
}
