// Stand-in for the game platform's login-verify web server (a sign-in service, not available here):
// GET /gamesdk/verify/ on 127.0.0.1, on a free port. It answers -2 for an appid it doesn't know,
// -1 for a sign that isn't md5(game_uin + appid + t + secret key), false for a token that wasn't
// issued to game_uin, else true.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class VerifyServer {

    private final String appId;
    private final String secretKey;
    private final Map<String, String> issuedTokens;
    private final HttpServer server;
    /** The fields of the last request, as the server read them. */
    public volatile Map<String, String> lastQuery;

    public VerifyServer(String appId, String secretKey, Map<String, String> issuedTokens) throws IOException {
        this.appId = appId;
        this.secretKey = secretKey;
        this.issuedTokens = issuedTokens;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gamesdk/verify/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gamesdk/verify/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            String[] nameAndValue = part.split("=", 2);
            query.put(nameAndValue[0], nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        lastQuery = query;
        byte[] body = answer(query).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(Map<String, String> query) {
        String uin = query.get("game_uin");
        if (!appId.equals(query.get("appid"))) {
            return "-2";
        }
        if (!md5(uin + appId + query.get("t") + secretKey).equals(query.get("sign"))) {
            return "-1";
        }
        String token = uin == null ? null : issuedTokens.get(uin);
        return token != null && token.equals(query.get("token")) ? "true" : "false";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
