/*
 * Grid cell for stroke order: it plays one stroke's Lottie animation with the stroke's name below,
 * and draws connector lines and an arrow toward neighbouring cells. bindItem sizes the cell from
 * the screen width and picks which connectors show from the position in rows of 4 (large screens)
 * or 3. setStroke loads the animation and stores the bean that clicks and playback read later.
 * playStrokeAnimation plays the bean's frame range after a delay and stops at its end frame, and
 * detaching drops any pending play.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;

/**
 * function:笔顺自定义item
 */
public class StrokeItemView extends RelativeLayout {

    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    
    /**
     * Set by setStroke; read by the click listener, the end-frame check and delayed playback.
     */
    private StrokeOrderEntity.StrokeListBean strokeBean;
    /**
     * Uses the constructing thread's looper and holds the delayed play runnable.
     */
    private Handler handler = new Handler();

    public interface OnStrokeClickListener {
        void onStrokeClick(String strokeName);
    }


    public StrokeItemView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.stroke_order_item, this);
        ButterKnife.bind(this, view);
    }

    public void bindItem(int position, List<StrokeOrderEntity.StrokeListBean> data, OnStrokeClickListener listener) {

        //设置动画和文字的尺寸
        int dataSize = data.size();

        LinearLayout.LayoutParams lottieViewParams = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
        LinearLayout.LayoutParams tvBottomParams = (LinearLayout.LayoutParams) tvBottom.getLayoutParams();

        int screenWidth = CommonUtil.getScreenWidth(getContext());
        int imgWidth;    //动画宽高
        // Large screens fit 4 cells per row after a 170dp margin, others 3 after 140dp. With a
        // 1080px width and 140dp as 420px, (1080-420)/3 = 220px square animations.
        if(CommonUtil.isLargeScreen(getContext())){
            imgWidth = (screenWidth - CommonUtil.dip2px(getContext(), 170f))/4; //动画宽高
        }else{
            imgWidth = (screenWidth - CommonUtil.dip2px(getContext(), 140f))/3; //动画宽高
        }

        // Text height keeps a 28:80 ratio to image width, multiplying first to limit integer
        // truncation. With 28dp=84px and 80dp=240px, a 220px image gives 84*220/240 = 77px.
        int tvHeight = CommonUtil.dip2px(getContext(), 28f) * imgWidth / CommonUtil.dip2px(getContext(), 80f);

        lottieViewParams.width = imgWidth;
        lottieViewParams.height = imgWidth;
        tvBottomParams.width = imgWidth;
        tvBottomParams.height = tvHeight;

        lottieView.setLayoutParams(lottieViewParams);
        tvBottom.setLayoutParams(tvBottomParams);

        //设置指示线 右边
        if(CommonUtil.isLargeScreen(getContext())){
            // The last cell of each 4-cell row hides its right connector. For positions 0-2 mod 8
            // the connector shows only if the next item's isUseful is empty, so an item must exist
            // at position + 1. For 4-6 mod 8 it always shows.
            if(position % 4 != 3){

                if(position % 8 == 0 || position % 8 == 1 || position % 8 == 2){
                    if(TextUtils.isEmpty(data.get(position + 1).isUseful)){
                        flRight.setVisibility(VISIBLE);
                    }else{
                        flRight.setVisibility(GONE);
                    }
                }else{
                    flRight.setVisibility(VISIBLE);
                }
            }else{
                flRight.setVisibility(GONE);
            }

            //指示线 下部
            if(position % 8 == 0 || position % 4 == 1 || position % 4 == 2 || position % 8 == 7 || position == dataSize - 1 || position == dataSize - 4){
                ivBottom.setVisibility(INVISIBLE);
            }else{
                ivBottom.setVisibility(VISIBLE);
            }

            //箭头方向设置
            if(position % 8 == 0 || position % 8 == 1 || position % 8 == 2){
                ivRight.setImageResource(R.drawable.stroke_order_item_right);
            }else{
                ivRight.setImageResource(R.drawable.stroke_order_item_left);
            }
        }else{
            // The same rules apply to 3-cell rows: the last cell of each row hides its right
            // connector, and positions 0-1 mod 6 check the next item's isUseful.
            if(position % 3 != 2){

                if(position % 6 == 0 || position % 6 == 1){
                    if(TextUtils.isEmpty(data.get(position + 1).isUseful)){
                        flRight.setVisibility(VISIBLE);
                    }else{
                        flRight.setVisibility(GONE);
                    }
                }else{
                    flRight.setVisibility(VISIBLE);
                }
            }else{
                flRight.setVisibility(GONE);
            }

            // 指示线 下部
            if(position % 6 == 0 ||position % 3 == 1 || position % 6 == 5 || position == dataSize - 1 || position == dataSize - 3){
                ivBottom.setVisibility(INVISIBLE);
            }else{
                ivBottom.setVisibility(VISIBLE);
            }

            //箭头方向设置
            if(position % 6 == 0 || position % 6 == 1){
                ivRight.setImageResource(R.drawable.stroke_order_item_right);
            }else{
                ivRight.setImageResource(R.drawable.stroke_order_item_left);
            }
        }

        //点击
        rlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onStrokeClick(strokeBean.stroke_name);
                }
            }
        });
    }

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;


    public StrokeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StrokeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StrokeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }



    //----------------------------------------笔顺动画相关----------------------------------------------------
    public void resetAnimation(){
        lottieView.setMinAndMaxFrame(0, 0);
    }

    public void setStroke(String animJson, StrokeOrderEntity.StrokeListBean strokeListBean, ValueAnimator.AnimatorUpdateListener listener){
        this.strokeBean = strokeListBean;
        lottieView.setAnimationFromJson(animJson);
        // Cancels any running play and drops old listeners, so a reused view fires only this
        // stroke's callback.
        lottieView.cancelAnimation();
        lottieView.removeAllUpdateListeners();
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(strokeBean != null){
                    // The caller's listener gets only the update where the frame reaches
                    // end_frame, and playback is cancelled right there.
                    if(lottieView.getFrame() == strokeBean.end_frame){
                        lottieView.cancelAnimation();
                        if(listener != null){
                            listener.onAnimationUpdate(animation);
                        }
                    }
                }
            }
        });

        tvBottom.setText(strokeListBean.stroke_name);
    }

    public void playStrokeAnimation(){
        if(handler != null){
            // Runs 300 ms later; if no bean has been set by then, nothing plays.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(strokeBean != null){
                        lottieView.setMinAndMaxFrame(strokeBean.start_frame, strokeBean.end_frame); // 播放指定帧数区间
                        lottieView.playAnimation();
                    }
                }
            }, 300);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(handler != null){
            // A null token removes every pending runnable, so a delayed play never starts after
            // the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
