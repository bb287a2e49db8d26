/*
 * Represents one catalog unit of a book, with its child items in detail_list and its title
 * modules, and passes it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed sequence, and the Parcel constructor reads them back in exactly that sequence.
 * module_id, period and study_status come last, after unit_name. A new field needs its write and
 * its read inserted at the same position; otherwise every later value is read from the wrong
 * offset.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogListEntity implements Parcelable {

    /**
     * catalog_en_text :
     * catalog_id : 6257
     * catalog_zh_text : 第一单元Bookshelves
     * book_id : 4840
     * lock : 0
     * parent_catalog_id : 0
     * sort : 1
     * if_has_resource:0
     * detail_list : [{"book_id":4840,"catalog_en_text":"English · Easy Learning","catalog_id":6267,"catalog_zh_text":"Unit1 BookShelves·Easy learning","item_type":2,"lock":0,"module_id":512007,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Storytime","catalog_id":6281,"catalog_zh_text":"Unit1 BookShelves·Storytime","item_type":2,"lock":0,"module_id":512005,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Look and say","catalog_id":6273,"catalog_zh_text":"Unit1 BookShelves·Look and say","item_type":2,"lock":0,"module_id":512003,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Ready to read","catalog_id":6279,"catalog_zh_text":"Unit1 BookShelves·Ready to read","item_type":2,"lock":0,"module_id":512012,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Ready to write","catalog_id":6290,"catalog_zh_text":"Unit1 BookShelves·Ready to write","item_type":2,"lock":0,"module_id":512011,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Check it yourself","catalog_id":6268,"catalog_zh_text":"Unit1 BookShelves·Check it yourself","item_type":2,"lock":0,"module_id":512009,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Sum up","catalog_id":6242,"catalog_zh_text":"Unit1 BookShelves·Sum up","item_type":2,"lock":0,"module_id":512010,"parent_catalog_id":6262,"period":0,"sort":1,"study_status":0}]
     * title_module_list : []
     * unit_name :
     */

    public String catalog_en_text;
    public int catalog_id;
    public String catalog_zh_text;
    public int book_id;
    public int lock;
    public int parent_catalog_id;
    public int sort;
    public int module_id;
    public int period;//第几周
    public int study_status;//该单元学习状态（0-未开始；1-进行中;2-已完成）
    public int if_has_resource;//{是否有目录 0否、1是}
    /**
     * Written as a typed list through CourseItemEntity's own writeToParcel, so each child,
     * including its own nested detail_list, is flattened into the same parcel.
     */
    public List<CourseItemEntity> detail_list;
    /**
     * Elements go through Parcel's generic value writer, so CatalogModuleList has to be a type
     * that writer accepts, such as a Parcelable or Serializable.
     */
    public List<CatalogModuleList> title_module_list;
    public String unit_name;

    public CourseCatalogListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catalog_en_text);
        dest.writeInt(catalog_id);
        dest.writeString(catalog_zh_text);
        dest.writeInt(book_id);
        dest.writeInt(lock);
        dest.writeInt(parent_catalog_id);
        dest.writeInt(sort);
        dest.writeInt(if_has_resource);
        // writeTypedList on a null list writes a marker that createTypedArrayList turns back into
        // null, so detail_list can come back null after unparcelling.
        dest.writeTypedList(detail_list);
        dest.writeList(title_module_list);
        dest.writeString(unit_name);
        // These three come after unit_name both here and in the reading constructor, and the two
        // orders must stay identical.
        dest.writeInt(module_id);
        dest.writeInt(period);
        dest.writeInt(study_status);

    }

    protected CourseCatalogListEntity(Parcel in) {
        catalog_en_text = in.readString();
        catalog_id = in.readInt();
        catalog_zh_text = in.readString();
        book_id = in.readInt();
        lock = in.readInt();
        parent_catalog_id = in.readInt();
        sort = in.readInt();
        if_has_resource = in.readInt();
        detail_list = in.createTypedArrayList(CourseItemEntity.CREATOR);
        // A fresh list is created before reading, so title_module_list is never null after
        // unparcelling; a list written as null comes back empty.
        title_module_list = new ArrayList<>();
        in.readList(title_module_list, CatalogModuleList.class.getClassLoader());
        unit_name = in.readString();
        module_id = in.readInt();
        period = in.readInt();
        study_status = in.readInt();
    }

    public static final Creator<CourseCatalogListEntity> CREATOR = new Creator<CourseCatalogListEntity>() {
        @Override
        public CourseCatalogListEntity createFromParcel(Parcel in) {
            return new CourseCatalogListEntity(in);
        }

        @Override
        public CourseCatalogListEntity[] newArray(int size) {
            return new CourseCatalogListEntity[size];
        }
    };

}
