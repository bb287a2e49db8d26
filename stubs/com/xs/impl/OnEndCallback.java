// Stand-in for the SingEngine speech evaluation SDK (com.xs / com.constraint), which cannot be had here: no
// engine is present, so creating one ends the session with an error and gives no score.
package com.xs.impl;

import com.constraint.ResultBody;

public interface OnEndCallback {
    void onEnd(ResultBody resultBody);
}
