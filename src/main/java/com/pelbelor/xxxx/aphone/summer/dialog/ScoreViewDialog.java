/*
 * Shows a score in a centred, full-width dialog by playing a Lottie animation loaded from a raw
 * JSON resource. Two image assets in that animation are replaced with bitmaps drawn from inflated
 * layouts: one shows the numeric score and one shows a tier image. onCreateDialog builds the
 * dialog once, binds the animation view through ButterKnife, restores the score from the arguments
 * and then calls loadComposition. When the composition loads, work is posted to the animation
 * view, which draws the bitmaps, plays the animation and schedules its own dismissal. Dismissing
 * the dialog notifies the optional ScoreDismissListener and removes the animator listeners, and
 * tapping the animation closes it early.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.pelbelor.xxxx.aphone.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import zhl.common.base.BaseDialogFragment;

public class ScoreViewDialog extends BaseDialogFragment {

    /**
     * Filled by ScoreViewDialog_ViewBinding when onCreateDialog binds the decor view, and set back
     * to null by unbind; loadComposition's callbacks rely on it being bound first.
     */
    @BindView(R.id.lottie_score98)
    LottieAnimationView lottieScore98;
    /**
     * Created on the first onCreateDialog call and returned unchanged on later calls, so the
     * window setup, binding and loadComposition happen only once per fragment instance.
     */
    private Dialog dialog;
    /**
     * Set directly by newInstance, then overwritten in onCreateDialog from the "score" argument,
     * which is still present after the fragment is recreated while this field is not.
     */
    private int score;
    private ScoreDismissListener dismissListener;

    /**
     * The score is kept in a plain field and also in the fragment arguments.
     */
    public static ScoreViewDialog newInstance(int score) {
        ScoreViewDialog dialogFragment = new ScoreViewDialog();
        dialogFragment.score = score;
        Bundle args = new Bundle();
        args.putInt("score", score);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Reads the whole raw resource synchronously through readStream and hands the text to Lottie's
     * factory. The stream is closed in finally whether parsing succeeds or throws. A failure while
     * reading or parsing is only printed, so nothing is played.
     */
    private void loadComposition() {
        InputStream inputStream = getResources().openRawResource(R.raw.score98);
        try {
            LottieComposition.Factory.fromJsonString(readStream(inputStream), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    lottieScore98.setComposition(composition);

                    // Posting puts the bitmap drawing and playback on the view's message queue, so
                    // they run after setComposition has been applied.
                    lottieScore98.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been detached before the posted runnable runs;
                            // without a context, LayoutInflater.from cannot inflate the score
                            // layouts.
                            if (getContext() == null) {
                                return;
                            }

                            // Inflated with no parent and only drawn offscreen; the resulting
                            // bitmap replaces the "image_1" asset of the composition.
                            View v2 = LayoutInflater.from(getContext()).inflate(R.layout.score_view, null, false);
                            TextView tv_score = (TextView) v2.findViewById(R.id.tv_score);
                            tv_score.setText("" + score);
                            Bitmap view2Bitmap = viewToBitmap(v2, 118, 84);
                            lottieScore98.updateBitmap("image_1", view2Bitmap);


                            View view2 = LayoutInflater.from(getContext()).inflate(R.layout.score_view2, null, false);
                            ImageView score_img = (ImageView) view2.findViewById(R.id.iv_score);
                            // Picks the tier image by thresholds, e.g. 59 gives the effort image,
                            // 60 to 79 give the good image, and 80 or more give the excellent one;
                            // together the branches cover every int.
                            if (score < 60) {
                                score_img.setImageResource(R.drawable.score_takes_effort);
                            } else if (60 <= score && score < 80) {
                                score_img.setImageResource(R.drawable.score_good);
                            } else if (80 <= score) {
                                score_img.setImageResource(R.drawable.score_excellent);
                            }
                            // Drawn at exactly 176 by 38 pixels, the size used for the "image_2"
                            // asset.
                            Bitmap viewBitmap = viewToBitmap(view2, 176, 38);
                            lottieScore98.updateBitmap("image_2", viewBitmap);

                            lottieScore98.playAnimation();

                            // When the device brand string contains the checked text, the dialog
                            // closes a fixed 1000 ms after playback starts instead of waiting for
                            // the animation-end callback.
                            if (Build.BRAND.contains("vivo")) {
                                lottieScore98.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getContext() != null) {
                                            dismissAllowingStateLoss();
                                        }
                                    }
                                }, 1000);
                            } else {
                                // Clears earlier listeners so that only this one end listener
                                // calls dismiss.
                                lottieScore98.removeAllAnimatorListeners();
                                lottieScore98.addAnimatorListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Skips dismissing when the fragment has already been
                                        // detached by the time the animation ends.
                                        if (getContext() != null) {
                                            dismissAllowingStateLoss();
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the lines and appends "\n" after each one, so line separators come out as "\n" and
     * non-empty input always ends with one; an empty stream gives "". Bytes are decoded with the
     * platform default charset.
     */
    private String readStream(InputStream inputStream) throws Exception {
        InputStreamReader isr;
        String result = "";
        String line = "";
        isr = new InputStreamReader(inputStream);
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer("");
        while ((line = br.readLine()) != null) {
            sb.append(line);
            sb.append("\n");
        }
        result = sb.toString();
        return result;
    }


    /**
     * Only removes animator listeners, so the end-of-animation dismiss no longer fires; playback
     * itself is not stopped.
     */
    public void cancelAnimation() {
        if (lottieScore98 != null) {
            lottieScore98.removeAllAnimatorListeners();
        }
    }

    public void setDismissListener(ScoreDismissListener listener) {
        this.dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_score_view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touching outside the dialog does not close it, but the back key does, because the
            // dialog and the fragment are both cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);

            setCancelable(true);
            // Must run before loadComposition, because the composition callback uses
            // lottieScore98.
            ButterKnife.bind(this, dialog.getWindow().getDecorView());

            if (getArguments() != null) {
                // Keeps the current field value as the default when the key is absent.
                score = getArguments().getInt("score", score);
            }
            loadComposition();
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        cancelAnimation();
        super.onDismiss(dialog);
    }

    @OnClick(R.id.lottie_score98)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lottie_score98:
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface ScoreDismissListener {
        void onDismiss(DialogInterface dialogInterface);
    }

    /**
     * Measures the view with EXACTLY specs, lays it out at the origin and draws it onto a
     * transparent ARGB_8888 bitmap of the measured size. For example, w=176 and h=38 give a layout
     * of (0,0)-(176,38) and a 176x38 bitmap. A zero width or height makes Bitmap.createBitmap
     * throw.
     */
    public Bitmap viewToBitmap(View view, int w, int h) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        view.measure(widthMeasureSpec, heightMeasureSpec);

        int left = 0, top = 0;
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        view.layout(left, top, right, bottom);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        return bitmap;
    }
}
