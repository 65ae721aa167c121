package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the promotion server (promo-server.example) and the other-apps catalog server
 * (catalog.example), which can't be had here. One HTTP server on loopback port 80 serves both from
 * the files in stubs/data; the hosts file stubs/hosts, given to the JVM as jdk.net.hosts.file,
 * points their names at it.
 * /promotion.php answers with data/promotion/MARKET.xml, /service.php with the catalog of the
 * asked market less the asking package, and any other path with that file under data/.
 */
public final class StubServers {
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final File data = new File(System.getProperty("stubs.dir", "stubs"), "data");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
                String path = exchange.getRequestURI().getPath();
                byte[] body = null;
                if (path.equals("/promotion.php")) {
                    body = read(new File(data, "promotion/" + query.get("market") + ".xml"));
                } else if (path.equals("/service.php")) {
                    body = read(new File(data, "catalog-" + query.get("market") + ".xml"));
                    if (body != null) {
                        // drops the asking app's own entry
                        String own = "(?s)<app>(?:(?!</app>).)*<package>" + query.get("package") + "</package>.*?</app>";
                        body = new String(body, StandardCharsets.UTF_8).replaceAll(own, "").getBytes(StandardCharsets.UTF_8);
                    }
                } else if (!path.contains("..")) {
                    body = read(new File(data, path));
                }
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/xml");
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
    }

    private static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                values.put(at < 0 ? pair : pair.substring(0, at), at < 0 ? "" : pair.substring(at + 1));
            }
        }
        return values;
    }
}
