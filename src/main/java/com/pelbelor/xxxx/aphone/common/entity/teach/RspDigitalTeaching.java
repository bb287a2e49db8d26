/*
 * Response model for a book's digital teaching page. It groups book info, permission and payment
 * flags, the study period, the last study progress, catalog menus, exercise content and a learner
 * count. The nested StudyRecord is Parcelable, so the progress part alone can be written into an
 * Android Parcel and rebuilt on the other side.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RspDigitalTeaching {
    /**
     * 书籍相关信息
     */
    public BookInfo book_info;

    /**
     * 该本书的权限,取值:0/1/2,默认=0;
     * =0: 无权限(未购买;未登录);
     * =1: 购买授权使用权限;
     * =2: 无限制
     */
    public int permission;

    /**
     * 是否付费: 0未付费   1已付费
     */
    public int if_pay;

    /**
     * 书籍学习期限 单位为天 0表示永久
     */
    public int period;

    /**
     * 学习进度
     */
    public StudyRecord study_record;

    /**
     * 课后练习学习记录
     */
    public List<LearnMenuEntity> catalog_list_back;

    /**
     * 课后练习内容(包含答案)
     */
    public List<QuestionListEntity> page_module_list;

    /**
     * 数字教材目录菜单
     */
    public List<LearnMenuEntity> catalog_list;

    /**
     * 学过该书的人数
     */
    public int study_count;

    public static class StudyRecord implements Parcelable {
        public long resource_id;
        public String study_id;
        public int study_type;
        public int type;

        public static final Creator<StudyRecord> CREATOR = new Creator<StudyRecord>() {
            @Override
            public StudyRecord createFromParcel(Parcel in) {
                return new StudyRecord(in);
            }

            @Override
            public StudyRecord[] newArray(int size) {
                return new StudyRecord[size];
            }
        };

        /**
         * Leaves resource_id, study_type and type at 0 and study_id null until they are filled in.
         */
        public StudyRecord(){}


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes long, String, int, int in this order, and the Parcel constructor below reads
            // the same sequence. A field added or moved on one side must be matched on the other,
            // or every later read is misaligned.
            dest.writeLong(resource_id);
            dest.writeString(study_id);
            dest.writeInt(study_type);
            dest.writeInt(type);
        }

        protected StudyRecord(Parcel in) {
            resource_id = in.readLong();
            study_id = in.readString();
            study_type = in.readInt();
            type = in.readInt();
        }
    }
}
