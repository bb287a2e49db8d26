/*
 * Holds one course record (ids, type codes, title, icon and background image URLs, a sentence,
 * status, read count) together with its list of catalog entries, and lets Android carry it between
 * components inside a Parcel. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor when the
 * platform rebuilds the object. Nested TrainingListEntity items go through writeTypedList and
 * createTypedArrayList with TrainingListEntity.CREATOR, so each item uses its own parcel code. A
 * field added here must be added at the same position in both methods.
 */
package com.pelbelor.xxxx.aphone.english.entity.training;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainingEntitiy implements Parcelable {

    private int course_id;
    private int course_type;
    private int book_type;
    private int exercise_type;
    private String title;
    private int sort;
    private String icon;
    private int degree;
    private int study_status;
    private String back_image_url;
    private String sentence;
    private int read_num;
    /**
     * May be null; writeTypedList records null as a length of -1 and createTypedArrayList turns
     * that back into null, so a null list survives the round trip as null.
     */
    private List<TrainingListEntity> course_catalog_list;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public int getExercise_type() {
        return exercise_type;
    }

    public void setExercise_type(int exercise_type) {
        this.exercise_type = exercise_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getStudy_status() {
        return study_status;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    public String getBack_image_url() {
        return back_image_url;
    }

    public void setBack_image_url(String back_image_url) {
        this.back_image_url = back_image_url;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public List<TrainingListEntity> getCourse_catalog_list() {
        return course_catalog_list;
    }

    public void setCourse_catalog_list(List<TrainingListEntity> course_catalog_list) {
        this.course_catalog_list = course_catalog_list;
    }



    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the whole wire format: the Parcel constructor must read the
     * same types in the same sequence, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.course_id);
        dest.writeInt(this.course_type);
        dest.writeInt(this.book_type);
        dest.writeInt(this.exercise_type);
        // writeString accepts null and readString returns null for it, so unset strings round-trip
        // unchanged.
        dest.writeString(this.title);
        dest.writeInt(this.sort);
        dest.writeString(this.icon);
        dest.writeInt(this.degree);
        dest.writeInt(this.study_status);
        dest.writeString(this.back_image_url);
        dest.writeString(this.sentence);
        dest.writeInt(this.read_num);
        // Each element is written through its own writeToParcel, preceded by the element count.
        dest.writeTypedList(this.course_catalog_list);
    }

    /**
     * Leaves every int at 0 and every reference at null, for code that fills the object through
     * the setters.
     */
    public TrainingEntitiy() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; for example, swapping title and sort here
     * would read a string header as the sort value.
     */
    protected TrainingEntitiy(Parcel in) {
        this.course_id = in.readInt();
        this.course_type = in.readInt();
        this.book_type = in.readInt();
        this.exercise_type = in.readInt();
        this.title = in.readString();
        this.sort = in.readInt();
        this.icon = in.readString();
        this.degree = in.readInt();
        this.study_status = in.readInt();
        this.back_image_url = in.readString();
        this.sentence = in.readString();
        this.read_num = in.readInt();
        // Returns a new ArrayList built with TrainingListEntity.CREATOR, or null when the writer
        // had a null list.
        this.course_catalog_list = in.createTypedArrayList(TrainingListEntity.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild the object, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<TrainingEntitiy> CREATOR = new Parcelable.Creator<TrainingEntitiy>() {
        @Override
        public TrainingEntitiy createFromParcel(Parcel source) {
            return new TrainingEntitiy(source);
        }

        @Override
        public TrainingEntitiy[] newArray(int size) {
            return new TrainingEntitiy[size];
        }
    };
}
