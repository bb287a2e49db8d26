/*
 * Parcelable teacher profile with counters, name, avatar, signature and follow status.
 * writeToParcel and the protected Parcel constructor walk the fields in declaration order, and
 * CREATOR hands that constructor to the framework. STATUS_UNFOLLOWED and STATUS_FOLLOWED name the
 * two values of status.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherInfo implements Parcelable {
    /**
     * 关注数
     */
    public int attention_count;
    /**
     * 教师头像地址
     */
    public String teacher_avatar_url;
    /**
     * 教师姓名
     */
    public String teacher_name;
    /**
     * 点赞数
     */
    public int praise_count;
    /**
     * 视频总数
     */
    public int video_count;
    /**
     * 教师id
     */
    public int teacher_uid;
    /**
     * 教师寄语
     */
    public String teacher_sign;
    /**
     * 未关注0，已关注1
     */
    public int status;
    /**
     * 关注状态 未关注 已关注
     */
    public static final int STATUS_UNFOLLOWED = 0;
    /**
     * Compare status against this constant and STATUS_UNFOLLOWED rather than against raw 0 and 1.
     */
    public static final int STATUS_FOLLOWED = 1;
    public TeacherInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor below. Reads are positional, so inserting a
        // field in only one place misaligns every later value.
        dest.writeInt(this.attention_count);
        dest.writeString(this.teacher_avatar_url);
        dest.writeString(this.teacher_name);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.video_count);
        dest.writeInt(this.teacher_uid);
        dest.writeString(this.teacher_sign);
        dest.writeInt(this.status);
    }

    protected TeacherInfo(Parcel in) {
        this.attention_count = in.readInt();
        this.teacher_avatar_url = in.readString();
        this.teacher_name = in.readString();
        this.praise_count = in.readInt();
        this.video_count = in.readInt();
        this.teacher_uid = in.readInt();
        this.teacher_sign = in.readString();
        this.status = in.readInt();
    }

    /**
     * Framework entry point that rebuilds instances and arrays from a Parcel.
     */
    public static final Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel source) {
            return new TeacherInfo(source);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            return new TeacherInfo[size];
        }
    };
}
