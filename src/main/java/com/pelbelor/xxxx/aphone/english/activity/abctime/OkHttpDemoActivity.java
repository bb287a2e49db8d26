/*
 * Shows a screen with a single post button: onCreate sets the layout, injects btnPost and
 * registers this activity as its click listener, and onClick routes that button's id to
 * postRequest.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseActivity;

public class OkHttpDemoActivity extends BaseActivity {

    private static final String TAG = "OkHttpDemoActivity";

    @ViewInject(R.id.btn_post)
    Button btnPost;

    /**
     * Static launcher; it passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OkHttpDemoActivity.class));
    }

    @Override
    public void initComponentEvent() {
        btnPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_post:
                postRequest();
                break;
            default:
                break;
        }
    }

    private void postRequest() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_http_demo);
        // Injection must come before initComponentEvent, since btnPost is null until then.
        ViewUtils.inject(this);
        initComponentEvent();
    }
}
