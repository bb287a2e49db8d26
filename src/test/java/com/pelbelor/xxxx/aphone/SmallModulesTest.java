package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelbelor.tsdvideo.TsdVideoPlayView;
import com.pelbelor.tsdvideo.ZHLVideoPlayer;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ListenToClassActivity;
import com.pelbelor.xxxx.aphone.chinese.util.Editor;
import com.pelbelor.xxxx.aphone.chinese.util.ResourceLauncher;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordPreviewActivity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.fragment.VideoPlayFragmentTest;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;
import com.pelbelor.xxxx.aphone.ui.abctime.StarView;
import com.pelbelor.xxxx.aphone.ui.ai.ImageTagLayout;
import com.pelbelor.xxxx.aphone.ui.book.BookImageClickView;
import com.pelbelor.xxxx.aphone.ui.book.NumberedRegionClickMode;
import com.pelbelor.xxxx.aphone.ui.videoplayer.RoundProgressBar;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.VideoCacheUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apistub.ApiStandIn;

/**
 * The small modules as the app reaches them: the sentence view of recite_article_lib (listening to
 * a text), tsdvideo's trace player (explanation videos), app.words (a word list's audio) and
 * app.zip (a reading-time book's package).
 */
@RunWith(RobolectricTestRunner.class)
public class SmallModulesTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    private static String ok(String json) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + json + "}";
    }

    /** The [start, end) of the one highlighted stretch of the text, or null. */
    private static int[] highlighted(TextView view) {
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        if (spans.length == 0) {
            return null;
        }
        assertEquals(1, spans.length);
        return new int[]{text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])};
    }

    /**
     * A listening module of a Chinese lesson (module type 3, as the study record opens it) loads
     * the text from the server and opens the listening screen, which shows the text on its sentence
     * view and plays the recordings one sentence after another, the sentence playing highlighted.
     */
    @Test
    public void theListeningScreenPlaysTheTextSentenceBySentenceHighlightingTheOnePlaying() throws Exception {
        String s1 = api.baseUrl() + "/audio/s1.mp3";
        String s2 = api.baseUrl() + "/audio/s2.mp3";
        api.serve("course.study.getmoduleresourcesbymoduleid.json", ok("{\"module_id\":7,\"content\":[{\"cn_content_resource\":"
                + "{\"title\":\"静夜思\",\"paragraph_list\":[{\"content\":\"床前明月光，疑是地上霜。\",\"sentence_list\":["
                + "{\"content\":\"床前明月光，\",\"audio_url\":\"" + s1 + "\"},"
                + "{\"content\":\"疑是地上霜。\",\"audio_url\":\"" + s2 + "\"}]}]}}]}"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s1), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s2), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ResourceLauncher.openResourceByModule(host, 7, 3, 1, null);
        Intent next = nextStarted(host);
        assertEquals(ListenToClassActivity.class.getName(), next.getComponent().getClassName());
        ListenToClassActivity screen = Robolectric.buildActivity(ListenToClassActivity.class, next).setup().get();

        TextView title = screen.findViewById(R.id.tv_title);
        TextView text = screen.findViewById(R.id.tv_context);
        assertEquals("静夜思", title.getText().toString());
        assertEquals("床前明月光，疑是地上霜。\n", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{0, 6}, highlighted(text));
        assertEquals("暂停", ((TextView) screen.findViewById(R.id.tv_play)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertArrayEquals(new int[]{6, 12}, highlighted(text));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(highlighted(text));
        assertEquals("播放", ((TextView) screen.findViewById(R.id.tv_play)).getText().toString());
    }

    /**
     * An explanation video opened from a web page (a task video id) loads the skins and the video
     * from the server; the page of the video downloads its trace and recording and hands them to
     * tsdvideo's player, which starts playing the recording it was given.
     */
    @Test
    public void anExplanationVideoDownloadsItsTraceAndRecordingAndTheTraceplayerStarts() throws Exception {
        AssignmentExplainVideoActivity screen = explanationVideoPlaying(41, "\"question_mapping\":[],");
        assertArrayEquals(RECORDING, Files.readAllBytes(new File(VideoCacheUtil.getAudioCachePath(41)).toPath()));

        // The full-screen button turns the video to landscape, the back button turns it back.
        screen.findViewById(R.id.tsd_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        screen.findViewById(R.id.tsd_view_btn_close).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    /**
     * An explanation video whose server data names no question images still downloads its trace and
     * recording, and the trace player starts.
     */
    @Test
    public void anExplanationVideoWithoutQuestionImagesStillPlays() throws Exception {
        explanationVideoPlaying(43, "");
    }

    /** On a dense screen a tap on the playing video that wanders a few pixels still pauses it. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aTapThatWandersAFewPixelsPausesTheVideoOnADenseScreen() throws Exception {
        AssignmentExplainVideoActivity screen = explanationVideoPlaying(44, "");
        View controller = (View) screen.findViewById(R.id.tsd_full_screen).getParent().getParent();
        long t = android.os.SystemClock.uptimeMillis();
        controller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        controller.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 100, 0));
        controller.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 120, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TsdVideoPlayView view = screen.findViewById(R.id.tsd_play_view);
        assertEquals(ZHLVideoPlayer.STATE_PAUSED, view.getZhlVideoPlayer().getState());
    }

    private static final byte[] RECORDING = "ID3 tiny recording".getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Serves task video {@code id} (with {@code fields} added to its data), opens it as the web
     * page's video bridge does and waits until the trace player of its page plays.
     */
    private AssignmentExplainVideoActivity explanationVideoPlaying(int id, String fields) throws Exception {
        File trace = new File(api.data().getParentFile(), "trace.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(trace, null);
        db.setVersion(28);
        db.close();
        api.serve("files/v" + id + ".db", Files.readAllBytes(trace.toPath()));
        api.serve("files/v" + id + ".mp3", RECORDING);
        api.serve("taskvideo.taskvideoskin.gettaskvideoskinlist.json", ok("[]"));
        api.serve("taskvideo.studyrecords.submitstudyrecords.json", ok("{}"));
        api.serve("question.questionvideo.gettaskvideohomebyvideoid.json", ok("[{\"task_video_id\":" + id + ",\"video_type\":0,\"print_content_width\":800,\"print_content_height\":600,"
                + "\"skin_id\":-1," + fields + "\"video_anchor_list\":[],\"trace_url\":\"" + api.baseUrl() + "/files/v" + id + ".db\","
                + "\"audio_url\":\"" + api.baseUrl() + "/files/v" + id + ".mp3\"}]"));
        String audioPath = VideoCacheUtil.getAudioCachePath(id);
        new File(audioPath).delete();
        new File(VideoCacheUtil.getDbCachePath(id)).delete();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioPath), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // As the web page's video bridge opens a task video.
        ReqVideoPlay play = new ReqVideoPlay();
        play.task_video_id = id;
        AssignmentExplainVideoActivity.start(host, play, 7);
        AssignmentExplainVideoActivity screen = Robolectric.buildActivity(AssignmentExplainVideoActivity.class, nextStarted(host)).setup().get();

        AtomicReference<TsdVideoPlayView> view = new AtomicReference<>();
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoPlayFragmentTest && f.getView() != null) {
                    view.set(f.getView().findViewById(R.id.tsd_play_view));
                }
            }
            return view.get() != null && view.get().getZhlVideoPlayer().getState() == ZHLVideoPlayer.STATE_PLAYING;
        });
        return screen;
    }

    /**
     * An explanation video screen made anew, as turning the phone or template 2's switch to
     * landscape does, asks for its task video again and shows it.
     */
    @Test
    public void anExplanationVideoMadeAnewByATurnShowsItsVideoAgain() throws Exception {
        api.serve("taskvideo.taskvideoskin.gettaskvideoskinlist.json", ok("[]"));
        api.serve("taskvideo.studyrecords.submitstudyrecords.json", ok("{}"));
        api.serve("question.questionvideo.gettaskvideohomebyvideoid.json", ok("[{\"task_video_id\":42,\"video_type\":0,\"skin_id\":-1,"
                + "\"question_mapping\":[],\"video_anchor_list\":[]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReqVideoPlay play = new ReqVideoPlay();
        play.task_video_id = 42;
        AssignmentExplainVideoActivity.start(host, play, 7);
        ActivityController<AssignmentExplainVideoActivity> screen = Robolectric.buildActivity(AssignmentExplainVideoActivity.class, nextStarted(host)).setup();
        ViewPager first = screen.get().findViewById(R.id.viewPager);
        await(() -> first.getAdapter() != null && first.getAdapter().getCount() == 1);

        screen.recreate();
        ViewPager turned = screen.get().findViewById(R.id.viewPager);
        await(() -> turned.getAdapter() != null && turned.getAdapter().getCount() == 1);
    }

    /**
     * An explanation video list opened at a start position still shows that video once the
     * earlier videos are put in front of it (the stand-in answers both loads with the same two).
     */
    @Test
    public void anExplanationVideoListOpensAtTheVideoItWasStartedAt() throws Exception {
        api.serve("taskvideo.taskvideoskin.gettaskvideoskinlist.json", ok("[]"));
        api.serve("taskvideo.studyrecords.submitstudyrecords.json", ok("{}"));
        api.serve("question.questionvideo.gettaskvideohomebyvideoid.json", ok("[{\"task_video_id\":51,\"video_type\":0,\"skin_id\":-1,"
                + "\"question_mapping\":[],\"video_anchor_list\":[]},{\"task_video_id\":52,\"video_type\":0,\"skin_id\":-1,"
                + "\"question_mapping\":[],\"video_anchor_list\":[]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReqVideoPlay play = new ReqVideoPlay();
        play.task_video_id = 51;
        play.teacher_uid = 3;
        AssignmentExplainVideoActivity.start(host, play, 1, 0, 2);
        AssignmentExplainVideoActivity screen = Robolectric.buildActivity(AssignmentExplainVideoActivity.class, nextStarted(host)).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals(3, pager.getCurrentItem());
    }

    /**
     * The word preview loads the units of the pupil's book and the words of the first unit; the
     * words are shown one a page and app.words fetches every word's and sentence's recording from
     * the address the list names into the download cache.
     */
    @Test
    public void theWordPreviewShowsTheUnitsWordsAndTheirRecordingsAreFetched() throws Exception {
        String word = api.baseUrl() + "/audio/cat.mp3";
        String sentence = api.baseUrl() + "/audio/cat_s.mp3";
        api.serve("audio/cat.mp3", "cat recording");
        api.serve("audio/cat_s.mp3", "sentence recording");
        api.serve("course.study.getmotto.json", ok("{\"course_info\":[{\"course_catalog_list\":[{\"catalog_id\":5}]}]}"));
        api.serve("course.inner.getwordlistbycatalogid.json", ok("[{\"id\":1,\"material_id\":11,\"english_text\":\"cat\","
                + "\"chinese_text\":\"猫\",\"audio_url\":\"" + word + "\",\"sentence_audio_url\":[\"" + sentence + "\"]},"
                + "{\"id\":2,\"material_id\":12,\"english_text\":\"dog\",\"chinese_text\":\"狗\"}]"));
        File wordFile = new File(DownloadManager2.buildFilePath(2, 0, word));
        File sentenceFile = new File(DownloadManager2.buildFilePath(2, 0, sentence));
        wordFile.delete();
        sentenceFile.delete();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WordPreviewActivity.start(host);
        WordPreviewActivity screen = Robolectric.buildActivity(WordPreviewActivity.class, nextStarted(host)).setup().get();

        ViewPager pages = screen.findViewById(R.id.vp_words);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        await(() -> wordFile.isFile() && sentenceFile.isFile());
        assertEquals("cat recording", new String(Files.readAllBytes(wordFile.toPath()), StandardCharsets.UTF_8));
        assertEquals("sentence recording", new String(Files.readAllBytes(sentenceFile.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Choosing a unit without words after one with words: the preview shows its empty tip and the
     * pager, told of the change, has no page to turn to.
     */
    @Test
    public void theWordPreviewOfAUnitWithoutWordsShowsItsEmptyTip() throws Exception {
        api.serve("course.study.getmotto.json", ok("{\"course_info\":[{\"course_catalog_list\":[{\"catalog_id\":5},{\"catalog_id\":6}]}]}"));
        api.serve("course.inner.getwordlistbycatalogid.json", ok("[{\"id\":1,\"material_id\":11,\"english_text\":\"cat\",\"chinese_text\":\"猫\"},"
                + "{\"id\":2,\"material_id\":12,\"english_text\":\"dog\",\"chinese_text\":\"狗\"}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WordPreviewActivity.start(host);
        WordPreviewActivity screen = Robolectric.buildActivity(WordPreviewActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = screen.findViewById(R.id.vp_words);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        api.serve("course.inner.getwordlistbycatalogid.json", ok("[]"));
        de.greenrobot.event.EventBus.getDefault().post(new event.CourseSelectedEvent(0, 6, "Unit 2"));
        TextView tip = screen.findViewById(R.id.rl_loading).findViewById(R.id.tv_tip);
        await(() -> "暂时没有单词信息哦".equals(tip.getText().toString()));
        pages.setCurrentItem(1);
        assertEquals(0, pages.getCurrentItem());
    }

    private static byte[] zip(String... namesAndBodies) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndBodies.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndBodies[i]));
                out.write(namesAndBodies[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    /**
     * As the reading-time book screen does: the book's package is downloaded, then unpacked by
     * app.zip into the book's folder on its own thread; when done, the book's lyric and its
     * folders are found there. Returns the manager, or null when the unpacking never ended.
     */
    private TimeBookZipManager downloadAndUnpack(ZHLTimeBookEntity book, AtomicBoolean unpacked) throws Exception {
        TimeBookZipManager bookPackage = new TimeBookZipManager(book);
        List<ResourceFileEn> files = new ArrayList<>();
        ResourceFileEn zip = new ResourceFileEn();
        zip.id = book.id;
        zip.type = 5;
        zip.url = book.zip_file;
        files.add(zip);
        AtomicBoolean downloaded = new AtomicBoolean();
        new ResourceDownloader(book.id, app, files, new ResourceDownloader.DownloadListener() {
            @Override
            public void onDownLoadStart() {
            }

            @Override
            public void onDownLoadProgressChanged(int percent) {
            }

            @Override
            public void onDownLoadCancel() {
            }

            @Override
            public void onDownLoadFail() {
            }

            @Override
            public void onDownLoadSuccess() {
                bookPackage.setListener(new TimeBookZipManager.ZipProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete() {
                        unpacked.set(true);
                    }

                    @Override
                    public void onFail(String str) {
                    }
                });
                bookPackage.downloadZip();
                downloaded.set(true);
            }
        }).start();
        await(downloaded::get);
        return bookPackage;
    }

    @Test
    public void aReadingTimeBookPackageUnpacksIntoTheBooksFolder() throws Exception {
        api.serve("files/book31.zip", zip("book.lrc", "[00:01]Hello", "mp3/p1.mp3", "page one", "pic/p1.jpg", "jpg"));
        ZHLTimeBookEntity book = new Gson().fromJson("{\"id\":31,\"zip_file\":\"" + api.baseUrl() + "/files/book31.zip\"}",
                ZHLTimeBookEntity.class);
        TimeBookZipManager bookPackage = new TimeBookZipManager(book);
        bookPackage.clearZipUrl();
        assertFalse(bookPackage.isZipReady());

        AtomicBoolean unpacked = new AtomicBoolean();
        downloadAndUnpack(book, unpacked);
        await(unpacked::get);

        ZHLTimeBookZipFileEntity files = bookPackage.getZipFileEntity();
        assertNotNull(files);
        assertEquals("book.lrc", files.lrc.name);
        assertEquals(1, files.mp3.size());
        assertEquals(1, files.pic.size());
        assertEquals("page one", new String(Files.readAllBytes(new File(files.mp3.get(0).path).toPath()), StandardCharsets.UTF_8));
        assertEquals(new File(bookPackage.getBookDir(), "mp3/p1.mp3").getCanonicalPath(),
                new File(files.mp3.get(0).path).getCanonicalPath());
    }

    /** A package that is no zip is not unpacked: the book stays not ready and shows no files. */
    @Test
    public void aBrokenPackageLeavesTheBookNotReady() throws Exception {
        api.serve("files/book32.zip", "not a zip");
        ZHLTimeBookEntity book = new Gson().fromJson("{\"id\":32,\"zip_file\":\"" + api.baseUrl() + "/files/book32.zip\"}",
                ZHLTimeBookEntity.class);
        AtomicBoolean unpacked = new AtomicBoolean();
        TimeBookZipManager bookPackage = downloadAndUnpack(book, unpacked);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(unpacked.get());
        assertFalse(bookPackage.isZipReady());
        assertNull(bookPackage.getZipFileEntity());
    }

    /** The note editor (editor/richeditor) loads its page from the app's own assets. */
    @Test
    public void theNoteEditorLoadsItsPageFromTheAppsAssets() throws Exception {
        String url = shadowOf(new Editor(app)).getLastLoadedUrl();

        assertTrue(url, url.startsWith("file:///android_asset/"));
        app.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    /**
     * The ABC practice result's gauge, made from its layout, sweeps to its current value: 50 of 100
     * when the layout names none, 90° of its 180° arc.
     */
    @Test
    public void anArcGaugeMadeFromItsLayoutSweepsToItsCurrentValue() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(host).inflate(R.layout.activity_abc_practice_result, null);
        ColorArcProgressBar gauge = page.findViewById(R.id.progress_bar_pracitce);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(90f, ReflectionHelpers.<Float>getField(gauge, "animatedAngle"), 0.01f);
    }

    /** A gauge from a layout that names no background colour draws its arc in the default one. */
    @Test
    public void anArcGaugeFromALayoutWithoutABackgroundColourKeepsTheDefault() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ColorArcProgressBar gauge = new ColorArcProgressBar(host, Robolectric.buildAttributeSet().build());
        assertEquals(Color.parseColor("#D6F7EB"), ReflectionHelpers.<android.graphics.Paint>getField(gauge, "bgArcPaint").getColor());
    }

    /** A gauge made in code sweeps to the value it is given: 50 of the default 100, 90° of its 180° arc. */
    @Test
    public void anArcGaugeMadeInCodeSweepsToTheValueItIsGiven() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ColorArcProgressBar gauge = new ColorArcProgressBar(host);
        gauge.setCurrentValues(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(90f, ReflectionHelpers.<Float>getField(gauge, "animatedAngle"), 0.01f);
    }

    /** The numbered-region mode numbers a region of the lesson in a colour that shows. */
    @Test
    public void theNumberedRegionModeShowsTheNumbersItGives() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookImageClickView page = new BookImageClickView(host);
        BookPageDataEntity region = new BookPageDataEntity();
        region.lesson_id = 4;
        page.addRegions(Collections.singletonList(region));
        new NumberedRegionClickMode().onEnter(page);
        TextView number = page.getRegionViewMap().get(region);
        assertEquals("1", number.getText().toString());
        assertEquals(255, Color.alpha(number.getCurrentTextColor()));
    }

    /** A star of the ABC read result, made from its layout without a text size, shows its score in the default 8 dp. */
    @Test
    public void aStarMadeFromALayoutWithoutATextSizeShowsItsScoreInTheDefaultSize() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(host).inflate(R.layout.activity_abctime_read_result, null);
        StarView star = page.findViewById(R.id.star_1);
        star.setValue(90, false);
        TextView label = star.findViewById(R.id.tv_star);
        assertEquals("90", label.getText().toString());
        assertEquals(AbcGuideUtils.dip2px(host, 8), label.getTextSize(), 0.5f);
    }

    /** The AI result's photo with its marks takes a move of the sheet before the photo has been placed. */
    @Test
    public void thePhotoWithMarksTakesASheetMoveBeforeThePhotoIsPlaced() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageTagLayout marks = LayoutInflater.from(host).inflate(R.layout.fragment_eng_ai_img, null).findViewById(R.id.tag_layout);
        marks.setScrollState(0);
        marks.setScrollState(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0f, marks.getTranslationY(), 0f);
    }

    /** A hidden download ring shows when its download reports progress from the download's own thread. */
    @Test
    public void aHiddenDownloadRingShowsWhenProgressComesFromAnotherThread() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoundProgressBar ring = new RoundProgressBar(host);
        ring.setVisibility(View.GONE);
        host.setContentView(ring);
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread download = new Thread(() -> {
            try {
                ring.setProgress(40);
            } catch (Throwable t) {
                failed.set(t);
            }
        });
        download.start();
        download.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed.get());
        assertEquals(View.VISIBLE, ring.getVisibility());
        assertEquals(40, ring.getProgress());
    }
}
