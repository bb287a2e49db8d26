/*
 * Shows the outcome of one AI recognition: the recognized content rendered as LaTeX, a right,
 * wrong or unsupported icon, and, for supported results, the standard answer formatted according
 * to its display_type. onCreate reads the answer entity and the AI parameters from the arguments.
 * onCreateView renders content before binding listeners, so the report button visibility chosen in
 * bindListeners wins. Tapping report opens a small popup whose two choices send request 465 with
 * the matching error type. On success the fragment posts an AnswerSubmitEvent carrying the entity.
 */
package com.pelbelor.xxxx.aphone.english.fragment.ai;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.widget.text.span.BetterImageSpan;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

import de.greenrobot.event.EventBus;

import events.AnswerSubmitEvent;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class AiAnswerFragmentNew extends BaseFragment implements RequestCallback {
    private static final String ARG_AI_PARA = "AI_PARA_KEY_ANSWER_FG";
    /**
     * These values are sent as the type argument of request 465, one for each of the two popup
     * entries.
     */
    private static final int ANSWER_WRONG_TYPE = 1; //答案有误
    private static final int MAKE_WRONG_TYPE = 2; //题目有误

    private AiAnswerEntity answerEntity;
    @ViewInject(R.id.ll_right_wrong)
    LinearLayout rightWrongLayout;
    @ViewInject(R.id.iv_right_wrong)
    ImageView rightWrongIcon;
    @ViewInject(R.id.tv_eng_ai_report_error)
    TextView reportErrorButton;
    @ViewInject(R.id.view_answer)
    LinearLayout answerLayout;
    @ViewInject(R.id.tv_eng_ai_answer)
    TextView answerText;
    @ViewInject(R.id.tv_eng_ai_result)
    TextView resultText;
    @ViewInject(R.id.ltv_ai_result)
    LaTexTextView latexResult;
    private PopupWindow reportPopup;
    private AiParaEntity paraEntity;

    /**
     * 构造标准答案
     */
    private SpannableStringBuilder buildStandardAnswerText() {
        // The result always starts with the gray hint, then adds the answer in the format that
        // display_type selects. Unknown types, and values other than "0" or "1" in types 1 to 3,
        // leave only the hint.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(buildHintSpan("标准答案为："));

        String value = answerEntity.ori_answer;
        // A malformed value, such as one without an underscore in types 4 or 5, throws inside the
        // switch. The catch prints the exception, and the builder is returned with what was
        // already appended, which is just the hint.
        try {
            switch (answerEntity.display_type) {
                case -100:
                    stringBuilder.append(buildAnswerSpan(value));
                    break;
                case 0:
                    stringBuilder.append(buildAnswerSpan(value));
                    break;
                case 1:
                    //正确错误是“0”、“1”
                    if ("0".equals(value)) {
                        stringBuilder.append(buildImageSpan(R.drawable.ai_answer_wrong));
                    } else if ("1".equals(value)) {
                        stringBuilder.append(buildImageSpan(R.drawable.ai_answer_right));
                    }
                    break;
                case 2:
                    if ("0".equals(value)) {
                        stringBuilder.append(buildImageSpan(R.drawable.ai_cry));
                    } else if ("1".equals(value)) {
                        stringBuilder.append(buildImageSpan(R.drawable.ai_smile));
                    }
                    break;
                case 3:
                    //选填题正确错误“0”、"1"；
                    if ("0".equals(value)) {
                        stringBuilder.append(buildAnswerSpan("不填"));
                    } else if ("1".equals(value)) {
                        stringBuilder.append(buildAnswerSpan("正确"));
                    }
                    break;
                // Shows the part after the first underscore as an ordinal, so "x_3" gives 第3个.
                case 4:
                    String numStr = "";
                    String[] array = value.split("_");
                    numStr = array[1];
                    stringBuilder.append(buildAnswerSpan("第" + numStr + "个"));
                    break;

                // Entries are group_item pairs separated by commas. Consecutive entries from the
                // same group are joined with 、, and each new group closes the previous one. For
                // "1_2,1_3,2_1" the loop builds 第1组第2、3个, 第2组第1个. Groups merge only when adjacent,
                // because firstNum holds just the previous entry's group.
                case 5:
                    String[] answerArry = value.split(",");
                    StringBuilder sb = new StringBuilder("第");
                    String firstNum = "";
                    for (String str : answerArry) {
                        String first = str.split("_")[0];
                        String last = str.split("_")[1];
                        if (first.equals(firstNum)) {
                            sb.append("、");
                            sb.append(last);

                        } else {
                            // firstNum is empty before the first entry, so no separator comes
                            // before the first group.
                            if (!"".equals(firstNum))
                                sb.append("个, 第");

                            sb.append(first);
                            sb.append("组");
                            sb.append("第");
                            sb.append(last);

                        }
                        firstNum = first;
                    }
                    sb.append("个");
                    stringBuilder.append(buildAnswerSpan(sb.toString()));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return stringBuilder;
    }

    /**
     * 构造标准答案Span
     */
    private SpannableString buildAnswerSpan(String answerInfo) {
        SpannableString spannableString = null;
        // The whole string gets one foreground color span. String.valueOf turns a null answer into
        // the text "null".
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(OauthApplicationLike.getInstance().getApplicationContext(), R.color.chinese_class_text_default));
        spannableString = new SpannableString(String.valueOf(answerInfo));
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 构造提示语Span
     */
    private SpannableString buildHintSpan(String answerInfo) {
        SpannableString spannableString = null;
        // Works the same as buildAnswerSpan but uses the gray hint color for the labels placed
        // before each answer.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(OauthApplicationLike.getInstance().getApplicationContext(), R.color.chinese_class_learn_gray_color));
        spannableString = new SpannableString(String.valueOf(answerInfo));
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 构造图片Span
     */
    private SpannableString buildImageSpan(int imageId) {
        SpannableString spannableString = null;
        // Bounds are set to the drawable's intrinsic size, since an image span draws the drawable
        // within its bounds.
        Drawable d = ContextCompat.getDrawable(OauthApplicationLike.getInstance(), imageId);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        BetterImageSpan imageSpan = new BetterImageSpan(d, 2);
        // A single space carries the image span, so the drawable appears inline in place of that
        // character.
        spannableString = new SpannableString(" ");
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 构造识别结果
     */
    private SpannableStringBuilder buildRecognitionText(String text) {

        // Gray hint label followed by the text in the answer color.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(buildHintSpan("智能识别结果："));
        stringBuilder.append(buildAnswerSpan(text));

        return stringBuilder;
    }


    public static AiAnswerFragmentNew newInstance(AiAnswerEntity entity, AiParaEntity para) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putSerializable(ARG_AI_PARA, para);

        AiAnswerFragmentNew fragment = new AiAnswerFragmentNew();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 提交数据到服务器
     *
     * @param type 答案有误、题目有误
     */
    private void submitAnswer(int type) {
        // Request id 465 is the same id that onSuccess checks; the call sends the entity's
        // option_id together with the chosen type.
        execute(RequestFactory.create(465, answerEntity.option_id, type), this);
    }

    /**
     * 显示举报错题弹出框
     */
    private void showReportPopup() {
        // Both popup entries use this fragment as their click listener, so their taps arrive in
        // onClick. measure(0, 0) passes unspecified specs, which gives the content's natural size;
        // that size is used only for placement.
        View view = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.ai_answer_report_error_popwindows, null);
        view.findViewById(R.id.tv_answer_wrong).setOnClickListener(this);
        view.findViewById(R.id.tv_make_wrong).setOnClickListener(this);
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] location = new int[2];
        reportErrorButton.getLocationOnScreen(location);

        reportPopup = new PopupWindow(view);
        reportPopup.setHeight(CommonUtil.dip2px(OauthApplicationLike.getInstance().getApplicationContext(), 40));
        reportPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with outside touch and focus, lets a tap elsewhere
        // close the popup.
        reportPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportPopup.setOutsideTouchable(true);
        reportPopup.setFocusable(true);

        // Places the popup above the button so that the button's center sits a quarter of the
        // popup width from the popup's right edge. With the button at x 600, 100 wide, and a popup
        // 200 wide, x is 600 + 50 - 150 = 500.
        int x = location[0] + reportErrorButton.getWidth() / 2 - width * 3 / 4;
        int y = location[1] - height;
        reportPopup.showAtLocation(reportErrorButton, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_eng_ai_report_error:
                showReportPopup();
                break;
            case R.id.tv_answer_wrong:
                submitAnswer(ANSWER_WRONG_TYPE);
                // Each entry dismisses the popup made by the latest showReportPopup; these ids
                // exist only inside that popup, so reportPopup is set by the time they are
                // clicked.
                reportPopup.dismiss();
                break;
            case R.id.tv_make_wrong:
                submitAnswer(MAKE_WRONG_TYPE);
                reportPopup.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LaTeX support is initialized before renderContent gives any view a formula.
        AjLatexMath.init(getContext());
        // newInstance stores both entries; they are read once here and used by every later render
        // and bind.
        answerEntity = (AiAnswerEntity) getArguments().getSerializable("entity");
        paraEntity = (AiParaEntity) getArguments().getSerializable(ARG_AI_PARA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ai_answer_layout_new, container, false);
        ViewUtils.inject(this, view);

        // renderContent runs first, so bindListeners can then override the report button's
        // visibility, and its record id check takes final effect.
        renderContent();
        bindListeners();

        return view;
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Clears the loading dialog and shows the error message as a toast.
        hideLoadingDialog();
        toast(errorMsg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // Only request 465 gets the toast, but the submit event is posted for every successful
        // request.
        if (request.getRequestId() == 465) {

            toast("提交数据成功");
        }
        //发送提交完成事件
        EventBus.getDefault().post(new AnswerSubmitEvent(answerEntity));
    }

    @Override
    public void bindListeners() {
        // The report button becomes visible and clickable for the English book function or for the
        // math subject. English handwriting hides it. In all other cases the button keeps its
        // layout visibility and gets no listener.
        if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
            reportErrorButton.setOnClickListener(this);
            reportErrorButton.setVisibility(View.VISIBLE);

        } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {//英语单词手写不显示报错按钮
            reportErrorButton.setVisibility(View.GONE);
        }
        //记录id与当前AI信息id相同时，隐藏报错按钮
        if (answerEntity.record_id == CommonUtil.getAiInfoId(paraEntity)) {
            // This check runs last, so it overrides both branches above; INVISIBLE keeps the
            // button's space in the layout.
            reportErrorButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void renderContent() {
        // Only supportType 1 shows the correctness icon and the standard answer. Any other value
        // hides the answer area and shows the unsupported icon.
        if (answerEntity.supportType == 1) {
            if (answerEntity.chaneg_correct == 1) {
                rightWrongIcon.setImageResource(R.drawable.ai_right_bottom);
            } else {
                rightWrongIcon.setImageResource(R.drawable.ai_wrong_bottom);
            }
            if (!TextUtils.isEmpty(answerEntity.content)) {
                String latexText = answerEntity.content;
                try {
                    // Removes spaces and keeps the text between the first "=" and the character
                    // before "conf", wrapped as inline LaTeX. For example, "content = x+1
                    // ,conf=0.9" gives "${x+1}$". Text without "content", "=" and "conf" is shown
                    // as is, and if the substring throws the catch shows the raw content.
                    if (latexText.contains("content") && latexText.contains("=") && answerEntity.content.contains("conf")) {
                        latexText = answerEntity.content.replaceAll(" ", "");
                        latexText = "${" + latexText.substring(latexText.indexOf("=") + 1, latexText.indexOf("conf") - 1) + "}$";
                    }
                    latexResult.setLinkeColor(Color.parseColor("#999999"));
                    // The size is passed in pixels, computed from 13 by CommonUtil.dip2sp.
                    latexResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2sp(getContext(), 13));
                    latexResult.setLinketext(latexText);
                } catch (Exception e) {
                    latexResult.setLinkeColor(Color.parseColor("#999999"));
                    latexResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2sp(getContext(), 13));
                    latexResult.setLinketext(answerEntity.content);
                }
            } else {
                latexResult.setLinkeColor(Color.parseColor("#999999"));
                latexResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2sp(getContext(), 13));
                latexResult.setLinketext("");
            }

            if (answerLayout.getVisibility() != View.VISIBLE) {
                answerLayout.setVisibility(View.VISIBLE);
            }
            // For math the answer text becomes invisible, but it is still filled below and keeps
            // its space.
            if (paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                answerText.setVisibility(View.INVISIBLE);
            }

            answerText.setText(buildStandardAnswerText());

            // An error_feedback of 8 switches the button to the 已报错 label and disables it; any
            // other value restores 报错 and re-enables it.
            if (answerEntity.error_feedback == 8) {
                reportErrorButton.setText("已报错");
                reportErrorButton.setEnabled(false);
            } else {
                reportErrorButton.setText("报错");
                reportErrorButton.setEnabled(true);
            }

        } else {
            if (answerLayout.getVisibility() != View.GONE) {
                answerLayout.setVisibility(View.GONE);
            }

            // Unsupported results show ori_answer in the LaTeX view exactly as given, without the
            // substring extraction used in the branch above.
            String latexText = answerEntity.ori_answer;
            latexResult.setLinkeColor(Color.parseColor("#999999"));
            latexResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2sp(getContext(), 13));
            latexResult.setLinketext(latexText);
            rightWrongIcon.setImageResource(R.drawable.ai_not_support_bottom);
        }
    }
}
