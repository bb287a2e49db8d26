/*
 * Drives the Chinese, English and quality screens under Robolectric against canned API replies,
 * checking what each screen shows and what it starts or posts. Each test starts from pupil 7, whom
 * signIn builds with Chinese and English books of grade 3, volume 1, and a default paper reply.
 * Tests that need other data call api.serve again before opening their screen, and some log in a
 * different user parsed with Gson. A screen is opened through its own start method on host;
 * nextStarted hands back that intent, the activity is built from it, and await waits until the
 * served data is bound. Rows are read through row and texts, and request bodies through posted,
 * which reads files under api's data folder.
 */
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseTestPaperActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordLearActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesHomeActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesRankActivity;
import com.pelbelor.xxxx.aphone.common.dialog.CommonBuyDialog;
import com.pelbelor.xxxx.aphone.english.activity.study.PaperTestActicity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.activity.MyClassActivity;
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
 * The test papers (Chinese/English/maths list and the English list), Chinese word learning,
 * sentence creation's ranks, work dialog and home, my class, the done-homework page, homework item
 * states and the course detail, each opened the way its caller opens it, with the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityChineseTest {
    /**
     * Replies are keyed by operation name, the .json name given to serve; tests rely on a later
     * serve of the same name replacing the earlier reply.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /**
     * Bare activity that only acts as the context start methods launch from; it shows nothing
     * itself.
     */
    private Activity host;

    /**
     * Wraps data in the success envelope: result true, code 0, empty msg. data is spliced in raw,
     * so it must already be valid JSON, as ok("null") for the like reply shows.
     */
    private static String ok(String data) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    @Before
    public void signIn() throws Exception {
        // The grade headings the paper tests expect, 三年级上册 and 三年级上学期, match these two books of
        // grade 3, volume 1.
        UserEntity user = new UserEntity();
        user.user_id = 7;
        user.books = Arrays.asList(book(SubjectEnum.CHINESE), book(SubjectEnum.ENGLISH));
        OwnApplicationLike.loginUser(user);
        // The token carries the same user id 7 as the logged-in user and is stored against the
        // application, not host.
        TokenEntity token = new TokenEntity();
        token.user_id = 7;
        OauthApplicationLike.TokenHelper.setToken(RuntimeEnvironment.getApplication(), false, token);
        // Two papers: an open one not done yet, and a members' one done with 86.5 points.
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":1,\"course_catalog_list\":["
                + "{\"catalog_id\":11,\"catalog_zh_text\":\"第一单元测试\",\"lock\":1,\"score\":-1,\"play_count\":3,\"expire_time\":3600},"
                + "{\"catalog_id\":12,\"catalog_zh_text\":\"期中测试\",\"lock\":2,\"score\":8650,\"play_count\":5}]}]"));
        // setup() runs create, start and resume, so host is resumed and can start other
        // activities.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only subject_id differs between the books signIn adds; grade and volume are fixed at 3 and
     * 1.
     */
    private static NewUserBookInfoEntity book(SubjectEnum subject) {
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = subject.getSubjectId();
        book.grade_id = 3;
        book.volume = 1;
        return book;
    }

    /**
     * Measures and lays the list out at an exact 1080 by 1920, so its layout manager binds the
     * rows that fit, then returns the view at position. That view is null for a position not laid
     * out. Layout runs again on every call, so data bound since the previous call is picked up.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The Chinese paper list shows the served papers under the pupil's grade; an open paper opens in the exam page. */
    @Test
    public void chinesePapersListAndOpenAPaper() throws Exception {
        // The subject given here is what the exam URL later carries as subject_id.
        ChineseTestPaperActivity.start(host, SubjectEnum.CHINESE);
        Intent intent = nextStarted(host);
        ChineseTestPaperActivity papers = Robolectric.buildActivity(ChineseTestPaperActivity.class, intent).setup().get();
        RecyclerView rv = papers.findViewById(R.id.recyclerView);
        // The adapter data holds only the two papers, while the rows are a grade header at 0 and
        // the papers at 1 and 2.
        await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        assertEquals("语文试卷库", ((TextView) papers.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(row(rv, 0)).contains("— 三年级上册 —"));
        // Paper 11: play_count 3 gives 3人已完成, and score -1 reads 未做.
        assertEquals("第一单元测试|3人已完成|未做|", texts(row(rv, 1)));
        // Paper 12: score 8650 is in hundredths and shows as 86, with the fraction dropped (8650 /
        // 100 = 86.5 → 86).
        assertEquals("期中测试|5人已完成|86|", texts(row(rv, 2)));

        // Paper 11 has lock 1, so the tap goes straight to the exam page.
        row(rv, 1).performClick();
        Intent exam = nextStarted(papers);
        String url = exam.getStringExtra("URL");
        assertTrue(url, url.contains("/op-141.html?business_id=5"));
        // Besides the catalog id and question type, the URL carries the Chinese subject id and the
        // row's expire_time of 3600.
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
        // Row 2 is paper 12 with lock 2; the signed-in user sets no membership, so no activity may
        // start.
        row(rv, 2).performClick();
        // Idling the main looper lets the dialog's fragment transaction run before the fragment
        // manager is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(papers).getNextStartedActivity());
        assertTrue(papers.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonBuyDialog));

        // Replaces the paper reply before the English list opens, so that list gets one paper, 21,
        // with lock 1 and score 9000.
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":1,\"course_catalog_list\":["
                + "{\"catalog_id\":21,\"catalog_zh_text\":\"Unit 1 Test\",\"lock\":1,\"score\":9000,\"play_count\":1}]}]"));
        PaperTestActicity.start(host);
        PaperTestActicity english = Robolectric.buildActivity(PaperTestActicity.class, nextStarted(host)).setup().get();
        ListView list = english.findViewById(R.id.lv_paper_test);
        await(() -> list.getAdapter().getCount() == 1);
        // The English list builds its title from the English book, grade 3 volume 1, in its own
        // wording.
        assertEquals("三年级上学期", ((TextView) english.findViewById(R.id.tv_test_title)).getText().toString());
        // The row is built straight from the adapter rather than found in the list, and the same
        // view is then handed to performItemClick.
        View item = list.getAdapter().getView(0, null, list);
        // Score 9000 in hundredths shows as 90.
        assertEquals("Unit 1 Test|1人已完成|90|", texts(item));
        list.performItemClick(item, 0, 0);
        String url = nextStarted(english).getStringExtra("URL");
        // A paper that has a score goes to result page 142, not exam page 141 used for the open
        // Chinese paper.
        assertTrue(url, url.contains("/op-142.html?business_id=5") && url.contains("catalog_id=21"));
    }

    /** Word learning, opened with the lesson's se_id as the video lesson opens it, lists the lesson's new characters. */
    @Test
    public void wordLearningShowsTheLessonsNewCharacters() throws Exception {
        // Two characters are served for the lesson.
        api.serve("cn.book.getcnnewwordbyseid.json", ok("[{\"id\":1,\"word\":\"春\",\"pronun\":\"chūn\",\"type\":1},"
                + "{\"id\":2,\"word\":\"风\",\"pronun\":\"fēng\",\"type\":1}]"));
        Intent intent = new Intent(host, ChineseWordLearActivity.class);
        // The se_id goes in under extra_tag_first, the key word learning reads it from.
        intent.putExtra("extra_tag_first", 305);
        ChineseWordLearActivity learn = Robolectric.buildActivity(ChineseWordLearActivity.class, intent).setup().get();
        RecyclerView words = learn.findViewById(R.id.recyclerView);
        // Three rows: a 生字 header, then one row per served character.
        await(() -> words.getAdapter().getItemCount() == 3);
        assertEquals("生字|", texts(row(words, 0)));
        // Each character row reads pronunciation first, then the character.
        assertEquals("chūn|春|", texts(row(words, 1)));
        assertEquals("fēng|风|", texts(row(words, 2)));
    }

    /**
     * my_rank is the pupil's own entry (uid 7, works 40); rank_list holds two others: works 41 at
     * rank 1 and works 42 at rank 4.
     */
    private static final String RANKS = ok("{\"my_rank\":{\"rank\":12,\"real_name\":\"小明\",\"uid\":7,\"works_id\":40,\"audio_time\":20,\"praise_num\":3},"
            + "\"rank_list\":[{\"rank\":1,\"real_name\":\"小红\",\"uid\":8,\"works_id\":41,\"audio_time\":35,\"praise_num\":52},"
            + "{\"rank\":4,\"real_name\":\"小刚\",\"uid\":9,\"works_id\":42,\"audio_time\":18,\"praise_num\":6}]}");

    /**
     * Serves RANKS and opens the rank screen for module 15; the rank tests call it after serving
     * any other reply they need.
     */
    private SentencesRankActivity rankScreen() throws Exception {
        api.serve("cn.sentence.getmodulerank.json", RANKS);
        SentencesRankActivity.start(host, 15);
        return Robolectric.buildActivity(SentencesRankActivity.class, nextStarted(host)).setup().get();
    }

    /** A module's best works list the pupil's own rank first, then the served ranks. */
    @Test
    public void sentenceRanksShowThePupilsRankThenTheServedOnes() throws Exception {
        SentencesRankActivity rank = rankScreen();
        RecyclerView rv = rank.findViewById(R.id.rv_rank_fragment);
        // The pupil's own rank plus two served ranks make three rows.
        await(() -> rv.getAdapter().getItemCount() == 3);
        // Row 0 is the pupil's own: 3 likes, rank 12, 20” of audio, then the name.
        assertEquals("3|12|20”|小明|", texts(row(rv, 0)));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.iv_rank_number).getVisibility()); // first place: a medal
        // Rank 1 shows a medal image, so only the tail of its text, time and name, is checked.
        assertTrue(texts(row(rv, 1)), texts(row(rv, 1)).contains("35”|小红|"));
        // Rank 4 reads 6 likes, rank 4, 18” and the name.
        assertEquals("6|4|18”|小刚|", texts(row(rv, 2)));
        String asked = posted("cn.sentence.getmodulerank");
        // The rank request names module 15 and type 0.
        assertTrue(asked, asked.contains("\"module_id\":15") && asked.contains("\"type\":0"));
    }

    /** A tap on another pupil's work shows it with its author; a like is sent for it and counted. */
    @Test
    public void aRankedWorkShowsInItsDialogAndTakesALike() throws Exception {
        // Works 41 belongs to uid 8, not the signed-in pupil 7, so the dialog shows it as another
        // pupil's work.
        api.serve("cn.sentence.getworksinfo.json", ok("{\"uid\":8,\"title\":\"春天来了\",\"content\":\"小草绿了\",\"province_name\":\"浙江\","
                + "\"city_name\":\"杭州\",\"real_name\":\"小红\",\"audio_time\":35,\"praise_num\":52,\"praise_list\":[]}"));
        // The like reply carries null data; only its success envelope is needed.
        api.serve("cn.sentence.submitworkspraise.json", ok("null"));
        SentencesRankActivity rank = rankScreen();
        RecyclerView rv = rank.findViewById(R.id.rv_rank_fragment);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // Row 1 is rank 1, works 41.
        row(rv, 1).performClick();
        // The dialog is a child fragment of the rank screen's first fragment, so it is looked up
        // there and awaited until added.
        Fragment page = rank.getSupportFragmentManager().getFragments().get(0);
        await(() -> page.getChildFragmentManager().getFragments().size() == 1);
        View dialog = page.getChildFragmentManager().getFragments().get(0).getView();
        TextView likes = dialog.findViewById(R.id.tv_agree_number);
        // Waiting for the served praise_num of 52 also waits for the works reply to be bound.
        await(() -> "52".equals(likes.getText().toString()));
        assertTrue(posted("cn.sentence.getworksinfo").contains("\"works_id\":41"));
        assertEquals("春天来了", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小草绿了", ((TextView) dialog.findViewById(R.id.tv_disc)).getText().toString());
        // tv_from joins province, city and name with tabs.
        assertEquals("来自浙江\t杭州\t小红的作品", ((TextView) dialog.findViewById(R.id.tv_from)).getText().toString());
        assertTrue(!dialog.findViewById(R.id.rv_person_head).isShown() && dialog.findViewById(R.id.iv_agree_big).isShown()); // not the owner: no likers list
        dialog.findViewById(R.id.iv_agree).performClick();
        // One like moves the count from 52 to 53.
        await(() -> "53".equals(likes.getText().toString()));
        assertTrue(posted("cn.sentence.submitworkspraise").contains("\"works_id\":41"));
    }

    /** The pupil's own work, tapped at the head of the ranks, lists who liked it; a liker opens to their works. */
    @Test
    public void thePupilsOwnWorkListsItsLikers() throws Exception {
        // uid 7 matches the signed-in pupil, which makes this their own work; it has two likers,
        // uids 8 and 9.
        api.serve("cn.sentence.getworksinfo.json", ok("{\"uid\":7,\"title\":\"秋天\",\"content\":\"\",\"praise_num\":2,"
                + "\"praise_people_num\":2,\"praise_list\":[{\"uid\":8},{\"uid\":9}]}"));
        SentencesRankActivity rank = rankScreen();
        RecyclerView rv = rank.findViewById(R.id.rv_rank_fragment);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // Row 0 is the pupil's own rank, works 40.
        row(rv, 0).performClick();
        Fragment page = rank.getSupportFragmentManager().getFragments().get(0);
        await(() -> page.getChildFragmentManager().getFragments().size() == 1);
        View dialog = page.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView likers = dialog.findViewById(R.id.rv_person_head);
        await(() -> likers.getAdapter().getItemCount() == 2);
        assertTrue(posted("cn.sentence.getworksinfo").contains("\"works_id\":40"));
        // praise_people_num 2 fills the liker count.
        assertEquals("共2位同学给你点赞", ((TextView) dialog.findViewById(R.id.tv_person_number)).getText().toString());
        assertTrue(!dialog.findViewById(R.id.tv_from).isShown() && !dialog.findViewById(R.id.iv_agree_big).isShown());
        // Liker row 1 is uid 9, which the started intent must carry under UID.
        row(likers, 1).performClick();
        Intent works = nextStarted(rank);
        assertEquals(com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesCreationActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(9, works.getIntExtra(com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesCreationActivity.UID, 0));
    }

    /** A module's audio, paused and played again on the detail page, shows its time going on again. */
    @Test
    public void aSentenceModulesAudioPlayedAgainAfterAPauseShowsItsTimeGoingOn() throws Exception {
        // Every source reports a length of 60000 ms with no preparation delay, so the time reads
        // 1:00 once the length is shown.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        api.serve("cn.sentence.getmodulequestionv2.json", ok("{\"audio_url\":\"" + api.baseUrl() + "/s.mp3\",\"remark\":\"<p>比喻句</p>\"}"));
        com.pelbelor.xxxx.aphone.chinese.entity.ChineseSentenceItemEntity.ModuleListBean module = new com.pelbelor.xxxx.aphone.chinese.entity.ChineseSentenceItemEntity.ModuleListBean();
        module.module_id = 15;
        module.name = "比喻句";
        com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesDetailActivity.start(host, module);
        Activity detail = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesDetailActivity.class, nextStarted(host)).setup().get();
        // The player is a shared singleton, so its state is the one the detail page drives;
        // playback must have started before the pause tap.
        com.pelbelor.xxxx.aphone.util.MediaPlayerController player = com.pelbelor.xxxx.aphone.util.MediaPlayerController.getInstance();
        await(() -> player.getState() == com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_STARTED);
        detail.findViewById(R.id.iv_play).performClick(); // pause
        Thread.sleep(600); // past the double-tap guard; the progress timer has seen the pause
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_play).performClick(); // play again: the time shows the length
        TextView time = detail.findViewById(R.id.tv_time);
        assertEquals("1:00", time.getText().toString());
        await(() -> !"1:00".equals(time.getText().toString())); // then where the audio is
    }

    /**
     * Sentence creation's home, opened by its jump, shows the pupil's pine cones; the exchange
     * dialog offers their coins, exchanges them and the home fetches the cones left.
     */
    @Test
    public void sentenceHomeExchangesPineConesForCoins() throws Exception {
        // 1250 cones with change rate 5; the home shows 12个, so the count is in hundredths (1250 /
        // 100 = 12).
        api.serve("mall.reward.getuserpineconecount.json", ok("{\"pine_cone\":1250,\"change_rate\":5}"));
        api.serve("mall.reward.submitpineconechangegold.json", ok("{\"pine_cone\":250}"));
        com.pelbelor.xxxx.aphone.entity.JumpOpEntity jump = new com.pelbelor.xxxx.aphone.entity.JumpOpEntity();
        jump.op_type = 108;
        // JumpHelper starts sentence creation's home from host for this op type, and nextStarted
        // yields that intent.
        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump, false);
        SentencesHomeActivity home = Robolectric.buildActivity(SentencesHomeActivity.class, nextStarted(host)).setup().get();
        TextView pines = home.findViewById(R.id.tv_pine_num);
        await(() -> "12个".equals(pines.getText().toString()));
        home.findViewById(R.id.tv_exchange).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = home.getSupportFragmentManager().findFragmentByTag("exchange").getView();
        // The dialog offers 12 cones and 12 / 5 = 2 coins, with the remainder dropped.
        assertEquals("12个|2个|", texts(dialog.findViewById(R.id.tv_prine_num)) + texts(dialog.findViewById(R.id.tv_coin_num)));
        // Re-served before the exchange, so the home's fetch after it reads 250 cones.
        api.serve("mall.reward.getuserpineconecount.json", ok("{\"pine_cone\":250,\"change_rate\":5}"));
        dialog.findViewById(R.id.tv_exchange).performClick();
        await(() -> "2个".equals(pines.getText().toString()));
        // 250 cones shows as 2, and 2 / 5 = 0 coins, so the exchange button is disabled.
        assertEquals("2个|0个|", texts(dialog.findViewById(R.id.tv_prine_num)) + texts(dialog.findViewById(R.id.tv_coin_num)));
        assertTrue(!dialog.findViewById(R.id.tv_exchange).isEnabled());
    }

    /**
     * My class (no screen opens it; its start() does) shows the pupil's class and each subject's
     * teacher (no row for a subject the pupil has not); a subject without a teacher offers an
     * invite, which fetches the invite share and opens the share board.
     */
    @Test
    public void myClassShowsTheTeachersAndInvitesAMissingOne() throws Exception {
        // Replaces the signIn user with one carrying class info and a single teacher, so the other
        // subjects have none.
        OwnApplicationLike.loginUser(new com.google.gson.Gson().fromJson("{\"user_id\":7,\"real_name\":\"小明\",\"class_info\":{\"class_id\":3,"
                + "\"class_no\":12345678,\"class_name\":\"二班\",\"school_name\":\"实验小学\",\"teachers\":[{\"subject_id\":3,\"teacher_name\":\"王老师\"}]}}", UserEntity.class));
        // Share reply fetched by the invite.
        api.serve("config.common.getshareconfig.json", ok("[{\"title\":\"邀请你加入班级\",\"content\":\"一起来\",\"share_url\":\"http://s/invite\"}]"));
        zhl.common.utils.PreferenceUtil.putBoolean(host, "KEY_HAS_ENGLISH", false);
        MyClassActivity.start(host);
        MyClassActivity mine = Robolectric.buildActivity(MyClassActivity.class, nextStarted(host)).setup().get();
        assertTrue(!mine.findViewById(R.id.tv_english_invite).isShown()); // no English: its row is hidden
        String shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("12345678|") && shown.contains("二班|") && shown.contains("实验小学|"));
        assertEquals("王老师", ((TextView) mine.findViewById(R.id.tv_chinese_teacher_name)).getText().toString());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_chinese_invite).getVisibility());
        // The maths row has no teacher, so it reads 暂未加入 and keeps its invite button.
        assertEquals("暂未加入", ((TextView) mine.findViewById(R.id.tv_math_teacher_name)).getText().toString());
        mine.findViewById(R.id.tv_math_invite).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertTrue(posted("config.common.getshareconfig").contains("\"type\":25"));
        // The invite posts the share request with type 25, then shows a list dialog with 5
        // entries.
        assertEquals(5, ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /**
     * The done-homework page (its host screen is not in the program), hosted as a page: the served
     * homework shows its gold, its first three item tags then the count, and opens on a tap.
     */
    @Test
    public void doneHomeworkPageListsTheServedHomework() throws Exception {
        // User 7 with class 3 and no teachers replaces the signIn user.
        OwnApplicationLike.loginUser(new com.google.gson.Gson().fromJson("{\"user_id\":7,\"class_info\":{\"class_id\":3,\"teachers\":[]}}", UserEntity.class));
        api.serve("exercise.shomework.getsimplehomeworklistv3.json", ok("{\"homework_list\":[{\"homework_id\":5,\"gold\":250,\"bouns_gold\":\"按时完成奖励2个\","
                + "\"end_time\":1700086400,\"teacher_tips\":\"周五前交\",\"teacher_comment_count\":\"2\",\"simple_items\":[{\"item_type_name\":\"课文跟读\"},"
                + "{\"item_type_name\":\"单词听写\"},{\"item_type_name\":\"口算\"},{\"item_type_name\":\"背诵\"},{\"item_type_name\":\"劳动\"}]}]}"));
        // A plain FragmentActivity hosts the page; commitNow attaches the fragment synchronously,
        // so its views exist right after.
        androidx.fragment.app.FragmentActivity page = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                com.pelbelor.xxxx.aphone.personal.fragment.DoneHomeWorkFragemnt.newInstance(SubjectEnum.MATH.getSubjectId())).commitNow();
        RecyclerView rv = page.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        // The list request names the subject the fragment was made with.
        assertTrue(posted("exercise.shomework.getsimplehomeworklistv3").contains("\"subject_id\":" + SubjectEnum.MATH.getSubjectId()));
        View homework = row(rv, 0);
        String shown = texts(homework);
        // gold 250 shows as x2 (hundredths). Only the first three of the five item names show,
        // then 共5项, and teacher_comment_count 2 fills the 评语 count.
        assertTrue(shown, shown.startsWith("按时完成奖励2个|x2|课文跟读|单词听写|口算|共5项|留言|1|评语|2|作业截止日期"));
        homework.performClick();
        Intent open = nextStarted(page);
        // The tap opens homework 5 with the subject given to newInstance.
        assertEquals(5, open.getIntExtra(com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity.EXTRA_HOMEWORK, -1));
        assertEquals(SubjectEnum.MATH.getSubjectId(), open.getIntExtra(com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity.EXTRA_SUBJECT_ID, -1));
    }

    /**
     * A homework item's state: a done wrong-question practice shows its score as served, a done
     * item of type 19 shows none, other scores are in hundredths; an offline item reads done or
     * to do.
     */
    @Test
    public void homeworkItemStates() throws Exception {
        OwnApplicationLike.loginUser(new com.google.gson.Gson().fromJson("{\"user_id\":7,\"class_info\":{\"class_id\":3,\"teachers\":[]}}", UserEntity.class));
        // Four items: 易错题 (deal_type 15) scored 90, a read-along scored 8550, a deal_type 19 item,
        // and an offline item (online_type 2) with two details.
        api.serve("exercise.shomework.getstudenthomeworkinfo.json", ok("{\"homework_id\":5,\"homework_item_list\":["
                + "{\"item_type_id\":1,\"item_type_name\":\"易错题\",\"deal_type\":15,\"online_type\":1,\"item_detail\":[{\"catalog_zh_name\":\"易错一\",\"score\":90}]},"
                + "{\"item_type_id\":2,\"item_type_name\":\"课文跟读\",\"deal_type\":7,\"online_type\":1,\"item_detail\":[{\"lesson_name\":\"春\",\"score\":8550}]},"
                + "{\"item_type_id\":3,\"item_type_name\":\"练习\",\"deal_type\":19,\"online_type\":1,\"item_detail\":[{\"score\":8000}]},"
                + "{\"item_type_id\":4,\"item_type_name\":\"劳动作业\",\"deal_type\":15,\"online_type\":2,\"item_detail\":["
                + "{\"catalog_zh_name\":\"整理书包\",\"score\":100},{\"catalog_zh_name\":\"扫地\",\"score\":-1}]}]}"));
        com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity.startHomeworkWithSubject(host, 5, SubjectEnum.MATH.getSubjectId());
        Activity homework = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity.class, nextStarted(host)).setup().get();
        RecyclerView rv = homework.findViewById(R.id.rv_homework);
        // Five rows: one for each online item and one for each detail of the offline item.
        await(() -> rv.getAdapter().getItemCount() == 5);
        // The 易错题 score of 90 is shown as served, with no scaling.
        assertEquals("90分", ((TextView) row(rv, 0).findViewById(R.id.tv_score)).getText().toString());
        // 8550 hundredths shows as 85, with the fraction dropped.
        assertEquals("85分", ((TextView) row(rv, 1).findViewById(R.id.tv_score)).getText().toString());
        // deal_type 19 hides both the score and the button.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.btn_goto_finish).getVisibility());
        // The offline detail scored 100 reads 已完成; the next one, scored -1, reads 去完成.
        assertEquals("已完成", ((TextView) row(rv, 3).findViewById(R.id.btn_goto_finish)).getText().toString());
        assertEquals("去完成", ((TextView) row(rv, 4).findViewById(R.id.btn_goto_finish)).getText().toString());
    }

    /** The course detail (no screen opens it; its start() does) shows the given page under the given title. */
    @Test
    public void qualityDetailLoadsTheGivenPage() throws Exception {
        // The page address sits under api's base URL.
        String page = api.baseUrl() + "/course/7.html";
        com.pelbelor.xxxx.aphone.quality.activity.QualityDetailActivity.start(host, page, "书法课");
        Activity detail = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.quality.activity.QualityDetailActivity.class, nextStarted(host)).create().get(); // before onResume's script call
        // The title given to start becomes the activity title.
        assertEquals("书法课", detail.getTitle().toString());
        String loaded = ((com.pelbelor.xxxx.aphone.ui.ProgressWebView) detail.findViewById(R.id.web_view)).getUrl();
        // startsWith allows anything the activity appends after the page address.
        assertTrue(loaded, loaded.startsWith(page));
    }

    /**
     * Collects every recorded request body for op. Each folder under api.data()/posted is searched
     * for files named op followed by a dot, and their UTF-8 contents are joined. With nothing
     * recorded it returns an empty string, so a contains check fails instead of throwing.
     */
    private String posted(String op) {
        StringBuilder all = new StringBuilder();
        // listFiles returns null for a missing folder or a non-directory; both loops treat null as
        // no files.
        java.io.File[] dirs = new java.io.File(api.data(), "posted").listFiles();
        for (java.io.File dir : dirs == null ? new java.io.File[0] : dirs) {
            // The trailing dot keeps op from matching a longer name that only starts with it.
            java.io.File[] files = dir.listFiles((d, n) -> n.startsWith(op + "."));
            for (java.io.File f : files == null ? new java.io.File[0] : files) {
                try {
                    // Files are joined in listFiles order, which is not fixed, so callers only
                    // test containment.
                    all.append(new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8));
                } catch (java.io.IOException e) {
                    // Rethrown unchecked because posted declares no exception.
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return all.toString();
    }
}
