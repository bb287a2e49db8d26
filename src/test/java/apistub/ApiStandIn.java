package apistub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.ButterKnifeClicks;
import com.lidroid.xutils.DbUtils;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import de.greenrobot.event.EventBus;
import zhl.common.request.RequestSender;
import zhl.common.utils.AppConfig;

/** A test's API stand-in: started on a fresh data folder before each test, the app's setting pointing at it. */
public class ApiStandIn extends ExternalResource {
    private final TemporaryFolder tmp = new TemporaryFolder();
    private File data;
    private ApiStubServer server;

    @Override
    protected void before() throws Throwable {
        tmp.create();
        data = tmp.newFolder("api");
        server = ApiStubServer.start(data, 0);
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        ButterKnifeClicks.enable();
    }

    @Override
    protected void after() {
        RequestSender.cancelAll(); // a call still out must not answer into the next test, nor stay pending there
        ReflectionHelpers.<List<?>>getStaticField(RequestSender.class, "PENDING").clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // nor a screen left open take its events
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DownloadManager2.class, "managers", null); // nor a download of the same id stay "running"
        ReflectionHelpers.<Map<?, ?>>getStaticField(DbUtils.class, "INSTANCES").clear(); // nor a row saved here be read there
        server.stop();
        System.clearProperty(AppConfig.BASE_URL_PROPERTY);
        tmp.delete();
    }

    public File data() {
        return data;
    }

    public ApiStubServer server() {
        return server;
    }

    public String baseUrl() {
        return server.getBaseUrl();
    }

    public void serve(String path, String body) throws Exception {
        serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public void serve(String path, byte[] body) throws Exception {
        File f = new File(data, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body);
    }

    /** Runs the main looper until the condition holds (calls answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Every text that the view and its children show, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The next activity that the screen (or the application) starts, once it is started. */
    public static Intent nextStarted(ContextWrapper from) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(from).getNextStartedActivity()) != null);
        return next.get();
    }
}
