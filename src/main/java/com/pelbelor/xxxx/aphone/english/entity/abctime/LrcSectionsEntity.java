/*
 * One key-sentence section of an lrc page: its sequence number, text, audio file name and the list
 * of word entries that split the sentence, parceled field by field in a fixed order.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Description: lrc段落实体
 */

public class LrcSectionsEntity implements Parcelable, Serializable {

    public int section_sequence; // 第几段落
    public String text;// 关键句
    public String audio_filename;
    public List<LrcWordEntity> words;// 关键句分割单词位置信息

    public LrcSectionsEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (an int, two strings, then the typed word list) is the order the parcel
        // constructor reads; swapping text and audio_filename on only one side would silently
        // exchange their values.
        dest.writeInt(this.section_sequence);
        dest.writeString(this.text);
        dest.writeString(this.audio_filename);
        dest.writeTypedList(this.words);
    }

    protected LrcSectionsEntity(Parcel in) {
        this.section_sequence = in.readInt();
        this.text = in.readString();
        this.audio_filename = in.readString();
        this.words = in.createTypedArrayList(LrcWordEntity.CREATOR);
    }

    public static final Creator<LrcSectionsEntity> CREATOR = new Creator<LrcSectionsEntity>() {
        @Override
        public LrcSectionsEntity createFromParcel(Parcel source) {
            return new LrcSectionsEntity(source);
        }

        @Override
        public LrcSectionsEntity[] newArray(int size) {
            return new LrcSectionsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
