package com.gardanex;

/** Local error answers of the cloud recognition calls: a code and its message. */
public enum ResultValue {
    PARAM_HAS_NULL(-1001, "参数不能为空"),
    IMAGE_DATA_IS_ERROE(-1002, "图片数据错误"),
    IMAGE_SIZE_IS_ERROE(-1003, "图片尺寸错误"),
    IMAGE_DATA_SIZE_IS_ERROE(-1004, "图片数据过大");

    private final int code;
    private final String type;

    ResultValue(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
