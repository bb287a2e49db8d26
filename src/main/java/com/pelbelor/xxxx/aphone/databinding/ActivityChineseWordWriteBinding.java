/*
 * Holds typed references to the views of the activity_chinese_word_write layout so callers can
 * reach each one without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind, or a caller passes an already inflated tree straight to bind. bind looks up
 * every required id in a fixed order and, only when all are found, calls the private constructor,
 * which stores them in final fields. The first missing id ends the lookup with an exception naming
 * it. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseWordStarView;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

/**
 * The warnings are silenced class-wide because each lookup below assigns a generic result directly
 * to a specific view type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityChineseWordWriteBinding implements ViewBinding {
  // The top of the tree, exposed only through getRoot; bind casts the root it receives to
  // RelativeLayout, so a root of any other type fails there.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnNextDictation;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnWordRetry;

  // Twelve star views, imgStar1 through imgStar12; the fields, constructor parameters and lookups
  // all list them in string order (1, 10, 11, 12, 2, …), not numeric order.
  @NonNull
  public final ChineseWordStarView imgStar1;

  @NonNull
  public final ChineseWordStarView imgStar10;

  @NonNull
  public final ChineseWordStarView imgStar11;

  @NonNull
  public final ChineseWordStarView imgStar12;

  @NonNull
  public final ChineseWordStarView imgStar2;

  @NonNull
  public final ChineseWordStarView imgStar3;

  @NonNull
  public final ChineseWordStarView imgStar4;

  @NonNull
  public final ChineseWordStarView imgStar5;

  @NonNull
  public final ChineseWordStarView imgStar6;

  @NonNull
  public final ChineseWordStarView imgStar7;

  @NonNull
  public final ChineseWordStarView imgStar8;

  @NonNull
  public final ChineseWordStarView imgStar9;

  @NonNull
  public final ImageView imgWriteResult;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivResultImg1;

  @NonNull
  public final ImageView ivResultImg2;

  @NonNull
  public final ImageView ivResultImg3;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvResultList;

  @NonNull
  public final SignaturePad signaturePad;

  // Typed as ImageView, so whatever view carries tv_back must be an ImageView or the assignment in
  // bind throws ClassCastException.
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvResultLevel;

  @NonNull
  public final TextView tvResultQuantity;

  @NonNull
  public final ChineseFontTextView tvRightWord;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWordLevel;

  @NonNull
  public final FrameLayout viewBottom;

  @NonNull
  public final LinearLayout viewRetryNext;

  @NonNull
  public final RelativeLayout viewSignature;

  // Private, so instances come only from bind, which reaches this call only after every lookup
  // returned non-null.
  private ActivityChineseWordWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnClear,
      @NonNull Button btnNextDictation, @NonNull Button btnSubmit, @NonNull Button btnWordRetry,
      @NonNull ChineseWordStarView imgStar1, @NonNull ChineseWordStarView imgStar10,
      @NonNull ChineseWordStarView imgStar11, @NonNull ChineseWordStarView imgStar12,
      @NonNull ChineseWordStarView imgStar2, @NonNull ChineseWordStarView imgStar3,
      @NonNull ChineseWordStarView imgStar4, @NonNull ChineseWordStarView imgStar5,
      @NonNull ChineseWordStarView imgStar6, @NonNull ChineseWordStarView imgStar7,
      @NonNull ChineseWordStarView imgStar8, @NonNull ChineseWordStarView imgStar9,
      @NonNull ImageView imgWriteResult, @NonNull ImageView ivAudio, @NonNull ImageView ivPrint,
      @NonNull ImageView ivResultImg1, @NonNull ImageView ivResultImg2,
      @NonNull ImageView ivResultImg3, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llResult, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvResultList, @NonNull SignaturePad signaturePad,
      @NonNull ImageView tvBack, @NonNull TextView tvOrder, @NonNull TextView tvResultLevel,
      @NonNull TextView tvResultQuantity, @NonNull ChineseFontTextView tvRightWord,
      @NonNull TextView tvSpell, @NonNull TextView tvWordLevel, @NonNull FrameLayout viewBottom,
      @NonNull LinearLayout viewRetryNext, @NonNull RelativeLayout viewSignature) {
    // Each field takes the parameter of the same name; several parameters share a type (the
    // Buttons, the star views), so a swapped argument in bind would compile but wire fields to the
    // wrong views.
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClear = btnClear;
    this.btnNextDictation = btnNextDictation;
    this.btnSubmit = btnSubmit;
    this.btnWordRetry = btnWordRetry;
    this.imgStar1 = imgStar1;
    this.imgStar10 = imgStar10;
    this.imgStar11 = imgStar11;
    this.imgStar12 = imgStar12;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.imgStar6 = imgStar6;
    this.imgStar7 = imgStar7;
    this.imgStar8 = imgStar8;
    this.imgStar9 = imgStar9;
    this.imgWriteResult = imgWriteResult;
    this.ivAudio = ivAudio;
    this.ivPrint = ivPrint;
    this.ivResultImg1 = ivResultImg1;
    this.ivResultImg2 = ivResultImg2;
    this.ivResultImg3 = ivResultImg3;
    this.llNormal = llNormal;
    this.llResult = llResult;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.rvResultList = rvResultList;
    this.signaturePad = signaturePad;
    this.tvBack = tvBack;
    this.tvOrder = tvOrder;
    this.tvResultLevel = tvResultLevel;
    this.tvResultQuantity = tvResultQuantity;
    this.tvRightWord = tvRightWord;
    this.tvSpell = tvSpell;
    this.tvWordLevel = tvWordLevel;
    this.viewBottom = viewBottom;
    this.viewRetryNext = viewRetryNext;
    this.viewSignature = viewSignature;
  }

  // Returns the same object passed to bind, already narrowed to RelativeLayout so callers need no
  // cast.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // With no parent, the inflater has no container from which to build layout params for the root.
  @NonNull
  public static ActivityChineseWordWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent may be null only when attachToParent is false; with true and a null parent, the addView
  // call throws NullPointerException.
  @NonNull
  public static ActivityChineseWordWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines rather than by the inflater, because an inflater
    // asked to attach returns the parent, whereas bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_chinese_word_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Accepts any already inflated tree, not only one from inflate; it either returns a binding
  // whose every field is non-null or throws.
  @NonNull
  public static ActivityChineseWordWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so control drops to the throw below; only when all lookups succeed does the
    // return inside the block run.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches below rootView and returns null when no view has the id;
      // because the lookups run in field order, the first absent id in that order is the one
      // reported.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next_dictation;
      Button btnNextDictation = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDictation == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_word_retry;
      Button btnWordRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnWordRetry == null) {
        break missingId;
      }

      id = R.id.imgStar1;
      ChineseWordStarView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.imgStar10;
      ChineseWordStarView imgStar10 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar10 == null) {
        break missingId;
      }

      id = R.id.imgStar11;
      ChineseWordStarView imgStar11 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar11 == null) {
        break missingId;
      }

      id = R.id.imgStar12;
      ChineseWordStarView imgStar12 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar12 == null) {
        break missingId;
      }

      id = R.id.imgStar2;
      ChineseWordStarView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.imgStar3;
      ChineseWordStarView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.imgStar4;
      ChineseWordStarView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.imgStar5;
      ChineseWordStarView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.imgStar6;
      ChineseWordStarView imgStar6 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar6 == null) {
        break missingId;
      }

      id = R.id.imgStar7;
      ChineseWordStarView imgStar7 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar7 == null) {
        break missingId;
      }

      id = R.id.imgStar8;
      ChineseWordStarView imgStar8 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar8 == null) {
        break missingId;
      }

      id = R.id.imgStar9;
      ChineseWordStarView imgStar9 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar9 == null) {
        break missingId;
      }

      id = R.id.img_write_result;
      ImageView imgWriteResult = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteResult == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_result_img1;
      ImageView ivResultImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImg1 == null) {
        break missingId;
      }

      id = R.id.iv_result_img2;
      ImageView ivResultImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImg2 == null) {
        break missingId;
      }

      id = R.id.iv_result_img3;
      ImageView ivResultImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImg3 == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_result_list;
      RecyclerView rvResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultList == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_result_level;
      TextView tvResultLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLevel == null) {
        break missingId;
      }

      id = R.id.tv_result_quantity;
      TextView tvResultQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvResultQuantity == null) {
        break missingId;
      }

      id = R.id.tv_right_word;
      ChineseFontTextView tvRightWord = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWord == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_word_level;
      TextView tvWordLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLevel == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      FrameLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_retry_next;
      LinearLayout viewRetryNext = ViewBindings.findChildViewById(rootView, id);
      if (viewRetryNext == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier id was found.
      id = R.id.view_signature;
      RelativeLayout viewSignature = ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id error.
      return new ActivityChineseWordWriteBinding((RelativeLayout) rootView, animationView, btnClear,
          btnNextDictation, btnSubmit, btnWordRetry, imgStar1, imgStar10, imgStar11, imgStar12,
          imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, imgStar7, imgStar8, imgStar9,
          imgWriteResult, ivAudio, ivPrint, ivResultImg1, ivResultImg2, ivResultImg3, llNormal,
          llResult, loadingLayout, recyclerView, rlTitle, rvResultList, signaturePad, tvBack,
          tvOrder, tvResultLevel, tvResultQuantity, tvRightWord, tvSpell, tvWordLevel, viewBottom,
          viewRetryNext, viewSignature);
    }
    // Example: if btn_clear is absent, animation_view is found, the btn_clear lookup breaks with
    // id = R.id.btn_clear, and getResourceName turns that int into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids after it in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
