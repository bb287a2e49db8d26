/*
 * Lets a user look up English words in a GetWordTextView. Tapping a word, or dragging a
 * highlighted range between two handles, sends the chosen text as a request and shows the reply's
 * word, phonetic, meanings and a speaker button in a popup. The outer class owns the shared
 * SelectionInfo, the highlight span on the view's Spannable text and the two handles, and
 * setSelectionRange is where the range is changed, the highlight moved and the SelectionListener
 * told. Each SelectionHandle is a drawn view in its own PopupWindow that turns drag positions into
 * text offsets and swaps roles with the other handle when dragged past it. WordLookupPopup is the
 * request callback: a good reply fills and shows the popup, and a failure shows a toast.
 */
package com.pelbelor.xxxx.aphone.ui.sectorbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.GetWordTextView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import display.DisplayUtils;
import navbar.NavBarUtils;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class WordSelectionHelper {
    private GetWordTextView wordTextView;
    private Context context;
    private SelectionHandle startHandle;
    private SelectionHandle endHandle;
    private WordLookupPopup lookupPopup;
    /**
     * Shared by both handles, the lookup popup and setSelectionRange; start is kept no greater
     * than end.
     */
    private SelectionInfo selection;
    /**
     * When true, updatePositionTask does nothing; set by dismiss and cleared when a selection
     * begins.
     */
    private boolean isDismissed;
    /**
     * Diameter of a handle in pixels; it must be set before any SelectionHandle is built, because
     * each handle reads it in its field initialisers.
     */
    private int handleSize;
    /**
     * Raw screen position of the last word tap, used by showPopup as the popup's top-left corner.
     */
    private int popupX;
    private int popupY;
    private Spannable text;
    private boolean isSelecting;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence selectedText;
    private int highlightColor;
    private int handleColor;
    /**
     * One span object reused for the highlight; clearHighlight removes it and sets it to null, so
     * the next selection creates a fresh one.
     */
    private BackgroundColorSpan highlightSpan;
    private static final int DEFAULT_SELECTION_SPAN = 5;
    private static final int DEFAULT_MAX_SPAN = 100;
    private MediaPlayerController audioPlayer;
    private TextView wordText, phoneticText, translateText, allResultText;
    private ImageView speakerButton;
    private ZHLMediaPlayer.PlaybackListener playerCallback;

    /**
     * Holds the result popup and handles both word requests: its own onSuccess/onFailure serve the
     * lookup, and an inner callback serves the full-result request.
     */
    private class WordLookupPopup implements RequestCallback {
        private View contentView;
        private TextView headerText;
        private PopupWindow popupWindow;
        private int[] location = new int[2];
        private int popupWidth;
        private int popupHeight;
        private String word;
        GetWordEntity entity;
        BaseActivity activity = null;

        /**
         * Inflates the popup layout and stores its text views and speaker button in the outer
         * class's fields, which bindEntity later fills.
         */
        public WordLookupPopup(Context context) {
            contentView = LayoutInflater.from(context).inflate(R.layout.lispopwondow_view, null);
            headerText = (TextView) contentView.findViewById(R.id.tv_lisPopwindow);
            headerText.setVisibility(View.GONE);
            wordText = (TextView) contentView.findViewById(R.id.tv_text);
            phoneticText = (TextView) contentView.findViewById(R.id.tv_phonogram);
            translateText = (TextView) contentView.findViewById(R.id.tv_translate);
            allResultText = (TextView) contentView.findViewById(R.id.tv_toallresult);
            speakerButton = (ImageView) contentView.findViewById(R.id.iv_speaker);

            // Measured once here so popupWidth/popupHeight have values before the first show;
            // showPopup measures again after the bound text changes the size.
            measureContent();

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.popwindow_rounded_coners_bg));
            speakerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AbcGuideUtils.isFastClick(R.id.iv_speaker, 1000L)) {
                        return;
                    }
                    playVoice();
                }
            });
            allResultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity comes from the tag that bindEntity sets, so this click only works
                    // after a successful lookup.
                    GetWordEntity entity = (GetWordEntity) v.getTag();
                    try {
                        // If the context is not a BaseActivity the cast throws and is swallowed,
                        // leaving activity as it was, so the loading dialog and toasts are
                        // skipped.
                        activity = (BaseActivity) WordSelectionHelper.this.context;
                    } catch (Exception e) {
                        // the context is not a BaseActivity
                    }
                    if (activity != null)
                        activity.showLoadingDialog();
                    RequestSender.send(RequestFactory.create(624, entity.word), new RequestCallback() {
                        @Override
                        public void onFailure(Request2 request, String message) {
                            if (activity != null) {
                                activity.hideLoadingDialog();
                                activity.toast(message);
                            }
                        }

                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            if (activity != null)
                                activity.hideLoadingDialog();
                            // A reply with getR() false only hides the loading dialog; a true
                            // reply with no word_info gives a no-results toast instead of opening
                            // the result screen.
                            if (result.getR()) {
                                WordInfoEnglishEntity entity4 = (WordInfoEnglishEntity) result.getT();
                                if (entity4 == null || entity4.word_info == null) {
                                    if (activity != null)
                                        activity.toast("没有结果");
                                } else {
                                    DictionarySearchEnglishResultActivity.start(context, entity4);
                                }
                            }
                        }
                    });
                }
            });
        }

        private void measureContent() {
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popupWidth = contentView.getMeasuredWidth();
            popupHeight = contentView.getMeasuredHeight();
        }

        /**
         * Fills the popup from a lookup reply and shows it; a null entity, or any exception while
         * binding (for example an empty phonetics list, since index 0 is read), hides the popup
         * instead.
         */
        private void bindEntity(GetWordEntity entity) {
            if (entity != null) {
                try {
                    this.entity = entity;
                    allResultText.setTag(entity);
                    wordText.setText(entity.word);
                    phoneticText.setText("[" + entity.phonetics.get(0).phone + "]");
                    if (entity.meanings.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        // Each meaning group becomes one line of its part of speech followed by
                        // its meanings joined with no separator, lines split by newline with none
                        // trailing; for example pos "n." with meanings ["a","b"] and pos "v." with
                        // ["c"] gives "n.ab\nv.c".
                        for (int i = 0; i < entity.meanings.size(); i++) {
                            GetWordEntity.MeaningsBean meanings = entity.meanings.get(i);
                            StringBuffer meaningStringBuffer = new StringBuffer();
                            for (int j = 0; j < meanings.meaning.size(); j++) {
                                meaningStringBuffer.append(meanings.meaning.get(j));
                            }
                            sb.append(meanings.pos + meaningStringBuffer.toString());
                            if (i != entity.meanings.size() - 1)
                                sb.append("\n");
                        }
                        String s = sb.toString();
                        translateText.setText(s);
                    } else {
                        translateText.setText("暂无网络释义");
                    }
                    // The speaker button is shown only when the first phonetic has a non-empty
                    // voice URL, which is the URL playVoice plays.
                    if (TextUtils.isEmpty(entity.phonetics.get(0).voice)) {
                        speakerButton.setVisibility(View.GONE);
                    } else {
                        speakerButton.setVisibility(View.VISIBLE);
                    }
                    showPopup();
                } catch (Exception e) {
                    hide();
                }

            } else {
                hide();
            }
        }

        /**
         * Shows the popup at the last tap position, moved up when its bottom would pass the usable
         * screen height (screen height minus navigation bar).
         */
        private void showPopup() {

            wordTextView.getLocationInWindow(location);
            wordTextView.getLayout();
            popupWindow.setElevation(8.0f);
            measureContent();
            int screenHeight = DisplayUtils.screenHeight(context) - NavBarUtils.getNavigationBarHeight(context);
            // keep the popup above the bottom edge of the usable screen
            if (popupY + popupHeight > screenHeight)
                popupWindow.showAtLocation(wordTextView, 0, popupX, screenHeight - popupHeight);
            else
                popupWindow.showAtLocation(wordTextView, 0, popupX, popupY);
        }

        /**
         * Closing the popup also stops and releases the shared player.
         */
        public void hide() {
            popupWindow.dismiss();
            audioPlayer.stop();
            audioPlayer.release();
        }

        public boolean isShowing() {
            return popupWindow.isShowing();
        }

        /**
         * Plays the current entity's first voice URL only when nothing is playing; any exception
         * from playUrl is swallowed.
         */
        public void playVoice() {
            if (null != entity && !audioPlayer.isPlaying()) {
                audioPlayer.stop();
                audioPlayer.setListener(playerCallback);
                try {
                    audioPlayer.playUrl(entity.phonetics.get(0).voice, null, 1000);
                } catch (Exception e) {
                }
            }
        }

        /**
         * Looks up the text between selection.start and selection.end of the view's current text,
         * and keeps it in word.
         */
        public void lookupSelection() {
            Request2 request2 = RequestFactory.create(478, word = wordTextView.getText()
                    .subSequence(selection.start, selection.end).toString());
            RequestSender.send(request2, this);
        }

        public void lookup(String query) {
            Request2 request2 = RequestFactory.create(478, word = query);
            RequestSender.send(request2, this);
        }

        @Override
        public void onFailure(Request2 request, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(Request2 request, AbsResult result) {
            if (result.getR()) {
                GetWordEntity entity = (GetWordEntity) result.getT();
                bindEntity(entity);
            } else {
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                hide();
            }
        }
    }

    /**
     * A drag handle drawn as a circle with one squared corner, shown in an unclipped PopupWindow
     * that is wider than the circle by horizontalOffset on each side, which gives more room to
     * touch it.
     */
    private class SelectionHandle extends View {

        private Paint paint;
        private PopupWindow popupWindow;
        /**
         * With handleSize 48, radius is 24, so width and height are both 48.
         */
        private int radius = handleSize / 2;
        private int width = radius * 2, height = radius * 2;
        private boolean isStartHandle;
        /**
         * The value 25 is replaced in the constructor by 20dp in pixels.
         */
        private int horizontalOffset = 25;
        private int touchOffsetX, touchOffsetY;
        private int[] windowLocation = new int[2];

        private int originalStart, originalEnd;

        public SelectionHandle(boolean isStartHandle) {
            super(context);
            this.isStartHandle = isStartHandle;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(handleColor);

            popupWindow = new PopupWindow(this);
            popupWindow.setClippingEnabled(false);
            horizontalOffset = AbcGuideUtils.dip2px(context, 20.0f);
            popupWindow.setWidth(width + horizontalOffset * 2);
            // For example, with width 48 and an offset of 60 pixels the window is 168 wide and 78
            // high.
            popupWindow.setHeight(height + horizontalOffset / 2);

            invalidate();
        }

        /**
         * Swaps the start/end role: this changes which corner onDraw squares and which selection
         * index updatePosition follows.
         */
        private void flipDirection() {
            isStartHandle = !isStartHandle;
            invalidate();
        }

        /**
         * Moves an already shown handle to the bottom of the line that holds its current selection
         * index; the start handle is shifted left by its width so its squared corner meets the
         * text from the left.
         */
        private void updatePosition() {
            wordTextView.getLocationInWindow(windowLocation);
            Layout layout = wordTextView.getLayout();
            if (isStartHandle) {
                popupWindow.update((int) layout.getPrimaryHorizontal(selection.start) - width
                        + getOffsetX(), layout.getLineBottom(layout.getLineForOffset(selection.start))
                        + getOffsetY(), -1, -1);
            } else {
                popupWindow.update((int) layout.getPrimaryHorizontal(selection.end) + getOffsetX(),
                        layout.getLineBottom(layout.getLineForOffset(selection.end)) + getOffsetY(),
                        -1, -1);
            }
        }

        public void dismiss() {
            popupWindow.dismiss();
        }

        /**
         * Converts layout x to window x: the view's window position plus its left padding, minus
         * the inset of the circle inside the wider popup.
         */
        public int getOffsetX() {
            return windowLocation[0] - horizontalOffset + wordTextView.getPaddingLeft();
        }

        public int getOffsetY() {
            return windowLocation[1] + wordTextView.getPaddingTop();
        }

        public void showAt(int x, int y) {
            wordTextView.getLocationInWindow(windowLocation);
            // The start handle's x is shifted left by one width, so its right edge, where the
            // squared corner sits, lands on the character position.
            int verticalOffset = isStartHandle ? width : 0;
            popupWindow.showAtLocation(wordTextView, Gravity.NO_GRAVITY, x - verticalOffset
                    + getOffsetX(), y + getOffsetY());
        }

        /**
         * Maps a drag position to a text offset and moves this end of the selection; only the y
         * value is made relative to the view's window position before SelectionUtils uses it.
         */
        public void moveTo(int rawX, int rawY) {
            wordTextView.getLocationInWindow(windowLocation);
            int currentIndex = isStartHandle ? selection.start : selection.end;
            rawY -= windowLocation[1];
            int offset = SelectionUtils.getOffsetForMove(wordTextView, rawX, rawY, currentIndex);
            if (offset != currentIndex) {
                clearHighlight();
                // when a handle is dragged past the other one, both handles swap roles
                if (isStartHandle) {
                    if (offset > originalEnd) {
                        SelectionHandle endHandle = getHandle(false);
                        flipDirection();
                        endHandle.flipDirection();
                        originalStart = originalEnd;
                        setSelectionRange(originalStart, offset);
                        endHandle.updatePosition();
                    } else {
                        setSelectionRange(offset, -1);
                    }
                    updatePosition();
                } else {
                    if (offset < originalStart) {
                        SelectionHandle startHandle = getHandle(true);
                        startHandle.flipDirection();
                        flipDirection();
                        originalEnd = originalStart;
                        setSelectionRange(offset, originalEnd);
                        startHandle.updatePosition();
                    } else {
                        // The end handle always re-anchors on originalStart, so a drag to offset 6
                        // from 3..8 gives 3..6.
                        setSelectionRange(originalStart, offset);
                    }
                    updatePosition();
                }
            }
        }

        @Override
        protected void onDraw(Canvas c) {
            // The squared top-right corner of the start handle, or the top-left corner of the end
            // handle, points up at the selected text.
            c.drawCircle(radius + horizontalOffset, radius, radius, paint);
            if (isStartHandle)
                c.drawRect(radius + horizontalOffset, 0, radius * 2 + horizontalOffset, radius,
                        paint);
            else
                c.drawRect(horizontalOffset, 0, radius + horizontalOffset, radius, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The range is saved at touch down; moveTo compares against it to detect when
                    // one handle is dragged past the other.
                    originalStart = selection.start;
                    originalEnd = selection.end;
                    touchOffsetX = (int) event.getX();
                    touchOffsetY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing a handle looks up the current selection again; during a move the
                    // popup stays hidden.
                    lookupPopup.lookupSelection();
                    break;
                case MotionEvent.ACTION_MOVE:
                    lookupPopup.hide();
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // The finger's position is corrected by where it first touched inside the
                    // handle, so the handle does not jump when dragged.
                    moveTo(rawX + touchOffsetX - width, rawY + touchOffsetY - height);
                    break;
            }
            // Every event is consumed so the handle gets the full gesture.
            return true;
        }

    }

    /**
     * The order matters: the context and handle size are taken before initLookup builds the popup,
     * and handles are built later, on demand.
     */
    public WordSelectionHelper(com.pelbelor.xxxx.aphone.ui.sectorbutton.WordSelectionHelper.WordSelectionBuilder builder) {
        audioPlayer = MediaPlayerController.getInstance();
        selection = new SelectionInfo();
        isDismissed = true;
        this.wordTextView = builder.textView;
        context = wordTextView.getContext();
        highlightColor = builder.highlightColor;
        handleColor = builder.handleColor;
        handleSize = SelectionUtils.dpToPx(context, builder.textSize);

        initLookup();
        initHook();
        initPlayerCallback();
    }

    /**
     * Returns the handle that now has the given role; after role swaps this may be the object in
     * the other field, and startHandle must not be null.
     */
    private SelectionHandle getHandle(boolean isStartHandle) {
        return startHandle.isStartHandle == isStartHandle ? startHandle : endHandle;
    }

    /**
     * Null checks are needed because handles are built only when a selection begins and are set to
     * null by release.
     */
    private void dismiss() {
        isDismissed = true;
        if (startHandle != null)
            startHandle.dismiss();
        if (endHandle != null)
            endHandle.dismiss();
        if (lookupPopup != null)
            lookupPopup.hide();
    }

    private void initLookup() {
        // A tap on a word saves its raw screen position for showPopup and starts a lookup for that
        // word.
        wordTextView.setOnWordClickListener(new GetWordTextView.OnWordClickListener() {

            @Override
            public void onWordClick(String word, int rawX, int rawY) {
                popupX = rawX;
                popupY = rawY;
                lookupPopup.lookup(word);
            }
        });
        lookupPopup = new WordLookupPopup(context);
    }

    public void initHook() {
    }

    private void initPlayerCallback() {
        // An empty listener passed to the player on each playVoice call; it reacts to no playback
        // event.
        playerCallback = new ZHLMediaPlayer.PlaybackListener() {

            @Override
            public void stop() {
            }

            @Override
            public void start() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void finish() {
            }
        };
    }

    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * If nothing is dismissed, looks up the selection again and moves each existing handle back
     * under its index.
     */
    private final Runnable updatePositionTask = new Runnable() {
        @Override
        public void run() {
            if (isDismissed)
                return;

            if (lookupPopup != null)
                lookupPopup.lookupSelection();
            if (startHandle != null)
                positionHandle(startHandle);
            if (endHandle != null)
                positionHandle(endHandle);
        }
    };

    /**
     * Any pending run is cancelled first, so only the latest request survives; zero or less runs
     * it at once on the calling thread.
     */
    private void scheduleUpdate(int milliseconds) {
        wordTextView.removeCallbacks(updatePositionTask);
        if (milliseconds <= 0)
            updatePositionTask.run();
        else
            wordTextView.postDelayed(updatePositionTask, milliseconds);
    }

    private void clearHighlight() {
        selection.content = null;
        if (text != null && highlightSpan != null) {
            text.removeSpan(highlightSpan);
            highlightSpan = null;
        }
    }

    /**
     * Sets either end of the range, with -1 meaning that end is kept, then orders the two ends,
     * moves the highlight and notifies the listener. For example, a start of 10 against an end of
     * 4 gives 4..10.
     */
    private void setSelectionRange(int start, int offset) {
        if (start != -1) {
            selection.start = start;
            selection.updateStart(start);
        }
        if (offset != -1) {
            selection.end = offset;
            selection.updateEnd(offset);
        }

        if (selection.start > selection.end) {
            int temp = selection.start;
            selection.start = selection.end;
            selection.end = temp;
        }

        // Without a Spannable text the range changes but no highlight is drawn and the listener is
        // not called.
        if (text != null) {
            if (highlightSpan == null)
                highlightSpan = new BackgroundColorSpan(highlightColor);

            selectedText = text.subSequence(selection.start, selection.end);
            selection.content = selectedText.toString();
            Log.i("TAG", "mSelectionInfo.mSelectionContent " + selection.start + selection.end);
            // Setting a span that is already attached only moves it, so one span covers the
            // current range; text inserted at the start is included and text inserted at the end
            // is not.
            text.setSpan(highlightSpan, selection.start, selection.end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (selectionListener != null) {
                selectionListener.onTextSelected(selection.content);
            }
        }
    }

    /**
     * Places a handle at the bottom of the line holding its index; this assumes the view already
     * has a layout.
     */
    private void positionHandle(SelectionHandle handle) {
        Layout layout = wordTextView.getLayout();
        int index = handle.isStartHandle ? selection.start : selection.end;
        int x = (int) layout.getPrimaryHorizontal(index);
        int y = layout.getLineBottom(layout.getLineForOffset(index));
        handle.showAt(x, y);
    }

    /**
     * Starts a selection at the touched character, five characters long and clipped to the text
     * length. For example, an offset of 7 in a 9-character text gives 7..9.
     */
    private void beginSelection(int rawX, int rawY) {
        dismiss();
        clearHighlight();

        isDismissed = false;

        if (startHandle == null)
            startHandle = new SelectionHandle(true);
        if (endHandle == null)
            endHandle = new SelectionHandle(false);

        selectionStart = SelectionUtils.getOffsetAt(wordTextView, rawX, rawY);
        selectionEnd = selectionStart + DEFAULT_SELECTION_SPAN;
        selectionEnd = Math.min(selectionEnd, wordTextView.getText().toString().length());

        if (wordTextView.getText() instanceof Spannable) {
            text = (Spannable) wordTextView.getText();
        }

        // No selection is made when the text is not Spannable or the touch maps past its end; the
        // handles are created but not shown.
        if (text == null)
            return;
        if (selectionStart >= wordTextView.getText().length())
            return;

        setSelectionRange(selectionStart, selectionEnd);

        positionHandle(startHandle);
        positionHandle(endHandle);

        lookupPopup.lookupSelection();
    }

    /**
     * Removes the observers, clears the highlight, closes all popups and drops the handle and
     * popup objects.
     */
    public void release() {
        wordTextView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        wordTextView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        clearHighlight();
        dismiss();
        startHandle = null;
        endHandle = null;
        lookupPopup = null;
    }

    /** View选择监听器，选择变化时会回调 */
    private SelectionListener selectionListener;

    /**
     * 设置选择监听器，View在滑动选择过程中会回调
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        // Replaces any earlier listener; setSelectionRange calls it with the new content after
        // each change.
        this.selectionListener = selectionListener;
    }

    /**
     * Collects the text view and the look settings; build hands itself to the helper's
     * constructor, which copies the values.
     */
    public static class WordSelectionBuilder {
        private GetWordTextView textView;
        /**
         * Default colours are opaque ARGB values: one for the handles and one for the highlight.
         */
        private int handleColor = 0xff1379d6;
        private int highlightColor = 0xffafe1f4;
        /**
         * Despite the name, this value sets the handle diameter through SelectionUtils.dpToPx.
         */
        private float textSize = 24;

        public WordSelectionBuilder(GetWordTextView textView) {
            this.textView = textView;
        }

        public WordSelectionHelper build() {
            return new WordSelectionHelper(this);
        }

        public WordSelectionBuilder setHandleColor(@ColorInt int handleColor) {
            this.handleColor = handleColor;
            return this;
        }

        public WordSelectionBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public WordSelectionBuilder setHighlightColor(@ColorInt int highlightColor) {
            this.highlightColor = highlightColor;
            return this;
        }
    }
}
