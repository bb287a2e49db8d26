/*
 * One entry in a works list: audio length and URL, avatar, module name, praise count, time, author
 * uid and works_id, plus two boolean state flags. It is Parcelable and serves as the element type
 * of the works lists in SentenceQuestionEntity and SentenceWorkListEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorksListBean implements Parcelable {

    public int audio_time;
    public String audio_url;
    public String avatar_url;
    public String module_name;
    public int praise_num;
    public int time;
    public int uid;
    public int works_id;
    /**
     * Defaults to false and is parcelled as one byte after works_id.
     */
    public boolean isDayVisble = false;
    public boolean is_play = false;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight scalar fields and then one byte for isDayVisble. The constructor reads that
     * same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.audio_time);
        dest.writeString(this.audio_url);
        dest.writeString(this.avatar_url);
        dest.writeString(this.module_name);
        dest.writeInt(this.praise_num);
        dest.writeInt(this.time);
        dest.writeInt(this.uid);
        dest.writeInt(this.works_id);
        dest.writeByte((byte) (this.isDayVisble ? 1 : 0));
    }

    public WorksListBean() {
    }

    /**
     * Field initializers run first, so isDayVisble starts false and is then replaced by the
     * parcelled byte.
     */
    protected WorksListBean(Parcel in) {
        this.audio_time = in.readInt();
        this.audio_url = in.readString();
        this.avatar_url = in.readString();
        this.module_name = in.readString();
        this.praise_num = in.readInt();
        this.time = in.readInt();
        this.uid = in.readInt();
        this.works_id = in.readInt();
        this.isDayVisble = in.readByte() != 0;
    }

    /**
     * Used by createTypedArrayList in SentenceQuestionEntity and SentenceWorkListEntity to rebuild
     * each list element.
     */
    public static final Creator<WorksListBean> CREATOR = new Creator<WorksListBean>() {
        @Override
        public WorksListBean createFromParcel(Parcel source) {
            return new WorksListBean(source);
        }

        @Override
        public WorksListBean[] newArray(int size) {
            return new WorksListBean[size];
        }
    };
}
