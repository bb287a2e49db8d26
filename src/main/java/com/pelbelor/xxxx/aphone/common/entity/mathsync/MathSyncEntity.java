/*
 * Top-level math-sync catalog: one study-log catalog id plus the list of first-level
 * MathSyncLevel0 items.
 */
package com.pelbelor.xxxx.aphone.common.entity.mathsync;

import java.io.Serializable;
import java.util.List;

public class MathSyncEntity implements Serializable {
    public static final long serialVersionUID = 1L;

    public int study_log_catalog_id;
    public List<MathSyncLevel0> catalog_list;

}
