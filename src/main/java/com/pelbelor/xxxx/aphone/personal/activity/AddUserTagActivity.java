/*
 * Screen where the user types a custom tag of at most eight characters after trimming and hands it
 * back to the caller. The caller opens it with reStart and waits for a result under REQUEST_CODE.
 * While typing, a hint shows how far the text runs over the limit. The add button checks the
 * trimmed text and, if it passes, returns it under KEY_TAG with RESULT_OK.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import zhl.common.base.BaseActivity;

public class AddUserTagActivity extends BaseActivity {

    /**
     * Limit applied to the trimmed text, both in the live hint and in the add check.
     */
    private final int maxLength = 8;

    /**
     * Started for a result, so the caller's onActivityResult receives REQUEST_CODE and, on
     * success, the tag under KEY_TAG.
     */
    public static void reStart(BaseActivity activity) {
        Intent intent = new Intent(activity, AddUserTagActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @ViewInject(R.id.et_input_tag)
    EditText etInputTag;
    @ViewInject(R.id.tv_hint)
    TextView tvHint;
    @ViewInject(R.id.tv_back)
    TextView tvBack;
    @ViewInject(R.id.tv_add)
    TextView tvAdd;

    public static final int REQUEST_CODE = 101;
    public static final String KEY_TAG = "key_tag";

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        tvBack.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        etInputTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts after trimming, so leading and trailing spaces never count toward the
                // limit. For example, 11 trimmed characters format the limit hint with 8 and 3,
                // while 8 or fewer restore the default hint.
                int curLength = s.toString().trim().length();
                if (curLength > maxLength) {
                    tvHint.setText(getString(R.string.input_tag_limit_hint, maxLength, (curLength - maxLength)));
                } else {
                    tvHint.setText(R.string.add_user_tag_more_limit);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                // An empty tag after trimming is rejected first, then one over maxLength. Only a
                // tag that passes both checks is returned, and then the screen closes.
                String tag = etInputTag.getText().toString().trim();
                if (TextUtils.isEmpty(tag)) {
                    toast("自定义标签不能为空");
                    return;
                }
                if (tag.length() > maxLength) {
                    toast("自定义标签最多8个字");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_TAG, tag);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_tag);
        // Fields are bound here, so the init calls that follow must come after it or they would
        // touch null views.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }
}
