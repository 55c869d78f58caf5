// Stands in for the app's backend: every ComicApi path (under comic22/), the notice bar
// (Index/getNoticeBarInfo), the ad SDK's config (app/config/sdkAdConf) and the pictures (img/...).
// A small HTTP server on 127.0.0.1 that keeps its state in memory over the seed data in seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ComicServer {

    private static ComicServer current;

    private final HttpServer http;
    final Store store;
    final Routes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> pngs = new HashMap<>();

    private ComicServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        routes = new Routes(store);
        http.createContext("/", this::handle);
    }

    /**
     * 在本进程里启动一个新的服务（状态从种子数据重新开始），port 为 0 时用任一空闲端口。
     *
     * @return base URL, e.g. "http://127.0.0.1:PORT/"
     */
    public static synchronized String start(int port) throws IOException {
        ComicServer server = new ComicServer(port);
        server.http.start();
        current = server;
        return server.store.base;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ComicServer: " + url);
    }

    // ---- 只给测试用：服务端和应用都不会让用户付费 ----

    /** Adds gold coins to a user's balance (tests only). */
    public static void credit(int uid, int goldcoin) {
        synchronized (current.store) {
            current.store.user(uid).goldcoin += goldcoin;
        }
    }

    /** Makes a user VIP for 30 days, or ends it (tests only). */
    public static void setVip(int uid, boolean vip) {
        synchronized (current.store) {
            current.store.setVip(current.store.user(uid), vip);
        }
    }

    /** The SMS code last sent to a phone, as the phone would show it; null if none. */
    public static String smsCode(String phone) {
        synchronized (current.store) {
            Store.Sms sms = current.store.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Publishes a new app version, what other/update2 answers from now on (tests only). */
    public static void release(String version, String url, String content) {
        synchronized (current.store) {
            com.google.gson.JsonObject v = current.store.seed.getAsJsonObject("version");
            v.addProperty("app_version", version);
            v.addProperty("url", url);
            v.addProperty("Version_Content", content);
        }
    }

    /** A user's personalized-recommendation switch as the app last sent it: "1" on, "0" off (tests only). */
    public static String personalized(int uid) {
        synchronized (current.store) {
            return current.store.reader("u" + uid).personalized;
        }
    }

    /** Makes the next lottery draw land on the prize with this id (tests only). */
    public static void nextPrize(int id) {
        synchronized (current.store) {
            current.routes.nextPrize = id;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            System.out.println("ComicServer: " + ex.getRequestMethod() + " /" + path);
            Req req = new Req(path);
            req.query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                req.multipart(body, type);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                req.query(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                req.files.put("file", body);
            }
            if (path.startsWith("img/")) {
                byte[] png = image(path);
                send(ex, png == null ? 404 : 200, path.startsWith("img/upload/") ? "image/jpeg" : "image/png",
                        png == null ? new byte[0] : png);
                return;
            }
            Object reply;
            synchronized (store) {
                reply = routes.route(req);
            }
            if (reply == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":\"404\",\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A request's path and its parameters (query, form fields and multipart fields alike). */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        /** The parameter, or "" when it is missing or the app sent "null". */
        String get(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** A comma-separated list of ids; what is not a number counts as 0. */
        int[] ids(String name) {
            return java.util.Arrays.stream(get(name).split(",")).mapToInt(s -> {
                try {
                    return Integer.parseInt(s.trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }).toArray();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        void query(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                params.put(decode(k), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        void multipart(byte[] body, String type) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                if (headers.contains("filename=")) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return s;
            }
        }
    }

    // ---- 占位图：每个路径一张纯色 PNG ----

    private byte[] image(String path) {
        if (path.startsWith("img/upload/")) {
            synchronized (store) {
                return store.uploads.get(path);
            }
        }
        return pngs.computeIfAbsent(path, p -> {
            String kind = p.split("/")[1];
            int[] size = kind.equals("cover") ? new int[]{300, 400} : kind.equals("big") ? new int[]{660, 388}
                    : kind.equals("page") ? new int[]{720, 1040} : kind.equals("icon") ? new int[]{160, 160}
                    : kind.equals("ad") || kind.equals("banner") ? new int[]{750, 320} : new int[]{300, 300};
            int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};
            return png(size[0], size[1], palette[Math.floorMod(p.hashCode(), palette.length)]);
        });
    }

    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
