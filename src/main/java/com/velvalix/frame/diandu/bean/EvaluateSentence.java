/*
 * Holds one sentence to read aloud and be scored: its text and translations, record and file
 * paths, a score, word-level results, and progress flags. The same class also stands for a summary
 * row, marked by isTotal, with totalScore, totalFinished and totalProgress. It can be copied
 * through a Parcel, but only some of its fields make that trip. getIntScore turns the text score
 * into an int for display or comparison.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvalix.frame.diandu.utils.StringUtils;

import java.util.List;

public class EvaluateSentence implements Parcelable {

    private String str_date;
    private String end_date;
    /**
     * A raw List with no element type, so callers cast each element themselves.
     */
    private List durations;
    private String file_path;
    private String score;
    private String record_path;
    private String s_id;
    private int jump_page;
    private List<TracksData.ScoreResult> words;
    private String text;
    private String translateAll;
    private String res_id;
    private String translate;
    private String name;

    private boolean isTotal;
    private boolean totalFinished;
    private int totalScore;
    private boolean hasFinish;
    private List<EvaluateScoreResult> scoreResults;
    private long totalProgress;

    public String getEvaluate_text() {
        return evaluate_text;
    }

    public void setEvaluate_text(String evaluate_text) {
        this.evaluate_text = evaluate_text;
    }

    /**
     * Declared after its getter and setter; it is still written and read last in the Parcel.
     */
    private String evaluate_text;

    public boolean isHasFinish() {
        return hasFinish;
    }

    public void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }

    public List<EvaluateScoreResult> getScoreResults() {
        return scoreResults;
    }

    public void setScoreResults(List<EvaluateScoreResult> scoreResults) {
        this.scoreResults = scoreResults;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }


    public boolean isTotalFinished() {
        return totalFinished;
    }

    public void setTotalFinished(boolean totalFinished) {
        this.totalFinished = totalFinished;
    }

    public boolean isTotal() {
        return isTotal;
    }

    public void setTotal(boolean b) {
        isTotal = b;
    }

    /**
     * Builds an instance with only the isTotal flag set, for a summary row; every other field
     * stays at its default.
     */
    public EvaluateSentence(boolean ss) {
        this.isTotal = ss;
    }


    public int getJump_page() {
        return jump_page;
    }

    public void setJump_page(int jump_page) {
        this.jump_page = jump_page;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getRecord_path() {
        return record_path;
    }

    public void setRecord_path(String path) {
        this.record_path = path;
    }


    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public List getDurations() {
        return durations;
    }

    public void setDurations(List durations) {
        this.durations = durations;
    }


    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }


    public List<TracksData.ScoreResult> getWords() {
        return words;
    }

    public void setWords(List<TracksData.ScoreResult> words) {
        this.words = words;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslateAll() {
        return translateAll;
    }

    public void setTranslateAll(String translateAll) {
        this.translateAll = translateAll;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Leaves hasFinish false, which a boolean field is by default anyway; every other field also
     * keeps its default.
     */
    public EvaluateSentence() {
        this.hasFinish = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven strings and ints, then the three flags as single bytes, then totalScore,
     * totalProgress and evaluate_text. durations, record_path, words and scoreResults are not
     * written, so a copy rebuilt from a Parcel has them null. The Parcel constructor must read the
     * values in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.str_date);
        dest.writeString(this.end_date);
        dest.writeString(this.file_path);
        dest.writeString(this.score);
        dest.writeString(this.s_id);
        dest.writeInt(this.jump_page);
        dest.writeString(this.text);
        dest.writeString(this.translateAll);
        dest.writeString(this.res_id);
        dest.writeString(this.translate);
        dest.writeString(this.name);
        dest.writeByte((byte) (this.isTotal ? 1 : 0));
        dest.writeByte((byte) (this.totalFinished ? 1 : 0));
        dest.writeByte((byte) (this.hasFinish ? 1 : 0));
        dest.writeInt(this.totalScore);
        dest.writeLong(this.totalProgress);
        dest.writeString(this.evaluate_text);
    }

    /**
     * Rebuilds a sentence in writeToParcel's order. A flag byte of 1 becomes true, and any other
     * nonzero byte would too. Unlike the other Parcelable classes here, this constructor is
     * public, so code outside CREATOR can call it.
     */
    public EvaluateSentence(Parcel in) {
        this.str_date = in.readString();
        this.end_date = in.readString();
        this.file_path = in.readString();
        this.score = in.readString();
        this.s_id = in.readString();
        this.jump_page = in.readInt();
        this.text = in.readString();
        this.translateAll = in.readString();
        this.res_id = in.readString();
        this.translate = in.readString();
        this.name = in.readString();
        this.isTotal = in.readByte() != 0;
        this.totalFinished = in.readByte() != 0;
        this.hasFinish = in.readByte() != 0;
        this.totalScore = in.readInt();
        this.totalProgress = in.readLong();
        this.evaluate_text = in.readString();
    }

    public static final Parcelable.Creator<EvaluateSentence> CREATOR = new Parcelable.Creator<EvaluateSentence>() {
        @Override
        public EvaluateSentence createFromParcel(Parcel source) {
            return new EvaluateSentence(source);
        }

        @Override
        public EvaluateSentence[] newArray(int size) {
            return new EvaluateSentence[size];
        }
    };

    /**
     * Turns the text score into an int by parsing it as a double and dropping the fraction. For
     * example, "87.6" gives 87 and "-3.9" gives -3. An empty score returns 0 before any parsing
     * happens.
     */
    public int getIntScore() {
        try {
            if(StringUtils.isEmpty(score)){
                return 0;
            }
            double intScore = Double.parseDouble(score);
            Double doubleV = new Double(intScore);
            return doubleV.intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lists every field, including the ones writeToParcel skips, and prints nested lists through
     * their own toString.
     */
    @Override
    public String toString() {
        return "EvaluateSentence{" +
                "str_date='" + str_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", durations=" + durations +
                ", file_path='" + file_path + '\'' +
                ", score='" + score + '\'' +
                ", record_path='" + record_path + '\'' +
                ", s_id='" + s_id + '\'' +
                ", jump_page=" + jump_page +
                ", words=" + words +
                ", text='" + text + '\'' +
                ", translateAll='" + translateAll + '\'' +
                ", res_id='" + res_id + '\'' +
                ", translate='" + translate + '\'' +
                ", name='" + name + '\'' +
                ", isTotal=" + isTotal +
                ", totalFinished=" + totalFinished +
                ", totalScore=" + totalScore +
                ", hasFinish=" + hasFinish +
                ", scoreResults=" + scoreResults +
                ", totalProgress=" + totalProgress +
                ", evaluate_text='" + evaluate_text + '\'' +
                '}';
    }
}
