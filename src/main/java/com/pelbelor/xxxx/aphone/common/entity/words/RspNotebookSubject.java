/*
 * Describes one notebook subject: its id, its name and the notebook types available under it, each
 * type being a code with a display name. Both the subject and each NotebookType implement
 * Parcelable. The subject writes its types with writeTypedList and rebuilds them with
 * createTypedArrayList and NotebookType.CREATOR, so one Parcel carries the whole subject.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RspNotebookSubject implements Parcelable {
    /**
     * 科目id
     */
    public int subject_id;

    /**
     * 科目名称
     */
    public String subject_name;

    /**
     * 对应的类型列表
     * 全部=0,纠错=1,收藏=2,易错=3,查词=4
     */
    public ArrayList<NotebookType> type_list;

    public RspNotebookSubject() {
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list are visible
     * through type_list.
     */
    public RspNotebookSubject(int subject_id, String subject_name, ArrayList<NotebookType> type_list) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.type_list = type_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subject_id);
        dest.writeString(this.subject_name);
        // Last in the write order, matching the read order in the Parcel constructor; a null
        // type_list comes back null.
        dest.writeTypedList(this.type_list);
    }

    protected RspNotebookSubject(Parcel in) {
        this.subject_id = in.readInt();
        this.subject_name = in.readString();
        this.type_list = in.createTypedArrayList(NotebookType.CREATOR);
    }

    public static final Creator<RspNotebookSubject> CREATOR = new Creator<RspNotebookSubject>() {
        @Override
        public RspNotebookSubject createFromParcel(Parcel source) {
            return new RspNotebookSubject(source);
        }

        @Override
        public RspNotebookSubject[] newArray(int size) {
            return new RspNotebookSubject[size];
        }
    };

    /**
     * One entry of type_list: an int code and its display name.
     */
    public static class NotebookType implements Parcelable {
        public int type;
        public String name;

        public NotebookType() {
        }

        public NotebookType(int type, String name) {
            this.type = type;
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes an int, then a String, read back in the same order by the constructor below.
            dest.writeInt(this.type);
            dest.writeString(this.name);
        }

        protected NotebookType(Parcel in) {
            this.type = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<NotebookType> CREATOR = new Creator<NotebookType>() {
            @Override
            public NotebookType createFromParcel(Parcel source) {
                return new NotebookType(source);
            }

            @Override
            public NotebookType[] newArray(int size) {
                return new NotebookType[size];
            }
        };
    }
}
