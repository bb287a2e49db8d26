/*
 * Appends query parameters to page URLs as plain text, and most methods then pass the result
 * through ShareUrlParams.appendCommonParams. A parameter goes after "?" when the URL has none,
 * else after "&"; most methods skip the append when the parameter's name already appears, while
 * the build*Url methods append unconditionally. Null or empty URLs come back unchanged everywhere
 * except addType and the build*Url methods.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import zhl.common.oauth.OauthApplicationLike;

public class UrlBuilder {
    // 把 commonParams 拼接到 url 后面
    public static String withCommonParams(String url) {
        return ShareUrlParams.appendCommonParams(url);
    }

    /**
     * Any text "business_id" anywhere, even inside another name or value, means nothing is added,
     * edition_id included; the result gets no common parameters.
     */
    public static String addBusinessEdition(String url, int libid) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.contains("business_id")) {
                url += "&business_id=5&edition_id=" + libid;
            }
        } else {
            url += "?business_id=5&edition_id=" + libid;
        }
        return url;
    }

    public static String addSubjectCourseType(String url, int subjectId, int coursetypeId) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.contains("subject_id")) {
                url += "&subject_id=" + subjectId;
            }
        } else {
            url += "?subject_id=" + subjectId;
        }
        // course_type_id is added even when subject_id was skipped, e.g. "p?subject_id=2" with
        // type 3 becomes "p?subject_id=2&course_type_id=3" before the common parameters.
        url += "&course_type_id=" + coursetypeId;

        return withCommonParams(url);
    }

    /**
     * Common parameters are appended even when the key already existed and nothing else changed.
     */
    public static String addParam(String url, String key, String value) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            // Only an existing parameter with exactly this name skips the append. Values are not
            // encoded.
            if (!hasParam(url, key)) {
                url += "&" + key + "=" + value;
            }
        } else {
            url += "?" + key + "=" + value;
        }
        return withCommonParams(url);
    }


    public static String addSubjectKeepFragment(String url, int subjectId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String fragment = null;

        // split cuts at every "#", so only the text between the first and second one survives:
        // "a?x=1#p#q" keeps fragment "p". The fragment is removed first so the new parameters land
        // in the query, and it is restored after the common parameters so it stays last.
        if (url.contains("#")) {
            String[] split = url.split("#");
            url = split[0];
            // 以 # 结尾时 split 结果中没有片段部分
            fragment = split.length > 1 ? split[1] : "";
        }
        if (url.contains("?")) {
            if (!url.contains("subject_id")) {
                url += "&subject_id=" + subjectId;
            }
        } else {
            url += "?subject_id=" + subjectId;
        }
        url = withCommonParams(url);

        // An empty fragment from a URL ending in "#" is still restored, keeping the trailing "#".
        if (fragment != null) {
            url += "#" + fragment;
        }

        return url;
    }

    /** The page with the subject and the common parameters added, its #fragment kept. */
    public static String build(String url, int subjectId) {
        return addSubjectKeepFragment(url, subjectId);
    }

    public static String addSubjectSourceUser(String url, int subjectId, String source) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // An existing subject_id suppresses source and user_id too, since all three are added
        // together.
        if (url.contains("?")) {
            if (!url.contains("subject_id")) {
                url += "&subject_id=" + subjectId + "&source=" + source + "&user_id=" + OauthApplicationLike.getUserId();
            }
        } else {
            url += "?subject_id=" + subjectId + "&source=" + source + "&user_id=" + OauthApplicationLike.getUserId();
        }
        return withCommonParams(url);
    }

    /**
     * Unlike most methods here, the common parameters are not added.
     */
    public static String addBusinessId(String url){

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.contains("business_id")) {
                url += "&business_id=5";
            }
        } else {
            url += "?business_id=5";
        }
        return url;
    }
    public static String buildVolumeUrl(String originUrl,int volumeId, int grade_id, int editionId,
                                        int rule_Type,int print_type,int subjectId,String moduleName){
         // The rest is appended with "&" unconditionally, relying on addBusinessId having supplied
         // a "?"; an empty originUrl therefore yields a string starting with "&", and a null one a
         // string starting with "null".
         String volumeUrl=UrlBuilder.addBusinessId(originUrl)
                 +  "&volume=" + volumeId
                 + "&grade_id=" + grade_id
                 + "&edition_id=" + editionId
                 + "&rule_type="+ rule_Type
                 +"&print_type="+print_type
                 +"&subject_id="+subjectId
                  +"&module_name="+moduleName;
         return volumeUrl;
    }
    public static String buildCatalogUrl(String originUrl,int catalogId,String moduleName){
        return UrlBuilder.addBusinessId(originUrl)
                + "&catalog_id="+catalogId
                + "&module_name="+moduleName;
    }
    public static String buildModuleUrl(String originUrl,int module_id,String material_title){
        return UrlBuilder.addBusinessId(originUrl)
                + "&module_id="+module_id
                + "&material_title=" +material_title;
    }
    public static String buildCustomsUrl(String originUrl,int edition_id,String customs_id,int subject_id,
                                         int print_type,int grade_id,int volume,String module_name,int study_status){
        return UrlBuilder.addBusinessId(originUrl)
                + "&customs_id=" +customs_id
                + "&subject_id=" +subject_id
                + "&edition_id=" + edition_id
                +"&print_type="+ print_type
                + "&grade_id=" + grade_id
                + "&volume=" + volume
                + "&module_name=" + module_name
                + "&study_status=" + study_status;
    }

    public static String addType(String url,String type){
        if (url.contains("?")) {
            // Only an existing parameter named exactly type suppresses this one. A null url
            // throws here.
            if (!hasParam(url, "type")) {
                url += "&type=" +type;
            }
        } else {
            url += "?type=" + type;
        }
        return url ;
    }

    /**
     * The key must follow "?" or "&" and precede "=", so "p?subtype=1" does not count as having
     * type, unlike the substring checks used for subject_id and business_id.
     */
    private static boolean hasParam(String url, String key) {
        return url.contains("?" + key + "=") || url.contains("&" + key + "=");
    }

    /**
     * Same result as build and appendSubject.
     */
    public static String buildShareUrl(String url, int subjectId) {
        return addSubjectKeepFragment(url, subjectId);
    }

    public static String appendSubject(String url, int subjectId) {
        return addSubjectKeepFragment(url, subjectId);
    }

    /** The page with the source it was opened from (source=...). */
    public static String appendSourceParam(String url, String source) {
        return addParam(url, "source", source);
    }
}
