/*
 * Holds one string of response content and makes it Parcelable so it can travel between Android
 * components; CREATOR rebuilds an instance by calling the protected Parcel constructor.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

import android.os.Parcel;
import android.os.Parcelable;

public class RspAiResourceContent implements Parcelable {
    public String content;        //试题内容

    public RspAiResourceContent() {
    }

    //=====================================   Parcelable   =====================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: each field written here has to be read
        // there in the same order.
        dest.writeString(this.content);
    }

    protected RspAiResourceContent(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<RspAiResourceContent> CREATOR = new Creator<RspAiResourceContent>() {
        @Override
        public RspAiResourceContent createFromParcel(Parcel source) {
            return new RspAiResourceContent(source);
        }

        @Override
        public RspAiResourceContent[] newArray(int size) {
            return new RspAiResourceContent[size];
        }
    };
}
