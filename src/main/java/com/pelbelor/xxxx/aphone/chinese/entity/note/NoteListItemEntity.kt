/*
 * Holds one note list entry (course, courseware page, module, image and catalog names) and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds an entry through the Parcel constructor, which reads them back in
 * that same order. Every field is mutable and has a default, so an empty entry can be built and
 * filled later.
 */
package com.pelbelor.xxxx.aphone.chinese.entity.note

import android.os.Parcel
import android.os.Parcelable

/**
 * 笔记列表模块
 */

data class NoteListItemEntity(

        var update_time: Int = 0,
        var content: String = "",
        var course_id: Int = 0,//课ID
        var courseware_id: Long = 0,
        var courseware_page_no: Int = 0,
        var course_name: String = "",//课名称
        var id: Int = 0,
        var img_id: Int = 0,
        var img_url: String = "",//笔记图片
        var module_id: Int = 0,
        var module_name: String = "",
        var subject_id: Int = 0,
        var title: String = "",
        var catalog_name_array: MutableList<String> = mutableListOf(),
        var catalog_names: String = "",
        var add_source_type: Int = 0,
        var book_id: Int = 0
) : Parcelable {

    /**
     * Reads must follow writeToParcel exactly, since a Parcel holds no field names; if
     * courseware_id were read as an int instead of a long, every later value would shift. The !!
     * is expected to pass because only non-null Strings and lists are written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(update_time)
        parcel.writeString(content)
        parcel.writeInt(course_id)
        parcel.writeLong(courseware_id)
        parcel.writeInt(courseware_page_no)
        parcel.writeString(course_name)
        parcel.writeInt(id)
        parcel.writeInt(img_id)
        parcel.writeString(img_url)
        parcel.writeInt(module_id)
        parcel.writeString(module_name)
        parcel.writeInt(subject_id)
        parcel.writeString(title)
        // Paired with createStringArrayList in the constructor.
        parcel.writeStringList(catalog_name_array)
        parcel.writeString(catalog_names)
        parcel.writeInt(add_source_type)
        parcel.writeInt(book_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<NoteListItemEntity> {
        override fun createFromParcel(parcel: Parcel): NoteListItemEntity {
            return NoteListItemEntity(parcel)
        }

        /**
         * The array starts all null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<NoteListItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
