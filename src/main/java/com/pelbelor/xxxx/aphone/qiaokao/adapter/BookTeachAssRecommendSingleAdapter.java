/*
 * Binds a single content entry into the same row layout as the book list. It shows a cover, the
 * title, a grade-and-volume label built by Constants, and one colored tag for each module of the
 * book. A new tag adapter is set on every bind so the tags follow the bound item. The tag row's
 * visibility and the description view are not set here.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel;
import com.pelbelor.xxxx.aphone.summer.utils.RoundedCornersTransformation;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;
import com.pelbelor.xxxx.aphone.ui.flowlayout.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagAdapter2;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class BookTeachAssRecommendSingleAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {


    public BookTeachAssRecommendSingleAdapter() {
        super(R.layout.tab_teach_ass_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
         ImageView imageView = helper.getView(R.id.iv_teach);
        // Same cover rule as the other adapters: a cover_type of 0 selects center crop with
        // rounding, and any other value selects rounding only. Both use the argument 8 and the
        // shared placeholder.
        if(item.cover_type == 0){
            RequestOptions options =new RequestOptions()
                    .transform(new CenterCropRoundedTransformation(mContext, 8))
                    .placeholder(R.drawable.test);
            Glide.with(mContext).asBitmap().load(item.icon_image_url).apply(options).into(imageView);
        }else{
            RequestOptions options =new RequestOptions()
                    .transform(new RoundedCornersTransformation(mContext, 8))
                    .placeholder(R.drawable.test);
            Glide.with(mContext).asBitmap().load(item.icon_image_url).apply(options).into(imageView);
        }
        helper.setText(R.id.tv_title, item.title);
        // The label text is built by Constants from grade_id and volume together.
        helper.setText(R.id.tv_grade, Constants.getGradeVolumeName(item.grade_id, item.volume));

        TagFlowLayout tfl_function = helper.getView(R.id.tfl_function);
            tfl_function.setAdapter(
                    new TagAdapter2<ModuleContentListBean.BookModuleList>(item.book_module_list) {

                        @Override
                        public View getView(FlowLayout parent, int position, ModuleContentListBean.BookModuleList nameList) {
                            // A null or empty tag name falls back to the name looked up by the
                            // module's id.
                            String name = TextUtils.isEmpty(nameList.name) ? BookShelfViewModel.getModuleName(nameList.id) : nameList.name;
                            TextView tv_function = (TextView) View.inflate(mContext, R.layout.item_ass_tv_module, null);
                            tv_function.setText(name);
                            // Colors rotate every three tags by position: positions 0, 3 and 6 are
                            // green, 1 and 4 are blue, and 2 and 5 are gold.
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
