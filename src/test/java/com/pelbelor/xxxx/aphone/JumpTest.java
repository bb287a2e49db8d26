/*
 * Robolectric tests that feed jump_op JSON to the push receiver and to JumpDispatcher, then check
 * which activity Intent gets started and with which extras. Most jumps start from a
 * MyMessageActivity host that is built from the Intent its own static start method produces, so
 * the jump runs from a live, resumed Activity. Started Intents are read back through
 * ApiStandIn.nextStarted or the application's shadow. Jumps that fetch data first get their server
 * answers from JSON files served through the ApiStandIn rule. Every test builds its own host and
 * calls on its own, so no test depends on another.
 */
package com.pelbelor.xxxx.aphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import apistub.ApiStandIn;

import com.pelbelor.xxxx.aphone.broadcast.ZHLPushReceiver;
import com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The jump routing (JumpHelper): pushes, messages, op_types, web pages and the study page's menu details. */
@RunWith(RobolectricTestRunner.class)
public class JumpTest {

    /**
     * JUnit creates a fresh rule for each test, so JSON served in one test never reaches another.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wraps a jump JSON as the string value of jump_op and escapes its quotes, because a push
     * payload carries the jump as text. For example, push("{\"op_type\":13}") gives
     * {"jump_op":"{\"op_type\":13}"}.
     */
    private static String push(String jumpOp) {
        return "{\"jump_op\":\"" + jumpOp.replace("\"", "\\\"") + "\"}";
    }

    /**
     * Starts the host through MyMessageActivity.start so its Intent carries whatever extras that
     * method sets, then builds and sets up that same Intent so the dispatcher has a resumed
     * Activity to start screens from and to finish.
     */
    private MyMessageActivity host() {
        MyMessageActivity.start(app, "作业");
        return Robolectric.buildActivity(MyMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * A MessageEn whose only set field is jump_op; every other field keeps its default.
     */
    private static MessageEn message(String jumpOp) {
        MessageEn message = new MessageEn();
        message.jump_op = jumpOp;
        return message;
    }

    @Test
    public void pushWithJumpOp13OpensMessageDetail() throws Exception {
        ZHLPushReceiver.handlePushMessage(app, push("{\"op_type\":13}"));
        Intent started = ApiStandIn.nextStarted(app);
        assertEquals(MsgDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"op_type\":13}", ((MessageEn) started.getSerializableExtra("messageEn")).jump_op);
        // The detail screen is built from the started Intent, and it must stay open on the message
        // it was handed rather than finishing itself at once.
        assertFalse(Robolectric.buildActivity(MsgDetailActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void pushWithOpTypeOpensItsScreen() throws Exception {
        ZHLPushReceiver.handlePushMessage(app, push("{\"op_type\":151}"));
        assertEquals(WrongBookActivity.class.getName(), ApiStandIn.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void studyMenuDetailOpensItsModuleScreen() throws Exception {
        // The module info answer holds one video. Its video_url must come through unchanged in the
        // BookVideoEntity parcel handed to the player.
        api.serve("study.knowledge.getmodelinfo.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"model_info\":{\"new_type\":1},"
                + "\"video_list\":[{\"id\":5,\"type\":1,\"video\":{\"video_url\":\"http://v/1.mp4\",\"video_name\":\"分数\",\"show_type\":1}}]}}");
        StudyRecordEntity record = new StudyRecordEntity();
        record.recommend_info = new RecommendBookEntity();
        StudyRecordEntity.MenuDetailListEntity video = new StudyRecordEntity.MenuDetailListEntity();
        // The test expects module_type 3 with module_id 9 to reach the video player through the
        // module info request.
        video.module_type = 3;
        video.module_id = 9;
        MyMessageActivity host = host();
        JumpDispatcher.jumpToMenuDetail(record, video, 2, host);
        Intent started = ApiStandIn.nextStarted(host);
        assertEquals(CommonVideoPlayActivity.class.getName(), started.getComponent().getClassName());
        BookVideoEntity played = started.getParcelableExtra("KEY_BOOK_VIDEO");
        assertEquals("http://v/1.mp4", played.video_url);
        // The subject is passed to jumpToMenuDetail as the int 2, and the played entity carries it
        // as the string "2".
        assertEquals("2", played.subject_id);
    }

    @Test
    public void studyMenuDetailOpensTheContentsPageWithItsWholeTitle() throws Exception {
        api.serve("study.knowledge.getmodelinfo.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"model_info\":{\"new_type\":1}}}");
        StudyRecordEntity record = new StudyRecordEntity();
        record.recommend_info = new RecommendBookEntity();
        StudyRecordEntity.MenuDetailListEntity words = new StudyRecordEntity.MenuDetailListEntity();
        words.module_type = 2;
        words.module_id = 9;
        words.title = "Listen & Say";
        MyMessageActivity host = host();
        JumpDispatcher.jumpToMenuDetail(record, words, 2, host);
        Intent started = ApiStandIn.nextStarted(host);
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The title must come back whole as one query parameter. If the & were left unescaped, the
        // address would split at it and title would read only "Listen ".
        assertEquals("Listen & Say", Uri.parse(started.getStringExtra("URL")).getQueryParameter("title"));
    }

    @Test
    public void webPageJumpsOpenTheirAddress() throws Exception {
        MyMessageActivity host = host();
        String myWork = "{\"op_type\":4,\"redirect_url\":\"http://h/my-work/list.html?a=1\"}";
        JumpDispatcher.jumpFromPush(host, message(myWork), false);
        // From a push, "&source=push" is appended after the address's own query "?a=1". startsWith
        // lets further parameters follow it.
        assertTrue(ApiStandIn.nextStarted(host).getStringExtra("URL").startsWith("http://h/my-work/list.html?a=1&source=push"));
        JumpDispatcher.jumpFromMessage(host, message(myWork), false);
        // The same jump taken from the message list opens the address exactly as given.
        assertEquals("http://h/my-work/list.html?a=1", ApiStandIn.nextStarted(host).getStringExtra("URL"));

        // The third argument of jumpByMessage is true here, and the host is expected to be
        // finishing once the web screen starts.
        JumpDispatcher.jumpByMessage(host, message("{\"op_type\":138,\"redirect_url\":\"http://h/pk.html\"}"), true);
        Intent started = ApiStandIn.nextStarted(host);
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://h/pk.html", started.getStringExtra("URL"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void aPushedWorkListWhoseAddressHoldsAResourceIdGetsThePushAsSource() throws Exception {
        MyMessageActivity host = host();
        JumpDispatcher.jumpFromPush(host, message("{\"op_type\":4,\"redirect_url\":\"http://h/my-work/list.html?resource_id=3\"}"), false);
        assertTrue(ApiStandIn.nextStarted(host).getStringExtra("URL").startsWith("http://h/my-work/list.html?resource_id=3&source=push"));
    }

    @Test
    public void unknownBrokenOrLockedJumpsOpenNothing() {
        MyMessageActivity host = host();
        // An op_type the dispatcher does not route, and a jump_op that is not JSON, must each
        // start nothing and must not throw.
        JumpDispatcher.jumpFromMessage(host, message("{\"op_type\":9999}"), false);
        JumpDispatcher.jumpFromMessage(host, message("not json"), false);
        StudyRecordEntity record = new StudyRecordEntity();
        record.recommend_info = new RecommendBookEntity();
        StudyRecordEntity.MenuDetailListEntity locked = new StudyRecordEntity.MenuDetailListEntity();
        locked.module_type = 3;
        // With lock 2 the menu detail counts as locked, so no screen opens even though module_type
        // 3 opens the video player in the other test.
        locked.lock = 2;
        JumpDispatcher.jumpToMenuDetail(record, locked, 2, host);
        // Runs any start posted to the main looper before the null check; otherwise a delayed
        // start would go unnoticed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void dictionaryJumpOpensTheSubjectsDictionary() throws Exception {
        MyMessageActivity host = host();
        JumpDispatcher.jumpFromMessage(host, message("{\"op_type\":44,\"subject_id\":2}"), false);
        Intent started = ApiStandIn.nextStarted(host);
        // Subject 2 maps to dictionary category 1, and subject 3 maps to category 2 further down.
        // The default 0 in getIntExtra shows when the extra is absent.
        assertEquals(1, started.getIntExtra(DictionaryHomeActivity.DICTIONARY_CATEGORY, 0));
        DictionaryHomeActivity home = Robolectric.buildActivity(DictionaryHomeActivity.class, started).setup().get();
        assertEquals("英语词典", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        JumpDispatcher.jumpFromMessage(host, message("{\"op_type\":44,\"subject_id\":3}"), false);
        assertEquals(2, ApiStandIn.nextStarted(host).getIntExtra(DictionaryHomeActivity.DICTIONARY_CATEGORY, 0));
    }

    @Test
    public void explainVideoJumpOfAMessageOpensTheVideo() throws Exception {
        MyMessageActivity host = host();
        JumpDispatcher.jumpFromMessage(host, message("{\"op_type\":81,\"remark\":\"g1\",\"source_id\":5,\"subject_id\":3}"), false);
        Intent started = ApiStandIn.nextStarted(host);
        assertEquals(AssignmentExplainVideoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void mouthCalculationJumpNeedsStorageThenOpensTheList() throws Exception {
        MyMessageActivity host = host();
        // Without the storage permissions, the jump shows a dialog instead of starting a screen.
        // After they are granted, the same jump opens the list, and the rule type in the "bundle"
        // extra is 0. The default -1 shows when that key is absent.
        JumpDispatcher.jumpFromMessage(host, message("{\"op_type\":92}"), false);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        JumpDispatcher.jumpFromMessage(host, message("{\"op_type\":92}"), false);
        Intent started = ApiStandIn.nextStarted(host);
        assertEquals(MouthCalculateListActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("bundle");
        assertEquals(0, bundle.getInt(MouthCalculateListActivity.MOUTH_LIST_RULE_TYPE_KEY, -1));
        assertFalse(Robolectric.buildActivity(MouthCalculateListActivity.class, started).setup().get().isFinishing());
    }
}
