/*
 * Stand-in for the media host (exercise videos, program pictures): a small HTTP server on this
 * machine serving the placeholder files under stubs/mediahost/media by their path, 404 for anything
 * else. The app finds it through the setting media_base_url (http://127.0.0.1:8765/karate_workout/).
 * Started by the start command and by the tests that need it.
 */
package mediahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public final class MediaHost {
    public static final int PORT = 8765;

    private final HttpServer server;
    private final Path root;

    private MediaHost(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    /**
     * Starts serving stubs/mediahost/media on 127.0.0.1:PORT; waits up to three minutes while another
     * run holds the port.
     */
    public static MediaHost start() throws IOException, InterruptedException {
        File folder = new File("stubs/mediahost/media");
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                MediaHost host = new MediaHost(server, folder.toPath().toAbsolutePath().normalize());
                server.createContext("/", host::serve);
                server.start();
                return host;
            } catch (BindException e) {
                if (attempt >= 360) throw e;
                Thread.sleep(500);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = URI.create(exchange.getRequestURI().getRawPath()).getPath();
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.startsWith(root) && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : "not found\n".getBytes("UTF-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
