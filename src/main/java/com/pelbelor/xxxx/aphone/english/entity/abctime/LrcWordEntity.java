/*
 * One word of a key sentence with its timing cue and its bounding box on the page image, parceled
 * as one string and eight ints in a fixed order.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description: lrc word单词分割信息
 */

public class LrcWordEntity implements Parcelable, Serializable {
    public int word_sequence;
    public String word_text;// 分割单词
    // 开始结束毫秒
    public int cue_start_ms;
    public int cue_end_ms;
    // 尺寸
    public int boundingbox_top;
    public int boundingbox_left;
    public int boundingbox_width;
    public int boundingbox_height;

    public int page_number;
    public LrcWordEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads in this same order; a new field needs a line at the same
        // position in both.
        dest.writeInt(this.word_sequence);
        dest.writeString(this.word_text);
        dest.writeInt(this.cue_start_ms);
        dest.writeInt(this.cue_end_ms);
        dest.writeInt(this.boundingbox_top);
        dest.writeInt(this.boundingbox_left);
        dest.writeInt(this.boundingbox_width);
        dest.writeInt(this.boundingbox_height);
        dest.writeInt(this.page_number);
    }

    protected LrcWordEntity(Parcel in) {
        this.word_sequence = in.readInt();
        this.word_text = in.readString();
        this.cue_start_ms = in.readInt();
        this.cue_end_ms = in.readInt();
        this.boundingbox_top = in.readInt();
        this.boundingbox_left = in.readInt();
        this.boundingbox_width = in.readInt();
        this.boundingbox_height = in.readInt();
        this.page_number = in.readInt();
    }

    public static final Creator<LrcWordEntity> CREATOR = new Creator<LrcWordEntity>() {
        @Override
        public LrcWordEntity createFromParcel(Parcel source) {
            return new LrcWordEntity(source);
        }

        @Override
        public LrcWordEntity[] newArray(int size) {
            return new LrcWordEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
