/*
 * Bottom sheet that changes the logged-in user's sex with request 15, sending 1 for male and 2 for
 * female. bindViewHolder reads the cached user and wires three buttons; a choice records its code
 * in selectedSex and sends the request with a progress indicator. onSuccess and onFailure both
 * hide the indicator. A positive reply writes the code into the cached user, stores it through
 * loginUser, posts MeUpdateEvent with UPDATE_SEX and closes the sheet, while a negative reply or a
 * failure only shows a toast and leaves it open.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.view.View;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class SexSetDialog extends BaseBottomDialogFragment implements RequestCallback {

    TextView maleView, femaleView, cancelView;

    UserEntity userEntity;

    /** The code of the last choice sent, stored in userEntity once the server accepts it. */
    private int selectedSex;

    public static SexSetDialog newInstance() {
        return new SexSetDialog();
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_sex_set;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment baseDialogFragment) {
        maleView = viewHolder.findView(R.id.tv_male);
        femaleView = viewHolder.findView(R.id.tv_female);
        cancelView = viewHolder.findView(R.id.tv_cancle);

        // The cached user entity is changed only when the server accepts the request, and
        // onSuccess stores the entity through loginUser.
        userEntity = OwnApplicationLike.getUserInfo();

        cancelView.setOnClickListener(view -> onCancelClick(view));
        maleView.setOnClickListener(view -> onMaleClick(view));
        femaleView.setOnClickListener(view -> onFemaleClick(view));

    }

    private void onCancelClick(View view) {
        // dismissAllowingStateLoss lets the sheet close even after the host activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    private void onMaleClick(View view) {
        // The code is kept in a field because onSuccess receives only the request and the result
        // and reads the code from here.
        selectedSex = 1;
        // 15: update user info
        Request request = RequestFactory.create(15, "sex", String.valueOf(1), "");
        executeWithProgress(request, this);
    }

    private void onFemaleClick(View view) {
        selectedSex = 2;
        Request request = RequestFactory.create(15, "sex", String.valueOf(2), "");
        executeWithProgress(request, this);
    }

    @Override
    public void onFailure(Request request, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        hideLoading();

        if (result.getR()) {
            if (request.getType() == 15) {
                userEntity.sex = selectedSex;
                OwnApplicationLike.loginUser(userEntity);
                EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_SEX));
            }

            // Any positive reply closes the sheet, even one for a request type other than 15.
            dismissAllowingStateLoss();
        } else {
            showToast(result.getMsg());
        }

    }
}
