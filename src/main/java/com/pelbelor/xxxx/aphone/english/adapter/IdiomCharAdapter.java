/*
 * Lays out the characters of an idiom as square cells in a grid, with divider lines between them.
 * getView reuses cells through a tagged CharViewHolder. bindView sets the character, sizes the
 * cell from the screen width, hides the right line on every fourth cell and hides the bottom line
 * on the last four cells, treating the items as rows of four.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;

/**
 * 成语字适配器
 */
public class IdiomCharAdapter extends BaseAdapter {

    /**
     * The caller's list is used directly; getCount and the border checks read its current size.
     */
    private List<String> chars;

    private Context context;

    public IdiomCharAdapter(Context context, List<String> chars) {
        this.context = context;
        this.chars = chars;
    }


    private void bindView(int position, CharViewHolder holder) {
        int total = chars.size();
        // mod 3 marks positions 3, 7, 11 and so on as the last cell of each row of four, which
        // drop their right line.
        int mod = position % 4;

        //取得项
        String ch = chars.get(position);
        holder.charView.setText(ch);

        int screenWidth = CommonUtil.getScreenWidth(context);

        // Takes 25/36 of the screen width, subtracts 20dp and splits the rest into eighths. On a
        // 1080 px screen where 20dp is 60 px, this gives 750, then 690, then 86 px per square
        // cell, with integer division dropping the remainder.
        int cellWidth = ((screenWidth * 25 / 36) - com.pelbelor.xxxx.aphone.util.CommonUtil.dip2px(context, 20)) / 8;


        AbsListView.LayoutParams params = new AbsListView.LayoutParams(cellWidth, cellWidth);
        holder.charLayout.setLayoutParams(params);
        if (mod == 3) {
            holder.rightLine.setVisibility(View.GONE);
        } else {
            holder.rightLine.setVisibility(View.VISIBLE);
        }
        // The last four positions lose the bottom line whatever row they sit in; with 6
        // characters, positions 2 to 5 lose it.
        if (position == total - 1 || position == total - 2 || position == total - 3 || position == total - 4) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getCount() {
        return chars.size();
    }

    @Override
    public Object getItem(int position) {
        return chars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CharViewHolder holder;

        if (convertView == null) {
            // Inflates with the parent's context rather than the stored one.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_idiom_category_idiom_item_char, parent, false);
            holder = new CharViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CharViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    static class CharViewHolder {
        RelativeLayout charLayout;
        ChineseFontTextView charView;
        View rightLine;
        View bottomLine;

        /**
         * The views are looked up by id directly instead of through ViewUtils.
         */
        public CharViewHolder(View itemView) {
            charLayout = (RelativeLayout) itemView.findViewById(R.id.rl_char);
            charView = (ChineseFontTextView) itemView.findViewById(R.id.tv_char);
            rightLine = itemView.findViewById(R.id.right_line);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }
}
