/*
 * One node of a learning-menu tree shown in an expandable multi-type list. Each node holds
 * children_list of the same type, plus top_model_list and model_list of Model resources.
 * myItemType serves as both the view type from getItemType and the level from getLevel, and it
 * defaults to TYPE_FIRST. The parent links are transient, so Gson neither reads nor writes them.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 二级菜单数据实体
 */

public class LearnMenuEntity extends AbstractExpandableItem<LearnMenuEntity> implements MultiItemEntity {

    //-------------注意--------------
    //父类型 0 子类型 1
    public static final int MENU_TYPE_PAGE = 0;
    //一级标题
    public static final int MENU_TYPE_MENU = 1;
    //二级标题
    public static final int MENU_TYPE_TOPIC = 2;
    //功能板块区
    public static final int MENU_TYPE_FUNCTION = 3;

    /**
     * Values for myItemType. Because getItemType and getLevel both return that field, each value
     * is a view type and a tree level at once.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_FIVE = 5;

    /**
     * MODEL_TYPE_QUESTION has the same value, 1, as MODEL_TYPE_WORD_NEW. A type of 1 therefore
     * matches both, and the two cannot both be case labels in one switch.
     */
    public static final int MODEL_TYPE_QUESTION = 1;
    public static final int MODEL_PIC_TEXT = 2;
    public static final int MODEL_TYPE_VIDEO = 3;
    public static final int MODEL_TYPE_PRACTICE = 4;
    public static final int MODEL_TYPE_AUDIO = 15;
    public static final int MODEL_TYPE_KNOWLEDGE = 12;
    public static final int MODEL_TYPE_COURSEWARE = 13;
    public static final int MODEL_TYPE_XMIND = 20;
    public static final int MODEL_TYPE_MIDDLE_LINK = 19;
    public static final int MODEL_TYPE_ARTICLE = 25;
    public static final int MODEL_TYPE_PAPER = 21;
    //新增解析模式
    public static final int MODEL_TYPE_EXPLAIN = 22;
    //经典语录
    public static final int MODEL_TYPE_WORD_NEW = 1;
    //单词详情（读写/笔记）
    public static final int MODEL_TYPE_WORD = 26;
    //重点重难点
    public static final int MODEL_TYPE_KEY_DIFFICULT_VIDEO = 100;

    //是否免费
    public static final int PERMISSION_FREE = 0;
    //是否VIP
    public static final int PERMISSION_VIP = 1;

    /**
     * New nodes start at level and view type TYPE_FIRST until setMyItemType changes them.
     */
    public int myItemType = TYPE_FIRST;

    @Override
    public int getItemType() {
        return myItemType;
    }

    /**
     * Changes the view type and the level together, since getLevel returns the same field.
     */
    public void setMyItemType(int itemType) {
        this.myItemType = itemType;
    }

    //是否是二级目录最后一个点位
    public boolean secondCatalogLastPosition;
    /**
     * 二级目录右侧
     */
    public int secondImageId;

    /**
     * Transient, so Gson skips it. It is null after parsing until code links it, which also avoids
     * a child-to-parent cycle when the tree is turned back into JSON.
     */
    public transient LearnMenuEntity parent;

    // =====================原始数据=====================
    public String resource_name;//	String 目录数据
    public int type;//	Number	页面size
    public int resource_id;//	Number	页面size

    // =====================子目录=====================
    public List<LearnMenuEntity> children_list;
    /**
     * 顶部模块列表
     */
    public List<Model> top_model_list;
    /**
     * Kept separate from top_model_list. Nothing here merges the two lists.
     */
    public List<Model> model_list;


    /**
     * One resource entry under a menu node. The QUESTION_MODE_ constants give values for
     * question_mode.
     */
    public static class Model {

        public static final int QUESTION_MODE_PRACTICE = 1;
        public static final int QUESTION_MODE_TEST = 2;
        public static final int QUESTION_MODE_EXPLAIN = 3;
        public static final int QUESTION_MODE_WK_VIDEO = 4;
        public static final int QUESTION_MODE_LISTEN_SPEAK = 5;


        //		Number	必填	模块id
        public int model_id;
        //String	必填	模块名称
        public String model_name;
        //		Number	选填	icon
        public int icon;
        //		Number	类型 1.习题 2.文章 3.视频 4.练习 5.xmind（icon>=20 && icon <= 24 ） 12.知识点 13.课件/音频  20.xmind  21.电子试卷  22.解析   25.外链接文章
        public int type;

        public int permission;
        public int question_mode;

        //资源id，判断是否有视频观看权限
        public String id;
        //模块模板：1.视频，音频，习题  6.知识讲解 -> 模块升级（老版）,2.图片
        public int template;

        /**
         * Transient like the node's own parent: null after Gson parsing until it is set in code.
         */
        public transient LearnMenuEntity parent;

        //预习/作业的学习次数
        public int period;

        /**
         * 是否已经学习过   0：未学习  1：已学习
         */
        public int if_study;
        /**
         * 是否收藏，已收藏：成功   未收藏：失败
         */
        public int if_collection;
        /**
         * 是否支付，已支付：成功   未支付：失败
         */
        public int if_pay;

        public   int collection_id;

        /**
         * Ignores its argument and builds the same empty Model as the no-argument constructor.
         */
        public Model(int i) {
        }

        public Model() {
        }
    }

    /**
     * Returns myItemType, so depth in the expandable list follows the same value as the view type.
     */
    @Override
    public int getLevel() {
        return myItemType;
    }

}
