package zhl.common.utils;

/** Digests; see {@link CryptoUtils}. */
public class EncodeUtils extends CryptoUtils {
}
