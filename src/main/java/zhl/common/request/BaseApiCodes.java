package zhl.common.request;

/**
 * Base of the app's table of request codes: each int constant carries an {@link ApiClass} that
 * names its request class. The table is handed to {@link RequestFactory#setApiCodes(Class)}.
 */
public class BaseApiCodes {
}
