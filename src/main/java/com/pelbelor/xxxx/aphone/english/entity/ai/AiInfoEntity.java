package com.pelbelor.xxxx.aphone.english.entity.ai;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import zhl.common.utils.JsonHp;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AiInfoEntity implements Serializable, MultiItemEntity {
    // 识别结果（JSON 数组），parse() 读入 matchResultEntities
    public String match_result;
    public int add_time;
    public String ai_img_url;
    public int correct_rate;
    public int day;
    public int id;
    public int isDayFirst;
    public boolean isLastDay;
    public int isSelect;
    public boolean isTimeOut;
    public int itemType;
    public List<MatchResultEntity> matchResultEntities;
    public int match_status;
    public int month;
    public int question_num;
    public int share;
    public int spanSize;
    public int year;


    public AiInfoEntity() {
    }

    /** A row of the history list that is no record: a year or day header, or a filler. */
    public AiInfoEntity(int year, int day, int itemType, int spanSize) {
        this.year = year;
        this.day = day;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Reads match_result into matchResultEntities. */
    public void parse() {
        if (match_result == null || match_result.isEmpty()) {
            return;
        }
        matchResultEntities = JsonHp.getGson().fromJson(match_result, new TypeToken<List<MatchResultEntity>>() {
        }.getType());
    }
}
