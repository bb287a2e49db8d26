/*
 * Wraps a ModuleInfo so a multi-item list adapter can pick a row layout from its dynamic_type.
 * getItemType passes through the 23 listed dynamic types (1 to 20, 31, 32 and 33) and maps any
 * other value to TAB_OTHER_100, so unknown types share one fallback layout. The nested interfaces
 * are constant groups for the numeric module fields, and ModuleInfo carries a module's content,
 * display settings and resources.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SMMultipleEntity implements MultiItemEntity, Serializable
{
    /**
     * Must be non-null before getItemType runs, since that method reads moduleInfo.dynamic_type
     * without a check.
     */
    public ModuleInfo moduleInfo;

    @Override
    public int getItemType() {
        // Whitelist check. For example, dynamic_type 12 returns 12 and 31 returns 31, while 0, 21
        // or 34 fall through to 100. A new constant added to Multiple has to be added to this
        // condition as well, or its items still get type 100.
        if (moduleInfo.dynamic_type == Multiple.TAB_FUNCTION_ONE_1 || moduleInfo.dynamic_type == Multiple.TAB_FUNCTION_TWO_2 || moduleInfo.dynamic_type == Multiple.TAB_FUNCTION_THREE_3
                || moduleInfo.dynamic_type == Multiple.TAB_FUNCTION_MORE_4
                || moduleInfo.dynamic_type == Multiple.TAB_COURSE_ONE_5
                || moduleInfo.dynamic_type == Multiple.TAB_COURSE_TWO_6
                || moduleInfo.dynamic_type == Multiple.TAB_COURSE_MORE_7
                || moduleInfo.dynamic_type == Multiple.TAB_COURSEWARE_MORE_8 || moduleInfo.dynamic_type == Multiple.TAB_EXERCISE_MORE_9 || moduleInfo.dynamic_type == Multiple.TAB_TITLE_10
                || moduleInfo.dynamic_type == Multiple.TAB_LIVE_11
                || moduleInfo.dynamic_type == Multiple.TAB_CLASS_TEACHING_12 || moduleInfo.dynamic_type == Multiple.TAB_SCIENCE_13 || moduleInfo.dynamic_type == Multiple.TAB_ALL_SEE_14 || moduleInfo.dynamic_type == Multiple.TAB_COURSE_RECOMMEND_15
                || moduleInfo.dynamic_type == Multiple.TAB_FUNCTION_RECOMMEND_16 || moduleInfo.dynamic_type == Multiple.TAB_PK_TWO_17 || moduleInfo.dynamic_type == Multiple.TAB_PK_THREE_18
                || moduleInfo.dynamic_type == Multiple.TAB_ASSISTANT_19
                || moduleInfo.dynamic_type == Multiple.TAB_ASSISTANT_20
                || moduleInfo.dynamic_type == Multiple.TAB_AD_TWO_32
                || moduleInfo.dynamic_type == Multiple.TAB_ASSISTANT_DOWNLOAD_33
                || moduleInfo.dynamic_type == Multiple.TAB_AD_SCROLL_31) {

            return moduleInfo.dynamic_type;
        }

        return Multiple.TAB_OTHER_100;
    }

    /**
     * Keeps the reference given, so the wrapper and the caller share one ModuleInfo.
     */
    public SMMultipleEntity(ModuleInfo moduleInfo)
    {
        this.moduleInfo = moduleInfo;
    }

    // 添加新模块请添加这里
    public interface Multiple
    {
        /**
         * Item types returned by getItemType. There are no constants from 21 to 30, and
         * TAB_OTHER_100 is the fallback result rather than a value tested in the condition.
         */
        int TAB_FUNCTION_ONE_1 = 1;
        int TAB_FUNCTION_TWO_2 = 2;
        int TAB_FUNCTION_THREE_3 = 3;
        int TAB_FUNCTION_MORE_4 = 4;

        int TAB_COURSE_ONE_5 = 5;
        int TAB_COURSE_TWO_6 = 6;
        int TAB_COURSE_MORE_7 = 7;
        int TAB_COURSEWARE_MORE_8 = 8;
        int TAB_EXERCISE_MORE_9 = 9;
        int TAB_TITLE_10 = 10;
        int TAB_LIVE_11 = 11;
        int TAB_CLASS_TEACHING_12 = 12;
        int TAB_SCIENCE_13 = 13;
        int TAB_ALL_SEE_14 = 14;
        int TAB_COURSE_RECOMMEND_15 = 15;
        int TAB_FUNCTION_RECOMMEND_16 = 16;
        int TAB_PK_TWO_17 = 17;
        int TAB_PK_THREE_18 = 18;
        int TAB_ASSISTANT_19 = 19;   //学习助手 横向列表
        int TAB_ASSISTANT_20 = 20;   //学习助手列表
        int TAB_AD_SCROLL_31 = 31;   // 横向滑动的广告
        int TAB_AD_TWO_32 = 32;   // 广告 2
        int TAB_ASSISTANT_DOWNLOAD_33 = 33;   // 学习助手-下载wps
        int TAB_OTHER_100 = 100;
    }

    public interface SM_Permission_type
    {
        int All_0 = 0;   // 全部可见
        int VIP_1 = 1;   // 只VIP 可见
    }

    public interface SM_Type
    {
        /**
         * Same codes as the ModuleInfo.type comment, 1 exercise through 5 assistant platform.
         */
        int EXERCISE_1 = 1;    // 练习
        int COURSE_2 = 2;    // 听课
        int COURSEWARE_3 = 3;    // 课件
        int FUNCTION_4 = 4;    // 工具
        int ASSISTANT_5 = 5;    // 助教平台
    }

    public interface SM_If_finish
    {
        int NO_0 = 0;    // 没解锁
        int YES_1 = 1;    // 解锁
    }

    public interface SM_Style_ind
    {
        /**
         * style_ind values; BG_0 is also what an unset int field reads.
         */
        int BG_0 = 0;    // 背景图
        int LOGO_1 = 1;
    }

    public interface SM_Display_ind
    {
        /**
         * display_ind values; an unset field reads 0, which matches none of these.
         */
        int ONE_1 = 1;    // 单列
        int TWO_2 = 2;    // 两列
        int MORE_3 = 3;    // 多列
    }

    public interface SM_Course_type
    {
        int AUDIO_1 = 1;    // 音频
        int VIDEO_2 = 2;    // 视频
        int AI_3 = 3;    // AI教
    }

    public interface SM_Lock
    {
        /**
         * lock codes; 0, the unset default, is not among them.
         */
        int Free_1 = 1;   // 免费
        int DISCOUNT_2 = 2;   // 折扣
        int VIP_3 = 3;   // vip 专享
    }

    public interface SM_Period
    {
        /**
         * period codes; 0, the unset default, is not among them.
         */
        int PRIMARY_1 = 1;   // 小学
        int MIDDLE_2 = 2;   // 初中
        int HIGH_3 = 3;   // 高中
    }

    public interface SM_If_inner_course
    {
        /**
         * if_inner_course codes. NO_0 means visible and YES_1 means hidden, so an unset field,
         * which reads 0, counts as visible.
         */
        int NO_0 = 0;   // 可见
        int YES_1 = 1;   // 不可见
    }

    public interface SM_If_display_name
    {
        /**
         * if_display_name codes; an unset field reads 0, which hides the name.
         */
        int NO_0 = 0;   // 不显示
        int YES_1 = 1;   // 显示
    }

    /**
     * One configurable module. Its only constructor takes the dynamic type, so there is no no-arg
     * constructor and every instance is created with a type chosen up front.
     */
    public static class ModuleInfo implements Serializable
    {
        public int total_count;
        public int module_id;
        public int type;     // 模块类型，1 习题 2 课程 3.课件 4.工具，5助教平台 展示类型: 客服人员 点击后接入客服平台
        public int course_type_id;  // 学科分类 具体取值根据枚举ModuleSbType: 1 语文，2 数学...
        /**
         * Starts as an empty ArrayList, so a new instance has a non-null list until it is
         * replaced.
         */
        public List<Integer> subjectList = new ArrayList<>(); // 学科分类同步版本，此字段为的是符合筛选条件的列表
        public int weight;
        public String name;   // 模块名
        public int style_ind; // 样式: 0 背景图 0 无 ：有图 1 背景无 ：无图
        public String sub_title_image_url; // 样式为无图时，作为配图出现并带有领先角标;有图时，作为标题出现
        public int display_ind; // 显示样式: 1：默认单列 2：两列 3：多列
        public int display_count; // 展示条数: -1:全部 其他：展示条数
        public List<ModuleContentListBean> module_content_list;//模板内部条目
        public int dynamic_type; // 动态类型
        public List<TeachDownLoadEntity> teach_resource_list;//听课预习名师课件资源列表
        public int if_inner_course;//0可见，1隐藏
        /**
         * Declared as ArrayList rather than List, so only an ArrayList can be assigned; it is null
         * until set.
         */
        public ArrayList<AudioListEntity> recommendResoucesLists;
        public int template_id;

        /**
         * Sets dynamic_type, which getItemType reads; the other fields keep their defaults of 0,
         * null, or the empty subjectList.
         */
        public ModuleInfo(int type)
        {dynamic_type = type;}
    }
}
