/*
 * Builds the app's web page addresses as static strings when the class is first loaded. Nearly
 * every page is the PAGES prefix plus "/" and a page file name; each caller adds its own query
 * string. The host comes from AppConfig.getWebHost() and is read once, during class
 * initialization. Later changes to that setting do not reach these fields. OPEN_CV_HOST is a plain
 * literal with no host in it, so it only works as a substring to test other addresses against.
 */
package com.pelbelor.xxxx.aphone.util.constant;

import zhl.common.utils.AppConfig;

/**
 * Addresses of the app's web pages. All lie under the web host of the one server setting
 * ({@link AppConfig#getWebHost()}), one page a name; callers add the query.
 */
public class UrlConstants {
    /**
     * Common prefix of the page addresses: the web host followed by "/app/views", with no trailing
     * slash, because each page name below begins with "/". It calls a method, so it is not a
     * compile-time constant, and neither is any field built from it. It must stay declared above
     * the page fields, since Java runs static initializers in declaration order.
     */
    private static final String PAGES = AppConfig.getWebHost() + "/app/views";

    /** A page address containing this marks a page that needs the OpenCV script. */
    public static final String OPEN_CV_HOST = "/app/views/open-cv/";

    /**
     * Each page address is PAGES + "/" + file. With host H, this field is H +
     * "/app/views/abc-time.html". OPEN_CV_HOST, by contrast, is a literal that the compiler copies
     * into callers, so it holds no host.
     */
    public static final String ABC_TIME_URL = PAGES + "/abc-time.html";
    public static final String ACCOUNT_CLOSE_STATUS_URL = PAGES + "/account-close-status.html";
    public static final String ACCOUNT_CLOSE_URL = PAGES + "/account-close.html";
    public static final String ADD_SCHOOL_URL = PAGES + "/add-school.html";
    /**
     * AGREEMENT_PRIVATE and AGREEMENT_SERVICE point to different files than PRIVACY_AGREEMENT_URL,
     * PRIVACY_POLICY_URL, SERVICE_AGREEMENT_URL and USER_AGREEMENT_URL. Pick the field by the file
     * it names, not by how similar the names sound.
     */
    public static final String AGREEMENT_PRIVATE = PAGES + "/agreement-private.html";
    public static final String AGREEMENT_SERVICE = PAGES + "/agreement-service.html";
    public static final String APP_TASK_URL = PAGES + "/app-task.html";
    public static final String BUSINESS_URL = PAGES + "/business.html";
    public static final String CLASS_PAGE_URL = PAGES + "/class-page.html";
    public static final String CLASS_URL = PAGES + "/class.html";
    public static final String COIN_SHOP_URL = PAGES + "/coin-shop.html";
    public static final String COLLECT_CHEMICAL_URL = PAGES + "/collect-chemical.html";
    public static final String COLLECT_COMPOSITIONS_URL = PAGES + "/collect-compositions.html";
    public static final String COLLECT_POEMS_URL = PAGES + "/collect-poems.html";
    public static final String COUPON_URL = PAGES + "/coupon.html";
    public static final String COURSE_TYPE_DETAIL_URL = PAGES + "/course-type-detail.html";
    public static final String COURSE_VIDEO_MORE_URL = PAGES + "/course-video-more.html";
    public static final String EARN_GOLD_TASK_URL = PAGES + "/earn-gold-task.html";
    public static final String FAMOUS_PAPER_URL = PAGES + "/famous-paper.html";
    public static final String GOOD_REVIEW_URL = PAGES + "/good-review.html";
    public static final String HOMEWORK_RESULT_URL = PAGES + "/homework-result.html";
    public static final String HOMEWORK_URL = PAGES + "/homework.html";
    public static final String LESSON_URL = PAGES + "/lesson.html";
    public static final String MALL_URL = PAGES + "/mall.html";
    public static final String MATH_DOWNLOAD_URL = PAGES + "/math-download.html";
    public static final String MATH_PK_URL = PAGES + "/math-pk.html";
    public static final String MEDAL_LIST_URL = PAGES + "/medal-list.html";
    public static final String MEDAL_URL = PAGES + "/medal.html";
    public static final String MEMBER_CENTER_URL = PAGES + "/member-center.html";
    public static final String MEMBER_INFO_URL = PAGES + "/member-info.html";
    public static final String MY_MEDAL_URL = PAGES + "/my-medal.html";
    public static final String MY_WALLET_URL = PAGES + "/my-wallet.html";
    public static final String NEW_TERM_PREVIEW_URL = PAGES + "/new-term-preview.html";
    public static final String NEW_USER_TASK_URL = PAGES + "/new-user-task.html";
    public static final String NOTE_EDITOR_URL = PAGES + "/note-editor.html";
    /**
     * The OP_ fields follow the pattern "/op-<number>.html" with the same number as the field
     * name. Adding one means adding another field with matching number and file.
     */
    public static final String OP_132_URL = PAGES + "/op-132.html";
    public static final String OP_133_URL = PAGES + "/op-133.html";
    public static final String OP_135_URL = PAGES + "/op-135.html";
    public static final String OP_141_URL = PAGES + "/op-141.html";
    public static final String OP_142_URL = PAGES + "/op-142.html";
    public static final String OTHER_MEDAL_URL = PAGES + "/other-medal.html";
    public static final String PAPER_URL = PAGES + "/paper.html";
    public static final String PARK_URL = PAGES + "/park.html";
    public static final String PHONETIC_URL = PAGES + "/phonetic.html";
    public static final String PK_SIGN_UP_URL = PAGES + "/pk-sign-up.html";
    public static final String PK_TOPIC_URL = PAGES + "/pk-topic.html";
    public static final String POEM_URL = PAGES + "/poem.html";
    public static final String PRAISE_URL = PAGES + "/praise.html";
    /**
     * PRINT_URL and PRINT_PREVIEW_URL, like WORD_PRINT_URL below, are separate html files under
     * the same prefix.
     */
    public static final String PRINT_PREVIEW_URL = PAGES + "/print-preview.html";
    public static final String PRINT_URL = PAGES + "/print.html";
    public static final String PRIVACY_AGREEMENT_URL = PAGES + "/privacy-agreement.html";
    public static final String PRIVACY_POLICY_URL = PAGES + "/privacy-policy.html";
    /**
     * QUESTION_PAGE_URL, QUESTION_URL and QUESTION_WEB_URL are three distinct files,
     * "question-page", "question" and "question-web".
     */
    public static final String QUESTION_PAGE_URL = PAGES + "/question-page.html";
    public static final String QUESTION_URL = PAGES + "/question.html";
    public static final String QUESTION_WEB_URL = PAGES + "/question-web.html";
    public static final String READING_URL = PAGES + "/reading.html";
    public static final String RESOURCE_URL = PAGES + "/resource.html";
    public static final String SERVICE_AGREEMENT_URL = PAGES + "/service-agreement.html";
    public static final String SUMMER_HOMEWORK_URL = PAGES + "/summer-homework.html";
    public static final String TASK_PAGE_URL = PAGES + "/task-page.html";
    public static final String TIMER_URL = PAGES + "/timer.html";
    public static final String TOPIC_URL = PAGES + "/topic.html";
    public static final String USER_AGREEMENT_URL = PAGES + "/user-agreement.html";
    public static final String VIP_URL = PAGES + "/vip.html";
    public static final String WAITING_LIVE_URL = PAGES + "/waiting-live.html";
    public static final String WEB_URL = PAGES + "/web.html";
    /**
     * The last page under PAGES. The AI course list that follows uses "/app/activity" instead, so
     * it is built from the host directly.
     */
    public static final String WORD_PRINT_URL = PAGES + "/word-print.html";

    /** The course list of a course type. */
    public static final String AI_COURSE_LIST_URL = AppConfig.getWebHost() + "/app/activity/ai-course/course-list.html";
}
