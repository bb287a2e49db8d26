/*
 * Shows a fixed six rows. Each row is inflated from the same result-detail layout into a
 * OneViewHolder, and its tv_order text is the string at the same index in data. getItemViewType
 * returns the position itself, so each row has its own view type and a holder is created and
 * reused per position.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;

import java.util.List;

public class DictionarySearchResultDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> data;

    private final int typeFirst = 0;
    private final int typeSecond = 1;

    private List<String> items;

    public DictionarySearchResultDetailAdapter(Context context) {
        this.context = context;
    }

    public DictionarySearchResultDetailAdapter(List<String> data,
                                               Context context) {
        this.data = data;
        this.context = context;
    }

    public void setItems(List<String> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count does not depend on data or items, so binding reads data indices 0 to 5. data
        // must therefore be non-null with at least six entries, which only the two-argument
        // constructor sets.
        return 6;
    }


    @Override
    public int getItemViewType(int position) {
        //条目Item种类

        return position ;
    }



    static class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;

        OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final  int position) {

        int viewType = getItemViewType(position);
        // Because getItemViewType returns the position, this test holds on every bind, so every
        // row sets its text.
        if (viewType == position) {
            ((OneViewHolder) holder).tvOrder.setText(data.get(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 0 to 4 and the final else branch all inflate the same layout, so any type from 0
        // to 5 yields an identical OneViewHolder.
        if (viewType == typeFirst) {
            View viewFirst = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_sacrch_result_detail_niujin, parent, false);
            return new OneViewHolder(viewFirst);
        } else if (viewType == typeSecond) {
            View viewSecond = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_sacrch_result_detail_niujin, parent, false);
            return new OneViewHolder(viewSecond);
        } else if (viewType == 2) {
            View viewThird = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_sacrch_result_detail_niujin, parent, false);
            return new OneViewHolder(viewThird);
        }else if (viewType == 3) {
            View viewFour = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_sacrch_result_detail_niujin, parent, false);
            return new OneViewHolder(viewFour);
        }else if (viewType == 4) {
            View viewFive = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_sacrch_result_detail_niujin, parent, false);
            return new OneViewHolder(viewFive);
        }
        else {
            View viewFinal = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_sacrch_result_detail_niujin, parent, false);
            return new OneViewHolder(viewFinal);
        }
    }
}
