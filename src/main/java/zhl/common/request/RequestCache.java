package zhl.common.request;

/** Replies kept for requests with a cache policy; none are kept, every call goes to the server. */
public class RequestCache {
    public static void clear() {
        RequestSender.clearCache();
    }
}
