/*
 * Shows a list of evaluation groups with one row selected at a time. The selected row's text uses
 * the theme color and the other rows use the space color. A tap first reports the row's more icon
 * and position to the listener, then moves the selection there and redraws every row.
 */
package com.velvalix.frame.diandu.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;

public class EvaluateGroupAdapter extends RecyclerView.Adapter<EvaluateGroupAdapter.ViewHolder> {
    private ArrayList<EvaluateGroup> groups;
    /**
     * Index of the highlighted row; it starts at 0, so the first group is highlighted before any
     * tap.
     */
    private int selectedPosition =0;
    public EvaluateGroupAdapter(ArrayList<EvaluateGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // groups is read directly, so the list passed to the constructor must not be null.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is printed and dropped, which leaves that row partly bound
        // rather than crashing the list.
        try{
            if(selectedPosition == position){
                holder.descText.setTextColor(context.getResources().getColor(R.color.ddsdk_theme_color));
            }else{
                holder.descText.setTextColor(context.getResources().getColor(R.color.text_word_space));
            }
            holder.descText.setText(groups.get(position).getName());
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        // The listener runs before selectedPosition changes, so during the
                        // callback the adapter still reports the previous selection.
                        itemClickListener.onItemClick(holder.moreIcon,position);
                    }
                    selectedPosition = position;
                    // A full refresh is needed because two rows change color: the old selection
                    // and the new one.
                    notifyDataSetChanged();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private Context context;

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public EvaluateGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        // Inflated without a parent, so the item root's layout params from XML are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_evaluate_group, null);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView descText;
        ImageView moreIcon;
        RelativeLayout itemLayout;
        public ViewHolder(View view) {
            super(view);
            descText =  view.findViewById(R.id.tv_des);
            moreIcon = view.findViewById(R.id.iv_more);
            itemLayout = view.findViewById(R.id.rl_item);
        }

    }

}
