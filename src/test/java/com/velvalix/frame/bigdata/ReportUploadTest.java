package com.velvalix.frame.bigdata;

import static apistub.ApiStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvalix.frame.bigdata.db.ReportDatabase;
import com.velvalix.frame.bigdata.net.NetConfig;
import com.velvalix.frame.bigdata.net.UploadTask;
import com.velvalix.frame.bigdata.ums.ReportConfig;
import com.velvalix.frame.bigdata.ums.ReportMessage;
import com.velvalix.frame.bigdata.ums.UmsAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apistub.ApiStandIn;

/** The point-reading frame's report upload: stored records go to the collector in batches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportUploadTest {
    /**
     * setUp both serves this path and builds the upload URL from it, so the two must stay equal.
     */
    private static final String COLLECT = "data_collect/collect/service/url.json";

    @Rule
    public ApiStandIn api = new ApiStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        api.serve(COLLECT, "{}");
        app = RuntimeEnvironment.getApplication();
        NetConfig.getInstance().setBaseUrl(api.baseUrl() + "/" + COLLECT);
        // With two records per batch, five records go as 2 + 2 + 1, which is why three posts are
        // expected.
        ReportConfig.getInstance(app).setBatchCount(2);
        // The store is a process-wide singleton: start each test empty.
        ReportDatabase.getInstance(app).deleteUpTo(Long.MAX_VALUE);
        // Inserted in order for i = 0..4, giving sys codes dd100000 to dd100004, so the first
        // batch body should hold the first two.
        for (int i = 0; i < 5; i++) {
            ReportMessage message = new ReportMessage(app);
            message.setSysCode("dd10000" + i);
            ReportDatabase.getInstance(app).insert(message);
        }
    }

    @After
    public void tearDown() {
        NetConfig.getInstance().setBaseUrl(null);
    }

    @Test
    public void recordsGoInBatchesAndLeaveTheStore() throws Exception {
        int sent = new UploadTask(app, null).uploadAll();

        assertEquals(5, sent);
        assertEquals(3, api.server().getPostCount());
        assertEquals(0, ReportDatabase.getInstance(app).count());
        String first = new String(Files.readAllBytes(new File(api.data(), "posted/data_collect/collect/service/url.json/_.1.body").toPath()),
                StandardCharsets.UTF_8);
        String[] records = first.split(java.util.regex.Pattern.quote(UmsAgent.LINE_BREAK));
        assertEquals(2, records.length);
        assertTrue(records[0].contains("~dd100000~"));
        assertTrue(records[1].contains("~dd100001~"));
    }

    @Test
    public void aRefusedBatchStaysForTheNextRun() throws Exception {
        // A 500 status makes the first batch fail. Only that one post is made, nothing is counted
        // as sent and all five records remain.
        api.serve("data_collect/collect/service/url.status", "500");

        int sent = new UploadTask(app, null).uploadAll();

        assertEquals(0, sent);
        assertEquals(1, api.server().getPostCount());
        assertEquals(5, ReportDatabase.getInstance(app).count());
    }

    /** A system event (as a refused request reports it) keeps the user in the record's user slot. */
    @Test
    public void aSystemEventKeepsItsUserInTheUserSlot() throws Exception {
        api.serve("data_collect/collect/service/url.status", "500");
        // Empties the store so the only record read back is the event sent below.
        ReportDatabase.getInstance(app).deleteUpTo(Long.MAX_VALUE);
        UmsAgent.init(app, "ak", "", "", false);

        UmsAgent.onSystemEvent("sys_request", "u1", "5", "type_request", "d1", "d2", "detail", "e1", "m1");

        await(() -> ReportDatabase.getInstance(app).count() > 0);
        String record = ReportDatabase.getInstance(app).query(1).get(0).message;
        // Fields are joined with "~", and the user u1 is expected as the last one.
        assertTrue(record, record.endsWith("~u1"));
    }
}
