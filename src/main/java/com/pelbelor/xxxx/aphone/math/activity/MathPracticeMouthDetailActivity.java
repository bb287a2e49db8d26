/*
 * Shows mental-arithmetic questions one at a time, takes answers from an on-screen keypad and
 * grades them. insteadOfQuesSymbol prepares every question on the page: it fills parameters into
 * the content, splits the content around the answer placeholder and turns a LaTeX fraction answer
 * into "a/b" form, then shows the first question. showQuestion applies a theme and renders the
 * text before and after the placeholder through LaTexTextView, whose width callback lowers the
 * text size and re-renders until the text fits. Key presses append to whichever answer box has
 * focus, and checkAnswer grades that box. A right answer goes to
 * setQuestionsFinalResultAndSwitchToNext, and switchToNextQues slides the question panel and then
 * shows the next question; a third wrong answer lets the notice icon flash the answer for a
 * moment.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LatexSizeCallback;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.List;

import zhl.common.base.BaseActivity;

/**
 * 口算详情界面
 */
public class MathPracticeMouthDetailActivity extends BaseMathPracticeNewActivity implements LatexSizeCallback {
    
    /**
     * Digit, point, comparison, clear and confirm keys of the on-screen keypad; onViewClicked
     * routes all of their clicks.
     */
    @BindView(R.id.bt_key_0)
    Button btKey0;
    @BindView(R.id.bt_key_1)
    Button btKey1;
    @BindView(R.id.bt_key_2)
    Button btKey2;
    @BindView(R.id.bt_key_3)
    Button btKey3;
    @BindView(R.id.bt_key_4)
    Button btKey4;
    @BindView(R.id.bt_key_5)
    Button btKey5;
    @BindView(R.id.bt_key_6)
    Button btKey6;
    @BindView(R.id.bt_key_7)
    Button btKey7;
    @BindView(R.id.bt_key_8)
    Button btKey8;
    @BindView(R.id.bt_key_9)
    Button btKey9;
    @BindView(R.id.bt_key_point)
    Button btKeyPoint;
    @BindView(R.id.bt_key_bigger)
    Button btKeyBigger;
    @BindView(R.id.bt_key_smaller)
    Button btKeySmall;
    @BindView(R.id.bt_key_equals)
    Button btKeyEquals;
    /**
     * The clear key is a RelativeLayout rather than a Button, but it is bound to onViewClicked in
     * the same way.
     */
    @BindView(R.id.bt_key_clean)
    RelativeLayout btKeyClean;
    @BindView(R.id.bt_key_confirm)
    Button btKeyConfirm;
    @BindView(R.id.rl_keyboard)
    PercentRelativeLayout rlKeyboard;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.rl_boat)
    RelativeLayout rlBoat;
    /**
     * Numerator and denominator boxes, shown inside llCurrentAnswerFenshu only when the current
     * answer contains "/"; tvCurrentFocus points at whichever of them is selected.
     */
    @BindView(R.id.tv_current_answer_fenzi)
    AppCompatTextView tvCurrentAnswerFenzi;
    @BindView(R.id.tv_current_answer_fenmu)
    AppCompatTextView tvCurrentAnswerFenmu;
    @BindView(R.id.ll_current_answer_fenshu)
    LinearLayout llCurrentAnswerFenshu;
    /**
     * Single answer box for non-fraction answers, including the ">", "<" and "=" symbols; it is
     * also the box that appendKeyInput auto-sizes.
     */
    @BindView(R.id.tv_current_answer)
    AppCompatTextView tvCurrentAnswer;
    /**
     * ltvCurrent renders the question text before the placeholder and ltvCurrentAfter renders the
     * text after it; both report their rendered width to onCallBack under their view id.
     */
    @BindView(R.id.ltv_current)
    LaTexTextView ltvCurrent;
    @BindView(R.id.ltv_current_after)
    LaTexTextView ltvCurrentAfter;
    @BindView(R.id.iv_top_in_tree)
    ImageView ivTopInTree;
    @BindView(R.id.iv_top_out_tree)
    ImageView ivTopOutTree;
    @BindView(R.id.tv_current_after)
    TextView tvCurrentAfter;
    @BindView(R.id.ll_current_question)
    LinearLayout llCurrentQuestion;
    @BindView(R.id.ll_current_question_views)
    LinearLayout llCurrentQuestionViews;
    @BindView(R.id.ll_current_question_content)
    LinearLayout llCurrentQuestionContent;

    /**
     * Delays the slide to the next question; its pending callbacks are removed in onDestroy so
     * none of them runs against a destroyed screen.
     */
    private Handler nextQuesHandler = new Handler();
    /**
     * Delays grading after a comparison key press; it is also cleared in onDestroy.
     */
    private Handler keyDelayHandler = new Handler();
    /**
     * Tree-top image used for non-type-4 questions; init may switch it to the no-leaf variant, and
     * applyQuesTypeTheme reads it again for every such question, so the choice lasts for the whole
     * screen.
     */
    private int topOutImageRes = R.drawable.math_practice_mouth_top_out;
    
    /**
     * Launches the screen for an existing DetailsBean, which is passed as a Serializable inside a
     * nested Bundle.
     */
    public static void start(Context context, MouthCalculateItemEntity.DetailsBean detailsBean) {
        Intent starter = new Intent(context, MathPracticeMouthDetailActivity.class);
        // The new-task flag lets contexts other than a BaseActivity, such as an application
        // context, start this activity.
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // The same extra key and nested "bundle" wrapper are used by all three start overloads, so
        // whatever reads the extra finds the bean in one place.
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", detailsBean);
        starter.putExtra("bundle", bundle);
        context.startActivity(starter);
    }
    
    /**
     * Builds the slide animation and measures the tree, basket and boat once layout has run; boatY
     * and basketY are only set after that posted runnable runs.
     */
    @Override
    public void init() {
        // Moves the question panel from its place to 100dp lower over 200ms (type 0 is absolute
        // pixels); slideAnimListener starts the next question when it ends.
        slideAnimation = new TranslateAnimation(0, 0, 0, 0, 0, 0, 0, CommonUtil.dip2px(this, 100));
        slideAnimation.setDuration(200);
        slideAnimation.setFillAfter(true);
        slideAnimation.setAnimationListener(slideAnimListener);
        // Posted so that it runs after layout, when getLocationOnScreen returns real positions
        // instead of zeros.
        rlTopTree.post(new Runnable() {
            @Override
            public void run() {
                int[] locationTree = new int[2];
                rlTopTree.getLocationOnScreen(locationTree);
                // The tree trunk is treated as ending 152dp below the top of rlTopTree.
                int trunkBottomY = locationTree[1] + CommonUtil.dip2px(MathPracticeMouthDetailActivity.this, 152);
                int[] locationBasket = new int[2];
                rlBasket.getLocationOnScreen(locationBasket);
                basketY = locationBasket[1];
                int deltaY = basketY - trunkBottomY;
                // If the gap from trunk bottom to basket is at most 173dp, the tree is pulled up
                // by the shortfall; for example, a 150dp gap gives a downHeight of 23dp.
                if (deltaY <= CommonUtil.dip2px(MathPracticeMouthDetailActivity.this, 173)) {
                     // 下移距离
                     int downHeight = CommonUtil.dip2px(MathPracticeMouthDetailActivity.this, 173) - deltaY;
                     RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopTree.getLayoutParams();
                     // A negative top margin moves the tree up by downHeight without changing its
                     // size.
                     layoutParams.topMargin = -downHeight;
                     rlTopTree.setLayoutParams(layoutParams);
                     // With the tree moved up, the no-leaf top image is used, and it is stored so
                     // applyQuesTypeTheme keeps using it.
                     topOutImageRes = R.drawable.math_practice_mouth_top_out_no_leaf;
                     ivTopOutTree.setImageResource(topOutImageRes);
                 }

                int[] locationBoat = new int[2];
                rlBoat.getLocationOnScreen(locationBoat);
                // Boat position, read in the same pass; applyQuesTypeTheme copies it into
                // keyboardY for type 4 questions.
                boatY = locationBoat[1];
            }
        });
        // Starting text size for question text; onCallBack lowers it in steps of 12, and
        // showQuestion restores it for every new question.
        lastCurrentTextSize = CommonUtil.dip2sp(this, 32);
    }
    
    /**
     * Prepares every question on the page in place, then shows the first one; the fields it writes
     * (content, splitContentsArray, params.x) are what showCurrentAndNextContents and checkAnswer
     * read.
     */
    @Override
    public void insteadOfQuesSymbol() {
        // With no questions nothing is prepared, and showQuestion(0) returns at once for the same
        // reason.
        if (this.currentPageAllQuestions != null && !this.currentPageAllQuestions.isEmpty()) {
            for (MouthCalculateDetailEntity.QuestionsBean item : this.currentPageAllQuestions) {

                String content = item.content;
                MouthCalculateDetailEntity.QuestionsBean.ParamsBean data = item.params;
                // Each backslash in a parameter value is doubled because replaceAll treats
                // backslashes in the replacement as escapes; for "\frac" the doubled form is
                // inserted as "\frac" again, so LaTeX commands survive.
                content = content.replaceAll("z1", data.z1.contains("\\") ? data.z1.replaceAll("\\\\", "\\\\\\\\")
                        : data.z1);
                content = content.replaceAll("z2", data.z2.contains("\\") ? data.z2.replaceAll("\\\\", "\\\\\\\\")
                        : data.z2);
                content = content.replaceAll("z3", data.z3.contains("\\") ? data.z3.replaceAll("\\\\", "\\\\\\\\")
                        : data.z3);
                content = content.replaceAll("z4", data.z4.contains("\\") ? data.z4.replaceAll("\\\\", "\\\\\\\\")
                        : data.z4);
                content = content.replaceAll("z5", data.z5.contains("\\") ? data.z5.replaceAll("\\\\", "\\\\\\\\")
                        : data.z5);
                content = content.replaceAll("u1", data.u1.contains("\\") ? data.u1.replaceAll("\\\\", "\\\\\\\\")
                        : data.u1);
                content = content.replaceAll("u2", data.u2.contains("\\") ? data.u2.replaceAll("\\\\", "\\\\\\\\")
                        : data.u2);
                content = content.replaceAll("u3", data.u3.contains("\\") ? data.u3.replaceAll("\\\\", "\\\\\\\\")
                        : data.u3);
                content = content.replaceAll("u4", data.u4.contains("\\") ? data.u4.replaceAll("\\\\", "\\\\\\\\")
                        : data.u4);
                // Parameters are substituted before splitting, so the placeholder search below
                // sees the final content.
                item.content = content;
                // If none of x2, x1 or x is set, this array of two nulls is stored, and
                // showCurrentAndNextContents skips both parts because TextUtils.isEmpty treats
                // null as empty.
                String[] contents = new String[2];
                // The placeholder is chosen in the order x2, x1, x, and the chosen answer is
                // copied into data.x, which every later step compares against.
                if (!TextUtils.isEmpty(data.x2)) {
                    contents = item.content.split("x2");
                    data.x = data.x2;
                } else if (!TextUtils.isEmpty(data.x1)) {
                    contents = item.content.split("x1");
                    data.x = data.x1;
                } else if (!TextUtils.isEmpty(data.x)) {
                    // When the content contains "approx", the "x" inside that word must not be
                    // taken as the placeholder, so the content is cut by hand at the other "x".
                    if (item.content.contains("approx")) {
                        int firstIndex = item.content.indexOf("x");
                        int lastIndex = item.content.lastIndexOf("x");
                        // indexOf("approx") + 5 is the index of the "x" in "approx". For
                        // "3.14\approx x" that is 10; the first "x" is at 10 and the last at 12,
                        // so the content is cut at 12 into "3.14\approx " and "".
                        int compareIndex = item.content.indexOf("approx") + 5;
                        if (firstIndex == compareIndex) {
                            String preContent = item.content.substring(0, lastIndex);
                            String afterContent = item.content.substring(lastIndex + 1);
                            contents[0] = preContent;
                            contents[1] = afterContent;
                        }
                        if (lastIndex == compareIndex) {
                            String preContent = item.content.substring(0, firstIndex);
                            String afterContent = item.content.substring(firstIndex + 1);
                            contents[0] = preContent;
                            contents[1] = afterContent;
                        }
                    } else {
                        // String.split drops trailing empty strings, so "3+4=x" gives only
                        // ["3+4="] and the after-part view stays hidden; with more than one "x",
                        // only the first two parts are shown.
                        contents = item.content.split("x");
                    }
                }
                item.splitContentsArray = contents;
                // Turns a LaTeX fraction into "a/b". For "\frac{3}{4}" the indices are 6, 8 and
                // 10, giving "3" and "4" and so "3/4"; the "/" then switches the screen to
                // numerator and denominator input.
                if (data.x.contains("frac")) {
                    int firstIndex = data.x.indexOf("{") + 1;
                    int lastIndex = data.x.lastIndexOf("{");
                    int lastIndex2 = data.x.lastIndexOf("}");
                    String firstContent = data.x.substring(firstIndex, lastIndex - 1);
                    String lastContent = data.x.substring(lastIndex + 1, lastIndex2);
                    data.x = firstContent + "/" + lastContent;
                }
            }
        }
        // Starts the page at index 0, which also sets currentQuesIndex to 1 for the next advance.
        showQuestion(0);
    }
    
    /**
     * 数字键盘输入
     */
    private void appendKeyInput(String str) {
        // Input is ignored while either reveal animation runs, so typing cannot overwrite the
        // answer that is being shown.
        if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
            return;
        }
        if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
            return;
        }
        playKeySound();
        // Appends to whichever box tvCurrentFocus points at: the single answer box, or the
        // numerator or denominator for fraction answers.
        tvCurrentFocus.append(str);
        // Lets the single answer box shrink its text from 31sp down to 4sp in 2sp steps as digits
        // pile up.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                tvCurrentAnswer, 4, 31, 2, TypedValue.COMPLEX_UNIT_SP);
    }
    
    /**
     * Shows the question at index and sets currentQuesIndex to index + 1, so the slide listener's
     * later showQuestion(currentQuesIndex) moves to the following question.
     */
    private void showQuestion(int index) {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) {
            return;
        }
        // Resets the text size so a size lowered for a long question is not carried into the next
        // one.
        lastCurrentTextSize = CommonUtil.dip2sp(this, 32);
        currentQuesIndex = index + 1;
        // Past the last question only the index changes and the screen is left as it was.
        if (index < currentPageAllQuestions.size()) {
            oneQuesErrorCount = 0;
            currentQuesIsSeeAnswer = false;
            stopNoticeAnim();
            currentQues = currentPageAllQuestions.get(index);
            applyQuesTypeTheme();
            showCurrentAndNextContents(currentQues);
        }
    }

    /**
     * Switches colours, images and visible containers by question type, and sets keyboardY to the
     * boat or basket position measured in init.
     */
    private void applyQuesTypeTheme() {
        // Type 4 questions use the boat, the daxiao colours and images, and the daxiao answer
        // background; every other type uses the basket.
        if (currentQues.type == 4) {
            rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_daxiao_top));
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_daxiao_bg));
            llBasket.setVisibility(View.INVISIBLE);
            llBoat.setVisibility(View.VISIBLE);
            llCurrentQuestion.setVisibility(View.VISIBLE);
            llCar.setVisibility(View.GONE);
            ivFallLeaf.setImageResource(R.drawable.math_practice_daxiao_leaf);
            ivTopInTree.setImageResource(R.drawable.math_practice_daxiao_top_in);
            ivTopOutTree.setImageResource(R.drawable.math_practice_daxiao_top_out);
            tvCurrentAnswer.setBackgroundResource(R.drawable.daxiao_detail_answer_check_bg);
            // keyboardY takes whichever of boatY or basketY the posted measurement in init has set
            // by now.
            keyboardY = boatY;
        } else {
            rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_mouth_unit_top));
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_mouth_unit_bg));
            ivTopInTree.setImageResource(R.drawable.math_practice_mouth_top_in);
            ivTopOutTree.setImageResource(topOutImageRes);
            svShuQues.setVisibility(View.GONE);

            llBasket.setVisibility(View.VISIBLE);
            llBoat.setVisibility(View.GONE);
            llCurrentQuestion.setVisibility(View.VISIBLE);
            llCar.setVisibility(View.GONE);
            ivFallLeaf.setImageResource(R.drawable.math_practice_mouth_leaf);
            tvCurrentAnswer.setBackgroundResource(R.drawable.mouth_detail_answer_check_bg);
            // Non-type-4 questions also hide svShuQues, which the type 4 branch leaves as it is.
            keyboardY = basketY;
        }
    }

    /**
     * Single click handler for the back button, the tree, every keypad key and both fraction
     * boxes; most keys first check that no reveal animation is running.
     */
    @OnClick({R.id.fl_back, R.id.rl_top_tree,
            R.id.bt_key_0, R.id.bt_key_1, R.id.bt_key_2, R.id.bt_key_3, R.id.bt_key_4, R.id.bt_key_5,
            R.id.bt_key_6, R.id.bt_key_7, R.id.bt_key_8, R.id.bt_key_9, R.id.bt_key_point,
            R.id.bt_key_bigger, R.id.bt_key_smaller, R.id.bt_key_equals, R.id.bt_key_clean,
            R.id.tv_current_answer_fenzi, R.id.tv_current_answer_fenmu,
            R.id.bt_key_confirm})
    @SuppressLint("ClickableViewAccessibility")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_key_confirm:
                // Presses of confirm within 1000ms of the last one are dropped, so one tap cannot
                // grade twice.
                if (!CommonUtil.isRapidClick(R.id.bt_key_confirm, 1000)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    checkAnswer();
                }
                break;
            case R.id.tv_current_answer_fenzi:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                focusFenzi();
                break;
            case R.id.tv_current_answer_fenmu:
                if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                    return;
                }
                if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                    return;
                }
                focusFenmu();
                break;

            // Tapping the tree only plays the shake and falling-leaf animations and does not touch
            // the answer.
            case R.id.rl_top_tree:
                startTreeShakeAnim();
                startFallLeafAnim();
                break;
            case R.id.fl_back:
                goBack();
                break;
            case R.id.bt_key_0:
                appendKeyInput("0");
                break;
            case R.id.bt_key_1:
                appendKeyInput("1");
                break;
            case R.id.bt_key_2:
                appendKeyInput("2");
                break;
            case R.id.bt_key_3:
                appendKeyInput("3");
                break;
            case R.id.bt_key_4:
                appendKeyInput("4");
                break;
            case R.id.bt_key_5:
                appendKeyInput("5");
                break;
            case R.id.bt_key_6:
                appendKeyInput("6");
                break;
            case R.id.bt_key_7:
                appendKeyInput("7");
                break;
            case R.id.bt_key_8:
                appendKeyInput("8");
                break;
            case R.id.bt_key_9:
                appendKeyInput("9");
                break;
            case R.id.bt_key_point:
                appendKeyInput(".");
                break;
            case R.id.bt_key_clean:
                // Clear empties only the focused box, so in fraction mode the other box keeps its
                // digits.
                if (!CommonUtil.isRapidClick(R.id.bt_key_clean, 500)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    playKeySound();
                    tvCurrentFocus.setText("");
                }
                break;
            case R.id.bt_key_bigger:
                if (!CommonUtil.isRapidClick(R.id.bt_key_bigger, 1000)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    playKeySound();
                    // While a comparison press waits to be graded, the other two comparison keys
                    // are made unclickable so a second symbol cannot replace the first before
                    // checkAnswer reads it.
                    btKeySmall.setClickable(false);
                    btKeyEquals.setClickable(false);
                    tvCurrentAnswer.setText(">");
                    // Grading 200ms later leaves the chosen symbol visible for a moment; the two
                    // keys are re-enabled after checkAnswer returns.
                    keyDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkAnswer();
                            btKeySmall.setClickable(true);
                            btKeyEquals.setClickable(true);
                        }
                    }, 200);
                }
                break;
            case R.id.bt_key_smaller:
                if (!CommonUtil.isRapidClick(R.id.bt_key_smaller, 1000)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    btKeyEquals.setClickable(false);
                    btKeyBigger.setClickable(false);
                    playKeySound();
                    tvCurrentAnswer.setText("<");
                    keyDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkAnswer();
                            btKeyEquals.setClickable(true);
                            btKeyBigger.setClickable(true);
                        }
                    }, 200);
                }
                break;
            case R.id.bt_key_equals:
                if (!CommonUtil.isRapidClick(R.id.bt_key_equals, 1000)) {
                    if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                        return;
                    }
                    if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                        return;
                    }
                    btKeySmall.setClickable(false);
                    btKeyBigger.setClickable(false);
                    playKeySound();
                    tvCurrentAnswer.setText("=");
                    keyDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkAnswer();
                            btKeySmall.setClickable(true);
                            btKeyBigger.setClickable(true);
                        }
                    }, 200);
                }
                break;
        }
    }
    
    /**
     * Gives focus to the numerator box and sets the confirm label: "next" while the denominator is
     * empty, otherwise "confirm". checkAnswer reads this label to decide between moving focus and
     * grading.
     */
    private void focusFenzi() {
        tvCurrentFocus = tvCurrentAnswerFenzi;
        tvCurrentAnswerFenzi.setSelected(true);
        tvCurrentAnswerFenmu.setSelected(false);
        // length() counts characters currently in the box, so one typed digit is enough to switch
        // the label to confirm.
        if (tvCurrentAnswerFenmu.length() == 0) {
			this.btKeyConfirm.setText(getString(R.string.math_practice_key_next));
		} else {
			this.btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
		}
    }
    
    /**
     * Mirror of focusFenzi for the denominator box; the label depends on whether the numerator is
     * still empty.
     */
    private void focusFenmu() {
        tvCurrentFocus = tvCurrentAnswerFenmu;
        tvCurrentAnswerFenzi.setSelected(false);
        tvCurrentAnswerFenmu.setSelected(true);
        if (tvCurrentAnswerFenzi.length() == 0) {
        	this.btKeyConfirm.setText(getString(R.string.math_practice_key_next));
		} else {
			this.btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
		}
    }
    
    /**
     * Applies focus again to whichever box is selected, which recomputes the confirm label from
     * the current box contents.
     */
    private void toggleFocus(){
    	if (this.tvCurrentAnswerFenzi.isSelected()){
    		focusFenzi();
		} else {
    		focusFenmu();
		}
	}

    // 题目内容超出屏幕宽度时逐步缩小字号
    private void fitCurrentTextSize() {
        // Measuring is posted so the widths are read after the new text has been laid out; each
        // overflow lowers the size by 12, re-renders and measures again until both parts plus
        // 114dp fit the screen width.
        ltvCurrent.post(new Runnable() {
            @Override
            public void run() {
                if (ltvCurrent.getMeasuredWidth() + ltvCurrentAfter.getMeasuredWidth()
                        + CommonUtil.dip2px(MathPracticeMouthDetailActivity.this, 114)
                        > CommonUtil.getScreenWidth(MathPracticeMouthDetailActivity.this)) {
                    lastCurrentTextSize -= 12;
                    showCurrentAndNextContents(currentQues);
                    fitCurrentTextSize();
                }
            }
        });
    }
    
    /**
     * Renders the question's two parts at lastCurrentTextSize and sets up the answer input;
     * onCallBack calls it again whenever the rendered width is too large.
     */
    public void showCurrentAndNextContents(MouthCalculateDetailEntity.QuestionsBean questionsBean) {
        // The after-part view is hidden first, so a question without a second part does not keep
        // the previous question's text.
        ltvCurrentAfter.setVisibility(View.GONE);
        String[] splitConent = questionsBean.splitContentsArray;
        // A null array skips rendering but still sets up the answer boxes below.
        if (splitConent != null) {
            if (splitConent.length > 0) {
                setLatexContent(ltvCurrent, splitConent[0], lastCurrentTextSize, R.id.ltv_current);
            }
            if (questionsBean.splitContentsArray.length > 1) {
            	// 占位x 前后都有内容
                ltvCurrentAfter.setVisibility(View.VISIBLE);
                setLatexContent(ltvCurrentAfter, questionsBean.splitContentsArray[1], lastCurrentTextSize, R.id.ltv_current_after);
            } else {
                ltvCurrentAfter.setVisibility(View.GONE);
            }
        }
        // Any answer containing "/" is entered as two boxes, numerator first, with the label
        // starting at "next" so confirm first moves focus to the denominator.
        if (questionsBean.params.x.contains("/")){
            // 答案是分数的特殊处理
            btKeyConfirm.setText(getString(R.string.math_practice_key_next));
            llCurrentAnswerFenshu.setVisibility(View.VISIBLE);
            tvCurrentAnswer.setVisibility(View.INVISIBLE);
            focusFenzi();
        } else {
        	btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
            // Non-fraction answers always type into the single answer box.
            tvCurrentFocus = tvCurrentAnswer;
            llCurrentAnswerFenshu.setVisibility(View.INVISIBLE);
            tvCurrentAnswer.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public int intLayoutId() {
        return R.layout.activity_math_practice_mouth_detail;
    }
    
    /**
     * latex渲染后的宽度回调，超出屏幕时缩小字号
     */
    @Override
    public void onCallBack(final int viewId, int contentWidth) {
        if (viewId == R.id.ltv_current) {
            // With a second part shown, only the ltv_current_after callback checks, adding the
            // first part's width, so one render shrinks the size once.
            String[] parts = currentQues.splitContentsArray;
            if (parts != null && parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                return;
            }
            // With a 1080px screen and 3x density, 114dp is 342px, so a 900px first part exceeds
            // the 738px limit; the size drops by 12 and both parts are rendered again, which fires
            // this callback again.
            if (contentWidth > (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 114))) {
                lastCurrentTextSize -= 12;
                showCurrentAndNextContents(currentQues);
                return;
            }
        } else if (viewId == R.id.ltv_current_after) {
            // The first view's measured width is added, so both parts together must fit within the
            // screen width less 114dp.
            if (ltvCurrent.getMeasuredWidth() + contentWidth > (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 114))) {
                lastCurrentTextSize -= 12;
                showCurrentAndNextContents(currentQues);
                return;
            }
        }
    }
    
    /**
     * Renders one part in a LaTexTextView, or hides that view when the part is null or empty; the
     * view id passed on comes back in onCallBack.
     */
    private void setLatexContent(LaTexTextView ltvCurrent, String currentAfter, float currentSize, final int viewId) {
        ltvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
        if (TextUtils.isEmpty(currentAfter)) {
            ltvCurrent.setVisibility(View.GONE);
        } else {
            ltvCurrent.setVisibility(View.VISIBLE);
            // The part is wrapped in "${" and "}$" so LaTexTextView renders the whole part as one
            // LaTeX formula.
            currentAfter = "${" + currentAfter + "}$";
            ltvCurrent.setLinkeColor(Color.parseColor("#000000"));
            this.ltvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastCurrentTextSize);
            ltvCurrent.setLatexText(currentAfter, this, viewId);
        }

    }
    
    /**
     * Waits 500ms before sliding the question panel away, so the result of the answer stays
     * visible first.
     */
    @Override
    public void switchToNextQues() {
        nextQuesHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                slideInQuestion();
            }
        }, 500);
    }

    /**
     * Does nothing if init has not created slideAnimation yet.
     */
    private void slideInQuestion() {
        if (slideAnimation != null) {
            llCurrentQuestion.startAnimation(slideAnimation);
        }
    }
    
    /**
     * Built once in init and reused for every question change.
     */
    private TranslateAnimation slideAnimation;
    /**
     * When the slide ends, the answer boxes are cleared and the next question is shown, so the new
     * question starts with empty input.
     */
    private Animation.AnimationListener slideAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {}
        
        @Override
        public void onAnimationEnd(Animation animation) {
            tvCurrentAnswer.setText("");
            tvCurrentAnswerFenmu.setText("");
            tvCurrentAnswerFenzi.setText("");
            animation.cancel();
            // currentQuesIndex already holds the index after the one just shown, so this call
            // advances by exactly one.
            showQuestion(currentQuesIndex);
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {}
    };
    
    /**
     * Grades the answer for the current question; fraction answers compare numerator and
     * denominator separately, and after the third wrong try the notice icon can reveal the answer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void checkAnswer() {
        playKeySound();
        if(currentQues.params.x.contains("/")){
        	// 答案是分数的特殊处理
            if (btKeyConfirm.getText().toString().trim().equals(getString(R.string.math_practice_key_next))){
                // 切换到另一个输入框
                if (tvCurrentAnswerFenzi.isSelected()){
					focusFenmu();
				} else{
                	focusFenzi();
				}
				// While the label reads "next", confirm only moves focus to the other box and
				// nothing is graded.
				return;
			}
            // The expected numerator is the text before "/" and the denominator the text after it,
            // so "3/4" gives "3" and "4".
            String right_answer = currentQues.params.x;
            String rightAnswerFenzi = right_answer.substring(0, right_answer.indexOf("/"));
            String userAnswerFenzi = tvCurrentAnswerFenzi.getText().toString().trim();
            String rightAnswerFenMu = currentQues.params.x.substring(currentQues.params.x.indexOf("/") + 1, currentQues.params.x.length());
            String userAnswerFenmu = tvCurrentAnswerFenmu.getText().toString().trim();
            // Text must match exactly: "6/8" is not accepted for "3/4", nor "03" for "3".
            if (rightAnswerFenzi.equals(userAnswerFenzi) && rightAnswerFenMu.equals(userAnswerFenmu)){
                // Passes false once the answer has been revealed for this question, so a copied
                // answer is reported differently from one found alone.
                setQuestionsFinalResultAndSwitchToNext(!currentQuesIsSeeAnswer);
            } else {
                // Both boxes are checked separately, so only the wrong boxes play the wrong
                // animation.
                oneQuesErrorCount++;
                playWrongSound();

                if (!rightAnswerFenzi.equals(userAnswerFenzi)){
                    startWrongAnim(tvCurrentAnswerFenzi);
                    // After 510ms the focus is applied again, which recomputes the confirm label
                    // from what the boxes then hold.
                    mWhenWrongRefreshFocusHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							toggleFocus();
						}
					}, 510);
				}
                if (!rightAnswerFenMu.equals(userAnswerFenmu)){
                    startWrongAnim(tvCurrentAnswerFenmu);
                    mWhenWrongRefreshFocusHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							toggleFocus();
						}
					}, 510);
				}
                // The test is for exactly 3, so the notice starts once, on the third wrong try;
                // later wrong tries only count and play the wrong feedback.
                if (oneQuesErrorCount == 3) {
                    startNoticeAnim();
                    // The reveal listener is set again on each third error and replaces any
                    // earlier listener.
                    ivNotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap while the flash still runs is ignored, so the reveal cannot
                            // restart partway through.
                            if (noticeFlashAnimator != null && noticeFlashAnimator.isRunning()) {
                                Logger2.printObject("本次查看答案无效");
                                return;
                            }
                            // Starting from -1 makes the animator's first value, 0, count as a
                            // change, so the first colour is applied at once.
                            lastQuesStatus = -1;
                            currentQuesIsSeeAnswer = true;
                            playKeySound();
                            boolean fillFenzi = false;
                            boolean fillFenmu = false;
                            // Only empty boxes get the answer part; a box the user already filled
                            // keeps its own text.
                            if (tvCurrentAnswerFenzi.length() == 0) {
                                fillFenzi = true;
                                // A non-null tag marks a box filled by the reveal; the end and
                                // cancel callbacks clear only tagged boxes.
                                tvCurrentAnswerFenzi.setTag(false);
                                tvCurrentAnswerFenzi.setText(currentQues.params.x.substring(0, currentQues.params.x.indexOf("/")));
                            }
                            if (tvCurrentAnswerFenmu.length() == 0) {
                                fillFenmu = true;
                                tvCurrentAnswerFenmu.setTag(false);
                                tvCurrentAnswerFenmu.setText(currentQues.params.x.substring(currentQues.params.x.indexOf("/") + 1, currentQues.params.x.length()));
                            }
                            // One animator is reused; on reuse its old listeners are removed
                            // first, so callbacks do not pile up from earlier reveals.
                            if (noticeFlashAnimator == null) {
                                noticeFlashAnimator = ValueAnimator.ofInt(0, 5);
                                noticeFlashAnimator.setDuration(500);
                                noticeFlashAnimator.setInterpolator(new LinearInterpolator());
                            } else {
                                noticeFlashAnimator.removeAllUpdateListeners();
                                noticeFlashAnimator.removeAllListeners();
                                if (noticeFlashAnimator.isRunning()) {
                                    noticeFlashAnimator.cancel();
                                }
                            }
                            final boolean fenziFinalHasFill = fillFenzi;
                            final boolean fenmuFinalHasFill = fillFenmu;
                            noticeFlashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // The animator runs over the integers 0 to 5 in 500ms, and
                                    // colour changes only when the integer changes; even values
                                    // use the darker colour and odd values white, giving about
                                    // three flashes.
                                    int status = (int) animation.getAnimatedValue();
                                    if (status != lastQuesStatus) {
                                        lastQuesStatus = status;
                                        if (fenziFinalHasFill) {
                                            if (lastQuesStatus % 2 == 0) {
                                                tvCurrentAnswerFenzi.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_7F6F5E45));
                                            } else {
                                                tvCurrentAnswerFenzi.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.white));
                                            }
                                        }
                                        if (fenmuFinalHasFill) {
                                            if (lastQuesStatus % 2 == 0) {
                                                tvCurrentAnswerFenmu.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_7F6F5E45));
                                            } else {
                                                tvCurrentAnswerFenmu.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.white));
                                            }
                                        }
                                    }
                                }
                            });
                            noticeFlashAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // When the flash ends, revealed parts are removed and the
                                    // normal text colour restored, so the user must still type the
                                    // answer.
                                    if (tvCurrentAnswerFenzi.getTag() != null) {
                                        tvCurrentAnswerFenzi.setTag(null);
                                        tvCurrentAnswerFenzi.setText("");
                                        tvCurrentAnswerFenzi.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_6F5E45));
                                    }
                                    if (tvCurrentAnswerFenmu.getTag() != null) {
                                        tvCurrentAnswerFenmu.setTag(null);
                                        tvCurrentAnswerFenmu.setText("");
                                        tvCurrentAnswerFenmu.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_6F5E45));
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    // Cancel leaves the boxes in the same state as a normal end.
                                    if (tvCurrentAnswerFenzi.getTag() != null) {
                                        tvCurrentAnswerFenzi.setTag(null);
                                        tvCurrentAnswerFenzi.setText("");
                                        tvCurrentAnswerFenzi.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_6F5E45));
                                    }
                                    if (tvCurrentAnswerFenmu.getTag() != null) {
                                        tvCurrentAnswerFenmu.setTag(null);
                                        tvCurrentAnswerFenmu.setText("");
                                        tvCurrentAnswerFenmu.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_6F5E45));
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            noticeFlashAnimator.start();
                        }
                    });
                }
			}
		} else {
            // 答案不是分数的正常流程
            String userAnswer = tvCurrentAnswer.getText().toString().trim();
            // Exact text match against params.x, so "0.50" is not accepted for "0.5"; for
            // comparison questions the box holds ">", "<" or "=".
            if (userAnswer.equals(currentQues.params.x)) {
                setQuestionsFinalResultAndSwitchToNext(!currentQuesIsSeeAnswer);
            } else {
                oneQuesErrorCount++;
                playWrongSound();
                startWrongAnim(tvCurrentAnswer);
                // Same rule as the fraction branch: the reveal becomes available only on the third
                // wrong try.
                if (oneQuesErrorCount == 3) {
                    startNoticeAnim();
                    ivNotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This branch guards on noticeBounceAnimator, the animator that the
                            // non-fraction reveal uses.
                            if (noticeBounceAnimator != null && noticeBounceAnimator.isRunning()) {
                                Logger2.printObject("2本次查看答案无效");
                                return;
                            }
                            lastQuesStatus = -1;
                            currentQuesIsSeeAnswer = true;
                            playKeySound();
                            // Unlike the fraction branch, the answer replaces whatever is in the
                            // box.
                            tvCurrentAnswer.setText(currentQues.params.x);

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
                            noticeBounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int status = (int) animation.getAnimatedValue();
                                    if (status != lastQuesStatus) {
                                        lastQuesStatus = status;
                                        if (lastQuesStatus % 2 == 0) {
                                            tvCurrentAnswer.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_7F6F5E45));
                                        } else {
                                            tvCurrentAnswer.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.white));
                                        }
                                    }
                                }
                            });
                            noticeBounceAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The whole box is cleared afterwards, including the revealed
                                    // answer.
                                    tvCurrentAnswer.setText("");
                                    tvCurrentAnswer.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_6F5E45));
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    tvCurrentAnswer.setText("");
                                    tvCurrentAnswer.setTextColor(ContextCompat.getColor(MathPracticeMouthDetailActivity.this, R.color.color_6F5E45));
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            noticeBounceAnimator.start();
                        }
                    });
                }
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nextQuesHandler != null) {
            nextQuesHandler.removeCallbacksAndMessages(null);
        }
        if (keyDelayHandler != null) {
            keyDelayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Launches by catalog id alone, building a new DetailsBean with only the catalog id and the
     * pinecone flag set.
     */
    public static void start(Context context, int catalogId, boolean isCanGetPinecone) {
        MouthCalculateItemEntity.DetailsBean detailsBean = new MouthCalculateItemEntity.DetailsBean();
        detailsBean.catalog_id = catalogId;
        detailsBean.isCanGetPinecone = isCanGetPinecone;

        Intent starter = new Intent(context, MathPracticeMouthDetailActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", detailsBean);
        starter.putExtra("bundle", bundle);
        context.startActivity(starter);
    }

    /**
     * Launches by catalog id with a rule type and sync flag; this overload always sets
     * isCanGetPinecone to true.
     */
    public static void start(Context context, int catalogId, int rule_type, boolean isMathSync) {
        MouthCalculateItemEntity.DetailsBean detailsBean = new MouthCalculateItemEntity.DetailsBean();
        detailsBean.catalog_id = catalogId;
        detailsBean.isCanGetPinecone = true;
        detailsBean.rule_type = rule_type;
        detailsBean.isMathSync = isMathSync;

        Intent starter = new Intent(context, MathPracticeMouthDetailActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", detailsBean);
        starter.putExtra("bundle", bundle);
        context.startActivity(starter);
    }

}
