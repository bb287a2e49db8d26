/*
 * One page of a picture book: page text and translations, a key sentence, the lrc timing page,
 * left and right audio paths, and image URIs for single or double-page layouts. It is both
 * Parcelable and Serializable: parceling writes every field, while Java serialization skips the
 * two transient Uris, which come back null. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description: 绘本单页实体
 */

public class ABCTimeBookPageEntity implements Parcelable, Serializable {

    // 方向
    public int orientation;
    //页内容
    public int page_no;//	页号（第几页）
    public String page_content;//	对应页的内容
    public String page_content_left;//	对应页左的内容 特殊处理 left
    public String page_content_cn_left;//	对应页左的内容中文翻译 特殊处理 left
    public String page_content_cn_right;//	对应页内容中文翻译 特殊处理 right
    public String word;// lrc解析中的关键句
    public LrcPageEntity lrc_page;
    public String audioPath;
    public String audioPathRight;// 双页书audioPath是左页 此处是右页

    // 特殊处理
    public transient Uri picUri;// 如果是纵向 此处是外部SD卡的资源地址 如果是横向 此处是左页的外部SD卡资源地址
    public transient Uri picUriRight;// 如果是横向需要加载两页 picUriRight 是右页的外部SD卡资源地址

    public ABCTimeBookPageEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order (page_content comes before page_no); the
        // constructor below mirrors it, and any new field needs a matching line at the same
        // position in both.
        dest.writeInt(this.orientation);
        dest.writeString(this.page_content);
        dest.writeInt(this.page_no);
        dest.writeString(this.word);
        // writeParcelable stores the class name with the contents, and a null lrc_page reads back
        // as null.
        dest.writeParcelable(this.lrc_page, flags);
        dest.writeString(this.audioPath);
        dest.writeString(this.audioPathRight);
        dest.writeString(this.page_content_left);
        dest.writeString(this.page_content_cn_left);
        dest.writeString(this.page_content_cn_right);
        dest.writeParcelable(this.picUri, flags);
        dest.writeParcelable(this.picUriRight, flags);
    }

    protected ABCTimeBookPageEntity(Parcel in) {
        this.orientation = in.readInt();
        this.page_content = in.readString();
        this.page_no = in.readInt();
        this.word = in.readString();
        // LrcPageEntity's class loader lets readParcelable find that class's CREATOR.
        this.lrc_page = in.readParcelable(LrcPageEntity.class.getClassLoader());
        this.audioPath = in.readString();
        this.audioPathRight = in.readString();
        this.page_content_left = in.readString();
        this.page_content_cn_left = in.readString();
        this.page_content_cn_right = in.readString();
        this.picUri = in.readParcelable(Uri.class.getClassLoader());
        this.picUriRight = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<ABCTimeBookPageEntity> CREATOR = new Creator<ABCTimeBookPageEntity>() {
        @Override
        public ABCTimeBookPageEntity createFromParcel(Parcel source) {
            return new ABCTimeBookPageEntity(source);
        }

        @Override
        public ABCTimeBookPageEntity[] newArray(int size) {
            return new ABCTimeBookPageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
