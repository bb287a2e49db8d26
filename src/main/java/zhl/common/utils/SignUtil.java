package zhl.common.utils;

/** Digests; see {@link CryptoUtils}. */
public class SignUtil extends CryptoUtils {
}
