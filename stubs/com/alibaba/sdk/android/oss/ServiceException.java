// Stand-in for the Alibaba Cloud OSS client (com.alibaba.sdk.android.oss), which cannot be had here: objects
// are written to a local folder (files/oss/<bucket>/<key> of the app) instead of the cloud; without
// credentials an upload fails. Only the members the app calls.
package com.alibaba.sdk.android.oss;

/** A failure answered by the storage service. */
public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String errorCode, String requestId, String hostId,
                            String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
