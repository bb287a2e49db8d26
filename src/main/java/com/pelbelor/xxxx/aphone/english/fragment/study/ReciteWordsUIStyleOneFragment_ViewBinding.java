/*
 * Wires six clickable views of the recite-words fragment's layout to the fragment's single
 * onViewClicked handler and later tears that wiring down. The constructor finds each view by id
 * inside the source view, keeps it in a field and installs a debouncing listener that forwards the
 * clicked view. unbind undoes this and may run only once, after the constructor.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ReciteWordsUIStyleOneFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a second unbind call is detected.
     */
    private ReciteWordsUIStyleOneFragment target;

    private View backView;
    private View titleView;
    private View wordsCardView;
    private View wordsTestView;
    private View wordsGameView;
    private View wordsPkView;

    @UiThread
    public ReciteWordsUIStyleOneFragment_ViewBinding(final ReciteWordsUIStyleOneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks this id; the text describes what the view
        // was needed for in that failure.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // Because all six views forward to the same handler, the fragment must tell them apart by
        // the clicked view's id; the debouncing base class suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_words_card, "method 'onViewClicked'");
        wordsCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_words_test, "method 'onViewClicked'");
        wordsTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_words_game, "method 'onViewClicked'");
        wordsGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_words_pk, "method 'onViewClicked'");
        wordsPkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checking before clearing makes a repeated unbind fail loudly instead of hitting the
        // nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each anonymous listener captured the fragment, so removing them keeps views that outlive
        // the binding from holding the fragment reachable.
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        wordsCardView.setOnClickListener(null);
        wordsCardView = null;
        wordsTestView.setOnClickListener(null);
        wordsTestView = null;
        wordsGameView.setOnClickListener(null);
        wordsGameView = null;
        wordsPkView.setOnClickListener(null);
        wordsPkView = null;
    }
}
