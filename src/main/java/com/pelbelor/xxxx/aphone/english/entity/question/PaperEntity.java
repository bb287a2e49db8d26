/*
 * Describes one paper, homework or micro-topic: its type, target id, score, gold, timing and where
 * the learner stopped. Per-pager resume positions live in the @Transient LinkedHashMap, so the
 * xUtils database skips it, while sub_question_index_string carries the same map as JSON for
 * storage. getSub_question_index_string turns the map into JSON and setSub_question_index_string
 * parses it back. subject_id, edition_id and is_new_homework get their defaults from field
 * initialisers when an instance is created.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.PaperType;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.io.Serializable;
import java.util.LinkedHashMap;

import zhl.common.utils.JsonHp;

/**
 * 作业/试卷/微课题相关entity
 * 本地试卷:根据相应题型封装好当前题型的数据:content
 * 线上试卷:根据试卷所需信息,封装好响应属性:id,expireTime ,跳转到试题答题界面再获取详细数据
 */
public class PaperEntity implements Serializable {

    /**
     * 试卷id
     */
    @Id
    public int _id;

    /**
     * 本地试卷id,试卷类型
     */
    public PaperType paper_type;
    /**
     * 试卷的目标id
     */
    public int business_id;
    /**
     * 试卷分数
     */
    public int score;

    /**
     * 作业过期时间
     */
    public int expire_time;
    /**
     * 作业状态:
     */
    public int homework_item_type;
    /**
     * 作业金额
     */
    public int gold;
    /** 	测试标题 */
    public String source;
    public String source_value;
    /** 测试耗时 	 */
    public int spend_time;
    /** 进入测试的时间 	 */
    public int take_time;
    /**
     * 上次作答到的题目位置
     */
    public int last_question_index;

    /** 测试，微课题类型名称 字段在精品微课题中使用的题目的时候，由后台下发用于在界面上显示题目的出处 */
    public String sub_model_name;
    /**
     * 学科id
     */
    public int subject_id = SubjectEnum.ENGLISH.getSubjectId();
    /**
     * 学科
     */
    public String subject;

    /**
     * 测试，微课题当前所在的pager的位置
     */
    @Transient
    public LinkedHashMap<Integer,String> sub_question_last_index=new LinkedHashMap<>();

    /**
     * This is read once at construction, so an entity keeps the edition that was active when it
     * was built, unless it is overwritten later.
     */
    public int edition_id = OwnApplicationLike.getEditionId();

    /**
     * 1-最新的新学习环境布置的试卷，2-老学习环境布置的试卷
     * 放到本地，老试卷由于数据结构不同，不需要这个字段，
     * 但是由于考虑到试卷的扩展性，防止新学习环境布局的试卷和老学习环境布置的试卷重复，会在新老试卷的筛选中造成影响，所以单加这个字段
     */
    @Transient
    public int is_new_homework = 1;

    /**
     * The JSON is rebuilt from the live map on every call instead of returning the stored string,
     * so what gets stored always matches the current map. An empty map gives "{}".
     */
    public String getSub_question_index_string() {
        return JsonHp.getGson().toJson(sub_question_last_index);
    }

    /**
     * sub_question_last_index 的 JSON 形式,用于存储
     */
    private String sub_question_index_string;

    /**
     * Keeps the raw string and rebuilds the map from it. A null or empty input clears the existing
     * map in place. Otherwise the map is replaced with a newly parsed one. The TypeToken makes
     * Gson produce Integer keys in a LinkedHashMap, keeping the JSON order: {"2":"a","0":"b"}
     * yields 2→a and then 0→b.
     */
    public void setSub_question_index_string(String sub_question_index_string) {
        this.sub_question_index_string = sub_question_index_string;
        if (TextUtils.isEmpty(this.sub_question_index_string)) {
            this.sub_question_last_index.clear();
            return;
        }
        TypeToken<LinkedHashMap<Integer,String>> typeToken = new TypeToken<LinkedHashMap<Integer,String>>() {};
        this.sub_question_last_index = JsonHp.getGson().fromJson(this.sub_question_index_string, typeToken.getType());
        // Prints the entry count to standard output on every non-empty parse.
        System.out.println(sub_question_last_index.size()+"--------------------------------------------------------------------------------------------");
    }


    /**
     * Leaves every field at its declared default. The subject, edition, empty map and
     * is_new_homework of 1 come from the initialisers.
     */
    public PaperEntity() {

    }

    /**
     * Sets only the type, target id and score, and every other field keeps its default.
     */
    public PaperEntity(PaperType paperType, int id, int score) {
        this.paper_type = paperType;
        this.business_id = id;
        this.score = score;
    }

}
