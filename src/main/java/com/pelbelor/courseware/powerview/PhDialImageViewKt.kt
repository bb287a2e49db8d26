/*
 * Values for PhDialImageView.handleType; any other value drags freely.
 */
@file:JvmName("PhDialImageViewKt")

package com.pelbelor.courseware.powerview

const val HANDLE_TYPE_BUOYANT = 1
const val HANDLE_TYPE_FIXED_PULLEY = 2
const val HANDLE_TYPE_MOVE_PULLEY = 3
const val HANDLE_TYPE_MIXED_PULLEY = 4
