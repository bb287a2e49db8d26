/*
 * Shows the photographed pages of a Chinese homework, one per page in a ViewPager. The launching
 * Intent carries the request, which is sent as request type 675. The reply's image URL list
 * becomes one HomeworkPicDetailFragment per URL, each with a blank title. tvOrder shows the
 * current page as position over total and is refreshed after loading and on every page change. The
 * fragments and titles lists are created once and handed to the pager adapter, and the reply
 * refills them in place.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.fragment.HomeworkPicDetailFragment;
import com.pelbelor.xxxx.aphone.english.adapter.CommonFragmentPagerAdapter;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultReq;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultResp;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * description: 语文作业拍照 - 作业-图片查看
 */

public class HomeworkPicDetailActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Extra key that start uses to store the request and initComponentValue uses to read it back.
     */
    public final static String CARRY_DATA_KEY = "CARRY_DATA_KEY";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    private CommonFragmentPagerAdapter pagerAdapter;

    /**pages*/
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Kept at the same length as fragments, with one empty string per page.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Null when the Intent lacks the extra; then no request is sent and the pager stays empty.
     */
    private CNHomeworkResultReq resultRequest;

    public static void start(Context context, CNHomeworkResultReq resultRequest){
        Intent intent = new Intent(context, HomeworkPicDetailActivity.class);
        if(! (context instanceof BaseActivity)){//非 Activity 的 Context 启动时需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(CARRY_DATA_KEY, resultRequest);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_pic_detail);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void initComponentValue() {
        if(getIntent()!=null){
            resultRequest = (CNHomeworkResultReq) getIntent().getSerializableExtra(CARRY_DATA_KEY);
        }
        tvTitle.setText("作业详情");

        // The adapter is built over the still-empty lists, so it can be attached before the reply
        // arrives.
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpContainer.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one stay alive while the user swipes.
        vpContainer.setOffscreenPageLimit(3);
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The position is zero-based, so selecting the third of five pages shows "3/5".
            @Override
            public void onPageSelected(int position) {
                //选择的Fragment
                tvOrder.setText((position+1) + "/"+fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initComponentEvent() {
        if(resultRequest!=null){
            showLoadingDialog();
            execute(RequestFactory.create(675, resultRequest), this);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            // A reply of any other request type skips the pager and falls through to hiding the
            // dialog.
            if (request.getType() == 675) {
                CNHomeworkResultResp resultResp = (CNHomeworkResultResp) result.getT();
                // A missing or empty URL list leaves the pager unchanged and reports bad data.
                if (resultResp == null || resultResp.image_url_list == null || resultResp.image_url_list.isEmpty()) {
                    hideLoadingDialog();
                    toast("作业数据错误，请重试或联系客服");
                    return;
                }

                // Both lists are cleared first, so a repeated reply replaces the pages instead of
                // adding to them.
                titles.clear();
                fragments.clear();
                for(String url : resultResp.image_url_list){
                    titles.add("");
                    fragments.add(HomeworkPicDetailFragment.newInstance(url));
                }
                // The adapter is notified only after both lists hold the new pages. On a fresh
                // pager the current item is 0, so the counter starts at "1/N".
                pagerAdapter.notifyDataSetChanged();
                tvOrder.setText((vpContainer.getCurrentItem()+1) + "/"+fragments.size());
            }
            // Every path through an accepted result ends here or at the early return above, and
            // both hide the dialog.
            hideLoadingDialog();
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
                default:
        }
    }
}
