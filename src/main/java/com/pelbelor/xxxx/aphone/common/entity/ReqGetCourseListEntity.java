/*
 * Carries the eight integer parameters of a course-list request between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, since a Parcel holds values by position and not by name. CREATOR
 * is what Android calls to rebuild the object.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqGetCourseListEntity implements Parcelable {

    /**
     * book_type : 1
     * edition_id : 1
     * course_type : 2
     * grade_id : 1
     * subject_id : 1
     * book_id : 1
     * volume : 1
     * not_syn_type :
     */

    public int book_type;
    public int edition_id;
    public int course_type;
    public int grade_id;
    public int subject_id;
    public int book_id;
    public int volume;
    public int not_syn_type;

    public ReqGetCourseListEntity() {}

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here must be mirrored in the Parcel constructor; otherwise
        // every later value is read into the wrong field.
        dest.writeInt(this.book_type);
        dest.writeInt(this.edition_id);
        dest.writeInt(this.course_type);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.book_id);
        dest.writeInt(this.volume);
        dest.writeInt(this.not_syn_type);
    }

    protected ReqGetCourseListEntity(Parcel in) {
        this.book_type = in.readInt();
        this.edition_id = in.readInt();
        this.course_type = in.readInt();
        this.grade_id = in.readInt();
        this.subject_id = in.readInt();
        this.book_id = in.readInt();
        this.volume = in.readInt();
        this.not_syn_type = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild one entity and newArray to allocate typed arrays
     * of the given size.
     */
    public static final Parcelable.Creator<ReqGetCourseListEntity> CREATOR = new Parcelable.Creator<ReqGetCourseListEntity>() {
        @Override
        public ReqGetCourseListEntity createFromParcel(Parcel source) {
            return new ReqGetCourseListEntity(source);
        }

        @Override
        public ReqGetCourseListEntity[] newArray(int size) {
            return new ReqGetCourseListEntity[size];
        }
    };
}
