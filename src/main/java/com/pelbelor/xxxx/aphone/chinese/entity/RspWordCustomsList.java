/*
 * Holds a book listing: the book's descriptive strings, the last studied checkpoint, the available
 * WordDifficulty choices and the checkpoint list. Only the nested WordDifficulty is Parcelable, so
 * a single choice can be passed between Android components on its own. The outer class carries no
 * parcel or serialization code of its own.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RspWordCustomsList {
    public String book_content;
    public String book_id;
    public String book_img;
    public String book_name;

    public int last_study_customs; // 最后一次获取学习的关卡
    /**
     * Typed as ArrayList, not List, so callers get a concrete ArrayList of Parcelable
     * WordDifficulty items.
     */
    public ArrayList<WordDifficulty> book_list;
    public List<ChineseWordCheckpoint> customs_list;

    public static class WordDifficulty implements Parcelable {
        public String content;
        public String id;
        public String img;
        public int modify_time;
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes content, id, img, modify_time and name, which is declaration order. The
         * constructor reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.id);
            dest.writeString(this.img);
            // modify_time is the only int in the sequence, so its slot must be read with readInt
            // between the string reads.
            dest.writeInt(this.modify_time);
            dest.writeString(this.name);
        }

        public WordDifficulty() {
        }

        /**
         * Restores a choice from a parcel written by writeToParcel, slot by slot in the same
         * sequence.
         */
        protected WordDifficulty(Parcel in) {
            this.content = in.readString();
            this.id = in.readString();
            this.img = in.readString();
            this.modify_time = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<WordDifficulty> CREATOR = new Parcelable.Creator<WordDifficulty>() {
            @Override
            public WordDifficulty createFromParcel(Parcel source) {
                return new WordDifficulty(source);
            }

            @Override
            public WordDifficulty[] newArray(int size) {
                return new WordDifficulty[size];
            }
        };
    }

}
