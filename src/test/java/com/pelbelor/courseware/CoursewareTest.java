package com.pelbelor.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelbelor.courseware.chemistry.views.ResetButton;
import com.pelbelor.courseware.circuit.view.PhSwitch;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.PPTFeedbackEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.optical.view.OpLaserPen;
import com.pelbelor.courseware.powerview.PhWatch;
import com.pelbelor.courseware.powerview.PhWatchReset;
import com.pelbelor.courseware.powerview.PhWatchStartAndPause;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The courseware player on a small lesson (text, image, video and circuit pages), played page by
 * page by PPTHomeControl and CoursewareSlideView.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursewareTest {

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

    /**
     * Played in a plain host with the player's layout and a listener that, like the courseware
     * screen, starts playing when nothing is left to download: pages turn forward and back, each
     * kind of shape gets its view, a note is recorded for its page, the circuit switch opens and
     * closes on a tap, the laser pen's switch turns its beam off and on,
     * the chemistry reset button rebuilds the experiment, and the stopwatch counts, pauses and
     * resets.
     */
    @Test
    public void playerTurnsPagesAndTheSwitchOpensAndClosesTheCircuit() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.activity_p_p_t_main);
        final PPTHomeControl[] control = new PPTHomeControl[1];
        final List<PPTFeedbackEntity> notes = new ArrayList<>();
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
        control[0].setData(lesson("", "").getPath(), null, extra);
        settle();

        assertEquals(0, control[0].getCurrentItem());
        // the page-open block hides the hint, the title stays
        List<PPTRichView> texts = find(control[0].mCurrentSlideView, PPTRichView.class, new ArrayList<>());
        assertEquals(2, texts.size());
        for (PPTRichView text : texts) {
            String name = ((WaitBlockEntity) text.getTag()).TargetName;
            assertEquals(name, "hint-1".equals(name), text.getVisibility() != View.VISIBLE);
        }

        // a note on the first page goes to the screen with its text and page
        control[0].doNoteEdit();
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

        control[0].doNextPage();
        settle();
        assertEquals(1, control[0].getCurrentItem());
        assertEquals(1, find(control[0].mCurrentSlideView, PPTImageView.class, new ArrayList<>()).size());

        control[0].doNextPage();
        settle();
        assertEquals(2, control[0].getCurrentItem());
        assertEquals(1, find(control[0].mCurrentSlideView, PPTVideoView.class, new ArrayList<>()).size());

        control[0].doPrePage();
        settle();
        assertEquals(1, control[0].getCurrentItem());
        control[0].doNextPage();
        settle();
        control[0].doNextPage();
        settle();
        assertEquals(3, control[0].getCurrentItem());

        List<PhSwitch> switches = find(control[0].mCurrentSlideView, PhSwitch.class, new ArrayList<>());
        assertEquals(1, switches.size());
        Presentation.Slide.Shape switchShape = null;
        for (Presentation.Slide.Shape s : control[0].mCurrentSlideView.getAllPageShapes()) {
            if ("expPhSwitch".equals(s.func)) {
                switchShape = s;
            }
        }
        // the page was left once (back from the video page), and a switch taken off the screen is open
        assertNotNull(switchShape);
        assertEquals("off", switchShape.extensionStyle.electricalExp.state);
        assertEquals(100_000_000d, switchShape.extensionStyle.electricalExp.resistance, 0);

        // the laser pen's switch turns its beam off and on again
        List<OpLaserPen> lasers = find(control[0].mCurrentSlideView, OpLaserPen.class, new ArrayList<>());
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
        List<ResetButton> resets = find(control[0].mCurrentSlideView, ResetButton.class, new ArrayList<>());
        assertEquals(1, resets.size());
        tap(resets.get(0));
        settle();
        lasers = find(control[0].mCurrentSlideView, OpLaserPen.class, new ArrayList<>());
        assertEquals(1, lasers.size());
        assertTrue(lasers.get(0) != laser && lasers.get(0).getTurnOn());
        switches = find(control[0].mCurrentSlideView, PhSwitch.class, new ArrayList<>());
        assertEquals(1, switches.size());

        // the stopwatch counts from a tap on start, stands still when paused, and clears on reset
        List<PhWatch> watches = find(control[0].mCurrentSlideView, PhWatch.class, new ArrayList<>());
        assertEquals(1, watches.size());
        PhWatch watch = watches.get(0);
        PPTImageView start = find(watch, PhWatchStartAndPause.class, new ArrayList<>()).get(0);
        PPTImageView reset = find(watch, PhWatchReset.class, new ArrayList<>()).get(0);
        start.performClick();
        runFor(2500);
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
}
