package com.pelbelor.xxxx.aphone.english;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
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

import java.lang.reflect.Field;
import java.time.Duration;

import apistub.ApiStandIn;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.english.activity.course.LWDuringActivity;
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
import com.pelbelor.xxxx.aphone.dialog.RecorderReadyDialog;
import zhl.common.base.BaseActivity;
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

/** The English study jobs on data the API stand-in serves: spoken practice, words, lessons, listen-and-write. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    private void serve(String opPath, String data) throws Exception {
        api.serve(opPath + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    @Test
    public void aSpokenLessonOpensItsPracticeWhoseRecordingEndsAtTheEvaluationStandIn() throws Exception {
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":1,\"lesson_id\":31,\"english_text\":\"Good morning，Tom.\","
                + "\"chinese_text\":\"早上好\",\"remark_text\":\"Good morning，Tom.\",\"standard_audio_id\":501}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 31;
        lesson.name = "Hello";
        new SpokenLessonLoader(host).startLesson(lesson, 1);
        Intent practice = nextStarted(host);
        assertEquals(31, practice.getIntExtra("lesson_id", 0));
        SpokenPracticeActivity screen = Robolectric.buildActivity(SpokenPracticeActivity.class, practice).setup().get();
        ListView list = screen.findViewById(R.id.lv_practice_container);
        assertEquals(1, list.getAdapter().getCount());
        String shown = texts(list.getAdapter().getView(0, null, list));
        assertTrue(shown, shown.contains("Good morning, Tom."));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = screen.findViewById(R.id.rv_recorder);
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog ready = ShadowDialog.getLatestDialog();
        assertTrue(ready instanceof RecorderReadyDialog);
        // The evaluation stand-in ends the session with a connect error: the recorder goes back to idle.
        await(() -> !ready.isShowing() && record.isEnabled());
    }

    @Test
    public void aWordsStepShowsTheServedWordsAfterARetryAndEndsInTheGuide() throws Exception {
        serve("course.study.getmoduleresourcesbymoduleid", "{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"catalog_id\":3,"
                + "\"gold\":3,\"content\":[{\"material_id\":5}]}");
        api.serve("course.inner.getbookwordlist.json", "{\"result\":false,\"code\":1,\"msg\":\"单词还没准备好\",\"data\":null}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":9,\"source\":1,\"title\":\"Words\"}", CourseResourceEntity.class));
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, nextStarted(host)).setup().get();
        TextView tip = words.findViewById(R.id.tv_tip);
        await(() -> "单词还没准备好".equals(tip.getText().toString()));
        String img = ",\"image_url\":\"" + api.baseUrl() + "/w.png\"}";
        serve("course.inner.getbookwordlist", "[{\"id\":1,\"english_text\":\"apple\",\"chinese_text\":\"苹果\"" + img
                + ",{\"id\":2,\"english_text\":\"pear\",\"chinese_text\":\"梨\"" + img + "]");
        words.findViewById(R.id.tv_retry).performClick();
        ViewPager pager = words.findViewById(R.id.vp_words);
        await(() -> pager.getAdapter().getCount() == 2 && texts(pager).contains("apple"));
        words.findViewById(R.id.bt_next).performClick();
        await(() -> texts(pager).contains("pear"));
        serve("course.study.submitresourcesstudyrecord", "{\"gold\":3}");
        words.findViewById(R.id.bt_next).performClick();
        assertEquals(StudyGuideActivity.class.getName(), nextStarted(words).getComponent().getClassName());
    }

    /** A tap, then the main looper runs (clicks bound by ButterKnife take one tap a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the record button and lets the evaluation stand-in answer. */
    private static void record(View button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void aReadingStepShowsTheLessonsSentenceAndKeepsNextShutWithoutAScore() throws Exception {
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":2,\"lesson_id\":32,\"english_text\":\"I like apples.\",\"chinese_text\":\"我喜欢苹果。\","
                + "\"remark_text\":\"I like apples.\",\"standard_audio_id\":502,\"standard_audio_url\":\"" + api.baseUrl() + "/s.mp3\"}]");
        api.serve("s.mp3", new byte[64]);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new CourseController(host).beginOperator(new Gson().fromJson("{\"module_id\":9,\"source\":6,\"title\":\"Read\","
                + "\"content\":[{\"material_id\":5,\"lesson_id\":32}]}", CourseResourceEntity.class));
        ReadLessonActivity read = Robolectric.buildActivity(ReadLessonActivity.class, nextStarted(host)).setup().get();
        assertEquals("I like apples.", ((TextView) read.findViewById(R.id.tv_lesson_sentence)).getText().toString());
        View next = read.findViewById(R.id.bt_next);
        assertTrue(!next.isEnabled());
        record(read.findViewById(R.id.rv_recorder));
        TextView tip = read.findViewById(R.id.tv_mic_tip);
        await(() -> "按住开始录音".equals(tip.getText().toString()));
        assertTrue(!next.isEnabled());
    }

    @Test
    public void listenAndWriteListsTheBooksUnitsAndStartsADictationOfOne() throws Exception {
        String word = "{\"id\":1,\"english_text\":\"apple\",\"chinese_text\":\"苹果\",\"audio_url\":\"" + api.baseUrl() + "/a.mp3\"}";
        api.serve("a.mp3", new byte[64]);
        serve("course.study.getmotto", "{\"course_info\":[{\"course_catalog_list\":[{\"catalog_id\":1,\"catalog_en_text\":\"Unit 1\","
                + "\"word_count\":1,\"word_list\":[" + word + "]}]}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LWHomeActivity.start(host, SubjectEnum.ENGLISH.getSubjectId());
        LWHomeActivity home = Robolectric.buildActivity(LWHomeActivity.class, nextStarted(host)).setup().get();
        RecyclerView units = home.findViewById(R.id.rv_list);
        await(() -> units.getAdapter().getItemCount() == 1);
        units.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 480, 800);
        assertTrue(texts(units), texts(units).contains("Unit 1"));
        click(home.findViewById(R.id.tv_multi_choose));
        click(home.findViewById(R.id.tv_play));
        assertEquals("至少需要选择一个单元", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.tv_multi_choose));
        units.getChildAt(0).performClick();
        LWStartActivity start = Robolectric.buildActivity(LWStartActivity.class, nextStarted(home)).setup().get();
        click(start.findViewById(R.id.ll_student_start));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        LWDuringActivity during = Robolectric.buildActivity(LWDuringActivity.class, nextStarted(start)).setup().get();
        Field pool = LWDuringActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        shadowOf((SoundPool) pool.get(during)).notifyResourceLoaded(R.raw.countdownmp3, true); // the device has loaded the countdown sound
        TextView current = during.findViewById(R.id.tv_current_num);
        for (int i = 0; i < 100 && !"1".contentEquals(current.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertEquals("1", current.getText().toString());
        click(during.findViewById(R.id.tv_next));
        LWResultActivity result = Robolectric.buildActivity(LWResultActivity.class, nextStarted(during)).setup().get();
        RecyclerView rows = result.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertTrue(texts(rows), texts(rows).contains("apple"));
        api.serve("collect.dictation.addcollect.json", "{\"result\":false,\"code\":1,\"msg\":\"收藏失败\",\"data\":null}");
        rows.findViewById(R.id.tv_add_collect).performClick();
        await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theDictionaryShowsTheServedEnglishEntryAndClosesOnAnEmptyOne() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        serve("resource.dict.en.getenwordinfo", "{}");
        DictionarySearchEnglishResultActivity.start(host, "aple");
        DictionarySearchEnglishResultActivity empty = Robolectric.buildActivity(DictionarySearchEnglishResultActivity.class, nextStarted(host)).setup().get();
        await(empty::isFinishing);
        assertEquals("数据加载失败，请重新进入该页面", ShadowToast.getTextOfLatestToast());

        serve("resource.dict.en.getenwordinfo", "{\"word_info\":{\"id\":\"7\",\"word\":\"apple\",\"phonetics\":[{\"phone\":\"ˈæpl\"}],\"phrases\":[],\"oxford\":[],\"meanings\":[{\"pos\":\"n.\",\"meaning\":[\"苹果\"]}],"
                + "\"senetenses\":[{\"sentence\":\"I eat an apple.\",\"meaning\":\"我吃一个苹果。\"}]}}");
        DictionarySearchEnglishResultActivity.start(host, "apple");
        DictionarySearchEnglishResultActivity entry = Robolectric.buildActivity(DictionarySearchEnglishResultActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = entry.findViewById(R.id.search_recyclerView);
        await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals("apple", ((TextView) entry.findViewById(R.id.tv_search)).getText().toString());
        assertTrue(texts(list), texts(list).contains("苹果") && texts(list).contains("I eat an apple."));
    }

    @Test
    public void theDictionaryShowsAServedChineseCharactersReadingsAndClosesOnNone() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        api.serve("resource.dict.cn.getcnwordinfo.json", "{\"result\":true,\"code\":0,\"msg\":\"没有这个字\",\"data\":null}");
        DictionarySearchChineseResultActivity.start(host, "乄");
        DictionarySearchChineseResultActivity none = Robolectric.buildActivity(DictionarySearchChineseResultActivity.class, nextStarted(host)).setup().get();
        await(none::isFinishing);
        assertEquals("没有这个字", ShadowToast.getTextOfLatestToast());

        String lists = ",\"synonyms\":[],\"antonyms\":[],\"error_prone_word\":[],\"sentences\":[],\"related_words\":{\"start\":[],\"end\":[],\"idioms\":[]}}";
        serve("resource.dict.cn.getcnwordinfo", "{\"word_info\":{\"id\":\"3\",\"character\":\"长\",\"details\":[{\"pinyin\":[\"cháng\"],"
                + "\"meanings\":[{\"value\":\"两端的距离大\",\"example\":[]}]" + lists + ",{\"pinyin\":[\"zhǎng\"],\"meanings\":[{\"value\":\"生长\",\"example\":[]}]" + lists + "]}}");
        DictionarySearchChineseResultActivity.start(host, "长");
        DictionarySearchChineseResultActivity entry = Robolectric.buildActivity(DictionarySearchChineseResultActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = entry.findViewById(R.id.view_pager);
        await(() -> pages.getAdapter() != null);
        assertEquals("长", ((TextView) entry.findViewById(R.id.tv_search)).getText().toString());
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("zhǎng", pages.getAdapter().getPageTitle(1));
        shadowOf(Looper.getMainLooper()).idle();
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 1600);
        assertTrue(texts(pages), texts(pages).contains("两端的距离大"));
    }

    @Test
    public void theWordSettingsKeepTheChosenPlayCountForTheNextVisit() throws Exception {
        Intent intent = new Intent(app, WordSettingActivity.class); // as the word study screen opens it
        WordSettingActivity setting = Robolectric.buildActivity(WordSettingActivity.class, intent).setup().get();
        click(setting.findViewById(R.id.rl_play_times));
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) setting.getSupportFragmentManager().getFragments().get(0);
        click(sheet.getDialog().findViewById(R.id.tv_time_three));
        assertEquals("3次", ((TextView) setting.findViewById(R.id.tv_paraphrase_time)).getText().toString());
        WordSettingActivity again = Robolectric.buildActivity(WordSettingActivity.class, intent).setup().get();
        assertEquals("3次", ((TextView) again.findViewById(R.id.tv_paraphrase_time)).getText().toString());
    }

    @Test
    public void aDoneReadingHomeworkOpensItsSentencesWithTheirScores() throws Exception {
        serve("exercise.homeworkreport.gethomeworklessonreport", "[{\"user_sentence_data\":[{\"id\":1,\"english_text\":\"I like apples.\",\"chinese_text\":\"我喜欢苹果。\","
                + "\"last_yun_json\":\"{\\\"lines\\\":[{\\\"score\\\":87}]}\"}]}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new HomeworkResourceOpener(host).open(new Gson().fromJson("{\"module_id\":9,\"homework_id\":4,\"catalog_id\":3,\"source\":6,\"score\":80,"
                + "\"title\":\"Read\",\"content\":[{\"lesson_id\":32}]}", CourseResourceEntity.class));
        SentenceDetailActivity detail = Robolectric.buildActivity(SentenceDetailActivity.class, nextStarted(host)).setup().get();
        assertTrue(texts(detail.findViewById(R.id.rl_title).getRootView()).contains("Read|"));
        RecyclerView list = detail.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(texts(list), texts(list).contains("I like apples.") && texts(list).contains("87"));
    }

    @Test
    public void theStudyToolsSearchListsTheServedWordsForTheTypedText() throws Exception {
        serve("course.inner.getstudytoolmaterial", "[{\"text_en\":\"apple\",\"text_cn\":\"苹果\",\"catalog_id\":1,\"material_id\":5}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StudyToolsSearchActivity.star(host);
        StudyToolsSearchActivity search = Robolectric.buildActivity(StudyToolsSearchActivity.class, nextStarted(host)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("app");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(texts(list), texts(list).contains("apple") && texts(list).contains("苹果"));
    }

    @Test
    public void theUnitListShowsTheServedCatalogsAndOpensTheGuideOfOne() throws Exception {
        serve("course.study.getmotto", "{\"course_info\":[{\"course_id\":1,\"title\":\"Book 1\",\"course_catalog_list\":[{\"catalog_id\":7,\"catalog_en_text\":\"Unit 1\",\"lock\":1}]}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UnitPartListActivity.start(host, 2);
        UnitPartListActivity units = Robolectric.buildActivity(UnitPartListActivity.class, nextStarted(host)).setup().get();
        ListView list = units.findViewById(R.id.zlv_units);
        await(() -> list.getAdapter().getCount() > 2);
        assertTrue(texts(units.getWindow().getDecorView()), texts(units.getWindow().getDecorView()).contains("课前预习"));
        int first = list.getHeaderViewsCount();
        assertTrue(texts(list.getAdapter().getView(first, null, list)).contains("Unit 1"));
        list.performItemClick(null, first, 0);
        assertEquals(StudyGuideActivity.class.getName(), nextStarted(units).getComponent().getClassName());
    }

    @Test
    public void theSpokenBookShowsTheServedLessonsAndItsPracticeOpensTheLesson() throws Exception {
        serve("oral.spokenmanager.getlessondata", "[{\"lesson_id\":33,\"name\":\"Hello\",\"lesson_no\":1}]");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":3,\"lesson_id\":33,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\",\"standard_audio_id\":501}]");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SpokenMainActivity.start(host);
        SpokenMainActivity spoken = Robolectric.buildActivity(SpokenMainActivity.class, nextStarted(host)).setup().get();
        ViewPager pager = spoken.findViewById(R.id.vp_spoken_list);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.findViewById(R.id.tv_oral_practice) != null);
        assertTrue(texts(pager), texts(pager).contains("Hello"));
        click(pager.findViewById(R.id.tv_oral_practice));
        Intent practice = nextStarted(spoken);
        assertEquals(SpokenPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(33, practice.getIntExtra("lesson_id", 0));
    }

    /** Taps the view under root that shows the text (dialogs here have buttons without ids). */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private String posted(String opPath) throws Exception {
        File f = new File(api.data(), "posted/edu/" + opPath + ".1.body");
        await(f::isFile);
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void aPaperHandwritingHomeworkIsMarkedDoneAtTheServerAndADoneOneCannotBeAgain() throws Exception {
        serve("exercise.shomework.submitnewhomeworkhandwrittenresult", "null");
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        item.homeworkId = 12;
        item.score = -1;
        item.homeworkContent = "抄写第一单元单词三遍";
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HandwritingHomeworkActivity.start(host, item);
        HandwritingHomeworkActivity screen = Robolectric.buildActivity(HandwritingHomeworkActivity.class, nextStarted(host)).setup().get();
        assertEquals("抄写第一单元单词三遍", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        click(screen.findViewById(R.id.btn_submit));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(posted("exercise.shomework.submitnewhomeworkhandwrittenresult").contains("\"homework_id\":12"));
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜你，手写作业已提交成功！"));

        item.score = 90;
        HandwritingHomeworkActivity.start(host, item);
        HandwritingHomeworkActivity done = Robolectric.buildActivity(HandwritingHomeworkActivity.class, nextStarted(host)).setup().get();
        assertEquals("本次作业已完成", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(!done.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void aDoneWordWritingHomeworkShowsItsServedAnswersScoredByTheRightOnes() throws Exception {
        serve("exercise.homeworkreport.gethomeworkwritewordreport", "[{\"word_id\":1,\"if_right\":1,\"user_answer\":\"apple\",\"word_content\":\"apple\"},"
                + "{\"word_id\":2,\"if_right\":0,\"user_answer\":\"paer\",\"word_content\":\"pear\"},{\"word_id\":3,\"if_right\":1,\"user_answer\":\"dog\",\"word_content\":\"dog\"}]");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        item.dealType = 4;
        item.homeworkId = 12;
        item.score = 66;
        new HomeworkItemHandler().dealHomework(host, item, 0);
        HandwritingResultActivity result = Robolectric.buildActivity(HandwritingResultActivity.class, nextStarted(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("66", ((TextView) result.findViewById(R.id.tv_score_num)).getText().toString());
        assertEquals("正确 2 个，错误 1 个", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        ListView words = result.findViewById(R.id.lv_words);
        assertTrue(texts(words.getAdapter().getView(1, null, words)).contains("答案：pear"));
        assertTrue(!result.findViewById(R.id.btn_submit).isEnabled()); // a report, not a fresh run: nothing to submit

        serve("exercise.homeworkreport.gethomeworkwritewordreport", "[]");
        new HomeworkItemHandler().dealHomework(host, item, 0);
        await(() -> "数据错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRobotsPkChallengeAcceptedStartsThePkOfItsLesson() throws Exception {
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":4,\"lesson_id\":34,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\",\"standard_audio_id\":501}]");
        serve("oral.spokenmanager.getlessondatabyid", "{\"lesson_id\":34,\"name\":\"Hello\",\"star\":2}");
        serve("oral.spokenmanager.lessonoralpk", "{\"pk_id\":77,\"be_pk_uid\":9,\"be_pk_user_name\":\"Tom\",\"audio_url\":[]}");
        RobotPkEntity pk = new RobotPkEntity();
        pk.be_pk_uid = 9;
        pk.be_pk_user_name = "Tom";
        pk.lesson_id = 34;
        PKRobotActivity.start(app, pk, false); // as the PK polling does once a challenge is waiting
        PKRobotActivity robot = Robolectric.buildActivity(PKRobotActivity.class, nextStarted(app)).setup().get();
        assertEquals("Tom向你发起PK挑战，是否接受？", ((TextView) robot.findViewById(R.id.tv_tip)).getText().toString());
        click(robot.findViewById(R.id.bt_confirm));
        Intent pkScreen = nextStarted(robot);
        assertEquals(SpokenPkActivity.class.getName(), pkScreen.getComponent().getClassName());
        assertEquals(34, ((LessonEntity) pkScreen.getSerializableExtra("levelEntity")).lesson_id);
        assertTrue(robot.isFinishing());
        String asked = posted("oral.spokenmanager.lessonoralpk");
        assertTrue(asked, asked.contains("\"lesson_id\":34") && asked.contains("9"));
    }

    @Test
    public void aCatalogHomeworkShowsItsServedChaptersAndTheRobotOpensTheFirst() throws Exception {
        serve("exercise.homeworkreport.gethomeworkcatalogreport", "[{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"score\":-1,\"content\":[]},"
                + "{\"module_id\":10,\"source\":6,\"title\":\"Read\",\"score\":-1}]");
        serve("course.study.getmoduleresourcesbymoduleid", "{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"content\":[{\"material_id\":5}]}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        item.dealType = 1;
        item.homeworkId = 12;
        item.catalogId = 3;
        item.catalogEnName = "Unit 1";
        new HomeworkItemHandler().dealHomework(host, item, 0);
        CatalogHomeworkActivity catalog = Robolectric.buildActivity(CatalogHomeworkActivity.class, nextStarted(host)).setup().get();
        ViewGroup chapters = catalog.findViewById(R.id.ll_guide);
        await(() -> chapters.getChildCount() == 2);
        assertTrue(texts(chapters), texts(chapters).contains("Words") && texts(chapters).contains("Read"));
        assertEquals("Unit 1", ((TextView) catalog.findViewById(R.id.tv_title)).getText().toString());
        click(chapters.getChildAt(1).findViewById(R.id.iv_guide_chapter)); // not reached yet
        assertEquals("还没闯到这里哦，先闯前面的关卡吧！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // taps on chapters within a second count once
        click(chapters.getChildAt(0).findViewById(R.id.iv_guide_chapter));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WordsActivity.class.getName(), nextStarted(catalog).getComponent().getClassName());
        assertTrue(posted("exercise.homeworkreport.gethomeworkcatalogreport").contains("\"homework_id\":12"));
    }

    @Test
    public void theStudyGuideLetsTheNextChapterOpenKeepsLaterOnesShutAndItsBoxNamesTheUnfinishedOne() throws Exception {
        serve("course.study.getcatalogresourcesbox", "{\"box_status\":0,\"catalog_resource_list\":[{\"module_id\":9,\"source\":1,\"title\":\"Words\",\"gold\":3,\"get_gold\":3},"
                + "{\"module_id\":10,\"source\":6,\"title\":\"Read\",\"gold\":3,\"get_gold\":-1,\"content\":[{\"material_id\":6,\"lesson_id\":35}]},"
                + "{\"module_id\":11,\"source\":6,\"title\":\"Talk\",\"gold\":3,\"get_gold\":-1}]}");
        serve("oral.spokenmanager.getsentencedata", "[{\"sentence_id\":5,\"lesson_id\":35,\"english_text\":\"Hi.\",\"remark_text\":\"Hi.\",\"chinese_text\":\"你好\","
                + "\"standard_audio_id\":505,\"standard_audio_url\":\"" + api.baseUrl() + "/s.mp3\"}]");
        api.serve("s.mp3", new byte[64]);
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
        click(chapters.getChildAt(2).findViewById(R.id.iv_guide_chapter));
        assertEquals("还没闯到这里哦，先闯前面的关卡吧！", ShadowToast.getTextOfLatestToast());
        click(chapters.getChildAt(2).findViewById(R.id.iv_treasure_box));
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("【Read】关卡还没有达到获得奖励的标准"));
        Thread.sleep(1100); // taps on chapters within a second count once
        click(chapters.getChildAt(1).findViewById(R.id.iv_guide_chapter));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
