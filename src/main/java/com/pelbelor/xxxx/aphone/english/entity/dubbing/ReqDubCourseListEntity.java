/*
 * Holds paging query parameters for a dubbing course list as a Parcelable. Defaults give page size
 * 20 and the English subject id; the Parcel round trip writes six ints and reads them back in the
 * same order.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

public class ReqDubCourseListEntity implements Parcelable {
    public int catalog_id;//	int	学习记录id，0代表本章节首次加入
    public int course_id;//	int	课程id
    /**
     * Pages start at 0, so with page_size 20, page 2 covers items 40 through 59.
     */
    public int page_no;//	int	页码从0开始
    public int page_size=20;//	int	页行数
    public int series_type;//	int	系列类型
    public int subject_id= SubjectEnum.ENGLISH.getSubjectId();//	int	课程所属学科


    public ReqDubCourseListEntity() {
    }

//=====================================   Parcelable   =====================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly, since the ints are read by position; a
        // mismatch silently swaps values.
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.course_id);
        dest.writeInt(this.page_no);
        dest.writeInt(this.page_size);
        dest.writeInt(this.series_type);
        dest.writeInt(this.subject_id);
    }

    protected ReqDubCourseListEntity(Parcel in) {
        // Overwrites the field defaults with what was written, so a parceled page_size is kept
        // rather than reset to 20.
        this.catalog_id = in.readInt();
        this.course_id = in.readInt();
        this.page_no = in.readInt();
        this.page_size = in.readInt();
        this.series_type = in.readInt();
        this.subject_id = in.readInt();
    }

    public static final Parcelable.Creator<ReqDubCourseListEntity> CREATOR = new Parcelable.Creator<ReqDubCourseListEntity>() {
        @Override
        public ReqDubCourseListEntity createFromParcel(Parcel source) {
            return new ReqDubCourseListEntity(source);
        }

        @Override
        public ReqDubCourseListEntity[] newArray(int size) {
            return new ReqDubCourseListEntity[size];
        }
    };
}
