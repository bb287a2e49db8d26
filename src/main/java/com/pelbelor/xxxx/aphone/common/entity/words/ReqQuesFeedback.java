/*
 * Feedback request about one question. It holds the question's guid, the text content, a remark, a
 * comma-separated string of type codes and an int source, and it implements Parcelable so it can
 * travel in a Parcel.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqQuesFeedback implements Parcelable {
    /**
     * 试题guid
     */
    public String question_guid;
    /**
     * 内容
     */
    public String content;
    /**
     * 备注（学校）
     */
    public String remark;

    /**
     * 类型：文字、图片以逗号隔开,"1,2,4"
     */
    public String type;

    /**
     * 来源
     */
    public int source_type;

    /**
     * Strings stay null and source_type stays 0 until they are set.
     */
    public ReqQuesFeedback() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, then one int. The Parcel constructor reads them back in this same
        // order, so both methods must change together.
        dest.writeString(this.question_guid);
        dest.writeString(this.content);
        dest.writeString(this.remark);
        dest.writeString(this.type);
        dest.writeInt(this.source_type);
    }

    protected ReqQuesFeedback(Parcel in) {
        this.question_guid = in.readString();
        this.content = in.readString();
        this.remark = in.readString();
        this.type = in.readString();
        this.source_type = in.readInt();
    }

    public static final Creator<ReqQuesFeedback> CREATOR = new Creator<ReqQuesFeedback>() {
        @Override
        public ReqQuesFeedback createFromParcel(Parcel source) {
            return new ReqQuesFeedback(source);
        }

        @Override
        public ReqQuesFeedback[] newArray(int size) {
            return new ReqQuesFeedback[size];
        }
    };
}
