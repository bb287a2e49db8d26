/*
 * Abstract base view for optical slide groups, built from one slide shape and the slide view that
 * hosts it. On construction it applies the given layout params and has PPTGroupView style the
 * group and show its child views. It then copies the shape's named extension parameters into
 * extParams. It also precomputes the group's scaled size, inset offsets and screen size for
 * subclasses to use, and getAngleByVector returns the signed angle between two vectors in degrees.
 */
package com.pelbelor.courseware.optical.view

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.util.Log
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.PPTGroupView
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.optical.entity.ExtParams

/**
 * Lint's ViewConstructor check is suppressed because the class has none of the standard View
 * constructors, so it can only be created in code.
 */
@SuppressLint("ViewConstructor")
abstract class BaseOpticalGroup(
    val shape: Presentation.Slide.Shape,
    val params: FrameLayout.LayoutParams,
    val slideViews: List<View>,
    val coursewareSlideView: CoursewareSlideView
) : PPTGroupView(coursewareSlideView.context) {
    val groupStyle = shape.shapeStyle


    /**
     * Display pixel sizes are read once at construction and are not refreshed if the display
     * changes later.
     */
    val screenWidth = resources.displayMetrics.widthPixels
    val screenHeight = resources.displayMetrics.heightPixels

    //初始化扩展参数
    val extParams = ExtParams()

    /**
     * Group size in the slide view's scale, for example Width 400 at scaleRatio 1.5 gives 600.0.
     */
    val gWidth = (groupStyle.Width * coursewareSlideView.scaleRatio).toDouble()
    val gHeight = (groupStyle.Height * coursewareSlideView.scaleRatio).toDouble()

    /**
     * Half of the share lost when content is drawn at ScaleRatio, for example ScaleRatio 0.8 gives
     * 0.1, so a 600-wide group gets offsetX 60 on each side.
     */
    val offsetScale = ((1 - groupStyle.ScaleRatio) / 2).toDouble()

    val offsetX = gWidth * offsetScale
    val offsetY = gHeight * offsetScale

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so extParams and the
     * sizes above already exist here, while subclass fields are still unset.
     */
    init {
        layoutParams = params
        // params.width and params.height are the pixel size the group is laid out at.
        setShapeStyleAndShowChildShapes(shape, coursewareSlideView, slideViews, params.width, params.height)
        initExtParams()
    }

    /**
     * This is final because it runs from the base constructor, and an override would run before
     * the subclass's own fields are initialized.
     */
    final override fun setShapeStyleAndShowChildShapes(
        ppt: Presentation.Slide.Shape?,
        slideView: CoursewareSlideView?,
        pptImageViewList: List<View>?,
        width: Int,
        height: Int
    ) {
        super.setShapeStyleAndShowChildShapes(ppt, slideView, pptImageViewList, width, height)
    }

    private fun initExtParams() {
        // If extensionStyle or ParamList is null, nothing is parsed and ExtParams keeps its
        // defaults. Unknown names are ignored, and a repeated name is overwritten by the later
        // entry.
        shape.extensionStyle?.ParamList?.forEach {
            when (it.EnName) {
                "rightBlankRatio" -> {
                    // Single-value keys are parsed without a catch, so a non-numeric Value throws
                    // NumberFormatException out of construction.
                    extParams.rightBlankRatio = it.Value.toFloat()
                }

                "leftBlankRatio" -> {
                    extParams.leftBlankRatio = it.Value.toFloat()
                }

                "rightBaseVerticalRange" -> {
                    try {
                        // A pair such as "0.2,0.8" fills slots 0 and 1, and any extra parts are
                        // ignored. With only one part, slot 0 is written before values[1] throws
                        // and the error is logged.
                        val values = it.Value.split(",")
                        extParams.rightBaseVerticalRange[0] = values[0].toFloat()
                        extParams.rightBaseVerticalRange[1] = values[1].toFloat()
                    } catch (e: Exception) {
                        Log.d("initExtParams", "凸透镜成像-rightBaseVerticalRange参数异常")
                    }

                }

                "lightLineYRatio" -> {
                    extParams.lightLineYRatio = it.Value.toFloat()
                }

                "lensCenterRatio" -> {
                    try {
                        val values = it.Value.split(",")
                        extParams.lensCenterRatio[0] = values[0].toFloat()
                        extParams.lensCenterRatio[1] = values[1].toFloat()
                    } catch (e: Exception) {
                        Log.d("initExtParams", "凸透镜成像-lensCenterRatio参数异常")
                    }
                }

                "ruleDistanceRange" -> {
                    try {
                        val values = it.Value.split(",")
                        extParams.ruleDistanceRange[0] = values[0].toFloat()
                        extParams.ruleDistanceRange[1] = values[1].toFloat()
                    } catch (e: Exception) {
                        Log.d("initExtParams", "凸透镜成像-ruleDistanceRange参数异常")
                    }
                }

                "focalDistance" -> {
                    extParams.focalDistance = it.Value.toFloat()
                }

                "middleBaseVerticalRange" -> {
                    try {
                        val values = it.Value.split(",")
                        extParams.middleBaseVerticalRange[0] = values[0].toFloat()
                        extParams.middleBaseVerticalRange[1] = values[1].toFloat()
                    } catch (e: Exception) {
                        Log.d("initExtParams", "凸透镜成像-middleBaseVerticalRange参数异常")
                    }
                }

                "touchRangeRatio" -> {
                    extParams.touchRangeRatio = it.Value.toFloat()
                }


                "rotateScalePoint" -> {
                    try {
                        val parts = it.Value.split(",")
                        // Both parts are parsed before set is called, so a bad value leaves
                        // rotateScalePoint unchanged.
                        extParams.rotateScalePoint.set(parts[0].toFloat(), parts[1].toFloat())
                    } catch (e: Exception) {
                        Log.d("initExtParams", "量角器-旋转中心点比例-rotateScalePoint参数异常")
                    }
                }

                "radiusPerWidthRatio" -> {
                    extParams.radiusPerWidthRatio = it.Value.toFloat()
                }

                "marginPerWidthRatio" -> {
                    extParams.marginPerWidthRatio = it.Value.toFloat()
                }

                "offsetRatio" -> {
                    extParams.offsetRatio = it.Value.toFloat()
                }

                "candleRealWidthRatio" -> {
                    extParams.candleRealWidthRatio = it.Value.toFloat()
                }

                "leftBaseVerticalRange" -> {
                    try {
                        val values = it.Value.split(",")
                        extParams.leftBaseVerticalRange[0] = values[0].toFloat()
                        extParams.leftBaseVerticalRange[1] = values[1].toFloat()
                    } catch (e: Exception) {
                        Log.d("initExtParams", "凸透镜成像-leftBaseVerticalRange参数异常")
                    }
                }

                "candleBottomVertexRatio" -> {
                    extParams.candleBottomVertexRatio = it.Value.toFloat()
                }

                "sideViewVertexRatio" -> {
                    try {
                        val values = it.Value.split(',')
                        // One slot is written per comma part in order. If there are more parts
                        // than slots, or a part is not a number, the exception is logged and the
                        // slots already written keep their new values.
                        for (i in values.indices) {
                            extParams.sideViewVertexRatio[i] = values[i].toDouble()
                        }
                    } catch (e: Exception) {
                        Log.d("initExtParams", "平面镜成像-sideViewVertexRatio参数异常")
                    }
                }

                "topViewVertexRatio" -> {
                    try {
                        val values = it.Value.split(',')
                        for (i in values.indices) {
                            extParams.topViewVertexRatio[i] = values[i].toDouble()
                        }
                    } catch (e: Exception) {
                        Log.d("initExtParams", "平面镜成像-topViewVertexRatio参数异常")
                    }
                }

                "mirrorVertexRatio" -> {
                    try {
                        val values = it.Value.split(',')
                        for (i in values.indices) {
                            extParams.mirrorVertexRatio[i] = values[i].toDouble()
                        }
                    } catch (e: Exception) {
                        Log.d("initExtParams", "平面镜成像-mirrorVertexRatio参数异常")
                    }
                }

                "screenBaseBottomRatio" -> {
                    extParams.screenBaseBottomRatio = it.Value.toFloat()
                }

                "foldPaperboardVertex" -> {
                    try {
                        val values = it.Value.split(',')
                        for (i in values.indices) {
                            // Same partial-fill behaviour as the vertex ratio lists above, but the
                            // parts are parsed as floats.
                            extParams.foldPaperboardVertex[i] = values[i].toFloat()
                        }
                    } catch (e: Exception) {
                        Log.d("initExtParams", "可折纸板遮挡光线的会用到的四个顶点-foldPaperboardVertex参数异常")
                    }
                }
            }
        }
    }

    /**
     * 获取两个向量之间的角度（单位为度，带方向符号）
     */
    fun getAngleByVector(vector1: PointF, vector2: PointF): Double {
        // Cosine of the angle is dot / (|v1| * |v2|). A zero-length vector makes the divisor zero
        // and the quotient NaN, which is treated as an angle of 0. A quotient just outside [-1, 1]
        // is clamped to that range before acos below.
        val cosAngle = (vector1.x * vector2.x + vector1.y * vector2.y) / Math.pow(((Math.pow(vector1.x.toDouble(), 2.0).toFloat() + Math.pow(vector1.y.toDouble(), 2.0).toFloat()) * (Math.pow(vector2.x.toDouble(), 2.0).toFloat() + Math.pow(vector2.y.toDouble(), 2.0).toFloat())).toDouble(), 0.5).toFloat()
        // acos gives 0 to π radians, and multiplying by 180/π gives 0 to 180 degrees before the
        // sign is applied.
        var currentAngle = Math.acos(if (cosAngle.isNaN()) 1.0 else cosAngle.toDouble().coerceIn(-1.0, 1.0)).toFloat() * 180 / Math.PI
        // The sign of the 2D cross product x1*y2 - y1*x2 decides the direction. For v1=(1,0) and
        // v2=(0,1) the result is +90. With the vectors swapped, 0 < 1 holds and the result is -90.
        // With Android's downward y axis, positive means clockwise on screen.
        if (vector1.x * vector2.y < vector1.y * vector2.x) {
            currentAngle = -currentAngle
        }
        return currentAngle
    }
}
