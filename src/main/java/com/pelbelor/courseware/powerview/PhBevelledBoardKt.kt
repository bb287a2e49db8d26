/*
 * Codes for the horizontal surface type read from the horizontalType param.
 */
@file:JvmName("PhBevelledBoardKt")

package com.pelbelor.courseware.powerview

const val HORIZONTAL_TYPE_BOARD=1
const val HORIZONTAL_TYPE_COTTON=2
const val HORIZONTAL_TYPE_GLASS=3
