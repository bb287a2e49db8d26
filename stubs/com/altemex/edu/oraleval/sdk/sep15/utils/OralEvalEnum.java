// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: no evaluation server is reachable, so a session that starts ends with a connect error through the
// callbacks; nothing is recorded or scored. Only the members the app calls.
package com.altemex.edu.oraleval.sdk.sep15.utils;

/** Evaluation mode: online English (US) or online Chinese. */
public enum OralEvalEnum {
    OnlineUS, OnlineCH
}
