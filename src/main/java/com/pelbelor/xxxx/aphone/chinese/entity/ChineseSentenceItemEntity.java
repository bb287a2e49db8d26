/*
 * Models one row of a sectioned list. Through the SectionEntity base it is either a header row
 * built from a title string or a content row wrapping a single ModuleListBean. The public fields
 * catalog_id, name and module_list are set apart from either constructor and are not passed to the
 * base.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 播放课堂描述
 */

public class ChineseSentenceItemEntity extends SectionEntity<ChineseSentenceItemEntity.ModuleListBean> {

    /**
     * catalog_id : 1
     * module_list : [{"module_id":1,"name":"休假簿","grade_id":34},{"module_id":2,"name":"计算模块","grade_id":34}, {"module_id":3,"name":"休假簿","grade_id":34},{"module_id":4,"name":"计算模块","grade_id":34},{"module_id":5,"name":"休假簿","grade_id":34},{"module_id":6,"name":"计算模块","grade_id":34},{"module_id":7,"name":"休假簿","grade_id":34},{"module_id":8,"name":"计算模块","grade_id":34},{"module_id":9,"name":"休假簿","grade_id":34},{"module_id":10,"name":"计算模块","grade_id":34}]
     * name : 智能回忆
     */
    public int catalog_id;
    public String name;
    public List<ModuleListBean> module_list;

    /**
     * isHeader and header go straight to the base class, which uses them to tell header rows from
     * content rows.
     */
    public ChineseSentenceItemEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChineseSentenceItemEntity(ModuleListBean moduleListBean) {
        super(moduleListBean);
    }

    /**
     * Serializable holder with public fields and no logic. The fields commented here are absent
     * from the sample above, and the two deprecated ints stay declared alongside today_gold and
     * module_all_gold.
     */
    public static class ModuleListBean implements Serializable {
        /**
         * module_id : 1
         * name : 休假簿
         * grade_id : 34
         */
        public int module_id;
        public String name;
        public String themeColor;
        public int grade_id;
        public int module_all_gold;
        public int period;
        public int lock;
        public int today_gold;
        public int volumn;
        public int resId;  //自定义  模块的icon资源id
        public boolean isCanGetPinecone;//自定义  当天模块的领取松果状态
        public int groupIndex;  //自定义  横向recycleview 上下册左右两个id
        public int itemIndex;  //自定义 分页相关
        public boolean isFirst;  //自定义  第一个
        public boolean isLast;  //自定义   最后一个
        public boolean isLeft;  //自定义 辨别左右
        public String groupName; //自定义
        /**
         * @Deprecated 兼容性字段
         */
        @Deprecated
        public int module_all_pine_cone;
        /**
         * @Deprecated 兼容性字段
         */
        @Deprecated
        public int today_pine_cone;


    }
}
