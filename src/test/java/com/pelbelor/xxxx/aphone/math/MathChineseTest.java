package com.pelbelor.xxxx.aphone.math;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvovan.android.Service.RecognizerService;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleMenuActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkStartActivity;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.math.activity.KnowledgeMindMapActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateResultActivity;
import com.pelbelor.xxxx.aphone.math.activity.UnitConverDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.VideoActivity;
import com.pelbelor.xxxx.aphone.ui.videoplayer.SampleControlVideo;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.math.adapter.KonwledgeMapWrapperAdapter;
import com.pelbelor.xxxx.aphone.math.dialog.MouthShareDialog;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStandIn;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;
import recognizer.PageStatistics;

/**
 * Maths and Chinese screens: the mental-arithmetic list, the knowledge mind map,
 * word writing, a homework's start screen and a practice's result, each opened the way its caller
 * opens it, with the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MathChineseTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The words of a dictation list, each with a sound the player can play. */
    private String words(String... wordAndSpell) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < wordAndSpell.length; i += 2) {
            String sound = api.baseUrl() + "/sound/" + i + ".mp3";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(500, 0));
            sb.append(i == 0 ? "" : ",").append("{\"customs_id\":31,\"id\":\"").append(i + 1).append("\",\"if_right\":-1,")
                    .append("\"word\":\"").append(wordAndSpell[i]).append("\",\"phoneticize\":\"").append(wordAndSpell[i + 1])
                    .append("\",\"sound\":\"").append(sound).append("\"}");
        }
        return sb.append("]").toString();
    }

    private static String ok(String data) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** A finger stroke of three moves from (x, y). */
    private static void stroke(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + 15 * i, y + 8 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + 60, y + 32, 0));
    }

    /**
     * The mental-arithmetic list asks for the grades, then the catalogs of the first one, and shows
     * each catalog as a head with its practices; a tap on a practice offers practice, PK and print,
     * and practice opens the practice screen.
     */
    @Test
    public void mentalArithmeticListShowsTheCatalogsAndOpensAPractice() throws Exception {
        api.serve("math.calculation.mathcalculation.getcalculationgrade.json",
                ok("[{\"grade_id\":3,\"period\":1,\"volumes\":[1]}]"));
        api.serve("math.calculation.mathcalculation.getcalculationcatalog.json",
                ok("[{\"catalog_id\":1,\"catalog_name\":\"20以内加法\",\"details\":["
                        + "{\"catalog_id\":11,\"catalog_name\":\"凑十法\",\"practice_cnt\":0,\"purview\":1}]}]"));
        MouthCalculateListActivity.start(app, 0);
        Intent intent = nextStarted(app);
        MouthCalculateListActivity list = Robolectric.buildActivity(MouthCalculateListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getLayoutManager().findViewByPosition(1);
        assertTrue(texts(row).contains("凑十法"));
        row.findViewById(R.id.iv_left_face).performClick();
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_practice).performClick();
        Intent practice = nextStarted(list);
        assertEquals(MathPracticeMouthDetailActivity.class.getName(), practice.getComponent().getClassName());
    }

    /** When the grades offered lack the pupil's book's grade, the list asks for the catalogs of the first grade offered. */
    @Test
    public void mentalArithmeticListAsksForTheCatalogsOfTheGradeItFallsBackTo() throws Exception {
        api.serve("math.calculation.mathcalculation.getcalculationgrade.json", ok("[{\"grade_id\":5,\"volume\":2}]"));
        api.serve("math.calculation.mathcalculation.getcalculationcatalog.json", ok("[]"));
        MouthCalculateListActivity.start(app, 0);
        Robolectric.buildActivity(MouthCalculateListActivity.class, nextStarted(app)).setup();
        File posted = new File(api.data(), "posted/math/math.calculation.mathcalculation.getcalculationcatalog.1.body");
        await(posted::isFile);
        String body = new String(Files.readAllBytes(posted.toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"grade_id\":5") && body.contains("\"volume\":2"));
    }

    /**
     * The knowledge mind map opens at the catalog it was started with: the first level, the
     * second levels of the open branch and the knowledge points beside the target are listed, the
     * other branch stays closed; opened without a catalog it opens the first branch. A tap on a
     * closed branch opens it, a tap on an open one closes it.
     */
    @Test
    public void mindMapOpensTheBranchOfItsCatalog() throws Exception {
        api.serve("math.course.study.getcoursecatalogresource.json", ok("{\"title\":\"数学\",\"course_catalog_list\":["
                + "{\"catalog_id\":1,\"catalog_zh_text\":\"数与代数\",\"child_catalog_list\":["
                + "{\"catalog_id\":10,\"catalog_zh_text\":\"加法\",\"child_catalog_list\":[{\"catalog_id\":100,\"catalog_zh_text\":\"进位加\"}]}]},"
                + "{\"catalog_id\":2,\"catalog_zh_text\":\"图形\",\"child_catalog_list\":["
                + "{\"catalog_id\":20,\"catalog_zh_text\":\"三角形\",\"child_catalog_list\":["
                + "{\"catalog_id\":200,\"catalog_zh_text\":\"边\"},{\"catalog_id\":201,\"catalog_zh_text\":\"角\"}]}]}]}"));
        assertEquals("[1, 2, 20, 200, 201]", shownCatalogs(openMap(201)));
        KnowledgeMindMapActivity map = openMap(0);
        assertEquals("[1, 10, 100, 2]", shownCatalogs(map));
        tapRow(map.findViewById(R.id.rv_content), 3);
        assertEquals("[1, 10, 100, 2, 20]", shownCatalogs(map));
        tapRow(map.findViewById(R.id.rv_content), 0);
        assertEquals("[1, 2, 20]", shownCatalogs(map));
    }

    /** A head sentence without a "--" author part is shown whole, with no author. */
    @Test
    public void mindMapShowsAHeadSentenceWithoutAnAuthor() throws Exception {
        api.serve("math.course.study.getcoursecatalogresource.json", ok("{\"sentence\":\"学而时习之\",\"course_catalog_list\":["
                + "{\"catalog_id\":1,\"catalog_zh_text\":\"数与代数\"}]}"));
        KnowledgeMindMapActivity map = openMap(0);
        assertEquals("学而时习之", ((TextView) map.findViewById(R.id.tv_sentence)).getText().toString());
        assertEquals("", ((TextView) map.findViewById(R.id.tv_author)).getText().toString());
    }

    private KnowledgeMindMapActivity openMap(long catalogId) throws Exception {
        KnowledgeMindMapActivity.start(app, catalogId);
        KnowledgeMindMapActivity map = Robolectric.buildActivity(KnowledgeMindMapActivity.class, nextStarted(app)).setup().get();
        RecyclerView rv = map.findViewById(R.id.rv_content);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return map;
    }

    private static String shownCatalogs(KnowledgeMindMapActivity map) {
        RecyclerView rv = map.findViewById(R.id.rv_content);
        @SuppressWarnings("unchecked")
        List<MultiItemEntity> rows = ((KonwledgeMapWrapperAdapter.KonwledgeMapListAdapter) rv.getAdapter()).getData();
        StringBuilder ids = new StringBuilder();
        for (MultiItemEntity row : rows) {
            ids.append(ids.length() == 0 ? "[" : ", ").append(((CatalogLevelBaseEntity<?>) row).getCatalog_id());
        }
        return ids.append("]").toString();
    }

    /** Lays the list out and taps its row at the position. */
    private static View tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.getLayoutManager().findViewByPosition(position);
        row.performClick();
        return row;
    }

    /**
     * Word writing shows the word to write from the checkpoint the server gives; a stroke on the
     * pad is kept as points (x, y pairs, -1 0 after the stroke, -1 -1 at the end) and lets the
     * answer be submitted; the next word clears the pad.
     */
    @Test
    public void wordWritingTakesStrokes() throws Exception {
        api.serve("cn.book.getwordcustomslist.json", ok("{\"book_id\":\"7\",\"book_name\":\"一年级上册\","
                + "\"customs_list\":[{\"id\":\"31\",\"name\":\"第一关\",\"lock\":0,\"study_status\":0,\"sort\":1}]}"));
        api.serve("cn.book.getdictationlist.json", ok(words("山", "shān")));
        ChineseWordWriteActivity.start(app);
        ChineseWordWriteActivity screen = Robolectric.buildActivity(ChineseWordWriteActivity.class, nextStarted(app)).setup().get();
        TextView spell = screen.findViewById(R.id.tv_spell);
        await(() -> "shān".equals(spell.getText().toString()));
        View submit = screen.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());

        SignaturePad pad = screen.findViewById(R.id.signaturePad);
        stroke(pad, 20, 20);
        short[] points = pad.getPointArr();
        assertEquals(2 * 6 + 4, points.length);
        assertEquals(20, points[0]);
        assertEquals(-1, points[points.length - 1]);
        assertTrue(pad.getPointString().startsWith("20,20,35,28,"));
        assertTrue(submit.isEnabled());
        pad.reset();
        assertEquals("", pad.getPointString());
    }

    /** A word book the server sends without checkpoints, or with an empty list of them, still shows its name. */
    @Test
    public void wordWritingShowsABookWithoutCheckpoints() throws Exception {
        for (String checkpoints : new String[] {"", ",\"customs_list\":[]"}) {
            api.serve("cn.book.getwordcustomslist.json", ok("{\"book_id\":\"7\",\"book_name\":\"一年级上册\"" + checkpoints + "}"));
            ChineseWordWriteActivity.start(app);
            ChineseWordWriteActivity screen = Robolectric.buildActivity(ChineseWordWriteActivity.class, nextStarted(app)).setup().get();
            TextView level = screen.findViewById(R.id.tv_word_level);
            await(() -> "一年级上册".equals(level.getText().toString()));
        }
    }

    /**
     * A teacher's word-writing homework opens on its start screen with the words the server gives
     * for its catalog; starting it opens word writing for that homework, which asks for the same
     * words and shows the first one to write.
     */
    @Test
    public void aWordWritingHomeworkOpensWordWritingForItsWords() throws Exception {
        api.serve("cn.book.getdictationlist.json", ok(words("山", "shān", "水", "shuǐ")));
        HomeworkItemCommonEntity item = new HomeworkItemCommonEntity();
        item.dealType = 13;
        item.catalogId = 31;
        item.homeworkId = 5;
        item.itemTypeName = "生字书写";
        HomeworkStartActivity.start(app, item);
        HomeworkStartActivity start = Robolectric.buildActivity(HomeworkStartActivity.class, nextStarted(app)).setup().get();
        ViewGroup container = start.findViewById(R.id.fl_container);
        await(() -> container.getChildCount() == 1);
        assertEquals("生字书写", ((TextView) start.findViewById(R.id.tv_title)).getText().toString());
        start.findViewById(R.id.tv_do_homework).performClick();
        Intent write = nextStarted(start);
        assertEquals(ChineseWordWriteActivity.class.getName(), write.getComponent().getClassName());
        ChineseWordWriteActivity screen = Robolectric.buildActivity(ChineseWordWriteActivity.class, write).setup().get();
        TextView spell = screen.findViewById(R.id.tv_spell);
        await(() -> "shān".equals(spell.getText().toString()));
    }

    /**
     * A submitted practice's result screen shows how many answers were right (the questions marked
     * right, not the count the server sent) and the time taken in minutes and seconds.
     */
    @Test
    public void aPracticeResultShowsTheRightAnswersAndTheTime() throws Exception {
        MouthCalculateSubmitEntity submit = new MouthCalculateSubmitEntity();
        submit.catalog_name = "凑十法";
        submit.cost_time = 75;
        submit.correct_cnt = 3;
        submit.inkWidth = 4;
        submit.inkHeight = 3;
        submit.questions = new ArrayList<>();
        for (int status : new int[]{1, 2, 1}) {
            MouthCalculateDetailEntity.QuestionsBean q = new MouthCalculateDetailEntity.QuestionsBean();
            q.content = "9+1=";
            q.result = "10";
            q.status = status;
            q.params = new MouthCalculateDetailEntity.QuestionsBean.ParamsBean();
            q.params.x = "10";
            submit.questions.add(q);
        }
        MouthCalculateResultActivity.start(app, submit);
        MouthCalculateResultActivity result = Robolectric.buildActivity(MouthCalculateResultActivity.class, nextStarted(app)).setup().get();
        String shown = texts(result.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("答对2题"));
        assertTrue(shown, shown.contains("用时1分钟15秒"));
        assertTrue(shown, shown.contains("凑十法"));
    }

    /** A practice of one right answer "9+1=10", 4:3 ink. */
    private static MouthCalculateSubmitEntity oneAnswerPractice() {
        MouthCalculateSubmitEntity submit = new MouthCalculateSubmitEntity();
        submit.catalog_name = "凑十法";
        submit.cost_time = 75;
        submit.inkWidth = 4;
        submit.inkHeight = 3;
        MouthCalculateDetailEntity.QuestionsBean q = new MouthCalculateDetailEntity.QuestionsBean();
        q.content = "9+1=";
        q.status = 1;
        q.params = new MouthCalculateDetailEntity.QuestionsBean.ParamsBean();
        q.params.x = "10";
        submit.questions = new ArrayList<>();
        submit.questions.add(q);
        return submit;
    }

    /** The share card of a practice's result lists its right answers, time and catalog. */
    @Test
    public void aPracticeResultsShareCardListsTheResult() throws Exception {
        MouthCalculateSubmitEntity submit = oneAnswerPractice();
        MouthCalculateResultActivity.start(app, submit);
        MouthCalculateResultActivity result = Robolectric.buildActivity(MouthCalculateResultActivity.class, nextStarted(app)).setup().get();
        MouthShareDialog dialog = MouthShareDialog.newInstance(submit, null, result, 0);
        dialog.show(result.getSupportFragmentManager());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(dialog.getView().findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("答对1题") && shown.contains("用时1分钟15秒") && shown.contains("凑十法"));
    }

    /** A practice's submission as text is JSON that holds its questions. */
    @Test
    public void aPracticeSubmissionAsTextHoldsItsQuestions() throws Exception {
        JSONObject json = new JSONObject(oneAnswerPractice().toString());
        assertEquals("9+1=", json.getJSONArray("questions").getJSONObject(0).getString("content"));
    }

    /** The recite menu lists the units and their texts that the catalog list of its type holds. */
    @Test
    public void reciteMenuListsTheUnitsAndTheirTexts() throws Exception {
        api.serve("resource.book.getsyncataloglist.json", ok("[{\"catalog_id\":1,\"catalog_zh_text\":\"第一单元\",\"detail_list\":["
                + "{\"catalog_id\":11,\"catalog_zh_text\":\"静夜思\",\"module_id\":5}]}]"));
        ReciteArticleMenuActivity.start(app, 2, 0);
        Intent intent = nextStarted(app);
        ReciteArticleMenuActivity menu = Robolectric.buildActivity(ReciteArticleMenuActivity.class, intent).setup().get();
        RecyclerView rv = menu.findViewById(R.id.course_recyclerView);
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("更科学高效的背诵课文") && shown.contains("第一单元") && shown.contains("静夜思"));
    }

    /** A recite menu whose catalog list fails shows the error with its retry in place of the loading. */
    @Test
    public void reciteMenuWhoseListFailsOffersARetry() throws Exception {
        api.serve("resource.book.getsyncataloglist.json", "{}");
        api.serve("resource.book.getsyncataloglist.status", "500");
        ReciteArticleMenuActivity.start(app, 2, 0);
        ReciteArticleMenuActivity menu = Robolectric.buildActivity(ReciteArticleMenuActivity.class, nextStarted(app)).setup().get();
        View retry = menu.findViewById(R.id.tv_retry);
        await(() -> retry.isShown());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_loading).getVisibility());
    }

    /**
     * The recite menu's texts under a lesson are joined by connectors: each text's bottom connector
     * shows only when the next row is a text of the same lesson, so none hangs below a lesson's
     * last text, the menu's last row included.
     */
    @Test
    public void reciteMenuJoinsOnlyTheTextsOfOneLesson() throws Exception {
        api.serve("resource.book.getsyncataloglist.json", ok("[{\"catalog_id\":1,\"catalog_zh_text\":\"第一单元\",\"detail_list\":["
                + "{\"catalog_id\":11,\"parent_catalog_id\":1,\"catalog_zh_text\":\"古诗二首\",\"detail_list\":["
                + "{\"catalog_id\":111,\"parent_catalog_id\":11,\"catalog_zh_text\":\"静夜思\",\"module_id\":5},"
                + "{\"catalog_id\":112,\"parent_catalog_id\":11,\"catalog_zh_text\":\"春晓\",\"module_id\":6}]}]},"
                + "{\"catalog_id\":2,\"catalog_zh_text\":\"第二单元\",\"detail_list\":["
                + "{\"catalog_id\":21,\"parent_catalog_id\":2,\"catalog_zh_text\":\"古诗一首\",\"detail_list\":["
                + "{\"catalog_id\":211,\"parent_catalog_id\":21,\"catalog_zh_text\":\"咏鹅\",\"module_id\":7}]}]}]"));
        ReciteArticleMenuActivity.start(app, 2, 0);
        ReciteArticleMenuActivity menu = Robolectric.buildActivity(ReciteArticleMenuActivity.class, nextStarted(app)).setup().get();
        RecyclerView rv = menu.findViewById(R.id.course_recyclerView);
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 7);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        java.util.Map<String, Integer> bottom = new java.util.HashMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_third_title);
            if (title != null) {
                bottom.put(title.getText().toString(), rv.getChildAt(i).findViewById(R.id.view_third_bottom).getVisibility());
            }
        }
        assertEquals(3, bottom.size());
        assertEquals(View.VISIBLE, (int) bottom.get("静夜思"));
        assertEquals(View.INVISIBLE, (int) bottom.get("春晓"));
        assertEquals(View.INVISIBLE, (int) bottom.get("咏鹅"));
    }

    /** The native handwriting engine (not in the build), as a test gives it: it reads the ink as the text written. */
    @Implements(PageStatistics.class)
    public static class ShadowInkReader {
        static volatile String written = "";

        @Implementation
        protected static String recognizeInk(int strokeCount, boolean async, boolean flag1, boolean flag2) {
            return written;
        }

        @Implementation
        protected static int getWordCount() {
            return 1;
        }

        @Implementation
        protected static int getAlternativeCount(int word) {
            return 1;
        }

        @Implementation
        protected static String getAlternative(int word, int alternative) {
            return written;
        }
    }

    /** The catalog of a handwriting practice whose questions the stand-in serves; the recognition service is bound. */
    private MouthCalculateItemEntity.DetailsBean handwritingCatalog(String questions) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        TokenManager.getInstance(app).saveToken(token);
        api.serve("math.calculation.mathcalculation.getquestionsbycatalog.json", ok("{\"catalog_id\":21,\"record_id\":4,"
                + "\"catalog_name\":\"长度单位\",\"rule_type\":2,\"questions\":" + questions + "}"));
        api.serve("math.calculation.mathcalculation.submitpracticepineconeresult.json", ok("{\"gold\":200}"));
        RecognizerService recognizer = Robolectric.buildService(RecognizerService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecognizerService.class),
                recognizer.onBind(new Intent(app, RecognizerService.class)));
        return new Gson().fromJson("{\"catalog_id\":21,\"catalog_name\":\"长度单位\",\"rule_type\":2}", MouthCalculateItemEntity.DetailsBean.class);
    }

    /** The practice its start() opened, on its first question. */
    private <T extends Activity> T openPractice(Class<T> type) throws Exception {
        T practice = Robolectric.buildActivity(type, nextStarted(app)).setup().get();
        await(() -> "1".equals(text(practice, R.id.tv_current_index)));
        return practice;
    }

    /** Writes the text on the practice's pad; the practice judges it 800 ms after the stroke. */
    private static void write(Activity practice, String text) throws Exception {
        ShadowInkReader.written = text;
        TextView ready = practice.findViewById(R.id.tv_ready);
        stroke(practice.findViewById(R.id.ink_view), 100, 100);
        await(() -> text.equals(ready.getText().toString()));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String params(String z1, String z2, String x, String x2) {
        return "{\"z1\":\"" + z1 + "\",\"z2\":\"" + z2 + "\",\"z3\":\"\",\"z4\":\"\",\"z5\":\"\",\"u1\":\"\",\"u2\":\"\",\"u3\":\"\",\"u4\":\"\","
                + "\"x\":\"" + x + "\",\"x1\":\"\",\"x2\":\"" + x2 + "\"}";
    }

    /**
     * Unit conversion: the question is split at its answer's place (x2 before x, the answer taken
     * from x2), a written wrong answer is crossed and kept, a right one (a look-alike "}" read as
     * 3) moves on; a fraction answer (from \frac) is written numerator then denominator; after
     * the last the practice submits the right answers and opens the result.
     */
    @Test
    @Config(shadows = ShadowInkReader.class)
    public void unitConversionJudgesWrittenAnswersAndSubmits() throws Exception {
        UnitConverDetailActivity.start(app, handwritingCatalog("[{\"id\":1,\"content\":\"z1米=x2厘米\",\"params\":" + params("3", "", "", "300") + "},"
                + "{\"id\":2,\"content\":\"z1分米=x米\",\"params\":" + params("1", "", "\\\\frac{1}{10}", "") + "}]"));
        UnitConverDetailActivity practice = openPractice(UnitConverDetailActivity.class);
        assertEquals("3米=|厘米", text(practice, R.id.ltv_current) + "|" + text(practice, R.id.ltv_current_after));
        assertEquals("/2题", text(practice, R.id.tv_all_count));
        write(practice, "30");
        assertEquals(View.VISIBLE, practice.findViewById(R.id.iv_judge_wrong).getVisibility());
        write(practice, "}00");
        assertEquals(View.VISIBLE, practice.findViewById(R.id.iv_judge_right).getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the right answer slides away
        assertEquals("2", text(practice, R.id.tv_current_index));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.ll_current_answer_fenshu).getVisibility());
        write(practice, "1");
        assertEquals("1", text(practice, R.id.tv_current_answer_fenzi));
        write(practice, "10");
        Intent result = nextStarted(practice);
        assertEquals(MouthCalculateResultActivity.class.getName(), result.getComponent().getClassName());
        String body = new String(Files.readAllBytes(new File(api.data(),
                "posted/math/math.calculation.mathcalculation.submitpracticepineconeresult.1.body").toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"correct_cnt\":2") && body.contains("\"record_id\":4"));
    }

    /**
     * The handwritten mental-arithmetic practice shows a question without its answer's place; a
     * right answer moves on, a skipped question counts wrong; after the last the practice submits
     * and opens the result.
     */
    @Test
    @Config(shadows = ShadowInkReader.class)
    public void mentalArithmeticByHandTakesAnAnswerAndASkipThenSubmits() throws Exception {
        MouthCalculateDetailActivity.start(app, handwritingCatalog("[{\"id\":1,\"content\":\"z1+z2=x\",\"params\":" + params("3", "4", "7", "") + "},"
                + "{\"id\":2,\"content\":\"z1-z2=x\",\"params\":" + params("9", "5", "4", "") + "}]"));
        MouthCalculateDetailActivity practice = openPractice(MouthCalculateDetailActivity.class);
        assertEquals("{3+4=}", text(practice, R.id.ltv_current)); // a formula without the answer's place
        assertEquals("{9-5=}", text(practice, R.id.ltv_next));
        write(practice, "7");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the right answer slides away
        assertEquals("2", text(practice, R.id.tv_current_index));
        practice.findViewById(R.id.tv_jump).performClick();
        assertEquals(MouthCalculateResultActivity.class.getName(), nextStarted(practice).getComponent().getClassName());
        String body = new String(Files.readAllBytes(new File(api.data(),
                "posted/math/math.calculation.mathcalculation.submitpracticepineconeresult.1.body").toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"correct_cnt\":1"));
    }

    /**
     * A lesson with a video on the mind map opens the maths video with its exercise button
     * ("去做练习" before a first viewing); the button fetches the lesson's questions and opens their
     * practice for the lesson.
     */
    @Test
    public void aMindMapLessonPlaysItsVideoAndItsExerciseOpensThePractice() throws Exception {
        api.serve("math.course.study.getcoursecatalogresource.json", ok("{\"course_type\":2,\"course_catalog_list\":["
                + "{\"catalog_id\":1,\"catalog_zh_text\":\"数与代数\",\"child_catalog_list\":[{\"catalog_id\":10,\"catalog_zh_text\":\"加法\","
                + "\"child_catalog_list\":[{\"catalog_id\":100,\"catalog_zh_text\":\"进位加\",\"module_id_list\":[7],\"module_id\":7,"
                + "\"video_url\":\"" + api.baseUrl() + "/v100.mp4\"}]}]}]}"));
        api.serve("course.inner.getallmathquestionbycatalogid.json", ok("{\"question_guids\":[\"q1\",\"q2\"]}"));
        KnowledgeMindMapActivity map = openMap(100);
        tapRow(map.findViewById(R.id.rv_content), 2).findViewById(R.id.btn_go_study).performClick();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, nextStarted(map)).setup().get();
        SampleControlVideo player = (SampleControlVideo) ((SampleControlVideo) video.findViewById(R.id.detail_player)).getFullWindowPlayer();
        assertEquals("去做练习", player.getExecise().getText().toString());
        player.getExecise().performClick();
        Intent practice = nextStarted(video);
        String url = practice.getStringExtra("URL");
        assertTrue(url, url.contains("op-141.html?business_id=5") && url.contains("q1") && url.contains("course_type=2") && url.contains("module_id=7"));
    }
}
