/*
 * Lets the user add a comment to a dub by tapping one of the suggested tags, shown in a
 * bottom-anchored dialog that cannot be cancelled. newInstance passes the dub id and the tag list
 * in the arguments, and onCreate reads them back. A tag tap sends a request of type 204 with the
 * dub id and the tag text. On success, onSuccess builds a DubCommentEntity locally from the
 * current user and the server-returned id, posts a CommentAddedEvent on EventBus, and dismisses
 * the dialog. Failures and negative results only show a toast, so the dialog stays open.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCommentEntity;
import com.pelbelor.xxxx.aphone.ui.flowlayout.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagAdapter2;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import events.CommentAddedEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 配音添加点评dialog
 */
public class AddDubReviewDialog extends BaseDialogFragment implements RequestCallback {
    private static final String DUB_ID_KEY = "DUB_ID";
    private static final String TAG_LIST_KEY = "TAG_LIST";
    @ViewInject(R.id.iv_close)
    ImageView closeButton;
    private Dialog dialog;

    @ViewInject(R.id.fl_suggest)
    TagFlowLayout tagLayout;

    /**
     * Read from the arguments in onCreate; it may be null if the list was never supplied.
     */
    private List<String> tags;
    private int dubId;
    /**
     * Set on each tag tap and read later in onSuccess, so the comment built there uses the text of
     * the most recent tap.
     */
    private String selectedTag;

    public static AddDubReviewDialog newInstance(int dubId, ArrayList<String> mTagList) {
        Bundle bundle = new Bundle();
        bundle.putInt(DUB_ID_KEY, dubId);
        // An ArrayList<String> is stored as Serializable, so getStringArrayList can read it back
        // in onCreate.
        bundle.putSerializable(TAG_LIST_KEY, mTagList);
        AddDubReviewDialog dialog = new AddDubReviewDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dubId = getArguments().getInt(DUB_ID_KEY);
        tags = getArguments().getStringArrayList(TAG_LIST_KEY);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_add_dub_review);
            // The dialog sits at the bottom of the screen, spans the full width and wraps its
            // height.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cancelling is disabled on both the Dialog and the fragment, so back presses and
            // outside touches do nothing. Only the close button or a successful post dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            setCancelable(false);
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initViews();
            initData();
        }
        return dialog;
    }

    @Override
    public void onFailure(Request2 request, String message) {
        hideLoadingDialog();
        showToast(message);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // A false result shows the server message and keeps the dialog open so the user can try
        // another tag.
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 204:
                    DubCommentEntity commentEntity = new DubCommentEntity();
                    // Stamps the comment with the device's current local time in the given
                    // pattern, because the entity is built locally without waiting for a reload.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateString = format.format(new Date());
                    commentEntity.add_time_str  = dateString;
                    // Set to 1 because the new comment belongs to the current user.
                    commentEntity. if_can_del = 1;
                    commentEntity. add_user_id =  (int) OauthApplicationLike.getCurrentUserId();
                    commentEntity.avatar_url = OwnApplicationLike.getUserInfo().avatar_url;
                    commentEntity.content = selectedTag;
                    commentEntity.dub_id = dubId;
                    // The returned id arrives as a Double and is truncated to int, so 57.0 becomes
                    // 57. When no map comes back, the id falls back to -1.
                    Map map = (Map)result.getT();
                    if(map!=null){
                        commentEntity.id = ((Double)map.get("dub_comment_id")).intValue();
                    }else{
                        commentEntity.id=-1;
                    }

                    commentEntity.user_name = OwnApplicationLike.getUserInfo().real_name;

                    // Listeners of CommentAddedEvent receive the comment before the dialog closes.
                    EventBus.getDefault().post(new CommentAddedEvent(commentEntity));
                    dismiss();
                    break;
                default:
                    break;
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void initViews() {
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setupTags();
    }
    /**
     * Each tag string is inflated into its own TextView from the item layout; the clicked text is
     * later read back through TagView.getTagView.
     */
    private void setupTags() {
        tagLayout.setAdapter(new TagAdapter2<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(AddDubReviewDialog.this.getContext()).inflate(
                        R.layout.item_add_dub_review_tag,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        });
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView tv = (TextView) ((TagView) view).getTagView();
                selectedTag = tv.getText().toString().trim();
                // Text that is empty after trimming shows the toast "鼓励内容不能为空！" ("content cannot
                // be empty") instead of sending a request.
                if (selectedTag.length() > 0 && !selectedTag.matches("[\\s]*")) {
                    execute(RequestFactory.build(204, dubId, selectedTag), AddDubReviewDialog.this);
                } else {
                    AddDubReviewDialog.this.showToast("鼓励内容不能为空！");
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

}
