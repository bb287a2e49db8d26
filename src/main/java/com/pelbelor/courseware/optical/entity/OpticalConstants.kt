/*
 * Defines one string identifier per optical experiment, each named in its trailing comment, held
 * as compile-time constants in a companion object.
 */
package com.pelbelor.courseware.optical.entity

class OpticalConstants {

    /**
     * Read as OpticalConstants.FUNC_… without an instance. Each const is inlined where it is used,
     * so callers must be recompiled after a value changes.
     */
    companion object {
        const val FUNC_CONVEXLENSIMAGING = "expOpConvexLensImaging" // 凸透镜成像实验
        const val FUNC_FLATMIRRORIMAGING = "expOpFlatMirrorImaging" // 平面镜成像实验
        const val FUNC_OPCONCAVELENS = "expOpConcaveLens" // 凹透镜实验
        const val FUNC_OPCONVEXLENS = "expOpConvexLens" // 凸透镜实验
        const val FUNC_OPFLATLENS = "expOpFlatLens" // 平面镜实验
        const val FUNC_OPFOLDPAPERBOARD = "expOpFoldPaperboard" // 折叠纸板实验
        const val FUNC_OPGLASSFLUME = "expOpGlassFlume" // 玻璃水槽实验
        const val FUNC_OPLASERPEN = "expOpLaserPen"  // 激光笔实验
        const val FUNC_OPPROTRACTOR = "expOpProtractor" // 量角器实验
        const val FUNC_OPTRIPLEPRISM = "expOpTriplePrism" // 三棱镜实验
        const val FUNC_PINHOLEIMAGING = "expOpPinHoleImaging" // 小孔成像实验
    }
}
