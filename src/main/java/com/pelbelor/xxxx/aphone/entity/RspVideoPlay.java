/*
 * Response model for a video detail screen, covering playback sources, counters, teacher data,
 * question and answer images and print calibration values. It implements Parcelable: writeToParcel
 * flattens the fields into a Parcel in a fixed order, the protected Parcel constructor reads them
 * back in that same order, and CREATOR is the entry point the framework calls to rebuild instances
 * and arrays. Nested lists go through the Parcelable CREATORs of AnchorEntity and
 * SubjectAndAnswerImage. The int constants name values used by type, is_favorite and video_status.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.tsdvideo.entity.AnchorEntity;

import java.util.ArrayList;
import java.util.List;

public class RspVideoPlay implements Parcelable {
    /**
     * 1-mp4 0-轨迹
     */
    public int type;
    /**
     * mp4地址
     */
    public String video_url;
    /**
     * 是否下载
     */
    public boolean is_downlaod;
    /**
     * 是否收藏 0-否 1-是
     */
    public int is_favorite;
    /**
     * 皮肤ID
     */
    public int skin_id;
    /**
     * 作业视频ID
     */
    public int task_video_id;
    /**
     * 视频详情
     */
    public String trace_url;
    /**
     * 点赞 0 -否 1-是
     */
    public int is_praise;
    /**
     * 题目QID
     */
    public String ques_guid;
    /**
     * 老师id
     */
    public int teacher_uid;
    /**
     * 轨迹视频
     */
    public String trace_video_url;
    /**
     * 老师头像地址
     */
    public String teacher_avatar_url;
    /**
     * 作业ID
     */
    public int task_id;
    /**
     * 点赞数
     */
    public int praise_count;
    /**
     * 评论数
     */
    public int comment_count;
    /**
     * 分享数
     */
    public int share_count;
    /**
     * 学习资源ID
     */
    public int learning_res_id;
    /**
     * 课题学习类型  1- 二次学习  2-其他
     */
    public int study_type;
    /**
     * 视频标注(老师标注)
     */
    public ArrayList<AnchorEntity> video_anchor_list;
    /**
     * 视频状态  1-其他  2-相关练习
     */
    public int video_status;
    /**
     * 题目原图提交ID
     */
    public int subject;
    /**
     * 未关注0，已关注1
     */
    public int is_attention;
    /**
     * 点读标注点坐标
     */
    public String trace_video_point_url;
    /**
     * 收藏数
     */
    public int favorite_count;
    /**
     * 模版  （1 竖版 2 横版)
     */
    public int template;
    /**
     * 封面
     */
    public String cover_img_url;
    /**
     *  mp3地址
     */
    public String audio_url;
    /**
     * 直播课案例表map表
     */
    public List<SubjectAndAnswerImage> question_mapping;
    /**
     * 水印图
     */
    public String water_mark_image_url;
    /**
     * 前15题无限时间  剩余为1-100次 |》按时间播放ppt
     */
    public int payment;
    /**
     * 题目拼图
     */
    public String content_combine_image_url;
    /**
     * 题目矢量图
     */
    public String content_vector_graph_url;
    /**
     * 答案拼图
     */
    public String answer_combine_image_url;
    /**
     * 答案矢量图
     */
    public String answer_vector_graph_url;
    /**
     * 邀请同学数量
     */
    public int invite_count;
    /**
     * 打印模板校准横坐标(点处理缩放比例)
     */
    public int calibrate_coor_x;
    /**
     * 打印模板校准纵坐标(点处理缩放比例)
     */
    public int calibrate_coor_y;
    /**
     * 内容高度
     */
    public int print_content_height;
    /**
     * 内容宽度
     */
    public int print_content_width;
    /**
     * 视频类型
     */
    public int video_type;
    /**
     * 矢量分享总时长
     */
    public int period;
    /**
     * 免费试看时间(单位:秒)
     */
    public int free_watch_time;


    /**
     * Empty constructor for building instances directly; fields start at 0, false or null.
     */
    public RspVideoPlay() {
    }


    /**
     * 调取详情视频  多个视频与单个视频
     */
    public static final int VIDEO_TYPE_TRACE = 0;// 轨迹视频
    /**
     * VIDEO_TYPE_TRACE and VIDEO_TYPE_MP4 name the two values of the type field: 0 for a trace
     * video and 1 for MP4.
     */
    public static final int VIDEO_TYPE_MP4 = 1;// MP4视频
    /**
     * 是否收藏
     */
    public static final int FAVORITE_NO_0 = 0;//0-否
    /**
     * Named values for is_favorite: 0 means not favourited and 1 means favourited.
     */
    public static final int FAVORITE_YES_1 = 1;// 1-是
    /**
     * 视频状态  1-其他  2-相关练习
     */
    public static final int VIDEO_STATUS_OTHER = 1;// 1- 其他
    /**
     * Compare video_status against these constants instead of the raw values 1 and 2.
     */
    public static final int VIDEO_STATUS_RELATED = 2;// 2- 相关练习


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. What matters is that the constructor
        // below reads the same types in the same sequence, because Parcel data carries no field
        // names. Swapping two writes of the same type silently exchanges their values, and
        // swapping writes of different types misreads everything after them. period is the one
        // declared instance field not written here, so an instance rebuilt from a Parcel has
        // period 0.
        dest.writeString(this.answer_combine_image_url);
        dest.writeString(this.answer_vector_graph_url);
        dest.writeString(this.audio_url);
        dest.writeInt(this.comment_count);
        dest.writeString(this.content_combine_image_url);
        dest.writeString(this.content_vector_graph_url);
        dest.writeString(this.cover_img_url);
        dest.writeInt(this.favorite_count);
        dest.writeInt(this.invite_count);
        dest.writeInt(this.is_attention);
        dest.writeInt(this.is_favorite);
        dest.writeInt(this.is_praise);
        dest.writeInt(this.learning_res_id);
        dest.writeInt(this.payment);
        dest.writeInt(this.praise_count);
        dest.writeString(this.ques_guid);
        dest.writeInt(this.share_count);
        dest.writeInt(this.task_id);
        dest.writeInt(this.task_video_id);
        dest.writeString(this.teacher_avatar_url);
        dest.writeInt(this.teacher_uid);
        dest.writeString(this.trace_url);
        dest.writeString(this.trace_video_point_url);
        dest.writeString(this.trace_video_url);
        dest.writeInt(this.type);
        // writeTypedList stores the size and then each AnchorEntity's own parcel output; a null
        // list is written as a marker, so createTypedArrayList returns null on the reading side.
        dest.writeTypedList(this.video_anchor_list);
        dest.writeInt(this.video_status);
        // The flag is stored as one byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.is_downlaod ? (byte) 1 : (byte) 0);
        dest.writeInt(this.skin_id);
        // Uses the same typed-list scheme, with SubjectAndAnswerImage's own parcel layout for each
        // element.
        dest.writeTypedList(this.question_mapping);
        dest.writeString(this.water_mark_image_url);
        dest.writeInt(this.free_watch_time);
        dest.writeInt(this.study_type);
        dest.writeInt(this.subject);
        dest.writeInt(this.template);
        dest.writeInt(this.calibrate_coor_x);
        dest.writeInt(this.calibrate_coor_y);
        dest.writeInt(this.print_content_height);
        dest.writeInt(this.print_content_width);
        dest.writeInt(this.video_type);
        dest.writeString(this.video_url);
    }

    /**
     * Mirrors writeToParcel. Each read must follow the same sequence and use the matching read
     * method, or every later field receives shifted bytes.
     */
    protected RspVideoPlay(Parcel in) {
        this.answer_combine_image_url = in.readString();
        this.answer_vector_graph_url = in.readString();
        this.audio_url = in.readString();
        this.comment_count = in.readInt();
        this.content_combine_image_url = in.readString();
        this.content_vector_graph_url = in.readString();
        this.cover_img_url = in.readString();
        this.favorite_count = in.readInt();
        this.invite_count = in.readInt();
        this.is_attention = in.readInt();
        this.is_favorite = in.readInt();
        this.is_praise = in.readInt();
        this.learning_res_id = in.readInt();
        this.payment = in.readInt();
        this.praise_count = in.readInt();
        this.ques_guid = in.readString();
        this.share_count = in.readInt();
        this.task_id = in.readInt();
        this.task_video_id = in.readInt();
        this.teacher_avatar_url = in.readString();
        this.teacher_uid = in.readInt();
        this.trace_url = in.readString();
        this.trace_video_point_url = in.readString();
        this.trace_video_url = in.readString();
        this.type = in.readInt();
        // AnchorEntity.CREATOR rebuilds each element; the result is null when a null list was
        // written.
        this.video_anchor_list = in.createTypedArrayList(AnchorEntity.CREATOR);
        this.video_status = in.readInt();
        this.is_downlaod = in.readByte() != 0;
        this.skin_id = in.readInt();
        // Each element is rebuilt through SubjectAndAnswerImage.CREATOR, whose read order matches
        // its own writeToParcel.
        this.question_mapping = in.createTypedArrayList(SubjectAndAnswerImage.CREATOR);
        this.water_mark_image_url = in.readString();
        this.free_watch_time = in.readInt();
        this.study_type = in.readInt();
        this.subject = in.readInt();
        this.template = in.readInt();
        this.calibrate_coor_x = in.readInt();
        this.calibrate_coor_y = in.readInt();
        this.print_content_height = in.readInt();
        this.print_content_width = in.readInt();
        this.video_type = in.readInt();
        this.video_url = in.readString();
    }

    /**
     * The framework calls this to recreate instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<RspVideoPlay> CREATOR = new Creator<RspVideoPlay>() {
        @Override
        public RspVideoPlay createFromParcel(Parcel source) {
            return new RspVideoPlay(source);
        }

        @Override
        public RspVideoPlay[] newArray(int size) {
            return new RspVideoPlay[size];
        }
    };
}
