package c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the request queue: performs each request off the main thread with the JVM's own
 * HTTP client and hands the outcome to the request's listeners on the main thread.
 */
public class n {
    /**
     * Each request gets one attempt with this connect and read timeout, with no cache or retry
     * policy consulted, unlike the library's queue, which checks its cache and retries according
     * to the request's policy.
     */
    private static final int TIMEOUT_MS = 2500;
    private static final ExecutorService network = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "network");
        thread.setDaemon(true);
        return thread;
    });

    /** Enqueues the request. */
    public c.a.a.v.l a(final c.a.a.v.l request) {
        network.execute(() -> {
            try {
                String body = perform(request.url);
                deliver(() -> request.listener.a(body));
            } catch (t error) {
                deliver(() -> request.errorListener.a(error));
            }
        });
        return request;
    }

    private static String perform(String url) throws t {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new t(new k(status, read(connection.getErrorStream())), null);
            }
            return new String(read(connection.getInputStream()), charset(connection.getContentType()));
        } catch (SocketTimeoutException e) {
            throw new s(e);
        } catch (ConnectException | UnknownHostException e) {
            throw new l(e);
        } catch (IOException e) {
            throw new t(null, e);
        }
    }

    /** The charset that the content type names, else ISO-8859-1 as HTTP says. */
    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String parameter : contentType.split(";")) {
                String[] pair = parameter.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return Charset.forName(pair[1]);
                }
            }
        }
        return Charset.forName("ISO-8859-1");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(out);
            }
        }
        return out.toByteArray();
    }

    private static void deliver(Runnable outcome) {
        new Handler(Looper.getMainLooper()).post(outcome);
    }
}
