// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce;

/** A storage call that the store refused (no such object, wrong append offset). */
public class BceServiceException extends BceClientException {
    public enum ErrorType {
        Client, Service, Unknown
    }

    private final int statusCode;
    private final String errorCode;

    public BceServiceException(int statusCode, String errorCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ErrorType getErrorType() {
        return statusCode >= 500 ? ErrorType.Service : ErrorType.Client;
    }
}
