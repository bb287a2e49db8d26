/*
 * Bundles a selection of web words with subject, book, catalog, source, grade and volume settings
 * for opening the word selection page, and moves it across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk all thirteen fields in one fixed order, so a field
 * added to one must be added at the same position in the other. CREATOR is the entry point the
 * platform uses to rebuild it.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 背识词选择页面跳转实体
 * 包名: com.pelbelor.xxxx.aphone.qiaokao.entity
 */
public class SkipWordSelectEntity implements Parcelable {

    /**
     * Values for type; any other int is still written and read back unchanged.
     */
    public static final int SKIP_TYPE_PRACTICE = 1;     // 识词练习
    public static final int SKIP_TYPE_LISTEN = 2;       // 听写练习

    public List<WebWordInfo> words;
    public int type;
    /**
     * subjectId and subject_id, like bookId and book_id, are separate fields parcelled one after
     * the other; setting one leaves the other untouched.
     */
    public int subjectId;
    public int subject_id;
    public int bookId;
    public int book_id;
    public String title;
    public int catalog_id;
    public int modelId;
    public int questionSource;
    public int favorSource;
    public int grade;
    public int volume;

    public SkipWordSelectEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.words);
        dest.writeInt(this.type);
        dest.writeInt(this.subjectId);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.bookId);
        dest.writeInt(this.book_id);
        dest.writeString(this.title);
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.modelId);
        dest.writeInt(this.questionSource);
        dest.writeInt(this.favorSource);
        dest.writeInt(this.grade);
        dest.writeInt(this.volume);
    }

    protected SkipWordSelectEntity(Parcel in) {
        // Each WebWordInfo element is rebuilt through its own CREATOR, which reads that word's
        // fields in its own fixed order.
        this.words = in.createTypedArrayList(WebWordInfo.CREATOR);
        this.type = in.readInt();
        this.subjectId = in.readInt();
        this.subject_id = in.readInt();
        this.bookId = in.readInt();
        this.book_id = in.readInt();
        this.title = in.readString();
        this.catalog_id = in.readInt();
        this.modelId = in.readInt();
        this.questionSource = in.readInt();
        this.favorSource = in.readInt();
        this.grade = in.readInt();
        this.volume = in.readInt();
    }

    public static final Creator<SkipWordSelectEntity> CREATOR = new Creator<SkipWordSelectEntity>() {
        @Override
        public SkipWordSelectEntity createFromParcel(Parcel source) {
            return new SkipWordSelectEntity(source);
        }

        @Override
        public SkipWordSelectEntity[] newArray(int size) {
            return new SkipWordSelectEntity[size];
        }
    };
}
