/*
 * Opens a page that hosts BookCityFragment, configured with a fixed menu entry, and closes it when
 * the back button is clicked. start passes a subject id in the Intent. onCreate builds the menu
 * bean and adds the fragment into R.id.content.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.BookCityFragment;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;

import zhl.common.base.BaseActivity;

public class TeachingAssistantActivity extends BaseActivity {
    public static void start(Context context, int subjectId) {
        Intent intent = new Intent(context, TeachingAssistantActivity.class);
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_assistant);
        ButterKnife.bind(this);

        getIntent().getIntExtra("subject_id", 0);

        // The menu entry is built in code rather than received from elsewhere, and is then passed
        // to BookCityFragment.newInstance.
        MenuInfo.SecondMenuListBean secondMenuListBean = new MenuInfo.SecondMenuListBean();
        secondMenuListBean.id = 147;
        secondMenuListBean.name = "教辅书城";
        secondMenuListBean.page_id = 30002;
        secondMenuListBean.type = 2;

        BookCityFragment bookCityFragment = BookCityFragment.newInstance(secondMenuListBean);
        // Add the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment itself, and adding it again would stack a second copy.
        // commitAllowingStateLoss does not throw if state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, bookCityFragment)
                    .commitAllowingStateLoss();
        }

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
