/*
 * Groups a run of evaluation sentences under one name and chapter, with a page range from str_page
 * to end_page. It can be passed between Android components as a Parcel, and the nested sentences
 * travel through EvaluateSentence's own Parcelable code.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public  class EvaluateGroup implements Parcelable {

    private int end_page;
    private String chapterId;
    private String g_id;
    private String name;
    private int str_page;
    private List<EvaluateSentence> sentences;

    public int getEnd_page() {
        return end_page;
    }

    public void setEnd_page(int end_page) {
        this.end_page = end_page;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStr_page() {
        return str_page;
    }

    public void setStr_page(int str_page) {
        this.str_page = str_page;
    }

    public List<EvaluateSentence> getSentences() {
        return sentences;
    }

    public void setSentences(List<EvaluateSentence> sentences) {
        this.sentences = sentences;
    }

    public EvaluateGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. The sentence list is written
     * with writeTypedList, so each EvaluateSentence is flattened by its own writeToParcel and
     * carries only what that method writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.end_page);
        dest.writeString(this.chapterId);
        dest.writeString(this.g_id);
        dest.writeString(this.name);
        dest.writeInt(this.str_page);
        dest.writeTypedList(this.sentences);
    }

    /**
     * Reads back in writeToParcel's order. createTypedArrayList uses EvaluateSentence.CREATOR to
     * rebuild each sentence, and gives null when a null list was written.
     */
    protected EvaluateGroup(Parcel in) {
        this.end_page = in.readInt();
        this.chapterId = in.readString();
        this.g_id = in.readString();
        this.name = in.readString();
        this.str_page = in.readInt();
        this.sentences = in.createTypedArrayList(EvaluateSentence.CREATOR);
    }

    /**
     * Android's Parcelable mechanism looks this field up by name; it delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<EvaluateGroup> CREATOR = new Parcelable.Creator<EvaluateGroup>() {
        @Override
        public EvaluateGroup createFromParcel(Parcel source) {
            return new EvaluateGroup(source);
        }

        @Override
        public EvaluateGroup[] newArray(int size) {
            return new EvaluateGroup[size];
        }
    };
}
