/*
 * Hands each address request straight to the matching AppConfig method, storing nothing, so every
 * call reads AppConfig afresh.
 */
package zhl.common.utils;

/** Server addresses; all come from {@link AppConfig#getBaseUrl()}. */
public class ServerConfig {
    public static String getBaseUrl() {
        return AppConfig.getBaseUrl();
    }

    public static String getWebBaseUrl() {
        return AppConfig.getWebBaseUrl();
    }

    public static String getWebHost() {
        return AppConfig.getWebHost();
    }
}
