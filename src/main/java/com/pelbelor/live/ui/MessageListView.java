/*
 * A RecyclerView for chat messages that fades out its top and bottom edges and tells its ImAdapter
 * whether the list is scrolling. onSizeChanged builds a vertical alpha gradient into a DST_IN
 * paint. draw renders the list into an offscreen layer and then masks it with that paint. The
 * overloaded setAdapter installs the layout manager and must run before any scrolling, because the
 * scroll listener calls the adapter directly.
 */
package com.pelbelor.live.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.live.ui.adapter.ImAdapter;

public class MessageListView extends RecyclerView {
    private Context context;
    private ImAdapter adapter;
    private int height;
    private int width;
    private Paint paint;
    /**
     * Height in pixels of each faded edge. It is read only in onSizeChanged, so a change takes
     * effect at the next size change.
     */
    private int fadeDistance = 50;

    public MessageListView(@NonNull Context context) {
        this(context, null);
    }

    public MessageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Every state other than idle, including dragging and settling, marks the adapter as
        // scrolling. adapter is used without a null check, so setAdapter must have been called
        // first.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    adapter.setScrolling(false);
                }else {
                    adapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        paint = new Paint();
        paint.setAntiAlias(true);
        // DST_IN keeps the already-drawn list pixels scaled by this paint's alpha, so the
        // transparent parts of the gradient erase content.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    private void logMessage(String msg) {
        Log.d(MessageListView.class.getSimpleName(), msg);
    }

    @Override
    public void draw(Canvas c) {
        // The offscreen layer limits DST_IN to the list's own pixels. Drawing straight onto the
        // canvas would also erase whatever lies beneath the view.
        c.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.draw(c);
        c.drawRect(0, 0, width, height, paint);
        c.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        // The end of the fade as a fraction of half the height. For h = 400, rate = 50 / 200 =
        // 0.25, so alpha rises from 0 at y = 0 to full at y = 50.
        float rate = fadeDistance / (h / 2.0f);
        // The gradient spans only the top half, and MIRROR reflects it over the bottom half. With
        // h = 400, the last 50 pixels fade out again toward y = 400.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height / 2, new int[]{Color.TRANSPARENT, Color.BLACK, Color.BLACK,}, new float[]{0.0f, rate, 1.0f}, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
    }

    public void setAdapter(ImAdapter adapter) {
        this.adapter = adapter;
        // The same manager instance goes to both the view and the adapter, so they refer to one
        // layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        setLayoutManager(linearLayoutManager);
        adapter.setLayoutManager(linearLayoutManager);
        super.setAdapter(adapter);
    }
}
