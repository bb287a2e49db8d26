package com.velvalix.frame.diandu.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvalix.frame.diandu.activity.BaseDianduActivity;

/**
 * Shares an evaluation result: shows its text ("str") and hands it to the system share sheet.
 * "sentence" (the group JSON) and "playInfo" (its tracks JSON) go along as extras of the share.
 */
public class ShareActivity extends BaseDianduActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String text = getIntent().getStringExtra("str");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView textView = new TextView(this);
        textView.setText(text);
        Button share = new Button(this);
        share.setText("分享");
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(text);
            }
        });
        root.addView(textView);
        root.addView(share);
        setContentView(root);
    }

    void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.putExtra("sentence", getIntent().getStringExtra("sentence"));
        send.putExtra("playInfo", getIntent().getStringExtra("playInfo"));
        startActivity(Intent.createChooser(send, "分享"));
    }
}
