/*
 * Builds a dialog fragment whose content is either the given layout or, when the layout id is 0, a
 * centred progress bar above an empty text view, and writes the message into the first text view
 * found. Callers create it through newInstance or ProgressDialogBuilder, which copy the layout,
 * message, cancel listener and cancelable flag into the instance before it is shown. showDialog
 * adds it only while the activity is not finishing and its fragment manager has not saved state.
 * The static hide methods all end in hideProgress, which dismisses every instance among the
 * activity's fragments, whatever tag it was shown under.
 */
package zhl.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The loading dialog shown while a request runs: the given layout, with the message in its first
 * text view. Cancelling it (back key, when cancelable) calls the cancel listener, which callers use
 * to stop the request.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * BaseFragment shows its loading dialog under this tag, but hideProgress finds dialogs by
     * their type, not by this tag.
     */
    public static final String TAG = "zhl_progress_dialog";

    private int layoutId;
    private String message;
    private DialogInterface.OnCancelListener cancelListener;

    public static ProgressDialogFragment newInstance(int layoutId, String message,
                                                     DialogInterface.OnCancelListener cancelListener,
                                                     boolean cancelable) {
        ProgressDialogFragment f = new ProgressDialogFragment();
        f.layoutId = layoutId;
        f.message = message;
        f.cancelListener = cancelListener;
        // With cancelable false the back key does nothing, so onCancel and the cancel listener
        // never run; BaseFragment creates its dialog this way.
        f.setCancelable(cancelable);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view;
        if (layoutId == 0) {
            android.widget.LinearLayout box = new android.widget.LinearLayout(inflater.getContext());
            box.setOrientation(android.widget.LinearLayout.VERTICAL);
            box.setGravity(android.view.Gravity.CENTER);
            // Converts 16 dp to pixels, so a density of 2.0 gives 32 px of padding and 1.5 gives
            // 24.
            int pad = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new android.widget.ProgressBar(inflater.getContext()));
            // This empty text view is the one firstText finds, so the message appears below the
            // spinner.
            box.addView(new TextView(inflater.getContext()));
            view = box;
        } else {
            view = inflater.inflate(layoutId, container, false);
        }
        TextView text = firstText(view);
        // A null or empty message leaves whatever text the inflated layout already holds.
        if (text != null && message != null && !message.isEmpty()) {
            text.setText(message);
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside never closes the dialog, so only the back key can cancel it, and only
        // when it is cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Searches depth-first, children in order, and also matches TextView subclasses such as
     * Button; returns null when the tree holds no text view.
     */
    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstText(g.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The listener runs after the DialogFragment has handled the cancel itself.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /** Shows the dialog in the activity under the tag. */
    public void showDialog(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Committing the show after the state is saved would throw, so in that case the dialog is
        // silently not shown at all.
        if (!fm.isStateSaved()) {
            show(fm, tag);
        }
    }

    public void show(FragmentActivity activity, String tag) {
        showDialog(activity, tag);
    }

    /** Dismisses every loading dialog shown in the activity. */
    public static void hideProgress(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // Uses dismissAllowingStateLoss so that dismissing still works after the activity has
        // saved its state.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgressDialogFragment) {
                ((ProgressDialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }

    public static void dismissDialog(FragmentActivity activity) {
        hideProgress(activity);
    }

    public static void dismissLoading(FragmentActivity activity) {
        hideProgress(activity);
    }

    public static void hide(FragmentActivity activity) {
        hideProgress(activity);
    }

    /** Builds and shows a loading dialog in an activity. */
    public static class ProgressDialogBuilder {
        private final FragmentActivity activity;
        private final int layoutId;
        private String message;
        /**
         * The builder defaults to cancelable, unlike the loading dialog that BaseFragment creates.
         */
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;

        public ProgressDialogBuilder(FragmentActivity activity, int layoutId) {
            this.activity = activity;
            this.layoutId = layoutId;
        }

        public ProgressDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ProgressDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ProgressDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public ProgressDialogFragment show() {
            ProgressDialogFragment f = newInstance(layoutId, message, cancelListener, cancelable);
            // The returned fragment may never have been shown if the activity was finishing or had
            // already saved its state.
            f.showDialog(activity, TAG);
            return f;
        }
    }
}
