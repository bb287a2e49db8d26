/*
 * Holds preset layout ratios and physical defaults for the optical experiment views. Most values
 * are fractions of a view's size, min/max pairs, or flat arrays of vertex coordinates, plus a lens
 * focal distance in centimetres. Every property is a var with a default, so ExtParams() gives the
 * preset layout and single values can be reassigned later. Equality is by reference.
 */
package com.pelbelor.courseware.optical.entity

import android.graphics.PointF

/**
 * In the vertex arrays, each trailing comment labels the pair or group of four numbers before it,
 * so keep the order and length when editing a value.
 */
data class ExtParams(
    // 平面镜中镜像偏移距最大值
    var offsetRatio: Float = 0.27f,
    // 透镜焦距 cm
    var focalDistance: Float = 10f,
    // 测距轴有效范围百分比
    var ruleDistanceRange: FloatArray = floatArrayOf(0.081f, 0.934f),
    // 透镜中心百分比
    var lensCenterRatio: FloatArray = floatArrayOf(0.500f, 0.373f),
    // 光屏底座底部Y百分比
    var screenBaseBottomRatio: Float = 0.727f,
    // 左侧底座垂直最小/大坐标
    var leftBaseVerticalRange: FloatArray = floatArrayOf(0.35f, 0.66f),
    // 中间底座垂直最小/大坐标
    var middleBaseVerticalRange: FloatArray = floatArrayOf(0.35f, 0.66f),
    // 右侧底座垂直最小/大坐标
    var rightBaseVerticalRange: FloatArray = floatArrayOf(0.35f, 0.66f),

    // 俯视图顶点(实测测量)
    var topViewVertexRatio: Array<Double> = arrayOf(
        0.2130, 0.0300, // left1顶点
        0.8460, 0.0300, // left2顶点
        0.2130, 0.9700, // right1顶点
        0.8460, 0.97, // right2顶点
    ),
    // 侧视图顶点
    var sideViewVertexRatio: Array<Double> = arrayOf(
        0.0410, 0.5865, 0.43, 0.2565, // left1顶点
        0.9750, 0.3960, 0.76, 0.88, // right1顶点
    ),
    // 平面镜镜架顶点
    var mirrorVertexRatio: Array<Double> = arrayOf(
        0.2780, 0.1380, 0.875, 0.273, // up top点
        0.2780, 0.4030, 0.875, 0.586  // down bottom点
    ),
    // 烛台底部顶点
    var candleBottomVertexRatio: Float = 0.966f,
    // 蜡烛真实宽度比值
    var candleRealWidthRatio: Float = 0.55f,
    // 单位宽度的圆半径
    var radiusPerWidthRatio: Float = 3.8462f,
    // 单位宽度的镂空间距
    var marginPerWidthRatio: Float = 0.35f,
    // 光线垂直位置
    var lightLineYRatio: Float = 0.34f,
    // 左侧空白区域
    var leftBlankRatio: Float = 0.0110f,
    // 右侧空白区域
    var rightBlankRatio: Float = 0.0165f,
    // 折叠纸板上的反射光线（共4个点）
    var foldPaperboardVertex: Array<Float> = arrayOf(
        0.5375F, 0.1784F, //  up start1点
        0.6731F, 0.3444F, //  down1点
        0.5375F, 0.8444F, //  up start2点
        0.6731F, 1.0F     //  down2点
    ),
    // 旋转刻度点
    var rotateScalePoint: PointF = PointF(0.5f, 0.94f),
    // 旋转刻度检测范围
    var touchRangeRatio: Float = 0.36f
){
    // Same reference returns true, and null or another class returns false. A distinct ExtParams
    // falls through to Any.equals, which compares references and so returns false even when every
    // field matches.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return super.equals(other)
    }

    // Uses the identity hash from Any, which stays consistent with the reference-based equals.
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
