package com.pelbelor.courseware.optical.entity

/**
 * Kinds of curve used in the optical entities.
 */
enum class CurveType {
    LensLeft,//透镜左侧
    LensRight,//透镜右侧
    Line,//线
    HorizonLine,//水平线
    VerticalLine,//垂直线
    Absorption,//吸收曲线
    LightSource //光源曲线
}
