/*
 * Shows a book's catalog as a list with two row kinds, chosen by each entry's type. Type 1 becomes
 * a unit header, and every other type becomes an indented audio row. setCatalogs supplies the data
 * and redraws the list. Taps reach the CatalogClickListener only for entries that have no
 * children: header rows check this, and audio rows always forward.
 */
package com.velvalix.frame.diandu.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.Catalog;

import java.util.List;

import listener.CatalogClickListener;

/**
 * Uses the raw RecyclerView.Adapter, so onBindViewHolder tells the two holder classes apart with
 * instanceof checks.
 */
public class CatalogAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setCatalogs is called, so the list reports zero rows and no other method reads it
     * before then.
     */
    private List<Catalog> catalogs;
    /**
     * Called with no null check, so setClickListener must be called before any row that forwards
     * taps can be tapped.
     */
    private CatalogClickListener clickListener;
    public CatalogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type does two jobs: it picks the layout in onCreateViewHolder, and it sets
        // the indent depth for audio rows.
        return catalogs.get(position).getType();
    }

    public void setCatalogs(List<Catalog> catalogs) {
        // The list is held by reference, not copied, and every visible row is rebound afterwards.
        this.catalogs = catalogs;
        notifyDataSetChanged();
    }

    public void setClickListener(CatalogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Catalog catalog = catalogs.get(position);
        if (viewHolder instanceof UnitViewHolder) {
            UnitViewHolder holder = (UnitViewHolder) viewHolder;
            holder.sectionName.setText(catalog.getNodeName());
            // Only leaf entries show a page label, formatted as "第" + beginName + "页"; a header
            // with children hides the label so it takes no space.
            if (!catalog.isHasChild()) {
                holder.pageText.setVisibility(View.VISIBLE);
                holder.pageText.setText("第" + catalog.getBeginName() + "页");
            } else {
                holder.pageText.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the entry by the position captured at bind time and forwards it
                    // only if it is still a leaf.
                    if (!catalogs.get(position).isHasChild()) {
                        clickListener.onCatalogClick(catalogs.get(position));
                    }

                }
            });
        } else if (viewHolder instanceof AudioViewHolder) {
            AudioViewHolder holder = (AudioViewHolder) viewHolder;
            String space = "";
            // Indents by one space per type level, so a type 3 entry named "Song" is shown as "
            // Song".
            for (int i = 0; i < catalog.getType(); i++)
                space = space + " ";
            holder.audioName.setText(space + catalog.getNodeName());
            holder.audioPage.setText("第" + catalog.getBeginName() + "页");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCatalogClick(catalog);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is the value returned by getItemViewType, so only type 1 gets the
        // header layout.
        if (type == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_click_read_catalog_header, viewGroup, false);
            return new UnitViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_click_read_catalog, viewGroup, false);
            return new AudioViewHolder(view);
        }
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionName;
        public TextView pageText;

        public UnitViewHolder(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(R.id.section_name);
            // The header layout reuses the audio_page id for its page label.
            pageText = itemView.findViewById(R.id.audio_page);
        }
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView audioName;
        public TextView audioPage;

        public AudioViewHolder(View itemView) {
            super(itemView);
            audioName = itemView.findViewById(R.id.audio_name);
            audioPage = itemView.findViewById(R.id.audio_page);
        }
    }
}
