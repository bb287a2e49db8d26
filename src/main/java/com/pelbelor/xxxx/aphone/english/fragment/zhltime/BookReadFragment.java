/*
 * Renders one book page: its left and right images, a foldable caption, and the page text either
 * as text_en lines only or with text_en and text_cn lines interleaved, with tap-to-look-up words
 * and line highlighting. Arguments from newInstance are read in bindViews, after which initData
 * builds both text variants, loads the images and wires the word listener. A word tap sends
 * request 478, and its reply opens a popup whose see-more link sends request 624; both replies
 * return through onSuccess and onFailure. EventBus events switch the language or top padding at
 * runtime, and highlightLine with scrollToLine moves a highlight through the lines while scrolling
 * it along.
 */
package com.pelbelor.xxxx.aphone.english.fragment.zhltime;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.ui.zhltime.FoldTextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.GetWordTextView;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import de.greenrobot.event.EventBus;

import java.io.File;

import event.ReadModeEvent;

import layout.LayoutValueEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class BookReadFragment extends BaseVpFragment implements RequestCallback {
    private static final String KEY_PAGE = "PAGE";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_HIGHT = "hight";
    /**
     * Thresholds for scrollToLine: language 1 starts scrolling at line index 4, language 2 at
     * index 2, and a line with more than 35 characters gets a larger step.
     */
    private static final int MAX_LINE_SCROLL = 4;
    private static final int MIN_LINE_SCROLL = 2;
    private static final int LONG_LINE_HEIGHT = 35;
    @BindView(R.id.tv_context)
    GetWordTextView tvContext;
    @BindView(R.id.tv_move)
    FoldTextView tvMove;
    @BindView(R.id.iv_move)
    ImageView ivMove;
    @BindView(R.id.rl_move)
    RelativeLayout rlMove;
    @BindView(R.id.scroll_view_parent)
    NestedScrollView scrollView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.empty_picture_layout)
    LinearLayout emptyPicture;
    private ZHLTimeBookPageEntity pageEntity;
    /**
     * 1 shows enText, 2 shows cnText; any other value leaves the text view unset.
     */
    private int language = 1;
    /**
     * Cached page texts: enText has one line per text_en, cnText alternates text_en and text_cn
     * lines, and every line ends in a newline.
     */
    private String enText = "";
    private String cnText = "";
    //单词释义弹窗
    PopupWindow wordPopup;
    /**
     * Tap coordinates saved by the word listener, so the popup opened from the later 478 reply
     * appears at the tapped word.
     */
    private int popupX = 0;
    private int popupY = 0;
    //播放读音
    private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();
    /**
     * Last highlighted line, replayed by the ReadModeEvent handler after the text is swapped.
     */
    private int currentIndex = 0;
    private int topPadding = 0;
    private Handler handler = new Handler();
    //自动滚行
    int scrollStep = 0;
    int bigScrollStep = 0;


    private void buildEnglishText(ZHLTimeBookPageEntity pageEntity) {
        StringBuffer stringBuffer = new StringBuffer();
        // Example: text_en values "Hi" and "Tom" give "Hi\nTom\n", so each line starts at the sum
        // of the earlier lengths plus one per newline, which highlightLine relies on.
        for (int i = 0; i < pageEntity.text.size(); i++) {
            stringBuffer.append(pageEntity.text.get(i).text_en + "\n");
        }
        enText = stringBuffer.toString();
    }

    private void buildBilingualText(ZHLTimeBookPageEntity pageEntity) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < pageEntity.text.size(); i++) {
            stringBuffer.append(pageEntity.text.get(i).text_en + "\n");
            stringBuffer.append(pageEntity.text.get(i).text_cn + "\n");
        }
        cnText = stringBuffer.toString();
    }

    public static BookReadFragment newInstance(ZHLTimeBookPageEntity pageEntity, int language, int hight) {
        Bundle bundle = new Bundle();
        BookReadFragment fragment = new BookReadFragment();
        bundle.putSerializable(KEY_PAGE, pageEntity);
        bundle.putInt(KEY_LANGUAGE, language);
        bundle.putInt(KEY_HIGHT, hight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_read_fragment;
    }

    @Override
    public void bindViews() {
        // Without arguments the page has no text or images, language is 1 and topPadding stays 0.
        if (getArguments() != null) {
            pageEntity = (ZHLTimeBookPageEntity) getArguments().getSerializable(KEY_PAGE);
            language = getArguments().getInt(KEY_LANGUAGE);
            topPadding = getArguments().getInt(KEY_HIGHT);
        } else {
            pageEntity = new ZHLTimeBookPageEntity();
            language = 1;
        }
        // Binding fills the @BindView fields; it must come before initData, which uses them.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    private void playVoice(String url) {
        // Playback stops before the empty check, so an empty url still silences the current sound.
        audioPlayer.stop();
        if (TextUtils.isEmpty(url)) return;
        audioPlayer.playUrl(url, new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {

            }
        }, 0);
    }

    /**
     * Without a phonetics entry, no phone text is shown and tapping it plays nothing. The meanings of
     * each part of speech are joined with no separator and prefixed by pos.
     */
    private void showWordPopup(GetWordEntity entity) {

        View popView = getLayoutInflater().inflate(R.layout.get_words_layout, null);
        TextView wordTv = popView.findViewById(R.id.word_text);
        TextView wordVoice = popView.findViewById(R.id.word_voice);
        LinearLayout wordExplain = popView.findViewById(R.id.word_explain_layout);
        TextView seeMore = popView.findViewById(R.id.tv_see_full);

        wordTv.setText(entity.word);
        if (entity.phonetics != null && !entity.phonetics.isEmpty()) {
            wordVoice.setText("[" + entity.phonetics.get(0).phone + "]");
        }
        wordVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.phonetics != null && !entity.phonetics.isEmpty() && !TextUtils.isEmpty(entity.phonetics.get(0).voice)) {
                    playVoice(entity.phonetics.get(0).voice);
                }
            }
        });

        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full entry is fetched with a loading indicator; the 624 branches in
                // onSuccess and onFailure hide it.
                Request2 request2 = RequestFactory.create(624, entity.word);
                sendRequestWithLoading(request2, BookReadFragment.this);
            }
        });

        // An empty meanings list leaves the explanation area with no rows.
        if (entity.meanings.size() > 0) {
            for (int i = 0; i < entity.meanings.size(); i++) {
                GetWordEntity.MeaningsBean meaningsBean = entity.meanings.get(i);
                View itemView = LayoutInflater.from(context).inflate(R.layout.get_word_explain_item, null);
                TextView wordExplainTv = itemView.findViewById(R.id.word_explain);
                StringBuffer stringBuffer = new StringBuffer();
                for (int m = 0; m < meaningsBean.meaning.size(); m++) {
                    stringBuffer.append(meaningsBean.meaning.get(m));
                }
                wordExplainTv.setText(meaningsBean.pos + stringBuffer.toString());
                wordExplain.addView(itemView);
            }
        }
        wordPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        wordPopup.setBackgroundDrawable(new BitmapDrawable());
        wordPopup.setOutsideTouchable(true);
        // Positioned in scrollView's window at the saved tap point, shifted 10dp down.
        wordPopup.showAtLocation(scrollView, Gravity.START | Gravity.TOP, popupX, popupY + DensityUtil.dpToPx(context, 10));
        wordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tvContext != null) {
                    // Every dismissal, whether by outside touch, page hide or view destruction,
                    // removes the word's selection mark.
                    tvContext.clearSelectedSpan();
                }
            }
        });
    }

    public void clearWordSelection() {
        if (tvContext != null) {
            tvContext.clearHighLightSpan();
        }
    }

    public void cancelFoldAnimation(MotionEvent event) {
        // Removes a pending foldRunnable so it won't collapse the caption.
        if (handler != null && foldRunnable != null) {
            handler.removeCallbacks(foldRunnable);
        }
    }

    public void highlightLine(int position) {
        // Does nothing before the views are bound or when the page has no text.
        if (tvContext != null && pageEntity.text.size() > 0) {
            currentIndex = position;
            //前面各行的字符数，含每行末尾的换行符
            int count = 0;
            for (int i = 0; i < position; i++) {
                switch (language) {
                    case 1:
                        count += pageEntity.text.get(i).text_en.length() + 1;
                        break;
                    case 2:
                        count += pageEntity.text.get(i).text_en.length();
                        count += pageEntity.text.get(i).text_cn.length() + 2;
                        break;
                }
            }
            // A position past the last line takes its length from the last line; the highlight
            // spans only the text_en part of a line.
            int end = count + pageEntity.text.get(pageEntity.text.size() > position ? position : pageEntity.text.size() - 1).text_en.length();
            tvContext.highlightRange(count, end);
            // The second argument is the line's character count, which scrollToLine compares with
            // LONG_LINE_HEIGHT.
            scrollToLine(position, end - count);
        }
    }

    private void scrollToLine(int lineIndex, int lineHeight) {
        // Each call scrolls by a fixed step rather than to the line's position. Example in
        // language 1: line index 5 with 50 characters scrolls scrollStep*2 (80dp), while indexes 0
        // to 3 don't scroll; in language 2 a long line scrolls 1.5 × 80dp = 120dp.
        switch (language) {
            case 1:
                if (lineIndex >= MAX_LINE_SCROLL) {
                    if (lineHeight > LONG_LINE_HEIGHT) {
                        scrollView.fling(scrollStep * 2);
                        scrollView.smoothScrollBy(0, scrollStep * 2);
                    } else {
                        scrollView.fling(scrollStep);
                        scrollView.smoothScrollBy(0, scrollStep);
                    }
                }
                break;
            case 2:
                if (lineIndex >= MIN_LINE_SCROLL) {
                    if (lineHeight > LONG_LINE_HEIGHT) {
                        scrollView.fling((int) (bigScrollStep * 1.5));
                        scrollView.smoothScrollBy(0, (int) (bigScrollStep * 1.5));
                    } else {
                        scrollView.fling(bigScrollStep);
                        scrollView.smoothScrollBy(0, bigScrollStep);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        scrollStep = DensityUtil.dpToPx(getContext(), 40);
        bigScrollStep = DensityUtil.dpToPx(getContext(), 80);
        // Padding is applied only when positive, so 0 keeps the layout's own padding.
        if (topPadding > 0) tvContext.setPadding(0, topPadding, 0, 0);
        // INVISIBLE keeps the placeholder's space once an image exists, unlike GONE.
        if (TextUtils.isEmpty(pageEntity.img_left) && TextUtils.isEmpty(pageEntity.img_right)) {
            emptyPicture.setVisibility(View.VISIBLE);
        } else {
            emptyPicture.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(pageEntity.img_left)) {
            File file = new File(pageEntity.img_left);
            Glide.with(this).load(file).into(ivLeft);
        }
        if (!TextUtils.isEmpty(pageEntity.img_right)) {
            File file = new File(pageEntity.img_right);
            Glide.with(this).load(file).into(ivRight);
            ivMove.setVisibility(View.VISIBLE);
            tvMove.setParentView(rlMove);
            // The caption is expanded only when both images exist; on page 1 it folds again after
            // 2 seconds, and on other pages setUserVisibleHint schedules the fold.
            if (!TextUtils.isEmpty(pageEntity.img_left)) {
                tvMove.expand();
                if (pageEntity.page_number == 1) {
                    handler.postDelayed(foldRunnable, 2000);
                }
            }
        } else {
            ivMove.setVisibility(View.GONE);
        }
        if (pageEntity.text.size() > 0) {
            // Both variants are built up front so that a later language switch can reuse them.
            buildEnglishText(pageEntity);
            buildBilingualText(pageEntity);
            switch (language) {
                case 1:
                    tvContext.setText(enText);
                    break;
                case 2:
                    tvContext.setText(cnText);
                    break;
            }

            // Taps are answered by request 478 without a loading indicator; the reply arrives in
            // onSuccess.
            tvContext.setOnWordClickListener(new GetWordTextView.OnWordClickListener() {
                @Override
                public void onWordClick(String word, int x, int y) {
                    popupX = x;
                    popupY = y;
                    Request2 request2 = RequestFactory.create(478, word);
                    sendRequest(request2, BookReadFragment.this);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // A null token removes every pending callback, including a scheduled foldRunnable, so none
        // runs after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (wordPopup != null && wordPopup.isShowing()) {
            wordPopup.dismiss();
        }
        audioPlayer.release();
        super.onDestroyView();
    }

    public void onEventMainThread(ReadModeEvent event) {
        if (event != null) {
            // language is stored first so that the following highlightLine counts characters in
            // the new layout.
            language = event.language;
            switch (event.language) {
                case 1:
                    if (!TextUtils.isEmpty(enText)) {
                        tvContext.setText(enText);
                    } else {
                        buildEnglishText(pageEntity);
                        tvContext.setText(enText);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(cnText)) {
                        tvContext.setText(cnText);
                    } else {
                        buildBilingualText(pageEntity);
                        tvContext.setText(cnText);
                    }
                    break;
            }
            // Only the page whose number the event names restores its highlight; other pages only
            // swap their text.
            if (event.pageNumber == pageEntity.page_number) {
                highlightLine(currentIndex);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The auto-fold is scheduled only when both images exist, which is the case where
            // initData expands the caption.
            if (pageEntity != null && !TextUtils.isEmpty(pageEntity.img_left) && !TextUtils.isEmpty(pageEntity.img_right)) {
                handler.postDelayed(foldRunnable, 2000);
            }
        } else {
            // Leaving the page cancels the fold, closes the popup and drops the highlight.
            if (pageEntity != null && !TextUtils.isEmpty(pageEntity.img_left) && !TextUtils.isEmpty(pageEntity.img_right)) {
                handler.removeCallbacks(foldRunnable);
            }
            if (wordPopup != null && wordPopup.isShowing()) {
                wordPopup.dismiss();
            }
            clearWordSelection();
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Results are handled only when getR() is true; a 624 reply without it only hides the
        // loading.
        if (request.getRequestType() == 624 && !result.getR()) {
            hideLoading();
        }
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 478:
                    // A 478 reply without a word shows a toast and clears the selection instead of
                    // opening a popup.
                    GetWordEntity entity = (GetWordEntity) result.getT();
                    if (entity != null && !TextUtils.isEmpty(entity.word)) {
                        showWordPopup(entity);
                    } else {
                        showToast("暂无单词信息");
                        if (tvContext != null) {
                            tvContext.clearSelectedSpan();
                        }
                    }
                    break;
                case 624:
                    hideLoading();
                    // The dictionary screen opens only when word_info is present; otherwise a
                    // toast is shown.
                    WordInfoEnglishEntity wordInfoEnglishEntity = (WordInfoEnglishEntity) result.getT();
                    if (wordInfoEnglishEntity != null && wordInfoEnglishEntity.word_info != null) {
                        DictionarySearchEnglishResultActivity.start(context, wordInfoEnglishEntity);
                    } else {
                        showToast("没有结果");
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String failMsg) {
        // Failures mirror the empty-result branches: 478 clears the selection, and 624 hides the
        // loading indicator and shows the failure message.
        switch (request.getRequestType()) {
            case 478:
                showToast("暂无单词信息");
                if (tvContext != null) {
                    tvContext.clearSelectedSpan();
                }
                break;
            case 624:
                hideLoading();
                showToast(failMsg);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the fragment's pause and resume.
        audioPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioPlayer.resume();
    }

    private Runnable foldRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the collapse while the views are not bound.
            if (tvMove != null) {
                tvMove.collapse();
            }
        }
    };

    public void onEventMainThread(LayoutValueEvent event) {
        if (event != null) {
            // Only the KEY_HIGHT key is handled; a value of 0 or less is stored but leaves the
            // current padding unchanged.
            switch (event.key) {
                case KEY_HIGHT:
                    topPadding = event.value;
                    if (topPadding > 0) {
                        tvContext.setPadding(0, topPadding, 0, 0);
                    }
                    break;
            }
        }
    }
}
