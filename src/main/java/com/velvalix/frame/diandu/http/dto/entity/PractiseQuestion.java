/*
 * Question record with an id, a type, a stem, option texts A to E, an analysis, an answer string,
 * an explanation and a list of PractiseOption; the stem, options and analysis are TextImg values.
 * It is Serializable and also Parcelable, and the constructor reads the fields in the same order
 * writeToParcel writes them. The class has no getters or setters.
 */
package com.velvalix.frame.diandu.http.dto.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PractiseQuestion implements Serializable, Parcelable {

    private String questionId;
    private String questionType;
    private TextImg stem;
    private TextImg optionA;
    private TextImg optionB;
    private TextImg optionC;
    private TextImg optionD;
    private TextImg optionE;
    private TextImg analysis;
    private String answer;
    private String explanation;
    private List<PractiseOption> options;

    public PractiseQuestion() {
    }

    protected PractiseQuestion(Parcel in) {
        this.questionId = in.readString();
        this.questionType = in.readString();
        // Each TextImg is read with that class's loader so readParcelable can resolve the class
        // name written by writeParcelable; a null written there reads back as null.
        this.stem = in.readParcelable(TextImg.class.getClassLoader());
        this.optionA = in.readParcelable(TextImg.class.getClassLoader());
        this.optionB = in.readParcelable(TextImg.class.getClassLoader());
        this.optionC = in.readParcelable(TextImg.class.getClassLoader());
        this.optionD = in.readParcelable(TextImg.class.getClassLoader());
        this.optionE = in.readParcelable(TextImg.class.getClassLoader());
        this.analysis = in.readParcelable(TextImg.class.getClassLoader());
        this.answer = in.readString();
        this.explanation = in.readString();
        // The list is created before readList fills it, so options is non-null after unparceling,
        // even when the sender's list was empty.
        this.options = new ArrayList<PractiseOption>();
        in.readList(this.options, PractiseOption.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionId);
        dest.writeString(this.questionType);
        dest.writeParcelable(this.stem, flags);
        dest.writeParcelable(this.optionA, flags);
        dest.writeParcelable(this.optionB, flags);
        dest.writeParcelable(this.optionC, flags);
        dest.writeParcelable(this.optionD, flags);
        dest.writeParcelable(this.optionE, flags);
        dest.writeParcelable(this.analysis, flags);
        dest.writeString(this.answer);
        dest.writeString(this.explanation);
        // writeList writes each option by its runtime type, so every element must be a type that
        // Parcel can write.
        dest.writeList(this.options);
    }

    public static final Parcelable.Creator<PractiseQuestion> CREATOR = new Parcelable.Creator<PractiseQuestion>() {
        @Override
        public PractiseQuestion createFromParcel(Parcel source) {
            return new PractiseQuestion(source);
        }

        @Override
        public PractiseQuestion[] newArray(int size) {
            return new PractiseQuestion[size];
        }
    };
}
