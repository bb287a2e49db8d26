package com.pelbelor.courseware.powerview

/**
 * Left and right move directions as plain int codes.
 */
const val MOVE_DIRECTION_LEFT = 1

const val MOVE_DIRECTION_RIGHT = 2

//默认匀速速度
const val DEFAULT_SPEED = 4
