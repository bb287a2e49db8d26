/*
 * Holds typed references to the fifteen required views of the spoken_challenge_result_activity
 * layout under a LinearLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child by id in a fixed order and builds an immutable holder only when
 * every lookup succeeds; the first missing id ends the search and is reported by its resource name
 * in a NullPointerException. Button and TextView here are the app's own ui.normal classes, not the
 * android.widget ones, so the views at those ids must be of those types.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class SpokenChallengeResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own Button class, so the view at bt_pk_again must be that class for the assignment
   * from the lookup to succeed.
   */
  @NonNull
  public final Button btPkAgain;

  /**
   * Declared as the app's TextView, so the view under the ib_back id must be of that type.
   */
  @NonNull
  public final TextView ibBack;

  @NonNull
  public final ImageView ivResultImage;

  @NonNull
  public final ImageView ivRivalWinIcon;

  @NonNull
  public final ImageView ivWinIcon;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SimpleDraweeView sdvPkResultRival;

  @NonNull
  public final SimpleDraweeView sdvPkResultUser;

  @NonNull
  public final TextView tvResultCoin;

  @NonNull
  public final TextView tvRivalCoin;

  @NonNull
  public final TextView tvRivalName;

  @NonNull
  public final TextView tvRivalScore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Held as a plain View, so any view class at v_table_suit satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View vTableSuit;

  private SpokenChallengeResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btPkAgain, @NonNull TextView ibBack, @NonNull ImageView ivResultImage,
      @NonNull ImageView ivRivalWinIcon, @NonNull ImageView ivWinIcon,
      @NonNull RelativeLayout rlTitle, @NonNull SimpleDraweeView sdvPkResultRival,
      @NonNull SimpleDraweeView sdvPkResultUser, @NonNull TextView tvResultCoin,
      @NonNull TextView tvRivalCoin, @NonNull TextView tvRivalName,
      @NonNull TextView tvRivalScore, @NonNull TextView tvUserName,
      @NonNull TextView tvUserScore, @NonNull View vTableSuit) {
    this.rootView = rootView;
    this.btPkAgain = btPkAgain;
    this.ibBack = ibBack;
    this.ivResultImage = ivResultImage;
    this.ivRivalWinIcon = ivRivalWinIcon;
    this.ivWinIcon = ivWinIcon;
    this.rlTitle = rlTitle;
    this.sdvPkResultRival = sdvPkResultRival;
    this.sdvPkResultUser = sdvPkResultUser;
    this.tvResultCoin = tvResultCoin;
    this.tvRivalCoin = tvRivalCoin;
    this.tvRivalName = tvRivalName;
    this.tvRivalScore = tvRivalScore;
    this.tvUserName = tvUserName;
    this.tvUserScore = tvUserScore;
    this.vTableSuit = vTableSuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpokenChallengeResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from its
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpokenChallengeResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params for the root; attachToParent true
    // requires it to be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.spoken_challenge_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpokenChallengeResultActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. Because id is reassigned just
    // before each search, a break leaves it holding the id of the view that was not found.
    missingId: {
      id = R.id.bt_pk_again;
      // findChildViewById returns a generic type, so the result is cast to the declared type on
      // assignment; a view of another class at this id throws ClassCastException rather than
      // taking the missing-view path.
      Button btPkAgain = ViewBindings.findChildViewById(rootView, id);
      if (btPkAgain == null) {
        break missingId;
      }

      id = R.id.ib_back;
      TextView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_result_image;
      ImageView ivResultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImage == null) {
        break missingId;
      }

      id = R.id.iv_rival_win_icon;
      ImageView ivRivalWinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalWinIcon == null) {
        break missingId;
      }

      id = R.id.iv_win_icon;
      ImageView ivWinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWinIcon == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdv_pk_result_rival;
      SimpleDraweeView sdvPkResultRival = ViewBindings.findChildViewById(rootView, id);
      if (sdvPkResultRival == null) {
        break missingId;
      }

      id = R.id.sdv_pk_result_user;
      SimpleDraweeView sdvPkResultUser = ViewBindings.findChildViewById(rootView, id);
      if (sdvPkResultUser == null) {
        break missingId;
      }

      id = R.id.tv_result_coin;
      TextView tvResultCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCoin == null) {
        break missingId;
      }

      id = R.id.tv_rival_coin;
      TextView tvRivalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRivalCoin == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvRivalName == null) {
        break missingId;
      }

      id = R.id.tv_rival_score;
      TextView tvRivalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRivalScore == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.v_table_suit;
      // The plain View type means this lookup can only fail by absence, never by class mismatch.
      View vTableSuit = ViewBindings.findChildViewById(rootView, id);
      if (vTableSuit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SpokenChallengeResultActivityBinding((LinearLayout) rootView, btPkAgain, ibBack,
          ivResultImage, ivRivalWinIcon, ivWinIcon, rlTitle, sdvPkResultRival, sdvPkResultUser,
          tvResultCoin, tvRivalCoin, tvRivalName, tvRivalScore, tvUserName, tvUserScore, vTableSuit);
    }
    // Example: if bt_pk_again through rl_title are found but sdv_pk_result_rival is not, id holds
    // R.id.sdv_pk_result_rival and the message names that entry. Views later in the order are not
    // checked, so fixing one missing id may reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
