/*
 * Binds the 30 child views of the activity_ai_take_picture_new layout, plus its RelativeLayout
 * root, to public final fields. These include widgets from the Lottie and ZXing-based scanner
 * libraries and the project's CameraGridTextView. inflate creates the tree and optionally attaches
 * it, then defers to bind, which is the only path to the private constructor. bind searches for
 * each id in a fixed sequence and fails on the first absent or wrongly typed view. Every field of
 * a returned binding therefore refers to a view in the bound tree.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ai.CameraGridTextView;

public final class ActivityAiTakePictureNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottom, left, right and top are held as plain View, so callers reach only View methods unless
   * they cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivCloseGif;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final View left;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llConnectPrintDeviceToast;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llScanHint;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final HorizontalScrollView nsv;

  @NonNull
  public final View right;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View top;

  /**
   * tvAlbum, tvBack and tvExample are ImageView despite their tv prefix.
   */
  @NonNull
  public final ImageView tvAlbum;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final AppCompatTextView tvBookCorrect;

  @NonNull
  public final ImageView tvExample;

  @NonNull
  public final TextView tvExampleBubble;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvMathMouth;

  @NonNull
  public final AppCompatTextView tvOcrSearch;

  /**
   * tv_photo_hint must be inflated as this project class, or bind throws ClassCastException when
   * assigning it.
   */
  @NonNull
  public final CameraGridTextView tvPhotoHint;

  @NonNull
  public final AppCompatTextView tvScan;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final ZXingView zbarView;

  /**
   * The constructor takes 31 arguments in the same order that bind passes them. Many share a type,
   * such as the ImageViews, so swapping two would still compile. Adding a view means changing the
   * field, this signature, the assignments and the call in bind together.
   */
  private ActivityAiTakePictureNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivCloseGif, @NonNull ImageView ivLight, @NonNull ImageView ivLine,
      @NonNull ImageView ivScan, @NonNull ImageView ivTakePicture, @NonNull View left,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llConnectPrintDeviceToast,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llExample,
      @NonNull LinearLayout llScanHint, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull HorizontalScrollView nsv, @NonNull View right, @NonNull RelativeLayout rlScan,
      @NonNull RelativeLayout rlTitle, @NonNull View top, @NonNull ImageView tvAlbum,
      @NonNull ImageView tvBack, @NonNull AppCompatTextView tvBookCorrect,
      @NonNull ImageView tvExample, @NonNull TextView tvExampleBubble,
      @NonNull AppCompatTextView tvHistory, @NonNull AppCompatTextView tvMathMouth,
      @NonNull AppCompatTextView tvOcrSearch, @NonNull CameraGridTextView tvPhotoHint,
      @NonNull AppCompatTextView tvScan, @NonNull AppCompatTextView tvType,
      @NonNull ZXingView zbarView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivCloseGif = ivCloseGif;
    this.ivLight = ivLight;
    this.ivLine = ivLine;
    this.ivScan = ivScan;
    this.ivTakePicture = ivTakePicture;
    this.left = left;
    this.llBottomControl = llBottomControl;
    this.llConnectPrintDeviceToast = llConnectPrintDeviceToast;
    this.llContent = llContent;
    this.llExample = llExample;
    this.llScanHint = llScanHint;
    this.lottieAnimationView = lottieAnimationView;
    this.nsv = nsv;
    this.right = right;
    this.rlScan = rlScan;
    this.rlTitle = rlTitle;
    this.top = top;
    this.tvAlbum = tvAlbum;
    this.tvBack = tvBack;
    this.tvBookCorrect = tvBookCorrect;
    this.tvExample = tvExample;
    this.tvExampleBubble = tvExampleBubble;
    this.tvHistory = tvHistory;
    this.tvMathMouth = tvMathMouth;
    this.tvOcrSearch = tvOcrSearch;
    this.tvPhotoHint = tvPhotoHint;
    this.tvScan = tvScan;
    this.tvType = tvType;
    this.zbarView = zbarView;
  }

  /**
   * Returns the RelativeLayout given to bind, with a narrower return type than ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityAiTakePictureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the parent only supplies layout params, and the view is attached by
   * addView afterwards. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAiTakePictureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_take_picture_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTakePictureNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before every search, so a break leaves it holding the first id not found. For
    // example, if ll_example is missing, the ten earlier lookups have succeeded, id is
    // R.id.ll_example, and the remaining nineteen are never searched.
    missingId: {
      id = R.id.bottom;
      // Typed as View, so a view of any class with this id passes, and only absence breaks out.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_close_gif;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of returning null.
      ImageView ivCloseGif = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGif == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_connect_print_device_toast;
      LinearLayout llConnectPrintDeviceToast = ViewBindings.findChildViewById(rootView, id);
      if (llConnectPrintDeviceToast == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_scan_hint;
      LinearLayout llScanHint = ViewBindings.findChildViewById(rootView, id);
      if (llScanHint == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nsv;
      // nsv must be a HorizontalScrollView, so a different view class under this id would throw
      // ClassCastException here.
      HorizontalScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_album;
      ImageView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_book_correct;
      AppCompatTextView tvBookCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCorrect == null) {
        break missingId;
      }

      id = R.id.tv_example;
      ImageView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example_bubble;
      TextView tvExampleBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleBubble == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_math_mouth;
      AppCompatTextView tvMathMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMathMouth == null) {
        break missingId;
      }

      id = R.id.tv_ocr_search;
      AppCompatTextView tvOcrSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrSearch == null) {
        break missingId;
      }

      id = R.id.tv_photo_hint;
      CameraGridTextView tvPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHint == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.zbar_view;
      // This is the last lookup, so a missing zbar_view is reported only after all 29 earlier
      // views were found.
      ZXingView zbarView = ViewBindings.findChildViewById(rootView, id);
      if (zbarView == null) {
        break missingId;
      }

      // This is reached only when all 30 lookups succeed. The root is cast to RelativeLayout only
      // now, so a wrong root type throws ClassCastException after the lookups rather than before.
      return new ActivityAiTakePictureNewBinding((RelativeLayout) rootView, bottom, ivCloseGif,
          ivLight, ivLine, ivScan, ivTakePicture, left, llBottomControl, llConnectPrintDeviceToast,
          llContent, llExample, llScanHint, lottieAnimationView, nsv, right, rlScan, rlTitle, top,
          tvAlbum, tvBack, tvBookCorrect, tvExample, tvExampleBubble, tvHistory, tvMathMouth,
          tvOcrSearch, tvPhotoHint, tvScan, tvType, zbarView);
    }
    // This is reached only by a break, with id still set to the view that was not found.
    // getResourceName gives its package:id/entry form, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
