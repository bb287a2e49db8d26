/*
 * Holds the string names under which the app's preference entries are stored, plus one integer
 * default. Code reads and writes preferences by passing these constants instead of literal
 * strings. Because the class extends PreferenceUtil, static members declared there can also be
 * reached through the PrefKeys name. The stored string, not the field name, identifies an entry: a
 * field can be renamed freely, but changing a value leaves the data written under the old string
 * out of reach.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.utils.PreferenceUtil;

/**
 * 定义Preferences使用的key
 */
public class PrefKeys extends PreferenceUtil {

    /**
     * Keys are matched as exact strings, so each value must be kept as it is, spelling and letter
     * case included. Otherwise entries already saved on devices are no longer found.
     */
    public static final String meStarCount = "KEY_ME_STAR_COUNT";

    public static final String lastSelectedUnit = "KEY_LAST_SELECTED_UNIT";

    public static final String returnPage = "KEY_RETURN_PAGE";

    public static final String meMessageInfo = "KEY_ME_MESSAGE_INFO";

    public static final String recommendBook = "KEY_RECOMMOND_BOOK";

    public static final String readPage = "KEY_READ_PAGE";

    public static final String urlConfig = "KEY_URL_CONFIG";

    public static final String apiTimestamp = "KEY_API_TIMESTAMP";

    public static final String urlConfigVersion = "KEY_URL_CONFIG_VERISON";

    /**
     * Not every key uses the upper-case KEY_ prefix. This one and several below are lower-case or
     * bare names, and they must stay that way because the string is the identity.
     */
    public static final String openMsgPush = "key_open_msg_push";

    public static final String businessId = "business_id";

    public static final String ipsTime = "KEY_IPS_TIME";

    public static final String userTime = "KEY_USER_TIME";

    public static final String isOpenEyeShield = "KEY_IS_OPEN_EYE_SHIELD";

    public static final String appInBg = "KEY_APP_IN_BG";

    public static final String tinkerLoadError = "KEY_TINKER_LOAD_ERROR";

    public static final String tinkerPackageVersion = "KEY_TINKER_PACKAGE_VERSION";

    public static final String isDefaultChooseBook = "is_default_choose_book";

    /**
     * These four keys differ only in their suffix. A new subject needs a new distinct string,
     * because two fields holding the same string would read and write one shared entry.
     */
    public static final String hasChinese = "KEY_HAS_CHINESE";
    public static final String hasMath = "KEY_HAS_MATH";
    public static final String hasEnglish = "KEY_HAS_ENGLISH";
    public static final String hasQuality = "KEY_HAS_QUALITY";

    public static final String meFirstChooseSchool = "KEY_ME_FIRST_CHOOSE_SCHOOL";

    public static final String meDubCount = "KEY_ME_DUB_COUNT";

    public static final String meCouponCount = "KEY_ME_COUPON_COUNT";

    /**
     * This value is a run-together word that does not follow the field name or the KEY_ style;
     * keep it as written.
     */
    public static final String payMemberClickReadPurview = "payMembergetxsuserclickreadpurview";

    public static final String firstInApp = "KEY_FIRST_IN_APP";

    public static final String firstSentence = "KEY_FIRST_SENTENCE";

    public static final String autoSwitchToNext = "KEY_AUTO_SWITCH_TO_NEXT";

    public static final String getVip = "KEY_GET_VIP";

    public static final String wordUnit = "KEY_WOED_UNIT";

    public static final String audioRecordType = "KEY_AUDIO_RECORD_TYPE";

    public static final String rjIsPay = "RJ_IS_PAY";

    public static final String rjUserId = "KEY_RJ_USER_ID";

    public static final String gradeVolumeTypeFirstSelect = "KEY_GRADE_VOLUME_TYPE_FIRST_SELECT";

    public static final String showDicBtn = "KEY_SHOW_DICBTN";

    public static final String dicBtnLock = "KEY_DICBTN_LOCK";

    public static final String readListGradeChoose = "KEY_READ_LIST_GRADE_CHOOSE";

    public static final String hasSummer = "KEY_HAS_SUMMER";

    public static final String polingOkTime = "KEY_POLING_OK_TIME";

    public static final String polingIntervalTime = "KEY_POLING_INTERAVL_TIME";

    /**
     * This value must be kept exactly, digits included, like every other key here.
     */
    public static final String pmKey = "KEY_88512559587847_P_M";

    public static final String messageJumpTime = "KEY_MESSAGE_JUMP_TIME";

    public static final String pushState = "KEY_PUSH_STATE";

    public static final String jpushRegistrationId = "KEY_JPUSH_Registration_Id";

    public static final String examGradeId = "KEY_EXAM_GRADE_ID";

    public static final String examVolume = "KEY_EXAM_VOLUME";

    public static final String typeListenBookName = "KEY_TYPE_LISTEN_BOOK_NAME";

    public static final String typeExamSelect = "KEY_TYPE_EXAM_SELECT";

    public static final String gradeVolumeTypeListenSelect = "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT";

    public static final String apkDownloadId = "apk_download_id";

    public static final String apkDownloaded = "apk_downloaded";

    public static final String afterRegister = "KEY_AFTER_REGISTER";

    public static final String alpushDeviceId = "KEY_ALPUSH_DEVICE_ID";

    public static final String openAdInfo = "KEY_OPEN_AD_INFO";

    /**
     * The abc keys mix lower-case names (abc_cats, abc_last_cat, abc_book_list) with upper-case
     * names that lack the KEY_ prefix; each spelling is part of that entry's identity.
     */
    public static final String abcCats = "abc_cats";

    public static final String abcLastCat = "abc_last_cat";

    public static final String gradeVolumeTypeAssistantSelect = "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT";

    public static final String abcBookList = "abc_book_list";

    public static final String abcZipUrl = "ABC_ZIP_URL";

    public static final String abcReadScore = "ABC_READ_SCORE";

    public static final String abcReadSentence = "ABC_READ_SENTENCE";

    public static final String abcFirstGuide = "ABC_FIRST_GUIDE";

    public static final String readUserNotice = "READ_USER_NOTICE";

    public static final String zhlZipUrl = "ZHL_ZIP_URL";

    public static final String liveGradeId = "KEY_LIVE_GRADE_ID";

    public static final String liveVideoGradeId = "KEY_LIVE_VIDEO_GRADE_ID";

    public static final String mySpaceGoodCount = "KEY_MY_SPACE_GOOD_COUNT";

    public static final String homeMemberIconV2 = "home_member_icon_v2";

    /**
     * hasWifiNotify and ifWifiNotify are distinct strings and therefore distinct entries; reading
     * one never returns what was written under the other.
     */
    public static final String hasWifiNotify = "KEY_HAS_WIFI_NOTIFY";
    public static final String ifWifiNotify = "KEY_IF_WIFI_NOTIFY";

    public static final String disclaimerWindowTips = "disclaimer_window_tips";

    /**
     * These three keys are separate entries from lastSelectedUnit. No key here is built from
     * another at run time, so each must be added or changed on its own.
     */
    public static final String lastSelectedUnitCn = "KEY_LAST_SELECTED_UNIT_CN";
    public static final String lastSelectedUnitText = "KEY_LAST_SELECTED_UNIT_TEXT";
    public static final String lastSelectedUnitTextCn = "KEY_LAST_SELECTED_UNIT_TEXT_CN";

    public static final String scoreAdjust = "KEY_SCORE_ADJUST";

    public static final String dubExcuse = "KEY_DUB_EXCUSE";
    public static final String dubScore = "KEY_DUB_SCORE";
    public static final String hasDesktopShortcut = "KEY_HAS_DESTOP_SHORT_CUT";

    public static final String needLoadGjSimpleValue = "need_load_gj_simple_value";

    public static final String skipGjSimpleValue = "skip_gj_simple_value";

    public static final String classMessageItem = "KEY_CLASS_MESSAGE_ITEM";
    public static final String reciteScore = "KEY_RECITE_SCORE";
    public static final String pkMsgExcuse = "KEY_PK_MSG_EXCUSE";

    public static final String tutoringClassItemName = "key_turtoring_class_item_name";
    public static final String lastRequestApkUpdate = "KEY_LAST_REQUEST_APK_UPDATE";
    public static final String homePageWebTab = "home_page_web_tab";
    public static final String homeInnerCourseLessonIconUrl = "home_inner_course_lesson_icon_url";
    public static final String homeInnerCourseLessonIconUrlPressed = "home_inner_course_lesson_icon_url_pressed";

    public static final String loginAnjiaoEdu = "KET_LOGIN_ANJIAO_EDU";

    public static final String aiShowGuide = "ai_show_guide";

    /**
     * The seven homepage keys spell out the subject in each string instead of building it from a
     * suffix, so adding a subject means adding new constants here.
     */
    public static final String homepageVcEditionIdForEn = "KEY_HOMEPAGE_VC_EDITION_ID_FOR_EN";
    public static final String homepageVcEditionIdForCn = "KEY_HOMEPAGE_VC_EDITION_ID_FOR_CN";
    public static final String homepageVcEditionIdForMath = "KEY_HOMEPAGE_VC_EDITION_ID_FOR_MATH";
    public static final String homepageVcBookType = "KEY_HOMEPAGE_VC_BOOK_TYPE";
    public static final String homepageVcBookTypeIdForEn = "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_EN";
    public static final String homepageVcBookTypeIdForCn = "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_CN";
    public static final String homepageVcBookTypeIdForMath = "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_MATH";

    /**
     * Title and content are kept under two separate keys, so saving one does not overwrite the
     * other.
     */
    public static final String noteEditTitle = "KEY_NOTE_EDITE_TITLE";
    public static final String noteEditContent = "KEY_NOTE_EDITE_CONTENT";

    public static final String miGuShow = "KEY_MI_GU_SHOW";

    //新的菜单数据版本
    public static final String newMenuVersion = "KEY_NEW_MENU_VERSION";

    public static final String wordAudioPlayTimes = "KEY_WORD_AUDIO_PLAY_TIMES";

    public static final String newMenuInfo = "KEY_NEW_MENU_INFO";

    public static final String appShareUrlTitle = "app_share_url_title";

    public static final String memberRedirectButton = "KEY_MEMBER_REDIRECT_BUTTON";

    public static final String autoJoinToWordBook = "KEY_AUTO_JOIN_TO_WORD_BOOK";

    public static final String cardVipTag = "KEY_CARD_VIP_TAG";

    /**
     * This is not a key but an int constant set to 0 that sits beside the keys. Being public and
     * static, it is referred to as PrefKeys.DEFAULT_INT_VALUE.
     */
    public static final int DEFAULT_INT_VALUE = 0;
}
