/*
 * Request body for catalog-based queries, passed between Android components as a Parcelable and
 * rebuilt through CREATOR.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 有目录结构的请求中的请求体
 */
public class CatalogReqEntity implements Parcelable {

    public int subject_id;
    public int edition_id;
    public int grade_id;
    public int volume;
    public int book_type;
    /**
     * One field carries two meanings: a parent node in the book tree, or the type for
     * oral-arithmetic and exercise sets.
     */
    public int catalog_id;//课本的树中的父节点/口算习题集 中的类型type
    public int course_type_id;


    public CatalogReqEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven ints are written in this order; the Parcel constructor reads the same order, so
        // adding a field means updating both at the same position.
        dest.writeInt(this.book_type);
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.course_type_id);
        dest.writeInt(this.edition_id);
        dest.writeInt(this.grade_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.volume);
    }

    protected CatalogReqEntity(Parcel in) {
        this.book_type = in.readInt();
        this.catalog_id = in.readInt();
        this.course_type_id = in.readInt();
        this.edition_id = in.readInt();
        this.grade_id = in.readInt();
        this.subject_id = in.readInt();
        this.volume = in.readInt();
    }

    /**
     * Android uses this creator to rebuild instances through the protected Parcel constructor and
     * to size arrays.
     */
    public static final Parcelable.Creator<CatalogReqEntity> CREATOR = new Parcelable.Creator<CatalogReqEntity>() {
        @Override
        public CatalogReqEntity createFromParcel(Parcel source) {
            return new CatalogReqEntity(source);
        }

        @Override
        public CatalogReqEntity[] newArray(int size) {
            return new CatalogReqEntity[size];
        }
    };
}
