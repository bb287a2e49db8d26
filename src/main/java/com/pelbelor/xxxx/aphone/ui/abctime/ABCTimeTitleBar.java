/*
 * A title bar inflated into this FrameLayout with a back button, a title, a progress counter, a
 * book info line and a submit button. A back tap goes to the registered BackClickListener, or
 * finishes the hosting Activity when none is set. setBook fills the title and info line, and
 * setProgress shows the counter. setSubmitVisibility shows the submit button with an endless pulse
 * held in aniSet, and release cancels that pulse.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;

public class ABCTimeTitleBar extends FrameLayout {
    @ViewInject(R.id.iv_back)
    ImageView backButton;
    @ViewInject(R.id.tv_title)
    TextView titleView;
    @ViewInject(R.id.tv_progress)
    TextView progressView;
    @ViewInject(R.id.tv_info)
    TextView infoView;
    @ViewInject(R.id.tv_submit)
    TextView submitView;

    private BackClickListener backClickListener;

    private ABCTimeBookEntity book;
    /**
     * This holds the running pulse. It is non-null only between a visible setSubmitVisibility call
     * and the next release.
     */
    private AnimatorSet aniSet;
    public ABCTimeTitleBar(@NonNull Context context) {
        this(context,null);
    }

    public ABCTimeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ABCTimeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setSubmitVisibility(boolean flag){
        // Cancelling first keeps repeated calls from stacking more than one endless animation on
        // the same view.
        release();
        if(flag){
            submitView.setVisibility(VISIBLE);
            // Both axes go 1 to 0.9 to 1 together over 1000 ms and repeat until cancelled.
            ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(submitView, "scaleX", 1f, 0.9f, 1f);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(submitView, "scaleY", 1f, 0.9f, 1f);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            aniSet = new AnimatorSet();
            aniSet.playTogether(scaleXAnimator, scaleYAnimator);
            aniSet.setDuration(1000);
            aniSet.start();
        }else{
            // INVISIBLE keeps the button's space, so neighbouring views do not shift.
            submitView.setVisibility(INVISIBLE);
        }
    }

    public void setSubmitListener(OnClickListener submitListener){
        submitView.setOnClickListener(submitListener);
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.abctime_title_bar, this, true);
        ViewUtils.inject(this, rootView);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing when the context is not an Activity. A registered listener
                // replaces the default finish.
                if (getContext() instanceof Activity) {

                    if(backClickListener!=null){
                        backClickListener.onBackClick(v);
                    }else{
                        ((Activity) getContext()).finish();
                    }
                }
            }
        });
    }

    private void bindBookInfo() {
        // setBook(null) leaves the previously bound text in place.
        if(book==null){
            return;
        }
        titleView.setText(book.book_name);

        // A new Typeface is created from the asset on every bind rather than being cached.
        infoView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/FZRuiSYJW.TTF"));
        // This builds a line such as "LEVEL x | WORD n", with the level and word values drawn in
        // the given colour.
        infoView.setText(Html.fromHtml("LEVEL <font color='#FFFDCA'>" + book.cat_name + "</font>" + " | "
                + "WORD <font color='#FFFDCA'>" + book.words_num + "</font>"));
    }


    public void reset(){
    }

    /** Stops the endless submit pulse, for when the screen goes away. */
    public void release() {
        if (aniSet != null) {
            aniSet.cancel();
            aniSet = null;
        }
    }

    public void setTitle(String titleText) {
        titleView.setText(titleText);
    }

    public void setProgress(int complete, int count) {
        progressView.setVisibility(VISIBLE);
        // complete is capped at count. For example, (3, 10) gives "3 / 10" and (12, 10) gives "10
        // / 10".
        String countString = Math.min(complete, count) + " / " + count;
        SpannableString spannableString = new SpannableString(countString);
        // The span covers the text before "/", so in "3 / 10" it enlarges "3 " (indices 0 to 2) to
        // 18 dip. The true flag makes the size dip rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, countString.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressView.setText(spannableString);
    }

    public void hideProgress(){
        progressView.setVisibility(INVISIBLE);
    }

    public void setBook(ABCTimeBookEntity book) {
        this.book = book;
        bindBookInfo();
    }

    public void setOnBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public interface BackClickListener{
        void onBackClick(View view);
    }
}
