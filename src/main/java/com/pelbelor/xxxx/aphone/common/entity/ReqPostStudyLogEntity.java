/*
 * Carries the seven integer parameters of a study-log post as a Parcelable, starting with
 * catalog_id and followed by book type, grade, subject, volume, edition and book. Unlike the
 * study-log query, it has no course_type but adds catalog_id and book_id.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqPostStudyLogEntity implements Parcelable {
    /**
     * catalog_id : 1
     * book_type : 1
     * grade_id : 1
     * subject_id : 1
     * volume : 1
     * edition_id : 1
     * book_id : 1
     */

    public int catalog_id;
    public int book_type;
    public int grade_id;
    public int subject_id;
    public int volume;
    public int edition_id;
    public int book_id;

    /**
     * The no-argument constructor leaves every field at 0 for the caller to fill in.
     */
    public ReqPostStudyLogEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // catalog_id goes first and must stay first in the Parcel constructor too, because values
        // are read back by position.
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.book_type);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.volume);
        dest.writeInt(this.edition_id);
        dest.writeInt(this.book_id);
    }

    protected ReqPostStudyLogEntity(Parcel in) {
        this.catalog_id = in.readInt();
        this.book_type = in.readInt();
        this.grade_id = in.readInt();
        this.subject_id = in.readInt();
        this.volume = in.readInt();
        this.edition_id = in.readInt();
        this.book_id = in.readInt();
    }

    public static final Parcelable.Creator<ReqPostStudyLogEntity> CREATOR = new Parcelable.Creator<ReqPostStudyLogEntity>() {
        @Override
        public ReqPostStudyLogEntity createFromParcel(Parcel source) {
            return new ReqPostStudyLogEntity(source);
        }

        @Override
        public ReqPostStudyLogEntity[] newArray(int size) {
            return new ReqPostStudyLogEntity[size];
        }
    };
}
