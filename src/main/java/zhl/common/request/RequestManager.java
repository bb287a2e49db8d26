package zhl.common.request;

/** Sends requests; see {@link RequestSender}. */
public class RequestManager {
    public static void execute(Request2 request, RequestCallback callback) {
        RequestSender.send(request, callback);
    }
}
