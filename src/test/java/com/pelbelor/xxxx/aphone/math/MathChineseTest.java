package com.pelbelor.xxxx.aphone.math;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleMenuActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkStartActivity;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.math.activity.KnowledgeMindMapActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthDetailActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateResultActivity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.math.adapter.KonwledgeMapWrapperAdapter;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStandIn;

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

    /**
     * The knowledge mind map opens at the catalog it was started with: the first level, the
     * second levels of the open branch and the knowledge points beside the target are listed, the
     * other branch stays closed; opened without a catalog it opens the first branch.
     */
    @Test
    public void mindMapOpensTheBranchOfItsCatalog() throws Exception {
        api.serve("math.course.study.getcoursecatalogresource.json", ok("{\"title\":\"数学\",\"course_catalog_list\":["
                + "{\"catalog_id\":1,\"catalog_zh_text\":\"数与代数\",\"child_catalog_list\":["
                + "{\"catalog_id\":10,\"catalog_zh_text\":\"加法\",\"child_catalog_list\":[{\"catalog_id\":100,\"catalog_zh_text\":\"进位加\"}]}]},"
                + "{\"catalog_id\":2,\"catalog_zh_text\":\"图形\",\"child_catalog_list\":["
                + "{\"catalog_id\":20,\"catalog_zh_text\":\"三角形\",\"child_catalog_list\":["
                + "{\"catalog_id\":200,\"catalog_zh_text\":\"边\"},{\"catalog_id\":201,\"catalog_zh_text\":\"角\"}]}]}]}"));
        assertEquals("[1, 2, 20, 200, 201]", shownCatalogs(201));
        assertEquals("[1, 10, 100, 2]", shownCatalogs(0));
    }

    private String shownCatalogs(long catalogId) throws Exception {
        KnowledgeMindMapActivity.start(app, catalogId);
        KnowledgeMindMapActivity map = Robolectric.buildActivity(KnowledgeMindMapActivity.class, nextStarted(app)).setup().get();
        RecyclerView rv = map.findViewById(R.id.rv_content);
        await(() -> rv.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<MultiItemEntity> rows = ((KonwledgeMapWrapperAdapter.KonwledgeMapListAdapter) rv.getAdapter()).getData();
        StringBuilder ids = new StringBuilder();
        for (MultiItemEntity row : rows) {
            ids.append(ids.length() == 0 ? "[" : ", ").append(((CatalogLevelBaseEntity<?>) row).getCatalog_id());
        }
        return ids.append("]").toString();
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
}
