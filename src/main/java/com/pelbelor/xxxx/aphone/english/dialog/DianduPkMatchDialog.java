/*
 * Shows a non-cancelable match card that pairs the signed-in user with the rival from the
 * arguments, then hands off to the next PK dialog. newInstance packs the book id, page and rival
 * into the arguments. onCreateDialog builds the window, finds the four views and calls setupViews,
 * which reads the arguments back, fills the names and avatars and starts the prepare sound. When
 * that sound completes, the listener opens DianduPkDialog with the same three values and dismisses
 * this card, so the card stays up while the sound plays.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.PK.ClickPkUserEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import zhl.common.base.BaseActivity;
import zhl.common.base.ActivityStack;

/**
 * 匹配对弹出层
 */
public class DianduPkMatchDialog extends BasePkDialogFragment {
    CircleImageView rivalAvatar;
    CircleImageView selfAvatar;
    TextView rivalName;
    TextView selfName;


    int bookId;
    BookPageDataEntity bookPage;
    ClickPkUserEntity pkUser;

    /**
     * The argument keys "bookId", "data" and "pkUser" must match the ones setupViews reads back.
     */
    public static DianduPkMatchDialog newInstance(int bookId, BookPageDataEntity bookPage, ClickPkUserEntity pkUser) {
        DianduPkMatchDialog dianduPkDialog = new DianduPkMatchDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putSerializable("data", bookPage);
        bundle.putSerializable("pkUser", pkUser);
        dianduPkDialog.setArguments(bundle);
        return dianduPkDialog;
    }

    private Dialog dialog;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The Dialog is cached in the field, so a later call returns the same instance and does
        // not run setupViews or restart the sound again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_diandu_pk_match);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cancel is blocked on both the Dialog and the fragment, so neither the back key nor
            // an outside touch closes it; in this class, only the sound's completion listener
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            setCancelable(false);
            rivalAvatar = (CircleImageView) dialog.getWindow().getDecorView().findViewById(R.id.iv_avatar_rival);
            selfAvatar = (CircleImageView) dialog.getWindow().getDecorView().findViewById(R.id.iv_avatar_self);
            rivalName = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.tv_name_rival);
            selfName = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.tv_name_self);

            setupViews();

        }
        return dialog;

    }


    @Override
    public void setupViews() {
        bookId = getArguments().getInt("bookId");
        bookPage = (BookPageDataEntity) getArguments().getSerializable("data");
        pkUser = (ClickPkUserEntity) getArguments().getSerializable("pkUser");

        UserEntity selfInfo = OwnApplicationLike.getUserInfo();
        if (!TextUtils.isEmpty(selfInfo.avatar_url)) {
            Glide.with(context).load(selfInfo.avatar_url).into(selfAvatar);
        } else {
            Glide.with(context).load(R.drawable.icon_user_head).into(selfAvatar);
        }

        if (!TextUtils.isEmpty(selfInfo.real_name)) {
            selfName.setText(selfInfo.real_name);
        } else if (selfInfo.default_name == 1 && !TextUtils.isEmpty(selfInfo.phone) && selfInfo.phone.length() == 11) {
            selfName.setText(String.valueOf(selfInfo.phone.substring(7, 11) + "同学"));
        }

        rivalName.setText(pkUser.pk_user_name);


        if (!TextUtils.isEmpty(pkUser.pk_avatar_url)) {
            Glide.with(context).load(pkUser.pk_avatar_url).into(rivalAvatar);
        } else {
            Glide.with(context).load(R.drawable.icon_user_head).into(rivalAvatar);
        }
        // The completion listener is attached to the inherited mediaPlayer after playRawSound has
        // been called.
        playRawSound(R.raw.pk_prepare);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The next dialog goes onto the activity on top of ActivityStack, which must be a
                // BaseActivity or the cast throws. It is shown before this one is dismissed, and
                // dismissAllowingStateLoss lets the dismissal go through even after state was
                // saved.
                BaseActivity activity = (BaseActivity) ActivityStack.getInstance().currentActivity();
                DianduPkDialog.newInstance(bookId, bookPage, pkUser).show(activity.getSupportFragmentManager(), "diandu_pk_dialog");
                dismissAllowingStateLoss();
            }
        });


    }


}
