/*
 * Lets the user choose to recite or read aloud either a whole article or a chosen set of its
 * paragraphs, then opens the next screen with that content. The article and the mode arrive in the
 * intent built by start; initView reads them and finishes early when there are no paragraphs.
 * Otherwise initData fills the labels, attaches the paragraph list and clicks the whole-article
 * row so that mode starts selected. Clicks arrive in onViewClicked. selectType records the current
 * mode, and each ParagraphEntity's isSelect flag records which paragraphs are picked and whether
 * the go button is enabled.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ReciteArticleAdapter;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;

import java.util.ArrayList;

import zhl.common.base.BaseActivity;

/**
 * 背诵文章
 */
public class ReciteArticleHomeActivity extends BaseStatisticsActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_all_check)
    TextView tvAllCheck;
    @BindView(R.id.tv_para_title)
    TextView tvParaTitle;
    @BindView(R.id.tv_para_check)
    TextView tvParaCheck;
    @BindView(R.id.paragraph_recyclerView)
    RecyclerView paragraphRecyclerView;
    @BindView(R.id.ll_paragraph)
    LinearLayout llParagraph;
    @BindView(R.id.recite_go)
    TextView reciteGo;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Article passed in the intent; its paragraph_list feeds the adapter, and the isSelect flags
     * on its entries hold the paragraph choice.
     */
    private CnContentResourceBean articleBean;
    /**
     * Whole article is the starting mode; initData also clicks the whole-article row so the views
     * match it.
     */
    private SelectType selectType = SelectType.ALL_ARTICLE;
    // 2 为背诵，其他为朗读
    private int recitationType = 3;
    private ReciteArticleAdapter paragraphAdapter;

    enum SelectType {ALL_ARTICLE, PARAGRAPH_ARTICLE}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_article_layout);
        ButterKnife.bind(this);
        initView();
        // initView calls finish() when the bean or its paragraph list is missing or empty;
        // returning here keeps initData from reading articleBean.paragraph_list, which would throw
        // on a null bean.
        if (isFinishing()) {
            return;
        }
        initData();
    }

    private void initData() {
        // Picks the recite or read-aloud label set; a non-empty article title then replaces the
        // screen title set here.
        if(recitationType == 2){
            tvTitle.setText(getResources().getString(R.string.recite_title));
            tvAllTitle.setText(getResources().getString(R.string.recite_all));
            tvParaTitle.setText(getResources().getString(R.string.recite_paragraph));
            reciteGo.setText(getResources().getString(R.string.recite_go));
        }else{
            tvTitle.setText(getResources().getString(R.string.recitation_title));
            tvAllTitle.setText(getResources().getString(R.string.recitation_all));
            tvParaTitle.setText(getResources().getString(R.string.recitation_paragraph));
            reciteGo.setText(getResources().getString(R.string.recitation_go));
        }
        if(!TextUtils.isEmpty(articleBean.title)){
            tvTitle.setText(articleBean.title);
        }
        paragraphAdapter = new ReciteArticleAdapter(R.layout.article_paragraph_item, articleBean.paragraph_list);
        paragraphRecyclerView.setAdapter(paragraphAdapter);
        paragraphAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one paragraph, then recomputes from all flags whether any is selected.
                // For example, deselecting the only chosen paragraph sets the label back to 选择 and
                // disables go. Only the clicked row is redrawn.
                if (articleBean.paragraph_list.size() > position) {
                    ParagraphEntity data = articleBean.paragraph_list.get(position);
                    if (data.isSelect) {
                        data.isSelect = false;
                    } else {
                        data.isSelect = true;
                    }
                    if(hasSelectedParagraph()){
                        tvParaCheck.setText("已选");
                        setReciteGoEnabled(true);
                    }else{
                        tvParaCheck.setText("选择");
                        setReciteGoEnabled(false);
                    }
                    paragraphAdapter.notifyItemChanged(position);
                }
            }
        });
        // Goes through the row's click listener into onViewClicked, which selects whole-article
        // mode. It must come after the adapter is created because deselecting paragraphs calls
        // paragraphAdapter.notifyDataSetChanged.
        rlAll.performClick();
    }

    private void initView() {
        if(getIntent() != null){
            // The bean extra must be a CnContentResourceBean, or the cast throws.
            recitationType = getIntent().getIntExtra("type", 3);
            articleBean = (CnContentResourceBean) getIntent().getSerializableExtra("bean");
        }else{
            toast("资源正在准备中");
            finish();
        }
        // finish() does not stop this method; the remaining list setup still runs, and onCreate
        // checks isFinishing afterwards.
        if(articleBean == null || articleBean.paragraph_list == null || articleBean.paragraph_list.size() == 0){
            toast("资源正在准备中");
            finish();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        paragraphRecyclerView.setLayoutManager(linearLayoutManager);
        paragraphRecyclerView.setFocusableInTouchMode(false);
        paragraphRecyclerView.setNestedScrollingEnabled(false);
        rlAll.requestFocus();
    }

    @OnClick({R.id.tv_back, R.id.rl_all, R.id.ll_paragraph, R.id.recite_go})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_all:
                selectAllArticle();
                break;
            case R.id.ll_paragraph:
                selectParagraphArticle();
                break;
            // Starts whichever mode selectType records; in paragraph mode the button stays
            // disabled until a paragraph is picked.
            case R.id.recite_go:
                switch (selectType) {
                    case ALL_ARTICLE:
                        startReciteAll();
                        break;
                    case PARAGRAPH_ARTICLE:
                        startReciteSelected();
                        break;
                    default:
                        toast("请先选择"+getModeName()+"内容");
                        break;
                }
                break;
        }
    }

    //全选
    private void selectAllArticle() {
        // Switching to the whole article clears every paragraph flag and hides the list through
        // deselectParagraphArticle, so earlier paragraph picks are lost.
        tvAllCheck.setText("已选");
        tvParaCheck.setText("选择");
        setReciteGoEnabled(true);
        selectType = SelectType.ALL_ARTICLE;
        tvAllCheck.setSelected(true);
        rlAll.setBackground(getResources().getDrawable(R.drawable.recite_type_select));
        deselectParagraphArticle();
    }

    //段落
    private void selectParagraphArticle() {
        // In paragraph mode go stays disabled until at least one paragraph is selected.
        tvParaCheck.setText(hasSelectedParagraph() ? "已选" : "选择");
        tvAllCheck.setText("选择");
        setReciteGoEnabled(hasSelectedParagraph());
        selectType = SelectType.PARAGRAPH_ARTICLE;
        tvParaCheck.setSelected(true);
        llParagraph.setBackground(getResources().getDrawable(R.drawable.recite_type_select));
        // The paragraph list is visible only in paragraph mode.
        paragraphRecyclerView.setVisibility(View.VISIBLE);
        deselectAllArticle();
    }

    //取消全选
    private void deselectAllArticle() {
        tvAllCheck.setSelected(false);
        rlAll.setBackground(getResources().getDrawable(R.drawable.recite_type_normal));
    }

    //取消背诵段落
    private void deselectParagraphArticle() {
        tvParaCheck.setSelected(false);
        llParagraph.setBackground(getResources().getDrawable(R.drawable.recite_type_normal));
        clearParagraphSelection();
        paragraphRecyclerView.setVisibility(View.GONE);
    }

    //清除选项
    private void clearParagraphSelection() {
        // Resets every paragraph and then redraws the whole list, because any row may have
        // changed.
        for (int i = 0; i < articleBean.paragraph_list.size(); i++) {
            articleBean.paragraph_list.get(i).isSelect = false;
        }
        paragraphAdapter.notifyDataSetChanged();
    }

    private void startReciteAll() {
        // Only mode 2 opens the detail screen and passes the type; every other value goes to
        // ListenToClassActivity with the bean alone.
        if(recitationType == 2){
            ReciteArticleDetailActivity.start(this, articleBean, recitationType);
        }else{
            ListenToClassActivity.start(this, articleBean);
        }
    }

    private void startReciteSelected() {
        // Builds a new bean holding the article's metadata and only the selected paragraphs, in
        // their original order. For example, with paragraphs 0–3 and paragraphs 1 and 3 selected,
        // the new list holds those two entities. These are the same objects, so their isSelect
        // stays true, and articleBean itself is left unchanged.
        CnContentResourceBean contentCopyData = new CnContentResourceBean();
        contentCopyData.title = articleBean.title;
        contentCopyData.author = articleBean.author;
        contentCopyData.module_id = articleBean.module_id;
        contentCopyData.oral_coefficient = articleBean.oral_coefficient;
        contentCopyData.cnCourseId = articleBean.cnCourseId;
        contentCopyData.bookId = articleBean.bookId;
        contentCopyData.paragraph_list = new ArrayList<>();
        for (int i = 0; i < articleBean.paragraph_list.size(); i++) {
            if (articleBean.paragraph_list.get(i).isSelect) {
                contentCopyData.paragraph_list.add(articleBean.paragraph_list.get(i));
            }
        }
        if(recitationType == 2){
            ReciteArticleDetailActivity.start(this, contentCopyData, recitationType);
        }else{
            ListenToClassActivity.start(this, contentCopyData);
        }

    }

    //设置背诵按钮是否可用
    private void setReciteGoEnabled(boolean isEnable) {
        // Returns quietly when the field is null, which it is after the view binding's unbind
        // clears it.
        if(reciteGo == null){
            return;
        }
        if(isEnable){
            reciteGo.setAlpha(1);
            reciteGo.setEnabled(true);
        }else{
            reciteGo.setAlpha(0.5f);
            reciteGo.setEnabled(false);
        }
    }

    /**
     * Scans the whole list and returns true if any paragraph is flagged; an empty list gives
     * false.
     */
    private boolean hasSelectedParagraph(){
        boolean hasSelected = false;
        //判断段落按钮状态
        for (int i = 0; i < articleBean.paragraph_list.size(); i++) {
            if(articleBean.paragraph_list.get(i).isSelect){
                hasSelected = true;
            }
        }
        return hasSelected;
    }

    private String getModeName(){
        return recitationType == 2 ? "背诵":"朗读";
    }

    public static void start(Context context,int type, CnContentResourceBean bean){
        Intent intent = new Intent(context, ReciteArticleHomeActivity.class);
        // Adds FLAG_ACTIVITY_NEW_TASK when the caller is not a BaseActivity, since Android needs a
        // new task to start an activity from a context outside an activity. The bean travels as a
        // Serializable extra and is read back in initView.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type",type);
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }
}
