// Stand-in for the event-log tracking server (tracking.events.example): keeps every event it is sent and answers with the TrackingResponse shape.
package trackingserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens on 127.0.0.1. Any path takes one event as a JSON object body, keeps it (in arrival order)
 * and answers {@code {"status": true, "error_code": 200, "message": "event <n> stored"}}; a body
 * that is not a JSON object is answered 400 with status false and is not kept.
 */
public final class TrackingServer {
    private final HttpServer server;
    private final List<JsonObject> events = new ArrayList<>();

    private TrackingServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static TrackingServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TrackingServer tracking = new TrackingServer(server);
        server.createContext("/", tracking::handle);
        server.start();
        return tracking;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to put into the app's tracking_api_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The events received so far, oldest first. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Stops, after letting the exchanges under way finish (at most 1 s). */
    public void stop() {
        server.stop(1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject answer = new JsonObject();
        int code;
        try {
            JsonObject event = JsonParser.parseString(body).getAsJsonObject();
            int count;
            synchronized (this) {
                events.add(event);
                count = events.size();
            }
            code = 200;
            answer.addProperty("status", true);
            answer.addProperty("message", "event " + count + " stored");
        } catch (RuntimeException e) {
            code = 400;
            answer.addProperty("status", false);
            answer.addProperty("message", "the body is not a JSON object");
        }
        answer.addProperty("error_code", code);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
