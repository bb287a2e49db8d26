/*
 * Carries one term time option (begin and end time, id, term type and year) and implements
 * Parcelable, so Android can flatten it into a Parcel and rebuild it through CREATOR.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @fileName: RjTimeEntity
 * @description: 选择开始时间的实体
 */

public class RjTimeEntity implements Parcelable {

    public int begin_time;  //开始时间
    public int end_time;  //结束时间
    public int id;      //id
    public int term_type;  //上学期或下学期
    public int year;  //起始年份（当前）

    public RjTimeEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, or each int is
        // read back into the wrong field.
        dest.writeInt(begin_time);
        dest.writeInt(end_time);
        dest.writeInt(id);
        dest.writeInt(term_type);
        dest.writeInt(year);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain ints and no file descriptors.
        return 0;
    }

    /**
     * Reads the five ints in the same order writeToParcel wrote them; CREATOR calls it to rebuild
     * an instance.
     */
    protected RjTimeEntity(Parcel in) {
        begin_time = in.readInt();
        end_time = in.readInt();
        id = in.readInt();
        term_type = in.readInt();
        year = in.readInt();
    }

    public static final Creator<RjTimeEntity> CREATOR = new Creator<RjTimeEntity>() {
        @Override
        public RjTimeEntity createFromParcel(Parcel source) {
            return new RjTimeEntity(source);
        }

        @Override
        public RjTimeEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new RjTimeEntity[size];
        }
    };
}
