/*
 * Gson type token that makes the search reply parse as a list of NoteListItemEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.google.gson.reflect.TypeToken
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity

internal class SearchNoteResultType : TypeToken<List<NoteListItemEntity>>()
