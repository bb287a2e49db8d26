/*
 * Runs the app's shared screens, services and helpers under Robolectric, each reached the way its
 * caller reaches it: scans, push taps, the eye shield, payments, homework photos, players,
 * web-page bridge calls, printers, dubbing and the update check. The api rule answers each
 * operation with the JSON a test serves for it and keeps posted request bodies and stored uploads
 * under api.data(), which the tests read back. Tests start screens through their real start
 * methods and read the started intent from the caller or the application, and open checks that the
 * intent names the expected class. Shared state such as the signed-in token, HomeworkPicSingleton,
 * the printer store and ShadowMediaPlayer info is set up by each test before the screen opens.
 */
package com.pelbelor.xxxx.aphone.common;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.activity.DictionarySearchActivity;
import com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkPicListActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkPicLookActivity;
import com.pelbelor.xxxx.aphone.dialog.HomeworkSubmitDialog;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeChannelActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.PayUtil;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.ReviewPaperListActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanActivity;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanNullActivity;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanTextActivity;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanResultBookActivity;
import com.pelbelor.xxxx.aphone.common.activity.ExaminationPaperRepositoryActicity;
import com.pelbelor.xxxx.aphone.common.dialog.SelectAreaDialog;
import com.pelbelor.xxxx.aphone.common.dialog.SelectVolumeDialog;
import com.pelbelor.xxxx.aphone.common.activity.SearchExerciseBookActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;

import com.pelbelor.xxxx.aphone.common.activity.PushDispatchActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;
import zhl.common.utils.PreferenceUtil;

import androidx.fragment.app.FragmentActivity;

import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldAlarmHelper;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldAlarmService;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeProtectDialog;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldPrefs;

import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.Html5WebViewActivity;
import com.pelbelor.xxxx.aphone.common.activity.LockAudioActivity;
import com.pelbelor.xxxx.aphone.common.activity.LottieTestActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkEndActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.DigitalTeachingActivity;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkDoneEvent;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkFromDoneToListEvent;
import com.airbnb.lottie.LottieAnimationView;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.pelbelor.xxxx.aphone.common.activity.words.EngWordDetailActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkMathResultActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkPicDetailActivity;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelbelor.xxxx.aphone.personal.activity.ApkUpdateActivity;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.ServiceAlarmScheduler;
import android.app.DownloadManager;
import com.pelbelor.xxxx.aphone.common.activity.CommonCropActivity;
import com.pelbelor.xxxx.aphone.common.activity.PicEditActivity;
import org.robolectric.shadows.ShadowActivity;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeMoneyActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkTakePictureActivity;
import com.pelbelor.xxxx.aphone.ui.ai.CameraSurfaceView;
import org.robolectric.shadows.ShadowCamera;
import com.pelbelor.xxxx.aphone.common.activity.DeviceListActivity;
import com.pelbelor.xxxx.aphone.common.activity.DeviceManageActivity;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.common.activity.ConnectDeviceActivity;
import com.pelbelor.xxxx.aphone.broadcast.PushReceiver;
import com.pelbelor.xxxx.aphone.audio.AudioCommonInnerActivity;
import com.velvalix.frame.diandu.EvaluateNavigator;
import com.velvalix.frame.diandu.webview.RJBaseWebViewActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.TakePhotoActivity;
import com.pelbelor.xxxx.aphone.common.activity.video.Mp4RecordActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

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
        // Checks the class first, so a wrong screen fails here with the two class names instead of
        // failing later inside the build. A null intent would fail on getComponent.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Compares only the latest toast. A later, different toast hides an earlier match, so a
        // test checks a toast before anything else can show one.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        // Both overloads cast the found view to TextView, so the id must name a TextView in the
        // activity or under the given view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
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
        // Nothing is served for the scan operation yet, so the request fails and the no-result
        // screen shows an error that contains 404.
        scan.onScanQRCodeSuccess("zzz");
        CodeScanNullActivity none = open(CodeScanNullActivity.class, nextStarted(scan));
        assertTrue(text(none, R.id.tv_error), text(none, R.id.tv_error).contains("404"));
        none.findViewById(R.id.scan_again).performClick();
        assertTrue(none.isFinishing());

        // jump_op is JSON held as a string inside the JSON, escaped twice. The message detail only
        // opens for op_type 13.
        api.serve("edu/qrcode.scan.submitqrcodescaninfo.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"id\":31,\"title\":\"作业提醒\",\"content\":\"明天交作业\",\"jump_op\":\"{\\\"op_type\\\":13}\"}}");
        api.serve("message.notify.readmessage.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        scan.onScanQRCodeSuccess("https://qr/31");
        MsgDetailActivity detail = open(MsgDetailActivity.class, nextStarted(scan));
        assertEquals("作业提醒", text(detail, R.id.txt_msg_title));
        assertEquals("明天交作业", text(detail, R.id.message));
        // The read-message request must carry the message's id 31.
        File read = new File(api.data(), "posted/message/message.notify.readmessage.1.body");
        await(read::exists);
        assertTrue(new String(Files.readAllBytes(read.toPath()), StandardCharsets.UTF_8).contains("31"));
        // The second submitqrcodescaninfo body, because the failed "zzz" scan made the first. It
        // must carry the scanned text.
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/qrcode.scan.submitqrcodescaninfo.2.body").toPath()),
                StandardCharsets.UTF_8).contains("https://qr/31"));
    }

    /** A code that holds plain text is shown as it is (the scan's jump, op 103); back closes the screen. */
    @Test
    public void aTextCodeIsShown() {
        // Any activity can start the text screen. It shows the scanned text unchanged.
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        CodeScanTextActivity.start(scan, "三年级二班 王小明");
        CodeScanTextActivity a = open(CodeScanTextActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("三年级二班 王小明", text(a, R.id.tv_content));
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * The eye shield that the home screen starts for a signed-in pupil: its service arms the
     * alarm, and the alarm's broadcast, 15 minutes on, shows the rest reminder over the top screen.
     */
    @Test
    public void theEyeShieldAlarmShowsTheRestReminder() throws Exception {
        // A FragmentActivity, because the rest reminder is awaited among its support fragments.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EyeShieldLifecycleManager.getInstance().start(home);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(EyeShieldAlarmService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread with the intent that start
        // produced, which arms the alarm read next.
        Robolectric.buildIntentService(EyeShieldAlarmService.class, service).create().handleIntent();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Moves the last schedule time back by 900000 ms (15 × 60 × 1000), so when the alarm fires
        // 15 minutes seem to have passed.
        EyeShieldAlarmHelper.lastScheduleTime -= 900000L;
        EyeShieldPrefs.putLong(app, "KEY_APP_TO_FRONT", 0L);
        // Sending the alarm's PendingIntent delivers the broadcast that shows the reminder.
        alarm.operation.send();
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EyeProtectDialog));
    }

    /** The eye shield that the home screen starts shows its floating icon while the shield is on (the default). */
    @Test
    public void theEyeShieldShowsItsFloatingIcon() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EyeShieldLifecycleManager.getInstance().start(home);
        ShadowWindowManagerImpl windows = Shadow.extract(home.getSystemService(Context.WINDOW_SERVICE));
        // Keeps the last added window whose views contain the eye icon. get() fails if no such
        // window was added.
        View window = windows.getViews().stream().filter(v -> v.findViewById(R.id.iv_eye_shield_img) != null).reduce((a, b) -> b).get();
        assertEquals(View.VISIBLE, window.getVisibility());
    }

    /**
     * A tapped push notification: the dispatch screen reads the payload the push SDK hands it and
     * closes. With the app not running the message is kept for the home screen and the app starts;
     * running with a signed-in pupil, the message (operation 13) opens its detail at once. A
     * payload that is no JSON opens nothing.
     */
    @Test
    public void aTappedPushOpensItsMessageOrStartsTheApp() {
        String extras = "{\"message_type\":\"1\",\"title\":\"作业提醒\",\"content\":\"明天交作业\",\"image_url\":\"\","
                + "\"tip_title\":\"\",\"message_id\":\"31\",\"remark\":\"\",\"jump_op\":\"{\\\"op_type\\\":13}\"}";
        // JSONObject.quote turns extras into a JSON string, so n_extras arrives as a string field
        // and has to be parsed a second time.
        String payload = "{\"msg_id\":\"m1\",\"rom_type\":0,\"n_title\":\"t\",\"n_content\":\"c\",\"n_extras\":" + JSONObject.quote(extras) + "}";
        Intent tap = new Intent(app, PushDispatchActivity.class).putExtra("JMessageExtra", "{oops");
        // A payload that is not JSON still lets the activity build, and no screen is started.
        assertTrue(Robolectric.buildActivity(PushDispatchActivity.class, tap).setup().get() != null);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // putExtra replaces the bad payload on the same Intent object, so from here on tap itself
        // carries the valid payload.
        PushDispatchActivity a = Robolectric.buildActivity(PushDispatchActivity.class, tap.putExtra("JMessageExtra", payload)).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With no running task, the message is kept under key_open_msg_push for the home screen to
        // show later.
        assertTrue(PreferenceUtil.getString(app, "key_open_msg_push", "").contains("明天交作业"));

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, PushDispatchActivity.class);
        // A running task whose base is the dispatch screen makes the app count as running.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(java.util.Collections.singletonList(task));
        TokenEntity token = new TokenEntity();
        token.user_id = 7;
        OauthApplicationLike.TokenHelper.setToken(app, false, token);
        // tap already holds the valid payload, so this build takes the running, signed-in path
        // straight to the message detail.
        Robolectric.buildActivity(PushDispatchActivity.class, tap).setup();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("作业提醒", ((MessageEn) detail.getSerializableExtra("messageEn")).title);
    }

    private void ok(String op, String data) throws Exception {
        // Unlike the envelope helper of the other job tests, this one serves directly. op may
        // carry a leading group such as "edu/".
        api.serve(op + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /**
     * The English dictionary search: the hot words show first, typed letters bring the server's
     * suggestions into the list, and a tapped suggestion is kept in the history and looked up,
     * its entry opening the word page; a word the server has no entry for shows "暂无数据".
     */
    @Test
    public void theDictionarySuggestsWordsAndOpensTheChosenEntry() throws Exception {
        ok("resource.dict.en.getensuggestword", "{\"suggest_words\":[\"apple\",\"banana\"]}");
        // The hot words come from getensuggestword and the typed suggestions from getensuggest.
        // The first suggestion has one meaning and the second has none.
        ok("resource.dict.en.getensuggest", "{\"suggest_words\":[{\"word\":\"apple\",\"meanings\":[{\"pos\":\"n.\",\"meaning\":[\"苹果\"]}]},"
                + "{\"word\":\"applause\",\"meanings\":[]}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DictionarySearchActivity.start(home, 1);
        DictionarySearchActivity a = open(DictionarySearchActivity.class, shadowOf(home).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView hot = a.findViewById(R.id.search_recommend_recycleView);
        // The two hot words are shown before anything is typed.
        await(() -> hot.getAdapter().getItemCount() == 2);

        ((EditText) a.findViewById(R.id.search_edit)).setText("app");
        androidx.recyclerview.widget.RecyclerView results = a.findViewById(R.id.result_recycleView);
        // Typing makes the screen ask for suggestions and show the result list with the two served
        // words.
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 2);
        // A row joins the part of speech and the meaning with nothing between them, which gives
        // "n.苹果".
        assertTrue(texts(results.getChildAt(0)).contains("n.苹果"));

        ok("resource.dict.en.getenwordinfo", "{\"word_info\":null}");
        // The second suggestion is looked up while its entry is null, so only the no-data toast
        // appears.
        results.getChildAt(1).performClick();
        awaitToast("暂无数据");
        ok("resource.dict.en.getenwordinfo", "{\"word_info\":{\"word\":\"apple\"}}");
        results.getChildAt(0).performClick();
        Intent page = nextStarted(a);
        assertEquals(DictionarySearchEnglishResultActivity.class.getName(), page.getComponent().getClassName());
        // The second getenwordinfo body, because the applause lookup made the first. It must name
        // apple.
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/resource.dict.en.getenwordinfo.2.body").toPath()),
                StandardCharsets.UTF_8).contains("apple"));
    }

    /**
     * The wrong-question book from the drawer: the server's review papers and error notes fill
     * the two lists, and a paper with questions opens its list; a refused load shows the server's
     * message.
     */
    @Test
    public void theWrongBookListsPapersAndNotesAndOpensAPaper() throws Exception {
        // The first open gets a refused home answer. That screen is then finished before the same
        // intent is opened again.
        api.serve("edu/exercise.notebook.getnoteerrorhome.json", "{\"result\":false,\"code\":1,\"msg\":\"稍后再试\",\"data\":null}");
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        WrongBookActivity.start(drawer);
        Intent started = shadowOf(drawer).getNextStartedActivity();
        WrongBookActivity failed = open(WrongBookActivity.class, started);
        awaitToast("稍后再试");
        failed.finish();

        // One review paper with total_count 4 and two error notes. The awaited child counts match
        // these lengths.
        ok("edu/exercise.notebook.getnoteerrorhome", "{\"review_paper\":[{\"subject_id\":3,\"subject_name\":\"英语\",\"total_count\":4}],"
                + "\"my_error_note\":[{\"subject_id\":1,\"subject_name\":\"数学\",\"count\":6},{\"subject_id\":2,\"subject_name\":\"语文\",\"count\":2}]}");
        WrongBookActivity a = open(WrongBookActivity.class, started);
        androidx.recyclerview.widget.RecyclerView papers = a.findViewById(R.id.recyclerViewPaper);
        androidx.recyclerview.widget.RecyclerView notes = a.findViewById(R.id.recyclerViewWrongBook);
        await(() -> papers.getChildCount() == 1 && notes.getChildCount() == 2);
        assertTrue(texts(notes.getChildAt(0)), texts(notes.getChildAt(0)).contains("数学"));
        // The paper has questions (total_count 4), so tapping it opens its list.
        papers.getChildAt(0).performClick();
        assertEquals(ReviewPaperListActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /**
     * Paying for an exercise book opens the payment channels the server lists; the Alipay order
     * the server signs goes to Alipay, which stays unpaid (its stand-in), so the screen shows the
     * payment's failure and opens no payment result; no channels show the server's word, and buy
     * then asks for a channel and orders nothing.
     */
    @Test
    public void aPurchaseListsTheChannelsAndStaysUnpaid() throws Exception {
        // A pupil with no balance is logged in before the purchase.
        UserEntity u = new com.google.gson.Gson().fromJson("{\"user_id\":7,\"phone\":\"13800000000\",\"memberInfo\":{\"remain_money\":0}}", UserEntity.class);
        com.pelbelor.xxxx.aphone.OwnApplicationLike.loginUser(u);
        // The channel request is answered by the "pay" path. An empty data list means no channels.
        api.serve("pay", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":[]}");
        MyMessageActivity book = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // 990 is the amount the sign request must carry later.
        PayUtil.startPay(book, 990, "练习册", 39, 12, 0);
        Intent started = shadowOf(book).getNextStartedActivity();
        RechargeChannelActivity none = open(RechargeChannelActivity.class, started);
        await(() -> "会员充值渠道已下架".equals(text(none, R.id.tv_tip)));
        none.findViewById(R.id.btn_go_buy).performClick();
        awaitToast("请选择支付方式");
        // No channel is chosen, so buy starts nothing.
        assertEquals(null, shadowOf(none).getNextStartedActivity());

        // The "pay" answer is replaced with one channel, and the same started intent is opened
        // again.
        api.serve("pay", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"name\":\"支付宝\",\"type\":1}]}");
        ok("pay.purchase.getalipaysign", "{\"sign\":\"order=1\"}");
        RechargeChannelActivity a = open(RechargeChannelActivity.class, started);
        android.widget.ListView channels = a.findViewById(R.id.list_view);
        await(() -> channels.getChildCount() == 1);
        assertEquals("支付宝", text(channels.getChildAt(0), R.id.tv_channel_name));
        a.findViewById(R.id.btn_go_buy).performClick();
        awaitToast("支付服务不可用");
        // The sign request body carries the amount 990 given to startPay.
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/pay/pay.purchase.getalipaysign.1.body").toPath()),
                StandardCharsets.UTF_8).contains("990"));
        // The order stays unpaid, so no result screen is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * A homework photo as the camera screen leaves it: looked at and kept, it shows in the list,
     * whose confirmed submit uploads it to the object storage and sends its address with the
     * homework; a refused submit offers to submit again.
     */
    @Test
    public void aHomeworkPhotoIsKeptUploadedAndSubmitted() throws Exception {
        TokenEntity token = new TokenEntity();
        token.access_token = "t7";
        token.user_id = 7;
        OauthApplicationLike.TokenHelper.setToken(app, false, token);
        HomeworkPicSingleton pics = HomeworkPicSingleton.getInstance();
        // homeworkId 41 must come back in the submit body.
        pics.homeworkId = 41;
        File photo = new File(app.getCacheDir(), "hw1.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        pics.picPaths.add(photo.getPath());
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        HomeworkPicLookActivity.start(camera);
        HomeworkPicLookActivity look = open(HomeworkPicLookActivity.class, shadowOf(camera).getNextStartedActivity());
        // Opening the look screen records the photo's height, 40 px, in the singleton.
        assertEquals(40, pics.picHeight);
        look.findViewById(R.id.iv_confirm).performClick();
        HomeworkPicListActivity list = open(HomeworkPicListActivity.class, shadowOf(look).getNextStartedActivity());
        assertEquals("共 1 张", text(list, R.id.tv_count));

        api.serve("baiduyun/baiduboskey/zhlai/bd", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        String submit = "chinese/cnexercise.studenthomework.submitcnhomeworkbookresult";
        ok(submit, "{}");
        // The submit answer is served, but the .status file makes it fail with 500, so the first
        // attempt is refused.
        api.serve(submit + ".status", "500");
        submitConfirmed(list);
        await(() -> "重新提交".equals(text(list, R.id.tv_submit)));
        // Deleting the .status file from api.data() lets the next submit through with the served
        // answer.
        new File(api.data(), submit + ".status").delete();
        submitConfirmed(list);
        // The success toast uses its own layout, so its text is read from tv_msg in the toast's
        // view.
        await(() -> ShadowToast.getLatestToast().getView() != null && "提交成功".equals(text(ShadowToast.getLatestToast().getView(), R.id.tv_msg)));
        // The second submit body must hold an auto-correct/ key of the uploaded photo and the
        // homework id 41.
        String body = new String(Files.readAllBytes(new File(api.data(), "posted/" + submit + ".2.body").toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("auto-correct/") && body.contains("41"));
        // Two stored objects: the photo is uploaded again for the retry.
        assertEquals(2, new File(api.data(), "bos/v1/zhlai/auto-correct").listFiles().length);
    }

    private static void submitConfirmed(HomeworkPicListActivity list) {
        // Runs pending tasks before the tap, and again after it, so the submit dialog fragment is
        // attached when it is searched for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewById(R.id.tv_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The last HomeworkSubmitDialog is taken. Its confirm button sits in the fragment's Dialog
        // window, not in the activity.
        HomeworkSubmitDialog dialog = (HomeworkSubmitDialog) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeworkSubmitDialog).reduce((a, b) -> b).get();
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** A submit the server answers with result false is shown as failed, and the photos stay to submit again. */
    @Test
    public void aHomeworkSubmitTheServerRefusesKeepsThePhotos() throws Exception {
        TokenEntity token = new TokenEntity();
        token.access_token = "t7";
        OauthApplicationLike.TokenHelper.setToken(app, false, token);
        File photo = new File(app.getCacheDir(), "hw2.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo is added to the shared singleton. The list opened below shows it.
        HomeworkPicSingleton.getInstance().picPaths.add(photo.getPath());
        HomeworkPicListActivity.start(app);
        HomeworkPicListActivity list = open(HomeworkPicListActivity.class, shadowOf(app).getNextStartedActivity());
        api.serve("baiduyun/baiduboskey/zhlai/bd", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        api.serve("chinese/cnexercise.studenthomework.submitcnhomeworkbookresult.json", "{\"result\":false,\"code\":1,\"msg\":\"作业已截止\",\"data\":null}");
        submitConfirmed(list);
        await(() -> "重新提交".equals(text(list, R.id.tv_submit)));
        // A refused submit leaves the photo in the singleton, ready to submit again.
        assertEquals(1, HomeworkPicSingleton.getInstance().picPaths.size());
        // Drops the singleton so its photos and ids do not carry into later code.
        HomeworkPicSingleton.destroySingleton();
    }

    /** A submit confirmation that a turn makes anew has lost what confirming does, so it closes. */
    @Test
    public void aSubmitConfirmationMadeAnewByATurnCloses() {
        ActivityController<zhl.common.base.BaseActivity> host = Robolectric.buildActivity(zhl.common.base.BaseActivity.class).setup();
        // The confirm action exists only in this instance. recreate gives a new dialog built
        // without it, and that dialog must dismiss itself.
        HomeworkSubmitDialog.newInstance(() -> { }, "确定提交作业？").showDialog(host.get());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate goes through the configuration-change path, destroying the activity and
        // restoring its fragments from saved state.
        host.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(host.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HomeworkSubmitDialog));
    }

    /** The teaching book's rating sheet that a turn makes anew, without its scores, closes. */
    @Test
    public void aRatingSheetMadeAnewByATurnCloses() {
        ActivityController<zhl.common.base.BaseActivity> host = Robolectric.buildActivity(zhl.common.base.BaseActivity.class).setup();
        // The sheet is shown with a null first argument and a fresh view model. Once recreated, it
        // lacks them and must close.
        new com.pelbelor.xxxx.aphone.common.dialog.TeachingDigitalScoreDialog(null,
                new com.pelbelor.xxxx.aphone.common.viewmodel.TeachingDigitalAssistantViewModel()).showDialog(host.get().getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(host.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.pelbelor.xxxx.aphone.common.dialog.TeachingDigitalScoreDialog));
    }

    /** A code that names books (the scan's jump, op 101) lists the books the server finds for it. */
    @Test
    public void aBookCodeListsItsBooks() throws Exception {
        api.serve("edu/qrcode.scan.getbooklistbyqrcode.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"book_id\":5,\"name\":\"同步练习\",\"grade\":3,\"volume\":1},{\"book_id\":6,\"name\":\"单元测试\",\"grade\":3,\"volume\":2}]}");
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        // 31 is the code id, which must appear in the posted request.
        CodeScanResultBookActivity.start(scan, 31, 2);
        CodeScanResultBookActivity a = open(CodeScanResultBookActivity.class, shadowOf(scan).getNextStartedActivity());
        await(() -> "共找到2本书".equals(text(a, R.id.tv_title)));
        // Idling binds the rows, so the book names can be read from the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String shown = texts(a.findViewById(R.id.book_recyclerView));
        assertTrue(shown, shown.contains("同步练习") && shown.contains("单元测试"));
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/qrcode.scan.getbooklistbyqrcode.1.body").toPath()),
                StandardCharsets.UTF_8).contains("31"));
    }

    /**
     * The exercise-book search: an empty name shows the screen's message; for a name the
     * server's books are listed; a found book opens its detail page.
     */
    @Test
    public void theExerciseBookSearchListsTheFoundBooks() throws Exception {
        // One book whose module lists hold ids and names.
        api.serve("exercisebook.book.getexercisebooklist.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"id\":8,\"name\":\"数学同步练习\",\"module_id_list\":[1,5],\"module_id_name_list\":[{\"type_id\":5,\"name\":\"同步练\"}]}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchExerciseBookActivity.start(home);
        SearchExerciseBookActivity a = open(SearchExerciseBookActivity.class, shadowOf(home).getNextStartedActivity());
        EditText input = a.findViewById(R.id.et_search_input);
        // Searching with an empty input sends nothing and shows the screen's prompt.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入教辅名称", ShadowToast.getTextOfLatestToast());
        input.setText("数学");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = a.findViewById(R.id.rv_search_result);
        await(() -> result.getAdapter().getItemCount() == 1);
        // Measures and lays out at 720x1280 so rows exist before the texts and the child are read.
        result.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        result.layout(0, 0, 720, 1280);
        assertTrue(texts(result), texts(result).contains("数学同步练习"));
        result.getChildAt(0).performClick();
        assertEquals(TeachingAssistantDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The exam-paper list (the math home's jump) shows the server's papers; a volume chosen in its
     * filter shows in the bar and asks the server again for that volume; a province chosen in the
     * area filter shows in the bar.
     */
    @Test
    public void theExamPaperListIsAskedAgainForTheChosenVolume() throws Exception {
        // One paper is served. The same answer also covers the second request made after the
        // volume is chosen.
        api.serve("edu/resource.paper.getpaperlist.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"id\":4,\"name\":\"期中测试卷\",\"study_count\":12}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ExaminationPaperRepositoryActicity.start(home, 1);
        ExaminationPaperRepositoryActicity a = open(ExaminationPaperRepositoryActicity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = a.findViewById(R.id.rv_exam_paper_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertTrue(texts(list), texts(list).contains("期中测试卷"));
        a.findViewById(R.id.ll_volume).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectVolumeDialog).findFirst().get().getView();
        RecyclerView volumes = dialog.findViewById(R.id.rv_volume);
        volumes.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        volumes.layout(0, 0, 720, 1280);
        // The third volume row is picked. It shows as "上册" and is requested as term 1.
        volumes.getChildAt(2).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("上册", text(a, R.id.tv_volume));
        // The second getpaperlist body comes from choosing the volume and must carry "term":1.
        File again = new File(api.data(), "posted/edu/resource.paper.getpaperlist.2.body");
        await(again::exists);
        String body = new String(Files.readAllBytes(again.toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"term\":1"));
        api.serve("edu/resource.paper.getpaperprovincebygradeid.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"province_code\":\"11\",\"province_name\":\"北京\"},{\"province_code\":\"31\",\"province_name\":\"上海\"}]}");
        a.findViewById(R.id.ll_area).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View areaDialog = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectAreaDialog).findFirst().get().getView();
        RecyclerView areas = areaDialog.findViewById(R.id.rv_area);
        await(() -> areas.getAdapter() != null);
        // AT_MOST lets the area list take only its content height. The layout then uses that
        // measured height.
        areas.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        areas.layout(0, 0, 720, areas.getMeasuredHeight());
        // The second province row, 上海, is picked.
        areas.getChildAt(1).performClick();
        areaDialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("上海", text(a, R.id.tv_area));
    }

    /**
     * A web course resource (source 12) that a subject page hands to the home screen to begin:
     * the home opens it in the web page screen, which shows its first material's title and page.
     */
    @Test
    public void aWebCourseResourceOpensWithItsMaterial() throws Exception {
        // The home screen is built from the package's launch intent, the way the launcher starts
        // it.
        ActivityController<FrameHomeActivity> home = Robolectric.buildActivity(FrameHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        CourseResourceEntity res = new CourseResourceEntity();
        res.source = 12;
        // source 12 marks a web course resource, and lock 1 is set on it.
        res.lock = 1;
        MaterialEntity m = new MaterialEntity();
        m.material_title = "春天来了";
        m.material_content = "<p>春风吹</p>";
        res.content = new java.util.ArrayList<>(java.util.Collections.singletonList(m));
        // reStart starts the home screen again with the resource. newIntent delivers that intent
        // to the running home, which then starts the web page screen.
        FrameHomeActivity.reStart(home.get(), res, true);
        home.newIntent(shadowOf(home.get()).getNextStartedActivity());
        Html5WebViewActivity page = open(Html5WebViewActivity.class, shadowOf(home.get()).getNextStartedActivity());
        assertEquals("春天来了", text(page, R.id.title));
        // The material's HTML is loaded with loadDataWithBaseURL, so the shadow's last call holds
        // it.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL().data.contains("春风吹"));
    }

    /**
     * The common audio player: the topic's details and the served play list start the topic in
     * the audio service; when the screen goes off the service opens the lock screen, which follows
     * the same playback, pauses it and, played again, shows the disc's lyric from the server.
     */
    @Test
    public void anAudioPlaysInTheServiceAndTheLockScreenFollowsIt() throws Exception {
        // Every media source gets 60 s of duration and no preparation delay, so no URL has to be
        // registered on its own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        String url = api.baseUrl() + "/a.mp3";
        ok("edu/course.inner.getmoduleresourceinfo", "{\"module_id\":12,\"cn_name\":\"春晓\",\"resource_type\":3,\"audio_url\":\"" + url + "\"}");
        // The playlist holds topics 11 and 12. The module opened is 12, the second item, with id
        // 72.
        ok("edu/resource.disc.getoverallsituationplaylist", "[{\"id\":71,\"topic_id\":11,\"cn_name\":\"静夜思\",\"full_audio_url\":\"" + url
                + "\"},{\"id\":72,\"topic_id\":12,\"cn_name\":\"春晓\",\"full_audio_url\":\"" + url + "\"}]");
        ok("edu/resource.disc.getdiscinfo", "{\"disc_lyric\":\"<p>春眠不觉晓</p>\"}");
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get();
        // Registers this service's binder, so the player's bindService connects to the same
        // instance the test checks.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), service.onBind(null));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AudioCommonActivity.start(home, 12, 3, AudioCommonActivity.JUMP_OTHER, 3);
        AudioCommonActivity player = open(AudioCommonActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> service.onBind(null) != null && ((com.pelbelor.xxxx.aphone.common.service.AudioPlayer) service.onBind(null)).isPlaying());
        assertEquals("春晓", text(player, R.id.tv_chinese_class_name));
        // The current position is 1, the index of topic 12 in the served list.
        assertEquals(1, ((com.pelbelor.xxxx.aphone.common.service.AudioPlayer) service.onBind(null)).getCurrentPosition());

        // The screen-off broadcast makes the service start the lock screen.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LockAudioActivity lock = open(LockAudioActivity.class, shadowOf(app).getNextStartedActivity());
        // While audio plays, only the stop button shows.
        assertEquals(View.GONE, lock.findViewById(R.id.btn_chinese_audio_play).getVisibility());
        lock.findViewById(R.id.btn_chinese_audio_stop).performClick();
        await(() -> lock.findViewById(R.id.btn_chinese_audio_stop).getVisibility() == View.GONE);
        assertTrue(!((com.pelbelor.xxxx.aphone.common.service.AudioPlayer) service.onBind(null)).isPlaying());
        lock.findViewById(R.id.btn_chinese_audio_play).performClick();
        await(() -> shadowOf((android.webkit.WebView) lock.findViewById(R.id.web_html)).getLastLoadData() != null);
        assertTrue(shadowOf((android.webkit.WebView) lock.findViewById(R.id.web_html)).getLastLoadData().data.contains("春眠不觉晓"));
        // The disc info request carries 72, the playlist id of the item playing.
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/resource.disc.getdiscinfo.1.body").toPath()),
                StandardCharsets.UTF_8).contains("72"));
    }

    /** A pause asked of the audio service while its audio still loads holds: the audio does not start once ready. */
    @Test
    public void anAudioPausedWhileItLoadsStaysPaused() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get();
        com.pelbelor.xxxx.aphone.common.service.AudioPlayer audio = (com.pelbelor.xxxx.aphone.common.service.AudioPlayer) service.onBind(null);
        audio.playUrl(api.baseUrl() + "/a.mp3", 0);
        // The pause is asked for before the looper runs, while the preparation started by playUrl
        // is still pending.
        audio.prepare(); // the binder's pause
        // Idling lets the player finish preparing. The pause asked for earlier must keep it from
        // starting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!audio.isPlaying());
    }

    /**
     * A downloaded audio played with a duration hint (a reading's part), plainly (a quiz's audio) or with a
     * duration starts once the player has it ready.
     */
    @Test
    public void anAudioPlayedThroughTheSharedPlayerStartsOnceReady() throws Exception {
        File audio = new File(api.data(), "part.mp3");
        // Three bytes are enough, because the 60 s duration comes from the media info registered
        // for this path.
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager player = com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager.getInstance();
        player.playWithDurationHint(audio.getPath(), 60000, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
        // Stopping between the calls makes each play start a fresh preparation of the same file.
        player.stop();
        player.play(audio.getPath(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
        player.stop();
        player.playWithDuration(audio.getPath(), 60000, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
        player.stop();
    }

    /**
     * An exercise book's detail page (the search's result) shows the served book and its
     * modules; adding it to the shelf says so, and the digital-book module opens its catalogue,
     * which lists the served chapters.
     */
    @Test
    public void aBookDetailShowsTheBookAndOpensItsDigitalModule() throws Exception {
        // Module 11 is named 数字教辅. page_count 120 is shown as "页    码：120页".
        ok("exercisebook.book.getexercisebookdetailinfo", "{\"if_collect\":0,\"module_id_list\":[11],\"module_name_list\":{\"11\":\"数字教辅\"},"
                + "\"book_info\":{\"id\":8,\"name\":\"数学同步练习\",\"grade_name\":\"三年级\",\"term_name\":\"上册\",\"page_count\":120}}");
        ok("exercisebook.book.submitcollectbook", "{}");
        ok("exercisebook.book.getdigitalbookinfo", "{\"book_info\":{\"subject_id\":\"1\"},\"catalog_list\":"
                + "[{\"resource_name\":\"第一单元 加法\",\"resource_id\":3,\"type\":1}]}");
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        TeachingAssistantDetailActivity.start(search, 8);
        TeachingAssistantDetailActivity a = open(TeachingAssistantDetailActivity.class, shadowOf(search).getNextStartedActivity());
        await(() -> "数学同步练习".equals(text(a, R.id.tv_name)));
        assertEquals("页    码：120页", text(a, R.id.tv_page));
        a.findViewById(R.id.tv_add_or_remove).performClick();
        // The collect request succeeds, so the screen reports the book added.
        awaitToast("已加入");
        RecyclerView modules = a.findViewById(R.id.rv_function);
        // Idling binds the module rows before the first one is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        modules.getChildAt(0).performClick();
        DigitalTeachingActivity book = open(DigitalTeachingActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView catalog = book.findViewById(R.id.rv_content);
        await(() -> catalog.getAdapter() != null && texts(catalog).contains("第一单元 加法"));
        // The catalogue screen takes its title from the module name it was opened with.
        assertEquals("数字教辅", text(book, R.id.tv_title));
    }

    /** A digital book whose catalogue is one chapter without sections stays open once its study record syncs. */
    @Test
    public void aOneChapterDigitalBookStaysOpen() throws Exception {
        ok("exercisebook.book.getdigitalbookinfo", "{\"book_info\":{\"subject_id\":\"1\"},\"catalog_list\":"
                + "[{\"resource_name\":\"第一单元 加法\",\"resource_id\":3,\"type\":1}]}");
        RecyclerView catalog = digitalBookCatalog();
        await(() -> catalog.getAdapter() != null && texts(catalog).contains("第一单元 加法"));
        // Another 200 ms of looper time lets the study record sync run. The chapter must still be
        // listed after it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(texts(catalog).contains("第一单元 加法"));
    }

    /** A digital book whose third-level catalogue entry is a leaf (no children list) still lists its catalogue. */
    @Test
    public void aDigitalBookListsACatalogueWithALeafAtTheThirdLevel() throws Exception {
        // Three levels: a unit, a lesson under it, and an exercise under the lesson that has no
        // children_list key.
        ok("exercisebook.book.getdigitalbookinfo", "{\"book_info\":{\"subject_id\":\"1\"},\"catalog_list\":[{\"resource_name\":\"第一单元\",\"resource_id\":3,\"type\":1,"
                + "\"children_list\":[{\"resource_name\":\"第一课 加法\",\"resource_id\":4,\"type\":1,\"children_list\":[{\"resource_name\":\"练习一\",\"resource_id\":5,\"type\":1}]}]}]}");
        RecyclerView catalog = digitalBookCatalog();
        await(() -> catalog.getAdapter() != null && texts(catalog).contains("第一课 加法"));
    }

    /** Opens a digital book as its own start does and gives its catalogue list. */
    private RecyclerView digitalBookCatalog() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Book 8 and module 11, the ids used by the detail test.
        DigitalTeachingActivity.start(detail, 8, 11, "数字教辅");
        return open(DigitalTeachingActivity.class, shadowOf(detail).getNextStartedActivity()).findViewById(R.id.rv_content);
    }

    /**
     * The homework result screen (no screen in this build starts it; its own start): a half-done
     * answered homework shows its progress, rate and time, and "next" tells the list to go on.
     */
    @Test
    public void theHomeworkResultShowsTheDoneEvent() {
        HomeworkDoneEvent done = new HomeworkDoneEvent();
        done.type = 1;
        done.finish_percent = 80;
        done.right_percent = 90;
        // 125 s is shown as "2分5秒" (2 × 60 + 5). Gold 500 is shown as 5 coins (500 / 100).
        // finish_percent 80 and right_percent 90 are shown as they are.
        done.cose_time = 125;
        done.gold = 500;
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        HomeworkEndActivity.start(practice, done);
        HomeworkEndActivity a = open(HomeworkEndActivity.class, shadowOf(practice).getNextStartedActivity());
        assertEquals("已完成80%", text(a, R.id.tv_has_answer_progress));
        assertEquals("90%", text(a, R.id.tv_right_rate));
        assertEquals("用时：2分5秒", text(a, R.id.tv_cost_time));
        assertEquals("继续加油，完成本次作业可获得5个智慧币", text(a, R.id.tv_has_answer_hint));
        Posted listener = new Posted();
        // The listener is registered only around the tap, so it receives just the event that next
        // posts.
        de.greenrobot.event.EventBus.getDefault().register(listener);
        a.findViewById(R.id.tv_next_or_back).performClick();
        de.greenrobot.event.EventBus.getDefault().unregister(listener);
        // The first posted event must ask the list to go on or back.
        assertEquals(HomeworkFromDoneToListEvent.TYPE_NEXT_OR_BACK, ((HomeworkFromDoneToListEvent) listener.events.get(0)).operate_type);
        assertTrue(a.isFinishing());
    }

    /** Keeps the events a screen posts on the default EventBus. */
    public static class Posted {
        public final java.util.List<Object> events = new java.util.ArrayList<>();

        public void onEvent(HomeworkFromDoneToListEvent e) {
            events.add(e);
        }
    }

    /** The Lottie test screen (no caller; its own start): tapping start plays the bundled animation. */
    @Test
    public void theLottieTestPlaysItsAnimation() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LottieTestActivity.start(from);
        LottieTestActivity a = open(LottieTestActivity.class, shadowOf(from).getNextStartedActivity());
        LottieAnimationView view = a.findViewById(R.id.animation_view);
        a.findViewById(R.id.tv_start).performClick();
        // The composition is loaded and the frame has moved past 0, so the animation is actually
        // playing.
        await(() -> view.getComposition() != null && view.getFrame() > 0);
    }

    private void signIn() {
        TokenEntity token = new TokenEntity();
        // t7 is the token the bridge test expects to get back.
        token.access_token = "t7";
        token.user_id = 7;
        OauthApplicationLike.TokenHelper.setToken(app, false, token);
    }

    /** Calls a method of the web page's bridge, as the page's script does, and runs what it posts. */
    private static void callPage(CommonWebViewActivity page, String name, Object... args) throws Exception {
        // The bridge is the private mJsObject field of ProgressWebView, read by reflection.
        java.lang.reflect.Field f = com.pelbelor.xxxx.aphone.ui.ProgressWebView.class.getDeclaredField("mJsObject");
        f.setAccessible(true);
        Object bridge = f.get(page.findViewById(R.id.web_view));
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            // Parameter types come from the arguments: an Integer maps to int and anything else to
            // String, so bridge methods with other types cannot be reached this way.
            types[i] = args[i] instanceof Integer ? int.class : String.class;
        }
        java.lang.reflect.Method m = bridge.getClass().getMethod(name, types);
        m.setAccessible(true);
        // getMethod finds only public methods. setAccessible lets the call go through when the
        // bridge class itself is not public.
        m.invoke(bridge, args);
        // Runs what the bridge method posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A word of the web notebook opens the word page, which shows the server's entry for it and
     * plays its pronunciation; "next" asks for the following word.
     */
    @Test
    public void aNotebookWordShowsItsEntryAndPlaysItsSound() throws Exception {
        String voice = api.baseUrl() + "/apple.mp3";
        // The pronunciation is registered as 800 ms long, so the word page's player can prepare
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(800, 0));
        ok("study.english.getwordinfo", "{\"word_info\":{\"word\":\"apple\",\"phonetics\":[{\"phone\":\"ˈæpl\",\"voice\":\"" + voice + "\"}]}}");
        signIn();
        CommonWebViewActivity.start(app, api.baseUrl() + "/notebook.html?t=1", true);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Two word ids starting at position 0: the page opens word 5, and next asks for 6.
        callPage(page, "openEngNoteDetail", "{\"word_ids\":[5,6],\"position\":0}");
        EngWordDetailActivity word = open(EngWordDetailActivity.class, shadowOf(page).getNextStartedActivity());
        await(() -> "apple".equals(text(word, R.id.tv_word)));
        View sound = word.findViewById(R.id.flex_box_layout);
        // The phonetic is shown inside brackets after the 英 label.
        assertEquals("英[ˈæpl]", text(sound, R.id.tv_content));
        sound.findViewById(R.id.img_voice).performClick();
        await(() -> MediaPlayerController.getInstance().isPlaying());
        word.findViewById(R.id.tv_word_next).performClick();
        File next = new File(api.data(), "posted/qk/study.english.getwordinfo.2.body");
        await(next::exists);
        // The second getwordinfo body must carry the next id, 6.
        assertTrue(new String(Files.readAllBytes(next.toPath()), StandardCharsets.UTF_8).contains("6"));
    }

    /** The page bridge hands the token to the app's own page, not to another site's page a link leads to. */
    @Test
    public void theBridgeGivesTheTokenOnlyToTheAppsOwnPages() throws Exception {
        signIn();
        CommonWebViewActivity.start(app, api.baseUrl() + "/notebook.html", true);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        com.pelbelor.xxxx.aphone.ui.ProgressWebView web = page.findViewById(R.id.web_view);
        android.webkit.WebView view = (android.webkit.WebView) web.getView();
        java.lang.reflect.Field f = com.pelbelor.xxxx.aphone.ui.ProgressWebView.class.getDeclaredField("mJsObject");
        f.setAccessible(true);
        Object bridge = f.get(web);
        java.lang.reflect.Method token = bridge.getClass().getMethod("getLocalToken");
        token.setAccessible(true);
        // onPageStarted with the app's own address records that page as the current one.
        shadowOf(view).getWebViewClient().onPageStarted(view, api.baseUrl() + "/notebook.html", null);
        // On the app's own page, the bridge returns the saved access token.
        assertEquals("t7", token.invoke(bridge));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://news.example.org/a.html");
        // After the link to another host has started loading, the bridge returns null.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://news.example.org/a.html", null);
        assertEquals(null, token.invoke(bridge));
    }

    /** The homework jump (op 146) of a done item, as a message or push hands it over. */
    private static void openDoneHomework(MyMessageActivity host, int dealType) throws Exception {
        String item = "{\"homework_id\":41,\"item_type_id\":2,\"deal_type\":" + dealType
                + ",\"item_detail_index\":0,\"item_detail\":[{\"catalog_id\":3,\"score\":90}]}";
        MessageEn message = new MessageEn();
        // The item is JSON held as a string in remark, under op 146.
        message.jump_op = new JSONObject().put("op_type", 146).put("remark", item).toString();
        JumpDispatcher.jumpFromMessage(host, message, false);
    }

    /**
     * A done homework item opens its result: mental sums show the server's time, right count and
     * one row a question; a picture talk shows the served pictures page by page; a report with
     * no questions shows the screen's message.
     */
    @Test
    public void aDoneHomeworkItemShowsItsReport() throws Exception {
        signIn();
        String math = "math/math.mathexercise.maththomeworkreport.getmathhomeworkcalculationcatalogreport";
        ok(math, "{\"spend_time\":125,\"right_num\":1,\"questions\":[{\"id\":1,\"status\":1,\"result\":\"3+4=7\"},"
                + "{\"id\":2,\"status\":0,\"result\":\"9-5=3\"}]}");
        MyMessageActivity.start(app, "作业");
        MyMessageActivity host = Robolectric.buildActivity(MyMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        openDoneHomework(host, 11);
        HomeworkMathResultActivity sums = open(HomeworkMathResultActivity.class, nextStarted(host));
        await(() -> "答对1个".equals(text(sums, R.id.tv_right_count)));
        // spend_time 125 is shown as "2:5": 2 minutes and 5 seconds, with no leading zero.
        assertEquals("用时：2:5", text(sums, R.id.tv_time));
        // One row for each served question: two.
        assertEquals(2, ((ViewGroup) sums.findViewById(R.id.ll_ques)).getChildCount());
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/" + math + ".1.body").toPath()), StandardCharsets.UTF_8).contains("41"));
        ok(math, "{\"spend_time\":5,\"questions\":[]}");
        // The same intent is built again after the answer is replaced with one that has no
        // questions.
        Robolectric.buildActivity(HomeworkMathResultActivity.class, sums.getIntent()).setup();
        awaitToast("作业数据错误，请重试或联系客服");

        ok("chinese/cnexercise.homeworkreport.getcnhomeworkbookcatalogreport", "{\"image_url_list\":[\"" + api.baseUrl() + "/p1.jpg\",\""
                + api.baseUrl() + "/p2.jpg\"]}");
        openDoneHomework(host, 12);
        HomeworkPicDetailActivity pictures = open(HomeworkPicDetailActivity.class, nextStarted(host));
        androidx.viewpager.widget.ViewPager pager = pictures.findViewById(R.id.vp_container);
        await(() -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        // Moving to the second of two pages shows "2/2", counted from 1.
        assertEquals("2/2", text(pictures, R.id.tv_order));
    }

    /**
     * A study menu's video plays the served video with its name, and leaving it after more than
     * ten seconds reports the time watched.
     */
    @Test
    public void aMenuVideoPlaysAndReportsTheTimeWatched() throws Exception {
        signIn();
        String url = api.baseUrl() + "/v1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // One video entry with its URL and name, type 1.
        ok("study.knowledge.getmodelinfo", "{\"model_info\":{\"new_type\":1},\"video_list\":[{\"id\":5,\"type\":1,"
                + "\"video\":{\"video_url\":\"" + url + "\",\"video_name\":\"分数\",\"show_type\":1}}]}");
        StudyRecordEntity record = new StudyRecordEntity();
        record.recommend_info = new RecommendBookEntity();
        StudyRecordEntity.MenuDetailListEntity video = new StudyRecordEntity.MenuDetailListEntity();
        video.module_type = 3;
        video.module_id = 9;
        MyMessageActivity.start(app, "学习");
        MyMessageActivity host = Robolectric.buildActivity(MyMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // module_type 3 and module_id 9 pick the video module on the menu item.
        JumpDispatcher.jumpToMenuDetail(record, video, 2, host);
        ActivityController<CommonVideoPlayActivity> player = Robolectric.buildActivity(CommonVideoPlayActivity.class, nextStarted(host)).setup();
        await(() -> GSYVideoManager.instance().isPlaying());
        assertTrue(texts(player.get().findViewById(R.id.video_player)), texts(player.get().findViewById(R.id.video_player)).contains("分数"));
        java.lang.reflect.Field resumed = CommonVideoPlayActivity.class.getDeclaredField("resumeTime");
        resumed.setAccessible(true);
        // Moving the private resume time back by 12000 ms makes the pause see 12 s watched.
        resumed.setLong(player.get(), resumed.getLong(player.get()) - 12000L); // watched 12 s
        player.pause();
        assertTrue(!GSYVideoManager.instance().isPlaying());
        File time = new File(api.data(), "posted/edu/squirrel.punch.submitusertimecosttask.1.body");
        await(time::exists);
        // The report gives whole seconds, so 12000 ms becomes "spend_time":12.
        assertTrue(new String(Files.readAllBytes(time.toPath()), StandardCharsets.UTF_8).contains("\"spend_time\":12"));
    }

    /**
     * The hourly update check that the home arms: the alarm starts the update service, which asks
     * the server for the version; a newer one opens the update offer, whose button downloads the
     * package from the address the server gave.
     */
    @Test
    public void theUpdateCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        String apk = api.baseUrl() + "/app/zhl-9.apk";
        // version_code 99999 is higher than the app's own, so the offer opens. is_force 0 makes it
        // optional.
        ok("resource.app.getapkversioninfo", "{\"version_code\":99999,\"version_name\":\"9.0.0\",\"is_force\":0,\"content_detail\":[{\"title\":\"新功能\",\"tip_content\":\"听写更快\"}],\"app_url\":\"" + apk + "\"}");
        ServiceAlarmScheduler.startAlarm(app, ApkUpdateService.ACTION_CHECK, ApkUpdateService.class);
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        // The alarm starts the update service. startCommand runs its check on the intent from that
        // alarm.
        Robolectric.buildService(ApkUpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ApkUpdateActivity offer = open(ApkUpdateActivity.class, nextStarted(app));
        assertEquals("9.0.0", text(offer, R.id.tv_version));
        // Opening the offer records that an update is pending.
        assertTrue(PreferenceUtil.getBoolean(app, "KEY_IS_APK_UPDATE", false));
        // The download only starts after the storage permissions are granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer.findViewById(R.id.tv_update).performClick();
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        await(() -> shadowOf(downloads).getRequestCount() == 1);
        // The request is looked up by the id saved under apk_download_id, so that id must match
        // the request queued.
        DownloadManager.Request request = shadowOf(downloads).getRequest(PreferenceUtil.getLong(app, "apk_download_id", -1));
        assertEquals(apk, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/zhlcsyy/apk/zhlcsyy.apk"));
    }

    /**
     * A timed screen (the common audio player) reports the time it was in front, without the time
     * it was paused, when it closes; coming to the front after a finished update download clears
     * the update state.
     */
    @Test
    public void aTimedScreenReportsItsTimeAndClearsAFinishedUpdate() throws Exception {
        // Flags from a finished update download. Once the timed screen comes to the front, both
        // must read false.
        PreferenceUtil.putBoolean(app, "apk_downloaded", true);
        PreferenceUtil.putBoolean(app, "KEY_IS_APK_UPDATE", true);
        // The static isAlive flag is reset before the timed screen is created.
        com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity.isAlive = false;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AudioCommonActivity.start(home, 12, 3, AudioCommonActivity.JUMP_OTHER, 3);
        ActivityController<AudioCommonActivity> player = Robolectric.buildActivity(AudioCommonActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertTrue(!PreferenceUtil.getBoolean(app, "apk_downloaded", true) && !PreferenceUtil.getBoolean(app, "KEY_IS_APK_UPDATE", true));
        // 30 s in front, then 60 s paused. The report must hold 30, not 90.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        player.pause();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        // Resume and pause follow each other with no time between, adding nothing. destroy sends
        // the report.
        player.resume().pause().stop().destroy();
        File time = new File(api.data(), "posted/math/mathgroup.mathclassmanage.submitstatisticsduration.1.body");
        await(time::exists);
        String body = new String(Files.readAllBytes(time.toPath()), StandardCharsets.UTF_8);
        // source_id 12 is the module the audio player was started with.
        assertTrue(body, body.contains("\"spend_time\":30") && body.contains("\"source_id\":12"));
    }

    /**
     * A web page's crop jump (op 162) crops the picture it names and calls the page's callback
     * with the crop; a jump without a picture says so.
     */
    @Test
    public void aCropJumpCropsThePictureForThePage() throws Exception {
        File photo = new File(app.getCacheDir(), "page.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        signIn();
        CommonWebViewActivity.start(app, api.baseUrl() + "/crop.html?t=1", true);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The first argument is an int and the second the jump JSON. Without an image, only a
        // toast follows.
        callPage(page, "openActivity", 0, "{\"op_type\":162,\"parameter\":{\"resultCallback\":\"onCropped\"}}");
        assertEquals("没有可裁剪的图片", ShadowToast.getTextOfLatestToast());
        callPage(page, "openActivity", 0, new JSONObject().put("op_type", 162).put("parameter", new JSONObject().put("image", photo.getPath())
                .put("resultCallback", "onCropped")).toString());
        CommonCropActivity crop = open(CommonCropActivity.class, nextStarted(page));
        crop.findViewById(R.id.tv_crop_confirm).performClick();
        assertTrue(crop.isFinishing());
        // The crop reaches the page as a script URL, onCropped('<base64>'), loaded on the
        // underlying WebView.
        String call = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_view)).getView()).getLastLoadedUrl();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("onCropped\\('([^']+)'\\)").matcher(call);
        assertTrue(call, m.find());
        byte[] png = android.util.Base64.decode(m.group(1), android.util.Base64.DEFAULT);
        // The base64 must decode back into a picture.
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length) != null);
    }

    /**
     * A picture a web page hands over for editing is saved, opened in the picture editor and, once
     * confirmed, written back to the same file, whose path and id go back to the page.
     */
    @Test
    public void aPagePictureIsEditedAndSavedForThePage() throws Exception {
        signIn();
        CommonWebViewActivity.start(app, api.baseUrl() + "/print.html?t=1", true);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // A PNG is handed over as a data URI with id p7.
        callPage(page, "printImageEdit", "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP), "p7");
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(4001, edit.requestCode);
        PicEditActivity editor = open(PicEditActivity.class, edit.intent);
        String path = edit.intent.getStringExtra("KEY_EDIT_PIC_PATH");
        // The file is deleted before confirm, so its contents afterwards show that confirm wrote
        // it.
        new File(path).delete();
        editor.findViewById(R.id.iv_confirm).performClick();
        assertTrue(editor.isFinishing());
        // The editor answers the 4001 request with result code 4002, the path and the id.
        assertEquals(4002, shadowOf(editor).getResultCode());
        assertEquals(path, shadowOf(editor).getResultIntent().getStringExtra("edit_pic_local_cache_path"));
        assertEquals("p7", shadowOf(editor).getResultIntent().getStringExtra("edit_pic_id"));
        assertTrue(new File(path).length() > 0);
    }

    /** A video a web page hands over for upload that is over the 50 MB limit is refused, with the limit in MB. */
    @Test
    public void aPageVideoOverTheSizeLimitIsRefused() throws Exception {
        File video = new File(app.getCacheDir(), "big.mp4");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(video, "rw")) {
            // setLength makes an 80 MB file without writing its contents. That is well over the 50
            // MB limit.
            f.setLength(80L * 1024 * 1024);
        }
        // The video is given 10 s of duration, so only its size is refused.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        signIn();
        CommonWebViewActivity.start(app, api.baseUrl() + "/task.html?t=1", true);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        callPage(page, "uploadTaskWithFilePath", video.getPath(), "7", "t7", "1", "u", "onProgress", "onDone");
        awaitToast("请选择视频文件小于50.00M的mp4视频");
    }

    /**
     * The recharge screen (no screen in this build opens it; its own start) lists the served
     * amounts, cheapest first, and the channels; a typed amount goes to the server with the chosen
     * channel for an Alipay order, which stays unpaid; no amount is refused.
     */
    @Test
    public void aRechargeListsAmountsAndChannelsAndStaysUnpaid() throws Exception {
        UserEntity u = new com.google.gson.Gson().fromJson("{\"user_id\":7,\"memberInfo\":{\"remain_money\":1250}}", UserEntity.class);
        com.pelbelor.xxxx.aphone.OwnApplicationLike.loginUser(u);
        // Prices are in cents and served out of order. 1000 and 5000 are shown as "￥ 10.00" and "￥
        // 50.00", cheapest first.
        ok("pay/product.getproduct", "[{\"id\":1,\"price\":5000},{\"id\":2,\"price\":1000}]");
        ok("pay/Channel.GetChannel", "[{\"id\":1,\"name\":\"支付宝\",\"type\":1},{\"id\":2,\"name\":\"微信支付\",\"type\":8}]");
        ok("pay.purchase.getalipaysign", "{\"sign\":\"order=1\"}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        RechargeMoneyActivity.start(me);
        RechargeMoneyActivity a = open(RechargeMoneyActivity.class, shadowOf(me).getNextStartedActivity());
        // remain_money 1250 is shown as "¥12.50" (1250 / 100).
        assertEquals("¥12.50", text(a, R.id.tv_remain_money));
        ViewGroup amounts = a.findViewById(R.id.flowlayout);
        await(() -> amounts.getChildCount() == 2 && ((android.widget.ListView) a.findViewById(R.id.list_view)).getChildCount() == 2);
        assertEquals("￥ 10.00|￥ 50.00|", texts(amounts));
        // Each channel row gives its name and then an empty text, each followed by a bar.
        assertEquals("支付宝||微信支付||", texts(a.findViewById(R.id.list_view)));
        EditText money = a.findViewById(R.id.et_recharge_money);
        money.setText("");
        a.findViewById(R.id.btn_go_buy).performClick();
        // An empty amount shows the prompt and orders nothing.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        money.setText("30");
        assertEquals("充值金额：30元", text(a, R.id.tv_money_tip));
        a.findViewById(R.id.btn_go_buy).performClick();
        awaitToast("支付服务不可用");
        String order = new String(Files.readAllBytes(new File(api.data(), "posted/pay/pay.purchase.getalipaysign.1.body").toPath()), StandardCharsets.UTF_8);
        // A typed 30 is sent as 3000 (30 × 100) in the sign request.
        assertTrue(order, order.contains("3000"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * The homework photo list's "take another" opens the camera screen; a shot is kept as the
     * next homework photo and opens the look screen.
     */
    @Test
    public void anotherHomeworkPhotoIsTakenWithTheCamera() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back camera at id 0 is registered, so the camera screen finds one to open.
        ShadowCamera.addCameraInfo(0, back);
        HomeworkPicSingleton pics = HomeworkPicSingleton.getInstance();
        pics.picPaths.clear();
        // The list shows one photo, and the continue cell comes after it.
        pics.picPaths.add(new File(app.getCacheDir(), "hw0.jpg").getPath());
        HomeworkPicListActivity.start(app);
        HomeworkPicListActivity list = open(HomeworkPicListActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView cells = list.findViewById(R.id.rv_pics);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.rl_continue).performClick();
        HomeworkTakePictureActivity camera = open(HomeworkTakePictureActivity.class, shadowOf(list).getNextStartedActivity());
        CameraSurfaceView preview = camera.findViewById(R.id.cv_camera);
        // There is no real preview surface, so its creation callback is called by hand before the
        // shot.
        preview.surfaceCreated(preview.getHolder());
        camera.findViewById(R.id.iv_take_picture).performClick();
        assertEquals(HomeworkPicLookActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        // The shot becomes the second photo path, after hw0.jpg.
        assertEquals(2, pics.picPaths.size());
        assertTrue(camera.isFinishing());
        pics.picPaths.clear();
    }

    private static BluetoothDeviceInfo printer(String mac) {
        BluetoothDeviceInfo device = new BluetoothDeviceInfo();
        device.device_mac = mac;
        device.version = 1;
        return device;
    }

    /** The top dialog fragment's view of the type, once shown. */
    private static View dialogView(FragmentActivity a, Class<?> type) {
        // Idles first so a dialog fragment just shown is attached. The last one of the type is
        // taken, and its Dialog's window holds the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).reduce((x, y) -> y).get()).getDialog().getWindow().getDecorView();
    }

    /**
     * A bound printer's settings (from the printer list) show it as not connected; an empty new
     * name is refused, a new name is kept, and removing it drops it from the bound printers and
     * from the list.
     */
    @Test
    public void aBoundPrinterIsRenamedAndRemoved() throws Exception {
        // Two bound printers, each given a name.
        BluetoothPrinterManager.saveBoundDevices(app, java.util.Arrays.asList(printer("00:11:22:33:44:55"), printer("66:77:88:99:AA:BB")));
        BluetoothPrinterManager.saveDeviceName(app, "00:11:22:33:44:55", "打印机A");
        BluetoothPrinterManager.saveDeviceName(app, "66:77:88:99:AA:BB", "打印机B");
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceListActivity.start(drawer);
        DeviceListActivity list = open(DeviceListActivity.class, shadowOf(drawer).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rv_bounded_device);
        await(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.fl_device_setting).performClick();
        ShadowActivity.IntentForResult manage = shadowOf(list).getNextStartedActivityForResult();
        DeviceManageActivity m = open(DeviceManageActivity.class, manage.intent);
        String mac = text(m, R.id.tv_device_mac);
        assertEquals("未连接", text(m, R.id.tv_connect_status_text));
        m.findViewById(R.id.fl_rename).performClick();
        View rename = dialogView(m, com.pelbelor.xxxx.aphone.common.dialog.ModifyDeviceNameDialog.class);
        ((EditText) rename.findViewById(R.id.et_new_name)).setText(" ");
        rename.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.et_new_name)).setText("书房打印机");
        rename.findViewById(R.id.tv_right).performClick();
        assertEquals("书房打印机", text(m, R.id.tv_device_name));
        // The new name is saved under the printer's MAC, read from the screen.
        assertEquals("书房打印机", BluetoothPrinterManager.getDeviceName(app, mac));
        m.findViewById(R.id.tv_delete_device).performClick();
        dialogView(m, com.pelbelor.xxxx.aphone.common.dialog.DeleteToastDialog.class).findViewById(R.id.tv_right).performClick();
        assertTrue(m.isFinishing());
        // delete_status true in the result tells the list that the printer was removed.
        assertTrue(shadowOf(m).getResultIntent().getBooleanExtra("delete_status", false));
        assertEquals(1, BluetoothPrinterManager.getBoundDevices(app).size());
        // Handing the settings screen's result back to the list makes it reload the bound
        // printers.
        shadowOf(list).receiveResult(manage.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        await(() -> rows.getChildCount() == 1);
        assertTrue(!texts(rows).contains(mac));
    }

    /** The drawer's printer entry with no printer bound opens the connect screen, not the printer list. */
    @Test
    public void theDrawersPrinterEntryWithoutABoundPrinterOpensTheConnectScreen() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        FrameHomeActivity home = Robolectric.buildActivity(FrameHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        await(() -> home.findViewById(R.id.fl_print) != null);
        // Drains the intents the home screen started while launching, so the next one read comes
        // from the printer tap.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        home.findViewById(R.id.fl_print).performClick();
        open(ConnectDeviceActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /**
     * Adding a printer from the printer list: a printer's code read by the scan lists the printer
     * to connect; a code that is no printer's says so; a scan closed without an answer (its camera
     * refused) leaves the connect screen as it was.
     */
    @Test
    public void aScannedPrinterCodeAddsThePrinter() throws Exception {
        BluetoothPrinterManager.saveBoundDevices(app, java.util.Collections.singletonList(printer("00:11:22:33:44:55")));
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceListActivity.start(drawer);
        DeviceListActivity list = open(DeviceListActivity.class, shadowOf(drawer).getNextStartedActivity());
        list.findViewById(R.id.tv_add_device).performClick();
        ConnectDeviceActivity connect = open(ConnectDeviceActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        connect.findViewById(R.id.tv_scan_to_connect).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(connect).getNextStartedActivityForResult();
        // A cancelled scan with no data leaves the connect screen open.
        shadowOf(connect).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertTrue(!connect.isFinishing());
        // state_code 3 in the answer marks a code that belongs to no printer.
        shadowOf(connect).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("state_code", 3));
        assertEquals("二维码不正确", ShadowToast.getTextOfLatestToast());
        // A device_mac in the answer lists that printer to connect.
        shadowOf(connect).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("device_mac", "DC:0D:30:11:22:33"));
        RecyclerView devices = connect.findViewById(R.id.rv_devices);
        await(() -> texts(devices).contains("DC:0D:30:11:22:33"));
        assertEquals(View.VISIBLE, devices.getVisibility());
    }

    /**
     * A tapped Baidu push notification, as the push SDK hands it to its receiver: with the app
     * not running the message is kept and the app starts; running with a signed-in pupil, the
     * message (operation 13) opens its detail; a payload that lacks a field opens nothing.
     */
    @Test
    public void aTappedBaiduPushOpensItsMessageOrStartsTheApp() throws Exception {
        String custom = "{\"message_type\":\"1\",\"title\":\"作业提醒\",\"content\":\"明天交作业\",\"image_url\":\"\","
                + "\"tip_title\":\"\",\"message_id\":\"31\",\"remark\":\"\",\"jump_op\":\"{\\\"op_type\\\":13}\"}";
        PushReceiver receiver = new PushReceiver();
        // This payload lacks the message fields, so nothing opens.
        receiver.onNotificationClicked(app, "t", "d", "{\"title\":\"作业提醒\"}");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        receiver.onNotificationClicked(app, "t", "d", custom);
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // msgFromJson reads the kept message back from the preference, and its content must match.
        assertEquals("明天交作业", PushReceiver.msgFromJson(PreferenceUtil.getString(app, "key_open_msg_push", "")).content);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, GuideActivity.class);
        // A running task based on the guide screen makes the app count as running.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(java.util.Collections.singletonList(task));
        signIn();
        receiver.onNotificationClicked(app, "t", "d", custom);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail carries message id 31 from the payload.
        assertEquals(31, ((MessageEn) detail.getSerializableExtra("messageEn")).id);
    }

    /**
     * A Chinese audio jump (op 115) plays the disc the server describes, with its name and its
     * duration; stop pauses it. A disc without audio says so.
     */
    @Test
    public void aChineseAudioJumpPlaysTheServedDisc() throws Exception {
        String url = api.baseUrl() + "/disc.mp3";
        // 125000 ms is shown as "02:05": 125 s = 2 min 5 s, both padded to two digits.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ok("edu/resource.disc.getdiscinfo", "{\"disc_id\":9,\"disc_name\":\"荷塘月色\",\"audio_url\":\"" + url + "\"}");
        MyMessageActivity.start(app, "语文");
        MyMessageActivity host = Robolectric.buildActivity(MyMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MessageEn message = new MessageEn();
        // op 115 with source_id 9: the screen requests disc 9.
        message.jump_op = "{\"op_type\":115,\"source_id\":9,\"subject_id\":1,\"edition_id\":2}";
        JumpDispatcher.jumpFromMessage(host, message, false);
        AudioCommonInnerActivity a = open(AudioCommonInnerActivity.class, nextStarted(host));
        await(() -> "02:05".equals(text(a, R.id.tv_audio_max_progress)));
        assertEquals("荷塘月色", text(a, R.id.tv_chinese_class_name));
        assertEquals(View.GONE, a.findViewById(R.id.btn_chinese_audio_play).getVisibility());
        assertTrue(new String(Files.readAllBytes(new File(api.data(), "posted/edu/resource.disc.getdiscinfo.1.body").toPath()),
                StandardCharsets.UTF_8).contains("\"disc_id\":9"));
        a.findViewById(R.id.btn_chinese_audio_stop).performClick();
        await(() -> a.findViewById(R.id.btn_chinese_audio_play).getVisibility() == View.VISIBLE);

        // No audio_url is served for this disc, so the screen reports the audio information as
        // wrong.
        ok("edu/resource.disc.getdiscinfo", "{\"disc_id\":10,\"disc_name\":\"春\"}");
        JumpDispatcher.jumpFromMessage(host, message, false);
        open(AudioCommonInnerActivity.class, nextStarted(host));
        awaitToast("音频信息有误");
    }

    /**
     * A point-reading practice page (a web page on the reader's activity base): a link the page
     * opens in a new window opens as a practice page of its own.
     */
    @Test
    public void aPracticePagesNewWindowLinkOpensAsAPage() throws Exception {
        String url = api.baseUrl() + "/h5/words.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateNavigator.getInstance().openPractice(host, url, "单词练", false);
        ActivityController<RJBaseWebViewActivity> controller = Robolectric.buildActivity(RJBaseWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).create().start().postCreate(null).resume().visible();
        android.webkit.WebView web = controller.get().findViewById(com.velvalix.frame.diandu.R.id.custom_webview);
        // A window request the way a WebView makes one: a Message with the main-thread handler,
        // holding a WebViewTransport.
        android.os.Message window = android.os.Message.obtain(new android.os.Handler(android.os.Looper.getMainLooper()));
        android.webkit.WebView.WebViewTransport transport = web.new WebViewTransport();
        window.obj = transport;
        // Returning true accepts the window. The transport then carries the new WebView.
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, window));
        android.webkit.WebView opened = transport.getWebView();
        String link = api.baseUrl() + "/h5/answer.html";
        // The new window's client takes the link over and starts another practice page instead.
        assertTrue(shadowOf(opened).getWebViewClient().shouldOverrideUrlLoading(opened, link));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        RJBaseWebViewActivity page = Robolectric.buildActivity(RJBaseWebViewActivity.class, next).create().start().get();
        // The new page loads exactly the link.
        assertEquals(link, shadowOf((android.webkit.WebView) page.findViewById(com.velvalix.frame.diandu.R.id.custom_webview)).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    /**
     * A wrong question entered from the wrong-question book: a picture chosen from the album is
     * shown for cropping, and the confirmed crop is saved and opens the photo search page.
     */
    @Test
    public void aWrongQuestionPictureIsCroppedAndSearched() throws Exception {
        signIn();
        ok("edu/exercise.notebook.getnoteerrorhome", "{\"review_paper\":[],\"my_error_note\":[]}");
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        WrongBookActivity.start(drawer);
        WrongBookActivity book = open(WrongBookActivity.class, shadowOf(drawer).getNextStartedActivity());
        book.findViewById(R.id.tv_take_pic).performClick();
        TakePhotoActivity camera = open(TakePhotoActivity.class, shadowOf(book).getNextStartedActivity());
        // The media read permissions are granted before the tap, so the tap starts an album pick.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        camera.findViewById(R.id.img_take_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getExternalCacheDir(), "question.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // Idling lets the picked picture load for cropping before confirm is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        camera.findViewById(R.id.img_crop_confirm).performClick();
        Intent search = shadowOf(camera).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), search.getComponent().getClassName());
        // The search page URL marks a photo search coming from source 1.
        assertTrue(search.getStringExtra("URL"), search.getStringExtra("URL").contains("takePhotoError.html?isPhotoSearch=1&sourceType=1"));
        assertTrue(camera.isFinishing());
    }

    /** A photo to print (print preview type 7), or a stroke order to print, reaches the preview page with its picture's base64 intact. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPhotoToPrintReachesThePreviewWithItsPicture() throws Exception {
        android.graphics.Bitmap noise = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        // A fixed seed makes the noise, and therefore the JPEG and its base64, the same on every
        // run.
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < 16 * 16; i++) {
            noise.setPixel(i % 16, i / 16, random.nextInt() | 0xff000000); // a small picture: its address stays in the URL
        }
        File photo = new File(app.getCacheDir(), "print.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            noise.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.pelbelor.xxxx.aphone.common.entity.PrintInfo info = new com.pelbelor.xxxx.aphone.common.entity.PrintInfo();
        info.sourceType = 7;
        info.picPath = photo.getPath();
        com.pelbelor.xxxx.aphone.common.util.WebPageLauncher.openPrintInfo(app, info);
        // getQueryParameter decodes the URL, so the base64 has to come back exactly as it was
        // built.
        String sent = android.net.Uri.parse(nextStarted(app).getStringExtra("URL")).getQueryParameter("base64");
        // The expected value comes from the same decode, compress and encode steps applied to the
        // file, so any change made on the way fails the test.
        assertEquals(com.pelbelor.courseware.util.PPTUtils.bitmapToBase64(com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil.compressBitmap(
                android.graphics.BitmapFactory.decodeFile(photo.getPath()))), sent);
        // "+", "/" and "=" have meanings in URLs, so they must be encoded to come back unchanged.
        com.pelbelor.xxxx.aphone.common.util.WebPageLauncher.openPrintBase64(app, "a+b/c=", "人");
        assertEquals("a+b/c=", android.net.Uri.parse(nextStarted(app).getStringExtra("URL")).getQueryParameter("base64"));
    }

    /**
     * A web page asks for a video: the recorder opens, records from the camera and stops, and the
     * confirmed recording is returned with its file's address.
     */
    @Test
    public void aPageAsksForAVideoAndGetsTheRecording() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn();
        CommonWebViewActivity.start(app, api.baseUrl() + "/work.html?t=1", true);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        java.lang.reflect.Field f = com.pelbelor.xxxx.aphone.ui.ProgressWebView.class.getDeclaredField("mJsObject");
        f.setAccessible(true);
        Object bridge = f.get(page.findViewById(R.id.web_view));
        java.lang.reflect.Method open = bridge.getClass().getMethod("openRecordVideo", int.class, String.class);
        open.setAccessible(true);
        // Arguments are 30 and the callback name. Idling runs what the bridge posted to the main
        // thread.
        open.invoke(bridge, 30, "onRecorded");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult record = shadowOf(page).getNextStartedActivityForResult();
        Mp4RecordActivity recorder = open(Mp4RecordActivity.class, record.intent);
        recorder.findViewById(R.id.bt_start_stop).performClick();
        // While recording, the button is labelled stop.
        assertEquals("停止", text(recorder, R.id.bt_start_stop));
        recorder.findViewById(R.id.bt_start_stop).performClick();
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.bt_confirm).getVisibility());
        recorder.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Mp4RecordActivity.RESULT_CODE, shadowOf(recorder).getResultCode());
        // The result data is the recording file's URI, which ends in .mp4.
        assertTrue(shadowOf(recorder).getResultIntent().getData().getPath().endsWith(".mp4"));
        assertTrue(recorder.isFinishing());
    }

    /** A second recording is stopped at the size limit too, as the first one is. */
    @Test
    public void aSecondRecordingStopsAtTheSizeLimit() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4RecordActivity.start(page, 0, 1, 5);
        Mp4RecordActivity recorder = open(Mp4RecordActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
        // The private videoRecorder field gives the output file that the loop enlarges.
        com.pelbelor.xxxx.aphone.util.video.VideoRecorder camera =
                org.robolectric.util.ReflectionHelpers.getField(recorder, "videoRecorder");
        for (int take = 1; take <= 2; take++) {
            recorder.findViewById(R.id.bt_start_stop).performClick();
            assertEquals("停止", text(recorder, R.id.bt_start_stop));
            // The recording grows past the 1 KB limit; the next tick of the timer stops it.
            Files.write(camera.getOutputFile().toPath(), new byte[4096]);
            // 250 ms of looper time lets the size timer tick once and stop the take.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            assertEquals("take " + take, "开始", text(recorder, R.id.bt_start_stop));
            // Re-recording resets the screen before the second take, which must stop the same way.
            recorder.findViewById(R.id.bt_re_record).performClick();
        }
    }

    /** A take made after the recorder came back from the background and then left with back is not kept. */
    @Test
    public void aTakeLeftAfterTheRecorderCameBackFromTheBackgroundIsDiscarded() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, android.media.CamcorderProfile.QUALITY_HIGH,
                org.robolectric.shadows.ShadowCamcorderProfile.createProfile(0, 1, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4RecordActivity.start(page, 0, 0, 5);
        ActivityController<Mp4RecordActivity> screen = Robolectric.buildActivity(Mp4RecordActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup();
        Mp4RecordActivity recorder = screen.get();
        android.view.SurfaceView preview = recorder.findViewById(R.id.main_surface_view);
        // The callbacks are run by hand because Robolectric creates no surface for the preview.
        for (android.view.SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder()); // the device's preview surface is there
        }
        // Saving state and restarting takes the recorder through the lifecycle it goes through
        // when sent to the background and brought back.
        screen.pause().stop().saveInstanceState(new android.os.Bundle()).restart().start().resume(); // home, then back to the app
        recorder.findViewById(R.id.bt_start_stop).performClick();
        File take = org.robolectric.util.ReflectionHelpers.<com.pelbelor.xxxx.aphone.util.video.VideoRecorder>getField(recorder, "videoRecorder").getOutputFile();
        // The take gets content, so only the discard can remove it.
        Files.write(take.toPath(), new byte[4096]);
        recorder.findViewById(R.id.bt_start_stop).performClick();
        recorder.findViewById(R.id.tv_back).performClick();
        screen.pause().stop().destroy();
        // Leaving with back and destroying the screen must delete the take.
        assertFalse(take.exists());
    }

    /**
     * A dubbing opened with its material downloads the video, the audio and the subtitles, lists
     * the sentences with the preview button below them, and the dubbing service it binds decodes
     * the background audio for the mix (the decoder is Robolectric's, passing the samples through).
     */
    @Test
    public void aDubbingListsItsSentencesAndDecodesTheBackgroundAudio() throws Exception {
        api.serve("dub/v.mp4", new byte[]{1});
        api.serve("dub/a.mp3", new byte[]{1, 2, 3, 4});
        // One subtitle cue with an English line and a Chinese line. Hello must appear in the
        // sentence list.
        api.serve("dub/s.srt", "1\n00:00:01,000 --> 00:00:02,000\nHello\n你好\n\n");
        MaterialEntity m = new MaterialEntity();
        m.material_id = 91;
        m.audio_id = 92;
        m.video_id = 93;
        m.audio_url = api.baseUrl() + "/dub/a.mp3";
        m.video_url = api.baseUrl() + "/dub/v.mp4";
        m.srt_url = api.baseUrl() + "/dub/s.srt";
        CourseResourceEntity res = new CourseResourceEntity();
        res.lock = 1;
        res.content = new java.util.ArrayList<>(java.util.Collections.singletonList(m));
        // The background audio is looked for at the path derived from audio id 92.
        String audio = com.pelbelor.xxxx.aphone.data.AppConfig.getAudioFilePath(92);
        // One mpeg audio track of 3200 bytes is registered at that path, and the decoder copies
        // each input into its output.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(DataSource.toDataSource(audio),
                android.media.MediaFormat.createAudioFormat("audio/mpeg", 16000, 1), new byte[3200]);
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("audio/mpeg", new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(3200, 3200, (in, out) -> out.put(in)));
        // Registers the dubbing service's binder, so the screen's bind connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, com.pelbelor.xxxx.aphone.service.DubbingService.class),
                Robolectric.buildService(com.pelbelor.xxxx.aphone.service.DubbingService.class).create().get().onBind(null));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity.start(host, res);
        Activity dub = open(com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity.class, shadowOf(host).getNextStartedActivity());
        // The decoded background is written to dubbing/91/92ing.pcm, next to the audio folder:
        // material 91, audio 92.
        File pcm = new File(new File(audio).getParentFile().getParentFile(), "dubbing/91/92ing.pcm");
        await(() -> pcm.length() > 0 && dub.findViewById(R.id.bt_preview) != null);
        RecyclerView sentences = dub.findViewById(R.id.recyclerView);
        await(() -> texts(sentences).contains("Hello"));
    }

    /**
     * A dubbing whose background audio cannot be decoded (no audio track) says its mix failed when
     * the mix is asked for with a downloaded recording waiting, instead of waiting for ever.
     */
    @Test
    public void aDubbingWhoseBackgroundCannotBeDecodedReportsItsMixFailed() throws Exception {
        api.serve("dub/r.mp3", new byte[]{1, 2});
        com.pelbelor.xxxx.aphone.service.DubbingBinder binder = (com.pelbelor.xxxx.aphone.service.DubbingBinder)
                Robolectric.buildService(com.pelbelor.xxxx.aphone.service.DubbingService.class).create().get().onBind(null);
        // bg.mp3 was never written and has no registered track, so decoding it fails.
        binder.prepareDubbing(new File(api.data(), "bg.mp3").getPath(), 96);
        // One recording task, downloaded from the served dub/r.mp3.
        binder.enqueueRecording(new com.pelbelor.xxxx.aphone.english.entity.dubbing.DubTaskEntity(new File(api.data(), "r.mp3").getPath(),
                new File(api.data(), "r.pcm").getPath(), 0, 1000, api.baseUrl() + "/dub/r.mp3"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The first segment's tasks drain. The zero segment being empty then shows the recording
        // was downloaded.
        await(() -> !binder.hasSegment1Tasks());
        assertTrue(!binder.hasSegment0Tasks()); // the recording downloaded
        // A one-element array, so the anonymous callback can set the flag from inside.
        boolean[] failed = {false};
        binder.startMixing("v.mp4", "out.mp4", "out.m4a", new com.pelbelor.xxxx.aphone.service.DubbingBinder.DubbingCallback() {
            @Override
            public void onEncodeSuccess() {
            }

            @Override
            public void onEncodeError() {
                failed[0] = true;
            }
        });
        // The mix reports onEncodeError instead of waiting for ever.
        await(() -> failed[0]);
    }
}
