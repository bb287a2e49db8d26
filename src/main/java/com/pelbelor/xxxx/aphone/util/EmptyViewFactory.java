package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

/**
 * The empty view of a list adapter: the shared empty layout with the given text. With fullHeight
 * it fills the list and centres the text; otherwise it wraps the text at the top.
 */
public class EmptyViewFactory {

    public static View create(Context context, String text, boolean fullHeight) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(text);
        int height = fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (view instanceof android.widget.LinearLayout) {
            ((android.widget.LinearLayout) view).setGravity(fullHeight ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
        }
        return view;
    }

    public static View createEmptyView(Context context, String text, boolean fullHeight) {
        return create(context, text, fullHeight);
    }
}
