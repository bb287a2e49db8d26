/*
 * Shows a swipeable pager with one page per word, plus a row of dots that marks the current word's
 * place in a larger count. The start method packs the word ids, the total count, the
 * already-learned count and a tip flag into the intent. onCreate injects views, wires the
 * listeners and then calls initComponentValue, which reads the extras and sends request type 162
 * with the ids. onSuccess stores the returned words, rebuilds the dots and pages, and plays the
 * current page's audio after a delay. Turning a page stops the shared media player, moves the
 * highlighted dot and plays the new page; pulling past the right edge resumes the current lesson
 * group and closes the screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.outward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.fragment.outward.OutwardWordsFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.ReciteWordsBrowseFragment;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.horizontalrefresh.HorizontalRefreshHeader;
import com.pelbelor.xxxx.aphone.ui.horizontalrefresh.HorizontalRefreshLayout;
import com.pelbelor.xxxx.aphone.ui.horizontalrefresh.HorizontalRefreshListener;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.OutwardLessonController;

import java.util.ArrayList;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.LogUtil;

public class OutwardWordsActivity extends BaseStatisticsActivity implements HorizontalRefreshListener, RequestCallback
{

    /**
     * Intent extra keys, written by start and read back in initComponentValue.
     */
    private static final String KEY_WORD_IDS = "word_ids";
    private static final String KEY_TOTAL_COUNT = "total_count";
    private static final String KEY_IS_SHOW_TIP = "is_show_tip";

    @ViewInject(R.id.tv_back)
    private View backView;
    @ViewInject(R.id.vp_pager)
    private ViewPager viewPager;
    @ViewInject(R.id.ll_bottom_orange_points)
    private LinearLayout pointsLayout;
    @ViewInject(R.id.iv_setting)
    private ImageView settingIcon;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    @ViewInject(R.id.refresh)
    private HorizontalRefreshLayout refreshLayout;

    private static final String KEY_BASE_COUNT = "base_count";

    /**
     * Number of dots drawn; it can be larger than the number of words loaded here.
     */
    private int totalCount;
    private int baseCount;//已经学习单词数
    /**
     * Fragments keyed by pager position, filled by WordsPagerAdapter.getItem and used to play a
     * page's audio.
     */
    private WordsPagerAdapter pagerAdapter;
    private SparseArray<OutwardWordsFragment> fragments;
    private int[] wordIds;
    /**
     * Starts empty so the adapter reports no pages until request 162 succeeds.
     */
    private ArrayList<ReciteWordEntity> words = new ArrayList<ReciteWordEntity>();

    /**
     * Passing false for showTip hides the settings icon; the other values only feed the dot row
     * and the request.
     */
    public static void start(Context context, int[] wordIds, int totalCount, int baseCount, boolean showTip)
    {
        Intent i = new Intent(context, OutwardWordsActivity.class);
        i.putExtra(KEY_WORD_IDS, wordIds);
        i.putExtra(KEY_TOTAL_COUNT, totalCount);
        i.putExtra(KEY_BASE_COUNT, baseCount);
        i.putExtra(KEY_IS_SHOW_TIP, showTip);
        context.startActivity(i);
    }

    /**
     * Rebuilds the dots from scratch, one 8dp square with 5dp side margins per totalCount. The
     * highlighted dot is current item plus baseCount, so baseCount 3 on page 0 lights the fourth
     * dot. If that index is past the last dot, getChildAt returns null and no dot is lit.
     */
    private void updatePoints()
    {
        pointsLayout.removeAllViews();
        if (totalCount > 0)
        {
            for (int i = 0; i < totalCount; i++)
            {
                View pointView = new View(this);
                pointView.setBackgroundResource(R.drawable.gray_point);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AbcGuideUtils.dip2px(this, 8.0F),
                                                                                 AbcGuideUtils.dip2px(this, 8.0F));
                params.leftMargin = AbcGuideUtils.dip2px(this, 5.0F);
                params.rightMargin = AbcGuideUtils.dip2px(this, 5.0F);
                pointView.setLayoutParams(params);

                pointsLayout.addView(pointView);
            }
            if (viewPager != null)
            {
                View v = pointsLayout.getChildAt(viewPager.getCurrentItem() + baseCount);
                if (v != null)
                {
                    v.setBackgroundResource(R.drawable.recite_word_orange_point_p);
                }
            }
        }
        // Runs even when totalCount is 0, so the pager still picks up a replaced word list.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initComponentValue()
    {
        // Created before the adapter so getItem always has a map to record into.
        fragments = new SparseArray<OutwardWordsFragment>();
        //读取传入的单词ID、单词总数和已学单词数
        wordIds = getIntent().getIntArrayExtra(KEY_WORD_IDS);
        totalCount = getIntent().getIntExtra(KEY_TOTAL_COUNT, 0);
        baseCount = getIntent().getIntExtra(KEY_BASE_COUNT, 0);
        //是否显示设置图标
        if (!getIntent().getBooleanExtra(KEY_IS_SHOW_TIP, true))
        {
            settingIcon.setVisibility(View.GONE);
        }
        // Clears a static shared with the browse fragment so no state from an earlier screen
        // carries over; onDestroy clears it again.
        ReciteWordsBrowseFragment.currentAnim = null;
        //创建adapter
        pagerAdapter = new WordsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        //初始化刷新组件
        refreshLayout.setEnable(true);
        refreshLayout.setRefreshHeader(new HorizontalRefreshHeader(this), 1);
        refreshLayout.setRefreshCallback(this);
        //初始化loading组件
        loadingView.initViews(new RequestLoadingView.RetryListener()
        {
            @Override
            public void retry()
            {
                // Retry resends the same request with the same ids; the result again reaches
                // onSuccess or onFailure.
                execute(RequestFactory.getRequest(162, new Object[]{wordIds}), OutwardWordsActivity.this);
            }
        });
        //显示加载提示
        loadingView.showLoadingWithText("正在加载单词信息");
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        // The first load. Until it answers, words is empty and the pager shows no pages.
        execute(RequestFactory.getRequest(162, new Object[]{wordIds}), this);
    }

    @Override
    public void initComponentEvent()
    {
        // Both clicks go to this activity's onClick.
        backView.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_setting:
                OutwardLessonController.getInstance().showKnowledgeTips(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ow_words_activity);
        // Injection must run first, because every @ViewInject field is null until then and both
        // init methods use them.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy()
    {
        // The player is a shared singleton, so it is released here to stop audio outliving the
        // screen.
        MediaPlayerController.getInstance().release();
        ReciteWordsBrowseFragment.currentAnim = null;
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String errorInfo)
    {
        // Puts the error into the loading view, whose retry listener can resend the request.
        loadingView.showError(errorInfo);
        hideLoadingDialog();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onLeftRefreshing()
    {
    }

    @Override
    public void onRightRefreshing()
    {
        LogUtil.d("startGroup", "onRightRefreshing");
        // Ends the refresh gesture before moving on. The 500 ms delay lets the controller start
        // the next step before this activity finishes.
        refreshLayout.onRefreshComplete();
        OutwardLessonController.getInstance().resumeCurrentGroup(this);
        uiHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                finish();
            }
        }, 500L);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result)
    {
        if (result.getR())
        {
            switch (request.getType())
            {
                case 162:
                    // The payload replaces the list, so getCount and getItem now read the new
                    // words.
                    words = (ArrayList<ReciteWordEntity>) result.getT();
                    updatePoints();
                    pagerAdapter.notifyDataSetChanged();
                    // The 700 ms delay gives the pager time to create the current page. The null
                    // check covers the case where that fragment is still not in the map.
                    uiHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            loadingView.showEmptyList(words, "暂无单词信息");
                            if (fragments != null && fragments.get(viewPager.getCurrentItem()) != null)
                            {
                                fragments.get(viewPager.getCurrentItem()).playAudio();
                            }
                        }
                    }, 700L);
                    break;
            }
        }
        else
        {
            // A result with getR false shows the result's own message as an error.
            switch (request.getType())
            {
                case 162:
                    loadingView.showError(result.getMsg());
                    break;
            }
        }
        // Reached on both the success and the error path.
        hideLoadingDialog();
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        private ConfirmDialog dialog;

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // Stops the previous page's audio before the new page's audio starts.
            MediaPlayerController.getInstance().stop();
            // Lights only the dot at position plus baseCount, the same offset used in
            // updatePoints, and turns every other dot gray.
            for (int i = 0; i < pointsLayout.getChildCount(); i++)
            {
                if (i == position + baseCount)
                {
                    pointsLayout.getChildAt(i).setBackgroundResource(R.drawable.recite_word_orange_point_p);
                }
                else
                {
                    pointsLayout.getChildAt(i).setBackgroundResource(R.drawable.gray_point);
                }
            }
            // A page can be absent from the map if the pager reused an existing fragment instead
            // of calling getItem, so audio plays only when an entry exists.
            if (fragments.get(position) != null)
            {
                fragments.get(position).playAudio();
            }
        }

        /**
         * Builds a confirm dialog. The positive button resumes the current lesson group and then
         * dismisses the dialog; the negative button only dismisses it.
         */
        private void showNextLessonDialog()
        {
            dialog = new ConfirmDialog(OutwardWordsActivity.this);
            dialog.setMessage("是否进入下一环节？");
            dialog.setPositiveButton("确定", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    OutwardLessonController.getInstance().resumeCurrentGroup(OutwardWordsActivity.this);
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
        }
    }

    class WordsPagerAdapter extends FragmentPagerAdapter
    {
        public WordsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Creates the page for the word at position and records it in fragments so the activity
         * can reach it later for audio.
         */
        @Override
        public OutwardWordsFragment getItem(int position)
        {
            OutwardWordsFragment fragment = OutwardWordsFragment.newInstance(words.get(position));
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount()
        {
            // Returns the number of loaded words, which is 0 before the request succeeds.
            return words.size() == 0 ? 0 : words.size();
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Reports every page as gone, so notifyDataSetChanged makes the pager rebuild its
            // pages after the word list is replaced.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
