package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.english.fragment.EnglishFragment;
import com.pelbelor.xxxx.aphone.english.fragment.HomeExtraCourseFragment;
import com.pelbelor.xxxx.aphone.math.activity.QuestionReadyActivity;
import com.pelbelor.xxxx.aphone.math.activity.KnowledgeMindMapActivity;
import com.pelbelor.xxxx.aphone.math.fragment.MathFragment;
import com.pelbelor.xxxx.aphone.math.fragment.MathSynchronizeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStandIn;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import de.greenrobot.event.EventBus;
import events.CatalogStatusEvent;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;
import zhl.common.utils.PreferenceUtil;

/**
 * The subject home pages (maths and English homes with their sync pages), each hosted as a page
 * of a home screen, filled from the stand-in's data, and what their taps open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    private static String ok(String data) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** The home page hosted in a screen of the home screen's kind, as the home screen hosts its pages. */
    private BaseStatisticsActivity host(Fragment page) {
        BaseStatisticsActivity home = Robolectric.buildActivity(BaseStatisticsActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        laidOut(home.getWindow().getDecorView());
        return home;
    }

    /** A signed-in pupil, as the English home's web pages need. */
    private void signIn() {
        TokenEntity token = new TokenEntity();
        token.access_token = "token-42";
        token.user_id = 42;
        TokenManager.getInstance(app).saveToken(token);
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    private void serveMathSync(int lock) throws Exception {
        api.serve("exercise.shomework.gethomeworkcounttips.json",
                ok("{\"overtime_count\":2,\"unfinished_count\":0,\"unread_comment_count\":0}"));
        api.serve("cn.book.getcatalogstudylog.json", ok("{\"resource_id\":100,\"resource_name\":\"进位加\",\"if_last\":1}"));
        api.serve("math.course.study.getcoursecatalogresource.json", ok("{\"course_type\":2,\"course_catalog_list\":["
                + "{\"catalog_id\":1,\"catalog_zh_text\":\"数与代数\",\"child_catalog_list\":["
                + "{\"catalog_id\":10,\"catalog_zh_text\":\"加法\",\"child_catalog_list\":[{\"catalog_id\":100,"
                + "\"catalog_zh_text\":\"进位加\",\"standard_score\":100,\"lock\":" + lock + ",\"module_id_list\":[7],\"module_id\":7}]}]}]}"));
    }

    /** The row of the maths sync page's catalog list that shows the text, once the list is filled. */
    private View mathRow(BaseStatisticsActivity home, String text) throws Exception {
        RecyclerView rv = home.findViewById(R.id.rv_content);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text + "|")) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(texts(rv));
    }

    /**
     * The maths home shows its two tabs; its sync page shows the pupil's book, the homework notice
     * and the served catalog opened at the lesson last learned; a lesson without a video opens the
     * question-ready page, whose start fetches the lesson's questions and opens the practice; the
     * notice opens the homework to make up.
     */
    @Test
    public void mathHomeShowsTheSyncCatalogAndALessonOpensItsQuestions() throws Exception {
        serveMathSync(0);
        BaseStatisticsActivity home = host(new MathFragment());
        assertEquals("数学", ((TextView) home.findViewById(R.id.text_title)).getText().toString());
        assertTrue(texts(home.findViewById(R.id.tabLayout)).matches("同步\\|+老师作业\\|+"));
        View lesson = mathRow(home, "进位加");
        await(() -> texts(home.findViewById(R.id.viewFlipper)).contains("还有2份待补做作业"));
        lesson.findViewById(R.id.btn_go_study).performClick();
        Intent ready = nextStarted(home);
        assertEquals(QuestionReadyActivity.class.getName(), ready.getComponent().getClassName());

        api.serve("course.inner.getallmathquestionbycatalogid.json", ok("{\"question_guids\":[\"q1\",\"q2\"]}"));
        QuestionReadyActivity page = Robolectric.buildActivity(QuestionReadyActivity.class, ready).setup().get();
        assertEquals("进位加|满分100分|开始做题|", texts(page.findViewById(android.R.id.content)));
        page.findViewById(R.id.btn_start).performClick();
        Intent practice = nextStarted(page);
        assertEquals(CommonWebViewActivity.class.getName(), practice.getComponent().getClassName());
        String url = practice.getStringExtra("URL");
        assertTrue(url, url.contains("op-141.html?business_id=5") && url.contains("q1") && url.contains("app_question_type=8"));

        ((android.widget.ViewFlipper) home.findViewById(R.id.viewFlipper)).getCurrentView().performClick();
        assertEquals(FillHomeworkActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /**
     * The first maths sync page (shown by no home now) shows the lesson last learned, and its study
     * button opens the knowledge map at that lesson.
     */
    @Test
    public void firstMathSyncPageOpensTheMapAtTheLessonLastLearned() throws Exception {
        serveMathSync(0);
        BaseStatisticsActivity home = host(new MathSynchronizeFragment());
        TextView last = home.findViewById(R.id.tv_scxd);
        await(() -> "上次学到:进位加".equals(last.getText().toString()));
        home.findViewById(R.id.btn_study).performClick();
        Intent map = nextStarted(home);
        assertEquals(KnowledgeMindMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(100L, map.getLongExtra(KnowledgeMindMapActivity.KEY_CATALOG_ID, 0));
    }

    /** A locked lesson without the video purview offers membership and opens nothing. */
    @Test
    public void mathLockedLessonOpensNothingWithoutThePurview() throws Exception {
        serveMathSync(2);
        BaseStatisticsActivity home = host(new MathFragment());
        mathRow(home, "进位加").findViewById(R.id.btn_go_study).performClick();
        await(() -> true);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The English home shows its five tabs; its sync page shows the AI entry as last cached until
     * the config turns it off, and the homework notice, whose unfinished item turns the home to the
     * teacher's homework tab;
     * the dictionary and wrong-question entries open their screens; the dubbing tab lists the
     * dubbing pages.
     */
    @Test
    public void englishHomeShowsTheSyncPageAndItsEntriesOpenTheirScreens() throws Exception {
        signIn();
        api.serve("config.common.getconfig.json", ok("{\"value\":\"\"}"));
        PreferenceUtil.putString(app, "show_ai_correct", "1");
        api.serve("exercise.shomework.gethomeworkcounttips.json",
                ok("{\"overtime_count\":0,\"unfinished_count\":3,\"unread_comment_count\":0}"));
        BaseStatisticsActivity home = host(new EnglishFragment());
        assertEquals("英语", ((TextView) home.findViewById(R.id.text_title)).getText().toString());
        assertEquals("同步|老师作业|分级阅读|乐配音|课外辅导|", texts(home.findViewById(R.id.tabLayout)).replaceAll("\\|+", "|"));
        View ai = home.findViewById(R.id.text_ai_correction);
        assertEquals(View.VISIBLE, ai.getVisibility());
        await(() -> ai.getVisibility() == View.INVISIBLE);
        android.widget.ViewFlipper notice = home.findViewById(R.id.viewFlipper);
        await(() -> texts(notice).contains("还有3份待完成作业"));
        notice.getCurrentView().performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0, false);
        home.findViewById(R.id.text_dictionary).performClick();
        Intent dictionary = nextStarted(home);
        assertEquals(DictionaryHomeActivity.class.getName(), dictionary.getComponent().getClassName());
        home.findViewById(R.id.text_drop_points).performClick();
        assertEquals(WrongBookActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        pager.setCurrentItem(3, false);
        laidOut(home.getWindow().getDecorView());
        await(() -> texts(home.getWindow().getDecorView()).contains("猜你喜欢"));
        assertTrue(texts(home.getWindow().getDecorView()).replaceAll("\\|+", "|").contains("猜你喜欢|大神作品|班级热门|"));
    }

    /** The English home's coaching page shows its series even when a catalog's state changes before they arrive. */
    @Test
    public void extraCoursePageShowsItsSeriesWhenACatalogChangesBeforeTheyArrive() throws Exception {
        api.serve("course.study.getserieslesson.json", ok("[{\"series_name\":\"自然拼读\",\"series_type\":1}]"));
        BaseStatisticsActivity home = host(HomeExtraCourseFragment.newInstance());
        EventBus.getDefault().post(new CatalogStatusEvent(31, 2));
        ListView series = home.findViewById(R.id.list_view);
        await(() -> series.getAdapter() != null);
        assertTrue(texts(laidOut(series)).contains("自然拼读|"));
    }

    /** A tab asked for outside the five pages falls back to the first; one inside them is shown. */
    @Test
    public void englishHomeFallsBackToTheFirstTab() throws Exception {
        signIn();
        EnglishFragment english = new EnglishFragment();
        ViewPager pager = host(english).findViewById(R.id.view_pager);
        english.selectTab(2);
        assertEquals(2, pager.getCurrentItem());
        english.selectTab(9);
        assertEquals(0, pager.getCurrentItem());
    }
}
