/*
 * Checks that the manifest's Application starts and is the context OwnApplicationLike hands out,
 * and that the message screen shows the text it was started with and closes on its back button.
 */
package com.pelbelor.xxxx.aphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The program's start: the Application named in the manifest, and the first screen of the build. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndMessageScreenOpens() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OwnApplication);
        assertEquals(app, OwnApplicationLike.getOauthApplicationContext());

        MyMessageActivity.start(app, "明天交作业");
        // Robolectric only records the started intent, so the screen is built from it by hand;
        // setup takes it through create, start and resume.
        Intent started = shadowOf(app).getNextStartedActivity();
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class, started).setup().get();
        assertEquals("明天交作业", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        // Finishing is seen through isFinishing, since the activity is not destroyed here.
        assertTrue(activity.isFinishing());
    }
}
