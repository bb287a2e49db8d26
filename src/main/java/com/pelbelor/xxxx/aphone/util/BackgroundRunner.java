package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.util.video.BackgroundExecutor;

/** The background thread of {@link BackgroundExecutor}, under the name the handwriting screen uses. */
public class BackgroundRunner extends BackgroundExecutor {
}
