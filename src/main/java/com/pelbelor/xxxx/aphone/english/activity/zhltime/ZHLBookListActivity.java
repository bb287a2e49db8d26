/*
 * Shows a picture-book shelf for English books (type 2, the default) or Chinese books (type 3).
 * onCreate reads the type from the intent, sets up the loading view with a retry hook, sends
 * request 615 and wires the buttons. A normal reply fills one recommended-book card and four level
 * tabs; a reply whose type is the exchange type replaces only the card. selectedBook, set whenever
 * a recommendation is shown, is what the start-reading button opens. The book type, read once,
 * decides the request's subject and series, whether the English title shows, and which detail
 * screen opens.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.databinding.ActivityBookListBinding;
import com.pelbelor.xxxx.aphone.english.adapter.zhltime.BookListViewPagerAdapter;
import com.pelbelor.xxxx.aphone.english.dialog.LevelHelpDialog;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfBooksBean;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfListRespEnsBean;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfRecommendEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ReqBookSelfEntity;
import com.pelbelor.xxxx.aphone.english.fragment.zhltime.BookPageFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.PaletteBackgroundTinter;

import java.util.ArrayList;
import java.util.List;

import bookshelf.BookReadStatusEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * @desc:     绘本列表
 */
public class ZHLBookListActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Inflated in onCreate before any other method touches a view.
     */
    private ActivityBookListBinding binding;

    /**
     * Rebuilt on every full load; titles and fragments are kept at matching indexes, one pair per
     * level.
     */
    private List<BookPageFragment> pageFragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();
    private BookListViewPagerAdapter viewPagerAdapter;
    //当前推荐的绘本实体
    private BookSelfBooksBean selectedBook;

    /**
     * Intent extra key written by start and read back by getIntentData.
     */
    private static final String EXTRA_BOOK_TYPE = "BOOK_TYPE";
    /**
     * Sent as the request type and compared with the reply's type in onSuccess to tell an exchange
     * reply from a full load.
     */
    private static final int TYPE_EXCHANGE = 1;//换一批推荐绘本

    private static final int TYPE_DEFAULT = 0;//默认请求

    /**
     * Rank codes as found in reply entries; both switches treat any rank other than 0, 1 or 2 as
     * advanced.
     */
    private final int RANK_ENTRY = 0;//入门
    private final int RANK_PRIMARY = 1;//初级
    private final int RANK_INTERMEDIATE = 2;//中级
    private final int RANK_ADVANCED = 3;//高级
    /**
     * Stays 2 when the intent is missing or carries no type.
     */
    private int bookType = 2;//绘本类型：2 英文，3 中文

    /**
     * Used both for the first load and by the loading view's retry, so a retry always asks for the
     * full list, not an exchange.
     */
    private void loadBooks() {
        binding.layoutIncludeLoading.rlLoading.showLoadingWithText("正在加载绘本，请稍候...");
        requestBookList(false);
    }

    /**
     * 根据绘本类型打开对应页面
     *
     * @param book
     */
    private void openBook(BookSelfBooksBean book) {
        // A type other than 2 or 3 opens nothing; only the English path logs the analytics event.
        switch (bookType) {
            case 2:
                AnalyticsEvents.logPictureBookFirstPage(book.id + "", book.book_name, book.cat_name);
                ZHLBookMenuEnglishActivity.start(ZHLBookListActivity.this, book.id);
                break;
            case 3:
                ZHLBookInfoActivity.start(ZHLBookListActivity.this, book.id, 3);
                break;
        }
    }

    /**
     * 展示每日推荐绘本数据
     */
    private void showRecommendBook(BookSelfRecommendEntity recommendEntity) {
        // On empty or missing data the error view is shown and selectedBook keeps whatever book it
        // held before.
        if (recommendEntity == null || recommendEntity.books == null || recommendEntity.books.size() == 0) {
            binding.layoutIncludeLoading.rlLoading.showError("还没有绘本书籍上架,敬请期待");
            return;
        }

        // Only the first recommended book is shown, even if the list holds more.
        selectedBook = recommendEntity.books.get(0);

        // load img
        RequestOptions bigImgRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8.0f)));
        Glide.with(this).load(selectedBook.cover_image_url).apply(bigImgRequestOptions).into(binding.ivBookBigImg);

        //取中间图片的主色调
        Glide.with(mContext).asBitmap().load(selectedBook.cover_image_url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                PaletteBackgroundTinter.tintBackground(resource, binding.flBookBg);
            }
        });

        // Chinese books hide the English title; every other type shows book_name there.
        if (bookType == 3) {
            binding.tvEnTitle.setVisibility(View.GONE);
        } else {
            binding.tvEnTitle.setVisibility(View.VISIBLE);
            binding.tvEnTitle.setText(selectedBook.book_name);
        }

        binding.tvCnTitle.setText(selectedBook.book_name_cn);
        binding.tvCnDisc.setText(selectedBook.synopsis_cn);

        //限制最多3行，并且超长显示省略号
        if (binding.tvCnDisc.getLineCount() > 3) {
            // getLineEnd(2) is the end offset of the third line; if it is 60, the text becomes the
            // first 57 characters plus "...", so the cut text still fits in three lines.
            int lineEnd = binding.tvCnDisc.getLayout().getLineEnd(2);
            String ellipsized = binding.tvCnDisc.getText().subSequence(0, lineEnd - 3) + "...";
            binding.tvCnDisc.setText(ellipsized);
        }

        // The read count is passed through the shared number formatter before display.
        binding.tvPlayNum.setText(NumberFormatUtil.formatCount(selectedBook.read_num));
        binding.tvAge.setText(selectedBook.level_read_age);
        binding.tvTime.setText(selectedBook.read_time + " min");

        //等级展示
        String rank_desc = "";
        // Uses the recommendation's own rank, with the same label mapping as the level tabs.
        switch (recommendEntity.rank) {
            case RANK_ENTRY:
                rank_desc = "入门";
                break;
            case RANK_PRIMARY:
                rank_desc = "初级";
                break;
            case RANK_INTERMEDIATE:
                rank_desc = "中级";
                break;
            default:
                rank_desc = "高级";
                break;
        }
        binding.tvLevel.setText(rank_desc);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            bookType = getIntent().getIntExtra(EXTRA_BOOK_TYPE, 2);
        }
    }

    private void loadData() {
        // Retry from the error view reruns the full load with the loading text shown.
        binding.layoutIncludeLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadBooks();
            }
        });
        loadBooks();
    }

    public static void start(Context context, int bookType) {
        Intent starter = new Intent(context, ZHLBookListActivity.class);
        starter.putExtra(EXTRA_BOOK_TYPE, bookType);
        // A context that is not a BaseActivity gets a new-task flag, which Android requires when
        // starting an activity outside an activity task.
        if (!(context instanceof BaseActivity)) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * 添加点击事件
     */
    private void bindClickListeners() {
        binding.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logRecommendedBooksChangeClick();
                // Sends an exchange request without showing the loading text; on success only the
                // recommended card changes.
                requestBookList(true);
            }
        });
        binding.tvStartRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first recommendation arrives do nothing.
                if (selectedBook != null) {
                    AnalyticsEvents.logRecommendedBooksStartReadingClick();
                    openBook(selectedBook);
                }
            }
        });
        binding.tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logFrontPageReadingGuideClick();
                // The dialog is created for the current book type so its help matches English or
                // Chinese.
                LevelHelpDialog levelHelpDialog = LevelHelpDialog.newInstance(bookType);
                levelHelpDialog.show(getSupportFragmentManager(), "help");
            }
        });
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content view, so binding and the shown
        // layout are the same views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_book_list, null, false);
        setContentView(binding.getRoot());

        // The type must be read before loadData, because the request built there depends on
        // bookType.
        getIntentData();
        loadData();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(BookReadStatusEvent event) {
    }

    /**
     * Collects books from every reply entry into four rank lists; several entries with the same
     * rank are concatenated, and all four tabs are created even when a list is empty.
     */
    private void setupPages(List<BookSelfListRespEnsBean> pictureBookInfoListResp) {
        List<BookSelfBooksBean> entranceBooks = new ArrayList<>();
        List<BookSelfBooksBean> primaryBooks = new ArrayList<>();
        List<BookSelfBooksBean> intermediateBooks = new ArrayList<>();
        List<BookSelfBooksBean> advancedBooks = new ArrayList<>();
        for (int i = 0; i < pictureBookInfoListResp.size(); i++) {
            BookSelfListRespEnsBean bookListRespEns = pictureBookInfoListResp.get(i);
            switch (bookListRespEns.rank) {
                case RANK_ENTRY:
                    entranceBooks.addAll(bookListRespEns.books);
                    break;
                case RANK_PRIMARY:
                    primaryBooks.addAll(bookListRespEns.books);
                    break;
                case RANK_INTERMEDIATE:
                    intermediateBooks.addAll(bookListRespEns.books);
                    break;
                default:
                    advancedBooks.addAll(bookListRespEns.books);
                    break;
            }
        }

        // Cleared first so a repeated full load, such as a retry, does not add a second set of
        // pages.
        pageFragments.clear();
        pageTitles.clear();
        pageTitles.add("入门");
        pageTitles.add("初级");
        pageTitles.add("中级");
        pageTitles.add("高级");
        pageFragments.add(BookPageFragment.newInstance(bookType, entranceBooks, "入门"));
        pageFragments.add(BookPageFragment.newInstance(bookType, primaryBooks, "初级"));
        pageFragments.add(BookPageFragment.newInstance(bookType, intermediateBooks, "中级"));
        pageFragments.add(BookPageFragment.newInstance(bookType, advancedBooks, "高级"));

        // A new adapter is built on each call and attached before the tab strip is bound to the
        // pager, so the tabs read the current titles.
        viewPagerAdapter = new BookListViewPagerAdapter(getSupportFragmentManager(), pageTitles, pageFragments);
        binding.vpAllBooks.setAdapter(viewPagerAdapter);
        binding.tabLayout.setViewPager(binding.vpAllBooks);
        viewPagerAdapter.notifyDataSetChanged();

        // Every full load returns the view to the first level tab.
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * 展示书籍列表
     */
    private void handleBookListEntity(BookSelfEntity bookEntity) {
        // Fills the card first, then the tabs; a missing recommendation shows the error view but
        // the tabs are still built.
        showRecommendBook(bookEntity.recommend_picture_book_info_list_resp_ens);
        setupPages(bookEntity.get_picture_book_info_list_resp_ens);
    }

    /**
     * 获取绘本书籍列表
     *
     * @param isExchange 是否换一批
     */
    private void requestBookList(boolean isExchange) {
        ReqBookSelfEntity entity = new ReqBookSelfEntity();
        // Any type other than 3 is requested as English with series 3; type 3 asks for Chinese
        // with series 4.
        if (bookType != 3) {
            entity.subject_id = SubjectEnum.ENGLISH.getSubjectId();
            entity.series_id = 3;
        } else {
            entity.subject_id = SubjectEnum.CHINESE.getSubjectId();
            entity.series_id = 4;
        }
        entity.grade = UserPeriodHelper.getGrade();
        // Always asks across all periods, with the user's grade from the shared helper.
        entity.if_all_period = 1;
        if (isExchange) {
            entity.type = TYPE_EXCHANGE;
        } else {
            entity.type = TYPE_DEFAULT;
        }
        // 615 is the request id that onSuccess switches on to decode a BookSelfEntity.
        execute(RequestFactory.getRequest(615, entity), this);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // A reply flagged as unsuccessful shows its message in the error view; no other state
        // changes.
        if (result.getR()) {
            switch (request2.getRequestType()) {
                case 615:
                    BookSelfEntity bookEntity = (BookSelfEntity) result.getT();
                    if (bookEntity != null) {
                        binding.layoutIncludeLoading.rlLoading.hideAll();
                        // An exchange reply updates only the card and leaves the level tabs as
                        // they were, though the loading view is hidden either way.
                        if (TYPE_EXCHANGE == bookEntity.type) {
                            showRecommendBook(bookEntity.recommend_picture_book_info_list_resp_ens);
                        } else {
                            handleBookListEntity(bookEntity);
                        }
                    } else binding.layoutIncludeLoading.rlLoading.showError("还没有绘本书籍上架,敬请期待");
                    break;
            }
        } else {
            binding.layoutIncludeLoading.rlLoading.showError(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request2, String errorMsg) {
        // Every failure, whatever the request, shows the error text in the loading view, which
        // also offers the retry.
        switch (request2.getRequestType()) {
            default: {
                binding.layoutIncludeLoading.rlLoading.showError(errorMsg);
                break;
            }
        }
    }
}
