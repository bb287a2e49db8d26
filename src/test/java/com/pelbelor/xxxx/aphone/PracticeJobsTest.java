package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseGardenActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeQuizActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeReadResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPKSentencesActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPKWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPkSentenceReportActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPracticeActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPracticeResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPkResultActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcWordsPreviewReportActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.PkPrepareActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPracticeReportActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeQuizResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeReadActivity;
import com.pelbelor.xxxx.aphone.math.activity.HomeworkResultActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeShuDetailActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AIHistoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.ShareAiActivity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiShareEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.AudioScoreIntroductionActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubAllActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubClassMatesActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubCompletedActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubCourseGoodActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubMineActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubSeriesDetailActivity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.ClassHotHubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.service.DubbingService;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookListActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookMenuEnglishActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookReadActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLTimeQuizActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLTimeQuizResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLWordPreviewActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apistub.ApiStandIn;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;

/** The ABC-time, ZHL-time, AI, dubbing, Chinese and maths jobs on data the API stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {
    /**
     * JUnit makes a new rule for each test, so answers served in one test do not leak into the
     * next.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();

    /**
     * Wraps data in the success envelope (result true, code 0, empty msg) under "<op>.json". Tests
     * that need a refusal call api.serve directly with result false, code 1 and a msg, and that
     * msg is what the screen then shows.
     */
    private void serve(String opPath, String data) throws Exception {
        api.serve(opPath + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    @Test
    public void anAbcBookShowsItsInfoAndFetchesItsPackageFromTheStandIn() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A refusal envelope. The screen is expected to show its msg as a toast, and nothing else
        // in this first start is checked.
        api.serve("abctime.book.getbookinfo.json", "{\"result\":false,\"code\":1,\"msg\":\"绘本已下架\",\"data\":null}");
        ABCTimeBookInfoActivity.start(host, 12);
        Robolectric.buildActivity(ABCTimeBookInfoActivity.class, nextStarted(host)).setup();
        await(() -> "绘本已下架".equals(ShadowToast.getTextOfLatestToast()));

        serve("abctime.book.getbookinfo", "{\"id\":13,\"book_name\":\"The Big Cat\",\"cat_name\":\"A\",\"read_time\":3,\"words_num\":40,"
                + "\"scene\":\"Animals\",\"zip_version\":1,\"zip_file\":\"" + api.baseUrl() + "/books/13.zip\"}");
        ABCTimeBookInfoActivity.start(host, 13);
        ABCTimeBookInfoActivity info = Robolectric.buildActivity(ABCTimeBookInfoActivity.class, nextStarted(host)).setup().get();
        TextView title = info.findViewById(R.id.tv_title);
        await(() -> "The Big Cat".equals(title.getText().toString()));
        String shown = texts(info.getWindow().getDecorView());
        // The info labels come from the served fields: "Level: A" from cat_name, "Word: 40" from
        // words_num, "Theme: Animals" from scene.
        assertTrue(shown, shown.contains("Level: A") && shown.contains("Word: 40") && shown.contains("Theme: Animals"));
        info.findViewById(R.id.tv_start).performClick();
        // The stand-in holds no package for the book: the download fails with the screen's message.
        await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theZhlShelfShowsTheRecommendedBookAndOpensIt() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Both the recommended books and the category lists are empty, which makes the shelf show
        // its empty tip.
        serve("koreabook.book.getbookshelfnew", "{\"type\":0,\"recommend_picture_book_info_list_resp_ens\":{\"books\":[]},\"get_picture_book_info_list_resp_ens\":[]}");
        ZHLBookListActivity.start(host, 2);
        ZHLBookListActivity empty = Robolectric.buildActivity(ZHLBookListActivity.class, nextStarted(host)).setup().get();
        TextView tip = empty.findViewById(R.id.tv_tip);
        await(() -> "还没有绘本书籍上架,敬请期待".equals(tip.getText().toString()));

        String book = "{\"id\":5,\"book_name\":\"Tom's Day\",\"book_name_cn\":\"汤姆的一天\",\"cat_name\":\"A\"}";
        // The same book is served both as the recommendation and inside category A. Its English
        // name fills tv_en_title, and tapping start-read opens the English menu.
        serve("koreabook.book.getbookshelfnew", "{\"type\":0,\"recommend_picture_book_info_list_resp_ens\":{\"rank\":0,\"books\":[" + book + "]},"
                + "\"get_picture_book_info_list_resp_ens\":[{\"rank\":0,\"cat_name\":\"A\",\"books\":[" + book + "]}]}");
        ZHLBookListActivity.start(host, 2);
        ZHLBookListActivity shelf = Robolectric.buildActivity(ZHLBookListActivity.class, nextStarted(host)).setup().get();
        TextView title = shelf.findViewById(R.id.tv_en_title);
        await(() -> "Tom's Day".equals(title.getText().toString()));
        shelf.findViewById(R.id.tv_start_read).performClick();
        Intent menu = nextStarted(shelf);
        assertEquals(ZHLBookMenuEnglishActivity.class.getName(), menu.getComponent().getClassName());
    }

    @Test
    public void allDubbingsListsTheServedCoursesAndOpensOne() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // One catalog with play_count 5, which the row is expected to show as "5次播放".
        serve("course.study.getalldublist", "[{\"catalog_id\":21,\"catalog_en_text\":\"Frozen\",\"play_count\":5}]");
        DubAllActivity.start(host);
        DubAllActivity all = Robolectric.buildActivity(DubAllActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = all.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so the list is
        // given an exact 480 by 800 size first. Without this, getChildAt(0) would be null and
        // texts would be empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(texts(list), texts(list).contains("Frozen") && texts(list).contains("5次播放"));
        // Catalog info with null data makes the click end in a toast. Once a real catalog is
        // served, the same row opens DubActivity.
        serve("course.inner.getcataloginfobyid", "null");
        list.getChildAt(0).performClick();
        await(() -> "没有配音数据".equals(ShadowToast.getTextOfLatestToast()));
        serve("course.inner.getcataloginfobyid", "{\"catalog_id\":21,\"catalog_en_text\":\"Frozen\"}");
        list.getChildAt(0).performClick();
        assertEquals(DubActivity.class.getName(), nextStarted(all).getComponent().getClassName());
    }

    @Test
    public void theGardenReadingShowsTheSectionsPicturesAndTellsOfAFailedLoad() throws Exception {
        // The same Intent is reused for both screens; extra_tag_first 7 is the section they ask
        // for.
        Intent garden = new Intent(RuntimeEnvironment.getApplication(), ChineseGardenActivity.class).putExtra("extra_tag_first", 7);
        ChineseGardenActivity failed = Robolectric.buildActivity(ChineseGardenActivity.class, garden).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null); // nothing served for the section
        failed.finish();

        String picture = "{\"width\":300,\"height\":200,\"image_url\":\"" + api.baseUrl() + "/p.png\"}";
        serve("cn.book.getcngarden", "[" + picture + "," + picture + "]");
        ChineseGardenActivity pages = Robolectric.buildActivity(ChineseGardenActivity.class, garden).setup().get();
        RecyclerView list = pages.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        pages.findViewById(R.id.tv_back).performClick();
        assertTrue(pages.isFinishing());
    }

    @Test
    public void theAiHistoryListsTheServedRecordsByDay() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AiParaEntity para = new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId());
        // Null data for the history list must end in the request-failed toast.
        serve("zxf.checkworddictation.getaihistorylist", "null");
        AIHistoryActivity.start(host, para);
        Robolectric.buildActivity(AIHistoryActivity.class, nextStarted(host)).setup();
        await(() -> "数据请求失败!".equals(ShadowToast.getTextOfLatestToast()));

        // One record of 10 questions; the list is expected to put year and day headers in front of
        // it.
        serve("zxf.checkworddictation.getaihistorylist", "[{\"id\":1,\"year\":2026,\"month\":12,\"day\":15,\"add_time\":1797000000,"
                + "\"question_num\":10,\"correct_rate\":80,\"match_status\":1,\"ai_img_url\":\"" + api.baseUrl() + "/p.png\"}]");
        AIHistoryActivity.start(host, para);
        AIHistoryActivity history = Robolectric.buildActivity(AIHistoryActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list_history);
        await(() -> texts(list).contains("已批改|")); // the year and day headers, then the checked record
        assertTrue(texts(list), texts(list).contains("2026年"));
    }

    /** A checked book page of 10 questions at 80 per cent right counts 2 wrong questions. */
    @Test
    public void theAiHistoryCountsTheWrongQuestionsOfACheckedBookPage() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // This function's history comes from zxf.aicorrect, while the word-dictation function in
        // the test above uses zxf.checkworddictation; the op path follows the AiFuncEnum passed
        // in.
        serve("zxf.aicorrect.getaihistorylist", "[{\"id\":1,\"year\":2026,\"month\":12,\"day\":15,\"add_time\":1797000000,"
                + "\"question_num\":10,\"correct_rate\":80,\"match_status\":1,\"ai_img_url\":\"" + api.baseUrl() + "/p.png\"}]");
        AIHistoryActivity.start(host, new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_BOOK.getAiFunId()));
        AIHistoryActivity history = Robolectric.buildActivity(AIHistoryActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list_history);
        await(() -> texts(list).contains("道错题|"));
        // 10 questions at 80 per cent right gives 10 - 10 × 80 / 100 = 2 wrong, shown as
        // "2/10道错题".
        assertTrue(texts(list), texts(list).contains("|2/10道错题|"));
    }

    @Test
    public void theMathsHomeworkResultShowsScoreAndGoldAndLeadsHome() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The score 9000 is expected as "90分" and the gold 300 as "+3"; both are shown divided by
        // 100.
        HomeworkResultActivity.start(host, "口算练习", 9000, 300);
        HomeworkResultActivity result = Robolectric.buildActivity(HomeworkResultActivity.class, nextStarted(host)).setup().get();
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("作业提交成功") && shown.contains("口算练习") && shown.contains("90分") && shown.contains("+3"));
        result.findViewById(R.id.btn_rest).performClick();
        assertEquals(FrameHomeActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }

    @Test
    public void aZhlChineseBookShowsItsInfoAndAsksForTheDownloadBeforeReading() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // No zip_file is served, so the book is never downloaded and the Chinese read button only
        // asks for the download.
        serve("abctime.book.getbookinfo", "{\"id\":8,\"book_name\":\"小猫钓鱼\",\"cat_name\":\"一级\",\"zip_version\":1}");
        ZHLBookInfoActivity.start(host, 8, 3);
        ZHLBookInfoActivity info = Robolectric.buildActivity(ZHLBookInfoActivity.class, nextStarted(host)).setup().get();
        TextView title = info.findViewById(R.id.book_title);
        await(() -> "小猫钓鱼".equals(title.getText().toString()));
        info.findViewById(R.id.book_cn_read).performClick();
        await(() -> "请先下载绘本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the served ABC book from its info page and fetches its package (a zip the test makes) from the stand-in. */
    private ABCTimeBookInfoActivity abcBookReady(String book, String... files) throws Exception {
        // A null homework makes the full overload start the info screen by book id.
        return abcBookReady(null, book, files);
    }

    /**
     * Builds a zip in memory where each "name=content" argument becomes an entry with that
     * content. split uses a limit of 2 so an '=' inside the content stays in it. An argument with
     * no '=' uses its whole text for both: indexOf gives -1, so substring(0) is the whole string,
     * and "pic/p1.png" becomes an entry holding the bytes "pic/p1.png".
     */
    private void servePackage(int id, String... files) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String f : files) {
                out.putNextEntry(new ZipEntry(f.split("=", 2)[0]));
                out.write(f.substring(f.indexOf('=') + 1).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Served under books/<id>.zip, the same path the book info's zip_file names, so the
        // download fetches this package.
        api.serve("books/" + id + ".zip", zip.toByteArray());
    }

    private ABCTimeBookInfoActivity abcBookReady(HomeworkItemCommonEntity homework, String book, String... files) throws Exception {
        // The package and the info are always for book 20, which the homework tests' abcBookId has
        // to match.
        servePackage(20, files);
        // The book argument is spliced in after a comma as further fields of the same JSON object,
        // so it must start with a field name and must not end with a comma.
        serve("abctime.book.getbookinfo", "{\"id\":20,\"book_name\":\"The Big Cat\",\"cat_name\":\"A\",\"scene\":\"life\",\"zip_version\":1,"
                + "\"read_score_max\":-1,\"practice_score_max\":-1,\"quiz_score_max\":-1,\"zip_file\":\"" + api.baseUrl() + "/books/20.zip\"," + book + "}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Without a homework the screen is started by book id; with one, it is started from the
        // homework entity, which sends it to the homework report requests.
        if (homework == null) {
            ABCTimeBookInfoActivity.start(host, 20);
        } else {
            ABCTimeBookInfoActivity.start(host, homework);
        }
        ABCTimeBookInfoActivity info = Robolectric.buildActivity(ABCTimeBookInfoActivity.class, nextStarted(host)).setup().get();
        TextView start = info.findViewById(R.id.tv_start);
        // The button reads Download while the package is not on the device and START once the
        // download has finished. Waiting for both texts keeps later clicks from reaching a book
        // that is not ready.
        await(() -> "Download".equals(start.getText().toString()));
        start.performClick();
        await(() -> "START".equals(start.getText().toString()));
        return info;
    }

    /**
     * Two pages that the ABC tests share. The read, practice and PK reports pair each served
     * result with the page at its place, so page 1's text goes with the first score.
     */
    private static final String PAGES = "\"oral_status\":1,\"oral_ratio\":1,\"book_pages\":[{\"page_no\":1,\"page_content\":\"I see a cat.\"},{\"page_no\":2,\"page_content\":\"The cat is big.\"}]";

    @Test
    public void anAbcBookIsReadPageByPageAndARecordingEndsAtTheEvaluationStandIn() throws Exception {
        ABCTimeBookInfoActivity info = abcBookReady(PAGES, "pic/p1.png", "mp3/p1.mp3");
        info.findViewById(R.id.fl_read).performClick();
        Intent next = nextStarted(info);
        assertEquals(ABCTimeReadActivity.class.getName(), next.getComponent().getClassName());
        ABCTimeReadActivity read = Robolectric.buildActivity(ABCTimeReadActivity.class, next).setup().get();
        ViewPager pager = read.findViewById(R.id.vp_page);
        // The pager reports 3 items for the two served pages, and the first page's text has to be
        // bound before recording is tried.
        await(() -> pager.getAdapter().getCount() == 3 && texts(pager).contains("I see a cat."));
        // Granted before the touch so the recording starts instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = read.findViewById(R.id.record_view);
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the record view is expected to start recording on the press
        // itself.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Any toast counts, because the recording cannot be scored here and the run ends in a
        // message.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Waits till the screen's countdown animation is read, which happens on another thread, before its time is run. */
    private static void countdownRead(Activity screen) throws InterruptedException {
        // Lottie reads the composition on another thread. Advancing the looper before it is set
        // would run no countdown, so the practice and PK tests call this before their idleFor
        // loops.
        LottieAnimationView countdown = screen.findViewById(R.id.animation_countdown);
        await(() -> countdown.getComposition() != null);
    }

    /** A tap, then the main looper runs (clicks bound by ButterKnife take one tap a frame). */
    private static void click(View view) {
        // performClick alone may leave the handler waiting on the main looper; idle runs it before
        // the caller checks what started.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps its row. */
    private static void tapRow(RecyclerView list, int row) {
        // Measures and lays out at 480 by 800 so the rows exist as children, then taps the given
        // child index. That index is a visible child, not an adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(row).performClick();
    }

    @Test
    public void anAbcQuizScoresTheAnswersPostsThemAndShowsTheResult() throws Exception {
        // Two options per question: id 1 is the right answer, id 2 the wrong one.
        String arrows = ",\"arrows\":[{\"id\":1,\"title\":\"A cat\",\"is_answer\":1},{\"id\":2,\"title\":\"A dog\",\"is_answer\":0}]}";
        ABCTimeBookInfoActivity info = abcBookReady(PAGES + ",\"quiz\":[{\"id\":7,\"title\":\"What is big?\"" + arrows
                + ",{\"id\":8,\"title\":\"What do you see?\"" + arrows + "]", "quiz/q0.mp3");
        info.findViewById(R.id.fl_quiz).performClick();
        ABCTimeQuizActivity quiz = Robolectric.buildActivity(ABCTimeQuizActivity.class, nextStarted(info)).setup().get();
        TextView stem = quiz.findViewById(R.id.tv_quiz_stem);
        assertEquals("What is big?", stem.getText().toString());
        ViewPager pages = quiz.findViewById(R.id.vp_option);
        // 1100 ms of looper time lets the quiz move on from the answered first question, so the
        // stem changes to the second.
        tapRow(pages.getChildAt(0).findViewById(R.id.rv_option), 0); // right
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("What do you see?", stem.getText().toString());
        serve("abctime.book.submitquizresult", "null");
        // Answering the last question submits at once and starts the result screen, which is why
        // submitquizresult is served just before.
        tapRow(pages.getChildAt(1).findViewById(R.id.rv_option), 1); // wrong
        Intent next = nextStarted(quiz);
        String posted = new String(Files.readAllBytes(new File(api.data(), "posted/edu/abctime.book.submitquizresult.1.body").toPath()), StandardCharsets.UTF_8);
        // One right of two posts 5000; the ZHL quiz further down posts 10000 for one right of one.
        assertTrue(posted, posted.contains("\"score\":5000") && posted.contains("\"book_id\":20"));
        // Served before the result screen is built, because it fetches its recommendations during
        // setup.
        serve("abctime.book.getrecommendbook", "[{\"id\":21,\"book_name\":\"The Small Dog\"}]");
        ABCTimeQuizResultActivity result = Robolectric.buildActivity(ABCTimeQuizResultActivity.class, next).setup().get();
        assertEquals("1/2", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        RecyclerView recommended = result.findViewById(R.id.rv_recommend);
        await(() -> recommended.getAdapter().getItemCount() == 1);
        tapRow(recommended, 0);
        assertEquals(21, nextStarted(result).getIntExtra(ABCTimeBookInfoActivity.KEY_BOOK, 0));
    }

    @Test
    public void anAbcHomeworkShowsItsServedScoresAndOpensTheReportsOfReadPracticeAndQuiz() throws Exception {
        // Report types 1, 2 and 3 carry scores 8500, 7000 and 5000. The info screen is expected to
        // show at least "85分" and "50分", each score divided by 100.
        serve("exercise.homeworkreport.gethomeworkabcbookreport", "[{\"type\":1,\"score\":8500},{\"type\":2,\"score\":7000},{\"type\":3,\"score\":5000}]");
        HomeworkItemCommonEntity homework = new HomeworkItemCommonEntity();
        homework.abcBookId = 20;
        homework.homeworkId = 3;
        homework.itemTypeId = 5;
        String arrows = ",\"arrows\":[{\"id\":1,\"is_answer\":1},{\"id\":2,\"is_answer\":0}]}";
        // abcBookId 20 matches the package and info that abcBookReady serves, so the homework
        // report belongs to this book.
        ABCTimeBookInfoActivity info = abcBookReady(homework, PAGES + ",\"quiz\":[{\"id\":7" + arrows + ",{\"id\":8" + arrows + "]", "pic/p1.png");
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("85分") && shown.contains("50分"));

        // The read report: each result takes the page number of the book page at its place.
        serve("exercise.homeworkreport.gethomeworkabcsentencereport", "{\"score\":8500,\"sentence_result\":[{\"score\":9000},{\"score\":8000}]}");
        info.findViewById(R.id.fl_read).performClick();
        ABCTimeReadResultActivity read = Robolectric.buildActivity(ABCTimeReadResultActivity.class, nextStarted(info)).setup().get();
        // Two pages: one star on each row.
        assertEquals("90|80|", texts(read.findViewById(R.id.star_1)) + texts(read.findViewById(R.id.star_6)));

        // The sentence scores 6000 and 8000 show as 60 and 80, each beside the page text at its
        // place.
        serve("exercise.homeworkreport.gethomeworkabcsentencereport", "{\"score\":7000,\"sentence_result\":[{\"score\":6000},{\"score\":8000}]}");
        info.findViewById(R.id.fl_practice).performClick();
        AbcPracticeReportActivity practice = Robolectric.buildActivity(AbcPracticeReportActivity.class, nextStarted(info)).setup().get();
        RecyclerView rows = practice.findViewById(R.id.rv_result_list);
        tapRow(rows, 0);
        assertTrue(texts(rows), texts(rows).contains("I see a cat.|60|") && texts(rows).contains("The cat is big.|80|"));

        // The answers are served in the order quiz 8, then quiz 7, with one right. The result
        // still reads "1/2", so the count does not depend on that order.
        serve("exercise.homeworkreport.gethomeworkabcquizreport", "{\"score\":5000,\"user_answer\":[{\"quiz_id\":8,\"user_answer\":1,\"is_right\":1},{\"quiz_id\":7,\"user_answer\":2,\"is_right\":0}]}");
        serve("abctime.book.getrecommendbook", "[]");
        info.findViewById(R.id.fl_quiz).performClick();
        ABCTimeQuizResultActivity quiz = Robolectric.buildActivity(ABCTimeQuizResultActivity.class, nextStarted(info)).setup().get();
        assertEquals("1/2", ((TextView) quiz.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void anAbcPracticeTakesTurnsAndARecordingEndsAtTheEvaluationStandIn() throws Exception {
        // An audio file for each page, so the partner's turn on page 1 has something to play.
        ABCTimeBookInfoActivity info = abcBookReady(PAGES, "mp3/p1.mp3", "mp3/p2.mp3");
        info.findViewById(R.id.fl_practice).performClick();
        AbcPracticeActivity practice = Robolectric.buildActivity(AbcPracticeActivity.class, nextStarted(info)).setup().get();
        // Every source reports a 200 ms duration and no preparation delay, so playback completes
        // within a few looper steps.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        shadowOf((SoundPool) ReflectionHelpers.getField(practice, "countdownSoundPool")).notifyResourceLoaded(R.raw.countdownmp3, true); // the device has loaded the sound
        TextView line = practice.findViewById(R.id.tv_pk_read_content);
        countdownRead(practice);
        // The countdown, then the partner reads the first page (its audio) and it is my turn on the second.
        for (int i = 0; i < 60 && !"The cat is big.".contentEquals(line.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("The cat is big.", line.getText().toString());
        // One more second so the turn's own delay has passed before the press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View speak = practice.findViewById(R.id.right_speak_btn);
        long t = SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The press on my turn has to end in the recording-failed toast.
        await(() -> "录音失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aZhlBookIsFetchedFromItsMenuAndOpensWordPreviewQuizReadingAndTheFollowChallenge() throws Exception {
        // The book id is 30 this time, so its zip is served separately with servePackage(30, ...).
        String arrows = ",\"arrows\":[{\"id\":1,\"title\":\"A cat\",\"is_answer\":1},{\"id\":2,\"title\":\"A dog\",\"is_answer\":0}]}";
        serve("abctime.book.getbookinfo", "{\"id\":30,\"book_name\":\"Tom's Day\",\"cat_name\":\"A\",\"scene\":\"life\",\"zip_version\":1,\"zip_file\":\"" + api.baseUrl()
                + "/books/30.zip\",\"quiz\":[{\"id\":7,\"title\":\"Who is Tom?\"" + arrows + "]}");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // book.lrc holds one page with one section and two words. Only cat has an audio_url, and
        // mp3/cat.mp3 is the one audio entry in the zip.
        servePackage(30, "book.lrc={\"pages\":[{\"page_number\":\"1\",\"audio_list\":[{\"page_number\":1,\"audio_url\":\"p1.mp3\"}],\"image_resource\":[],"
                + "\"sections\":[{\"text\":\"Tom gets up.\",\"translate\":\"汤姆起床了。\",\"words\":[{\"cue_start_ms\":\"0\",\"cue_end_ms\":\"900\"}]}]}],\"words\":[{\"english_text\":\"cat\",\"chinese_text\":\"猫\",\"audio_url\":\"cat.mp3\"},"
                + "{\"english_text\":\"dog\",\"chinese_text\":\"狗\"}]}", "mp3/cat.mp3");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZHLBookMenuEnglishActivity.start(host, 30);
        ZHLBookMenuEnglishActivity menu = Robolectric.buildActivity(ZHLBookMenuEnglishActivity.class, nextStarted(host)).setup().get();
        // The download button showing means the book is not on the device yet, which the preview
        // tap below relies on.
        await(() -> menu.findViewById(R.id.book_start_download).getVisibility() == View.VISIBLE);
        click(menu.findViewById(R.id.iv_preview));
        assertEquals("请先下载绘本", ShadowToast.getTextOfLatestToast());
        // Storage permissions go in before the download tap so the download runs instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(menu.findViewById(R.id.book_start_download));
        // The download has finished once both the download button and the progress layout are
        // hidden.
        await(() -> menu.findViewById(R.id.book_start_download).getVisibility() != View.VISIBLE
                && menu.findViewById(R.id.progress_book_download_layout).getVisibility() != View.VISIBLE);

        click(menu.findViewById(R.id.iv_preview));
        ZHLWordPreviewActivity preview = Robolectric.buildActivity(ZHLWordPreviewActivity.class, nextStarted(menu)).setup().get();
        RecyclerView words = preview.findViewById(R.id.preview_recycleView);
        tapRow(words, 0);
        // Two words from book.lrc. The first row starts "cat|猫|" in the pipe-joined texts the
        // assertions read.
        assertTrue(texts(words), words.getAdapter().getItemCount() == 2 && texts(words).startsWith("cat|猫|"));

        click(menu.findViewById(R.id.iv_quiz));
        Intent quiz = nextStarted(menu);
        assertEquals(ZHLTimeQuizActivity.class.getName(), quiz.getComponent().getClassName());
        ZHLTimeQuizActivity test = Robolectric.buildActivity(ZHLTimeQuizActivity.class, quiz).setup().get();
        assertEquals("Who is Tom?", ((TextView) test.findViewById(R.id.tv_quiz_stem)).getText().toString());
        serve("abctime.book.submitquizresult", "null");
        serve("abctime.book.getrecommendbook", "[]");
        // The quiz has one question, and tapping the first option (the right one) ends it: "1/1"
        // and a posted score of 10000.
        tapRow(((ViewPager) test.findViewById(R.id.vp_option)).getChildAt(0).findViewById(R.id.rv_option), 0);
        Intent next = nextStarted(test);
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/abctime.book.submitquizresult.1.body").toPath())).contains("\"score\":10000"));
        ZHLTimeQuizResultActivity result = Robolectric.buildActivity(ZHLTimeQuizResultActivity.class, next).setup().get();
        assertEquals("1/1", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());

        click(menu.findViewById(R.id.iv_read));
        ZHLBookInfoActivity info = Robolectric.buildActivity(ZHLBookInfoActivity.class, nextStarted(menu)).setup().get();
        info.findViewById(R.id.book_en_read).performClick();
        // Bound before the read screen is built, so its binding to AudioPlayService gets this
        // service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), AudioPlayService.class),
                Robolectric.buildService(AudioPlayService.class).create().get().onBind(null)); // the book's audio plays in the service
        ZHLBookReadActivity read = Robolectric.buildActivity(ZHLBookReadActivity.class, nextStarted(info)).setup().get();
        // The package has one page, shown as "1/1".
        assertEquals("1/1", ((TextView) read.findViewById(R.id.tv_page_indicator)).getText().toString());
        await(() -> texts(read.findViewById(R.id.read_view_pager)).contains("Tom gets up."));

        // The follow challenge: a star a page; a tap records the page and the evaluation stand-in's error scores nothing, so submit stays hidden.
        info.findViewById(R.id.book_en_follow_challenge).performClick();
        ZHLBookReadActivity follow = Robolectric.buildActivity(ZHLBookReadActivity.class, nextStarted(info)).setup().get();
        assertEquals(1, ((RecyclerView) follow.findViewById(R.id.follow_star_recyclerView)).getAdapter().getItemCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TextView tip = follow.findViewById(R.id.tv_record_tips);
        // The first tap switches the tip to the recording text. After the looper idles the
        // recording has ended, since it cannot be scored here, and the tip is back.
        follow.findViewById(R.id.wave_recorder).performClick();
        assertEquals("点击结束", tip.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击跟读", tip.getText().toString());
        assertEquals(View.GONE, ReflectionHelpers.<View>getField(follow, "ivSubmit").getVisibility());
    }

    /**
     * One topic quiz for the word PK: the word cat with three picture cards, of which card id 1 is
     * the right one.
     */
    private static final String TOPIC = ",\"topic_quiz\":[{\"id\":9,\"title\":\"cat\",\"arrows\":[{\"id\":1,\"is_answer\":1},{\"id\":2,\"is_answer\":0},{\"id\":3,\"is_answer\":0}]}]"; // three picture cards

    @Test
    public void anAbcHomeworkPkShowsWonAndLostAndOpensTheWordAndSentenceReports() throws Exception {
        // PK report types 4 and 5 score 9000 and 7000. The info screen's "80分" is (9000 + 7000) /
        // 2 / 100.
        serve("exercise.homeworkreport.gethomeworkabcbookreport", "[{\"type\":4,\"score\":9000,\"record_id\":41},{\"type\":5,\"score\":7000,\"record_id\":42}]");
        HomeworkItemCommonEntity homework = new HomeworkItemCommonEntity();
        homework.abcBookId = 20;
        homework.homeworkId = 3;
        ABCTimeBookInfoActivity info = abcBookReady(homework, PAGES + TOPIC, "mp3/p1.mp3");
        assertTrue(texts(info.getWindow().getDecorView()).contains("80分")); // the mean of both PK scores
        // The word PK was won 10000 to 0 and the sentence PK lost 6000 to 8000, so the prepare
        // screen shows one win label and one loss label.
        serve("abctime.book.getwordpkresult", "{\"if_pk_win\":1,\"pk_score\":10000,\"be_pk_score\":0}");
        serve("abctime.book.getsentencepkresult", "{\"if_pk_win\":0,\"pk_score\":6000,\"be_pk_score\":8000,"
                + "\"pk_user_sentence_result\":[{\"score\":6000},{\"score\":6000}],\"be_pk_user_sentence_result\":[{\"score\":8000,\"audio_url\":\"" + api.baseUrl() + "/s.mp3\"},{\"score\":8000}]}");
        info.findViewById(R.id.fl_pk).performClick();
        PkPrepareActivity pk = Robolectric.buildActivity(PkPrepareActivity.class, nextStarted(info)).setup().get();
        TextView words = pk.findViewById(R.id.tv_pk_words_score);
        TextView sentences = pk.findViewById(R.id.tv_pk_sentence_score);
        await(() -> "胜利".contentEquals(words.getText()) && "失败".contentEquals(sentences.getText()));

        pk.findViewById(R.id.iv_words_sel).performClick();
        AbcWordsPreviewReportActivity wordReport = Robolectric.buildActivity(AbcWordsPreviewReportActivity.class, nextStarted(pk)).setup().get();
        String shown = texts(wordReport.getWindow().getDecorView());
        // The word report shows the topic word cat; the blue score is expected as "1" and the red
        // as "0".
        assertTrue(shown, ((TextView) wordReport.findViewById(R.id.tv_word)).getText().toString().equals("cat")
                && ((TextView) wordReport.findViewById(R.id.tv_score_blue)).getText().toString().equals("1")
                && ((TextView) wordReport.findViewById(R.id.tv_score_red)).getText().toString().equals("0"));

        pk.findViewById(R.id.iv_sentence_sel).performClick();
        AbcPkSentenceReportActivity sentenceReport = Robolectric.buildActivity(AbcPkSentenceReportActivity.class, nextStarted(pk)).setup().get();
        RecyclerView mine = sentenceReport.findViewById(R.id.rv_result_list_me);
        RecyclerView theirs = sentenceReport.findViewById(R.id.rv_result_list_other);
        // Needed before the tap on the other side's row, whose first result has an audio_url to
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        tapRow(theirs, 0);
        tapRow(mine, 0);
        // My first page shows 6000 as 60 and the other side's second page shows 8000 as 80, each
        // row on the page at its place.
        assertTrue(texts(mine) + texts(theirs), texts(mine).contains("I see a cat.|60|") && texts(theirs).contains("The cat is big.|80|"));
    }

    @Test
    public void anAbcWordPkMatchesTheServedOpponentScoresMyAnswerAndPostsTheWin() throws Exception {
        AbcPKWordsActivity words = wordPkAtItsWord();
        // A second of looper time so the card can be answered before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        serve("abctime.book.submitwordpkresult", "{}");
        words.findViewById(R.id.right_card).findViewById(R.id.iv_card1).performClick(); // the right picture
        File posted = new File(api.data(), "posted/edu/abctime.book.submitwordpkresult.1.body");
        // At most 40 steps of 500 ms, 20 s of looper time, for the post to be written.
        for (int i = 0; i < 40 && !posted.isFile(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        String body = new String(Files.readAllBytes(posted.toPath()), StandardCharsets.UTF_8);
        // The one word answered right gives score 10000 and if_win 1. pk_record_id 5 is the
        // record_id from getwordpkuser.
        assertTrue(body, body.contains("\"score\":10000") && body.contains("\"if_win\":1") && body.contains("\"pk_record_id\":5"));
    }

    @Test
    public void anAbcWordPkWhoseLastAnswerTimeRunsOutPostsTheResult() throws Exception {
        AbcPKWordsActivity words = wordPkAtItsWord();
        serve("abctime.book.submitwordpkresult", "{}");
        File posted = new File(api.data(), "posted/edu/abctime.book.submitwordpkresult.1.body");
        // 60 steps of 500 ms is 30 s of looper time, past the question's 20 s.
        for (int i = 0; i < 60 && !posted.isFile(); i++) { // nobody answers the only question within its 20 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(posted.isFile());
        String body = new String(Files.readAllBytes(posted.toPath()), StandardCharsets.UTF_8);
        // With no answer given, the test expects if_win 2 and the finish button shown.
        assertTrue(body, body.contains("\"if_win\":2") && body.contains("\"pk_record_id\":5"));
        assertEquals(View.VISIBLE, words.findViewById(R.id.pk_word_ok).getVisibility());
    }

    /** Matches Lily, the served opponent, for a word PK and runs it to its only word, cat. */
    private AbcPKWordsActivity wordPkAtItsWord() throws Exception {
        ABCTimeBookInfoActivity info = abcBookReady(PAGES + TOPIC, "mp3/p1.mp3");
        info.findViewById(R.id.fl_pk).performClick();
        PkPrepareActivity pk = Robolectric.buildActivity(PkPrepareActivity.class, nextStarted(info)).setup().get();
        // The served opponent's answer to quiz 9 has use_time -1.
        serve("abctime.book.getwordpkuser", "{\"be_pk_user_name\":\"Lily\",\"record_id\":5,\"quiz_answer\":[{\"quiz_id\":9,\"use_time\":-1}]}");
        pk.findViewById(R.id.iv_words_sel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100)); // the search waits 1 to 3 s before it asks
        TextView opponent = pk.findViewById(R.id.tv_vs_other_name);
        await(() -> "Lily".contentEquals(opponent.getText()));
        pk.findViewById(R.id.tv_pk_start).performClick();
        AbcPKWordsActivity words = Robolectric.buildActivity(AbcPKWordsActivity.class, nextStarted(pk)).setup().get();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Marks the countdown sound as loaded so the sound pool's callback fires and the countdown
        // can go on.
        shadowOf((SoundPool) ReflectionHelpers.getField(words, "countdownSoundPool")).notifyResourceLoaded(R.raw.countdownmp3, true);
        TextView word = words.findViewById(R.id.tv_word);
        countdownRead(words);
        // At most 40 steps of 200 ms, 8 s of looper time, for the countdown to reach the only
        // word.
        for (int i = 0; i < 40 && !"cat".contentEquals(word.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return words;
    }

    @Test
    public void aDubbingShowsTheServedMaterialAndRankingAndOpensAUsersDubAndTheRecording() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The body of the served video file; DubActivity fetches it through the video_url in the
        // catalog resources.
        api.serve("v/3.mp4", "video");
        serve("course.study.getcatalogresources", "[{\"catalog_id\":21,\"lock\":1,\"content\":[{\"material_id\":3,\"video_id\":77,\"material_title\":\"Let it go\","
                + "\"material_content\":\"Sing along\",\"video_url\":\"" + api.baseUrl() + "/v/3.mp4\"}]}]");
        serve("course.dub.getrankbymaterialid", "{\"finish_count\":4,\"finish_rank_list\":[{\"dub_id\":8,\"user_name\":\"Amy\"}],"
                + "\"praise_rank_list\":[{\"dub_id\":8,\"user_name\":\"Amy\",\"praise_count\":9,\"add_time_str\":\"12-15\"}]}");
        DubActivity.start(host, 21);
        DubActivity dub = Robolectric.buildActivity(DubActivity.class, nextStarted(host)).setup().get();
        ListView ranking = dub.findViewById(R.id.lv_praise);
        await(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 2); // the header and Amy
        // The list is never laid out, so each row is taken straight from its adapter: row 0 is the
        // header, row 1 the ranked user.
        String shown = texts(ranking.getAdapter().getView(0, null, ranking)) + texts(ranking.getAdapter().getView(1, null, ranking));
        assertTrue(shown, shown.contains("Let it go") && shown.contains("共有 4 人完成配音") && shown.contains("Amy") && shown.contains("9"));
        // videoReady is a private field read by reflection; the await waits until it turns true.
        await(() -> ReflectionHelpers.<Boolean>getField(dub, "videoReady")); // the video is fetched from the stand-in
        // Position 1 is the user's row, since position 0 is the header, so the click opens that
        // user's dub.
        ranking.performItemClick(null, 1, 0);
        Intent user = nextStarted(dub);
        assertEquals(UserDubActivity.class.getName(), user.getComponent().getClassName());
        dub.findViewById(R.id.tv_start_dubbing).performClick();
        assertEquals(DubbingActivity.class.getName(), nextStarted(dub).getComponent().getClassName());
        // The ranking's share link, handed to others, carries no access token.
        com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity share = new com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity();
        share.share_url = "http://s/rank";
        // shareRanking is private, so it is called by reflection. It edits share_url on the entity
        // passed in, which is why the same object is checked afterwards.
        ReflectionHelpers.callInstanceMethod(dub, "shareRanking", ReflectionHelpers.ClassParameter.from(share.getClass(), share));
        // material_id 3 comes from the served content.
        assertTrue(share.share_url, share.share_url.contains("material_id=3") && !share.share_url.contains("token="));
    }

    @Test
    public void theStrokeOrderOfAJumpsCharacterShowsTheServedStrokesOrItsPlainText() throws Exception {
        // The animation's download service, bound as on a device.
        FileDownloadService.SeparateProcessService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Bound as on a device so the animation download service answers the screen's binding with
        // this service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // An empty detail list makes the screen show the character as plain text; isShown also
        // needs every ancestor to be visible.
        serve("ketangbao.wordinfo.getwordinfodetail", "[]");
        StrokeOrderActivity.start(host, "大");
        StrokeOrderActivity none = Robolectric.buildActivity(StrokeOrderActivity.class, nextStarted(host)).setup().get();
        TextView plain = none.findViewById(R.id.tv_no_animation);
        await(() -> "大".contentEquals(plain.getText()) && plain.isShown());

        serve("ketangbao.wordinfo.getwordinfodetail", "[{\"text\":\"人\",\"stroke_num\":2,\"animation_url\":\"" + api.baseUrl() + "/a.json\","
                + "\"stroke_list\":[{\"stroke_name\":\"撇\"},{\"stroke_name\":\"捺\"}],\"pinyin\":[{\"content\":\"rén\"}]}]");
        StrokeOrderActivity.start(host, "人");
        StrokeOrderActivity strokes = Robolectric.buildActivity(StrokeOrderActivity.class, nextStarted(host)).setup().get();
        TextView count = strokes.findViewById(R.id.tv_stroke_count);
        // Up to 20 rounds of 200 ms looper time plus a 20 ms real sleep, because the stroke count
        // depends on main-thread steps as well as background work.
        for (int i = 0; i < 20 && count.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // stroke_num 2 becomes "人 共2画"; the pinyin content is shown in square brackets.
        assertEquals("人 共2画", count.getText().toString());
        assertEquals("[rén]", ((TextView) strokes.findViewById(R.id.tv_show_pinyin)).getText().toString());
    }

    @Test
    public void aUsersDubShowsTheServedDubAndItsCommentsAndLeadsToDubbingTheSameMaterial() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A refusal envelope; the loading view is expected to show the empty-dub text.
        api.serve("course.dub.getdubrecordbydubid.json", "{\"result\":false,\"code\":1,\"msg\":\"配音已删除\",\"data\":null}");
        UserDubActivity.start(host, 8);
        UserDubActivity gone = Robolectric.buildActivity(UserDubActivity.class, nextStarted(host)).setup().get();
        await(() -> texts(gone.findViewById(R.id.rl_loading)).contains("暂无用户配音数据"));

        serve("course.dub.getdubrecordbydubid", "{\"dub_id\":8,\"title\":\"Let it go\",\"user_name\":\"Amy\",\"play_count\":12,\"comment_count\":1,"
                + "\"catalog_id\":21,\"module_id\":5}");
        serve("course.dub.getdubcomments", "[{\"id\":1,\"user_name\":\"Bob\",\"content\":\"Great!\"}]");
        String files = ",\"video_url\":\"" + api.baseUrl() + "/v/3.mp4\",\"audio_url\":\"" + api.baseUrl() + "/v/3.mp3\",\"srt_url\":\"" + api.baseUrl() + "/v/3.srt\"";
        // Two modules are served. The dub's module_id 5 picks the second, whose material 4 is what
        // dubbing gets.
        serve("course.study.getcatalogresources", "[{\"module_id\":4,\"lock\":1},{\"module_id\":5,\"lock\":1,\"content\":[{\"material_id\":4,\"video_id\":78,"
                + "\"audio_id\":79,\"material_title\":\"Let it go\"" + files + "}]}]");
        UserDubActivity.start(host, 8);
        UserDubActivity dub = Robolectric.buildActivity(UserDubActivity.class, nextStarted(host)).setup().get();
        ListView rows = dub.findViewById(R.id.lv_review);
        await(() -> "Let it go".contentEquals(((TextView) dub.findViewById(R.id.tv_title)).getText()) && rows.getAdapter().getCount() > 1
                && texts(rows.getAdapter().getView(1, null, rows)).contains("Great!")); // the header row, then the comments
        String shown = texts(rows.getAdapter().getView(0, null, rows)) + texts(rows.getAdapter().getView(1, null, rows));
        assertTrue(shown, shown.contains("Amy") && shown.contains("12 次播放") && shown.contains("1个鼓励") && shown.contains("Bob"));
        dub.findViewById(R.id.btn_start_dubbing).performClick(); // the material of the dub's module
        Intent dubbing = nextStarted(dub);
        assertEquals(5, ((CourseResourceEntity) dubbing.getSerializableExtra("RESOURCE")).module_id);

        // Dubbing fetches the video, audio and subtitles from the stand-in and lists the sentences.
        api.serve("v/3.mp4", "video");
        api.serve("v/3.mp3", "audio");
        // Two cues, the first with a translation line; the adapter is expected to hold these two
        // plus the preview row.
        api.serve("v/3.srt", "1\n00:00:01,000 --> 00:00:02,500\nLet it go\n放手吧\n\n2\n00:00:03,000 --> 00:00:04,000\nI am one\n");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), DubbingService.class),
                Robolectric.buildService(DubbingService.class).create().get().onBind(null));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        DubbingActivity record = Robolectric.buildActivity(DubbingActivity.class, dubbing).setup().get();
        RecyclerView sentences = record.findViewById(R.id.recyclerView);
        await(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() == 3); // and the preview row
        sentences.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        sentences.layout(0, 0, 480, 800);
        assertTrue(texts(sentences), texts(sentences).contains("Let it go") && texts(sentences).contains("放手吧") && texts(sentences).contains("I am one"));

        // Both sentences dubbed at 80: the preview submits their mean, 80.
        android.util.SparseArray<DubEntity> said = ReflectionHelpers.getField(record, "dubEntities");
        // Every line gets an audio URL and a score of 80, so each counts as dubbed.
        for (int i = 0; i < said.size(); i++) {
            said.get(i).last_audio_url = "a";
            said.get(i).last_score = 80;
        }
        // The preview takes the mean of the line scores: (80 + 80) / 2 = 80.
        record.previewClickListener();
        assertEquals(80, ReflectionHelpers.<UserDubResultEntity>getField(record, "userDubResult").score);
        await(() -> ShadowToast.showedToast("预览失败请重新点击预览")); // the mixing of the test's stand-in files ends here
    }

    @Test
    public void theDubbingHomeGuessesServedDubbingsAndOpensOneToWatchOrToDub() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        serve("course.study.getdubguesslikeoldlist", "[]");
        // Only the new guess list holds an entry; finish_count 6 shows as "6人已参加".
        serve("course.study.getdubguesslikelist", "[{\"catalog_id\":21,\"catalog_zh_text\":\"冰雪奇缘\",\"finish_count\":6,\"degree\":1}]");
        DubHomeActivity.start(host);
        DubHomeActivity home = Robolectric.buildActivity(DubHomeActivity.class, nextStarted(host)).setup().get();
        RecyclerView guesses = home.findViewById(R.id.rv_dub);
        // Counts the adapter's data list, which holds the one served guess.
        await(() -> ((BaseQuickAdapter<?, ?>) guesses.getAdapter()).getData().size() == 1);
        guesses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        guesses.layout(0, 0, 480, 800);
        assertTrue(texts(guesses), texts(guesses).contains("冰雪奇缘") && texts(guesses).contains("6人已参加"));
        serve("course.inner.getcataloginfobyid", "{\"catalog_id\":21}");
        // The cover opens DubActivity, while the dub button with empty catalog resources ends in
        // the no-data toast.
        guesses.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        assertEquals(DubActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        serve("course.study.getcatalogresources", "[]");
        guesses.getChildAt(0).findViewById(R.id.tv_dub).performClick();
        await(() -> "没有配音数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theGoodCoursesOfASeriesAreListedAndOneOpensItsCatalogs() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A refusal envelope. Its msg is expected to end up in the loading view instead of a
        // spinner that keeps turning.
        api.serve("course.study.getmorepicturebookcourse.json", "{\"result\":false,\"code\":1,\"msg\":\"课程已下架\",\"data\":null}");
        DubCourseGoodActivity.start(host, 4);
        DubCourseGoodActivity gone = Robolectric.buildActivity(DubCourseGoodActivity.class, nextStarted(host)).setup().get();
        await(() -> texts(gone.findViewById(R.id.rl_loading)).contains("课程已下架")); // the loading ends with the message

        // Two courses, each with one empty catalog entry.
        serve("course.study.getmorepicturebookcourse", "[{\"course_id\":31,\"title\":\"Peppa Pig\",\"course_catalog_list\":[{}]},{\"course_id\":32,\"title\":\"Frozen\",\"course_catalog_list\":[{}]}]");
        DubCourseGoodActivity.start(host, 4);
        DubCourseGoodActivity good = Robolectric.buildActivity(DubCourseGoodActivity.class, nextStarted(host)).setup().get();
        RecyclerView courses = good.findViewById(R.id.rv_catalog);
        await(() -> courses.getAdapter().getItemCount() == 2);
        // Tapping the second row opens the catalogs of course 32.
        tapRow(courses, 1);
        assertTrue(texts(courses), texts(courses).contains("Peppa Pig|") && texts(courses).contains("Frozen|"));
        assertEquals(32, nextStarted(good).getIntExtra("KEY_COURSE_ID", 0));
    }

    /** A further page of good courses that failed is asked for again on the next pull-up, not skipped. */
    @Test
    public void aFailedPageOfGoodCoursesIsAskedForAgainOnTheNextPullUp() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        serve("course.study.getmorepicturebookcourse", "[{\"course_id\":31,\"title\":\"Peppa Pig\",\"course_catalog_list\":[{}]}]");
        DubCourseGoodActivity.start(host, 4);
        DubCourseGoodActivity good = Robolectric.buildActivity(DubCourseGoodActivity.class, nextStarted(host)).setup().get();
        RecyclerView courses = good.findViewById(R.id.rv_catalog);
        await(() -> courses.getAdapter().getItemCount() == 1);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = good.findViewById(R.id.smartRefreshLayout);
        pull.setRefreshFooter(new com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper(new View(good))); // a footer to pull up, as the app's theme gives
        // The next page now fails with a refusal envelope.
        api.serve("course.study.getmorepicturebookcourse.json", "{\"result\":false,\"code\":1,\"msg\":\"网络错误\",\"data\":null}");
        pull.autoLoadMore();
        // Each poll runs 300 ms of looper time for the footer's animation. The wait ends only when
        // the message shows and the layout is back to None, because a second autoLoadMore while it
        // is still loading could be ignored.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the pull-up's animation
            return texts(good.findViewById(R.id.rl_loading)).contains("网络错误")
                    && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        pull.autoLoadMore();
        // The third recorded body is the retry, after the first page load and the failed pull-up.
        File third = new File(api.data(), "posted/edu/course.study.getmorepicturebookcourse.3.body");
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return third.isFile();
        });
        String asked = new String(Files.readAllBytes(third.toPath()), StandardCharsets.UTF_8);
        // The retry must still ask for page_no 1.
        assertTrue(asked, asked.contains("\"page_no\":1"));
    }

    /** Going back through a play list whose items have no audio pauses once it has gone round, instead of going round for ever. */
    @Test
    public void theAudioServiceGoingBackThroughAListWithoutAudioPausesOnceRound() throws Exception {
        // The service's binder is cast to AudioPlayer so the test can call the player directly.
        com.pelbelor.xxxx.aphone.common.service.AudioPlayer audio = (com.pelbelor.xxxx.aphone.common.service.AudioPlayer)
                Robolectric.buildService(AudioPlayService.class).create().get().onBind(null);
        // A one-element array, because the anonymous class can only capture effectively final
        // locals.
        boolean[] paused = new boolean[1];
        audio.setPlaybackControl(new com.pelbelor.xxxx.aphone.common.service.PlaybackControl() {
            @Override public void start() { }
            @Override public void pause() { paused[0] = true; }
            @Override public void stop() { }
            @Override public void finish() { }
            @Override public void setPosition(int millis) { }
        });
        // Two entries built with their defaults, so neither has audio to play.
        audio.setPlayList(new java.util.ArrayList<>(java.util.Arrays.asList(new com.pelbelor.xxxx.aphone.common.entity.AudioListEntity(),
                new com.pelbelor.xxxx.aphone.common.entity.AudioListEntity())));
        audio.pausePlayback(); // the binder's step back to the previous item
        assertTrue(paused[0]);
    }

    @Test
    public void theClassmatesDubbingsAreShownAndOneOpensAndAnEmptyHubCloses() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A hub with no catalogs makes the screen finish itself with a toast.
        DubClassMatesActivity.start(host, new ClassHotHubEntity());
        DubClassMatesActivity empty = Robolectric.buildActivity(DubClassMatesActivity.class, nextStarted(host)).setup().get();
        assertTrue(empty.isFinishing() && "暂无配音".equals(ShadowToast.getTextOfLatestToast()));

        // finish_count 3 is shown as "等3个同学配过".
        DubClassMatesActivity.start(host, new Gson().fromJson("{\"title\":\"班级热门\",\"course_catalog_list\":[{\"finish_count\":3,"
                + "\"course_catalog_resp_en\":{\"catalog_id\":21,\"catalog_zh_text\":\"冰雪奇缘\",\"play_count\":5}}]}", ClassHotHubEntity.class));
        DubClassMatesActivity mates = Robolectric.buildActivity(DubClassMatesActivity.class, nextStarted(host)).setup().get();
        RecyclerView dubs = mates.findViewById(R.id.rv_item);
        tapRow(dubs, 0);
        assertTrue(texts(mates.getWindow().getDecorView()), texts(mates.getWindow().getDecorView()).contains("班级热门") && texts(dubs).contains("等3个同学配过"));
        assertEquals(DubActivity.class.getName(), nextStarted(mates).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the share card shows the fetched pictures from their files
    public void anAiShareCountsTheRightAnswersAndOffersTheShareBoardOnceItsPicturesAreFetched() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShareAiActivity.start(host, new Gson().fromJson("{\"question_num\":20,\"correct_rate\":85,\"img_url\":\"" + api.baseUrl() + "/p.png\"}", AiShareEntity.class));
        ShareAiActivity noCode = Robolectric.buildActivity(ShareAiActivity.class, nextStarted(host)).setup().get();
        assertTrue(texts(noCode.getWindow().getDecorView()), texts(noCode.getWindow().getDecorView()).contains("今天又答对了17道英语题")); // 20 at 85%
        noCode.findViewById(R.id.iv_share_more).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // no QR code to share

        // Served only after the first share, so the second screen can fetch its picture and its QR
        // code before offering the share board.
        api.serve("p.png", png());
        ShareAiActivity.start(host, new Gson().fromJson("{\"question_num\":20,\"correct_rate\":85,\"img_url\":\"" + api.baseUrl() + "/p.png\",\"qr_code_url\":\""
                + api.baseUrl() + "/p.png\"}", AiShareEntity.class));
        ShareAiActivity share = Robolectric.buildActivity(ShareAiActivity.class, nextStarted(host)).setup().get();
        share.findViewById(R.id.iv_share_more).performClick();
        // The share board is expected as an AlertDialog that is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A 4 by 4 ARGB bitmap written out as PNG. The tests that serve it run in native graphics
     * mode, where decoding these bytes gives a real picture.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void aVerticalArithmeticPracticeKeepsAWrongCellAndSubmitsOnceAllAreRight() throws Exception {
        // The given rows read 23 and +14; the answer row served below holds 37, the sum.
        String given = "{\"type\":1,\"grids\":[{\"content\":\"#\"},{\"content\":\"2\"},{\"content\":\"3\"}]},{\"type\":1,\"grids\":[{\"content\":\"+\"},{\"content\":\"1\"},{\"content\":\"4\"}]}";
        serve("math.course.inner.getquestionsbymoduleid", "{\"catalog_id\":11,\"record_id\":4,\"questions\":[{\"id\":1,\"type\":1,\"length\":3,\"lines\":["
                + given + ",{\"type\":2,\"grids\":[{\"content\":\"#\"},{\"content\":\"3\"},{\"content\":\"7\"}]}]}]}");
        serve("math.course.inner.submitpracticegoldresult", "{\"gold\":100}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MathPracticeShuDetailActivity.start(host, 11, 1, true);
        MathPracticeShuDetailActivity practice = Robolectric.buildActivity(MathPracticeShuDetailActivity.class, nextStarted(host)).setup().get();
        await(() -> texts(practice.findViewById(R.id.ll_shu_ques)).contains("+|1|4|"));
        // Two seconds of looper time before the first key press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        key(practice, R.id.bt_shu_7, R.id.bt_shu_4, R.id.bt_shu_confirm); // the ones first: 23 + 14 is not 47
        // Child 2 is the answer row. The ones cell 7 was right and is kept, while the tens cell 4
        // was wrong and is emptied, leaving "|7|".
        assertEquals("|7|", texts(((ViewGroup) practice.findViewById(R.id.ll_shu_ques)).getChildAt(2))); // the wrong tens cell is emptied
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A 3 in the emptied tens cell completes 37, which makes every cell right and submits the
        // result.
        key(practice, R.id.bt_shu_3, R.id.bt_shu_confirm);
        File submitted = new File(api.data(), "posted/math/math.course.inner.submitpracticegoldresult.1.body");
        await(submitted::isFile);
        String body = new String(Files.readAllBytes(submitted.toPath()), StandardCharsets.UTF_8);
        // record_id 4 is the one from the served questions.
        assertTrue(body, body.contains("\"record_id\":4") && body.contains("\"correct_cnt\":"));
    }

    /** A lesson practice whose questions come back without data tells there is none. */
    @Test
    public void aVerticalArithmeticPracticeWithoutDataSaysSo() throws Exception {
        // Null question data must end in the no-data toast.
        serve("math.course.inner.getquestionsbymoduleid", "null");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MathPracticeShuDetailActivity.start(host, 11, 1, true);
        Robolectric.buildActivity(MathPracticeShuDetailActivity.class, nextStarted(host)).setup();
        await(() -> ShadowToast.showedToast("暂无数据"));
    }

    /**
     * Presses each key in turn, with 1100 ms of real sleep before each and 600 ms of looper time
     * after.
     */
    private static void key(android.app.Activity practice, int... keys) throws InterruptedException {
        for (int key : keys) {
            Thread.sleep(1100); // the confirm and clean keys take one press a second
            practice.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    @Test
    public void aDubbingSeriesFromAJumpListsItsCoursesAndOpensACatalog() throws Exception {
        // The home page keeps each series it shows under its type; a jump names the type.
        HawkCache.put(Constants.getSeriesTypeKey(3), new Gson().fromJson("{\"series_name\":\"动画配音\",\"series_type\":3,\"course_info\":[{\"course_id\":31,"
                + "\"title\":\"Peppa Pig\",\"course_catalog_list\":[{\"catalog_id\":21,\"catalog_en_text\":\"Muddy Puddles\",\"catalog_zh_text\":\"泥坑\",\"play_count\":5}]}]}",
                CourseSerieEntity.class));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DubSeriesDetailActivity.startFromJump(host, 3);
        DubSeriesDetailActivity series = Robolectric.buildActivity(DubSeriesDetailActivity.class, nextStarted(host)).setup().get();
        assertEquals("动画配音", ((TextView) series.findViewById(R.id.tv_title)).getText().toString());
        ListView courses = series.findViewById(R.id.lv_series);
        View row = courses.getAdapter().getView(0, null, courses);
        assertTrue(texts(row), texts(row).contains("Peppa Pig") && texts(row).contains("Muddy Puddles") && texts(row).contains("泥坑"));
        row.findViewById(R.id.rl_item1).performClick();
        // The tapped course row opens the catalog with catalog_id 21, the only catalog kept for
        // series type 3.
        assertEquals(21, ((CourseCatalogEntity) nextStarted(series).getSerializableExtra("KEY_CATALOG_ENTITY")).catalog_id);
    }

    @Test
    public void aDubbingSeriesJumpToATypeTheHomePageKeptNoneOfClosesTheScreen() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DubSeriesDetailActivity.startFromJump(host, 97); // no series of this type was kept
        DubSeriesDetailActivity series = Robolectric.buildActivity(DubSeriesDetailActivity.class, nextStarted(host)).setup().get();
        assertTrue(series.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the checked photo is decoded to place its marks
    public void aCheckedPhotoFromTheHistoryShowsItsRightAndWrongCounts() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The page picture, the history record and the record info all point at page.png.
        api.serve("page.png", png());
        serve("zxf.aicorrect.getaihistorylist", "[{\"id\":9,\"year\":2026,\"month\":12,\"day\":15,\"add_time\":1797000000,\"match_status\":1,"
                + "\"ai_img_url\":\"" + api.baseUrl() + "/page.png\"}]");
        String matches = "[{\"support_type\":1,\"data\":[{\"option_id\":1,\"content\":\"1+1=2\",\"change_status\":1,\"change_correct\":1,\"bbox_4\":[0.1,0.1,0.4,0.2]},"
                + "{\"option_id\":2,\"content\":\"2+2=5\",\"change_status\":1,\"change_correct\":0,\"bbox_4\":[0.1,0.3,0.4,0.4]}]}]";
        // toJson of a String produces a quoted, escaped JSON string, so match_result is served as
        // text holding the match list and not as a nested array.
        serve("zxf.aicorrect.getairecordinfo", "{\"id\":9,\"match_status\":1,\"ai_img_url\":\"" + api.baseUrl() + "/page.png\",\"match_result\":" + new Gson().toJson(matches) + "}");
        AIHistoryActivity.start(host, new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()));
        AIHistoryActivity history = Robolectric.buildActivity(AIHistoryActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        tapRow(list, 2); // after the year and day headers
        AiResultActivity result = Robolectric.buildActivity(AiResultActivity.class, nextStarted(history)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the shown page asks for its record after 500 ms
        TextView right = result.findViewById(R.id.tv_result_right);
        TextView wrong = result.findViewById(R.id.tv_result_wrong);
        // One match has change_correct 1 and the other 0, so both counts read "1".
        await(() -> "1".contentEquals(right.getText()) && "1".contentEquals(wrong.getText()));
    }

    @Test
    public void anAbcPracticeResultShowsTheRunsScoresAndSubmitsTheHomeworkOnce() throws Exception {
        Gson gson = new Gson();
        // The book is built directly with homework fields, so the result screen submits as
        // homework and not as a free run.
        ABCTimeBookEntity book = gson.fromJson("{\"id\":20,\"homework_id\":3,\"homework_item_type\":5," + PAGES + "}", ABCTimeBookEntity.class);
        SubmitEntity run = gson.fromJson("{\"score\":8500,\"book_id\":20,\"sentence_result\":[{\"score\":9000},{\"score\":8000}]}", SubmitEntity.class);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AbcPracticeResultActivity.start(host, run, book, 1);
        AbcPracticeResultActivity result = Robolectric.buildActivity(AbcPracticeResultActivity.class, nextStarted(host)).setup().get();
        RecyclerView rows = result.findViewById(R.id.rv_result_list);
        tapRow(rows, 0);
        // The run's sentence scores 9000 and 8000 show as 90 and 80 on the pages at their places.
        assertTrue(texts(rows), texts(rows).contains("I see a cat.|90|") && texts(rows).contains("The cat is big.|80|"));
        serve("exercise.shomework.submithomeworkabcsentence", "null");
        result.findViewById(R.id.submit_practice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting asks for confirmation first, and tv_right is the dialog's confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await(() -> new File(api.data(), "posted/edu/exercise.shomework.submithomeworkabcsentence.1.body").exists());
        String posted = new String(Files.readAllBytes(new File(api.data(), "posted/edu/exercise.shomework.submithomeworkabcsentence.1.body").toPath()), StandardCharsets.UTF_8);
        // The test expects the posted homework body to carry the run's score 8500, homework 3 and
        // type 2.
        assertTrue(posted, posted.contains("\"score\":8500") && posted.contains("\"homework_id\":3") && posted.contains("\"type\":2"));
        // Each poll idles the looper, so the success dialog the answer brings up can appear.
        await(() -> { shadowOf(Looper.getMainLooper()).idle(); return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"); });
    }

    @Test
    public void anAbcSentencePkResultShowsBothSidesScoresSubmitsTheHomeworkAndOffersAnotherPk() throws Exception {
        Gson gson = new Gson();
        ABCTimeBookEntity book = gson.fromJson("{\"id\":20,\"homework_id\":3,\"homework_item_type\":6," + PAGES + "}", ABCTimeBookEntity.class);
        SubmitEntity mine = gson.fromJson("{\"score\":8500,\"book_id\":20,\"if_win\":1,\"pk_record_id\":44,\"sentence_result\":[{\"score\":9000},{\"score\":8000}]}", SubmitEntity.class);
        // The other side's record_id 44 matches my pk_record_id, and the result pairs its 6000
        // with the second page.
        SubmitPKResultEntity other = gson.fromJson("{\"score\":6500,\"record_id\":44,\"be_pk_user_name\":\"Lily\",\"sentence_result\":[{\"score\":7000,\"audio_url\":\"" + api.baseUrl() + "/o1.mp3\"},{\"score\":6000}]}", SubmitPKResultEntity.class);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AbcPkResultActivity.start(host, mine, other, book, 1);
        AbcPkResultActivity result = Robolectric.buildActivity(AbcPkResultActivity.class, nextStarted(host)).setup().get();
        RecyclerView me = result.findViewById(R.id.rv_result_list_me), them = result.findViewById(R.id.rv_result_list_other);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        tapRow(me, 0);
        tapRow(them, 0);
        // My first page shows 9000 as 90, and the other side's second page shows 6000 as 60.
        assertTrue(texts(me) + texts(them), texts(me).contains("I see a cat.|90|") && texts(them).contains("The cat is big.|60|"));
        serve("exercise.shomework.submithomeworkabcpk", "null");
        result.findViewById(R.id.submit_pk_sentence).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        File body = new File(api.data(), "posted/edu/exercise.shomework.submithomeworkabcpk.1.body");
        await(body::exists);
        String posted = new String(Files.readAllBytes(body.toPath()), StandardCharsets.UTF_8);
        // The test expects the posted PK homework to carry my score 8500, record 44 and type 5.
        assertTrue(posted, posted.contains("\"score\":8500") && posted.contains("\"record_id\":44") && posted.contains("\"type\":5"));
        result.findViewById(R.id.pk_sentence_again).performClick();
        // Tapping to PK again goes back to the prepare screen.
        assertEquals(PkPrepareActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }

    @Test
    public void aCompletedHomeworkDubShowsItsScoresUploadsTheDubAndSubmitsItAndTheHomework() throws Exception {
        Gson gson = new Gson();
        CourseResourceEntity course = gson.fromJson("{\"homework_id\":9,\"lock\":1,\"catalog_id\":21,\"content\":[{\"material_id\":4,\"video_id\":6,\"material_title\":\"Frozen\"}]}", CourseResourceEntity.class);
        File audio = File.createTempFile("dub", ".m4a");
        Files.write(audio.toPath(), "voice".getBytes(StandardCharsets.UTF_8));
        UserDubResultEntity dub = gson.fromJson("{\"material_id\":4,\"module_id\":5,\"score\":85,\"fluency\":80,\"integrity\":90,\"pronunciation\":70}", UserDubResultEntity.class);
        dub.user_audio_path = audio.getPath();
        android.util.SparseArray<DubEntity> lines = new android.util.SparseArray<>();
        // The line's 8500 is shown as 85 next to its text.
        lines.put(0, gson.fromJson("{\"material_id\":4,\"english_text\":\"Let it go.\",\"last_score\":8500}", DubEntity.class)); // a line's score in hundredths
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DubCompletedActivity.start(host, course, dub, lines, "home", "21");
        DubCompletedActivity done = Robolectric.buildActivity(DubCompletedActivity.class, nextStarted(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        String shown = texts(done.getWindow().getDecorView());
        // The labels and scores come from the served dub entity, and the line row from the
        // SparseArray; the test expects "70|92%|80|90" among the texts.
        assertTrue(shown, shown.contains("Frozen") && shown.contains("提交作业") && shown.contains("70|92%|80|90") && shown.contains("Let it go.|") && shown.contains("|85|"));

        // Submitting uploads the recording to object storage, then posts the dub and the homework with the dub's id.
        TokenEntity token = new TokenEntity();
        token.access_token = "t";
        // A stored access token makes the screen take the signed-in path, where the upload and the
        // submits are made.
        OauthApplicationLike.TokenHelper.setToken(RuntimeEnvironment.getApplication(), false, token); // signed in
        api.serve("baiduyun/baiduboskey/zhledu/bj", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        serve("course.dub.submitdubresult", "{\"dub_id\":12}");
        serve("exercise.shomework.submithomeworkdubresult", "null");
        done.findViewById(R.id.tv_finish).performClick();
        File homework = new File(api.data(), "posted/edu/exercise.shomework.submithomeworkdubresult.1.body");
        // The homework body is the last of the three requests, so once it exists the dub result
        // has been posted too.
        await(homework::isFile);
        String dubPosted = new String(Files.readAllBytes(new File(api.data(), "posted/edu/course.dub.submitdubresult.1.body").toPath()), StandardCharsets.UTF_8);
        // The posted dub carries score 8500, material 4, and an uploaded address under the
        // dub-record path.
        assertTrue(dubPosted, dubPosted.contains("\"score\":8500") && dubPosted.contains("\"material_id\":4") && dubPosted.contains("/zhledu/english/dub-record/a_"));
        String hwPosted = new String(Files.readAllBytes(homework.toPath()), StandardCharsets.UTF_8);
        assertTrue(hwPosted, hwPosted.contains("\"dub_id\":12") && hwPosted.contains("\"homework_id\":9") && hwPosted.contains("\"score\":8500"));
        File[] stored = new File(api.data(), "bos/v1/zhledu/zhledu/english/dub-record").listFiles();
        // The stored object holds exactly the temp file's bytes.
        assertEquals("voice", new String(Files.readAllBytes(stored[0].toPath()), StandardCharsets.UTF_8));
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("乐配音作业已提交成功"));
        // The refresh button leads back to dubbing.
        done.findViewById(R.id.tv_refresh).performClick();
        assertEquals(DubbingActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }

    @Test
    public void anAbcSentencePkPlaysTheServedOpponentsLineMyRecordingEndsAtTheEvaluationStandInAndLeavingHandsOnTheScores() throws Exception {
        ABCTimeBookInfoActivity info = abcBookReady(PAGES, "mp3/p1.mp3", "mp3/p2.mp3");
        info.findViewById(R.id.fl_pk).performClick();
        PkPrepareActivity pk = Robolectric.buildActivity(PkPrepareActivity.class, nextStarted(info)).setup().get();
        // The opponent's served score is 7000, but the result carries 6500, which is (7000 + 6000)
        // / 2, the mean of the two served sentence scores.
        serve("abctime.book.getsentencepkuser", "{\"be_pk_user_name\":\"Lily\",\"record_id\":5,\"score\":7000,\"sentence_result\":[{\"score\":7000},{\"score\":6000}]}");
        pk.findViewById(R.id.iv_sentence_sel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100)); // the search waits 1 to 3 s before it asks
        TextView opponent = pk.findViewById(R.id.tv_vs_other_name);
        await(() -> "Lily".contentEquals(opponent.getText()));
        pk.findViewById(R.id.tv_pk_start).performClick();
        AbcPKSentencesActivity pkSentences = Robolectric.buildActivity(AbcPKSentencesActivity.class, nextStarted(pk)).setup().get();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        shadowOf((SoundPool) ReflectionHelpers.getField(pkSentences, "countdownSoundPool")).notifyResourceLoaded(R.raw.countdownmp3, true);
        TextView line = pkSentences.findViewById(R.id.tv_pk_read_content);
        countdownRead(pkSentences);
        // The opponent's line first, then my turn on the second page.
        for (int i = 0; i < 60 && !"The cat is big.".contentEquals(line.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("The cat is big.", line.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View speak = pkSentences.findViewById(R.id.right_speak_btn);
        long t = SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> "录音失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        // Nothing is scored, so the PK goes no further; leaving (confirmed) posts a loss, and when the server refuses it the result opens on the scores so far.
        api.serve("abctime.book.submitsentencepkresult.json", "{\"result\":false,\"code\":1,\"msg\":\"提交失败\",\"data\":null}");
        // Leaving asks for confirmation; confirming posts the loss, and the refused post still
        // opens the result.
        pkSentences.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent result = nextStarted(pkSentences);
        assertEquals(AbcPkResultActivity.class.getName(), result.getComponent().getClassName());
        String posted = new String(Files.readAllBytes(new File(api.data(), "posted/edu/abctime.book.submitsentencepkresult.1.body").toPath()), StandardCharsets.UTF_8);
        // The posted body carries a loss (if_win 0), the opponent's record 5 and book 20.
        assertTrue(posted, posted.contains("\"if_win\":0") && posted.contains("\"pk_record_id\":5") && posted.contains("\"book_id\":20"));
        SubmitEntity mine = (SubmitEntity) result.getSerializableExtra("melist");
        SubmitPKResultEntity other = (SubmitPKResultEntity) result.getSerializableExtra("OTHER_LIST");
        // My side has score 0 with a result for each of the two pages, since nothing was scored.
        assertTrue(mine.if_win == 0 && mine.score == 0 && mine.pk_record_id == 5 && mine.sentence_result.size() == 2 && other.score == 6500 && "Lily".equals(other.be_pk_user_name));
        assertEquals(20, ((ABCTimeBookEntity) result.getSerializableExtra("ABCTimeBookEntity")).id);
        assertTrue(pkSentences.isFinishing());
    }

    @Test
    public void myDubbingsFromTheDubbingHomeListTheServedFinishedDubsAndOpenOne() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DubHomeActivity.start(host);
        DubHomeActivity home = Robolectric.buildActivity(DubHomeActivity.class, nextStarted(host)).setup().get();
        // Served before the tap, because the finished-dubs page fetches its list as soon as it is
        // built.
        serve("course.dub.getdubrecordList", "[{\"dub_id\":8,\"title\":\"Let it go\",\"add_time_str\":\"12-15\",\"play_count\":12,\"praise_count\":3,\"video_duration\":125}]");
        click(home.findViewById(R.id.tv_right));
        DubMineActivity mine = Robolectric.buildActivity(DubMineActivity.class, nextStarted(home)).setup().get();
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.view_pager)).getAdapter();
        assertTrue(texts(pages.getItem(0).getView()), texts(pages.getItem(0).getView()).contains("暂无未完成配音")); // nothing left half-dubbed on this device
        RecyclerView done = pages.getItem(1).getView().findViewById(R.id.recycler);
        await(() -> done.getAdapter().getItemCount() == 1);
        tapRow(done, 0);
        // video_duration 125 is shown as "02:05": 2 minutes and 5 seconds.
        assertTrue(texts(done), texts(done).contains("Let it go|") && texts(done).contains("12-15|") && texts(done).contains("02:05|"));
        // Tapping the row opens the dub whose dub_id is 8.
        assertEquals(8, nextStarted(mine).getIntExtra("KEY_DUB_ID", 0));
    }

    @Test
    public void myFinishedDubsShowTheServersRefusalWithARetryInsteadOfLoadingOnAndOn() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DubHomeActivity.start(host);
        DubHomeActivity home = Robolectric.buildActivity(DubHomeActivity.class, nextStarted(host)).setup().get();
        // A refusal envelope for the finished-dubs list.
        api.serve("course.dub.getdubrecordList.json", "{\"result\":false,\"code\":1,\"msg\":\"稍后再试\",\"data\":null}");
        click(home.findViewById(R.id.tv_right));
        DubMineActivity mine = Robolectric.buildActivity(DubMineActivity.class, nextStarted(home)).setup().get();
        View done = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView();
        // After the refusal the empty view shows and the loading view is gone, so the page is not
        // left loading.
        await(() -> done.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void theScoringIntroductionLeadsToTheMembersPage() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AudioScoreIntroductionActivity.start(host, 3); // as a dubbing line's grade hint opens it for a pupil without membership
        AudioScoreIntroductionActivity intro = Robolectric.buildActivity(AudioScoreIntroductionActivity.class, nextStarted(host)).setup().get();
        assertEquals("专业评分系统", ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
        intro.findViewById(R.id.rl_open_vip).performClick();
        String url = nextStarted(intro).getStringExtra("URL");
        // period=3 is the value passed to start, and subject_id is 2.
        assertTrue(url, url.contains("/member/index?period=3&subject_id=2&source=乐配音"));
    }
}
