/*
 * Binds the common_buy_tip_layout layout, a RelativeLayout root with three TextView children
 * looked up by ID. inflate creates the tree and hands it to bind. bind returns an instance only
 * after all three lookups succeed and otherwise throws with the missing view's resource name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class CommonBuyTipLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ivExit;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvTitle;

    private CommonBuyTipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivExit,
            @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivExit = ivExit;
        this.tvJoin = tvJoin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBuyTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBuyTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the RelativeLayout itself for bind; the parent,
        // when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.common_buy_tip_layout, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBuyTipLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ID being looked up is kept in id, so a break leaves it pointing at the missing view.
        // For instance, with iv_exit present and tv_join absent, the message reports tv_join and
        // tv_title is never searched.
        missingId: {
            id = R.id.iv_exit;
            TextView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new CommonBuyTipLayoutBinding((RelativeLayout) rootView, ivExit, tvJoin,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
