/*
 * Lets the user choose an English textbook or exercise book and saves that choice to the server
 * with request 190. On start it shows the user's current English book from the cached user entity
 * and loads the grade and volume list with request 608, which the selection dialog needs. The
 * dialog reports a pick back as a DismissBookDialogEvent through EventBus, and Done then submits
 * it. In the login flow each successful 190 response sends the next request: English, then
 * Chinese, then Math. After the third success it updates every local subject entry, saves the user
 * and opens the home screen. Outside login a single success updates the English entry and closes
 * the screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.HywSelBookDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.BusinessEvent;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookChoiceBean;
import com.pelbelor.xxxx.aphone.personal.entity.RjChoiceEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.DismissBookDialogEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.AppConfig;
import zhl.common.utils.PreferenceUtil;

public class HywChooseEnglishBookActivity extends BaseActivity implements RequestCallback {
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.tv_chosen_jiaocai)
    TextView tvChosenJiaocai;
    @BindView(R.id.bt_choose_jiaocai)
    Button btChooseJiaocai;
    @BindView(R.id.tv_chosen_diandu)
    TextView tvChosenDiandu;
    @BindView(R.id.bt_choose_diandu)
    Button btChooseDiandu;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.ll_rj)
    LinearLayout llRj;

    @BindView(R.id.iv_back)
    ImageView iv_back;


    /**
     * Stays null until request 608 succeeds, so the choose-book button does nothing before then.
     */
    private List<HywGradeVolumeEntity> gradeVolumeList;//年级教材信息
    /**
     * Set only by the dialog event. While it is null, Done closes the screen without saving. Every
     * 190 response handler reads the picked grade, volume and edition from it, and a 190 request
     * is only sent after it has been set.
     */
    private DismissBookDialogEvent chosenBookEvent;//选择的教材
    /**
     * When the user already has an English entry, this is that same object from userEntity.books,
     * so edits made to it also change the cached list entry.
     */
    private NewUserBookInfoEntity chosenBookInfo;//选择的教材--请求接口后用户的教材信息
    private UserEntity userEntity;
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();
    /**
     * Read from the "isLogin" extra. It decides whether a 190 success starts the next request in
     * the chain or finishes the screen.
     */
    private boolean fromLogin = false;
    /**
     * Counts successful 190 responses in the login flow: 1 after English, 2 after Chinese, 3 after
     * Math. It is reset each time Done submits the English choice, so the chain starts over.
     */
    private int loginStep = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hyw_choose_english_book_activity);
        ButterKnife.bind(this);
        // Registration is required for onEventMainThread to receive dialog picks. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }


    @Override
    public void initComponentEvent() {
        // The retry button re-sends the same grade-list request (608) for the English subject.
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoadingView.showLoadingWithText("正在加载年级信息，请稍候...");
                execute(RequestFactory.createRequest(608, subjectId), HywChooseEnglishBookActivity.this);
            }
        });
        execute(RequestFactory.createRequest(608, subjectId), this);
        mRlLoadingView.showLoadingWithText("正在加载年级信息，请稍候...");
    }

    @Override
    public void initComponentValue() {
        setTitle("英语教材教辅");
        fromLogin = getIntent().getBooleanExtra("isLogin", false);
        // In the login flow the user can neither go back nor press Done until a book has been
        // picked. The event handler is what makes Done visible again.
        if (fromLogin) {
            iv_back.setVisibility(View.INVISIBLE);
            btnDone.setVisibility(View.GONE);
        }

        userEntity = OwnApplicationLike.getUserInfo();
        // Takes the first entry whose subject_id matches English. If nothing matches,
        // chosenBookInfo stays null.
        List<NewUserBookInfoEntity> userBooks = userEntity.books;
        if (userBooks != null) {
            for (NewUserBookInfoEntity user : userBooks) {
                if (subjectId == user.subject_id) {
                    chosenBookInfo = user;
                    showBookInfo(chosenBookInfo);
                    break;
                }
            }
        }
    }

    private void showBookInfo(NewUserBookInfoEntity chosenBookInfo) {
        String grade_name = chosenBookInfo.getGradeName();//年级
        String edition_name = chosenBookInfo.getEdition_name();//版本
        String exercise_name = chosenBookInfo.exercise_name;//教材/教辅
        // Shows the book as three parts joined by slashes, in the form grade/edition/exercise.
        tvChosenJiaocai.setText(grade_name + "/" + edition_name + "/" + exercise_name);
        //是否显示点读机入口
        int if_rj = chosenBookInfo.if_rj;
        // Values other than 0 and 1 leave the entry row's current visibility unchanged.
        if (if_rj == 0) {
            llRj.setVisibility(View.GONE);
        } else if (if_rj == 1) {
            llRj.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.bt_choose_diandu, R.id.bt_choose_jiaocai, R.id.btn_done})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_done:
                submitChoice();
                break;
            case R.id.bt_choose_jiaocai:
                if (gradeVolumeList != null) {
                    HywSelBookDialog.newInstance(gradeVolumeList, chosenBookInfo).show(getSupportFragmentManager(), "HywSelBookDialog");
                }
                break;
            case R.id.bt_choose_diandu:
                // This is null when the user has no English entry and has not picked a book yet.
                // The edition_id is added to the choose-book page URL.
                if (chosenBookInfo!=null){
                    WebViewActivity.start(this, UrlBuilder.addBusinessEdition(AppConfig.getBaseUrl() + "/app/views/en/choose-book.html", chosenBookInfo.edition_id));
                }
                break;
        }
    }

    /**
     * 确认用户教材选择
     */
    private void submitChoice() {
        // With no new pick there is nothing to submit, so the screen just closes.
        if (chosenBookEvent == null) {
            finish();
            return;
        }
        showLoadingDialog();
        // Resets the counter so that a retry after a failed step starts the chain again from
        // English.
        loginStep = 0;
        HywGradeVolumeEntity gradeVolume = chosenBookEvent.gradeVolume;
        HywBookExerciseEntity.ExerciseInfo exerciseInfo = chosenBookEvent.exerciseInfo;
        execute(RequestFactory.createRequest(190, new UserBookInfoEntity(gradeVolume.grade_id, gradeVolume.volume, 5,
                exerciseInfo.exercise_type, exerciseInfo.edition_name, exerciseInfo.exercise_type_name, chosenBookEvent.bookExercise.book_type, subjectId, exerciseInfo.edition_id)), this);
    }

    /**
     * 科目教材选择
     *
     * @param context     调用activity
     * @param isFromLogin 是否从登录流程进入
     */
    public static void start(Context context, boolean isFromLogin) {
        Intent intent = new Intent(context, HywChooseEnglishBookActivity.class);
        intent.putExtra("isLogin", isFromLogin);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 选择教材后的事件回调
     *
     * @param event 用户选择的教材
     */
    public void onEventMainThread(DismissBookDialogEvent event) {
        // EventBus calls this on the main thread. It sends no request, because the choice is only
        // saved when Done is pressed.
        chosenBookEvent = event;//保存用户选择的教材
        btnDone.setVisibility(View.VISIBLE);
        // This object is created only when the user had no English entry.
        if (chosenBookInfo == null) {
            chosenBookInfo = new NewUserBookInfoEntity();
        }
        //更新已选择的年级教材及版本内容
        chosenBookInfo.grade_id = event.gradeVolume.grade_id;
        chosenBookInfo.volume = event.gradeVolume.volume;
        chosenBookInfo.edition_name = event.exerciseInfo.edition_name;
        chosenBookInfo.book_type = event.bookExercise.book_type;
        chosenBookInfo.exercise_type = event.exerciseInfo.exercise_type;
        chosenBookInfo.exercise_name = event.exerciseInfo.exercise_type_name;
        chosenBookInfo.if_rj = event.exerciseInfo.if_rj;//是否点读机“1为有，0为无”
        chosenBookInfo.edition_id = event.exerciseInfo.edition_id;
        showBookInfo(chosenBookInfo);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // If the server rejects any request, the user sees its message and both loading indicators
        // are hidden.
        if (result.getR()) {
            switch (request.getRequestId()) {
                case 608://年级信息和教辅信息
                    gradeVolumeList = (ArrayList<HywGradeVolumeEntity>) result.getT();
                    mRlLoadingView.hideAll();
                    break;
                case 469:
                    RjChoiceEntity rjChoiceEntity = (RjChoiceEntity) result.getT();
                    if (rjChoiceEntity != null) {
                        List<RjBookChoiceBean> rjBookChoiceBeans = rjChoiceEntity.rj_book_choice;
                        // Only the first point-reading choice is shown. Its label is built from
                        // that choice's grade_id and volume.
                        if (rjBookChoiceBeans != null && rjBookChoiceBeans.size() > 0) {
                            RjBookChoiceBean rjBook = rjBookChoiceBeans.get(0);
                            tvChosenDiandu.setText(rjBook.getGradeName(rjBook.grade_id, rjBook.volume));
                        }
                    }
                    hideLoadingDialog();
                    break;
                case 190://教材和辅导设置
                    // Trace of the chain: loginStep goes 0 to 1 after the English 190 succeeds,
                    // which sends the Chinese request. It goes 1 to 2 after Chinese succeeds,
                    // which sends the Math request. At 3 the else branch applies the local
                    // updates.
                    if (fromLogin) {
                        loginStep++;
                        if (1 == loginStep) {
                            requestChineseEdition(chosenBookEvent.gradeVolume.grade_id, chosenBookEvent.gradeVolume.volume);
                        } else if (2 == loginStep) {
                            requestMathEdition(chosenBookEvent.gradeVolume.grade_id, chosenBookEvent.gradeVolume.volume);
                        } else {
                            //更新用户的教材信息
                            List<NewUserBookInfoEntity> userBooks = userEntity.books;
                            if (userBooks != null) {
                                for (NewUserBookInfoEntity user : userBooks) {
                                    if (subjectId == user.subject_id) {
                                        user.grade_id = chosenBookEvent.gradeVolume.grade_id;
                                        user.volume = chosenBookEvent.gradeVolume.volume;
                                        user.edition_id = chosenBookEvent.exerciseInfo.edition_id;
                                        user.edition_name = chosenBookEvent.exerciseInfo.edition_name;
                                        user.book_type = chosenBookEvent.bookExercise.book_type;
                                        user.exercise_type = chosenBookEvent.exerciseInfo.exercise_type;
                                        user.exercise_name = chosenBookEvent.exerciseInfo.getSimpleExerciseName();
                                        user.if_rj = chosenBookEvent.exerciseInfo.if_rj;
                                        userEntity.book_type = chosenBookEvent.bookExercise.book_type;
                                        userEntity.exercise_type = chosenBookEvent.exerciseInfo.exercise_type;
                                        OwnApplicationLike.setEditionId(chosenBookEvent.exerciseInfo.edition_id);
                                    } else if (SubjectEnum.MATH.getSubjectId() == user.subject_id) {
                                        user.grade_id = chosenBookEvent.gradeVolume.grade_id;
                                        user.volume = chosenBookEvent.gradeVolume.volume;
                                        user.book_type = 1;
                                        user.edition_id = 204;
                                        user.edition_name = "人教版";
                                    } else if (SubjectEnum.CHINESE.getSubjectId() == user.subject_id) {
                                        user.grade_id = chosenBookEvent.gradeVolume.grade_id;
                                        user.volume = chosenBookEvent.gradeVolume.volume;
                                        user.book_type = 1;
                                        user.edition_id = 301;
                                        user.edition_name = "部编版";
                                    }
                                }
                            }
                            //保存用户信息
                            OwnApplicationLike.loginUser(userEntity);
                            PreferenceUtil.putInt(OauthApplicationLike.getOauthApplicationContext(),"is_default_choose_book",2);
                            FrameHomeActivity.start(this);
                            finish();
                        }
                    } else {
                        //修改用户的教材信息
                        List<NewUserBookInfoEntity> userBooks = userEntity.books;
                        if (userBooks != null) {
                            for (NewUserBookInfoEntity user : userBooks) {
                                if (subjectId == user.subject_id) {
                                    user.grade_id = chosenBookEvent.gradeVolume.grade_id;
                                    user.volume = chosenBookEvent.gradeVolume.volume;
                                    user.edition_id = chosenBookEvent.exerciseInfo.edition_id;//版本
                                    OwnApplicationLike.setEditionId(user.edition_id);
                                    user.edition_name = chosenBookEvent.exerciseInfo.edition_name;
                                    user.book_type = chosenBookEvent.bookExercise.book_type;//用户教材类型
                                    user.exercise_type = chosenBookEvent.exerciseInfo.exercise_type;
                                    user.exercise_name = chosenBookEvent.exerciseInfo.getSimpleExerciseName();
                                    user.if_rj = chosenBookEvent.exerciseInfo.if_rj;
                                    userEntity.book_type = chosenBookEvent.bookExercise.book_type;
                                    userEntity.exercise_type = chosenBookEvent.exerciseInfo.exercise_type;
                                }
                            }
                        }
                        //保存用户信息
                        OwnApplicationLike.loginUser(userEntity);
                        finish();
                    }
                    // Posted after every successful 190, including the Chinese and Math steps of
                    // the login chain.
                    EventBus.getDefault().post(new BusinessEvent(BusinessEvent.EventType.BUSINESS_CHANGE));
                    break;
            }
        } else {
            toast(result.getMsg());
            hideLoadingDialog();
            mRlLoadingView.hideAll();
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // The error view appears only for the grade list and point-reading requests. A failed 190
        // shows just a toast and keeps the screen open, so Done can be pressed again.
        hideLoadingDialog();
        int requestId = request.getRequestId();
        if (requestId == 608 || requestId == 469) {//请求年级或点读教材信息失败
            mRlLoadingView.showError(error);
        }
        toast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求部编版
     *
     * @param gradeId  年级id
     * @param volumeId 册别
     */
    private void requestChineseEdition(int gradeId, int volumeId) {
        showLoadingDialog();
        // Fixed Chinese default: the "部编版" edition with id 301, using the grade and volume picked
        // for English.
        execute(RequestFactory.createRequest(190, new UserBookInfoEntity(gradeId, volumeId, 5,
                0, "部编版", "", 0, SubjectEnum.CHINESE.getSubjectId(), 301)), this);
    }

    /**
     * 请求人教版
     *
     * @param gradeId  年级id
     * @param volumeId 册别
     */
    private void requestMathEdition(int gradeId, int volumeId) {
        showLoadingDialog();
        // Fixed Math default: the "人教版" edition with id 204, using the same grade and volume.
        execute(RequestFactory.createRequest(190, new UserBookInfoEntity(gradeId, volumeId, 5,
                0, "人教版", "", 0, SubjectEnum.MATH.getSubjectId(), 204)), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chosenBookInfo != null) {
            // onResume also runs after returning from the point-reading web page, so the chosen
            // point-reading book label is refreshed then.
            if (chosenBookInfo.if_rj == 1) {//有点读机时，请求点读教材信息
                showLoadingDialog();
                execute(RequestFactory.createRequest(469, SubjectEnum.ENGLISH.getSubjectId()), this);
            }
        }
    }
}
