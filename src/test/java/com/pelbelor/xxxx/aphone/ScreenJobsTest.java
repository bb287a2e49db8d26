/*
 * Each test sets what the local server will answer, then opens a screen the way the app does. It
 * calls the screen's static start from a host activity, takes the intent that start fired with
 * nextStarted, and builds that activity from it. It then waits with await until the expected text
 * appears in shown's output. shown joins every visible TextView's text with a trailing '|', so
 * assertions match whole texts including the closing bar. Some tests instead seed local state:
 * saved printers, a logged-in user, a bound service or a photo file. Others read back the request
 * body the screen posted.
 */
package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.pelbelor.xxxx.aphone.english.activity.ai.AIHistoryOldActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeQuizResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.AbcPKWordsActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthPKActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateDetailActivity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.personal.activity.ApkUpdateActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeSettingActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.alvovan.android.Service.RecognizerService;
import com.google.gson.Gson;
import android.content.ComponentName;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import zhl.common.base.BaseActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        // A bare Activity is enough as the context the start methods launch from;
        // nextStarted(host) later reads what it launched.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void serve(String opPath, String data) throws Exception {
        // Wraps data in a success envelope with result true, code 0 and an empty msg. It is stored
        // under the operation path plus ".json": serve("a.b", "[]") writes a.b.json whose data is
        // [].
        api.serve(opPath + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** Opens the screen from the intent its start() gave. */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        // Checked before building, so a start() that targets another class fails here instead of
        // building the wrong screen.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The texts the screen shows, visible ones only. */
    private static String shown(View view) {
        // A hidden parent returns "" without visiting its children, so texts inside hidden
        // containers never match.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Every TextView adds a '|', even with empty text, and buttons count too since they extend
        // TextView.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String shown(Activity activity) {
        // Starting at the decor view also takes in texts outside the content layout.
        return shown(activity.getWindow().getDecorView());
    }

    @Test
    public void aPupilsSentenceWorksShowWithTheirCount() throws Exception {
        // total_num 2 is the count the "的创作(2个)" check expects, and real_name supplies "小红".
        serve("cn.sentence.getmyworks", "{\"total_num\":2,\"real_name\":\"小红\",\"works_list\":["
                + "{\"works_id\":1,\"uid\":7,\"module_name\":\"春天来了\",\"audio_time\":12,\"praise_num\":3,\"time\":1700000000},"
                + "{\"works_id\":2,\"uid\":7,\"module_name\":\"秋天的雨\",\"audio_time\":9,\"praise_num\":0,\"time\":1700000000}]}");
        SentencesCreationActivity.start(host, 7);
        SentencesCreationActivity screen = open(SentencesCreationActivity.class, nextStarted(host));
        // Waits on the last work's name, then checks the rest against one later snapshot of the
        // texts.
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
    public void myDubbingListRefusedByTheServerLeavesTheSpinnerForTheError() throws Exception {
        // Calls api.serve directly because serve always writes result true; this reply has result
        // false, code 1 and null data.
        api.serve("course.dub.getdubrecordList.json", "{\"result\":false,\"code\":1,\"msg\":\"稍后再试\",\"data\":null}");
        MyDubbingListActivity.start(host);
        MyDubbingListActivity screen = open(MyDubbingListActivity.class, nextStarted(host));
        await(() -> shown(screen).contains("获取配音信息失败|"));
        // Once the error text shows, the loading text must no longer be visible.
        assertFalse(shown(screen).contains("正在获取配音信息|"));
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
        // The entry with uid 0 is the one expected to carry the "当前使用" label, read as the text
        // just before its name.
        serve("information.userinfo.getbindinguserlist", "[{\"uid\":0,\"real_name\":\"小明\"},{\"uid\":9,\"real_name\":\"小刚\"}]");
        ExchangeAccountActivity.start(host);
        ExchangeAccountActivity screen = open(ExchangeAccountActivity.class, nextStarted(host));
        // Waits for the add tile, which is what signals that the served list has been rendered.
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

    /**
     * Fills only the fields these tests need: MAC address, display name and version 1.
     */
    private static BluetoothDeviceInfo printer(String mac, String name) {
        BluetoothDeviceInfo device = new BluetoothDeviceInfo();
        device.device_mac = mac;
        device.device_name = name;
        device.version = 1;
        return device;
    }

    @Test
    public void thePrintersBoundBeforeAreListedByName() throws Exception {
        // Both the device list and each name are saved by MAC before the screen opens, so the
        // screen reads them from local storage rather than the server.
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
        // The file lives in the rule's data folder; 300x900 gives a tall photo to crop.
        File photo = new File(api.data(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity.start(host, photo.getPath());
        CropActivity screen = open(CropActivity.class, nextStarted(host));
        // Cropping must reveal the crop-again control before the print step is tried.
        screen.findViewById(R.id.tv_crop).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_crop_again).getVisibility());
        screen.findViewById(R.id.iv_ready_to_print).performClick();
        // Read from the crop screen, not the host, because the preview is launched by
        // CropActivity.
        Intent preview = nextStarted(screen);
        assertEquals(PreviewPrintActivity.class.getName(), preview.getComponent().getClassName());
        // The path extra must point to a file that was actually written and is non-empty.
        assertTrue(new File(preview.getStringExtra("KEY_BITMAP_LOCAL_PATH")).length() > 0);
    }

    @Test
    public void aCropStartedWithoutAPathClosesQuietly() throws Exception {
        // With a null path, setup still completes, but the activity must already be finishing.
        // destroy then ends its lifecycle within the test.
        CropActivity.start(host, null);
        ActivityController<CropActivity> crop = Robolectric.buildActivity(CropActivity.class, nextStarted(host)).setup();
        assertTrue(crop.get().isFinishing());
        crop.destroy();
    }

    @Test
    public void aNewVersionFoundByTheSettingsScreenShowsItsNotes() throws Exception {
        serve("resource.app.getapkversioninfo", "{\"version_code\":99999,\"version_name\":\"9.9.0\",\"app_url\":\"http://127.0.0.1/a.apk\","
                + "\"content_detail\":[{\"title\":\"新功能\",\"tip_content\":\"拍照批改更快\"},{\"title\":\"修复\",\"tip_content\":\"听写不再卡顿\"}]}");
        MeSettingActivity.start(host);
        MeSettingActivity settings = open(MeSettingActivity.class, nextStarted(host));
        // The update screen is launched by the settings screen itself, so its intent is read from
        // settings. Its texts are checked right after setup, without await.
        ApkUpdateActivity screen = open(ApkUpdateActivity.class, nextStarted(settings));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("9.9.0|") && texts.contains("拍照批改更快|") && texts.contains("听写不再卡顿|"));
    }

    @Test
    public void aMentalArithmeticPracticeGivesItsHandwritingPadASquare() throws Exception {
        // The real service is created and its binder registered with the shadow application, so a
        // bindService for RecognizerService from the screen receives this binder.
        RecognizerService recognizer = Robolectric.buildService(RecognizerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(host, RecognizerService.class), recognizer.onBind(new Intent(host, RecognizerService.class)));
        MouthCalculateDetailActivity.start(host, new Gson().fromJson("{\"catalog_id\":21,\"catalog_name\":\"20以内加法\",\"rule_type\":1,\"period\":60}", MouthCalculateItemEntity.DetailsBean.class));
        MouthCalculateDetailActivity screen = open(MouthCalculateDetailActivity.class, nextStarted(host));
        View pad = screen.findViewById(R.id.fl_pad);
        // Waits until the pad has been laid out with a positive width and a height equal to that
        // width.
        await(() -> pad.getWidth() > 0 && pad.getHeight() == pad.getWidth());
    }

    @Test
    public void aQuizResultShowsTheScoreAndAsksForBooksOfTheBooksLevel() throws Exception {
        // The book has two quizzes, only the first with is_right 1, which is what the expected
        // "1/2" is checked against.
        ABCTimeBookEntity book = new Gson().fromJson("{\"id\":12,\"cid\":2,\"sid\":3,\"book_name\":\"The Red Hen\",\"quiz\":[{\"id\":1,\"title\":\"Who is red?\",\"result_arrow_id\":2,"
                + "\"user_answer\":{\"quiz_id\":1,\"user_answer\":2,\"is_right\":1}},{\"id\":2,\"title\":\"Where?\",\"result_arrow_id\":3,\"user_answer\":{\"quiz_id\":2,\"user_answer\":4,\"is_right\":0}}]}", ABCTimeBookEntity.class);
        ABCTimeQuizResultEntity result = new Gson().fromJson("{\"book_id\":12,\"score\":50,\"spend_time\":30,\"user_answer\":[]}", ABCTimeQuizResultEntity.class);
        ABCTimeQuizResultActivity.start(host, book, result, 1);
        ABCTimeQuizResultActivity screen = open(ABCTimeQuizResultActivity.class, nextStarted(host));
        assertTrue(shown(screen).contains("1/2|"));
        // The server keeps each posted request body as a file under the data folder; the test
        // waits for that file to exist.
        File asked = new File(api.data(), "posted/edu/abctime.book.getrecommendbook.1.body");
        await(asked::exists);
        String body = new String(Files.readAllBytes(asked.toPath()), StandardCharsets.UTF_8);
        // cat_id 2 matches the book's cid 2, so the recommendation request uses the book's own
        // level.
        assertTrue(body, body.contains("\"cat_id\":2"));
    }

    @Test
    public void aSpokenPkWithAChosenRivalOpensOnTheServedPk() throws Exception {
        serve("oral.spokenmanager.lessonoralpk", "{\"pk_id\":5,\"be_pk_uid\":9,\"be_pk_user_name\":\"小刚\",\"pk_content\":\"Look at the panda.\","
                + "\"be_pk_content\":\"It is fat.\",\"total_score\":80,\"audio_url\":[],\"audio_span_times\":[],\"sentence_score\":[]}");
        // A user is logged in before opening, since the PK screen runs for a current user.
        OwnApplicationLike.loginUser(new Gson().fromJson("{\"user_id\":7,\"real_name\":\"小明\",\"memberInfo\":{\"gold\":20}}", UserEntity.class));
        // start is called from a BaseActivity built for this test instead of the plain host.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SpokenPkActivity.start(from, 9, new Gson().fromJson("{\"lesson_id\":8,\"name\":\"At the zoo\",\"grade_id\":3}", LessonEntity.class), 2);
        SpokenPkActivity screen = open(SpokenPkActivity.class, nextStarted(from));
        // The loading text for the rival is checked right after setup, while the served PK is
        // still being fetched.
        assertTrue(shown(screen), shown(screen).contains("正在读取对手信息|"));
    }

    @Test
    public void theOlderAiHistoryListsTheServedChecks() throws Exception {
        serve("zxf.aicorrect.getaihistorylist", "[{\"id\":31,\"ai_img_url\":\"http://127.0.0.1/31.jpg\",\"add_time\":1700000000,\"match_status\":1,\"correct_rate\":100,\"question_num\":5},"
                + "{\"id\":32,\"ai_img_url\":\"http://127.0.0.1/32.jpg\",\"add_time\":1700000000,\"match_status\":1,\"correct_rate\":60,\"question_num\":5}]");
        AIHistoryOldActivity.start(host, new Gson().fromJson("{\"subjectId\":1,\"funcId\":1}", AiParaEntity.class));
        AIHistoryOldActivity screen = open(AIHistoryOldActivity.class, nextStarted(host));
        // The entry with correct_rate 100 of 5 questions is expected as "全对（共5题)", and the 60 one
        // as a count of wrong answers.
        await(() -> shown(screen).contains("全对（共5题)|"));
        assertTrue(shown(screen).contains("道错题|"));
    }

    @Test
    public void aWordPkOpensOnTheBooksFirstWordAgainstTheRivalsAnswers() throws Exception {
        // Two words with three choices each; in the rival's answers the first word is right and
        // the second wrong.
        ABCTimeBookEntity book = new Gson().fromJson("{\"id\":12,\"cid\":2,\"book_name\":\"The Red Hen\",\"topic_quiz\":[{\"id\":3,\"title\":\"hen\",\"result_arrow_id\":4,"
                + "\"arrows\":[{\"id\":4,\"title\":\"母鸡\",\"is_answer\":1},{\"id\":5,\"title\":\"猫\"},{\"id\":6,\"title\":\"狗\"}]},{\"id\":7,\"title\":\"bag\",\"result_arrow_id\":8,"
                + "\"arrows\":[{\"id\":8,\"title\":\"包\",\"is_answer\":1},{\"id\":9,\"title\":\"书\"},{\"id\":10,\"title\":\"笔\"}]}]}", ABCTimeBookEntity.class);
        SubmitPKResultEntity rival = new Gson().fromJson("{\"be_pk_user_name\":\"小刚\",\"record_id\":4,\"score\":80,"
                + "\"quiz_answer\":[{\"quiz_id\":3,\"user_answer\":4,\"is_right\":1,\"use_time\":3},{\"quiz_id\":7,\"user_answer\":9,\"is_right\":0,\"use_time\":5}]}", SubmitPKResultEntity.class);
        AbcPKWordsActivity.start(host, rival, book, 1);
        AbcPKWordsActivity screen = open(AbcPKWordsActivity.class, nextStarted(host));
        // "1/2" marks the first of the book's two words.
        assertTrue(shown(screen), shown(screen).contains("1/2|"));
    }

    /**
     * Every parameter field is an empty string; both questions below share this object.
     */
    private static final String PARAMS = "{\"fenzi\":\"\",\"fenmu\":\"\",\"z1\":\"\",\"z2\":\"\",\"z3\":\"\",\"z4\":\"\",\"z5\":\"\",\"x\":\"\",\"x1\":\"\",\"x2\":\"\",\"u1\":\"\",\"u2\":\"\",\"u3\":\"\",\"u4\":\"\"}";

    @Test
    public void aMentalArithmeticPkCountsTheServedQuestions() throws Exception {
        // The full success envelope is written here by hand, with two questions.
        api.serve("math.calculation.mathcalculation.getquestionsbycatalog.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"catalog_id\":21,\"rule_type\":1,"
                + "\"questions\":[{\"content\":\"3+4=\",\"result\":\"7\",\"type\":3,\"paramCount\":1,\"params\":" + PARAMS + ",\"contents\":[\"3+4=\",\"_\"]},{\"content\":\"9-5=\",\"result\":\"4\",\"type\":3,\"paramCount\":1,\"params\":" + PARAMS + ",\"contents\":[\"9-5=\",\"_\"]}]}}");
        MathPracticeMouthPKActivity.start(host, new Gson().fromJson("{\"catalog_id\":21,\"catalog_name\":\"20以内加法\",\"rule_type\":1,\"period\":60}", MouthCalculateItemEntity.DetailsBean.class));
        MathPracticeMouthPKActivity screen = open(MathPracticeMouthPKActivity.class, nextStarted(host));
        // "已做 0/2 题" means none done out of the two served questions.
        await(() -> shown(screen).contains("已做 0/2 题|"));
    }
}
