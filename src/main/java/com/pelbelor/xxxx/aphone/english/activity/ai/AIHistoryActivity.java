/*
 * Shows a screen of past photo-check records, with a ViewPager holding one AiHistoryFragment page
 * chosen from the AiParaEntity passed in the launching intent. start() packs that entity into a
 * "bundle" extra, and onCreate reads it in initComponentEvent before initComponentValue builds the
 * page from it. The right-hand button toggles delete mode in the current page's fragment, and a
 * DeleteModeEvent from the bus sets that button's visibility. A RetryEvent checks for a back
 * camera and for camera and storage permissions, then opens the picture screen with the current
 * page's parameters, either at once or after the permission result arrives.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.fragment.ai.AiHistoryFragment;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.DeleteModeEvent;
import events.RetryEvent;

import zhl.common.base.BaseActivity;

/**
 * 拍照记录列表
 */
public class AIHistoryActivity extends BaseStatisticsActivity {

    /**
     * Key for the AiParaEntity inside the "bundle" extra; start() writes it and initComponentEvent
     * reads it back.
     */
    public static final String AI_PARA_KEY_HISTORY = "AI_PARA_KEY_HISTORY";
    @ViewInject(R.id.tv_back)
    private View backView;

    @ViewInject(R.id.tabLayout)
    private SlidingTabLayout tabLayout;
    @ViewInject(R.id.tv_right)
    private TextView rightView;
    @ViewInject(R.id.view_pager)
    private ViewPager viewPager;

    private AiParaEntity aiPara;

    /**
     * The same list is handed to the pager adapter, so pager positions index straight into it in
     * onClick and startPictureActivity.
     */
    private List<AiHistoryFragment> historyFragments;

    /**
     * The page count comes from the fragment list alone, so titles needs at least as many entries
     * or getPageTitle throws.
     */
    class HistoryPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<AiHistoryFragment> fragments;

        HistoryPagerAdapter(FragmentManager fm, List<String> titles, List<AiHistoryFragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public static void start(Context context, AiParaEntity aiParaEntity) {
        Intent intent = new Intent(context, AIHistoryActivity.class);
        // Any context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from a non-Activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle b = new Bundle();
        b.putSerializable(AI_PARA_KEY_HISTORY, aiParaEntity);
        intent.putExtra("bundle", b);
        context.startActivity(intent);
    }

    public int getCurrentItem() {
        // Returns -1 if the pager has not been injected yet.
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return -1;
    }

    @Override
    public void initComponentEvent() {
        // When the extra is absent, aiPara stays null and initComponentValue builds no page.
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle b = getIntent().getBundleExtra("bundle");
            aiPara = (AiParaEntity) b.getSerializable(AI_PARA_KEY_HISTORY);
        }
        rightView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // Builds at most one page and hides the tab strip in every branch. Word dictation needs
        // both the English subject and its function id. Mouth arithmetic and book correction match
        // on function id alone. Any other function id leaves both lists empty, giving a pager with
        // zero pages.
        historyFragments = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (aiPara != null) {
            if (aiPara.subjectId == SubjectEnum.ENGLISH.getSubjectId() && aiPara.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
                tabLayout.setVisibility(View.GONE);
                list.add("单词听写");
                AiParaEntity aiParaEntity = new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId());
                historyFragments.add(AiHistoryFragment.newInstance(aiParaEntity, 0));
            } else {
                tabLayout.setVisibility(View.GONE);
                if (aiPara.funcId == AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()) {
                    list.add("口算检查");
                    AiParaEntity aiParaEntity = new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId());
                    historyFragments.add(AiHistoryFragment.newInstance(aiParaEntity, 0));
                } else if (aiPara.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()) {
                    list.add("教辅批改");
                    AiParaEntity aiParaEntity = new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_BOOK.getAiFunId());
                    historyFragments.add(AiHistoryFragment.newInstance(aiParaEntity, 0));
                }
            }
        }

        viewPager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager(), list, historyFragments));
        tabLayout.setViewPager(viewPager);

        // A single page exists, so for math setCurrentItem(1) is clamped by ViewPager to the last
        // valid index, 0.
        if (aiPara.subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            viewPager.setCurrentItem(0);
        } else if (aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
            viewPager.setCurrentItem(1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // bold title for the selected tab, normal for the others
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // This relies on SlidingTabLayout's first child being a LinearLayout whose
                    // children are the tab views, one per index.
                    View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
                    boolean isSelected = (i == position);
                    TextView tab_title = (TextView) tabView
                            .findViewById(R.id.tv_tab_title);
                    if (tab_title != null) {
                        tab_title.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface
                                .defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                try {
                    // The index of the visible page picks which fragment enters or leaves delete
                    // mode. With no pages, get() throws and the exception is only printed.
                    int pos = viewPager.getCurrentItem();
                    historyFragments.get(pos).toggleDeleteMode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be injected before initComponentEvent sets listeners on them, and aiPara must
        // be read before initComponentValue branches on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_history_activity);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus keeps no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so the visibility value it carries can be applied
     * to the view directly.
     */
    public void onEventMainThread(DeleteModeEvent event) {
        if (event != null) {
            rightView.setVisibility(event.visibility);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the camera flow started by the RetryEvent handler, but only for the camera
        // request code and only once AiCameraUtil reports the grant.
        if (AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
            switch (requestCode) {
                case AiCameraUtil.REQUEST_CODE_CAMERA:
                    startPictureActivity();
                    break;

                default:
                    break;
            }
        }
    }

    public void startPictureActivity() {
        try {
            // Sends the subject/function pair built for the current page, not the incoming aiPara.
            // An empty page list throws here and is only printed.
            AiTakePictureActivity.start(this, historyFragments.get(viewPager.getCurrentItem()).aiPara);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(RetryEvent event) {
        // Without a back camera the user is shown a toast and nothing else happens.
        if (!AiCameraUtil.hasBackCamera()) {
            toast("没有检查到后置摄像头");
            return;
        }
        int cameraSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission
                .CAMERA);
        int externalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest
                .permission.WRITE_EXTERNAL_STORAGE);
        // Collects only the permissions not yet granted, so an empty list means the picture screen
        // can open directly.
        List<String> permissions = new ArrayList<>();
        if (cameraSelfPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.isEmpty()) {
            startPictureActivity();
        } else {
            // The camera request code is passed with the missing permissions, so the result comes
            // back to onRequestPermissionsResult, which then opens the picture screen.
            String[] permissionArray = permissions.toArray(new String[permissions.size()]);
            AiCameraUtil.showPermissionRationale(this, AiCameraUtil.REQUEST_CODE_CAMERA, permissionArray);
        }
    }
}
