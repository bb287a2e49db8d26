/*
 * Response holder for the error-book home page: per-subject error-note summaries and a list of
 * review papers. Only the nested ReviewPaper is Parcelable. It writes its five fields and reads
 * them back in the same order. MyErrorNote and the outer class are plain field holders.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 错题本首页实体
 */
public class RspWrongBookEntity {
    public List<MyErrorNote> my_error_note;
    public List<ReviewPaper> review_paper;//	巩固卷

    /**
     * 巩固卷
     */
    public static class ReviewPaper implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (int, string, three ints) is the order the Parcel constructor reads
            // them in. Both methods must change together.
            dest.writeInt(this.subject_id);
            dest.writeString(this.subject_name);
            dest.writeInt(this.total_count);
            dest.writeInt(this.study_count);
            dest.writeInt(this.no_study_count);
        }

        public ReviewPaper() {
        }

        /**
         * Mirrors writeToParcel exactly. Swapping any two reads would put, for example,
         * study_count into total_count.
         */
        protected ReviewPaper(Parcel in) {
            this.subject_id = in.readInt();
            this.subject_name = in.readString();
            this.total_count = in.readInt();
            this.study_count = in.readInt();
            this.no_study_count = in.readInt();
        }

        /**
         * Android locates this creator by name to rebuild ReviewPaper objects, for example when
         * they are passed in an Intent.
         */
        public static final Parcelable.Creator<ReviewPaper> CREATOR = new Parcelable.Creator<ReviewPaper>() {
            @Override
            public ReviewPaper createFromParcel(Parcel source) {
                return new ReviewPaper(source);
            }

            @Override
            public ReviewPaper[] newArray(int size) {
                return new ReviewPaper[size];
            }
        };

        public int subject_id;
        public String subject_name;
        public int total_count;
        public int study_count;
        /**
         * Stored as received. Nothing here derives it from total_count and study_count.
         */
        public int no_study_count;
    }

    public static class MyErrorNote {
        public int subject_id;
        public String subject_name;
        public int count;//	巩固卷题目数量
        public String cover_img_url;//封面
    }
}
