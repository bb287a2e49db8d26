/*
 * Opens one homework item and prepares it. The item comes from the launching intent, and its
 * dealType chooses the request sent to the server. The reply is turned into a layout shown in
 * flContainer. Replies arrive through the RequestCallback methods below, which hide the loading
 * dialog. On success they build either a HomeworkHanziLayout or a HomeworkMathLayout, store it as
 * currentLayout and bind the data to it. The do-homework button hands off to that layout and
 * closes this screen.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.RspDictationList;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultReq;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultResp;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.ui.homework.BaseHomeworkStartLayout;
import com.pelbelor.xxxx.aphone.ui.homework.HomeworkHanziLayout;
import com.pelbelor.xxxx.aphone.ui.homework.HomeworkMathLayout;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class HomeworkStartActivity extends BaseStatisticsActivity implements RequestCallback {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_do_homework)
    TextView tvDoHomework;

    /**
     * Null until a successful reply builds a layout; while null, the do-homework tap does nothing.
     */
    private BaseHomeworkStartLayout currentLayout;


    /**
     * Null when the intent carries no item under HOMEWORK_DATA_KEY; then no request is sent and
     * the container stays empty.
     */
    private HomeworkItemCommonEntity homeworkItem;

    public static final String HOMEWORK_DATA_KEY = "HOMEWORK_DATA_KEY";

    /**
     * The item is stored under HOMEWORK_DATA_KEY and read back by initComponentValue; contexts
     * that are not a BaseActivity also get FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, HomeworkItemCommonEntity data) {
        Intent intent = new Intent(context, HomeworkStartActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(HOMEWORK_DATA_KEY, data);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        if (homeworkItem != null) {

            // An empty type name keeps whatever title the layout defines.
            if (!TextUtils.isEmpty(homeworkItem.itemTypeName)) {
                tvTitle.setText(homeworkItem.itemTypeName);
            }

            // dealType picks the request type, which onSuccess later switches on. 11 sends 656
            // with the catalog and math subject ids, 12 sends 675 with a filled request object, 13
            // sends 454 and 14 sends 649. Any other value sends nothing, shows no dialog and
            // leaves the container empty.
            switch (homeworkItem.dealType) {
                case 11://数学口算
                    showLoadingDialog();
                    execute(RequestFactory.getRequest(656, homeworkItem.catalogId,
                            SubjectEnum.MATH.getSubjectId()), this);
                    break;
                case 12://语文作业
                    showLoadingDialog();
                    // Request 675 takes one object carrying the catalog, homework, item type,
                    // current student and Chinese subject ids, rather than separate arguments.
                    CNHomeworkResultReq cnHomeworkResultReq = new CNHomeworkResultReq();
                    cnHomeworkResultReq.catalog_id = homeworkItem.catalogId;
                    cnHomeworkResultReq.homework_id = homeworkItem.homeworkId;
                    cnHomeworkResultReq.homework_item_type = homeworkItem.itemTypeId;
                    cnHomeworkResultReq.student_id = OauthApplicationLike.getCurrentUserId();
                    cnHomeworkResultReq.subject_id = SubjectEnum.CHINESE.getSubjectId();
                    execute(RequestFactory.getRequest(675, cnHomeworkResultReq), this);
                    break;
                case 13:
                    showLoadingDialog();
                    execute(RequestFactory.getRequest(454, homeworkItem.catalogId,
                            0, SubjectEnum.CHINESE.getSubjectId()), this);
                    break;
                case 14://笔顺
                    showLoadingDialog();
                    execute(RequestFactory.getRequest(649, homeworkItem.catalogId), this);
                    break;
            }
        }
    }

    @Override
    public void initComponentValue() {
        // getSerializableExtra returns null when the key is absent, which leaves homeworkItem
        // null.
        if (getIntent() != null){
            homeworkItem = (HomeworkItemCommonEntity) getIntent().getSerializableExtra(HOMEWORK_DATA_KEY);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_start);
        ButterKnife.bind(this);
        // The item must be loaded before initComponentEvent, because that method decides which
        // request to send from homeworkItem's fields.
        initComponentValue();
        initComponentEvent();
    }



    @Override
    public void onFailure(Request2 request2, String s) {
        // The dialog is hidden here as well as in onSuccess, so a network failure does not leave
        // it showing; the toast shows the failure text.
        hideLoadingDialog();
        toast(s);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult r) {
        hideLoadingDialog();
        // When r.getR() is false the server rejected the call; its message is toasted and no
        // layout is built.
        if (r.getR()) {
            // Each case matches a request type sent from initComponentEvent, and the cast of
            // r.getT() relies on that pairing.
            switch (request2.getRequestType()) {
                case 454:
                    List<RspDictationList> dictationLists = (List<RspDictationList>) r.getT();
                    // Each dictation entry becomes one word: word, phoneticize and sound go to the
                    // text and audio fields. word_count equals the list size, so 5 entries give
                    // word_count 5 and five words.
                    if (dictationLists != null && !dictationLists.isEmpty()) {
                        CourseCatalogEntity courseCatalogEntity = new CourseCatalogEntity();
                        courseCatalogEntity.word_count = dictationLists.size();
                        List<ReciteWordEntity> wordEntities = new ArrayList<>();
                        for (RspDictationList dictationList : dictationLists) {
                            ReciteWordEntity wordEntity = new ReciteWordEntity();
                            wordEntity.english_text = dictationList.word;
                            wordEntity.chinese_text = dictationList.phoneticize;
                            wordEntity.audio_url = dictationList.sound;
                            // A non-numeric id is skipped, and that word keeps the entity's
                            // default material_id, so one bad id does not drop the whole list.
                            try {
                                wordEntity.material_id = Integer.parseInt(dictationList.id);
                            } catch (Exception e) {
                            }
                            wordEntities.add(wordEntity);
                        }
                        courseCatalogEntity.word_list = wordEntities;
                        HomeworkHanziLayout hanziLayout = new HomeworkHanziLayout(this);
                        currentLayout = hanziLayout;
                        // The layout is attached to the container before bindData fills it.
                        flContainer.addView(hanziLayout);
                        currentLayout.bindData(courseCatalogEntity, homeworkItem);
                    } else {
                        // An empty or null list shows an error toast instead of a layout.
                        toast("作业数据错误，请重试或联系客服");
                    }
                    break;
                case 649:
                    List<StrokeOrderUnitCharEntity> strokeList = (List<StrokeOrderUnitCharEntity>) r.getT();
                    // Same mapping as case 454, except the id is already numeric and no audio is
                    // set.
                    if (strokeList != null && !strokeList.isEmpty()) {
                        CourseCatalogEntity courseCatalogEntity = new CourseCatalogEntity();
                        courseCatalogEntity.word_count = strokeList.size();
                        List<ReciteWordEntity> wordEntities = new ArrayList<>();
                        for (StrokeOrderUnitCharEntity strokeOrderUnitCharEntity : strokeList) {
                            ReciteWordEntity wordEntity = new ReciteWordEntity();
                            wordEntity.english_text = strokeOrderUnitCharEntity.word;
                            wordEntity.chinese_text = strokeOrderUnitCharEntity.pronun;
                            wordEntity.material_id = strokeOrderUnitCharEntity.id;
                            wordEntities.add(wordEntity);
                        }
                        courseCatalogEntity.word_list = wordEntities;
                        HomeworkHanziLayout hanziLayout = new HomeworkHanziLayout(this);
                        currentLayout = hanziLayout;
                        flContainer.addView(hanziLayout);
                        currentLayout.bindData(courseCatalogEntity, homeworkItem);
                    } else {
                        toast("作业数据错误，请重试或联系客服");
                    }
                    break;
                case 675:
                    CNHomeworkResultResp cnHomeworkResultResp = (CNHomeworkResultResp) r.getT();
                    if (cnHomeworkResultResp != null) {
                        CourseCatalogEntity courseCatalogEntity = new CourseCatalogEntity();
                        courseCatalogEntity.catalog_id = cnHomeworkResultResp.se_id;
                        courseCatalogEntity.catalog_en_text = cnHomeworkResultResp.se_name;
                        // A null write_list gives word_count 0, and word_list stays unset when the
                        // list is null or empty.
                        courseCatalogEntity.word_count = cnHomeworkResultResp.write_list != null ? cnHomeworkResultResp.write_list.size() : 0;
                        courseCatalogEntity.catalog_lock = cnHomeworkResultResp.catalog_lock;
                        List<ReciteWordEntity> resultEntities = new ArrayList<>();
                        if (cnHomeworkResultResp.write_list != null && !cnHomeworkResultResp.write_list.isEmpty()) {
                            for (CNHomeworkResultResp.WriteListBean writeListBean : cnHomeworkResultResp.write_list) {
                                ReciteWordEntity wordEntity = new ReciteWordEntity();
                                wordEntity.english_text = writeListBean.word;
                                wordEntity.chinese_text = writeListBean.pronun;
                                wordEntity.audio_url=writeListBean.exvoice;
                                wordEntity.material_id = writeListBean.id;
                                wordEntity.if_collect = writeListBean.if_collect;
                                resultEntities.add(wordEntity);
                            }
                            courseCatalogEntity.word_list = resultEntities;
                        }


                        // Unlike the other cases, a layout is built here even when there are no
                        // words; only a null reply shows nothing, and it shows no toast.
                        HomeworkHanziLayout hanziLayout = new HomeworkHanziLayout(this);
                        currentLayout = hanziLayout;
                        flContainer.addView(hanziLayout);
                        currentLayout.bindData(courseCatalogEntity, homeworkItem);
                    }
                    break;
                case 656:
                    //数学口算
                    MouthCalculateDetailEntity detailEntity = (MouthCalculateDetailEntity) r.getT();
                    // Math needs at least one question; the whole entity goes to
                    // HomeworkMathLayout without conversion.
                    if (detailEntity != null && detailEntity.questions != null && !detailEntity.questions.isEmpty()) {
                        HomeworkMathLayout mathLayout = new HomeworkMathLayout(this);
                        currentLayout = mathLayout;
                        flContainer.addView(mathLayout);
                        currentLayout.bindData(detailEntity, homeworkItem);
                    } else {
                        toast("作业数据错误，请重试或联系客服");
                    }
                    break;
            }
        } else {
            toast(r.getMsg());
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_do_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_do_homework:
                // Before any layout exists the tap is ignored; otherwise the layout starts the
                // homework and this screen finishes.
                if (currentLayout != null) {
                    currentLayout.startHomework();
                    finish();
                }
                break;
        }
    }
}
