/*
 * Displays a piece of text passed in the intent extra KEY_TEXT, together with a back button that
 * finishes the screen.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class CodeScanTextActivity extends BaseStatisticsActivity {
    /**
     * Starts out empty, but if the intent lacks the key, getStringExtra replaces it with null, and
     * the text view then shows empty text.
     */
    private String text = "";
    private static final String textKey = "KEY_TEXT";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_content)
    android.widget.TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_text_layout);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            text = getIntent().getStringExtra(textKey);
        }
        tvContent.setText(text);
    }

    public static void start(Context context, String text) {
        Intent intent = new Intent(context, CodeScanTextActivity.class);
        // An instance already at the top of the stack is reused instead of a second one being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The string goes in through a Bundle and putExtras. putExtras merges it into the intent's
        // extras, so onCreate reads it back with getStringExtra under the same key.
        Bundle bundle = new Bundle();
        bundle.putString(textKey, text);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
