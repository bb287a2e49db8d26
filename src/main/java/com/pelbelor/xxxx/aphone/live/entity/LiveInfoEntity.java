/*
 * Holds one live session's details and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and CREATOR
 * builds new instances from a parcel through that constructor.
 */
package com.pelbelor.xxxx.aphone.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveInfoEntity implements Parcelable {
    /**
     * Room layout values the class defines, portrait and landscape.
     */
    public static final int TEMPLATE_PORTRAIT = 1;//直播间竖板
    public static final int TEMPLATE_LANDSPACE = 2;//直播间横板
    /**
     * Live kind values the class defines: video live, points-based on-demand live, and video
     * replay.
     */
    public static final int TYPE_VIDEO_1 = 1;//视频直播
    public static final int TYPE_POINT_2 = 2;//积分点播直播
    public static final int TYPE_VIDEO_3 = 3;//视频直播回放

    /**
     * audit_status : 1
     * detail : 直播id122详情
     * end_time : 1555437000
     * id : 122
     * live_no : 1
     * live_status : 1
     * live_time : 1985
     * profile : 直播id122简介
     * server_timestamp : 1553062343909
     * start_time : 1553060400
     * subject_id : 1
     * template : 1
     * title : 直播id122标题
     * total_new_fans : 98
     * total_praise : 97
     * total_viewer : 5
     * type : 1
     * teacher_uid : 91
     */

    public int audit_status;
    public String detail;
    public int end_time;
    public int id;
    public int live_no;
    public int live_status;
    public int live_time;
    public String profile;
    public int server_timestamp;
    public int start_time;
    public int subject_id;
    public int template;
    public String title;
    public int total_new_fans;
    public int total_praise;
    public int total_viewer;
    public int type;
    public String teacher_avatar_url;
    public String teacher_name;
    public int teacher_uid;
    public int if_replay_video;
    public String replay_video_url;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // moving a field here needs the same change there, or every later field reads the wrong
        // data.
        dest.writeInt(this.audit_status);
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(this.detail);
        dest.writeInt(this.end_time);
        dest.writeInt(this.id);
        dest.writeInt(this.live_no);
        dest.writeInt(this.live_status);
        dest.writeInt(this.live_time);
        dest.writeString(this.profile);
        dest.writeInt(this.server_timestamp);
        dest.writeInt(this.start_time);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.template);
        dest.writeString(this.title);
        dest.writeInt(this.total_new_fans);
        dest.writeInt(this.total_praise);
        dest.writeInt(this.total_viewer);
        dest.writeInt(this.type);
        dest.writeString(this.teacher_avatar_url);
        dest.writeString(this.teacher_name);
        dest.writeInt(this.teacher_uid);
        dest.writeInt(this.if_replay_video);
        dest.writeString(this.replay_video_url);
    }

    /**
     * The empty constructor leaves every field at 0 or null, for code that fills the public fields
     * directly.
     */
    public LiveInfoEntity() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them, using readInt or readString
     * to match each field's type.
     */
    protected LiveInfoEntity(Parcel in) {
        this.audit_status = in.readInt();
        this.detail = in.readString();
        this.end_time = in.readInt();
        this.id = in.readInt();
        this.live_no = in.readInt();
        this.live_status = in.readInt();
        this.live_time = in.readInt();
        this.profile = in.readString();
        this.server_timestamp = in.readInt();
        this.start_time = in.readInt();
        this.subject_id = in.readInt();
        this.template = in.readInt();
        this.title = in.readString();
        this.total_new_fans = in.readInt();
        this.total_praise = in.readInt();
        this.total_viewer = in.readInt();
        this.type = in.readInt();
        this.teacher_avatar_url = in.readString();
        this.teacher_name = in.readString();
        this.teacher_uid = in.readInt();
        this.if_replay_video = in.readInt();
        this.replay_video_url = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Creator<LiveInfoEntity> CREATOR = new Creator<LiveInfoEntity>() {
        @Override
        public LiveInfoEntity createFromParcel(Parcel source) {
            return new LiveInfoEntity(source);
        }

        @Override
        public LiveInfoEntity[] newArray(int size) {
            return new LiveInfoEntity[size];
        }
    };
}
