/*
 * Bottom-sheet search box for finding a class by class number or by teacher phone number.
 * bindViewHolder wires the search button, focuses the input field, and lets the top area close the
 * dialog. On search, the trimmed text must be 8 or 11 characters long. Valid text is posted on
 * EventBus as EventMessage(0, text) and the dialog closes, leaving the search itself to whichever
 * subscriber receives it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.dialog.DialogDismissUtil;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;

import de.greenrobot.event.EventBus;
import events.EventMessage;

public class ClassSearchDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private EditText etSearch;
    private FrameLayout flTop;

    public static ClassSearchDialog newInstance() {
        return new ClassSearchDialog();
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        holder.findView(R.id.btn_search).setOnClickListener(this);
        etSearch = (EditText) holder.findView(R.id.et_search);
        // Focuses the search field as soon as the views are bound.
        etSearch.requestFocus();
        flTop = (FrameLayout) holder.findView(R.id.fl_top);
        // Tapping the top area closes the dialog through DialogDismissUtil.bindDismissOnClick.
        DialogDismissUtil.bindDismissOnClick(flTop, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            String search = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(search)) {
                // Only length is checked: "12345678" (8) and an 11-character string pass, while
                // "1234567" (7) shows the error toast.
                if (search.length() != 8 && search.length() != 11) {
                    showToast("您输入的班号或老师的手机号有误");
                } else {
                    EventBus.getDefault().post(new EventMessage(0, search));
                    dismiss();
                }

            } else {
                showToast("请输入内容");
            }


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the inputDialog theme with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.inputDialog);
    }

    @Override
    public void onStart() {
        // Set again on every start, before the base class's onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_class_search;
    }
}
