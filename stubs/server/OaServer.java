// Stand-in of the OA back end (the app's HTTP server): answers each request from
// data files in a folder, checks the session token and records every request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OaServer {

    /** One recorded request. */
    public static class Req {
        public final String method, key;
        public final Map<String, String> params;
        public final List<String> files;

        Req(String method, String key, Map<String, String> params, List<String> files) {
            this.method = method;
            this.key = key;
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableList(files);
        }

        @Override
        public String toString() {
            return method + " " + key + " " + params + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Pattern TOKEN = Pattern.compile("\"token\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename\\s*=\\s*\"([^\"]*)\"");
    private static final String EXPIRED =
            "{\"code\":404,\"msg\":\"登录已过期，请重新登录\",\"data\":\"登录已过期，请重新登录\"}";

    private final HttpServer server;
    private final File dataDir;
    private final List<Req> requests = new ArrayList<Req>();
    /** Tokens accepted now: those of the login data files at start, then the latest one served. */
    private final Set<String> validTokens = new LinkedHashSet<String>();
    private volatile boolean echo;

    private OaServer(int port) throws IOException {
        dataDir = new File(System.getProperty("oa.data", "stubs/server/data"));
        File loginDir = new File(dataDir, "AppN/Login");
        String[] names = loginDir.list();
        if (names != null) {
            Arrays.sort(names);
            for (String n : names) {
                if (n.equals("loginNew.json") || (n.startsWith("loginNew@") && n.endsWith(".json"))) {
                    String t = topLevelToken(new String(Files.readAllBytes(new File(loginDir, n).toPath()), UTF8));
                    if (t != null && !t.isEmpty()) {
                        validTokens.add(t);
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static OaServer start(int port) {
        try {
            return new OaServer(port);
        } catch (IOException e) {
            throw new RuntimeException("cannot start OA stand-in server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized List<Req> requests() {
        return new ArrayList<Req>(requests);
    }

    public synchronized void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            int oa = path.indexOf("/oa/");
            String key = oa >= 0 ? path.substring(oa + 4) : path.replaceFirst("^/", "");
            Map<String, String> params = new LinkedHashMap<String, String>();
            List<String> files = new ArrayList<String>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String lct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
            if (lct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF8), params);
            } else if (lct.startsWith("multipart/")) {
                parseMultipart(body, boundary(ct), params, files);
            }
            Req req = new Req(ex.getRequestMethod(), key, params, files);
            synchronized (this) {
                requests.add(req);
            }
            if (echo) {
                System.out.println(req);
            }
            String token = params.get("token");
            synchronized (this) {
                if (token != null && !token.isEmpty() && !validTokens.isEmpty() && !validTokens.contains(token)) {
                    send(ex, 200, "application/json; charset=utf-8", EXPIRED.getBytes(UTF8));
                    return;
                }
            }
            File f = key.contains("..") ? null : find(key, params);
            if (f == null) {
                System.err.println("OaServer: no data file for " + key);
                send(ex, 500, "text/plain; charset=utf-8", ("no data file for " + key).getBytes(UTF8));
                return;
            }
            byte[] answer = Files.readAllBytes(f.toPath());
            String type = contentType(f.getName());
            if (type.startsWith("application/json")) {
                String served = topLevelToken(new String(answer, UTF8));
                if (served != null && !served.isEmpty()) {
                    synchronized (this) {
                        validTokens.clear();
                        validTokens.add(served);
                    }
                }
            }
            send(ex, 200, type, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    /** data/KEY@conditions.json (best match), else data/KEY.json, else data/KEY when KEY has an extension. */
    private File find(String key, Map<String, String> params) {
        int slash = key.lastIndexOf('/');
        File dir = slash < 0 ? dataDir : new File(dataDir, key.substring(0, slash));
        String base = key.substring(slash + 1);
        File best = null;
        int bestCount = -1;
        String[] names = dir.list();
        if (names != null) {
            Arrays.sort(names);
            for (String n : names) {
                if (n.startsWith(base + "@") && n.endsWith(".json")) {
                    int count = matches(n.substring(base.length() + 1, n.length() - 5), params);
                    if (count > bestCount) {
                        best = new File(dir, n);
                        bestCount = count;
                    }
                }
            }
        }
        if (best != null) {
            return best;
        }
        File json = new File(dataDir, key + ".json");
        if (json.isFile()) {
            return json;
        }
        File raw = new File(dataDir, key.endsWith("/") ? key + "index.html" : key);
        return (base.isEmpty() || base.indexOf('.') >= 0) && raw.isFile() ? raw : null;
    }

    /** Number of conditions when all hold, else -1. "name" alone means the parameter is present. */
    private static int matches(String conditions, Map<String, String> params) {
        String[] parts = conditions.split("&");
        for (String part : parts) {
            int eq = part.indexOf('=');
            String name = decode(eq < 0 ? part : part.substring(0, eq));
            String value = params.get(name);
            if (value == null || (eq >= 0 && !value.equals(decode(part.substring(eq + 1))))) {
                return -1;
            }
        }
        return parts.length;
    }

    /** Value of the "token" field of the outermost JSON object, or null. */
    static String topLevelToken(String json) {
        Matcher m = TOKEN.matcher(json);
        int depth = 0;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            } else if (c == '"') {
                if (depth == 1 && m.region(i, json.length()).lookingAt()) {
                    return m.group(1);
                }
                for (i++; i < json.length() && json.charAt(i) != '"'; i++) {
                    if (json.charAt(i) == '\\') {
                        i++;
                    }
                }
            }
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String boundary(String contentType) {
        int i = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (i < 0) {
            return "";
        }
        String b = contentType.substring(i + 9);
        int semi = b.indexOf(';');
        b = (semi < 0 ? b : b.substring(0, semi)).trim();
        return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<String> files) {
        byte[] first = ("--" + boundary).getBytes(UTF8);
        byte[] delim = ("\r\n--" + boundary).getBytes(UTF8);
        byte[] blank = "\r\n\r\n".getBytes(UTF8);
        int pos = indexOf(body, first, 0);
        int len = first.length;
        while (pos >= 0 && !boundary.isEmpty()) {
            int start = pos + len;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String headers = new String(body, start, headEnd - start, UTF8);
            String name = null;
            String filename = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    String v = line.substring(colon + 1);
                    Matcher n = NAME.matcher(v);
                    Matcher fn = FILENAME.matcher(v);
                    name = n.find() ? n.group(1) : null;
                    filename = fn.find() ? fn.group(1) : null;
                }
            }
            if (filename != null) {
                files.add(name != null ? name : filename);
            } else if (name != null) {
                params.put(name, new String(body, headEnd + 4, next - headEnd - 4, UTF8));
            }
            pos = next;
            len = delim.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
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

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "pdf": return "application/pdf";
            case "jpg": return "image/jpeg";
            case "png": return "image/png";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        OaServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.echo = true;
        System.out.println("OA stand-in server at " + s.url() + ", data " + s.dataDir.getAbsolutePath());
    }
}
