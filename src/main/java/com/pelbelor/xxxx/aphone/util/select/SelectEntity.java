package com.pelbelor.xxxx.aphone.util.select;

import java.io.Serializable;

/**
 * One choice of a selection level: the text its row shows, whether it is the one already chosen,
 * and whether choosing it ends the selection. Passed to SelectActivity in the intent, so it is
 * Serializable.
 */
public interface SelectEntity extends Serializable {

	String getText();

	boolean isSelected();

	boolean isLastLevel();
}
