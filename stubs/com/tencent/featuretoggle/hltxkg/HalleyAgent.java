// Stand-in for the Halley network SDK's HalleyAgent (Tencent, not served) (as bundled in FeatureToggle). The toggle servers are the
// maker's own, so the stand-in's HTTP client sends nothing: every request answers error code -1 (not sent), HTTP
// status 0 and no body, and the SDK keeps its cached toggles.
package com.tencent.featuretoggle.hltxkg;

import com.tencent.featuretoggle.hltxkg.access.http.IHttpClient;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpRequest;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public class HalleyAgent {
    /** Initialises the agent for the given user. */
    public static void a(HalleyInitParam param) {
    }

    /** The HTTP client. */
    public static IHttpClient b(HalleyInitParam param) {
        return new IHttpClient() {
            @Override
            public IHttpRequest a(String url, byte[] body) {
                return new Request(url, body);
            }

            @Override
            public IHttpResponse a(IHttpRequest request) {
                return new IHttpResponse() {
                    @Override
                    public int a() {
                        return -1;
                    }

                    @Override
                    public int b() {
                        return 0;
                    }

                    @Override
                    public byte[] c() {
                        return null;
                    }
                };
            }
        };
    }

    private static final class Request implements IHttpRequest {
        final String url;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        int timeoutMillis;
        boolean followRedirects;

        Request(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public void a(String name, String value) {
            headers.put(name, value);
        }

        @Override
        public void a(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void a(boolean followRedirects) {
            this.followRedirects = followRedirects;
        }
    }
}
