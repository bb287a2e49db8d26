/*
 * Shows the most recently captured homework photo and lets the user keep or discard it. The photo
 * paths live in the shared HomeworkPicSingleton list. This screen decodes the last entry and
 * writes its pixel size back to the singleton. Confirm opens the picture list and keeps the photo;
 * close or back removes that last entry from the shared list.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.List;

import zhl.common.base.BaseActivity;

/**
 * description：看一下图片
 */
public class HomeworkPicLookActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Any context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android needs when
     * an activity is started from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeworkPicLookActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void initComponentValue() {
        List<String> picPaths = HomeworkPicSingleton.getInstance().picPaths;
        Logger2.printObject("查看-目前的图片："+picPaths.toString());
        // With no paths, or a file that cannot be decoded, the image stays empty and the stored
        // width and height keep their previous values.
        if(!picPaths.isEmpty()){
            Bitmap bitmap = BitmapFactory.decodeFile(picPaths.get(picPaths.size() - 1));
            if (bitmap == null) {
                return;
            }
            Logger2.printObject("查看宽高："+bitmap.getWidth()+","+bitmap.getHeight());
            HomeworkPicSingleton.getInstance().picWidth = bitmap.getWidth();
            HomeworkPicSingleton.getInstance().picHeight = bitmap.getHeight();
            ivPic.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back counts as rejecting the photo, the same as the close button.
        HomeworkPicSingleton.getInstance().removeLastPic();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_pic_look);
        // Binding must come before initComponentValue, which writes into ivPic.
        ButterKnife.bind(this);

        initComponentEvent();
        initComponentValue();
    }

    @OnClick({R.id.iv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm:
                HomeworkPicListActivity.start(this);
                finish();
                break;
            case R.id.iv_close:
                HomeworkPicSingleton.getInstance().removeLastPic();
                finish();
                break;
        }
    }
}
