/*
 * Holds one recording's outcome; until set, progress_score is -1, isLast false and oral_ratio 180.
 */
package com.pelbelor.recite_article_lib.entity;

public class RecordResultEntity {
    public String record_audio_url;     //  当前录音文件的url
    public int last_audio_span_time;    //  当前录音的时长
    public int progress_score = -1;           //  背诵进度得分， 默认 -1
    public boolean isLast = false;          //  是否是最后一次提交数据
    public String result_json;          //  服务返回的数据
    public int oral_ratio = 180;        //  朗读系数

}
