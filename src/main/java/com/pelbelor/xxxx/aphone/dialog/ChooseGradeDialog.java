/*
 * Lets the user pick a class grade and saves it only when it differs from the English book's
 * current grade. After the views are injected, initViews tags each grade button with its GradeEnum
 * and collects them in gradeButtons. Grades one and two are added only when the user's book_type
 * is 1. selectGrade keeps the chosen grade in gradeId and highlights the matching button. Save
 * either sends request 15 and waits for onSuccess, or, when the grade is unchanged, posts
 * UPDATE_GRADE and closes at once; both paths end with the same event and dismiss.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 选择班级年级
 */

public class ChooseGradeDialog extends BaseDialogFragment implements RequestCallback {
    /**
     * Cached so that a repeated onCreateDialog call returns the same dialog without injecting
     * again or adding the buttons to gradeButtons a second time.
     */
    private Dialog dialog;
    @ViewInject(R.id.btn_grade1)
    private Button btnGrade1;
    @ViewInject(R.id.btn_grade2)
    private Button btnGrade2;
    @ViewInject(R.id.btn_grade3)
    private Button btnGrade3;
    @ViewInject(R.id.btn_grade4)
    private Button btnGrade4;
    @ViewInject(R.id.btn_grade5)
    private Button btnGrade5;
    @ViewInject(R.id.btn_grade6)
    private Button btnGrade6;
    @ViewInject(R.id.btn_save)
    private Button btnSave;

    /**
     * Holds only the buttons tagged in initViews; selectGrade restyles just these.
     */
    private List<Button> gradeButtons = new ArrayList<>();
    /**
     * Replaced in initViews by the English book's current grade, so Save compares against a real
     * selection.
     */
    private int gradeId = 0;


    public static ChooseGradeDialog newInstance() {
        return new ChooseGradeDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_grade1:
            case R.id.btn_grade2:
            case R.id.btn_grade3:
            case R.id.btn_grade4:
            case R.id.btn_grade5:
            case R.id.btn_grade6:
                // Each grade button's tag is the GradeEnum set in initViews.
                selectGrade((GradeEnum) v.getTag());
                break;
            case R.id.btn_save:
                // Compares the chosen gradeId with the English book's grade_id. If the stored
                // grade_id is 3 and the user picked 4, the request is sent. If both are 3, no
                // request is made.
                if (gradeId != OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id) {
                    // request type 15 updates the user's grade
                    executeRequest(RequestFactory.create(15, "grade_id", "" + gradeId,
                            "" + OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume), this);
                } else {
                    // An unchanged grade still posts UPDATE_GRADE, so listeners see the same event
                    // on both paths.
                    EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_GRADE));
                    dismiss();
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must come before initListeners and initViews, because the annotated button
        // fields are null until ViewUtils.inject fills them from the decor view.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.me_class_choose_grade_dialog);
            Window mWindow = dialog.getWindow();
            mWindow.setGravity(Gravity.CENTER);
            // A fixed 315 x 345 dp box, converted to pixels for this device.
            mWindow.getAttributes().width = AbcGuideUtils.dip2px(getActivity(), 315);
            mWindow.getAttributes().height = AbcGuideUtils.dip2px(getActivity(), 345);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Outside touches and Back cannot close it, so Save is the only way out.
            setCancelable(false);
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initListeners();
            initViews();
        }
        return dialog;
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // On failure the dialog stays open so the user can press Save again.
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When getR() is false the server message is shown and the dialog stays open. hideLoading
        // below runs in both branches.
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 15:
                    // Stores the UserEntity returned by the request before posting the event and
                    // closing.
                    OwnApplicationLike.loginUser((UserEntity) result.getT());
                    EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_GRADE));
                    dismiss();
                    break;
            }
        } else {
            showToast(result.getMsg());
        }
        hideLoading();
    }

    @Override
    public void initListeners() {
        btnGrade1.setOnClickListener(this);
        btnGrade2.setOnClickListener(this);
        btnGrade3.setOnClickListener(this);
        btnGrade4.setOnClickListener(this);
        btnGrade5.setOnClickListener(this);
        btnGrade6.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Only users with book_type 1 get grades one and two as tagged, selectable buttons.
        if (OwnApplicationLike.getUserInfo().book_type == 1) {
            btnGrade1.setTag(GradeEnum.GradeOne);
            btnGrade2.setTag(GradeEnum.GradeTwo);
            btnGrade1.setVisibility(View.VISIBLE);
            btnGrade2.setVisibility(View.VISIBLE);
            gradeButtons.add(btnGrade1);
            gradeButtons.add(btnGrade2);
        }
        btnGrade3.setTag(GradeEnum.GradeThree);
        btnGrade4.setTag(GradeEnum.GradeFour);
        btnGrade5.setTag(GradeEnum.GradeFive);
        btnGrade6.setTag(GradeEnum.GradeSix);
        gradeButtons.add(btnGrade3);
        gradeButtons.add(btnGrade4);
        gradeButtons.add(btnGrade5);
        gradeButtons.add(btnGrade6);
        // Starts with the English book's grade selected, so pressing Save without a change takes
        // the no-request branch.
        selectGrade(GradeEnum.findGradeById(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id));

    }

    private void selectGrade(GradeEnum gradeEnum) {
        // Updates gradeId before restyling, so a later Save uses this choice.
        gradeId = gradeEnum.getGradeId();
        for (Button b : gradeButtons) {
            // Enum constants are single instances, so == on the tag matches exactly one button.
            if (b.getTag() == gradeEnum) {
                b.setBackgroundResource(R.drawable.class_choose_grade_selected_btn);
            } else {
                b.setBackgroundResource(R.drawable.common_white_btn_selector);
            }
        }
    }
}
