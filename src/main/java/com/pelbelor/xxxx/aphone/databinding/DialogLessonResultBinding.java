/*
 * Holds the views of the lesson result dialog: a LinearLayout root with a close image, a sentence
 * ListView and a redo TextView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and then either builds the binding or throws, naming the
 * first view it could not find.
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

public final class DialogLessonResultBinding implements ViewBinding{

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ListView lvSentence;
    /**
     * Typed as the app's own TextView from ui.normal, not android.widget.TextView, and bind looks
     * it up with that type.
     */
    @NonNull
    public final TextView tvRedo;

    private DialogLessonResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ListView lvSentence, @NonNull TextView tvRedo) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lvSentence = lvSentence;
        this.tvRedo = tvRedo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLessonResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLessonResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params. Attaching
        // happens below with addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lesson_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLessonResultBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of the labelled block and skips the constructor. For
        // example, a layout without lv_sentence leaves id at R.id.lv_sentence, and the message
        // names that resource.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lv_sentence;
            ListView lvSentence = ViewBindings.findChildViewById(rootView, id);
            if (lvSentence == null) {
                break missingId;
            }

            id = R.id.tv_redo;
            TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
            if (tvRedo == null) {
                break missingId;
            }

            return new DialogLessonResultBinding((LinearLayout) rootView, ivClose, lvSentence,
                    tvRedo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
