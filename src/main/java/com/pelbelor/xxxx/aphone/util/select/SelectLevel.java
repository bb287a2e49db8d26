/*
 * Holds one selection screen's title, entity list and school flag, which SelectManager puts into
 * the intent for SelectActivity; the setters ignore null, so the title stays empty and the list
 * stays a new empty list.
 */
package com.pelbelor.xxxx.aphone.util.select;

import java.util.ArrayList;
import java.util.List;

public class SelectLevel {

	private String title = "";
	private List<SelectEntity> entities = new ArrayList<SelectEntity>();
	public boolean selectingSchool = false; //是否正在选择学校

	public SelectLevel() {
		
	}
	
	public SelectLevel(List<SelectEntity> entities, String title) {
		setEntities(entities);
		setTitle(title);
	}

	
	public String getTitle() {
		return title;
	}

	public List<SelectEntity> getEntities() {
		return entities;
	}

	public void setTitle(String title) {
		if (title != null) {
			this.title = title;
		}
	}

	public void setEntities(List<SelectEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		}
	}

}
