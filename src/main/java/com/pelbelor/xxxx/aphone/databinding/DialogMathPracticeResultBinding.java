/*
 * Binds the math practice result dialog: a LinearLayout root with two info LinearLayouts and seven
 * TextViews for counts, times, next level, share and nut count. Both inflate overloads route
 * through bind, which resolves nine child views by id in declaration order. The binding is built
 * only when all nine are present. A missing view stops the search at that id and raises a
 * NullPointerException carrying its resource name, so a partly filled binding is never returned.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogMathPracticeResultBinding implements ViewBinding{

    /**
     * Root handed back by getRoot; bind requires the root view itself to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first and not-first groups each get a container, a right-count TextView and a use-time
     * TextView. bind requires all six to exist in the layout.
     */
    @NonNull
    public final LinearLayout llFirstPlayInfo;
    @NonNull
    public final LinearLayout llNotFirstPlayInfo;
    @NonNull
    public final TextView tvFirstRightCount;
    @NonNull
    public final TextView tvFirstUseTime;
    @NonNull
    public final TextView tvNextLevel;
    @NonNull
    public final TextView tvNotFirstRightCount;
    @NonNull
    public final TextView tvNotFirstUseTime;
    @NonNull
    public final TextView tvNutCount;
    @NonNull
    public final TextView tvShare;

    private DialogMathPracticeResultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFirstPlayInfo, @NonNull LinearLayout llNotFirstPlayInfo,
            @NonNull TextView tvFirstRightCount, @NonNull TextView tvFirstUseTime,
            @NonNull TextView tvNextLevel, @NonNull TextView tvNotFirstRightCount,
            @NonNull TextView tvNotFirstUseTime, @NonNull TextView tvNutCount,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.llFirstPlayInfo = llFirstPlayInfo;
        this.llNotFirstPlayInfo = llNotFirstPlayInfo;
        this.tvFirstRightCount = tvFirstRightCount;
        this.tvFirstUseTime = tvFirstUseTime;
        this.tvNextLevel = tvNextLevel;
        this.tvNotFirstRightCount = tvNotFirstRightCount;
        this.tvNotFirstUseTime = tvNotFirstUseTime;
        this.tvNutCount = tvNutCount;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMathPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMathPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching. When attachToParent is true, the root
        // is added with addView instead, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.dialog_math_practice_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMathPracticeResultBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Lookup order: ll_first_play_info, ll_not_first_play_info, tv_first_right_count,
        // tv_first_use_time, tv_next_level, tv_not_first_right_count, tv_not_first_use_time,
        // tv_nut_count, tv_share. For example, with the first four present and tv_next_level
        // absent, id is R.id.tv_next_level at the break and the last four are not searched.
        missingId: {
            id = R.id.ll_first_play_info;
            // The generic lookup casts to LinearLayout at this assignment. A view of a different
            // class under the id therefore throws ClassCastException rather than the missing-view
            // error.
            LinearLayout llFirstPlayInfo = ViewBindings.findChildViewById(rootView, id);
            if (llFirstPlayInfo == null) {
                break missingId;
            }

            id = R.id.ll_not_first_play_info;
            LinearLayout llNotFirstPlayInfo = ViewBindings.findChildViewById(rootView, id);
            if (llNotFirstPlayInfo == null) {
                break missingId;
            }

            id = R.id.tv_first_right_count;
            TextView tvFirstRightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstRightCount == null) {
                break missingId;
            }

            id = R.id.tv_first_use_time;
            TextView tvFirstUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstUseTime == null) {
                break missingId;
            }

            id = R.id.tv_next_level;
            TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) {
                break missingId;
            }

            id = R.id.tv_not_first_right_count;
            TextView tvNotFirstRightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotFirstRightCount == null) {
                break missingId;
            }

            id = R.id.tv_not_first_use_time;
            TextView tvNotFirstUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotFirstUseTime == null) {
                break missingId;
            }

            id = R.id.tv_nut_count;
            TextView tvNutCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNutCount == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Argument order must match the private constructor's parameters. Type checking
            // catches a wrong view class but not a swap between two TextViews.
            return new DialogMathPracticeResultBinding((LinearLayout) rootView, llFirstPlayInfo,
                    llNotFirstPlayInfo, tvFirstRightCount, tvFirstUseTime, tvNextLevel,
                    tvNotFirstRightCount, tvNotFirstUseTime, tvNutCount, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
