package com.pelbelor.courseware.powerview

import android.content.Context

import com.pelbelor.courseware.PPTImageView

/**
 * @desc 压强探测器
 */
class PhPressureDetector (context: Context) : PPTImageView(context) {

}
