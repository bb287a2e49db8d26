/*
 * Shows an English book as swipeable pages, one BookImageClickView per page, and switches
 * ClickManager between tap, listening and recitation modes from a right-hand menu. onCreate reads
 * the book's ids from the intent, registers on EventBus and queries BookPageDao. If nothing is
 * stored, it starts BookInfoLoader and queries again when a matching GetInfoFinishEvent arrives.
 * The pager adapter reads the shared pages list, registers each page it creates with ClickManager,
 * unregisters it on destroy and marks the shown page selected. onDestroy undoes the registrations
 * and stops the shared player.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dao.BookPageDao;
import com.pelbelor.xxxx.aphone.databinding.ReadBookActivityBinding;
import com.pelbelor.xxxx.aphone.databinding.ReadBookPagerItemBinding;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.GetInfoFinishEvent;
import com.pelbelor.xxxx.aphone.ui.book.AutoReadClickMode;
import com.pelbelor.xxxx.aphone.ui.book.BookImageClickView;
import com.pelbelor.xxxx.aphone.ui.book.ClickManager;
import com.pelbelor.xxxx.aphone.ui.book.CommonRegionState;
import com.pelbelor.xxxx.aphone.ui.book.RecitationClickMode;
import com.pelbelor.xxxx.aphone.util.BookInfoLoader;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import readevent.NextPageEvent;

/**
 * 点读本: the pages of the pupil's English book, one BookImageClickView a page. A tap on a region
 * plays it; the right menu switches to listening (the regions are read in turn and the pages
 * turn) or recitation (numbered regions of the lessons). Pages come from the local book; a book
 * not yet on the device is fetched first with BookInfoLoader.
 */
public class ReadBookActivity extends BaseStatisticsActivity implements View.OnClickListener {

    private static final String KEY_GRADE = "grade_id";
    private static final String KEY_VOLUME = "volume";
    private static final String KEY_BOOK_TYPE = "book_type";
    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_EXERCISE_TYPE = "exercise_type";
    /**
     * Passed with the book ids to findPagesWithClickData.
     */
    private static final int BUSINESS_ID = 5;

    /** The book's catalog in reading order, filled by ContentSortHelper. */
    public static List<ContentEntity> contentSortList = new ArrayList<>();

    private ReadBookActivityBinding binding;
    private final List<BookPageEntity> pages = new ArrayList<>();
    /**
     * A shared instance handed to every page through setMediaPlayerController and stopped in
     * onDestroy.
     */
    private final ZHLMediaPlayer player = ExoMediaPlayerManager.getInstance();
    private int gradeId, volume, bookType, bookId, exerciseType;

    /** Opens the pupil's own English book. */
    public static void start(Context context) {
        // The stored book for the English subject supplies all five ids, including its exercise
        // type.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        start(context, book.grade_id, book.volume, book.book_type, book.book_id, book.exercise_type);
    }

    public static void start(Context context, int gradeId, int volume, int bookType, int bookId) {
        // Books opened by explicit ids always use exercise type 0.
        start(context, gradeId, volume, bookType, bookId, 0);
    }

    private static void start(Context context, int gradeId, int volume, int bookType, int bookId, int exerciseType) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra(KEY_GRADE, gradeId);
        intent.putExtra(KEY_VOLUME, volume);
        intent.putExtra(KEY_BOOK_TYPE, bookType);
        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_EXERCISE_TYPE, exerciseType);
        // Starting an activity from a context that is not an activity, such as an application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReadBookActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // A missing extra reads as 0.
        gradeId = intent.getIntExtra(KEY_GRADE, 0);
        volume = intent.getIntExtra(KEY_VOLUME, 0);
        bookType = intent.getIntExtra(KEY_BOOK_TYPE, 0);
        bookId = intent.getIntExtra(KEY_BOOK_ID, 0);
        exerciseType = intent.getIntExtra(KEY_EXERCISE_TYPE, 0);
        // The list is static, so it is cleared on each opening; otherwise the previous book's
        // catalog would remain.
        contentSortList.clear();
        // Registering before BookInfoLoader starts below means its finish event can be received.
        EventBus.getDefault().register(this);
        for (View v : new View[]{binding.tvBack, binding.tvRightListen, binding.tvListenQuit,
                binding.tvRightRecitation, binding.tvRecitationNext, binding.tvRecitationQuit,
                binding.tvRightTranslate}) {
            v.setOnClickListener(this);
        }
        // The adapter reports zero pages until showLocalPages fills the list.
        binding.vpContainer.setAdapter(pagerAdapter);
        binding.vpContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tells ClickManager the new page index on every swipe.
                ClickManager.getInstance().notifyPageChanged(position);
            }
        });
        showMenu(binding.llRightmenuBase);
        if (!showLocalPages()) {
            showLoadingDialog("正在加载课本，请稍候...");
            BookInfoLoader.getInstance(gradeId, volume, bookType, exerciseType, 0, 0, bookId).load();
        }
    }

    /** Shows the pages kept on the device; false when the book has none yet. */
    private boolean showLocalPages() {
        // Pages are matched on grade, volume, book type, exercise type, BUSINESS_ID and book id.
        List<BookPageEntity> list = BookPageDao.getInstance().findPagesWithClickData(gradeId, volume,
                bookType, exerciseType, BUSINESS_ID, bookId);
        if (list == null || list.isEmpty()) {
            return false;
        }
        // The list is replaced rather than appended to, so a second query after a loader event
        // does not duplicate pages.
        pages.clear();
        pages.addAll(list);
        pagerAdapter.notifyDataSetChanged();
        return true;
    }

    public void onEventMainThread(GetInfoFinishEvent event) {
        // Only grade, volume and book type are compared; events differing only in book id or
        // exercise type are still handled.
        if (event.gradeId != gradeId || event.volume != volume || event.bookType != bookType) {
            return;
        }
        switch (event.state) {
            case SUCCESS:
            // UPDATE is treated like SUCCESS: the pages are queried again, and a toast appears if
            // the book is still empty.
            case UPDATE:
                hideLoadingDialog();
                if (!showLocalPages()) {
                    toast("资源正在准备中");
                }
                break;
            case NO_DATA:
                hideLoadingDialog();
                toast("资源正在准备中");
                break;
            case FAILURE:
                hideLoadingDialog();
                toast("课本加载失败，请重试");
                break;
            // In any other state the loading dialog stays on screen.
            default:
                break;
        }
    }

    /** Listening reached the end of a page: turn to the next one. */
    public void onEventMainThread(NextPageEvent event) {
        // Example: with 4 pages on index 2, next is 3 and 3 < 4, so the page turns; on index 3,
        // next is 4 and the last page stays.
        int next = binding.vpContainer.getCurrentItem() + 1;
        if (next < pages.size()) {
            binding.vpContainer.setCurrentItem(next);
        }
    }

    @Override
    public void onClick(View v) {
        ClickManager manager = ClickManager.getInstance();
        if (v == binding.tvBack) {
            finish();
        } else if (v == binding.tvRightListen) {
            showMenu(binding.llRightmenuListen);
            // Listening gets a new AutoReadClickMode on every tap, while recitation and the base
            // mode reuse singletons.
            manager.switchState(new AutoReadClickMode());
        } else if (v == binding.tvRightRecitation) {
            showMenu(binding.llRightmenuRecitation);
            manager.switchState(RecitationClickMode.getInstance());
        } else if (v == binding.tvRecitationNext) {
            // Acts only on the selected page, which stays null until the adapter's setPrimaryItem
            // runs.
            if (manager.selected != null) {
                manager.selected.advanceRecitation();
            }
        } else if (v == binding.tvRightTranslate) {
            if (manager.selected != null) {
                manager.selected.showTranslation(manager.selected.getCurrentBoookEntity());
            }
        } else if (v == binding.tvListenQuit || v == binding.tvRecitationQuit) {
            // Both quit buttons return to the base menu and plain region taps.
            showMenu(binding.llRightmenuBase);
            manager.switchState(CommonRegionState.getInstance());
        }
    }

    private void showMenu(View menu) {
        // Passing one of the three menus shows only that one; any other view hides all three.
        binding.llRightmenuBase.setVisibility(menu == binding.llRightmenuBase ? View.VISIBLE : View.GONE);
        binding.llRightmenuListen.setVisibility(menu == binding.llRightmenuListen ? View.VISIBLE : View.GONE);
        binding.llRightmenuRecitation.setVisibility(menu == binding.llRightmenuRecitation ? View.VISIBLE : View.GONE);
    }

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is also the key object returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated detached and then added by hand, because ViewPager expects
            // instantiateItem to add the view to the container.
            BookImageClickView page = ReadBookPagerItemBinding.inflate(getLayoutInflater(), container, false).getRoot();
            page.setMediaPlayerController(player);
            page.setBookPage(pages.get(position));
            container.addView(page);
            // Registering here and unregistering in destroyItem keeps ClickManager's views equal
            // to the pages currently alive.
            ClickManager.getInstance().addView(page);
            return page;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager calls setPrimaryItem repeatedly, not only when the page changes, so this
            // check limits setSelected to real changes.
            if (ClickManager.getInstance().selected != object) {
                ClickManager.getInstance().setSelected((BookImageClickView) object);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            BookImageClickView page = (BookImageClickView) object;
            // The page leaves ClickManager before it is reset and detached, so the manager no
            // longer holds a page that is being torn down.
            ClickManager.getInstance().removeView(page);
            page.reset();
            container.removeView(page);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering first stops event handlers from running against the released ClickManager
        // and the stopped player.
        EventBus.getDefault().unregister(this);
        ClickManager.getInstance().release();
        player.stop();
        super.onDestroy();
    }
}
