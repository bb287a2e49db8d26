/*
 * Shows one EvaluateCardView per sentence and forwards each card's scoring and recording events to
 * one OnEvaluateListener. Each card's container is sized from the screen when its holder is
 * created. Each position has its own view type and its holder is marked not recyclable, so a card
 * is never rebound to a different sentence.
 */
package com.velvalix.frame.diandu.evaluate.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateScoreResult;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.view.DisplayUtil;
import com.velvalix.frame.diandu.view.EvaluateCardView;

import java.util.List;

public class EvaluateHDAdapter extends RecyclerView.Adapter<EvaluateHDAdapter.ViewHolder> {
    private List<EvaluateSentence> sentences;
    private OnEvaluateListener evaluateListener;
    private Context context;
    private String logTag = "Evaluate_TAG";

    public EvaluateHDAdapter(List<EvaluateSentence> sentences, Context context) {
        this.sentences = sentences;
        this.context = context;
    }

    // Sizes the card from the screen: square in landscape, 4:5 in portrait
    private void adjustCardSize(ViewGroup container) {
        if (container == null) {
            return;
        }
        try {
            // Landscape example: for 1920x1080 the side is 1080*580/820 = 763, so the card is
            // 763x763.
            int width = DisplayUtil.getScreenWidth(context);
            int height = DisplayUtil.getScreenHeight(context);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // Multiplying before dividing keeps the integer ratios exact up to the final
            // truncation.
            if (width > height) {
                int eachSize = height * 580 / 820;
                layoutParams.width = eachSize;
                layoutParams.height = eachSize;
            } else {
                // Portrait example: for 1080x1920 the width is 1080*400/620 = 696 and the height
                // is 696*5/4 = 870.
                int eachSize = width * 400 / 620;
                layoutParams.width = eachSize;
                layoutParams.height = eachSize * 5 / 4;
            }
            Log.i(logTag, "width:" + layoutParams.width + "____height:" + layoutParams.height);
            container.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        return sentences == null ? 0 : sentences.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Combined with getItemViewType returning the position, this keeps every card's own
            // view state from being handed to another sentence.
            holder.setIsRecyclable(false);
            EvaluateSentence evaluateSentence = sentences.get(position);
            holder.cardView.setSentence(evaluateSentence);
            holder.cardView.setmListerner(new EvaluateCardView.EvaluateListener() {
                @Override
                public void onScoreResult(String score, int perScore, List<EvaluateScoreResult> errorWords) {
                    if (evaluateListener != null)
                        evaluateListener.onEvaluated(score, perScore, errorWords);
                }

                @Override
                public void onTestingChanged(boolean isTesting) {
                    // The card's testing flag is inverted before it is sent as onRecordingChanged.
                    if (evaluateListener != null)
                        evaluateListener.onRecordingChanged(!isTesting);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setOnEvaluateListener(OnEvaluateListener listener) {
        evaluateListener = listener;
    }

    public interface OnEvaluateListener {
        void onEvaluated(String score, int perScore, List<EvaluateScoreResult> errorWords);

        void onRecordingChanged(boolean isTesting);
    }

    @Override
    public EvaluateHDAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        // The parameter named position is really the view type, which here equals the item
        // position, so the log shows which sentence the holder is made for.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_evaluate, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // Sizing runs once, at creation, because holders are not reused across positions.
        adjustCardSize(holder.cardContainer);
        Log.i(logTag, "创建holder:" + position);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public EvaluateCardView cardView;
        private CardView cardContainer;

        public ViewHolder(View view) {
            super(view);
            cardView = (EvaluateCardView) view.findViewById(R.id.fl_item);
            cardContainer = view.findViewById(R.id.cv_item_card);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A unique type per position means RecyclerView never shares a holder between two
        // sentences.
        return position;
    }
}
