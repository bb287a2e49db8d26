/*
 * Keeps its own copy of the works and a Runnable that, every INTERVAL_MS on the view's message
 * queue, adds one TextView for the next work and slides it across with its own ObjectAnimator.
 * Each running animator is held in running, so pause, resume and release can reach it, and each
 * removes itself and its view when it ends. Rows and the crossing distance come from getHeight and
 * getWidth at launch time, so start needs the view to have its size.
 */
package com.pelbelor.xxxx.aphone.ui.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.chinese.entity.WorksListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pupils' works floating across in rows, right to left, one more every INTERVAL_MS, round and
 * round the list. Tapping a work reports its works id and author.
 */
public class BarrageView extends FrameLayout {

    public interface ItemClickListener {
        void onItemClick(int worksId, int uid);
    }

    private static final int ROWS = 3;
    private static final long INTERVAL_MS = 1500;
    private static final long CROSS_MS = 8000;

    /**
     * A copy of the caller's list, so later changes to that list reach the barrage only through
     * another setData.
     */
    private final List<WorksListBean> works = new ArrayList<>();
    private final List<Animator> running = new ArrayList<>();
    private ItemClickListener listener;
    /**
     * Count of launches since setData; it picks both the work and the row. Example: with 5 works,
     * next 7 launches work 2 (7 % 5) in row 1 (7 % 3).
     */
    private int next;
    private boolean started;

    /**
     * Reposts itself even while works is empty, so data set later starts floating without another
     * start.
     */
    private final Runnable launcher = new Runnable() {
        @Override
        public void run() {
            if (!works.isEmpty()) {
                launch(works.get(next % works.size()), next % ROWS);
                next++;
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<WorksListBean> list) {
        works.clear();
        if (list != null) {
            works.addAll(list);
        }
        // Starts the round again at the first work and the top row.
        next = 0;
    }

    public void setOnItemClick(ItemClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Clears the old items and the queued launcher first, so a second start leaves neither two
        // sets of works floating nor two launchers posted.
        release();
        started = true;
        post(launcher);
    }

    public void pause() {
        removeCallbacks(launcher);
        for (Animator animator : running) {
            animator.pause();
        }
    }

    public void resume() {
        if (!started) {
            return;
        }
        for (Animator animator : running) {
            animator.resume();
        }
        // Removing before posting keeps a single launcher queued even when resume is called twice
        // in a row.
        removeCallbacks(launcher);
        postDelayed(launcher, INTERVAL_MS);
    }

    /** Stops the launching and takes every floating work away. */
    public void release() {
        started = false;
        removeCallbacks(launcher);
        // Iterates over a copy because cancel runs each animator's end listener, which removes it
        // from running during the loop.
        for (Animator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        removeAllViews();
    }

    private void launch(final WorksListBean work, int row) {
        final TextView item = new TextView(getContext());
        item.setText(work.module_name + "  赞" + work.praise_num);
        item.setTextColor(Color.WHITE);
        item.setBackgroundColor(0x99000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(work.works_id, work.uid);
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Example: a height of 300 puts the three rows at top margins 0, 100 and 200.
        lp.topMargin = row * getHeight() / ROWS;
        addView(item, lp);
        // Starts one view width right of its place, just off the right edge, and ends one width
        // left of it.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -getWidth());
        animator.setDuration(CROSS_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(item);
            }
        });
        running.add(animator);
        animator.start();
    }
}
