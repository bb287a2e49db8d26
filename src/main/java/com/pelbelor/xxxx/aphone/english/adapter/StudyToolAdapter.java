/*
 * Shows a row of study tools from a course catalog and highlights one selected item with larger
 * text, a larger icon, a different text color and a white background. The adapter itself is the
 * single click listener: it finds the holder through the row's tag. An item opens only when its
 * lock value is 1 or the user has membership for its period; otherwise a membership dialog is
 * shown. On an allowed tap to a new position, the tapped row is redrawn as selected, the old one
 * is refreshed, the listener is told, and selectedPosition moves. Items with a lock value above 1
 * show a lock icon.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.List;

public class StudyToolAdapter extends RecyclerView.Adapter<StudyToolAdapter.StudyToolViewHolder> implements View.OnClickListener {
    private ItemClickListener listener;
    /**
     * Starts at 0, so the first item is drawn selected until a tap or setSelectedPosition changes
     * it.
     */
    private int selectedPosition = 0;
    private List<CourseCatalogEntity> items;

    public boolean firstBind = true;
    /**
     * These sizes are in sp, since setTextSize(float) takes scaled pixels.
     */
    private float selectedTextSize = 15f;
    private float normalTextSize = 13f;
    private final int selectedTextColor;
    private int selectedBgColor;
    private int normalTextColor;
    private int normalBgColor;
    private Context context;

    private final LayoutInflater inflater;

    public StudyToolAdapter(Context context, List<CourseCatalogEntity> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        selectedTextColor = ContextCompat.getColor(context, R.color.pie_button_programe_practice);
        selectedBgColor = ContextCompat.getColor(context, R.color.white);
        normalTextColor = ContextCompat.getColor(context, R.color.study_color_tv_black);
        normalBgColor = ContextCompat.getColor(context, R.color.study_color_item_greg);
    }

    private void updateItemState(StudyToolViewHolder holder, boolean isSelected) {
        if (isSelected) {
            // Text size, color, icon size and background are set together in both branches, so a
            // recycled holder never keeps another row's look.
            holder.name.setTextSize(selectedTextSize);
            holder.name.setTextColor(selectedTextColor);
            ViewGroup.LayoutParams lp = holder.icon.getLayoutParams();
            // Selected icons are 45 dp square, against 40 dp otherwise. The existing layout params
            // object is edited in place.
            lp.height = AbcGuideUtils.dip2px(context, 45f);
            lp.width = AbcGuideUtils.dip2px(context, 45f);
            holder.root.setBackgroundColor(selectedBgColor);
        } else {
            holder.name.setTextSize(normalTextSize);
            holder.name.setTextColor(normalTextColor);
            ViewGroup.LayoutParams lp = holder.icon.getLayoutParams();
            lp.height = AbcGuideUtils.dip2px(context, 40f);
            lp.width = AbcGuideUtils.dip2px(context, 40f);
            holder.root.setBackgroundColor(normalBgColor);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();


    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void onBindViewHolder(final StudyToolViewHolder holder, int position) {
        // The holder stored as the tag is what onClick reads to find the tapped position.
        holder.root.setTag(holder);
        holder.root.setOnClickListener(this);
        if (firstBind) {
            updateItemState(holder, true);
            firstBind = false;
        } else {
            updateItemState(holder, firstBind);
        }
        // selectedPosition alone decides the final drawn state. For example, with selectedPosition
        // 2, row 2 is drawn large on white and every other row normal.
        updateItemState(holder, selectedPosition == position);
        CourseCatalogEntity item = items.get(position);
        holder.name.setText(item.catalog_zh_text);
        // Lock values above 1 show the lock icon; value 1 counts as open in onClick.
        holder.lock.setVisibility(item.lock > 1 ? View.VISIBLE : View.GONE);
        holder.icon.setImageURI(FrescoHelper.parseUriOrEmpty(item.image_url));


    }

    public StudyToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.study_tool_icon_item, parent, false);
        return new StudyToolViewHolder(root);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            StudyToolViewHolder holder = (StudyToolViewHolder) view.getTag();
            // The layout position is read at tap time, so it matches the row the user sees.
            int position = holder.getLayoutPosition();
            final CourseCatalogEntity item = items.get(position);
            // Access needs lock 1 or membership for item.period. For example, lock 2 without that
            // membership shows the dialog and leaves the selection unchanged.
            if (item.lock == 1 || MembershipUtil.hasVipForType(item.period)) {
                // Tapping the item that is already selected neither redraws anything nor notifies
                // the listener.
                if (position != selectedPosition) {
                    /* 重新绘制当前项 */
                    updateItemState(holder, true);
                    /* 重新绘制上次选中的项 */
                    notifyItemChanged(selectedPosition);
                    if (listener != null) {
                        listener.onItemClickListener(items.get(position), position);
                    }

                }
                // This is set after notifyItemChanged, which only schedules the rebind. By the
                // time the old row rebinds, selectedPosition already names the new one, so the old
                // row draws as unselected.
                selectedPosition = position;
            } else {
                MembershipDialogs.showEnglishMemberDialog(context, false, "学习工具", item.period);
            }
        }

    }

    static class StudyToolViewHolder extends RecyclerView.ViewHolder {

        View root;
        @ViewInject(R.id.iv_icon)
        SimpleDraweeView icon;

        @ViewInject(R.id.tv_name)
        TextView name;

        @ViewInject(R.id.iv_lock)
        ImageView lock;

        public StudyToolViewHolder(View root) {
            super(root);
            this.root = root;
            ViewUtils.inject(this, root);
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(CourseCatalogEntity item, int position);
    }

    public void setSelectedPosition(int position) {
        // Only stores the value; rows show it once the adapter is notified.
        this.selectedPosition = position;
    }
}
