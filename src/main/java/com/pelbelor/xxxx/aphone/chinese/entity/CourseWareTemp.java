/*
 * Bundles courseware ids, URLs and related ids, and moves them between components as a Parcelable.
 * writeToParcel writes thirteen fields in a fixed order. The Parcel constructor used by CREATOR
 * and the public readFromParcel both read back that same order, the second refilling an existing
 * instance in place.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于 ahas 启jsbridge 跳转统计参数
 *
 */

public class CourseWareTemp implements Parcelable {
    /**
     * The only field sent with writeLong and read with readLong; reading it as an int would shift
     * every later field.
     */
    public long courseware_id;
    public String courseware_data_url;
    public String courseware_resource_url;
    public String function_name;
    public int menu3_type;
    public int from_subject_id;//从英语迁移到其他 此变量不代表 subjectId
    public int catalog_id;//多个功能共用了

    public int module_id; //  智能单词共用了
    public String guid;
    public int homeworkId;//作业进来使用

    public int course_id;





    public CourseWareTemp() {
    }



    /**
     * Field initializers run before any constructor body regardless of position, so the no-arg
     * constructor yields -1 and 0 here; the Parcel constructor then overwrites both.
     */
    public int courseware_page_no = -1;
    public int book_id = 0;


    /**
     * Must read in exactly the order writeToParcel writes; adding a field means editing
     * writeToParcel, this method and the Parcel constructor together.
     */
    public void readFromParcel(Parcel in) {
        this.courseware_id = in.readLong();
        this.courseware_data_url = in.readString();
        this.courseware_resource_url = in.readString();
        this.function_name = in.readString();
        this.menu3_type = in.readInt();
        this.from_subject_id = in.readInt();
        this.catalog_id = in.readInt();
        this.module_id = in.readInt();
        this.guid = in.readString();
        this.homeworkId = in.readInt();
        this.course_id = in.readInt();
        this.courseware_page_no = in.readInt();
        this.book_id = in.readInt();
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.courseware_id);
        dest.writeString(this.courseware_data_url);
        dest.writeString(this.courseware_resource_url);
        dest.writeString(this.function_name);
        dest.writeInt(this.menu3_type);
        dest.writeInt(this.from_subject_id);
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.module_id);
        dest.writeString(this.guid);
        dest.writeInt(this.homeworkId);
        dest.writeInt(this.course_id);
        dest.writeInt(this.courseware_page_no);
        dest.writeInt(this.book_id);
    }

    protected CourseWareTemp(Parcel in) {
        this.courseware_id = in.readLong();
        this.courseware_data_url = in.readString();
        this.courseware_resource_url = in.readString();
        this.function_name = in.readString();
        this.menu3_type = in.readInt();
        this.from_subject_id = in.readInt();
        this.catalog_id = in.readInt();
        this.module_id = in.readInt();
        this.guid = in.readString();
        this.homeworkId = in.readInt();
        this.course_id = in.readInt();
        this.courseware_page_no = in.readInt();
        this.book_id = in.readInt();
    }

    public static final Creator<CourseWareTemp> CREATOR = new Creator<CourseWareTemp>() {
        @Override
        public CourseWareTemp createFromParcel(Parcel source) {
            return new CourseWareTemp(source);
        }

        @Override
        public CourseWareTemp[] newArray(int size) {
            return new CourseWareTemp[size];
        }
    };
}
