/*
 * Packs a textbook selection into an Android Parcel and rebuilds it. The selection is made of book
 * type, course type, volume, grade, subject, edition, a function name and two flags. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des: 教材请求跳转实体
 */
public class BookReqSyncEntity implements Parcelable {

    public boolean isVertical;
    public int book_type; // 教材类型
    public int course_type_id; // 行课类型
    public int volume; // 册别
    public int grade_id; // 年级
    public int subject_id; // 科目
    public int edition_id; // 版本
    public boolean isJustGetWholeData; // 是否是只获取该教材的相关信息
    public String function_name; // 功能名

    public BookReqSyncEntity() {

    }

    /**
     * Writes the six ints first, then the two booleans as single bytes (1 or 0) around
     * function_name. isVertical goes last even though it is declared first, so the read order in
     * the Parcel constructor has to stay in step with this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.book_type);
        dest.writeInt(this.course_type_id);
        dest.writeInt(this.volume);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.edition_id);
        dest.writeByte(this.isJustGetWholeData ? (byte) 1 : (byte) 0);
        dest.writeString(this.function_name);
        dest.writeByte(this.isVertical ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in exactly the write order, and any non-zero byte becomes true.
     * Changing the order on one side only would shift every later field.
     */
    protected BookReqSyncEntity(Parcel in) {
        this.book_type = in.readInt();
        this.course_type_id = in.readInt();
        this.volume = in.readInt();
        this.grade_id = in.readInt();
        this.subject_id = in.readInt();
        this.edition_id = in.readInt();
        this.isJustGetWholeData = in.readByte() != 0;
        this.function_name = in.readString();
        this.isVertical = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<BookReqSyncEntity> CREATOR = new Creator<BookReqSyncEntity>() {
        @Override
        public BookReqSyncEntity createFromParcel(Parcel source) {
            return new BookReqSyncEntity(source);
        }

        @Override
        public BookReqSyncEntity[] newArray(int size) {
            return new BookReqSyncEntity[size];
        }
    };

    /**
     * Only ints, bytes and a string are written, with no file descriptors, so no content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
