/*
 * Builds the delete-note request from a single note id and posts it with the delcourselearnnotes
 * operation path.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.pelbelor.xxxx.aphone.request.api.ReaderResult
import zhl.common.request.BaseRequestBuilder
import zhl.common.request.ZHLRequest

class DeleteNoteRequest : BaseRequestBuilder() {

    override fun build(vararg params: Any): ZHLRequest {
        // The argument is turned into text and then parsed, so an Int or a numeric String both
        // work, and non-numeric text throws NumberFormatException.
        return buildRequest(Integer.parseInt(params[0].toString()))
    }

    fun buildRequest(id: Int): ZHLRequest {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["op_path"] = "course.learnnotes.delcourselearnnotes"

        val result = DeleteNoteResultType()
        return  ReaderResult(result).postEdu(params) as ZHLRequest
    }

}
