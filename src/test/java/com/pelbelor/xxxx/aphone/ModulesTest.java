package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alvovan.android.RecoInkView.InkView;
import com.alvovan.android.Service.RecognizerService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.oauth.EduOauth;
import com.iflytek.oauth.IUIListener;
import com.iflytek.oauth.activity.AuthActivity;
import com.iflytek.oauth.activity.WebViewJavaScriptFunction;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelbelor.csyy.aphone.wxapi.WXEntryActivity;
import com.pelbelor.csyy.aphone.wxapi.WXPayEntryActivity;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeCallbackActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordHandwritingActivity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;
import com.pelbelor.xxxx.aphone.util.imageselect.MediaCompressor;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import apistub.ApiStandIn;

/**
 * The small modules: the handwriting recognizer service, the cloud text recognition (app.ocr), the
 * oauth login screen, the WeChat callback screens and the compressor of a picked video.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    /** One finger stroke from (x, y) 60 px to the right. */
    private static void stroke(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, y + 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 60, y + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + 60, y + 20, 0));
    }

    /**
     * Opens the word handwriting screen as the word preview does, on a word list the server gave;
     * the screen binds the recognizer service (the system's binding hands it the service's binder).
     */
    private WordHandwritingActivity openHandwriting(RecognizerService service) {
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RecognizerService.class), service.onBind(null));
        ArrayList<ReciteWordEntity> words = new Gson().fromJson(
                "[{\"id\":1,\"english_text\":\"cat\",\"chinese_text\":\"猫\"}]",
                new TypeToken<ArrayList<ReciteWordEntity>>() {
                }.getType());
        Intent intent = new Intent(app, WordHandwritingActivity.class)
                .putExtra(WordHandwritingActivity.KEY_WORD_LIST, words)
                .putExtra("subject_id", 12);
        return Robolectric.buildActivity(WordHandwritingActivity.class, intent).setup().get();
    }

    /**
     * The server names no cloud recognizer, so the word screen writes on its ink view; a stroke
     * there asks the bound recognizer service, whose worker answers on the ink view's handler, and
     * the screen refreshes its answer from the recognition (the engine stand-in reads no words).
     */
    @Test
    public void aStrokeOnTheInkViewIsRecognizedByTheBoundServiceAndAnsweredToTheScreen() throws Exception {
        ServiceController<RecognizerService> controller = Robolectric.buildService(RecognizerService.class).create();
        RecognizerService service = controller.get();
        WordHandwritingActivity activity = openHandwriting(service);
        await(() -> activity.mBoundService != null);
        assertTrue(activity.mBoundService == service);

        InkView ink = activity.findViewById(R.id.ink_view);
        await(() -> ink.getVisibility() == View.VISIBLE);
        assertTrue(service.resultHandler == ink.getHandler());
        EditText answer = activity.findViewById(R.id.tv_result);
        answer.setText("x");

        stroke(ink, 40, 40);
        await(() -> service.lastResult != null);
        await(() -> answer.getText().length() == 0);
        assertEquals("", service.lastResult);
        controller.destroy();
    }

    /**
     * Requests made while the worker is busy are served by one run with the latest stroke count:
     * two strokes, then zero (nothing to recognize), then one stroke give one answer, not two.
     */
    @Test
    public void theRecognizerServiceRunsOnlyTheLatestRequestedCount() throws Exception {
        ServiceController<RecognizerService> controller = Robolectric.buildService(RecognizerService.class).create();
        RecognizerService service = ((RecognizerService.LocalBinder) controller.get().onBind(null)).getService();
        AtomicInteger answers = new AtomicInteger();
        service.resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                assertNotNull(msg.getData().getString("result"));
                answers.incrementAndGet();
            }
        };
        // The worker waits on this signal; held here, it cannot start a run between the requests.
        Field f = RecognizerService.class.getDeclaredField("wakeSignal");
        f.setAccessible(true);
        Object signal = f.get(service);
        synchronized (signal) {
            service.requestRecognition(2);
            service.requestRecognition(0);
        }
        Thread.sleep(200);
        service.requestRecognition(1);
        await(() -> answers.get() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.get());
        controller.destroy();
    }

    /**
     * With the cloud recognizer named by the server, a stroke on the signature pad goes out as a
     * text recognition request (app.ocr, device key of CloudManager) and the characters it answers
     * become the word's candidates, the first one written as the answer.
     */
    @Test
    public void aStrokeOnThePadGoesToTheCloudRecognitionAndItsWordsBecomeTheCandidates() throws Exception {
        api.serve("config.common.getconfig.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"key_name\":\"hand_write_mode\",\"value\":\"use_hanwang\"}}");
        api.serve("ocrcloud/rt/ws/v1/ocr/text/recg", "{\"code\":\"0\",\"result\":\"99,97,116,0,99,97,114,0\"}");
        ServiceController<RecognizerService> controller = Robolectric.buildService(RecognizerService.class).create();
        cloud.CloudManager.deviceKey = null;
        WordHandwritingActivity activity = openHandwriting(controller.get());
        // the screen sets the cloud recognizer up (with a new device key) once the server answers
        await(() -> cloud.CloudManager.deviceKey != null);

        SignaturePad pad = activity.findViewById(R.id.signaturePad);
        stroke(pad, 40, 40);
        EditText answer = activity.findViewById(R.id.tv_result);
        await(() -> "cat".equals(answer.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_words).getVisibility());

        File posted = new File(api.data(), "posted/ocrcloud/rt/ws/v1/ocr/text/recg/_.1.body");
        String body = new String(Files.readAllBytes(posted.toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"lang\":\"en\""));
        assertTrue(body, body.contains("\"uid\":\"" + cloud.CloudManager.deviceKey + "\""));
        controller.destroy();
    }

    /** The cloud client keys its requests with the device's fingerprint, 32 hex digits. */
    @Test
    public void theCloudClientKeysItsRequestsWithTheDevicesFingerprint() {
        new cloud.CloudManager(app, "id", "secret");
        assertTrue(cloud.CloudManager.deviceKey, cloud.CloudManager.deviceKey.matches("[0-9A-F]{32}"));
    }

    /**
     * The oauth login opens its screen, whose web view loads the passport's login page on the
     * address the app set; when the page reports a sign-in, the ticket is checked with the
     * passport, kept in the oauth database and the result goes to the caller, and the screen ends.
     */
    @Test
    public void theOauthScreenLoadsTheLoginPageAndKeepsTheTicketThePassportAccepts() throws Exception {
        String passport = api.baseUrl() + "/passport";
        EduOauth.registInstance(app, "ak", passport, "blue");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        EduOauth.getInstance().loginH5(host, new IUIListener() {
            @Override
            public void onLoginComplete(String response) {
                result.set("ok " + response);
            }

            @Override
            public void onLoginFailed(String error) {
                result.set("failed " + error);
            }
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started).setup().get();

        ViewGroup content = auth.findViewById(android.R.id.content);
        WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(passport + "/sso-oauth/client/login?deviceId="));
        assertTrue(url, url.endsWith("&themeType=blue"));

        String accepted = "{\"code\":1,\"userId\":\"u7\"}";
        api.serve("passport/sso-oauth/client/validateTgt", accepted);
        WebViewJavaScriptFunction page = (WebViewJavaScriptFunction) shadowOf(web).getJavascriptInterface("oauthCall");
        page.loginSuccess("pupil", "TGT-42");
        await(() -> result.get() != null);

        assertEquals("ok " + accepted, result.get());
        assertTrue(auth.isFinishing());
        assertEquals("TGT-42", EduOauth.getInstance().getLocalTGT("pupil"));
        assertEquals("pupil", EduOauth.getInstance().getLoginName());
    }

    private static BaseResp payResp(int errCode) {
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 5;
            }
        };
        resp.errCode = errCode;
        return resp;
    }

    /** A payment WeChat answers as failed or cancelled is told to the pupil, and the screen ends. */
    @Test
    public void aPaymentThatFailedOrWasCancelledIsToldAndThePayScreenEnds() {
        WXPayEntryActivity.wxPaySuccessCallBack = null;
        WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        failed.onResp(payResp(-1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        cancelled.onResp(payResp(-2));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }

    /**
     * A WeChat request to show a message after a recharge opens the recharge result with the order
     * the recharge left; without such an order nothing opens.
     */
    @Test
    public void aWeChatShowRequestOpensTheRechargeResultOfTheLastOrder() {
        BaseReq show = new BaseReq() {
            @Override
            public int getType() {
                return 4;
            }
        };
        WXPayEntryActivity.wxPaySuccessCallBack = null;
        WXEntryActivity idle = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        idle.onReq(show);
        assertNull(shadowOf(idle).getNextStartedActivity());

        Bundle order = new Bundle();
        order.putString("outTradeNo", "N1");
        WXPayEntryActivity.wxPaySuccessCallBack = new Intent().putExtras(order);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onReq(show);
        Intent started = shadowOf(entry).getNextStartedActivity();
        WXPayEntryActivity.wxPaySuccessCallBack = null;
        assertEquals(RechargeCallbackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("N1", started.getStringExtra("outTradeNo"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(entry.isFinishing());
    }

    /**
     * A video the pupil picked on a device of API level P or below is compressed from the picked
     * file (the compressor stand-in copies it), and the compressed copy is handed back.
     */
    @Test
    public void aPickedVideoIsCompressedFromItsFileBelowAndroidQ() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.mp4");
        Files.write(picked.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setMimeType("video/mp4");
        AtomicReference<String> answer = new AtomicReference<>();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            MediaCompressor.getInstance().compress(media, new MediaCompressor.CompressListener() {
                @Override
                public void start() {
                }

                @Override
                public void onSuccess(LocalMedia result) {
                    answer.set(result.getCompressPath());
                }

                @Override
                public void onError() {
                    answer.set("error");
                }

                @Override
                public void finish() {
                }
            });
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        await(() -> answer.get() != null);
        File compressed = new File(answer.get());
        assertTrue(answer.get(), compressed.isFile());
        assertEquals("video", new String(Files.readAllBytes(compressed.toPath()), StandardCharsets.UTF_8));
    }
}
