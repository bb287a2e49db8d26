/*
 * Handles the OkHttp response for a book's evaluation content, requested by
 * PRViewManager.openEvaluate. It parses the body with Gson, flattens the groups and keeps only
 * those for the page, offset by the book's title pages. If any remain, it opens them through
 * EvaluateNavigator; otherwise it reports an error through one of three runnables posted to the
 * activity's UI thread. A network failure calls the listener directly on the OkHttp thread.
 */
package com.velvalix.frame.diandu;

import android.app.Activity;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.EvaluateBean;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.event.AnnotEvent;
import com.velvalix.frame.diandu.utils.ContentQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import evaluation.EvaluateListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * These fields are package-private so the error runnables can read the listener and activity back
 * from the callback.
 */
class EvaluateCallback implements Callback {
    final EvaluateListener listener;
    final int page;
    final BookList.TextbooksBean book;
    final Activity activity;

    EvaluateCallback(PRViewManager prViewManager, EvaluateListener listener, int page, BookList.TextbooksBean book, Activity activity) {
        this.listener = listener;
        this.page = page;
        this.book = book;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (listener != null) {
            listener.onError(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // The body can be read only once, so the JSON string is captured before parsing.
            String jsonString = response.body().string();
            EvaluateBean evaluateBean = new Gson().fromJson(jsonString, EvaluateBean.class);
            List<EvaluateGroup> raw = ContentQuery.flattenEvaluateGroups(evaluateBean);
            // Only errcode "110" counts as success. An empty group list then reports the
            // empty result.
            if (evaluateBean.getErrcode().equals("110")) {
                if (raw == null || raw.size() == 0) {
                    activity.runOnUiThread(new NoEvaluateRunnable(this));
                    return;
                }
                // The same adjusted page is passed as both bounds. For example, page 12 of a book
                // with 4 title pages passes 8 and 8.
                ArrayList<EvaluateGroup> evaluateGroups = ContentQuery.filterGroupsByPage(raw, page - book.titlePages, page - book.titlePages);
                if (evaluateGroups != null && evaluateGroups.size() > 0) {
                    // An AnnotEvent with a null payload is posted before the listener is told of
                    // success.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AnnotEvent(null));
                    String bookInfo = book.getBook_name() + book.getGrade() + book.getTerm();
                    if (listener != null) {
                        // onSuccess and the navigation below run on the OkHttp thread, unlike the
                        // error paths, which go through runOnUiThread.
                        listener.onSuccess();
                    }
                    // Passing false for annotation means one group opens EvaluateActivityHD and
                    // several open EvaluateGroupActivity.
                    EvaluateNavigator.getInstance().openEvaluateGroups(activity, evaluateGroups, bookInfo, page, false);
                } else {
                    activity.runOnUiThread(new NoEvaluateRunnable(this));
                }
            } else {
                activity.runOnUiThread(new EvaluateFailedRunnable(this));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            activity.runOnUiThread(new ExceptionRunnable(this, e2));
        }
    }
}
