/*
 * Shows BigImageView loading progress as a pie with a percentage label. createLoadingView inflates
 * the pie layout and keeps it in a field, and onProgress writes into that same view. Progress that
 * arrives before the view exists is dropped, and start and finish events do nothing.
 */
package app.ui.progress;

import android.view.LayoutInflater;
import android.view.View;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.view.BigImageView;
import com.pelbelor.tsdvideo.R;

import java.util.Locale;

import app.imageview.BigImageListener;

/**
 * Shows image loading progress in a pie view.
 */
public class PieProgressIndicator implements BigImageListener {
    private ProgressPieView indicatorView;

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        // Values outside 0 to 100 are ignored. For example, 42 sets the pie to 42 and the label to
        // "42%".
        if (progress < 0 || progress > 100 || indicatorView == null) {
            return;
        }
        indicatorView.setProgress(progress);
        indicatorView.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    @Override
    public void onFinish() {

    }

    @Override
    public View createLoadingView(BigImageView parent) {
        indicatorView = (ProgressPieView) LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ui_progress_pie_indicator, parent, false
        );
        return indicatorView;
    }

}
