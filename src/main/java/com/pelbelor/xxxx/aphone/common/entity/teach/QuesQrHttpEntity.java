package com.pelbelor.xxxx.aphone.common.entity.teach;

import android.os.Parcel;
import android.os.Parcelable;

public class QuesQrHttpEntity implements Parcelable {

    /**
     * The field defaults (source_id 1, type 1) apply only to new instances. The Parcel constructor
     * overwrites them with the sender's values.
     */
    public int source_id = 1;//	Number	必填	类型id

    public int sid;//	Number	必填	资源id[ source_id=1 sid=教材书籍id，定位id，学生作业 source_id=2 sid=作业id，学生答题卡 source_id=3 sid=考试id ]

    public int book_id;//	Number	选填	书籍id

    public int type = 1;//选填，typ=2时为老的教学助手二维码扫码，其它为新的教学助手

    public int fid;// Number	选填	页码id
    /**
     * The only String field. It sits sixth in the parcel order, between fid and page_id.
     */
    public String qid;// String	选填	题目qid
    public int page_id;// Number	选填	页码id[ source_id=1&&sid=定位id 该值生效 ]
    public int catalog_id;// Number	选填	目录id[ source_id=1&&sid=定位id 该值生效 ]
    public int part_id;// Number	选填	分区id[ source_id=1&&sid=定位id 该值生效 ]
    public int model_id;// Number	必填	模块id[ source_id=1&&sid=定位id 该值生效 ]

    public QuesQrHttpEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in declaration order. The Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.source_id);
        dest.writeInt(this.sid);
        dest.writeInt(this.book_id);
        dest.writeInt(this.type);
        dest.writeInt(this.fid);
        dest.writeString(this.qid);
        dest.writeInt(this.page_id);
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.part_id);
        dest.writeInt(this.model_id);
    }

    /**
     * Mirrors writeToParcel. Moving one read shifts all later ids, e.g. page_id would pick up
     * catalog_id.
     */
    protected QuesQrHttpEntity(Parcel in) {
        this.source_id = in.readInt();
        this.sid = in.readInt();
        this.book_id = in.readInt();
        this.type = in.readInt();
        this.fid = in.readInt();
        this.qid = in.readString();
        this.page_id = in.readInt();
        this.catalog_id = in.readInt();
        this.part_id = in.readInt();
        this.model_id = in.readInt();
    }

    public static final Creator<QuesQrHttpEntity> CREATOR = new Creator<QuesQrHttpEntity>() {
        @Override
        public QuesQrHttpEntity createFromParcel(Parcel source) {
            return new QuesQrHttpEntity(source);
        }

        @Override
        public QuesQrHttpEntity[] newArray(int size) {
            return new QuesQrHttpEntity[size];
        }
    };
}
