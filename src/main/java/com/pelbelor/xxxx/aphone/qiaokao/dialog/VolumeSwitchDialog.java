/*
 * Bottom sheet that lists volumes in a four-column grid and reports the chosen VolumeEntity to an
 * OnVolumeSwitchListener when the commit button is pressed. newInstance seeds the selection.
 * bindViewHolder builds the grid and adapter and then subscribes to the ViewModel's volume list.
 * Taps only update selectedEntity and the highlight, and the top icon and the empty area close the
 * sheet without calling the listener.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.VolumeSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.VolumeSwitchViewModel;

import java.util.List;

public class VolumeSwitchDialog extends BaseBottomDialogFragment implements View.OnClickListener {
	private ImageView ivTop;
	private RecyclerView rvVolume;
	private TextView tvCommit;
	private View emptySpace;

	private VolumeSwitchAdapter adapter;
	private VolumeSwitchViewModel viewModel;

	private VolumeEntity selectedEntity;

	public static VolumeSwitchDialog newInstance(VolumeEntity entity) {
		VolumeSwitchDialog dialog = new VolumeSwitchDialog();
		dialog.selectedEntity = entity;
		return dialog;
	}

	@Override
	public int intLayoutId() {
		return R.layout.tab_volume_switch_dialog;
	}

	/**
	 * Each emitted list replaces the adapter's data; with the fragment as lifecycle owner,
	 * delivery happens only while it is started.
	 */
	private void observeVolumes() {
		viewModel.getVolumes().observe(this, new Observer<List<VolumeEntity>>() {
			@Override
			public void onChanged(List<VolumeEntity> volumeEntities) {
				adapter.setNewData(volumeEntities);
			}
		});
	}

	private OnVolumeSwitchListener listener;

	public void setOnVolumeSwitchListener(OnVolumeSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void bindViewHolder(CommonViewHolder mCommonViewHolder, BaseBottomDialogFragment mBaseBottomDialogFragment) {
		viewModel = ViewModelProviders.of(this).get(VolumeSwitchViewModel.class);
		ivTop = mCommonViewHolder.findView(R.id.iv_top);
		ivTop.setOnClickListener(this);
		emptySpace = mCommonViewHolder.findView(R.id.empty_space);
		emptySpace.setOnClickListener(this);
		rvVolume = mCommonViewHolder.findView(R.id.rv_volume);
		rvVolume.setLayoutManager(new GridLayoutManager(getContext(), 4));
		adapter = new VolumeSwitchAdapter();
		// The initial highlight comes from newInstance and may be null.
		adapter.setSelected(selectedEntity);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the item through the handler's own untyped adapter parameter, hence the
				// cast; the field is still used to move the highlight.
				selectedEntity = (VolumeEntity) adapter.getItem(position);
				VolumeSwitchDialog.this.adapter.setSelected(selectedEntity);
			}
		});
		rvVolume.setAdapter(adapter);
		tvCommit = mCommonViewHolder.findView(R.id.tv_commit);
		tvCommit.setOnClickListener(this);
		// Called last because its observer writes into the adapter created above.
		observeVolumes();
	}

	@Override
	public void onStart() {
		// Set before the super call so the base class's start logic sees the flag.
		setShowAtBottom(true);
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_top:
			case R.id.empty_space:
				dismissAllowingStateLoss();
				break;
			case R.id.tv_commit:
				// Dismisses first, then passes the current selection, which is null if none was
				// given and none was tapped.
				dismissAllowingStateLoss();
				if (listener != null) {
					listener.onVolumeSelected(selectedEntity);
				}
				break;
			default:
		}
	}

	/**
	 * Abstract class, so it cannot be implemented by a lambda.
	 */
	public abstract static class OnVolumeSwitchListener {
		public abstract void onVolumeSelected(VolumeEntity entity);
	}
}
