/*
 * Binds the dialog_well_done layout, whose root is a RelativeLayout holding a required FrameLayout
 * with id fl_container. inflate creates the tree, and bind looks up the container and builds the
 * binding through the private constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogWellDoneBinding implements ViewBinding {

    /**
     * The single child view that bind requires; it is non-null once the binding exists.
     */
    @NonNull public final FrameLayout flContainer;

    @NonNull private final RelativeLayout rootView;

    private DialogWellDoneBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWellDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWellDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root is returned. With attachToParent true, the
        // root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_well_done, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWellDoneBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report its id below.
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new DialogWellDoneBinding((RelativeLayout) rootView, flContainer);
        }
        // Reached only when fl_container is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
