/*
 * Mutable record of where light meets a lens: the lens, the crossing point, and a curve type with
 * its equation coefficients.
 */
package com.pelbelor.courseware.optical.entity

import com.pelbelor.courseware.optical.view.BaseLens

class LightSpotInfo {
    // 交点所在的透镜
    var lens: BaseLens? = null

    var curveType: CurveType = CurveType.Line

    var crossX = 0F
    var crossY = 0F

    // 曲线方程系数
    var a = 0F
    var b = 0F
    var c = 0F

    /**
     * Overwrites all seven fields in place, and the lens reference is shared.
     */
    fun copy(lightSpotInfo: LightSpotInfo) {
        lens = lightSpotInfo.lens
        crossX = lightSpotInfo.crossX
        crossY = lightSpotInfo.crossY
        a = lightSpotInfo.a
        b = lightSpotInfo.b
        c = lightSpotInfo.c
        curveType = lightSpotInfo.curveType
    }

    /**
     * Needs at least five values ordered crossX, crossY, a, b, c, each narrowed to Float. Unlike
     * copy, it leaves curveType unchanged.
     */
    fun copyIn(lens: BaseLens, array: Array<Double>) {
        this.lens = lens
        crossX = array[0].toFloat()
        crossY = array[1].toFloat()
        a = array[2].toFloat()
        b = array[3].toFloat()
        c = array[4].toFloat()
    }
}
