package com.velvalix.frame.hook.handler;

import android.app.Activity;
import android.view.View;

/** Something the interaction hook saw: the view (if any), a tag and the activity it happened in. */
public class HandleResult {
    private final View view;
    private final String tag;
    private Activity activity;

    public HandleResult(View view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    public View getView() {
        return view;
    }

    public String getTag() {
        return tag;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
