/*
 * Wraps one hole-imaging child so one finger can drag the whole block, with x held between
 * leftLimit and rightLimit minus the width. The wrapper takes the child's tag, disables the child
 * and handles the drag itself. Every translation change through the normal setters, including its
 * own drag steps, is reported to the registered listeners, while the SkipListener setters move it
 * silently.
 */
package com.pelbelor.courseware.optical.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView

class WrapperHoleImaging(context: Context): FrameLayout(context) {

    /** 父视图的容器 **/
    var parentGroup: View? = null

    /** 平移监听 */
    val translateListeners = mutableListOf<((WrapperHoleImaging) -> Unit)>()

    /**记录调整时点击的位置 调整时使用*/
    var lastX = 0f
    var lastY = 0f

    /** 小孔左侧边缘的极限位置 */
    var leftLimit: Float = -Float.MAX_VALUE
    /** 小孔右侧边缘的极限位置 */
    var rightLimit: Float = Float.MAX_VALUE

    /**
     * 注册监听
     */
    fun addTranslateListener(listener: (WrapperHoleImaging) -> Unit) {
        translateListeners.add(listener)
    }

    /**
     * 反注册监听
     */
    fun removeTranslateListener(listener: (WrapperHoleImaging) -> Unit) {
        translateListeners.remove(listener)
    }

    /**
     * 清除监听
     */
    fun cleanTranslateListener() {
        translateListeners.clear()
    }

    override fun addView(child: View?) {
        tag = child?.tag
        child?.isEnabled = false       //禁用子视图交互，由WrapperHoleImaging处理触摸
        super.addView(child)
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        translateListeners.forEach {
            it(this)
        }
    }

    /**
     * Skips the listeners, so a listener that repositions the wrapper this way does not trigger
     * itself again.
     */
    fun setTranslationXSkipListener(translationX: Float) {
        super.setTranslationX(translationX)
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        translateListeners.forEach {
            it(this)
        }
    }

    fun setTranslationYSkipListener(translationX: Float) {
        super.setTranslationY(translationX)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        parentGroup = parent as View
        // Walks up to the enclosing CoursewareSlideView to read its scale. If none is found the
        // scale is 1, and scaleX is used for both axes.
        while (parentGroup != null && parentGroup !is CoursewareSlideView) {
            parentGroup = parentGroup?.parent as? View
        }
        val courseScale = parentGroup?.scaleX ?: 1f
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                var moveX = (event.rawX - lastX) / courseScale    //手指滑动的x方向的位移

                // 小孔的位置范围有个限制，要合理
                if (x + moveX > rightLimit - width) {   // 右边越界的情况
                    moveX = rightLimit - width - x
                } else if (x + moveX < leftLimit) {     // 左边越界的情况
                    moveX = leftLimit - x
                }

                // Each += goes through the overridden setters, so the listeners run twice per
                // move, once for x and once for y.
                translationX += moveX
                translationY += (event.rawY - lastY) / courseScale
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                return performClick()
            }
            else -> {
                // Other actions, such as cancel, get the default handling.
                return super.onTouchEvent(event)
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
