/*
 * Parameters for writing a comment, carried between Android components as a Parcelable; fields
 * identify the target and the user replied to.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentTem implements Parcelable {

    /**
     * Candidate values for type.
     */
    public static int TYPE_DYNAMIC = 2;
    public static int TYPE_LIVE = 3;


    public int comment_id;//评论id
    public int task_id;//任务id
    public int task_video_id;//任务视频id
    public int count; //评论个数
    public int uid;
    public int parent_comment_id;
    public int to_uid;
    public String to_user_name;
    public boolean fromVideoPlay;
    /**
     * hint and maxTextLength are not written to the Parcel, so a copy rebuilt by CREATOR has hint
     * null and maxTextLength 0.
     */
    public String hint;

    public int type;
    public int dynamics_id;//动态id
    public int subscription_account_id;//订阅号id
    public int maxTextLength;//输入字符最大限制

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order and the Parcel constructor's read order must stay the same, or fields would
        // receive each other's values.
        dest.writeInt(this.comment_id);
        dest.writeInt(this.task_id);
        dest.writeInt(this.task_video_id);
        dest.writeInt(this.count);
        dest.writeInt(this.uid);
        dest.writeInt(this.parent_comment_id);
        dest.writeInt(this.to_uid);
        dest.writeString(this.to_user_name);
        // The boolean goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.fromVideoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.dynamics_id);
        dest.writeInt(this.subscription_account_id);
    }

    public CommentTem() {
    }

    protected CommentTem(Parcel in) {
        this.comment_id = in.readInt();
        this.task_id = in.readInt();
        this.task_video_id = in.readInt();
        this.count = in.readInt();
        this.uid = in.readInt();
        this.parent_comment_id = in.readInt();
        this.to_uid = in.readInt();
        this.to_user_name = in.readString();
        this.fromVideoPlay = in.readByte() != 0;
        this.type = in.readInt();
        this.dynamics_id = in.readInt();
        this.subscription_account_id = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates.
     */
    public static final Creator<CommentTem> CREATOR = new Creator<CommentTem>() {
        @Override
        public CommentTem createFromParcel(Parcel source) {
            return new CommentTem(source);
        }

        @Override
        public CommentTem[] newArray(int size) {
            return new CommentTem[size];
        }
    };
}
