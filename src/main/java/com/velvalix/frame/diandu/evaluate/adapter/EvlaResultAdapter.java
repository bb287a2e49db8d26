/*
 * Lists evaluated sentences, each numbered from 1, with its score coloured by a pass threshold.
 * The count leaves out the last entry of the list, so that sentence never gets a row. Taps report
 * the view and position to an OnResultClickListener. setSentences only swaps the list, so
 * redrawing is left to the caller.
 */
package com.velvalix.frame.diandu.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public class EvlaResultAdapter extends RecyclerView.Adapter<EvlaResultAdapter.ViewHolder> {
    private List<EvaluateSentence> sentences;
    private OnResultClickListener resultClickListener;
    private Context context;

    public EvlaResultAdapter(List<EvaluateSentence> sentences, Context context) {
        this.sentences = sentences;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns size minus one, so a list of four sentences gives three rows and the fourth
        // sentence is not shown.
        return sentences == null ? 0 : sentences.size() - 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Reset to visible because a recycled holder may have been hidden by the catch block
            // below.
            holder.scoreText.setVisibility(View.VISIBLE);
            EvaluateSentence sentence = sentences.get(position);
            // Rows are numbered from one, so position 0 with text "Hello" reads "1.Hello".
            holder.sentenceText.setText((position + 1) + "."+sentence.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be set before rows
                    // can be tapped.
                    resultClickListener.onResultClick(v, position);
                }
            });
            if (!sentence.isHasFinish()) {
                // An unfinished sentence shows an empty score but keeps the space the score label
                // takes.
                holder.scoreText.setText("");
            } else {
                int socre = sentence.getIntScore();
                // Only scores above 60 get the theme color, so exactly 60 uses the low score
                // color.
                if (socre > 60) {
                    holder.scoreText.setTextColor(context.getResources().getColor(R.color.ddsdk_theme_color));
                } else {
                    holder.scoreText.setTextColor(context.getResources().getColor(R.color.text_low_score));
                }
                // Shows the raw score string followed by "分", while the color came from the
                // integer score.
                holder.scoreText.setText(sentence.getScore()+"分");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If binding fails, the score label is hidden so no stale score from a recycled row
            // stays visible.
            holder.scoreText.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnResultClickListener(OnResultClickListener listener) {
        resultClickListener = listener;
    }

    public void setSentences(List<EvaluateSentence> sentences) {
        // The list is replaced without notify, so the caller must refresh the adapter.
        this.sentences = sentences;
    }

    public interface OnResultClickListener {
        void onResultClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_evaluate_result, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sentenceText;
        private TextView scoreText;

        public ViewHolder(View view) {
            super(view);
            scoreText = (TextView) view.findViewById(R.id.tv_score);
            sentenceText = (TextView) view.findViewById(R.id.tv_sentence);
        }
    }

}
