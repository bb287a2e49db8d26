/*
 * Shows a homework's Chinese character list in a four-column grid, under a header that states the
 * character count, and starts the matching exercise. bindData takes a CourseCatalogEntity and the
 * homework item, fills the adapter and the header, and for deal type 12 pre-downloads missing word
 * audio. startHomework later reads the same catalog and homeworkItem to pick an activity by deal
 * type and launch it. initView runs in every constructor because bindData and startHomework rely
 * on the adapter, grid and header it creates.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.common.adapter.HomeworkStartHanziAdapter;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeworkHanziLayout extends BaseHomeworkStartLayout {

    @BindView(R.id.rv_layout)
    RecyclerView rvLayout;
    private HomeworkStartHanziAdapter adapter;
    private View headerView;
    private TextView headerText;
    private CourseCatalogEntity catalog;
    public HomeworkHanziLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Builds the header text with the count enlarged and coloured. Both spans run from index 1,
     * just after the leading character, to the end of the count. For count "24" the text is 共24个字
     * and the spans cover indices 1 to 3, which is only "24".
     */
    private SpannableStringBuilder buildCountSpan(String count){
        String s = "共" + count+"个字";
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_5EA900));
        builder.setSpan(redSpan, 1, ("共" + count).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(AbcGuideUtils.dip2px(getContext(), 28.0F)), 1, ("共" + count).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // and ButterKnife then binds rvLayout from them.
        View contentView = View.inflate(context, R.layout.hw_hanzi_layout, this);
        ButterKnife.bind(this, contentView);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = new HomeworkStartHanziAdapter(R.layout.hw_hanzi_item);
        rvLayout.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvLayout.setAdapter(adapter);

        // The header is inflated against rvLayout without being attached, so it gets RecyclerView
        // layout params. It is added to the adapter only in bindData.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.hw_hanzi_start_head, rvLayout, false);
        headerText = headerView.findViewById(R.id.tv_head);
    }

    /**
     * This list is reused across calls. Each downloadAudio run clears it and then fills it with
     * only the files still to fetch.
     */
    private List<ResourceFileEn> audioFiles = new ArrayList<>();
    private void downloadAudio () {
        if (catalog.word_list == null)
            return;
        audioFiles.clear();

        for (ReciteWordEntity word : catalog.word_list) {
            if (TextUtils.isEmpty(word.audio_url))
                continue;
            // A word is skipped when a file already exists at the path built from type 2, id 0 and
            // its URL. Each queued entry below gets that same type and id. Words with an empty URL
            // were skipped just before this check.
            if (FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, word.audio_url)))
                continue;
            ResourceFileEn mp3 = new ResourceFileEn();
            mp3.id = 0L;
            mp3.type = 2;
            mp3.url = word.audio_url;
            audioFiles.add(mp3);
        }

        if (audioFiles.isEmpty())
            return;

        try {
            // The listener ignores every callback, and any exception from creating or starting the
            // task is swallowed. The layout neither waits for the download nor reports it, and
            // startHomework does not depend on it.
            new DownloadTask(1, getContext(), audioFiles, new DownloadTask.DownloadListener() {
                @Override
                public void onDownLoadStart() {

                }

                @Override
                public void onDownLoadProgressChanged(int current) {

                }

                @Override
                public void onDownLoadSuccess() {

                }

                @Override
                public void onDownLoadFail() {

                }

                @Override
                public void onDownLoadCancel() {

                }
            }).start();
        } catch (Exception e) {
        }
    }

    @Override
    public void bindData(Object obj, HomeworkItemCommonEntity homeworkItem) {
        super.bindData(obj, homeworkItem);
        // An argument that is not a CourseCatalogEntity leaves catalog as an earlier call set it,
        // or null if there was none, in which case nothing is shown.
        if (obj instanceof CourseCatalogEntity){
            catalog = (CourseCatalogEntity)obj;
        }
        if (catalog == null)
            return;

        if (catalog.word_list != null && !catalog.word_list.isEmpty())
            adapter.addData(catalog.word_list);

        // The header number comes from word_count, not from the size of word_list, so the two can
        // differ.
        headerText.setText(buildCountSpan(String.valueOf(catalog.word_count)));
        adapter.addHeaderView(headerView);

        // Only deal type 12 prefetches audio; types 13 and 14 launch without it.
        if (this.homeworkItem != null && this.homeworkItem.dealType == 12) {
            //下载音频
            downloadAudio();
        }
    }

    @Override
    public void startHomework() {
        // The launch uses the bound HomeworkStartActivity when there is one and otherwise the
        // view's own context.
        Context context = getContext();
        if (activity != null)
            context = activity;
        // All three guards must pass before any deal type is handled. A missing homework item, a
        // missing catalog or an empty word list means nothing is launched.
        if (homeworkItem == null)
            return;
        if (catalog == null)
            return;
        if (catalog.word_list == null || catalog.word_list.isEmpty())
            return;
        switch (homeworkItem.dealType) {
            case 12: {
                    // The LW and homework-picture singletons are filled before launching, and the
                    // single catalog is wrapped in a one-element list for LWStartActivity.
                    LWDataSingleton.getInstance().grade = homeworkItem.gradeId;
                    LWDataSingleton.getInstance().volume = homeworkItem.volume;
                    HomeworkPicSingleton.getInstance().homeworkId = homeworkItem.homeworkId;
                    HomeworkPicSingleton.getInstance().itemTypeId = homeworkItem.itemTypeId;
                    HomeworkPicSingleton.getInstance().catalogId = homeworkItem.catalogId;
                    List<CourseCatalogEntity> list = new ArrayList<>();
                    list.add(catalog);
                    LWStartActivity.start(context, list, SubjectEnum.CHINESE.getSubjectId());
            }
            break;
            case 13: {
                //手写
                CNHomeworkSubmitEntity submit = new CNHomeworkSubmitEntity();
                submit.catalog_id=homeworkItem.catalogId;
                submit.homework_id=homeworkItem.homeworkId;
                submit.homework_item_type=homeworkItem.itemTypeId;
                submit.subject_id = SubjectEnum.CHINESE.getSubjectId();
                submit.type_purpose = 1;
                ChineseWordWriteActivity.start(context, submit);
            }
            break;
            // This case sets the same submit fields as case 13 plus total_score 10000 and sends
            // them to StrokeOrderActivity. A deal type other than 12, 13 or 14 launches nothing.
            case 14:
                // 笔顺
                CNHomeworkSubmitEntity submit = new CNHomeworkSubmitEntity();
                submit.catalog_id=homeworkItem.catalogId;
                submit.homework_id=homeworkItem.homeworkId;
                submit.homework_item_type=homeworkItem.itemTypeId;
                submit.subject_id = SubjectEnum.CHINESE.getSubjectId();
                submit.total_score = 10000;
                submit.type_purpose = 1;
                StrokeOrderActivity.start(context, submit);
        }
    }

    public HomeworkHanziLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeworkHanziLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeworkHanziLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
