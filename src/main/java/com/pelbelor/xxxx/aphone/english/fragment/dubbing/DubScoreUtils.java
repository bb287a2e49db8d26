/*
 * Helpers for the dubbing result screen. mapScore turns a raw score into the percentage shown, and
 * gradeImage picks a grade badge drawable by score band. playScoreAnimation loads a Lottie
 * animation from a raw JSON resource, then puts the badge, resized by scaleBitmap, in place of one
 * of its image assets before playing it. readStream turns the resource stream into the JSON text
 * the animation factory takes.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.pelbelor.xxxx.aphone.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 类描述:动画加载工具类
 */
public class DubScoreUtils {

    /**
     * Lifts low scores into a higher band: each ten-point band from 40 up maps to a five-point
     * band starting at 70, halving the offset inside the band. For example, 85 gives 90 + 5/2 = 92
     * and 99 gives 95 + 4 = 99. Below 40 the result is 60 + score/4, so 0 gives 60 and 39 gives
     * 69.
     */
    public static int mapScore(int score) {
        if (score == 100) {
            return 100;
        } else if (score >= 90) {
            return 95 + (score - 90) / 2;
        } else if (score >= 80) {
            return 90 + (score - 80) / 2;
        } else if (score >= 70) {
            return 85 + (score - 70) / 2;
        } else if (score >= 60) {
            return 80 + (score - 60) / 2;
        } else if (score >= 50) {
            return 75 + (score - 50) / 2;
        } else if (score >= 40) {
            return 70 + (score - 40) / 2;
        } else {
            return 60 + score / 4;
        }
    }

    /**
     * Bands are ten points wide from 50 up; 90 and above share the top badge, and anything under
     * 50 gets the lowest one.
     */
    public static int gradeImage(int score) {
        if (score >= 90) {
            return R.drawable.dub_result_sss;
        } else if (score >= 80) {
            return R.drawable.dub_result_ss;
        } else if (score >= 70) {
            return R.drawable.dub_result_s;
        } else if (score >= 60) {
            return R.drawable.dub_result_a;
        } else if (score >= 50) {
            return R.drawable.dub_result_b;
        } else {
            return R.drawable.dub_result_c;
        }
    }

    /**
     * Width and height are scaled independently, so the result takes the target shape whatever the
     * source aspect ratio; a 260x184 source gets factors 0.5 and 0.5 to reach 130x92. The last
     * argument turns on filtering while resampling.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Every line, the last included, is followed by \n, so CRLF line endings come back as \n.
     * Bytes are decoded with the platform default charset, and the stream is left open for the
     * caller to close.
     */
    public static String readStream(InputStream inStream) throws Exception {
        InputStreamReader reader = new InputStreamReader(inStream);
        BufferedReader buffer = new BufferedReader(reader);
        String line = "";
        StringBuffer sb = new StringBuffer("");
        while ((line = buffer.readLine()) != null) {
            sb.append(line);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * The raw JSON is read in full while the stream is open. Once the composition is loaded the
     * view takes it, and 100 ms later the badge for score is decoded, scaled to 130x92 and put in
     * place of the asset with id image_1 before playback starts.
     */
    public static void playScoreAnimation(final Context context, final LottieAnimationView view, final int score) {
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.dub_result)) {
            LottieComposition.Factory.fromJsonString((readStream(inputStream)), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    view.setComposition(composition);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap src = BitmapFactory.decodeResource(context.getResources(), gradeImage(score), null);
                            Bitmap bitmap = DubScoreUtils.scaleBitmap(src, 130, 92);
                            view.updateBitmap("image_1", bitmap);
                            view.playAnimation();
                        }
                    }, 100);
                }
            });
        } catch (Exception e) {
            // Read failures are only printed, so no animation plays; the delayed Runnable runs
            // later, outside this try.
            e.printStackTrace();
        }
    }

}
