/*
 * Callbacks for press, each drag step with region and deltas, release with region, and click.
 */
package com.pelbelor.courseware.chemistry;

import android.graphics.Region;

public interface IActionListener {

    void doActionDown();

    void doActonMove(Region region, float deltaX, float deltaY);

    void doActionUp(Region region);

    void doActionClick();

}
