/*
 * Renders one book page and highlights the spoken words in step with timed word data. The page has
 * either a left/right pair of image and text or an image above a text box. The page entity arrives
 * as a Parcelable argument. showPage picks the layout from page.orientation, and activeEditText
 * uses the same orientation values plus pageSide to choose which text box gets the highlight. A
 * PageChangeEvent for this page either clears the highlight or picks a side and schedules the
 * first MSG_TICK. Each tick colors the next word and schedules the following tick after the gap
 * between the two words' cue_start_ms values. ReadModeEvent switches the left and right boxes
 * between the page_content texts and the cn texts. EventBus registration lasts from onCreateView
 * to onDestroyView.
 */
package com.pelbelor.xxxx.aphone.english.fragment.abctime;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcWordEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeEditText;
import zhl.common.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import event.PageChangeEvent;
import event.ReadModeEvent;

import zhl.common.base.BaseFragment;
import zhl.common.utils.JsonHp;

public class ABCTimeReadPageFragment extends BaseFragment {

    private static final String PAGE = "PAGE";
    public static final String BOOK_TYPE = "BOOK_TYPE";

    /**
     * Message codes for the handler. MSG_TICK advances the highlight, and any other code resets
     * it.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_TICK = 1;
    /**
     * Index into the word list of the first section. resetHighlight returns it to 0.
     */
    private int wordIndex = 0;
    /**
     * Position in text just after the last highlighted match. The next word is searched from here,
     * so a repeated word highlights its occurrences in order.
     */
    private int charOffset = 0;
    // 这一页显示的内容
    private int pageSide = 2;
    // 课本显示模式
    private int displayMode = 1;
    /**
     * Text searched for the words. A type 1 PageChangeEvent sets it to the content of the chosen
     * side.
     */
    private String text = "";
    private ABCTimeBookPageEntity page;
    /**
     * Kept so that resetHighlight can remove the exact span that was applied last.
     */
    private ForegroundColorSpan highlightSpan;
    private int bookType = 1;

    @ViewInject(R.id.ll_horizontal)
    LinearLayout horizontalLayout;
    @ViewInject(R.id.sdv_left)
    SimpleDraweeView leftImage;
    @ViewInject(R.id.et_left)
    ABCTimeEditText leftEdit;
    @ViewInject(R.id.sdv_right)
    SimpleDraweeView rightImage;
    @ViewInject(R.id.et_right)
    ABCTimeEditText rightEdit;
    @ViewInject(R.id.ll_vertical)
    LinearLayout verticalLayout;
    @ViewInject(R.id.sdv_top)
    SimpleDraweeView topImage;
    @ViewInject(R.id.et_bottom)
    ABCTimeEditText bottomEdit;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESET:
                    resetHighlight();
                    break;
                case MSG_TICK:
                    highlightNextWord();
                    break;
                default:
                    resetHighlight();
                    break;
            }
        }
    };

    private void resetHighlight() {
        wordIndex = 0;
        charOffset = 0;
        // Dropping every pending message stops the tick chain, so no word is highlighted after a
        // reset or a pause.
        handler.removeCallbacksAndMessages(null);
        // An EditText's text is an Editable, which is also a Spannable, so the cast holds.
        Spannable wordToSpan = (Spannable) activeEditText().getText();
        if (highlightSpan != null) {
            wordToSpan.removeSpan(highlightSpan);
            highlightSpan = null;
        }
        activeEditText().setText(wordToSpan);
    }


    private EditText activeEditText() {
        int orientation = page.orientation;
        // These orientations use the left/right layout
        if (orientation == 1 || orientation == 2 || orientation == 8 || orientation == 9 || orientation == 11 || orientation == 12) {
            if (pageSide == 1) {
                return leftEdit;
            } else {
                return rightEdit;
            }
        } else {
            return bottomEdit;
        }
    }

    private void showHorizontalPage() {
        verticalLayout.setVisibility(View.GONE);
        horizontalLayout.setVisibility(View.VISIBLE);
        // Each side is filled only when its picture or text is present, so one side can stay
        // empty.
        if (page.picUri != null) {
            leftImage.setImageURI(page.picUri);
        }
        if (!TextUtils.isEmpty(page.page_content_left)) {
            // Object replacement characters (U+FFFC) are turned into spaces before display.
            leftEdit.setText(page.page_content_left.replace("\uFFFC", " "));
        }
        // The reading background is applied only when a side has both text and a picture.
        if (!TextUtils.isEmpty(page.page_content_left) && page.picUri != null) {
            leftEdit.setBackground(context.getResources().getDrawable(R.drawable.korea_read_bg));
        }

        if (page.picUriRight != null) {
            rightImage.setImageURI(page.picUriRight);
        }
        if (!TextUtils.isEmpty(page.page_content)) {
            rightEdit.setText(page.page_content.replace("\uFFFC", " "));
        }
        if (!TextUtils.isEmpty(page.page_content) && page.picUriRight != null) {
            rightEdit.setBackground(context.getResources().getDrawable(R.drawable.korea_read_bg));
        }
    }

    private void showVerticalPage() {
        horizontalLayout.setVisibility(View.GONE);
        verticalLayout.setVisibility(View.VISIBLE);
        topImage.setImageURI(page.picUri);
        // This layout needs page_content to be non-null, because it is used without a check.
        bottomEdit.setText(page.page_content.replace("\uFFFC", " "));
    }

    public static ABCTimeReadPageFragment newInstance(ABCTimeBookPageEntity abcTimeBookPageEntity) {
        ABCTimeReadPageFragment fragment = new ABCTimeReadPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(PAGE, abcTimeBookPageEntity);
        fragment.setArguments(args);
        return fragment;
    }

    public static ABCTimeReadPageFragment newInstanceWithType(ABCTimeBookPageEntity abcTimeBookPageEntity, int bookType) {
        ABCTimeReadPageFragment fragment = new ABCTimeReadPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(PAGE, abcTimeBookPageEntity);
        args.putInt(BOOK_TYPE, bookType);
        fragment.setArguments(args);
        return fragment;
    }

    private void showPage() {
        int orientation = page.orientation;
        // Same orientation set as activeEditText, so the box being highlighted is always one that
        // is shown.
        if (orientation == 1 || orientation == 2 || orientation == 8 || orientation == 9 || orientation == 11 || orientation == 12) {
            showHorizontalPage();
        } else {
            showVerticalPage();
        }
    }

    private void highlightNextWord() {
        if (page.lrc_page == null && text.length() <= 0) {
            return;
        }
        // Stops and resets when the words run out or the search position has passed the end of
        // text.
        if (wordIndex >= page.lrc_page.sections.get(0).words.size() || charOffset >= text.length()) {
            resetHighlight();
            return;
        }
        LrcWordEntity currentWord = page.lrc_page.sections.get(0).words.get(wordIndex);
        // word_text is compiled as a regular expression and searched in text from charOffset.
        Pattern pattern = Pattern.compile(currentWord.word_text);
        Matcher matcher = pattern.matcher(text);
        // Replacing one character with one character keeps the length, so match offsets found in
        // text line up in this copy.
        Spannable wordToSpan = new SpannableString(text.replace("\uFFFC", " "));
        // If the word is not found, charOffset stays where it is, but wordIndex still moves on to
        // the next word.
        if (matcher.find(charOffset)) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#F82B44"));
            wordToSpan.setSpan(highlightSpan, matcher.start(0), matcher.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            charOffset = matcher.end(0);
        }
        wordIndex++;
        if ((charOffset < text.length())) {
            if (wordIndex < page.lrc_page.sections.get(0).words.size()) {
                LrcWordEntity nextWord = page.lrc_page.sections.get(0).words.get(wordIndex);
                // The delay is the gap between the two cues: a current cue at 1200 ms and a next
                // cue at 1850 ms schedule the next tick 650 ms later.
                handler.sendEmptyMessageDelayed(MSG_TICK, nextWord.cue_start_ms - currentWord.cue_start_ms);
            }
        }
        // In any mode other than 1 the counters advance but the text box is not touched.
        // setSelection moves the cursor to the end of the highlighted word.
        if (displayMode == 1) {
            activeEditText().setText(wordToSpan);
            activeEditText().setSelection(charOffset);
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = (ABCTimeBookPageEntity) getArguments().getParcelable(PAGE);
            bookType = getArguments().getInt(BOOK_TYPE, 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abctime_read_page, container, false);
        ViewUtils.inject(this, view);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this method on the main thread because of its onEventMainThread name.
     * Events for other pages are ignored.
     */
    public void onEventMainThread(PageChangeEvent event) {
        if (event == null) return;
        if (event.pageNo == page.page_no) {
            // Type 0 clears the highlight. Type 1 starts highlighting on the side given by
            // event.pageSide.
            if (event.type == 0) {
                resetHighlight();
            } else if (event.type == 1) {
                this.pageSide = event.pageSide;
                if (pageSide == 1) {
                    text = page.page_content_left;
                } else {
                    text = page.page_content;
                    // Skip the words that belong to the left side
                    int wordPageBegin = 0;
                    for (int i = 0; i < page.lrc_page.sections.get(0).words.size(); i++) {
                        if (page.lrc_page.sections.get(0).words.get(i).page_number == 1) {
                            wordPageBegin += 1;
                        }
                    }
                    wordIndex = wordIndex + wordPageBegin;
                }
                try {
                    LogUtil.log("BOOK crruent PAGE:" + JsonHp.toJson(page));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first tick waits for the word's own cue_start_ms, measured from when the
                // event arrives. For example, a cue of 3000 ms starts highlighting three seconds
                // later.
                LrcWordEntity lastWord = page.lrc_page.sections.get(0).words.get(wordIndex);
                handler.sendEmptyMessageDelayed(MSG_TICK, lastWord.cue_start_ms);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting on pause cancels pending ticks and removes the colored word before the page
        // leaves the screen.
        resetHighlight();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        showPage();
    }

    /**
     * Only the left and right boxes are rewritten here. bottomEdit keeps its text in every mode.
     */
    public void onEventMainThread(ReadModeEvent event) {
        if (event == null) return;
        displayMode = event.mode;
        // Each box is written only when its source text is non-null, so a missing translation
        // leaves the previous text in place.
        if (displayMode == 1) {
            if (page.page_content_left != null) {
                leftEdit.setText(page.page_content_left.replace("\uFFFC", " "));
            }
            if (page.page_content != null) {
                rightEdit.setText(page.page_content.replace("\uFFFC", " "));
            }
        } else if (displayMode == 2) {
            if (page.page_content_cn_left != null) {
                leftEdit.setText(page.page_content_cn_left.replace("\uFFFC", " "));
            }
            if (page.page_content_cn_right != null) {
                rightEdit.setText(page.page_content_cn_right.replace("\uFFFC", " "));
            }
        }
    }
}
