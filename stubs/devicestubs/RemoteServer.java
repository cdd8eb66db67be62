// Stand-in for the maker's server behind RemoteServices: a local HTTP server answering the app's
// form posts (POST /{path} with fields datas and token) with the JSON it was given for that
// path. start() returns the base URL to put in the app's server URL setting.
package devicestubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteServer {
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private HttpServer server;

    public RemoteServer put(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public String start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", this::answer);
        server.start();
        return "http://" + loopback.getHostName() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String json = answers.get(exchange.getRequestURI().getPath().substring(1));
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        int status = !"POST".equals(exchange.getRequestMethod()) ? 405 : json == null ? 404 : 200;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
