/*
 * Connects SentenceSingleDetailDialog's annotated view fields to the views in its layout, and
 * sends clicks on five of them to onViewClicked. The constructor looks up each id in the source
 * view and writes the result into the target's field. For the clickable views, it also keeps the
 * view here and attaches a debouncing listener. unbind reverses this by nulling every field and
 * removing every listener, and it can succeed only once.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class SentenceSingleDetailDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private SentenceSingleDetailDialog target;
    /**
     * The five clickable views are kept here only so unbind can remove their listeners.
     */
    private View flTopView;
    private View ivMeHeadView;
    private View rlVoiceBgView;
    private View ivAgreeView;
    private View ivAgreeBigView;

    /**
     * Runs on the UI thread. Each findRequired lookup fails with an exception naming the described
     * field if the layout lacks that id, so every listed id must exist in the layout.
     */
    @UiThread
    public SentenceSingleDetailDialog_ViewBinding(final SentenceSingleDetailDialog target, View source) {
        this.target = target;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", ImageView.class);
        // The view is looked up and cast in two steps, because the uncast View is also needed for
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.fl_top, "field 'flTop' and method 'onViewClicked'");
        target.flTop = Utils.castView(view, R.id.fl_top, "field 'flTop'", FrameLayout.class);
        this.flTopView = view;
        // DebouncingOnClickListener drops clicks that come too close together. This stacks with the
        // per-id isFastClick check in the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method, which tells them apart with
                // view.getId().
                target.onViewClicked(v);
            }
        });
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvDisc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
        // The local variable view is reused for each clickable view, and its current value is
        // copied into the field that matches it.
        view = Utils.findRequiredView(source, R.id.iv_me_head, "field 'ivMeHead' and method 'onViewClicked'");
        target.ivMeHead = Utils.castView(view, R.id.iv_me_head, "field 'ivMeHead'", ImageView.class);
        this.ivMeHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_voice_bg, "field 'rlVoiceBg' and method 'onViewClicked'");
        target.rlVoiceBg = Utils.castView(view, R.id.rl_voice_bg, "field 'rlVoiceBg'", RelativeLayout.class);
        this.rlVoiceBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        this.ivAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAgreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_agree_number, "field 'tvAgreeNumber'", TextView.class);
        target.llRecordVoice = Utils.findRequiredViewAsType(source, R.id.ll_record_voice, "field 'llRecordVoice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_agree_big, "field 'ivAgreeBig' and method 'onViewClicked'");
        target.ivAgreeBig = Utils.castView(view, R.id.iv_agree_big, "field 'ivAgreeBig'", ImageView.class);
        this.ivAgreeBigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
        target.rvPersonHead = Utils.findRequiredViewAsType(source, R.id.rv_person_head, "field 'rvPersonHead'", RecyclerView.class);
        target.llOtherBottom = Utils.findRequiredViewAsType(source, R.id.ll_other_bottom, "field 'llOtherBottom'", LinearLayout.class);
        target.llMyBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_bottom, "field 'llMyBottom'", LinearLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The GIF overlays have no click handling; they are only assigned.
        target.ivAgreeGif = Utils.findRequiredViewAsType(source, R.id.iv_agree_gif, "field 'ivAgreeGif'", ImageView.class);
        target.ivAgreeBigGif = Utils.findRequiredViewAsType(source, R.id.iv_agree_big_gif, "field 'ivAgreeBigGif'", ImageView.class);
    }

    /**
     * Must be called on the owner's teardown path; the dialog calls it in onDestroyView. Calling
     * it again throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SentenceSingleDetailDialog target = this.target;
        if(null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target field is cleared before anything else, so a second call fails fast, even
            // though the local copy is still used below.
            this.target = null;
            // After these assignments, the dialog sees null in every bound field, so its code that
            // runs late has to check for null.
            target.viewTop = null;
            target.flTop = null;
            target.tvFrom = null;
            target.tvDisc = null;
            target.ivMeHead = null;
            target.tvTime = null;
            target.ivPlayStatus = null;
            target.rlVoiceBg = null;
            target.ivAgree = null;
            target.tvAgreeNumber = null;
            target.llRecordVoice = null;
            target.ivAgreeBig = null;
            target.tvPersonNumber = null;
            target.rvPersonHead = null;
            target.llOtherBottom = null;
            target.llMyBottom = null;
            target.rlLoading = null;
            target.tvTitle = null;
            target.ivAgreeGif = null;
            target.ivAgreeBigGif = null;
            // Clearing the listeners removes the anonymous click listeners that captured target,
            // so the views stop referring to the dialog.
            this.flTopView.setOnClickListener(null);
            this.flTopView = null;
            this.ivMeHeadView.setOnClickListener(null);
            this.ivMeHeadView = null;
            this.rlVoiceBgView.setOnClickListener(null);
            this.rlVoiceBgView = null;
            this.ivAgreeView.setOnClickListener(null);
            this.ivAgreeView = null;
            this.ivAgreeBigView.setOnClickListener(null);
            this.ivAgreeBigView = null;
        }
    }
}
