package eventserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the event's server, which can't be had here. It serves the two calls of the app's
 * API from one data file, read anew on each request: .../data.json the whole file, and
 * .../version.json {"version": N} with the file's own top-level "version".
 *
 * Run: java stubs/server/eventserver/EventServer.java stubs/server/sample-data.json 8080
 * The app keeps its server's address; the JVM reaches this stand-in as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080), which sends requests in absolute form.
 */
public class EventServer {

    private static final Pattern VERSION = Pattern.compile("^\\s*\\{\\s*\"version\"\\s*:\\s*(\\d+)");

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + args[1]);
    }

    /**
     * Serves dataFile on 127.0.0.1 at port (0 takes a free one: see getAddress()).
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String data = Files.readString(dataFile);
            String body = null;
            if (path.endsWith("/data.json")) {
                body = data;
            } else if (path.endsWith("/version.json")) {
                Matcher version = VERSION.matcher(data);
                body = version.find() ? "{\"version\": " + version.group(1) + "}" : null;
            }
            byte[] bytes = (body != null ? body : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
