/*
 * Binds rows of a dictionary detail list in which each entity's type code picks one of three
 * layouts: a section title, a numbered text entry, or a numbered row of tags. Title rows get an
 * icon colour chosen from the title text. Entry and tag rows pass their text through
 * HighlightUtil.highlight together with the entity's word and the color_5EA900 colour. Tag rows
 * rebuild their FlowLayout children on every bind.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.DetailChineseEntity;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.util.HighlightUtil;

import java.util.List;

public class DictionaryChineseDetailAdapter extends BaseMultiItemQuickAdapter<DetailChineseEntity, BaseViewHolder> {

    /**
     * Type codes 1, 2 and 3 must match the type each DetailChineseEntity reports. An entity whose
     * type code is not registered here has no layout to inflate.
     */
    public DictionaryChineseDetailAdapter(List<DetailChineseEntity> data) {
        super(data);
        addItemType(1, R.layout.chinese_word_detail_title);
        addItemType(2, R.layout.chinese_word_detail_item);
        addItemType(3, R.layout.chinese_word_detail_item_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailChineseEntity item) {
        // Each case only sets the views of its own layout, so a case must never reach for a view
        // id that belongs to another row type.
        switch (helper.getItemViewType()) {
            case 1://标题
                helper.setText(R.id.tv_type_tips, item.title);
                ImageView imageView = helper.getView(R.id.iv_type_tips);
                // Only the literal title strings below get their own icon colour. Any other title,
                // such as "组词", falls to the blue icon, which is the same icon that "释义" uses.
                switch (item.title) {
                    case "释义":
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_blue));
                        break;
                    case "出处":
                    case "易错词":
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_yello));
                        break;
                    case "教材例句":
                    case "近反义词":
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_green));
                        break;
                    case "组词":
                    default:
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_blue));
                        break;
                }
                break;
            case 2://内容
                helper.setText(R.id.tv_content, item.title);
                // A position of 0 hides the number prefix. Any other value is shown as, for
                // example, "3. " for position 3.
                if (item.position == 0) {
                    helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tip, item.position + ". ");
                }
                // An empty or null content hides the explanation view rather than showing an empty
                // line. The view is made visible again on the other branch, because recycled rows
                // may have been hidden by an earlier item.
                if (TextUtils.isEmpty(item.content)) {
                    helper.getView(R.id.tv_explain).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_explain).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_explain, HighlightUtil.highlight(item.content, item.word, mContext.getResources().getColor(R.color.color_5EA900)));
                }
                break;
            case 3://标签
                helper.setText(R.id.tv_content, item.title);
                if (item.position == 0) {
                    helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tip, item.position + ". ");
                }
                FlowLayout flowLayout = helper.getView(R.id.words_flow_layout);
                // Tags from an earlier item are cleared, so a recycled row only shows this item's
                // tags. floatList must be non-null for tag rows.
                flowLayout.removeAllViews();
                for (String text : item.floatList) {
                    // The tag is inflated with attachToRoot false so it picks up the FlowLayout's
                    // layout params without being added. It is then added once, explicitly, below.
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.chinese_item_tab_item, flowLayout, false);
                    textView.setText(HighlightUtil.highlight(text, item.word, mContext.getResources().getColor(R.color.color_5EA900)));
                    flowLayout.addView(textView);
                }
                break;
        }
    }
}
