/*
 * Binds the activity_my_class layout to seventeen typed view fields. inflate builds the view tree
 * and passes its root to bind, which looks up each child by id in a fixed order and creates the
 * binding only after all of them are found. The layout's root must be a LinearLayout. The first
 * child that is missing ends binding with a NullPointerException carrying that child's resource
 * name, so a binding is either complete or not created.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * 我的班级
 */
public final class ActivityMyClassBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; it is the same view that was passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button and TextView here are the app's own classes from ui.normal, imported in place of the
     * Android widgets; only ivInviteStudent and the three subject layouts use Android types.
     */
    @NonNull
    public final Button btnChangeClass;

    @NonNull
    public final Button btnSearchClass;

    /**
     * The three subject layouts are separate fields, each alongside a matching invite TextView and
     * teacher-name TextView.
     */
    @NonNull
    public final LinearLayout chineseLayout;

    @NonNull
    public final LinearLayout englishLayout;

    /**
     * Typed as the app's TextView, so the view with id ib_back in the layout must be of that type,
     * or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final TextView ibBack;

    @NonNull
    public final ImageView ivInviteStudent;

    @NonNull
    public final LinearLayout mathLayout;

    @NonNull
    public final TextView tvChineseInvite;

    @NonNull
    public final TextView tvChineseTeacherName;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvClassNumber;

    @NonNull
    public final TextView tvEnglishInvite;

    @NonNull
    public final TextView tvEnglishTeacherName;

    @NonNull
    public final TextView tvMathInvite;

    @NonNull
    public final TextView tvMathTeacherName;

    @NonNull
    public final TextView tvSchoolName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor, called only from bind once all seventeen lookups have succeeded, so no
     * field is ever null.
     */
    private ActivityMyClassBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnChangeClass, @NonNull Button btnSearchClass,
            @NonNull LinearLayout chineseLayout, @NonNull LinearLayout englishLayout,
            @NonNull TextView ibBack, @NonNull ImageView ivInviteStudent,
            @NonNull LinearLayout mathLayout, @NonNull TextView tvChineseInvite,
            @NonNull TextView tvChineseTeacherName, @NonNull TextView tvClassName,
            @NonNull TextView tvClassNumber, @NonNull TextView tvEnglishInvite,
            @NonNull TextView tvEnglishTeacherName, @NonNull TextView tvMathInvite,
            @NonNull TextView tvMathTeacherName, @NonNull TextView tvSchoolName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnChangeClass = btnChangeClass;
        this.btnSearchClass = btnSearchClass;
        this.chineseLayout = chineseLayout;
        this.englishLayout = englishLayout;
        this.ibBack = ibBack;
        this.ivInviteStudent = ivInviteStudent;
        this.mathLayout = mathLayout;
        this.tvChineseInvite = tvChineseInvite;
        this.tvChineseTeacherName = tvChineseTeacherName;
        this.tvClassName = tvClassName;
        this.tvClassNumber = tvClassNumber;
        this.tvEnglishInvite = tvEnglishInvite;
        this.tvEnglishTeacherName = tvEnglishTeacherName;
        this.tvMathInvite = tvMathInvite;
        this.tvMathTeacherName = tvMathTeacherName;
        this.tvSchoolName = tvSchoolName;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root has no layout params derived from
     * a container.
     */
    @NonNull
    public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false whatever the flag is, so inflate returns the new root rather
        // than the parent, and then calls addView itself. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_my_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyClassBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from this labeled block skips the return and jumps to the throw, with id still
        // holding the id that failed. For example, if the first six lookups succeed and
        // math_layout is missing, id is R.id.math_layout at the throw, and the ten later lookups
        // never run.
        missingId: {
            id = R.id.btn_change_class;
            Button btnChangeClass = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeClass == null) {
                break missingId;
            }

            id = R.id.btn_search_class;
            Button btnSearchClass = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchClass == null) {
                break missingId;
            }

            id = R.id.chinese_layout;
            LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
            if (chineseLayout == null) {
                break missingId;
            }

            id = R.id.english_layout;
            LinearLayout englishLayout = ViewBindings.findChildViewById(rootView, id);
            if (englishLayout == null) {
                break missingId;
            }

            id = R.id.ib_back;
            TextView ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.iv_invite_student;
            ImageView ivInviteStudent = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteStudent == null) {
                break missingId;
            }

            id = R.id.math_layout;
            LinearLayout mathLayout = ViewBindings.findChildViewById(rootView, id);
            if (mathLayout == null) {
                break missingId;
            }

            id = R.id.tv_chinese_invite;
            TextView tvChineseInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseInvite == null) {
                break missingId;
            }

            id = R.id.tv_chinese_teacher_name;
            TextView tvChineseTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_class_number;
            TextView tvClassNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvClassNumber == null) {
                break missingId;
            }

            id = R.id.tv_english_invite;
            TextView tvEnglishInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishInvite == null) {
                break missingId;
            }

            id = R.id.tv_english_teacher_name;
            TextView tvEnglishTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_math_invite;
            TextView tvMathInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvMathInvite == null) {
                break missingId;
            }

            id = R.id.tv_math_teacher_name;
            TextView tvMathTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvMathTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolName == null) {
                break missingId;
            }

            // The last lookup, so a missing title is reported only after all sixteen earlier
            // children were found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; a root of any other type throws a
            // ClassCastException here, after all children were already found.
            return new ActivityMyClassBinding((LinearLayout) rootView, btnChangeClass,
                    btnSearchClass, chineseLayout, englishLayout, ibBack, ivInviteStudent,
                    mathLayout, tvChineseInvite, tvChineseTeacherName, tvClassName, tvClassNumber,
                    tvEnglishInvite, tvEnglishTeacherName, tvMathInvite, tvMathTeacherName,
                    tvSchoolName, tvTitle);
        }
        // Reached only through a break, since every successful path returns inside the block;
        // getResourceName gives the full resource name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
