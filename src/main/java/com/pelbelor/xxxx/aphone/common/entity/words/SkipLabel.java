/*
 * Parameters for jumping to a label page: a label type code and a notebook record id. It has
 * chaining setters and Parcelable support, so the pair can pass through a Parcel.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @function 跳转标签的参数实体
 */
public class SkipLabel implements Parcelable {
    /**
     * 跳转标签类型  1 英语单词  2听写 3名词 4易错 5语句 6字
     */
    public int type;
    /**
     * 该条记录在单词本的id
     */
    public int record_id;

    /**
     * Both setters return this, so new SkipLabel().setType(1).setRecord_id(4606) builds a label in
     * one expression.
     */
    public SkipLabel setRecord_id(int record_id) {
        this.record_id = record_id;
        return this;
    }

    public SkipLabel setType(int type) {
        this.type = type;
        return this;
    }

    public SkipLabel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, then record_id; the Parcel constructor reads them in the same order.
        dest.writeInt(this.type);
        dest.writeInt(this.record_id);
    }

    protected SkipLabel(Parcel in) {
        this.type = in.readInt();
        this.record_id = in.readInt();
    }

    public static final Creator<SkipLabel> CREATOR = new Creator<SkipLabel>() {
        @Override
        public SkipLabel createFromParcel(Parcel source) {
            return new SkipLabel(source);
        }

        @Override
        public SkipLabel[] newArray(int size) {
            return new SkipLabel[size];
        }
    };
}
