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

    private static String appDir() {
        return DensityUtils.getRootPath() + "/zhlcsyy/";
    }

    private static String inDir(String dir, long id) {
        return appDir() + dir + (id == 0 ? "" : String.valueOf(id));
    }

    public static String getImageUrl(long id) {
        return inDir("images/", id);
    }

    public static String getAudioUrl(long id) {
        return inDir("audios/", id);
    }

    public static String getVideoDataUrl(long id) {
        return inDir("videos/data/", id);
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
}
