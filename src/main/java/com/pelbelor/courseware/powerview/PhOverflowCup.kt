/*
 * Sends a beaker's overflow straight into a linked bucket: the outlet point is set as fractions of
 * the beaker image's layout size, and each overflow volume goes to the bucket only if the bucket
 * accepts water at that point.
 */
package com.pelbelor.courseware.powerview

import android.content.Context

/**
 * @desc 溢杯
 */
class PhOverflowCup(context: Context) : PhBeakerView(context) {

    override fun handleOtherFunction() {
        super.handleOtherFunction()
        //设置水流出口
        imgBeaker?.run {
            val range = getFloatArrayParam("range")
            val lp = layoutParams
            // For example, a range of [0.8, 0.1] on a 200x300 layout puts the outlet at (160, 30).
            outLetX = range[0]*lp.width
            outLetY = range[1]*lp.height
        }
    }

    /**
     * 处理流出
     */
    override fun handleWaterOut(extraVolume: Float) {
        //溢杯直接流入水槽
        if (null != phBucket){
            // If no bucket is set, the volume is neither passed on nor kept.
            if(phBucket?.canBeFilledWater(x+outLetX,y+outLetY) == true){
                phBucket?.updateLiquid(liquidColor, liquidDensity)
                phBucket?.updateWater(extraVolume)
            }else{
                outWaterML = extraVolume
            }
        }
    }

    /**
     * 水流出口
     */
    var outLetX = 0f
    var outLetY = 0f
    /**
     * 流出的水量(无法流入水桶时暂存)
     */
    private var outWaterML = 0f

    var phBucket:PhBucket? = null
}
