// Stand-in for the app's novels server, which can't be had here. It serves a data folder by path
// and keeps book requests. Start: java stubs/server/novels/NovelsServer.java <data folder> <port>
package novels;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

/**
 * GET answers the file under the data folder at the request's path, whatever the host (the app
 * reaches it as an HTTP proxy, so the request line holds the whole URL); a missing file is 404.
 * POST /android/otlob.php appends the form's fields as a line to otlob.txt in the data folder.
 */
public class NovelsServer {
    private final HttpServer server;

    public NovelsServer(Path data, int port) throws IOException {
        Path root = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("POST") && path.equals("/android/otlob.php")) {
                otlob(exchange, root);
                return;
            }
            Path file = root.resolve(path.substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, HttpURLConnection.HTTP_OK, Files.readAllBytes(file));
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void otlob(HttpExchange exchange, Path root) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        boolean success = fields.containsKey("name_rewaya") && fields.containsKey("name_author") && fields.containsKey("section");
        if (success) {
            String line = fields.get("name_rewaya") + "\t" + fields.get("name_author") + "\t" + fields.get("section")
                    + "\t" + fields.getOrDefault("url", "") + "\n";
            Files.write(root.resolve("otlob.txt"), line.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(exchange, HttpURLConnection.HTTP_OK, ("{\"success\":" + success + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        NovelsServer server = new NovelsServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.port());
    }
}
