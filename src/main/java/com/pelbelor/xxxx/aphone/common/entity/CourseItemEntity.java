/*
 * Models one entry of a book's catalog tree that works both as a row in a multi-type list adapter
 * and as an expandable parent, and is passed between components as a Parcelable. The adapter's
 * view type comes from item_type, which defaults to TYPE_LEVEL_2, while getLevel reports 0 for
 * every instance. Children of the same type are held in detail_list and are written and read
 * recursively through CREATOR, so a whole subtree travels in one parcel. writeToParcel writes only
 * the fields declared in this class, so the sub-items and expanded state held by
 * AbstractExpandableItem are not carried across.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语的二级与三级目录 实体类
 */

public class CourseItemEntity extends AbstractExpandableItem<CourseItemEntity> implements MultiItemEntity, Parcelable {
    /**
     * catalog_en_text :
     * catalog_id : 6269
     * catalog_zh_text : 修改单元名称
     * book_id : 4840
     * lock : 0
     * parent_catalog_id : 6257
     * sort : 2
     * module_list : []
     * period : 1
     * study_status : 0
     * item_type : 1
     * module_id : 512008
     * //==========================
     * if_has_resource:0
     * detail_list : [{"book_id":4840,"catalog_en_text":"English · Easy Learning","catalog_id":6270,"catalog_zh_text":"Unit2 YouAndMe·Easy learning","item_type":2,"lock":0,"module_id":512007,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Storytime","catalog_id":6284,"catalog_zh_text":"Unit2 YouAndMe·Storytime","item_type":2,"lock":0,"module_id":512005,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Look and say","catalog_id":6276,"catalog_zh_text":"Unit2 YouAndMe·Look and say","item_type":2,"lock":0,"module_id":512003,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Ready to read","catalog_id":6282,"catalog_zh_text":"Unit2 YouAndMe·Ready to read","item_type":2,"lock":0,"module_id":512012,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Ready to write","catalog_id":6291,"catalog_zh_text":"Unit2 YouAndMe·Ready to write","item_type":2,"lock":0,"module_id":512011,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Check it yourself","catalog_id":6271,"catalog_zh_text":"Unit2 YouAndMe·Check it yourself","item_type":2,"lock":0,"module_id":512009,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0},{"book_id":4840,"catalog_en_text":"English · Sum up","catalog_id":6244,"catalog_zh_text":"Unit2 YouAndMe·Sum up","item_type":2,"lock":0,"module_id":512010,"parent_catalog_id":6269,"period":0,"sort":1,"study_status":0}]
     * title_module_list : []
     * parent_catalog_name :
     */
    public final static int TYPE_LEVEL_1 = 1;
    public final static int TYPE_LEVEL_2 = 2;
    public final static int TYPE_LEVEL_3 = 3;

    public final static int HAS_RESOURSE = 1;

    public String catalog_en_text;
    public int catalog_id;
    public String catalog_zh_text;
    public int book_id;
    public int lock;
    public int parent_catalog_id;
    public int sort;
    public List<CatalogModuleList> module_list;
    public List<CatalogModuleList> title_module_list;
    /**
     * An instance built with the no-arg constructor and never reassigned reports TYPE_LEVEL_2 to
     * the adapter.
     */
    public int item_type = TYPE_LEVEL_2;
    public String parent_catalog_name;
    public int period;
    public int module_id;
    public int study_status;
    //============================三级新增===================
    public List<CourseItemEntity> detail_list;
    public int if_has_resource;
    public boolean only_one = false;//是否三级目录下只有一项(底部分割线显示使用)
    public boolean second_last = false;//是否是单元练习的 倒数第二项(阴影效果使用)
    /**
     * Every new object starts with the subject id of SubjectEnum.ENGLISH; the Parcel constructor
     * then overwrites it with the value that was written.
     */
    public int subject_id = SubjectEnum.ENGLISH.getSubjectId();
    public boolean isStudying = false;//三级目录下item值使用（点状三角形显示效果 使用）
    public boolean isFirstLevel = false;//三级目录下item值使用（上部分割线显示效果 使用）

    public CourseItemEntity() {
    }

    @Override
    public int getItemType() {
        return item_type;
    }

    @Override
    public int getLevel() {
        // Returns 0 whatever item_type is, so even a TYPE_LEVEL_3 row reports level 0.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor step for step: the seven leading catalog
     * fields, the two module lists, item_type, parent_catalog_name, period, module_id,
     * study_status, two flags, detail_list, if_has_resource, subject_id and two more flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catalog_en_text);
        dest.writeInt(this.catalog_id);
        dest.writeString(this.catalog_zh_text);
        dest.writeInt(this.book_id);
        dest.writeInt(this.lock);
        dest.writeInt(this.parent_catalog_id);
        dest.writeInt(this.sort);
        dest.writeList(this.module_list);
        dest.writeList(this.title_module_list);
        dest.writeInt(this.item_type);
        dest.writeString(this.parent_catalog_name);
        dest.writeInt(this.period);
        dest.writeInt(this.module_id);
        dest.writeInt(this.study_status);
        // Each boolean is written as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.only_one ? (byte) 1 : (byte) 0);
        dest.writeByte(this.second_last ? (byte) 1 : (byte) 0);
        // writeTypedList calls writeToParcel on each child, which in turn writes that child's own
        // detail_list, so the nesting depth is set only by the data; a null list reads back as
        // null.
        dest.writeTypedList(this.detail_list);
        dest.writeInt(this.if_has_resource);
        dest.writeInt(this.subject_id);
        dest.writeByte(this.isStudying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstLevel ? (byte) 1 : (byte) 0);
    }

    protected CourseItemEntity(Parcel in) {
        this.catalog_en_text = in.readString();
        this.catalog_id = in.readInt();
        this.catalog_zh_text = in.readString();
        this.book_id = in.readInt();
        this.lock = in.readInt();
        this.parent_catalog_id = in.readInt();
        this.sort = in.readInt();
        // New lists are created before readList, so module_list and title_module_list are never
        // null after unparcelling, even when null was written.
        this.module_list = new ArrayList<>();
        in.readList(this.module_list, CatalogModuleList.class.getClassLoader());
        this.title_module_list = new ArrayList<>();
        in.readList(this.title_module_list, CatalogModuleList.class.getClassLoader());
        this.item_type = in.readInt();
        this.parent_catalog_name = in.readString();
        this.period = in.readInt();
        this.module_id = in.readInt();
        this.study_status = in.readInt();
        this.only_one = in.readByte() != 0;
        this.second_last = in.readByte() != 0;
        // Each child is rebuilt through CREATOR, which runs this constructor again for that
        // child's own subtree.
        this.detail_list = in.createTypedArrayList(CourseItemEntity.CREATOR);
        this.if_has_resource = in.readInt();
        this.subject_id = in.readInt();
        this.isStudying = in.readByte() != 0;
        this.isFirstLevel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseItemEntity> CREATOR = new Parcelable.Creator<CourseItemEntity>() {
        @Override
        public CourseItemEntity createFromParcel(Parcel source) {
            return new CourseItemEntity(source);
        }

        @Override
        public CourseItemEntity[] newArray(int size) {
            return new CourseItemEntity[size];
        }
    };
}
