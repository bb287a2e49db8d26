/*
 * Request model for collecting or uncollecting a word, video or article, with constants naming the
 * type, collected-state and source codes that the int fields take. It also carries the book,
 * module, page guid and catalog titles of the place where the item was collected. It implements
 * Parcelable, so the whole request can be written to a Parcel and rebuilt field for field.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqCollection implements Parcelable {
    /**
     * Values for the type field.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ARTICLE = 3;

    /**
     * Values for the if_collection field.
     */
    public static final int NO_COLLECTION = 0;
    public static final int HAS_COLLECTION = 1;

    //单词跟读助手
    public static final int SOURCE_WORD_SPEAK = 2;
    /**
     * Source codes for the source field. The declarations are not in numeric order, and together
     * they cover 1 through 6.
     */
    public static final int SOURCE_VIDEO_DIGITAL = 4;
    public static final int SOURCE_VIDEO_DIFFICULT = 5;
    public static final int SOURCE_ARTICLE = 6;
    public static final int SOURCE_WORD_DIGITAL = 1;
    public static final int SOURCE_WORD_DICTIONARY = 3;

    /**
     * 收藏类型 1: 收藏单词 ; 2:收藏视频;3:收藏课文
     */
    public int type;
    /**
     * 收藏来源 1 单元数字教材 2 单词跟读助手（不需要传book_id和model_id） 4 视频单元数字教材  5 视频难点 6 阅读系统
     */
    public int source;
    /**
     * 跟读助手：单词id  资源id：视频id 课文: 书籍id
     */
    public int resource_id;
    /**
     * 单词内容 类型3不需要
     */
    public String resource_content;
    /**
     * 进入收藏的当前对应书本或阅读id
     */
    public int book_id;

    /**
     * 模块id
     */
    public int model_id;

    /**
     * 当前页面模块的guid用于判断是否加入收藏
     */
    public String guid;

    /**
     * 一级菜单
     */
    public String first_catalog_content;

    /**
     * 二级菜单
     */
    public String last_catalog_content;

    /**
     * 该收藏信息是否收藏过 1表示已收藏  0表示未收藏
     */
    public int if_collection;

    /**
     * 取消收藏时候需要传的收藏id
     */
    public int collection_id;

    /**
     * 是否是猜你喜欢跳转
     */
    public int from;

    /**
     * 收藏资源来源于哪个页面
     */
    public int position;

    /**
     * Ints start at 0 and strings at null, so a new request has if_collection equal to
     * NO_COLLECTION.
     */
    public ReqCollection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen fields are written in a fixed order that the Parcel constructor repeats
        // exactly. A new field must be appended at the same position in both methods, or each read
        // after it takes another field's bytes.
        dest.writeInt(this.type);
        dest.writeInt(this.source);
        dest.writeInt(this.resource_id);
        dest.writeString(this.resource_content);
        dest.writeInt(this.book_id);
        dest.writeInt(this.model_id);
        dest.writeString(this.guid);
        dest.writeString(this.first_catalog_content);
        dest.writeString(this.last_catalog_content);
        dest.writeInt(this.if_collection);
        dest.writeInt(this.collection_id);
        dest.writeInt(this.from);
        dest.writeInt(this.position);
    }

    protected ReqCollection(Parcel in) {
        this.type = in.readInt();
        this.source = in.readInt();
        this.resource_id = in.readInt();
        this.resource_content = in.readString();
        this.book_id = in.readInt();
        this.model_id = in.readInt();
        this.guid = in.readString();
        this.first_catalog_content = in.readString();
        this.last_catalog_content = in.readString();
        this.if_collection = in.readInt();
        this.collection_id = in.readInt();
        this.from = in.readInt();
        this.position = in.readInt();
    }

    /**
     * Parcel uses createFromParcel to rebuild a request and newArray to size typed arrays.
     */
    public static final Creator<ReqCollection> CREATOR = new Creator<ReqCollection>() {
        @Override
        public ReqCollection createFromParcel(Parcel source) {
            return new ReqCollection(source);
        }

        @Override
        public ReqCollection[] newArray(int size) {
            return new ReqCollection[size];
        }
    };
}
