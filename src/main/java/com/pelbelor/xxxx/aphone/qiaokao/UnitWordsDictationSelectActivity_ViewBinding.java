/*
 * Binds the activity's recycler view and three text views by id and sends clicks on the three text
 * views to its onViewClicked through a debouncing listener. The one-argument constructor searches
 * from the window's decor view, and unbind clears the fields and listeners and may run only once.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class UnitWordsDictationSelectActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterward marks the bindings as cleared, so a second unbind throws.
     */
    private UnitWordsDictationSelectActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View practiceAllView;
    private View practiceImportView;
    private View learnStartView;

    @UiThread
    public UnitWordsDictationSelectActivity_ViewBinding(UnitWordsDictationSelectActivity target) {
        // Searches from the decor view, so it must run after setContentView or the required views
        // will not be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnitWordsDictationSelectActivity_ViewBinding(final UnitWordsDictationSelectActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes binding fail with
        // a message naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.baseRecycleView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_word_practice_all, "field 'tvWordPracticeAll' and method 'onViewClicked'");
        target.tvWordPracticeAll = Utils.castView(view, R.id.tv_word_practice_all, "field 'tvWordPracticeAll'", TextView.class);
        practiceAllView = view;
        // The debouncing listener drops clicks that follow another too quickly, so a rapid double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word_practice_import, "field 'tvWordPracticeImport' and method 'onViewClicked'");
        target.tvWordPracticeImport = Utils.castView(view, R.id.tv_word_practice_import, "field 'tvWordPracticeImport'", TextView.class);
        practiceImportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_learn_start, "field 'btnLearnStart' and method 'onViewClicked'");
        target.btnLearnStart = Utils.castView(view, R.id.btn_learn_start, "field 'btnLearnStart'", TextView.class);
        learnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
    * @throws IllegalStateException If any views have already been unbound.
    */
    @CallSuper
    @Override
    public void unbind() {
        // Works on a local copy so that the check and the clearing use one reference even after
        // the field is nulled.
        UnitWordsDictationSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.tvWordPracticeAll = null;
        target.tvWordPracticeImport = null;
        target.btnLearnStart = null;
        // Listeners are removed through the stored views, because the target's fields were nulled
        // just above.
        practiceAllView.setOnClickListener(null);
        this.practiceAllView = null;
        practiceImportView.setOnClickListener(null);
        this.practiceImportView = null;
        learnStartView.setOnClickListener(null);
        this.learnStartView = null;
    }

}
