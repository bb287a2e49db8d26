/*
 * Models a slide shape that can be charged by friction. Its outline is built once from normalized
 * boundary points into a Path and a Region. Charge particles are then scattered at random inside
 * given regions and drawn as small bitmaps, with a redraw scheduled 100 ms after each draw.
 * Changing the view's translation calls checkFriction, which collects sibling friction shapes from
 * the slide and may ask hanging dielectric rods to rotate. The region helpers shift the local
 * outline by layout margin, translation and a scale offset so it can be compared with other shapes
 * in slide coordinates, and they share one scratch region.
 */
package com.pelbelor.courseware.circuit.view

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.R
import com.pelbelor.courseware.circuit.entity.FocusPoint
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp
import com.pelbelor.courseware.circuit.entity.Particle
import com.pelbelor.courseware.entity.Presentation
import kotlin.random.Random

open class BaseTriboelectrification(shape: Presentation.Slide.Shape, val params: FrameLayout.LayoutParams, slideViews: List<View>?, coursewareSlideView: CoursewareSlideView) : BaseElectricalGroup(shape, params, slideViews, coursewareSlideView) {
    /**
     * Outline in the shape's own coordinates. It stays empty when func is not one of the listed
     * experiment types or the boundary array is unusable.
     */
    protected val basePath: Path
    protected val baseRegion: Region
    val centerPoint = PointF()
    val particles = ArrayList<Particle>()
    val focusPoint = FocusPoint()
    /**
     * Filled by searchTriboelectrificationElements with sibling views only, never this view.
     */
    val triboelectrificationElements: MutableList<BaseTriboelectrification> = ArrayList()

    //绝缘棒集合
    val dielectricRods: MutableList<BaseDielectricRod> = ArrayList()
    val conductiveElements: MutableList<BaseConductiveElement> = ArrayList()
    val temPositiveParticles = ArrayList<Particle>()
    val temNegativeParticles = ArrayList<Particle>()

    /**
     * Particles already taken out of particles that are still drawn until their renew returns
     * false.
     */
    protected val particlesForDelete = ArrayList<Particle>()

    //用于计算带电微粒坐标
    private val temRect = Rect()
    private val paint = Paint()

    /**
     * Scratch region returned by getIntersectRegion and getAbsoluteRegion, so a second call
     * overwrites the result a caller got from the first.
     */
    private val temRegion = Region()
    protected var offsetX = 0.0
    protected var offsetY = 0.0
    var exp: LocalElectricalExp = shape.extensionStyle?.electricalExp ?: LocalElectricalExp()
    val random = Random(System.currentTimeMillis())


    init {
        basePath = Path()
        baseRegion = Region()
        val expTypes = arrayOf("expPhmetalrod", "expPhfur", "expPhglassrod", "expPhsilk", "expPhrubberrod")
        val shapeStyle = shape.shapeStyle
        val scaleRatio = coursewareSlideView.scaleRatio
        if (expTypes.contains(shape.func)) {
            // Example: Width 200, ScaleRatio 1.5 and slide scaleRatio 0.5 give 150.
            val width = shapeStyle.Width * shapeStyle.ScaleRatio * scaleRatio
            val height = shapeStyle.Height * shapeStyle.ScaleRatio * scaleRatio
            centerPoint.set((width / 2).toFloat(), (height / 2).toFloat())

            // The array holds x,y pairs as fractions of width and height, so the pair (0.5, 0)
            // with width 150 maps to (75, 0). An empty or odd-length array leaves the path empty.
            exp.boundaryPointArray?.run {
                if (this.size > 0 && this.size % 2 == 0) {
                    for (i in this.indices step 2) {
                        if (i == 0) {
                            basePath.moveTo(((this[i] * width).toFloat()), ((this[i + 1] * height).toFloat()))
                        } else {
                            basePath.lineTo(((this[i] * width).toFloat()), ((this[i + 1] * height).toFloat()))
                        }
                    }
                }
            }
            if (!basePath.isEmpty) {
                // The clip keeps the region inside the shape's 0..width by 0..height box.
                baseRegion.setPath(basePath, Region(0, 0, width.toInt(), height.toInt()))
            }
        }
        //放大缩小之后成员对象所占空间发生了变化，此处偏移用于将成员对象空间相对对齐到外观空间
        offsetX = (1 - shapeStyle.ScaleRatio) * shapeStyle.Width / 2 * scaleRatio
        offsetY = (1 - shapeStyle.ScaleRatio) * shapeStyle.Height / 2 * scaleRatio
    }

    private fun searchTriboelectrificationElements() {
        // The search runs only while the list is empty, so with no siblings on the slide it
        // repeats on every call. Remove-then-add keeps each child listed once.
        if (triboelectrificationElements.size == 0) {
            for (i in 0 until coursewareSlideView.childCount) {
                val child = coursewareSlideView.getChildAt(i)
                if (child is BaseTriboelectrification && child != this) {
                    triboelectrificationElements.remove(child)
                    triboelectrificationElements.add(child)
                    // A child goes into at most one of the two typed lists; a rod is never also
                    // counted as conductive.
                    if (child is BaseDielectricRod) {
                        dielectricRods.remove(child)
                        dielectricRods.add(child)
                    } else if (child is BaseConductiveElement) {
                        conductiveElements.remove(child)
                        conductiveElements.add(child)
                    }
                }
            }
        }
    }

    open fun checkFriction() {
        //避免每次检测都需要去重新查找
        searchTriboelectrificationElements()
        // The method goes on only when nextDouble is 0.3 or less, so about 70% of calls stop here.
        if (random.nextDouble() > 0.3) {
            return
        }
        if (focusPoint.chargeCount == 0) return
        dielectricRods.forEach {
            if (it.isHangingUp()) {
                it.checkToRotate()
            }
        }
    }


    /**
     * 在区域内随机生成一个粒子，正负电由当前物体类型决定
     */
    open fun createParticle(region: Region, force: Boolean = true/*是否强制生成，遇到不在合法区域时进行重新申请，否则直接放弃生产当前粒子*/): Boolean {
        // Caps this shape at 200 live particles. Deleted particles waiting in particlesForDelete
        // do not count.
        if (region.isEmpty || particles.size >= 200) return false
        region.getBounds(temRect)
        // A non-empty region has right > left and bottom > top, so the nextInt ranges are valid.
        // Right and bottom themselves are excluded.
        var x = random.nextInt(temRect.left, temRect.right)
        var y = random.nextInt(temRect.top, temRect.bottom)
        if (force) {
            // Up to 30 retries. If every try misses, the last point is used even though it lies
            // outside the region.
            for (i in 30 downTo 1) {
                if (region.contains(x, y))
                    break
                x = random.nextInt(temRect.left, temRect.right)
                y = random.nextInt(temRect.top, temRect.bottom)
            }
        } else if (!region.contains(x, y)) return false
        // Any func other than glass rod or fur gives a negative charge.
        val positive = when (shape.func) {
            "expPhglassrod", "expPhfur" -> true
            "expPhsilk", "expPhrubberrod" -> false
            else -> false
        }
        // Stores coordinates divided by ScaleRatio, the same space Region.draw uses. Example: x
        // 120 with ScaleRatio 1.5 becomes 80.
        Particle(
                x = (x / shape.shapeStyle.ScaleRatio).toInt(),
                y = (y / shape.shapeStyle.ScaleRatio).toInt(),
                positive = positive,
                radius = 5f,
                limitTimes = 2
        ).apply {
            particles.add(this)
            focusPoint.addParticle(this)
            return true
        }
    }

    
    /**
     * 删除粒子(播动画)
     */
    open fun deleteParticle(particles: Collection<Particle>): Int {
        // Only particles owned by this shape are moved. The return value counts those particles,
        // not the size of the argument.
        with(this.particles.intersect(particles)) {
            this@BaseTriboelectrification.particles.removeAll(this)
            particlesForDelete.addAll(this)
            focusPoint.deleteParticle(this)
            return this.size
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawParticles(canvas)
        // Keeps the particle animation running by redrawing every 100 ms while the view keeps
        // drawing.
        postDelayed({ invalidate() }, 100)
    }

    /**
     * Draws each rectangle of the region scaled down by ScaleRatio. It reuses temRect, which the
     * particle creators also use for bounds.
     */
    fun Region.draw(canvas: Canvas, paint: Paint): Region {
        val ri = RegionIterator(this)
        val r = temRect

        while (ri.next(r)) {
            r.left = (r.left / shape.shapeStyle.ScaleRatio).toInt()
            r.top = (r.top / shape.shapeStyle.ScaleRatio).toInt()
            r.right = (r.right / shape.shapeStyle.ScaleRatio).toInt()
            r.bottom = (r.bottom / shape.shapeStyle.ScaleRatio).toInt()
            canvas.drawRect(r, paint)
        }
        return this
    }

    private val chargeNegative = BitmapFactory.decodeResource(resources, R.drawable.ppt_circuit_charge_negative)
    private val chargePositive = BitmapFactory.decodeResource(resources, R.drawable.ppt_circuit_charge_positive)
    private val tempMatrix = Matrix()
    fun drawChargeBitmap(particle: Particle, canvas: Canvas?) {
        val bitmap = if (particle.positive) chargePositive else chargeNegative
        tempMatrix.reset()
        paint.alpha = 255
        // Example: radius 5 at density 2.75 gives 13.75 + 0.5 = 14.25, which truncates to 14 px.
        val size = (particle.radius * resources.displayMetrics.density + 0.5f).toInt() // 加0.5是用来四舍五入的，否则强转成int会丢失精度
        tempMatrix.preScale(size.toFloat() / bitmap.width, size.toFloat() / bitmap.height)
        // The offset uses the raw radius, not the pixel size, to place the bitmap's top-left
        // corner.
        tempMatrix.postTranslate(particle.x - particle.radius, particle.y - particle.radius)
        canvas?.drawBitmap(bitmap, tempMatrix, paint)
    }

    /**
     * Unlike the other overload, this one ignores the 200 cap, retries only 10 times, and with
     * force false it skips a point that misses rather than stopping the loop.
     */
    open fun createParticle(region: Region, positive: Boolean, count: Int = 1, force: Boolean) {
        //指定区域与指定正负电
        if (region.isEmpty || count == 0) return

        region.getBounds(temRect)
        for (i in 0 until count) {
            var x = random.nextInt(temRect.left, temRect.right)
            var y = random.nextInt(temRect.top, temRect.bottom)
            if (force) {
                for (j in 10 downTo 1) {
                    if (region.contains(x, y))
                        break
                    x = random.nextInt(temRect.left, temRect.right)
                    y = random.nextInt(temRect.top, temRect.bottom)
                }
            } else if (!region.contains(x, y)) continue

            Particle(
                    x = (x / shape.shapeStyle.ScaleRatio).toInt(),
                    y = (y / shape.shapeStyle.ScaleRatio).toInt(),
                    positive = positive,
                    radius = 5f,
                    limitTimes = 2
            ).apply {
                particles.add(this)
                focusPoint.addParticle(this)
            }
        }
    }

    /*delete by limit*/
    protected open fun drawParticles(canvas: Canvas?) {
        if (particles.isNotEmpty()) {
            particles.iterator().run {
                while (this.hasNext()) {
                    val particle = this.next()
                    // A particle whose renew fails is skipped in this frame but stays in the list.
                    if (particle.renew()) drawChargeBitmap(particle, canvas)
                }
            }
        }
        if (particlesForDelete.isNotEmpty()) {
            particlesForDelete.iterator().run {
                while (this.hasNext()) {
                    val particle = this.next()
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    if (!particle.renew()) this.remove()
                    else drawChargeBitmap(particle, canvas)
                }
            }
        }
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        // Any translation change, for example dragging, runs a friction check.
        checkFriction()
    }


    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        checkFriction()
    }

    /**
     * Shifts baseRegion into slide coordinates, intersects it with the given region, then shifts
     * both back. The result comes out in local coordinates, and baseRegion is left as it was.
     */
    fun getIntersectRegion(region: Region) = temRegion.run {
        val leftMargin = (this@BaseTriboelectrification.params.leftMargin + translationX + offsetX).toInt()
        val topMargin = (this@BaseTriboelectrification.params.topMargin + translationY + offsetY).toInt()
        baseRegion.translate(leftMargin, topMargin)
        set(baseRegion)
        op(region, Region.Op.INTERSECT)
        translate(-leftMargin, -topMargin)
        baseRegion.translate(-leftMargin, -topMargin)
        temRegion
    }

    /**
     * Uses the same margin, translation and scale-offset sum as the region helpers.
     */
    open fun getTranslate() = Pair((params.leftMargin + translationX + offsetX).toInt(), (params.topMargin + translationY + offsetY).toInt())

    /**
     * Unlike getIntersectRegion, this result stays in slide coordinates.
     */
    fun getAbsoluteRegion() = temRegion.run {
        val leftMargin = (this@BaseTriboelectrification.params.leftMargin + translationX + offsetX).toInt()
        val topMargin = (this@BaseTriboelectrification.params.topMargin + translationY + offsetY).toInt()
        baseRegion.translate(leftMargin, topMargin)
        set(baseRegion)
        baseRegion.translate(-leftMargin, -topMargin)
        temRegion
    }

    /**
     * Returns a copy, so a caller's changes do not reach baseRegion.
     */
    fun getRegion() = Region(baseRegion)

    /**
     * Returns the live path itself, so changes made by a caller alter this shape's outline.
     */
    fun getPath() = basePath
}
