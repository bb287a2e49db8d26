/*
 * Finds every generated *Binding class in the package's class folders, inflates each through its
 * static inflate method with an app-themed inflater, and checks that a binding with a root view
 * comes back. Failures are gathered and reported in a single assertion. Fresco and a signed-in
 * token are set up before the loop. Class names come from directory listings, so bindings that sit
 * only inside a jar are not found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Every layout that has a binding class inflates and binds: each view its binding needs is there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = LayoutBindingTest.class.getPackage().getName();
        // The package's folders: the built classes (and the test classes, which hold no binding).
        Set<String> names = new TreeSet<>();
        // getResources returns every classpath root that holds this package path, so the main and
        // test class folders are both listed; only file: URLs can be listed as directories, and
        // other URLs are skipped.
        for (URL dir : Collections.list(LayoutBindingTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
            if ("file".equals(dir.getProtocol())) {
                names.addAll(Arrays.asList(new File(dir.toURI()).list()));
            }
        }
        // The guard skips a second initialize when Fresco already reports it is set up in this
        // JVM.
        if (!Fresco.hasBeenInitialized()) {
            // SimpleDraweeView needs Fresco; no native code on the JVM.
            Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        }
        // The screens that hold these layouts are behind the sign-in: a pupil is signed in.
        TokenEntity token = new TokenEntity();
        token.access_token = "token-1";
        token.user_id = 1;
        OauthApplicationLike.TokenHelper.setToken(RuntimeEnvironment.getApplication(), false, token);
        // Wrapping the application in AppTheme lets theme attributes that the layouts reference
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // Only top-level binding classes pass: FooBinding.class is kept, while
            // FooBinding$1.class and other files in the folder are skipped.
            if (!name.endsWith("Binding.class") || name.contains("$")) {
                continue;
            }
            // Drops the six-character .class suffix, so FooBinding.class becomes pkg.FooBinding.
            Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length()));
            try {
                Object binding;
                try {
                    // inflate is static, so invoke gets null as its receiver.
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout binds into the parent it is inflated into.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                Method root = type.getMethod("getRoot");
                if (binding == null || root.invoke(binding) == null) {
                    failures.add(type.getSimpleName() + ": no binding");
                }
                // bound counts every binding whose inflate call threw nothing, including ones just
                // recorded as having no root.
                bound++;
            } catch (InvocationTargetException e) {
                // Reflection wraps what inflate threw; walking to the deepest cause reports the
                // inflation error itself rather than its wrappers.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Stops a vacuous pass when the listing finds no bindings at all.
        assertTrue("no binding classes found", bound > 0);
        assertTrue(failures.size() + " of " + bound + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
