/*
 * Activity that shows a lesson's sentences as a numbered list before reciting starts. It is opened
 * through one of two start overloads, which put a ReadTextEntity and sometimes a
 * CourseResourceEntity into the intent. onCreate inflates the layout, registers on EventBus and
 * reads the extras, then requests the sentences as request type 788, keyed by the lesson id.
 * onSuccess passes a non-empty list to showSentences, which numbers each sentence and builds the
 * adapter with a header row. The loading view shows any error, and its retry sends the same
 * request again. The go button opens ReciteArticleDetailEN, and a posted FinishActivityEvent
 * closes the screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.databinding.ActivityRecitePreviewEnBinding;
import com.pelbelor.xxxx.aphone.english.adapter.recite.PreviewListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.FinishActivityEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class ReciteArticlePreviewEN extends BaseStatisticsActivity implements
        RequestCallback {
    /**
     * Backing list that the adapter is built on; showSentences clears and refills this same
     * instance, so the adapter and this field share one list.
     */
    private List<ArticleSentenceEntity> sentences = new ArrayList<>();
    //控件布局
    private ActivityRecitePreviewEnBinding binding;
    //文章信息
    public ReadTextEntity mReadTextEntity;
    //输入类型
    private static final String EXTRA_READ_TEXT = "INPUT_TYPE";

    private PreviewListAdapter adapter;
    private CourseResourceEntity courseResource = null;
    private static final String EXTRA_COURSE_RESOURCE = "INPUT_TYPE2";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(this.getLayoutInflater(),
                R.layout.activity_recite_preview_en, null, false);
        setContentView(binding.getRoot());

        // Registration happens before the early return below, so onDestroy's unregister stays
        // paired with it even when the screen closes for missing data. Without it,
        // onEventMainThread would never receive FinishActivityEvent.
        EventBus.getDefault().register(this); //注册事件通知
        readIntentExtras(); // 读取传入信息
        // readIntentExtras has already called finish in this case. Returning skips loadData and
        // initListener, which read mReadTextEntity (lesson_id, isProcessHomeWork) and would throw
        // on null.
        if (mReadTextEntity == null) {
            return;
        }
        loadData(); //加载数据
        initListener(); //监听

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//反注册事件通知
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted FinishActivityEvent, so another
     * screen can close this preview.
     */
    public void onEventMainThread(FinishActivityEvent event) {
        if (event != null) {
            finish();
        }
    }


    private void initListener() {
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.previewGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course resource goes to the three-argument start only when the entity is
                // flagged isProcessHomeWork and one arrived in the intent. In every other case the
                // two-argument start is used, even if a course resource exists.
                if (mReadTextEntity.isProcessHomeWork && courseResource != null) {
                    ReciteArticleDetailEN.start(ReciteArticlePreviewEN.this, mReadTextEntity, courseResource);
                } else {
                    ReciteArticleDetailEN.start(ReciteArticlePreviewEN.this, mReadTextEntity);
                }


            }
        });

    }




    private void loadData() {
        // The retry listener must be installed before the first request, so that an error shown by
        // onSuccess or onFailure can be retried with the same lesson id.
        binding.layoutIncludeLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                requestSentences();
            }
        });
        requestSentences();
    }

    //读取传入信息
    private void readIntentExtras() {
        mReadTextEntity = (ReadTextEntity) getIntent().getSerializableExtra(
                EXTRA_READ_TEXT);

        // This is null when the screen was opened through the two-argument start.
        courseResource = (CourseResourceEntity) getIntent().getSerializableExtra(
                EXTRA_COURSE_RESOURCE);

        if (mReadTextEntity == null) {
            toast("数据错误，请重试");
            finish();
        }
    }

    public static void start(Context context, ReadTextEntity articleEntity) {
        Intent intent = new Intent(context, ReciteArticlePreviewEN.class);
        // Contexts that are not a BaseActivity get FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when an activity is started from outside an activity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_READ_TEXT, articleEntity);
        context.startActivity(intent);
    }


    /*
    传递作业信息
     */
    public static void start(Context context, ReadTextEntity articleEntity, CourseResourceEntity courseResourceEntity) {
        Intent intent = new Intent(context, ReciteArticlePreviewEN.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_READ_TEXT, articleEntity);
        intent.putExtra(EXTRA_COURSE_RESOURCE, courseResourceEntity);
        context.startActivity(intent);
    }




    /**
     * Copies the result into the shared field list, tags each entity with its position, then
     * creates a fresh layout manager, header and adapter on every call.
     */
    private void showSentences(List<ArticleSentenceEntity> sentencesList) {
        sentences.clear();
        sentences.addAll(sentencesList);
        for (int i = 0; i < sentences.size(); i++) {
            ArticleSentenceEntity entity = sentences.get(i);
            // Tip is the 1-based position over the total; for three sentences this gives "1/3",
            // "2/3", "3/3".
            entity.tip = (i + 1) + "/" + sentences.size();
        }

        binding.tvTitle.setText(mReadTextEntity.name);

        binding.previewRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The header is inflated without a parent and added to the adapter, so it takes the first
        // row above the sentence items.
        View headerView = layoutInflater.inflate(R.layout.recite_en_header, null, false);
        TextView tv_header = headerView.findViewById(R.id.tv_header);
        tv_header.setText("您需背诵以下内容");

        adapter = new PreviewListAdapter(R.layout.recite_preview_item, sentences);
        //添加header
        adapter.addHeaderView(headerView);
        binding.previewRecyclerView.setAdapter(adapter);
    }

    private void requestSentences() {
        // onSuccess recognises the answer by this same type number, 788, and mReadTextEntity must
        // be non-null here.
        this.execute(RequestFactory.create(788, mReadTextEntity.lesson_id),
                this);
    }


    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // getR false means the server rejected the call, and its message is shown in the loading
        // view with retry.
        if (result.getR()) {

            if (request.getRequestType() == 788) {
                // The local list shadows the field. The payload is cast unchecked to a sentence
                // list, and showSentences copies it into the field.
                List<ArticleSentenceEntity> sentences = (List<ArticleSentenceEntity>) result
                        .getT();
                // A null or empty list shows "暂无数据" with retry, and the list view is never built.
                if (sentences != null && sentences.size() > 0) {
                    binding.layoutIncludeLoading.rlLoading.hideAll();
                    showSentences(sentences);
                } else {
                    binding.layoutIncludeLoading.rlLoading.showError("暂无数据");
                }
            }
        } else {
            binding.layoutIncludeLoading.rlLoading.showError(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // Transport failures show the error text, and retry re-sends request 788.
        binding.layoutIncludeLoading.rlLoading.showError(error);
    }




}
