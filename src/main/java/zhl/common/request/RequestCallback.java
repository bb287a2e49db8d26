package zhl.common.request;

/**
 * Hears how a server request ended, on the main thread. A reply that arrived is a success (its
 * result says whether the server did the work); a call that did not get a reply is a failure.
 * Callers implement whichever of the forms below they use; the sender calls every form.
 */
public interface RequestCallback {

    default void onSuccess(Request2 request, AbsResult result) {
    }

    default void onFailure(Request2 request, String errorMsg) {
    }

    default void onSuccess(Request request, AbsResult result) {
    }

    default void onFailure(Request request, String errorMsg) {
    }

    default void onSuccess(Request request, Response response) {
    }

    default void onSuccess(RequestTask request, AbsResult result) {
    }

    default void onFailure(RequestTask request, String errorMsg) {
    }

    default void onSuccess(RequestEntity request, AbsResult result) {
    }

    default void onFailure(RequestEntity request, String errorMsg) {
    }

    default void onSuccess(RequestItem request, AbsResult result) {
    }

    default void onFailure(RequestItem request, String errorMsg) {
    }

    default void onRequestSuccess(Request request, Response response) {
    }

    default void onRequestFailed(Request request, String errorMsg) {
    }

    default void onRequestResult(Request request, Response response) {
    }

    default void onRequestError(Request request, String errorMsg) {
    }

    default void onResponse(Request request, Response response) {
    }

    default void onRequestFinished(Request request, Response response) {
    }

    default void onFinish(Request request, Response response) {
    }

    default void onRequestSuccess(AsyncRequest request, BaseResponse response) {
    }

    default void onRequestFailed(AsyncRequest request, String errorMsg) {
    }

    /** Calls every success form on callback. */
    static void deliverSuccess(RequestCallback cb, Request2 request, AbsResult result) {
        cb.onSuccess(request, result);
        if (request instanceof RequestItem) {
            RequestItem item = (RequestItem) request;
            cb.onSuccess((Request) item, result);
            cb.onSuccess((RequestTask) item, result);
            cb.onSuccess((RequestEntity) item, result);
            cb.onSuccess(item, result);
            if (result instanceof BaseResponse) {
                BaseResponse response = (BaseResponse) result;
                cb.onSuccess((Request) item, (Response) response);
                cb.onRequestSuccess((Request) item, (Response) response);
                cb.onRequestResult((Request) item, (Response) response);
                cb.onResponse((Request) item, (Response) response);
                cb.onRequestFinished((Request) item, (Response) response);
                cb.onFinish((Request) item, (Response) response);
                cb.onRequestSuccess((AsyncRequest) item, response);
            }
        }
    }

    /** Calls every failure form on callback. */
    static void deliverFailure(RequestCallback cb, Request2 request, String errorMsg) {
        cb.onFailure(request, errorMsg);
        if (request instanceof RequestItem) {
            RequestItem item = (RequestItem) request;
            cb.onFailure((Request) item, errorMsg);
            cb.onFailure((RequestTask) item, errorMsg);
            cb.onFailure((RequestEntity) item, errorMsg);
            cb.onFailure(item, errorMsg);
            cb.onRequestFailed((Request) item, errorMsg);
            cb.onRequestError((Request) item, errorMsg);
            cb.onRequestFailed((AsyncRequest) item, errorMsg);
        }
    }
}
