/*
 * Holds typed references to the views of the share_follow_read_content layout so callers can fill
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id and either builds the holder or throws, naming the
 * first id it could not find. Every field is final and set once by the private constructor, so a
 * holder always wraps one fully resolved view tree.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelor.xxxx.aphone.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareFollowReadContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind fills it by casting rootView itself, so it needs no child
   * lookup and can never be the missing view.
   */
  @NonNull
  public final LinearLayout followShareContent;

  @NonNull
  public final RoundedImageView ivBook;

  @NonNull
  public final FrameLayout ivBookLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundedImageView ivQrCode;

  @NonNull
  public final TextView tvAppContent;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvFinishBook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private ShareFollowReadContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followShareContent, @NonNull RoundedImageView ivBook,
      @NonNull FrameLayout ivBookLayout, @NonNull CircleImageView ivHead,
      @NonNull RoundedImageView ivQrCode, @NonNull TextView tvAppContent,
      @NonNull TextView tvAppTitle, @NonNull TextView tvFinishBook, @NonNull TextView tvName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.followShareContent = followShareContent;
    this.ivBook = ivBook;
    this.ivBookLayout = ivBookLayout;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.tvAppContent = tvAppContent;
    this.tvAppTitle = tvAppTitle;
    this.tvFinishBook = tvFinishBook;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFollowReadContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes of the root element are not turned into
    // layout params and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFollowReadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without attaching it; attaching, when asked, happens in the next lines. A true
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.share_follow_read_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFollowReadContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; the success path returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      LinearLayout followShareContent = (LinearLayout) rootView;

      id = R.id.iv_book;
      RoundedImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_book_layout;
      FrameLayout ivBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivBookLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundedImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_app_content;
      TextView tvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContent == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_book;
      TextView tvFinishBook = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishBook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; rootView is cast again here because
      // the root field and followShareContent are the same view.
      return new ShareFollowReadContentBinding((LinearLayout) rootView, followShareContent, ivBook,
          ivBookLayout, ivHead, ivQrCode, tvAppContent, tvAppTitle, tvFinishBook, tvName, tvScore);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, if iv_book and
    // iv_book_layout are found but iv_head is not, id still holds R.id.iv_head and the message
    // ends in id/iv_head. Lookups run in order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
