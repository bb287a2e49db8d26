/*
 * Builds the path of a sentence recording under the app's private files, creating the user's
 * folder first if it does not exist.
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.Context;

import java.io.File;

/** Where a pupil's recording of a sentence is kept: files/evaluate_record/{user}/{sentence}.wav. */
public class RecordPathUtils {

    public static String getRecordPath(Context context, String userId, String sentenceId) {
        // A null or empty user id falls back to "guest", so every guest's recordings share one
        // folder.
        File dir = new File(new File(context.getFilesDir(), "evaluate_record"), userId == null || userId.isEmpty() ? "guest" : userId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, sentenceId + ".wav").getAbsolutePath();
    }
}
