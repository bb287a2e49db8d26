/*
 * Note display settings: defaults are 1.5 line height, left alignment and size 16.
 */
package com.pelbelor.xxxx.aphone.chinese.entity.note

data class NoteConfigEntity(var lineHeight: Float = 1.5f, var textAlign: String = "left", var fontSize: Int = 16)
