/*
 * Robolectric tests drive the homework screens: the subject home's homework page, the make-up
 * list, the teacher's evaluations and one homework's items. Each test signs in a pupil and serves
 * JSON for named endpoints through the api rule. It then opens a screen the way its caller does
 * and waits until the adapter holds the expected rows. It lays out the RecyclerView to read its
 * texts or click a row, then checks the intent started next or the request bodies the api rule
 * wrote under its data directory. EventBus, the shared AudioPlayer instance and the signed-in user
 * are process-wide, so tests set what they need on their own.
 */
package com.pelbelor.xxxx.aphone.common;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeWorkEvaluationActivity;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoLandPlayActivity;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.english.activity.recite.ReciteArticlePreviewEN;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AudioPlayer;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import aicourse.AiCourseEvent;
import apistub.ApiStandIn;
import de.greenrobot.event.EventBus;
import events.AiCourseReportedEvent;

/**
 * The teacher's homework: the homework page of a subject home, the homework to make up, the
 * teacher's evaluations and one homework's items, each opened the way its caller opens it, with
 * the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {
    /**
     * JUnit applies the rule around each test; it provides serve, data() and baseUrl() used below.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /**
     * Used as the context for startHomeworkWithSubject, so nextStarted(app) returns the intent it
     * fired.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The page's subject, expected back as EXTRA_SUBJECT_ID on every homework the page or its
     * follow-up screens open.
     */
    private static final int MATH = SubjectEnum.MATH.getSubjectId();
    /**
     * Endpoint for the page's homework list; it is the only endpoint served in the make-up test,
     * so that screen's row comes from it as well.
     */
    private static final String LIST = "exercise.shomework.getsimplehomeworklistv3.json";
    /**
     * One served homework: its id 5 is the EXTRA_HOMEWORK the tests expect, and the tests expect
     * its gold of 250 to appear as "x2". The key bouns_gold is spelled as the parser reads it, and
     * the first teacher comment is what the evaluation list shows.
     */
    private static final String HOMEWORK = "{\"homework_id\":5,\"gold\":250,\"bouns_gold\":\"按时完成奖励2个\",\"end_time\":1700086400,"
            + "\"teacher_tips\":\"\",\"teacher_comment_count\":\"1\",\"simple_items\":[{\"item_type_name\":\"课文跟读\"}],"
            + "\"begin_time\":1700000000,\"teacher_comments\":[{\"teacher_comment\":\"读得很流利\",\"add_time\":1700090000}]}";

    /**
     * Wraps data in the success envelope; data is spliced in raw, so it must already be valid
     * JSON, an object or an array.
     */
    private static String ok(String data) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /**
     * Logs in user 7 with class_info spliced in raw; class_id 0 gives the no-class page, and the
     * city name joins the school and class in the no-teacher header checked below.
     */
    private static void signIn(String classInfo) {
        OwnApplicationLike.loginUser(new Gson().fromJson("{\"user_id\":7,\"city_name\":\"杭州\",\"class_info\":" + classInfo + "}", UserEntity.class));
    }

    /**
     * Measures at exactly 1080 by 4000 and lays out, so the adapter binds rows and
     * findViewByPosition and texts have child views to find; the tall height keeps every row the
     * tests use on screen.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The maths home's homework page, as MathFragment adds it. */
    private FragmentActivity homeworkPage() {
        // setup() runs the activity up to resumed, and commitNow adds the fragment at once, so
        // rv_list can be found as soon as this returns.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FrameHomeworkFragment.createForSubject(MATH)).commitNow();
        return home;
    }

    /**
     * A pupil whose class has a teacher sees the served homework with its gold, item tags and
     * deadline, and the counts of homework to make up and to read the evaluation of; a tap on a
     * homework opens it for the page's subject.
     */
    @Test
    public void homeworkPageListsTheServedHomeworkAndOpensOne() throws Exception {
        // A class with a teachers list, even an empty one, gets the homework-list state, unlike
        // the sign-in without that key in the next test.
        signIn("{\"class_id\":3,\"class_name\":\"二班\",\"school_name\":\"实验小学\",\"teachers\":[]}");
        // The counts 2 and 1 become the two summary lines asserted below.
        api.serve(LIST, ok("{\"overtime_count\":2,\"unread_count\":1,\"homework_list\":[" + HOMEWORK + "]}"));
        FragmentActivity home = homeworkPage();
        RecyclerView rv = home.findViewById(R.id.rv_list);
        // Two rows: BaseQuickAdapter counts its header, which holds the summaries, plus the one
        // served homework.
        await(() -> rv.getAdapter().getItemCount() == 2);
        String shown = texts(laidOut(rv));
        assertTrue(shown, shown.contains("还有2个作业待补做") && shown.contains("有1个作业评价"));
        assertTrue(shown, shown.contains("x2|") && shown.contains("按时完成奖励2个") && shown.contains("课文跟读") && shown.contains("作业截止日期"));
        // Position 1 is the homework row; position 0 is the header.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        Intent open = nextStarted(home);
        assertEquals(HomeworkActivity.class.getName(), open.getComponent().getClassName());
        // The -1 defaults make a missing extra fail the check rather than pass by chance.
        assertEquals(5, open.getIntExtra(HomeworkActivity.EXTRA_HOMEWORK, -1));
        assertEquals(MATH, open.getIntExtra(HomeworkActivity.EXTRA_SUBJECT_ID, -1));
    }

    /** The page's states: no class offers joining one, a class without teachers inviting one; neither asks for homework. */
    @Test
    public void homeworkPageWithoutClassOrTeacherAsksForNoHomework() throws Exception {
        // class_id 0 shows the join-a-class state.
        signIn("{\"class_id\":0}");
        RecyclerView rv = homeworkPage().findViewById(R.id.rv_list);
        String shown = texts(laidOut(rv));
        assertTrue(shown, shown.contains("还没有加入班级？") && shown.contains("加入班级|"));
        // A second sign-in replaces the user; with no teachers key the page shows the
        // invite-a-teacher state.
        signIn("{\"class_id\":3,\"class_name\":\"二班\",\"school_name\":\"实验小学\"}");
        rv = homeworkPage().findViewById(R.id.rv_list);
        shown = texts(laidOut(rv));
        assertTrue(shown, shown.contains("杭州实验小学二班\n还没有老师加入") && shown.contains("邀请老师加入班级"));
        // Nothing written under posted shows that neither state sent a request.
        assertFalse(new File(api.data(), "posted").exists());
    }

    /** The homework to make up opens from the page's count and lists the served homework; a tap opens one. */
    @Test
    public void homeworkToMakeUpOpensFromThePageAndOpensAHomework() throws Exception {
        signIn("{\"class_id\":3,\"teachers\":[]}");
        api.serve(LIST, ok("{\"overtime_count\":1,\"unread_count\":0,\"homework_list\":[" + HOMEWORK + "]}"));
        FragmentActivity home = homeworkPage();
        RecyclerView page = home.findViewById(R.id.rv_list);
        await(() -> page.getAdapter().getItemCount() == 2);
        ((View) laidOut(page).findViewById(R.id.tv_undo_homework_summary).getParent()).performClick();
        // Built from the intent the page started, so the screen gets the extras the page passed.
        FillHomeworkActivity fill = Robolectric.buildActivity(FillHomeworkActivity.class, nextStarted(home)).setup().get();
        RecyclerView rv = fill.findViewById(R.id.rv_list);
        // No header here, so one row means the one served homework.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(laidOut(rv)).contains("按时完成奖励2个"));
        rv.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = nextStarted(fill);
        assertEquals(5, open.getIntExtra(HomeworkActivity.EXTRA_HOMEWORK, -1));
        // The subject passed from the page is carried on to the homework.
        assertEquals(MATH, open.getIntExtra(HomeworkActivity.EXTRA_SUBJECT_ID, -1));
    }

    /** The evaluations open from the page's count and show each homework with its teacher's first comment; a tap opens it. */
    @Test
    public void evaluationsShowTheTeachersComment() throws Exception {
        signIn("{\"class_id\":3,\"teachers\":[]}");
        // An empty list keeps the item count at the header alone, which is why the wait below
        // checks the header count.
        api.serve(LIST, ok("{\"overtime_count\":0,\"unread_count\":1,\"homework_list\":[]}"));
        // The evaluation screen's own endpoint returns an array of homework, each with
        // teacher_comments.
        api.serve("exercise.shomework.gethomeworkunreadteachercommentlist.json", ok("[" + HOMEWORK + "]"));
        FragmentActivity home = homeworkPage();
        RecyclerView page = home.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) page.getAdapter()).getHeaderLayoutCount() == 1);
        ((View) laidOut(page).findViewById(R.id.tv_comment_summary).getParent()).performClick();
        HomeWorkEvaluationActivity evaluation = Robolectric.buildActivity(HomeWorkEvaluationActivity.class, nextStarted(home)).setup().get();
        RecyclerView rv = evaluation.findViewById(R.id.rv_list);
        // The adapter is checked for null as well, since the wait can begin before an adapter is
        // set.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        String shown = texts(laidOut(rv));
        // The title is expected to name the maths subject; the trailing bar marks the end of one
        // view's text in texts' output.
        assertTrue(shown, shown.contains("数学作业|") && shown.contains("读得很流利|"));
        rv.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(5, nextStarted(evaluation).getIntExtra(HomeworkActivity.EXTRA_HOMEWORK, -1));
    }

    /**
     * A homework shows its times, gold, the teacher's comment and tip, then its items: a done one
     * with its score and no button, an open one with its button, which opens the item's screen;
     * the time spent there is reported once, when the homework shows again.
     */
    @Test
    public void homeworkShowsItsItemsAndOpensOne() throws Exception {
        signIn("{\"class_id\":3,\"teachers\":[]}");
        // Two items: the first, deal_type 7, has a done detail with score 8550 and an undone one
        // with -1; the second, deal_type 15, has one undone detail.
        api.serve("exercise.shomework.getstudenthomeworkinfo.json", ok("{\"homework_id\":5,\"begin_time\":1700000000,"
                + "\"end_time\":1700086400,\"gold\":250,\"teacher_tips\":\"周五前交\",\"teacher_comment_list\":[{\"teacher_comment\":\"读得很流利\"}],"
                + "\"homework_item_list\":[{\"item_type_id\":7,\"item_type_name\":\"课文跟读\",\"deal_type\":7,\"online_type\":1,\"item_detail\":["
                + "{\"catalog_id\":31,\"lesson_name\":\"Unit 1 Hello\",\"score\":8550},{\"catalog_id\":32,\"lesson_name\":\"Unit 2 Colors\",\"score\":-1}]},"
                + "{\"item_type_name\":\"劳动作业\",\"deal_type\":15,\"online_type\":2,\"item_detail\":[{\"catalog_zh_name\":\"整理书包\",\"score\":-1}]}]}"));
        HomeworkActivity.startHomeworkWithSubject(app, 5, MATH);
        ActivityController<HomeworkActivity> controller = Robolectric.buildActivity(HomeworkActivity.class, nextStarted(app)).setup();
        HomeworkActivity homework = controller.get();
        RecyclerView rv = homework.findViewById(R.id.rv_homework);
        // Five rows; positions 2 and 3 hold the first item's two details and the third detail
        // follows them.
        await(() -> rv.getAdapter().getItemCount() == 5);
        laidOut(rv);
        // Gold and end time are shown in views outside the list.
        assertEquals("x2", ((TextView) homework.findViewById(R.id.tv_gold)).getText().toString());
        assertTrue(((TextView) homework.findViewById(R.id.tv_end_time)).getText().toString().startsWith("结束时间：2023.11."));
        String shown = texts(rv);
        assertTrue(shown, shown.contains("读得很流利|") && shown.contains("周五前交|") && shown.contains("整理书包|"));
        View done = rv.getLayoutManager().findViewByPosition(2);
        // A score of 8550 is expected to show as "85分", with no button because the detail is done.
        assertEquals("85分", ((TextView) done.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.btn_goto_finish).getVisibility());
        // The detail with score -1 keeps its button.
        View open = rv.getLayoutManager().findViewByPosition(3).findViewById(R.id.btn_goto_finish);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        Intent item = nextStarted(homework);
        // A deal_type 7 item opens the English recitation preview.
        assertEquals(ReciteArticlePreviewEN.class.getName(), item.getComponent().getClassName());

        // Two pause and resume cycles after leaving for the item screen; the duration must still
        // be posted only once.
        controller.pause().resume();
        controller.pause().resume();
        File posted = new File(api.data(), "posted");
        // count searches posted recursively, so the request is found whatever subfolder it lands
        // in.
        await(() -> count(posted, "submitstatisticsduration") == 1);
        // The pause gives a duplicate post time to show up before the count is checked again.
        Thread.sleep(200);
        assertEquals(1, count(posted, "submitstatisticsduration"));
    }

    /** A homework opened by its id alone loads too. */
    @Test
    public void aHomeworkOpenedByItsIdAloneLoads() throws Exception {
        signIn("{\"class_id\":3,\"teachers\":[]}");
        // Tips alone with no items give a one-row list.
        api.serve("exercise.shomework.getstudenthomeworkinfo.json", ok("{\"homework_id\":5,\"teacher_tips\":\"周五前交\",\"homework_item_list\":[]}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opens with the id only, no subject, from an activity host.
        HomeworkActivity.startHomework(host, 5);
        HomeworkActivity homework = Robolectric.buildActivity(HomeworkActivity.class, nextStarted(host)).setup().get();
        RecyclerView rv = homework.findViewById(R.id.rv_homework);
        await(() -> rv.getAdapter().getItemCount() == 1);
    }

    /** A homework's screen, once closed, leaves no item handler listening for course reports. */
    @Test
    public void aClosedHomeworkLeavesNoItemHandlerListening() throws Exception {
        signIn("{\"class_id\":3,\"teachers\":[]}");
        api.serve("exercise.shomework.getstudenthomeworkinfo.json", ok("{\"homework_id\":5,\"teacher_tips\":\"周五前交\",\"homework_item_list\":[]}"));
        HomeworkActivity.startHomeworkWithSubject(app, 5, MATH);
        ActivityController<HomeworkActivity> controller = Robolectric.buildActivity(HomeworkActivity.class, nextStarted(app)).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv_homework);
        await(() -> rv.getAdapter().getItemCount() == 1);
        // A full teardown must unregister every item handler that listens on the default EventBus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(AiCourseReportedEvent.class));
    }

    /**
     * Two undone micro-lesson items of one homework: each opened video, once its course is
     * studied, is reported, the second too after the first report.
     */
    @Test
    public void eachStudiedMicroLessonOfAHomeworkIsReported() throws Exception {
        // Two undone micro-lesson details, deal_type 21, with module ids 41 and 42.
        signIn("{\"class_id\":3,\"teachers\":[]}");
        api.serve("exercise.shomework.getstudenthomeworkinfo.json", ok("{\"homework_id\":5,\"homework_item_list\":[{\"item_type_id\":21,"
                + "\"item_type_name\":\"微课\",\"deal_type\":21,\"online_type\":1,\"item_detail\":[{\"module_id\":41,\"score\":-1},{\"module_id\":42,\"score\":-1}]}]}"));
        // Each module's resources point at a video under the api rule's base URL, which opens the
        // landscape video player.
        api.serve("course.study.getmoduleresourcesbymoduleid.json", ok("{\"source\":3,\"title\":\"微课\",\"content\":[{\"video_url\":\"" + api.baseUrl() + "/v.mp4\"}]}"));
        HomeworkActivity.startHomeworkWithSubject(app, 5, MATH);
        HomeworkActivity homework = Robolectric.buildActivity(HomeworkActivity.class, nextStarted(app)).setup().get();
        RecyclerView rv = homework.findViewById(R.id.rv_homework);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Pass n clicks row n-1, so module 40+n is the one expected in the nth report.
        for (int n = 1; n <= 2; n++) {
            laidOut(rv).getLayoutManager().findViewByPosition(n - 1).findViewById(R.id.btn_goto_finish).performClick();
            assertEquals(CommonVideoLandPlayActivity.class.getName(), nextStarted(homework).getComponent().getClassName());
            // Posts the course event the handler waits for, standing for the course having been
            // studied.
            EventBus.getDefault().post(new AiCourseEvent(1));
            // Bodies are numbered in the order they were posted, so file 2 exists only if the
            // second video is reported after the first.
            File report = new File(api.data(), "posted/edu/exercise.shomework.submithomeworkaicourseresult." + n + ".body");
            await(report::isFile);
            String body = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("\"module_id\":" + (40 + n)));
        }
    }

    /** A teacher's spoken comment plays on a tap, its icon moving; a second tap pauses it, a third goes on. */
    @Test
    public void aSpokenCommentPlaysAndPauses() throws Exception {
        signIn("{\"class_id\":3,\"teachers\":[]}");
        String sound = api.baseUrl() + "/comment.mp3";
        // Registers the URL with a 5000 ms duration so Robolectric's shadow media player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        api.serve("exercise.shomework.getstudenthomeworkinfo.json", ok("{\"homework_id\":5,\"homework_item_list\":[],"
                + "\"teacher_comment_list\":[{\"teacher_comment\":\"注意发音\",\"audio_url\":\"" + sound + "\",\"audio_duration\":5}]}"));
        HomeworkActivity.startHomeworkWithSubject(app, 5, MATH);
        HomeworkActivity homework = Robolectric.buildActivity(HomeworkActivity.class, nextStarted(app)).setup().get();
        RecyclerView rv = homework.findViewById(R.id.rv_homework);
        await(() -> rv.getAdapter().getItemCount() == 1);
        TextView audio = laidOut(rv).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_audio);
        // audio_duration 5 is shown as 5 followed by two apostrophes.
        assertEquals("5''", audio.getText().toString());
        // The icon animation is the TextView's background.
        AnimationDrawable icon = (AnimationDrawable) audio.getBackground();
        AudioPlayer player = AudioPlayer.getInstance();
        audio.performClick();
        // Playback starts asynchronously after preparing, so the test waits for it.
        await(() -> player.isPlaying() && icon.isRunning());
        audio.performClick();
        // Pausing takes effect at once and stops the icon.
        assertEquals(ZHLMediaPlayer.MediaState.MEDIA_PAUSED, player.getState());
        assertFalse(icon.isRunning());
        audio.performClick();
        // The third tap continues playback, which is again asynchronous.
        await(player::isPlaying);
    }

    /**
     * Counts files whose names contain name anywhere below dir; a missing or unreadable dir has
     * null listFiles and counts as zero.
     */
    private static int count(File dir, String name) {
        int n = 0;
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            n += f.isDirectory() ? count(f, name) : f.getName().contains(name) ? 1 : 0;
        }
        return n;
    }
}
