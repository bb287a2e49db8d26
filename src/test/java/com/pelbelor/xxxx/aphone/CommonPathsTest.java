/*
 * Robolectric tests that drive shared app paths against the ApiStandIn rule, which serves canned
 * answers by request name and records each posted body as a numbered file under its data
 * directory. Each test then asserts on the next activity started or on a recorded file. openLesson
 * serves a lesson's sentences and audio, opens the lesson through CourseController and checks the
 * audio was stored, leaving its answers in the request cache for later steps. Background work is
 * waited for by polling with await, sleeping, or idling the main looper.
 */
package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;


import com.pelbelor.xxxx.aphone.common.activity.CodeScanActivity;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.course.ReadLessonActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPracticeActivity;
import com.pelbelor.xxxx.aphone.english.activity.training.EnglishTrainingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.util.CourseController;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import apistub.ApiStandIn;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;

/** Faults on paths that many jobs share: the request cache, request marks, payment, scan, uploads. */
@RunWith(RobolectricTestRunner.class)
public class CommonPathsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();

    /** A reading lesson of the training list (source 6), as the list hands it to the course controller. */
    private static CourseResourceEntity readLesson(int n) {
        // n offsets the ids so a test can use its own lesson: n = 1 gives lesson 21 and material
        // 41.
        MaterialEntity m = new MaterialEntity();
        m.lesson_id = 20 + n;
        m.material_id = 40 + n;
        CourseResourceEntity r = new CourseResourceEntity();
        r.source = 6;
        r.title = "Unit 1";
        r.content = Collections.singletonList(m);
        return r;
    }

    /** Opens lesson 20 + n, whose sentence's reading (audio 30 + n) is downloaded through the stand-in. */
    private EnglishTrainingActivity openLesson(int n) throws Exception {
        // The served sentence names lesson 20 + n and audio 30 + n, matching readLesson(n) and the
        // path checked below; for n = 2 that is lesson 22 and audio 32.
        api.serve("oral.spokenmanager.getsentencedata.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":[{"
                + "\"sentence_id\":1,\"lesson_id\":" + (20 + n) + ",\"english_text\":\"Hello.\",\"remark_text\":\"Hello.\","
                + "\"standard_audio_id\":" + (30 + n) + ",\"standard_audio_url\":\"http://cdn.example.com/a/1.mp3\"}]}");
        api.serve("cdn.example.com/a/1.mp3", new byte[]{1, 2, 3});
        EnglishTrainingActivity host = Robolectric.buildActivity(EnglishTrainingActivity.class).setup().get();
        new CourseController(host).startCourse(readLesson(n));
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        // Checked right after the start, so the audio must already be on disk when the lesson
        // screen is launched.
        assertEquals(3, new File(AppConfig.getSentenceAudioPath(30 + n)).length());
        return host;
    }

    @Test
    public void aLessonOpensFromTheCachedAnswerWhileTheServerIsDown() throws Exception {
        EnglishTrainingActivity host = openLesson(1);
        // With the server stopped, this open can only succeed from what the first open cached.
        api.server().stop();
        new CourseController(host).startCourse(readLesson(1));
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        // an answer older than the policy's hour is still served when the server can't be reached
        for (File f : new File(host.getCacheDir(), "request-cache").listFiles()) {
            // Backdating every cached file to the epoch makes each answer stale, so the next open
            // tests the stale fallback rather than a fresh hit.
            f.setLastModified(0);
        }
        new CourseController(host).startCourse(readLesson(1));
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void theSpokenLoaderSeesTheSentencesThatTheCourseFetchedAsFresh() throws Exception {
        EnglishTrainingActivity host = openLesson(2);
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 22;
        // Lesson 22 is the one openLesson(2) just fetched, so the loader should find its sentences
        // in the cache.
        new SpokenLessonLoader(host).startLesson(lesson, 1);
        assertEquals(SpokenPracticeActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        // Gives any background request time to be recorded before its absence is checked.
        Thread.sleep(300);
        // A second recorded body of the sentence request would mean the loader fetched again
        // instead of using the cached answer.
        assertFalse(new File(api.data(), "posted/edu/oral.spokenmanager.getsentencedata.2.body").exists());
    }

    @Test
    public void aPaidAlipayOrderIsCheckedByItsOrderNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        token.user_id = 3;
        // A saved token with a user id makes the payment requests run as a signed-in user.
        TokenManager.getInstance(app).saveToken(token);
        CommonWebViewActivity.start(app, AppConfig.MEMBER_PAGE_URL + "?learnPeriod=1", true);
        // The page is built from the intent that start() sent, so it gets the member page URL and
        // flag as extras.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RechargeUtil pay = new RechargeUtil(page);
        // payHandler is private and is reached by reflection; the test posts the SDK's result to
        // it directly, with message code 1.
        Field handler = RechargeUtil.class.getDeclaredField("payHandler");
        handler.setAccessible(true);
        // what the Alipay SDK hands back from a paid order
        ((Handler) handler.get(pay)).obtainMessage(1,
                "resultStatus={9000};memo={};result={out_trade_no=\"A1001\"&total_fee=\"19.90\"}").sendToTarget();
        // idle runs the posted message; idleFor then lets anything it delayed by up to 50 ms run
        // as well.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        File status = new File(api.data(), "posted/pay/pay.order.getorderstatus.1.body");
        await(status::exists);
        // The order number A1001 comes from out_trade_no in the result string.
        assertTrue(new String(Files.readAllBytes(status.toPath()), StandardCharsets.UTF_8).contains("A1001"));
    }

    @Test
    public void aCodeThatTheCameraSeesIsSentAsRequest486() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CodeScanActivity.start(app);
        CodeScanActivity screen = Robolectric.buildActivity(CodeScanActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Camera camera = ((ZXingView) screen.findViewById(R.id.zbar_view)).getmCamera();
        Camera.Parameters params = camera.getParameters();
        // The preview size must match the frame built below, or the scanner would read it with the
        // wrong dimensions.
        params.setPreviewSize(240, 240);
        camera.setParameters(params);
        // a preview frame (NV21: the brightness plane, then colour) with a code in it
        BitMatrix code = new QRCodeWriter().encode("book:7", BarcodeFormat.QR_CODE, 240, 240);
        // NV21 needs a full 240 × 240 brightness plane (57600 bytes) plus half as much for colour
        // (28800), 86400 bytes in all.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        // 128 is neutral colour, so the chroma part stays grey.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Dark modules become 0 and light ones 255, row by row; module (x 3, y 2) lands at
                // index 2 × 240 + 3 = 483.
                frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to the scanner's preview callback as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame);
        File sent = new File(api.data(), "posted/edu/qrcode.scan.submitqrcodescaninfo.1.body");
        await(sent::exists);
        assertTrue(new String(Files.readAllBytes(sent.toPath()), StandardCharsets.UTF_8).contains("book:7"));
    }

    @Test
    public void aReadingSessionIsUploadedThroughOssToTheStandIn() throws Exception {
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        TokenManager.getInstance(RuntimeEnvironment.getApplication()).saveToken(token);
        // Bucket abc and event prefix ev/ are why the uploaded event appears under oss/abc/ev.
        api.serve("config.common.getossconfig.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"bucket_name\":\"abc\",\"event_info_url\":\"ev/\",\"user_info_url\":\"us/\"}}");
        // The key answer gives an expiry far ahead, so the credentials stay valid for the whole
        // test.
        api.serve("aliyun/aliosskey/abc", "{\"AccessKeyId\":\"ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\","
                + "\"Expiration\":\"2099-01-01T00:00:00Z\"}");
        // an ABC reading homework starts a session (HomeworkItemHandler), the home screen sends what is kept
        AbcOssUtil.start();
        // The event is recorded before init, so it has to be kept and then sent by init.
        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.HOMEWORK_ABC, "0", null, null, null, null, null, null, null));
        AbcOssUtil.init();
        File events = new File(api.data(), "oss/abc/ev");
        // Waits until exactly one object is stored, so a duplicate upload would keep the count
        // from settling at one.
        await(() -> events.list() != null && events.list().length == 1);
        assertTrue(new String(Files.readAllBytes(events.listFiles()[0].toPath()), StandardCharsets.UTF_8)
                .contains("HOMEWORK_ABC"));
    }
}
