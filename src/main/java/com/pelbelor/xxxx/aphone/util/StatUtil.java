/*
 * Each method sends one named event to the shared EventReporter. Events without data go straight
 * to onEvent. Events that carry a source, course id or subject id go through report, which packs
 * name-value pairs into a JSONObject for onEventWithParams.
 */
package com.pelbelor.xxxx.aphone.util;

import org.json.JSONObject;

/** The usage events of the screens that JumpHelper opens, handed to EventReporter. */
public class StatUtil {

    public static void onReciteWordsOpened() {
        EventReporter.instance().onEvent("openReciteWords");
    }

    public static void onUserDubOpened(String source) {
        report("openUserDub", "source", source);
    }

    public static void onUnitPartTypeTwoOpened() {
        EventReporter.instance().onEvent("openUnitPartType2");
    }

    public static void onUnitPartTypeThreeOpened() {
        EventReporter.instance().onEvent("openUnitPartType3");
    }

    public static void onJumpPageOpened() {
        EventReporter.instance().onEvent("openJumpPage132");
    }

    public static void onZhlBookListOpened(String source) {
        report("openZhlBookList", "source", source);
    }

    public static void onMathBookScanOpened() {
        EventReporter.instance().onEvent("openMathBookScan");
    }

    public static void onEnglishBookScanOpened() {
        EventReporter.instance().onEvent("openEnglishBookScan");
    }

    public static void onNoteListOpened(String source, int courseId) {
        report("openNoteList", "source", source, "course_id", courseId);
    }

    public static void onTakePhotoPrintOpened(int subjectId) {
        report("openTakePhotoPrint", "subject_id", subjectId);
    }

    /** keyValues: name, value, name, value... */
    private static void report(String eventId, Object... keyValues) {
        try {
            JSONObject params = new JSONObject();
            // Pairs are read two at a time, and a trailing name without a value is dropped, so
            // three items yield one entry. Every even-position item must be a String, or the cast
            // throws.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
            EventReporter.instance().onEventWithParams(eventId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
