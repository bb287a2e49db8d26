/*
 * Supplies each next selection level and receives the full chosen path.
 */
package com.pelbelor.xxxx.aphone.util.select;

import java.util.List;

public interface SelectCallback {
	
	SelectLevel loadNextLevel(SelectEntity entity);
	void onSelectionComplete(List<SelectEntity> entities);

}
