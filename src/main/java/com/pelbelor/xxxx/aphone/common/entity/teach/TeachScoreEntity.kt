/*
 * Score summary holding the average score, the current user's score, a stat list and a total
 * count.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach

data class TeachScoreEntity(
    val avg_score: Int,
    val curr_user_score: Int,
    val score_stat_list: List<ScoreStat>,
    val total_count: Int
)
