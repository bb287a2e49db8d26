@file:JvmName("PhPulleyLineViewKt")

package com.pelbelor.courseware.powerview

//高度倍率：一倍
const val HEIGHT_MULTIPLE_ONE = 1
//高度倍率：两倍
const val HEIGHT_MULTIPLE_TWO = 2
//高度倍率：三倍
const val HEIGHT_MULTIPLE_THREE = 3
