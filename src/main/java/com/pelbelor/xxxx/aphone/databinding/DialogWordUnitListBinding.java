/*
 * Binds the dialog_word_unit_list layout. inflate builds the tree, and bind looks up an ImageView,
 * a ListView and a text view by id, then stores them with the LinearLayout root through the
 * private constructor. tvTitle uses the app's own TextView class from its ui.normal package, so
 * the view with id tv_title must be of that type.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogWordUnitListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final ImageView ivClose;
    /**
     * The ListView found by id lv_unit; it is non-null once the binding exists.
     */
    @NonNull public final ListView lvUnit;
    @NonNull public final TextView tvTitle;

    private DialogWordUnitListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ListView lvUnit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lvUnit = lvUnit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWordUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWordUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout root. addView below attaches it only
        // on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_word_unit_list, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWordUnitListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id below.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lv_unit;
            ListView lvUnit = ViewBindings.findChildViewById(rootView, id);
            if (lvUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the layout root has another type.
            return new DialogWordUnitListBinding((LinearLayout) rootView, ivClose, lvUnit, tvTitle);
        }
        // id holds the first of iv_close, lv_unit and tv_title whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
