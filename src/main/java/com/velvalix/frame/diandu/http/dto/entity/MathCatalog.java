/*
 * Node of a catalog tree with an id, name, English name, labels, type, count, sort index, level
 * and selected flag; its children are more MathCatalog nodes. It is Serializable and also
 * Parcelable, and the Parcel constructor and writeToParcel recurse through the children. Only
 * selected and level can be changed after construction.
 */
package com.velvalix.frame.diandu.http.dto.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MathCatalog implements Serializable, Parcelable {
    /**
     * Unparceling uses this creator, including for every child list, so Android needs it as a
     * static field named CREATOR.
     */
    public static final Parcelable.Creator<MathCatalog> CREATOR = new Parcelable.Creator<MathCatalog>() {
        @Override
        public MathCatalog createFromParcel(Parcel source) {
            return new MathCatalog(source);
        }

        @Override
        public MathCatalog[] newArray(int size) {
            return new MathCatalog[size];
        }
    };
    private int count;
    private List<MathCatalog> children;
    private int level;
    private String name;
    private String nameEn;
    private List<String> labels;
    private String id;
    private int sortIndex;
    private int type;
    private boolean selected = false;

    public MathCatalog() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, nameEn, labels, type, count,
     * sortIndex, selected, level, children. This differs from the field declaration order, so a
     * new field must go at the same position on both sides.
     */
    protected MathCatalog(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.labels = in.createStringArrayList();
        this.type = in.readInt();
        this.count = in.readInt();
        this.sortIndex = in.readInt();
        // Any non-zero byte counts as selected; the writer only emits 1 or 0.
        this.selected = in.readByte() != 0;
        this.level = in.readInt();
        // Recurses through CREATOR, so a three-level tree is rebuilt three levels deep.
        this.children = in.createTypedArrayList(MathCatalog.CREATOR);
    }

    public int getCount() {
        return count;
    }

    public List<MathCatalog> getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeStringList(this.labels);
        dest.writeInt(this.type);
        dest.writeInt(this.count);
        dest.writeInt(this.sortIndex);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeTypedList(this.children);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
