package example.memeapp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers, memeapp.example, cdn.memeapp.example and api.memeapp.example:
 * one HTTPS server on this machine's port 443 that serves, from a data folder,
 * <ul>
 * <li>{@code /json-<section>}: the section's memes from {@code json-<section>.json}, 404 when it has none;</li>
 * <li>{@code /<name>.webp}: the image {@code <name>.png} (a meme's is {@code w/<id>.png});</li>
 * <li>{@code /vote/plus/<id>}: one more vote for that meme, which is then marked liked.</li>
 * </ul>
 * Its key is the folder's {@code server.p12}. Votes are kept while it runs; the files are not changed.
 * Start it by itself with {@code java -cp <classes and gson> example.memeapp.MemeServer stubs/data}.
 */
public class MemeServer {
    static final char[] PASSWORD = "memeapp".toCharArray();
    private final Path data;
    private final Map<String, JsonArray> sections = new HashMap<>();
    private final HttpsServer server;

    public MemeServer(Path data) throws IOException, GeneralSecurityException {
        this.data = data;
        try (var files = Files.newDirectoryStream(data, "json-*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                sections.put(name.substring(0, name.length() - 5),
                        JsonParser.parseString(Files.readString(file)).getAsJsonArray());
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(data.resolve("server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/json-")) {
            String memes;
            synchronized (this) {
                memes = sections.containsKey(path.substring(1)) ? sections.get(path.substring(1)).toString() : null;
            }
            if (memes == null) {
                send(exchange, 404, "text/plain", "Nothing here".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", memes.getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/vote/plus/")) {
            boolean voted = vote(path.substring("/vote/plus/".length()));
            send(exchange, voted ? 200 : 404, "text/plain", (voted ? "ok" : "no such meme").getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".webp") && Files.isRegularFile(image(path))) {
            send(exchange, 200, "image/png", Files.readAllBytes(image(path)));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Path image(String path) {
        return data.resolve(path.substring(1, path.length() - ".webp".length()) + ".png");
    }

    /** Adds a vote ("2") to the meme with that id ("0") and marks it liked ("5"). */
    private synchronized boolean vote(String id) {
        for (JsonArray memes : sections.values()) {
            for (JsonElement element : memes) {
                JsonObject meme = element.getAsJsonObject();
                if (id.equals(meme.get("0").getAsString())) {
                    String votes = meme.has("2") ? meme.get("2").getAsString() : "";
                    meme.addProperty("2", String.valueOf(votes.isEmpty() ? 1 : Integer.parseInt(votes) + 1));
                    meme.addProperty("5", "1");
                    return true;
                }
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        new MemeServer(Paths.get(args.length > 0 ? args[0] : "stubs/data")).start();
        System.out.println("serving memeapp.example on https://127.0.0.1:443");
    }
}
