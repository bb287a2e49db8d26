/*
 * Carries a single image path between Android components as a Parcelable; writeToParcel and the
 * protected Parcel constructor must handle the same fields in the same order, which with one
 * string field means one writeString matched by one readString.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageAnalysis implements Parcelable {
    //图片路径
    public String imagePath;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
    }

    public ImageAnalysis() {
    }

    protected ImageAnalysis(Parcel in) {
        this.imagePath = in.readString();
    }

    public static final Creator<ImageAnalysis> CREATOR = new Creator<ImageAnalysis>() {
        @Override
        public ImageAnalysis createFromParcel(Parcel source) {
            return new ImageAnalysis(source);
        }

        @Override
        public ImageAnalysis[] newArray(int size) {
            return new ImageAnalysis[size];
        }
    };
}
