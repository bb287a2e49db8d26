/*
 * Bundles the query parameters for a course request into a Parcelable so the request can be passed
 * between Android components. writeToParcel writes the eight fields, the protected Parcel
 * constructor reads them back, and CREATOR calls that constructor when the object is rebuilt.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqCourseEntity implements Parcelable {
    public int book_type;//	int	课程类型(0:选级练习课程   1:教材课程   2:考级课程)
    public String business_id;//	String	业务主键ID(业务来源为选级评测,book_type为2时必传,筛选考级课程是对应的级别ID)
    public int edition_id;//	int	教材版本id
    public int exercise_type;//	int	练习类型(1:同步教学 )
    public int grade_id;//	int	年级id
    public int subject_id;//	int	课程所属学科
    public int type;//	int	类型(1-同步教学 / 学习列表)
    public int volume;//	int	册别id

    public ReqCourseEntity() {
    }

//=====================================   Parcelable   =====================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format: the ints and the one string must appear in exactly this
        // sequence, because the Parcel constructor reads them by position; adding a field here
        // without the matching read shifts every later value.
        dest.writeInt(this.book_type);
        dest.writeString(this.business_id);
        dest.writeInt(this.edition_id);
        dest.writeInt(this.exercise_type);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.type);
        dest.writeInt(this.volume);
    }

    protected ReqCourseEntity(Parcel in) {
        this.book_type = in.readInt();
        // business_id is the only string and must be read at this same second position, between
        // book_type and edition_id.
        this.business_id = in.readString();
        this.edition_id = in.readInt();
        this.exercise_type = in.readInt();
        this.grade_id = in.readInt();
        this.subject_id = in.readInt();
        this.type = in.readInt();
        this.volume = in.readInt();
    }

    public static final Parcelable.Creator<ReqCourseEntity> CREATOR = new Parcelable.Creator<ReqCourseEntity>() {
        @Override
        public ReqCourseEntity createFromParcel(Parcel source) {
            return new ReqCourseEntity(source);
        }

        @Override
        public ReqCourseEntity[] newArray(int size) {
            return new ReqCourseEntity[size];
        }
    };
}
