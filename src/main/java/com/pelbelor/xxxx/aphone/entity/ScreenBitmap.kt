/*
 * Mutable holder that pairs an optional bitmap with a name and a file path, both of which start
 * empty.
 */
package com.pelbelor.xxxx.aphone.entity

import android.graphics.Bitmap

class ScreenBitmap {
    var bitmap: Bitmap? = null
    var name: String = ""
    var filePath: String = ""
}
