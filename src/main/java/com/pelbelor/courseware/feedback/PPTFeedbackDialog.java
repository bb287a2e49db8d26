/*
 * Shows a feedback dialog in which the user picks one of four feedback categories, types a
 * description and submits it, optionally with a screenshot passed in as a Base64 string.
 * newInstance stores the image, the orientation and the callback. onCreateDialog builds the window
 * once, choosing a bottom-anchored layout in vertical mode or a centred one otherwise, and wires
 * the views. The four radio buttons share one listener that keeps them mutually exclusive by hand
 * and records the category in feedback_type. On submit, onClick validates that state, dismisses
 * the dialog and hands a PPTFeedbackEntity to the callback.
 */
package com.pelbelor.courseware.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.PPTFeedbackEntity;

public class PPTFeedbackDialog extends DialogFragment implements View.OnClickListener {

	private AppCompatEditText etContent;

	private RadioButton rbContent;

	private RadioButton rbExperience;

	private RadioButton rbIssue;

	private RadioButton rbOther;

	private LinearLayout rgType;

	private ImageView ivClose;

	private AppCompatTextView tvSubmit;

	private AppCompatImageView ivContent;

	private RelativeLayout rlRoot;
	private TextView tvTitle;
	private Dialog dialog;

	private ISubmitFeedbackListener listener;

	/**
	 * Base64-encoded screenshot; when non-empty it is both shown in ivContent and attached to the
	 * submitted entity.
	 */
	private String base64Img;

	/**
	 * Zero means no category is chosen and blocks submission; the change listener sets it to 1 to
	 * 4, one value per radio button.
	 */
	private int feedback_type = 0;

	/**
	 * Selects both the layout file and the window gravity in onCreateDialog.
	 */
	private boolean isVertical;



	/**
	 * Values are assigned straight to fields, and onCreateDialog reads them when it builds the
	 * window.
	 */
	public static PPTFeedbackDialog newInstance(String base64Img, boolean isVertical, ISubmitFeedbackListener listener) {
		PPTFeedbackDialog dialog = new PPTFeedbackDialog();
		dialog.base64Img = base64Img;
		dialog.listener = listener;
		dialog.isVertical = isVertical;
		return dialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_submit) {
			// Without a listener a submit tap does nothing at all, not even validation or
			// dismissal.
			if (listener != null) {
				PPTFeedbackEntity feedbackEntity = new PPTFeedbackEntity();
				// Category is checked before text, so a tap with neither shows only the category
				// toast.
				if (feedback_type == 0) {
					Toast.makeText(getContext(), "请选择反馈问题的类型", Toast.LENGTH_SHORT).show();
					return;
				}
				// getText() can return null on an EditText, so both null and empty count as
				// missing content.
				if (etContent.getText() == null || etContent.getText().length() == 0) {
					Toast.makeText(getContext(), "反馈内容不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				feedbackEntity.feedback_content = etContent.getText().toString();
				feedbackEntity.feedback_type = feedback_type;
				// When there is no image the entity's image field keeps whatever default the
				// entity gives it.
				if (!TextUtils.isEmpty(base64Img)) {
					feedbackEntity.feedback_base64_img = base64Img;
				}
				// The dialog is dismissed before the callback runs; the allowing-state-loss
				// variant avoids the exception a plain dismiss throws once the activity has saved
				// its state.
				dismissAllowingStateLoss();
				listener.onSubmit(feedbackEntity);
			}
		} else if (id == R.id.iv_close) {
			dismissAllowingStateLoss();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// The Dialog is cached in a field, so it is built only on the first call that has an
		// attached activity, and later calls return the same instance.
		if (dialog == null && getActivity() != null) {
			dialog = new Dialog(getActivity(), R.style.feedback_dialog);
			if (isVertical) dialog.setContentView(R.layout.dialog_ppt_feedback_vertical_layout);
			else dialog.setContentView(R.layout.dialog_ppt_feedback_layout);
			Window window = dialog.getWindow();
			if (window != null) {
				window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				if (isVertical) window.setGravity(Gravity.BOTTOM);
				else window.setGravity(Gravity.CENTER);
				// Full screen width, with height following the layout's content.
				window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// Views are looked up through the window's decor view because the content was set
				// on the Dialog itself, not returned as a fragment view.
				View rootView = window.getDecorView();
				ivClose = rootView.findViewById(R.id.iv_close);
				tvTitle = rootView.findViewById(R.id.tv_title);
				rgType = rootView.findViewById(R.id.rg_type);
				rbContent = rootView.findViewById(R.id.rb_content);
				rbExperience = rootView.findViewById(R.id.rb_experience);
				rbIssue = rootView.findViewById(R.id.rb_issue);
				rbOther = rootView.findViewById(R.id.rb_other);
				etContent = rootView.findViewById(R.id.et_content);
				ivContent = rootView.findViewById(R.id.iv_content);
				tvSubmit = rootView.findViewById(R.id.tv_submit);
				rlRoot = rootView.findViewById(R.id.rl_root);
				rlRoot.setOnClickListener(this);
				tvSubmit.setOnClickListener(this);
				ivClose.setOnClickListener(this);
				if (!TextUtils.isEmpty(base64Img) && getContext() != null) {
					// The string is decoded to a byte array, which Glide loads as image data.
					Glide.with(getContext()).load(Base64.decode(base64Img, Base64.DEFAULT)).into(ivContent);
				}
				rbContent.setOnCheckedChangeListener(changeListener);
				rbExperience.setOnCheckedChangeListener(changeListener);
				rbIssue.setOnCheckedChangeListener(changeListener);
				rbOther.setOnCheckedChangeListener(changeListener);
				// Checking fires changeListener, which sets the title, the hint and feedback_type
				// = 1 before display, so the listeners must be attached and the views found before
				// this line.
				rbContent.setChecked(true);
				etContent.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// Submit is only dimmed to half opacity when the text is empty; it stays
						// clickable, and onClick then shows the empty-content toast.
						if (s.length() == 0) {
							tvSubmit.setAlpha(0.5f);
						} else {
							tvSubmit.setAlpha(1f);
						}
					}
				});
			}
		}

		return dialog;
	}

	/**
	 * Unchecking the other buttons calls this listener again with isChecked false, which it
	 * ignores. For example, tapping rb_issue unchecks the other three, sets feedback_type to 3 and
	 * swaps the title and hint.
	 */
	public CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				int id = buttonView.getId();
				if (id == R.id.rb_content) {
					rbExperience.setChecked(false);
					rbIssue.setChecked(false);
					rbOther.setChecked(false);
					feedback_type = 1;
					tvTitle.setText(getString(R.string.full_detail_question));
					etContent.setHint(getString(R.string.suggest_hint));
				}
				if (id == R.id.rb_experience) {
					rbContent.setChecked(false);
					rbIssue.setChecked(false);
					rbOther.setChecked(false);
					feedback_type = 2;
					tvTitle.setText("请描述功能体验问题");
					etContent.setHint("操作是否简单流畅/功能是否正常跳转/关于功能体验，您有什么建议（200个字以内）");
				}
				if (id == R.id.rb_issue) {
					rbContent.setChecked(false);
					rbExperience.setChecked(false);
					rbOther.setChecked(false);
					feedback_type = 3;
					tvTitle.setText("请描述遇到的产品bug");
					etContent.setHint("是否有卡顿、白屏、闪退、无法加载图片等问题（200个字以内）");
				}
				if (id == R.id.rb_other) {
					rbContent.setChecked(false);
					rbExperience.setChecked(false);
					rbIssue.setChecked(false);
					feedback_type = 4;
					tvTitle.setText("请描述其他问题");
					etContent.setHint("详细描述您遇到的其他问题/关于智能课件，您有什么建议（200个字以内）");
				}
			}
		}
	};

	/**
	 * Receives the validated entity after the dialog has been dismissed.
	 */
	public interface ISubmitFeedbackListener {
		void onSubmit(PPTFeedbackEntity feedbackEntity);
	}
}
