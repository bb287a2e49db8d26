/*
 * A bottom-aligned dialog with three tabs in a ViewPager for grade and semester, textbook edition,
 * and supplementary material. The pages talk to it through EventBus events. The grade volumes and
 * last book travel in the arguments Bundle. initData reads them, builds the three fragments in tab
 * order, and registers the dialog with EventBus, and onDestroy unregisters it. Each event handler
 * finds its target page by offsetting from the pager's current item, then either advances the
 * pager or only pushes data into that page.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.english.adapter.GradeVolumePagerAdapter;
import com.pelbelor.xxxx.aphone.english.fragment.HywEditionFragment;
import com.pelbelor.xxxx.aphone.english.fragment.HywExerciseFragment;
import com.pelbelor.xxxx.aphone.english.fragment.HywGradeVolumeFragment;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.DismissBookDialogEvent;
import events.EditionSwitchEvent;
import events.ExerciseSelectedEvent;
import events.GradeVolumeSelectedEvent;
import events.GradeVolumeSwitchEvent;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseFragment;

public class HywSelBookDialog extends BaseNoTitileDialogFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<HywGradeVolumeEntity> gradeVolumes;
    private NewUserBookInfoEntity lastBook;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Titles line up with the fragments list by index: grade volume at 0, edition at 1, exercise
     * at 2.
     */
    private ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList("年级学期","教材版本","所用教辅"));
    private GradeVolumePagerAdapter pagerAdapter = null;

    private static final String GRADE_VOLUME_KEY = "grade_volume";
    private static final String LAST_BOOK_KEY = "last_book";

    private ImageView cancelIcon;

    public static HywSelBookDialog newInstance(List<HywGradeVolumeEntity> gradeVolumes, NewUserBookInfoEntity lastBook) {
        HywSelBookDialog dialog = new HywSelBookDialog();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so its runtime class must implement Serializable or a
        // ClassCastException is thrown here.
        bundle.putSerializable(GRADE_VOLUME_KEY, (Serializable) gradeVolumes);
        bundle.putSerializable(LAST_BOOK_KEY, lastBook);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // 关闭界面
                dismissAllowingStateLoss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs after super.onCreateView and uses tabLayout and viewPager, which convert
        // looks up.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    protected void initData() {
        // 监听
        EventBus.getDefault().register(this);

        if (getArguments() != null && getArguments().getSerializable(GRADE_VOLUME_KEY) != null) {
            gradeVolumes = (List<HywGradeVolumeEntity>) getArguments().getSerializable(GRADE_VOLUME_KEY);
        }

        if (getArguments() != null && getArguments().getSerializable(LAST_BOOK_KEY) != null) {
            lastBook = (NewUserBookInfoEntity) getArguments().getSerializable(LAST_BOOK_KEY);
        }

        // The order of these adds sets the page indices that the event handlers rely on.
        fragments.add(HywGradeVolumeFragment.newInstance(gradeVolumes, lastBook));
        fragments.add(HywEditionFragment.newInstance());
        fragments.add(HywExerciseFragment.newInstance());
        pagerAdapter = new GradeVolumePagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is more than the three pages, so every page stays created while the user
        // moves between tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_hyw_book_select;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 解注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 适配底部对齐
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window is pinned to the bottom edge at full width.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, BaseNoTitileDialogFragment baseNoTitileDialogFragment) {
        cancelIcon  = (ImageView) commonViewHolder.findView(R.id.iv_cancel);
        tabLayout = (TabLayout) commonViewHolder.findView(R.id.tab);
        viewPager = (ViewPager) commonViewHolder.findView(R.id.vp);
        cancelIcon.setOnClickListener(this);
    }

    /**
     * Reached from the first page, where current+1 is the edition page. It passes the picked
     * volume together with lastBook without changing pages. gradeVolumes must be non-null and
     * event.position must be in range.
     */
    public void onEventMainThread(GradeVolumeSelectedEvent event) {
         int currentPage = viewPager.getCurrentItem();
         HywEditionFragment fragment = (HywEditionFragment) fragments.get(currentPage+1);
         fragment.setData(gradeVolumes.get(event.position), lastBook);
    }

    /**
     * Moves forward one page and gives the edition page the picked volume with a null book. For
     * example, from page 0 it shows page 1 and fills fragment 1.
     */
    public void onEventMainThread(GradeVolumeSwitchEvent event) {
        int currentPage = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPage+1);
        HywEditionFragment fragment = (HywEditionFragment) fragments.get(currentPage+1);
        fragment.setData(gradeVolumes.get(event.position), null);
    }

    /**
     * From the edition page, at index 1, it moves to the exercise page at index 2 and shows
     * exercises with no last book.
     */
    public void onEventMainThread(EditionSwitchEvent event) {
        int currentPage = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPage+1);
        HywExerciseFragment fragment= (HywExerciseFragment) fragments.get(currentPage+1);
        fragment.showExercises(event.gradeVolume, event.exercise, null);
    }

    /**
     * Fetches index current+2, which lies within the three pages only when the pager is on page 0.
     * It then shows the exercise page with lastBook and does not change the page.
     */
    public void onEventMainThread(ExerciseSelectedEvent event) {
        int currentPage = viewPager.getCurrentItem();
        HywExerciseFragment fragment = (HywExerciseFragment) fragments.get(currentPage+2);
        fragment.showExercises(event.gradeVolume, event.exercise, lastBook);
    }

    public void onEventMainThread(DismissBookDialogEvent event) {
        dismiss();
    }
}
