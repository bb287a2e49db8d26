/*
 * Bundles a question set response: an audio URL, reward counters, a remark, the list of questions
 * and a list of submitted works. It is Parcelable. Scalars are flattened first, then both lists
 * are flattened through the element classes' CREATORs, in the same sequence on writing and
 * reading.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SentenceQuestionEntity implements Parcelable
{

    public String audio_url;
    public int pine_cone;
    public String remark;
    public int gold;
    public List<SentenceQuestionListEntity> question_list;
    public List<WorksListBean> works_list;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.audio_url);
        dest.writeInt(this.pine_cone);
        dest.writeString(this.remark);
        // question_list goes before works_list. The constructor reads them in that sequence, each
        // with its own element CREATOR.
        dest.writeTypedList(this.question_list);
        dest.writeTypedList(this.works_list);
    }

    public SentenceQuestionEntity()
    {
    }

    protected SentenceQuestionEntity(Parcel in)
    {
        this.audio_url = in.readString();
        this.pine_cone = in.readInt();
        this.remark = in.readString();
        // Each list comes back null if it was null when written, and empty if it was empty.
        this.question_list = in.createTypedArrayList(SentenceQuestionListEntity.CREATOR);
        this.works_list = in.createTypedArrayList(WorksListBean.CREATOR);
    }

    public static final Creator<SentenceQuestionEntity> CREATOR = new Creator<SentenceQuestionEntity>()
    {
        @Override
        public SentenceQuestionEntity createFromParcel(Parcel source)
        {
            return new SentenceQuestionEntity(source);
        }

        @Override
        public SentenceQuestionEntity[] newArray(int size)
        {
            return new SentenceQuestionEntity[size];
        }
    };
}
