/*
 * Singleton facade that sets up the Zaltero library and a PepViewControl, then forwards view
 * access, book opening and listener registration to that view control. initialize or
 * initWithLibrary must run before getView, openBook, addListener or getViewControl, because
 * viewControl is only created there. initWithLibrary first loads the native rdk library and then
 * calls initialize.
 */
package com.velvalix.frame.pepbook;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zaltero.sdk.common.Library;
import com.zaltero.uiextensions.config.Config;
import com.velvalix.frame.pepbook.bean.PepBook;
import com.velvalix.frame.pepbook.listener.PepBookApi;
import com.velvalix.frame.pepbook.listener.PepBookOpenListener;
import com.velvalix.frame.pepbook.listener.PepNavigationListener;
import com.velvalix.frame.pepbook.listener.PepViewHost;
import com.velvalix.frame.pepbook.utils.PepUtils;
import com.velvalix.frame.pepbook.view.PepViewControl;

import java.io.File;

/**
 * pepbook facade
 */
public class PepBookManager implements PepBookApi {


    private PepViewControl viewControl;
    private static PepBookManager instance;

    private PepBookManager() {
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; it is created lazily on
     * the first call.
     */
    public synchronized static PepBookManager getInstance() {
        if (instance == null) {
            instance = new PepBookManager();
        }
        return instance;
    }

    public View getView() {
        return viewControl.getView();
    }

    public void initialize(Activity activity, ViewGroup parent, Config config) {
        Context context = activity.getApplicationContext();
        // Any non-zero result is only logged, with code 7 getting the license message, and setup
        // carries on to build the view control regardless.
        int error = Library.initialize("YOUR_ZALTERO_SN", "YOUR_ZALTERO_KEY");
        if (error != 0) {
            String err = "Failed to initialize the library!";
            if (error == 7)
                err = "The license is invalid!";
            Log.e("PepBookManager", err);
        }

        // A fresh PepViewControl replaces any earlier one on each call, so views from a previous
        // initialize are no longer reachable through this manager.
        viewControl = new PepViewControl();
        viewControl.init(activity, parent, config);
        PepUtils.getCookieStore(context);
        // Passes the current reference held in the package-private listener field; assigning the
        // field after this call does not reach viewControl.
        viewControl.setNavigationListener(listener);
    }

    public void initWithLibrary(Activity activity, ViewGroup parent, boolean isDir ,Config config) {
        if (isDir) {
            // getDir returns the app-private jniLibs directory, creating it if needed; librdk.so
            // must already be in it for System.load to succeed.
            File file = activity.getApplication().getDir("jniLibs", Context.MODE_PRIVATE);
            System.load(new File(file, "librdk.so").getAbsolutePath());
        } else {
            // loadLibrary maps "rdk" to librdk.so and searches the app's standard native library
            // path.
            System.loadLibrary("rdk");
        }

        initialize(activity, parent, config);
    }

    public void openBook(PepBook book) {
        viewControl.openBook(book);
    }

    public void addListener(PepBookOpenListener listener) {
        viewControl.setLoadListener(listener);
    }

    public PepViewHost getViewControl() {
        return viewControl;
    }

    PepNavigationListener listener;
}
