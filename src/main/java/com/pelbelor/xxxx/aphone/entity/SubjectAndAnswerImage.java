/*
 * Parcelable description of one combined image attached to a question, tagged by type as a
 * question or an answer. writeToParcel and the Parcel constructor share the order url, id, sort,
 * type, and CREATOR lets lists of these be rebuilt, as RspVideoPlay does.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectAndAnswerImage implements Parcelable {

    /**
     * combine_image_url : xxxx
     * type : 1(1-题目/2-答案)
     */
    public short type;
    public String combine_image_url;
    /**
     * 1-题目
     */
    public static final int TYPE_SUBJECT = 1;// 出题图
    /**
     * 2-答案
     */
    public static final int TYPE_ANSWER = 2;//答题图
    public int id;
    public int sort;

    public SubjectAndAnswerImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.combine_image_url);
        dest.writeInt(this.id);
        dest.writeInt(this.sort);
        // type is a short but is written as an int; the constructor narrows it back with a cast,
        // which keeps any value from -32768 to 32767 intact.
        dest.writeInt(this.type);
    }

    protected SubjectAndAnswerImage(Parcel in) {
        this.combine_image_url = in.readString();
        this.id = in.readInt();
        this.sort = in.readInt();
        this.type = (short) in.readInt();


    }

    public static final Creator<SubjectAndAnswerImage> CREATOR = new Creator<SubjectAndAnswerImage>() {
        @Override
        public SubjectAndAnswerImage createFromParcel(Parcel source) {
            return new SubjectAndAnswerImage(source);
        }

        @Override
        public SubjectAndAnswerImage[] newArray(int size) {
            return new SubjectAndAnswerImage[size];
        }
    };
}
