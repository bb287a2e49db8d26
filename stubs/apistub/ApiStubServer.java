// API stand-in: the app's own servers (and the other HTTP services the code names) cannot be had, so
// a run starts this small HTTP server on 127.0.0.1 with a data folder. It answers each call with the
// file the folder holds for the call's path and op_path, and keeps every body that is posted to it.
//
//   java apistub.ApiStubServer DATA_DIR [PORT]        (PORT 8099 by default, 0 for any free port)
//
// Answers: a POST to /SERVER carrying op_path (JSON body, form field or query), or else a JSON "op",
// is answered with DATA_DIR/SERVER/OP_PATH.json, else DATA_DIR/OP_PATH.json; any other call with DATA_DIR/PATH.
// A file OP_PATH.status (or PATH.status) next to it holds the HTTP status to answer with (e.g. 500).
// Nothing found: HTTP 404 with {"result":false,"code":404,"msg":"..."}.
// A reply of the app's servers reads {"result":true,"code":0,"msg":"","data":...}, data in the shape
// the request class asks for. Calls to outside services arrive as /HOST/PATH (see RequestSender.toStandIn).
// Posted bodies: DATA_DIR/posted/SERVER/OP_PATH.N.body (N counts from 1), in the order received.
// Object storage (BOS, path style, endpoint AppConfig.getBosEndpoint()): /v1/BUCKET/KEY is the object
// kept as DATA_DIR/bos/v1/BUCKET/KEY. PUT stores the body; POST ?append stores it, with &offset=N appends it
// (offset must be the object's length: else 409 OffsetIncorrect, no object 404 NoSuchKey); both answer ETag
// and x-bce-next-append-offset. GET answers the bytes (Range bytes=A-B: 206 with Content-Range) with
// x-bce-object-type Appendable and x-bce-next-append-offset; no object: 404 {"code":"NoSuchKey",...}.
// OSS (path style under the /oss prefix, endpoint AppConfig.getOssEndpoint()): /oss/BUCKET/KEY is kept as
// DATA_DIR/oss/BUCKET/KEY and answered as BOS objects are (PUT stores it with an ETag, GET answers it).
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
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStubServer {

    private static final Pattern JSON_OP = Pattern.compile("\"op_path\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern JSON_BARE_OP = Pattern.compile("\"op\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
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
            if ((path.startsWith("v1/") || path.startsWith("oss/"))
                    && bos(ex, new File(dataDir, (path.startsWith("v1/") ? "bos/" : "") + safe(path)), body)) {
                return;
            }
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

    /** Answers a BOS (or OSS) object call (PUT, POST ?append, GET); false for any other method. */
    private static boolean bos(HttpExchange ex, File object, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        String query = "&" + ex.getRequestURI().getRawQuery() + "&";
        if (method.equals("PUT") || method.equals("POST") && query.matches(".*&append[=&].*")) {
            Matcher offset = Pattern.compile("&offset=(\\d+)&").matcher(query);
            boolean append = method.equals("POST") && offset.find();
            if (append && !object.isFile()) {
                bosError(ex, 404, "NoSuchKey");
                return true;
            }
            if (append && object.length() != Long.parseLong(offset.group(1))) {
                bosError(ex, 409, "OffsetIncorrect");
                return true;
            }
            if (!object.getParentFile().isDirectory() && !object.getParentFile().mkdirs()) {
                throw new IOException("cannot create " + object.getParentFile());
            }
            Files.write(object.toPath(), body, StandardOpenOption.CREATE, append
                    ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
            byte[] all = Files.readAllBytes(object.toPath());
            ex.getResponseHeaders().set("ETag", md5(all));
            ex.getResponseHeaders().set("x-bce-next-append-offset", String.valueOf(all.length));
            reply(ex, 200, "application/json", new byte[0]);
            return true;
        }
        if (!method.equals("GET")) {
            return false;
        }
        if (!object.isFile()) {
            bosError(ex, 404, "NoSuchKey");
            return true;
        }
        byte[] all = Files.readAllBytes(object.toPath());
        long from = 0;
        long to = all.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        if (m.matches()) {
            from = Long.parseLong(m.group(1));
            to = m.group(2).isEmpty() ? to : Math.min(to, Long.parseLong(m.group(2)));
            if (from >= all.length) {
                bosError(ex, 416, "InvalidRange");
                return true;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        ex.getResponseHeaders().set("ETag", md5(all));
        ex.getResponseHeaders().set("x-bce-object-type", "Appendable");
        ex.getResponseHeaders().set("x-bce-next-append-offset", String.valueOf(all.length));
        reply(ex, status, "application/octet-stream", Arrays.copyOfRange(all, (int) from, (int) to + 1));
        return true;
    }

    private static void bosError(HttpExchange ex, int status, String code) throws IOException {
        reply(ex, status, "application/json; charset=utf-8", ("{\"code\":\"" + code + "\",\"message\":\"" + code
                + " " + ex.getRequestURI().getPath() + "\",\"requestId\":\"api-stub\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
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
        m = JSON_BARE_OP.matcher(text);
        return m.find() ? m.group(1) : null;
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
