/*
 * Groups the app's shared numeric and string codes and maps those codes to display text, cache
 * keys and other codes. Most methods are stateless switches or if-chains over an int, and several
 * public methods only delegate to another one here, so two names can return one result.
 * getSeriesTypeKey and getSyncStudyLogKey are the only methods that read app state: the current
 * user and the current book, through OwnApplicationLike and OauthApplicationLike. Subject mapping
 * goes through SubjectEnum ids, and several numeric tables here must stay consistent: the subject
 * code numbers, the page codes read by getSubjectIdByCode, and the template numbers.
 */
package com.pelbelor.xxxx.aphone.util.constant;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.CommonGradeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class Constants {

    /**
     * The 1000x and 2000x values here are the same numbers that getSubjectIdByCode maps to
     * subjects (for example 10003 and 20003 both give English), and getPageIdBySubjectId falls
     * back to 10000.
     */
    public interface ErrorCode {
        int CODE_10000 = 10000;
        int CODE_20000 = 20000;
        int CODE_30000 = 30000;
        int CODE_40000 = 40000;

        int CODE_10001 = 10001;
        int CODE_10002 = 10002;
        int CODE_10003 = 10003;
        int CODE_10004 = 10004;
        int CODE_10005 = 10005;
        int CODE_10006 = 10006;
        int CODE_10007 = 10007;
        int CODE_10008 = 10008;
        int CODE_10009 = 10009;

        int CODE_20001 = 20001;
        int CODE_20002 = 20002;
        int CODE_20003 = 20003;
        int CODE_20004 = 20004;
        int CODE_20005 = 20005;
        int CODE_20006 = 20006;
        int CODE_20007 = 20007;
        int CODE_20008 = 20008;
        int CODE_20009 = 20009;

        int CODE_30001 = 30001;
        int CODE_30002 = 30002;
        int CODE_30003 = 30003;
        int CODE_30004 = 30004;
        int CODE_30005 = 30005;
    }

    /** 题型模板 */
    public interface TemplateType {
        //竖排
        int VERTICAL = 1;
        //左右排
        int LEFT_RIGHT = 2;
        //填空任意排序
        int FILL_BLANK = 3;
        //判断题
        int TRUE_FALSE = 4;
        //单选题
        int SINGLE_CHOICE = 5;
        //多选题
        int MULTIPLE_CHOICE = 6;
        //单词听写题
        int WORD_DICTATION = 7;
        //听音填空
        int LISTEN_FILL_BLANK = 8;
        //句子排序
        int SENTENCE_ORDER = 9;

        /**
         * TYPE_10 has no named meaning in getTemplateName, which returns an empty string for 10.
         * TYPE_26 is also added to TEMPLATE_SET.
         */
        int TYPE_10 = 10;
        int TYPE_26 = 26;

    }

    /**
     * ContentType.TYPE_26 holds the same number as TemplateType.TYPE_26, but the two interfaces
     * are separate namespaces, so comparing across them is only a numeric match.
     */
    public interface ContentType {
        int TYPE_13 = 13;
        int TYPE_26 = 26;
        int TYPE_1 = 1;
        int TYPE_12 = 12;
        int TYPE_2 = 2;
        int TYPE_19 = 19;
        int TYPE_4 = 4;
        int TYPE_22 = 22;
        int TYPE_3 = 3;
        int TYPE_20 = 20;
        int TYPE_25 = 25;
        int TYPE_15 = 15;
        int TYPE_16 = 16;
        int TYPE_14 = 14;
        int TYPE_17 = 17;

    }

    public interface BinaryFlag {
        int NO = 0;
        int YES = 1;
    }

    /**
     * getSubjectCode returns these same numbers as literals rather than through these fields, so
     * changing a value here does not change what getSubjectCode returns.
     */
    public interface SubjectCode {
        int CHINESE = 71;// 语文
        int MATH = 81;// 数学
        int ENGLISH = 80;// 英语
        int PHYSICS = 345;// 物理
        int CHEMISTRY = 347;// 化学
        int BIOLOGY = 348;// 生物
        int GEOGRAPHY = 349;// 地理
    }

    public static final String KEY_FIRST = "KEY_FIRST";
    public static final String KEY_SECOND = "KEY_SECOND";
    public static final String KEY_THIRD = "KEY_THIRD";
    public static final String KEY_FOURTH = "KEY_FOURTH";
    public static final String KEY_FIFTH = "KEY_FIFTH";
    public static final String KEY_SIXTH = "KEY_SIXTH";

    // 题型模板编号
    public static final int TEMPLATE_LEFT_RIGHT = 2;
    /**
     * Numbers 1 to 9 repeat the TemplateType values (TEMPLATE_FILL_BLANK 3 equals
     * TemplateType.FILL_BLANK). getTemplateName gives text for 1 to 9 and 11 to 15 only.
     */
    public static final int TEMPLATE_FILL_BLANK = 3;
    public static final int TEMPLATE_TRUE_FALSE = 4;
    public static final int TEMPLATE_SENTENCE_ORDER = 9;
    public static final int TEMPLATE_LISTENING_COMPOSITE = 14;
    public static final int TEMPLATE_16 = 16;
    public static final int TEMPLATE_101 = 101;
    public static final int TEMPLATE_25 = 25;
    public static final int TEMPLATE_SINGLE_CHOICE = 5;
    public static final int TEMPLATE_WORD_DICTATION = 7;
    public static final int TEMPLATE_LISTEN_FILL_BLANK = 8;
    public static final int TEMPLATE_DIALOGUE_COMPOSITE = 11;
    public static final int TEMPLATE_PASSAGE_COMPOSITE = 12;
    public static final int TEMPLATE_PRONUNCIATION = 13;
    public static final int TEMPLATE_READING_COMPOSITE = 15;
    public static final int TEMPLATE_18 = 18;
    public static final int TEMPLATE_19 = 19;
    public static final int TEMPLATE_20 = 20;
    public static final int TEMPLATE_21 = 21;
    public static final int TEMPLATE_23 = 23;
    /**
     * Equal to TEMPLATE_25, so a switch cannot list both as case labels; the compiler rejects
     * duplicate case values.
     */
    public static final int TEMPLATE_25_B = 25;
    public static final int TEMPLATE_33 = 33;
    public static final int TEMPLATE_28 = 28;
    public static final int TEMPLATE_29 = 29;
    public static final int TEMPLATE_30 = 30;
    /**
     * Equal to TEMPLATE_33, with the same switch-label restriction as TEMPLATE_25_B.
     */
    public static final int TEMPLATE_33_B = 33;
    public static final int TEMPLATE_34 = 34;
    public static final int TEMPLATE_100001 = 100001;
    public static final int TEMPLATE_100024 = 100024;
    public static final int TEMPLATE_100006 = 100006;
    public static final int TEMPLATE_VERTICAL = 1;
    public static final int TEMPLATE_26 = 26;
    public static final int TEMPLATE_MULTIPLE_CHOICE = 6;
    public static final int TEMPLATE_35 = 35;
    public static final int TEMPLATE_24 = 24;
    public static final int TEMPLATE_31 = 31;

    /**
     * Built with double-brace initialization: an anonymous HashSet subclass whose instance
     * initializer runs the add calls. Membership is tested by Integer value. Of the numbers above,
     * 2, 3, 4, 9, 14, 16 and 101 are not added, so contains returns false for them.
     */
    public static final HashSet<Integer> TEMPLATE_SET = new HashSet<Integer>() {{
        add(5);// 单选题模板
        add(8);// 听音填空模板
        add(11);// 对话复合题
        add(12);// 短文复合题
        add(13);// 读音测评题
        add(15);// 阅读复合
        // The numbers from here to 34 carry no labels. Their text names come only from the
        // TEMPLATE_* fields, and getTemplateName returns an empty string for every one of them.
        add(18);
        add(19);
        add(20);
        add(21);
        add(23);
        add(25);
        add(33);
        add(28);
        add(29);
        add(30);
        // A second add of 33 leaves the set unchanged because HashSet keeps one copy per value.
        // There are 28 add calls but the set holds 27 entries.
        add(33);
        add(34);
        add(100001);
        add(100024);
        add(100006);
        // Goes through TemplateType.TYPE_26, so the set follows that field if its value changes;
        // every other entry is a literal.
        add(TemplateType.TYPE_26);
        add(1);//竖排
        add(6);//多选题
        add(35);
        add(7);//单词听写
        add(24);
        add(31);
    }};

    public static final int CHOICE_1 = 1;
    public static final int CHOICE_2 = 2;

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;
    public static final int LEVEL_9 = 9;
    public static final int LEVEL_13 = 13;
    public static final int LEVEL_15 = 15;
    public static final int LEVEL_17 = 17;
    public static final int LEVEL_19 = 19;
    /**
     * Declared after LEVEL_19 but holds the smallest value. Order of declaration has no effect on
     * the values.
     */
    public static final int LEVEL_0 = 0;

    public static String OPEN_PLATFORM_KEY = "YOUR_OPEN_PLATFORM_KEY";
    public static String OPEN_PLATFORM_URL = "http://open.ahjygl.gov.cn";
    public static String OPEN_PLATFORM_SECRET = "YOUR_OPEN_PLATFORM_SECRET";

    public static final int ORDER_1 = 1;
    public static final int ORDER_2 = 2;
    public static final int ORDER_3 = 3;
    public static final int ORDER_4 = 4;
    public static final int ORDER_5 = 5;
    public static final int ORDER_6 = 6;

    public static final String TYPE_0_15 = "type0_15";
    public static final String TYPE_15_30 = "type15_30";
    public static final String TYPE_30 = "type30";

    public static final String TYPE_NEW_TASK = "type_new_task";
    public static final int TASK_20000 = 20000;

    public static final String CATEGORY = "category";
    public static final int CATEGORY_1 = 1;
    public static final int CATEGORY_2 = 2;

    public static final String AUDIO_ID = "audioId";
    public static final String FROM_WHERE = "FROM_WHERE";
    public static final String FROM_WLW = "FROM_WLW";
    public static final String FROM_ZXF = "FROM_ZXF";
    public static final String FROM_MOUTH_MATH = "FROM_MOUTH_MATH";
    public static final String FROM_MOUTH_MATH_HAND = "FROM_MOUTH_MATH_HAND";
    public static final int SOURCE_1 = 1;
    public static final int SOURCE_2 = 2;
    public static final int SOURCE_3 = 3;

    public static final String WLW_CHINESE = "WLW_CHINESE";
    public static final String WLW_ENGLISH = "WLW_ENGLISH";
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;

    public static final int FLAG_1 = 1;

    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    public static final int STAGE_3 = 3;
    public static final int STAGE_4 = 4;
    public static final int STAGE_5 = 5;
    public static final int STAGE_6 = 6;
    public static final int STAGE_7 = 7;
    public static final int STAGE_8 = 8;

    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;

    public static final String COACH_BOOK_ID = "coach_book_id";
    public static final String SUBJECT_ID = "subject_id";

    public static final int LIMIT_20 = 20;
    public static final int LIMIT_15 = 15;
    public static final int LIMIT_30 = 30;

    public static final String SUMMER_CONFIG = "SUMMER_CONFIG";
    public static final String ENGLISH_CONFIG = "ENGLISH_CONFIG";
    public static final String ENGLISH_SYNC_CONFIG = "ENGLISH_SYNC_CONFIG";
    public static final String CHINESE_CONFIG = "CHINESE_CONFIG";
    public static final String LIVE_CONFIG = "LIVE_CONFIG";
    public static final String CHINESE_SYNC_CONFIG = "CHINESE_SYNC_CONFIG";
    public static final String MATH_CONFIG = "MATH_CONFIG";
    public static final String MATH_SYNC_CONFIG = "MATH_SYNC_CONFIG";
    public static final String LIVE_FG_CONFIG = "LIVE_FG_CONFIG";
    public static final String PARENT_CONFIG = "PARENT_CONFIG";
    public static final String QUALITY_CONFIG = "QUALITY_CONFIG";
    public static final String QUALITY_SYNC_CONFIG = "QUALITY_SYNC_CONFIG";

    // 模块编号
    public static final int MODULE_90 = 90;
    public static final int MODULE_99 = 99;
    public static final int MODULE_91 = 91;
    /**
     * getModuleBySubject returns the literals 1, 19 and 34, which match MODULE_1, MODULE_19 and
     * MODULE_34 here.
     */
    public static final int MODULE_1 = 1;
    public static final int MODULE_2 = 2;
    public static final int MODULE_15 = 15;
    public static final int MODULE_16 = 16;
    public static final int MODULE_17 = 17;
    public static final int MODULE_18 = 18;
    public static final int MODULE_70 = 70;
    public static final int MODULE_71 = 71;
    public static final int MODULE_3 = 3;
    public static final int MODULE_4 = 4;
    public static final int MODULE_5 = 5;
    public static final int MODULE_6 = 6;
    public static final int MODULE_7 = 7;
    public static final int MODULE_8 = 8;
    public static final int MODULE_9 = 9;
    public static final int MODULE_10 = 10;
    public static final int MODULE_11 = 11;
    public static final int MODULE_12 = 12;
    public static final int MODULE_13 = 13;
    public static final int MODULE_14 = 14;
    public static final int MODULE_80 = 80;
    public static final int MODULE_81 = 81;
    public static final int MODULE_82 = 82;
    public static final int MODULE_83 = 83;
    public static final int MODULE_84 = 84;
    public static final int MODULE_19 = 19;
    public static final int MODULE_20 = 20;
    public static final int MODULE_31 = 31;
    public static final int MODULE_32 = 32;
    public static final int MODULE_33 = 33;
    public static final int MODULE_72 = 72;
    public static final int MODULE_73 = 73;
    public static final int MODULE_21 = 21;
    public static final int MODULE_22 = 22;
    public static final int MODULE_23 = 23;
    public static final int MODULE_24 = 24;
    public static final int MODULE_25 = 25;
    public static final int MODULE_26 = 26;
    public static final int MODULE_27 = 27;
    public static final int MODULE_28 = 28;
    public static final int MODULE_29 = 29;
    public static final int MODULE_30 = 30;
    public static final int MODULE_43 = 43;
    public static final int MODULE_50 = 50;
    public static final int MODULE_51 = 51;
    public static final int MODULE_131 = 131;
    public static final int MODULE_67 = 67;
    public static final int MODULE_68 = 68;
    public static final int MODULE_69 = 69;
    public static final int MODULE_85 = 85;
    public static final int MODULE_86 = 86;
    public static final int MODULE_34 = 34;
    public static final int MODULE_35 = 35;
    public static final int MODULE_40 = 40;
    public static final int MODULE_41 = 41;
    public static final int MODULE_42 = 42;
    public static final int MODULE_74 = 74;
    public static final int MODULE_75 = 75;
    public static final int MODULE_36 = 36;
    public static final int MODULE_37 = 37;
    public static final int MODULE_38 = 38;
    public static final int MODULE_39 = 39;
    public static final int MODULE_44 = 44;
    public static final int MODULE_45 = 45;
    public static final int MODULE_48 = 48;
    public static final int MODULE_49 = 49;
    public static final int MODULE_87 = 87;
    public static final int MODULE_88 = 88;
    public static final int MODULE_89 = 89;
    /**
     * Holds the same 40 as MODULE_40, so code comparing against either field treats them as one
     * module.
     */
    public static final int MODULE_40_B = 40;
    public static final int MODULE_46 = 46;
    public static final int MODULE_47 = 47;
    public static final int MODULE_62 = 62;
    public static final int MODULE_63 = 63;
    public static final int MODULE_64 = 64;
    public static final int MODULE_65 = 65;
    public static final int MODULE_98 = 98;
    public static final int MODULE_66 = 66;
    public static final int MODULE_52 = 52;
    public static final int MODULE_53 = 53;
    public static final int MODULE_54 = 54;
    public static final int MODULE_55 = 55;
    public static final int MODULE_56 = 56;
    public static final int MODULE_57 = 57;
    public static final int MODULE_58 = 58;
    public static final int MODULE_59 = 59;
    public static final int MODULE_60 = 60;
    public static final int MODULE_61 = 61;

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;

    public static final int TAG_32 = 32;
    public static final int TAG_41 = 41;
    public static final int TAG_33 = 33;
    public static final int TAG_42 = 42;
    public static final int TAG_43 = 43;
    public static final int TAG_34 = 34;
    public static final int TAG_35 = 35;
    public static final int TAG_36 = 36;
    public static final int TAG_37 = 37;
    public static final int TAG_38 = 38;
    public static final int TAG_39 = 39;
    public static final int TAG_40 = 40;
    /**
     * TAG_41_B, TAG_42_B and TAG_43_B equal TAG_41, TAG_42 and TAG_43 respectively, so they cannot
     * appear together as switch cases.
     */
    public static final int TAG_41_B = 41;
    public static final int TAG_42_B = 42;
    public static final int TAG_43_B = 43;
    public static final int TAG_44 = 44;
    public static final int TAG_47 = 47;
    public static final int TAG_48 = 48;
    public static final int TAG_49 = 49;
    public static final int TAG_50 = 50;

    public static final int TAG_64 = 64;
    public static final int TAG_24 = 24;
    public static final int TAG_65 = 65;
    public static final int TAG_69 = 69;

    // 时长，单位毫秒
    public static final int DURATION_5_MIN = 300000;
    /**
     * Each value is minutes × 60 × 1000. For example, 20 × 60 × 1000 = 1200000, and 5 and 10
     * minutes give 300000 and 600000.
     */
    public static final int DURATION_20_MIN = 1200000;
    public static final int DURATION_10_MIN = 600000;

    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int PHASE_0 = 0;
    public static final int PHASE_1 = 1;
    public static final int PHASE_2 = 2;
    public static final int PHASE_3 = 3;
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;

    public static final String EXTRA_TAG_FIRST = "extra_tag_first";
    public static final String EXTRA_TAG_SECOND = "extra_tag_second";
    public static final String EXTRA_TAG_THIRD = "extra_tag_third";
    public static final String EXTRA_TAG_FOUR = "extra_tag_four";

    public static final String IS_QUALITY = "isQuality";
    public static final String AUTHOR = "author";
    public static final String RESOURCE_TYPE = "resource_type";

    public static final int RESOURCE_72 = 72;
    public static final int RESOURCE_48 = 48;
    public static final int RESOURCE_71 = 71;

    public static final int SECTION_1 = 1;
    public static final int SECTION_2 = 2;
    public static final int SECTION_3 = 3;
    public static final int SECTION_4 = 4;

    public static final String TRAINING_GRAMMER_GRADE = "TRAINING_GRAMMER_GRADE";
    public static final String TRAINING_GRAMMER_VOLUME = "TRAINING_GRAMMER_VOLUME";
    public static final String TRAINING_READ_GRADE = "TRAINING_READ_GRADE";
    public static final String TRAINING_READ_VOLUME = "TRAINING_READ_VOLUME";
    public static final String TRAINING_SPEAK_GRADE = "TRAINING_SPEAK_GRADE";
    public static final String TRAINING_SPEAK_VOLUME = "TRAINING_SPEAK_VOLUME";
    public static final String TRAINING_LISTEN_GRADE = "TRAINING_LISTEN_GRADE";
    public static final String TRAINING_LISTEN_VOLUME = "TRAINING_LISTEN_VOLUME";

    public static final int SWITCH_1 = 1;
    public static final int SWITCH_0 = 0;

    public static final String KEY_SOURCE = "KEY_SOURCE";
    public static final String KEY_GRADE_ID = "KEY_GRADE_ID";
    public static final String KEY_VOLUME = "KEY_VOLUME";
    public static final String KEY_EDITION_ID = "KEY_EDITION_ID";
    public static final String KEY_EDITION_NAME = "KEY_EDITION_NAME";
    public static final String KEY_BOOK_TYPE = "KEY_BOOK_TYPE";
    public static final String PLAY_MODEL = "PLAY_MODEL";
    public static final String PLAY_SPEED = "PLAY_SPEED";

    public static final String SDK_APP_KEY = "YOUR_SDK_APP_KEY";
    public static final String SDK_SECRET_KEY = "YOUR_SDK_SECRET_KEY";
    /** The app key the spoken evaluation engine is started with. */
    public static final String accessSecret = SDK_APP_KEY;
    public static final String ORAL_EVAL_APP_KEY = SDK_APP_KEY;

    public static final int PRODUCT_0 = 0;
    public static final int PRODUCT_1 = 1;
    public static final int PRODUCT_2 = 2;
    public static final int PRODUCT_3 = 3;
    public static final int PRODUCT_4 = 4;
    public static final int PRODUCT_5 = 5;

    public static final int VARIANT_1 = 1;
    public static final int VARIANT_2 = 2;
    public static final int VARIANT_3 = 3;

    public static final int COUNT_3 = 3;
    public static final int COUNT_20 = 20;
    public static final int COUNT_30 = 30;
    /**
     * Same value as COUNT_3, so the two names cannot be told apart at run time.
     */
    public static final int COUNT_3_B = 3;
    public static final int COUNT_4 = 4;
    public static final int COUNT_11 = 11;
    public static final int COUNT_12 = 12;
    public static final int COUNT_100 = 100;

    public static final int ENTRY_1 = 1;
    public static final int ENTRY_6 = 6;
    public static final int ENTRY_7 = 7;
    public static final int ENTRY_8 = 8;
    public static final int ENTRY_5 = 5;
    public static final int ENTRY_9 = 9;
    public static final int ENTRY_10 = 10;
    public static final int ENTRY_11 = 11;
    public static final int ENTRY_12 = 12;
    public static final int ENTRY_13 = 13;
    public static final int ENTRY_100 = 100;
    public static final int ENTRY_1001 = 1001;

    public static final String A658 = "a658";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String HWKT = "hwkt";
    public static final String ENGLISHLING = "englishling";
    public static final String FZRUISYJW_CU = "fzruisyjw_cu";
    public static final String FZRUISYJW_ZHUN = "fzruisyjw_zhun";
    public static final String OPEN_CV = "open-cv";
    public static final String ASSET_FONT_PATH = "/android_asset_font/";
    public static final String ASSET_OPEN_CV_PATH = "/android_asset_open_cv/";

    public static final int SIZE_1024 = 1024;

    /** 年级名称，年级为0时按学段返回全部 */
    public static String getGradeNameWithStage(int grade, int stage) {
        // Only grade 0 uses stage. Stages 1, 2 and 3 each pick a whole-stage text, and any other
        // stage returns an empty string. A non-zero grade ignores stage entirely: grade 7 with
        // stage 1 still returns grade 7's name.
        if (grade == 0) {
            if (stage == 1) {
                return "\u5c0f\u5b66\u5168\u90e8";
            }
            if (stage == 2) {
                return "\u521d\u4e2d\u5168\u90e8";
            }
            if (stage == 3) {
                return "\u9ad8\u4e2d\u5168\u90e8";
            }
            return "";
        }
        // Grades outside 1 to 12 come back as an empty string from getGradeName.
        return getGradeName(grade);
    }

    /** 训练类型名称 */
    public static String getTrainingTypeName(int type) {
        // Several pairs of type numbers share one label: 4 and 77, 5 and 79, 6 and 76. A change to
        // one label applies to both numbers in its pair.
        switch (type) {
            case 1:
                return "\u65e9\u8bfb";
            case 2:
                return "\u8bfe\u524d\u9884\u4e60";
            case 3:
                return "\u8bfe\u540e\u5de9\u56fa";
            case 4:
            case 77:
                return "\u9605\u8bfb\u8bad\u7ec3";
            case 5:
            case 79:
                return "\u8bed\u6cd5\u8bad\u7ec3";
            case 6:
            case 76:
                return "\u542c\u529b\u8bad\u7ec3";
            case 7:
                return "\u4e50\u914d\u97f3";
            case 10:
                return "\u5355\u8bcd\u8bfe\u7a0b";
            case 20:
                return "\u82f1\u8bed\u8bd5\u5377\u5e93";
            case 22:
                return "\u5b66\u4e60\u5de5\u5177";
            case 78:
                return "\u53e3\u8bed\u8bad\u7ec3";
            // Unlike most lookups here, an unknown type never yields an empty string. It gets the
            // default text, so a caller cannot detect an unknown type from the result.
            default:
                return "\u8bfe\u7a0b";
        }
    }

    /** 小学一至六年级 */
    public static List<CommonGradeEntity> getPrimaryGrades() {
        // Builds a new list on each call, so callers may change it without affecting later calls.
        // Each entry pairs the grade number with its short and full names.
        List<CommonGradeEntity> list = new ArrayList<>();
        for (int grade = 1; grade <= 6; grade++) {
            list.add(new CommonGradeEntity(grade, getGradeShortName(grade), getGradeName(grade)));
        }
        return list;
    }

    /**
     * Maps grade numbers 0 to 12 to their names. Any other number, including negative ones,
     * returns an empty string.
     */
    public static String getGradeName(int grade) {
        switch (grade) {
            // Grade 0 has its own "all" text here, while getGradeShortName returns an empty string
            // for 0 and getGradeDotVolumeName replaces it with another text.
            case 0:
                return "\u5168\u90e8";
            case 1:
                return "\u4e00\u5e74\u7ea7";
            case 2:
                return "\u4e8c\u5e74\u7ea7";
            case 3:
                return "\u4e09\u5e74\u7ea7";
            case 4:
                return "\u56db\u5e74\u7ea7";
            case 5:
                return "\u4e94\u5e74\u7ea7";
            case 6:
                return "\u516d\u5e74\u7ea7";
            case 7:
                return "\u4e03\u5e74\u7ea7";
            case 8:
                return "\u516b\u5e74\u7ea7";
            case 9:
                return "\u4e5d\u5e74\u7ea7";
            // Grades 10 to 12 switch from the numbered grade form to senior-school names.
            // getGradeShortName returns the same three texts for these grades.
            case 10:
                return "\u9ad8\u4e00";
            case 11:
                return "\u9ad8\u4e8c";
            case 12:
                return "\u9ad8\u4e09";
            default:
                return "";
        }
    }

    /** 年级名称加册别：1 上册，2 下册，其余全一册 */
    public static String getGradeVolumeName(int grade, int volume) {
        // The suffix is chosen first and then appended to getGradeName. An unknown grade therefore
        // gives only the suffix: grade 13 with volume 1 returns just the upper-volume text.
        String volumeName;
        if (volume == 1) {
            volumeName = "\u4e0a\u518c";
        } else if (volume == 2) {
            volumeName = "\u4e0b\u518c";
        } else {
            // Volume 0, 3 and any other number all fall here. getVolumeName, by contrast, names 0
            // as "all" and gives this whole-volume text only for 3.
            volumeName = "\u5168\u4e00\u518c";
        }
        return getGradeName(grade) + volumeName;
    }

    /**
     * Grades 1 to 9 give one numeral each; 10 to 12 give the full senior names, as getGradeName
     * does. 0 and out-of-range numbers give an empty string.
     */
    public static String getGradeShortName(int grade) {
        switch (grade) {
            case 1:
                return "\u4e00";
            case 2:
                return "\u4e8c";
            case 3:
                return "\u4e09";
            case 4:
                return "\u56db";
            case 5:
                return "\u4e94";
            case 6:
                return "\u516d";
            case 7:
                return "\u4e03";
            case 8:
                return "\u516b";
            case 9:
                return "\u4e5d";
            case 10:
                return "\u9ad8\u4e00";
            case 11:
                return "\u9ad8\u4e8c";
            case 12:
                return "\u9ad8\u4e09";
            default:
                return "";
        }
    }

    /**
     * Categories 1 to 3 each have a name; anything else, including 0, gives an empty string.
     */
    public static String getResourceCategoryName(int category) {
        switch (category) {
            case 1:
                return "\u6559\u6750\u6559\u8f85";
            case 2:
                return "\u8bd5\u5377";
            case 3:
                return "\u4e13\u9898";
            default:
                return "";
        }
    }

    /** 学科对应的默认模块编号，未匹配时为英语的 */
    public static int getModuleBySubject(int subjectId) {
        // The checks run in order and the first equal id wins. The result is English's module 1,
        // Chinese's 19 or Math's 34.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            return 1;
        }
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            return 19;
        }
        if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            return 34;
        }
        // Every other subject, including physics and the all-subjects id, gets module 1, the same
        // as English.
        return 1;
    }

    /**
     * Concatenates the prefix, the current user id and the type with no separator: user 12 with
     * type 3 gives "series_type123".
     */
    public static String getSeriesTypeKey(int type) {
        try {
            return "series_type" + OauthApplicationLike.getCurrentUserId() + type;
        } catch (Exception e) {
            return "series_type" + type;
        }
    }

    /**
     * Only 2 and 3 have their own codes; every other number, including 1 and 0, gets "abc".
     */
    public static String getTypeCode(int type) {
        if (type == 2) {
            return "ecr";
        }
        if (type == 3) {
            return "xdb";
        }
        return "abc";
    }

    public static String getTemplateName(int template) {
        switch (template) {
            case 1:
                return "\u7ad6\u6392\u6a21\u677f";
            case 2:
                return "\u5de6\u53f3\u6392\u6a21\u677f";
            case 3:
                return "\u586b\u7a7a\u4efb\u610f\u6392\u5e8f\u6a21\u677f";
            case 4:
                return "\u5224\u65ad\u9898\u6a21\u677f";
            case 5:
                return "\u5355\u9009\u9898\u6a21\u677f";
            case 6:
                return "\u591a\u9009\u9898\u6a21\u677f";
            case 7:
                return "\u5355\u8bcd\u542c\u5199\u6a21\u677f";
            case 8:
                return "\u542c\u97f3\u586b\u7a7a\u6a21\u677f";
            case 9:
                return "\u53e5\u5b50\u6392\u5e8f\u9898\u6a21\u677f";
            // Number 10 sits between the two ranges and has no case, so it falls to the empty
            // default.
            case 11:
                return "\u5bf9\u8bdd\u590d\u5408\u9898";
            case 12:
                return "\u77ed\u6587\u590d\u5408\u9898";
            case 13:
                return "\u8bfb\u97f3\u6d4b\u8bc4\u9898";
            case 14:
                return "\u542c\u529b\u590d\u5408";
            case 15:
                return "\u9605\u8bfb\u590d\u5408";
            // Template numbers above 15, such as 16, 25 or 100001, all return an empty string.
            default:
                return "";
        }
    }

    /** 年级名称加 ·上 / ·下 */
    public static String getGradeDotVolumeName(int grade, int volume) {
        // Grade 0 uses its own all-grades text instead of getGradeName(0). A volume other than 1
        // or 2 appends nothing, so grade 3 with volume 0 returns the bare grade name.
        String gradeName = grade == 0 ? "\u5168\u90e8\u5e74\u7ea7" : getGradeName(grade);
        String volumeName = "";
        if (volume == 1) {
            volumeName = "\u00b7\u4e0a";
        } else if (volume == 2) {
            volumeName = "\u00b7\u4e0b";
        }
        return gradeName + volumeName;
    }

    /**
     * This numbering (1 math, 2 English, 3 Chinese …) is its own scheme, not the SubjectEnum ids
     * that getSubjectName takes. Numbers 9 to 12, 14 and 16 have no case and return an empty
     * string.
     */
    public static String getCourseSubjectName(int subject) {
        switch (subject) {
            case 1:
                return "\u6570\u5b66";
            case 2:
                return "\u82f1\u8bed";
            case 3:
                return "\u8bed\u6587";
            case 4:
                return "\u7269\u7406";
            case 5:
                return "\u5316\u5b66";
            case 6:
                return "\u751f\u7269";
            case 7:
                return "\u653f\u6cbb";
            case 8:
                return "\u5730\u7406";
            case 13:
                return "\u52b3\u6280";
            case 15:
                return "\u79d1\u5b66";
            case 17:
                return "\u601d\u60f3\u54c1\u5fb7";
            default:
                return "";
        }
    }

    /** 由 1xxxx / 2xxxx 编号得到学科 id */
    public static int getSubjectIdByCode(int code) {
        // The last digit decides the subject, and the 1xxxx and 2xxxx forms map alike. For
        // example, 20004 and 10004 both return Chinese's id.
        if (code == 10003 || code == 20003) {
            return SubjectEnum.ENGLISH.getSubjectId();
        }
        if (code == 10004 || code == 20004) {
            return SubjectEnum.CHINESE.getSubjectId();
        }
        if (code == 10002 || code == 20002) {
            return SubjectEnum.MATH.getSubjectId();
        }
        if (code == 10005 || code == 20005) {
            return SubjectEnum.PHYSICS.getSubjectId();
        }
        if (code == 10006 || code == 20006) {
            return SubjectEnum.CHEMISTRY.getSubjectId();
        }
        if (code == 10008 || code == 20008) {
            return SubjectEnum.BIOLOGY.getSubjectId();
        }
        if (code == 10009 || code == 20009) {
            return SubjectEnum.GEOGRAPHY.getSubjectId();
        }
        // Codes 10001, 10007, their 2xxxx forms and any other number end here, returning the
        // all-subjects id.
        return SubjectEnum.ALL_SUBJECT.getSubjectId();
    }

    /**
     * Compares the id against each SubjectEnum value in turn and returns the name of the first
     * match. Politics is the only name here with an added qualifier in brackets.
     */
    public static String getSubjectName(int subjectId) {
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            return "\u82f1\u8bed";
        }
        if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            return "\u6570\u5b66";
        }
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            return "\u8bed\u6587";
        }
        if (subjectId == SubjectEnum.PHYSICS.getSubjectId()) {
            return "\u7269\u7406";
        }
        if (subjectId == SubjectEnum.CHEMISTRY.getSubjectId()) {
            return "\u5316\u5b66";
        }
        if (subjectId == SubjectEnum.BIOLOGY.getSubjectId()) {
            return "\u751f\u7269";
        }
        if (subjectId == SubjectEnum.POLITICS.getSubjectId()) {
            return "\u653f\u6cbb(\u7d20\u517b)";
        }
        if (subjectId == SubjectEnum.GEOGRAPHY.getSubjectId()) {
            return "\u5730\u7406";
        }
        if (subjectId == SubjectEnum.HISTORY.getSubjectId()) {
            return "\u5386\u53f2";
        }
        if (subjectId == SubjectEnum.LAOJI.getSubjectId()) {
            return "\u52b3\u6280";
        }
        if (subjectId == SubjectEnum.SCIENCE.getSubjectId()) {
            return "\u79d1\u5b66";
        }
        if (subjectId == SubjectEnum.MORALS.getSubjectId()) {
            return "\u601d\u60f3\u54c1\u5fb7";
        }
        if (subjectId == SubjectEnum.OTHER.getSubjectId()) {
            return "\u5176\u4ed6";
        }
        // An unmatched id gets a fallback text rather than an empty string, so a caller cannot
        // tell an unknown id from an intended "all subjects".
        return "\u5168\u90e8\u5b66\u79d1";
    }

    /** 学科 id 对应的 SubjectCode，未匹配时为英语 */
    public static int getSubjectCode(int subjectId) {
        // Covers only the seven subjects that SubjectCode names. Politics, history and the rest
        // fall through to the English code.
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            return 71;
        }
        if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            return 81;
        }
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            return 80;
        }
        if (subjectId == SubjectEnum.PHYSICS.getSubjectId()) {
            return 345;
        }
        if (subjectId == SubjectEnum.CHEMISTRY.getSubjectId()) {
            return 347;
        }
        if (subjectId == SubjectEnum.BIOLOGY.getSubjectId()) {
            return 348;
        }
        if (subjectId == SubjectEnum.GEOGRAPHY.getSubjectId()) {
            return 349;
        }
        // The fallback is 80, which equals SubjectCode.ENGLISH. An unknown id is therefore
        // indistinguishable from English in the result.
        return 80;
    }

    /** 同步学习记录的缓存 key，包含当前教材和用户 */
    public static String getSyncStudyLogKey(int subjectId) {
        // Reads the book stored for the given subject and the current user. Either may be null,
        // and each null simply drops its part of the key.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        StringBuffer buffer = new StringBuffer();
        buffer.append("sync_study_log");
        if (book != null) {
            // The key's subject part comes from the book's own subject_id field, not from the
            // argument. With grade 3, volume 1, subject 5 and user 42, the full key is
            // "sync_study_log_3_1_5_42".
            buffer.append("_" + book.grade_id + "_" + book.volume + "_" + book.subject_id);
        }
        // With no user, the key lacks the user suffix. If both lookups return null, every caller
        // shares the bare "sync_study_log" key.
        if (userInfo != null) {
            buffer.append("_" + userInfo.user_id);
        }
        return buffer.toString();
    }

    /**
     * Term 0 means "all"; 1 and 2 are the two terms; any other number gives an empty string.
     */
    public static String getTermName(int term) {
        switch (term) {
            case 0:
                return "\u5168\u90e8";
            case 1:
                return "\u4e0a\u5b66\u671f";
            case 2:
                return "\u4e0b\u5b66\u671f";
            default:
                return "";
        }
    }

    /**
     * Book types 1 to 3 have names; 0 and others give an empty string.
     */
    public static String getBookTypeName(int bookType) {
        switch (bookType) {
            case 1:
                return "\u6559\u6750";
            case 2:
                return "\u6559\u8f85";
            case 3:
                return "\u8bd5\u5377";
            default:
                return "";
        }
    }

    /**
     * Volume 3 has its own whole-volume name here, and 0 means "all". getGradeVolumeName treats 0
     * like 3 instead.
     */
    public static String getVolumeName(int volume) {
        switch (volume) {
            case 0:
                return "\u5168\u90e8";
            case 1:
                return "\u4e0a\u518c";
            case 2:
                return "\u4e0b\u518c";
            // Returns the same text that getGradeVolumeName appends for any volume besides 1 and
            // 2.
            case 3:
                return "\u5168\u4e00\u518c";
            default:
                return "";
        }
    }

    /** A grade and its volume as one text, e.g. 三年级上册. */
    public static String getGradeTermName(int grade, int volume) {
        // Only delegates, so any change in getGradeVolumeName also changes this result and
        // getGradeLevel's.
        return getGradeVolumeName(grade, volume);
    }

    /** The grade level analytics reports carry, e.g. 三年级上册. */
    public static String getGradeLevel(int grade, int volume) {
        // Shares getGradeVolumeName with getGradeTermName; the two always return equal strings for
        // the same arguments.
        return getGradeVolumeName(grade, volume);
    }

    /** The grade's name; grade 0 names the whole stage (小学全部 ...). */
    public static String getStageName(int grade, int stage) {
        // Only delegates; with a non-zero grade the stage argument has no effect on the result.
        return getGradeNameWithStage(grade, stage);
    }

    /**
     * Another alias of getGradeNameWithStage. Grade 0 with an unknown stage returns an empty
     * string.
     */
    public static String getGradePeriodName(int grade, int stage) {
        return getGradeNameWithStage(grade, stage);
    }

    /**
     * Delegates to getTermName, so terms other than 0, 1 and 2 return an empty string.
     */
    public static String getSemesterName(int term) {
        return getTermName(term);
    }

    /**
     * Same result as getSubjectName, including its fallback text for ids with no match.
     */
    public static String getSubjectDisplayName(int subjectId) {
        return getSubjectName(subjectId);
    }

    /** The name of a course type, which the membership dialog names as where it came from. */
    public static String getCourseCategory(int courseType) {
        // Course types go through the training-type table, so an unknown type gets that table's
        // default text, not an empty string.
        return getTrainingTypeName(courseType);
    }

    /** Grades one to twelve (高一 to 高三 for 10 to 12). */
    public static List<CommonGradeEntity> getGradeList() {
        // Like getPrimaryGrades but runs to 12. Grades 10 to 12 carry the senior names in both
        // name fields, since both lookups return the same text for them.
        List<CommonGradeEntity> list = new ArrayList<>();
        for (int grade = 1; grade <= 12; grade++) {
            list.add(new CommonGradeEntity(grade, getGradeShortName(grade), getGradeName(grade)));
        }
        return list;
    }

    /** The subject of a subject page of the home menu (page ids 1000x / 2000x); 0 for others. */
    public static int getSubjectIdByPageId(int pageId) {
        // Takes only the values getSubjectIdByCode handles. Every other page id maps to the
        // all-subjects id.
        return getSubjectIdByCode(pageId);
    }

    /**
     * Another alias of getSubjectIdByCode with the same results.
     */
    public static int toSubjectId(int pageId) {
        return getSubjectIdByCode(pageId);
    }

    /** The home menu's study page (1000x) of a subject, the reverse of getSubjectIdByPageId. */
    public static int getPageIdBySubjectId(int subjectId) {
        // Only the 1000x forms are listed, in English, Chinese, Math, Physics, Chemistry, Biology,
        // Geography order. A 2000x page is never returned.
        int[] codes = {10003, 10004, 10002, 10005, 10006, 10008, 10009};
        // Runs each code forward through getSubjectIdByCode and returns the first whose subject
        // equals the argument. Math's id, for example, matches on the third code, giving 10002.
        for (int code : codes) {
            if (getSubjectIdByCode(code) == subjectId) {
                return code;
            }
        }
        // Subjects that no listed code maps to, such as politics or the all-subjects id, get
        // 10000.
        return 10000;
    }

    /** The grade's numeral as the grade buttons show it (一 ... 六, 高一 ...). */
    public static String getGradeNumeral(int grade) {
        // Grade 0 and out-of-range grades come back as an empty string.
        return getGradeShortName(grade);
    }

    /**
     * Alias of getTrainingTypeName; the paired numbers (4 and 77, 5 and 79, 6 and 76) share labels
     * here too.
     */
    public static String getTrainingName(int type) {
        return getTrainingTypeName(type);
    }

    /** The code of a picture-book series (abc, ecr, xdb) reports are tagged with. */
    public static String getFlavorTag(int type) {
        // Delegates to getTypeCode, so any type other than 2 or 3 is tagged "abc".
        return getTypeCode(type);
    }
}
