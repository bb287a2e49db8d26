/*
 * Carries one audio or book list entry that can hold a nested list of child entries of the same
 * type. It works as a row in an expandable multi-type list adapter: getItemType picks the row
 * layout and getLevel places it in the tree. It also implements Parcelable, writing the child list
 * first and then each field, and the Parcel constructor must read them back in that same order.
 * getName gives the display title, preferring the Chinese name over the English one.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.common.service.DownloadStatusUtil;

import java.util.List;

public class AudioListEntity extends AbstractExpandableItem<AudioListEntity> implements Parcelable, MultiItemEntity {

    /**
     * The type constants are returned as adapter view types. getItemType returns TYPE_QUALITY,
     * value 1, when menu_style does not pass the status check.
     */
    public static final int TYPE_QUALITY = 1;

    public static final int TYPE_OTHER = 2;

    // 书目资源类型
    public static final int TYPE_MEDUIM_BOOK = 3;

    public static final int TYPE_LEVEL_FIRST = 4;

    public static final int TYPE_LEVEL_SECOND = 5;

    /**
     * The child entries. They are parceled recursively through CREATOR, so every nested entry
     * follows the same field order.
     */
    public List<AudioListEntity> sub_play_list;

    public String author;
    public int id;
    public String en_name;
    public String cn_name;
    public int resource_type;
    public String cat_name;
    public int cid;
    public int cover_image_id;
    public String cover_image_url;
    public int enable_repeat_after;
    public int full_audio_id;
    public int full_audio_time;
    public String full_audio_url;
    public int lock;
    public int play_count;
    public int synopsis_audio_time;
    public int vip_audio_time;
    public String vip_audio_tip;
    public int vip_page_number;
    public int menu_style;
    public int subject_id;
    public int topic_id;
    public int level_id;
    public long add_time;

    /**
     * other adapter used
     */
    public int position = 0;
    /**
     * These selection and playing flags are UI state, but they are parceled too, so they survive
     * being passed between screens.
     */
    public boolean isSelect = false;
    public boolean isPlaying = false;

    public int series_id; // 分册id
    public int total_count; // 总个数
    public int book_id; // 书目id

    /**
     * Every entry reports level 0, the top level of the expandable tree, including the entries
     * inside sub_play_list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * When DownloadStatusUtil.isInactiveStatus accepts menu_style, that raw value becomes the view
     * type. Otherwise the row gets type 1.
     */
    @Override
    public int getItemType() {
        return DownloadStatusUtil.isInactiveStatus(menu_style) ? menu_style : TYPE_QUALITY;
    }

    /**
     * A null and an empty string are treated alike. For example, cn_name "" with en_name "Tom"
     * returns "Tom", and both null returns "".
     */
    public String getName(){
        if (cn_name == null || "".equals(cn_name)){
            if (en_name == null || "".equals(en_name)){
                return "";
            }
            return en_name;
        }
        return cn_name;
    }

    public AudioListEntity() {
    }

    /**
     * Leaves out sub_play_list, menu_style, subject_id, topic_id, level_id, add_time, series_id,
     * total_count and book_id.
     */
    @Override
    public String toString() {
        return "AudioListEntity{" +
                "author='" + author + '\'' +
                ", id=" + id +
                ", en_name='" + en_name + '\'' +
                ", cn_name='" + cn_name + '\'' +
                ", resource_type=" + resource_type +
                ", cat_name='" + cat_name + '\'' +
                ", cid=" + cid +
                ", cover_image_id=" + cover_image_id +
                ", cover_image_url='" + cover_image_url + '\'' +
                ", enable_repeat_after=" + enable_repeat_after +
                ", full_audio_id=" + full_audio_id +
                ", full_audio_time=" + full_audio_time +
                ", full_audio_url='" + full_audio_url + '\'' +
                ", lock=" + lock +
                ", play_count=" + play_count +
                ", synopsis_audio_time=" + synopsis_audio_time +
                ", vip_audio_time=" + vip_audio_time +
                ", vip_audio_tip='" + vip_audio_tip + '\'' +
                ", vip_page_number=" + vip_page_number +
                ", position=" + position +
                ", isSelect=" + isSelect +
                ", isPlaying=" + isPlaying +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested list goes first. writeTypedList writes -1 for a null list, and
     * createTypedArrayList turns that back into null. The booleans are stored as bytes 1 or 0, and
     * add_time as a long. Only the fields declared in this class are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.sub_play_list);
        dest.writeString(this.author);
        dest.writeInt(this.id);
        dest.writeString(this.en_name);
        dest.writeString(this.cn_name);
        dest.writeInt(this.resource_type);
        dest.writeString(this.cat_name);
        dest.writeInt(this.cid);
        dest.writeInt(this.cover_image_id);
        dest.writeString(this.cover_image_url);
        dest.writeInt(this.enable_repeat_after);
        dest.writeInt(this.full_audio_id);
        dest.writeInt(this.full_audio_time);
        dest.writeString(this.full_audio_url);
        dest.writeInt(this.lock);
        dest.writeInt(this.play_count);
        dest.writeInt(this.synopsis_audio_time);
        dest.writeInt(this.vip_audio_time);
        dest.writeString(this.vip_audio_tip);
        dest.writeInt(this.vip_page_number);
        dest.writeInt(this.menu_style);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.topic_id);
        dest.writeInt(this.level_id);
        dest.writeLong(this.add_time);
        dest.writeInt(this.position);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.series_id);
        dest.writeInt(this.total_count);
        dest.writeInt(this.book_id);
    }

    /**
     * This must mirror writeToParcel line for line. Each readByte that is not zero becomes true,
     * matching the 1 or 0 written for the flags.
     */
    protected AudioListEntity(Parcel in) {
        this.sub_play_list = in.createTypedArrayList(AudioListEntity.CREATOR);
        this.author = in.readString();
        this.id = in.readInt();
        this.en_name = in.readString();
        this.cn_name = in.readString();
        this.resource_type = in.readInt();
        this.cat_name = in.readString();
        this.cid = in.readInt();
        this.cover_image_id = in.readInt();
        this.cover_image_url = in.readString();
        this.enable_repeat_after = in.readInt();
        this.full_audio_id = in.readInt();
        this.full_audio_time = in.readInt();
        this.full_audio_url = in.readString();
        this.lock = in.readInt();
        this.play_count = in.readInt();
        this.synopsis_audio_time = in.readInt();
        this.vip_audio_time = in.readInt();
        this.vip_audio_tip = in.readString();
        this.vip_page_number = in.readInt();
        this.menu_style = in.readInt();
        this.subject_id = in.readInt();
        this.topic_id = in.readInt();
        this.level_id = in.readInt();
        this.add_time = in.readLong();
        this.position = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.isPlaying = in.readByte() != 0;
        this.series_id = in.readInt();
        this.total_count = in.readInt();
        this.book_id = in.readInt();
    }

    public static final Parcelable.Creator<AudioListEntity> CREATOR = new Parcelable.Creator<AudioListEntity>() {
        @Override
        public AudioListEntity createFromParcel(Parcel source) {
            return new AudioListEntity(source);
        }

        @Override
        public AudioListEntity[] newArray(int size) {
            return new AudioListEntity[size];
        }
    };
}
