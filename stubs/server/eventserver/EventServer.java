package eventserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the event's server, which can't be had here. It serves the two calls of the app's
 * API from one data file, read anew on each request: .../data.json the whole file, and
 * .../version.json {"version": N} with the file's own top-level "version".
 *
 * Run: java stubs/server/eventserver/EventServer.java stubs/server/sample-data.json 8080 target/eventserver.p12
 * The app keeps its server's address; the JVM reaches this stand-in as its HTTPS proxy
 * (-Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=8080) and trusts the key store given here
 * (-Djavax.net.ssl.trustStore=target/eventserver.p12 -Djavax.net.ssl.trustStorePassword=eventserver).
 * The stand-in ends each CONNECT tunnel's TLS itself with a certificate for HOST, which keytool
 * makes in that key store when the file is missing. A plain HTTP request in absolute form is
 * answered as well.
 */
public class EventServer {

    public static final String HOST = "app-server.example";
    public static final String PASSWORD = "eventserver";

    private static final Pattern VERSION = Pattern.compile("^\\s*\\{\\s*\"version\"\\s*:\\s*(\\d+)");

    public static void main(String[] args) throws IOException, GeneralSecurityException, InterruptedException {
        start(Path.of(args[0]), Integer.parseInt(args[1]), Path.of(args[2]));
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + args[1]);
        Thread.currentThread().join();
    }

    /**
     * Serves dataFile on 127.0.0.1 at port (0 takes a free one: see getLocalPort()).
     */
    public static ServerSocket start(Path dataFile, int port, Path keyStore) throws IOException, GeneralSecurityException, InterruptedException {
        SSLContext tls = tls(keyStore);
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> serve(dataFile, client, tls)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy;
    }

    private static void serve(Path dataFile, Socket client, SSLContext tls) {
        try (Socket socket = client) {
            Socket exchange = socket;
            String head = readHead(socket.getInputStream());
            if (head.startsWith("CONNECT ")) {
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
                secure.setUseClientMode(false);
                exchange = secure;
                head = readHead(secure.getInputStream());
            }
            String path = URI.create(head.split(" ")[1]).getPath();
            String data = Files.readString(dataFile);
            String body = null;
            if (path.endsWith("/data.json")) {
                body = data;
            } else if (path.endsWith("/version.json")) {
                Matcher version = VERSION.matcher(data);
                body = version.find() ? "{\"version\": " + version.group(1) + "}" : null;
            }
            byte[] bytes = (body != null ? body : "{}").getBytes(StandardCharsets.UTF_8);
            OutputStream out = exchange.getOutputStream();
            out.write(("HTTP/1.1 " + (body != null ? "200 OK" : "404 Not Found")
                    + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            exchange.close();
        } catch (IOException e) {
            // The client went away or refused the certificate: nothing is left to answer.
        }
    }

    /** The request line and headers, up to and with the blank line that ends them. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
            head.append((char) b);
        }
        return head.toString();
    }

    private static SSLContext tls(Path keyStore) throws IOException, GeneralSecurityException, InterruptedException {
        if (!Files.exists(keyStore)) {
            new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", HOST,
                    "-keyalg", "RSA", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "3650")
                    .inheritIO().start().waitFor();
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }
}
