/*
 * Shows stroke-order steps, with one Lottie view per stroke. All rows share a single animation
 * JSON, and each row is fixed on the frame that ends its stroke. setStrokesAndJson must supply the
 * JSON together with the list, because rows bound while the JSON is empty stay unchanged.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderEntity;

import java.util.List;

public class StrokePrintAdapter extends BaseQuickAdapter<StrokeOrderEntity.StrokeListBean, BaseViewHolder> {

    /**
     * A single JSON string is shared by every row and is replaced only through setStrokesAndJson.
     */
    private String animationJson;

    public StrokePrintAdapter() {
        super(R.layout.stroke_print_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrokeOrderEntity.StrokeListBean item) {
        LottieAnimationView view = helper.getView(R.id.lottie_view);
        // With an empty or null JSON the view is left as it is, so a recycled row may still show
        // its earlier animation.
        if (!TextUtils.isEmpty(animationJson)) {
            view.setAnimationFromJson(animationJson);
            if (item != null) {
                // The minimum and maximum frames are both set to end_frame, so playback stays on
                // that one frame and shows the stroke in its finished state.
                view.setMinAndMaxFrame(item.end_frame, item.end_frame);
                view.playAnimation();
            }
        }
    }

    /**
     * The JSON is assigned before setNewData because setNewData triggers rebinding, and convert
     * must already see the new JSON when it runs.
     */
    public void setStrokesAndJson(List<StrokeOrderEntity.StrokeListBean> list, String animationJson) {
        this.animationJson = animationJson;
        setNewData(list);
    }
}
