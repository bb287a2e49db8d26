package com.velvalix.frame.diandu;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.entity.Word;
import com.velvalix.frame.bigdata.db.ReportDatabase;
import com.velvalix.frame.bigdata.net.NetConfig;
import com.velvalix.frame.bigdata.net.UploadTask;
import com.velvalix.frame.diandu.activity.MathVideoListActivity;
import com.velvalix.frame.diandu.activity.PRPlayerActivity;
import com.velvalix.frame.diandu.activity.PRViewActivity;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.EvaluateScoreResult;
import com.velvalix.frame.diandu.bean.MathVideoBean;
import com.velvalix.frame.diandu.bean.PRConfig;
import com.velvalix.frame.diandu.bean.PRDownloadInfo;
import com.velvalix.frame.diandu.bean.PREvaluateResult;
import com.velvalix.frame.diandu.bean.PlayData;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.velvalix.frame.diandu.bean.TimeStatisBean;
import com.velvalix.frame.diandu.callback.ReqCallBack;
import com.velvalix.frame.diandu.evaluate.EvaluateActivityHD;
import com.velvalix.frame.diandu.event.AnnotEvent;
import com.velvalix.frame.diandu.event.BackEvent;
import com.velvalix.frame.diandu.event.ResourseDownloadEvent;
import com.velvalix.frame.diandu.event.WifiStateChangeEvent;
import com.velvalix.frame.diandu.module.screen.ImageAnnotHandler;
import com.velvalix.frame.diandu.thread.AudioPlayThread;
import com.velvalix.frame.diandu.thread.EvaluateEngine;
import com.velvalix.frame.diandu.thread.EvaluateManager;
import com.velvalix.frame.diandu.thread.ResourceDownloadThread;
import com.velvalix.frame.diandu.request.MathVideosRequest;
import com.velvalix.frame.diandu.utils.ContentQuery;
import com.velvalix.frame.diandu.utils.DragClickHelper;
import com.velvalix.frame.diandu.utils.EvaluateUtil;
import com.velvalix.frame.diandu.utils.NativeLibUtils;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.ReadingStatistics;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.webview.RJBaseWebViewActivity;
import com.velvalix.frame.diandu.webview.RJFullScreenWebviewActivity;
import com.velvalix.frame.pepbook.event.MyDragEvent;
import com.velvalix.frame.pepbook.view.PepViewControl;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.TestPages;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.UIExtensionsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apistub.ApiStandIn;
import app.database.BookStore;
import callback.EvaluateCallback;
import config.AppConfig;

/** The point-reading frame on data the API stand-in serves: books, areas, videos, evaluation, reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointReadingTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As the app sets the frame up (RJReaderHelper.initSdk): its own evaluation engine.
        PRSDKManager.getInstance().init(app, new PRConfig.Builder().useCustomEvaluate(true).setAppKey("ak").build());
    }

    @After
    public void tearDown() {
        NetConfig.getInstance().setBaseUrl(null);
    }

    /**
     * Parses a TextbooksBean from JSON so each test sets only the fields it needs and leaves the
     * rest at Gson defaults.
     */
    private static BookList.TextbooksBean book(String json) {
        return new Gson().fromJson(json, BookList.TextbooksBean.class);
    }

    @Test
    public void aBookOfTheCatalogueOpensInTheReaderAtItsPageAndTheOpeningIsReported() throws Exception {
        api.serve("resources/textbook/b1.json", "{\"errcode\":110,\"errmsg\":\"ok\",\"bookinfo\":"
                + "{\"book_id\":\"b1\",\"book_name\":\"English\",\"grade\":\"3\",\"term\":\"1\",\"subject_id\":\"12\"}}");
        api.serve("data_collect/collect/service/url.json", "{}");
        // Clears the process-wide report store so the later count > 0 wait can only be met by this
        // test's opening event.
        ReportDatabase.getInstance(app).deleteUpTo(Long.MAX_VALUE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> answer = new AtomicReference<>();

        // As RJReaderHelper.openBookById: the app's user, then the book.
        PRSDKManager.getInstance().getBookItemById("u1", "b1", new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                answer.set(result);
            }

            @Override
            public void onReqFailed(int code, String msg) {
                answer.set(code + " " + msg);
            }
        });
        // The callback comes back asynchronously, so the test polls until either branch has filled
        // answer.
        await(() -> answer.get() != null);
        // Opens the fetched book at page 3. The started intent must carry that page under
        // KEY_START_PAGE and the book as the "book" parcelable, and BookStore must now hold the
        // book's name.
        PRViewManager.getInstance().openBook(host, (BookList.TextbooksBean) answer.get(), false, 3);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PRViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(PRViewActivity.KEY_START_PAGE, -1));
        assertEquals("b1", ((BookList.TextbooksBean) next.getParcelableExtra("book")).book_id);
        assertEquals("English", BookStore.getInstance().getBook("b1").book_name);

        // The opening (event dd100001) goes to the collector with the next upload.
        await(() -> ReportDatabase.getInstance(app).count() > 0);
        // The base URL is set only here, after the event is stored, and points at the collector
        // path served above. tearDown resets it.
        NetConfig.getInstance().setBaseUrl(api.baseUrl() + "/data_collect/collect/service/url.json");
        assertTrue(new UploadTask(app, null).uploadAll() > 0);
        String posted = new String(Files.readAllBytes(new File(api.data(),
                "posted/data_collect/collect/service/url.json/_.1.body").toPath()), StandardCharsets.UTF_8);
        assertTrue(posted, posted.contains("dd100001"));
    }

    /**
     * With the viewer's native library loaded first, the viewer opens as it was asked once the
     * library is there: at the play page, or at the resource asked for.
     */
    @Test
    public void aBookOpenedAfterTheNativeLibraryKeepsItsPlayPageOrResource() throws Exception {
        // Creates the file at the native library's path if it is not already there, so the library
        // is present when the books below are opened.
        File lib = new File(NativeLibUtils.getLibDir(app), NativeLibUtils.LIB_NAME);
        assertTrue(lib.isFile() || lib.createNewFile());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookList.TextbooksBean book = book("{\"book_id\":\"b3\"}");
        Intent atPlayPage;
        Intent atResource;
        // loadSoFirst is a static flag, so it is put back in finally and later tests open books
        // the default way.
        AppConfig.loadSoFirst = true;
        try {
            PRViewManager.getInstance().openBookAndPlayPage(host, book, false, 4);
            // Idling the main looper runs any work the open posted before the next started
            // activity is read. Both opens are handled this way.
            shadowOf(Looper.getMainLooper()).idle();
            atPlayPage = shadowOf(host).getNextStartedActivity();
            PRViewManager.getInstance().openBookAndResource(host, book, false, 5, "r5");
            shadowOf(Looper.getMainLooper()).idle();
            atResource = shadowOf(host).getNextStartedActivity();
        } finally {
            AppConfig.loadSoFirst = false;
        }

        assertEquals(4, atPlayPage.getIntExtra(PRViewActivity.KEY_START_PAGE, -1));
        assertTrue(atPlayPage.getBooleanExtra(PRViewActivity.KEY_PLAY_PAGE, false));
        assertEquals(5, atResource.getIntExtra(PRViewActivity.KEY_START_PAGE, -1));
        assertEquals("r5", atResource.getStringExtra(PRViewActivity.KEY_START_RES_ID));
    }

    @Test
    public void closingTheViewerEmptiesOnlyItsContainerAndKeepsTheScreensOtherViews() throws Exception {
        // As PRViewBaseActivity: the reader's root layout, its read_view handed to the viewer.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent. shown records the root's child count before the viewer is
        // attached, so the count after destory can be compared with it.
        ViewGroup root = (ViewGroup) LayoutInflater.from(host).inflate(R.layout.view_read_root, null);
        ViewGroup container = root.findViewById(R.id.read_view);
        int shown = root.getChildCount();
        PepViewControl viewer = new PepViewControl();
        viewer.init(host, container, null);

        // After destory the root must still hold every child it had, while the read_view container
        // must hold none.
        viewer.destory();

        assertEquals(shown, root.getChildCount());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aBookDownloadsAndUnzipsIntoItsFolder() throws Exception {
        // Builds in memory a zip with a PDF and a bookinfo.json under pub_cloud/b2, whose version
        // 1 and modify_time 5 match the bean below.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("pub_cloud/b2/b2.pdf"));
            out.write("%PDF-1.4\n".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("pub_cloud/b2/bookinfo.json"));
            out.write("{\"book_id\":\"b2\",\"version\":\"1\",\"modify_time\":\"5\"}".getBytes(StandardCharsets.UTF_8));
        }
        api.serve("files/b2.zip", zip.toByteArray());
        api.serve("resources/ak/ak/user/pr_android/urlSignature.json",
                "{\"errcode\":110,\"url_signature\":\"" + api.baseUrl() + "/files/b2.zip\"}");
        BookList.TextbooksBean book = book("{\"book_id\":\"b2\",\"download_url\":\"b2.zip\",\"modify_time\":\"5\",\"version\":\"1\"}");
        assertFalse(PRDownloaderManager.getInstance().isDownloaded(book));

        PRDownloaderManager.getInstance().download(app, AppConfig.accessToken, book);

        // download returns before the work ends, so the test waits on isDownloaded. It then
        // expects the PDF at getBookPath, the zip gone from bookDir and hasUpdate false.
        await(() -> PRDownloaderManager.getInstance().isDownloaded(book));
        assertTrue(new File(ResourceUtils.getBookPath(book)).isFile());
        assertFalse(new File(AppConfig.bookDir, "b2.zip").exists());
        assertFalse(PRDownloaderManager.getInstance().hasUpdate(book));
    }

    @Test
    public void aBrokenBookZipLeavesNoBookBehind() throws Exception {
        // The bytes served are not a zip, so nothing can be unpacked from them.
        api.serve("files/b5.zip", "not a zip".getBytes(StandardCharsets.UTF_8));
        api.serve("resources/ak/ak/user/pr_android/urlSignature.json",
                "{\"errcode\":110,\"url_signature\":\"" + api.baseUrl() + "/files/b5.zip\"}");
        BookList.TextbooksBean book = book("{\"book_id\":\"b5\",\"download_url\":\"b5.zip\"}");
        // Heard is registered before download starts so the failure event cannot be posted before
        // anyone listens.
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            PRDownloaderManager.getInstance().download(app, AppConfig.accessToken, book);
            await(() -> heard.failed.get() != null);
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        // The failure event is keyed by book id, and no b5 book or id may remain afterwards.
        assertEquals("b5", heard.failed.get().getKey());
        assertFalse(PRDownloaderManager.getInstance().isDownloaded(book));
        assertFalse(PRDownloaderManager.getInstance().getDownloadedBookIds().contains("b5"));
    }

    @Test
    public void aBookTheServerRefusesIsReportedAsAFailure() throws Exception {
        api.serve("resources/textbook/b7.json", "{\"errcode\":404,\"errmsg\":\"no such book\"}");
        AtomicReference<Object> answer = new AtomicReference<>();

        PRSDKManager.getInstance().getBookItemById("u1", "b7", new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                answer.set(result);
            }

            @Override
            public void onReqFailed(int code, String msg) {
                answer.set(code + " " + msg);
            }
        });

        await(() -> answer.get() != null);
        // The failure callback's code and errmsg, joined with a space, must come back exactly as
        // the server sent them.
        assertEquals("404 no such book", answer.get());
    }

    @Test
    public void aBookDownloadWhoseTokenTheServerRefusesFails() throws Exception {
        // No token reply is served for u8, so the token call is answered 404.
        BookList.TextbooksBean book = book("{\"book_id\":\"b8\",\"download_url\":\"b8.zip\"}");
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            PRDownloaderManager.getInstance().download(app, "u8", book);
            await(() -> heard.failed.get() != null);
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        // Even though the failure comes from the token step, it is still reported as a failure
        // event keyed by the book id.
        assertEquals("b8", heard.failed.get().getKey());
    }

    @Test
    public void aPagesAudioStillDownloadsAfterFiveTokenFailures() throws Exception {
        // The token path answers with a non-success errcode, so each of page 1's downloads fails
        // at its token step.
        api.serve("auth/ak/ak/user/" + AppConfig.tokenKey + "/token.json", "{\"errcode\":500,\"errmsg\":\"busy\"}");
        List<String> page1 = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Five resources, p1r1 to p1r5, each a JSON string with a resid and a resOnPath
            // relative to bookDir.
            page1.add("{\"resid\":\"p1r" + i + "\",\"resOnPath\":\"pub_cloud/b9/res/p1r" + i + ".mp3\"}");
        }
        ResourceDownloadThread<Object> worker = new ResourceDownloadThread<>(app);
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            // As PRViewBaseActivity.loadPageContent: each of the five downloads fails on its token.
            worker.loadResources(1, page1);
            // Five loading events with state 3 are awaited, one for each of page 1's five
            // downloads.
            await(() -> heard.loading.stream().filter(e -> e.getState() == 3).count() >= 5);

            // A token valid for one more hour (now plus 3,600,000 ms) is served next, along with
            // the bytes to save on the signature path. The page-2 download on the same worker must
            // then still write its file under bookDir.
            api.serve("auth/ak/ak/user/" + AppConfig.tokenKey + "/token.json",
                    "{\"errcode\":110,\"access_token\":\"t1\",\"active_time\":" + (System.currentTimeMillis() + 3600000) + "}");
            api.serve("resources/ak/ak/user/ak/urlSignature.json", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
            worker.loadResources(2, Collections.singletonList("{\"resid\":\"p2r1\",\"resOnPath\":\"pub_cloud/b9/res/p2r1.mp3\"}"));
            await(() -> new File(AppConfig.bookDir, "pub_cloud/b9/res/p2r1.mp3").isFile());
        } finally {
            EventBus.getDefault().unregister(heard);
            // Stops the worker so it does not outlive the test.
            worker.interrupt();
        }
    }

    @Test
    public void aRequestTheServerRefusesComesBackWithItsStatus() throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(api.baseUrl() + "/files/missing.mp3").build();

        try (okhttp3.Response response = PRSDKManager.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertEquals(404, response.code());
        }
    }

    /** Collects what the frame posts on its bus. */
    public static class Heard {
        /**
         * Atomic references and copy-on-write lists are used because events may be delivered on
         * other threads while the test thread reads them.
         */
        final AtomicReference<MyDragEvent> tapped = new AtomicReference<>();
        final AtomicReference<AnnotEvent> playing = new AtomicReference<>();
        final AtomicReference<PRDownloadInfo> failed = new AtomicReference<>();
        final List<WifiStateChangeEvent> wifi = new CopyOnWriteArrayList<>();
        final AtomicReference<BackEvent> back = new AtomicReference<>();
        final List<ResourseDownloadEvent> loading = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(WifiStateChangeEvent e) {
            wifi.add(e);
        }

        @Subscribe
        public void on(BackEvent e) {
            back.set(e);
        }

        @Subscribe
        public void on(PRDownloadInfo e) {
            // Only state 5 is kept, so failed stays null until such an event is posted.
            if (e.state == 5) {
                failed.set(e);
            }
        }

        @Subscribe
        public void on(ResourseDownloadEvent e) {
            loading.add(e);
        }

        @Subscribe
        public void on(MyDragEvent e) {
            tapped.set(e);
        }

        @Subscribe
        public void on(AnnotEvent e) {
            playing.set(e);
        }
    }

    @Test
    public void aTappedAreaIsHitOnlyInsideItAndPlaysItsAudio() throws Exception {
        // The area's resOnPath names this file, so playback finds its audio on disk.
        File audio = new File(AppConfig.bookDir, "pub_cloud/b3/res/r1.mp3");
        audio.getParentFile().mkdirs();
        Files.write(audio.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        // The area covers x 10 to 60 and y 10 to 40. (30, 20) lies inside it, (80, 20) is past its
        // x range and (30, 45) is past its y range.
        Annot area = TestPages.area(0, new RectF(10, 40, 60, 10),
                "{\"resid\":\"r1\",\"page\":\"0\",\"oriWord\":\"Hello\",\"resOnPath\":\"pub_cloud/b3/res/r1.mp3\"}");
        PDFViewCtrl view = new PDFViewCtrl(app);
        view.setUIExtensionsManager(new UIExtensionsManager(app, view));
        ImageAnnotHandler handler = new ImageAnnotHandler(app, view);
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            assertTrue(handler.isHitAnnot(area, new PointF(30, 20)));
            assertFalse(handler.isHitAnnot(area, new PointF(80, 20)));
            assertFalse(handler.isHitAnnot(area, new PointF(30, 45)));

            // A confirmed tap inside the area must be handled (true) and post a MyDragEvent
            // carrying the annot, which heard.tapped catches.
            assertTrue(handler.onSingleTapConfirmed(0, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 20, 0), area));
            assertNotNull(heard.tapped.get());
            // As the reader does with a tap (PRViewBaseActivity.onReceive in normal mode).
            PlayData playData = new PlayData(PlayMode.NORMAL);
            playData.addResData(heard.tapped.get().getAnnot());
            // Plays the PlayData built from the tapped annot. The AnnotEvent it posts must name
            // resource r1 with state 0, and stopPlay ends playback before Heard is unregistered.
            AudioPlayThread player = new AudioPlayThread(app, playData);
            player.startPlayback();
            await(() -> heard.playing.get() != null);
            player.stopPlay();
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertEquals("r1", heard.playing.get().getResAnnot().getId());
        assertEquals(0, heard.playing.get().getState());
    }

    @Test
    public void aTapOnTheFirstOfTwoDraggableButtonsRunsItsOwnAction() throws Exception {
        // As PRViewActivity attaches its read-practice icon and then its wrong-book button.
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        View practice = new View(reader);
        View wrongBook = new View(reader);
        List<View> clicked = new ArrayList<>();
        // Both views add to one list, so the list shows whose action ran. A down and an up at the
        // same point 50 ms apart on practice must add only practice.
        DragClickHelper.attachClick(practice, clicked::add);
        DragClickHelper.attachClick(wrongBook, clicked::add);

        long t = SystemClock.uptimeMillis();
        practice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        practice.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));

        assertEquals(Collections.singletonList(practice), clicked);
    }

    @Test
    public void aRecognisedWordMissingFromTheSentenceLeavesLaterWordsAtTheirOwnPlace() throws Exception {
        Sentence said = new Sentence();
        said.words = new ArrayList<>();
        // Each "word:score" string becomes a Word. The recognised words include "hmm", which the
        // text "a b a c a" does not contain.
        for (String w : new String[]{"a:4", "b:4", "a:4", "c:4", "hmm:1", "a:1"}) {
            Word word = new Word();
            word.content = w.split(":")[0];
            word.total_score = Float.parseFloat(w.split(":")[1]);
            said.words.add(word);
        }

        // In "a b a c a" the words start at 0, 2, 4, 6 and 8. The two score-1 words give two
        // results, and the final "a" must sit at 8, unmoved by the missing "hmm".
        List<EvaluateScoreResult> low = EvaluateUtil.getLowScoreWords(new ArrayList<>(Collections.singletonList(said)), "a b a c a");

        assertEquals(2, low.size());
        assertEquals(8, low.get(1).getStartIndex());
    }

    @Test
    public void aVideoPlaysThroughTheLocalProxy() throws Exception {
        // A short body served at files/v1.mp4. What comes back through the proxy is compared with
        // it byte for byte.
        byte[] video = "\0\0\0\u0018ftypmp42 tiny video body".getBytes(StandardCharsets.ISO_8859_1);
        api.serve("files/v1.mp4", video);
        PreferenceHelper.putBooleanPref(app, "pref_show_wifi_tip", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PRPlayerActivity.start(host, "Lesson 1", api.baseUrl() + "/files/v1.mp4", 0);

        PRPlayerActivity player = Robolectric.buildActivity(PRPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        String local = (String) url.get(player.findViewById(R.id.video_player));
        assertTrue(local, local.startsWith("http://localhost:"));
        // Reading through the proxy must give status 200 and exactly the bytes served upstream.
        HttpURLConnection conn = (HttpURLConnection) new URL(local).openConnection();
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                got.write(buf, 0, n);
            }
            assertEquals(200, conn.getResponseCode());
            assertArrayEquals(video, got.toByteArray());
        }
    }

    /** The app's own evaluation engine, as RJReaderHelper sets it: records, and scores on stop. */
    static class Engine implements EvaluateEngine {
        /**
         * Set through setCallback, and used by start to report the score.
         */
        EvaluateCallback callback;
        String recording;

        @Override
        public void start() {
            // Answers at once with a fixed score of "87", which the test then expects BookStore to
            // keep.
            callback.onResult(new Gson().fromJson("{\"score\":\"87\"}", PREvaluateResult.class));
        }

        @Override
        public void startEvaluation(String result, String text, String path) {
            // Only the path is kept. A non-null recording after the first tap shows that
            // evaluation began.
            recording = path;
        }

        @Override
        public void setCallback(EvaluateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void destory() {
        }
    }

    @Test
    public void anEvaluationOfThePageScoresTheRecordingAndKeepsTheScore() throws Exception {
        // One chapter with one group, g1, spanning page 2 with one sentence. Opening evaluation at
        // page 2 finds it, and the score is kept under user u1 and group g1.
        api.serve("static/textbook/chapter/b4_sentence.json", "{\"errcode\":\"110\",\"errmsg\":\"\",\"list\":[{\"chapterId\":\"c1\","
                + "\"groups\":[{\"g_id\":\"g1\",\"name\":\"Unit 1\",\"str_page\":2,\"end_page\":2,"
                + "\"sentences\":[{\"s_id\":\"s1\",\"text\":\"Hello\",\"res_id\":\"r1\"}]}]}]}");
        AppConfig.userId = "u1";
        Engine engine = new Engine();
        EvaluateManager.getInstance().setEngine(engine);
        // RECORD_AUDIO is granted so the first tap can start a recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        PRViewManager.getInstance().openEvaluate(host, book("{\"book_id\":\"b4\",\"book_name\":\"English\"}"), 2, null);
        Intent next = nextStarted(host);
        assertEquals(EvaluateActivityHD.class.getName(), next.getComponent().getClassName());

        ActivityController<EvaluateActivityHD> screen = Robolectric.buildActivity(EvaluateActivityHD.class, next).setup();
        // The first tap starts evaluation through startEvaluation. After the throttle gap, the
        // second tap ends it so the engine scores.
        screen.get().findViewById(R.id.rl_voice_test).performClick();
        assertNotNull(engine.recording);
        Thread.sleep(700); // a second tap within 666 ms is ignored (ClickThrottle)
        screen.get().findViewById(R.id.rl_voice_test).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();

        // After the screen is destroyed, the kept score for u1 and g1 must contain "87".
        String kept = BookStore.getInstance().getEvaluateScore("u1", "g1");
        assertTrue(String.valueOf(kept), kept != null && kept.contains("\"87\""));
    }

    @Test
    public void aBookWithoutEvaluationGroupsTellsTheCallerThereIsNoContent() throws Exception {
        // An empty list leaves no group to evaluate, so openEvaluate must report the frame's
        // no-content message through onError.
        api.serve("static/textbook/chapter/b5_sentence.json", "{\"errcode\":\"110\",\"errmsg\":\"\",\"list\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> error = new AtomicReference<>();
        PRViewManager.getInstance().openEvaluate(host, book("{\"book_id\":\"b5\",\"book_name\":\"English\"}"), 2, new evaluation.EvaluateListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String msg) {
                error.set(msg);
            }
        });
        await(() -> error.get() != null);
        assertEquals("无测评内容", error.get());
    }

    @Test
    public void theKnowledgeVideosOfThePageAreListedAndATapOpensThePlayer() throws Exception {
        // Page 4 has two knowledge videos and page 5 has one. With exPages 1, findKnowledges(3 +
        // 1) asks for page 4 and must yield its two entries.
        api.serve("sdk/math/videos/b6.json", "{\"errcode\":0,\"book\":[{\"page\":\"4\",\"knowledges\":["
                + "{\"name\":\"Adding\",\"resource\":\"v/add.mp4\"},{\"name\":\"Taking away\",\"resource\":\"v/take.mp4\"}]},"
                + "{\"page\":\"5\",\"knowledges\":[{\"name\":\"Other page\",\"resource\":\"v/o.mp4\"}]}]}");
        // The reader cannot open a page (the PDF engine refuses its licence), so its knowledge
        // button is driven here as PRViewActivity.loadMathVideos/showKnowledgeVideos do it.
        AppConfig.bookId = "b6";
        AppConfig.exPages = 1;
        AtomicReference<Object> answer = new AtomicReference<>();
        // The anonymous subclass's constructor starts the request. Either callback fills answer.
        new MathVideosRequest(app, AppConfig.getAccessToken(), AppConfig.bookId) {
            @Override
            public void onVideosLoaded(List<MathVideoBean> videos) {
                answer.set(videos);
            }

            @Override
            public void onError(int code, String message) {
                answer.set(code + " " + message);
            }
        };
        await(() -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof List);
        // The loaded list is put in AppConfig.mathVideos before the lookup below.
        AppConfig.mathVideos = (List<MathVideoBean>) answer.get();
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        MathVideoListActivity.start(reader, ContentQuery.findKnowledges(3 + AppConfig.exPages), "知识讲解", 1);

        MathVideoListActivity list = Robolectric.buildActivity(MathVideoListActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        assertEquals("知识讲解", ((TextView) list.findViewById(R.id.tv_videos_title)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.rclv_math_videos);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.scrollToPosition(1); // a row is as high as the list
        // Measuring and laying out at 480 by 800 makes the list bind the row it was scrolled to,
        // so position 1 has a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Taking away", ((TextView) second.findViewById(R.id.tv_video_title)).getText().toString());

        // Tapping the second row's icon must start PRPlayerActivity with that row's name, its
        // resource path and the list's type 1.
        second.findViewById(R.id.iv_video_icon).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PRPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Taking away", play.getStringExtra("title"));
        assertEquals("v/take.mp4", play.getStringExtra("url"));
        assertEquals(1, play.getIntExtra("type", -1));
    }

    /**
     * Builds a NETWORK_STATE_CHANGED broadcast carrying an available Wi-Fi NetworkInfo in the
     * given state, with the detailed state of the same name.
     */
    private static Intent wifi(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void thePlayersWifiReceiverPostsOnlyWhenTheConnectionFlips() throws Exception {
        PreferenceHelper.putBooleanPref(app, "pref_show_wifi_tip", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PRPlayerActivity.start(host, "Lesson 1", api.baseUrl() + "/files/none.mp4", 0);
        ActivityController<PRPlayerActivity> player = Robolectric.buildActivity(PRPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            // Five broadcasts are sent: disconnected, connected, connected again, a Wi-Fi
            // disabling state change, then disconnected. Only two events may come out: a connected
            // one, then a disconnected one with state 10.
            app.sendBroadcast(wifi(NetworkInfo.State.DISCONNECTED));
            app.sendBroadcast(wifi(NetworkInfo.State.CONNECTED));
            app.sendBroadcast(wifi(NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING));
            app.sendBroadcast(wifi(NetworkInfo.State.DISCONNECTED));
            // Runs the main looper so the broadcasts are delivered before Heard is unregistered.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertEquals(2, heard.wifi.size());
        assertTrue(heard.wifi.get(0).isConnected());
        assertFalse(heard.wifi.get(1).isConnected());
        assertEquals(10, heard.wifi.get(1).getState());
        player.pause().stop().destroy();
    }

    @Test
    public void eachPauseOfAReaderScreenAddsOnlyItsOwnSessionToTheStudyTime() throws Exception {
        // Resets the stored study time so the check sees only this screen's sessions.
        ReadingStatistics.clearStatistics(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MathVideoListActivity.start(host, new ArrayList<>(), "知识讲解", 0);
        ActivityController<MathVideoListActivity> screen = Robolectric.buildActivity(MathVideoListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Sleeping 1.2 s gives one whole second. Pause, resume, pause must add that second once,
        // so the stored JSON must hold "time":1.
        Thread.sleep(1200); // the frame counts its study time in whole seconds of the real clock
        screen.pause().resume().pause();
        String kept = PreferenceHelper.getStringPref(app, "sdk_running_time_str", "");
        assertTrue(kept, kept.contains("\"time\":1}"));
        screen.stop().destroy();
    }

    @Test
    public void aRefusedDeviceRemovalIsReportedAsAFailure() throws Exception {
        // The devices path is served a body and a 500 status, and a token for u9 valid for one
        // more hour is saved first. The failure code expected is 914, not the HTTP status.
        api.serve("resources/ak/ak/user/u9/devices.json", "{}");
        api.serve("resources/ak/ak/user/u9/devices.status", "500");
        PreferenceHelper.saveToken(app, "u9", "t9", System.currentTimeMillis() + 3600_000L);
        AtomicReference<Object> answer = new AtomicReference<>();
        PRSDKManager.getInstance().removeDevices("u9", Arrays.asList("d1", "d2", "d3", "d4"), new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                answer.set(result);
            }

            @Override
            public void onReqFailed(int code, String msg) {
                answer.set(code);
            }
        });
        await(() -> answer.get() != null);
        assertEquals(914, answer.get());
    }

    /**
     * Both web screens in these tests hold their WebView under custom_webview.
     */
    private static WebView webView(Activity screen) {
        return screen.findViewById(R.id.custom_webview);
    }

    @Test
    public void aWordPracticePageLoadsItsUrlAndBackingOutAfterAVersionChangeGoesBackToTheTab() throws Exception {
        String url = api.baseUrl() + "/h5/words.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller is only created and started at first, so the loaded URL can be checked
        // before postCreate and resume.
        EvaluateNavigator.getInstance().openPractice(host, url, "单词练", false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RJBaseWebViewActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<RJBaseWebViewActivity> controller = Robolectric.buildActivity(RJBaseWebViewActivity.class, next).create().start();
        RJBaseWebViewActivity page = controller.get();
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        controller.postCreate(null).resume().visible();

        // The page title reaches the toolbar through the chrome client's title callback.
        shadowOf(webView(page)).getWebChromeClient().onReceivedTitle(webView(page), "单词练");
        assertEquals("单词练", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The page's JS bridge tells of a new textbook version.
        JsPromptResult result = new JsPromptResult(r -> { });
        // A prompt carrying the enVersion command with version v2. onJsPrompt must return true,
        // handling it.
        assertTrue(shadowOf(webView(page)).getWebChromeClient().onJsPrompt(webView(page), url,
                "{\"command\":\"enVersion\",\"en_version\":\"v2\"}", "", result));
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            Toolbar bar = page.findViewById(R.id.tool_bar);
            // Clicks every ImageButton child of the toolbar. This must post a BackEvent, finish
            // the page and leave isFromVersion false.
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof ImageButton) {
                    bar.getChildAt(i).performClick();
                }
            }
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertNotNull(heard.back.get());
        assertTrue(page.isFinishing());
        assertFalse(PreferenceHelper.getBooleanPref(app, "isFromVersion", true));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPracticePagePausedTwiceWithoutStoppingAddsOnlyItsShownTime() throws Exception {
        ReadingStatistics.clearStatistics(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateNavigator.getInstance().openCharacterPractice(host, api.baseUrl() + "/h5/chars.html");
        ActivityController<RJBaseWebViewActivity> controller = Robolectric.buildActivity(RJBaseWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();

        // A dialog over the page pauses and resumes it without stopping it.
        controller.pause().resume().pause();

        // Stored as a JSON array of TimeStatisBean. The first entry's time must stay under 60 s
        // after the two pauses.
        String kept = PreferenceHelper.getStringPref(app, "cn_exercise_duration_str", "");
        long seconds = new Gson().fromJson(kept, TimeStatisBean[].class)[0].getTime();
        assertTrue(kept, seconds < 60);
        controller.stop().destroy();
    }

    @Test
    public void aFullScreenPageLoadsItsUrlShowsItsTitleAndItsBarsFadeInAsItScrolls() throws Exception {
        String url = api.baseUrl() + "/h5/report.html";
        // The page address and a view name are passed as the uploadUrl and view_name extras.
        Intent intent = new Intent(app, RJFullScreenWebviewActivity.class).putExtra("uploadUrl", url).putExtra("view_name", "report");
        ActivityController<RJFullScreenWebviewActivity> controller = Robolectric.buildActivity(RJFullScreenWebviewActivity.class, intent).create().start();
        RJFullScreenWebviewActivity page = controller.get();
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        controller.postCreate(null).resume().visible();

        shadowOf(webView(page)).getWebChromeClient().onReceivedTitle(webView(page), "Report");
        assertEquals("Report", ((TextView) page.findViewById(R.id.title)).getText().toString());
        Toolbar bar = page.findViewById(R.id.tool_bar);
        // Scrolling far down must make the toolbar background fully opaque (alpha 255), and
        // scrolling back to the top must make it fully transparent (alpha 0).
        webView(page).scrollTo(0, 5000);
        assertEquals(255, Color.alpha(((ColorDrawable) bar.getBackground()).getColor()));
        webView(page).scrollTo(0, 0);
        assertEquals(0, Color.alpha(((ColorDrawable) bar.getBackground()).getColor()));
        controller.pause().stop().destroy();
    }
}
