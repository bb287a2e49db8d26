/*
 * Holds one entry of a live listing, with teacher, timing, counts and flags, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor go through the
 * fields in one shared order, and a change to that order on one side must be made on the other
 * too. CREATOR rebuilds instances from a parcel through that constructor, and the empty
 * constructor serves code that fills the public fields directly.
 */
package com.pelbelor.xxxx.aphone.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveListItemEntity implements Parcelable {
    /**
     * Pairs of 0 and 1 values the class defines for follow, reservation, and paid or free states.
     */
    public static final int LIVE_FOLLOW_NO_0 = 0;//没关注
    public static final int LIVE_FOLLOW_YES_1 = 1;//关注
    public static final int LIVE_RESERVE_NO_0 = 0;//没预约
    public static final int LIVE_RESERVE_YES_1 = 1;//预约
    public static final int LIVE_PAY_1 = 1;//收费
    public static final int LIVE_FREE_0 = 0;//免费
    /**
     * Live status codes from 1 to 4: live now, coming soon, ended and cancelled.
     */
    public static final int LIVE_STATUS_DURING_1 = 1;//直播中
    public static final int LIVE_STATUS_COME_SOON_2 = 2;//即将直播
    public static final int LIVE_STATUS_OVER_3 = 3;//已结束
    public static final int LIVE_STATUS_CANCLE_4 = 4;//已取消


    /**
     * end_time : 1555437000
     * free : 0
     * id : 122
     * if_attention : 1
     * if_reserve : 0
     * live_no : 1
     * live_status : 1
     * live_type : 1
     * live_watch_count : 51
     * profile : 直播id122简介
     * start_time : 1555435200
     * subject_id : 1
     * teacher_uid : 91
     * template : 1
     * title : 直播id122标题
     * periods : [10,20]
     * if_replay_video : 1
     * course_ware_id : 0               课件ID
     * if_sign : 0                      是否签到
     * if_chat_group : 0                是否有聊天群
     * live_attention_count : 0
     * live_reserve_count : 0           预约
     * permission_type : 10             当前登录用户打开直播间权限
     * cover_img_pattern : 1
     * period : 12
     */

    public String cover_img_url;
    public int end_time;
    public int free;
    public int id;
    public int if_attention;
    public int if_reserve;
    public int live_no;
    public int live_status;
    public int live_type;
    public int live_watch_count;
    public String profile;
    public int start_time;
    public int subject_id;
    public String teacher_avatar_url;
    public String teacher_name;
    public int teacher_uid;
    public int template;
    public String title;
    public int if_replay_video;
    /**
     * Unlike the other numeric fields this one is a long, so it is written with writeLong and read
     * with readLong. Using an int call on either side would shift every field after it.
     */
    public long course_ware_id;
    public int if_sign;
    public int if_chat_group;
    public int live_attention_count;
    public int live_reserve_count;
    public int permission_type;
    public int cover_img_pattern;
    public int period;
    public List<Integer> periods;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field, with cover_img_url first on
        // both sides.
        dest.writeString(this.cover_img_url);
        dest.writeInt(this.end_time);
        dest.writeInt(this.free);
        dest.writeInt(this.id);
        dest.writeInt(this.if_attention);
        dest.writeInt(this.if_reserve);
        dest.writeInt(this.live_no);
        dest.writeInt(this.live_status);
        dest.writeInt(this.live_type);
        dest.writeInt(this.live_watch_count);
        dest.writeString(this.profile);
        dest.writeInt(this.start_time);
        dest.writeInt(this.subject_id);
        dest.writeString(this.teacher_avatar_url);
        dest.writeString(this.teacher_name);
        dest.writeInt(this.teacher_uid);
        dest.writeInt(this.template);
        dest.writeString(this.title);
        dest.writeInt(this.if_replay_video);
        dest.writeLong(this.course_ware_id);
        dest.writeInt(this.if_sign);
        dest.writeInt(this.if_chat_group);
        dest.writeInt(this.live_attention_count);
        dest.writeInt(this.live_reserve_count);
        dest.writeInt(this.permission_type);
        dest.writeInt(this.cover_img_pattern);
        dest.writeInt(this.period);
    }

    /**
     * No-argument constructor that leaves every field at 0 or null.
     */
    public LiveListItemEntity() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them, with string, int and long
     * reads matching each field's type.
     */
    protected LiveListItemEntity(Parcel in) {
        this.cover_img_url = in.readString();
        this.end_time = in.readInt();
        this.free = in.readInt();
        this.id = in.readInt();
        this.if_attention = in.readInt();
        this.if_reserve = in.readInt();
        this.live_no = in.readInt();
        this.live_status = in.readInt();
        this.live_type = in.readInt();
        this.live_watch_count = in.readInt();
        this.profile = in.readString();
        this.start_time = in.readInt();
        this.subject_id = in.readInt();
        this.teacher_avatar_url = in.readString();
        this.teacher_name = in.readString();
        this.teacher_uid = in.readInt();
        this.template = in.readInt();
        this.title = in.readString();
        this.if_replay_video = in.readInt();
        this.course_ware_id = in.readLong();
        this.if_sign = in.readInt();
        this.if_chat_group = in.readInt();
        this.live_attention_count = in.readInt();
        this.live_reserve_count = in.readInt();
        this.permission_type = in.readInt();
        this.cover_img_pattern = in.readInt();
        this.period = in.readInt();
    }

    /**
     * The static CREATOR through which Android rebuilds items and arrays from a parcel.
     */
    public static final Creator<LiveListItemEntity> CREATOR = new Creator<LiveListItemEntity>() {
        @Override
        public LiveListItemEntity createFromParcel(Parcel source) {
            return new LiveListItemEntity(source);
        }

        @Override
        public LiveListItemEntity[] newArray(int size) {
            return new LiveListItemEntity[size];
        }
    };
}
