/*
 * Binds one row per page: the row shows the page's resource name and a flexbox of tappable chips
 * built from its top-model list. convert clears the flexbox on every bind and rebuilds the chips,
 * so a recycled row never keeps another page's chips. Each chip stores its bean as its view tag,
 * and the click handler reads the bean back and passes it to the listener set through
 * setOnTopModelClickListener.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.PageModelDataEntity;

import zhl.common.utils.DensityUtils;

public class JFPageModelAdapter extends BaseQuickAdapter<PageModelDataEntity, BaseViewHolder> {
    private Context context;

    OnTopModelClickListener listener;

    public JFPageModelAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    private void addTopModelView(BaseViewHolder helper, FlexboxLayout flexboxLayout,
                                 PageModelDataEntity.TopModelListBean bean, int position) {
        // The stored context is cast to Activity to reach its layout inflater, so the adapter must
        // be built with an Activity context.
        Activity act = (Activity) this.context;
        // The chip is inflated with a null parent, so its size is set by hand: wrap-content width,
        // 38dp height and a 12dp gap on its left.
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(context, 38.0F));
        lp.leftMargin = DensityUtils.dpToPx(context, 12.0F);

        ConstraintLayout cl = (ConstraintLayout) act.getLayoutInflater().inflate(R.layout.assignment_item_bg, null);
        cl.setLayoutParams(lp);
        TextView tvTop = cl.findViewById(R.id.tv_order);
        ImageView ivIcon = cl.findViewById(R.id.iv_icon);
        // Only model types 7 and 5 produce a chip. Any other type returns before addView, so it is
        // skipped entirely.
        switch (bean.getModel_type()) {
            case 7:
                ivIcon.setImageResource(R.drawable.icon_pagemodel_znkj);
                break;
            case 5:
                // For type 5, a model_video_type of 1 shows the video icon, and any other value
                // shows the other icon.
                if (bean.getModel_video_type() == 1) {
                    ivIcon.setImageResource(R.drawable.assignment_item_video_icon);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_pagemodel_dianzhengbi);
                }
                break;
            default:
                return;

        }
        cl.setBackgroundResource(R.drawable.bg_baby_green_r8);
        tvTop.setTextColor(ContextCompat.getColor(context, R.color.color_5EA900));
        if (!TextUtils.isEmpty(bean.getModel_name())) {
            tvTop.setText(bean.getModel_name());
        } else {
            // Without a name, the chip shows its 1-based index in the full top-model list. Skipped
            // types still count, so for [type 3, unnamed type 5] the single chip shown reads "2".
            tvTop.setText(String.valueOf(position + 1));
        }
        cl.setTag(bean);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case a tap does nothing. It is read at click
                // time, so setting it after binding still works.
                if (listener != null)
                    listener.onTopModelClick((PageModelDataEntity.TopModelListBean) v.getTag());
            }
        });
        flexboxLayout.addView(cl);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageModelDataEntity item) {

        // An empty or null name sets empty text instead of leaving it alone, so a recycled row
        // does not show another page's name.
        if (!TextUtils.isEmpty(item.getResource_name())) {
            helper.setText(R.id.tv_page_num, item.getResource_name());
        } else {
            helper.setText(R.id.tv_page_num, "");
        }

        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_box_layout);
        // Removing old chips first is required, because addTopModelView only appends.
        flexboxLayout.removeAllViews();

        //添加特殊模块项
        if (item.getTop_model_list() != null) {
            for (int i = 0; i < item.getTop_model_list().size(); i++) {
                addTopModelView(helper, flexboxLayout, item.getTop_model_list().get(i), i);
            }
        }
    }

    public interface OnTopModelClickListener {
        void onTopModelClick(PageModelDataEntity.TopModelListBean tag);
    }

    public void setOnTopModelClickListener(OnTopModelClickListener l) {
        this.listener = l;
    }
}
