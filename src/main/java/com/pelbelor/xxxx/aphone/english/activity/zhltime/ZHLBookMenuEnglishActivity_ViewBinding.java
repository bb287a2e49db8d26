/*
 * Connects ZHLBookMenuEnglishActivity to its layout with Butter Knife. The constructor looks up
 * each view by id under source and stores it in the activity's field. For six clickable views it
 * also installs a debounced listener that forwards to the activity's single onViewClicked, which
 * must tell them apart from the clicked view. Those six views are kept in this object's fields so
 * that unbind can detach their listeners after it nulls the activity's fields. unbind may run only
 * once per binding; a second call throws.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RatingBar;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class ZHLBookMenuEnglishActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ZHLBookMenuEnglishActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on; the other
   * five View fields below serve the same purpose.
   */
  private View viewPreview;

  private View viewRead;

  private View viewBack;

  private View viewStartDownload;

  private View viewQuiz;

  private View viewBookPk;

  @UiThread
  public ZHLBookMenuEnglishActivity_ViewBinding(ZHLBookMenuEnglishActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHLBookMenuEnglishActivity_ViewBinding(final ZHLBookMenuEnglishActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent, and castView throws if the view is not an ImageView; a failure part way leaves the
    // fields bound before it set on the activity.
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onViewClicked'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    viewPreview = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the next frame, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onViewClicked'");
    target.ivRead = Utils.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
    viewRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no stored View field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_book_loading, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.book_start_download, "field 'startDownload' and method 'onViewClicked'");
    target.startDownload = Utils.castView(view, R.id.book_start_download, "field 'startDownload'", TextView.class);
    viewStartDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProgressLoading = Utils.findRequiredViewAsType(source, R.id.tv_book_loading, "field 'tvProgressLoading'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.readNumber = Utils.findRequiredViewAsType(source, R.id.read_number, "field 'readNumber'", TextView.class);
    target.ratingBarPreview = Utils.findRequiredViewAsType(source, R.id.rating_bar_preview, "field 'ratingBarPreview'", RatingBar.class);
    target.ratingBarRead = Utils.findRequiredViewAsType(source, R.id.rating_bar_read, "field 'ratingBarRead'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_quiz, "field 'ivQuiz' and method 'onViewClicked'");
    target.ivQuiz = Utils.castView(view, R.id.iv_quiz, "field 'ivQuiz'", ImageView.class);
    viewQuiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ratingBarTest = Utils.findRequiredViewAsType(source, R.id.rating_bar_test, "field 'ratingBarTest'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.book_pk, "field 'bookPK' and method 'onViewClicked'");
    target.bookPK = Utils.castView(view, R.id.book_pk, "field 'bookPK'", TextView.class);
    viewBookPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressBookDownloadLayout = Utils.findRequiredViewAsType(source, R.id.progress_book_download_layout, "field 'progressBookDownloadLayout'", FrameLayout.class);
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
    target.previewLayout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'previewLayout'", LinearLayout.class);
    target.readLayout = Utils.findRequiredViewAsType(source, R.id.read_layout, "field 'readLayout'", LinearLayout.class);
    target.quizLayout = Utils.findRequiredViewAsType(source, R.id.quiz_layout, "field 'quizLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHLBookMenuEnglishActivity target = this.target;
    // A second call throws instead of passing silently, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.ivRead = null;
    target.ivBack = null;
    target.progressBar = null;
    target.startDownload = null;
    target.tvProgressLoading = null;
    target.tvTitle = null;
    target.readNumber = null;
    target.ratingBarPreview = null;
    target.ratingBarRead = null;
    target.ivQuiz = null;
    target.ratingBarTest = null;
    target.bookPK = null;
    target.progressBookDownloadLayout = null;
    target.mRlLoadingView = null;
    target.previewLayout = null;
    target.readLayout = null;
    target.quizLayout = null;

    // Removing each listener drops the anonymous object that holds target; none of these stored
    // views is null here, because the constructor either set all six or threw before returning.
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewRead.setOnClickListener(null);
    viewRead = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStartDownload.setOnClickListener(null);
    viewStartDownload = null;
    viewQuiz.setOnClickListener(null);
    viewQuiz = null;
    viewBookPk.setOnClickListener(null);
    viewBookPk = null;
  }
}
