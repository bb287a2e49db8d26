package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.graphics.Color;

/**
 * Settings of a doodle session: where a saved picture goes (a file, or a folder when savePathIsDir;
 * none means DCIM/Doodle), the first stroke size (in units of the view's unit size, else in
 * pixels), colour, magnifier zoom and the zoom limits of the picture.
 */
public class DoodleParams {
    public String savePath;
    public boolean savePathIsDir;
    public float paintUnitSize = -1;
    public float paintPixelSize = -1;
    public int paintColor = Color.RED;
    public float zoomerScale = 0;
    public float minScale = 0.25f;
    public float maxScale = 5f;
}
