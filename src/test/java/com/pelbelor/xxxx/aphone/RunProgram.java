/*
 * Runs as a single Robolectric test that acts as a launcher. A local API server is started and its
 * base URL is published as a system property before any activity is built. One activity is then
 * built from an intent assembled from system properties and given looper time. The result is
 * dumped as text lines and a PNG. The server is stopped in a finally block whatever the screen
 * does, and printTexts walks the view tree recursively.
 */
package com.pelbelor.xxxx.aphone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;
import zhl.common.utils.AppConfig;

/**
 * The start command (see README): starts the API stand-in on this machine with a data folder, lets
 * Robolectric create the Application named in the manifest, opens the launcher or the activity named
 * by -Dactivity (extras from -Dextras="key=value;key:int=1;key:bool=true"), runs the main looper,
 * prints the texts the screen shows and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunProgram {

    @Test
    public void run() throws Exception {
        // Without -Ddata the folder defaults to target/api-data.
        File data = new File(System.getProperty("data", "target/api-data"));
        ApiStubServer server = ApiStubServer.start(data, 0);
        // Set before the activity is built, so the screen is created with this server's address
        // already in place.
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            String name = System.getProperty("activity", "");
            // Without -Dactivity the launcher intent of the app's own package is used; otherwise
            // the named class is targeted directly.
            Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            // An unset property gives one empty string, which has no '=' and is skipped. Only the
            // first '=' splits, so a value may itself contain '='.
            for (String pair : System.getProperty("extras", "").split(";")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                // A suffix picks the type and is cut off the key. "count:int=3" puts Integer 3
                // under "count"; ":long" and ":bool" are 5 characters long. Boolean.parseBoolean
                // gives false for anything but "true" in any case. A bad number throws and ends
                // the run.
                if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
                else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() drives create, start, postCreate, resume and visible in one call.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Twenty rounds advance the main looper by 2 s in total and sleep about 1 s of wall
            // time, so replies from server threads have time to be posted and handled.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            Activity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen: " + type.getName());
            printTexts(root);
            // Falls back to 720x1280 when the decor view has no laid-out size.
            int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Named after the activity's simple name, so each run overwrites the previous PNG of
            // the same screen.
            File png = new File("target", type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: " + png.getPath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
