// API stand-in: the app's own servers (and the other HTTP services the code names) cannot be had, so
// a run starts this small HTTP server on 127.0.0.1 with a data folder. It answers each call with the
// file the folder holds for the call's path and op_path, and keeps every body that is posted to it.
//
//   java apistub.ApiStubServer DATA_DIR [PORT]        (PORT 8099 by default, 0 for any free port)
//
// Answers: a POST to /SERVER carrying op_path (JSON body, form field or query) is answered with
// DATA_DIR/SERVER/OP_PATH.json, else DATA_DIR/OP_PATH.json; any other call with DATA_DIR/PATH.
// A file OP_PATH.status (or PATH.status) next to it holds the HTTP status to answer with (e.g. 500).
// Nothing found: HTTP 404 with {"result":false,"code":404,"msg":"..."}.
// A reply of the app's servers reads {"result":true,"code":0,"msg":"","data":...}, data in the shape
// the request class asks for. Calls to outside services arrive as /HOST/PATH (see RequestSender.toStandIn).
// Posted bodies: DATA_DIR/posted/SERVER/OP_PATH.N.body (N counts from 1), in the order received.
// The app's side is zhl.common.utils.AppConfig: the system property zhl.api.base names this server.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStubServer {

    private static final Pattern JSON_OP = Pattern.compile("\"op_path\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern FORM_OP = Pattern.compile(
            "name=\"op_path\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)");

    private final File dataDir;
    private final HttpServer server;
    private final AtomicInteger posts = new AtomicInteger();

    private ApiStubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in on 127.0.0.1 at port (0: any free port) serving dataDir. */
    public static ApiStubServer start(File dataDir, int port) throws IOException {
        ApiStubServer s = new ApiStubServer(dataDir, port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the app's setting takes (system property zhl.api.base). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** How many bodies have been posted so far. */
    public int getPostCount() {
        return posts.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = URLDecoder.decode(ex.getRequestURI().getPath(), "UTF-8").replaceAll("^/+|/+$", "");
            String op = opPath(ex, body);
            if (body.length > 0) {
                keep(path, op, body);
            }
            File answer = null;
            if (op != null) {
                String name = safe(op.replaceAll("^/+", ""));
                answer = first(new File(dataDir, safe(path) + "/" + name + ".json"), new File(dataDir, name + ".json"));
            }
            if (answer == null && !path.isEmpty()) {
                answer = first(new File(dataDir, safe(path)));
            }
            if (answer == null) {
                reply(ex, 404, "application/json",
                        ("{\"result\":false,\"code\":404,\"msg\":\"no data for " + path + " " + op + "\"}")
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status = 200;
            File statusFile = new File(answer.getPath().replaceAll("\\.json$", "") + ".status");
            if (statusFile.isFile()) {
                status = Integer.parseInt(new String(Files.readAllBytes(statusFile.toPath()), StandardCharsets.UTF_8).trim());
            }
            reply(ex, status, contentType(answer.getName()), Files.readAllBytes(answer.toPath()));
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String opPath(HttpExchange ex, byte[] body) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("op_path=")) {
                    return URLDecoder.decode(kv.substring(8), "UTF-8");
                }
            }
        }
        String text = new String(body, StandardCharsets.UTF_8);
        Matcher m = JSON_OP.matcher(text);
        if (m.find()) {
            return m.group(1).replace("\\/", "/");
        }
        m = FORM_OP.matcher(text);
        if (m.find()) {
            return m.group(1);
        }
        for (String kv : text.split("&")) {
            if (kv.startsWith("op_path=")) {
                return URLDecoder.decode(kv.substring(8), "UTF-8");
            }
        }
        return null;
    }

    /** Keeps a posted body as posted/PATH/OP_PATH.N.body. */
    private synchronized void keep(String path, String op, byte[] body) throws IOException {
        int n = posts.incrementAndGet();
        File dir = new File(dataDir, "posted/" + (path.isEmpty() ? "_" : safe(path)));
        String name = op == null ? "_" : safe(op.replaceAll("^/+", "")).replace('/', '_');
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int i = 1;
        File f;
        do {
            f = new File(dir, name + "." + i++ + ".body");
        } while (f.exists());
        Files.write(f.toPath(), body);
        System.out.println("api-stub: #" + n + " " + path + " " + op + " -> " + f);
    }

    private static File first(File... files) {
        for (File f : files) {
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /** A relative path that stays inside the data folder. */
    private static String safe(String p) {
        return p.replace("\\", "/").replaceAll("(^|/)\\.\\.(?=/|$)", "$1_");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".js")) return "application/javascript";
        if (n.endsWith(".css")) return "text/css";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiStubServer DATA_DIR [PORT]");
            System.exit(2);
        }
        ApiStubServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8099);
        System.out.println("api-stub: serving " + args[0] + " at " + s.getBaseUrl());
    }
}
