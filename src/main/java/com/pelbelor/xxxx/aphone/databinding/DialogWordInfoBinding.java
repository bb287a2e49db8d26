/*
 * Binds the dialog_word_info layout. inflate builds the tree from that layout, and bind resolves
 * fourteen child views by id (four image views, two linear layouts and eight text views) before
 * the private constructor stores them with the root. Each lookup sets id before calling
 * findChildViewById, so when one returns null the block is left and id names the failing view for
 * the thrown message. Callers get either a binding with all fourteen fields non-null or an
 * exception, never a partly filled binding. The root must be a LinearLayout, or the final cast
 * throws.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogWordInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Public child views are final and set only by the constructor, so a binding's references
     * never change after bind returns.
     */
    @NonNull public final ImageView ivAmAudioPlay;
    @NonNull public final ImageView ivEnAudioPlay;
    /**
     * This view and ivTagWordBookUnjoin must both exist in the layout; bind fails if either is
     * absent.
     */
    @NonNull public final ImageView ivTagWordBookJoined;
    @NonNull public final ImageView ivTagWordBookUnjoin;
    @NonNull public final LinearLayout llAmAudio;
    @NonNull public final LinearLayout llEnAudio;
    @NonNull public final TextView tvAmPronunciation;
    @NonNull public final TextView tvCheck;
    @NonNull public final TextView tvDone;
    @NonNull public final TextView tvEnPronunciation;
    @NonNull public final TextView tvNext;
    @NonNull public final TextView tvRestudy;
    @NonNull public final TextView tvWordsDescription;
    @NonNull public final TextView tvWordsName;

    /**
     * Private, so that only bind can create an instance, and only after every lookup has
     * succeeded.
     */
    private DialogWordInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivAmAudioPlay,
            @NonNull ImageView ivEnAudioPlay,
            @NonNull ImageView ivTagWordBookJoined,
            @NonNull ImageView ivTagWordBookUnjoin,
            @NonNull LinearLayout llAmAudio,
            @NonNull LinearLayout llEnAudio,
            @NonNull TextView tvAmPronunciation,
            @NonNull TextView tvCheck,
            @NonNull TextView tvDone,
            @NonNull TextView tvEnPronunciation,
            @NonNull TextView tvNext,
            @NonNull TextView tvRestudy,
            @NonNull TextView tvWordsDescription,
            @NonNull TextView tvWordsName) {
        this.rootView = rootView;
        this.ivAmAudioPlay = ivAmAudioPlay;
        this.ivEnAudioPlay = ivEnAudioPlay;
        this.ivTagWordBookJoined = ivTagWordBookJoined;
        this.ivTagWordBookUnjoin = ivTagWordBookUnjoin;
        this.llAmAudio = llAmAudio;
        this.llEnAudio = llEnAudio;
        this.tvAmPronunciation = tvAmPronunciation;
        this.tvCheck = tvCheck;
        this.tvDone = tvDone;
        this.tvEnPronunciation = tvEnPronunciation;
        this.tvNext = tvNext;
        this.tvRestudy = tvRestudy;
        this.tvWordsDescription = tvWordsDescription;
        this.tvWordsName = tvWordsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-generated layout parameters and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root itself. Attachment, if asked
        // for, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_word_info, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        // Runs after addView, so a missing view throws while the root is already a child of
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogWordInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id below.
        int id;
        missingId: {
            // Lookups follow this fixed order. With both iv_en_audio_play and tv_done missing,
            // only iv_en_audio_play is reported, because the block is left at its check.
            id = R.id.iv_am_audio_play;
            ImageView ivAmAudioPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivAmAudioPlay == null) {
                break missingId;
            }

            id = R.id.iv_en_audio_play;
            ImageView ivEnAudioPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivEnAudioPlay == null) {
                break missingId;
            }

            id = R.id.iv_tag_word_book_joined;
            ImageView ivTagWordBookJoined = ViewBindings.findChildViewById(rootView, id);
            if (ivTagWordBookJoined == null) {
                break missingId;
            }

            id = R.id.iv_tag_word_book_unjoin;
            ImageView ivTagWordBookUnjoin = ViewBindings.findChildViewById(rootView, id);
            if (ivTagWordBookUnjoin == null) {
                break missingId;
            }

            id = R.id.ll_am_audio;
            LinearLayout llAmAudio = ViewBindings.findChildViewById(rootView, id);
            if (llAmAudio == null) {
                break missingId;
            }

            id = R.id.ll_en_audio;
            LinearLayout llEnAudio = ViewBindings.findChildViewById(rootView, id);
            if (llEnAudio == null) {
                break missingId;
            }

            id = R.id.tv_am_pronunciation;
            TextView tvAmPronunciation = ViewBindings.findChildViewById(rootView, id);
            if (tvAmPronunciation == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_en_pronunciation;
            TextView tvEnPronunciation = ViewBindings.findChildViewById(rootView, id);
            if (tvEnPronunciation == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_restudy;
            TextView tvRestudy = ViewBindings.findChildViewById(rootView, id);
            if (tvRestudy == null) {
                break missingId;
            }

            id = R.id.tv_words_description;
            TextView tvWordsDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvWordsDescription == null) {
                break missingId;
            }

            id = R.id.tv_words_name;
            TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
            if (tvWordsName == null) {
                break missingId;
            }

            // The LinearLayout cast is the last step, so a wrong root type is detected only after
            // all fourteen lookups succeed.
            return new DialogWordInfoBinding((LinearLayout) rootView, ivAmAudioPlay,
                    ivEnAudioPlay, ivTagWordBookJoined, ivTagWordBookUnjoin, llAmAudio, llEnAudio,
                    tvAmPronunciation, tvCheck, tvDone, tvEnPronunciation, tvNext, tvRestudy,
                    tvWordsDescription, tvWordsName);
        }
        // getResourceName turns the numeric id into its full resource name for the message. id is
        // never stale, because each lookup assigns it first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
