/*
 * Hashes a non-empty string with Md5Hasher.digest, returning empty for null or empty input, and
 * reads AppConfig's default value.
 */
package com.velvalix.frame.diandu.utils;

import config.AppConfig;

public class ConfigUtil {

    public static String decodeOrEmpty(String value) {
        return (value == null || value.length() == 0) ? "" : Md5Hasher.digest(value);
    }
    public static int getDefaultValue() {
        return AppConfig.defaultValue;
    }
}
