/*
 * Keeps the last MathPineconeEntity from the balance request as shared state. onSuccess stores it
 * and shows the count, and the exchange button builds its dialog only from it, so the button does
 * nothing before a fetch has succeeded. This activity serves as both click listener and request
 * callback.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.dialog.SentenceExchangeCoinDialog;
import com.pelbelor.xxxx.aphone.math.entity.MathPineconeEntity;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * Home of sentence creation: the pupil's pine cones (request 659), their exchange for coins
 * (SentenceExchangeCoinDialog, which calls refreshPineCone after a successful exchange) and the
 * pupil's own works.
 */
public class SentencesHomeActivity extends BaseSentencesActivity {

    private TextView tvPineNum;
    private MathPineconeEntity pinecone;

    public static void start(Context context) {
        Intent intent = new Intent(context, SentencesHomeActivity.class);
        // Only a BaseActivity context is started without a new task; any other context, including
        // a plain activity, gets FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentences_home);
        tvPineNum = findViewById(R.id.tv_pine_num);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_exchange).setOnClickListener(this);
        findViewById(R.id.tv_my_works).setOnClickListener(this);
        refreshPineCone();
    }

    public void refreshPineCone() {
        // Each call sends a fresh request, and the latest successful reply replaces pinecone and
        // the shown count.
        execute(RequestFactory.create(659), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_exchange) {
            if (pinecone != null) {
                // pine_cone is counted in hundredths, as the exchange dialog shows it.
                SentenceExchangeCoinDialog.newInstance(pinecone.pine_cone / 100, pinecone.change_rate)
                        .show(getSupportFragmentManager(), "exchange");
            }
        } else if (id == R.id.tv_my_works) {
            // getUserInfo never returns null, so this runs even when nobody is signed in, passing
            // the empty user's id narrowed to int.
            SentencesCreationActivity.start(this, (int) OwnApplicationLike.getUserInfo().user_id);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A reply counts only when its flag is set and it carries data; otherwise its message is
        // shown and the previous pinecone is kept. Example: pine_cone 1250 shows as 12个, since
        // integer division drops the remainder.
        if (result.getR() && result.getT() != null) {
            pinecone = (MathPineconeEntity) result.getT();
            tvPineNum.setText(pinecone.pine_cone / 100 + "个");
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        toast(msg);
    }
}
