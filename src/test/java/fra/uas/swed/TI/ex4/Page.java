/*
 * Gives checker tests a real HTTP page whose content a test can change between fetches, and a
 * count of how often it was read.
 */
package fra.uas.swed.TI.ex4;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

/** Serves one page on 127.0.0.1 with the body a test sets (null drops the connection), and counts its fetches. */
class Page {

    /**
     * Written by the test thread and read by the server's handler thread, so volatile makes each
     * new body visible to the next fetch.
     */
    volatile String body;
    final AtomicInteger fetches = new AtomicInteger();
    final String url;

    Page(String body) throws IOException {
        this.body = body;
        // Port 0 lets the system choose a free port, and the url below is built from the port
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Counted before the body is read, so a fetch that fails on a null body still counts.
            fetches.incrementAndGet();
            byte[] bytes = this.body.getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
