/*
 * Parcelable carrier for a live session's id, title, template and subject id, so it can travel in
 * Android Intents and Bundles. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveSkipEntity implements Parcelable {
    public int live_id;
    public String title;
    public int template;

    public int subject_id;//科目id

    /**
     * Leaves template and subject_id at 0.
     */
    public LiveSkipEntity(int live_id, String title) {
        this.live_id = live_id;
        this.title = title;
    }

    public LiveSkipEntity(int live_id, String title, int template, int subject_id) {
        this.live_id = live_id;
        this.title = title;
        this.template = template;
        this.subject_id = subject_id;
    }

    public LiveSkipEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes live_id, title, template and subject_id in that order. A new field must go at the
     * same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.live_id);
        dest.writeString(this.title);
        dest.writeInt(this.template);
        dest.writeInt(this.subject_id);
    }

    /**
     * Reads the fields back in write order; any mismatch would shift values into the wrong fields.
     */
    protected LiveSkipEntity(Parcel in) {
        this.live_id = in.readInt();
        this.title = in.readString();
        this.template = in.readInt();
        this.subject_id = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<LiveSkipEntity> CREATOR = new Parcelable.Creator<LiveSkipEntity>() {
        @Override
        public LiveSkipEntity createFromParcel(Parcel source) {
            return new LiveSkipEntity(source);
        }

        @Override
        public LiveSkipEntity[] newArray(int size) {
            return new LiveSkipEntity[size];
        }
    };
}
