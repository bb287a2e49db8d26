/*
 * Holds the texts and options for a dialog with left and right buttons, and carries them between
 * Android components as a Parcelable. Callers build it with the chained setters, each of which
 * returns this. writeToParcel and the Parcel constructor have to keep the same sequence: four
 * strings, two booleans as bytes, the gravity int, then secondContent.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

public class ComDialog implements Parcelable{
    public String title;
    public String content;
    public String left;
    public String right;

    /**
     * Both buttons show by default, so a dialog built with the no-arg constructor has two buttons
     * unless a setter turns one off.
     */
    public boolean showRightButton = true;
    public boolean showLeftButton = true;

    /**
     * There is no chained setter for this field, so callers assign it directly; it defaults to
     * Gravity.CENTER.
     */
    public int contentGravity = Gravity.CENTER;

    public String secondContent;//第二显示的文案


    protected ComDialog(Parcel in) {
        title = in.readString();
        content = in.readString();
        left = in.readString();
        right = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        showRightButton = in.readByte() != 0;
        showLeftButton = in.readByte() != 0;
        contentGravity = in.readInt();
        secondContent = in.readString();
    }

    public ComDialog() {
    }

    public static final Creator<ComDialog> CREATOR = new Creator<ComDialog>() {
        @Override
        public ComDialog createFromParcel(Parcel in) {
            return new ComDialog(in);
        }

        @Override
        public ComDialog[] newArray(int size) {
            return new ComDialog[size];
        }
    };

    public ComDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ComDialog setContent(String content) {
        this.content = content;

        return this;
    }

    public ComDialog setLeft(String left) {
        this.left = left;

        return this;
    }

    public ComDialog setRight(String right) {
        this.right = right;

        return this;
    }

    public ComDialog setSecondContent(String secondContent) {
        this.secondContent = secondContent;

        return this;
    }

    public ComDialog setShowRightButton(boolean showRightButton) {
        this.showRightButton = showRightButton;
        return this;
    }

    public ComDialog setShowLeftButton(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(left);
        dest.writeString(right);
        dest.writeByte((byte) (showRightButton? 1 : 0));
        dest.writeByte((byte) (showLeftButton? 1 : 0));
        dest.writeInt(contentGravity);
        dest.writeString(secondContent);
    }
}
