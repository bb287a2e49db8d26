/*
 * Wraps one StudyDynamicEntity as a MultiItemEntity, so a multi-type list adapter can pick a
 * layout from its dynamic_type. Thirteen known codes, 1 to 13, each have a label constant, with
 * OTHER_100 as the fallback. getItemType folds any unknown code into 100, while dynamicName writes
 * the label for a known code into the wrapped entity's dynamic_name and returns it. Both methods
 * dereference studyDynamicEntity, so it must be set before either is called, or a
 * NullPointerException follows.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.entity.TXQCommentEntity;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;

import java.io.Serializable;
import java.util.List;

public class QuickMultipleEntity implements MultiItemEntity, Serializable {

    /**
     * getItemType only ever returns one of these fourteen values.
     */
    public final static int DUB_1 = 1;
    public final static int RECITE_2 = 2;
    public final static int READ_3 = 3;
    public final static int WORD_PK_4 = 4;
    public final static int CALCULATE_PK_5 = 5;
    public final static int RECITE_WORD_6 = 6;
    public final static int SIGN_7 = 7;
    public final static int WORD_DICTATION_8 = 8;
    public final static int CHINESE_DICTATION_9 = 9;
    public final static int MEDAL_10 = 10;
    public final static int POEM_PK_11 = 11;
    public final static int AI_12 = 12;
    public final static int MY_IMAGE_13 = 13;
    public final static int OTHER_100 = 100;

    /**
     * Labels pair with the codes above by their numeric suffix; POEM_11_S pairs with POEM_PK_11.
     */
    public final static String DUB_1_S = "配音";
    public final static String RECITE_2_S = "课文背诵";
    public final static String READ_3_S = "课文朗读";
    public final static String WORD_PK_4_S = "单词PK";
    public final static String CALCULATE_PK_5_S = "口算PK";
    public final static String RECITE_WORD_6_S = "背单词";
    public final static String SIGN_7_S = "打卡";
    public final static String WORD_DICTATION_8_S = "单词听写";
    public final static String CHINESE_DICTATION_9_S = "汉字听写";
    public final static String MEDAL_10_S = "勋章";
    public final static String POEM_11_S = "诗词PK";
    public final static String AI_12_S = "AI课程学习";
    public final static String MY_IMAGE_13_S = "我的形象";
    public final static String OTHER_100_S = "其它";

    public StudyDynamicEntity studyDynamicEntity;

    /**
     * Mutates the wrapped entity: a known code overwrites dynamic_name with its label, while 100
     * or any unknown code leaves dynamic_name as it was, possibly null. Example: dynamic_type 7
     * sets and returns SIGN_7_S; dynamic_type 55 returns the prior value unchanged.
     */
    public String dynamicName() {
        switch (studyDynamicEntity.dynamic_type) {
            case DUB_1:
                studyDynamicEntity.dynamic_name = DUB_1_S;
                break;
            case RECITE_2:
                studyDynamicEntity.dynamic_name = RECITE_2_S;
                break;
            case READ_3:
                studyDynamicEntity.dynamic_name = READ_3_S;
                break;
            case WORD_PK_4:
                studyDynamicEntity.dynamic_name = WORD_PK_4_S;
                break;
            case CALCULATE_PK_5:
                studyDynamicEntity.dynamic_name = CALCULATE_PK_5_S;
                break;
            case RECITE_WORD_6:
                studyDynamicEntity.dynamic_name = RECITE_WORD_6_S;
                break;
            case SIGN_7:
                studyDynamicEntity.dynamic_name = SIGN_7_S;
                break;
            case WORD_DICTATION_8:
                studyDynamicEntity.dynamic_name = WORD_DICTATION_8_S;
                break;
            case CHINESE_DICTATION_9:
                studyDynamicEntity.dynamic_name = CHINESE_DICTATION_9_S;
                break;
            case MEDAL_10:
                studyDynamicEntity.dynamic_name = MEDAL_10_S;
                break;
            case POEM_PK_11:
                studyDynamicEntity.dynamic_name = POEM_11_S;
                break;
            case AI_12:
                studyDynamicEntity.dynamic_name = AI_12_S;
                break;
            case MY_IMAGE_13:
                studyDynamicEntity.dynamic_name = MY_IMAGE_13_S;
                break;
            // An explicit 100 leaves dynamic_name untouched, exactly like the default branch.
            case OTHER_100:
                break;
            default:
                break;
        }

        // Returns the field rather than a local, so a name already present survives for unmapped
        // codes.
        return studyDynamicEntity.dynamic_name;
    }

    /**
     * Unlike dynamicName, this changes nothing on the entity and only maps the code. Example: 12
     * returns 12, while 0, 14 or 100 return 100.
     */
    @Override
    public int getItemType() {
        int type = studyDynamicEntity.dynamic_type;
        // Lists the same thirteen codes as the switch in dynamicName; a code added to one and not
        // the other would get a label but the OTHER_100 item type, or the reverse.
        if (type != DUB_1
                && type != RECITE_2
                && type != READ_3
                && type != WORD_PK_4
                && type != CALCULATE_PK_5
                && type != RECITE_WORD_6
                && type != SIGN_7
                && type != WORD_DICTATION_8
                && type != CHINESE_DICTATION_9
                && type != MEDAL_10
                && type != POEM_PK_11
                && type != AI_12
                && type != MY_IMAGE_13) {
            type = OTHER_100;
        }
        return type;
    }

    /**
     * Serializable so the wrapper can serialize this field; a non-empty comment_list or
     * visualize_info also needs its TXQCommentEntity or VisualizeEntity elements to be
     * Serializable.
     */
    public static class StudyDynamicEntity implements Serializable {

        /**
         * id : 11
         * nick_name : 学习里程碑好友
         * add_time : 1556699812
         * dynamic_type : 1
         * user_submit_id : 0
         * business_id : 1
         * image_url :
         * template_id : 3
         * content : 第2次获得配音明星
         * praise : 2
         * is_praise : 1
         * subject_id : 0
         * pk_rank_name :
         * visualize_sex : 0
         * course_type : 0
         * period : 0
         * medal_name :
         * audio_url :
         * business_info :
         * video_url :
         * comment_list : null
         * visualize_info : null
         */

        public int id;
        public int uid;
        public String nick_name;
        public String avatar_img;
        public int add_time;
        public int dynamic_type;
        /**
         * dynamicName overwrites this from dynamic_type for codes 1 to 13.
         */
        public String dynamic_name;
        public int user_submit_id;
        public int business_id;
        public int source_id;
        public String image_url;
        public int template_id;
        public String content;
        public int praise;
        public int is_praise;
        public int subject_id;
        public String pk_rank_name;
        public int visualize_sex;
        public int course_type;
        public int period;
        public String medal_name;
        public String audio_url;
        public String business_info;
        public String video_url;
        /**
         * The sample shows null for comment_list and visualize_info, so either may be null rather
         * than empty.
         */
        public List<TXQCommentEntity> comment_list;
        public List<VisualizeEntity> visualize_info;

        public int if_member;

        public String pk_type_name;



        /**
         * Omits pk_rank_name, visualize_sex, course_type, medal_name, comment_list and
         * pk_type_name, so text built from it does not show those fields.
         */
        @Override
        public String toString() {
            return "StudyDynamicEntity{" +
                    "id=" + id +
                    ", uid=" + uid +
                    ", nick_name='" + nick_name + '\'' +
                    ", avatar_img='" + avatar_img + '\'' +
                    ", add_time=" + add_time +
                    ", dynamic_type=" + dynamic_type +
                    ", dynamic_name='" + dynamic_name + '\'' +
                    ", user_submit_id=" + user_submit_id +
                    ", business_id=" + business_id +
                    ", source_id=" + source_id +
                    ", image_url='" + image_url + '\'' +
                    ", template_id=" + template_id +
                    ", content='" + content + '\'' +
                    ", praise=" + praise +
                    ", is_praise=" + is_praise +
                    ", subject_id=" + subject_id +
                    ", if_member=" + if_member +
                    ", period=" + period +
                    ", audio_url='" + audio_url + '\'' +
                    ", business_info='" + business_info + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", visualize_info=" + visualize_info +
                    '}';
        }
    }
}
