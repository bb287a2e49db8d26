/*
 * Pairs a book id with a count at one level; TeachScoreEntity lists these.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach

data class ScoreStat(
    val book_id: Int,
    val count: Int,
    val level: Int
)
