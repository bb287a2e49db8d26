/*
 * Drives ReadBookCampaignActivity through JumpHelper on JSON served by ApiStandIn. It checks the
 * pages, the audio segment bar, chapter moves, the listen-and-speak recording controls and a
 * server error toast. Each test registers its responses, opens the screen with openListening, and
 * then waits with await or idles the main looper before reading views. Request bodies the app
 * posted are read back from files under api.data() to check what the screen asked for.
 */
package com.pelbelor.xxxx.aphone.english;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static apistub.ApiStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookCampaignActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.util.JumpHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.viewpager.widget.ViewPager;
import apistub.ApiStandIn;
import zhl.common.base.BaseActivity;

/** The English course jobs on data the API stand-in serves: the coaching book's listening. */
@RunWith(RobolectricTestRunner.class)
public class EnglishCourseJobsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own ApiStandIn with its
     * own served responses.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wraps data in the success envelope under the file name opPath.json; for example,
     * serve("a.b", "[]") serves a.b.json as {"result":true,"code":0,"msg":"","data":[]}.
     */
    private void serve(String opPath, String data) throws Exception {
        api.serve(opPath + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** Opens the listening through the jump that a book page or the home makes (the download service bound as on a device). */
    private ReadBookCampaignActivity openListening(int opType, long sourceId, int listenSpeak) throws Exception {
        // The download service is set up and its binder registered for its component, so the
        // activity's bindService call to the downloader connects inside the test process.
        FileDownloadService.SeparateProcessService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // A BaseActivity hosts the jump, so the intent it starts can be read back with nextStarted
        // and replayed into the real activity.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JumpOpEntity op = new JumpOpEntity();
        op.op_type = opType;
        op.source_id = sourceId;
        op.grade_id = 3;
        op.volume_id = 1;
        // Setting this to 1 turns on the listen-and-speak controls checked in the second test.
        op.if_listen_speak_exercise = listenSpeak;
        JumpHelper.jumpByOpType(host, op, false);
        return Robolectric.buildActivity(ReadBookCampaignActivity.class, nextStarted(host)).setup().get();
    }

    @Test
    public void aCoachingBooksListeningShowsTheServedPagesWithTheirSegmentsAndStepsThroughChapters() throws Exception {
        // Two chapters, both with questions; from the second, the next-chapter button has nowhere
        // to go.
        serve("resource.book.getbookcatalogbybookid", "[{\"id\":11,\"content\":\"Unit 1\",\"has_questions\":1},{\"id\":12,\"content\":\"Unit 2\",\"has_questions\":1}]");
        // Page 1-A's audio has two sub-questions spanning 5–9 s and 10–15 s, and its image and
        // audio URLs point at the rule's own base URL; page 1-B has neither.
        serve("resource.book.getbookpageimgquestionsbycatalog", "[{\"id\":21,\"code\":\"1-A\",\"image_url\":\"" + api.baseUrl() + "/p.png\",\"audio_url\":\"" + api.baseUrl()
                + "/q.mp3\",\"sub_questions\":[{\"id\":1,\"audio_begin\":5,\"audio_end\":9},{\"id\":2,\"audio_begin\":10,\"audio_end\":15}]},{\"id\":22,\"code\":\"1-B\",\"image_url\":\"\"}]");
        // 64 zero bytes give the audio URL something to download.
        api.serve("q.mp3", new byte[64]);
        ReadBookCampaignActivity listen = openListening(126, 40, 0);
        ViewPager pages = listen.findViewById(R.id.vp_container);
        // The catalog and page requests finish asynchronously, so the adapter is polled until it
        // appears with both pages.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("1-B", pages.getAdapter().getPageTitle(1));
        ViewGroup segments = listen.findViewById(R.id.ll_audio_bts);
        // Idling runs the posted work that fills the segment bar before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, segments.getChildCount()); // whole play, the silence before 5 s, two questions
        assertTrue(segments.getChildAt(3).getLayoutParams().width > 0); // the bar's width is shared out
        // The response is replaced before the chapter change, so the next page request returns
        // Unit 2's single page, which has no sub_questions.
        serve("resource.book.getbookpageimgquestionsbycatalog", "[{\"id\":23,\"code\":\"2-A\",\"image_url\":\"\",\"if_split_audio\":1}]");
        listen.findViewById(R.id.iv_directory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The directory is the latest dialog shown; its adapter builds row 1 on request, so
        // chapter_ll can be clicked without a layout pass.
        ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.tlv);
        View second = units.getAdapter().getView(1, null, units);
        assertTrue(texts(second).contains("Unit 2"));
        second.findViewById(R.id.chapter_ll).performClick();
        await(() -> pages.getAdapter().getCount() == 1 && "2-A".equals(pages.getAdapter().getPageTitle(0)));
        assertEquals(2, segments.getChildCount()); // unsplit audio plays as one segment
        // Unit 2 is the last chapter, so the next-page button gives a toast instead of loading.
        listen.findViewById(R.id.iv_downpage).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // Butter Knife takes the next click once the frame has run
        assertEquals("没有下一个章节了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListenAndSpeakBookAsksForARecordingThatEndsAtTheEvaluationStandIn() throws Exception {
        serve("resource.book.getbookcatalogbybookid", "[{\"id\":11,\"content\":\"Unit 1\",\"has_questions\":1}]");
        serve("resource.book.getbookpageimgquestionsbycatalog", "[{\"id\":21,\"code\":\"1-A\",\"image_url\":\"\",\"audio_url\":\"\"}]");
        ReadBookCampaignActivity listen = openListening(126, 40, 1);
        ViewPager pages = listen.findViewById(R.id.vp_container);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The .1 suffix marks the first posted page request, the one made on opening; its body
        // must ask for type 2 in listen-and-speak mode.
        String asked = new String(Files.readAllBytes(new File(api.data(), "posted/resource/resource.book.getbookpageimgquestionsbycatalog.1.body").toPath()), StandardCharsets.UTF_8);
        assertTrue(asked, asked.contains("\"type\":2"));
        assertEquals(View.VISIBLE, listen.findViewById(R.id.ll_ls_control).getVisibility());
        assertEquals(View.GONE, listen.findViewById(R.id.cv_listen_bar).getVisibility());
        assertTrue(!listen.findViewById(R.id.rl_share).isClickable()); // nothing recorded to share yet
        // The permission is granted before the click so the recording path runs.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = listen.findViewById(R.id.ll_record_production);
        record.performClick();
        // Moves the main looper's clock 400 ms so the work delayed after the click runs before
        // polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The evaluation stand-in ends the take with an error: no result, the record button is back.
        await(() -> record.getVisibility() == View.VISIBLE && listen.findViewById(R.id.ll_record_result).getVisibility() == View.GONE);
        // After the failed take there is still nothing to share.
        assertTrue(!listen.findViewById(R.id.rl_share).isClickable());
    }

    @Test
    public void theHomesListeningShowsTheServersErrorAndSkipsAChapterWithoutQuestions() throws Exception {
        serve("resource.book.getsimplebookinfo", "{\"id\":40}");
        // A failed envelope with result false and a msg; the screen must show that msg as a toast.
        api.serve("resource.book.getbookcatalogbybookid.json", "{\"result\":false,\"code\":1,\"msg\":\"目录还没准备好\",\"data\":null}");
        openListening(125, 1, 0);
        await(() -> "目录还没准备好".equals(ShadowToast.getTextOfLatestToast()));

        serve("resource.book.getbookcatalogbybookid", "[{\"id\":11,\"content\":\"Unit 1\",\"has_questions\":0},{\"id\":12,\"content\":\"Unit 2\",\"has_questions\":1}]");
        serve("resource.book.getbookpageimgquestionsbycatalog", "[{\"id\":23,\"code\":\"2-A\",\"image_url\":\"\"}]");
        // Reopened on new data where Unit 1 has has_questions 0, so the screen must pass over it
        // to Unit 2.
        ReadBookCampaignActivity listen = openListening(125, 1, 0);
        ViewPager pages = listen.findViewById(R.id.vp_container);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        // This is still call .1, because the failed opening stopped at the catalog and asked for
        // no page; catalog_id 12 shows Unit 1 was skipped.
        String asked = new String(Files.readAllBytes(new File(api.data(), "posted/resource/resource.book.getbookpageimgquestionsbycatalog.1.body").toPath()), StandardCharsets.UTF_8);
        assertTrue(asked, asked.contains("\"catalog_id\":12"));
    }
}
