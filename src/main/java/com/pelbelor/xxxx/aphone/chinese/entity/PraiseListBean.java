/*
 * A Parcelable pair of an avatar URL and a user id, flattened as one string followed by one int.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseListBean implements Parcelable {

    public String avatar_url;
    public int uid;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is avatar_url then uid. Because the parcel is positional, the reading
     * constructor depends on this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar_url);
        dest.writeInt(this.uid);
    }

    public PraiseListBean() {
    }

    /**
     * Reads the string first and the int second, matching writeToParcel. Swapping the two reads
     * would take the string slot as an int.
     */
    protected PraiseListBean(Parcel in) {
        this.avatar_url = in.readString();
        this.uid = in.readInt();
    }

    public static final Creator<PraiseListBean> CREATOR = new Creator<PraiseListBean>() {
        @Override
        public PraiseListBean createFromParcel(Parcel source) {
            return new PraiseListBean(source);
        }

        @Override
        public PraiseListBean[] newArray(int size) {
            return new PraiseListBean[size];
        }
    };
}
