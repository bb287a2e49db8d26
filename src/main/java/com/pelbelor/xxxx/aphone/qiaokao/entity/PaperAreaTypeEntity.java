/*
 * Carries a province code and name across Android Parcel boundaries. writeToParcel writes the code
 * and then the name, and both the Parcel constructor used by CREATOR and readFromParcel read them
 * back in that same order.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperAreaTypeEntity implements Parcelable {

    /**
     * province_code :
     * province_name :
     */

    public String province_code;
    public String province_name;

    public PaperAreaTypeEntity() {
    }

    /**
     * Refills an existing instance from a Parcel. It must keep the read order of writeToParcel and
     * the Parcel constructor, or code and name come back swapped.
     */
    public void readFromParcel(Parcel in) {
        this.province_code = in.readString();
        this.province_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province_code);
        dest.writeString(this.province_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PaperAreaTypeEntity(Parcel in) {
        this.province_code = in.readString();
        this.province_name = in.readString();
    }

    public static final Creator<PaperAreaTypeEntity> CREATOR = new Creator<PaperAreaTypeEntity>() {
        @Override
        public PaperAreaTypeEntity createFromParcel(Parcel source) {
            return new PaperAreaTypeEntity(source);
        }

        @Override
        public PaperAreaTypeEntity[] newArray(int size) {
            return new PaperAreaTypeEntity[size];
        }
    };
}
