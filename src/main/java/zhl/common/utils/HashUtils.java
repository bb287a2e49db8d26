package zhl.common.utils;

/** Digests; see {@link CryptoUtils}. */
public class HashUtils extends CryptoUtils {
}
