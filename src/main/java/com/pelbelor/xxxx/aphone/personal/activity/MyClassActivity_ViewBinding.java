/*
 * Connects MyClassActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id inside the given root, stores it in the
 * matching activity field, and gives seven clickable views a DebouncingOnClickListener that
 * forwards to onViewClicked. Those seven views are also kept in this object's own fields so unbind
 * can detach their listeners later. unbind clears the activity's fields and listeners, and it can
 * run only once.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class MyClassActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; its null value marks the bindings as cleared.
     */
    private MyClassActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View changeClassView;

    private View searchClassView;

    private View backView;

    private View inviteStudentView;

    private View inviteChineseView;

    private View inviteEnglishView;

    private View inviteMathView;

    @UiThread
    public MyClassActivity_ViewBinding(MyClassActivity activity) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyClassActivity_ViewBinding(final MyClassActivity activity, View source) {
        target = activity;

        View view;
        // findRequiredView throws if the id is absent, and the text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_change_class, "field 'btn_change_class' and method 'onViewClicked'");
        activity.btn_change_class = Utils.castView(view, R.id.btn_change_class, "field 'btn_change_class'", Button.class);
        changeClassView = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_search_class, "field 'btn_search_class' and method 'onViewClicked'");
        activity.btn_search_class = Utils.castView(view, R.id.btn_search_class, "field 'btn_search_class'", Button.class);
        searchClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
        activity.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // These text views have no listeners; they are only filled by the activity.
        activity.tv_class_number = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tv_class_number'", TextView.class);
        activity.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        activity.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
        activity.tv_chinese_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_chinese_teacher_name, "field 'tv_chinese_teacher_name'", TextView.class);
        activity.tv_english_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_english_teacher_name, "field 'tv_english_teacher_name'", TextView.class);
        activity.tv_math_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_math_teacher_name, "field 'tv_math_teacher_name'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_invite_student, "field 'iv_invite_student' and method 'onViewClicked'");
        activity.iv_invite_student = Utils.castView(view, R.id.iv_invite_student, "field 'iv_invite_student'", ImageView.class);
        inviteStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_chinese_invite, "field 'tv_chinese_invite' and method 'onViewClicked'");
        activity.tv_chinese_invite = Utils.castView(view, R.id.tv_chinese_invite, "field 'tv_chinese_invite'", TextView.class);
        inviteChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_english_invite, "field 'tv_english_invite' and method 'onViewClicked'");
        activity.tv_english_invite = Utils.castView(view, R.id.tv_english_invite, "field 'tv_english_invite'", TextView.class);
        inviteEnglishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_math_invite, "field 'tv_math_invite' and method 'onViewClicked'");
        activity.tv_math_invite = Utils.castView(view, R.id.tv_math_invite, "field 'tv_math_invite'", TextView.class);
        inviteMathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // These layouts take no clicks; the activity only changes their visibility.
        activity.chineseLayout = Utils.findRequiredViewAsType(source, R.id.chinese_layout, "field 'chineseLayout'", LinearLayout.class);
        activity.englishLayout = Utils.findRequiredViewAsType(source, R.id.english_layout, "field 'englishLayout'", LinearLayout.class);
        activity.mathLayout = Utils.findRequiredViewAsType(source, R.id.math_layout, "field 'mathLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final MyClassActivity activity = target;
        // A second call finds target already null and throws, so unbind must run exactly once.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulled first so that any later call fails the check above.
        target = null;

        activity.btn_change_class = null;
        activity.btn_search_class = null;
        activity.ib_back = null;
        activity.tv_class_number = null;
        activity.tv_class_name = null;
        activity.tv_school_name = null;
        activity.tv_chinese_teacher_name = null;
        activity.tv_english_teacher_name = null;
        activity.tv_math_teacher_name = null;
        activity.iv_invite_student = null;

        activity.tv_chinese_invite = null;
        activity.tv_english_invite = null;
        activity.tv_math_invite = null;
        activity.chineseLayout = null;
        activity.englishLayout = null;
        activity.mathLayout = null;

        // The anonymous listeners capture the activity. Clearing them stops the views from keeping
        // the activity reachable after unbind.
        changeClassView.setOnClickListener(null);
        changeClassView = null;
        searchClassView.setOnClickListener(null);
        searchClassView = null;
        backView.setOnClickListener(null);
        backView = null;
        inviteStudentView.setOnClickListener(null);
        inviteStudentView = null;
        inviteChineseView.setOnClickListener(null);
        inviteChineseView = null;
        inviteEnglishView.setOnClickListener(null);
        inviteEnglishView = null;
        inviteMathView.setOnClickListener(null);
        inviteMathView = null;

    }

}
