package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dao.CourseAdDao;
import com.pelbelor.xxxx.aphone.qiaokao.QiaoXueQiaoKaoFragment;
import com.pelbelor.xxxx.aphone.qiaokao.SMQiaoXueFragment;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.widget.LLBottomBar;
import com.pelbelor.xxxx.aphone.request.api.UrlConfigManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import apistub.ApiStandIn;
import zhl.common.base.BaseActivity;
import zhl.common.utils.PreferenceUtil;

/** The launcher FrameHomeActivity: its bottom bar from the menu and the pages the bar opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();

    /** Opens the launcher as the system does and waits for its bottom bar. */
    private static FrameHomeActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FrameHomeActivity home = Robolectric.buildActivity(FrameHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        LLBottomBar bar = home.findViewById(R.id.ll_nav);
        await(() -> bar.getChildCount() > 0);
        return home;
    }

    private static String item(LLBottomBar bar, int i) {
        return ((TextView) bar.getChildAt(i).findViewById(R.id.tv_menu)).getText().toString();
    }

    /** The page shown in fl_page, with the page_id of its menu. */
    static int shownPage(FrameHomeActivity home) {
        int shown = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fl_page) {
                shown = ((MenuInfo) f.getArguments().getSerializable("menuInfo")).page_id;
            }
        }
        return shown;
    }

    @Test
    public void launcherShowsBundledMenuAndItsPages() throws Exception {
        FrameHomeActivity home = open();
        LLBottomBar bar = home.findViewById(R.id.ll_nav);
        assertEquals(4, bar.getChildCount());
        assertEquals("巧学", item(bar, 0));
        assertEquals("同学圈", item(bar, 3));
        assertEquals(10000, shownPage(home));
        QiaoXueQiaoKaoFragment first = (QiaoXueQiaoKaoFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_page);
        assertTrue(first.getChildFragmentManager().getFragments().get(0) instanceof SMQiaoXueFragment);

        // Every other bar item opens its own page, the first one is hidden, and comes back.
        for (int i = 1; i < 4; i++) {
            int page = (i + 1) * 10000;
            bar.getChildAt(i).performClick();
            await(() -> shownPage(home) == page);
        }
        assertFalse(first.isVisible());
        bar.getChildAt(0).performClick();
        await(() -> shownPage(home) == 10000);

        // The user's head in the page's title opens the drawer that the DrawerLayout holds.
        first.getView().findViewById(R.id.iv_user_head).performClick();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.drawerLayout.computeScroll();
            return home.drawerLayout.isDrawerOpen(Gravity.LEFT);
        });
        assertSame(home.drawerLayout, home.drawerFragment.getView().getParent().getParent());
    }

    /** The class circle of a pupil who never chose a figure's sex asks for the choice. */
    @Test
    public void classCircleAsksForTheSexNobodyChose() throws Exception {
        api.serve("edu/visualize.sex-mapping.getsexmapping.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":null}");
        FrameHomeActivity home = open();
        LLBottomBar bar = home.findViewById(R.id.ll_nav);
        bar.getChildAt(3).performClick();
        await(() -> shownPage(home) == 40000);
        Fragment circle = home.getSupportFragmentManager().findFragmentById(R.id.fl_page);
        await(() -> circle.getView().findViewById(R.id.fl_visualize).getBackground() != null);
        assertEquals(android.view.View.VISIBLE, circle.getView().findViewById(R.id.ll_sex_hint).getVisibility());
    }

    @Test
    public void menuFromServerReplacesBundledOne() throws Exception {
        api.serve("edu/appmenu.menu.getnewmenuinfo.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"id\":5,\"name\":\"学习\",\"page_id\":10000,\"second_menu_list\":[{\"id\":51,\"name\":\"数学\",\"page_id\":10002,\"grade_id\":\"0\",\"type\":2}]},"
                + "{\"id\":6,\"name\":\"书架\",\"page_id\":30000,\"second_menu_list\":[{\"id\":61,\"name\":\"书架\",\"page_id\":30001,\"grade_id\":\"0\",\"type\":2}]}]}");
        FrameHomeActivity home = open();
        LLBottomBar bar = home.findViewById(R.id.ll_nav);
        assertEquals(2, bar.getChildCount());
        assertEquals("学习", item(bar, 0));
        assertEquals("书架", item(bar, 1));
        assertEquals(10000, shownPage(home));
    }

    /** The home's ad (slot 79) that the server refuses is asked for once, not again and again. */
    @Test
    public void aRefusedAdIsAskedForOnce() throws Exception {
        api.serve("resource.app.getadconfigv2.json", "{\"result\":false,\"code\":1,\"msg\":\"\",\"data\":null}");
        CourseAdDao.getInstance().loadAd(Robolectric.buildActivity(BaseActivity.class).setup().get(), 79);
        File posted = new File(api.data(), "posted/resource");
        await(() -> new File(posted, "resource.app.getadconfigv2.1.body").exists());
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertFalse(new File(posted, "resource.app.getadconfigv2.2.body").exists());
    }

    /**
     * The start's check of the URL config (FrameHomeActivity on the app's first start): a new
     * version is kept only with a config read for it, so a config that cannot be read is asked for
     * again at the next check.
     */
    @Test
    public void aConfigVersionIsKeptOnlyWithItsConfig() throws Exception {
        api.serve("config.common.getconfig.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"value\":\"7\"}}");
        Application app = RuntimeEnvironment.getApplication();
        UrlConfigManager.loadUrlConfig(app);
        await(() -> new File(api.data(), "posted/public/config.common.getconfig.2.body").exists());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("7", PreferenceUtil.getString(app, "KEY_URL_CONFIG_VERISON"));
    }
}
