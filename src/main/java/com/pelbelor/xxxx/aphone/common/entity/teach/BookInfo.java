/*
 * Book data that is parsed from JSON, passed between screens as a Parcelable, and shown as a
 * multi-type list item whose view type is itemType. writeToParcel and the Parcel constructor
 * handle the same 26 fields in the same order, and that order differs from the field declaration
 * order. showDivider is the only non-static field left out of the parcel.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookInfo implements Parcelable, MultiItemEntity {

    public long agency_id;
    /**
     * 书的类型，1=数字教辅，2=数字教材
     */
    public int book_type;
    public long cover_img_id;
    public String cover_img_url;
    public int cover_type;
    public String description;
    public String edition_number;
    public int grade_id;
    public String grade_name;

    /**
     * Gson fills id from either the "id" key or the "book_id" key, and writes it back out under
     * "id".
     */
    @SerializedName(value = "id", alternate = {"book_id"})
    public long id;
    public String isbn;
    public String name;
    public int page_count;
    public String press_name;
    /**
     * subject_id is a String here, so it cannot be compared directly with int subject ids.
     */
    public String subject_id;
    public String subject_name;
    public String term_name;
    public int type;
    public int volume;

    public int permission;
    public int ifPay;//是否支付（1.表示已支付 0.表示未支付）

    /**
     * 学习分布，进入书之后，点解学习记录或者学习分布
     */
    public RspDigitalTeaching.StudyRecord studyRecord;


    //===========================本地标记==================================
    public List<Integer> module_id_list;
    public List<Integer> moduleListOrder;//模块的排列顺序

    /**
     * Not written to the parcel. The field initializer still runs in the Parcel constructor, so an
     * unparceled copy always has true, whatever the sender had.
     */
    public boolean showDivider = true;
    /**
     * Returned by getItemType, which the list adapter uses to choose the layout. Unlike
     * showDivider, it survives parceling.
     */
    public int itemType;

    /**
     * 代表学习人数  --- 如果 <0 则不显示学习人数
     */
    public int studyCount;




    @Override
    public int getItemType() {
        return itemType;
    }


    public BookInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and types here are a contract with the Parcel constructor. For example, id goes
     * out with writeLong and must come back with readLong, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.agency_id);
        dest.writeInt(this.book_type);
        dest.writeLong(this.cover_img_id);
        dest.writeString(this.cover_img_url);
        dest.writeInt(this.cover_type);
        dest.writeString(this.description);
        dest.writeString(this.edition_number);
        dest.writeInt(this.grade_id);
        dest.writeString(this.grade_name);
        dest.writeLong(this.id);
        dest.writeString(this.isbn);
        dest.writeString(this.name);
        dest.writeInt(this.page_count);
        dest.writeString(this.press_name);
        dest.writeString(this.subject_id);
        dest.writeString(this.subject_name);
        dest.writeString(this.term_name);
        dest.writeInt(this.type);
        dest.writeInt(this.volume);
        // Each Integer list is written with its size first. The reader fills a new ArrayList, so a
        // null list comes back as an empty one.
        dest.writeList(this.module_id_list);
        dest.writeList(this.moduleListOrder);
        dest.writeInt(this.itemType);
        dest.writeInt(this.studyCount);
        dest.writeInt(this.permission);
        dest.writeInt(this.ifPay);
        // writeParcelable records the object's class name before its content. A null studyRecord
        // is written as null and read back as null.
        dest.writeParcelable(this.studyRecord, flags);
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them, including permission and
     * ifPay after studyCount, and studyRecord last.
     */
    protected BookInfo(Parcel in) {
        this.agency_id = in.readLong();
        this.book_type = in.readInt();
        this.cover_img_id = in.readLong();
        this.cover_img_url = in.readString();
        this.cover_type = in.readInt();
        this.description = in.readString();
        this.edition_number = in.readString();
        this.grade_id = in.readInt();
        this.grade_name = in.readString();
        this.id = in.readLong();
        this.isbn = in.readString();
        this.name = in.readString();
        this.page_count = in.readInt();
        this.press_name = in.readString();
        this.subject_id = in.readString();
        this.subject_name = in.readString();
        this.term_name = in.readString();
        this.type = in.readInt();
        this.volume = in.readInt();
        this.module_id_list = new ArrayList<Integer>();
        in.readList(this.module_id_list, Integer.class.getClassLoader());
        this.moduleListOrder = new ArrayList<Integer>();
        in.readList(this.moduleListOrder, Integer.class.getClassLoader());
        this.itemType = in.readInt();
        this.studyCount = in.readInt();
        this.permission = in.readInt();
        this.ifPay = in.readInt();
        // The class loader of StudyRecord is passed so the recorded class name can be resolved
        // when the parcel is read.
        this.studyRecord = in.readParcelable(RspDigitalTeaching.StudyRecord.class.getClassLoader());
    }

    /**
     * Android finds this creator by name, including when BookStudyInfo reads a nested BookInfo
     * with readParcelable.
     */
    public static final Creator<BookInfo> CREATOR = new Creator<BookInfo>() {
        @Override
        public BookInfo createFromParcel(Parcel source) {
            return new BookInfo(source);
        }

        @Override
        public BookInfo[] newArray(int size) {
            return new BookInfo[size];
        }
    };
}
