/*
 * Shows one training module as a tile. The constructors inflate item_training_layout into this
 * FrameLayout. bindEntity stores the entity as the view's tag, looks up the title, background and
 * check views and fills them. setEnlarged and setIsComplete later restyle the background and check
 * icon; they use views that only bindEntity looks up, so bindEntity has to run first.
 */
package com.pelbelor.xxxx.aphone.ui.english;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingModuleEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

public class TrainingLayout extends FrameLayout {

    private ImageView backgroundView;
    private TextView titleView;
    private ImageView selectedIcon;
    /**
     * Kept for the dip2px size calls in setEnlarged.
     */
    private Context context;

    /**
     * Background icons indexed by the tile's position.
     */
    private int[] iconResIds = new int[]{
            R.drawable.icon_teachers_explain,
            R.drawable.icon_training_do, R.drawable.icon_talkabout
    };

    public TrainingLayout(Context context) {
        super(context);
        initView(context);
    }

    public TrainingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        context=mContext;
        LayoutInflater.from(mContext).inflate(R.layout.item_training_layout, this);
    }

    public void bindEntity(TrainingModuleEntity TrainingModuleEntity, int position) {
        //使用tag承载数据
        setTag(TrainingModuleEntity);
        titleView =  findViewById(R.id.tv_training_name);//训练名称选项
        backgroundView = (ImageView) findViewById(R.id.img_bg_training);//背景图
        selectedIcon =  findViewById(R.id.img_selectTraining);

        TrainingModuleEntity.getSource();
        // An empty or null title clears the text and leaves the background image unchanged.
        if (TextUtils.isEmpty(TrainingModuleEntity.getTitle())) {//title为空
            titleView.setText("");
        } else {
            String title = TrainingModuleEntity.getTitle();
            titleView.setText(title);
            // Positions 0, 1 and 2 pick their own icon; any other value, negative included, falls
            // back to the third.
            if (position == 0) {
                backgroundView.setImageResource(iconResIds[0]);
            } else if (position == 1) {
                backgroundView.setImageResource(iconResIds[1]);
            } else if (position == 2) {
                backgroundView.setImageResource(iconResIds[2]);
            } else {
                backgroundView.setImageResource(iconResIds[2]);
            }
        }
        //设置完成状态
        setIsComplete(TrainingModuleEntity.getStudy_status() == 2);
    }

    /**
     * 设置是否放大
     */
    public void setEnlarged(boolean enlarge) {
        // A fresh LayoutParams replaces the background's existing one on each call, and fixed
        // sizes overwrite the MATCH_PARENT defaults.
        LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = 0;
        // Enlarging forces full opacity and pads every side, so the drawn image is dip2px(74)
        // minus twice dip2px(6). Shrinking keeps whatever alpha setIsComplete left.
        if (enlarge) {
            backgroundView.setAlpha(1f);
            lParams.width = CommonUtil.dip2px(context, 74);
            lParams.height = CommonUtil.dip2px(context, 74);
            padding = CommonUtil.dip2px(context, 6);
        } else {
            lParams.width = CommonUtil.dip2px(context, 68);
            lParams.height = CommonUtil.dip2px(context, 68);
        }
        backgroundView.setLayoutParams(lParams);
        backgroundView.setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置完成状态后的操作
     */
    public void setIsComplete(boolean isFinish) {
        if (isFinish) {
            backgroundView.setAlpha(1.0f);
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check icon's space, so the tile does not shift when completion
            // changes.
            selectedIcon.setVisibility(View.INVISIBLE);
            backgroundView.setAlpha(0.5f);
        }
    }

}
