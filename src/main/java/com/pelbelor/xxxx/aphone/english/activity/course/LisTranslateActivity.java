/*
 * Shows one listen-and-translate question passed in as a QInfoEntity: the English passage is
 * rendered from HTML, then rewritten so that spans marked with double braces are underlined, and
 * the Chinese remark can be toggled into view. onCreate sets the layout, injects the annotated
 * views and wires the click listeners. It then runs getIntentData, initTextView, initTextSelector
 * and showRemark in that order, since initTextView and showRemark read fields set by
 * getIntentData. The underline pass runs on a Handler 2000 ms after rendering starts, and
 * onDestroy cancels it if it is still pending. Both the on-screen back view and the hardware back
 * key leave through exitPage.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.question.QArrowEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QDetailEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PointEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.sectorbutton.WordSelectionHelper;
import com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineOptions;
import com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineTextView;
import com.pelbelor.xxxx.aphone.util.TextUtil;
import com.zzhoujay.richtext.RichText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import events.ExitEvent;

import zhl.common.base.BaseActivity;

/**
 * 所有听译涉及到的activity
 */
public class LisTranslateActivity extends BaseActivity {
    /**
     * Extra key written by start() and read by getIntentData(); both must use this constant for
     * the question to arrive.
     */
    private static final String QUESTION_KEY = "QUESTION";

    @ViewInject(R.id.tv_show_translate)
    private TextView showTranslateView;                 // 显示翻译
    @ViewInject(R.id.rl_listen_translate)
    private RelativeLayout
            listenTranslateLayout;                      // 听译内容布局
    @ViewInject(R.id.tv_chinese_txt)
    private TextView chineseTxt;                        // 听译中文内容
    @ViewInject(R.id.tv_english_txt)
    private UnderLineTextView
            englishTxt;                                 // 英文原文
    @ViewInject(R.id.tv_back)
    private TextView backView;     // 返回

    private WordSelectionHelper selector;                   // 字符选择器
    private QInfoEntity questionInfo;                       // 题目实体
    private QDetailEntity questionDetail;
    private String plainText;                                // 剔除标签之后的纯文本
    /**
     * Tracks whether the remark layout is currently shown; onClick flips it together with the
     * layout's visibility.
     */
    private boolean translateShown = false;
    /**
     * Created in loadRichText and held so onDestroy can drop the pending underline pass.
     */
    private Handler handler;

    private void getIntentData() {

        Intent intent = getIntent();
        questionInfo = (QInfoEntity) intent.getSerializableExtra(QUESTION_KEY);
        if (questionInfo == null) {
            this.finish();
        }
        questionDetail = questionInfo.getQuestionDetail();
        // TextUtils.isEmpty treats both null and "" as empty, so the show-translate view appears
        // only when there is a remark to show.
        if (!TextUtils.isEmpty(questionInfo.remark)) {
            showTranslateView.setVisibility(View.VISIBLE);
        } else {
            showTranslateView.setVisibility(View.GONE);
        }
    }

    /**
     * 对控件添加下划线。
     * 1. 将形如“{{a(n)}}”的取出来，位置存到 list中
     * 2. 将“{{”和“}}”替换为空串
     * 3. 将下划线位置设置到英文控件
     *
     * @param oriString 原始文本，带有 {{}} 的结构是要加下划线的地方
     * @return 转换后的文本
     */
    private SpannableString buildUnderlineText(String oriString) {
        ArrayList<PointEntity> pointList = new ArrayList<PointEntity>();
        // The first '{' raises countStart to 2, and each '{' after that sets startPos to the index
        // following it. The first '}' raises countEnd, and the next one emits a range and resets
        // both counters.
        int countStart = 1;
        int countEnd = 1;
        int startPos = -1;
        int offset = 1;
        for (int i = 0; i < oriString.length(); i++) {
            String temp = String.valueOf(oriString.charAt(i));
            if (temp.equals("{")) {
                if (countStart == 2) {
                    startPos = i + 1;
                } else {
                    countStart++;
                }
            } else if (temp.equals("}")) {
                if (countEnd == 2) {
                    // offset maps positions into the brace-free string: before the k-th range
                    // (counting from 1), 4k-2 marker characters are dropped. Example "a {{bc}} d":
                    // startPos is 4 and the closing '}' at index 7 gives the range 2..4, which
                    // covers "bc" in "a bc d" with an exclusive end.
                    PointEntity point = new PointEntity(startPos - 2 * offset, i - 1 - 2 * offset);
                    offset += 2;
                    pointList.add(point);
                    countStart = 1;
                    countEnd = 1;
                    startPos = -1;
                } else {
                    countEnd++;
                }
            }
        }
        // 替换掉 {{ 与 }}
        String newString = oriString;
        // replaceAll treats its argument as a regex, so the braces are escaped.
        newString = newString.replaceAll("\\{\\{", "");
        newString = newString.replaceAll("\\}\\}", "");
        SpannableString spannable = new SpannableString(newString);
        List<UnderLineOptions> operList = new ArrayList<>();
        for (PointEntity pi : pointList) {
            UnderLineOptions option = new UnderLineOptions(pi.getStartPos(), pi.getEndPos(), null);
            operList.add(option);
        }
        // The ranges reach the view through setLines; the returned SpannableString itself carries
        // no spans.
        englishTxt.setLines(operList);
        return spannable;
    }

    // 剔除题干中的 <tag id="..."> 和 </tag>
    private void stripTags() {
        String text = questionDetail.trunk.content;

        // 剥去标签
        String pattern = "<tag\\sid=\"(\\d*?)\">|</tag>";
        Pattern pt = Pattern.compile(pattern);
        Matcher lm = pt.matcher(text);
        plainText = lm.replaceAll("");
    }

    // 退出界面
    private void exitPage() {
        // Posts ExitEvent to the default EventBus and releases the selector before finishing. The
        // selector is set in initTextSelector, so this expects initComponentValue to have
        // completed.
        EventBus.getDefault().post(new ExitEvent());
        selector.release();
        LisTranslateActivity.this.finish();
    }

    public static void start(Context ctx, QInfoEntity qInfo) {
        Intent intent = new Intent(ctx, LisTranslateActivity.class);
        intent.putExtra(QUESTION_KEY, qInfo);
        ctx.startActivity(intent);
    }

    // 根据箭头序号获取对应的箭头文本
    private String getArrowText(int id) {
        List<QArrowEntity> arrows = questionDetail.arrows;
        if (arrows != null && arrows.size() > 0) {
            for (int i = 0; i < questionDetail.arrows.size(); i++) {
                if (questionDetail.arrows.get(i).id ==  id) {
                    return questionDetail.arrows.get(i).text;
                }
            }
        }
        return "";
    }

    /**
     * 加载富文本
     */
    private void loadRichText() {
        showLoadingDialog();
        // The view stays invisible until the delayed runnable below has rewritten its text, so the
        // raw braces are not shown.
        englishTxt.setVisibility(View.INVISIBLE);
        RichText.fromHtml(questionDetail.trunk.content).into(englishTxt);
        handler = new Handler();
        // Runs once on the thread that created the Handler, after a fixed 2000 ms, and processes
        // whatever text the view holds at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                englishTxt.setVisibility(View.VISIBLE);
                // toString drops any spans RichText applied. Blank lines are collapsed before the
                // underline positions are computed, so those positions refer to the collapsed
                // text.
                String text = englishTxt.getText().toString();
                text = TextUtil.collapseBlankLines(text);
                SpannableString theText = buildUnderlineText(text);

                englishTxt.setText(theText);
            }
        }, 2000);
    }

    /**
     * 初始化文本
     */
    private void initTextView() {
        stripTags();
        // 加载内容
        loadRichText();
        // 设置 textView 属性
        englishTxt.setHighlightColor(getResources().getColor(android.R.color.transparent));
        englishTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 构造textSelector
     */
    private void initTextSelector() {
        // 添加内容选择器
        WordSelectionHelper.WordSelectionBuilder builder = new WordSelectionHelper.WordSelectionBuilder(englishTxt);
        // Orange handles, a semi-transparent orange highlight and text size 20 for the selection
        // helper; it is built on englishTxt, so the views must already be injected.
        builder.setHandleColor(getResources().getColor(R.color.orange));
        builder.setTextSize(20);
        builder.setHighlightColor(getResources().getColor(R.color.orange_transparent));
        selector = builder.build();
    }

    /**
     * 显示听译内容
     */
    private void showRemark() {
        chineseTxt.setText(questionInfo.remark);
    }

    @Override
    public void initComponentEvent() {
        showTranslateView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // 获取传入参数
        getIntentData();
        // 初始化文字
        initTextView();
        // 初始化选择器
        initTextSelector();
        // 显示听译内容
        showRemark();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_translate:
                // Each tap flips the remark layout between VISIBLE and GONE; the first tap shows
                // it because translateShown starts false.
                if (!translateShown) {
                    listenTranslateLayout.setVisibility(View.VISIBLE);
                    translateShown = true;
                } else {
                    listenTranslateLayout.setVisibility(View.GONE);
                    translateShown = false;
                }
                break;
            case R.id.tv_back:
                exitPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen_translate_activity);
        // Fills the @ViewInject fields; every view access in the init calls below relies on this
        // running after setContentView.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing all callbacks with a null token cancels the pending underline runnable,
            // which would otherwise touch englishTxt after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here; returning true stops the default
        // back handling and leaves exitPage to finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitPage();
            return true; // true代表是自己消耗这个事件，而系统就不会接收到后退键事件了。
        }
        return super.onKeyDown(keyCode, event);
    }
}
