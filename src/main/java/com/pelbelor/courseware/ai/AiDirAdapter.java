/*
 * Shows a catalog as a two-level list: entries whose if_unit_node is 0 use the level-one layout,
 * and all other entries use the level-two layout. The row at selectPos is drawn in the highlight
 * color. Both bind methods hide the manual code and show a lock when homeControl's listener
 * reports the entry's natural_code as locked. They also draw a bottom divider only when the next
 * entry is a level-two one. homeControl must be set before the first bind, and taps pass the entry
 * and its bound position to the click listener.
 */
package com.pelbelor.courseware.ai;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.courseware.PPTHomeControl;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.IClickItemListener;

import java.util.List;

public class AiDirAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final private int TYPE_BIG_TITLE = 0;
    static final private int TYPE_SMALL_TITLE = 1;

    /**
     * Index of the highlighted entry. It is compared with each bound position, so a value outside
     * the list highlights nothing.
     */
    public int selectPos;
    public List<Presentation.AICatalog> catalogListEntities;
    /**
     * May be null, in which case taps do nothing.
     */
    public IClickItemListener<Presentation.AICatalog> clickItemListener;

    public PPTHomeControl homeControl;


    public AiDirAdapter(List<Presentation.AICatalog> catalogListEntities, int selectPos,
            IClickItemListener<Presentation.AICatalog> clickItemListener) {
        this.catalogListEntities = catalogListEntities;
        this.clickItemListener = clickItemListener;
        this.selectPos = selectPos;
    }

    private void bindBigItem(BigViewHolder viewHolder, final int position) {
        final Presentation.AICatalog itemCatalog = catalogListEntities.get(position);
        viewHolder.tvTitle.setText(TextUtils.isEmpty(itemCatalog.content) ? "" : itemCatalog.content);
        // This reads homeControl.listener, so homeControl must be set before binding. A locked
        // entry shows only the lock icon, and an unlocked entry shows only its code.
        if (homeControl.listener.isNeedLock(itemCatalog.natural_code)) {
            viewHolder.tv_manual_code.setVisibility(View.GONE);
            viewHolder.iv_lock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_manual_code.setVisibility(View.VISIBLE);
            viewHolder.iv_lock.setVisibility(View.GONE);
        }
        viewHolder.tv_manual_code.setText(getManualCode(itemCatalog));
        // The divider under this row shows only when a next entry exists and is not a level-one
        // entry. INVISIBLE keeps the divider's space, so row heights stay the same. For level-one,
        // level-two, level-one, row 0 gets a divider and rows 1 and 2 do not.
        if (position < catalogListEntities.size() - 1) {
            if (catalogListEntities.get(position + 1).if_unit_node == 0) {
                viewHolder.view_bottom.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.view_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.view_bottom.setVisibility(View.INVISIBLE);
        }
        // The color is reset before the selection test because holders are reused. Without the
        // reset, a row that was once selected would keep the highlight after scrolling.
        viewHolder.tvTitle.setTextColor(ContextCompat.getColor(viewHolder.tvTitle.getContext(), R.color.ppt_chinese_class_text_default));
        if (position == selectPos) {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(viewHolder.tvTitle.getContext(), R.color.ppt_chinese_learning_color));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(itemCatalog, position);
                }
            }
        });
    }

    private void bindSmallItem(SmallViewHolder viewHolder, final int position) {
        final Presentation.AICatalog itemCatalog = catalogListEntities.get(position);
        // The state icon is reset to the normal drawable first, for the same reuse reason as the
        // text color. Only the selected row swaps in the select icon.
        viewHolder.img_item_state.setImageResource(R.drawable.ppt_course_list_normal);
        viewHolder.tv_text_name.setText(TextUtils.isEmpty(itemCatalog.content) ? "" : itemCatalog.content);
        if (homeControl.listener.isNeedLock(itemCatalog.natural_code)) {
            viewHolder.tv_manual_code.setVisibility(View.GONE);
            viewHolder.iv_lock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_manual_code.setVisibility(View.VISIBLE);
            viewHolder.iv_lock.setVisibility(View.GONE);
        }

        viewHolder.tv_manual_code.setText(getManualCode(itemCatalog));
        // Uses the same divider rule as bindBigItem.
        if (position < catalogListEntities.size() - 1) {
            if (catalogListEntities.get(position + 1).if_unit_node == 0) {
                viewHolder.view_bottom.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.view_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.view_bottom.setVisibility(View.INVISIBLE);
        }
        viewHolder.tv_text_name.setTextColor(ContextCompat.getColor(viewHolder.tv_text_name.getContext(), R.color.ppt_chinese_class_text_default));
        if (position == selectPos) {
            viewHolder.img_item_state.setImageResource(R.drawable.ppt_course_list_select);
            viewHolder.tv_text_name.setTextColor(ContextCompat.getColor(viewHolder.tv_text_name.getContext(), R.color.ppt_chinese_learning_color));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(itemCatalog, position);
                }
            }
        });
    }

    /**
     * Codes longer than 8 characters are cut to their first 8 plus "...", so "ABCDEFGHIJ" becomes
     * "ABCDEFGH...". An 8-character code is kept whole, and a null or empty one gives an empty
     * string.
     */
    private String getManualCode(Presentation.AICatalog itemCatalog) {
        if (!TextUtils.isEmpty(itemCatalog.manual_code)) {
            if (itemCatalog.manual_code.length() <= 8) {
                return itemCatalog.manual_code;
            } else {
                return itemCatalog.manual_code.substring(0, 8) + "...";
            }
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return catalogListEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any nonzero if_unit_node counts as a level-two entry.
        if (catalogListEntities.get(position).if_unit_node == 0) {
            return TYPE_BIG_TITLE;
        }
        return TYPE_SMALL_TITLE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The casts match because onCreateViewHolder built a holder of the matching class for the
        // type getItemViewType returns at this position.
        if (getItemViewType(position) == TYPE_BIG_TITLE) {
            bindBigItem((BigViewHolder) viewHolder, position);
        } else {
            bindSmallItem((SmallViewHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_BIG_TITLE) {
            // The view type decides both the layout and the holder class that onBindViewHolder
            // casts to.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_grade_course_level1, parent, false);
            viewHolder = new BigViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_grade_course_level2, parent, false);
            viewHolder = new SmallViewHolder(view);
        }
        return viewHolder;
    }


    static class BigViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tv_manual_code;
        private DividerView view_bottom;
        private ImageView iv_lock;

        public BigViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_manual_code = (TextView) itemView.findViewById(R.id.tv_manual_code);
            view_bottom = (DividerView) itemView.findViewById(R.id.view_bottom);
            iv_lock = (ImageView) itemView.findViewById(R.id.iv_lock);
        }
    }


    static class SmallViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_manual_code;
        private TextView tv_text_name;
        private ImageView img_item_state;
        private DividerView view_bottom;

        private ImageView iv_lock;

        public SmallViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_manual_code = (TextView) itemView.findViewById(R.id.tv_manual_code);
            tv_text_name = (TextView) itemView.findViewById(R.id.tv_text_name);
            img_item_state = (ImageView) itemView.findViewById(R.id.img_item_state);
            view_bottom = (DividerView) itemView.findViewById(R.id.view_bottom);

            iv_lock = (ImageView) itemView.findViewById(R.id.iv_lock);
        }
    }


}
