/*
 * Carries the six integer parameters of a study-log query as a Parcelable: book type, edition,
 * course type, grade, subject and volume. Values travel by position, so writeToParcel and the
 * Parcel constructor list them in the same order.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqGetStudyLogEntity implements Parcelable {
    /**
     * book_type : 1
     * edition_id : 1
     * course_type : 1
     * grade_id : 1
     * subject_id : 1
     * volume : 1
     */

    public int book_type;
    public int edition_id;
    public int course_type;
    public int grade_id;
    public int subject_id;
    public int volume;

    public ReqGetStudyLogEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.book_type);
        dest.writeInt(this.edition_id);
        dest.writeInt(this.course_type);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.volume);
    }

    /**
     * Reads in exactly the write order; a mismatch would shift every later value into the wrong
     * field.
     */
    protected ReqGetStudyLogEntity(Parcel in) {
        this.book_type = in.readInt();
        this.edition_id = in.readInt();
        this.course_type = in.readInt();
        this.grade_id = in.readInt();
        this.subject_id = in.readInt();
        this.volume = in.readInt();
    }

    /**
     * createFromParcel rebuilds a single entity through the Parcel constructor.
     */
    public static final Parcelable.Creator<ReqGetStudyLogEntity> CREATOR = new Parcelable.Creator<ReqGetStudyLogEntity>() {
        @Override
        public ReqGetStudyLogEntity createFromParcel(Parcel source) {
            return new ReqGetStudyLogEntity(source);
        }

        @Override
        public ReqGetStudyLogEntity[] newArray(int size) {
            return new ReqGetStudyLogEntity[size];
        }
    };
}
