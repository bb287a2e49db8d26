/*
 * Holds one module inside a catalog entry, with its id, title, source code, study status and sort
 * value, and makes it parcelable so TrainingListEntity can nest a list of them. writeToParcel
 * writes module_id, title, source, study_status and sort in that order, the Parcel constructor
 * reads them back in the same order, and CREATOR builds instances from a Parcel. Any new field
 * must be inserted at the same position in both places.
 */
package com.pelbelor.xxxx.aphone.english.entity.training;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingModuleEntity implements Parcelable{

    private int module_id;
    private String title;
    private int source;
    private int study_status;
    private int sort;

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStudy_status() {
        return study_status;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence int, string, int, int, int is the format the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.module_id);
        dest.writeString(this.title);
        dest.writeInt(this.source);
        dest.writeInt(this.study_status);
        dest.writeInt(this.sort);
    }

    public TrainingModuleEntity() {
    }

    /**
     * Reads exactly the sequence written by writeToParcel; a null title comes back as null.
     */
    protected TrainingModuleEntity(Parcel in) {
        this.module_id = in.readInt();
        this.title = in.readString();
        this.source = in.readInt();
        this.study_status = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * Used by TrainingListEntity when it rebuilds its module list through createTypedArrayList.
     */
    public static final Parcelable.Creator<TrainingModuleEntity> CREATOR = new Parcelable.Creator<TrainingModuleEntity>() {
        @Override
        public TrainingModuleEntity createFromParcel(Parcel source) {
            return new TrainingModuleEntity(source);
        }

        @Override
        public TrainingModuleEntity[] newArray(int size) {
            return new TrainingModuleEntity[size];
        }
    };
}
