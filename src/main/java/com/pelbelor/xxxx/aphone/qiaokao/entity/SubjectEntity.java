/*
 * Pairs a subject code with its display name and carries them across Android components as a
 * Parcelable, writing the int before the string and reading them back in that same order; CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectEntity implements Parcelable {
    public int subject;
    public String subject_name;

    public SubjectEntity() {
    }

    protected SubjectEntity(Parcel in) {
        subject = in.readInt();
        subject_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subject);
        dest.writeString(this.subject_name);
    }

    /**
     * Stores the given name in subject_name, so both constructors fill the same two fields.
     */
    public SubjectEntity(int subject, String subjectName) {
        this.subject = subject;
        this.subject_name = subjectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubjectEntity> CREATOR = new Creator<SubjectEntity>() {
        @Override
        public SubjectEntity createFromParcel(Parcel source) {
            return new SubjectEntity(source);
        }

        @Override
        public SubjectEntity[] newArray(int size) {
            return new SubjectEntity[size];
        }
    };
}
