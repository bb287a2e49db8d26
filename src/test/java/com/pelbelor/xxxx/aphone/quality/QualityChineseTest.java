package com.pelbelor.xxxx.aphone.quality;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseTestPaperActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordLearActivity;
import com.pelbelor.xxxx.aphone.common.dialog.CommonBuyDialog;
import com.pelbelor.xxxx.aphone.english.activity.study.PaperTestActicity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apistub.ApiStandIn;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;

/**
 * The test papers (Chinese/English/maths list and the English list) and Chinese word learning,
 * each opened the way its caller opens it, with the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityChineseTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private Activity host;

    private static String ok(String data) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    @Before
    public void signIn() throws Exception {
        UserEntity user = new UserEntity();
        user.user_id = 7;
        user.books = Arrays.asList(book(SubjectEnum.CHINESE), book(SubjectEnum.ENGLISH));
        OwnApplicationLike.loginUser(user);
        TokenEntity token = new TokenEntity();
        token.user_id = 7;
        OauthApplicationLike.TokenHelper.setToken(RuntimeEnvironment.getApplication(), false, token);
        // Two papers: an open one not done yet, and a members' one done with 86.5 points.
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":1,\"course_catalog_list\":["
                + "{\"catalog_id\":11,\"catalog_zh_text\":\"第一单元测试\",\"lock\":1,\"score\":-1,\"play_count\":3,\"expire_time\":3600},"
                + "{\"catalog_id\":12,\"catalog_zh_text\":\"期中测试\",\"lock\":2,\"score\":8650,\"play_count\":5}]}]"));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static NewUserBookInfoEntity book(SubjectEnum subject) {
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = subject.getSubjectId();
        book.grade_id = 3;
        book.volume = 1;
        return book;
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The Chinese paper list shows the served papers under the pupil's grade; an open paper opens in the exam page. */
    @Test
    public void chinesePapersListAndOpenAPaper() throws Exception {
        ChineseTestPaperActivity.start(host, SubjectEnum.CHINESE);
        Intent intent = nextStarted(host);
        ChineseTestPaperActivity papers = Robolectric.buildActivity(ChineseTestPaperActivity.class, intent).setup().get();
        RecyclerView rv = papers.findViewById(R.id.recyclerView);
        await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        assertEquals("语文试卷库", ((TextView) papers.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(row(rv, 0)).contains("— 三年级上册 —"));
        assertEquals("第一单元测试|3人已完成|未做|", texts(row(rv, 1)));
        assertEquals("期中测试|5人已完成|86|", texts(row(rv, 2)));

        row(rv, 1).performClick();
        Intent exam = nextStarted(papers);
        String url = exam.getStringExtra("URL");
        assertTrue(url, url.contains("/op-141.html?business_id=5"));
        assertTrue(url, url.contains("catalog_id=11") && url.contains("app_question_type=5")
                && url.contains("subject_id=" + SubjectEnum.CHINESE.getSubjectId()) && url.contains("expire_time=3600"));
    }

    /**
     * A members' paper without the membership opens the buy dialog, not the exam; the English list
     * opens a paper done already at its result page (142).
     */
    @Test
    public void lockedPaperAsksToBuyAndDonePaperShowsItsResult() throws Exception {
        ChineseTestPaperActivity.start(host, SubjectEnum.CHINESE);
        ChineseTestPaperActivity papers = Robolectric.buildActivity(ChineseTestPaperActivity.class, nextStarted(host)).setup().get();
        RecyclerView rv = papers.findViewById(R.id.recyclerView);
        await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        row(rv, 2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(papers).getNextStartedActivity());
        assertTrue(papers.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonBuyDialog));

        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":1,\"course_catalog_list\":["
                + "{\"catalog_id\":21,\"catalog_zh_text\":\"Unit 1 Test\",\"lock\":1,\"score\":9000,\"play_count\":1}]}]"));
        PaperTestActicity.start(host);
        PaperTestActicity english = Robolectric.buildActivity(PaperTestActicity.class, nextStarted(host)).setup().get();
        ListView list = english.findViewById(R.id.lv_paper_test);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("三年级上学期", ((TextView) english.findViewById(R.id.tv_test_title)).getText().toString());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("Unit 1 Test|1人已完成|90|", texts(item));
        list.performItemClick(item, 0, 0);
        String url = nextStarted(english).getStringExtra("URL");
        assertTrue(url, url.contains("/op-142.html?business_id=5") && url.contains("catalog_id=21"));
    }

    /** Word learning, opened with the lesson's se_id as the video lesson opens it, lists the lesson's new characters. */
    @Test
    public void wordLearningShowsTheLessonsNewCharacters() throws Exception {
        api.serve("cn.book.getcnnewwordbyseid.json", ok("[{\"id\":1,\"word\":\"春\",\"pronun\":\"chūn\",\"type\":1},"
                + "{\"id\":2,\"word\":\"风\",\"pronun\":\"fēng\",\"type\":1}]"));
        Intent intent = new Intent(host, ChineseWordLearActivity.class);
        intent.putExtra("extra_tag_first", 305);
        ChineseWordLearActivity learn = Robolectric.buildActivity(ChineseWordLearActivity.class, intent).setup().get();
        RecyclerView words = learn.findViewById(R.id.recyclerView);
        await(() -> words.getAdapter().getItemCount() == 3);
        assertEquals("生字|", texts(row(words, 0)));
        assertEquals("chūn|春|", texts(row(words, 1)));
        assertEquals("fēng|风|", texts(row(words, 2)));
    }
}
