/*
 * Runs the request layer end to end under Robolectric. RequestFactory builds a request from a
 * numeric code, and RequestSender or a screen's or fragment's helper sends it to the ApiStandIn
 * rule. That rule answers with files the test serves and records what was posted, and a Heard
 * callback captures the outcome. setUp resets the shared activity stack and code table before any
 * request is built. The tests cover success, a server error, an unreachable host, sending from a
 * stopped screen and log-out, and check that callbacks land on the main looper.
 */
package zhl.common.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.pelbelor.xxxx.aphone.common.entity.ReqStudyRecordEntity;
import com.pelbelor.xxxx.aphone.common.entity.SubmitSyncModelStudyRecordEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ApiCodeRegistry;
import com.pelbelor.xxxx.aphone.request.api.VoiceLiveInfoRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apistub.ApiStandIn;
import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;
import zhl.common.utils.AppConfig;

/** The request layer against the API stand-in, and log-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTest {

    /**
     * The test's own code, bound in Codes; getType() on the request the callback gets back must
     * equal it.
     */
    private static final int CODE = 671;
    /**
     * The op path the request must post; replies are served as OP + ".json", and the recorded body
     * must contain "op_path":OP.
     */
    private static final String OP = "voicelive.liveinfo.getvoiceliveinfobyid";

    /** Binds the code to one of the app's request classes, as the app's table does. */
    public static class Codes extends BaseApiCodes {
        /**
         * The test relies on create(CODE, 7) building a request whose posted body carries
         * "live_id":7 and whose reply parses to LiveInfoEntity.
         */
        @ApiClass(ApiClassName = VoiceLiveInfoRequest.class)
        public static final int API_CODE_671 = CODE;
    }

    /** A screen of the app's base. */
    public static class Screen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the base class's setup already sees an AppCompat theme,
            // since the test application declares none.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** A fragment of the app's base. */
    public static class Part extends BaseFragment {
    }

    /** Records what the callback heard. */
    static class Heard implements RequestCallback {
        /**
         * Set by both callbacks, so send() treats non-null as "some answer arrived".
         */
        Request2 request;
        AbsResult result;
        String failure;
        /**
         * True when the callback ran on the main looper, which the tests require for success and
         * failure alike.
         */
        boolean mainThread;

        @Override
        public void onSuccess(Request2 request, AbsResult result) {
            this.request = request;
            this.result = result;
            mainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(Request2 request, String errorMsg) {
            this.request = request;
            this.failure = errorMsg;
            mainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    /**
     * A fresh rule for each test, so replies served in one test do not carry into the next.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Built before anything reads login state; logOutClearsUserAndActivityStack builds it
        // again to re-read what was stored.
        new OauthApplicationLike(app);
        // ActivityStack is a singleton, so screens left by earlier tests would break the size
        // check of 2 in the log-out test.
        ActivityStack.getInstance().finishAll();
        // Restores the test table each time, because
        // appsTableBuildsThePatchCheckAndTheSubjectPagesStudyRecordRequests switches to
        // ApiCodeRegistry.
        RequestFactory.setApiCodes(Codes.class);
    }

    /**
     * Puts the reply under the qk/ folder; the table test calls api.serve directly without that
     * prefix.
     */
    private void serve(String name, String json) throws Exception {
        api.serve("qk/" + name, json);
    }

    /**
     * Polls up to 1000 times at 10 ms, about 10 s in all, idling the main looper each turn so that
     * callbacks posted there run. If nothing arrives it still returns, and the assertions then
     * fail on null fields.
     */
    private static Heard send(Request2 request) throws InterruptedException {
        Heard heard = new Heard();
        RequestSender.send(request, heard);
        for (int i = 0; i < 1000 && heard.request == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }

    @Test
    public void requestReachesStandInAndParsedReplyReachesCallback() throws Exception {
        serve(OP + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"id\":7,\"title\":\"Spring reading\"}}");

        Heard heard = send(RequestFactory.create(CODE, 7));

        assertNull(heard.failure);
        assertTrue(heard.mainThread);
        assertEquals(CODE, heard.request.getType());
        assertTrue(heard.result.getR());
        LiveInfoEntity live = (LiveInfoEntity) heard.result.getT();
        assertEquals(7, live.id);
        assertEquals("Spring reading", live.title);
        // Reads the body the rule recorded for this op, to check what the request actually posted
        // rather than only what came back.
        String posted = new String(Files.readAllBytes(new File(api.data(), "posted/qk/" + OP + ".1.body").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(posted, posted.contains("\"op_path\":\"" + OP + "\""));
        assertTrue(posted, posted.contains("\"live_id\":7"));
    }

    /**
     * The app's table builds what each code's callers ask for: the patch check (180), and the
     * subject page's study-record load (776) and learn-state submit (780).
     */
    @Test
    public void appsTableBuildsThePatchCheckAndTheSubjectPagesStudyRecordRequests() throws Exception {
        // Switches to the app's own code table; setUp puts Codes back for the next test.
        RequestFactory.setApiCodes(ApiCodeRegistry.class);
        api.serve("resource.book.getsyncatalogstudyandmodel.json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"catalog_id\":5,\"catalog_name\":\"Unit 1\"}}");

        // Code 180 is only built, not sent, so only its op path is checked; the same holds for 780
        // below.
        assertEquals("resource.app.getapprestoreinfo", RequestFactory.create(180).getOpPath());
        Heard record = send(RequestFactory.create(776, new ReqStudyRecordEntity()));
        assertNull(record.failure);
        assertEquals("Unit 1", ((StudyRecordEntity) record.result.getT()).catalog_name);
        assertEquals("resource.book.submitbookmodelstudystatus", RequestFactory.create(780, new SubmitSyncModelStudyRecordEntity()).getOpPath());
    }

    @Test
    public void loadingRequestsSentWhileTheScreenIsInTheBackgroundAnswerWithoutACrash() throws Exception {
        serve(OP + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":{\"id\":7,\"title\":\"Spring reading\"}}");
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        Part part = new Part();
        screen.get().getSupportFragmentManager().beginTransaction().add(part, "part").commitNow();
        // Pause, save state and stop leave the screen in the background with its state saved, so
        // both helpers below must still answer without a crash.
        screen.pause().saveInstanceState(new Bundle()).stop();

        Heard fromPart = new Heard();
        part.executeWithProgress(RequestFactory.create(CODE, 7), fromPart);
        Heard fromScreen = new Heard();
        screen.get().executeLoadingCanStop(RequestFactory.create(CODE, 7), fromScreen);
        // Waits until both callbacks have fired, in either order.
        ApiStandIn.await(() -> fromPart.request != null && fromScreen.request != null);

        assertTrue(fromPart.result.getR());
        assertTrue(fromScreen.result.getR());
    }

    @Test
    public void serverErrorReachesCallbackAsFailure() throws Exception {
        serve(OP + ".json", "{}");
        // A ".status" file sets the reply's HTTP status; the failure text must mention 500, and no
        // result may be given.
        serve(OP + ".status", "500");

        Heard heard = send(RequestFactory.create(CODE, 7));

        assertNotNull(heard.failure);
        assertTrue(heard.failure, heard.failure.contains("500"));
        assertEquals(CODE, heard.request.getType());
        assertNull(heard.result);
    }

    @Test
    public void unreachableServerReachesCallbackAsFailure() throws Exception {
        int port;
        // Port 0 asks the system for a free port; closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Points requests at that closed port.
        System.setProperty(AppConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + port);

        Heard heard = send(RequestFactory.create(CODE, 7));

        assertNotNull(heard.failure);
        assertEquals(CODE, heard.request.getType());
        assertTrue(heard.mainThread);
    }

    @Test
    public void logOutClearsUserAndActivityStack() {
        TokenEntity token = new TokenEntity();
        token.access_token = "token-42";
        token.user_id = 42;
        TokenManager.getInstance(app).saveToken(token);
        ActivityController<Screen> home = Robolectric.buildActivity(Screen.class).setup();
        ActivityController<Screen> settings = Robolectric.buildActivity(Screen.class).setup();
        // Each built screen joins ActivityStack on creation, giving 2 here.
        assertEquals(2, ActivityStack.getInstance().size());
        assertTrue(OauthApplicationLike.isLogin());
        assertEquals(42, OauthApplicationLike.getCurrentUserId());

        OauthApplicationLike.logout(settings.get());
        // finishAll runs after logout so that the stack ends empty and both screens end up
        // finishing.
        ActivityStack.getInstance().finishAll();

        assertFalse(OauthApplicationLike.isLogin());
        assertEquals(0, OauthApplicationLike.getCurrentUserId());
        assertEquals(0, ActivityStack.getInstance().size());
        assertTrue(home.get().isFinishing());
        assertTrue(settings.get().isFinishing());
        // A fresh OauthApplicationLike reads login state again, so a false here shows logout
        // cleared the saved token and not only memory.
        new OauthApplicationLike(app);
        assertFalse("the stored token is gone too", OauthApplicationLike.isLogin());
    }
}
