/*
 * Holds a page of works: a total count, a real name and a list of WorksListBean entries, flattened
 * in that order when parcelled.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SentenceWorkListEntity implements Parcelable
{

    /**
     * An int carried separately from works_list, so it need not equal the list's size.
     */
    public int total_num;
    public String real_name;
    public List<WorksListBean> works_list;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two scalars and then the list. The constructor depends on this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total_num);
        dest.writeString(this.real_name);
        dest.writeTypedList(this.works_list);
    }

    public SentenceWorkListEntity() {
    }

    protected SentenceWorkListEntity(Parcel in) {
        this.total_num = in.readInt();
        this.real_name = in.readString();
        // Rebuilds each entry with WorksListBean.CREATOR; a list written as null comes back null.
        this.works_list = in.createTypedArrayList(WorksListBean.CREATOR);
    }

    public static final Creator<SentenceWorkListEntity> CREATOR = new Creator<SentenceWorkListEntity>() {
        @Override
        public SentenceWorkListEntity createFromParcel(Parcel source) {
            return new SentenceWorkListEntity(source);
        }

        @Override
        public SentenceWorkListEntity[] newArray(int size) {
            return new SentenceWorkListEntity[size];
        }
    };
}
