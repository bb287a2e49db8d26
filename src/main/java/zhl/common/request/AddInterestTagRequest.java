package zhl.common.request;

/** A base of the app's request classes; see {@link RequestFactory}. */
public class AddInterestTagRequest extends RequestFactory {
}
