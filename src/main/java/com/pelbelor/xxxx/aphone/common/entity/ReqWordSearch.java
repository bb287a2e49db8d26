/*
 * Request data for a word search, sent between Android components as a Parcelable. Callers build
 * it with a constructor and chain the setters; each setter assigns one field and returns the same
 * instance. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so a new field must be added at the same position in both methods. The fields position,
 * favorSource, from and word_ids have no setter and are assigned directly.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReqWordSearch implements Parcelable {
    public static final int FROM_MY_COLLECTION_LIST = 1;
    public static final int FROM_MY_WEB = 2;

    public static final int TYPE_ENG_DICTIONARL = 1;
    public static final int TYPE_ENG_LISTEN = 2;
    public static final int TYPE_ENG_SINGLE_WORD = 3;
    public static final int SKIP_FROM_CN_NOTEBOOK = 4;
    public static final int SKIP_FROM_ENG_NOTEBOOK = 5;

    public String query;
    public int word_id;//搜索好多（1）
    public int wordPosition;
    public int[] wordIds; //自定义字请求翻译数据用(1,2,3,4,5)
    public int position;
    public int type; //搜索单词类型
    public int record_id;

    public int favorSource;
    public List<Integer> word_ids; // 词库搜索删除用

    public int from;//From 1 打开，2 修改为收藏，3， 修改为 非收藏
    public static final int LEVEL_QK = 2;

    public ReqWordSearch() {
    }

    public ReqWordSearch(String query) {
        this.query = query;
    }

    /**
     * Returns this so that calls can be chained, for example new
     * ReqWordSearch(q).setType(TYPE_ENG_LISTEN).setWordId(5).setRecordId(7).
     */
    public ReqWordSearch setRecordId(int record_id) {
        this.record_id = record_id;
        return this;
    }

    public ReqWordSearch setType(int type) {
        this.type = type;
        return this;
    }

    public ReqWordSearch setWordId(int word_id) {
        this.word_id = word_id;
        return this;
    }

    /**
     * Stores the caller's array reference, not a copy, so later writes to that array also show up
     * in this request.
     */
    public ReqWordSearch setWordIds(int[] wordIds) {
        this.wordIds = wordIds;
        return this;
    }


    public ReqWordSearch setWordPosition(int wordPosition) {
        this.wordPosition = wordPosition;
        return this;
    }

    /**
     * The read order must match writeToParcel: a string, two ints, an int array, three ints, a
     * list, then two ints. Reading one value out of order shifts every value after it.
     */
    protected ReqWordSearch(Parcel in) {
        query = in.readString();
        word_id = in.readInt();
        wordPosition = in.readInt();
        wordIds = in.createIntArray();
        position = in.readInt();
        type = in.readInt();
        record_id = in.readInt();
        // A new list is assigned before readList fills it, so word_ids is never null after
        // unparceling, though it may be empty.
        word_ids = new ArrayList<Integer>();
        in.readList(word_ids, Integer.class.getClassLoader());
        favorSource = in.readInt();
        from = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeInt(word_id);
        dest.writeInt(wordPosition);
        dest.writeIntArray(wordIds);
        dest.writeInt(position);
        dest.writeInt(type);
        dest.writeInt(record_id);
        dest.writeList(word_ids);
        dest.writeInt(favorSource);
        dest.writeInt(from);
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<ReqWordSearch> CREATOR = new Creator<ReqWordSearch>() {
        @Override
        public ReqWordSearch createFromParcel(Parcel in) {
            return new ReqWordSearch(in);
        }

        @Override
        public ReqWordSearch[] newArray(int size) {
            return new ReqWordSearch[size];
        }
    };
}
