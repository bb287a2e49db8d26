/*
 * A detail record for one submitted work. It holds the question text and answer, the audio URL and
 * length, the author's identity and location, a praise flag and counters, and the praising users
 * as a PraiseListBean list. It is Parcelable. Fields are written in declaration order with
 * praise_list last, and the list is rebuilt through PraiseListBean.CREATOR.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SentenceWorksInfoEntity implements Parcelable
{

    public String answer;
    public int audio_time;
    public String audio_url;
    public String avatar_url;
    public String city_name;
    public String content;
    public int grade_id;
    public int if_praise;
    /**
     * praise_num and praise_people_num are separate ints. Nothing here ties either one to the size
     * of praise_list.
     */
    public int praise_num;
    public int praise_people_num;
    public String province_name;
    public int question_id;
    public String real_name;
    public String title;
    public int uid;
    public List<PraiseListBean> praise_list;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The sequence mirrors the field declarations exactly. Parcel stores values by position
     * without names, so any change here must be repeated in the constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.answer);
        dest.writeInt(this.audio_time);
        dest.writeString(this.audio_url);
        dest.writeString(this.avatar_url);
        dest.writeString(this.city_name);
        dest.writeString(this.content);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.if_praise);
        dest.writeInt(this.praise_num);
        dest.writeInt(this.praise_people_num);
        dest.writeString(this.province_name);
        dest.writeInt(this.question_id);
        dest.writeString(this.real_name);
        dest.writeString(this.title);
        dest.writeInt(this.uid);
        // Written last. A null list is stored as -1 and read back as null.
        dest.writeTypedList(this.praise_list);
    }

    public SentenceWorksInfoEntity()
    {
    }

    /**
     * Reads fifteen scalars and then the list, in the same sequence writeToParcel used.
     */
    protected SentenceWorksInfoEntity(Parcel in)
    {
        this.answer = in.readString();
        this.audio_time = in.readInt();
        this.audio_url = in.readString();
        this.avatar_url = in.readString();
        this.city_name = in.readString();
        this.content = in.readString();
        this.grade_id = in.readInt();
        this.if_praise = in.readInt();
        this.praise_num = in.readInt();
        this.praise_people_num = in.readInt();
        this.province_name = in.readString();
        this.question_id = in.readInt();
        this.real_name = in.readString();
        this.title = in.readString();
        this.uid = in.readInt();
        // Each element is rebuilt through PraiseListBean.CREATOR, which reads avatar_url and then
        // uid.
        this.praise_list = in.createTypedArrayList(PraiseListBean.CREATOR);
    }

    public static final Creator<SentenceWorksInfoEntity> CREATOR = new Creator<SentenceWorksInfoEntity>()
    {
        @Override
        public SentenceWorksInfoEntity createFromParcel(Parcel source)
        {
            return new SentenceWorksInfoEntity(source);
        }

        @Override
        public SentenceWorksInfoEntity[] newArray(int size)
        {
            return new SentenceWorksInfoEntity[size];
        }
    };
}
