/*
 * Models a material selection tree of grades, each with textbook versions, each with books; the
 * outer class holds no fields and only groups the three levels. Every level implements Parcelable
 * and writes its child list with writeTypedList. The Parcel constructor reads that list back with
 * createTypedArrayList and the child's CREATOR. Writing one GradeEntity therefore carries its
 * whole subtree, and reading it rebuilds the tree level by level.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RspMaterialSelectEntity {

    /**
     * Top level: one grade, for example grade_id 1, with its list of versions.
     */
    public static class GradeEntity implements Parcelable {
        /**
         * grade_id : 1
         * grade_name : 一年级
         * version_list : [{"version_id":22,"version_name":"冀教版","book_list":[{"book_id":5714,"name":"一年级下册语文课本","grade_id":1,"volume":2}]},{"version_id":5,"version_name":"北师大","book_list":[{"book_id":11940,"name":"一年级下册语文课本","grade_id":1,"volume":2}]}]
         */

        public int grade_id;
        public String grade_name;
        public List<VersionEntity> version_list;

        public GradeEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.grade_id);
            dest.writeString(this.grade_name);
            // Writes the list length and then each VersionEntity through its own writeToParcel; a
            // null list is written as a length of -1.
            dest.writeTypedList(this.version_list);
        }

        protected GradeEntity(Parcel in) {
            this.grade_id = in.readInt();
            this.grade_name = in.readString();
            // Must come last and use VersionEntity.CREATOR to match the write order. A length of
            // -1 gives back a null list, and an empty list gives an empty ArrayList.
            this.version_list = in.createTypedArrayList(VersionEntity.CREATOR);
        }

        public static final Creator<GradeEntity> CREATOR = new Creator<GradeEntity>() {
            @Override
            public GradeEntity createFromParcel(Parcel source) {
                return new GradeEntity(source);
            }

            @Override
            public GradeEntity[] newArray(int size) {
                return new GradeEntity[size];
            }
        };
    }

    /**
     * Middle level: one textbook version, such as version_id 22, with its books.
     */
    public static class VersionEntity implements Parcelable {
        /**
         * version_id : 22
         * version_name : 冀教版
         * book_list : [{"book_id":5714,"name":"一年级下册语文课本","grade_id":1,"volume":2}]
         */

        public int version_id;
        public String version_name;
        public String publish_name;
        public List<BookEntity> book_list;

        public VersionEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.version_id);
            dest.writeString(this.version_name);
            dest.writeString(this.publish_name);
            // Order is int, String, String, list, and the constructor below reads the same four
            // values in the same order.
            dest.writeTypedList(this.book_list);
        }

        protected VersionEntity(Parcel in) {
            this.version_id = in.readInt();
            this.version_name = in.readString();
            this.publish_name = in.readString();
            this.book_list = in.createTypedArrayList(BookEntity.CREATOR);
        }

        public static final Creator<VersionEntity> CREATOR = new Creator<VersionEntity>() {
            @Override
            public VersionEntity createFromParcel(Parcel source) {
                return new VersionEntity(source);
            }

            @Override
            public VersionEntity[] newArray(int size) {
                return new VersionEntity[size];
            }
        };
    }

    /**
     * Leaf level: one book, for example book_id 5714 with grade_id 1 and volume 2; it has no child
     * list.
     */
    public static class BookEntity implements Parcelable {
        /**
         * book_id : 5714
         * name : 一年级下册语文课本
         * grade_id : 1
         * volume : 2
         */

        public int book_id;
        public String name;
        public String img_url;
        public int grade_id;
        public int volume;

        public BookEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five values as int, String, String, int, int, matched exactly by the Parcel
            // constructor; img_url sits between name and grade_id on both sides.
            dest.writeInt(this.book_id);
            dest.writeString(this.name);
            dest.writeString(this.img_url);
            dest.writeInt(this.grade_id);
            dest.writeInt(this.volume);
        }

        protected BookEntity(Parcel in) {
            this.book_id = in.readInt();
            this.name = in.readString();
            this.img_url = in.readString();
            this.grade_id = in.readInt();
            this.volume = in.readInt();
        }

        public static final Creator<BookEntity> CREATOR = new Creator<BookEntity>() {
            @Override
            public BookEntity createFromParcel(Parcel source) {
                return new BookEntity(source);
            }

            @Override
            public BookEntity[] newArray(int size) {
                return new BookEntity[size];
            }
        };
    }
}
