/*
 * Butter Knife view binding for DrawerFragment: the constructor looks up each view in the inflated
 * layout by resource ID, stores it in a field of the fragment, and for clickable views installs a
 * debouncing listener that forwards every click to the fragment's single onViewClicked method. It
 * also keeps its own reference to each view that carries a listener, so that unbind can later
 * detach those listeners as well as null out the fragment's fields. The constructor must run once,
 * on the UI thread, after the layout exists. unbind must be called at most once, after which the
 * binding cannot be reused.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and a second unbind uses that
   * null to detect it has already run.
   */
  private DrawerFragment target;

  /**
   * This and the fields below hold each view that got a click listener, independent of the
   * fragment's fields, so unbind can still reach the view to remove its listener after the
   * fragment's fields are cleared.
   */
  private View viewTvDrawVip;

  private View viewIvUserHead;

  private View viewTvUserName;

  private View viewTvDrawCoin;

  private View viewFlDrawaHywCollect;

  private View viewFlDrawMsg;

  private View viewFlDrawLive;

  private View viewFlDrawWrongQues;

  private View viewFlDrawMyClass;

  private View viewFlDrawLesson;

  private View viewFlDrawSpace;

  private View viewFlDrawHomework;

  private View viewFlMyBook;

  private View viewFlDrawDianduOutside;

  private View viewFlDrawCollect;

  private View viewFlDrawShop;

  private View viewFlDrawCard;

  private View viewFlDrawCoupon;

  private View viewFlDrawEyes;

  private View viewFlDrawSetting;

  private View viewFlService;

  private View viewFlShare;

  private View viewFlGood;

  private View viewFlPrint;

  private View viewTvSwitchGrade;

  private View viewFlDrawNote;

  /**
   * Binds every view in one pass; if any required ID is missing from source, or a view has the
   * wrong class, construction stops with an exception and the remaining fields stay unbound.
   */
  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; a missing ID raises IllegalStateException whose
    // message includes the quoted description, so a missing cl_drawer reports "field 'clDrawer'".
    target.clDrawer = Utils.findRequiredViewAsType(source, R.id.cl_drawer, "field 'clDrawer'", ConstraintLayout.class);
    target.tvDrawDueDate = Utils.findRequiredViewAsType(source, R.id.tv_draw_due_date, "field 'tvDrawDueDate'", TextView.class);
    // A single local is reused for every clickable view: find it once, cast it into the fragment
    // field, remember it, then attach the listener.
    View view;
    // The description names both the field and the method, so the error message for a missing
    // tv_draw_vip points at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_draw_vip, "field 'tvDrawVip' and method 'onViewClicked'");
    // castView is separate from findRequiredView because the same untyped view is also needed
    // below for the listener and the remembered reference.
    target.tvDrawVip = Utils.castView(view, R.id.tv_draw_vip, "field 'tvDrawVip'", TextView.class);
    viewTvDrawVip = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap on this row calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views route to this one method, so the fragment must tell them apart, for
        // example by v.getId(); adding a new clickable view here means adding a branch there.
        target.onViewClicked(v);
      }
    });
    // flDrawVip only gets a field and no listener, so clicks on the frame itself are not
    // forwarded; only the tv_draw_vip text inside it reaches onViewClicked.
    target.flDrawVip = Utils.findRequiredViewAsType(source, R.id.fl_draw_vip, "field 'flDrawVip'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    viewIvUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display views such as this one are bound without a listener and are not remembered in
    // a local field, since unbind has nothing to detach from them.
    target.ivSummerVip = Utils.findRequiredViewAsType(source, R.id.iv_summer_vip, "field 'ivSummerVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_coin, "field 'tvDrawCoin' and method 'onViewClicked'");
    target.tvDrawCoin = Utils.castView(view, R.id.tv_draw_coin, "field 'tvDrawCoin'", TextView.class);
    viewTvDrawCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout ID fl_draw_parent_collect and the field name flDrawaHywCollect differ, so
    // searching the layout by the field name will not find this view.
    view = Utils.findRequiredView(source, R.id.fl_draw_parent_collect, "field 'flDrawaHywCollect' and method 'onViewClicked'");
    target.flDrawaHywCollect = Utils.castView(view, R.id.fl_draw_parent_collect, "field 'flDrawaHywCollect'", FrameLayout.class);
    viewFlDrawaHywCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field ivMsgPoint is bound from the ID iv_draw_msg; renaming either side breaks only this
    // lookup.
    target.ivMsgPoint = Utils.findRequiredViewAsType(source, R.id.iv_draw_msg, "field 'ivMsgPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_draw_msg, "field 'flDrawMsg' and method 'onViewClicked'");
    target.flDrawMsg = Utils.castView(view, R.id.fl_draw_msg, "field 'flDrawMsg'", FrameLayout.class);
    viewFlDrawMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_live, "field 'flDrawLive' and method 'onViewClicked'");
    target.flDrawLive = Utils.castView(view, R.id.fl_draw_live, "field 'flDrawLive'", FrameLayout.class);
    viewFlDrawLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field ivFrawLive is bound from iv_draw_live; the spelling differs between the two.
    target.ivFrawLive = Utils.findRequiredViewAsType(source, R.id.iv_draw_live, "field 'ivFrawLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_draw_wrong_ques, "field 'flDrawWrongQues' and method 'onViewClicked'");
    target.flDrawWrongQues = Utils.castView(view, R.id.fl_draw_wrong_ques, "field 'flDrawWrongQues'", FrameLayout.class);
    viewFlDrawWrongQues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWrongQues = Utils.findRequiredViewAsType(source, R.id.iv_wrong_ques, "field 'ivWrongQues'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_draw_my_class, "field 'flDrawMyClass' and method 'onViewClicked'");
    target.flDrawMyClass = Utils.castView(view, R.id.fl_draw_my_class, "field 'flDrawMyClass'", FrameLayout.class);
    viewFlDrawMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two indicator images here are bound back to back before their frame, so a layout missing
    // either one fails before the lesson frame gets its listener.
    target.ivClassPoint = Utils.findRequiredViewAsType(source, R.id.iv_class_point, "field 'ivClassPoint'", ImageView.class);
    target.ivLessonPoint = Utils.findRequiredViewAsType(source, R.id.iv_lesson_point, "field 'ivLessonPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_draw_lesson, "field 'flDrawLesson' and method 'onViewClicked'");
    target.flDrawLesson = Utils.castView(view, R.id.fl_draw_lesson, "field 'flDrawLesson'", FrameLayout.class);
    viewFlDrawLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSpacePoint = Utils.findRequiredViewAsType(source, R.id.iv_space_point, "field 'ivSpacePoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_draw_space, "field 'flDrawSpace' and method 'onViewClicked'");
    target.flDrawSpace = Utils.castView(view, R.id.fl_draw_space, "field 'flDrawSpace'", FrameLayout.class);
    viewFlDrawSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDrawHomeworkPoint = Utils.findRequiredViewAsType(source, R.id.iv_draw_homework_point, "field 'ivDrawHomeworkPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_draw_homework, "field 'flDrawHomework' and method 'onViewClicked'");
    target.flDrawHomework = Utils.castView(view, R.id.fl_draw_homework, "field 'flDrawHomework'", FrameLayout.class);
    viewFlDrawHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the pattern repeats for each drawer entry: every frame is required, cast to
    // FrameLayout, remembered and given the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.fl_my_book, "field 'flMyBook' and method 'onViewClicked'");
    target.flMyBook = Utils.castView(view, R.id.fl_my_book, "field 'flMyBook'", FrameLayout.class);
    viewFlMyBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_diandu_outside, "field 'flDrawDianduOutside' and method 'onViewClicked'");
    target.flDrawDianduOutside = Utils.castView(view, R.id.fl_draw_diandu_outside, "field 'flDrawDianduOutside'", FrameLayout.class);
    viewFlDrawDianduOutside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_collect, "field 'flDrawCollect' and method 'onViewClicked'");
    target.flDrawCollect = Utils.castView(view, R.id.fl_draw_collect, "field 'flDrawCollect'", FrameLayout.class);
    viewFlDrawCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If a layout changes one of these frames to another container type, castView fails with an
    // exception naming the field, rather than producing a wrong cast later.
    view = Utils.findRequiredView(source, R.id.fl_draw_shop, "field 'flDrawShop' and method 'onViewClicked'");
    target.flDrawShop = Utils.castView(view, R.id.fl_draw_shop, "field 'flDrawShop'", FrameLayout.class);
    viewFlDrawShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_card, "field 'flDrawCard' and method 'onViewClicked'");
    target.flDrawCard = Utils.castView(view, R.id.fl_draw_card, "field 'flDrawCard'", FrameLayout.class);
    viewFlDrawCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_coupon, "field 'flDrawCoupon' and method 'onViewClicked'");
    target.flDrawCoupon = Utils.castView(view, R.id.fl_draw_coupon, "field 'flDrawCoupon'", FrameLayout.class);
    viewFlDrawCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_eyes, "field 'flDrawEyes' and method 'onViewClicked'");
    target.flDrawEyes = Utils.castView(view, R.id.fl_draw_eyes, "field 'flDrawEyes'", FrameLayout.class);
    viewFlDrawEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draw_setting, "field 'flDrawSetting' and method 'onViewClicked'");
    target.flDrawSetting = Utils.castView(view, R.id.fl_draw_setting, "field 'flDrawSetting'", FrameLayout.class);
    viewFlDrawSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_service, "field 'flService' and method 'onViewClicked'");
    target.flService = Utils.castView(view, R.id.fl_service, "field 'flService'", FrameLayout.class);
    viewFlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    viewFlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_good, "field 'flGood' and method 'onViewClicked'");
    target.flGood = Utils.castView(view, R.id.fl_good, "field 'flGood'", FrameLayout.class);
    viewFlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_print, "field 'flPrint' and method 'onViewClicked'");
    target.flPrint = Utils.castView(view, R.id.fl_print, "field 'flPrint'", FrameLayout.class);
    viewFlPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // connectStatusPoint is bound as a plain View with no cast, so any view type with this ID is
    // accepted.
    target.connectStatusPoint = Utils.findRequiredView(source, R.id.v_connect_status_point, "field 'connectStatusPoint'");
    target.tvPrintDeviceConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_device_connect_status, "field 'tvPrintDeviceConnectStatus'", TextView.class);
    // llBottom is cast to LinearLayout; a different container with ll_bottom would fail here at
    // bind time.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tvSwitchGrade is both a field and a click source, bound after the print-status views.
    view = Utils.findRequiredView(source, R.id.tv_switch_grade, "field 'tvSwitchGrade' and method 'onViewClicked'");
    target.tvSwitchGrade = Utils.castView(view, R.id.tv_switch_grade, "field 'tvSwitchGrade'", TextView.class);
    viewTvSwitchGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAllright and tvShare are display-only text views with no listener.
    target.tvAllright = Utils.findRequiredViewAsType(source, R.id.tv_allright, "field 'tvAllright'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Both red-point views are bound as untyped Views, like connectStatusPoint, with no cast.
    target.view_pwd_red_point = Utils.findRequiredView(source, R.id.view_pwd_red_point, "field 'view_pwd_red_point'");
    target.view_pwd_red_point_top = Utils.findRequiredView(source, R.id.view_pwd_red_point_top, "field 'view_pwd_red_point_top'");
    // fl_draw_note has no fragment field, only a click binding, so the description mentions just
    // the method and the view is reachable only through viewFlDrawNote.
    view = Utils.findRequiredView(source, R.id.fl_draw_note, "method 'onViewClicked'");
    // Keeping this reference is the only way unbind can reach the note frame, because the fragment
    // has no field for it.
    viewFlDrawNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null out its fields.
    DrawerFragment target = this.target;
    // A second call finds target already null and throws, for example when unbind is run both in a
    // view-destroy path and again later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used even if a later step throws.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no reference to the
    // destroyed view tree.
    target.clDrawer = null;
    target.tvDrawDueDate = null;
    target.tvDrawVip = null;
    target.flDrawVip = null;
    target.ivUserHead = null;
    target.ivSummerVip = null;
    target.tvUserName = null;
    target.tvDrawCoin = null;
    target.flDrawaHywCollect = null;
    target.ivMsgPoint = null;
    target.flDrawMsg = null;
    target.flDrawLive = null;
    target.ivFrawLive = null;
    target.flDrawWrongQues = null;
    target.ivWrongQues = null;
    target.flDrawMyClass = null;
    target.ivClassPoint = null;
    target.ivLessonPoint = null;
    target.flDrawLesson = null;
    target.ivSpacePoint = null;
    target.flDrawSpace = null;
    target.ivDrawHomeworkPoint = null;
    target.flDrawHomework = null;
    target.flMyBook = null;
    target.flDrawDianduOutside = null;
    target.flDrawCollect = null;
    target.flDrawShop = null;
    target.flDrawCard = null;
    target.flDrawCoupon = null;
    target.flDrawEyes = null;
    target.flDrawSetting = null;
    target.flService = null;
    target.flShare = null;
    target.flGood = null;
    target.flPrint = null;
    // The untyped View fields are cleared the same way as the typed ones.
    target.connectStatusPoint = null;
    target.tvPrintDeviceConnectStatus = null;
    target.llBottom = null;
    target.tvSwitchGrade = null;
    target.tvAllright = null;
    target.tvShare = null;
    target.view_pwd_red_point = null;
    target.view_pwd_red_point_top = null;

    // Each listener is removed before its reference is dropped, since the anonymous listener holds
    // the fragment and would otherwise keep it reachable from the view.
    viewTvDrawVip.setOnClickListener(null);
    viewTvDrawVip = null;
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvDrawCoin.setOnClickListener(null);
    viewTvDrawCoin = null;
    // The order here mirrors the constructor but has no dependency between steps; each view is
    // detached on its own.
    viewFlDrawaHywCollect.setOnClickListener(null);
    viewFlDrawaHywCollect = null;
    viewFlDrawMsg.setOnClickListener(null);
    viewFlDrawMsg = null;
    viewFlDrawLive.setOnClickListener(null);
    viewFlDrawLive = null;
    viewFlDrawWrongQues.setOnClickListener(null);
    viewFlDrawWrongQues = null;
    viewFlDrawMyClass.setOnClickListener(null);
    viewFlDrawMyClass = null;
    viewFlDrawLesson.setOnClickListener(null);
    viewFlDrawLesson = null;
    viewFlDrawSpace.setOnClickListener(null);
    viewFlDrawSpace = null;
    viewFlDrawHomework.setOnClickListener(null);
    viewFlDrawHomework = null;
    viewFlMyBook.setOnClickListener(null);
    viewFlMyBook = null;
    viewFlDrawDianduOutside.setOnClickListener(null);
    viewFlDrawDianduOutside = null;
    viewFlDrawCollect.setOnClickListener(null);
    viewFlDrawCollect = null;
    viewFlDrawShop.setOnClickListener(null);
    viewFlDrawShop = null;
    viewFlDrawCard.setOnClickListener(null);
    viewFlDrawCard = null;
    viewFlDrawCoupon.setOnClickListener(null);
    viewFlDrawCoupon = null;
    viewFlDrawEyes.setOnClickListener(null);
    viewFlDrawEyes = null;
    viewFlDrawSetting.setOnClickListener(null);
    viewFlDrawSetting = null;
    viewFlService.setOnClickListener(null);
    viewFlService = null;
    viewFlShare.setOnClickListener(null);
    viewFlShare = null;
    viewFlGood.setOnClickListener(null);
    viewFlGood = null;
    viewFlPrint.setOnClickListener(null);
    viewFlPrint = null;
    viewTvSwitchGrade.setOnClickListener(null);
    viewTvSwitchGrade = null;
    // viewFlDrawNote is detached last; it has no matching fragment field above, so this is the
    // only cleanup it receives.
    viewFlDrawNote.setOnClickListener(null);
    viewFlDrawNote = null;
  }
}
