/*
 * Holds the views of the activity_dub layout under a RelativeLayout root. These are a video
 * player, a praise list with its empty-view text, and a title bar with back, share and
 * start-dubbing texts. inflate builds the layout and passes the root to bind, which finds every
 * required child by id. bind fails with the name of the first missing one. TextView here is the
 * app's own class, not the platform widget.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.DownloadVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityDubBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DownloadVideoPlayer downloadVideoPlayer;

    @NonNull
    public final ListView lvPraise;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvLvEmptyView;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvStartDubbing;

    @NonNull
    public final TextView tvTitle;

    private ActivityDubBinding(@NonNull RelativeLayout rootView,
            @NonNull DownloadVideoPlayer downloadVideoPlayer, @NonNull ListView lvPraise,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack,
            @NonNull TextView tvLvEmptyView, @NonNull TextView tvShare,
            @NonNull TextView tvStartDubbing, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.downloadVideoPlayer = downloadVideoPlayer;
        this.lvPraise = lvPraise;
        this.rlTitle = rlTitle;
        this.tvBack = tvBack;
        this.tvLvEmptyView = tvLvEmptyView;
        this.tvShare = tvShare;
        this.tvStartDubbing = tvStartDubbing;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself when asked. A non-null parent still
        // supplies layout params, but attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_dub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so after a break this holds the id of the first
        // child that was missing.
        int id;
        // The eight lookups run in order, and the first null leaves the block through break, so no
        // binding object is built from a partial set of views.
        missingId: {
            id = R.id.download_video_player;
            DownloadVideoPlayer downloadVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (downloadVideoPlayer == null) {
                break missingId;
            }

            id = R.id.lv_praise;
            ListView lvPraise = ViewBindings.findChildViewById(rootView, id);
            if (lvPraise == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_lv_empty_view;
            TextView tvLvEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tvLvEmptyView == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_start_dubbing;
            TextView tvStartDubbing = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDubbing == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityDubBinding((RelativeLayout) rootView, downloadVideoPlayer, lvPraise,
                    rlTitle, tvBack, tvLvEmptyView, tvShare, tvStartDubbing, tvTitle);
        }
        // The resource name of the missing id becomes the exception message, so the failing view
        // can be identified from the layout name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
