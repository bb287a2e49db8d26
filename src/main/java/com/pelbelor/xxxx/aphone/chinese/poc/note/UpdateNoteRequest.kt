/*
 * Builds the update-note request: the entity from build is copied into a parameter map with its id
 * and editable fields, then posted with the updatecourselearnnotes path.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.request.api.ReaderResult
import zhl.common.request.BaseRequestBuilder
import zhl.common.request.ZHLRequest

class UpdateNoteRequest : BaseRequestBuilder() {

    override fun build(vararg params: Any?): ZHLRequest {
        return buildRequest(params[0] as NoteListItemEntity)
    }

    fun buildRequest(entity: NoteListItemEntity): ZHLRequest {
        val params = HashMap<String, Any>()
        // Unlike the add request, every field here is sent unconditionally, including ids that are
        // zero, and course, courseware, module and book fields are not sent at all.
        params["content"] = entity.content
        params["id"] = entity.id
        params["img_id"] = entity.img_id
        params["img_url"] = entity.img_url
        params["subject_id"] = entity.subject_id
        params["title"] = entity.title
        params["op_path"] = "course.learnnotes.updatecourselearnnotes"
        val result = UpdateNoteResultType()
        return ReaderResult(result).postEdu(params) as ZHLRequest
    }
}
