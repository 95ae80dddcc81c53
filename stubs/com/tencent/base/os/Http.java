// Stand-in for the WNS base library's Http (Tencent, not served): one HTTP request on HttpURLConnection, direct or
// through the system's HTTP proxy; answers the status code (negative when no answer came).
package com.tencent.base.os;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public class Http {
    public enum HttpProxyMode { NeverTry, Direct, ViaProxy }

    /** An HTTP proxy; a.a is the system's (http.proxyHost / http.proxyPort), null when none is set. */
    public static class a {
        public static final a a = system();
        private final String host;
        private final int port;

        public a(String host, int port) {
            this.host = host;
            this.port = port;
        }

        private static a system() {
            String host = System.getProperty("http.proxyHost");
            if (host == null || host.length() == 0) {
                return null;
            }
            return new a(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }

        public String a() { return host; }

        public int b() { return port; }
    }

    /** Whether a result of a(...) is a success. */
    public static boolean a(int code) {
        return code >= 200 && code < 300;
    }

    public static int a(String url, String method, byte[] data, boolean followRedirects, a proxy, int connectTimeout,
                        int readTimeout, String hostHeader) {
        HttpURLConnection conn = null;
        try {
            Proxy p = proxy == null ? Proxy.NO_PROXY
                    : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.a(), proxy.b()));
            conn = (HttpURLConnection) new URL(url).openConnection(p);
            conn.setRequestMethod(method);
            conn.setInstanceFollowRedirects(followRedirects);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            if (hostHeader != null) {
                conn.setRequestProperty("Host", hostHeader);
            }
            if (data != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = conn.getResponseCode();
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                while (in != null && in.read(new byte[4096]) >= 0) {
                }
            }
            return code;
        } catch (Exception e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
