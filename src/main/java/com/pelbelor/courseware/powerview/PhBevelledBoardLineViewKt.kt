/*
 * State codes for the ruler's down-move and up-move drawing.
 */
@file:JvmName("PhBevelledBoardLineViewKt")

package com.pelbelor.courseware.powerview

const val STATE_DOWN_MOVE=1
const val STATE_UP_MOVE=2
