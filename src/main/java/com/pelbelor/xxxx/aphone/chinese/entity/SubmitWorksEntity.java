/*
 * Carries the data for submitting a recorded work: the audio URL, result JSON and audio length,
 * plus a guid, grade_id, volumn, module_id and question_id. It is Parcelable, and its fields are
 * written and read in declaration order.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitWorksEntity implements Parcelable {


    /**
     * audio_url : jhbiupakjhoaf
     * result_json : skdwefdsf
     * audio_time : 12
     * guid : fdsafsdafsf
     * grade_id : 1
     * volumn : 1
     * module_id : 1
     * question_id : 1
     */

    public String audio_url;
    public String result_json;
    public int audio_time;
    public String guid;
    public int grade_id;
    public int volumn;
    public int module_id;
    public int question_id;

    /**
     * Leaves strings null and ints 0 until the caller sets each field.
     */
    public SubmitWorksEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings, one int, one string, then four ints. The constructor below reads that
     * exact sequence of types, since Parcel keeps no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.audio_url);
        dest.writeString(this.result_json);
        dest.writeInt(this.audio_time);
        dest.writeString(this.guid);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.volumn);
        dest.writeInt(this.module_id);
        dest.writeInt(this.question_id);
    }

    /**
     * Restores a submission from a parcel written by writeToParcel, one slot at a time in the same
     * sequence.
     */
    protected SubmitWorksEntity(Parcel in) {
        this.audio_url = in.readString();
        this.result_json = in.readString();
        this.audio_time = in.readInt();
        this.guid = in.readString();
        this.grade_id = in.readInt();
        this.volumn = in.readInt();
        this.module_id = in.readInt();
        this.question_id = in.readInt();
    }

    public static final Creator<SubmitWorksEntity> CREATOR = new Creator<SubmitWorksEntity>() {
        @Override
        public SubmitWorksEntity createFromParcel(Parcel source) {
            return new SubmitWorksEntity(source);
        }

        @Override
        public SubmitWorksEntity[] newArray(int size) {
            return new SubmitWorksEntity[size];
        }
    };
}
