package com.pelbelor.xxxx.aphone.common;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanActivity;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanNullActivity;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanTextActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;

import android.app.AlarmManager;

import androidx.fragment.app.FragmentActivity;

import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldAlarmHelper;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldAlarmService;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeProtectDialog;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apistub.ApiStandIn;

/** The common part's jobs: code scan results, push, lock-screen audio, the eye shield and the like. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A scanned code goes to the server, whose message (operation 13) opens the message detail and
     * is marked read there; a code the server cannot be asked about opens the no-result screen with
     * the error, whose buttons close it.
     */
    @Test
    public void aScannedCodeOpensTheServersMessageOrTheNoResultScreen() throws Exception {
        CodeScanActivity.start(app);
        CodeScanActivity scan = open(CodeScanActivity.class, shadowOf(app).getNextStartedActivity());
        scan.onScanQRCodeSuccess("zzz");
        CodeScanNullActivity none = open(CodeScanNullActivity.class, nextStarted(scan));
        assertTrue(text(none, R.id.tv_error), text(none, R.id.tv_error).contains("404"));
        none.findViewById(R.id.scan_again).performClick();
        assertTrue(none.isFinishing());

        api.serve("edu/qrcode.scan.submitqrcodescaninfo.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"id\":31,\"title\":\"作业提醒\",\"content\":\"明天交作业\",\"jump_op\":\"{\\\"op_type\\\":13}\"}}");
        api.serve("message.notify.readmessage.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        scan.onScanQRCodeSuccess("https://qr/31");
        MsgDetailActivity detail = open(MsgDetailActivity.class, nextStarted(scan));
        assertEquals("作业提醒", text(detail, R.id.txt_msg_title));
        assertEquals("明天交作业", text(detail, R.id.message));
        File read = new File(api.data(), "posted/message/message.notify.readmessage.1.body");
        await(read::exists);
        assertTrue(new String(Files.readAllBytes(read.toPath()), StandardCharsets.UTF_8).contains("31"));
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/qrcode.scan.submitqrcodescaninfo.2.body").toPath()),
                StandardCharsets.UTF_8).contains("https://qr/31"));
    }

    /** A code that holds plain text is shown as it is (the scan's jump, op 103); back closes the screen. */
    @Test
    public void aTextCodeIsShown() {
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        CodeScanTextActivity.start(scan, "三年级二班 王小明");
        CodeScanTextActivity a = open(CodeScanTextActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("三年级二班 王小明", text(a, R.id.tv_content));
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The eye shield that the home screen starts for a signed-in pupil: its service arms the
     * alarm, and the alarm's broadcast, 15 minutes on, shows the rest reminder over the top screen.
     */
    @Test
    public void theEyeShieldAlarmShowsTheRestReminder() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EyeShieldLifecycleManager.getInstance().start(home);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(EyeShieldAlarmService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(EyeShieldAlarmService.class, service).create().handleIntent();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        EyeShieldAlarmHelper.lastScheduleTime -= 900000L;
        EyeShieldPrefs.putLong(app, "KEY_APP_TO_FRONT", 0L);
        alarm.operation.send();
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EyeProtectDialog));
    }
}
