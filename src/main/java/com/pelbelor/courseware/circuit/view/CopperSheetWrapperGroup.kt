/*
 * Wraps one slide child in a FrameLayout that takes over the child's layout params and scale, and
 * draws animated charge particles over it. The init block fixes the bounds used to place particles
 * and pivots the wrapper at its top centre. setParticlesCount and clearParticles change two lists:
 * live particles, and particles that are fading out. On each dispatchDraw the child is drawn
 * first, then the particles through the parent BaseTriboelectrification's drawChargeBitmap, and
 * another redraw is posted for 100 ms later. Touch events never reach the child.
 */
package com.pelbelor.courseware.circuit.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.circuit.entity.Particle
import kotlin.DeprecationLevel
import kotlin.math.abs
import kotlin.random.Random

@SuppressLint("ViewConstructor")
class CopperSheetWrapperGroup(
  child: View
) : FrameLayout(child.context) {
  
  private val baseRegion = Region()
  /**
   * Bounds for new particle positions, set in init to the measured size.
   */
  private val regionRect = Rect()
  private val paint = Paint()
  private val particles = ArrayList<Particle>()
  /**
   * Removed particles stay here and are still drawn until their renew() returns false.
   */
  private val particlesForDelete = ArrayList<Particle>()
  
  val random = Random(System.currentTimeMillis())
  
  
  /**
   * 在区域内随机生成带电粒子
   *
   * @param positive 带电粒子电荷类型
   * @param count 生成带电粒子数量
   */
  private fun createParticle(positive: Boolean, count: Int = 1) {
    // Rect.isEmpty covers zero width or height, which would make the bounded nextInt calls below
    // throw.
    if (regionRect.isEmpty || count == 0) return
    
    for (i in 0 until count) {
      // The nested draw favours the right and bottom: for left 0 and right 100, an inner result of
      // 40 makes the outer value fall in 40 to 99.
      val x = random.nextInt(
        random.nextInt(regionRect.left, regionRect.right), regionRect.right
      )
      val y = random.nextInt(
        random.nextInt(regionRect.top, regionRect.bottom), regionRect.bottom
      )
      val particle = Particle(
        x,
        y,
        positive,
        3f,
        2
      )
      particles.add(particle)
    }
  }
  
  
  // 当粒子消散的时候，延迟删除，否则无法渲染粒子
  private fun deleteParticle(count: Int) {
    // When count is at least the list size, every particle moves to the fading list.
    if (particles.size <= count) {
      particlesForDelete.addAll(particles)
      particles.clear()
    } else {
      // The sublist comes from a copy, so it stays valid while particles shrinks.
      val l = ArrayList<Particle>().apply { addAll(particles) }
      val subList = l.subList(0, count)
      particles.removeAll(subList)
      particlesForDelete.addAll(subList)
    }
  }
  
  private fun drawParticles(canvas: Canvas) {
    if (particles.isNotEmpty()) {
      for (particle in particles) {
        if (particle.renew() && parent is BaseTriboelectrification) {
          (parent as BaseTriboelectrification).drawChargeBitmap(particle, canvas)
        }
      }
    }
    
    if (particlesForDelete.isNotEmpty()) {
      val iterator = particlesForDelete.iterator()
      while (iterator.hasNext()) {
        val particle = iterator.next()
        // A fading particle is drawn while renew() returns true and is dropped as soon as it
        // returns false.
        if (particle.renew()) {
          if (parent is BaseTriboelectrification) {
            (parent as BaseTriboelectrification).drawChargeBitmap(particle, canvas)
          }
        } else {
          iterator.remove()
        }
      }
    }
  }
  
  init {
    // 继承子控件的布局参数与缩放
    val layoutParams = child.layoutParams as LayoutParams
    // The params are copied before the margins are zeroed, so the wrapper keeps the child's
    // margins while the child sits at the wrapper's origin.
    setLayoutParams(LayoutParams(layoutParams))
    scaleX = child.scaleX
    scaleY = child.scaleY
    
    // 子元素不再需要外边距
    layoutParams.leftMargin = 0
    layoutParams.topMargin = 0
    
    super.addView(child)
    
    // A 0 spec is UNSPECIFIED, so the measured size is the child's natural size.
    measure(0, 0)
    
    baseRegion.set(0, 0, measuredWidth, measuredHeight)
    regionRect.set(0, 0, measuredWidth, measuredHeight)
    
    pivotX = measuredWidth / 2f
    pivotY = 0f
  }
  
  /**
   * HIDDEN stops Kotlin callers from using this overload, and init adds the child through super
   * instead.
   */
  @Deprecated("不允许使用", level = DeprecationLevel.HIDDEN)
  override fun addView(child: View) {
    super.addView(child)
  }
  
  fun clearParticles() {
    particlesForDelete.addAll(particles)
    particles.clear()
  }
  
  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    drawParticles(canvas)
    // Each draw schedules the next one, which keeps particles animating at about ten frames a
    // second.
    postDelayed({ invalidate() }, 100L)
  }
  
  
  /**
   * Example: with 5 live particles, a target of 2 fades out 3 of them and a target of 8 creates 3
   * more. A charge mismatch is judged from the first particle only.
   */
  fun setParticlesCount(particlesCount: Int, positive: Boolean) {
    
    val currentCount = particles.size
    // 电荷类型不相同的话 替换
    if (currentCount > 0 && particles[0].positive != positive) {
      for (particle in particles) {
        particle.positive = positive
      }
    }
    val sub = particlesCount - currentCount
    if (sub > 0) {
      createParticle(positive, sub)
    } else if (sub < 0) {
      deleteParticle(abs(sub))
    }
  }
  
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    return false
  }
}
