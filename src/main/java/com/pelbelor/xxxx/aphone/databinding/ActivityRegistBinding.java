/*
 * Binds the activity_regist layout, a RelativeLayout root with an EditText, two Buttons, two
 * ImageViews, a nested RelativeLayout and four TextViews, to typed public fields. inflate builds
 * the tree and passes it to bind. bind checks ten ids in a fixed order and builds the object only
 * when every view is present; otherwise it throws, naming the first id not found. Three widget
 * types come from the app's ui.normal package, while certificateCode is the platform
 * android.widget.Button, so a layout using another class for that id fails the cast in bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityRegistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnNext;
    /**
     * Typed as the platform Button, not the app's Button used for btnNext.
     */
    @NonNull
    public final android.widget.Button certificateCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShowPsw;
    @NonNull
    public final RelativeLayout llPhone;
    @NonNull
    public final TextView tvAlreadyAccountAlert;
    @NonNull
    public final TextView tvCodeAlert;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;

    /**
     * Private, so instances come only from bind, which has already null-checked each view.
     */
    private ActivityRegistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext, @NonNull android.widget.Button certificateCode, @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivShowPsw, @NonNull RelativeLayout llPhone, @NonNull TextView tvAlreadyAccountAlert, @NonNull TextView tvCodeAlert, @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.certificateCode = certificateCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivShowPsw = ivShowPsw;
        this.llPhone = llPhone;
        this.tvAlreadyAccountAlert = tvAlreadyAccountAlert;
        this.tvCodeAlert = tvCodeAlert;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself;
        // attaching is done just below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_regist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityRegistBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so at the throw below, id names the view
        // whose lookup came back null.
        int id = R.id.btn_next;
        Button btnNext = (Button)ViewBindings.findChildViewById(rootView, id);
        if (btnNext != null) {
            id = R.id.certificate_code;
            android.widget.Button certificateCode = (android.widget.Button)ViewBindings.findChildViewById(rootView, id);
            if (certificateCode != null) {
                id = R.id.et_phone;
                EditText etPhone = (EditText)ViewBindings.findChildViewById(rootView, id);
                if (etPhone != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.iv_show_psw;
                        ImageView ivShowPsw = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivShowPsw != null) {
                            id = R.id.ll_phone;
                            RelativeLayout llPhone = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                            if (llPhone != null) {
                                id = R.id.tv_already_account_alert;
                                TextView tvAlreadyAccountAlert = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvAlreadyAccountAlert != null) {
                                    id = R.id.tv_code_alert;
                                    TextView tvCodeAlert = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvCodeAlert != null) {
                                        id = R.id.tv_login;
                                        TextView tvLogin = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvLogin != null) {
                                            id = R.id.tv_register;
                                            TextView tvRegister = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (tvRegister != null) {
                                                // The cast assumes the layout root is a
                                                // RelativeLayout, matching getRoot's return type.
                                                return new ActivityRegistBinding((RelativeLayout)rootView, btnNext, certificateCode, etPhone, ivBack, ivShowPsw, llPhone, tvAlreadyAccountAlert, tvCodeAlert, tvLogin, tvRegister);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package:type/entry form. For example, with only tv_login
        // missing, the first eight lookups succeed and the message ends in id/tv_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
