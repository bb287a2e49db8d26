package com.pelbelor.xxxx.aphone.math.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MouthCalculateSubmitEntity implements Serializable {
    public int correct_cnt;
    public int cost_time;
    public int record_id;
    public int subject_id;
    public String catalog_name;
    public int inkWidth;
    public int inkHeight;
    public int gold;
    public int rule_type;
    public List<MouthCalculateDetailEntity.QuestionsBean> questions;
    public int catalog_id;
    public int maxParasCount;//同行中最大的参数数量
    public int maxParasCountType;//同行中参数数量最大值一致的体现：是总数还是空格

    public int maxWidth;
    public float maxWidthTextSize;

    /**
     * Builds JSON by hand with only the submit fields. catalog_id and the max* layout fields are
     * left out. A null catalog_name is written as the quoted text "null". questions is written as
     * JSON by Gson.
     */
    @Override
    public String toString() {
        return "{" +
                "\"correct_cnt\"" + ":" + correct_cnt +
                ",\"cost_time\"" + ":" + cost_time +
                ",\"record_id\"" + ":" + record_id +
                ",\"subject_id\"" + ":" + subject_id +
                ",\"catalog_name\"" + ":" + "\"" +
                catalog_name + "\"" +
                ",\"inkWidth\"" + ":" + inkWidth +
                ",\"inkHeight\"" + ":" + inkHeight +
                ",\"gold\":" + gold +
                ",\"rule_type\":" + rule_type + "," +
                "\"questions\":" + new Gson().toJson(questions) +
                '}';
    }
}
