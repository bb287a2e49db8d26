/*
 * Shows a screen of favourite counts grouped by subject, and opens the matching list when a row is
 * tapped. onCreate inflates the layout and binds views through MyCollectActivity_ViewBinding. It
 * then fires one request, and the success callback walks the per-subject entries and rewrites row
 * labels with counts. onViewClicked is reached through the listeners the binding installs. It
 * sends each row to CollectNewActivity (new-word, dictionary, article and solve-que rows),
 * CommonWebViewActivity (poems and chemical rows) or DigitalTeachingActivity (theorem rows). Views
 * must be bound before the request callback touches the labels.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.ViewUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.teach.DigitalTeachingActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.activity.CollectNewActivity;
import com.pelbelor.xxxx.aphone.summer.entity.CollectNumEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class MyCollectActivity extends BaseActivity {
    /**
     * ButterKnife.bind assigns these fields through the binding class, and its unbind sets them
     * back to null. The tv_ labels receive counts. The fl_ frames and tv_back are the views whose
     * taps reach onViewClicked.
     */
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.tv_english_new_word) TextView tvEnglishNewWord;
    @BindView(R.id.fl_english_new_word) FrameLayout flEnglishNewWord;
    @BindView(R.id.tv_english_dictionarie) TextView tvEnglishDictionarie;
    @BindView(R.id.fl_english_dictionarie) FrameLayout flEnglishDictionarie;
    @BindView(R.id.tv_english_solve_que) TextView tvEnglishSolveQue;
    @BindView(R.id.fl_english_solve_que) FrameLayout flEnglishSolveQue;
    @BindView(R.id.tv_chinese_new_word) TextView tvChineseNewWord;
    @BindView(R.id.fl_chinese_new_word) FrameLayout flChineseNewWord;
    @BindView(R.id.tv_chinese_article) TextView tvChineseArticle;
    @BindView(R.id.fl_chinese_article) FrameLayout flChineseArticle;
    @BindView(R.id.tv_chinese_dictionarie) TextView tvChineseDictionarie;
    @BindView(R.id.fl_chinese_dictionarie) FrameLayout flChineseDictionarie;
    @BindView(R.id.tv_chinese_solve_que) TextView tvChineseSolveQue;
    @BindView(R.id.fl_chinese_solve_que) FrameLayout flChineseSolveQue;
    @BindView(R.id.tv_math_solve_que) TextView tvMathSolveQue;
    @BindView(R.id.fl_math_solve_que) FrameLayout flMathSolveQue;
    @BindView(R.id.tv_chinese_poems) TextView tvChinesePoems;
    @BindView(R.id.fl_chinese_poems) FrameLayout flChinesePoems;
    @BindView(R.id.tv_math_theorem) TextView tvMathTheorem;
    @BindView(R.id.fl_math_theorem) FrameLayout flMathTheorem;
    @BindView(R.id.tv_physics_theorem) TextView tvPhysicsTheorem;
    @BindView(R.id.fl_physics_theorem) FrameLayout flPhysicsTheorem;
    @BindView(R.id.tv_chemistry_theorem) TextView tvChemistryTheorem;
    @BindView(R.id.fl_chemistry_theorem) FrameLayout flChemistryTheorem;
    @BindView(R.id.tv_chemistry_chemical) TextView tvChemistryChemical;
    @BindView(R.id.fl_chemistry_chemical) FrameLayout flChemistryChemical;

    /**
     * Builds an Intent with no extras. Nothing in onCreate reads the intent, so callers pass only
     * a context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for every id and throws if a required one is missing.
        setContentView(R.layout.activity_my_collect);
        // Runs on every onCreate, so a recreated activity, for example after a configuration
        // change, logs the visit again.
        AnalyticsEvents.logHomePageFavoritesPage();
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        // Called after binding so the success callback finds every count label already assigned
        // instead of null.
        initData();
    }

    /**
     * Fetches the favourite counts once per creation. The result payload is cast to a list of
     * CollectNumEntity, one entry per subject, each holding a collect_num list of beans that pair
     * a collect_type code with a count.
     */
    private void initData() {
        execute(RequestFactory.getRequest(734), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult result) {
                // If getR() is false, or the list is null or empty, every label keeps the text
                // from the layout.
                if (result.getR()) {
                    List<CollectNumEntity> collectNumEntityList = (List<CollectNumEntity>) result.getT();
                    if (collectNumEntityList != null && collectNumEntityList.size() > 0) {
                        for (CollectNumEntity collectNumEntity : collectNumEntityList) {
                            // Each entry is routed by subject_id through the else-if chain below.
                            // An id matching none of the five subjects is skipped without error.
                            List<CollectNumEntity.CollectNumBean> collect_num = collectNumEntity.collect_num;
                            // 英语
                            if (collectNumEntity.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                                for (CollectNumEntity.CollectNumBean collectNumBean : collect_num) {
                                    // Only the listed collect_type codes update a label; any other
                                    // code falls through the switch and is ignored. Example: an
                                    // English entry holding collect_type 3 with collect_num 12
                                    // sets tvEnglishDictionarie to 英语词典（12).
                                    switch (collectNumBean.collect_type) {
                                        case 2:
                                            tvEnglishNewWord.setText("生词库（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 3:
                                            tvEnglishDictionarie.setText("英语词典（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 4:
                                            tvEnglishSolveQue.setText("题目讲评（" + collectNumBean.collect_num + ")");
                                            break;
                                    }

                                }
                            }
                            // 语文
                            else if (collectNumEntity.subject_id == SubjectEnum.CHINESE.getSubjectId()) {
                                for (CollectNumEntity.CollectNumBean collectNumBean : collect_num) {
                                    // Chinese reacts to codes 2, 4, 5, 6 and 7. Codes 2 and 4
                                    // produce the same 生词库 and 题目讲评 texts as in the English
                                    // branch, but on the Chinese labels.
                                    switch (collectNumBean.collect_type) {
                                        case 2:
                                            tvChineseNewWord.setText("生词库（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 4:
                                            tvChineseSolveQue.setText("题目讲评（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 5:
                                            tvChineseArticle.setText("作文（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 6:
                                            tvChineseDictionarie.setText("汉语词典（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 7:
                                            tvChinesePoems.setText("古诗文（" + collectNumBean.collect_num + ")");
                                            break;
                                    }

                                }
                            }
                            // 数学
                            else if (collectNumEntity.subject_id == SubjectEnum.MATH.getSubjectId()) {
                                for (CollectNumEntity.CollectNumBean collectNumBean : collect_num) {
                                    // Code 8 yields a 公式定理 label here and in the physics and
                                    // chemistry branches. Each subject writes its own TextView, so
                                    // the counts never overwrite one another.
                                    switch (collectNumBean.collect_type) {
                                        case 4:
                                            tvMathSolveQue.setText("题目讲评（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 8:
                                            tvMathTheorem.setText("公式定理（" + collectNumBean.collect_num + ")");
                                            break;

                                    }

                                }
                            }
                            // 物理
                            else if (collectNumEntity.subject_id == SubjectEnum.PHYSICS.getSubjectId()) {
                                for (CollectNumEntity.CollectNumBean collectNumBean : collect_num) {
                                    switch (collectNumBean.collect_type) {
                                        case 8:
                                            tvPhysicsTheorem.setText("公式定理（" + collectNumBean.collect_num + ")");
                                            break;
                                    }

                                }
                            }
                            // 化学
                            else if (collectNumEntity.subject_id == SubjectEnum.CHEMISTRY.getSubjectId()) {
                                // If two entries share a subject_id, the later one overwrites any
                                // label the earlier one set, since each case simply calls setText.
                                for (CollectNumEntity.CollectNumBean collectNumBean : collect_num) {
                                    switch (collectNumBean.collect_type) {
                                        case 8:
                                            tvChemistryTheorem.setText("公式定理（" + collectNumBean.collect_num + ")");
                                            break;
                                        case 9:
                                            tvChemistryChemical.setText("化学方程式（" + collectNumBean.collect_num + ")");
                                            break;
                                    }

                                }
                            }
                        }
                    }
                }
            }

            // Failure is ignored: no message is shown and the labels keep their layout text.
            @Override
            public void onFailure(Request2 request2, String msg) {

            }
        });
    }

    @OnClick({R.id.tv_back, R.id.fl_english_new_word, R.id.fl_english_dictionarie, R.id.fl_english_solve_que
            , R.id.fl_chinese_new_word, R.id.fl_chinese_article, R.id.fl_chinese_dictionarie
            , R.id.fl_chinese_solve_que, R.id.fl_math_solve_que, R.id.fl_chinese_poems
            , R.id.fl_math_theorem, R.id.fl_physics_theorem, R.id.fl_chemistry_theorem, R.id.fl_chemistry_chemical})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view. Each case covers exactly one of the ids listed
        // in the annotation above.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.fl_english_new_word:
                // Word, dictionary, article and solve-que rows pass a subject id plus one of
                // CollectNewActivity's own type constants. These constants are separate from the
                // numeric collect_type codes read in initData.
                CollectNewActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId(), CollectNewActivity.COLLECT_TYPE_NEWWORD_1);
                break;
            case R.id.fl_english_dictionarie:
                CollectNewActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId(), CollectNewActivity.COLLECT_TYPE_DICTIONARY_3);
                break;
            case R.id.fl_english_solve_que:
                CollectNewActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId(), CollectNewActivity.COLLECT_TYPE_SOLVEQUE_4);
                break;
            case R.id.fl_chinese_new_word:
                CollectNewActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), CollectNewActivity.COLLECT_TYPE_NEWWORD_1);
                break;
            case R.id.fl_chinese_article:
                CollectNewActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), CollectNewActivity.COLLECT_TYPE_ARTICLE_2);
                break;
            case R.id.fl_chinese_dictionarie:
                CollectNewActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), CollectNewActivity.COLLECT_TYPE_DICTIONARY_3);
                break;
            case R.id.fl_math_solve_que:
                CollectNewActivity.start(mContext, SubjectEnum.MATH.getSubjectId(), CollectNewActivity.COLLECT_TYPE_SOLVEQUE_4);
                break;
            case R.id.fl_chinese_solve_que:
                CollectNewActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), CollectNewActivity.COLLECT_TYPE_SOLVEQUE_4);
                break;
            case R.id.fl_chinese_poems:
                // The poem and chemical-equation rows open a web page instead of a native list.
                // The poem URL carries a fixed type=2 query, and the chemical URL carries the
                // chemistry subject id.
                CommonWebViewActivity.start(this, UrlConstants.COLLECT_POEMS_URL + "?type=2", true);
                break;
            case R.id.fl_math_theorem:
                // The math, physics and chemistry theorem rows share openTheorem and differ only
                // in the subject id they pass.
                openTheorem(SubjectEnum.MATH.getSubjectId());
                break;
            case R.id.fl_physics_theorem:
                openTheorem(SubjectEnum.PHYSICS.getSubjectId());
                break;
            case R.id.fl_chemistry_theorem:
                openTheorem(SubjectEnum.CHEMISTRY.getSubjectId());
                break;
            case R.id.fl_chemistry_chemical:
                CommonWebViewActivity.start(this, UrlConstants.COLLECT_CHEMICAL_URL+"?subject_id="+SubjectEnum.CHEMISTRY.getSubjectId(), true);
                break;
        }
    }

    /**
     * 定理定律
     */
    private void openTheorem(int subjectId) {
        // Opens the theorem screen with this activity as the context. The subject id comes
        // straight from the tapped row, and the true flag is passed through unchanged.
        DigitalTeachingActivity.startTheorem(this, subjectId, true);
    }
}
