/*
 * Runs a keypad-driven arithmetic and compare-size practice screen that shows one question at a
 * time, split into formula parts around an answer slot. insteadOfQuesSymbol fills each question's
 * placeholders, splits its content at the answer marker and calls showQuestion(0). showQuestion
 * restyles the scene for the question type and calls showCurrentAndNextContents, which renders the
 * parts as LaTeX; onCallBack lowers lastCurrentTextSize until they fit. Key presses go through
 * appendInput or checkAnswer, which write into tvCurrentFocus and score the answer. A wrong answer
 * calls switchToNextQues, which schedules the slide whose listener clears the inputs and calls
 * showQuestion with the stored next index. The scene positions (basketY, boatY) are measured in
 * init after layout and are read by showQuestion.
 */
package com.pelbelor.xxxx.aphone.math.activity;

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
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import zhl.common.base.BaseActivity;

public class MathPracticeMouthPKActivity extends BaseMathPracticePKNewActivity implements LatexSizeCallback {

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
    @BindView(R.id.bt_key_bigger)
    Button btKeyBigger;
    @BindView(R.id.bt_key_clean)
    RelativeLayout btKeyClean;
    @BindView(R.id.bt_key_confirm)
    Button btKeyConfirm;
    @BindView(R.id.bt_key_equals)
    Button btKeyEquals;
    @BindView(R.id.bt_key_point)
    Button btKeyPoint;
    @BindView(R.id.bt_key_smaller)
    Button btKeySmall;

    @BindView(R.id.ltv_current_after)
    LaTexTextView ltvCurrentAfter;
    @BindView(R.id.iv_top_in_tree)
    ImageView ivTopInTree;
    @BindView(R.id.iv_top_out_tree)
    ImageView ivTopOutTree;
    @BindView(R.id.ll_current_answer_fenshu)
    LinearLayout llCurrentAnswerFenshu;

    // 答案 分子
    @BindView(R.id.tv_current_answer_fenzi)
    AppCompatTextView tvCurrentAnswerFenzi;

    // 答案 分母
    @BindView(R.id.tv_current_answer_fenmu)
    AppCompatTextView tvCurrentAnswerFenmu;

    @BindView(R.id.rl_keyboard)
    PercentRelativeLayout rlKeyboard;

    @BindView(R.id.rl_boat)
    RelativeLayout rlBoat;

    @BindView(R.id.tv_current_answer)
    AppCompatTextView tvCurrentAnswer;

    @BindView(R.id.tv_current_after)
    TextView tvCurrentAfter;

    @BindView(R.id.ltv_current)
    LaTexTextView ltvCurrent;

    @BindView(R.id.ll_current_question)
    LinearLayout llCurrentQuestion;

    @BindView(R.id.ll_current_question_content)
    LinearLayout llCurrentQuestionContent;

    @BindView(R.id.ll_current_question_views)
    LinearLayout llCurrentQuestionViews;

    @BindView(R.id.fl_back)
    FrameLayout flBack;

    /**
     * Runs the 500 ms delay before the slide-out animation; onDestroy clears it so no slide starts
     * after the screen is gone.
     */
    private Handler nextQuesHandler = new Handler();

    /**
     * Starts as the leafy top-tree image; init switches it to the no-leaf image when the tree has
     * to be moved up, and showQuestion reapplies it for every arithmetic question.
     */
    private int topOutTreeRes = R.drawable.math_practice_mouth_top_out;

    /**
     * Built once in init and reused for every question; its listener moves on to the next question
     * when it ends.
     */
    private TranslateAnimation slideAnimation;

    /**
     * Runs the 200 ms delay between showing a compare operator and checking it; onDestroy clears
     * its pending callbacks.
     */
    private Handler operatorHandler = new Handler();

    /**
     * Posted so the widths are read after layout. If both parts plus a 114 dp margin are wider
     * than the screen, it lowers the size by 12, renders again and posts itself again, so it
     * repeats until the question fits.
     */
    private void shrinkCurrentTextToFit() {
        ltvCurrent.post(new Runnable() {
            @Override
            public void run() {
                // 两段公式宽度加上预留宽度超出屏幕时缩小字号
                int allLengh = ltvCurrent.getMeasuredWidth() + ltvCurrentAfter.getMeasuredWidth() + AbcGuideUtils.dip2px(MathPracticeMouthPKActivity.this, 114);
                if (allLengh > AbcGuideUtils.getScreenWidth(MathPracticeMouthPKActivity.this)) {
                    lastCurrentTextSize -= 12;
                    showCurrentAndNextContents(currentQues);
                    shrinkCurrentTextToFit();
                }
            }
        });
    }

    /**
     * 显示指定下标的题目
     */
    private void showQuestion(int curQuesIndex) {
        if (currentPageAllQuestions == null) {
            return;
        }

        if (currentPageAllQuestions.isEmpty()) {
            return;
        }

        // Resets the formula size to 32 sp for each question, so shrinking for one long question
        // does not carry over to the next one.
        lastCurrentTextSize = AbcGuideUtils.dip2sp(this, 32);

        // Stores the index of the following question. The slide listener later calls showQuestion
        // with this value. If it equals the list size, the range check below skips the whole body
        // and nothing new is shown.
        currentQuesIndex = curQuesIndex + 1;

        if (curQuesIndex < currentPageAllQuestions.size()) {
            // Per-question state is reset, and any running notice animation is stopped, before the
            // new question replaces the old one.
            oneQuesErrorCount = 0;
            currentQuesIsSeeAnswer = false;
            stopNoticeAnim();

            currentQues = currentPageAllQuestions.get(curQuesIndex);

            // Type 4 is the compare-size question: boat scene, leaf and tree images, and the
            // keyboard position taken from the boat. Every other type uses the basket scene and
            // its position. Both branches rely on init having measured boatY and basketY.
            if (currentQues.type == 4) {
                // 比大小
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
                keyboardY = boatY;
            } else {
                // 口算
                rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_mouth_unit_top));
                bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_mouth_unit_bg));
                ivTopInTree.setImageResource(R.drawable.math_practice_mouth_top_in);
                ivTopOutTree.setImageResource(topOutTreeRes);
                svShuQues.setVisibility(View.GONE);
                llBasket.setVisibility(View.VISIBLE);
                llBoat.setVisibility(View.GONE);
                llCurrentQuestion.setVisibility(View.VISIBLE);
                llCar.setVisibility(View.GONE);
                ivFallLeaf.setImageResource(R.drawable.math_practice_mouth_leaf);
                tvCurrentAnswer.setBackgroundResource(R.drawable.mouth_detail_answer_check_bg);
                keyboardY = basketY;

            }

            // Renders the formula and picks the answer input: fraction boxes or the single answer
            // view.
            showCurrentAndNextContents(currentQues);
        }
    }

    /**
     * focus 分母
     */
    private void focusDenominator() {
        // In the fraction input the confirm button label also acts as state. It reads "next" while
        // the other box is still empty, and checkAnswer then only moves focus instead of grading.
        // For example, if the denominator is focused and the numerator is empty, pressing confirm
        // moves focus back to the numerator.
        tvCurrentFocus = tvCurrentAnswerFenmu;
        tvCurrentAnswerFenzi.setSelected(false);
        tvCurrentAnswerFenmu.setSelected(true);

        if (tvCurrentAnswerFenzi.length() == 0) {
            btKeyConfirm.setText(getString(R.string.math_practice_key_next));
        } else {
            btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
        }
    }

    /**
     * focus 分子
     */
    private void focusNumerator() {
        // Mirror of focusDenominator. The label depends on whether the denominator box is empty.
        tvCurrentFocus = tvCurrentAnswerFenzi;
        tvCurrentAnswerFenzi.setSelected(true);
        tvCurrentAnswerFenmu.setSelected(false);
        if (tvCurrentAnswerFenmu.length() == 0) {
            btKeyConfirm.setText(getString(R.string.math_practice_key_next));
        } else {
            btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
        }
    }

    @OnClick({R.id.fl_back, R.id.bt_key_1, R.id.bt_key_2, R.id.bt_key_3,
            R.id.bt_key_4, R.id.bt_key_5, R.id.bt_key_6,
            R.id.bt_key_7, R.id.bt_key_8, R.id.bt_key_9,
            R.id.bt_key_0, R.id.bt_key_clean, R.id.bt_key_equals,
            R.id.bt_key_smaller, R.id.bt_key_bigger, R.id.bt_key_point, R.id.bt_key_confirm, R.id.rl_top_tree, R.id.tv_current_answer_fenzi, R.id.tv_current_answer_fenmu})
    @SuppressLint("ClickableViewAccessibility")
    public void onViewClicked(View view) {
        // Every input key except back and the tree first returns early while pulseAnimator or
        // blinkAnimator runs, so no input or check happens during the feedback animations. The
        // digit and point keys do this inside appendInput.
        switch (view.getId()) {
            case R.id.fl_back:
                goBack();
                break;
            // Tapping the top tree only plays the shake and falling-leaf animations. It has no
            // effect on the answer.
            case R.id.rl_top_tree: {
                startTreeShakeAnim();
                startFallLeafAnim();
                break;
            }
            case R.id.bt_key_clean: {
                // 防止重复点击
                if (AbcGuideUtils.isFastClick(R.id.bt_key_clean, 500)) {
                    return;
                }

                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                playKeySound();

                tvCurrentFocus.setText("");
                break;
            }
            case R.id.bt_key_0: {
                appendInput("0");
                break;
            }
            case R.id.bt_key_1: {
                appendInput("1");
                break;
            }
            case R.id.bt_key_2: {
                appendInput("2");
                break;
            }
            case R.id.bt_key_3: {
                appendInput("3");
                break;
            }
            case R.id.bt_key_4: {
                appendInput("4");
                break;
            }
            case R.id.bt_key_5: {
                appendInput("5");
                break;
            }
            case R.id.bt_key_6: {
                appendInput("6");
                break;
            }
            case R.id.bt_key_7: {
                appendInput("7");
                break;
            }
            case R.id.bt_key_8: {
                appendInput("8");
                break;
            }
            case R.id.bt_key_9: {
                appendInput("9");
                break;
            }
            case R.id.bt_key_equals:
                // Each compare operator key disables the other two operator keys, writes its
                // symbol into the answer view and grades it 200 ms later. The operator's own
                // repeat press is blocked by the 1000 ms debounce. The keys are made clickable
                // again only after the check has run.
                if (AbcGuideUtils.isFastClick(R.id.bt_key_equals, 1000)) {
                    return;
                }

                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                btKeySmall.setClickable(false);
                btKeyBigger.setClickable(false);

                playKeySound();

                tvCurrentAnswer.setText("=");

                // The 200 ms delay lets the chosen symbol appear on screen before checkAnswer
                // reads it from tvCurrentAnswer and scores it.
                operatorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAnswer();
                        btKeySmall.setClickable(true);
                        btKeyBigger.setClickable(true);
                    }
                }, 200);

                break;
            case R.id.bt_key_smaller: {
                if (AbcGuideUtils.isFastClick(R.id.bt_key_smaller, 1000)) {
                    return;
                }

                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                // Same flow as the equals key, but it disables equals and bigger and writes "<".
                btKeyEquals.setClickable(false);
                btKeyBigger.setClickable(false);

                playKeySound();

                tvCurrentAnswer.setText("<");


                operatorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAnswer();
                        btKeyEquals.setClickable(true);
                        btKeyBigger.setClickable(true);

                    }
                }, 200);
                break;
            }
            case R.id.bt_key_bigger:
                if (AbcGuideUtils.isFastClick(R.id.bt_key_bigger, 1000)) {
                    return;
                }

                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                playKeySound();

                // Same flow as the other operator keys, with ">" as the answer symbol. Here the
                // key sound plays before the keys are disabled, which has no visible effect on the
                // result.
                btKeySmall.setClickable(false);
                btKeyEquals.setClickable(false);

                tvCurrentAnswer.setText(">");


                operatorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAnswer();
                        btKeySmall.setClickable(true);
                        btKeyEquals.setClickable(true);
                    }
                }, 200);
                break;
            case R.id.bt_key_point: {
                // The point is appended like a digit. Nothing limits how many points an answer can
                // contain, so a malformed answer simply fails the string comparison in
                // checkAnswer.
                appendInput(".");
                break;
            }

            case R.id.bt_key_confirm: {
                if (AbcGuideUtils.isFastClick(R.id.bt_key_confirm, 1000)) {
                    return;
                }

                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                // For fraction questions this may only move focus instead of grading, depending on
                // the confirm button label.
                checkAnswer();

                break;
            }
            // Tapping a fraction box moves input focus to that box. The confirm label is then
            // updated from the other box's emptiness.
            case R.id.tv_current_answer_fenzi: {
                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                focusNumerator();
                break;
            }
            case R.id.tv_current_answer_fenmu: {
                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    return;
                }

                if (blinkAnimator != null && blinkAnimator.isRunning()) {
                    return;
                }

                focusDenominator();
                break;
            }
        }
    }

    /**
     * Keeps focus on the box that is currently selected, and refreshes the confirm button label to
     * match.
     */
    private void toggleFractionFocus() {
        if (tvCurrentAnswerFenzi.isSelected()) {
            focusNumerator();
        } else {
            focusDenominator();
        }
    }

    /**
     * 以 latex 形式显示一段公式
     *
     * @param contentTV
     * @param content
     * @param textSize
     * @param viewId
     */
    private void renderLatexPart(LaTexTextView contentTV, String content, float textSize, int viewId) {
        // The size is applied in pixels even when the part is hidden, so a later non-empty render
        // starts at the current shrink level.
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (TextUtils.isEmpty(content)) {
            contentTV.setVisibility(View.GONE);
            return;
        }

        contentTV.setVisibility(View.VISIBLE);

        // Wraps the part in "${" and "}$" for the LaTeX view. The view id passed here is handed
        // back to onCallBack with the measured width, so the callback knows which part it is
        // measuring.
        String latex = "${" + content + "}$";
        contentTV.setLinkeColor(Color.parseColor("#000000"));
        // ltvCurrent is set to lastCurrentTextSize on every call, including when the second part
        // is the one being rendered.
        ltvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastCurrentTextSize);
        contentTV.setLatexText(latex, this, viewId);
    }

    /**
     * Listener for the slide-out animation. Only the end matters here.
     */
    private TranslateAnimation.AnimationListener slideAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // All three answer views are cleared before the next question is shown, so leftover
            // input cannot carry over whichever answer layout the next question uses.
            tvCurrentAnswer.setText("");
            tvCurrentAnswerFenmu.setText("");
            tvCurrentAnswerFenzi.setText("");
            animation.cancel();
            showQuestion(currentQuesIndex);  // 清空答案，然后显示下一题
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void init() {
        // Uses the eight-argument constructor with type 0 (absolute) for every coordinate, so the
        // question moves straight down from its place by 100 dp. fillAfter keeps it there until
        // the next question is shown.
        slideAnimation = new TranslateAnimation(0, 0, 0, 0, 0, 0, 0, AbcGuideUtils.dip2px(this, 100));
        slideAnimation.setDuration(200);
        slideAnimation.setFillAfter(true);
        slideAnimation.setAnimationListener(slideAnimListener);

        // Posted so screen positions are read after the first layout pass. Before layout,
        // getLocationOnScreen would report positions that do not reflect the final screen.
        rlTopTree.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                rlTopTree.getLocationOnScreen(location);
                // treeY is the tree's top plus 152 dp. The gap to the basket must be more than 173
                // dp. For example, a gap of 150 dp gives diff 23 dp, so the tree gets a top margin
                // of -23 dp and uses the no-leaf image.
                int treeY = location[1] + AbcGuideUtils.dip2px(MathPracticeMouthPKActivity.this, 152);
                int[] location1 = new int[2];
                rlBasket.getLocationOnScreen(location1);
                basketY = location1[1];

                // 树与篮子间距不足时上移树并换用无叶子的图片
                if (basketY - treeY <= AbcGuideUtils.dip2px(MathPracticeMouthPKActivity.this, 173)) {
                    int disMargin = basketY - treeY;
                    int diff = AbcGuideUtils.dip2px(MathPracticeMouthPKActivity.this, 173) - disMargin;

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopTree.getLayoutParams();
                    layoutParams.topMargin = -diff;
                    rlTopTree.setLayoutParams(layoutParams);
                    topOutTreeRes = R.drawable.math_practice_mouth_top_out_no_leaf;
                    ivTopOutTree.setImageResource(topOutTreeRes);
                }

                int[] location2 = new int[2];
                rlBoat.getLocationOnScreen(location2);
                // boatY is stored for type 4 questions, which use it as the keyboard position.
                boatY = location2[1];
            }
        });

        // Sets the starting formula size before any question is rendered.
        lastCurrentTextSize = AbcGuideUtils.dip2sp(this, 32);
    }

    /**
     * Starts this screen for an existing catalog item. NEW_TASK is added whenever the context is
     * not a BaseActivity, for example an application context, because starting an activity from
     * outside an activity needs it. The item goes into a nested bundle under "bundle".
     */
    public static void start(Context context, MouthCalculateItemEntity.DetailsBean carryCatalogBean) {
        Intent localIntent = new Intent(context, MathPracticeMouthPKActivity.class);
        if (!(context instanceof BaseActivity)) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", carryCatalogBean);
        localIntent.putExtra("bundle", bundle);
        context.startActivity(localIntent);
    }

    /**
     * 用参数替换题目内容中的占位符，并按答案位置切分内容；
     * x 为 frac{a}{b} 形式时替换为 a/b 形式
     */
    @Override
    public void insteadOfQuesSymbol() {
        if (currentPageAllQuestions == null) {
            return;
        }

        if (currentPageAllQuestions.isEmpty()) {
            return;
        }

        // Every question is rewritten in place: its content gets the parameter values, gains
        // splitContentsArray, and params.x is set to the answer in a/b form for fractions.
        // showCurrentAndNextContents and checkAnswer depend on these fields.
        for (MouthCalculateDetailEntity.QuestionsBean questionsBean : currentPageAllQuestions) {
            String content = questionsBean.content;
            MouthCalculateDetailEntity.QuestionsBean.ParamsBean real_params = questionsBean.params;

            String z1 = real_params.z1;
            String z2 = real_params.z2;
            String z3 = real_params.z3;
            String z4 = real_params.z4;
            String z5 = real_params.z5;

            String u1 = real_params.u1;
            String u2 = real_params.u2;
            String u3 = real_params.u3;
            String u4 = real_params.u4;

            // replaceAll treats a backslash in the replacement as an escape, so each backslash is
            // doubled first. A value such as \frac{1}{2} then lands in the content with single
            // backslashes instead of losing them.
            String z1_replace = z1.contains("\\") ? z1.replaceAll("\\\\", "\\\\\\\\") : z1;
            String z2_replace = z2.contains("\\") ? z2.replaceAll("\\\\", "\\\\\\\\") : z2;
            String z3_replace = z3.contains("\\") ? z3.replaceAll("\\\\", "\\\\\\\\") : z3;
            String z4_replace = z4.contains("\\") ? z4.replaceAll("\\\\", "\\\\\\\\") : z4;
            String z5_replace = z5.contains("\\") ? z5.replaceAll("\\\\", "\\\\\\\\") : z5;

            String u1_replace = u1.contains("\\") ? u1.replaceAll("\\\\", "\\\\\\\\") : u1;
            String u2_replace = u2.contains("\\") ? u2.replaceAll("\\\\", "\\\\\\\\") : u2;
            String u3_replace = u3.contains("\\") ? u3.replaceAll("\\\\", "\\\\\\\\") : u3;
            String u4_replace = u4.contains("\\") ? u4.replaceAll("\\\\", "\\\\\\\\") : u4;

            // Each placeholder name is replaced as a regex across the whole content, in the order
            // z1 to z5 and then u1 to u4.
            String content_new = content.replaceAll("z1", z1_replace)
                    .replaceAll("z2", z2_replace)
                    .replaceAll("z3", z3_replace)
                    .replaceAll("z4", z4_replace)
                    .replaceAll("z5", z5_replace)
                    .replaceAll("u1", u1_replace)
                    .replaceAll("u2", u2_replace)
                    .replaceAll("u3", u3_replace)
                    .replaceAll("u4", u4_replace);

            questionsBean.content = content_new;


            // 最后切割content
            String[] contentArray = new String[2];

            // Answer markers are tried in the order x2, x1, x. The first non-empty parameter
            // decides both the split marker and which value becomes params.x.
            if (!TextUtils.isEmpty(real_params.x2)) {
                // split drops trailing empty strings. "3+x2=5" gives ["3+", "=5"], but "3+5=x2"
                // gives only ["3+5="], so the second formula view stays hidden.
                contentArray = questionsBean.content.split("x2");
                real_params.x = real_params.x2;
            } else if (!TextUtils.isEmpty(real_params.x1)) {
                contentArray = questionsBean.content.split("x1");
                real_params.x = real_params.x1;
            } else if (!TextUtils.isEmpty(real_params.x)) {
                // approx 中也含有字符 x，只用答案位置的 x 作为分隔符
                if (questionsBean.content.contains("approx")) {
                    int xIndex = questionsBean.content.indexOf("x");
                    int lastXIndex = questionsBean.content.lastIndexOf("x");

                    // "approx" has five letters before its x, so indexOf("approx") + 5 is the
                    // position of the x inside "approx".
                    int approxLength = 5;
                    int approx = questionsBean.content.indexOf("approx") + approxLength;

                    // If the first x belongs to "approx", the answer x is the last one, and the
                    // next check handles the reverse. If neither matches, both entries stay null
                    // and showCurrentAndNextContents hides both formula views.
                    if (xIndex == approx) {
                        String firstStr = questionsBean.content.substring(0, lastXIndex);
                        String secondStr = questionsBean.content.substring(lastXIndex + 1);

                        contentArray[0] = firstStr;
                        contentArray[1] = secondStr;
                    }
                    if (lastXIndex == approx) {
                        String firstStr = questionsBean.content.substring(0, xIndex);
                        String secondStr = questionsBean.content.substring(xIndex + 1);

                        contentArray[0] = firstStr;
                        contentArray[1] = secondStr;
                    }
                } else {
                    contentArray = questionsBean.content.split("x");
                }
            }

            questionsBean.splitContentsArray = contentArray;

            String xParam = real_params.x;
            // Converts a LaTeX fraction to the slash form the answer check and the fraction layout
            // use. For \frac{3}{4}, the first brace group gives "3" (up to one before the last
            // '{') and the last group gives "4", so params.x becomes "3/4".
            if (xParam.contains("frac")) {
                int indexLeft = xParam.indexOf("{") + 1;
                int index1 = xParam.lastIndexOf("{");
                int index2 = xParam.lastIndexOf("}");
                String first = xParam.substring(indexLeft, index1 - 1);
                String last = xParam.substring(index1 + 1, index2);
                xParam = first + "/" + last;

                real_params.x = xParam;
            }
        }

        // Starts the first question once every question has been prepared.
        showQuestion(0);
    }

    /**
     * Called with the measured width of each rendered part. If the width plus a 114 dp margin
     * exceeds the screen width, the size drops by 12 and the question is rendered again. That
     * render calls back again, so shrinking repeats until the question fits. When a second part
     * is shown, only the ltv_current_after callback checks, adding the first part's width.
     */
    @Override
    public void onCallBack(int viewId, int measureW) {
        // A worked case: on a 1080 px wide screen at density 3, the margin is 342 px. A measured
        // width of 800 px gives 1142, which is larger, so the size drops by 12 and the question is
        // rendered again.
        if (viewId == R.id.ltv_current) {
            // 有第二段公式时由 ltv_current_after 的回调统一处理
            String[] parts = currentQues.splitContentsArray;
            if (parts != null && parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                return;
            }
            int realWidth = measureW;
            // 公式宽度加上预留宽度超出屏幕时缩小字号
            int allLengh = realWidth + AbcGuideUtils.dip2px(this, 114);
            if (allLengh > AbcGuideUtils.getScreenWidth(this)) {
                lastCurrentTextSize -= 12;
                showCurrentAndNextContents(currentQues);
            }
        } else if (viewId == R.id.ltv_current_after) {
            // 两段公式宽度加上预留宽度超出屏幕时缩小字号
            int allLengh = measureW + ltvCurrent.getMeasuredWidth() + AbcGuideUtils.dip2px(this, 114);
            if (allLengh > AbcGuideUtils.getScreenWidth(this)) {
                lastCurrentTextSize -= 12;
                showCurrentAndNextContents(currentQues);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (nextQuesHandler != null) {
            // Clearing the pending callbacks stops a delayed check or slide from touching views of
            // the destroyed screen.
            nextQuesHandler.removeCallbacksAndMessages(null);
        }

        if (operatorHandler != null) {
            operatorHandler.removeCallbacksAndMessages(null);
        }
    }

    public void showCurrentAndNextContents(MouthCalculateDetailEntity.QuestionsBean questionsBean) {
        // The second view is hidden first, so a question with one part does not keep showing the
        // previous question's second part.
        ltvCurrentAfter.setVisibility(View.GONE);

        if (questionsBean.splitContentsArray != null) {
            if (questionsBean.splitContentsArray.length > 0) {
                renderLatexPart(ltvCurrent, questionsBean.splitContentsArray[0], lastCurrentTextSize, R.id.ltv_current);
            }

            if (questionsBean.splitContentsArray.length > 1) {
                ltvCurrentAfter.setVisibility(View.VISIBLE);

                renderLatexPart(ltvCurrentAfter, questionsBean.splitContentsArray[1], lastCurrentTextSize, R.id.ltv_current_after);
            } else {
                // 没有第二段公式
                ltvCurrentAfter.setVisibility(View.GONE);
            }
        }

        // 分数题显示分子分母输入框
        if (questionsBean.params.x.contains("/")) {
            btKeyConfirm.setText(getString(R.string.math_practice_key_next));
            llCurrentAnswerFenshu.setVisibility(View.VISIBLE);
            tvCurrentAnswer.setVisibility(View.INVISIBLE);
            focusNumerator();
        } else {
            btKeyConfirm.setText(getString(R.string.math_practice_key_confirm));
            // Keys now append to the single answer view. For compare questions, the operator keys
            // overwrite it instead.
            tvCurrentFocus = tvCurrentAnswer;
            llCurrentAnswerFenshu.setVisibility(View.INVISIBLE);
            tvCurrentAnswer.setVisibility(View.VISIBLE);

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void checkAnswer() {
        playKeySound();

        if (currentQues.params.x.contains("/")) {
            // Reads the button label to decide the mode. With "next" showing, confirm only toggles
            // which box has focus, and grading waits until both boxes have text.
            boolean isFocus = btKeyConfirm.getText().toString().trim().equals(getString(R.string.math_practice_key_next));
            if (isFocus) {
                if (tvCurrentAnswerFenzi.isSelected()) {
                    focusDenominator();
                } else {
                    focusNumerator();
                }
                return;
            }
            String tempX = currentQues.params.x;
            // Splits the expected "a/b" at its first slash into numerator and denominator strings.
            String xFenzi = tempX.substring(0, tempX.indexOf("/"));
            String fenzi = tvCurrentAnswerFenzi.getText().toString().trim();
            String tempX2 = currentQues.params.x;
            String xFenmu = tempX2.substring(tempX2.indexOf("/") + 1, currentQues.params.x.length());
            String fenmu = tvCurrentAnswerFenmu.getText().toString().trim();
            // With one box empty, the wrong animation plays on that box (the numerator first) and
            // nothing is scored.
            if (TextUtils.isEmpty(fenzi) || TextUtils.isEmpty(fenmu)) {
                startWrongAnim(TextUtils.isEmpty(fenzi) ? tvCurrentAnswerFenzi : tvCurrentAnswerFenmu);
                return;
            }
            // Matching is by exact text, so 6/8 does not count for 3/4. A correct answer counts as
            // right only if the answer was not revealed for this question.
            if (xFenzi.equals(fenzi) && xFenmu.equals(fenmu)) {
                setQuestionsFinalResultAndSwitchToNext(!currentQuesIsSeeAnswer);
            } else {
                setQuestionsFinalResultAndSwitchToNext(false);
                oneQuesErrorCount++;
                playWrongSound();
                switchToNextQues();
            }
        } else {
            String tempAnswerStr = tvCurrentAnswer.getText().toString().trim();
            // An empty answer only triggers the wrong animation on the answer view; it is not
            // scored as wrong.
            if (TextUtils.isEmpty(tempAnswerStr)) {
                startWrongAnim(tvCurrentAnswer);
                return;
            }

            // Exact string comparison: "0.50" fails against "0.5". Compare questions match the
            // operator symbol against params.x the same way.
            if (tempAnswerStr.equals(currentQues.params.x)) {
                setQuestionsFinalResultAndSwitchToNext(!currentQuesIsSeeAnswer);
            } else {
                oneQuesErrorCount++;
                playWrongSound();
                setQuestionsFinalResultAndSwitchToNext(false);
                switchToNextQues();
            }
        }
    }

    private void appendInput(String key) {
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            return;
        }

        if (blinkAnimator != null && blinkAnimator.isRunning()) {
            return;
        }

        playKeySound();

        // Appends to whichever field has focus: the single answer view or the selected fraction
        // box.
        tvCurrentFocus.append(key);

        // The answer text auto-sizes between 4 and 31 sp in 2 sp steps as digits are added. Only
        // tvCurrentAnswer gets this, not the fraction boxes.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvCurrentAnswer, 4, 31, 2, TypedValue.COMPLEX_UNIT_SP);
    }

    @Override
    public void switchToNextQues() {
        // Waits 500 ms before starting the slide, which then clears the inputs and advances to the
        // next question.
        nextQuesHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSlideAnimation();
            }
        }, 500);
    }

    private void startSlideAnimation() {
        // Does nothing if init has not built the animation yet, so the question does not advance.
        if (slideAnimation != null) {
            llCurrentQuestion.startAnimation(slideAnimation);
        }
    }

    /**
     * Builds a new catalog item from the id and the flag, then launches the screen the same way as
     * the first start method.
     */
    public static void start(Context context, int catalog_id, boolean isCanGetPinecone) {
        MouthCalculateItemEntity.DetailsBean carryCatalogBean = new MouthCalculateItemEntity.DetailsBean();
        carryCatalogBean.catalog_id = catalog_id;
        carryCatalogBean.isCanGetPinecone = isCanGetPinecone;

        Intent localIntent = new Intent(context, MathPracticeMouthPKActivity.class);
        if (!(context instanceof BaseActivity)) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", carryCatalogBean);
        localIntent.putExtra("bundle", bundle);
        context.startActivity(localIntent);
    }

    /**
     * Variant for the rule-based entry: it always allows pinecones and also carries rule_type and
     * isMathSync in the catalog item.
     */
    public static void start(Context context, int catalog_id, int rule_type, boolean isMathSync) {
        MouthCalculateItemEntity.DetailsBean carryCatalogBean = new MouthCalculateItemEntity.DetailsBean();
        carryCatalogBean.catalog_id = catalog_id;
        carryCatalogBean.isCanGetPinecone = true;
        carryCatalogBean.rule_type = rule_type;
        carryCatalogBean.isMathSync = isMathSync;

        Intent localIntent = new Intent(context, MathPracticeMouthPKActivity.class);
        if (!(context instanceof BaseActivity)) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARRY_CATALOG_BEAN_KEY_MOUTH", carryCatalogBean);
        localIntent.putExtra("bundle", bundle);
        context.startActivity(localIntent);
    }

    @Override
    public int intLayoutId() {
        // Supplies the layout resource that all the bound views above are looked up in.
        return R.layout.activity_math_practice_mouth_pk_detail;
    }
}
