/*
 * Lays out a horizontal row of LessonHeaderButton views, one per read of readText (at least one),
 * and matches them by position to the entities list. Callers must call setData, then initButtons;
 * updateButtons and setOnStartButtonClickListener only log and return until initButtons has run. A
 * click on a not-recorded button passes its position to the listener, and a click on a recorded
 * one opens a LessonResultDialog with that entity's sentence data. While attached to a window the
 * bar also listens on EventBus, and a LessonRedoEvent of type 2 is forwarded to the listener as if
 * that button had been clicked.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelbelor.xxxx.aphone.dialog.LessonResultDialog;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.LessonRedoEvent;

public class LessonHeaderBar extends LinearLayout {

    private static final String TAG = "LessonHeaderBar";

    private ReadTextEntity readText;
    private List<ReadTextEntity> entities;

    private OnStartButtonClickListener listener;
    private boolean initialized;

    private void showResultDialog(ArrayList<ArticleSentenceEntity> resultEntity, int redoIndex) {
        LessonResultDialog dialog;
        // A score above -1 opens the plain result dialog. Otherwise the dialog gets the redo index
        // and a score state of 0 for read_type 1 and 1 for any other type. The host context must
        // be a FragmentActivity for the cast below.
        if (readText.score > -1) {
            dialog = LessonResultDialog.newInstance(resultEntity);
        } else {
            int scoreState = readText.read_type == 1 ? 0 : 1;
            dialog = LessonResultDialog.newInstanceWithPosition(resultEntity, redoIndex, scoreState);
        }
        dialog.show((FragmentActivity) getContext());
    }

    private void notifyStartButtonClick(int position) {
        if (listener != null) {
            listener.onStartButtonClick(position);
        }
    }

    /**
     * Build one button per read count. The data set must be set before.
     */
    public void initButtons() {
        if (entities != null) {
            removeAllViews();
            setOrientation(LinearLayout.HORIZONTAL);
            // Raises read_count to at least 1 on the shared readText itself, so updateButtons
            // later loops over the same count as the buttons built here.
            readText.read_count = Math.max(readText.read_count, 1);
            View view;
            for (int i = 0; i < readText.read_count; i++) {
                // With read_count 3 and one entity, button 0 gets that entity and buttons 1 and 2
                // get null, so they show as not recorded.
                if (i < entities.size()) {
                    view = new LessonHeaderButton(getContext(), entities.get(i));
                } else {
                    view = new LessonHeaderButton(getContext(), null);
                }
                // Add margin
                if (i > 0) {
                    LayoutParams params = new LayoutParams(
                            CommonUtil.dip2px(getContext(), 34),
                            CommonUtil.dip2px(getContext(), 32));
                    params.setMargins(CommonUtil.dip2px(getContext(), 6), 0, 0, 0);
                    view.setLayoutParams(params);
                }
                // Each listener keeps its own index, so a click reports the button's position
                // rather than reading it from the view.
                view.setOnClickListener(new HeaderButtonClickListener(i));
                addView(view);
            }
            initialized = true;
        }
    }

    /**
     * Notify this view to update buttons. This method must be called after {@link #initButtons}.
     */
    public void updateButtons() {
        if (!initialized) {
            Log.e(TAG, "NotifyDataSetChanged : Not initialized");
            return;
        }
        // Assumes the children are the LessonHeaderButtons built by initButtons for the same
        // readText, one per read.
        for (int i = 0; i < readText.read_count; i++) {
            if (i < entities.size()) {
                ((LessonHeaderButton) getChildAt(i)).setEntity(entities.get(i));
            } else {
                ((LessonHeaderButton) getChildAt(i)).setEntity(null);
            }
        }
    }

    /**
     * Set the data set of this view.
     */
    public void setData(@NonNull List<ReadTextEntity> entities, @NonNull ReadTextEntity readText) {
        this.readText = readText;
        this.entities = entities;
    }

    public int[] getFirstButtonLocation() {
        int[] location = new int[2];
        // Needs at least one child; the result holds window x at index 0 and y at index 1.
        getChildAt(0).getLocationInWindow(location);
        return location;
    }

    /**
     * Notify the indexed-button runs.
     *
     * @param index button index
     */
    public void startButtonAnimation(int index) {
        // Only the upper bound is checked against the child count.
        if (index < getChildCount()) {
            ((LessonHeaderButton) getChildAt(index)).startAnimation();
        }
    }

    /**
     * Notify the indexed-button rotates.
     */
    public void rotateButton(int index) {
        if (index < getChildCount()) {
            ((LessonHeaderButton) getChildAt(index)).rotate();
        }
    }

    /**
     * Notify the indexed-button stops running.
     *
     * @param index button index
     */
    public void stopButtonAnimation(int index) {
        if (index < getChildCount()) {
            ((LessonHeaderButton) getChildAt(index)).stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps event delivery limited to the
        // time the bar is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so the listener
     * runs on the UI thread.
     */
    public void onEventMainThread(LessonRedoEvent event) {
        if (event != null) {
            // Only type 2 is handled and its index is treated as a button position; other types
            // are ignored.
            if (event.type == 2) {
                notifyStartButtonClick(event.index);
            }
        }
    }

    /**
     * Set external listener. must be called after {@link #initButtons}
     *
     * @param listener external listener
     */
    public void setOnStartButtonClickListener(OnStartButtonClickListener listener) {
        // A listener passed in before initButtons is dropped, not kept for later.
        if (!initialized) {
            Log.e(TAG, "SetOnStartButtonClickListener : Not initialized");
            return;
        }
        this.listener = listener;
    }

    public interface OnStartButtonClickListener {
        void onStartButtonClick(int position);
    }

    private class HeaderButtonClickListener implements OnClickListener {

        private int position;

        public HeaderButtonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!initialized) {
                Log.e(TAG, "OnLessonHeaderButtonClick : Not initialized");
                return;
            }
            LessonHeaderButton button = (LessonHeaderButton) v;
            // The status is worked out by the button from its entity, so a recorded button always
            // has a non-empty sentence list.
            switch (button.getStatus()) {
                case LessonHeaderButton.STATUS_NOT_RECORDED:
                    notifyStartButtonClick(position);
                    break;
                case LessonHeaderButton.STATUS_RECORDED:
                    // The cast needs user_sentence_data to be an ArrayList.
                    showResultDialog((ArrayList<ArticleSentenceEntity>) entities.get(position).user_sentence_data, position);
                    break;
                default:
                    break;
            }
        }
    }

    public LessonHeaderBar(Context context) { super(context);}

    public LessonHeaderBar(Context context, @Nullable AttributeSet attrs) {super(context, attrs);}

    public LessonHeaderBar(Context context, @Nullable AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);}
}
