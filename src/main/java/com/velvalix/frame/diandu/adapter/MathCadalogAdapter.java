/*
 * Shows a collapsible, multi-level catalog in a RecyclerView, with top-level catalogs as group
 * rows and their children as rows beneath them. A child that has children of its own is drawn as a
 * nested SwipeRecyclerView. That nested list is driven by a new instance of this same adapter
 * holding only that child, so the tree unfolds one level per nesting. Each entry's isSelected flag
 * records whether its group is open: the arrow icon reads it, and nested rows reopen from it when
 * they are bound again. Clicks on leaf rows travel up through each nested adapter's listener to
 * the one set on the outermost adapter.
 */
package com.velvalix.frame.diandu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.util.ColorParser;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.http.dto.entity.MathCatalog;
import com.velvalix.frame.diandu.utils.MathTextView;
import com.velvalix.frame.diandu.view.DisplayUtil;
import com.velvalix.frame.diandu.view.indicatorseekbar.DensityUtils;
import com.yanzhenjie.recyclerview.ExpandableAdapter;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MathCadalogAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    private Context context;
    /**
     * Top-level entries. This stays null until it is passed in or set, and parentItemCount treats
     * null as an empty list.
     */
    private List<MathCatalog> catalogs;
    /**
     * Receives leaf entries picked in nested lists. It is read at click time, so it may be set
     * after the holders already exist.
     */
    private CatalogClickListener catalogClickListener;

    public MathCadalogAdapter(Context context) {
        this.context = context;
    }

    public MathCadalogAdapter(Context context, List<MathCatalog> catalogs) {
        this.context = context;
        this.catalogs = catalogs;
    }

    public void setOnCatalogClickListener(CatalogClickListener listener) {
        catalogClickListener = listener;
    }

    public interface CatalogClickListener {
        void onCatalogClick(MathCatalog catalogItem);
    }

    /**
     * Swaps the whole list and redraws every row. Nested holders call this with a one-entry list
     * each time they bind.
     */
    public void setCatalogs(List<MathCatalog> catalogs) {
        this.catalogs = catalogs;
        notifyDataSetChanged();
    }

    @Override
    public int parentItemCount() {
        return catalogs != null ? catalogs.size() : 0;
    }

    @Override
    public int childItemCount(int groupPosition) {
        // A null child list counts as zero rows, which leaves the group with its header only.
        return catalogs.get(groupPosition).getChildren() != null ? catalogs.get(groupPosition).getChildren().size() : 0;
    }

    @Override
    public int parentItemViewType(int groupPosition) {
        return 100;
    }

    @Override
    public int childItemViewType(int groupPosition, int childPosition) {
        return 200;
    }

    @NonNull
    @Override
    public ViewHolder createParentHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent view, so the bind step sizes the inner group layout directly.
        View view = View.inflate(context, R.layout.item_math_cadalog_parent, null);
        return new ParentViewHolder(view, this);
    }

    @NonNull
    @Override
    public ViewHolder createChildHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_math_cadalog_child, null);
        // Each child holder builds its own nested list and adapter in its constructor, so that
        // work runs once per holder, not once per bind.
        return new ChildViewHolder(view, this);
    }

    @Override
    public void bindParentHolder(@NonNull ViewHolder holder, int groupPosition) {

        ParentViewHolder parentViewHolder = (ParentViewHolder) holder;

        // Side padding of 20dp, converted to pixels for setPadding below.
        int pxW = DensityUtils.dpToPx(context, 20.0F);
        MathCatalog catalog = catalogs.get(groupPosition);
        int level = catalog.getLevel();

        String title = catalog.getName();
        parentViewHolder.titleText.setText(title);
        // Text shrinks by 2sp per level: level 0 gives 20sp, and level 3 gives 14sp.
        parentViewHolder.titleText.setTextSize(20 - level * 2);

        // A group with children shows an open/close arrow, while one without children shows its
        // page label instead; for example, a count of 12 gives "第12页".
        if (catalog.getChildren() != null && catalog.getChildren().size() > 0) {
            parentViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            parentViewHolder.pageText.setVisibility(View.GONE);
            // The arrow points up while isSelected marks the group open, and down otherwise.
            parentViewHolder.arrowIcon.setImageResource(catalog.isSelected() ? R.drawable.math_ic_item_up : R.drawable.math_ic_item_down);
        } else {
            parentViewHolder.arrowIcon.setVisibility(View.GONE);
            parentViewHolder.pageText.setVisibility(View.VISIBLE);
            parentViewHolder.pageText.setText("第" + catalog.getCount() + "页");
        }

        // The layout params are changed in place to the full screen width and a height of 50dp.
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams)parentViewHolder.parentLayout.getLayoutParams();
        parentParams.width = DisplayUtil.getScreenWidth(context);
        parentParams.height = DensityUtils.dpToPx(context, 50.0F);
        parentViewHolder.parentLayout.setPadding(pxW,0,pxW, 0);
    }

    @Override
    public void bindChildHolder(@NonNull ViewHolder holder, int groupPosition, int childPosition) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // Child entries are looked up in the live list, first by group index and then by child
        // index.
        MathCatalog catalog = catalogs.get(groupPosition).getChildren().get(childPosition);
        // An entry with its own children becomes a nested list; any other entry is drawn as a leaf
        // row with an icon, a title and a page label.
        if (catalog != null && catalog.getChildren() != null && catalog.getChildren().size() > 0) {
            childViewHolder.childRecyclerView.setVisibility(View.VISIBLE);
            childViewHolder.childLayout.setVisibility(View.GONE);
            // The nested adapter receives a one-element list, so this entry is its only group row
            // and its children become that group's rows.
            childViewHolder.childAdapter.setCatalogs(new ArrayList<MathCatalog>() {{
                add(catalog);
            }});

            // Only entries marked open are reopened; closed ones stay as the fresh nested list
            // shows them.
            if (catalog.isSelected()) {
                // expand the nested items again after they are laid out
                childViewHolder.childRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A click on an open group closes it, so clicking when group 0 is already
                        // open would undo the restore.
                        if (childViewHolder.childAdapter.isExpanded(0)) {
                            return;
                        }
                        // Each click goes through the nested onItemClick, which marks the entry
                        // open and expands it. While the single group is still collapsed, its
                        // header is the only laid-out row.
                        for (int childIndex = 0; childIndex < childViewHolder.childRecyclerView.getChildCount(); childIndex++) {
                            childViewHolder.childRecyclerView.getChildAt(childIndex).performClick();
                        }
                    }
                });
            }

        } else {
            childViewHolder.childRecyclerView.setVisibility(View.GONE);
            childViewHolder.childLayout.setVisibility(View.VISIBLE);

            // The value -1 means no icon; only types 1, 2 and 3 map to a drawable.
            int iconId = -1;
            if (catalog.getType() == 1) {
                iconId = R.drawable.math_icon_learning_target;
            } else if (catalog.getType() == 2) {
                iconId = R.drawable.math_icon_knowledge;
            } else if (catalog.getType() == 3) {
                iconId = R.drawable.math_icon_answer_icon;
            }

            if (iconId > -1) {
                childViewHolder.selectionTypeIcon.setVisibility(View.VISIBLE);
                childViewHolder.selectionTypeIcon.setImageResource(iconId);
            } else {
                // Levels below 3 drop the icon along with its space. Level 3 and deeper keep an
                // invisible icon, so the title stays at the same offset as rows that show one.
                if (catalog.getLevel() < 3) {
                    childViewHolder.selectionTypeIcon.setVisibility(View.GONE);
                } else {
                    childViewHolder.selectionTypeIcon.setVisibility(View.INVISIBLE);
                }

            }

            // Holders are reused, so title views left by the previous entry must be cleared before
            // new ones are added.
            childViewHolder.titleLayout.removeAllViews();
            String catalogTitle = catalog.getName();
            // When there is no name, the title is built from the labels, one view per label, in
            // list order.
            if(TextUtils.isEmpty(catalogTitle)){

                List<String> catalogIndexTitles = catalog.getLabels();
                if(catalogIndexTitles!=null && catalogIndexTitles.size()>0){

                    for (String indexTitle : catalogIndexTitles) {

                        // titles starting with "￥" are LaTeX formulas
                        if(!TextUtils.isEmpty(indexTitle) && indexTitle.startsWith("￥")){
                            // The formula colour is set globally before each formula view is made,
                            // matching the grey used for plain labels.
                            AjLatexMath.setColor(Color.parseColor("#666666"));
                            // Only the first "￥" is stripped, and the rest is wrapped as display
                            // math; for example, "￥x^2" becomes "$$x^2$$".
                            String strLatex = indexTitle.replaceFirst("￥","");
                            MathTextView mathTextView = new MathTextView(context);
                            mathTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            mathTextView.setText("$$"+strLatex+"$$");
                            childViewHolder.titleLayout.addView(mathTextView);

                        }else {

                            TextView textView = new TextView(context);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            textView.setTextColor(Color.parseColor("#666666"));
                            // Uses the same size rule as group titles: 20sp minus 2sp per level.
                            textView.setTextSize(20 - catalog.getLevel() * 2);
                            textView.setSingleLine(true);
                            textView.setText(indexTitle);
                            childViewHolder.titleLayout.addView(textView);
                        }
                    }
                }

            }else {
                TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setSingleLine(true);
                textView.setTextSize(20 - catalog.getLevel() * 2);
                textView.setText(catalogTitle);
                childViewHolder.titleLayout.addView(textView);
            }

            // Leaf rows always show a page label, taken from the entry's count.
            childViewHolder.pageText.setText("第" + catalog.getCount() + "页");
        }

        // Size and padding are applied to the leaf layout even when a nested list is shown in its
        // place.
        int pxW = DensityUtils.dpToPx(context, 20.0F);
        catalog.getLevel();

        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams)childViewHolder.childLayout.getLayoutParams();
        childParams.width = DisplayUtil.getScreenWidth(context);
        childParams.height = DensityUtils.dpToPx(context, 50.0F);
        childViewHolder.childLayout.setPadding(pxW, 0, pxW, 0);
    }

    class ParentViewHolder extends ViewHolder {

        private final LinearLayout parentLayout;
        private final TextView titleText;
        private final ImageView arrowIcon;
        private final TextView pageText;

        public ParentViewHolder(@NonNull @NotNull View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            parentLayout = itemView.findViewById(R.id.layout_math_cadalog_parent);
            titleText = itemView.findViewById(R.id.txt_cadalog_unit_title);
            arrowIcon = itemView.findViewById(R.id.img_cadalog_unit_arrow);
            pageText = itemView.findViewById(R.id.txt_math_cadalog_selection_page);
        }

    }

    /**
     * Holds both forms a child row can take, a leaf layout and a nested list, and the bind step
     * shows one of them.
     */
    class ChildViewHolder extends ViewHolder {

        private final LinearLayout childLayout;
        private LinearLayout titleLayout;
        private final TextView pageText;
        private SwipeRecyclerView childRecyclerView;
        private final ImageView selectionTypeIcon;
        /**
         * One nested adapter per holder; it is refilled on every bind rather than replaced.
         */
        private MathCadalogAdapter childAdapter;

        public ChildViewHolder(@NonNull @NotNull View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            childLayout = itemView.findViewById(R.id.layout_math_cadalog_child);
            selectionTypeIcon = itemView.findViewById(R.id.img_math_cadalog_selection_type);
            titleLayout = itemView.findViewById(R.id.layout_math_cadalog_title);
            pageText = itemView.findViewById(R.id.txt_math_cadalog_selection_page);
            childRecyclerView = itemView.findViewById(R.id.rec_view_math_catalog);
            childRecyclerView.addItemDecoration(new DefaultItemDecoration(ColorParser.parseCssColor("#E9E9E9")));
            childRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            childAdapter = new MathCadalogAdapter(itemView.getContext());
            // Forwards leaf picks from the nested adapter to this adapter's listener, looked up at
            // click time. Chained across levels, this reaches the outermost listener.
            childAdapter.setOnCatalogClickListener(new CatalogClickListener() {
                @Override
                public void onCatalogClick(MathCatalog catalog) {
                    if (catalogClickListener != null) {
                        catalogClickListener.onCatalogClick(catalog);
                    }
                }
            });
            childRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int adapterPosition) {
                    // Clicks on nested group headers open or close them, and clicks on any other
                    // row count as leaf picks.
                    if (childAdapter != null && childAdapter.isParentItem(adapterPosition)) {
                        // Converts the flat adapter position into the group index inside the
                        // nested adapter.
                        int childPosition = childAdapter.parentItemPosition(adapterPosition);

                        if (childAdapter.isExpanded(childPosition)) {
                            // The flag is updated and the rows redrawn before collapsing, so the
                            // header's arrow flips and a later rebind knows the group is closed.
                            childAdapter.catalogs.get(childPosition).setSelected(false);
                            childAdapter.notifyDataSetChanged();
                            childAdapter.collapseParent(childPosition);
                        } else {

                            childAdapter.catalogs.get(childPosition).setSelected(true);
                            childAdapter.notifyDataSetChanged();
                            childAdapter.expandParent(childPosition);
                        }

                    } else {
                        // The adapter position is split into a group index and a child index to
                        // find the picked entry.
                        int parentPosition = childAdapter.parentItemPosition(adapterPosition);
                        int childPosition = childAdapter.childItemPosition(adapterPosition);
                        MathCatalog catalog = childAdapter.catalogs.get(parentPosition).getChildren().get(childPosition);
                        // This is the nested adapter's own listener, set in this constructor,
                        // which passes the entry up one level.
                        if (childAdapter.catalogClickListener != null) {
                            childAdapter.catalogClickListener.onCatalogClick(catalog);
                        }
                    }
                }
            });
            childRecyclerView.setAdapter(childAdapter);

        }

    }

}
