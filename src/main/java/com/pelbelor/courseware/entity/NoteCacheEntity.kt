package com.pelbelor.courseware.entity

import com.pelbelor.courseware.feedback.DrawImageView
import java.io.Serializable

/*
* 标记缓存*/
data class NoteCacheEntity(val base64Img:String,val content:String , val toolBoxes: MutableList<DrawImageView.ToolBox> ) : Serializable
