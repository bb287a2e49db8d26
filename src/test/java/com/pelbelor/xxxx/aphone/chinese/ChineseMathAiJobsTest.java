/*
 * Drives the Chinese, maths and AI photo-check screens under Robolectric, each opened from the
 * intent its own start method or caller builds. The api rule answers each operation with the JSON
 * a test serves for it, and keeps uploads and posted request bodies as files under api.data(),
 * which the tests read back to check what a screen sent. Every test runs signed in through signIn,
 * builds screens with open, and moves from one screen to the next by taking the intent the
 * previous one started. pickPage and nextScreen carry the album path that the photo tests share,
 * and background work is awaited by polling or by idling the main looper.
 */
package com.pelbelor.xxxx.aphone.chinese;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseClassLearnActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseGardenActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.FamousReadingActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.MasterClassActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.math.activity.HomeworkResultActivity;
import com.pelbelor.xxxx.aphone.math.activity.MathPracticeMouthDetailActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleHomeActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AIHistoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiSearchQuesActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureExampleActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiUploadExampleActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiUploadActivity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import apistub.ApiStandIn;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;

/**
 * Chinese, maths and AI photo search jobs, each opened the way its caller opens it, with the
 * stand-in's data: the photo search (take, upload, result), reciting, the maths practice details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChineseMathAiJobsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /**
     * The Robolectric application is the context the start methods are given, so the intents they
     * launch are read back from it with nextStarted(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every screen opened later already has a token saved through
     * TokenManager, with a non-empty access token and a non-zero user id.
     */
    @Before
    public void signIn() {
        TokenEntity token = new TokenEntity();
        token.access_token = "tok";
        token.user_id = 3;
        TokenManager.getInstance(app).saveToken(token);
    }

    /**
     * Wraps data in the success envelope the screens expect. For example ok("{\"gold\":300}")
     * gives {"result":true,"code":0,"msg":"","data":{"gold":300}}. The refused answers in these
     * tests use the same shape with result false, code 1, a message and null data.
     */
    private static String ok(String data) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. When open
     * returns, the views exist and any request made during creation has already been issued.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes a page from the album on the photo screen in the given mode; returns the screen it opens. */
    private Intent pickPage(AiParaEntity mode) throws Exception {
        // The picked page is a real JPEG in the cache dir, so the screens that decode the picked
        // file get a readable 600x800 picture. 0xffffffff is opaque white.
        File photo = new File(app.getCacheDir(), "page.jpg");
        Bitmap page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        page.eraseColor(0xffffffff);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The screen is started from the application and then built from the intent that start
        // produced, so it receives exactly the extras its own start method puts in.
        AiTakePictureActivity.start(app, mode);
        AiTakePictureActivity take = open(AiTakePictureActivity.class, nextStarted(app));
        // The read permission is granted before the album tap. The test depends on that tap
        // starting a pick for result, which it reads on the next line.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        take.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(take).getNextStartedActivityForResult();
        // The gallery's answer is copied: RESULT_OK with the file's URI as the intent data.
        // receiveResult delivers it to the screen under the request code of the pick it started.
        shadowOf(take).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The screen started depends on the mode. Maths checking leads to AiUploadActivity and
        // photo search leads to AiSearchQuesActivity, as the callers assert.
        return nextScreen(take);
    }

    /** The next screen started, past the album's pick intent (which names no class). */
    private static Intent nextScreen(Activity from) throws Exception {
        Intent next;
        // The loop skips intents that name no component, such as the album pick. It stops at the
        // first intent that names a screen, so a caller always gets an explicit intent.
        do {
            next = nextStarted(from);
        } while (next.getComponent() == null);
        return next;
    }

    /**
     * A maths page picked on the photo screen is uploaded to object storage, submitted for
     * checking and polled until checked; the result screen asks for the checked record.
     */
    @Test
    public void aPhotoIsUploadedCheckedAndItsResultShown() throws Exception {
        // Answers the credentials request for the object storage. With these keys the upload goes
        // through and the file lands under api.data()/bos/v1/zhlai/auto-correct, which is counted
        // below.
        api.serve("baiduyun/baiduboskey/zhlai/bd", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        // record_id 9 links the submit answer to the record request checked at the end of the
        // test.
        api.serve("zxf.aicorrect.submitaiimage.json", ok("{\"record_id\":9}"));
        // One item is marked right (change_correct 1) and one wrong (0), both in a single
        // support_type 1 group.
        String matches = "[{\"support_type\":1,\"data\":["
                + "{\"option_id\":1,\"content\":\"1+1=2\",\"change_status\":1,\"change_correct\":1,\"bbox_4\":[0.1,0.1,0.4,0.2]},"
                + "{\"option_id\":2,\"content\":\"2+2=5\",\"change_status\":1,\"change_correct\":0,\"bbox_4\":[0.1,0.3,0.4,0.4]}]}]";
        // matches goes through Gson.toJson, which quotes and escapes it. match_result therefore
        // arrives as a string holding JSON, not as an array. ai_img_url points at page.jpg, which
        // is not served until the upload has stored the photo.
        api.serve("zxf.aicorrect.getairecordinfo.json", ok("{\"id\":9,\"match_status\":1,\"ai_img_url\":\""
                + api.baseUrl() + "/page.jpg\",\"match_result\":" + new Gson().toJson(matches) + "}"));
        Intent picked = pickPage(new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()));
        assertEquals(AiUploadActivity.class.getName(), picked.getComponent().getClassName());
        AiUploadActivity upload = open(AiUploadActivity.class, picked);
        // The upload screen uploads, submits and polls before it starts the result screen. By the
        // time nextScreen returns, the upload is expected to have stored exactly one object.
        Intent result = nextScreen(upload);
        assertEquals(AiResultActivity.class.getName(), result.getComponent().getClassName());
        File[] stored = new File(api.data(), "bos/v1/zhlai/auto-correct").listFiles();
        assertEquals(1, stored.length);
        // The stored object's bytes are served as page.jpg, so the result screen loads the same
        // picture that the upload sent.
        api.serve("page.jpg", java.nio.file.Files.readAllBytes(stored[0].toPath()));
        open(AiResultActivity.class, result);
        // Moves the main looper on by 600 ms, so the result screen's posted and delayed tasks run
        // before the request file is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The file for the second getairecordinfo request, because the first was sent by the
        // upload screen's poll. It must carry the record id 9 taken from the submit answer.
        File asked = new File(api.data(), "posted/edu/zxf.aicorrect.getairecordinfo.2.body");
        await(asked::isFile);
        assertTrue(new String(java.nio.file.Files.readAllBytes(asked.toPath()), "UTF-8").contains("\"record_id\":9"));
    }

    /**
     * The example: taking the example photo runs its check locally and opens the example's
     * result; a refused upload shows the server's message on the real upload screen.
     */
    @Test
    public void theExampleOpensItsResultAndARefusedUploadSaysWhy() throws Exception {
        // The maths mouth-write function id selects the maths checking path on the example and
        // photo screens alike.
        AiParaEntity maths = new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId());
        AiTakePictureExampleActivity.start(app, maths);
        AiTakePictureExampleActivity example = open(AiTakePictureExampleActivity.class, nextStarted(app));
        example.findViewById(R.id.iv_take_picture).performClick();
        Intent upload = nextScreen(example);
        assertEquals(AiUploadExampleActivity.class.getName(), upload.getComponent().getClassName());
        AiUploadExampleActivity uploading = open(AiUploadExampleActivity.class, upload);
        // Five seconds of looper time let the example upload screen finish its timed steps before
        // it starts its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(AiResultActivity.class.getName(), nextScreen(uploading).getComponent().getClassName());

        api.serve("baiduyun/baiduboskey/zhlai/bd", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        // A refused submit: result false, code 1, the server's message and null data. The toast
        // checked below must equal that message exactly.
        api.serve("zxf.aicorrect.submitaiimage.json", "{\"result\":false,\"code\":1,\"msg\":\"图片不清晰\",\"data\":null}");
        open(AiUploadActivity.class, pickPage(maths));
        // Polled, because the refusal only comes back after the upload and the submit have run.
        await(() -> "图片不清晰".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A check that the server refuses ends the scanning page on the timeout result, not on an endless scan. */
    @Test
    public void aRefusedCheckLeavesTheScanForTheResult() throws Exception {
        api.serve("baiduyun/baiduboskey/zhlai/bd", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        api.serve("zxf.aicorrect.submitaiimage.json", "{\"result\":false,\"code\":1,\"msg\":\"图片不清晰\",\"data\":null}");
        AiUploadActivity upload = open(AiUploadActivity.class, pickPage(new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId())));
        // On a refused check the upload screen still moves to the result screen, and it finishes
        // itself so that back does not return to the scan.
        assertEquals(AiResultActivity.class.getName(), nextScreen(upload).getComponent().getClassName());
        assertTrue(upload.isFinishing());
    }

    /**
     * Searching by photo: the picked page opens the crop screen; confirming the crop asks the
     * token service, and the recognition stand-in's error opens the search page with no text.
     */
    @Test
    public void aPhotoSearchCropsThePageAndOpensTheSearch() throws Exception {
        // The oauth token request is answered with an access token valid for 3600 s. No answer is
        // served for the recognition request that follows.
        api.serve("oauth/2.0/token", "{\"access_token\":\"t\",\"expires_in\":3600}");
        // The one-argument AiParaEntity carries only the function id and no subject, and it
        // selects the search path.
        Intent picked = pickPage(new AiParaEntity(AiFuncEnum.OCR_SEARCH_QUESTION.getAiFunId()));
        assertEquals(AiSearchQuesActivity.class.getName(), picked.getComponent().getClassName());
        AiSearchQuesActivity crop = open(AiSearchQuesActivity.class, picked);
        crop.findViewById(R.id.iv_crop_confirm).performClick();
        assertEquals(CommonWebViewActivity.class.getName(), nextScreen(crop).getComponent().getClassName());
        // The crop screen finishes once it has opened the search page, so back skips it.
        assertTrue(crop.isFinishing());
    }

    /**
     * History, opened from the photo screen, lists the pupil's checked photos by day; a photo
     * still being checked does not open, a checked one opens its result.
     */
    @Test
    public void historyListsThePhotosAndOpensACheckedOne() throws Exception {
        // Two history records: id 7 already checked (match_status 1) and id 8 still being checked
        // (0), added 100 s apart.
        api.serve("zxf.aicorrect.getaihistorylist.json", ok("[{\"id\":7,\"add_time\":1700000000,\"match_status\":1,\"ai_img_url\":\"" + api.baseUrl() + "/7.jpg\"},"
                + "{\"id\":8,\"add_time\":1700000100,\"match_status\":0,\"ai_img_url\":\"" + api.baseUrl() + "/8.jpg\"}]"));
        AiTakePictureActivity.start(app, new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()));
        AiTakePictureActivity take = open(AiTakePictureActivity.class, nextStarted(app));
        take.findViewById(R.id.tv_history).performClick();
        Intent history = nextStarted(take);
        assertEquals(AIHistoryActivity.class.getName(), history.getComponent().getClassName());
        AIHistoryActivity screen = open(AIHistoryActivity.class, history);
        // More than two items are awaited, because the adapter counts rows besides the two
        // records. The position search below works on data indices only.
        await(() -> screen.findViewById(R.id.rv_list_history) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_list_history)).getAdapter().getItemCount() > 2);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<AiInfoEntity, ?> rows = (BaseQuickAdapter<AiInfoEntity, ?>) ((RecyclerView) screen.findViewById(R.id.rv_list_history)).getAdapter();
        int checked = -1;
        int checking = -1;
        // Finds the data index of each record by id. The order the adapter puts them in is not
        // assumed.
        for (int i = 0; i < rows.getData().size(); i++) {
            AiInfoEntity row = rows.getData().get(i);
            if (row.id == 7) checked = i;
            if (row.id == 8) checking = i;
        }
        RecyclerView list = screen.findViewById(R.id.rv_list_history);
        // The list has no row views until it is measured and laid out. Without this step,
        // findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // BaseQuickAdapter puts header views before the data rows, so the adapter position is the
        // data index plus getHeaderLayoutCount().
        list.getLayoutManager().findViewByPosition(checking + rows.getHeaderLayoutCount()).performClick();
        assertEquals("正在批改中", ShadowToast.getTextOfLatestToast());
        list.getLayoutManager().findViewByPosition(checked + rows.getHeaderLayoutCount()).performClick();
        assertEquals(AiResultActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    private static ParagraphEntity paragraph(String text) {
        ParagraphEntity p = new ParagraphEntity();
        p.content = text;
        return p;
    }

    /**
     * Reciting an article: its home offers the whole text, going on opens the recite screen at
     * the first paragraph, next moves to the last one; finishing with nothing recorded asks for a
     * recording. An article without paragraphs closes with the code's own message.
     */
    @Test
    public void recitingShowsTheParagraphsInTurnAndAsksForARecording() throws Exception {
        CnContentResourceBean article = new CnContentResourceBean();
        article.title = "静夜思";
        // Copied into an ArrayList so it can be cleared later. The fixed-size list that
        // Arrays.asList returns throws on clear.
        article.paragraph_list = new ArrayList<>(Arrays.asList(paragraph("床前明月光，疑是地上霜。"), paragraph("举头望明月，低头思故乡。")));
        ReciteArticleHomeActivity.start(app, 2, article);
        ReciteArticleHomeActivity home = open(ReciteArticleHomeActivity.class, nextStarted(app));
        assertEquals("静夜思", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        home.findViewById(R.id.recite_go).performClick();
        Intent recite = nextStarted(home);
        assertEquals(ReciteArticleDetailActivity.class.getName(), recite.getComponent().getClassName());
        ReciteArticleDetailActivity screen = open(ReciteArticleDetailActivity.class, recite);
        TextView text = screen.findViewById(R.id.tv_context);
        TextView next = screen.findViewById(R.id.tv_next_sentence);
        // The recite screen starts on the first of the two paragraphs.
        assertTrue(text.getText().toString().contains("床前明月光"));
        next.performClick();
        assertTrue(text.getText().toString().contains("举头望明月"));
        // With two paragraphs, one tap of next reaches the last one, and the button's label turns
        // to the finish text.
        assertEquals("完成", next.getText().toString());
        // Runs the tasks posted by the first tap before the second tap, so the screen's state has
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        // Tapping finish with nothing recorded does not submit. It only shows the prompt to record
        // first.
        assertEquals("请先录音再提交", ShadowToast.getTextOfLatestToast());

        // The same article is started again with an empty list. The home screen finishes during
        // setup and shows its own message.
        article.paragraph_list.clear();
        ReciteArticleHomeActivity.start(app, 2, article);
        assertTrue(open(ReciteArticleHomeActivity.class, nextStarted(app)).isFinishing());
        assertEquals("资源正在准备中", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The recite result asks for the submitted result and shows its score (the server's is a
     * hundred times larger) and time; an error answer offers a retry.
     */
    @Test
    public void aReciteResultShowsTheScoreOrTheError() throws Exception {
        // score 9250 is shown as "92": 9250 / 100 = 92.5, and the fraction is dropped.
        // audio_span_time is the time given with it.
        api.serve("course.inner.getusersharecnsentenceresult.json",
                ok("{\"title\":\"静夜思\",\"score\":9250,\"audio_span_time\":75}"));
        ReciteArticleResultActivity.start(app, 2, 5, "", "", "", 1, 2);
        ReciteArticleResultActivity result = open(ReciteArticleResultActivity.class, nextStarted(app));
        TextView score = result.findViewById(R.id.tv_score);
        // Polled, because the result request is answered off the main thread.
        await(() -> "92".equals(score.getText().toString()));
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_agree).getVisibility());
        assertTrue(texts(result.getWindow().getDecorView()).contains("静夜思"));

        // Serving "500" under the operation's .status name makes that operation fail with HTTP
        // 500. The empty body is never read as a result.
        api.serve("course.inner.getusersharecnsentenceresult.json", "{}");
        api.serve("course.inner.getusersharecnsentenceresult.status", "500");
        ReciteArticleResultActivity.start(app, 2, 6, "", "", "", 1, 2);
        ReciteArticleResultActivity failed = open(ReciteArticleResultActivity.class, nextStarted(app));
        View retry = failed.findViewById(R.id.tv_retry);
        // isShown is true only when the retry view and all of its ancestors are visible.
        await(() -> retry.isShown());
        assertEquals(View.GONE, failed.findViewById(R.id.ll_loading).getVisibility());
    }

    /**
     * A mental-arithmetic practice shows the served questions one by one; a wrong answer keeps
     * the question, a right one moves on; after the last the result (both right) is submitted.
     */
    @Test
    public void aMentalArithmeticPracticeChecksAnswersAndSubmits() throws Exception {
        // Both questions get the same empty z1–z5 and u1–u4 keys. Only x differs, holding the
        // answer: 10 for 9+1 and 7 for 3+4.
        String blanks = "\"z1\":\"\",\"z2\":\"\",\"z3\":\"\",\"z4\":\"\",\"z5\":\"\",\"u1\":\"\",\"u2\":\"\",\"u3\":\"\",\"u4\":\"\",";
        // catalog_id 11 matches the id the practice is started with, and record_id 4 must come
        // back in the submit body.
        api.serve("math.calculation.mathcalculation.getquestionsbycatalog.json", ok("{\"catalog_id\":11,\"record_id\":4,"
                + "\"catalog_name\":\"凑十法\",\"questions\":[{\"id\":1,\"content\":\"9+1=x\",\"params\":{" + blanks + "\"x\":\"10\"}},"
                + "{\"id\":2,\"content\":\"3+4=x\",\"params\":{" + blanks + "\"x\":\"7\"}}]}"));
        api.serve("math.calculation.mathcalculation.submitpracticegoldresult.json", ok("{\"gold\":300}"));
        MathPracticeMouthDetailActivity.start(app, 11, true);
        MathPracticeMouthDetailActivity practice = open(MathPracticeMouthDetailActivity.class, nextStarted(app));
        File asked = new File(api.data(), "posted/math/math.calculation.mathcalculation.getquestionsbycatalog.1.body");
        // The questions request is awaited first. The 2 s of looper time that follow let the
        // served questions reach the screen.
        await(asked::isFile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // First question 9+1: typing 1 then 0 gives 10, which is right, so the practice moves on.
        answer(practice, R.id.bt_key_1, R.id.bt_key_0);
        // Second question 3+4: 5 is wrong, so the same question stays.
        answer(practice, R.id.bt_key_5);
        // Clean empties the wrong entry and 7 answers correctly. That was the last question, so
        // the result is submitted with correct_cnt 2: the wrong attempt does not lower the count.
        answer(practice, R.id.bt_key_clean, R.id.bt_key_7);
        File submitted = new File(api.data(), "posted/math/math.calculation.mathcalculation.submitpracticegoldresult.1.body");
        await(submitted::isFile);
        String body = new String(java.nio.file.Files.readAllBytes(submitted.toPath()), "UTF-8");
        // The body is passed as the assertion message, so a failure shows what was actually
        // posted.
        assertTrue(body, body.contains("\"correct_cnt\":2") && body.contains("\"record_id\":4"));
    }

    private static void answer(Activity practice, int... keys) throws InterruptedException {
        Thread.sleep(1100); // the confirm key takes one press a second
        // Each key press gets 600 ms of looper time, so its effect on the entry is shown before
        // the next key.
        for (int key : keys) {
            practice.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        // After confirm, 2 s of looper time let the answer be checked and the next question, or
        // the submit, follow.
        practice.findViewById(R.id.bt_key_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The homework result shows the score and the gold it was started with (both a hundred times
     * larger); rest goes back to the home screen.
     */
    @Test
    public void aHomeworkResultShowsScoreAndGoldAndGoesHome() throws Exception {
        // A plain Activity is the caller, so the intent that HomeworkResultActivity.start launches
        // can be read from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // 8550 is shown as "85分" (8550 / 100 = 85.5, fraction dropped). Gold 250 is shown as "+2"
        // (250 / 100 = 2.5, fraction dropped).
        HomeworkResultActivity.start(host, "口算第一课", 8550, 250);
        HomeworkResultActivity result = open(HomeworkResultActivity.class, nextStarted(host));
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("口算第一课") && shown.contains("85分") && shown.contains("+2"));
        result.findViewById(R.id.btn_rest).performClick();
        // Rest starts the home screen.
        assertEquals(FrameHomeActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }

    /**
     * A class's garden reading (opened with its section id) lists the served pictures, each as
     * wide as the screen allows at its own aspect ratio; a server error is shown as a message.
     */
    @Test
    public void theGardenListsItsPicturesOrShowsTheError() throws Exception {
        // Two pictures, 500x300 and 400x400. The first one's height must come out at 3/5 of its
        // width.
        api.serve("cn.book.getcngarden.json", ok("[{\"image_url\":\"" + api.baseUrl() + "/g1.png\",\"width\":500,\"height\":300},"
                + "{\"image_url\":\"" + api.baseUrl() + "/g2.png\",\"width\":400,\"height\":400}]"));
        // extra_tag_first carries the section id 12, and the same intent is reused for the error
        // case.
        Intent intent = new Intent(app, ChineseGardenActivity.class).putExtra("extra_tag_first", 12);
        ChineseGardenActivity garden = open(ChineseGardenActivity.class, intent);
        RecyclerView list = garden.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_cn_garden_content);
        // Height = width * 300 / 500. A width of 1000 gives 600. The tolerance of 1 allows for
        // integer rounding.
        assertEquals(first.getLayoutParams().width * 3 / 5, first.getLayoutParams().height, 1);

        api.serve("cn.book.getcngarden.status", "500");
        // Clearing the toasts first stops a toast from the first screen from satisfying the wait.
        ShadowToast.reset();
        open(ChineseGardenActivity.class, intent);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("500"));
    }

    /**
     * Famous reading asks for the study log, then the units of the pupil's Chinese book, and
     * lists each unit with its lessons and counts them; a refused answer shows the server's
     * message.
     */
    @Test
    public void famousReadingListsTheUnitsOrShowsTheRefusal() throws Exception {
        api.serve("cn.book.getcatalogstudylog.json", ok("{}"));
        // Catalogue 1 is a unit (parent 0), and 11 and 12 are its two lessons. The count awaited
        // below is 2, the lessons only: not read_num 5 and not the three catalogue entries.
        api.serve("course.study.getcoursebytype.json", ok("[{\"read_num\":5,\"course_catalog_list\":["
                + "{\"catalog_id\":1,\"parent_catalog_id\":0,\"catalog_zh_text\":\"第一单元\",\"word_list\":[]},"
                + "{\"catalog_id\":11,\"parent_catalog_id\":1,\"sort\":1,\"catalog_zh_text\":\"静夜思\",\"word_list\":[]},"
                + "{\"catalog_id\":12,\"parent_catalog_id\":1,\"sort\":2,\"catalog_zh_text\":\"春晓\",\"word_list\":[]}]}]"));
        FamousReadingActivity.start(app, FamousReadingActivity.TYPE_FAMOUS);
        FamousReadingActivity reading = open(FamousReadingActivity.class, nextStarted(app));
        TextView count = reading.findViewById(R.id.tv_resource_account);
        await(() -> "共2个视频".equals(count.getText().toString()));
        RecyclerView list = reading.findViewById(R.id.recyclerView);
        // At least the unit row and its two lesson rows.
        assertTrue(list.getAdapter().getItemCount() >= 3);

        // Only the study-log request is refused. That refusal alone is enough for the screen to
        // show the server's message.
        api.serve("cn.book.getcatalogstudylog.json", "{\"result\":false,\"code\":1,\"msg\":\"教材未开通\",\"data\":null}");
        FamousReadingActivity.start(app, FamousReadingActivity.TYPE_FAMOUS);
        open(FamousReadingActivity.class, nextStarted(app));
        await(() -> "教材未开通".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Class reading (opened by a jump with the lesson's id) shows the served lesson's name and
     * number; a refused answer shows the server's message.
     */
    @Test
    public void classReadingShowsTheLessonOrTheRefusal() throws Exception {
        String sound = api.baseUrl() + "/read.mp3";
        // Registers the recording with Robolectric's media player: 5000 ms long with no
        // preparation delay, so the screen's player can prepare the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // se_num 3 and se_name form the title "第3课  静夜思", which has two spaces before the name.
        api.serve("cn.book.getcnread.json", ok("{\"se_id\":\"11\",\"se_name\":\"静夜思\",\"se_num\":3,"
                + "\"audio_url\":\"" + sound + "\",\"image_list\":[]}"));
        ChineseClassLearnActivity.start(app, 11);
        ChineseClassLearnActivity learn = open(ChineseClassLearnActivity.class, nextStarted(app));
        TextView name = learn.findViewById(R.id.tv_chinese_class_name);
        await(() -> "第3课  静夜思".equals(name.getText().toString()));

        api.serve("cn.book.getcnread.json", "{\"result\":false,\"code\":1,\"msg\":\"课文不存在\",\"data\":null}");
        // A different lesson id, whose request is refused with the server's message.
        ChineseClassLearnActivity.start(app, 12);
        open(ChineseClassLearnActivity.class, nextStarted(app));
        await(() -> "课文不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A lesson served with its recording but without an image list still opens and shows its name. */
    @Test
    public void classReadingOfALessonWithoutImagesShowsTheLesson() throws Exception {
        String sound = api.baseUrl() + "/read.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The answer has no image_list key at all, not even an empty list.
        api.serve("cn.book.getcnread.json", ok("{\"se_id\":\"13\",\"se_name\":\"春晓\",\"se_num\":4,\"audio_url\":\"" + sound + "\"}"));
        ChineseClassLearnActivity.start(app, 13);
        ChineseClassLearnActivity learn = open(ChineseClassLearnActivity.class, nextStarted(app));
        TextView name = learn.findViewById(R.id.tv_chinese_class_name);
        await(() -> "第4课  春晓".equals(name.getText().toString()));
    }

    /** The master class lists its four units under a header. */
    @Test
    public void theMasterClassListsItsUnits() {
        MasterClassActivity master = open(MasterClassActivity.class, new Intent(app, MasterClassActivity.class));
        RecyclerView list = master.findViewById(R.id.recyclerView);
        // One header row plus four unit rows, and nothing is served for this screen.
        assertEquals(1 + 4, list.getAdapter().getItemCount());
    }
}
