/*
 * Draws one indicator icon per sentence. A sentence shows done when it has a score without "-1"
 * and is not the last sentence. Any other sentence shows now if it is the selected index,
 * otherwise next. updateSentences swaps the data and the selection but does not redraw, so the
 * caller must notify the adapter afterwards.
 */
package com.velvalix.frame.diandu.evaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public class EvlaPointerAdapter extends RecyclerView.Adapter<EvlaPointerAdapter.ViewHolder> {
    private List<EvaluateSentence> sentences;
    /**
     * Position drawn with the now icon when its sentence has no valid score.
     */
    private int selectedIndex = 0;

    public EvlaPointerAdapter(Context context, List<EvaluateSentence> sentences) {
        this.sentences = sentences;
    }

    @Override
    public int getItemCount() {
        return sentences == null ? 0 : sentences.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position <= sentences.size()) {
            // Defaults to the now icon before the score checks replace it.
            holder.indicatorIcon.setImageResource(R.drawable.now);
            // Example: with five sentences, position 1 scored "85" shows done. Position 4 (the
            // last) shows now or next whatever its score, so the final sentence never shows done.
            if (sentences.get(position).getScore() != null && !TextUtils.isEmpty(sentences.get(position).getScore()) && (position != sentences.size() - 1)) {
                // A score containing "-1" counts as not scored, so the row falls back to the now
                // or next choice.
                if (!sentences.get(position).getScore().contains("-1")) {
                    holder.indicatorIcon.setImageResource(R.drawable.done);
                } else {
                    holder.indicatorIcon.setImageResource(selectedIndex == position ? R.drawable.now : R.drawable.next);
                }
            } else {
                holder.indicatorIcon.setImageResource(selectedIndex == position ? R.drawable.now : R.drawable.next);
            }
        }

    }

    public void updateSentences(List<EvaluateSentence> sentences, int selectedIndex) {
        // Only the fields change; no notify call is made here.
        this.selectedIndex = selectedIndex;
        this.sentences = sentences;
    }

    @Override
    public EvlaPointerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_indicator, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView indicatorIcon;

        public ViewHolder(View view) {
            super(view);
            indicatorIcon = (ImageView) view.findViewById(R.id.circle_indicator);
        }

    }

}
