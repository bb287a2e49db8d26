/*
 * Gson type token used when parsing the update-note reply.
 */
package com.pelbelor.xxxx.aphone.chinese.poc.note

import com.google.gson.reflect.TypeToken

import java.util.Objects

internal class UpdateNoteResultType : TypeToken<Objects>()
