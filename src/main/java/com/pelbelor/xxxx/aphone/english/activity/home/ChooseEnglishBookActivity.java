/*
 * Lets the user choose an English textbook edition, a matching exercise book and a grade and
 * volume, then saves that choice to the server and to the in-memory user. On creation it reads the
 * user's current English book from the application's user info and sends request 222 for the
 * subject. The response builds one tag per edition and preselects the one whose book_type matches,
 * which cascades through showExercises and showGrades to preselect the stored exercise and grade.
 * Confirm sends request 190; when opened with isLogin, the success handler chains two more 190
 * requests, for Chinese and then Math, before updating the stored books and opening the home
 * screen. Each tap handler resets every selection level below the one tapped.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flexiblecalendar.view.NoScollerGridView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.english.adapter.GradeAdapter;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;

public class ChooseEnglishBookActivity extends BaseActivity implements RequestCallback {

    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.ll_exercise)
    LinearLayout llExercise;//课本下的版本
    @BindView(R.id.fl_exercise)
    FlowLayout flExercise;
    @BindView(R.id.fl_book_type)
    FlowLayout flBook;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.gv_grade)
    NoScollerGridView mGvGrade;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private GradeAdapter gradeAdapter;
    /**
     * Set either by tapping an edition tag or by preselection in the 222 response; null means no
     * edition is chosen.
     */
    private BookGradeVolumeEntity selectedBook;
    private BookGradeVolumeEntity.ExerciseInfo selectedExercise;
    private UserEntity userEntity;
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();
    /**
     * gradeId, volume, bookType and exerciseType hold the stored English choice used for
     * preselection, and stay 0 when the user has no English book.
     */
    private int gradeId;
    private int volume;
    private int bookType;
    private int exerciseType;
    private boolean isLogin=false;
    /**
     * Counts successful 190 responses during the isLogin chain; onViewClicked resets it so a
     * repeated confirm starts the chain again.
     */
    private int loadCount=0;

    /**
     * The isLogin extra is read back in initComponentValue and decides whether saving chains the
     * Chinese and Math requests.
     */
    public static void start(final Context context,boolean isLogin){
        Intent intent=new Intent(context,ChooseEnglishBookActivity.class);
        intent.putExtra("isLogin",isLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_choose_book);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Checks edition, then exercise, then grade, stopping at the first missing one with a
        // toast.
        if (selectedBook == null) {
            toast("请选择教材版本");
            return;
        }
        if (selectedExercise == null) {
            toast("请选择配套教辅");
            return;
        }
        if (gradeAdapter.getSelectedPosition() == -1) {
            toast("请选择年级");
            return;
        }
        int bookTypeNew = selectedBook.book_type;
        String versionName = selectedBook.edition_name;
        int exerciseTypeNew = selectedExercise.exercise_type;
        String exerciseName = selectedExercise.exercise_type_name;
        // The grade and volume come from the adapter's selected position, which indexes the
        // filtered list the adapter was given.
        int gradeId =gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).grade_id;
        int volume = gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).volume;
        showLoadingDialog();
        loadCount=0;
        // Only this English request carries the chosen exercise type and name; the 190 response
        // handler reads its outcome.
        execute(RequestBuilder.create(190, new UserBookInfoEntity(gradeId, volume, 5, exerciseTypeNew, versionName, exerciseName,
                bookTypeNew, subjectId,selectedBook.edition_id)), this);
    }


    @Override
    public void initComponentValue() {
        setTitle("英语课本选择");
        isLogin=getIntent().getBooleanExtra("isLogin",false);
        if (isLogin){
            // INVISIBLE rather than GONE, so the back arrow still takes its place in the layout.
            iv_back.setVisibility(View.INVISIBLE);
        }
        gradeAdapter = new GradeAdapter(this);
        mGvGrade.setAdapter(gradeAdapter);
        gradeAdapter.setOnGradeSelectedListener(
                new GradeAdapter.OnGradeSelectedListener() {
                    @Override
                    public void onGradeSelected(int pos) {
                        // A position of -1 means no grade is selected, so the confirm button is
                        // hidden until one is.
                        if (pos == -1) {
                            mBtnConfirm.setVisibility(View.GONE);
                        } else {
                            mBtnConfirm.setVisibility(View.VISIBLE);
                        }

                    }
                });
        userEntity = OwnApplicationLike.getUserInfo();
        if (userEntity.books != null) {
            // The loop breaks at the first book for this subject, so any later duplicates are
            // ignored.
            for (NewUserBookInfoEntity bookEntity : userEntity.books) {
                if (subjectId == bookEntity.subject_id) {
                    gradeId = bookEntity.grade_id;
                    volume = bookEntity.volume;
                    bookType = bookEntity.book_type;
                    exerciseType = bookEntity.exercise_type;
                    break;
                }
            }
        }
    }

    /**
     * Marks only the child at pos as selected. For example, pos 2 with four children selects the
     * third; a pos of -1 or beyond the last child clears them all.
     */
    private void selectChild(int pos, FlowLayout fl) {
        for (int i = 0; i < fl.getChildCount(); i++) {
            View view = fl.getChildAt(i);
            view.setSelected(pos == i);
        }
    }


    /**
     * Rebuilds the exercise row for one edition. isSelected is true only during preselection, and
     * an item is preselected only when both the edition's book_type and the item's exercise_type
     * equal the stored values.
     */
    private void showExercises(BookGradeVolumeEntity bookEntity, final boolean isSelected) {
        List<BookGradeVolumeEntity.ExerciseInfo> exerciseInfos = bookEntity.exercise_list;
        final List<BookGradeVolumeEntity.GradeInfo> grades = bookEntity.grade_list;
        flExercise.removeAllViews();
        if (exerciseInfos != null &&!exerciseInfos.isEmpty()) {
            for (final BookGradeVolumeEntity.ExerciseInfo exerciseInfo : exerciseInfos) {
                // Inflating against flExercise with attach set to false gives the item the
                // parent's layout params; the item is attached later by addView.
                TextView exercise = (TextView) LayoutInflater.from(context).inflate(R.layout.english_exercise_item, flExercise, false);
                if (isSelected) {
                    if (bookEntity.book_type == bookType && exerciseInfo.exercise_type == exerciseType) {
                        exercise.setSelected(true);
                        // showGrades runs once per exercise item with the same grade list, and
                        // only the matching item passes true so the stored grade is selected.
                        showGrades(grades, true);
                        selectedExercise = exerciseInfo;
                    } else {
                        showGrades(grades, false);
                    }
                } else {
                    showGrades(grades, false);
                }
                llExercise.setVisibility(View.VISIBLE);
                flExercise.setVisibility(View.VISIBLE);
                exercise.setText(exerciseInfo.exercise_type_name);
                exercise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exercise tap clears the grade choice and hides confirm, so a grade
                        // must be picked again after the exercise changes.
                        gradeAdapter.setSelectedPosition(-1);
                        mBtnConfirm.setVisibility(View.GONE);
                        // Tapping the already selected exercise deselects it and hides the grade
                        // section; tapping another shows its grades with nothing selected.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            selectedExercise = null;
                            mGvGrade.setVisibility(View.GONE);
                            llGrade.setVisibility(View.GONE);
                        } else {
                            mGvGrade.setVisibility(View.VISIBLE);
                            llGrade.setVisibility(View.VISIBLE);
                            showGrades(grades, false);
                            selectedExercise = exerciseInfo;
                            // The index of the tapped view matches its place in the list because
                            // items are added in list order.
                            int position = flExercise.indexOfChild(v);
                            selectChild(position, flExercise);
                        }

                    }
                });

                flExercise.addView(exercise);
            }
        } else {
            // A null or empty exercise list hides the whole exercise row.
            llExercise.setVisibility(View.GONE);
            flExercise.setVisibility(View.GONE);
        }

    }

    /**
     * Filters to grades with status 1. With isShow true, it selects the first grade whose grade_id
     * and volume both match the stored ones. The index is taken in the filtered list, which is
     * then given to the adapter, so positions line up: with statuses [1,0,1] and a match at the
     * third grade, the selected position is 1.
     */
    private void showGrades(List<BookGradeVolumeEntity.GradeInfo> grades, boolean isShow) {
        if (grades != null && !grades.isEmpty()) {
            List<BookGradeVolumeEntity.GradeInfo> validGrade = filterValidGrades(grades);
            if (!validGrade.isEmpty()) {
                if (isShow) {
                    for (int i = 0; i < validGrade.size(); i++) {
                        BookGradeVolumeEntity.GradeInfo gradeInfo = validGrade.get(i);
                        if (gradeInfo.grade_id == gradeId&&gradeInfo.volume==volume) {
                            gradeAdapter.setSelectedPosition(i);
                            mBtnConfirm.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                // If every grade is filtered out, the adapter keeps its previous grades.
                gradeAdapter.setGrades(validGrade);
            }
        } else {
            // A null or empty grade list hides the grade section.
            mGvGrade.setVisibility(View.GONE);
            llGrade.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResponse(Request request, final Response response) {

        if (response.isSuccess()) {
            switch (request.getId()) {
                case 222:
                    // The cast relies on request 222 returning a list of BookGradeVolumeEntity.
                    final List<BookGradeVolumeEntity> list = (ArrayList<BookGradeVolumeEntity>) response.getData();
                    if (list != null && !list.isEmpty()) {
                        for (final BookGradeVolumeEntity bookEntity : list) {
                            TextView versionName = (TextView) LayoutInflater.from(context).inflate(R.layout.english_exercise_item, flBook, false);
                            versionName.setText(bookEntity.book_type_name);
                            versionName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping an edition clears the exercise and grade levels
                                    // below it. Tapping the selected edition only deselects it;
                                    // tapping another shows its exercises without preselection.
                                    gradeAdapter.setSelectedPosition(-1);
                                    mGvGrade.setVisibility(View.GONE);
                                    llGrade.setVisibility(View.GONE);
                                    mBtnConfirm.setVisibility(View.GONE);
                                    llExercise.setVisibility(View.GONE);
                                    flExercise.setVisibility(View.GONE);
                                    selectedExercise = null;
                                    selectedBook = null;
                                    if (v.isSelected()) {
                                        v.setSelected(false);
                                    } else {
                                        selectedBook = bookEntity;
                                        showExercises(selectedBook, false);
                                        int position = flBook.indexOfChild(v);
                                        selectChild(position, flBook);
                                    }
                                }
                            });
                            flBook.addView(versionName);
                            // The selectedBook null check means only the first edition with the
                            // stored book_type is preselected.
                            if (selectedBook == null && bookEntity.book_type == bookType) {
                                selectedBook = bookEntity;
                                showExercises(bookEntity, true);
                                versionName.setSelected(true);
                            }
                        }
                        if (selectedBook == null) {
                            // When no edition matched, the first edition's exercises are shown,
                            // but selectedBook stays null, so confirm still asks for an edition.
                            showExercises(list.get(0), false);
                        }
                    }
                    // After 500 ms the list is handed to the loading view, even when it is null or
                    // empty.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRlLoadingView.showEmptyList(list, "暂无年级信息\n 敬请期待");
                        }
                    }, 500);

                    break;
                case 190:
                    // Chains the saves. The first success sets loadCount to 1 and sends Chinese,
                    // the second sets it to 2 and sends Math, and the third reaches 3 and falls
                    // through to update the local books.
                    if (isLogin){
                        loadCount++;
                        if (1==loadCount){
                            submitChinese();
                            return;
                        }else if (2==loadCount){
                            submitMath();
                            return;
                        }

                    }
                    if (userEntity.books != null) {
                        // The grade is read again from the adapter, since the chained requests
                        // keep the same selection.
                        int gradeId=gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).grade_id;
                        int volume = gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).volume;
                        for (NewUserBookInfoEntity model : userEntity.books) {
                            if (subjectId == model.subject_id) {
                                model.grade_id=gradeId;
                                model.volume=volume;
                                // Only the English entry receives the chosen exercise type.
                                model.exercise_type = selectedExercise.exercise_type;
                                model.book_type = selectedBook.book_type;
                                model.edition_name = selectedBook.edition_name;
                                model.edition_id = selectedBook.edition_id;
                            } else if (isLogin && SubjectEnum.MATH.getSubjectId() == model.subject_id) {
                                // on first login the default math and Chinese books follow the chosen grade
                                model.grade_id=gradeId;
                                model.volume=volume;
                                model.book_type = 1;
                                model.edition_id = 204;
                                model.edition_name = "人教版";
                            } else if (isLogin && SubjectEnum.CHINESE.getSubjectId() == model.subject_id) {
                                model.grade_id=gradeId;
                                model.volume=volume;
                                model.book_type = 1;
                                model.edition_id = 301;
                                model.edition_name = "人教部编版";
                            }
                        }
                    }
                    // Writes the updated books back through the application so they reflect the
                    // saved choice.
                    OwnApplicationLike.loginUser(userEntity);
                    if (isLogin){
                        // The preference is set to 2 only on the isLogin path, before the home
                        // screen opens.
                        PrefsUtil.putInt(OwnApplicationLike.getOauthApplicationContext(), "is_default_choose_book",2);
                        FrameHomeActivity.start(this);
                        finish();
                    }else{
                        finish();
                    }
                    break;

            }
        } else {
            // A response that is not successful shows the server's message.
            toast(response.getMessage());
            // Both the loading view and the loading dialog are hidden here.
            mRlLoadingView.hideLoading();
            hideLoadingDialog();
        }

    }

    @NonNull
    private List<BookGradeVolumeEntity.GradeInfo> filterValidGrades(List<BookGradeVolumeEntity.GradeInfo> grades) {
        List<BookGradeVolumeEntity.GradeInfo> validGrade = new ArrayList<>();
        for (BookGradeVolumeEntity.GradeInfo obj : grades) {
            if (obj.status == 1) {
                validGrade.add(obj);
            }

        }
        return validGrade;
    }

    /**
     * Every failure hides the dialog and shows a toast, but only request 222 also puts the loading
     * view into its error state.
     */
    @Override
    public void onRequestFailed(Request request, String message) {
        hideLoadingDialog();
        switch (request.getId()) {
            case 222:
                mRlLoadingView.showError(message);
            break;
        }
        toast(message);
    }

    @Override
    public void initComponentEvent() {
        // The retry listener sends the same 222 request again and shows the loading text.
        mRlLoadingView.setOnLoadListener(new RequestLoadingView.OnLoadListener() {
            @Override
            public void onLoad() {
                mRlLoadingView.showLoading("正在加载年级信息，请稍候...");
                execute(RequestBuilder.create(222, subjectId), ChooseEnglishBookActivity.this);
            }
        });
        execute(RequestBuilder.create(222, subjectId), this);
        mRlLoadingView.showLoading("正在加载年级信息，请稍候...");

    }

    /**
     * Copies the selected grade and volume into the gradeId and volume fields, overwriting the
     * preselection values, and sends the Chinese request with fixed edition 301 and book_type 0.
     */
    private void submitChinese() {
        gradeId =gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).grade_id;
        volume = gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).volume;
        showLoadingDialog();
        execute(RequestBuilder.create(190, new UserBookInfoEntity(gradeId, volume, 5, 0, "人教部编版", "",
                0, SubjectEnum.CHINESE.getSubjectId(),301)), ChooseEnglishBookActivity.this);
    }
    /**
     * Works like submitChinese but for Math with fixed edition 204, and is sent only after the
     * Chinese request succeeds.
     */
    private void submitMath() {
        gradeId =gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).grade_id;
        volume = gradeAdapter.getGrades().get(gradeAdapter.getSelectedPosition()).volume;
        showLoadingDialog();
        execute(RequestBuilder.create(190, new UserBookInfoEntity(gradeId, volume, 5, 0, "人教版", "",
                0, SubjectEnum.MATH.getSubjectId(),204)), ChooseEnglishBookActivity.this);
    }
}
