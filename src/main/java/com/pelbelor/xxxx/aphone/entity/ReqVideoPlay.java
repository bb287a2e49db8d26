/*
 * Request parameters for video-detail operations, made Parcelable so one instance can be passed
 * between Android components. writeToParcel and the protected Parcel constructor must handle the
 * same fields in the same order, and CREATOR ties that constructor to the framework. The action
 * code picks which operation the other fields serve.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;

public class ReqVideoPlay implements Parcelable {
    /**
     * 操作类型 1-调取视频详情 2-添加评论 3-查看所有视频标注 4-赞/取消赞视频标注 5-赞/取消赞评论 6-删除评论 7-评论列表 8-关注课程案例 9-取消关注课程案例 10-邀请同学
     */
    public int action;
    /**
     * 作业ID
     */
    public int task_id;
    /**
     * 作业视频ID
     */
    public int task_video_id;
    /**
     * 老师id(搜索进来得不传)
     */
    public int teacher_uid;
    /**
     * 题guid
     */
    public String ques_guid;
    /**
     * 视频类型  0-流动笔迹 1-MP4 2-点评标注视频
     */
    public int type;
    /**
     * 当前页
     */
    public int page_no;
    /**
     * 每页展示个数
     */
    public int page_size;
    /**
     * 科目
     */
    public int subject_id;
    /**
     * 排版模板（1-竖版、2-横板）
     */
    public int template;
    /**
     * 邀请同学
     */
    public ReqCollection reqCollection;
    /**
     * 调取数据类型
     */
    public static final int TYPE_ANSWER_MORE = 1;// 精品解答


    public ReqVideoPlay() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because a Parcel is read
        // back by position; a new field has to be added at the same spot in both methods.
        dest.writeInt(this.action);
        dest.writeInt(this.task_id);
        dest.writeInt(this.task_video_id);
        dest.writeInt(this.teacher_uid);
        dest.writeString(this.ques_guid);
        dest.writeInt(this.type);
        dest.writeInt(this.page_no);
        dest.writeInt(this.page_size);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.template);
        // writeValue stores a type tag with the value, so a null reqCollection comes back as null.
        dest.writeValue(this.reqCollection);
    }

    protected ReqVideoPlay(Parcel in) {
        this.action = in.readInt();
        this.task_id = in.readInt();
        this.task_video_id = in.readInt();
        this.teacher_uid = in.readInt();
        this.ques_guid = in.readString();
        this.type = in.readInt();
        this.page_no = in.readInt();
        this.page_size = in.readInt();
        this.subject_id = in.readInt();
        this.template = in.readInt();
        // The class loader lets readValue rebuild the ReqCollection; the cast relies on this slot
        // having been written by writeToParcel above.
        this.reqCollection = (ReqCollection) in.readValue(ReqCollection.class.getClassLoader());
    }

    public static final Creator<ReqVideoPlay> CREATOR = new Creator<ReqVideoPlay>() {
        @Override
        public ReqVideoPlay createFromParcel(Parcel source) {
            return new ReqVideoPlay(source);
        }

        @Override
        public ReqVideoPlay[] newArray(int size) {
            return new ReqVideoPlay[size];
        }
    };
}
