/*
 * Shared constants and Double/Float extensions for the experiments: decimal rounding, e.g.
 * 0.12345678 to 0.123457f, and sine, cosine and tangent taking degrees.
 */
package com.pelbelor.courseware.powerview.expand

import kotlin.math.roundToInt
import kotlin.math.roundToLong

const val G: Int = 10
/**
 * Rounded to 3.14, coarser than Math.PI.
 */
const val PI: Double = 3.14

/**
 * 保留六位小数
 */
fun Double.toFloatLastSix(): Float {
    return ((this * 1000000).roundToLong() / 1000000f)
}

fun Float.toLastOne(): Float {
    return ((this * 10).roundToInt() / 10f)
}

fun Float.toLastSix(): Float {
    return ((this * 1000000).roundToLong() / 1000000f)
}

//角度转弧度，并计算
fun Double.cos(): Double {
    return Math.cos(Math.toRadians(this))
}

fun Double.sin(): Double {
    return Math.sin(Math.toRadians(this))
}

fun Double.tan(): Double {
    return Math.tan(Math.toRadians(this))
}
