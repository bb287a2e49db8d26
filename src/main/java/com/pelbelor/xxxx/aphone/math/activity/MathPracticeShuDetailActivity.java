/*
 * Shows grid-style arithmetic practice questions one at a time, builds their cells from the
 * question's lines and lets the user fill answer cells with an on-screen keypad. showQuestion
 * picks a question from the current page and showCurrentAndNextContents rebuilds the grid,
 * collecting the answer cells into answerViews in the order they are to be typed. focusAnswer
 * marks one cell as current and sets the confirm button's label, and that label is the mode flag:
 * while another cell is empty it reads "next" and moves focus, otherwise it runs checkAnswers.
 * Wrong cells animate, and a tap on the notice icon briefly reveals their correct digits, after
 * which the question is reported as not passed on its own. Fields not declared here, such as
 * svShuQues, keyboardY, tvCurrentFocus and the notice animators, are inherited and are read and
 * written by this class.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhl.common.base.BaseActivity;

public class MathPracticeShuDetailActivity extends BaseMathPracticeNewActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.ll_shu_ques)
    LinearLayout llShuQues;
    @BindView(R.id.bt_shu_confirm)
    Button btKeyConfirm;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    /**
     * Spacing in dp between cells, applied as each cell's left and top margin and as the width of
     * the divider view.
     */
    private int gridMargin = 4;
    /**
     * Cell edge in dp. It is reset to 48 for each question and may be shrunk so that a wide
     * question fits the screen width.
     */
    private int gridSize = 48;
    /**
     * Drop-in from 300 px above, built once in init and played when the grid's height is close to
     * the scroll view's height.
     */
    private TranslateAnimation slideAnimation;
    /**
     * Held in a field so that onDestroy can cancel a scroll that is still running.
     */
    private ValueAnimator scrollAnimator;
    private int screenWidth;
    /**
     * Answer cells of the current question, flattened in input order; focusIndex indexes into this
     * list, and the list is rebuilt for each question.
     */
    private List<AppCompatTextView> answerViews = new ArrayList<>();
    /**
     * Answer cells grouped by row in left-to-right layout order; each row is reordered before it
     * is appended to answerViews.
     */
    private List<List<AppCompatTextView>> answerRows = new ArrayList<>();

    /**
     * Stays -1 until the first focusAnswer call with a valid index.
     */
    private int focusIndex = -1;

    /**
     * quesIndex is 0-based but currentQuesIndex is stored 1-based, so switchToNextQues can pass it
     * straight back to load the next question. Example: showing index 2 stores 3, and the next
     * call shows index 3. When the index is past the end, the counter still moves but nothing is
     * drawn.
     */
    private void showQuestion(int quesIndex) {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) {
            return;
        }
        currentQuesIndex = quesIndex + 1;
        if (quesIndex < currentPageAllQuestions.size()) {
            // Per-question error count, reveal flag and notice animation are reset before the new
            // grid is built.
            oneQuesErrorCount = 0;
            currentQuesIsSeeAnswer = false;
            stopNoticeAnim();
            MouthCalculateDetailEntity.QuestionsBean ques = currentPageAllQuestions.get(quesIndex);
            currentQues = ques;
            showCurrentAndNextContents(ques);
        }
    }

    /**
     * An empty cell always counts as wrong. A filled cell passes when its tag is null, its
     * expected content is null, or the trimmed text equals the content. Example: expected "7" with
     * "7" typed passes, while a blank cell fails even when its expected content is null.
     */
    private void checkAnswers() {
        boolean isAllRight = true;
        List<TextView> notRightViews = new ArrayList<>();
        for (TextView answerView : answerViews) {
            MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean gridsBean = (MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean) answerView.getTag();
            String str = answerView.getText().toString().trim();
            if (!TextUtils.isEmpty(str)) {
                if (gridsBean == null) {
                    continue;
                }
                if (gridsBean.content == null || gridsBean.content.equals(str)) {
                    continue;
                }
            }
            isAllRight = false;
            notRightViews.add(answerView);

            startWrongAnim(answerView);
        }
        if (!isAllRight) {
            oneQuesErrorCount++;
            playWrongSound();
            // After 270 + 240 = 510 ms the current cell is focused again, which restores its
            // selection and recomputes the button label.
            mWhenWrongRefreshFocusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusAnswer(focusIndex, false);
                }
            }, 270 + 240);

            showWrongAnswers(notRightViews);
        } else {
            // Passing !currentQuesIsSeeAnswer reports a question whose answers were revealed as
            // not passed, even when every cell is now right.
            setQuestionsFinalResultAndSwitchToNext(!currentQuesIsSeeAnswer);
        }
    }

    /**
     * Each failed check installs a new click listener on ivNotice that captures this check's
     * wrongViews, replacing the listener from any earlier check.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showWrongAnswers(List<TextView> wrongViews) {
        if (wrongViews == null || wrongViews.isEmpty()) {
            return;
        }
        startNoticeAnim();
        ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the previous reveal is still flashing is ignored, so the cells are
                // not reset part way through.
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    Logger2.printObject("本次查看答案无效3");
                    return;
                }
                // Reset to -1 so the first update always differs from the stored status and
                // applies a colour.
                lastQuesStatus = -1;
                // Once set, this flag stays true until showQuestion loads another question, so a
                // later correct check still reports the question as not passed.
                currentQuesIsSeeAnswer = true;
                playKeySound();
                // Only cells with non-empty expected content get a value; the others stay blank
                // during the flash.
                for (TextView answerView : wrongViews) {
                    MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean gridsBean = (MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean) answerView.getTag();
                    if (gridsBean != null && !TextUtils.isEmpty(gridsBean.content)) {
                        answerView.setText(gridsBean.content);
                    }
                }
                // One animator is reused across reveals, so its listeners are stripped first;
                // otherwise callbacks bound to an older wrongViews list would also run.
                if (noticeBounceAnimator == null) {
                    noticeBounceAnimator = ValueAnimator.ofInt(0, 5);
                    noticeBounceAnimator.setDuration(500);
                    noticeBounceAnimator.setInterpolator(new LinearInterpolator());
                } else {
                    noticeBounceAnimator.removeAllListeners();
                    noticeBounceAnimator.removeAllUpdateListeners();
                    if (noticeBounceAnimator.isRunning()) {
                        noticeBounceAnimator.cancel();
                    }
                }
                // The value runs 0 to 5 over 500 ms: even values use the muted colour and odd
                // values white, giving six colour states. lastQuesStatus skips repeated frames
                // with the same value so the colour is only set when the value changes.
                noticeBounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentStatus = (int) animation.getAnimatedValue();
                        if (currentStatus != lastQuesStatus) {
                            lastQuesStatus = currentStatus;
                            if (currentStatus % 2 == 0) {
                                for (TextView answerView : wrongViews) {
                                    answerView.setTextColor(ContextCompat.getColor(MathPracticeShuDetailActivity.this, R.color.color_7F6F5E45));
                                }
                            } else {
                                for (TextView answerView : wrongViews) {
                                    answerView.setTextColor(ContextCompat.getColor(MathPracticeShuDetailActivity.this, R.color.white));
                                }
                            }
                        }
                    }
                });
                noticeBounceAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    // End and cancel both clear the revealed digits and restore the normal text
                    // colour, so the user has to type the answers themselves.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        for (TextView answerView : wrongViews) {
                            answerView.setText("");
                            answerView.setTextColor(ContextCompat.getColor(MathPracticeShuDetailActivity.this, R.color.color_6F5E45));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        for (TextView answerView : wrongViews) {
                            answerView.setText("");
                            answerView.setTextColor(ContextCompat.getColor(MathPracticeShuDetailActivity.this, R.color.color_6F5E45));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                noticeBounceAnimator.start();
            }
        });
    }

    /**
     * Searches forward from the cell after the focused one, then wraps from 0 up to just before
     * it; the focused cell itself is never chosen. Example: 5 cells, focus at 3, empty cells at 1
     * and 4: 4 is chosen; if only 1 is empty, 1 is chosen. If no other cell is empty, focus and
     * label stay as they are.
     */
    private void focusNextEmpty() {
        if (focusIndex + 1 < answerViews.size()) {
            for (int i = focusIndex + 1; i < answerViews.size(); i++) {
                TextView answerView = answerViews.get(i);
                if (answerView.length() == 0) {
                    focusAnswer(i, false);
                    return;
                }
            }
        }
        // With focusIndex at -1 this loop runs zero times.
        for (int i = 0; i < focusIndex; i++) {
            TextView answerView = answerViews.get(i);
            if (answerView.length() == 0) {
                focusAnswer(i, false);
                return;
            }
        }
    }

    /**
     * Moves to the nearest earlier cell that has text, skipping empty ones; from index 0, or with
     * no filled cell before it, focus stays put.
     */
    private void focusPreviousAnswer() {
        if (focusIndex - 1 >= 0) {
            for (int i = focusIndex - 1; i >= 0; i--) {
                TextView answerView = answerViews.get(i);
                if (answerView.length() > 0) {
                    focusAnswer(i, true);
                    return;
                }
            }
        }
    }

    /**
     * Overwrites the whole focused cell. Focus moves on only while the label says "next", so the
     * last empty cell keeps focus until confirm is pressed.
     */
    private void inputDigit(String digit) {
        tvCurrentFocus.setText(digit);
        if (btKeyConfirm.getText().toString().trim().equals(getString(R.string.math_practice_key_next))) {
            focusNextEmpty();
        }
    }

    /**
     * Selects the cell at index and deselects all others, and hasEmpty counts only the other
     * cells. An index outside the list, such as -1 from indexOf, selects nothing and leaves
     * focusIndex and tvCurrentFocus unchanged.
     */
    private void focusAnswer(int index, boolean isInputCurrent) {
        boolean hasEmpty = false;
        if (!answerViews.isEmpty()) {
            for (int i = 0; i < answerViews.size(); i++) {
                AppCompatTextView answerView = answerViews.get(i);
                if (index == i) {
                    answerView.setSelected(true);
                    tvCurrentFocus = answerView;
                    focusIndex = index;
                } else {
                    answerView.setSelected(false);
                    if (answerView.length() == 0) {
                        hasEmpty = true;
                    }
                }
            }
        }
        // The label is the state that inputDigit and the confirm click read: "next" while some
        // other cell is empty, "confirm" when the focused cell is the only one that may still be
        // empty.
        if (hasEmpty) {
            btKeyConfirm.setText(getString(R.string.math_practice_key_next));
        } else {
            btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
        }

        // The first cell always scrolls the grid back to its top.
        if (focusIndex == 0) {
            svShuQues.fullScroll(ScrollView.FOCUS_UP);
        } else {
            // Posted so that the on-screen positions are read after the selection change is laid
            // out.
            tvCurrentFocus.post(new Runnable() {
                @Override
                public void run() {
                    int[] focusLocation = new int[2];
                    tvCurrentFocus.getLocationOnScreen(focusLocation);
                    int[] topTreeLocation = new int[]{0, 0};
                    rlTopTree.getLocationOnScreen(topTreeLocation);
                    // When the cell's top is within 152 dp below rlTopTree's top on screen, the
                    // grid scrolls back by two cell heights.
                    if (topTreeLocation[1] + CommonUtil.dip2px(MathPracticeShuDetailActivity.this, 152) > focusLocation[1]) {
                        svShuQues.smoothScrollBy(0, -CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize * 2));
                    }
                    // When the cell's bottom passes 44 dp above keyboardY, the grid scrolls by the
                    // overlap. Example: keyboardY 1500, 44 dp = 132 px, cell top 1300, cell 144
                    // px: 1444 > 1368, dis = -76, so smoothScrollBy(0, 76).
                    if (focusLocation[1] + CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize) > keyboardY - CommonUtil.dip2px(MathPracticeShuDetailActivity.this, 44)) {
                        int dis = keyboardY - CommonUtil.dip2px(MathPracticeShuDetailActivity.this, 44) - (focusLocation[1] + CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize));
                        svShuQues.smoothScrollBy(0, -dis);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the grid from scratch, so the three containers are emptied first and no cells from
     * the last question stay in answerViews.
     */
    private void showCurrentAndNextContents(MouthCalculateDetailEntity.QuestionsBean ques) {

        answerViews.clear();
        llShuQues.removeAllViews();
        answerRows.clear();

        gridSize = 48;
        // Width in px of every cell plus its left margin, compared with the screen width to decide
        // whether cells must shrink.
        int totalWidth = ques.length * CommonUtil.dip2px(this, gridSize + gridMargin);
        // Shrinks cells to fit the screen, leaving 20 dp. Example: screenWidth 1080 px, dip2px
        // scaling by 3, length 8: 8*156 = 1248 > 1080, so gridSize = px2dip((1080 - 7*12 - 60) /
        // 8) = px2dip(117) = 39. Each question starts again from the default size of 48.
        if (totalWidth > screenWidth) {
            gridSize = CommonUtil.px2dip(this, (screenWidth - (ques.length - 1) * CommonUtil.dip2px(this, gridMargin) - CommonUtil.dip2px(this, 20)) / ques.length);
        }

        // Each line becomes one row; preLine and stepLine are its neighbours and are used only for
        // placing type 3 lines.
        List<MouthCalculateDetailEntity.QuestionsBean.LinesBean> lines = ques.lines;
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0, linesLen = lines.size(); i < linesLen; i++) {
                MouthCalculateDetailEntity.QuestionsBean.LinesBean lineBean = lines.get(i);
                MouthCalculateDetailEntity.QuestionsBean.LinesBean preLine = i - 1 >= 0 ? lines.get(i - 1) : null;
                MouthCalculateDetailEntity.QuestionsBean.LinesBean stepLine = i + 1 < lines.size() ? lines.get(i + 1) : null;
                List<MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean> gridsBeans = lineBean.grids;
                int type = lineBean.type;
                // Type 1 rows show fixed digits. "#" adds an empty Space that keeps the column,
                // while empty content adds no view at all and shifts later cells left.
                if (type == 1) {
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llp.gravity = Gravity.CENTER_HORIZONTAL;
                    LinearLayout llHorizontal = (LinearLayout) getLayoutInflater().inflate(R.layout.math_practice_shu_horizontal_ll, null);
                    llHorizontal.setLayoutParams(llp);
                    if (gridsBeans != null && !gridsBeans.isEmpty()) {
                        for (int gridsIndex = 0; gridsIndex < gridsBeans.size(); gridsIndex++) {
                            MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean gridsBean = gridsBeans.get(gridsIndex);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize),
                                    CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize));
                            lp.leftMargin = CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin);
                            lp.topMargin = CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin);
                            if (!TextUtils.isEmpty(gridsBean.content)) {
                                if (gridsBean.content.equals("#")) {
                                    Space invalidTv = (Space) getLayoutInflater().inflate(R.layout.math_practice_shu_invalid_tv, null);
                                    invalidTv.setLayoutParams(lp);
                                    llHorizontal.addView(invalidTv);
                                } else {
                                    TextView answerText = (TextView) getLayoutInflater().inflate(R.layout.math_practice_shu_valid_tv, null);
                                    answerText.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                                    // In a type 3 question the cell just after the divider has no
                                    // left margin, so it touches the divider.
                                    if (ques.type == 3 && gridsIndex == ques.divisor_length) {
                                        lp.leftMargin = 0;
                                    }
                                    answerText.setLayoutParams(lp);
                                    answerText.setText(gridsBean.content);
                                    llHorizontal.addView(answerText);
                                }
                            }

                            // The divider goes after cell divisor_length - 1, even when that
                            // cell's content was empty. Its negative top margin and extra 4 +
                            // gridMargin dp of height make it taller than a cell.
                            if (ques.type == 3 && gridsIndex + 1 == ques.divisor_length) {
                                LinearLayout.LayoutParams pieLineLp = new LinearLayout.LayoutParams(CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin),
                                        CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize + 4 + gridMargin));
                                pieLineLp.topMargin = -CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin);
                                View pieLineLl = getLayoutInflater().inflate(R.layout.math_practice_shu_pie_line, null);
                                pieLineLl.setLayoutParams(pieLineLp);
                                llHorizontal.addView(pieLineLl);
                            }
                        }
                    }

                    llShuQues.addView(llHorizontal);
                } else if (type == 2) {
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llp.gravity = Gravity.CENTER_HORIZONTAL;
                    LinearLayout llHorizontal = (LinearLayout) getLayoutInflater().inflate(R.layout.math_practice_shu_horizontal_ll, null);
                    llHorizontal.setLayoutParams(llp);
                    if (gridsBeans != null && !gridsBeans.isEmpty()) {
                        List<AppCompatTextView> rowAnswerViews = new ArrayList<>();
                        for (int gridsIndex = 0; gridsIndex < gridsBeans.size(); gridsIndex++) {
                            MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean gridsBean = gridsBeans.get(gridsIndex);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize),
                                    CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridSize));
                            lp.leftMargin = CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin);
                            lp.topMargin = CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin);
                            if (!TextUtils.isEmpty(gridsBean.content)) {
                                if (gridsBean.content.equals("#")) {
                                    Space invalidTv = (Space) getLayoutInflater().inflate(R.layout.math_practice_shu_invalid_tv, null);
                                    invalidTv.setLayoutParams(lp);
                                    llHorizontal.addView(invalidTv);
                                } else {
                                    AppCompatTextView answerText = (AppCompatTextView) getLayoutInflater().inflate(R.layout.math_practice_shu_valid_tv, null);
                                    answerText.setLayoutParams(lp);
                                    gridsBean.row = i;
                                    gridsBean.column = gridsIndex;
                                    gridsBean.user_answer = gridsBean.content;
                                    answerText.setTag(gridsBean);
                                    answerText.setSelected(false);

                                    // Caps each cell's text at one character.
                                    answerText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                                    rowAnswerViews.add(answerText);
                                    // The index is looked up when the cell is tapped, because
                                    // answerViews is only filled after all rows are built and
                                    // reordered.
                                    answerText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                int index = answerViews.indexOf(answerText);
                                                focusAnswer(index, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    llHorizontal.addView(answerText);
                                }
                            }
                        }
                        // Rows with no answer cells are not recorded, so answerRows holds only
                        // non-empty lists.
                        if (!rowAnswerViews.isEmpty()) {
                            answerRows.add(rowAnswerViews);
                        }
                    }
                    llShuQues.addView(llHorizontal);
                } else if (type == 3) {
                    int leftMargin = 0;
                    if (ques.type == 3 && stepLine != null && stepLine.type == 1) {
                        leftMargin = CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridMargin + (gridSize + gridMargin) * ques.divisor_length - 2);
                    } else {
                        if (preLine != null && preLine.type != 3) {
                            List<MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean> preLineGridsBeans = preLine.grids;
                            if (preLineGridsBeans != null && !preLineGridsBeans.isEmpty()) {
                                for (int gridsIndex = 0; gridsIndex < preLineGridsBeans.size(); gridsIndex++) {
                                    MouthCalculateDetailEntity.QuestionsBean.LinesBean.GridsBean preGridBean = preLineGridsBeans.get(gridsIndex);
                                    if (!TextUtils.isEmpty(preGridBean.content)) {
                                        if (preGridBean.content.equals("#")) {

                                        } else {
                                            // Example: gridSize 48, gridMargin 4, first real cell
                                            // at index 2: the padding is dip2px(2 * 52) =
                                            // dip2px(104).
                                            leftMargin = CommonUtil.dip2px(MathPracticeShuDetailActivity.this, gridsIndex * (gridSize + gridMargin));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The line is as wide as the full question row, in px, and 14 dp tall.
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ques.length * CommonUtil.dip2px(this, gridSize + gridMargin)
                            , CommonUtil.dip2px(MathPracticeShuDetailActivity.this, 14));
                    llp.gravity = Gravity.CENTER_HORIZONTAL;
                    LinearLayout llHorizontalLine = (LinearLayout) getLayoutInflater().inflate(R.layout.math_practice_shu_horizontal_line, null);
                    llHorizontalLine.setPadding(leftMargin, 0, 0, 0);
                    llHorizontalLine.setLayoutParams(llp);
                    llShuQues.addView(llHorizontalLine);
                }
            }
        }

        // Except in type 3 questions, each row is reversed so that input runs right to left within
        // a row and rows run top to bottom. Example: cells laid out A B C are typed C, B, A.
        if (answerRows != null && !answerRows.isEmpty()) {
            for (List<AppCompatTextView> rowAnswerViews : answerRows) {
                if (ques.type != 3) {
                    Collections.reverse(rowAnswerViews);
                }
                answerViews.addAll(rowAnswerViews);
            }
        }

        // Posted so that heights are measured after layout. A difference under 288 px plays the
        // slide. Otherwise the view jumps to |dis| and scrolls back to 0 over |dis| / 288 seconds,
        // using integer division: for dis 700, 700 / 288 = 2, so 2000 ms.
        svShuQues.post(new Runnable() {
            @Override
            public void run() {
                int svHeight = svShuQues.getMeasuredHeight();
                int contentHeight = llShuQues.getMeasuredHeight();
                int dis = contentHeight - svHeight;
                if (Math.abs(dis) < 288) {
                    svShuQues.startAnimation(slideAnimation);
                } else {
                    long duration = Math.abs(dis) / 288 * 1000;
                    scrollAnimator = ValueAnimator.ofInt(-dis, 0);
                    scrollAnimator.setDuration(duration);
                    scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int curY = (int) animation.getAnimatedValue();
                            svShuQues.scrollTo(0, Math.abs(curY));
                        }
                    });
                    scrollAnimator.start();
                }
            }
        });
        // Focusing cell 0 also sets the button label and scrolls to the top.
        focusAnswer(0, false);
    }

    /**
     * Outside a BaseActivity context the intent needs FLAG_ACTIVITY_NEW_TASK, because Android
     * rejects starting an activity from a non-activity context without it.
     */
    public static void start(Context context, MouthCalculateItemEntity.DetailsBean detailsBean) {
        Intent intent = new Intent(context, MathPracticeShuDetailActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", detailsBean);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public int intLayoutId() {
        return R.layout.activity_math_practice_mouth_detail;
    }

    @Override
    public void init() {
        slideAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, -300f,
                Animation.ABSOLUTE, CommonUtil.dip2px(this, 0));
        slideAnimation.setDuration(200);
        slideAnimation.setFillAfter(false);
        screenWidth = CommonUtil.getScreenWidth(this);
        btKeyConfirm.setText(getString(R.string.math_practice_key_next));
        rlCar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlCar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] carLocation = new int[2];
                rlCar.getLocationOnScreen(carLocation);
                keyboardY = carLocation[1];
            }
        });
    }

    @Override
    public void insteadOfQuesSymbol() {
        showQuestion(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        svShuQues.clearAnimation();
        if (slideAnimation != null) {
            slideAnimation.cancel();
        }
    }

    @OnClick({R.id.fl_back, R.id.bt_shu_clean, R.id.bt_shu_0, R.id.bt_shu_1, R.id.bt_shu_2
            , R.id.bt_shu_3, R.id.bt_shu_4, R.id.bt_shu_5, R.id.bt_shu_6, R.id.bt_shu_7
            , R.id.bt_shu_8, R.id.bt_shu_9, R.id.bt_shu_confirm, R.id.bt_shu_point, R.id.rl_top_tree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                goBack();
                break;
            case R.id.bt_shu_0:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("0");
                break;
            case R.id.bt_shu_1:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("1");
                break;
            case R.id.bt_shu_2:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("2");
                break;
            case R.id.bt_shu_3:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("3");
                break;
            case R.id.bt_shu_4:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("4");
                break;
            case R.id.bt_shu_5:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("5");
                break;
            case R.id.bt_shu_6:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("6");
                break;
            case R.id.bt_shu_7:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("7");
                break;
            case R.id.bt_shu_8:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("8");
                break;
            case R.id.bt_shu_9:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit("9");
                break;
            case R.id.bt_shu_point:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                playKeySound();
                inputDigit(".");
                break;
            case R.id.bt_shu_clean:
                if (!CommonUtil.isFastClick(R.id.bt_shu_clean, 500)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    playKeySound();
                    // Clears the focused cell, then moves to the nearest earlier filled cell so
                    // that repeated presses delete backwards.
                    tvCurrentFocus.setText("");
                    focusPreviousAnswer();
                }
                break;
            case R.id.bt_shu_confirm:
                if (!CommonUtil.isFastClick(R.id.bt_shu_confirm, 1000)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    playKeySound();
                    // The label decides the action: "next" moves focus to another empty cell, any
                    // other label checks the whole grid.
                    String status = btKeyConfirm.getText().toString().trim();
                    if (status.equals(getString(R.string.math_practice_key_next))) {
                        focusNextEmpty();
                    } else {
                        checkAnswers();
                    }
                }
                break;
            case R.id.rl_top_tree:
                startTreeShakeAnim();
                startFallLeafAnim();
                break;
            default:
                break;
        }
    }

    @Override
    public void switchToNextQues() {
        showQuestion(currentQuesIndex);
    }

    /**
     * Builds a fresh bean with isCanGetPinecone set to true and starts the activity the same way
     * as the other start method, using the same bundle key.
     */
    public static void start(Context context, int catalogId, int ruleType, boolean isMathSync) {
        MouthCalculateItemEntity.DetailsBean detailsBean = new MouthCalculateItemEntity.DetailsBean();
        detailsBean.catalog_id = catalogId;
        detailsBean.isCanGetPinecone = true;
        detailsBean.rule_type = ruleType;
        detailsBean.isMathSync = isMathSync;
        Intent intent = new Intent(context, MathPracticeShuDetailActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", detailsBean);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
