package zhl.common.request;

/** The request callback under the name some callers use for it; see {@link RequestCallback}. */
public interface RequestListener extends RequestCallback {
}
