/*
 * Data holders for a book catalogue result: a result code and message, one standalone book record,
 * and a three-level listing in which each grade holds terms and each term holds textbooks. Only
 * the innermost TextbooksBean carries behaviour. It can be copied through an Android Parcel, and
 * it compares and hashes by book_id alone. The outer types have public fields and no methods, so
 * whatever fills them assigns the fields directly.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookList {
    public int errcode;
    public String errmsg;
    /**
     * A single book record kept apart from the nested listing, using the same type as the
     * listing's leaves.
     */
    public TextbooksBean bookinfo;
    /**
     * Top level of the listing; walking it means grade, then term, then textbooks, and any level
     * may be null or empty.
     */
    public List<GradeBean> booklist;

    /**
     * One grade entry with its display name and the terms under it.
     */
    public static class GradeBean {
        public String gradename;
        public List<TermBean> grade;
    }

    /**
     * One term within a grade, with the textbooks offered for it.
     */
    public static class TermBean {
        public String term;
        public List<TextbooksBean>  textbooks;
    }

    /**
     * One book record that can be passed between Android components as a Parcel. All of its fields
     * are public, so the getters and setters are optional ways to reach the same data. Equality
     * depends only on book_id, so two records with the same id count as the same book even when
     * their URLs, sizes or download state differ.
     */
    public static class TextbooksBean implements Parcelable {
        public String book_id;
        public String book_name;
        public String book_url;
        public String catalog_url;
        public String download_url;
        public boolean evaluation_support;
        public String grade;
        public String icon_url;
        public String modify_time;
        public String preview_url;
        public double size;
        public String term;
        public String version;
        public boolean isHeader;
        public String type;
        public int time_consume_sum;
        public int track_count;
        public String powertime;
        public int download_state;
        public int heard_num;
        public float heard_time;
        public int subState;
        /**
         * Reached through getTest_flag and setTest_flag, which use a get prefix even though the
         * field is a boolean.
         */
        public boolean test_flag;
        public boolean hasTest;
        /**
         * is_practise and is_practice are two separate fields with their own accessors and their
         * own slots in the Parcel, so setting one never changes the other.
         */
        public boolean is_practise;
        public int ex_pages;
        public int titlePages;
        public String titlePrefix;
        public int titleOffset;
        public String subject_id;
        public int total_words;
        public String book_url_hd;
        public String download_url_hd;
        /**
         * Kept as a String, while size above is a double, so the two sizes are read and compared
         * differently.
         */
        public String size_hd;
        public boolean isFree;

        public boolean invalid;
        public boolean is_practice;
        public boolean catalog_version;

        public boolean isIs_practice() {
            return is_practice;
        }

        public void setIs_practice(boolean is_practice) {
            this.is_practice = is_practice;
        }

        public String getBook_url_hd() {
            return book_url_hd;
        }

        public void setBook_url_hd(String book_url_hd) {
            this.book_url_hd = book_url_hd;
        }

        public String getDownload_url_hd() {
            return download_url_hd;
        }

        public void setDownload_url_hd(String download_url_hd) {
            this.download_url_hd = download_url_hd;
        }

        public String getSize_hd() {
            return size_hd;
        }

        public void setSize_hd(String size_hd) {
            this.size_hd = size_hd;
        }

        public boolean getTest_flag() {
            return test_flag;
        }

        public void setTest_flag(boolean test_flag) {
            this.test_flag = test_flag;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public boolean isIs_practise() {
            return is_practise;
        }

        public void setIs_practise(boolean is_practise) {
            this.is_practise = is_practise;
        }

        public boolean isHasTest() {
            return hasTest;
        }

        public void setHasTest(boolean hasTest) {
            this.hasTest = hasTest;
        }

        public int getSubState() {
            return subState;
        }

        public void setSubState(int subState) {
            this.subState = subState;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_url() {
            return book_url;
        }

        public String getCatalog_url() {
            return catalog_url;
        }

        /**
         * Returns download_url even though the name ends in s, and it pairs with setDownload_url
         * further down.
         */
        public String getDownload_urls() {
            return download_url;
        }

        public boolean isEvaluation_support() {
            return evaluation_support;
        }

        public String getGrade() {
            return grade;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getModify_time() {
            return modify_time;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public double getSize() {
            return size;
        }

        public String getTerm() {
            return term;
        }

        public String getVersion() {
            return version;
        }

        public int getHeard_num() {
            return heard_num;
        }

        public void setHeard_num(int heard_num) {
            this.heard_num = heard_num;
        }

        public float getHeard_time() {
            return heard_time;
        }

        public void setHeard_time(float heard_time) {

            this.heard_time = heard_time;
        }

        public String getPowertime() {
            return powertime;
        }

        public void setPowertime(String powertime) {
            this.powertime = powertime;
        }

        public int getTime_consume_sum() {
            return time_consume_sum;
        }

        public void setTime_consume_sum(int time_consume_sum) {
            this.time_consume_sum = time_consume_sum;
        }


        public int getTrack_count() {
            return track_count;
        }

        public void setTrack_count(int track_count) {
            this.track_count = track_count;
        }

        public int getDownload_state() {
            return download_state;
        }

        public void setDownload_state(int download_state) {
            this.download_state = download_state;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        /**
         * Two books are equal when their book_id strings are equal; every other field is ignored.
         * For example, records with ids "b1" and "b1" but different download_state compare equal,
         * so List.contains or a HashSet treats them as one entry.
         */
        @Override
        public boolean equals(Object obj) {

            TextbooksBean objTb = (TextbooksBean) obj;
            return book_id.equals(objTb.book_id) ? true : false;
        }

        /**
         * Agrees with equals by hashing book_id alone, so equal records land in the same hash
         * bucket. A null id hashes to 0.
         */
        @Override
        public int hashCode() {
            return book_id == null ? 0 : book_id.hashCode();
        }

        public int getEx_pages() {
            return ex_pages;
        }

        public void setEx_pages(int ex_pages) {
            this.ex_pages = ex_pages;
        }

        /**
         * Returns 0 because the record holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every one of the 38 fields in a fixed order, with booleans stored as a byte of 1
         * or 0. The Parcel has no field names, so readFromParcel and the Parcel constructor must
         * read the same types in exactly this order. A field added here and not there shifts every
         * later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.book_id);
            dest.writeString(this.book_name);
            dest.writeString(this.book_url);
            dest.writeString(this.catalog_url);
            dest.writeString(this.download_url);
            dest.writeByte(this.evaluation_support ? (byte) 1 : (byte) 0);
            dest.writeString(this.grade);
            dest.writeString(this.icon_url);
            dest.writeString(this.modify_time);
            dest.writeString(this.preview_url);
            dest.writeDouble(this.size);
            dest.writeString(this.term);
            dest.writeString(this.version);
            dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
            dest.writeInt(this.time_consume_sum);
            dest.writeInt(this.track_count);
            dest.writeString(this.powertime);
            dest.writeInt(this.download_state);
            dest.writeInt(this.heard_num);
            dest.writeFloat(this.heard_time);
            dest.writeInt(this.subState);
            dest.writeByte(this.test_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasTest ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_practise ? (byte) 1 : (byte) 0);
            dest.writeInt(this.ex_pages);
            dest.writeInt(this.titlePages);
            dest.writeString(this.titlePrefix);
            dest.writeInt(this.titleOffset);
            dest.writeString(this.subject_id);
            dest.writeInt(this.total_words);
            dest.writeString(this.book_url_hd);
            dest.writeString(this.download_url_hd);
            dest.writeString(this.size_hd);
            dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
            dest.writeByte(this.invalid ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_practice ? (byte) 1 : (byte) 0);
            dest.writeByte(this.catalog_version ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills this existing instance from a Parcel in the same order as writeToParcel, so a
         * caller can reuse an object instead of building a new one. Its sequence duplicates the
         * Parcel constructor, and the two must be changed together.
         */
        public void readFromParcel(Parcel source) {
            this.book_id = source.readString();
            this.book_name = source.readString();
            this.book_url = source.readString();
            this.catalog_url = source.readString();
            this.download_url = source.readString();
            // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
            this.evaluation_support = source.readByte() != 0;
            this.grade = source.readString();
            this.icon_url = source.readString();
            this.modify_time = source.readString();
            this.preview_url = source.readString();
            this.size = source.readDouble();
            this.term = source.readString();
            this.version = source.readString();
            this.isHeader = source.readByte() != 0;
            this.type = source.readString();
            this.time_consume_sum = source.readInt();
            this.track_count = source.readInt();
            this.powertime = source.readString();
            this.download_state = source.readInt();
            this.heard_num = source.readInt();
            this.heard_time = source.readFloat();
            this.subState = source.readInt();
            this.test_flag = source.readByte() != 0;
            this.hasTest = source.readByte() != 0;
            this.is_practise = source.readByte() != 0;
            this.ex_pages = source.readInt();
            this.titlePages = source.readInt();
            this.titlePrefix = source.readString();
            this.titleOffset = source.readInt();
            this.subject_id = source.readString();
            this.total_words = source.readInt();
            this.book_url_hd = source.readString();
            this.download_url_hd = source.readString();
            this.size_hd = source.readString();
            this.isFree = source.readByte() != 0;
            this.invalid = source.readByte() != 0;
            this.is_practice = source.readByte() != 0;
            this.catalog_version = source.readByte() != 0;
        }

        /**
         * Leaves every field at its Java default (null, 0 or false) until the caller assigns
         * values.
         */
        public TextbooksBean() {
        }

        /**
         * Rebuilds a record from a Parcel written by writeToParcel, reading the fields back in the
         * same order. CREATOR is the only caller shown.
         */
        protected TextbooksBean(Parcel in) {
            this.book_id = in.readString();
            this.book_name = in.readString();
            this.book_url = in.readString();
            this.catalog_url = in.readString();
            this.download_url = in.readString();
            this.evaluation_support = in.readByte() != 0;
            this.grade = in.readString();
            this.icon_url = in.readString();
            this.modify_time = in.readString();
            this.preview_url = in.readString();
            this.size = in.readDouble();
            this.term = in.readString();
            this.version = in.readString();
            this.isHeader = in.readByte() != 0;
            this.type = in.readString();
            this.time_consume_sum = in.readInt();
            this.track_count = in.readInt();
            this.powertime = in.readString();
            this.download_state = in.readInt();
            this.heard_num = in.readInt();
            this.heard_time = in.readFloat();
            this.subState = in.readInt();
            this.test_flag = in.readByte() != 0;
            this.hasTest = in.readByte() != 0;
            this.is_practise = in.readByte() != 0;
            this.ex_pages = in.readInt();
            this.titlePages = in.readInt();
            this.titlePrefix = in.readString();
            this.titleOffset = in.readInt();
            this.subject_id = in.readString();
            this.total_words = in.readInt();
            this.book_url_hd = in.readString();
            this.download_url_hd = in.readString();
            this.size_hd = in.readString();
            this.isFree = in.readByte() != 0;
            this.invalid = in.readByte() != 0;
            this.is_practice = in.readByte() != 0;
            this.catalog_version = in.readByte() != 0;
        }

        /**
         * Android's Parcelable mechanism looks this field up by name to unmarshal the class.
         * createFromParcel hands the Parcel to the protected constructor, and newArray supplies an
         * empty typed array of the requested length.
         */
        public static final Creator<TextbooksBean> CREATOR = new Creator<TextbooksBean>() {
            @Override
            public TextbooksBean createFromParcel(Parcel source) {
                return new TextbooksBean(source);
            }

            @Override
            public TextbooksBean[] newArray(int size) {
                return new TextbooksBean[size];
            }
        };
    }
}
