/*
 * Shows centred toasts through three static Toast objects: a plain text one, one built in code
 * with an icon above a label, and one inflated from a layout. Each is created on its first call
 * and reused after that. A later call rewrites the text or icon of that same toast and shows it
 * again, rather than creating a new toast.
 */
package com.pelbelor.livelib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bits.GlobalData;

import com.pelbelor.livelib.R;

public class ToastUtil {

    /**
     * Created by makeText on the first showToast call with the application context; later calls
     * only change its text.
     */
    private static Toast shortToast;

    private static Toast iconToast;

    private static Toast centerToast;

    public static int dimenToPx(Context context, int id) {
        // getDimensionPixelSize 已按屏幕密度换算并四舍五入
        // Example: a 3 dp dimension at density 2.5 gives 7.5, which getDimensionPixelSize rounds
        // to 8.
        return context.getResources().getDimensionPixelSize(id);
    }

    public static void showIconToastInContext(Context context, int resId, String content) {
        if (iconToast == null) {
            LinearLayout linearlayout = new LinearLayout(context);
            // Width and height here are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
            // 设置布局参数
            linearlayout.setLayoutParams(layoutParams);
            // 设置布局内元素纵向排列
            linearlayout.setOrientation(LinearLayout.VERTICAL);
            // 设置布局的对齐方式
            linearlayout.setGravity(Gravity.CENTER);
            // 这里[单位为dp]距离边界的内边距
            int dp = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
            // The density is rounded to a whole multiplier: 2.75 + 0.5 truncates to 3, so this
            // padding is 60 px horizontally and 30 px vertically.
            linearlayout.setPadding(20 * dp, 10 * dp, 20 * dp, 10 * dp);
            GradientDrawable typeDrawable = new GradientDrawable();
            // 为GradientDrawable设置圆角大小
            typeDrawable.setCornerRadius(5 * dp);
            // An ARGB value where alpha 0x88 over black gives a semi-transparent dark background.
            typeDrawable.setColor(0x88000000);
            // 为linearlayout设置背景
            linearlayout.setBackgroundDrawable(typeDrawable);
            // 新建ImageView
            ImageView mImageView = new ImageView(context);
            // 设置 padding
            mImageView.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);
            mImageView.setImageResource(resId);
            linearlayout.addView(mImageView);
            // 新建TextView
            TextView mTextView = new TextView(context);
            mTextView.setTextColor(Color.WHITE);
            mTextView.setTextSize(16);
            mTextView.setText(content);
            // 为LinearLayout添加TextView对象
            linearlayout.addView(mTextView);
            // The toast keeps these views, which were built with the context of the first call,
            // and later calls reuse them whatever context they pass.
            iconToast = new Toast(context);
            iconToast.setView(linearlayout);
            iconToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            LinearLayout view = (LinearLayout) iconToast.getView();
            // Relies on the child order set when the layout was built: the image was added first
            // and the text second.
            ImageView imageView = (ImageView) view.getChildAt(0);
            TextView textView = (TextView) view.getChildAt(1);
            imageView.setImageResource(resId);
            textView.setText(content);
        }
        iconToast.show();
    }

    public static void showIconToast(String content, int resId) {
        // Only reorders the arguments and supplies the application context.
        showIconToastInContext(GlobalData.getApplication(), resId, content);
    }

    public static void showCenterToast(String title, String content) {
        if (centerToast == null) {
            // Inflated without a parent; the layout must contain a TextView with id text, which
            // both branches write to.
            View toastRoot = LayoutInflater.from(GlobalData.getApplication()).inflate(R.layout.live_toast_center, null);
            ((TextView) toastRoot.findViewById(R.id.text)).setText(content);
            centerToast = new Toast(GlobalData.getApplication());
            centerToast.setView(toastRoot);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            View view = centerToast.getView();
            TextView textView = view.findViewById(R.id.text);
            textView.setText(content);
        }
        centerToast.show();
    }

    public static void showToast(String message) {
        try {
            if (shortToast == null) {
                shortToast = Toast.makeText(GlobalData.getApplication(), message, Toast.LENGTH_SHORT);
                shortToast.setGravity(Gravity.CENTER, 0, 0);
            }
            // Needed on reuse, because makeText sets the text only when the toast is created.
            shortToast.setText(message);
            shortToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
