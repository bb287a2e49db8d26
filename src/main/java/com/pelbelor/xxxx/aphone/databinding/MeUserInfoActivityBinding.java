/*
 * Gives typed access to the views of the me_user_info_activity layout, whose root is a
 * RelativeLayout holding twenty-eight required views. These are a UserInfoSeekBar, two
 * SimpleDraweeViews, eleven LinearLayouts, a RelativeLayout and thirteen text views. The inflate
 * overloads create the tree and hand it to bind. bind resolves every child in alphabetical id
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. All fields are final and set only by the private constructor, so a
 * binding never holds a partly bound set of views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.UserInfoSeekBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeUserInfoActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserInfoSeekBar completeUserInfoBar;

  @NonNull
  public final SimpleDraweeView ivPortrait;

  /**
   * The eleven ll fields from here through llProgress are all LinearLayout, so only their ids, not
   * their types, tell them apart in bind.
   */
  @NonNull
  public final LinearLayout llMeBindTel;

  @NonNull
  public final LinearLayout llMeBirthday;

  @NonNull
  public final LinearLayout llMeClass;

  @NonNull
  public final LinearLayout llMeClassNum;

  @NonNull
  public final LinearLayout llMeHobby;

  @NonNull
  public final LinearLayout llMePwd;

  @NonNull
  public final LinearLayout llMeRealname;

  @NonNull
  public final LinearLayout llMeSchool;

  @NonNull
  public final LinearLayout llMeSex;

  @NonNull
  public final LinearLayout llPortrait;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Like ivPortrait, this is the Fresco SimpleDraweeView class rather than a platform ImageView.
   */
  @NonNull
  public final SimpleDraweeView sdGift;

  /**
   * The unqualified TextView in this class is the app's
   * com.pelbelor.xxxx.aphone.ui.normal.TextView, imported in place of the platform class.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBindTelValue;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvBirthdayYetImproved;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvHobbyYetImproved;

  @NonNull
  public final TextView tvNameYetImproved;

  @NonNull
  public final TextView tvNumber;

  /**
   * The only field typed as the platform android.widget.TextView. It is written fully qualified
   * because the imported TextView name refers to the app's class, and code using it sees only
   * platform TextView members.
   */
  @NonNull
  public final android.widget.TextView tvProgressHint;

  @NonNull
  public final TextView tvRealnameValue;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvSexYetImproved;

  /**
   * Arguments are positional and many share a type. Swapping two LinearLayouts or two TextViews
   * here or in the call from bind would still compile but bind the wrong views; the order matches
   * both the field list and bind's return.
   */
  private MeUserInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoSeekBar completeUserInfoBar, @NonNull SimpleDraweeView ivPortrait,
      @NonNull LinearLayout llMeBindTel, @NonNull LinearLayout llMeBirthday,
      @NonNull LinearLayout llMeClass, @NonNull LinearLayout llMeClassNum,
      @NonNull LinearLayout llMeHobby, @NonNull LinearLayout llMePwd,
      @NonNull LinearLayout llMeRealname, @NonNull LinearLayout llMeSchool,
      @NonNull LinearLayout llMeSex, @NonNull LinearLayout llPortrait,
      @NonNull LinearLayout llProgress, @NonNull RelativeLayout rlHead,
      @NonNull SimpleDraweeView sdGift, @NonNull TextView tvBack, @NonNull TextView tvBindTelValue,
      @NonNull TextView tvBirthdayValue, @NonNull TextView tvBirthdayYetImproved,
      @NonNull TextView tvClass, @NonNull TextView tvHobbyYetImproved,
      @NonNull TextView tvNameYetImproved, @NonNull TextView tvNumber,
      @NonNull android.widget.TextView tvProgressHint, @NonNull TextView tvRealnameValue,
      @NonNull TextView tvSchool, @NonNull TextView tvSexValue,
      @NonNull TextView tvSexYetImproved) {
    this.rootView = rootView;
    this.completeUserInfoBar = completeUserInfoBar;
    this.ivPortrait = ivPortrait;
    this.llMeBindTel = llMeBindTel;
    this.llMeBirthday = llMeBirthday;
    this.llMeClass = llMeClass;
    this.llMeClassNum = llMeClassNum;
    this.llMeHobby = llMeHobby;
    this.llMePwd = llMePwd;
    this.llMeRealname = llMeRealname;
    this.llMeSchool = llMeSchool;
    this.llMeSex = llMeSex;
    this.llPortrait = llPortrait;
    this.llProgress = llProgress;
    this.rlHead = rlHead;
    this.sdGift = sdGift;
    this.tvBack = tvBack;
    this.tvBindTelValue = tvBindTelValue;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvBirthdayYetImproved = tvBirthdayYetImproved;
    this.tvClass = tvClass;
    this.tvHobbyYetImproved = tvHobbyYetImproved;
    this.tvNameYetImproved = tvNameYetImproved;
    this.tvNumber = tvNumber;
    this.tvProgressHint = tvProgressHint;
    this.tvRealnameValue = tvRealnameValue;
    this.tvSchool = tvSchool;
    this.tvSexValue = tvSexValue;
    this.tvSexYetImproved = tvSexYetImproved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to bind, a narrower type than the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static MeUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and a non-null parent only shapes the root's
    // layout params. attachToParent then adds the root with addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.me_user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeUserInfoActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before its lookup, so a break out of this labelled block leaves id on
    // the view just found missing. The code after the block runs only on such a break.
    missingId: {
      id = R.id.complete_user_info_bar;
      // findChildViewById searches rootView's descendants and casts the result to the declared
      // type. A view with the right id but an incompatible class therefore throws
      // ClassCastException instead of reaching the null check.
      UserInfoSeekBar completeUserInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (completeUserInfoBar == null) {
        break missingId;
      }

      // With iv_portrait and sd_gift both absent, the break here ends the search: id is
      // R.id.iv_portrait and sd_gift is never looked up.
      id = R.id.iv_portrait;
      SimpleDraweeView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_me_bind_tel;
      LinearLayout llMeBindTel = ViewBindings.findChildViewById(rootView, id);
      if (llMeBindTel == null) {
        break missingId;
      }

      id = R.id.ll_me_birthday;
      LinearLayout llMeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llMeBirthday == null) {
        break missingId;
      }

      id = R.id.ll_me_class;
      LinearLayout llMeClass = ViewBindings.findChildViewById(rootView, id);
      if (llMeClass == null) {
        break missingId;
      }

      id = R.id.ll_me_class_num;
      LinearLayout llMeClassNum = ViewBindings.findChildViewById(rootView, id);
      if (llMeClassNum == null) {
        break missingId;
      }

      id = R.id.ll_me_hobby;
      LinearLayout llMeHobby = ViewBindings.findChildViewById(rootView, id);
      if (llMeHobby == null) {
        break missingId;
      }

      id = R.id.ll_me_pwd;
      LinearLayout llMePwd = ViewBindings.findChildViewById(rootView, id);
      if (llMePwd == null) {
        break missingId;
      }

      id = R.id.ll_me_realname;
      LinearLayout llMeRealname = ViewBindings.findChildViewById(rootView, id);
      if (llMeRealname == null) {
        break missingId;
      }

      id = R.id.ll_me_school;
      LinearLayout llMeSchool = ViewBindings.findChildViewById(rootView, id);
      if (llMeSchool == null) {
        break missingId;
      }

      id = R.id.ll_me_sex;
      LinearLayout llMeSex = ViewBindings.findChildViewById(rootView, id);
      if (llMeSex == null) {
        break missingId;
      }

      id = R.id.ll_portrait;
      LinearLayout llPortrait = ViewBindings.findChildViewById(rootView, id);
      if (llPortrait == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.sd_gift;
      SimpleDraweeView sdGift = ViewBindings.findChildViewById(rootView, id);
      if (sdGift == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bind_tel_value;
      TextView tvBindTelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTelValue == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_birthday_yet_improved;
      TextView tvBirthdayYetImproved = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayYetImproved == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_hobby_yet_improved;
      TextView tvHobbyYetImproved = ViewBindings.findChildViewById(rootView, id);
      if (tvHobbyYetImproved == null) {
        break missingId;
      }

      id = R.id.tv_name_yet_improved;
      TextView tvNameYetImproved = ViewBindings.findChildViewById(rootView, id);
      if (tvNameYetImproved == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_progress_hint;
      // Declared as android.widget.TextView, so the inferred cast accepts the platform class and
      // its subclasses, while the other text lookups require the app's TextView.
      android.widget.TextView tvProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_realname_value;
      TextView tvRealnameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnameValue == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_sex_yet_improved;
      TextView tvSexYetImproved = ViewBindings.findChildViewById(rootView, id);
      if (tvSexYetImproved == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups return non-null. The root itself is never
      // looked up, only cast, so a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new MeUserInfoActivityBinding((RelativeLayout) rootView, completeUserInfoBar,
          ivPortrait, llMeBindTel, llMeBirthday, llMeClass, llMeClassNum, llMeHobby, llMePwd,
          llMeRealname, llMeSchool, llMeSex, llPortrait, llProgress, rlHead, sdGift, tvBack,
          tvBindTelValue, tvBirthdayValue, tvBirthdayYetImproved, tvClass, tvHobbyYetImproved,
          tvNameYetImproved, tvNumber, tvProgressHint, tvRealnameValue, tvSchool, tvSexValue,
          tvSexYetImproved);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
