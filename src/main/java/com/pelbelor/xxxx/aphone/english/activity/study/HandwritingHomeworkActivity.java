/*
 * Shows the content of one handwritten homework item passed in the start intent and lets the user
 * mark it done after a confirmation dialog. onCreate injects the views, initComponentValue reads
 * the entity and fills the screen, and initComponentEvent routes back and submit clicks to
 * onClick. Confirming sends homeworkId as request type 236. A successful reply shows a dialog
 * whose button posts ActivityCloseEvent and closes the screen. A rejected reply shows its message
 * and, for code 2, posts SessionExpiredEvent.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;

import events.ActivityCloseEvent;
import events.SessionExpiredEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class HandwritingHomeworkActivity extends BaseActivity implements RequestCallback
{

    @ViewInject(R.id.tv_back)
	private TextView tvBack;
    @ViewInject(R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(R.id.tv_content)
	private TextView tvContent;
	@ViewInject(R.id.btn_submit)
	private Button btnSubmit;

	private HomeworkItemCommonEntity entity;
	private ConfirmDialog confirmDialog;

	/**
	 * 开启手写作业页面
	 * 
	 * @param cardEntity
	 */
	public static void start (Context context, HomeworkItemCommonEntity cardEntity)
	{
		Intent intent = new Intent(context, HandwritingHomeworkActivity.class);
		// initComponentValue reads it back with getSerializableExtra under the same key.
		intent.putExtra(KEY_CARD_ENTITY, cardEntity);
		context.startActivity(intent);
	}

	@Override
	public void initComponentEvent ()
	{
		// Both views call onClick below, which switches on the view id.
		tvBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	@Override
	public void initComponentValue ()
	{
		if (getIntent() != null)
		{
			entity = (HomeworkItemCommonEntity) getIntent().getSerializableExtra(KEY_CARD_ENTITY);
			// Without an entity there is nothing to show, so the screen closes; return keeps the
			// null entity away from the lines below.
			if (entity == null)
			{
				toast("数据错误，请重试");
				finish();
				return;
			}

			tvContent.setText(entity.homeworkContent);
			
			// A positive score counts as already finished, and the button is disabled so the
			// homework cannot be submitted again.
			if(entity.score > 0)
			{
				tvTitle.setText("本次作业已完成");
				btnSubmit.setText("已完成");
				btnSubmit.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick (View v)
	{
		switch (v.getId())
		{
		case R.id.btn_submit:
			// The dialog is built on the first tap and reused afterwards.
			if (confirmDialog != null)
			{
				confirmDialog.show();
				return;
			}
			confirmDialog = new ConfirmDialog(this);
			confirmDialog.setCanceledOnTouchOutside(true);
			confirmDialog.setMessage("此操作会把本次活动手册上的纸质作业标记为已完成，确认已经完成该作业了吗？").setNegativeButton("取消",
					new View.OnClickListener()
					{

						@Override
						public void onClick (View v)
						{
							confirmDialog.dismiss();

						}
					}).setPositiveButton("确定", new View.OnClickListener()
			{

				@Override
				public void onClick (View v)
				{
					// Loading stays up until onSuccess or onFailure hides it, while the confirm
					// dialog closes at once.
					showLoadingDialog();
					execute(RequestFactory.create(236, entity.homeworkId), HandwritingHomeworkActivity.this);
					
					confirmDialog.dismiss();
				}
			}).show();
			break;
		case R.id.tv_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handwirting_homework);
		// Injection fills the @ViewInject fields, so it must come before initComponentValue uses
		// them.
		ViewUtils.inject(this);
		initComponentValue();
		initComponentEvent();
	}

	@Override
	public void onFailure (Request2 request, String message)
	{
		hideLoadingDialog();
		toast(message);
	}

	@Override
	public void onSuccess (Request2 request, AbsResult result)
	{
		hideLoadingDialog();
		if (result.getR())
		{
			switch (request.getType())
			{
			// Both request types end in the same success dialog.
			case 176:
			case 236:
				//提交完成
				showSuccessDialog();
				break;
			}
		} else
		{
			// Code 2 announces an expired session through EventBus; the message is still shown
			// after it.
			if(result.getCode() == 2)
			{
				EventBus.getDefault().post(new SessionExpiredEvent());
			}
			
			toast(result.getMsg());
		}
	}

	/**
	 * Extra key shared by start and initComponentValue.
	 */
	public static final String KEY_CARD_ENTITY = "CARD_ENTITY";

	/**
	 * 弹出本次作业已完成对话框
	 */
	private void showSuccessDialog ()
	{
		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setMessage("恭喜你，手写作业已提交成功！");
		// Not cancelable, so only its button closes it, and that button also finishes the
		// activity.
		confirmDialog.setCancelable(false);
		confirmDialog.setPositiveButton("确定", new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				// Posts ActivityCloseEvent to EventBus subscribers, then dismisses the dialog
				// before finishing.
				EventBus.getDefault().post(new ActivityCloseEvent());
				confirmDialog.dismiss();
				finish();
			}
		});
		confirmDialog.show();
	}
}
