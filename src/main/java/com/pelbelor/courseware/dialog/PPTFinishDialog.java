/*
 * Shows a one-question rating dialog at the end of a courseware session and reports the pick
 * through IListener. When answerResponseEntity already holds a positive type and level,
 * onCreateDialog shows that stored answer straight away. Otherwise it picks one of the three
 * built-in questions at random and binds its options to the clickable rows through view tags. A
 * row click swaps the choice panel for the result panel, then passes the random question's type
 * and the item's level to the listener. The back and share buttons also go to the listener, and
 * share hands over the window's decor view.
 */
package com.pelbelor.courseware.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.FinishPageQuestionEntity;
import com.pelbelor.courseware.entity.FinishPageQuestionItemEntity;
import com.pelbelor.courseware.entity.PPTQuestionAnswerResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The dialog is its own click listener, so the option rows and the back and share buttons all
 * share one onClick that dispatches by view id.
 */
public class PPTFinishDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * Question type values also act as 1-based positions: getQuestionEntities adds the questions
	 * in the order 1, 2, 3, and the restore path indexes the list with rate_type - 1.
	 */
	public static final int QUESTION_TYPE_CONTENT_1 = 1;//课程内容
	public static final int QUESTION_TYPE_OPERATE_2 = 2;//操作是否好用
	public static final int QUESTION_TYPE_HARVEST_3 = 3;//对于收获的评价

	/**
	 * Level values are 1-based positions in a question's item list, because the restore path reads
	 * item rate_levels - 1.
	 */
	public static final int LEVEL_PROUD_1 = 1;
	public static final int LEVEL_LAUGH_2 = 2;
	public static final int LEVEL_ANGER_3 = 3;


	/**
	 * Built once in onCreateDialog; later calls return this same dialog with its views already
	 * bound.
	 */
	private Dialog dialog;
	private RelativeLayout rlProud;
	private RelativeLayout rlLaugh;
	private RelativeLayout rlAnger;
	private TextView tvTitle;

	private LinearLayout llChoose;
	private LinearLayout llResult;
	private TextView tvResult;
	private ImageView ivResult;
	private TextView tvBack;
	private TextView tvShare;
	/**
	 * Taken from the dialog window and passed to IListener.onShare.
	 */
	public View decorView;

	private ImageView ivProud;
	private ImageView ivLaugh;
	private ImageView ivAnger;

	private TextView tvProud;
	private TextView tvLaugh;
	private TextView tvAnger;

	/**
	 * Set only by newInstance, not through fragment arguments.
	 */
	private boolean isVertical;

	/**
	 * Built when the object is constructed and rebuilt by newInstance, so each dialog owns its own
	 * question list.
	 */
	private List<FinishPageQuestionEntity> questionEntities = getQuestionEntities();

	/**
	 * A positive rate_type and rate_levels here make the dialog show that answer instead of
	 * asking.
	 */
	public PPTQuestionAnswerResponseEntity answerResponseEntity;

	private IListener listener;

	private Random random = new Random();
	/**
	 * Set only in the choice path of onCreateDialog; onClick reads its rate_type when a row is
	 * picked.
	 */
	private FinishPageQuestionEntity randomEntity;


	/**
	 * Assigns fields directly rather than through a Bundle, so the values live only on this
	 * instance.
	 */
	public static PPTFinishDialog newInstance(PPTQuestionAnswerResponseEntity answerResponseEntity, boolean isVertical, IListener listener) {
		PPTFinishDialog finishDialog = new PPTFinishDialog();
		finishDialog.answerResponseEntity = answerResponseEntity;
		finishDialog.listener = listener;
		finishDialog.isVertical = isVertical;
		finishDialog.questionEntities = getQuestionEntities();
		return finishDialog;
	}

	/**
	 * Builds three questions in type order: the first has three options, the other two have two
	 * each. Every item carries a plain icon for the choice row and a colour icon for the result
	 * view.
	 */
	private static List<FinishPageQuestionEntity> getQuestionEntities() {
		List<FinishPageQuestionEntity> questionEntities = new ArrayList<>();

		FinishPageQuestionEntity questionEntity = new FinishPageQuestionEntity();
		questionEntity.rate_type = QUESTION_TYPE_CONTENT_1;
		questionEntity.rate_title = "你认为本节课的内容？";
		List<FinishPageQuestionItemEntity> itemEntities = new ArrayList<>();
		FinishPageQuestionItemEntity itemEntity;

		itemEntity = new FinishPageQuestionItemEntity();
		itemEntity.rate_level = LEVEL_PROUD_1;
		itemEntity.rate_level_desc = "太简单";
		itemEntity.rate_level_icon = R.drawable.ppt_proud;
		itemEntity.rate_level_icon_color = R.drawable.ppt_pround_color;
		itemEntities.add(itemEntity);

		itemEntity = new FinishPageQuestionItemEntity();
		itemEntity.rate_level = LEVEL_LAUGH_2;
		itemEntity.rate_level_desc = "合适 ";
		itemEntity.rate_level_icon = R.drawable.ppt_laugh;
		itemEntity.rate_level_icon_color = R.drawable.ppt_laugh_color;
		itemEntities.add(itemEntity);

		itemEntity = new FinishPageQuestionItemEntity();
		itemEntity.rate_level = LEVEL_ANGER_3;
		itemEntity.rate_level_desc = "太难 ";
		itemEntity.rate_level_icon = R.drawable.ppt_anger;
		itemEntity.rate_level_icon_color = R.drawable.ppt_anger_color;
		itemEntities.add(itemEntity);

		questionEntity.itemEntities = itemEntities;
		questionEntities.add(questionEntity);


		questionEntity = new FinishPageQuestionEntity();
		questionEntity.rate_type = QUESTION_TYPE_OPERATE_2;
		questionEntity.rate_title = "课程中的操作好用吗？";
		itemEntities = new ArrayList<>();

		itemEntity = new FinishPageQuestionItemEntity();
		itemEntity.rate_level = LEVEL_PROUD_1;
		itemEntity.rate_level_desc = "好用 ";
		itemEntity.rate_level_icon = R.drawable.ppt_proud;
		itemEntity.rate_level_icon_color = R.drawable.ppt_pround_color;
		itemEntities.add(itemEntity);

		itemEntity = new FinishPageQuestionItemEntity();
		// Level 2 makes this the second entry, so a stored rate_levels of 2 restores it through
		// index 1.
		itemEntity.rate_level = 2;
		itemEntity.rate_level_desc = "不好用";
		itemEntity.rate_level_icon = R.drawable.ppt_anger;
		itemEntity.rate_level_icon_color = R.drawable.ppt_anger_color;
		itemEntities.add(itemEntity);

		questionEntity.itemEntities = itemEntities;
		questionEntities.add(questionEntity);

		questionEntity = new FinishPageQuestionEntity();
		questionEntity.rate_type = QUESTION_TYPE_HARVEST_3;
		questionEntity.rate_title = "你学习本节课有收获吗？";
		itemEntities = new ArrayList<>();

		itemEntity = new FinishPageQuestionItemEntity();
		itemEntity.rate_level = LEVEL_PROUD_1;
		itemEntity.rate_level_desc = "有收获";
		itemEntity.rate_level_icon = R.drawable.ppt_proud;
		itemEntity.rate_level_icon_color = R.drawable.ppt_pround_color;
		itemEntities.add(itemEntity);

		itemEntity = new FinishPageQuestionItemEntity();
		itemEntity.rate_level = 2;
		itemEntity.rate_level_desc = "没收获";
		itemEntity.rate_level_icon = R.drawable.ppt_anger;
		itemEntity.rate_level_icon_color = R.drawable.ppt_anger_color;
		itemEntities.add(itemEntity);

		questionEntity.itemEntities = itemEntities;
		questionEntities.add(questionEntity);

		return questionEntities;
	}

	@Override
	public void onClick(View v) {
		// The checks are separate ifs, but the ids differ, so at most one branch runs per click.
		int vid = v.getId();
		if (vid == R.id.rl_proud) {
			llChoose.setVisibility(View.GONE);
			llResult.setVisibility(View.VISIBLE);
			// The tag is the item bound to this row in onCreateDialog's choice path.
			FinishPageQuestionItemEntity itemEntity = (FinishPageQuestionItemEntity) rlProud.getTag();
			tvResult.setText(itemEntity.rate_level_desc);
			ivResult.setImageResource(itemEntity.rate_level_icon_color);
			//选中
			listener.onChosenLevel(randomEntity.rate_type, itemEntity.rate_level);
		}
		if (vid == R.id.rl_laugh) {
			llChoose.setVisibility(View.GONE);
			llResult.setVisibility(View.VISIBLE);
			FinishPageQuestionItemEntity itemEntity = (FinishPageQuestionItemEntity) rlLaugh.getTag();
			tvResult.setText(itemEntity.rate_level_desc);
			ivResult.setImageResource(itemEntity.rate_level_icon_color);
			//选中
			listener.onChosenLevel(randomEntity.rate_type, itemEntity.rate_level);
		}
		if (vid == R.id.rl_anger) {
			llChoose.setVisibility(View.GONE);
			llResult.setVisibility(View.VISIBLE);
			FinishPageQuestionItemEntity itemEntity = (FinishPageQuestionItemEntity) rlAnger.getTag();
			tvResult.setText(itemEntity.rate_level_desc);
			ivResult.setImageResource(itemEntity.rate_level_icon_color);
			//选中
			listener.onChosenLevel(randomEntity.rate_type, itemEntity.rate_level);
		}
		// Back and share go to the listener only when one is set.
		if (vid == R.id.tv_back) {
			if (listener != null) {
				listener.onClickBack();
			}
		}
		if (vid == R.id.tv_share) {
			//分享
			if (listener != null) {
				listener.onShare(decorView);
			}
		}
	}


	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// Builds the dialog only once and only while attached to an activity; otherwise the cached
		// dialog, possibly null, is returned.
		if (dialog == null && getActivity() != null) {
			dialog = new Dialog(getActivity(), R.style.feedback_dialog);
			if (isVertical) {
				dialog.setContentView(R.layout.dialog_ppt_finish_layout);
			} else {
				dialog.setContentView(R.layout.dialog_ppt_finish_layout);
			}
			Window window = dialog.getWindow();
			if (window != null) {
				// Full-screen flag, bottom gravity and match-parent size make the dialog cover the
				// whole window.
				window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.setGravity(Gravity.BOTTOM);
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// Views are looked up through the decor view because the content was set on the
				// dialog, not inflated by the fragment.
				decorView = window.getDecorView();

				rlProud = (RelativeLayout) decorView.findViewById(R.id.rl_proud);
				rlLaugh = (RelativeLayout) decorView.findViewById(R.id.rl_laugh);
				rlAnger = (RelativeLayout) decorView.findViewById(R.id.rl_anger);

				llChoose = (LinearLayout) decorView.findViewById(R.id.ll_choose);
				llResult = (LinearLayout) decorView.findViewById(R.id.ll_result);
				tvResult = (TextView) decorView.findViewById(R.id.tv_result);
				tvBack = (TextView) decorView.findViewById(R.id.tv_back);
				tvShare = (TextView) decorView.findViewById(R.id.tv_share);
				ivResult = (ImageView) decorView.findViewById(R.id.iv_result);

				tvProud = (TextView) decorView.findViewById(R.id.tv_proud);
				tvLaugh = (TextView) decorView.findViewById(R.id.tv_laugh);
				tvAnger = (TextView) decorView.findViewById(R.id.tv_anger);

				ivProud = (ImageView) decorView.findViewById(R.id.iv_proud);
				ivLaugh = (ImageView) decorView.findViewById(R.id.iv_laugh);
				ivAnger = (ImageView) decorView.findViewById(R.id.iv_anger);

				tvTitle = (TextView) decorView.findViewById(R.id.tv_title);

				// Restore path. For example, rate_type 2 and rate_levels 2 read
				// questionEntities.get(1), the operate question, and then its item 1, the second
				// option. Levels must stay within that question's item count.
				if (answerResponseEntity != null && answerResponseEntity.rate_type > 0 && answerResponseEntity.rate_levels > 0) {
					//直接显示结果
					llChoose.setVisibility(View.GONE);
					llResult.setVisibility(View.VISIBLE);
					if (questionEntities != null) {
						int index = answerResponseEntity.rate_type - 1;
						FinishPageQuestionEntity questionEntity = questionEntities.get(index);
						FinishPageQuestionItemEntity itemEntity = questionEntity.itemEntities.get(answerResponseEntity.rate_levels - 1);
						ivResult.setImageResource(itemEntity.rate_level_icon_color);
						tvResult.setText(itemEntity.rate_level_desc);
					}
				} else {
					//随机生成3个类型之一，选择显示内容
					llChoose.setVisibility(View.VISIBLE);
					llResult.setVisibility(View.GONE);
					// nextInt(3) returns 0 to 2 with equal odds, so each built-in question is
					// equally likely.
					int size = questionEntities.size();
					int index = random.nextInt(size);
					randomEntity = questionEntities.get(index);
					tvTitle.setText(randomEntity.rate_title);
					List<FinishPageQuestionItemEntity> itemEntities = randomEntity.itemEntities;
					// Three options fill the proud, laugh and anger rows in list order.
					if (itemEntities.size() == 3) {
						ivProud.setImageResource(itemEntities.get(0).rate_level_icon);
						tvProud.setText(itemEntities.get(0).rate_level_desc);
						rlProud.setTag(itemEntities.get(0));

						ivLaugh.setImageResource(itemEntities.get(1).rate_level_icon);
						tvLaugh.setText(itemEntities.get(1).rate_level_desc);
						rlLaugh.setTag(itemEntities.get(1));

						ivAnger.setImageResource(itemEntities.get(2).rate_level_icon);
						tvAnger.setText(itemEntities.get(2).rate_level_desc);
						rlAnger.setTag(itemEntities.get(2));

					}else if (itemEntities.size() == 2){
						ivProud.setImageResource(itemEntities.get(0).rate_level_icon);
						tvProud.setText(itemEntities.get(0).rate_level_desc);
						rlProud.setTag(itemEntities.get(0));

						rlLaugh.setVisibility(View.INVISIBLE);

						ivAnger.setImageResource(itemEntities.get(1).rate_level_icon);
						tvAnger.setText(itemEntities.get(1).rate_level_desc);
						rlAnger.setTag(itemEntities.get(1));
					}


				}

				// Listeners are attached in both paths; in the restore path the option rows are
				// inside the hidden choice panel.
				rlProud.setOnClickListener(this);
				rlLaugh.setOnClickListener(this);
				rlAnger.setOnClickListener(this);
				tvBack.setOnClickListener(this);
				tvShare.setOnClickListener(this);

			}
		}
		return dialog;
	}

	/**
	 * Removes this fragment if it is already added, then adds it again under its simple class
	 * name. Both commits allow state loss, and an IllegalStateException is only printed.
	 */
	public void show(FragmentManager manager) {
		try {
			FragmentTransaction transaction_exit = manager.beginTransaction();
			transaction_exit.remove(this).commitAllowingStateLoss();

			FragmentTransaction transaction_show = manager.beginTransaction();
			transaction_show.add(this, this.getClass().getSimpleName());
			transaction_show.commitAllowingStateLoss();
		} catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Callbacks for the back button, the share button with the decor view, and a chosen question
	 * type and level.
	 */
	public interface IListener {
		void onClickBack();

		void onShare(View decorView);

		void onChosenLevel(int type, int level);

	}

}
