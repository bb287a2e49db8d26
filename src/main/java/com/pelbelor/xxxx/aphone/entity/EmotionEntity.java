/*
 * Emoticon item with a name, its text, and a flag for the delete key, passed as a Parcelable.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EmotionEntity implements Parcelable {
    public String name;
    public String text;

    public boolean deleteImage;

    public EmotionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as name, text, then the flag as byte 1 or 0; the Parcel constructor reads the
        // same order and turns any non-zero byte into true.
        dest.writeString(this.name);
        dest.writeString(this.text);
        dest.writeByte(this.deleteImage ? (byte) 1 : (byte) 0);
    }

    protected EmotionEntity(Parcel in) {
        this.name = in.readString();
        this.text = in.readString();
        this.deleteImage = in.readByte() != 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<EmotionEntity> CREATOR = new Parcelable.Creator<EmotionEntity>() {
        @Override
        public EmotionEntity createFromParcel(Parcel source) {
            return new EmotionEntity(source);
        }

        @Override
        public EmotionEntity[] newArray(int size) {
            return new EmotionEntity[size];
        }
    };
}
