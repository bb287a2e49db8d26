/*
 * Drives a multi-level selection. Each chosen entity is appended to selectedEntities. If it is a
 * last level, the callback gets a copy of the whole path and all registered screens are finished;
 * otherwise the callback's next level opens in a new SelectActivity with an incremented level
 * index. Finishing everything also drops the singleton, so the next getInstance starts fresh with
 * no listener and an empty path.
 */
package com.pelbelor.xxxx.aphone.util.select;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectManager {

	private static SelectManager instance;
	private SelectCallback listener;
	private List<Activity> activities = new ArrayList<Activity>();
	private List<SelectEntity> selectedEntities = new ArrayList<SelectEntity>();
	
	public static SelectManager getInstance() {
		if (instance == null) {
			instance = new SelectManager();
		}
		return instance;
	}

	/**
	 * 单例模式
	 */
	private SelectManager() {
	}

	private void closeAll() {
		for (Activity activity : activities) {
			if (activity != null) {
				try {
					activity.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		instance = null;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	private int levelIndex = -1;
	/**
	 * Level 0 finishes every screen. For deeper levels, the last choice is removed only when the
	 * closed level is at or past the end of the path; for example, with [A, B] chosen, closing
	 * level 2 removes B, while closing level 1 removes nothing.
	 */
	public void onPageClosed(Activity activity, int levelIndex) {
		if (instance != null) {
			if (levelIndex == 0) {
				closeAll();
			} else if (selectedEntities.size() > 0 && levelIndex > 0 && levelIndex - 1 >= selectedEntities.size() - 1) {
				selectedEntities.remove(levelIndex - 1);
				this.levelIndex --;
			}
		}
	}

	public void selectEntity(Activity activity, SelectEntity entity) {
		selectedEntities.add(entity);
		if (entity.isLastLevel()) {
			if (listener != null) {
				List<SelectEntity> entities = new ArrayList<SelectEntity>();
				entities.addAll(selectedEntities);
				listener.onSelectionComplete(entities);
			}
			closeAll();
		} else {
			if (listener != null) {
				SelectLevel level = listener.loadNextLevel(entity);
				if(level != null){
					startSelectActivity(activity, level);
				} else {
					// No next level was supplied, so the just-added entity is taken back and the
					// path stays as before.
					selectedEntities.remove(selectedEntities.size() - 1);
				}
			}
			
		}
	}

	public void setListener(SelectCallback listener) {
		this.listener = listener;
	}


	/**
	 * 开始下级选择-根据数据SelectLevel跳转Activity
	 */
	public void startSelectActivity(Activity activity, SelectLevel level) {
        // Starts at -1, so the first screen opened gets index 0; onPageClosed lowers it when it
        // removes a choice.
        levelIndex++;
		Intent intent = new Intent();
		intent.setClass(activity, SelectActivity.class);
		intent.putExtra("list", (Serializable) level.getEntities());
		intent.putExtra("title", level.getTitle());
		intent.putExtra("indexAcitvity", levelIndex);
		intent.putExtra("isSelectingSchool", level.selectingSchool);
		activity.startActivity(intent);
	}
	
}
