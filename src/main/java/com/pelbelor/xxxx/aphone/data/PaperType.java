package com.pelbelor.xxxx.aphone.data;

/**
 * The kind of a test paper kept in the paper table; the table stores it as its model id.
 */
public enum PaperType {
    Unit_Paper(1);

    private final int modelId;

    PaperType(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    /** The paper type stored under the model id, or null. */
    public static PaperType valueOf(int modelId) {
        for (PaperType t : values()) {
            if (t.modelId == modelId) {
                return t;
            }
        }
        return null;
    }
}
