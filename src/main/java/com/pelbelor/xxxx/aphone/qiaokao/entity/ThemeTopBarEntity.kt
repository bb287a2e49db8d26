/*
 * Holds the top bar styling: drawable and color resource ids for the icons, user text, tabs,
 * indicator and status bar, plus a background image string and a hex background color. Every field
 * has a default, so building it with no arguments gives the "#FFFFFF" background look.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity

import com.pelbelor.xxxx.aphone.R

/**
 * 功能描述 :上方背景样式
 */
data class ThemeTopBarEntity (
        var iv_vip: Int = R.drawable.icon_vip, //vip图标
        var iv_scan: Int = R.drawable.icon_scan,
        var iv_bg: String = "",//背景图
        var bg_color: String = "#FFFFFF",//背景色
        var user_name_color: Int = R.color.color_000000,
        var user_grade_color: Int = R.color.color_666666,
        var tab_text_normal_color: Int = R.color.color_333333,
        var tab_text_select_color: Int = R.color.color_090909,
        var tab_indicator_color: Int = R.color.color_6CCD50,
        var status_bar_color: Int = R.color.black,//状态栏后景色

        ) {
    /**
     * Prints resource ids as raw integers and wraps the two String fields in single quotes.
     */
    override fun toString(): String {
        return "ThemeTopBarEntity(iv_vip=$iv_vip, iv_scan=$iv_scan, iv_bg='$iv_bg', bg_color='$bg_color', " +
                "user_name_color=$user_name_color, user_grade_color=$user_grade_color, " +
                "tab_text_normal_color=$tab_text_normal_color, tab_text_select_color=$tab_text_select_color, " +
                "tab_indicator_color=$tab_indicator_color, status_bar_color=$status_bar_color)"
    }
}
