/*
 * Shows a full-screen VIP welcome card whose text and image depend on which subjects the user has,
 * and offers a link to the membership page. initViews reads three subject flags from preferences
 * to choose the card. A click on the close icon or on the detail link closes the dialog, after the
 * link has opened the page.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.PreferenceUtil;

public class GetVIPDialog extends BaseDialogFragment {

    @ViewInject(R.id.iv_close)
    ImageView closeIcon;

    @ViewInject(R.id.iv_vip_card)
    ImageView cardImage;

    @ViewInject(R.id.tv_join_home)
    TextView joinHomeText;

    @ViewInject(R.id.tv_jump_detail)
    TextView jumpDetailText;

    private Dialog dialog;

    public static GetVIPDialog newInstance() {
        return new GetVIPDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_jump_detail) {
            // UrlBuilder adds the English subject id and a fixed source label to the member page
            // URL before the web view opens it.
            CommonWebViewActivity.start(getContext(), UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "个人信息完善"), true);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.get_vip_dialog);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewUtils.inject(this, window.getDecorView());
                // initViews runs before initListeners, and both rely on the injection just above.
                initViews();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        closeIcon.setOnClickListener(this);
        jumpDetailText.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each flag defaults to true when unset, so with no stored values all three are true and
        // the general card is shown.
        boolean hasEnglish = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_ENGLISH", true);
        boolean hasChinese = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_CHINESE", true);
        boolean hasMath = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_MATH", true);
        // Only the English-only combination picks the English card; English true with Math true,
        // for example, still falls to the general one.
        if (hasEnglish && !hasChinese && !hasMath) {
            joinHomeText.setText("欢迎加入英语学习大家庭!");
            cardImage.setImageResource(R.drawable.vip_card_7_english);
        } else {
            joinHomeText.setText("欢迎加入小学学习大家庭!");
            cardImage.setImageResource(R.drawable.vip_card_7_all);
        }
    }
}
