/*
 * Shows the emoji picker: a pager of emotion grids with a page indicator below it. The constructor
 * inflates the layout and loads the full emotion list from EmotionLoader. Pages are built only
 * when setup supplies the FragmentManager and callback. Each page takes up to 27 emotions plus a
 * delete entry, and the indicator follows the selected page.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.EmotionPagerAdapter;
import com.pelbelor.xxxx.aphone.common.fragment.EmotionFragment;
import com.pelbelor.xxxx.aphone.entity.EmotionEntity;
import com.pelbelor.xxxx.aphone.util.EmotionLoader;

import java.util.ArrayList;
import java.util.List;

public class EmotionView extends FrameLayout {

    /**
     * Each page gets one extra delete cell, so a full page has 28 cells.
     */
    private static final int ITEMS_PER_PAGE = 27;
    private Context context;
    private ViewPager viewPager;
    private IndicatorView indicatorView;
    private EmotionCallback callback;
    private List<EmotionEntity> emotions;
    private FragmentManager fragmentManager;

    public EmotionView(Context context) {
        this(context, null);
    }

    public EmotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of rounding down.
     */
    private int dpToPx(int dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) (px + 0.5f);
    }

    /**
     * The indicator is treated as 2p-1 slots (dots and gaps), each twice 3 dp wide. For example,
     * with 3 pages at density 2, 3 dp is 6 px and the width is 5*6*2 = 60, so a 1080 px screen
     * gives 540-30 = 510.
     */
    private int indicatorOffset(int pages) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int indicatorWidth = (pages * 2 - 1) * dpToPx(3) * 2;
        return (int) (screenWidth / 2.0 - indicatorWidth / 2.0);
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.emotion_layout, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicatorView = (IndicatorView) findViewById(R.id.emotion_indicator_view);

        // Loaded once here; pages built later use this list.
        emotions = EmotionLoader.getInstance().getEmotions();
    }

    private void populatePages() {
        List<Fragment> fragments = new ArrayList<>();
        // Rounds up so a partial last page counts; 60 emotions give 3 pages of 27, 27 and 6. An
        // empty list gives no pages and no delete button.
        int pages = (int) Math.ceil(emotions.size() / (double) ITEMS_PER_PAGE);
        for (int i = 0; i < pages; i++) {
            ArrayList<EmotionEntity> data = new ArrayList<>();
            int fromIndex = i * ITEMS_PER_PAGE;
            int toIndex = fromIndex + ITEMS_PER_PAGE;
            // Stops at the page size or at the end of the list, whichever comes first.
            while (fromIndex < toIndex && fromIndex < emotions.size()) {
                data.add(emotions.get(fromIndex));
                fromIndex++;
            }
            EmotionEntity deleteEntity = new EmotionEntity();
            deleteEntity.deleteImage = true;
            deleteEntity.name = "expression_delete";
            data.add(deleteEntity);
            // Uses the callback stored by setup, which assigns it before calling this method.
            fragments.add(EmotionFragment.newInstance(data).setListener(callback));
        }

        EmotionPagerAdapter adapter = new EmotionPagerAdapter(fragmentManager, fragments);

        viewPager.setAdapter(adapter);
        // Keeps every page's fragment alive, so swiping does not rebuild the grids.
        viewPager.setOffscreenPageLimit(fragments.size());

        // The first colour is for inactive dots and the second for the current one, going by the
        // page-selected listener below.
        indicatorView.configure(fragments.size(), indicatorOffset(fragments.size()), Color.parseColor("#999999"), Color.parseColor("#333333"));
        indicatorView.setCurrentIndex(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages depend on both arguments, so the view stays empty until this is called.
     */
    public void setup(FragmentManager fragmentManager, EmotionCallback callback) {
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        populatePages();
    }

}
