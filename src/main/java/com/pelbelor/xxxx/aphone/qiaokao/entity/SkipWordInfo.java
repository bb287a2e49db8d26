/*
 * Carries a word list and the settings for opening the word recitation or recognition page, and
 * passes them between Android components as a Parcelable; the Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 跳转到背/识词页面
 * 包名: com.pelbelor.xxxx.aphone.qiaokao.entity
 */
public class SkipWordInfo implements Parcelable {
    public static final int FUNCTION_TYPE_LISTEN_SPEAK = 1; //听说
    public List<WordInfo> wordInfoList;
    public int dictationDelayTime;
    public String title;
    public int practiceType;
    public int book_id;
    public int knowledge_id;
    public int functionType;
    public String guid;

    public SkipWordInfo() {
    }

    protected SkipWordInfo(Parcel in) {
        // The read order must match writeToParcel field for field; a null list written by
        // writeTypedList comes back as null here, and each element is rebuilt through
        // WordInfo.CREATOR.
        wordInfoList = in.createTypedArrayList(WordInfo.CREATOR);
        dictationDelayTime = in.readInt();
        title = in.readString();
        practiceType = in.readInt();
        book_id = in.readInt();
        knowledge_id = in.readInt();
        functionType = in.readInt();
        guid = in.readString();
    }

    public SkipWordInfo(List<WordInfo> wordInfoList, int dictationDelayTime) {
        this.wordInfoList = wordInfoList;
        this.dictationDelayTime = dictationDelayTime;
    }

    /**
     * Returns this so a title can be chained onto a constructor call, e.g. new SkipWordInfo(list,
     * 3).setTitle(t).
     */
    public SkipWordInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public static final Creator<SkipWordInfo> CREATOR = new Creator<SkipWordInfo>() {
        @Override
        public SkipWordInfo createFromParcel(Parcel in) {
            return new SkipWordInfo(in);
        }

        @Override
        public SkipWordInfo[] newArray(int size) {
            return new SkipWordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(wordInfoList);
        dest.writeInt(dictationDelayTime);
        dest.writeString(title);
        dest.writeInt(practiceType);
        dest.writeInt(book_id);
        dest.writeInt(knowledge_id);
        dest.writeInt(functionType);
        dest.writeString(guid);
    }
}
