package com.pelbelor.courseware.entity

/**
 * noteJson has no default, so every construction must pass it.
 */
data class NoteEntity(

    var content: String ="", //批注描述
    var img_url: String ="", //笔记图片
    var page_no: Int = 0, //标记在那一页
    var noteJson:String //笔记json内容
)
