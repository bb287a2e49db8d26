/*
 * Represents one vocabulary item: an English word with phonetics, media links and example
 * sentences, plus fields for Chinese dictation, glossary membership and learning status, laid out
 * like the JSON sample below. It moves between Android components through Parcelable, where
 * writeToParcel and the Parcel constructor must handle the same fields in the same order; it also
 * implements Serializable. Only part of the state is parcelled. The word-relation lists,
 * questions, the meaning lists, isReview and reviewTimes are not written, so a copy rebuilt from a
 * Parcel has them as null, false or 0. The int constants name the values of learning_status and
 * if_in_glossary and the glossary actions.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.english.entity.recite.WordExampleSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordQuestionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReciteWordEntity implements Serializable, Parcelable {

    /*{
        "id": 97652, //词id
        "type_name": "名词", //词性
        "chinese_text": "果汁", //汉语释义
        "english_text": "juice", //英语词汇
        "phonetic_en": "ˈdʒu:s", //英语音标
        "phonetic_en_url": "...", //英语音标音频
        "phonetic_am": "ˈdʒuːs", //美式音标
        "phonetic_am_url": "...", //美式音标音频
        "image_url": "...", //词图片
        "thumb_image_url": "", //图片缩略图
        "audio_url": "...", //词读音音频
        "sentence_text": [
            "^There is some juice in the glass.^", //英语例句
            "^It's good for you.^",  //英语例句
            "^They sell apple juice at the farmers' market.^" //英语例句
        ],
        "sentence_chinese_text": [
            "玻璃杯里有些果汁", //例句中文释义
            "对身体有好处。",  //例句中文释义
            "农贸市场卖苹果汁" //例句中文释义
        ],
        "sentence_audio_url": [
            "...", //例句音频
            "...", //例句音频
            "..." //例句音频
        ]
    }*/
    public int id; //词id
    public String type_name;//词性
    public String chinese_text;//汉语释义
    public String english_text;//英语单词
    public String phonetic_en;//英语音标
    public String phonetic_en_url;//英语音标音频
    public String phonetic_am;//美式音标
    public String phonetic_am_url;//美式音频
    public String image_url; //词图片
    public String thumb_image_url;//词图片缩略图
    public String audio_url;
    public ArrayList<String> sentence_text;
    public ArrayList<String> sentence_chinese_text;
    public ArrayList<String> sentence_audio_url;
    /**
     * WORD_STATUS_IMPORTANT and WORD_STATUS_NORMAL below name the 1 and 0 used for key words and
     * normal words.
     */
    public int if_importance; //是否是重要单词
    public int material_id;
    public int or_id;
    public int grade;
    public int volume;
    public boolean isFromCollect;
    public int book_id;
    public String business_name;
    public ArrayList<String> knowledge_ids;
    /**
     * Starts false and is parcelled, so its value survives a Parcel round trip, unlike isReview.
     */
    public boolean isSelect = false;
    public int catalog_id;
    public String catalog_en_text;
    public int word_count;
    public int if_collect; //是否为收藏单词，本地写死的 1为收藏
    public String title; //title

    //中文听写
    public int cn_word_listen_id; //听写id
    public int courseware_id;//课件id
    public String courseware_data_url;//课件data
    public String courseware_resource_url;//课件图片等资源的url
    public String cn_word_name;//听写word
    public String cn_word_pron;//拼音
    public String cn_word_audio_url;//音频
    //单元id 1是年级的一 2是册的二 3是年级的三
    public int period;

    //词库
    public int if_in_glossary; //单词库状态,是否在单词库中，0：不存在，1：已存在
    /**
     * Its values 0 to 3 match the LEARNING_STATUS constants below; an unset field reads as 0, the
     * unstudied state.
     */
    public int learning_status; // 学习状态：0-未学习，1-已掌握，2-已模糊，3-不认识

    //词库的需求
    public boolean isNeedCommitStudy = true;
    public static final int LEARNING_STATUS_UNSTUDIED = 0;
    public static final int LEARNING_STATUS_GRASP = 1;
    public static final int LEARNING_STATUS_BLURRY = 2;
    public static final int LEARNING_STATUS_UNKNOWN = 3;

    public static final int WORD_STATUS_IMPORTANT = 1;//重点词
    public static final int WORD_STATUS_NORMAL = 0;//不是重点词

    public List<Object> en_word_etyma_resp_en_list;//单词词根,前端不需要,bean类保留
    public List<Object> en_word_formation_resp_en_list;//单词构词,前端不需要,bean类保留
    public List<Object> en_word_synonym_resp_en_list;//近反义词
    public List<Object> en_word_antonym_resp_en_list;
    public List<WordQuestionEntity> questions;//巩固题
    public List<WordMeaningEntity> en_word_meaning_en_list; // 英语词汇释义和单词组长

    public static final int GLOSSARY_OUT = 0;//词库状态不存在
    public static final int GLOSSARY_IN = 1;//词库状态存在

    /**
     * GLOSSARY_OUT and GLOSSARY_IN describe the state in if_in_glossary, while GLOSSARY_ADD and
     * GLOSSARY_REMOVE reuse 0 and 1 for actions. The two pairs must not be swapped for each other:
     * 0 means absent as a state but add as an action.
     */
    public static final int GLOSSARY_ADD = 0;//添加到词库
    public static final int GLOSSARY_REMOVE = 1;//从词库移除

    public static final int GLOSSARY_NO_ACTION = 0;//不是重新复习
    /**
     * isReview and reviewTimes are not parcelled, so in a copy rebuilt from a Parcel they reset to
     * false and 0.
     */
    public boolean isReview;//是否是重新复习
    public int reviewTimes;//复习次数
    public List<WordExampleSentenceEntity> en_word_meaning_sentence_en_list;//例句信息

    /**
     * Parcelable needs this to rebuild instances. createFromParcel hands the Parcel to the
     * protected constructor, which reads the fields in write order, and newArray allocates a typed
     * array of the given size with null slots.
     */
    public static final Parcelable.Creator<ReciteWordEntity> CREATOR = new Parcelable.Creator<ReciteWordEntity>() {
        @Override
        public ReciteWordEntity createFromParcel(Parcel in) {
            return new ReciteWordEntity(in);
        }

        @Override
        public ReciteWordEntity[] newArray(int size) {
            return new ReciteWordEntity[size];
        }
    };
    /**
     * Declared with the example-sentence element type, like en_word_meaning_sentence_en_list;
     * neither list is parcelled or printed.
     */
    public List<WordExampleSentenceEntity> en_word_relationship_resp_en_list;//词语关系

    /**
     * Sets only the Chinese text, the English text and the audio URL. Every other field keeps its
     * declared default, so isNeedCommitStudy is true and the lists are null.
     */
    public ReciteWordEntity(String chinese_text, String english_text, String audio_url) {
        this.chinese_text = chinese_text;
        this.english_text = english_text;
        this.audio_url = audio_url;
    }


    @Override
    public String toString() {
        // Prints the identity, media, sentence-list, catalog and dictation fields, but leaves out
        // isNeedCommitStudy, if_in_glossary, learning_status, isReview, reviewTimes and the object
        // lists.
        return "ReciteWordEntity{" +
                "id=" + id +
                ", type_name='" + type_name + '\'' +
                ", chinese_text='" + chinese_text + '\'' +
                ", english_text='" + english_text + '\'' +
                ", phonetic_en='" + phonetic_en + '\'' +
                ", phonetic_en_url='" + phonetic_en_url + '\'' +
                ", phonetic_am='" + phonetic_am + '\'' +
                ", phonetic_am_url='" + phonetic_am_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", thumb_image_url='" + thumb_image_url + '\'' +
                ", audio_url='" + audio_url + '\'' +
                ", sentence_text=" + sentence_text +
                ", sentence_chinese_text=" + sentence_chinese_text +
                ", sentence_audio_url=" + sentence_audio_url +
                ", if_importance=" + if_importance +
                ", material_id=" + material_id +
                ", or_id=" + or_id +
                ", grade=" + grade +
                ", volume=" + volume +
                ", isFromCollect=" + isFromCollect +
                ", book_id=" + book_id +
                ", business_name='" + business_name + '\'' +
                ", knowledge_ids=" + knowledge_ids +
                ", isSelect=" + isSelect +
                ", catalog_id=" + catalog_id +
                ", catalog_en_text='" + catalog_en_text + '\'' +
                ", word_count=" + word_count +
                ", if_collect=" + if_collect +
                ", title='" + title + '\'' +
                ", cn_word_listen_id=" + cn_word_listen_id +
                ", courseware_id=" + courseware_id +
                ", courseware_data_url='" + courseware_data_url + '\'' +
                ", courseware_resource_url='" + courseware_resource_url + '\'' +
                ", cn_word_name='" + cn_word_name + '\'' +
                ", cn_word_pron='" + cn_word_pron + '\'' +
                ", cn_word_audio_url='" + cn_word_audio_url + '\'' +
                ", period=" + period +
                '}';
    }

    /**
     * Leaves every field at its declared default, with isSelect false and isNeedCommitStudy true.
     */
    public ReciteWordEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads in exactly this
        // sequence with matching types, so adding, removing or moving a line here without the same
        // change there shifts every later field. Example: writing period before cn_word_audio_url
        // would make the reader take period's int as that string.
        dest.writeInt(this.id);
        dest.writeString(this.type_name);
        dest.writeString(this.chinese_text);
        dest.writeString(this.english_text);
        dest.writeString(this.phonetic_en);
        dest.writeString(this.phonetic_en_url);
        dest.writeString(this.phonetic_am);
        dest.writeString(this.phonetic_am_url);
        dest.writeString(this.image_url);
        dest.writeString(this.thumb_image_url);
        dest.writeString(this.audio_url);
        // String lists use writeStringList, paired with createStringArrayList on the read side.
        dest.writeStringList(this.sentence_text);
        dest.writeStringList(this.sentence_chinese_text);
        dest.writeStringList(this.sentence_audio_url);
        dest.writeInt(this.if_importance);
        dest.writeInt(this.material_id);
        dest.writeInt(this.or_id);
        dest.writeInt(this.grade);
        dest.writeInt(this.volume);
        // Each boolean goes out as a byte of 1 or 0 and comes back as true for any nonzero byte.
        dest.writeByte(this.isFromCollect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.book_id);
        dest.writeString(this.business_name);
        dest.writeStringList(this.knowledge_ids);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.catalog_id);
        dest.writeString(this.catalog_en_text);
        dest.writeInt(this.word_count);
        dest.writeInt(this.if_collect);
        dest.writeString(this.title);
        dest.writeByte(this.isNeedCommitStudy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cn_word_listen_id);
        dest.writeInt(this.courseware_id);
        dest.writeString(this.courseware_data_url);
        dest.writeString(this.courseware_resource_url);
        dest.writeString(this.cn_word_name);
        dest.writeString(this.cn_word_pron);
        dest.writeString(this.cn_word_audio_url);
        dest.writeInt(this.period);
        dest.writeInt(this.if_in_glossary);
        // learning_status is the last value written; any new parcelled field goes after it, on
        // both sides.
        dest.writeInt(this.learning_status);
    }

    protected ReciteWordEntity(Parcel in) {
        // The reads below replace both values, so after a Parcel round trip they hold whatever the
        // sender had.
        this.isSelect = false;
        this.isNeedCommitStudy = true;
        this.id = in.readInt();
        this.type_name = in.readString();
        this.chinese_text = in.readString();
        this.english_text = in.readString();
        this.phonetic_en = in.readString();
        this.phonetic_en_url = in.readString();
        this.phonetic_am = in.readString();
        this.phonetic_am_url = in.readString();
        this.image_url = in.readString();
        this.thumb_image_url = in.readString();
        this.audio_url = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt copy does not share its
        // lists with the sender's object.
        this.sentence_text = in.createStringArrayList();
        this.sentence_chinese_text = in.createStringArrayList();
        this.sentence_audio_url = in.createStringArrayList();
        this.if_importance = in.readInt();
        this.material_id = in.readInt();
        this.or_id = in.readInt();
        this.grade = in.readInt();
        this.volume = in.readInt();
        this.isFromCollect = in.readByte() != 0;
        this.book_id = in.readInt();
        this.business_name = in.readString();
        this.knowledge_ids = in.createStringArrayList();
        this.isSelect = in.readByte() != 0;
        this.catalog_id = in.readInt();
        this.catalog_en_text = in.readString();
        this.word_count = in.readInt();
        this.if_collect = in.readInt();
        this.title = in.readString();
        // isNeedCommitStudy sits between title and cn_word_listen_id in both methods and must stay
        // in that slot.
        this.isNeedCommitStudy = in.readByte() != 0;
        this.cn_word_listen_id = in.readInt();
        this.courseware_id = in.readInt();
        this.courseware_data_url = in.readString();
        this.courseware_resource_url = in.readString();
        this.cn_word_name = in.readString();
        this.cn_word_pron = in.readString();
        this.cn_word_audio_url = in.readString();
        this.period = in.readInt();
        this.if_in_glossary = in.readInt();
        this.learning_status = in.readInt();
    }
}
