/*
 * Holds the notes_id returned for a note operation result.
 */
package com.pelbelor.xxxx.aphone.chinese.entity.note

data class NoteResultEntity(
        var notes_id: Int = 0
)
