package zhl.common.request;

/** Creates requests by code; see {@link RequestFactory}. */
public class RequestBuilder extends RequestFactory {
}
