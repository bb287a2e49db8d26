/*
 * Bundles what a word practice screen needs: title, word list, dictation delay, function and
 * practice types, book and knowledge ids, and a guid. It moves this data between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order, which differs from the declaration order.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩法跳transtion 数据
 */
public class SkipWebWordInfo implements Parcelable {

    /**
     * 功能类型 1听说模块
     */
    public static final int FUNCTION_TYPE_LISTEN_SPEAK = 1;

    public String title;//界面标题

    public List<WebWordInfo> wordInfoList;//单词信息

    public int dictationDelayTime;//听写消失延迟,默认0,即无消失

    public int functionType; //功能类型

    public int book_id;

    public int knowledge_id;

    public String guid;

    public int practiceType; //练习类型


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is wordInfoList, dictationDelayTime, title, practiceType, book_id,
        // knowledge_id, functionType, guid. A new field must go in at the same position here and
        // in the Parcel constructor, or every later value is read into the wrong field.
        dest.writeList(this.wordInfoList);
        dest.writeInt(this.dictationDelayTime);
        dest.writeString(this.title);
        dest.writeInt(this.practiceType);
        dest.writeInt(this.book_id);
        dest.writeInt(this.knowledge_id);
        dest.writeInt(this.functionType);
        dest.writeString(this.guid);
    }

    public SkipWebWordInfo() {
    }

    protected SkipWebWordInfo(Parcel in) {
        // A fresh list is always built before reading, so wordInfoList is non-null after
        // unparceling. WebWordInfo's class loader is passed so its elements can be recreated.
        this.wordInfoList = new ArrayList<WebWordInfo>();
        in.readList(this.wordInfoList, WebWordInfo.class.getClassLoader());
        this.dictationDelayTime = in.readInt();
        this.title = in.readString();
        this.practiceType = in.readInt();
        this.book_id = in.readInt();
        this.knowledge_id = in.readInt();
        this.functionType = in.readInt();
        this.guid = in.readString();
    }

    public static final Creator<SkipWebWordInfo> CREATOR = new Creator<SkipWebWordInfo>() {
        @Override
        public SkipWebWordInfo createFromParcel(Parcel source) {
            return new SkipWebWordInfo(source);
        }

        @Override
        public SkipWebWordInfo[] newArray(int size) {
            return new SkipWebWordInfo[size];
        }
    };
}
