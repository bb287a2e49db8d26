/*
 * Shows a scan error message, taken from the intent extra KEY_ERROR, beneath the layout's views.
 * The back button and the "scan again" button both simply finish. When this screen was opened by
 * CodeScanActivity, that scanner is uncovered again and its onStart restarts the camera.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;

public class CodeScanNullActivity extends BaseStatisticsActivity {
    @BindView(R.id.tv_back)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack;
    public static final String KEY_ERROR = "key_error";

    @BindView(R.id.tv_error)
    android.widget.TextView tvError;
    @BindView(R.id.scan_again)
    android.widget.TextView scanAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_null_layout);
        ButterKnife.bind(this);
        // If the intent has no KEY_ERROR extra, getStringExtra returns null and the text view
        // shows empty text. The fixed fallback message is used only when no intent exists at all.
        if (getIntent() != null) {
            String error = getIntent().getStringExtra(KEY_ERROR);
            tvError.setText(error);
        } else {
            tvError.setText("扫描无结果，请重试");
        }
    }

    public static void start(Context context, String error) {
        Intent intent = new Intent(context, CodeScanNullActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the stack instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_ERROR, error);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back, R.id.scan_again})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both buttons have the same effect; they are separate branches only because they are
        // separate views.
        if (id == R.id.scan_again) {
            finish();
        } else if (id == R.id.tv_back) {
            finish();
        }
    }

}
