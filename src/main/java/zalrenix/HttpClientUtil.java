package zalrenix;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blocking one-shot http calls of the king-card diagnostics (UserLogReporter); run them off the main thread. */
public final class HttpClientUtil {
    private static final int DEFAULT_TIMEOUT = 10000;

    private HttpClientUtil() {
    }

    /** GETs url and returns the body as UTF-8 text; a status other than 2xx throws IOException. */
    public static String get(String url, int timeoutMs) throws IOException {
        HttpURLConnection conn = open(url, timeoutMs);
        try {
            conn.setRequestMethod("GET");
            return readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    /** POSTs json as an application/json body and returns the response body. */
    public static String post(String url, JSONObject json) throws IOException {
        HttpURLConnection conn = open(url, DEFAULT_TIMEOUT);
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            try {
                out.write(json.toString().getBytes("UTF-8"));
            } finally {
                IoUtils.closeQuietly(out);
            }
            return readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url, int timeoutMs) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeoutMs);
        conn.setReadTimeout(timeoutMs);
        return conn;
    }

    private static String readBody(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new IOException("http status " + code + " for " + conn.getURL());
        }
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
