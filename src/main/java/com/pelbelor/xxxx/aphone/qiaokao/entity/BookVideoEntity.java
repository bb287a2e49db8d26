/*
 * Carries one book video item and its nested VideoInfo so both can be flattened into an Android
 * Parcel and rebuilt on the other side. writeToParcel writes fields in a fixed order, and the
 * Parcel constructor reads them back in exactly that order. The CREATOR objects call those
 * constructors when the platform unparcels. The outer entity writes video_info and collection as
 * nested Parcelables, so VideoInfo's own write and read pair runs inside the outer one. A field
 * added to one side must be added at the same position on the other, or every later value is read
 * from the wrong slot.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.tsdvideo.entity.AnchorEntity;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;

import java.util.List;

public class BookVideoEntity implements Parcelable {
    public int type;
    public long resource_id;
    public String video_url ;
    public String video_title;
    public long book_id;
    public String book_name;
    public String book_cover_url;
    public String subject_name;
    public String subject_id;
    public String term;
    public String version_name;
    public List<String> guid_list;
    public VideoInfo video_info;
    public ReqCollection collection;// 是否收藏

    /**
     * Leaves every field at its Java default, 0 or null.
     */
    public BookVideoEntity() {
    }

    /**
     * Playback and exercise details for the video. Its parcel order differs from its declaration
     * order: the four calibration and print-size ints come right after template, and
     * learning_res_id comes after the trace URLs. Follow writeToParcel, not the field list, when
     * editing.
     */
    public static class VideoInfo implements Parcelable {
        public int task_id;
        public int task_video_id;
        public int template;
        public String ques_url;// 教辅习题视频
        public String answer_url;// 教辅习题讲解音频
        public String audio_url;// 默写音频
        public String trace_url;// 题目轨迹插值
        public String trace_video_point_url;// 视频轨迹插值
        public String trace_video_url;// 老师自己的视频讲解
        public int teacher_uid;
        public int learning_res_id;// 习题id

        public int calibrate_coor_x;
        public int calibrate_coor_y;
        public int print_content_width;
        public int print_content_height;
        public String ques_guid;//作业ID

        public int payment;// 是否购买视频 0无支付 1已支付 2免费使用2权限
        public int if_subscribe_popup;// 是否需要弹出关注老师弹窗 0不显示 1显示关注老师弹窗
        public List<AnchorEntity> video_anchor_list;// {"time": 587, "content": "eeefe "}

        public VideoInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.task_id);
            dest.writeInt(this.task_video_id);
            dest.writeInt(this.template);
            dest.writeInt(this.calibrate_coor_x);
            dest.writeInt(this.calibrate_coor_y);
            dest.writeInt(this.print_content_width);
            dest.writeInt(this.print_content_height);
            dest.writeString(this.ques_url);
            dest.writeString(this.answer_url);
            dest.writeString(this.audio_url);
            dest.writeString(this.trace_url);
            dest.writeString(this.trace_video_point_url);
            dest.writeString(this.trace_video_url);
            dest.writeInt(this.learning_res_id);
            dest.writeString(this.ques_guid);
            dest.writeInt(this.teacher_uid);
            dest.writeInt(this.payment);
            dest.writeInt(this.if_subscribe_popup);
            // A null list is written as a marker and comes back as null from createTypedArrayList,
            // so an empty list and null stay distinct.
            dest.writeTypedList(this.video_anchor_list);
        }

        /**
         * Reads values in the same sequence writeToParcel writes them: seven ints, six strings,
         * learning_res_id, ques_guid, three ints, then the anchor list. Any mismatch shifts every
         * later value.
         */
        protected VideoInfo(Parcel in) {
            this.task_id = in.readInt();
            this.task_video_id = in.readInt();
            this.template = in.readInt();
            this.calibrate_coor_x = in.readInt();
            this.calibrate_coor_y = in.readInt();
            this.print_content_width = in.readInt();
            this.print_content_height = in.readInt();
            this.ques_url = in.readString();
            this.answer_url = in.readString();
            this.audio_url = in.readString();
            this.trace_url = in.readString();
            this.trace_video_point_url = in.readString();
            this.trace_video_url = in.readString();
            this.learning_res_id = in.readInt();
            this.ques_guid = in.readString();
            this.teacher_uid = in.readInt();
            this.payment = in.readInt();
            this.if_subscribe_popup = in.readInt();
            // Needs AnchorEntity.CREATOR to rebuild each element written by writeTypedList.
            this.video_anchor_list = in.createTypedArrayList(AnchorEntity.CREATOR);
        }

        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and the guid list may be null, and Parcel records null and restores it. The two
     * nested objects are written together with their class names so that readParcelable can find
     * their CREATORs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.resource_id);
        dest.writeString(this.video_url);
        dest.writeString(this.video_title);
        dest.writeLong(this.book_id);
        dest.writeString(this.book_name);
        dest.writeString(this.book_cover_url);
        dest.writeString(this.subject_name);
        dest.writeString(this.subject_id);
        dest.writeString(this.term);
        dest.writeString(this.version_name);
        dest.writeStringList(this.guid_list);
        dest.writeParcelable(this.video_info, flags);
        dest.writeParcelable(this.collection, flags);
    }

    protected BookVideoEntity(Parcel in) {
        this.type = in.readInt();
        this.resource_id = in.readLong();
        this.video_url = in.readString();
        this.video_title = in.readString();
        this.book_id = in.readLong();
        this.book_name = in.readString();
        this.book_cover_url = in.readString();
        this.subject_name = in.readString();
        this.subject_id = in.readString();
        this.term = in.readString();
        this.version_name = in.readString();
        this.guid_list = in.createStringArrayList();
        // The class loader lets readParcelable resolve VideoInfo's class by name, and a nested
        // object written as null comes back as null.
        this.video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        this.collection = in.readParcelable(ReqCollection.class.getClassLoader());
    }

    public static final Creator<BookVideoEntity> CREATOR = new Creator<BookVideoEntity>() {
        @Override
        public BookVideoEntity createFromParcel(Parcel source) {
            return new BookVideoEntity(source);
        }

        @Override
        public BookVideoEntity[] newArray(int size) {
            return new BookVideoEntity[size];
        }
    };
}
