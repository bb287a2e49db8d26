/*
 * Runs the English study screens end to end under Robolectric against JSON files that the api rule
 * serves, then checks what each screen shows, which screen it starts next, and which request
 * bodies it posted. Each test first serves the replies it needs through serve or api.serve, then
 * starts a flow from a plain BaseActivity host or from the application, and follows nextStarted
 * from screen to screen. Network work finishes off the main thread, so tests either wait with
 * await or runUntil, or advance the paused main looper with idle and idleFor. The signed-in user,
 * the PK polling singleton and stored preferences are app-wide, so the @Before and @After hooks
 * reset the login and the polling around each test. Posted bodies are read back from files under
 * api.data(), which lets a test check request parameters after the call.
 */
package com.pelbelor.xxxx.aphone.english;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.media.SoundPool;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPracticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.time.Duration;

import apistub.ApiStandIn;
import com.liulishuo.filedownloader.services.FileDownloadService;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.english.activity.course.LWDuringActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWParentDuringActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchChineseResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordSettingActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyToolsSearchActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.SentenceDetailActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkResourceOpener;
import com.pelbelor.xxxx.aphone.english.activity.course.LWHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.ReadLessonActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import androidx.recyclerview.widget.RecyclerView;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WordsActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.util.CourseController;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.dialog.RecorderReadyDialog;
import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookCampaignActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.CourseSpokenEmigratedActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.VideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.util.JumpHelper;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.english.activity.training.EnglishTrainingActivity;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleDetailEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticlePreviewEN;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticleResultEN;
import com.pelbelor.xxxx.aphone.english.dao.ArticleSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenChallengeSelfActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.WatchQueActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenEmigratedActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenRankListActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkRecordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkResultDetailActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import org.junit.After;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenEmResultActicity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenChallengeSelfResultActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEmSentenceEntity;
import org.junit.Before;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.english.activity.study.CatalogHomeworkActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.HandwritingHomeworkActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.HandwritingResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.PKRobotActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.RobotPkEntity;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkItemHandler;
import java.io.File;
import java.nio.file.Files;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.util.PkPollingUtil;
import org.robolectric.android.controller.ActivityController;
import zhl.common.utils.PreferenceUtil;

/** The English study jobs on data the API stand-in serves: spoken practice, words, lessons, listen-and-write. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    /**
     * JUnit rule that serves the reply files and records posted bodies; each test gets a fresh
     * instance with its own data directory through api.data().
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /**
     * Robolectric's application for the current test, used for permissions, token storage,
     * preferences and starts made from a non-activity context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs user 7 in, a member of the period-2 books with 5 gold coins (500 in hundredths). */
    private void signInAsMember() {
        // The saved token carries user_id 7, which matches the user_id in the signed-in UserEntity
        // below, so requests and screens agree on who is signed in.
        TokenEntity token = new TokenEntity();
        token.access_token = "t7";
        token.user_id = 7;
        TokenManager.getInstance(app).saveToken(token);
        // Gold is parsed from the member info, and tests later mutate it through
        // getUserInfo().memberInfo.gold; for example, the PK test sets it to 100 to make the pupil
        // too poor.
        OwnApplicationLike.loginUser(new Gson().fromJson("{\"user_id\":7,\"real_name\":\"小明\",\"class_info\":{\"school_name\":\"一小\"},"
                + "\"memberInfo\":{\"gold\":500,\"member_info_list\":[{\"member_type\":20}]}}", UserEntity.class));
    }

    @After
    public void signOut() {
        // Runs after every test, including those that never signed in, so no user leaks into the
        // next test.
        OwnApplicationLike.loginOut(app);
    }

    /** The PK polling is app-wide: each test starts and leaves it fresh, whatever other screens left. */
    @Before
    @After
    public void dropPkPolling() {
        // Stops any timer the previous screens started before the singleton is discarded; clearing
        // the instance alone would leave that timer running.
        PkPollingUtil.getInstance().stopPolling();
        // Nulling the static forces the next getInstance() to build a fresh poller with no
        // held-back or paused state.
        PkPollingUtil.instance = null;
    }

    /**
     * Success-reply helper: opPath names the operation, and the file becomes opPath plus ".json".
     * Error replies bypass it and call api.serve with result false directly.
     */
    private void serve(String opPath, String data) throws Exception {
        // The data argument is spliced in raw, so it must already be JSON. For example, serve("x",
        // "null") writes {"result":true,"code":0,"msg":"","data":null}.
        api.serve(opPath + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    @Test
    public void aSpokenLessonOpensItsPracticeWhoseRecordingEndsAtTheEvaluationStandIn() throws Exception {
        // A single sentence for lesson 31, so the practice list is expected to hold exactly one
        // row.
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":1,\"lesson_id\":31,\"english_text\":\"Good morning，Tom.\","
                + "\"chinese_text\":\"早上好\",\"remark_text\":\"Good morning，Tom.\",\"standard_audio_id\":501}]");
        // A bare BaseActivity serves only as the starting context; nextStarted(host) then yields
        // the intent the loader started from it.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 31;
        lesson.name = "Hello";
        // The second argument 1 picks the practice screen, as the lesson_id extra and the
        // SpokenPracticeActivity built below show.
        new SpokenLessonLoader(host).startLesson(lesson, 1);
        Intent practice = nextStarted(host);
        assertEquals(31, practice.getIntExtra("lesson_id", 0));
        SpokenPracticeActivity screen = Robolectric.buildActivity(SpokenPracticeActivity.class, practice).setup().get();
        ListView list = screen.findViewById(R.id.lv_practice_container);
        assertEquals(1, list.getAdapter().getCount());
        String shown = texts(list.getAdapter().getView(0, null, list));
        // The served text has a full-width comma with no space after it, while the row is expected
        // to show an ASCII comma followed by a space. The assertion message prints the whole row
        // text if this fails.
        assertTrue(shown, shown.contains("Good morning, Tom."));
        // The recorder needs RECORD_AUDIO; without the grant the touch would not open the ready
        // dialog checked below.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = screen.findViewById(R.id.rv_recorder);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (5, 5) with equal down and event times is enough to start
        // recording; no ACTION_UP is sent.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the paused main clock by 400 ms so the recorder's posted work runs and the
        // ready dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog ready = ShadowDialog.getLatestDialog();
        // Captured into a local so the lambda below keeps checking this dialog even if a later one
        // appears.
        assertTrue(ready instanceof RecorderReadyDialog);
        // The evaluation stand-in ends the session with a connect error: the recorder goes back to idle.
        await(() -> !ready.isShowing() && record.isEnabled());
    }

    /** A sentence whose stored evaluation holds no lines shows its text in red, as an unscored one. */
    @Test
    public void aPracticeSentenceWhoseStoredEvaluationHasNoLinesShowsItsText() throws Exception {
        // last_yun_json is a JSON string nested inside JSON, hence the triple escaping; it decodes
        // to an evaluation whose lines array is empty.
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":47,\"lesson_id\":47,\"english_text\":\"Good morning.\","
                + "\"chinese_text\":\"早上好\",\"remark_text\":\"Good morning.\",\"last_yun_json\":\"{\\\"lines\\\":[]}\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 47;
        lesson.name = "Hello";
        new SpokenLessonLoader(host).startLesson(lesson, 1);
        // The test passes if building the row does not fail and the sentence text still shows
        // despite the empty evaluation.
        SpokenPracticeActivity screen = Robolectric.buildActivity(SpokenPracticeActivity.class, nextStarted(host)).setup().get();
        ListView list = screen.findViewById(R.id.lv_practice_container);
        String shown = texts(list.getAdapter().getView(0, null, list));
        assertTrue(shown, shown.contains("Good morning."));
    }

    @Test
    public void aWordsStepShowsTheServedWordsAfterARetryAndEndsInTheGuide() throws Exception {
        serve("course.study.getmoduleresourcesbymoduleid", "{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"catalog_id\":3,"
                + "\"gold\":3,\"content\":[{\"material_id\":5}]}");
        // The word list first fails with code 1, and the screen is expected to show the server's
        // msg in its tip view.
        api.serve("course.inner.getbookwordlist.json", "{\"result\":false,\"code\":1,\"msg\":\"单词还没准备好\",\"data\":null}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Only module_id, source and title are given here; source 1 routes to WordsActivity, and
        // the module's full resource comes from the getmoduleresourcesbymoduleid reply served
        // above.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":9,\"source\":1,\"title\":\"Words\"}", CourseResourceEntity.class));
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, nextStarted(host)).setup().get();
        TextView tip = words.findViewById(R.id.tv_tip);
        // Waits for the failed load's message, which also shows the request has completed before
        // the list is re-served.
        await(() -> "单词还没准备好".equals(tip.getText().toString()));
        // Each word gets an image URL on the same served host; the closing brace ends each word
        // object, so img is appended once per word.
        String img = ",\"image_url\":\"" + api.baseUrl() + "/w.png\"}";
        serve("course.inner.getbookwordlist", "[{\"id\":1,\"english_text\":\"apple\",\"chinese_text\":\"苹果\"" + img
                + ",{\"id\":2,\"english_text\":\"pear\",\"chinese_text\":\"梨\"" + img + "]");
        // The retry re-requests the word list, which is now served with two words.
        words.findViewById(R.id.tv_retry).performClick();
        ViewPager pager = words.findViewById(R.id.vp_words);
        // Two pages are expected, one per served word, with the first page showing the first word.
        await(() -> pager.getAdapter().getCount() == 2 && texts(pager).contains("apple"));
        // On the first of two words, next moves the pager to the second word rather than leaving
        // the screen.
        words.findViewById(R.id.bt_next).performClick();
        await(() -> texts(pager).contains("pear"));
        // Served before the last tap because next on the final word submits the study record, and
        // the guide is started only after that reply.
        serve("course.study.submitresourcesstudyrecord", "{\"gold\":3}");
        words.findViewById(R.id.bt_next).performClick();
        // The study record's reply ends the step by starting StudyGuideActivity.
        assertEquals(StudyGuideActivity.class.getName(), nextStarted(words).getComponent().getClassName());
    }

    /** A tap, then the main looper runs (clicks bound by ButterKnife take one tap a frame). */
    private static void click(View view) {
        // performClick alone only queues work on the paused main looper; idle() runs it so that
        // effects can be asserted right away.
        view.performClick();
        // Runs every task that is due now, without advancing the clock, so delayed posts stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the record button and lets the evaluation stand-in answer. */
    private static void record(View button) {
        // Static helpers have no field access, so the application is fetched from
        // RuntimeEnvironment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        long t = SystemClock.uptimeMillis();
        // Same lone ACTION_DOWN press at (5, 5) as in the first test.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // 400 ms of main-clock time lets the ready dialog appear before callers read
        // ShadowDialog.getLatestDialog().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void aReadingStepShowsTheLessonsSentenceAndKeepsNextShutWithoutAScore() throws Exception {
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":2,\"lesson_id\":32,\"english_text\":\"I like apples.\",\"chinese_text\":\"我喜欢苹果。\","
                + "\"remark_text\":\"I like apples.\",\"standard_audio_id\":502,\"standard_audio_url\":\"" + api.baseUrl() + "/s.mp3\"}]");
        // Gives the standard_audio_url a file to download; the test reads nothing from its 64
        // bytes.
        api.serve("s.mp3", new byte[64]);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // source 6 routes to ReadLessonActivity, and content's lesson_id 32 selects which
        // sentences are requested.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":9,\"source\":6,\"title\":\"Read\","
                + "\"content\":[{\"material_id\":5,\"lesson_id\":32}]}", CourseResourceEntity.class));
        ReadLessonActivity read = Robolectric.buildActivity(ReadLessonActivity.class, nextStarted(host)).setup().get();
        assertEquals("I like apples.", ((TextView) read.findViewById(R.id.tv_lesson_sentence)).getText().toString());
        View next = read.findViewById(R.id.bt_next);
        // Next starts disabled, since no sentence has a score yet.
        assertTrue(!next.isEnabled());
        record(read.findViewById(R.id.rv_recorder));
        TextView tip = read.findViewById(R.id.tv_mic_tip);
        // The tip returning to its idle text shows the recorder is back to idle after the
        // evaluation ended without a score.
        await(() -> "按住开始录音".equals(tip.getText().toString()));
        // Still disabled after the recording, because the evaluation returned no score.
        assertTrue(!next.isEnabled());
    }

    /** A reading step whose sentences fail to load offers a retry, which asks for the same lesson again. */
    @Test
    public void aReadingStepsRetryAsksForItsLessonAgain() throws Exception {
        // No getsentencedata reply is served, so the first load fails.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":9,\"source\":6,\"title\":\"Read\","
                + "\"content\":[{\"material_id\":5,\"lesson_id\":32}]}", CourseResourceEntity.class));
        // Waits for a dialog whose window text holds the retry question; the null check covers the
        // time before any dialog exists.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请求页面失败，是否重试"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The ".2.body" file is the second posted body for the operation, written by the retry;
        // posted() reads ".1.body" for the first.
        File retry = new File(api.data(), "posted/edu/oral.spokenmanager.getsentencedata.2.body");
        await(retry::isFile);
        // The retried request must carry the same lesson_id 32 as the content entry.
        assertTrue(new String(Files.readAllBytes(retry.toPath()), "UTF-8").contains("\"lesson_id\":32"));
    }

    /** Sentences that answer after the screen let its controller go open nothing. */
    @Test
    public void aReadingStepsSentencesAfterReleaseOpenNothing() throws Exception {
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":2,\"lesson_id\":32,\"english_text\":\"I like apples.\","
                + "\"remark_text\":\"I like apples.\",\"standard_audio_id\":502}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseController controller = new CourseController(host);
        controller.beginOperator(new Gson().fromJson("{\"module_id\":9,\"source\":6,\"title\":\"Read\","
                + "\"content\":[{\"material_id\":5,\"lesson_id\":32}]}", CourseResourceEntity.class));
        // Released right after starting, before the background sentence request can answer.
        controller.release();
        // Waits until the request body has been written, so the request was really made after the
        // release.
        posted("oral.spokenmanager.getsentencedata");
        // About 20 rounds of main-looper idling with 25 ms real sleeps give the reply time to
        // arrive and be handled on the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // No screen was started, so the controller ignored the late sentences.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void listenAndWriteListsTheBooksUnitsAndStartsADictationOfOne() throws Exception {
        // The word's audio_url points at a served file so the dictation can download and play it.
        String word = "{\"id\":1,\"english_text\":\"apple\",\"chinese_text\":\"苹果\",\"audio_url\":\"" + api.baseUrl() + "/a.mp3\"}";
        api.serve("a.mp3", new byte[64]);
        serve("course.study.getmotto", "{\"course_info\":[{\"course_catalog_list\":[{\"catalog_id\":1,\"catalog_en_text\":\"Unit 1\","
                + "\"word_count\":1,\"word_list\":[" + word + "]}]}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Opens the unit list for the English subject id.
        LWHomeActivity.start(host, SubjectEnum.ENGLISH.getSubjectId());
        LWHomeActivity home = Robolectric.buildActivity(LWHomeActivity.class, nextStarted(host)).setup().get();
        RecyclerView units = home.findViewById(R.id.rv_list);
        // One item is expected, matching the single catalog served in course_info.
        await(() -> units.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until measured and laid out; 480 x 800 exactly
        // gives it room for the row.
        units.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 480, 800);
        assertTrue(texts(units), texts(units).contains("Unit 1"));
        // The first tap on the multi-choose control turns on selection, so play with nothing
        // chosen is expected to toast instead of starting.
        click(home.findViewById(R.id.tv_multi_choose));
        click(home.findViewById(R.id.tv_play));
        // Asserted right after click(), since the toast is raised on the main looper that click()
        // idles.
        assertEquals("至少需要选择一个单元", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.tv_multi_choose));
        // After a second tap on the multi-choose control, a plain tap on the first row starts
        // LWStartActivity for that unit.
        units.getChildAt(0).performClick();
        LWStartActivity start = Robolectric.buildActivity(LWStartActivity.class, nextStarted(home)).setup().get();
        // The student start button opens LWDuringActivity.
        click(start.findViewById(R.id.ll_student_start));
        // Every media source reports 200 ms of duration, so the word's audio ends quickly in
        // main-clock time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        LWDuringActivity during = Robolectric.buildActivity(LWDuringActivity.class, nextStarted(start)).setup().get();
        // The sound pool is a private field, so reflection reaches it to tell its shadow that the
        // countdown sound loaded.
        Field pool = LWDuringActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        shadowOf((SoundPool) pool.get(during)).notifyResourceLoaded(R.raw.countdownmp3, true); // the device has loaded the countdown sound
        TextView current = during.findViewById(R.id.tv_current_num);
        // Up to 100 rounds of 200 ms main-clock time, or 20 s, with 10 ms real sleeps for the
        // download and player threads, until the current word number shows 1.
        for (int i = 0; i < 100 && !"1".contentEquals(current.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        // Repeats the check so that a timed-out loop fails here with both values shown.
        assertEquals("1", current.getText().toString());
        // With one word in total, next after the first word ends the dictation and opens the
        // result screen.
        click(during.findViewById(R.id.tv_next));
        LWResultActivity result = Robolectric.buildActivity(LWResultActivity.class, nextStarted(during)).setup().get();
        RecyclerView rows = result.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertTrue(texts(rows), texts(rows).contains("apple"));
        // The collect request is served as a failure, and the screen is expected to toast the
        // server's msg.
        api.serve("collect.dictation.addcollect.json", "{\"result\":false,\"code\":1,\"msg\":\"收藏失败\",\"data\":null}");
        rows.findViewById(R.id.tv_add_collect).performClick();
        // The collect request answers off the main thread, so the toast is awaited.
        await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theDictionaryShowsTheServedEnglishEntryAndClosesOnAnEmptyOne() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // An empty object as data means no word_info, which the screen treats as a failed load.
        serve("resource.dict.en.getenwordinfo", "{}");
        DictionarySearchEnglishResultActivity.start(host, "aple");
        DictionarySearchEnglishResultActivity empty = Robolectric.buildActivity(DictionarySearchEnglishResultActivity.class, nextStarted(host)).setup().get();
        // The empty entry finishes the screen itself.
        await(empty::isFinishing);
        // The toast comes from the screen, not from the served msg, which is empty here.
        assertEquals("数据加载失败，请重新进入该页面", ShadowToast.getTextOfLatestToast());

        // Note the field name senetenses, spelled as the screen parses it; the sentence below must
        // appear in the list.
        serve("resource.dict.en.getenwordinfo", "{\"word_info\":{\"id\":\"7\",\"word\":\"apple\",\"phonetics\":[{\"phone\":\"ˈæpl\"}],\"phrases\":[],\"oxford\":[],\"meanings\":[{\"pos\":\"n.\",\"meaning\":[\"苹果\"]}],"
                + "\"senetenses\":[{\"sentence\":\"I eat an apple.\",\"meaning\":\"我吃一个苹果。\"}]}}");
        DictionarySearchEnglishResultActivity.start(host, "apple");
        DictionarySearchEnglishResultActivity entry = Robolectric.buildActivity(DictionarySearchEnglishResultActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = entry.findViewById(R.id.search_recyclerView);
        await(() -> list.getAdapter() != null);
        // A 1600-high layout gives room for the meaning and the example rows to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals("apple", ((TextView) entry.findViewById(R.id.tv_search)).getText().toString());
        // Both the meaning and the example sentence come from the served word_info.
        assertTrue(texts(list), texts(list).contains("苹果") && texts(list).contains("I eat an apple."));
    }

    @Test
    public void theDictionaryShowsAServedChineseCharactersReadingsAndClosesOnNone() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // result is true but data is null, so the screen closes with the server's msg as its
        // toast.
        api.serve("resource.dict.cn.getcnwordinfo.json", "{\"result\":true,\"code\":0,\"msg\":\"没有这个字\",\"data\":null}");
        DictionarySearchChineseResultActivity.start(host, "乄");
        DictionarySearchChineseResultActivity none = Robolectric.buildActivity(DictionarySearchChineseResultActivity.class, nextStarted(host)).setup().get();
        await(none::isFinishing);
        // Unlike the English screen, the Chinese one shows the served msg.
        assertEquals("没有这个字", ShadowToast.getTextOfLatestToast());

        String lists = ",\"synonyms\":[],\"antonyms\":[],\"error_prone_word\":[],\"sentences\":[],\"related_words\":{\"start\":[],\"end\":[],\"idioms\":[]}}";
        // Two details entries give two pinyin readings; lists fills in the empty arrays each
        // detail carries and closes the detail object.
        serve("resource.dict.cn.getcnwordinfo", "{\"word_info\":{\"id\":\"3\",\"character\":\"长\",\"details\":[{\"pinyin\":[\"cháng\"],"
                + "\"meanings\":[{\"value\":\"两端的距离大\",\"example\":[]}]" + lists + ",{\"pinyin\":[\"zhǎng\"],\"meanings\":[{\"value\":\"生长\",\"example\":[]}]" + lists + "]}}");
        DictionarySearchChineseResultActivity.start(host, "长");
        DictionarySearchChineseResultActivity entry = Robolectric.buildActivity(DictionarySearchChineseResultActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = entry.findViewById(R.id.view_pager);
        await(() -> pages.getAdapter() != null);
        assertEquals("长", ((TextView) entry.findViewById(R.id.tv_search)).getText().toString());
        // One page per served detail, so two pages for two readings.
        assertEquals(2, pages.getAdapter().getCount());
        // Page titles are the pinyin, so page index 1 is the second reading.
        assertEquals("zhǎng", pages.getAdapter().getPageTitle(1));
        // Runs the pending adapter work before measuring, so the pages' views exist to be laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 1600);
        assertTrue(texts(pages), texts(pages).contains("两端的距离大"));
    }

    @Test
    public void theWordSettingsKeepTheChosenPlayCountForTheNextVisit() throws Exception {
        Intent intent = new Intent(app, WordSettingActivity.class); // as the word study screen opens it
        WordSettingActivity setting = Robolectric.buildActivity(WordSettingActivity.class, intent).setup().get();
        // Opens the play-count sheet as a DialogFragment.
        click(setting.findViewById(R.id.rl_play_times));
        // The sheet is the activity's first fragment; an unexpected fragment order would fail the
        // cast.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) setting.getSupportFragmentManager().getFragments().get(0);
        // Choosing three times closes the sheet and updates the paraphrase-time label.
        click(sheet.getDialog().findViewById(R.id.tv_time_three));
        assertEquals("3次", ((TextView) setting.findViewById(R.id.tv_paraphrase_time)).getText().toString());
        // A new activity from the same intent reads the choice back, so the value must have been
        // stored rather than kept only in the first screen.
        WordSettingActivity again = Robolectric.buildActivity(WordSettingActivity.class, intent).setup().get();
        assertEquals("3次", ((TextView) again.findViewById(R.id.tv_paraphrase_time)).getText().toString());
    }

    @Test
    public void aDoneReadingHomeworkOpensItsSentencesWithTheirScores() throws Exception {
        // The nested last_yun_json gives the sentence a line score of 87, which the detail list is
        // expected to show.
        serve("exercise.homeworkreport.gethomeworklessonreport", "[{\"user_sentence_data\":[{\"id\":1,\"english_text\":\"I like apples.\",\"chinese_text\":\"我喜欢苹果。\","
                + "\"last_yun_json\":\"{\\\"lines\\\":[{\\\"score\\\":87}]}\"}]}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // With a homework_id, a score of 80 and source 6, the opener starts
        // SentenceDetailActivity, a report, instead of the reading step.
        new HomeworkResourceOpener(host).open(new Gson().fromJson("{\"module_id\":9,\"homework_id\":4,\"catalog_id\":3,\"source\":6,\"score\":80,"
                + "\"title\":\"Read\",\"content\":[{\"lesson_id\":32}]}", CourseResourceEntity.class));
        SentenceDetailActivity detail = Robolectric.buildActivity(SentenceDetailActivity.class, nextStarted(host)).setup().get();
        // The title text from the resource, Read, is expected in the screen's root view text.
        assertTrue(texts(detail.findViewById(R.id.rl_title).getRootView()).contains("Read|"));
        RecyclerView list = detail.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The sentence text and its score of 87 both come from the report reply.
        assertTrue(texts(list), texts(list).contains("I like apples.") && texts(list).contains("87"));
    }

    @Test
    public void theStudyToolsSearchListsTheServedWordsForTheTypedText() throws Exception {
        // One matching word for the search reply, so one list item is expected.
        serve("course.inner.getstudytoolmaterial", "[{\"text_en\":\"apple\",\"text_cn\":\"苹果\",\"catalog_id\":1,\"material_id\":5}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StudyToolsSearchActivity.star(host);
        StudyToolsSearchActivity search = Robolectric.buildActivity(StudyToolsSearchActivity.class, nextStarted(host)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("app");
        // 800 ms of main-clock time lets any search the text change posts for later run before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The reply arrives off the main thread, so the item count is awaited.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(texts(list), texts(list).contains("apple") && texts(list).contains("苹果"));
    }

    @Test
    public void theUnitListShowsTheServedCatalogsAndOpensTheGuideOfOne() throws Exception {
        // lock 1 on the one catalog lets its row open the guide.
        serve("course.study.getmotto", "{\"course_info\":[{\"course_id\":1,\"title\":\"Book 1\",\"course_catalog_list\":[{\"catalog_id\":7,\"catalog_en_text\":\"Unit 1\",\"lock\":1}]}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UnitPartListActivity.start(host, 2);
        UnitPartListActivity units = Robolectric.buildActivity(UnitPartListActivity.class, nextStarted(host)).setup().get();
        ListView list = units.findViewById(R.id.zlv_units);
        // More than two items are expected because the adapter count includes the list's headers
        // as well as the unit rows.
        await(() -> list.getAdapter().getCount() > 2);
        assertTrue(texts(units.getWindow().getDecorView()), texts(units.getWindow().getDecorView()).contains("课前预习"));
        // Header views come first in the adapter, so the first unit row sits at index
        // getHeaderViewsCount().
        int first = list.getHeaderViewsCount();
        assertTrue(texts(list.getAdapter().getView(first, null, list)).contains("Unit 1"));
        // The clicked view may be null here; only the position selects the catalog.
        list.performItemClick(null, first, 0);
        assertEquals(StudyGuideActivity.class.getName(), nextStarted(units).getComponent().getClassName());
    }

    @Test
    public void theSpokenBookShowsTheServedLessonsAndItsPracticeOpensTheLesson() throws Exception {
        serve("oral.spokenmanager.getlessondata", "[{\"lesson_id\":33,\"name\":\"Hello\",\"lesson_no\":1}]");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":3,\"lesson_id\":33,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\",\"standard_audio_id\":501}]");
        // The spoken book screen needs these three permissions granted before it starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SpokenMainActivity.start(host);
        SpokenMainActivity spoken = Robolectric.buildActivity(SpokenMainActivity.class, nextStarted(host)).setup().get();
        ViewPager pager = spoken.findViewById(R.id.vp_spoken_list);
        // One page for the one served lesson, and the wait lasts until its practice button has
        // been inflated into the pager.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.findViewById(R.id.tv_oral_practice) != null);
        assertTrue(texts(pager), texts(pager).contains("Hello"));
        // The practice button on the page for lesson 33 opens SpokenPracticeActivity with that
        // lesson id.
        click(pager.findViewById(R.id.tv_oral_practice));
        Intent practice = nextStarted(spoken);
        assertEquals(SpokenPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(33, practice.getIntExtra("lesson_id", 0));
    }

    /** Taps the view under root that shows the text (dialogs here have buttons without ids). */
    private static void tap(View root, String text) {
        // Buttons are TextViews, so they match by text; contentEquals compares a String to any
        // CharSequence such as a Spanned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private String posted(String opPath) throws Exception {
        // Most operations post to the edu server; the other overload names the server, for example
        // resource or public.
        return posted("edu", opPath);
    }

    private String posted(String server, String opPath) throws Exception {
        // ".1.body" holds the first body posted for the operation.
        File f = new File(api.data(), "posted/" + server + "/" + opPath + ".1.body");
        // Waits for the request to be made, so callers can use posted() both as a wait and as a
        // read.
        await(f::isFile);
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void aPaperHandwritingHomeworkIsMarkedDoneAtTheServerAndADoneOneCannotBeAgain() throws Exception {
        // The submit replies with null data, which is still a success envelope.
        serve("exercise.shomework.submitnewhomeworkhandwrittenresult", "null");
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        item.homeworkId = 12;
        // A score of -1 opens the submit path; the same item with a score of 90 opens as done
        // below.
        item.score = -1;
        item.homeworkContent = "抄写第一单元单词三遍";
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HandwritingHomeworkActivity.start(host, item);
        HandwritingHomeworkActivity screen = Robolectric.buildActivity(HandwritingHomeworkActivity.class, nextStarted(host)).setup().get();
        assertEquals("抄写第一单元单词三遍", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        // Submitting first asks for confirmation in a dialog.
        click(screen.findViewById(R.id.btn_submit));
        // The confirm button has no id, so tap finds it by its text.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The posted body must carry the item's homework id, 12.
        assertTrue(posted("exercise.shomework.submitnewhomeworkhandwrittenresult").contains("\"homework_id\":12"));
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜你，手写作业已提交成功！"));

        // The same item object is reused; only its score changes.
        item.score = 90;
        HandwritingHomeworkActivity.start(host, item);
        HandwritingHomeworkActivity done = Robolectric.buildActivity(HandwritingHomeworkActivity.class, nextStarted(host)).setup().get();
        // A done item shows the completed title, and its submit button stays disabled.
        assertEquals("本次作业已完成", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(!done.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void aDoneWordWritingHomeworkShowsItsServedAnswersScoredByTheRightOnes() throws Exception {
        // if_right 1, 0 and 1 give 2 right and 1 wrong, as the result line below expects.
        serve("exercise.homeworkreport.gethomeworkwritewordreport", "[{\"word_id\":1,\"if_right\":1,\"user_answer\":\"apple\",\"word_content\":\"apple\"},"
                + "{\"word_id\":2,\"if_right\":0,\"user_answer\":\"paer\",\"word_content\":\"pear\"},{\"word_id\":3,\"if_right\":1,\"user_answer\":\"dog\",\"word_content\":\"dog\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        // dealType 4 routes to HandwritingResultActivity.
        item.dealType = 4;
        item.homeworkId = 12;
        item.score = 66;
        new HomeworkItemHandler().dealHomework(host, item, 0);
        HandwritingResultActivity result = Robolectric.buildActivity(HandwritingResultActivity.class, nextStarted(host)).setup().get();
        // Three seconds of main-clock time let the report load and the result screen's delayed UI
        // updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("66", ((TextView) result.findViewById(R.id.tv_score_num)).getText().toString());
        // The counts come from the three served rows, not from the item's score of 66.
        assertEquals("正确 2 个，错误 1 个", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        ListView words = result.findViewById(R.id.lv_words);
        // Row 1 is the wrong word, and its correct answer is shown.
        assertTrue(texts(words.getAdapter().getView(1, null, words)).contains("答案：pear"));
        assertTrue(!result.findViewById(R.id.btn_submit).isEnabled()); // a report, not a fresh run: nothing to submit

        // An empty report array is expected to give a data-error toast instead of a result screen.
        serve("exercise.homeworkreport.gethomeworkwritewordreport", "[]");
        new HomeworkItemHandler().dealHomework(host, item, 0);
        // The error toast is raised after the reply, so it is awaited.
        await(() -> "数据错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A done mouth-arithmetic item opens its result screen and leaves no loading dialog behind. */
    @Test
    public void aDoneMouthArithmeticHomeworkOpensItsResultWithoutALoadingDialogLeft() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        // dealType 11 is the mouth-arithmetic type; with a score of 90 it opens the result screen.
        item.dealType = 11;
        item.homeworkId = 12;
        item.score = 90;
        new HomeworkItemHandler().dealHomework(host, item, 0);
        // Runs the handler's posted work so the start and the dialog dismissal have both happened.
        shadowOf(Looper.getMainLooper()).idle();
        // The result screen is checked by its full class name.
        assertEquals("com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkMathResultActivity",
                nextStarted(host).getComponent().getClassName());
        // No ProgressDialogFragment may remain under its tag on the host once the result screen
        // has started.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG));
    }

    /** A scored recitation whose content list is empty tells the pupil the resource is being prepared. */
    @Test
    public void aScoredRecitationWithoutContentSaysTheResourceIsBeingPrepared() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // source 7 with an empty content array and a score of 80.
        new HomeworkResourceOpener(host).open(new Gson().fromJson("{\"module_id\":9,\"homework_id\":4,\"catalog_id\":3,\"source\":7,\"score\":80,"
                + "\"title\":\"Recite\",\"content\":[]}", CourseResourceEntity.class));
        // The toast is raised at once, with no request made, so no wait is needed.
        assertEquals("资源正在准备中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aRobotsPkChallengeAcceptedStartsThePkOfItsLesson() throws Exception {
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":4,\"lesson_id\":34,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\",\"standard_audio_id\":501}]");
        serve("oral.spokenmanager.getlessondatabyid", "{\"lesson_id\":34,\"name\":\"Hello\",\"star\":2}");
        // The PK reply carries pk_id 77 and an empty audio_url list.
        serve("oral.spokenmanager.lessonoralpk", "{\"pk_id\":77,\"be_pk_uid\":9,\"be_pk_user_name\":\"Tom\",\"audio_url\":[]}");
        RobotPkEntity pk = new RobotPkEntity();
        // be_pk_uid 9 and lesson_id 34 are expected in the PK request posted below.
        pk.be_pk_uid = 9;
        pk.be_pk_user_name = "Tom";
        pk.lesson_id = 34;
        PKRobotActivity.start(app, pk, false); // as the PK polling does once a challenge is waiting
        // PKRobotActivity was started from the application context, so nextStarted reads from app
        // rather than from an activity.
        PKRobotActivity robot = Robolectric.buildActivity(PKRobotActivity.class, nextStarted(app)).setup().get();
        // The tip begins with the rival's name, taken from be_pk_user_name.
        assertEquals("Tom向你发起PK挑战，是否接受？", ((TextView) robot.findViewById(R.id.tv_tip)).getText().toString());
        click(robot.findViewById(R.id.bt_confirm));
        Intent pkScreen = nextStarted(robot);
        assertEquals(SpokenPkActivity.class.getName(), pkScreen.getComponent().getClassName());
        assertEquals(34, ((LessonEntity) pkScreen.getSerializableExtra("levelEntity")).lesson_id);
        // Accepting finishes the challenge screen after starting the PK screen.
        assertTrue(robot.isFinishing());
        String asked = posted("oral.spokenmanager.lessonoralpk");
        // The check for "9" is loose and matches the rival's uid anywhere in the body.
        assertTrue(asked, asked.contains("\"lesson_id\":34") && asked.contains("9"));
    }

    @Test
    public void aCatalogHomeworkShowsItsServedChaptersAndTheRobotOpensTheFirst() throws Exception {
        // Two chapters with score -1, both undone: Words has an empty content list, and Read has
        // none.
        serve("exercise.homeworkreport.gethomeworkcatalogreport", "[{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"score\":-1,\"content\":[]},"
                + "{\"module_id\":10,\"source\":6,\"title\":\"Read\",\"score\":-1}]");
        serve("course.study.getmoduleresourcesbymoduleid", "{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"content\":[{\"material_id\":5}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        item.dealType = 1;
        item.homeworkId = 12;
        item.catalogId = 3;
        item.catalogEnName = "Unit 1";
        // dealType 1 routes to CatalogHomeworkActivity for catalog 3.
        new HomeworkItemHandler().dealHomework(host, item, 0);
        CatalogHomeworkActivity catalog = Robolectric.buildActivity(CatalogHomeworkActivity.class, nextStarted(host)).setup().get();
        ViewGroup chapters = catalog.findViewById(R.id.ll_guide);
        // One child per served chapter in the guide layout.
        await(() -> chapters.getChildCount() == 2);
        assertTrue(texts(chapters), texts(chapters).contains("Words") && texts(chapters).contains("Read"));
        // The title comes from the item's catalogEnName.
        assertEquals("Unit 1", ((TextView) catalog.findViewById(R.id.tv_title)).getText().toString());
        click(chapters.getChildAt(1).findViewById(R.id.iv_guide_chapter)); // not reached yet
        assertEquals("还没闯到这里哦，先闯前面的关卡吧！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // taps on chapters within a second count once
        click(chapters.getChildAt(0).findViewById(R.id.iv_guide_chapter));
        // Two seconds of main-clock time let the module load, through
        // getmoduleresourcesbymoduleid, and start the screen for source 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WordsActivity.class.getName(), nextStarted(catalog).getComponent().getClassName());
        // The catalog report request carries the homework id, 12.
        assertTrue(posted("exercise.homeworkreport.gethomeworkcatalogreport").contains("\"homework_id\":12"));
    }

    @Test
    public void theStudyGuideLetsTheNextChapterOpenKeepsLaterOnesShutAndItsBoxNamesTheUnfinishedOne() throws Exception {
        // Words is finished (get_gold 3), while Read and Talk are not (get_gold -1), so Read is
        // the next chapter to open and Talk stays shut.
        serve("course.study.getcatalogresourcesbox", "{\"box_status\":0,\"catalog_resource_list\":[{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"gold\":3,\"get_gold\":3},"
                + "{\"module_id\":10,\"source\":6,\"title\":\"Read\",\"gold\":3,\"get_gold\":-1,\"content\":[{\"material_id\":6,\"lesson_id\":35}]},"
                + "{\"module_id\":11,\"source\":6,\"title\":\"Talk\",\"gold\":3,\"get_gold\":-1}]}");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":5,\"lesson_id\":35,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\","
                + "\"standard_audio_id\":505,\"standard_audio_url\":\"" + api.baseUrl() + "/s.mp3\"}]");
        api.serve("s.mp3", new byte[64]);
        // unfinish_module 10 is Read's module_id, which is why the box dialog names Read.
        serve("course.study.submitopenbox", "{\"box_status\":0,\"unfinish_module\":10}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseCatalogEntity unit = new CourseCatalogEntity();
        unit.catalog_id = 7;
        unit.catalog_en_text = "Unit 1";
        StudyGuideActivity.start(host, unit); // as the unit list and the course catalog open it
        StudyGuideActivity guide = Robolectric.buildActivity(StudyGuideActivity.class, nextStarted(host)).setup().get();
        ViewGroup chapters = guide.findViewById(R.id.ll_guide);
        await(() -> chapters.getChildCount() == 3);
        assertTrue(texts(chapters), texts(chapters).contains("Words") && texts(chapters).contains("Talk"));
        // Index 2 is Talk, which lies past the next open chapter.
        click(chapters.getChildAt(2).findViewById(R.id.iv_guide_chapter));
        assertEquals("还没闯到这里哦，先闯前面的关卡吧！", ShadowToast.getTextOfLatestToast());
        // Opening the box posts submitopenbox, and its reply names the unfinished module in the
        // dialog.
        click(chapters.getChildAt(2).findViewById(R.id.iv_treasure_box));
        // The dialog is awaited because the box reply arrives off the main thread.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("【Read】关卡还没有达到获得奖励的标准"));
        Thread.sleep(1100); // taps on chapters within a second count once
        // Index 1 is Read, the first chapter not yet finished, and it opens.
        click(chapters.getChildAt(1).findViewById(R.id.iv_guide_chapter));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Read's content gives lesson 35, whose sentences start ReadLessonActivity.
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void aPkRecordOpensItsResultFromTheUsersSideAndItsSentenceScores() throws Exception {
        // The PK record screen belongs to user 7, whose uid appears as pk_uid in the history.
        signInAsMember();
        // pk_uid 7 with pk_type 1 marks a PK the user started; get_gold 500 is 5 coins.
        serve("oral.spokenmanager.getpkhistory", "{\"total_pk_count\":3,\"total_win\":\"2\",\"history_list\":[{\"pk_id\":77,\"pk_uid\":7,\"pk_type\":1,"
                + "\"pk_name\":\"Tom\",\"if_win\":1,\"get_gold\":500,\"period\":2,\"lesson_id\":34,\"lesson_name\":\"Hello\",\"unit_name\":\"Unit 1\"}]}");
        serve("oral.spokenmanager.getpkoraltestdata", "{\"pk_user_name\":\"小明\",\"be_pk_user_name\":\"Tom\",\"pk_score\":8750,\"be_pk_score\":8420,\"total_score\":8750,"
                + "\"if_win\":1,\"pk_get_gold\":500,\"be_pk_get_gold\":500,\"type\":1,\"period\":2,\"lesson_id\":34,\"en_text\":[\"Good morning.\"],"
                + "\"ch_text\":[\"早上好\"],\"sentence_score\":[87.9],\"word_score\":[[90,85]]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SpokenPkRecordActivity.start(host); // as the spoken book's PK record button does
        SpokenPkRecordActivity records = Robolectric.buildActivity(SpokenPkRecordActivity.class, nextStarted(host)).setup().get();
        ListView list = records.findViewById(R.id.pullable_list_view);
        // Footers are excluded: one summary row and one history row give 2.
        await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        // The summary row is built from total_pk_count 3 and total_win "2".
        assertTrue(texts(list.getAdapter().getView(0, null, list)), texts(list.getAdapter().getView(0, null, list)).contains("3 战 2 胜"));
        View row = list.getAdapter().getView(1, null, list);
        // get_gold 500 in hundredths shows as +5 on the row.
        assertTrue(texts(row), texts(row).contains("你挑战了Tom") && texts(row).contains("+5"));
        // The result button opens SpokenPkResultActivity with the row's pk_id.
        click(row.findViewById(R.id.tv_pk_result));
        Intent shown = nextStarted(records);
        assertEquals(77, shown.getIntExtra("pkResultId", 0));
        SpokenPkResultActivity result = Robolectric.buildActivity(SpokenPkResultActivity.class, shown).setup().get();
        TextView mine = result.findViewById(R.id.tv_result_coin);
        // if_win 1 with pk_get_gold 500 gives the user's side a win of 5.
        await(() -> "胜利 +5".contentEquals(mine.getText()));
        // 8750 in hundredths shows as 87, dropping the .5; the rival's 8420 shows as 84.
        assertEquals("87 分", ((TextView) result.findViewById(R.id.tv_user_score)).getText().toString());
        assertEquals("84 分", ((TextView) result.findViewById(R.id.tv_rival_score)).getText().toString());
        // The rival's side shows the loss of the same 5 coins.
        assertEquals("失败 -5", ((TextView) result.findViewById(R.id.tv_rival_coin)).getText().toString());
        click(result.findViewById(R.id.bt_pk_result));
        SpokenPkResultDetailActivity detail = Robolectric.buildActivity(SpokenPkResultDetailActivity.class, nextStarted(result)).setup().get();
        ListView sentences = detail.findViewById(R.id.lv_results);
        // Row 1 is the first sentence; sentence_score 87.9 must show as containing 87.
        String row1 = texts(sentences.getAdapter().getView(1, null, sentences));
        assertTrue(row1, row1.contains("Good morning.") && row1.contains("87") && row1.contains("早上好"));
    }

    @Test
    public void theRankListShowsTheServedBoardsKeepsABeatenRivalFromPkAndOpensAClassmatesClosedSpace() throws Exception {
        signInAsMember();
        // The first ranking request fails with code 1, and its msg is expected in the loading
        // view's tip.
        api.serve("oral.spokenmanager.getlessonoraltestranking.json", "{\"result\":false,\"code\":1,\"msg\":\"排行榜还没生成\",\"data\":null}");
        // board is served on retry: the user's own entry with score 8600, plus Tom at 9100 with
        // if_can_pk 0 and a pk_count of 1234.
        String board = "{\"uid\":7,\"user_name\":\"小明\",\"score\":8600,\"sort\":5,\"oral_test_id\":3,"
                + "\"audio_url\":[],\"audio_span_time\":[],\"rank_list\":[{\"uid\":9,\"user_name\":\"Tom\",\"score\":9100,\"sort\":1,\"if_can_pk\":0,"
                + "\"pk_count\":1234,\"lesson_id\":36,\"audio_url\":[],\"audio_span_time\":[]}]}";
        serve("personalspace.getgeneralinfo", "{\"real_name\":\"Tom\",\"province\":\"湖北\",\"city\":\"武汉\",\"others_visible\":0,\"study_days\":12}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 36;
        lesson.star = 2;
        SpokenRankListActivity.start(host, lesson); // as the spoken lesson's billboard does
        SpokenRankListActivity rank = Robolectric.buildActivity(SpokenRankListActivity.class, nextStarted(host)).setup().get();
        ViewPager boards = rank.findViewById(R.id.vp_billboard);
        // The loading view is the boards' parent's second child; it shows the tip and the retry
        // button.
        View loading = ((ViewGroup) boards.getParent()).getChildAt(1);
        TextView tip = loading.findViewById(R.id.tv_tip);
        await(() -> "排行榜还没生成".contentEquals(tip.getText()));
        serve("oral.spokenmanager.getlessonoraltestranking", board);
        // Retry asks for the ranking again, which is now served with the board.
        click(loading.findViewById(R.id.tv_retry));
        // Two pages are expected, and the second page's list must hold 2 rows before the first
        // page is read.
        await(() -> boards.getChildCount() == 2 && ((ListView) boards.getChildAt(1).findViewById(R.id.lv_list_view)).getAdapter().getCount() == 2);
        ListView week = boards.getChildAt(0).findViewById(R.id.lv_list_view);
        String me = texts(week.getAdapter().getView(0, null, week)), tom = texts(week.getAdapter().getView(1, null, week));
        assertTrue(me, me.contains("小明") && me.contains("86分"));
        // 9100 shows as 91分, and a pk_count of 1234 is expected to show as 1.2K.
        assertTrue(tom, tom.contains("Tom") && tom.contains("91分") && tom.contains("1.2K"));
        // if_can_pk 0 keeps Tom from being challenged, with a toast instead of a PK.
        click(week.getAdapter().getView(1, null, week).findViewById(R.id.tv_billboard_pk));
        assertEquals("对方今天已经输了10场，今天需要休战，找别人PK吧", ShadowToast.getTextOfLatestToast());
        // Position 1 is Tom's row; a row click opens his personal space.
        week.performItemClick(null, 1, 1);
        Intent space = nextStarted(rank);
        // The uid extra is a long, so the int 9 is widened for the comparison.
        assertEquals(9, space.getLongExtra("uid", 0));
        StudentInfoFragmentActivity info = Robolectric.buildActivity(StudentInfoFragmentActivity.class, space).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        await(() -> "Tom".contentEquals(name.getText()));
        // Province and city are expected joined with no separator.
        assertEquals("湖北武汉", ((TextView) info.findViewById(R.id.tv_class)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_secret).getVisibility()); // a classmate who keeps his dynamics to himself
    }

    @Test
    public void aRankListServedWithoutItsRanksShowsOnlyThePupilsOwnRow() throws Exception {
        signInAsMember();
        // The ranking first fails so that the boards are laid out before a reply arrives.
        api.serve("oral.spokenmanager.getlessonoraltestranking.json", "{\"result\":false,\"code\":1,\"msg\":\"排行榜还没生成\",\"data\":null}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 36;
        lesson.star = 2;
        SpokenRankListActivity.start(host, lesson);
        SpokenRankListActivity rank = Robolectric.buildActivity(SpokenRankListActivity.class, nextStarted(host)).setup().get();
        ViewPager boards = rank.findViewById(R.id.vp_billboard);
        View loading = ((ViewGroup) boards.getParent()).getChildAt(1);
        await(() -> "排行榜还没生成".contentEquals(((TextView) loading.findViewById(R.id.tv_tip)).getText()));
        serve("oral.spokenmanager.getlessonoraltestranking", "{\"uid\":7,\"user_name\":\"小明\",\"score\":8600,\"sort\":5,\"oral_test_id\":3,"
                + "\"audio_url\":[],\"audio_span_time\":[]}");
        click(loading.findViewById(R.id.tv_retry));
        // Without rank_list, the second page shows an empty tip in place of a list.
        await(() -> boards.getChildCount() == 2 && "暂无排行榜信息".contentEquals(((TextView) boards.getChildAt(1).findViewById(R.id.tv_tip)).getText()));
        shadowOf(Looper.getMainLooper()).idle();
        ListView week = boards.getChildAt(0).findViewById(R.id.lv_list_view);
        // With no ranks, the first page holds a single row, the pupil's own.
        assertEquals(1, week.getAdapter().getCount());
        assertTrue(texts(week.getAdapter().getView(0, null, week)).contains("小明"));
    }

    /** Once a row's audio has ended, the pupil's own play icon in the header plays the pupil's audio. */
    @Test
    public void theRankListsHeaderPlaysThePupilsAudioAfterARowsAudioEnded() throws Exception {
        signInAsMember();
        // Each media source reports 200 ms, so Tom's clip ends at once and the pupil's own clip
        // can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        api.serve("oral.spokenmanager.getlessonoraltestranking.json", "{\"result\":false,\"code\":1,\"msg\":\"排行榜还没生成\",\"data\":null}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 36;
        lesson.star = 2;
        SpokenRankListActivity.start(host, lesson);
        SpokenRankListActivity rank = Robolectric.buildActivity(SpokenRankListActivity.class, nextStarted(host)).setup().get();
        ViewPager boards = rank.findViewById(R.id.vp_billboard);
        View loading = ((ViewGroup) boards.getParent()).getChildAt(1);
        await(() -> "排行榜还没生成".contentEquals(((TextView) loading.findViewById(R.id.tv_tip)).getText())); // the boards are laid out before they are served
        serve("oral.spokenmanager.getlessonoraltestranking", "{\"uid\":7,\"user_name\":\"小明\",\"score\":8600,\"sort\":5,\"oral_test_id\":3,"
                + "\"audio_url\":[\"" + api.baseUrl() + "/me.mp3\"],\"audio_span_time\":[200],\"rank_list\":[{\"uid\":9,\"user_name\":\"Tom\",\"sort\":1,"
                + "\"audio_url\":[\"\"],\"audio_span_time\":[200]}]}");
        click(loading.findViewById(R.id.tv_retry));
        await(() -> boards.getChildCount() == 2 && ((ListView) boards.getChildAt(0).findViewById(R.id.lv_list_view)).getAdapter().getCount() == 2);
        ListView week = boards.getChildAt(0).findViewById(R.id.lv_list_view);
        click(week.getAdapter().getView(1, null, week).findViewById(R.id.ib_billboard_icon)); // Tom's audio, without a file, ends at once
        click(week.getAdapter().getView(0, null, week).findViewById(R.id.ib_billboard_icon));
        assertTrue(MediaPlayerController.getInstance().isPlaying());
        MediaPlayerController.getInstance().stop();
    }

    /** Lets the clock run (scrolls, countdowns on threads) until the condition holds. */
    private static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 100 ms main-clock time, or 30 s, each followed by 20 ms of real
        // sleep so background threads can progress.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Rechecks after the loop so that a timeout fails with a message rather than passing
        // silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A record press, the recorder's ready dialog, and the evaluation stand-in's error: the recorder is idle again. */
    private static void recordUntilTheStandInsError(View recorder) throws InterruptedException {
        // record grants the permission, presses, and advances the clock 400 ms.
        record(recorder);
        Dialog ready = ShadowDialog.getLatestDialog();
        assertTrue(ready instanceof RecorderReadyDialog);
        // Recording is over once the ready dialog has closed and the recorder is enabled again.
        await(() -> !ready.isShowing() && recorder.isEnabled());
    }

    @Test
    public void aSpokenLessonsPassAsksTheLoneSpeakerToRecordAndEndsAtTheEvaluationStandIn() throws Exception {
        // Two sentences for lesson 37, both with an avatar_url, shown as one speaker.
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":6,\"lesson_id\":37,\"english_text\":\"Good morning.\",\"remark_text\":\"Good morning.\","
                + "\"chinese_text\":\"早上好\",\"standard_audio_id\":501,\"avatar_url\":\"a\"},{\"sentence_id\":7,\"lesson_id\":37,\"english_text\":\"Hi.\","
                + "\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\",\"standard_audio_id\":501,\"avatar_url\":\"a\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 37;
        lesson.name = "Hello";
        // The lesson mode 2 starts SpokenEmigratedActivity, not the practice screen of mode 1.
        new SpokenLessonLoader(host).startLesson(lesson, 2); // the lesson's pass button
        Intent pass = nextStarted(host);
        assertEquals(SpokenEmigratedActivity.class.getName(), pass.getComponent().getClassName());
        SpokenEmigratedActivity screen = Robolectric.buildActivity(SpokenEmigratedActivity.class, pass).setup().get();
        ListView talk = screen.findViewById(R.id.lv_talk_item_container);
        assertEquals(4, talk.getAdapter().getCount()); // a spacer before and after the two sentences
        assertTrue(texts(talk.getAdapter().getView(1, null, talk)).contains("Good morning."));
        View recorder = screen.findViewById(R.id.rv_talk_recorder);
        runUntil(() -> recorder.getVisibility() == View.VISIBLE); // after the countdown the first sentence is the user's
        recordUntilTheStandInsError(recorder);
    }

    @Test
    public void aSpokenLessonsPassOpensOnSentencesServedWithoutAvatars() throws Exception {
        // The same two sentences as in the previous test but without avatar_url, which the pass
        // screen must still open on.
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":6,\"lesson_id\":37,\"english_text\":\"Good morning.\",\"remark_text\":\"Good morning.\","
                + "\"chinese_text\":\"早上好\",\"standard_audio_id\":501},{\"sentence_id\":7,\"lesson_id\":37,\"english_text\":\"Hi.\","
                + "\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\",\"standard_audio_id\":501}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 37;
        lesson.name = "Hello";
        new SpokenLessonLoader(host).startLesson(lesson, 2);
        SpokenEmigratedActivity screen = Robolectric.buildActivity(SpokenEmigratedActivity.class, nextStarted(host)).setup().get();
        ListView talk = screen.findViewById(R.id.lv_talk_item_container);
        assertTrue(texts(talk.getAdapter().getView(2, null, talk)).contains("Hi.")); // one speaker: both on the left
    }

    @Test
    public void aSpokenPkTakesItsTicketOrSendsAPoorPupilToEarnAndEndsAtTheEvaluationStandIn() throws Exception {
        signInAsMember();
        serve("config.common.getconfig", "{\"value\":\"200\"}"); // a PK costs 2 coins
        serve("oral.spokenmanager.getlessondatabyid", "{\"lesson_id\":38,\"name\":\"Hello\",\"star\":1}");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":8,\"lesson_id\":38,\"uid\":7,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\","
                + "\"standard_audio_id\":501,\"avatar_url\":\"a\"}]");
        serve("oral.spokenmanager.lessonoralpk", "{\"pk_id\":78,\"be_pk_uid\":19,\"be_pk_user_name\":\"Tom\",\"pk_content\":\"3胜\",\"be_pk_content\":\"5胜\","
                + "\"total_score\":8000,\"sentence_score\":[80],\"audio_span_times\":[200],\"audio_url\":[\"" + api.baseUrl() + "/tom8.mp3\"]}");
        api.serve("tom8.mp3", new byte[64]);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 38;
        lesson.star = 1;
        // 100 hundredths is 1 coin against the configured 200, or 2 coins, so the loader refuses
        // the PK.
        OwnApplicationLike.getUserInfo().memberInfo.gold = 100;
        new SpokenLessonLoader(host).startLesson(lesson, 3); // the lesson's PK button
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The coin counts in the toast come from gold 100 and the config value 200.
        assertEquals("您只有1个智慧币，PK需要2个智慧币，完成下列任务赚取智慧币吧！", ShadowToast.getTextOfLatestToast());
        // A pupil without enough coins is sent to CommonWebViewActivity to earn more.
        assertEquals(CommonWebViewActivity.class.getName(), nextStarted(host).getComponent().getClassName());

        OwnApplicationLike.getUserInfo().memberInfo.gold = 500;
        new SpokenLessonLoader(host).startLesson(lesson, 3);
        // The dialog is matched by its text, so a loading dialog shown earlier is not mistaken for
        // the confirmation.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("PK胜利方将赢得对方的2个智慧币")); // not the loading dialog
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm button is found by its text, as it has no id.
        tap(confirm, "我要PK");
        SpokenPkActivity pk = Robolectric.buildActivity(SpokenPkActivity.class, nextStarted(host)).setup().get();
        assertEquals(300, OwnApplicationLike.getUserInfo().memberInfo.gold); // the ticket is paid on entering
        TextView rival = pk.findViewById(R.id.tv_rival_name);
        // The rival's name comes from the lessonoralpk reply, which is awaited.
        runUntil(() -> "Tom".contentEquals(rival.getText()));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View recorder = pk.findViewById(R.id.rv_talk_recorder);
        runUntil(() -> recorder.getVisibility() == View.VISIBLE); // Tom's recording played, then the roles swap
        recordUntilTheStandInsError(recorder);
    }

    @Test
    public void aQuestionStepShowsTheServedQuestionsAndItsDoneReturnsTheGoldToTheGuide() throws Exception {
        signInAsMember(); // the gold earned goes to the signed-in pupil
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // from_study_guide true makes the step return to StudyGuideActivity; source 2 routes to
        // WatchQueActivity with two questions.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":12,\"source\":2,\"title\":\"Look and answer\",\"gold\":3,\"get_gold\":-1,"
                + "\"from_study_guide\":true,\"content\":[{\"material_content\":\"What colour is it?\"},{\"material_content\":\"Is it big?\"}]}", CourseResourceEntity.class));
        WatchQueActivity watch = Robolectric.buildActivity(WatchQueActivity.class, nextStarted(host)).setup().get();
        ViewPager questions = watch.findViewById(R.id.vp_ques);
        assertTrue(texts(questions), texts(questions).contains("What colour is it?"));
        View done = watch.findViewById(R.id.btn_next);
        assertTrue(done.getVisibility() != View.VISIBLE); // shown on the last question
        // Moving to the last of the two questions shows the done button.
        questions.setCurrentItem(1);
        assertEquals(View.VISIBLE, done.getVisibility());
        click(done); // the stand-in has no answer yet
        await(() -> "提交结果失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        serve("course.study.submitresourcesstudyrecord", "{\"gold\":3}");
        click(done);
        Intent guide = nextStarted(watch);
        assertEquals(StudyGuideActivity.class.getName(), guide.getComponent().getClassName());
        // get_gold on the returned resource is the gold of 3 from the study-record reply.
        assertEquals(3, ((CourseResourceEntity) guide.getSerializableExtra("RESOURCE")).get_gold);
        // The study record posts the step's module id, 12.
        assertTrue(posted("course.study.submitresourcesstudyrecord").contains("\"module_id\":12"));
    }

    @Test
    @Config(shadows = DeviceSleep.class) // its rows fade in from a thread that polls with SystemClock.sleep while the list scrolls
    public void aChallengeOfOnesOwnBestNeedsAPassedLessonPlaysTheBestThenRecordsAndSubmitsOnLeaving() throws Exception {
        signInAsMember();
        // star 0 marks the lesson as not passed, which blocks challenging one's own best.
        serve("oral.spokenmanager.getlessondatabyid", "{\"lesson_id\":39,\"name\":\"Hello\",\"star\":0}");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":9,\"lesson_id\":39,\"uid\":7,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\","
                + "\"standard_audio_id\":501,\"avatar_url\":\"a\"}]");
        // The best has a total score of 8000, one sentence scored 80, and one 200 ms recording to
        // play.
        serve("oral.spokenmanager.gethighestoralresult", "{\"total_score\":8000,\"sentence_score\":[80],\"audio_span_times\":[200],\"audio_url\":[\"" + api.baseUrl() + "/me9.mp3\"]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 39;
        new SpokenLessonLoader(host).startLesson(lesson, 4); // the rank list's challenge on one's own row
        // The refusal toast is raised after the lesson reply, so it is awaited.
        await(() -> "本关你还没有完成闯关，需要先完成闯关才能挑战哦".equals(ShadowToast.getTextOfLatestToast()));
        // Re-served with star 2, so the next attempt passes the check.
        serve("oral.spokenmanager.getlessondatabyid", "{\"lesson_id\":39,\"name\":\"Hello\",\"star\":2}");
        api.serve("me9.mp3", new byte[64]);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // the pupil taps his way here
        // Same mode 4 as the refused attempt, now on a passed lesson.
        new SpokenLessonLoader(host).startLesson(lesson, 4);
        ActivityController<SpokenChallengeSelfActivity> screen = Robolectric.buildActivity(SpokenChallengeSelfActivity.class, nextStarted(host)).setup();
        SpokenChallengeSelfActivity challenge = screen.get();
        assertEquals("80", ((TextView) challenge.findViewById(R.id.tv_rival_record)).getText().toString()); // the best to beat
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View recorder = challenge.findViewById(R.id.rv_talk_recorder);
        runUntil(() -> recorder.getVisibility() == View.VISIBLE); // the best's recording played, then the roles swap
        recordUntilTheStandInsError(recorder);
        serve("oral.spokenmanager.submitwholeoraltest", "null");
        screen.pause().stop(); // leaving submits what was scored
        // Stopping the screen posts the whole oral test for lesson 39.
        assertTrue(posted("oral.spokenmanager.submitwholeoraltest").contains("\"lesson_id\":39"));
        // After the submit the challenge result screen is started.
        assertEquals(SpokenChallengeSelfResultActivity.class.getName(), nextStarted(challenge).getComponent().getClassName());
    }

    @Test
    public void aRecitingStepPreviewsTheServedSentencesThenListsThemToReciteWithTheirWordsHidden() throws Exception {
        // Two sentences for the preview, so the count shows 2 of 2.
        serve("exercise.thomework.getlessonsentencelist", "[{\"id\":1,\"english_text\":\"I am Tom.\",\"chinese_text\":\"我是汤姆。\"},"
                + "{\"id\":2,\"english_text\":\"I like cats.\",\"chinese_text\":\"我喜欢猫。\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // source 7 with a homework_id opens the recitation preview for lesson 40.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":13,\"source\":7,\"title\":\"Recite\",\"homework_id\":4,"
                + "\"content\":[{\"lesson_id\":40,\"read_count\":0}]}", CourseResourceEntity.class));
        ReciteArticlePreviewEN preview = Robolectric.buildActivity(ReciteArticlePreviewEN.class, nextStarted(host)).setup().get();
        RecyclerView list = preview.findViewById(R.id.preview_recycler_view);
        await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The preview list shows the first sentence, the count and the instruction line.
        assertTrue(texts(list), texts(list).contains("I am Tom.") && texts(list).contains("2/2") && texts(list).contains("您需背诵以下内容"));
        click(preview.findViewById(R.id.preview_go));
        Intent recite = nextStarted(preview);
        assertEquals(1, ((ReadTextEntity) recite.getSerializableExtra("INPUT_TYPE")).read_count); // a count of 0 reads once
        ReciteArticleDetailEN detail = Robolectric.buildActivity(ReciteArticleDetailEN.class, recite).setup().get();
        RecyclerView sentences = detail.findViewById(R.id.detail_recyclerView);
        await(() -> sentences.getAdapter() != null);
        sentences.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        sentences.layout(0, 0, 480, 1600);
        assertTrue(texts(sentences), texts(sentences).contains("_ __ ___.") && texts(sentences).contains("1/2")); // the words to recite are hidden
    }

    @Test
    public void aTrainingListsTheServedUnitsOpensItsFirstUnfinishedModuleAndKeepsLaterOnesShut() throws Exception {
        // The first unit has three modules: 21 done (study_status 2), then 22 and 23 not started.
        serve("course.study.getcoursecatalogresource", "[{\"course_catalog_list\":[{\"lock\":1,\"catalog_zh_text\":\"第一单元\",\"module_list\":["
                + "{\"module_id\":21,\"title\":\"听一听\",\"study_status\":2},{\"module_id\":22,\"title\":\"答一答\",\"study_status\":0},"
                + "{\"module_id\":23,\"title\":\"说一说\",\"study_status\":0}]}]}]");
        // Module 22's resource has source 2, so opening it starts WatchQueActivity.
        serve("course.study.getmoduleresourcesbymoduleid", "{\"module_id\":22,\"source\":2,\"title\":\"答一答\",\"content\":[{\"material_content\":\"Where is Tom?\"}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        EnglishTrainingActivity.show(host, EnglishTrainingActivity.TYPE_LISTEN, 3, 1); // as the home jump 122 opens it
        EnglishTrainingActivity training = Robolectric.buildActivity(EnglishTrainingActivity.class, nextStarted(host)).setup().get();
        RecyclerView units = training.findViewById(R.id.recyclerview_training);
        await(() -> ((BaseQuickAdapter<?, ?>) units.getAdapter()).getData().size() == 1); // its empty view is an item before the answer
        units.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 1600, 800);
        // The unit row shows its name and its module titles.
        assertTrue(texts(units), texts(units).contains("第一单元") && texts(units).contains("答一答"));
        // tl_three is module 23, which lies after an unfinished module and is refused with a
        // toast.
        click(units.findViewById(R.id.tl_three));
        assertEquals("还有题目未完成", ShadowToast.getTextOfLatestToast());
        // tl_two is module 22, the first unfinished one, so it opens.
        click(units.findViewById(R.id.tl_two));
        assertEquals(WatchQueActivity.class.getName(), nextStarted(training).getComponent().getClassName());

        click(training.findViewById(R.id.tv_training_grade)); // another grade and volume for the list
        Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView grades = choice.findViewById(R.id.grade_recyclerView);
        grades.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grades.layout(0, 0, 600, 200);
        // Zero-based position 4 in the grade list is expected to set the fifth grade's name.
        grades.getLayoutManager().findViewByPosition(4).performClick();
        choice.findViewById(R.id.tv_commit).performClick();
        // After commit the label shows the name Constants gives for grade 5.
        assertEquals(Constants.getGradeName(5), ((TextView) training.findViewById(R.id.tv_training_grade)).getText().toString());
    }

    @Test
    public void theSyncPracticeAndTheTutorReportJumpsOpenTheirPagesForEnglish() throws Exception {
        signInAsMember();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JumpOpEntity practice = new JumpOpEntity();
        // op_type 74 is expected to open CommonWebViewActivity on the sync practice page.
        practice.op_type = 74;
        JumpHelper.jumpByOpType(host, practice, false);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, nextStarted(host)).create().get(); // before onResume's script call
        String url = ((ProgressWebView) page.findViewById(R.id.web_view)).getUrl();
        // user_id=7 comes from the signed-in user.
        assertTrue(url, url.contains("/practice/sync?subject_id=" + SubjectEnum.ENGLISH.getSubjectId()) && url.contains("user_id=7"));
        JumpOpEntity report = new JumpOpEntity();
        // op_type 75 is expected to open WebViewActivity on the tutor report.
        report.op_type = 75;
        JumpHelper.jumpByOpType(host, report, false);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextStarted(host)).create().get();
        String reportUrl = ((ProgressWebView) web.findViewById(R.id.web_view)).getUrl();
        // Both pages carry the English subject id in their URL.
        assertTrue(reportUrl, reportUrl.contains("/report/tutor") && reportUrl.contains("subject_id=" + SubjectEnum.ENGLISH.getSubjectId()));
    }

    @Test
    public void aVideoStepDownloadsTheServedVideoAndOnlyAfterItEndsSubmitsForTheGold() throws Exception {
        signInAsMember();
        // 256 bytes served so the video download can complete.
        api.serve("v41.mp4", new byte[256]);
        serve("course.study.submitresourcesstudyrecord", "{\"gold\":2}");
        // A 300 ms duration lets playback end soon in main-clock time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":14,\"source\":3,\"title\":\"Watch\",\"gold\":2,\"get_gold\":-1,"
                + "\"content\":[{\"video_id\":41,\"video_url\":\"" + api.baseUrl() + "/v41.mp4\",\"remark\":\"A song\"}]}", CourseResourceEntity.class));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, nextStarted(host)).setup().get();
        View next = video.findViewById(R.id.btn_continue);
        // The continue button is hidden until the video ends.
        assertTrue(next.getVisibility() != View.VISIBLE);
        click(next); // not before the end
        shadowOf(Looper.getMainLooper()).idle();
        // No study record may be posted before the end; ".1.body" would be the first posted body.
        assertTrue(!new File(api.data(), "posted/edu/course.study.submitresourcesstudyrecord.1.body").exists());
        // The button appears once the download and the 300 ms playback have finished.
        runUntil(() -> next.getVisibility() == View.VISIBLE);
        click(next);
        Intent guide = nextStarted(video);
        // get_gold carries the served gold of 2 back to the guide.
        assertEquals(2, ((CourseResourceEntity) guide.getSerializableExtra("RESOURCE")).get_gold);
    }

    @Test
    public void aCourseDialogueStepDownloadsItsSentencesAndEndsAtTheEvaluationStandIn() throws Exception {
        // One sentence with its audio URL served, so the step can download it.
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":10,\"lesson_id\":42,\"english_text\":\"How are you?\",\"remark_text\":\"How are you?\","
                + "\"chinese_text\":\"你好吗\",\"standard_audio_id\":510,\"avatar_url\":\"a\",\"standard_audio_url\":\"" + api.baseUrl() + "/s10.mp3\"}]");
        api.serve("s10.mp3", new byte[64]);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // source 5 routes to CourseSpokenEmigratedActivity for lesson 42.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":15,\"source\":5,\"title\":\"Talk\",\"content\":[{\"material_id\":7,\"lesson_id\":42}]}",
                CourseResourceEntity.class));
        Intent talk = nextStarted(host);
        assertEquals(CourseSpokenEmigratedActivity.class.getName(), talk.getComponent().getClassName());
        CourseSpokenEmigratedActivity screen = Robolectric.buildActivity(CourseSpokenEmigratedActivity.class, talk).setup().get();
        ListView rows = screen.findViewById(R.id.lv_talk_item_container);
        // Row 1 holds the first sentence, after a leading spacer row.
        assertTrue(texts(rows.getAdapter().getView(1, null, rows)).contains("How are you?"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View recorder = screen.findViewById(R.id.rv_talk_recorder);
        // The recorder shows once it is the user's turn.
        runUntil(() -> recorder.getVisibility() == View.VISIBLE);
        recordUntilTheStandInsError(recorder);
    }

    @Test
    public void theTextbookListeningFindsTheServedBookAsksForItsUnitsAndCyclesItsSpeeds() throws Exception {
        // Null book info makes the screen toast that no book information was found.
        serve("resource.book.getsimplebookinfo", "null");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReadBookCampaignActivity.start(host, 3, 1, 0, 76, 2); // as the teaching aid's listening jump opens it
        Intent listen = nextStarted(host);
        // The first screen is built only to trigger the failing request.
        Robolectric.buildActivity(ReadBookCampaignActivity.class, listen).setup();
        await(() -> "未获取到书本信息".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen from the same intent now finds book 55.
        serve("resource.book.getsimplebookinfo", "{\"id\":55}");
        serve("resource.book.getbookcatalogbybookid", "[{\"id\":1,\"content\":\"Unit 1\",\"has_questions\":0}]");
        ReadBookCampaignActivity book = Robolectric.buildActivity(ReadBookCampaignActivity.class, listen).setup().get();
        // The catalog request goes to the resource server and carries book_id 55.
        assertTrue(posted("resource", "resource.book.getbookcatalogbybookid").contains("\"book_id\":55"));
        TextView speed = book.findViewById(R.id.tv_speed_tingli);
        // Each tap moves the speed one step, and three taps return to normal.
        for (String next : new String[]{"慢速", "快速", "正常"}) {
            click(speed);
            assertEquals(next, speed.getText().toString());
        }
    }

    @Test
    public void theTextbookListeningGoesOnToTheNextPageWithThatPagesOwnSegments() throws Exception {
        serve("resource.book.getsimplebookinfo", "{\"id\":55}");
        serve("resource.book.getbookcatalogbybookid", "[{\"id\":1,\"content\":\"Unit 1\",\"has_questions\":1}]");
        String q1 = api.baseUrl() + "/q1.mp3"; // not served: played as streamed
        // Page 1 has 2 segments over seconds 0 to 3, and page 2 has 3 segments ending at second
        // 20.
        serve("resource.book.getbookpageimgquestionsbycatalog", "[{\"id\":1,\"image_url\":\"\",\"audio_url\":\"" + q1 + "\","
                + "\"sub_questions\":[{\"audio_begin\":0,\"audio_end\":1},{\"audio_begin\":2,\"audio_end\":3}]},"
                + "{\"id\":2,\"image_url\":\"\",\"audio_url\":\"" + api.baseUrl() + "/q2.mp3\",\"sub_questions\":[{\"audio_begin\":0,\"audio_end\":3},"
                + "{\"audio_begin\":4,\"audio_end\":7},{\"audio_begin\":8,\"audio_end\":20}]}]");
        // q1 reports 2000 ms, so page 1 ends fast, and every other source reports 20000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(org.robolectric.shadows.util.DataSource.toDataSource(q1)) ? 2000 : 20000, 0));
        // Sets up the downloader's service inside the test process.
        FileDownloadService.SeparateProcessService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Makes bindService to that component return the in-process binder, so downloads work
        // without a separate process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // A device's player answers 0 when asked its duration before it has a source; Robolectric's fails.
        com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager.getInstance().player.setDataSource(q1);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReadBookCampaignActivity.start(host, 3, 1, 0, 76, 2);
        ReadBookCampaignActivity book = Robolectric.buildActivity(ReadBookCampaignActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = book.findViewById(R.id.vp_container);
        ViewGroup segments = book.findViewById(R.id.ll_audio_bts);
        // Two pages; segments holds the whole-play button plus one button per segment, so 3 for
        // page 1.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && segments.getChildCount() == 3);
        click(segments.getChildAt(0)); // the whole play of page 1, which has 2 segments
        // When q1's 2000 ms end, the screen moves on to page 2, whose 3 segments make 4 buttons.
        runUntil(() -> pages.getCurrentItem() == 1 && segments.getChildCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500)); // second 8 of page 2 begins its third segment
        // Child 0 is the whole-play button, so child 3 is page 2's third segment, which begins at
        // second 8.
        assertTrue(segments.getChildAt(3).isSelected());
        // Tapping the whole-play button again while it plays must not fail.
        click(segments.getChildAt(0));
    }

    @Test
    public void aScreenChangePollsForARobotPkAndOpensItsChallengeUnlessAPkPageHoldsItBack() throws Exception {
        signInAsMember();
        PreferenceUtil.putInt(app, "KEY_POLING_OK_TIME", 0); // the first poll's delay in seconds
        // The poll's reply names rival 9 on lesson 34.
        serve("oral.spokenmanager.getoralpkuser", "{\"be_pk_uid\":9,\"be_pk_user_name\":\"Tom\",\"lesson_id\":34}");
        // The home screen is kept as a controller so it can be paused and stopped later.
        ActivityController<BaseStatisticsActivity> home = Robolectric.buildActivity(BaseStatisticsActivity.class).setup();
        Robolectric.buildActivity(BaseStatisticsActivity.class).setup(); // a second screen comes in front
        // Stopping a screen while another is in front starts the PK poll.
        home.pause().stop();
        // The challenge is started from the application context.
        Intent robot = nextStarted(app);
        assertEquals(PKRobotActivity.class.getName(), robot.getComponent().getClassName());
        // The intent's PK_ENTITY carries the rival from the poll reply.
        assertEquals(9, ((RobotPkEntity) robot.getSerializableExtra("PK_ENTITY")).be_pk_uid);
        PkPollingUtil poll = PkPollingUtil.getInstance();
        // While a PK page is open, a found challenge is held back.
        poll.setInPkPage(true);
        poll.reset(); // as the answered challenge does: the next poll finds one while a PK page is open
        // A null pollTimer is taken as the sign that the poll has run.
        await(() -> poll.pollTimer == null);
        // Nothing opens while the PK page holds the challenge back.
        assertNull(shadowOf(app).getNextStartedActivity());
        poll.setInPkPage(false);
        // Five minutes of main-clock time let the held challenge or the next poll open the
        // challenge screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Once the PK page is closed, the challenge opens.
        assertEquals(PKRobotActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    /** A page that holds PKs back, opened as a PK page closes, keeps holding a found robot PK until it closes too. */
    @Test
    public void aRobotPkFoundAfterAPkPageClosesWaitsForTheHoldingPageOpenedOnTopOfIt() throws Exception {
        signInAsMember();
        PreferenceUtil.putInt(app, "KEY_POLING_OK_TIME", 0);
        serve("oral.spokenmanager.getoralpkuser", "{\"be_pk_uid\":9,\"be_pk_user_name\":\"Tom\",\"lesson_id\":34}");
        PkPollingUtil poll = PkPollingUtil.getInstance();
        // Entering and leaving a PK page with a pause set between them leaves only the pause in
        // effect.
        poll.setInPkPage(true);
        poll.setPaused(true); // the reading page starts before the PK page it replaces is destroyed
        poll.setInPkPage(false);
        // Same screen change as above, to start the poll.
        ActivityController<BaseStatisticsActivity> home = Robolectric.buildActivity(BaseStatisticsActivity.class).setup();
        Robolectric.buildActivity(BaseStatisticsActivity.class).setup();
        home.pause().stop();
        // Waits for the poll to finish before advancing the clock.
        await(() -> poll.pollTimer == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Still paused, so nothing opens even after five minutes.
        assertNull(shadowOf(app).getNextStartedActivity());
        poll.setPaused(false);
        // Clearing the pause lets the held challenge open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(PKRobotActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void aScoredPassShowsItsScoresOnTheResultPageWhoseShareAsksForTheShareText() throws Exception {
        signInAsMember();
        // One sentence of lesson 43 belonging to uid 7.
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":11,\"lesson_id\":43,\"uid\":7,\"english_text\":\"Good morning.\",\"remark_text\":\"Good morning.\","
                + "\"chinese_text\":\"早上好\",\"standard_audio_id\":501,\"avatar_url\":\"a\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 43;
        // lesson.uid 7 matches the signed-in user.
        lesson.uid = 7;
        lesson.name = "Hello";
        LessonDao.getInstance().replaceLessons(java.util.Collections.singletonList(lesson), 3, 1, 0, 0); // the lesson list the main screen cached
        new SpokenLessonLoader(host).startLesson(lesson, 2);
        assertEquals(SpokenEmigratedActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        LessonResultEntity result = new LessonResultEntity(); // as the pass builds it after its last sentence
        result.lesson_id = 43;
        result.uid = 7;
        // last_score 9000 in hundredths shows as 90 in the header.
        result.last_score = 9000;
        result.share_id = 5;
        LessonEmSentenceEntity sentence = new LessonEmSentenceEntity();
        sentence.lesson_id = 43;
        sentence.sentence_id = 11;
        sentence.last_score_json = "{\"lines\":[{\"score\":85,\"words\":[{\"text\":\"Good\",\"score\":90},{\"text\":\"morning\",\"score\":80}]}]}";
        result.em_sentence_results = new java.util.ArrayList<>(java.util.Collections.singletonList(sentence));
        // The last two arguments are true and the lesson name.
        SpokenEmResultActicity.start(host, result, true, "Hello");
        SpokenEmResultActicity page = Robolectric.buildActivity(SpokenEmResultActicity.class, nextStarted(host)).setup().get();
        // The header score is last_score divided by 100.
        assertEquals("90", ((TextView) page.findViewById(R.id.tv_header_score)).getText().toString());
        ListView rows = page.findViewById(R.id.lv_results);
        assertEquals(2, rows.getAdapter().getCount()); // the header and the sentence
        String row = texts(rows.getAdapter().getView(1, null, rows));
        // The row's 85 comes from the line score in last_score_json.
        assertTrue(row, row.contains("Good morning.") && row.contains("85"));
        // Share requests its text from the public server.
        click(page.findViewById(R.id.tv_share));
        // The share config request is posted to the public server.
        assertTrue(posted("public", "config.common.getshareconfig").contains("34"));
    }

    @Test
    public void aChallengeOfOnesBestShowsBothScoresAndItsAgainReopensTheChallenge() throws Exception {
        signInAsMember();
        serve("oral.spokenmanager.getlessondatabyid", "{\"lesson_id\":44,\"name\":\"Hello\",\"star\":2}");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":12,\"lesson_id\":44,\"uid\":7,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\","
                + "\"standard_audio_id\":501,\"avatar_url\":\"a\"}]");
        serve("oral.spokenmanager.gethighestoralresult", "{\"total_score\":8000,\"sentence_score\":[80],\"audio_span_times\":[200],\"audio_url\":[\"" + api.baseUrl() + "/me12.mp3\"]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 44;
        // 8000 and 8550 in hundredths show as 80.0 and 85.5.
        SpokenChallengeSelfResultActivity.start(host, lesson, 8000, 8550, 1); // the best, this run's average, a win
        SpokenChallengeSelfResultActivity page = Robolectric.buildActivity(SpokenChallengeSelfResultActivity.class, nextStarted(host)).setup().get();
        // The first score shows on the user side, with one decimal place.
        assertEquals("80.0 分", ((TextView) page.findViewById(R.id.tv_user_score)).getText().toString());
        // The second score shows on the rival side.
        assertEquals("85.5 分", ((TextView) page.findViewById(R.id.tv_rival_score)).getText().toString());
        // The rival side carries the signed-in pupil's name, since this run is the challenger.
        assertEquals("小明", ((TextView) page.findViewById(R.id.tv_rival_name)).getText().toString());
        // A win shows the coin line on the rival side and hides it on the user side.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_rival_coin).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_result_coin).getVisibility());
        // Again restarts SpokenChallengeSelfActivity.
        click(page.findViewById(R.id.bt_pk_again));
        assertEquals(SpokenChallengeSelfActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /** SystemClock.sleep as on a device: the thread waits, and the screens' clock runs on only as the test runs the looper. */
    @Implements(SystemClock.class)
    public static class DeviceSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            // Real sleeping lets the polling thread wait in real time, while the main clock moves
            // only as the test idles the looper.
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the polling thread can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lays the list out on a screen of 480 x 800 with its last item (a footer) in view, as a pupil who scrolled down sees it. */
    private static View lastItemOf(RecyclerView list) {
        // Scrolls before the layout pass, so that pass places the last item in view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The last child in view is the last item, here the submit footer.
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void aReadAloudStepRecordsUntilTheEvaluationStandInAndSubmitsOnlyWhenEverySentenceHasItsScore() throws Exception {
        signInAsMember();
        // Two sentences for lesson 41 on the read-aloud homework.
        serve("exercise.thomework.getlessonsentencelist", "[{\"id\":1,\"english_text\":\"I am Tom.\",\"chinese_text\":\"我是汤姆。\"},"
                + "{\"id\":2,\"english_text\":\"I like cats.\",\"chinese_text\":\"我喜欢猫。\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // source 10 with homework_id 4 opens ReciteArticleDetailEN for lesson 41.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":16,\"source\":10,\"title\":\"Read aloud\",\"homework_id\":4,"
                + "\"content\":[{\"lesson_id\":41}]}", CourseResourceEntity.class));
        Intent read = nextStarted(host);
        ReciteArticleDetailEN detail = Robolectric.buildActivity(ReciteArticleDetailEN.class, read).setup().get();
        RecyclerView list = detail.findViewById(R.id.detail_recyclerView);
        await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getLayoutManager().findViewByPosition(1); // after the header the first sentence, selected
        // The tip of the first sentence's row shows the recorder's state.
        TextView tips = first.findViewById(R.id.tv_recite_tips);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A click, not a touch, starts recording on this screen.
        first.findViewById(R.id.rv_recorder).performClick();
        // While recording, the tip tells the pupil to tap to stop.
        assertEquals("点击话筒，结束录音", tips.getText().toString());
        await(() -> "点击话筒，开始录音".contentEquals(tips.getText())); // the evaluation stand-in's error puts the recorder back
        // Submit stays disabled until every sentence has a score.
        assertTrue(!lastItemOf(list).findViewById(R.id.tv_commit).isEnabled()); // no score yet

        for (int id = 1; id <= 2; id++) { // an earlier visit scored both sentences, saved as each evaluation is
            ArticleSentenceEntity done = new ArticleSentenceEntity();
            done.id = id;
            done.uid = 7;
            done.lesson_id = 41;
            done.homework_id = 4;
            done.read_type = 1;
            done.last_score = 8000 + 100 * id; // in hundredths
            done.last_yun_json = "{\"lines\":[{\"score\":" + (80 + id) + "}]}";
            done.last_audio_url = "a" + id + ".mp3";
            ArticleSentenceDao.getInstance().saveOrUpdate(done);
        }
        // The submit reply is null data inside a success envelope.
        serve("exercise.shomework.submithomeworkcourselesson", "null");
        // A new screen from the same intent reads the saved sentence scores.
        ReciteArticleDetailEN again = Robolectric.buildActivity(ReciteArticleDetailEN.class, read).setup().get();
        RecyclerView sentences = again.findViewById(R.id.detail_recyclerView);
        await(() -> sentences.getAdapter() != null);
        // Submit is found by its text in the footer.
        tap(lastItemOf(sentences), "提交");
        String body = posted("exercise.shomework.submithomeworkcourselesson");
        // Scores 8100 and 8200 average to 8150, and the last sentence's audio is a2.mp3.
        assertTrue(body, body.contains("\"homework_id\":4") && body.contains("\"lesson_id\":41") && body.contains("\"score\":8150") && body.contains("a2.mp3"));
        // The result screen starts after the submit reply, so it is peeked without being consumed.
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Served before the result screen is built, since the screen requests the report on start.
        serve("exercise.homeworkreport.gethomeworklessonreport", "[{\"score\":8150,\"user_sentence_data\":[{\"english_text\":\"I am Tom.\",\"last_score\":8100}]}]");
        ReciteArticleResultEN result = Robolectric.buildActivity(ReciteArticleResultEN.class, nextStarted(again)).setup().get();
        RecyclerView rows = result.findViewById(R.id.result_recycler_view);
        await(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // The expected text holds the done line, 1 sentence, a score of 81 and 1 of 1.
        assertTrue(texts(rows), texts(rows).contains("本次朗读已完成|1|81|1/1|I am Tom.|"));
        TextView medal = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_medal); // 81 of 100 is good: three stars, the excellent medal
        // The medal text is the score 8100 shown as 81.
        assertEquals("81", medal.getText().toString());
        // The medal's background must be created from the excellent drawable.
        assertEquals(R.drawable.ic_medal_excellent, shadowOf(medal.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aReadAloudHomeworkWhoseSubmitFailsKeepsItsScoredSentencesAndFreesTheScreen() throws Exception {
        signInAsMember();
        serve("exercise.thomework.getlessonsentencelist", "[{\"id\":1,\"english_text\":\"I am Tom.\",\"chinese_text\":\"我是汤姆。\"},"
                + "{\"id\":2,\"english_text\":\"I like cats.\",\"chinese_text\":\"我喜欢猫。\"}]");
        // Saved before the screen opens, so both sentences start out scored.
        for (int id = 1; id <= 2; id++) { // both sentences scored on an earlier visit
            ArticleSentenceEntity done = new ArticleSentenceEntity();
            done.id = id;
            done.uid = 7;
            done.lesson_id = 41;
            done.homework_id = 4;
            done.read_type = 1;
            done.last_score = 8000 + 100 * id;
            done.last_yun_json = "{\"lines\":[{\"score\":" + (80 + id) + "}]}";
            done.last_audio_url = "a" + id + ".mp3";
            ArticleSentenceDao.getInstance().saveOrUpdate(done);
        }
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Same read-aloud step for lesson 41, homework 4.
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":16,\"source\":10,\"title\":\"Read aloud\",\"homework_id\":4,"
                + "\"content\":[{\"lesson_id\":41}]}", CourseResourceEntity.class));
        ReciteArticleDetailEN detail = Robolectric.buildActivity(ReciteArticleDetailEN.class, nextStarted(host)).setup().get();
        RecyclerView sentences = detail.findViewById(R.id.detail_recyclerView);
        await(() -> sentences.getAdapter() != null);
        tap(lastItemOf(sentences), "提交"); // the submit is not served: the call fails
        // The failed submit toasts, which marks the end of the call.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Runs the pending dismissal before the dialog tag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG)); // the loading dialog is gone
        assertEquals(2, ArticleSentenceDao.getInstance().findSentences(41, 7, 1, 4).size()); // the scores stay for another try
    }

    @Test
    public void aParentLedDictationCountsDownPlaysEachWordAndEndsInTheResultWithTheUnitReported() throws Exception {
        // The word carries material_id 5, and its audio file is served.
        String word = "{\"id\":1,\"material_id\":5,\"english_text\":\"apple\",\"chinese_text\":\"苹果\",\"audio_url\":\"" + api.baseUrl() + "/a.mp3\"}";
        api.serve("a.mp3", new byte[64]);
        // The learning report reply is null data inside a success envelope.
        serve("course.inner.submitdictationlearningdynamic", "null");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        java.util.List<CourseCatalogEntity> units = new Gson().fromJson("[{\"catalog_id\":1,\"catalog_en_text\":\"Unit 1\",\"word_count\":1,\"word_list\":[" + word + "]}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<CourseCatalogEntity>>() { }.getType());
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The units are passed straight to LWStartActivity, with no unit list request.
        LWStartActivity.start(host, units, SubjectEnum.ENGLISH.getSubjectId()); // as the unit list's row opens it
        LWStartActivity start = Robolectric.buildActivity(LWStartActivity.class, nextStarted(host)).setup().get();
        // The parent start button opens LWParentDuringActivity.
        click(start.findViewById(R.id.ll_parent_start));
        LWParentDuringActivity during = Robolectric.buildActivity(LWParentDuringActivity.class, nextStarted(start)).setup().get();
        // The field is looked up on the screen's runtime class.
        Field pool = during.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        shadowOf((SoundPool) pool.get(during)).notifyResourceLoaded(R.raw.countdownmp3, true); // the device has loaded the countdown sound
        runUntil(() -> shadowOf(during).peekNextStartedActivity() != null); // the countdown, the start clip, the word, its page turn
        // With one word, the countdown, the clip, the word and its page turn end in the result
        // screen.
        assertEquals(LWResultActivity.class.getName(), nextStarted(during).getComponent().getClassName());
        String report = posted("course.inner.submitdictationlearningdynamic");
        // The report posts the unit's catalog_id 1 and its name.
        assertTrue(report, report.contains("\"catalog_id\":1") && report.contains("Unit 1"));
    }
}
