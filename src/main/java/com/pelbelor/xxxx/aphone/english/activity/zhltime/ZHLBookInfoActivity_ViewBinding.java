/*
 * Binds the views of a ZHLBookInfoActivity layout to the activity's fields and sends clicks on
 * seven of them to the activity's onViewClicked. The two-argument constructor looks up each
 * required view by id under the source view and casts it to the field's type. For each clickable
 * view it also keeps the view in a field of this object and installs a debouncing click listener.
 * unbind reverses this: it nulls every activity field the constructor set, removes the listeners
 * and drops the kept views, and works only once per binding.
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
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class ZHLBookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here is how unbind recognises
   * that the bindings were already cleared.
   */
  private ZHLBookInfoActivity target;

  /**
   * Each clickable view is kept here with its listener so unbind can remove that listener later;
   * the six fields below follow the same pattern.
   */
  private View backView;

  private View translateView;

  private View readEnView;

  private View followChallengeView;

  private View startDownloadView;

  private View readCnView;

  private View voiceView;

  @UiThread
  public ZHLBookInfoActivity_ViewBinding(ZHLBookInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHLBookInfoActivity_ViewBinding(final ZHLBookInfoActivity target, View source) {
    this.target = target;

    // Reused temporary for the clickable views, which are looked up untyped first so the same
    // reference can be stored, cast and given a listener.
    View view;
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.readNumber = Utils.findRequiredViewAsType(source, R.id.read_number, "field 'readNumber'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // The field tvAgeLabel is filled from the view with id tv_page_label.
    target.tvAgeLabel = Utils.findRequiredViewAsType(source, R.id.tv_page_label, "field 'tvAgeLabel'", TextView.class);
    // Lookup and cast are split into two steps here, unlike plain fields, because the untyped view
    // is also stored in backView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once; every listener here calls
    // that one method, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_translate, "field 'bookTranslate' and method 'onViewClicked'");
    target.bookTranslate = Utils.castView(view, R.id.book_translate, "field 'bookTranslate'", ImageView.class);
    translateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookEnLayout = Utils.findRequiredViewAsType(source, R.id.book_en_layout, "field 'bookEnLayout'", FrameLayout.class);
    target.bookCnLayout = Utils.findRequiredViewAsType(source, R.id.book_cn_layout, "field 'bookCnLayout'", FrameLayout.class);
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.bookUser = Utils.findRequiredViewAsType(source, R.id.book_user, "field 'bookUser'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivBookLayout = Utils.findRequiredViewAsType(source, R.id.iv_book_layout, "field 'ivBookLayout'", FrameLayout.class);
    target.readNumberLayout = Utils.findRequiredViewAsType(source, R.id.read_number_layout, "field 'readNumberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.book_en_read, "field 'bookEnRead' and method 'onViewClicked'");
    target.bookEnRead = Utils.castView(view, R.id.book_en_read, "field 'bookEnRead'", TextView.class);
    readEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_en_follow_challenge, "field 'bookEnFollowChallenge' and method 'onViewClicked'");
    target.bookEnFollowChallenge = Utils.castView(view, R.id.book_en_follow_challenge, "field 'bookEnFollowChallenge'", TextView.class);
    followChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_start_download, "field 'bookStartDownload' and method 'onViewClicked'");
    target.bookStartDownload = Utils.castView(view, R.id.book_start_download, "field 'bookStartDownload'", TextView.class);
    startDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_cn_read, "field 'bookCnRead' and method 'onViewClicked'");
    target.bookCnRead = Utils.castView(view, R.id.book_cn_read, "field 'bookCnRead'", TextView.class);
    readCnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_book_loading, "field 'progressBar'", ProgressBar.class);
    target.tvBookLoading = Utils.findRequiredViewAsType(source, R.id.tv_book_loading, "field 'tvBookLoading'", TextView.class);
    target.progressBookDownloadLayout = Utils.findRequiredViewAsType(source, R.id.progress_book_download_layout, "field 'progressBookDownloadLayout'", FrameLayout.class);
    target.bookDownloadLayout = Utils.findRequiredViewAsType(source, R.id.book_download_layout, "field 'bookDownloadLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.book_voice, "field 'bookVoice' and method 'onViewClicked'");
    target.bookVoice = Utils.castView(view, R.id.book_voice, "field 'bookVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom loading view is bound like any other required view, so the layout must contain
    // rl_loading with that type.
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHLBookInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields, so even a failure partway through leaves the binding
    // marked as cleared.
    this.target = null;

    // After this point every bound field on the activity reads null, so activity code running
    // after unbind must not touch them.
    target.ivBook = null;
    target.readNumber = null;
    target.tvGrade = null;
    target.tvTime = null;
    target.tvPage = null;
    target.tvAge = null;
    target.tvAgeLabel = null;
    target.ivBack = null;
    target.bookTranslate = null;
    target.bookEnLayout = null;
    target.bookCnLayout = null;
    target.bookTitle = null;
    target.bookUser = null;
    target.tvContent = null;
    target.ivBookLayout = null;
    target.readNumberLayout = null;
    target.bookEnRead = null;
    target.bookEnFollowChallenge = null;
    target.bookStartDownload = null;
    target.bookCnRead = null;
    target.progressBar = null;
    target.tvBookLoading = null;
    target.progressBookDownloadLayout = null;
    target.bookDownloadLayout = null;
    target.bookVoice = null;
    target.mRlLoadingView = null;

    // Each anonymous listener captures the activity through target, so removing the listeners
    // drops those references along with the views.
    backView.setOnClickListener(null);
    backView = null;
    translateView.setOnClickListener(null);
    translateView = null;
    readEnView.setOnClickListener(null);
    readEnView = null;
    followChallengeView.setOnClickListener(null);
    followChallengeView = null;
    startDownloadView.setOnClickListener(null);
    startDownloadView = null;
    readCnView.setOnClickListener(null);
    readCnView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
