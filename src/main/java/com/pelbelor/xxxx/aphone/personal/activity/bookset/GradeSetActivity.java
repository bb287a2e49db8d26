/*
 * Lets the user pick a school grade from a three-column grid and saves it as the English book
 * setting. On create, the view model's grade list is observed, and each entry becomes a selectable
 * GradeEntity in bookSet, which the adapter shows. Tapping a grade makes it the only selection and
 * enables the OK button. OK sends request 190 with the grade, the current semester and the edition
 * from bookSet. A successful reply updates the cached user's English books and fetches user data,
 * while an ActionEvent from EventBus closes the screen, first opening the home screen when it was
 * started with isLogin.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.entity.XUserReaderAuthEntity;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.adapter.LoginGradeAdapter;
import com.pelbelor.xxxx.aphone.personal.entity.BookSetEntity;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.GradeSwitchViewModel;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.ActionEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

public class GradeSetActivity extends BaseStatisticsActivity implements RequestCallback {

    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;


    @BindView(R.id.grade_recyclerView)
    RecyclerView gradeRecyclerView;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Holds the grade list and the current_selected_* values read by the click handler and the
     * request callback; this class assigns only current_selected_grade.
     */
    private BookSetEntity bookSet = new BookSetEntity();


    /**
     * Read once in initComponentValue; case 190 of onSuccess edits its books and passes it to
     * loginUser.
     */
    private UserEntity user;


    private LoginGradeAdapter adapter;


    private GradeSwitchViewModel viewModel;
    private List<GradeVolumeEntity> gradeVolumes;

    /**
     * Read from the launch intent; decides whether an ActionEvent also opens the home screen.
     */
    private boolean isLogin = false;

    int selectedPosition = -1;

    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, GradeSetActivity.class);
        intent.putExtra("isLogin",isLogin);
        context.startActivity(intent);
    }

    private void applyPurview(int has_purview) {
    }

    private void initListener() {
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Only grades with volume_status above zero respond; loadData sets it to 3 for each
            // entry, so every grade it loads is selectable.
            if (bookSet.grade_info_list.get(position).volume_status > 0) {
                // Clearing every flag before setting one keeps at most one grade selected.
                for (GradeEntity gradeInfoEntity : bookSet.grade_info_list) {
                    if (gradeInfoEntity.isSelect) {
                        gradeInfoEntity.isSelect = false;
                    }
                }
                bookSet.grade_info_list.get(position).isSelect = true;
                bookSet.current_selected_grade = bookSet.grade_info_list.get(position).grade_id;
                this.adapter.notifyDataSetChanged();

                // Alpha 255 makes the button background fully opaque, and together with the white
                // text and the enabled state it shows that a grade has been chosen.
                tvOk.getBackground().setAlpha(255);
                tvOk.setTextColor(Color.WHITE);
                tvOk.setEnabled(true);
            }
        });
    }

    private void prepareView() {
    }

    /**
     * Shows the loading view, then observes the view model's grade list; it is also the retry
     * action of the loading view.
     */
    private void loadData() {
        mRlLoadingView.showLoading("正在加载年级信息，请稍候...");
        // LiveData delivers values only once this activity is started, which is after onCreate has
        // built the adapter in initComponentValue, so the callback can use the adapter even though
        // loadData runs first.
        viewModel.getGradeVolumes().observe(this, gradeVolumeEntities -> {
            gradeVolumes = gradeVolumeEntities;

            mRlLoadingView.hideLoading();

            // The list is rebuilt on each emission, which drops any earlier selection; an empty
            // emission leaves an empty grid.
            bookSet.grade_info_list = new ArrayList<>();
            for (GradeVolumeEntity gradeVolumeEntity : gradeVolumes) {
                GradeEntity gradeInfoEntity = new GradeEntity();
                gradeInfoEntity.grade_id = gradeVolumeEntity.grade_id;
                gradeInfoEntity.volume_status = 3;
                gradeInfoEntity.name = Constants.getGradeName(gradeVolumeEntity.grade_id);
                bookSet.grade_info_list.add(gradeInfoEntity);
            }
            adapter.setNewData(bookSet.grade_info_list);

        });
    }

    @Override
    public void initComponentEvent() {
        // Defaults to false when the extra is absent.
        isLogin = getIntent().getBooleanExtra("isLogin",false);
        mRlLoadingView.initViews(() -> loadData());
        prepareView();
        loadData();
    }

    @Override
    public void initComponentValue() {
        user = OwnApplicationLike.getUserInfo();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        gradeRecyclerView.setLayoutManager(layoutManager);
        adapter = new LoginGradeAdapter(R.layout.grade_set_oval_item, null);
        gradeRecyclerView.setAdapter(adapter);

        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.gradeSetShown();
        setContentView(R.layout.activity_grade_set);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while the activity lives.
        EventBus.getDefault().register(this);

        viewModel = ViewModelProviders.of(this).get(GradeSwitchViewModel.class);

        // initComponentEvent runs before the adapter exists; the note in loadData explains why
        // that order still works.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(ActionEvent actionEvent) {
        // Any non-null ActionEvent ends the screen; after login it first opens the home screen and
        // stores 2 under is_default_choose_book.
        if (actionEvent == null || isFinishing()) return;

        if (isLogin) {
            FrameHomeActivity.start(this);
            PreferenceUtil.putInt(OauthApplicationLike.getOauthApplicationContext(), "is_default_choose_book", 2);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onFailure(Request2 request, String errMsg) {
        hideLoadingDialog();
        toast(errMsg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When getR is false, the result's message is shown and the loading view is hidden.
        if (result.getR()) {
            switch (request.getRequestCode()) {
                case 190: {
                    // Copies the saved choice into each English book of the cached user; books of
                    // other subjects are left unchanged.
                    List<NewUserBookInfoEntity> books = user.books;
                    if (books != null) {
                        for (NewUserBookInfoEntity book : books) {
                            if (SubjectEnum.ENGLISH.getSubjectId() == book.subject_id) {
                                book.grade_id = bookSet.current_selected_grade;
                                book.volume = bookSet.current_selected_volume;
                                book.book_type = bookSet.current_selected_book_type;
                                // An edition id of 0 falls back to the help edition id, so 0 and 7
                                // give 7; setEditionId and the request body use the same rule.
                                book.edition_id = bookSet.current_selected_edition_id == 0 ? bookSet.current_selected_help_edition_id : bookSet.current_selected_edition_id;
                                book.edition_name = bookSet.current_selected_edition_name;
                                book.if_rj = bookSet.current_exercise_if_rj;
                            }
                        }
                    }
                    OwnApplicationLike.setEditionId(bookSet.current_selected_edition_id == 0 ? bookSet.current_selected_help_edition_id : bookSet.current_selected_edition_id);
                    OwnApplicationLike.loginUser(user);
                    UserDataLoader.fetchUser();
                    mRlLoadingView.hideLoading();
                }
                break;
                case 679: {
                    // The payload is cast to XUserReaderAuthEntity; a null payload skips the
                    // preference update.
                    XUserReaderAuthEntity xuserReaderAuthEntity = (XUserReaderAuthEntity) result.getT();

                    if (xuserReaderAuthEntity != null) {
                        int hasPurview = xuserReaderAuthEntity.getHas_purview();

                        String perferenceEbNewsKey2 = "payMembergetxsuserclickreadpurview" + OauthApplicationLike.getUserId() + "5";
                        int existVal = PreferenceUtil.getInt(this, perferenceEbNewsKey2, -1);
                        // -1 marks a missing value. The stored value is written when it is missing
                        // or differs, so afterwards it always equals hasPurview.
                        if (existVal == -1) {
                            PreferenceUtil.putInt(this, perferenceEbNewsKey2, hasPurview);
                        } else if (existVal != hasPurview) {
                            PreferenceUtil.putInt(this, perferenceEbNewsKey2, hasPurview);
                        }
                        applyPurview(hasPurview);
                    }
                }
                break;
            }

        } else {
            toast(result.getMsg());
            mRlLoadingView.hideLoading();
        }
        // Runs for every reply, whether accepted or refused, so the loading view and dialog are
        // dismissed once a reply arrives.
        mRlLoadingView.hideLoading();
        hideLoadingDialog();
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {
            // The exercise type is reset before saving, so an earlier type is not carried into the
            // new setting.
            bookSet.current_exercise_type = 0;
            bookSet.current_exercise_type_name = "";
            UserBookInfoEntity userBookInfoEntity;
            int mBook_type = bookSet.current_selected_book_type;
            int mGrade_id = bookSet.current_selected_grade;
            AnalyticsEvents.gradeSelected(mGrade_id);
            int currentSemesterId = DateUtils.getSemesterIndex();
            showLoadingDialog();
            // The fixed arguments 5, 0 and the empty strings are sent as they are; the edition
            // uses the same zero fallback as onSuccess.
            userBookInfoEntity = new UserBookInfoEntity(mGrade_id, currentSemesterId, 5,
                    0, "", "", mBook_type,
                    SubjectEnum.ENGLISH.getSubjectId(), bookSet.current_selected_edition_id == 0 ? bookSet.current_selected_help_edition_id : bookSet.current_selected_edition_id);
            userBookInfoEntity.if_exercise_type_default = 1;
            userBookInfoEntity.subjectId = SubjectEnum.ENGLISH.getSubjectId();
            // The reply reaches this activity's onSuccess or onFailure with request code 190.
            execute(RequestFactory.create(190, userBookInfoEntity), this);
        }
    }
}
