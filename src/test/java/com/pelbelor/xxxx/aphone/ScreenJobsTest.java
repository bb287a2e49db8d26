package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesCreationActivity;
import com.pelbelor.xxxx.aphone.common.activity.CropActivity;
import com.pelbelor.xxxx.aphone.common.activity.DeviceListActivity;
import com.pelbelor.xxxx.aphone.common.activity.PreviewPrintActivity;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubCourseDetailActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.MyDubbingListActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ExchangeAccountActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStandIn;

/** Screens that crashed on opening for want of a view, each doing its job on the list the API stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /** The screen the pupil comes from. */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void serve(String opPath, String data) throws Exception {
        api.serve(opPath + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** Opens the screen from the intent its start() gave. */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The texts the screen shows, visible ones only. */
    private static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    @Test
    public void aPupilsSentenceWorksShowWithTheirCount() throws Exception {
        serve("cn.sentence.getmyworks", "{\"total_num\":2,\"real_name\":\"小红\",\"works_list\":["
                + "{\"works_id\":1,\"uid\":7,\"module_name\":\"春天来了\",\"audio_time\":12,\"praise_num\":3,\"time\":1700000000},"
                + "{\"works_id\":2,\"uid\":7,\"module_name\":\"秋天的雨\",\"audio_time\":9,\"praise_num\":0,\"time\":1700000000}]}");
        SentencesCreationActivity.start(host, 7);
        SentencesCreationActivity screen = open(SentencesCreationActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("秋天的雨|"));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("小红|") && texts.contains("的创作(2个)|") && texts.contains("春天来了|"));
    }

    @Test
    public void myDubbingListShowsTheServedRecords() throws Exception {
        serve("course.dub.getdubrecordList", "[{\"dub_id\":5,\"title\":\"Hello Song\",\"add_time_str\":\"今天\",\"play_count\":12,\"score\":3},"
                + "{\"dub_id\":6,\"title\":\"Happy Farm\",\"add_time_str\":\"昨天\",\"play_count\":1,\"score\":1}]");
        MyDubbingListActivity.start(host);
        MyDubbingListActivity screen = open(MyDubbingListActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("Happy Farm|"));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("Hello Song|") && texts.contains("今天|"));
    }

    @Test
    public void aDubCoursesCatalogsShowUnderItsTitle() throws Exception {
        serve("course.study.getdubrecordcourselistv2", "{\"total_num\":1,\"course_catalogs\":["
                + "{\"course_id\":3,\"catalog_en_text\":\"Unit 1 Hello\",\"catalog_zh_text\":\"问好\",\"play_count\":40,\"lock\":1}]}");
        DubCourseDetailActivity.start(host, 3, 1, "动画配音");
        DubCourseDetailActivity screen = open(DubCourseDetailActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("问好|"));
        assertTrue(shown(screen).contains("动画配音|"));
    }

    @Test
    public void theAccountsBoundToThePupilShowWithAnAddTile() throws Exception {
        serve("information.userinfo.getbindinguserlist", "[{\"uid\":0,\"real_name\":\"小明\"},{\"uid\":9,\"real_name\":\"小刚\"}]");
        ExchangeAccountActivity.start(host);
        ExchangeAccountActivity screen = open(ExchangeAccountActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("添加账号|"));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("当前使用|小明|") && texts.contains("小刚|"));
    }

    @Test
    public void theMessageScreenListsTheServedNotices() throws Exception {
        serve("message.notify.getmessage", "[{\"id\":1,\"title\":\"作业提醒\",\"content\":\"今天有英语作业\",\"add_time_str\":\"10:00\"},"
                + "{\"id\":2,\"title\":\"活动通知\",\"content\":\"周末读书会\",\"add_time_str\":\"昨天\"}]");
        MessageMainActivity.start(host);
        MessageMainActivity screen = open(MessageMainActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("周末读书会|"));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("作业提醒|") && texts.contains("今天有英语作业|"));
    }

    private static BluetoothDeviceInfo printer(String mac, String name) {
        BluetoothDeviceInfo device = new BluetoothDeviceInfo();
        device.device_mac = mac;
        device.device_name = name;
        device.version = 1;
        return device;
    }

    @Test
    public void thePrintersBoundBeforeAreListedByName() throws Exception {
        BluetoothPrinterManager.saveBoundDevices(host, Arrays.asList(printer("00:11:22:33:44:55", "打印机A"), printer("66:77:88:99:AA:BB", "打印机B")));
        BluetoothPrinterManager.saveDeviceName(host, "00:11:22:33:44:55", "打印机A");
        BluetoothPrinterManager.saveDeviceName(host, "66:77:88:99:AA:BB", "打印机B");
        DeviceListActivity.start(host);
        DeviceListActivity screen = open(DeviceListActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("打印机B|"));
        assertTrue(shown(screen).contains("打印机A|"));
    }

    @Test
    public void aCropOfThePhotoGoesToThePrintPreview() throws Exception {
        File photo = new File(api.data(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity.start(host, photo.getPath());
        CropActivity screen = open(CropActivity.class, nextStarted(host));
        screen.findViewById(R.id.tv_crop).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_crop_again).getVisibility());
        screen.findViewById(R.id.iv_ready_to_print).performClick();
        Intent preview = nextStarted(screen);
        assertEquals(PreviewPrintActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("KEY_BITMAP_LOCAL_PATH")).length() > 0);
    }
}
