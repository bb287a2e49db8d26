/*
 * Shows a single message passed in the "msg" intent extra under a fixed "消息" header; the back
 * arrow closes the screen.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseActivity;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * The message travels under the key "msg", which initData reads back.
     */
    public static void start(Context context,String msg) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("msg",msg);
        // Starting from a context that is not a BaseActivity needs a new task.
        if(!(context instanceof BaseActivity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_activity_my_message);
        ButterKnife.bind(this);
        // Called by hand after ButterKnife.bind, because both methods use the bound text views.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        tvTitle.setText("消息");
        initData();
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
    }

    private void initData() {
        // A missing extra gives null, which the TextView shows as empty text.
        String stringExtra = getIntent().getStringExtra("msg");
        tvMessage.setText(stringExtra);
    }


    /**
     * The clear-message button is bound to this handler, but only the back arrow id is acted on.
     */
    @OnClick({R.id.iv_back, R.id.tv_clear_message})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            finish();
        }
    }
}
