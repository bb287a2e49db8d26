/*
 * Models an electroscope. Init turns the first child shape with func "metallicBall" into a
 * circular region on baseRegion. addView wraps the left and right sheet children in
 * CopperSheetWrapperGroup. Every successful createParticle or deleteParticle calls
 * repelCopperSheet, which splits part of the particle count between the sheets and turns them
 * apart in proportion to that count. Only every other particle is drawn, but every particle is
 * renewed.
 */
package com.pelbelor.courseware.circuit.view

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.view.View
import android.widget.FrameLayout
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.courseware.circuit.entity.Particle
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.courseware.entity.WaitBlockEntity
import kotlin.math.ceil

class PhElectroscope(
  shape: Presentation.Slide.Shape,
  params: FrameLayout.LayoutParams,
  slideViews: List<View>?,
  coursewareSlideView: CoursewareSlideView
) : BaseConductiveElement(
  shape, params, slideViews, coursewareSlideView
) {
  
  lateinit var leftCopperSheet: CopperSheetWrapperGroup
  lateinit var rightCopperSheet: CopperSheetWrapperGroup
  
  init {
    val shapeStyle = shape.shapeStyle
  
    for (shape in shape.shapeList) {
      when (shape.func) {
        "metallicBall" -> {
          val ballStyle = shape.shapeStyle
          val x = ballStyle.X
          val y = ballStyle.Y
          val width = ballStyle.Width
          val height = ballStyle.Height
          // The radius is half the smaller side. Example: x 10, width 40 and ScaleRatio 0.5 give
          // radius 20 and centre x 10 + 20 + 10 = 40, before the slide and parent scale factors.
          val radius = (if (width > height) height / 2f else width / 2f)
          val scaleRatio = ballStyle.ScaleRatio
          
          // 获取金属球区域的路径
          basePath.addCircle(
            ((x + (1 - scaleRatio) * width + radius * scaleRatio)
              * coursewareSlideView.scaleRatio * shapeStyle.ScaleRatio).toFloat(),
            ((y + (1 - scaleRatio) * height + radius * scaleRatio)
              * coursewareSlideView.scaleRatio * shapeStyle.ScaleRatio).toFloat(),
            (radius * scaleRatio * coursewareSlideView.scaleRatio * shapeStyle.ScaleRatio).toFloat(),
            Path.Direction.CW
          )
          // This break ends the for loop, so only the first metallicBall adds a circle.
          break
        }
      }
      
    }
    
    if (!basePath.isEmpty) {
      // The circle path is clipped to a rectangle of the shape's Width by Height, and baseRegion
      // is left as it was when no ball was found.
      baseRegion.setPath(basePath, Region(0, 0, shapeStyle.Width.toInt(), shapeStyle.Height.toInt()))
    }
  }
  
  private fun checkCopperParticlesCount() {
    val particleCount = particles.size
    if (particleCount == 0) {
      leftCopperSheet.clearParticles()
      rightCopperSheet.clearParticles()
      return
    }
    // Example: 9 particles give 5 as the half, 3 for the left sheet and 2 for the right. Both
    // sheets take the charge of the first particle.
    val leftSideCount = ceil(particleCount / 2f).toInt()
    val leftEvenLeftSideCount = ceil(leftSideCount / 2f).toInt()
    val leftOddLeftSideCount = leftSideCount - leftEvenLeftSideCount
    leftCopperSheet.setParticlesCount(
      leftEvenLeftSideCount, particles[0].positive
    )
    rightCopperSheet.setParticlesCount(
      leftOddLeftSideCount, particles[0].positive
    )
  }
  
  private fun repelCopperSheet() {
    // Particles can change before addView has created both lateinit sheets.
    if (!::leftCopperSheet.isInitialized || !::rightCopperSheet.isInitialized) {
      return
    }
    checkCopperParticlesCount()
    // Rotation in degrees equals the particle count, capped at 90. Example: 30 particles turn the
    // left sheet +30 and the right sheet -30.
    val sheetOffset = if (particles.size > 90) 90 else particles.size
    leftCopperSheet.rotation = sheetOffset.toFloat()
    rightCopperSheet.rotation = sheetOffset * -1f
  }
  
  override fun addView(child: View?) {
    val view = if (child?.tag is WaitBlockEntity) {
      when ((child.tag as WaitBlockEntity).shape.func) {
        "leftMetallicSheet" -> {
          // The wrapper constructor reads child.layoutParams, so the child must already have them.
          leftCopperSheet = CopperSheetWrapperGroup(child)
  
          val scaleX = (child.tag as WaitBlockEntity).shape.shapeStyle.ScaleRatio
          
          // This overrides the wrapper's measured-width pivot with half the shape's scaled width,
          // so the sheet swings from its top centre.
          leftCopperSheet.pivotX =
            ((child.tag as WaitBlockEntity).shape.shapeStyle.Width * scaleX * coursewareSlideView.scaleRatio / 2).toFloat()
          leftCopperSheet.pivotY = 0f
          leftCopperSheet
        }
        "rightMetallicSheet" -> {
          rightCopperSheet = CopperSheetWrapperGroup(child)
  
          val scaleRatio = (child.tag as WaitBlockEntity).shape.shapeStyle.ScaleRatio
          rightCopperSheet.pivotX =
            ((child.tag as WaitBlockEntity).shape.shapeStyle.Width * scaleRatio * coursewareSlideView.scaleRatio / 2).toFloat()
          rightCopperSheet.pivotY = 0f
          
          rightCopperSheet
        }
        else -> {
          child
        }
      }
    } else {
      child
    }
    
    super.addView(view)
  }
  
  override fun createParticle(region: Region, positive: Boolean, count: Int, force: Boolean) {
    // Returning here skips both super and repelCopperSheet.
    if (count <= 0) return
    
    super.createParticle(region, positive, count, force)
    
    repelCopperSheet()
  }
  
  override fun deleteParticle(particles: Collection<Particle>): Int {
    return super.deleteParticle(particles).also {
      repelCopperSheet()
    }
  }
  
  // 降低显示的粒子数
  override fun drawParticles(canvas: Canvas?) {
    if (particles.isNotEmpty()) {
      for (i in particles.indices) {
        val particle = particles[i]
        // renew() is called first, so every particle advances even though only even indexes are
        // drawn.
        if (particle.renew() && i % 2 == 0) {
          drawChargeBitmap(particle, canvas)
        }
      }
    }
    
    if (particlesForDelete.isNotEmpty()) {
      val iterator = particlesForDelete.iterator()
      // The index counts only surviving particles, so every other one of those is drawn.
      var index = 0
      while (iterator.hasNext()) {
        val particle = iterator.next()
        if (particle.renew()) {
          if (index % 2 == 0) {
            drawChargeBitmap(particle, canvas)
          }
          index++
        } else {
          iterator.remove()
        }
      }
    }
  }
}
