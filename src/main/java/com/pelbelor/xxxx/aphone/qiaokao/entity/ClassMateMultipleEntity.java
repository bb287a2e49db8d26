package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Item for a multi-type list adapter: getItemType picks the row layout. Serializable so the item
 * can travel in a Bundle.
 */
public class ClassMateMultipleEntity implements MultiItemEntity, Serializable {

    public static final int DUB_1 = 1;//朗读
    public static final int RECITE_2 = 2;//背书
    public static final int READ_3 = 3;//阅读
    public static final int WORD_PK_4 = 4;//识词PK
    public static final int CALCULATE_PK_5 = 5;//口算PK
    public static final int RECITE_WORD_6 = 6;//背单词
    public static final int SIGN_7 = 7;//签到
    public static final int WORD_DICTATION_8 = 8;//单词默写
    public static final int CHINESE_DICTATION_9 = 9;//汉字默写
    public static final int MEDAL_10 = 10;//成就/勋章
    public static final int POEM_PK_11 = 11;//古诗词PK
    public static final int AI_12 = 12;//AI背诵
    public static final int MY_IMAGE_13 = 13;//个人形象
    /**
     * Fallback view type for any dynamic_type not listed above.
     */
    public static final int OTHER_100 = 100;//其他

    public ClassMateEntity classMateEntity;

    public static class ClassMateEntity implements Serializable {
        public int id;//int 动态ID
        public int uid;//int 动态发布人ID
        public String nick_name;// 发布人动态展示的名字
        public String avatar_img;//发布人头像信息
        public int is_praise;//是否已点赞 1 是 0 否
        public int add_time;//动态发布时间
        public int praise;//总点赞数
        public int dynamic_type;//动态类型 1间隔复习 2课后识词 3课后背诵/朗读 4敬业句句读 5每日挑战口算
        public String dynamic_name;//动态自定义名，当动态类型为5识词修炼/每日挑战口算时需使用自定义名区分进行展示 1识词pk 2口算pk 3口算训练
        public int business_id;//动态关联的业务主键id
        public int subject_id;//学科ID 0无学科
        public String content;//动态内容
        public int source_id;//动态来源 1000 为金粉学习 如果为其他值为资源业务ID，跳转到引用网址
        public int if_member;//发布人是否为vip
        public String image_url;//动态关联图片
        public int template_id;
        public int user_submit_id;//老师订正id

    }

    @Override
    public int getItemType() {
        // classMateEntity must be set before the adapter asks for the type, or this throws a
        // NullPointerException.
        int type = classMateEntity.dynamic_type;
        // Only codes 1 to 13 map to their own view type. For example, 0 or 14 becomes OTHER_100. A
        // new constant has to be added here as well.
        if (type == DUB_1
                || type == RECITE_2
                || type == READ_3
                || type == WORD_PK_4
                || type == CALCULATE_PK_5
                || type == RECITE_WORD_6
                || type == SIGN_7
                || type == WORD_DICTATION_8
                || type == CHINESE_DICTATION_9
                || type == MEDAL_10
                || type == POEM_PK_11
                || type == AI_12
                || type == MY_IMAGE_13
        )
            return type;

        return OTHER_100;
    }
}
