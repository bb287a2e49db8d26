/*
 * One page of lrc timing data: a page number and its ordered sections, parceled as an int followed
 * by a typed list.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Description: lrc单页实体
 */

public class LrcPageEntity implements Parcelable, Serializable {


    public int page_number;
    public List<LrcSectionsEntity> sections;

    public LrcPageEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.page_number);
        // writeTypedList writes the element count and then each section through its own
        // writeToParcel; a null list is written as -1 and comes back null from
        // createTypedArrayList.
        dest.writeTypedList(this.sections);
    }

    protected LrcPageEntity(Parcel in) {
        this.page_number = in.readInt();
        this.sections = in.createTypedArrayList(LrcSectionsEntity.CREATOR);
    }

    public static final Creator<LrcPageEntity> CREATOR = new Creator<LrcPageEntity>() {
        @Override
        public LrcPageEntity createFromParcel(Parcel source) {
            return new LrcPageEntity(source);
        }

        @Override
        public LrcPageEntity[] newArray(int size) {
            return new LrcPageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
