// Stand-in for the com.gallelio reader library's TOCAdapter, not in this build: lists the table of
// contents, top entries first; a group's arrow shows or hides its sub entries (toggleGroup), the entry
// being read (its href) is marked, and taps go to the TOCCallback.
package com.gallelio.ui.tableofcontents.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallelio.Config;
import com.gallelio.R;
import com.gallelio.model.TOCLinkWrapper;

import java.util.ArrayList;
import java.util.List;

public class TOCAdapter extends RecyclerView.Adapter<TOCAdapter.ViewHolder> {

    public interface TOCCallback {
        void onTocClicked(int position);

        void onExpanded(int position);
    }

    private final Context context;
    private final List<TOCLinkWrapper> rows;
    private final String selectedHref;
    private final Config config;
    private TOCCallback callback;

    public TOCAdapter(Context context, ArrayList<TOCLinkWrapper> tocLinkWrappers, String selectedHref,
                      Config config) {
        this.context = context;
        this.rows = new ArrayList<>(tocLinkWrappers);
        this.selectedHref = selectedHref;
        this.config = config;
    }

    public void setCallback(TOCCallback callback) {
        this.callback = callback;
    }

    public TOCLinkWrapper getItemAt(int position) {
        return rows.get(position);
    }

    /** Shows the sub entries of the group at position, or hides them (and theirs) when shown. */
    public void toggleGroup(int position) {
        TOCLinkWrapper group = rows.get(position);
        if (group.isGroupExpanded()) {
            int end = position + 1;
            while (end < rows.size() && rows.get(end).getIndentation() > group.getIndentation()) {
                rows.get(end).setGroupExpanded(false);
                end++;
            }
            rows.subList(position + 1, end).clear();
            notifyItemRangeRemoved(position + 1, end - position - 1);
        } else {
            rows.addAll(position + 1, group.getChildren());
            notifyItemRangeInserted(position + 1, group.getChildren().size());
        }
        group.setGroupExpanded(!group.isGroupExpanded());
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_table_of_contents, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TOCLinkWrapper wrapper = rows.get(position);
        holder.title.setText(wrapper.getTocLink().bookTitle);
        holder.itemView.setPaddingRelative(wrapper.getIndentation() * 48, 0, 0, 0);
        boolean group = !wrapper.getChildren().isEmpty();
        holder.expand.setVisibility(group ? View.VISIBLE : View.INVISIBLE);
        holder.expand.setImageResource(wrapper.isGroupExpanded()
                ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        int color;
        if (selectedHref != null && selectedHref.equals(wrapper.getTocLink().href)) {
            color = ContextCompat.getColor(context, R.color.app_green);
        } else {
            color = config != null && config.isNightMode() ? Color.WHITE : Color.BLACK;
        }
        holder.title.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView expand;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            expand = itemView.findViewById(R.id.iv_expand);
            title = itemView.findViewById(R.id.tv_section_title);
            itemView.setOnClickListener(v -> {
                if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onTocClicked(getAdapterPosition());
                }
            });
            expand.setOnClickListener(v -> {
                if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onExpanded(getAdapterPosition());
                }
            });
        }
    }
}
