/*
 * Process-wide mutable holder for the current exercise book detail, a book list and a loaded flag.
 */
package com.pelbelor.xxxx.aphone.common.util

import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo

/**
 * 内存缓存：当前练习册详情、巧考教材列表及加载标记。
 */
object ExerciseBookCache {
    var qkBookList: MutableList<QKBookInfo> = mutableListOf()
    var bookDetail: ExerciseBookDetailInfoEntity? = null
    var loaded: Boolean = false

    /**
     * Resets only bookDetail; the book list and the loaded flag keep their values.
     */
    fun clearBookDetail() {
        bookDetail = null
    }
}
