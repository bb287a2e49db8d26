/*
 * Holds one question: its text and answer, a guid, its grade_id, volumn and module_id, and the
 * state of a recording. That state is the last audio span, the score, the recorded audio URL and a
 * result JSON string. It is Parcelable, and every field, including the ones with defaults, is
 * written and read in declaration order.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceQuestionListEntity implements Parcelable
{

    public int question_id;
    /**
     * Still written and read at the second parcel slot. Removing it means removing both the write
     * and the read at that position, or every later slot shifts.
     */
    @Deprecated
    public int pine_cone;
    public int gold;
    public String title;
    public String content;
    public String answer;
    public String guid;
    public int grade_id;
    public int volumn;
    public int module_id;
    public int last_audio_span_time;
    /**
     * Defaults to -1, a value no score of 0 or above can take. The parcel carries it unchanged, so
     * a fresh question still reads -1 after a round trip.
     */
    public int progress_score = -1;
    public String record_audio_url;
    public String result_json;
    /**
     * Defaults to false and is stored in the parcel as a single byte.
     */
    public boolean isLast = false;
    /**
     * The no-arg constructor leaves this at 180. The Parcel constructor runs this initializer too,
     * then overwrites it with the stored value.
     */
    public int oral_ratio = 180;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The sequence here mirrors the field declarations exactly. A change to one side must be
     * matched in the constructor below, since Parcel stores values by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.question_id);
        dest.writeInt(this.pine_cone);
        dest.writeInt(this.gold);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.answer);
        dest.writeString(this.guid);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.volumn);
        dest.writeInt(this.module_id);
        dest.writeInt(this.last_audio_span_time);
        dest.writeInt(this.progress_score);
        dest.writeString(this.record_audio_url);
        dest.writeString(this.result_json);
        // Stored as 1 for true and 0 for false.
        dest.writeByte((byte) (this.isLast ? 1 : 0));
        dest.writeInt(this.oral_ratio);
    }

    public SentenceQuestionListEntity()
    {
    }

    /**
     * Field initializers run before this body, so progress_score, isLast and oral_ratio first hold
     * their defaults and are then replaced by the values read from the parcel.
     */
    protected SentenceQuestionListEntity(Parcel in)
    {
        this.question_id = in.readInt();
        this.pine_cone = in.readInt();
        this.gold = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.answer = in.readString();
        this.guid = in.readString();
        this.grade_id = in.readInt();
        this.volumn = in.readInt();
        this.module_id = in.readInt();
        this.last_audio_span_time = in.readInt();
        this.progress_score = in.readInt();
        this.record_audio_url = in.readString();
        this.result_json = in.readString();
        this.isLast = in.readByte() != 0;
        this.oral_ratio = in.readInt();
    }

    public static final Creator<SentenceQuestionListEntity> CREATOR = new Creator<SentenceQuestionListEntity>()
    {
        @Override
        public SentenceQuestionListEntity createFromParcel(Parcel source)
        {
            return new SentenceQuestionListEntity(source);
        }

        @Override
        public SentenceQuestionListEntity[] newArray(int size)
        {
            return new SentenceQuestionListEntity[size];
        }
    };
}
