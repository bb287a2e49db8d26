// Stand-in for the SingEngine speech evaluation SDK (com.xs / com.constraint), which cannot be had here: no
// engine is present, so creating one ends the session with an error and gives no score.
package com.constraint;

/** Where the evaluation runs: on the device or in the cloud. */
public enum CoreProvideTypeEnum {
    NATIVE, CLOUD
}
