/*
 * Picture item view that inflates homework_pic_item into itself and, in every constructor, binds
 * the picture, its container and a delete icon through ButterKnife. Clicks on the container and on
 * the delete icon both arrive at onViewClicked, which tells them apart by view id.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkPicItemView extends RelativeLayout {

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.iv_del)
    ImageView ivDel;


    public HomeworkPicItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        // Using this as the root puts the inflated children inside this RelativeLayout, so the
        // binding can find them by id from this view.
        View contentView = View.inflate(context, R.layout.homework_pic_item, this);
        ButterKnife.bind(this, contentView);
    }

    public HomeworkPicItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeworkPicItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeworkPicItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    @OnClick({R.id.fl_container, R.id.iv_del})
    public void onViewClicked(View view) {
        // Both ids reach cases that only break, so a click changes nothing in this class.
        switch (view.getId()) {
            case R.id.fl_container:
                break;
            case R.id.iv_del:
                break;
        }
    }
}
