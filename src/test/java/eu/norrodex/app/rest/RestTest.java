/*
 * Starts a local HTTP server and points the Retrofit API at it, to check that a 209 or a 303
 * answer to the version call surfaces as an HttpException whose code is 409.
 */
package eu.norrodex.app.rest;

import com.sun.net.httpserver.HttpServer;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.rest.api.API;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;

import retrofit2.HttpException;

public class RestTest extends AppTestBase {

    @Test
    public void readsStatus209And303As409() throws IOException {
        // Answers each request with the status that its path names: /209/version.json gives 209.
        HttpServer statusServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        statusServer.createContext("/", exchange -> {
            // Splitting "/209/version.json" on "/" gives an empty first element, so index 1 holds
            // "209"; a length of -1 sends the status with no body.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().split("/")[1]), -1);
            exchange.close();
        });
        statusServer.start();
        try {
            for (int status : new int[]{209, 303}) {
                // The server was bound to port 0, so the system picked a free port, read back
                // here; the status becomes the first path segment of the base URL.
                String base = "http://127.0.0.1:" + statusServer.getAddress().getPort() + "/" + status + "/";
                API api = new Rest().getRestAdapter(null, base, false).create(API.class);
                api.getVersionJson().test().assertError(e -> ((HttpException) e).code() == 409);
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            statusServer.stop(0);
        }
    }
}
