/*
 * Robolectric tests that run the live screens against canned API replies and check what they show,
 * which screen an intent opens and which request bodies are posted. The ApiStandIn rule serves
 * replies and records posted bodies, both under its data folder. Room tests follow one path:
 * LiveRouter.openLive or a tap records an intent on the host, nextStarted takes it, the target
 * activity is built from it, and pause/stop/destroy ends it. Stroke tests pair a teacher
 * StrokeRecorder, whose packets a list collects, with a pupil recorder that parses them onto the
 * Board activity. Tests that write the storage log first put a credential file under the data
 * folder and initialise the storage client.
 */
package com.pelbelor.xxxx.aphone.live;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelbelor.livelib.entity.LiveBezierPointEntity;
import com.pelbelor.livelib.utils.LiveLog;
import com.pelbelor.livelib.view.LiveRecordPlayView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.LiveSkipEntity;
import com.pelbelor.xxxx.aphone.live.activity.LiveActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveBDActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveListActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveVideoActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveVideoLandPlayActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveVideoPlayActivity;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import apistub.ApiStandIn;
import app.bits.GlobalData;
import app.live.LiveRouter;
import app.livestream.BosStorage;
import app.livestream.StrokeRecorder;
import de.greenrobot.event.EventBus;
import events.CommentSubmitEvent;
import trace.TraceView;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;

/** The live screens on data the API stand-in serves: the lesson list, the live rooms and the replays. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * A JUnit rule that owns the served reply files and the posted bodies. Its data() folder is
     * the root every path in these tests is built on.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /**
     * The rule's folder for this test: served JSON, recorded posts, storage credentials, stored
     * objects and page images all sit under it.
     */
    private File data;
    private Application app;
    /** The screen the pupil starts from (the drawer, the list). */
    private Activity host;

    /** A room whose stream is on; its address comes encrypted for a key the app does not hold here. */
    private static final String ROOM = "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"live_id\":7,\"live_status\":1,"
            + "\"teacher_uid\":5,\"teacher_name\":\"王老师\",\"attention_count\":12,\"group_id\":88,\"rtmp_status\":1,"
            + "\"flv_addr\":\"c3RyZWFt\",\"room_tips\":\"欢迎来到直播间\","
            + "\"student_avatar_info\":{\"viewer_count\":3,\"student_info_list\":[{\"real_name\":\"小明\"}]}}}";

    /**
     * Runs before each test, so every test gets a fresh folder and a fresh host.
     */
    @Before
    public void setUp() throws Exception {
        // Taken first because serve, posted and every storage file path below resolve against it.
        data = api.data();
        app = RuntimeEnvironment.getApplication();
        // setup() drives the plain host through create, start and resume, so the screens can start
        // activities from it and the intents land on the application's shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Maps an operation to the file the rule answers it with. For example,
     * "voicelive.liveinfo.pagehistoryvoicelive" becomes
     * "voicelive.liveinfo.pagehistoryvoicelive.json".
     */
    private void serve(String opPath, String body) throws Exception {
        api.serve(opPath + ".json", body);
    }

    /**
     * Path of the body recorded for the post of an operation to a server, with 1 in its name. For
     * example, ("qk", "voicelive.liveroom.submitstudententervoiceliveroom") becomes
     * posted/qk/voicelive.liveroom.submitstudententervoiceliveroom.1.body. isFile() on it shows
     * the request went out.
     */
    private File posted(String server, String opPath) {
        return new File(data, "posted/" + server + "/" + opPath + ".1.body");
    }

    /**
     * Builds the entity the router reads from JSON. Fields the JSON leaves out keep their Java
     * defaults, which lets each test give only the fields that pick a screen.
     */
    private static LiveInfoEntity info(String json) {
        return new Gson().fromJson(json, LiveInfoEntity.class);
    }

    @Test
    public void theListShowsTheServedLessonsAndATapOpensTheLiveRoom() throws Exception {
        // Two lessons. Id 7 is live, of type 1, with no title. Id 8 has ended, is of type 3, and
        // has a replay.
        serve("voicelive.liveinfo.pagehistoryvoicelive", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"id\":7,\"live_status\":1,\"live_type\":1,\"teacher_name\":\"王\",\"live_watch_count\":15},"
                + "{\"id\":8,\"live_status\":3,\"live_type\":3,\"title\":\"Unit 2\",\"if_replay_video\":1}]}");
        // The detail the list fetches when a row is tapped. Its title "Unit 1" is what the room
        // intent carries.
        serve("voicelive.liveinfo.getvoiceliveinfobyid", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"id\":7,\"type\":1,\"live_status\":1,\"template\":1,\"title\":\"Unit 1\",\"subject_id\":2}}");

        // start only records an intent on the host. The next line builds the list from that
        // intent, so any extras it set are read.
        LiveListActivity.start(host);
        ActivityController<LiveListActivity> list = Robolectric.buildActivity(LiveListActivity.class, nextStarted(app)).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv);
        // The adapter fills from the paged reply off the main thread, so the count is polled until
        // both lessons are in.
        await(() -> rv.getAdapter().getItemCount() == 2);
        // The list lays its rows out in the room the screen gives it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without a measured size and a layout pass, the RecyclerView creates no child rows, and
        // texts() and getChildAt would find nothing.
        rv.layout(0, 0, 480, 800);
        // The message carries the height, so a zero-sized layout is told apart from a missing row.
        assertEquals("rows " + rv.getHeight(), 2, rv.getChildCount());
        String shown = texts(rv);
        // Row one has no served title, so its title is built from the teacher name. It also shows
        // the watch count 15 and the live status.
        assertTrue(shown, shown.contains("王老师的直播") && shown.contains("15人观看") && shown.contains("正在直播"));
        // Row two shows its own title, the ended status and the replay mark that if_replay_video 1
        // brings.
        assertTrue(shown, shown.contains("Unit 2") && shown.contains("已结束") && shown.contains("回放"));

        // The tap fetches the detail served above before routing. That is why the extra's title is
        // "Unit 1" and not anything from the list row.
        rv.getChildAt(0).performClick();
        Intent room = nextStarted(app);
        assertEquals(LiveBDActivity.class.getName(), room.getComponent().getClassName());
        // The room receives its lesson as a parcelable LiveSkipEntity under the "KEY_FIRST" extra.
        LiveSkipEntity skip = room.getParcelableExtra("KEY_FIRST");
        assertEquals(7, skip.live_id);
        assertEquals("Unit 1", skip.title);
        // Ending the list keeps its callbacks from running into the next test.
        list.pause().stop().destroy();
    }

    @Test
    public void theBaiduLiveRoomJoinsShowsTheTeacherAndTellsOfAStreamItCannotPlay() throws Exception {
        // ROOM's stream address cannot be used by the app, so the room is expected to toast rather
        // than play.
        serve("voicelive.liveroom.getvoiceliveroomhome", ROOM);

        // A live lesson of type 1 is routed to LiveBDActivity.
        LiveRouter.openLive(info("{\"id\":7,\"type\":1,\"live_status\":1,\"title\":\"Unit 1\"}"), host);
        Intent intent = nextStarted(app);
        assertEquals(LiveBDActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LiveBDActivity> room = Robolectric.buildActivity(LiveBDActivity.class, intent).setup();

        // The toast comes after the room reply is handled off the main thread, so it is awaited
        // rather than read at once.
        await(() -> "直播地址无效，请等会儿再来".equals(ShadowToast.getTextOfLatestToast()));
        String shown = texts(room.get().findViewById(R.id.ll_live_controller));
        // The controller bar shows the teacher name and attention_count 12 as its follower figure.
        assertTrue(shown, shown.contains("王老师") && shown.contains("12粉丝"));
        // Joining posts the enter call to the "qk" server.
        assertTrue(posted("qk", "voicelive.liveroom.submitstudententervoiceliveroom").isFile());

        room.pause().stop().destroy();
        // The leave call goes out only as the room is destroyed and is sent asynchronously, so its
        // body file is polled for.
        await(() -> posted("qk", "voicelive.liveroom.submitstudentclosevoiceliveroom").isFile());
    }

    @Test
    public void theVideoLiveRoomJoinsAndSendsAFilteredCommentToItsChat() throws Exception {
        serve("voicelive.liveroom.getvoiceliveroomhome", ROOM);
        // The filter reply masks the last character. The chat must show this returned text, not
        // the typed one.
        serve("im.filtersensitive.filtercontent", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"code\":1,\"content\":\"老师好*\"}}");

        // Type 3 with the same live status is routed to the video room instead.
        LiveRouter.openLive(info("{\"id\":7,\"type\":3,\"live_status\":1,\"title\":\"Unit 1\"}"), host);
        Intent intent = nextStarted(app);
        assertEquals(LiveVideoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LiveVideoActivity> room = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup();

        await(() -> "直播地址无效，请等会儿再来".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted("qk", "voicelive.liveroom.submitstudententervoiceliveroom").isFile());
        View controller = room.get().findViewById(R.id.ll_live_controller);
        assertTrue(texts(controller), texts(controller).contains("王老师"));

        // The comment box reaches the room through the default EventBus. Posting the event here
        // takes the same path, through the filter call, into the chat.
        EventBus.getDefault().post(new CommentSubmitEvent("老师好吗"));
        // A chat line ends in a full-width colon followed by the filtered text, so this match
        // proves the filtered reply was used.
        await(() -> texts(controller).contains("：老师好*"));
        room.pause().stop().destroy();
    }

    /**
     * Opens an ended lesson with a replay, checks that the given screen started, and returns the
     * shared player manager. The template picks the screen: 1 opens the portrait player and 2 the
     * landscape one.
     */
    private GSYVideoManager replay(Class<? extends Activity> screen, int template) throws Exception {
        String url = "http://video.example/replay" + template + ".mp4";
        // Robolectric's media player prepares only sources it has media info for. This registers a
        // 60000 ms clip so prepare succeeds and playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        LiveRouter.openLive(info("{\"id\":9,\"type\":1,\"live_status\":3,\"template\":" + template
                + ",\"title\":\"Unit 3\",\"if_replay_video\":1,\"replay_video_url\":\"" + url + "\"}"), host);
        Intent intent = nextStarted(app);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work the player posted to the main looper, so isPlaying reflects the started
        // playback.
        shadowOf(Looper.getMainLooper()).idle();
        GSYVideoManager manager = GSYVideoManager.instance();
        // GSYVideoManager is a process-wide singleton. assertSame checks that the screen's own
        // video_player view is the one attached to it.
        assertSame(activity.findViewById(R.id.video_player), manager.getListener());
        assertTrue(manager.isPlaying());
        return manager;
    }

    @Test
    public void aPortraitReplayPlaysTheRecordedVideo() throws Exception {
        replay(LiveVideoPlayActivity.class, 1);
    }

    @Test
    public void aLandscapeReplayPlaysTheRecordedVideo() throws Exception {
        replay(LiveVideoLandPlayActivity.class, 2);
    }

    @Test
    public void aReplayStillBeingMadeOpensNothing() throws Exception {
        // No type and no replay_video_url, but if_replay_video 1. The router treats this as a
        // replay still being made.
        LiveRouter.openLive(info("{\"id\":9,\"live_status\":3,\"if_replay_video\":1}"), host);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was started, only a toast shown.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("回放视频正在生成中", ShadowToast.getTextOfLatestToast());
    }

    /** A pupil's board: the strokes and page actions that reach it. */
    public static class Board extends Activity implements TraceView {
        /**
         * Copy-on-write because the recorder may draw from other threads while the test reads the
         * list.
         */
        final List<LiveBezierPointEntity> points = new CopyOnWriteArrayList<>();
        final List<LiveBezierPointEntity> actions = new CopyOnWriteArrayList<>();

        @Override
        public void drawPoint(LiveBezierPointEntity entity, long lId) {
            // Stamps the drawing user's id on the point, so tests can check whose stroke arrived.
            entity.lId = lId;
            points.add(entity);
        }

        @Override
        public void doAction(LiveBezierPointEntity entity) {
            // Page actions such as turns are kept apart from points, so each can be counted.
            actions.add(entity);
        }
    }

    /** A teacher's recorder whose packets are kept in order. */
    private static StrokeRecorder teacher(Board board, String key, List<byte[]> packets) {
        // The recorder draws onto the given board, and the key names the storage log object it
        // appends to.
        StrokeRecorder recorder = new StrokeRecorder(board, key);
        // Each packet the recorder emits is appended in arrival order, so packets.get(n) is the
        // n-th packet sent.
        recorder.setDataListener(packets::add);
        // Starting with the header "p1" sets off the upload thread, which writes the header to the
        // log.
        recorder.start("p1");
        return recorder;
    }

    /**
     * Polls every 25 ms for at most 200 rounds, about 5 seconds. The final assert re-checks once,
     * so a condition that turns true on the last round still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void aStrokeOfTheTeacherReachesThePupilsBoardAndTheBosLog() throws Exception {
        // Credential reply files the storage client reads for its bucket. The client is
        // initialised from them on the next lines.
        new File(data, "baiduyun/baiduboskey/example-bucket").mkdirs();
        Files.write(new File(data, "baiduyun/baiduboskey/example-bucket/bj").toPath(),
                "{\"StatusCode\":\"200\",\"accessKeyId\":\"a\",\"secretAccessKey\":\"s\",\"securityToken\":\"t\"}"
                        .getBytes(StandardCharsets.UTF_8));
        // The client must be ready before any key is built or any log is written or read.
        assertTrue(BosStorage.initClientWithToken(zhl.common.utils.AppConfig.getBosEndpoint(), "tok"));
        GlobalData.setApplication(app);
        // User id 42 is what each log record starts with and what drawPoint stamps as lId.
        GlobalData.setUserInfo(new GlobalData.UserInfo(42, "王老师"));
        Board board = Robolectric.buildActivity(Board.class).setup().get();
        // Built from the current time and nanoTime, so each test appends to its own log object.
        String key = BosStorage.buildObjectKey(System.currentTimeMillis(), System.nanoTime(), "trace.txt");
        List<byte[]> packets = new CopyOnWriteArrayList<>();

        // Packets from this recorder are the only input the pupil gets below.
        StrokeRecorder recorder = teacher(board, key, packets);
        // The header goes to the log from the upload thread; the teacher writes once it is there.
        waitFor(() -> bosLog(key).startsWith("p1,"));
        // Both in one packet: the recorder's lock keeps its packet timer out between them.
        synchronized (recorder) {
            // A point at x 100, y 200 with colour 2, width 3, on page 4.
            recorder.writePointEvent(100, 200, 50, 0, StrokeRecorder.COLORS[2].intValue(), false, 3, 4, true);
            recorder.writeTapEvent(4, true);
        }
        // The packet timer flushes the buffered events, so the test waits for the first packet.
        waitFor(() -> !packets.isEmpty());
        recorder.stop();

        // A second recorder on the same board plays the pupil. parseChunk decodes into a cache,
        // and drawCachedPoints hands the cache to the board.
        StrokeRecorder pupil = new StrokeRecorder(board, "pupil");
        pupil.parseChunk(packets.get(0));
        pupil.drawCachedPoints();
        // Drawing is posted to the main looper, so it runs only once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, board.points.size());
        LiveBezierPointEntity point = board.points.get(0);
        assertEquals(100f, point.x, 0f);
        assertEquals(200f, point.y, 0f);
        assertEquals(4, point.pNO);
        assertEquals(3f, point.strokeWidth, 0f);
        assertEquals(StrokeRecorder.COLORS[2].intValue(), point.color);
        // The id came from GlobalData, which the pupil read off the packet, not from the board.
        assertEquals(42, point.lId);
        assertEquals(1, board.actions.size());
        // The tap event arrives as an action with pageTurning set.
        assertTrue(board.actions.get(0).pageTurning);

        String[] log = new String[1];
        // Polls like waitFor but keeps the last read text, so a failure shows the log as it was.
        for (int i = 0; i < 200 && !(log[0] = bosLog(key)).contains(",2,100,200,50,4,3.0,0,1;42,3,"); i++) {
            Thread.sleep(25);
        }
        // The log opens with the p1 header line and a record of user 42. The point record follows,
        // with colour 2, the coordinates, 50, page 4, width 3.0, 0 and 1. The tap record of user
        // 42 comes after it.
        assertTrue(log[0], log[0].startsWith("p1,4,0,0,0,0,0,0;42,0,") && log[0].contains(",2,100,200,50,4,3.0,0,1;42,3,"));
    }

    /** A log append the storage fails keeps its text: the next append sends it again, so the header stays in the log. */
    @Test
    public void aFailedLogAppendIsSentAgainWithTheNextOne() throws Exception {
        new File(data, "baiduyun/baiduboskey/example-bucket").mkdirs();
        Files.write(new File(data, "baiduyun/baiduboskey/example-bucket/bj").toPath(),
                "{\"StatusCode\":\"200\",\"accessKeyId\":\"a\",\"secretAccessKey\":\"s\",\"securityToken\":\"t\"}"
                        .getBytes(StandardCharsets.UTF_8));
        assertTrue(BosStorage.initClientWithToken(zhl.common.utils.AppConfig.getBosEndpoint(), "tok"));
        GlobalData.setApplication(app);
        GlobalData.setUserInfo(new GlobalData.UserInfo(42, "王老师"));
        String key = BosStorage.buildObjectKey(System.currentTimeMillis(), System.nanoTime(), "trace.txt");
        // A folder where the object goes: the storage cannot write it, so the header's append fails.
        File object = new File(data, "bos/v1/example-bucket/" + key);
        // If the folder already existed, the test would not prove a failed append, so creating it
        // is asserted.
        assertTrue(object.mkdirs());
        // Logging is switched on so the upload thread's message reaches ShadowLog. The finally
        // block turns it off again for the other tests.
        LiveLog.setEnabled(true);
        try {
            StrokeRecorder recorder = teacher(Robolectric.buildActivity(Board.class).setup().get(), key, new CopyOnWriteArrayList<>());
            // The upload thread logs this once the header's append has come back.
            waitFor(() -> ShadowLog.getLogsForTag("liveSdk").stream().anyMatch(l -> "轨迹开始计时".equals(l.msg)));
            // Removing the folder lets the next append succeed.
            assertTrue(object.delete());
            // A page-2 tap gives the recorder a second append to carry the kept header.
            recorder.writeTapEvent(2, true);
            waitFor(() -> bosLog(key).contains("42,3,"));
            recorder.stop();
            // The header was written by the tap's append, not before it, which shows the failed
            // text was kept and sent again.
            assertTrue(bosLog(key), bosLog(key).startsWith("p1,4,0,0,0,0,0,0;42,3,"));
        } finally {
            LiveLog.setEnabled(false);
        }
    }

    /** A stroke width without a code of its own still takes its two bits, so the record after it is read right. */
    @Test
    public void aStrokeOfAnOtherWidthKeepsThePacketAligned() throws Exception {
        GlobalData.setApplication(app);
        GlobalData.setUserInfo(new GlobalData.UserInfo(42, "王老师"));
        Board board = Robolectric.buildActivity(Board.class).setup().get();
        List<byte[]> packets = new CopyOnWriteArrayList<>();
        StrokeRecorder recorder = teacher(board, "width", packets);
        synchronized (recorder) {
            // Width 2 with colour 1 on page 4.
            recorder.writePointEvent(100, 200, 50, 0, StrokeRecorder.COLORS[1].intValue(), false, 2, 4, true);
            // The tap behind it is the record that would be read wrong if the width field were
            // shorter than two bits.
            recorder.writeTapEvent(4, true);
        }
        waitFor(() -> !packets.isEmpty());
        recorder.stop();

        StrokeRecorder pupil = new StrokeRecorder(board, "pupil");
        // The whole first packet holds both events, because the synchronized block kept the packet
        // timer out between them.
        pupil.parseChunk(packets.get(0));
        pupil.drawCachedPoints();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, board.points.size());
        assertEquals(1, board.actions.size());
        // Page 4 and the turn still decode, so the bits after the width line up.
        assertEquals(4, board.actions.get(0).pNO);
        assertTrue(board.actions.get(0).pageTurning);
        // Width 2 comes back as 10 on the pupil's side.
        assertEquals(10f, board.points.get(0).strokeWidth, 0f);
    }

    /**
     * Returns the exception text instead of throwing. An object not yet written then just fails
     * startsWith or contains, and the waits keep polling.
     */
    private static String bosLog(String key) {
        try {
            return new String(BosStorage.getObject(key).getObjectContent().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return String.valueOf(e);
        }
    }

    /**
     * Reads one pixel of a layer. A layer whose drawable is not a bitmap counts as 0, so awaits
     * keep polling until one is set. The view must be an ImageView.
     */
    private static int pixel(View view, int x, int y) {
        return ((ImageView) view).getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(x, y) : 0;
    }

    /**
     * Native graphics gives bitmaps real pixel data, so getPixel and the page crop can be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePointPenLiveRoomShowsTheQuestionPageAndDrawsTheTeachersStrokes() throws Exception {
        // The teacher's strokes so far, in the room's BOS log: a stroke, pen still down, then a turn back to the first
        // page. (A log ending in a point gets it made a stroke's end, drawn on the loading thread, where the board's
        // first clear, posted from another thread, can come after it and wipe it.)
        new File(data, "baiduyun/baiduboskey/example-bucket").mkdirs();
        Files.write(new File(data, "baiduyun/baiduboskey/example-bucket/bj").toPath(),
                "{\"StatusCode\":\"200\",\"accessKeyId\":\"a\",\"secretAccessKey\":\"s\",\"securityToken\":\"t\"}"
                        .getBytes(StandardCharsets.UTF_8));
        assertTrue(BosStorage.initClientWithToken(zhl.common.utils.AppConfig.getBosEndpoint(), "tok"));
        GlobalData.setApplication(app);
        GlobalData.setUserInfo(new GlobalData.UserInfo(42, "王老师"));
        String key = BosStorage.buildObjectKey(System.currentTimeMillis(), System.nanoTime(), "trace.txt");
        // The exact ARGB the recorder draws with for colour 2, compared later with the stroke
        // layer's pixels.
        int blue = StrokeRecorder.COLORS[2].intValue();
        // This recorder has no data listener. Its strokes reach the room only through the storage
        // log.
        StrokeRecorder teacher = new StrokeRecorder(Robolectric.buildActivity(Board.class).setup().get(), key);
        // A speaker's header is the lesson's start time (BaiduRtcController); the teacher writes once it is logged.
        teacher.start("20240301093000");
        waitFor(() -> bosLog(key).startsWith("20240301093000,"));
        // Three points at y 40, at x 20, 60 and 100, width 10, page 0. Action 0 opens the stroke
        // and action 1 continues it.
        teacher.writePointEvent(20, 40, 50, 0, blue, false, 10, 0, false);
        teacher.writePointEvent(60, 40, 50, 1, blue, false, 10, 0, false);
        teacher.writePointEvent(100, 40, 50, 1, blue, false, 10, 0, false);
        // A turn to page 0 keeps the log from ending in a point.
        teacher.writeTapEvent(0, false);
        // The header plus four records, split on ";", means all events were appended.
        waitFor(() -> bosLog(key).split(";").length == 5);
        teacher.stop();

        // The lesson: one question page, cut to the print template.
        Bitmap page = Bitmap.createBitmap(140, 180, Bitmap.Config.ARGB_8888);
        page.eraseColor(0xFFFFF0C0);
        new File(data, "img").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(data, "img/q1.png"))) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        serve("voicelive.liveroom.getvoiceliveroomhome", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"live_id\":7,"
                + "\"live_status\":1,\"teacher_uid\":5,\"teacher_name\":\"王老师\",\"group_id\":88,\"room_name\":\"r7\","
                + "\"rtc_token\":\"rtc\",\"bos_object_key\":\"" + key + "\",\"template_config_info\":{\"calibrate_coor_x\":10,"
                + "\"calibrate_coor_y\":10,\"print_content_width\":120,\"print_content_height\":160},"
                + "\"question_mapping_list\":[{\"type\":1,\"combine_image_url\":\"" + api.baseUrl() + "/img/q1.png\"}]}}");
        // A saved token lets the room's auth check pass.
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        token.user_id = 3;
        TokenManager.getInstance(app).saveToken(token);

        // Type 2 is routed to the point-pen room, LiveActivity.
        LiveRouter.openLive(info("{\"id\":7,\"type\":2,\"live_status\":1,\"template\":1,\"title\":\"Unit 1\"}"), host);
        Intent intent = nextStarted(app);
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, intent).setup();

        LiveRecordPlayView board = room.get().findViewById(R.id.touch_image_view);
        // The board's layers: the page, then the strokes.
        await(() -> pixel(board.getChildAt(1), 50, 40) == blue);
        // A pixel away from the line stays empty.
        assertEquals(0, pixel(board.getChildAt(1), 50, 100));
        Bitmap shown = ((BitmapDrawable) ((ImageView) board.getChildAt(0)).getDrawable()).getBitmap();
        // The shown page has the print size, not the 140 by 180 source.
        assertEquals(120, shown.getWidth());
        assertEquals(160, shown.getHeight());
        // The centre of the crop keeps the fill colour, so the page decoded intact.
        assertEquals(0xFFFFF0C0, shown.getPixel(60, 80));
        // The status overlay hides once the room has loaded.
        assertEquals(View.GONE, room.get().findViewById(R.id.ll_status_layout).getVisibility());
        assertTrue(texts(room.get().findViewById(R.id.ll_live_controller)).contains("王老师"));
        assertTrue(posted("qk", "voicelive.liveroom.submitstudententervoiceliveroom").isFile());
        // Nothing failed on the way (room, auth check, page download): no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        room.pause().stop().destroy();
    }

    /** A point-pen room whose lesson comes with no question pages opens on the blank board. */
    @Test
    public void aPointPenRoomWithoutQuestionPagesOpensOnTheBlankBoard() throws Exception {
        new File(data, "baiduyun/baiduboskey/example-bucket").mkdirs();
        Files.write(new File(data, "baiduyun/baiduboskey/example-bucket/bj").toPath(),
                "{\"StatusCode\":\"200\",\"accessKeyId\":\"a\",\"secretAccessKey\":\"s\",\"securityToken\":\"t\"}"
                        .getBytes(StandardCharsets.UTF_8));
        String key = BosStorage.buildObjectKey(System.currentTimeMillis(), System.nanoTime(), "trace.txt");
        // This reply has no question_mapping_list, so the room has no page image to fetch.
        serve("voicelive.liveroom.getvoiceliveroomhome", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"live_id\":7,"
                + "\"live_status\":1,\"teacher_uid\":5,\"teacher_name\":\"王老师\",\"group_id\":88,\"room_name\":\"r7\","
                + "\"rtc_token\":\"rtc\",\"bos_object_key\":\"" + key + "\",\"template_config_info\":{\"calibrate_coor_x\":10,"
                + "\"calibrate_coor_y\":10,\"print_content_width\":120,\"print_content_height\":160}}}");
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        token.user_id = 3;
        TokenManager.getInstance(app).saveToken(token);

        LiveRouter.openLive(info("{\"id\":7,\"type\":2,\"live_status\":1,\"template\":1,\"title\":\"Unit 1\"}"), host);
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, nextStarted(app)).setup();
        // The overlay hiding shows the room loaded without a page, and the next line checks it did
        // so with no error toast.
        await(() -> room.get().findViewById(R.id.ll_status_layout).getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());
        room.pause().stop().destroy();
    }

    /** A pupil who joins after the teacher turned to an answer page is shown that answer page. */
    @Test
    public void aJoinAfterATurnToAnAnswerPageShowsThatAnswerPage() {
        // A board on its own, with no room, takes points straight through addPoints.
        LiveRecordPlayView board = new LiveRecordPlayView(host);
        LiveBezierPointEntity turn = new LiveBezierPointEntity();
        turn.doAction = true;
        turn.pageTurning = true;
        // A 0-based page number: pNO 1 is shown as P2.
        turn.pNO = 1;
        turn.showAnswerOrQuestion = true;
        board.addPoints(Collections.singletonList(turn), true);
        // showAnswerOrQuestion true picks the answer side A, so pNO 1 yields "A:P2".
        assertEquals("A:P2", board.getPageKey());
    }

    @Test
    public void aLostStrokePacketIsReportedToThePupil() throws Exception {
        GlobalData.setApplication(app);
        GlobalData.setUserInfo(new GlobalData.UserInfo(42, "王老师"));
        Board board = Robolectric.buildActivity(Board.class).setup().get();
        List<byte[]> packets = new CopyOnWriteArrayList<>();
        StrokeRecorder recorder = teacher(board, "lost", packets);
        // Each point is waited on before the next, so every point has its own packet. That gives
        // four numbered packets, 0 to 3.
        for (int i = 0; i < 4; i++) {
            int sent = packets.size();
            recorder.writePointEvent(10 + i, 20, 50, 0, StrokeRecorder.COLORS[0].intValue(), false, 1, 1, true);
            waitFor(() -> packets.size() > sent);
        }
        recorder.stop();

        StrokeRecorder pupil = new StrokeRecorder(board, "pupil");
        // The first packet a pupil sees sets its count, so no toast appears yet.
        pupil.parseChunk(packets.get(1));
        assertNull(ShadowToast.getTextOfLatestToast());
        pupil.parseChunk(packets.get(3));
        // Packet 2 was skipped. The toast reports one lost packet, numbered from 2 to 2.
        assertEquals("丢帧(1):2-2", ShadowToast.getTextOfLatestToast());
    }

    /** A recorder started again after a stop sends the teacher's strokes again. */
    @Test
    public void aRecorderStartedAgainAfterAStopSendsItsPacketsAgain() throws Exception {
        GlobalData.setApplication(app);
        GlobalData.setUserInfo(new GlobalData.UserInfo(42, "王老师"));
        List<byte[]> packets = new CopyOnWriteArrayList<>();
        StrokeRecorder recorder = teacher(Robolectric.buildActivity(Board.class).setup().get(), "again", packets);
        // Stops right after the first start, so the restart below begins from a stopped recorder.
        recorder.stop();
        // A new header starts the upload and packet timer again.
        recorder.start("p2");
        for (int i = 0; i < 2; i++) {
            int sent = packets.size();
            recorder.writeTapEvent(1, true);
            // Each tap must yield a new packet after the restart, or waitFor fails.
            waitFor(() -> packets.size() > sent);
        }
        recorder.stop();
    }
}
