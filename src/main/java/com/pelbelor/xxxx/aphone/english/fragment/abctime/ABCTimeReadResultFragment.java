/*
 * Shows the end-of-reading result for one ABC Time book, which onCreate reads from the fragment
 * arguments. renderContent picks one of two layouts from the book's oral_status: a plain end
 * screen when it is 0, otherwise a scored screen. While the view exists the fragment is registered
 * on the default EventBus, so a ReadScoreEvent for the same book id updates the score in place.
 * Tapping retry posts a RetryEvent for other listeners to handle.
 */
package com.pelbelor.xxxx.aphone.english.fragment.abctime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;

import de.greenrobot.event.EventBus;

import events.ReadScoreEvent;

import events.RetryEvent;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

public class ABCTimeReadResultFragment extends BaseFragment {
    public static final String ARG_BOOK = "BOOK";
    public static final String ARG_BOOK_TYPE = "BOOK_TYPE";

    @ViewInject(R.id.iv_new)
    ImageView newBadge;

    @ViewInject(R.id.iv_price)
    ImageView priceIcon;

    @ViewInject(R.id.tv_score)
    TextView scoreText;

    @ViewInject(R.id.tv_newest)
    TextView newestText;

    @ViewInject(R.id.tv_retry)
    TextView retryButton;

    @ViewInject(R.id.iv_right_end)
    ImageView rightEndIcon;

    private ABCTimeBookEntity book;
    /**
     * Chooses the bottom-right image in showPlainResult; it stays 1, which takes the default
     * branch, unless newInstanceWithType supplies another value.
     */
    private int bookType = 1;

    public static ABCTimeReadResultFragment newInstance(ABCTimeBookEntity book) {
        ABCTimeReadResultFragment fragment = new ABCTimeReadResultFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_BOOK, book);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * type 决定结果页右下角显示的图片
     */
    public static ABCTimeReadResultFragment newInstanceWithType(ABCTimeBookEntity book, int type) {
        ABCTimeReadResultFragment fragment = new ABCTimeReadResultFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_BOOK, book);
        args.putInt(ARG_BOOK_TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                /* 发布重读事件 */
                EventBus.getDefault().post(new RetryEvent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            book = (ABCTimeBookEntity) getArguments().getSerializable(ARG_BOOK);
            // The default of 1 makes fragments built by newInstance, which store no type, behave
            // like type 1.
            bookType = getArguments().getInt(ARG_BOOK_TYPE, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abctime_read_result, container, false);

        ViewUtils.inject(this, view);

        // Registration happens once per created view and is undone in onDestroyView, so score
        // events reach this fragment only while its views exist.
        EventBus.getDefault().register(this);

        bindListeners();
        renderContent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /* 收到评分事件后，更新界面 */
    public void onEventMainThread(ReadScoreEvent event) {
        // Events for other books are ignored. The score arrives scaled by 100 and integer division
        // drops the remainder, so 8750 shows as 87. The new badge becomes visible only here, after
        // a fresh score.
        if (event != null && event.bookId == book.id) {
            newBadge.setVisibility(View.VISIBLE);
            scoreText.setText(String.valueOf(event.score / 100));
        }
    }

    @Override
    public void bindListeners() {
        retryButton.setOnClickListener(this);
    }

    @Override
    public void renderContent() {
        if (book.oral_status == 0) {
            showPlainResult();
        } else {
            showOralResult();
        }
    }

    private void showPlainResult() {
        newestText.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
        newBadge.setVisibility(View.INVISIBLE);
        priceIcon.setImageResource(R.drawable.img_abc_read_end);
        // Types 3 and 2 each get their own image; every other value, including the default 1,
        // falls back to img_abc.
        switch (bookType) {
            case 3:
                rightEndIcon.setImageResource(R.drawable.read_bean_bg);
                break;
            case 2:
                rightEndIcon.setImageResource(R.drawable.e_future);
                break;
            default:
                rightEndIcon.setImageResource(R.drawable.img_abc);
                break;
        }

        // Books with a positive homework_id cannot be retried from this screen, so the retry
        // button is removed; otherwise the button keeps its layout visibility.
        if (book.homework_id > 0) retryButton.setVisibility(View.GONE);
    }

    private void showOralResult() {
        newestText.setVisibility(View.VISIBLE);
        scoreText.setVisibility(View.VISIBLE);
        priceIcon.setImageResource(R.drawable.img_abc_read_result);

        // 随堂练习的分数记住本地，并从本地取出
        int score = book.read_score_max;
        // When homework_id is 0, the stored maximum is replaced by the preference value under a
        // key built from the book id and the current user id. For book 12 and user 7 the key is
        // ABC_READ_SCORE_12_7. A missing entry yields 0.
        if (book.homework_id == 0) {
            score = PreferenceUtil.getInt(getContext(), "ABC_READ_SCORE_" + book.id + "_" + OauthApplicationLike.getUserId(), 0);
        }

        // Uses the same scaling as the event path, so 9300 is shown as 93.
        scoreText.setText(String.valueOf(score / 100));
        newBadge.setVisibility(View.INVISIBLE);

        if (book.homework_id > 0) retryButton.setVisibility(View.GONE);
    }
}
