/*
 * Builds the POST request that adds a note. build takes its first argument as a NoteListItemEntity
 * and passes it to buildRequest. buildRequest copies the entity's fields into a parameter map,
 * adds the operation path and sends it through ReaderResult.postEdu, and AddNoteResultType makes
 * the reply parse as a NoteResultEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.request.api.ReaderResult
import zhl.common.request.BaseRequestBuilder
import zhl.common.request.ZHLRequest

class AddNoteRequest : BaseRequestBuilder() {

    override fun build(vararg params: Any?): ZHLRequest {
        // A null or differently typed first argument makes this cast throw.
        return buildRequest(params[0] as NoteListItemEntity)
    }

    fun buildRequest(entity: NoteListItemEntity): ZHLRequest {
        val params = HashMap<String, Any>()
        // Each numeric id is sent only when it is positive, so a course_id of 0 leaves the key out
        // of the map rather than sending 0.
        if (entity.course_id > 0) {
            params["course_id"] = entity.course_id
        }
        if (entity.courseware_id > 0L) {
            params["courseware_id"] = entity.courseware_id
        }
        if (entity.courseware_page_no > 0) {
            params["courseware_page_no"] = entity.courseware_page_no
        }
        if (entity.img_id > 0) {
            params["img_id"] = entity.img_id
        }
        if (entity.module_id > 0) {
            params["module_id"] = entity.module_id
        }
        if (entity.subject_id > 0) {
            params["subject_id"] = entity.subject_id
        }
        if (entity.book_id > 0) {
            params["book_id"] = entity.book_id
        }
        // The text fields below are always put in the map, whatever their values.
        params["module_name"] = entity.module_name

        params["img_url"] = entity.img_url
        params["content"] = entity.content
        params["title"] = entity.title
        params["add_source_type"] = entity.add_source_type
        params["op_path"] = "course.learnnotes.addcourselearnnotes"
        val result = AddNoteResultType()
        return ReaderResult(result).postEdu(params) as ZHLRequest
    }
}
