/*
 * An adapter of chat lines whose index 0 always holds the newest message; each addition inserts
 * there. The owner supplies the layout manager the list uses and flips the scrolling flag while
 * the pupil drags, which decides whether a new message jumps into view.
 */
package com.pelbelor.live.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat messages of a live class, newest first (the list is laid out reversed, so the newest is at
 * the bottom). A new message scrolls the list to it unless the pupil is scrolling.
 */
public class ImAdapter extends RecyclerView.Adapter<ImAdapter.MessageHolder> {
    private final List<CharSequence> messages = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * While true, new messages are added without moving the list.
     */
    private boolean scrolling;

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void addMessage(SpannableStringBuilder message) {
        messages.add(0, message);
        // Announcing one insertion rather than a full change keeps positions stable and animates
        // the new row.
        notifyItemInserted(0);
        if (!scrolling && layoutManager != null) {
            // Position 0 is the newest message; with no layout manager set, nothing scrolls.
            layoutManager.scrollToPosition(0);
        }
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 4 dp, truncated to whole pixels.
        int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // The stored CharSequence keeps its spans, so any styling survives binding.
        holder.textView.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        MessageHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
