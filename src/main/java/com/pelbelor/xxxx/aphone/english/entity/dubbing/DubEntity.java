/*
 * Stores one dubbing sentence with its Chinese and English text, its time span, and the score,
 * audio and rating details of the last recording; the @Id field marks the xUtils key.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

public class DubEntity implements Serializable {
    @Id
    public int _id;
    public int material_id;
    public String cn_text; //中文
    public String english_text;//英文
    public int startTime;//开始时间位置
    public int endTime;//结束时间位置

    public String last_yun_json;
    public String last_audio_url;
    public int last_score=-1;//上次录音成功后的分数 录音失败负值
    public int last_audio_span_time;//上次录音成功后的语音间隔时间 毫秒

    public int fluency;//流畅度
    public int integrity;//完成度
    public int pronunciation;//发音准确度
    /**
     * -1 means not yet rated, kept distinct from a real result of zero stars.
     */
    public int starCount =-1;//0--6颗

    public String last_audio_path;//上次的录音文件路径
    /**
     * Read from the application when each instance is constructed, not when it is later saved.
     */
    public int edition_id= OwnApplicationLike.getEditionId();

    public String getCn_text() {
        return cn_text;
    }

    public String getEnglish_text() {
        return english_text;
    }

    public void setCn_text(String cn_text) {
        this.cn_text = cn_text;
    }

    public void setEnglish_text(String english_text) {
        this.english_text = english_text;
    }

}
