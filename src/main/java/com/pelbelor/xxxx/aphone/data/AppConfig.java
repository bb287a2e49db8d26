package com.pelbelor.xxxx.aphone.data;

import zhl.common.utils.DensityUtils;

/**
 * The app's folders and web pages. The get...Url(id) methods name local cache paths: with id 0 the
 * folder (the caller appends an encoded name), otherwise the file of that id. Web pages start at
 * the one server setting of zhl.common.utils.AppConfig.
 */
public class AppConfig {
    /** Member purchase page; callers append "?learnPeriod=...". */
    public static final String MEMBER_PAGE_URL = zhl.common.utils.AppConfig.getH5BaseUrl() + "/member/index";
    /** Courseware star rating page; carries a query already, callers append "&subject_id=...". */
    public static final String STAR_RATING_URL = zhl.common.utils.AppConfig.getH5BaseUrl() + "/courseware/star_rating?platform=android";
    /** Membership page of the point reader. */
    public static final String MEMBERSHIP_URL = h5("/member/reader");
    /** Where a member collects the membership a campaign gives; callers append "?learnPeriod=...". */
    public static final String HOME_WORK_PAGE_URL = h5("/member/receive");
    /** Activities page. */
    public static final String DISCOVERY_URL = h5("/discovery/index");
    /** The user's coins. */
    public static final String ZHIHUIBI_URL = h5("/coin/index");
    /** Coin shop, from the web screen's fixed pages. */
    public static final String MALL_URL = h5("/coin/mall");
    /** Coin shop, from the drawer and the class circle. */
    public static final String ZHIHUIBI_MALL_URL = h5("/coin/mall?from=app");
    /** The user's coupons. */
    public static final String MY_COUPON_URL = h5("/coupon/list");
    /** Activating a membership card. */
    public static final String CARD_ACTIVATION_URL = h5("/member/card_activation");
    /** About the app. */
    public static final String ABOUT_US_URL = h5("/about/index");
    /** Eye protection settings and advice. */
    public static final String EYESHIELD_URL = h5("/eyeshield/index");
    /** Picture-book (ABC time) home page. */
    public static final String ABCTIME_PAGE_URL = h5("/abctime/index");
    /** Result page of a photo question search. */
    public static final String PHOTO_SEARCH_URL = h5("/ai/photo_search");
    /** What the math photo check supports. */
    public static final String MATH_PHOTO_SUPPORT_URL = h5("/ai/support?type=math");
    /** What the English photo check supports. */
    public static final String EN_PHOTO_SUPPORT_URL = h5("/ai/support?type=english");
    /** Page of a live that has not started; callers append the live id and "&teacher_uid=...". */
    public static final String WAITING_LIVE_URL = h5("/live/waiting?live_id=");
    /** Page of an ended live without replay; callers append the live id and "&teacher_uid=...". */
    public static final String WAITING_LIVE_URL_ALT = h5("/live/ended?live_id=");
    /** Synchronous practice of the English book. */
    public static final String SYNC_PRACTICE_URL = h5("/practice/sync");
    /** Tutoring report of the pupil. */
    public static final String TUTOR_REPORT_URL = h5("/report/tutor");
    /** Extensive-reading page of a homework book; callers append "?volume=..." and the rest. */
    public static final String PERUSAL_URL = h5("/homework/perusal");
    /** Writing lesson of a stroke; callers append the stroke name. */
    public static final String WRITE_COURSE_URL = h5("/chinese/write_course?stroke=");

    private static String h5(String path) {
        return zhl.common.utils.AppConfig.getH5BaseUrl() + path;
    }

    private static String appDir() {
        return DensityUtils.getRootPath() + "/zhlcsyy/";
    }

    private static String inDir(String dir, long id) {
        return appDir() + dir + (id == 0 ? "" : String.valueOf(id));
    }

    public static String getImageUrl(long id) {
        return inDir("image/", id);
    }

    public static String getAudioUrl(long id) {
        return inDir("audio/", id);
    }

    public static String getVideoDataUrl(long id) {
        return inDir("videos/Android/data/", id);
    }

    public static String getSrtUrl(long id) {
        return inDir("srt/", id);
    }

    public static String getAbctimeFileUrl(long id) {
        return inDir("abctime/", id);
    }

    public static String getPptFileUrl(long id) {
        return inDir("ppt/", id);
    }

    /** Downloaded courseware videos; CoursewareActivity trims this folder when space runs out. */
    public static String getPptVideoDir() {
        return appDir() + "videos/Android/pptvideo/";
    }

    public static String getPptVideoUrl(long id) {
        return getPptVideoDir() + (id == 0 ? "" : String.valueOf(id));
    }

    public static String getPkRecordUrl(long id) {
        return inDir("pkrecord/", id);
    }

    public static String getMasterpieceDir() {
        return appDir() + "masterpiece/";
    }

    public static String getApkFixPath() {
        return appDir() + "fix/patch.apk";
    }

    public static String getAudioDir() {
        return getAudioUrl(0);
    }

    public static String getAudioFilePath(int id) {
        return getAudioUrl(id);
    }

    /** A sentence's standard reading, cached by its audio id. */
    public static String getStandardAudioPath(int id) {
        return getAudioUrl(id);
    }

    public static String getSentenceAudioPath(int id) {
        return getAudioUrl(id);
    }

    public static String getVideoFilePath(int id) {
        return getVideoDataUrl(id);
    }

    public static String getVideoPath(int id) {
        return getVideoDataUrl(id);
    }

    public static String getAvatarPath(int id) {
        return getImageUrl(id);
    }

    /** Downloaded resources (subtitles, where DownloadManager2 keeps them); with id 0 the folder. */
    public static String getResourceDir(long id) {
        return getSrtUrl(id);
    }

    /** The pieces of one dubbing material (sentence recordings), in its own folder. */
    public static String getMaterialDir(int materialId) {
        return appDir() + "material/" + materialId + "/";
    }

    /** Finished dubbing videos. */
    public static String getDubVideoDir() {
        return appDir() + "dubbing/video/";
    }

    /** Work files of a dubbing of the given kind, in its own folder (made here: one a material). */
    public static String getDubbingDirById(int type) {
        String dir = appDir() + "dubbing/" + type + "/";
        new java.io.File(dir).mkdirs();
        return dir;
    }

    public static String getRecordDir() {
        return appDir() + "record/";
    }

    public static String getRecordAudioDir() {
        return getRecordDir() + "audio/";
    }

    public static String getEmigratedRecordDir() {
        return getRecordDir() + "emigrated/";
    }

    public static String getPracticeRecordDir() {
        return getRecordDir() + "practice/";
    }

    public static String getPkRecordDir() {
        return getPkRecordUrl(0);
    }

    /** The user's own readings in a challenge, by sentence id. */
    public static String getPkAudioDir() {
        return appDir() + "pkaudio/";
    }

    public static String getPkAudioPath(long sentenceId) {
        return getPkAudioDir() + sentenceId;
    }

    /** Creates every folder above (after the cache was cleared). */
    public static void createAppDirectories() {
        String[] dirs = {getImageUrl(0), getAudioDir(), getVideoDataUrl(0), getSrtUrl(0), getAbctimeFileUrl(0),
                getPptFileUrl(0), getPptVideoDir(), getPkRecordDir(), getMasterpieceDir(),
                getDubVideoDir(), getRecordAudioDir(), getEmigratedRecordDir(), getPracticeRecordDir(), getPkAudioDir()};
        for (String dir : dirs) {
            new java.io.File(dir).mkdirs();
        }
    }
}
