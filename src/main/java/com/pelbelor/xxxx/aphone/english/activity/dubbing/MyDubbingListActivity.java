/*
 * Hosts the current user's dubbing list: it puts a UserDubListFragment for the logged-in user id
 * into the ft_dub_list container, and a back view finishes the activity.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.fragment.UserDubListFragment;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;

/**
 * Desc: 我的配音list
 */
public class MyDubbingListActivity extends BaseActivity {

    @ViewInject(R.id.tv_back)
    TextView tvBack;

    @ViewInject(R.id.rl_title)
    RelativeLayout rlTitle;

    @ViewInject(R.id.ft_dub_list)
    FrameLayout ftDubList;

    /**
     * Takes no extras, because the user id is read from OauthApplicationLike when the fragment is
     * created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyDubbingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        tvBack.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // The fragment is built for whatever user is current at this moment.
        UserDubListFragment userDubListFragment = UserDubListFragment.newInstance(OauthApplicationLike.getCurrentUserId());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in the container is swapped out, not
        // stacked.
        transaction.replace(R.id.ft_dub_list,userDubListFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dubbing_list_activity);
        ViewUtils.inject(this);
        // The listener is attached before the fragment is added; both depend on ViewUtils.inject
        // having run just above.
        initComponentEvent();
        initComponentValue();
    }
}
