/*
 * Gson type token that makes the add-note reply parse as NoteResultEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.google.gson.reflect.TypeToken
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteResultEntity

internal class AddNoteResultType : TypeToken<NoteResultEntity>()
