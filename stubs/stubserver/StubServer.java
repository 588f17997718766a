/*
 * Stand-in server written for this project's tests: a small in-memory replacement of the organizer's
 * REST server and of the calculator's themes file server, on the JDK's HttpServer and Gson.
 * Run:  java -cp <gson jar>:<classes> stubserver.StubServer 8080 [themes dir, default stubs/themes]
 * and start the app with -Dorganizer.server.url=http://127.0.0.1:8080/
 *                      -Dthemes.server.url=http://127.0.0.1:8080/themes/
 * In a test: StubServer s = new StubServer(0); s.start(); s.setSystemProperties(); ... s.stop();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** System property naming the folder with themes.json and images/ (default: stubs/themes). */
    public static final String THEMES_DIR_PROPERTY = "stubserver.themes.dir";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int requestedPort;
    private final File themesDir;
    private final Organizer organizer = new Organizer();
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port) {
        this(port, new File(System.getProperty(THEMES_DIR_PROPERTY, "stubs/themes")));
    }

    public StubServer(int port, File themesDir) {
        this.requestedPort = port;
        this.themesDir = themesDir;
    }

    public synchronized void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The organizer's base URL, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The themes base URL: ThemesApi adds "themes.json?alt=media" and "images%2F<name>?alt=media...". */
    public String themesUrl() {
        return baseUrl() + "themes/";
    }

    /** Points the app at this server through the two system properties it reads. */
    public void setSystemProperties() {
        System.setProperty("organizer.server.url", baseUrl());
        System.setProperty("themes.server.url", themesUrl());
    }

    /** The last password reset code issued for this email, or null. */
    public String lastResetCode(String email) {
        synchronized (organizer) {
            return organizer.lastResetCode(email);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? new StubServer(port, new File(args[1])) : new StubServer(port);
        s.start();
        System.out.println("Stub server at " + s.baseUrl() + " (themes at " + s.themesUrl() + ")");
    }

    // ---- HTTP plumbing ----

    /** An error answer: status and JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** Raw bytes answer (files). */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One multipart part. */
    static final class Part {
        final String name, fileName, type;
        final byte[] data;

        Part(String name, String fileName, String type, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }

        String text() {
            String s = new String(data, StandardCharsets.UTF_8).trim();
            // Retrofit's Moshi converter writes a String part as a JSON string.
            return s.startsWith("\"") ? GSON.fromJson(s, String.class) : s;
        }
    }

    static final class Req {
        final String method;
        final List<String> segs = new ArrayList<>();
        final String auth, contentType;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().toString(); // getRawPath() would read "//x/y" as host x
            if (raw.indexOf('?') >= 0) raw = raw.substring(0, raw.indexOf('?'));
            for (String s : raw.split("/"))
                if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            auth = ex.getRequestHeaders().getFirst("Authorization");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            body = ex.getRequestBody().readAllBytes();
        }

        JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            try {
                JsonElement e = GSON.fromJson(s, JsonElement.class);
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw Organizer.badRequest("Request.body.invalid", "The body is not a JSON object.");
        }

        boolean isMultipart() {
            return contentType.toLowerCase().startsWith("multipart/");
        }

        /** Splits a multipart/form-data body into its parts. */
        Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) throw Organizer.badRequest("Request.body.invalid", "No multipart boundary.");
            byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = null, fileName = null, type = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-type:")) type = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        fileName = param(line, "filename");
                    }
                }
                if (name != null) parts.put(name, new Part(name, fileName, type, data));
                pos = next;
            }
            return parts;
        }

        private static String param(String line, String key) {
            for (String p : line.split(";")) {
                String t = p.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    private void handle(HttpExchange ex) {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            if (!r.segs.isEmpty() && r.segs.get(0).equals("themes")) {
                out = themeFile(r);
            } else {
                synchronized (organizer) {
                    out = organizer.handle(r);
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (Exception e) {
            status = 500;
            out = Organizer.errorBody(500, "Internal Server Error");
            e.printStackTrace();
        }
        try (OutputStream os = ex.getResponseBody()) {
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            os.write(raw.bytes);
        } catch (IOException e) {
            // The client went away.
        } finally {
            ex.close();
        }
    }

    /** GET themes/themes.json and themes/images/NAME ("images%2FNAME" arrives decoded as one segment). */
    private Raw themeFile(Req r) throws IOException {
        String rel = String.join("/", r.segs.subList(1, r.segs.size()));
        File f = new File(themesDir, rel);
        boolean inside = f.getCanonicalPath().startsWith(themesDir.getCanonicalPath() + File.separator);
        if (!r.method.equals("GET") || !inside || !f.isFile()) throw Organizer.error(404, "Not Found");
        String type = rel.endsWith(".json") ? "application/json; charset=utf-8"
                : rel.endsWith(".png") ? "image/png" : "application/octet-stream";
        return new Raw(Files.readAllBytes(f.toPath()), type);
    }
}
