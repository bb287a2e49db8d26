/*
 * Builds the request that submits a user's evaluation score for a book, posted through postQK with
 * the response read as PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.request.api

import com.google.gson.reflect.TypeToken
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity
import zhl.common.request.AddInterestTagRequest
import zhl.common.request.Request2
import java.util.HashMap

class SubmitBookScoreRequest : AddInterestTagRequest() {
    /**
     * params[2] is cast to a non-null String, so a null subject id can reach submitBookScore only
     * through a direct call.
     */
    override fun a(vararg params: Any?): Request2<*>? = submitBookScore(
            params[0] as Int,
            params[1] as Int,
            params[2] as String
    )

    /**
     * A null book_id or subject_id is sent as the number 0.
     */
    fun submitBookScore(score: Int, book_id: Int?, subject_id: String?): Request2<*>? {
        val params = HashMap<String, Any>()
        params["score"] = score
        params["book_id"] = book_id ?: 0
        params["subject_id"] = subject_id ?: 0
        params["op_path"] = "exercisebook.book.submitbookuserevaluationscore"
        return (ReaderResult<PhoneLoginEntity>(SubmitBookScoreType()).postQK(params) as Request2<*>)
    }

    class SubmitBookScoreType : TypeToken<PhoneLoginEntity>()
}
