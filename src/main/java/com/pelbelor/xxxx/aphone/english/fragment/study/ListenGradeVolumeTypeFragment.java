/*
 * Lets the user pick a grade, volume, edition and exercise type for one subject's listening
 * practice, in a dialog that slides in from the left. On start it sets the window to 60% of the
 * screen width and, while no category is loaded, sends request 693 for the subject; onSuccess then
 * fills four TagFlowLayouts from the returned GradeVolumeTypeCategoryEntity. The category's
 * selectBean is the one shared selection state. It starts from the newInstance arguments, is
 * replaced by a saved JSON copy from preferences, is changed by each tag click, and is read by
 * every adapter to highlight the chosen tag. Pressing OK saves selectBean back to preferences,
 * passes it to the listener and EventBus, and dismisses the dialog.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.personal.entity.ExerciseNameEventBean;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.ProgressDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

public class ListenGradeVolumeTypeFragment extends BaseFragmentDialog implements RequestCallback {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_loading)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_retry)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_tip)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.fl_grade)
    TagFlowLayout flGrade;
    @BindView(R.id.fl_volume)
    TagFlowLayout flVolume;
    @BindView(R.id.fl_edition)
    TagFlowLayout flEdition;
    @BindView(R.id.tv_edition)
    TextView tvEdition;
    @BindView(R.id.fl_classify)
    TagFlowLayout flClassify;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    /**
     * Response of request 693. It stays null until the first successful load, and onStart uses
     * that null to decide whether to load. Its selectBean is read and written by all adapters and
     * click handlers below.
     */
    private GradeVolumeTypeCategoryEntity category;
    private Gson gson;
    private int subjectId;
    /**
     * Rebuilt by createClassifyAdapter whenever the selected edition changes, because the exercise
     * types shown depend on the edition.
     */
    private TagAdapter classifyAdapter;
    /**
     * gradeId, volumeId, editionId, exerciseId and bookType come from the arguments. They seed
     * selectBean but are used only when no saved selection exists for this user and subject.
     */
    private int gradeId;
    private int volumeId;
    private int editionId;
    private int exerciseId;
    private int bookType;
    private OnSelectListener listener;
    /**
     * Set in onStart. Its user_id is part of the preference keys that onSuccess reads and
     * onViewClicked writes.
     */
    private UserEntity user;

    /**
     * Builds the exercise-type tags for the edition at selectBean.editionPosition. When isOnlyHYW
     * is true and the edition has five or more types, only five are shown, plus a trailing "更多"
     * tag. Otherwise the edition's whole exercise_list is used as is.
     */
    private TagAdapter createClassifyAdapter() {
        List<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean> exerciseListBeans=new ArrayList<>();
        if(OwnApplicationLike.isOnlyHYW()){//只展示前五个类型，其余放到“更多”中
            // Lists with exactly five types also take this branch, so they too end with a "更多" tag
            // after the five real ones.
            if(category.edition_list.get(category.selectBean.editionPosition).exercise_list.size()>=5){
                // A "更多" entry left at index 5 by an earlier call is removed first, so rebuilding
                // the adapter does not stack several of them.
                if(category.edition_list.get(category.selectBean.editionPosition).exercise_list.size()>5&&category.edition_list.get(category.selectBean.editionPosition).exercise_list.get(5).isMore){
                    category.edition_list.get(category.selectBean.editionPosition).exercise_list.remove(5);
                }
                // If the selected type is not in the list, selectType stays 0 and no reordering
                // happens.
                int selectType=0;
                for(int i=0;i<category.edition_list.get(category.selectBean.editionPosition).exercise_list.size();i++){
                    if(category.selectBean.exercise==category.edition_list.get(category.selectBean.editionPosition).exercise_list.get(i).exercise_type){
                        selectType=i;
                        break;
                    }
                }
                // Moves a selected type that would fall past the first five to the front. Example:
                // eight types with the selection at index 6. add(0, item) makes nine entries, with
                // the duplicate now at index 7, and remove(7) drops that duplicate, so the
                // selection is visible at index 0.
                if(selectType>4){//选中的类型大于4则要从更多中去除
                    category.edition_list.get(category.selectBean.editionPosition).exercise_list.add(0,category.edition_list.get(category.selectBean.editionPosition).exercise_list.get(selectType));
                    category.edition_list.get(category.selectBean.editionPosition).exercise_list.remove(selectType+1);                }
                // subList is a view of the edition's exercise_list. Adding the "更多" bean through
                // it inserts the bean into exercise_list itself at index 5. That is why the
                // classify click handler finds isMore on exercise_list.get(position), and why the
                // removal above is needed.
                exerciseListBeans=category.edition_list.get(category.selectBean.editionPosition).exercise_list.subList(0,5);
                GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean exerciseBean=new  GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean();
                exerciseBean.isMore=true;
                exerciseBean.exercise_type_name="更多";
                exerciseBean.exercise_type=-1;
                exerciseListBeans.add(exerciseBean);
            }else{//少于5个直接展示
                exerciseListBeans=category.edition_list.get(category.selectBean.editionPosition).exercise_list;
            }
        }else{//其他情况都直接展示
            exerciseListBeans=category.edition_list.get(category.selectBean.editionPosition).exercise_list;
        }
        // The classify heading is hidden when the current edition has no exercise types.
        if(exerciseListBeans.size()==0){
            tv_classify.setVisibility(View.GONE);
        }else{
            tv_classify.setVisibility(View.VISIBLE);
        }
        final List<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean> finalExerciseListBeans = exerciseListBeans;
        return new TagAdapter<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean>(exerciseListBeans) {
            @Override
            public View getView(FlowLayout parent, int position, GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean exerciseBean) {
                TextView tvLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.book_set_r8_item, parent, false);
                // The "更多" tag is only ever last, and only under isOnlyHYW. It gets an arrow
                // drawable, blue text and wider padding, and is never highlighted as selected.
                if(OwnApplicationLike.isOnlyHYW()&&position== finalExerciseListBeans.size()-1&&exerciseBean.isMore){//最后一项为“更多”
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.double_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvLabel.setCompoundDrawables(null, null, rightDrawable, null);
                    tvLabel.setTextColor(getResources().getColor(R.color.color_3089F0));
                    tvLabel.setBackgroundResource(R.drawable.bg_gray_r8);
                    tvLabel.setText("更多");
                    tvLabel.setPadding(DensityUtil.dip2px(getContext(), 18.0F),0,DensityUtil.dip2px(getContext(), 18.0F),0);
                }else{
                    tvLabel.setPadding(DensityUtil.dip2px(getContext(), 11.0F),0,DensityUtil.dip2px(getContext(), 11.0F),0);
                    tvLabel.setCompoundDrawables(null, null, null, null);
                    tvLabel.setText(exerciseBean.exercise_type_name);
                    // Besides choosing the highlight, drawing the selected tag copies its name
                    // into selectBean.exerciseName. OK later saves and posts that name, so it
                    // stays in step with whatever type is highlighted.
                    if (category.selectBean.exercise == exerciseBean.exercise_type) {
                        category.selectBean.exerciseName = exerciseBean.exercise_type_name;
                        tvLabel.setTextColor(getResources().getColor(R.color.white));
                        tvLabel.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        tvLabel.setTextColor(getResources().getColor(R.color.text_666666));
                        tvLabel.setBackgroundResource(R.drawable.bg_gray_r8);
                    }
                }
                return tvLabel;
            }
        };
    }

    /**
     * Packs the six ids into the arguments under the keys argument_0 to argument_5. bindView reads
     * them back under the same keys and in the same order.
     */
    public static ListenGradeVolumeTypeFragment newInstance(int subjectId, int gradeId, int volumeId, int editionId, int exerciseId, int bookType) {
        ListenGradeVolumeTypeFragment fragment = new ListenGradeVolumeTypeFragment();
        Bundle argument = new Bundle();
        argument.putInt("argument_0", subjectId);
        argument.putInt("argument_1", gradeId);
        argument.putInt("argument_2", volumeId);
        argument.putInt("argument_3", editionId);
        argument.putInt("argument_4", exerciseId);
        argument.putInt("argument_5", bookType);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Retry re-sends the same request with the same loading text. onStart calls this method
     * until the category has been loaded.
     */
    private void initData() {
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // The retry callback and the first load show the same text and send the same
                // request, so both end up in onSuccess or onFailure with type 693.
                rlLoading.showLoadingWithText("正在加载年级信息，请稍候...");
                RequestSender.send(RequestFactory.create(693, subjectId), ListenGradeVolumeTypeFragment.this);
            }
        });
        rlLoading.showLoadingWithText("正在加载年级信息，请稍候...");
        RequestSender.send(RequestFactory.create(693, subjectId), this);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.listen_grade_valume_dialog_layout;
    }

    @Override
    public void bindView(CommonViewHolder holder, BaseFragmentDialog dialog) {
        // ButterKnife must bind before anything touches the @BindView fields. The arguments are
        // copied into fields here so onSuccess can seed selectBean from them.
        ButterKnife.bind(this, holder.getItemView());
        subjectId = getArguments().getInt("argument_0");
        gradeId = getArguments().getInt("argument_1");
        volumeId = getArguments().getInt("argument_2");
        editionId = getArguments().getInt("argument_3");
        exerciseId = getArguments().getInt("argument_4");
        bookType = getArguments().getInt("argument_5");

    }

    /**
     * The message is shown for every failed request. The loading view shows the error only for
     * request types 222 and 693.
     */
    @Override
    public void onFailure(Request2 request, String error) {
        // Any progress dialog shown on the host activity is hidden first, whatever the request
        // type.
        ProgressDialogFragment.hideProgress(getActivity());
        if (request.getType() == 222 || request.getType() == 693) {
            rlLoading.showError(error);
        }
        showMessage(error);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.LEFT;
            // The dialog is anchored to the left edge and fills the height, with its width at 60%
            // of the screen. For example, a 1080-pixel-wide screen gives int(648.0) = 648 pixels.
            params.width = (int) (DensityUtils.getScreenWidth(getActivity()) * 0.6);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.anim_slide_leftin_leftout);
            ViewUtils.inject(this, window.getDecorView());
        }
        // user and gson are set here, before initData, because the response handler and the OK
        // handler both need them for the preference key and the JSON.
        user = OwnApplicationLike.getUserInfo();
        gson = new Gson();
        // Returning to the dialog after a successful load does not reload, because category is
        // already set.
        if (category == null) {
            initData();
        }

    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        ProgressDialogFragment.hideProgress(getActivity());
        // When the result is not successful, the message is shown and the loading view is cleared,
        // and category keeps its previous value.
        if (result.getR()) {
            switch (request.getType()) {
                case 693:
                    category = (GradeVolumeTypeCategoryEntity) result.getT();
                    if (category != null) {
                        rlLoading.hideAll();
                        // grade_name and volume_name are filled in the same order as grade_list
                        // and volume_list. A tag position therefore maps straight back to the id
                        // at that index in the click handlers.
                        for (Integer grade : category.grade_list) {
                            category.grade_name.add(Constants.getGradeName(grade));
                        }
                        for (Integer volume : category.volume_list) {
                            category.volume_name.add(Constants.getVolumeName(volume));
                        }
                        // The argument ids are written into selectBean and serialized as the
                        // default value for the preference read below. A saved selection under the
                        // same key replaces it completely, including editionPosition and
                        // exerciseName.
                        category.selectBean.grade = gradeId;
                        category.selectBean.volume = volumeId;
                        category.selectBean.edition = editionId;
                        category.selectBean.exercise = exerciseId;
                        category.selectBean.book_type = bookType;
                        // The key is the prefix followed by user_id and then subjectId, and
                        // onViewClicked writes to exactly this key.
                        String select = PreferenceUtil.getString(getContext(), "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT" + user.user_id+subjectId, gson.toJson(category.selectBean));
                        category.selectBean = gson.fromJson(select, GradeVolumeTypeCategoryEntity.SelectBean.class);
                        flGrade.setAdapter(new TagAdapter<String>(category.grade_name) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tvLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.book_set_r8_item, parent, false);
                                tvLabel.setCompoundDrawables(null, null, null, null);
                                tvLabel.setText(s);
                                // A grade tag is highlighted when the stored grade id equals the
                                // id at the same position in grade_list.
                                if (category.selectBean.grade == category.grade_list.get(position)) {
                                    tvLabel.setTextColor(getResources().getColor(R.color.white));
                                    tvLabel.setBackgroundResource(R.drawable.bg_green_r8);
                                } else {
                                    tvLabel.setTextColor(getResources().getColor(R.color.text_666666));
                                    tvLabel.setBackgroundResource(R.drawable.bg_gray_r8);
                                }
                                return tvLabel;
                            }
                        });
                        flGrade.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // The click stores the grade id, not its display name, and redraws
                                // the tags so the highlight moves.
                                category.selectBean.grade = category.grade_list.get(position);
                                flGrade.getAdapter().notifyDataChanged();
                                return true;
                            }
                        });

                        flVolume.setAdapter(new TagAdapter<String>(category.volume_name) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tvLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.book_set_r8_item, parent, false);
                                tvLabel.setCompoundDrawables(null, null, null, null);
                                tvLabel.setText(s);
                                if (category.selectBean.volume == category.volume_list.get(position)) {
                                    tvLabel.setTextColor(getResources().getColor(R.color.white));
                                    tvLabel.setBackgroundResource(R.drawable.bg_green_r8);
                                } else {
                                    tvLabel.setTextColor(getResources().getColor(R.color.text_666666));
                                    tvLabel.setBackgroundResource(R.drawable.bg_gray_r8);
                                }
                                return tvLabel;
                            }
                        });
                        flVolume.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Same pattern as grades: the volume id is stored and the volume
                                // tags are redrawn.
                                category.selectBean.volume = category.volume_list.get(position);
                                flVolume.getAdapter().notifyDataChanged();
                                return true;
                            }
                        });
                        // Editions whose edition_id is 22 are removed from the list before it is
                        // counted or shown. The iterator's remove is used so the list can change
                        // during the loop.
                        for (Iterator<GradeVolumeTypeCategoryEntity.EditionListBean> it = category.edition_list.iterator(); it.hasNext();) {
                            if (it.next().edition_id == 22) {
                                it.remove();
                            }
                        }
                        // With a single edition, the edition selector and its heading are hidden
                        // and that edition becomes the selection, whatever was saved.
                        if (category.edition_list.size() == 1) {
                            flEdition.setVisibility(View.GONE);
                            tvEdition.setVisibility(View.GONE);
                            category.selectBean.edition = category.edition_list.get(0).edition_id;
                        } else {
                            flEdition.setVisibility(View.VISIBLE);
                            tvEdition.setVisibility(View.VISIBLE);
                        }
                        // With no editions, selectBean.edition is set to 0 and the method returns.
                        // The edition and classify adapters are then never set, so the classify
                        // section stays hidden.
                        if(category.edition_list.size()==0){
                            flClassify.setVisibility(View.GONE);
                            tv_classify.setVisibility(View.GONE);
                            category.selectBean.edition=0;
                            return ;
                        }
                        flEdition.setAdapter(new TagAdapter<GradeVolumeTypeCategoryEntity.EditionListBean>(category.edition_list) {
                            @Override
                            public View getView(FlowLayout parent, int position, GradeVolumeTypeCategoryEntity.EditionListBean editionListBean) {
                                TextView tvLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.book_set_r8_item, parent, false);
                                tvLabel.setCompoundDrawables(null, null, null, null);
                                tvLabel.setText(editionListBean.edition_name);
                                // An edition counts as selected only when both edition_id and
                                // book_type match. Drawing it records its position in
                                // editionPosition, which createClassifyAdapter and the classify
                                // click handler use to index edition_list.
                                if (category.selectBean.edition == editionListBean.edition_id&&category.selectBean.book_type==editionListBean.book_type) {
                                    category.selectBean.editionPosition = position;
                                    tvLabel.setTextColor(getResources().getColor(R.color.white));
                                    tvLabel.setBackgroundResource(R.drawable.bg_green_r8);
                                } else {
                                    tvLabel.setTextColor(getResources().getColor(R.color.text_666666));
                                    tvLabel.setBackgroundResource(R.drawable.bg_gray_r8);
                                }
                                return tvLabel;
                            }
                        });
                        flEdition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // editionPosition, edition and book_type are all updated together,
                                // so the highlight check above and the classify list agree with
                                // the clicked edition.
                                category.selectBean.editionPosition = position;
                                category.selectBean.edition = category.edition_list.get(position).edition_id;
                                category.selectBean.book_type = category.edition_list.get(position).book_type;
                                flEdition.getAdapter().notifyDataChanged();
                                // The exercise types shown belong to the edition, so a new
                                // classify adapter is built for the newly clicked edition.
                                classifyAdapter = createClassifyAdapter();
                                flClassify.setAdapter(classifyAdapter);

                                return false;
                            }
                        });
                        classifyAdapter = createClassifyAdapter();
                        flClassify.setAdapter(classifyAdapter);
                        flClassify.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Looks up the clicked entry in the edition's own exercise_list,
                                // which holds the "更多" bean at index 5 when one was added.
                                // Clicking it opens ListenAssistantTypeFragment with the whole
                                // category instead of selecting a type.
                                if(category.edition_list.get(category.selectBean.editionPosition).exercise_list.get(position).isMore){
                                    ListenAssistantTypeFragment fragment = ListenAssistantTypeFragment.newInstance(category,subjectId);
                                    fragment.show(getChildFragmentManager());
                                    fragment.setListener(new ListenAssistantTypeFragment.TypeSelectListener() {
                                        @Override
                                        public void onTypeSelected(GradeVolumeTypeCategoryEntity.SelectBean bean) {
                                            // After a type is picked in the child dialog, request
                                            // 693 is sent again, so onSuccess reloads the category
                                            // and rebuilds every tag row.
                                            RequestSender.send(RequestFactory.create(693, subjectId), ListenGradeVolumeTypeFragment.this);
                                        }
                                    });
                                }else{
                                    // A normal tag stores both the type id and its display name,
                                    // then redraws the classify tags so the highlight moves.
                                    category.selectBean.exercise = category.edition_list.get(category.selectBean.editionPosition).exercise_list.get(position).exercise_type;
                                    category.selectBean.exerciseName = category.edition_list.get(category.selectBean.editionPosition).exercise_list.get(position).exercise_type_name;
                                    flClassify.getAdapter().notifyDataChanged();
                                }
                                return true;
                            }
                        });
                    } else {
                        // A successful result with no category shows the empty state, and category
                        // stays null, so the next onStart loads again.
                        if (rlLoading != null) {
                            rlLoading.showEmptyList(null, "暂无年级信息\n 敬请期待");
                        }
                    }
                    break;
            }
        } else {
            showMessage(result.getMsg());
            rlLoading.hideAll();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                // The selection is saved as JSON under the same per-user, per-subject key that
                // onSuccess reads. The next time the dialog opens, it restores these choices over
                // the arguments.
                PreferenceUtil.putString(getContext(), "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT" + user.user_id+subjectId, gson.toJson(category.selectBean));
                // The EventBus post of selectBean happens only when a listener has been set.
                if (listener != null) {
                    listener.onSelected(category.selectBean);
                    EventBus.getDefault().post(category.selectBean);
                }
                // The stored book name is overwritten with the chosen exercise name only when a
                // non-empty one already exists for this user. An ExerciseNameEventBean is posted
                // only in that case.
                if(!TextUtils.isEmpty(PreferenceUtil.getString(getContext(),"KEY_TYPE_LISTEN_BOOK_NAME" + user.user_id))){
                    PreferenceUtil.putString(getContext(),  "KEY_TYPE_LISTEN_BOOK_NAME" + user.user_id,category.selectBean.exerciseName);
                    ExerciseNameEventBean exerciseNameEventBean=new ExerciseNameEventBean();
                    exerciseNameEventBean.exerciseName=category.selectBean.exerciseName;
                    EventBus.getDefault().post(exerciseNameEventBean);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the final selectBean when OK is pressed. It is set through setListener before the
     * dialog is shown.
     */
    interface OnSelectListener {
        void onSelected(GradeVolumeTypeCategoryEntity.SelectBean selectBean);
    }

    /**
     * Shows the dialog through the base class's show with the given fragment manager.
     */
    public void showDialog(FragmentManager fragmentManager, int customId) {
        super.show(fragmentManager);
    }
}
