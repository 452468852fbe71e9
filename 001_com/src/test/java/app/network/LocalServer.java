/*
 * Starts a JDK HttpServer on loopback with a system-chosen port, builds its base URL from that
 * port and writes replies with a given status and body; tests add their paths with createContext.
 */
package app.network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * A local HTTP server for the tests of the engine's server client; each test adds its own paths.
 */
public final class LocalServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        // -1 tells HttpServer there is no body; 0 would instead mean a chunked body of unknown
        // length.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
