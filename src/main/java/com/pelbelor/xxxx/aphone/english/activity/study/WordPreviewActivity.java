/*
 * Shows a paged preview of the English words in one textbook unit and lets the user change unit or
 * start handwriting dictation. Startup fetches the unit catalog for the current English book
 * (request 191), picks the remembered or first unit, and then fetches that unit's words (request
 * 217). Both replies arrive in onSuccess, which stores unitList and words in fields that the pager
 * adapter, the click handler and the page listener all read. Choosing a unit elsewhere arrives as
 * a type 0 CourseSelectedEvent and re-runs only the word request. Showing a word, whether by
 * swiping or right after loading, is announced as a type 3 CourseSelectedEvent carrying that
 * word's material_id.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.CachePolicy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.WordUnitListDialog;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.UnitListEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.WordPreviewFragment;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.CourseSelectedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.PreferenceUtil;

/**
 * <b>功能描述：</b>单词预览
 */
public class WordPreviewActivity extends BaseActivity implements RequestCallback {

    private static final String TAG = "WordPreviewActivity";

    @ViewInject(R.id.vp_words)
    private ViewPager viewPager;

    @ViewInject(R.id.cpi_point)
    private CirclePageIndicator pageIndicator;

    @ViewInject(R.id.btn_start_dictation)
    private Button startDictationButton;

    @ViewInject(R.id.iv_back)
    private ImageView backView;

    @ViewInject(R.id.tv_directory)
    private TextView directoryView;

    private Context context;

    /**
     * Stays -1 until a unit is known; onSuccess replaces -1 with the first catalog entry's id.
     */
    private int selectedCatalogId = -1;
    private int wordCount = 10;

    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;

    private Request2 request;
    private UnitListEntity unitList;
    private List<ReciteWordEntity> words;

    /**
     * A context that is not a BaseActivity, such as an application context, has no task of its
     * own, so FLAG_ACTIVITY_NEW_TASK is added before starting.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WordPreviewActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private PreviewPagerAdapter adapter;

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        directoryView.setOnClickListener(this);
        startDictationButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // context must be set first, because getLastSelectedUnit reads preferences through it.
        context = this;
        selectedCatalogId = getLastSelectedUnit();

        requestUnitList();
        setupPageListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_directory:
                if (!hasNoCatalog()) {
                    // Only the first course_info entry's catalog list is used, here and in every
                    // other catalog lookup.
                    WordUnitListDialog dialog = WordUnitListDialog.newInstance((ArrayList<CourseCatalogEntity>) unitList.course_info.get(0).course_catalog_list, selectedCatalogId);
                    dialog.show(this);
                } else {
                    toast("暂无目录数据");
                }
                break;

            case R.id.btn_start_dictation:
                // Finds the catalog entry after the selected one. With catalog ids [5, 7, 9],
                // choosing 7 passes 9 and choosing 9 passes null. Null is also passed when no
                // entry matches.
                CourseCatalogEntity nextCourseCatalog = null;
                for (int i = 0; i < unitList.course_info.get(0).course_catalog_list.size(); i++) {
                    if (unitList.course_info.get(0).course_catalog_list.get(i).catalog_id == selectedCatalogId) {
                        nextCourseCatalog = (i + 1) < unitList.course_info.get(0).course_catalog_list.size()
                                ? unitList.course_info.get(0).course_catalog_list.get(i + 1) : null;
                    }
                }
                WordHandwritingActivity.start(WordPreviewActivity.this, (ArrayList<ReciteWordEntity>) words, nextCourseCatalog, SubjectEnum.ENGLISH.getSubjectId());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_preview);
        // Views must be injected before initComponentValue, which uses loadingView and viewPager.
        ViewUtils.inject(this);
        // Registered before any request is sent, so unit-selection events are received from the
        // start.
        EventBus.getDefault().register(this);

        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the shared MediaPlayerController singleton when this screen closes.
        MediaPlayerController.getInstance().release();

    }

    /**
     * -1 means no page has been selected since the last load. onSuccess then posts the first
     * word's event itself.
     */
    private int currentPosition = -1;

    @SuppressWarnings("unused")
    public void onEventMainThread(CourseSelectedEvent result) {
        // Only type 0 events change the unit. The type 3 events this activity posts for words are
        // ignored here.
        if (result != null && result.getType() == 0) {
            selectedCatalogId = result.value;
            loadingView.showLoadingWithText("正在加载信息，请稍候...");
            // Reset so the coming word reply announces its first word again.
            currentPosition = -1;
            execute(RequestFactory.create(217, selectedCatalogId), this);
        }
    }

    @Override
    public void onFailure(Request2 req, String pMessage) {
        loadingView.showError(pMessage);
    }

    @Override
    public void onSuccess(Request2 req, AbsResult pResult) {
        // A null result or a failed flag for either request falls to the shared error branch
        // below.
        if (pResult != null && pResult.getR()) {
            switch (req.getRequestId()) {
                case 191: // 课本目录获取完成。
                    unitList = (UnitListEntity) pResult.getT();
                    if (!hasNoCatalog()) {
                        directoryView.setVisibility(View.VISIBLE);

                        // A saved unit id of -1 means nothing was stored, so the first catalog
                        // entry is used.
                        if (selectedCatalogId == -1)
                            selectedCatalogId = unitList.course_info.get(0).course_catalog_list.get(0).catalog_id;

                        execute(RequestFactory.create(217, selectedCatalogId), this);
                    } else {
                        loadingView.showError("当前所选教材目录暂无听写内容，可切换后重试");
                        directoryView.setVisibility(View.GONE);
                    }
                    break;

                case 217: // 获取单词列表请求返回。
                    // The adapter reads this field directly, so reassigning it changes what
                    // getCount and getItem return.
                    words = (List<ReciteWordEntity>) pResult.getT();

                    loadingView.showEmptyList(words, "暂时没有单词信息哦");

                    if (words != null && !words.isEmpty()) {
                        if (adapter != null) {
                            // Removes the previous unit's pages from the fragment manager before a
                            // new adapter replaces the old one, so old fragments do not reappear.
                            adapter.clearFragments();
                        }

                        adapter = new PreviewPagerAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(0, true);
                        pageIndicator.setViewPager(viewPager);

                        // 延迟发送首个单词被选中的消息。
                        if (currentPosition == -1) {
                            // Posted after 300 ms because setting the adapter does not trigger the
                            // page listener, which only reports later page changes.
                            uiHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new CourseSelectedEvent(
                                            3, words.get(0).material_id));
                                }
                            }, 300);
                        }
                    } else if (adapter != null) {
                        // With an empty or null list, getCount now returns 0, so notifying empties
                        // the existing pager.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        } else {
            loadingView.showError("当前所选教材目录暂无听写内容，可切换后重试");
            directoryView.setVisibility(View.GONE);
        }
    }

    private class PreviewPagerAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fragmentManager;

        PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Removes every non-null fragment the manager holds, not only pager pages, in one
         * committed transaction.
         */
        private void clearFragments() {
            if (fragmentManager.getFragments() != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                }

                transaction.commit();
            }
        }

        /**
         * Saved pager state is ignored, so pages are always rebuilt from the words list rather
         * than from restored fragments.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return words == null ? 0 : words.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each page request from the word at that position.
            return (words == null ? null : WordPreviewFragment.newInstance(words.get(position), true));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    private int getLastSelectedUnit() {
        // Returns -1 when no unit id has been stored under this key.
        return PreferenceUtil.getInt(context, "KEY_LAST_SELECTED_UNIT", -1);
    }

    private void requestUnitList() {
        // Depends on an English book already being available from OwnApplicationLike, since its
        // grade, volume, edition and type form the catalog request.
        final NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());

        // 获取目录，选择选中目录，然后获取选中目录单词列表。
        request = RequestFactory
                .create(191, book.grade_id, book.volume, wordCount, book.edition_id, book.book_type,
                        false);
        request.setCachePolicy(new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.DEFAULT,
                3600));
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        // Retry always resends the catalog request with the same parameters and cache policy, even
        // when the failure came from a word request.
        loadingView.setRetryListener(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载信息，请稍候...");
                request = RequestFactory
                        .create(191, book.grade_id, book.volume, wordCount, book.edition_id,
                                book.book_type, false);
                request.setCachePolicy(new CachePolicy(CachePolicy.InTimePolicy.DEFAULT,
                        CachePolicy.OverTimePolicy.DEFAULT, 3600));
                execute(request, WordPreviewActivity.this);
            }
        });
        loadingView.showLoadingWithText("正在加载信息，请稍候...");
        execute(request, this);
    }

    private void setupPageListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Records the page so a reload is not treated as fresh, then announces the newly
                // shown word.
                EventBus.getDefault().post(
                        new CourseSelectedEvent(3, words.get(position).material_id));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private boolean hasNoCatalog() {
        // True when unitList is null, course_info is null or empty, or the first course's catalog
        // list is null or empty.
        return unitList == null ? true : (unitList.course_info == null ||
                unitList.course_info.size() <= 0 ? true : unitList.course_info.get(0).course_catalog_list == null ||
                unitList.course_info.get(0).course_catalog_list.size() <= 0);
    }
}
