/*
 * Binds the views of the activity's layout to its fields and sends taps on eight of them to the
 * activity's single onViewClicked handler, then undoes that binding. The constructor looks up each
 * view by resource id under a root view, casts it to the field's type and assigns it to the
 * activity. For each clickable view it keeps the raw view in a private field and attaches a
 * debouncing click listener. unbind nulls every activity field, detaches the listeners, and may
 * run only once per binding.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseWordStarView;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

/**
 * Implements Butter Knife's Unbinder so the holder of this object can release all view references
 * and click listeners in one call.
 */
public class ChineseWordWriteActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, and unbind uses a null
     * value to detect a second call.
     */
    private ChineseWordWriteActivity target;

    /**
     * These eight fields keep the clickable views themselves, because unbind nulls the activity's
     * fields before it removes the listeners and still needs a reference to each view.
     */
    private View submitView;
    private View clearView;
    private View audioView;
    private View backView;
    private View nextDictationView;
    private View wordRetryView;
    private View wordLevelView;
    private View printView;

    @UiThread
    public ChineseWordWriteActivity_ViewBinding(final ChineseWordWriteActivity activity) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // window's hierarchy; the content view must already be set, or the first required lookup
        // throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChineseWordWriteActivity_ViewBinding(final ChineseWordWriteActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType does the lookup and the cast in one step; the quoted field name
        // appears in the exception Butter Knife throws when the id is absent or the view has
        // another type.
        activity.signaturePad = Utils.findRequiredViewAsType(source, R.id.signaturePad, "field 'signaturePad'", SignaturePad.class);
        View view;
        // For clickable views the lookup and the cast are separate steps, so the uncast View can
        // be stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // The debouncing listener drops a tap that arrives while an earlier tap from any debounced
        // listener is still pending on the main thread, so a fast double tap fires onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same method with the tapped view, so onViewClicked
                // must tell them apart, for example by v.getId().
                activity.onViewClicked(v);
            }
        });
        activity.tvRightWord = Utils.findRequiredViewAsType(source, R.id.tv_right_word, "field 'tvRightWord'", ChineseFontTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        activity.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onViewClicked'");
        activity.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
        audioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        // The back control is cast to ImageView, so the layout must declare tv_back as an
        // ImageView or a subclass, or the cast fails at bind time.
        activity.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvSpell = Utils.findRequiredViewAsType(source, R.id.tv_spell, "field 'tvSpell'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.btn_next_dictation, "field 'btnNextDication' and method 'onViewClicked'");
        activity.btnNextDication = Utils.castView(view, R.id.btn_next_dictation, "field 'btnNextDication'", Button.class);
        nextDictationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_word_retry, "field 'btnWordRetry' and method 'onViewClicked'");
        activity.btnWordRetry = Utils.castView(view, R.id.btn_word_retry, "field 'btnWordRetry'", Button.class);
        wordRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so the layout may use any view type for
        // view_retry_next.
        activity.viewRetryNext = Utils.findRequiredView(source, R.id.view_retry_next, "field 'viewRetryNext'");
        // Each of the twelve star views is looked up on its own id; a layout that lacks any one of
        // them makes construction throw instead of leaving a null field.
        activity.imgStar1 = Utils.findRequiredViewAsType(source, R.id.imgStar1, "field 'imgStar1'", ChineseWordStarView.class);
        activity.imgStar2 = Utils.findRequiredViewAsType(source, R.id.imgStar2, "field 'imgStar2'", ChineseWordStarView.class);
        activity.imgStar3 = Utils.findRequiredViewAsType(source, R.id.imgStar3, "field 'imgStar3'", ChineseWordStarView.class);
        activity.imgStar4 = Utils.findRequiredViewAsType(source, R.id.imgStar4, "field 'imgStar4'", ChineseWordStarView.class);
        activity.imgStar5 = Utils.findRequiredViewAsType(source, R.id.imgStar5, "field 'imgStar5'", ChineseWordStarView.class);
        activity.imgStar6 = Utils.findRequiredViewAsType(source, R.id.imgStar6, "field 'imgStar6'", ChineseWordStarView.class);
        activity.imgStar7 = Utils.findRequiredViewAsType(source, R.id.imgStar7, "field 'imgStar7'", ChineseWordStarView.class);
        activity.imgStar8 = Utils.findRequiredViewAsType(source, R.id.imgStar8, "field 'imgStar8'", ChineseWordStarView.class);
        activity.imgStar9 = Utils.findRequiredViewAsType(source, R.id.imgStar9, "field 'imgStar9'", ChineseWordStarView.class);
        activity.imgStar10 = Utils.findRequiredViewAsType(source, R.id.imgStar10, "field 'imgStar10'", ChineseWordStarView.class);
        activity.imgStar11 = Utils.findRequiredViewAsType(source, R.id.imgStar11, "field 'imgStar11'", ChineseWordStarView.class);
        activity.imgStar12 = Utils.findRequiredViewAsType(source, R.id.imgStar12, "field 'imgStar12'", ChineseWordStarView.class);
        // Although tvLevel is a TextView, it also takes a click listener and sends its taps to
        // onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.tv_word_level, "field 'tvLevel' and method 'onViewClicked'");
        activity.tvLevel = Utils.castView(view, R.id.tv_word_level, "field 'tvLevel'", TextView.class);
        wordLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        // The id img_write_result fills the field imgWriteWord, so an error about this view names
        // the field, not the id.
        activity.imgWriteWord = Utils.findRequiredViewAsType(source, R.id.img_write_result, "field 'imgWriteWord'", ImageView.class);
        activity.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        activity.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_print, "field 'ivPrint' and method 'onViewClicked'");
        activity.ivPrint = Utils.castView(view, R.id.iv_print, "field 'ivPrint'", ImageView.class);
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        activity.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        activity.tvResultLevel = Utils.findRequiredViewAsType(source, R.id.tv_result_level, "field 'tvResultLevel'", TextView.class);
        activity.ivResultImg1 = Utils.findRequiredViewAsType(source, R.id.iv_result_img1, "field 'ivResultImg1'", ImageView.class);
        activity.ivResultImg2 = Utils.findRequiredViewAsType(source, R.id.iv_result_img2, "field 'ivResultImg2'", ImageView.class);
        activity.ivResultImg3 = Utils.findRequiredViewAsType(source, R.id.iv_result_img3, "field 'ivResultImg3'", ImageView.class);
        activity.tvResultQuantity = Utils.findRequiredViewAsType(source, R.id.tv_result_quantity, "field 'tvResultQuantity'", TextView.class);
        // No listener is set on the result views, so taps on them need handling elsewhere if
        // required.
        activity.rvResultList = Utils.findRequiredViewAsType(source, R.id.rv_result_list, "field 'rvResultList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChineseWordWriteActivity activity = target;
        // A second unbind, or an unbind after a failed clear, finds target null and throws instead
        // of clearing the fields again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as released, so every later unbind
        // call fails at the check above.
        target = null;

        // After these assignments the activity no longer references the views, so the hierarchy
        // can be collected while the activity lives on; activity code must not use these fields
        // after unbind.
        activity.signaturePad = null;
        activity.btnSubmit = null;
        activity.tvRightWord = null;
        activity.btnClear = null;
        activity.ivAudio = null;
        activity.tvBack = null;
        activity.tvSpell = null;
        activity.recyclerView = null;
        activity.animationView = null;
        activity.btnNextDication = null;
        activity.btnWordRetry = null;
        activity.viewRetryNext = null;
        activity.imgStar1 = null;
        activity.imgStar2 = null;
        activity.imgStar3 = null;
        activity.imgStar4 = null;
        activity.imgStar5 = null;
        activity.imgStar6 = null;
        activity.imgStar7 = null;
        activity.imgStar8 = null;
        activity.imgStar9 = null;
        activity.imgStar10 = null;
        activity.imgStar11 = null;
        activity.imgStar12 = null;
        activity.tvLevel = null;
        activity.loadingLayout = null;
        activity.imgWriteWord = null;
        activity.tvOrder = null;
        activity.viewBottom = null;
        activity.ivPrint = null;
        activity.llNormal = null;
        activity.llResult = null;
        activity.tvResultLevel = null;
        activity.ivResultImg1 = null;
        activity.ivResultImg2 = null;
        activity.ivResultImg3 = null;
        activity.tvResultQuantity = null;
        activity.rvResultList = null;

        // Removing each listener before dropping the view matters because every anonymous listener
        // holds the activity, so a view that outlives the binding would otherwise keep the
        // activity reachable and could still call onViewClicked.
        submitView.setOnClickListener(null);
        submitView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        audioView.setOnClickListener(null);
        audioView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextDictationView.setOnClickListener(null);
        nextDictationView = null;
        wordRetryView.setOnClickListener(null);
        wordRetryView = null;
        wordLevelView.setOnClickListener(null);
        wordLevelView = null;
        printView.setOnClickListener(null);
        printView = null;
    }
}
