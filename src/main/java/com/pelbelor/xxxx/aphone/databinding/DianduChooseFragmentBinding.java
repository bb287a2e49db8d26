/*
 * Binds the diandu_choose_fragment layout: a LinearLayout root with one required ProgressWebView
 * found by id web_view. inflate builds the tree, and bind returns a binding holding both views or
 * throws if the web view is absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public final class DianduChooseFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The app's ProgressWebView type, as imported from its ui package; the view with id web_view
     * must be of that type.
     */
    @NonNull public final ProgressWebView webView;

    private DianduChooseFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DianduChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DianduChooseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root is returned. When attachToParent is true the
        // root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.diandu_choose_fragment, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DianduChooseFragmentBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report its id below.
        int id;
        missingId: {
            id = R.id.web_view;
            ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DianduChooseFragmentBinding((LinearLayout) rootView, webView);
        }
        // Only web_view is looked up, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
