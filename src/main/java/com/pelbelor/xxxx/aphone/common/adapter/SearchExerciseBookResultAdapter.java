/*
 * Shows book search results: a cover image loaded with Glide, the name, the grade and a wrapping
 * row of module tags. Each tag takes its label from getModuleName and its colour and background
 * from one of three styles grouped by module id. A new TagAdapter is attached on every bind, built
 * over the item's module_id_list.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;

import java.util.List;

public class SearchExerciseBookResultAdapter extends BaseQuickAdapter<QKBookInfo, BaseViewHolder> {

    public SearchExerciseBookResultAdapter(List<QKBookInfo> bookInfoList) {
        super(R.layout.rv_search_result_item_layout, bookInfoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, QKBookInfo item) {
        ImageView imageView = helper.getView(R.id.iv_book_cover_img);
        TextView tvBookName = helper.getView(R.id.tv_book_name);
        TextView tvGradeName = helper.getView(R.id.tv_grade_name);
        TagFlowLayout moduleFlowLayout = helper.getView(R.id.tfl_function);

        // Glide ties the load to the view, so a request left from the holder's previous row is
        // replaced by this one.
        Glide.with(mContext).load(item.cover_img_url).into(imageView);
        tvBookName.setText(item.name);
        tvGradeName.setText(item.grade_name);

        // A new tag adapter on each bind keeps the tags in step with the bound book; the order of
        // module_id_list sets the order of the tags.
        moduleFlowLayout.setAdapter(new TagAdapter<Integer>(item.module_id_list) {

            @Override
            public View getView(FlowLayout parent, int position, Integer moduleId) {
                // Inflated without attaching to the parent, because the flow layout adds the
                // returned view itself.
                final TextView moduleTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_module_item_layout, parent, false);
                moduleTv.setText(getModuleName(moduleId));

                // Ids 1, 5, 7, 8 and 11 share the first style, 9 uses the third and 6, 10 and 12
                // use the second. Any other id keeps the inflated layout's default look.
                switch (moduleId) {
                    case 1:
                    case 5:
                    case 7:
                    case 8:
                    case 11:
                        moduleTv.setTextColor(mContext.getResources().getColor(R.color.color_50B432));
                        moduleTv.setBackground(mContext.getResources().getDrawable(R.drawable.book_module_bg_style_1));
                        break;
                    case 9:
                        moduleTv.setTextColor(mContext.getResources().getColor(R.color.color_E89900));
                        moduleTv.setBackground(mContext.getResources().getDrawable(R.drawable.book_module_bg_style_3));
                        break;
                    case 6:
                    case 10:
                    case 12:
                        moduleTv.setTextColor(mContext.getResources().getColor(R.color.color_12B6F1));
                        moduleTv.setBackground(mContext.getResources().getDrawable(R.drawable.book_module_bg_style_2));
                        break;
                    default:
                        break;
                }

                return moduleTv;
            }
        });
    }

    /**
     * Maps a module id to its display label; an id with no case keeps name at its initial value,
     * so its tag shows no text.
     */
    private String getModuleName(int moduleId) {
        String name = "";
        switch (moduleId) {
            case 1:
                name = "点读";
                break;
            case 5:
                name = "电子书";
                break;
            case 6:
                name = "听力题";
                break;
            case 7:
                name = "标注题";
                break;
            case 8:
                name = "答案";
                break;
            case 9:
                name = "重难点视频";
                break;
            case 10:
                name = "小学听说训练";
                break;
            case 11:
                name = "数字教辅";
                break;
            case 12:
                name = "中学听说训练";
                break;
        }
        return name;
    }
}
