/*
 * Holds the reply to a work submission: an avatar URL, a user id and a works_id.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitWorksResponseEntity implements Parcelable {

    public String avatar_url;
    public int uid;
    public int works_id;

    public SubmitWorksResponseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is avatar_url, uid, then works_id. The constructor depends on it, because uid
     * and works_id are both ints and swapping them would go unnoticed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar_url);
        dest.writeInt(this.uid);
        dest.writeInt(this.works_id);
    }

    /**
     * Mirrors writeToParcel slot for slot.
     */
    protected SubmitWorksResponseEntity(Parcel in) {
        this.avatar_url = in.readString();
        this.uid = in.readInt();
        this.works_id = in.readInt();
    }

    public static final Creator<SubmitWorksResponseEntity> CREATOR = new Creator<SubmitWorksResponseEntity>() {
        @Override
        public SubmitWorksResponseEntity createFromParcel(Parcel source) {
            return new SubmitWorksResponseEntity(source);
        }

        @Override
        public SubmitWorksResponseEntity[] newArray(int size) {
            return new SubmitWorksResponseEntity[size];
        }
    };
}
