/*
 * Models a mental-arithmetic list for a sectioned adapter through the adapter library's
 * SectionEntity. Each instance is either a header row built from a title string or an item row
 * that wraps a DetailsBean. catalog_id, catalog_name and details describe one group as received.
 * DetailsBean holds one practice entry with its counts, rewards, access level and layout flags.
 * The LIMIT_* constants name three membership access levels.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe 口算列表数据
 */

public class MouthCalculateItemEntity extends SectionEntity<MouthCalculateItemEntity.DetailsBean> {
    /**
     * rule_type : 1
     * catalog_name : 口算
     * catalog_id : 1
     * details : [{"record_num_new":2,"catalog_name":"加减法","catalog_id":1,"purview":1,"rule_type":1,"period":1,"record_num":3,"practice_cnt":2,"gold":2,"id":1},{"record_num_new":0,"catalog_name":"100以内员额口算","catalog_id":1,"purview":1,"rule_type":1,"period":1,"record_num":0,"practice_cnt":1,"gold":1,"id":2},{"record_num_new":0,"catalog_name":"20以内口算","catalog_id":1,"purview":1,"rule_type":1,"period":1,"record_num":0,"practice_cnt":1,"gold":1,"id":3},{"record_num_new":0,"catalog_name":"凑十","catalog_id":1,"purview":1,"rule_type":1,"period":1,"record_num":0,"practice_cnt":1,"gold":1,"id":4},{"record_num_new":0,"catalog_name":"看谁做的又快又好","catalog_id":1,"purview":1,"rule_type":1,"period":1,"record_num":0,"practice_cnt":3,"gold":2,"id":5}]
     */
    public int catalog_id;
    public String catalog_name;
    public List<DetailsBean> details;
    public static final int LIMIT_ALL_1 = 1;  //会员用户可以使用/非会员用户可以用
    public static final int LIMIT_ALL_MEMBER_2 = 2; //全部会员用户可以使用；非会员用户不可以用
    public static final int LIMIT_GOLD_MEMBER_3 = 3; //金牌会员用户可以使用，其它用户都不可以使用


    /**
     * Header constructor: isHeader and the header text go to SectionEntity, and the catalog fields
     * keep their defaults.
     */
    public MouthCalculateItemEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item constructor: wraps one DetailsBean as the data of the row.
     */
    public MouthCalculateItemEntity(DetailsBean t) {
        super(t);
    }


    /**
     * Beyond the keys in the sample data, it also carries flags and a resource id that are not in
     * that payload (isLeft, isMathSync, isFirst, isLast, resId, groupIndex). Being Serializable,
     * all of these travel whenever an instance is passed on.
     */
    public static class DetailsBean implements Serializable {
        /**
         * record_num_new : 2
         * catalog_name : 加减法
         * catalog_id : 1
         * purview : 1
         * rule_type : 1
         * period : 1
         * record_num : 3
         * practice_cnt : 2
         * gold : 2
         */

        public int record_num_new;
        public int catalog_id;
        public String catalog_name;
        public int rule_type;
        public int practice_cnt;
        @Deprecated
        public int gold;
        public int pine_cone;
        public int catalog_all_gold;
        public int catalog_all_pine_cone;
        public String themeColor;
        public int record_num;
        public int period;
        public int purview;
        public boolean isLeft;// default false;
        public boolean isMathSync = false;
        public boolean isFirst;
        public boolean isLast;
        //作业
        public int resId;// 背景图片
        public int homework_id;
        public int homework_item_type;
        /**
         * A boxed Integer array, so its elements can be null, unlike an int[].
         */
        public Integer[] catalogIds;
        public boolean isCanGetPinecone;// 是否可以获得松果
        public int groupIndex;  // 组数
    }
}
