package zhl.common.request;

/** A base of the app's request classes; see {@link RequestFactory}. */
public class RequestApi extends RequestFactory {
}
