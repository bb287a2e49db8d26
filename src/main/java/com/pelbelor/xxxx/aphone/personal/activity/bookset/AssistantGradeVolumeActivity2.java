/*
 * Lets the user pick a grade, volume, edition and exercise type for one subject and saves that
 * choice. onStart sends request type 693 with the subject id. onSuccess then fills four tag rows
 * from the returned GradeVolumeTypeCategoryEntity, whose selectBean is the shared selection: every
 * tag adapter reads it to colour its tags, and every click listener writes to it. The selection
 * starts from the user's book for this subject and is then replaced by any JSON stored for the
 * user and subject. Choosing an edition rebuilds the exercise row, and the commit button
 * broadcasts the selection over EventBus, stores it in preferences and closes the screen.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.ExerciseNameEventBean;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.PreferenceUtil;

/**
 * Serves as RequestCallback for its own requests, so the result or failure of request type 693
 * arrives in onSuccess or onFailure below.
 */
public class AssistantGradeVolumeActivity2 extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Intent extra key under which start stores the subject id and initComponentEvent reads it
     * back.
     */
    private static final String subjectIdKey = "SUBJECT_ID_KEY";    //科目id
    private static final String oneSubjectKey = "ONE_SUBJECT";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_grade)
    TagFlowLayout flGrade;
    @BindView(R.id.fl_volume)
    TagFlowLayout flVolume;
    @BindView(R.id.tv_edition)
    TextView tv_edition;
    @BindView(R.id.fl_edition)
    TagFlowLayout flEdition;
    @BindView(R.id.fl_classify)
    TagFlowLayout flClassify;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip;
    @BindView(R.id.tv_retry)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_loading)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    /**
     * Read once in initComponentEvent; its books seed the selection and its user_id is part of
     * every preference key used here.
     */
    private UserEntity userEntity;  //用户信息
    /**
     * Null until request 693 succeeds, and onViewClicked ignores the commit button until then.
     */
    private GradeVolumeTypeCategoryEntity gradeVolumeType;  //获取年级册别和类型
    private Gson gson;  //json解析
    /**
     * Stays -1 when the intent carries no subject id; it is still sent in the request and used in
     * the preference keys.
     */
    private int subjectId = -1; //科目id
    /**
     * Current adapter of the exercise-type row, replaced each time the edition changes.
     */
    private TagAdapter tagAdapter;

    /**
     * Builds the adapter for the exercise-type row of the edition at selectBean.editionPosition.
     * When isOnlyHYW() is true and that edition has more than five types, only five are shown,
     * followed by a trailing more tag. Example: with seven types and the selected one at index 2,
     * the order is kept and subList(0, 5) takes indices 0 to 4. Adding the more entry to that view
     * inserts it into the backing list, which grows to eight entries with the entry at index 5.
     */
    private TagAdapter createExerciseAdapter() {
        List<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean> listBeans;
        int editionPosition = gradeVolumeType.selectBean.editionPosition;
        List<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean> lists = new ArrayList<>();
        if (OwnApplicationLike.isOnlyHYW() && gradeVolumeType.edition_list.get(editionPosition).exercise_list.size()>5){
            // Index 5 may hold the "更多" entry left by an earlier call, for example after switching
            // editions. It is removed before the reordering below can shift it past index 5, so
            // that only one is ever present.
            if (gradeVolumeType.edition_list.get(gradeVolumeType.selectBean.editionPosition).exercise_list.get(5).isMore){
                gradeVolumeType.edition_list.get(gradeVolumeType.selectBean.editionPosition).exercise_list.remove(5);
            }
            // Stays 0 when no type matches selectBean.exercise, so in that case nothing is moved.
            int temp = 0;
            for (int i = 0; i< gradeVolumeType.edition_list.get(editionPosition).exercise_list.size(); i++){
                if (gradeVolumeType.selectBean.exercise == gradeVolumeType.edition_list.get(editionPosition).exercise_list.get(i).exercise_type){
                    temp = i;
                    break;
                }
            }
            // A selected type at index 5 or later is moved to the front so it stays among the five
            // visible tags. Example with 8 entries and the selection at 7: add(0, e) gives 9
            // entries with e at 0 and 8, then remove(8) drops the old copy.
            if (temp>=5){
                gradeVolumeType.edition_list.get(editionPosition).exercise_list.add(0,gradeVolumeType.edition_list.get(editionPosition).exercise_list.get(temp));
                gradeVolumeType.edition_list.get(editionPosition).exercise_list.remove(temp + 1);
            }
            // subList is a view of exercise_list, not a copy, so the add below also changes the
            // edition's own list. This lets the flClassify click listener index exercise_list
            // directly with the tag position.
            listBeans = gradeVolumeType.edition_list.get(editionPosition).exercise_list.subList(0,5);
            // Synthetic entry marked by isMore; the click listener opens AssistantMoreActivity for
            // it instead of selecting it.
            GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean exerciseListBean = new GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean();
            exerciseListBean.isMore = true;
            exerciseListBean.exercise_type_name = "更多";
            exerciseListBean.exercise_type = -1;
            listBeans.add(exerciseListBean);
        }else {
            // Without the five-tag limit, the adapter shows the edition's list as it is, in server
            // order.
            listBeans = gradeVolumeType.edition_list.get(editionPosition).exercise_list;
        }
        // The exercise row's heading is hidden when the chosen edition has no types.
        if (listBeans.size() == 0){
            tv_classify.setVisibility(View.GONE);
        }else {
            tv_classify.setVisibility(View.VISIBLE);
        }
        // The anonymous adapter reads gradeVolumeType.selectBean on every redraw, so
        // notifyDataChanged after a click is enough to move the highlight.
        return new TagAdapter<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean>(listBeans) {
            @Override
            public View getView(FlowLayout parent, int position, GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean bean) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, parent, false);
                // The more tag is recognised only in the last position with isMore set. It gets an
                // arrow drawable, blue text and wider padding instead of the selection colours.
                if (OwnApplicationLike.isOnlyHYW() && position == listBeans.size()-1 && bean.isMore){
                    Drawable drawable = getResources().getDrawable(R.drawable.double_arrow);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,null,drawable,null);
                    textView.setTextColor(getResources().getColor(R.color.color_3089F0));
                    textView.setBackgroundResource(R.drawable.bg_gray_r8);
                    textView.setText("更多");
                    textView.setPadding(DensityUtil.dip2px(mContext, 18f), 0, DensityUtil.dip2px(mContext, 18f), 0);
                }else {
                    textView.setPadding(DensityUtil.dip2px(mContext, 11f), 0, DensityUtil.dip2px(mContext, 11f), 0);
                    textView.setCompoundDrawables(null,null,null,null);
                    textView.setText(bean.exercise_type_name);
                    // Green with white text marks the type equal to selectBean.exercise; all
                    // others are grey.
                    if (gradeVolumeType.selectBean.exercise == bean.exercise_type) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_666666));
                        textView.setBackgroundResource(R.drawable.bg_gray_r8);
                    }
                }
                return textView;
            }
        };
    }

    /**
     * Opens the screen for one subject, passing the id as an int extra.
     */
    public static void start(Context context, int subjectId) {
        Intent intent = new Intent(context, AssistantGradeVolumeActivity2.class);
        intent.putExtra(subjectIdKey, subjectId);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Runs from onCreate after ButterKnife.bind, so rlLoading is already bound here.
        userEntity = OwnApplicationLike.getUserInfo();
        gson = new Gson();
        if (getIntent() != null) {
            subjectId = getIntent().getIntExtra(subjectIdKey, -1);
        }
        // Retry puts the loading text back and resends the same request 693 that onStart sends.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                rlLoading.showLoadingWithText("正在加载年级信息，请稍候...");
                execute(RequestFactory.create(693, subjectId), AssistantGradeVolumeActivity2.this);
            }
        });
        // Only shows the loading state; the request itself is sent from onStart.
        rlLoading.showLoadingWithText("正在加载年级信息，请稍候...");
    }


    @Override
    public void initComponentValue() {
    }


    /**
     * ButterKnife.bind must follow setContentView and come before initComponentEvent, which uses
     * the bound loading view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_grade_volume2);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the grade request switches the loading view into its error state with retry; every
     * failure is also shown as a toast.
     */
    @Override
    public void onFailure(Request2 request, String errorMsg) {
        hideLoadingDialog();
        if (request.getType() == 693) {
            rlLoading.showError(errorMsg);
        }
        toast(errorMsg);
    }

    /**
     * Sends the request on each start, including when the user returns from AssistantMoreActivity,
     * so onSuccess rebuilds the rows from the new response each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        execute(RequestFactory.create(693, subjectId), this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // A result with getR() false is shown as a toast, and the loading overlays are hidden
        // without filling any row.
        if (!result.getR()) {
            toast(result.getMsg());
            rlLoading.hideAll();
            return;
        }
        if (request.getType() == 693) {
            gradeVolumeType = (GradeVolumeTypeCategoryEntity) result.getT();

            // A missing entity shows an empty state. The rlLoading null check returns quietly when
            // the view reference has already been cleared by unbind.
            if (gradeVolumeType == null) {
                if (rlLoading==null){
                    return;
                }
                rlLoading.showEmptyList(null, "暂无年级信息\n 敬请期待");
                return;
            }

            // Hides loading, error and empty states so the tag rows behind them become visible.
            rlLoading.hideAll();

            // grade_name and volume_name are filled in the same order as grade_list and
            // volume_list, so one tag position indexes both lists.
            for (int i : gradeVolumeType.grade_list) {
                gradeVolumeType.grade_name.add(Constants.getGradeName(i));
            }
            for (int i : gradeVolumeType.volume_list) {
                gradeVolumeType.volume_name.add(Constants.getVolumeName(i));
            }
            // If several books share this subject, the last match wins, because each match
            // overwrites every field.
            List<NewUserBookInfoEntity> bookInfoEntityList = userEntity.books;
            if (bookInfoEntityList != null) {
                for (NewUserBookInfoEntity bookInfoEntity : bookInfoEntityList) {
                    if (subjectId == bookInfoEntity.subject_id) {
                        gradeVolumeType.selectBean.grade = bookInfoEntity.grade_id;
                        gradeVolumeType.selectBean.volume = bookInfoEntity.volume;
                        gradeVolumeType.selectBean.edition = bookInfoEntity.edition_id;
                        gradeVolumeType.selectBean.exercise = bookInfoEntity.exercise_type;
                        gradeVolumeType.selectBean.exerciseName = bookInfoEntity.exercise_name;
                        gradeVolumeType.selectBean.book_type = bookInfoEntity.book_type;
                    }
                }
            }

            // A JSON selection stored for this user and subject overrides the book values. When
            // none is stored, the default is the current selectBean as JSON, so fromJson just
            // yields an equal copy.
            String typeFirstSelect = PreferenceUtil.getString(mContext, "KEY_GRADE_VOLUME_TYPE_FIRST_SELECT" + userEntity.user_id + subjectId, gson.toJson(gradeVolumeType.selectBean));

            gradeVolumeType.selectBean = gson.fromJson(typeFirstSelect, GradeVolumeTypeCategoryEntity.SelectBean.class);


            flGrade.setAdapter(new TagAdapter<String>(gradeVolumeType.grade_name) {
                @Override
                public View getView(FlowLayout parent, int position, String entity) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, parent, false);
                    textView.setCompoundDrawables(null,null,null,null);
                    textView.setText(entity);
                    // Compares ids rather than names, using the position-matched grade_list.
                    if (gradeVolumeType.selectBean.grade == gradeVolumeType.grade_list.get(position)) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_666666));
                        textView.setBackgroundResource(R.drawable.bg_gray_r8);
                    }
                    return textView;
                }
            });
            flGrade.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Stores the tapped grade's id and redraws the row so the highlight moves.
                    gradeVolumeType.selectBean.grade = gradeVolumeType.grade_list.get(position);
                    flGrade.getAdapter().notifyDataChanged();
                    return true;
                }
            });


            flVolume.setAdapter(new TagAdapter<String>(gradeVolumeType.volume_name) {
                @Override
                public View getView(FlowLayout parent, int position, String entity) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, parent, false);
                    textView.setCompoundDrawables(null,null,null,null);
                    textView.setText(entity);
                    // Same id comparison as the grade row, against volume_list at the same
                    // position.
                    if (gradeVolumeType.selectBean.volume == gradeVolumeType.volume_list.get(position)) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_666666));
                        textView.setBackgroundResource(R.drawable.bg_gray_r8);
                    }
                    return textView;
                }
            });
            flVolume.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Stores the tapped volume's id and redraws the row so the highlight moves.
                    gradeVolumeType.selectBean.volume = gradeVolumeType.volume_list.get(position);
                    flVolume.getAdapter().notifyDataChanged();
                    return true;
                }
            });


            // With a single edition it is selected outright, and with one or none the edition row
            // is hidden because there is nothing to choose.
            if (gradeVolumeType.edition_list.size() == 1){
                gradeVolumeType.selectBean.edition = gradeVolumeType.edition_list.get(0).edition_id;
            }

            if (gradeVolumeType.edition_list.size()<=1){
                tv_edition.setVisibility(View.GONE);
                flEdition.setVisibility(View.GONE);
            }

            // No editions means no exercise types. The exercise row is hidden, and the edition and
            // exercise adapters and listeners are never installed.
            if (gradeVolumeType.edition_list.size() == 0){
                flClassify.setVisibility(View.GONE);
                tv_classify.setVisibility(View.GONE);
                return;
            }

            flEdition.setAdapter(new TagAdapter<GradeVolumeTypeCategoryEntity.EditionListBean>(gradeVolumeType.edition_list) {
                @Override
                public View getView(FlowLayout parent, int position, GradeVolumeTypeCategoryEntity.EditionListBean bean) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, parent, false);
                    textView.setCompoundDrawables(null,null,null,null);
                    textView.setText(bean.edition_name);
                    // An edition matches only when both edition_id and book_type agree. Drawing
                    // the matching tag also records its index in editionPosition, which
                    // createExerciseAdapter and the exercise click listener read.
                    if (gradeVolumeType.selectBean.edition == bean.edition_id && gradeVolumeType.selectBean.book_type == bean.book_type) {
                        gradeVolumeType.selectBean.editionPosition = position;
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_666666));
                        textView.setBackgroundResource(R.drawable.bg_gray_r8);
                    }
                    return textView;
                }
            });
            flEdition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Copies the tapped edition's index, id and book_type into the selection, then
                    // builds a new exercise adapter for that edition.
                    gradeVolumeType.selectBean.editionPosition = position;
                    gradeVolumeType.selectBean.edition = gradeVolumeType.edition_list.get(position).edition_id;
                    gradeVolumeType.selectBean.book_type = gradeVolumeType.edition_list.get(position).book_type;
                    flEdition.getAdapter().notifyDataChanged();
                    tagAdapter = createExerciseAdapter();
                    flClassify.setAdapter(tagAdapter);
                    return false;
                }
            });
            tagAdapter = createExerciseAdapter();
            flClassify.setAdapter(tagAdapter);


            flClassify.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // position indexes the edition's exercise_list directly. This matches the
                    // shown tags because the more entry was inserted into that list at index 5.
                    if (gradeVolumeType.edition_list.get(gradeVolumeType.selectBean.editionPosition).exercise_list.get(position).isMore) {
                        // The more entry opens AssistantMoreActivity with the whole entity and the
                        // subject id, leaving the selection unchanged.
                        AssistantMoreActivity.Companion.start(mContext, gradeVolumeType, subjectId,1);

                    } else {
                        // Both the type id and its display name are stored, because the name is
                        // saved and broadcast on commit.
                        gradeVolumeType.selectBean.exercise = gradeVolumeType.edition_list.get(gradeVolumeType.selectBean.editionPosition).exercise_list.get(position).exercise_type;
                        gradeVolumeType.selectBean.exerciseName = gradeVolumeType.edition_list.get(gradeVolumeType.selectBean.editionPosition).exercise_list.get(position).exercise_type_name;
                        flClassify.getAdapter().notifyDataChanged();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Handles the back and commit buttons, whose click listeners are set in
     * AssistantGradeVolumeActivity2_ViewBinding.
     */
    @OnClick({R.id.tv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.tv_back:
                finish();
                break;
            //保存
            case R.id.tv_commit:
                // Commit does nothing until the grade data has loaded.
                if (gradeVolumeType == null) {
                    break;
                }
                // Subscribers receive the SelectBean object itself, and the same selection is then
                // stored as JSON under the user and subject.
                EventBus.getDefault().post(gradeVolumeType.selectBean);
                PreferenceUtil.putString(this,"KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT" + userEntity.user_id + subjectId,gson.toJson(gradeVolumeType.selectBean));
                //存下当前题型
                PreferenceUtil.putString(this,"KEY_TYPE_LISTEN_BOOK_NAME" + userEntity.user_id,gradeVolumeType.selectBean.exerciseName);
                // A second event carries only the exercise name, for subscribers of
                // ExerciseNameEventBean.
                ExerciseNameEventBean exerciseNameEventBean = new ExerciseNameEventBean();
                exerciseNameEventBean.exerciseName = gradeVolumeType.selectBean.exerciseName;
                EventBus.getDefault().post(exerciseNameEventBean);
                finish();
                break;
            default:
                break;
        }
    }
}
