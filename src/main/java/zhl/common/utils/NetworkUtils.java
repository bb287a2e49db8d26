package zhl.common.utils;

/** Network state; see {@link NetworkUtils2}. */
public class NetworkUtils extends NetworkUtils2 {
}
