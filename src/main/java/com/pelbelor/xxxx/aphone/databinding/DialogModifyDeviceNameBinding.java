/*
 * Binds the dialog for changing a device name: a LinearLayout root holding an EditText for the new
 * name and TextViews for the title and the left and right actions. inflate builds the layout
 * without attaching it, adds it to the parent on request, and passes the root to bind. bind
 * fetches the four children in order and throws a NullPointerException naming the first absent
 * one. Callers therefore get either a full binding or an exception.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogModifyDeviceNameBinding implements ViewBinding{

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewName;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    private DialogModifyDeviceNameBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNewName, @NonNull TextView tvLeft, @NonNull TextView tvRight,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etNewName = etNewName;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater for layout params only. With attachToParent true it must
        // be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_modify_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModifyDeviceNameBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // The first null result breaks out with id pointing at that view. For example, a layout
        // lacking tv_right fails after et_new_name and tv_left are found, and tv_title is not
        // looked up.
        missingId: {
            id = R.id.et_new_name;
            EditText etNewName = ViewBindings.findChildViewById(rootView, id);
            if (etNewName == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of any other view type fails here with
            // ClassCastException.
            return new DialogModifyDeviceNameBinding((LinearLayout) rootView, etNewName, tvLeft,
                    tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
