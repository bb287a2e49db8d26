package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.SearchExerciseBookActivity;
import com.pelbelor.xxxx.aphone.qiaokao.widget.LLBottomBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import apistub.ApiStandIn;

/** A pupil's first touches from the launcher on a 360x740 dp phone: each control is there to be touched. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();

    @Test
    public void homeScreensAreReachedByTouch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FrameHomeActivity home = Robolectric.buildActivity(FrameHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        LLBottomBar bar = home.findViewById(R.id.ll_nav);
        await(() -> bar.getChildCount() == 4);
        // On the first start the welcome guide lies over the home: four touches take it away.
        for (int page : new int[] {R.id.rl_welcome1, R.id.rl_welcome2, R.id.rl_welcome3, R.id.rl_welcome4}) {
            tap(home, home.findViewById(page));
        }
        assertEquals(null, home.findViewById(R.id.rl_welcome1));
        checkScreen(home);

        // The first tab's title: search and the member page open their screens; search's cancel closes it.
        tap(home, home.findViewById(R.id.iv_search));
        Activity search = Robolectric.buildActivity(SearchExerciseBookActivity.class, nextStarted(home)).setup().get();
        checkScreen(search);
        tap(search, search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());
        tap(home, home.findViewById(R.id.iv_vip));
        checkScreen(Robolectric.buildActivity(CommonWebViewActivity.class, nextStarted(home)).setup().get());

        // The first tab's own tabs show their pages.
        ViewPager pager = home.findViewById(R.id.viewPager);
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) home.findViewById(R.id.ic_tab)).getNavigator();
        for (int i : new int[] {1, 2, 3, 0}) {
            tap(home, (View) tabs.getPagerTitleView(i));
            await(() -> pager.getCurrentItem() == i);
            checkScreen(home);
        }

        // The user's head opens the drawer; a touch beside it closes it.
        tap(home, home.findViewById(R.id.iv_user_head));
        await(() -> home.drawerLayout.isDrawerOpen(Gravity.LEFT));
        checkScreen(home);
        tapAt(home, (home.findViewById(R.id.drawerLayout).getWidth() + bar.getWidth()) / 2f, bar.getTop() / 2f);
        await(() -> !home.drawerLayout.isDrawerVisible(Gravity.LEFT));
        frame(home);

        // The bottom bar's tabs each show their page.
        for (int i : new int[] {1, 2, 3, 0}) {
            tap(home, bar.getChildAt(i));
            await(() -> HomeTest.shownPage(home) == (i + 1) * 10000);
            checkScreen(home);
        }
    }

    /** Touches the view as a finger does: down and up at its centre, sent to the window. */
    private static void tap(Activity activity, View view) throws InterruptedException {
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tapAt(activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private static void tapAt(Activity activity, float x, float y) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frame(activity);
    }

    /** Lets the animations' time pass and draws the window, as the screen does, so that scrolls and drawers come to rest. */
    private static void frame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails when a shown clickable control of the screen is 0 px or wholly off the 360x740 screen. */
    private static void checkScreen(Activity activity) {
        frame(activity);
        View root = activity.getWindow().getDecorView();
        check(root, root.getWidth(), root.getHeight());
    }

    private static void check(View v, int w, int h) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean empty = v instanceof TextView && ((TextView) v).getText().length() == 0;
        if (v.isClickable() && !empty) {
            assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            boolean off = at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0 || at[0] >= w || at[1] >= h;
            assertTrue(name(v) + " is off the screen", !off || scrolls(v.getParent()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), w, h);
        }
    }

    private static boolean scrolls(ViewParent p) {
        return p instanceof View && (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView
                || p instanceof ViewPager || p instanceof HorizontalScrollView || p instanceof AbsListView || scrolls(p.getParent()));
    }

    private static String name(View v) {
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }
}
