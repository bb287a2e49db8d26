/*
 * Turns user actions into analytics reports. Each static method packs its arguments into an
 * org.json JSONObject under fixed keys and passes it, with a fixed event name, to the
 * EventReporter singleton through onEvent, onEventWithParams, onCustomEventWithParams,
 * onPageStart, onSessionEnd, onPageEnd or track. A custom event and an onSessionEnd call pair up
 * by sharing one event name, such as listeningPage. Methods with a try block print and swallow
 * failures, while one-line methods without one let failures reach the caller.
 * dispatchCoursewareEvent routes courseware-module entities by name, and buildUserInfoJson gathers
 * profile and membership properties.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.entity.CommonPropertyEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PresetDataEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.UserProfileEntitiy;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.summer.utils.AppFlags;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.JsonHp;

/**
 * Silences the IDE's duplicated-code inspection. Nearly every method below repeats the same
 * build-and-report shape and differs only in its event name and keys.
 */
@SuppressWarnings("Duplicates")
public class AnalyticsEvents {

    /**
     * Chinese labels for three kinds of study item: 关卡 (level), 试卷 (test paper) and 作业 (homework).
     * Being public constants, they are shared by reference with any caller.
     */
    public static final String labelOne = "关卡";
    public static final String labelTwo = "试卷";
    public static final String labelThree = "作业";

    /**
     * Reports clickHomeworkList with the subject and finish status. Only JSONException is caught
     * here, unlike most methods below that catch Exception, so a runtime failure inside
     * EventReporter reaches the caller. A null subject or status leaves its key out, because
     * Android's org.json put(String, Object) removes the mapping for a null value.
     */
    public static void logHomeworkListClick(String subject, String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", subject);
            jsonObject.put("finish_status", status);
            EventReporter.instance().onEventWithParams("clickHomeworkList", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same two keys as logHomeworkListClick under clickDoHomework. It also catches only
     * JSONException, so other runtime exceptions from the reporter are not swallowed.
     */
    public static void logDoHomeworkClick(String subject, String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", subject);
            jsonObject.put("finish_status", status);
            EventReporter.instance().onEventWithParams("clickDoHomework", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports examPage with one subject key. The emptiness check sits inside the try, but it
     * returns before anything is built, so a null or "" subject sends nothing; TextUtils.isEmpty
     * treats null and "" alike.
     */
    public static void logExamClicked(String subject) {
        try {
            if (TextUtils.isEmpty(subject)) {
                return;
            }
            JSONObject obj = new JSONObject();
            obj.put("subject", subject);
            EventReporter.instance().onEventWithParams("examPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports processPage with a homework, course and section snapshot plus progress. For example,
     * checkpointCount 5 and passCount 3 become checkpoint_count 5 and passed_count 3. Only source
     * is checked: when it is null or empty nothing is reported, whatever the other fields hold.
     */
    public static void logProcessPage(String source
            , String homeworkID, String courseID, String courseName
            , String sectionID, String sectionName, int checkpointCount
            , int passCount, boolean isAllFinish) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            obj.put("homework_id", homeworkID);
            obj.put("course_id", courseID);
            obj.put("course_name", courseName);
            // sectionID and sectionName travel under the catalog_id and catalog_name keys, not
            // under section names.
            obj.put("catalog_id", sectionID);
            obj.put("catalog_name", sectionName);
            obj.put("checkpoint_count", checkpointCount);
            obj.put("passed_count", passCount);
            obj.put("is_all_finished", isAllFinish);
            EventReporter.instance().onEventWithParams("processPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends printPage with the subject. The check runs before the try, so a null or empty subject
     * skips the report without building anything.
     */
    public static void logPrintClicked(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("subject", subject);
            EventReporter.instance().onEventWithParams("printPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same guard and key as logPrintClicked, but the event is printPageDetailPage.
     */
    public static void logPrintPageDetail(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("subject", subject);
            EventReporter.instance().onEventWithParams("printPageDetailPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one answered question as a custom event, doExercise. The gate is on doExerciseType,
     * not subject: a null or empty type drops the whole event. isCorrect travels as a string, not
     * a boolean.
     */
    public static void logDoExercise(String subject, String source, String sourceSubject,
                                     String doExerciseId, String doExerciseType, String title,
                                     int time, String answer, String isCorrect) {
        if (TextUtils.isEmpty(doExerciseType)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("subject", subject);
            obj.put("source", source);
            // sourceSubject is stored under source_value.
            obj.put("source_value", sourceSubject);
            obj.put("question_id", doExerciseId);
            obj.put("question_type", doExerciseType);
            obj.put("sentence", title);
            // The int parameter named time is written under the key score, so the score column of
            // this event carries whatever time value the caller passes.
            obj.put("score", time);
            obj.put("answer", answer);
            obj.put("result", isCorrect);
            EventReporter.instance().onCustomEventWithParams("doExercise", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the page-level summary for a set of exercises as a custom event, doExercisePage.
     * logDoExercisePageView later calls onSessionEnd with that same name. No argument is checked,
     * and a null subject just drops its key.
     */
    public static void logDoExercisePage(String subject, boolean isFinish, String source,
                                          String sourceValue, int score) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("subject", subject);
            obj.put("is_all_finished", isFinish);
            obj.put("source", source);
            obj.put("source_value", sourceValue);
            obj.put("score", score);
            EventReporter.instance().onCustomEventWithParams("doExercisePage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports wrongQuestionPage with the question count and the source the page was opened from. A
     * count of 0 is still sent as a number.
     */
    public static void logWrongQuestionBookPage(int questionCount, String source) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("question_count", questionCount);
            obj.put("source", source);
            EventReporter.instance().onEventWithParams("wrongQuestionPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickConfirmPay with the chosen member type and amount plus an is_member flag. The
     * object is filled before the user check; if OwnApplicationLike has no user, the method
     * returns and nothing is sent. recordPayClick reports under the same event name with different
     * keys.
     */
    public static void logUserPeriodClicked(String memberType, int memberAmount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("member_amount", memberAmount);
            jsonObject.put("member_type", memberType);
            if (OwnApplicationLike.getUserInfo() == null) {
                return;
            }
            // The current time comes from UserPeriodHelper and is the only input to the membership
            // checks below.
            int currentTime = UserPeriodHelper.getCurrentTime();
            // is_member is false only when every hasVipForType check on currentTime returns false;
            // any true check makes it true.
            if (!MembershipUtil.hasVipForType(currentTime)
                    && !MembershipUtil.hasVipForType(currentTime)
                    && !MembershipUtil.hasVipForType(currentTime)) {
                jsonObject.put("is_member", false);
            } else {
                jsonObject.put("is_member", true);
            }
            EventReporter.instance().onEventWithParams("clickConfirmPay", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one recited sentence, reciteInProcess, keyed by course, catalog and process ids and
     * names, with cancel_time and score as ints. No argument is checked, so a null string just
     * drops its key.
     */
    public static void logReciteInProcess(String course_id, String course_name, String catalog_id, String catalog_name,
                                          String process_id, String process_name, String sentence_id, String sentence,
                                          int cancel_time, int score) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("course_id", course_id);
            obj.put("course_name", course_name);
            obj.put("catalog_id", catalog_id);
            obj.put("catalog_name", catalog_name);
            obj.put("process_id", process_id);
            obj.put("process_name", process_name);
            obj.put("sentence_id", sentence_id);
            obj.put("sentence", sentence);
            obj.put("cancel_time", cancel_time);
            obj.put("score", score);
            EventReporter.instance().onEventWithParams("reciteInProcess", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the page-level recite summary as a custom event named recitePageInProccess, with a
     * double c. logRecitePageInProcessView ends the session with that exact spelling, so the two
     * strings must change together.
     */
    public static void logRecitePageInProcess(String course_id, String course_name, String catalog_id, String catalog_name,
                                              String process_id, String process_name, int sentence_count, boolean is_all_finished, int score) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("course_id", course_id);
            obj.put("course_name", course_name);
            obj.put("catalog_id", catalog_id);
            obj.put("catalog_name", catalog_name);
            obj.put("process_id", process_id);
            obj.put("process_name", process_name);
            obj.put("sentence_count", sentence_count);
            obj.put("is_all_finished", is_all_finished);
            obj.put("score", score);
            EventReporter.instance().onCustomEventWithParams("recitePageInProccess", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports word-learning progress as the custom event wordsLearningInProcess, with word_count
     * and shaved_count as ints. logWordsLearningInProcessView closes a session under the same
     * name.
     */
    public static void logWordsLearningInProcess(String course_id, String course_name, String catalog_id, String catalog_name,
                                                 String process_id, String process_name, int word_count, int shaved_count) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("course_id", course_id);
            obj.put("course_name", course_name);
            obj.put("catalog_id", catalog_id);
            obj.put("catalog_name", catalog_name);
            obj.put("process_id", process_id);
            obj.put("process_name", process_name);
            obj.put("word_count", word_count);
            obj.put("shaved_count", shaved_count);

            EventReporter.instance().onCustomEventWithParams("wordsLearningInProcess", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PreviewBeforeClass through onEventWithParams with an empty object rather than through
     * onEvent, so any reporter failure is caught here.
     */
    public static void logPreviewBeforeClass() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("PreviewBeforeClass", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports enterPeiyouPage. The subject goes under subject_type, not under the plain subject
     * key used elsewhere in this class.
     */
    public static void logEnterPeiyouPage(String subject) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("subject_type", subject);
            EventReporter.instance().onEventWithParams("enterPeiyouPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports enterPeiyouPageClickCourse. The numeric course id goes under courseSeries_id and is
     * written as a JSON number.
     */
    public static void logPeiyouCourseClick(int courseID, String courseName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("courseSeries_id", courseID);
            obj.put("course_name", courseName);
            EventReporter.instance().onEventWithParams("enterPeiyouPageClickCourse", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends enterSpeakingTrainingPage with the grade passed in, unchanged.
     */
    public static void logEnterSpeakingTrainingPage(String student_grade) {
        try {
            JSONObject obj = new JSONObject();

            obj.put("student_grade", student_grade);
            EventReporter.instance().onEventWithParams("enterSpeakingTrainingPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the listening report as a custom event, listeningPage, with grade, volume and catalog.
     * logListeningPageView later calls onSessionEnd with the same listeningPage name.
     */
    public static void logListeningPageOpen(String gradeID, String volume, String catelogID, String catelogName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("grade_id", gradeID);
            obj.put("volume", volume);
            obj.put("catalog_id", catelogID);
            obj.put("catalog_name", catelogName);
            EventReporter.instance().onCustomEventWithParams("listeningPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A parameterless click sent with an empty object under listeningPageClickPlaymode; failures
     * are printed and swallowed.
     */
    public static void logListeningPlaymodeClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("listeningPageClickPlaymode", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as the play-mode click, under listeningPageClickVoiceSpeed.
     */
    public static void logListeningVoiceSpeedClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("listeningPageClickVoiceSpeed", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape again, under listeningPageClickBook.
     */
    public static void logListeningBookClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("listeningPageClickBook", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends listeningPageClickAnswer with no parameters. logListeningAnswerDetailClick uses the
     * same event name with catalog details, so the two can be told apart only by whether
     * parameters are present.
     */
    public static void logListeningAnswerClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("listeningPageClickAnswer", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports listeningPageClickAnswer with grade, volume and catalog. categoryID and categoryName
     * land under catalog_id and catalog_name.
     */
    public static void logListeningAnswerDetailClick(String gradeID, String volume, String categoryID, String categoryName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("grade_id", gradeID);
            obj.put("volume", volume);
            obj.put("catalog_id", categoryID);
            obj.put("catalog_name", categoryName);
            EventReporter.instance().onEventWithParams("listeningPageClickAnswer", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls onSessionEnd for listeningPage, pairing with the custom event logListeningPageOpen
     * sends. There is no try block, so a failure in EventReporter propagates to the caller.
     */
    public static void logListeningPageView() {
        EventReporter.instance().onSessionEnd("listeningPage");

    }

    /**
     * Sends the custom event dictationPreparePage with the source; logDictationPreparePageView
     * ends the session under that name.
     */
    public static void logDictationPreparePage(String source) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            EventReporter.instance().onCustomEventWithParams("dictationPreparePage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends the dictationPreparePage session. Exceptions from the reporter are not caught here.
     */
    public static void logDictationPreparePageView() {
        EventReporter.instance().onSessionEnd("dictationPreparePage");
    }

    /**
     * Reports ConsolidationAfterClass with an empty parameter object.
     */
    public static void logConsolidationAfterClass() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("ConsolidationAfterClass", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports CorrectionTeachingAids with an empty parameter object.
     */
    public static void logCorrectionTeachingAids() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("CorrectionTeachingAids", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports writeChnWordPage with the unit id and the Chinese word being practised.
     */
    public static void logWriteChnWordPage(String unit_id, String chn_word) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("unit_id", unit_id);
            obj.put("chn_word", chn_word);
            EventReporter.instance().onEventWithParams("writeChnWordPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports writeChnSpellClick with the word, its spelling and chn_word_spell_number. All three
     * are passed as strings, so the number is not converted.
     */
    public static void logWriteChnSpellClick(String chn_word, String spell, String chn_word_spell_number) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("chn_word", chn_word);
            obj.put("spell", spell);
            obj.put("chn_word_spell_number", chn_word_spell_number);
            EventReporter.instance().onEventWithParams("writeChnSpellClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same three keys as logWriteChnSpellClick under writeChnWordMoreClick.
     */
    public static void logWriteChnWordMoreClick(String chn_word, String spell, String chn_word_spell_number) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("chn_word", chn_word);
            obj.put("spell", spell);
            obj.put("chn_word_spell_number", chn_word_spell_number);
            EventReporter.instance().onEventWithParams("writeChnWordMoreClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same three keys under writeChnCourseClick.
     */
    public static void logWriteChnCourseClick(String chn_word, String spell, String chn_word_spell_number) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("chn_word", chn_word);
            obj.put("spell", spell);
            obj.put("chn_word_spell_number", chn_word_spell_number);
            EventReporter.instance().onEventWithParams("writeChnCourseClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reports chineseSyncCourseGotoClick only when both the catalog id and the name are non-empty.
     * If either is null or "", the event is dropped before any object is built.
     */
    public static void logChineseSyncCourseGotoClick(String catalog_id, String catalog_name) {
        if (TextUtils.isEmpty(catalog_id) || TextUtils.isEmpty(catalog_name)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("catalog_id", catalog_id);
            obj.put("catalog_name", catalog_name);
            EventReporter.instance().onEventWithParams("chineseSyncCourseGotoClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports enDictationPage with the current grade, the volume and how many units were picked; 0
     * units is still sent.
     */
    public static void logEnDictationPage(String current_grade, String current_volume, int choice_units_number) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("current_grade", current_grade);
            obj.put("current_volume", current_volume);
            obj.put("choice_units_number", choice_units_number);
            EventReporter.instance().onEventWithParams("enDictationPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Chinese counterpart of logEnDictationPage, with the same keys under chnDictationPage.
     */
    public static void logChnDictationPage(String current_grade, String current_volume, int choice_units_number) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("current_grade", current_grade);
            obj.put("current_volume", current_volume);
            obj.put("choice_units_number", choice_units_number);
            EventReporter.instance().onEventWithParams("chnDictationPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends wordEntryLevelResultPage with an empty parameter object.
     */
    public static void logWordEntryLevelResultPage() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryLevelResultPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A result-page click under wordEntryLevelResultPageClickChallengeAgain, with no parameters.
     */
    public static void logWordEntryChallengeAgainClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryLevelResultPageClickChallengeAgain", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A result-page click under wordEntryLevelResultPageClickTrophySwitchLevel.
     */
    public static void logWordEntryTrophyClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryLevelResultPageClickTrophySwitchLevel", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A result-page click under wordEntryLevelResultPageClickTheNextLevel.
     */
    public static void logWordEntryNextLevelClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryLevelResultPageClickTheNextLevel", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports liveroomClick, with a lower-case r in room, and the live room's name.
     */
    public static void logLiveRoomClick(String live_name) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("live_name", live_name);
            EventReporter.instance().onEventWithParams("liveroomClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports parentsListenWriteCollectClick with the collected word's text.
     */
    public static void logParentsListenCollectClick(String collect_word_content) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("collect_word_content", collect_word_content);
            EventReporter.instance().onEventWithParams("parentsListenWriteCollectClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one dubbed sentence under dubbingVideo: source, video and sentence ids and names,
     * plus cancel_time and score as ints.
     */
    public static void logDubbingVideo(String source, String source_value, String video_id, String video_name, String sentence_id,
                                       String sentence, int cancel_time, int score) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            obj.put("source_value", source_value);
            obj.put("video_id", video_id);
            obj.put("video_name", video_name);
            obj.put("sentence_id", sentence_id);
            obj.put("sentence", sentence);
            obj.put("cancel_time", cancel_time);
            obj.put("score", score);
            EventReporter.instance().onEventWithParams("dubbingVideo", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the dubbing page summary as the custom event dubbingVideoPage; logDubbingVideoPageView
     * ends the session under that name.
     */
    public static void logDubbingVideoPage(String source, String source_value, String video_id, String video_name, int sentence_count,
                                           boolean is_all_finished, int score) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            obj.put("source_value", source_value);
            obj.put("video_id", video_id);
            obj.put("video_name", video_name);
            obj.put("sentence_count", sentence_count);
            obj.put("is_all_finished", is_all_finished);
            obj.put("score", score);
            EventReporter.instance().onCustomEventWithParams("dubbingVideoPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void placeholderLog() {}

    /**
     * Despite its name, this passes the given string to onPageStart, not onEvent. Any exception is
     * printed and swallowed.
     */
    public static void logEventByName(String s) {
        try {
            EventReporter.instance().onPageStart(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void placeholderLogTwo() {}

    /**
     * The single argument is written under the key subject, so whatever the caller passes becomes
     * homeworkPage's subject.
     */
    public static void logHomeworkPage(String stutas) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("subject", stutas);
            EventReporter.instance().onEventWithParams("homeworkPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports homeworkCommentaryPage. courseID and courseName go under book_id and book_name.
     */
    public static void logHomeworkCommentaryPage(String source, String courseID, String courseName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            obj.put("book_id", courseID);
            obj.put("book_name", courseName);
            EventReporter.instance().onEventWithParams("homeworkCommentaryPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports paperPage with the source.
     */
    public static void logPaperPage(String source) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            EventReporter.instance().onEventWithParams("paperPage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same source key, but the event name is all lower case, paperpage, a different
     * string from logPaperPage's paperPage.
     */
    public static void logPaperPageView(String source) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            EventReporter.instance().onEventWithParams("paperpage", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers get null on every call, so they must handle a missing PresetDataEntity.
     */
    public static PresetDataEntity getPresetData() {
        return null;
    }

    /** A courseware is being opened (before its files are fetched). */
    public static void onOpenCourseware() {
        // A bare onEvent with no parameters and no try block, so a reporter failure here
        // propagates to whoever opens the courseware.
        EventReporter.instance().onEvent("openCourseware");
    }

    /** The courseware player's page starts; paired with onCoursewareEnd. */
    public static void onCoursewareStart() {
        // Calls onPageStart with coursewarePlayerPage; onCoursewareEnd must pass the identical
        // string to onPageEnd.
        EventReporter.instance().onPageStart("coursewarePlayerPage");
    }

    /**
     * Closes the page that onCoursewareStart opened, using the same coursewarePlayerPage string.
     * This is the only onPageEnd call in the class.
     */
    public static void onCoursewareEnd() {
        EventReporter.instance().onPageEnd("coursewarePlayerPage");
    }

    /**
     * Routes an event coming from the courseware module to the matching log method.
     */
    public static void dispatchCoursewareEvent(PPTSensorsEntity event) {
        try {
            // A null entity, or one with a null or empty eventName, is dropped before the switch.
            // Switching on a null string would otherwise throw.
            if (event == null || TextUtils.isEmpty(event.eventName)) return;
            // Matches exact, case-sensitive event names. An unknown name falls to default and
            // nothing is reported. Each case passes only the entity fields its target method
            // needs.
            switch (event.eventName) {
                case "AICoursewarePage":
                    // courseware_id is forwarded as the entity holds it and is written as a JSON
                    // number.
                    logCoursewarePage(event.courseware_id);
                    break;
                case "AICoursewarePageClickMoreFeature":
                    logCoursewareMoreFeatureClick();
                    break;
                case "AICoursewarePageClickCatalog":
                    logCoursewareCatalogClick();
                    break;
                case "AICoursewarePageClickPageNumber":
                    logCoursewarePageNumberClick();
                    break;
                // Stay-time events come as a start/end pair. isStart is checked first, so an event
                // with both flags set takes the start branch, and one with neither flag set is
                // ignored.
                case "AICoursewarePageStayTime":
                    if (event.isStart) {
                        logCoursewareStayTimeStart();
                    } else if (event.isEnd) {
                        // The end branch reports courseware_id and current_page as a custom event
                        // under the same name the start branch passed to onSessionEnd.
                        logCoursewareStayTime(event.courseware_id, event.current_page);
                    }
                    break;
                case "AICoursewarePageClickCell":
                    logCoursewareCellClick(event.courseware_id, event.current_page, event.cell_id, event.cell_name);
                    break;
                case "AICoursewarePageClickExit":
                    // Exit events follow the same start/end rule as stay time; the end branch also
                    // carries progress_rate.
                    if (event.isStart) {
                        logCoursewareExitStart();
                    } else if (event.isEnd) {
                        logCoursewareExitProgress(event.courseware_id, event.current_page, event.progress_rate);
                    }
                    break;
                case "AICourseUserFeedbackPage":
                    // subject_id is turned into a name by Constants.getSubjectName. The target
                    // method drops the event when that name comes back null or empty.
                    logUserFeedbackPage(event.courseware_id, event.content_module, Constants.getSubjectName(event.subject_id));
                    break;
                case "AICourseUserFeedbackPageClickSubmit":
                    logUserFeedbackSubmitClick();
                    break;
                case "AICourseStarRatingPage":
                    // Uses the same subject-name lookup and empty-name gate as the feedback page.
                    logStarRatingPage(event.courseware_id, event.content_module, Constants.getSubjectName(event.subject_id));
                    break;
                case "AICourseStarRatingPageClickSubmit":
                    logStarRatingSubmitClick();
                    break;
                case "coursewareDetailsNoteListClickNote":
                    logCoursewareNoteListClick();
                    break;
                // This case and the ones after it route to public log methods that the app can
                // also call directly, so the same event may reach the reporter by either path.
                case "clickTheButtonOnThePageTeachingAssistantBooks":
                    logTeachingAssistantBooksButtonClick(event.btn_name, event.book_id);
                    break;
                case "teachingAssistantBookDetailsPage":
                    logTeachingBookDetailsPage(event.book_id);
                    break;
                case "coursewareDetailsPageClickAddNote":
                    logCoursewareAddNoteClick(event.courseware_id);
                    break;
                case "coursewareDetailsPageClickNoteList":
                    logCoursewareNoteListOpenClick(event.courseware_id);
                    break;
                case "addNotePop-upClickPreservation":
                    // The entity's event name matches the reporter event logAddNoteSaveClick
                    // sends, addNotePop-upClickPreservation, hyphen included.
                    logAddNoteSaveClick(event.courseware_id);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from a target method is printed here, so the courseware module never
            // sees a reporting failure.
            e.printStackTrace();
        }
    }

    /**
     *  AICoursewarePage
     * courseware_id 课件ID
     */
    public static void logCoursewarePage(long courseware_id) {
        try {
            JSONObject object = new JSONObject();
            // courseware_id is a long and is written as a JSON number.
            object.put("courseware_id", courseware_id);
            EventReporter.instance().onEventWithParams("AICoursewarePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  AICoursewarePageClickMoreFeature
     */
    private static void logCoursewareMoreFeatureClick() {
        try {
            // The click is reported through onPageStart with its event name and no parameters.
            EventReporter.instance().onPageStart("AICoursewarePageClickMoreFeature");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICoursewarePageClickCatalog
     */
    private static void logCoursewareCatalogClick() {
        try {
            // A catalog click, in the same onPageStart form as the more-feature click.
            EventReporter.instance().onPageStart("AICoursewarePageClickCatalog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  AICoursewarePageClickPageNumber
     */
    private static void logCoursewarePageNumberClick() {
        try {
            // A page-number click, in the same onPageStart form.
            EventReporter.instance().onPageStart("AICoursewarePageClickPageNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICoursewarePageStayTime
     */
    private static void logCoursewareStayTimeStart() {
        // Calls onSessionEnd, not a start method, with AICoursewarePageStayTime.
        // logCoursewareStayTime then sends the custom event of that name. There is no try block,
        // so failures escape into the dispatcher's catch.
        EventReporter.instance().onSessionEnd("AICoursewarePageStayTime");
    }

    /**
     * AICoursewarePageStayTime
     *
     * @param courseware_id 课件ID
     * @param current_page 当前页码
     */
    private static void logCoursewareStayTime(long courseware_id, int current_page) {
        // Reached when the dispatcher sees isEnd on a stay-time event. The page number is written
        // as an int.
        try {
            JSONObject object = new JSONObject();
            object.put("courseware_id", courseware_id);
            object.put("current_page", current_page);
            EventReporter.instance().onCustomEventWithParams("AICoursewarePageStayTime", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICoursewarePageClickCell
     * @param courseware_id 课件ID
     * @param current_page 当前页码
     * @param cell_id 组件ID
     * @param cell_name 组件名称
     */
    private static void logCoursewareCellClick(long courseware_id, int current_page, String cell_id, String cell_name) {
        // Reports a tapped cell through onEventWithParams: the courseware and page numbers, plus
        // the cell id and name as strings.
        try {
            JSONObject object = new JSONObject();
            object.put("courseware_id", courseware_id);
            object.put("current_page", current_page);
            object.put("cell_id", cell_id);
            object.put("cell_name", cell_name);
            EventReporter.instance().onEventWithParams("AICoursewarePageClickCell", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICoursewarePageClickExit
     */
    private static void logCoursewareExitStart() {
        // The exit start branch, an unguarded onSessionEnd with AICoursewarePageClickExit. Its
        // exception, if any, is caught by the dispatcher.
        EventReporter.instance().onSessionEnd("AICoursewarePageClickExit");
    }
    /**
     * The exit end branch. It sends AICoursewarePageClickExit as a custom event with the id, the
     * page and progress_rate, which arrives as a string from the entity.
     */
    private static void logCoursewareExitProgress(long courseware_id, int current_page, String progress_rate) {
        try {
            JSONObject object = new JSONObject();
            object.put("courseware_id", courseware_id);
            object.put("current_page", current_page);
            object.put("progress_rate", progress_rate);
            EventReporter.instance().onCustomEventWithParams("AICoursewarePageClickExit", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICourseUserFeedbackPage
     *
     * @param courseware_id 课件ID
     * @param content_module 内容模块
     * @param subject_name 学科名称
     */
    private static void logUserFeedbackPage(long courseware_id, String content_module, String subject_name) {
        try {
            // Drops the report when the subject name is null or empty, so an unmapped subject_id
            // produces no AICourseUserFeedbackPage event.
            if (TextUtils.isEmpty(subject_name))
                return;
            JSONObject object = new JSONObject();
            object.put("courseware_id", courseware_id);
            object.put("content_module", content_module);
            object.put("subject_name", subject_name);
            EventReporter.instance().onEventWithParams("AICourseUserFeedbackPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICourseUserFeedbackPageClickSubmit
     */
    private static void logUserFeedbackSubmitClick() {
        try {
            // The submit click is sent through onPageStart with no parameters.
            EventReporter.instance().onPageStart("AICourseUserFeedbackPageClickSubmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICourseStarRatingPage
     *
     * @param courseware_id 课件ID
     * @param content_module 内容模块
     * @param subject_name 学科名称
     */
    private static void logStarRatingPage(long courseware_id, String content_module, String subject_name) {
        try {
            // Uses the same empty-subject gate as the feedback page, so an unknown subject_id
            // sends nothing.
            if (TextUtils.isEmpty(subject_name))
                return;
            JSONObject object = new JSONObject();
            object.put("courseware_id", courseware_id);
            object.put("content_module", content_module);
            object.put("subject_name", subject_name);
            EventReporter.instance().onEventWithParams("AICourseStarRatingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AICourseStarRatingPageClickSubmit
     */
    private static void logStarRatingSubmitClick() {
        try {
            // The rating submit click is sent through onPageStart.
            EventReporter.instance().onPageStart("AICourseStarRatingPageClickSubmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * textbookResourcesPage
     *
     * @param commonly_used_count 常用资源数量
     */
    public static void logTextbookResourcesPage(String commonly_used_count, String subjectID) {
        // The key subjectID is camel case, unlike the snake_case keys elsewhere, and
        // commonly_used_count arrives as a string.
        try {
            JSONObject object = new JSONObject();
            object.put("subjectID", subjectID);
            object.put("commonly_used_count", commonly_used_count);
            EventReporter.instance().onEventWithParams("textbookResourcesPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * textbookResourcesClick
     *
     * @param book_id 参考书id
     * @param book_name 参考书名称
     * @param grade_id 年级
     * @param volume 册次
     */
    public static void logTextbookResourcesClick(String book_id, String book_name, String grade_id, String volume) {
        // Reports textbookResourcesClick with the book id and name, the grade and the volume, all
        // passed as strings.
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("grade_id", grade_id);
            object.put("volume", volume);
            EventReporter.instance().onEventWithParams("textbookResourcesClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * textbookResourcesBookDetails
     *
     * @param book_id 参考书id
     * @param book_name 参考书名称
     * @param grade_id 年级
     * @param volume 册次
     */
    public static void logTextbookBookDetails(String book_id, String book_name, String grade_id, String volume) {
        // Uses the same four keys under textbookResourcesBookDetails.
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("grade_id", grade_id);
            object.put("volume", volume);
            EventReporter.instance().onEventWithParams("textbookResourcesBookDetails", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * textbookResourcesBookDetailsBtns
     *
     * @param book_id 参考书id
     * @param book_name 参考书名称
     * @param grade_id 年级
     * @param volume 册次
     * @param btn_type 按钮类型
     */
    public static void logTextbookDetailsButtonsClick(String book_id, String book_name, String grade_id, String volume, String btn_type) {
        // Uses the same four keys plus btn_type under textbookResourcesBookDetailsBtns.
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("grade_id", grade_id);
            object.put("volume", volume);
            object.put("btn_type", btn_type);
            EventReporter.instance().onEventWithParams("textbookResourcesBookDetailsBtns", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * showCoursePage
     *
     * @param source 跳转页面名称
     * @param course_name 课件名称
     * @param course_id 课件id
     */
    public static void logShowCoursePage(String source, String course_name, String course_id) {
        // Reports showCoursePage with the source page and the course name and id.
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("course_name", course_name);
            object.put("course_id", course_id);
            EventReporter.instance().onEventWithParams("showCoursePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * chineseSyncCoursePage
     */
    public static void logChineseSyncCoursePage() {
        // An onEvent with no parameters. The empty catch discards any exception without printing
        // it, unlike most methods here.
        try {
            EventReporter.instance().onEvent("chineseSyncCoursePage");
        } catch (Exception e) {
        }
    }

    /**
     * chineseSyncCoursePage
     */
    public static void logChineseSyncCoursePageView() {
        // Ends the chineseSyncCoursePage session, also with a silent empty catch.
        try {
            EventReporter.instance().onSessionEnd("chineseSyncCoursePage");
        } catch (Exception e) {
        }
    }


    /**
     * phoneticPlay
     * @param courseID 课件id
     * @param courseName 课件名称
     */
    public static void logPhoneticPlay(String courseID, String courseName) {
        // Sends the custom event phoneticPlay with the course id and name; logPhoneticPlayView
        // ends the session under the same name.
        try {
            JSONObject object = new JSONObject();
            object.put("course_id", courseID);
            object.put("course_name", courseName);
            EventReporter.instance().onCustomEventWithParams("phoneticPlay", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * phoneticPlay
     */
    public static void logPhoneticPlayView() {
        // An unguarded onSessionEnd for phoneticPlay.
        EventReporter.instance().onSessionEnd("phoneticPlay");
    }

    /**
     * clickReciteChn
     */
    public static void logReciteChnClick() {
        try {
            // This click and the feature clicks below pass only a fixed name to onPageStart. The
            // name strings keep their own casing, so renaming one changes the event the reporter
            // receives.
            EventReporter.instance().onPageStart("clickReciteChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickMathTopteacherclass
     */

    public static void logMathTopTeacherClassClick() {
        try {
            EventReporter.instance().onPageStart("clickMathTopteacherclass");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * clickEnNeworaltraining
     */
    public static void logEnNewOralTrainingClick() {
        // The four English training clicks differ only in their event strings; note the spelling
        // clickEnNewgarmmartraining in the grammar one.
        try {
            EventReporter.instance().onPageStart("clickEnNeworaltraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickEnNewreadingtraining
     */
    public static void logEnNewReadingTrainingClick() {
        try {
            EventReporter.instance().onPageStart("clickEnNewreadingtraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickEnNewlisteningtraining
     */
    public static void logEnNewListeningTrainingClick() {
        try {
            EventReporter.instance().onPageStart("clickEnNewlisteningtraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickEnNewgarmmartraining
     */
    public static void logEnNewGrammarTrainingClick() {
        try {
            EventReporter.instance().onPageStart("clickEnNewgarmmartraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * chnListenWriteParentsModeClick
     */
    public static void logChnListenParentsModeClick() {
        // The listen-and-write mode clicks come in parent and student pairs for Chinese and
        // English, each sent through onPageStart.
        try {
            EventReporter.instance().onPageStart("chnListenWriteParentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * chnListenWriteStudentsModeClick
     */
    public static void logChnListenStudentsModeClick() {
        try {
            EventReporter.instance().onPageStart("chnListenWriteStudentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * englishListenWriteParentsModeClick
     */
    public static void logEnglishListenParentsModeClick() {
        try {
            EventReporter.instance().onPageStart("englishListenWriteParentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * englishListenWriteStudentsModeClick
     */
    public static void logEnglishListenStudentsModeClick() {
        try {
            EventReporter.instance().onPageStart("englishListenWriteStudentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * clickDeclaimChn
     */
    public static void logDeclaimChnClick() {
        // A Chinese declaim click; its share click below uses a separate event name.
        try {
            EventReporter.instance().onPageStart("clickDeclaimChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * declaimChnShareClickShare
     */
    public static void logDeclaimChnShareClick() {
        try {
            EventReporter.instance().onPageStart("declaimChnShareClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * reciteChnShareClickShare
     */
    public static void logReciteChnShareClick() {
        try {
            EventReporter.instance().onPageStart("reciteChnShareClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mathKousuanClick
     */
    public static void logMathKousuanClick() {
        // Unlike the clicks around it, this onPageStart call has no try block, so any exception
        // propagates to the caller.
        EventReporter.instance().onPageStart("mathKousuanClick");
    }


    /**
     * mathShushiClick
     */
    public static void logMathShushiClick() {
        try {
            EventReporter.instance().onPageStart("mathShushiClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mathDanweiClick
     */
    public static void logMathDanweiClick() {
        try {
            EventReporter.instance().onPageStart("mathDanweiClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * clickDubbingRobot
     */
    public static void logDubbingRobotClick() {
        try {
            EventReporter.instance().onPageStart("clickDubbingRobot");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * mathGamingDanweiShow
     */
    public static void logMathDanweiShow(String equipment_id) {
        // The parameter named equipment_id is written under the key catalog_id.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", equipment_id);
            EventReporter.instance().onEventWithParams("mathGamingDanweiShow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mathGamingDanweiBackClick
     */
    public static void logMathDanweiBackClick(String equipment_id) {
        // equipment_id again goes under catalog_id, for the unit game's back click.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", equipment_id);
            EventReporter.instance().onEventWithParams("mathGamingDanweiBackClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathGamingKousuanShow
     */
    public static void logMathKousuanShow(String equipment_id) {
        // Uses the same equipment_id-to-catalog_id mapping for the oral-arithmetic game's show
        // event.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", equipment_id);
            EventReporter.instance().onEventWithParams("mathGamingKousuanShow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathGamingKousuanBackClick
     */
    public static void logMathKousuanBackClick(String equipment_id) {
        // Uses the same mapping for the oral-arithmetic game's back click.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", equipment_id);
            EventReporter.instance().onEventWithParams("mathGamingKousuanBackClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathGamingShushiShow
     */
    public static void logMathShushiShow(String equipment_id) {
        // Uses the same mapping for the written-calculation game's show event.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", equipment_id);
            EventReporter.instance().onEventWithParams("mathGamingShushiShow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mathGamingShushiBackClick
     */
    public static void logMathShushiBackClick(String equipment_id) {
        // Uses the same mapping for the written-calculation game's back click.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", equipment_id);
            EventReporter.instance().onEventWithParams("mathGamingShushiBackClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mathGamingResultPage
     * @param game_type 游戏类型
     * @param catalog_number 章节编号
     */
    public static void logMathResultPage(String game_type, String catalog_number) {
        // game_type is written under type, and catalog_number under catalog_id.
        try {
            JSONObject object = new JSONObject();
            object.put("type", game_type);
            object.put("catalog_id", catalog_number);
            EventReporter.instance().onEventWithParams("mathGamingResultPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathGamingResultExBtnClick
     * @param catalog_id 关卡id
     */
    public static void logMathResultExtraClick(String catalog_id, int before_nut_count, int after_nut_count) {
        // Reports the extra-button click with the nut counts before and after, for example 10 and
        // 15, both as ints.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalog_id);
            object.put("before_nut_count", before_nut_count);
            object.put("after_nut_count", after_nut_count);
            EventReporter.instance().onEventWithParams("mathGamingResultExBtnClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathGamingResultPageShareClick
     */
    public static void logMathResultShareClick() {
        // The share click on the game result is sent through onPageStart.
        try {
            EventReporter.instance().onPageStart("mathGamingResultPageShareClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *  mathOralCalculateGameResult
     *  @param correct_count 答对数量
     *@param incorrect_count 答错数量
     *@param duration 用时
     *@param gold_count 金币数
     *@param type 跳转页面类型
     */
    public static void logMathOralCalculateResult(String correct_count, String incorrect_count, String duration, int gold_count, String type) {
        // correct_count, incorrect_count and duration arrive as strings while gold_count is an
        // int; each is sent as given, without conversion.
        try {
            JSONObject object = new JSONObject();
            object.put("correct_count", correct_count);
            object.put("incorrect_count", incorrect_count);
            object.put("duration", duration);
            object.put("gold_count", gold_count);
            object.put("type", type);
            EventReporter.instance().onEventWithParams("mathOralCalculateGameResult", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathOralCalculateGamePage
     * @param type 游戏类型
     */
    public static void logMathOralCalculatePage(String type) {
        // Sends the custom event mathOralCalculateGamePage with the game type, and
        // logMathOralCalculatePageView ends it. This is not the mathOralCalculatePage name that
        // logMathOralCalculateListPage uses.
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            EventReporter.instance().onCustomEventWithParams("mathOralCalculateGamePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathOralCalculateGamePage
     */
    public static void logMathOralCalculatePageView() {
        // An unguarded session end for mathOralCalculateGamePage.
        EventReporter.instance().onSessionEnd("mathOralCalculateGamePage");
    }

    /**
     *
     * mathOralCalculateGameResultClick
     *
     * @param catalog_id 目录
     * @param catalog_name 目录名称
     * @param type 跳转页面类型
     */
    public static void logMathOralResultClick(String catalog_id, String catalog_name, String type) {
        // Reports mathOralCalculateGameResultClick with the catalog id, the catalog name and the
        // jump type.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalog_id);
            object.put("catalog_name",catalog_name );
            object.put("type", type);
            EventReporter.instance().onEventWithParams("mathOralCalculateGameResultClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathOralCalculateItemClick
     * @param catalog_id 目录
     * @param catalog_name 目录名称
     * @param type 跳转页面类型
     */
    public static void logMathOralItemClick(String catalog_id, String catalog_name, String type) {
        // Uses the same three keys under mathOralCalculateItemClick.
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalog_id);
            object.put("catalog_name",catalog_name );
            object.put("type", type);
            EventReporter.instance().onEventWithParams("mathOralCalculateItemClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mathKnowledgePointsVideo
     *
     * @param video_url 资源地址
     * @param video_name 视频名称
     * @param knowledge_id 知识点 id
     * @param knowledge_name 知识点名称
     */
    public static void logMathKnowledgeVideo(String video_url, String video_name, String knowledge_id, String knowledge_name , int video_duration) {
        // Sends the custom event mathKnowledgePointsVideo. video_duration is an int whose unit the
        // caller decides. logMathKnowledgeVideoView ends the session under the same name.
        try {
            JSONObject object = new JSONObject();
            object.put("video_url", video_url);
            object.put("video_name",video_name );
            object.put("knowledge_id", knowledge_id);
            object.put("knowledge_name",knowledge_name);
            object.put("video_duration", video_duration);
            EventReporter.instance().onCustomEventWithParams("mathKnowledgePointsVideo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mathKnowledgePointsVideo
     */
    public static void logMathKnowledgeVideoView() {
        // An unguarded session end for mathKnowledgePointsVideo.
        EventReporter.instance().onSessionEnd("mathKnowledgePointsVideo");
    }

    /**
     * clickToDoExersice
     */
    public static void logToDoExersiceClick(String knowledge_id, String knowledge_name , String video_url, String video_name) {
        // Reports clickToDoExersice, spelled as sent, with the knowledge point and the video it
        // came from.
        try {
            JSONObject object = new JSONObject();
            object.put("knowledge_id", knowledge_id);
            object.put("knowledge_name",knowledge_name );
            object.put("video_url", video_url);
            object.put("video_name",video_name);
            EventReporter.instance().onEventWithParams("clickToDoExersice", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * homepageClick
     */
    public static void logHomepageClick() {
        // Reports homepageClick with an empty object.
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("homepageClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** The homework push guide dialog was shown. */
    public static void logHomeworkPushPopup() {
        try {
            // A fresh empty object is passed on each call, so no state carries over between
            // reports.
            EventReporter.instance().onEventWithParams("homeworkPushPopup", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The guide dialog's "开启" was tapped. */
    public static void logHomeworkPushOpenClick() {
        try {
            // Sends homeworkPushOpenClick with an empty object.
            EventReporter.instance().onEventWithParams("homeworkPushOpenClick", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The reward for turning notifications on was granted. */
    public static void logHomeworkPushSuccess() {
        try {
            // Sends homeworkPushSuccess with an empty object.
            EventReporter.instance().onEventWithParams("homeworkPushSuccess", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * homepageClickEnterClass
     */
    public static void logHomepageEnterClassClick() {
        // Reports homepageClickEnterClass with an empty object.
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("homepageClickEnterClass", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * homepageClickHomework
     */
    public static void logHomepageHomeworkClick() {
        // Reports homepageClickHomework with an empty object.
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("homepageClickHomework", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The PersonalCenterPage methods below each send a fixed event name with an empty parameter
     * object, so only the name tells the clicks apart.
     */
    public static void logPersonalCenterPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("PersonalCenterPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The store click's name is PersonalCenterPageClickSmartMoneyStore.
     */
    public static void logPersonalCenterStoreClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter
                    .instance().onEventWithParams("PersonalCenterPageClickSmartMoneyStore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCouponClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("PersonalCenterPageClickCoupon", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The card-activation click is sent as PersonalCenterPageClickCardActivation.
     */
    public static void logCardActivationClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter
                    .instance().onEventWithParams("PersonalCenterPageClickCardActivation", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalCenterPlaybackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter
                    .instance().onEventWithParams("PersonalCenterPageClickLivePlayback", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logPersonalCenterCoursesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickCourses", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalCenterFavoritesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter
                    .instance().onEventWithParams("PersonalCenterPageClickMyFavorites", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logPersonalCenterHomeworkClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickHomework", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalCenterClassClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickClass", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void logPersonalCenterNewsClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickMyNews", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void logPersonalCenterWrongBookClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickWrongBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The eye-care click is PersonalCenterPageClickEyeCareStrategy.
     */
    public static void logEyeCareStrategyClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickEyeCareStrategy", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void logPersonalCenterSetUpClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickSetUp", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalCenterPrinterClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickPrinter", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalCenterSpaceClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("PersonalCenterPageClickPersonalSpace", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports pictureBookList with clickfrom. logPictureBookListType sends a custom event of the
     * same name, and logPictureBookListView ends that session.
     */
    public static void logPictureBookList(String clickfrom) {
        try {
            JSONObject object = new JSONObject();
            object.put("clickfrom", clickfrom);
            EventReporter.instance().onEventWithParams("pictureBookList", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event pictureBookList with book_type, and it shares its name with the plain
     * report above.
     */
    public static void logPictureBookListType(String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_type", type);
            EventReporter.instance().onCustomEventWithParams("pictureBookList", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key Tab_type starts with a capital letter, unlike the other keys.
     */
    public static void logPictureBookListBookClick(String tab_type, String id) {
        try {
            JSONObject object = new JSONObject();
            object.put("Tab_type", tab_type);
            object.put("id", id);
            EventReporter.instance().onEventWithParams("pictureBookListClickBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event pictureBook2Words with the book and level; logPictureBookWordsView
     * ends the session.
     */
    public static void logPictureBookWords(String book_id, String book_name, String level_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            EventReporter.instance().onCustomEventWithParams("pictureBook2Words", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for pictureBook2Words.
     */
    public static void logPictureBookWordsView() {
        EventReporter.instance().onSessionEnd("pictureBook2Words");
    }

    /**
     * Reports pictureBook2DetailBtns with the book, the level and the button type.
     */
    public static void logPictureBookDetailButtonsClick(String book_id, String book_name, String level_name,
                                                        String btn_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            object.put("btn_type", btn_type);
            EventReporter.instance().onEventWithParams("pictureBook2DetailBtns", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pictureBook2FirstPage with the book id, the book name and the level name.
     */
    public static void logPictureBookFirstPage(String book_id, String book_name, String level_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            EventReporter.instance().onEventWithParams("pictureBook2FirstPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first-page keys plus type under pictureBook2FirstPageBtns.
     */
    public static void logPictureBookFirstPageButtonsClick(String book_id, String book_name, String level_name,
                                                           String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            object.put("type", type);
            EventReporter.instance().onEventWithParams("pictureBook2FirstPageBtns", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event pictureBook2Reading, and logPictureBookReadingView ends that session.
     */
    public static void logPictureBookReading(String book_id, String book_name, String level_name,
                                             String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            object.put("type", type);
            EventReporter.instance().onCustomEventWithParams("pictureBook2Reading", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for pictureBook2Reading.
     */
    public static void logPictureBookReadingView() {
        EventReporter.instance().onSessionEnd("pictureBook2Reading");
    }

    /**
     * Reports one practised item: the book and level, plus content, points and type, all as
     * strings.
     */
    public static void logPictureBookPractise(String book_id, String book_name, String level_name,
                                              String content, String points, String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            object.put("content", content);
            object.put("points", points);
            object.put("type", type);
            EventReporter.instance().onEventWithParams("pictureBook2Practise", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The exit-popup continue click is sent through onPageStart.
     */
    public static void logPictureReadExitContinueClick() {
        try {
            EventReporter.instance().onPageStart("pictureReadExitPopupClickContinue");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The exit-popup stop click is sent through onPageStart.
     */
    public static void logPictureReadExitStopClick() {
        try {
            EventReporter.instance().onPageStart("pictureReadExitPopupClickStop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pictureBook2ResultBtns with the page type and button type added to the book keys.
     */
    public static void logPictureBookResultButtonsClick(String book_id, String book_name,
                                                        String level_name,
                                                        String page_type, String btn_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("level_name", level_name);
            object.put("page_type", page_type);
            object.put("btn_type", btn_type);
            EventReporter.instance().onEventWithParams("pictureBook2ResultBtns", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pictureBookInfo. is_free is a string, so the caller decides its form.
     */
    public static void logPictureBookInfo(String book_type, String level_id, String level_name,
                                          String book_id, String book_name, String is_free) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_type", book_type);
            object.put("level_id", level_id);
            object.put("level_name", level_name);
            object.put("book_id", book_id);
            object.put("book_name", book_name);
            object.put("is_free", is_free);
            EventReporter.instance().onEventWithParams("pictureBookInfo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The English picture-book pages and clicks below each send an empty object under a fixed
     * name.
     */
    public static void logFrontPageEnglishPictureBook() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("frontPageEnglishPictureBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFrontPageEnglishBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("frontPageEnglishPictureBookClickBack", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFrontPageReadingGuideClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("frontPageEnglishPictureBookClickReadingGuide", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logShareActivityEvent(String activity_name, int activity_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("activity_name", activity_name);
            object.put("activity_id", activity_id);
            EventReporter.instance()
                    .onEventWithParams("shareActivityEvents", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookResultPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookReadsTheResultPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same event name as logOralEnglishReadShareClick, so calls to either look the same
     * in the data.
     */
    public static void logOralEnglishReadResultShare() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams(
                    "englishpictureBookOralEnglishReadTheResultPageClickshare",
                    object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookResultBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookReadsTheResultPageClickBack",
                            object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookInterestClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookLoadPageClickInterest", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookWordPreviewClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookLoadPageClickWordPreview", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookReadClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookLoadPageClickPictureBooksRead", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name refers to the results page's oral-read click, whatever the method name
     * suggests.
     */
    public static void logEnglishPictureBookOralReadClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookReadsTheResultPageClickOralEnglishRead",
                            object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookLoadBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookLoadPageClickBack", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishPictureBookLoadPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookLoadPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logEnglishPictureBookWordPreviewPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookWordPreviewPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logEnglishWordPreviewBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookWordPreviewPageClickBack", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logEnglishWordPreviewResultsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookWordPreviewResultsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishWordResultsBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookWordPreviewResultsPageClickBack",
                            object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the same name as logOralEnglishReadResultShare.
     */
    public static void logOralEnglishReadShareClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookOralEnglishReadTheResultPageClickshare",
                            object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logEnglishWordResultsReadClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance()
                    .onEventWithParams("englishpictureBookWordPreviewResultsPageClickRead",
                            object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports the level tapped on the English picture-book home page.
     */
    public static void logEnglishPictureBookLevelClick(String level) {
        try {
            JSONObject object = new JSONObject();
            object.put("level", level);
            EventReporter.instance()
                    .onEventWithParams("englishPictureBookHomePageClickLevel", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the given attributes as parameters of the event; an empty map sends the event without parameters.
     *
     * @param event_id   事件名字
     * @param attributes 参数
     */
    public static void logCustomEvent(String event_id, HashMap<String, Object> attributes) {
        try {
            JSONObject data = new JSONObject();
            // A null map throws here; the catch prints the error and the event is not sent. An
            // empty map still sends event_id with an empty object.
            Set<String> m = attributes.keySet();

            if (m != null && m.size() != 0) {
                // Each entry is copied as is, so its value must be a type org.json accepts. A null
                // value removes that key rather than storing null.
                for (String key : m) {
                    data.put(key, attributes.get(key));
                }
            }
            EventReporter.instance().onEventWithParams(event_id, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the JSON from buildUserInfoJson into a UserProfileEntitiy and then sets user_id from
     * the logged-in user. With no user, the builder returns "", Gson yields null for empty input,
     * and null is returned. A JsonSyntaxException also yields null.
     */
    public static UserProfileEntitiy getUserProfile() {
        try {
            UserProfileEntitiy entity = JsonHp.getGson().fromJson(buildUserInfoJson(), UserProfileEntitiy.class);
            UserEntity userInfo = OwnApplicationLike.getUserInfo();
            if (userInfo != null && entity != null) {
                // The JSON carries the id under userId; this line sets the entity's user_id from
                // the live user whichever way parsing mapped that key.
                entity.user_id = String.valueOf(userInfo.user_id);
            }
            return entity;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Builds the user profile properties as a JSON string; empty when no user is logged in.
     */
    public static String buildUserInfoJson() {
        try {
            UserEntity userEntity = OwnApplicationLike.getUserInfo();
            // With no logged-in user the result is an empty string, which getUserProfile turns
            // into null.
            if (userEntity == null) {
                return "";
            }

            JSONObject jsonObject = new JSONObject();
            // Numeric ids are turned into strings with String.valueOf, so every id travels as a
            // JSON string.
            jsonObject.put("userId", String.valueOf(userEntity.user_id));
            jsonObject.put("avatar_id", String.valueOf(userEntity.avatar_id));
            jsonObject.put("avatar_url", userEntity.avatar_url);
            jsonObject.put("nick_name", userEntity.nick_name);
            jsonObject.put("real_name", userEntity.real_name);
            // A sex of 1 maps to 男; any other value, including 0 or an unset field, maps to 女.
            if (userEntity.sex == 1) {
                jsonObject.put("sex", "男");
            } else {
                jsonObject.put("sex", "女");
            }
            jsonObject.put("birthday_str", userEntity.birthday_str);
            jsonObject.put("province_name", userEntity.province_name);
            jsonObject.put("city_name", userEntity.city_name);
            jsonObject.put("area_name", userEntity.area_name);

            // Each subject's textbook is optional, and a missing one leaves its five keys out.
            NewUserBookInfoEntity englishBook = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
            NewUserBookInfoEntity chnBook = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
            NewUserBookInfoEntity mathBook = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
            if (englishBook != null) {
                jsonObject.put("en_edition_id", String.valueOf(englishBook.edition_id));
                jsonObject.put("en_edition_name", englishBook.edition_name);
                // The business_name keys carry the same edition_name as the edition_name keys for
                // each subject.
                jsonObject.put("en_business_name", englishBook.edition_name);
                jsonObject.put("en_grade_id", String.valueOf(englishBook.grade_id));
                jsonObject.put("en_volume", String.valueOf(englishBook.volume));
            }
            if (chnBook != null) {
                jsonObject.put("chn_edition_id", String.valueOf(chnBook.edition_id));
                jsonObject.put("chn_edition_name", chnBook.edition_name);
                jsonObject.put("chn_business_name", chnBook.edition_name);
                jsonObject.put("chn_grade_id", String.valueOf(chnBook.grade_id));
                jsonObject.put("chn_volume", String.valueOf(chnBook.volume));
            }
            if (mathBook != null) {
                jsonObject.put("math_edition_id", String.valueOf(mathBook.edition_id));
                jsonObject.put("math_edition_name", mathBook.edition_name);
                jsonObject.put("math_business_name", mathBook.edition_name);
                jsonObject.put("math_grade_id", String.valueOf(mathBook.grade_id));
                jsonObject.put("math_volume", String.valueOf(mathBook.volume));
            }
            UserEntity.ClassInfo classInfo = userEntity.class_info;
            // Class and school fields are added only when class_info is present.
            if (classInfo != null) {
                jsonObject.put("admin_name", classInfo.admin_name);
                jsonObject.put("class_id", String.valueOf(classInfo.class_id));
                jsonObject.put("class_name", classInfo.class_name);
                jsonObject.put("class_no", String.valueOf(classInfo.class_no));
                jsonObject.put("if_admin_user", String.valueOf(classInfo.if_admin_user));
                jsonObject.put("school_id", String.valueOf(classInfo.school_id));
                jsonObject.put("school_name", classInfo.school_name);
            }
            //会员类型
            if (userEntity.memberInfo != null) {
                List<UserMemberEntity.MemberInfo> member_info_list
                        = userEntity.memberInfo.member_info_list;
                StringBuilder typeSb = new StringBuilder();
                // Joins member types of 3 or more with "&", skipping null entries and lower types.
                // For types 1, 3 and 5 the value is "3&5"; if none qualify, member_type is left
                // out.
                if (member_info_list != null && member_info_list.size() > 0) {
                    for (int i = 0; i < member_info_list.size(); i++) {
                        UserMemberEntity.MemberInfo info = member_info_list.get(i);
                        if (info != null && info.member_type >= 3) {
                            if (typeSb.length() > 0) {
                                typeSb.append("&");
                            }
                            typeSb.append(String.valueOf(info.member_type));
                        }
                    }
                }
                if (!TextUtils.isEmpty(typeSb.toString())) {
                    // The builder object itself is stored, and its text is what appears in the
                    // JSON output.
                    jsonObject.put("member_type", typeSb);
                }
            }

            // is_member and is_zhl_member are set together from the same hasVipForType checks:
            // either true with "1", or false with "0".
            int currentTime = UserPeriodHelper.getCurrentTime();
            if (MembershipUtil.hasVipForType(currentTime)
                    || MembershipUtil.hasVipForType(currentTime)
                    || MembershipUtil.hasVipForType(currentTime)) {
                jsonObject.put("is_member", true);
                jsonObject.put("is_zhl_member", "1");
            } else {
                jsonObject.put("is_member", false);
                jsonObject.put("is_zhl_member", "0");
            }

            return jsonObject.toString();
        } catch (Exception e) {
            // Any exception while building is printed, and the method falls through to the same
            // empty string it returns when no user is logged in.
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Fills a CommonPropertyEntity with each subject's textbook grade, the app label and the fixed
     * platform AndroidApp. The books are read without null checks and there is no try block, so a
     * missing textbook for any subject throws NullPointerException to the caller.
     */
    public static CommonPropertyEntity buildCommonProperties() {
        CommonPropertyEntity entity = new CommonPropertyEntity();
        NewUserBookInfoEntity englishBook = OwnApplicationLike.getBook(SubjectEnum.ENGLISH
                .getSubjectId());
        NewUserBookInfoEntity chnBook = OwnApplicationLike.getBook(SubjectEnum.CHINESE
                .getSubjectId());
        NewUserBookInfoEntity mathBook = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId
                ());
        // grade_id is turned into a string; for example, 3 becomes "3".
        entity.chinese_grade = String.valueOf(chnBook.grade_id);
        entity.english_grade = String.valueOf(englishBook.grade_id);
        entity.math_grade = String.valueOf(mathBook.grade_id);
        // organization is the application label that CommonUtil reads through the OAuth
        // application context.
        entity.organization = CommonUtil.getAppLabel(OauthApplicationLike.getOauthApplicationContext());
        entity.platform = "AndroidApp";
        return entity;
    }

    /**
     * Reports the hot tab of the dubbing list with an empty object.
     */
    public static void logDubbingListHotClick(){
        try{
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("dubbingVideoListPageClickHot",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * The new tab's click carries module_name.
     */
    public static void logDubbingListNewClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("dubbingVideoListPageClickNew",obj);
        }catch (Exception e){e.printStackTrace(); }
    }
    public static void logDubbingListSortClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("dubbingVideoListPageClickSort",obj);
        }catch (Exception e){e.printStackTrace(); }
    }
    /**
     * Reports the sort confirmation with the chosen sort options. The event name is spelled
     * dubblingVideoListPageClickSortConfirm, with a double b and an l.
     */
    public static void logDubbingListSortConfirmClick(String module_name,String sort_time,String sort_difficulty){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            obj.put("sort_time",sort_time);
            obj.put("sort_difficulty",sort_difficulty);
            EventReporter.instance().onEventWithParams("dubblingVideoListPageClickSortConfirm",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * Reports the change click on the dubbing play page with the module name.
     */
    public static void logDubbingPlayChangeClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayPageClickChange",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * The share click is sent through onPageStart.
     */
    public static void logDubbingPlayShareClick(){
        try{
            EventReporter.instance().onPageStart("dubbingVideoPlayPageClickShare");
        }catch (Exception e){e.printStackTrace(); }
    }
    /**
     * This onPageStart and the next three have no try block, so reporter failures escape to the
     * caller.
     */
    public static void logDubbingPlayAllClick(){
        EventReporter.instance().onPageStart("dubbingVideoPlayPageClickAll");
    }

    public static void logDubbingPlayMoreClick(){
        EventReporter.instance().onPageStart("dubbingVideoPlayPageClickMore");
    }

    public static void logDubbingContinueLastClick(){
        EventReporter.instance().onPageStart("dubbingVideoPlayPageClickContinueLastTime");
    }
    /**
     * Reports which works tab was tapped under the capitalised key Tab_type.
     */
    public static void logDubbingPlayWorksClick(String tab_type){
        try{
            JSONObject obj = new JSONObject();
            obj.put("Tab_type",tab_type);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayPageClickDubbingWorks",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    public static void logDubbingPlayMyWorksClick(){
        EventReporter.instance().onPageStart("dubbingVideoPlayPageClickMyDubbingWorks");
    }

    /**
     * Uses the same Tab_type key under moreDubbingVideoPlayPageClickDubbingWork.
     */
    public static void logMoreDubbingWorkClick(String tab_type){
        try{
            JSONObject obj = new JSONObject();
            obj.put("Tab_type",tab_type);
            EventReporter.instance().onEventWithParams("moreDubbingVideoPlayPageClickDubbingWork",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * Reports the type filter content on the all-dubbing page.
     */
    public static void logDubbingPlayTypeClick(String type_content){
        try{
            JSONObject obj = new JSONObject();
            obj.put("type_content",type_content);
            EventReporter.instance().onEventWithParams("allDubbingVideoPlayPageClickType",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * Reports the screen filter content on the all-dubbing page.
     */
    public static void logDubbingPlayScreenClick(String filter_content){
        try{
            JSONObject obj = new JSONObject();
            obj.put("filter_content",filter_content);
            EventReporter.instance().onEventWithParams("allDubbingVideoPlayPageClickScreen",obj);
        }catch (Exception e){e.printStackTrace(); }
    }


    /**
     * Sends the custom event dubbingVideoPlayPage. logDubbingPlayFromClick and
     * logDubbingVideoPlayModule send plain events under the same name with different keys.
     */
    public static void logDubbingPlayPageEvent(String source,String sourceValue,String video_id,String video_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("source",source);
            obj.put("source_value",sourceValue);
            obj.put("video_id",video_id);
            obj.put("video_name",video_name);
            EventReporter.instance().onCustomEventWithParams("dubbingVideoPlayPage",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * An unguarded session end for dubbingVideoPlayPage.
     */
    public static void logDubbingPlayPageView(){
        EventReporter.instance().onSessionEnd("dubbingVideoPlayPage");
    }

    /**
     * The click_from argument is written under clickfrom, with no underscore.
     */
    public static void logDubbingPlayFromClick(String click_from){
        try{
            JSONObject obj = new JSONObject();
            obj.put("clickfrom",click_from);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayPage",obj);
        }catch (Exception e){e.printStackTrace(); }
    }


    /**
     * Reports the training-page button under trainingPageClickBotton, spelled as sent.
     */
    public static void logTrainingButtonClick(String page_name,String button_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("page_name",page_name);
            obj.put("button_name",button_name);
            EventReporter.instance().onEventWithParams("trainingPageClickBotton",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * Reports the dubbing process page with its module name.
     */
    public static void logPreviewDubbingProcessPage(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("pagesInTheDubbingProcess",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * Reports the check-score click with the module name.
     */
    public static void logDubbingCheckScoreClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("pagesInTheDubbingProcessClickCheckTheScore",obj);
        }catch (Exception e){e.printStackTrace(); }
    }


    /**
     * Reports the preview click with the module name and the user attributes string.
     */
    public static void logDubbingPreviewClick(String module_name,String user_attributes){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            obj.put("user_attributes",user_attributes);
            EventReporter.instance().onEventWithParams("pagesInTheDubbingProcessClickPreviewTheDubbing",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * A results-page click carrying module_name, as are the next three.
     */
    public static void logInterestingDubbingCompleteClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("interestingDubbingResultsPageClickCompleteDubbing",obj);
        }catch (Exception e){e.printStackTrace(); }
    }


    public static void logInterestingDubbingMemberClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("interestingDubbingResultsPageClickOpeningTheMember",obj);
        }catch (Exception e){e.printStackTrace(); }
    }


    public static void logInterestingDubbingRetakeClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("interestingDubbingResultsPageClickRetakeIt",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    public static void logInterestingDubbingBackClick(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("module_name",module_name);
            EventReporter.instance().onEventWithParams("interestingDubbingResultsPageClickBack",obj);
        }catch (Exception e){e.printStackTrace(); }
    }


    /**
     * Reports the results page with the user attributes string only.
     */
    public static void logInterestingDubbingResultsPage(String user_attributes){
        try{
            JSONObject obj = new JSONObject();
            obj.put("user_attributes",user_attributes);
            EventReporter.instance().onEventWithParams("interestingDubbingResultsPage",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * module_name is written under the key subject.
     */
    public static void logCultivationPage(String module_name){
        try{
            JSONObject obj = new JSONObject();
            obj.put("subject",module_name);
            EventReporter.instance().onEventWithParams("cultivationPage",obj);
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * A null or empty login type returns before the try, so no login event is sent.
     */
    public static void logLogin(String login_type) {

        if (TextUtils.isEmpty(login_type))
            return;
        try {
            JSONObject object = new JSONObject();
            object.put("login_mode", login_type);
            EventReporter.instance().onEventWithParams("login", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The event name is registeSuccess, and register_type goes under business_type.
     * logRegisterSuccess and trackRegisterSuccess send registerSuccess with other keys.
     */
    public static void logRegisterScuccess(String register_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("business_type", register_type);
            EventReporter.instance().onEventWithParams("registeSuccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The one-click and mobile login screens below each send a fixed name with an empty object.
     */
    public static void logOneClickLoginPage() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("oneClickLoginPage",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOneClickLoginClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("oneClickLoginPageClickLogin",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOneClickLoginOtherMobileClick() {
        try {
            JSONObject obj = new JSONObject();
            // The event string keeps its spelling, oneClickLoginPageClickOtherMobileMumbers.
            EventReporter.instance().onEventWithParams("oneClickLoginPageClickOtherMobileMumbers",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOneClickAgreementClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("oneClickLoginPageClickAgreeUserAgreement",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMobileNumberLoginPage() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("mobileNumberLoginPage",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMobileLoginClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("mobileNumberLoginPageClickLogin",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMobileAgreementClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("mobileNumberLoginPageClickAgreeUserAgreement",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMobileAccountPasswordLoginClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("mobileNumberLoginPageClickAccountPasswordLogin",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMobileLoginBackClick() {
        try {
            JSONObject obj = new JSONObject();
            EventReporter.instance().onEventWithParams("mobileNumberLoginPageClickBack",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickStudyFeature with the feature name.
     */
    public static void logStudyFeatureClick(String featureName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("feature_name",featureName);
            EventReporter.instance().onEventWithParams("clickStudyFeature",obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same event name as logEnglishDictionaryWordDetailsPrintClick.
     */
    public static void logEnglishDictionaryPrintClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnglishDictionaryWordDetailsPageClickPrint", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text-explain click is sent through onPageStart.
     */
    public static void logChnTextExplainClick() {
        try {
            EventReporter.instance().onPageStart("clickChnTextexplain");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for dictionaryContentPage, pairing with the custom event
     * logDictionaryContentPage sends.
     */
    public static void logDictionaryContentPageView() {
        EventReporter.instance().onSessionEnd("dictionaryContentPage");
    }

    /**
     * The speed value arrives as a string and is sent unchanged.
     */
    public static void logPlaySpeed(String speedValue) {
        try {
            JSONObject object = new JSONObject();
            object.put("speed_value", speedValue);
            EventReporter.instance().onEventWithParams("playSpeed", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the reading-area book detail with the int book id as a JSON number.
     */
    public static void logReadingAreaBookDetailPage(int bookId, String bookName) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            EventReporter.instance().onEventWithParams("readingAreaBookDetailPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports which account was picked under select_id.
     */
    public static void logSwitchAccountSelect(String selectId) {
        try {
            JSONObject object = new JSONObject();
            object.put("select_id", selectId);
            EventReporter.instance().onEventWithParams("switchAccountSelect", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports EnterLearningNotesEditPage with an empty object.
     */
    public static void logLearningNotesEditPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnterLearningNotesEditPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text-preview click is sent through onPageStart.
     */
    public static void logChnTextPreviewClick() {
        try {
            EventReporter.instance().onPageStart("clickChnTextpreview");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event dictionaryIndexPage with the dictionary type;
     * logDictionaryIndexPageView ends it.
     */
    public static void logDictionaryIndexPage(String dictionaryType) {
        try {
            JSONObject object = new JSONObject();
            object.put("dictionary_type", dictionaryType);
            EventReporter.instance().onCustomEventWithParams("dictionaryIndexPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The oral-entry recording click, with an empty object.
     */
    public static void logOralEntryRecordingClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oralEntryPageClickRecording", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The poems directory-switch click, with an empty object.
     */
    public static void logPoemsSwitchCourseDirectoryClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("poemsClickSwitchTheCourseDirectory", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports readingAreaBookDetailPageClickRead with the same keys as the detail page.
     */
    public static void logReadingAreaBookReadClick(int bookId, String bookName) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            EventReporter.instance().onEventWithParams("readingAreaBookDetailPageClickRead", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * switchType is written under swith_type, spelled as sent.
     */
    public static void logSwitchZhEn(String textId, String textName, String switchType) {
        try {
            JSONObject object = new JSONObject();
            object.put("text_id", textId);
            object.put("text_name", textName);
            object.put("swith_type", switchType);
            EventReporter.instance().onEventWithParams("switchZhEn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the edit-page button type.
     */
    public static void logLearningNotesEditButtonClick(String btnType) {
        try {
            JSONObject object = new JSONObject();
            object.put("btn_type", btnType);
            EventReporter.instance().onEventWithParams("EnterLearningNotesEditPageClickBtn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickClassRank through onPageStart with no parameters.
     */
    public static void logClassRankClick() {
        try {
            new JSONObject();
            EventReporter.instance().onPageStart("clickClassRank");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for dictionaryIndexPage.
     */
    public static void logDictionaryIndexPageView() {
        EventReporter.instance().onSessionEnd("dictionaryIndexPage");
    }

    /**
     * The oral-entry suspend click, with an empty object.
     */
    public static void logOralEntrySuspendedClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oralEntryPageClickSuspended", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pointReadPage with the organization and marks the page as opened in AppFlags.
     */
    public static void logPointReadPage(String organization) {
        try {
            // The flag is set before the report is built, so it stays true even if reporting then
            // throws.
            AppFlags.pointReadPageOpened = true;
            JSONObject object = new JSONObject();
            object.put("organization", organization);
            EventReporter.instance().onEventWithParams("pointReadPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports readingAreaPage with an empty object.
     */
    public static void logReadingAreaPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("readingAreaPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports takeRecitationTest with an empty object.
     */
    public static void logTakeRecitationTest() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("takeRecitationTest", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the format type picked in the note editor.
     */
    public static void logLearningNotesEditFormatClick(String formatType) {
        try {
            JSONObject object = new JSONObject();
            object.put("format_type", formatType);
            EventReporter.instance().onEventWithParams("EnterLearningNotesEditPageClickFormat", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickCollection with the book and the video.
     */
    public static void logCollectionClick(String bookId, String bookName, String videoId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("video_id", videoId);
            EventReporter.instance().onEventWithParams("clickCollection", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event dictionarySearchPage with the search text;
     * logDictionarySearchPageView ends it.
     */
    public static void logDictionarySearchPage(String dictionaryType, String searchText) {
        try {
            JSONObject object = new JSONObject();
            object.put("dictionary_type", dictionaryType);
            object.put("searchText", searchText);
            EventReporter.instance().onCustomEventWithParams("dictionarySearchPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The share channel is an int code written as a JSON number.
     */
    public static void logEveryShareClick(int shareChannel) {
        try {
            JSONObject object = new JSONObject();
            object.put("share_channel", shareChannel);
            EventReporter.instance().onEventWithParams("everyShareClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports listeningPageEnter with the int book id.
     */
    public static void logListeningPageEnter(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("listeningPageEnter", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports oralEntryResultsPage with an empty object.
     */
    public static void logOralEntryResultsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oralEntryResultsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading directory click, with an empty object.
     */
    public static void logPointReadingDirectoryClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickDirectory", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports teachAssistantPage with an empty object. logTeachAssistantSubjectPage sends the same
     * name with a subject.
     */
    public static void logTeachAssistantPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports EnterLearningNotesPage with the entry path and the int course id.
     */
    public static void logLearningNotesPage(String entryPath, int courseId) {
        try {
            JSONObject object = new JSONObject();
            object.put("entry_path", entryPath);
            object.put("course_id", courseId);
            EventReporter.instance().onEventWithParams("EnterLearningNotesPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a committed Chinese answer with word, result, level and check_point, all strings.
     */
    public static void logCommitInChineseClick(String word, String result, String level, String checkPoint) {
        try {
            JSONObject object = new JSONObject();
            object.put("word", word);
            object.put("result", result);
            object.put("level", level);
            object.put("check_point", checkPoint);
            EventReporter.instance().onEventWithParams("clickCommitInChinese", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for dictionarySearchPage.
     */
    public static void logDictionarySearchPageView() {
        EventReporter.instance().onSessionEnd("dictionarySearchPage");
    }

    /**
     * The oral-training pass click, with an empty object.
     */
    public static void logOralTrainingEnterPassClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oralTrainingPageClickEnterPass", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading download click, with an empty object.
     */
    public static void logPointReadingDownloadClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickDownload", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the event name teachAssistantPage with logTeachAssistantPage and adds subject.
     */
    public static void logTeachAssistantSubjectPage(String subject) {
        try {
            JSONObject object = new JSONObject();
            object.put("subject", subject);
            EventReporter.instance().onEventWithParams("teachAssistantPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the notes page button type.
     */
    public static void logLearningNotesButtonClick(String btnType) {
        try {
            JSONObject object = new JSONObject();
            object.put("btn_type", btnType);
            EventReporter.instance().onEventWithParams("EnterLearningNotesPageClickBtn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports fillPhoneNumberPage with the business type.
     */
    public static void logFillPhoneNumberPage(String businessType) {
        try {
            JSONObject object = new JSONObject();
            object.put("business_type", businessType);
            EventReporter.instance().onEventWithParams("fillPhoneNumberPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The live-room share click is sent through onPageStart.
     */
    public static void logLiveRoomShareClick() {
        try {
            EventReporter.instance().onPageStart("liveRoomClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The oral-training recording click, with an empty object.
     */
    public static void logOralTrainingRecordingClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oralTrainingPageClickRecording", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading recite click, with an empty object.
     */
    public static void logPointReadingReciteClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickRecite", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the confirm click in the all-categories popup with an empty object.
     */
    public static void logTeachAssistantCategoriesDetermineClick(String category) {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPageAllCategoriesPopupChickDetermine", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The notes courseware click, with an empty object.
     */
    public static void logLearningNotesCoursewareClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnterLearningNotesPageClickCourseware", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports accessRightsPopup with an empty object.
     */
    public static void logAccessRightsPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("accessRightsPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event clickCorrection with availability, existence and the correct, doubt
     * and wrong counts. logCorrectionClickView ends that session.
     */
    public static void logCorrectionClick(String isAvailable, boolean isExist, int correctCount, int doubtCount,
                                          int wrongCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("is_available", isAvailable);
            object.put("is_exist", isExist);
            object.put("correct_count", correctCount);
            object.put("doubt_count", doubtCount);
            object.put("wrong_count", wrongCount);
            EventReporter.instance().onCustomEventWithParams("clickCorrection", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports firstChooseGradePage with an empty object.
     */
    public static void logFirstChooseGradePage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("firstChooseGradePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The oral-training return click, with an empty object.
     */
    public static void logOralTrainingReturnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oralTrainingPageClickReturn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading recite-retry click, with an empty object.
     */
    public static void logPointReadingReciteRetryClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickReciteRetry", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The session end matches the recitePageInProccess spelling used by logRecitePageInProcess.
     */
    public static void logRecitePageInProcessView() {
        EventReporter.instance().onSessionEnd("recitePageInProccess");
    }

    /**
     * The add-now click is sent as teachAssistantPageChickAddNow, spelled as sent.
     */
    public static void logTeachAssistantAddNowClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPageChickAddNow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The notes note click, with an empty object.
     */
    public static void logLearningNotesNoteClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnterLearningNotesPageClickNote", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the yes click on the access-rights popup.
     */
    public static void logAccessRightsPopupYesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("accessRightsPopupClickYes", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for clickCorrection.
     */
    public static void logCorrectionClickView() {
        EventReporter.instance().onSessionEnd("clickCorrection");
    }

    /**
     * An unguarded session end for doExercisePage.
     */
    public static void logDoExercisePageView() {
        EventReporter.instance().onSessionEnd("doExercisePage");
    }

    /**
     * Reports the grade chosen on first launch as an int.
     */
    public static void logFirstChooseGradeYesClick(int gradeId) {
        try {
            JSONObject object = new JSONObject();
            object.put("grade_id", gradeId);
            EventReporter.instance().onEventWithParams("firstChooseGradePageClickYes", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports which switch button was tapped on the oral-training page.
     */
    public static void logOralTrainingSwitchClick(String button) {
        try {
            JSONObject object = new JSONObject();
            object.put("button", button);
            EventReporter.instance().onEventWithParams("oralTrainingPageClickSwitch", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading recite-return click, with an empty object.
     */
    public static void logPointReadingReciteReturnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickReciteReturn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The change-another click for recommended picture books.
     */
    public static void logRecommendedPictureBooksChangeClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("recommendedPictureBooksClickChangeAnother", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The all-categories screen click, spelled Chick as sent.
     */
    public static void logTeachAssistantAllCategoriesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPageChickAllCategoriesScreen", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports EnterLearningNotesPreviewPage with an empty object.
     */
    public static void logLearningNotesPreviewPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnterLearningNotesPreviewPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the note save with the courseware id as a long. The dispatcher also calls this for
     * the matching courseware event.
     */
    public static void logAddNoteSaveClick(long coursewareId) {
        try {
            JSONObject object = new JSONObject();
            object.put("courseware_id", coursewareId);
            EventReporter.instance().onEventWithParams("addNotePop-upClickPreservation", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for doExercise, pairing with logDoExercise's custom event.
     */
    public static void logDoExerciseView() {
        EventReporter.instance().onSessionEnd("doExercise");
    }

    /**
     * Reports loginRegistrationHomepage with an empty object.
     */
    public static void logLoginRegistrationHomepage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("loginRegistrationHomepage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports otherPeopleMedalDetailsPage with the access path.
     */
    public static void logOtherPeopleMedalDetailsPage(String accessPath) {
        try {
            JSONObject object = new JSONObject();
            object.put("access_path", accessPath);
            EventReporter.instance().onEventWithParams("otherPeopleMedalDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading return click, with an empty object.
     */
    public static void logPointReadingReturnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickReturn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The start-reading click for recommended picture books.
     */
    public static void logRecommendedPictureBooksStartReadingClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("recommendedPictureBooksClickStartReading", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The my-bookshelf click on the teach-assistant page.
     */
    public static void logTeachAssistantMyBookshelfClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPageChickMyBookshelf", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the preview page button type.
     */
    public static void logLearningNotesPreviewButtonClick(String btnType) {
        try {
            JSONObject object = new JSONObject();
            object.put("btn_type", btnType);
            EventReporter.instance().onEventWithParams("EnterLearningNotesPreviewPageClickBtn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an advertisement by id, title and location.
     */
    public static void logAdvertisement(String adId, String adTitle, String adLocation) {
        try {
            JSONObject object = new JSONObject();
            object.put("ad_id", adId);
            object.put("ad_title", adTitle);
            object.put("ad_location", adLocation);
            EventReporter.instance().onEventWithParams("advertisement", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickDictionaryCategory with the dictionary type, the category id and name, and the
     * source.
     */
    public static void logDictionaryCategoryClick(String dictionaryType, String categoryId, String categoryName,
                                                  String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("dictionary_type", dictionaryType);
            object.put("category_id", categoryId);
            object.put("category_name", categoryName);
            object.put("source", source);
            EventReporter.instance().onEventWithParams("clickDictionaryCategory", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The login-registration button click, with an empty object.
     */
    public static void logLoginRegistrationClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("loginRegistrationHomepageClickLoginRegistration", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports PKResultPage with the score, the text, whether the user won, and the opponent's name
     * and id.
     */
    public static void logPKResultPage(String bookId, String bookName, int score, String textId, String textName,
                                       boolean isWinner, String pkedUserName, String pkedUserId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("score", score);
            object.put("text_id", textId);
            object.put("text_name", textName);
            object.put("is_winner", isWinner);
            object.put("pked_user_name", pkedUserName);
            object.put("pked_user_id", pkedUserId);
            EventReporter.instance().onEventWithParams("PKResultPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading speech click, with an empty object.
     */
    public static void logPointReadingSpeechClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickSpeech", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The teach-assistant screen click, with an empty object.
     */
    public static void logTeachAssistantScreenClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPageChickScreen", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The preview-page courseware click, with an empty object.
     */
    public static void logLearningNotesPreviewCoursewareClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnterLearningNotesPreviewPageClickCourseware", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickDictionaryCollect with the dictionary type, id and text.
     */
    public static void logDictionaryCollectClick(String dictionaryType, String dictionaryId, String dictionaryText) {
        try {
            JSONObject object = new JSONObject();
            object.put("dictionary_type", dictionaryType);
            object.put("dictionary_id", dictionaryId);
            object.put("dictionary_text", dictionaryText);
            EventReporter.instance().onEventWithParams("clickDictionaryCollect", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports dubbingScoringPage through onPageStart.
     */
    public static void logDubbingScoringPage() {
        try {
            EventReporter.instance().onPageStart("dubbingScoringPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text-translation click, with an empty object.
     */
    public static void logPointReadingTranslationClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickTextTranslation", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports teachAssistantPageClickBook with the int book id.
     */
    public static void logTeachAssistantBookClick(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("teachAssistantPageClickBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ExersiceListenPage, spelled as sent, through onPageStart.
     */
    public static void logExerciseListenPage() {
        try {
            EventReporter.instance().onPageStart("ExersiceListenPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickDirectoryListLearn with an empty object.
     */
    public static void logDirectoryListLearnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("clickDirectoryListLearn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The VIP click on the dubbing scoring page is sent through onPageStart.
     */
    public static void logDubbingScoringVipClick() {
        try {
            EventReporter.instance().onPageStart("dubbingScoringPageClickVIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pointReadingClickpointofReading with an empty object.
     */
    public static void logPointReadingPointClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickpointofReading", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The app name the point-reading reader's reports go under; set when a book opens. */
    private static String appName;

    /**
     * Replaces the stored name; the last call wins, and a null argument stores null.
     */
    public static void setAppName(String name) {
        appName = name;
    }

    /**
     * Passes the name to EventReporter.track, the only track call in this class. There is no try
     * block.
     */
    public static void trackEvent(String eventName) {
        EventReporter.instance().track(eventName);
    }

    /**
     * The teach-assistant sort click, with an empty object.
     */
    public static void logTeachAssistantSortClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachAssistantPageClickSort", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports FamousSchoolPapersListPage with an empty object.
     */
    public static void logFamousSchoolPapersListPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("FamousSchoolPapersListPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a tap on a global notification with its title, content and page_op_type.
     */
    public static void logGlobalNotifyStartClick(String title, String content, String pageOpType) {
        try {
            JSONObject object = new JSONObject();
            object.put("title", title);
            object.put("content", content);
            object.put("page_op_type", pageOpType);
            EventReporter.instance().onEventWithParams("appGlobalNotifyStartClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The point-reading full-text click, with an empty object.
     */
    public static void logPointReadingFullTextClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingClickreadFullText", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rebuy click on the reminder banner.
     */
    public static void logRemindBannerRebuyClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("remindBannerClickRebuy", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The book id is a string here, and the dispatcher forwards it from the courseware entity.
     */
    public static void logTeachingBookDetailsPage(String bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("teachingAssistantBookDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the tapped famous-school paper by its int id.
     */
    public static void logFamousSchoolPaperClick(int paperId) {
        try {
            JSONObject object = new JSONObject();
            object.put("paper_id", paperId);
            EventReporter.instance().onEventWithParams("FamousSchoolPapersListPageClickPaper", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports audioPlayPage with the audio name.
     */
    public static void logAudioPlayPage(String audioName) {
        try {
            JSONObject object = new JSONObject();
            object.put("audio_name", audioName);
            EventReporter.instance().onEventWithParams("audioPlayPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pointReadingDirectoryPopup with an empty object.
     */
    public static void logPointReadingDirectoryPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingDirectoryPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded onPageStart for retrieveCode.
     */
    public static void logRetrieveCode() {
        EventReporter.instance().onPageStart("retrieveCode");
    }

    /**
     * Reports teachingAssistantBookStore with an empty object.
     */
    public static void logTeachingAssistantBookStore() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachingAssistantBookStore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LoginChooseTypePage through onPageStart.
     */
    public static void logLoginChooseTypePage() {
        try {
            EventReporter.instance().onPageStart("LoginChooseTypePage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the play-mode click with the audio name.
     */
    public static void logAudioPlayModeClick(String audioName) {
        try {
            JSONObject object = new JSONObject();
            object.put("audio_name", audioName);
            EventReporter.instance().onEventWithParams("audioPlayPageClickPlayMode", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pointReadingRecitingPage with an empty object.
     */
    public static void logPointReadingRecitingPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pointReadingRecitingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the science video tapped by its name.
     */
    public static void logScienceVideoClick(String videoName) {
        try {
            JSONObject object = new JSONObject();
            object.put("video_name", videoName);
            EventReporter.instance().onEventWithParams("sciencePageClickScienceVideo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The book-store search click, spelled Chick as sent.
     */
    public static void logTeachingAssistantBookStoreSearchClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("teachingAssistantBookStoreChickSearch", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports which login type was chosen.
     */
    public static void logLoginChooseTypeClick(String loginType) {
        try {
            JSONObject object = new JSONObject();
            object.put("login_type", loginType);
            EventReporter.instance().onEventWithParams("LoginChooseTypePageClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the playlist click with the audio name.
     */
    public static void logAudioPlaylistClick(String audioName) {
        try {
            JSONObject object = new JSONObject();
            object.put("audio_name", audioName);
            EventReporter.instance().onEventWithParams("audioPlayPageClickPlaylist", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the global-read cancel with the current book's id, name and lock flag, all strings.
     */
    public static void logGlobalReadCancelClick(String bookId, String bookName, String bookIsLock) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_book_id", bookId);
            object.put("current_book_name", bookName);
            object.put("current_book_islock", bookIsLock);
            EventReporter.instance().onEventWithParams("globalReadClickCancel", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spoken-English confirm click, sent under the name pokenEnglishClickConfirm.
     */
    public static void logSpokenEnglishConfirmClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pokenEnglishClickConfirm", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The science player playlist click is sent through onPageStart.
     */
    public static void logSciencePlayerPlaylistClick() {
        try {
            EventReporter.instance().onPageStart("sciencePlayerClickPlaylist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded onEvent, paired with logTextFollowUpChinesePageView's session end.
     */
    public static void logTextFollowUpChinesePage() {
        EventReporter.instance().onEvent("textFollowUpChinesePage");
    }

    /**
     * Sends the short-message login choice through onPageStart.
     */
    public static void logLoginShortMessageClick() {
        try {
            EventReporter.instance().onPageStart("LoginChooseTypeShortMessageClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the voice-speed click with the audio name.
     */
    public static void logAudioVoiceSpeedClick(String audioName) {
        try {
            JSONObject object = new JSONObject();
            object.put("audio_name", audioName);
            EventReporter.instance().onEventWithParams("audioPlayPageClickVoiceSpeed", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same keys as the cancel click under globalReadClickToBook.
     */
    public static void logGlobalReadToBookClick(String bookId, String bookName, String bookIsLock) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_book_id", bookId);
            object.put("current_book_name", bookName);
            object.put("current_book_islock", bookIsLock);
            EventReporter.instance().onEventWithParams("globalReadClickToBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports passPKPage without an opponent. logPassPKPageWithOpponent sends the same name with
     * two more keys.
     */
    public static void logPassPKPage(String bookId, String bookName, String textId, String textName, String source,
                                     String passOrPk) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("text_id", textId);
            object.put("text_name", textName);
            object.put("source", source);
            object.put("pass_or_pk", passOrPk);
            EventReporter.instance().onEventWithParams("passPKPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spoken-English list click, under pokenEnglishClickList.
     */
    public static void logSpokenEnglishListClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pokenEnglishClickList", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The science play-all action is sent through onPageStart.
     */
    public static void logSciencePlayerPlayAll() {
        try {
            EventReporter.instance().onPageStart("sciencePlayerPlaymediaAll");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for textFollowUpChinesePage.
     */
    public static void logTextFollowUpChinesePageView() {
        EventReporter.instance().onSessionEnd("textFollowUpChinesePage");
    }

    /**
     * Reports a login error. The keys are spelled erro_content and erro_times, and the error count
     * arrives as a string.
     */
    public static void logLoginError(String errorContent, String errorTimes, String loginType) {
        try {
            JSONObject object = new JSONObject();
            object.put("erro_content", errorContent);
            object.put("erro_times", errorTimes);
            object.put("login_type", loginType);
            EventReporter.instance().onEventWithParams("LoginErroEvent", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports beginRecordingByReciting with an empty object.
     */
    public static void logBeginRecordingByReciting() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("beginRecordingByReciting", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for dubbingVideoPage.
     */
    public static void logDubbingVideoPageView() {
        EventReporter.instance().onSessionEnd("dubbingVideoPage");
    }

    /**
     * The global-read to-list click is sent through onPageStart.
     */
    public static void logGlobalReadToListClick() {
        try {
            EventReporter.instance().onPageStart("globalReadClickToList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same passPKPage event as logPassPKPage, adding pked_user_id and pked_user_name for
     * the opponent.
     */
    public static void logPassPKPageWithOpponent(String bookId, String bookName, String textId, String textName,
                                                 String source, String passOrPk, String pkedUserId,
                                                 String pkedUserName) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("text_id", textId);
            object.put("text_name", textName);
            object.put("source", source);
            object.put("pass_or_pk", passOrPk);
            object.put("pked_user_id", pkedUserId);
            object.put("pked_user_name", pkedUserName);
            EventReporter.instance().onEventWithParams("passPKPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spoken-English PK click, under pokenEnglishClickPK.
     */
    public static void logSpokenEnglishPKClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pokenEnglishClickPK", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The science media-list action is sent through onPageStart.
     */
    public static void logSciencePlayerMediaList() {
        try {
            EventReporter.instance().onPageStart("sciencePlayermediaList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event textFollowUpPlayPage with the text id and name;
     * logTextFollowUpPlayPageView ends it.
     */
    public static void logTextFollowUpPlayPage(String textId, String textName) {
        try {
            JSONObject object = new JSONObject();
            object.put("text_id", textId);
            object.put("text_name", textName);
            EventReporter.instance().onCustomEventWithParams("textFollowUpPlayPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether notifications are on as a boolean.
     */
    public static void logNotificationStatus(boolean isOpen) {
        try {
            JSONObject object = new JSONObject();
            object.put("is_open", isOpen);
            EventReporter.instance().onEventWithParams("NotificationStatus", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports bookReadingPage with the book, the current page as an int, and the source.
     */
    public static void logBookReadingPage(String bookId, String bookName, int currentPage, String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("current_page", currentPage);
            object.put("source", source);
            EventReporter.instance().onEventWithParams("bookReadingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain event under dubbingVideoPlayPage, the name the custom event of
     * logDubbingPlayPageEvent also uses.
     */
    public static void logDubbingVideoPlayModule(String moduleName) {
        try {
            JSONObject object = new JSONObject();
            object.put("module_name", moduleName);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the page name is reported, through onPageStart; the object holding list_count is never
     * passed on.
     */
    public static void logGlobalReadListPage(String listCount) {
        try {
            new JSONObject().put("list_count", listCount);
            EventReporter.instance().onPageStart("globalReadListPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports passResultPage with the book, the score as an int, and the text.
     */
    public static void logPassResultPage(String bookId, String bookName, int score, String textId, String textName) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("score", score);
            object.put("text_id", textId);
            object.put("text_name", textName);
            EventReporter.instance().onEventWithParams("passResultPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The PK record click, under pokenEnglishClickPKRecord.
     */
    public static void logSpokenEnglishPKRecordClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pokenEnglishClickPKRecord", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The science media-name action is sent through onPageStart.
     */
    public static void logSciencePlayerMediaName() {
        try {
            EventReporter.instance().onPageStart("sciencePlayermediaName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for textFollowUpPlayPage.
     */
    public static void logTextFollowUpPlayPageView() {
        EventReporter.instance().onSessionEnd("textFollowUpPlayPage");
    }

    /**
     * Reports OpenHomePage with an empty object.
     */
    public static void logOpenHomePage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("OpenHomePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The account-cancellation flow's clicks follow, each sent with an empty object under its own
     * name.
     */
    public static void logCancellationAgainThinkAgainClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountClickAgainThinkAgain", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickInviteClassmate through onPageStart with no parameters.
     */
    public static void logInviteClassmateClick() {
        try {
            new JSONObject();
            EventReporter.instance().onPageStart("clickInviteClassmate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The my-favorites click on the home page.
     */
    public static void logHomePageMyFavoritesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("homePageClickMyFavorites", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pass-result share click is sent through onPageStart.
     */
    public static void logPassResultShareClick() {
        try {
            EventReporter.instance().onPageStart("passResultPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spoken-English return click, under pokenEnglishClickReturn.
     */
    public static void logSpokenEnglishReturnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pokenEnglishClickReturn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares its event name with logChineseDictionaryPrintClick.
     */
    public static void logChineseCharacterDetailsPrintClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ChineseDictionaryChineseCharactersDetailsPageClickPrint", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded onEvent, paired with logTextReadingPageView.
     */
    public static void logTextReadingPage() {
        EventReporter.instance().onEvent("textReadingPage");
    }

    /**
     * Reports OralCheck with an empty object.
     */
    public static void logOralCheck() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("OralCheck", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationApplyCancelClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountClickApplyCancel", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports homePageMyFavoritesPage with an empty object.
     */
    public static void logHomePageMyFavoritesPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("homePageMyFavoritesPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The personal-space background-image click.
     */
    public static void logPersonalSpaceBackgroundImageClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpaceClickBackGroundImage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spoken-English training click, under pokenEnglishClickTraining.
     */
    public static void logSpokenEnglishTrainingClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("pokenEnglishClickTraining", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares its event name with logEnglishDictionaryPrintClick.
     */
    public static void logEnglishDictionaryWordDetailsPrintClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnglishDictionaryWordDetailsPageClickPrint", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for textReadingPage.
     */
    public static void logTextReadingPageView() {
        EventReporter.instance().onSessionEnd("textReadingPage");
    }

    /**
     * The PK result share click is sent through onPageStart; logPkResultShareClick forwards here.
     */
    public static void logPKResultShareClick() {
        try {
            EventReporter.instance().onPageStart("PKResultPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationGetCaptchaClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountClickGetCaptcha", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickNewPersonTask with an empty object.
     */
    public static void logNewPersonTaskClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("clickNewPersonTask", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The push popup on the home page is reported through onPageStart.
     */
    public static void logHomePageOpenPushPopup() {
        try {
            EventReporter.instance().onPageStart("homePageOpenPushPopup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpaceContentDubbingWorkClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpaceClickContentDubbingWork", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports practiceSpeakingPKPage; logPracticeSpeakingPkPage forwards here.
     */
    public static void logPracticeSpeakingPKPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logReciteWordsDetailsPrintClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ReciteWordsWordDetailsPageClickPrint", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event textReadingPlayPage with the text id and name;
     * logTextReadingPlayPageView ends it.
     */
    public static void logTextReadingPlayPage(String textId, String textName) {
        try {
            JSONObject object = new JSONObject();
            object.put("text_id", textId);
            object.put("text_name", textName);
            EventReporter.instance().onCustomEventWithParams("textReadingPlayPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationNewPersonTaskClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountClickNewPersonTask", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null as the parameter object and has no try block, so how null is handled depends on
     * EventReporter. logClickNext sends the same name through onEvent.
     */
    public static void logNextClick() {
        EventReporter.instance().onEventWithParams("clickNext", null);
    }

    /**
     * The open click on the home push popup is sent through onPageStart.
     */
    public static void logHomePageOpenPushPopupOpenClick() {
        try {
            EventReporter.instance().onPageStart("homePageOpenPushPopupClickOpen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpaceDubbingWorksClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpaceClickDubbingWorks", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the PK reminder popup with an empty object.
     */
    public static void logPracticeSpeakingPKRemindPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKRemindPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for textReadingPlayPage.
     */
    public static void logTextReadingPlayPageView() {
        EventReporter.instance().onSessionEnd("textReadingPlayPage");
    }

    public static void logCancellationOkClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountClickOk", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickPointRead with the organization, without touching the AppFlags flag that
     * logPointReadPage sets.
     */
    public static void logPointReadClick(String organization) {
        try {
            JSONObject object = new JSONObject();
            object.put("organization", organization);
            EventReporter.instance().onEventWithParams("clickPointRead", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The home push success is reported through onPageStart.
     */
    public static void logHomePageOpenPushSuccess() {
        try {
            EventReporter.instance().onPageStart("homePageOpenPushSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpaceAvatarClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpaceClickUsersAvatar", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The start-PK click is sent as practiceSpeakingPKRemindPopupClickStarPK, spelled as sent.
     */
    public static void logPracticeSpeakingPKStartClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKRemindPopupClickStarPK", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationThinkAgainClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountClickThinkAgain", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickRAZ through onPageStart.
     */
    public static void logRazClick() {
        try {
            EventReporter.instance().onPageStart("clickRAZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain dubbingVideoPlayPageClickMore with module_name. logDubbingPlayMoreClick sends the
     * same name through onPageStart with no parameters.
     */
    public static void logDubbingPlayMoreModuleClick(String moduleName) {
        try {
            JSONObject object = new JSONObject();
            object.put("module_name", moduleName);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayPageClickMore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpaceMyImageClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpaceClickmyImage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticeSpeakingPKWaitClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKRemindPopupClickWait", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event string is cancellationAccountDoubleConfirmWriteoff, lower-case o.
     */
    public static void logCancellationDoubleConfirmWriteOff() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("cancellationAccountDoubleConfirmWriteoff", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports personalSpacePage with an empty object.
     */
    public static void logPersonalSpacePage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpacePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticeSpeakingPKResultsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKResultsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports spokenLevelLeaderBoardPage with an empty object; the grade variant below uses the
     * same name.
     */
    public static void logSpokenLevelLeaderBoardPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("spokenLevelLeaderBoardPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the background image id as a long.
     */
    public static void logChangeBackgroundImagePage(long imageId) {
        try {
            JSONObject object = new JSONObject();
            object.put("image_id", imageId);
            EventReporter.instance().onEventWithParams("changeBackGroundImagePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a PK or pass recording: the sentence, cancel_time, the score, pass_or_pk, and
     * source_value taken from the last parameter.
     */
    public static void logRecordingInPassPKClick(String bookId, String bookName, String sentenceId, String sentence,
                                                 int cancelTime, String source, int score, String passOrPk,
                                                 String sourceValue) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("sentence_id", sentenceId);
            object.put("sentence", sentence);
            object.put("cancel_time", cancelTime);
            object.put("source", source);
            object.put("source_value", sourceValue);
            object.put("score", score);
            object.put("pass_or_pk", passOrPk);
            EventReporter.instance().onEventWithParams("clickRecordingInPassPK", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The enter-live click on the home page.
     */
    public static void logHomepageEnterLiveClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("homepageClickEnterLive", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The privacy-settings click in personal space.
     */
    public static void logPersonalSpacePrivacySetClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("personalSpacePageClickPrivacySet", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticeSpeakingPKResultsRestClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKResultsPageClickRest", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares spokenLevelLeaderBoardPage with the parameterless version and adds student_grade.
     */
    public static void logSpokenLevelLeaderBoardGradePage(String studentGrade) {
        try {
            JSONObject object = new JSONObject();
            object.put("student_grade", studentGrade);
            EventReporter.instance().onEventWithParams("spokenLevelLeaderBoardPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports checkWrongQuestionsButton with an empty object.
     */
    public static void logCheckWrongQuestionsClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("checkWrongQuestionsButton", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a practice recording. Unlike the PK version, sentence_id is an int here.
     */
    public static void logRecordingInPractiseClick(String bookId, String bookName, String textId, String textName,
                                                   int sentenceId, String sentence, int cancelTime, int score) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("text_id", textId);
            object.put("text_name", textName);
            object.put("sentence_id", sentenceId);
            object.put("sentence", sentence);
            object.put("cancel_time", cancelTime);
            object.put("score", score);
            EventReporter.instance().onEventWithParams("clickRecordingInPractise", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the privacy choice as a boolean privacy_open.
     */
    public static void logPersonalSpacePrivacyPopupClick(boolean privacyOpen) {
        try {
            JSONObject object = new JSONObject();
            object.put("privacy_open", privacyOpen);
            EventReporter.instance().onEventWithParams("personalSpacePagePrivacyPopupClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticeSpeakingPKResultsReturnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKResultsPageClickReturn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSpokenLevelRankingsPKClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("spokenLevelRankingsClickPK", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports chickteachingAssistantBook, spelled as sent, with where the tap came from.
     */
    public static void logTeachingAssistantBookEntryClick(String clickSource) {
        try {
            JSONObject object = new JSONObject();
            object.put("click_source", clickSource);
            EventReporter.instance().onEventWithParams("chickteachingAssistantBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickRedubbing with the score and the video.
     */
    public static void logRedubbingClick(int score, String videoId, String videoName) {
        try {
            JSONObject object = new JSONObject();
            object.put("score", score);
            object.put("video_id", videoId);
            object.put("video_name", videoName);
            EventReporter.instance().onEventWithParams("clickRedubbing", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key catelog_number is spelled as sent, and the event mathOralCalculatePage differs from
     * the game page's custom event name.
     */
    public static void logMathOralCalculateListPage(String catalogNumber, String gradeId, String volume, String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("catelog_number", catalogNumber);
            object.put("grade_id", gradeId);
            object.put("volume", volume);
            object.put("type", type);
            EventReporter.instance().onEventWithParams("mathOralCalculatePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports phoneCodeLoginPage with an empty object.
     */
    public static void logPhoneCodeLoginPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("phoneCodeLoginPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticeSpeakingPKResultsShareClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKResultsPageClickShare", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSpokenLevelRankingsReturnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("spokenLevelRankingsClickReturn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports chineseProgramHomePage with the menu name.
     */
    public static void logChineseProgramHomePage(String menuName) {
        try {
            JSONObject object = new JSONObject();
            object.put("menu_name", menuName);
            EventReporter.instance().onEventWithParams("chineseProgramHomePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickSentence with the book, page, sentence and source, all strings.
     */
    public static void logSentenceClick(String bookId, String bookName, String page, String sentence, String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("page", page);
            object.put("sentence", sentence);
            object.put("source", source);
            EventReporter.instance().onEventWithParams("clickSentence", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports mathProgramHomePage with the menu name.
     */
    public static void logMathProgramHomePage(String menuName) {
        try {
            JSONObject object = new JSONObject();
            object.put("menu_name", menuName);
            EventReporter.instance().onEventWithParams("mathProgramHomePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPhoneCodeGetCodeClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("phoneCodeLoginPageClickGetCode", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticeSpeakingPKWaitPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("practiceSpeakingPKWaitPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSpokenLevelRankingsTotalListClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("spokenLevelRankingsClickTotalList", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports AITeachAssistantDetailsPage with an empty object.
     * logAITeachAssistantDetailsPopupClick reuses the name with window and button types.
     */
    public static void logAITeachAssistantDetailsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("AITeachAssistantDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event chineseSynPage with the text id and name; logChineseSynPageView ends
     * it.
     */
    public static void logChineseSynPage(String textId, String textName) {
        try {
            JSONObject object = new JSONObject();
            object.put("text_id", textId);
            object.put("text_name", textName);
            EventReporter.instance().onCustomEventWithParams("chineseSynPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickShareChannel with the score, the video and the channel name.
     */
    public static void logShareChannelClick(int score, String videoId, String videoName, String shareChannel) {
        try {
            JSONObject object = new JSONObject();
            object.put("score", score);
            object.put("video_id", videoId);
            object.put("video_name", videoName);
            object.put("share_channel", shareChannel);
            EventReporter.instance().onEventWithParams("clickShareChannel", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The homework-page push popup is reported through onPageStart.
     */
    public static void logHomeworkPageOpenPushPopup() {
        try {
            EventReporter.instance().onPageStart("homeworkPageOpenPushPopup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPhoneCodeLoginClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("phoneCodeLoginPageClickLogin", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports practiceSpokenEnglishPage with the student's grade.
     */
    public static void logPracticeSpokenEnglishPage(String studentGrade) {
        try {
            JSONObject object = new JSONObject();
            object.put("student_grade", studentGrade);
            EventReporter.instance().onEventWithParams("practiceSpokenEnglishPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSpokenLevelRankingsLikeClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("spokenLevelRankingsGiveALike", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event watchVideoInProccess, with a double c, with process and video fields.
     * logWatchVideoInProcessView must keep that spelling.
     */
    public static void logWatchVideoInProcess(String courseId, String courseName, String catalogId, String catalogName,
                                              String processId, String processName, String videoId,
                                              int videoDuration) {
        try {
            JSONObject object = new JSONObject();
            object.put("course_id", courseId);
            object.put("course_name", courseName);
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            object.put("process_id", processId);
            object.put("process_name", processName);
            object.put("video_id", videoId);
            object.put("video_duration", videoDuration);
            EventReporter.instance().onCustomEventWithParams("watchVideoInProccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The buy-now click with the int book id; logAiTeachAssistantBuyClick forwards here.
     */
    public static void logAITeachAssistantBuyNowClick(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("AITeachAssistantDetailsPageClickBuyNow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for chineseSynPage.
     */
    public static void logChineseSynPageView() {
        EventReporter.instance().onSessionEnd("chineseSynPage");
    }

    /**
     * Reports clickShareVideo with the score and the video.
     */
    public static void logShareVideoClick(int score, String videoId, String videoName) {
        try {
            JSONObject object = new JSONObject();
            object.put("score", score);
            object.put("video_id", videoId);
            object.put("video_name", videoName);
            EventReporter.instance().onEventWithParams("clickShareVideo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logHomeworkPageOpenPushPopupOpenClick() {
        try {
            EventReporter.instance().onPageStart("homeworkPageOpenPushPopupClickOpen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports medalAcquisitionPopup with an empty object.
     */
    public static void logMedalAcquisitionPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("medalAcquisitionPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the practice module's progress, for example 3 of 10 levels passed.
     */
    public static void logPractiseModule(String bookId, String bookName, int passedLevelCount, int levelCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("passed_level_count", passedLevelCount);
            object.put("level_count", levelCount);
            EventReporter.instance().onEventWithParams("practiseModule", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event startDictionPage with the content; logStartDictionPageView ends it.
     */
    public static void logStartDictionPage(String dictionContent) {
        try {
            JSONObject object = new JSONObject();
            object.put("diction_content", dictionContent);
            EventReporter.instance().onCustomEventWithParams("startDictionPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The session end uses the watchVideoInProccess spelling.
     */
    public static void logWatchVideoInProcessView() {
        EventReporter.instance().onSessionEnd("watchVideoInProccess");
    }

    /**
     * Sends the custom event learningImageTextInProccess with play_audio. The similarly named
     * logLearningImageAndTextInProcess uses a different event and key.
     */
    public static void logLearningImageTextInProcess(String courseId, String courseName, String catalogId, String catalogName,
                                                     String processId, String processName, boolean playAudio) {
        try {
            JSONObject object = new JSONObject();
            object.put("course_id", courseId);
            object.put("course_name", courseName);
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            object.put("process_id", processId);
            object.put("process_name", processName);
            object.put("play_audio", playAudio);
            EventReporter.instance().onCustomEventWithParams("learningImageTextInProccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logLearningImageTextInProcessView() {
        EventReporter.instance().onSessionEnd("learningImageTextInProccess");
    }

    /**
     * The open-membership click with the int book id; logAiTeachAssistantMembershipClick forwards
     * here.
     */
    public static void logAITeachAssistantOpenMembershipClick(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("AITeachAssistantDetailsPageClickOpenMembership", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSignUpClick(int signDays, int golds) {
        // Reports only when both counts are positive; for example, 3 days with 0 golds sends
        // nothing.
        if (golds > 0 && signDays > 0) {
            try {
                JSONObject object = new JSONObject();
                object.put("sign_days", signDays);
                object.put("golds", golds);
                EventReporter.instance().onEventWithParams("clickSignUp", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logHomeworkPageOpenPushSuccess() {
        try {
            EventReporter.instance().onPageStart("homeworkPageOpenPushSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports which button was tapped on the medal popup.
     */
    public static void logMedalAcquisitionButtonClick(String buttonType) {
        try {
            JSONObject object = new JSONObject();
            object.put("button_type", buttonType);
            EventReporter.instance().onEventWithParams("medalAcquisitionPopupClickButton", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one oral-practice sentence with its cancel_time and score.
     */
    public static void logPractiseOralInProcess(String courseId, String courseName, String catalogId,
                                                String catalogName, String processId, String processName,
                                                String sentenceId, String sentence, int cancelTime, int score) {
        try {
            JSONObject object = new JSONObject();
            object.put("course_id", courseId);
            object.put("course_name", courseName);
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            object.put("process_id", processId);
            object.put("process_name", processName);
            object.put("sentence_id", sentenceId);
            object.put("sentence", sentence);
            object.put("cancel_time", cancelTime);
            object.put("score", score);
            EventReporter.instance().onEventWithParams("practiseOralInProcess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for startDictionPage.
     */
    public static void logStartDictionPageView() {
        EventReporter.instance().onSessionEnd("startDictionPage");
    }

    public static void logWordBreakthroughPrintingClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("wordBreakthroughPageClickPrinting", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The read-on-assistant click with the int book id; logAiTeachAssistantReadClick forwards
     * here.
     */
    public static void logAITeachAssistantReadClick(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("AITeachAssistantDetailsPageClickReadOnTeachAssistant", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a verification-code attempt with its success flag and failure reason.
     */
    public static void logInputVerificationCode(String businessType, boolean isSuccess, String failedReason) {
        try {
            JSONObject object = new JSONObject();
            object.put("business_type", businessType);
            object.put("is_success", isSuccess);
            object.put("failed_reason", failedReason);
            EventReporter.instance().onEventWithParams("inputVerificationCode", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMentalArithmeticPrintingClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("mentalArithmeticPageClickPrinting", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded onPageStart for photoIndexPage.
     */
    public static void logPhotoIndexPage() {
        EventReporter.instance().onPageStart("photoIndexPage");
    }

    /**
     * Sends the custom event practiseOralPageInProccess with the sentence count and a completion
     * flag; logPractiseOralPageInProcessView ends it.
     */
    public static void logPractiseOralPageInProcess(String courseId, String courseName, String catalogId,
                                                    String catalogName, String processId, String processName,
                                                    int sentenceCount, boolean isAllFinished) {
        try {
            JSONObject object = new JSONObject();
            object.put("course_id", courseId);
            object.put("course_name", courseName);
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            object.put("process_id", processId);
            object.put("process_name", processName);
            object.put("sentence_count", sentenceCount);
            object.put("is_all_finished", isAllFinished);
            EventReporter.instance().onCustomEventWithParams("practiseOralPageInProccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports storageRequestPopup with an empty object.
     */
    public static void logStorageRequestPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("storageRequestPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports wordDictationPage with the source.
     */
    public static void logWordDictationPage(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("wordDictationPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera search-question click is sent through onPageStart.
     */
    public static void logCameraSearchQuestionClick() {
        try {
            EventReporter.instance().onPageStart("CameraSearchQuestionClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickTab with the tab name.
     */
    public static void logTabClick(String tabName) {
        try {
            JSONObject object = new JSONObject();
            object.put("tab_name", tabName);
            EventReporter.instance().onEventWithParams("clickTab", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMinePageShareClick() {
        try {
            EventReporter.instance().onPageStart("minePageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports photoStartPage with the source.
     */
    public static void logPhotoStartPage(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("photoStartPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The session end keeps the practiseOralPageInProccess spelling.
     */
    public static void logPractiseOralPageInProcessView() {
        EventReporter.instance().onSessionEnd("practiseOralPageInProccess");
    }

    public static void logStorageRequestNoClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("storageRequestPopupClickNo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera search-question page is sent through onPageStart.
     */
    public static void logCameraSearchQuestionPage() {
        try {
            EventReporter.instance().onPageStart("CameraSearchQuestionPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly or by the dispatcher for the matching courseware event, with the button name
     * and the book id.
     */
    public static void logTeachingAssistantBooksButtonClick(String btnName, String bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("btn_name", btnName);
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("clickTheButtonOnThePageTeachingAssistantBooks", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports englishProgramHomePage with the menu name.
     */
    public static void logEnglishProgramHomePage(String menuName) {
        try {
            JSONObject object = new JSONObject();
            object.put("menu_name", menuName);
            EventReporter.instance().onEventWithParams("englishProgramHomePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pictureBook2Detail; complete_count arrives as a string.
     */
    public static void logPictureBookDetail(String bookId, String bookName, String levelName, String completeCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("level_name", levelName);
            object.put("complete_count", completeCount);
            EventReporter.instance().onEventWithParams("pictureBook2Detail", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports practisePage with the book and the text.
     */
    public static void logPractisePage(String bookId, String bookName, String textId, String textName) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("text_id", textId);
            object.put("text_name", textName);
            EventReporter.instance().onEventWithParams("practisePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logStorageRequestYesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("storageRequestPopupClickYes", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ChineseDictionaryChineseCharactersDetailsPage with an empty object.
     */
    public static void logChineseCharacterDetailsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ChineseDictionaryChineseCharactersDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The VIP click on the preview-dubbing page is sent through onPageStart.
     */
    public static void logPreviewDubbingVipClick() {
        try {
            EventReporter.instance().onPageStart("previewDubbingPageClickVIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logStrokeOrderSwitchCourseDirectoryClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("strokeOrderClickSwitchTheCourseDirectory", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares its event name with logChineseCharacterDetailsPrintClick.
     */
    public static void logChineseDictionaryPrintClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ChineseDictionaryChineseCharactersDetailsPageClickPrint", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both parameters are ints despite their names, so feature_name and subject_name travel as
     * numbers.
     */
    public static void logToStudyClick(int featureName, int subjectName) {
        try {
            JSONObject object = new JSONObject();
            object.put("feature_name", featureName);
            object.put("subject_name", subjectName);
            EventReporter.instance().onEventWithParams("clickToStudy", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event previewDubbingPage with the score; logPreviewDubbingPageView ends it.
     */
    public static void logPreviewDubbingPage(String source, String sourceValue, String videoId, String videoName,
                                             int score) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("source_value", sourceValue);
            object.put("video_id", videoId);
            object.put("video_name", videoName);
            object.put("score", score);
            EventReporter.instance().onCustomEventWithParams("previewDubbingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key healthMode is camel case.
     */
    public static void logStudentHealth(String healthMode) {
        try {
            JSONObject object = new JSONObject();
            object.put("healthMode", healthMode);
            EventReporter.instance().onEventWithParams("studentHealth", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ChnReadWriteInfoPage with the catalog and current names and the products count.
     */
    public static void logChnReadWriteInfoPage(String catalogName, String currentName, int productsCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_name", catalogName);
            object.put("current_name", currentName);
            object.put("products_count", productsCount);
            EventReporter.instance().onEventWithParams("ChnReadWriteInfoPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logReciteWords() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ReciteWords", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports chooseAnotherLoginMethod with the login type.
     */
    public static void logChooseAnotherLoginMethod(String loginType) {
        try {
            JSONObject object = new JSONObject();
            object.put("login_type", loginType);
            EventReporter.instance().onEventWithParams("chooseAnotherLoginMethod", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The words-box click is sent through onPageStart.
     */
    public static void logWordsBoxClick() {
        try {
            EventReporter.instance().onPageStart("clickWordsBox");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPreviewDubbingPageView() {
        EventReporter.instance().onSessionEnd("previewDubbingPage");
    }

    public static void logStudentsCircleMyImageClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsCircleClickMyImage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWordEntryProcessPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryProcessPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ChnReadWriteResultPage with the user's name and id and a count.
     */
    public static void logChnReadWriteResultPage(String userName, String userId, int count) {
        try {
            JSONObject object = new JSONObject();
            object.put("user_name", userName);
            object.put("user_id", userId);
            object.put("count", count);
            EventReporter.instance().onEventWithParams("ChnReadWriteResultPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logReciteWordsDetailsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ReciteWordsWordDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the classmate-circle sign-in with the number of days.
     */
    public static void logClassmateCircleSignInClick(int checkDays) {
        try {
            JSONObject object = new JSONObject();
            object.put("check_days", checkDays);
            EventReporter.instance().onEventWithParams("classmateCircleClickSignIn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickZXF with an empty object.
     */
    public static void logZxfClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("clickZXF", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the introduction page with the int book id.
     */
    public static void logTeachingAssistantBooksIntroductionPage(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("introductionTeachingAssistantBooksPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logStudentsCircleMyMedalClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsCircleClickMyMedal", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWordEntryRemoveClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryProcessPageClickRemove", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the sentence page with the current count, the nut and bullet numbers, and the grade
     * and volume.
     */
    public static void logChnReadWriteSentencePage(int currentCount, int nutNumber, String currentGrade,
                                                   String currentVolume, int bulletNumber) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_count", currentCount);
            object.put("nut_number", nutNumber);
            object.put("current_grade", currentGrade);
            object.put("current_volume", currentVolume);
            object.put("bullet_number", bulletNumber);
            EventReporter.instance().onEventWithParams("ChnReadWriteSentencePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logReciteWordsPrintClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ReciteWordsWordDetailsPageClickPrint", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logClassmateCircleSignInAgainClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("classmateCircleClickSignInAgain", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickattainment through onPageStart.
     */
    public static void logAttainmentClick() {
        try {
            EventReporter.instance().onPageStart("clickattainment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTeachingAssistantBooksAddNowClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("introductionTeachingAssistantBooksPageChickAddNow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logStudentsCircleGoldCoinClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsCircleClickMyWisdomGoldCoin", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWordEntrySubmitClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("wordEntryProcessPageClickSubmit", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ChnReadWritingAnswerClick through onPageStart.
     */
    public static void logChnReadWritingAnswerClick() {
        try {
            EventReporter.instance().onPageStart("ChnReadWritingAnswerClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ShareApp with the source and the platform.
     */
    public static void logShareApp(String sourceId, String sourceName, String platform) {
        try {
            JSONObject object = new JSONObject();
            object.put("source_id", sourceId);
            object.put("source_name", sourceName);
            object.put("platform", platform);
            EventReporter.instance().onEventWithParams("ShareApp", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickActivityListening through onPageStart.
     */
    public static void logActivityListeningClick() {
        try {
            EventReporter.instance().onPageStart("clickActivityListening");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collect_word_content is an int here, unlike the string version in
     * logParentsListenCollectClick.
     */
    public static void logCollectWordsBeginClick(int collectWordContent) {
        try {
            JSONObject object = new JSONObject();
            object.put("collect_word_content", collectWordContent);
            EventReporter.instance().onEventWithParams("collectPageWordsBeginBtnClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOralEnglishReadResultPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("englishpictureBookOralEnglishReadTheResultPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTeachingAssistantBooksGoClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("introductionTeachingAssistantBooksPageChickGo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMyHomeworkListPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("myHomeworkListPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPrivacyPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("privacyPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the sign-in with check_time as a string.
     */
    public static void logStudentsCircleSignInClick(String checkTime) {
        try {
            JSONObject object = new JSONObject();
            object.put("check_time", checkTime);
            EventReporter.instance().onEventWithParams("studentsCircleClickSignIn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded onEvent, paired with logWordPassChinesePageView.
     */
    public static void logWordPassChinesePage() {
        EventReporter.instance().onEvent("wordPassChinesePage");
    }

    public static void logChnReadWritingClick(String currentName) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_name", currentName);
            EventReporter.instance().onEventWithParams("ChnReadWritingClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ShowUpdateWindow with the window type.
     */
    public static void logShowUpdateWindow(String windowType) {
        try {
            JSONObject object = new JSONObject();
            object.put("window_type", windowType);
            EventReporter.instance().onEventWithParams("ShowUpdateWindow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChangeBackgroundImageBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("clickBackChangeBackGroundImagePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports collectionPage with the source, the tab type and the collection count.
     */
    public static void logCollectionPage(String source, String tabType, int collectionCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("tab_type", tabType);
            object.put("collection_count", collectionCount);
            EventReporter.instance().onEventWithParams("collectionPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports joinClass through onPageStart.
     */
    public static void logJoinClass() {
        try {
            new JSONObject();
            EventReporter.instance().onPageStart("joinClass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name is spelled myMedalDetilsPage, as sent.
     */
    public static void logMyMedalDetailsPage(String medalName) {
        try {
            JSONObject object = new JSONObject();
            object.put("medal_name", medalName);
            EventReporter.instance().onEventWithParams("myMedalDetilsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPrivacyPopupNoClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("privacyPopupClickNo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logStudentsCircleGoldCoinStoreClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsCircleClickSmartGoldCoinStore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for wordPassChinesePage.
     */
    public static void logWordPassChinesePageView() {
        EventReporter.instance().onSessionEnd("wordPassChinesePage");
    }

    /**
     * Reports ChnReadWritingPage with the question count.
     */
    public static void logChnReadWritingPage(int questionCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("question_count", questionCount);
            EventReporter.instance().onEventWithParams("ChnReadWritingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTeachAssistantDetailsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("TeachAssistantDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickCatalog with the source and the course and catalog ids and names.
     */
    public static void logCatalogClick(String source, String courseId, String courseName, String catalogId,
                                       String catalogName) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("course_id", courseId);
            object.put("course_name", courseName);
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            EventReporter.instance().onEventWithParams("clickCatalog", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A private target of the dispatcher, reported through onPageStart.
     */
    private static void logCoursewareNoteListClick() {
        try {
            EventReporter.instance().onPageStart("coursewareDetailsNoteListClickNote");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logJoinClassPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("joinClassPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMyMedalDetailsShareClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("myMedalDetilsPageClickShare", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPrivacyPopupYesClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("privacyPopupClickYes", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPopularDubbingInviteFriendsClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsPopularDubbingProgramClickInviteFriends", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the ranking page with two top-praise counts.
     */
    public static void logChnReadWritingRankingPage(int topPraiseWeekCount, int topPraiseGoodCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("top_praise_week_count", topPraiseWeekCount);
            object.put("top_praise_good_count", topPraiseGoodCount);
            EventReporter.instance().onEventWithParams("ChnReadWritingRankingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTeachAssistantDownloadClick(int bookId) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            EventReporter.instance().onEventWithParams("TeachAssistantDetailsPageClickDownload", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChangeGradeClick(String tabName) {
        try {
            JSONObject object = new JSONObject();
            object.put("tab_name", tabName);
            EventReporter.instance().onEventWithParams("clickChangeGrade", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly or by the dispatcher, with the courseware id as a long.
     */
    public static void logCoursewareAddNoteClick(long coursewareId) {
        try {
            JSONObject object = new JSONObject();
            object.put("courseware_id", coursewareId);
            EventReporter.instance().onEventWithParams("coursewareDetailsPageClickAddNote", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logJoinClassFindClassClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("joinClassPageClickFindClass", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports myMedalPage with the access path.
     */
    public static void logMyMedalPage(String accessPath) {
        try {
            JSONObject object = new JSONObject();
            object.put("access_path", accessPath);
            EventReporter.instance().onEventWithParams("myMedalPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPopularDubbingInviteNewStudentsClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsPopularDubbingProgramClickInviteNewStudents", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for wordsLearningInProcess.
     */
    public static void logWordsLearningInProcessView() {
        EventReporter.instance().onSessionEnd("wordsLearningInProcess");
    }

    public static void logDubbingRecommendedColumnClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("ClickDubbingRecommendedColumn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses AITeachAssistantDetailsPage with window_type and button_type, so it appears under the
     * page view's name.
     */
    public static void logAITeachAssistantDetailsPopupClick(String windowType, String buttonType) {
        try {
            JSONObject object = new JSONObject();
            object.put("window_type", windowType);
            object.put("button_type", buttonType);
            EventReporter.instance().onEventWithParams("AITeachAssistantDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports clickChangeLevel with the level id and name.
     */
    public static void logChangeLevelClick(String levelId, String levelName) {
        try {
            JSONObject object = new JSONObject();
            object.put("level_id", levelId);
            object.put("level_name", levelName);
            EventReporter.instance().onEventWithParams("clickChangeLevel", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly or by the dispatcher when the note list is opened.
     */
    public static void logCoursewareNoteListOpenClick(long coursewareId) {
        try {
            JSONObject object = new JSONObject();
            object.put("courseware_id", coursewareId);
            EventReporter.instance().onEventWithParams("coursewareDetailsPageClickNoteList", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logJoinClassJoinClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("joinClassPageClickJoinClass", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMemberCenterClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("myPageClickTopMemberCenter", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event qiaokaoVideoPlay with the book, the video and the duration;
     * logQiaokaoVideoPlayView ends it.
     */
    public static void logQiaokaoVideoPlay(String bookId, String bookName, String videoId, int videoDuration) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("video_id", videoId);
            object.put("video_duration", videoDuration);
            EventReporter.instance().onCustomEventWithParams("qiaokaoVideoPlay", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPopularDubbingJoinClassClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsPopularDubbingProgramClickToJoinClass", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWordsMemorizingPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("wordsMemorizingPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ClickMomentBtn. The clickFrom argument goes under clickfrom, with no underscore.
     */
    public static void logMomentButtonClick(String btnName, String momentType, String momentSubject, String clickFrom) {
        try {
            JSONObject object = new JSONObject();
            object.put("btn_name", btnName);
            object.put("moment_type", momentType);
            object.put("moment_subject", momentSubject);
            object.put("clickfrom", clickFrom);
            EventReporter.instance().onEventWithParams("ClickMomentBtn", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Chinese wrong-question book is reported through onPageStart; the English and maths
     * versions follow the same form.
     */
    public static void logWrongbookPageChn() {
        try {
            EventReporter.instance().onPageStart("WrongbookPageChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChangeSkinClick(String skinId) {
        try {
            JSONObject object = new JSONObject();
            object.put("skin_id", skinId);
            EventReporter.instance().onEventWithParams("clickChangeSkin", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event learningImageAndTextInProcess with has_voice;
     * logLearningImageAndTextInProcessView ends it.
     */
    public static void logLearningImageAndTextInProcess(String courseId, String courseName, String catalogId,
                                                        String catalogName, String processId, String processName,
                                                        boolean hasVoice) {
        try {
            JSONObject object = new JSONObject();
            object.put("course_id", courseId);
            object.put("course_name", courseName);
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            object.put("process_id", processId);
            object.put("process_name", processName);
            object.put("has_voice", hasVoice);
            EventReporter.instance().onCustomEventWithParams("learningImageAndTextInProcess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logNewUserTaskBonusPopover() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("newUserTaskGetNewBonusPopover", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for qiaokaoVideoPlay.
     */
    public static void logQiaokaoVideoPlayView() {
        EventReporter.instance().onSessionEnd("qiaokaoVideoPlay");
    }

    public static void logPopularDubbingViewMoreClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsPopularDubbingProgramClickToViewMore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports PhotoPrinting with the int subject id.
     */
    public static void logPhotoPrinting(int subjectId) {
        try {
            JSONObject object = new JSONObject();
            object.put("subject_id", subjectId);
            EventReporter.instance().onEventWithParams("PhotoPrinting", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWrongbookPageEn() {
        try {
            EventReporter.instance().onPageStart("WrongbookPageEn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChnClassicReadingClick() {
        try {
            EventReporter.instance().onPageStart("clickChnClassicreading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for learningImageAndTextInProcess.
     */
    public static void logLearningImageAndTextInProcessView() {
        EventReporter.instance().onSessionEnd("learningImageAndTextInProcess");
    }

    /**
     * Reports newUserTaskPage with the source.
     */
    public static void logNewUserTaskPage(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("newUserTaskPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The QR-code scan events here are sent through onPageStart with no parameters.
     */
    public static void logQrCodeScanClick() {
        try {
            EventReporter.instance().onPageStart("qrCodeScanClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPopularDubbingTryAnotherBatchClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("studentsPopularDubbingProgramClickTryAnotherBatch", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWrongbookPageMath() {
        try {
            EventReporter.instance().onPageStart("WrongbookPageMath");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the dynamic catalogue tapped by its id and name.
     */
    public static void logChnDynamicCatalogueClick(String catalogId, String catalogName) {
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalogId);
            object.put("catalog_name", catalogName);
            EventReporter.instance().onEventWithParams("clickChnDynamicCatalogue", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name keeps the spelling listenWriteReusltPageCollectClick.
     */
    public static void logListenWriteResultCollectClick(String collectWordContent) {
        try {
            JSONObject object = new JSONObject();
            object.put("collect_word_content", collectWordContent);
            EventReporter.instance().onEventWithParams("listenWriteReusltPageCollectClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logQrCodeScanContent() {
        try {
            EventReporter.instance().onPageStart("qrCodeScanContent");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSubmitDubbingResultPopup() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("submitDubbingResultNotificationPopup", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChnLearningGoalClick() {
        try {
            EventReporter.instance().onPageStart("clickChnLearninggoal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded session end for pictureBookList, pairing with the custom event
     * logPictureBookListType sends.
     */
    public static void logPictureBookListView() {
        EventReporter.instance().onSessionEnd("pictureBookList");
    }

    public static void logQrCodeTargetPageName() {
        try {
            EventReporter.instance().onPageStart("qrCodeTargetPageName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSubmitDubbingResultBackHomeClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("submitDubbingResultNotificationPopupClickBackHomePage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDigitalTeachAssistantPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("DigitalTeachAssistantPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChnPassageTopicClick() {
        try {
            EventReporter.instance().onPageStart("clickChnPassagetopic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unguarded onPageStart for dictionResultPage.
     */
    public static void logDictionResultPage() {
        EventReporter.instance().onPageStart("dictionResultPage");
    }

    public static void logOneClickLoginBackClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("oneClickLoginPageClickBack", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logQuickLoginPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("quickLoginPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSubmitDubbingResultShareClick() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("submitDubbingResultNotificationPopupClickshare", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEnglishDictionaryWordDetailsPage() {
        try {
            JSONObject object = new JSONObject();
            EventReporter.instance().onEventWithParams("EnglishDictionaryWordDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logChnReadingClick() {
        try {
            EventReporter.instance().onPageStart("clickChnReading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom event dictionaryContentPage with the dictionary type, id and text;
     * logDictionaryContentPageView ends it.
     */
    public static void logDictionaryContentPage(String dictionaryType, String dictionaryId, String dictionaryText) {
        try {
            JSONObject object = new JSONObject();
            object.put("dictionary_type", dictionaryType);
            object.put("dictionary_id", dictionaryId);
            object.put("dictionary_text", dictionaryText);
            EventReporter.instance().onCustomEventWithParams("dictionaryContentPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports quickLoginPageClick with the login type.
     */
    public static void logQuickLoginClick(String loginType) {
        try {
            JSONObject object = new JSONObject();
            object.put("login_type", loginType);
            EventReporter.instance().onEventWithParams("quickLoginPageClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch-account click is sent through onPageStart.
     */
    public static void logSwitchAccountClick() {
        try {
            EventReporter.instance().onPageStart("switchAccountClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Events of the home, study and practice screens ====================

    public static void trackAudioPageEnter() {
        // From here on, most parameterless methods call onEvent directly without a try block, so a
        // reporter failure reaches the caller.
        EventReporter.instance().onEvent("audioPageEnter");
    }

    /**
     * cn_name carries the loop mode's display name.
     */
    public static void trackLoopModeClick(String cn_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("cn_name", cn_name);
            EventReporter.instance().onEventWithParams("loopModeClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The one-argument overload sends speedClick with cn_name. The no-argument trackSpeedClick
     * sends the same name through onEvent.
     */
    public static void trackSpeedClick(String cn_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("cn_name", cn_name);
            EventReporter.instance().onEventWithParams("speedClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackAudioListClick(String cn_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("cn_name", cn_name);
            EventReporter.instance().onEventWithParams("audioListClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports leaving the audio page with the module id and name.
     */
    public static void trackAudioPageExit(String module_id, String cn_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("module_id", module_id);
            object.put("cn_name", cn_name);
            EventReporter.instance().onEventWithParams("audioPageExit", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports textFollowUpPlay with disc_id and disc_name.
     */
    public static void logTextFollowUpPlay(String disc_id, String disc_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("disc_id", disc_id);
            object.put("disc_name", disc_name);
            EventReporter.instance().onEventWithParams("textFollowUpPlay", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports pushClick with the title, the content and op_type.
     */
    public static void trackPushClick(String title, String content, String op_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("title", title);
            object.put("content", content);
            object.put("op_type", op_type);
            EventReporter.instance().onEventWithParams("pushClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logStrokeOrderSwitchDirectoryClick() {
        EventReporter.instance().onEvent("strokeOrderSwitchDirectoryClick");
    }

    /**
     * Reports the science video with its catalog module title.
     */
    public static void logSciencePageVideoClick(String catalog_module_title) {
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_module_title", catalog_module_title);
            EventReporter.instance().onEventWithParams("sciencePageVideoClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onReciteArticle() {
        EventReporter.instance().onEvent("reciteArticle");
    }

    public static void onListenToClass() {
        EventReporter.instance().onEvent("listenToClass");
    }

    public static void onMathShuPractice() {
        EventReporter.instance().onEvent("mathShuPractice");
    }

    public static void onMathMouthPractice() {
        EventReporter.instance().onEvent("mathMouthPractice");
    }

    public static void trackPracticeStart() {
        EventReporter.instance().onEvent("practiceStart");
    }

    /**
     * The finish and submit reports carry only a type string.
     */
    public static void trackPracticeFinish(String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            EventReporter.instance().onEventWithParams("practiceFinish", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPracticeSubmit(String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            EventReporter.instance().onEventWithParams("practiceSubmit", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rule-zero, rule-one and rule-two entries each send the catalog id under their own event
     * name.
     */
    public static void trackPracticeEnterRuleZero(String catalog_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalog_id);
            EventReporter.instance().onEventWithParams("practiceEnterRuleZero", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPracticeEnterRuleOne(String catalog_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalog_id);
            EventReporter.instance().onEventWithParams("practiceEnterRuleOne", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPracticeEnterRuleTwo(String catalog_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("catalog_id", catalog_id);
            EventReporter.instance().onEventWithParams("practiceEnterRuleTwo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the result with both the rule type and the catalog id.
     */
    public static void trackPracticeResultShow(String rule_type, String catalog_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("rule_type", rule_type);
            object.put("catalog_id", catalog_id);
            EventReporter.instance().onEventWithParams("practiceResultShow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackReadListOpen() {
        EventReporter.instance().onEvent("readListOpen");
    }

    public static void trackWordWriteEnter() {
        EventReporter.instance().onEvent("wordWriteEnter");
    }

    public static void trackWordWriteExit() {
        EventReporter.instance().onEvent("wordWriteExit");
    }

    /**
     * The word-write flow's events are all prefixed wordWrite, whatever the method names say.
     */
    public static void trackCheckpointClick() {
        EventReporter.instance().onEvent("wordWriteCheckpointClick");
    }

    public static void trackRetryClick() {
        EventReporter.instance().onEvent("wordWriteRetryClick");
    }

    public static void trackNextDictationClick() {
        EventReporter.instance().onEvent("wordWriteNextClick");
    }

    public static void trackSubmitClick() {
        EventReporter.instance().onEvent("wordWriteSubmitClick");
    }

    public static void trackClearClick() {
        EventReporter.instance().onEvent("wordWriteClearClick");
    }

    public static void trackPrintClick() {
        EventReporter.instance().onEvent("wordWritePrintClick");
    }

    /**
     * Reports wordWriteAnswer with the same four keys logCommitInChineseClick sends under another
     * name.
     */
    public static void trackWordAnswer(String word, String result, String level, String check_point) {
        try {
            JSONObject object = new JSONObject();
            object.put("word", word);
            object.put("result", result);
            object.put("level", level);
            object.put("check_point", check_point);
            EventReporter.instance().onEventWithParams("wordWriteAnswer", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackResultShow() {
        EventReporter.instance().onEvent("wordWriteResultShow");
    }

    public static void trackWritingShow() {
        EventReporter.instance().onEvent("wordWriteWritingShow");
    }

    public static void trackEyeButtonClick() {
        EventReporter.instance().onEvent("eyeButtonClick");
    }

    public static void trackNotificationHintShow() {
        EventReporter.instance().onEvent("notificationHintShow");
    }

    public static void trackNotificationHintConfirm() {
        EventReporter.instance().onEvent("notificationHintConfirm");
    }

    public static void trackHomeCreate() {
        EventReporter.instance().onEvent("homeCreate");
    }

    /**
     * The key are_notifications_enabled2 is sent exactly as named.
     */
    public static void trackNotificationEnabled(boolean are_notifications_enabled2) {
        try {
            JSONObject object = new JSONObject();
            object.put("are_notifications_enabled2", are_notifications_enabled2);
            EventReporter.instance().onEventWithParams("notificationEnabled", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackNewbieTaskReward() {
        EventReporter.instance().onEvent("newbieTaskReward");
    }

    /**
     * Reports exerciseClick with the exercise name.
     */
    public static void trackExerciseClick(String exercise_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("exercise_name", exercise_name);
            EventReporter.instance().onEventWithParams("exerciseClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackMedalDialogShow() {
        EventReporter.instance().onEvent("medalDialogShow");
    }

    public static void logMyPageMemberCenterClick() {
        EventReporter.instance().onEvent("myPageMemberCenterClick");
    }

    public static void logPersonalCenterPrinterClassClick() {
        EventReporter.instance().onEvent("personalCenterPrinterClassClick");
    }

    public static void logTeachingBookStoreSearchClick() {
        EventReporter.instance().onEvent("teachingBookStoreSearchClick");
    }

    public static void trackCoinClick() {
        EventReporter.instance().onEvent("coinClick");
    }

    public static void trackStoreClick() {
        EventReporter.instance().onEvent("storeClick");
    }

    public static void trackUserHeadClick() {
        EventReporter.instance().onEvent("userHeadClick");
    }

    public static void trackMedalClick() {
        EventReporter.instance().onEvent("medalClick");
    }

    public static void trackResignClick() {
        EventReporter.instance().onEvent("resignClick");
    }

    /**
     * Reports signClick with num as an int.
     */
    public static void trackSignClick(int num) {
        try {
            JSONObject object = new JSONObject();
            object.put("num", num);
            EventReporter.instance().onEventWithParams("signClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * current_date is passed as the caller formats it.
     */
    public static void trackSignRewardReceived(String current_date) {
        try {
            JSONObject object = new JSONObject();
            object.put("current_date", current_date);
            EventReporter.instance().onEventWithParams("signRewardReceived", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPictureBookClick(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("pictureBookClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports dynamicAction with the action, the dynamic's name, the subject id and the circle
     * title.
     */
    public static void trackDynamicAction(String action, String dynamic_name, String subject_id, String circle_title) {
        try {
            JSONObject object = new JSONObject();
            object.put("action", action);
            object.put("dynamic_name", dynamic_name);
            object.put("subject_id", subject_id);
            object.put("circle_title", circle_title);
            EventReporter.instance().onEventWithParams("dynamicAction", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackUserDubEnter(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("userDubEnter", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackMedalView(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("medalView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares adClick with onAdClick, but the third key here is _type rather than position.
     */
    public static void trackAdClick(String id, String title, String _type) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("title", title);
            object.put("_type", _type);
            EventReporter.instance().onEventWithParams("adClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSciencePlaylistClick() {
        EventReporter.instance().onEvent("sciencePlaylistClick");
    }

    public static void logScienceMediaNameClick() {
        EventReporter.instance().onEvent("scienceMediaNameClick");
    }

    public static void logSciencePlayAllClick() {
        EventReporter.instance().onEvent("sciencePlayAllClick");
    }

    /**
     * Reports teachingAssistantBookClick with the source.
     */
    public static void logTeachingAssistantBookClick(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("teachingAssistantBookClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTeachAssistantCategoriesScreenClick() {
        EventReporter.instance().onEvent("teachAssistantCategoriesScreenClick");
    }

    /**
     * Reports the confirmed category under type_name.
     */
    public static void logAllCategoriesPopupConfirmClick(String type_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("type_name", type_name);
            EventReporter.instance().onEventWithParams("allCategoriesPopupConfirmClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTeachingBookStore() {
        EventReporter.instance().onEvent("teachingBookStore");
    }

    /**
     * Reports famousPaperClick with the int paper id.
     */
    public static void logFamousPaperClick(int id) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            EventReporter.instance().onEventWithParams("famousPaperClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logHomePagePushPopup() {
        EventReporter.instance().onEvent("homePagePushPopup");
    }

    public static void logPushPopupOpenClick() {
        EventReporter.instance().onEvent("pushPopupOpenClick");
    }

    /**
     * Shares bookOpen with logBookOpen, which sends id, book_name and cat_name instead of source.
     */
    public static void trackBookOpen(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("bookOpen", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An alias that reports through logAITeachAssistantBuyNowClick, so both names emit the same
     * event.
     */
    public static void logAiTeachAssistantBuyClick(int bookId) {
        logAITeachAssistantBuyNowClick(bookId);
    }

    /**
     * An alias for logAITeachAssistantOpenMembershipClick.
     */
    public static void logAiTeachAssistantMembershipClick(int bookId) {
        logAITeachAssistantOpenMembershipClick(bookId);
    }

    /**
     * Reports bookDetailOpen with the int book id.
     */
    public static void onBookDetailOpen(int book_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", book_id);
            EventReporter.instance().onEventWithParams("bookDetailOpen", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onBookDetailShow() {
        EventReporter.instance().onEvent("bookDetailShow");
    }

    public static void onCollectClick() {
        EventReporter.instance().onEvent("collectClick");
    }

    public static void logGlobalReadListClick() {
        EventReporter.instance().onEvent("globalReadListClick");
    }

    /**
     * Sends adClick with position as the third key.
     */
    public static void onAdClick(String id, String title, String position) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("title", title);
            object.put("position", position);
            EventReporter.instance().onEventWithParams("adClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports bannerClick with the banner name.
     */
    public static void trackBannerClick(String banner_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("banner_name", banner_name);
            EventReporter.instance().onEventWithParams("bannerClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCameraSearchPage() {
        EventReporter.instance().onEvent("cameraSearchPage");
    }

    public static void logSearchQuesCapture() {
        EventReporter.instance().onEvent("searchQuesCapture");
    }

    public static void logCorrectionView() {
        EventReporter.instance().onEvent("correctionView");
    }

    /**
     * Reports videoCollected with the learning resource and video ids.
     */
    public static void onVideoCollected(String learn_res_id, String res_name, String task_video_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("learn_res_id", learn_res_id);
            object.put("res_name", res_name);
            object.put("task_video_id", task_video_id);
            EventReporter.instance().onEventWithParams("videoCollected", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds study_time as an int, in a unit the caller decides.
     */
    public static void onVideoStudyTime(String learn_res_id, String res_name, String task_video_id, int study_time) {
        try {
            JSONObject object = new JSONObject();
            object.put("learn_res_id", learn_res_id);
            object.put("res_name", res_name);
            object.put("task_video_id", task_video_id);
            object.put("study_time", study_time);
            EventReporter.instance().onEventWithParams("videoStudyTime", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onVideoPageVisible() {
        EventReporter.instance().onEvent("videoPageVisible");
    }

    public static void trackListenWriteStartPageView() {
        EventReporter.instance().onEvent("listenWriteStartPageView");
    }

    /**
     * Reports listenWriteStartPageExit with the subject.
     */
    public static void trackListenWriteStartPageExit(String subject) {
        try {
            JSONObject object = new JSONObject();
            object.put("subject", subject);
            EventReporter.instance().onEventWithParams("listenWriteStartPageExit", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackListenWriteCatalogClick() {
        EventReporter.instance().onEvent("listenWriteCatalogClick");
    }

    /**
     * The four dictation starts differ by subject and by student or parent mode.
     */
    public static void trackEnglishStudentDictationStart() {
        EventReporter.instance().onEvent("englishStudentDictationStart");
    }

    public static void trackChineseStudentDictationStart() {
        EventReporter.instance().onEvent("chineseStudentDictationStart");
    }

    public static void trackEnglishParentDictationStart() {
        EventReporter.instance().onEvent("englishParentDictationStart");
    }

    public static void trackChineseParentDictationStart() {
        EventReporter.instance().onEvent("chineseParentDictationStart");
    }

    public static void logDubbingScoringPageView() {
        EventReporter.instance().onEvent("dubbingScoringPageView");
    }

    public static void logDubbingVideoPlayPageView() {
        EventReporter.instance().onEvent("dubbingVideoPlayPageView");
    }

    /**
     * Reports dubbingVideoPlayPageEvent with from_where, from, the video id and material_title.
     */
    public static void logDubbingVideoPlayPageEvent(String from_where, String from, String video_id, String material_title) {
        try {
            JSONObject object = new JSONObject();
            object.put("from_where", from_where);
            object.put("from", from);
            object.put("video_id", video_id);
            object.put("material_title", material_title);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayPageEvent", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares sentenceScore with logSentenceScore, which sends edition and mode keys instead of
     * video keys.
     */
    public static void trackSentenceScore(String from_where, String from_where_id, String video_id, String material_title, String remark, String english_text, int cancel_count, int last_score) {
        try {
            JSONObject object = new JSONObject();
            object.put("from_where", from_where);
            object.put("from_where_id", from_where_id);
            object.put("video_id", video_id);
            object.put("material_title", material_title);
            object.put("remark", remark);
            object.put("english_text", english_text);
            object.put("cancel_count", cancel_count);
            object.put("last_score", last_score);
            EventReporter.instance().onEventWithParams("sentenceScore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports dubFinish with the number of dubbed entities, a finished flag and the score.
     */
    public static void trackDubFinish(String from_where, String from_where_id, String video_id, String material_title, int dub_entities, boolean finished, int score) {
        try {
            JSONObject object = new JSONObject();
            object.put("from_where", from_where);
            object.put("from_where_id", from_where_id);
            object.put("video_id", video_id);
            object.put("material_title", material_title);
            object.put("dub_entities", dub_entities);
            object.put("finished", finished);
            object.put("score", score);
            EventReporter.instance().onEventWithParams("dubFinish", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackDubbingEnter() {
        EventReporter.instance().onEvent("dubbingEnter");
    }

    /**
     * Reports moduleEnter with the module name.
     */
    public static void trackModuleEnter(String module_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("module_name", module_name);
            EventReporter.instance().onEventWithParams("moduleEnter", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAccessRightsYesClick() {
        EventReporter.instance().onEvent("accessRightsYesClick");
    }

    /**
     * Uses the same clickNext name that logNextClick passes to onEventWithParams.
     */
    public static void logClickNext() {
        EventReporter.instance().onEvent("clickNext");
    }

    /**
     * Sends registerSuccess with s_page_loginok_source; trackRegisterSuccess sends the same name
     * with register_way.
     */
    public static void logRegisterSuccess(String s_page_loginok_source) {
        try {
            JSONObject object = new JSONObject();
            object.put("s_page_loginok_source", s_page_loginok_source);
            EventReporter.instance().onEventWithParams("registerSuccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpaceDubbingWorkClick() {
        EventReporter.instance().onEvent("personalSpaceDubbingWorkClick");
    }

    /**
     * Reports dubbingVideoPlayFromClick with the source.
     */
    public static void logDubbingVideoPlayFromClick(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("dubbingVideoPlayFromClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports otherMedalDetailsPage with the source.
     */
    public static void logOtherMedalDetailsPage(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("otherMedalDetailsPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpacePrivacyClick() {
        EventReporter.instance().onEvent("personalSpacePrivacyClick");
    }

    /**
     * Reports whether the privacy box was checked as a boolean.
     */
    public static void logPrivacyPopupClick(boolean is_checked) {
        try {
            JSONObject object = new JSONObject();
            object.put("is_checked", is_checked);
            EventReporter.instance().onEventWithParams("privacyPopupClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPersonalSpaceBackgroundClick() {
        EventReporter.instance().onEvent("personalSpaceBackgroundClick");
    }

    public static void logPersonalSpaceWorksClick() {
        EventReporter.instance().onEvent("personalSpaceWorksClick");
    }

    public static void logChineseDictionaryDetailsPage() {
        EventReporter.instance().onEvent("chineseDictionaryDetailsPage");
    }

    public static void logEnglishWordPrintClick() {
        EventReporter.instance().onEvent("englishWordPrintClick");
    }

    public static void trackListenCourseOpen() {
        EventReporter.instance().onEvent("listenCourseOpen");
    }

    /**
     * Reports listenBook with the int id.
     */
    public static void trackListenBook(int id) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            EventReporter.instance().onEventWithParams("listenBook", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports currentDirectory with the grade, volume, id and content; trackAnswerDirectory sends
     * the same keys under answerDirectory.
     */
    public static void trackCurrentDirectory(String grade_id, String volume, String id, String content) {
        try {
            JSONObject object = new JSONObject();
            object.put("grade_id", grade_id);
            object.put("volume", volume);
            object.put("id", id);
            object.put("content", content);
            EventReporter.instance().onEventWithParams("currentDirectory", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackQuestionsRequest() {
        EventReporter.instance().onEvent("questionsRequest");
    }

    /**
     * Overloads the one-argument trackSpeedClick; Java picks this one when no argument is given.
     */
    public static void trackSpeedClick() {
        EventReporter.instance().onEvent("speedClick");
    }

    public static void trackCycleClick() {
        EventReporter.instance().onEvent("cycleClick");
    }

    public static void trackAnswerClick() {
        EventReporter.instance().onEvent("answerClick");
    }

    public static void trackAnswerDirectory(String grade_id, String volume, String id, String content) {
        try {
            JSONObject object = new JSONObject();
            object.put("grade_id", grade_id);
            object.put("volume", volume);
            object.put("id", id);
            object.put("content", content);
            EventReporter.instance().onEventWithParams("answerDirectory", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackDirectoryClick() {
        EventReporter.instance().onEvent("directoryClick");
    }

    public static void trackListenSayShow() {
        EventReporter.instance().onEvent("listenSayShow");
    }

    public static void logPracticeSpeakingPkPage() {
        // Forwards to logPracticeSpeakingPKPage, so it emits practiceSpeakingPKPage.
        logPracticeSpeakingPKPage();
    }

    public static void logPracticePkWaitPage() {
        EventReporter.instance().onEvent("practicePkWaitPage");
    }

    /**
     * Reports sentenceScore with the edition, the sentence, fail_count, the source, last_score,
     * the mode and a remark.
     */
    public static void logSentenceScore(String edition_id, String edition_name, String sentence_id, String english_text, int fail_count, String source, int last_score, String mode, String remark) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("sentence_id", sentence_id);
            object.put("english_text", english_text);
            object.put("fail_count", fail_count);
            object.put("source", source);
            object.put("last_score", last_score);
            object.put("mode", mode);
            object.put("remark", remark);
            EventReporter.instance().onEventWithParams("sentenceScore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOralEntrySuspendClick() {
        EventReporter.instance().onEvent("oralEntrySuspendClick");
    }

    public static void logPassPkPage(String bookId, String bookName, String textId, String textName, String source, String passOrPk) {
        // Forwards all six arguments unchanged to logPassPKPage.
        logPassPKPage(bookId, bookName, textId, textName, source, passOrPk);
    }

    /**
     * Reports spokenLessonsShown with the current lesson index and the lesson total as ints.
     */
    public static void onSpokenLessonsShown(String edition_id, String edition_name, int current, int lessons) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("current", current);
            object.put("lessons", lessons);
            EventReporter.instance().onEventWithParams("spokenLessonsShown", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onSpokenBookOpened(String volume) {
        try {
            JSONObject object = new JSONObject();
            object.put("volume", volume);
            EventReporter.instance().onEventWithParams("spokenBookOpened", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onBackClick() {
        EventReporter.instance().onEvent("backClick");
    }

    public static void onPkRecordClick() {
        EventReporter.instance().onEvent("pkRecordClick");
    }

    public static void onSpokenBillboardClick() {
        EventReporter.instance().onEvent("spokenBillboardClick");
    }

    public static void onSpokenPracticeClick() {
        EventReporter.instance().onEvent("spokenPracticeClick");
    }

    public static void onSpokenEmigratedClick() {
        EventReporter.instance().onEvent("spokenEmigratedClick");
    }

    public static void onSpokenPkClick() {
        EventReporter.instance().onEvent("spokenPkClick");
    }

    /**
     * Reports passPkPageDetail with the edition, the lesson, the mode and the opponent's uid and
     * name.
     */
    public static void logPassPkPageDetail(String edition_id, String edition_name, String lesson_id, String name, String source, String mode, String be_pk_uid, String be_pk_user_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("lesson_id", lesson_id);
            object.put("name", name);
            object.put("source", source);
            object.put("mode", mode);
            object.put("be_pk_uid", be_pk_uid);
            object.put("be_pk_user_name", be_pk_user_name);
            EventReporter.instance().onEventWithParams("passPkPageDetail", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticePkStartClick() {
        EventReporter.instance().onEvent("practicePkStartClick");
    }

    public static void logPracticePkWaitClick() {
        EventReporter.instance().onEvent("practicePkWaitClick");
    }

    public static void logPracticePkRemindPopup() {
        EventReporter.instance().onEvent("practicePkRemindPopup");
    }

    /**
     * Reports spokenPkSentenceEval with attempt_count where logSentenceScore has fail_count.
     */
    public static void logSpokenPkSentenceEval(String edition_id, String edition_name, String sentence_id, String english_text, int attempt_count, String source, int last_score, String mode, String remark) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("sentence_id", sentence_id);
            object.put("english_text", english_text);
            object.put("attempt_count", attempt_count);
            object.put("source", source);
            object.put("last_score", last_score);
            object.put("mode", mode);
            object.put("remark", remark);
            EventReporter.instance().onEventWithParams("spokenPkSentenceEval", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports settingClick with the setting's name.
     */
    public static void onSettingClick(String setting) {
        try {
            JSONObject object = new JSONObject();
            object.put("setting", setting);
            EventReporter.instance().onEventWithParams("settingClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEmigratedClick() {
        EventReporter.instance().onEvent("emigratedClick");
    }

    /**
     * Reports displayModeClick with the lesson and the display mode.
     */
    public static void onDisplayModeClick(String lesson_id, String lesson_name, String display_mode) {
        try {
            JSONObject object = new JSONObject();
            object.put("lesson_id", lesson_id);
            object.put("lesson_name", lesson_name);
            object.put("display_mode", display_mode);
            EventReporter.instance().onEventWithParams("displayModeClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onRecordTouch() {
        EventReporter.instance().onEvent("recordTouch");
    }

    /**
     * Reports practiceEnter with the edition and the lesson.
     */
    public static void onPracticeEnter(String edition_id, String edition_name, String lesson_id, String lesson_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("lesson_id", lesson_id);
            object.put("lesson_name", lesson_name);
            EventReporter.instance().onEventWithParams("practiceEnter", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sentence_id is a long here, written as a JSON number.
     */
    public static void onSentenceEvaluated(String edition_id, String edition_name, String lesson_id, String lesson_name, long sentence_id, String english_text, int retry_count, int last_score) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("lesson_id", lesson_id);
            object.put("lesson_name", lesson_name);
            object.put("sentence_id", sentence_id);
            object.put("english_text", english_text);
            object.put("retry_count", retry_count);
            object.put("last_score", last_score);
            EventReporter.instance().onEventWithParams("sentenceEvaluated", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports spokenLeaderBoardPage with the volume.
     */
    public static void logSpokenLeaderBoardPage(String volume) {
        try {
            JSONObject object = new JSONObject();
            object.put("volume", volume);
            EventReporter.instance().onEventWithParams("spokenLeaderBoardPage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSpokenRankingsReturnClick() {
        EventReporter.instance().onEvent("spokenRankingsReturnClick");
    }

    public static void logSpokenRankingsLikeClick() {
        EventReporter.instance().onEvent("spokenRankingsLikeClick");
    }

    public static void logSpokenRankingsPkClick() {
        EventReporter.instance().onEvent("spokenRankingsPkClick");
    }

    public static void logSpokenRankingsTotalClick() {
        EventReporter.instance().onEvent("spokenRankingsTotalClick");
    }

    public static void logRecommendedBooksChangeClick() {
        EventReporter.instance().onEvent("recommendedBooksChangeClick");
    }

    public static void logRecommendedBooksStartReadingClick() {
        EventReporter.instance().onEvent("recommendedBooksStartReadingClick");
    }

    /**
     * Reports bookClick with the source and the id.
     */
    public static void logBookClick(String source, String id) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("id", id);
            EventReporter.instance().onEventWithParams("bookClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logBookOpen(String id, String book_name, String cat_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            EventReporter.instance().onEventWithParams("bookOpen", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onBookMenuShow() {
        EventReporter.instance().onEvent("bookMenuShow");
    }

    public static void onBookMenuPreviewClick() {
        EventReporter.instance().onEvent("bookMenuPreviewClick");
    }

    /**
     * Reports bookMenuAction with the book and the action taken.
     */
    public static void onBookMenuAction(String id, String book_name, String cat_name, String action) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            object.put("action", action);
            EventReporter.instance().onEventWithParams("bookMenuAction", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onBookMenuReadClick() {
        EventReporter.instance().onEvent("bookMenuReadClick");
    }

    public static void onBookMenuQuizClick() {
        EventReporter.instance().onEvent("bookMenuQuizClick");
    }

    public static void onBookMenuBackClick() {
        EventReporter.instance().onEvent("bookMenuBackClick");
    }

    /**
     * score arrives as a string together with content_type.
     */
    public static void onSentenceScored(String id, String book_name, String cat_name, String sentence, String score, String content_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            object.put("sentence", sentence);
            object.put("score", score);
            object.put("content_type", content_type);
            EventReporter.instance().onEventWithParams("sentenceScored", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onExitKeepPlaying() {
        EventReporter.instance().onEvent("exitKeepPlaying");
    }

    public static void onExitStopPlaying() {
        EventReporter.instance().onEvent("exitStopPlaying");
    }

    public static void onBookReadEnter() {
        EventReporter.instance().onEvent("bookReadEnter");
    }

    public static void onFollowResultShown() {
        EventReporter.instance().onEvent("followResultShown");
    }

    public static void onFollowResultBack() {
        EventReporter.instance().onEvent("followResultBack");
    }

    /**
     * Reports resultDialogClick with the book, the page and the button name.
     */
    public static void onResultDialogClick(String id, String book_name, String cat_name, String page, String button_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            object.put("page", page);
            object.put("button_name", button_name);
            EventReporter.instance().onEventWithParams("resultDialogClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onFollowResultShare() {
        EventReporter.instance().onEvent("followResultShare");
    }

    public static void onReadResultShown() {
        EventReporter.instance().onEvent("readResultShown");
    }

    public static void onReadResultBack() {
        EventReporter.instance().onEvent("readResultBack");
    }

    public static void onReadResultFollow() {
        EventReporter.instance().onEvent("readResultFollow");
    }

    public static void reportNewTaskCoin() {
        EventReporter.instance().onEvent("newTaskCoin");
    }

    public static void logAiTeachAssistantDetailsWindowClick(String windowType, String buttonType) {
        // An alias that reports through logAITeachAssistantDetailsPopupClick.
        logAITeachAssistantDetailsPopupClick(windowType, buttonType);
    }

    public static void gradeSetShown() {
        EventReporter.instance().onEvent("gradeSetShown");
    }

    /**
     * Reports gradeSelected with m_grade_id as an int.
     */
    public static void gradeSelected(int m_grade_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("m_grade_id", m_grade_id);
            EventReporter.instance().onEventWithParams("gradeSelected", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackStoragePermissionGranted() {
        EventReporter.instance().onEvent("storagePermissionGranted");
    }

    public static void trackStoragePermissionDenied() {
        EventReporter.instance().onEvent("storagePermissionDenied");
    }

    public static void trackSmsLoginSubmit() {
        EventReporter.instance().onEvent("smsLoginSubmit");
    }

    public static void trackLoginHomeShow() {
        EventReporter.instance().onEvent("loginHomeShow");
    }

    public static void trackLoginPageCreate() {
        EventReporter.instance().onEvent("loginPageCreate");
    }

    public static void trackGetCodeClick() {
        EventReporter.instance().onEvent("getCodeClick");
    }

    public static void trackSwitchToPwdLogin() {
        EventReporter.instance().onEvent("switchToPwdLogin");
    }

    public static void trackLoginButtonClick() {
        EventReporter.instance().onEvent("loginButtonClick");
    }

    public static void trackSmsLoginClose() {
        EventReporter.instance().onEvent("smsLoginClose");
    }

    public static void trackAgreementChecked() {
        EventReporter.instance().onEvent("agreementChecked");
    }

    /**
     * Reports loginEntryClick with the login way.
     */
    public static void trackLoginEntryClick(String login_way) {
        try {
            JSONObject object = new JSONObject();
            object.put("login_way", login_way);
            EventReporter.instance().onEventWithParams("loginEntryClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPhoneLoginClick() {
        EventReporter.instance().onEvent("phoneLoginClick");
    }

    /**
     * The first argument is written under the single-letter key s.
     */
    public static void trackLoginFailure(String s, String login_fail_count, String login_mode_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("s", s);
            object.put("login_fail_count", login_fail_count);
            object.put("login_mode_name", login_mode_name);
            EventReporter.instance().onEventWithParams("loginFailure", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports loginSuccessWay with the login way.
     */
    public static void trackLoginSuccessWay(String login_way) {
        try {
            JSONObject object = new JSONObject();
            object.put("login_way", login_way);
            EventReporter.instance().onEventWithParams("loginSuccessWay", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports userId with the id as a string.
     */
    public static void trackUserId(String user_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("user_id", user_id);
            EventReporter.instance().onEventWithParams("userId", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports loginPageType with the page type.
     */
    public static void trackLoginPageType(String page_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("page_type", page_type);
            EventReporter.instance().onEventWithParams("loginPageType", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSmsLoginShow() {
        EventReporter.instance().onEvent("smsLoginShow");
    }

    public static void trackNormalSmsLoginShow() {
        EventReporter.instance().onEvent("normalSmsLoginShow");
    }

    public static void trackSmsLoginViewShown() {
        EventReporter.instance().onEvent("smsLoginViewShown");
    }

    /**
     * Reports loginTypeClick with the login type.
     */
    public static void trackLoginTypeClick(String login_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("login_type", login_type);
            EventReporter.instance().onEventWithParams("loginTypeClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackNotAgreeClick() {
        EventReporter.instance().onEvent("notAgreeClick");
    }

    public static void trackAgreeClick() {
        EventReporter.instance().onEvent("agreeClick");
    }

    /**
     * Reports medalDetail with the medal name.
     */
    public static void onMedalDetail(String medal_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("medal_name", medal_name);
            EventReporter.instance().onEventWithParams("medalDetail", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onMedalShare() {
        EventReporter.instance().onEvent("medalShare");
    }

    /**
     * Reports backgroundClick with the image id as a long.
     */
    public static void trackBackgroundClick(long image_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("image_id", image_id);
            EventReporter.instance().onEventWithParams("backgroundClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackBackgroundBackClick() {
        EventReporter.instance().onEvent("backgroundBackClick");
    }

    /**
     * Reports advertisementShow with the id, the title and the page name.
     */
    public static void logAdvertisementShow(String id, String title, String page_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("title", title);
            object.put("page_name", page_name);
            EventReporter.instance().onEventWithParams("advertisementShow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports medalDialogClick with the button name.
     */
    public static void onMedalDialogClick(String button_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("button_name", button_name);
            EventReporter.instance().onEventWithParams("medalDialogClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports medalPageSource with the source.
     */
    public static void onMedalPageSource(String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            EventReporter.instance().onEventWithParams("medalPageSource", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logJoinClassButtonClick() {
        EventReporter.instance().onEvent("joinClassButtonClick");
    }

    public static void logJoinClassFindClick() {
        EventReporter.instance().onEvent("joinClassFindClick");
    }

    public static void logHomePageFavoritesPage() {
        EventReporter.instance().onEvent("homePageFavoritesPage");
    }

    /**
     * Reports subjectEvent with the subject, the function name and the int position.
     */
    public static void trackSubjectEvent(String subject, String function_name, int position) {
        try {
            JSONObject object = new JSONObject();
            object.put("subject", subject);
            object.put("function_name", function_name);
            object.put("position", position);
            EventReporter.instance().onEventWithParams("subjectEvent", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the generic event page with the subject, the page name and the position.
     */
    public static void reportPage(String subject, String page_name, int position) {
        try {
            JSONObject object = new JSONObject();
            object.put("subject", subject);
            object.put("page_name", page_name);
            object.put("position", position);
            EventReporter.instance().onEventWithParams("page", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports aiUploadResult with the result text, an exit flag and the correct, unanswered and
     * wrong counts.
     */
    public static void reportAiUploadResult(String result_text, boolean exit_requested, int correct_count, int unanswered_count, int wrong_count) {
        try {
            JSONObject object = new JSONObject();
            object.put("result_text", result_text);
            object.put("exit_requested", exit_requested);
            object.put("correct_count", correct_count);
            object.put("unanswered_count", unanswered_count);
            object.put("wrong_count", wrong_count);
            EventReporter.instance().onEventWithParams("aiUploadResult", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports dictationWords with a single string_buffer value.
     */
    public static void logDictationWords(String string_buffer) {
        try {
            JSONObject object = new JSONObject();
            object.put("string_buffer", string_buffer);
            EventReporter.instance().onEventWithParams("dictationWords", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logSubmitDubbingNotificationPopup() {
        EventReporter.instance().onEvent("submitDubbingNotificationPopup");
    }

    public static void logSubmitDubbingBackHomeClick() {
        EventReporter.instance().onEvent("submitDubbingBackHomeClick");
    }

    public static void logSubmitDubbingShareClick() {
        EventReporter.instance().onEvent("submitDubbingShareClick");
    }

    public static void logNewUserBonusPopover() {
        EventReporter.instance().onEvent("newUserBonusPopover");
    }

    /**
     * Reports pkResult with the score, the lesson, the win flag and the opponent's name and id.
     */
    public static void logPkResult(String edition_id, String edition_name, int pk_score, String lesson_id, String lesson_name, boolean is_win, String be_pk_user_name, String be_pk_user_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("edition_id", edition_id);
            object.put("edition_name", edition_name);
            object.put("pk_score", pk_score);
            object.put("lesson_id", lesson_id);
            object.put("lesson_name", lesson_name);
            object.put("is_win", is_win);
            object.put("be_pk_user_name", be_pk_user_name);
            object.put("be_pk_user_id", be_pk_user_id);
            EventReporter.instance().onEventWithParams("pkResult", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPracticePkResultsReturnClick() {
        EventReporter.instance().onEvent("practicePkResultsReturnClick");
    }

    public static void logPkResultShareClick() {
        // Forwards to logPKResultShareClick, which uses onPageStart.
        logPKResultShareClick();
    }

    public static void logPracticePkResultsShareClick() {
        EventReporter.instance().onEvent("practicePkResultsShareClick");
    }

    public static void logPracticePkRestClick() {
        EventReporter.instance().onEvent("practicePkRestClick");
    }

    public static void logPracticePkResultsPage() {
        EventReporter.instance().onEvent("practicePkResultsPage");
    }

    /**
     * Reports wordRecordScore; score arrives as a string.
     */
    public static void trackWordRecordScore(String id, String book_name, String cat_name, String english_text, String score, String content_type) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            object.put("english_text", english_text);
            object.put("score", score);
            object.put("content_type", content_type);
            EventReporter.instance().onEventWithParams("wordRecordScore", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWordPreviewBackClick() {
        EventReporter.instance().onEvent("wordPreviewBackClick");
    }

    /**
     * Reports bookPageClose with the book's id, name and cat_name.
     */
    public static void trackBookPageClose(String id, String book_name, String cat_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            EventReporter.instance().onEventWithParams("bookPageClose", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWordPreviewShow() {
        EventReporter.instance().onEvent("wordPreviewShow");
    }

    public static void trackBookPageShow() {
        EventReporter.instance().onEvent("bookPageShow");
    }

    public static void trackWordPreviewResultShow() {
        EventReporter.instance().onEvent("wordPreviewResultShow");
    }

    public static void trackWordPreviewReadClick() {
        EventReporter.instance().onEvent("wordPreviewReadClick");
    }

    /**
     * Reports bookButtonClick with the book, the page and the button name.
     */
    public static void trackBookButtonClick(String id, String book_name, String cat_name, String page, String button_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("book_name", book_name);
            object.put("cat_name", cat_name);
            object.put("page", page);
            object.put("button_name", button_name);
            EventReporter.instance().onEventWithParams("bookButtonClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWordPreviewResultBackClick() {
        EventReporter.instance().onEvent("wordPreviewResultBackClick");
    }

    /**
     * Reports rawEvent with only the user id.
     */
    public static void logRawEvent(String user_id) {
        try {
            JSONObject object = new JSONObject();
            object.put("user_id", user_id);
            EventReporter.instance().onEventWithParams("rawEvent", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationNewTaskClick() {
        EventReporter.instance().onEvent("cancellationNewTaskClick");
    }

    /**
     * Reports pageShow with the page name.
     */
    public static void trackPageShow(String page_name) {
        try {
            JSONObject object = new JSONObject();
            object.put("page_name", page_name);
            EventReporter.instance().onEventWithParams("pageShow", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports nextClick with the page tag, whether a code was sent, and the error message.
     */
    public static void trackNextClick(String page_tag, boolean code_sent, String error_message) {
        try {
            JSONObject object = new JSONObject();
            object.put("page_tag", page_tag);
            object.put("code_sent", code_sent);
            object.put("error_message", error_message);
            EventReporter.instance().onEventWithParams("nextClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackResendCodeClick() {
        EventReporter.instance().onEvent("resendCodeClick");
    }

    /**
     * Reports addCollectWord with the English text.
     */
    public static void logAddCollectWord(String english_text) {
        try {
            JSONObject object = new JSONObject();
            object.put("english_text", english_text);
            EventReporter.instance().onEventWithParams("addCollectWord", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationApplyClick() {
        EventReporter.instance().onEvent("cancellationApplyClick");
    }

    public static void logCancellationThinkClick() {
        EventReporter.instance().onEvent("cancellationThinkClick");
    }

    /**
     * Shares registerSuccess with logRegisterSuccess but uses the key register_way.
     */
    public static void trackRegisterSuccess(String register_way) {
        try {
            JSONObject object = new JSONObject();
            object.put("register_way", register_way);
            EventReporter.instance().onEventWithParams("registerSuccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCancellationWriteoffClick() {
        EventReporter.instance().onEvent("cancellationWriteoffClick");
    }

    public static void logCancellationRethinkClick() {
        EventReporter.instance().onEvent("cancellationRethinkClick");
    }

    public static void logCancellationCaptchaClick() {
        EventReporter.instance().onEvent("cancellationCaptchaClick");
    }

    public static void logAiTeachAssistantReadClick(int bookId) {
        // An alias for logAITeachAssistantReadClick.
        logAITeachAssistantReadClick(bookId);
    }

    public static void logIntroductionBooksGoClick() {
        // An alias for logTeachingAssistantBooksGoClick.
        logTeachingAssistantBooksGoClick();
    }

    /** An event of the courseware module (PPTSensorsEntity), sent on to its log method. */
    public static void trackSensorsEvent(PPTSensorsEntity event) {
        // Hands the entity to dispatchCoursewareEvent, which drops it when it is null or has no
        // name.
        dispatchCoursewareEvent(event);
    }

    public static void onBookSave(PPTSensorsEntity event) {
        // Despite its name, this forwards to the same dispatcher, so only the entity's eventName
        // decides what is reported.
        dispatchCoursewareEvent(event);
    }

    /**
     * Reports globalReadBookClick with the book and is_vip as a string.
     */
    public static void logGlobalReadBookClick(String bookId, String bookName, String isVip) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("is_vip", isVip);
            EventReporter.instance().onEventWithParams("globalReadBookClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports previewClick with the module name and the member state.
     */
    public static void trackPreviewClick(String moduleName, String memberState) {
        try {
            JSONObject object = new JSONObject();
            object.put("module_name", moduleName);
            object.put("member_state", memberState);
            EventReporter.instance().onEventWithParams("previewClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports bookReadExit with the book, cat_name and the read mode.
     */
    public static void onBookReadExit(String bookId, String bookName, String catName, String readMode) {
        try {
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("book_name", bookName);
            object.put("cat_name", catName);
            object.put("read_mode", readMode);
            EventReporter.instance().onEventWithParams("bookReadExit", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The member type a pupil is about to pay for, and the pay way chosen. */
    public static void recordPayClick(String memberType, int payWay) {
        // Shares clickConfirmPay with logUserPeriodClicked but sends member_type and pay_way, with
        // no user or membership check.
        try {
            JSONObject object = new JSONObject();
            object.put("member_type", memberType);
            object.put("pay_way", payWay);
            EventReporter.instance().onEventWithParams("clickConfirmPay", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // What the server-side app reports (request 648) name: this run of the app, how and when it
    // started, and the page, source and module the pupil is on.
    private static final String SESSION_ID = java.util.UUID.randomUUID().toString();
    /**
     * Read once when the class initialises, in epoch milliseconds, so it fixes the time of first
     * use of this class in the process.
     */
    private static final long LAUNCH_TIME = System.currentTimeMillis();
    /**
     * Starts as icon. The fields below start as empty strings, so callers of the getters get ""
     * rather than null.
     */
    private static String launchSource = "icon";
    private static String pageName = "";
    private static String sourceName = "";
    private static String moduleName = "";
    private static String gradeLevel = "";

    /**
     * The id is a random UUID created once at class initialisation, so every call in one process
     * returns the same value.
     */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /**
     * Returns the current launch source, icon unless it has been changed.
     */
    public static String getLaunchSource() {
        return launchSource;
    }

    /**
     * Returns the stored class-initialisation time; it does not change during the process.
     */
    public static long getLaunchTime() {
        return LAUNCH_TIME;
    }

    /**
     * Returns the stored page name, "" at start.
     */
    public static String getPageName() {
        return pageName;
    }

    /**
     * Returns the stored source name, "" at start.
     */
    public static String getSourceName() {
        return sourceName;
    }

    /**
     * Returns the stored module name, "" at start.
     */
    public static String getModuleName() {
        return moduleName;
    }

    /** The grade level (e.g. 三年级上册) later reports of spoken practice carry. */
    public static void setGradeLevel(String level) {
        // Replaces the stored level; the last call wins, and a null argument stores null.
        gradeLevel = level;
    }

    // Events of the learning-note editor.

    public static void trackEditMode() {
        // The note editor's mode switches send bare onEvent calls without a try block.
        EventReporter.instance().onEvent("editMode");
    }

    public static void trackPreviewMode() {
        EventReporter.instance().onEvent("previewMode");
    }

    /**
     * Reports courseClick with no parameters.
     */
    public static void trackCourseClick() {
        EventReporter.instance().onEvent("courseClick");
    }

    /**
     * The top bar, toolbar and preview bar each report the tapped button name under button_name,
     * with their own event names.
     */
    public static void trackTopBarClick(String buttonName) {
        try {
            JSONObject object = new JSONObject();
            object.put("button_name", buttonName);
            EventReporter.instance().onEventWithParams("topBarClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackToolbarClick(String buttonName) {
        try {
            JSONObject object = new JSONObject();
            object.put("button_name", buttonName);
            EventReporter.instance().onEventWithParams("toolbarClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPreviewBarClick(String buttonName) {
        try {
            JSONObject object = new JSONObject();
            object.put("button_name", buttonName);
            EventReporter.instance().onEventWithParams("previewBarClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
