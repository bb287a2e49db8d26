/*
 * Models one word handed from an H5 page to Android, with its spelling, phonetics, media links,
 * importance and collection flags, and two nested lists of meanings and phrase meanings. The word
 * and both nested bean types travel as Parcelables: writeToParcel and the Parcel constructors go
 * field by field in one fixed order, and each CREATOR rebuilds instances through those
 * constructors. The two meaning lists use the generic writeList and readList pair rather than
 * typed lists, so the reader needs a class loader to locate each bean's CREATOR.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: h5传给android的词bean
 */
public class WebWordInfo implements Parcelable {

    public int id;                          // 词汇id
    public String english_text;             // 英文词
    public String phonetic_en;              // 英文音标
    public String phonetic_en_url;          // 英文音标音频
    public String phonetic_am;              // 美式音标
    public String phonetic_am_url;          // 美式音频
    public String image_url;                // 词汇原图
    public String thumb_image_url;          // 词汇缩略图
    public String audio_url;                // 词汇音频
    /**
     * if_importance and if_collection are ints holding 0 or 1, while isCollection and checked
     * below are booleans parcelled as single bytes.
     */
    public int if_importance;               // 是否重点 0非重点 1重点
    public int if_collection;               // 是否收藏词汇 0没有 1收藏
    public List<EnWordMeaningEnListBean> en_word_meaning_en_list;                            // 中英词义
    public List<EnWordMeaningSentenceEnListBean> en_word_meaning_sentence_en_list;            // 词组词义
    public boolean isCollection;            // 识词上传时 上传服务区时的收藏状态
    public boolean checked;                 // 是否选中
    public String changedMeaning;           // 根据单词获取的词义

    public WebWordInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(english_text);
        dest.writeString(phonetic_en);
        dest.writeString(phonetic_en_url);
        dest.writeString(phonetic_am);
        dest.writeString(phonetic_am_url);
        dest.writeString(image_url);
        dest.writeString(thumb_image_url);
        dest.writeString(audio_url);
        dest.writeInt(if_importance);
        dest.writeInt(if_collection);
        // writeList tags each element with its type so that readList can rebuild it; this format
        // differs from writeTypedList, so the reader must use readList as well.
        dest.writeList(en_word_meaning_en_list);
        dest.writeList(en_word_meaning_sentence_en_list);
        // Booleans go out as 1 or 0 bytes; the order here is checked, changedMeaning, then
        // isCollection, and the constructor must read them in that same order.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.changedMeaning);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
    }

    protected WebWordInfo(Parcel in) {
        this.id = in.readInt();
        this.english_text = in.readString();
        this.phonetic_en = in.readString();
        this.phonetic_en_url = in.readString();
        this.phonetic_am = in.readString();
        this.phonetic_am_url = in.readString();
        this.image_url = in.readString();
        this.thumb_image_url = in.readString();
        this.audio_url = in.readString();
        this.if_importance = in.readInt();
        this.if_collection = in.readInt();
        // readList adds into an existing list, so the list is created first; a list written as
        // null therefore comes back as an empty list rather than null.
        this.en_word_meaning_en_list = new ArrayList<>();
        // The bean's class loader lets readList find EnWordMeaningEnListBean.CREATOR for each
        // element.
        in.readList(this.en_word_meaning_en_list, EnWordMeaningEnListBean.class.getClassLoader());
        this.en_word_meaning_sentence_en_list = new ArrayList<>();
        in.readList(this.en_word_meaning_sentence_en_list, EnWordMeaningSentenceEnListBean.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.checked = in.readByte() != 0;
        this.changedMeaning = in.readString();
        this.isCollection = in.readByte() != 0;
    }

    public static final Creator<WebWordInfo> CREATOR = new Creator<WebWordInfo>() {
        @Override
        public WebWordInfo createFromParcel(Parcel source) {
            return new WebWordInfo(source);
        }

        @Override
        public WebWordInfo[] newArray(int size) {
            return new WebWordInfo[size];
        }
    };

    /**
     * Part of speech and its meaning for one sense, parcelled as pos and then meaning.
     */
    public static class EnWordMeaningEnListBean implements Parcelable {

        public String pos;
        public String meaning;

        public EnWordMeaningEnListBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pos);
            dest.writeString(meaning);
        }

        protected EnWordMeaningEnListBean(Parcel in) {
            this.pos = in.readString();
            this.meaning = in.readString();
        }

        public static final Creator<EnWordMeaningEnListBean> CREATOR = new Creator<EnWordMeaningEnListBean>() {
            @Override
            public EnWordMeaningEnListBean createFromParcel(Parcel source) {
                return new EnWordMeaningEnListBean(source);
            }

            @Override
            public EnWordMeaningEnListBean[] newArray(int size) {
                return new EnWordMeaningEnListBean[size];
            }
        };
    }

    /**
     * One sentence entry with its meaning and audio link, parcelled in the order sentence,
     * meaning, audio_url.
     */
    public static class EnWordMeaningSentenceEnListBean implements Parcelable {

        public String sentence;
        public String meaning;
        public String audio_url;

        public EnWordMeaningSentenceEnListBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sentence);
            dest.writeString(meaning);
            dest.writeString(audio_url);
        }

        /**
         * Reads in the same order the writer above uses; because all three fields are strings,
         * swapping any two would silently mix up their values.
         */
        protected EnWordMeaningSentenceEnListBean(Parcel in) {
            this.sentence = in.readString();
            this.meaning = in.readString();
            this.audio_url = in.readString();
        }

        public static final Creator<EnWordMeaningSentenceEnListBean> CREATOR = new Creator<EnWordMeaningSentenceEnListBean>() {
            @Override
            public EnWordMeaningSentenceEnListBean createFromParcel(Parcel source) {
                return new EnWordMeaningSentenceEnListBean(source);
            }

            @Override
            public EnWordMeaningSentenceEnListBean[] newArray(int size) {
                return new EnWordMeaningSentenceEnListBean[size];
            }
        };
    }
}
