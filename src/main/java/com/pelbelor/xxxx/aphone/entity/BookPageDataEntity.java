/*
 * Page hotspot record for point reading, usable both as a Gson target and an xUtils database row:
 * text, lock and period state, audio data and the rectangle on the page image.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

public class BookPageDataEntity implements Serializable {
    @Id
    @NoAutoIncrement
    public int id;
    /**
     * The default comes from the application's current edition when the object is constructed.
     */
    public int edition_id = OwnApplicationLike.getEditionId();//课本版本
    public int page_id;
    public int lesson_id;
    public String chinese_text;
    public String english_text;
    public int edit_sort;       //排序
    public int period;      //该区域有效期(单位为天数,-1表示永久)
    public int lock;        // 该区域的锁状态 0 还没购买不能听 1已经购买
    public int audio_span_time; //音频时长
    public long audio_id;       //音频id
    public String last_audio_path; //音频路径
    public int last_audio_score;  //上次录音评测分数，如果未录音，则不返回此key
    public String last_result_json; //上次录音评测详情，如果未录音，则不返回此key
    public float rotate;      //点读区旋转的角度

    /**
     * The JSON keys x1, y1, x2, y2 map to left, top, right and bottom.
     */
    @SerializedName("x1")
    public float left;          // 点读区坐标 --“x1”有效左边
    @SerializedName("y1")
    public float top;          //有效数值上边
    @SerializedName("x2")
    public float right;        //有效右边
    @SerializedName("y2")
    public float bottom;       //有效下边。
}
