// Stand-in for the app's maker's backends (ad config, "more apps" list, video-call video list),
// which can't be had. Every answer comes from the data folder; none is written in this code.
//
// Data folder:
//   routes.properties   request path = name of a file or folder in the data folder, e.g.
//                         /apprecords/api/adslist=config.json
//                         /appmanage/api/app_data_list=apps.json
//                         /appmanage/Api/videolist=videos
//   a file              is sent as the reply, as is (application/json)
//   a folder            the reply is {"status":true,"data":[URLs on this server of its video files]},
//                       and those files are served over GET at /<folder>/<file name>
// The folder is read on every request, so files may be changed while the server runs.
//
// Start: java -cp CLASSES backend.BackendServer DATA_DIR PORT   (binds to 127.0.0.1 only)
// In-process: BackendServer s = BackendServer.start(dataDir, 0); s.origin(); ... s.stop();
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class BackendServer {

    private static final Map<String, String> VIDEO_TYPES = Map.of(
            "mp4", "video/mp4",
            "m4v", "video/x-m4v",
            "3gp", "video/3gpp",
            "webm", "video/webm",
            "mkv", "video/x-matroska",
            "mov", "video/quicktime",
            "ts", "video/mp2t");

    private final Path dataDir;
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(Path dataDir, HttpServer server, ExecutorService executor) {
        this.dataDir = dataDir;
        this.server = server;
        this.executor = executor;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) over the given data folder. */
    public static BackendServer start(Path dataDir, int port) throws IOException {
        Path dir = dataDir.toRealPath();
        if (!Files.isDirectory(dir)) {
            throw new IOException("not a folder: " + dir);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer backend = new BackendServer(dir, server, executor);
        server.createContext("/", backend::handle);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The origin to give the app as -Dapp.server, e.g. http://127.0.0.1:8080 */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java backend.BackendServer DATA_DIR PORT");
            System.exit(2);
        }
        BackendServer backend = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("backend stand-in on " + backend.origin() + " serving " + backend.dataDir);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            try (InputStream body = exchange.getRequestBody()) {
                body.readAllBytes(); // the app's form body (packagename=...) is not used
            }
            int code = answer(exchange, method, path);
            System.err.println(method + " " + path + " -> " + code);
        } catch (IOException | RuntimeException e) {
            System.err.println("error: " + e);
            throw e;
        }
    }

    private int answer(HttpExchange exchange, String method, String path) throws IOException {
        boolean head = method.equals("HEAD");
        if (!head && !method.equals("GET") && !method.equals("POST")) {
            return send(exchange, 405, "text/plain", "method not allowed\n", false);
        }
        Properties routes = readRoutes();
        String target = routes.getProperty(path);
        if (target != null) {
            Path file = inside(target);
            if (file != null && Files.isRegularFile(file)) {
                return sendFile(exchange, file, "application/json; charset=utf-8", head);
            }
            if (file != null && Files.isDirectory(file)) {
                return send(exchange, 200, "application/json; charset=utf-8", videoList(file), head);
            }
            return send(exchange, 500, "text/plain", "routes.properties names a missing file: " + target + "\n", head);
        }
        // GET of a video file in a folder that a route names
        int slash = path.lastIndexOf('/');
        if (!method.equals("POST") && slash > 0) {
            Path folder = inside(path.substring(1, slash));
            Path file = inside(path.substring(1));
            if (folder != null && file != null && routesFolder(routes, folder)
                    && file.getParent().equals(folder) && videoType(file) != null && Files.isRegularFile(file)) {
                return sendFile(exchange, file, videoType(file), head);
            }
        }
        return send(exchange, 404, "text/plain", "not found\n", head);
    }

    private Properties readRoutes() throws IOException {
        Properties routes = new Properties();
        Path file = dataDir.resolve("routes.properties");
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                routes.load(reader);
            }
        }
        return routes;
    }

    /** The data-folder path named by a relative name, or null if it would leave the folder. */
    private Path inside(String name) {
        Path p = dataDir.resolve(name).normalize();
        return p.startsWith(dataDir) && !p.equals(dataDir) ? p : null;
    }

    private boolean routesFolder(Properties routes, Path folder) {
        for (String name : routes.stringPropertyNames()) {
            if (folder.equals(inside(routes.getProperty(name)))) {
                return true;
            }
        }
        return false;
    }

    private String videoList(Path folder) throws IOException {
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.list(folder)) {
            s.filter(f -> Files.isRegularFile(f) && videoType(f) != null).sorted().forEach(files::add);
        }
        StringBuilder json = new StringBuilder("{\"status\":true,\"data\":[");
        for (int i = 0; i < files.size(); i++) {
            String rel = dataDir.relativize(files.get(i)).toString().replace('\\', '/');
            String url;
            try {
                url = new URI("http", null, "127.0.0.1", port(), "/" + rel, null, null).toASCIIString();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            json.append(i == 0 ? "" : ",").append('"').append(url.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append("]}").toString();
    }

    private static String videoType(Path file) {
        String name = file.getFileName().toString();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : VIDEO_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** Whole file, or one "bytes=a-b" range when asked for (lets players seek). */
    private static int sendFile(HttpExchange exchange, Path file, String type, boolean head) throws IOException {
        long size = Files.size(file);
        long from = 0;
        long to = size - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",") && !type.startsWith("application/json")) {
            String[] ends = range.substring(6).trim().split("-", -1);
            try {
                if (ends[0].isEmpty()) {
                    from = Math.max(0, size - Long.parseLong(ends[1]));
                } else {
                    from = Long.parseLong(ends[0]);
                    if (!ends[1].isEmpty()) {
                        to = Math.min(to, Long.parseLong(ends[1]));
                    }
                }
            } catch (NumberFormatException e) {
                from = 0;
                to = size - 1;
            }
            if (from >= size || from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                return send(exchange, 416, "text/plain", "", head);
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        long length = to - from + 1;
        exchange.getResponseHeaders().set("Content-Type", type);
        if (!type.startsWith("application/json")) {
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        }
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
            exchange.sendResponseHeaders(code, -1);
            return code;
        }
        exchange.sendResponseHeaders(code, length == 0 ? -1 : length);
        try (InputStream in = Files.newInputStream(file); OutputStream out = exchange.getResponseBody()) {
            in.skipNBytes(from);
            byte[] buffer = new byte[64 * 1024];
            long left = length;
            while (left > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        }
        return code;
    }

    private static int send(HttpExchange exchange, int code, String type, String text, boolean head) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", Integer.toString(bytes.length));
            exchange.sendResponseHeaders(code, -1);
            return code;
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return code;
    }
}
