/*
 * Pair of strings, a text and an image, that can be passed as a Parcelable or serialized.
 * PractiseQuestion uses it for its stem, options and analysis.
 */
package com.velvalix.frame.diandu.http.dto.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TextImg implements Serializable, Parcelable {

    private String text;
    private String image;

    public TextImg() {

    }

    /**
     * Reads text then image, in the order writeToParcel writes them; swapping either side would
     * swap the two values.
     */
    protected TextImg(Parcel in) {
        this.text = in.readString();
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.image);
    }

    public static final Parcelable.Creator<TextImg> CREATOR = new Parcelable.Creator<TextImg>() {
        @Override
        public TextImg createFromParcel(Parcel source) {
            return new TextImg(source);
        }

        @Override
        public TextImg[] newArray(int size) {
            return new TextImg[size];
        }
    };
}
