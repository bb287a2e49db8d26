/*
 * Carries a listening test result: a command, a unit id and a list of per-word outcomes. Only the
 * nested TestListBean is Parcelable and writes itself to a Parcel, while the outer class can
 * rebuild just its two strings from one.
 */
package com.velvalix.frame.diandu.webview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListenWorldResult {
    private String command;
    private List<TestListBean> testList;
    private String unitId;

    public static class TestListBean implements Parcelable {
       private int result;
       private String testWord;
       private String wordId;
       private String word;

        public TestListBean() {
        }

        public int getResult() {
            return result;
        }

        public String getTestWord() {
            return testWord;
        }

        public String getWord() {
            return word;
        }

        public String getWordId() {
            return wordId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setTestWord(String testWord) {
            this.testWord = testWord;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWordId(String wordId) {
            this.wordId = wordId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the int result, then testWord, wordId and word; the Parcel constructor below
            // reads in exactly this order, so any change here must be made there too or fields
            // will be misread.
            dest.writeInt(this.result);
            dest.writeString(this.testWord);
            dest.writeString(this.wordId);
            dest.writeString(this.word);
        }

        protected TestListBean(Parcel in) {
            this.result = in.readInt();
            this.testWord = in.readString();
            this.wordId = in.readString();
            this.word = in.readString();
        }

        /**
         * Required by Parcelable to rebuild beans; newArray returns an array of nulls of the given
         * size for the caller to fill.
         */
        public static final Creator<TestListBean> CREATOR = new Creator<TestListBean>() {
            @Override
            public TestListBean createFromParcel(Parcel source) {
                return new TestListBean(source);
            }

            @Override
            public TestListBean[] newArray(int size) {
                return new TestListBean[size];
            }
        };
    }

    public ListenWorldResult() {
    }

    public String getCommand() {
        return command;
    }

    public List<TestListBean> getTestList() {
        return testList;
    }

    public String getUnitId() {
        return unitId;
    }


    public void setCommand(String command) {
        this.command = command;
    }

    public void setTestList(List<TestListBean> testList) {
        this.testList = testList;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Reads command then unitId, so the parcel must hold those two strings first and in that
     * order; testList stays null.
     */
    protected ListenWorldResult(Parcel in) {
        this.command = in.readString();
        this.unitId = in.readString();
    }

}
