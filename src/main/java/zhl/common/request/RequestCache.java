package zhl.common.request;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.JsonHp;

/**
 * Replies kept for requests sent with a cache policy: one file a request (its server and
 * arguments) in the app's cache folder; the file's time is when the reply came.
 */
public class RequestCache {

    private static File dir() {
        return new File(OauthApplicationLike.getOauthApplicationContext().getCacheDir(), "request-cache");
    }

    private static File file(Request2 request) {
        String key = request.getServer() + JsonHp.getGson().toJson(request.getParams());
        return new File(dir(), UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".json");
    }

    static synchronized void put(Request2 request, String reply) {
        File f = file(request);
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), reply.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the reply is not kept; the next call asks the server again
        }
    }

    /** The kept reply of the request, or null. */
    static synchronized String get(Request2 request) {
        File f = file(request);
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** How long ago the kept reply of the request came, in milliseconds. */
    static long age(Request2 request) {
        return System.currentTimeMillis() - file(request).lastModified();
    }

    public static synchronized void clear() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
