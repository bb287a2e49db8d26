/*
 * Per-book study data: a nested BookInfo, comment, star, collect and read values, and two module
 * id lists, sent as a Parcelable. The nested book goes through writeParcelable, so BookInfo's own
 * parcel code and CREATOR run inside this one. The write and read sequences must stay in step.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookStudyInfo implements Parcelable {

    //书籍信息
    public BookInfo book_info;

    //书籍语音评测累计次数
    public int comment_count;
    //喜爱数量
    public int comment_star_count;

    //书籍是否收藏 0:未收藏 1:收藏
    public int if_collect;
    //是否已提交语音评测 0 未提交 1 已提交
    public int if_comment;

    public int if_read;
    /**
     * Kept separately from book_info.id. Nothing in this class keeps the two values equal.
     */
    public long book_id;

    public List<Integer> module_id_list;

    /**
     * A separate list from module_id_list. Nothing here ties its positions to that list.
     */
    public List<Integer> module_id_permission_list;

    public int read_count;

    public BookStudyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested book first. The constructor must read it first too, before the ints.
        dest.writeParcelable(this.book_info, flags);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.comment_star_count);
        dest.writeInt(this.if_collect);
        dest.writeInt(this.if_comment);
        dest.writeInt(this.if_read);
        dest.writeLong(this.book_id);
        dest.writeList(this.module_id_list);
        dest.writeList(this.module_id_permission_list);
        dest.writeInt(this.read_count);
    }

    /**
     * Reads in write order: the nested BookInfo, five ints, a long, two Integer lists, then
     * read_count.
     */
    protected BookStudyInfo(Parcel in) {
        this.book_info = in.readParcelable(BookInfo.class.getClassLoader());
        this.comment_count = in.readInt();
        this.comment_star_count = in.readInt();
        this.if_collect = in.readInt();
        this.if_comment = in.readInt();
        this.if_read = in.readInt();
        this.book_id = in.readLong();
        // Each list is created before readList fills it, so both lists are non-null after
        // unparceling, even when the sender had null.
        this.module_id_list = new ArrayList<Integer>();
        in.readList(this.module_id_list, Integer.class.getClassLoader());
        this.module_id_permission_list = new ArrayList<Integer>();
        in.readList(this.module_id_permission_list, Integer.class.getClassLoader());
        this.read_count = in.readInt();
    }

    public static final Creator<BookStudyInfo> CREATOR = new Creator<BookStudyInfo>() {
        @Override
        public BookStudyInfo createFromParcel(Parcel source) {
            return new BookStudyInfo(source);
        }

        @Override
        public BookStudyInfo[] newArray(int size) {
            return new BookStudyInfo[size];
        }
    };
}
