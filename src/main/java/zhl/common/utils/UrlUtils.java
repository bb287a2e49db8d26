/*
 * Appends a subject_id query parameter to page addresses; the three subject-aware builders all
 * delegate to addSubjectId, and the one-argument buildUrl returns its input unchanged.
 */
package zhl.common.utils;

/** Builds web page addresses. */
public class UrlUtils {
    public static String getBaseUrl() {
        return AppConfig.getBaseUrl();
    }

    /** The url with subject_id added to its query. */
    public static String addSubjectId(String url, int subjectId) {
        // Picks the separator by whether a query already exists: "a?x=1" with 5 gives
        // "a?x=1&subject_id=5", while "a" gives "a?subject_id=5".
        return url + (url.contains("?") ? "&" : "?") + "subject_id=" + subjectId;
    }

    public static String appendSubjectId(String url, int subjectId) {
        return addSubjectId(url, subjectId);
    }

    public static String buildUrl(String url, int subjectId) {
        return addSubjectId(url, subjectId);
    }

    public static String buildSubjectUrl(String url, int subjectId) {
        return addSubjectId(url, subjectId);
    }

    public static String buildUrl(String url) {
        return url;
    }
}
