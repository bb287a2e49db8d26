/*
 * Builds a paged note search: build parses the page number from the first argument and takes the
 * second as the search text, and buildRequest posts both.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.pelbelor.xxxx.aphone.request.api.ReaderResult
import zhl.common.request.BaseRequestBuilder
import zhl.common.request.ZHLRequest

class SearchNoteRequest : BaseRequestBuilder() {
    override fun build(vararg params: Any): ZHLRequest {
        return buildRequest(Integer.parseInt(params[0].toString()), params[1].toString())
    }

    fun buildRequest(page_no: Int, searchStr: String): ZHLRequest {
        val params = HashMap<String, Any>()
        params["page_no"] = page_no
        // The page size is fixed at 20, so callers choose only the page number and the text.
        params["page_size"] = 20
        params["search_like"] = searchStr
        params["op_path"] = "course.learnnotes.paegcourselearnnotes"
        val result = SearchNoteResultType()
        return ReaderResult(result).postEdu(params) as ZHLRequest
    }

}
