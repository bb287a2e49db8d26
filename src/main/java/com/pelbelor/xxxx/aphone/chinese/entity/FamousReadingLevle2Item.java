/*
 * Holds one entry of a reading list that appears as a row in a multi-type RecyclerView adapter and
 * can be passed between Android components as a Parcelable. The public fields are set directly by
 * whoever builds the item. writeToParcel flattens them in a fixed sequence, and the protected
 * Parcel constructor reads them back in that same sequence. The nested WriteListBean list is
 * flattened element by element through its own CREATOR. getItemType returns a constant, so the
 * adapter treats every instance of this class as the same kind of row.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FamousReadingLevle2Item implements MultiItemEntity, Parcelable
{

    public String title;
    public String time;
    public int state;
    public boolean isVip;
    public int se_id;
    public int se_mid;
    public String se_name;
    public int se_num;
    public int se_type;
    public int se_unit_id;
    public String big_ccid;
    public int big_duration;
    public String lang_du_ccid;
    public int lang_du_duration;
    public int playtime_seconds;
    public int lock;
    public int catalog_lock;
    public int count;
    public boolean isStudying;
    public int if_has_courseware;
    public int period;
    /**
     * A null list survives a parcel round trip as null, because writeTypedList stores the marker
     * -1 and createTypedArrayList returns null for it; an empty list comes back as an empty list.
     */
    public List<WriteListBean> write_list;


    /**
     * Covers the fields up to catalog_lock, plus isStudying. count, if_has_courseware, period and
     * write_list do not appear, so two different items can print the same text.
     */
    @Override
    public String toString()
    {
        return "FamousReadingLevle2Item{" +
                "title='" + title + '\'' +
                ", time='" + time + '\'' +
                ", state=" + state +
                ", isVip=" + isVip +
                ", se_id=" + se_id +
                ", se_mid=" + se_mid +
                ", se_name='" + se_name + '\'' +
                ", se_num=" + se_num +
                ", se_type=" + se_type +
                ", se_unit_id=" + se_unit_id +
                ", big_ccid='" + big_ccid + '\'' +
                ", big_duration=" + big_duration +
                ", lang_du_ccid='" + lang_du_ccid + '\'' +
                ", lang_du_duration=" + lang_du_duration +
                ", playtime_seconds=" + playtime_seconds +
                ", lock=" + lock +
                ", catalog_lock=" + catalog_lock +
                ", isStudying=" + isStudying +
                '}';
    }

    @Override
    public int getItemType()
    {
        // A fixed code: the chad MultiItemEntity adapter maps the value returned here to a layout,
        // so every instance of this class is bound with the same row layout.
        return 2;
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    /**
     * The write sequence is the wire format, because Parcel stores values by position with no
     * names. The Parcel constructor must read the same types in the same sequence, or every later
     * field is read from the wrong slot. count, if_has_courseware and period come after
     * catalog_lock, and isStudying comes after them, which is not the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeInt(this.state);
        // A boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.se_id);
        dest.writeInt(this.se_mid);
        dest.writeString(this.se_name);
        dest.writeInt(this.se_num);
        dest.writeInt(this.se_type);
        dest.writeInt(this.se_unit_id);
        dest.writeString(this.big_ccid);
        dest.writeInt(this.big_duration);
        dest.writeString(this.lang_du_ccid);
        dest.writeInt(this.lang_du_duration);
        dest.writeInt(this.playtime_seconds);
        dest.writeInt(this.lock);
        dest.writeInt(this.catalog_lock);
        dest.writeInt(this.count);
        dest.writeInt(this.if_has_courseware);
        dest.writeInt(this.period);
        dest.writeByte(this.isStudying ? (byte) 1 : (byte) 0);
        // Written last. A null list is stored as the count -1 and an empty list as 0, so the
        // reader can tell the two apart.
        dest.writeTypedList(this.write_list);
    }

    /**
     * Leaves every field at its Java default: null for references, 0 for ints and false for
     * booleans.
     */
    public FamousReadingLevle2Item()
    {
    }

    /**
     * Restores an item from a parcel that writeToParcel produced, reading each slot in exactly the
     * sequence it was written.
     */
    protected FamousReadingLevle2Item(Parcel in)
    {
        this.title = in.readString();
        this.time = in.readString();
        this.state = in.readInt();
        // Any non-zero byte reads as true, so the 1 that writeToParcel writes for true comes back
        // as true.
        this.isVip = in.readByte() != 0;
        this.se_id = in.readInt();
        this.se_mid = in.readInt();
        this.se_name = in.readString();
        this.se_num = in.readInt();
        this.se_type = in.readInt();
        this.se_unit_id = in.readInt();
        this.big_ccid = in.readString();
        this.big_duration = in.readInt();
        this.lang_du_ccid = in.readString();
        this.lang_du_duration = in.readInt();
        this.playtime_seconds = in.readInt();
        this.lock = in.readInt();
        this.catalog_lock = in.readInt();
        this.count = in.readInt();
        this.if_has_courseware = in.readInt();
        this.period = in.readInt();
        // Read here, after period, to match where writeToParcel placed it rather than where the
        // field is declared.
        this.isStudying = in.readByte() != 0;
        // Reads the element count, then rebuilds each element with WriteListBean.CREATOR; a count
        // of -1 yields null.
        this.write_list = in.createTypedArrayList(FamousReadingLevle2Item.WriteListBean.CREATOR);
    }

    /**
     * The Android framework looks up this static field, which must be named CREATOR, to rebuild
     * instances from a parcel.
     */
    public static final Creator<FamousReadingLevle2Item> CREATOR = new Creator<FamousReadingLevle2Item>()
    {
        @Override
        public FamousReadingLevle2Item createFromParcel(Parcel source)
        {
            return new FamousReadingLevle2Item(source);
        }

        @Override
        public FamousReadingLevle2Item[] newArray(int size)
        {
            // Returns an array of the given size with every slot null, for the framework to fill.
            return new FamousReadingLevle2Item[size];
        }
    };

    /**
     * One element of write_list, flattened on its own so that the outer writeTypedList can store
     * each entry.
     */
    public static class WriteListBean implements Parcelable
    {
        /**
         * id : 3776
         * pronun : shē
         * type : 1
         * word : 捨
         * exvoice : 捨得（shěde）：舍弃，放弃。
         * if_collect : 0
         */

        public int id;
        public String pronun;
        public int type;
        public String word;
        public String exvoice;
        public int if_collect;
        public int courseware_id;
        public String courseware_data_url;
        public String courseware_resource_url;

        public int cn_word_listen_id;
        public String cn_word_name;
        public String cn_word_pron;
        public String cn_word_audio_url;

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * cn_word_listen_id is written right after if_collect, ahead of the courseware fields,
         * even though it is declared later. The constructor below must read it at that same
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.id);
            dest.writeString(this.pronun);
            dest.writeInt(this.type);
            dest.writeString(this.word);
            dest.writeString(this.exvoice);
            dest.writeInt(this.if_collect);
            dest.writeInt(this.cn_word_listen_id);
            dest.writeInt(this.courseware_id);
            dest.writeString(this.courseware_data_url);
            dest.writeString(this.courseware_resource_url);
            dest.writeString(this.cn_word_name);
            dest.writeString(this.cn_word_pron);
            dest.writeString(this.cn_word_audio_url);
        }

        public WriteListBean()
        {
        }

        /**
         * Mirrors writeToParcel one slot at a time. Adding a field means adding it at the same
         * position on both sides.
         */
        protected WriteListBean(Parcel in)
        {
            this.id = in.readInt();
            this.pronun = in.readString();
            this.type = in.readInt();
            this.word = in.readString();
            this.exvoice = in.readString();
            this.if_collect = in.readInt();
            this.cn_word_listen_id = in.readInt();
            this.courseware_id = in.readInt();
            this.courseware_data_url = in.readString();
            this.courseware_resource_url = in.readString();
            this.cn_word_name = in.readString();
            this.cn_word_pron = in.readString();
            this.cn_word_audio_url = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each list element.
         */
        public static final Creator<WriteListBean> CREATOR = new Creator<WriteListBean>()
        {
            @Override
            public WriteListBean createFromParcel(Parcel source)
            {
                return new WriteListBean(source);
            }

            @Override
            public WriteListBean[] newArray(int size)
            {
                return new WriteListBean[size];
            }
        };
    }


}
