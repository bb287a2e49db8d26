package com.pelbelor.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelbelor.courseware.chemistry.views.ResetButton;
import com.pelbelor.courseware.circuit.view.PhElectroscope;
import com.pelbelor.courseware.circuit.view.PhSwitch;
import com.pelbelor.courseware.dialog.PhPulleyDialog;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.PPTFeedbackEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.optical.view.OpLaserPen;
import com.pelbelor.courseware.powerview.PhPressureEnlargeDetector;
import com.pelbelor.courseware.powerview.PhTrolley;
import com.pelbelor.courseware.powerview.PhTrolleyDistanceView;
import com.pelbelor.courseware.powerview.PhWatch;
import com.pelbelor.courseware.powerview.PhWatchReset;
import com.pelbelor.courseware.powerview.PhWatchStartAndPause;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.common.activity.CoursewarePortraitActivity;
import com.pelbelor.xxxx.aphone.util.BosUploader;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apistub.ApiStandIn;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;

/**
 * The courseware player on a small lesson (text, image, video and circuit pages): opened through
 * CoursewareLauncher, and played page by page by PPTHomeControl and CoursewareSlideView.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursewareTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();

    private File lesson(String from, String to) throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/courseware/lesson.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(from, to);
            File file = File.createTempFile("lesson", ".json");
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            return file;
        }
    }

    /** Page buttons take one press a second and the stopwatch reads the wall clock: both run in real time. */
    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void settle() {
        runFor(1200);
    }

    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String watchText(View watch) {
        StringBuilder text = new StringBuilder();
        for (TextView t : find(watch, TextView.class, new ArrayList<>())) {
            text.append(t.getText());
        }
        return text.toString();
    }

    private File blocksLesson() throws Exception {
        File lesson = File.createTempFile("blocks", ".json");
        try (InputStream in = getClass().getResourceAsStream("/courseware/blocks.json")) {
            Files.write(lesson.toPath(), in.readAllBytes());
        }
        return lesson;
    }

    private final List<PPTFeedbackEntity> notes = new ArrayList<>();
    private FragmentActivity host;

    /**
     * Plays a lesson in a plain host with the player's layout and a listener that, like the
     * courseware screen, starts playing when nothing is left to download.
     */
    private PPTHomeControl play(File lesson) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.activity_p_p_t_main);
        final PPTHomeControl[] control = new PPTHomeControl[1];
        IActivityHandleListener listener = (IActivityHandleListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IActivityHandleListener.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "downloadResources":
                            control[0].startPlayPPT();
                            return null;
                        case "submitNoteData":
                            notes.add((PPTFeedbackEntity) args[0]);
                            return null;
                        case "getLocalMediaPath":
                            return args[0];
                        case "getVPCurrentPosition":
                            return control[0].getCurrentItem();
                        case "doNextPage":
                            control[0].doNextPage();
                            return null;
                        case "doPrePage":
                            control[0].doPrePage();
                            return null;
                        case "getGlobalVariables":
                            return control[0].getGlobalVariables();
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            Class<?> r = method.getReturnType();
                            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : null;
                    }
                });
        control[0] = new PPTHomeControl(host.getWindow().getDecorView(), host, listener);
        CourseExtraInfoEntity extra = new CourseExtraInfoEntity();
        extra.course_id = 7;
        extra.function_name = "Unit 1";
        control[0].setData(lesson.getPath(), null, extra);
        settle();
        return control[0];
    }

    /**
     * Opens the landscape screen the launcher started. The screen first fetches the yahei face
     * (FontDownloader, at its full size) from the file server, here the API stand-in.
     */
    private CoursewareActivity open(Intent landscape) throws Exception {
        File font = new File(api.data(), "files.example/group1/M03/07/C0/dr5jH2AOZkaIBB-jAAAAPF7-hLsAALg5wLmUVQAAABU406.ttf");
        font.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(font, "rw")) {
            f.setLength(15043584L);
        }
        CoursewareActivity activity = Robolectric.buildActivity(CoursewareActivity.class, landscape).setup().get();
        settle();
        return activity;
    }

    /**
     * The launcher opens a wide courseware in the landscape screen and a narrow one in the portrait
     * screen; the landscape screen shows the first page.
     */
    @Test
    public void launcherOpensTheOrientationOfTheCoursewareAndShowsItsFirstPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CoursewareLauncher.launch(app, lesson("\"ratio\":1.78,\"coursewareType\"", "\"ratio\":0.56,\"coursewareType\"").getPath(), null, null);
        Intent portrait = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursewarePortraitActivity.class.getName(), portrait.getComponent().getClassName());

        String landscapePath = lesson("", "").getPath();
        CoursewareLauncher.launch(app, landscapePath, null, null);
        Intent landscape = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursewareActivity.class.getName(), landscape.getComponent().getClassName());
        assertEquals(landscapePath, landscape.getStringExtra("PPT_DATA_PATH_KEY"));

        PPTHomeControl control = open(landscape).homeControl;
        assertEquals(0, control.getCurrentItem());
        assertEquals(2, find(control.mCurrentSlideView, PPTRichView.class, new ArrayList<>()).size());
    }

    /**
     * Pages turn forward and back, each kind of shape gets its view, a note is recorded for its
     * page, the circuit switch opens and closes on a tap, the laser pen's switch turns its beam off
     * and on, the chemistry reset button rebuilds the experiment, and the stopwatch counts, pauses
     * and resets.
     */
    @Test
    public void playerTurnsPagesAndTheSwitchOpensAndClosesTheCircuit() throws Exception {
        PPTHomeControl control = play(lesson("", ""));

        assertEquals(0, control.getCurrentItem());
        // the page-open block hides the hint, the title stays
        List<PPTRichView> texts = find(control.mCurrentSlideView, PPTRichView.class, new ArrayList<>());
        assertEquals(2, texts.size());
        for (PPTRichView text : texts) {
            String name = ((WaitBlockEntity) text.getTag()).TargetName;
            assertEquals(name, "hint-1".equals(name), text.getVisibility() != View.VISIBLE);
        }

        // a note on the first page goes to the screen with its text and page
        control.doNoteEdit();
        settle();
        DialogFragment noteDialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("PPTNoteDialog");
        assertNotNull(noteDialog);
        ((EditText) noteDialog.getDialog().findViewById(R.id.et_content)).setText("R = U / I");
        noteDialog.getDialog().findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals(1, notes.size());
        assertEquals("R = U / I", notes.get(0).feedback_content);
        assertEquals(0, notes.get(0).courseware_page_no);
        assertEquals("Unit 1", notes.get(0).module);

        control.doNextPage();
        settle();
        assertEquals(1, control.getCurrentItem());
        assertEquals(1, find(control.mCurrentSlideView, PPTImageView.class, new ArrayList<>()).size());

        control.doNextPage();
        settle();
        assertEquals(2, control.getCurrentItem());
        assertEquals(1, find(control.mCurrentSlideView, PPTVideoView.class, new ArrayList<>()).size());

        control.doPrePage();
        settle();
        assertEquals(1, control.getCurrentItem());
        control.doNextPage();
        settle();
        control.doNextPage();
        settle();
        assertEquals(3, control.getCurrentItem());

        List<PhSwitch> switches = find(control.mCurrentSlideView, PhSwitch.class, new ArrayList<>());
        assertEquals(1, switches.size());
        Presentation.Slide.Shape switchShape = null;
        for (Presentation.Slide.Shape s : control.mCurrentSlideView.getAllPageShapes()) {
            if ("expPhSwitch".equals(s.func)) {
                switchShape = s;
            }
        }
        // the page was left once (back from the video page), and a switch taken off the screen is open
        assertNotNull(switchShape);
        assertEquals("off", switchShape.extensionStyle.electricalExp.state);
        assertEquals(100_000_000d, switchShape.extensionStyle.electricalExp.resistance, 0);

        // the laser pen's switch turns its beam off and on again
        List<OpLaserPen> lasers = find(control.mCurrentSlideView, OpLaserPen.class, new ArrayList<>());
        assertEquals(1, lasers.size());
        OpLaserPen laser = lasers.get(0);
        assertTrue(laser.getTurnOn());
        assertTrue(laser.getSwitchLayer().performClick());
        settle();
        assertTrue(!laser.getTurnOn() && laser.getLightPath().isEmpty());
        laser.getSwitchLayer().performClick();
        settle();
        assertTrue(laser.getTurnOn());

        // the chemistry reset button rebuilds the page's experiment: a beam switched off is on again
        laser.getSwitchLayer().performClick();
        settle();
        List<ResetButton> resets = find(control.mCurrentSlideView, ResetButton.class, new ArrayList<>());
        assertEquals(1, resets.size());
        tap(resets.get(0));
        settle();
        lasers = find(control.mCurrentSlideView, OpLaserPen.class, new ArrayList<>());
        assertEquals(1, lasers.size());
        assertTrue(lasers.get(0) != laser && lasers.get(0).getTurnOn());
        switches = find(control.mCurrentSlideView, PhSwitch.class, new ArrayList<>());
        assertEquals(1, switches.size());

        // the stopwatch counts from a tap on start, stands still when paused, and clears on reset
        List<PhWatch> watches = find(control.mCurrentSlideView, PhWatch.class, new ArrayList<>());
        assertEquals(1, watches.size());
        PhWatch watch = watches.get(0);
        PPTImageView start = find(watch, PhWatchStartAndPause.class, new ArrayList<>()).get(0);
        PPTImageView reset = find(watch, PhWatchReset.class, new ArrayList<>()).get(0);
        start.performClick();
        // one tick after 2.5 s: the watch adds the real time gone by at each tick, less the time its
        // own drawing takes, so many ticks on a busy machine would count short
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        start.performClick();
        String shown = watchText(watch);
        assertTrue(shown, shown.matches("\\d+\\.\\ds"));
        double seconds = Double.parseDouble(shown.substring(0, shown.length() - 1));
        assertTrue(shown, seconds >= 2.3 && seconds <= 3.5);
        runFor(1500);
        assertEquals(shown, watchText(watch));
        reset.performClick();
        assertEquals(" ", watchText(watch));

        List<PPTImageView> handle = find(switches.get(0), PPTImageView.class, new ArrayList<>());
        assertEquals(1, handle.size());
        assertTrue(handle.get(0).performClick());
        settle();
        assertEquals("on", switchShape.extensionStyle.electricalExp.state);
        assertEquals(0d, switchShape.extensionStyle.electricalExp.resistance, 0);
        handle.get(0).performClick();
        settle();
        assertEquals("off", switchShape.extensionStyle.electricalExp.state);
        assertEquals(100_000_000d, switchShape.extensionStyle.electricalExp.resistance, 0);
    }

    /** A text whose markup sizes a span in pixels shows its page and its text. */
    @Test
    public void textWithASpanSizedInPixelsShows() throws Exception {
        PPTHomeControl control = play(lesson("\"Text\":\"Ohm's law\"",
                "\"Custom\":\"<body><p><span font-size=\\\"16px\\\">Ohm's law</span></p></body>\""));
        String title = null;
        for (PPTRichView text : find(control.mCurrentSlideView, PPTRichView.class, new ArrayList<>())) {
            if ("title-1".equals(((WaitBlockEntity) text.getTag()).TargetName)) {
                title = text.textStr;
            }
        }
        assertEquals("Ohm's law", title == null ? null : title.trim());
    }

    /** An input box draws its shape's border, also when its text has no background colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inputBoxDrawsItsShapesBorder() throws Exception {
        PPTHomeControl control = play(lesson("\"name\":\"text\",\"width\":1280,\"height\":720,\"ratio\":1.78,\"shapes\":[",
                "\"name\":\"text\",\"width\":1280,\"height\":720,\"ratio\":1.78,\"shapes\":[{\"id\":13,\"name\":\"input-1\",\"shapeType\":\"msoInputBox\","
                        + "\"shapeStyle\":{\"X\":100,\"Y\":500,\"Width\":400,\"Height\":100,\"Opacity\":1,\"ScaleRatio\":1,\"BorderColor\":\"#FF0000\",\"BorderThickness\":20},"
                        + "\"textParagraphs\":[{\"textRangeList\":[{\"Text\":\"R\",\"FontSize\":30}]}]},"));
        PPTEditText box = find(control.mCurrentSlideView, PPTEditText.class, new ArrayList<>()).get(0);
        Bitmap shot = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(shot));
        assertEquals(Color.RED, shot.getPixel(box.getWidth() - 2, box.getHeight() / 2));
    }

    /** An electroscope whose group has no leaves can still be moved on its page. */
    @Test
    public void electroscopeWithoutLeavesMoves() throws Exception {
        PPTHomeControl control = play(lesson("", ""));
        Presentation.Slide.Shape shape = new Gson().fromJson("{\"func\":\"expPhelectroscope\","
                + "\"shapeStyle\":{\"Width\":100,\"Height\":100,\"ScaleRatio\":1},\"shapeList\":[]}", Presentation.Slide.Shape.class);
        PhElectroscope scope = new PhElectroscope(shape, new FrameLayout.LayoutParams(100, 100), null, control.mCurrentSlideView);
        scope.setTranslationX(20f);
        assertEquals(20f, scope.getTranslationX(), 0);
    }

    /**
     * A block that waits for a condition holds its group until the condition fires: the page-open
     * group hides the answer, waits for a tap on the question, then shows the answer.
     */
    @Test
    public void waitingBlockGoesOnWhenItsConditionFires() throws Exception {
        PPTHomeControl control = play(blocksLesson());
        View ask = null;
        View answer = null;
        for (PPTRichView text : find(control.mCurrentSlideView, PPTRichView.class, new ArrayList<>())) {
            String name = ((WaitBlockEntity) text.getTag()).TargetName;
            if ("ask-1".equals(name)) {
                ask = text;
            } else if ("answer-1".equals(name)) {
                answer = text;
            }
        }
        assertNotNull(ask);
        runFor(1500);
        assertTrue(answer.getVisibility() != View.VISIBLE);

        tap(ask);
        settle();
        assertEquals(View.VISIBLE, answer.getVisibility());
    }

    /** Dragging a shape onto another fires the page's collision group: the hidden text shows. */
    @Test
    public void draggingOntoATargetFiresTheCollisionBlocks() throws Exception {
        PPTHomeControl control = play(blocksLesson());
        control.doNextPage();
        settle();
        assertEquals(1, control.getCurrentItem());
        View ball = null;
        View box = null;
        View done = null;
        for (PPTRichView text : find(control.mCurrentSlideView, PPTRichView.class, new ArrayList<>())) {
            String name = ((WaitBlockEntity) text.getTag()).TargetName;
            if ("ball-1".equals(name)) {
                ball = text;
            } else if ("box-1".equals(name)) {
                box = text;
            } else {
                done = text;
            }
        }
        assertTrue(done.getVisibility() != View.VISIBLE);

        float x = ball.getWidth() / 2f;
        float y = ball.getHeight() / 2f;
        float dx = box.getX() + box.getWidth() / 2f - (ball.getX() + x);
        float dy = box.getY() + box.getHeight() / 2f - (ball.getY() + y);
        long now = android.os.SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            ball.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
        }
        settle();
        assertEquals(View.VISIBLE, done.getVisibility());
    }

    /** A move block animates its shape to the given point, and the group goes on when it arrives. */
    @Test
    public void moveBlockAnimatesTheShapeBeforeTheGroupGoesOn() throws Exception {
        PPTHomeControl control = play(blocksLesson());
        control.doNextPage();
        settle();
        control.doNextPage();
        settle();
        assertEquals(2, control.getCurrentItem());
        View ball = null;
        View arrived = null;
        for (PPTRichView text : find(control.mCurrentSlideView, PPTRichView.class, new ArrayList<>())) {
            if ("ball-2".equals(((WaitBlockEntity) text.getTag()).TargetName)) {
                ball = text;
            } else {
                arrived = text;
            }
        }
        runFor(1500);
        assertTrue(ball.getTranslationX() > 0);
        assertEquals(View.VISIBLE, arrived.getVisibility());
    }

    /** An AI assistant lesson whose first page has no shapes opens on that page. */
    @Test
    public void assistantLessonWithAPageWithoutShapesOpens() throws Exception {
        PPTHomeControl control = play(lesson("\"coursewareType\":\"PPT\",\"slides\":[",
                "\"coursewareType\":\"Digital\",\"slides\":[{\"id\":9,\"name\":\"blank\",\"width\":1280,\"height\":720,\"ratio\":1.78},"));
        assertEquals(0, control.getCurrentItem());
        assertNotNull(control.mCurrentSlideView);
    }

    /** A weight cleared and retyped from a lone "." on a pulley's setting dialog confirms as no weight. */
    @Test
    public void pulleyDialogConfirmsALoneDecimalPointAsNoWeight() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        float[] confirmed = {-1f};
        PhPulleyDialog dialog = PhPulleyDialog.instance(false, 5f).show(activity.getSupportFragmentManager());
        dialog.setListener((showLine, quality) -> confirmed[0] = quality);
        shadowOf(Looper.getMainLooper()).idle();
        EditText weight = dialog.getDialog().findViewById(R.id.edit_quality);
        weight.setText("");
        weight.setText(".");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(0f, confirmed[0], 0);
    }

    /** A trolley let go to roll and then taken off its page (the page is rebuilt) stops quietly. */
    @Test
    public void trolleyTakenOffItsPageWhileRollingStopsQuietly() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setContentView(R.layout.activity_p_p_t_main);
        FrameLayout board = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(R.id.rl_root)).addView(board);
        PhTrolley trolley = new PhTrolley(activity);
        trolley.setLayoutParams(new FrameLayout.LayoutParams(200, 100));
        board.addView(trolley);
        trolley.setScaledWoodenBoard(1000, 500);
        trolley.setDistanceView(new PhTrolleyDistanceView(activity));
        tap(trolley);
        board.removeView(trolley);
        // the roll's next frames run with the trolley off the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The pressure experiment's enlarged detector, its size unchanged, redraws for a new water level. */
    @Test
    public void enlargedDetectorRedrawsForANewWaterLevel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhPressureEnlargeDetector detector = new PhPressureEnlargeDetector(activity);
        activity.setContentView(detector, new ViewGroup.LayoutParams(200, 100));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(detector).clearWasInvalidated();
        detector.updateControlY(30f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(detector).wasInvalidated());
    }

    /**
     * The feedback button's dialog, on submit, uploads the page's screenshot to object storage
     * (session credentials from the server for the signed-in pupil's token) and posts the
     * feedback with the uploaded picture's address.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackUploadsTheScreenshotAndSubmitsItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        token.user_id = 3;
        TokenManager.getInstance(app).saveToken(token);
        api.serve("baiduyun/baiduboskey/zhledu/bj", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        api.serve("edu/courseware.submitfeedback.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":null}");
        CourseExtraInfoEntity extra = new CourseExtraInfoEntity();
        extra.courseware_id = 7;
        extra.function_name = "Unit 1";
        CoursewareLauncher.launch(app, lesson("", "").getPath(), null, extra);
        CoursewareActivity activity = open(shadowOf(app).getNextStartedActivity());
        View page = activity.homeControl.mCurrentSlideView;

        activity.findViewById(R.id.iv_feedback).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PPTFeedbackDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_content)).setText("图片看不清");
        dialog.getDialog().findViewById(R.id.tv_submit).performClick();

        File posted = new File(api.data(), "posted/edu/courseware.submitfeedback.1.body");
        ApiStandIn.await(posted::isFile);
        File[] objects = new File(api.data(), "bos/v1/zhledu/zhledu/english/feedback/courseware").listFiles();
        assertEquals(1, objects.length);
        JSONObject submitted = new JSONObject(new String(Files.readAllBytes(posted.toPath()), StandardCharsets.UTF_8));
        String url = submitted.getJSONArray("image_urls").getString(0);
        assertEquals(api.baseUrl() + "/v1/zhledu/zhledu/english/feedback/courseware/" + objects[0].getName(), url);
        assertEquals("图片看不清", submitted.getString("detail"));
        // the address serves the page's screenshot
        try (InputStream in = new URL(url).openStream()) {
            Bitmap shot = BitmapFactory.decodeStream(in);
            assertEquals(page.getWidth(), shot.getWidth());
            assertEquals(page.getHeight(), shot.getHeight());
        }
    }

    /** Base64 content uploaded for another type than the courseware's is stored as its decoded bytes. */
    @Test
    public void base64ContentOfAnotherTypeIsStoredDecoded() throws Exception {
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        TokenManager.getInstance(RuntimeEnvironment.getApplication()).saveToken(token);
        api.serve("baiduyun/baiduboskey/zhledu/bj", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        String[] answer = new String[1];
        BosUploader.uploadBase64(BosUploader.TYPE_OCR, java.util.Base64.getEncoder().encodeToString("card".getBytes(StandardCharsets.UTF_8)),
                new BosUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        answer[0] = url;
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        answer[0] = "failed: " + errorMessage;
                    }
                });
        ApiStandIn.await(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].startsWith(api.baseUrl()));
        try (InputStream in = new URL(answer[0]).openStream()) {
            assertEquals("card", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * A lit star that the server refuses to record shows the server's message, and the star is
     * not counted as lit.
     */
    @Test
    public void aStarTheServerRefusesShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        api.serve("edu/courseware.coursewaregetstarandrate.submitcoursewarestar.json",
                "{\"result\":false,\"code\":1,\"msg\":\"点亮失败\",\"data\":null}");
        CoursewareLauncher.launch(app, lesson("", "").getPath(), null, null);
        CoursewareActivity activity = open(shadowOf(app).getNextStartedActivity());
        activity.submitAllLightStar(Collections.singletonList(1));
        ApiStandIn.await(() -> "点亮失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.homeControl.goldHelper.starResponseEntity == null
                || !activity.homeControl.goldHelper.starResponseEntity.star_nos.contains(1));
    }
}
