/*
 * Binds one book per row. It loads the cover into a rounded image and shows the title and the
 * grade plus term. Depending on material_source, it then shows either a description text or a row
 * of colored module tags. A new anonymous tag adapter is built from the item's module list on
 * every bind, so the tags always match the bound item.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel;
import com.pelbelor.xxxx.aphone.summer.utils.RoundedCornersTransformation;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;
import com.pelbelor.xxxx.aphone.ui.flowlayout.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagAdapter2;

public class BookTeachAssAdapter extends BaseQuickAdapter<QKBookInfo, BaseViewHolder> {


    public BookTeachAssAdapter() {
        super(R.layout.tab_teach_ass_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QKBookInfo item) {
         ImageView imageView = helper.getView(R.id.iv_teach);
        // A cover_type of 0 selects the center-crop rounded transformation, and any other value
        // uses the plain rounded-corner one. Both pass 8 as the radius argument and share one
        // placeholder. Glide loading into the recycled ImageView replaces any earlier request for
        // that view.
        if(item.cover_type == 0){
            RequestOptions options =new RequestOptions()
                    .transform(new CenterCropRoundedTransformation(mContext, 8))
                    .placeholder(R.drawable.test);
            Glide.with(mContext).asBitmap().load(item.cover_img_url).apply(options).into(imageView);
        }else{
            RequestOptions options =new RequestOptions()
                    .transform(new RoundedCornersTransformation(mContext, 8))
                    .placeholder(R.drawable.test);
            Glide.with(mContext).asBitmap().load(item.cover_img_url).apply(options).into(imageView);
        }
        helper.setText(R.id.tv_title, item.name);
        TextView textView = (AppCompatTextView) helper.getView(R.id.tv_grade);
        AppCompatTextView tv_disc = helper.getView(R.id.tv_disc);
        TagFlowLayout tfl_function = helper.getView(R.id.tfl_function);
        // Grade name and term name are joined with no separator.
        textView.setText(item.grade_name + item.term_name);
        // Both branches set the text color and the visibility of both views, so a recycled row
        // never keeps the other branch's state. INVISIBLE rather than GONE keeps the hidden view's
        // space, so rows of either kind keep the same layout.
        if(item.material_source == 1){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_disc.setVisibility(View.VISIBLE);
            tfl_function.setVisibility(View.INVISIBLE);
            tv_disc.setText(item.description);
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_disc.setVisibility(View.INVISIBLE);
            tfl_function.setVisibility(View.VISIBLE);
            tfl_function.setAdapter(
                    new TagAdapter2<QKBookInfo.NameList>(item.module_id_name_list) {

                        @Override
                        public View getView(FlowLayout parent, int position, QKBookInfo.NameList nameList) {
                            // A tag whose name is null or empty takes its label from a name looked
                            // up by its type_id.
                            String name = TextUtils.isEmpty(nameList.name) ? BookShelfViewModel.getModuleName(nameList.type_id) : nameList.name;
                            AppCompatTextView tv_function = (AppCompatTextView) View.inflate(mContext, R.layout.item_ass_tv_module, null);
                            tv_function.setText(name);
                            // Tag colors cycle by position: 0 green, 1 blue, 2 gold, 3 green
                            // again, and so on. Case 0 has no break, but as the last case it ends
                            // the switch anyway.
                            switch (position % 3) {
                                case 1:
                                    tv_function.setTextColor(mContext.getResources().getColor(R.color.color_12B6F1));
                                    tv_function.setBackgroundResource(R.drawable.bg_border_blue_r4_1dp);
                                    break;
                                case 2:
                                    tv_function.setTextColor(mContext.getResources().getColor(R.color.color_E89900));
                                    tv_function.setBackgroundResource(R.drawable.bg_border_gold_r4_1dp);
                                    break;
                                case 0:
                                    tv_function.setTextColor(mContext.getResources().getColor(R.color.color_50B432));
                                    tv_function.setBackgroundResource(R.drawable.bg_border_green_r4_1dp);
                            }
                            return tv_function;
                        }
                    }
            );
        }

    }
}
